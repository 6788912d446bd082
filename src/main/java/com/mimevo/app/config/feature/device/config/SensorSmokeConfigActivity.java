/*
 * Shows one smoke sensor's details and lets the user rename it, move it to another floor and room,
 * or delete it through the smoke-sensor API. initData reads the device id from the launching
 * intent. getDeviceDetail then fetches the sensor on an IO thread, stores the result in
 * devDetailDO and fills the views on the main thread. Edits change devDetailDO in place, then
 * updateDevice sends the name and room id back; a failed update refetches the detail. Choosing a
 * floor only resets the room locally, and a server update follows once a room is chosen.
 */
package com.mimevo.app.config.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.base.DevUpdateDTO;
import com.mimevo.app.config.bean.device.sensor.SmokeSensorDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.DialogUtils;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 烟感传感器配置
 *
 */
public class SensorSmokeConfigActivity extends
    AbstractConfigActivity {

  /**
   * Intent key carrying the sensor id as a long; actionStart writes it and initData reads it.
   */
  public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

  public TextView tvTitle;
  public Toolbar toolbar;
  public ImageView ivTop;
  public TextView tvSerial;
  public TextView tvName;
  public ConstraintLayout clName;
  public TextView tvFloor;
  public ConstraintLayout clFloor;
  public TextView tvRoom;
  public ConstraintLayout clRoom;
  public Button btnFinish;

  /**
   * Id from the intent, and 0 when the intent lacks the extra. Delete, update and refetch all use
   * it.
   */
  public long deviceId;
  /**
   * Last fetched sensor, null until the first accepted detail response. The edit handlers change
   * it in place and updateDevice reads from it.
   */
  public SmokeSensorDO devDetailDO;

  public static void actionStart(Context context, long deviceId) {
    Intent intent = new Intent(context, SensorSmokeConfigActivity.class);
    intent.putExtra(EXTRA_SENSOR_ID, deviceId);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_sensor_smoke_config;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_sensor_smoke;
  }

  @Override
  public void initView() {

  }

  @Override
  @SuppressLint("CheckResult")
  public void getDeviceDetail(long deviceId) {
    // An id of 0 means none was supplied, so no request is made and the views keep their layout
    // defaults.
    if (deviceId == 0) {
      return;
    }

    NetworkUtil.getSmokeSensorApi()
        .getSensorDetail(deviceId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
          @Override
          public void accept(BaseResponse<SmokeSensorDO> response) {
            // Only a response that passes isDataNotNull replaces devDetailDO. Otherwise the
            // previous object and views stay unchanged and no message is shown.
            if (NetUtils.isDataNotNull(response)) {
              devDetailDO = response.getData();
              showData(devDetailDO);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) {
            showNetworkError();
          }
        });
  }

  private void showData(SmokeSensorDO devDetailDO) {
    tvSerial.setText(devDetailDO.getDevInfo().getSerial());
    tvName.setText(devDetailDO.getDevInfo().getName());
    // Floor and room are optional in the response; when either is missing, its row keeps its
    // current text.
    if (devDetailDO.getFloorDO() != null) {
      tvFloor.setText(devDetailDO.getFloorDO().getName());
    }
    if (devDetailDO.getRoomDO() != null) {
      tvRoom.setText(devDetailDO.getRoomDO().getName());
    }

    // PIC_URL is a format pattern; the product id is substituted into it to build the header image
    // address.
    String imgUrl = String.format(UrlConfig.PIC_URL, devDetailDO.getDevInfo().getProduct_id());
    LogUtils.d("imgUrl: " + imgUrl);
    ImageLoaderUtils.loadImage(imgUrl, ivTop);
  }

  @Override
  public void initData() {
    // Without the extra, no fetch happens and deviceId stays 0.
    if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
      LogUtils.d("has EXTRA_SENSOR_ID");
      deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
      getDeviceDetail(deviceId);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_delete_device, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_delete_device) {
      showDeleteDialog();
    }
    // The base handler still runs for every item, including the delete item.
    return super.onOptionsItemSelected(item);
  }

  @Override
  @SuppressLint("CheckResult")
  public void deleteDevice() {
    NetworkUtil.getSmokeSensorApi()
        .deleteSensor(deviceId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse>() {
          @Override
          public void accept(BaseResponse response) {
            // On success the screen closes. Otherwise the response status is shown and the screen
            // stays open.
            if (NetUtils.isHttpSuccess(response)) {
              showOperationSuccess();
              finish();
            } else {
              showToastMsg(response.getStatus());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            showNetworkError();
          }
        });
  }




  @Override
  @SuppressLint("CheckResult")
  public void updateDevice() {
    // The update always sends enable=true with both the current room id and the name, so a rename
    // also resends the room and a room change also resends the name.
    DevUpdateDTO updateDTO = new DevUpdateDTO.Builder()
        .enable(true)
        .room_id(devDetailDO.getRoomDO().getId())
        .name(devDetailDO.getDevInfo().getName())
        .build();
    RequestBody requestBody = NetUtils.getRequestBodyByDTO(updateDTO);
    NetworkUtil.getSmokeSensorApi()
        .updateSensor(deviceId, requestBody)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse>() {
          @Override
          public void accept(BaseResponse response) {
            // Success is silent because the views already show the edited values. On failure the
            // detail is fetched again, so the text and devDetailDO go back to the server's state.
            if (!NetUtils.isHttpSuccess(response)) {
              showToastMsg(response.getStatus());
              getDeviceDetail(deviceId);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) {
            showNetworkError();
            getDeviceDetail(deviceId);
          }
        });
  }

  @Override
  public void afterSelectedFloor(DevFloorDO dfdo) {
    // Ignored until the detail has loaded, since there is no object to record the floor on.
    if (devDetailDO == null) {
      return;
    }
    tvFloor.setText(dfdo.getName());
    // Missing floor or room objects are created here so that their id and name can be set.
    if (devDetailDO.getFloorDO() == null) {
      DevFloorDO devFloorDO = new DevFloorDO();
      devDetailDO.setFloorDO(devFloorDO);
    }
    devDetailDO.getFloorDO().setId(dfdo.getId());
    devDetailDO.getFloorDO().setName(dfdo.getName());

    // A new floor invalidates the old room, so the room is reset to id 0 with the prompt text.
    // Nothing is sent here; updateDevice sends only the room id, so the floor change reaches the
    // server only through the room chosen next.
    tvRoom.setText("请选择");
    if (devDetailDO.getRoomDO() == null) {
      DevRoomDO devRoomDO = new DevRoomDO();
      devDetailDO.setRoomDO(devRoomDO);
    }
    devDetailDO.getRoomDO().setId(0L);
    devDetailDO.getRoomDO().setName("请选择");
  }

  @Override
  public void afterSelectedRoom(DevRoomDO drdo) {
    // Records the chosen room and pushes it with updateDevice. For example, picking room id 12
    // sets roomDO to id 12 and sends room_id 12 together with the current name.
    tvRoom.setText(drdo.getName());
    if (devDetailDO.getRoomDO() == null) {
      DevRoomDO devRoomDO = new DevRoomDO();
      devDetailDO.setRoomDO(devRoomDO);
    }
    devDetailDO.getRoomDO().setId(drdo.getId());
    devDetailDO.getRoomDO().setName(drdo.getName());
    updateDevice();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
    case R.id.cl_name:
      // Renaming is refused until a room object exists, because updateDevice reads the room id
      // from it.
      if (devDetailDO == null || devDetailDO.getRoomDO() == null) {
        showToastMsg("请先配置楼层和房间");
        return;
      }
      DialogUtils.showEditNameDialog(this, tvName.getText().toString()
          , new DialogUtils.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
              tvName.setText(name);
              devDetailDO.getDevInfo().setName(name);
              updateDevice();
            }
          });
      break;
    case R.id.cl_floor:
      // Asks the base class for the floors of the app's current house.
      getFloorData(App.getInstance().getCurHouseId());
      break;
    case R.id.cl_room:
      // Rooms are requested per floor, so a floor must be known first.
      if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
        showToastMsg("请先选择楼层");
        return;
      }
      getRoomData(devDetailDO.getFloorDO().getId());
      break;
    case R.id.btn_finish:
      // Finish only closes the screen, because each edit was already sent when it was made.
      finish();
      break;
    default:
      break;
    }
  }
}
