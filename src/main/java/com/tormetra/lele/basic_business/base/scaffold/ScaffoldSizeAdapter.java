/*
 * Abstract source of layout sizes. Subclasses supply the safety area size, the courseware height,
 * the margins and the navigation height, and the base class derives aspect and height ratios from
 * them.
 */
package com.tormetra.lele.basic_business.base.scaffold;

/**
 * 一些计算布局相关的方法和想要参与计算的参数信息
 */
public abstract class ScaffoldSizeAdapter {

    public float getSafetyAreaAspectRatio() {
        // An int divided by a float gives float division, e.g. 1920 / 1080f ≈ 1.778. A zero height
        // yields Infinity or NaN.
        return getSafetyAreaWidth() / getSafetyAreaHeight();
    }

    /**
     * 安全区域 和 课件区域的高度比例
     */
    public float getCourseSafetyHeightRatio() {
        return getCourseAreaHeight() / getSafetyAreaHeight();
    }


    public float getCourseAreaAspectRatio() {
        // Fixed 4:3 courseware aspect unless a subclass overrides it.
        return 4 / 3f;
    }

    protected abstract int getSafetyAreaWidth(); //获取安全区的宽度

    protected abstract float getSafetyAreaHeight();//获取安全区的高度

    protected abstract float getCourseAreaHeight();//获取课件区的高度

    public abstract int getSafeMarginLeft(); //获取安全区的左外边距

    public abstract int getSafeMarginRight();//获取安全区的右外边距

    public abstract int getSafeMarginTop();//获得安全区的上外边距

    public abstract int getSafeMarginBottom();//获取安全区的下外边距

    public abstract int getNavigationHeight();//底栏高度

}
