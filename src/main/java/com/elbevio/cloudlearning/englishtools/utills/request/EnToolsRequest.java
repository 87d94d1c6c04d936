package com.elbevio.cloudlearning.englishtools.utills.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectListBean;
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

    /** The learner's classes by subject (in study, ended). */
    public void queryClassSubjectRequest(NetDialogCallback<ClassSubjectListBean> callback) {
        NetHelper.getInstance().request(
                APIObj.getInstance(EnToolsApi.class, EnglishConfig.ENGLISH_EXERCISE_BASE_URL)
                        .queryClassSubject(ClUserInfo.getInstance().getStudentId()),
                new LoadingNetSubscriber<BaseResponse<ClassSubjectListBean>, ClassSubjectListBean>(callback) {
                });
    }

    /** Hands the exercise server the learner's English classes; body is their JSON list. */
    public void commitStudentInfoRequest(String body, NetDialogCallback<Object> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        NetHelper.getInstance().request(
                APIObj.getInstance(EnToolsApi.class, EnglishConfig.ENGLISH_EXERCISE_BASE_URL).commitStudentInfo(requestBody),
                new LoadingNetSubscriber<BaseResponse<Object>, Object>(callback) {
                });
    }
}
