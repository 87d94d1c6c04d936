/*
 * Plain holder for the pre-class audition ad: whether it is shown, its image URL and its jump URL.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

/**
 * @description: 课表上课前自动试听广告实体类
 * @classname ScheduleAuditionBean
 **/

public class ScheduleAuditionBean implements Serializable {
    public boolean isOpen;
    public String imageUrl;
    public String jumpUrl;
}
