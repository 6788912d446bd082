/*
 * Vertical LinearLayout that turns vertical drags into opening or closing its ExtendListHeader
 * child. onInterceptTouchEvent records where the gesture began and takes over once the drag passes
 * the touch slop in a direction that changes the header. onTouchEvent then measures from that same
 * start point and sets the header's state. Without a header child, the layout passes touches on
 * like a plain LinearLayout.
 */
package com.mimevo.app.config.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical container holding an {@link ExtendListHeader} above the content. Pulling down while
 * the content is scrolled to its top opens the header; pushing up while it is open closes it.
 */
public class ScrollExtendLayout extends LinearLayout {

    public int touchSlop;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; both handlers measure the drag from
     * it.
     */
    public float downY;

    public ScrollExtendLayout(Context context) {
        this(context, null);
    }

    public ScrollExtendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollExtendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Minimum drag in pixels before a move counts as a pull, so taps and small jitters still
        // reach the children.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ExtendListHeader findHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ExtendListHeader) {
                return (ExtendListHeader) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True when a content child (any child but the header) can still scroll towards its top.
     */
    private boolean canContentScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ExtendListHeader) && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ExtendListHeader header = findHeader();
        if (header == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Example with a slop of 24: a move 30 pixels below downY is intercepted when the
            // header is closed and the content is at its top.
            if (dy > touchSlop && !header.isExtended() && !canContentScrollUp()) {
                return true;
            }
            if (dy < -touchSlop && header.isExtended()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ExtendListHeader header = findHeader();
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                header.setExtended(true);
            } else if (dy < -touchSlop) {
                header.setExtended(false);
            }
        }
        // Consumes every event, so the rest of the gesture keeps coming here. The header changes
        // state whenever the drag is past the slop, including on ACTION_UP.
        return true;
    }
}
