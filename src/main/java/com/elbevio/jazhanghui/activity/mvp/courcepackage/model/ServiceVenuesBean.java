/*
 * Models a class area and its venues as a two-level parent/child list entry. The area code and
 * name are mirrored in local fields: getId and getName return the mirrors, while setId and setName
 * update both the parent class and the mirror, keeping the two in step. The venue list is held
 * locally, and getChildItemList returns that local list rather than the parent class's own child
 * list.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

/**
 * 上课区域
 */
public class ServiceVenuesBean<V extends ServiceVenuesBean.VenuesBean> extends MultipleItemParentBean<V> implements Serializable {

    private String areaCode;
    private String areaName;
    private List<V> venues;

    /**
     * Leaves venues null, so getChildItemList returns null until setVenues is called.
     */
    public ServiceVenuesBean(String id, String name) {
        super(id, name);
        this.areaCode = id;
        this.areaName = name;
    }

    /**
     * Passes the same list to the parent constructor and also keeps it in venues, which is the
     * list getChildItemList returns.
     */
    public ServiceVenuesBean(String id, String name, List<V> venues) {
        super(id, name, venues);
        this.areaCode = id;
        this.areaName = name;
        this.venues = venues;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Changes only the mirror: getId follows it, but the id held by the parent class keeps its old
     * value. setId updates both copies.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<V> getVenues() {
        return venues;
    }

    /**
     * Replaces only the local list that getChildItemList returns; the list given to the parent
     * constructor is not touched.
     */
    public void setVenues(List<V> venues) {
        this.venues = venues;
    }

    @Override
    public String getId() {
        return areaCode;
    }

    @Override
    public void setId(String id) {
        super.setId(id);
        this.areaCode = id;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        this.areaName = name;
    }

    @Override
    public List<V> getChildItemList() {
        return venues;
    }

    /**
     * Venue child entry that uses the same mirroring as its parent: venueId and venueName back
     * getId and getName, and the overridden setters write both copies. Coordinates are kept as
     * strings, as received.
     */
    public static class VenuesBean extends MultipleItemChildBean implements Serializable {
        public VenuesBean(String id, String name) {
            super(id, name);
            this.venueId = id;
            this.venueName = name;
        }

        /**
         * 场馆id
         */
        private String venueId;
        /**
         * 场馆名称
         */
        private String venueName;
        /**
         * 纬度
         */
        private String latitude;
        /**
         * 经度
         */
        private String longitude;
        /**
         * 上课地址详细地址
         */
        private String classAddressDetail;

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        @Override
        public String getId() {
            return venueId;
        }

        @Override
        public void setId(String id) {
            super.setId(id);
            this.venueId = id;
        }

        @Override
        public String getName() {
            return venueName;
        }

        @Override
        public void setName(String name) {
            super.setName(name);
            this.venueName = name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getClassAddressDetail() {
            return classAddressDetail;
        }

        public void setClassAddressDetail(String classAddressDetail) {
            this.classAddressDetail = classAddressDetail;
        }
    }
}
