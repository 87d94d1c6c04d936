/*
 * Per-device sizing contract. Subclasses supply the navigation height, four safe margins, and the
 * design sizes of the safety and courseware areas, and the ratios below are derived from those
 * values for the layout calculator.
 */
package com.garrora.saas.base.scaffold;

public abstract class ScaffoldSizeAdapter {
    public abstract int getNavigationHeight();

    public abstract int getSafeMarginLeft();

    public abstract int getSafeMarginRight();

    public abstract int getSafeMarginTop();

    public abstract int getSafeMarginBottom();

    /**
     * 课件区域的高
     */
    protected abstract float getCourseAreaHeight();

    /**
     * 边框的高
     */
    protected abstract float getSafetyAreaHeight();

    protected abstract int getSafetyAreaWidth();


    /**
     *  边框的 宽 /高 比值
     * @return 宽/高
     */
    public float getSafetyAreaAspectRatio() {
        // The int width is promoted to float, so the ratio keeps its fraction, e.g. 1024 / 607 ≈
        // 1.687.
        return getSafetyAreaWidth() / getSafetyAreaHeight();

    }

    /**
     *
     * @return 高 / 高
     */
    public float getCourseSafetyHeightRatio() {
        return getCourseAreaHeight() / getSafetyAreaHeight();
    }


    public float getCourseAreaAspectRatio() {
        // Fixed at 4:3, matching the 4-by-3 rounding used when the courseware size is computed.
        return 4f / 3;
    }
}
