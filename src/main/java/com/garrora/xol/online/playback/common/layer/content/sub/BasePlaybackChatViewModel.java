/*
 * Runs the chat panel of a replayed class. It downloads the whole message history once, filters it
 * by the current playback position, lets the student send messages stamped with that position, and
 * tracks whether input is allowed. The constructor registers a connection observer, then requests
 * history, which is decoded and handed to PlaybackChatMessagesUtil. Each time the caller passes in
 * a playback time, the filtered list is compared with the previous snapshot in oldMsgs, and either
 * a full replacement or only the appended tail is published. Sending uses a per-message timeout
 * Runnable kept in tasks, a throttle flag, a branch on live type, and reply or error handlers that
 * settle the message status on refreshMessageEvent.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ChatMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SystemMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxHistoryMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxSendMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxSystemMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessagePomeloLogic;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.ChatMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.AbstractChatMessage;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;
import com.garrora.xol.newclass.online.utility.Base64GzipUtil;
import com.garrora.xol.newclass.online.utility.PlaybackChatMessagesUtil;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackChatNetLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 回放互动sdk公共逻辑处理层
 */
public abstract class BasePlaybackChatViewModel extends BaseViewModel {

    public static final String TAG = "BasePlaybackChatViewModel";
    /**
     * chatStatus is static, so every instance shares it and it outlives onRelease. STATUS_CLOSED,
     * the default, makes the refresh methods read the full list from getChatMessages.
     * STATUS_FREEDOM makes them read getChatOtherMessages, which holds only the messages that are
     * not student chat.
     */
    protected final static int STATUS_CLOSED = 1;
    protected final static int STATUS_FREEDOM = 0;
    protected static int chatStatus = STATUS_CLOSED;
    /**
     * 回放时间
     */
    protected int relativeTime;

    /**
     * 测试连接相关超时判断
     */
    protected HashMap<IMessage, Runnable> tasks = new HashMap<>();
    /**
     * Milliseconds a sent message may wait for a reply before its timeout task moves it from
     * STARTSEND to LOADING. onSendError also waits this long before showing a failure once that
     * timeout has already run.
     */
    protected int delayTime = 2 * 1000;

    /**
     * Throttle window in milliseconds: after a send, sendMessage drops further texts until
     * sendRunnable clears isSending 5000 ms later.
     */
    protected int sendDelayTime = 5 * 1000;
    /**
     * Set to true only at the end of sendMessage(String), and cleared only by sendRunnable.
     */
    protected boolean isSending = false;

    /**
     * Holds the first message sent by this instance; it is assigned only while still null.
     */
    protected IMessage topBundle;
    protected MessagePomeloLogic mMessagePomeloLogic;
    /**
     * Created in init with the no-argument constructor, so it is bound to the Looper of the thread
     * that constructs the view model. All send timeouts and delayed inserts run on that thread.
     */
    protected android.os.Handler mHandler;

    public InputModeController mInputModeController = new InputModeController();
    /**
     * historyMessageEvent carries a full replacement list for the chat view, while
     * addNewMessagesEvent below carries only messages appended since the last snapshot.
     * insertMessageEvent shows a freshly typed message at once, and refreshMessageEvent
     * republishes a message whose status changed.
     */
    public MutableLiveData<List<IMessage>> historyMessageEvent = new MutableLiveData<>();
    public MutableLiveData<String> loadErrEvent = new MutableLiveData<>();
    public MutableLiveData<IMessage> insertMessageEvent = new MutableLiveData<>();
    public MutableLiveData<String> connectionSuccEvent = new MutableLiveData<>();
    public MutableLiveData<String> connectionFailEvent = new MutableLiveData<>();
    public MutableLiveData<IMessage> refreshMessageEvent = new MutableLiveData<>();
    public MutableLiveData<ChatDisabledBean> chatDisableEvent = new MutableLiveData<>();
    //刷新消息列表
    public MutableLiveData<List<IMessage>> addNewMessagesEvent = new MutableLiveData<>();

