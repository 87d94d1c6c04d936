/*
 * Supplies per-device margins, navigation height and size ratios, which can differ between live
 * and playback, to the layer size adapters.
 */
package com.garrora.xol.base.business.utility.split;

public interface ISizeAdapter {
    //安全区域宽高比率
    float getSafetyAreaRadio(boolean isPlayBack);
    //课件区域与安全区域的高度比率
    float getCourseSafetyHeightRadio(boolean isPlayBack);
    //获取顶部导航栏高度
    int getNavigationHeight();
    //安全区域，左边白色空隙
    int getSafeMarginLeft();
    //安全区域，右面白色空隙
    int getSafeMarginRight();
    //安全区域，顶部空隙
    int getSafeMarginTop();
    //安全区域，底部空隙
    int getSafeMarginBottom();
}
