/*
 * Declares the tracking calls a business module makes through the app: property and profile setup
 * that take a Context, an A/B switch, and track overloads picked by argument count. It also
 * declares a strategy setter and page, alert, button and screen records.
 */
package com.elbevio.business.inter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event tracking, handed to Business by the app at start.
 */
public interface ITracker {

    void setSuperProperties(Context context);

    void setUserProfile(Context context);

    void setCommontPro(Context context);

    void abtest(boolean linkAbTest);

    void track(String eventType);

    void track(String eventId, Map propertyMap);

    void track(String eventType, String eventTypeVal, Map propertyMap);

    void setStragetry(String stragetry, String abtest_no, long abtest_group_id);

    void sensorTrackMapPage(String s);

    void sensorTrackMapAlert(String s);

    void sensorTrackMapButton(String s);

    void sensorTrackViewScreen(String s, String s1);

    void sensorTrackMap(String s, HashMap map);
}
