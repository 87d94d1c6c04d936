/*
 * Shows a post-class feedback web page inside a panel with a close button, a loading section and
 * an error section with a reload button. loadUrl builds the layout once, stores the view model,
 * list position and item, loads the item URL with live and student ids added, and starts a
 * 10-second timeout. The page talks back through the bridge listener. Its config, toast, ready and
 * submit events each get a reply through callHandler, and a successful submit hides the panel and
 * hands the result to the view model. A global layout listener on the WebView detects the soft
 * keyboard and reports it to the page. reloadUrl replaces the WebView with a new one and sets all
 * of this up again.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.model.JsWebviewBean;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.viewmodel.SettlementViewModel;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackView extends ConstraintLayout {

    private static final String TAG = "FeedbackView";

    /**
     * Last keyboard state seen by the layout listener; the page is told only when a new
     * measurement flips it.
     */
    private boolean isKeyboardVisible = false;
    /**
     * 键盘监听
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ImageView mCloseBtn;
    private FrameLayout feedbackWebViewContainer;
    private FeedbackWebView feedbackWebView;
    private View loadingView;
    /**
     * Package-private because FeedbackWebClient shows it directly on a load error.
     */
    View pageErrorView;
    private Button reloadBtn;
    /**
     * loadUrl calls init on every load; this flag keeps the layout from being inflated and the
     * click listeners from being attached more than once.
     */
    private boolean isInit = false;

    /**
     * Posted for 10000 ms by startTimeOutTask. It is removed on onPageReady, on a load error, on
     * reload and on release. If it runs, the error section stays up until reload or the next
     * loadUrl.
     */
    private final Runnable timeoutTask = () -> {
        SettlementLog.serverLog(TAG, "网络超时");
        if (pageErrorView != null) {
            pageErrorView.setVisibility(View.VISIBLE);
        }
        removeLoading();
    };
    /**
     * 接收评价结果数据模型
     */
    private SettlementViewModel settlementViewModel;
    /**
     * Saved by loadUrl and read again by startLoad on reload, by isFeedbackOrigin, and when a
     * successful submit is handed to the view model.
     */
    private int position;
    private SettlementBean.DataListItem dataListItem;

    /**
     * Builds no children; the layout is inflated on the first loadUrl, so every child view field
     * stays null until then.
     */
    public FeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeedbackView(Context context) {
        this(context, null);
    }

    public FeedbackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        if (isInit) {
            SettlementLog.logD(TAG, "init: 课后评价view已初始化");
            return;
        }
        isInit = true;
        initView();
        initListener();
    }

    private void initView() {
        // Inflates into this view with attachToRoot true, so the findViewById calls below find the
        // children here.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_classafter_settlement_feedback, this, true);

        mCloseBtn = findViewById(R.id.feedback_close);
        feedbackWebViewContainer = findViewById(R.id.feedback_webView_container);
        feedbackWebView = findViewById(R.id.feedback_webView);
        loadingView = findViewById(R.id.section_loading);
        pageErrorView = findViewById(R.id.section_loading_error);
        reloadBtn = findViewById(R.id.reloadBtn);
        initWebView();
    }

    /**
     * Sets up whichever WebView feedbackWebView points at now; reloadUrl calls it again for each
     * new instance, so everything set here is applied fresh to that view.
     */
    private void initWebView() {
        // 2: 兼容模式，允许部分混合内容
        feedbackWebView.getSettings().setMixedContentMode(2);
        feedbackWebView.getSettings().setBlockNetworkImage(false);
        feedbackWebView.getSettings().setAllowFileAccess(true);
        // Creates a new keyboard listener and stores it in layoutListener; reloadUrl removes the
        // old one from the old view before this runs.
        initSoftKeyboard();
        try {
            feedbackWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
                        // Only messages carrying one of these two markers reach the server log;
                        // returning true marks every message handled, logged or not.
                        if (consoleMessage.message().contains("liuyi==") || consoleMessage.message().contains("leleJsBridgeSendMessage")) {
                            SettlementLog.serverLog(TAG, "【ConsoleMessage】=" + consoleMessage.message());
                        }
                    }
                    return true;
                }

            });

            // The client gets this panel so that load errors, page starts and render-process loss
            // can drive the loading and error sections and trigger a reload.
            feedbackWebView.setWebViewClient(new FeedbackWebClient(this, feedbackWebView));

            feedbackWebView.setFeedBackActionListener(new FeedbackWebView.FeedBackActionListener() {
                @Override
                public void onGetConfig(JsWebviewBean jsWebviewBean) {
                    // Answers the page's config request by sending the same bean back with its
                    // content replaced by session, teacher, course and device fields.
                    JSONObject jsonObject = new JSONObject();
                    AppGlobal appGlobal = AppGlobal.getInstance();
                    try {
                        // putSafe stores each value as a string and turns null into an empty
                        // string; areaId also falls back to an empty string when there is no live
                        // info.
                        putSafe(jsonObject, "areaId", appGlobal.getmLiveInfo() != null ? appGlobal.getmLiveInfo().areaId : "");
                        putSafe(jsonObject, "lecturerName", appGlobal.getmTeacherInfo().lecturerName);
                        putSafe(jsonObject, "tutorName", appGlobal.getmTeacherInfo().tutorName);
                        putSafe(jsonObject, "stuName", appGlobal.getUserInfo().userName);
                        putSafe(jsonObject, "lecturerId", appGlobal.getmTeacherInfo().lecturerId);
                        putSafe(jsonObject, "liveId", appGlobal.getmLiveInfo().liveId);
                        putSafe(jsonObject, "liveType", appGlobal.getmLiveInfo().getLiveType());
                        putSafe(jsonObject, "stdCourseId", appGlobal.getCourseInfo().stdCourseId);
                        putSafe(jsonObject, "stdSubject", appGlobal.getCourseInfo().stdSubject);
                        putSafe(jsonObject, "systemDevice", DeviceInfoUtility.getPhoneModel(true));
                        putSafe(jsonObject, "systemVersion", DeviceInfoUtility.getSystemVersion(true));
                        putSafe(jsonObject, "terminal", OnlineApplication.TERMINAL);
                        putSafe(jsonObject, "tutorId", appGlobal.getmTeacherInfo().tutorId);
                        // The token is sent only when the current page has the same scheme and
                        // host as the item URL. For an https item on host H, an https page on H
                        // with any path gets the token; a page on another host, or on H over http,
                        // gets an empty string.
                        putSafe(jsonObject, "token", isFeedbackOrigin(feedbackWebView.getUrl()) ? appGlobal.getUserInfo().getToken() : "");
                        putSafe(jsonObject, "classMode", AppGlobal.getInstance().getCourseStatusType().getName());
                        // These two go through put directly, so they keep their own JSON type
                        // instead of being turned into strings.
                        jsonObject.put("stdGrade", appGlobal.getCourseInfo().stdGrade);
                        jsonObject.put("stuId", appGlobal.getUserInfo().stuId);
                    } catch (Exception e) {
                        // Filling stops at the key that failed, but the keys already put are still
                        // sent below.
                        SettlementLog.serverLog(TAG, "课后评价getConfig参数报错: " + e);
                    }
                    jsWebviewBean.setContent(jsonObject);
                    callHandler(jsWebviewBean.toJsonString());
                }

                @Override
                public void onToast(JsWebviewBean jsWebviewBean) {
                    Toasty.showToast(OnlineApplication.APPLICATION, jsWebviewBean.getContent().optString("message"));
                    callHandler(jsWebviewBean.toJsonString());
                }

                @Override
                public void onPageReady(JsWebviewBean jsWebviewBean) {
                    SettlementLog.serverLog(TAG, "onPageReady: 课后评价加载成功");
                    // The page's ready event is what counts as a successful load. It clears the
                    // error section, cancels the timeout and hides loading; onPageFinished in the
                    // client does none of this.
                    pageErrorView.setVisibility(GONE);
                    stopTimeOutTask();
                    removeLoading();
                    callHandler(jsWebviewBean.toJsonString());
                }

                /**
                 * 评价完成后接收数据
                 */
                @Override
                public void onClassAfterEvaluateSubmitResponse(JsWebviewBean jsWebviewBean) {
                    SettlementLog.serverLog(TAG, "onClassAfterEvaluateSubmitResponse: 点击评价按钮");
                    // Success is the string "200" in content.code; optString gives an empty string
                    // when the key is missing, so a missing code takes the failure branch.
                    if (jsWebviewBean.getContent().optString("code").equals("200")) {
                        setVisibility(GONE);
                        // Blanks the WebView so the next loadUrl starts from an empty page instead
                        // of the submitted form.
                        feedbackWebView.clearHistory();
                        feedbackWebView.clearCache(true);
                        feedbackWebView.loadUrl("about:blank");
                        settlementViewModel.receiveStarBean(position, dataListItem, jsWebviewBean.getContent().optString("message"));
                        SettlementLog.serverLog(TAG, "onClassAfterEvaluateSubmitResponse: 评价结束领取金币");
                    } else {
                        SettlementLog.serverLog(TAG, "onClassAfterEvaluateSubmitResponse: 评价失败");
                        Toasty.showToast(OnlineApplication.APPLICATION, jsWebviewBean.getContent().optString("message"));
                    }
                    // The page gets its reply in both branches.
                    callHandler(jsWebviewBean.toJsonString());

                }

                @Override
                public void onWebglContextLost() {
                    handleOnWebLost();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOnWebLost() {
        // Casts the context to Activity, so the panel has to be created with an Activity context;
        // the dialog's button callback rebuilds the WebView.
        WebViewErrorTipUtil.showError((Activity) getContext(), "课后作答反馈", (di, i) -> {
            reloadUrl(feedbackWebView);
        });
    }

    /**
     * Rebuilds rather than reloads in place. It cancels the timeout, takes the keyboard listener
     * off the old view, destroys it, adds a new FeedbackWebView that fills the container, sets it
     * up again, reloads the stored item and shows loading. The reload button, the WebGL-loss
     * dialog and the client's render-process-loss handler all call it.
     */
    final void reloadUrl(WebView webView) {
        SettlementLog.serverLog(TAG, "reloadUrl");
        try {
            stopTimeOutTask();
            if (layoutListener != null && webView.getViewTreeObserver().isAlive()) {
                webView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            unloadWebView(webView);
            // From here on the field points at a view created in code, not the one from the
            // layout.
            feedbackWebView = new FeedbackWebView(getContext());
            feedbackWebViewContainer.addView(feedbackWebView, new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            initWebView();
            // If no item was stored, startLoad returns without loading or starting the timeout,
            // yet showLoading below still shows the loading section.
            startLoad();
            showLoading();
        } catch (Exception e) {
            SettlementLog.serverLog(TAG, "reloadUrl Exception->" + e.getMessage());
        }
    }


    /**
     * 注册键盘高度监听
     */
    private void initSoftKeyboard() {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * 复用的可见区域矩形，作为成员变量缓存
             */
            final Rect windowVisibleDisplayFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                feedbackWebView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                // The gap between the root view's bottom and the visible frame's bottom is taken
                // as the keyboard height. With a root of 2000 and a bottom of 1300, the gap is
                // 700, which is above 2000/4 = 500, so the keyboard counts as shown and the ratio
                // 0.35 is sent. A bottom of 1900 gives 100, so it counts as hidden.
                final int heightDiff = feedbackWebView.getRootView().getHeight() - windowVisibleDisplayFrame.bottom;
                int all = feedbackWebView.getRootView().getHeight();
                float observerHeight = (float) heightDiff / all;//软键盘高度占根视图高度的比例
                // 阈值设置为根视图高度的1/4
                final boolean isKeyboardNowVisible = heightDiff > all / 4;
                // The page is notified only on a change, not on every layout pass.
                if (isKeyboardNowVisible != isKeyboardVisible) {
                    isKeyboardVisible = isKeyboardNowVisible;
                    if (isKeyboardVisible) {//键盘弹起
                        try {
                            FeedbackView.this.onKeyboardVisibilityChanged(true, observerHeight);
                        } catch (JSONException e) {
                            // onGlobalLayout cannot throw checked exceptions, so the JSONException
                            // is wrapped in an unchecked one.
                            throw new RuntimeException(e);
                        }
                    } //键盘关闭
                    else {
                        try {
                            FeedbackView.this.onKeyboardVisibilityChanged(false, observerHeight);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        };
        feedbackWebView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 键盘显示状态变化时通知网页
     */
    private void onKeyboardVisibilityChanged(boolean visible, float keypadHeight) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Starts from a fixed template bean and renames its event to onKeyboard. The content
        // becomes status "show" or "hide" plus height, which is the ratio of root height stored as
        // a string, for example "0.35", and not pixels.
        JsWebviewBean kycjsWebviewBean = new JsWebviewBean("{\"callbackId\":\"\",\"eventName\":\"onToast\",\"content\":{}}");
        kycjsWebviewBean.setEventName("onKeyboard");
        try {
            putSafe(jsonObject, "status", visible ? "show" : "hide");
            putSafe(jsonObject, "height", keypadHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kycjsWebviewBean.setContent(jsonObject);
        callHandler(kycjsWebviewBean.toJsonString());
    }

    private void callHandler(String content) {
        SettlementLog.serverLog(TAG, "callHandler:" + content);
        // Every message to the page uses the bridge handler name leleJsBridgeSendMessage with no
        // response callback, and always goes to the current feedbackWebView.
        feedbackWebView.callHandler("leleJsBridgeSendMessage", content, null);
    }

    /**
     * 接收数据模型，初始化并加载webview
     * 开始加载课后评价url
     */
    public void loadUrl(SettlementViewModel viewModel, int position, SettlementBean.DataListItem dataListItem) {
        // init has to run first so the child views exist before they are used below.
        init();
        setVisibility(VISIBLE);
        // feedbackWebView is null only after destroy(); then loadUrl just makes the panel visible
        // and stops.
        if (feedbackWebView == null) {
            return;
        }
        // Removing before adding puts back a listener that releaseFeedback took off, without
        // registering it twice.
        if (layoutListener != null && feedbackWebView.getViewTreeObserver().isAlive()) {
            feedbackWebView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            feedbackWebView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        pageErrorView.setVisibility(GONE);
        showLoading();
        // These have to be stored before startLoad, which reads dataListItem.
        this.settlementViewModel = viewModel;
        this.position = position;
        this.dataListItem = dataListItem;
        startLoad();
    }

    private void startLoad() {
        if (dataListItem == null) {
            SettlementLog.serverLog(TAG, "startLoad: dataListItem == null");
            return;
        }
        // The query is added by plain concatenation. For item URL U, liveId 42 and stuId 7 the
        // result is U?liveId=42&userId=7.
        String webviewUrl = dataListItem.getUrl() + "?liveId=" + AppGlobal.getInstance().getmLiveInfo().liveId + "&userId=" + AppGlobal.getInstance().getUserInfo().stuId;
        //webview背景设置透明
        feedbackWebView.setBackgroundColor(0);
        feedbackWebView.loadUrl(webviewUrl);
        SettlementLog.serverLog(TAG, "开始加载webviewUrl: " + webviewUrl);
        // The timeout is started only after loadUrl has been issued.
        startTimeOutTask();
    }

    private void startTimeOutTask() {
        SettlementLog.serverLog(TAG, "startTimeOutTask");
        // getHandler is null while the view is detached from a window; then no timeout is posted,
        // and stopTimeOutTask likewise removes nothing.
        if (getHandler() != null) {
            getHandler().postDelayed(timeoutTask, 10000);
        }
    }

    /**
     * Package-private so FeedbackWebClient can call it on a load error.
     */
    final void stopTimeOutTask() {
        SettlementLog.serverLog(TAG, "移除网络超时task");
        if (getHandler() != null) {
            getHandler().removeCallbacks(timeoutTask);
        }
    }

    final void showLoading() {
        // Unlike removeLoading, this has no null check, so it needs init to have run.
        loadingView.setVisibility(VISIBLE);
    }

    final void removeLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    private void initListener() {
        mCloseBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set, the click is only reported and the close action
            // is skipped; the reload button below does the same.
            if (MethodAgent.trackSwitch) {
                return;
            }
            SettlementLog.serverLog(TAG, "CloseBtn点击");
            releaseFeedback();
        });
        reloadBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            reloadUrl(feedbackWebView);
            // Hides the error section after the new WebView has been set up and its load started.
            pageErrorView.setVisibility(GONE);
        });
    }

    /**
     * Closes the panel but keeps the WebView for a later loadUrl. If loadUrl never ran,
     * settlementViewModel is null; the exception it throws is caught, so the steps after that call
     * are skipped.
     */
    public void releaseFeedback() {
        try {
            SettlementLog.serverLog(TAG, "releaseFeedback");
            hideInput();
            stopTimeOutTask();
            setVisibility(GONE);
            settlementViewModel.changeClick(true);
            feedbackWebView.clearHistory();
            feedbackWebView.clearCache(true);
            feedbackWebView.loadUrl("about:blank");
            if (feedbackWebView.getViewTreeObserver().isAlive()) {
                // The keyboard listener is dropped so a hidden panel sends no keyboard events.
                // loadUrl or a reload registers it again.
                feedbackWebView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }catch (Exception ignored){ }

    }

    private void unloadWebView(WebView mWebView) {
        try {
            // Clearing the container detaches the old WebView, which is its child, before the view
            // is stripped of listeners and clients and destroyed; reloadUrl then adds the
            // replacement.
            feedbackWebViewContainer.removeAllViews();
            mWebView.clearHistory();
            mWebView.setOnKeyListener(null);
            mWebView.setOnFocusChangeListener(null);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.removeAllViews();
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭键盘
     */
    protected void hideInput() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (feedbackWebView != null) {
            // Uses the WebView's window token, so the keyboard is hidden only for that window.
            mInputMethodManager.hideSoftInputFromWindow(feedbackWebView.getWindowToken(), 0); //隐藏键盘
        }
    }

    /**
     * Compares only scheme and host, so port, path and query are ignored; a null item, item URL or
     * page URL gives false.
     */
    private boolean isFeedbackOrigin(String pageUrl) {
        if (dataListItem == null || dataListItem.getUrl() == null || pageUrl == null) {
            return false;
        }
        Uri expected = Uri.parse(dataListItem.getUrl());
        Uri actual = Uri.parse(pageUrl);
        return TextUtils.equals(expected.getScheme(), actual.getScheme())
                && TextUtils.equals(expected.getHost(), actual.getHost());
    }

    private void putSafe(JSONObject jsonObject, String key, Object val) throws JSONException {
        // Stores every value as its toString() result, so numbers and booleans arrive at the page
        // as strings and null arrives as "".
        jsonObject.put(key, val != null ? val.toString() : "");
    }

    /**
     * Final teardown. Afterwards feedbackWebView is null, so a later loadUrl only shows the panel
     * and returns.
     */
    public void destroy() {
        if (layoutListener != null && feedbackWebView != null && feedbackWebView.getViewTreeObserver().isAlive()) {
            feedbackWebView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (feedbackWebView != null) {
            ((ViewGroup) feedbackWebView.getParent()).removeView(feedbackWebView);
            feedbackWebView.removeAllViews();
            feedbackWebView.destroy();
            feedbackWebView = null;
        }
        if (settlementViewModel != null) {
            settlementViewModel = null;
        }
        if (getHandler() != null) {
            // Removes every pending callback on this view's handler, the timeout included.
            getHandler().removeCallbacksAndMessages(null);
        }
    }
}
