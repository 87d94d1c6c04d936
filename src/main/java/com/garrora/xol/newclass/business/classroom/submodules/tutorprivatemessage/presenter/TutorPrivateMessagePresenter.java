/*
 * Runs the student side of a private chat with the tutor in a live class: sending text, emoji and
 * voice messages, playing voice clips, handling pushed messages and paging history. start() must
 * run first, because it creates the voice manager, the two maps and the Handler that every other
 * path uses, then registers the push listener and the playback listener. Each outgoing message
 * gets a MsgChangeTask, keyed by message id and posted on the Handler, which shows the loading
 * state and later fails the message unless dealCallBackMessage removes it first. Voice messages
 * are uploaded first and sent once their sync count reaches 2, or when an IDENTIFY push resolves
 * them. detachView drops the push listener and every pending Handler task.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.internal.LinkedTreeMap;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.HistoryMessageModel;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics.TutorAskHelpMessageLogics;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics.TutorMessageHistoryLogics;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics.TutorMessageReceiveDealLogic;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics.TutorMessageReceiveListenerLogic;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics.TutorMessageVoiceIdentifyLogic;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics.TutorSendMessageLogic;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.view.ITutorPrivateMessageFragment;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.NormalMessageBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 助教私聊
 */

public class TutorPrivateMessagePresenter extends BasePresenter<ITutorPrivateMessageFragment> implements ITutorPrivateMessagePresenter {

    /**
     * Pending status tasks keyed by message id. An entry lives while a sent message waits for a
     * server reply or its timeout, and removeTask clears both the entry and its Handler callback.
     */
    private Map<String, MsgChangeTask> mMsgTaskMap;
    /**
     * Holds the push subscription; it is created in registerPomelo and released in detachView.
     */
    private TutorMessageReceiveListenerLogic mTutorMessageReceiveListenerLogic;
    /**
     * Built in start() with the no-argument constructor, so tasks run on the looper of the thread
     * that called start().
     */
    private Handler mHandler;
    /**
     * Milliseconds a message may stay LOADING before MsgChangeTask marks it timed out.
     */
    private static final int SEND_TIME_OUT = 30000;
    /**
     * Delay in milliseconds before a new message is shown as loading; resends use 0 so the loading
     * state appears at once.
     */
    private static final int SEND_TIME_DELAY = 1000;
    /**
     * The voice bundle now playing or last played. playVoice compares against it by reference to
     * choose between toggling and switching clips.
     */
    private ChatVoiceMessageBundle mChatVoiceMessageBundle;
    private VoiceManager mVoiceManager;
    /**
     * Paging token from the last history response, passed with the next request. start() resets it
     * so paging begins again from the newest page.
     */
    private String token = "";
    /**
     * Voice bundles keyed by trace id, so that an IDENTIFY push can be matched back to its bundle
     * by dealVoiceIdentify.
     */
    private ArrayMap<String, ChatVoiceMessageBundle> mVoiceMessageBundle;


    //私聊获取历史记录的每页大小
    private final static int PAGE_NUM = 20;
    /**
     * When false, playVoice returns without doing anything; changed only through setAllowPlay.
     */
    private boolean allowPlay = true;

    @Override
    public void start() {
        AliyunLogManager.logger()
                .addMainModule("TutorPrivateMessagePresenter")
                .addSubModule("start")
                .addContent("")
                .log();
        // Cleared before any history request can run, so the first page requested is the newest.
        token = "";
        mVoiceManager = new PermissionVoiceManager();
        mMsgTaskMap = new HashMap<>();
        mVoiceMessageBundle = new ArrayMap<>();
        mHandler = new Handler();
        // Registration comes after the maps and Handler are created, because the push handler
        // reads mVoiceMessageBundle and the send paths use mMsgTaskMap and mHandler.
        registerPomelo();
        initListener();
    }

