package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

/**
 * What the course package requests carry of the user's state: the location (latitude and longitude,
 * as text) the server sorts the classes and venues by.
 */
public class RequestState implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
