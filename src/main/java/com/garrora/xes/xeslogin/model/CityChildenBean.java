package com.garrora.xes.xeslogin.model;

/**
 * A city of a province: its id, name, city code (local_city), area code and school level; selected while it is
 * the chosen one.
 */
public class CityChildenBean {
    public String id;
    public String name;
    public String local_city;
    public String area;
    public String schoolLevel;
    public boolean selected;
}
