/*
 * Builds the content layer of the AI scaffold. The layer's binding is inflated without being
 * attached to the root. Once the view exists, four services are created on containers from that
 * binding and installed: courseware, interaction timeline, expression seat and course info. The
 * layer also gives the base controller its own safety area and courseware area views.
 */
package com.tormetra.lele.ai.expression.scaffold.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.ai.expression.courseinfo.AiCourseInfoService;
import com.tormetra.lele.ai.expression.courseware.AICoursewareServiceImpl;
import com.tormetra.lele.ai.expression.databinding.LeleScaffoldAiContentLayoutBinding;
import com.tormetra.lele.ai.expression.seats.AIExpressSeatServiceImpl;
import com.tormetra.lele.ai.expression.timeline.AiRecordTimeLineService;
import com.tormetra.lele.basic_business.base.scaffold.LiveLayerController;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;

public class AIContentLayerController extends LiveLayerController<LeleScaffoldAiContentLayoutBinding> {

    public AIContentLayerController(Context context) {
        super(context);
    }

    @Override
    protected LeleScaffoldAiContentLayoutBinding getViewBinding(LayoutInflater inflate, ViewGroup root) {
        // With attachToRoot false, the root only supplies layout parameters and the inflated view
        // is returned unattached.
        return LeleScaffoldAiContentLayoutBinding.inflate(inflate, root, false);
    }

    /**
     * Services are installed in this order: courseware, interaction, seat, then course info. Each
     * constructor gets only its container view. The created service objects are not kept in this
     * controller, so no reference to them stays here.
     */
    @Override
    protected void onCreatedView(View view) {
        // 课件服务
        addCourseWareService(mBinding.contentLayerCourse);
        // 交互
        addInteractionService(mBinding.contentLayerInteraction);
        // 表情区
        addSeatService(mBinding.contentLayerSeatArea);
        // 课程信息区域
        addCourseInfoService(mBinding.contentLayerCourseInfo);
    }

    /**
     * Creates the courseware service on the course container and installs it at once; the same
     * create-and-install pattern holds for the three helpers below.
     */
    private void addCourseWareService(ViewGroup contentArea) {
        new AICoursewareServiceImpl(contentArea).install();
    }

    private void addInteractionService(ViewGroup interactionArea) {
        new AiRecordTimeLineService(interactionArea).install();
    }

    private void addSeatService(ViewGroup seatArea) {
        new AIExpressSeatServiceImpl(seatArea).install();
    }

    private void addCourseInfoService(ViewGroup courseInfoArea) {
        new AiCourseInfoService(courseInfoArea).install();
    }

    /**
     * Reads from mBinding, so it relies on the binding having been inflated before the base
     * controller asks for the area.
     */
    @Override
    protected SafetyAreaView getSafetyArea() {
        return mBinding.contentLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return mBinding.contentLayerCourseArea;
    }
}
