/*
 * Serializable policy entry whose fields, including position, flag and language, are all plain
 * text with no defaults, so each is null until set.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class PolicyListBean implements Serializable {

    /**
     * name : 隐私政策
     * position : 1
     * flag : 1
     * language : {"zh":"中文版","en":"英文版"}
     * policyType : android
     */

    public String name;
    public String url;
    public String position;
    public String flag;
    public String language;
    public String policyType;
    public String clientType;
    public String h5PathUrl;
}
