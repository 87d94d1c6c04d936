/*
 * Hosts the courseware web view. It drives loading through a loading view and a 65-second timeout,
 * and relays events between an activity-scoped SmallClassCourseWareViewModel, app-wide LiveDataBus
 * channels and the web view's JS bridge. onViewCreated runs the subclass's initView, installs the
 * render-crash client, then initCourseVM, which subscribes to the view model and starts the first
 * load; onActivityCreated, which follows, opens a trace and sets the retry action. Callbacks share
 * courseLoadState, isAuthorized, isItsLoadError and one Handler that carries the timeout,
 * heartbeat and recording countdown. Student authorisation lists decide this student's touch state
 * on the courseware, and the lists are handed to the courseware service found through ARouter.
 */
package com.garrora.xol.online.courseware.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.OnlineVoiceEvalConfigUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.MccDesData;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.utility.TraceIdHelper;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareInfoReportCallBack;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareTrackLogic;
import com.garrora.xol.newclass.newclassroom.courseware.model.CoursewareStatusModel;
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareService;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsEventCallBack;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.courseware.components.view.CourseLoadState;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.garrora.xol.newclass.online.voiceevalonline.TALOnlineVoiceEvalUtil;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.online.courseware.webview.CourseWareWebView;
import com.garrora.xol.online.courseware.webview.CourseWareWebViewClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件展示
 */
