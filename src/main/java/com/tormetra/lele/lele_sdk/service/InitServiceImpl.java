/*
 * Sets up and restores classroom state for a live class, and filters incoming class signals. The
 * constructor registers a status signal consumer and a function-state listener, requests RTC info,
 * then registers three foreground/background listeners and installs message interceptors on the
 * shared signal dispatcher. A first-load RTC success configures seats and, if the pomelo channel
 * is started, asks ClassStateRecover to restore class and function state. sendRecoveryMessages
 * hands recovery results to every ICommon service, then starts an interaction resume request and
 * the early gold request. The isInFront flag is written by one listener and read by the first
 * interceptor to drop signals while in the background. release() undoes these registrations and
 * clears whitelist data.
 */
package com.tormetra.lele.lele_sdk.service;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.base.global.ActivityFrontBackgroundMonitor;
import com.tormetra.lele.basic_business.base.global.KickOutManager;
import com.tormetra.lele.basic_business.online.base.ClassStateRecover;
import com.tormetra.lele.basic_business.online.base.IClassRoomFunctionListener;
import com.tormetra.lele.basic_business.online.functionlist.WhiteListManager;
import com.tormetra.lele.classbefore.dispatch.model.logics.ClassDispatchNetLoginc;
import com.tormetra.lele.incentive.newclass.logic.EarlyGlodLogic;
import com.tormetra.lele.interact.base.manager.InteractMessageUtil;
import com.tormetra.lele.interact.base.utils.InteractFullLinkTrack;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.RtcInfo;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.ActivityFrontBackHelper;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.synenix.services.api.InitService;
import com.synenix.services.api.abs.ICommon;
import com.synenix.services.api.abs.InteractService;
import com.synenix.services.api.courseware.GraffitiService;
import com.synenix.services.api.seats.SeatService;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.synenix.signal.dispatcher.interceptor.ISignalMessageInterceptor;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;
import com.elbevio.cloudlearning.bcmpt.manager.AppFrontBackHelper;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 初始化教室服务逻辑
 */
public class InitServiceImpl extends AbsService implements InitService {


    private static final String TAG = "InitServiceImpl";


    /**
     * Set true only when an early gold request succeeds; while it stays true, earlyGoldReady sends
     * nothing more. A failure resets it, so the next sendRecoveryMessages call tries again.
     */
    private boolean isRequestReady = false;
    /**
     * Built with this service and registered in initConsumers; release() unregisters it.
     */
    private LiveStatusSignalConsumer mStatusSignalConsumer;
    /**
     * Keeps interaction resume requests from overlapping. It is set before posting and cleared in
     * both the response and connection-error callbacks, so a resume attempt made while one is
     * pending is dropped, not queued.
     */
    private boolean interactRequest;

    private AppFrontBackHelper.OnAppStatusListener recoverMonitor;//监听 恢复教室状态 前后台

    /**
     * Only toggles isInFront. Because that flag starts true, signals pass the first interceptor
     * until the first background event.
     */
    private AppFrontBackHelper.OnAppStatusListener pomeloMessageMonitor;
    // 支持直接前后台
    private boolean isInFront = true;

    /**
     * Reports the class mode on each transition, but never while KickOutManager says the user is
     * kicked out.
     */
    private AppFrontBackHelper.OnAppStatusListener reportClassModeMonitor;
    private ISignalMessageInterceptor interceptor;
    private ISignalMessageInterceptor basicInterceptor;
    private ISignalMessageInterceptor interactInterceptor;

    /**
     * Order matters. The function-state listener is installed before getInitData(false), whose
     * success can lead to recoverClassFunctionState, so its results have a receiver. The
     * interceptors are installed last, inside monitorPomeloMessage.
     */
    public InitServiceImpl(ViewGroup rootView) {
        super();
        initConsumers();
        startFunctionRecovery("init");
        getInitData(false);
        monitorActivityFrontOrBackground();
        monitorPomeloMessage();
        monitorReportClassMode();
    }

