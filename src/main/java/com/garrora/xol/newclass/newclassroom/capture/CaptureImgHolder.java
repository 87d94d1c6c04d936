/*
 * A single shared instance asks for storage permission and then takes a screenshot through
 * MediaProjectionScaptureFragment, passing the result to the callback from the latest captureImg
 * call. The callbacks live in fields, so a later call reroutes the result of a request that is
 * still pending. After release, results that arrive are dropped. A context that is not a
 * FragmentActivity does nothing, and its callback is never called.
 */
package com.garrora.xol.newclass.newclassroom.capture;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.utility.projection.MediaProjectionScaptureFragment;

/**
 * 申请存储权限后截屏
 */
public class CaptureImgHolder {

    private XesPermissionUtils.IPermissionCallBack iPermissionCallBack;
    private MediaProjectionScaptureFragment.Companion.CallBack mCallback;


    /**
     * volatile makes the double-checked locking in getInstance publish the instance fully before
     * other threads can see it.
     */
    private volatile static CaptureImgHolder instance;

    public static CaptureImgHolder getInstance() {
        if (instance == null) {
            synchronized (CaptureImgHolder.class) {
                if (instance == null) {
                    instance = new CaptureImgHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 提供给外部调用截图的方法
     */
    public void captureImg(final Context context, MediaProjectionScaptureFragment.Companion.CallBack callBack) {
        // Stored before the context check, so a context that is not a FragmentActivity leaves this
        // callback stored but never called.
        mCallback = callBack;
        if (context instanceof FragmentActivity) {
            final Context mContext = (context).getApplicationContext();
            iPermissionCallBack = new XesPermissionUtils.IPermissionCallBack() {
                @Override
                public void requestCallback(boolean success) {
                    if (success) {

                        MediaProjectionScaptureFragment.Companion.captureScreen((FragmentActivity) context, new MediaProjectionScaptureFragment.Companion.CallBack() {
                            @Override
                            public void onResult(boolean result, String imageUri) {
                                if(mContext == null)return;
                                // The field is read when the result arrives, not when it was
                                // requested, so release() or a newer captureImg in the meantime
                                // changes who receives it.
                                if (mCallback != null){
                                    mCallback.onResult(result, imageUri);
                                }
                            }
                        });

                    } else {
                        if (mCallback != null){
                            // A denied permission is reported as a failure with a null image uri.
                            mCallback.onResult(false, null);
                        }
                    }

                }
            };


            XesPermissionUtils.requestPermission((Activity) context, PermissionRequestDialog.PermissionType.STORAGE, iPermissionCallBack);

        }
    }




    /**
     * Drops both callbacks so that any permission or capture result arriving later is ignored.
     */
    public void release(){
        if(mCallback != null){
            mCallback = null;
        }
        if(iPermissionCallBack != null){
            iPermissionCallBack = null;
        }
    }

}
