/*
 * A classroom chat view model: it loads paged chat history over the network, listens for pushed
 * chat, like, reward, discussion and mute messages, decides through InputModeController whether
 * the student may speak, and sends the student's own messages by a route chosen from the live
 * type. Sent messages move through STARTSEND, LOADING, SUCESS or FAIL, driven by Handler timers
 * held in tasks and by send receipts. In the isSuperClassV2 playback mode, history is loaded into
 * PlaybackChatMessagesUtil once and then diffed against oldMsgs by relative time. The constructor
 * fixes the order: listeners first, then chat config, then history.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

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
import com.tormetra.lele.lib_base.business.global.GroupInfo;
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
import com.tormetra.lele.seats.messagebox.MessageBoxConfigModel;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.AbstractExcitationMessage;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardSegmentListMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ChatMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.LikeMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SystemMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.HistoryMessageNetLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxConfigNetLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxHistoryMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxLikeMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxSendMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessageBoxSystemMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.MessagePomeloLogic;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic.SuperExpClassHistoryMessageNetLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseChatViewModel extends BaseViewModel {

    public static final String TAG = "BaseChatViewModel";
    /**
     * Page size for each history request, passed as text; a page with no parseable messages ends
     * paging, because hasMore is computed from the parsed count.
     */
    protected static final String PAGE_NUM = "20";

    /**
     * Single owner of the speak state; every ChatDisabledBean posted in this class copies its
     * state and hint, so the UI never works out permission itself.
     */
    private final InputModeController mInputModeController = new InputModeController();

    /**
     * Static, so every instance of every subclass shares it. Value 1 lets live student chat
     * through and selects the all-messages playback list. Value 0 drops live student chat and
     * selects the teacher-only playback list. The history request also sends it.
     */
    protected static int chatStatus = 1;

    //region 变量
    protected IMessage topBundle;//标记，分页条件

    //标记为发送中的消息，延时任务，超时后修改状态
    protected HashMap<IMessage, Runnable> tasks = new HashMap<>();
    /**
     * Created in init with the no-argument constructor, so it is bound to the looper of the thread
     * that built the view model; the send timeouts, the send-gap timer and the delayed receipt
     * refresh all run there.
     */
    protected Handler mHandler;
    /**
     * Milliseconds before a message still waiting for its receipt drops from STARTSEND to LOADING;
     * onSendError also waits this long before marking a message FAIL when it has no pending task.
     */
    protected int delayTime = 2 * 1000; // 发送中的消息的最大时长
    /**
     * Minimum gap between sends while the class is live; init replaces the 5000 default with the
     * server's chatGap seconds times 1000, so a chatGap of 3 gives 3000 ms.
     */
    protected int sendDelayTime = 5 * 1000;//发言间隔

    /**
     * True from a live-class send until sendRunnable fires sendDelayTime later;
     * sendMessage(String) refuses text while it is set.
     */
    protected boolean isSending = false;// 发言间隔 标记

    /**
     * Created in initPomeloMessage; onRelease removes its registration and nulls it.
     */
    protected MessagePomeloLogic mMessagePomeloLogic;

    //历史消息分页token
    protected String token = "";
    //endregion

    public MutableLiveData<HistoryMessageData> historyMessageEvent = new MutableLiveData<>();
    /**
     * Carries an empty string whenever either history path fails at the network or the outer JSON
     * level.
     */
    public MutableLiveData<String> loadErrEvent = new MutableLiveData<>();
    /**
     * Each new line for the chat list arrives here: pushed messages, the student's own outgoing
     * message and the system notices from mute or discussion changes.
     */
    public MutableLiveData<IMessage> insertMessageEvent = new MutableLiveData<>();
    /**
     * Uses postValue, so pomelo callbacks may fire it from any thread; every pomelo message
     * received counts as a success signal.
     */
    public MutableLiveData<String> connectionSuccEvent = new MutableLiveData<>();//连接成功事件
    public MutableLiveData<String> connectionFailEvent = new MutableLiveData<>();//连接失败事件
    /**
     * Carries a message whose status has changed, so the view redraws the existing row instead of
     * adding one.
     */
    public MutableLiveData<IMessage> refreshMessageEvent = new MutableLiveData<>();
    public MutableLiveData<ChatDisabledBean> chatDisableEvent = new MutableLiveData<>();
    /**
     * Full replacement list for the playback view, posted when oldMsgs is empty or the filtered
     * list shrank.
     */
    public MutableLiveData<List<IMessage>> superExpClassHistoryMessageEvent = new MutableLiveData<>();

    /**
     * Only the tail added since the last playback diff; see setChatMessages.
     */
    public MutableLiveData<List<IMessage>> addNewMessagesEvent = new MutableLiveData<>();

    /**
     * Playback position last passed to setChatMessages, 0 until then; sent and received messages
     * in playback mode are stamped with it.
     */
    protected int relativeTime;

    /**
     * The list last shown in playback mode. Its size is the baseline for the next diff, so live
     * and sent messages are appended here to count them as already shown. setChatStatus clears it
     * to force a full replacement.
     */
    private List<IMessage> oldMsgs = new ArrayList<>();

    /**
     * Kept so onRelease can unregister the same instance from TutorPomeloManager.
     */
    private ITeacherPomeloManagerCallback iTeacherPomeloManagerCallback;

    /**
     * Listeners are registered in init before any request starts. In playback mode the whole
     * compressed history is loaded instead of paged history. Otherwise msgAllowChange picks the
     * history filter, and when it is false the chat-closed flag is also broadcast on LiveDataBus.
     */
    public BaseChatViewModel(Application application) {
        super(application);
        init();
        getChatConfig();

        if (AppGlobal.getInstance().isSuperClassV2()){
            getSuperExpClassV2HistoryMessages();
        } else {
            //加载历史消息
            if (AppGlobal.getInstance().msgAllowChange) { //真人助教开放历史消息
                getHistoryMessages(true, false);
            } else {//不需要开放历史消息
                getHistoryMessages(false, false);
                LiveDataBus.get().with("change_chatClosed").postValue(true);
            }
        }
    }

    /**
     * Sets up pomelo and class-state listeners, then the handler, then the send gap. Each call
     * creates and registers a new pomelo logic and observer.
     */
    public void init() {
        initPomeloMessage();

        mHandler = new Handler();

        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            // The override applies only when both the server config and its class config are
            // present; chatGap is in seconds.
            sendDelayTime = AppGlobal.getInstance().getServerConfig().mClassConfig.recordChatEnable.chatGap * 1000;
        }

    }

    /**
     * 获取历史消息详情
     *
     * @param chatClosed       历史消息是否带开放标签消息，true表示不带开放标签消息，false表示带开放标签消息
     * @param isOpenChatArea　是否打开聊天区域
     */
    public void getHistoryMessages(boolean chatClosed, boolean isOpenChatArea) {
        // Opening the chat area clears the anchor, so the request below goes out with an empty
        // lastMsgSendTime and token and fetches the newest page again.
        if(isOpenChatArea) {
            topBundle = null;
        }

        // Writing the static flag here also changes live filtering and playback list choice for
        // every instance, not only this request.
        if (chatClosed) {
            chatStatus = 1;
        } else {
            chatStatus = 0;
        }

        AppGlobal appGlobal = AppGlobal.getInstance();
        LiveInfo liveInfo = appGlobal.getmLiveInfo();
        String liveType = liveInfo.liveTypeString;
        String lastMsgSendTime = "";
        // This local shadows the token field; it is filled from the field only when there is an
        // anchor, so a first page never sends a stale token.
        String token = "";
        if (topBundle != null) {
            lastMsgSendTime = topBundle.getSendTime() + "";
            token = this.token;
        }

        // A one-element array, because the anonymous ClassTypeUtil callbacks can only write to
        // captured effectively-final locals; it stays empty if no callback below runs before the
        // request is built.
        String[] groupId = new String[]{""};
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {//普通小班课
                groupId[0] = appGlobal.getTutorChannelId();
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {//大班课
                // Joined with underscores and skipping missing parts; for example liveId L1,
                // tutorId T2 and big group G3 give L1_T2_G3, and with no teacher info the id is
                // L1_G3.
                StringBuilder builder = new StringBuilder(appGlobal.getmLiveInfo().liveId);
                TeacherInfo teacherInfo = appGlobal.getmTeacherInfo();
                GroupInfo groupInfo = appGlobal.getmGroupInfo();
                if (teacherInfo != null) {
                    builder.append("_").append(teacherInfo.tutorId);
                }
                if (groupInfo != null) {
                    builder.append("_").append(groupInfo.mBigGroupId);
                }
                groupId[0] = builder.toString();
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {//跟上课大班课
                // Same scheme as the large class, but the last part is the standard class id
                // instead of the big group id.
                StringBuilder builder = new StringBuilder(appGlobal.getmLiveInfo().liveId);
                TeacherInfo teacherInfo = appGlobal.getmTeacherInfo();
                ClassInfo classInfo = appGlobal.getmClassInfo();
                if (teacherInfo != null) {
                    builder.append("_").append(teacherInfo.tutorId);
                }
                if (classInfo != null) {
                    builder.append("_").append(classInfo.stdClassId);
                }
                groupId[0] = builder.toString();
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {//新合班课
                // Same id as the attend-large-class case: liveId, then tutorId, then stdClassId,
                // each present part joined with underscores.
                StringBuilder builder = new StringBuilder(appGlobal.getmLiveInfo().liveId);
                TeacherInfo teacherInfo = appGlobal.getmTeacherInfo();
                ClassInfo classInfo = appGlobal.getmClassInfo();
                if (teacherInfo != null) {
                    builder.append("_").append(teacherInfo.tutorId);
                }
                if (classInfo != null) {
                    builder.append("_").append(classInfo.stdClassId);
                }
                groupId[0] = builder.toString();
            }
        };

        // Copied because lastMsgSendTime is reassigned above and so cannot be captured by the
        // callback; the response reports the anchor that this request used.
        String _lastMsgSendTime = lastMsgSendTime;
        // Sends, in order, group id, the fixed "0", student id, anchor time, page token, page size
        // and chatStatus.
        HistoryMessageNetLogic.getHistoryMessage(groupId[0],
                "0",
                appGlobal.getUserInfo().stuId + "",
                lastMsgSendTime,
                token, PAGE_NUM,
                chatStatus, new HistoryMessageNetLogic.HistoryNetCall() {

                    @Override
                    public void onHistorySuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject dataObject = object.getJSONObject("data");
                            if (dataObject.has("pageInfo")) {
                                // The next page's token; when the response has no pageInfo the
                                // previous token is kept.
                                BaseChatViewModel.this.token = dataObject.getString("pageInfo");
                            }
                            JSONArray messageArray = dataObject.getJSONArray("messageList");
                            List<IMessage> messageBundles = new ArrayList<>();
                            // Makes only the first successfully parsed message of each page the
                            // new paging anchor, following the server's list order.
                            boolean needCalculateMedal = true;
                            for (int i = 0; i < messageArray.length(); i++) {
                                JSONObject contentObj = messageArray.getJSONObject(i);
                                // A missing content object throws outside the inner try, so it
                                // aborts the whole page into loadErrEvent rather than skipping one
                                // entry.
                                JSONObject jsonObject = contentObj.getJSONObject("content");
                                IMessage messageBundle = null;
                                try {
                                    // A JSONException here drops only this entry; a null result is
                                    // also skipped.
                                    messageBundle = MessageBoxHistoryMessageLogic.dealMessageReceiveData(jsonObject);

                                    if (messageBundle != null) {//topBundle赋默认值
                                        if (needCalculateMedal) {
                                            topBundle = messageBundle;
                                            needCalculateMedal = false;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (messageBundle != null) {
                                    messageBundles.add(messageBundle);
                                }
                            }

                            HistoryMessageData hmData = new HistoryMessageData();
                            hmData.finalLastMsgSendTime = _lastMsgSendTime;
                            // Medal lines are inserted into the same list before hasMore is read,
                            // so any parsed message keeps hasMore true.
                            messageBundles = handleSegmentAndTime(messageBundles);
                            hmData.messageBundles = messageBundles;
                            hmData.hasMore = messageBundles.size() > 0;

                            historyMessageEvent.setValue(hmData);
                        } catch (JSONException e) {
                            LogUtil.d(() -> "历史消息总字段异常！");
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
     * Result of one history page; finalLastMsgSendTime is the anchor the request used, and empty
     * when the page started from the newest messages.
     */
    public static class HistoryMessageData {
        public boolean hasMore;
        public String finalLastMsgSendTime;
        public List<IMessage> messageBundles;
    }

    /**
     * Applies the same 1/0 mapping as getHistoryMessages. Emptying oldMsgs makes the next playback
     * diff take its empty branch and post the full list.
     */
    public void setChatStatus(boolean chatClosed){
        if (chatClosed) {
            chatStatus = 1;
        } else {
            chatStatus = 0;
        }
        oldMsgs.clear();
    }

    /**
     * 获取超级体验课历史消息详情
     */
    public void getSuperExpClassV2HistoryMessages() {
        // One request keyed by bindingLiveId instead of paging. messageList is a Base64 gzip
        // string that is uncompressed into a JSON array. Results go only into
        // PlaybackChatMessagesUtil, and the view gets them through setChatMessages; topBundle and
        // token are untouched.
        SuperExpClassHistoryMessageNetLogic.getSuperExpClassV2HistoryMessage(
                AppGlobal.getInstance().getUserInfo().stuId + "",
                AppGlobal.getInstance().getmLiveInfo().bindingLiveId + "",
                new SuperExpClassHistoryMessageNetLogic.HistoryNetCall() {

                    @Override
                    public void onHistorySuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject dataObject = object.getJSONObject("data");

                            List<IMessage> allOtherList = new ArrayList<>();
                            List<IMessage> allList = new ArrayList<>();
                            String strMsgList = dataObject.getString("messageList");
                            String base64Text = Base64GzipUtil.uncompress(strMsgList);
                            JSONArray messageArray = new JSONArray(base64Text);
                            for (int i = 0; i < messageArray.length(); i++) {
                                JSONObject contentObj = messageArray.getJSONObject(i);
                                JSONObject jsonObject = contentObj.getJSONObject("content");
                                IMessage messageBundle = null;
                                try {
                                    messageBundle = MessageBoxHistoryMessageLogic.dealMessageReceiveData(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (messageBundle != null) {
                                    // Student chat goes only into the all list, so the other list,
                                    // which the teacher-only mode shows, never contains it.
                                    if (messageBundle.getItemType() == ChatMessageHolder.CHAT_VIEW_TYPE && messageBundle.getMessageFromType() == MESSAGEFROMTYPE.STUDENT) {//学生聊天消息只进全部列表
                                        allList.add(messageBundle);
                                    } else {
                                        allOtherList.add(messageBundle);
                                        allList.add(messageBundle);
                                    }
                                }
                            }
                            PlaybackChatMessagesUtil.setAllMessages(allList);
                            PlaybackChatMessagesUtil.setAllOtherMsg(allOtherList);

                        } catch (JSONException e) {
                            LogUtil.d(() -> "历史消息总字段异常！");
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
     * 包括结束消息，及各种状态
     */
    public void onChannelMsgLiveData(TeacherPomeloManager.ChatMessage chatMessage) {
        // Only type classOver acts: chat is disabled with an end-of-class hint; a null message or
        // any other type changes nothing.
        if (chatMessage != null && TextUtils.equals("classOver", chatMessage.type)) {
            ChatDisabledBean bean = new ChatDisabledBean();
            bean.canChat = false;
            bean.hintMsg = "课程已结束，下次再见";
            chatDisableEvent.setValue(bean);
        }
    }

    /**
     * 处理分段及时间消息
     */
    private List<IMessage> handleSegmentAndTime(List<IMessage> messageBundles) {
        // Edits the list in place, so it must be mutable; null or empty input is returned
        // unchanged.
        if (messageBundles == null || messageBundles.size() == 0) {
            return messageBundles;
        }

        //分段通知的  当前互动区间为自己赋分
        for (int i = 0; i < messageBundles.size(); i++) {
            IMessage chatMessageBundle = messageBundles.get(i);
            // After each card-segment entry, a tutor-style line reporting the student's medal
            // count is inserted, and i is advanced past it so the new line is not examined again.
            // Example: [A, Seg(count 2), B] becomes [A, Seg, "…贡献了2奖章…", B]. A count of 0 or less
            // gets the encouragement text instead.
            if (chatMessageBundle.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYP_CARD_SEGMENT_LIST || chatMessageBundle instanceof CardSegmentListMessageBundle) {
                ChatMessageBundle aiBundle = ChatMessageBundle.createEmptyTutorChat();
                CardSegmentListMessageBundle bundle = ((CardSegmentListMessageBundle) chatMessageBundle);

                int segCount = bundle.myStepListMedalCount;
                if (segCount <= 0) {
                    aiBundle.setContent("这次互动没有为小组贡献奖章，要加油了！");
                } else {
                    aiBundle.setContent("这次互动你为小组贡献了" + segCount + "奖章，真棒");
                }
                messageBundles.add(i + 1, aiBundle);
                i += 1;
            }
        }
        return messageBundles;
    }


    /**
     * 初始化pomelo信息
     */
    private void initPomeloMessage() {
        mMessagePomeloLogic = new MessagePomeloLogic();
        LogUtil.e(TAG, () -> "initPomeloMessage:");
        // Recomputes state from the current flags. The flags start as not muted, discussion open
        // and not answering, so state becomes true; the hint is not refreshed here.
        mInputModeController.resetState();
        mMessagePomeloLogic.registerMessagePomeloCallBack(new MessagePomeloLogic.MessagePomeloListener() {

            @Override
            public void onMessageReceipt(JSONObject json) {

            }


            @Override
            public void onMessageReceive(TeacherPomeloManager.ChatMessage message) {
                Map<String, String> body = message.body;
                // A push without a body is ignored entirely, before logging.
                if(body == null) return;

                try {
                    // Only itsMessage pushes with origin autoSync are left out of the log; any
                    // exception in this check is swallowed so logging cannot stop dispatch.
                    if (!message.type.equalsIgnoreCase("itsMessage")
                            || !(message.body.get("origin") != null && message.body.get("origin").equals("autoSync"))) {
                        LogUtil.e(TAG, () -> "onMessageReceive:" + message);
                    }
                } catch (Exception e) {
                }

                switch (message.type) {
                    /**
                     * 自由讨论开关
                     */
                    case "discuss":
                    // Both types toggle class-wide free discussion.
                    case "inputmode":
                        handleClassChatMode(body);
                        break;

                    /**
                     * 接收拍一拍留存消息
                     */
                    case "patSyncChatMessage":
                        LogUtil.e(TAG, () -> "收到拍一拍留存消息:" + body.toString());
                        // Becomes a system line stamped in seconds, while sendMessage stamps
                        // outgoing messages in milliseconds.
                        IMessage patBundle = handlePatSyncChatMessage(body);
                        checkTimeAndInsertMessage(patBundle);
                        break;
                    /**
                     * 接收普通聊天消息
                     */
                    case "groupChatMessage":
                        IMessage messageBundle = MessageBoxHistoryMessageLogic.dealMessageReceiveData(message);
                        if (messageBundle != null) {
                            // Playback mode keeps only tutor-sourced chat. The message is shown,
                            // stamped with the current play position, stored in the playback store
                            // and added to oldMsgs so the next diff does not emit it again.
                            if (AppGlobal.getInstance().isSuperClassV2()) {
                                if (messageBundle instanceof AbstractChatMessage) {
                                    AbstractChatMessage chatMessage = (AbstractChatMessage) messageBundle;
                                    if (chatMessage.messageFromType == MESSAGEFROMTYPE.TUTOR) {  // 只保存老师消息，学生的不保存
                                        checkTimeAndInsertMessage(chatMessage);
                                        chatMessage.setRelativeTime(getCurrentPlayTime());
                                        PlaybackChatMessagesUtil.insertChatMessages(messageBundle);
                                        if (oldMsgs != null) {
                                            oldMsgs.add(messageBundle);
                                        }
                                    }
                                }
                            } else {
                                // At 0, student chat and anything that is not an
                                // AbstractChatMessage are dropped; at 1, everything is inserted
                                // and assumed to be an AbstractChatMessage.
                                if (chatStatus == 0) {
                                    /**
                                     * 老师是否历史消息
                                     * 开关开了，不用管
                                     * 关了要排除消息，
                                     */
                                    if (messageBundle instanceof AbstractChatMessage) {
                                        AbstractChatMessage chatMessage = (AbstractChatMessage) messageBundle;
                                        if (chatMessage.messageFromType != MESSAGEFROMTYPE.STUDENT) {
                                            checkTimeAndInsertMessage(chatMessage);
                                        }
                                    }
                                } else {
                                    checkTimeAndInsertMessage((AbstractChatMessage) messageBundle);
                                }
                            }
                        }
                        break;
                    /**
                     * 接收点赞消息
                     */
                    case "like":
                        // Pushes that the like parser returns as null are ignored.
                        LikeMessageBundle bundle = MessageBoxLikeMessageLogic.dealLikeData(message);
                        if (bundle != null) {
                            checkTimeAndInsertMessage(bundle);
                        }
                        break;
                    /**
                     * 激励等实时信息
                     */
                    case "excitationSyncChatMessage":
                        LogUtil.e("实时收到激励消息", () -> body.toString());
                        // Reward messages are handled like tutor chat in playback mode, though
                        // without a source check; the break inside exits the switch just as the
                        // outer break would.
                        messageBundle = MessageBoxHistoryMessageLogic.dealExcitationSyncMessageReceive(body, message.onLineTraceId);
                        if (messageBundle != null) {
                            if (AppGlobal.getInstance().isSuperClassV2()) {
                                if (messageBundle instanceof AbstractExcitationMessage) {
                                    AbstractExcitationMessage excitationMessage = (AbstractExcitationMessage) messageBundle;
                                    checkTimeAndInsertMessage(excitationMessage);
                                    excitationMessage.setRelativeTime(getCurrentPlayTime());
                                    PlaybackChatMessagesUtil.insertChatMessages(messageBundle);
                                    if (oldMsgs != null) {
                                        oldMsgs.add(messageBundle);
                                    }
                                }
                                break;
                            } else {
                                checkTimeAndInsertMessage((AbstractExcitationMessage) messageBundle);
                            }
                        }
                        break;
                    /**
                     * 个人禁言状态
                     */
                    case "chat":
                        LogUtil.d(TAG, () -> "handlePersonalChatMode begin ");
                        // Per-student mute, unlike the class-wide discussion switch above.
                        handlePersonalChatMode(body);
                        break;
                    default:
                        break;
                }
            }
        });
        //注册收message事件
        iTeacherPomeloManagerCallback = new ITeacherPomeloManagerCallback() {
            @Override
            public void getPomeloMessage(JSONObject messageObject) {
                // Each pushed message reports success again, so observers may see this event many
                // times.
                connectionSuccEvent.postValue("");
            }

            @Override
            public void kickPomelo() {
            }

            @Override
            public void closeGatePomelo() {
                // Gate close, connect error and gate error all map to the same failure event; kick
                // and connection close are ignored.
                connectionFailEvent.postValue("");
            }

            @Override
            public void connectErrorPomelo() {
                connectionFailEvent.postValue("");
            }

            @Override
            public void gateErrorPomelo() {
                connectionFailEvent.postValue("");
            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {

            }
        };
        // Registered on the shared TutorPomeloManager; onRelease must remove it.
        TutorPomeloManager.getInstance().addObserver(iTeacherPomeloManagerCallback);

        // When recovered class state carries message-box info, its chat status list re-seeds the
        // speak state the same way the config request does.
        ClassStateRecover.getInstance().setClassStateListener(stateMessage -> {
            ClassStateMessage.MessageBoxInfo bboxInfo = stateMessage.getBboxInfo();
            if(bboxInfo != null) {
                LogUtil.e(TAG, () -> "call initChatConfig-1");
                initChatConfig(bboxInfo.getChatStatus());
            }
        });
    }

    /**
     * 插入消息
     */
    private void checkTimeAndInsertMessage(IMessage abstractChatMessage) {
        // Every pushed or sent message reaches the view through this single setValue; no time
        // check is made.
        insertMessageEvent.setValue(abstractChatMessage);
    }


    /**
     * 这是拍一拍消息
     */
    private IMessage handlePatSyncChatMessage(Map<String, String> body) {
        // A missing key leaves content null; the try only keeps a map failure from dropping the
        // message.
        String content = "";
        try {
            content = body.get("content");
        } catch (Exception ex) {
        }
        SystemMessageBundle messageBundle = new SystemMessageBundle();
        messageBundle.setmSystemContent(content);
        messageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
        messageBundle.setSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
        return messageBundle;
    }

    /**
     * Status close mutes and open unmutes; other values change nothing. Notices and the speak
     * state are posted only when the flag really changed, so a repeated close adds no duplicate
     * system line.
     */
    private void handlePersonalChatMode(Map<String, String> body) {

        boolean chatChanged = false;
        SystemMessageBundle[] pomeloMsg = null;

        if (TextUtils.equals(body.get("status"), "close")) {

            chatChanged = mInputModeController.setForbidOpen(true);

            pomeloMsg = mInputModeController.getMessage();
        } else if (TextUtils.equals(body.get("status"), "open")) {

            chatChanged = mInputModeController.setForbidOpen(false);

            pomeloMsg = mInputModeController.getMessage();
        }

        if (pomeloMsg != null && chatChanged) {
            for (SystemMessageBundle msg : pomeloMsg) {
                insertMessageEvent.setValue(msg);
            }
            ChatDisabledBean bean = new ChatDisabledBean();
            bean.canChat = mInputModeController.state;
            bean.hintMsg = mInputModeController.hint;
            chatDisableEvent.setValue(bean);
        }
        LogUtil.d(TAG, () -> "handlePersonalChatMode end ");
    }

    /**
     * Same pattern as personal mute, but for the class-wide discussion flag: open enables it,
     * close disables it, and output appears only on an actual change.
     */
    private void handleClassChatMode(Map<String, String> body) {
        boolean chatChanged = false;
        SystemMessageBundle[] pomeloMsg = null;
        if (TextUtils.equals(body.get("status"), "open")) {

            chatChanged = mInputModeController.setFreedomOpen(true);

            pomeloMsg = mInputModeController.getMessage();
        } else if (TextUtils.equals(body.get("status"), "close")) {

            chatChanged = mInputModeController.setFreedomOpen(false);

            pomeloMsg = mInputModeController.getMessage();
        }

        if (pomeloMsg != null && chatChanged) {
            for (SystemMessageBundle msg : pomeloMsg) {
                insertMessageEvent.setValue(msg);
            }
            ChatDisabledBean bean = new ChatDisabledBean();
            bean.canChat = mInputModeController.state;
            bean.hintMsg = mInputModeController.hint;
            chatDisableEvent.setValue(bean);
        }
    }

    //region 教师端自定义的chat config
    public void getChatConfig() {

        // Errors are ignored, leaving the controller at its defaults or its last pushed state.
        MessageBoxConfigNetLogic.getChatConfig(new MessageBoxConfigNetLogic.ConfigCallBack() {

            @Override
            public void onErr(Throwable e) {
            }

            @Override
            public void onSuccess(MessageBoxConfigModel configModel) {
                try {
                    AliyunLogManager.logger()
                            .addMainModule(TAG)
                            .addSubModule("getChatConfig")
                            .addObjContent(InteractUtility.getLogString(configModel))
                            .log();
                } catch (Exception ex) {
                }
                if (configModel != null) {
                    List<String> chatConfig = configModel.chatStatus;
                    LogUtil.e(TAG, () -> "call initChatConfig-2");
                    initChatConfig(chatConfig);
                }
            }
        });

    }

    /**
     * Discussion is open unless the list holds tutor or lecturerStudent; the student is muted when
     * it holds student. Example: [student] gives discussion open and muted, so state is false with
     * the muted hint, and [tutor] gives the discussion-off hint. A null or empty list means open
     * and not muted. The state is always posted, but the notice arrays built by the setters are
     * not inserted.
     */
    private void initChatConfig(List<String> chatConfig) {
        LogUtil.e(TAG, () -> "initChatConfig:");
        boolean chatChanged = false;
        if (chatConfig != null && chatConfig.size() != 0) {
            chatChanged = !chatConfig.contains("tutor") && !chatConfig.contains("lecturerStudent");

            mInputModeController.setFreedomOpen(chatChanged);

            chatChanged = chatConfig.contains("student");

            mInputModeController.setForbidOpen(chatChanged);

        } else {

            mInputModeController.setFreedomOpen(true);

            mInputModeController.setForbidOpen(false);
        }

        ChatDisabledBean bean = new ChatDisabledBean();
        bean.canChat = mInputModeController.state;
        bean.hintMsg = mInputModeController.hint;
        chatDisableEvent.setValue(bean);
    }

    /**
     * Posts the speak state even when the mode did not change.
     */
    public void setAnswerMode(boolean isAnswerMode) {

        mInputModeController.setAnswerMode(isAnswerMode);


        ChatDisabledBean bean = new ChatDisabledBean();
        bean.canChat = mInputModeController.state;
        bean.hintMsg = mInputModeController.hint;
        chatDisableEvent.setValue(bean);
    }

    /**
     * Reads the controller's combined flag; sendMessageImpl checks the same value before every
     * send.
     */
    public boolean getChatEnabled() {
        return mInputModeController.state;
    }

    /**
     * Snapshot sent to the view: whether input is allowed and the hint to show.
     */
    public static class ChatDisabledBean {
        public boolean canChat;
        public String hintMsg;
    }

    /**
     * Combines three flags. state is true only when the student is not muted, discussion is open
     * and the student is not answering. resetHint ranks them: discussion closed first, then
     * answering, then muted.
     */
    static class InputModeController {

        private boolean isForbidOpen, isFreedomOpen = true, isAnswerMode;

        private boolean state = true;
        private String hint = "";
        /**
         * Notices from the last setForbidOpen or setFreedomOpen call, rebuilt on every call even
         * without a change; setAnswerMode leaves it as it was.
         */
        private SystemMessageBundle[] message = null;

        private void resetState() {
            //禁言中，或者不自由讨论，或者互动中
            state = !(isForbidOpen || !isFreedomOpen || isAnswerMode);
            LogUtil.e(TAG, () -> "resetState: isForbidOpen = " + isForbidOpen +", isFreedomOpen = " + isFreedomOpen + ", isAnswerModer = " + isAnswerMode + ", state = " + state);
        }

        /**
         * Example: discussion closed while answering gives the discussion-off hint, because
         * isFreedomOpen is checked before isAnswerMode.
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
            } else {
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
         * Returns whether the flag flipped; state, notice and hint are recomputed either way.
         */
        boolean setForbidOpen(boolean isForbidOpen) {
            boolean changed = this.isForbidOpen != isForbidOpen;
            this.isForbidOpen = isForbidOpen;
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController")
                        .addSubModule("setForbidOpen")
                        .addObjContent(isForbidOpen)
                        .log();
            } catch (Exception ex) {
            }
            resetState();
            if(this.isForbidOpen) {
                message = new SystemMessageBundle[] {
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("已被老师禁言"),
                };
            } else {
                message = new SystemMessageBundle[] {
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("老师已解除禁言"),
                };
            }
            resetHint();
            return changed;
        }

        /**
         * Reopening discussion while muted yields two notices, so the student sees that the mute
         * still applies.
         */
        boolean setFreedomOpen(boolean isFreedomOpen) {
            boolean changed = isFreedomOpen != this.isFreedomOpen;
            this.isFreedomOpen =  isFreedomOpen;

            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController")
                        .addSubModule("setFreedomOpen")
                        .addObjContent(isFreedomOpen)
                        .log();
            } catch (Exception ex) {
            }
            resetState();
            if(this.isFreedomOpen) {
                if(!this.isForbidOpen) {
                    message = new SystemMessageBundle[]{
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启"),
                    };
                } else {
                    message = new SystemMessageBundle[]{
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启"),
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("已被老师禁言"),
                    };
                }
            } else {
                message = new SystemMessageBundle[] {
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已关闭"),
                };
            }
            resetHint();
            return changed;
        }

        //设置互动状态
        public boolean setAnswerMode(boolean isAnswerMode) {
            boolean changed = this.isAnswerMode != isAnswerMode;
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController")
                        .addSubModule("setAnswerMode")
                        .addObjContent(isAnswerMode)
                        .log();
            } catch (Exception ex) {
            }

            this.isAnswerMode = isAnswerMode;
            resetState();
            resetHint();
            return changed;
        }
}
    //endregion



    /**
     * 发送文字消息
     */
    public boolean sendMessage(String content) {
        // Returns true on both paths, including when the send gap blocks the message.
        boolean mIsAnswerFinish = true;
        if (AppGlobal.getInstance().getClassStatus() != null && AppGlobal.getInstance().getClassStatus().classStatus != null &&  AppGlobal.getInstance().getClassStatus().classStatus.liveStatus != null ){
            // The gap applies only while liveStatus is start and the class is not resting; a
            // blocked message is not inserted at all, only a toast is requested.
            if (Objects.equals(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus, "start") && !AppGlobal.getInstance().isRestStatus && isSending) {
                LiveDataBus.get().with("is_stop_msg_toast").postValue("先认真听课吧~");
                return mIsAnswerFinish;
            }
        }

        //添加埋点
        try {
            HashMap<String, String> dMap = new HashMap<>();
            dMap.put("chatbox_send_text", content);
            TrackManager.track("146-12", new HashMap<String, String>(), dMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ChatMessageBundle chatMessage = new ChatMessageBundle();


        CustomEmojiBean emojiBean = null;
        try {
            // Text that parses as a CustomEmojiBean JSON object is sent as an emoji with empty
            // content; plain text fails to parse and is sent as written.
            emojiBean = GsonUtil.gson().fromJson(content, CustomEmojiBean.class);
        } catch (Exception ex) {
        }

        if (emojiBean != null) {
            //如果是自定义表情 content 传空串
            chatMessage.emojiId = emojiBean.getEmojiId();
            chatMessage.emojiName = emojiBean.getEmojiName();
            chatMessage.setContent("");
        } else {
            chatMessage.setContent(content);
        }

        chatMessage.setUser(getUserBundle());
        chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        // The local wall clock in ms gives the id, while the send time comes from the synced
        // clock.
        chatMessage.setMessageId(System.currentTimeMillis() + "");
        chatMessage.setSendTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());

        // If no history page has set an anchor, the first sent message becomes it.
        if (topBundle == null) {//topBundle赋默认值
            topBundle = chatMessage;
        }

        // Shown as STARTSEND before sending, so the row appears at once and later status changes
        // go through refreshMessageEvent.
        checkTimeAndInsertMessage(chatMessage);

        //发送后设置延时任务，delayTime后仍未收到回执，则将其状态改为加载中
        Runnable runnable = () -> {
            chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
            refreshMessageEvent.setValue(chatMessage);
            tasks.remove(chatMessage);
        };

        // The task must be stored before sendMessageImpl: a blocked state fails synchronously in
        // onSendError, which looks the task up to cancel it.
        tasks.put(chatMessage, runnable);
        // After 2000 ms without a receipt the message turns LOADING and leaves tasks; a later
        // receipt then takes the 1 s delayed path in dealCallBackMessage.
        mHandler.postDelayed(runnable, delayTime);

        sendMessageImpl(chatMessage);

        // The gap timer starts after any send while live, even one that sendMessageImpl failed;
        // rest status is not checked here.
        if (AppGlobal.getInstance().getClassStatus() != null && AppGlobal.getInstance().getClassStatus().classStatus != null &&  AppGlobal.getInstance().getClassStatus().classStatus.liveStatus != null )
            if (Objects.equals(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus, "start")) {
                isSending = true;
                mHandler.postDelayed(sendRunnable, sendDelayTime);    //发送之后，限制用户进行下次发送的间隔时间
            }
        return true;
    }

    /**
     * Ends the send gap; a single shared instance, posted once per live send.
     */
    private Runnable sendRunnable = new Runnable() {//发言间隔计时器
        @Override
        public void run() {
            isSending = false;
        }
    };

    /**
     * Resend: only ChatMessageBundle is accepted. It skips the gap check and registers no timeout
     * task, so a failure goes through onSendError's delayed branch.
     */
    public void sendMessage(IMessage messageBundle) {
        if (messageBundle instanceof ChatMessageBundle) {
            ChatMessageBundle chatMessage = (ChatMessageBundle) messageBundle;
            chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
            refreshMessageEvent.setValue(messageBundle);
            sendMessageImpl(chatMessage);
        }
    }

    private void sendMessageImpl(ChatMessageBundle chatMessage) {
        // When speaking is not allowed, nothing reaches the network; the message fails as a
        // connect error.
        if (mInputModeController.state) {
            if (AppGlobal.getInstance().isSuperClassV2()) {
                // Playback mode sends the live type name and current play position along with the
                // message.
                String liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName();
                int relativeTime = getCurrentPlayTime();
                LogUtil.e(TAG, () -> "sendMessage.... liveType == " + liveType + ", relativeTime == " + relativeTime);
                realSendSuperExpClassMessage(chatMessage, liveType, relativeTime);
            } else {
                // Live types not listed here send nothing, so the message only goes through the 2
                // s LOADING timeout.
                switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                    case X_CLASS:
                        realSendXGroupMessage(chatMessage);
                        break;
                    case GROUP_CLASS:
                        realSendGroupMessage(chatMessage);
                        break;
                    case SMALL_CLASS:
                        realSmallClassMessage(chatMessage);
                        break;
                    case COMBINE_SMALL_CLASS_MODE:
                        realSendCombineSmallMessage(chatMessage);
                        break;
                }
            }
        } else {
            onSendError(EPomeloConnectError.CONNECT_ERROR, chatMessage);
        }
    }

    private void realSendSuperExpClassMessage(ChatMessageBundle message, String liveType, int relativeTime) {
        // Only normal messages are sent; any other type is skipped without a status change.
        if (message.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendSmallClassPlaybackChatMessage(null, message, liveType, relativeTime,
                    new PomeloConnectManager.IPostMessageCallback() {
                        @Override
                        public void haveResponseMessage(PomeloMessage.Message responseMessage) {
                            dealCallBackMessage(responseMessage, message);
                        }

                        @Override
                        public void connectError(EPomeloConnectError errorType) {
                            onSendError(errorType, message);
                        }
                    });
        }
    }

    /**
     * 发送一个小组消息
     */
    private void realSendGroupMessage(ChatMessageBundle chatMessage) {
        // Group messages need group info; without it the message fails at once.
        GroupInfo mGroupInfo = AppGlobal.getInstance().getmGroupInfo();
        if (mGroupInfo == null) {
            onSendError(EPomeloConnectError.CONNECT_ERROR, chatMessage);
            return;
        }

        if (chatMessage.messageType == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendGroupNormalMessage(mGroupInfo, null, chatMessage,
                    new PomeloConnectManager.IPostMessageCallback() {
                        @Override
                        public void haveResponseMessage(PomeloMessage.Message message) {
                            dealCallBackMessage(message, chatMessage);
                        }

                        @Override
                        public void connectError(EPomeloConnectError errorType) {
                            onSendError(errorType, chatMessage);
                        }
                    });
        }

    }

    /**
     * errorType is not used. With a pending task the timeout is cancelled and the message fails at
     * once. Without one, because it already timed out or was a resend, FAIL is set after delayTime
     * on a new Handler for the calling thread.
     */
    private void onSendError(EPomeloConnectError errorType, ChatMessageBundle chatMessage) {
        Runnable task = tasks.get(chatMessage);
        if (task == null) {
            new Handler().postDelayed(() -> {
                chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                refreshMessageEvent.setValue(chatMessage);
            }, delayTime);
        } else {//取消延时任务
            mHandler.removeCallbacks(task);
            chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
            tasks.remove(chatMessage);
            refreshMessageEvent.setValue(chatMessage);
        }
    }

    /**
     * 发送一个大X小组消息
     */
    private void realSendXGroupMessage(ChatMessageBundle chatMessage) {
        // Same rule as the other send paths: non-normal messages are skipped, and the receipt or
        // error goes through the shared handlers.
        if (chatMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendXNormalMessage(null, chatMessage,
                    new PomeloConnectManager.IPostMessageCallback() {
                        @Override
                        public void haveResponseMessage(PomeloMessage.Message message) {
                            dealCallBackMessage(message, chatMessage);
                        }

                        @Override
                        public void connectError(EPomeloConnectError errorType) {
                            onSendError(errorType, chatMessage);
                        }
                    });
        }
    }

    /**
     * 发送一个思维小班课的消息
     */
    private void realSmallClassMessage(ChatMessageBundle message) {

        // Same rule as the other send paths: only normal messages are sent.
        if (message.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {

            MessageBoxSendMessageLogic.sendSmallClassMessage(null, message,
                    new PomeloConnectManager.IPostMessageCallback() {
                        @Override
                        public void haveResponseMessage(PomeloMessage.Message responseMessage) {
                            dealCallBackMessage(responseMessage, message);
                        }

                        @Override
                        public void connectError(EPomeloConnectError errorType) {
                            onSendError(errorType, message);
                        }
                    });
        }

    }

    /**
     * 释放
     */
    public void onRelease() {
        // Unregisters both pomelo listeners and drops the references; Handler callbacks already
        // posted are not removed.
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
     * 发送一个合班小班课的消息
     */
    private void realSendCombineSmallMessage(ChatMessageBundle chatMessage) {

        // Same rule as the other send paths: only normal messages are sent.
        if (chatMessage.messageType == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {

            MessageBoxSendMessageLogic.sendCombineSmallMessage(null, null, chatMessage,
                    new PomeloConnectManager.IPostMessageCallback() {
                        @Override
                        public void haveResponseMessage(PomeloMessage.Message message) {
                            dealCallBackMessage(message, chatMessage);
                        }

                        @Override
                        public void connectError(EPomeloConnectError errorType) {
                            onSendError(errorType, chatMessage);
                        }
                    });
        }
    }

    /**
     * The last position given to setChatMessages, 0 before the first call.
     */
    private int getCurrentPlayTime() {
         return relativeTime;
    }

    //构建当前用户信息
    private UserBundle getUserBundle() {
        // Built fresh for each send from the global user info. Group fields are filled only for
        // GROUP_CLASS with group info present, and a null teamFlag becomes "0".
        UserBundle user = new UserBundle();
        UserInfo usr = AppGlobal.getInstance().getUserInfo();
        user.userId = usr.stuId + "";
        user.nickName = usr.userName;
        user.headIcon = usr.avatar;
        user.serialWinNum = usr.winNum + "";
        user.tiredOutNum = usr.tireOutTitlePinYin;
        if (AppGlobal.getInstance().getmGroupInfo() != null) {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case GROUP_CLASS://小组公开课
                    user.groupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
                    user.groupName = AppGlobal.getInstance().getmGroupInfo().mGroupName;
                    user.teamFlag = AppGlobal.getInstance().getmGroupInfo().teamFlag == null ? "0" : AppGlobal.getInstance().getmGroupInfo().teamFlag;
                    break;
            }
        }
        return user;
    }


    private void dealCallBackMessage(PomeloMessage.Message message, AbstractChatMessage chatMessage) {

        // A null response leaves the message as it is; timeout or error handling decides its
        // status.
        if (message == null) return;
        /**
         * 如果消息状态码为501，其中errorMsg字段为“距离上次发言时间较短”时表示 教师“限制发言间隔开关”开启
         */
        try {

            // Only onChat responses carrying clientMsgId update the status; a missing route or
            // code throws JSONException, which is only printed.
            JSONObject bodyJson = message.getBodyJson();
            String route = bodyJson.getString("route");
            if (TextUtils.equals("onChat", route)) {

                int code = bodyJson.getInt("code");
                if (bodyJson.has("clientMsgId")) {
                    if (code == 200 || code == 501) {//修改消息状态为成功
                        chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                    } else {
                        chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                    }
                    Runnable task = tasks.get(chatMessage);
                    // A pending task means the receipt beat the 2 s timeout: cancel it and refresh
                    // now. Otherwise the message is already LOADING, and the final status is shown
                    // 1000 ms later.
                    if (task != null) {
                        tasks.remove(chatMessage);
                        mHandler.removeCallbacks(task);
                        // Successful sends in playback mode are stored at the current position and
                        // counted in oldMsgs, so the next diff does not repeat them.
                        if (AppGlobal.getInstance().isSuperClassV2() && (code == 200 || code == 501)) {
                            chatMessage.setRelativeTime(getCurrentPlayTime());
                            PlaybackChatMessagesUtil.insertChatMessages(chatMessage);
                            if (oldMsgs != null) {
                                oldMsgs.add(chatMessage);
                            }
                        }
                        refreshMessageEvent.setValue(chatMessage);
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AppGlobal.getInstance().isSuperClassV2() && (code == 200 || code == 501)) {
                                    chatMessage.setRelativeTime(getCurrentPlayTime());
                                    PlaybackChatMessagesUtil.insertChatMessages(chatMessage);
                                    if (oldMsgs != null) {
                                        oldMsgs.add(chatMessage);
                                    }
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
     * Stores the position, then diffs the filtered playback list against oldMsgs. An empty
     * baseline or a smaller list means full replacement, a larger list sends only the new tail,
     * and an equal size sends nothing. Example: old 5 and new 8 send indices 5, 6 and 7. The first
     * getChatMessages result is discarded.
     */
    public void setChatMessages(int relativeTime) {
        this.relativeTime = relativeTime;
        LogUtil.e(TAG, () -> "setChatMessages: relativeTime == " + relativeTime);
        PlaybackChatMessagesUtil.getChatMessages(relativeTime);

        List<IMessage> messages;
        if (chatStatus == 1) {  // 显示学生和老师的消息
            messages = PlaybackChatMessagesUtil.getChatMessages(relativeTime);
        } else {  // 显示老师消息
            messages = PlaybackChatMessagesUtil.getChatOtherMessages(relativeTime);
        }
        if (oldMsgs.size() == 0) {
            superExpClassHistoryMessageEvent.setValue(messages);
            oldMsgs = messages;
        } else if (messages.size() < oldMsgs.size()) {
            superExpClassHistoryMessageEvent.setValue(messages);
            oldMsgs = messages;
        } else if (messages.size() > oldMsgs.size()) {
            List<IMessage> addList = new ArrayList<>();
            for (int i = oldMsgs.size(); i < messages.size(); i++) {
                addList.add(messages.get(i));
            }
            addNewMessagesEvent.setValue(addList);
            oldMsgs = messages;
        }
    }

    // 判断集合数量区别
    public void controlSetChatMessages() {
        // Repeats the setChatMessages diff at the stored position without moving it, so a changed
        // chatStatus or a cleared oldMsgs takes effect at once.
        LogUtil.e(TAG, () -> "setChatMessages: relativeTime == " + relativeTime);
        PlaybackChatMessagesUtil.getChatMessages(relativeTime);

        List<IMessage> messages;
        if (chatStatus == 1) {  // 显示学生和老师的消息
            messages = PlaybackChatMessagesUtil.getChatMessages(relativeTime);
        } else {  // 显示老师消息
            messages = PlaybackChatMessagesUtil.getChatOtherMessages(relativeTime);
        }
        if (oldMsgs.size() == 0) {
            superExpClassHistoryMessageEvent.setValue(messages);
            oldMsgs = messages;
        } else if (messages.size() < oldMsgs.size()) {
            superExpClassHistoryMessageEvent.setValue(messages);
            oldMsgs = messages;
        } else if (messages.size() > oldMsgs.size()) {
            List<IMessage> addList = new ArrayList<>();
            for (int i = oldMsgs.size(); i < messages.size(); i++) {
                addList.add(messages.get(i));
            }
            addNewMessagesEvent.setValue(addList);
            oldMsgs = messages;
        }
    }
}
