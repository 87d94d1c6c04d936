/*
 * Phone sizing: a 36 dp navigation bar, zero safe margins on every side, and design sizes of 611 x
 * 339 for the safety area with a courseware height of 331. These give a safety aspect ratio near
 * 1.802 and a courseware-to-safety height ratio near 0.976.
 */
package com.garrora.saas.base.scaffold;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class PhScaffoldSizePhoneAdapter extends ScaffoldSizeAdapter {

    @Override
    public int getNavigationHeight() {
        return ScreenUtil.dip2px(AppConfigManager.getApplication(), 36);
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
        return 331;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 339;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 611;
    }


}
