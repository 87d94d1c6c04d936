/*
 * Plain serializable holder that ties a chat group id and a third-party group id to the class id
 * and class name they belong to.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;

public class ChatGroupBean implements Serializable{

    /**
     * 易对讲群 id
     */
    public String chatGroupId;
    /**
     * 第三方群id
     */
    public String netEasyMsgId;
    /**
     * 班级 id
     */
    public String classId;
    /**
     * 班级名称
     */
    public String className;
}
