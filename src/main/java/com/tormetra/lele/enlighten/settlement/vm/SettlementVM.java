/*
 * Fetches two kinds of settlement result over the network, publishes each through its own
 * LiveData, and reports reward status for the task requested last. getSettlement and
 * getStageSettlement both record the task id before the request. Their error paths publish null,
 * so observers can tell a failure apart from no update. A null result on success leaves the
 * earlier value unchanged. reportRewordStatusData sends the recorded task id and ignores the
 * outcome, so it depends on one of the fetches having run first.
 */
package com.tormetra.lele.enlighten.settlement.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.enlighten.init.logics.EnlightenClassNetLogic;
import com.tormetra.lele.enlighten.init.logics.model.GradedSettlementEntity;
import com.tormetra.lele.enlighten.init.logics.model.StageSettlementEntity;
import com.tormetra.lele.enlighten.log.EnlightenLog;

public class SettlementVM extends BaseViewModel {

    String TAG = "SettlementVM";
    public MutableLiveData<GradedSettlementEntity> settlementData = new MutableLiveData<>();
    public MutableLiveData<StageSettlementEntity> stateSettlementData = new MutableLiveData<>();

    /**
     * Null until one of the fetches runs. Gson's addProperty then writes a JSON null for taskId.
     */
    private Integer curTaskId;

    public SettlementVM(Application application) {
        super(application);
    }

    public void getSettlement(Integer taskGroupId, Integer taskId) {
        curTaskId = taskId;
        EnlightenClassNetLogic.getGradedSettlement(taskGroupId,taskId, new EnlightenClassNetLogic.NetWorkCallBack<GradedSettlementEntity>() {
            @Override
            public void onSuccess(GradedSettlementEntity gradedSettlementEntity) {
                // A null entity reported as success is dropped, and observers keep the previous
                // value.
                if (gradedSettlementEntity != null) {
                    settlementData.setValue(gradedSettlementEntity);
                }
            }

            @Override
            public void onError(String msg) {
                // Null tells observers the graded fetch failed.
                settlementData.setValue(null);
                EnlightenLog.logE(TAG, "getGradedSettlement onError gradedSettlementEntity: " + msg);
            }
        });
    }

    public void getStageSettlement(int taskId) {
        curTaskId = taskId;
        EnlightenClassNetLogic.getStageSettlement(taskId, new EnlightenClassNetLogic.NetWorkCallBack<StageSettlementEntity>() {
            @Override
            public void onSuccess(StageSettlementEntity settlementEntity) {
                if (settlementEntity != null) {
                    stateSettlementData.setValue(settlementEntity);
                }
            }

            @Override
            public void onError(String msg) {
                // Same failure signal for the stage result, without logging.
                stateSettlementData.setValue(null);
            }
        });
    }

    public void reportRewordStatusData(String rewordInfoType) {
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("taskId", curTaskId);
        dataJson.addProperty("rewordInfoType", rewordInfoType);
        EnlightenLog.logD(TAG, "reportRewordStatusData  上报奖励 dataJson=" + dataJson);
        // Both callbacks are empty, so the result is neither retried nor surfaced.
        EnlightenClassNetLogic.reportRewordStatusData(dataJson, new EnlightenClassNetLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
