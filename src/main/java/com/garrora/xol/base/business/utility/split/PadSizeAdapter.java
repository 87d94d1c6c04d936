/*
 * Pad values for the layout adapters. Margins and navigation height are read from dimension
 * resources on each call and truncated to int. The ratios come from fixed sizes that differ
 * between live and playback. The safety ratio divides safety width by safety height, and the
 * course ratio divides courseware height by safety height, so live gives 2456/1314 and 1080/1314.
 */
package com.garrora.xol.base.business.utility.split;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;

public class PadSizeAdapter implements ISizeAdapter {


    @Override
    public int getNavigationHeight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_top_navigation_height);
    }

    @Override
    public float getSafetyAreaRadio(boolean isPlayBack) {

        // Playback gives 1008/495, about 2.04.
        return getSafetyAreaWidth(isPlayBack) / (float) getSafetyAreaHeight(isPlayBack);
    }

    @Override
    public float getCourseSafetyHeightRadio(boolean isPlayBack) {
        // Playback gives 443/495, so the courseware is shorter than the safety area in both modes.
        return getCourseAreaHeight(isPlayBack) / (float)getSafetyAreaHeight(isPlayBack);
    }


    @Override
    public int getSafeMarginLeft() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_model_line);
    }

    @Override
    public int getSafeMarginRight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_model_line);
    }

    @Override
    public int getSafeMarginTop() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_model_line);
    }

    @Override
    public int getSafeMarginBottom() {
        // The bottom margin is twice the other three.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_model_line) * 2;
    }

    private float getCourseAreaHeight(boolean isPlayBack) {
        if (isPlayBack) {
            return 443f;
        }
        return 1080f;
    }

    private int getSafetyAreaHeight(boolean isPlayBack) {
        if (isPlayBack) {
            return 495;
        }
        return 1314;
    }

    private int getSafetyAreaWidth(boolean isPlayBack) {
        if (isPlayBack) {
            return 1008;
        }
        return 2456;

    }

}
