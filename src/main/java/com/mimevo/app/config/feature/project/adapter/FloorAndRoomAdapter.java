package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.project.FloorAndRoom;
import com.mimevo.app.config.bean.project.LocalRoom;

import java.util.List;

/**
 * One block per floor: the floor name above a grid of its rooms as checkable cells, ending with
 * an "add room" cell.
 */
public class FloorAndRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FloorAndRoom> data;

    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project_floor_and_room, parent, false);
        return new FloorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FloorViewHolder floorHolder = (FloorViewHolder) holder;
        FloorAndRoom item = data.get(position);
        floorHolder.tvFloor.setText(item.getFloor().getName());
        // Four rooms per row, as in the house type grid above.
        if (floorHolder.rvRoom.getLayoutManager() == null) {
            floorHolder.rvRoom.setLayoutManager(new GridLayoutManager(floorHolder.rvRoom.getContext(), 4));
            floorHolder.rvRoom.setNestedScrollingEnabled(false);
        }
        floorHolder.rvRoom.setAdapter(new RoomAdapter(position, item.getRooms()));
    }

    /**
     * Keeps the caller's list by reference and redraws every floor.
     */
    public void setData(List<FloorAndRoom> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param floorPosition the floor's position
         * @param lastPosition  the footer's position in the floor's grid, which equals its room count
         */
        void onFooterClick(int floorPosition, int lastPosition);

        void onItemClick(int floorPosition, int roomPosition, boolean isChecked);
    }

    public static class FloorViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFloor;
        public RecyclerView rvRoom;

        public FloorViewHolder(View itemView) {
            super(itemView);
            tvFloor = itemView.findViewById(R.id.tv_floor);
            rvRoom = itemView.findViewById(R.id.rv_room);
        }
    }

    /**
     * The rooms of one floor followed by the "add room" cell.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int TYPE_ITEM = 1;

        public static final int TYPE_FOOTER = 2;

        public int floorPosition;
        public List<LocalRoom> rooms;

        public RoomAdapter(int floorPosition, List<LocalRoom> rooms) {
            this.floorPosition = floorPosition;
            this.rooms = rooms;
        }

        @Override
        public int getItemCount() {
            return rooms == null ? 1 : rooms.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return rooms == null || position == rooms.size() ? TYPE_FOOTER : TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project_room, parent, false);
                return new HouseCustomRoomAdapter.ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project_house_type_footer, parent, false);
                return new HouseCustomRoomAdapter.FooterViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof HouseCustomRoomAdapter.ItemViewHolder) {
                final HouseCustomRoomAdapter.ItemViewHolder itemHolder = (HouseCustomRoomAdapter.ItemViewHolder) holder;
                LocalRoom room = rooms.get(position);
                itemHolder.cbRoom.setText(room.getName());
                itemHolder.cbRoom.setChecked(room.isChecked());
                itemHolder.cbRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(floorPosition, position, itemHolder.cbRoom.isChecked());
                        }
                    }
                });
            } else {
                HouseCustomRoomAdapter.FooterViewHolder footerHolder = (HouseCustomRoomAdapter.FooterViewHolder) holder;
                footerHolder.textView.setText("添加房间");
                footerHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onFooterClick(floorPosition, position);
                        }
                    }
                });
            }
        }
    }
}
