/*
 * Builds the content layer of the preview class screen. It inflates its binding and, in
 * onCreatedView, installs the courseware, seat and class-finish services onto views from that
 * binding. The base controller reads the safety and courseware areas through the two getters, so
 * both getters need mBinding to be inflated first.
 */
package com.tormetra.lele.preview.scaffold.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.preview.courseware.service.PreviewCoursewareServiceImpl;
import com.tormetra.lele.preview.databinding.LelePreviewScaffoldContentLayoutBinding;
import com.tormetra.lele.preview.finish.service.PreviewClassFinishServiceImpl;
import com.tormetra.lele.preview.seats.PreviewSeatServiceImpl;

public class PreviewContentLayerController extends LiveLayerController<LelePreviewScaffoldContentLayoutBinding> {
    public PreviewContentLayerController(Context context ) {
        super(context);
    }

    @Override
    protected LelePreviewScaffoldContentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned root is not yet attached to parent.
        return LelePreviewScaffoldContentLayoutBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onCreatedView(View parent) {
        // The courseware and class-finish services both bind to contentLayerCourse, while the seat
        // service binds to the safe area. The seat service later finds the courseware service with
        // findService to forward AIGC text and dialogue answers.
        addCourseWareService(mBinding.contentLayerCourse);
        new PreviewSeatServiceImpl(mBinding.contentLayerSafeArea).install();
        new PreviewClassFinishServiceImpl(mBinding.contentLayerCourse).install();
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        return mBinding.contentLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return mBinding.contentLayerCourseArea;
    }

    /**
     * The parameter is a view group despite its name, and it shadows the mBinding field.
     */
    private void addCourseWareService(ViewGroup mBinding) {
        new PreviewCoursewareServiceImpl(mBinding).install();
    }
}
