/*
 * Handles the storeMccQuota message by passing its arguments unchanged to the shared
 * MccQuotaCacheMgr instance for caching, with no reply sent through the callback and no use of the
 * web view.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.business.MccQuotaCacheMgr;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;

import org.json.JSONObject;

/**
 * 缓存mcc交互中的配额数据
 */
@FeAction(name = "storeMccQuota")
public class StoreMccQuotaWebAction extends BizWebAction {

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        MccQuotaCacheMgr.getInstance().cacheMccQuotaData(args);
    }
}
