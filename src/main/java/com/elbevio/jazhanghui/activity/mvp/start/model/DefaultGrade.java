package com.elbevio.jazhanghui.activity.mvp.start.model;

import java.io.Serializable;

/**
 * The grade and cities a new user starts with (the start stores them as the defaults).
 */
public class DefaultGrade implements Serializable {
    private int defaultGradeId;
    private City defaultCity;
    private City defaultLocalCity;

    public int getDefaultGradeId() {
        return defaultGradeId;
    }

    public City getDefaultCity() {
        return defaultCity;
    }

    public City getDefaultLocalCity() {
        return defaultLocalCity;
    }

    /** A city by its code and name (class name chosen: the callers name only its getters). */
    public static class City implements Serializable {
        private String cityCode;
        private String cityName;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
