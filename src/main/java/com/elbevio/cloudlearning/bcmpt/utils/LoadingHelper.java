/*
 * Shows and hides a per-Activity loading dialog from any thread. Each call first drops
 * non-Activity contexts, then re-posts itself to the main thread when needed, then skips
 * Activities that are finishing or destroyed. A BaseActivity handles its own dialog. For any other
 * Activity a LoadingDialogBlack is built once and cached in the shared map, and later show calls
 * reuse it. Once hideLoading or clearDialog removes the entry, the next show builds a fresh
 * dialog.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.elbevio.cloudlearning.bcmpt.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class LoadingHelper {
    private final static String TAG = "LoadingHelper";
    /**
     * Keys are weak so a finished Activity can be collected. The value is also a WeakReference
     * because each dialog is constructed with its Activity, and a strong value could keep its own
     * key reachable so the entry would never clear.
     */
    private final WeakHashMap<Activity, WeakReference<LoadingDialogBlack>> dialogMap;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private volatile static LoadingHelper instance;

    public static LoadingHelper getInstance() {
        if (instance == null) {
            synchronized (LoadingHelper.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new LoadingHelper();
                }
            }
        }
        return instance;
    }

    private LoadingHelper() {
        this.dialogMap = new WeakHashMap<>();
    }

    public void showLoading(Context context) {
        showLoading(context, "");
    }

    public void showLoading(Context context, String msg) {
        try {
            // Any other Context, such as an application context, is ignored silently, since the
            // dialog is shown only for an Activity.
            if (!(context instanceof Activity)) {
                return;
            }
            Activity currentActivity = (Activity) context;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Re-enters this method on the UI thread with the same message, where the looper
                // check then passes.
                currentActivity.runOnUiThread(() -> showLoading(currentActivity, msg));
                return;
            }
            if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                return;
            }
            // BaseActivity subclasses use their own dialog method, so the map is never touched for
            // them.
            if (context instanceof BaseActivity) {
                ((BaseActivity) currentActivity).showLoadingDialogNoBack(msg);
                LogUtil.d(TAG, "showLoading-BaseActivity");
                return;
            }
            try {
                WeakReference<LoadingDialogBlack> weakReference = dialogMap.get(currentActivity);
                LoadingDialogBlack dialog = null;
                if (weakReference != null) {
                    dialog = weakReference.get();
                }
                // A dialog is built only when none is cached or its weak reference was cleared.
                // The message is set only here, so a second call with a different msg before any
                // hide keeps the first text. A null or empty msg gets the default text.
                if (dialog == null) {
                    dialog = new LoadingDialogBlack(currentActivity, R.style.bcm_dialog_style);
                    dialog.setCancelable(true);
                    dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
                    dialogMap.put(currentActivity, new WeakReference<>(dialog));
                }
                // Repeated show requests for the same Activity call show only once.
                if (!dialog.isShowing()) {
                    dialog.show();
                    LogUtil.d(TAG, "showLoading-Other");
                }
            } catch (Exception e) {
                // Drops the entry so a dialog that failed to build or show is not reused by the
                // next call.
                dialogMap.remove(currentActivity);
                LogUtil.e(TAG, "showLoading内异常：" + e.getMessage());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "showLoading异常：" + e.getMessage());
        }
    }

    public void hideLoading(Context context) {
        try {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity currentActivity = (Activity) context;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                currentActivity.runOnUiThread(() -> hideLoading(currentActivity));
                return;
            }
            if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                // Only the map entry is dropped; no dismiss is attempted on an Activity that is
                // going away.
                dialogMap.remove(currentActivity);
                return;
            }
            if (context instanceof BaseActivity) {
                LogUtil.d(TAG, "hideLoading-BaseActivity");
                ((BaseActivity) currentActivity).hideLoadingDialog();
                return;
            }
            try {
                WeakReference<LoadingDialogBlack> weakReference = dialogMap.get(currentActivity);
                // Nothing cached, or the dialog was already collected. The return still runs the
                // finally block, so the stale entry is removed.
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                LoadingDialogBlack dialog = weakReference.get();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    LogUtil.d(TAG, "hideLoading-Other");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path through this try, so after a hide the next showLoading
                // creates a new dialog rather than reusing this one.
                dialogMap.remove(currentActivity);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "hideLoading异常：" + e.getMessage());
        }
    }

    public void clearDialog(Context context) {
        if (context == null) {
            return;
        }
        try {
            // Dismissal goes through hideLoading, including its thread hop. The remove below then
            // runs directly on the calling thread.
            hideLoading(context);
            dialogMap.remove(context);
        } catch (Exception e) {
            LogUtil.e(TAG, "clearDialog异常：" + e.getMessage());
        }
    }

}
