/*
 * Drives the camera preview and snapshot for the photo screen through the publisher of the shared
 * GroupLiveManager live session. onCameraPreview sets the publisher to 1280x720, queues the given
 * view under the PhotoWallPreView key and starts preview. onRecoverCameraPreview pops that key and
 * restores the default resolutions and the camera recorded in MyStudentDeviceState. Snapshots
 * arrive through the listener given to setPublishStreamStatusListener, which onRelease
 * unregisters.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.base;

import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.live.takephoto.base.listener.ITakePhotoListener;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class LiveTakePhotoHelper implements ITakePhotoListener {

    private static final String TAG = LiveTakePhotoHelper.class.getSimpleName();
    /**
     * Only the most recently set listener is kept here, so onRelease removes just that one.
     */
    IPublishStreamHelper.IPublishStreamStatusListener mPublishStreamStatusListener;

    @Override
    public void onCameraPreview(FrameLayout mSurfaceView, boolean isFrontCamera) {
        if (mSurfaceView == null) {
            return;
        }
        // Before the student has entered the room, this only logs and returns, so the view stays
        // empty.
        if (!isEnterRoom()) {
            LogUtil.d(TAG, "[onCameraPreview] 学员未进房");
            return;
        }
        // Resolutions change before the view is queued and preview starts; onRecoverCameraPreview
        // puts them back to the defaults.
        GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(1280, 720);
        GroupLiveManager.getInstance().liveManager().publisher().setPreviewResolution(1280, 720);
        onSwitchCamera(isFrontCamera);
        GroupLiveManager.getInstance().liveManager().publisher().
                doQueuePush(IStreamLiveManager.PlayViewKey.PhotoWallPreView,
                        mSurfaceView, 1);
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    @Override
    public void onSwitchCamera(boolean isFrontCamera) {
        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFrontCamera);
    }

    @Override
    public void onRecoverCameraPreview() {
        if (GroupLiveManager.getInstance().liveManager().publisher() != null) {

            IPublishStreamHelper publisher = GroupLiveManager.getInstance().liveManager().publisher();

            // The camera goes back to the side the device state records as open, not to the last
            // side chosen on this screen.
            boolean curFront = MyStudentDeviceState.getIsOpen(MyStudentDeviceState.CAMERA_FRONT);
            publisher.doQueuePop(IStreamLiveManager.PlayViewKey.PhotoWallPreView);
            publisher.setPreviewToDefaultResolution();
            publisher.switchCamera(curFront);
            publisher.setPushingToDefaultResolution();
        }
    }

    @Override
    public void onTakePhoto() {
        GroupLiveManager.getInstance().liveManager().publisher().takeLocalViewSnapshot();
    }

    @Override
    public boolean isEnterRoom() {
        return GroupLiveManager.getInstance().liveManager().isEnterRoom();
    }

    @Override
    public void setPublishStreamStatusListener(IPublishStreamHelper.IPublishStreamStatusListener listener) {

        // A null listener is ignored and leaves any earlier one registered.
        if (listener != null) {
            this.mPublishStreamStatusListener = listener;
            GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(listener);
        }
    }

    @Override
    public void onRelease() {
        if(mPublishStreamStatusListener!=null){
            GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPublishStreamStatusListener);
        }
    }
}
