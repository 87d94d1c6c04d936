/*
 * Connects a live class to a real-time messaging channel client and exposes its traffic to the UI.
 * It reads cloud config from the app-global class status, initializes and logs in the client, and
 * joins the default rooms once login succeeds. Incoming chat, binary, history, network and
 * send-result callbacks are posted to the main thread and published as LiveData. Each single-room
 * join or leave repeats every 10 seconds until its response callback or the opposite request
 * cancels it. A failed login or join schedules a full reconnect after 3 seconds, which releases
 * the client, initializes it again and registers a fresh listener.
 */
package com.garrora.xol.newclass.online.mars.vm;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.ClassStatusAndConf.MarRoomInfo;
import com.garrora.xol.base.business.global.ClassStatusAndConf.MarsConfig;
import com.garrora.xol.base.business.global.ClassStatusAndConf.MarsServerConfig;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.mars.ChannelFactory;
import com.garrora.xol.newclass.online.mars.bean.ChannelState;
import com.garrora.xol.newclass.online.mars.middle.GraffitiChannelCheckHolder;
import com.garrora.xol.newclass.online.mars.middle.RoomChatMessageEntity;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.elbevio.base_channel.ChannelClient;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmModel.ChatSdkProperty;
import com.elbevio.base_channel.model.RtmModel.ChatSdkPropertyEntity;
import com.elbevio.base_channel.model.RtmModel.HistoryBinMsgReqParam;
import com.elbevio.base_channel.model.RtmModel.LiveInfo;
import com.elbevio.base_channel.model.RtmModel.RoomBatchHistoryBinaryMessages;
import com.elbevio.base_channel.model.RtmModel.RoomChatBinaryMessage;
import com.elbevio.base_channel.model.RtmModel.RoomChatMessage;
import com.elbevio.base_channel.model.RtmModel.RoomHistoryBinaryMessages;
import com.elbevio.base_channel.model.RtmModel.SendRoomBinaryMessageResp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description 聊天
 */
public class ChannelViewModel extends BaseViewModel {

    private static final String TAG = "ChannelViewModel";


    /**
     * binary聊天信息通知
     */
    private final MutableLiveData<RoomChatBinaryMessage> roomChatBinaryEntityLiveData = new MutableLiveData<>();
    /**
     * 加入聊天室
     */
    private final MutableLiveData<String> joinRoomLiveData = new MutableLiveData<>();

    /**
     * message聊天信息通知
     */
    private final MutableLiveData<RoomChatMessageEntity> roomChatMessageLiveData = new MutableLiveData<>();

    /**
     * binary 历史消息通知
     */
    private final MutableLiveData<RoomHistoryBinaryMessages> roomChatBinaryHistoryEntityMutableLiveData = new MutableLiveData<>();

    /**
     * binary 批量历史消息通知
     */
    private final MutableLiveData<RoomBatchHistoryBinaryMessages> roomChatBinaryBatchHistoryEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Network status values from onNetStatusChanged, set on the main thread.
     */
    private final MutableLiveData<Integer> netStatus = new MutableLiveData<>();

    /**
     * Receives the result of each binary send, set on the main thread from
     * onSendRoomBinaryMessageResp.
     */
    public final MutableLiveData<SendRoomBinaryMessageResp> sendRoomBinaryMessageRespMutableLiveData = new MutableLiveData<>();
    /**
     * Created in initChannelCheckHolder; setGraffitiChannel and sendGraffitiChannel only delegate
     * to it.
     */
    private GraffitiChannelCheckHolder graffitiChannelCheckHolder;


    /**
     * Accepted values for checkChannel; any other string keeps the mars channel type.
     */
    public static final String CHANNEL_MARS = "1";
    public static final String CHANNEL_AGORA = "2";

    /**
     * mars配置
     */
    private ClassStatusAndConf.MarsConfig marsConfig;
    /**
     * Built once in the constructor: every teacher room plus the first courseware room. joinRoom
     * and leaveRooms ignore these ids, so they cannot be left or tracked a second time through
     * requestedRooms.
     */
    private List<String> defaultRooms;
    /**
     * Set when the default rooms are joined after login and cleared by realReconnect, so only the
     * first successful login after each reconnect joins rooms.
     */
    private volatile boolean isJoinedRoom = false;
    /**
     * Set in onCleared; leaveRooms checks it inside its posted block, so leaves queued before
     * clearing do nothing.
     */
    private boolean isDestroy = false;

