/*
 * Runs a one-to-one chat screen. onCreate inflates one root view, reads the "account", "name" and
 * "anchor" extras, and builds the message list and input panels on that view. It then registers
 * SDK observers for incoming messages, read receipts and user-info changes. Incoming batches go to
 * the list panel and send receipts back. Outgoing messages pass isAllowSendMessage, get a remote
 * extension and push config, and go to MsgService and then to the list panel. onResume and onPause
 * set and clear the SDK's chatting account, and onDestroy undoes the registrations made in
 * onCreate. Picker results arrive as activity results, new intents or EventBus events, and each is
 * forwarded to both panels.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.team.model.Team;
import com.garrora.xes.app.im.api.model.main.CustomPushContentProvider;
import com.garrora.xes.app.im.api.model.user.UserInfoObserver;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.im.impl.NimUIKitImpl;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.bean.SendPhotoModelOtto;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuildSetTeacher;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ModuleProxy;
import com.garrora.xes.plugin.classgroup.imbuild.im.bean.Container;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.AutoChatPanel;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.InputPanel;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.AVChatAction;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.list.MsgListPanel;
import com.garrora.xes.plugin.classgroup.utils.ChatHelper;
import com.garrora.xes.plugin.classgroup.utils.NimDraftUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Passed as the proxy argument to ContainerBean and Container, so the panels built from them hold
 * this activity.
 */
public class P2PMessageActivity extends BaseImActivity implements ModuleProxy {


    protected static final String TAG = "MessageActivity";


    protected ImCommonTitleView imCommonTitleView;

    protected AutoChatPanel autoChatPanel;

    // 聊天对象
    protected String sessionId;

    /**
     * Always set to P2P in getIntentData.
     */
    protected SessionTypeEnum sessionType;
    protected Team team;


    // modules
    protected InputPanel inputPanel;
    private MsgListPanel messageListPanel;

    // listener
    private UserInfoObserver uinfoObserver;

    /**
     * Built in initView and used only to construct the AutoChatPanel.
     */
    protected Container mContainer;

    private View rootView;
    private Activity mContext;
    private View viewTranslucent;

