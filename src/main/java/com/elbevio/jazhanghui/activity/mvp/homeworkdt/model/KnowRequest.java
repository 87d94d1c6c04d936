/*
 * Request body for marking a question as known or unknown, carrying a token, a message id, a
 * question id and the known flag as a string, defaulting to known ("1") and set either directly or
 * from a boolean through setKnown.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import java.io.Serializable;

public class KnowRequest implements Serializable {
    private String token = null;
    private String msg_id = null;
    private String qid = null;
    //题目是否已知,1已知，2未知
	private String isknow = "1";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getIsknow() {
        return isknow;
    }

    public void setIsknow(String isknow) {
        this.isknow = isknow;
    }
    /**
     * Maps true to "1" and false to "2", the only two values the isknow comment allows, so callers
     * never write the code strings by hand.
     */
    public void setKnown(boolean known){
        if(known){
            setIsknow("1");
        }else{
            setIsknow("2");
        }

    }

}
