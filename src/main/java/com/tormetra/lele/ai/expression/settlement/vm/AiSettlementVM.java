/*
 * View model that loads the settlement for a task and reports the reward status for that same
 * task. getAiSettlement stores the task id and publishes any non-null result to settlementData.
 * reportRewordStatusData reads the stored id, so it depends on getAiSettlement having been called
 * first. Error callbacks leave settlementData unchanged.
 */
package com.tormetra.lele.ai.expression.settlement.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.ai.expression.settlement.logics.AiSettlementNetLogic;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

public class AiSettlementVM extends BaseViewModel {
    String TAG = "SettlementVM";
    /**
     * Holds the latest successful settlement. A failed request or a null entity keeps the previous
     * value, so observers are not notified.
     */
    public MutableLiveData<AiSettlementEntity> settlementData = new MutableLiveData<>();
    private Integer curTaskId;

    public AiSettlementVM(Application application) {
        super(application);
    }

    public void getAiSettlement(Integer taskId) {
        // The id is stored before the request, so later reward reports refer to this task even if
        // the settlement request fails.
        this.curTaskId = taskId;
        AiSettlementNetLogic.getAISettlement(taskId, new AiSettlementNetLogic.NetWorkCallBack<AiSettlementEntity>() {
            @Override
            public void onSuccess(AiSettlementEntity aiSettlementEntity) {
                if (aiSettlementEntity != null) {
                    settlementData.setValue(aiSettlementEntity);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void reportRewordStatusData(String rewordInfoType) {
        JsonObject dataJson = new JsonObject();
        // If getAiSettlement has not run, curTaskId is null and Gson's addProperty writes a JSON
        // null for taskId.
        dataJson.addProperty("taskId", curTaskId);
        dataJson.addProperty("rewordInfoType", rewordInfoType);
        AiExpressionLog.logD(TAG,"reportRewordStatusData  上报奖励 dataJson=" + dataJson);
        AiSettlementNetLogic.reportRewordStatusData(dataJson, new AiSettlementNetLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
