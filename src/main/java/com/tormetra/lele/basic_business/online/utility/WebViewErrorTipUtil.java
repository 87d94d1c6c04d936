/*
 * Shows at most one tracked refresh-prompt dialog at a time, logs the user's tap on its refresh
 * button, and then passes the tap to the caller's listener. The shared state is the static dialog
 * and a weak reference to its activity. Each request first drops a dialog whose activity is gone,
 * returns early while one is showing, and otherwise builds and shows a new dialog for the given
 * activity.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.app.Activity;
import android.content.DialogInterface;

import com.tormetra.lele.basic_business.online.wiget.CustomDialog;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class WebViewErrorTipUtil {

    /**
     * One dialog shared by all activities. It keeps a reference to its activity until the dismiss
     * listener clears it, or until a later request finds that activity destroyed.
     */
    private static CustomDialog dialog;

    /**
     * The activity the current dialog was built for, held weakly so that the static field does not
     * keep a finished activity in memory.
     */
    private static WeakReference<Activity> dialogActivity;

    public static void showError(Activity activity, String beFrom, DialogInterface.OnClickListener onClickListener) {
        if (activity == null) return;
        KeyBoardUtils.hintKeyBoard(activity);
        if (!activity.isFinishing()) {
            Activity owner = dialogActivity == null ? null : dialogActivity.get();
            // The window of this dialog belongs to a collected or destroyed activity, so the
            // reference is dropped without calling dismiss on it.
            if (dialog != null && (owner == null || owner.isDestroyed())) {
                dialog = null;
            }
            // While a dialog is visible, later requests are ignored together with their beFrom and
            // listener, so the first caller's listener stays in effect.
            if (dialog != null && dialog.isShowing()) return;
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new PadCustomDialog.Builder(activity)
                    .setTitle("刷新恢复参与交互游戏")
                    .setMessage("交互游戏发起失败，请点击刷新按钮进行恢复。")
                    .setPositiveButton("刷新恢复", (di, i) -> {
                        // Any failure while building or sending the log event is swallowed, so the
                        // caller's listener below still runs.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("stage", "dialog-ok");
                            jsonObject.put("stage_summary", "点击了刷新");
                            jsonObject.put("stage_from", beFrom);
                            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", jsonObject);
                        } catch (Exception e) {
                        }

                        if (onClickListener != null) {
                            onClickListener.onClick(di, i);
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(dia -> dialog = null)
                    .create();
            // Recorded before show so that later requests can check whether this dialog's activity
            // is still alive.
            dialogActivity = new WeakReference<>(activity);
            dialog.show();
        }else {
            dialog = null;
        }
    }

}
