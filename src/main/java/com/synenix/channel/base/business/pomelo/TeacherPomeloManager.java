/*
 * Keeps one Pomelo connection alive in two stages. connectPomelo opens a gate client that asks for
 * a connector host; the gate's data callback closes that client and opens a connector client that
 * sends the enter request, and a 200 reply marks the connection usable. Every close, error,
 * heartbeat timeout or bad reply leads to reconnectPomelo, which schedules a delayed timer task
 * that starts again from the gate and may rotate through backup gate and connector hosts. The
 * integer mState decides whether a reconnect may start, and isExit, set by dismissPomelo, stops
 * reconnects until the next connect. Incoming pushes are parsed on the main thread and passed to
 * four observer lists, and outgoing requests are wrapped so their round-trip time is logged.
 */
package com.synenix.channel.base.business.pomelo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.MultiHostConfigBean;
import com.tormetra.lele.lib_base.business.global.PomeloConnectorHostBean;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.base.business.pomelo.logic.PolemoTrackLogic;
import com.synenix.channel.base.business.pomelo.logic.PomeloLog;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.middleware.IPomeloConnectCallback;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.online.channel.pomelo.websocket.IHeartBeatListener;
import com.garrora.online.channel.pomelo.websocket.OnClientQuitListener;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:Pomelo 管理类，只管理单个pomelo连接
 **/
@Deprecated
public class TeacherPomeloManager {
    /**
     * Current client. setGatePomeloConnectManager and setRealPomeloConnectManager each close it
     * and replace it, so it points to the gate client during the entry query and to the connector
     * client afterwards. It stays null until connectPomelo, which is why every post method and
     * reconnectPomelo check it.
     */
    private PomeloConnectManager mPomeloConnectManager;
    /**
     * Connection stage, written from socket callbacks, the reconnect timer and public calls, hence
     * volatile. reconnectPomelo refuses to start while it is 1, 2, 3 or 11, and kickOut treats 2
     * and 3 as out. isStarted requires 11, which only a connector enter reply with code 200 sets.
     */
    private volatile int mState;
    /**
     * Reconnect delays in milliseconds, chosen by reconnectPomelo from mReconnectCount. Attempts 1
     * to 5 use 2000, 6 to 10 use 5000 and anything above 10 uses 30000; a count of 0 falls back to
     * the 1000 set there.
     */
    private static final int firstTime = 2000;
    private static final int secondTime = 5000;
    private static final int thirdTime = 30000;
    /**
     * Connector host last dialled, used only to build the enter log line once the reply arrives.
     */
    private String mRealUrl = "";
    /**
     * Set by dismissPomelo and cleared by connectPomelo and refreshPomelo. While it is true,
     * reconnectPomelo and a pending reconnect timer both return early, and a client quit callback
     * calls dismissPomelo. Volatile because it is read on timer and socket threads.
     */
    private volatile boolean isExit = false;
    /**
     * Optional hook asked first about each non-group chat or server message; returning true keeps
     * the message from reaching mObservers.
     */
    private ITeacherPomeloInterceptMessage iTeacherPomeloInterceptMessage;
    /**
     * Counts gate reconnect attempts for host rotation. Each reconnect timer run increments it,
     * and a gate handshake or dismissPomelo resets it to 0. Rotation starts once it reaches 3.
     */
    private int mGateMultiDomainRetryCount = 0;
    /**
     * Gate reply parsed into primary and backup connector hosts; pomeloConnectorMultiDomainEnabled
     * also reads it.
     */
    private PomeloConnectorHostBean mPomeloConnectorHostBean;
    /**
     * Saved by connectPomelo so the reconnect timer can reopen the gate with the same scheme,
     * host, port and payload. mGateUrl and mGatePort may later be overwritten by the gate host
     * rotation in reconnectPomelo.
     */
    private String mScheme;
    private String mConnectorUrl;
    private int mConnectorPort;
    private String mGateUrl;
    private int mGatePort;
    /**
     * Payloads sent with the gate query and with the connector enter request; their "rid" field
     * appears in the base log lines through getRid.
     */
    private JSONObject mGateObject;
    private JSONObject mConnectorObject;

    /**
     * Passed only to the connector client and otherwise used as a tag in logs and tracking events.
     */
    private int mPomeloType;

    /**
     * Read when the connector client is built, so a value set after the connector stage has
     * started reaches only the next connector client.
     */
    protected void setPomeloType(int pomeloType) {
        mPomeloType = pomeloType;
    }