    /**
     * Snapshot of the last list published to the view; only its size is compared on the next
     * refresh. setChatStatus empties it to force a full replacement, and dealCallBackMessage
     * appends acknowledged sent messages to it so the next size comparison counts them.
     */
    private List<IMessage> oldMsgs = new ArrayList<>();

    private ITeacherPomeloManagerCallback iTeacherPomeloManagerCallback;
    /**
     * Ends the throttle window started in sendMessage(String).
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            isSending = false;
        }
    };

    /**
     * init must run before the history request so that the handler and the connection observer
     * exist. History is fetched once per instance, as soon as it is constructed.
     */
    public BasePlaybackChatViewModel(Application application) {
        super(application);
        init();
        getPlaybackHistoryMessages();
    }

    /**
     * The connection observer is registered first and the handler is created second. The observer
     * callbacks use postValue and do not need the handler.
     */
    public void init() {
        // 初始化接收connector返回的数据
        initPomeloMessage();
        mHandler = new android.os.Handler();
    }

    /**
     * 初始化Pomelo,并添加接收connector返回数据观察者
     */
    private void initPomeloMessage() {
        // Both listener methods below are empty, so messages delivered through this logic change
        // nothing in this view model.
        mMessagePomeloLogic = new MessagePomeloLogic();
        LogUtil.e(TAG, () -> "initPomeloMessage:");

        mMessagePomeloLogic.registerMessagePomeloCallBack(new MessagePomeloLogic.MessagePomeloListener() {
            @Override
            public void onMessageReceipt(JSONObject messageBody) {

            }

            @Override
            public void onMessageReceive(TeacherPomeloManager.ChatMessage message) {

            }
        });

        // Maps connection outcomes to events. Any received pomelo message posts
        // connectionSuccEvent. Gate close, connect error and gate error post connectionFailEvent.
        // Connect close and kick have no effect. postValue is used, so these may run on any
        // thread.
        iTeacherPomeloManagerCallback = new ITeacherPomeloManagerCallback() {

            @Override
            public void getPomeloMessage(JSONObject jsonObject) {
                connectionSuccEvent.postValue("");
            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {
            }

            @Override
            public void closeGatePomelo() {
                connectionFailEvent.postValue("");
            }

            @Override
            public void connectErrorPomelo() {
                connectionFailEvent.postValue("");
            }

            @Override
            public void connectClosePomelo() {
            }

            @Override
            public void gateErrorPomelo() {
                connectionFailEvent.postValue("");
            }

            @Override
            public void kickPomelo() {

            }
        };
        //添加连接上回调
        TutorPomeloManager.getInstance().addObserver(iTeacherPomeloManagerCallback);
    }

    /**
     * Changes the filter for all instances, because chatStatus is static, and empties oldMsgs. The
     * next setChatMessages or controlSetChatMessages call then takes the empty-snapshot branch and
     * republishes the whole list under the new filter.
     */
    public void setChatStatus(boolean chatClose) {
        if (chatClose) {
            chatStatus = STATUS_CLOSED;
        } else {
            chatStatus = STATUS_FREEDOM;
        }
        oldMsgs.clear();
    }

    /**
     * 获取回放历史消息
     */
    private void getPlaybackHistoryMessages() {
        // A one-element array lets the anonymous ClassTypeUtil callbacks assign the id, because
        // captured locals must be effectively final. The tutor channel id stays in place unless a
        // callback overrides it.
        final String[] groupId = {""};
        groupId[0] = AppGlobal.getInstance().getTutorChannelId();

        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                groupId[0] = AppGlobal.getInstance().getTutorChannelId();
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                groupId[0] = AppGlobal.getInstance().getTutorChannelId();
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                // Attend-large and combine-small classes build liveId_tutorId_stdClassId, skipping
                // either part whose info object is null. For example, liveId "100", tutorId 7 and
                // stdClassId 9 give "100_7_9"; with no teacher info the result is "100_9".
                StringBuilder stringBuilder = new StringBuilder(AppGlobal.getInstance().getmLiveInfo().liveId);
                TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
                ClassInfo classInfo = AppGlobal.getInstance().getmClassInfo();
                if (teacherInfo != null) {
                    stringBuilder.append("_").append(teacherInfo.tutorId);
                }
                if (classInfo != null) {
                    stringBuilder.append("_").append(classInfo.stdClassId);
                }
                groupId[0] = stringBuilder.toString();
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                StringBuilder stringBuilder = new StringBuilder(AppGlobal.getInstance().getmLiveInfo().liveId);
                TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
                ClassInfo classInfo = AppGlobal.getInstance().getmClassInfo();
                if (teacherInfo != null) {
                    stringBuilder.append("_").append(teacherInfo.tutorId);
                }
                if (classInfo != null) {
                    stringBuilder.append("_").append(classInfo.stdClassId);
                }
                groupId[0] = stringBuilder.toString();
            }
        };

