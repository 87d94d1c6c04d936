/*
 * Phone version of the RTMP teaching frame. It fills in the hooks that RTMPTeachingFrame declares:
 * the live fragment to host, the view ids from the phone layout for that fragment and for its
 * graffiti layer, and the graffiti setup. The graffiti setup uses the phone tool view and the
 * phone mouse settings. Construction passes straight through to the base frame, and initData adds
 * no setup of its own.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.rtmp;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneLogic;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneToolViewHolder;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.RTMPTeachingFrame;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

public class PhoneRTMPTeachingFrame extends RTMPTeachingFrame<BaseLayerCourseVM> {

    public PhoneRTMPTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel courseWareViewModel, BaseLayerCourseVM baseLayerCourseVM, FrameLayout view) {
        super(activity, courseWareViewModel, baseLayerCourseVM, view);
    }

    @Override
    protected Fragment createOrGetFragment() {
        // The fragment is created on the first call and stored in mLectureLiveFragment. Later
        // calls return that same instance instead of building a new fragment each time.
        if (mLectureLiveFragment == null) {
            mLectureLiveFragment = new LectureLivePhoneFragment();
        }
        return mLectureLiveFragment;
    }

    @Override
    protected int getContainerId() {
        // Id of the view in the phone layout that hosts the live fragment.
        return R.id.rtmp_live_fragment;
    }


    @Override
    protected int getGraffitiLayoutId() {
        // Id of the view in the phone layout that the graffiti layer uses.
        return R.id.live_graffiti;
    }


    @Override
    protected void initData() {

    }

    @Override
    public ConfigMode getGraffitiConfigMode(ConfigMode.Builder builder) {
        // The graffiti is rooted at graffitiContainView, shows user labels, uses the phone tool
        // view holder, and takes its mouse settings from GraffitiPhoneLogic for the current
        // activity.
        return builder
                        .isShowUserLabel(true)
                        .rootView(graffitiContainView)
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("AI涂鸦")
                        .mouseConfig(GraffitiPhoneLogic.getMouseConfig(mActivity))
                        .build();
    }


}
