/*
 * Leaf of the address tree: one venue with its id, its name and a selected flag that starts false.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

public class AddressThirdBean implements Serializable {
    public String venue_id;
    public String venues_name;
    public boolean selected = false;
}
