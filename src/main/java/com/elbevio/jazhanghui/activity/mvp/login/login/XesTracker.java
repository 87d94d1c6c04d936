/*
 * Implements ITracker by forwarding calls to the static methods of TrackUtil. The three-argument
 * track forwards only two event types. Several methods have empty bodies and so record nothing.
 * setCommontPro ignores its Context and always passes true.
 */
package com.elbevio.jazhanghui.activity.mvp.login.login;

import android.content.Context;

import com.elbevio.business.inter.ITracker;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报类
 */
public class XesTracker implements ITracker {
    @Override
    public void setSuperProperties(Context context) {

    }

    @Override
    public void setUserProfile(Context context) {

    }

    @Override
    public void setCommontPro(Context context) {
        TrackUtil.setCommontPro(true);
    }

    @Override
    public void abtest(boolean linkAbTest) {
        TrackUtil.abtest(linkAbTest);
    }

    @Override
    public void track(String eventType) {
        TrackUtil.track(eventType);
    }

    @Override
    public void track(String eventId, Map propertyMap) {
        TrackUtil.track(eventId, propertyMap);
    }

    @Override
    public void track(String eventType, String eventTypeVal, Map propertyMap) {
        // Only the "view" and "click" event types are forwarded; any other type, including null,
        // is dropped without notice.
        if ("view".equals(eventType)) {
            TrackUtil.track("view", eventTypeVal, propertyMap);
        } else if ("click".equals(eventType)) {
            TrackUtil.track("click", eventTypeVal, propertyMap);
        }
    }

    @Override
    public void setStragetry(String stragetry, String abtest_no, long abtest_group_id) {
        TrackUtil.setStragetry(stragetry, abtest_no, abtest_group_id);
    }

    @Override
    public void sensorTrackMapPage(String s) {

    }

    @Override
    public void sensorTrackMapAlert(String s) {

    }

    @Override
    public void sensorTrackMapButton(String s) {

    }

    @Override
    public void sensorTrackViewScreen(String s, String s1) {

    }

    /**
     * Goes to the same two-argument TrackUtil.track as track(eventId, propertyMap).
     */
    @Override
    public void sensorTrackMap(String s, HashMap map) {
        TrackUtil.track(s, map);
    }

}
