package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.List;

/*学生点评---list 评价里 bean
* */
public class StudentCommentListBean implements Serializable {
    //星级
    public String starNum;
    //头像
    public String stuLogo;
    //学生名称
    public String stuName;
    //评论时间
    public String evaluateTime;
    // 班级名
    public String claName;
    //内容
    public String evaluateContent;
    //老师回复
    public String reply;
    //标签
    public List<String> tags;
    //是否已审核
    public String isAudit;
    /**
     * Starts as "0", so a bean whose data never sets this field still holds a value.
     */
    public String choice="0";
    public String teacherName;

}
