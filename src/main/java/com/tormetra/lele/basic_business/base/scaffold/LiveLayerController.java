/*
 * A layer controller that receives computed layout rectangles. handleSafeCoursewareArea pushes
 * each rectangle into the matching area view when the subclass provides one. It then hands both
 * rectangles to completeCoursewareAreaRectF for layer-specific work.
 */
package com.tormetra.lele.basic_business.base.scaffold;

import android.content.Context;
import android.graphics.RectF;

import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;

public abstract class LiveLayerController<V extends ViewBinding> extends LayerController<V> {

    public LiveLayerController(Context context) {
        super(context);
    }

    /**
     * Declared final so the area views are updated before the subclass hook runs. A null area view
     * is skipped without error.
     */
    public final void handleSafeCoursewareArea(RectF safetyAreaRectF, RectF courseWareRectF) {
        SafetyAreaView safetyArea = getSafetyArea();
        if (safetyArea != null) {
            safetyArea.updateSafetyAreaRectF(safetyAreaRectF);
        }
        CoursewareAreaView courseArea = getCourseArea();
        if (courseArea != null) {
            courseArea.updateCoursewareAreaRectF(courseWareRectF);
        }

        completeCoursewareAreaRectF(safetyAreaRectF, courseWareRectF);
    }

    /**
     * 子类需要处理一些专属的业务
     */
    protected void completeCoursewareAreaRectF(RectF safetyAreaRectF, RectF courseWareRectF) {

    }
}
