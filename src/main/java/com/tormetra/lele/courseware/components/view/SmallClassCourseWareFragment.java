/*
 * Abstract base fragment that loads courseware into a web view wrapper and tracks each load to
 * success, failure or a 65-second timeout. initData subscribes to bus events for loading done,
 * courseware change, progress and readiness, then initCourseVM binds to the activity-scoped view
 * model. Each URL that view model publishes arms the timeout and starts a load; success, a
 * matching load-error event or the timer ends it. The load state is kept both in a private field
 * and in the view model's LiveData. The retry listener, handleRefresh and reloadFromStart all
 * reload through reloadCoursewareWhenSthHappened, and onDestroyView releases the web view, cancels
 * pending callbacks and reports an unfinished load as an exit.
 */
package com.tormetra.lele.courseware.components.view;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.courseware.business.MccQuotaCacheMgr;
import com.tormetra.lele.courseware.components.CoursewareLoadingStateMgr;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.track.CoursewareFullLinkTrack;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SmallClassCourseWareFragment<B extends ViewBinding, M extends BaseViewModel> extends
        BaseFragment<B, M> {

    private static final String TAG = "SmallClassCourseWareFragment";
    /**
     * Taken from the activity scope in initCourseVM, so fragments of the same activity share one
     * instance. It is null until initData runs, and onDestroyView and handleRefresh dereference
     * it.
     */
    protected SmallClassCourseWareViewModel smallClassCourseWareViewModel;

    /**
     * Created lazily by setLoadingTimeOut and set back to null by removeTimerTask, so the next arm
     * builds a fresh one.
     */
    private Runnable runnable;
    private Handler handler;
    /**
     * Delay in milliseconds passed to postDelayed, so a load has 65 seconds to report done before
     * it counts as timed out.
     */
    private final int MAX_TIME_OUT = 65000;

    protected CoursewareLoadingStateMgr loadingStateMgr;

    //its 是特殊的加载错误
    private boolean isItsLoadError = false;
    protected CourseWareWebView courseWareWebViewWrapper;
    /**
     * Written only through onCourseLoadStateChanged together with the view model's LiveData; the
     * DONE checks read the LiveData value.
     */
    private CourseLoadState courseLoadState = CourseLoadState.UNKNOWN;

    /**
     * Sizes are in pixels and start empty, so resizeCW skips until a real courseware size arrives
     * through updateRectF.
     */
    private RectF safetyRectF = new RectF();
    private RectF courseWareRectF = new RectF();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CourseWareLog.serverLog(TAG, "onActivityCreated");
    }

    /**
     * Null for either rect leaves the stored pair unchanged. onViewCreated passes the stored
     * objects back in, which compare equal to themselves, so that call returns before resizing.
     */
    public void updateRectF(RectF safetyRectF, RectF coursewareRectF) {
        if (safetyRectF == null || coursewareRectF == null) {
            return;
        }
        // Returns only when both rects equal the stored ones, so a change in either is taken.
        // The caller's objects are stored, not copied.
        if (this.safetyRectF.equals(safetyRectF) && this.courseWareRectF.equals(coursewareRectF)) {
            return;
        }
        this.safetyRectF = safetyRectF;
        this.courseWareRectF = coursewareRectF;
        resizeCW();
    }

    /**
     * Converts the courseware rect from pixels to density-independent units by dividing by the
     * device density and rounding up. For example, 1081 px wide at density 2.0 gives 540.5, sent
     * as 541. It does nothing without a context or when either dimension is 0.
     */
    protected void resizeCW() {
        if (getContext() == null) {
            return;
        }
        if (courseWareRectF.width() == 0 || courseWareRectF.height() == 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            int width = (int) Math.ceil(courseWareRectF.width() / DensityUtil.getDeviceDensity(getContext()));
            int height = (int) Math.ceil(courseWareRectF.height() / DensityUtil.getDeviceDensity(getContext()));
            params.put("courseWareWidth", width);
            params.put("courseWareHeight", height);
            courseWareWebViewWrapper.resizeCW(params);
        } catch (JSONException e) {
            CourseWareLog.serverLog("resizeCW", "error " + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Page reported 100%: cancels the timeout, shows success, tracks the result with code 0
        // and marks the state DONE. It then resends the size so the loaded page gets the current
        // dimensions.
        LiveDataBus.get().with("courseware_loading_done", String.class).observe(getViewLifecycleOwner(), (s) -> {
            removeTimerTask();
            loadingStateMgr.loadSuccess();
            CourseWareLog.serverLog(TAG, "JS回调100%,课件加载完成 " + s);
            long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
            CoursewareFullLinkTrack.trackCoursewareLoadResult(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 0, "成功-100%");
            onCourseLoadStateChanged(CourseLoadState.DONE);
            resizeCW();
        });

        // Reloads the current courseware only when the changed live id matches the one in the
        // global live info; with no live info the message is ignored.
        LiveDataBus.get().with("courseware_change_info", String.class).observe(getViewLifecycleOwner(), (liveId) -> {
            CourseWareLog.serverLog(TAG, "课件变更消息");
            if (AppGlobal.getInstance().getmLiveInfo() != null &&
                    TextUtils.equals(liveId, AppGlobal.getInstance().getmLiveInfo().liveId)) {
                smallClassCourseWareViewModel.initCurrentCourseWare();
            }
        });

        LiveDataBus.get().with("courseware_sticky_progress_int", Integer.class).observe(getViewLifecycleOwner(), integer ->
                loadingStateMgr.setProgress(integer));

        // Stores the ready flag on the view model, where every later load-fail report passes it
        // along.
        LiveDataBus.get().with("courseware_ready", Boolean.class).observe(getViewLifecycleOwner(), isReady -> {
            CourseWareLog.serverLog(TAG, "COURSEWARE_READY");
            smallClassCourseWareViewModel.courseLoadReady = isReady;

            long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
            CoursewareFullLinkTrack.trackCoursewareLoadReady(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration);

        });
        // Registered after the bus observers; all observers here use the view lifecycle owner, so
        // they stop when the view is destroyed.
        this.initCourseVM();
    }

    /**
     * Does nothing until setLoadingTimeOut has created the handler. It cancels only the pending
     * timeout, not other messages on the handler.
     */
    protected void removeTimerTask() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * Each call removes any pending timeout before posting, so at most one timeout is pending and
     * every new load restarts the full 65-second window.
     */
    private void setLoadingTimeOut() {
        if (runnable == null) {
            // When it fires, the state goes back to UNKNOWN, the error view shows, and the timeout
            // is tracked as result 1006 and fail 2003.
            runnable = () -> {
                CourseWareLog.serverLog(TAG, "课件加载超时 " + MAX_TIME_OUT);
                onCourseLoadStateChanged(CourseLoadState.UNKNOWN);
                // onDestroyView sets loadingStateMgr to null, so a run after that stops here
                // instead of dereferencing it.
                if (loadingStateMgr == null) {
                    CourseWareLog.serverLog(TAG, "课件加载超时 loadingView is null return");
                    return;
                }
                loadingStateMgr.loadErr();
                long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
                CoursewareFullLinkTrack.trackCoursewareLoadResult(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 1006, "超时-业务兜底");
                CoursewareFullLinkTrack.trackCoursewareLoadFail(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 2003, "超时", smallClassCourseWareViewModel.courseLoadReady);
            };
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(runnable);
        CourseWareLog.serverLog(TAG, "设置课件加载超时 " + MAX_TIME_OUT);
        handler.postDelayed(runnable, MAX_TIME_OUT);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initCourseVM() {
        smallClassCourseWareViewModel =
                ViewModelProviders.of(requireActivity()).get(SmallClassCourseWareViewModel.class);

        smallClassCourseWareViewModel.courseLoadState.observe(getViewLifecycleOwner(), new Observer<CourseLoadState>() {
            @Override
            public void onChanged(CourseLoadState courseLoadState) {
                CourseWareLog.serverLog(TAG, "courseLoadState=" + courseLoadState);
            }
        });

        // The timeout is armed before loading, and an empty player URL cancels it again and shows
        // the error at once. The page loaded is the view model's current player URL; the emitted
        // url is only logged.
        smallClassCourseWareViewModel.getMccUrlLiveData().observe(getViewLifecycleOwner(), url -> {
            setLoadingTimeOut();
            loadingStateMgr.loadStart();
            String mccPlayerUrl = smallClassCourseWareViewModel.getCurrentMccPlayerUrl();
            if (TextUtils.isEmpty(mccPlayerUrl)) {
                removeTimerTask();
                loadingStateMgr.loadErr();
                return;
            }
            courseWareWebViewWrapper.loading(mccPlayerUrl);
            CourseWareLog.serverLog(TAG,
                    "isOnlineMode == " + !smallClassCourseWareViewModel.isOfflineCourseMode() + ", 加载件 url= " + url);
        });

        //错误
        smallClassCourseWareViewModel.getMccLoadErrorEvent().observe(getViewLifecycleOwner(), event -> {
            String coursePath = smallClassCourseWareViewModel.getCurrentMccPlayerUrl();
            // Error events with no URL, or arriving while no player URL is known, are logged and
            // ignored.
            if (TextUtils.isEmpty(event.url) || TextUtils.isEmpty(coursePath)) {
                CourseWareLog.serverLogE(TAG, "error-url=" + event.url + " , target-url=" + coursePath);
                return;
            }
            // 去掉所有"/"后再比较两个地址
            if (event.url.replaceAll("/", "")
                    .equals(coursePath.replaceAll("/", ""))) {
                CourseWareLog.serverLog(TAG,  "课件加载失败");
                removeTimerTask();
                onCourseLoadStateChanged(CourseLoadState.UNKNOWN);

                loadingStateMgr.loadErr();
                long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
                // A matching load error is tracked as result 1004 with its code and message, and
                // as fail 2004.
                CoursewareFullLinkTrack.trackCoursewareLoadResult(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 1004, "load失败-mcc-code=" + event.code + " , msg=" + event.errMsg);
                CoursewareFullLinkTrack.trackCoursewareLoadFail(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 2004, "失败msg=" + event.errMsg, smallClassCourseWareViewModel.courseLoadReady);

            }
        });

        // A matching SSL error is only tracked as result 1007; it does not cancel the timeout or
        // show the error view.
        smallClassCourseWareViewModel.sslErrorEvent.observe(getViewLifecycleOwner(), event -> {
            String coursePath = smallClassCourseWareViewModel.getCurrentMccPlayerUrl();
            if (TextUtils.isEmpty(event.url) || TextUtils.isEmpty(coursePath)) {
                return;
            }
            // 去掉所有"/"后再比较两个地址
            if (event.url.replaceAll("/", "")
                    .equals(coursePath.replaceAll("/", ""))) {
                // 上报异常
                long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
                CoursewareFullLinkTrack.trackCoursewareLoadResult(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 1007, "失败-mcc-code=" + event.code + " , msg=" + event.errMsg);
            }

        });

        smallClassCourseWareViewModel.mSpeechRecognitionData.observe(getViewLifecycleOwner(), message -> {
            CourseWareLog.logD(TAG, "游戏JS消息 startSpeechEvaluator 录音完成object： " + message);
            // A message without resultCode is logged and dropped, so nothing is sent back to the
            // page.
            if (message == null || !message.has("resultCode")) {
                CourseWareLog.serverLog(TAG, "录音完成回调参数异常");
                return;
            }
            String gameEventId = smallClassCourseWareViewModel.getGameStartEventId();
            JSONObject objectToMcc;
            // Result code 1001 goes back through the gesture composer under
            // "permissionDeniedHandler"; every other code goes back as "startSpeechEvaluator".
            // Both carry the game start event id.
            if (message.optInt("resultCode") == 1001) {
                objectToMcc = ToJsMessageComposer.generateNativeMessageToJsByGesture("permissionDeniedHandler", gameEventId, message);
            } else {
                objectToMcc = ToJsMessageComposer.generateNativeMessageToJs("startSpeechEvaluator", gameEventId, message);
            }
            injectDataToMcc(objectToMcc);
        });

        // The same call the change-info handler and the reload path use to start a load.
        smallClassCourseWareViewModel.initCurrentCourseWare();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        CourseWareLog.logD(TAG, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CourseWareLog.logD(TAG, "onViewCreated");
        // Runs with the stored rects, which equal themselves, so it returns without resizing.
        updateRectF(safetyRectF, courseWareRectF);
        // initView runs before tryCoursewareLoadStateMgr, which calls setListener on
        // loadingStateMgr, so the subclass must have set loadingStateMgr by then.
        initView();
        tryCoursewareLoadStateMgr();
        super.onViewCreated(view, savedInstanceState);
    }

    private void tryCoursewareLoadStateMgr() {
        // The retry tap cancels the timeout first. An ITS error reloads only that part and clears
        // the flag; otherwise it records a refresh and runs the full reload path.
        loadingStateMgr.setListener(() -> {
            removeTimerTask();
            if (isItsLoadError) {
                courseWareWebViewWrapper.reloadIts();
                isItsLoadError = false;
            } else {
                CourseWareLog.serverLog(TAG, "点击课件重新加载");
                MccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason("refresh");
                reloadCoursewareWhenSthHappened();
            }
        });
    }

    public void injectDataToMcc(JSONObject toJsMessageBeanJSONObject) {
        // Messages are dropped once the wrapper has been released and set to null.
        if (courseWareWebViewWrapper != null) {
            courseWareWebViewWrapper.postMessageToJs(toJsMessageBeanJSONObject);
        }
    }

    private void onCourseLoadStateChanged(CourseLoadState courseLoadState) {
        this.courseLoadState = courseLoadState;
        // LiveData.setValue must run on the main thread; the callers here are observers, the
        // main-looper handler and UI-driven methods.
        smallClassCourseWareViewModel.courseLoadState.setValue(courseLoadState);
    }

    public void handleRefresh() {
        // Refreshing before the current load reached DONE is tracked as fail 2001.
        if (smallClassCourseWareViewModel.courseLoadState.getValue() != CourseLoadState.DONE) {
            long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
            CoursewareFullLinkTrack.trackCoursewareLoadFail(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 2001, "刷新", smallClassCourseWareViewModel.courseLoadReady);
        }
        removeTimerTask();
        CourseWareLog.serverLog(TAG, "点击刷新");
        MccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason("refresh");
        reloadCoursewareWhenSthHappened();
    }

    /**
     * Same reload as handleRefresh, without the fail tracking or the quota-cache refresh record.
     */
    public void reloadFromStart() {
        removeTimerTask();
        CourseWareLog.serverLog(TAG, "reloadFromStart");
        reloadCoursewareWhenSthHappened();
    }

    private void reloadCoursewareWhenSthHappened() {
        SmallClassCourseWareViewModel vm = smallClassCourseWareViewModel;
        if (vm == null) {
            return;
        }
        // With no network and a loading manager present, the loader is shown then switched to
        // error at once, and no load is tried.
        if (!NetworkUtil.isNetAvailable()) {
            if (loadingStateMgr != null) {
                loadingStateMgr.loadStart();
                loadingStateMgr.loadErr();
                return;
            }
        }
        onCourseLoadStateChanged(CourseLoadState.UNKNOWN);
        loadingStateMgr.loadStart();
        // With no player URL known, resources are fetched again before choosing the courseware;
        // otherwise the current courseware is reinitialized directly.
        if (TextUtils.isEmpty(vm.getCurrentMccPlayerUrl())) {
            CourseWareLog.serverLog(TAG, "未找到mcc路径，重新请求接口");
            // 还找不到课件链接，重新请求接口
            DownloadResourcesFetcher.fetch(new DownloadResourcesFetcher.Callback() {
                @Override
                public void onResponse(List<DownloadItemPoint> data) {
                    CourseWareLog.serverLog(TAG, "接口请求后，重新加载");
                    if (vm == null) {
                        return;
                    }
                    // When no courseware is bound, the view model is told so and the loader is
                    // marked successful instead of loading anything.
                    if (ResourcesLs.getInstance().isNoneBindCourseware()) {
                        vm.noneBindCoursewareEvent.setValue(true);
                        if (loadingStateMgr != null) {
                            loadingStateMgr.loadSuccess();
                        }
                    } else {
                        vm.noneBindCoursewareEvent.setValue(false);
                        vm.initCurrentCourseWare();
                    }
                }
            });
        } else {
            vm.initCurrentCourseWare();
        }
    }

    /**
     * Setting the field to null after release makes repeated calls do nothing and makes
     * injectDataToMcc drop later messages.
     */
    public void releaseWebView() {
        if (courseWareWebViewWrapper != null) {
            courseWareWebViewWrapper.release();
            courseWareWebViewWrapper = null;
        }
    }


    @Override
    public void onDestroyView() {
        CourseWareLog.serverLog(TAG, "onDestroyView");
        // The web view is released before the timers are cleared and the exit is tracked, and the
        // listener is detached only after super.onDestroyView.
        if (courseWareWebViewWrapper != null) {
            courseWareWebViewWrapper.release();
            courseWareWebViewWrapper = null;
        }
        removeTimerTask();
        if (handler != null) {
            // Clears every message and callback on the handler, not just the timeout runnable.
            handler.removeCallbacksAndMessages(null);
        }

        // Leaving before the load reached DONE is tracked as fail 2002.
        if (smallClassCourseWareViewModel.courseLoadState.getValue() != CourseLoadState.DONE) {
            long loadDuration = System.currentTimeMillis() - smallClassCourseWareViewModel.getStartLoadTime();
            CoursewareFullLinkTrack.trackCoursewareLoadFail(!smallClassCourseWareViewModel.isOfflineCourseMode(), loadDuration, 2002, "退出", smallClassCourseWareViewModel.courseLoadReady);
        }
        onCourseLoadStateChanged(CourseLoadState.UNKNOWN);
        super.onDestroyView();
        loadingStateMgr.setListener(null);
        loadingStateMgr = null;
    }

    /**
     * Called from onViewCreated before the retry listener is attached; implementations set up the
     * view, including loadingStateMgr.
     */
    protected abstract void initView();

    @Override
    protected void initViewModel() {}
}
