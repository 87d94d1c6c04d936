/*
 * Holds a visitor's locally stored choices (chosen city, grade, subjects, school stage and the
 * located city) as public string fields; being Serializable lets the whole object be written out
 * and read back as one unit.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * 描述：游客本地存储实体
 */
public class TuoristBean implements Serializable {
    public String cityCode;//城市code
    public String cityName;//城市名称
    public String gradeId;//年级id
    public String gradeName;//年级名称
    /**
     * The located-city pair stays null until assigned, apart from the chosen city above.
     */
    public String localCityId=null;//定位城市code
    public String localCityName=null;//定位城市名称
    public String subjectIds;//科目id
    public String showDefaultLocalName;//是否弹出定位窗口
    public String schoolLevel;//学段

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null inside the quotes, for example
        // cityCode='null'.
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
