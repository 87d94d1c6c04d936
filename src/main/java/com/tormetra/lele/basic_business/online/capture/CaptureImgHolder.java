/*
 * Takes a screenshot after first obtaining storage permission, through one lazily created shared
 * instance. captureImg stores the caller's callback, requests the permission, and on a grant
 * starts MediaProjectionScaptureFragment's screen capture. Both outcomes reach the caller through
 * the mCallback field. release() drops the stored callbacks and clears MediaCallbackManager, so a
 * result arriving after release is not delivered.
 */
package com.tormetra.lele.basic_business.online.capture;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.projection.MediaCallbackManager;
import com.tormetra.lele.basic_business.online.projection.MediaProjectionScaptureFragment;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;

/**
 * 截屏：先申请存储权限，再进行屏幕截图
 */
public class CaptureImgHolder {

    private MediaProjectionScaptureFragment.CallBack mCallback;
    private XesPermissionUtils.IPermissionCallBack iPermissionCallBack;

    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed object.
     */
    private volatile static CaptureImgHolder instance;

    public static CaptureImgHolder getInstance() {
        if(instance == null) {
            synchronized (CaptureImgHolder.class) {
                if(instance == null) {
                    instance = new CaptureImgHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Only acts when the context is a FragmentActivity. For any other context nothing is requested
     * and the callback is never invoked. Each call replaces the stored callback, so an earlier
     * pending capture reports to the newest caller.
     */
    public void captureImg(Context mContext,MediaProjectionScaptureFragment.CallBack callback){
        mCallback = callback;
        if(mContext instanceof FragmentActivity){
            FragmentActivity mActivity = (FragmentActivity) mContext;
            Context mApplicationContext = mContext.getApplicationContext();
            iPermissionCallBack = new XesPermissionUtils.IPermissionCallBack() {
                @Override
                public void requestCallback(boolean isAllSuccess) {
                    if (isAllSuccess) {
                        MediaProjectionScaptureFragment.Companion.captureScreen(mActivity, new MediaProjectionScaptureFragment.CallBack() {
                            @Override
                            public void onResult(boolean isSuccess, String imgFileName) {
                                if(mApplicationContext == null){
                                    return;
                                }
                                // Reads the field at result time, not the captured parameter, so a
                                // release() or a newer captureImg call in between changes who is
                                // told.
                                if(mCallback != null){
                                    mCallback.onResult(isSuccess,imgFileName);
                                }

                            }
                        });
                    } else {
                        // Permission denied: reported as a failed capture with no file name.
                        if(mCallback != null){
                            mCallback.onResult(false,null);
                        }
                    }
                }
            };
            XesPermissionUtils.requestPermission((Activity) mActivity, PermissionRequestDialog.PermissionType.STORAGE, iPermissionCallBack);
        }
    }

    /**
     * Clears both stored callbacks before clearing MediaCallbackManager, so a pending permission
     * or capture result finds mCallback null and is dropped.
     */
    public void release(){
        if(mCallback != null){
            mCallback = null;
        }
        if(iPermissionCallBack != null){
            iPermissionCallBack = null;
        }
        MediaCallbackManager.INSTANCE.clear();
    }

}
