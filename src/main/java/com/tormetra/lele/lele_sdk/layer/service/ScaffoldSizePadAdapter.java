/*
 * Pad sizing for the scaffold: margins and navigation height come from the application's dimension
 * resources, while area sizes are fixed numbers. Left, right and top margins share one dimension,
 * and the bottom margin uses its own.
 */
package com.tormetra.lele.lele_sdk.layer.service;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.OnlineApplication;

public class ScaffoldSizePadAdapter extends ScaffoldSizeAdapter {
    @Override
    public int getNavigationHeight() {
        // getDimension yields a float in pixels and the int cast truncates, so 60.7 becomes 60.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_top_navigation_height_scaffold);
    }

    @Override
    public int getSafeMarginLeft() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line);
    }

    @Override
    public int getSafeMarginRight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line);
    }

    @Override
    public int getSafeMarginTop() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line);
    }

    @Override
    public int getSafeMarginBottom() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.lele_view_layer_model_line_bottom);
    }

    /**
     * The course and safety areas share the same height of 570.
     */
    @Override
    protected float getCourseAreaHeight() {
        return 570.0f;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 570.0f;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 980;
    }
}
