/*
 * Holds an account id and a token that Gson reads from the accid and token keys.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YunXinImRegistBean implements Serializable {

    /**
     * Fixed at 1, so the serialized form keeps this id whatever the compiler would compute.
     */
    private static final long serialVersionUID =1L;

    /**
     * 登录云信帐号
     */
    @SerializedName("accid")
    public String accid;


    /**
     * 云信TOKEN
     */
    @SerializedName("token")
    public String token;

}
