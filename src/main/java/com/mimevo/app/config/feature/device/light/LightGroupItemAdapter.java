/*
 * Shows a list of lights being added to a group, one row per GroupLightInfo, with an icon, a name
 * and either a selection checkbox or a finished marker. The caller supplies the rows through
 * setData, the set of checked serials through the selected field, and a GroupLightListener through
 * setListener. Checkbox toggles and the quit button report the row's serial to that listener. The
 * adapter never changes selected itself.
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

public class LightGroupItemAdapter extends BaseYwAdapter {
    public List<GroupLightInfo> data;
    public GroupLightListener listener;
    /**
     * Serials whose checkbox is shown ticked; null counts as none. It is only read here, so after
     * onSelect or onDeselect the caller must update it, or the box reverts on the next rebind.
     */
    public List<String> selected;



    @Override
    public int getItemCount() {
        // A null list shows an empty list instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LightGroupItemAdapter.DataViewHolder viewHolder = (LightGroupItemAdapter.DataViewHolder) holder;
        final GroupLightInfo info = data.get(position);
        viewHolder.tvDevice.setText(info.getName());

        // The icon address is built by formatting PIC_ICON_URL with the row's product id.
        ImageLoaderUtils.loadIcon(String.format(UrlConfig.PIC_ICON_URL, info.getProduct_id()),viewHolder.ivDevice);

        // Rows that already joined the group swap the checkbox for the finished marker. INVISIBLE
        // keeps the space each view takes, so rows stay aligned.
        if (info.isGroupSuccess()) {
            viewHolder.cbLight.setVisibility(View.INVISIBLE);
            viewHolder.llFinish.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbLight.setVisibility(View.VISIBLE);
            viewHolder.llFinish.setVisibility(View.INVISIBLE);
        }
        // Each bind shows the box from the selection list; the old listener is detached first so
        // restoring the box reports nothing.
        viewHolder.cbLight.setOnCheckedChangeListener(null);
        viewHolder.cbLight.setChecked(selected != null && selected.contains(info.getSerial()));


        // The listener must be set before any tap, or a null listener throws here.
        viewHolder.btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemove(info.getSerial());
            }
        });

        // Attached only after setChecked, so this listener hears user taps and not the state
        // restored from selected.
        viewHolder.cbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onSelect(info.getSerial());
                } else {
                    listener.onDeselect(info.getSerial());
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching to
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_light_group_add, parent, false);
        return new LightGroupItemAdapter.DataViewHolder(v);
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clItem;
        public ImageView ivDevice;
        public TextView tvDevice;
        public CheckBox cbLight;
        public Button btnQuit;
        public LinearLayout llFinish;

        public DataViewHolder(View v) {
            super(v);
            // Fills the view fields through the matching _ViewBinding class.
            ButterKnife.bind(this, v);
        }
    }

    public void setData(List<GroupLightInfo> data) {
        this.data = data;
        // Only the row data is replaced; selected and listener stay as they were.
        notifyDataSetChanged();

    }


    public void setListener(GroupLightListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback is keyed by the light's serial string rather than its position.
     */
    public interface GroupLightListener {
        void onSelect(String serial);

        void onDeselect(String serial);

        void onRemove(String serial);
    }


}
