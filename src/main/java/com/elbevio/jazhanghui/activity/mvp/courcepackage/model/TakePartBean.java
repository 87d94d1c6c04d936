package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

/**
 * One group member entry. getTotalNumber counts these entries by list size, and member_sex and
 * left_num are kept as Strings.
 */
public class TakePartBean implements Serializable {
	
	/**性别 0未知 1男 2女*/
	public String member_sex;
    /** 是否是主成员 */
    public boolean is_main_member;
	/**成员信息*/
	public String member_name;
    /** head_url */
    public String member_head_url;
	/**剩余时间*/
	public long left_time;
	/**剩余成员*/
	public String left_num;
	/**团id*/
	public String group_id;
    /** 拼团注册id */
    public String activity_id;
    /**套餐id*/
    public String course_id;
    /** 是否是加号 */
    public boolean showAdd;
    /** 是否已结束 */
    public boolean isEnd;
}
