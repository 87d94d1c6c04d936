/*
 * Builds the tools layer of the classroom scaffold: it inflates its binding, hands the safe area
 * and courseware area views to the base controller, and once the view exists installs a service
 * into the courseware area chosen by the global course status.
 */
package com.tormetra.lele.lele_sdk.layer.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.lele_sdk.databinding.LeleScaffoldContentToolsLayoutBinding;
import com.tormetra.lele.lele_sdk.layer.tools.service.ToolsServiceImpl;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.playback.timeline.service.TimeLineServiceImpl;

/**
 * desc: 工具层
 */
public class LiveToolsLayerController extends LiveLayerController<LeleScaffoldContentToolsLayoutBinding> {


    public LiveToolsLayerController(Context context) {
        super(context);

    }

    //---------------------------------------------生命周期---------------------------------------------

    @Override
    protected void onCreatedView(View rootView) {

        // Live classes and study rooms get the interactive tools service, while playback and
        // recorded lessons get the timeline service; any other status installs nothing.
        switch (AppGlobal.getInstance().getCourseStatusType()) {
            case LIVE_CLASS:
            case STUDY_ROOM:
                new ToolsServiceImpl(mBinding.toolsLayerCourseArea).install();
                break;
            case PLAYBACK:
            case RECORD_LESSON:
                new TimeLineServiceImpl(mBinding.toolsLayerCourseArea).install();
                break;
        }

    }

    @Override
    protected void onDestroyView(View rootView) {
        super.onDestroyView(rootView);
    }

    protected void onStop() {

    }

    //---------------------------------------------初始化---------------------------------------------


    @Override
    protected LeleScaffoldContentToolsLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the inflated root is not added to parent here.
        return LeleScaffoldContentToolsLayoutBinding.inflate(inflater, parent, false);
    }

    @Override
    protected SafetyAreaView getSafetyArea() {
        return mBinding.toolsLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        // Same courseware area that onCreatedView passes to the installed service.
        return mBinding.toolsLayerCourseArea;
    }
}
