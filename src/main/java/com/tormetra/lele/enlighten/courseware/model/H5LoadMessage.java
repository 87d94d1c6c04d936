/*
 * Plain holder for a loaded URL with its result code and error text, all set by the constructor.
 */
package com.tormetra.lele.enlighten.courseware.model;

public class H5LoadMessage {

    public String url;

    public int code;

    public String errMsg;

    public H5LoadMessage(String url, int code, String errMsg) {
        this.url = url;
        this.code = code;
        this.errMsg = errMsg;
    }
}
