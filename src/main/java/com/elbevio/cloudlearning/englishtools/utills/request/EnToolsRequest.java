package com.elbevio.cloudlearning.englishtools.utills.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The English tools' requests to the exercise server, answered through the caller's callback.
 */
public enum EnToolsRequest {
    _instance;

    /** Reports the exercise-book task's progress; body is the task's JSON (eId, lId, studentId). */
    public void exeTaskUpdateRequest(String body, NetDialogCallback<Object> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        NetHelper.getInstance().request(
                APIObj.getInstance(EnToolsApi.class, EnglishConfig.ENGLISH_EXERCISE_BASE_URL).exeTaskUpdate(requestBody),
                new LoadingNetSubscriber<BaseResponse<Object>, Object>(callback) {
                });
    }
}
