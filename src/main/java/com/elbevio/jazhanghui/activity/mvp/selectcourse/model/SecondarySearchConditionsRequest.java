/*
 * Request for secondary search conditions, using six of the field names SearchRequestBean also
 * has: keyword, area, grade_id, local_city, lat and lng.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.*;

public class SecondarySearchConditionsRequest implements Serializable {
    private String keyword;
    private String area;
    private String grade_id;
    private String local_city;
    private String lat;
    private String lng;

    /**
     * keyword is the only field that can be read back here; the other five are write-only.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setLocal_city(String local_city) {
        this.local_city = local_city;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

}
