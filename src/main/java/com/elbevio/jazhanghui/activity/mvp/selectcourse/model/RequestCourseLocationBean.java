package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

/**
 * Query sent when listing classes by location. Every filter is a string passed as given. page and
 * limit are the only numeric fields and default to 0 until set.
 */
public class RequestCourseLocationBean implements Serializable {
    public String service_center_id;//分中心公司ID
    public String venue_id;//场地ID
    public String area_id;//地区ID
    public String area_info_id;//地区层级ID
    public String class_type;//班级类型
    public String grade_id;//年级ID
    public String term_id;//学期ID
    public String subject_id;//科目ID
    public String zone_id;//分中心ID
    public String level_degree_id;//级别ID
    public String teacher_id;//主教ID
    public String tutor_id;//助教ID
    public String teacher_emp_no;//主教工号
    public String tutor_teacher_emp_no;//助教工号
    public String long_term_flag;//是否长期上课
    public String time_type;//上课时间类型
    public String time_id;//上课时间ID
    public String class_level_id;//班级级别ID
    public String class_type_id;//班级类型ID
    public String lng;//经度
    public String lat;//纬度
    public String area_code;//地区编码
    public int page;
    public int limit;
}
