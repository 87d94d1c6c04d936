/*
 * Serializable holder of a type, a rule and a list of strings, all public; whiteList is null until
 * assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.List;

public class MessageWhiteListBean implements Serializable{

    /**
     * type : 0
     * whiteList : ["ios","all","personal"]
     * rule : blacklist
     */

    public String type;
    public String rule;
    public List<String> whiteList;
}
