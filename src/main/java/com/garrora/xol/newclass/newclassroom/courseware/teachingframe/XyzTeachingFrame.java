/*
 * Teaching mode with no view of its own. load and unload only flip a loaded flag and post
 * "load_xyz" or "unload_xyz" on the layer view model's xyzTeachingTypeEvent, which observers
 * elsewhere act on. Refresh, graffiti messages and rect updates are ignored.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.graphics.RectF;
import android.view.View;

import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * XYZ授课方式
 */
public class XyzTeachingFrame implements ITeachingFrame {

    private BaseLayerCourseVM baseLayerCourseVM;
    private boolean isLoaded;

    public XyzTeachingFrame(BaseLayerCourseVM baseLayerCourseVM) {
        this.baseLayerCourseVM = baseLayerCourseVM;
    }

    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.XYZ;
    }

    @Override
    public boolean isShowing() {
        // Reflects whichever of load or unload ran last; false before any load.
        return isLoaded;
    }

    @Override
    public void unload() {
        isLoaded = false;
        // With a null view model, only the flag changes and no event is posted.
        if (baseLayerCourseVM != null) {
            baseLayerCourseVM.xyzTeachingTypeEvent.setValue("unload_xyz");
        }
    }

    @Override
    public void load(TeachingType teachingType, boolean isShowH5) {
        isLoaded = true;
        if (baseLayerCourseVM != null) {
            baseLayerCourseVM.xyzTeachingTypeEvent.setValue("load_xyz");
        }
    }

    @Override
    public View getContainerView() {
        // Returning null means the manager's visibility changes skip this frame.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void receivedGraffitiMessage(GraffitiMessageInfo graffitiMessageInfo) {

    }

    @Override
    public void updateRectF(RectF rectF) {

    }
}
