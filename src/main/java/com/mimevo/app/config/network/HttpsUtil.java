/*
 * Makes an OkHttp builder trust the supplied X.509 certificates. Each stream is parsed into an
 * in-memory key store, and a trust manager built from that store initializes a TLS context. That
 * context's socket factory is then set on the builder. Any exception is logged, and because
 * setting the factory is the last step, the builder is left unchanged.
 */
package com.mimevo.app.config.network;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtil {
    /**
     * 设置https证书
     */
    public static void setCertificates(OkHttpClient.Builder okHttpBuilder, InputStream... certificates){
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, so the trust manager sees only the
            // certificates added in the loop.
            keyStore.load(null);
            int index = 0;
            for(InputStream certificate : certificates){
                // Aliases are the stream positions "0", "1" and so on, so each certificate gets
                // its own entry and none overwrites another.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e){
                    LogUtils.e("https证书错误1");
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Null key managers means this context presents no client certificate.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            okHttpBuilder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e){
            e.printStackTrace();
            LogUtils.e("https证书错误2");
        }
    }

}
