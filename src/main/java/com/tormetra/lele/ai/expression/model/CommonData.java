/*
 * Holds the response envelope's integer code and msg text, shared by subclasses.
 */
package com.tormetra.lele.ai.expression.model;

import com.google.gson.annotations.SerializedName;

public class CommonData {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

}
