package com.elbevio.jazhanghui.activity.mvp.servicecenter.helper;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;

/**
 * The user's last known place, as the app's location helper stores it ("lat" and "lng" in the preferences): the
 * start of a route to a service centre.
 */
public class LocationUtil {

    /** {lat, lng}, or null while no place is stored. */
    public static double[] getStartLatLng() {
        String lat = PreferenceUtil.getStr("lat");
        String lng = PreferenceUtil.getStr("lng");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
