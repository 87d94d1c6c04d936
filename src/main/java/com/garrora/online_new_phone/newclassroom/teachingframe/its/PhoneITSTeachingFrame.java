/*
 * Phone teaching frame for ITS courseware. It lazily creates a single
 * SmallClassCourseWareFragmentPhoneImpl, names the container that hosts it, and picks the graffiti
 * view id according to whiteboard mode. It also configures the graffiti layer with a phone tool
 * view and mouse settings.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.its;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneLogic;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneToolViewHolder;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.ITSTeachingFrame;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

public class PhoneITSTeachingFrame extends ITSTeachingFrame<BaseLayerCourseVM> {

    public PhoneITSTeachingFrame(FragmentActivity mActivity, BaseCourseWareViewModel mClassVM, BaseLayerCourseVM mLayerCourseVM, FrameLayout mContentRoot) {
        super(mActivity, mClassVM, mLayerCourseVM, mContentRoot);
    }

    @Override
    protected Fragment createOrGetFragment() {
        // The fragment is reused across calls, and a new one is made only while the inherited
        // field is null.
        if(mSmallClassCourseWareFragment == null){
            mSmallClassCourseWareFragment = new SmallClassCourseWareFragmentPhoneImpl();
        }
        return mSmallClassCourseWareFragment;
    }

    @Override
    protected int getContainerId() {
        return R.id.course_ware_fragment;
    }

    @Override
    protected int getGraffitiLayoutId() {
        // The whiteboard flag is read from global app state on each call; whiteboard sessions use
        // white_griff_view, all others use griff_view.
        return AppGlobal.getInstance().getIsWhiteBoardType() ? R.id.white_griff_view : R.id.griff_view;
    }

    @Override
    public ConfigMode getGraffitiConfigMode(ConfigMode.Builder builder) {
        // The root is the inherited graffitiContainView, user labels are shown, and mouse settings
        // are derived from the activity.
        return  builder.isShowUserLabel(true)
                .rootView(graffitiContainView)
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("课件涂鸦")
                .mouseConfig(GraffitiPhoneLogic.getMouseConfig(mActivity))
                .build();
    }
}
