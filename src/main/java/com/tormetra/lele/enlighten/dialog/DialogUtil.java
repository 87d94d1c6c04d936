/*
 * Shows a modal error dialog over an activity with a retry button and an exit button, passing each
 * press to an optional listener; exit also finishes the activity.
 */
package com.tormetra.lele.enlighten.dialog;

import android.app.Activity;

import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.enlighten.log.EnlightenLog;

public class DialogUtil {

    /**
     * Callers must implement only onReload; onFinish defaults to doing nothing.
     */
    public interface IDialogListener{
        /**
         * 响应了重试按钮
         */
        void onReload();

        /**
         * 响应了退出按钮
         */
        default void onFinish(){
        }
    }

    public static void showAPIErrDialog(Activity content, String errMes, IDialogListener l){
        // Skips the dialog when there is no activity or it is already finishing, because there is
        // no live window to show it on.
        if(content == null || content.isFinishing()) {
            return;
        }
        new PadCustomDialog.Builder(content)
                .setTitle("出错了!")
                .setMessage(errMes)
                .setPositiveButton("重试", (dialog, which) -> {
                    // With a null listener, retry only dismisses the dialog, and nothing is
                    // logged.
                    if(l != null) {
                        l.onReload();
                        EnlightenLog.logI("showAPIErrDialog", "点击重试");
                    }
                })
                .setNegativeButton("退出", (dialog, which) -> {
                    EnlightenLog.logI("showAPIErrDialog", "点击退出");
                    if(l != null) {
                        l.onFinish();
                    }
                    // The activity is finished on exit even when the listener is null, after
                    // onFinish has run.
                    content.finish();
                })
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }
}
