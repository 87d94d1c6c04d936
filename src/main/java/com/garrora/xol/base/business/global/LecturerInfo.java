package com.garrora.xol.base.business.global;

import java.io.Serializable;

/**
 * The times and the status are kept as raw strings. No format is parsed or enforced here.
 */
public class LecturerInfo implements Serializable {
    public String accompanyId;//陪伴id
    public String lecturerId;//陪读老师id
    public String lecturerName;//陪读老师姓名
    public String startTime;//开始时间
    public String endTime;//结束时间
    public String accompanyStatus;//陪伴状态
    public String lecturerAvatar;
}
