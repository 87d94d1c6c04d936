/*
 * Sets up the content layer from its view binding. Once the view is created, it installs the
 * courseware service into the course container and the stage-challenge service into its own
 * container. It also hands the layout's safety and courseware area views to the base layer
 * controller.
 */
package com.tormetra.lele.enlighten.scaffold.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.enlighten.courseware.EnlightenCoursewareServiceImpl;
import com.tormetra.lele.enlighten.databinding.LeleEnlightenScaffoldContentLayoutBinding;
import com.tormetra.lele.enlighten.stage.EnlightenStageServiceImpl;

/**
 * 内容层
 */
public class EnlightenContentLayerController extends LiveLayerController<LeleEnlightenScaffoldContentLayoutBinding> {


    public EnlightenContentLayerController(Context context) {
        super(context);
    }

    @Override
    protected LeleEnlightenScaffoldContentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup root) {
        // The layout is inflated with attachToRoot false, so it comes back unattached to root.
        return LeleEnlightenScaffoldContentLayoutBinding.inflate(inflater, root, false);
    }

    @Override
    protected void onCreatedView(View contain) {
        //课件服务+闯关服务
        addCourseWareService(mBinding.contentLayerCourse);
    }

    private void addCourseWareService(ViewGroup contain) {
        // Both services are built and installed in one call, courseware first. Only the courseware
        // service uses the passed container, while the stage service takes its container straight
        // from mBinding.
        new EnlightenCoursewareServiceImpl(contain).install();
        new EnlightenStageServiceImpl(mBinding.contentLayerStageChallenge).install();
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        return mBinding.contentLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return mBinding.contentLayerCourseArea;
    }

}
