/*
 * Adapts the IFloatWindowHelper interface to the FloatWindowHelper singleton by passing each call
 * through unchanged. A static setter for the small title is also provided.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.app.Application;

import com.garrora.xes.app.resource.component.IFloatWindowHelper;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;

public class FloatWindowUtils implements IFloatWindowHelper {

    /**
     * Static, so the title can be set without an instance of this adapter.
     */
    public static void setSmallTitle(String smallTitle) {
        FloatWindowHelper.INSTANCE.setSmallTitle(smallTitle);
    }

    @Override
    public boolean isShow() {
        return FloatWindowHelper.INSTANCE.isShow();
    }

    @Override
    public void setUserDismiss(boolean isUserDismiss) {
        FloatWindowHelper.INSTANCE.setUserDismiss(isUserDismiss);
    }

    @Override
    public void showWindow(Activity activity) {
        FloatWindowHelper.INSTANCE.showWindow(activity);
    }

    @Override
    public void dismissViewByBackground(Application context) {
        FloatWindowHelper.INSTANCE.dismissViewByBackground(context);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        FloatWindowHelper.INSTANCE.onActivityResult(activity, requestCode, resultCode);
    }

    @Override
    public void setLivePullMute(boolean isUserDismiss) {
        if(!isUserDismiss){
            AVChatProfile.getInstance().isAVChatting();
        }
    }
}
