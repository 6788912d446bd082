package com.mimevo.app.config.feature.timer;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet in which a timer action's property is edited; the caller supplies the
 * content view. Same role as the BottomSheetDialog of the sibling timer and scene screens.
 */
public class TimerActionDialog extends BottomSheetDialog {

    public TimerActionDialog(Context context) {
        super(context);
    }
}