    private void registerPomelo() {
        mTutorMessageReceiveListenerLogic = new TutorMessageReceiveListenerLogic();
        // Pushes are dispatched on their type. A push with a null type or body is dropped, and
        // types other than the three below are ignored.
        mTutorMessageReceiveListenerLogic.registerMessagePomeloCallBack(message -> {
            String type = message.type;
            Map body = message.body;
            if (type == null || body == null) return;
            switch (type) {
                //授权回调
                case "chatAreaAuthorized":
                    // Gson-parsed maps hold JSON numbers as Double, hence the cast and longValue.
                    // Only the entry for this student's id changes state: "authorized" sets
                    // msgAllowChange to true, and any other status, including a missing one, sets
                    // it to false. The raw status is then posted on "parent_msg_change".
                    ArrayList<LinkedTreeMap> authorizedList = (ArrayList<LinkedTreeMap>) body.get("authorizedList");
                    for (LinkedTreeMap linkedTreeMap1 : authorizedList) {
                        long stuId = ((Double) linkedTreeMap1.get("stuId")).longValue();
                        if (stuId == AppGlobal.getInstance().getUserInfo().stuId) {
                            Object status = linkedTreeMap1.get("status");
                            if (Objects.equals(status, "authorized")) {
                                AppGlobal.getInstance().msgAllowChange = true;
                            } else {
                                AppGlobal.getInstance().msgAllowChange = false;
                            }
                            LiveDataBus.get().with("parent_msg_change").postValue(linkedTreeMap1.get("status"));
                        }
                    }
                    break;
                case "message":
                    // dealTutorMessage may return null, and such messages are not shown.
                    IMessageBundle messageBundle = TutorMessageReceiveDealLogic.dealTutorMessage(message);
                    if (messageBundle != null) {
                        getView().onMessageReceive(messageBundle);
                    }
                    break;
                case "IDENTIFY":
                    if (message.body != null) {
                        // An IDENTIFY push without an actId is ignored. Otherwise a non-null
                        // bundle from dealVoiceIdentify means the voice message is ready and is
                        // sent right away.
                        String actId = (String) message.body.get("actId");
                        if (TextUtils.isEmpty(actId)) {
                            break;
                        }
                        ChatVoiceMessageBundle chatVoiceMessageBundle = TutorMessageVoiceIdentifyLogic.dealVoiceIdentify(actId, body, mVoiceMessageBundle);
                        if (chatVoiceMessageBundle != null) {
                            sendVoiceMessageLogic(chatVoiceMessageBundle);
                        }
                    }
                    break;
            }
        });


    }


