/*
 * Paging request for the service centre list: an area id, lat and lng as strings, a mode, a page
 * number and a count.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class ListRequestBean implements Serializable {
    private String areaId;
    private String lat;
    private String lng;
    private String mode;
    /**
     * page is an int starting at 0, while count is a string; count can be set but not read back
     * here.
     */
    private int page;
    private String count;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
