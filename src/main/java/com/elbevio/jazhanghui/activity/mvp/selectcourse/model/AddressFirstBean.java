/*
 * Top level of a three-level address tree: an area, by code and name, carries AddressSecondBean
 * service centers, and each of those carries AddressThirdBean venues.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

public class AddressFirstBean implements Serializable {
    public String area_code;
    public String area_name;
    public boolean selected = false;
    public List<AddressSecondBean> service_centers;
}
