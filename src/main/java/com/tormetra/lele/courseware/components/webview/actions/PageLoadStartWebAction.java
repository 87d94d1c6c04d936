/*
 * Handles the pageLoadStart message by walking every service registered with the service provider
 * and telling each one that implements ICommon that a courseware page has begun loading, as the
 * counterpart of the pageLoadEnd action.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import org.json.JSONObject;

/**
 * 互动html页面开始加载
 */
@FeAction(name = "pageLoadStart")
public class PageLoadStartWebAction extends BizWebAction {

    @Override
    public void onAction(CourseWareWebView webView, JSONObject args, IJsCallBack cb) {
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            // Services that do not implement ICommon are skipped, and the arguments are ignored.
            if (service instanceof ICommon) {
                ((ICommon) service).onCoursewarePageLoadStart();
            }
        }
    }
}
