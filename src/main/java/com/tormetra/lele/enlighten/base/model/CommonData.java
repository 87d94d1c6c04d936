/*
 * Holds the code and message fields Gson reads from a response.
 */
package com.tormetra.lele.enlighten.base.model;

import com.google.gson.annotations.SerializedName;

public class CommonData {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;
}
