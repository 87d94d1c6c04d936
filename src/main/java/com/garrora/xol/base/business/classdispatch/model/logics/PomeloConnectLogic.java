/*
 * Opens the lecture, tutor and solo tutor Pomelo message connections by handing each manager the
 * host and port from the server config plus two JSON payloads, a short gate payload and a fuller
 * enter payload. Every connection uses the wss scheme. The payload builders read the student,
 * class and live info from AppGlobal at call time, so that info must be loaded before any connect
 * call. The lecture builders match the tutor builders with rtype fixed to 1.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloConnectLogic {
    /**
     * Changing this to ws would switch every connection to an unencrypted WebSocket.
     */
    public  static final String MESSAGE_SCHEME = "wss";//消息采用ws协议还是加密的wss协议

    /**
     * 连接到讲课业务服务器
     *
     */
    public static  void connectLecturerPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers server, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        LecturerPomeloManager.getInstance().connectPomelo(MESSAGE_SCHEME,server.getHost(),server.getPort(),getLectureGatePara(channel.getLecturerChannel()),getLectureEnterPara(channel.getLecturerChannel()));
    }

    /**
     * 连接到自习辅导业务服务器
     *
     */
    public static void connectTutorPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers server, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        // rtype 2 goes into both payloads, so the gate step and the enter step name the same room
        // type.
        TutorPomeloManager.getInstance().connectPomelo(MESSAGE_SCHEME,server.getHost(),server.getPort(),getTutorGatePara(channel.getTutorChannel(), 2),getTutorEnterPara(channel.getTutorChannel(), 2));
    }

    /**
     * 连接到单人辅导业务服务器
     *
     */
    public static void connectTutorSoloPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers server, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        // Unlike the other two connect methods, this reads the tutorSoloChannel field directly and
        // passes rtype 3.
        TutorSoloPomeloManager.getInstance().connectPomelo(MESSAGE_SCHEME,server.getHost(),server.getPort(),getTutorGatePara(channel.tutorSoloChannel, 3),getTutorEnterPara(channel.tutorSoloChannel, 3));
    }

    /**
     * The enter payload sends stuId as both uid and username, and builds a fresh random uniqId on
     * each call, so two calls for the same room still differ in uniqId.
     */
    public static JSONObject getTutorEnterPara(String aChannelId, int rType){
        JSONObject para = new JSONObject();
        try{

            para.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            para.put("rtype",rType);
            para.put("retrytime",2);
            para.put("rid", aChannelId);
            para.put("username",AppGlobal.getInstance().getUserInfo().stuId);
            para.put("uname", AppGlobal.getInstance().getUserInfo().userName);
            para.put("ulevel", 0);
            para.put("role", 1);
            para.put("classid", AppGlobal.getInstance().getmClassInfo().stdClassId);
            para.put("uniqId", UUID.randomUUID().toString());
            para.put("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
            para.put("terminal", OnlineApplication.TERMINAL);
            para.put("resVersion", AppGlobal.getInstance().getOnlineAarVersion());
            para.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);

        }catch (JSONException e){
            e.printStackTrace();
        }
        return para;
    }

    /**
     * The gate payload carries only identity and room fields; utype is fixed at 0 and retrytime at
     * 2, the same retrytime as the enter payload.
     */
    public static JSONObject getTutorGatePara(String aChannelId, int rType){
        JSONObject para = new JSONObject();
        try{
            para.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            para.put("utype",0);
            para.put("rtype",rType);
            para.put("retrytime",2);
            para.put("rid", aChannelId);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return para;
    }



    /**
     * 连接主讲课创建进入时的消息参数
     */
    public static JSONObject getLectureEnterPara(String aChannelId){
        JSONObject para = new JSONObject();
        try{
            para.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            // Keys and their order match getTutorEnterPara called with rType 1; the two are
            // separate copies, so an edit to one does not reach the other.
            para.put("rtype",1);
            para.put("retrytime",2);
            para.put("rid", aChannelId);
            para.put("username",AppGlobal.getInstance().getUserInfo().stuId);
            para.put("uname", AppGlobal.getInstance().getUserInfo().userName);
            para.put("ulevel", 0);
            para.put("role", 1);
            para.put("classid", AppGlobal.getInstance().getmClassInfo().stdClassId);
            para.put("uniqId", UUID.randomUUID().toString());
            para.put("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
            para.put("terminal", OnlineApplication.TERMINAL);
            para.put("resVersion", AppGlobal.getInstance().getOnlineAarVersion());
            para.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);

        }catch (JSONException e){
            e.printStackTrace();
        }

        return para;
    }

    /**
     * 获取连接讲课的Gate提找时候的参数
     */
    public static JSONObject getLectureGatePara(String aChannelId){
        JSONObject para = new JSONObject();
        try{
            para.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            para.put("utype",0);
            // rtype 1 matches the value in getLectureEnterPara, since both payloads go into the
            // same connectPomelo call.
            para.put("rtype",1);
            para.put("retrytime",2);
            para.put("rid", aChannelId);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return para;
    }
}
