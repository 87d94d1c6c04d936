package com.garrora.xes.app.message.model;

/**
 * A team member mentioned ("@") in a chat draft, kept as JSON beside the draft: the id written in
 * the draft text and the nickname shown for it.
 */
public class GroupInfo {
    public String id;
    public String nickName;
}
