/*
 * Shows modal prompts through PadCustomDialog.Builder and routes button presses to an
 * IDialogListener. Each method returns without showing anything when the activity is null or
 * finishing, then sets the text and buttons, turns off cancelling on outside touch, and calls
 * create followed by show. Positive buttons map to onReload and negative ones to onFinish, except
 * in the one-button tip, whose single button calls onFinish.
 */
package com.tormetra.lele.basic_business.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;

public class DialogUtil {

    /**
     * Callers must implement onReload; onFinish defaults to an empty body, so an exit press
     * reaches no caller code unless it is overridden.
     */
    public interface IDialogListener {
        void onReload();

        default void onFinish() {}
    }

    public static void showAPIErrDialog(Activity activity, String errMes, IDialogListener listener) {
        // Skipping a finishing activity keeps the dialog from being attached to a window that is
        // going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PadCustomDialog.Builder(activity)
                .setTitle("出错了!")
                .setMessage(errMes)
                .setPositiveButton("重试", (dialog, which) -> {
                    // A null listener is allowed; the press then triggers no callback here.
                    if (listener != null) {
                        listener.onReload();
                    }
                })
                .setNegativeButton("退出", (dialog, which) -> {
                    if (listener != null) {
                        listener.onFinish();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }

    /**
     * Unlike the other two helpers, this one has a single button and no title, and its button
     * calls onFinish, not onReload.
     */
    public static void showNoTitleTip(Activity activity, String errMes, String btn, IDialogListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PadCustomDialog.Builder(activity)
                .setMessage(errMes)
                .setPositiveButton(btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener runs before dismiss, so it still sees the dialog showing;
                        // dismiss happens even when the listener is null.
                        if (listener != null) {
                            listener.onFinish();
                        }
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }

    /**
     * right_btn becomes the positive button wired to onReload and left_btn the negative one wired
     * to onFinish.
     */
    public static void showDialogTip(Activity activity, String title, String errMes, String right_btn,
                                     String left_btn, IDialogListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PadCustomDialog.Builder(activity)
                .setTitle(title)
                .setMessage(errMes)
                .setPositiveButton(right_btn, (dialog, which) -> {
                    if (listener != null) {
                        listener.onReload();
                    }
                })
                .setNegativeButton(left_btn, (dialog, which) -> {
                    if (listener != null) {
                        listener.onFinish();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }
}
