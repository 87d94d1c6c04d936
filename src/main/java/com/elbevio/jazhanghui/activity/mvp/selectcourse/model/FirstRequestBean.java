/*
 * Carries a grade id and a subject id as public fields, built only with the default constructor.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

/**
 * 第一次进入页面选科数据请求实体类
 */
public class FirstRequestBean implements Serializable {

    public String gradeId;         // 年级id
    public String subjectId;       // 科目id

}
