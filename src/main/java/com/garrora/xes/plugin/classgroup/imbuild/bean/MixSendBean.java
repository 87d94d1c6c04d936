/*
 * Serializable push target holding a sender id, a type string, and a session type that neither
 * constructor sets.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * 推送对象
 */
public class MixSendBean implements Serializable{

    public MixSendBean(){

    }
    public MixSendBean(String sendId, String type){
        this.sendId = sendId;
        this.type = type;
    }
    public String sendId; //发送人id
    public String type;
    public SessionTypeEnum sendType;
}
