/*
 * Paged request for short videos, filtered by grade and city.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

public class LiveShortVideoRequestBean {
    public int pageSize;
    public int page;
    public String gradeId; //年级id
    public String areaCode; // 城市id
}
