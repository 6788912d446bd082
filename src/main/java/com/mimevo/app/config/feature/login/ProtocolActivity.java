/*
 * Screen that displays the registration protocol page in a WebView, launched through actionStart
 * from any Context. Its layout and title come from getLayoutResId and getTitleResId. initData
 * loads UrlConfig.REGISTER_PROTOCOL into wvProtocol, which ProtocolActivity_ViewBinding assigns,
 * so binding must run before initData.
 */
package com.mimevo.app.config.feature.login;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.network.UrlConfig;

public class ProtocolActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    public TextView tvTitle;
    public Toolbar toolbar;
    public WebView wvProtocol;

    @Override
    public void initData() {
        wvProtocol.loadUrl(UrlConfig.REGISTER_PROTOCOL);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_protocol;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_protocol;
    }

}
