/*
 * Runs one chat session screen. It inflates the layout, builds the message list and input panels
 * from the fragment arguments, and serves as the ModuleProxy those panels call back to send
 * messages or collapse input. Observers for incoming messages and read receipts are registered in
 * parseIntent and removed in onDestroy. Sending first logs a tracking event, then tags the message
 * and hands it to the SDK. For home-adviser sessions it then either saves a local out-of-hours tip
 * or arms a five-minute no-response tip, and a reply batch from this session cancels that pending
 * tip through the shared compositeDisposable.
 */
package com.garrora.xes.app.message.session.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.message.ait.AitManager;
import com.garrora.xes.app.message.common.fragment.TFragment;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.actions.AudioCallAction;
import com.garrora.xes.app.message.session.actions.BaseAction;
import com.garrora.xes.app.message.session.actions.BrowseHistoryAction;
import com.garrora.xes.app.message.session.actions.ImageAction;
import com.garrora.xes.app.message.session.actions.ScreenShareAction;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.app.message.session.module.ModuleProxy;
import com.garrora.xes.app.message.session.module.input.InputPanel;
import com.garrora.xes.app.message.session.module.list.MessageListPanelEx;
import com.garrora.xes.app.message.utils.TrackUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 消息收发模块
 */
public class MessageFragment extends TFragment implements ModuleProxy {
	protected static final String TAG = "MessageActivity";
	protected String sessionId;
	protected SessionTypeEnum sessionType;
	protected MessageListPanelEx messageListPanel;
	protected InputPanel inputPanel;
	protected AitManager aitManager;
	protected SessionCustomization customization;
	protected String foreignId = "";
	public View rootView;
	protected String messageType;
	/**
	 * Holds the pending five-minute no-response timer. Every home-adviser send clears it before
	 * adding a new one, so at most one timer from this class is pending.
	 */
	public CompositeDisposable compositeDisposable = new CompositeDisposable();
	public boolean isConnect = false;
	protected RelativeLayout rlAdviserTips;
	protected TextView tvAdviserTips;
	EvalutionDialog dialog;
	/**
	 * Read only on the home-adviser path of sendMessage, for the work hours and the tip texts.
	 */
	public ConsultantInfo mConsultantInfo;
	/**
	 * Compared with VALUE_ADVISER_HOME and VALUE_ADVISER_ONLINE to pick the tracking label and to
	 * decide whether the tips and timers run.
	 */
	public int mAdviserType = -1;
	/**
	 * getActionList reads this while parseIntent builds the input panel for the first time, so it
	 * must be set before onActivityCreated to change the offered actions.
	 */
	protected String fromType = "";

