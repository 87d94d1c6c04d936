/*
 * Phone player frame that hosts courseware in a lazily created
 * SmallClassCourseWareFragmentPhoneImpl, placed in the course_ware_fragment container. The
 * constructor only forwards the activity and the courseware view model to the parent.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.its;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;

public class XyzItsPlayerFramePhoneImpl extends AbYItsPlayerFrame {

    public XyzItsPlayerFramePhoneImpl(FragmentActivity activity,SmallClassCourseWareViewModel smallClassCourseWareViewModel) {
        super(activity,smallClassCourseWareViewModel);
    }

    @Override
    protected Fragment createOrGetFragment() {
        // Created once and then returned on later calls while the inherited field is non-null.
        if (mSmallClassCourseWareFragment == null) {
            mSmallClassCourseWareFragment = new SmallClassCourseWareFragmentPhoneImpl();
        }
        return mSmallClassCourseWareFragment;
    }

    @Override
    protected int getContainerId() {
        return R.id.course_ware_fragment;
    }
}
