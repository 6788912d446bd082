/*
 * Shows and edits the signed-in account's name, gender, birthday and avatar, starting from the
 * account held by App. Tapping the rows opens a bottom sheet for the avatar, a gender option
 * picker or a date picker, and these change only the views and the gender field. An avatar picked
 * by camera or album through ImageGridActivity is uploaded at once. On success the account is
 * fetched again, stored back in App and the rows rebuilt. The finish menu action sends name,
 * birthday and gender to the server, then refetches the account the same way.
 */
package com.mimevo.app.config.feature.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.lzy.imagepicker.view.CropImageView;
import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.login.AccountDTO;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.bean.login.UpdateHead;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.TimeUtils;
import com.mimevo.app.config.utils.photoupload.ImageGridActivity;
import com.mimevo.app.config.utils.photoupload.PicassoImageLoader;
import com.mimevo.app.config.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProfileActivity extends BaseActivity {

    /**
     * These public view fields are filled by ProfileActivity_ViewBinding, which also attaches the
     * row click listeners; they are null before binding and after unbind.
     */
    public TextView tvTitle;
    public Toolbar toolbar;
    public CircleImageView ivHead;
    public ImageView ivChevron;
    public ConstraintLayout clProfile;
    public View viewDivider3;
    public TextView tvName;
    public ConstraintLayout clName;
    public TextView tvGender;
    public ConstraintLayout clGender;
    public TextView tvBirthday;
    public ConstraintLayout clBirthday;
    public TextView tvIdentity;
    public ConstraintLayout clIdentity;
    public TextView tvCertification;
    public ConstraintLayout clCertification;

    /**
     * Starts the screen with no extras; everything shown comes from the account stored in App.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell an album
     * pick from a camera shot.
     */
    public static final int IMAGE_PICKER = 1;
    public static final int REQUEST_TAKE_PHOTO = 2;
    /**
     * 性别选择
     * 1 男
     * 2 女
     */
    public int gender;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_profile;
    }

    @Override
    public void initView() {
        // Created here because updateAccountInfo shows and dismisses it, so it must exist before
        // any save.
        loadingDialog=new LoadingDialog(this);
    }

    @Override
    public void initData() {
        // The init helpers dereference the account directly, so App must already hold a non-null
        // account when the screen opens.
        initUserInfo(App.getInstance().getAccountInfo());
        // ImagePicker is a shared singleton, so these settings must be in place before
        // ImageGridActivity is started from the avatar sheet.
        initImageGridActivityImagePicker();
    }




    /**
     * The profile, gender, birthday and certification rows have click listeners bound; every other
     * id falls through to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_profile:
                showProfileSelectView();
                break;
            case R.id.cl_gender:
                showSexPickerView();
                break;
            case R.id.cl_birthday:
                showDatePickerView();
                break;
            case R.id.cl_certification:
                SettingCertificationActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化账户信息
     */
    private void initUserInfo(AccountInfo accountInfo) {
        // The name, birthday and gender rows keep their current text when the account's value is
        // empty or not a known code, so rerunning this after a refetch only overwrites rows the
        // server filled.
        initNameView(accountInfo);
        initSexualSelected(accountInfo);
        initBirthday(accountInfo);
        initHead(accountInfo);
    }


    private void initNameView(AccountInfo accountInfo) {
        String name = accountInfo.getName();
        // An empty or null name keeps whatever text tvName already shows.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }


    /**
     * 初始化头像
     */
    private void initHead(AccountInfo accountInfo) {
        String head = accountInfo.getHead();
        // Sex 1 swaps in the male placeholder first; any other value keeps whatever image the view
        // already shows.
        if (accountInfo.getSex() == 1) {
            ivHead.setImageResource(R.drawable.ic_account_head_man);
        }
        // With a head path, Picasso loads PIC_USER_HEAD with that path appended, e.g. a path
        // "u/7.jpg" is added directly after the prefix. A failed load shows ic_account_head, and
        // the background is cleared so only the loaded image shows.
        if (!TextUtils.isEmpty(head)) {
            RequestCreator request = Picasso.get().load(UrlConfig.PIC_USER_HEAD + head);
            request.error(R.drawable.ic_account_head);
            request.into(ivHead);
            ivHead.setBackground(null);
        }
    }


    private void initBirthday(AccountInfo accountInfo) {
        String birthday = accountInfo.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText(birthday);
        }
    }

    private void initSexualSelected(AccountInfo accountInfo) {
        gender = accountInfo.getSex();
        // Only 1 and 2 map to labels; any other value, such as 0, leaves tvGender's text alone
        // while still being stored in gender and sent on save.
        if (gender == 2) {
            tvGender.setText("女");
        } else if (gender == 1) {
            tvGender.setText("男");
        }
    }



    private void showProfileSelectView() {

        // The sheet offers camera, album and cancel; each button dismisses it after starting its
        // action.
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_profile_head, null);

        Button btnTakePhoto = (Button) contentView.findViewById(R.id.btn_take_photo);
        Button btnFromAlbum = (Button) contentView.findViewById(R.id.btn_from_album);
        Button mBtnCancel = (Button) contentView.findViewById(R.id.btn_cancel);

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImageGridActivityAndTakePhoto();
                dialog.dismiss();
            }
        });
        btnFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ImageGridActivity.class);
                // The album result returns under IMAGE_PICKER and is handled in onActivityResult.
                startActivityForResult(intent, IMAGE_PICKER);
                dialog.dismiss();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    private void showDatePickerView() {
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the text view changes here; updateAccountInfo later reads the birthday back
                // from tvBirthday, so the string from TimeUtils.getDateOnly is what the server
                // receives.
                tvBirthday.setText(TimeUtils.getDateOnly(date));
            }
        })
                .build();
        pvTime.setTitleText("请选择生日");
        pvTime.show();
    }

    private void showSexPickerView() {
        final List<String> genders = new ArrayList<>(2);
        genders.add("男");
        genders.add("女");

        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvGender.setText(genders.get(options1));
                        // The picker index maps to the stored code by adding one: index 0 gives 1
                        // and index 1 gives 2, matching the labels used in initSexualSelected.
                        gender = options1 + 1;
                    }
                });
        pvOptions.setTitleText("性别");
        // Opens on the current choice, e.g. gender 2 preselects index 1.
        pvOptions.setSelectOptions(gender - 1);
        pvOptions.setContentTextSize(20);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pvOptions.build();
        pickerView.setPicker(genders);
        pickerView.show();
    }

    // region 头像选择器Fdialog与相机相册选择

    private void initImageGridActivityImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        // Single selection with circular cropping; the crop focus box is 700 by 700 and the output
        // 200 by 200.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setShowCamera(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(700);
        imagePicker.setFocusHeight(700);
        imagePicker.setOutPutX(200);
        imagePicker.setOutPutY(200);
    }

    /**
     * 相机 相册
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, such as a cancel, are ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Album and camera results are read the same way. The list comes from
            // "extra_result_items" and only its first item is uploaded, matching the
            // single-selection mode set in initImageGridActivityImagePicker.
            if ((data != null) && (requestCode == IMAGE_PICKER)) {
                ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    com.lzy.imagepicker.bean.ImageItem selectedImage = images.get(0);
                    updateHeadImage(new File(selectedImage.path));
                }
            } else if ((data != null) && (requestCode == REQUEST_TAKE_PHOTO)) {
                ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    com.lzy.imagepicker.bean.ImageItem selectedImage = images.get(0);
                    updateHeadImage(new File(selectedImage.path));
                }
            } else {
                // Reached when the items code arrives with no data or under a request code other
                // than the two above.
                Toast.makeText(this, "没有图片数据,请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startImageGridActivityAndTakePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        // The camera result returns under REQUEST_TAKE_PHOTO.
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
    //endregion 头像选择器Fdialog与相机相册选择

    @SuppressLint("CheckResult")
    private void updateHeadImage(File headFile) {
        // The image goes out as one multipart part named "file", carrying the file's own name.
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), headFile);

        MultipartBody.Part headPart = MultipartBody.Part.createFormData("file", headFile.getName(), photoBody);
        NetworkUtil.getAccountApi().uploadHead(headPart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<UpdateHead>>() {
                    @Override
                    public void accept(BaseResponse<UpdateHead> response) {
                        // The avatar on screen is never set from the local file; it changes only
                        // when the refetched account reruns initHead. A response that is not a
                        // success does nothing.
                        if(NetUtils.isHttpSuccess(response)){
                            getMyAccountInfoAndSave();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getMyAccountInfoAndSave(){
        NetworkUtil.getAccountApi().getMyAccountInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                    @Override
                    public void accept(BaseResponse<AccountInfo> accountInfoBaseResponse) {
                        // A response without data returns early, leaving App's account and the
                        // rows as they were.
                        if(!NetUtils.isDataNotNull(accountInfoBaseResponse)){
                            return;
                        }
                        // The fresh account replaces the one in App, and the rows are rebuilt from
                        // that stored copy so the screen and App agree.
                        App.getInstance().setAccountInfo(accountInfoBaseResponse.getData());
                        initUserInfo(App.getInstance().getAccountInfo());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(App.getInstance(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater()
                .inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The finish action saves the form; the activity itself is not finished here.
        if (id == R.id.action_finish) {
            updateAccountInfo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    private void updateAccountInfo(){
        // Values come from the views and the gender field, not from the stored account, so
        // unedited rows resend what initUserInfo put there; text is trimmed first.
        long id = App.getInstance().getAccountInfo().getId();
        String name =tvName.getText().toString().trim();
        String birthday=tvBirthday.getText().toString().trim();
        RequestBody requestBody= NetUtils.getRequestBodyByDTO(new AccountDTO.Builder()
                .name(name)
                .birthday(birthday)
                .sex(gender)
                .build());
        // The response is held back 500 ms. The loading dialog appears on subscription and is
        // dismissed on either outcome, and success also refetches the account so App matches the
        // server.
        NetworkUtil.getAccountApi().updateAccount(id,requestBody)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) {
                        loadingDialog.show();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        Toast.makeText(App.getInstance(),"修改成功",Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                        getMyAccountInfoAndSave();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        Toast.makeText(App.getInstance(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
