/*
 * Holds class, level and coupon ids, class and goods types, grade, subject and term ids with
 * names, the year, and the coupon both as one couponCode and as couponCodeList.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

public class ExChangeCodeResp implements Serializable {

    public String classId;
    public String classLevelId;
    public String classLevelDegreeId;
    public String couponId;
    public String classType;
    public String goodsType;
    public String gradeId;
    public String subjectId;
    public String termId;
    public String year;
    public String gradeName;
    public String subjectName;
    public String termName;
    public String couponCode;
    public List<String> couponCodeList;
}
