/*
 * Looks up a student's group for a class. It posts studentId and classId to queryGroupIdByClassId
 * at NEW_BASE_URL and passes the returned string map, response.data, to the callback, or the error
 * on failure.
 */
package com.elbevio.cloudlearning.classlearn.request;

import android.text.TextUtils;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class QueryGroupByClassId {


    private String classId;

    public QueryGroupByClassId( String classId) {
        // A null or empty classId becomes "", so the params map below never holds a null classId.
        this.classId = TextUtils.isEmpty(classId) ? "" : classId;
    }

    public void enqueue(final NetCallback<Map<String, String>> netCallback) {
        Map<String, String> params = new HashMap<>();
        // The student id is read when enqueue runs, so it follows whichever user ClUserInfo holds
        // at that moment.
        params.put("studentId", ClUserInfo.getInstance().getStudentId());
        params.put("classId", classId);
        Flowable<BaseResponse<Map<String, String>>> flowable =
                APIObj.getInstance(ClassLearnApi.class, ClConfig.NEW_BASE_URL).queryGroupIdByClassId(params);
        NetHelper.getInstance().request(flowable, new NetSubscriber<BaseResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> response) {
                // The map reaches the caller as it came back; which keys it holds depends on the
                // server response.
                netCallback.onSuccess(response.data);
            }

            @Override
            public void onFailed(ClHttpException e, String error) {
                netCallback.onError(e, error);
            }
        });
    }
}