    /**
     * True while mState is 2 or 3. State 3 comes from a connector kick, but state 2 is also set
     * while a reconnect is pending and after dismissPomelo, so this also returns true in those
     * cases.
     */
    public boolean kickOut() {
        if(mState == 2 || mState == 3) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier interceptor; passing null lets every message through to mObservers.
     */
    public void setTeacherPomeloInterceptMessage(ITeacherPomeloInterceptMessage iTeacherPomeloInterceptMessage) {
        this.iTeacherPomeloInterceptMessage = iTeacherPomeloInterceptMessage;
    }


    /**
     * Filled from the user, info and route fields of an "onAdd" push body and handed to every
     * group user change observer.
     */
    public static class AddMessage { //学生进入消息
        public String route;
        public String user;
        public String info;

        @Override
        public String toString() {
            return "AddMessage{" +
                    "route='" + route + '\'' +
                    ", user='" + user + '\'' +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

    /**
     * Filled from the user, msgId and route fields of an "onLeave" push body; getString throws
     * when one of them is missing, so such a push is dropped by the dispatcher's catch.
     */
    public static class LeaveMessage { //学生离开消息
        public String route;
        public String user;
        public String msgId;
    }


    @Deprecated
    private static class ChatMessage {
        public String version;
        public String type; //单聊or 群聊
        public String body;
        public String channelType;
        public String module;
        public double sendTime;
        public String command; //指令
        public String parentType;
        public String online_trace_id;//日志链条id
        public String originalBodyStr;//body原始字段

        @Override
        public String toString() {
            return "ChatMessage{" +
                    "type='" + type + '\'' +
                    ", body=" + body +
                    ", sendTime=" + sendTime +
                    ", parentType='" + parentType + '\'' +
                    ", module='" + module + '\'' +
                    ", command='" + command + '\'' +
                    ", onLineTraceId='" + online_trace_id + '\'' +
                    '}';
        }
    }

    /************* 日志打印所需字段 ********************/
    private static class ChatReceiveMessage {
        public String version;
        public String type; //单聊or 群聊
        public String body;
        public String module;
        public long sendTime;
        public String command; //指令
        public String parentType;
        /**
         * Gson maps the wire key online_trace_id onto trackId through this annotation.
         */
        @SerializedName("online_trace_id")
        public String trackId;
    }

    /**
     * Its mReconnectCount is raised by each reconnect timer run and reset by a connector handshake
     * and by dismissPomelo. It drives both the reconnect delay and the choice of connector backup
     * host.
     */
    private ReconnectRecord mReconnectRecord;
    private int mConnectCount;
    /**
     * Copy-on-write, so loops over it that run without the instance lock, such as the chat
     * dispatch, see a stable snapshot even if observers are added or removed meanwhile. The other
     * three lists are plain ArrayLists.
     */
    private CopyOnWriteArrayList<ITeacherPomeloManagerCallback> mObservers;
    private ArrayList<ITeacherPomeloManagerGroupUserChangeEventCallback> mAddEventObeservers;
    private ArrayList<ITeacherPomeloManagerClientCallback> mClientObservers;
    private ArrayList<ITeacherPomeloManagerKickCallback> mKickCallBacks;

    private static final String TAG = "TeacherPomeloManager";

    /**
     * Package-private, so instances are created from within this package. The counters start at
     * zero, so the first reconnect waits 1000 ms and no backup host is used before three attempts.
     */
    TeacherPomeloManager() {
        mObservers = new CopyOnWriteArrayList<>();
        mAddEventObeservers = new ArrayList<>();
        mClientObservers = new ArrayList<>();
        mKickCallBacks = new ArrayList<>();
        mReconnectRecord = new ReconnectRecord();
        mReconnectRecord.mLastReconnectTime = 0;
        mReconnectRecord.mReconnectCount = 0;
        mConnectCount = 0;
    }

    /**
     * Builds the connector-stage client. Each callback maps socket events to mState values and
     * observer notifications, and every failure path ends in reconnectPomelo. The previous client,
     * normally the gate client, is closed first so its socket is not left open.
     */
    private void setRealPomeloConnectManager() {
        if (mPomeloConnectManager != null) {
            mPomeloConnectManager.closePomeloClient();
        }
        mPomeloConnectManager = new PomeloConnectManager(new IPomeloConnectCallback() {
            // A connector handshake resets mReconnectCount, so the next failure restarts with the
            // 1000 ms delay and the primary connector host.
            @Override
            public void haveHandshakeSuccessMessage() {
                mState = 5;
                mReconnectRecord.mReconnectCount = 0;
            }

            // Unless the state is 2 or 3, marks it 13 so reconnectPomelo will act. It then tells
            // observers the connection closed, logs the error and requests a reconnect.
            @Override
            public void haveErrorMessage(EPomeloConnectError pomeloConnectError) {
                //连接失败回调
                if (mState != 2 && mState != 3) {
                    mState = 13;
                }
                // mObservers is copy-on-write, so iterating here is stable; the lock taken is the
                // callback object's own monitor, not the manager's.
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.connectClosePomelo();
                    }
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(2), "1");
                reconnectPomelo();
            }

            // Same outcome as an error: observers are told the socket closed, the state before any
            // change is logged, and a reconnect is requested unless the state is 2 or 3.
            @Override
            public void haveCloseMessage(int code, String reason, boolean remote) {
                //连接被断开
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.connectClosePomelo();
                    }
                }
                AliyunLogManager.logger()
                        .addMainModule("TeacherPomeloManager")
                        .addSubModule("连接断开")
                        .addObjContent("RhaveCloseMessageState:" + mState).log();
                if (mState != 2 && mState != 3) {
                    mState = 13;
                }
                reconnectPomelo();
            }

            // Reply to the connector enter request. The state is set to 12 first. A null message
            // closes the client and reconnects, a non-200 code logs and reconnects, and only a 200
            // code sets 11 and hands the body to observers.
            @Override
            public void haveDataMessage(PomeloMessage.Message message) {
                //接收到登录返回的消息
                mState = 12;
                if (message == null) {
                    mPomeloConnectManager.closePomeloClient();
                    AliyunLogManager.logger()
                            .addMainModule("TeacherPomeloManager")
                            .addSubModule("连接失败")
                            .addObjContent("RhaveDataMessage:null").log();

                    reconnectPomelo();
                    return;
                }
                // A body without an integer "code" makes getInt throw. The method then returns
                // with the state left at 12, without reconnecting and without notifying observers.
                JSONObject json = message.getBodyJson();
                int code = 0;
                try {
                    code = json.getInt("code");
                } catch (JSONException e) {
                    return;
                }
                String log_content = PomeloLog
                        .getPomeloEnterLogContent(mRealUrl, code);
                PomeloLog.logPomeloEventContent(log_content, "1");
                // State 12 is not among the states reconnectPomelo refuses, so the close and
                // reconnect below go ahead.
                if (code != 200) {

                    String log_content1 = PomeloLog.getPomeloStateContent(code);
                    PomeloLog.logPomeloEventContent(log_content1, "1");
                    //进入失败

                    mPomeloConnectManager.closePomeloClient();
                    reconnectPomelo();
                    return;
                } else {
                    LogUtil.e(TAG, "[haveDataMessage] pomelo->success, mPomeloType == " + mPomeloType);
                }
                //进入成功
                mState = 11;
                //通知观察者可以发送各种请求获取相关的数据了
                synchronized (this) {
                    // Each observer gets its own runnable posted to the main thread, so
                    // getPomeloMessage does not run on the socket callback thread; every runnable
                    // shares the same json object.
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        mHandler.post(() -> callback.getPomeloMessage(json));
                    }
                }
            }

            // Push messages are handled entirely on the main thread. The route string is first
            // mapped to an integer type, and a second switch dispatches on it. "onNotice" maps to
            // 3 and an unknown route stays -1; neither has a case, so both are dropped without a
            // log.
            @Override
            public void haveOnChatMessage(PomeloMessage.Message message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (message == null || TextUtils.isEmpty(message.getRoute())) {
                                AliyunLogManager.logger()
                                        .addMainModule(TAG)
                                        .addSubModule("Exception")
                                        .addObjContent("message is null or getRoute is null").log();
                                return;
                            }
                            JSONObject json = message.getBodyJson();
                            String routerStr = message.getRoute();
                            int type = -1;
                            switch (routerStr) {
                                case "onAdd":
                                    type = 0;
                                    break;
                                case "onLeave":
                                    type = 1;
                                    break;
                                case "onKick":
                                    type = 2;
                                    break;
                                case "onNotice":
                                    type = 3;
                                    break;
                                case "onChat":
                                    type = 4;
                                    break;
                                case "onServer":
                                    type = 5;
                                    break;
                            }
                            switch (type) {
                                // getString throws JSONException when a field is missing, and the
                                // outer catch logs it, so an onAdd push lacking user, info or
                                // route reaches no observer.
                                case 0: //学生进入
                                    if (json == null) {
                                        return;
                                    }
                                    AddMessage addMessage = new AddMessage();
                                    addMessage.user = json.getString("user");
                                    addMessage.info = json.getString("info");
                                    addMessage.route = json.getString("route");
                                    for (ITeacherPomeloManagerGroupUserChangeEventCallback addEventCallback : mAddEventObeservers) {
                                        addEventCallback.addInPomelo(addMessage);
                                    }
                                    break;
                                case 1: //学生离开
                                    if (json == null) {
                                        return;
                                    }
                                    LeaveMessage leaveMessage = new LeaveMessage();
                                    leaveMessage.user = json.getString("user");
                                    leaveMessage.msgId = json.getString("msgId");
                                    leaveMessage.route = json.getString("route");
                                    for (ITeacherPomeloManagerGroupUserChangeEventCallback addEventCallback : mAddEventObeservers) {
                                        addEventCallback.livePomelo(leaveMessage);
                                    }
                                    break;
                                // The onKick route notifies mObservers and then the kick
                                // callbacks, but unlike haveOnKick it does not change mState.
                                case 2: //踢出
                                    String kickLogContent = PomeloLog.getKickLogContent();
                                    PomeloLog.logPomeloEventContent(kickLogContent, "1");
                                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                                        callback.kickPomelo();
                                    }
                                    publishKickEvent();
                                    break;
                                // Both onChat and onServer carry their payload as a JSON string
                                // under "msg", which is parsed again into msgObj. An empty or
                                // absent msg is ignored, and malformed JSON throws into the outer
                                // catch.
                                case 4://聊天消息
                                case 5://server
                                    //解析出聊天的数据，从manager回调
                                    if (json == null) {
                                        return;
                                    }

                                    String data = json.optString("msg");
                                    if (TextUtils.isEmpty(data)) {
                                        return;
                                    }
                                    JSONObject msgObj = new JSONObject(data);

                                    String msgType = msgObj.optString("type");
                                    LogUtil.e(TAG, "[haveOnChatMessage] type == " + msgType);
                                    // Group chat messages go only to mClientObservers, and they
                                    // receive the outer body rather than msgObj. Any other message
                                    // may be consumed by the interceptor before the general
                                    // observers see msgObj.
                                    if (TextUtils.equals(msgType, "groupChatMessage")) {
                                        synchronized (TeacherPomeloManager.this) {
                                            for (ITeacherPomeloManagerClientCallback clientCallback : mClientObservers) {
                                                clientCallback.clientMessage(json);
                                            }
                                        }
                                        return;
                                    }
                                    //上层拦截消息的处理
                                    if (null != iTeacherPomeloInterceptMessage
                                            && iTeacherPomeloInterceptMessage.interceptMessage(msgObj)) {
                                        return;
                                    }

                                    LogUtil.e(TAG, "[haveOnChatMessage] ITeacherPomeloManagerCallback =1= " + msgObj);
                                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                                        callback.haveChatMessage(msgObj);
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            // A bad message or a throwing observer is printed and sent to the
                            // remote log, so the exception does not propagate out of this
                            // main-thread runnable.
                            e.printStackTrace();
                            aliLogException(e);
                        }
                    }
                });

            }

            // Kick from the connector. The notification is posted to the main thread, while mState
            // is set to 3 immediately, which keeps reconnectPomelo from restarting the connection.
            // Only refreshPomelo or connectPomelo leave that state.
            @Override
            public void haveOnKick() {
                //踢出
                String kickLogContent = PomeloLog.getKickLogContent();
                PomeloLog.logPomeloEventContent(kickLogContent, "1");
                mHandler.post(() -> {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.kickPomelo();
                    }
                    publishKickEvent();
                });

                mState = 3;
            }

            /**
             * 心跳超时
             */
            @Override
            public void heateTimeout() {
                // A heartbeat timeout is treated like a close: observers are told, and unless the
                // state is 2 or 3 it becomes 13 and a reconnect is requested.
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.connectClosePomelo();
                    }
                }
                String log_content = PomeloLog.getPomeloStateContent(1);
                PomeloLog.logPomeloEventContent(log_content, "1");
                if (mState != 2 && mState != 3) {
                    mState = 13;
                }
                reconnectPomelo();
            }
        });
        // Only the connector client receives the pomelo type; the gate client built in
        // setGatePomeloConnectManager does not.
        mPomeloConnectManager.setPomeloType(mPomeloType);
    }

    /**
     * Sends the full stack trace to both the remote log and the local log. A failure while logging
     * is printed and swallowed so it cannot escape from the message handler.
     */
    private void aliLogException(Exception e) {
        try {
            String stackTrace = Log.getStackTraceString(e);
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("Exception").addObjContent(stackTrace).log();
            LogUtil.e(TAG, stackTrace);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Builds the gate-stage client, whose job is the queryEntry reply; its data callback closes
     * the gate client and hands over to setRealPomeloConnectManager. The previous client is closed
     * first, which matters when the reconnect timer replaces a connector client.
     */
    private void setGatePomeloConnectManager() {
        if (mPomeloConnectManager != null) {
            mPomeloConnectManager.closePomeloClient();
        }
        mPomeloConnectManager = new PomeloConnectManager(new IPomeloConnectCallback() {
            // A gate handshake sets state 4 and resets mGateMultiDomainRetryCount, so gate host
            // rotation only advances across attempts whose handshake never succeeded.
            @Override
            public void haveHandshakeSuccessMessage() {
                mState = 4;
                mGateMultiDomainRetryCount = 0;
            }

            // Notifies observers through closeGatePomelo, moves the state to 6, which
            // reconnectPomelo does not block, then logs and requests a reconnect.
            @Override
            public void haveErrorMessage(EPomeloConnectError pomeloConnectError) {
                //连接失败回调
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.closeGatePomelo();
                    }
                }
                mState = 6;
                if (mState == 4) {
                    mState = 1;
                }
                String log_content = PomeloLog.getPomeloStateContent(2);
                PomeloLog.logPomeloEventContent(log_content, "1");
                reconnectPomelo();
            }

            // A close after a gate handshake turns state 4 into 1, and reconnectPomelo returns on
            // 1, so closing the gate socket after its handshake does not schedule a reconnect; a
            // close in any other state does.
            @Override
            public void haveCloseMessage(int code, String reason, boolean remote) {
                if (mState == 4) {
                    mState = 1;
                }
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.closeGatePomelo();
                    }
                }
                String log_content = PomeloLog.getPomeloStateContent(code);
                PomeloLog.logPomeloEventContent(log_content, "1");
                reconnectPomelo();
            }

            // Reply to the gate query. The gate client is closed first, since only the connector
            // is used from here on. A non-200 code sets state 6 and reconnects; otherwise the
            // connector host is chosen and the connector client is started. Any exception, such as
            // a non-numeric port, closes the client and reconnects.
            @Override
            public void haveDataMessage(PomeloMessage.Message message) {
                mPomeloConnectManager.closePomeloClient();
                JSONObject json = message.getBodyJson();
                try {
                    int code = json.getInt("code");
                    if (code != 200) {
                        String log_content = PomeloLog.getPomeloStateContent(code);
                        mState = 6;
                        PomeloLog.logPomeloEventContent(log_content, "1");
                        reconnectPomelo();
                        return;
                    }
                    LogUtil.d(TAG, "ConnectManager:haveDataMessage->" + json.toString());
                    // The whole body is serialized again and read by Gson into the host bean; its
                    // primary host and port become the default connector target.
                    mPomeloConnectorHostBean = GsonUtil.gson().fromJson(json.toString(), PomeloConnectorHostBean.class);
                    mConnectorUrl = mPomeloConnectorHostBean.getHost();
                    int connectPort = Integer.parseInt(mPomeloConnectorHostBean.getPort());
                    mConnectorPort = connectPort;

                    LogUtil.e(TAG, "Connector mReconnectRecord.mReconnectCount == " + mReconnectRecord.mReconnectCount + ", PomeloType ==" + mPomeloType);

                    //重连三次之后轮换使用备用域名
                    int i = mReconnectRecord.mReconnectCount - 3;
                    // Once mReconnectCount reaches 3 and backups are enabled, the target cycles
                    // through the primary host and each backup. With two backups, counts 3, 4, 5
                    // and 6 give i of 0, 1, 2 and 3 and index 0, 1, 2 and 0, meaning primary,
                    // backup 0, backup 1, then primary again.
                    if (i >= 0 && pomeloConnectorMultiDomainEnabled()) {
                        int size = mPomeloConnectorHostBean.getBackUpHost().size();
                        int connectIndex = i % (size + 1);
                        LogUtil.e(TAG, "Connector connectIndex == " + connectIndex + ", size == " + size + ", PomeloType == " + mPomeloType);
                        // An index above 0 is shifted down by one to address the backup list,
                        // since index 0 stands for the primary host.
                        if(connectIndex > 0) {
                            connectIndex = connectIndex - 1;
                            PomeloConnectorHostBean.BackUpHost backUpHost = mPomeloConnectorHostBean.getBackUpHost().get(connectIndex);
                            LogUtil.e(TAG, "Connector 重连第" + connectIndex + "个备用域名, host =" + backUpHost.getHost() + ", PomeloType = " + mPomeloType);
                            AliyunLogManager.logger()
                                    .addMainModule(TAG)
                                    .addSubModule("Connector多域名重连")
                                    .addContent("Connector重连第" + connectIndex + "个备用域名, host =" + backUpHost.getHost() + ", PomeloType = " + mPomeloType)
                                    .log();
                            mConnectorUrl = backUpHost.getHost();
                            mConnectorPort = Integer.parseInt(backUpHost.getPort());
                        }else {
                            mConnectorUrl = mPomeloConnectorHostBean.getHost();
                            mConnectorPort = Integer.parseInt(mPomeloConnectorHostBean.getPort());
                        }
                    }

                    // Logged before connecting, so the record shows the attempt number, the chosen
                    // host and the port even if the connection then fails.
                    String log_content = PomeloLog.getPomeloBaseLogContent("chat"
                            , mReconnectRecord.mReconnectCount
                            , mConnectorUrl
                            , mConnectorPort
                            , mPomeloType
                            , getRid(mConnectorObject));
                    PomeloLog.logPomeloBaseContent(log_content);

                    String log_content1 = PomeloLog.getPomeloConLogContent(mConnectorUrl, code);
                    PomeloLog.logPomeloEventContent(log_content1, "1");
                    mRealUrl = mConnectorUrl;
                    // The gate client is replaced by the connector client, which sends
                    // mConnectorObject on the enter route. Its heartbeat listener only feeds
                    // logging, tracking and the delay report.
                    setRealPomeloConnectManager();
                    //再连接新的pomelo服务器
                    mPomeloConnectManager.startClient(mScheme, mConnectorUrl, mConnectorPort, mConnectorObject
                            , "connector.entryHandler.enter", new IHeartBeatListener() {
                                @Override
                                public void onHeartBeatTimeoutListener() {
                                    PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(1), "1");
                                    PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_timeout, PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
                                }

                                @Override
                                public void onHeartBeatListener() {
                                    PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_heartbeat, PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));

                                }

                                @Override
                                public void onHeartBeatDelayListener(int channelType, long requestTime, long delayTime) {
                                    NetReportManager.getInstance().onHeartBeatDelayListener(channelType, requestTime, delayTime);
                                }
                            });
                } catch (Exception e) {
                    mPomeloConnectManager.closePomeloClient();
                    reconnectPomelo();
                }

            }

            // A kick during the gate stage only logs and sets state 7; it neither notifies
            // observers nor blocks reconnectPomelo.
            @Override
            public void haveOnKick() {

                String kickLogContent = PomeloLog.getKickLogContent();
                PomeloLog.logPomeloEventContent(kickLogContent, "1");
                mState = 7;
            }

            // Treated as a close of the gate: observers are told through closeGatePomelo, the
            // state becomes 13 unless it is 2 or 3, and a reconnect is requested.
            @Override
            public void heateTimeout() {
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.closeGatePomelo();
                    }
                }
                if (mState != 2 && mState != 3) {
                    mState = 13;
                }
                String log_content = PomeloLog.getPomeloStateContent(1);
                PomeloLog.logPomeloEventContent(log_content, "1");
                reconnectPomelo();
            }

            // Left empty because the gate stage only answers the entry query.
            @Override
            public void haveOnChatMessage(PomeloMessage.Message message) {
                //在Gate连接当中不会进行消息的通信
            }
        });
    }

    /*Gate 是否启用备用域名*/
    private boolean pomeloGateMultiDomainEnabled() {
        // Gate backups are used only when the server config flag is on and the gate host config
        // lists at least one secondary host; a missing config level yields false.
        boolean enableSecondaryHost = AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().leleCommon != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.enableSecondaryHost;
        boolean hasBackHosts = PomeloMultiDomainUtil.getPomeloGateHostConfig() != null
                && PomeloMultiDomainUtil.getPomeloGateHostConfig().getSecondary() != null
                && PomeloMultiDomainUtil.getPomeloGateHostConfig().getSecondary().size() > 0;
        return enableSecondaryHost && hasBackHosts;
    }

    /*Connector 是否启用备用域名*/
    private boolean pomeloConnectorMultiDomainEnabled() {
        // Same flag check as for the gate, but the backup list comes from the last gate reply, so
        // this is false before any reply has been parsed.
        boolean enableSecondaryHost = AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().leleCommon != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.enableSecondaryHost;
        boolean hasBackHosts = mPomeloConnectorHostBean != null
                && mPomeloConnectorHostBean.getBackUpHost() != null
                && mPomeloConnectorHostBean.getBackUpHost().size() > 0;
        return enableSecondaryHost && hasBackHosts;
    }

    /**
     * Returns "" when the payload is null or lacks "rid", because getString throws in that case;
     * the value only feeds log lines.
     */
    private String getRid(JSONObject jsonObject) {
        String rid = "";
        try {
            if (jsonObject != null)
                rid = jsonObject.getString("rid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rid;
    }


    /**
     * The arguments are named for a connector, but they are stored as the gate host and port and
     * used for the gate query; the connector payload is kept for the later enter request. A call
     * while already in state 11 is ignored, and any other call starts again from the gate, closing
     * whatever client existed.
     */
    public void connectPomelo(String scheme, String connectorUrl, int connectPort, JSONObject gateObject, JSONObject connectorJson) {
        if (mState == 11) {
            return;
        }
        // Clearing isExit and setting state 0 allow reconnectPomelo to run again after an earlier
        // dismiss or kick.
        isExit = false;  //连接的时候进行置空处理
        mState = 0;
        setGatePomeloConnectManager();
        // 先查找gate服务器
        mScheme = scheme;
        mGateUrl = connectorUrl;
        mGatePort = connectPort;
        mGateObject = gateObject;
        mConnectorObject = connectorJson;
        // The quit listener calls dismissPomelo only when isExit is already true; a quit during
        // normal use is ignored here.
        mPomeloConnectManager.startClient(scheme, connectorUrl, connectPort, gateObject, "gate.gateHandler.queryEntry",
                new OnClientQuitListener() {
                    @Override
                    public void onClientQuitListener() {
                        LogUtil.d(TAG, "isExit:" + isExit);
                        if (isExit) {
                            AliyunLogManager.logger().addMainModule(TAG).addSubModule("onClientQuitListener").addObjContent("connect").log();
                            dismissPomelo();
                        }

                    }
                }, null);
        String log_content = PomeloLog.getPomeloBaseLogContent("gate"
                , mReconnectRecord.mReconnectCount
                , mGateUrl
                , mGatePort
                , mPomeloType
                , getRid(mGateObject));
        PomeloLog.logPomeloBaseContent(log_content);
        // mConnectCount is only ever incremented here, so the pomelo_connect event is tracked once
        // per manager instance. Later attempts are tracked as pomelo_reconnect by the reconnect
        // timer.
        if (mConnectCount == 0) {
            PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_connect, PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
            mConnectCount++;
        }
    }

    /**
     * Chat sends go to the chat route as given, without the protocol version and trace id that the
     * other post methods add. With no client yet, the callback immediately gets a null response
     * instead of an error.
     */
    public void postMessage(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        String module = "chat.chatHandler.send";
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));

    }


    public void postInteractMessage(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        // Adds protocolVersion and traceid under body.content before sending; the traceid written
        // here is what logSendMessage later looks for.
        dealJsonAndAddTraceId(jsonObject);
        String module = "producer.msgHandler.publish";
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }

    public void postAckMessage(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        String module = "producer.msgHandler.publish";
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }

    /**
     * Takes any route. It enriches the payload like the publish and recover methods do, and the
     * route also selects the log category in logSendMessage.
     */
    public void postMessage(JsonObject jsonObject, String route, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        LogUtil.d(TAG, "[postMessage]object == " + jsonObject.toString());
        mPomeloConnectManager.postMessage(jsonObject,
                route, getIPostCallWrapper(route, iPostMessageCallback));
    }

    /**
     * Works only on payloads shaped as body.content objects; a missing level leaves the payload
     * untouched. Once content exists, protocolVersion is written, while traceid is copied only
     * when online_trace_id is present. For example, content {"online_trace_id":"t1"} gains
     * protocolVersion and traceid "t1".
     */
    private void dealJsonAndAddTraceId(JsonObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JsonObject body = jsonObject.getAsJsonObject("body");
        if (body == null) {
            return;
        }
        JsonObject content = body.getAsJsonObject("content");
        if (content == null) {
            return;
        }
        content.addProperty("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
        if (content.get("online_trace_id") == null) {
            return;
        }
        content.addProperty("traceid", content.get("online_trace_id").getAsString());
    }

    /**
     * The three getPublicData recover methods differ only in their local log lines; all of them
     * send to the same route with the same enrichment.
     */
    public void postInteractRecover(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        String module = "recover.recoverHandler.getPublicData";
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }

    public void postGroupInfoRecover(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        String module = "recover.recoverHandler.getPublicData";
        LogUtil.d(TAG, "[postGroupInfoRecover]object == " + jsonObject.toString());
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }

    public void postClassFunctionRecover(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        String module = "recover.recoverHandler.getPublicData";
        LogUtil.d(TAG, "[postClassFunctionRecover]object == " + jsonObject.toString());
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }

    /**
     * Uses the in-class recover route; postLiveRecover below uses the temporary recover route,
     * with the same enrichment.
     */
    public void postSynScreenInfoRecover(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        String module = "recover.recoverHandler.msgRecoverDataInClass";
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }

    public void postLiveRecover(JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {

        if (mPomeloConnectManager == null) {
            if (iPostMessageCallback != null)
                iPostMessageCallback.haveResponseMessage(null);
            return;
        }
        dealJsonAndAddTraceId(jsonObject);
        String module = "recover.recoverHandler.msgRecoverTemporary";
        mPomeloConnectManager.postMessage(jsonObject,
                module, getIPostCallWrapper(module, iPostMessageCallback));
    }


    /**
     * Wraps the caller's callback so every outcome is logged with its elapsed time before being
     * forwarded. The start time is captured when this wrapper is built, just before the client is
     * asked to post.
     */
    private PomeloConnectManager.IPostMessageWrapperCallback getIPostCallWrapper(String module, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        long time = System.currentTimeMillis();
        return new PomeloConnectManager.IPostMessageWrapperCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message, JsonObject jsonObject) {
                // Elapsed milliseconds since the wrapper was built, narrowed to int; a reply after
                // 1.5 seconds logs 1500 with result 3100.
                int sendTime = (int) (System.currentTimeMillis() - time);
                logSendMessage(module, sendTime, 3100, jsonObject);
                if (iPostMessageCallback != null)
                    iPostMessageCallback.haveResponseMessage(message);
            }

            @Override
            public void connectError(EPomeloConnectError pomeloConnectError, JsonObject jsonObject) {
                int sendTime = (int) (System.currentTimeMillis() - time);
                // CONNECT_ERROR is logged with result 3101 and any other error with 3102. The
                // caller receives only the error, not the payload.
                if (pomeloConnectError == EPomeloConnectError.CONNECT_ERROR) {
                    logSendMessage(module, sendTime, 3101, jsonObject);
                } else {
                    logSendMessage(module, sendTime, 3102, jsonObject);
                }
                if (iPostMessageCallback != null)
                    iPostMessageCallback.connectError(pomeloConnectError);
            }
        };
    }

    /**
     * Writes result and time into the payload object passed back by the client, then reads
     * body.content.traceid if present. Publish-route sends are logged under category "3", chat
     * sends are not logged, and any other route is logged under "5".
     */
    private void logSendMessage(String module, int sendTime, int eventCode, JsonObject jsonObject) {
        jsonObject.addProperty("result", eventCode);
        jsonObject.addProperty("time", sendTime);
        String traceid = "";
        try {
            if (jsonObject.has("body")) {
                JsonObject body = jsonObject.getAsJsonObject("body");
                if (body.has("content")) {
                    JsonObject content = body.getAsJsonObject("content");
                    if (content.has("traceid")) {
                        JsonElement traceId = content.get("traceid");
                        traceid = traceId.getAsString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.equals("producer.msgHandler.publish", module)) {
            PomeloLog.logPomeloEventContent(PomeloLog.getPomeloSend(jsonObject), "3", traceid);
        } else if (!TextUtils.equals("chat.chatHandler.send", module)) {
            //其他
            PomeloLog.logPomeloEventContent(PomeloLog.getPomeloSend(jsonObject), "5", traceid);
        }
    }

    /**
     * Parses a received message and logs it under category "4". Messages of type itsMessage are
     * thinned out: filterSecond counts them, the first two are skipped, and the third is logged
     * and resets the count, so one in three reaches the log. A message without "type" throws and
     * is only printed.
     */
    private void logReceiveMessage(String msg, String traceId) {
        if (msg != null) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(msg);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (TextUtils.equals("itsMessage", jsonObject.get("type").getAsString())) {
                    filterSecond++;
                    if (filterSecond < 3) {
                        LogUtil.d(TAG, "filter-itsMessage");
                        return;
                    }
                    filterSecond = 0;
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloReceiver(jsonObject), "4", traceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counter for the itsMessage thinning in logReceiveMessage; it is not guarded by the lock.
     */
    int filterSecond = 0;

    /**
     * Null and duplicate observers are ignored; the group user and client observer add methods
     * below follow the same pattern.
     */
    public void addObserver(ITeacherPomeloManagerCallback pomeloManagerCallback) {
        synchronized (this) {
            if (pomeloManagerCallback != null && !mObservers.contains(pomeloManagerCallback))
                mObservers.add(pomeloManagerCallback);
        }
    }

    public void addPomeloGroupUserChangeEventObserver(ITeacherPomeloManagerGroupUserChangeEventCallback addEventCallback) {
        synchronized (this) {
            if (addEventCallback != null && !mAddEventObeservers.contains(addEventCallback))
                mAddEventObeservers.add(addEventCallback);
        }
    }

    public void addPomeloClientCallback(ITeacherPomeloManagerClientCallback clientCallback) {
        synchronized (this) {
            if (clientCallback != null && !mClientObservers.contains(clientCallback))
                mClientObservers.add(clientCallback);
        }
    }

    /**
     * Unlike the other add methods, this one skips neither null nor duplicates, so a callback
     * added twice is told twice on each kick.
     */
    public void addKickPomeloCallback(ITeacherPomeloManagerKickCallback kickPomeloCallback) {
        synchronized (this) {
            if (mKickCallBacks != null) {
                mKickCallBacks.add(kickPomeloCallback);
            }
        }
    }

    public void removeKickPomeloCallBack(ITeacherPomeloManagerKickCallback kickPomeloCallback) {
        synchronized (this) {
            if (mKickCallBacks != null) {
                mKickCallBacks.remove(kickPomeloCallback);
            }
        }
    }

    /**
     * Main-thread handler used for all push dispatch and for the enter notification; dismissPomelo
     * clears everything queued on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread from both kick paths, after mObservers have been told.
     */
    private void publishKickEvent() {
        synchronized (this) {
            if (mKickCallBacks != null) {
                for (ITeacherPomeloManagerKickCallback callback : mKickCallBacks) {
                    callback.kickPomelo();
                }
            }
        }
    }

    public void removePomeloClientCallback(ITeacherPomeloManagerClientCallback clientCallback) {
        synchronized (this) {
            if (clientCallback != null)
                mClientObservers.remove(clientCallback);
        }
    }

    public void removeObserve(ITeacherPomeloManagerCallback pomeloManagerCallback) {
        synchronized (this) {
            if (pomeloManagerCallback != null)
                mObservers.remove(pomeloManagerCallback);
        }
    }

    public void removeGroupUserChangeEventObserver(ITeacherPomeloManagerGroupUserChangeEventCallback addEventCallback) {
        synchronized (this) {
            if (addEventCallback != null)
                mAddEventObeservers.remove(addEventCallback);
        }
    }


    /**
     * Schedules a single reconnect that starts again from the gate. Nothing happens after
     * dismissPomelo, before any client exists, or while the state is 1, 2, 3 or 11. Setting state
     * 2 before scheduling makes further failure callbacks return here until the timer runs and
     * sets 10, so a burst of errors produces one attempt.
     */
    public void reconnectPomelo() {
        if (isExit ||   //如果已经触发退出逻辑，直接返回
                mPomeloConnectManager == null) {
            return;
        }
        synchronized (this) {
            if (mState == 2
                    || mState == 3
                    || mState == 1
                    || mState == 11) {
                return;
            }
            //Gate 多域名重连
            int i = mGateMultiDomainRetryCount - 3;
            // Gate host rotation mirrors the connector rotation but uses
            // mGateMultiDomainRetryCount and the configured primary and secondary hosts. With one
            // secondary, counts 3, 4 and 5 give index 0, 1 and 0, meaning primary, secondary 0,
            // then primary. Below 3 the last gate host is kept.
            if (i >= 0 && pomeloGateMultiDomainEnabled()) {
                int index = i % (PomeloMultiDomainUtil.getPomeloGateHostConfig().getSecondary().size() + 1);
                MultiHostConfigBean.HostConfig hostConfig = PomeloMultiDomainUtil.getPomeloGateHostConfig().getPrimary();
                if (index > 0) {
                    hostConfig = PomeloMultiDomainUtil.getPomeloGateHostConfig().getSecondary().get(index - 1);
                }
                LogUtil.e(TAG, "Gate重连第" + index + "个备用域名, host =" + hostConfig.getHost() + ", PomeloType = " + mPomeloType);
                AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("Gate多域名重连")
                        .addContent("Gate重连第" + index + "个备用域名, host =" + hostConfig.getHost() + ", PomeloType = " + mPomeloType)
                        .log();
                mGateUrl = hostConfig.getHost();
                mGatePort = hostConfig.getPort(); //重连走备用域名
            }

            // Delay by the number of attempts so far: a count of 0 waits 1000 ms, 3 waits 2000, 7
            // waits 5000 and 11 waits 30000.
            long delayTime = 1_000;
            if (mReconnectRecord.mReconnectCount > 0 && mReconnectRecord.mReconnectCount <= 5) {
                delayTime = firstTime;
            } else if (mReconnectRecord.mReconnectCount > 5 && mReconnectRecord.mReconnectCount <= 10) {
                delayTime = secondTime;
            } else if (mReconnectRecord.mReconnectCount > 10) {
                delayTime = thirdTime;
            }
            LogUtil.i(TAG, "计数器=" + mReconnectRecord.mReconnectCount);
            // The current client is closed before the wait, so the old socket is not left open
            // during the delay.
            mPomeloConnectManager.closePomeloClient();
            mState = 2;
            try {
                // Any earlier pending task is cancelled, so at most one reconnect timer is pending
                // at a time.
                cancelReconnectTask();
                mReconnectTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, delayTime, TimeUnit.MILLISECONDS) {
                    @Override
                    public void run() {
                        // Takes the manager lock that dismissPomelo also holds while setting
                        // isExit, so a timer that fires during dismissal either finishes first or
                        // sees isExit and stops.
                        synchronized (TeacherPomeloManager.this) {
                            if (isExit) {
                                return;
                            }
                            // State 10 is not blocked by reconnectPomelo, so a failure of this new
                            // attempt can schedule the next one. Both counters grow here, after
                            // the gate host for this attempt was already picked.
                            mState = 10;
                            mReconnectRecord.mReconnectCount++;
                            mGateMultiDomainRetryCount++;
                            LogUtil.i(TAG, "mGateMultiDomainRetryCount=" + mGateMultiDomainRetryCount);
                            setGatePomeloConnectManager();
                            String log_content = PomeloLog.getPomeloBaseLogContent("gate"
                                    , mReconnectRecord.mReconnectCount
                                    , mGateUrl
                                    , mGatePort
                                    , mPomeloType
                                    , getRid(mGateObject));
                            PomeloLog.logPomeloBaseContent(log_content);
                            PomeloLog.logPomeloEventContent(PomeloLog.getPomeloRecoverContent(), "1");

                            // Reopens the gate with the saved scheme and payload; the connector
                            // stage then follows from the gate callbacks as on the first connect.
                            mPomeloConnectManager.startClient(mScheme, mGateUrl, mGatePort
                                    , mGateObject, "gate.gateHandler.queryEntry", () -> {
                                        if (isExit) {
                                            dismissPomelo();
                                        }
                                    }
                                    , null);
                            PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_reconnect, PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
                        }
                    }
                };
                AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(mReconnectTimerTask);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called with the manager lock held, from reconnectPomelo and from dismissPomelo.
     */
    private void cancelReconnectTask() {
        //取消上一个任务
        if (mReconnectTimerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(mReconnectTimerTask);
            mReconnectTimerTask = null;
        }
    }

    private AbTimerTask mReconnectTimerTask;

    /**
     * Resets the state to 0 and clears isExit so reconnectPomelo goes ahead even after a kick or
     * dismissal. It does nothing if connectPomelo was never called, since no client exists then.
     */
    public void refreshPomelo() {
        mState = 0;
        isExit = false;
        reconnectPomelo();
    }

    /**
     * 清空所有监听
     */
    public void clearListener() {
        // Empties all four observer lists, so callers must register again before notifications
        // resume.
        synchronized (this) {
            if (mObservers != null) {
                mObservers.clear();
            }
            if (mClientObservers != null) {
                mClientObservers.clear();
            }

            if (mAddEventObeservers != null) {
                mAddEventObeservers.clear();
            }

            if (mKickCallBacks != null) {
                mKickCallBacks.clear();
            }
        }
    }

    /**
     * 断开当前的连接
     */
    public void dismissPomelo() {
        // Pending main-thread dispatches are dropped first, so no queued chat or kick notification
        // reaches observers after dismissal.
        mHandler.removeCallbacksAndMessages(null);
        // Under the lock, the pending timer is cancelled, and state 2 together with isExit blocks
        // every later reconnect until connectPomelo or refreshPomelo.
        synchronized (this) {
            cancelReconnectTask();
            mState = 2;
            isExit = true;  //isExit 表示已经触发退出逻辑，不再进行重连
        }
        String log_content = PomeloLog.getPomeloDisContent();
        PomeloLog.logPomeloEventContent(log_content, "1");

        // Without a client the counters are left as they are; otherwise they are reset so a later
        // connect starts with the shortest delay and the primary hosts.
        if (mPomeloConnectManager == null) {
            return;
        }

        mReconnectRecord.mReconnectCount = 0;
        mReconnectRecord.mLastReconnectTime = 0;
        mGateMultiDomainRetryCount = 0;
        mPomeloConnectManager.closePomeloClient();
    }

    /**
     * True only when the current client reports started and the enter reply was accepted with code
     * 200.
     */
    public boolean isStarted() {
        if (mPomeloConnectManager == null) {
            return false;
        }
        LogUtil.d(TAG + ":" + mState + mPomeloConnectManager.isClinetStarted());
        return mPomeloConnectManager.isClinetStarted() && mState == 11;
    }

    /**
     * Holder for the reconnect counter shared by the reconnect timer, the connector handshake, the
     * connector host choice and dismissPomelo.
     */
    public static final class ReconnectRecord {
        public long mLastReconnectTime;
        public int mReconnectCount;
    }
}
