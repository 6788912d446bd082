/*
 * Controls a cleaning robot from a screen opened for one room. actionStart puts the room id in an
 * intent extra, and initData reads it back. Every onResume looks up the room's devices, stores the
 * first device's id in robotId, then fetches that device's detail to fill the battery bar. Buttons
 * and the two pattern dialogs each send one field/value pair through controlRobot, which returns
 * early while robotId is still 0, so presses made before the lookup finishes send nothing. The
 * action button also flips powerValue and its icon locally, whatever the server replies.
 */
package com.mimevo.app.config.feature.room.bottom.robot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.cleanrobot.CleanRobotDO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CleanRobotActivity extends BaseActivity {

  public TextView tvTitle;
  public Toolbar toolbar;
  public ImageButton ivLeft;
  public ImageButton ivTop;
  public ImageButton ivAction;
  public ImageButton ivRight;
  public ImageButton ivBottom;
  public ConstraintLayout clPanel;
  public LinearLayout clBattery;
  public TextView tvStateHint;
  public TextView tvBow;
  public TextView tvScrew;
  public TextView tvTimer;
  public TextView tvAuto;
  public TextView tvPart;
  public TextView tvWall;
  public TextView tvRecharge;
  public ProgressBar pbBattery;

  /**
   * Intent extra key shared by actionStart and initData. A missing extra reads back as 0, and a
   * room id of 0 stops getRobotByRoom before any request.
   */
  public static final String EXTRA_ROOM_ID = "room_id";
  public CharSequence[] cleanBows;
  public CharSequence[] cleanScrews;
  public int curBowIndex;
  public int curScrewIndex;
  /**
   * Id of the first device returned for the room. It stays 0 until getRobotByRoom succeeds, and a
   * 0 here turns every controlRobot call into a no-op.
   */
  public long robotId;
  public long roomId;
  /**
   * Value sent with the next power command. It alternates between "0" and "1", starting at "0".
   */
  public String powerValue = "0";

  public static void actionStart(Context context, long roomId) {
    Intent intent = new Intent(context, CleanRobotActivity.class);
    intent.putExtra(EXTRA_ROOM_ID, roomId);
    context.startActivity(intent);
  }

  @SuppressLint("CheckResult")
  private void controlRobot(long id, String field, String value) {
    if (id == 0) {
      return;
    }
    NetworkUtil.getCleanRobotApi().control(id, field, value)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResponse>() {
        @Override
        public void accept(BaseResponse baseResponse) {
          // The success toast shows only for an HTTP-level success. A failed response shows its
          // status, and an error shows the network error.
          if (NetUtils.isHttpSuccess(baseResponse)) {
            showOperationSuccess();
          } else {
            showToastMsg(baseResponse.getStatus());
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
  private void getRobotByRoom(long roomId) {
    if (roomId == 0) {
      return;
    }
    NetworkUtil.getCleanRobotApi().getByRoom(roomId)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
        @Override
        public void accept(BaseResponse<List<DevInfo>> response) {
          LogUtils.d(response.toString());
          // Only the first device in the list is used. When the list check fails, robotId keeps
          // its old value and no detail request is made.
          if (NetUtils.isListNotEmpty(response)) {
            robotId = response.getData().get(0).getId();
            getRobotDetail(robotId);
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          LogUtils.e(throwable);
          showToastMsg("获取机器人失败");
        }
      });
  }

  @SuppressLint("CheckResult")
  private void getRobotDetail(long id) {
    if (id == 0) {
      return;
    }
    NetworkUtil.getCleanRobotApi().getDetail(id)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResponse<CleanRobotDO>>() {
        @Override
        public void accept(BaseResponse<CleanRobotDO> response) {
          if (NetUtils.isDataNotNull(response)) {
            CleanRobotDO data = response.getData();

            DevProperty electricityLeft = data.getProperties().getElectricity_left();
            if (electricityLeft != null) {
              // The battery level arrives as a string and is parsed as a decimal integer, so "75"
              // sets the bar's progress to 75. A non-numeric value throws here, and RxJava hands
              // that exception to the error consumer below.
              int value = Integer.parseInt(electricityLeft.getValue());
              pbBattery.setProgress(value);
            }
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          showNetworkError();
        }
      });
  }

  private void showBowDialog() {
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
    builder.setTitle("弓字");
    builder.setItems(cleanBows, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        showToastMsg("弓字：" + cleanBows[which]);
        tvStateHint.setText(cleanBows[which]);

        // The list position picks the mode value, so the order of R.array.clean_robot_bow must
        // match these cases; for example, the second entry sends left_bow. Any index past 2 still
        // updates the hint but sends no command.
        switch (which) {
	        case 0:
	          controlRobot(robotId, "mode", "partial_bow");
	          break;
	        case 1:
	          controlRobot(robotId, "mode", "left_bow");
	          break;
	        case 2:
	          controlRobot(robotId, "mode", "right_bow");
	          break;
	        default:
	          break;
	      }
      }
    });
    builder.create().show();
  }

  private void showScrewDialog() {
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
    builder.setTitle("螺旋");
    builder.setItems(cleanScrews, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        showToastMsg("螺旋：" + cleanScrews[which]);
        tvStateHint.setText(cleanScrews[which]);

        // Same position mapping as the bow dialog, against R.array.clean_robot_screw: index 0
        // sends left_spiral and index 1 sends right_spiral.
        switch (which) {
        	case 0:
            controlRobot(robotId, "mode", "left_spiral");
            break;
          case 1:
            controlRobot(robotId, "mode", "right_spiral");
            break;
          default:
            break;
        }
      }
    });
    builder.create().show();
  }

  @Override
  public int getTitleResId() {
    return R.string.title_clean_robot;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_clean_robot;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initData() {
    // Both arrays must be loaded before either dialog opens, because the dialogs index into them.
    cleanBows = CommonUtils.getStringArray(R.array.clean_robot_bow);
    cleanScrews = CommonUtils.getStringArray(R.array.clean_robot_screw);
    roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Repeats the lookup on every resume, so returning from the timer screen refreshes robotId and
    // the battery level.
    getRobotByRoom(roomId);
  }

  /**
   * One handler for every clickable view, chosen by view id. The binding class routes each click
   * here.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        controlRobot(robotId, "direction_control", "turn_left");
        break;
      case R.id.iv_top:
        controlRobot(robotId, "direction_control", "forward");
        break;
      case R.id.iv_action:
        // The current value is sent first and only then flipped. Starting from "0", the first tap
        // sends "0" and leaves "1" with the pause icon; the next tap sends "1" and shows the
        // resume icon.
        controlRobot(robotId, "power", powerValue);
        powerValue = "0".equals(powerValue) ? "1" : "0";
        if ("1".equals(powerValue)) {
          ivAction.setImageResource(R.drawable.ic_clean_robot_pause);
        } else {
          ivAction.setImageResource(R.drawable.ic_clean_robot_resume);
        }
        break;
      case R.id.iv_right:
        controlRobot(robotId, "direction_control", "turn_right");
        break;
      case R.id.iv_bottom:
        controlRobot(robotId, "direction_control", "backward");
        break;
      case R.id.tv_bow:
        showBowDialog();
        break;
      case R.id.tv_screw:
        showScrewDialog();
        break;
      case R.id.tv_timer:
        CleanRobotTimerListActivity.actionStart(this);
        break;
      case R.id.tv_auto:
        // The mode buttons set the hint text right away, before the request is sent and regardless
        // of its result.
        tvStateHint.setText("自动");
        controlRobot(robotId, "mode", "smart");
        break;
      case R.id.tv_part:
        tvStateHint.setText("局部");
        controlRobot(robotId, "mode", "spiral");
        break;
      case R.id.tv_wall:
        tvStateHint.setText("沿墙");
        controlRobot(robotId, "mode", "wall_follow");
        break;
      case R.id.tv_recharge:
        tvStateHint.setText("回充");
        controlRobot(robotId, "mode", "chargego");
        break;
      default:
        break;
    }
  }
}
