/*
 * Connects the native side to the MCC H5 courseware during preview. Outgoing messages are built
 * with ToJsMessageComposer and pushed through the injectDataToMcc LiveData, which the view
 * observes and forwards to the page; the other LiveData fields are exposed for the view to
 * observe. Screenshot handling is a chain: uploadGameScreenShot uploads to OSS,
 * requestPreviewResourceAudit audits the file, handleAuditResult routes the outcome by file type,
 * and a send method injects it. The result messages carry mGameEventId, so it has to be set before
 * results arrive. getInitParam reads courseWareRectF, so updateCoursewareRectF should run before
 * it.
 */
package com.tormetra.lele.preview.courseware.vm;

import android.app.Application;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormetra.lele.basic_business.base.h5.vm.H5BridgeCommonVM;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.log.LeleLog;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;
import com.tormetra.lele.preview.courseware.biz.PreviewMccQuotaCacheMgr;
import com.tormetra.lele.preview.courseware.enums.PreviewFileType;
import com.tormetra.lele.preview.init.logics.PreviewClassNetLogic;
import com.tormetra.lele.preview.init.logics.model.PreviewAuditResultEntity;
import com.tormetra.lele.preview.log.PreviewClassLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewCoursewareVM extends H5BridgeCommonVM {

    private static final String TAG = "PreviewCoursewareVM";

    /**
     * 游戏页面id
     */
    private String mPageId;

    /**
     * 游戏事件id
     */
    private String mGameEventId;

    /**
     * Keeps the last non-null entity, because setEntity ignores null.
     */
    private PreviewProgressDetailEntity mEntity;

    /**
     * 向MCC的H5页面里面注入N端消息
     */
    public MutableLiveData<JSONObject> injectDataToMcc = new MutableLiveData<>();

    /**
     * 设置web层的Loading浮层
     */
    public MutableLiveData<Boolean> setLoadingEvent = new MutableLiveData<>();

    /**
     * 设置web页面无响应
     */
    public MutableLiveData<Void> setWebLostEvent = new MutableLiveData<>();

    /**
     * 调用N端开始语音识别
     */
    public MutableLiveData<JSONObject> setStartSpeechEvent = new MutableLiveData<>();
    /**
     * 调用N端结束语音识别
     */
    public MutableLiveData<JSONObject> setEndSpeechEvent = new MutableLiveData<>();

    /**
     * 语音识别中断
     */
    public MutableLiveData<JSONObject> setDiscontinueSpeechEvent = new MutableLiveData<>();

    /**
     * aiLink 断开
     */
    public MutableLiveData<JSONObject> setAiLinkBrokenEvent = new MutableLiveData<>();

    /**
     * 切换到下一页
     */
    public MutableLiveData<Void> setNextPageIdEvent = new MutableLiveData<>();

    /**
     * 拍照/选择照片
     */
    public MutableLiveData<JSONObject> uploadImageEvent = new MutableLiveData<>();

    /**
     * 截屏上传
     */
    public MutableLiveData<JSONObject> screenShotEvent = new MutableLiveData<>();

    /**
     * 课件播放完成
     * */
    public MutableLiveData<Void> coursewarePlayOverEvent = new MutableLiveData<>();

    /**
     * Replaced wholesale by updateCoursewareRectF; until then both rects are empty.
     */
    private RectF safetyRectF = new RectF();

    /**
     * Its width and height become the courseWareWidth and courseWareHeight values in getInitParam,
     * so an empty rect sends 0 for both.
     */
    public RectF courseWareRectF = new RectF();

    /**
     * Sets the recorder to the system audio source for recording. The final mLoadPath field,
     * declared further down, gets its only assignment here.
     */
    public PreviewCoursewareVM(Application application) {
        super(application);
        initGameVoiceManager(LeleVoiceBizType.AUDIO_RECORDING, VoiceManager.RecorderSource.SYSTEM);
        mLoadPath = new PreviewClassLoadPath();
    }

    public String getPageId() {
        return mPageId;
    }

    public void setPageId(String pageId) {
        this.mPageId = pageId;
    }

    public String getGameEventId() {
        return mGameEventId;
    }

    public void setGameEventId(String gameEventId) {
        mGameEventId = gameEventId;
    }

    //Loadpath
    private final PreviewClassLoadPath mLoadPath;
    public PreviewClassLoadPath getLoadPath() {
        return mLoadPath;
    }

    public void setEntity(PreviewProgressDetailEntity entity) {
        if (entity == null) {
            PreviewClassLog.logD(TAG, "setEntity entity == null");
            return;
        }
        mEntity = entity;
    }

    public PreviewProgressDetailEntity getEntity() {
        return mEntity;
    }

    /**
     * MCC交互：向MCC推送文本
     * @param jsonObject
     */
    public void transferText(JSONObject jsonObject) {
        // LiveData.setValue must run on the main thread, which holds for every sender here except
        // sendScreenShotResult.
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJsByGesture("transferText", "", jsonObject);
        injectDataToMcc.setValue(object);
    }

    /**
     * MCC交互：对话游戏中回答正确后给mcc发送
     * @param jsonObject
     */
    public void dialogueAnswerResult(JSONObject jsonObject) {
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJsByGesture("dialogueAnswerResult", "", jsonObject);
        injectDataToMcc.setValue(object);
    }

    /**
     * MCC交互：发暂停或播放指令
     * @param isGamePause
     */
    public void setGamePauseOrPlay(boolean isGamePause) {
        // Exactly one of "pause" or "play" is sent, with no payload and the non-gesture composer.
        JSONObject object = null;
        if (isGamePause) {
            object = ToJsMessageComposer.generateNativeMessageToJs("pause", "", null);
        } else {
            object = ToJsMessageComposer.generateNativeMessageToJs("play", "", null);
        }
        injectDataToMcc.setValue(object);
    }

    /**
     * 上报答题详情
     * @param data
     */
    public void commitPreviewStuAnswerResult(JSONObject data) {
        PreviewClassLog.logD(TAG, "commitPreviewStuAnswerResult data=" + data);
        // Null data is logged and then dropped without a report.
        if (data == null) {
            return;
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("practiceType", "previewCourse");
        // With no current course task, taskId and taskGroupId are sent as empty strings instead of
        // being omitted.
        dataJson.addProperty("taskId", null == AppGlobal.getInstance().getCourseTask() ? "" : AppGlobal.getInstance().getCourseTask().taskId);
        dataJson.addProperty("taskGroupId", null == AppGlobal.getInstance().getCourseTask() ? "" : AppGlobal.getInstance().getCourseTask().taskGroupId);
        // Converts the org.json payload to a Gson tree through a string round-trip, because the
        // report is built with Gson types.
        dataJson.add("gameParam", new JsonParser().parse(data.toString()));
        PreviewClassLog.logD(TAG, "commitPreviewStuAnswerResult dataJson=" + dataJson);
        // The callback is null, so the outcome of the report is not observed here.
        PreviewClassNetLogic.reportStuAnswerData(dataJson, null);
    }

    public void updateCoursewareRectF(RectF safetyClientRectF, RectF coursewareCanvasRect) {
        // Stores the caller's RectF objects themselves, so later changes the caller makes to them
        // show up in getInitParam.
        this.safetyRectF = safetyClientRectF;
        this.courseWareRectF = coursewareCanvasRect;
    }

    /**
     * 在加载游戏前获取初始化参数，课件宽高按屏幕密度换算
     */
    public JSONObject getInitParam() {
        JSONObject m = new JSONObject();
        try {
            m.put("localRootPath", "file://" + DownloadConfig.getDownloadUnzipRootPath());
            // Converts pixels to density-independent units and rounds up: a width of 1080 px at
            // density 2.75 gives 392.7, which is sent as 393.
            m.put("courseWareWidth", (int) Math.ceil(courseWareRectF.width() / DensityUtil.getDeviceDensity(OnlineApplication.APPLICATION)));
            m.put("courseWareHeight", (int) Math.ceil(courseWareRectF.height() / DensityUtil.getDeviceDensity(OnlineApplication.APPLICATION)));
            m.put("fullScreenBgColor", "rgba(0, 0, 0, 1)");
            m.put("videoFullscreen", true);
            m.put("userId", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().stuId);
            m.put("client", AppGlobal.getInstance().getmDeviceType().getName());
            m.put("userName", AppGlobal.getInstance().getUserInfo() == null ? "" : AppGlobal.getInstance().getUserInfo().userName);
            m.put("liveId", AppGlobal.getInstance().getmLiveInfo() == null ? "" : AppGlobal.getInstance().getmLiveInfo().liveId);
            m.put("startPageId", "");
            m.put("role", "sender");
            m.put("introductoryLesson", true);
            m.put("class_mode", "previewCourse");
            m.put("isAllowVideoSeek", AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson());
            m.put("guid", AppGlobal.getInstance().getUUID());
            // debug is "open" only when the environment string equals "test"; env is "prod" only
            // for release builds.
            m.put("debug", TextUtils.equals("test", OnlineInit.getENV()) ? "open" : "close");
            m.put("env", OnlineInit.isReleaseEnv() ? "prod" : "test");
            m.put("noPreload", 1);
            m.put("autoPlay", 1);
            // Inner try, so a failure while building the quota cache leaves out only mccQuotaCache
            // and the remaining keys are still added.
            try {
                JSONObject mccQuotaCache = PreviewMccQuotaCacheMgr.getInstance().generateMccCacheData();
                m.put("mccQuotaCache",mccQuotaCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // gradeId and belongCityId are added only when course info exists; gradeId is turned
            // into a string.
            if (null != AppGlobal.getInstance().getCourseInfo()) {
                m.put("gradeId", AppGlobal.getInstance().getCourseInfo().stdGrade + "");
                m.put("belongCityId", AppGlobal.getInstance().getCourseInfo().branchId);
            }
            JSONObject clientDescObj = new JSONObject();
            clientDescObj.put("version", AppGlobal.getInstance().getOnlineAppVersion());
            m.put("clientDescription", clientDescObj);
            JSONObject nativeAbilityObj = new JSONObject();
            nativeAbilityObj.putOpt("speechEvaluator", 1);
            nativeAbilityObj.putOpt("isSupportVoiceToText", 1);
            nativeAbilityObj.putOpt("isSupportAIPictureBook", 1);

            m.put("nativeAbility", nativeAbilityObj);
        } catch (Exception e) {
            PreviewClassLog.serverLog(TAG, "getInitParam Exception " + e.getMessage());
        }
        return m;
    }

    /**
     * MCC交互：告诉移动进入下一页
     */
    private void setCourseNextPageId(String pageId) {
        // Sends setPageId first and play second, so the page switches before playback resumes.
        JSONObject m = new JSONObject();
        try {
            m.put("id", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJs("setPageId", "", m);
        injectDataToMcc.setValue(object);

        setGamePauseOrPlay(false);
    }

    /**
     * Only the first audit entry is used. A null or empty list leaves resultData as an empty
     * object, and on a JSONException the partially filled response is returned.
     */
    public JSONObject getImagePickerData(int resultCode, String errorMessage, List<PreviewAuditResultEntity.AuditResultListDTO> auditResultList) {
        JSONObject responseData = new JSONObject();
        try {
            JSONObject resultData = new JSONObject();
            if (auditResultList != null && !auditResultList.isEmpty()) {
                PreviewAuditResultEntity.AuditResultListDTO data = auditResultList.get(0);
                resultData.put("uuid", data.getUuid());
                resultData.put("fileType", data.getFileType());
                resultData.put("fileUrl", data.getFileUrl());
                resultData.put("suggestion", data.getSuggestion());
                resultData.put("recognizedText", data.getRecognizedText());
                resultData.put("duration", data.getDuration());
            }
            responseData.put("resultCode", resultCode);
            responseData.put("message", errorMessage);
            responseData.put("resultData", resultData);
        } catch (JSONException e) {
            LeleLog.logE(TAG, "getImagePickerDataForHandlerName()", "getTakePhotoData=" + e);
        }
        return responseData;
    }

    /**
     * 资源审核
     * @param type 文件类型：录音/截屏/图片
     */
    public void requestPreviewResourceAudit(PreviewFileType type, List<String> taskIds, String filePath, long duration){
        JsonObject jsonObject = new JsonObject();
        JsonArray fileList = new JsonArray();
        // One fileList entry per task id, all pointing at the same filePath; LOCAL_VOICE maps to
        // "audio" and every other type, screenshots included, to "image".
        for (int i = 0; i < taskIds.size(); i++) {
            JsonObject nextFile = new JsonObject();
            nextFile.addProperty("uuid", taskIds.get(i));
            nextFile.addProperty("fileUrl", filePath);
            nextFile.addProperty("fileType",  type == PreviewFileType.LOCAL_VOICE? "audio" : "image");
            fileList.add(nextFile);
        }
        jsonObject.add("fileList", fileList);
        jsonObject.addProperty("scene", "previewCourse");
        jsonObject.addProperty("type", "previewCourse");

        PreviewClassNetLogic.reportPreviewResourceAudit(jsonObject, new PreviewClassNetLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                PreviewClassLog.logD(TAG,"requestPreviewResourceAudit()" + data);
                PreviewAuditResultEntity auditResultEntity = GsonUtils.parseJsonWithGson(data, PreviewAuditResultEntity.class);
                // An unparseable or empty audit response is routed to onError, so the page
                // receives code 1002 instead of an empty success.
                if (auditResultEntity == null || auditResultEntity.getAuditResultList() == null
                        || auditResultEntity.getAuditResultList().isEmpty()) {
                    onError("audit result empty");
                    return;
                }
                // The caller's duration is attached to the first entry only; screenshots pass 0.
                auditResultEntity.getAuditResultList().get(0).setDuration(duration);
                JSONObject responseData = getImagePickerData(0, "", auditResultEntity.getAuditResultList());
                handleAuditResult(type, responseData);
            }

            @Override
            public void onError(String errorMsg) {
                PreviewClassLog.logD(TAG, "requestPreviewResourceAudit()" + errorMsg);
                List<PreviewAuditResultEntity.AuditResultListDTO> resultData = new ArrayList<>();
                // The failure result carries only the first task id, and an empty list yields an
                // empty resultData.
                if (!taskIds.isEmpty()) {
                    PreviewAuditResultEntity.AuditResultListDTO data = new PreviewAuditResultEntity.AuditResultListDTO();
                    data.setUuid(taskIds.get(0));
                    resultData.add(data);
                }
                JSONObject responseData = getImagePickerData(1002, errorMsg, resultData);
                handleAuditResult(type, responseData);
            }
        });
    }

    private void handleAuditResult(PreviewFileType type, JSONObject toJsData) {
        // Types without a case inject nothing, and a null type throws a NullPointerException at
        // the switch.
        switch (type) {
            case LOCAL_VOICE:
                sendVoiceRecordResult(toJsData);
                break;

            case SCREEN_SHOT:
                sendScreenShotResult(toJsData);
                break;

            case LOCAL_IMAGE:
                sendUploadImageResult(toJsData);
                break;
        }
    }

    /**
     * MCC交互：注入语音结果给H5
     */
    public void sendVoiceRecordResult(JSONObject data) {
        // Uses the base class's game start event id rather than mGameEventId, unlike the image and
        // screenshot senders.
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJs("lele_record_start", getGameStartEventId(), data);
        injectDataToMcc.setValue(object);
    }

    /**
     * MCC交互：注入截图结果给H5
     */
    private void sendScreenShotResult(JSONObject data) {
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJs("lele_upload_screen_shot", mGameEventId, data);
        // Screenshot results can arrive from upload or network callbacks, so setValue is used only
        // on the main thread. Elsewhere postValue hands the value to the main thread, and if
        // several posts happen before delivery, only the last one is kept.
        if (Looper.getMainLooper().isCurrentThread()) {
            injectDataToMcc.setValue(object);
        } else {
            injectDataToMcc.postValue(object);
        }
    }

    /**
     * MCC交互：注入拍照/选择照片结果给H5
     */
    private void sendUploadImageResult(JSONObject data) {
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJsByGesture("lele_upload_image_result", mGameEventId, data);
        injectDataToMcc.setValue(object);
    }

    /**
     * MCC交互：注入拍照/选择照片失败结果给H5
     */
    public void sendUploadImageFailed(String errorMsg, List<String> imageUUIDList){
        // Reports failure code 1002 with only the first uuid, or with an empty resultData when the
        // list is empty.
        List<PreviewAuditResultEntity.AuditResultListDTO> resultData = new ArrayList<>();
        if (!imageUUIDList.isEmpty()) {
            PreviewAuditResultEntity.AuditResultListDTO data = new PreviewAuditResultEntity.AuditResultListDTO();
            data.setUuid(imageUUIDList.get(0));
            resultData.add(data);
        }
        JSONObject resultJSONObject = getImagePickerData(1002, errorMsg, resultData);
        sendUploadImageResult(resultJSONObject);
    }

    /**
     * 开始上传图库拍照照片
     */
    public void sendUploadImageStart(JSONObject data){
        JSONObject object = ToJsMessageComposer.generateNativeMessageToJs("lele_upload_image_start", mGameEventId, data);
        injectDataToMcc.setValue(object);
    }

    public void uploadGameScreenShot(String uuid, byte[] fileContent) {
        // The uuid plus a separator forms the OSS key prefix, so uuid "abc" stores the file under
        // "abc/".
        final String ossKeyPrefix =  uuid + File.separator;
        AliyunUploadManager.getInstance().uploadFile(fileContent,
                AliyunUploadManager.FileType.PICTURE, "previewScreenShot", ossKeyPrefix, new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void onSuccess(final String fileUrl) {
                        PreviewClassLog.serverLog(TAG, "previewClass oss 上传成功 图片url=" +  fileUrl);
                        List<String> screenShotUUIDList = new ArrayList<>(1);
                        screenShotUUIDList.add(uuid);

                        // A successful upload goes on to the audit with a one-item uuid list and
                        // duration 0; the page receives the audited result, not the raw upload
                        // URL.
                        requestPreviewResourceAudit(PreviewFileType.SCREEN_SHOT, screenShotUUIDList, fileUrl, 0);
                    }

                    @Override
                    public void onFailure() {
                        PreviewClassLog.serverLog(TAG, "previewClass oss 上传失败");
                        List<PreviewAuditResultEntity.AuditResultListDTO> resultData = new ArrayList<>();
                        // An empty uuid is left out, so the failure message then has an empty
                        // resultData.
                        if (!TextUtils.isEmpty(uuid)) {
                            PreviewAuditResultEntity.AuditResultListDTO data = new PreviewAuditResultEntity.AuditResultListDTO();
                            data.setUuid(uuid);
                            resultData.add(data);
                        }
                        JSONObject responseData = getImagePickerData(1002, "oss 上传失败", resultData);
                        sendScreenShotResult(responseData);
                    }

                    @Override
                    public void path(String fileUrl) { }
        });
    }

}
