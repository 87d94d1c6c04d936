/*
 * Starts and stops an AI recording through AiRecordNetLogic and uploads a text JSON file through
 * AliyunUploadManager, reporting each outcome through its own LiveData. startAiRecord sends the
 * current task id and room id and stores the returned record id in a RecordBean. stopAiRecord
 * later sends that stored record id, so it only carries one after a successful start. The upload
 * keeps the last file path, so reUploadTextJsonFile repeats the most recent upload.
 */
package com.tormetra.lele.ai.expression.courseinfo.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.courseinfo.logics.AiRecordNetLogic;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class CourseInfoVM extends BaseViewModel {

    /**
     * Holds the recording from the last successful start, or null after a failed start;
     * stopAiRecord reads its recordId.
     */
    private MutableLiveData<RecordBean> recordInfo = new MutableLiveData<>();

    /**
     * Receives the value returned by a successful stop, or an empty string when stopping fails.
     */
    private MutableLiveData<String> fullHlsUrl = new MutableLiveData<>();

    /**
     * Remote path of the uploaded JSON file, or an empty string when the upload fails.
     */
    private MutableLiveData<String> jsonFilePath = new MutableLiveData<>();

    private MutableLiveData<String> answerId = new MutableLiveData<>();

    /**
     * Last path passed to ossUploadTextJsonFile, kept for retries; it stays empty until the first
     * upload, so an early reUploadTextJsonFile passes "".
     */
    private String curFilePath = "";
    public CourseInfoVM(Application application) {
        super(application);
    }

    public MutableLiveData<RecordBean> getRecordInfo() {
        return recordInfo;
    }

    public MutableLiveData<String> getFullHlsUrl(){
        return fullHlsUrl;
    }

    public MutableLiveData<String> getJsonFilePath() {
        return jsonFilePath;
    }

    public MutableLiveData<String> getAnswerId() {
        return answerId;
    }

    public void startAiRecord(final boolean again) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", AppGlobal.getInstance().getCourseTask().taskId);
        // Integer.valueOf yields a boxed number, so roomId goes into the request as a JSON number
        // rather than a string.
        jsonObject.addProperty("roomId", Integer.valueOf(AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRoomId()));
        AiRecordNetLogic.startRecord(jsonObject, new AiRecordNetLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                 // The again flag is passed through unchanged so observers can tell a re-record
                 // from a first recording.
                 recordInfo.setValue(new RecordBean(again, data));
            }

            @Override
            public void onError(String msg) {
                 recordInfo.setValue(null);
            }
        });
    }

    public void stopAiRecord() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", AppGlobal.getInstance().getCourseTask().taskId);
        // recordId is left out of the request when no start has succeeded yet, or when the last
        // start failed and cleared the value to null.
        if (getRecordInfo() != null && getRecordInfo().getValue() != null) {
            jsonObject.addProperty("recordId", getRecordInfo().getValue().getRecordId());
        }

        AiRecordNetLogic.stopRecord(jsonObject, new AiRecordNetLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                fullHlsUrl.setValue(data);
            }

            @Override
            public void onError(String msg) {
                // A failed stop is signalled with an empty string, not null.
                fullHlsUrl.setValue("");
            }
        });
    }

    public void reUploadTextJsonFile(){
        ossUploadTextJsonFile(curFilePath);
    }

    public void ossUploadTextJsonFile(String filePath) {
        curFilePath = filePath;
        AliyunUploadManager.getInstance().uploadFile(filePath, AliyunUploadManager.FileType.TEXT, "lele-ai-expression/android", new AliyunUploadManager.PostResultListener() {
            @Override
            public void onSuccess(String uploadFilePath) {
                super.onSuccess(uploadFilePath);
                // postValue delivers on the main thread whichever thread runs this callback,
                // unlike the setValue calls above, which LiveData only accepts on the main thread.
                jsonFilePath.postValue(uploadFilePath);
                AiExpressionLog.logD("AliyunUploadManager", "ossUploadTextJsonFile onSuccess uploadFilePath =" + uploadFilePath);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                jsonFilePath.postValue("");
                AiExpressionLog.serverLog("AliyunUploadManager", "ossUploadTextJsonFile onFailure ");
            }

            // Intermediate path reports from the upload manager are ignored.
            @Override
            public void path(String path) {
            }
        });
    }
}
