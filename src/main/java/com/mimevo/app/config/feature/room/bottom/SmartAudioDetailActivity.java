/*
 * Shows one smart speaker and sends control commands for it. actionStart passes a device id;
 * initData reads it and loads the device detail, whose name fills the title. Buttons handled in
 * onViewClicked, the volume seek bar and the source dialog all go through control. control sends a
 * config key and a string value for devId and reports either success or the response status as a
 * toast.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.audio.AudioDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

/**
 * 智能音箱详情
 */
public class SmartAudioDetailActivity extends BaseActivity {
    /**
     * Intent key for the device id; initData reads it with a default of 0.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    public long devId;

    /**
     * Last detail loaded by getDevDetail; it is replaced only on an HTTP success.
     */
    public AudioDetail devDetail;

    /**
     * Latest seek bar position, kept so the value at release can be sent.
     */
    public int volumeProgress;

    public TextView tvTitle;
    public Toolbar toolbar;
    public ImageView ivVoice;
    public TextView tvVoiceTitle;
    public SeekBar sbVoice;
    public TextView tvOpen;
    public TextView tvClose;
    public TextView tvUp;
    public TextView tvDown;
    public TextView tvSource;

    public static void actionStart(Context context, long devId) {
        Intent intent = new Intent(context, SmartAudioDetailActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, devId);
        context.startActivity(intent);
    }

    /**
     * Sends one config key and value for a device: a non-success response shows its status, and an
     * error shows the throwable's string.
     */
    @SuppressLint("CheckResult")
    private void control(long devId, String cfg, String val) {
        NetworkUtil.getSmartAudioApi()
                .control(devId, cfg, val)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showOperationSuccess();
                        } else {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getDevDetail(long devId) {
        compositeDisposable.add(NetworkUtil.getSmartAudioApi()
                .getDetail(devId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> audioDetailBaseResponse) {
                        // Only a successful response replaces devDetail and refreshes the title.
                        if (NetUtils.isHttpSuccess(audioDetailBaseResponse)) {
                            LogUtils.d(audioDetailBaseResponse.toString());
                            devDetail = audioDetailBaseResponse.getData();
                            showData(devDetail);
                        } else {
                            showToastMsg(audioDetailBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                }));
    }

    /**
     * Only the device name is shown; a detail whose device info is null throws
     * NullPointerException here.
     */
    private void showData(AudioDetail devDetail) {
        tvTitle.setText(devDetail.getDevInfo().getName());
    }

    /**
     * Offers six sources and maps the tapped position to a SOURSE value: positions 0 to 3 send
     * their own index, position 4 sends "5" and position 5 sends "6", so no choice sends "4".
     */
    private void showSourceSelectDialog() {
        String[] strings = new String[]{"AUX1", "FM", "MP3", "AUX2", "云音乐", "网络电台"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择音源");
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //AUX1
                        control(devId, "SOURSE", "0");
                        break;
                    case 1:
                        //FM
                        control(devId, "SOURSE", "1");
                        break;
                    case 2:
                        //MP3
                        control(devId, "SOURSE", "2");
                        break;
                    case 3:
                        //AUX2
                        control(devId, "SOURSE", "3");
                        break;
                    case 4:
                        //云音乐
                        control(devId, "SOURSE", "5");
                        break;
                    case 5:
                        //网络电台
                        control(devId, "SOURSE", "6");
                        break;
                }
            }
        });

        builder.create().show();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_smart_audio_detail;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smart_audio_detail;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, and the detail request is made even then.
        devId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);

        getDevDetail(devId);
    }

    @Override
    public void initView() {
        // Only the final position is sent: onProgressChanged just records it and
        // onStopTrackingTouch sends one VOLUME command, so dragging from 20 to 60 sends "60" once
        // instead of every step.
        sbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumeProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                control(devId, "VOLUME", volumeProgress + "");
            }
        });
    }

    /**
     * Called by the view binding's click listeners. Up and down send VOLUME as "1" and "-1", while
     * the seek bar sends an absolute position under the same key.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                control(devId, "POWER", "1");
                break;
            case R.id.tv_close:
                control(devId, "POWER", "0");
                break;
            case R.id.tv_up:
                control(devId, "VOLUME", "1");
                break;
            case R.id.tv_down:
                control(devId, "VOLUME", "-1");
                break;
            case R.id.tv_source:
                showSourceSelectDialog();
                break;
        }
    }
}
