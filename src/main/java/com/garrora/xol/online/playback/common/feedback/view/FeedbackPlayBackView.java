/*
 * Shows a web feedback form when a student leaves a lesson playback, and decides whether leaving
 * waits for the form or goes straight through. The constructor inflates the layout hidden and
 * wires the web view callbacks, which move feedBackLoadState to SUCCESS or ERROR; loadUrl then
 * loads the base address plus a query built from AppGlobal session data. setListener installs an
 * end-of-playback hook on the host activity. When the hook fires it schedules jumpTask to leave
 * after the timeout, shows the form if it loaded, and otherwise exits at once through the listener
 * given to setFeedbackEndListener. Touching the form cancels the timer, a successful submit exits
 * after 1.5 seconds, and release detaches the hooks.
 */
package com.garrora.xol.online.playback.common.feedback.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.bridgewebview.BridgeWebViewClient;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.SubjectType;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TraceIdHelper;
import com.garrora.xol.newclass.business.base.view.IPlayBackEndListener;
import com.garrora.xol.newclass.newclassroom.feedback.view.FeedbackFragment.OnFeedbackEndListener;
import com.garrora.xol.newclass.newclassroom.feedback.playback.model.FeedBackLoadState;
import com.garrora.xol.newclass.newclassroom.feedback.widget.FeedbackWebView;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.garrora.xol.newclass.utility.PlayBackUtils;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class FeedbackPlayBackView extends FrameLayout {
    private static final String TAG = "FeedbackPlayBackView";
    private View mRootView;
    private FeedbackWebView webView;
    private OnFeedbackEndListener mListener;
    private BaseBusinessPlayBackActivity activity;
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private IPlayBackEndListener iPlayBackEndListener;
    /**
     * Starts at START, becomes SUCCESS in onLoadSuccess and ERROR in either error callback; it is
     * read only when playback ends, to choose between showing the form and exiting.
     */
    private FeedBackLoadState feedBackLoadState = FeedBackLoadState.START;
    /**
     * 10 * 1000 = 10000 ms, the wait before jumpTask leaves the page when the user has not touched
     * the form.
     */
    private static final long timeout = 10 * 1000;
    /**
     * Base address chosen by initUrl; concatUrl builds the full address from it on each loadUrl
     * without changing this field.
     */
    private String url = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view; it runs
     * jumpTask and the delayed exit after a submit.
     */
    private Handler handler = new Handler();
    /**
     * Set in initView and used by onLoadSuccess to report how long the page took to load.
     */
    private long startTime = 0;
    /**
     * Set by the error callbacks and reported by jumpTask as fail_reason "1" (error seen) or "0".
     */
    private boolean loadError = false;

    public FeedbackPlayBackView(Context context) {
        this(context, null);
    }

    public FeedbackPlayBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackPlayBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Test and develop environments get a fixed test address; a null or any other environment gets
     * VersionConfig.classed_evaluate.
     */
    private void initUrl() {
        // Checked before the switch because switching on a null enum throws NullPointerException.
        if (OnlineInit.mEnv == null) {
            url = VersionConfig.classed_evaluate;
            return;
        }
        switch (OnlineInit.mEnv) {
            case TEST:
            case DEVELOP:
                url = "https://static-test.example/classroom/projectresource/pc_stu_web/evaluate/evaluate.html#/";
                break;
            default:
                url = VersionConfig.classed_evaluate;
                break;
        }
    }

    public FeedbackWebView getWebView() {
        return webView;
    }

    /**
     * Does nothing when there is no web view. An encoding failure is printed and the page is not
     * loaded.
     */
    public void loadUrl(){
        if (webView == null){
            return;
        }
        try {
            webView.loadUrl(concatUrl(url));
            try {
                // Logs only the base address, not the query with session values; a failure while
                // logging is swallowed so it cannot affect the load.
                AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("loadUrl")
                        .addObjContent("url== "+url)
                        .log();
            }catch (Exception e){}
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * initUrl must run first so url is set before any load. The root is inflated into this view
     * and kept GONE, and the web view stays INVISIBLE, until the end-of-playback hook reveals
     * them.
     */
    private void initView() {
        initUrl();
        TrackManager.track("146-3899",null);
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_fragment_feedback, this, true);
        mRootView.setVisibility(GONE);
        startTime = System.currentTimeMillis();
        loadError = false;
        webView = mRootView.findViewById(R.id.fwv_feedback);
        webView.setVisibility(View.INVISIBLE);
        // 2: mixed content compatibility mode
        webView.getSettings().setMixedContentMode(2);
        webView.getSettings().setBlockNetworkImage(false);
        // The skip button leaves at once, whatever the load state.
        mRootView.findViewById(R.id.tv_jump).setOnClickListener(view-> {
            MethodAgent.onViewClicked(view);
            continueToExitPLayBack();
            //日志
            TrackManager.track("146-3892", null);
        });
        try {
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("initView")
                    .addObjContent("start")
                    .log();
        }catch (Exception e){}
        try {
            //日志
            TrackManager.track("146-3898", null);
            webView.setWebViewClient(new BridgeWebViewClient(webView) {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Marking ERROR here makes the end-of-playback hook skip the form and exit
                    // straight away.
                    FeedbackPlayBackView.this.loadError = true;
                    FeedbackPlayBackView.this.feedBackLoadState = FeedBackLoadState.ERROR;
                    LogUtil.d(TAG, () -> "onReceivedError");
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    FeedbackPlayBackView.this.loadError = true;
                    FeedbackPlayBackView.this.feedBackLoadState = FeedBackLoadState.ERROR;
                    LogUtil.d(TAG, () -> "onReceivedSslError");
                }

                @Override
                public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                    Log.e("WEBVIEW_CRASH", "System killed the FeedbackPlayBackView rendering process to reclaim memory. Recreating...");
                    NetReportCloudControlManager.getInstance().webViewALiYunLog("onRenderProcessGone","url="+view.getUrl()+"\nname="+view.getClass().getSimpleName());
                    // When AppGlobal reports a web view crash, returning false hands the dead
                    // renderer back to default handling instead of rebuilding.
                    if (AppGlobal.getInstance().isWebViewCrash()){
                        return false;
                    }
                    // Keeps the last address, puts a new FeedbackWebView in the same parent with
                    // the same layout params, and reloads it; the webView field now points at the
                    // new instance, and returning true reports the crash as handled.
                    String url = view.getUrl();
                    ViewGroup parentView = (ViewGroup)view.getParent();
                    parentView.removeView(view);
                    view.destroy();
                    ViewGroup.LayoutParams layoutParams=parentView.getLayoutParams();
                    webView = new FeedbackWebView(parentView.getContext());
                    parentView.addView(webView, layoutParams);
                    webView.loadUrl(url);
                    return true;
                }
            });
            webView.setFeedBackActionListener(new FeedbackWebView.FeedBackActionListener() {
                @Override
                public void onLoadSuccess() {
                    // Only this state lets the end-of-playback hook show the form.
                    feedBackLoadState = FeedBackLoadState.SUCCESS;
                    LogUtil.d(TAG, () -> "onLoadSuccess");
                    try {
                        AliyunLogManager.logger()
                                .addMainModule(TAG)
                                .addSubModule("onLoadSuccess")
                                .addObjContent("")
                                .log();
                    } catch (Exception ignored){}
                    //日志
                    HashMap<String, String> map = new HashMap<>();
                    // Elapsed seconds as text: started at 1000 ms and loaded at 3500 ms gives 2500
                    // / 1000.0 = 2.5, sent as "2.5".
                    map.put("loading_success_time", "" + ((System.currentTimeMillis() - startTime) / 1000.0 + ""));
                    TrackManager.track("146-3897", map);
                }

                @Override
                public void onTypeClick() {
                    // Any interaction with the form cancels the no-action timeout so the user is
                    // not pulled out while answering.
                    removeJumpTask();
                }

                @Override
                public void onLabelClick() {
                    removeJumpTask();
                }

                @Override
                public void onSubmitClick() {
                    //日志
                    TrackManager.track("146-3895", null);
                    removeJumpTask();
                    try {
                        AliyunLogManager.logger()
                                .addMainModule(TAG)
                                .addSubModule("onSubmitClick")
                                .addObjContent("")
                                .log();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onSubmitSuccess() {
                    //日志
                    TrackManager.track("146-3894", null);
                    // Waits 1500 ms before leaving the page once the submission succeeds.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            continueToExitPLayBack();
                        }
                    }, 1500);
                }

                @Override
                public void onSubmitFail() {
                    //日志
                    TrackManager.track("146-3893", null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks mean repeat calls keep the first keyboard and end listeners; each call still
     * stores the activity and attaches the end listener to it.
     */
    public void setListener(BaseBusinessPlayBackActivity activity) {
        this.activity = activity;
        if (onSoftKeyBoardChangeListener == null) {
            onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // Lifts the form by the keyboard height so the inputs stay visible: a 600 px
                    // keyboard gives translationY -600; hiding resets it to 0.
                    webView.setTranslationY(-height);
                }

                @Override
                public void keyBoardHide(int height) {
                    if (webView != null) {
                        webView.setTranslationY(0);
                    }
                }
            };
            SoftKeyBoardListener.setListener(activity, onSoftKeyBoardChangeListener);
        }
        if (iPlayBackEndListener == null) {
            iPlayBackEndListener = () -> {
                LogUtil.d(TAG, () -> "点击退出回放按钮 " + feedBackLoadState.name());
                aliyunLog("iPlayBackEndListener", "点击退出回放按钮 " + feedBackLoadState.name());
                // The timeout is scheduled before the state is checked, so it is pending in both
                // branches below.
                handler.postDelayed(jumpTask, timeout);
                // Posts an empty value on the "play_back_evaluate_show" bus channel each time
                // playback ends.
                LiveDataBus.get().with("play_back_evaluate_show").setValue("");
                // Only a loaded page is shown; START or ERROR exits right away.
                if (feedBackLoadState == FeedBackLoadState.SUCCESS) {
                    if (webView != null) {
                        mRootView.setVisibility(VISIBLE);
                        LogUtil.d(TAG, () -> "点击退出回放按钮 " + webView.getHeight() + " width " + webView.getWidth());
                        aliyunLog("iPlayBackEndListener", "点击退出回放按钮 Height " + webView.getHeight() + " width " + webView.getWidth());
                        webView.setVisibility(VISIBLE);
                        if (AppGlobal.getInstance().getUserInfo() != null) {
                            // Saves the current student id through PlayBackUtils when the form is
                            // shown, if user info exists.
                            PlayBackUtils.saveCurrentUser(AppGlobal.getInstance().getUserInfo().stuId+"");
                        }
                    }
                } else {
                    continueToExitPLayBack();
                }
            };
        }
        // Without an activity the end listener is built but never attached, so ending playback
        // will not reach it.
        if (activity != null) {
            activity.setIPlayBackEndListener(iPlayBackEndListener);
        }
    }

    /**
     * The parameter shadows the field, so only the returned string holds the query; when the base
     * ends in "#/" the query follows the fragment marker.
     */
    private String concatUrl(String url) throws UnsupportedEncodingException {
        OnlineApplication.APPLICATION.getPackageManager();
        // "en" only when the course subject maps to a known SubjectType and the live info subject
        // is ENGLISH; every other case gives "cn".
        String language = SubjectType.getSubjectType(AppGlobal.getInstance().getCourseInfo().stdSubject) != null
                && SubjectType.getSubjectType(AppGlobal.getInstance().getmLiveInfo().stdSubject) == SubjectType.ENGLISH ? "en" : "cn";
        // Each value is URL-encoded as UTF-8; values appended with +"" turn a null into the text
        // "null" before encoding. The checked UnsupportedEncodingException is declared because
        // URLEncoder.encode(String, String) requires it.
        url = url + "?liveId="
                + URLEncoder.encode(AppGlobal.getInstance().getmLiveInfo().liveId, "utf-8")
                + "&lecturerId="
                + URLEncoder.encode(AppGlobal.getInstance().getmTeacherInfo().lecturerId, "utf-8")
                + "&tutorId="
                + URLEncoder.encode(AppGlobal.getInstance().getmTeacherInfo().tutorId, "utf-8")
                + "&stuId="
                + URLEncoder.encode(AppGlobal.getInstance().getUserInfo().stuId+"", "utf-8")
                + "&version="
                + URLEncoder.encode(AppGlobal.getInstance().getOnlineAppVersion(), "utf-8")
                + "&terminal="
                + URLEncoder.encode(AppGlobal.getInstance().getmDeviceType().getName(), "utf-8")
                + "&systemDevice="
                + URLEncoder.encode(DeviceInfoUtility.getPhoneModel(false) + DeviceInfoUtility.getSystemVersion(false), "utf-8")
                + "&systemVersion="
                + URLEncoder.encode(Build.VERSION.SDK_INT+"", "utf-8")
                + "&liveType="
                + URLEncoder.encode( AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName()+ "", "utf-8")
                + "&stdCourseId="
                + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().stdCourseId, "utf-8")
                + "&stdSubject="
                + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().stdSubject, "utf-8")
                + "&stdGrade="
                + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().stdGrade+"", "utf-8")
                + "&token="
                + URLEncoder.encode(AppGlobal.getInstance().getUserInfo().getToken(), "utf-8")
                + "&expireTime="
                + URLEncoder.encode("111111", "utf-8")
                + "&lang="
                + URLEncoder.encode(language, "utf-8")
                + "&online_trace_id="
                + URLEncoder.encode(TraceIdHelper.generateTraceId(), "utf-8")
                + "&branchId="
                + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().branchId, "utf-8")
                //班级Id
                + "&stdClassId="
                + URLEncoder.encode(AppGlobal.getInstance().getmClassInfo().stdClassId, "utf-8")
                //区域Id
                + "&areaId="
                + URLEncoder.encode( AppGlobal.getInstance().getmClassInfo().area+"", "utf-8")
                //名师名字
                + "&lecturerName="
                + URLEncoder.encode( AppGlobal.getInstance().getmTeacherInfo().lecturerName+"", "utf-8")
                //辅导名字
                + "&tutorName="
                + URLEncoder.encode( AppGlobal.getInstance().getmTeacherInfo().tutorName+"", "utf-8")
                //学生名字
                + "&stuName="
                + URLEncoder.encode(AppGlobal.getInstance().getUserInfo().userName, "utf-8")
                //性能级别
                + "&performance="
                + URLEncoder.encode(AppGlobal.getInstance().getServerPlanBean().deviceType+"", "utf-8")
                + "&isPlayBackField="
                + URLEncoder.encode("playBack", "utf-8");
        return url;
    }

    /**
     * Reached from the skip button, jumpTask, a successful submit and a non-loaded end of
     * playback; it does nothing until setFeedbackEndListener has supplied a listener.
     */
    private void continueToExitPLayBack() {
        if (mListener != null) {
            LogUtil.d(TAG, () -> "评价页退出回放");
            aliyunLog("continueToExitPLayBack", "评价页退出回放 ");
            mListener.onFeedBackEnd();
        }
    }

    // Leaves the feedback page when the user does nothing within the timeout
    private Runnable jumpTask = () -> {
        LogUtil.d(TAG, () -> "无操作跳过");
        continueToExitPLayBack();
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        // fail_reason tells whether the timeout came after a load error.
        objectObjectHashMap.put("fail_reason", loadError ? "1" : "0");
        TrackManager.track("146-3896",objectObjectHashMap);
        //日志
        try {
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("jumpTask")
                    .addObjContent(loadError ? "1" : "0")
                    .log();
        } catch (Exception e) {
        }
    };

    /**
     * Builds a log model with this view's tag as main module and hands it to AliyunLogManager;
     * unlike the chained logger calls it has no try block around it.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

    /**
     * Must be set before playback ends, otherwise every exit path is silently ignored.
     */
    public void setFeedbackEndListener(OnFeedbackEndListener listener) {
        LogUtil.d(TAG, () -> "setFeedbackEndListener " + listener);
        aliyunLog("setFeedbackEndListener", "setFeedbackEndListener " + listener);
        mListener = listener;
    }

    /**
     * Cancels the pending timeout and clears the task field, so after the first interaction the
     * timer stays gone; the null checks make repeated calls harmless.
     */
    private void removeJumpTask() {
        if (handler != null && jumpTask != null) {
            LogUtil.d(TAG, () -> "removeCallbacks");
            handler.removeCallbacks(jumpTask);
        }
        jumpTask = null;
    }

    /**
     * Detaches the keyboard listener, the timer, the activity hook and the web action listener;
     * the web view itself is not destroyed here.
     */
    public void release() {
        LogUtil.d(TAG, () -> "release");
        aliyunLog("release", "release");
        SoftKeyBoardListener.removeListener();
        removeJumpTask();
        if (this.activity != null) {
            // Clearing the hook on the activity stops later playback ends from reaching this view.
            this.activity.setIPlayBackEndListener(null);
            this.activity = null;
        }
        if (webView != null) {
            webView.setFeedBackActionListener(null);
        }
        if (iPlayBackEndListener != null) {
            // Cleared so a later setListener call builds and attaches a fresh end listener.
            iPlayBackEndListener = null;
        }
    }
}
