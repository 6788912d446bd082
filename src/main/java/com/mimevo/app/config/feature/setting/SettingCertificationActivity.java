/*
 * Screen for picking front and back identity photos, acting as the view of a certification
 * presenter. initData creates the presenter and attaches this activity, and the presenter reports
 * errors back through the CertificationView methods, which show a toast. Tapping either photo
 * opens a bottom sheet offering camera, album or cancel.
 */
package com.mimevo.app.config.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.feature.login.certification.CertificationPresentImpl;
import com.mimevo.app.config.feature.login.certification.CertificationPresenter;
import com.mimevo.app.config.feature.login.certification.CertificationView;

public class SettingCertificationActivity extends BaseActivity implements CertificationView {

    public TextView tvTitle;
    public Toolbar toolbar;
    public TextView tvFrontTitle;
    public ImageView ivFront;
    public TextView tvReverseTitle;
    public ImageView ivReverse;
    /**
     * Created and attached in initData. Before that it is null.
     */
    public CertificationPresenter presenter;

    //正面照片path
    public String frontPath;
    //反面照片path
    public String reversePath;

    public static void actionStart(Context ctx) {
        ctx.startActivity(new Intent(ctx, SettingCertificationActivity.class));
    }

    @Override
    public int getTitleResId() {
        return R.string.title_certification;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting_certification;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        presenter = new CertificationPresentImpl();
        presenter.attachView(this);
    }

    @Override
    public void showFrontError(String msg) {
        showToastMsg(msg);

    }

    @Override
    public void showReverseError(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showCommitSuccess() {

    }

    /**
     * Gives the presenter this activity as its Context through the CertificationView interface.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reached through the binding's listeners. Both images open the same sheet, and nothing
     * records which one was tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                showProfileSelectView();
                break;
            case R.id.iv_reverse:
                showProfileSelectView();
                break;
        }
    }

    private void showProfileSelectView() {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        // Inflated without a parent; setContentView on the dialog supplies one.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_profile_head, null);
        Button btnTakePhoto = (Button) view.findViewById(R.id.btn_take_photo);
        Button btnFromAlbum = (Button) view.findViewById(R.id.btn_from_album);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // The photo and album buttons only show a toast and close the sheet, and cancel just
        // closes it.
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SettingCertificationActivity.this, "press take photo", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btnFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SettingCertificationActivity.this, "press from album", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
