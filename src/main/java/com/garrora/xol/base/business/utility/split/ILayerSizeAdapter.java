/*
 * Lays out a safety rectangle and a courseware rectangle inside a screen region given at
 * construction. The margins and the navigation height come from the ISizeAdapter. Subclasses
 * supply the safety width-to-height ratio and the courseware rectangle. computeSafeAreaSize fills
 * the shared safety-size fields, and subclasses read those fields to size their courseware area.
 */
package com.garrora.xol.base.business.utility.split;

import android.graphics.RectF;

import com.garrora.xol.base.business.utility.LogUtil;

public abstract class ILayerSizeAdapter {
    ISizeAdapter mISizeAdapter = null;
    private int availableHeight = 0;//可用高度
    private int availableWidth = 0;//可用宽度
    /**
     * Zero means not yet computed. Once both are non-zero they are reused for the object's
     * lifetime, so the isPlayBack of the first computation decides them.
     */
    protected int safetyAreaHeight; //安全区高度
    protected int safetyAreaWidth; //安全区宽度
    /**
     * Set by subclasses. Zero means not yet computed.
     */
    protected int coursewareAreaWidth = 0;
    protected int coursewareAreaHeight = 0;

    public ILayerSizeAdapter(ISizeAdapter iSizeAdapter, int availableHeight, int availableWidth) {
        mISizeAdapter = iSizeAdapter;
        this.availableHeight = availableHeight;
        this.availableWidth = availableWidth;
    }

    //获取课件区域的大小
    public abstract RectF getCourseWareRectF(boolean isPlayBack);
    //获取课件区域（不显示学生区域时）
    public abstract RectF getCourseWareRectFCloseStudent();
    //获取安全区域的大小
   public RectF getSafetyAreaRectF(boolean isPlayBack){
       computeSafeAreaSize(isPlayBack);
       RectF result = new RectF();
       // Centres the safety area within the width left after the side margins, then shifts it
       // right by the left margin. The top is also shifted down by the top margin and the
       // navigation height.
       result.left = getAvailableWidth() / 2f - safetyAreaWidth / 2f + mISizeAdapter.getSafeMarginLeft();
       result.right = result.left + safetyAreaWidth;
       result.top = getAvailableHeight() / 2f - safetyAreaHeight / 2f + mISizeAdapter.getSafeMarginTop() + mISizeAdapter.getNavigationHeight();
       result.bottom = result.top + safetyAreaHeight;
       LogUtil.d(()->("LayerSizeAdapterUtil getCouesewareRectF " + result));
       return result;
   }
    protected abstract float getSafetyAreaRadio(boolean isPlayBack);
    //计算安全区域的大小
    protected void computeSafeAreaSize(boolean isPlayBack) {
        //如果安全区域已经计算过了,就直接使用;
        if (safetyAreaHeight != 0 && safetyAreaWidth != 0) {
            return;
        }
        float rationalToComputeWidth = getSafetyAreaRadio(isPlayBack);
        int availableHeight = getAvailableHeight();
        int availableWidth = getAvailableWidth();
        //按安全区域比率在可用区域内取最大面积
        float safeWidth = rationalToComputeWidth * availableHeight;
        float safeHeight = availableWidth/ rationalToComputeWidth ;
        // Keeps whichever fitted size stays inside the area. With ratio 16/9 in 1600x1000,
        // safeWidth is about 1778 and safeHeight is 900; 1778/1600 > 900/1000, so the area becomes
        // 1600x900. In 2000x1000 the else branch gives 1777x1000 after truncation.
        if (safeWidth / availableWidth > safeHeight / availableHeight) {
            safetyAreaWidth = availableWidth;
            safetyAreaHeight = (int)(safeHeight);
        } else {
            safetyAreaWidth = (int)(safeWidth);
            safetyAreaHeight = availableHeight;
        }

    }
    /**
     * The navigation height is not taken off here; the rectangle methods add it only as a top
     * offset.
     */
    protected int getAvailableHeight() {
        return availableHeight - mISizeAdapter.getSafeMarginTop() - mISizeAdapter.getSafeMarginBottom();
    }

    protected int getAvailableWidth() {
        return availableWidth - mISizeAdapter.getSafeMarginLeft() - mISizeAdapter.getSafeMarginRight();
    }

}
