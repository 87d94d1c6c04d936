package com.elbevio.jazhanghui.activity.mvp.message.event;

/**
 * 刷新联系人列表
 */
public class RefreshContactsOtto {
}
