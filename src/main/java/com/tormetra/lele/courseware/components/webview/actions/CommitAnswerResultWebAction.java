/*
 * Forwards an answer result from the page to the interactive service whose configured interact
 * type matches ext.interactType, passing the data object unchanged. The first matching service in
 * the provider's list receives it. If none matches, or if ext or data is missing, the result is
 * only logged. No reply is sent to the page on any path.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.text.TextUtils;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.synenix.services.api.abs.InteractService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import org.json.JSONObject;

@FeAction(name = "commitAnswerResult")
public class CommitAnswerResultWebAction extends BizWebAction {

    private static final String TAG = "action-commitAnswerResult";

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
        JSONObject extJsonObj = jsonObject.optJSONObject("ext");
        JSONObject dataJsonObj = jsonObject.optJSONObject("data");
        if (extJsonObj == null || dataJsonObj == null) {
            CourseWareLog.serverLog(TAG, "作答数据异常");
            return;
        }

        // optString yields an empty string for a missing key, which the check below rejects.
        String actType = extJsonObj.optString("interactType");
        if (TextUtils.isEmpty(actType)) {
            CourseWareLog.serverLog(TAG, "缺失 interactType");
            return;
        }

        // 获取互动服务
        InteractService interactService = null;
        // Example: with interactType "vote" and two InteractService instances configured for
        // "quiz" and "vote", the loop skips the first and stops at the second. Services after the
        // first match are never checked.
        for (AbsService absService : ServiceProvider.getInstance().getAllServices()) {
            if (!(absService instanceof InteractService)) {
                continue;
            }

            String configType = ((InteractService) absService).configInteractType();
            if (!actType.equals(configType)) {
                continue;
            }

            interactService = (InteractService) absService;
            break;
        }
        if (interactService != null) {
            CourseWareLog.serverLog(TAG, "作答结果透传给服务：" + interactService.getClass().getSimpleName());
            interactService.handleCommitAnswerResult(dataJsonObj);
        } else {
            CourseWareLog.serverLog(TAG, "作答结果无法消费给服务");
        }
    }
}
