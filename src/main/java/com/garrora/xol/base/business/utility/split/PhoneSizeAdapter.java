/*
 * Phone values for the layout adapters. All four margins come from one dimension resource and the
 * navigation height from a phone-specific one, each read per call and truncated to int. The safety
 * ratio is 2456/1080 live and 752/330 in playback. The courseware height equals the safety height
 * in both modes.
 */
package com.garrora.xol.base.business.utility.split;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;

public class PhoneSizeAdapter implements ISizeAdapter {

    @Override
    public int getNavigationHeight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_top_navigation_height_phone);
    }

    @Override
    public float getSafetyAreaRadio(boolean isPlayBack) {
        return getSafetyAreaWidth(isPlayBack) / (float) getSafetyAreaHeight(isPlayBack);
    }

    @Override
    public float getCourseSafetyHeightRadio(boolean isPlayBack) {
        // Both modes yield exactly 1, so LayerSizeAdapter makes the courseware as tall as the
        // safety area and 16/9 of that as wide.
        return getCourseAreaHeight(isPlayBack) / (float) getSafetyAreaHeight(isPlayBack);
    }

    @Override
    public int getSafeMarginLeft() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_phone_model_line);
    }

    @Override
    public int getSafeMarginRight() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_phone_model_line);
    }

    @Override
    public int getSafeMarginTop() {
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_phone_model_line);
    }

    @Override
    public int getSafeMarginBottom() {
        // Unlike the pad values, the bottom margin equals the other three.
        return (int) OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_layer_phone_model_line);
    }

    private float getCourseAreaHeight(boolean isPlayBack) {
        if (isPlayBack) {
            return 330f;
        }
        return 1080f;
    }

    private int getSafetyAreaHeight(boolean isPlayBack) {
        if (isPlayBack) {
            return 330;
        }
        return 1080;
    }

    private int getSafetyAreaWidth(boolean isPlayBack) {
        if (isPlayBack) {
            return 752;
        }
        return 2456;
    }
}
