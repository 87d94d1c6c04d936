/*
 * Supplies the tablet sizes to the scaffold layout. The navigation height is read from a dimension
 * resource, all four sides get an equal 20 dp safe margin, and the safety area is fixed at 859 by
 * 644 with a course area of the same height.
 */
package com.tormetra.lele.enlighten.scaffold.calculator;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * pad端app启蒙场景适配器
 */
public class EnlightenScaffoldSizePadAdapter extends ScaffoldSizeAdapter {
    @Override
    public int getNavigationHeight() {
        // getDimension returns a float in pixels, and the cast to int drops the fraction.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_top_navigation_height_enlighten_scaffold_pad);
    }

    /**
     * 安全留白区域设置
     */
    @Override
    public int getSafeMarginLeft() {
        return safeMargin();
    }

    @Override
    public int getSafeMarginRight() {
        return safeMargin();
    }

    @Override
    public int getSafeMarginTop() {
        return safeMargin();
    }

    @Override
    public int getSafeMarginBottom() {
        return safeMargin();
    }

    private int safeMargin() {
        // dip2px scales 20 dp by the display density, so at density 2.0 each margin is 40 px.
        return UIUtil.dip2px(OnlineApplication.APPLICATION, 20);
    }

    /**
     * 课件区域的高度设置
     */
    @Override
    protected float getCourseAreaHeight() {
        return 644f;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 644f;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 859;
    }
}
