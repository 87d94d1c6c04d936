/*
 * Fetches a treasure box's status and reward. The constructor cleans up its ids. enqueue builds a
 * flat string map with the current student and the stored ids and posts it to getTreasureBoxReward
 * at NEW_BASE_URL. The callback receives only response.data.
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
import com.elbevio.cloudlearning.classlearn.bean.TreasureBoxStatusAndReward;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求宝盒状态和奖励信息
 */

public class GetTreasureBoxRewardRequest {

    private String bizId;
    private String type;
    private String classId;

    /**
     * bizId and type are turned into "" when null or empty; for example, type=null is sent as
     * type="". classId is kept as given, so a null classId goes into the HashMap as a null value.
     */
    public GetTreasureBoxRewardRequest(String bizId, String type, String classId) {
        this.bizId = TextUtils.isEmpty(bizId) ? "" : bizId;
        this.type = TextUtils.isEmpty(type) ? "" : type;
        this.classId = classId;
    }

    public void enqueue(final NetCallback<TreasureBoxStatusAndReward> netCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", ClUserInfo.getInstance().getStudentId());
        params.put("bizId1", bizId);
        params.put("classId", classId);
        // bizId2 and bizId3 are always sent as empty strings, so only bizId1 carries a value.
        params.put("bizId2", "");
        params.put("bizId3", "");
        params.put("type", type);
        Flowable<BaseResponse<TreasureBoxStatusAndReward>> flowable =
                APIObj.getInstance(ClassLearnApi.class, ClConfig.NEW_BASE_URL).getTreasureBoxReward(params);
        NetHelper.getInstance().request(flowable, new NetSubscriber<BaseResponse<TreasureBoxStatusAndReward>>() {
            @Override
            public void onSuccess(BaseResponse<TreasureBoxStatusAndReward> response) {
                netCallback.onSuccess(response.data);
            }

            @Override
            public void onFailed(ClHttpException e, String error) {
                netCallback.onError(e, error);
            }
        });
    }

}
