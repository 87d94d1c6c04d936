/*
 * Supplies the phone sizes to the scaffold layout: zero navigation height, a 4 dp margin on every
 * side, and a fixed 488 by 366 safety area with a course area of the same height.
 */
package com.tormetra.lele.enlighten.scaffold.calculator;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 手机端脚手架尺寸适配器
 */
public class EnlightenScaffoldSizePhoneAdapter extends ScaffoldSizeAdapter {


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
        // At density 3.0 this 4 dp margin becomes 12 px.
        return UIUtil.dip2px(OnlineApplication.APPLICATION, 4);
    }

    @Override
    protected float getCourseAreaHeight() {
        return 366f;
    }

    @Override
    public int getNavigationHeight() {
        // Phones report a fixed zero here, while the tablet adapter reads its height from a
        // dimension resource.
        return 0;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 366f;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 488;
    }
}
