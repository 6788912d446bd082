/*
 * Shows one row per air switch, with its name and a nested RecyclerView of its channels. On a
 * holder's first bind a new AirSwitchPropertyAdapter is attached; later binds of that recycled
 * holder swap data into the adapter it already has. Channel toggles come back through
 * onCheckedChangeListener and become onPowerOn or onPowerOff calls on the ItemListener given by
 * the activity.
 */
package com.mimevo.app.config.feature.room.bottom.airswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.room.AirSwitchChannel;
import com.mimevo.app.config.bean.room.AirSwitchDetail;
import com.mimevo.app.config.utils.YwDividerItemDecoration;

import java.util.List;

public class AirSwitchAndPropertyAdapter
        extends RecyclerView.Adapter<AirSwitchAndPropertyAdapter.ViewHolder> {
    public List<AirSwitchDetail> list;
    public ItemListener listener;

    public AirSwitchAndPropertyAdapter(List<AirSwitchDetail> list, ItemListener itemListener) {
        setList(list);
        listener = itemListener;
    }

    private void setList(List<AirSwitchDetail> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the given list as it is and rebinds every row.
     */
    public void replaceData(List<AirSwitchDetail> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AirSwitchDetail airSwitchDetail = list.get(position);
        holder.tvName.setText(airSwitchDetail.getAirSwitch().getName());

        // This adapter is used only when the holder has none yet.
        AirSwitchPropertyAdapter adapter = new AirSwitchPropertyAdapter(
                airSwitchDetail.getAirSwitchChannelDetailList(),
                onCheckedChangeListener);
        // Recycled holders keep their nested adapter, so later binds replace its data instead of
        // attaching a fresh adapter.
        if (holder.rvProperty.getAdapter() == null) {
            holder.rvProperty.setAdapter(adapter);
        } else {
            ((AirSwitchPropertyAdapter) holder.rvProperty.getAdapter()).replaceData(list.get(position)
                    .getAirSwitchChannelDetailList());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_air_switch_and_property, parent, false);

        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public RecyclerView rvProperty;

        public ViewHolder(View view) {
            super(view);

            // Must run before rvProperty is used below, since binding is what assigns it.
            ButterKnife.bind(this, view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            // The divider is added once per holder here rather than on each bind, so rebinding
            // does not stack dividers.
            rvProperty.addItemDecoration(new YwDividerItemDecoration(RecyclerView.VERTICAL, R.drawable.shape_divider_light_grey));
            rvProperty.setLayoutManager(layoutManager);
            rvProperty.setFocusable(false);
        }
    }

    public AirSwitchPropertyAdapter.OnCheckedChangeListener onCheckedChangeListener
            = new AirSwitchPropertyAdapter.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(AirSwitchChannel.AirSwitchChannelBean channel, boolean isChecked) {
            // true maps to onPowerOn and false to onPowerOff; the inner adapter reports false only
            // after the user confirms.
            if (isChecked) {
                //开机
                listener.onPowerOn(channel);
            } else {
                listener.onPowerOff(channel);
            }
        }
    };

    public interface ItemListener {
        void onPowerOn(AirSwitchChannel.AirSwitchChannelBean channel);

        void onPowerOff(AirSwitchChannel.AirSwitchChannelBean channel);
    }

}