        LogUtil.e(TAG, () -> "getPlaybackHistoryMessages: groupId == " + groupId[0]);

        PlaybackChatNetLogic.getPlaybackHistoryMessages(groupId[0], new PlaybackChatNetLogic.PlaybackHistoryNetCall() {
            @Override
            public void onHistorySuccess(String str) {
                try {
                    // Expects a response of the form data.messageList, where messageList is a
                    // Base64 gzip string that decodes to a JSON array of objects, each holding a
                    // "content" object. A missing field anywhere in this chain throws
                    // JSONException and ends in loadErrEvent.
                    JSONObject responseJson = new JSONObject(str).getJSONObject("data");

                    List<IMessage> allMessages = new ArrayList<>();
                    List<IMessage> otherMsg = new ArrayList<>();

                    String messageCompactStr = responseJson.getString("messageList");
                    LogUtil.e(TAG, () -> "compressed str == " + messageCompactStr);
                    String messageStr = Base64GzipUtil.uncompress(messageCompactStr);
                    LogUtil.e(TAG, () -> "decompressed str == " + messageStr);

                    JSONArray messageJsonAry = new JSONArray(messageStr);
                    for (int i = 0; i < messageJsonAry.length(); i++) {
                        JSONObject messageJson = messageJsonAry.getJSONObject(i).getJSONObject("content");
                        IMessage message = null;
                        // A parse failure or a null result drops only that one entry, and the loop
                        // continues with the rest.
                        try {
                            message = MessageBoxHistoryMessageLogic.dealMessageReceiveData(messageJson);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        if (message != null) {
                            // Student chat messages go only into allMessages. Everything else,
                            // including teacher or system messages and other item types, goes into
                            // both lists, so otherMsg is an ordered subset of allMessages.
                            if (message.getItemType() == ChatMessageHolder.CHAT_VIEW_TYPE &&
                                    message.getMessageFromType() == MESSAGEFROMTYPE.STUDENT) {
                                allMessages.add(message);
                            } else {
                                otherMsg.add(message);
                                allMessages.add(message);
                            }
                        }
                    }
                    // Nothing is published here. The view only sees history when setChatMessages
                    // or controlSetChatMessages later reads these lists by playback time.
                    PlaybackChatMessagesUtil.setAllMessages(allMessages);
                    PlaybackChatMessagesUtil.setAllOtherMsg(otherMsg);
                } catch (JSONException e) {
                    LogUtil.d(() -> "历史消息总字段异常！");
                    // Decode failures and network errors both surface as loadErrEvent with an
                    // empty payload.
                    loadErrEvent.setValue("");
                }
            }

            @Override
            public void onErr(Throwable e) {
                loadErrEvent.setValue("");
            }
        });
    }

    /**
     * 操控互动入口
     */
    public void setAnswerMode(boolean isAnswerMode) {
        // Recomputes state and hint through the controller, then publishes a fresh snapshot even
        // when nothing changed, because the controller's return value is ignored. Chat stays
        // enabled only while the user is not forbidden, freedom is open and answer mode is off.
        mInputModeController.setAnswerMode(isAnswerMode);
        ChatDisabledBean chatDisabledBean = new ChatDisabledBean();
        chatDisabledBean.canChat = mInputModeController.state;
        chatDisabledBean.hintMsg = mInputModeController.hint;
        chatDisableEvent.setValue(chatDisabledBean);
    }

