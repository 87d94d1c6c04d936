/*
 * Returns saved page state to the H5 page for getStoredData and getAllStoredData. The source
 * depends on the class type. An introductory class reads local recovery data from
 * IntroductoryMccRecoveryMgr. A playback or recorded lesson reads the param object from the view
 * model's recovery manager. Any other lesson fetches the student's saved state from the server and
 * uses the first entry of its itsInfo array. Each reply uses an empty object when its source has
 * no usable data.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.business.AbsRecoveryMgr;
import com.tormetra.lele.courseware.business.IntroductoryMccRecoveryMgr;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import io.reactivex.Flowable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取页面保存的数据
 */
@FeAction(name = "getStoredData", alternate = "getAllStoredData")
public class GetStorageWebAction extends BizWebAction {
    private final String TAG = GetStorageWebAction.class.getSimpleName();
    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {

        // The introductory check comes first, so it decides the path even when the course status
        // is playback or recorded.
        if(ClassTypeUtil.isIntroductoryClass()) {
            //试听课
            getCourseWareStateForIntroductory(iJsCallBack);
        } else {
            //大班课回放、录播
            if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                // This is the same activity-scoped view model that invoke already looked up for
                // this context.
                AbsRecoveryMgr recoveryMgr = ViewModelProviders.of((FragmentActivity) courseWareWebView.getContext()).get(SmallClassCourseWareViewModel.class).recoveryMgr;
                if (recoveryMgr != null) {
                    JSONObject data = recoveryMgr.getRecoveryData();
                    // Only the param member of the recovery data is sent. For example,
                    // {"param":{"page":3}} yields {"page":3}, while a missing param or missing
                    // data yields {}.
                    JSONObject param = data != null ? data.optJSONObject("param") : null;
                    sendMessageToJs(getCallbackCommand(), getId(), param != null ? param : new JSONObject(), iJsCallBack);
                }

            } else {
                getCourseWareState(iJsCallBack);
            }
        }
    }

    /**
     * Asks the server for the student's recovered state. The reply is sent from the subscriber
     * callbacks rather than from onAction, and getCallbackCommand() and getId() are read at the
     * time the callback runs.
     */
    private void getCourseWareState(IJsCallBack iJsCallBack) {
        Flowable<String> bodyFlowable = AnyNetWorkManager.getInstance().getApi().getRecoverStudentFunctionList();
        AnyNetWorkManager.getInstance().request(bodyFlowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                CourseWareLog.serverLog(TAG, "getRecoverStudentFunctionList" + getCallbackCommand() + " "+response);
                JSONObject jsonData = null;

                try {
                    // An empty response is treated as no data instead of being parsed.
                    JSONObject json = !TextUtils.isEmpty(response) ? new JSONObject(response) : null;
                    if(null != json) {
                        JSONArray jsonArray = json.optJSONArray("itsInfo");
                        // Only the first element of itsInfo is used. It may be a JSON object, or a
                        // string holding JSON such as {"page":2}, which is parsed into an object.
                        // Any other element type leaves jsonData null.
                        if(null != jsonArray && jsonArray.length() != 0) {
                            Object data = jsonArray.opt(0);
                            if (data instanceof JSONObject) {
                                jsonData = (JSONObject) data;
                            } else if (data instanceof String) {
                                jsonData = new JSONObject((String) data);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CourseWareLog.serverLog(TAG, "课件JS消息" + getCallbackCommand() + "ERROR "+response);
                }

                if(jsonData != null){
                    sendMessageToJs(getCallbackCommand(), getId(), jsonData, iJsCallBack);
                } else {
                    sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
                }

            }

            @Override
            public void onErr(Throwable throwable) {
                CourseWareLog.serverLog(TAG, "异常 ERROR="+throwable.getMessage());
                // Network errors also get an empty reply, matching the no-data case in onResponse.
                sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
            }
        });
    }


    /**
     * Reads the local introductory recovery data and replies at once, sending {} when none exists.
     */
    private void getCourseWareStateForIntroductory(IJsCallBack iJsCallBack) {
        JSONObject recoveryJson =  IntroductoryMccRecoveryMgr.getInstance().getIntroductoryRecoveryData();
        sendMessageToJs(getCallbackCommand(), getId(), recoveryJson != null ? recoveryJson : new JSONObject(), iJsCallBack);
    }
}
