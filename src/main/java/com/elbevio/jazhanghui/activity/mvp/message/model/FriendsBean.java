package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;

/**
 * A contact of the address book: the IM account (netease_id, e.g. "admin_counselor") and the name.
 */
public class FriendsBean implements Serializable {
    public String netease_id;
    public String name;
}
