/*
 * Screen that shows the app's name and the version name from the build configuration; other
 * screens open it through actionStart.
 */
package com.mimevo.app.config.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mimevo.app.config.BuildConfig;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    public TextView tvAppName;
    public TextView tvVersion;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_about;
    }

    @Override
    public void initView() {
        tvAppName = findViewById(R.id.tv_app_name);
        tvVersion = findViewById(R.id.tv_version);
    }

    @Override
    public void initData() {
        // These views are found in initView, so initData must run after it.
        tvAppName.setText(R.string.app_name);
        // The version text is a fixed prefix followed by BuildConfig.VERSION_NAME, e.g. "1.2.0".
        tvVersion.setText("版本 " + BuildConfig.VERSION_NAME);
    }
}
