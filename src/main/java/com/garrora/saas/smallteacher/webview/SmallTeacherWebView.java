/*
 * Hosts a course page in a WebView and carries messages both ways. The page calls nativeHandler on
 * the object registered as htHammer; the text is parsed, its command selects an action from the
 * actions manager, and that action runs on the view's thread with this view, the data object and
 * the shared callback. Outbound messages go through postMessageToJs, and the callback built in
 * initCourseCommunication routes to it, so JsInteractionManager also reaches the page through it,
 * as resizeCW does. Setup runs from the constructor; release tears the view down and drops both
 * managers.
 */
package com.garrora.saas.smallteacher.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.garrora.saas.climbgame.webview.WebViewSettingUtil;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherFeActionsManager;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherWebAction;
import com.garrora.saas.smallteacher.webview.action.mgr.SmallTeacherWebActionsInstaller;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;
import com.garrora.saas.smallteacher.webview.api.JsInteractionManager;
import com.garrora.saas.smallteacher.webview.api.JsMessageParser;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SmallTeacherWebView extends XesSecurityWebView {
  private static final String TAG = "SmallTeacherWebView";
  /**
   * Gets the callback in initCourseCommunication; release detaches it and sets this field to null.
   */
  private JsInteractionManager mJsInteractionManager = new JsInteractionManager();
  //fe回调分发处理
  private IJsCallBack mIJsCallBack;
  /**
   * Maps command strings from the page to actions; filled by the installer in initView, then
   * cleared and nulled in release, after which page messages do nothing.
   */
  private SmallTeacherFeActionsManager mFeActionsManager;

  public SmallTeacherWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The other two constructors delegate here, so initView runs once per instance whichever
    // constructor is used.
    initView();
  }

  public SmallTeacherWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmallTeacherWebView(Context context) {
    this(context, null);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initView() {
    //设置最小高度
    setMinimumHeight(ScreenUtil.getScreenHeight(getContext()));
    //不使用缓存
    getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    // The page sees the platform user agent with "; android" appended to its end.
    String settingUserAgent = getSettings().getUserAgentString();
    getSettings().setUserAgentString(settingUserAgent + "; android");

    getSettings().setDomStorageEnabled(true);
    getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    getSettings().setAllowFileAccessFromFileURLs(false);
    WebViewSettingUtil.setAUAFU(getSettings());
    getSettings().setJavaScriptEnabled(false);
    WebViewSettingUtil.setJE(getSettings());

    getSettings().setAllowFileAccess(true);
    mFeActionsManager = new SmallTeacherFeActionsManager();
    // Actions are installed before the htHammer interface is added, since nativeHandler looks them
    // up by command.
    SmallTeacherWebActionsInstaller.installWebAction(mFeActionsManager);
    addJavascriptInterface(new JSInterface(), "htHammer");
    initCourseCommunication();
  }

  /**
   * 向前端发送消息
   */
  public void postMessageToJs(JSONObject message) {
    // Callers may be on any thread, so the load is posted to the view's thread; the JSON text
    // becomes the literal argument, e.g. {"a":1} gives javascript:jsHandler({"a":1}).
    post(() -> {
      LogUtil.d(TAG, "[to-FE] " + message);
      loadUrl("javascript:jsHandler(" + message + ")");
    });
  }

  private class JSInterface {
    @JavascriptInterface
    public void nativeHandler(String data) {
      // WebView calls this on a bridge thread, not the UI thread, so all work is posted back to
      // the view before the manager is read.
      SmallTeacherLog.logI(TAG, "【htHammer】[from-FE] data==" + data);
      post(() -> {
        if (mFeActionsManager != null) {
          try {
            // Malformed text throws JSONException and is only logged; a command with no registered
            // action is dropped without reply.
            JsMessageParser.JsMessageModel webMessage = JsMessageParser.parseMessage(data);
            SmallTeacherWebAction action = mFeActionsManager.findWebAction(webMessage.dataModel.command);
            if (action != null) {
              action.invoke(SmallTeacherWebView.this, webMessage.getDataObj(), mIJsCallBack);
            }
          } catch (JSONException ex) {
            SmallTeacherLog.logE(TAG, "【htHammer】[from-FE] JSONException ==" +ex);
          }
        }
      });
    }
  }

  private void initCourseCommunication() {
    // The null check keeps one callback instance even if this runs again.
    if (mIJsCallBack == null) {
      mIJsCallBack = new IJsCallBack() {
        @Override
        public void sendMessageToJs(JSONObject messageModel) {
          postMessageToJs(messageModel);
        }

        @Override
        public void sendItsMessageToServer(String message, JSONObject data) {

        }
      };
    }
    mJsInteractionManager.setIJsCallBack(mIJsCallBack);
  }

  public void resizeCW(JSONObject rect) {
    // Sends the onCourseWareSizeChanged command with an empty second argument and the given rect
    // as data.
    mJsInteractionManager.sendMessageToJs(SmallTeacherJsConstant.NATIVE_NOTIFYTYPE_RESIZECW,
            "", rect);
  }

  public void loadingUrl(String url) {
    // Cache and history are cleared and about:blank is loaded first; the real URL is posted so its
    // load is issued after the blank one.
    this.clearCache(true);
    this.clearHistory();
    loadUrl("about:blank");
    post(new Runnable() {
      @Override
      public void run() {
        SmallTeacherLog.logE(TAG, "loading加载课件 url= " + url);
        loadUrl(url);

      }
    });

  }

  @Override
  public void release() {
    destroy();
    stopLoading();
    getSettings().setJavaScriptEnabled(false);
    setWebViewClient(null);
    setWebChromeClient(null);
    setDownloadListener(null);
    clearCache(true);
    clearHistory();
    clearFormData();
    // Both managers are nulled after the WebView is torn down; the null check in JSInterface then
    // turns late messages into no-ops.
    if (mJsInteractionManager != null) {
      mJsInteractionManager.setIJsCallBack(null);
      mJsInteractionManager = null;
    }

    if (mFeActionsManager != null) {
      mFeActionsManager.clear();
      mFeActionsManager = null;
    }


  }

  /**
   * 清除历史记录和缓存
   */
  public void clearWebView() {
    // clearCache(true) also removes cached files on disk, not only in memory.
    this.clearHistory();
    this.clearCache(true);
  }
}