public abstract class SmallClassCourseWareFragment<B extends ViewBinding, M extends BaseViewModel>
        extends BaseFragment<B, M> {
    private static final String TAG = "SmallClassCourseWareFragment";
    /**
     * Delay in milliseconds for the one-shot heartbeat runnable posted by setHeartbeat.
     */
    private static final long TIME = 6000;
    /**
     * Delay in milliseconds before the load timeout in setLoadingTimeOut shows the error view; it
     * is widened to long when passed to postDelayed.
     */
    private final int MAX_TIME_OUT = 65000;
    /**
     * Prefix added to log messages from the whole-class authorisation and acknowledgement paths.
     */
    private static final String TRY_AND_PLAY = "接着玩/重新玩";
    /**
     * Set when the courseware itself reports a load error. The next retry tap then only reloads
     * ITS instead of re-initialising the whole courseware.
     */
    private boolean isItsLoadError = false;
    protected CourseWareWebView courseWareWebViewWrapper;
    /**
     * Collects diagnostics (load type, SDK load state, ITS info, resource id, check results) that
     * returnCourseLog hands to courseLogCallback. It is cleared each time the view model emits a
     * new courseware URL.
     */
    private CoursewareStatusModel coursewareStatusModel = new CoursewareStatusModel();
    /**
     * Set only when the view model emits courseLogReportEvent; until then returnCourseLog does
     * nothing.
     */
    private CourseWareInfoReportCallBack courseLogCallback;
    /**
     * Taken from the activity's ViewModelProviders in initCourseVM, so other fragments of the same
     * activity share it; it is null before onViewCreated.
     */
    protected SmallClassCourseWareViewModel smallClassCourseWareViewModel;

    /**
     * Moves to LOADING on retry, refresh or courseware change, to LOADED when the SDK state
     * arrives, and to DONE on the ready callback. sendSliceModeToCourseSdk acts only on DONE, and
     * onDestroyView resets the state to UNKNOWN.
     */
    private CourseLoadState courseLoadState = CourseLoadState.UNKNOWN;
    /**
     * True from permission grant until the first finish or cancel; it keeps onRecordFinish from
     * reporting the same recording twice.
     */
    private boolean isStartRecord = false;

    protected LoadingView loadingView;
    /**
     * Heartbeat runnable, built lazily by setHeartbeat and nulled in onDestroyView.
     */
    private Runnable courseRunnable;
    /**
     * Last visibility sent to the web view. It starts false, so a first isShowIts value of false
     * is not sent.
     */
    private boolean currentVisible;
    /**
     * Optional listener for page-load success, set through setItsEventCallBack; it is null until
     * then.
     */
    private IItsEventCallBack iItsEventCallBack;

    /**
     * Starts a new full-link trace for this load and installs the retry action. The retry takes
     * one of two paths. After a courseware-reported error it only asks the web view to reload ITS.
     * After a timeout or a check error, isItsLoadError is still false, so it restarts the full
     * load with a fresh timeout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 生成全链路的traceId
        CourseFullLinkUtils.setTraceId(TraceIdHelper.generateTraceId());
        CourseFullLinkUtils.setLoadFullLinkTagByTraceId("1", "2", "load_start");
        loadingView.loadStart();
        LogUtil.d(TAG, () -> "onActivityCreated");
        aliyunLog(TAG, "onActivityCreated");
        loadingView.setListener(() -> {
            courseLoadState = CourseLoadState.LOADING;
            if (isItsLoadError) {
                // ITSReload CW
                courseWareWebViewWrapper.reloadIts();
                // Cleared so that the next retry, unless another courseware error arrives first,
                // takes the full re-initialisation path.
                isItsLoadError = false;
            } else {
                aliyunLog(TAG, "点击课件重新加载");
                loadingView.loadStart();
                // Rearms the timeout before re-initialising, so a load that never reports ready
                // ends in the error view again after 65 seconds.
                setLoadingTimeOut();
                smallClassCourseWareViewModel.initCurrentCourseWare();
            }
            CourseFullLinkUtils.setLoadFullLinkTag("1", "2", "user_tap_retry");
        });

        binding.getRoot().setBackgroundColor(16711680);
    }

    /**
     * An empty URL means the view model gives no local package and the courseware loads online;
     * any other value is logged as the offline start. The same rule drives setLoadType in
     * initCourseVM.
     */
    private void setCourseFullLog(String url){
        LogUtil.d(TAG,() -> "setCourseFullLog url " + url);
        if(TextUtils.isEmpty(url)){
            CourseFullLinkUtils.setFullLinkLog(-1, "", "3", "2", "cw_load_start_online");
        }else{
            CourseFullLinkUtils.setFullLinkLog(-1, "", "3", "2", "cw_load_start_offine");
        }
    }

    /**
     * Stores the courseware area rectangle in the view model, where resizeCW reads it back.
     */
    protected void setRef(RectF rectF) {
        smallClassCourseWareViewModel.setCourseRectF(rectF);
    }

    public void setItsEventCallBack(IItsEventCallBack callBack) {
        iItsEventCallBack = callBack;
    }

    /**
     * 调整 课件大小
     */
    protected void resizeCW() {
        // Does nothing until a rectangle has been stored. The size is sent in density-independent
        // units, rounded up: a 1080×608 px area at density 3.0 gives width 360.0 and height
        // ceil(202.67) = 203.0. A detached fragment makes requireNonNull throw, and that exception
        // is not caught by the JSONException handler.
        if (smallClassCourseWareViewModel != null && smallClassCourseWareViewModel.getmRectF() != null) {
            JSONObject object = new JSONObject();
            try {
                RectF mRectF = smallClassCourseWareViewModel.getmRectF();
                Context context = getContext();
                Objects.requireNonNull(context);
                float density = DensityUtil.getDeviceDensity(context);
                object.put("width", Math.ceil(mRectF.width() / density));
                object.put("height", Math.ceil(mRectF.height() / density));
                courseWareWebViewWrapper.resizeCW(object);
            } catch (JSONException e) {
                aliyunLog("resizeCW", "error " + Log.getStackTraceString(e));
                e.printStackTrace();
            }

        }
    }

    /**
     * Subscribes to app-wide bus channels tied to the view lifecycle, so each observer stops when
     * the view is destroyed and is registered again for a new view. The channels carry web-view
     * callbacks (ready, error, progress, SDK state, ITS info) and class commands (refresh,
     * courseware change, authorisation).
     */
    @Override
    protected void initData() {
        LiveDataBus.get().with("navigation_refresh_void", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    // Only a true value reloads the courseware. The authorised-student list is
                    // requested on every emission, including false or null.
                    if (null != aBoolean && aBoolean) {
                        LogUtil.d(() -> TAG + "---refresh");
                        aliyunLog(TAG, "刷新课件");
                        //刷新课件更新mccdata
                        updateMccData();
                        loadingView.loadStart();
                        setLoadingTimeOut();
                        // Marking LOADING before re-initialising means slice-mode updates that
                        // arrive during the reload are dropped until the ready callback replays
                        // them.
                        courseLoadState = CourseLoadState.LOADING;
                        /**刷新课件加载onLine**/
                        smallClassCourseWareViewModel.initCurrentCourseWare();
                    }
                    smallClassCourseWareViewModel.getCourseAuthorStudents();
                });

        // 课件参数
        LiveDataBus.get().with("courseware_init_param", String.class)
                .observe(getViewLifecycleOwner(), liveId -> {
                    LogUtil.d(() -> TAG + "---courseware_init_param  " + liveId);
                    courseWareWebViewWrapper.setHandleInitParam(liveId);
                });
        // 课件参数
        LiveDataBus.get().with("courseware_file_name", String.class)
                .observe(getViewLifecycleOwner(), name -> {
                    LogUtil.d(() -> TAG + "---courseware_file_name  " + name);
                    // Empty names are ignored, so the web view keeps the file name it already has.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    courseWareWebViewWrapper.setCourseWareFileName(name);
                });

        // 课件加载完毕
        LiveDataBus.get().with("courseware_loading_done", String.class)
                .observe(getViewLifecycleOwner(), value -> {
                    LogUtil.d(() -> TAG + "---JS回调ready,课件加载完成  " + value);
                    aliyunLog(TAG, "JS回调ready,课件加载完成 " + value);
                    // DONE is the only state in which sendSliceModeToCourseSdk forwards anything.
                    // The current sliceState value is replayed just below, because changes that
                    // arrived while loading were dropped.
                    courseLoadState = CourseLoadState.DONE;
                    // Cancels the pending timeout, so the error view is not shown over a
                    // courseware that has finished loading.
                    removeTimerTask();
                    loadingView.loadSuccess();
                    resizeCW();
                    sendSliceModeToCourseSdk(smallClassCourseWareViewModel.sliceState.getValue());
                });

        // 课件加载失败
        LiveDataBus.get().with("courseware_loading_error", String.class)
                .observe(getViewLifecycleOwner(), value -> {
                    LogUtil.d(() -> TAG + "---courseware_loading error  " + value);
                    aliyunLog(TAG, "课件JS回调错误 " + value);
                    String errorCode = "";
                    // A payload that is not valid JSON leaves errorCode empty and ends in the
                    // error view.
                    try {
                        JSONObject object = new JSONObject(value);
                        errorCode = object.optString("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a JSON request error on locally packaged courseware switches to online
                    // loading without showing an error. The same code with isLocalCourse false, or
                    // any other code, shows the error view.
                    if ("E_JSON_REQUEST_ERROR".equals(errorCode) && smallClassCourseWareViewModel.isLocalCourse) {
                        smallClassCourseWareViewModel.loadOnLineCourse();
                        aliyunLog(TAG, "跨域失败E_JSON_REQUEST_ERROR走加载线上" + value);
                    } else {
                        loadingView.loadErr();
                        CourseFullLinkUtils.setLoadFullLinkTag("1", "2", "show_error_view");
                        // Tells the retry action to reload ITS only.
                        isItsLoadError = true;
                    }
                });

        // 课件变更
        LiveDataBus.get().with("courseware_change_info", String.class)
                .observe(getViewLifecycleOwner(), liveId -> {
                    LogUtil.d(() -> TAG + "---courseware_change_info  " + liveId);
                    aliyunLog(TAG, "课件变更消息");
                    // Acts only when the message's live id matches the current live; messages for
                    // other lives, or any message while no live info is set, are ignored. clearRes
                    // runs before initCurrentCourseWare so the changed courseware is not served
                    // from resources held for the old one.
                    if (AppGlobal.getInstance().getmLiveInfo() != null && TextUtils.equals(liveId,
                            AppGlobal.getInstance().getmLiveInfo().liveId)) {
                        /**课件信息变更更新mccdata**/
                        updateMccData();
                        loadingView.loadStart();
                        setLoadingTimeOut();
                        courseLoadState = CourseLoadState.LOADING;
                        smallClassCourseWareViewModel.clearRes();
                        smallClassCourseWareViewModel.initCurrentCourseWare();
                    }
                });
        // 课件状态
        LiveDataBus.get().with("courseware_state", String.class)
                .observe(getViewLifecycleOwner(), value -> {
                    LogUtil.d(() -> TAG + "---getCourseWareState  " + value);
                    // Empty values are ignored. The value is otherwise not passed on, because the
                    // view model fetches the state itself.
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    smallClassCourseWareViewModel.getCourseWareState();
                });
        //课件重置心跳
        LiveDataBus.get().with("courseware_reset_heart", String.class)
                .observe(getViewLifecycleOwner(), value -> {
                    LogUtil.d(() -> TAG + "---重新设置心跳 " + value);
                    setHeartbeat();
                });
        // 加载课件加载进度
        LiveDataBus.get().with("courseware_sticky_progress_int", Integer.class)
                .observe(getViewLifecycleOwner(), value -> loadingView.setProgress(value));

        // 加载课件白板加载完毕
        LiveDataBus.get().with("courseware_sdk_finish", String.class)
                .observe(getViewLifecycleOwner(), value -> {
                    LogUtil.d(() -> TAG + "---加载课件白板加载完毕 " + value);
                    aliyunLog(TAG, "加载课件白板加载完毕 " + value);
                    // Rearms the timeout, which gives the courseware another full 65 seconds from
                    // the moment the whiteboard SDK has finished.
                    setLoadingTimeOut();
                });
        // CW SDK加载完毕
        LiveDataBus.get().with("sdk_load_state", String.class)
                .observe(getViewLifecycleOwner(), value -> {
                    coursewareStatusModel.setSdkLoadState(value);
                    // LOADED is not DONE, so slice-mode updates still wait for the ready callback.
                    courseLoadState = CourseLoadState.LOADED;
                });
        // ITS信息回调
        LiveDataBus.get().with("get_its_status_info", JSONObject.class)
                .observe(getViewLifecycleOwner(), value -> {
                    // A null payload is recorded as a placeholder text so the report is not empty.
                    // Either way the report is then sent at once if a callback is waiting, which
                    // also stops the 3-second fallback in initCourseVM from firing.
                    if (value != null) {
                        coursewareStatusModel.setItsInfo(value.toString());
                    } else {
                        coursewareStatusModel.setItsInfo("ITS_INFO == NULL");
                    }
                    returnCourseLog();
                });
        // 课件页面加载成功
        LiveDataBus.get().with("courseware_load_page_success", JSONObject.class)
                .observe(getViewLifecycleOwner(), value -> {
                    // Forwarded only after setItsEventCallBack has supplied a listener.
                    if (iItsEventCallBack != null) {
                        iItsEventCallBack.loadPageSuccess(value);
                    }
                });

        //全员授权或取消后主动发送消息
        LiveDataBus.get().with("authorizePlay_Cancel", JSONObject.class)
                .observe(getViewLifecycleOwner(), object -> {
                    // restart and keepPlaying acknowledge the authorisation and give the web view
                    // the same touch state as an authorised student. Any other type restores the
                    // unauthorised touch state. Each branch also reports a game status event with
                    // the game id and uuid.
                    if (object == null) {
                        aliyunLog(TAG, TRY_AND_PLAY + "LiveDataBus authorizePlay_Cancel ERROR");
                        return;
                    }
                    String authorizeId = object.optString("authorizeId");
                    String type = object.optString("type");
                    String gameId = object.optString("game_id");
                    String uuid = object.optString("game_uuid");
                    if ("restart".equals(type) || "keepPlaying".equals(type)) {
                        // optString yields an empty string when authorizeId is missing, so the ack
                        // is still sent with an empty id.
                        reportAuthorizedAck(authorizeId);
                        courseWareWebViewWrapper.setTouchView(false);

                        //上报自己发的
                        CourseWareTrackLogic.uploadGameStatus("click_6tERDqJe", gameId, uuid);
                    } else {
                        courseWareWebViewWrapper.setTouchView(true);
                        //上报自己发的
                        CourseWareTrackLogic.uploadGameStatus("click_80bRFTAE", gameId, uuid);
                    }
                });

        // game info
        LiveDataBus.get().with("courseware_game_info", JSONObject.class)
                .observe(getViewLifecycleOwner(), value -> {
                    // A payload without "isGame" reads as false.
                    boolean isGameCourse = value.optBoolean("isGame");
                    LogUtil.e(TAG, () -> "当前课件游戏信息：" + isGameCourse);
                    courseWareWebViewWrapper.setCurrentGame(isGameCourse);
                });

        // authorize info
        LiveDataBus.get().with("courseware_personal_authorize_status", JSONObject.class)
                .observe(getViewLifecycleOwner(), value -> {
                    // The payload is not read. The decision uses the isAuthorized field kept by
                    // the two student-list handlers, so personal authorisation is sent to the web
                    // view again only when this student is already authorised.
                    Log.e(TAG, "COURSEWARE_PERSONAL_AUTHORIZE_STATUS:"+ isAuthorized);
                    if (isAuthorized) {
                        processCourseStudentAuthorized(true);
                    }
                });
    }

    /**
     * 上报收到授权信息回执
     */
    private void reportAuthorizedAck(String authorizeId) {
        // Sends a receipt for an interaction-game authorisation. Success and failure are only
        // logged, and a failed ack is not retried.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("abilityId", authorizeId);
        jsonObject.addProperty("abilityType", "interactionGame");
        AnyNetWorkManager
                .getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().sendReceiveAck(jsonObject), new CustomResourceSubscriber<String>() {

                    @Override
                    public void onResponse(String object) {
                        aliyunLog(TAG, TRY_AND_PLAY + "reportAuthorizedAck onResponse=" + object);
                    }

                    @Override
                    public void onErr(Throwable th) {
                        aliyunLog(TAG, TRY_AND_PLAY + "reportAuthorizedAck onErr=" + th);
                    }
                });
    }

    /**
     * 移除定时任务
     */
    private void removeTimerTask() {
        // With no handler yet, no timeout can have been posted. Nulling the runnable makes
        // setLoadingTimeOut build a new one next time.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    private void setLoadingTimeOut() {
        // The timeout runnable is built once and reused until removeTimerTask or onDestroyView
        // nulls it.
        if (runnable == null) {
            runnable = () -> {
                LogUtil.d(() -> TAG + "---courseware_loading time out");
                // Guards against the view having been torn down between posting and firing.
                if (loadingView == null) {
                    aliyunLog("setLoadingTimeOut", "课件加载超时 loadingView is null return");
                    return;
                }
                aliyunLog("setLoadingTimeOut", "课件加载超时");
                loadingView.loadErr();
                // Publishes "ready" on the loading-finish channel even though the load failed, so
                // that channel sees an end to the load either way.
                LiveDataBus.get().with("courseware_loading_finish").setValue("ready");
            };
        }

        if (handler == null) {
            // setLoadingTimeOut and setHeartbeat share one handler, and whichever runs first
            // creates it. This path binds it to the main looper.
            handler = new Handler(Looper.getMainLooper());
        }

        // Removing before posting keeps at most one timeout pending, so calling this again
        // restarts the 65-second count instead of adding a second timer.
        handler.removeCallbacks(runnable);
        LogUtil.d(() -> TAG + "---设置超时");
        aliyunLog("setLoadingTimeOut", "设置超时");
        handler.postDelayed(runnable, MAX_TIME_OUT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Binds to the activity-scoped view model, subscribes to its events with the view lifecycle,
     * hands the model to the web view, and only at the end starts loading, so every observer is in
     * place before the first events arrive. courseWareWebViewWrapper must already be set, because
     * the handoff to the web view uses it without a null check.
     */
    private void initCourseVM() {
        // 拿到同一个Activity的上下文VM
        LogUtil.d(TAG, () -> "initCourseVM activity is " + getActivity());
        aliyunLog("initCourseVM", "activity is " + getActivity());
        FragmentActivity activity = getActivity();
        // Throws when the fragment is not attached, since the view model is scoped to the
        // activity.
        Objects.requireNonNull(activity);
        smallClassCourseWareViewModel = ViewModelProviders.of(activity).get(
                SmallClassCourseWareViewModel.class);
        // 课件区位置信息
        smallClassCourseWareViewModel.courseWarePositionEvent.observe(getViewLifecycleOwner(), new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                // Null rectangles are ignored. A change that arrives after the view or context is
                // gone is logged and skipped, because resizeCW needs a context.
                if (rectF == null) return;
                if (binding == null || getContext() == null) {
                    TeachingTypeLog.logE(TAG, "onChanged: 收到课件区窗口大小变化，但是view是null");
                    return;
                }
                LogUtil.e(TAG, () -> "courseWarePositionEvent");
                setRef(rectF);
                resizeCW();
            }
        });

        // 授权学生
        smallClassCourseWareViewModel.operationCourseWareStudentEvent.observe(getViewLifecycleOwner(), stringObjectMap -> {
            // The list is cast unchecked. processCourseStudents expects each map to hold a String
            // "status" and a numeric "stuId" boxed as Double.
            List<Map<String, Object>> list = (List<Map<String, Object>>)stringObjectMap.get("students");
            LogUtil.d(TAG, () -> "授权学生 " + list);
            aliyunLog(TAG, "授权学生 students " + list);
            processCourseStudents(list);
        });

        // Whole-class authorisation. Only "interactionGame" messages with both fields set are
        // handled. restart and keepPlaying pass the raw message to authorise play and post "" to
        // the bubble channel; cancel passes it to cancel authorisation and posts "1". Any other
        // status is ignored.
        smallClassCourseWareViewModel.operationAllAuthorizedStudentEvent.observe(getViewLifecycleOwner(), msg -> {
            LogUtil.d(TAG, () -> "全员授权接着玩/重新玩" + msg);
            aliyunLog(TAG, "全员授权 接着玩/重新玩" + msg);
            String authorizeType = "";
            String authorizeStatus = "";
            try {
                JSONObject jsonObject = new JSONObject(msg);
                authorizeType = jsonObject.optString("authorizeType");
                authorizeStatus = jsonObject.optString("authorizeStatus");
            } catch (JSONException e) {
                e.printStackTrace();
                aliyunLog(TAG, TRY_AND_PLAY + "JSONException" + msg);
            }

            if (TextUtils.isEmpty(authorizeType) || TextUtils.isEmpty(authorizeStatus)) {
                return;
            }

            if (!"interactionGame".equals(authorizeType)) {
                return;
            }


            if ("restart".equals(authorizeStatus)) {
                courseWareWebViewWrapper.getAuthorizePlay(msg);
                LiveDataBus.get().with("class_enter_bubble_msg_authorized").setValue("");
            } else if ("keepPlaying".equals(authorizeStatus)) {
                courseWareWebViewWrapper.getAuthorizePlay(msg);
                LiveDataBus.get().with("class_enter_bubble_msg_authorized").setValue("");
            } else if ("cancel".equals(authorizeStatus)) {
                courseWareWebViewWrapper.getCancelAuthorize(msg);
                LiveDataBus.get().with("class_enter_bubble_msg_authorized").setValue("1");
            }
        });

        // 课件重连
        smallClassCourseWareViewModel.courseReconnectEvent.observe(getViewLifecycleOwner(), reconnect -> {
            LogUtil.d(() -> TAG + " reconnect " + reconnect);
            courseWareWebViewWrapper.reconnect();
        });

        // 课件信息
        smallClassCourseWareViewModel.courseInfoEvent.observe(getViewLifecycleOwner(), object -> {
            courseWareWebViewWrapper.sendMsg(object);
        });

        // isShowIts
        smallClassCourseWareViewModel.isShowIts.observe(getViewLifecycleOwner(), isShow -> {
            // Sends only when visibility actually changes; parse failures are rethrown as
            // unchecked exceptions.
            if (currentVisible == isShow) return;
            currentVisible = isShow;
            JSONObject object = new JSONObject();
            try {
                object.put("visible", isShow ? 1 : 0);
                courseWareWebViewWrapper.sendWebViewShow(object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });

        // 打分发送
        smallClassCourseWareViewModel.speechEvaluatorInfoEvent.observe(getViewLifecycleOwner(), speechEvaluatorInfo -> {
            // The payload must be a JSON object string; otherwise the JSONException is rethrown
            // unchecked.
            LogUtil.d(() -> TAG + " speechEvaluatorInfoEvent " + speechEvaluatorInfo);
            try {
                JSONObject object = new JSONObject(speechEvaluatorInfo);
                courseWareWebViewWrapper.sendSpeechEvaluatorInfo(object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        // copy viewModel
        courseWareWebViewWrapper.setSmallClassCourseWareViewModel(smallClassCourseWareViewModel);

        // 长链重连消息
        smallClassCourseWareViewModel.pomeloReconnectEvent.observe(getViewLifecycleOwner(), pomeloReconnect -> {
            // After the long connection reconnects, the authorised students are fetched again, and
            // the answer arrives through courseAuthorStudentsEvent.
            smallClassCourseWareViewModel.getCourseAuthorStudents();
        });


        // 课件信息
        smallClassCourseWareViewModel.getLiveData().observe(getViewLifecycleOwner(), url -> {
            // The page loaded is always getMccPlayerUrl(). The emitted value decides only the
            // online or offline bookkeeping: an empty value means online, and the toast about it
            // appears only when logging is on. clearData runs before the load type is set, so
            // diagnostics from the previous load are dropped.
            courseWareWebViewWrapper.loading(smallClassCourseWareViewModel.getMccPlayerUrl());
            if (TextUtils.isEmpty(url) && LogUtil.isOpenLog()) {
                Toasty.showToast(OnlineApplication.APPLICATION, "在线加载");
            }
            LogUtil.d(() -> TAG + " 加载本地课件白板 url " + url);
            aliyunLog(TAG, "加载本地课件白板 url " + url);
            setCourseFullLog(url);
            coursewareStatusModel.clearData();
            if(TextUtils.isEmpty(url)){
                coursewareStatusModel.setLoadType("online");
            }else{
                coursewareStatusModel.setLoadType("offline");
            }
        });

        // 授权补发
        smallClassCourseWareViewModel.courseAuthorStudentsEvent.observe(getViewLifecycleOwner(), courseWareStudentBeans -> {
            LogUtil.d(TAG, () -> "课件授权恢复 " + courseWareStudentBeans);
            aliyunLog(TAG, "课件授权恢复 courseWareStudentBeans " + courseWareStudentBeans);
            processRecoveryCourseStudents(courseWareStudentBeans);
        });

        // error
        smallClassCourseWareViewModel.getErrorEvent().observe(getViewLifecycleOwner(), error -> {
            // Shows the error view. isItsLoadError stays false, so a retry re-initialises the
            // whole courseware.
            aliyunLog(TAG, "课件校验error");
            loadingView.loadErr();
        });
        smallClassCourseWareViewModel.getErrorLoadEvent().observe(getViewLifecycleOwner(), error -> {
            // Same as the plain error event, but also tags the full-link trace with the error view
            // being shown.
            aliyunLog(TAG, "课件校验error");
            loadingView.loadErr();
            CourseFullLinkUtils.setLoadFullLinkTag("1", "2", "show_error_view");
        });

        smallClassCourseWareViewModel.getStateLoadEvent().observe(getViewLifecycleOwner(), state -> {
            courseWareWebViewWrapper.setHandleStateParam(state);
        });

        // Stores the report callback and asks the web view for ITS info. If nothing has filled
        // itsInfo within 3 seconds, the report is sent without it. A reply through
        // get_its_status_info sends the report on its own.
        smallClassCourseWareViewModel.courseLogReportEvent.observe(getViewLifecycleOwner(), callBack -> {
            courseLogCallback = callBack;
            courseWareWebViewWrapper.getItsInfo();
            new Handler().postDelayed(() -> {
                if (TextUtils.isEmpty(coursewareStatusModel.getItsInfo())) {
                    returnCourseLog();
                }
            }, 3000);
        });

        // 切片取消静默状态
        smallClassCourseWareViewModel.sliceState.observe(getViewLifecycleOwner(), this::sendSliceModeToCourseSdk);

        smallClassCourseWareViewModel.loadPage.observe(getViewLifecycleOwner(), page -> {
            if (null != courseWareWebViewWrapper) {
                courseWareWebViewWrapper.loadPage(page);
            }
        });

        smallClassCourseWareViewModel.preLoadPage.observe(getViewLifecycleOwner(), page -> {
            if (null != courseWareWebViewWrapper) {
                courseWareWebViewWrapper.preLoadPage(page);
            }
        });

        // WebGL重新加载
        smallClassCourseWareViewModel.webGLReLoad.observe(getViewLifecycleOwner(), isLocal -> {
            if (null != courseWareWebViewWrapper) {
                if (null != isLocal && isLocal) {
                    webGLRecoverWebView();
                } else {
                    // 释放
                    recoverCourseWareWebView(courseWareWebViewWrapper);
                }
            }
        });

        // 取消录音
        smallClassCourseWareViewModel.cancelRecord.observe(getViewLifecycleOwner(), isCancel -> {
            // 取消录音
            cancelRecord();
        });

        // 停止录音
        smallClassCourseWareViewModel.stopRecord.observe(getViewLifecycleOwner(), isStop -> {
            // 停止录音
            stopRecord();
        });

        //开始录音和评测
        smallClassCourseWareViewModel.startRecord.observe(getViewLifecycleOwner(), bundle -> {
            // The request is a JSON object kept in recordBundle for the listener callbacks. A new
            // listener replaces the previous one on each request, and requestPermissions at the
            // end leads to either the granted or the denied callback.
            if (null != bundle) {
                this.recordBundle = bundle;
                // Captured per request; true forces online evaluation even when the config does
                // not enable it.
                boolean isPinYin = bundle.optBoolean("isPinyin");
                //VoiceManager实例化
                if (null == voiceManager) {
                    voiceManager = new VoiceManager();
                }

                //设置录音、语音评测回调
                voiceManager.setVoiceListener(new VoiceManager.VoiceListener() {

                    //无权限回调
                    @Override
                    public void onPermissionDenied() {
                        // Without microphone permission, the courseware is told that recording is
                        // unavailable for the item's id. A bundle without "id" throws
                        // JSONException, which is only logged.
                        super.onPermissionDenied();
                        aliyunLog("startRecord", "无权限");
                        try {
                            String id = recordBundle.getString("id");
                            sendMsgNoMic(id);
                        } catch (JSONException e) {
                            aliyunLog("startRecordError", e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    //有权限回调，开始录音、语音评测
                    @Override
                    public void onPermissionGranted() {
                        super.onPermissionGranted();
                        isStartRecord = true;
                        //判断使用在线实时评测（包含拼音评测）和录音
                        if (OnlineVoiceEvalConfigUtil.useOnlineVoiceEval() || isPinYin) {
                            String language = "";
                            String coreType = "";
                            String refText = "";
                            if (null != recordBundle) {
                                if (TextUtils.equals(recordBundle.optString("language"), "1")) {
                                    language = "en";
                                } else if (TextUtils.equals(recordBundle.optString("language"), "0")) {
                                    language = "ch";
                                }

                                if (recordBundle.has("coreType")) {
                                    coreType = recordBundle.optString("coreType");
                                }

                                if (recordBundle.has("text")) {
                                    refText = recordBundle.optString("text");
                                }
                            }
                            TALOnlineVoiceEvalUtil.getInstance().initWebSocket(language, coreType, refText, isPinYin);
                        }

                        //倒计时
                        try {
                            // Converts seconds to milliseconds, so a duration of 5 posts
                            // voiceRunnable after 5000 ms. If no handler exists yet, no countdown
                            // is set, and recording runs until stopped or cancelled.
                            if (recordBundle.has("duration")) {
                                int duration = recordBundle.optInt("duration");
                                if (null != handler && null != voiceRunnable) {
                                    handler.removeCallbacks(voiceRunnable);
                                    handler.postDelayed(voiceRunnable, duration * 1000);
                                }
                            }
                        } catch (Exception e) {
                            aliyunLog("数据解析异常", e.getMessage());
                            e.printStackTrace();
                        }

                        //启动录音、语音评测
                        voiceManager.startTalPlayerAudio();
                    }

                    //录音结束
                    @Override
                    public void onRecordFinish() {
                        super.onRecordFinish();

                        //isStartRecord防止重复触发
                        if (isStartRecord && null != recordBundle) {
                            isStartRecord = false;
                            if (null != voiceManager) {
                                //获取评测结果，并上报给课件
                                smallClassCourseWareViewModel.finishRecordNew(voiceManager.getFilePath(), recordBundle);
                            }
                        }
                    }

                    //录音回调，发送数据给语音评测模块
                    @Override
                    public void onRecordData(byte[] buffer) {
                        super.onRecordData(buffer);
                        //判断使用在线实时评测（包含拼音评测）和录音
                        if (OnlineVoiceEvalConfigUtil.useOnlineVoiceEval() || isPinYin) {
                            //发送数据给语音评测模块
                            TALOnlineVoiceEvalUtil.getInstance().cacheAudioData(buffer);
                        }
                    }

                });
                voiceManager.requestPermissions(getActivity());
            }
        });


        // The first load starts only after every observer above is registered, so its events are
        // not missed.
        smallClassCourseWareViewModel.initCourseWareLoading();
        smallClassCourseWareViewModel.initCurrentCourseWare();
        smallClassCourseWareViewModel.getCourseAuthorStudents();
    }

    private void sendMsgNoMic(String id) {
        // Sends a game event of type "recording" for the item id, which is the path taken when
        // microphone permission is denied.
        LogUtil.d(() -> TAG + " micphoneEvent " + id);
        JSONObject object = new JSONObject();
        try {
            object.put("type", "recording");
            courseWareWebViewWrapper.sendMicphone(id, "sendGameEvent", object);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // 倒计时
    private Runnable voiceRunnable = new Runnable() {
        @Override
        public void run() {
            //倒计时结束停止录音、语音评测
            aliyunLog("finishRecord", "倒计时触发音频结束");
            if (null != voiceManager) {
                voiceManager.stopTalPlayerAudio();
            }
        }
    };

    /**
     * 设置CW交互协议
     */
    private void setWebViewClient() {
        // Rebuilds the courseware web view when its render process dies. When AppGlobal already
        // marks the WebView as crashed, it returns false and does not rebuild; otherwise returning
        // true reports the loss as handled.
        courseWareWebViewWrapper.setWebViewClient(new CourseWareWebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                // WebView渲染进程已经崩溃，销毁重建
                Log.e("WEBVIEW_CRASH", "System killed the SmallClassCourseWareFragment rendering process to reclaim memory. Recreating...");
                NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone",
                        "url=" + view.getUrl() + "\n" +
                                "name=" + view.getClass().getSimpleName());
                if (AppGlobal.getInstance().isWebViewCrash()) {// WebView是否已经Crash
                    return false;
                }
                // The dead view passed in is the one replaced, together with its place in the
                // parent.
                recoverCourseWareWebView(view);
                return true;
            }
        });
    }

    /**
     * 重置courseWareWebView
     */
    protected void recoverCourseWareWebView(WebView webView) {
        // Replaces the given web view with a new CourseWareWebView in the same parent and with the
        // same layout params. The URL and bridge state carry over, and the courseware is then
        // re-initialised. The view must still have a parent ViewGroup. The URL is read before
        // destroy() so the dead view is not queried afterwards.
        String cached = webView.getUrl();
        ViewGroup parent = ((ViewGroup) webView.getParent());
        parent.removeView(webView);
        // 彻底释放CW
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.destroy();
        // 解除引用
        courseWareWebViewWrapper.courseJsInteractionManager.setIJsCallBack(null);
        courseWareWebViewWrapper.mIJsCallBack = null;

        // 重新设置CW WebView
        String itsParam = courseWareWebViewWrapper.courseJsInteractionManager.getItsParam();
        String coursePath = courseWareWebViewWrapper.courseJsInteractionManager.getCoursePath();
        String state = courseWareWebViewWrapper.courseJsInteractionManager.getState();
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // From this assignment on, courseWareWebViewWrapper is the new view, and every later call
        // in this method acts on it.
        parent.addView(courseWareWebViewWrapper = new CourseWareWebView(parent.getContext()), params);
        courseWareWebViewWrapper.courseJsInteractionManager.setCoursePath(coursePath);
        courseWareWebViewWrapper.courseJsInteractionManager.setItsParam(itsParam);
        courseWareWebViewWrapper.courseJsInteractionManager.setState(state);
        // 重新设置监听和交互方法
        initClick();

        // 重新加载
        courseWareWebViewWrapper.loadUrl(cached);
        courseWareWebViewWrapper.reload();

        // 数据同步
        if (null != courseWareWebViewWrapper.smallClassCourseWareViewModel) {
            courseWareWebViewWrapper.smallClassCourseWareViewModel.initCurrentCourseWare();
            courseWareWebViewWrapper.setSmallClassCourseWareViewModel(courseWareWebViewWrapper.smallClassCourseWareViewModel);
        } else if (null != smallClassCourseWareViewModel) {
            courseWareWebViewWrapper.smallClassCourseWareViewModel = smallClassCourseWareViewModel;
            courseWareWebViewWrapper.smallClassCourseWareViewModel.initCurrentCourseWare();
            courseWareWebViewWrapper.setSmallClassCourseWareViewModel(smallClassCourseWareViewModel);
        }
    }

    /**
     * 重置WebView
     */
    protected abstract void webGLRecoverWebView();

    /**
     * 发送静默、直接信息
     *
     * @param isSlice true 静默 false 直接
     */
    private void sendSliceModeToCourseSdk(Boolean isSlice) {

        // Forwards only when the courseware is DONE, the wrapper exists and the value is non-null:
        // true calls setSliceState and false calls cancelRestState. Dropped values are not queued,
        // and the ready callback re-reads sliceState instead.
        LogUtil.d(() -> TAG + "---发送课件是否静默 " + isSlice + " 课件加载状态 " + String.valueOf(courseLoadState));
        aliyunLog(TAG, "发送课件是否静默 " + isSlice + " 课件加载状态 " + courseLoadState);
        if (courseLoadState != CourseLoadState.DONE) {
            return;
        }

        if (null == courseWareWebViewWrapper) {
            return;
        }

        if (null == isSlice) {
            return;
        }

        if (isSlice) {
            courseWareWebViewWrapper.setSliceState();
        } else {
            courseWareWebViewWrapper.cancelRestState();
        }
    }

    /**
     * Left empty because the view model is obtained in initCourseVM from the activity.
     */
    @Override
    protected void initViewModel() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, () -> "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Order matters: initView runs first, then the crash client is installed on the wrapper, then
     * initCourseVM, whose handoff uses the wrapper; all of this happens before the superclass
     * call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, () -> "onViewCreated");
        initView();
        setWebViewClient();
        initCourseVM();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 课件授权
     * @param isNeedShow 展示toast
     */
    private void showCourseWareToast(boolean isNeedShow) {
        // Records the authorisation change for tracking and passes the same flag as the toast
        // model to the courseware service found through ARouter.
        CourseWareTrackLogic.authorizedCourseWares(isNeedShow);
        if (isNeedShow) {
            ((ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation())
                    .setToastModel(true);
        } else {
            ((ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation())
                    .setToastModel(false);
        }
    }

    /**
     * Last known authorisation of this student. It is compared with each new status so the toast
     * and the web view are notified only on a change.
     */
    private boolean isAuthorized = false;
    private void processCourseStudents(List<Map<String, Object>> value) {
        // An empty or null list revokes any current authorisation, and the service receives null.
        if (value == null || value.size() == 0) {
            if (isAuthorized) {
                showCourseWareToast(false);
                courseWareWebViewWrapper.setTouchView(true);
                processCourseStudentAuthorized(false);
                isAuthorized = false;
            }
            ((ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation())
                    .setOperationCourseWareStudent(null);
            return;
        }

        boolean fined = false;
        List<OperationCourseWareStudentBean> list = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            Map<String, Object> map = value.get(i);
            OperationCourseWareStudentBean bean = new OperationCourseWareStudentBean();
            bean.status = (String) map.get("status");
            // stuId arrives boxed as Double, so 12345.0 becomes 12345. A missing or non-Double
            // stuId throws here.
            Double stuId = (Double) map.get("stuId");
            bean.stuId = stuId.longValue();
            list.add(bean);
            // Only this student's entry changes local state. Example: status "authorized" while
            // isAuthorized is false shows the toast, notifies the web view and sets isAuthorized
            // true; receiving the same list again changes only the touch state call.
            if (stuId.longValue() == AppGlobal.getInstance().getUserInfo().stuId) {
                courseWareWebViewWrapper.setTouchView(!"authorized".equals(bean.status));
                boolean showAuth = "authorized".equals(bean.status);
                if (isAuthorized != showAuth) {
                    showCourseWareToast("authorized".equals(bean.status));
                    processCourseStudentAuthorized(showAuth);
                }
                isAuthorized = "authorized".equals(bean.status);
                fined = true;
            }
            LogUtil.d(TAG, () -> "处理授权学生 " + stuId.longValue() + " isAuthorized " + isAuthorized);
        }

        // An authorised student who is missing from a non-empty list is treated as revoked.
        if (isAuthorized && !fined) {
            showCourseWareToast(false);
            isAuthorized = false;
            //  当前学生不在其中，则取消授权
            courseWareWebViewWrapper.setTouchView(true);
            processCourseStudentAuthorized(false);
        }

        ((ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation())
                .setOperationCourseWareStudent(list);
    }

    /**
     * The parameter shadows the field and is the value that is sent. Any exception, for example
     * when no wrapper is present, is swallowed.
     */
    private void processCourseStudentAuthorized(boolean isAuthorized) {
        try {
            aliyunLog(TAG, "processCourseStudentAuthorized:" + isAuthorized);
            Log.e(TAG, "processCourseStudentAuthorized:" + isAuthorized);
            if (isAuthorized) {
                // getPersonalAuthorizePlay
                courseWareWebViewWrapper.getPersonalAuthorizePlay();
            } else {
                // getPersonalCancelAuthorize
                courseWareWebViewWrapper.getPersonalCancelAuthorize();
            }
        } catch (Exception ignore) {
        }
    }

    private void processRecoveryCourseStudents(List<OperationCourseWareStudentBean> value) {
        // Same rules as processCourseStudents, but for beans already parsed. An empty or null list
        // is passed to the service as it came.
        if (value == null || value.size() == 0) {
            if (isAuthorized) {
                showCourseWareToast(false);
                isAuthorized = false;
                courseWareWebViewWrapper.setTouchView(true);
                processCourseStudentAuthorized(false);
            }
            ((ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation())
                    .setOperationCourseWareStudent(value);
            return;
        }

        boolean find = false;
        // A single entry with stuId -1 gives this student the authorised touch state and shows the
        // toast when not yet authorised, but leaves isAuthorized unchanged and does not call
        // processCourseStudentAuthorized.
        if (value.size() == 1 && value.get(0).stuId == -1) {
            find = true;
            courseWareWebViewWrapper.setTouchView(false);
            if (!isAuthorized) {
                showCourseWareToast(true);
            }
            LiveDataBus.get().with("class_enter_bubble_msg_authorized").setValue("");
        } else {
            for (int i = 0; i < value.size(); i++) {
                if (value.get(i).stuId == AppGlobal.getInstance().getUserInfo().stuId) {
                    courseWareWebViewWrapper.setTouchView(!"authorized".equals(value.get(i).status));
                    boolean showAuth = "authorized".equals(value.get(i).status);
                    if (isAuthorized != showAuth) {
                        showCourseWareToast("authorized".equals(value.get(i).status));
                        processCourseStudentAuthorized(showAuth);
                    }
                    isAuthorized = "authorized".equals(value.get(i).status);
                    // Only an authorised match clears the bubble flag; an unauthorised match
                    // leaves it untouched.
                    if (showAuth) {
                        LiveDataBus.get().with("class_enter_bubble_msg_authorized").setValue("");
                    }
                    find = true;
                }
            }
        }
        // An authorised student who is missing from the list is revoked, as in
        // processCourseStudents.
        if (isAuthorized && !find) {
            showCourseWareToast(false);
            isAuthorized = false;
            //  当前学生不在其中，则取消授权
            courseWareWebViewWrapper.setTouchView(true);
            processCourseStudentAuthorized(false);
        }

        ((ICourseWareService) ARouter.getInstance().build("/online_new/courseware/coursewareview").navigation())
                .setOperationCourseWareStudent(value);
    }

    /**
     * Shared by the load timeout, the heartbeat and the recording countdown. Whichever of
     * setLoadingTimeOut or setHeartbeat runs first creates it.
     */
    private Handler handler;
    /**
     * Pending load-timeout runnable; null when none has been built or after it was removed.
     */
    private Runnable runnable;
    /**
     * Restarts a one-shot heartbeat that fires 6 seconds after the latest call, because each call
     * cancels the pending one first. The runnable only logs. Here the handler is created on the
     * calling thread's looper.
     */
    private void setHeartbeat() {
        if (handler != null && courseRunnable != null) {
            LogUtil.d(() -> TAG + "---removeCallbacks 课件心跳");
            handler.removeCallbacks(courseRunnable);
        }

        if (handler == null) {
            handler = new Handler();
        }
        if (courseRunnable == null) {
            courseRunnable = () -> {
                LogUtil.d(() -> TAG + "---重新加载课件白板  ");
                aliyunLog(TAG, "重新加载课件白板");
            };
        }
        LogUtil.d(TAG, () -> "setHeartbeat");
        handler.postDelayed(courseRunnable, TIME);
    }


    /**
     * Releases and destroys the web view, drops all handler work and resets the load state to
     * UNKNOWN so a new view starts a fresh load. isAuthorized, currentVisible and isItsLoadError
     * are not reset and carry into the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d(TAG, () -> "onDestroyView");
        aliyunLog(TAG, "onDestroyView");
        if (courseWareWebViewWrapper != null) {
            courseWareWebViewWrapper.release();
            courseWareWebViewWrapper.destroy();
        }
        if (handler != null) {
            // All posted work is removed at once. Nulling the timeout and heartbeat runnables
            // makes them rebuilt on next use. voiceRunnable is only created at field
            // initialisation, so it is kept for the next view.
            handler.removeCallbacksAndMessages(null);
            if (courseRunnable != null) {
                handler.removeCallbacks(courseRunnable);
                courseRunnable = null;
            }
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                runnable = null;
            }
            if (voiceRunnable != null) {
                handler.removeCallbacks(voiceRunnable);
            }
        }
        courseLoadState = CourseLoadState.UNKNOWN;
        if (loadingView != null) {
            // Lets the loading view run its detach cleanup when this view goes.
            loadingView.onDetachedFromWindow();
        }
    }

    /**
     * Called again after each rebuild in recoverCourseWareWebView, so the subclass's listeners
     * reach the new web view.
     */
    protected abstract void initClick();

    /**
     * Runs first in onViewCreated, before the crash client and the view model observers that use
     * courseWareWebViewWrapper and loadingView.
     */
    protected abstract void initView();

    private void aliyunLog(String subModule, String msg) {
        // Every entry uses this class's tag as the main module; subModule and msg are free text.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = msg;
        AliyunLogManager.log(model);
    }

    private void returnCourseLog() {
        // Sends nothing until a report was requested. The callback is kept after sending, so a
        // later ITS reply sends another report. A null resource id is replaced with a placeholder
        // text, and the server state is always reported as "close".
        if (courseLogCallback != null) {
            if (smallClassCourseWareViewModel != null) {
                String id = smallClassCourseWareViewModel.getResourceCheckModelId();
                if (id == null) {
                    id = "id = null";
                }
                coursewareStatusModel.setCuorsewareID(id);
                coursewareStatusModel.setLiveCheckResult(GsonUtils.mapToJson(smallClassCourseWareViewModel.liveCheckResultMap));
            } else {
                coursewareStatusModel.setCuorsewareID("smallClassCourseWareViewModel is empty");
                coursewareStatusModel.setLiveCheckResult("smallClassCourseWareViewModel is empty");
            }
            coursewareStatusModel.setServerState("close");
            courseLogCallback.onBack(coursewareStatusModel);
        }
    }

    private void updateMccData() {
        // The destroy time is stamped only while it is still -1, so an earlier stamp survives
        // repeated refreshes; the reason is then set to "refresh" and stored back.
        MccDesData data = AppGlobal.getInstance().getMccDesData();
        if (data.lastDestroyTime == -1) {
            data.lastDestroyTime = System.currentTimeMillis();
        }
        aliyunLog("mcc", "refresh:" + data.toString());
        data.reason = "refresh";
        AppGlobal.getInstance().setMccDesData(data);
    }

    //音频实例
    private VoiceManager voiceManager;
    /**
     * Latest recording request, read by the listener callbacks; a new request replaces what
     * callbacks of an earlier recording see.
     */
    private JSONObject recordBundle;

    /**
     * 取消录音
     */
    public void cancelRecord() {
        // Acts only while a recording is running. It stops the audio and the countdown, and
        // clearing isStartRecord makes any later onRecordFinish skip reporting a result.
        if (isStartRecord && null != voiceManager) {
            voiceManager.stopTalPlayerAudio();
            if (null != voiceRunnable) {
                handler.removeCallbacks(voiceRunnable);
            }
            isStartRecord = false;
            return;
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // Unlike cancelRecord, this keeps isStartRecord and the pending countdown, so
        // onRecordFinish can still report the result.
        if (isStartRecord && null != voiceManager) {
            voiceManager.stopTalPlayerAudio();
        }
    }
}
