/*
 * Shows the first step of adding a custom remote. It supplies its layout and title to
 * BaseActivity, leaves initView and initData empty, and opens CustomAddNextActivity when the click
 * wired up by CustomAddActivity_ViewBinding calls onViewClicked.
 */
package com.mimevo.app.config.feature.remotecontroller.add.custom;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

public class CustomAddActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CustomAddActivity.class);
        context.startActivity(intent);
    }

    public ImageView ivSignal;
    public Toolbar toolbar;
    public TextView tvNext;
    public TextView tvTitle;
    public TextView tvHint;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_custom_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_custom;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Wired to tv_next by CustomAddActivity_ViewBinding. It takes no view argument because it
     * serves a single button.
     */
    public void onViewClicked() {
        CustomAddNextActivity.actionStart(this);
    }

}
