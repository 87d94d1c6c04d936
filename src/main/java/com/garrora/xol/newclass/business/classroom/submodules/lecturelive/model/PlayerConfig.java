/*
 * Mutable holder that is filled through setters and read back through getters, carrying the user,
 * teacher, room and instuId ids, the list of lines and the live-manager callback for a player.
 * Each setter stores the value exactly as given, with no copying or checks, so any field that was
 * never set reads back as null.
 */
package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model;

import com.tormetra.lele.basic_business.online.live.ILiveManagerCallback;
import com.cytato.weiduan.player.LineInfo;

import java.util.List;

public class PlayerConfig {
    private String userId; //学生id
    private String teacherId; //老师id
    private String roomId;
    private String instuId;
    /**
     * The same list reference is stored and returned, so changes the caller makes after setLinfos
     * also show through getLineInfos.
     */
    private List<LineInfo> lineInfos;
    private ILiveManagerCallback mManagerCallback;
    public void setUserId(String useId){
        this.userId = useId;
    }

    public void setTreacherId(String teacherId){
        this.teacherId = teacherId;
    }

    public void setRoomId(String roomId){
        this.roomId = roomId;
    }
    public void setinstuId(String instuId){
        this.instuId = instuId;
    }

    //多线路信息
    public void setLinfos(List<LineInfo> infos){
        this.lineInfos = infos;
    }
    public void setLiveManagerCallback(ILiveManagerCallback callback){
        this.mManagerCallback = callback;
    }

    public String getUserId() {
        return userId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getInstuId() {
        return instuId;
    }

    public List<LineInfo> getLineInfos() {
        return lineInfos;
    }

    public ILiveManagerCallback getLiveManagerCallBack() {
        return mManagerCallback;
    }
}
