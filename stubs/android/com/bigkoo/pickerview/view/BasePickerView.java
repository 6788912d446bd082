// Stand-in for Android-PickerView (not served by Maven Central): a dialog holding the platform's picker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BasePickerView {

    protected final Context context;
    protected String title;
    private AlertDialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    protected abstract View createPicker();

    /** Called with the dialog's content when the user confirms. */
    protected abstract void onConfirm(View picker);

    /**
     * Shows a new AlertDialog each call; the library instead slides its own panel over the
     * activity unless built as a dialog.
     */
    public void show() {
        final View picker = createPicker();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm(picker);
                    }
                })
                .create();
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
