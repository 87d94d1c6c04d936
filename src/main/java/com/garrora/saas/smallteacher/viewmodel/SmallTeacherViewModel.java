/*
 * Drives a post-class recording exercise, keyed by the intent model held in
 * classAfterExerciseModel, which must be set before any request method runs. The usual chain is
 * getClassAfterExerciseCommitStatus, then getClassAfterExerciseQuestionDetail. When nothing was
 * committed, that second step publishes a RECORD target. Otherwise it calls
 * getClassAfterExerciseSmallTeacherDetail, which downloads the recorded game JSON on an IO thread.
 * parseUserAnsJson pushes that JSON into the shared data manager and publishes a VIEW_AGAIN or
 * SETTLE_ACCOUNT target. Uploading runs uploadJsonFile, then uploadRecordVideoFile, then
 * submitAnswer, which refetches the detail. Guide progress and share reports are separate
 * requests; the steps share isAnswered and the two detail models.
 */
package com.garrora.saas.smallteacher.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.saas.base.api.ClassRoomNetManager;
import com.garrora.saas.base.api.ClassRoomOnlineNetManager;
import com.garrora.saas.base.utils.SmallTeacherUploadFileHelper;
import com.garrora.saas.climbgame.bean.ClimbGameBaseResponse;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.smallteacher.bean.SmallTeacherAnswerResultModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherAnswerTargetModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherGameServerModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherGuildBean;
import com.garrora.saas.smallteacher.bean.SmallTeacherIntentModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherTargetType;
import com.garrora.saas.smallteacher.bean.SmallTeacherULProgressModel;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.record.SmallTeacherVideoUtils;
import com.garrora.saas.smallteacher.utils.SmallTeacherDataManager;
import com.garrora.saas.smallteacher.utils.SmallTeacherMccDataHandleManager;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmallTeacherViewModel extends BaseSmallTeacherViewModel {

    private static final String TAG = "SmallTeacherViewModel";

    /**
     * A plain model object, not LiveData; getSmallTeacherModel returns this same instance each
     * time, so every caller shares it.
     */
    private final SmallTeacherModel smallTeacherModelLiveData = new SmallTeacherModel();
    /**
     * Guide progress as an int: 0 when unknown or unparseable, otherwise the parsed server value,
     * with 4 standing for a finished guide.
     */
    private final MutableLiveData<Integer> guildBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Input for every request method: queId, homeworkId, version and questionSection from its
     * value become request parameters, and each method does nothing while the value is null.
     */
    private final MutableLiveData<SmallTeacherIntentModel> classAfterExerciseModel = new MutableLiveData<>();
    /**
     * Written only from the commit-status response and read in parseUserAnsJson to pick the target
     * type; submitAnswer does not change it.
     */
    private boolean isAnswered = false;

    /**
     * Filled by the question detail request; getMccGameData and submitAnswer read it without a
     * null check and rely on their catch blocks when it is still unset.
     */
    public SmallTeacherQuestionDetailModel mSmallTeacherQuestionDetailModel;
    /**
     * Assigned before the video checks in the detail callback, so it is refreshed even when no
     * game data download follows.
     */
    public SmallTeacherDetailModel mSmallTeacherDetailModel;

    /**
     * Carries server messages, exception messages, or an empty string when the download or the
     * parse fails without a message of its own.
     */
    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    /**
     * Created lazily by whichever upload step runs first and then reused, so releaseAliyunTask
     * reaches the instance that ran the uploads.
     */
    private SmallTeacherUploadFileHelper mSmallTeacherUploadFileHelper;
    /**
     * Receives true once the server accepts a submission with data, and false for a server
     * rejection, a network failure or an exception while building the request.
     */
    private MutableLiveData<Boolean> submitAnswerLD = new MutableLiveData<>();
    /**
     * Upload state for the UI; fileIndex is 1 for the JSON step and 2 for the video step, whatever
     * index the helper reports.
     */
    private MutableLiveData<SmallTeacherULProgressModel> mUploadProgressViewModel = new MutableLiveData<>();

    public SmallTeacherViewModel(Application application) {
        super(application);
    }

    public SmallTeacherModel getSmallTeacherModel() {
        return smallTeacherModelLiveData;
    }

    public MutableLiveData<Integer> getGuildBeanMutableLiveData() {
        return guildBeanMutableLiveData;
    }

    public MutableLiveData<SmallTeacherIntentModel> getClassAfterExerciseModel() {
        return classAfterExerciseModel;
    }

    public MutableLiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public MutableLiveData<Boolean> getSubmitAnswer() {
        return submitAnswerLD;
    }

    public MutableLiveData<SmallTeacherULProgressModel> getUploadProgress() {
        return mUploadProgressViewModel;
    }

    /**
     * Published target: RECORD with only the question detail, or VIEW_AGAIN / SETTLE_ACCOUNT with
     * both the question detail and the replay detail attached.
     */
    private MutableLiveData<SmallTeacherAnswerTargetModel> answerTargetViewModel = new MutableLiveData<>();
    public MutableLiveData<SmallTeacherAnswerTargetModel> getAnswerTargetModel() {
        return answerTargetViewModel;
    }

    //请求是否结算状态
    public void getClassAfterExerciseCommitStatus() {
        // With no intent model set the call is silently skipped, and no error is posted.
        if (classAfterExerciseModel.getValue() != null) {
            NetSubscriber<ClimbGameBaseResponse<Boolean>> netSubscriber = new NetSubscriber<ClimbGameBaseResponse<Boolean>>(null) {
                @Override
                public void onNext(ClimbGameBaseResponse<Boolean> listResponse) {
                    // A response that is not a success posts nothing at all, so the flow stops
                    // here without an error message.
                    if (listResponse.isSuccess()) {
                        if (listResponse.getData() == null) {
                            SmallTeacherLog.logE(TAG, "请求用户作答状态失败 data is null message:" + listResponse.getMsg());
                            SmallTeacherViewModel.this.errorMsg.postValue(listResponse.getMsg());
                            return;
                        }
                        // Unboxing happens only after the null check above, and the flag is kept
                        // for parseUserAnsJson later in the chain.
                        isAnswered = listResponse.getData();
                        // The commit flag is passed on so the question detail step can choose
                        // between recording and replaying.
                        getClassAfterExerciseQuestionDetail(listResponse.getData());
                    }
                }

                @Override
                public void onNetFailed(int errorCode, String errorMsg) {
                    super.onNetFailed(errorCode, errorMsg);
                    SmallTeacherLog.logE(TAG,
                        "请求用户作答状态失败 onNetFailed code:" + errorCode + " message:" + errorMsg);
                    // Failures also reach the UI through errorMsg; the outer field is named
                    // explicitly because the parameter shadows it.
                    SmallTeacherViewModel.this.errorMsg.postValue(errorMsg);
                }
            };
            // The commit status is looked up by queId alone, together with the shared common
            // headers.
            NetHelper.getInstance().request(ClassRoomOnlineNetManager.INSTANCE.getApi()
                .getClassAfterExerciseCommitStatus(SmallTeacherDataManager.smallTeacherCommonHeaderMap,
                    classAfterExerciseModel.getValue().queId), netSubscriber);
        }
    }

    public MutableLiveData<Boolean> getMccReady() {
        return mccReady;
    }

    //请求题目详情
    public void getClassAfterExerciseQuestionDetail(final Boolean isCommit) {
        if (classAfterExerciseModel.getValue() != null) {
            NetSubscriber<ClimbGameBaseResponse<SmallTeacherQuestionDetailModel>> netSubscriber = new NetSubscriber<ClimbGameBaseResponse<SmallTeacherQuestionDetailModel>>(null) {
                @Override
                public void onNext(ClimbGameBaseResponse<SmallTeacherQuestionDetailModel> gmResponseBaseResponse) {
                    // Both a success flag and non-null data are required before the detail is
                    // stored.
                    if (gmResponseBaseResponse.isSuccess() && gmResponseBaseResponse.getData() != null) {
                        mSmallTeacherQuestionDetailModel = gmResponseBaseResponse.getData();

                        // true leads to the replay data request; false goes straight to a RECORD
                        // target, with no further request.
                        if (isCommit) {
                            getClassAfterExerciseSmallTeacherDetail();
                        } else {
                            SmallTeacherAnswerTargetModel targetModel = new SmallTeacherAnswerTargetModel();
                            targetModel.type = SmallTeacherTargetType.RECORD;
                            // mTargetType gets the same RECORD value that the target model
                            // carries, and both are posted from this network callback.
                            mTargetType.postValue(SmallTeacherTargetType.RECORD);
                            targetModel.questionDetailModel = mSmallTeacherQuestionDetailModel;
                            answerTargetViewModel.postValue(targetModel);
                        }
                    } else {
                        SmallTeacherLog.logE(TAG,
                            "获取题目详情 失败:" + gmResponseBaseResponse.getCode() + " message:" + gmResponseBaseResponse.getMsg());
                        SmallTeacherViewModel.this.errorMsg.postValue(gmResponseBaseResponse.getMsg());
                    }
                }

                @Override
                public void onNetFailed(int errorCode, String errorMsg) {
                    super.onNetFailed(errorCode, errorMsg);
                    SmallTeacherLog.logE(TAG,
                        "获取题目详情失败 onNetFailed code:" + errorCode + " message:" + errorMsg);
                    SmallTeacherViewModel.this.errorMsg.postValue(errorMsg);
                }
            };
            // Detail is keyed by homeworkId, version, queId and questionSection taken from the
            // current intent model value.
            NetHelper.getInstance().request(ClassRoomOnlineNetManager.INSTANCE.getApi()
                .getClassAfterExerciseQuestionDetail(SmallTeacherDataManager.smallTeacherCommonHeaderMap,
                    classAfterExerciseModel.getValue().homeworkId, classAfterExerciseModel.getValue().version,
                    classAfterExerciseModel.getValue().queId, classAfterExerciseModel.getValue().questionSection),
                netSubscriber);
        }
    }

    /**
     * Public mirror of the type in answerTargetViewModel; it is posted in both the RECORD path and
     * the replay path.
     */
    public MutableLiveData<SmallTeacherTargetType> mTargetType = new MutableLiveData<>();

    //获取 管理员结算数据，作答数据信息，二次查看页面数据
    public void getClassAfterExerciseSmallTeacherDetail() {
        if (classAfterExerciseModel.getValue() != null) {
            NetSubscriber<ClimbGameBaseResponse<SmallTeacherDetailModel>> netSubscriber = new NetSubscriber<ClimbGameBaseResponse<SmallTeacherDetailModel>>(null) {
                @Override
                public void onNext(ClimbGameBaseResponse<SmallTeacherDetailModel> gmResponseBaseResponse) {
                    if (gmResponseBaseResponse.isSuccess() && gmResponseBaseResponse.getData() != null) {
                        SmallTeacherDetailModel detailModel = gmResponseBaseResponse.getData();
                        mSmallTeacherDetailModel = detailModel;
                        // With no video entries the method returns quietly: no target is posted
                        // and no error is reported, so observers receive nothing.
                        if (detailModel.getVideoUrl() == null
                            || detailModel.getVideoUrl().isEmpty()) {
                            return;
                        }
                        // Only the first video entry is used; any further entries are ignored.
                        SmallTeacherDetailModel.VideoUrlBean videoUrlBean = detailModel.getVideoUrl()
                            .get(0);
                        // A missing video info or game data URL also ends the flow without an
                        // error being posted.
                        if (videoUrlBean.getVideoInfo() == null
                            || videoUrlBean.getVideoInfo().getGameDataUrl() == null) {
                            return;
                        }
                        // The download is asynchronous, so the target is published later, only
                        // after parseUserAnsJson succeeds.
                        downJsonFile(videoUrlBean.getVideoInfo().getGameDataUrl());
                    } else {
                        SmallTeacherLog.logE(TAG, "getClassAfterExerciseSmallTeacherDetail 获取结算 二次查看页面数据失败:" +
                            gmResponseBaseResponse.getCode() + " message:"
                            + gmResponseBaseResponse.getMsg());
                        SmallTeacherViewModel.this.errorMsg.postValue(gmResponseBaseResponse.getMsg());
                    }
                }

                @Override
                public void onNetFailed(int errorCode, String errorMsg) {
                    super.onNetFailed(errorCode, errorMsg);
                    SmallTeacherLog.logE(TAG,
                        "获取结算 二次查看数据失败 onNetFailed code:" + errorCode + " message:"
                            + errorMsg);
                    SmallTeacherViewModel.this.errorMsg.postValue(errorMsg);
                }
            };
            // The replay detail is requested by homeworkId, version and queId, without
            // questionSection.
            NetHelper.getInstance().request(ClassRoomOnlineNetManager.INSTANCE.getApi()
                .getClassAfterExerciseSmallTeacherDetail(SmallTeacherDataManager.smallTeacherCommonHeaderMap,
                    classAfterExerciseModel.getValue().homeworkId, classAfterExerciseModel.getValue().version,
                    classAfterExerciseModel.getValue().queId), netSubscriber);
        }
    }


    public MutableLiveData<JSONObject> getGameCommitResult(){
        return gameCommitResult;
    }

    public MutableLiveData<JSONObject> getMccEventData() {
        return mccEventData;
    }

    public MutableLiveData<JSONObject> getMccSyncData() {
        return mccSyncData;
    }

    /**
     * Builds the game start payload, shaped as
     * {"gameInfo":{"gameId":..,"gameTemplateId":..,"templateName":..,"createType":0,"isSync":..,"extraParam":{"isClickStartButton":0}}},
     * from the loaded question detail.
     */
    public JSONObject getMccGameData() {
        JSONObject gameData = new JSONObject();
        JSONObject gameInfoJson = new JSONObject();
        JSONObject extraParamJson = new JSONObject();
        try {
            // If the question detail has not been loaded, this line throws, and the catch below
            // handles it.
            SmallTeacherQuestionDetailModel.GameInfoBean gameInfoBean = mSmallTeacherQuestionDetailModel.getGameInfo();
            gameInfoJson.put("gameId", gameInfoBean.getGameId());
            gameInfoJson.put("gameTemplateId", gameInfoBean.getGameTemplateId());
            gameInfoJson.put("templateName", gameInfoBean.getTemplateName());
            // createType and isClickStartButton are always sent as 0; only the other keys come
            // from the game info.
            gameInfoJson.put("createType", 0);
            gameInfoJson.put("isSync", gameInfoBean.getIsSync());
            // extraParamJson is filled after being attached. This works because JSONObject stores the
            // reference, so the later put shows up under "extraParam".
            gameInfoJson.put("extraParam", extraParamJson);
            extraParamJson.put("isClickStartButton", 0);
            gameData.put("gameInfo", gameInfoJson);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "getGameConfig error " + Log.getStackTraceString(e));
            // On any failure a fresh empty object is returned instead of the partly filled
            // gameData.
            return new JSONObject();
        }
        return gameData;
    }

    /**
     * Public, and never written in this class.
     */
    public MutableLiveData<Boolean> gameLoadingSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> mccReady = new MutableLiveData<>();
    private MutableLiveData<JSONObject> gameCommitResult = new MutableLiveData<>();
    private MutableLiveData<JSONObject> mccEventData = new MutableLiveData<>();
    private MutableLiveData<JSONObject> mccSyncData = new MutableLiveData<>();

    /**
     * Second upload step, called only after the JSON upload succeeds, so jsonUrl here is the name
     * reported back by that upload.
     */
    private void uploadRecordVideoFile(String jsonUrl, String bitmapPath, String id) {
        //  上传视频文件， 获取视频文件地址
        if (mSmallTeacherUploadFileHelper == null) {
            mSmallTeacherUploadFileHelper = new SmallTeacherUploadFileHelper();
        }
        mSmallTeacherUploadFileHelper.ossUploadVideoFile(bitmapPath, id,
            new SmallTeacherUploadFileHelper.SmallTeacherUpLoadFileListener() {
                @Override
                public void onPostSuccess(String videoUrl, int fileIndex) {
                    // 提交服务器正式作业详情
                    SmallTeacherULProgressModel progressModel = new SmallTeacherULProgressModel();
                    progressModel.isSuccess = true;
                    progressModel.isError = false;
                    // The helper's fileIndex is ignored, and 2 always marks the video step.
                    progressModel.fileIndex = 2;
                    progressModel.videoUrl = videoUrl;
                    progressModel.jsonUrl = jsonUrl;
                    // The success progress is posted before submitAnswer starts, so the UI can
                    // show that uploading is complete while the submission is still running.
                    mUploadProgressViewModel.postValue(progressModel);
                    submitAnswer(videoUrl, jsonUrl, bitmapPath);

                }

                @Override
                public void onPostError(String errorMsg) {
                    SmallTeacherULProgressModel progressModel = new SmallTeacherULProgressModel();
                    progressModel.isError = true;
                    progressModel.errorMsg = errorMsg;
                    progressModel.fileIndex = 2;
                    mUploadProgressViewModel.postValue(progressModel);
                }

                @Override
                public void onProgress(long currentSize, long totalSize, int fileIndex) {
                    SmallTeacherULProgressModel progressModel = new SmallTeacherULProgressModel();
                    // Percent complete, multiplied before dividing so long arithmetic keeps the
                    // precision: 512 of 2048 bytes gives 51200 / 2048 = 25.
                    progressModel.currentProgress = (int) ((currentSize * 100) / totalSize);
                    progressModel.fileIndex = 2;
                    progressModel.isError = false;
                    mUploadProgressViewModel.postValue(progressModel);
                }
            });
    }


    /**
     * First upload step: the jsonUrl argument goes to the text upload, and the name that upload
     * reports back replaces it for the video step and the submission.
     */
    public void uploadJsonFile(String jsonUrl, String bitmapPath, String id) {
        //  上传文本json文件， 获取json地址
        if (mSmallTeacherUploadFileHelper == null) {
            mSmallTeacherUploadFileHelper = new SmallTeacherUploadFileHelper();
        }
        mSmallTeacherUploadFileHelper.ossUploadTextFile(jsonUrl, id,
            new SmallTeacherUploadFileHelper.SmallTeacherUpLoadFileListener() {
                @Override
                public void onPostSuccess(String successFileName, int fileIndex) {
                    // 继续执行上传视频
                    uploadRecordVideoFile(successFileName, bitmapPath, id);
                }

                @Override
                public void onPostError(String errorMsg) {
                    SmallTeacherULProgressModel progressModel = new SmallTeacherULProgressModel();
                    progressModel.isError = true;
                    progressModel.errorMsg = errorMsg;
                    // A failure here posts fileIndex 1, and the video upload and the submission
                    // never start.
                    progressModel.fileIndex = 1;
                    mUploadProgressViewModel.postValue(progressModel);
                }

                // The JSON step reports no progress; only the video step posts percentages.
                @Override
                public void onProgress(long currentSize, long totalSize, int fileIndex) {

                }
            });
    }


    /**
     * Does nothing if no upload has ever created the helper.
     */
    public void releaseAliyunTask() {
        if (mSmallTeacherUploadFileHelper != null) {
            mSmallTeacherUploadFileHelper.releaseAliyunTask();
        }
    }


    //下载json文件
    private void downJsonFile(String url) {
        // A new client is obtained through the instrumentation init on every download call.
        final OkHttpClient client = OkHttp3Instrumentation.init();
        SmallTeacherLog.logD(TAG, "小讲师下载文件路径downJsonFile: = jsonUrl=" + url);

        // The request runs on the IO task service, so every LiveData write in this path uses
        // postValue and never setValue.
        AppTaskServiceMan.getInstance().getIOTaskService()
            .execute(new RunnableTask("SmallTeacherDownloadJson") {
                @Override
                public void runTask() {
                    // Build a request.
                    Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();

                    // Run a request
                    try (Response response = client.newCall(request).execute();) {
                        // try-with-resources closes the response on every path, including the ones
                        // that throw.
                        if (response.isSuccessful() && response.body() != null) {
                            // The body is read whole into a string; it can only be consumed once.
                            String jsonString = response.body().string();
                            parseUserAnsJson(jsonString);
                        } else {
                            // A non-success HTTP status or a missing body posts an empty message,
                            // with the details going only to the log.
                            errorMsg.postValue("");
                            SmallTeacherLog.logE(TAG, "小讲师下载json文件失败 downJsonFile: = jsonString is null");

                        }
                    } catch (Exception exception) {
                        // Network and read exceptions post their message, which may be null.
                        errorMsg.postValue(exception.getMessage());
                        SmallTeacherLog.logE(TAG,
                            "小讲师下载json解析异常: = exception==" + exception.toString());
                    }
                }
            });
    }

    /**
     * Runs on the IO thread from downJsonFile, so the LiveData writes below use postValue.
     */
    private void parseUserAnsJson(String jsonString) {

        SmallTeacherLog.logD(TAG, "parseUserAnsJson: = jsonObject=" + jsonString);
        // Resetting first means the manager holds only this download's records; the reset still
        // happens when parsing later fails.
        SmallTeacherMccDataHandleManager.getInstance().resetMccData();
        try {
            // Malformed JSON throws here, which skips both loops and the target post and leads to
            // the catch below.
            JSONObject jsonObject = new JSONObject(jsonString);
            // 作答的原始 mcc event 数据
            JSONArray jsonArray = jsonObject.optJSONArray("gameRecordEventData");

            // A missing or empty event array is skipped without error, and parsing continues with
            // the sync data.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    SmallTeacherGameServerModel data = new SmallTeacherGameServerModel();

                    // Missing keys fall back to 0 or null through opt*. An element that is not an
                    // object makes recordJson null. That ends parsing through the catch below,
                    // after the earlier entries were already pushed.
                    JSONObject recordJson = jsonArray.optJSONObject(i);
                    int actionGid = recordJson.optInt("actionGid");
                    int time = recordJson.optInt("time");
                    JSONObject recordData = recordJson.optJSONObject("data");
                    data.actionGid = actionGid;
                    data.type = recordJson.optString("type");
                    data.time = time;
                    data.data = recordData;

                    // Event records go to the manager one at a time, in array order.
                    SmallTeacherMccDataHandleManager.getInstance().updateMccEventData(data);
                }

            }

            // 作答的原始 mcc Sync 数据
            JSONArray syncArray = jsonObject.optJSONArray("gameRecordSyncData");
            // Declared outside the loop but reassigned for each element, with the same opt*
            // fallbacks as the event loop.
            int actionGid;
            int time;
            String type;
            JSONObject recordData;

            SmallTeacherGameServerModel data;
            if (syncArray != null && syncArray.length() > 0) {
                for (int i = 0; i < syncArray.length(); i++) {
                    data = new SmallTeacherGameServerModel();
                    // As in the event loop, an element that is not an object makes recordJson null
                    // and ends parsing through the catch.
                    JSONObject recordJson = syncArray.optJSONObject(i);
                    actionGid = recordJson.optInt("actionGid");
                    type = recordJson.optString("type");
                    time = recordJson.optInt("time");
                    recordData = recordJson.optJSONObject("data");
                    data.actionGid = actionGid;
                    data.type = type;
                    data.time = time;
                    data.data = recordData;
                    // Sync records go to the manager one at a time, in array order.
                    SmallTeacherMccDataHandleManager.getInstance().updateMccSyncData(data);
                }
            }

            SmallTeacherAnswerTargetModel targetModel = new SmallTeacherAnswerTargetModel();
            // The type comes from the commit status fetched earlier, true giving VIEW_AGAIN and
            // false giving SETTLE_ACCOUNT; after a first submission in this session isAnswered is
            // still false, so the refetched replay is published as SETTLE_ACCOUNT.
            targetModel.type =
                isAnswered ? SmallTeacherTargetType.VIEW_AGAIN
                    : SmallTeacherTargetType.SETTLE_ACCOUNT;
            targetModel.questionDetailModel = mSmallTeacherQuestionDetailModel;
            targetModel.detailModel = mSmallTeacherDetailModel;
            answerTargetViewModel.postValue(targetModel);
            mTargetType.postValue(
                isAnswered ? SmallTeacherTargetType.VIEW_AGAIN
                    : SmallTeacherTargetType.SETTLE_ACCOUNT);
        } catch (Exception exception) {
            SmallTeacherLog.logE(TAG,
                "解析作答结果失败 ====parseUserAnsJson===" + exception.getMessage());
            // A parse failure posts an empty message, and no target is published.
            errorMsg.postValue("");
        }
    }

    public void reportShareStatus(String answerId) {
        // A null or empty answerId shows a toast and sends no request.
        if (TextUtils.isEmpty(answerId)) {
            ToastUtil.show(getApplication(), "分享失败");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("answerId", answerId);
        NetSubscriber<ClimbGameBaseResponse<SmallTeacherDetailModel>> netSubscriber =
            new NetSubscriber<ClimbGameBaseResponse<SmallTeacherDetailModel>>(null) {
                @Override
                public void onNext(ClimbGameBaseResponse<SmallTeacherDetailModel> gmResponseBaseResponse) {
                    // The response body is ignored; success is only logged.
                    LogUtil.d(TAG, "上报分享成功");
                }

                @Override
                public void onNetFailed(int errorCode, String errorMsg) {
                    super.onNetFailed(errorCode, errorMsg);
                    SmallTeacherLog.logE(TAG, "上报分享失败" + errorMsg);
                }
            };
        NetHelper.getInstance().request(
            ClassRoomOnlineNetManager.INSTANCE.getApi()
                .shareReport(SmallTeacherDataManager.smallTeacherCommonHeaderMap, jsonObject),
            netSubscriber);
    }

    public void getOneUserGuideRecord() {
        // 本地已记录引导完成时不再请求
        String uid = PreferenceUtil.getStr("uid");
        // This flag is set by saveOrUpdateUserGuideRecord at progress 4, and once it is set the
        // server is never asked again.
        if (PreferenceUtil.getBoolFalse("small_teacher_guild_value" + uid)) {
            return;
        }
        JsonObject jsonObject = getGuildRequestJsonObject();

        NetSubscriber<ClimbGameBaseResponse<SmallTeacherGuildBean>> netSubscriber = new NetSubscriber<ClimbGameBaseResponse<SmallTeacherGuildBean>>(null) {
            @Override
            public void onNext(
                ClimbGameBaseResponse<SmallTeacherGuildBean> smallTeacherGuildBeanClimbGameBaseResponse) {
                // Only code 200 posts a value; any other code leaves the LiveData unchanged and
                // logs nothing.
                if (smallTeacherGuildBeanClimbGameBaseResponse.getCode() == 200) {
                    SmallTeacherGuildBean guildBean = smallTeacherGuildBeanClimbGameBaseResponse.getData();
                    int resultValue = 0;
                    // Mapping examples: "done" gives 4, "2" gives 2, "abc" gives 0, and null data
                    // or an empty value also gives 0.
                    if (guildBean != null && !TextUtils.isEmpty(guildBean.getGuideValue())) {
                        String guildValue = guildBean.getGuideValue();
                        if ("done".equals(guildValue)) {
                            resultValue = 4;
                        } else {
                            try {
                                resultValue = Integer.parseInt(guildValue);
                            } catch (NumberFormatException e) {
                                resultValue = 0;
                            }
                        }
                    }
                    // Every 200 response posts a value, 0 included, so observers can tell that the
                    // lookup finished.
                    guildBeanMutableLiveData.postValue(resultValue);

                }
            }

            @Override
            public void onNetFailed(int errorCode, String errorMsg) {
                super.onNetFailed(errorCode, errorMsg);
                SmallTeacherLog.logE(TAG, "获取引导数据失败" + errorMsg);
            }
        };
        NetHelper.getInstance().request(
            ClassRoomNetManager.INSTANCE.getApi()
                .getOneUserGuideRecord(SmallTeacherDataManager.smallTeacherCommonHeaderMap, jsonObject),
            netSubscriber);
    }

    //上报 引导 数据
    public void saveOrUpdateUserGuideRecord(int guideProgress) {
        // The uid is read from preferences, as in the read path, so both requests use the same
        // key.
        String uid = PreferenceUtil.getStr("uid");
        String guidValue = String.valueOf(guideProgress);

        // 进度为 4 表示引导完成
        if (guideProgress == 4) {
            // The local flag is written before the request is sent, so the guide counts as
            // finished on this device even if the upload fails.
            PreferenceUtil.put("small_teacher_guild_value" + uid, true);
            guidValue = "done";
        }

        JsonObject jsonObject = getGuildRequestJsonObject();
        // guideValue is sent as a string, for example 2 becomes "2" and 4 becomes "done", which
        // matches what getOneUserGuideRecord parses back.
        jsonObject.addProperty("guideValue", guidValue);

        NetSubscriber<ClimbGameBaseResponse> netSubscriber = new NetSubscriber<ClimbGameBaseResponse>(null) {
            @Override
            public void onNext(ClimbGameBaseResponse smallTeacherGuildBeanClimbGameBaseResponse) {
                SmallTeacherLog.logD(TAG, "上报引导数据成功");
            }

            @Override
            public void onNetFailed(int errorCode, String errorMsg) {
                super.onNetFailed(errorCode, errorMsg);
                SmallTeacherLog.logE(TAG, "上报引导数据失败" + errorMsg);
            }
        };
        NetHelper.getInstance()
            .request(ClassRoomNetManager.INSTANCE.getApi()
                .saveOrUpdateUserGuideRecord(SmallTeacherDataManager.smallTeacherCommonHeaderMap,
                jsonObject), netSubscriber);

    }

    /**
     * Shared body for both guide requests; with uid "123" on a phone, guideKey is
     * "123-1-little-instructor-mobile-android".
     */
    private JsonObject getGuildRequestJsonObject() {
        JsonObject jsonObject = new JsonObject();
        String uid = PreferenceUtil.getStr("uid");
        String deviceType =
            AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE
                ? "mobile-android"
                : "tablet-android";
        String guidKey = uid + "-1-little-instructor-" + deviceType;
        jsonObject.addProperty("deviceType", deviceType);
        jsonObject.addProperty("guideVersion", "1");
        jsonObject.addProperty("stuId", uid);
        jsonObject.addProperty("guideKey", guidKey);
        jsonObject.addProperty("guideType", "3");
        return jsonObject;
    }

    /**
     * 更新 mcc event 数据
     */
    public void updateMccEventData(JSONObject json) {
        // Uses setValue, so callers must be on the main thread, as LiveData requires.
        getMccEventData().setValue(json);
    }


    /**
     * 更新 mcc sync 数据
     */
    public void updateMccSyncData(JSONObject json) {
        // Uses setValue too, so it must also be called from the main thread.
        getMccSyncData().setValue(json);
    }

    /**
     * Called by the video upload success with both uploaded addresses and the local recording
     * path, which is used only to read the duration.
     */
    public void submitAnswer(final String videoUrl, final String jsonUrl, String localPath) {

        JsonObject requestObject = new JsonObject();

        try {
            // A null intent model or an unloaded question detail throws while the request is
            // built, and the catch below posts false.
            SmallTeacherIntentModel afterExerciseModel = getClassAfterExerciseModel().getValue();
            JsonArray arr = new JsonArray();
            JsonObject item = new JsonObject();
            JsonArray childAnswerIds = new JsonArray();
            JsonObject videoInfo = new JsonObject();
            JsonObject objChild = new JsonObject();

            requestObject.addProperty("homeworkId", afterExerciseModel.homeworkId);
            requestObject.addProperty("homeworkVersion", afterExerciseModel.version);
            requestObject.addProperty("questionSection", mSmallTeacherQuestionDetailModel.getQuestionSection());
            requestObject.addProperty("questionType", mSmallTeacherQuestionDetailModel.getQuestionType());
            requestObject.addProperty("questionId", mSmallTeacherQuestionDetailModel.getQueId());

            // The share host gets a test suffix in debug builds.
            String share_h_5 = "https://instructor-share" + (AppConfigManager.isDebug() ? "-test" : "") + ".tutor-portal.example/";
            // The ${answerId} part is literal text, since Java does no string interpolation, and
            // it is sent exactly as written.
            String appendUrl = "#/preview?answerId=${answerId}&role=teacher";// 跳转带参数
            long id = System.currentTimeMillis();
            // A timestamp goes in as the r query value before the fragment, giving host +
            // "?r=1700" + "#/preview?..." for an id of 1700.
            String playbackUrl = share_h_5 + "?r=" + id + appendUrl;
            videoInfo.addProperty("gameId", mSmallTeacherQuestionDetailModel.getGameId());
            videoInfo.addProperty("gameDataUrl", jsonUrl);
            videoInfo.addProperty("videoUrl", videoUrl);
            videoInfo.addProperty("playbackUrl", playbackUrl);
            // The duration is measured from the local recording, not from the uploaded copy.
            videoInfo.addProperty("videoDuration", SmallTeacherVideoUtils.getVideoDurationInMillis(localPath));
            videoInfo.addProperty("cloudType", "tencent");
            // Adds a "trans/" prefix to the known path segment to form the transcoded address; if
            // the segment is not present, the URL is sent unchanged.
            String s = videoUrl.replace("lele-afterclass-little-instructor/android", "trans/lele-afterclass-little-instructor/android");
            videoInfo.addProperty("transcodeVideoUrl", s);
            objChild.add("videoInfo", videoInfo);
            // Exactly one child answer is sent, at order 0, with an empty answerUrl and an empty
            // childAnswerId.
            objChild.addProperty("answerOrder", 0);
            objChild.addProperty("answerUrl", "");
            objChild.addProperty("childAnswerId", "");
            childAnswerIds.add(objChild);
            item.add("answerUrlList", childAnswerIds);
            item.addProperty("questionId", mSmallTeacherQuestionDetailModel.getQueId());
            // The question's own id is used as both questionId and parentQuestionId.
            item.addProperty("parentQuestionId", mSmallTeacherQuestionDetailModel.getQueId());
            item.addProperty("questionType", mSmallTeacherQuestionDetailModel.getQuestionType());
            item.addProperty("uploadAnswerType", "video");
            item.addProperty("testTypeTag", "firstAnswer");
            arr.add(item);
            requestObject.add("studentQusMess", arr);
            SmallTeacherLog.logE(TAG,
                "submitAnswer=== 作答数据===" + requestObject);
            // requestObject is captured by the callbacks only so that failure logs can include the
            // submitted payload.
            NetSubscriber<ClimbGameBaseResponse<SmallTeacherAnswerResultModel>> netSubscriber = new NetSubscriber<ClimbGameBaseResponse<SmallTeacherAnswerResultModel>>(null) {
                @Override
                public void onNext(ClimbGameBaseResponse<SmallTeacherAnswerResultModel> climbGamesAnswerResultModelClimbGameBaseResponse) {
                    // Success needs both the success flag and non-null result data; anything else
                    // counts as a failure.
                    if (climbGamesAnswerResultModelClimbGameBaseResponse.isSuccess() && climbGamesAnswerResultModelClimbGameBaseResponse.getData() != null) {
                        // After true is posted, the replay detail is fetched again, which
                        // downloads the game JSON once more and republishes the target.
                        submitAnswerLD.postValue(true);
                        //重新拉取二次查看数据
                        getClassAfterExerciseSmallTeacherDetail();

                    } else {
                        submitAnswerLD.postValue(false);
                        SmallTeacherLog.logE(TAG,
                            "submitAnswer=== 上报作答结果失败" + climbGamesAnswerResultModelClimbGameBaseResponse.getMsg() + "====submitData==" + requestObject);
                    }
                }

                @Override
                public void onNetFailed(int errorCode, String errorMsg) {
                    super.onNetFailed(errorCode, errorMsg);
                    SmallTeacherLog.logE(TAG,
                        "submitAnswer===上报作答结果失败" + errorMsg + "====submitData==" + requestObject);
                    submitAnswerLD.postValue(false);
                }
            };
            // The submission request carries the shared common headers and the payload built
            // above.
            NetHelper.getInstance().request(
                ClassRoomOnlineNetManager.INSTANCE.getApi()
                    .submitAnswer(SmallTeacherDataManager.smallTeacherCommonHeaderMap,
                    requestObject), netSubscriber);
        } catch (Exception exception) {
            SmallTeacherLog.logE(TAG,
                "submitAnswer===上报作答结果失败" + exception.getMessage() + "====submitData==" + requestObject);
            // Build-time exceptions are reported through the same false value as network failures,
            // so the UI cannot tell them apart.
            submitAnswerLD.postValue(false);
        }
    }
}
