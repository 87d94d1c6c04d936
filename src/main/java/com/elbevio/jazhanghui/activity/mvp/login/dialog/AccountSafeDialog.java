/*
 * Asks the user to bind a phone number in a dialog that cannot be cancelled. The dialog has two
 * buttons: skip runs the optional onSkip, and bind runs the optional onBind and then routes to the
 * cellphone screen with the extra "bind" set to "bind". The dialog is shown only if the activity
 * is still alive.
 */
package com.elbevio.jazhanghui.activity.mvp.login.dialog;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.elbevio.jazhanghui.activity.R;

/**
 * 账号安全提示：账号未绑定手机号时请用户去绑定（打开 xeslogin 的绑定手机页 /xeslogin/ChangeCellphoneActivity，
 * 绑定成功后那边发出 BindPhoneSubscriber），或者暂不绑定。
 */
public class AccountSafeDialog {

    private AccountSafeDialog() {
    }

    public static void showAccountSafeDialog(Activity activity) {
        // Passing no callbacks means skip runs nothing of its own, and bind only opens the screen.
        showAccountSafeDialog(activity, null, null);
    }

    /**
     * onBind runs before the bind screen opens (e.g. to wait for its BindPhoneSubscriber), onSkip when the user
     * does not bind now.
     */
    public static void showAccountSafeDialog(Activity activity, Runnable onBind, Runnable onSkip) {
        // A finishing or destroyed activity can no longer add a window, so the method returns
        // without building a dialog instead of failing in show.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity);
        // Back and outside taps cannot close it, so the only way out is one of the two buttons.
        dialog.setCancelable(false);
        dialog.setTitle(activity.getString(R.string.start2_account_safe_title));
        dialog.setContent(activity.getString(R.string.start2_account_safe_content));
        dialog.setNegativeButton(activity.getString(R.string.start2_account_safe_skip), v -> {
            if (onSkip != null) {
                onSkip.run();
            }
        });
        dialog.setPositiveButton(activity.getString(R.string.start2_account_safe_bind), v -> {
            // onBind runs before the navigation starts, so anything it registers is already in
            // place when the bind screen begins.
            if (onBind != null) {
                onBind.run();
            }
            ARouter.getInstance().build("/xeslogin/ChangeCellphoneActivity")
                    .withString("bind", "bind")
                    .navigation(activity);
        });
        dialog.show();
    }
}
