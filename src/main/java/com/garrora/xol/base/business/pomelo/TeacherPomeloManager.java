/*
 * Drives a two-stage Pomelo connection for one channel: a gate request on
 * gate.gateHandler.queryEntry returns a connector host and port, then a fresh PomeloConnectManager
 * connects there and enters with connector.entryHandler.enter. The volatile int mState is shared
 * by every connection callback, the reconnect timer and the public methods: states 2 and 3 stop
 * automatic reconnects, and 11, set after the connector answers code 200, is what isStarted
 * reports and what makes connectPomelo do nothing. Failures end in reconnectPomelo, which closes
 * the client and schedules a timer task that reruns the gate request after a delay taken from
 * mReconnectCount. Before that, gate and connector failures can switch to backup hosts once more
 * than three retries have failed. Pushed route messages are decoded on the main thread and fanned
 * out to four observer lists, and the post methods send JSON on fixed routes and log each send's
 * result and duration.
 */
package com.garrora.xol.base.business.pomelo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.middleware.IPomeloConnectCallback;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.online.channel.pomelo.websocket.IHeartBeatListener;
import com.garrora.online.channel.pomelo.websocket.OnClientQuitListener;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.MultiHostConfigBean;
import com.garrora.xol.base.business.global.PomeloConnectorHostBean;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.logic.PolemoTrackLogic;
import com.garrora.xol.base.business.pomelo.logic.PomeloLog;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is package-private, so instances are created only inside this package. Each
 * instance owns its own connection, state, retry counters and observer lists. setPomeloType should
 * come before connectPomelo, because the type is read when the connector manager is built and when
 * host configs are stored.
 */
public class TeacherPomeloManager {
    private static final String TAG = "TeacherPomeloManager";
    /**
     * Gate and connector parameters are saved by connectPomelo and by the gate reply. The
     * reconnect timer reuses them, so after a backup-host switch they hold the backup values.
     */
    private String mScheme;
    private String mGateUrl;
    private int mGatePort;
    private JSONObject mGateObject;
    private JSONObject mConnectorObject;

    /**
     * This holds the connector host actually entered. It is written just before the connector
     * client starts, so the enter-result log in the connector's haveDataMessage names this host.
     */
    private String mRealUrl = "";
    private String mConnectorUrl;
    private int mConnectorPort;
    /**
     * This is an optional hook consulted before a decoded chat message reaches mObservers. When it
     * is null, every message is delivered.
     */
    private ITeacherPomeloInterceptMessage iTeacherPomeloInterceptMessage;
    /**
     * The type selects which PomeloMultiDomainUtil setter stores the gate reply, and it is passed
     * to the connector manager. Network reporting through NetReportCloudControlManager happens
     * only when the type is 1.
     */
    protected void setPomeloType(int pomeloType) {
        this.mPomeloType = pomeloType;
    }

    /**
     * State 2 is also set while a reconnect is pending and after dismissPomelo. So a true result
     * does not by itself mean the server sent a kick.
     */
    public boolean kickOut() {
        LogUtil.d(TAG, () -> "isKickOut called... mState == " + mState + "," + TeacherPomeloManager.this);
        return mState == 2 ||
                mState == 3;
    }

    public void setTeacherPomeloInterceptMessage(
        ITeacherPomeloInterceptMessage iTeacherPomeloInterceptMessage) {
        this.iTeacherPomeloInterceptMessage = iTeacherPomeloInterceptMessage;
    }

    /**
     * mReconnectCount counts scheduled retries since the last reset. A reset comes from a
     * connector handshake, a backup-host switch or dismissPomelo. mLastReconnectTime is only
     * zeroed in the shown code.
     */
    public static final class ReconnectRecord {
        public long mLastReconnectTime;
        public int mReconnectCount;
    }

    /**
     * This flag is read from the timer thread, client callback threads and the main thread.
     * dismissPomelo sets it; connectPomelo and refreshPomelo clear it. While it is set,
     * reconnectPomelo and the pending timer task do nothing.
     */
    private volatile boolean isExit = false;

    /**
     * This holds at most one pending reconnect. cancelReconnectTask drops the previous one before
     * each new schedule and on dismiss.
     */
    private AbTimerTask mReconnectTimerTask;
    /**
     * Being copy-on-write, this list lets callbacks iterate over a snapshot while observers are
     * added or removed. The other three lists are plain ArrayLists, changed only under this
     * manager's lock.
     */
    private CopyOnWriteArrayList<ITeacherPomeloManagerCallback> mObservers;
    private ArrayList<ITeacherPomeloManagerGroupUserChangeEventCallback> mAddEventObeservers;
    private ArrayList<ITeacherPomeloManagerClientCallback> mClientObservers;
    private ArrayList<ITeacherPomeloManagerKickCallback> mKickCallBacks;
    private PomeloConnectManager mPomeloConnectManager;
    private final ReconnectRecord mReconnectRecord;
    /**
     * Values written in this class are 0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 12 and 13. reconnectPomelo
     * refuses to schedule while the state is 1, 2, 3 or 11.
     */
    private volatile int mState;
    private int mPomeloType;
    /**
     * This goes from 0 to 1 on the first connectPomelo call and never back, so the pomelo_connect
     * track event fires once per instance.
     */
    private int mConnectCount;

    /**
     * Back-off delays as chosen in reconnectPomelo: a count of 0 keeps the 1000 ms default, 1 to 5
     * gives 2000 ms, 6 to 10 gives 5000 ms, and 11 or more gives 30000 ms.
     */
    private static final int firstTime = 2000;
    private static final int secondTime = 5000;
    private static final int thirdTime = 30000;

    /**
     * These are indexes into the gate secondary list and the connector backup list. They only grow
     * until dismissPomelo zeroes them, so each backup host is tried at most once per session.
     */
    private int mGateMultiDomainRetryCount = 0;
    private int mConnectorMultiDomainRetryCount = 0;

    /**
     * This is the last successful gate reply. pomeloConnectorMultiDomainEnabled reads it to know
     * whether backup connector hosts exist.
     */
    private PomeloConnectorHostBean mPomeloConnectorHostBean;

