/*
 * Layer controller that receives the computed safety and courseware rectangles and forwards them
 * to its own area views. handleSafeCoursewareArea updates the safety view, then the courseware
 * view with a horizontal offset, then calls completeCoursewareAreaRectF so subclasses can follow
 * up once both are applied.
 */
package com.garrora.saas.base.scaffold;

import android.content.Context;
import android.graphics.RectF;

import androidx.viewbinding.ViewBinding;

import com.garrora.saas.base.view.CoursewareAreaView;
import com.garrora.saas.base.view.SafetyAreaView;

public abstract class LiveLayerController<V extends ViewBinding> extends LayerController<V> {

    public LiveLayerController(Context context) {
        super(context);
    }

    public final void handleSafeCoursewareArea(RectF safetyAreaRectF, RectF courseAreaRectF, int dxOffset) {
        SafetyAreaView safetyAreaView = getSafetyArea();
        // A subclass may return null from either area getter to skip that update; the completion
        // hook still runs.
        if(safetyAreaView != null) {
            safetyAreaView.updateSafetyAreaRectF(safetyAreaRectF);
        }
        CoursewareAreaView coursewareAreaView = getCourseArea();
        if(coursewareAreaView != null) {
            coursewareAreaView.updateCoursewareAreaRectF(courseAreaRectF, dxOffset);
        }
        completeCoursewareAreaRectF(safetyAreaRectF,courseAreaRectF);
    }

    protected void completeCoursewareAreaRectF(RectF safetyAreaRectF, RectF courseAreaRectF) {

    }

}
