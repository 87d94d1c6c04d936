/*
 * Ties a loading indicator to the start, success and error hooks of a network callback, showing
 * and hiding it through the shared LoadingHelper instance against the held activity. Each hook
 * acts only when an activity is held, that activity is not finishing, and the matching flag is
 * set. The constructor chosen fixes those flags for the life of the callback.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.SensorsBuriedPoint;

public abstract class NetDialogCallback<T> extends NetCallback<T> {

    /**
     * Stays null for the no-argument constructor, which turns all three hooks into no-ops.
     */
    private Activity activity = null;

    /**
     * 标记 是否展示loading
     */
    private boolean isShowLoading = false;
    /**
     * 标记 onSuccess 是否关闭loading
     */
    private boolean isSuccessDismiss = false;
    /**
     * 标记 onError 是否关闭loading
     */
    private boolean isErrorDismiss = false;

    /**
     * 不展示loading
     */
    public NetDialogCallback(){
        activity = null;
        isShowLoading = false;
        isSuccessDismiss = false;
        isErrorDismiss = false;
    }

    /**
     * 展示loading，自动关闭loading
     * @param activity
     * @param isShowDialog
     */
    public NetDialogCallback(AppCompatActivity activity, boolean isShowDialog){
        // Only the show flag follows the caller here; both dismiss flags are forced on, so the
        // loading is hidden on either outcome.
        this.activity = activity;
        this.isShowLoading = isShowDialog;
        isSuccessDismiss = true;
        isErrorDismiss = true;
    }

    /**
     * 展示loading，手动关闭loading
     * @param activity
     * @param isShowLoading
     * @param isSuccessDismiss
     * @param isErrorDismiss
     */
    public NetDialogCallback(Activity activity,boolean isShowLoading,boolean isSuccessDismiss,boolean isErrorDismiss){
        this.activity = activity;
        this.isShowLoading = isShowLoading;
        this.isSuccessDismiss = isSuccessDismiss;
        this.isErrorDismiss = isErrorDismiss;
    }

    @Override
    public void onStart() {
        if (activity!= null && !activity.isFinishing() && isShowLoading){
            LoadingHelper.getInstance().showLoading(activity);
        }
    }

    @Override
    public void onSuccess() {
        if (activity!= null && !activity.isFinishing() && isSuccessDismiss){
            LoadingHelper.getInstance().hideLoading(activity);
        }
    }

    @Override
    public void onError() {
        // The system-error event is sent only inside this guard, so it is skipped whenever no
        // activity is held, the activity is finishing or error dismissal is off.
        if (activity!= null && !activity.isFinishing() && isErrorDismiss){
            LoadingHelper.getInstance().hideLoading(activity);
            //上报错误
            SensorsBuriedPoint.getInstance().sensorsSystemError();
        }
    }

}
