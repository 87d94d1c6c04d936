/*
 * Handles "sendSyncData" by passing the request param to the view model's updateMccSyncData, with
 * no reply to the page.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.view.View;

import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONObject;

@SmallTeacherFeAction(name = "sendSyncData")
public class SmallTeacherSyncDataWebAction extends SmallTeacherBizWebAction {

    private static final String TAG = "StageSyncDataWebAction";
    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        getClassAfterExerciseVM().updateMccSyncData(data);
    }
}
