/*
 * Supplies fixed phone layout sizes for the lesson scaffold: a 489 by 367 safety area, a course
 * area 367 high, zero navigation height, and a 4 dp margin on every side, converted to pixels
 * through the application context.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PhScaffoldSizePhoneAdapter extends ScaffoldSizeAdapter {

    @Override
    protected float getCourseAreaHeight() {
        return 367;
    }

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

    /**
     * Recomputed from the application's display density on each call rather than cached, and
     * shared by all four sides.
     */
    private int safeMargin() {
        return UIUtil.dip2px(OnlineApplication.APPLICATION, 4);
    }

    @Override
    public int getNavigationHeight() {
        return 0;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 367;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 489;
    }
}
