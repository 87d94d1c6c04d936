/*
 * A WebView that hosts the courseware page and carries a two-way message bridge to it. Native
 * calls from the ICourseProxy methods go to CourseJsInteractionManager with a command constant.
 * The callback bound in init turns outgoing JSON into a `javascript:jsHandler(...)` URL loaded on
 * the main looper, or forwards it to a channel service found through ARouter. Page-to-native
 * messages arrive on the script interface registered as "aliyun", whose nativeHandler hands them
 * to the manager on the main looper. Touch handling lets callers block page interaction and later
 * cancel the gesture that was blocked.
 */
package com.garrora.xol.online.courseware.webview.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.webview.BaseWebView;
import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareChannelService;
import com.garrora.xol.online.courseware.R;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWareWebView extends BaseWebView implements ICourseProxy{

    /**
     * Used as both the local log tag and the main module of every aliyunLog record.
     */
    private final static String TAG = "CourseWareWebView";
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts true; setTouchView changes it and the touch listener reads it on every event.
     */
    private boolean isTouchView = true;

    // 安卓接收h5发来消息处理类
    private CourseJsInteractionManager courseJsInteractionManager;

    private IWebOnClickListener clickListener;

    private IJsCallBack mIJsCallBack;

    /**
     * A private copy of the latest event seen while touch was blocked, owned by this view and
     * recycled when replaced or after replay.
     */
    private MotionEvent motionEvent;

    /**
     * Every constructor runs init, so the clients, settings and bridge exist whichever way the
     * view is created.
     */
    public CourseWareWebView(Context context) {
        super(context);
        init();
    }

    public CourseWareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseWareWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The manager must be created before initCourseCommunication binds the callback to it, or that
     * call would hit a null field.
     */
    private void init(){
        LogUtil.d(TAG,"init初始化");
        courseJsInteractionManager = new CourseJsInteractionManager();
        setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // The stock WebChromeClient returns no poster, so the bundled loading image is
                // used unless a superclass supplies one.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(OnlineApplication.APPLICATION.getResources(), R.drawable.ic_loading_img);
                } else {
                    return super.getDefaultVideoPoster();
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtil.d(consoleMessage.message());
                // Returning true marks the message as handled, so the WebView does not log it
                // again.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        WebSettings settings = getSettings();
        // LOAD_NO_CACHE makes every page and resource load skip the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = settings.getUserAgentString();
        // The page sees the platform default user agent with "; android" appended.
        settings.setUserAgentString(ua + "; android");
        // DOM storage turns on localStorage and sessionStorage for page scripts.
        settings.setDomStorageEnabled(true);


        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG,"onPageStarted "+url);
                aliyunLog("onPageStarted","课件白板加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG,"onPageFinished "+url);
                // Each finished load, including reloads through reloadUrl, posts "success" on the
                // "courseware_sdk_finish" channel.
                LiveDataBus.get().with("courseware_sdk_finish").setValue("success");
                aliyunLog("onPageFinished","课件白板加载完成");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.d(TAG,"onReceivedError "+error);
                aliyunLog("onReceivedError","error "+error);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                LogUtil.d(TAG,"onPageCommitVisible "+url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.d(TAG,"onReceivedHttpError "+errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the request; this override only adds a log line.
                super.onReceivedSslError(view, handler, error);
                LogUtil.d(TAG,"onReceivedSslError "+error);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
                LogUtil.d(TAG,"onReceivedLoginRequest "+realm);
            }
        });

        // Both annotated methods of JSInterface1 become callable from page script as methods of
        // window.aliyun.
        addJavascriptInterface(new JSInterface1(), "aliyun");
        initTouch();
        initCourseCommunication();
    }



    /**
     * Only init calls this, so the null check makes the callback be created once and then bound.
     */
    private void initCourseCommunication(){
        /*课件h5和学生端的通信*/
        /*发送消息给js*/
        if (mIJsCallBack == null){
            mIJsCallBack = new IJsCallBack() {
                @Override
                public void sendMessageToJs(JSONObject jsonObject) {
                    postToH5(jsonObject);
                }

                @Override
                public void sendItsMessageToServer(JSONObject jsonObject) {
                    CourseWareWebView.this.sendMessageToServer(jsonObject);
                }
            };
        }

        /*绑定js和本地的回调*/
        courseJsInteractionManager.setIJsCallBack(mIJsCallBack);
    }

    @Override
    public void setClickListener(IWebOnClickListener clickListener){
        this.clickListener = clickListener;
    }



    /**
     * 1.学生切片课件切片课件点击结束答题，回到休息页面，通知课件WAP
     */
    @Override
    public void setSliceState() {
        // The (String) cast picks the String overload of sendMessageToJs, which is also overloaded
        // for JSONObject payloads.
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.ENTER_REST_STATE, "",(String) null);
    }

    @Override
    public void cancelRestState() {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.CANCEL_REST_STATE, "",(String) null);
    }

    @Override
    public void loadPage(String preUrl) {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.LOAD_PAGE, "",preUrl);
    }

    @Override
    public void preLoadPage(String preUrl) {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.PRE_LOAD_PAGE, "",preUrl);
    }

    @Override
    public void pageToBlank() {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.PAGE_TO_BLANK, "",(String) null);
    }

    /**
     * 设置ontouch
     * @param isTouchView isTouchView=true可以滑动翻页，false不能翻页<br/>
     */
    @Override
    public void setTouchView(boolean isTouchView) {
        // When touch is re-enabled after a blocked event, a copy of that event is replayed as
        // ACTION_CANCEL. Because onTouchEvent fires the click only for ACTION_UP, the replay never
        // triggers a click.
        if (isTouchView && motionEvent != null){
            LogUtil.d("设置授权取消模拟时间");
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            this.onTouchEvent(motionEvent);
            motionEvent.recycle();
            // The field is cleared after recycling, so the event is not replayed or recycled
            // again.
            motionEvent = null;
        }
        LogUtil.d("setTouchView 是否取消touch "+isTouchView);
        this.isTouchView = isTouchView;
    }

    private void initTouch(){
        setOnTouchListener((view, motionEvent) -> {
            // The click fires on every ACTION_UP whatever isTouchView is; when the event is not
            // consumed here, onTouchEvent fires it.
            if (isTouchView && clickListener != null && motionEvent.getAction() == MotionEvent.ACTION_UP){
                clickListener.onClick();
            }
            if (!isTouchView){
                // The lambda parameter shares the field's name, so "this." is needed to reach the
                // stored copy.
                if (this.motionEvent != null){
                    this.motionEvent.recycle();
                }
                // obtain makes a private copy, because the delivered event may be recycled by the
                // system after dispatch.
                this.motionEvent = MotionEvent.obtain(motionEvent);
            }
            // Returning true consumes the event, so onTouchEvent and the WebView's own handling
            // are skipped. Returning false lets the event continue to onTouchEvent.
            return isTouchView;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP){
            clickListener.onClick();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置WAP 需要用的 要回传回去学生设备的信息
     * 包括学生访问课件携带的参数：itsHost  itsCallback_url
     * 初始化课件内容 和学生进入上课的一些信息
     * jsHandler(init string)
     */
    @Override
    public void setHandleInitParam(String handleInitParam) {
        // The init string is only handed to the manager here; it is not sent to the page by this
        // call.
        courseJsInteractionManager.setItsParam(handleInitParam);
    }

    @Override
    public void setCourseWareFileName(String courseWareFileName) {
        courseJsInteractionManager.setCoursePath(courseWareFileName);
    }

    /**
     * 设置WAP 需要用的 要回传回去学生设备的信息
     * jsHandler(init string)
     */
    @Override
    public void setHandleStateParam(String handleStateParam) {
        courseJsInteractionManager.setState(handleStateParam);
    }

    @Override
    public void setSmallClassCourseWareViewModel(SmallClassCourseWareViewModel notifyObj) {
        courseJsInteractionManager.setSmallClassCourseWareViewModel(notifyObj);
    }

    /**
     * 加载课件SDK
     */
    @Override
    public void loading(String courseWareLocalPath) {
        LogUtil.d(TAG,"loading加载本地白板 url "+courseWareLocalPath);
        aliyunLog("loading","loading加载本地白板 url"+courseWareLocalPath);
        // onPageStarted and onPageFinished then log this load, and the finish posts on the
        // LiveDataBus channel.
        loadUrl(courseWareLocalPath);
    }


    @Override
    public void sendMsg(JSONObject jsonObject) {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_MESSAGE,"",jsonObject);
    }

    @Override
    public void getItsInfo() {
        // The literal "msg" is sent as the payload of the ITS-info request.
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_GETITSINFO,"","msg");
    }

    /**
     * 启动游戏
     *
     */
    @Override
    public void getAuthorizePlay(String authorize) {
        try {
            /*启动游戏*/
            JSONObject jsonObject = new JSONObject(authorize);
            // The authorize status is copied into "type". For example, {"authorizeStatus":"start"}
            // becomes {"authorizeStatus":"start","type":"start"}. A missing key takes optString's
            // default rather than throwing.
            jsonObject.put("type", jsonObject.optString("authorizeStatus"));
            courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_AUTHORIZEPLAY,"",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();

            // If the input is not valid JSON, nothing is sent to the page. The raw string is
            // logged to Aliyun under the JSInterface1 module name.
            AliyunLogManager.logger().addMainModule(JSInterface1.class.getSimpleName())
                .addSubModule("callAndroidMethod")
                .addObjContent("getAuthorizePlay-->" + authorize).log();
        }

    }

    /**
     * 结束游戏
     *
     */
    @Override
    public void getCancelAuthorize(String data) {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_AUTHORI_CANCLE, "", data);
    }

    @Override
    public void reloadUrl() {
        // This reloads the whole current page, which runs onPageStarted and onPageFinished again.
        reload();
    }

    @Override
    public void reconnect() {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_RECONNECT, "",(String) null);
    }

    @Override
    public void reloadIts() {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_RELOADITS, "",(String) null);
    }

    /**
     * 修改课件宽高后，回调SDK
     *
     * @param resizeCWParam resizeCWParam
     */
    @Override
    public void resizeCW(JSONObject resizeCWParam) {
        courseJsInteractionManager.sendMessageToJs(CourseJsConstant.NOTIFYTYPE_RESIZECW,"",resizeCWParam);
    }

    private void postToH5(JSONObject jsonObject) {
        // Posting keeps every loadUrl on the main looper, whichever thread calls the callback.
        mMainThreadHandler.post(() -> {
            LogUtil.d(TAG, "发送H5消息 " + jsonObject);
            // The JSON's string form is spliced in as a script object literal, so {"a":1} becomes
            // javascript:jsHandler({"a":1}), and the page must define a global jsHandler.
            String js = "javascript:jsHandler(" + jsonObject + ")";
            loadUrl(js);
        });
    }


    /**
     * Its annotated methods are called from page script on a WebView background thread, not the
     * main thread.
     */
    public class JSInterface1 {

        /**
         * 答题反馈
         * 这个方法不处理，就看一下
         */
        @JavascriptInterface
        public void callAndroidMethod(final String data) {
            if (mMainThreadHandler != null) {
                mMainThreadHandler.post(() -> {
                    try {
                        // The posted block reads the URL on the main thread, as WebView requires.
                        String currentPage = getOriginalUrl();
                        LogUtil.e(TAG, "JSInterface1--callAndroidMethod" + currentPage + "--end--->" + data);
                        AliyunLogManager.logger().addMainModule(JSInterface1.class.getSimpleName())
                            .addSubModule("callAndroidMethod")
                            .addObjContent(currentPage + "-->" + data).log();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }

        @JavascriptInterface
        public void nativeHandler(String data) {

            LogUtil.e(TAG, "JSInterface1--nativeHandler data==" + data);
            mMainThreadHandler.post(() -> {
                if (courseJsInteractionManager == null) {
                    courseJsInteractionManager = new CourseJsInteractionManager();
                }
                // Every page message is parsed and dispatched by the manager on the main looper,
                // in the order the posts were queued.
                courseJsInteractionManager.handleJsMessage(data);
            });
        }

    }

    /**
     * The channel service is looked up by its ARouter path on every call instead of being kept in
     * a field.
     */
    private void sendMessageToServer(JSONObject messageBody) {
        /*发送信息到上位机*/
        ICourseWareChannelService courseWareChannelService = (ICourseWareChannelService) ARouter.getInstance()
                .build("/online_new/courseware/coursewareinfo").navigation();

        courseWareChannelService.sendItsMessageToServer(messageBody);

    }

    @Override
    public void release() {
        // Clears back history and unbinds the callback from the manager, but leaves the WebView
        // alive; destroy is separate.
        clearHistory();
        LogUtil.d(TAG,"release");
        if (courseJsInteractionManager != null){
            courseJsInteractionManager.setIJsCallBack(null);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtil.d(TAG,"destroy");
    }

    private void aliyunLog(String subModule,String content){
        // Each record carries TAG as its main module, the caller's sub-module, and free-text
        // content.
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

    @Override
    public void onPause() {
        // super.onPause pauses the WebView's extra processing; this override only adds a log line.
        super.onPause();
        LogUtil.e(TAG,"onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG,"onResume");
    }
}
