/*
 * Both counts are strings that start empty, not null, until overwritten.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

public class UnReadCountForMsgBean {
    /**
     * count :
     * unReadNum :
     */
    public String count = "";
    public String unReadNum = "";
}