    /**
     * 频道状态
     */
    private final ChannelState channelState = new ChannelState();

    /**
     * When present, its appId and token go to init and loginRtm; otherwise null is passed in their
     * place.
     */
    private ClassStatusAndConf.AgoraConfig agoraConfig;

    /**
     * 频道服务
     */
    private final ChannelClient channelService = ChannelFactory.createChannelService();

    /**
     * 主线程
     */
    private final Handler handler;

    /**
     * One reusable task per room id; entries stay in the maps after cancellation, so the same
     * Runnable is cancelled and posted again for that room.
     */
    private final ArrayMap<String, JoinRoomTask> joinTaskMap = new ArrayMap<>();
    private final ArrayMap<String, LeaveRoomTask> leaveTaskMap = new ArrayMap<>();

    /**
     * Rooms requested through joinRoom and not left since; they are joined again after each login.
     */
    private final List<String> requestedRooms = new ArrayList<>();

    /**
     * Order matters: the handler must exist before the listener is bound because every callback
     * posts to it, and marsConfig is read before initDefaultRoom, which builds the room list from
     * it.
     */
    public ChannelViewModel(Application application) {
        super(application);
        // 在主线程上执行
        handler = new Handler(Looper.getMainLooper());

        // The listener is bound before initMarsInfo calls loginRtm, so the login response has a
        // receiver.
        setMarsListener();

        // With no class status, marsConfig stays null, defaultRooms ends up empty and initMarsInfo
        // skips init and login.
        if (AppGlobal.getInstance().getClassStatus() != null) {
            marsConfig = AppGlobal.getInstance().getClassStatus().getMarsConfig();
        }

        initDefaultRoom();
        initMarsInfo(application);
        initChannelCheckHolder();
    }

