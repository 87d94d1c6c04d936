/*
 * Base fragment for the photo screen. It creates a LiveTakePhotoHelper in onCreate and hands it to
 * subclasses through getListener. It also registers a publish-stream listener whose snapshot
 * callback forwards each bitmap to mTakePhotoVM.compressPhoto, so a subclass must assign
 * mTakePhotoVM before any snapshot can arrive. It checks and requests camera permission, and
 * onDestroy releases the orientation helper, if one exists, and the listener registration.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.takephoto.base.LiveTakePhotoHelper;
import com.tormetra.lele.basic_business.online.live.takephoto.base.listener.ITakePhotoListener;
import com.tormetra.lele.basic_business.online.live.takephoto.viewmodel.TakePhotoVM;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.utility.DeviceOrientationSensorHelper;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.garrora.xes.app.permission.XesPermission;

public abstract class AbsTakePhotoFragment<T extends ViewBinding, M extends BaseViewModel>
        extends BaseFragment<T, M> {
    private static final String TAG = AbsTakePhotoFragment.class.getSimpleName();
    /**
     * Left null here; subclasses assign it, and the snapshot callback below dereferences it.
     */
    public TakePhotoVM mTakePhotoVM;

    private ITakePhotoListener mListener;
    private DeviceOrientationSensorHelper mDeviceOrientationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListener = new LiveTakePhotoHelper();
        setTakePhotoListener();

    }

    private void setTakePhotoListener() {
        // Subclassing the simple listener means only the snapshot callback needs to be overridden.
        mListener.setPublishStreamStatusListener(new IPublishStreamHelper.SimplePublishStreamStatusListener() {
            @Override
            public void onLocalViewSnapshot(Bitmap photo) {
                mTakePhotoVM.compressPhoto(photo);
            }
        });
    }

    private void initSensor() {
        if (getContext() != null) {
            mDeviceOrientationHelper = new DeviceOrientationSensorHelper((Activity) getContext());
            mDeviceOrientationHelper.enable();

            mDeviceOrientationHelper.setmListener(new DeviceOrientationSensorHelper.DeviceOrientationListener() {
                @Override
                public void deviceOrientationLeftLandListener() {
                    LogUtil.d("转到了横屏");
                }

                @Override
                public void deviceOrientationRightLandListener() {
                    LogUtil.d("转到了横屏");
                }

                @Override
                public void deviceOrientationPortListener() {
                    LogUtil.d("转到了竖屏");
                }
            });
        }
    }

    private boolean isCameraPermission() {
        if (getContext() == null) {
            return false;
        }
        // Any state other than PERMISSION_DENIED counts as granted; with no context the result is
        // false.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * 检查摄像头授予的权限， 没有权限则返回false
     *
     * @return false -- 无权限, true --- 拥有摄像头权限
     */
    public boolean checkCameraPermission() {
        // When permission must be requested this returns false, so the caller skips its camera
        // work for this call.
        if (isCameraPermission()) {
            return true;
        }
        LogUtil.d(TAG, "[onCameraPreview] 无相机权限, 申请权限");

        String[] strings = new String[]{
                Manifest.permission.CAMERA
        };
        XesPermission.isExceedRegulationsTime(getContext(), strings);
        // The cast requires the fragment's context to be an Activity.
        XesPermissionUtils.requestPermission(((Activity) getContext()), PermissionRequestDialog.PermissionType.CAMERA);
        return false;
    }

    public ITakePhotoListener getListener() {
        return mListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDeviceOrientationHelper != null) {
            mDeviceOrientationHelper.release();
        }
        // Unregisters the stream listener so the shared publisher stops calling back into this
        // destroyed fragment.
        if (mListener != null) {
            mListener.onRelease();
        }
    }
}
