/*
 * Hosts an H5 courseware page in a Tencent X5 WebView and relays messages between the native
 * classroom and the page. Native to page: each ICourseProxy method passes a named command to
 * courseJsInteractionManager. The manager is given an IJsCallBack whose page messages go through
 * postToH5 and whose server messages go to an ARouter channel service. Page to native: scripts
 * call the "aliyun" bridge, where nativeHandler hands raw data to the manager on the main thread
 * and callAndroidMethod only logs. Touches are gated by isTouchView and currentIsGame, and
 * release() detaches the callback.
 */
package com.garrora.xol.online.courseware.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.webview.BaseWebView;
import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareChannelService;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWareWebView extends BaseWebView implements ICourseProxy {

    private static final String TAG = "CourseWareWebView";
    /**
     * 一定要构造函数
     */
    public CourseWareWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Field initializers run after the super constructor returns and before init(), so the
        // handler and courseJsInteractionManager already exist when init() wires them up.
        super(context, attrs, defStyleAttr);
        init();
    }

    public CourseWareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseWareWebView(Context context) {
        super(context);
        init();
    }
    /**
     * Posts bridge callbacks and outgoing page messages onto the UI thread.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    public IJsCallBack mIJsCallBack;
    private IWebOnClickListener clickListener;
    /**
     * When true, the touch listener consumes every event so the page never sees it; set through
     * setTouchView.
     */
    private boolean isTouchView = true;
    public SmallClassCourseWareViewModel smallClassCourseWareViewModel;
    /**
     * Copy of the last event that reached the page, used by setTouchView to send ACTION_CANCEL
     * when touches become blocked.
     */
    private MotionEvent motionEvent;
    /**
     * Only decides whether the blocked-touch toast is shown.
     */
    private boolean currentIsGame = false;
    public CourseJsInteractionManager courseJsInteractionManager = new CourseJsInteractionManager();

    private void init() {
        LogUtil.d(TAG, () -> "init初始化");
        setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                // Falls back to a bundled loading image when the base client supplies no poster
                // for video elements.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(OnlineApplication.APPLICATION.getResources(),
                            com.garrora.xol.online.courseware.R.drawable.online_xolsc_business_ic_loading_img);
                }
                return super.getDefaultVideoPoster();
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled, so page console output is not
                // passed on to the default handler.
                return true;
            }
        });
        WebSettings webSettings = getSettings();
        // Every load bypasses the cache and fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = webSettings.getUserAgentString();
        // The stock user agent is kept and "; android" is appended, so page scripts can match on
        // it.
        userAgent += "; android";
        webSettings.setUserAgentString(userAgent);

        webSettings.setDomStorageEnabled(true);
        setWebViewClient(new CourseWareWebViewClient());
        // Exposes JSInterface1 to page scripts as the global object aliyun, so the page calls
        // aliyun.nativeHandler(...) and aliyun.callAndroidMethod(...).
        addJavascriptInterface(new JSInterface1(), "aliyun");

        initTouch();
        initCourseCommunication();
    }

    private void initCourseCommunication() {
        if (mIJsCallBack == null) {
            // Page-bound messages from the manager go through postToH5, and server-bound ones go
            // through the ARouter channel service.
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendMessageToJs(JSONObject jsObject) {
                    postToH5(jsObject);
                }

                @Override
                public void sendItsMessageToServer(JSONObject jsonObject) {
                    CourseWareWebView.this.sendMessageToServer(jsonObject);
                }
            };
        }
        // Runs even when the guard skipped creation, so the manager holds the current callback
        // until release() clears it.
        courseJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    @Override
    public void setClickListener(IWebOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setSliceState() {
        // Each proxy command is forwarded as a named message to the manager; the second argument
        // is empty everywhere except sendSpeechEvaluatorInfo, which passes the evaluator id.
        courseJsInteractionManager.sendMessageToJs("enterRestState", "", null);
    }

    @Override
    public void cancelRestState() {
        courseJsInteractionManager.sendMessageToJs("cancelRestState", "", null);
    }

    @Override
    public void loadPage(String pageId) {
        courseJsInteractionManager.sendMessageToJs("loadAPage", "", pageId);
    }

    @Override
    public void preLoadPage(String pageId) {
        courseJsInteractionManager.sendMessageToJs("preloadAPage", "", pageId);
    }

    @Override
    public void pageToBlank() {
        courseJsInteractionManager.sendMessageToJs("pageToBlank", "", null);
    }

    @Override
    public void refresh() {
        // Refreshing only tells the page "beforeDestroy"; reloadUrl() is what reloads the
        // document.
        courseJsInteractionManager.sendMessageToJs("beforeDestroy", "", null);
    }

    @Override
    public void setTouchView(boolean touchView) {
        // Switching to blocked while a copied event is held sends it back through onTouchEvent as
        // ACTION_CANCEL, so a gesture already in progress in the page is ended; the copy is then
        // dropped.
        if (touchView && motionEvent != null) {
            LogUtil.d(() -> "设置授权取消模拟时间");
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            onTouchEvent(motionEvent);
            motionEvent = null;
        }
        LogUtil.d(() -> "setTouchView 是否取消touch " + touchView);
        isTouchView = touchView;
    }

    @Override
    public void setCurrentGame(boolean isGame) {
        LogUtil.d(() -> "setCurrentGame 是否是游戏 " + isGame);
        currentIsGame = isGame;
    }

    private void initTouch() {
        // The click callback fires on every ACTION_UP, blocked or not: here while blocked, and in
        // onTouchEvent otherwise. The toast appears only when a game page is showing and touches
        // are blocked.
        setOnTouchListener((view, motionEvent) -> {
            LogUtil.e(TAG, () -> "点击课件:" + isTouchView);
            if (clickListener != null && isTouchView && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                clickListener.onClick();
                if (isTouchView && currentIsGame) {
                    Toasty.showToastCenter(OnlineApplication.APPLICATION, "老师还未授权，现在不能操作");
                }
            }
            boolean touchView = isTouchView;
            // When touches pass through, a copy of the event is kept for setTouchView; the lambda
            // parameter shadows the field, hence the qualified assignment below.
            if (!touchView) {
                // keep the event so it can be cancelled once touch is restored
                CourseWareWebView.this.motionEvent = MotionEvent.obtain(motionEvent);
            }
            // Returning true consumes the event, so onTouchEvent and the page never receive it
            // while blocked; false lets it through.
            return touchView;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for events the touch listener did not consume, apart from the synthetic
        // cancel sent by setTouchView.
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            clickListener.onClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setHandleInitParam(String param) {
        courseJsInteractionManager.setItsParam(param);
    }

    @Override
    public void setCourseWareFileName(String name) {
        courseJsInteractionManager.setCoursePath(name);
    }

    @Override
    public void setHandleStateParam(String state) {
        courseJsInteractionManager.setState(state);
    }

    @Override
    public void setSmallClassCourseWareViewModel(SmallClassCourseWareViewModel smallClassCourseWareViewModel) {
        this.smallClassCourseWareViewModel = smallClassCourseWareViewModel;
        this.courseJsInteractionManager.setSmallClassCourseWareViewModel(smallClassCourseWareViewModel);
    }

    @Override
    public void loading(String url) {
        LogUtil.d(TAG, () -> "loading加载本地白板 url " + url);
        // The URL is also reported to the Aliyun log under sub-module "loading".
        aliyunLog("loading", "loading加载本地白板 url " + url);
        loadUrl(url);
    }

    @Override
    public void sendMsg(JSONObject msg) {
        courseJsInteractionManager.sendMessageToJs("handleRoomItsMessage", "", msg);
    }

    public void sendWebViewShow(JSONObject msg) {
        courseJsInteractionManager.sendMessageToJs("webviewVisible", "", msg);
    }

    @Override
    public void getItsInfo() {
        // The payload is the literal string "msg".
        courseJsInteractionManager.sendMessageToJs("getItsStatusInfo", "", "msg");
    }


    @Override
    public void getAuthorizePlay(String msg) {
        try {
            //下发授权信息
            JSONObject object = new JSONObject(msg);
            // optString yields "" when the key is missing; e.g. {"authorizeStatus":"1"} is
            // forwarded as {"authorizeStatus":"1","type":"1"}.
            String type = object.optString("authorizeStatus");
            object.put("type", type);
            LogUtil.e(TAG, () -> "type:" + type);
            courseJsInteractionManager.sendMessageToJs("authorizePlay", "", object);

            // The warning toast appears after the command is sent, when either low-device check
            // reports true.
            if (AppGlobal.getInstance().checkCLowDevice() || AppGlobal.getInstance().checkDLowDevice()) {
                Toasty.showToastCenter(getContext(), "设备配置较低，可能无法顺畅答题");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable input sends nothing to the page; the raw message is logged under the
            // JSInterface1/callAndroidMethod module names.
            AliyunLogManager.logger().addMainModule("JSInterface1")
                    .addSubModule("callAndroidMethod")
                    .addObjContent("getAuthorizePlay-->" + msg)
                    .log();
        }
    }

    @Override
    public void getCancelAuthorize(String msg) {
        //取消下发
        courseJsInteractionManager.sendMessageToJs("cancelAuthorize", "", msg);
    }

    public void getPersonalAuthorizePlay() {
        courseJsInteractionManager.sendMessageToJs("personalAuthorizePlay", "", null);
    }

    public void getPersonalCancelAuthorize() {
        courseJsInteractionManager.sendMessageToJs("personalCancelAuthorize", "", null);
    }

    @Override
    public void reloadUrl() {
        reload();
    }

    @Override
    public void reconnect() {
        courseJsInteractionManager.sendMessageToJs("handleReconnected", "", null);
    }

    @Override
    public void reloadIts() {
        courseJsInteractionManager.sendMessageToJs("reloadIts", "", null);
    }

    @Override
    public void resizeCW(JSONObject msg) {
        courseJsInteractionManager.sendMessageToJs("resizeCW", "", msg);
    }

    public void sendMicphone(String id, String eventName, JSONObject msg) {
        // Passes eventName as an extra argument before the payload.
        courseJsInteractionManager.sendMessageToJs("permissionDeniedHandler", "", eventName, msg);
    }

    public void sendSpeechEvaluatorInfo(JSONObject s) {
        // A null object sends nothing; a missing id is sent as "".
        if (s != null) {
            String id = "";
            try {
                if (s.has("id")) {
                    id = s.getString("id");
                }
                courseJsInteractionManager.sendMessageToJs("startSpeechEvaluator", id, s);
            } catch (JSONException e) {
                // A JSON failure is rethrown unchecked, so it propagates to the caller.
                throw new RuntimeException(e);
            }
        }
    }


    // js监听
    public class JSInterface1 {

        @JavascriptInterface
        public void callAndroidMethod(String argsJSObject) {
            // Only logs the call: the current page URL and the argument go to the debug log and
            // the Aliyun log, and nothing is dispatched.
            if (mMainThreadHandler != null) {
                mMainThreadHandler.post(() -> {
                    try {
                        String url = getOriginalUrl();
                        LogUtil.e(TAG, () -> "JSInterface1--callAndroidMethod" + url + "--end--->" + argsJSObject);
                        AliyunLogManager.logger()
                                .addMainModule("JSInterface1")
                                .addSubModule("callAndroidMethod")
                                .addObjContent(url + "-->" + argsJSObject)
                                .log();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

        }

        @JavascriptInterface
        public void nativeHandler(String data) {
            try {
                // Messages whose JSON contains "command":"heartBeat" are not logged; empty or null
                // data is.
                if (TextUtils.isEmpty(data) || !data.contains("\"command\":\"heartBeat\""))
                    LogUtil.e(TAG, () -> "JSInterface1--nativeHandler data==" + data);
            } catch (Exception e) {
            }
            // The manager handles each message on the main thread, in posting order; a manager set
            // to null is replaced with a new one first.
            mMainThreadHandler.post(() -> {
                if (courseJsInteractionManager == null) {
                    courseJsInteractionManager = new CourseJsInteractionManager();
                }
                courseJsInteractionManager.handleJsMessage(data);
            });
        }
    }

    private void postToH5(JSONObject jsObject) {
        mMainThreadHandler.post(() -> {
            try {
                LogUtil.d(TAG, () -> "发送H5消息 " + jsObject);
                // JSONObject.toString yields a JSON literal that is valid JavaScript, so {"a":1}
                // becomes javascript:jsHandler({"a":1}) and calls the page's global jsHandler.
                loadUrl("javascript:jsHandler(" + jsObject + ")");
            } catch (Exception e) {
                Log.e(TAG, "postToH5:" + e.getMessage());
            }
        });
    }

    /**
     * The service is looked up by route path on every call and cast; navigation() returns the
     * registered provider instance.
     */
    private void sendMessageToServer(JSONObject jsonObject) {
        ((ICourseWareChannelService) ARouter.getInstance().build("/online_new/courseware/coursewareinfo")
                .navigation()).sendItsMessageToServer(jsonObject);
    }

    @Override
    public void release() {
        super.release();
        clearHistory();
        LogUtil.d(TAG, () -> "release");
        // Clearing the callback cuts the manager's link back to this view and the channel service.
        if (courseJsInteractionManager != null) {
            courseJsInteractionManager.setIJsCallBack(null);
        }
        mIJsCallBack = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtil.d(TAG, () -> "destroy");
    }

    private void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "CourseWareWebView";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e(TAG, () -> "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, () -> "onResume");
    }
}
