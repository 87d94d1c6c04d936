/*
 * Plain holder of screening choices: class type, teacher lists, time slot and location ids. The
 * two teacher lists start as empty strings.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

public class ScreenFiltrateBean {
    public String type;//班级类型
    public String teachList = "";//主教老师列表
    public String tutorList = "";//助教老师列表
    public String time;//时间段
    public String zone_id;
    public String address;
    public String venue_id;
    public String service_center_id;
}
