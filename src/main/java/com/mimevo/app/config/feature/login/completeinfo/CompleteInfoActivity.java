/*
 * Collects a nickname, gender and birthday on a profile-completion screen and passes them to the
 * presenter, which validates and submits them. Taps on the head image, gender, birthday and next
 * button all arrive at onViewClicked through the listeners the binding class installs. Gender and
 * birthday are chosen in pickerview dialogs, whose results are written into the text views and the
 * sexual field. The presenter is created and attached in initData and detached in onDestroy. It
 * answers through the CompleteInfoView methods: field errors, the loading dialog created in
 * initView, toasts, and moving on to CertificationActivity.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.feature.login.certification.CertificationActivity;
import com.mimevo.app.config.utils.TimeUtils;
import com.mimevo.app.config.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompleteInfoActivity extends BaseActivity implements CompleteInfoView {

    public TextView tvTop;
    public CircleImageView ivHead;
    public EditText etNickname;
    public TextView tvSexual;
    public TextView tvBirthday;
    public Button btnNext;

    /**
     * Stays 0 until a gender is picked, and the presenter treats 0 as missing. The picker stores
     * its index plus one, so the first entry of the gender array gives 1.
     */
    public int sexual;
    public CompleteInfoPresenter presenter;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, CompleteInfoActivity.class);
        context.startActivity(i);
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, "处理中...");
    }

    @Override
    public void initData() {
        presenter = new CompleteInfoPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_info;
    }

    /**
     * The birthday case passes the current text so the picker reopens on the last chosen date. The
     * next case sends the raw field values and leaves every check to the presenter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                showProfileSelectView();
                break;
            case R.id.tv_gender:
                showSexPickerView();
                break;
            case R.id.tv_birthday:
                showBirthdayPickerView(tvBirthday.getText().toString().trim());
                break;
            case R.id.btn_next:
                presenter.nextStep(etNickname.getText().toString(), sexual, tvBirthday.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the model's pending requests and nulls the presenter's view, so a late
        // callback returns early instead of touching this destroyed screen.
        loadingDialog = null;
        presenter.detachView();
    }

    @Override
    public void showToast(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showNetError() {
        showToastMsg("网络错误");
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showHeadError(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showNickNameError(String msg) {
        etNickname.setError(msg);
    }

    /**
     * A TextView is not editable, so its error icon alone may go unnoticed; the toast repeats the
     * message.
     */
    @Override
    public void showSexualError(String msg) {
        tvSexual.setError(msg);
        showToastMsg(msg);
    }

    @Override
    public void showBirthdayError(String msg) {
        tvBirthday.setError(msg);
        showToastMsg(msg);
    }

    @Override
    public void showNextStepSuccess() {
        CertificationActivity.actionStart(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    // 弹出日期控制器
    private void showBirthdayPickerView(String birthdayStr) {
        // 控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The allowed range runs from 1 January
        // 1900 to the current moment.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        // Reads back text the picker wrote earlier. For "1995-07-20" the split gives three parts,
        // and month becomes 7 - 1 = 6, which is July in Calendar terms. Text that does not split
        // into exactly three parts returns without showing the picker.
        if (!TextUtils.isEmpty(birthdayStr)) {
            String[] split = birthdayStr.split("-");
            if (split.length != 3)
                return;
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]) - 1;
            int day = Integer.parseInt(split[2]);
            selectedDate.set(year, month, day);
        }

        com.bigkoo.pickerview.builder.TimePickerBuilder timePickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The shown text is what nextStep submits and what the parse above reads on the
                // next open.
                tvBirthday.setText(TimeUtils.getDateOnly(date));
            }
        });
        timePickerBuilder.setRangDate(startDate, endDate);// 控制时间范围
        timePickerBuilder.setDate(selectedDate);
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.setTitleText("请选择生日");
        timePickerView.show();
    }

    // 选择性别控件
    private void showSexPickerView() {
        // The option order in the gender array decides which stored value each label maps to.
        final List<String> genders = Arrays.asList(getResources().getStringArray(R.array.gender));
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvSexual.setText(genders.get(options1));
                // Index 0 gives sexual 1 and the man avatar; any other index gives the default
                // avatar.
                sexual = options1 + 1;
                if (sexual == 1) {
                    ivHead.setImageResource(R.drawable.ic_account_head_man);
                } else {
                    ivHead.setImageResource(R.drawable.ic_account_head);
                }
            }
        });
        pickerBuilder.setTitleText(getString(R.string.dialog_select_gender));
        // Reselects the previous choice by undoing the plus-one offset used when storing it.
        pickerBuilder.setSelectOptions(sexual - 1);// 设置记忆上次选择的
        pickerBuilder.setContentTextSize(20);
        com.bigkoo.pickerview.view.OptionsPickerView genderPicker = pickerBuilder.build();
        genderPicker.setPicker(genders);
        genderPicker.show();
    }

    private void showProfileSelectView() {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        // Inflated without a parent; setContentView below places the view inside the bottom sheet.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_profile_head, null);

        // 拍照
        Button btn_take_photo = inflate.findViewById(R.id.btn_take_photo);
        // 相册选择图片
        Button btn_from_album = inflate.findViewById(R.id.btn_from_album);
        // 取消
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        // 监听
        btn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CompleteInfoActivity.this, "press take photo", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btn_from_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CompleteInfoActivity.this, "press from album", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

}
