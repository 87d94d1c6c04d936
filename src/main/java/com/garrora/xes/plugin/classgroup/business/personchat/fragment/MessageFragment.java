/*
 * Chat screen fragment that ties a NIM session to a message list panel, an input panel and an
 * auto-chat panel. onCreateView inflates the layout and reads the session id, type and optional
 * anchor message from the arguments. It then builds or reloads the panels and registers receive
 * and receipt observers plus a team-update filter; onDestroy removes the observers. Incoming
 * batches are pruned of team kick notifications, handed to the list panel, then acknowledged with
 * receipts. Outgoing messages get the shared remote extension and optional push settings before
 * being sent and shown locally.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.garrora.xes.app.im.api.model.main.CustomPushContentProvider;
import com.garrora.xes.app.im.impl.NimUIKitImpl;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuildSetTeacher;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ModuleProxy;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.Container;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.TeamExtServers;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.AutoChatPanel;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.InputPanel;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanel;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder.TeamNotificationHelper;
import com.garrora.xes.plugin.classgroup.utils.ChatHelper;
import com.garrora.xes.plugin.classgroup.utils.NimDraftUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面基类
 */
public class MessageFragment extends BaseMessageFragment implements ModuleProxy {
    // view
    private View view;
    protected Container mContainer;
    private MsgListPanel messageListPanel;
    protected InputPanel inputPanel;
    protected AutoChatPanel autoChatPanel;
    protected SessionTypeEnum sessionType;
    protected String sessionId;
    private Activity mContext;
    private Gson mGson;
    protected TeamExtServers teamExtServers;
    protected Team team;

    /**
     * Tells the SDK to ignore team-update notifications whose changed field is Ext_Server_Only;
     * any other message, or one with no attachment, passes.
     */
    private static final IMMessageFilter EXT_SERVER_ONLY_FILTER = new IMMessageFilter() {
        @Override
        public boolean shouldIgnore(IMMessage message) {
            if (message != null && message.getAttachment() != null) {
                if (message.getAttachment() instanceof UpdateTeamAttachment) {
                    UpdateTeamAttachment attachment = (UpdateTeamAttachment) message.getAttachment();
                    if (TeamFieldEnum.Ext_Server_Only == attachment.getField()) {
                        return true;
                    }
                }
            }

            return false;
        }
    };

    /**
     * Runs for each batch the SDK delivers while registered; a null or empty batch is dropped
     * before the list panel sees it.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    List<IMMessage> delMessages = new ArrayList<>();
                    for (int i = 0; i < messages.size(); i++) {

                        // 群通知中的踢人消息需要删除
                        if(messages.get(i).getSessionType() == SessionTypeEnum.Team
                                && (messages.get(i)).getAttachment() != null
                                && messages.get(i).getMsgType() == MsgTypeEnum.notification) {
                            // A team notification message counts as a kick when
                            // TeamNotificationHelper returns true; this branch casts the
                            // attachment of every notification message to NotificationAttachment.
                            NotificationAttachment attachment = (NotificationAttachment) messages.get(i).getAttachment();
                            if(TeamNotificationHelper.buildKickMemberNotification(messages.get(i).getSessionId(),attachment)) {
                                delMessages.add(messages.get(i));
                            }
                        }

                    }
                    // Removal happens after the scan so the index loop never skips items. Each
                    // dropped kick message is also deleted from local chat history, so it does not
                    // come back when history is loaded.
                    for(int j = 0; j < delMessages.size(); j++) {
                        messages.remove(delMessages.get(j));
                        NIMClient.getService(MsgService.class).deleteChattingHistory(delMessages.get(j));
                    }
                    // 更新消息集合
                    messageListPanel.onIncomingMessage(messages);
                    // 发送已读回执
                    sendMsgReceipt(messages);
                }
            };

    /**
     * Any receipt batch just calls receiveReceipt on the list panel; the receipt list itself is
     * not read.
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver =
            new Observer<List<MessageReceipt>>() {
                @Override
                public void onEvent(List<MessageReceipt> messageReceipts) {
                    receiveReceipt();
                }
            };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The layout must be inflated before parseIntent because both panels are built on this view.
     * parseIntent must run before initView, which scrolls the list panel that parseIntent creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        view = inflater.inflate(R.layout.classgroup_im_message_fragment, null);

        mGson = new Gson();

        // 加载参数
        parseIntent();
        // 初始化
        initView();

        return view;
    }

    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
    }

    /**
     * Requires arguments holding account and type, while anchor may be absent. Panels kept from an
     * earlier call are reloaded with the new ContainerBean instead of rebuilt.
     */
    private void parseIntent() {
        this.sessionId = getArguments().getString("account");
        this.sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");
        // Both panels get this same ContainerBean, built with this fragment as its ModuleProxy.
        ContainerBean containerBean = new ContainerBean(getActivity(), sessionId, sessionType, this);
        if (messageListPanel == null) {
            messageListPanel = new MsgListPanel(mContext, containerBean, view, anchor, false, false);
        } else {
            messageListPanel.reload(containerBean, anchor);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanel(containerBean, view, getActionList());
        } else {
            inputPanel.reload(containerBean);
        }
        // The observers and the filter are registered on every call; onDestroy removes the
        // observers.
        registerObservers(true);
        NIMClient.getService(MsgService.class).registerIMMessageFilter(EXT_SERVER_ONLY_FILTER);
    }

