/*
 * Listens on the lecturer and tutor Pomelo channels and turns their messages into calls on one
 * ILectureLivePomeloLogicCallback: class start and end, stream status changes and line removal.
 * registerPomeloCallback builds the two observers once and adds them to LecturerPomeloManager and
 * TutorPomeloManager. clean removes those same instances, so the two calls pair up. A generic
 * Pomelo message on either channel carries no data of its own here. Instead it triggers
 * recoverLiveMessage, which posts a live-recover request over the tutor channel and parses the
 * first liveStream entry of the reply into a LiveStreamInfoModel.
 */
package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.logic;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.LiveStreamInfoModel;
import com.garrora.xol.newclass.online.live.LiveManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LectureLivePomeloLogic {

    /**
     * Built lazily on the first registerPomeloCallback call and kept so clean can remove the exact
     * instances that were added.
     */
    private ILecturePomeloManagerCallback mILecturePomeloManagerCallback;
    private ITutorPomeloManagerCallback mITutorPomeloManagerCallback;

    /**
     * The observers are created only while their fields are null, so a second call reuses them,
     * and they keep calling the pomeloLogicCallback passed the first time. The argument of later
     * calls is ignored, though the observers are added to the managers again.
     */
    public void registerPomeloCallback(ILectureLivePomeloLogicCallback pomeloLogicCallback) {
        if (mILecturePomeloManagerCallback == null) {
            mILecturePomeloManagerCallback = new ILecturePomeloManagerCallback() {
                @Override
                public void kickPomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {
                    LiveManager.aliyunLog("LectureLivePomeloLogic", "LectureLivePomeloLogic lec connectClosePomelo");
                }

                @Override
                public void closeGatePomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void getPomeloMessage(JSONObject json) {
                    recoverLiveMessage(new ILectureLiveStreamCallback() {
                        @Override
                        public void getTeacherLiveRecoveryMsg(LiveStreamInfoModel message) {
                            LiveManager.aliyunLog("LectureLivePomeloLogic", " 主讲授课流恢复消息 ： " + message);
                            // Defaults used if no model arrives: not lecturer, priority 0, empty
                            // status.
                            boolean isLecturer = false;
                            String status = "";
                            int priority = 0;
                            if (message != null) {
                                isLecturer = "lecturer".equals(message.role);
                                priority = message.priority;
                                status = message.status;
                            }
                            pomeloLogicCallback.teacherSteamStatausChange(isLecturer, priority, status);
                        }
                    });

                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                    if (message == null) {
                        return;
                    }
                    if (message.type == null ||  message.body == null) {
                        return;
                    }
                    // Only "liveStatus" messages reach the callback: a status of "start" or "end"
                    // maps to the enum, any other status is ignored, and "like" messages lead to
                    // no call.
                    if (message.type.equals("liveStatus")) {
                        LiveManager.aliyunLog("LectureLivePomeloLogic", "收到 主讲 liveStatus 消息： " + message.body);
                        String status = (String) message.body.get("status");
                        if (status == null) {
                            return;
                        }
                        switch (status) {
                            case "start":
                                pomeloLogicCallback.teacherClassStatus(LectureLivePomeloLogicClassStatus.LectureLivePomeloLogicClassStatusStart);
                                break;
                            case "end":
                                pomeloLogicCallback.teacherClassStatus(LectureLivePomeloLogicClassStatus.LectureLivePomeloLogicClassStatusEnd);
                                break;
                        }
                      
                    } else if (message.type.equals("like")) {
                    }
                }
            };
        }

        if (mITutorPomeloManagerCallback == null) {
            mITutorPomeloManagerCallback = new ITutorPomeloManagerCallback() {


                @Override
                public void kickPomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {
                    LogUtil.d(()->"LectureLivePomeloLogic tutor connectClosePomelo");
                }

                @Override
                public void closeGatePomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void getPomeloMessage(JSONObject json) {
                    recoverLiveMessage(new ILectureLiveStreamCallback() {
                        @Override
                        public void getTeacherLiveRecoveryMsg(LiveStreamInfoModel message) {
                            LiveManager.aliyunLog("LectureLivePomeloLogic"," 辅导授课流恢复消息 ： " + message);
                            boolean isLecturer = false;
                            String status = "";
                            int priority = 0;
                            if (message != null){
                                isLecturer =  "lecturer".equals(message.role);
                                priority = message.priority;
                                status = message.status;
                            }
                            pomeloLogicCallback.teacherSteamStatausChange(isLecturer,priority,status);
                        }
                    });
                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                    if (message == null) {
                        return;
                    }
                    // Both "push" and "stream" messages carry role, priority and status in the
                    // body, and without a role nothing is reported. Priority arrives as a Double
                    // and is cut to int, so 2.0 becomes 2, and a missing status is sent as an
                    // empty string.
                    if (message.type != null && (message.type.equals("push") || message.type.equals("stream"))) {
                        if (message.body == null) {
                            return;
                        }
                        // 是否是主讲
                        LiveManager.aliyunLog("LectureLivePomeloLogic"," 收到辅导频道消息 " + message.body);
                        String roleKey = (String) message.body.get("role");
                        if(roleKey == null){
                            return;
                        }
                        boolean isLecturer = roleKey.equals("lecturer");
                        double priority = (Double) message.body.get("priority");
                        String status = (String) message.body.get("status");
                        LogUtil.d(()-> "LectureLivePomeloLogic haveChatMessage ");
                        pomeloLogicCallback.teacherSteamStatausChange(isLecturer, (int) priority, status == null ? "" : status);
                    }
                    if (message.type != null && message.type.equals("line")) {
                        if (message.body == null){
                            return;
                        }
                        try {
                            // lineIds is a comma-separated string: "3, 5,x" yields keys 3 then 5,
                            // each mapped to "true", with the unparsable "x" skipped, and the
                            // LinkedHashMap keeps that order.
                            String mLineIdsStr = (String) message.body.get("lineIds");
                            String[] split = mLineIdsStr.split(",");
                            String lineType = (String) message.body.get("lineType");
                            Map<Integer, String> map = new LinkedHashMap<>();
                            for (String string : split) {
                                // 跳过无法解析的线路id
                                try {
                                    map.put(Integer.valueOf(string.trim()), "true");
                                } catch (NumberFormatException ignored) {
                                }
                            }
                            boolean isDeleteSelf = false;
                            // isDeleteSelf is true only when lineType equals the literal text
                            // "lineType".
                            if (lineType.equals("lineType")) {
                                isDeleteSelf = true;
                            }
                            pomeloLogicCallback.teacherDeleteLine(map, isDeleteSelf);
                        } catch (Exception e) {
                            LiveManager.aliyunLog("LectureLivePomeloLogic"," 收到辅导频道 line 消息 异常 " + e);
                        }
                    }
                    // Every tutor message, matched or not, is logged here unless an early return
                    // above ended the method.
                    LogUtil.d("chat",()-> "辅导老师" + message);
                }
            };
        }
        // Runs on every call, after both observers are sure to exist.
        TutorPomeloManager.getInstance().addObserver(mITutorPomeloManagerCallback);
        LecturerPomeloManager.getInstance().addObserver(mILecturePomeloManagerCallback);
    }

    /**
     * Removes the instances stored by registerPomeloCallback; the fields are kept, so a later
     * register adds the same observers back.
     */
    public void clean(){
        TutorPomeloManager.getInstance().removeObserve(mITutorPomeloManagerCallback);
        LecturerPomeloManager.getInstance().removeObserve(mILecturePomeloManagerCallback);
    }
    /**
     * Values produced from the "start" and "end" statuses of a lecturer "liveStatus" message.
     */
    public enum LectureLivePomeloLogicClassStatus {
        LectureLivePomeloLogicClassStatusStart, // 开始上课
        LectureLivePomeloLogicClassStatusEnd //结束上课
    }

    /**
     * Implemented by the caller of registerPomeloCallback; the first three methods are invoked
     * from the observer callbacks, teacherSteamStatausChange from both channels.
     */
    public interface ILectureLivePomeloLogicCallback {
        void teacherDeleteLine(Map<Integer, String> lineIds, boolean isDeleteSelf);

        void teacherClassStatus(LectureLivePomeloLogicClassStatus status);

        void teacherSteamStatausChange(boolean isLecturer, int priority, String status);

        void teacherLikeMsg();
    }

    /**
     * recoverLiveMessage calls this only with a non-null model, and not at all on connection
     * errors or parse failures.
     */
    public interface ILectureLiveStreamCallback {
        void getTeacherLiveRecoveryMsg(LiveStreamInfoModel liveStreamInfoModel);
    }

    /**
     * Sends nothing when AppGlobal or any of the teacher, user or live info is missing. stuId is
     * sent as a number via Integer.valueOf, which throws NumberFormatException to the caller if it
     * is not an integer string.
     */
    public static void recoverLiveMessage(ILectureLiveStreamCallback iLectureLiveStreamCallback) {
        if (AppGlobal.getInstance() == null) {
            LiveManager.aliyunLog("recoverLiveMessage 获取回复消息"," 主讲授课流恢复消息 AppGlobal 为null");
            return;
        }
        if (AppGlobal.getInstance().getmTeacherInfo() == null
                || AppGlobal.getInstance().getmTeacherInfo() == null
                || AppGlobal.getInstance().getUserInfo() == null
                || AppGlobal.getInstance().getmLiveInfo() == null) {
            LiveManager.aliyunLog("recoverLiveMessage 获取回复消息"," 主讲授课流恢复消息 必要参数 为null");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        params.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        params.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        params.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        LiveManager.aliyunLog("recoverLiveMessage 获取回复消息", " 主讲授课流恢复消息 " + params.toString());
        // The request goes over the tutor channel even when called from the lecturer observer; a
        // null reply, a reply that fails to parse, or a connection error is only logged.
        TutorPomeloManager.getInstance().postLiveRecover(params, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                if (message == null) {
                    return;
                }

                LiveManager.aliyunLog("recoverLiveMessage 获取到恢复消息", " 主讲授课流恢复消息 " + message);
                //解析消息
                LiveStreamInfoModel model = processReMsg(message);
                if (model == null) {
                    LiveManager.aliyunLog("recoverLiveMessage 获取到恢复消息", " 主讲授课回复消息解析失败 return");
                    return;
                }
                iLectureLiveStreamCallback.getTeacherLiveRecoveryMsg(model);
            }

            @Override
            public void connectError(EPomeloConnectError ePomeloConnectError) {
                LiveManager.aliyunLog("recoverLiveMessage 获取到恢复消息", " 主讲授课回复消息失败 " + ePomeloConnectError);
            }
        });


    }

    /**
     * Expects result.liveStream in the reply and uses only its first entry, whose body is JSON
     * text parsed a second time. For a body of {"priority":1,"role":"lecturer","status":"start"}
     * the model gets priority 1, role "lecturer" and status "start", with type taken from the
     * entry. A missing key among these raises JSONException and the method returns null.
     */
    private static LiveStreamInfoModel processReMsg(PomeloMessage.Message message) {
        JSONObject object;
        try {
            object = message.getBodyJson();
            LogUtil.d(()->"恢复推流：" + object.toString());
            AliyunLogManager.logger().addMainModule("LectureLivePomeloLogic").addSubModule("recoverLiveMessage").addObjContent(object.toString()).log();
            LiveStreamInfoModel model = null;
            JSONObject result = object.getJSONObject("result");
            JSONArray liveStream = result.getJSONArray("liveStream");
            // With org.json a missing liveStream throws and lands in the catch below; an empty
            // array returns null here.
            if (liveStream == null || liveStream.length() == 0) {
                return null;
            }
            LiveStreamMessage liveStreamMessage = null;
            try {
                liveStreamMessage = GsonUtils.parseJsonWithGson(liveStream.get(0).toString(), LiveStreamMessage.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (liveStreamMessage == null) {
                return null;
            }
            JSONObject body = new JSONObject(liveStreamMessage.body);
            model = new LiveStreamInfoModel();
            model.priority = body.getInt("priority");
            model.role = body.getString("role");
            model.status = body.getString("status");
            model.type = liveStreamMessage.type;
            return model;
        } catch (JSONException e) {
            LiveManager.aliyunLog("recoverLiveMessage 获取到恢复消息", " 解析异常 " + e);
        }
        return null;
    }


}
