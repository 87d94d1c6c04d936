/*
 * Plain serializable holder for one feature item's content, icon, title and link strings.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

public class FeatureBean implements Serializable {
    public String content;//正文
    public String icon;//图标
    public String title;//标题
    public String url;//链接

}
