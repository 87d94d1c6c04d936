/*
 * Mutable pair of a speaking student's volume and user name.
 */
package com.tormetra.lele.seats.model;

public class SpeechStudentBean {
    /**
    * 发言开音量
    * */
    public int  volume;
    /***
     * 用户名
     * */
    public String userName;

}
