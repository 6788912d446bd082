/*
 * Provides a RecyclerView divider decoration whose constructors take their Context from the App
 * singleton, so callers need not pass one. The no-argument form draws vertical lists with the grey
 * divider drawable. The two-argument form takes any drawable resource id.
 */
package com.mimevo.app.config.utils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;

public class YwDividerItemDecoration extends DividerItemDecoration {

    public YwDividerItemDecoration() {
        this(DividerItemDecoration.VERTICAL);
    }

    public YwDividerItemDecoration(int orientation) {
        super(App.getInstance(), orientation);
        setDrawable(ContextCompat.getDrawable(App.getInstance(), R.drawable.shape_divider_grey));
    }

    public YwDividerItemDecoration(int orientation, int dividerDrawable) {
        super(App.getInstance(), orientation);
        setDrawable(ContextCompat.getDrawable(App.getInstance(), dividerDrawable));
    }
}