	/**
	 * **************************
	 * 生命周期
	 * ****************************
	 */

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rlAdviserTips = (RelativeLayout) rootView.findViewById(R.id.rl_adviser_tips);
		tvAdviserTips = (TextView) rootView.findViewById(R.id.nim_tv_adviser_tips);
		// Runs after onCreateView, so rootView is already inflated when the panels bind to it.
		parseIntent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Resizes the window when the soft keyboard opens, rather than letting the keyboard cover
		// the input bar.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		rootView = inflater.inflate(R.layout.classgroup_message_fragment, container, false);
		return rootView;
	}


	@Override
	public void onPause() {
		super.onPause();
		// Clears the session the SDK treats as the one on screen; onResume sets it back to this
		// sessionId and sessionType.
		NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
		inputPanel.onPause();
		messageListPanel.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		messageListPanel.onResume();
		NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType); // 开启监听
		// While this screen is visible, the volume keys adjust STREAM_VOICE_CALL.
		getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyPanel();
		registerObservers(false);
		// Only home-adviser sessions cancel a pending no-response timer here.
		if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
			compositeDisposable.clear();
		}
	}

	public void destroyPanel() {
		messageListPanel.onDestroy();
		if (inputPanel != null) {
			inputPanel.onDestroy();
		}
		aitManager.reset();
	}


	public boolean onBackPressed() {
		// Returns true when the press is consumed, trying the input panel first and then the list
		// panel. False lets the activity handle it.
		if (inputPanel.collapse(true)) {
			return true;
		}

		if (messageListPanel.onBackPressed()) {
			return true;
		}

		return false;
	}

	public void refreshMessageList() {
		messageListPanel.refreshMessageList();
	}

	/**
	 * ***************************
	 * 消息收发
	 * *****************************
	 */

	// 是否允许发送消息
	protected boolean isAllowSendMessage(final IMMessage message) {
		// The base version always allows sending; TeamMessageFragment overrides it to require team
		// membership.
		return true;
	}

	/**
	 * ********************** 处理Intent ****************************
	 */

	private void parseIntent() {
		// getArguments() must be non-null and supply "account", "type", "anchor" and
		// "customization".
		sessionId = getArguments().getString("account");


		sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
		IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");
		customization = (SessionCustomization) getArguments().getSerializable("customization");

		// A null sessionId becomes "" only for the Container; the sessionId field itself stays
		// null.
		Container container = new Container(getActivity(), sessionId == null ? "" : sessionId, sessionType, this);

		// On a repeat call the existing panels are reloaded in place instead of being built again
		// on the same rootView.
		if (messageListPanel == null) {
			messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false);
		} else {
			messageListPanel.reload(container, anchor);
		}

		if (inputPanel == null) {
			// getActionList depends on customization, which is why it is read from the arguments
			// first.
			inputPanel = new InputPanel(container, rootView, getActionList());
			inputPanel.setCustomization(customization);
		} else {
			inputPanel.reload(container, customization);
		}

		//群消息 @
		aitManager = new AitManager(getContext(), sessionType == SessionTypeEnum.Team ? sessionId : null, true);
		inputPanel.addAitTextWatcher(aitManager);
		aitManager.setTextChangeListener(inputPanel);

		// Matched by registerObservers(false) in onDestroy.
		registerObservers(true);

		if (customization != null) {
			messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
		}

	}

	protected void registerObservers(boolean register) {
		MsgServiceObserve service = (MsgServiceObserve) NIMClient.getService(MsgServiceObserve.class);
		service.observeReceiveMessage(incomingMessageObserver, register);
		service.observeMessageReceipt(messageReceiptObserver, register);
	}

	Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
		@Override
		public void onEvent(List<IMMessage> messages) {
			// An empty or null batch does nothing: no list update, no receipt, no timer change.
			if (messages == null || messages.isEmpty()) {
				return;
			}

			messageListPanel.onIncomingMessage(messages);
			sendMsgReceipt(); // 发送已读回执

			// The timer is cancelled only when every message in the batch belongs to this session.
			// For example, a batch with one message from this chat and one from another chat
			// leaves the timer running.
			if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME && isMyMessage(messages)) {
				PreferenceUtil.put("key_last_send_msg", 0L);
				compositeDisposable.clear();
			}

		}
	};


	@Override
	public boolean sendMessage(IMMessage msg) {
		// When this returns false, nothing is tracked, sent or shown.
		if (!isAllowSendMessage(msg)) {
			return false;
		}
		HashMap<String, Object> map = new HashMap<>();
		if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME){
			map.put("type", "家庭顾问");
		}else if (mAdviserType == ConsultantInfo.VALUE_ADVISER_ONLINE){
			map.put("type", "在线顾问");
		}
		map.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
		if (msg.getMsgType() == MsgTypeEnum.audio) {
			AudioAttachment attachment = (AudioAttachment) msg.getAttachment();
			if (attachment != null) {
				String time = TimeUtil.getSimpleSeconds(attachment.getDuration());
				map.put("time", time);
			}
			TrackAgent.getInstance().track("129-1252", map);
		} else if (msg.getMsgType() == MsgTypeEnum.text) {
			// An all-whitespace text is tracked as "空" (empty), any other text as "非空".
			String content = msg.getContent().trim();
			boolean isEmpty = StringUtil.isEmpty(content);
			map.put("content_type", isEmpty ? "空" : "非空");
			TrackAgent.getInstance().track("129-1251", map);
		}
		appendTeamMemberPush(msg);
		Map<String, Object> remoteMap = new HashMap<>();
		// The identity type comes from getAdviserIdentityType, which is 0 in this class.
		remoteMap.put("belongIdentityType", getAdviserIdentityType());
		msg.setRemoteExtension(remoteMap);
		LogUtil.d("发给顾问的消息扩展：" + msg.getRemoteExtension().toString());
		// The second argument, false, marks this as a first send rather than a resend.
		NIMClient.getService(MsgService.class).sendMessage(msg, false);
		messageListPanel.onMsgSend(msg);
		inputPanel.hideActionPanelLayout();
		aitManager.reset();

		if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
			compositeDisposable.clear();
			try {
				// A time without today's date gets it prefixed. For example, "18:00:00" becomes
				// today's date, a space and "18:00:00", which the second format then parses.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				String dateString = dateFormat.format(new Date());
				String workStartTime = "";
				if (!TextUtils.isEmpty(mConsultantInfo.work_start_time)) {
					workStartTime = mConsultantInfo.work_start_time.contains(dateString) ? mConsultantInfo.work_start_time : (dateString + " " + mConsultantInfo.work_start_time);
				}
				String workEndTime = mConsultantInfo.work_end_time.contains(dateString) ? mConsultantInfo.work_end_time : (dateString + " " + mConsultantInfo.work_end_time);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// If work_start_time is empty, workStartTime stays "" and parse throws
				// ParseException. That skips both out-of-hours checks and the code falls through
				// to the timer.
				Date workStart = format.parse(workStartTime);
				Date workEnd = format.parse(workEndTime);
				Date date = new Date();
				long lastSendOutTime = PreferenceUtil.getLong("key_last_send_out_of_worktime");
				long interval = System.currentTimeMillis() - lastSendOutTime;
				// 2 * 60 * 60 * 1000 = 7,200,000 ms, or two hours. The out-of-hours tip is shown
				// at most once per two hours. The gap is measured against the wall-clock time
				// stored when the tip was last shown.
				if (date.before(workStart) && interval > 2* 60 * 60 * 1000) {
					// Before the workday starts, the next working period is the same day, so "明天"
					// (tomorrow) is removed from the tip text.
					sendTips(mConsultantInfo.out_of_worktime.replace("明天", ""));
					PreferenceUtil.put("key_last_send_out_of_worktime", System.currentTimeMillis());
					// Returning here means no no-response timer is armed after an out-of-hours
					// tip.
					return true;
				}

				if (date.after(workEnd) && interval > 2* 60 * 60 * 1000) {
					sendTips(mConsultantInfo.out_of_worktime);
					PreferenceUtil.put("key_last_send_out_of_worktime", System.currentTimeMillis());
					return true;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Stores time since boot, unlike the wall-clock key above. sendTips and a reply from
			// this session reset it to 0.
			PreferenceUtil.put("key_last_send_msg", SystemClock.elapsedRealtime());
			// Fires once, five minutes later, on the main thread. It posts the tip only if the
			// session is still a home-adviser one and compositeDisposable has not been cleared
			// first.
			Disposable disposable = Observable.timer(5, TimeUnit.MINUTES).subscribeOn(AndroidSchedulers.mainThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Long>() {
						@Override
						public void accept(Long aLong) throws Exception {
							if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
								sendTips(mConsultantInfo.long_time_no_response);
							}
						}
					});
			compositeDisposable.add(disposable);
		}

		return true;
	}



	// 发送群消息时，处理"有人@你"的逻辑
	private void appendTeamMemberPush(IMMessage message) {
		// Only team messages that @-mention at least one member get a forced push. The push
		// carries the message text and goes to those mentioned accounts.
		if (sessionType == SessionTypeEnum.Team) {
			List<String> uuids = aitManager.getAitTeamMember();
			if (uuids == null || uuids.isEmpty()) {
				return;
			}
			MemberPushOption option = new MemberPushOption();
			option.setForcePush(true);
			option.setForcePushContent(message.getContent());
			option.setForcePushList(uuids);
			message.setMemberPushOption(option);
		}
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
		// Long-press menus are off while a voice clip is recording.
		return !inputPanel.isRecording();
	}

	@Override
	public void onClickMoreActions(){
		TrackUtil.track("129-1597");
	}

	/**
	 * ****************************** 多媒体 *******************************
	 */

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		aitManager.onActivityResult(requestCode, resultCode, data);
		inputPanel.onActivityResult(requestCode, resultCode, data);
		messageListPanel.onActivityResult(requestCode, resultCode, data);
	}

	// 操作面板集合
	protected List<BaseAction> getActionList() {
		List<BaseAction> actions = new ArrayList<>();
		actions.add(new ImageAction(R.drawable.nim_input_panel_action_photo_album,
				R.string.input_panel_photo));
		actions.add(new ImageAction(R.drawable.nim_input_panel_action_take_photo,
				R.string.input_panel_take));
		// 从首页进入时不提供语音通话和屏幕共享
		if (!ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value.equals(fromType)) {
			actions.add(new AudioCallAction(R.drawable.nim_input_panel_action_audio_call,R.string.classgroup_im_avchat_audio_call));
			actions.add(new ScreenShareAction(R.drawable.nim_input_panel_action_screen_share,
					R.string.input_panel_screen_share));
		}
		actions.add(new BrowseHistoryAction(R.drawable.nim_input_panel_action_browse_history, R.string.input_panel_browse_history, getActivity()));


		// Custom actions always come after the built-in ones.
		if (customization != null && customization.actions != null) {
			actions.addAll(customization.actions);
		}
		return actions;
	}

	private void sendMsgReceipt() {
		messageListPanel.sendReceipt();
	}

	private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
		@Override
		public void onEvent(List<MessageReceipt> messageReceipts) {
			// The receipt list itself is ignored; the list panel refreshes receipt state by
			// itself.
			receiveReceipt();
		}
	};

	public void receiveReceipt() {
		messageListPanel.receiveReceipt();
	}


	public int getAdviserIdentityType() {
		return 0;
	}

	public void sendTips(final String text) {
		// Clears the last-send marker, then saves the tip only to local storage, marked as
		// successful and not counted as unread. The true flag asks the SDK to notify observers so
		// the list shows it.
		PreferenceUtil.put("key_last_send_msg", 0l);
		IMMessage tip = MessageBuilder.createTipMessage(sessionId, sessionType);
		tip.setContent(text);
		tip.setStatus(MsgStatusEnum.success);
		CustomMessageConfig config = new CustomMessageConfig();
		config.enableUnreadCount = false;
		tip.setConfig(config);
		NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
	}

	/**
	 * Returns true only when no message belongs to another session. An empty list also returns
	 * true, but the incoming observer filters empty batches out before calling this.
	 */
	public boolean isMyMessage(List<IMMessage> messages) {
		boolean isIncludeOtherMessage = false;
		for (IMMessage message : messages) {
			if (message.getSessionType() == sessionType && sessionId.equals(message.getSessionId())) {
				continue;
			}
			isIncludeOtherMessage = true;
			break;
		}
		return !isIncludeOtherMessage;
	}

}
