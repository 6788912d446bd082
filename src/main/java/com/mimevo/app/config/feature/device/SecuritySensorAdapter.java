/*
 * A RecyclerView adapter that lists DevInfo devices as rows showing a name, an icon and signal
 * text, and reports a tapped row's device id to an optional listener. setData swaps in a new list
 * and redraws every row. Rows are inflated from item_device_list, and DataViewHolder binds its
 * views when it is built, so onBindViewHolder can write to them directly.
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

public class SecuritySensorAdapter extends BaseYwAdapter {

    /**
     * Held by reference from setData, and null until then; the row count follows it.
     */
    public List<DevInfo> data;

    public OnSensorClickListener onSensorClickListener;

    /**
     * notifyDataSetChanged redraws every row, so the list can be replaced by one of any length.
     */
    public void setData(List<DevInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnSensorClickListener(OnSensorClickListener onSensorClickListener) {
        this.onSensorClickListener = onSensorClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes data directly; rows exist only while getItemCount is above zero, which
        // needs a non-null list.
        final DevInfo devInfo = data.get(position);
        DataViewHolder viewHolder = (DataViewHolder) holder;
        viewHolder.tvDevice.setText(devInfo.getName());
        // The product id is put into the PIC_ICON_URL format string, so each product type shares
        // one icon URL.
        String imgUrl = String.format(UrlConfig.PIC_ICON_URL, devInfo.getProduct_id());
        ImageLoaderUtils.loadIcon(imgUrl, viewHolder.ivDevice);
        // Signal text is written when rssi is non-null and cleared otherwise.
        if (devInfo.getRssi() !=null) {
            viewHolder.tvRssi.setText("信号：" + devInfo.getRssi()) ;
        } else {
            viewHolder.tvRssi.setText("");
        }
        // A new listener is set on each bind, so a recycled row reports the device it now shows,
        // not the one it showed before.
        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were bound still
                // gets the taps, and with none set a tap does nothing.
                if (onSensorClickListener != null) {
                    onSensorClickListener.onSensorClick(devInfo.getId());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        return new DataViewHolder(viewItem);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivDevice;
        public TextView tvDevice;
        public TextView tvRssi;
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSensorClickListener {
        /**
         * Receives the tapped DevInfo's getId value.
         */
        void onSensorClick(long id);
    }
}
