/*
 * Relays the loading progress reported by the page. Each value is posted on a LiveDataBus channel.
 * When the value is exactly 100, a loading-done event is also posted and every ICommon service
 * from the provider is told the package has loaded.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.util.Log;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "SDKInitProgress")
public class CourseWareLoadProgressWebAction extends BizWebAction {

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        try {
            // A missing or non-numeric progress throws JSONException, which is caught below, so
            // nothing is posted for that message.
            int progress = jsonObject.getInt("progress");
            LiveDataBus.get().with("courseware_sticky_progress_int").setValue(progress);

            // Only exactly 100 triggers the done notifications. A value such as 101 is posted as
            // progress and nothing more.
            if(progress == 100) {//加载真实进度为100
                LiveDataBus.get().with("courseware_loading_done").setValue("100%");
                //通知互动课件，课件包准备完毕
                for (AbsService absService : ServiceProvider.getInstance().getAllServices()) {
                    if (absService instanceof ICommon) {
                        ((ICommon)absService).onCourseWareLoadDone();
                    }
                }
            }
        } catch (JSONException e) {
            CourseWareLog.serverLog("CourseWareLoadProgressWebAction","收到js加载真实进度异常"+Log.getStackTraceString(e));
        }
    }
}
