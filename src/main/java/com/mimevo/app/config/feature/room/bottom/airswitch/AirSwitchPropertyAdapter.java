/*
 * Lists an air switch's channels, each with a name and a switch. Turning a switch on reports to
 * the listener at once; turning it off first asks for confirmation in a dialog, and cancelling
 * turns the switch back on. context is captured in onCreateViewHolder and used to build that
 * dialog.
 */
package com.mimevo.app.config.feature.room.bottom.airswitch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.AirSwitchChannel;

import java.util.List;

public class AirSwitchPropertyAdapter extends BaseYwAdapter {
    /**
     * Each element wraps a channel; getAirSwitchChannel gives the bean that is shown and reported
     * to the listener.
     */
    public List<AirSwitchChannel> details;

    public Context context;
    public OnCheckedChangeListener listener;

    public AirSwitchPropertyAdapter(List<AirSwitchChannel> details, OnCheckedChangeListener listener) {
        this.listener = listener;
        setList(details);
    }

    private void setList(List<AirSwitchChannel> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return details == null ? 0 : details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final AirSwitchChannel channel = details.get(position);
        dataViewHolder.tvName.setText(channel.getAirSwitchChannel().getName());
        // Setting a listener on each bind replaces the one left by the channel this recycled
        // holder showed before, so toggles report the current channel.
        dataViewHolder.switchProperty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                // Only user presses pass, so programmatic changes such as the setChecked(true)
                // below do not report a power-on.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    listener.onCheckedChanged(channel.getAirSwitchChannel(), true);
                } else {
                    // While the dialog is open the switch already shows off; nothing is sent until
                    // the user confirms.
                    showCloseConfirmDialog(channel.getAirSwitchChannel().getName(), new ConfirmListener() {
                        @Override
                        public void onConfirm(boolean isOK) {
                            if (isOK) {
                                listener.onCheckedChanged(channel.getAirSwitchChannel(), false);
                            } else {
                                // This revert runs while the switch is not pressed, so the check
                                // above returns early and no request goes out.
                                dataViewHolder.switchProperty.setChecked(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_air_switch_property, parent, false);
        // Records the parent's context, which showCloseConfirmDialog needs to build the dialog.
        context = parent.getContext();
        return new DataViewHolder(itemView);
    }

    private void showCloseConfirmDialog(String name, final ConfirmListener listener) {
        // Not cancelable, so the dialog ends only through a button; onConfirm is then always
        // called and the switch is either reported off or turned back on.
        new AlertDialog.Builder(context)
                .setTitle("通知")
                .setMessage("提示：关闭" + name + "开关后，会导致部分功能无法使用，是否确定关闭？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvPower;
        public Switch switchProperty;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the given list as it is and rebinds every channel row.
     */
    public void replaceData(List<AirSwitchChannel> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AirSwitchChannel.AirSwitchChannelBean channel, boolean isChecked);
    }

    public interface ConfirmListener {
        void onConfirm(boolean isOK);
    }
}
