/*
 * Loads the data needed to jump to a task. It posts studentId, taskId, classId and cityCode to
 * TaskJumpDataRequest at TASK_BASE_URL, while the other requests here use NEW_BASE_URL. It returns
 * a JumpTaskDataBean or the error through the callback.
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
import com.elbevio.cloudlearning.classlearn.bean.JumpTaskDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class TaskJumpDataRequest {
    private String taskId;
    private String classId;

    /**
     * Unlike QueryGroupByClassId, null ids are not replaced with "" and go into the map as null.
     */
    public TaskJumpDataRequest(String taskId, String classId) {
        this.taskId=taskId;
        this.classId=classId;
    }

    public void enqueue(final NetCallback<JumpTaskDataBean> netCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", ClUserInfo.getInstance().getStudentId());
        params.put("taskId", taskId);
        params.put("classId", classId);
        // cityCode is filled from the user's area code, read when enqueue runs.
        params.put("cityCode", ClUserInfo.getInstance().getAreaCode());
        Flowable<BaseResponse<JumpTaskDataBean>> request = APIObj.getInstance(ClassLearnApi.class, ClConfig.TASK_BASE_URL).TaskJumpDataRequest(params);
        NetHelper.getInstance().request(request, new NetSubscriber<BaseResponse<JumpTaskDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<JumpTaskDataBean> response) {
                netCallback.onSuccess(response.data);
            }

            @Override
            public void onFailed(ClHttpException e, String error) {
                netCallback.onError(e, error);
            }
        });
    }
}
