/*
 * Shows a teacher-evaluation H5 page in a web view and decides when to leave it for the settlement
 * flow. The page address is either an externally set NPS URL or a base URL plus query parameters
 * built from the global course, live, class, teacher and user data. In regular classes a 5 s
 * countdown starts when the view is built and leaves the page unless the page reports a successful
 * load first. In small classes showFeedBackFragment instead starts an 8 s load timeout and reports
 * results through OnFeedbackStatusListener. Page events from FeedbackWebView and web view errors
 * feed tracking, Aliyun logs and these listeners, and one Handler holds every delayed task until
 * onDestroy clears it.
 */
package com.garrora.xol.newclass.newclassroom.feedback.view;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.bridgewebview.BridgeWebViewClient;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.SubjectType;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.newclassroom.feedback.presenter.FeedbackPresenter;
import com.garrora.xol.newclass.newclassroom.feedback.presenter.IFeedbackPresenter;
import com.garrora.xol.newclass.newclassroom.feedback.widget.FeedbackWebView;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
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
import java.util.Map;

/**
 * 评价教师显示区
 */
public class FeedbackFragment extends TransactionFragment implements IFeedbackFragment {

    private static final String TAG = "FeedbackFragment";
    /**
     * Delay in ms before jumpTask leaves the page for regular classes, unless onLoadSuccess
     * cancels it first.
     */
    private static final long timeout = 5000;
    /**
     * Delay in ms before timeOutRunnable reports a load timeout for small classes, unless
     * onLoadSuccess cancels it first.
     */
    private static final long h5LoadTimeout = 8000;

    private FeedbackWebView webView;
    /**
     * An empty value means loadUrl builds its own address with concatUrl; any other value is
     * loaded as is.
     */
    private String npsUrl = "";

    private View mRootView;
    private ImageView mTvJump;
    private ImageView mIvClose;
    /**
     * 是否为小班直播间
     */
    private boolean isSmallClass;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment; jumpTask, timeOutRunnable and the delayed submit results all run through it.
     */
    private Handler handler = new Handler();
    private TeacherPomeloManager.ChatMessage chatMessage;
    private OnFeedbackEndListener mListener;
    private OnFeedbackStatusListener mFeedbackStatusListener;

    /**
     * Base evaluation address, chosen once per class load by the static block from the current
     * environment.
     */
    static String url = "";

    static {
        // TEST and DEVELOP use a fixed test address; every other environment takes the address
        // from VersionConfig.classed_evaluate.
        switch (OnlineInit.mEnv) {
            case TEST:
            case DEVELOP:
                url = "https://test-static-online-classroom.saasp.vdyoo.com/classroom/projectresource/pc_stu_web/evaluate_new/evaluate.html";
                break;
            default:
                url = VersionConfig.classed_evaluate;
                break;
        }
    }

    /**
     * 小班需要显示这个fragment
     */
    public void showFeedBackFragment() {
        try {
            // loadUrl returns without loading anything if onCreateView has not yet created the web
            // view.
            loadUrl();
            this.isSmallClass = true;
            if (handler != null) {
                //这是显示评价H5页面的超时时间。不是跳转倒计时。
                handler.postDelayed(timeOutRunnable, h5LoadTimeout);
                // Cancels the regular-class countdown that initView posted while isSmallClass was
                // still false, so a small class never jumps away on its own.
                handler.removeCallbacks(jumpTask);
            }
            // Small classes leave only through the close button or the status listener, so the
            // jump button is hidden.
            mTvJump.setVisibility(View.GONE);
            mIvClose.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void reloadFeedback() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void setChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
        // Reloads right away so the new onLineTraceId goes into the online_trace_id parameter of
        // the built URL.
        loadUrl();
    }

    public void setNpsUrl(String npsUrl) {
        LogUtil.d(TAG, () -> "setNpsUrl " + npsUrl);
        this.npsUrl = npsUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mFeedbackStatusListener != null) {
            // Runs on every start, so the listener may hear this more than once in the fragment's
            // life.
            mFeedbackStatusListener.onFeedBackReady();
        }
    }

