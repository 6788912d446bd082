package com.mimevo.app.config.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base of the app's RecyclerView adapters. It only holds the two item listeners;
 * subclasses fire them with the clicked view and the adapter position, and callers tell the
 * clicked part of a row apart by view.getId().
 */
public abstract class BaseYwAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
