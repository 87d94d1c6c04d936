/*
 * Carries a response status made of codes, messages, diagnose fields and an optional popup.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

public class MsgCodeMode implements Serializable {
    /**
     * Defaults to -1 rather than 0, so it stays -1 unless something assigns it.
     */
    public int msgCode = -1;
    public String code;
    public String message;
    public String sourceCode;
    public String msg;
    public String diagnose_code;
    public String diagnose_level;
    public String diagnose_msg;
    public String diagnose_content;
    public String diagnose_title;
    public String diagnose_url;
    public String diagnose_flag;
    public Popup popup;//弹框
    /**
     * Popup is also Serializable, since serializing a MsgCodeMode with a non-null popup would
     * otherwise fail.
     */
    public static class Popup implements Serializable{
        public String title;
        public String content;
        public String button;
        public String officialAccount;
    }

}
