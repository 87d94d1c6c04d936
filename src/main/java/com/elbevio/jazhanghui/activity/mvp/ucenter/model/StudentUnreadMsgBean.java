/*
 * Serializable key with an unread flag that starts false.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

/**
 * 本地缓存，保存未读消息
 */

public class StudentUnreadMsgBean implements Serializable {
    public String key;
    public boolean unread_flag;
}
