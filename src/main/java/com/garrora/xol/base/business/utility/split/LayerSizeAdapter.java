/*
 * Default layout that takes the safety ratio from the ISizeAdapter and derives a smaller 16:9
 * courseware area whose left edge matches the safety area's left edge. When students are shown,
 * the courseware sits at the bottom of the safety area; otherwise it is centred vertically.
 */
package com.garrora.xol.base.business.utility.split;

import android.graphics.RectF;

import com.garrora.xol.base.business.utility.LogUtil;

public class LayerSizeAdapter extends ILayerSizeAdapter {

    public LayerSizeAdapter(ISizeAdapter iSizeAdapter, int availableHeight, int availableWidth) {
        super(iSizeAdapter, availableHeight, availableWidth);
    }


    @Override
    public RectF getCourseWareRectF(boolean isPlayBack) {
        computeCourseAreaSize(isPlayBack);
        RectF result = new RectF();
        //课件区域底部与安全区域底部对齐
        result.bottom = (getAvailableHeight() + safetyAreaHeight) / 2 + mISizeAdapter.getSafeMarginTop() + mISizeAdapter.getNavigationHeight();
        result.top = result.bottom - coursewareAreaHeight;

        //课件区域左边与安全区域左边对齐
        result.left = getAvailableWidth() / 2f - safetyAreaWidth / 2f + mISizeAdapter.getSafeMarginLeft();
        result.right = result.left + coursewareAreaWidth;
        LogUtil.d(()->("LayerSizeAdapterUtil getCouesewareRectF " + result));
        return result;
    }

    @Override
    public RectF getCourseWareRectFCloseStudent() {
        // The non-playback ratio applies only if the courseware size has not already been cached
        // by an earlier call.
        computeCourseAreaSize(false);
        RectF result = new RectF();
        //课件区域在可用区域内上下居中
        result.top = (getAvailableHeight() - coursewareAreaHeight) / 2 + mISizeAdapter.getSafeMarginTop() + mISizeAdapter.getNavigationHeight();
        result.bottom = result.top + coursewareAreaHeight;

        //课件区域左边与安全区域左边对齐
        result.left = getAvailableWidth() / 2f - safetyAreaWidth / 2f + mISizeAdapter.getSafeMarginLeft();
        result.right = result.left + coursewareAreaWidth;
        LogUtil.d(()->("LayerSizeAdapterUtil getCouesewareRectF " + result));
        return result;
    }

    @Override
    protected float getSafetyAreaRadio(boolean isPlayBack) {
        return mISizeAdapter.getSafetyAreaRadio(isPlayBack);
    }

    private void computeCourseAreaSize(boolean isPlayBack) {
        if (coursewareAreaWidth != 0 && coursewareAreaHeight != 0) {
            return;
        }
        computeSafeAreaSize(isPlayBack);
        // The height is scaled by the course-to-safety ratio and the width is 16/9 of that height,
        // both rounded up. A 1000-pixel safety height with ratio 1080/1314 gives ceil(821.9) =
        // 822, and the width becomes ceil(1461.3) = 1462.
        coursewareAreaHeight = (int) Math.ceil(safetyAreaHeight * mISizeAdapter.getCourseSafetyHeightRadio(isPlayBack));
        final float courseAreaWidth = 16 / 9f * coursewareAreaHeight;
        coursewareAreaWidth = (int) Math.ceil(courseAreaWidth);
    }

}