    /**
     * The extra keys must match what getIntentData reads. With SINGLE_TOP, if this activity is
     * already on top, the intent reaches onNewIntent instead of onCreate.
     */
    public static void start(Context context, String contactId, IMMessage message, String title) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("name", title);
        intent.putExtra("anchor", message);
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Without the "name" extra, getIntentData reads a null title and passes it into ContainerBean.
     */
    public static void start(Context context, String contactId, IMMessage message) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("anchor", message);
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that sendPhoto can receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // mContext must be set before getIntentData, because ContainerBean and MsgListPanel are
        // built with it.
        this.mContext = this;
        rootView = getLayoutInflater().inflate(R.layout.classgroup_im_parents_message_activity, null);
        setContentView(rootView);
        // Must be looked up before getIntentData, because building the InputPanel calls
        // getActionList, which hands this view to AVChatAction.
        viewTranslucent = findViewById(R.id.view_translucent);
        getIntentData();
        // Runs after getIntentData so that sessionId is set and messageListPanel exists for
        // scrollToBottom.
        initView();
        requestBuddyInfo();
        registerObservers(true);
        trackP2p();
    }

    private void trackP2p() {
        HashMap<String, String> params = new HashMap<>();
        params.put("im_type", "单聊");
        // Uses sessionId and sessionType, so it only works after getIntentData has filled them.
        params.put("group_info", UserInfoHelper.getUserTitleName(sessionId, sessionType));
        TrackAgent.getInstance().track("13-001-005$0.0.5", params);
    }


    /**
     * On the first call both panels are null and are constructed; the reload branches run only if
     * this is called again on the same instance. anchor is null when the intent has no "anchor"
     * extra.
     */
    private void getIntentData() {
        String title = getIntent().getStringExtra("name");
        sessionId = getIntent().getStringExtra("account");
        sessionType = SessionTypeEnum.P2P;

        IMMessage anchor = (IMMessage) getIntent().getSerializableExtra("anchor");
        ContainerBean containerBean = new ContainerBean(mContext, sessionId, sessionType, this, title);
        if (messageListPanel == null) {
            messageListPanel = new MsgListPanel(mContext, containerBean, rootView, anchor, false, false);
        } else {
            messageListPanel.reload(containerBean, anchor);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanel(containerBean, rootView, getActionList());
        } else {
            inputPanel.reload(containerBean);
        }


    }

    /**
     * 接收已读回执消息
     */
    public void receiveReceipt() {
        // The receipt list from the observer is ignored; the list panel refreshes its read state
        // itself.
        messageListPanel.receiveReceipt();
    }

    /**
     * 发送已读回执
     *
     * @param message
     */
    private void sendMsgReceipt(List<IMMessage> message) {
        // Both the P2P and the team receipt calls are made for every non-empty incoming batch.
        messageListPanel.sendReceipt();
        messageListPanel.sendTeamReceipt(message);
    }

    /**
     * 已读回执观察者
     */
    private final Observer<List<MessageReceipt>> messageReceiptObserver =
            messageReceipts -> receiveReceipt();

    /**
     * 设置聊天面板title
     *
     * @param title
     */
    protected void setMsgTitle(String title) {
        imCommonTitleView.setMiddleTitle(title);
    }

    private void initView() {
        imCommonTitleView = (ImCommonTitleView) searchViewById(R.id.im_commontileview);
        imCommonTitleView.setSessionId(sessionId);
        imCommonTitleView.setBackClickListener(view -> onBackPressed());

        //获取Container
        mContainer = new Container(mContext, sessionId, sessionType, this);
        // The panel is created once; after that the list is scrolled to its newest message.
        if (autoChatPanel == null) {
            autoChatPanel = new AutoChatPanel(mContainer, rootView, true);
            if (messageListPanel != null) {
                messageListPanel.scrollToBottom();
            }
        }
        //只支持单聊，右上按钮无效
        imCommonTitleView.setRightButtonGone();
    }

    protected List<BaseAction> getActionList() {
        // Called while the InputPanel is constructed. The AV chat action is appended after the
        // shared items, so it shows last.
        List<BaseAction> items = ImBuildSetTeacher.getBaseInputPanelMoreItem("/imlib/p2p_message");
        // 增加视频互动按钮
        items.add(new AVChatAction(R.drawable.classgroup_im_more_phone, this, getWindow(), viewTranslucent));
        return items;
    }

    @Override
    protected void onDestroy() {
        // Uses the same observer instances as the registration, so the SDK and UserInfoHelper drop
        // exactly what onCreate added.
        registerObservers(false);
        messageListPanel.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the chatting account while the screen is not visible; onResume sets it again for
        // this session.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();//处理录音等
        messageListPanel.onPause();
    }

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
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType); // 设置当前会话
        // The volume keys adjust the voice-call stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * 请求联系人信息
     */
    private void requestBuddyInfo() {
        // Only sets the title from UserInfoHelper. uinfoObserver calls this again whenever this
        // session's account changes.
        setMsgTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    /**
     * The same observer fields are passed with true and false, so the SDK's observe calls add and
     * remove matching instances.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, register);
        NIMClient.getService(MsgServiceObserve.class)
                .observeMessageReceipt(messageReceiptObserver, register);
    }


    private void registerUserInfoObserver() {
        // Created lazily and kept, so a later unregister removes the same instance that was
        // registered.
        if (uinfoObserver == null) {
            uinfoObserver = accounts -> {
                if (accounts.contains(sessionId)) {
                    requestBuddyInfo();
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    public boolean isLongClickEnabled() {
        // Long-click is disabled while the input panel is recording.
        return !inputPanel.isRecording();
    }

    public boolean sendMessage(IMMessage message) {
        // The base class always allows sending; subclasses can override isAllowSendMessage to
        // return false and stop the send here.
        if (!isAllowSendMessage(message)) {
            return false;
        }
        //设置消息的扩展字段
        if (message != null) {
            message.setRemoteExtension(ChatHelper.getMsgMap());
            appendPushConfig(message);
        }
        // The second argument false marks this as a first send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        messageListPanel.onMsgSend(message);
        return true;
    }

    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        // With no provider registered the message keeps its default push settings. Empty content
        // or a null payload leaves that part unchanged.
        if (customConfig != null) {
            String content = customConfig.getPushContent(message);
            Map<String, Object> payload = customConfig.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }

    public boolean sendMessages(List<IMMessage> messages) {
        // Batch sending is not supported here and always reports failure.
        return false;
    }

    private void addTipView(IMMessage customMessage, String msg) {
        if (StringUtil.isNullOrEmpty(msg)) {
            return;
        }
        final IMMessage msgTip = MessageBuilder.createTipMessage(customMessage.getSessionId(), customMessage.getSessionType());
        msgTip.setContent(msg);
        msgTip.setStatus(MsgStatusEnum.success);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageListPanel.addTipView(msgTip);
            }
        });
    }

    /**
     * incoming message observer
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    // An empty or null batch returns before the list changes or any receipt is
                    // sent.
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    messageListPanel.onIncomingMessage(messages);
                    sendMsgReceipt(messages);
                }
            };

    @Override
    public void onBackPressed() {
        // A non-blank input is saved as the draft exactly as typed, untrimmed. A blank input
        // deletes the drafts stored under sessionId and under sessionId + "@".
        String inputStr = inputPanel.getEditText().getText().toString();
        if (!StringUtil.isNullOrEmpty(inputStr.trim())) {
            NimDraftUtil.setCurrentChatDraft(mContext, sessionId, inputStr);
        } else {
            NimDraftUtil.deleteChatDraft(mContext, sessionId);
            NimDraftUtil.deleteChatDraft(mContext, sessionId + "@");
        }
        super.onBackPressed();
    }

    protected Activity getCurrentActivity() {
        return this;
    }

    protected boolean isAllowSendMessage(final IMMessage message) {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stays -1 when "other_data" is missing or not numeric, because Integer.parseInt throws
        // NumberFormatException on null too. The intent is then forwarded as RESULT_OK.
        int requestCode = -1;
        try {
            requestCode = Integer.parseInt(intent.getStringExtra("other_data"));
        } catch (NumberFormatException e) {
            //nothing to do
        }
        inputPanel.onActivityResult(requestCode, Activity.RESULT_OK, intent);
        messageListPanel.onActivityResult(requestCode, Activity.RESULT_OK, intent);
    }

    /**
     * Does the same work as onNewIntent, but the intent arrives through an EventBus event. It runs
     * on the thread that posted the event.
     */
    @Subscribe
    public void sendPhoto(SendPhotoModelOtto sendPhotoModelOtto) {
        Intent intent = sendPhotoModelOtto.getIntent();
        int requestCode = -1;
        try {
            requestCode = Integer.parseInt(intent.getStringExtra("other_data"));
        } catch (NumberFormatException e) {
            //nothing to do
        }
        inputPanel.onActivityResult(requestCode, Activity.RESULT_OK, intent);
        messageListPanel.onActivityResult(requestCode, Activity.RESULT_OK, intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