    private void loadUrl() {
        if (webView == null) {
            return;
        }
        try {
            webView.setBackgroundColor(0);
            // With no NPS URL, the page gets the base URL with its query string, for example
            // base?liveId=...&token=...&lang=cn.
            if (TextUtils.isEmpty(npsUrl)) {
                webView.loadUrl(concatUrl(url));
            } else {
                webView.loadUrl(npsUrl);
                LogUtil.d(TAG, () -> "npsUrl ==== " + npsUrl);
            }
            try {
                // 日志中隐去登录凭证
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("loadUrl").addObjContent("url== " + concatUrl(url).replaceAll("token=[^&]*", "token=***") + " npsUrl " + npsUrl).log();
            } catch (Exception e) {
            }
            LogUtil.e(TAG, () -> "开始加载评价H5页面....");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set in onCreateView; onLoadSuccess subtracts it to report how long the page took to load.
     */
    private long startTime = 0;

    /**
     * Set by the web view error callbacks and reset in onCreateView; jumpTask reports it as
     * fail_reason.
     */
    private boolean loadError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.online_xolsc_business_fragment_feedback, container, false);
        startTime = System.currentTimeMillis();
        // Cleared for each new view, so errors from an earlier view do not change the next
        // fail_reason.
        loadError = false;
        initView();
        return mRootView;
    }

    SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private void initView() {
        webView = mRootView.findViewById(R.id.fwv_feedback);
        // 2: 混合内容兼容模式
        webView.getSettings().setMixedContentMode(2);
        webView.getSettings().setBlockNetworkImage(false);
        mTvJump = mRootView.findViewById(R.id.tv_jump);
        mIvClose = mRootView.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is on, the click is only recorded and the close
                // callback and tracking are skipped.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mFeedbackStatusListener != null) {
                    mFeedbackStatusListener.onFeedBackClose();
                }
                TrackManager.track("146-1632", null);
            }
        });
        mTvJump.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // The jump button always leaves at once and does not depend on isSmallClass.
            continueToSettlePage();
            TrackManager.track("146-1632", null);
        });
        if (!isSmallClass) { //如果不是小班直播间那么需要显示5秒种的倒计时
            // isSmallClass is still false here when showFeedBackFragment is called after the view
            // exists; that method then removes this task again.
            handler.postDelayed(jumpTask, timeout);
        }
        try {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("initView").addObjContent("start").log();
        } catch (Exception e) {
        }
        try {
            TrackManager.track("146-1640", null);
            webView.setWebViewClient(new BridgeWebViewClient(webView) {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Marks the load as failed so a later jumpTask reports fail_reason "1".
                    loadError = true;
                    String error_detail = "onReceivedError: request = " + (request == null ? " " :
                            request.getUrl()) + ", error = " + ((error == null) ? " " : error.getDescription());
                    //不要随意修改下面的请求
                    if (mFeedbackStatusListener != null && error != null) {
                        mFeedbackStatusListener.onFeedBackError(error_detail);
                    }
                    LogUtil.d(TAG, () -> "onReceivedError " + (view == null ? "" : view.getUrl()));
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    loadError = true;
                    //不要随意修改下面的请求
                    if (mFeedbackStatusListener != null) {
                        // Unlike onReceivedError, this reads sslError without a null check.
                        mFeedbackStatusListener.onFeedBackError("onReceivedSslError " + sslError.toString());
                    }
                    LogUtil.d(TAG, () -> "onReceivedSslError " + (webView == null ? "" : webView.getUrl()) + " SslError " + (sslError == null ? "" : sslError.toString()));
                }

                @Override
                public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
                    Log.e("WEBVIEW_CRASH", "feedbackFragment System killed the WebView rendering process " +
                            "to reclaim memory. Recreating...");
                    NetReportCloudControlManager.getInstance()
                            .webViewALiYunLog("onRenderProcessGone",
                                    ("url=" + view.getUrl() + "\n") + "name=" + view.getClass().getSimpleName());
                    // When AppGlobal reports the crash state, the callback returns false and
                    // leaves the loss to the web view SDK; otherwise the view is rebuilt and true
                    // is returned.
                    boolean webViewCrash = AppGlobal.getInstance().isWebViewCrash();
                    if (webViewCrash) {
                        return false;
                    } else {
                        // The address is read before destroy so the replacement can load the same
                        // page.
                        String url = view.getUrl();
                        ViewGroup parent = ((ViewGroup) view.getParent());
                        parent.removeView(view);
                        view.destroy();
                        // The removed view's layout params, so the new view takes its place.
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        FeedbackFragment.this.webView = new FeedbackWebView(parent.getContext());
                        // Index 0 with the old layout params puts the new view at the bottom of
                        // the parent, below the jump and close buttons.
                        parent.addView(FeedbackFragment.this.webView, 0, layoutParams);
                        FeedbackFragment.this.webView.setBackgroundColor(0);
                        FeedbackFragment.this.webView.loadUrl(url);
                        FeedbackFragment.this.webView.reload();
                    }
                    return true;
                }
            });
            webView.setFeedBackActionListener(new FeedbackWebView.FeedBackActionListener() {
                @Override
                public void onLoadSuccess() {
                    try {
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onLoadSuccess").addObjContent("").log();
                    } catch (Exception e) {
                    }
                    // Both timers are cancelled, so a successful load stops the regular-class
                    // countdown and the small-class timeout alike.
                    if (handler != null) {
                        handler.removeCallbacks(jumpTask);
                        handler.removeCallbacks(timeOutRunnable);
                    }
                    if (isSmallClass && mFeedbackStatusListener != null) {
                        mFeedbackStatusListener.onFeedBackShowed();
                    }
                    HashMap<String, String> successEventMap = new HashMap<>();
                    // Elapsed time in seconds with a fraction, e.g. a load 2345 ms after
                    // onCreateView gives "2.345".
                    successEventMap.put("loading_success_time", ((System.currentTimeMillis() - startTime) / 1000.0) + "");
                    // "0" means the built evaluation URL was used and "1" means an NPS URL was
                    // loaded.
                    successEventMap.put("evaluate_type", TextUtils.isEmpty(npsUrl) ? "0" : "1");
                    TrackManager.track("146-1639", successEventMap);
                }

                @Override
                public void onTypeClick() {
                    TrackManager.track("146-1637", null);
                }

                @Override
                public void onLabelClick() {
                    TrackManager.track("146-1636", null);
                }

                @Override
                public void onSubmitClick() {
                    TrackManager.track("146-1635", null);
                    try {
                        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onSubmitClick").addObjContent("").log();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onSubmitSuccess() {
                    TrackManager.track("146-1634", null);
                    // After 1.5 s a small class with a status listener hears of the success; in
                    // every other case the fragment leaves for the settlement page.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isSmallClass && mFeedbackStatusListener != null) {
                                mFeedbackStatusListener.onFeedBackSuccess();
                            } else {
                                continueToSettlePage();
                            }
                        }
                    }, 1500);
                }

                @Override
                public void onSubmitFail() {
                    TrackManager.track("146-1633", null);
                    // After 2 s only a small class with a status listener is told; a regular class
                    // stays on the page.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isSmallClass && mFeedbackStatusListener != null) {
                                mFeedbackStatusListener.onFeedBackFail();
                            }
                        }
                    }, 2000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps a repeated onAttach from registering a second keyboard listener.
        if (onSoftKeyBoardChangeListener == null) {
            onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // Below Android 12 the page is lifted by the keyboard height minus 150 px,
                        // e.g. an 800 px keyboard gives a translation of -650.
                        webView.setTranslationY(-height + 150);
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                    webView.setTranslationY(0);
                }
            };
            SoftKeyBoardListener.setListener(getActivity(), onSoftKeyBoardChangeListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with setListener in onAttach.
        SoftKeyBoardListener.removeListener();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, () -> "onDestroy...");
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, which stops jumpTask,
            // timeOutRunnable and any delayed submit result from running after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        // Clears the NPS address, so a fresh setNpsUrl is needed before the next load uses one.
        npsUrl = "";
    }

    private String concatUrl(String url) throws UnsupportedEncodingException {
        // The language is "en" only when course info exists and its subject maps to a known type,
        // live info exists, and the live subject maps to ENGLISH; in every other case it stays
        // "cn".
        String s = "cn";
        if (AppGlobal.getInstance().getCourseInfo() != null &&
                SubjectType.getSubjectType(AppGlobal.getInstance().getCourseInfo().stdSubject) != null &&
                AppGlobal.getInstance().getmLiveInfo() != null &&
                SubjectType.getSubjectType(AppGlobal.getInstance().getmLiveInfo().stdSubject) == SubjectType.ENGLISH) {
            s = "en";
        }

        if (AppGlobal.getInstance().getmLiveInfo() == null) {
            // Without live info the base URL is returned with no query string at all.
            return url;
        }
        // Each value is URL-encoded as UTF-8, e.g. a space becomes '+'; numeric fields get + "" to
        // turn them into strings first, and a missing chatMessage gives an empty online_trace_id.
        return url + "?liveId=" + URLEncoder.encode(AppGlobal.getInstance().getmLiveInfo().liveId, "utf-8")
                + "&lecturerId=" + URLEncoder.encode(AppGlobal.getInstance().getmTeacherInfo().lecturerId, "utf-8")
                + "&tutorId=" + URLEncoder.encode(AppGlobal.getInstance().getmTeacherInfo().tutorId, "utf-8")
                + "&stuId=" + URLEncoder.encode(AppGlobal.getInstance().getUserInfo().stuId + "", "utf-8")
                + "&version=" + URLEncoder.encode(AppGlobal.getInstance().getOnlineAppVersion(), "utf-8")
                + "&terminal=" + URLEncoder.encode(AppGlobal.getInstance().getmDeviceType().getName(), "utf-8")
                + "&systemDevice=" + URLEncoder.encode(DeviceInfoUtility.getPhoneModel(false) + DeviceInfoUtility.getSystemVersion(false), "utf-8")
                + "&systemVersion=" + URLEncoder.encode(Build.VERSION.SDK_INT + "", "utf-8")
                + "&liveType=" + URLEncoder.encode(AppGlobal.getInstance().getmLiveInfo().getLiveType().getLiveTypeName() + "", "utf-8")
                + "&stdCourseId=" + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().stdCourseId, "utf-8")
                + "&stdSubject=" + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().stdSubject, "utf-8")
                + "&stdGrade=" + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().stdGrade + "", "utf-8")
                + "&token=" + URLEncoder.encode(AppGlobal.getInstance().getUserInfo().getToken(), "utf-8")
                + "&expireTime=" + URLEncoder.encode("111111", "utf-8")
                + "&lang=" + URLEncoder.encode(s, "utf-8")
                + "&online_trace_id=" + URLEncoder.encode(chatMessage == null ? "" : chatMessage.onLineTraceId, "utf-8")
                + "&branchId=" + URLEncoder.encode(AppGlobal.getInstance().getCourseInfo().branchId, "utf-8")
                + "&stdClassId=" + URLEncoder.encode(AppGlobal.getInstance().getmClassInfo().stdClassId, "utf-8")
                + "&areaId=" + URLEncoder.encode(AppGlobal.getInstance().getmClassInfo().area + "", "utf-8")
                + "&lecturerName=" + URLEncoder.encode(AppGlobal.getInstance().getmTeacherInfo().lecturerName + "", "utf-8")
                + "&tutorName=" + URLEncoder.encode(AppGlobal.getInstance().getmTeacherInfo().tutorName + "", "utf-8")
                + "&stuName=" + URLEncoder.encode(AppGlobal.getInstance().getUserInfo().userName, "utf-8")
                + "&performance=" + URLEncoder.encode(AppGlobal.getInstance().getServerPlanBean().deviceType + "", "utf-8");
    }

    /**
     * Reads the system's currently available memory and formats it as a readable size string such
     * as "1.20 GB".
     */
    public String getAvailMemory(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(mContext, mi.availMem);
    }

    /**
     * Looks up the package by OnlineApplication's name, resolves its label resource through the
     * given application, and returns "" if the package is not found.
     */
    private String getAppName(PackageManager packageManager, Application application) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(OnlineApplication.APPLICATION.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return application.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the versionName of the same package, or "" if the package is not found.
     */
    private String getAppVersion(PackageManager packageManager, Application application) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(OnlineApplication.APPLICATION.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs 5 s after initView in regular classes unless cancelled; it leaves the page, then
     * reports whether a web view error was seen.
     */
    private final Runnable jumpTask = () -> {
        continueToSettlePage();
        HashMap<String, String> map = new HashMap<>();
        map.put("fail_reason", loadError ? "1" : "0");
        TrackManager.track("146-1638", map);
        LogUtil.d(TAG, () -> "jumpTask");
        try {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("jumpTask").addObjContent(loadError ? "1" : "0").log();
        } catch (Exception e) {
        }
    };

    /**
     * Removes the fragment before telling the end listener, for the jump button, jumpTask and the
     * regular-class submit success alike.
     */
    private void continueToSettlePage() {
        removeFragment();
        if (mListener != null) {
            mListener.onFeedBackEnd();
        }
    }

    /**
     * Runs 8 s after showFeedBackFragment unless onLoadSuccess cancels it; it only reports and
     * logs, and the page stays shown.
     */
    private final Runnable timeOutRunnable = () -> {
        if (mFeedbackStatusListener != null) {
            mFeedbackStatusListener.onFeedBackLoadTimeOut();
        }
        try {
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("timeOutRunnable").addContent("评价页面加载超时").log();
        } catch (Exception e) {
        }
    };


    @Override
    protected IFeedbackPresenter createPresenter() {
        // Supplies the FeedbackPresenter instance for this fragment.
        return new FeedbackPresenter();
    }

    /**
     * 设置评价结束监听
     *
     * @param listener 监听
     */
    public void setFeedbackEndListener(OnFeedbackEndListener listener) {
        this.mListener = listener;
    }

    public void setFeedbackStatusListener(OnFeedbackStatusListener listener) {
        this.mFeedbackStatusListener = listener;
    }

    private void adjustKeyBoard() {
    }

    /**
     * Used mainly in small classes: onFeedBackShowed, onFeedBackSuccess and onFeedBackFail fire
     * only when isSmallClass is set, while the error, close, timeout and ready callbacks have no
     * such check.
     */
    public interface OnFeedbackStatusListener {

        /**
         * 评价页加载完毕
         */
        void onFeedBackShowed();

        /**
         * 评价失败
         */
        void onFeedBackFail();

        /**
         * 评价成功
         */
        void onFeedBackSuccess();

        /**
         * 加载评价出错
         *
         * @param error 错误信息
         */
        void onFeedBackError(String error);

        /**
         * 评价页关闭
         */
        void onFeedBackClose();

        /**
         * 评价页加载超时
         */
        void onFeedBackLoadTimeOut();

        /**
         * Called from onStart each time the fragment starts.
         */
        void onFeedBackReady();
    }

    /**
     * 评价结束回调
     */
    public interface OnFeedbackEndListener {

        /**
         * Called after the fragment removes itself on its way to the settlement page.
         */
        void onFeedBackEnd();
    }
}
