/*
 * Supplies phone layout sizes to the scaffold. All four safe margins come from one dimension
 * resource cast to int pixels, no navigation height is reserved, and the course and safety areas
 * use fixed sizes.
 */
package com.tormetra.lele.ai.expression.scaffold.calculator;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lib_base.business.OnlineApplication;

public class AIScaffoldSizePhoneAdapter extends ScaffoldSizeAdapter {

    @Override
    public int getSafeMarginLeft() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_phone_model_line);
    }

    @Override
    public int getSafeMarginRight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_phone_model_line);
    }

    @Override
    public int getSafeMarginTop() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_phone_model_line);
    }

    @Override
    public int getSafeMarginBottom() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_phone_model_line);
    }

    @Override
    protected float getCourseAreaHeight() {
        return 367;
    }

    /**
     * Zero reserves no space for a top navigation bar on phones, unlike the pad adapter, which
     * reads a dimension.
     */
    @Override
    public int getNavigationHeight() {
        return 0;
    }

    /**
     * Matches the course area height of 367; with a width of 651 the safety area is about 1.77
     * times as wide as it is high.
     */
    @Override
    protected float getSafetyAreaHeight() {
        return 367;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 651;
    }
}
