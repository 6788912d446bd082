/*
 * Identity-verification screen with front and back image slots, a finish button and a previous
 * link, drawn without a toolbar. initData creates a CertificationPresentImpl and attaches this
 * activity as its view. The presenter's errors come back through showFrontError and
 * showReverseError, which both toast. Clicks arrive in onViewClicked, wired by
 * CertificationActivity_ViewBinding: tapping an image opens a bottom-sheet chooser and sets that
 * side's path field, finish starts ProjectActivity, and previous closes the screen.
 */
package com.mimevo.app.config.feature.login.certification;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;

public class CertificationActivity extends BaseActivity implements CertificationView{

    /**
     * Null until the matching image is tapped; the presenter's attemptFinish rejects an empty
     * value for either side.
     */
    public String frontPath;
    public String reversePath;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    public TextView tvTop;
    public TextView tvFrontTitle;
    public ImageView ivFront;
    public TextView tvReverseTitle;
    public ImageView ivReverse;
    public Button btnFinish;
    public TextView tvPrevious;
    public ConstraintLayout clTop;

    /**
     * Created and attached in initData; it is null before then.
     */
    public CertificationPresenter presenter;

    @Override
    public void initData() {
        presenter = new CertificationPresentImpl();
        presenter.attachView(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_certification;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean hasToolBar() {
        return false;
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
     * The presenter resolves its error strings through this context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Dispatches on the clicked view's id; ids not listed reach the empty default and do nothing.
     * The path is set right after the sheet opens, not after a choice, so cancelling the sheet
     * still leaves the path set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                showProfileSelectView();
                frontPath = "11";
                break;
            case R.id.iv_reverse:
                showProfileSelectView();
                reversePath = "11";
                break;
            case R.id.btn_finish:
                ProjectActivity.actionStart(this);
                break;
            case R.id.tv_previous:
                finish();
                break;
            default:
        }
    }


    /**
     * Builds a fresh bottom sheet from dialog_profile_head on each call. All three buttons dismiss
     * it; take-photo and album only show a toast before dismissing.
     */
    private void showProfileSelectView() {

        // Declared final so the anonymous click listeners below can capture and dismiss it.
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        // Inflating with a null parent means the layout root's layout_ attributes are not applied.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_profile_head,null);
        Button btnTakePhoto = dialogView.findViewById(R.id.btn_take_photo);
        Button btnFromAlbum = dialogView.findViewById(R.id.btn_from_album);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);



        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CertificationActivity.this, "press take photo", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btnFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CertificationActivity.this, "press from album", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