    private void initConsumers() {
        mStatusSignalConsumer = new LiveStatusSignalConsumer(this);
        mStatusSignalConsumer.register();
    }

    /**
     * 监听上报进班前后台模式
     */
    private void monitorReportClassMode() {
        // Reports frontend once at setup, since no listener callback fires for the state the class
        // starts in.
        if (!KickOutManager.isKickOut()) {
            ActivityFrontBackHelper.reportClassMode("frontend");
        }
        reportClassModeMonitor = new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                if (!KickOutManager.isKickOut()) {
                    OnlineLog.logD(TAG, "onFront() -> reportClassModeMonitor");
                    ActivityFrontBackHelper.reportClassMode("frontend");
                }
            }

            @Override
            public void onBack() {
                if (!KickOutManager.isKickOut()) {
                    OnlineLog.logD(TAG, "onBack() -> reportClassModeMonitor");
                    ActivityFrontBackHelper.reportClassMode("backend");
                }
            }
        };
        //在FrontBackMonitor 注册 reportClassModeMonitor
        ActivityFrontBackgroundMonitor.getInstance().register(reportClassModeMonitor);
    }

    /**
     * 恢复直播状态 前后台监听
     */
    private void monitorActivityFrontOrBackground() {
        // Each return to the foreground repeats the RTC fetch in refresh mode. That path skips
        // seat configuration and always moves on to recovery, even on error.
        recoverMonitor = new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                OnlineLog.logD(TAG, "onFront() -> recoverMonitor");
                getInitData(true);
            }

            @Override
            public void onBack() {
                LogUtil.e(TAG, "onBack() -> recoverMonitor");
            }
        };
        ActivityFrontBackgroundMonitor.getInstance().register(recoverMonitor);

    }

    /**
     * pomelo消息 前后台监听
     */
    private void monitorPomeloMessage() {
        pomeloMessageMonitor = new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                isInFront = true;
                LogUtil.e(TAG, "onFront() -> pomeloMessageMonitor");
            }

            @Override
            public void onBack() {
                isInFront = false;
                LogUtil.e(TAG, "onBack() -> pomeloMessageMonitor");
            }
        };
        ActivityFrontBackgroundMonitor.getInstance().register(pomeloMessageMonitor);
        // Three interceptors are chained on the shared dispatcher. Each is kept in a field, and
        // release() removes all three.
        SignalMessageDispatcher.getInstance().config(new SignalLoggerImpl())
                .config(interceptor = new ISignalMessageInterceptor() {
                    @Override
                    public boolean intercept(SignalModel model) {
                        // Applies only to signals whose data has parentType "interaction". A START
                        // module also sends a full-link tracking report with the act and page ids
                        // taken from the body. Every interaction signal, START or not, goes to
                        // graffiti layer handling before the foreground check, so the graffiti
                        // layer is updated even for signals that are then filtered.
                        boolean isInteractBody = model.data != null &&
                                "interaction".equals(model.data.optString("parentType"));
                        if (isInteractBody &&
                                "START".equals(model.data.optString("module"))) {
                            JSONObject body = model.data.optJSONObject("body");
                            InteractFullLinkTrack.interactPomeloTrackReport(
                                    model.type,
                                    InteractMessageUtil.getActId(body),
                                    InteractMessageUtil.getPageId(body));
                        }

                        if (isInteractBody) {
                            // 只处理控制层涂鸦的层级
                            handleGraffitiContainerLayer(
                                    model.type,
                                    model.data,
                                    model.data.optString("module"));
                        }


                        // In the background, a type listed in signalsNotInterrupted returns false
                        // and passes, and any other type falls through to return true. The log
                        // text pairs false with letting a message through and true with filtering
                        // it. Example: background and an unlisted type gives !false = true, which
                        // filters it.
                        if (!isInFront) { // UI 在后台的时候判断不拦截的情况
                            if (SignalsWhiteList.signalsNotInterrupted.contains(model.type)) {
                                LogUtil.d(TAG, "收到pomelo消息， 在后台，在白名单中，放行");
                                return false;
                            } else {
                                LogUtil.d(TAG, "收到pomelo消息， 在后台，不在白名单中，过滤");
                            }
                        }
                        // Here the result is simply "in background": false in the foreground, true
                        // for a non-whitelisted signal in the background.
                        return !isInFront;
                    }
                }).config(
                        basicInterceptor = new ISignalMessageInterceptor() {
                    @Override
                    public boolean intercept(SignalModel model) {
                        // Only signals with parentType "basic" are judged, and the decision is
                        // delegated to WhiteListManager. All other signals return false from this
                        // interceptor.
                        boolean isBasicBody = model.data != null &&
                                "basic".equals(model.data.optString("parentType"));
                        if (isBasicBody) {
                            // 拦截基础能力白名单
                            boolean isIntercept = WhiteListManager.getInstance().dealBasicWhiteList(model.type);
                            OnlineLog.logD(TAG, "基础能力拦截 -> type = " + model.type + " isIntercept = " + isIntercept);
                            return isIntercept;
                        }
                        return false;
                    }
                }
        ).config(
                interactInterceptor = new ISignalMessageInterceptor() {
                    @Override
                    public boolean intercept(SignalModel model) {
                        // Only interaction signals whose module is START are checked against the
                        // interaction whitelist for that type. Other modules and parentTypes
                        // return false here.
                        boolean isInteractBody = model.data != null &&
                                "interaction".equals(model.data.optString("parentType"));
                        if (isInteractBody && "START".equals(model.data.optString("module"))) {
                            // 拦截互动START白名单
                            boolean isIntercept =
                                    WhiteListManager.getInstance().dealInteractWhiteList(model.type, "START");
                            OnlineLog.logD(TAG, "互动白名单拦截 -> type = " + model.type + " isIntercept = " + isIntercept);
                            return isIntercept;
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * Exposes the flag kept by pomeloMessageMonitor.
     */
    public boolean isInFrontState() {
        return isInFront;
    }

    @Override
    public void onResume() {
        super.onResume();
        OnlineLog.logD(TAG, "onResume -> isKickOut=" + KickOutManager.isKickOut());
        if (!KickOutManager.isKickOut()) {
            ActivityFrontBackHelper.reportClassMode("frontend");
        }
    }

    //分发恢复数据
    public void sendRecoveryMessages(GetRecoveryMessageResult getRecoveryMessageResult) {

        // Passes the same result object to each registered service that implements ICommon, in the
        // order getAllServices returns them. Non-ICommon services are skipped.
        ServiceProvider provider = ServiceProvider.getInstance();

        Collection<AbsService> allServices = provider.getAllServices();
        for (AbsService service : allServices) {
            if (service instanceof ICommon) {
                ((ICommon) service).handleRecoveryMessages(getRecoveryMessageResult);
            }
        }


        // Runs after the ICommon dispatch. It returns early if the pomelo channel is not started
        // or a request is already pending; earlyGoldReady then runs regardless.
        startInteractRecover();
        earlyGoldReady();
    }

    /**
     * @Desc : 早到金币 context信息
     */
    private void earlyGoldReady() {
        // After a success no further request is made. Before that, each call sends a new one,
        // including while one is still in flight.
        if (isRequestReady)
            return;

        EarlyGlodLogic.EarlyGlodSupplement(new EarlyGlodLogic.EarlyGlodCallBack() {
            @Override
            public void onSuccess() {
                isRequestReady = true;
                OnlineLog.logI(TAG, "earlyGoldReady", "早到金币ready请求成功");
            }

            @Override
            public void onError() {
                isRequestReady = false;
                OnlineLog.logI(TAG, "earlyGoldReady", "早到金币ready请求失败");
            }
        });

    }


    /**
     * isRefresh is false only from the constructor; onFront and onRefresh pass true. First load: a
     * response with room info calls setSeatConfig(true, false) then recovery. A missing response
     * or room info, or an error, calls setSeatConfig(false, false) with no recovery. Refresh:
     * success and error both go straight to getRecoveryMessage and leave seats alone.
     */
    private void getInitData(Boolean isRefresh) {


        ClassDispatchNetLoginc.getRtcInfo(new ClassDispatchNetLoginc.NetWorkCallBack<RtcInfo>() {
            @Override
            public void onSuccess(RtcInfo response) {

                if (!isRefresh) {
                    if (response != null && response.getRoomInfo() != null) {
                        OnlineLog.logI(TAG, "[getInitData]", "获取初始化信息 getGroupInfo success  - > " + CommonUtils.nullableToString(response));
                        setSeatConfig(true, false);

                        getRecoveryMessage();
                    } else {
                        OnlineLog.logI(TAG, "[getInitData]", "获取初始化信息成功但是缺少信息进入课堂失败 - > " + CommonUtils.nullableToString(response));
                        setSeatConfig(false, false);
                    }
                } else {
                    OnlineLog.logI(TAG, "[getInitData]", " 刷新 获取初始化信息 getGroupInfo success - > " + CommonUtils.nullableToString(response));
                    getRecoveryMessage();
                }


            }

            @Override
            public void onError(String errMsg) {
                if (!isRefresh) {
                    setSeatConfig(false, false);
                    OnlineLog.logI(TAG, "[getInitData]", "获取初始化信息失败   - > " + errMsg);
                } else {
                    OnlineLog.logI(TAG, "[getInitData]", "刷新 获取初始化信息失败   - > " + errMsg);
                    getRecoveryMessage();
                }

            }
        });

    }

    /**
     * @param isH5Teaching 互动课H5录专业
     * @desc setSeatConfig
     */
    private void setSeatConfig(boolean isClassHasEnter, boolean isH5Teaching) {
        // Does nothing when no SeatService is registered.
        SeatService mService = ServiceProvider.getInstance().findService(SeatService.class);
        if (mService != null) {
            mService.setSeatConfig(isClassHasEnter, isH5Teaching);
        }
    }

    //获取恢复信息
    private void getRecoveryMessage() {


        // Recovery runs only once the pomelo channel is started. Otherwise this method just logs
        // and returns, and schedules no retry itself.
        TutorPomeloManager mPomeloManager = TutorPomeloManager.getInstance();
        boolean isStart = mPomeloManager.isStarted();
        if (isStart) {
            OnlineLog.logI(TAG, "[getRecoveryMessage]", "updateSeatInfo  pomelo isStarted");
            // Class state is requested before function state. Function-state results arrive at the
            // listener set in startFunctionRecovery.
            ClassStateRecover.getInstance().recoverClassState();
            ClassStateRecover.getInstance().recoverClassFunctionState();

        } else {
            OnlineLog.logI(TAG, "[getRecoveryMessage]", "updateSeatInfo 等待pomelo恢复 onReceiveNewState ");
        }
    }


    @Override
    public void onRefresh() {
        // Takes the same refresh path as returning to the foreground.
        getInitData(true);
    }

    // 启动功能恢复模块
    private void startFunctionRecovery(String source) {
        // 功能状态恢复
        ClassStateRecover.getInstance().setClassFunctionStateListener(new IClassRoomFunctionListener() {
            @Override
            public void onReceiveFunctionState(ClassStateFunctionInfo result) {

                // Same fan-out as sendRecoveryMessages, but the ICommon services receive a
                // ClassStateFunctionInfo instead of a GetRecoveryMessageResult.
                Collection<AbsService> allServices = ServiceProvider.getInstance().getAllServices();
                for (AbsService service : allServices) {
                    if (service instanceof ICommon) {
                        ((ICommon) service).handleRecoveryMessages(result);
                    }
                }

            }
        });
    }

    /**
     * Builds a GET envelope for the "class" target server. Its headerKey carries the lecturer,
     * tutor, student, live and class ids from AppGlobal plus the given target. Example: target "*"
     * with the resume path gives methodKey GET, targetServer class, that urlKey, an empty
     * paramKey, and a header whose target is "*".
     */
    private static JsonObject buildRequestParam(String target, String urlKey) {
        JsonObject headerParam = new JsonObject();
        headerParam.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        headerParam.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        headerParam.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        headerParam.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        headerParam.addProperty("stdClassId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        headerParam.addProperty("target", target);

        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("methodKey", "GET");
        requestParam.addProperty("targetServer", "class");
        requestParam.addProperty("urlKey", urlKey);
        requestParam.addProperty("paramKey", "");
        requestParam.add("headerKey", headerParam);
        return requestParam;
    }


    /**
     * Requires a started pomelo channel. Without one it only logs the student id and returns
     * without setting interactRequest, so a later call can still proceed.
     */
    private void startInteractRecover() {
        if (!TutorPomeloManager.getInstance().isStarted()) {
            InteractLog.log("recoverClassState_wait", "recoverDelay:" +
                    "->stuId:" + AppGlobal.getInstance().getUserInfo().stuId);
            return;
        }
        LogUtil.d(TAG, "【startInteractRecover】isRequesting == " + interactRequest);
        if (interactRequest) {
            return;
        }
        // Set before posting so a second call made before the callback is refused by the check
        // above.
        interactRequest = true;

        // Target "*" asks the resume endpoint for every interaction at once; notifyAllResult then
        // routes each entry.
        JsonObject requestParam = buildRequestParam("*", "/interaction/v1/student/v2/resume?protocolVersion=1.0");

        InteractLog.log("recoverClassState", requestParam.toString());
        TutorPomeloManager.getInstance().postInteractRecover(requestParam, new PomeloConnectManager.IPostMessageCallback() {
            // With a non-empty interactType, it looks for the first InteractService whose
            // configInteractType equals it. If found, it narrows the services collection to that
            // service alone; if none matches, all services stay. With a null or empty type, every
            // InteractService is notified.
            private void notifyAllResult(String interactType, JSONObject result) {
                Collection<AbsService> services = ServiceProvider.getInstance().getAllServices();
                JSONObject basic = null;
                JSONObject interact = null;
                if (!TextUtils.isEmpty(interactType)) {
                    for (AbsService service : services) {
                        if (service instanceof InteractService) {
                            if (((InteractService) service).configInteractType().equals(interactType)) {
                                services.clear();
                                services.add(service);
                                break;
                            }
                        }
                    }
                }
                try {
                    // basic is the first "interaction" entry. interact is the first item of
                    // downStream.SYNC_SCREEN.SYNC_SCREEN. If a level in that chain is missing, the
                    // exception is caught and interact stays null while basic keeps its value. A
                    // null result lands in the catch at once, leaving both null.
                    JSONArray interactArray = result.optJSONArray("interaction");
                    if (interactArray != null && interactArray.length() != 0) {
                        basic = interactArray.optJSONObject(0);
                        JSONArray basicActivityArray =
                                result.optJSONObject("downStream").optJSONObject("SYNC_SCREEN")
                                        .optJSONArray("SYNC_SCREEN");
                        if (basicActivityArray != null && basicActivityArray.length() > 0) {
                            interact = basicActivityArray.optJSONObject(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each chosen InteractService gets the whole result with an empty type, then
                // graffiti handling with its own type, the SYNC_SCREEN item and the module of the
                // first interaction entry. A null basic makes that graffiti call throw, which the
                // catch absorbs, so the recovery call still happens.
                for (AbsService service : services) {
                    if (service instanceof InteractService) {
                        InteractService interactService = (InteractService) service;
                        interactService.handleInteractRecoveryMessages("", result);
                        try {
                            handleGraffitiContainerLayer(
                                    interactService.configInteractType(),
                                    interact,
                                    basic.optString("module"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void haveResponseMessage(PomeloMessage.Message response) {
                // Cleared before any check, so every early return below still lets the next resume
                // request through.
                interactRequest = false;
                try {
                    if (response == null) {
                        InteractLog.log("haveResponseMessage", "message==null");
                        return;
                    }

                    JSONObject bodyJson = response.getBodyJson();
                    if (bodyJson == null) {
                        InteractLog.log("haveResponseMessage", "bodyJson==null");
                        return;
                    }

                    InteractLog.log("haveResponseMessage", bodyJson.toString());
                    // getInt throws JSONException when code is absent or not numeric. The catch
                    // then only logs, and no service is notified.
                    int code = bodyJson.getInt("code");
                    if (code == 200) {
                        JSONObject object = bodyJson.optJSONObject("result");
                        // A null or JSON-null result notifies every InteractService with a null
                        // result.
                        if (object == null || object == JSONObject.NULL) {
                            notifyAllResult(null, null);
                            return;
                        }
                        InteractLog.log(TAG, "interact recover data= " + object);
                        JSONArray interactArray = object.optJSONArray("interaction");
                        if (interactArray != null && interactArray.length() != 0) {
                            // One notifyAllResult call per interaction entry, each passing the
                            // full result object. Example: entries of types A and B lead to two
                            // calls, the first reaching only the A service and the second only the
                            // B service, if both are registered.
                            for (int i = 0; i < interactArray.length(); i++) {
                                JSONObject interact = (JSONObject) interactArray.get(i);
                                notifyAllResult(interact.optString("type"), object);
                            }
                        } else {
                            LogUtil.e(TAG, "interact recover no data= ");
                            notifyAllResult(null, null);
                        }
                    } else {
                        // Any non-200 code also notifies every InteractService with a null result,
                        // the same as an empty recovery.
                        notifyAllResult(null, null);
                        InteractLog.log("startInteractRecover==null", "");
                    }
                } catch (JSONException e) {
                    InteractLog.log("ClassStateRecover", "获取到恢复消息解析失败 -> " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void connectError(EPomeloConnectError pomeloMessageError) {
                InteractLog.log("startInteractRecover==onError", ", code == " + pomeloMessageError);
                interactRequest = false;
            }
        });
    }


    /**
     * Forwards one signal to the graffiti service's interaction-only handler. It is a no-op when
     * no GraffitiService is found.
     */
    private void handleGraffitiContainerLayer(String type, JSONObject interact, String mModule) {
        GraffitiService service = findService(GraffitiService.class);
        if (service != null) {
            service.onlyHandleSignalInteractionGraffiti(type, interact, mModule);
        }
    }

    @Override
    public void release() {
        super.release();

        if (recoverMonitor != null) {
            ActivityFrontBackgroundMonitor.getInstance().unregister(recoverMonitor);
            recoverMonitor = null;
        }

        if (pomeloMessageMonitor != null) {
            ActivityFrontBackgroundMonitor.getInstance().unregister(pomeloMessageMonitor);
            pomeloMessageMonitor = null;
        }

        if (reportClassModeMonitor != null) {
            ActivityFrontBackgroundMonitor.getInstance().unregister(reportClassModeMonitor);
            reportClassModeMonitor = null;
        }

        if (interceptor != null) {
            SignalMessageDispatcher.getInstance().remove(interceptor);
        }
        if (basicInterceptor != null) {
            SignalMessageDispatcher.getInstance().remove(basicInterceptor);
        }
        if (interactInterceptor != null) {
            SignalMessageDispatcher.getInstance().remove(interactInterceptor);
        }
        if (mStatusSignalConsumer != null) {
            mStatusSignalConsumer.unregister();
        }

        WhiteListManager.getInstance().clearWhiteData();
    }
}
