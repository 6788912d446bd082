/*
 * Second custom-remote step. Pressing tv_next opens a dialog with a transparent window background
 * that shows a seconds-left counter and closes itself when the count reaches zero. The countdown
 * subscription is added to compositeDisposable, and any dismissal, whether by the countdown or
 * otherwise, clears that container to stop the timer.
 */
package com.mimevo.app.config.feature.remotecontroller.add.custom;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CustomAddNextActivity extends BaseActivity {

    /**
     * Length of the countdown in seconds. The stream emits this many values plus one, from this
     * number down to 0.
     */
    public static final int MATCH_COUND_SECEND = 60;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CustomAddNextActivity.class);
        context.startActivity(intent);
    }

    public ImageView ivSignal;
    public Toolbar toolbar;
    public TextView tvNext;
    public TextView tvTitle;
    public TextView tvHintTop;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void onViewClicked() {
        showAddDialog();
    }

    /**
     * Builds the dialog, starts the timer, and registers the dismiss listener before show, so
     * every way of dismissing the dialog stops the timer.
     */
    private void showAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_panel_adding, null);
        TextView tvCount = view.findViewById(R.id.tv_count_down);
        builder.setView(view);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        // Counts down from MATCH_COUND_SECEND to 0, then closes the dialog
        compositeDisposable
                .add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(MATCH_COUND_SECEND + 1L)
                .map(second -> MATCH_COUND_SECEND - second)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // With 60: tick 0 maps to 60 and shows 60s, and tick 59 shows 1s. Tick 60
                        // maps to 0 and dismisses the dialog instead of showing 0s.
                        if (aLong > 0) {
                            tvCount.setText("（剩余 " + aLong + "s）");
                        } else {
                            dialog.dismiss();
                        }
                    }
                }));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopOperateCountDown();
            }
        });
        dialog.show();
    }

    /**
     * Clearing disposes the countdown subscription, and anything else held in compositeDisposable
     * is disposed as well.
     */
    private void stopOperateCountDown() {
        compositeDisposable.clear();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_custom_add_next;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_custom;
    }

}
