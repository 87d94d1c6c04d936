/*
 * Phone fragment for small-class online mic. It takes its class view model from the activity and
 * lays out two views inside the courseware rectangle. The learner's own view is a square in the
 * bottom-right corner. The teacher's view is a 16:9 strip of the same width, placed at the
 * top-right.
 */
package com.garrora.online_new_phone.newclassroom.interact.onlinemic.view;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.ldclassroom.LiveClassVM;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.onlinemic.view.AbstractOnLineMicFragment;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * interface:小班课连麦Fragment
 *
 */

public class OnlineMicFragmentPhoneImpl extends AbstractOnLineMicFragment {

    @Override
    public BaseClassVM bindBaseClassVM() {
        // The ViewModel is scoped to the activity, so every fragment in that activity that asks
        // for LiveClassVM gets the same instance.
        return ViewModelProviders.of(getActivity()).get(LiveClassVM.class);
    }

    @Override
    public void initWidthHeight() {
        courseRectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        if (courseRectF == null) {
            // With no courseware rectangle, every size and position field keeps its previous
            // value.
            return;
        }
        rootWidth = (int) courseRectF.width();
        rootHeight = (int) courseRectF.height();


        // The square side is 25.2% of the width, cut to an int. For a 1000x600 rectangle the side
        // is 252, so the square sits at (748, 348).
        myViewSize = (int) (0.252 * rootWidth);
        myViewX = rootWidth - myViewSize;
        myViewY = rootHeight - myViewSize;

        teacherViewWidth = myViewSize;
        // This is integer math. With a side of 252 the height is 2268 / 16 = 141, and the strip
        // sits at (748, 0).
        teacherViewHeight = myViewSize * 9 / 16;
        teacherViewX = myViewX;
        teacherViewY = 0;
    }

}
