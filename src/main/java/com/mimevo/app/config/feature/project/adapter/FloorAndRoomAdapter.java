package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.project.FloorAndRoom;

import java.util.List;

/**
 * One block per floor: the floor name above a grid of its rooms as checkable cells, ending with
 * an "add room" cell (HouseCustomRoomAdapter).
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
        // The floor's rooms and "add room" cell, as on the custom house screen; each tap reports the floor too.
        final int floorPosition = position;
        HouseCustomRoomAdapter roomAdapter = new HouseCustomRoomAdapter();
        roomAdapter.setData(item.getRooms());
        roomAdapter.setOnItemClickListener(new HouseCustomRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int roomPosition, boolean checked) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(floorPosition, roomPosition, checked);
                }
            }

            @Override
            public void onFooterClick(int lastPosition) {
                if (onItemClickListener != null) {
                    onItemClickListener.onFooterClick(floorPosition, lastPosition);
                }
            }
        });
        floorHolder.rvRoom.setAdapter(roomAdapter);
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
}
