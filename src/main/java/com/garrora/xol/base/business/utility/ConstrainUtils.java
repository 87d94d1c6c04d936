/*
 * Static shortcuts over ConstraintSet. The margin setters call setMargin on one side of a view,
 * and the binders call connect from one side of view id to a side of view param, which may be
 * ConstraintSet.PARENT_ID. Each call only records a change in the given set, which must later be
 * applied to a ConstraintLayout to take effect.
 */
package com.garrora.xol.base.business.utility;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * 注释：基于ConstraintSet 封装
 */
public class ConstrainUtils {

    // region 改

    /**
     * 设置某个控件的左侧 距离 向左边留白距离，即：距离父布局左边的距离，借助Left_toLeftOf 父布局ConstraintSet.PARENT_ID即可
     */
    public static void setMarginLeft(ConstraintSet constraintSet, @IdRes int id, @IntRange(from = 0, to = Integer.MAX_VALUE) int leftMargin) {
        // ConstraintSet margins are in pixels, so convert dp values before calling this.
        constraintSet.setMargin(id, ConstraintSet.LEFT, leftMargin);
    }

    /**
     * 设置某个控件的右侧 距离 向右边留白距离，即：距离 父布局右边的距离，借助Right_toRightOf 父布局ConstraintSet.PARENT_ID即可
     */
    public static void setMarginRight(ConstraintSet constraintSet, @IdRes int id, @IntRange(from = 0, to = Integer.MAX_VALUE) int rightMargin) {
        constraintSet.setMargin(id, ConstraintSet.RIGHT, rightMargin);
    }

    /**
     * 设置某个控件的边界 距离 向上边留白距离，即：距离父部局上边的距离，借助Top_toTopOf 父布局ConstraintSet.PARENT_ID即可
     */
    public static void setMarginTop(ConstraintSet constraintSet, @IdRes int id, @IntRange(from = 0, to = Integer.MAX_VALUE) int topMargin) {
        constraintSet.setMargin(id, ConstraintSet.TOP, topMargin);
    }

    /**
     * 设置某个控件的边界 距离 向下边留白距离，即：距离父部局底边的距离，借助Bottom_toBottomOf 父布局ConstraintSet.PARENT_ID即可
     */
    public static void setMarginBottom(ConstraintSet constraintSet, @IdRes int id, @IntRange(from = 0, to = Integer.MAX_VALUE) int bottomMargin) {
        constraintSet.setMargin(id, ConstraintSet.BOTTOM, bottomMargin);
    }

    // endregion

    // region 绑定
    /**
     * 左边
     */
    public static void Left_toLeftOf(ConstraintSet constraintSet, int id, int param) {
        // Calling another binder for the same side of id replaces that side's earlier anchor in
        // the set.
        constraintSet.connect(id, ConstraintSet.LEFT, param, ConstraintSet.LEFT);
    }

    /**
     * Anchors the left edge to param's right edge, which places the view after param.
     */
    public static void Left_toRightOf(ConstraintSet constraintSet, int id, int param) {
        constraintSet.connect(id, ConstraintSet.LEFT, param, ConstraintSet.RIGHT);
    }

    /**
     * 顶部
     */
    public static void Top_toTopOf(ConstraintSet constraintSet, int id, int param) {
        constraintSet.connect(id, ConstraintSet.TOP, param, ConstraintSet.TOP);
    }

    /**
     * Puts the view below param.
     */
    public static void Top_toBottomOf(ConstraintSet constraintSet, int id, int param) {
        constraintSet.connect(id, ConstraintSet.TOP, param, ConstraintSet.BOTTOM);
    }

    /**
     * 右边
     */
    public static void Right_toLeftOf(ConstraintSet constraintSet, int id, int param) {
        // Anchors the right edge to param's left edge, which places the view before param.
        constraintSet.connect(id, ConstraintSet.RIGHT, param, ConstraintSet.LEFT);
    }

    /**
     * Together with Left_toLeftOf on the same parent, this pins both horizontal edges and centres
     * the view horizontally.
     */
    public static void Right_toRightOf(ConstraintSet constraintSet, int id, int param) {
        constraintSet.connect(id, ConstraintSet.RIGHT, param, ConstraintSet.RIGHT);
    }

    /**
     * 底部
     */
    public static void Bottom_toBottomOf(ConstraintSet constraintSet, int id, int param) {
        constraintSet.connect(id, ConstraintSet.BOTTOM, param, ConstraintSet.BOTTOM);
    }

    /**
     * Puts the view above param.
     */
    public static void Bottom_toTopOf(ConstraintSet constraintSet, int id, int param) {
        constraintSet.connect(id, ConstraintSet.BOTTOM, param, ConstraintSet.TOP);
    }

    //endregion
}
