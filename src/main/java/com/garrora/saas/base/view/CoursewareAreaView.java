/*
 * Container for the courseware area that clips its children to its outline and is resized and
 * repositioned inside its parent from a rectangle the caller computes. Each update method casts
 * getLayoutParams to ConstraintLayout.LayoutParams, so the view must already sit in a
 * ConstraintLayout before any of them is called.
 */
package com.garrora.saas.base.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 课件区域View
 */
public class CoursewareAreaView extends ConstraintLayout {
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

    public void initView() {
        // Any child drawing that extends past the view's outline is clipped.
        setClipToOutline(true);
    }

    /**
     * Size comes from the rectangle: left 100, right 740, top 0, bottom 360 gives 640 by 360. The
     * left argument is a separate margin from the parent's left edge. With both top and bottom
     * tied to the parent, the view is centered vertically. A null rectangle changes nothing.
     */
    public void updateCoursewareAreaRectF(RectF rectF, int left) {
        if (rectF != null) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = (int) (rectF.right - rectF.left);
            layoutParams.height = (int) (rectF.bottom - rectF.top);
            layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.leftMargin = left;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置课件位置（居中居下）
     *
     */
    public void updateCoursewarePosition(boolean centerVertically) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // Unsetting the top constraint leaves only the bottom one set by
        // updateCoursewareAreaRectF, so the view drops to the parent's bottom; restoring it
        // centers the view again.
        layoutParams.topToTop = centerVertically ? LayoutParams.PARENT_ID : LayoutParams.UNSET;
        setLayoutParams(layoutParams);
    }

    /**
     * 回看
     */
    public void updateCoursewareAreaRectFPlayback(RectF rectF) {
        // Pins top and left to the parent but leaves any earlier bottom constraint and left margin
        // as they were.
        if (rectF != null) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = (int) (rectF.right - rectF.left);
            layoutParams.height = (int) (rectF.bottom - rectF.top);
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            setLayoutParams(layoutParams);
        }
    }
}
