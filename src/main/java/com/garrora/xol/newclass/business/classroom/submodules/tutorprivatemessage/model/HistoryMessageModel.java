package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model;

import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;

import java.util.List;

/**
 * One page of the private chat's history: its messages in the server's order and the token
 * (pageInfo) that asks for the page before it.
 */
public class HistoryMessageModel {
    public String token;
    public List<IMessageBundle> messageBundle;
}