    /**
     * Reuses an existing holder and asks it for channel data using the lecturer id, live id and
     * student id; the teacher, live and user info globals are dereferenced directly, so they must
     * be set before this view model is built.
     */
    private void initChannelCheckHolder() {
        if (graffitiChannelCheckHolder == null) {
            graffitiChannelCheckHolder = new GraffitiChannelCheckHolder(this);
        }
        // 请求数据
        graffitiChannelCheckHolder.requestChannelData(AppGlobal.getInstance().getmTeacherInfo().lecturerId, AppGlobal.getInstance().getmLiveInfo().liveId, String.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
    }

    public void setGraffitiChannel(String channelId, long typeId) {
        graffitiChannelCheckHolder.setCurrentChannelMessage(channelId, typeId);
    }

    public void sendGraffitiChannel(Context context, String channelId, String channelSid, String channelCollectId) {
        graffitiChannelCheckHolder.sendChannelForNet(context, channelId, channelSid, channelCollectId);
    }

    public ChannelState getChannelState() {
        return channelState;
    }

    /**
     * Binds a new anonymous listener; realReconnect calls this again after re-initializing.
     * Callbacks hop to the main thread through handler.post before touching state or LiveData,
     * because setValue must run on the main thread.
     */
    private void setMarsListener() {
        // 为频道服务绑定listener
        channelService.setRtmChannelListener(new IRtmChannelListener() {
            @Override
            public void onLeaveRoomResponse(int code, String roomId) {
                // The response code is not checked, so any leave response drops the room from the
                // joined set and ends its leave retries.
                handler.post(() -> {
                    channelState.removeJoinSucRoomId(roomId);
                    removeLeaveRoomTask(roomId);
                });
            }

            @Override
            public void onRecvRoomBinaryMessage(RoomChatBinaryMessage roomChatMessage) {
                if (handler != null) handler.post(() -> roomChatBinaryEntityLiveData.setValue(roomChatMessage));
            }

            @Override
            public void onGetRoomHistoryBinaryMessagesResponse(RoomHistoryBinaryMessages roomHistoryBinaryMessages) {
                if (handler != null) handler.post(() -> roomChatBinaryHistoryEntityMutableLiveData.setValue(roomHistoryBinaryMessages));
            }

            @Override
            public void onGetRoomBatchHistoryBinaryMessagesResponse(RoomBatchHistoryBinaryMessages Messages) {
                if (handler != null) handler.post(() -> roomChatBinaryBatchHistoryEntityMutableLiveData.setValue(Messages));
            }

            @Override
            public void onRecvRoomMessage(RoomChatMessage roomChatMessage) {
                // 这里过滤自己的
                if (roomChatMessage.fromUserId != null && marsConfig != null && TextUtils.equals(roomChatMessage.fromUserId.psid, marsConfig.nickName)) {
                    return;
                }
                if (handler != null) handler.post(() -> roomChatMessageLiveData.setValue(RoomChatMessageEntity.covertMode(roomChatMessage)));
            }

            @Override
            public void onLoginResponse(int code) {
                LogUtil.e(TAG, () -> "onLoginResponse: code:" + code);
                // Code 0 marks login as answered; if rooms were already joined since the last
                // reconnect nothing else happens, otherwise the default and requested rooms are
                // joined. Any other code records the failure and schedules a reconnect in 3
                // seconds.
                handler.post(() -> {
                    if (code == 0) {
                        channelState.setLoginResp(true);
                        if (isJoinedRoom) {
                            return;
                        }
                        joinDefaultRoom();
                    } else {
                        channelState.setLoginResp(false);
                        LogUtil.e(TAG, () -> "登录失败，onLoginResponse: code:" + code + "，mars 重连");
                        autoReconnect();
                    }
                });
            }

            @Override
            public void onNetStatusChanged(int status) {
                if (handler != null) handler.post(() -> netStatus.setValue(status));
            }

            @Override
            public void onSendRoomBinaryMessageResp(SendRoomBinaryMessageResp sendRoomBinaryMessageResp) {
                if (handler != null) handler.post(() -> sendRoomBinaryMessageRespMutableLiveData.setValue(sendRoomBinaryMessageResp));
            }

            @Override
            public void onJoinRoomResponse(int code, String room) {
                LogUtil.e(TAG, () -> "onJoinRoomResponse: code:" + code + ", room:" + room);
                // On success the room moves from the pending set to the joined set, its retry task
                // is cancelled and non-empty room ids are published. A failure reconnects, and the
                // reconnect clears every pending post, including the per-room retries; the rooms
                // are joined again after the next login.
                handler.post(() -> {
                    if (code == 0) {
                        channelState.addJoinSucRoomId(room);
                        channelState.removeJoinRoomId(room);
                        removeAddRoomTask(room);
                        if (!TextUtils.isEmpty(room)) {
                            joinRoomLiveData.setValue(room);
                        }
                    } else {//加入聊天室失败
                        LogUtil.e(TAG, () -> "加入聊天室失败，onJoinRoomResponse: code:" + code + ", room:" + room + ",mars 重连");
                        autoReconnect();
                    }
                });
            }
        });
    }

    /**
     * Returns the path of the app-specific external "xesTemp" directory, creating it when write
     * permission is granted. Without permission a null directory yields an empty string; with
     * permission requireNonNull throws, and initMarsInfo's catch logs it and abandons init.
     */
    private String createWorkDir(Context context) {
        String workDir = "";
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            workDir = Objects.requireNonNull(context.getExternalFilesDir("xesTemp")).getPath() + "";
            File file = new File(workDir);
            if (!file.exists()) {
                file.mkdir();
            }
        } else {
            try {
                workDir = Objects.requireNonNull(context.getExternalFilesDir("xesTemp")).getPath() + "";
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return workDir;
    }

    /**
     * Resets channel state, re-reads the configs and stops early, with a log entry, when
     * serverConfig is empty. init result 0 means success; only then are properties and live info
     * set and login started. Exceptions are logged to Aliyun and not rethrown, leaving the state
     * as last set.
     */
    private void initMarsInfo(Application application) {
        try {
            //重置状态
            channelState.reset();
            // Starts as a failure code; it is only read inside the class-status branch after init
            // assigns it.
            int result = -1;
            if (AppGlobal.getInstance().getClassStatus() != null) {
                //云控环境信息
                marsConfig = AppGlobal.getInstance().getClassStatus().getMarsConfig();
                agoraConfig = AppGlobal.getInstance().getClassStatus().getAgoraConfig();
                if (marsConfig == null || TextUtils.isEmpty(marsConfig.serverConfig)) {
                    aliLog("initMarsInfo", "云控初始化参数为空");
                    return;
                }
                channelState.setType("mars");
                MarsServerConfig config = marsConfig.parseMarsServerConfig();
                ChatSdkProperty chatSdkProperty = createSDKProperties(config);
                if (agoraConfig != null) {
                    result = channelService.init(application,
                            marsConfig.appId, marsConfig.appKey, agoraConfig.appId,
                            2, createWorkDir(application), "China",
                            chatSdkProperty.logService, chatSdkProperty.confService);
                } else {
                    result = channelService.init(application,
                            marsConfig.appId, marsConfig.appKey, null,
                            2, createWorkDir(application), "China",
                            chatSdkProperty.logService, chatSdkProperty.confService);
                }


                if (result == 0) {
                    channelService.setRtmProperties(chatSdkProperty.confService, chatSdkProperty.logService);
                    channelService.setRtmInfo(getLiveInfo(marsConfig));
                    channelState.setInitState("suc");
                    if (agoraConfig != null) {
                        // The login call's return value is stored as loginState; loginResp is set
                        // separately when onLoginResponse arrives.
                        result = channelService.loginRtm(agoraConfig.token, marsConfig.userId, marsConfig.roomToken, true, 0);
                    } else {
                        result = channelService.loginRtm(null, marsConfig.userId, marsConfig.roomToken, true, 0);
                    }
                    if (result != 0) {
                        channelState.setLoginState(false);
                    } else {
                        channelState.setLoginState(true);
                    }
                } else {
                    channelState.setInitState("fail");
                }
            }
        } catch (Exception e) {
            aliLog("initMarsInfo", "initMarsInfo exception...." + e.getMessage());
        }

    }

    /**
     * The parameter shadows the marsConfig field and is the parsed server config. Config-server
     * and log-server fields are copied into two entities; an empty config URL is replaced with
     * "/v4/proxy/config", and that default is also written back into the passed object.
     */
    private ChatSdkProperty createSDKProperties(MarsServerConfig marsConfig) {
        ChatSdkProperty chatSdk = new ChatSdkProperty();
        ChatSdkPropertyEntity configEntity = new ChatSdkPropertyEntity();
        ChatSdkPropertyEntity logEntity = new ChatSdkPropertyEntity();
        //聊天
        configEntity.backupIp = marsConfig.configServerBackupIp;
        configEntity.hostname = marsConfig.configServerHostname;
        configEntity.protocol = marsConfig.configServerProtocol;
        if (TextUtils.isEmpty(marsConfig.configServer64Url)) {
            marsConfig.configServer64Url = "/v4/proxy/config";
        }
        configEntity.url = marsConfig.configServer64Url;
        configEntity.port = marsConfig.configServerPort;
        chatSdk.confService = configEntity;
        //日志
        logEntity.backupIp = marsConfig.logServerBackupIp;
        logEntity.hostname = marsConfig.logServerHostname;
        logEntity.protocol = marsConfig.logServerProtocol;
        logEntity.url = marsConfig.logServerUrl;
        logEntity.port = marsConfig.logServerPort;
        chatSdk.logService = logEntity;
        return chatSdk;
    }

    /**
     * 发送二进制消息
     *
     * @param roomIds 房间id
     * @param content 消息内容
     */
    public int sendBinaryData(List<String> roomIds, String pboMsgKey, long pboMsgId, byte[] content) {
        // A single extra parameter of 1000 plus the message id, e.g. pboMsgId 5 gives 1005. The
        // client's return code is passed straight back to the caller.
        long[] extraParams = new long[1];
        extraParams[0] = 1000 + pboMsgId;
        return channelService.sendRtmRoomBinaryMessage(roomIds, pboMsgKey, pboMsgId, content, extraParams);
    }

    /**
     * 发送消息
     *
     * @param roomIds 房间id
     * @param content 消息内容
     */
    public int sendMessageData(List<String> roomIds, String content, int index) {
        // A null room list returns -1 without calling the client.
        if (roomIds != null) {
            // The extra parameter is the identity hash of a throwaway object, widened to long; a
            // negative int stays negative.
            long extraParams = new Object().hashCode();
            long[] extraParamsArray = new long[1];
            extraParamsArray[0] = extraParams;
            return channelService.sendRtmRoomMessage(roomIds, content, index, extraParamsArray);
        }

        return -1;

    }

    /**
     * Example: roomIds [A teacher, B other] and funcRoomIds [C courseware, D courseware] give [A,
     * C], because the second loop stops at the first courseware room. A null marsConfig leaves the
     * list empty and logs it.
     */
    private void initDefaultRoom() {
        defaultRooms = new ArrayList<>();
        if (marsConfig != null) {
            if (marsConfig.roomIds != null) {
                for (MarRoomInfo roomInfo : marsConfig.roomIds) {
                    if (TextUtils.equals(roomInfo.roomType, ClassStatusAndConf.MarsConfig.ROOM_TYPE_TEACHER)) {
                        defaultRooms.add(roomInfo.roomId);
                    }
                }
            }

            if (marsConfig.funcRoomIds != null) {
                for (MarRoomInfo roomInfo : marsConfig.funcRoomIds) {
                    // 只加入第一个课件房间
                    if (TextUtils.equals(roomInfo.roomType, ClassStatusAndConf.MarsConfig.ROOM_TYPE_COURSEAWARE)) {
                        defaultRooms.add(roomInfo.roomId);
                        break;
                    }
                }
            }

            LogUtil.e(TAG, () -> "defaultRooms == " + defaultRooms);
        } else {
            aliLog("joinRoomDefault", "marsRoom==null");
        }
    }

    private void joinDefaultRoom() {
        // Set first so login responses that arrive after this point skip rejoining until
        // realReconnect clears it.
        isJoinedRoom = true;
        if (defaultRooms != null) {
            // The default rooms go out in one batch call with no retry task, while each requested
            // room is then joined on its own with a 10 second retry.
            joinRooms(AppGlobal.getInstance().getmLiveInfo().liveId, defaultRooms);
        } else {
            aliLog("joinDefaultRoom", "defaultRooms==null");
        }
        for (String room : requestedRooms) {
            addJoinRoomTaskAndEnter(room);
        }
    }

    /**
     * 加入房间
     *
     * @param roomId 房间id
     */
    public void joinRoom(String roomId) {
        // Default room ids are ignored. Other rooms are recorded once so joinDefaultRoom enters
        // them again after each login, then joined with retry. Any pending leave retry is
        // cancelled so it cannot undo this join. Unlike leaveRooms, this runs on the caller's
        // thread.
        if (defaultRooms.contains(roomId)) {
            return;
        }
        if (!requestedRooms.contains(roomId)) {
            requestedRooms.add(roomId);
        }
        addJoinRoomTaskAndEnter(roomId);
        removeLeaveRoomTask(roomId);
    }

    /**
     * 主动退出房间
     *
     * @param otherRoomId 房间id
     */
    public void leaveRooms(String otherRoomId) {
        // Runs on the main thread. Default rooms are never left. Removing the room from
        // requestedRooms stops it being rejoined after the next login, and the join retry is
        // cancelled so it cannot re-enter the room.
        handler.post(() -> {
            if (isDestroy) {
                LogUtil.d(TAG, () -> "leaveRoomId: vm is Destroy");
                return;
            }
            if (defaultRooms.contains(otherRoomId)) {
                return;
            }
            requestedRooms.remove(otherRoomId);
            addLeaveRoomTask(otherRoomId);
            removeAddRoomTask(otherRoomId);
        });

    }

    private void joinRooms(String liveId, List<String> roomIds) {
        // The client's result is only logged; the rooms are added to the pending join set whatever
        // it returns, and an empty list adds nothing.
        int result = channelService.joinRtmRoom(liveId, roomIds, 0);
        LogUtil.d(TAG, () -> "joinRoom->result:" + result);
        if (roomIds.size() > 1) {
            channelState.getJoinRoomIds().addAll(roomIds);
        } else if (roomIds.size() == 1) {
            channelState.addJoinRoomId(roomIds.get(0));
        }
    }

    /**
     * Mirrors joinRooms: it clears only the pending join set, while the joined set is cleared when
     * onLeaveRoomResponse arrives.
     */
    private void leaveRoomId(List<String> roomId) {
        //离开房间
        channelService.leaveRtmRoom(roomId);
        if (roomId.size() > 1) {
            channelState.getJoinRoomIds().removeAll(roomId);
        } else if (roomId.size() == 1) {
            channelState.removeJoinRoomId(roomId.get(0));
        }
    }

    public MutableLiveData<Integer> getNetStatus() {
        return netStatus;
    }

    /**
     * Maps "1" to mars and "2" to agora; anything else falls back to mars. A null string throws
     * NullPointerException in the switch. When the client accepts the channel (returns 0), it is
     * initialized and logged in again without releasing the RTM client first.
     */
    public void checkChannel(String channel) {
        // 选中频道
        ChannelType channelType = ChannelType.mars;
        switch (channel) {
            case CHANNEL_MARS:
                channelType = ChannelType.mars;
                break;
            case CHANNEL_AGORA:
                channelType = ChannelType.agora;
                break;
            default:
                break;
        }

        int channelServiceCurrentRtmChannel = channelService.setCurrentRtmChannel(channelType);

        if (channelServiceCurrentRtmChannel == 0) {
            realReconnect(false);
        }
    }


    /**
     * 添加加入房间的任务
     *
     * @param room 房间id
     */
    private void addJoinRoomTaskAndEnter(String room) {
        // Sends a join for one room, then cancels and reposts that room's task 10 seconds later;
        // the task calls back into this method, so the join repeats every 10 seconds until
        // removeAddRoomTask cancels it. Cancelling before posting keeps at most one pending post
        // per room.
        LogUtil.d(TAG, () -> "addJoinRoomTaskAndEnter:" + room);
        List<String> roomIds = new ArrayList<>(1);
        roomIds.add(room);
        //加入房间
        joinRooms(AppGlobal.getInstance().getmLiveInfo().liveId, roomIds);

        //判断是否已经存在定时任务
        JoinRoomTask joinRoomTask = joinTaskMap.get(room);
        if (joinRoomTask == null) {
            joinRoomTask = new JoinRoomTask(room);
            joinTaskMap.put(room, joinRoomTask);
        } else {
            handler.removeCallbacks(joinRoomTask);
        }

        //创建定时任务
        if (handler != null)
            handler.postDelayed(joinRoomTask, 10 * 1000);
    }

    /**
     * 添加退出房间的任务
     *
     * @param room 房间id
     */
    private void addLeaveRoomTask(String room) {
        // The leave counterpart of addJoinRoomTaskAndEnter: it sends the leave and repeats it
        // every 10 seconds until onLeaveRoomResponse or joinRoom cancels it. A null room is
        // ignored.
        LogUtil.d(TAG, () -> "addLeaveRoomTask:" + room);
        if (room == null) {
            return;
        }
        //离开房间
        List<String> roomIds = new ArrayList<>(1);
        roomIds.add(room);
        leaveRoomId(roomIds);
        //判断是否已经存在定时任务
        LeaveRoomTask leaveRoomTask = leaveTaskMap.get(room);
        if (leaveRoomTask == null) {
            leaveRoomTask = new LeaveRoomTask(room);
            leaveTaskMap.put(room, leaveRoomTask);
        } else {
            handler.removeCallbacks(leaveRoomTask);
        }
        //创建定时任务
        if (handler != null)
            handler.postDelayed(leaveRoomTask, 10 * 1000);
    }

    /**
     * 移除退出房间的任务
     *
     * @param room 房间id
     */
    private void removeLeaveRoomTask(String room) {
        // Cancels only the pending post; the map entry is kept so the same task can be posted
        // again later.
        if (room == null) {
            return;
        }
        LogUtil.d(TAG, () -> "removeLeaveRoomTask:" + room);
        LeaveRoomTask leaveRoomTask = leaveTaskMap.get(room);
        if (leaveRoomTask != null) {
            if (handler != null) {
                //包含当前的退出，移除当前的退出的定时任务
                handler.removeCallbacks(leaveRoomTask);
            }
        }
    }

    /**
     * 移除进入房间的任务
     *
     * @param room 房间id
     */
    private void removeAddRoomTask(String room) {
        // Cancels only the pending join retry; the task stays in joinTaskMap for reuse.
        if (room == null) {
            return;
        }
        LogUtil.d(TAG, () -> "removeAddRoomTask:" + room);
        JoinRoomTask joinRoomTask = joinTaskMap.get(room);
        if (joinRoomTask != null) {
            if (handler != null) {
                // 包含当前的加入，移除当前加入的定时任务
                handler.removeCallbacks(joinRoomTask);
            }
        }
    }

    /**
     * 获取老师名字
     *
     * @return 教师名字
     */
    public String getLectureName() {
        // These name getters return an empty string when no config has been loaded.
        return marsConfig != null ? marsConfig.lecturerNickName : "";
    }

    /**
     * 获取辅导师姓名
     *
     * @return 辅导师姓名
     */

    public String getTutorName() {
        return marsConfig != null ? marsConfig.tutorNickName : "";
    }

    /**
     * 学生nickName
     *
     * @return 学生nickName
     */
    public String getMyMarsName() {
        return marsConfig != null ? marsConfig.nickName : "";
    }

    /**
     * 获取老师的房间号
     */
    public String getLectureRoomId() {
        // Returns the first teacher room; initDefaultRoom joins every teacher room, not only this
        // one.
        if (marsConfig != null && marsConfig.roomIds != null) {
            for (MarRoomInfo roomInfo : marsConfig.roomIds) {
                if (TextUtils.equals(roomInfo.roomType, ClassStatusAndConf.MarsConfig.ROOM_TYPE_TEACHER)) {
                    return roomInfo.roomId;
                }
            }
        }
        return "";
    }

    /**
     * 获取课件的房间号
     */
    public String getCourseWareRoomId() {
        // The first courseware room is the same one initDefaultRoom adds to the default rooms.
        if (marsConfig != null && marsConfig.funcRoomIds != null) {
            for (MarRoomInfo roomInfo : marsConfig.funcRoomIds) {
                if (TextUtils.equals(roomInfo.roomType, ClassStatusAndConf.MarsConfig.ROOM_TYPE_COURSEAWARE)) {
                    return roomInfo.roomId;
                }
            }
        }
        return "";
    }

    /**
     * 获取AI的房间号
     */
    public String getAIRoomId() {
        // AI rooms are not added to defaultRooms, so this room is entered only through joinRoom.
        if (marsConfig != null && marsConfig.funcRoomIds != null) {
            for (MarRoomInfo roomInfo : marsConfig.funcRoomIds) {
                if (TextUtils.equals(roomInfo.roomType, ClassStatusAndConf.MarsConfig.ROOM_TYPE_AI)) {
                    return roomInfo.roomId;
                }
            }
        }
        return "";
    }

    private LiveInfo getLiveInfo(MarsConfig config) {
        LiveInfo liveInfo = new LiveInfo();
        // Live id and class id fall back to an empty string when their globals are null; the
        // location matches the region passed to init.
        liveInfo.liveId = AppGlobal.getInstance().getmLiveInfo() == null ? "" : AppGlobal.getInstance().getmLiveInfo().liveId;
        liveInfo.nickname = config.nickName;
        liveInfo.location = "China";
        liveInfo.businessId = config.businessId;
        liveInfo.subBusinessId = config.subBusinessId;
        liveInfo.classId = AppGlobal.getInstance().getmClassInfo() != null ? AppGlobal.getInstance().getmClassInfo().stdClassId : "";
        LogUtil.d(TAG, () -> config.toString());
        return liveInfo;
    }

    public void reConnectMars() {
        // Cancels every pending post on the handler, including retries and queued LiveData
        // updates, then releases the client and reconnects immediately.
        releaseConnectTask();
        realReconnect();
    }

    /**
     * Mars自动重连
     */
    private void autoReconnect() {
        // Clearing the handler first leaves a single reconnect timer: two failed join responses in
        // a row produce one reconnect 3 seconds after the second.
        releaseConnectTask();
        AutoConnectMarsTask task = new AutoConnectMarsTask();
        handler.postDelayed(task, 3 * 1000);
    }

    private void realReconnect() {
        realReconnect(true);
    }

    private void realReconnect(boolean releaseRtm) {
        // Cleared so the next successful login joins rooms again. initMarsInfo resets channel
        // state and logs in again, and the listener is registered once more afterwards.
        isJoinedRoom = false;
        if (releaseRtm) {
            channelService.releaseRtm();
        }
        initMarsInfo(getApplication());
        setMarsListener();
    }

    private void releaseConnectTask() {
        if (handler != null) {
            // A null token removes every callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 恢复补丁包
     */
    public int recoverChatBinaryPatchEntity(String pboMsgKey, long pboMsgHead, boolean orderByTimeDescend, int maxCookies) {
        // The result arrives through onGetRoomHistoryBinaryMessagesResponse and is published by
        // getChatBinaryHistoryEntity; the return value is the client's request code.
        return channelService.getRtmRoomHistoryBinaryMessages(pboMsgKey, pboMsgHead, orderByTimeDescend, maxCookies);
    }

    /**
     * 恢复历史消息
     */
    public int recoverChatBinaryHistoryEntity(List<HistoryBinMsgReqParam> paramList) {
        // The result arrives through onGetRoomBatchHistoryBinaryMessagesResponse and is published
        // by getChatBatchBinaryHistoryEntity.
        return channelService.getRtmRoomHistoryBinaryMessages(paramList);
    }


    public LiveData<RoomHistoryBinaryMessages> getChatBinaryHistoryEntity() {
        return roomChatBinaryHistoryEntityMutableLiveData;
    }

    public LiveData<RoomBatchHistoryBinaryMessages> getChatBatchBinaryHistoryEntity() {
        return roomChatBinaryBatchHistoryEntityMutableLiveData;
    }

    /**
     * 获取聊天信息
     */
    public LiveData<RoomChatBinaryMessage> getChatBinaryEntity() {
        return roomChatBinaryEntityLiveData;
    }

    /**
     * 获取聊天室内容
     */
    public MutableLiveData<RoomChatMessageEntity> getRoomChatMessageLiveData() {
        return roomChatMessageLiveData;
    }

    /**
     * 获取加入聊天室通知
     */
    public LiveData<String> getJoinRoomLiveData() {
        return joinRoomLiveData;
    }


    private void aliLog(String submodule, String object) {
        // Writes to the local log and to the Aliyun logger, with TAG as the main module and the
        // caller's name as the submodule.
        LogUtil.d(TAG, () -> submodule + ":" + object);
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule(submodule)
                .addObjContent(object)
                .log();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // isDestroy is set before anything else so queued leaveRooms blocks exit. The client is
        // released, and the handler queue is cleared so no retry or reconnect task runs after
        // clearing.
        isDestroy = true;
        channelService.releaseRtm();
        releaseConnectTask();
    }

    /**
     * Each run sends the leave again and reposts the same task through addLeaveRoomTask.
     */
    class LeaveRoomTask implements Runnable {
        String roomId = "";

        public LeaveRoomTask(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public void run() {
            addLeaveRoomTask(roomId);
        }
    }

    /**
     * Each run sends the join again and reposts the same task through addJoinRoomTaskAndEnter.
     */
    class JoinRoomTask implements Runnable {
        String roomId = "";

        public JoinRoomTask(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public void run() {
            addJoinRoomTaskAndEnter(roomId);
        }
    }

    /**
     * A new instance is created for each scheduled reconnect, so it is cancelled only by clearing
     * the whole handler queue.
     */
    class AutoConnectMarsTask implements Runnable {
        @Override
        public void run() {
            realReconnect();
        }
    }

}
