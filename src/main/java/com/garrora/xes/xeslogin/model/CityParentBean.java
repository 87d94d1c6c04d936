package com.garrora.xes.xeslogin.model;

import java.util.List;

/**
 * A province of the province-and-city list with its cities; selected while it is the one shown.
 */
public class CityParentBean {
    public String id;
    public String name;
    public List<CityChildenBean> cityDtoList;
    public boolean selected;
}
