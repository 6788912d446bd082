/*
 * Base screen for the app's activities. onCreate styles the status bar, inflates and binds the
 * layout a subclass names, and installs the toolbar. It then creates a shared CompositeDisposable
 * and hands off to the subclass's initView and initData, in that order. A touch outside a focused
 * EditText hides the soft keyboard. onDestroy dismisses loadingDialog, clears the disposables and
 * passes the activity to KeyboardUtils, while the remaining methods are toast, keyboard and
 * loading-dialog shortcuts for subclasses.
 */
package com.mimevo.app.config.base;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.utils.SnackBarUtils;
import com.mimevo.app.config.view.LoadingDialog;

/**
 * Describe：BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity{

    public static final String TAG = "BaseActivity";
    public static final boolean DEBUG = false;
    public Toolbar toolbar; //顶层
    public TextView toolbarTitle;
    /**
     * Never assigned here; a subclass sets it, and showLoadingDialog, hideLoadingDialog and
     * onDestroy do nothing with it while it is null.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created in onCreate before initView, so subclasses may add subscriptions from initView
     * onward; it is cleared in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Return 0 to skip both setContentView and ButterKnife binding.
     */
    public abstract int getLayoutResId();
    /**
     * Passed to TextView.setText(int) whenever the layout has a tv_title view, so it must then be
     * a valid string resource id.
     */
    public abstract int getTitleResId();

    public abstract void initView();
    public abstract void initData();

    /**
     * Override to return false when the layout has no toolbar, so initToolBar is not run.
     */
    public boolean hasToolBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        initSnackBar();
        //是否布局资源为0
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            // Binding must follow setContentView so the views exist; initToolBar below also looks
            // its views up in this layout.
            ButterKnife.bind(this);
        }

        if (hasToolBar()) {
            initToolBar();
        }

        // Only created when still null, so an instance already present is kept.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }

        //初始化布局
        initView();
        //初始化数据
        initData();
    }

    /**
     * 透明状态栏
     */
    private void initSnackBar() {
        // On API 21 and up the layout is drawn behind the status bar, whose background the window
        // paints light gray; on API 19 and 20 the status bar is made translucent instead; below
        // that only the two SnackBarUtils calls run.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 布局延伸到状态栏下方，并保持布局稳定
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 表示系统会为窗口提供状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.LTGRAY);
        } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Both SnackBarUtils helpers are called with true on every API level, after the branch
        // above.
        SnackBarUtils.miuiSetStatusBarLightMode(getWindow(), true);
        SnackBarUtils.flymeSetStatusBarLightMode(getWindow(), true);
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.tv_title);

        // 设置顶部 toolbar
        setSupportActionBar(toolbar);
        // Title text and the Up button are set only when getSupportActionBar returns non-null.
        if (getSupportActionBar() != null) {
            if (toolbarTitle != null) {
                toolbarTitle.setText(getTitleResId());
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in action bar title is hidden so only tv_title shows the text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in initToolBar arrives as android.R.id.home and closes the screen;
        // every item is reported as handled by returning true, so a subclass with other menu items
        // must override this.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * EditText滑出键盘
     * 点击输入框以外的区域时隐藏键盘。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN the keyboard check runs first and the event then goes through the normal
        // Activity dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //View当前点击的EditText对象。
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                hideSoftInput(view);
            }
            return super.dispatchTouchEvent(event);
        }
        //window 必须superDispatchTouchEvent()后才能mDecor.superDispatchTouchEvent(event)
        if(getWindow().superDispatchTouchEvent(event)){
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 是否需要隐藏输入键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Strict hit test against the EditText's box in window coordinates. Example: an EditText
        // at (40, 200) sized 300 x 60 spans x 40..340 and y 200..260; a touch at (100, 230) keeps
        // the keyboard, while one at (100, 300) or exactly on an edge such as x = 40 hides it.
        if (v instanceof EditText) {
            //EditText的左上右下
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //EditText区域外触摸，隐藏键盘。
            //在EditText区域内，不隐藏键盘。
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 焦点不是EditText时不隐藏键盘
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so v must be non-null and attached to a window.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // v.requestFocus();获得焦点
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Relies on onCreate having created compositeDisposable; clear disposes every subscription
        // it holds.
        compositeDisposable.clear();
        KeyboardUtils.fixSoftInputLeaks(this);
    }

    public void showNetworkError() {
        // Toast text reads "Loading failed, please check the network".
        ToastUtils.showShort("加载失败，请检查网络");
    }

    public void showOperationSuccess() {
        ToastUtils.showShort("操作成功");
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showApiError(String message) {
        // Puts a fixed "network request error:" prefix in front of message.
        ToastUtils.showShort("网络请求错误:" + message);
    }

    public void showToastMsg(String message) {
        ToastUtils.showShort(message);
    }

    public void showToastLong(String message) {
        ToastUtils.showLong(message);
    }

    public void showToastMsg(int messageResId) {
        ToastUtils.showShort(messageResId);
    }

    public void showToastLong(int messageResId) {
        ToastUtils.showLong(messageResId);
    }

}
