/*
 * Runs the classroom chat box: it pages history in from the server, sends the student's own
 * messages, and inserts real-time pushes (likes, group chat, excitation messages, mute and
 * free-speech switches) into the view. History paging shares topBundle and token as its cursor,
 * and both reset and sending the first message change them. Each send is tracked in tasks with a
 * delayed runnable on mHandler, and the send-result callbacks cancel it, so start must run before
 * any send to create the handler and register the listeners. InputModeController folds the
 * teacher-driven flags into one can-speak state and hint, and detachView unregisters the
 * listeners.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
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
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view.IMessageBoxGray;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.AbstractChatMessage;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageBoxGrayPresenter extends BasePresenter<IMessageBoxGray>
        implements IMessageBoxGrayPresenter {

    /**
     * Page size sent with every history request, kept as a string because the request takes string
     * parameters.
     */
    private static final String PAGE_NUM = "20";
    /**
     * Combines three independent restrictions into one input state, a hint text and the system
     * notices to show. Each setter returns whether the flag really changed, so callers can skip
     * pushing duplicate notices when the same switch arrives twice.
     */
    class InputModeController {

        /**
         * True when the teacher has muted this student personally.
         */
        private boolean isForbidOpen;
        /**
         * True while an answer is being given; it blocks speaking but produces no system notice.
         */
        private boolean isAnswerMode;
        private boolean isFreedomOpen = true;//true表示可以发言。
        private boolean state = true;
        private String hint = "";
        /**
         * System notices produced by the last setForbidOpen or setFreedomOpen call; setAnswerMode
         * leaves it untouched.
         */
        private SystemMessageBundle[] message = null;

        /**
         * 重新计算状态
         */
        private void resetState() {
            // The student may speak only when all three conditions allow it; for example, free
            // speech open, not muted and answer mode on gives false.
            this.state = !isForbidOpen && isFreedomOpen && !isAnswerMode;
        }

        /**
         * Checks in priority order: free speech closed wins over everything, then answer mode,
         * then a personal mute. For example, open plus answer mode plus muted shows the
         * answer-mode hint, not the mute hint.
         */
        private void resetHint() {
            if (isFreedomOpen) {
                if (isAnswerMode) {
                    hint = "作答时禁止发言";
                } else {
                    if (isForbidOpen) {
                        hint = "已被老师禁言";
                    } else {
                        hint = "说点什么吧~";
                    }
                }
            } else {
                hint = "自由发言已关闭";
            }
        }

        public String getHint() {
            return hint;
        }

        public SystemMessageBundle[] getMessage() {
            return message;
        }

        /**
         * 设置禁言
         */
        boolean setForbidOpen(boolean isForbidOpen) {
            // The change is computed before assigning, so repeating the current value returns
            // false.
            boolean isChange = this.isForbidOpen != isForbidOpen;
            this.isForbidOpen = isForbidOpen;
            // Logging is wrapped so a logger failure cannot stop the state update.
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController").addSubModule("setForbidOpen")
                        .addObjContent(isForbidOpen).log();
            } catch (Exception ignored) {
            }
            resetState();
            // A mute yields one notice and an unmute yields another, so the view can tell the
            // student either way.
            if (this.isForbidOpen) {
                message = new SystemMessageBundle[]{
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("已被老师禁言")
                };
            } else {
                message = new SystemMessageBundle[]{
                        MessageBoxSystemMessageLogic.getSystemMessageBundle("老师已解除禁言")
                };
            }
            resetHint();
            return isChange;
        }

        boolean setFreedomOpen(boolean isOpen) {
            // Compares before assigning so the caller learns whether this is a real transition.
            final boolean isChange = isOpen != isFreedomOpen;
            isFreedomOpen = isOpen;
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController").addSubModule("setForbidOpen")
                        .addObjContent(isFreedomOpen).log();
            } catch (Exception ignored) {
            }
            resetState();
            // When free speech reopens while the student is still muted, two notices are produced
            // so the student is not misled into thinking speaking is possible.
            if (isFreedomOpen) {
                if (!isForbidOpen) {
                    message = new SystemMessageBundle[]{
                            MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启")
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
            return isChange;
        }

        /**
         * Only recomputes the state and hint; no notice is produced, so callers must not read
         * getMessage for answer mode.
         */
        public boolean setAnswerMode(boolean enable) {
            final boolean isChange = isAnswerMode != enable;
            try {
                AliyunLogManager.logger()
                        .addMainModule("InputModeController").addSubModule("setForbidOpen")
                        .addObjContent(enable).log();
            } catch (Exception ignored) {
            }
            // The flag is assigned after logging, so the log entry carries the requested value
            // whether or not it changed.
            isAnswerMode = enable;
            resetState();
            resetHint();
            return isChange;
        }
    }

    /**
     * Cleared together with topBundle in reset.
     */
    private IMessageChat tailBundle;
    /**
     * Paging cursor: the first message parsed from the last history page, or the first message
     * sent when no history exists yet. Its send time and the stored token select the next page.
     */
    private IMessage topBundle;
    private Handler mHandler;
    /**
     * Milliseconds before an unanswered send is shown as loading, and the delay before a failure
     * is shown when no timer is pending.
     */
    private int delayTime = 2000;
    /**
     * Page token taken from the last history response's pageInfo. It is only sent while topBundle
     * is set.
     */
    private String token = "";
    private InputModeController mInputModeController = new InputModeController();
    /**
     * Pending timeout runnables keyed by the message they watch; an entry exists only between
     * sendMessage and the first of timeout, error or server reply.
     */
    private HashMap<IMessage, Runnable> tasks = new HashMap<>();
    private MessagePomeloLogic mMessagePomeloLogic;
    private MessageBoxSystemMessageLogic mMessageBoxSystemMessageLogic;
    private ITeacherPomeloManagerCallback mConnectionObserver;

    public MessageBoxGrayPresenter() {
    }

    /**
     * Requests one page of history for the current chat channel. The first request (topBundle
     * null) sends an empty cursor and token, and later ones continue from topBundle. On success
     * the parsed messages go to the view with the cursor used for this request.
     */
    @Override
    public void getHistoryMessage()  {

        final String lastMsgSendTime = topBundle != null ? (topBundle.getSendTime() + "") : "";
        String orderType = "0";
        final AppGlobal appGlobal = AppGlobal.getInstance();
        final String liveType = appGlobal.getmLiveInfo().liveTypeString;
        final String stuId = appGlobal.getUserInfo().stuId + "";
        final String curToken = topBundle != null ? token : "";
        // A one-element array lets the anonymous ClassTypeUtil callbacks write the channel id. The
        // request below reads it after the instance is built, so it holds a channel id only if a
        // callback ran during construction.
        final String[] groupId = new String[]{""};
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                groupId[0] = AppGlobal.getInstance().getTutorChannelId();
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                // Large-class channel id is liveId, then the tutor id and then the big-group id,
                // each joined with "_" and only when that info is present; with both missing it is
                // just liveId.
                StringBuilder channelId = new StringBuilder(appGlobal.getmLiveInfo().liveId);
                TeacherInfo teacherInfo = appGlobal.getmTeacherInfo();
                GroupInfo groupInfo = appGlobal.getmGroupInfo();
                if (teacherInfo != null) {
                    channelId.append("_").append(teacherInfo.tutorId);
                }
                if (groupInfo != null) {
                    channelId.append("_").append(groupInfo.mBigGroupId);
                }
                groupId[0] = channelId.toString();
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                // Same scheme as the large class, but the class id takes the place of the group
                // id.
                StringBuilder channelId = new StringBuilder(appGlobal.getmLiveInfo().liveId);
                TeacherInfo teacherInfo = appGlobal.getmTeacherInfo();
                ClassInfo classInfo = appGlobal.getmClassInfo();
                if (teacherInfo != null) {
                    channelId.append("_").append(teacherInfo.tutorId);
                }
                if (classInfo != null) {
                    channelId.append("_").append(classInfo.stdClassId);
                }
                groupId[0] = channelId.toString();
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                StringBuilder channelId = new StringBuilder(appGlobal.getmLiveInfo().liveId);
                TeacherInfo teacherInfo = appGlobal.getmTeacherInfo();
                ClassInfo classInfo = appGlobal.getmClassInfo();
                if (teacherInfo != null) {
                    channelId.append("_").append(teacherInfo.tutorId);
                }
                if (classInfo != null) {
                    channelId.append("_").append(classInfo.stdClassId);
                }
                groupId[0] = channelId.toString();
            }
        };

        HistoryMessageNetLogic.getHistoryMessage(groupId[0], orderType, stuId, lastMsgSendTime, curToken, PAGE_NUM, 1, new HistoryMessageNetLogic.HistoryNetCall() {
            @Override
            public void onHistorySuccess(String response) {
                try {
                    // A missing data object or messageList throws JSONException, which the outer
                    // catch turns into onLoadErr.
                    JSONObject dataObj = new JSONObject(response).getJSONObject("data");
                    if (dataObj.has("pageInfo")) {
                        // Stores the server's page token for the next request; if pageInfo is
                        // absent, the previous token stays.
                        token = dataObj.getString("pageInfo");
                    }
                    JSONArray jsonArray = dataObj.getJSONArray("messageList");
                    IMessage iMessage;
                    JSONObject item;
                    List<IMessage> history = new ArrayList<>();
                    boolean setTop = false;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry's content object is parsed on its own, so one malformed entry
                        // is skipped without losing the rest of the page.
                        item = jsonArray.getJSONObject(i).getJSONObject("content");
                        iMessage = null;
                        try {
                            iMessage = MessageBoxHistoryMessageLogic.dealMessageReceiveData(item);
                            if (iMessage != null) {
                                // Only the first message that parses becomes the new cursor;
                                // entries that fail to parse or yield null are ignored for this.
                                if (!setTop) {
                                    topBundle = iMessage;
                                    setTop = true;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        if (iMessage != null) {
                            history.add(iMessage);
                        }
                    }
                    // The third argument is true when at least one message parsed, and history is
                    // passed through handleSegmentAndTime first.
                    getView().onHistoryMessages(lastMsgSendTime, handleSegmentAndTime(history), history.size() > 0);
                } catch (JSONException e) {
                    LogUtil.d(() -> "历史消息总字段异常！");
                    getView().onLoadErr("");
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                getView().onLoadErr("");
            }
        });
    }

    private List<IMessage> handleSegmentAndTime(List<IMessage> history) {
        // Null or empty input is returned as is.
        if (history == null || history.size() == 0) {
            return history;
        }
        IMessage iMessage;
        for (int i = 0; i < history.size(); i++) {
            iMessage = history.get(i);
            if (iMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYP_CARD_SEGMENT_LIST || iMessage instanceof CardSegmentListMessageBundle) {

                ChatMessageBundle chatMessageBundle = ChatMessageBundle.createEmptyTutorChat();
                int medalCount = ((CardSegmentListMessageBundle) iMessage).myStepListMedalCount;
                if (medalCount <= 0) {
                    chatMessageBundle.setContent("这次互动没有为小组贡献奖章，要加油了！");
                } else {
                    chatMessageBundle.setContent("这次互动你为小组贡献了"+medalCount+"奖章，真棒");
                }
                i++;
            }
        }
        return history;
    }

    private void handlePomeloSegment(IMessage iMessage) {
        ChatMessageBundle chatMessageBundle = ChatMessageBundle.createEmptyTutorChat();
        int medalCount = ((CardSegmentListMessageBundle) iMessage).myStepListMedalCount;
        if (medalCount <= 0) {
            chatMessageBundle.setContent("这次互动没有为小组贡献奖章，要加油了！");
        } else {
            chatMessageBundle.setContent("这次互动你为小组贡献了"+medalCount+"奖章，真棒");
        }
    }


    /**
     * Sends typed text or a custom emoji and shows it at once. The message moves from start-send
     * to loading after delayTime unless a reply or error arrives first. Always returns true, even
     * if the live type has no sending path.
     */
    @Override
    public boolean sendMessage(String sendMessage) {
        // Tracking is wrapped so an analytics failure never blocks the send.
        try {
            HashMap<String, String> object = new HashMap<>();
            object.put("chatbox_send_text", sendMessage);
            TrackManager.track("146-12", new HashMap<String, String>(), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ChatMessageBundle bundle = new ChatMessageBundle();
        CustomEmojiBean bean = null;
        try {
            // Input that parses as a CustomEmojiBean is sent as an emoji with empty content. If
            // parsing throws or yields null, the raw text becomes the content.
            bean = GsonUtil.gson().fromJson(sendMessage, CustomEmojiBean.class);
        } catch (Exception ignored) {

        }

        if (bean != null) {
            bundle.emojiId = bean.getEmojiId();
            bundle.emojiName = bean.getEmojiName();
            bundle.setContent("");
        } else {
            bundle.setContent(sendMessage);

        }

        bundle.setUser(getUserBundle());
        bundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        // The local clock in milliseconds serves as the message id, while the send time comes from
        // the synced server clock.
        bundle.setMessageId(System.currentTimeMillis() + "");
        bundle.setSendTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        // With no history loaded yet, this message becomes the cursor, so a later history request
        // continues from its send time.
        if (topBundle == null) {
            topBundle = bundle;
        }
        checkTimeAndInsertMessage(bundle);
        // Fires only if no reply or error came within delayTime; it switches the bubble to loading
        // and drops its own entry so later callbacks take their no-timer path.
        final Runnable timeOutSend = () -> {
            bundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
            getView().refreshMessage(bundle);
            tasks.remove(bundle);
        };
        tasks.put(bundle, timeOutSend);
        mHandler.postDelayed(timeOutSend, delayTime);
        sendMessageImpl(bundle);
        return true;
    }

    /**
     * Resend path: only chat bundles are resent. No timeout is registered, so a later error is
     * shown after delayTime through onSendError's delayed branch.
     */
    @Override
    public void sendMessage(IMessage bundle) {
        if (bundle instanceof ChatMessageBundle) {
            ChatMessageBundle chatMessageBundle = (ChatMessageBundle) bundle;
            chatMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
            getView().refreshMessage(bundle);
            sendMessageImpl(chatMessageBundle);
        }
    }

    /**
     * 默认发送消息是在重新发送上，这里做统一
     */
    private void sendMessageImpl(final ChatMessageBundle chatMessageBundle) {
        // Chooses the channel by live type; any other live type sends nothing and no callback
        // follows.
        switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
            case GROUP_CLASS:
                realSendGroupMessage(chatMessageBundle);
                break;
            case X_CLASS:
                realSendXGroupMessage(chatMessageBundle);
                break;
            case SMALL_CLASS:
                realSmallClassMessage(chatMessageBundle);
                break;
            case COMBINE_SMALL_CLASS_MODE:
                realSendCombineSmallMessage(chatMessageBundle);
                break;
        }
    }

    /**
     * Group-class send: without group info the message fails immediately. Only normal-type
     * messages are posted, and the reply or connection error feeds back into the shared status
     * handling.
     */
    private void realSendGroupMessage(final ChatMessageBundle sendMessage) {
        GroupInfo groupInfo = AppGlobal.getInstance().getmGroupInfo();
        if (groupInfo == null) {
            onSendError(EPomeloConnectError.CONNECT_ERROR, sendMessage);
            return;
        }
        if (sendMessage.messageType == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendGroupNormalMessage(groupInfo, null, sendMessage, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message pomeloMessage) {
                    dealCallBackMessage(pomeloMessage, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError ePomeloConnectError) {
                    onSendError(ePomeloConnectError, sendMessage);
                }
            });
        }
    }

    /**
     * 查看是否有消息发送定时器，如果有，则移除
     */
    private void onSendError(EPomeloConnectError ePomeloConnectError, final ChatMessageBundle bundle) {
        // If a timeout is still pending, it is cancelled and the failure shown at once. Otherwise
        // the timeout already switched the bubble to loading, so the failure is shown after
        // another delayTime on a new Handler.
        final Runnable runnable = tasks.get(bundle);
        if (runnable == null) {
            new Handler().postDelayed(() -> {
                bundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                getView().refreshMessage(bundle);

            }, delayTime);
        } else {
            mHandler.removeCallbacks(runnable);
            bundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
            tasks.remove(bundle);
            getView().refreshMessage(bundle);
        }
    }

    /**
     * 发送x班普通消息
     */
    private void realSendXGroupMessage(final ChatMessageBundle sendMessage) {
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendXNormalMessage(null, sendMessage, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message pomeloMessage) {
                    dealCallBackMessage(pomeloMessage, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError ePomeloConnectError) {
                    onSendError(ePomeloConnectError, sendMessage);
                }
            });
        }

    }

    /**
     * 发送小班消息
     */
    private void realSmallClassMessage(final ChatMessageBundle sendMessage) {
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendSmallClassMessage(null, sendMessage, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message pomeloMessage) {
                    dealCallBackMessage(pomeloMessage, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError ePomeloConnectError) {
                    onSendError(ePomeloConnectError, sendMessage);
                }
            });
        }

    }

    /**
     * Combined small class requires group info like the group class; without it the message fails
     * immediately.
     */
    private void realSendCombineSmallMessage(final ChatMessageBundle sendMessage) {
        GroupInfo groupInfo = AppGlobal.getInstance().getmGroupInfo();
        if (groupInfo == null) {
            onSendError(EPomeloConnectError.CONNECT_ERROR, sendMessage);
            return;
        }
        if (sendMessage.messageType == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            MessageBoxSendMessageLogic.sendCombineSmallMessage(groupInfo, null, sendMessage, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message pomeloMessage) {
                    dealCallBackMessage(pomeloMessage, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError ePomeloConnectError) {
                    onSendError(ePomeloConnectError, sendMessage);
                }
            });
        }
    }

    /**
     * Applies a server reply to the sent bubble. Only replies routed "onChat" that carry
     * clientMsgId are used, and codes 200 and 501 count as success. Anything else, a null reply or
     * malformed JSON leaves the message as it is.
     */
    private void dealCallBackMessage(PomeloMessage.Message pomeloMessage, final AbstractChatMessage message) {
        if (pomeloMessage == null) {
            return;
        }
        try {
            JSONObject bodyJson = pomeloMessage.getBodyJson();
            String path = bodyJson.getString("route");
            if (TextUtils.equals("onChat", path)) {
                int code = bodyJson.getInt("code");
                if (bodyJson.has("clientMsgId")) {
                    message.setMessageStatus((code == 200 || code == 501) ? MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS : MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                    Runnable runnable = tasks.get(message);
                    // A pending timer means the reply beat the timeout: cancel it and refresh now.
                    // Otherwise the bubble is already showing loading, and the result is shown
                    // after one second.
                    if (runnable != null) {
                        tasks.remove(message);
                        mHandler.removeCallbacks(runnable);
                        getView().refreshMessage(message);
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getView().refreshMessage(message);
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
     * Fetches the chat permissions once. A null response or a network error leaves the input mode
     * unchanged.
     */
    @Override
    public void getChatConfig() {
        MessageBoxConfigNetLogic.getChatConfig(new MessageBoxConfigNetLogic.ConfigCallBack() {
            @Override
            public void onSuccess(MessageBoxConfigModel response) {
                try {
                    AliyunLogManager.logger()
                            .addMainModule("MessageBoxGrayPresenter").addSubModule("getChatConfig")
                            .addObjContent(InteractUtility.getLogString(response)).log();
                } catch (Exception ignored) {
                }

                if (response != null) {
                    List<String> chatStatus = response.chatStatus;
                    initChatConfig(chatStatus);
                }

            }

            @Override
            public void onErr(Throwable throwable) {
            }
        });
    }

    /**
     * 初始化是否可以发言
     */
    private void initChatConfig(List<String> chatStatus) {
        boolean isFreedomOpen;
        boolean isForbidOpen;
        if (chatStatus != null && chatStatus.size() != 0) {
            isFreedomOpen = !chatStatus.contains("tutor") && !chatStatus.contains("lecturerStudent");
            isForbidOpen = chatStatus.contains("student");
        } else {
            isFreedomOpen = true;
            isForbidOpen = false;
        }
        // Both setters run so the state and hint are recomputed, but their notices are not
        // inserted here and the view gets an empty message text.
        mInputModeController.setFreedomOpen(isFreedomOpen);
        mInputModeController.setForbidOpen(isForbidOpen);
        getView().onChangeInputMode(mInputModeController.state, mInputModeController.hint, "");
    }

    /**
     * Both overloads only hand the message to the view, one for chat bundles and one for
     * excitation messages.
     */
    private void checkTimeAndInsertMessage(AbstractChatMessage message) {
        getView().insertNewMessage(message);
    }

    private void checkTimeAndInsertMessage(AbstractExcitationMessage message) {
        getView().insertNewMessage(message);

    }

    /**
     * Registers the push and connection listeners, then creates the handler; sendMessage and the
     * send callbacks need this handler, so start must run first.
     */
    @Override
    public void start() {
        initPomeloMessage();
        mHandler = new Handler();
    }

    /**
     * Clearing topBundle makes the next getHistoryMessage send an empty cursor and token, so it
     * starts again from the first page.
     */
    @Override
    public void reset() {
        topBundle = null;
        tailBundle = null;
    }

    /**
     * Answer mode changes only the state and hint, so the view gets an empty notice text.
     */
    @Override
    public void setAnswerMode(boolean enable) {
        mInputModeController.setAnswerMode(enable);
        getView().onChangeInputMode(mInputModeController.state, mInputModeController.hint, "");
    }

    private void dealGroupMedal(CardSegmentListMessageBundle bundle) {
        if (bundle != null && bundle.segmentList != null && bundle.segmentList.size() > 0) {
            for (int i = 0; i < bundle.segmentList.size(); i++) {
                String groupId = null;
                if (AppGlobal.getInstance().getmGroupInfo() != null) {
                    groupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
                }
                if (groupId != null) {
                    TextUtils.equals(groupId, String.valueOf(bundle.segmentList.get(i).groupId));
                }
            }
        }
    }

    private void initPomeloMessage() {
        mMessagePomeloLogic = new MessagePomeloLogic();
        mMessageBoxSystemMessageLogic = new MessageBoxSystemMessageLogic();
        // Derives the initial state from the default flags: free speech open, not muted and not in
        // answer mode, which gives true.
        mInputModeController.resetState();
        mMessagePomeloLogic.registerMessagePomeloCallBack(new MessagePomeloLogic.MessagePomeloListener() {
            @Override
            public void onMessageReceive(TeacherPomeloManager.ChatMessage message) {
                Map body = message.body;
                if (body == null){
                    return;
                }
                // Routes each push by its type string; unknown types, and any message whose body
                // is null, are dropped.
                switch (message.type) {
                    case "like":
                        LikeMessageBundle likeMessageBundle = MessageBoxLikeMessageLogic.dealLikeData(message);
                        if (likeMessageBundle != null) {
                            checkTimeAndInsertMessage(likeMessageBundle);
                        }
                        break;
                    case "chat":
                        LogUtil.d("MessageBoxGrayPresenter", () -> "handlePersonalChatMode begin ");
                        // A personal chat switch mutes or unmutes this student only.
                        handlePersonalChatMode(body);
                        break;
                    case "inputmode":
                    // Both types carry a class-wide free-speech switch.
                    case "discuss":
                        handleClassChatMode(body);
                        break;
                    case "excitationSyncChatMessage": //实时激励消息
                    {
                        LogUtil.e("实时收到激励消息", () -> body.toString());
                        IMessage item = MessageBoxHistoryMessageLogic.dealExcitationSyncMessageReceive(
                                body, message.onLineTraceId);
                        if (item != null) {
                            // Cast is needed to reach the excitation overload of the insert
                            // helper.
                            checkTimeAndInsertMessage((AbstractExcitationMessage) item);
                        }
                        break;
                    }
                    case "groupChatMessage":  //小组群聊
                    {
                        IMessage item = MessageBoxHistoryMessageLogic.dealMessageReceiveData(message);
                        if (item != null) {
                            checkTimeAndInsertMessage((AbstractChatMessage) item);
                        }
                        break;
                    }
                }
            }


            @Override
            public void onMessageReceipt(JSONObject jsonObject) {
            }
        });
        // Turns connection events into the view's success or failure indicator; a plain close and
        // a kick leave the view unchanged.
        mConnectionObserver = new ITeacherPomeloManagerCallback() {
            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {

            }

            @Override
            public void getPomeloMessage(JSONObject jsonObject) {
                getView().onConnectionSucc();
            }

            @Override
            public void gateErrorPomelo() {
                getView().onConnectionFail();
            }

            @Override
            public void connectErrorPomelo() {
                getView().onConnectionFail();
            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void closeGatePomelo() {
                getView().onConnectionFail();
            }

            @Override
            public void kickPomelo() {

            }
        };
        TutorPomeloManager.getInstance().addObserver(mConnectionObserver);
        // When the class state is recovered, its chat status list is applied again, the same way
        // as the fetched config.
        ClassStateRecover.getInstance().setClassStateListener(state -> {
            ClassStateMessage.MessageBoxInfo bboxInfo = state.getBboxInfo();
            if (bboxInfo != null) {
                initChatConfig(bboxInfo.getChatStatus());
            }
        });
    }

    private void refreshWinNum(Map body) {
        try {
            Object infos = body.get("info");
            if (infos instanceof List) {
                List infoList = (List) infos;
                for (int i = 0; i < infoList.size(); i++) {
                    Object info = infoList.get(i);
                    if (info instanceof Map) {
                        Object left = ((Map) info).get("stuId");
                        Objects.requireNonNull(left);
                        String stuId = "" + (((Number) left).intValue());
                        isMy(stuId);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("StudentAreaPresenter ", () -> "rank = " + Log.getStackTraceString(e));
        }
    }

    /**
     * True when the given id equals the current user's student id compared as text.
     */
    private boolean isMy(String stuId) {
        return TextUtils.equals(stuId,
                AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    /**
     * 处理自由发言是否进行禁言
     */
    private void handleClassChatMode(Map<String, String> body) {
        SystemMessageBundle[] messages = null;
        boolean needSetChatMode = false;
        if (TextUtils.equals(body.get("status"), "open")) {
            needSetChatMode = mInputModeController.setFreedomOpen(true);
            messages = mInputModeController.getMessage();
        } else if (TextUtils.equals(body.get("status"), "close")) {
            needSetChatMode = mInputModeController.setFreedomOpen(false);
            messages = mInputModeController.getMessage();
        }
        if (messages != null && needSetChatMode) {
            for (SystemMessageBundle message : messages) {
                getView().insertNewMessage(message);
            }
            getView().onChangeInputMode(mInputModeController.state, mInputModeController.hint, messages[messages.length - 1].getMessage());
        }
    }

    /**
     * 在个人权限上变更是否为禁言模式
     */
    private void handlePersonalChatMode(Map<String, String> body) {
        SystemMessageBundle[] messages = null;
        boolean needSetChatMode = false;
        if (TextUtils.equals(body.get("status"), "close")) {
            needSetChatMode = mInputModeController.setForbidOpen(true);
            messages = mInputModeController.getMessage();
        } else if (TextUtils.equals(body.get("status"), "open")) {
            needSetChatMode = mInputModeController.setForbidOpen(false);
            messages = mInputModeController.getMessage();
        }
        if (messages != null && needSetChatMode) {
            for (SystemMessageBundle message : messages) {
                getView().insertNewMessage(message);
            }
            getView().onChangeInputMode(mInputModeController.state, mInputModeController.hint, messages[messages.length - 1].getMessage());
        }
        LogUtil.d("MessageBoxGrayPresenter", () -> "handlePersonalChatMode end ");
    }

    /**
     * Builds the sender shown on the student's own bubble from the global user info. Group id,
     * name and team flag are added only in a group class with group info present, and a missing
     * team flag becomes "0".
     */
    private UserBundle getUserBundle() {
        UserBundle userBundle = new UserBundle();
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        userBundle.userId = userInfo.stuId + "";
        userBundle.nickName = userInfo.userName;
        userBundle.headIcon = userInfo.avatar;
        userBundle.serialWinNum = userInfo.winNum + "";
        userBundle.tiredOutNum = userInfo.tireOutTitlePinYin;
        if (AppGlobal.getInstance().getmGroupInfo() != null) {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case GROUP_CLASS:
                    userBundle.groupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
                    userBundle.groupName = AppGlobal.getInstance().getmGroupInfo().mGroupName;
                    userBundle.teamFlag = AppGlobal.getInstance().getmGroupInfo().teamFlag == null ? "0" : AppGlobal.getInstance().getmGroupInfo().teamFlag;
                    break;
                default:
                    break;
            }
        }
        return userBundle;
    }

    /**
     * Unregisters the push listener and the connection observer. The observer field is nulled so a
     * second detach does not try to remove it again.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mMessagePomeloLogic != null) {
            mMessagePomeloLogic.removePomelo();
        }
        if (mConnectionObserver != null) {
            TutorPomeloManager.getInstance().removeObserve(mConnectionObserver);
            mConnectionObserver = null;
        }
    }

}