    private void initListener() {
        // When playback stops, a bundle still marked PLAY is reset to IDLE. The view is refreshed
        // either way so the UI matches the player.
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPlayStop() {
                super.onPlayStop();
                if (mChatVoiceMessageBundle != null) {
                    if (mChatVoiceMessageBundle.getPlayStatus() == IVoiceMessageBundle.PlayStatus.PLAY) {
                        mChatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.IDLE);
                    }
                    getView().onPlayStateUpdate(mChatVoiceMessageBundle);
                }
            }
        });


    }

    /**
     * There are three cases. With nothing played yet, the clip starts. With the same bundle,
     * playback toggles between PLAY and IDLE. With a different bundle, the old clip is stopped and
     * marked IDLE, then the new one starts. For example, tapping A plays A, tapping A again stops
     * it, and tapping B while A plays stops A and starts B.
     */
    @Override
    public void playVoice(ChatVoiceMessageBundle chatVoiceMessageBundle) {
        AliyunLogManager.logger()
                .addMainModule("TutorPrivateMessagePresenter")
                .addSubModule("playVoice")
                .addObjContent(chatVoiceMessageBundle)
                .log();
        if (!allowPlay) return;
        if (mChatVoiceMessageBundle == null) {
            mChatVoiceMessageBundle = chatVoiceMessageBundle;
            mChatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.PLAY);
            mVoiceManager.startPlayAudio(mChatVoiceMessageBundle.getUrl());
            getView().onPlayStateUpdate(chatVoiceMessageBundle);
        } else if (mChatVoiceMessageBundle == chatVoiceMessageBundle) {
            if (mChatVoiceMessageBundle.getPlayStatus() == IVoiceMessageBundle.PlayStatus.PLAY) {
                mChatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.IDLE);
                mVoiceManager.stopPlayAudio();
                getView().onPlayStateUpdate(chatVoiceMessageBundle);
            } else {
                mVoiceManager.startPlayAudio(mChatVoiceMessageBundle.getUrl());
                mChatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.PLAY);
                getView().onPlayStateUpdate(chatVoiceMessageBundle);
            }
        } else if (mChatVoiceMessageBundle != chatVoiceMessageBundle) {
            mVoiceManager.stopPlayAudio();
            mChatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.IDLE);
            mChatVoiceMessageBundle = chatVoiceMessageBundle;
            chatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.PLAY);
            mVoiceManager.startPlayAudio(chatVoiceMessageBundle.getUrl());
            getView().onPlayStateUpdate(chatVoiceMessageBundle);
        }

    }

    /**
     * Only ask-help messages are handled; other types are ignored. On success the request is
     * recorded and the configured toast is shown, or a built-in text if none is set. On failure
     * the configured failToast is shown, with its own built-in fallback.
     */
    @Override
    public void dealSendMessageResult(IMessageBundle messageBundle, boolean isSucess) {
        if (messageBundle != null && messageBundle.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP) {
            if (isSucess) {
                recordAskHelpMessage();
                ServerConfig.ClassConfig.AskHelpInfoConfig serverConfigAskHelpInfo = getServerConfigAskHelpInfo();
                String hintText;
                if (serverConfigAskHelpInfo == null || TextUtils.isEmpty(serverConfigAskHelpInfo.toast)) {
                    hintText = "助教老师正在赶来";
                } else {
                    hintText = serverConfigAskHelpInfo.toast;
                }
                LiveDataBus.get().with("show_ask_help_toast").setValue(hintText);
            } else {
                ServerConfig.ClassConfig.AskHelpInfoConfig serverConfigAskHelpInfo = getServerConfigAskHelpInfo();
                String hintText;
                if (serverConfigAskHelpInfo == null || TextUtils.isEmpty(serverConfigAskHelpInfo.failToast)) {
                    hintText = "助教老师无法收到求助，过会儿再试吧～";
                } else {
                    hintText = serverConfigAskHelpInfo.failToast;
                }
                LiveDataBus.get().with("show_ask_help_toast").setValue(hintText);
            }
        }

    }

    /**
     * Returns null when the server config or its class config is missing, and callers then fall
     * back to built-in texts.
     */
    private ServerConfig.ClassConfig.AskHelpInfoConfig getServerConfigAskHelpInfo() {
        ServerConfig.ClassConfig.AskHelpInfoConfig askHelpInfo = null;
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            askHelpInfo = AppGlobal.getInstance().getServerConfig().mClassConfig.askHelpInfo;
        }
        return askHelpInfo;
    }

    private void recordAskHelpMessage() {
        // A missing live, teacher or user object yields an empty string for that field rather than
        // skipping the record.
        String liveId = AppGlobal.getInstance().getmLiveInfo() != null ? AppGlobal.getInstance().getmLiveInfo().liveId : "";
        String lecturerId = AppGlobal.getInstance().getmTeacherInfo() != null ? AppGlobal.getInstance().getmTeacherInfo().lecturerId : "";
        TutorAskHelpMessageLogics.recordAskHelpMessage(
                liveId,
                AppGlobal.getInstance().getUserInfo() != null ? String.valueOf(AppGlobal.getInstance().getUserInfo().stuId) : "",
                lecturerId);
    }

    @Override
    public void sendTextMessage(IMessageBundle normalMessageBundle) {
        AliyunLogManager.logger()
                .addMainModule("TutorPrivateMessagePresenter")
                .addSubModule("sendTextMessage")
                .addObjContent(normalMessageBundle)
                .log();
        // The bundle is cast to NormalMessageBundle, so callers must pass that type. A tag of
        // "resend" marks a retry.
        boolean isResend = TextUtils.equals(((NormalMessageBundle) normalMessageBundle).getTag(), "resend");
        // Drops any earlier task for the same id, as on a resend, so that each message has at most
        // one timer.
        removeTask(normalMessageBundle.getMessageId());
        MsgChangeTask msgChangeTask = new MsgChangeTask(normalMessageBundle);
        mMsgTaskMap.put(normalMessageBundle.getMessageId(), msgChangeTask);
        // A new message waits 1000 ms before its task runs. If the reply arrives first, the task
        // is removed and the loading state never shows.
        mHandler.postDelayed(msgChangeTask, isResend ? 0 : SEND_TIME_DELAY);
        TutorSendMessageLogic.sendTextMessage(((NormalMessageBundle) normalMessageBundle), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                dealCallBackMessage(message);
            }

            @Override
            public void connectError(EPomeloConnectError errorCode) {

            }
        });
    }

    @Override
    public void sendEmojiMessage(EmojiMessageBundle emojiMessageBundle) {
        AliyunLogManager.logger()
                .addMainModule("TutorPrivateMessagePresenter")
                .addSubModule("sendCustomEmojiMessage")
                .addObjContent(emojiMessageBundle)
                .log();
        boolean isResend = TextUtils.equals(emojiMessageBundle.getTag(), "resend");
        removeTask(emojiMessageBundle.getMessageId());
        MsgChangeTask msgChangeTask = new MsgChangeTask(emojiMessageBundle);
        mMsgTaskMap.put(emojiMessageBundle.getMessageId(), msgChangeTask);
        mHandler.postDelayed(msgChangeTask, isResend ? 0 : SEND_TIME_DELAY);
        TutorSendMessageLogic.sendCustomEmojiMessage((emojiMessageBundle), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                dealCallBackMessage(message);
            }

            @Override
            public void connectError(EPomeloConnectError errorCode) {

            }
        });
    }

    /**
     * Acts only on "onChat" replies that carry a clientMsgId with a pending task. Replies for ids
     * whose task has already timed out or been removed are ignored. Code 200 marks success, and
     * any code other than 200 or 501 marks failure. JSON errors are printed and the reply is
     * dropped.
     */
    private void dealCallBackMessage(PomeloMessage.Message message) {
        try {
            JSONObject callback = message.getBodyJson();
            if (TextUtils.equals("onChat", callback.getString("route"))) {
                int code = callback.getInt("code");
                if (callback.has("clientMsgId")) {
                    String msgId = callback.getString("clientMsgId");
                    MsgChangeTask taskTemp = mMsgTaskMap.get(msgId);
                    if (taskTemp != null) {
                        IMessageBundle sendMsg = taskTemp.msg;
                        // After a 501, the message's task is still scheduled, so the message still
                        // ends through the timeout path.
                        if (code == 200) {
                            removeTask(msgId);
                            sendMsg.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                            getView().onMessageSuccess(sendMsg);
                        } else if (code == 501) {
                            // sensitive words: show a system hint, keep the pending task
                            getView().onMessageSuccess(TutorSendMessageLogic.getSystemMessageBundle("您的文字中含有敏感词"));
                        } else {
                            removeTask(msgId);
                            sendMsg.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                            getView().onMessageErr(sendMsg);
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendVoiceMessage(ChatVoiceMessageBundle sendMessage) {
        AliyunLogManager.logger()
                .addMainModule("TutorPrivateMessagePresenter")
                .addSubModule("sendVoiceMessage")
                .addObjContent(sendMessage)
                .log();
        boolean isResend = TextUtils.equals(sendMessage.getTag(), "resend");
        // A sync count below 2 means this bundle is not yet ready to send, so it is uploaded
        // (again). A count of 2 or more, as on a resend of a fully prepared clip, skips the upload
        // and sends directly.
        if (sendMessage.getSyncCount() < 2) {
            // Each upload attempt gets a fresh trace id. That id keys the bundle in
            // mVoiceMessageBundle and is passed with the upload, so recognition results can find
            // it.
            sendMessage.setTraceId(IDGeneratorUtil.getUniqueId());
            mVoiceMessageBundle.put(sendMessage.getTraceId(), sendMessage);
            sendMessage.setmSyncCount(0);
            TutorSendMessageLogic.uploadWav(sendMessage.getTraceId(), "ch", new File(sendMessage.getLocalPath()), new TutorSendMessageLogic.IUploadWavCallback() {
                @Override
                public void uploadSucc(String url) {
                    sendMessage.setmUrl(url);
                    // Each successful upload adds one to the count, and the send happens here only
                    // once the count has reached 2.
                    sendMessage.setmSyncCount(sendMessage.getSyncCount() + 1);
                    if (sendMessage.getSyncCount() >= 2) {
                        sendVoiceMessageLogic(sendMessage);
                    }
                }

                @Override
                public void uploadFail() {
                    // If the task is already gone, because the message was answered or timed out,
                    // nothing changes. Otherwise the timer is cancelled and the view is told the
                    // message timed out.
                    MsgChangeTask taskTemp = mMsgTaskMap.get(sendMessage.getMessageId());
                    if (taskTemp == null) return;
                    mHandler.removeCallbacks(taskTemp);
                    mMsgTaskMap.remove(sendMessage.getMessageId());
                    sendMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                    getView().onMessageTimeout(sendMessage);
                }
            });
        } else {
            sendVoiceMessageLogic(sendMessage);
        }
        // Runs for both branches and replaces any earlier status task, so the loading and timeout
        // clock restarts with each call.
        refreshStatusTask(sendMessage, isResend ? 0 : SEND_TIME_DELAY);

    }

    /**
     * Follows the same replace-then-schedule pattern as the text and emoji sends, keyed by the
     * bundle's message id.
     */
    private void refreshStatusTask(ChatVoiceMessageBundle sendVoiceMessageBundle, int delayTime) {
        removeTask(sendVoiceMessageBundle.getMessageId());
        MsgChangeTask msgChangeTask = new MsgChangeTask(sendVoiceMessageBundle);
        mMsgTaskMap.put(sendVoiceMessageBundle.getMessageId(), msgChangeTask);
        mHandler.postDelayed(msgChangeTask, delayTime);
    }

    private void sendVoiceMessageLogic(ChatVoiceMessageBundle sendVoiceMessageBundle) {
        TutorSendMessageLogic.sendVoiceMessage(sendVoiceMessageBundle, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                dealCallBackMessage(message);
            }

            @Override
            public void connectError(EPomeloConnectError errorCode) {
                String messageId = sendVoiceMessageBundle.getMessageId();
                removeTask(messageId);
                sendVoiceMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                getView().onMessageErr(sendVoiceMessageBundle);

            }
        });
    }


    /**
     * A two-stage timer. The first run moves STARTSEND to LOADING, notifies the view and reposts
     * itself for 30000 ms. The second run, if the message is still LOADING, removes the entry and
     * reports a timeout. Any other status, such as one already set by a reply, makes the run do
     * nothing. For example, a text sent at 0 s shows loading at 1 s and times out at 31 s.
     */
    class MsgChangeTask implements Runnable {
        public IMessageBundle msg;

        public MsgChangeTask(IMessageBundle msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            if (msg.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND) {
                msg.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING);
                getView().onMessageSending(msg);
                mHandler.postDelayed(this, SEND_TIME_OUT);
            } else if (msg.getMessageStatus() == MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_LOADING) {
                // The task is already running, so only the map entry needs removing; there is no
                // callback left to cancel.
                mMsgTaskMap.remove(msg.getMessageId());
                msg.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                getView().onMessageTimeout(msg);
            }
        }
    }

    /**
     * Does nothing for an id without a task, so callers may call it before every send.
     */
    private void removeTask(String msgId) {
        MsgChangeTask taskTemp = mMsgTaskMap.get(msgId);
        if (taskTemp != null) {
            mMsgTaskMap.remove(msgId);
            mHandler.removeCallbacks(taskTemp);
        }
    }


    /**
     * Returns without a request when class status, user info or teacher info is missing. A small
     * class reads the solo tutor channel, and other live types read the tutor channel.
     */
    @Override
    public void getHistoryMessage(IMessageBundle lastMessage) {
        AliyunLogManager.logger()
                .addMainModule("TutorPrivateMessagePresenter")
                .addSubModule("getHistoryMessage")
                .addObjContent(lastMessage)
                .log();
        ClassStatusAndConf classStatus = AppGlobal.getInstance().getClassStatus();
        if (classStatus == null) {
            return;
        }

        String channel;
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            channel = classStatus.serverConfig.getMessageConf().getChannels().tutorSoloChannel;
        } else {
            channel = classStatus.serverConfig.getMessageConf().getChannels().getTutorChannel();
        }
        final UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();

        if (teacherInfo == null) {
            return;
        }

        String endTime = "";
        // A null lastMessage leaves endTime empty, which asks for the newest page. Otherwise the
        // page ends at that message's send time.
        if (lastMessage != null) {
            endTime = lastMessage.getSendTime() + "";
        }
        //初始化请求数据
        TutorMessageHistoryLogics.getTutorHistoryMessage(channel, String.valueOf(userInfo.stuId),
                "1", teacherInfo.tutorId, endTime, token, PAGE_NUM, new TutorMessageHistoryLogics.NetCallback() {
                    @Override
                    public void onSuccess(HistoryMessageModel historyMessageModel) {
                        // The token is saved before the size check, so even an empty last page
                        // updates it. An empty page is reported as no more history.
                        token = historyMessageModel.token;
                        if (historyMessageModel.messageBundle.size() > 0) {

                            getView().onHistoryMessages(historyMessageModel.messageBundle);
                        } else {
                            getView().onHistoryNoMore();
                        }
                    }

                    @Override
                    public void onErr(String err) {

                        getView().onLoadErr(err);
                    }
                });
    }

    /**
     * Only releases the voice player. The push listener and Handler tasks are cleared separately
     * in detachView.
     */
    @Override
    public void destroy() {
        if (mVoiceManager != null) {
            mVoiceManager.release();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mTutorMessageReceiveListenerLogic != null) {
            mTutorMessageReceiveListenerLogic.removePomelo();
        }

        if (mHandler != null) {
            // A null token removes every pending MsgChangeTask, so no timeout callbacks reach the
            // view after detach.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Acts only while the current clip is playing. The bundle is kept, so a later playVoice on it
     * takes the toggle branch and restarts playback.
     */
    public void stopPlayVoice() {
        if (mChatVoiceMessageBundle != null
                && mChatVoiceMessageBundle.getPlayStatus() == IVoiceMessageBundle.PlayStatus.PLAY) {
            mChatVoiceMessageBundle.setPlayStatus(IVoiceMessageBundle.PlayStatus.IDLE);
            mVoiceManager.stopPlayAudio();
            getView().onPlayStateUpdate(mChatVoiceMessageBundle);
        }
    }


    /**
     * Blocks only new playVoice calls; it does not stop a clip already playing, which
     * stopPlayVoice does.
     */
    public void setAllowPlay(boolean allowPlay) {
        this.allowPlay = allowPlay;
    }
}
