/*
 * Handles onWebglContextLost by logging the incoming arguments as an error and building a JSON
 * record with a stage tag, a summary, the WebView version and the device demotion flag. It sends
 * that record to LeleAliyunLogManager under webview_gl_state and then notifies the web view
 * through onMonitorWebGlContextLost.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.basic_business.online.utility.WebViewUtil;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;

/**
 * 监听webGl上下文失效
 */
@FeAction(name = "onWebglContextLost")
public class WebGlContextLostMonitorWebAction extends BizWebAction {

    private final String TAG = "onWebglContextLost";

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        // Null arguments are written as the text null instead of failing.
        CourseWareLog.serverLogE(TAG, "接收到MCC WebglContextLost " + (args != null ? args.toString() : null));
        // Any exception while building or sending the record is caught and ignored, so the web
        // view notification below still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            /*** 阶段标识 */
            jsonObject.put("stage","gl_context_lost");
            /*** 阶段内容 */
            jsonObject.put("stage_summary","webGl上下文丢失-来自游戏");
            /*** 当前webview版本号 */
            jsonObject.put("webViewVersion", WebViewUtil.getWebViewVersion(webView.getContext().getApplicationContext()));
            /*** 上课设备是否降级 */
            jsonObject.put("isDemotionMode", AppGlobal.getInstance().isDemotionDevice());
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", jsonObject);
        } catch(Exception e) {
        }
        if(webView != null) {
            webView.onMonitorWebGlContextLost();
        }
    }
}
