/*
 * Builds and shows AlertDialog popups: an image viewer with a close button, name and phone input
 * dialogs that check the text before passing it to an OnPositiveClickListener, and a delete
 * confirmation that calls an OnDeleteClickListener. Each input dialog follows the same steps:
 * inflate a layout, wire a clear icon, schedule the keyboard with showSoftInputNow, build the
 * dialog, attach the confirm handler in onShow and a keyboard-hiding handler in onDismiss, then
 * call show(). The shorter overloads only fill in default strings and forward to the longest
 * version of the same method, which does all the work. Nothing is kept between calls; each dialog
 * lives in local variables captured by its listeners.
 */
package com.mimevo.app.config.utils;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class DialogUtils {

    /**
     * Receives the entered text only after the confirm button passes both the empty check and the
     * format check; the name and phone dialogs both use it.
     */
    public interface OnPositiveClickListener {
        void onPositiveClick(String name);
    }

    /**
     * Called with no arguments when the delete dialog's positive button is pressed, before that
     * dialog is dismissed.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    /**
     * Shows the drawable resource id inside dialog_image; the close button is the only control
     * wired here, and it dismisses the dialog.
     */
    public static void showImageDialog(Context context, int id) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        ImageView iv = view.findViewById(R.id.iv_dialog);
        iv.setImageResource(id);

        Button btnClose = view.findViewById(R.id.btn_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        // getWindow() is read after create() and show(), when the dialog has a window; the
        // transparent color replaces the window's background behind the inflated layout.
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        // The listener captures this call's local dialog, so each button closes only the dialog it
        // was created with.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Defaults chain through the overloads: first the title, then the hint, then both error
     * messages, until the six-argument version runs.
     */
    public static void showAddNameDialog(Context context, OnPositiveClickListener listener) {
        showAddNameDialog(context, "输入名称", listener);
    }

    public static void showAddNameDialog(Context context, String title, OnPositiveClickListener listener) {
        showAddNameDialog(context, title, "请输入", listener);
    }

    public static void showAddNameDialog(Context context, String title, String hint, OnPositiveClickListener listener) {
        showAddNameDialog(context, title, hint, "名字不能为空", "请输入合法的名字", listener);
    }

    /**
     * The error strings are shown on the field with EditText.setError, so a failed check keeps the
     * dialog open and shows the message at the input.
     */
    @SuppressLint("CheckResult")
    public static void showAddNameDialog(Context context, String title, String hint, String errorEmpty, String errorFormat, OnPositiveClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null);
        // Only clInput is passed to builder.setView; the outer inflated view is used just to find
        // the child views.
        View clInput = view.findViewById(R.id.cl_input);
        EditText editText = view.findViewById(R.id.et_input);
        editText.setHint(hint);

        ImageView imageView = view.findViewById(R.id.iv_empty);
        // The clear icon empties the field so the user can retype without closing the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
        // The keyboard request waits 200 ms on the main thread; show() runs later in this same
        // call on that thread, so the dialog is already showing when the timer fires.
        showSoftInputNow(editText);

        builder.setTitle(title);
        // A null listener leaves the button's click to the handler installed in onShow, which
        // dismisses only after both checks pass, so rejected input keeps the dialog open.
        builder.setPositiveButton("确认", null);
        // Cancel hides the keyboard and cancels the dialog; cancelling also dismisses it, so the
        // onDismiss handler hides the keyboard a second time, and the listener is never called on
        // this path.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
                dialog.cancel();
            }
        });
        builder.setView(clInput);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton is called inside onShow because the dialog's button views exist by
                // then; the cast holds because the dialog came from an androidx
                // AlertDialog.Builder.
                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order and stop at the first failure: an empty field shows
                        // errorEmpty and never reaches isProfileName; the text is not trimmed, so
                        // "  " counts as non-empty and is judged by isProfileName alone.
                        String text = editText.getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            editText.setError(errorEmpty);
                            return;
                        }
                        if (!CommonUtils.isProfileName(editText.getText().toString())) {
                            editText.setError(errorFormat);
                            return;
                        }
                        // The listener runs before dismiss. Dismissing then triggers the dismiss
                        // handler, which calls KeyboardUtils.hideSoftInput on the field again.
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
                        // The listener gets the text exactly as typed, untrimmed.
                        listener.onPositiveClick(text);
                        dialogInterface.dismiss();
                    }
                });
            }
        });

        // Runs on every way the dialog closes, whether by the confirm path, the cancel button or
        // any other dismissal, so the keyboard is hidden however the user leaves.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.d("onDismiss:" + editText);
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
            }
        });

        dialog.show();
    }

    // Shows the soft keyboard for the given field after a short delay
    @SuppressLint("CheckResult")
    public static void showSoftInputNow(EditText editText) {
        // Despite the name, the keyboard opens 200 ms later on the main thread; the returned
        // Disposable is dropped, so the timer cannot be cancelled and fires even if the dialog has
        // closed in the meantime.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> com.blankj.utilcode.util.KeyboardUtils.showSoftInput(editText)
                );
    }


    /**
     * The starting value is tvText's current text trimmed at both ends, e.g. "  Lamp " opens the
     * dialog with "Lamp".
     */
    public static void showEditNameDialog(Context context, TextView tvText, OnPositiveClickListener listener) {
        String oldName = tvText.getText().toString().trim();
        showEditNameDialog(context, oldName, listener);
    }

    /**
     * These overloads supply the default title and then the two default error messages before
     * reaching the six-argument version.
     */
    public static void showEditNameDialog(Context context, String oldName, OnPositiveClickListener listener) {
        showEditNameDialog(context, oldName, "编辑名称", listener);
    }

    public static void showEditNameDialog(Context context, String oldName, String title, OnPositiveClickListener listener) {
        showEditNameDialog(context, oldName, title, "名字不能为空", "请输入合法的名字", listener);
    }

    /**
     * Same flow as the six-argument showAddNameDialog, but the field starts with oldName and no
     * hint is set; nullMsg and invalidMsg take the places of errorEmpty and errorFormat.
     */
    @SuppressLint("CheckResult")
    public static void showEditNameDialog(Context context, String oldName, String title, String nullMsg, String invalidMsg, OnPositiveClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null);
        View clInput = view.findViewById(R.id.cl_input);
        EditText editText = view.findViewById(R.id.et_input);
        // A null or empty oldName leaves the field blank; otherwise the cursor goes to the end,
        // e.g. for "Lamp" the selection is set to index 4, after the last character.
        if (!TextUtils.isEmpty(oldName)) {
            editText.setText(oldName);
            editText.setSelection(oldName.length());
        }

        ImageView imageView = view.findViewById(R.id.iv_empty);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
        showSoftInputNow(editText);

        builder.setTitle(title);
        builder.setPositiveButton("确认", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
                dialog.cancel();
            }
        });
        builder.setView(clInput);

        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same two checks in the same order as the add dialog; an unchanged
                        // oldName that passes isProfileName is handed back to the listener as it
                        // is.
                        String text = editText.getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            editText.setError(nullMsg);
                            return;
                        }
                        if (!CommonUtils.isProfileName(editText.getText().toString())) {
                            editText.setError(invalidMsg);
                            return;
                        }
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
                        listener.onPositiveClick(text);
                        dialogInterface.dismiss();
                    }
                });
            }

        });

        // Unlike the add dialog's handler, this one only hides the keyboard and does not log.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
            }
        });

        dialog.show();

    }

    /**
     * The default question becomes the message, not the title; the title is left empty.
     */
    public static void showDeleteDialog(Context context, OnDeleteClickListener listener) {
        showDeleteDialog(context, "确定删除吗?", listener);
    }

    /**
     * resId is resolved through CommonUtils.getString and used as the message, with an empty
     * title.
     */
    public static void showDeleteDialog(Context context, int resId, OnDeleteClickListener listener) {
        showDeleteDialog(context, "", CommonUtils.getString(resId), listener);
    }

    /**
     * The argument named title is forwarded into the message slot, and the dialog's title is the
     * empty string.
     */
    public static void showDeleteDialog(Context context, String title, OnDeleteClickListener listener) {
        showDeleteDialog(context, "", title, listener);
    }

    /**
     * Unlike the input dialogs, both buttons use the builder's own click listeners, so no check
     * sits between the click and the callback.
     */
    public static void showDeleteDialog(Context context, String title, String msg, OnDeleteClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback runs first and the dialog is dismissed after it; if onDeleteClick
                // throws, dismiss is not reached.
                listener.onDeleteClick();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog; the listener is not called.
                dialogInterface.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.show();

    }

    /**
     * The default title and hint are the same strings the name dialog uses; only the two default
     * error messages differ.
     */
    public static void showAddPhoneDialog(Context context, OnPositiveClickListener listener) {
        showAddPhoneDialog(context, "输入名称", listener);
    }

    public static void showAddPhoneDialog(Context context, String title, OnPositiveClickListener listener) {
        showAddPhoneDialog(context, title, "请输入", listener);
    }

    public static void showAddPhoneDialog(Context context, String title, String hint, OnPositiveClickListener listener) {
        showAddPhoneDialog(context, title, hint, "手机号不能为空", "请输入正确的手机号", listener);
    }

    /**
     * Same flow as the six-argument showAddNameDialog, except that it uses the dialog_phone_input
     * layout and CommonUtils.isMobileExact for the format check.
     */
    @SuppressLint("CheckResult")
    public static void showAddPhoneDialog(Context context, String title, String hint, String errorEmpty, String errorFormat, OnPositiveClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_input, null);
        View clInput = view.findViewById(R.id.cl_input);
        EditText editText = view.findViewById(R.id.et_input);
        editText.setHint(hint);

        ImageView imageView = view.findViewById(R.id.iv_empty);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
        showSoftInputNow(editText);

        builder.setTitle(title);
        builder.setPositiveButton("确认", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
                dialog.cancel();
            }
        });
        builder.setView(clInput);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input shows errorEmpty, and non-empty input that isMobileExact
                        // rejects shows errorFormat; only input that passes both reaches the
                        // listener, untrimmed.
                        String text = editText.getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            editText.setError(errorEmpty);
                            return;
                        }
                        if (!CommonUtils.isMobileExact(editText.getText().toString())) {
                            editText.setError(errorFormat);
                            return;
                        }
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
                        listener.onPositiveClick(text);
                        dialogInterface.dismiss();
                    }
                });
            }
        });
        // Hides the keyboard on every dismissal, including the one after a successful confirm.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editText);
            }
        });

        dialog.show();
    }
}
