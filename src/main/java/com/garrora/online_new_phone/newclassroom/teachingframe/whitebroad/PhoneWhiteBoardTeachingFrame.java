/*
 * Phone version of the whiteboard teaching frame. At each call it picks its view from the global
 * whiteboard-type flag in AppGlobal, and the content container and the graffiti layer resolve to
 * that same view. Its graffiti setup matches the RTMP phone frame apart from the name.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.whitebroad;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneLogic;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneToolViewHolder;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.WhiteBoardTeachingFrame;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

public class PhoneWhiteBoardTeachingFrame extends WhiteBoardTeachingFrame<BaseLayerCourseVM> {
    public PhoneWhiteBoardTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel courseWareViewModel, BaseLayerCourseVM baseLayerCourseVM, FrameLayout view) {
        super(activity, courseWareViewModel, baseLayerCourseVM, view);
    }

    @Override
    protected int getContainerId() {
        // The flag is read on every call, not cached. When it is true the result is
        // white_griff_view, otherwise board_griff_view.
        return AppGlobal.getInstance().getIsWhiteBoardType() ? R.id.white_griff_view : R.id.board_griff_view;
    }

    @Override
    protected int getGraffitiLayoutId() {
        // Uses the same flag and ids as getContainerId, so the graffiti layer always lands on the
        // container view chosen for the same flag value.
        return AppGlobal.getInstance().getIsWhiteBoardType() ? R.id.white_griff_view : R.id.board_griff_view;
    }



    @Override
    public ConfigMode getGraffitiConfigMode(ConfigMode.Builder builder) {
        // The graffiti is rooted at graffitiContainView with user labels shown, the phone tool
        // view holder, and mouse settings for the current activity.
        return builder
                .isShowUserLabel(true)
                .rootView(graffitiContainView)
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("白板涂鸦")
                .mouseConfig(GraffitiPhoneLogic.getMouseConfig(mActivity))
                .build();
    }

}
