/*
 * Phone version of the stage teaching frame whose only change is where the stage content goes.
 * getContainerId points at stage_game_fragment in the phone layout, and construction and all other
 * behaviour come from StageTeachingFrame.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.stage;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.StageTeachingFrame;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

public class PhoneStageTeachingFrame extends StageTeachingFrame<BaseLayerCourseVM> {
    public PhoneStageTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel courseWareViewModel, BaseLayerCourseVM baseLayerCourseVM, FrameLayout view) {
        super(activity, courseWareViewModel, baseLayerCourseVM, view);
    }



    @Override
    protected int getContainerId() {
        // View in the phone layout that holds the stage content.
        return R.id.stage_game_fragment;
    }

}
