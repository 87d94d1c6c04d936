/*
 * Size adapter for phones. Course and safety heights are fixed at 366, the safety width is 488,
 * all four margins are 4 dp, and the navigation height is zero.
 */
package com.tormetra.lele.preview.scaffold.calculator;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PreviewScaffoldSizePhoneAdapter extends ScaffoldSizeAdapter {

    private static final int PADDING = 4;

    @Override
    protected float getCourseAreaHeight() {
        return 366.0f;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 366.0f;
    }

    @Override
    protected int getSafetyAreaWidth() {
        // Integer arithmetic: 610 * 8 = 4880, then / 10 = 488.
        return 610 * 8 / 10;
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


    @Override
    public int getNavigationHeight() {
        // Returns 0, so no navigation height is reported on phones, unlike the pad adapter, which
        // reads it from a resource.
        return 0;
    }

    private int safeMargin(){
        // Converts 4 dp to pixels for the current screen density on each call.
        return UIUtil.dip2px(OnlineApplication.APPLICATION, PADDING);
    }
}
