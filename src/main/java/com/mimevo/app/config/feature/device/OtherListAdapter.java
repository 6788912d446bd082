/*
 * RecyclerView adapter that shows a list of DevInfo as rows with a name, a product icon and signal
 * text, and reports taps on a row by device id. The owning activity creates one adapter per list,
 * registers an OnDeviceClickListener, and later pushes data with setData, which redraws every row.
 * onCreateViewHolder inflates item_device_list and DataViewHolder binds its views with
 * ButterKnife; onBindViewHolder then fills them for the row's position.
 */
package com.mimevo.app.config.feature.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import java.util.List;

public class OtherListAdapter extends BaseYwAdapter {
    /**
     * Holds the caller's list as given, not a copy; null is allowed and means no rows.
     */
    public List<DevInfo> data;
    public OnDeviceClickListener onDeviceClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setData(null) empties the list without errors.
        return (data == null) ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final DevInfo devInfo = data.get(position);
        dataViewHolder.tvDevice.setText(devInfo.getName());
        // The icon URL is built by formatting the device's product id into the
        // UrlConfig.PIC_ICON_URL pattern.
        ImageLoaderUtils.loadIcon(String.format(UrlConfig.PIC_ICON_URL, devInfo.getProduct_id()), dataViewHolder.ivDevice);
        // A device without an rssi value shows an empty tvRssi.
        if (devInfo.getRssi() != null) {
            dataViewHolder.tvRssi.setText("信号：" + devInfo.getRssi());
        } else {
            dataViewHolder.tvRssi.setText("");
        }
        // The click listener is replaced at every bind, so a recycled row reports the device it
        // shows now. onDeviceClickListener is read at click time, so a listener set after binding
        // still receives the tap.
        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeviceClickListener != null) {
                    onDeviceClickListener.onDeviceClick(devInfo.getId());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_list, parent, false);
        return new DataViewHolder(v);
    }

    public void setData(List<DevInfo> data) {
        this.data = data;
        // notifyDataSetChanged redraws all rows, since no per-row change is computed.
        notifyDataSetChanged();
    }

    public void setOnDeviceClickListener(OnDeviceClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivDevice;
        public TextView tvDevice;
        public TextView tvRssi;
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four public fields from itemView through
            // OtherListAdapter$DataViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the id of the DevInfo bound to the tapped row.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(long devId);
    }
}
