/*
 * Phone sizing for the scaffold: all four safe margins read the same dimension resource, the
 * navigation height is zero, and the area sizes are fixed numbers smaller than the pad ones.
 */
package com.tormetra.lele.lele_sdk.layer.service;

import com.tormetra.lele.basic_business.base.scaffold.ScaffoldSizeAdapter;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.OnlineApplication;

public class ScaffoldSizePhoneAdapter extends ScaffoldSizeAdapter {
    @Override
    public int getSafeMarginLeft() {
        // The float pixel dimension is truncated by the int cast, as in the other margins.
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
        return 367.0f;
    }

    /**
     * Zero height, unlike the pad adapter, which reads a navigation dimension.
     */
    @Override
    public int getNavigationHeight() {
        return  0;
    }

    @Override
    protected float getSafetyAreaHeight() {
        return 367.0f;
    }

    @Override
    protected int getSafetyAreaWidth() {
        return 651;
    }

}