    /**
     * Counters start at zero. The handler field is initialized with the instance, so main-thread
     * dispatch works from the first callback.
     */
    TeacherPomeloManager() {
        mObservers = new CopyOnWriteArrayList<>();
        mAddEventObeservers = new ArrayList<>();
        mClientObservers = new ArrayList<>();
        mKickCallBacks = new ArrayList<>();
        mReconnectRecord = new ReconnectRecord();
        this.mReconnectRecord.mLastReconnectTime = 0;
        this.mReconnectRecord.mReconnectCount = 0;
        this.mConnectCount = 0;
    }

    /**
     * Builds the connector-stage manager after closing whichever client was current, which is
     * normally the gate client. From then on, every connection event goes to the callbacks below.
     */
    private void setRealPomeloConnectManager(){
        if (mPomeloConnectManager != null) {
            mPomeloConnectManager.closePomeloClient();
        }

        mPomeloConnectManager = new PomeloConnectManager(new IPomeloConnectCallback() {
            @Override
            public void haveHandshakeSuccessMessage() {
                // Reaching the connector handshake resets the retry count. The next failure then
                // starts again from the shortest back-off, and backup switching waits for four
                // more retries.
                mState = 5;
                mReconnectRecord.mReconnectCount = 0;

                // This only has an effect when the pomelo type is 1, as setPomeloConnected shows.
                setPomeloConnected(true);
            }

            @Override
            public void haveErrorMessage(EPomeloConnectError pomeloConnectError) {
                // A kicked (3) or already rescheduled (2) state is left alone, so the
                // reconnectPomelo call below returns without scheduling. Any other state becomes
                // 13, which lets it schedule.
                if (mState != 2
                    && mState != 3) {
                    mState = 13;
                }
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.connectClosePomelo();
                    }
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(2),"1");
                // Connector errors skip backup-gate switching and go straight to the timed retry
                // of the gate stored in mGateUrl.
                reconnectPomelo();
            }

            @Override
            public void haveCloseMessage(int code, String reason, boolean remote) {
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.connectClosePomelo();
                    }
                }

                AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("连接断开")
                    .addObjContent("RhaveCloseMessageState:" +mState)
                    .log();

                if (mState != 2
                    && mState != 3) {
                    mState = 13;
                }
                reconnectPomelo();

