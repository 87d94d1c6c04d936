/*
 * Keeps a layer's safe area and courseware area in step with the class view model by observing two
 * of its LiveData streams for the owner's lifecycle. A change in attention mode resizes the
 * safety-area container. A new courseware rectangle is passed on to the courseware area view. Each
 * update is skipped when the subclass has no matching view.
 */
package com.garrora.xol.newclass.ldclassroom.layer.base;

import android.content.Context;
import android.graphics.RectF;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.ldclassroom.base.LayerController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public abstract class LiveLayerController<O extends LiveLayerViewModel, V extends ViewBinding> extends LayerController<O, V> {
    private static final String TAG = "LiveLayerController";

    public LiveLayerController(Context context) {
        super(context);
    }

    /**
     * Registers both observers once against mLifecycleOwner, so updates stop when that lifecycle
     * ends.
     */
    @Override
    protected void initSafeCoursewareArea() {
        ((LiveLayerViewModel)getLayerViewModel()).getClassViewModel().getCommonAttentionModelLiveData().observe(mLifecycleOwner, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType attentionType) {
                ConstraintLayout safetyArea = getSafetyArea();
                if (safetyArea != null) {
                    // The attention value itself is ignored; the rectangle is read fresh from
                    // LayerSizeAdapterUtil each time the mode changes.
                    updateSafetyAreaRectF(safetyArea,LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF());
                }
            }
        });

        ((LiveLayerViewModel)getLayerViewModel()).getClassViewModel().getCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<RectF>() {
            @Override
            public void onChanged(RectF coursewareAreaRectF) {
                CoursewareAreaView coursewareArea = getCourseArea();
                if (coursewareArea != null) {
                    coursewareArea.updateCoursewareAreaRectF(coursewareAreaRectF);
                }
            }
        });
    }

    /**
     * Converts a rectangle into size and margins, so the view must sit in a ConstraintLayout or
     * the cast fails. Casts truncate, e.g. left 10.7, top 20, right 110.2, bottom 220 gives width
     * 99 (from 99.5), height 200, leftMargin 10, topMargin 20.
     */
    private void updateSafetyAreaRectF(ConstraintLayout viewGroup, RectF rectF) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewGroup.getLayoutParams();
        layoutParams.width = (int) (rectF.right - rectF.left);
        layoutParams.height = (int) (rectF.bottom - rectF.top);
        layoutParams.leftMargin = (int) rectF.left;
        layoutParams.topMargin = (int) rectF.top;
        // Setting the params back is what triggers a new layout pass with the changed values.
        viewGroup.setLayoutParams(layoutParams);
    }


}
