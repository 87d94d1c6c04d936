/*
 * Plain serializable holder for a parent's identity, contact and relationship fields.
 */
package com.elbevio.jazhanghui.activity.mvp.login.model;

import java.io.Serializable;

public class ParentInfoResultBean implements Serializable {

    public String uid;
    public String name;
    public String num;
    public String email;
    public String modified;
    public Object relation_ship;
}
