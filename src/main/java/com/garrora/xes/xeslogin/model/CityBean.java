package com.garrora.xes.xeslogin.model;

import java.io.Serializable;

/**
 * A city the user can choose (city list, complete-information screens), handed on as an Intent extra:
 * its codes (localCityId the city's, areaId the area's), names, province and county.
 */
public class CityBean implements Serializable {
    public String id;
    public String name;
    public String localCity;
    public String localCityId;
    public String areaId;
    public String areaName;
    public String city_code;
    public String provence;
    public String provenceName;
    public String county;
    public String schoolLevel;
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
