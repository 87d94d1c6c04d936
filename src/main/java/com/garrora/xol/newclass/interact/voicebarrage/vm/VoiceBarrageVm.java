/*
 * Runs one voice-barrage question in class and reports every result to the UI through the
 * MutableLiveData fields, which are set on the main thread by LiveDataManager. start shows the
 * question. uploadWav sends the recorded audio, either directly as a file or first to Aliyun OSS
 * and then as a remote path. submitAnswer grades the text, builds the request and the incentive,
 * then hands both to commit, which sends over HTTP in playback and over Pomelo in live class.
 * like, viewBarrage and getBarrages cover interaction with other students, and trackAnswer reports
 * recognition and moderation results tagged with actId and actSource.
 */
package com.garrora.xol.newclass.interact.voicebarrage.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.interact.voicebarrage.model.BarrageModel;
import com.garrora.xol.newclass.interact.voicebarrage.model.VoiceBarrageLogic;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceBarrageVm extends BaseInteractFragmentVM {
    private static final String TAG = "VoiceBarrageVm";
    /**
     * Activity id used as func_id in tracking data; it is only set through setActId.
     */
    private String actId;
    /**
     * Activity source reported as func_source; it stays "0" until setActSource is called.
     */
    private String actSource = "0";
    /**
     * Rebuilt on every submitAnswer call and read by commit's callbacks when a response arrives,
     * so a second submit before that response replaces the bundle that gets published.
     */
    private IncentiveBundle incentiveBundle;
    /**
     * 上传wav
     */
    private MutableLiveData<String> uploadSuccLD = new MutableLiveData<>();
    /**
     * The direct-file path posts a message here; both OSS failure paths post an empty string.
     */
    private MutableLiveData<String> uploadFailLD = new MutableLiveData<>();
    /**
     * 获取弹幕
     */
    private MutableLiveData<List<String>> getBarrageSuccLD = new MutableLiveData<>();
    /**
     * Posted with an empty string whenever fetching barrages fails.
     */
    private MutableLiveData<String> getBarrageFailLD = new MutableLiveData<>();
    /**
     * 显示答题
     */
    private MutableLiveData<InteractionTemplateMapInfo> interactStartLD = new MutableLiveData<>();
    /**
     * 提交答案成功
     */
    private MutableLiveData<IncentiveBundle> submitSuccessLD = new MutableLiveData<>();
    /**
     * 是否显示提交答案后的分数
     */
    private MutableLiveData<ScoreData> showScoreLD = new MutableLiveData<>();
    /**
     * Maps a text moderation label to the numeric code string sent as
     * voicebullet_sensitive_reason, so "ad" reports "3"; an unlisted label yields null. The map is
     * static and mutable, so all instances share it.
     */
    public static Map<String, String> textCheckResult = new HashMap<>();

    static {
        textCheckResult.put("normal", "1");
        textCheckResult.put("spam", "2");
        textCheckResult.put("ad", "3");
        textCheckResult.put("politics", "4");
        textCheckResult.put("terrorism", "5");
        textCheckResult.put("abuse", "6");
        textCheckResult.put("porn", "7");
        textCheckResult.put("flood", "8");
        textCheckResult.put("contraband", "9");
        textCheckResult.put("meaningless", "10");
        textCheckResult.put("customized", "11");
        textCheckResult.put("system", "12");
    }

    public VoiceBarrageVm(Application application) {
        super(application);
    }

    public String getActId() {
        return actId;
    }

    public String getActSource() {
        return actSource;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActSource(String actSource) {
        this.actSource = actSource;
    }

    public MutableLiveData<String> getUploadSuccLD() {
        return uploadSuccLD;
    }

    public MutableLiveData<String> getUploadFailLD() {
        return uploadFailLD;
    }

    public MutableLiveData<List<String>> getGetBarrageSuccLD() {
        return getBarrageSuccLD;
    }

    public MutableLiveData<String> getGetBarrageFailLD() {
        return getBarrageFailLD;
    }

    public MutableLiveData<InteractionTemplateMapInfo> getInteractStartLD() {
        return interactStartLD;
    }

    public MutableLiveData<IncentiveBundle> getSubmitSuccessLD() {
        return submitSuccessLD;
    }

    public MutableLiveData<ScoreData> getShowScoreLD() {
        return showScoreLD;
    }

    /**
     * Pairs the recognized answer text with whether it matched the expected answer; submitAnswer
     * publishes it through showScoreLD only when that text is non-empty.
     */
    public static class ScoreData {
        private String result;//答案转换成的文字
        private boolean isRight;

        public ScoreData(String result, boolean isRight) {
            this.result = result;
            this.isRight = isRight;
        }

        public String getResult() {
            return result;
        }

        public boolean isRight() {
            return isRight;
        }
    }

    /**
     * Publishes the template held by the base class; observers of interactStartLD use it to show
     * the question.
     */
    public void start() {
        LiveDataManager.getInstance().setLiveDataValueInMainThread(interactStartLD, getTemplateMapInfo());
    }

    /**
     * 提交答案
     *
     * @param actId      活动ID
     * @param queId      问题ID
     * @param queType    问题类型
     * @param rightAnswer 正确答案
     * @param answer     答案
     * @param src        文件路径（未使用）
     * @param suggestion 审核结果
     */
    public void submitAnswer(String actId, String queId, String queType, String rightAnswer, String answer, String src,  String suggestion) {
        // Builds {timestamp, actId, answerList:[one answer], ext:{excitationType, excitationValue,
        // suggestion, excitationDesc}}. score is 100 only on a graded, correct answer, otherwise
        // 0; realScore is always 0.
        JsonObject requestData = new JsonObject();
        requestData.addProperty("timestamp", System.currentTimeMillis());
        requestData.addProperty("actId", actId);
        JsonArray answerList = new JsonArray();
        Result modelResult;
        {
            JsonObject answerObj = new JsonObject();
            answerObj.addProperty("queId", queId);
            answerObj.addProperty("queType", queType);
            answerObj.addProperty("answer", answer);
            answerObj.addProperty("score", 0);
            answerObj.addProperty("realScore", 0);
            incentiveBundle = new IncentiveBundle();
            if (!TextUtils.isEmpty(rightAnswer)) {
                boolean isRight = checkAnswer(rightAnswer, answer);
                InteractUtility.alLog(TAG, "checkAnswer", "rightAnswer=" + rightAnswer + " answer=" + answer + " isRight=" + isRight);
                //设置正确或错误
                incentiveBundle.answerResult = isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
                if (isRight) {
                    answerObj.addProperty("score", 100);
                }
                // A non-empty answer goes to showScoreLD so the score can be displayed; an empty
                // answer is posted to uploadSuccLD instead.
                if (!TextUtils.isEmpty(answer)) {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(showScoreLD, new ScoreData(answer, isRight));
                } else {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(uploadSuccLD, answer);
                }
                // Looks up the incentive service by its ARouter path; getRightModelResult picks
                // the reward from whether the answer was right.
                modelResult = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getRightModelResult(true, isRight);
            } else {
                //设置答题完成
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
                LiveDataManager.getInstance().setLiveDataValueInMainThread(uploadSuccLD, answer);
                modelResult = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getFinishModelResult(true);
            }
            answerList.add(answerObj);
            requestData.add("answerList", answerList);
            //设置激励值
            JsonObject extObj = new JsonObject();
            {
                // isPoint decides whether num is stored as pointNum or likeNum, and excitationType
                // names the same choice.
                if (modelResult.isPoint) {
                    incentiveBundle.pointNum = modelResult.num;
                    extObj.addProperty("excitationType", "point");
                } else {
                    incentiveBundle.likeNum = modelResult.num;
                    extObj.addProperty("excitationType", "like");
                }
                extObj.addProperty("excitationValue", modelResult.num);
                extObj.addProperty("suggestion", suggestion);
                if (incentiveBundle != null) {
                    // Turns the answer result into the excitationDesc string; a NoAnswer or null
                    // result leaves the key out of ext.
                    if (incentiveBundle.answerResult != null && !IncentiveBundle.AnswerResult.NoAnswer.equals(incentiveBundle.answerResult)) {
                        String excitationDesc = "";
                        switch (incentiveBundle.answerResult) {
                            case Correct:
                                excitationDesc = "right";
                                break;
                            case Error:
                                excitationDesc = "wrong";
                                break;
                            case Complete:
                                excitationDesc = "complete";
                                break;
                        }
                        extObj.addProperty("excitationDesc", excitationDesc);
                    }

                }
            }
            requestData.add("ext", extObj);
        }
        // Must run after the bundle above is built, because commit's callbacks publish that field.
        commit(requestData, modelResult);
    }

    /**
     * 提交答案
     *
     * @param requestData
     * @param modelResult
     */
    private void commit(JsonObject requestData, Result modelResult) {
        // isPlayBack comes from the base class: playback answers go over HTTP, live answers over
        // the Pomelo channel.
        if (isPlayBack) {
            InteractAnswerHttpLogic.commit(requestData, InteractEventType.VOICE_BARRAGE.getType(), new InteractAnswerHttpLogic.CallBackAdapter() {
                @Override
                public void onExcitation(IncentiveBundle bundle) {
                    super.onExcitation(bundle);
                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    // On HTTP success the server's excitationValue overwrites pointNum before the
                    // bundle is published, even when the local result had set likeNum. Without an
                    // excitation in the response, nothing is published.
                    if (incentiveBundle != null && answerHttpModel != null && answerHttpModel.excitation != null) {
                        incentiveBundle.pointNum = answerHttpModel.excitation.excitationValue;
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(submitSuccessLD, incentiveBundle);
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                }
            });
        } else {
            InteractAnswerPomeloLogic.commit(requestData, InteractEventType.VOICE_BARRAGE.getType(), new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    // Any Pomelo response publishes the locally computed bundle. A connection
                    // error is only logged, so submitSuccessLD is not set.
                    if (incentiveBundle != null) {
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(submitSuccessLD, incentiveBundle);
                    }
                    LogUtil.e(TAG, () -> "submitAnswer-haveResponseMessage " + (message != null ? message.toString() : "null"));
                    InteractUtility.alLog(TAG, "submitAnswer-haveResponseMessage", message != null ? message.toString() : "null");
                }

                @Override
                public void connectError(EPomeloConnectError error) {
                    InteractUtility.alLog(TAG, "submitAnswer-connectError", error != null ? error.toString() : "null");
                }
            });
        }

    }

    /**
     * 校验答案
     *
     * @param correct
     * @param answer
     * @return
     */
    private boolean checkAnswer(String correct, String answer) {
        // Case-insensitive containment test: "The Cat sat" contains "cat", so it returns true.
        // submitAnswer calls this only with a non-empty expected answer.
        return answer.toLowerCase().contains(correct.toLowerCase());
    }


    /**
     * Wraps body, serialized to a string, in an interaction_up/ANSWER envelope addressed to the
     * channel tutorId_liveId. stuId is parsed with Integer.valueOf, which throws
     * NumberFormatException if it is not numeric.
     */
    private JsonObject buildMessage(JsonObject body, String command) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topic", "interaction_up");
        jsonObject.addProperty("tag", "ANSWER");
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("from", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        jsonBody.addProperty("to", "*");
        jsonBody.addProperty("channelId", AppGlobal.getInstance().getmTeacherInfo().tutorId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId);
        jsonBody.addProperty("channelType", "2");
        JsonObject jsonConteny = new JsonObject();
        jsonConteny.addProperty("type", "shootYourBullet");
        jsonConteny.addProperty("parentType", "interaction");
        jsonConteny.addProperty("module", "ANSWER");
        jsonConteny.addProperty("command", command);
        jsonConteny.addProperty("online_trace_id", IDGeneratorUtil.getUniqueId());
        jsonConteny.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        jsonConteny.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        jsonConteny.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        jsonConteny.addProperty("stuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        jsonConteny.addProperty("body", body.toString());
        jsonBody.add("content", jsonConteny);
        jsonBody.addProperty("source", "android");
        jsonObject.add("body", jsonBody);
        return jsonObject;
    }

    /**
     * 实时点赞
     *
     * @param actId
     * @param likeId
     */
    public void like(String actId, String likeId) {
        // Sends a COMMENT command from this student, as a numeric id, to likeId, passed through as
        // given; the response and errors are only logged.
        JsonObject requestData = new JsonObject();
        requestData.addProperty("timestamp", System.currentTimeMillis());
        requestData.addProperty("actId", actId);
        requestData.addProperty("fromStuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        requestData.addProperty("toStuId", likeId);
        requestData.addProperty("comment", "like");
        InteractAnswerPomeloLogic.commit(requestData, InteractEventType.VOICE_BARRAGE.getType(), "COMMENT", new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                InteractUtility.alLog(TAG, "like-haveResponseMessage", message != null ? message.toString() : "null");
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                InteractUtility.alLog(TAG, "like-connectError", error != null ? error.toString() : "null");
            }
        });
    }

    /**
     * 上传wav
     *
     * @param actId       活动ID
     * @param actType     活动类型
     * @param languageStr 评测语言
     * @param path        路径
     */
    public void uploadWav(String actId, String actType, String languageStr, String path) {
        // Keeps the default "file" if reading the config chain throws. Exactly "file" uploads the
        // local File directly; any other value, including null, takes the OSS route.
        String uploadType = "file";
        try {
            uploadType = AppGlobal.getInstance().getServerConfig().mClassConfig.uploadType.audioUploadType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("file".equals(uploadType)) {
            LogUtil.d(TAG, () -> "服务器文件上传");
            uploadWavV1(actId, actType, languageStr, new File(path));
        } else {
            LogUtil.d(TAG, () -> "Oss图片链接上传");
            uploadWavV2(actId, actType, languageStr, path);
        }
    }

    /**
     * 上传wav
     *
     * @param actId
     * @param actType
     * @param languageStr
     * @param wavFile
     */
    private void uploadWavV1(String actId, String actType, String languageStr, File wavFile) {
        // Success here only logs; failure posts a readable message to uploadFailLD.
        VoiceBarrageLogic.uploadWavV1(actId, actType, languageStr, wavFile, new VoiceBarrageLogic.IUploadWavCallback() {
            @Override
            public void uploadSuccess() {
                LogUtil.d(TAG, () -> "服务器文件上传成功");
            }

            @Override
            public void uploadFail() {
                LogUtil.d(TAG, () -> "服务器文件上传失败");
                LiveDataManager.getInstance().setLiveDataValueInMainThread(uploadFailLD, "服务器文件上传失败");
            }
        });
    }

    /**
     * 上传wav
     *
     * @param actId
     * @param actType
     * @param languageStr
     * @param wavFile
     */
    private void uploadWavV2(String actId, String actType, String languageStr, String wavFile) {
        // Runs in two steps: upload the local path to OSS, then pass the returned remote path to
        // VoiceBarrageLogic.uploadWav. A failure at either step posts an empty string to
        // uploadFailLD.
        AliyunUploadManager.getInstance().uploadFile(wavFile, AliyunUploadManager.FileType.AUDIO, new AliyunUploadManager.PostResultListener() {
            @Override
            public void onSuccess(String path) {
                super.onSuccess(path);
                LogUtil.d(TAG, () -> "Oss图片链接上传：" + path);
                VoiceBarrageLogic.uploadWav(actId, actType, languageStr, path, new VoiceBarrageLogic.IUploadWavCallback() {
                    @Override
                    public void uploadSuccess() {
                        LogUtil.d(TAG, () -> "Oss图片链接上传成功");
                    }

                    @Override
                    public void uploadFail() {
                        LogUtil.d(TAG, () -> "Oss图片链接上传失败");
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(uploadFailLD, "");
                    }
                });
            }

            @Override
            public void path(String path) {
            }

            @Override
            public void onFailure() {
                super.onFailure();
                LogUtil.d(TAG, () -> "阿里云失败");
                LiveDataManager.getInstance().setLiveDataValueInMainThread(uploadFailLD, "");
            }
        });
    }

    /**
     * 获取弹幕
     *
     * @param actId
     * @param sourceLiveId
     * @param sourceInteractionId
     */
    public void getBarrages(String actId, String sourceLiveId, String sourceInteractionId) {
        // Asks for the barrages of the activity and its source live/interaction.
        VoiceBarrageLogic.getBarrages(actId, sourceLiveId, sourceInteractionId, new VoiceBarrageLogic.IBarrageCallback() {
            @Override
            public void getBarrageSuccess(BarrageModel barrageModel) {
                // Collects student ids in list order. A null model or list posts nothing, neither
                // success nor failure, so observers receive no update.
                if (barrageModel != null && barrageModel.stuInfoList != null) {
                    List<String> stuIds = new ArrayList<>();
                    for (int i = 0; i < barrageModel.stuInfoList.size(); i++) {
                        stuIds.add(barrageModel.stuInfoList.get(i).stuId);
                    }
                    LogUtil.e(TAG, () -> "getBarrageSuccess stuIds=" + stuIds.toString());
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(getBarrageSuccLD, stuIds);
                }
            }

            @Override
            public void getBarrageFail() {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(getBarrageFailLD, "");
            }
        });
    }

    /**
     * 查看弹幕
     *
     * @param actId
     * @param toStuId
     */
    public void viewBarrage(String actId, String toStuId) {
        // Sends a VIEW command recording that this student opened toStuId's barrage; the response
        // is only logged.
        JsonObject requestData = new JsonObject();
        requestData.addProperty("timestamp", System.currentTimeMillis());
        requestData.addProperty("actId", actId);
        requestData.addProperty("fromStuId", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));
        requestData.addProperty("toStuId", toStuId);
        InteractAnswerPomeloLogic.commit(requestData, InteractEventType.VOICE_BARRAGE.getType(), "VIEW", new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                InteractUtility.alLog(TAG, "viewBarrage-haveResponseMessage", message != null ? message.toString() : "null");
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                InteractUtility.alLog(TAG, "viewBarrage-connectError", error != null ? error.toString() : "null");
            }
        });
    }

    /**
     * 答题学情点
     *
     * @param data
     */
    public void trackAnswer(Map data, long startTime) {
        // Expects content and suggestion as strings, stat.voice and stat.text as maps, and numbers
        // as Double. A missing key or a different type throws, the catch below logs it, and no
        // event is sent.
        try {
            Map<String, String> eventMap = new HashMap<>();
            //文字内容
            String sentence = (String) data.get("content");
            //审核综合结果
            String resultType = (String) data.get("suggestion");
            //文字
            if (TextUtils.equals("unknown", resultType)) {
                eventMap.put("voicebullet_totxt_result", "1");
            } else {
                if (TextUtils.isEmpty(sentence)) {
                    eventMap.put("voicebullet_totxt_result", "2");
                } else {
                    eventMap.put("voicebullet_totxt_result", "3");
                    eventMap.put("voicebullet_totxt_content", sentence);
                }
            }
            // Elapsed milliseconds from startTime to now as a string; a start 1500 ms earlier
            // reports "1500".
            eventMap.put("voicebullet_totxt_time", System.currentTimeMillis() - startTime + "");
            Map stat = (Map) data.get("stat");
            Map sVoice = (Map) stat.get("voice");
            Map sText = (Map) stat.get("text");
            // A Double vendor number is truncated to int, so 2.0 reports "2"; a missing value
            // omits the key.
            Double voiceVendorNo = (Double) sVoice.get("vendorNo");
            if (voiceVendorNo != null) {
                eventMap.put("voicebullet_totxt_company", voiceVendorNo.intValue() + "");
            }
            //文本敏感
            switch (resultType) {
                case "block":
                    eventMap.put("voicebullet_sensitive_result", "2");
                    String label = (String) sText.get("label");
                    eventMap.put("voicebullet_sensitive_reason", textCheckResult.get(label));
                    List<String> hintWords = (List<String>) sText.get("hintWords");
                    // Hint words are reported only for customized or system labels, formatted like
                    // "[word1, word2]".
                    if (TextUtils.equals(label, "customized") || TextUtils.equals(label, "system")) {
                        eventMap.put("voicebullet_sensitive_word", Arrays.toString(hintWords.toArray()));
                    }
                    break;
                case "pass":
                    eventMap.put("voicebullet_sensitive_result", "1");
                    break;
                case "review":
                    eventMap.put("voicebullet_sensitive_result", "3");
                    break;
                case "unknow":
                default:
                    eventMap.put("voicebullet_sensitive_result", "4");
                    break;
            }
            // requestTime is required: if it is absent, intValue throws and the whole event is
            // skipped.
            eventMap.put("voicebullet_sensitive_time", ((Double) sText.get("requestTime")).intValue() + "");
            Double vendorNo = (Double) sText.get("vendorNo");
            if (vendorNo != null) {
                eventMap.put("voicebullet_sensitive_company", vendorNo.intValue() + "");
            }
            // Sends the event under id "146-1643" together with the shared func_id/func_source
            // data.
            TrackManager.track("146-1643", getTrackData(), eventMap);
        } catch (Exception e) {
            LogUtil.e("zhangsan---VoiceBarrageFragment--trackAnswer", () -> "-----" + e.getMessage());
        }
    }

    /**
     * Reused by getTrackData, which overwrites its two keys on every call.
     */
    protected HashMap<String, String> trackMap = new HashMap<>();

    /**
     * Returns the same map object each time after refreshing func_id and func_source, so a caller
     * holding it sees later updates.
     */
    public HashMap<String, String> getTrackData() {
        if (trackMap == null) {
            trackMap = new HashMap<>();
        }
        trackMap.put("func_id", getActId());
        trackMap.put("func_source", getActSource());
        return trackMap;
    }
}
