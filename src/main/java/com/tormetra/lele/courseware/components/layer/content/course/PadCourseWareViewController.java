/*
 * Controls the pad courseware layer. It inflates the layout into the container and builds one
 * teaching frame for each supported type, H5 and white board, both drawn into the same content
 * FrameLayout. These frames are handed to a TeachingFrameManager. startLoadComponent routes
 * class-type changes to the manager, which picks the active frame, and the other public methods
 * pass refresh, reload, data injection, area resizing, completion and destruction to it.
 */
package com.tormetra.lele.courseware.components.layer.content.course;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.components.layer.content.sub.ViewController;
import com.tormetra.lele.courseware.components.teachingframe.abs.ITeachingFrame;
import com.tormetra.lele.courseware.components.teachingframe.abs.TeachingFrameManager;
import com.tormetra.lele.courseware.components.teachingframe.its.PadITSTeachingFrame;
import com.tormetra.lele.courseware.components.teachingframe.whitebroad.PadWhiteBoardTeachingFrame;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.databinding.LelePadSmallClassCourseWareLayerBinding;
import com.tormetra.lele.courseware.utils.ClassTypeChangeUtil;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PadCourseWareViewController extends ViewController<PadCourseWareViewModel, LelePadSmallClassCourseWareLayerBinding> {

    private TeachingFrameManager frameManager = new TeachingFrameManager();

    public PadCourseWareViewController(Context context, ViewGroup container) {
        super(context, container);
        // getFrameMap reads activity and binding, so both must already be set by the super
        // constructor at this point.
        frameManager.init(getFrameMap());
    }

    @Override
    protected void onCreatedView(View view) {

    }

    public void startLoadComponent() {
        // Each teaching type reported by the class-type callback goes straight to
        // changeTeachingType, which switches the active frame.
        ClassTypeChangeUtil.changeClassType(new ClassTypeChangeUtil() {
            @Override
            public void onTeachingFrameChanged(TeachingType teachingType) {
                changeTeachingType(teachingType);
            }
        });
    }

    @Override
    protected PadCourseWareViewModel getViewModel() {
        // Scoped to the activity, so views in the same activity share this instance.
        return ViewModelProviders.of(activity).get(PadCourseWareViewModel.class);
    }

    @Override
    protected LelePadSmallClassCourseWareLayerBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing true attaches the inflated layout to the container directly.
        return LelePadSmallClassCourseWareLayerBinding.inflate(layoutInflater, viewGroup, true);
    }

    private Map<TeachingType.Type, ITeachingFrame> getFrameMap() {

        FrameLayout container = getContentContainer();
        Map<TeachingType.Type, ITeachingFrame> frameMap = new HashMap<>();
        // Each type maps to one frame, and both frames share the same content container.
        frameMap.put(TeachingType.Type.H5, new PadITSTeachingFrame(activity, container));
        frameMap.put(TeachingType.Type.WHITE_BOARD, new PadWhiteBoardTeachingFrame(activity, container));
        return frameMap;
    }

    public void changeTeachingType(TeachingType teachingType) {
        if (frameManager != null) {
            frameManager.changeTeachingType(teachingType);
        }
    }

    public void changeCoursewareAreaSize(RectF safetyArea, RectF coursewareAreaRectF) {

        if (frameManager != null) {
            // The new areas go both to the frames and to the activity-wide
            // SmallClassCourseWareViewModel, so its observers see the same rectangles.
            frameManager.updateCoursewareRectF(safetyArea, coursewareAreaRectF);
        }
        SmallClassCourseWareViewModel viewModel = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        if (viewModel != null) {
            viewModel.updateCoursewareRectF(safetyArea, coursewareAreaRectF);
        }
    }

    public void refresh(){
        if (frameManager != null) {
            frameManager.onRefresh();
        }
    }

    public void reloadFromStart(){
        if (frameManager != null) {
            frameManager.reloadFromStart();
        }
    }

    public void injectDataToMcc(JSONObject dataObj){
        if (frameManager != null) {
            frameManager.injectDataToMcc(dataObj);
        }
    }



    @Override
    protected void onDestroyView(View view) {
        // The base view is torn down first, and then every teaching frame is released through the
        // manager.
        super.onDestroyView(view);
        if (frameManager != null) {
            frameManager.destroy();
        }
    }

    /**
     * 处理课程已经完成的情况
     */
    public void handleCourseCompleteStatus() {
        if (frameManager != null) {
            // Only the current teaching frame is released, and the manager itself is kept.
            frameManager.releaseCurrTeachingFrame();
        }
    }

    public FrameLayout getContentContainer() {
        return binding.courseWareFragment;
    }

}
