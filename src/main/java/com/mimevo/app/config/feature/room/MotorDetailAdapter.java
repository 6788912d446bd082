/*
 * Lists the motors linked to a room; each row has a name, close/pause/open radio buttons and a
 * position bar, and user actions go to an OnMotorItemListener as string commands. Each bind sets
 * the bar from the motor's POSITION property and installs new listeners that capture that row's
 * bean. A touch listener on the bar stops the enclosing RecyclerView from taking over the drag.
 * replaceData swaps the list reference and redraws all rows.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

/**
 * 房间关联的电机
 */
public class MotorDetailAdapter extends BaseYwAdapter {
    /**
     * Held by reference; null makes getItemCount report zero.
     */
    public List<RoomDetail.SmartMotorDetailsBean> details;
    public OnMotorItemListener itemListener;

    public MotorDetailAdapter(List<RoomDetail.SmartMotorDetailsBean> details, OnMotorItemListener listener) {
        itemListener = listener;

        setList(details);
    }

    private void setList(List<RoomDetail.SmartMotorDetailsBean> list) {
        details = list;
    }

    public void replaceData(List<RoomDetail.SmartMotorDetailsBean> list) {
        setList(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final RoomDetail.SmartMotorDetailsBean motorBean = details.get(position);

        String name = CommonUtils.getLengthTenString(motorBean.getSmartMotor().getName());

        dataViewHolder.tvName.setText(name);

        // Close sends "0", pause "2" and open "1" as the status string; only clicks are forwarded,
        // and the buttons' checked state is left to the widgets.
        dataViewHolder.rbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onOperateMotorAction(motorBean.getSmartMotor().getId(), "0");
            }
        });

        dataViewHolder.rbPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onOperateMotorAction(motorBean.getSmartMotor().getId(), "2");
            }
        });

        dataViewHolder.rbOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onOperateMotorAction(motorBean.getSmartMotor().getId(), "1");
            }
        });


        // 初始化 显示
        // ff 无效
        DevProperty motorPosition = motorBean.getSmartMotorProperties().getPOSITION();
        if (motorPosition != null) {
            try {
                // POSITION is read as a decimal int, e.g. "60" sets progress 60 and "255" leaves
                // the bar untouched; a non-numeric or null value throws NumberFormatException,
                // which is only logged.
                int i = Integer.valueOf(motorPosition.getValue());
                if (i != 255) {
                    dataViewHolder.sbCurtain.setProgress(i);
                }
            } catch (NumberFormatException e) {
                LogUtils.d(e.getLocalizedMessage());

            }

        }

        dataViewHolder.sbCurtain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent once when the finger lifts, as the decimal string of the bar's progress.
                itemListener.onOperateMotorPosition(motorBean.getSmartMotor().getId(), seekBar.getProgress() + "");
            }
        });

        // RecyclerView区域内  拖动SeekBar控件失效解决： SeekBar只能滑动左右滑动,纵向滑动失效
        dataViewHolder.sbCurtain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //按住 SeekBar
                        //通知父控件（recyclerView）不要干扰它的操作
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP://放开 SeekBar
                        //通知父控件可以干扰它的操作
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                }
                // The event goes to the bar's own onTouchEvent and true is returned, so the bar
                // consumes every touch it receives while the parent is blocked from intercepting.
                v.onTouchEvent(event);
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_motor, viewGroup, false);
        return new DataViewHolder(view);
    }

    /**
     * Ids come from getSmartMotor().getId(); status is the "0", "1" or "2" sent by the radio
     * buttons, and value is the bar's progress as a string.
     */
    public interface OnMotorItemListener {
        void onOperateMotorAction(long motorId, String status);

        void onOperateMotorPosition(long motorId, String value);
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvClose;
        public TextView tvPause;
        public TextView tvOpen;
        public ConstraintLayout clStateTitle;
        public RadioButton rbClose;
        public RadioButton rbPause;
        public RadioButton rbOpen;
        public ConstraintLayout clState;
        public TextView tvLow;
        public SeekBar sbCurtain;
        public TextView tvHigh;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
