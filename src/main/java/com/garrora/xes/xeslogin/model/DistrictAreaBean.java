package com.garrora.xes.xeslogin.model;

/**
 * The province, city and district ids of the chosen area (getDistrictByArea).
 */
public class DistrictAreaBean {
    public String provinceId;
    public String cityId;
    public String districtId;
}
