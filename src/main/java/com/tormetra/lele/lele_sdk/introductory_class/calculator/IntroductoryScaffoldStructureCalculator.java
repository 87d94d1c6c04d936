/*
 * Sizes a course-ware root view to the rectangle the scaffold calculator computes. The constructor
 * starts handling with the NORMAL attention mode, configScaffoldSizeAdapter supplies a phone or
 * pad size adapter depending on the device type, and onCalculateEnd copies the resulting width and
 * height into the root view's layout params.
 */
package com.tormetra.lele.lele_sdk.introductory_class.calculator;

import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldStructureCalculator;
import com.tormetra.lele.lele_sdk.introductory_class.service.PaScaffoldSizePadAdapter;
import com.tormetra.lele.lele_sdk.introductory_class.service.PhScaffoldSizePhoneAdapter;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;

public class IntroductoryScaffoldStructureCalculator extends ScaffoldStructureCalculator {
    private ViewGroup rootView;

    public IntroductoryScaffoldStructureCalculator(ViewGroup rootView) {
        super(rootView, null);
        // Assigned before handleAttentionModeChanged, so an onCalculateEnd reached during that
        // call already has a view to resize.
        this.rootView = rootView;

        handleAttentionModeChanged(AttentionType.NORMAL);
    }

    @Override
    protected ScaffoldSizeAdapter configScaffoldSizeAdapter() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return new PhScaffoldSizePhoneAdapter();
        } else {
            return new PaScaffoldSizePadAdapter();
        }
    }

    @Override
    protected void onCalculateEnd() {
        super.onCalculateEnd();
        ViewGroup.LayoutParams courseWareParams = rootView.getLayoutParams();
        // The float result is truncated, so a computed width of 1023.8 becomes 1023 pixels.
        courseWareParams.width = (int) getCourseWareRectFResult().width();
        courseWareParams.height = (int) getCourseWareRectFResult().height();
        rootView.setLayoutParams(courseWareParams);
    }
}
