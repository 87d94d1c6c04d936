/*
 * Configures a Tencent X5 WebView subclass for the app and turns mouse input into touch input.
 * Every constructor funnels into init(), which sets scrolling, settings, a Chrome client and debug
 * mode, then reports the active kernel to LogUtil and the Aliyun log. dispatchTouchEvent and
 * onGenericMotionEvent share downEventTime and upEventTime, so a mouse press or release reaching
 * the view by either path becomes a single synthetic touch event per gesture. destroy() tears the
 * view down, while release() only clears history and cache and leaves the view usable.
 */
package com.garrora.xol.base.business.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.OnlineSettingUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class BaseWebView extends WebView {
    public static final String TAG = "BaseWebView";

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called last in each constructor, after the WebView is built, so getSettings() and
     * setWebChromeClient act on a live view.
     */
    private void init() {
       
       LogUtil.e("是否开启硬件加速", () -> getLayerType() + "");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        // Two explicit settings here are each followed by an OnlineSettingUtil call on the same
        // settings object, so whatever that call writes replaces the value set just before it.
        WebSettings settings = getSettings();
        settings.setAllowFileAccessFromFileURLs(false);
        OnlineSettingUtil.setAUAFU(settings);
        settings.setJavaScriptEnabled(false);
        OnlineSettingUtil.setJE(settings);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        // Pins page text at 100 percent, so the system font size does not rescale web content;
        // with zoom support off, pages keep their own layout size.
        settings.setTextZoom(100);

        setWebChromeClient(new WebChromeClient() {
            /** 默认视频封面为空时使用加载图 */
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Uses the bundled loading image only when the kernel supplies no poster;
                // otherwise the kernel's own poster is returned unchanged.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(
                            OnlineApplication.APPLICATION.getResources(),
                            R.drawable.online_xolsc_business_ic_loading_img
                    );
                }
                return super.getDefaultVideoPoster();
            }
        });

        // 允许媒体无需用户手势即可播放
        settings.setMediaPlaybackRequiresUserGesture(false);

        /**
         * MIXED_CONTENT_COMPATIBILITY_MODE:
         * WebView将尝试通过兼容模式行为在安全和被阻止内容同时存在时允许混合内容。
         * 某些不受支持的内容类型可能会被阻止，并且未来的WebView版本可能会更改内容被阻止的方式。
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(2);
            // Lets images from network URLs load alongside the mixed content allowed just above.
            settings.setBlockNetworkImage(false);
        }

        // 4.4以上，非正式环境开启 WebView 调试
        if (Build.VERSION.SDK_INT >= 19 && Constant.ENV != Constant.Env.RELEASE) {
            // The call is static, so it enables debugging for every WebView in the process, not
            // only this one; RELEASE builds skip it.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Any exception from the kernel queries is swallowed, so construction still completes, and
        // in that case nothing is logged.
        try {
            // A non-null X5 extension means the X5 kernel is active, otherwise the system kernel
            // is in use; both outcomes are logged with the runtime class name as sub-module.
            if (getX5WebViewExtension() != null) {
                LogUtil.e(TAG, () -> getClass().getSimpleName() + " 当前是x5内核, version = " + getX5Version(getContext()));
                aliyunLog(getClass().getSimpleName(), " 当前是x5内核, version = " + getX5Version(getContext()));
            } else {
                LogUtil.e(TAG, () -> getClass().getSimpleName() + " 当前是系统内核");
                aliyunLog(getClass().getSimpleName(), " 当前是系统内核");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Reads the TBS kernel version that QbSdk reports for the given context; within this class it
     * is only called from the X5 branch of init().
     */
    public int getX5Version(Context context) {
        return QbSdk.getTbsVersion(context);
    }

    @Override
    public void destroy() {
        // Detaches from the parent first, then stops loading, pauses, clears form data, remembered
        // SSL choices and child views, and calls super.destroy() last. Any exception, including a
        // failed ViewGroup cast of the parent, is printed, and the remaining steps including
        // super.destroy() are skipped.
        try {
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            stopLoading();
            onPause();
            clearFormData();
            clearSslPreferences();
            removeAllViews();
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除历史记录和缓存，不会销毁 WebView
     */
    public void release() {
        // clearCache(true) also deletes disk cache files; settings and clients are untouched, so
        // the view can load again.
        clearHistory();
        clearCache(true);
    }

    /**
     * Hold the downTime of the last mouse press and release already converted; both touch and
     * hover handlers read and write them, so one gesture is converted once.
     */
    long downEventTime = 0;
    long upEventTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // 鼠标事件转换为普通触摸事件分发
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
            // Each synthetic copy is built by MotionEvent.obtain with metaState 0 and no mouse
            // tool type, so the recursive dispatch takes the final super path instead of
            // re-entering this branch. The copy is recycled after it has been dispatched.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                MotionEvent event1 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_MOVE, event.getX(), event.getY(), 0);
                dispatchTouchEvent(event1);
                event1.recycle();

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                // Example: a release with downTime 5000 sets upEventTime to 5000. A later release
                // or hover enter carrying downTime 5000 is then consumed without another
                // ACTION_UP.
                if (upEventTime == event.getDownTime()) {
                    //消息重复，返回消息消费
                    return true;
                } else {
                    upEventTime = event.getDownTime();
                }

                MotionEvent event1 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_UP, event.getX(), event.getY(), 0);
                dispatchTouchEvent(event1);
                event1.recycle();

            } else {
                // Only a primary-button ACTION_DOWN is converted; other actions and presses with
                // any other button state go to super, and its return value is kept.
                if (event.getAction() != MotionEvent.ACTION_DOWN
                        || event.getButtonState() != MotionEvent.BUTTON_PRIMARY) {
                    return super.dispatchTouchEvent(event);
                }
                if (downEventTime == event.getDownTime()) {
                    //消息重复，返回消息消费
                    return true;
                } else {
                    downEventTime = event.getDownTime();
                }

                MotionEvent event1 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0);
                dispatchTouchEvent(event1);
                event1.recycle();
            }
            //消息消费
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {

        // Every mouse-source generic event is consumed, including ones that map to nothing such as
        // scroll events, so none reach super.onGenericMotionEvent.
        if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {

            MotionEvent event1 = null;
            //MotionEvent.ACTION_HOVER_ENTER = 9
            if (MotionEvent.ACTION_HOVER_ENTER == event.getAction()) {

                // Hover enter is turned into ACTION_UP, and hover exit with the primary button
                // held into ACTION_DOWN. They share the duplicate fields with dispatchTouchEvent,
                // so whichever path sees a gesture's downTime first produces the event.
                if (upEventTime == event.getDownTime()) {
                    //消息重复，返回消息消费
                    return true;
                } else {
                    upEventTime = event.getDownTime();
                }

                event1 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_UP, event.getX(), event.getY(), 0);
            }
            //MotionEvent.ACTION_HOVER_EXIT = 10
            else if (MotionEvent.ACTION_HOVER_EXIT == event.getAction() &&
                    event.getButtonState() == MotionEvent.BUTTON_PRIMARY) {

                if (downEventTime == event.getDownTime()) {
                    //消息重复，返回消息消费
                    return true;
                } else {
                    downEventTime = event.getDownTime();
                }

                event1 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0);
            }
            //MotionEvent.ACTION_HOVER_MOVE = 7
            else if (MotionEvent.ACTION_HOVER_MOVE == event.getAction()) {
                // Hover moves become ACTION_MOVE with no duplicate check, so every move is
                // delivered.
                event1 = MotionEvent.obtain(
                        event.getDownTime(), event.getEventTime(),
                        MotionEvent.ACTION_MOVE, event.getX(), event.getY(), 0);

            }

            if (event1 != null) {
                dispatchTouchEvent(event1);
                event1.recycle();
            }

            return true;

        }

        return super.onGenericMotionEvent(event);
    }

    /**
     * Sends one record to AliyunLogManager with TAG as main module; callers pass the runtime
     * simple class name, so subclasses log under their own name.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }


}
