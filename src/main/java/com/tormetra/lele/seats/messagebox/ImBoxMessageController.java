/*
 * Sends the local user's emoji chat messages and turns the server's replies into a send status for
 * the seat view model. On construction it asks the server for the chat config and registers for
 * recovered class state. Both paths feed a chat status list into one rule: an empty or null list
 * opens chat, any entry closes it. The result is published as a ChatDisabledBean. Outgoing emoji
 * are wrapped in a ChatMessageBundle for the current user and sent over Pomelo. The reply's code
 * then sets the bundle's status, and the bundle is posted to the view model.
 */
package com.tormetra.lele.seats.messagebox;

import com.google.gson.JsonObject;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.base.ClassStateRecover;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.seats.messagebox.logic.MessageBoxConfigNetLogic;
import com.tormetra.lele.seats.messagebox.logic.MessageBoxSendMessageLogic;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.UserBundle;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * seats IM箱
 * 发送消息并处理发送结果
 */
public class ImBoxMessageController {

    private static final String TAG = ImBoxMessageController.class.getCanonicalName();
    private final SeatViewModel mSeatViewModel;

    private ChatMessageListener mChatMessageListener;

    public ImBoxMessageController(SeatViewModel seatViewModel) {
        this.mSeatViewModel = seatViewModel;
        // Both calls write the same chat-disable event, so whichever answer arrives last decides
        // the state shown.
        getChatConfig();
        setClassFunctionStateListener();
    }

    private void setClassFunctionStateListener() {
        ClassStateRecover.getInstance().setClassFunctionStateListener(info -> {
            ClassStateFunctionInfo.MessageBoxInfo bboxInfo = info.getBboxInfo();
            if (bboxInfo != null) {
                // State recovered during class runs through the same open/closed rule as the
                // fetched config.
                initChatConfig(bboxInfo.getChatStatus());
            }
        });
    }

    /**
     * 获取聊天配置
     */
    public void getChatConfig() {
        MessageBoxConfigNetLogic.getChatConfig(new MessageBoxConfigNetLogic.ConfigCallBack() {
            @Override
            public void onSuccess(@Nullable MessageBoxConfigModel model) {
                LogUtil.e(TAG, "[getChatConfig] model == " + model);
                // A null model or an error leaves the current chat state untouched; errors are
                // only logged.
                if (model != null) {
                    List<String> chatStatus = model.chatStatus;
                    initChatConfig(chatStatus);
                }
            }

            @Override
            public void onErr(Throwable t) {
                LogUtil.e(TAG, "[getChatConfig] t == " + t);
            }
        });
    }


    /**
     * chatStatus 为空时聊天为 open，否则为关闭状态
     */
    private void initChatConfig(List<String> chatStatus) {
        // For example, ["x"] gives status "" (closed), while null or [] gives "open". canChat,
        // hintMsg and type stay at their defaults.
        if (chatStatus != null && chatStatus.size() != 0) {
            //close
            ChatDisabledBean baseMessage = new ChatDisabledBean();
            baseMessage.status = "";
            mSeatViewModel.getSeatsInnerLiveDatas().getChatDisableEvent().setValue(baseMessage);
        } else {
            ChatDisabledBean baseMessage = new ChatDisabledBean();
            baseMessage.status = "open";
            mSeatViewModel.getSeatsInnerLiveDatas().getChatDisableEvent().setValue(baseMessage);
        }

    }

    /**
     * 发送消息
     *
     * @param customEmojiBean
     */
    public boolean sendMessage(CustomEmojiBean customEmojiBean) {
        // A null emoji sends nothing and returns false. True means the send was started, not that
        // it succeeded.
        if (customEmojiBean == null) {
            return false;
        }
        ChatMessageBundle sendMessage = new ChatMessageBundle();
        sendMessage.emojiId = customEmojiBean.getEmojiId();
        sendMessage.emojiName = customEmojiBean.getEmojiName();

        // The emoji id and name carry the message, so the text content is left empty.
        sendMessage.setContent("");
        sendMessage.setUser(getUserBundle());
        sendMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        // The id uses the local clock, while sendTime uses the synced clock, so the two can
        // differ.
        sendMessage.setMessageId("" + System.currentTimeMillis());
        sendMessage.setSendTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        realSmallClassMessage(sendMessage);
        return true;
    }


    private UserBundle getUserBundle() {
        UserBundle userBundle = new UserBundle();
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        // The student id is stored as a string, in the form isMyself compares against.
        userBundle.userId = "" + userInfo.stuId;
        userBundle.nickName = userInfo.userName;
        userBundle.headIcon = userInfo.avatar;
        return userBundle;
    }

    /**
     * 发送小班课消息
     *
     * @param sendMessage
     */
    private void realSmallClassMessage(ChatMessageBundle sendMessage) {
        // Only normal messages are sent. Bundles from sendMessage are always normal, because the
        // constructor sets that type.
        if (sendMessage.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL) {
            //发送消息
            JsonObject responseDate = null;

            MessageBoxSendMessageLogic.sendSmallClassMessage(responseDate, sendMessage, new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    LogUtil.d(TAG, "[realSmallClassMessage] message == " + message);
                    dealCallBackMessage(message, sendMessage);
                }

                @Override
                public void connectError(EPomeloConnectError code) {
                    //发送失败
                    SeatLog.info(TAG, "[realSmallClassMessage] code == " + code);
                    onSendError(code, sendMessage);
                }
            });
        }
    }

    /**
     * 处理后台返回的发送结果
     */
    private void dealCallBackMessage(PomeloMessage.Message message, ChatMessageBundle sendMessage) {
        // A null reply is ignored and the bundle keeps its start-send status.
        if (message == null) {
            return;
        }
        try {
            JSONObject messageBody = message.getBodyJson();
            // A missing route or code throws JSONException, which is caught below and leaves the
            // status unchanged.
            String route = messageBody.getString("route");
            if (TextUtils.equals("onChat", route)) {
                int code = messageBody.getInt("code");
                // Only onChat replies carrying clientMsgId update the bundle. Codes 200 and 501
                // count as success; 400 and any other code count as failure. For example, code 501
                // gives SUCESS.
                if (messageBody.has("clientMsgId")) {
                    switch (code) {
                        case 200://文本消息，发送成功
                        case 501://违规
                            //发送成功
                            sendMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                            break;
                        case 400:
                            //文本消息，发送失败
                        default:
                            sendMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_FAIL);
                    }

                    if(mSeatViewModel != null){
                        // postValue hands the bundle to LiveData from any thread; the value is
                        // delivered later on the main thread.
                        mSeatViewModel.getVmHelper().getMyItemVM().myChatMessageBundle.postValue(sendMessage);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setChatMessageListener(ChatMessageListener Listener) {
        mChatMessageListener = Listener;
    }


    private void onSendError(EPomeloConnectError code, ChatMessageBundle sendMessage) {

    }

    public interface ChatMessageListener {
        void onEmojiChatMessageCallback(ChatMessageBundle messageBundle);
    }
}
