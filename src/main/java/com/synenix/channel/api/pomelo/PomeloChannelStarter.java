/*
 * A lazily created singleton that pairs a ChannelConnector with its MessageSender. Once run, it
 * attaches listeners to each connected pomelo manager so every incoming event goes to
 * SignalSender, tagged with the channel's type string. Callers must connect channels through
 * channelConnector() before calling run(). run() attaches listeners only to managers present at
 * that moment and ignores later calls until release. release tears down both helpers and
 * suppresses further dispatching; reset builds fresh helpers, which callers must fetch again.
 */
package com.synenix.channel.api.pomelo;

import com.google.gson.Gson;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.synenix.channel.base.business.pomelo.ITeacherPomeloManagerClientCallback;
import com.synenix.channel.base.business.pomelo.ITeacherPomeloManagerGroupUserChangeEventCallback;
import com.synenix.channel.base.business.pomelo.ITeacherPomeloManagerKickCallback;
import com.synenix.channel.base.business.pomelo.LecturerPomeloManager;
import com.synenix.channel.base.business.pomelo.TeacherPomeloManager;
import com.synenix.channel.base.business.pomelo.TeacherPomeloManagerCallbackAdapter;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.synenix.channel.base.business.pomelo.TutorSoloPomeloManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloChannelStarter {
    private static final String TAG = PomeloChannelStarter.class.getSimpleName();
    private static final String wss_scheme = "wss";
    private Gson gson = new Gson();
    private MessageSender messageSender;
    private ChannelConnector channelConnector;
    /**
     * isRunning is volatile so isRunning() sees the latest write from any thread; isRelease is set
     * by release and cleared by startMonitor.
     */
    private volatile boolean isRunning;
    private boolean isRelease;

    public PomeloChannelStarter() {
        messageSender = new MessageSender();
        channelConnector = new ChannelConnector(messageSender);
        isRunning = false;
        isRelease = false;
    }

    private static class InstanceHolder{
        /**
         * Built on the first getInstance call through the holder class, whose static initialiser
         * the JVM runs once.
         */
        private static PomeloChannelStarter starter = new PomeloChannelStarter();
    }

    public static PomeloChannelStarter getInstance() {
        return InstanceHolder.starter;
    }

    public MessageSender messageSender(){
        return messageSender;
    }

    public ChannelConnector channelConnector(){
       return channelConnector;
    }

    /**
     * After release both helpers are null, so both checks rebuild them, and the new connector
     * shares the new sender. References fetched earlier through the accessors still point to the
     * released objects. isRelease stays true until run attaches listeners again.
     */
    public PomeloChannelStarter reset(){
        release();
        if (messageSender == null) {
            messageSender = new MessageSender();
        }
        if (channelConnector == null) {
            channelConnector = new ChannelConnector(messageSender);
        }
        return this;
    }

    public boolean isRunning(){
        return isRunning;
    }

    /**
     * isRunning is set before managers are scanned, so a repeat call returns at once even if
     * nothing was connected; managers connected later get no listeners until release or reset
     * clears the flag.
     */
    public void run(){
        if (isRunning){
            return;
        }
        isRunning = true;
        if (channelConnector != null){
            TeacherPomeloManager[] managers = channelConnector.getManagers();
            for (TeacherPomeloManager manager : managers) {
                if (manager != null){
                    startMonitor(manager);
                }
            }
        }
    }

    //开始pomelo消息监听
    private void startMonitor(TeacherPomeloManager manager) {
        isRelease = false;

        String channel;

        // Any manager that is none of the three checked classes is tagged as lecturer.
        if (manager instanceof TutorPomeloManager) {
            channel = ChannelType.tutor;
        } else if (manager instanceof TutorSoloPomeloManager) {
            channel = ChannelType.tutorSolo;
        } else if (manager instanceof LecturerPomeloManager) {
            channel = ChannelType.lecturer;
        }else {
            channel = ChannelType.lecturer;
        }

        // General messages are dispatched as onGetMessage; chat messages use their own "type"
        // field, which optString turns into an empty string when the field is absent.
        class MessageListener extends TeacherPomeloManagerCallbackAdapter {

            String channel;

            public MessageListener(String channel) {
                this.channel = channel;
            }

            @Override
            public void getPomeloMessage(JSONObject message) {
                dispatchMessage(SignalType.type_onGetMessage, channel, message);
            }

            @Override
            public void kickPomelo() {

            }

            @Override
            public void haveChatMessage(JSONObject message) {
                String type = message.optString("type");
                ServerLog.log("[pomelo]", "channelStarter", "" + message.toString());
                dispatchMessage(type, channel, message);
            }
        }
        manager.addObserver(new MessageListener(channel));

        // The "msg" field holds a JSON string whose "type" picks the signal type. Params without
        // "msg" are ignored. If "msg" does not parse, type stays null and the whole param is still
        // dispatched.
        class ChatMessageCallback implements ITeacherPomeloManagerClientCallback {

            String channel;

            public ChatMessageCallback(String channel) {
                this.channel = channel;
            }

            @Override
            public void clientMessage(JSONObject param) {
                LogUtil.d(TAG, "[ChatMessageCallback] message == " + param);
                if (param.has("msg")) {
                    String type = null;
                    try {
                        JSONObject msgJson = new JSONObject(param.getString("msg"));
                        type = msgJson.optString("type");
                    } catch (JSONException e) {
                        LogUtil.d(TAG, "[ChatMessageCallback] e == " + e);
                    }
                    LogUtil.d(TAG, "[ChatMessageCallback] type == " + type);
                    dispatchMessage(type, channel, param);
                }
            }
        }
        manager.addPomeloClientCallback(new ChatMessageCallback(channel));

        // The kick callback carries no payload, so an empty JSONObject is dispatched under onKick.
        class kickListener implements ITeacherPomeloManagerKickCallback {

            String channel;

            public kickListener(String channel) {
                this.channel = channel;
            }

            @Override
            public void kickPomelo() {
                dispatchMessage(SignalType.type_onKick, channel, new JSONObject());
            }
        }
        manager.addKickPomeloCallback(new kickListener(channel));

        // Join and leave events are serialised with Gson and reparsed so they travel as a
        // JSONObject like other messages; a parse failure only prints the stack trace and the
        // event is dropped.
        class UserStatusListener implements ITeacherPomeloManagerGroupUserChangeEventCallback {

            private String channel;

            public UserStatusListener(String channel) {
                this.channel = channel;
            }

            @Override
            public void addInPomelo(TeacherPomeloManager.AddMessage addMessage) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(addMessage));
                    dispatchMessage(SignalType.type_onUserAddIn, channel, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void livePomelo(TeacherPomeloManager.LeaveMessage leaveMessage) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(leaveMessage));
                    dispatchMessage(SignalType.type_onUserLeave, channel, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        manager.addPomeloGroupUserChangeEventObserver(new UserStatusListener(channel));
    }

    //消息分发
    private void dispatchMessage(String type, String channel, JSONObject message){
        if (isRelease){
            return;
        }
        SignalSender.dispatchMessage(type, channel, message);
    }

    /**
     * Returns true as soon as any connected manager reports kickOut, and false when none do,
     * including after release has nulled the connector.
     */
    public boolean isKickOut() {
        if (channelConnector != null){
            TeacherPomeloManager[] managers = channelConnector.getManagers();
            for (TeacherPomeloManager manager : managers) {
                if (manager != null){
                    boolean kickout = manager.kickOut();
                    if (kickout){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Flags are set before teardown so events raised while connections are dismissed are not
     * dispatched; both helpers are then nulled, and the accessors return null until reset.
     */
    public void release(){
        isRunning = false;
        isRelease = true;
        if (channelConnector != null){
            channelConnector.release();
            channelConnector = null;
        }

        if (messageSender != null){
            messageSender.release();
            messageSender = null;
        }
    }

    /**
     * Channel identifiers attached to each dispatched event; with SOURCE retention only the
     * constant strings matter at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
        String tutor = "2";// 辅导
        String lecturer = "1";// 直播
        String tutorSolo = "3";// 独立辅导
    }

    /**
     * Signal types for events that carry no type of their own; chat and client messages use the
     * type read from the message instead.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SignalType {
        String type_normalMessage = "_type_normalMessage";
        String type_onGetMessage = "_type_onGetMessage";
        String type_onKick = "_type_onKick";
        String type_onUserAddIn = "_type_onUserAddIn";
        String type_onUserLeave = "_type_onUserLeave";
    }

    public abstract class OnChannelCallback {
        void requestLog(String TAG, String logContent){ }
        void requestEventTrack(String key, HashMap<String, String> value){}
        void requestFullLinkTrack(String bizType, String path, String description, String traceId){}
    }

    static class SignalMessage {
        public String channelType;              // 消息类型：辅导、直播、独辅
        public String onLineTraceId;
        public String command;                  // 命令：消息command
        public String type;                     // 消息子类型
        public String version;
        public String module;
        public String parentType;
        public Map body;                        // 正文
        public String originalBodyStr;          // 原始字符串
        public double sendTime;                 // 事件动作发送时间

        public boolean isPomeloSignal(){
            return false;
        }
    }

}
