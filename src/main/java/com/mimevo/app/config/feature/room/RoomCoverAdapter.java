/*
 * Shows rooms as name tiles whose background colour cycles through four colours by position, and
 * reports a tap with the room's id. The data and the click listener are both set after
 * construction, through setData and setOnRoomClickListener. The listener is used without a null
 * check, so it must be set before any tile can be tapped.
 */
package com.mimevo.app.config.feature.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevRoomDO;

import java.util.List;

/**
 * 房间封面adapter
 */
public class RoomCoverAdapter extends BaseYwAdapter {
    /**
     * Must match the colour cases in onBindViewHolder: positions 0 and 4 are orange, 1 and 5 blue,
     * 2 and 6 grey6, and 3 and 7 green.
     */
    public static final int BG_COUNT = 4;
    public List<DevRoomDO> data;
    public OnRoomClickListener onRoomClickListener;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final DevRoomDO room = data.get(position);
        // Appending "" makes a null name show as the text "null" instead of failing in setText.
        dataViewHolder.tvName.setText(room.getName() + "");

        switch (position % BG_COUNT) {
            case 0:
                dataViewHolder.tvName.setBackgroundColor(ContextCompat.getColor(App.getInstance(), R.color.orange));
                break;
            case 1:
                dataViewHolder.tvName.setBackgroundColor(ContextCompat.getColor(App.getInstance(), R.color.blue));
                break;
            case 2:
                dataViewHolder.tvName.setBackgroundColor(ContextCompat.getColor(App.getInstance(), R.color.grey6));
                break;
            default:
                dataViewHolder.tvName.setBackgroundColor(ContextCompat.getColor(App.getInstance(), R.color.green));
                break;
        }

        // A new listener that captures this row's room is set on each bind, so a recycled tile
        // reports the room it now shows.
        dataViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRoomClickListener.onRoomClick(room.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_cover, viewGroup, false);
        return new DataViewHolder(view);
    }

    /**
     * Replaces the list reference and rebinds all tiles; null empties the grid.
     */
    public void setData(List<DevRoomDO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        this.onRoomClickListener = listener;
    }

    public interface OnRoomClickListener {
        void onRoomClick(long id);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
