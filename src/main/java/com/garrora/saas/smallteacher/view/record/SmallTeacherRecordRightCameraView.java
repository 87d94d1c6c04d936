/*
 * Hosts the camera record panel: a CameraX preview, a player, the student name label, a
 * no-camera-permission overlay and the mic volume indicator, all inflated from one binding.
 * initStructure applies device-scaled sizes, choosing a phone value or a larger value for each
 * item, and then runs the mic view's own initStructure. Callers reach the child views through the
 * getters to bind the preview, the player and the name. They call setPermissionView to switch the
 * overlays when permissions change.
 */
package com.garrora.saas.smallteacher.view.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.base.scaffold.LayerSizeAdapterUtil;
import com.garrora.saas.climbgame.databinding.CommonBusinessClimbGameRightCameraRecordViewBinding;
import com.garrora.saas.smallteacher.callback.SmallTeacherViewInitStructureListener;
import com.garrora.saas.smallteacher.view.player.SmallTeacherPlayer;
import com.garrora.xes.app.common.utils.AppConfigManager;

/**
 * 闯关录制
 * 显示摄像头的视频
 *
 */
public class SmallTeacherRecordRightCameraView extends ConstraintLayout implements SmallTeacherViewInitStructureListener {

    private static final String TAG="SmallTeacherRightCameraRecordView";

    private CommonBusinessClimbGameRightCameraRecordViewBinding mBinding;



    public SmallTeacherRecordRightCameraView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs once per
        // instance.
        this(context,null);
    }

    public SmallTeacherRecordRightCameraView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SmallTeacherRecordRightCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        mBinding = CommonBusinessClimbGameRightCameraRecordViewBinding.inflate(LayoutInflater.from(getContext()),this,true);

        // COMPATIBLE mode makes the PreviewView render through a TextureView instead of a
        // SurfaceView.
        mBinding.textureView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);




    }



    @Override
    public void initStructure(){

        // Each size below takes the first value on phones and the second value otherwise.
        boolean isPhone= AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE);


        // The scaled text size is truncated to int before it is passed to setTextSize.
        mBinding.tvStuName.setTextSize((int) LayerSizeAdapterUtil.getInstance().getRatioTextPx(isPhone?12:14));

        ConstraintLayout.LayoutParams nameLp = (LayoutParams) mBinding.tvStuName.getLayoutParams();
        nameLp.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?4:5);
        mBinding.tvStuName.setLayoutParams(nameLp);



        mBinding.tvNoCameraPermission.setTextSize((int) LayerSizeAdapterUtil.getInstance().getRatioTextPx(isPhone? 10:14));
        ConstraintLayout.LayoutParams lp1 = (LayoutParams) mBinding.tvNoCameraPermission.getLayoutParams();
        lp1.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?3:6);
        mBinding.tvNoCameraPermission.setLayoutParams(lp1);


        ConstraintLayout.LayoutParams lp2 = (LayoutParams) mBinding.imgNoCameraPermission.getLayoutParams();
        lp2.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?36:48);
        lp2.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?22:40);
        mBinding.imgNoCameraPermission.setLayoutParams(lp2);

        // The mic view's width and margins are computed here and applied to its params in this
        // layout.
        int micH = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?14:16);
        int micMarginH = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?4:5);
        int micMarginB = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone?6:7);

        ConstraintLayout.LayoutParams lp3 = (LayoutParams) mBinding.micVolumeChangeView.getLayoutParams();
        lp3.width = micH;
        lp3.leftMargin = micMarginH;
        lp3.bottomMargin = micMarginB;
        mBinding.micVolumeChangeView.setLayoutParams(lp3);

        // Runs after the mic view's own size is set, so that it can size its children; it checks
        // the device type the same way.
        mBinding.micVolumeChangeView.initStructure();


        // The bottom background strip uses 40 design units on every device type.
        int bottomH = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(40);

        ConstraintLayout.LayoutParams lp4 = (LayoutParams) mBinding.viewMnBg.getLayoutParams();
        lp4.height = bottomH;


    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * These getters give callers direct access to child views for binding the camera preview, the
     * player and the name text.
     */
    public TextView getStuNameTextView() {
        return mBinding.tvStuName;
    }

    public PreviewView getTextureView() {
        return mBinding.textureView;
    }

    public SmallTeacherPlayer getPlayer(){
        return mBinding.player;
    }


    public SmallTeacherMicVolumeChangeView getMicVolumeChangeView(){
        return mBinding.micVolumeChangeView;
    }

    /**
     * 权限配置
     * 注意，这里摄像头显示状态需要麦克风、录制权限
     */
    public void setPermissionView(boolean cameraPermission, boolean recordAudioPermission) {
        // Camera permission alone controls the overlay; without it, consNoPermission covers the
        // view.
        if(cameraPermission){
            mBinding.consNoPermission.setVisibility(GONE);
        }else {
            mBinding.consNoPermission.setVisibility(VISIBLE);
        }

        // The mic shows its normal state only when both permissions are granted. For example, with
        // the camera granted and audio denied, the overlay is hidden but the mic switches to its
        // no-permission image.
        mBinding.micVolumeChangeView.setShowNoVideoPermissionImg(recordAudioPermission && cameraPermission);

    }
}
