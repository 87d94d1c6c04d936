/*
 * Shows a microphone level indicator whose bar height follows a volume value, and swaps the mic
 * graphics for a no-permission image on request. The constructors inflate the layout and start at
 * volume 1, so the bar begins hidden. Callers feed setVolume as levels change, call initStructure
 * when device-scaled sizes are needed, and toggle the permission state with
 * setShowNoVideoPermissionImg.
 */
package com.garrora.saas.smallteacher.view.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.base.scaffold.LayerSizeAdapterUtil;
import com.garrora.saas.climbgame.databinding.CommonBusinessClimbGameCameraMicAnimationViewBinding;
import com.garrora.saas.smallteacher.callback.SmallTeacherViewInitStructureListener;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

/**
 * 右侧麦克风改变音量动画view
 */

public class SmallTeacherMicVolumeChangeView extends ConstraintLayout implements SmallTeacherViewInitStructureListener {

    private static final String TAG=SmallTeacherMicVolumeChangeView.class.getSimpleName();


    /**
     * Binding for the layout inflated into this view, so its children sit directly inside this
     * ConstraintLayout.
     */
    private CommonBusinessClimbGameCameraMicAnimationViewBinding mBind;

    /**
     * Kept for the dp-to-pixel conversion in updateMicHeight.
     */
    private Context mContext;
    public SmallTeacherMicVolumeChangeView(Context context) {
        super(context);
        init(context);
    }

    public SmallTeacherMicVolumeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmallTeacherMicVolumeChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context){

        this.mContext=context;


        mBind = CommonBusinessClimbGameCameraMicAnimationViewBinding.inflate(LayoutInflater.from(context),this,true);


        // Volume 1 is at or below 3, so the level bar starts out hidden.
        setVolume(1);

    }

    /**
     * The value is used as the bar height in dp, and anything 7 or above becomes 10: setVolume(8)
     * gives a 10 dp bar, setVolume(5) stays at 5 dp.
     */
    public void setVolume(int decibels){
        if(decibels >=7){ //声音太大会溢出  给对应的值
            decibels=10;
        }

        updateMicHeight(decibels);

    }


    /**
     * Values of 3 or less, including zero and negatives, hide the bar. Larger values set its
     * height in dp; for example, 5 becomes ScreenUtil.dip2px(context, 5) pixels. The view's own
     * params object is edited and then set back so the new height takes effect.
     */
    private void updateMicHeight(int newHeight){
        ConstraintLayout.LayoutParams deviceParams = (LayoutParams) mBind.micBg.getLayoutParams();

        if(newHeight<=3){
            mBind.micBg.setVisibility(GONE);
        }else {
            mBind.micBg.setVisibility(VISIBLE);
            deviceParams.height = ScreenUtil.dip2px(mContext,newHeight);
            mBind.micBg.setLayoutParams(deviceParams);

        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void initStructure(){

        // Phones get a smaller no-permission icon: 13 design units instead of 16.
        boolean isPhone= AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE);



        ConstraintLayout.LayoutParams lp = (LayoutParams) mBind.micCircleBg.getLayoutParams();
        lp.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(14);
        lp.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);
        mBind.micCircleBg.setLayoutParams(lp);

        ConstraintLayout.LayoutParams lp2 = (LayoutParams) mBind.micAnimationRoot.getLayoutParams();
        lp2.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(5);
        // The radius is half the width already written into lp2, so that width must be set before
        // this call.
        mBind.micAnimationRoot.setRadius(lp2.width/2f);
        lp2.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(10);
        lp2.bottomMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(5);
        mBind.micAnimationRoot.setLayoutParams(lp2);


        ConstraintLayout.LayoutParams lp3 = (LayoutParams) mBind.imgNoVideoPermission.getLayoutParams();
        lp3.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone? 13:16);
        lp3.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(isPhone? 13:16);
        mBind.imgNoVideoPermission.setLayoutParams(lp3);

    }

    /**
     * 无麦克风，摄像头权限时外界调用
     */
    public void setShowNoVideoPermissionImg(boolean isShowNomal){
        // true shows the mic circle and level bar and hides the no-permission image; false does
        // the reverse, so only one of the two states is visible at a time.
        if (isShowNomal){
            mBind.micCircleBg.setVisibility(VISIBLE);
            mBind.micAnimationRoot.setVisibility(VISIBLE);
            mBind.imgNoVideoPermission.setVisibility(GONE);
        }else {
            mBind.micCircleBg.setVisibility(GONE);
            mBind.micAnimationRoot.setVisibility(GONE);
            mBind.imgNoVideoPermission.setVisibility(VISIBLE);
        }
    }



}
