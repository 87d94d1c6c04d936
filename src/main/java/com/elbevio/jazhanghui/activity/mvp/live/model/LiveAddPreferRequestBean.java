/*
 * Request body holding only the live room id.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;

public class LiveAddPreferRequestBean implements Serializable{
    /*直播Id*/
    public String liveId;
}
