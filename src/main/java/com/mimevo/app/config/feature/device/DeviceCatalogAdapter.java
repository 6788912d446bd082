/*
 * Shows a list of DeviceCatalog entries in a RecyclerView, one row from item_device_catalog per
 * entry, displaying each entry's name. Tapping a row's add text hands that entry to an
 * OnDeviceAddListener. The list is stored by reference; replaceData swaps it and redraws every
 * row. Every holder is a DataViewHolder whose view fields ButterKnife fills at construction.
 */
package com.mimevo.app.config.feature.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.device.DeviceCatalog;

import java.util.List;

public class DeviceCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<DeviceCatalog> data;

    public OnDeviceAddListener listener;

    public DeviceCatalogAdapter(List<DeviceCatalog> data, OnDeviceAddListener listener) {
        this.listener = listener;
        setData(data);
    }

    private void setData(List<DeviceCatalog> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        DataViewHolder holder = (DataViewHolder) viewHolder;
        // The position is within range only while the list matches the last count reported, so
        // changes to it must go through replaceData.
        final DeviceCatalog catalog = data.get(position);
        holder.tvDeviceName.setText(catalog.getName());
        // Each bind sets a new listener that captures this position's catalog, so a recycled row
        // reports the entry it now shows, not an earlier one. The listener given to the
        // constructor must be non-null for this click to work.
        holder.tvDeviceAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddClick(catalog);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets its layout params, while attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_catalog, viewGroup, false);
        return new DataViewHolder(view);
    }

    /**
     * 重新赋值
     *
     * @param data 数据
     */
    public void replaceData(List<DeviceCatalog> data) {
        setData(data);
        // A full refresh is requested because no finer change information is known about the new
        // list.
        notifyDataSetChanged();
    }

    public interface OnDeviceAddListener {
        /**
         * add device
         *
         * @param catalog 待添加的设备
         */
        void onAddClick(DeviceCatalog catalog);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivDevice;
        public TextView tvDeviceAdd;
        public TextView tvDeviceCanConnect;
        public TextView tvDeviceName;

        public DataViewHolder(View view) {
            super(view);
            // Fills the four view fields from the row view; the Unbinder that is returned is not
            // kept.
            ButterKnife.bind(this, view);
        }
    }
}
