/*
 * Attention-mode layout in which the safety area has a fixed 16:9 ratio. The courseware area takes
 * the same size as the safety area and is centred the same way. In playback the safety rectangle
 * instead fills the whole area inside the margins. Both sizes live in the base class caches, so
 * the first computation's isPlayBack fixes them.
 */
package com.garrora.xol.base.business.utility.split;

import android.graphics.RectF;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.LogUtil;

/**
 * 在父类基础上，增加了专注模式
 */
public class LayerAttentionSizeAdapter extends ILayerSizeAdapter {

    public LayerAttentionSizeAdapter(ISizeAdapter iSizeAdapter, int availableHeight, int availableWidth) {
        super(iSizeAdapter, availableHeight, availableWidth);
    }

    /**
     * Returns a rectangle with all edges at zero.
     */
    @Override
    public RectF getCourseWareRectFCloseStudent() {
        return new RectF();
    }

    @Override
    public RectF getCourseWareRectF(boolean isPlayBack) {
        // This branch reads the playback flag from AppGlobal, not from the parameter. In a
        // group-class playback, the courseware is the safety rectangle itself.
        if(AppGlobal.getInstance().isPlayBack()
                && AppGlobal.getInstance().getmLiveInfo() != null
                && AppGlobal.getInstance().getmLiveInfo().getLiveType() != null
                && AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS){
            return getSafetyAreaRectF(isPlayBack);
        }
        computeCourseAreaSize(isPlayBack);
        RectF result = new RectF();
        //课件区域在可用区域内上下居中
        result.top = getAvailableHeight() / 2f - coursewareAreaHeight / 2f + mISizeAdapter.getSafeMarginTop() + mISizeAdapter.getNavigationHeight();
        result.bottom = result.top + coursewareAreaHeight;

        //课件区域在可用区域内左右居中
        result.left = getAvailableWidth() / 2f - coursewareAreaWidth / 2f + mISizeAdapter.getSafeMarginLeft();
        result.right = result.left + coursewareAreaWidth;

        LogUtil.d(()->("LayerSizeAdapterUtil getCourseWareRectF " + result));
        return result;
    }

    //回放时安全区域占满整个可用区域
    @Override
    public RectF getSafetyAreaRectF(boolean isPlayBack) {
        if(isPlayBack){
            // Fills the shared safety-size cache so that later courseware computations can use it,
            // even though this rectangle does not depend on it.
            computeSafeAreaSize(true);
            RectF result = new RectF();
            result.left = mISizeAdapter.getSafeMarginLeft();
            result.right = result.left + getAvailableWidth();
            result.top = mISizeAdapter.getSafeMarginTop() + mISizeAdapter.getNavigationHeight();
            result.bottom = result.top + getAvailableHeight();
            LogUtil.d(()->("LayerSizeAdapterUtil getSafetyAreaRectF " + result));
            return result;
        }else{
            return super.getSafetyAreaRectF(false);
        }
    }



    private void computeCourseAreaSize(boolean isPlayBack) {
        if (coursewareAreaWidth != 0 && coursewareAreaHeight != 0) {
            return;
        }
        computeSafeAreaSize(isPlayBack);
        coursewareAreaHeight = safetyAreaHeight ;
        coursewareAreaWidth = safetyAreaWidth;

    }

    @Override
    protected float getSafetyAreaRadio(boolean isPlayBack) {
        // Ignores both isPlayBack and the ISizeAdapter ratio.
        return 16 / 9f;
    }
}
