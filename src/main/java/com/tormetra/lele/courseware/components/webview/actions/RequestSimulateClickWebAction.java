package com.tormetra.lele.courseware.components.webview.actions;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;

import org.json.JSONObject;

/**
 * H5请求模拟点击
 */
@FeAction(name = "silentClickMe")
public class RequestSimulateClickWebAction extends BizWebAction {

    private final String TAG = "SimulateClickWebView";

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        CourseWareLog.serverLog(TAG, "请求端点击webView");
        // 模拟点击事件
        long uptimeMillis = SystemClock.uptimeMillis();
        // The tap lands 10 px right of the view's left edge and 100 px above its bottom, in the
        // view's own coordinates. For example, a view with height 800 gets (10, 700).
        float x = 10;
        float y = webView.getHeight() - 100;
        MotionEvent downEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis,
                MotionEvent.ACTION_DOWN, x, y, 0);
        webView.dispatchTouchEvent(downEvent);
        // The up event keeps the down time so both make one gesture, and its event time is set 100
        // ms ahead.
        MotionEvent upEvent = MotionEvent.obtain(uptimeMillis, SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP, x, y, 0);
        webView.dispatchTouchEvent(upEvent);
    }
}
