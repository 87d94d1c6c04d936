/*
 * A service centre with its name, address, phone, place, distance text, hours, teaching points,
 * venues, images and a rating button. The private fields go through accessors, while the later
 * public fields are used directly. getLatLng turns the place, kept as strings, into numbers.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class ServiceCenterBean implements Serializable {
    private String address;
    private String formatDistance;
    private String lat;
    private String lng;
    private String name;
    private String phone;
    private List<TeachPointBean> teachpoint_list;
    private int type;
    /**
     * expanded starts false, and setExpanded is the only member that changes it.
     */
    private boolean expanded;
    public List<BusinessTimeBean> businessHoursList;
    /**
     * businessTime and business_time are two separate fields; nothing here copies one into the
     * other.
     */
    public String businessTime;
    public String business_time;
    public String desc;
    public EvaluateButton evaluateButton;
    public List<SpecialTeachBean> features;
    public String id;
    public boolean in_study;
    public List<String> multiHeaderImages;
    public String rightImage;
    public List<TeachingVenueBean> venue_list;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFormatDistance() {
        return formatDistance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /** The centre's place {lat, lng} from its lat and lng; null while either is missing or not a number. */
    public double[] getLatLng() {
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on text
        // such as "" or "abc", so any bad part gives null. For example, lat "31.2" and lng "121.5"
        // give {31.2, 121.5}, while lng null gives null.
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<TeachPointBean> getTeachpoint_list() {
        return teachpoint_list;
    }

    public int getType() {
        return type;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    /** The centre's "rate us" button: its state and, while rating is not open, when it opens next. */
    public static class EvaluateButton implements Serializable {
        /**
         * Both are plain strings set directly; nextEvaluateTime is kept as text and not parsed
         * here.
         */
        public String buttonState;
        public String nextEvaluateTime;
    }
}
