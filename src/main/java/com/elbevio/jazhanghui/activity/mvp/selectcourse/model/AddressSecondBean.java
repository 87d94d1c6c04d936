/*
 * Middle level of the address tree: a service center listed inside an AddressFirstBean that holds
 * its own venues; selected starts false.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

public class AddressSecondBean implements Serializable {
    public String service_center_id;
    public String service_center_name;
    public boolean selected = false;
    public List<AddressThirdBean> venues;
}
