/*
 * Resizes and re-anchors a ConstraintLayout child that frames the courseware area, using
 * rectangles and flags from callers. Live mode pins it to the parent's bottom-start corner, while
 * playback mode hangs it from the top-start of a given anchor and can switch it to the parent's
 * bottom-end corner. Every update edits the existing params in place, so the parent must be a
 * ConstraintLayout.
 */
package com.garrora.xol.newclass.ldclassroom.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;

public class CoursewareAreaView extends ConstraintLayout {
    private static final String TAG = "CoursewareAreaView";

    public CoursewareAreaView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CoursewareAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoursewareAreaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors call this; with clipToOutline set, children are clipped to the
     * outline of the background drawable instead of drawing past its shape.
     */
    public void initView() {
        setBackgroundResource(R.drawable.online_business_course_area_bg);
        setClipToOutline(true);
    }

    /**
     * Only the rectangle's size is used, truncated to whole pixels: left 10.0 and right 810.7 give
     * a width of 800. Its left and top do not position the view. Clearing topToTop leaves the
     * bottom constraint alone in charge of vertical placement. A null rectangle leaves the layout
     * unchanged.
     */
    public void updateCoursewareAreaRectF(RectF courseWareRectF) {
        if (courseWareRectF == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.width = (int) (courseWareRectF.right - courseWareRectF.left);
        lp.height = (int) (courseWareRectF.bottom - courseWareRectF.top);
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }

    /**
     * A parentId of 0 is ConstraintLayout's PARENT_ID, which is what the one-argument overload
     * passes; bottom and end constraints keep whatever an earlier call set.
     */
    public void updatePlaybackCoursewareAreaRectF(RectF courseWareRectF, int parentId) {
        if (courseWareRectF == null)  {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.width = (int) (courseWareRectF.right - courseWareRectF.left);
        lp.height = (int) (courseWareRectF.bottom - courseWareRectF.top);
        lp.topToTop = parentId;
        lp.startToStart = parentId;
        setLayoutParams(lp);
    }

    public void updatePlaybackCoursewareAreaRectF(RectF courseWareRectF) {
        updatePlaybackCoursewareAreaRectF(courseWareRectF, 0);
    }

    public void updatePlaybackCoursewareAreaPos(boolean isAttention, int layout) {
        updatePlaybackCoursewareAreaPos(isAttention, layout, 0);
    }

    /**
     * Both branches set topToTop, endToEnd and bottomToBottom but never startToStart, so the start
     * anchor from an earlier call stays in place.
     */
    public void updatePlaybackCoursewareAreaPos(boolean isAttention, int layout, int parentId) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        LogUtil.d(TAG, () -> "updatePlaybackCoursewareAreaPos:" + isAttention);
        if (isAttention) {
            // If the top constraint is kept alongside the new bottom one, the view is centred
            // between them instead of sitting at the bottom.
            if (layout == 0 || AppGlobal.getInstance().isTutor()) {
                lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
            }
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            lp.topToTop = parentId;
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        setLayoutParams(lp);
    }
}
