/*
 * Reports that a student has finished a video answer. The constructor stores five ids. enqueue
 * turns them into a VideoAnswerBean body and posts it through ClassLearnApi at NEW_BASE_URL. It
 * hands the call to NetHelper, whose subscriber passes the result or the failure to the caller's
 * NetCallback.
 */
package com.elbevio.cloudlearning.classlearn.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;
import com.elbevio.cloudlearning.classlearn.bean.VideoAnswerBean;
import com.elbevio.cloudlearning.classlearn.bean.VideoCompleteBean;

import io.reactivex.Flowable;

public class CompleteVideoAnswerRequest {
    private String taskId;
    private String videoInfoId;
    private String videoOrder;
    private String paperId;
    private String classId;

    public CompleteVideoAnswerRequest(String taskId, String videoInfoId, String videoOrder, String paperId, String classId) {
        this.taskId=taskId;
        this.videoInfoId=videoInfoId;
        this.videoOrder=videoOrder;
        this.paperId=paperId;
        this.classId=classId;
    }

    /**
     * netCallback must not be null, because both the success and the failure path call it. Only
     * response.data reaches onSuccess; any other BaseResponse fields are dropped.
     */
    public void enqueue(final NetCallback<VideoCompleteBean> netCallback) {
        Flowable<BaseResponse<VideoCompleteBean>> request = APIObj.getInstance(ClassLearnApi.class, ClConfig.NEW_BASE_URL).CompleteVideoAnswerRequest(getJsonBody());
        NetHelper.getInstance().request(request, new NetSubscriber<BaseResponse<VideoCompleteBean>>() {
            @Override
            public void onSuccess(BaseResponse<VideoCompleteBean> response) {
                netCallback.onSuccess(response.data);
            }

            @Override
            public void onFailed(ClHttpException e, String error) {
                netCallback.onError(e, error);
            }
        });
    }

    /**
     * finished is hard-set to true, so this body can only mark completion. studentId is read from
     * ClUserInfo when enqueue runs, not when the request is constructed.
     */
    private VideoAnswerBean getJsonBody(){
        VideoAnswerBean bean =new VideoAnswerBean();
        bean.setTaskId(taskId);
        bean.setClassId(classId);
        bean.setFinished(true);
        bean.setPaperId(paperId);
        bean.setStudentId(ClUserInfo.getInstance().getStudentId());
        bean.setVideoInfoId(videoInfoId);
        bean.setVideoOrder(videoOrder);
        return bean;
    }
}
