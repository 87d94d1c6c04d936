/*
 * Handles the page's courseWareReady signal. It posts true on the courseware_ready channel, then
 * calls onCourseWareLoadReady on every ICommon service from the service provider. The message body
 * is ignored and no reply is sent.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import org.json.JSONObject;

/**
 * 功能：课件准备就绪
 */
@FeAction(name = "courseWareReady")
public class CourseWareReadyWebAction extends BizWebAction {

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject paramsJsonObj, IJsCallBack jsCallBack) {
        LiveDataBus.get().with("courseware_ready").setValue(true);

        //通知互动课件，课件包准备完毕
        for (AbsService absService : ServiceProvider.getInstance().getAllServices()) {
            if (absService instanceof ICommon) {
                ((ICommon)absService).onCourseWareLoadReady();
            }
        }
    }
}
