package com.mimevo.app.config.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.network.UrlConfig;

/**
 * 意见反馈: shows the server's feedback page (UrlConfig.HELP_INFO) in a WebView, as
 * ProtocolActivity does for the protocol.
 */
public class FeedbackActivity extends BaseActivity {

    public WebView wvFeedback;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_feedback;
    }

    @Override
    public void initView() {
        wvFeedback = findViewById(R.id.wv_feedback);
        // Links and form posts of the page stay inside this screen.
        wvFeedback.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        wvFeedback.loadUrl(UrlConfig.HELP_INFO);
    }
}
