/*
 * Request fields for search suggestions: grade, location, city, area, keyword, and a content type
 * of 1 for classes or 2 for teachers.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class SearchSuggestBean extends BaseBean {

    public String grade_id;
    public String lat;
    public String local_city;
    public String lng;
    public String area;
    public String keyword;
    public String content_type;//内容类型：1、搜索班级 2、搜索老师

}