    public boolean getChatEnabled() {
        return mInputModeController.state;
    }

    /**
     * Returns true on every path. While throttled, the text is discarded. A toast request is
     * posted only when class status exists, the class is not in rest status and liveStatus equals
     * "start".
     */
    public boolean sendMessage(String sendMessage) {
        if (isSending) {
            ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
            if (classStatusAndConf != null && classStatusAndConf.classStatus != null) {
                boolean isRestStatus = AppGlobal.getInstance().isRestStatus;
                if (!isRestStatus && classStatusAndConf.classStatus != null && classStatusAndConf.classStatus.liveStatus != null && Objects.equals(classStatusAndConf.classStatus.liveStatus, "start")) {
                    LiveDataBus.get().with("is_stop_msg_toast").postValue("先认真听课吧~");
                }
            }
            return true;
        }
        try {
            HashMap<String, String> mapKey = new HashMap<>();
            mapKey.put("chatbox_send_text", sendMessage);
            // Tracking failures are swallowed, so analytics cannot block a send.
            TrackManager.track("146-12", new HashMap<String, String>(), mapKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ChatMessageBundle chatMessageBundle = new ChatMessageBundle();
        CustomEmojiBean customEmojiBean = null;
        try {
            // Text that parses as a CustomEmojiBean is sent as an emoji, with its id and name and
            // empty content. Input that Gson rejects throws, is ignored, and is sent as plain
            // text.
            customEmojiBean = GsonUtil.gson().fromJson(sendMessage, CustomEmojiBean.class);
        } catch (Exception ignored) {
        }
        if (customEmojiBean != null) {
            chatMessageBundle.emojiId = customEmojiBean.getEmojiId();
            chatMessageBundle.emojiName = customEmojiBean.getEmojiName();
            chatMessageBundle.setContent("");
        } else {
            chatMessageBundle.setContent(sendMessage);
        }
        chatMessageBundle.setUser(getUserBundle());
        chatMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        // The local id comes from the device clock in milliseconds, while sendTime comes from the
        // synced clock of SyncTimerManager.
        chatMessageBundle.setMessageId(System.currentTimeMillis() + "");
        chatMessageBundle.setSendTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        if (topBundle == null) {
            topBundle = chatMessageBundle;
        }
        // The message appears in the view right away with STARTSEND status, before any network
        // reply.
        checkTimeAndInsertMessage(chatMessageBundle);
        // Timeout task: if no reply has arrived after delayTime, the message is marked LOADING and
        // removed from tasks. Its absence from tasks later tells dealCallBackMessage and
        // onSendError that the timeout has already fired. The map is keyed by the message object
        // itself.
        Runnable runnable = () -> {
            chatMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
            refreshMessageEvent.setValue(chatMessageBundle);
            tasks.remove(chatMessageBundle);
        };
        // The task must be stored before sendMessageImpl runs, because that call can reach
        // onSendError synchronously when input is disabled, and onSendError looks the task up to
        // cancel it.
        tasks.put(chatMessageBundle, runnable);
        mHandler.postDelayed(runnable, delayTime);
        sendMessageImpl(chatMessageBundle);
        // The throttle starts even when the send failed immediately, so a rejected message still
        // blocks new texts for sendDelayTime.
        isSending = true;
        mHandler.postDelayed(sendRunnable, sendDelayTime);
        return true;
    }

    /**
     * Resend path for an existing message. It shows LOADING at once but stores no timeout task and
     * does not touch the throttle. A later error is therefore shown as FAIL only after delayTime,
     * and a reply goes through the 1000 ms delayed-insert branch of dealCallBackMessage.
     */
    public void sendMessage(IMessage iMessage) {
        if (iMessage instanceof ChatMessageBundle) {
            ChatMessageBundle chatMessageBundle = (ChatMessageBundle) iMessage;
            chatMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
            refreshMessageEvent.setValue(iMessage);
            sendMessageImpl(chatMessageBundle);
        }
    }

    private void sendMessageImpl(ChatMessageBundle sendMessage) {
        // When the controller state is disabled, no request is made and the message fails at once
        // with CONNECT_ERROR. Otherwise the sender is chosen by live type. GROUP_CLASS and unknown
        // types reuse the small-class sender, but for GROUP_CLASS the user bundle already carries
        // the group fields.
        if (mInputModeController.state) {
            // 保存消息到服务器
            String liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName();
            // This is the last position passed to setChatMessages, in whatever unit the caller
            // used; the server stores it as the message's replay position.
            int relativeTime = getCurrentPlayTime();
            LogUtil.e(TAG, () -> "sendMessage.... liveType == " + liveType + ", relativeTime == " + relativeTime);
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case GROUP_CLASS:
                    realSendGroupPlaybackMessage(sendMessage, liveType, relativeTime);
                    break;
                case SMALL_CLASS:
                    realSendSmallClassPlaybackMessage(sendMessage, liveType, relativeTime);
                    break;
                case COMBINE_SMALL_CLASS_MODE:
                    realSendCombineSmallPlaybackMessage(sendMessage, liveType, relativeTime);
                    break;
                case X_CLASS:
                    realSendXGroupPlaybackMessage(sendMessage, liveType, relativeTime);
                    break;
                default:
                    realSendSmallClassPlaybackMessage(sendMessage, liveType, relativeTime);
                    break;
            }
        } else {
            onSendError(EPomeloConnectError.CONNECT_ERROR, sendMessage);
        }
    }

    /**
     * 获取当前播放时间
     *
     * @return relativeTime
     */
    private int getCurrentPlayTime() {
        return relativeTime;
    }

    /**
     * Built from the global UserInfo on every send. Group id, name and team flag are filled only
     * for GROUP_CLASS when group info exists, and teamFlag falls back to "0".
     */
    private UserBundle getUserBundle() {
        UserBundle userBundle = new UserBundle();
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        userBundle.userId = userInfo.stuId + "";
        userBundle.nickName = userInfo.userName;
        userBundle.headIcon = userInfo.avatar;
        userBundle.serialWinNum = userInfo.winNum + "";
        userBundle.tiredOutNum = userInfo.playbackTireOutTitlePinYin;
        if (AppGlobal.getInstance().getmGroupInfo() != null) {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case GROUP_CLASS:
                    userBundle.groupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
                    userBundle.groupName = AppGlobal.getInstance().getmGroupInfo().mGroupName;
                    userBundle.teamFlag = AppGlobal.getInstance().getmGroupInfo().teamFlag == null ? "0" : AppGlobal.getInstance().getmGroupInfo().teamFlag;
                    break;
            }
        }
        return userBundle;
    }

