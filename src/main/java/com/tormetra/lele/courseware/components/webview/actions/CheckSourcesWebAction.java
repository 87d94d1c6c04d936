/*
 * Answers a checkResource request. For each relative path in the request's param array, it tests
 * whether the file exists under the courseware directory held by the view model. It sends back an
 * array of objects, each with path and exist, under the request's callback command and id. A
 * missing or unreadable array still produces a reply, with an empty array.
 */
package com.tormetra.lele.courseware.components.webview.actions;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.courseware.components.webview.actions.mgr.FeAction;
import com.tormetra.lele.courseware.components.webview.api.CourseWareWebView;
import com.tormetra.lele.courseware.components.webview.api.IJsCallBack;
import com.tormetra.lele.courseware.log.CourseWareLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查课件文件是否存在
 */
@FeAction(name = "checkResource")
public class CheckSourcesWebAction extends BizWebAction {

    private String module = "CourseJsInteractionManager";
    private String TAG = "CourseJsInteractionManager";

    @Override
    public void onAction(CourseWareWebView courseWareWebView, JSONObject jsonObject, IJsCallBack iJsCallBack) {

        // Stays null when "param" is missing or is not an array. processCheckResource then returns
        // an empty array, so the page still gets a reply.
        JSONArray param = null;
        try {
            param = jsonObject.getJSONArray("param");
        } catch (JSONException e) {
            CourseWareLog.serverLog(TAG, "processJsMessage -> COMMAND_TYPE_CHECK_RESOURCE error " + Log.getStackTraceString(e));
            e.printStackTrace();
        }

        JSONArray result = processCheckResource(param);
        CourseWareLog.serverLog(module, "课件JS消息checkResource result " + result);
        sendMessageToJs(getCallbackCommand(), getId(), result, iJsCallBack);
    }

    private JSONArray processCheckResource(JSONArray paramArr){
        //检查
        JSONArray resultArray = new JSONArray();
        if(paramArr == null){
            return resultArray;
        }
        try {
            // Results keep the request's order. If an entry cannot be read as a string, the loop
            // stops and the items built so far are returned.
            for (int index = 0; index < paramArr.length(); index++) {
                boolean existFlag = getPathExist(paramArr.getString(index));
                JSONObject item = new JSONObject();
                item.put("path",paramArr.getString(index));
                item.put("exist",existFlag);
                resultArray.put(item);
            }
        } catch (JSONException e) {
            CourseWareLog.serverLog(TAG,"*****processCurrentPageId error" + Log.getStackTraceString(e));
        }
        return resultArray;
    }

    private boolean getPathExist(String path){
        String prePath = getCoursewareViewModel().courseWarePathDir;
        // With no courseware directory set, every path reports false without touching the file
        // system.
        if(TextUtils.isEmpty(prePath)){
            return false;
        }
        // Joined with a single slash: directory /data/cw and path img/a.png give
        // /data/cw/img/a.png.
        String fullPath = prePath+"/"+path;
        CourseWareLog.logD(TAG,"getPathExist path "+path+" ---"+fullPath);
        return new File(fullPath).exists();
    }

}
