package com.garrora.xes.xeslogin.model;

/**
 * A province of the province-and-city list with its cities.
 */
public class CityParentBean {
}