                // Disconnection is reported after the retry has been scheduled, and again only for
                // type 1.
                setPomeloConnected(false);
            }

            @Override
            public void haveDataMessage(PomeloMessage.Message msg) {
                // State 12 is set before the reply is inspected. It is not one of the blocking
                // states, so the failure branches below can still schedule a retry.
                mState = 12;
                // A null reply closes this client and retries through the normal back-off.
                if (msg == null) {
                    mPomeloConnectManager.closePomeloClient();
                    AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("连接失败")
                        .addObjContent("RhaveDataMessage:null")
                        .log();
                    reconnectPomelo();
                    return;
                }
                JSONObject msgObject = msg.getBodyJson();
                try {
                    int code = msgObject.getInt("code");
                    PomeloLog.logPomeloEventContent(PomeloLog.getPomeloEnterLogContent(mRealUrl,code),"1");
                    // Any enter code other than 200 is logged as a state code, the connector
                    // client is closed, and a timed retry follows.
                    if (code != 200) {
                        PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(code),"1");
                        mPomeloConnectManager.closePomeloClient();
                        reconnectPomelo();
                    } else {
                        LogUtil.d(TAG, () -> "pomelo->success mPomeloType = " + mPomeloType);
                        // State 11 makes isStarted true. It also makes connectPomelo and
                        // reconnectPomelo return early until a close, error or timeout changes it.
                        mState = 11;
                        synchronized (this) {
                            for (ITeacherPomeloManagerCallback callback : mObservers) {
                                // Each observer receives the enter reply later on the main thread,
                                // not on the callback thread.
                                handler.post(() -> callback.getPomeloMessage(msgObject));
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void haveOnChatMessage(PomeloMessage.Message msg) {
                // All route handling runs on the main-looper handler. So dismissPomelo's
                // removeCallbacksAndMessages discards pushes that have not run yet.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // A missing message or route is logged and dropped. Routes not listed
                            // in the switch are ignored silently.
                            if (msg == null || TextUtils.isEmpty(msg.getRoute())) {
                                AliyunLogManager.logger()
                                    .addMainModule(TAG)
                                    .addSubModule("Exception")
                                    .addObjContent("message is null or getRoute is null")
                                    .log();
                                return;
                            }
                            JSONObject msgObject = msg.getBodyJson();
                            // Inside this switch, JSONObject.getString throws when a key is
                            // missing. The outer catch then logs the stack through
                            // aliLogException, and no observer of that route is called.
                            switch (msg.getRoute()) {
                                case "onAdd":
                                    if (msgObject == null) {
                                        return;
                                    }
                                    AddMessage addMessage = new AddMessage();
                                    addMessage.user = msgObject.getString("user");
                                    addMessage.info = msgObject.getString("info");
                                    addMessage.route = msgObject.getString("route");
                                    // Each group observer gets the same AddMessage instance, built
                                    // from the three string keys of the push.
                                    for (ITeacherPomeloManagerGroupUserChangeEventCallback callback : mAddEventObeservers) {
                                        callback.addInPomelo(addMessage);
                                    }
                                    break;
                                case "onLeave":
                                    if (msgObject == null) {
                                        return;
                                    }
                                    LeaveMessage leaveMessage = new LeaveMessage();
                                    leaveMessage.user = msgObject.getString("user");
                                    leaveMessage.msgId = msgObject.getString("msgId");
                                    leaveMessage.route = msgObject.getString("route");

                                    for (ITeacherPomeloManagerGroupUserChangeEventCallback callback : mAddEventObeservers) {
                                        callback.livePomelo(leaveMessage);
                                    }
                                    break;
                                // The onKick route notifies mObservers and the kick callbacks, but
                                // unlike haveOnKick it does not change mState.
                                case "onKick":
                                    PomeloLog.logPomeloEventContent(PomeloLog.getKickLogContent(),"1");
                                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                                        callback.kickPomelo();
                                    }
                                    publishKickEvent();
                                    break;
                                // Both routes carry a JSON string under "msg", which is decoded
                                // twice: first into ChatReceiveMessage, then its body into a map.
                                case "onChat":
                                case "onServer":
                                    if (msgObject == null) {
                                        return;
                                    }
                                    String body = msgObject.getString("msg");
                                    ChatReceiveMessage chatReceiveMessage = null;
                                    try {
                                        // If the outer string does not parse, the catch passes the
                                        // raw push object to every client callback. With
                                        // chatReceiveMessage left null, nothing reaches
                                        // mObservers.
                                        chatReceiveMessage = GsonManager.getModelOrThrowException(
                                            ChatReceiveMessage.class, body);
                                        if (chatReceiveMessage != null) {
                                            // Payloads containing "autoSync" are left out of the
                                            // debug log only; they are still delivered.
                                            if (!body.contains("autoSync")) {
                                                LogUtil.d(TAG, () -> "msg:" + body);
                                            }

                                        }
                                    } catch (Exception e) {
                                        synchronized (TeacherPomeloManager.this) {
                                            for (ITeacherPomeloManagerClientCallback callback : mClientObservers) {
                                                callback.clientMessage(msgObject);
                                            }
                                            chatReceiveMessage = null;
                                        }
                                    }
                                    // A parsed message with a null body is dropped without
                                    // notifying anyone.
                                    if (chatReceiveMessage != null && chatReceiveMessage.body != null) {
                                        ChatMessage chatMessage = new ChatMessage();
                                        try {
                                            // If the body is not a JSON object, chatMessage.body
                                            // stays null. The message is still delivered, with the
                                            // raw text kept in originalBodyStr.
                                            chatMessage.body = GsonManager.getModel(HashMap.class,
                                                chatReceiveMessage.body);
                                        } catch (JsonParseException e) {
                                            // The copy into a new local is needed because the
                                            // lambda below can only capture an effectively final
                                            // variable.
                                            ChatReceiveMessage receiveMessage = chatReceiveMessage;
                                            LogUtil.e(() -> "chatReceiveMessage.body = "
                                                + receiveMessage.body);
                                            AliyunLogManager.logger()
                                                .addMainModule(TAG)
                                                .addSubModule("body parse error")
                                                .addObjContent("chatReceiveMessage.body")
                                                .log();
                                        }
                                        // Receive logging happens before interception, so
                                        // intercepted messages are still logged (subject to the
                                        // itsMessage throttling).
                                        logReceiveMessage(body, chatReceiveMessage.trackId);
                                        double time = chatReceiveMessage.sendTime;
                                        chatMessage.sendTime = time;
                                        chatMessage.type = chatReceiveMessage.type;
                                        chatMessage.parentType = chatReceiveMessage.parentType;
                                        chatMessage.module = chatReceiveMessage.module;
                                        chatMessage.command = chatReceiveMessage.command;
                                        chatMessage.onLineTraceId = chatReceiveMessage.trackId;
                                        chatMessage.version = chatReceiveMessage.version;
                                        chatMessage.originalBodyStr = chatReceiveMessage.body;
                                        // If the interceptor returns true, the message is consumed
                                        // and no mObservers callback runs.
                                        if (iTeacherPomeloInterceptMessage != null && iTeacherPomeloInterceptMessage.interceptMessage(chatMessage)) {
                                            return;
                                        }
                                        for (ITeacherPomeloManagerCallback callback : mObservers) {
                                            callback.haveChatMessage(chatMessage);
                                        }
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            aliLogException(e);
                        }
                    }
                });
            }

            @Override
            public void haveOnKick() {
                // The kick notifications are posted to the main thread, while the state change
                // below happens at once on the callback thread.
                PomeloLog.logPomeloEventContent(PomeloLog.getKickLogContent(),"1");
                TeacherPomeloManager.this.handler.post(() -> {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.kickPomelo();
                    }
                    TeacherPomeloManager.this.publishKickEvent();
                });
                // State 3 makes kickOut true and makes reconnectPomelo return early. The later
                // close and error callbacks also keep 3, so a server kick is not followed by an
                // automatic retry.
                mState = 3;
                setPomeloConnected(false);
            }

            @Override
            public void heateTimeout() {
                // A connector heartbeat timeout is handled like an error: observers are told of
                // the close, the state becomes 13 unless it is 2 or 3, and a timed retry follows.
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.connectClosePomelo();
                    }
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(1),"1");
                if (mState != 2
                    && mState != 3) {
                    mState = 13;
                }
                reconnectPomelo();
            }
        });
        // Only the connector manager receives the pomelo type here.
        mPomeloConnectManager.setPomeloType(mPomeloType);

    }

    /**
     * Only type 1 reports connection changes to the network-report manager; the other types ignore
     * them.
     */
    private void setPomeloConnected(boolean connected){
        if (mPomeloType == 1) {
            NetReportCloudControlManager.getInstance().setPomeloConnected(connected);
        }
    }

    /**
     * Errors raised while logging are printed and swallowed, so reporting never breaks route
     * dispatch.
     */
    private void aliLogException(Exception exception) {
        try {
            String stackException = Log.getStackTraceString(exception);
            AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("Exception")
                .addObjContent(stackException)
                .log();
            LogUtil.e(TAG, () -> stackException);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the gate-stage manager after closing any current client. Its close, error and timeout
     * callbacks go through gateReconnect, while a bad gate reply goes to reconnectPomelo directly.
     */
    private void setGatePomeloConnectManager() {

        if (mPomeloConnectManager != null) {
            mPomeloConnectManager.closePomeloClient();
        }

        mPomeloConnectManager = new PomeloConnectManager(new IPomeloConnectCallback() {
            @Override
            public void haveHandshakeSuccessMessage() {
                // State 4 marks a completed gate handshake. A later close while still in 4 lowers
                // it to 1.
                mState = 4;
            }

            @Override
            public void haveErrorMessage(EPomeloConnectError pomeloConnectError) {

                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.closeGatePomelo();
                    }
                }
                mState = 6;
                if(mState == 4){
                    mState = 1;
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(2),"1");
                // gateReconnect chooses between the next backup gate host and the plain timed
                // retry.
                gateReconnect();
            }

            @Override
            public void haveCloseMessage(int code, String reason, boolean remote) {
                // State 1 is one of reconnectPomelo's blocking states. So a close right after the
                // gate handshake leads to a new attempt only when gateReconnect takes the
                // backup-host branch, which goes through connectPomelo and resets the state to 0.
                if(mState == 4){
                    mState = 1;
                }
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.closeGatePomelo();
                    }
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(code),"1");
                LogUtil.e(TAG, () -> "setGatePomeloConnectManager - haveCloseMessage: ");
                gateReconnect();
            }

            @Override
            public void haveDataMessage(PomeloMessage.Message msg) {
                // The gate answers a single query, so its client is closed as soon as the reply
                // arrives. The connector then gets a new manager.
                mPomeloConnectManager.closePomeloClient();
                JSONObject msgObject = msg.getBodyJson();

                try {
                    int code = msgObject.getInt("code");

                    // A non-200 gate reply goes through reconnectPomelo's back-off, not through
                    // gateReconnect's backup-host switch.
                    if (code != 200) {
                        mState = 6;
                        PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(code),"1");
                        reconnectPomelo();
                    } else {
                        // The whole reply body is mapped onto the host bean. Types 1, 2 and 3
                        // store it in PomeloMultiDomainUtil; any other type stores nothing, but
                        // the connection still proceeds.
                        mPomeloConnectorHostBean = GsonUtil.gson()
                            .fromJson(msgObject.toString(),
                                PomeloConnectorHostBean.class);
                        LogUtil.e(TAG,()->"haveDataMessage: mPomeloConnectorHostBean:"+GsonUtil.gson().toJson(mPomeloConnectorHostBean));
                        switch (mPomeloType) {
                            case 1:
                                PomeloMultiDomainUtil.setLecturePomeloHostConfig(mPomeloConnectorHostBean);
                                break;
                            case 2:
                                PomeloMultiDomainUtil.setmTutorlPomeloHostConfig(mPomeloConnectorHostBean);
                                break;
                            case 3:
                                PomeloMultiDomainUtil.setmTutorSoloPomeloHostConfig(mPomeloConnectorHostBean);
                                break;
                        }
                        mConnectorUrl = mPomeloConnectorHostBean.getHost();
                        // A port that is not numeric makes parseInt throw NumberFormatException.
                        // The catch below then closes the client and schedules a timed retry.
                        int port = Integer.parseInt(mPomeloConnectorHostBean.getPort());
                        mConnectorPort = port;

                        // The enabled check runs first, which guarantees getBackUpHost is non-null
                        // before size is called. For example, with backups [A, B], a count of 4
                        // and an index of 0, A is used, the index becomes 1 and the count goes
                        // back to 0. After four more retries B is used, and once the index is 2
                        // the host from the reply is used again.
                        if (pomeloConnectorMultiDomainEnabled()  && mReconnectRecord.mReconnectCount > 3 && mConnectorMultiDomainRetryCount <= mPomeloConnectorHostBean.getBackUpHost().size() -1){

                            mReconnectRecord.mReconnectCount = 0;

                            // The backup entry chosen here replaces both the host and the port
                            // from the reply.
                            PomeloConnectorHostBean.BackUpHost backUpHost = mPomeloConnectorHostBean.getBackUpHost().get(mConnectorMultiDomainRetryCount);
                            LogUtil.e(TAG,() -> "Connector 重连第" + mConnectorMultiDomainRetryCount +"个备用域名, host =" + backUpHost.getHost() + ", PomeloType = " + mPomeloType);
                            AliyunLogManager.logger()
                                    .addMainModule(TAG)
                                    .addSubModule("Connector多域名重连").addContent("Connector重连第" + mConnectorMultiDomainRetryCount + "个备用域名, host =" + backUpHost.getHost() + ", PomeloType = " + mPomeloType)
                                    .log();
                            mConnectorUrl = backUpHost.getHost();
                            mConnectorPort = Integer.parseInt(backUpHost.getPort());
                            // The index only moves forward, so each backup connector host is tried
                            // at most once until dismissPomelo.
                            mConnectorMultiDomainRetryCount++;
                        }

                        PomeloLog.logPomeloBaseContent(PomeloLog.getPomeloBaseLogContent("chat", mReconnectRecord.mReconnectCount, mConnectorUrl, mConnectorPort, mPomeloType,
                            getRid(mConnectorObject)));
                        PomeloLog.logPomeloEventContent(PomeloLog.getPomeloConLogContent(mConnectorUrl,code),"1");

                        mRealUrl = mConnectorUrl;
                        // This closes the already-closed gate client and installs the connector
                        // callbacks. mPomeloConnectManager must point at the new manager before
                        // startClient is called on it.
                        setRealPomeloConnectManager();

                        // These heartbeat listeners only track and report. Recovery from a
                        // connector heartbeat timeout happens in the connector's heateTimeout
                        // callback.
                        mPomeloConnectManager.startClient(mScheme, mConnectorUrl,
                            mConnectorPort, mConnectorObject, "connector.entryHandler.enter",
                                new IHeartBeatListener() {
                                    @Override
                                    public void onHeartBeatTimeoutListener() {
                                        PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(1),"1");
                                        PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_timeout, PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
                                    }

                                    @Override
                                    public void onHeartBeatListener() {
                                        PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_heartbeat, PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
                                    }

                                    @Override
                                    public void onHeartBeatDelayListener(int channelType, long delay, long timestamp) {
                                        NetReportCloudControlManager.getInstance().onHeartBeatDelayListener(channelType, delay, timestamp);
                                    }
                                });
                    }
                } catch (Exception e) {
                    // Any failure in the success branch closes the client and falls back to the
                    // timed retry. This includes a missing code, bad host data or a null host or
                    // port.
                    mPomeloConnectManager.closePomeloClient();
                    reconnectPomelo();
                }

            }

            // Pushed route messages on the gate connection are ignored.
            @Override
            public void haveOnChatMessage(PomeloMessage.Message msg) {
            }

            @Override
            public void haveOnKick() {
                PomeloLog.logPomeloEventContent(PomeloLog.getKickLogContent(),"1");
                // State 7 is not a blocking state, but nothing here schedules a retry.
                mState = 7;
            }

            @Override
            public void heateTimeout() {
                synchronized (this) {
                    for (ITeacherPomeloManagerCallback callback : mObservers) {
                        callback.closeGatePomelo();
                    }
                }
                // A gate heartbeat timeout keeps states 2 and 3, otherwise sets 13, then lets
                // gateReconnect decide between a backup host and the back-off.
                if (mState != 2 && mState != 3){
                    mState = 13;
                }
                PomeloLog.logPomeloEventContent(PomeloLog.getPomeloStateContent(1),"1");
                LogUtil.e(TAG, () -> "setGatePomeloConnectManager - heateTimeout: ");
                gateReconnect();
            }
        });
    }

    // Gate重连，重连次数超过3次且启用多域名时切换备用域名
    private void gateReconnect(){

        // Example: with two secondary gate hosts, each time the count exceeds 3 one host is tried
        // and the count is reset. That happens at index 0, then at index 1. At index 2, which is
        // greater than size minus 1, every later failure uses reconnectPomelo.
        LogUtil.e(TAG, () -> "gateReconnect");
        if(mReconnectRecord.mReconnectCount > 3){

            if(pomeloGateMultiDomainEnabled()){
                LogUtil.e(TAG, () -> "gateReconnect:gateMultiDomainRetryCount = " + mGateMultiDomainRetryCount);

                // The list is non-empty here, because pomeloGateMultiDomainEnabled returned true
                // just before.
                if(mGateMultiDomainRetryCount > PomeloMultiDomainUtil.getmPomeloGateHostConfig().getSecondary().size()-1)
                {
                    reconnectPomelo();
                }else
                {
                    mReconnectRecord.mReconnectCount = 0;

                    MultiHostConfigBean.HostConfig secondary = PomeloMultiDomainUtil.getmPomeloGateHostConfig().getSecondary().get(mGateMultiDomainRetryCount);
                    LogUtil.e(TAG,() -> "Gate重连第" + mGateMultiDomainRetryCount +"个备用域名, host =" + secondary.getHost() + ", PomeloType = " + mPomeloType);
                    AliyunLogManager.logger()
                            .addMainModule(TAG)
                            .addSubModule("Gate多域名重连").addContent("Gate重连第" + mGateMultiDomainRetryCount + "个备用域名, host =" + secondary.getHost() + ", PomeloType = " + mPomeloType)
                            .log();

                    // connectPomelo saves the backup as mGateUrl and mGatePort, so later timer
                    // retries also go to this backup instead of the first gate host.
                    connectPomelo(mScheme, secondary.getHost(), secondary.getPort(), mGateObject, mConnectorObject);
                    // The index is incremented after the call, so the log lines above show the
                    // index that was just used.
                    mGateMultiDomainRetryCount++;
                }
            }else
            {
                reconnectPomelo();
            }

        }else {
            reconnectPomelo();
        }
    }

    //Gate是否启用多域名重连
    private boolean pomeloGateMultiDomainEnabled(){

        //云控下发 启用备用域名
        boolean mEnableSecondaryHost = AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null && AppGlobal.getInstance().getServerConfig().mClassConfig.multiHostEnableConfig != null ? AppGlobal.getInstance().getServerConfig().mClassConfig.multiHostEnableConfig.enableSecondaryHost
                : false;

        // Any missing level of the gate host config gives false, and an empty secondary list also
        // disables switching.
        boolean haveGateSecondaryHost = PomeloMultiDomainUtil.getmPomeloGateHostConfig() != null && PomeloMultiDomainUtil.getmPomeloGateHostConfig().getSecondary() != null && PomeloMultiDomainUtil.getmPomeloGateHostConfig().getSecondary().size() > 0;

        // Switching needs both the server config flag and at least one secondary gate host. A
        // missing server config at any level counts as disabled.
        return  mEnableSecondaryHost && haveGateSecondaryHost;
    }

    //Connector是否启用多域名重连
    private boolean pomeloConnectorMultiDomainEnabled(){

        //云控下发 启用备用域名
        boolean mEnableSecondaryHost = AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null && AppGlobal.getInstance().getServerConfig().mClassConfig.multiHostEnableConfig != null ? AppGlobal.getInstance().getServerConfig().mClassConfig.multiHostEnableConfig.enableSecondaryHost
                : false;

        // The connector check uses the backup list from the latest gate reply, so it is false
        // before the first successful gate reply.
        boolean haveConnectorSecondaryHost = mPomeloConnectorHostBean != null && mPomeloConnectorHostBean.getBackUpHost() != null && mPomeloConnectorHostBean.getBackUpHost().size() > 0;

        return   mEnableSecondaryHost && haveConnectorSecondaryHost;
    }

    /**
     * Returns an empty string when the JSON is null or has no "rid" entry; the lookup exception is
     * printed and ignored.
     */
    private String getRid(JSONObject json) {
        String rid = "";
        try {
            rid = json != null ? json.getString("rid") : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rid;
    }

    /**
     * This is the public entry point. The arguments are saved for timer retries, and the gate
     * manager is rebuilt each time, which also closes any open client.
     */
    public void connectPomelo(String scheme, final String gateUrl, int port,
                              JSONObject gateObject, JSONObject connectorObject) {
        // While entered (state 11), a second call does nothing and the existing connection and its
        // arguments are kept.
        if (mState == 11) {
            return;
        }
        // Clears the exit flag left by an earlier dismissPomelo, so failure callbacks can schedule
        // retries again.
        isExit = false;

        mState = 0;

        setGatePomeloConnectManager();

        mScheme = scheme;
        mGateUrl = gateUrl;
        mGatePort = port;
        mGateObject = gateObject;
        mConnectorObject = connectorObject;

        // The quit listener calls dismissPomelo only when isExit is already set. The last argument
        // is passed as null.
        mPomeloConnectManager
            .startClient(scheme, gateUrl, port, gateObject, "gate.gateHandler.queryEntry",
                new OnClientQuitListener() {
                    @Override
                    public void onClientQuitListener() {
                        LogUtil.d(TAG, () -> "isExit:" + isExit);
                        if (isExit) {
                            AliyunLogManager.logger()
                                .addMainModule(TAG)
                                .addSubModule("onClientQuitListener")
                                .addObjContent("connect")
                                .log();
                            dismissPomelo();
                        }
                    }
                }, null);

        // The gate attempt is logged with the current retry count, so a backup switch logs a count
        // of 0.
        PomeloLog.logPomeloBaseContent(
            PomeloLog.getPomeloBaseLogContent("gate", mReconnectRecord.mReconnectCount,
                mGateUrl, mGatePort, mPomeloType, getRid(mGateObject)));
        // Calls made for backup hosts do not fire pomelo_connect again, because mConnectCount is
        // already 1.
        if (mConnectCount == 0) {
            PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_connect,
                PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
            mConnectCount++;
        }
    }

    /**
     * Without a manager the callback gets a null response at once. Otherwise the send goes through
     * whichever manager is current, which may be the gate manager during connection.
     */
    public void postMessage(JsonObject bodyMsg, PomeloConnectManager.IPostMessageCallback callback) {
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        mPomeloConnectManager.postMessage(bodyMsg, "chat.chatHandler.send",
            getIPostCallWrapper("chat.chatHandler.send", callback));
    }

    /**
     * Sends on producer.msgHandler.publish after adding protocolVersion and copying
     * online_trace_id into traceid.
     */
    public void postInteractMessage(JsonObject bodyMsg, PomeloConnectManager.IPostMessageCallback callback) {
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        try {
            // If "body" or "content" is missing, getAsJsonObject yields null and the NPE is
            // caught. If only online_trace_id is missing, protocolVersion is already added but
            // traceid is not. The message is sent in every case.
            JsonObject content = bodyMsg.getAsJsonObject("body").getAsJsonObject("content");
            content.addProperty("protocolVersion", OnlineApplication.PROTOCOL_VERSION);
            content.addProperty("traceid", content.get("online_trace_id").getAsString());
        }catch (Exception e){
            LogUtil.d(()->"protocolVersion add Exception");
        }

        mPomeloConnectManager.postMessage(bodyMsg, "producer.msgHandler.publish",
            getIPostCallWrapper("producer.msgHandler.publish", callback));

    }

    /**
     * Acks use the same publish route as interactive messages, but only the traceid copy is
     * applied.
     */
    public void postAckMessage(JsonObject bodyMsg, PomeloConnectManager.IPostMessageCallback callback) {
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        dealJsonAndAddTraceId(bodyMsg);
        mPomeloConnectManager.postMessage(bodyMsg, "producer.msgHandler.publish",
            getIPostCallWrapper("producer.msgHandler.publish", callback));
    }

    /**
     * Copies online_trace_id into traceid, which logSendMessage later reads for its trace id.
     * Missing fields are caught and only a debug line is written.
     */
    private void dealJsonAndAddTraceId(JsonObject bodyMsg){
        try {
            JsonObject content = bodyMsg.getAsJsonObject("body").getAsJsonObject("content");
            content.addProperty("traceid", content.get("online_trace_id").getAsString());
        }catch (Exception e){
            LogUtil.d(()->"protocolVersion add Exception");
        }
    }

    /**
     * The recover methods below differ only in route. This one and postLiveRecover share
     * recover.recoverHandler.msgRecoverTemporary.
     */
    public void postInteractRecover(JsonObject bodyMsg,PomeloConnectManager.IPostMessageCallback callback) {
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        dealJsonAndAddTraceId(bodyMsg);
        mPomeloConnectManager.postMessage(bodyMsg, "recover.recoverHandler.msgRecoverTemporary",
            getIPostCallWrapper("recover.recoverHandler.msgRecoverTemporary", callback));
    }

    /**
     * Requests the classroom recover route, after the same null-manager check and traceid copy.
     */
    public void postGroupInfoRecover(JsonObject bodyMsg,PomeloConnectManager.IPostMessageCallback callback) {
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        dealJsonAndAddTraceId(bodyMsg);
        mPomeloConnectManager.postMessage(bodyMsg, "recover.recoverHandler.msgRecoverClassroom",
            getIPostCallWrapper("recover.recoverHandler.msgRecoverClassroom", callback));
    }

    /**
     * Requests the in-class data recover route, after the same null-manager check and traceid
     * copy.
     */
    public void postSynScreenInfoRecover(JsonObject bodyMsg,PomeloConnectManager.IPostMessageCallback callback) {
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        dealJsonAndAddTraceId(bodyMsg);
        mPomeloConnectManager.postMessage(bodyMsg, "recover.recoverHandler.msgRecoverDataInClass",
            getIPostCallWrapper("recover.recoverHandler.msgRecoverDataInClass", callback));
    }

    /**
     * Same route as postInteractRecover, with the same traceid handling.
     */
    public void postLiveRecover(JsonObject bodyMsg, PomeloConnectManager.IPostMessageCallback callback){
        if (mPomeloConnectManager == null) {
            if (callback != null) {
                callback.haveResponseMessage(null);
            }
            return;
        }
        dealJsonAndAddTraceId(bodyMsg);
        mPomeloConnectManager.postMessage(bodyMsg, "recover.recoverHandler.msgRecoverTemporary",
                getIPostCallWrapper("recover.recoverHandler.msgRecoverTemporary", callback));
    }

    /**
     * The start time is taken when the wrapper is created, just before postMessage. The duration
     * therefore covers the send and its reply, cast from milliseconds to int.
     */
    private PomeloConnectManager.IPostMessageWrapperCallback getIPostCallWrapper(final String router,
                                                            PomeloConnectManager.IPostMessageCallback callback) {
        final long sendStartMills = System.currentTimeMillis();
        return new PomeloConnectManager.IPostMessageWrapperCallback() {
            @Override
            public void connectError(EPomeloConnectError error,JsonObject message) {
                long sendOverMills = System.currentTimeMillis();
                int duration = (int) (sendOverMills - sendStartMills);
                // CONNECT_ERROR is logged as 3101, any other error as 3102, and a response as
                // 3100. The caller's callback then gets only the error or message, not the JSON.
                if(error == EPomeloConnectError.CONNECT_ERROR){
                    logSendMessage(router, duration, 3101,message);
                }else {
                    logSendMessage(router, duration, 3102,message);
                }
                if (callback != null) {
                    callback.connectError(error);
                }
            }

            @Override
            public void haveResponseMessage(PomeloMessage.Message msg,JsonObject message) {
                long sendOverMills = System.currentTimeMillis();
                int duration = (int) (sendOverMills - sendStartMills);
                logSendMessage(router, duration, 3100,message);
                if (callback != null) {
                    callback.haveResponseMessage(msg);
                }
            }
        };
    }


    private void logSendMessage(String router, int duration, int type,JsonObject bodyMsg) {
        // The result code and duration are written into the JSON object handed back by the
        // wrapper, so the send log carries them.
        bodyMsg.addProperty("result",type);
        bodyMsg.addProperty("time",duration);
        String traceId = "";
        try {
            if (bodyMsg.has("body")){
                JsonObject body = bodyMsg.getAsJsonObject("body");
                if (body.has("content")){
                    JsonObject content = body.getAsJsonObject("content");
                    if (content.has("traceid")){
                        traceId = content.get("traceid").getAsString();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Publish sends are logged on channel "3" and recover sends on "5". Sends on
        // chat.chatHandler.send are not logged.
        if (TextUtils.equals("producer.msgHandler.publish", router)) {
            PomeloLog.logPomeloEventContent(
                PomeloLog.getPomeloSend(bodyMsg),"3",traceId);
        } else if (TextUtils.equals("chat.chatHandler.send", router)) {

        } else {
            PomeloLog.logPomeloEventContent(
                PomeloLog.getPomeloSend(bodyMsg),"5",traceId);
        }
    }

    /**
     * This counter is shared by all chat pushes and is only touched on the main thread, where
     * route handling runs.
     */
    int filterSecond = 0;
    /**
     * Only onChat and onServer pushes that parsed into ChatReceiveMessage reach this method.
     */
    private void logReceiveMessage(String bodyMsg,String traceId) {

        if (bodyMsg != null) {
            try {
                JsonObject jsonObject = new JsonParser().parse(bodyMsg).getAsJsonObject();
                // Only every third itsMessage push is logged: pushes 1 and 2 return early, and
                // push 3 resets the counter to 0 and logs. A body without "type" throws, and the
                // catch skips logging it.
                if(TextUtils.equals("itsMessage",jsonObject.get("type").getAsString())){
                    ++filterSecond;
                    if (filterSecond < 3){
                        return;
                    }else {
                        filterSecond = 0;
                    }
                }
                PomeloLog.logPomeloEventContent(
                    PomeloLog.getPomeloReceiver(jsonObject),"4",traceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null and duplicate observers are ignored. Removal goes through removeObserve.
     */
    public void addObserver(ITeacherPomeloManagerCallback observer) {
        LogUtil.e(TAG, () -> "addObserver:" + observer);
        synchronized (this) {
            if (observer != null && !mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    /**
     * Null and duplicate observers are ignored. They are notified of onAdd and onLeave pushes.
     */
    public void addPomeloGroupUserChangeEventObserver(
        ITeacherPomeloManagerGroupUserChangeEventCallback addEventObserver) {
        synchronized (this) {
            if (addEventObserver != null && !mAddEventObeservers.contains(addEventObserver)) {
                mAddEventObeservers.add(addEventObserver);
            }
        }
    }

    /**
     * Null and duplicate callbacks are ignored. They receive the raw push when a chat string fails
     * to parse.
     */
    public void addPomeloClientCallback(ITeacherPomeloManagerClientCallback clientCallback) {
        synchronized (this) {
            if (clientCallback != null && !mClientObservers.contains(clientCallback)) {
                mClientObservers.add(clientCallback);
            }
        }
    }

    /**
     * Unlike the other add methods, this one has no null or duplicate check, so a callback added
     * twice runs twice per kick.
     */
    public void addKickPomeloCallback(ITeacherPomeloManagerKickCallback kickCallback) {
        synchronized (this) {
            if (mKickCallBacks != null) {
                mKickCallBacks.add(kickCallback);
            }
        }
    }

    public void removeKickPomeloCallBack(ITeacherPomeloManagerKickCallback kickCallback){
        synchronized (this) {
            if (mKickCallBacks != null) {
                mKickCallBacks.remove(kickCallback);
            }
        }
    }

    /**
     * Runs on the main thread, from both the onKick route and haveOnKick, after mObservers have
     * been told.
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

    /**
     * Null is ignored; removing an unknown callback does nothing.
     */
    public void removePomeloClientCallback(ITeacherPomeloManagerClientCallback clientObserver) {
        synchronized (this) {
            if (clientObserver != null) {
                mClientObservers.remove(clientObserver);
            }
        }
    }

    /**
     * Null is ignored; the copy-on-write list lets removal happen during a dispatch.
     */
    public void removeObserve(ITeacherPomeloManagerCallback observer) {
        synchronized (this) {
            if (observer != null) {
                mObservers.remove(observer);
            }
        }
    }

    /**
     * Null is ignored; removing an unknown observer does nothing.
     */
    public void removeGroupUserChangeEventObserver(
        ITeacherPomeloManagerGroupUserChangeEventCallback addEventObserver) {
        synchronized (this) {
            if (addEventObserver != null) {
                mAddEventObeservers.remove(addEventObserver);
            }
        }
    }

    /**
     * Returns without scheduling after dismissPomelo, before any manager exists, or while the
     * state is 2, 3, 1 or 11. Otherwise it closes the client and schedules one gate retry.
     */
    public void reconnectPomelo() {
        if (isExit) {
            return;
        }
        if (mPomeloConnectManager == null) {
            return;
        }

        synchronized (this) {
            if (mState == 2 ||
                mState == 3
                || mState == 1
                || mState == 11) {
                return;
            }
            // The first failure after a reset, with a count of 0, waits 1000 ms. The constants
            // above apply from count 1 onward.
            long reconnectTimeInterval = 1000;
            if (mReconnectRecord.mReconnectCount > 0 && mReconnectRecord.mReconnectCount <= 5) {
                reconnectTimeInterval = firstTime;
            } else if (mReconnectRecord.mReconnectCount > 5
                && mReconnectRecord.mReconnectCount <= 10) {
                reconnectTimeInterval = secondTime;
            } else if (mReconnectRecord.mReconnectCount > 10) {
                reconnectTimeInterval = thirdTime;
            }
            long finalReconnectTimeInterval = reconnectTimeInterval;
            LogUtil.i(TAG, () -> "计数器=" + mReconnectRecord.mReconnectCount);
            mPomeloConnectManager.closePomeloClient();
            // State 2 makes further calls return early until the timer sets 10. Several failure
            // callbacks from one drop therefore schedule only one retry.
            mState = 2;
            try {

                // Any earlier pending task is cancelled, so only the newest delay applies.
                cancelReconnectTask();

                mReconnectTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER,
                    finalReconnectTimeInterval, TimeUnit.MILLISECONDS) {
                    @Override
                    public void run() {
                        // The timer task takes the manager lock, the same one reconnectPomelo and
                        // dismissPomelo use. A dismiss that sets isExit under that lock is seen
                        // here before a new client starts.
                        synchronized (TeacherPomeloManager.this) {
                            if (isExit) {
                                return;
                            }
                            mState = 10;
                            // The count goes up only here, once per scheduled retry. It therefore
                            // sets both the next back-off and the more-than-3 threshold for backup
                            // switching.
                            mReconnectRecord.mReconnectCount++;
                            // A fresh gate manager replaces the closed client. The retry always
                            // restarts from the gate query, even if the connector was the stage
                            // that failed.
                            setGatePomeloConnectManager();
                            PomeloLog.logPomeloBaseContent(
                                PomeloLog.getPomeloBaseLogContent("gate", mReconnectRecord.mReconnectCount, mGateUrl,
                                    mGatePort, mPomeloType, getRid(mGateObject)));
                            PomeloLog.logPomeloEventContent(PomeloLog.getPomeloRecoverContent(),"1");
                            mPomeloConnectManager.startClient(mScheme, mGateUrl, mGatePort, mGateObject,
                                "gate.gateHandler.queryEntry", () -> {
                                    if (isExit) {
                                        dismissPomelo();
                                    }
                                }, null);
                            PolemoTrackLogic.pomeloTrack(PolemoTrackLogic.EventName.pomelo_reconnect,
                                PolemoTrackLogic.RunningGround.FOREGROUND, String.valueOf(mPomeloType));
                        }
                    }
                };
                // If scheduling throws IllegalStateException, it is printed and the state stays 2.
                // Later reconnectPomelo calls then return early until connectPomelo or
                // refreshPomelo change the state.
                AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(
                    mReconnectTimerTask);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only from code that holds the manager lock, so the task field is not replaced
     * concurrently.
     */
    private void cancelReconnectTask() {
        if (mReconnectTimerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(mReconnectTimerTask);
            mReconnectTimerTask = null;
        }
    }

    /**
     * Setting the state to 0 gets past every blocking state, including a kick, and the exit flag
     * is cleared. A retry is then scheduled, unless no manager has been built yet.
     */
    public void refreshPomelo() {
        mState = 0;
        isExit = false;
        reconnectPomelo();
    }

    public void dismissPomelo() {
        // This clears all pending main-thread posts, including queued route dispatches, kick
        // notifications and enter-reply deliveries.
        handler.removeCallbacksAndMessages(null);
        synchronized (this) {
            cancelReconnectTask();
            mState = 2;
            isExit = true;
        }
        PomeloLog.logPomeloEventContent(PomeloLog.getPomeloDisContent(),"1");
        // When no manager was ever built, the counters are left as they are.
        if (mPomeloConnectManager == null) {
            return;
        }
        // Retry and backup-host counters go back to zero, so the next connectPomelo starts from
        // the first back-off and the first backup hosts.
        mReconnectRecord.mReconnectCount = 0;
        this.mReconnectRecord.mLastReconnectTime = 0;
        mGateMultiDomainRetryCount = 0;
        mConnectorMultiDomainRetryCount = 0;
        mPomeloConnectManager.closePomeloClient();
    }

    /**
     * True only when the client reports started and the connector has answered code 200 (state
     * 11).
     */
    public boolean isStarted() {
        if (mPomeloConnectManager == null) {
            return false;
        }
        LogUtil.d(() -> TAG + ": mState = " + mState + ", isClientStarted:"
            + mPomeloConnectManager.isClinetStarted());
        return mPomeloConnectManager.isClinetStarted()
            && mState == 11;
    }

    /**
     * Every observer notification for pushes, enter replies and kicks goes through this
     * main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built from an onAdd push, which supplies all three fields as strings.
     */
    public static class AddMessage {

        public String route;      //onAdd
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
     * Built from an onLeave push with its user, msgId and route strings.
     */
    public static class LeaveMessage {

        public String route;    //onLeave
        public String user;
        public String msgId;
    }

    /**
     * Gson model of the "msg" string in onChat and onServer pushes. Its body is itself a JSON
     * string that is decoded a second time.
     */
    private static class ChatReceiveMessage {

        public String type;
        public String parentType;
        public String module;
        public String command;
        public long sendTime;
        /**
         * The wire name online_trace_id maps to trackId. It becomes ChatMessage.onLineTraceId and
         * the receive-log trace id.
         */
        @SerializedName("online_trace_id")
        public String trackId;
        public String version;

        /**
         * Kept as text, so the second decode into a map can fail without losing the message.
         */
        public String body;

    }

    /**
     * This is what mObservers and the interceptor receive. sendTime is widened from the received
     * long, and channelType is not filled in this class.
     */
    public static class ChatMessage {

        public String type;
        public Map body;
        public double sendTime;
        public String parentType;
        public String module;
        public String command;
        public String onLineTraceId;
        public String version;
        public String channelType;

        // 原始body字符串
        public String originalBodyStr;

        /**
         * The output leaves out version, channelType and originalBodyStr.
         */
        @Override
        public String toString() {
            return "ChatMessage{" +
                "type='" + type + '\'' +
                ", body=" + body +
                ", sendTime=" + sendTime +
                ", parentType='" + parentType + '\'' +
                ", module='" + module + '\'' +
                ", command='" + command + '\'' +
                ", onLineTraceId='" + onLineTraceId + '\'' +
                '}';
        }
    }

}
