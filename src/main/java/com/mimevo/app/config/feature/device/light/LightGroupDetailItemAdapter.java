/*
 * Lists a group's lights, showing each one's name and product icon. Each row shows either a
 * checkbox or a finish panel, depending on the light's group-success flag. Checkbox changes and
 * the two quit buttons report the row's light serial to one OnLightActionListener. The listener
 * must be set before any row is tapped. setData swaps in a new list and redraws every row.
 */
package com.mimevo.app.config.feature.device.light;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.device.light.GroupLightInfo;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import java.util.List;

public class LightGroupDetailItemAdapter extends BaseYwAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind. It may be null until setData is called.
     */
    public List<GroupLightInfo> data;
    public OnLightActionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with null data.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DataViewHolder dataViewHolder = (DataViewHolder) holder;
        // item is final so the listeners created below keep the light of this binding, even if the
        // list changes later.
        final GroupLightInfo item = data.get(position);

        dataViewHolder.tvDevice.setText(item.getName());
        // The icon address is built by formatting the product id into the PIC_ICON_URL pattern.
        ImageLoaderUtils.loadIcon(String.format(UrlConfig.PIC_ICON_URL, item.getProduct_id()), dataViewHolder.ivDevice);


        // INVISIBLE keeps the hidden view's space, so the row layout stays the same size in both
        // states.
        if (item.isGroupSuccess()) {
            dataViewHolder.cbLight.setVisibility(View.INVISIBLE);
            dataViewHolder.llFinish.setVisibility(View.VISIBLE);
        } else {
            dataViewHolder.cbLight.setVisibility(View.VISIBLE);
            dataViewHolder.llFinish.setVisibility(View.INVISIBLE);
        }
        // Every bind shows the box unchecked, whatever state the recycled holder had before.
        dataViewHolder.cbLight.setChecked(false);

        // The button listeners are replaced on every bind, so a recycled holder reports the serial
        // of the item it now shows.
        dataViewHolder.btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQuit(item.getSerial());
            }
        });

        dataViewHolder.btnForceQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onForceQuit(item.getSerial());
            }
        });

        // Checking calls onSelect and unchecking calls onDeselect. The caller keeps its own
        // selection from these calls.
        dataViewHolder.cbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onSelect(item.getSerial());
                } else {
                    listener.onDeselect(item.getSerial());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_light_group_detail_add, parent, false);

        return new DataViewHolder(view);
    }

    /**
     * notifyDataSetChanged redraws every row. Passing null empties the list through getItemCount.
     */
    public void setData(List<GroupLightInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clItem;
        public ImageView ivDevice;
        public TextView tvDevice;
        public CheckBox cbLight;
        public Button btnQuit;
        public Button btnForceQuit;
        public LinearLayout llFinish;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Calls the generated binder for this holder, which fills the public fields from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 监听器
     */
    public interface OnLightActionListener {
        /**
         * Every callback carries only the light's serial, not its position.
         */
        void onSelect(String serial);
        void onDeselect(String serial);
        void onQuit(String serial);
        void onForceQuit(String serial);
    }

    /**
     * 设置监听器
     */
    public void setListener(OnLightActionListener listener) {
        // Replaces any earlier listener, so only one receives events.
        this.listener = listener;
    }
}
