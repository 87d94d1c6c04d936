/*
 * Routes live-class interaction messages to listeners, and restores the current interaction after
 * a reconnect. Live messages from the lecturer channel enter through publishPomeloData and pass
 * through dealEventData. That path drops duplicates, applies whitelist and degrade filters, orders
 * messages by action id and state, picks listeners by type and version, and publishes an
 * InteractModel. Recovery posts a request on the tutor connection and parses the reply on a
 * single-thread executor. It then hops to the main-looper handler for dealMainThreadRevert, which
 * applies similar filters before publishRecoverEvent. Both paths share the current-interaction,
 * revert-state and revert-message objects held in InteractUtility. Listeners must be registered
 * before messages arrive, because dealEventData drops everything while the registry is null.
 */
package com.garrora.xol.newclass.interact.base.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.LruCacheMap;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.interact.base.model.InteractEvent;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractLogic;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractRevertState;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventTrackLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.functionlist.FunctionListManager;
import com.garrora.xol.newclass.online.functionlist.WhiteListManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractMessageManager implements IInteractMessageManager {
	private static final String TAG = "InteractMessageManager";
	private static final boolean DEBUG = false;
	private static final  int INTERACT_NUM = 100;
	
	/**
	 * Used only to parse recovery replies off the callback thread. destroy shuts it down and nulls
	 * it, so the main-thread tasks that test it for null can tell that teardown happened.
	 */
	private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
	/**
	 * Main-looper handler that runs the 2 s recovery retry, the auto-clear task and the
	 * main-thread recovery handling. destroy removes every callback from it.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private IWhiteInteractEventListener mInteractWhiteListener;
	/**
	 * Pending auto-clear task, at most one. dealActionTime removes the previous task before
	 * posting a new one, and removeFinishTask cancels the task and nulls it.
	 */
	private InteractFinishEventTask mInteractFinishTask;
	private FragmentInteractEventProxy mFragmentInteractEventProxy;
	/**
	 * Keys are trace ids of messages that passed the early checks, and dealEventData drops a
	 * message whose trace id is already a key. The stored action-id values are never read in this
	 * class.
	 */
	private LruCacheMap<String,String> mMessageTrackId = new LruCacheMap<String,String>(100);
	private InteractWhiteConfig mInteractWhiteConfig;// 互动白名单配置
	private IHandCloseInteractListener handConfirmInteractListener;
	
	
	/**
	 * Key written into message bodies so listeners can tell the source channel. Its value is
	 * MESSAGE_CHANNEL_LECTURE for live messages and MESSAGE_CHANNEL_TUTOR for recovered ones.
	 */
	public final static String MESSAGE_CHANNEL_IS_TUTOR_KEY = "online_client_tutor";//信息渠道
	
	private IInteractStateListener mInteractStateListener;
	
	
	public final static String MESSAGE_CHANNEL_TUTOR = "2";//导师信道
	public final static String MESSAGE_CHANNEL_LECTURE = "1";//讲师信道
	
	/**
	 * Keyed by InteractVersion.format() of a type and version. Stays null until the first
	 * registration.
	 */
	private HashMap<String,IInteractMessageListener[]> mRegisterInteractListener;
	/**
	 * Listener array chosen for the current interaction. It is read inside asynchronous template
	 * callbacks, so a newer message can replace it before a callback runs.
	 */
	private IInteractMessageListener[] mLastInteractListener;
	
	public static final String MESSAGE_KEY_CLOSE_REASON = "close_reason";//关闭理由
	public static final String MESSAGE_KEY_ACT_TYPE = "act_type";//互动类型
	public static final String MESSAGE_KEY_ACT_ID = "act_id";//互动id
	/**
	 * Pending retry of recoverInteract, posted while the tutor connection has not started.
	 */
	private Runnable mRecoverRunnable;


	/**
	 * Installs a fresh revert state in InteractUtility, so the publish and recover paths can
	 * compare action ids against it. destroy later sets it to null, which turns that gating off.
	 */
	public InteractMessageManager() {
		super();
		InteractMessageUtil.initCheckVersion();
		InteractUtility.setInteractRevertState(new InteractRevertState());
	}

	@Override
	public void publishPomeloData(TeacherPomeloManager.ChatMessage chatMessage) {
		LogUtil.d(TAG, () -> "publishPomeloData() " + InteractUtility.getLogString(chatMessage));
		alLog("publishPomeloData()", InteractUtility.getLogString(chatMessage));
		boolean isMessageAvailable = InteractMessageUtil.checkMessageIsInteract(chatMessage);//is right interact message
		if (!isMessageAvailable) {
			alLog("publishPomeloData","noInteract");
			return;
		}
		InteractEventTrackLogic.trackPomeloMessage(InteractMessageUtil.getActionId(chatMessage.body)+"",chatMessage.type);
		if (chatMessage.body != null){
			// Tags the body as a lecturer-channel message before any listener sees it.
			chatMessage.body.put(MESSAGE_CHANNEL_IS_TUTOR_KEY,MESSAGE_CHANNEL_LECTURE);
		}
		dealEventData(chatMessage);
	}

	/**
	 * Filter order matters: type, registry, whitelist, service degrade, duplicate trace id, action
	 * id, module, then ordering against the current interaction. Only then does it choose
	 * listeners, update the shared interaction, track, and publish.
	 */
	private void dealEventData(TeacherPomeloManager.ChatMessage chatMessage) {
		LogUtil.d(TAG, () -> "dealEventData() " + InteractUtility.getLogString(chatMessage));
		alLog("dealEventData()", InteractUtility.getLogString(chatMessage));
		String type = chatMessage.type;
		InteractEventType interactEventType = InteractEventType.getInteractType(type);
		// A missing type or the "rest" type is not an interaction.
		if (type == null || TextUtils.equals(type, "rest")) {
			alLog("dealEventData", "无效互动类型:"+chatMessage.onLineTraceId);
			return;
		}
		
		if (mRegisterInteractListener == null) {
			alLog("dealEventData", "没有注册互动监听:"+chatMessage.onLineTraceId);
			return;
		}
		
		// Both managers return true when this type or module must be skipped.
		if(WhiteListManager.getInstance().dealInteractWhiteList(type,chatMessage.module)){
			alLog("dealEventData", "白名单过滤:"+chatMessage.onLineTraceId);
			return;
		}
		
		if(FunctionListManager.dealServerPlan(type,chatMessage.module)){
			alLog("dealEventData", "服务降级:"+chatMessage.onLineTraceId);
			return;
		}
		
		//是否已经处理过
		if(mMessageTrackId.containsKey(chatMessage.onLineTraceId)){
			alLog("dealEventData", "重复消息:"+chatMessage.onLineTraceId);
			return;
		}
		Map messageBodyMap = chatMessage.body;
		setInteractMessage(messageBodyMap,chatMessage);
		long actionId = InteractMessageUtil.getActionId(messageBodyMap);
		// -1 is the "no action id" result of getActionId.
		if (actionId == -1) return;
		String module = chatMessage.module;
		if (module == null) return;
		// The module string names the event state, for example START, STOP or FINISH.
		InteractEventState eventState = InteractEventState.getState(module);
		if (eventState == null) return;
		mMessageTrackId.put(chatMessage.onLineTraceId, actionId + "");

		// Empty or unrecognised versions become "0.0", which is the default listener key.
		if(TextUtils.isEmpty(chatMessage.version)||!InteractMessageUtil.isNewInteract(chatMessage.version)){
			chatMessage.version = "0.0";
		}
		alLog("dealEventData", "receive->actionId:"+actionId);
		// A lower action id than the current one is stale and dropped. A higher one first clears
		// the current interaction, so CLEAR reaches the old listeners before mLastInteractListener
		// is replaced. An equal id falls through to the state checks.
		if (InteractUtility.getLastInteract() != null) {
			//过滤互动出现的早
			if (actionId < InteractUtility.getLastInteract().mActionId) {
				alLog("dealEventData", "filter->actionId:"+actionId+"mLastActionId:" + InteractUtility.getLastInteract().mActionId);
				return;
			}else if(actionId > InteractUtility.getLastInteract().mActionId){
				clearInteractEvent();
			}else{
				// For the same action, an incoming state with a lower id is dropped. This applies
				// only when neither side is ANSWER and the last state is not NORMAL, PRE or null.
				// Example: if the last state is FINISH, a late START is discarded when START's id
				// is lower.
				if(eventState != InteractEventState.ANSWER && InteractUtility.getLastInteract().mState != InteractEventState.ANSWER
						&& InteractUtility.getLastInteract().mState != InteractEventState.NORMAL
						&& InteractUtility.getLastInteract().mState != InteractEventState.PRE
						&&InteractUtility.getLastInteract().mState != null && eventState.getId() < InteractUtility.getLastInteract().mState.getId()){
					LogUtil.d(()->"actionId:"+actionId+"_lastState:"+InteractUtility.getLastInteract().mState+"_eventState" +eventState );
					LogUtil.d(()->"旧状态！！丢弃");
					alLog("dealEventData", "filterOld->actionId:"+actionId+"_Laststate:"+InteractUtility.getLastInteract().mState+"_eventState" +eventState);
					return;
				}else{
					// A repeated START, STOP or FINISH for the same action is dropped. Other
					// states may repeat.
					switch (eventState){
						case START:
						case STOP:
						case FINISH:
							if(InteractUtility.getLastInteract().mState == eventState){
								alLog("dealEventData", "filterRepeat->actionId:"+actionId+"_state" +eventState);
								LogUtil.d(()->"重复状态！！丢弃");
								return;
							}
							break;
						default:
							break;
					}

				}
			}
		}
		
		//不支持降级
		mLastInteractListener = getLastInteractListener(interactEventType, chatMessage.version);
		if(mLastInteractListener == null){
			//降级
			chatMessage.version = "0.0";
			mLastInteractListener = getLastInteractListener(interactEventType,chatMessage.version);
			if(mLastInteractListener == null){
				alLog("dealEventData","listeners == null return");
				return;
			}
		}
		//只处理可支持的互动类型或者降级互动类型
		if(InteractUtility.getLastInteract() == null){
			InteractUtility.setLastInteract(new InteractEvent());
		}
		if (InteractUtility.getLastInteract().mActionId != actionId) {
			InteractUtility.getLastInteract().mMainState = InteractEventState.getState("INIT");
		}
		InteractUtility.getLastInteract().mActionId = actionId;
		InteractUtility.getLastInteract().mType = interactEventType;
		InteractUtility.getLastInteract().version = chatMessage.version;
		//白名单过滤
		if(dealInteractWhiteList(type,eventState,messageBodyMap)) {
			return;
		}else {
			InteractUtility.getLastInteract().mState = eventState;
		}
		//互动上报开始
		reportInteractStart();	
		// Static fields read by the log logic and overwritten for every accepted message.
		InteractEventAliLogLogic.trackId = chatMessage.onLineTraceId;
		InteractEventAliLogLogic.actId = actionId+"";
		// START begins tracking and schedules the auto-clear from actTime. STOP and FINISH record
		// the main state, and only FINISH also cancels the auto-clear. NORMAL reschedules an
		// existing auto-clear from a new actTime.
		switch (eventState) {
			case START:
				InteractUtility.getLastInteract().mMainState = InteractEventState.START;
				// The last interaction is non-null here, so this guards mType.
				if(InteractUtility.getLastInteract()!=null&&InteractUtility.getLastInteract().mType!=null) {
					InteractModel startModel = new InteractModel();
					startModel.setInteractEventType(InteractUtility.getLastInteract().mType);
					startModel.setActId(InteractUtility.getLastInteract().mActionId+"");
					startModel.setActTempId(InteractMessageUtil.getTempId(messageBodyMap));
					startModel.setQuestionIds(InteractMessageUtil.getQueIds(messageBodyMap));
					startModel.setOnlineTraceId(chatMessage.onLineTraceId);
					InteractUtility.alLog(TAG,"start(): dealEventData(): ",InteractModel.getJsonStringFromInteractModel(startModel));
					InteractUtility.trackInteractStart(startModel);
				}
				dispatchInteractStartEvent();
				dealActionTime(messageBodyMap);
				break;
			case STOP:
				InteractUtility.getLastInteract().mMainState = InteractEventState.STOP;
				dispatchInteractFinishEvent();
				InteractModel stopModel = new InteractModel();
				stopModel.setActId(actionId+"");
				stopModel.setInteractEventState(InteractEventState.getState("STOP"));
				stopModel.setOnlineTraceId(chatMessage.onLineTraceId);
				stopModel.setInteractEventType(InteractUtility.getLastInteract().mType);
				InteractUtility.trackFullLink(stopModel);
				break;
			case FINISH:
				InteractUtility.getLastInteract().mMainState = InteractEventState.FINISH;
				dispatchInteractFinishEvent();
				removeFinishTask();
				InteractModel finishModel = new InteractModel();
				finishModel.setActId(actionId+"");
				finishModel.setInteractEventState(InteractEventState.getState("FINISH"));
				finishModel.setOnlineTraceId(chatMessage.onLineTraceId);
				finishModel.setInteractEventType(InteractUtility.getLastInteract().mType);
				InteractUtility.trackFullLink(finishModel);
				break;
			case NORMAL:
				updateActionTime(messageBodyMap);
				break;
			default:
				break;
		}
		
		// Runs for every state that passed the filters, including NORMAL and ANSWER.
		publishInteractEvent(eventState,messageBodyMap,chatMessage.version);
	}

	private static String startLogMessage(InteractModel model) {
		return "start(): dealEventData(): " + InteractModel.getJsonStringFromInteractModel(model);
	}

	/**
	 * Returns null when nothing is registered for the key. The registry must be non-null, which
	 * dealEventData checks earlier.
	 */
	private IInteractMessageListener[] getLastInteractListener(InteractEventType interactEventType,String version) {
		InteractVersion interactVersion = new InteractVersion(interactEventType,version);
		return mRegisterInteractListener.get(interactVersion.format());
	}

	@Override
	public void setInteractWhiteListener(InteractWhiteConfig interactConfig,IWhiteInteractEventListener whiteInteractionListener) {
		LogUtil.d(TAG, () -> "setInteractWhiteListener() " + InteractUtility.getLogString(interactConfig) + InteractUtility.getLogString(whiteInteractionListener));
		alLog("setInteractWhiteListener()", InteractUtility.getLogString(interactConfig)  + InteractUtility.getLogString(whiteInteractionListener));
		mInteractWhiteConfig = interactConfig;
		mInteractWhiteListener = whiteInteractionListener;
	}
	
	/**
	 * Returns true when the message is diverted to the whitelist listener instead of normal
	 * listeners. The type is matched against the direct whitelist first, then against the question
	 * config, which also inspects the body.
	 */
	private boolean dealInteractWhiteList(String type, InteractEventState pomeloMessageState, Map messageBodyMap) {
		LogUtil.d(TAG, () -> "dealInteractWhiteList() " + InteractUtility.getLogString(type) + InteractUtility.getLogString(pomeloMessageState) + InteractUtility.getLogString(messageBodyMap));
		alLog("dealInteractWhiteList()", InteractUtility.getLogString(type) + InteractUtility.getLogString(pomeloMessageState) + InteractUtility.getLogString(messageBodyMap));
		if(type == null || pomeloMessageState == null || messageBodyMap == null || mInteractWhiteConfig == null) {
			return false;
		}
		InteractEventType interactType = mInteractWhiteConfig.filterInteractWhiteConfig(type);
		if (interactType == null) {
			interactType = mInteractWhiteConfig.filterQuestionInteractConfig(type, messageBodyMap);
		}
		if (interactType == null) {
			interactType = null;
		}
		// Callers set mType from the incoming message first, so this fires when the incoming type
		// itself resolves to NO_SUPPORT. The message is diverted and the shared interaction is
		// cleared, so the next message starts from a new InteractEvent.
		if (InteractUtility.getLastInteract() != null && InteractUtility.getLastInteract().mType != null && InteractUtility.getLastInteract().mType == InteractEventType.NO_SUPPORT){
			interactType = InteractUtility.getLastInteract().mType;
			InteractUtility.setLastInteract(null);
		}
		//检查是否在互动白名单里
		if(interactType != null) {
			if(mInteractWhiteListener != null) {
				// True is returned even without a listener, so the message is still consumed.
				mInteractWhiteListener.onWhiteInteractEvent(mInteractWhiteConfig.getTip(),interactType,pomeloMessageState);
			}
			return true;
		}
		return false;
	}

	/**
	 * Fire-and-forget report. Both the response and the error are only logged, and nothing is
	 * retried.
	 */
	private void reportInteractStart() {
		if(InteractUtility.getLastInteract() == null || InteractUtility.getLastInteract().mState != InteractEventState.START){
			return;
		}
		AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportInteractStart(InteractUtility.getLastInteract().mActionId + ""),new CustomResourceSubscriber<String>() {
			@Override
			public void onResponse(String response) {
				LogUtil.d(TAG,()->"reportInteractStart(): onResponse()"+ InteractUtility.getLogString(response));
				alLog("reportInteractStart(): onResponse()", InteractUtility.getLogString(response));
			}

			@Override
			public void onErr(Throwable throwable) {
				LogUtil.d(TAG,()->"reportInteractStart(): onErr() "+ InteractUtility.getLogString(throwable));
				alLog("reportInteractStart(): onErr()",InteractUtility.getLogString(throwable));
			}
		});
	}

	/**
	 * Copies module and command into the body so listeners receiving the body also see them.
	 */
	private void setInteractMessage(Map messageBodyMap, TeacherPomeloManager.ChatMessage chatMessage) {
		Map pomeloMap = messageBodyMap == null?new HashMap():messageBodyMap;
		pomeloMap.put("module",chatMessage.module);
		pomeloMap.put("command",chatMessage.command);
	}

	/**
	 * Forces the current interaction to FINISH, cancels the auto-clear and publishes CLEAR with a
	 * null body. QUESTION_EXAM is cleared even if already finished. Other types are cleared only
	 * when not yet FINISH, so repeated calls publish CLEAR once.
	 */
	private void clearInteractEvent() {
		LogUtil.d(TAG, () -> "clearInteractEvent() " + InteractUtility.getLogString(InteractUtility.getLastInteract()));
		alLog("clearInteractEvent()", InteractUtility.getLogString(InteractUtility.getLastInteract()));
		if (InteractUtility.getLastInteract() == null)return;
		if (InteractUtility.getLastInteract().mType == InteractEventType.QUESTION_EXAM){//习题互动特殊处理
			removeFinishTask();
			InteractUtility.getLastInteract().mState = InteractEventState.FINISH;
			InteractUtility.getLastInteract().mMainState = InteractEventState.FINISH;
			publishInteractEvent(InteractEventState.CLEAR, null, InteractUtility.getLastInteract().version);
			dispatchInteractFinishEvent();
		}else if(InteractUtility.getLastInteract().mState != InteractEventState.FINISH){
			removeFinishTask();
			InteractUtility.getLastInteract().mState = InteractEventState.FINISH;
			InteractUtility.getLastInteract().mMainState = InteractEventState.FINISH;
			publishInteractEvent(InteractEventState.CLEAR, null, InteractUtility.getLastInteract().version);
			dispatchInteractFinishEvent();
		}
	}

	/**
	 * START loads a template asynchronously before delivering. Every other state is delivered
	 * synchronously.
	 */
	private void publishInteractEvent(InteractEventState eventState, Map messageBodyMap, String version) {
		LogUtil.d(TAG, () -> "publishInteractEvent() " + InteractUtility.getLogString(eventState) + "\n" + InteractUtility.getLogString(messageBodyMap));
		alLog("publishInteractEvent()", InteractUtility.getLogString(eventState) + "\n" + InteractUtility.getLogString(messageBodyMap));
		if(InteractUtility.getLastInteract() == null) {
			return;
		}
		/**
		 * 通过互动是否已经被手动关闭、以及重新上课获取当前互动区分是否要重新打开
		 */
		if(InteractUtility.getInteractRevertState()!= null){
			if(InteractUtility.getLastInteract().mActionId == InteractUtility.getInteractRevertState().mActionId){
				if(InteractUtility.getInteractRevertState().isClose){//等用户点击
					return;
				}
			}else{//清空状态
				InteractUtility.getInteractRevertState().mActionId = InteractUtility.getLastInteract().mActionId;
				InteractUtility.getInteractRevertState().isClose = false;
			}
		}
		switch (eventState){
			case START:
				InteractModel interactModel = InteractLogic.getInteractModel(messageBodyMap);
				// With no model for the body, nothing is delivered and the final log line is
				// skipped.
				if (interactModel == null)return;
				InteractLogic.getSingleTemplateInfo(interactModel.getActTempId(), new InteractLogic.TemplateInfoCall() {
					@Override
					public void onSuccess(InteractionTemplateMapInfo mapInfo) {
						// Rechecked because the interaction may be cleared, for example by destroy
						// or whitelist diversion, before the template arrives.
						if(mLastInteractListener == null || InteractUtility.getLastInteract() == null){
							return;
						}
						interactModel.setInteractEventType(InteractUtility.getLastInteract().mType);
						interactModel.setInteractEventState(eventState);
						interactModel.setData(messageBodyMap);
						interactModel.setVersion(version);
						interactModel.setTemplateMapInfo(mapInfo);
						LogUtil.d(TAG,()->"publishInteractEvent():onSuccess() "+InteractModel.getJsonStringFromInteractModel(interactModel)+"\n"+InteractUtility.getLogString(mapInfo));
						alLog("publishInteractEvent():onSuccess() ",InteractModel.getJsonStringFromInteractModel(interactModel));
						for (IInteractMessageListener listener : mLastInteractListener) {
							listener.onInteractEvent(interactModel);
						}
					}

					@Override
					public void onErr() {
						LogUtil.d(TAG,()->"publishInteractEvent():onErr() "+InteractUtility.getLogString(interactModel));
						alLog("publishInteractEvent():onErr() ",InteractUtility.getLogString(interactModel));
					}
				});
				break;
			default:
				//发起全方位互动
				if(mLastInteractListener != null) {
					for(IInteractMessageListener listener : mLastInteractListener) {
						// InteractModel.deal is called once per listener.
						listener.onInteractEvent(InteractModel.deal(InteractUtility.getLastInteract().mType,eventState,messageBodyMap,version));
					}
				}
				break;
		}
		// Guarded because mType may be null, and getName would then throw.
		try{
			alLog("publishInteractEvent","actionId:"+ InteractUtility.getLastInteract().mActionId+"mType:"+InteractUtility.getLastInteract().mType.getName()+"mState:"+eventState.getState());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Applies only to QUESTION_ONLINE_TEST. Gson stores untyped JSON numbers as Double, hence the
	 * double casts, and answerTime is a string of seconds. Example: timestamp 1,000,000,
	 * actStartTime 940,000 and answerTime "50" give 60 > 50, so true. A missing key or a bad cast
	 * lands in the catch and yields false.
	 */
	private boolean interactIsStop() {
		boolean ret = false;
		try{
			if(InteractUtility.getRevertInteractMessage() != null && InteractUtility.getLastInteract() != null){
				if(InteractUtility.getLastInteract().mType == InteractEventType.QUESTION_ONLINE_TEST){
					long timestamp = (long)((double)InteractUtility.getRevertInteractMessage().curInteraction.get("timestamp"));
					long actStartTime = (long)((double)InteractUtility.getRevertInteractMessage().curInteraction.get("actStartTime"));
					String answerTimeStr = (String)InteractUtility.getRevertInteractMessage().curInteraction.get("answerTime");
					long answerTime = 0;
					if(answerTimeStr != null){
						answerTime = Integer.parseInt(answerTimeStr);
					}
					if((timestamp - actStartTime)/1000 > answerTime){
						ret = true;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Needs a current interaction with a type and a hand-confirm listener. If the user closed this
	 * same action, it asks the listener to open a dialog instead of restoring.
	 */
	private void publishRecoverEvent() {
		if(!isConfirmRecoverState()) {
			return;
		}
		/**
		 * 通过互动是否已经被手动关闭和重新上课获取当前互动区分是否要重新打开
		 */
		if(InteractUtility.getInteractRevertState()!= null){
			// The last interaction is non-null here because isConfirmRecoverState checked it.
			if(InteractUtility.getInteractRevertState().mActionId == InteractUtility.getLastInteract().mActionId){
				if(InteractUtility.getInteractRevertState().isClose){//等用户点击
					dispatchConfirmOpenDialogEvent();
					return;
				}
			}else{//清空状态
				InteractUtility.getInteractRevertState().mActionId = InteractUtility.getLastInteract().mActionId;
				InteractUtility.getInteractRevertState().isClose = false;
			}
		}
		if(InteractUtility.getLastInteract().mMainState == InteractEventState.START){
			dispatchInteractStartEvent();
		}
		dealRevertInteractMessage2InteractModel(InteractUtility.getRevertInteractMessage(), new RevertInteractMessage2InteractModelCall() {
			@Override
			public void onDealSuccess(InteractModel interactModel) {
				// 判断是否恢复互动消息
				if(mLastInteractListener == null || InteractUtility.getRevertInteractMessage() == null) {
					return;
				}
				// 发起全方位互动
				for(IInteractMessageListener listener : mLastInteractListener) {
					listener.onRevertInteractMessage(interactModel);
				}
			}
		});
	}

	/**
	 * Builds a model from the last entry of the interaction list. The call is invoked only when
	 * the template lookup succeeds.
	 */
	private void dealRevertInteractMessage2InteractModel(RevertInteractMessage interactMessage, RevertInteractMessage2InteractModelCall call) {
		if (interactMessage == null || call == null) {
			return;
		}
		InteractModel interactModel = new InteractModel();
		List<RevertInteractMessage.InteractMessage> interaction = interactMessage.interaction;
		if (interaction == null || interaction.size() == 0)return;
		// The newest entry. dealMainThreadRevert may have appended the server's STOP entry so that
		// it ends up here.
		RevertInteractMessage.InteractMessage lastMessage = interaction.get(interaction.size() -1);
		InteractEventState interactEventState = InteractEventState.getState(lastMessage.command);
		interactModel.setInteractEventState(interactEventState);
		long actId = InteractMessageUtil.getActionId(lastMessage.bodyMessage);
		String actTempId = InteractMessageUtil.getTempId(lastMessage.bodyMessage);
		interactModel.setActId(actId+"");
		interactModel.setActTempId(actTempId);
		// Version comes from curInteraction, which dealMainThreadRevert may already have rewritten
		// to "0.0" on fallback.
		interactModel.setVersion(interactMessage.curInteraction==null || interactMessage.curInteraction.size()<=0 ? "0.0" : (String)(interactMessage.curInteraction.get("version")));
		interactModel.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_REVERT);
		interactModel.setInteractEventType(InteractEventType.getInteractType(lastMessage.type));
		interactModel.setQuestionIds(InteractMessageUtil.getQueIds(lastMessage.bodyMessage));
		InteractLogic.getSingleTemplateInfo(actTempId, new InteractLogic.TemplateInfoCall() {
			@Override
			public void onSuccess(InteractionTemplateMapInfo mapInfo) {
				interactModel.setTemplateMapInfo(mapInfo);
				interactModel.setRevertInteractMessage(interactMessage);
				call.onDealSuccess(interactModel);
			}

			@Override
			public void onErr() {

			}
		});
	}

	@Override
	public void registerInteractEventListeners(InteractVersion interactVersion,IInteractMessageListener[] interactEventListeners) {// 注册监听器
		// A null array is ignored. A second registration under the same type and version replaces
		// the first.
		if (interactEventListeners == null) {return;}
		if(mRegisterInteractListener == null)mRegisterInteractListener = new HashMap<>();
		mRegisterInteractListener.put(interactVersion.format(),interactEventListeners);
	}

	@Override
	public void recoverInteract(final boolean isAuto) {
		alLog("recoverInteract","互动开始恢复");
		if(!TutorPomeloManager.getInstance().isStarted()) {
			alLog("recoverInteract","pomelo还没启动");
			mRecoverRunnable = () -> recoverInteract(isAuto);
			mHandler.postDelayed(mRecoverRunnable, 2000);
			return;
		}else{
			// The connection has started, so the pending retry is dropped.
			mHandler.removeCallbacks(mRecoverRunnable);
		}
		JsonObject json = new JsonObject();
		json.addProperty("lecturerId",AppGlobal.getInstance().getmTeacherInfo().lecturerId);
		json.addProperty("tutorId",AppGlobal.getInstance().getmTeacherInfo().tutorId);
		json.addProperty("stuId",Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
		json.addProperty("liveId",AppGlobal.getInstance().getmLiveInfo().liveId);
		alLog("recoverInteract",json.toString());		
		TutorPomeloManager.getInstance().postInteractRecover(json,new PomeloConnectManager.IPostMessageCallback() {
			
			@Override
			public void haveResponseMessage(PomeloMessage.Message message) {
				// After destroy the executor is null and the reply is ignored. A submit after
				// shutdown throws RejectedExecutionException, which is logged.
				if(mExecutorService == null) {
					alLog("recoverInteract","mExecutorService = null");
					return;
				}
				try{
					mExecutorService.submit(() -> {
                        alLog("recoverInteract","恢复请求成功");
                        recoverPomeloData(message,isAuto);
                    });
				}catch(RejectedExecutionException e) {
					alLog("recoverInteract","恢复请求异常:"+e.toString());
					e.printStackTrace();
				}
			}
			
			@Override
			public void connectError(EPomeloConnectError error) {
				alLog("recoverInteract","recoverError:"+error);
			}
		});
	}

	@Override
	public void recoverInteract(final boolean isAuto, boolean isConfirm) {
		if(InteractUtility.getInteractRevertState()!=null) {
			InteractUtility.getInteractRevertState().isClose = isConfirm;
		}
		InteractUtility.setLastInteract(null);//清除之前互动状态，以防拦截
		recoverInteract(isAuto);
	}
	
	@Override
	public void recoverInteract(long actId) {
		if(!checkCurrentInteract(actId))
			return;
	
		if(InteractUtility.getLastInteract()!=null&& InteractUtility.getLastInteract().mState != InteractEventState.FINISH){ 
			if(InteractUtility.getInteractRevertState()!= null && InteractUtility.getInteractRevertState().mActionId== actId){
				InteractUtility.getInteractRevertState().isClose = false;
				publishRecoverEvent();
			}
		}
	}
		
	/**
	 * Runs on the executor. Code 200 parses the result and needs a non-empty interaction list
	 * before handing off to the main thread. Code 202 means the interaction already ended. Other
	 * codes and JSON errors are ignored.
	 */
	private void recoverPomeloData(PomeloMessage.Message message,final boolean isAuto) {
		JSONObject jsonObject;
		try {
			jsonObject = message.getBodyJson();
			alLog("recoverInteract",jsonObject.toString());
			int code = jsonObject.getInt("code");
			if(code == 200) {
				jsonObject = jsonObject.getJSONObject("result");
				RevertInteractMessage interactMessage = null;
				try{
					interactMessage = GsonUtils.parseJsonWithGson(jsonObject.toString(),RevertInteractMessage.class);
				}catch (Exception e){
					e.printStackTrace();
				}
				if(interactMessage == null) return;
				if(interactMessage.interaction == null||interactMessage.interaction.size()<1) return;
				dealMainThreadRevert(interactMessage, isAuto);
			}else {
				if(code == 202) {//已结束互动
					dealRecoverFinishInMainThread(isAuto);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void dealRecoverFinishInMainThread(final boolean isAuto) {
		// isAuto false means the user asked, so the user is told there is nothing to restore.
		mHandler.post(()->{
			if(mExecutorService == null) {return;}
			if(!isAuto) {
				dispatchNoInteractEvent();
			}//处理手动恢复通知
			if(InteractUtility.getLastInteract() != null) clearInteractEvent();
		});
	}
	
	/**
	 * Runs on the main thread, so it does not race the live path, which mutates the same shared
	 * state.
	 */
	private void dealMainThreadRevert(RevertInteractMessage interactMessage, final boolean isAuto) {
		mHandler.post(()->{
			alLog("dealMainThreadRevert",interactMessage.toString()+"isAuto:"+isAuto);
			if(mExecutorService == null) {alLog("dealMainThreadRevert","mExecutorService = null"); return;}
			// Non-empty, because recoverPomeloData returned early on an empty list.
			int size = interactMessage.interaction.size();
			RevertInteractMessage.InteractMessage interactMessage1 = interactMessage.interaction.get(size - 1);
			if(interactMessage1.type == null) {alLog("dealMainThreadRevert","type = null");return;}
			//白名单过滤
			if(WhiteListManager.getInstance().dealInteractWhiteList(interactMessage1.type,interactMessage1.command)){
				alLog("dealMainThreadRevert","白名单");
				return;
			}
			
			if(FunctionListManager.dealServerPlan(interactMessage1.type,interactMessage1.command)){
				alLog("dealMainThreadRevert","服务降级");
				return;
			}
			
			/**
			 * 1.判断类型，不支持直接不处理
			 * 2.没停止的情况下为当前互动，否则丢弃
			 * 3.是最新的重新上课的情况
			 */
			InteractEventType interactEventType = InteractEventType.getInteractType(interactMessage1.type);
			InteractEventState interactEventState = InteractEventState.getState(interactMessage1.command);
			if(interactEventType == null || interactEventState == null) {alLog("dealMainThreadRevert","interactEventType == null || eventState1 == null");return;}
			Map downMessage = interactMessage.downMessage;
			// When the server reports a STOP, its newest entry is appended so it becomes the last
			// message and the restored state is STOP. For a manual recovery whose main state is
			// already STOP or FINISH, the user is told there is nothing to restore.
			if(downMessage != null){
				Map stopMessage = (Map) downMessage.get("STOP");
				if(stopMessage != null){
					List stopList = (List) stopMessage.get("STOP");
					if(stopList != null &&  stopList.size() > 0){
						RevertInteractMessage.InteractMessage interactMesTemp = new RevertInteractMessage.InteractMessage();
						Map stopMapTemp = (Map) stopList.get(stopList.size() -1);
						interactMesTemp.body = (String) stopMapTemp.get("body");
						interactMesTemp.module = (String) stopMapTemp.get("module");
						interactMesTemp.command = (String) stopMapTemp.get("command");
						interactMesTemp.type = (String) stopMapTemp.get("type");
						interactMesTemp.parentType = (String) stopMapTemp.get("parentType");
						interactMessage.interaction.add(interactMesTemp);
						dispatchInteractFinishEvent();
						if(!isAuto && InteractUtility.getLastInteract() != null && (InteractUtility.getLastInteract().mMainState == InteractEventState.FINISH ||InteractUtility.getLastInteract().mMainState == InteractEventState.STOP)){
							dispatchNoInteractEvent();
						}
					}

				}
			}
			// Each body string is parsed into bodyMessage and the raw string is blanked.
			for (RevertInteractMessage.InteractMessage interactMessage2 : interactMessage.interaction) {
				interactMessage2.bodyMessage = GsonUtils.parseJsonWithGson(interactMessage2.body, Map.class);
				interactMessage2.body = "";
			}
			RevertInteractMessage.InteractMessage lastInteractMessage = interactMessage.interaction.get(interactMessage.interaction.size() - 1);
			InteractEventState lastEventState = InteractEventState.getState(lastInteractMessage.command);
			
			if(lastEventState == null) return;
			if(lastInteractMessage.bodyMessage == null) return;
			long actionId = InteractMessageUtil.getActionId(lastInteractMessage.bodyMessage);
			// An older action is dropped. For the same action, a server FINISH clears and stops. A
			// user-closed interaction proceeds so the dialog can be shown. Otherwise a state not
			// newer than the main state is a repeat, except for ONLINE_PHONE and full-interaction
			// types. A newer action clears the old one first.
			if (InteractUtility.getLastInteract() != null) {
				//旧互动过滤
				if (actionId < InteractUtility.getLastInteract().mActionId) {
					alLog("dealMainThreadRevert", "filter->actionId:"+actionId);
					return;
				}else if(actionId == InteractUtility.getLastInteract().mActionId){
					if(downMessage != null){//过滤清空状态
						Map finishMessage = (Map) downMessage.get("FINISH");
						if(finishMessage != null){
							List finishList = (List) finishMessage.get("FINISH");
							if(finishList != null &&  finishList.size() > 0){
								alLog("dealMainThreadRevert","clearCurrent->actionId:"+actionId);
								clearInteractEvent();
								// clearInteractEvent leaves mState FINISH in both of its branches,
								// so a manual recovery here reports no interaction.
								if(!isAuto && InteractUtility.getLastInteract().mState == InteractEventState.FINISH){
											dispatchNoInteractEvent();
										}
								return;
							}
						}
					}

					if(isConfirmRecoverState() && InteractUtility.getInteractRevertState() != null && InteractUtility.getInteractRevertState().isClose){
						alLog("dealMainThreadRevert","new class close and recover");
					}else{
						if(InteractUtility.getLastInteract().mMainState != null && lastEventState.getId() <= InteractUtility.getLastInteract().mMainState.getId() &&
								InteractUtility.getLastInteract().mType != InteractEventType.ONLINE_PHONE && !filterFullInteractState()){
							alLog("dealMainThreadRevert", "repeat->actionId:"+actionId);
							return;
						}
					}
				}else{
					clearInteractEvent();
					alLog("dealMainThreadRevert", "clearOld->actionId:"+actionId);
				}
			}
			if(InteractUtility.getLastInteract() == null){
				InteractUtility.setLastInteract(new InteractEvent());
			}
			IInteractMessageListener[] listeners;
			try{
				alLog("dealMainThreadRevert", "actionId:"+actionId);
				// Unlike the live path, mMainState is set to the restored state directly. These
				// fields are written before the whitelist check and stay if it diverts, unless
				// NO_SUPPORT cleared the interaction.
				InteractUtility.getLastInteract().mType = InteractEventType.getInteractType(lastInteractMessage.type);
				InteractUtility.getLastInteract().version = (interactMessage.curInteraction == null || interactMessage.curInteraction.size() <= 0) ? "0.0" : (String)interactMessage.curInteraction.get("version");
				InteractUtility.getLastInteract().mActionId = actionId;
				InteractUtility.getLastInteract().mState = InteractEventState.getState(lastInteractMessage.command);
				InteractUtility.getLastInteract().mMainState = InteractUtility.getLastInteract().mState;
				//白名单过滤
				if(dealInteractWhiteList(lastInteractMessage.type,lastEventState,lastInteractMessage.bodyMessage)) {
					alLog("dealMainThreadRevert","filter return");
					return;
				}
				//不支持降级
				String lastVersion = (interactMessage.curInteraction == null||interactMessage.curInteraction.size()<=0) ? "0.0" : (String)interactMessage.curInteraction.get("version");
				if(!InteractMessageUtil.isNewInteract(lastVersion))lastVersion = "0.0";
				listeners = getLastInteractListener(interactEventType,lastVersion);

				// Same "0.0" fallback as the live path. curInteraction is also rewritten so the
				// model built later carries the served version.
				if(listeners == null){//降级
					if((interactMessage.curInteraction != null && interactMessage.curInteraction.size()>0)){
						interactMessage.curInteraction.put("version","0.0");
					}
					listeners = getLastInteractListener(interactEventType,"0.0");
					if(listeners == null){
						alLog("dealMainThreadRevert","listeners == null return");
						return;
					}
				}
				InteractEventAliLogLogic.trackId = lastInteractMessage.online_trace_id;
				InteractEventAliLogLogic.actId = actionId+"";
				reportInteractStart();
				// START gets start tracking, and any other non-null state gets full-link tracking
				// with that state.
				if(InteractUtility.getLastInteract().mState == InteractEventState.START) {
					if(InteractUtility.getLastInteract()!=null&&InteractUtility.getLastInteract().mType!=null){
						InteractModel model = new InteractModel();
						model.setInteractEventType(InteractUtility.getLastInteract().mType);
						model.setActId(InteractUtility.getLastInteract().mActionId+"");
						model.setActTempId(InteractMessageUtil.getTempId(lastInteractMessage.bodyMessage));
						model.setQuestionIds(InteractMessageUtil.getQueIds(lastInteractMessage.bodyMessage));
						InteractUtility.alLog(TAG,"start(): dealMainThreadRevert(): ",InteractModel.getJsonStringFromInteractModel(model));
						InteractUtility.trackInteractStart(model);
					}
					dispatchInteractStartEvent();		
				}else
					if((InteractUtility.getLastInteract() != null) && (InteractUtility.getLastInteract().mState != null)){
						InteractModel model = new InteractModel();
						model.setActId(InteractUtility.getLastInteract().mActionId+"");
						model.setInteractEventState(InteractUtility.getLastInteract().mState);
						model.setInteractEventType(InteractUtility.getLastInteract().mType);
						InteractUtility.trackFullLink(model);
					}
				
			}catch(Exception e) {
				e.printStackTrace();
				InteractUtility.setLastInteract(null);
				LogUtil.d("interact_debug", ()->"Exception:"+e.toString());
				return;
			}

			lastInteractMessage.bodyMessage.put(MESSAGE_CHANNEL_IS_TUTOR_KEY,MESSAGE_CHANNEL_TUTOR);
			mLastInteractListener = listeners;
			// Kept for interactIsStop, publishRecoverEvent and cancelRecoverInteract.
			InteractUtility.setRevertInteractMessage(interactMessage);
			
			// An expired online test is not restored when a hand-confirm listener is set, and a
			// manual recovery tells the user.
			if(interactIsStop()){
				if(handConfirmInteractListener != null){
					if(!isAuto){
						handConfirmInteractListener.noInteractEvent();
					}//处理手动恢复通知
					return;
				}
			}
			
			revertActionTimeTask(lastInteractMessage, interactMessage);
			publishRecoverEvent();
			
		});
	}

	private static String revertStartLogMessage(InteractModel model) {
		return "start(): dealMainThreadRevert(): " + InteractModel.getJsonStringFromInteractModel(model);
	}

	@Override
	public void resetLastInteract() {
		InteractUtility.setLastInteract(null);
	}

	/**
	 * Remaining seconds are ext.updateInteractionTime.actTime minus seconds elapsed since the last
	 * message's timestamp. Example: timestamp 100,000, now 130,000 and actTime 90 give 90 - 30 =
	 * 60. That 60 is handed to dealActionTime, which posts at 75,000 ms. A missing ext throws and
	 * is caught.
	 */
	private void revertActionTimeTask(RevertInteractMessage.InteractMessage interactMes,RevertInteractMessage interactMessage) {
		try{
				Number tempNum = (Number) interactMes.bodyMessage.get("timestamp");
				long timestamp = tempNum!=null?tempNum.longValue():0;
				long currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
				long difTime = 0;
				difTime = (currentTime - timestamp)/1000;
				Map map = (Map) interactMessage.ext.get("updateInteractionTime");
				long actTime = 0;
				if(map != null) {
					Number tempActTime = (Number) map.get("actTime");
					actTime = tempActTime!=null?tempActTime.longValue() : 0;
				}
				long finalActTime = actTime - difTime;
				Map tempMap = new HashMap();
				tempMap.put("actTime", finalActTime);
				dealActionTime(tempMap);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * actTime is in seconds. A missing or non-positive value schedules nothing and keeps any
	 * earlier task. A non-numeric value throws ClassCastException, which is caught.
	 */
	private void dealActionTime(Map messageBodyMap) {
		if (filterInteractDelayTask()) return;
		try {
			Number tempNum = (Number) messageBodyMap.get("actTime");
			long actTime = tempNum!=null?tempNum.longValue():0;
			if (actTime > 0) {
				if(mInteractFinishTask != null) mHandler.removeCallbacks(mInteractFinishTask);
				mInteractFinishTask = new InteractFinishEventTask(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp(),actTime);
				mHandler.postDelayed(mInteractFinishTask, mInteractFinishTask.getTaskDelayTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only reschedules an existing task, measuring from its original start. Example: started 20 s
	 * ago with new actTime 60, the delay becomes 60,000 - 20,000 = 40,000 ms, which is posted at
	 * 55,000 ms.
	 */
	private void updateActionTime(Map messageBodyMap) {
		if (mInteractFinishTask == null)return;
		if (filterInteractDelayTask()) return;
		try {
			Number tempNum = (Number) messageBodyMap.get("actTime");
			long actTime = tempNum!=null?tempNum.longValue():0;
			if (actTime > 0) {
				mHandler.removeCallbacks(mInteractFinishTask);
				mInteractFinishTask.updateTaskDelayTime(actTime);
				mHandler.postDelayed(mInteractFinishTask, mInteractFinishTask.getTaskDelayTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Exam interactions never get an auto-clear timer.
	 */
	private boolean filterInteractDelayTask() {
		return InteractUtility.getLastInteract() != null && InteractUtility.getLastInteract().mType == InteractEventType.QUESTION_EXAM;
	}
	/**
	 * Start time comes from the synced clock in ms, and the delay is in ms. When run, it clears
	 * whatever interaction is current, not necessarily the one that scheduled it.
	 */
	public class InteractFinishEventTask implements Runnable{
		private long mTaskStartTime = 0;
		private long mTaskDelayTime = 0;
		
		private InteractFinishEventTask(long taskStartTime,long taskDelayTime) {
			mTaskStartTime = taskStartTime;
			// Converts seconds to ms.
			mTaskDelayTime = taskDelayTime * 1000;
			LogUtil.d(()->"开始互动清空任务时长："+DateUtil.timeFormat1(mTaskDelayTime));
		}
		
		private void updateTaskDelayTime(long taskUpdateActTime) {
			long currentTime  = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
			mTaskDelayTime = (taskUpdateActTime * 1000) - (currentTime - mTaskStartTime);
			LogUtil.d(()->"更新后的清空任务时长："+DateUtil.timeFormat1(mTaskDelayTime));
		}
		
		/**
		 * A negative delay runs at once with no grace. Otherwise a 15 s grace is added, so 30 s
		 * becomes 45,000 ms and 0 becomes 15,000 ms.
		 */
		private long getTaskDelayTime() {
			if(mTaskDelayTime < 0) {
				return 0;
			}
			return mTaskDelayTime + 15 * 1000;
		}
		
		@Override
		public void run() {
			if (InteractUtility.getLastInteract() != null) {
				clearInteractEvent();
			}
		}
	}
	
	@Override
	public void removeInteract(long actId) {
		if (InteractUtility.getLastInteract() != null) {
			alLog("removeInteract",actId+"");
			if(InteractUtility.getInteractRevertState()!= null){
				InteractUtility.getInteractRevertState().mActionId = actId;
				InteractUtility.getInteractRevertState().isClose = true;
			}
			if(mFragmentInteractEventProxy!=null) {
				mFragmentInteractEventProxy.removeInteractFragment(InteractUtility.getLastInteract().mType);
			}
		}else{
			alLog("removeInteract",actId+"err");
		}
	}

	@Override
	public void cancelRecoverInteract(long actId) {//忽略互动
		if(!checkCurrentInteract(actId))
			return;
		InteractUtility.setRevertInteractMessage(null);
	}
	
	private boolean checkCurrentInteract(long actId) {
		return InteractUtility.getLastInteract() != null && InteractUtility.getLastInteract().mActionId == actId;
	}
	/**
	 * False when there is no current type.
	 */
	private boolean filterFullInteractState(){
		if(InteractUtility.getLastInteract()!= null && InteractUtility.getLastInteract().mType != null){
			return InteractEventType.isFullInteractState(InteractUtility.getLastInteract().mType);
		}
		return false;
	}
	
	/**
	 * Gates recovery delivery: it needs a current typed interaction and a hand-confirm listener.
	 */
	private boolean isConfirmRecoverState() {
		alLog("isConfirmRecoverState","LastInteract:"+InteractUtility.getLastInteract()+"type:"+(InteractUtility.getLastInteract()== null?"null":InteractUtility.getLastInteract().mType)+"handConfirmInteractListener:"+handConfirmInteractListener);
		return InteractUtility.getLastInteract() != null && InteractUtility.getLastInteract().mType != null && handConfirmInteractListener != null;
	}
	
	
	@Override
	public void destroy() {
		if(mHandler != null){
			mHandler.removeCallbacksAndMessages(null);
			mInteractFinishTask = null;
		}
		if(mExecutorService != null) {
			mExecutorService.shutdown();
			mExecutorService = null;
		}
		mInteractWhiteListener = null;
		InteractUtility.setLastInteract(null);
		InteractUtility.setRevertInteractMessage(null);
		InteractUtility.setInteractRevertState(null);
	}
	@Override
	public void setFragmentInteractEventProxy(FragmentInteractEventProxy interactFragmentAction) {
		mFragmentInteractEventProxy = interactFragmentAction;
	}
	@Override
	public void setInteractStateListener(IInteractStateListener stateListener) {//互动状态监听
		mInteractStateListener = stateListener;
	}
	private void removeFinishTask() {
		if (mInteractFinishTask != null) {
			mHandler.removeCallbacks(mInteractFinishTask);
			mInteractFinishTask = null;
		}
	}
	/**
	 * Prefixes every upload log with TAG.
	 */
	private void alLog(String method,String log){
		InteractUtility.alLog(TAG,method,log);
	}

	/**
	 * Does nothing without a hand-confirm listener.
	 */
	private void dispatchNoInteractEvent() {
		if(handConfirmInteractListener != null){
			handConfirmInteractListener.noInteractEvent();
		}
	}

	/**
	 * Needs both a listener and a current interaction, whose type selects the dialog.
	 */
	private void dispatchConfirmOpenDialogEvent() {
		if(handConfirmInteractListener != null && InteractUtility.getLastInteract() != null){
			handConfirmInteractListener.openDialog(InteractUtility.getLastInteract().mType);
		}
	}
	private void dispatchInteractStartEvent() {
	}
	private void dispatchInteractFinishEvent() {
	}
	
	@Override
	public void setHandConfirmRecoverInteractListener(IHandCloseInteractListener mHandConfirmInteractListener){
		this.handConfirmInteractListener = mHandConfirmInteractListener;
	}
	
	/**
	 * Removes the fragment that shows the given interaction type.
	 */
	public interface FragmentInteractEventProxy{
		void removeInteractFragment(InteractEventType interactType);
	}

	public interface IInteractStateListener{
		void result(InteractStatus status);
	}

	/**
	 * noInteractEvent reports that there is nothing to restore, and openDialog asks the user to
	 * reopen a closed interaction.
	 */
	public interface IHandCloseInteractListener{//手动关闭互动通知恢复
		void noInteractEvent();
		void openDialog(InteractEventType interactEventType);
	}

	/**
	 * Receives the recovered model once its template has loaded.
	 */
	public interface RevertInteractMessage2InteractModelCall{
		void onDealSuccess(InteractModel interactModel);
	}
	

}
