/*
 * Lets a user set one smart light's color (hue, saturation, brightness) and its color temperature
 * with brightness, sends each change to the server, and mirrors changes pushed over MQTT. onResume
 * reads the light id from the intent and fetches the light's properties.
 * initColorPickerListenerAndData then chooses which panel to show, wires the picker, seek bars and
 * previews, and fills them from the fetched values through initColorPickerData. A finished gesture
 * calls one of the operateLight* methods and writes the same value back into the shared properties
 * object. While the screen is resumed, an MQTT listener copies updates for this light into
 * properties and re-runs the matching init method; onPause stops it.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import com.christophesmet.android.views.colorpicker.ColorPickerView;
import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.light.LightProperties;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.config.mqtt.MqttManager;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.ColorFakeHsl;
import com.mimevo.app.config.utils.ColorUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ColorPickActivity extends BaseActivity {
    public static final boolean DEBUG = false;
    /**
     * Intent extra key for the light id; start writes it and onResume reads it, with 0 as the
     * default when it is absent.
     */
    public static final String EXTRA_LIGHT_ID = "extra_light_id";
    public TextView tvTitle;
    public Toolbar toolbar;
    public ColorPickerView colorPickerView;
    public ImageView ivPreview;
    public SeekBar sbRgbSaturation;
    public SeekBar sbRgbBrightness;
    public LinearLayout llRgb;
    public SeekBar sbCct;
    public SeekBar sbCctBrightness;
    public LinearLayout llCct;
    public TextView tvTabColor;
    public TextView tvTabCct;
    public SwitchCompat switchRecycle;
    public long lightId;
    /**
     * Last progress of each bar, kept up to date by onProgressChanged and sent when dragging
     * stops; rgbSaturation holds the remapped value, not the raw progress.
     */
    public int cctProgress = 0;
    public int cctBrightness = 0;
    public int rgbSaturation = 0;
    public int rgbBrightness = 0;
    /**
     * Local copy of the light's state, set from the detail response and null until it arrives;
     * listeners and the MQTT handler both read and write it.
     */
    public LightProperties properties;

    /**
     * Order strings sent to controlLightGradient when the switch is turned on or off.
     */
    public String gradientOnOrder = "1";
    public String gradientOffOrder = "0";
    /**
     * Thumb image of the color picker, tinted with the current color; assigned in
     * initColorPickerListenerAndData, so it is null until the detail loads, which is why
     * initColorData checks it.
     */
    public ImageView colorCircleDot;

    /**
     * Opens this screen for one light; the id travels as a long extra.
     */
    public static void start(Context context, long lightId) {
        Intent starter = new Intent(context, ColorPickActivity.class);
        starter.putExtra(EXTRA_LIGHT_ID, lightId);
        context.startActivity(starter);
    }

    @SuppressLint("CheckResult")
    private void getLightDetail(long lightId) {
        // The request runs on the IO scheduler and its result is delivered on the main thread
        // because the handler touches views. onResume calls this on every resume, so the listeners
        // are wired again each time.
        NetworkUtil.getSmartLightApi().getLightDetail(lightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // On success the fetched properties replace the local copy before any
                            // listener or panel is set up, since all of them read it.
                            properties = response.getData().getProperties();
                            initColorPickerListenerAndData();
                            // AF18 lights don't offer the gradient switch
                            if ("AF18".equalsIgnoreCase(response.getData().getSmartLightDO().getProduct_id())) {
                                switchRecycle.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // A failed status is shown raw as a toast and properties keeps its
                            // earlier value.
                            ToastUtils.showShort(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });

    }

    private void hideBottomTab() {
        tvTabColor.setVisibility(View.GONE);
        tvTabCct.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initColorPickerListenerAndData() {
        // A light with neither property gets no listeners and the panels stay as the layout
        // defines them.
        DevProperty cct = properties.getCCT();
        DevProperty color = properties.getCOLOR();
        if (cct == null && color == null) {
            return;
        }

        // A light with only one property gets only that panel and no tabs; with both, the color
        // tab is selected first.
        if (cct == null) {
            showOnlyRgbView();
        } else if (color == null) {
            showOnlyCctView();
        } else {
            selectedRgbTab();
        }
        // Fetched before the listener is set because onColorChanged tints it.
        colorCircleDot = colorPickerView.getImgThumb();
        colorPickerView.setColorListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Moving the picker only tints the previews locally; nothing is sent until
                // onColorSelected.
                ivPreview.setColorFilter(color);
                colorCircleDot.setColorFilter(color);
            }

            @Override
            public void onColorSelected(int color) {
                // Combines the picked color with the current saturation and brightness fields into
                // the COLOR string; the same string is stored locally so properties matches what
                // was sent.
                String transferHslFromLocal = ColorUtil.getTransferHslFromLocal(color, rgbSaturation, rgbBrightness);
                operateLightColor(lightId, transferHslFromLocal);
                properties.getCOLOR().setValue(transferHslFromLocal);
            }
        });

        // The saturation and brightness bars only send the new color once dragging stops
        sbRgbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // saturation never drops below 20
                rgbSaturation = (int)Math.ceil(progress * 0.8 + 20);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Uses the picker's current color together with the newly set saturation and
                // brightness.
                String transferHslFromLocal = ColorUtil.getTransferHslFromLocal(colorPickerView.getColor(), rgbSaturation, rgbBrightness);
                operateLightColor(lightId, transferHslFromLocal);
                properties.getCOLOR().setValue(transferHslFromLocal);
            }
        });
        sbRgbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness is stored as the raw progress, unlike saturation.
                rgbBrightness = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                String transferHslFromLocal = ColorUtil.getTransferHslFromLocal(colorPickerView.getColor(), rgbSaturation, rgbBrightness);
                operateLightColor(lightId, transferHslFromLocal);
                properties.getCOLOR().setValue(transferHslFromLocal);
            }
        });

        sbCct.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cctProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // CCT is sent as the decimal progress, for example progress 40 becomes "40".
                operateLightCCT(lightId, cctProgress + "");
                properties.getCCT().setValue(cctProgress + "");
            }
        });
        sbCctBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cctBrightness = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                operateLightBrightness(lightId, cctBrightness + "");
                // The light may have CCT without a BRIGHTNESS property, so the local copy is
                // updated only when one exists.
                if (properties.getBRIGHTNESS() != null) {
                    properties.getBRIGHTNESS().setValue(cctBrightness + "");
                }
            }
        });

        // Handles touches on the CCT bar itself so a drag moves the bar instead of being taken
        // over by an enclosing view.
        sbCct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // keep the parent from intercepting the drag
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // let the parent intercept touch events again
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Passing the event to the bar's own onTouchEvent keeps its normal drag handling;
                // returning true consumes the event.
                v.onTouchEvent(event);
                return true;
            }
        });
        // Runs after the listeners are set, so each setProgress fires onProgressChanged and seeds
        // cctProgress, cctBrightness, rgbSaturation and rgbBrightness from the fetched values.
        initColorPickerData();
    }

    /**
     * Switches to the CCT panel and keeps both tabs visible, marking only the CCT tab selected.
     */
    private void selectedCctTab() {
        showCctView();
        showBottomTab();
        tvTabColor.setSelected(false);
        tvTabCct.setSelected(true);
    }

    /**
     * Switches to the color panel and keeps both tabs visible, marking only the color tab
     * selected.
     */
    private void selectedRgbTab() {
        showRgbView();
        showBottomTab();
        tvTabColor.setSelected(true);
        tvTabCct.setSelected(false);
    }

    private void showBottomTab() {
        tvTabColor.setVisibility(View.VISIBLE);
        tvTabCct.setVisibility(View.VISIBLE);
    }


    /**
     * Exactly one of the two panels is visible at a time.
     */
    private void showCctView() {
        llRgb.setVisibility(View.GONE);
        llCct.setVisibility(View.VISIBLE);
    }

    private void showOnlyCctView() {
        hideBottomTab();
        showCctView();
    }


    private void showOnlyRgbView() {
        hideBottomTab();
        showRgbView();
    }


    private void showRgbView() {
        llRgb.setVisibility(View.VISIBLE);
        llCct.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_color_pick;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_color;
    }

    @Override
    public void initView() {
    }

    /**
     * The stored value is parsed as a decimal int; a non-numeric value throws
     * NumberFormatException to the caller.
     */
    public void initCctBrightnessData() {
        DevProperty brightness = properties.getBRIGHTNESS();
        if (brightness != null) {
            int value = Integer.parseInt(brightness.getValue());
            sbCctBrightness.setProgress(value);
        }
    }

    /**
     * Same rule as initCctBrightnessData: a non-numeric CCT value throws NumberFormatException to
     * the caller.
     */
    public void initCctData() {
        DevProperty cct = properties.getCCT();
        if (cct != null) {
            int value = Integer.parseInt(cct.getValue());
            sbCct.setProgress(value);
        }
    }

    @SuppressLint("CheckResult")
    public void initColorData() {
        // Only NumberFormatException is caught; it is logged and the controls stay as they were.
        try {
            DevProperty color = properties.getCOLOR();
            if (color != null) {
                String sixByte = color.getValue();
                // values shorter than six hex digits fall back to black
                if (sixByte.length() < 6) {
                    sixByte = "000000";
                }
                // Converts the stored six-digit value into the hue, saturation and lightness
                // values used to place the picker and bars.
                ColorFakeHsl fakeHsl = ColorUtil.getFakeHslFromServer(sixByte);
                // apply the values on the main thread
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                LogUtils.i("sbRgbSaturation.getProgress(): " + sbRgbSaturation.getProgress() + ",fakeHsl.getS(): " + fakeHsl.getS());
                                // Saturation is moved only when it differs from the bar by more
                                // than 1, because setProgress re-runs the saturation remapping;
                                // with the bar at 50, an S of 51 leaves it alone and an S of 53
                                // sets it.
                                if (Math.abs(sbRgbSaturation.getProgress() - fakeHsl.getS()) > 1) {
                                    sbRgbSaturation.setProgress(fakeHsl.getS());
                                }
                                sbRgbBrightness.setProgress(fakeHsl.getL());
                                // Hue is set and the thumb redrawn before the previews are tinted,
                                // so getColor returns the new color.
                                colorPickerView.setHue(fakeHsl.getH());
                                colorPickerView.updateThumb();
                                if (ivPreview != null) {
                                    ivPreview.setColorFilter(colorPickerView.getColor());
                                }
                                if(colorCircleDot != null){
                                    colorCircleDot.setColorFilter(colorPickerView.getColor());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtils.showShort(throwable.toString());
                            }
                        });
            }
        } catch (NumberFormatException e) {
            LogUtils.d(e.toString());
        }

    }

    @SuppressLint("CheckResult")
    public void initColorPickerData() {
        // Order is CCT, CCT brightness, then color; an exception from the first two stops the
        // rest.
        initCctData();
        initCctBrightnessData();
        initColorData();
    }


    /**
     * Only the gradient switch is wired here. Every toggle sends an order. A failed status is
     * shown as a toast, and a thrown error shows the network error.
     */
    @Override
    public void initData() {
        // The listener fires on every checked change; the two branches differ only in the order
        // string they send.
        switchRecycle.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NetworkUtil.getSmartLightApi().controlLightGradient(lightId, gradientOnOrder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseResponse>() {
                                           @Override
                                           public void accept(BaseResponse baseResponse) {
                                               if (!NetUtils.isHttpSuccess(baseResponse)) {
                                                   showToastMsg(baseResponse.getStatus());
                                               }
                                           }
                                       }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(Throwable throwable) {
                                               showNetworkError();
                                           }
                                       }
                            );
                } else {
                    NetworkUtil.getSmartLightApi().controlLightGradient(lightId, gradientOffOrder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseResponse>() {
                                           @Override
                                           public void accept(BaseResponse baseResponse) {
                                               if (!NetUtils.isHttpSuccess(baseResponse)) {
                                                   showToastMsg(baseResponse.getStatus());
                                               }
                                           }
                                       }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(Throwable throwable) {
                                               showNetworkError();
                                           }
                                       }
                            );
                }
            }
        });
    }


    /**
     * Stopping here and restarting in onResume means pushed updates are handled only while the
     * screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopMqtt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is read again on each resume; 0 means no extra, so no detail is fetched, but MQTT
        // still starts.
        lightId = getIntent().getLongExtra(EXTRA_LIGHT_ID, 0);
        if (lightId != 0) {
            LogUtils.d("curLightId:" + lightId);
            getLightDetail(lightId);
        }
        startMqtt();
    }

    /**
     * Receives clicks from the two tab views, wired up by ColorPickActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_color:
                selectedRgbTab();
                break;
            case R.id.tv_tab_cct:
                selectedCctTab();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the BRIGHTNESS property. Success shows a fixed toast, a failed status shows that
     * status, and a thrown error shows the network error.
     */
    @SuppressLint("CheckResult")
    public void operateLightBrightness(long lightId, String value) {

        NetworkUtil.getSmartLightApi().controlLight(lightId, "BRIGHTNESS", value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            ToastUtils.showShort("\u64cd\u4f5c\u6210\u529f");
                        } else {
                            ToastUtils.showShort(response.getStatus());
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
    public void operateLightCCT(long lightId, String value) {
        // Sends the CCT property with the same result handling as operateLightBrightness.
        NetworkUtil.getSmartLightApi().controlLight(lightId, "CCT", value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            ToastUtils.showShort("\u64cd\u4f5c\u6210\u529f");
                        } else {
                            ToastUtils.showShort(response.getStatus());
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
    public void operateLightColor(long lightId, String color) {
        // Sends the COLOR property with the same result handling as operateLightBrightness.
        NetworkUtil.getSmartLightApi().controlLight(lightId, "COLOR", color)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            ToastUtils.showShort("\u64cd\u4f5c\u6210\u529f");
                        } else {
                            ToastUtils.showShort(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    public void startMqtt() {
        // The current house id is set before the connection starts; the data listener is set again
        // on every resume.
        MqttManager.getInstance().setHouseId(App.getInstance().getCurHouseId()).startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String data) {
                // The message is parsed once as BaseMqttMsg only to read its function, then parsed
                // again as the full light update.
                BaseMqttMsg baseMqttMsg = new Gson().fromJson(data, BaseMqttMsg.class);
                if ("update_light_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        MqttLightUpdateMsg mqttLightUpdateMsg = new Gson().fromJson(data, MqttLightUpdateMsg.class);
                        MqttLightUpdate lightUpdateData = mqttLightUpdateMsg.getData();
                        if (lightUpdateData.getDevice().getId() != lightId) {
                            // the update is for another light
                            return;
                        }
                        //current controller have cct property,that is cool or warm light
                        if (lightUpdateData.getDeviceProperty().getCCT() != null) {
                            // One property is applied per message, checked in the order CCT,
                            // BRIGHTNESS, COLOR, so a message carrying both CCT and COLOR updates
                            // only CCT.
                            String cctValue = lightUpdateData.getDeviceProperty().getCCT().getValue();
                            // If the detail has not loaded yet, properties is null; the resulting
                            // exception is caught below and only logged.
                            properties.getCCT().setValue(cctValue);
                            initCctData();
                        } else if (lightUpdateData.getDeviceProperty().getBRIGHTNESS() != null) {
                            String cctBrightnessValue = lightUpdateData.getDeviceProperty().getBRIGHTNESS().getValue();
                            properties.getBRIGHTNESS().setValue(cctBrightnessValue);
                            initCctBrightnessData();
                        } else if (lightUpdateData.getDeviceProperty().getCOLOR() != null) {
                            String colorValue = lightUpdateData.getDeviceProperty().getCOLOR().getValue();
                            properties.getCOLOR().setValue(colorValue);
                            initColorData();
                        }
                    } catch (Exception e) {
                        // Any failure while parsing or applying an update is logged and the
                        // message dropped.
                        LogUtils.i(e.getLocalizedMessage());
                    }
                } else {
                    // Messages with any other function are only logged.
                    LogUtils.e(baseMqttMsg.toString());
                }
            }
        });
    }

    /**
     * Stops the shared MQTT connection started in startMqtt.
     */
    public void stopMqtt() {
        MqttManager.getInstance().stopMqtt();
    }

}
