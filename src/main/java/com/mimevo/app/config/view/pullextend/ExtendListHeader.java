/*
 * Frame holding one full-width RecyclerView, used as a collapsible header. It starts hidden, and
 * extended simply means visible, so setExtended and isExtended work on visibility alone.
 * ScrollExtendLayout finds it among its children and toggles it on drags.
 */
package com.mimevo.app.config.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pull-down header of a {@link ScrollExtendLayout}: it holds a list (the room's scenes) and
 * is hidden until the user pulls the content down.
 */
public class ExtendListHeader extends FrameLayout {

    public RecyclerView recyclerView;

    public ExtendListHeader(Context context) {
        this(context, null);
    }

    public ExtendListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden at creation, so a new header reports isExtended as false.
        setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isExtended() {
        return getVisibility() == View.VISIBLE;
    }

    public void setExtended(boolean extended) {
        // GONE rather than INVISIBLE, so a closed header takes no space.
        setVisibility(extended ? View.VISIBLE : View.GONE);
    }
}
