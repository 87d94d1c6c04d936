/*
 * Builds the JSON parameter objects for the gate and enter steps of a pomelo connection and hands
 * them, with the wss scheme and the configured host and port, to one of three singleton managers.
 * The lecturer path uses rtype 1 and the lecturer channel id. The tutor path uses rtype 2 and the
 * tutor channel id. The one-on-one path uses rtype 3 and the solo channel id. Every builder reads
 * the user, class, live info and version values from the AppGlobal singleton at call time, so
 * those must already be loaded before any connect method runs.
 */
package com.synenix.channel.base.business.logics;

import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.synenix.channel.base.business.pomelo.LecturerPomeloManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.synenix.channel.base.business.pomelo.TutorSoloPomeloManager;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:处理连接pomelo逻辑
 */
public class PomeloConnectLogic {

    /**
     * Scheme passed to all three connect calls, so every channel connects over secure WebSocket.
     */
    public static final String MESSAGE_SCHEME = "wss";

    /**
     * 连接主讲pomelo
     */
    public static void connectLecturerPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        LecturerPomeloManager lecturerPomeloManager = LecturerPomeloManager.getInstance();
        // Both parameter objects are built before the manager call, so they capture AppGlobal's
        // state at this moment, and both use the lecturer channel id as rid.
        lecturerPomeloManager.connectPomelo(MESSAGE_SCHEME, servers.getHost(), servers.getPort(),
                getLectureGatePara(channel.getLecturerChannel()), getLectureEnterPara(channel.getLecturerChannel()));
    }

    /**
     * 连接辅导消息通道
     */
    public static void connectTutorPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        TutorPomeloManager tutorPomeloManager = TutorPomeloManager.getInstance();
        // The same literal 2 goes to both builders so the gate and enter requests carry matching
        // rtype values; changing only one would send them out of step.
        tutorPomeloManager.connectPomelo(MESSAGE_SCHEME, servers.getHost(), servers.getPort(),
                getTutorGatePara(channel.getTutorChannel(), 2), getTutorEnterPara(channel.getTutorChannel(), 2));
    }

    /**
     * 连接1v1辅导消息通道
     */
    public static void connectTutorSoloPomelo(ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers, ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel) {
        TutorSoloPomeloManager tutorSoloPomeloManager = TutorSoloPomeloManager.getInstance();
        // Same flow as the tutor channel, but with rtype 3 and the one-on-one channel id, sent
        // through its own singleton manager.
        tutorSoloPomeloManager.connectPomelo(MESSAGE_SCHEME, servers.getHost(), servers.getPort(),
                getTutorGatePara(channel.tutorSoloChannel, 3), getTutorEnterPara(channel.tutorSoloChannel, 3));
    }

    /**
     * 获得辅导进入pomelo服控制的连接请求的参数。
     * @param rid rid参数。
     * @param rtype rtype参数
     */
    public static JSONObject getTutorEnterPara(String rid, int rtype) {
        // Besides uid, rtype, retrytime and rid, the enter parameters add the user's names, level,
        // role, class id, a per-call unique id, version strings and live type, but no utype.
        JSONObject gatePara = new JSONObject();
        try {
            gatePara.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            gatePara.put("rtype",rtype);
            gatePara.put("retrytime", 2);
            gatePara.put("rid", rid);

            // username repeats stuId, while the display name goes into uname.
            gatePara.put("username", AppGlobal.getInstance().getUserInfo().stuId);
            gatePara.put("uname", AppGlobal.getInstance().getUserInfo().userName);
            gatePara.put("ulevel", 0);
            //role=1表示老师端，role=2表示学生端
            gatePara.put("role", 1);
            gatePara.put("classid", AppGlobal.getInstance().getmClassInfo().stdClassId);
            // A new random UUID is made on every call, so two enter objects built for the same
            // channel differ in uniqId.
            String uuid = java.util.UUID.randomUUID().toString();
            gatePara.put("uniqId", uuid);
            gatePara.put("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
            gatePara.put("terminal", OnlineApplication.TERMINAL);
            gatePara.put("resVersion", AppGlobal.getInstance().getOnlineAarVersion());
            gatePara.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
            
        } catch (JSONException e) {
            // put throws JSONException for invalid input such as a non-finite number; the
            // exception is only printed and the partly filled object is still returned, so the
            // keys after the failing one are missing.
            e.printStackTrace();
        }
        return gatePara;
    }

    /**
     * 获得辅导gate pomelo服控制的连接请求的参数。
     * @param rid rid参数。
     * @param rtype rtype参数。
     */
    public static JSONObject getTutorGatePara(String rid, int rtype) {
        // For example, the tutor path calls this with rtype 2, giving {uid: stuId, utype: 0,
        // rtype: 2, retrytime: 2, rid: tutor channel id}.
        JSONObject gatePara = new JSONObject();
        try {
            gatePara.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            gatePara.put("utype", 0);
            gatePara.put("rtype", rtype);
            gatePara.put("retrytime", 2);
            gatePara.put("rid", rid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gatePara;
    }

    /**
     * 获得pomelo服务请求的参数
     * @param rid rid参数。
     */
    public static JSONObject getLectureEnterPara(String rid) {
        // Same keys as the tutor enter builder, but rtype is fixed at 1 to match the lecturer gate
        // parameters.
        JSONObject gatePara = new JSONObject();
        try {
            gatePara.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            gatePara.put("rtype", 1);
            gatePara.put("retrytime", 2);
            gatePara.put("rid", rid);
            gatePara.put("username", AppGlobal.getInstance().getUserInfo().stuId);
            gatePara.put("uname", AppGlobal.getInstance().getUserInfo().userName);
            gatePara.put("ulevel", 0);
            //role=1表示老师端，role=2表示学生端
            gatePara.put("role", 1);
            gatePara.put("classid", AppGlobal.getInstance().getmClassInfo().stdClassId);
            String uuid = java.util.UUID.randomUUID().toString();
            gatePara.put("uniqId", uuid);
            gatePara.put("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
            gatePara.put("terminal", OnlineApplication.TERMINAL);
            gatePara.put("resVersion", AppGlobal.getInstance().getOnlineAarVersion());
            gatePara.put("liveType", AppGlobal.getInstance().getmLiveInfo().liveTypeString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gatePara;
    }

    /**
     * 获得gate pomelo服控制的连接请求的参数。
     * @param rid rid参数。
     */
    public static JSONObject getLectureGatePara(String rid) {
        // Lecturer counterpart of the tutor gate builder, with rtype fixed at 1 to match the
        // lecturer enter parameters.
        JSONObject gatePara = new JSONObject();
        try {
            gatePara.put("uid", AppGlobal.getInstance().getUserInfo().stuId);
            gatePara.put("utype", 0);
            gatePara.put("rtype", 1);
            gatePara.put("retrytime", 2);
            gatePara.put("rid", rid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gatePara;
    }
}
