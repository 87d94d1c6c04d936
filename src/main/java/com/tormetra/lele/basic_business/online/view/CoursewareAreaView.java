/*
 * Container that paints the courseware background, clips its children to that background, and
 * resizes and re-anchors itself inside a ConstraintLayout parent from a rectangle the caller
 * supplies. Live and playback use different anchoring.
 */
package com.tormetra.lele.basic_business.online.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.R;

/**
 * 课件区域View
 *
 */
public class CoursewareAreaView extends ConstraintLayout {


    public CoursewareAreaView(Context context) {
        super(context);
        initView();
    }

    public CoursewareAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoursewareAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setBackgroundResource(R.drawable.lele_course_area_bg);
        // Clipping follows the outline the background drawable provides, so children are cut to
        // the background's shape.
        setClipToOutline(true);
    }

    /**
     * Uses only the rectangle's width and height, truncated to int: (10, 20, 810, 470) gives 800
     * by 450. The view is pinned to the parent's bottom-left and its top constraint is cleared. A
     * null rectangle leaves the layout unchanged, and the cast requires a ConstraintLayout parent.
     */
    public void updateCoursewareAreaRectF(RectF courseWareRectF) {
        if (courseWareRectF != null) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = (int) (courseWareRectF.right - courseWareRectF.left);
            layoutParams.height = (int) (courseWareRectF.bottom - courseWareRectF.top);
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.topToTop = LayoutParams.UNSET;
            setLayoutParams(layoutParams);
        }
    }

    public void updateCoursewarePosition(boolean isClose) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // With bottomToBottom already set, adding the top constraint centres the view vertically
        // under ConstraintLayout's default bias, and clearing it returns the view to the bottom
        // edge.
        layoutParams.topToTop = isClose ? LayoutParams.PARENT_ID : LayoutParams.UNSET;
        setLayoutParams(layoutParams);
    }

    /**
     * The playback variant pins to the top-left instead and leaves bottomToBottom as it was.
     */
    public void updateCoursewareAreaRectFPlayback(RectF courseWareRectF) {
        if (courseWareRectF != null) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = (int) (courseWareRectF.right - courseWareRectF.left);
            layoutParams.height = (int) (courseWareRectF.bottom - courseWareRectF.top);
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            setLayoutParams(layoutParams);
        }
    }

}
