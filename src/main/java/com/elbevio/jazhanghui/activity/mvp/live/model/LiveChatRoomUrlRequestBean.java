/*
 * Request body pairing an account id with a chat room id.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;

public class LiveChatRoomUrlRequestBean implements Serializable{

    public String accId; //服务器uid
    public String roomId; //服务器roomid
}