    private void checkTimeAndInsertMessage(IMessage chatMessageBundle) {
        // Only publishes the message for immediate display; no time comparison takes place here.
        insertMessageEvent.setValue(chatMessageBundle);
    }

    private void realSendSmallClassPlaybackMessage(final ChatMessageBundle sendMessage, String liveType, int relativeTime) {
        // Only MESSAGEBOXTYPE_NORMAL messages are sent. Any other type gets no request and no
        // callback, so its only status change is the one made by the timeout task, to LOADING.
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendSmallClassPlaybackChatMessage(null, sendMessage, liveType, relativeTime, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    dealCallBackMessage(message, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError code) {
                    onSendError(code, sendMessage);
                }
            });
        }
    }

    /**
     * Same flow as the small-class sender, but the combine-small call takes two leading null
     * arguments.
     */
    private void realSendCombineSmallPlaybackMessage(final ChatMessageBundle sendMessage, String liveType, int relativeTime) {
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            // 保存消息到服务器
            MessageBoxSendMessageLogic.sendCombineSmallPlaybackChatMessage(null, null, sendMessage, liveType, relativeTime, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    dealCallBackMessage(message, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError code) {
                    onSendError(code, sendMessage);
                }
            });
        }
    }

    private void realSendGroupPlaybackMessage(final ChatMessageBundle sendMessage, String liveType, int relativeTime) {
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            // 保存消息到服务器
            MessageBoxSendMessageLogic.sendSmallClassPlaybackChatMessage(null, sendMessage, liveType, relativeTime, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    dealCallBackMessage(message, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError code) {
                    onSendError(code, sendMessage);
                }
            });
        }
    }

    /**
     * X classes use their own send call; the reply and error handling match the other senders.
     */
    private void realSendXGroupPlaybackMessage(final ChatMessageBundle sendMessage, String liveType, int relativeTime) {
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            // 保存消息到服务器
            MessageBoxSendMessageLogic.sendXNoamralPlaybackChatMessage(null, sendMessage, liveType, relativeTime, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    dealCallBackMessage(message, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError code) {
                    onSendError(code, sendMessage);
                }
            });
        }
    }


    /**
     * Only an "onChat" reply that carries clientMsgId changes anything. Code 200 or 501 marks
     * success and any other code marks failure, yet both outcomes are inserted into the stored
     * history. Before the timeout, the timer is cancelled and the message is inserted and
     * refreshed at once. After the timeout, the same insert happens 1000 ms later. A missing route
     * or code throws JSONException, which is only printed, so the status stays as it was.
     */
    private void dealCallBackMessage(PomeloMessage.Message message, final AbstractChatMessage chatMessage) {
        if (message == null) {
            return;
        }
        try {
            JSONObject responseJson = message.getBodyJson();
            String route = responseJson.getString("route");
            if (TextUtils.equals("onChat", route)) {
                int code = responseJson.getInt("code");
                if (responseJson.has("clientMsgId")) {
                    chatMessage.setMessageStatus((code == 200 || code == 501) ? MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS : MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                    Runnable runnable = tasks.get(chatMessage);
                    //先执行看是否有Runnable，没有Runnable证明已经超时了，去添加防止丢失
                    if (runnable != null) {
                        tasks.remove(chatMessage);
                        mHandler.removeCallbacks(runnable);
                        // The position is taken when the reply arrives, not when the message was
                        // sent, so after a rewind the message reappears at the reply time.
                        chatMessage.setRelativeTime(getCurrentPlayTime());
                        // 插入新消息
                        PlaybackChatMessagesUtil.insertChatMessages(chatMessage);
                        if (oldMsgs != null) {
                            oldMsgs.add(chatMessage);
                        }
                        refreshMessageEvent.setValue(chatMessage);
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 插入新消息
                                chatMessage.setRelativeTime(getCurrentPlayTime());
                                PlaybackChatMessagesUtil.insertChatMessages(chatMessage);
                                if (oldMsgs != null) {
                                    oldMsgs.add(chatMessage);
                                }
                                refreshMessageEvent.setValue(chatMessage);
                            }
                        }, 1000);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed messages are never inserted into the stored history. If the timeout has already run,
     * the FAIL status is shown after another delayTime, using a Handler bound to the calling
     * thread's Looper. Otherwise the pending timeout is cancelled and FAIL is shown immediately.
     */
    private void onSendError(EPomeloConnectError code, final ChatMessageBundle sendMessage) {
        Runnable runnable = tasks.get(sendMessage);
        if (runnable == null) {
            new Handler().postDelayed(() -> {
                sendMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                refreshMessageEvent.setValue(sendMessage);
            }, delayTime);
        } else {
            mHandler.removeCallbacks(runnable);
            sendMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
            tasks.remove(sendMessage);
            refreshMessageEvent.setValue(sendMessage);
        }
    }

    /**
     * 将message写入到listview中
     */
    public void setChatMessages(int currentTime) {

        // Stored so that messages sent later are stamped with this position through
        // getCurrentPlayTime.
        relativeTime = currentTime;

        LogUtil.e(TAG, () -> "setChatMessages: relativeTime == " + currentTime);

        List<IMessage> allMessages = PlaybackChatMessagesUtil.getChatMessages(currentTime);
        List<IMessage> result;
        if (chatStatus == STATUS_CLOSED) {
            result = PlaybackChatMessagesUtil.getChatMessages(currentTime);
        } else {
            result = PlaybackChatMessagesUtil.getChatOtherMessages(currentTime);
        }
        // Diffs by size only. With an empty snapshot, or a result shorter than before (for example
        // after a rewind from 5 to 3 messages), the whole list is republished. With a longer
        // result, say 8 against 5, only items at indices 5 to 7 go to addNewMessagesEvent. Equal
        // sizes publish nothing, even if the contents differ.
        if (oldMsgs.size() == 0) {
            historyMessageEvent.setValue(result);
            // Keeping the returned list as the new snapshot means the next call compares against
            // exactly what the view last received. An empty result leaves the snapshot empty, so
            // every call republishes.
            oldMsgs = result;
        } else if (result.size() < oldMsgs.size()) {
            historyMessageEvent.setValue(result);
            oldMsgs = result;
        } else if (result.size() > oldMsgs.size()) {
            List<IMessage> messages = new ArrayList<>();
            for (int i = oldMsgs.size(); i < result.size(); i++) {
                messages.add(result.get(i));
            }
            addNewMessagesEvent.setValue(messages);
            oldMsgs = result;
        }
    }

    /**
     * Repeats the setChatMessages diff at the stored relativeTime without a new position. After
     * setChatStatus has emptied oldMsgs, this republishes the full list under the new filter.
     */
    public void controlSetChatMessages() {
        LogUtil.e(TAG, () -> "setChatMessages: relativeTime == " + relativeTime);

        List<IMessage> allMessages = PlaybackChatMessagesUtil.getChatMessages(relativeTime);
        List<IMessage> result;
        if (chatStatus == STATUS_CLOSED) {
            result = PlaybackChatMessagesUtil.getChatMessages(relativeTime);
        } else {
            result = PlaybackChatMessagesUtil.getChatOtherMessages(relativeTime);
        }
        if (oldMsgs.isEmpty()) {
            historyMessageEvent.setValue(result);
            oldMsgs = result;
        } else if (result.size() < oldMsgs.size()) {
            historyMessageEvent.setValue(result);
            oldMsgs = result;
        } else if (result.size() > oldMsgs.size()) {
            List<IMessage> messages = new ArrayList<>();
            for (int i = oldMsgs.size(); i < result.size(); i++) {
                messages.add(result.get(i));
            }
            addNewMessagesEvent.setValue(messages);
            oldMsgs = result;
        }
    }

    /**
     * Detaches from the pomelo logic and the tutor observer, then drops both references so a
     * second call does nothing. The static chatStatus and the LiveData values stay as they are.
     */
    public void onRelease() {
        LogUtil.d(TAG, () -> "onRelease");
        if (mMessagePomeloLogic != null) {
            mMessagePomeloLogic.removePomelo();
        }

        if (iTeacherPomeloManagerCallback != null) {
            TutorPomeloManager.getInstance().removeObserve(iTeacherPomeloManagerCallback);
        }
        iTeacherPomeloManagerCallback = null;
        mMessagePomeloLogic = null;
    }

    /**
     * Snapshot published through chatDisableEvent: whether input is allowed and the hint to show.
     */
    public static class ChatDisabledBean {
        /**
         * 是否可发言
         */
        public boolean canChat;
        /**
         * 提示语
         */
        public String hintMsg;
    }

    /**
     * Combines three flags, teacher forbid, free discussion and answer mode, into one enable state
     * and hint. It also builds the system messages for the last forbid or freedom change. In this
     * class only setAnswerMode is called, through the view model.
     */
    static class InputModeController {
        // 变量请使用一个实例的变量和值(名字取名为isXxxOpen)，操作该实例的state,message,hit全都放这里处理，不要暴露给外界
        private boolean isForbidOpen;
        private boolean isFreedomOpen = true;
        private boolean isAnswerMode;

        private boolean state = true;
        private String hint = "";
        private SystemMessageBundle[] message = null;

        private void resetState() {
            // Speaking is allowed only when all three conditions hold. For example, free
            // discussion open, not forbidden but answer mode on gives false.
            state = !isForbidOpen && isFreedomOpen && !isAnswerMode;
            LogUtil.e(TAG, () -> "resetState: "
                    + "isForbidOpen = " + isForbidOpen
                    + ", isFreedomOpen = " + isFreedomOpen
                    + ", isAnswerModer = " + isAnswerMode
                    + ", state = " + state);
        }

        /**
         * A closed free discussion overrides everything else. When it is open, answer mode takes
         * precedence over forbid: answering while also forbidden shows the "can't speak during
         * interaction" hint.
         */
        private void resetHint() {
            if (isFreedomOpen) {
                if (isAnswerMode) {
                    hint = "互动中无法发言";
                } else if (isForbidOpen) {
                    hint = "你已被老师禁言";
                } else {
                    hint = "说点什么吧~";
                }
            } else if (!isFreedomOpen) {
                hint = "老师未开启讨论";
            }
        }

        public String getHint() {
            return hint;
        }

        public SystemMessageBundle[] getMessage() {
            return message;
        }

        /**
         * 设置是否禁言
         *
         * @return 返回true是状态有变化，返回false表示没有刷新状态只更新状态描述
         */
        boolean setForbidOpen(boolean isForbidOpen) {
            // The return value only reports whether the flag changed. The state, the system
            // messages and the hint are rebuilt either way.
            boolean oldState = this.isForbidOpen;
            this.isForbidOpen = isForbidOpen;
            // Logging failures are swallowed so that the flag update always completes.
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController")
                        .addSubModule("setForbidOpen")
                        .addObjContent(isForbidOpen)
                        .log();
            } catch (Exception e) {
            }
            resetState();
            if (isForbidOpen) {
                message = new SystemMessageBundle[]{
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("已被老师禁言"),
                };
            } else {
                message = new SystemMessageBundle[]{
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("老师已解除禁言")
                };
            }
            resetHint();
            return oldState != isForbidOpen;
        }

        /**
         * 设置是否自由发言
         *
         * @return 返回true是状态有变化，返回false表示没有刷新状态只更新状态描述
         */
        boolean setFreedomOpen(boolean isFreedomOpen) {
            boolean oldState = this.isFreedomOpen;
            this.isFreedomOpen = isFreedomOpen;
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController")
                        .addSubModule("setForbidOpen")
                        .addObjContent(isFreedomOpen)
                        .log();
            } catch (Exception e) {
            }
            resetState();
            // Opening free discussion while forbidden produces two system messages, so the user is
            // told both that discussion is open and that they are still muted.
            if (isFreedomOpen) {
                if (!isForbidOpen) {
                    message = new SystemMessageBundle[]{
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启"),
                    };
                } else {
                    message = new SystemMessageBundle[]{
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启"),
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("已被老师禁言")
                    };
                }
            } else {
                message = new SystemMessageBundle[]{
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已关闭")
                };
            }
            resetHint();
            return oldState != isFreedomOpen;
        }

        /**
         * 设置互动是否开启
         *
         * @return 返回true是状态有变化，返回false表示没有刷新状态只更新状态描述
         */
        public boolean setAnswerMode(boolean isAnswerModer) {
            // Answer mode updates state and hint only; it leaves the system messages untouched.
            boolean oldState = this.isAnswerMode;
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController")
                        .addSubModule("setForbidOpen")
                        .addObjContent(isAnswerModer)
                        .log();
            } catch (Exception e) {
            }
            this.isAnswerMode = isAnswerModer;
            resetState();
            resetHint();
            return oldState != this.isAnswerMode;
        }
    }
}
