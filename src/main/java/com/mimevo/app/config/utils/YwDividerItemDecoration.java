package com.mimevo.app.config.utils;

import a.h.f.b_2;
import a.r.d.d_2;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;

public class YwDividerItemDecoration extends d_2 {

    public YwDividerItemDecoration() {
        // 1 = vertical orientation
        this(1);
    }

    /**
     * App.getInstance() must already return a context, since the drawable is loaded here.
     */
    public YwDividerItemDecoration(int orientation) {
        super(App.getInstance(), orientation);
        setDrawable(b_2.c(App.getInstance(), R.drawable.shape_divider_grey));
    }

    /**
     * dividerDrawable is a drawable resource id.
     */
    public YwDividerItemDecoration(int orientation, int dividerDrawable) {
        super(App.getInstance(), orientation);
        setDrawable(b_2.c(App.getInstance(), dividerDrawable));
    }
}
