/*
 * Response holding a list of address strings and a numeric code.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;
import java.util.List;

public class LiveChatRoomUrlResponseBean implements Serializable {

    public List<String> addr;
    public int code;
}
