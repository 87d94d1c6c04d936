/*
 * Supplies the sizes used in attention mode. The safety area is sized straight from the screen,
 * with zero margins and no navigation bar, and the courseware height equals the safety height.
 */
package com.tormetra.lele.basic_business.base.scaffold;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class AttentionScaffoldSizeAdapter extends ScaffoldSizeAdapter {
    @Override
    protected int getSafetyAreaWidth() {
        // On phones the status bar height is added to the screen width. Other devices use the
        // plain screen width.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(OnlineApplication.APPLICATION);
            return DensityUtil.getScreenWidth(AppGlobal.application) + statusBarHeight;
        } else {
            return DensityUtil.getScreenWidth(AppGlobal.application);
        }
    }

    @Override
    protected float getSafetyAreaHeight() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return DensityUtil.getScreenHeight(AppGlobal.application);
        } else {
            // On non-phone devices the height is the full screen height minus the navigation bar
            // height.
            int navBarHeight = DensityUtil.getNavigationBarHeight(OnlineApplication.APPLICATION);
            return DensityUtil.getScreenFullHeight(AppGlobal.application) - navBarHeight;
        }
    }

    @Override
    public int getNavigationHeight() {
        return 0;
    }

    @Override
    protected float getCourseAreaHeight() {
        // Returning the safety height makes getCourseSafetyHeightRatio exactly 1.
        return getSafetyAreaHeight();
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
     * One zero margin serves all four sides, so the calculator's attention branch places the
     * safety area at the origin.
     */
    private int safeMargin() {
        return 0;
    }
}
