/*
 * A venue in a centre's venue_list: id, name, address, distance text and place, all read-only
 * strings.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class TeachingVenueBean implements Serializable {
    private String address;
    private String formatDistance;
    private String id;
    /**
     * lat and lng stay strings; unlike ServiceCenterBean, no method here turns them into numbers.
     */
    private String lat;
    private String lng;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getFormatDistance() {
        return formatDistance;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

}
