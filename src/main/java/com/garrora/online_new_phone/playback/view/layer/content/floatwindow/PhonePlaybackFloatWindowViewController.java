/*
 * Phone-specific settings for the playback float windows: it supplies the activity-scoped view
 * model, inflates the float window binding into the parent, and gives fixed dp sizes for the
 * achievement, teacher and small teacher windows. Once the view is created it watches the
 * course-ware position and re-places all three windows inside the current safety area each time
 * that position changes. It also builds the small teacher card view on request.
 */
package com.garrora.online_new_phone.playback.view.layer.content.floatwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewController;

/**
 * 移动端回放浮窗控制器
 */
public class PhonePlaybackFloatWindowViewController extends BasePlaybackFloatWindowViewController<PhonePlaybackFloatWindowViewModel, OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding> {

    public PhonePlaybackFloatWindowViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected PhonePlaybackFloatWindowViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhonePlaybackFloatWindowViewModel.class);
    }

    @Override
    protected Rect getAchievementWindowSize() {
        // Sizes are in dp and turned into pixels on each call; the origin is 0,0, so the Rect only
        // carries a width and height, here 158 by 64 dp.
        return new Rect(0,0, DensityUtil.dip2px(getContext(),158f), DensityUtil.dip2px(getContext(),64f));
    }

    @Override
    protected Rect getTeacherWindowSize() {
        return new Rect(0,0, DensityUtil.dip2px(getContext(),158f), DensityUtil.dip2px(getContext(),106f));
    }


    @Override
    protected Rect getTeacherWindowSmallSize() {
        // Same width as the full teacher window but 30 dp tall instead of 106.
        return new Rect(0,0, DensityUtil.dip2px(getContext(),158f), DensityUtil.dip2px(getContext(),30f));
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding.inflate(inflater, parent, true);
    }

    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);

        getSubViewModel().getPlayBackCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                // The emitted rect only triggers the update; positions are computed from the
                // safety area read at that moment and applied to all three windows in turn.
                RectF safetyAreaRectF = LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF();
                changeAchievementPos(safetyAreaRectF);
                changeTeacherWindowPos(safetyAreaRectF);
                changeTeacherSmallWindowPos(safetyAreaRectF);
            }
        });
    }

    @Override
    protected PhonePlayBackFloatTeacherSamll getTeacherCutSmallView() {
        return new PhonePlayBackFloatTeacherSamll(activity);
    }
}