    /**
     * The AutoChatPanel is created once per fragment, and the list is scrolled to the bottom only
     * on that first creation.
     */
    private void initView() {
        mContainer = new Container(mContext, sessionId, sessionType, this);
        if (autoChatPanel == null) {
            autoChatPanel = new AutoChatPanel(mContainer, view, true);
            if (messageListPanel != null) {
                messageListPanel.scrollToBottom();
            }
        }
    }

    /**
     * ************************* 消息收发 **********************************
     */
    // 是否允许发送消息
    protected boolean isAllowSendMessage(final IMMessage message) {
        return true;
    }

    /**
     * 发送消息后，更新本地消息列表
     *
     * @param message 发送的消息
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        // Subclasses can veto a send by overriding isAllowSendMessage, which here always allows
        // it; a vetoed message is neither sent nor shown, and false is returned.
        if (isAllowSendMessage(message)) {
            if (message != null) {
                // Every sent message carries the map from ChatHelper.getMsgMap as its remote
                // extension, replacing any extension set before.
                message.setRemoteExtension(ChatHelper.getMsgMap());
                appendPushConfig(message);
            }
            // false sends it as a new message, not a resend; the list panel gets onMsgSend right
            // after the hand-off to the SDK, before any send result.
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            messageListPanel.onMsgSend(message);
            return true;
        }
        return false;
    }

    /**
     * Push content and payload are overridden only when the provider gives non-empty content or a
     * non-null payload; with no provider, the message keeps whatever push settings it already had.
     */
    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
        if (provider != null) {
            String content = provider.getPushContent(message);
            Map<String, Object> payload = provider.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }
    /**
     * Batch sending is not handled here: this always returns false and sends nothing.
     */
    @Override
    public boolean sendMessages(List<IMMessage> message) {
        return false;
    }
    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long clicks are disabled while the input panel is recording.
        return !inputPanel.isRecording();
    }


    /**
     * ***************************** 生命周期 *******************************
     */
    private void registerObservers(boolean register) {
        // The same observer instances are passed for true and false, so the false call in
        // onDestroy removes exactly what parseIntent added.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver, register);
    }

    protected List<BaseAction> getActionList() {
        return ImBuildSetTeacher.getBaseInputPanelMoreItem("/imlib/team_message");
    }




    private void sendMsgReceipt(List<IMMessage> messages) {
        messageListPanel.sendReceipt();
        messageListPanel.sendTeamReceipt(messages);
    }

    public void receiveReceipt() {
        messageListPanel.receiveReceipt();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the chatting account while paused, and setting it again in onResume, keeps the
        // SDK's current-session state limited to when this screen is resumed.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    /**
     * ***************************照相机、视频、文件回调*******************************
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        // Makes the activity's hardware volume keys adjust the voice-call stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageListPanel.onDestroy();
        registerObservers(false);
    }

    /**
     * Returns true when the back press was consumed. An expanded input panel is collapsed first,
     * and nothing else happens; otherwise the draft is saved or cleared, and the list panel gets
     * the last chance to consume the press.
     */
    public boolean onBackPressed() {
        if (inputPanel.collapse(true)) {
            return true;
        }

        String draftTxt = inputPanel.getEditText().getText().toString();
        // Whitespace-only text counts as empty. A non-blank draft is stored untrimmed under the
        // session id; an empty one deletes drafts under both sessionId and sessionId followed by
        // @.
        if (!StringUtil.isNullOrEmpty(draftTxt.trim())) {
            NimDraftUtil.setCurrentChatDraft(getActivity(), sessionId, draftTxt);
        } else {
            NimDraftUtil.deleteChatDraft(getActivity(), sessionId);
            NimDraftUtil.deleteChatDraft(getActivity(), sessionId + "@");
        }

        if (messageListPanel.onBackPressed()) {
            return true;
        }

        return false;
    }

    public void setTeamExtServers(TeamExtServers teamExtServers) {
        messageListPanel.setTeamExtServers(teamExtServers);
    }

    /**
     * Call only after onCreateView: mGson and messageListPanel are created there and are used
     * without null checks.
     */
    public void setTeam(Team team) {
        this.team = team;
        setGap();
        String extStr = team.getExtServer();
        try {
            // The parsed value is stored in teamExtServers and passed on in one step. A parse
            // failure is caught and logged, leaving teamExtServers as before, and the team still
            // reaches the list panel. A null ext string parses to null, which is passed on.
            setTeamExtServers(teamExtServers = mGson.fromJson(extStr, TeamExtServers.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        messageListPanel.setTeam(team);
    }

    /**
     * Copies the team's all-mute flag to the input panel and the auto-chat panel. It does nothing
     * until both the team and the input panel exist, and it relies on autoChatPanel existing
     * whenever inputPanel does, since onCreateView makes both.
     */
    private void setGap(){
        if ((team != null) && (inputPanel != null)) {
            inputPanel.setGapStatus(team.isAllMute());
            autoChatPanel.setIsAllMute(team.isAllMute());

        }
    }

    public void setIsShowRead(String isShowRead) {
        messageListPanel.setIsShowRead(isShowRead);
    }
}
