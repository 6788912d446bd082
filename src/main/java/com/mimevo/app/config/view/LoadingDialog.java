package com.mimevo.app.config.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mimevo.app.config.R;

/**
 * Modal progress dialog with an optional message under the spinner. It cannot be cancelled by
 * touching outside; hide() keeps it without firing the dismiss listener, dismiss() closes it.
 */
public class LoadingDialog extends Dialog {

    public TextView tvMessage;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_message);
        setMessage(message);
    }

    /**
     * An empty or null message hides the text line.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
