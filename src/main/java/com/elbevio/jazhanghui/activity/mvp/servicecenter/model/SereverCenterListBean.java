/*
 * Titled list of ServiceCenterBean entries with a comment and background image string; list is
 * null until filled.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.List;

public class SereverCenterListBean implements Serializable  {

    public String title;
    public String comment;
    public String background_img;

    public List<ServiceCenterBean> list;
}
