/*
 * Size adapter for pad devices. The course and safety areas take 80% of the base dimensions, all
 * four safe margins are 6 dp, and the navigation height comes from a dimension resource.
 */
package com.tormetra.lele.preview.scaffold.calculator;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.preview.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PreviewScaffoldSizePadAdapter extends ScaffoldSizeAdapter {

    private static final int PADDING = 6;

    @Override
    protected float getCourseAreaHeight() {
        // Evaluated in float: 785.0 * 8 / 10 = 628.0. The safety height on the next method is the
        // same value.
        return 785.0f * 8 / 10;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 785.0f * 8 / 10;
    }

    @Override
    protected int getSafetyAreaWidth() {
        // Integer arithmetic: 1045 * 8 = 8360, then / 10 = 836. Multiplying first means nothing is
        // truncated before the divide.
        return 1045 * 8 / 10;
    }


    @Override
    public int getNavigationHeight() {
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_top_navigation_height_preview_scaffold_pad);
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
     * Converts 6 dp to pixels for the current screen density on each call.
     */
    private int safeMargin(){
        return UIUtil.dip2px(OnlineApplication.APPLICATION, PADDING);
    }
}
