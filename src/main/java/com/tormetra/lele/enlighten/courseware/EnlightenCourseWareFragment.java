/*
 * Hosts the web view that plays courseware and ties it to a view model shared with the activity.
 * Observers on that view model load the player URL, start a 65 second load timeout, pass messages
 * and speech results to the page, and write load state back through courseLoadState. A done event
 * from the page cancels the timeout and sends the courseware area size, in dp, to the page. If the
 * web view is lost, the user can rebuild it: the old view is released, a new one is added and the
 * current courseware is reloaded. A back press in correction mode settles the task instead of
 * leaving.
 */
package com.tormetra.lele.enlighten.courseware;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.courseware.viewmodel.EnlightenCourseLoadState;
import com.tormetra.lele.enlighten.courseware.viewmodel.EnlightenCoursewareViewModel;
import com.tormetra.lele.enlighten.courseware.webview.EnlightenClassWebView;
import com.tormetra.lele.enlighten.databinding.LeleEnlightenCoursewareLayoutBinding;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class EnlightenCourseWareFragment extends BaseFragment<LeleEnlightenCoursewareLayoutBinding, EnlightenCoursewareViewModel> {
    private static final String TAG = "EnlightenCourseWareFragment";
    private EnlightenCoursewareViewModel mViewModel;
    private EnlightenClassWebView mWebView;
    private Handler handler;
    /**
     * Created lazily by setLoadingTimeOut. removeTimerTask sets it back to null, so the next
     * timeout builds a new one.
     */
    private Runnable runnable;
    /**
     * Load timeout in milliseconds: 65 * 1000 = 65000, posted by setLoadingTimeOut.
     */
    private final int MAX_TIME_OUT = 65 * 1000;
    private boolean isItsLoadError = false;
    /**
     * Holds the last value received from setFullScreenEvent. The full-screen button toggles by
     * posting the opposite of this value.
     */
    private boolean isFullScreenMode;
    /**
     * Registered once per view by setBackPress and removed in onDestroyView. The null reset lets a
     * recreated view register a new one.
     */
    private OnBackPressedCallback onBackPressedCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        tryCoursewareLoadStateMgr();
        setBackPress();
    }

    /**
     * Sizes the skip label and the full-screen button by device class. A phone gets a 48x22 label
     * and a 78x22 button with margins of 8; other devices get 72x32 and 112x32 with margins of 10.
     * All sizes are scaled by LayerSizeAdapterUtil.
     */
    private void initView() {
        initWebView();
        binding.courseTvJump.setVisibility(View.GONE);
        binding.courseTvJump.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 11 : 16));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.courseTvJump.getLayoutParams();
        params.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 48 : 72);
        params.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 22 : 32);
        params.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 8 : 10);
        params.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 8 : 10);
        binding.courseTvJump.setLayoutParams(params);
        FrameLayout.LayoutParams paramsFull = (FrameLayout.LayoutParams) binding.courseIvFullScreen.getLayoutParams();
        paramsFull.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 78 : 112);
        paramsFull.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 22 : 32);
        paramsFull.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 8 : 10);
        paramsFull.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 8 : 10);
        binding.courseIvFullScreen.setLayoutParams(paramsFull);

        binding.courseTvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The click is reported to MethodAgent first. While trackSwitch is set, the click
                // stops here and no skip happens.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mViewModel != null) {
                    mViewModel.skipVideoPage();
                    binding.courseTvJump.setVisibility(View.GONE);
                }
            }
        });

        binding.courseIvFullScreen.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // Posts the opposite of the current mode. The setFullScreenEvent observer then
                // updates the flag and the icon and resizes the courseware.
                mViewModel.setFullScreenEvent.setValue(!isFullScreenMode);
            }
        });
    }

    /**
     * Adds a new web view that fills the courseWeb container, hides the answer transition layout
     * and reports a page-view track. reBuildWebView calls it again, so each rebuild reports
     * another page view.
     */
    private void initWebView() {
        mWebView = new EnlightenClassWebView(requireContext());
        binding.courseWeb.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.answerTransitionClAllLayout.setVisibility(View.GONE);
        EnlightenTrackReportLogic.enlightenAnswerPageViewTrack(true);
    }

    @Override
    protected void initData() {
        mViewModel.setCoursewareDoneEvent.observe(this, s -> {
            removeTimerTask();
            mViewModel.setLoadingEvent.setValue(false);
            EnlightenLog.serverLog(TAG, "JS回调100%,课件加载完成 " + s);
            onCourseLoadStateChanged(EnlightenCourseLoadState.DONE);
            resizeCW();
        });

        mViewModel.setCourseProgressEvent.observe(this, progress -> {
        });

        mViewModel.setCoursewareReadyEvent.observe(this, s -> {
            EnlightenLog.serverLog(TAG, "ENLIGHTEN_COURSEWARE_READY");
            mViewModel.courseLoadReady = s;
        });

    }

    /**
     * Does nothing when there is no context or when the courseware rectangle has zero width or
     * height. Pixels are divided by density and rounded up. For example, 1000 x 600 px at density
     * 3.0 gives 334 x 200 dp. Runs after loading is done and on every full-screen change.
     */
    protected void resizeCW() {
        if (getContext() == null) {
            return;
        }
        if (mViewModel.courseWareRectF.width() == 0F || mViewModel.courseWareRectF.height() == 0F) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // 课件区域尺寸换算为dp后传给web用作调整
            RectF rectF = mViewModel.courseWareRectF;
            jsonObject.put("courseWareWidth",
                    (int) Math.ceil(rectF.width() / DensityUtil.getDeviceDensity(getContext())));
            jsonObject.put("courseWareHeight",
                    (int) Math.ceil(rectF.height() / DensityUtil.getDeviceDensity(getContext())));
            mWebView.resizeCW(jsonObject);
        } catch (JSONException e) {
            EnlightenLog.serverLog("resizeCW", "error " + Log.getStackTraceString(e));
        }


    }

    private void tryCoursewareLoadStateMgr() {
    }

    private void setLoadingTimeOut() {
        // The one Runnable is reused, so removeCallbacks can find it. Removing it before posting
        // means a repeated URL event restarts the 65 s window instead of stacking extra timeouts.
        if (runnable == null) {
            runnable = () -> {
                EnlightenLog.serverLog(TAG, "课件加载超时 " + MAX_TIME_OUT);
                onCourseLoadStateChanged(EnlightenCourseLoadState.UNKNOWN);
                mViewModel.setLoadingEvent.setValue(false);
                Toasty.showToast(requireContext(), "课件加载超时");
            };
        }

        if (handler == null) {
            // The main looper makes the timeout run on the UI thread, where LiveData.setValue must
            // be called.
            handler = new Handler(Looper.getMainLooper());
        }

        handler.removeCallbacks(runnable);
        EnlightenLog.serverLog(TAG, "设置课件加载超时 " + MAX_TIME_OUT);
        handler.postDelayed(runnable, MAX_TIME_OUT);
    }

    /**
     * 设置加载遮罩
     */
    public void showLoadingMask(boolean show) {
        binding.courseLoadingMask.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void removeTimerTask() {
        // Does nothing if no timeout was ever started, because the handler is still null then.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so this fragment shares the view model's events and state with
        // whatever else uses that activity's instance.
        mViewModel = ViewModelProviders.of(requireActivity()).get(EnlightenCoursewareViewModel.class);
        mViewModel.injectDataToMcc.observe(this, jsonObject -> {
            if (mWebView != null) {
                mWebView.postMessageToJs(jsonObject);
            }
        });
        // The timeout is started before the URL check. When the player URL is empty nothing loads,
        // and the timeout fires after 65 s. The page loaded is getCurrentMccPlayerUrl(); the
        // event's own url is only logged.
        mViewModel.mccUrlEvent.observe(this, url -> {
            setLoadingTimeOut();
            String currentMccPlayerUrl = mViewModel.getCurrentMccPlayerUrl();
            if (TextUtils.isEmpty(currentMccPlayerUrl)) {
                return;
            }
            mWebView.loadingUrl(currentMccPlayerUrl);
            EnlightenLog.serverLog(TAG, "isOnlineMode == " + !mViewModel.isOfflineCourseMode() + ", 加载件 url= " + url);
        });
        mViewModel.mccLoadErrorEvent.observe(this, error -> {
            String currentMccPlayerUrl = mViewModel.getCurrentMccPlayerUrl();
            if (!TextUtils.isEmpty(error.url) && !TextUtils.isEmpty(currentMccPlayerUrl)) {
                if (error.url.replaceAll("/", "").equals(currentMccPlayerUrl.replaceAll("/", ""))) {
                    EnlightenLog.serverLog(TAG, "课件加载失败");
                    removeTimerTask();
                    onCourseLoadStateChanged(EnlightenCourseLoadState.UNKNOWN);
                    mViewModel.setLoadingEvent.setValue(false);
                    Toasty.showToast(requireContext(), "课件加载失败");
                }
            } else {
                EnlightenLog.serverLog(TAG, "error-url=" + error.url + " , target-url=" + currentMccPlayerUrl);
            }
        });
        mViewModel.sslErrorEvent.observe(this, error -> error.url.replaceAll("/", "").equals(mViewModel.getCurrentMccPlayerUrl().replaceAll("/", "")));
        mViewModel.transitionUiStatusEvent.observe(this, ignored -> {
            if (binding != null) {
                binding.answerTransitionClAllLayout.hideAnswerTransitionView();
            }
        });
        // In correction mode this shows the transition view and runs mChangePageTask after 3000 ms
        // to move to the next page. resetAnswerTransitionUi cancels that pending task.
        mViewModel.transitionDynamicsEvent.observe(this, isCorrectionMode -> {
            if (isCorrectionMode) {
                binding.answerTransitionClAllLayout.showAnswerTransitionView("", false);
                binding.answerTransitionClAllLayout.postDelayed(mChangePageTask, 3000);
            }
        });
        mViewModel.videoLabelEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showVideoSkipDialog) {
                // The skip label and the full-screen button are shown or hidden together. Hiding
                // them also forces full-screen off, so the next showing starts out of full screen.
                binding.courseTvJump.setVisibility(showVideoSkipDialog ? View.VISIBLE : View.GONE);
                binding.courseIvFullScreen.setVisibility(showVideoSkipDialog ? View.VISIBLE : View.GONE);
                if (!showVideoSkipDialog) {
                    binding.courseIvFullScreen.setImageResource(R.drawable.lele_enlighten_enter_full_screen);
                    mViewModel.setFullScreenEvent.setValue(false);
                }
            }
        });

        mViewModel.setFullScreenEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                isFullScreenMode = b;
                if (isFullScreenMode) {
                    binding.courseIvFullScreen.setImageResource(R.drawable.lele_enlighten_exit_full_screen);
                } else {
                    binding.courseIvFullScreen.setImageResource(R.drawable.lele_enlighten_enter_full_screen);
                }
                resizeCW();
            }
        });
        mViewModel.setWebLostEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                handleWebViewFatal();
            }
        });
        mViewModel.mSpeechRecognitionData.observe(this, object -> {
            EnlightenLog.logD(TAG, "游戏JS消息 startSpeechEvaluator 录音完成object： " + object);
            // A result without resultCode is dropped. Code 1001 goes to the page as
            // permissionDeniedHandler through the gesture composer. Any other code goes as
            // startSpeechEvaluator. Both are tagged with the current game start event id.
            if (object == null || !object.has("resultCode")) {
                EnlightenLog.serverLog(TAG, "录音完成回调参数异常");
                return;
            }
            String gameStartEventId = mViewModel.getGameStartEventId();
            int resultCode = object.optInt("resultCode");
            JSONObject response;
            if (resultCode == 1001) {
                response = ToJsMessageComposer.generateNativeMessageToJsByGesture("permissionDeniedHandler", gameStartEventId, object);
            } else {
                response = ToJsMessageComposer.generateNativeMessageToJs("startSpeechEvaluator", gameStartEventId, object);
            }
            mWebView.postMessageToJs(response);
        });
    }

    /**
     * Every load state change goes through here into the view model's LiveData. The timeout, the
     * error path, a rebuild and view teardown all set UNKNOWN.
     */
    private void onCourseLoadStateChanged(EnlightenCourseLoadState enlightenCourseLoadState) {
        mViewModel.courseLoadState.setValue(enlightenCourseLoadState);
    }

    @Override
    protected LeleEnlightenCoursewareLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleEnlightenCoursewareLayoutBinding.inflate(inflater, container, false);
    }

    private void handleWebViewFatal() {
        // The dialog's listener calls reBuildWebView.
        WebViewErrorTipUtil.showError(requireActivity(), "分级练", ((dialog, which) -> reBuildWebView()));
    }

    /**
     * The timeout is cancelled and the old view released first, so a stale timeout or page can't
     * act after the swap. If the binding is already gone, the method stops after the release.
     * Otherwise it clears the container, adds a new view and reloads.
     */
    public void reBuildWebView() {
        EnlightenLog.serverLog(TAG, "重建课件WebView");
        removeTimerTask();
        if (mWebView != null) {
            mWebView.release();
        }
        mWebView = null;

        if (binding == null) {
            return;
        }
        binding.courseWeb.removeAllViews();
        initWebView();
        reloadCoursewareWhenSthHappened();
    }

    /**
     * WebView重建后，重新加载课件
     */
    private void reloadCoursewareWhenSthHappened() {
        // isUrlLoaded is reset for the new web view. With no network, loading is hidden and a
        // toast shown, and the load state is left as it was. With a network, the state becomes
        // UNKNOWN, and the courseware is started again only when a player URL exists.
        if (mViewModel == null) {
            return;
        }
        mViewModel.isUrlLoaded = false;
        if (!NetworkUtil.isNetAvailable()) {
            mViewModel.setLoadingEvent.setValue(false);
            Toasty.showToast(requireContext(), "网络不可用!!!");
        } else {
            onCourseLoadStateChanged(EnlightenCourseLoadState.UNKNOWN);
            if (TextUtils.isEmpty(mViewModel.getCurrentMccPlayerUrl())) {
                EnlightenLog.serverLog(TAG, "未找到mcc路径，url为null～～～～～～");
            } else {
                mViewModel.initCurrentCourseWare();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EnlightenLog.serverLog(TAG, "onDestroyView");
        if (mWebView != null) {
            mWebView.release();
            mWebView = null;
        }
        //销毁时移除任务
        removeTimerTask();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        onCourseLoadStateChanged(EnlightenCourseLoadState.UNKNOWN);

        resetAnswerTransitionUi();

        if (binding != null) {
            binding.answerTransitionClAllLayout.destroy();
        }
        if (onBackPressedCallback != null) {
            onBackPressedCallback.remove();
            onBackPressedCallback = null;
        }
    }

    /**
     * Runs once per view, because onDestroyView sets the callback back to null. If there is no
     * activity, the callback is created but never added.
     */
    private void setBackPress() {
        if (onBackPressedCallback == null) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    EnlightenLog.logD(TAG, "handleOnBackPressed");
                    // In correction mode the back press is consumed. It resets the transition UI
                    // and builds a CourseTask with the global task group id and task id. Then it
                    // posts that task as a settlement, calls setGamePauseOrPlay(true) and leaves
                    // correction mode.
                    if (mViewModel.isCorrectionMode()) {
                        //手动退出批改，恢复
                        resetAnswerTransitionUi();
                        CourseTask courseTask = new CourseTask();
                        courseTask.taskGroupId = AppGlobal.getInstance().getCourseTask().taskGroupId;
                        courseTask.taskId = AppGlobal.getInstance().getCourseTask().taskId;
                        mViewModel.settlementEvent.setValue(courseTask);
                        mViewModel.setGamePauseOrPlay(true);
                        mViewModel.setCorrectionMode(false);
                    } else {
                        // 关闭系统级的自动Back
                        setEnabled(false);
                        // 直接调用系统Back按键实现
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }
            };
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
            }
        }
    }

    /**
     * 复原答对动画UI
     */
    public void resetAnswerTransitionUi() {
        // Removes the pending page-change task before hiding, so a page change that was already
        // scheduled doesn't run after the reset.
        if (binding != null) {
            binding.answerTransitionClAllLayout.removeCallbacks(mChangePageTask);
            binding.answerTransitionClAllLayout.hideAnswerTransitionView();
        }
    }

    /**
     * Posted 3000 ms after a correction-mode transition is shown. It does nothing once the binding
     * is gone, and otherwise asks the view model to move to the next page.
     */
    private final Runnable mChangePageTask = new Runnable() {
        @Override
        public void run() {
            if (binding == null) {
                return;
            }
            if (mViewModel != null) {
                mViewModel.setCourseNextPageId();
            }
        }
    };
}
