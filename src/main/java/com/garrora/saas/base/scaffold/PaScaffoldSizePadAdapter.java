/*
 * Tablet sizing: a 48 dp navigation bar, zero safe margins on every side, and design sizes of 1024
 * x 607 for the safety area with a courseware height of 591. These give a safety aspect ratio near
 * 1.687 and a courseware-to-safety height ratio near 0.974.
 */
package com.garrora.saas.base.scaffold;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class PaScaffoldSizePadAdapter extends ScaffoldSizeAdapter {

    @Override
    public int getNavigationHeight() {
        return ScreenUtil.dip2px(AppConfigManager.getApplication(), 48);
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


    private int safeMargin() {
        return ScreenUtil.dip2px(AppConfigManager.getApplication(), 0);
    }

    @Override
    protected float getCourseAreaHeight() {
        return 591;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 607;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 1024;
    }


}
