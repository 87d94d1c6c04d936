/*
 * Serializable holder of public strings describing a visitor's selected city, local city, grade,
 * subjects, school level and school year, all null until assigned. It has no validation or
 * behaviour beyond a debug string.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

public class TouristBean implements Serializable {
    /**
     * "cityCode":"110100",
     * "cityName":"北京市",
     * "gradeId":"1",
     * "gradeName":"一年级",
     * "localCityId":"110100",
     * "localCityName":"北京市",
     * "subjectIds":"1,2,3",
     * "schoolLevel":"1"
     */
    public String cityCode;
    public String cityName;
    public String gradeId;
    public String gradeName;
    public String localCityId;
    public String localCityName;
    public String subjectIds;
    public String showDefaultLocalName;
    public String schoolLevel;
    public String schoolYear;

    @Override
    public String toString() {
        // Leaves out showDefaultLocalName and schoolYear, so beans differing only in those print
        // identically. Null fields appear as 'null' inside the quotes.
        return "TuoristBean{" +
                "cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", gradeId='" + gradeId + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", localCityId='" + localCityId + '\'' +
                ", localCityName='" + localCityName + '\'' +
                ", subjectIds='" + subjectIds + '\'' +
                ", schoolLevel='" + schoolLevel + '\'' +
                '}';
    }
}
