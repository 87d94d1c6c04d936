/*
 * Relays the courseware SDK's load progress into the game view model. Each reported value is
 * pushed to the progress event, and a value of exactly 100 also fires the done event with "100%".
 * Nothing is sent back to the page.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * H5加载进度监听
     */
    @FeAction(name = "SDKInitProgress")
    public class H5LoadProgressWebAction extends BizWebAction {

        private static final String TAG = "H5LoadProgressWebAction";

        @Override
        public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
            try {
                // getInt throws JSONException when "progress" is missing or not numeric, and the
                // catch then logs without setting any event.
                int progress = jsonObject.getInt("progress");

                getGameViewModel().setCourseProgressEvent.setValue(progress);
                // Only an exact 100 counts as done, so a report of 99 or 101 updates progress but
                // never fires the done event.
                if (progress == 100) {
                    EnlightenLog.logI(TAG, "onAction: SDKInitProgress");
                    getGameViewModel().setCoursewareDoneEvent.setValue("100%");
                }
            } catch (JSONException e) {
                EnlightenLog.serverLog("CourseWareLoadProgressWebAction", "收到js加载真实进度异常" + Log.getStackTraceString(e));
            }

        }
    }
