/*
 * Asks the learner to confirm leaving the class and, once confirmed, finishes the given activity.
 */
package com.tormetra.lele.lele_sdk.introductory_class.util;

import android.app.Activity;

import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;

public class ClassExitUtil {
    public static void showExit(Activity activity){
        if (activity == null){
            return;
        }
        // The keyboard is hidden even when the activity is already finishing; in that case only
        // the dialog is skipped.
        KeyBoardUtils.hintKeyBoard(activity);
        if (activity.isFinishing()){
            return;
        }
        // Touches outside the dialog do not dismiss it, and the cancel handler does nothing extra.
        new PadCustomDialog.Builder(activity)
                .setTitle(activity.getString(R.string.lele_class_exit))
                .setPositiveButton("退出学习", (dialog, which) -> {
                    EyesProtectUtil.isEyesProtectOpen();
                    activity.finish();
                })
                .setNegativeButton("取消",((dialog, which) -> {
                }))
                .setCanceledOnTouchOutside(false).create().show();
    }
}
