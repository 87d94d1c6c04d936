/*
 * Reports an audio/video call state change for a consult. The constructor sets the session,
 * student, callee, caller and consultant-facing IDs, plus whether the call starts or ends, while
 * launchTime and hangUpTime stay null until assigned.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

public class SyncAVCallStateReq implements Serializable {
    public static final int LAUNCH_TYPE_START = 1;
    public static final int LAUNCH_TYPE_END = 2;
    //消息ID
    public String consultId;
    //学生ID
    public String stuAccid;
    //被呼叫方ID
    public String nimAccid;
    //发起呼叫ID
    public String fromAccId;
    //调用类型 1是接入,2是结束
    public int launchType;
    //面向顾问的唯一标识
    public String id;
    //呼叫发起时间
    public String launchTime;
    //挂断时间
    public String hangUpTime;

    /**
     * As the only constructor, it leaves no no-argument form; launchType is stored as given, so
     * any int other than LAUNCH_TYPE_START (1) or LAUNCH_TYPE_END (2) is kept unchanged.
     */
    public SyncAVCallStateReq(String consultId, String stuAccid, String nimAccid, String fromAccId, String id, int launchType) {
        this.consultId = consultId;
        this.stuAccid = stuAccid;
        this.nimAccid = nimAccid;
        this.fromAccId = fromAccId;
        this.id = id;
        this.launchType = launchType;
    }

    @Override
    public String toString() {
        // Prints every field, so times that were never set appear as null.
        return "SyncAVCallStateReq{" +
                "consultId='" + consultId + '\'' +
                ", stuAccid='" + stuAccid + '\'' +
                ", nimAccid='" + nimAccid + '\'' +
                ", fromAccId='" + fromAccId + '\'' +
                ", launchType=" + launchType +
                ", id='" + id + '\'' +
                ", launchTime='" + launchTime + '\'' +
                ", hangUpTime='" + hangUpTime + '\'' +
                '}';
    }
}
