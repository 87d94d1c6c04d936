/*
 * Runs one course game, which is a web page game, inside a live or playback lesson, and handles
 * its answers and scoring. onStartInteract or onRevertInteractMsg stores the act id, question ids
 * and model, works out the remaining answer time, and calls startWebView. startWebView picks a
 * local game package or an online URL and publishes it through CourseGameModel LiveData. Callbacks
 * from the page then save progress, collect answers into answerRecord, and record speech; answers
 * go out over HTTP in playback or over Pomelo in live, where points are granted once per question
 * id. stop, OnFinishOrClearInteract and clear end the interaction by resetting the state that the
 * other methods share (actId, answerRecord, hasStart, afterStop, mIncentiveBundle).
 */
package com.garrora.xol.newclass.interact.coursegame.vm;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.coursegame.model.AliyunKeyWord;
import com.garrora.xol.newclass.interact.coursegame.model.AnswerMessageBuilder;
import com.garrora.xol.newclass.interact.coursegame.model.AnswerModel;
import com.garrora.xol.newclass.interact.coursegame.model.AnswerResult;
import com.garrora.xol.newclass.interact.coursegame.model.CourseGameModel;
import com.garrora.xol.newclass.interact.coursegame.model.CourseGameResLogic;
import com.garrora.xol.newclass.interact.coursegame.model.SpeechUploadAndEvalLogic;
import com.garrora.xol.newclass.interact.coursegame.webview.GameCacheManager;
import com.garrora.xol.newclass.interact.utility.AppInfoUtil;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * isPlayBack, which decides between HTTP and Pomelo submission, is inherited from
 * BaseInteractFragmentVM.
 */
public class CourseGameVM extends BaseInteractFragmentVM {

    private static final String TAG = "CourseGameVM";

    /**
     * Collects fields for the remote log (data, game name, final URL, preload flag); its content
     * is logged at start, stop and finish, and clear() empties it.
     */
    private final AliyunKeyWord mAliyunKeyWord = new AliyunKeyWord();
    private final CourseGameModel courseGameModel = new CourseGameModel();

    /**
     * Set by onReceiveResult, onGameStart and onResReloadComplete; stop() submits the latest
     * answer directly when true, and only through the game-over check in getBundle when false.
     */
    private boolean hasStart;
    /**
     * Set by stop() when no incentive bundle exists yet; it makes later stop() calls return early
     * and lets a late onGameFinished run the finish tracking. startWebView resets it.
     */
    private boolean afterStop;
    /**
     * Parameters from the latest startRecord call; finishRecord reads languages, contentType,
     * content and scoringRequired from it.
     */
    private JSONObject recordBundle;
    /**
     * Latest parsed answer payload from the page; startWebView and clear set it to null, so a new
     * game never submits old answers.
     */
    private AnswerModel answerRecord;
    private VoiceManager voiceManager;
    private String actId, tempId, actSource = "";
    private InteractModel interactModel;
    /**
     * Only the first id is used, to look up the task in the template.
     */
    private List<String> queId;
    /**
     * Makes sure the answer tracking event in onReceiveResult fires only once per onStartInteract.
     */
    private boolean hasReportAction = false;

    /**
     * A value above zero makes startWebView skip the local package lookup and load an online URL
     * straight away.
     */
    private int retryTime = 0;
    /**
     * onlineUrlIndex selects which of the onlineUrlCount game URLs to load next; loadOnlineUrl
     * advances it and wraps it back to 0.
     */
    private int onlineUrlIndex = 0, onlineUrlCount = 0;
    private String courseWareId, courseWareGameId;
    /**
     * Reward for the submitted answer, filled by the playback HTTP callback or by liveDealPoint;
     * stop() finishes at once when it is non-null.
     */
    private IncentiveBundle mIncentiveBundle;
    /**
     * Wall-clock milliseconds when an online load began; onResReloadComplete reports the elapsed
     * time since then.
     */
    private long loadStartTimeStamp;
    /**
     * Key and value are both the question id; clear() empties the map so the next interaction can
     * score again.
     */
    private Map<String, String> liveQueIdList = new HashMap<>();//已处理积分的题目，防止同一题重复提交

    public CourseGameVM(Application application) {
        super(application);
    }

    public CourseGameModel getCourseGameModel() {
        return courseGameModel;
    }

    /**
     * Handles a single answer event from the page. A parsed model replaces answerRecord.
     * diffAnswer picks one item for the message, and then the latest answered item in answerRecord
     * is submitted with answer type 1. If parsing fails, diffAnswer returns an empty list and
     * nothing is sent.
     */
    public void onReceiveResult(JSONObject jsonObject, String oriData) {
        LogUtil.e(TAG, () -> "onReceiveResult===" + jsonObject.toString() + "====s====" + oriData);
        // Marks the game as started, so a later stop() submits directly instead of requiring a
        // game-over state.
        hasStart = true;
        AnswerModel answerModel = GsonUtils.parseJsonWithGson(jsonObject.toString(), AnswerModel.class);

        if (answerModel != null) {
            answerRecord = answerModel;
        }
        ArrayList<AnswerModel.AnswerItemResult> list = diffAnswer(answerModel);
        if (list.size() > 0) {
            //埋点统计交互中的答题人次
            if (!hasReportAction) {
                hasReportAction = true;
                TrackManager.track("146-1651",getTrackData(),null);
            }
            // The count is the total number of checkpoints in the result array, not the number
            // answered.
            String countStr = "" + answerModel.getAnswerData().getResult().length;
            AnswerMessageBuilder.buildMessage(list, countStr, actId, "");
            InteractUtility.alLog(TAG, "answer_sync_send_submit", "data", oriData);
            //提交答案
            playbackSubmitHttp(1);
        }
    }

    /**
     * Returns at most one item: the item just before the first later item whose result is
     * NO_ANSWER, or the last item if no later item is unanswered. Example: [right, error,
     * no_answer, no_answer] checks index 1 (error), then index 2 (no_answer), so it returns index
     * 1. A single-element array skips the loop and returns that element. A missing or empty array
     * returns an empty list.
     */
    private ArrayList<AnswerModel.AnswerItemResult> diffAnswer(AnswerModel answerModel) {
        ArrayList<AnswerModel.AnswerItemResult> mAnswerList = new ArrayList<>();
        if (answerModel == null || answerModel.getAnswerData() == null || answerModel.getAnswerData().getResult() == null) {
            return mAnswerList;
        }
        AnswerModel.AnswerItemResult[] itemResultArr = answerModel.getAnswerData().getResult();
        if (itemResultArr == null || itemResultArr.length == 0) {
            return mAnswerList;
        }

        // Starts checking at index 1, so the first item's own result is never tested.
        for (int i = 0; i < itemResultArr.length - 1; i++) {
            AnswerModel.AnswerItemResult answerItemResult = itemResultArr[i + 1];
            AnswerResult result = AnswerResult.getAnswerByDesc(answerItemResult.getAnswer_res());
            if (result == AnswerResult.NO_ANSWER) {
                mAnswerList.add(itemResultArr[i]);
                break;
            }
        }
        if (mAnswerList.size() == 0) {
            mAnswerList.add(itemResultArr[itemResultArr.length - 1]);
        }

        return mAnswerList;
    }

    /**
     * Handles the page's game-over event. The payload is wrapped under a "data" key before it is
     * parsed into AnswerModel, and the result replaces answerRecord. A missing model or a missing
     * gameOver block stops here without submitting.
     */
    public void onGameFinished(JSONObject jsonObject, String oriData) {
        JSONObject object = new JSONObject();
        try {
            object.put("data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnswerModel answerModel = GsonUtils.parseJsonWithGson(object.toString(), AnswerModel.class);

        if (answerModel == null) {
            OnlineLog.logI(TAG, "answerModel", "answerModel is null");
            return;
        }

        answerRecord = answerModel;
        AnswerModel.GameOver gameOver = answerModel.getAnswerData().getGameOver();

        if (gameOver == null) {
            OnlineLog.logI(TAG, "gameOver", "gameOver is null");
            return;
        }

        // For half, right or error, the message is built only from items whose result is neither
        // NO_ANSWER nor UNKNOWN_ANSWER; NO_ANSWER and other states build no message.
        switch (gameOver.getAnswerAllState()) {
            case ANSWER_HALF:
            case ANSWER_RIGHT:
            case ANSWER_ERROR:
                InteractUtility.alLog(TAG, "game_over_submit", "data", oriData);
                if (answerModel.getAnswerData().getResult() == null) {
                    break;
                }
                ArrayList<AnswerModel.AnswerItemResult> list = new ArrayList<>();
                for (AnswerModel.AnswerItemResult result : answerModel.getAnswerData().getResult()) {
                    if (result != null) {
                        AnswerResult answerResult = AnswerResult.getAnswerByDesc(result.getAnswer_res());
                        if (answerResult != AnswerResult.NO_ANSWER && answerResult != AnswerResult.UNKNOWN_ANSWER) {
                            list.add(result);
                        }
                    }
                }
                String countStr = "" + answerModel.getAnswerData().getResult().length;
                // The ext object is passed on as its string form, or as an empty string when
                // absent.
                String ext = answerModel.getAnswerData().ext != null ? answerModel.getAnswerData().ext.toString() : "";
                AnswerMessageBuilder.buildMessage(list, countStr, actId, ext);
                break;
            case NO_ANSWER:
                break;
            default:
                break;
        }
        // Called for every game-over state; getBundle itself skips submission when the overall
        // state is NO_ANSWER or UNKNOWN_ANSWER.
        submitScore(2);

        // afterStop is true when stop() ran without an incentive bundle and is waiting on its
        // delayed clear. A game-over event arriving in that window still tracks the finish and
        // shows the no-answer view when the overall state is NO_ANSWER.
        if (afterStop) {
            try {
                TrackManager.track("146-1278",getTrackData(),null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showTutorEncourage();
            courseGameModel.showNoAnswerView.setValue(gameOver.getAnswerAllState() == AnswerResult.NO_ANSWER);
        }
    }

    /**
     * Releases the recorder; startRecord creates a new one lazily if recording starts again.
     */
    public void destroy() {
        if (voiceManager != null) {
            voiceManager.release();
            voiceManager = null;
        }
    }

    private void submitScore(int submitType) {
        getBundle(submitType);
    }

    /**
     * Sends the reward from mIncentiveBundle as an "EXCITATION" Pomelo message for the given
     * question. It does nothing when no bundle exists, and both callbacks only log.
     */
    private void submitPointPomelo(String queId) {
        if (mIncentiveBundle != null) {
            JsonObject object = AnswerMessageBuilder.buildScoreMessage(mIncentiveBundle.pointNum,
                    "point", actId, queId, mIncentiveBundle.answerResult);
            InteractUtility.alLog(TAG, "submitScore", object);
            InteractAnswerPomeloLogic.commit(object, InteractEventType.COURSE_GAME.getType(), "EXCITATION", new PomeloConnectManager.IPostMessageCallback() {
                @Override
                public void haveResponseMessage(PomeloMessage.Message message) {
                    InteractUtility.alLog(TAG, "submitAnswer-2-haveResponseMessage", message != null ? message.toString() : "null");
                }

                @Override
                public void connectError(EPomeloConnectError error) {
                    InteractUtility.alLog(TAG, "submitAnswer-2-connectError", error != null ? error.toString() : "null");
                }
            });
        }
    }

    /**
     * Maps an answer_res string to the submitted score: answer_right gives 100, answer_half,
     * no_answer or null give 10, answer_error gives 0, and any other string gives -1.
     */
    private int computeSubmitScore(String scoreType) {
        if (scoreType == null) {
            return 10;
        }
        switch (scoreType) {
            case "answer_error":
                return 0;
            case "answer_half":
            case "no_answer":
                return 10;
            case "answer_right":
                return 100;
            default:
                return -1;
        }
    }

    /**
     * Scans the results from last to first and submits only the latest item that is not
     * "no_answer", then returns. Example: [right, error, no_answer] skips index 2 and submits
     * index 1 with score 0. If every item is no_answer, nothing is sent. Requires answerRecord and
     * its result array.
     */
    private void playbackSubmitHttp(int submitType) {
        LogUtil.e(TAG, () -> "submitTye===" + submitType);

        if (answerRecord == null || answerRecord.getAnswerData() == null || answerRecord.getAnswerData().getResult() == null) {
            return;
        }

        int len = answerRecord.getAnswerData().getResult().length;

        for (int i = len - 1; i >= 0; i--) {
            String answerRes = answerRecord.getAnswerData().getResult()[i].getAnswer_res();
            if (TextUtils.equals(answerRes, "no_answer")) {
                continue;
            }
            // Stays true, so the flag passed to liveDealPoint below equals score == 100.
            boolean isFullScore = true;
            String answerResultString = answerRes;

            int score = computeSubmitScore(answerRes);

            JsonObject content = new JsonObject();

            // Uses the synced server clock, not the device clock.
            content.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
            content.addProperty("actId", actId);
            content.addProperty("answerType", submitType);

            JsonArray arr = new JsonArray();

            JsonObject object = new JsonObject();
            object.addProperty("queId", answerRecord.getAnswerData().getResult()[i].getId());
            object.addProperty("queType", answerRecord.getAnswerData().getType());
            object.addProperty("score", score);
            object.addProperty("answer", "answer");

            // When a game-over block exists, the whole game's answer time is sent instead of the
            // item's own time.
            if (answerRecord.getAnswerData().getGameOver() != null) {
                object.addProperty("answerTime", answerRecord.getAnswerData().getGameOver().getAnswerAllTime());
            } else {
                object.addProperty("answerTime", answerRecord.getAnswerData().getResult()[i].getAnswer_time());
            }

            arr.add(object);
            content.add("answerList", arr);

            JsonObject ext = new JsonObject();
            ext.addProperty("gameId", courseWareGameId);
            ext.addProperty("coursewareId", courseWareId);
            // Reports the total number of checkpoints in the game.
            ext.addProperty("checkPointCount", answerRecord.getAnswerData().getResult().length);
            // The ext text is parsed back into a JSON element, so it nests as JSON rather than as
            // a string; Gson throws out of this method if the text is not valid JSON.
            if (answerRecord.getAnswerData().ext != null && !TextUtils.isEmpty(answerRecord.getAnswerData().ext.toString())) {
                JsonElement info = new JsonParser().parse(answerRecord.getAnswerData().ext.toString());
                ext.add("info", info);
            }
            content.add("ext", ext);

            LogUtil.e(TAG, () -> "submit=====content=====" + content.toString());

            // In playback the server returns the reward through onExcitation. In live, the answer
            // goes over Pomelo and the reward is worked out locally by liveDealPoint.
            if (isPlayBack) {
                InteractAnswerHttpLogic.commit(content, InteractEventType.COURSE_GAME.getType(), new InteractAnswerHttpLogic.CallBackAdapter(){
                    @Override
                    public void onExcitation(IncentiveBundle incentiveBundle) {
                        super.onExcitation(incentiveBundle);
                        mIncentiveBundle = incentiveBundle;
                        // answerResultString is an effectively final copy of answerRes, so the
                        // callback can map it later.
                        mIncentiveBundle.answerResult = dealAnswerMode(answerResultString);
                        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).addIncentiveNumDirect(mIncentiveBundle, InteractEventType.COURSE_GAME);
                    }
                });
            } else {
                InteractAnswerPomeloLogic.commit(content, InteractEventType.COURSE_GAME.getType(), null);
                liveDealPoint(score == 100 ? isFullScore : false, "" + answerRecord.getAnswerData().getResult()[i].getId());
            }
            // Ends the scan after the first answered item found from the end.
            return;
        }
    }

    /**
     * Bumps the retry count, so startWebView loads the next online URL in rotation instead of
     * looking for a local package; interactModel must already be set by a start or revert.
     */
    public void reloadUrl() {
        retryTime++;
        startWebView(interactModel);
    }

    /**
     * Resets retries and pushes this student's cached progress for the act into recoveryGame so
     * the page can resume. Cached text that is not a valid JSON object is caught, and recoveryGame
     * is then left unchanged.
     */
    public void onGameStart(JSONObject jsonObject) {
        hasStart = true;
        retryTime = 0;
        try {
            courseGameModel.recoveryGame.setValue(new JSONObject(GameCacheManager.getInstance().get(getCacheKey())));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports how many milliseconds passed since loadOnlineUrl stored loadStartTimeStamp.
     */
    public void onResReloadComplete() {
        hasStart = true;
        try {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("courseware_loaded_length",""+(System.currentTimeMillis() - loadStartTimeStamp));
            TrackManager.track("146-1279",getTrackData(),extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the page's progress under the same key that onGameStart reads, so actId must be set
     * when this is called.
     */
    public void onReceiveRecord(JSONObject jsonObject) {
        GameCacheManager.getInstance().save(getCacheKey(), jsonObject.toString());
    }

    /**
     * 开始录音，保存录音参数供结束录音时上传或评测使用
     */
    public void startRecord(JSONObject jsonObject) {
        // The recorder is created lazily and reused; recordBundle is replaced on each call.
        if (voiceManager == null) {
            this.voiceManager = new PermissionVoiceManager();
        }
        InteractUtility.alLog(TAG, "startRecord", jsonObject);
        recordBundle = jsonObject;
        voiceManager.startTalPlayerAudio();
    }

    /**
     * Stops recording and takes the file path. Depending on scoringRequired, it either uploads and
     * evaluates or only uploads. On success the result is published as JSON through
     * reportTalAnswer with duration set to -1. A missing key or a value of the wrong type throws
     * inside the try, is caught, and sends nothing.
     */
    public void finishRecord() {
        if (voiceManager != null) {
            InteractUtility.alLog(TAG, "finishRecord", recordBundle == null ? "" : recordBundle.toString());
            voiceManager.stopTalPlayerAudio();
            String path = voiceManager.getFilePath();
            if (recordBundle != null) {
                try {
                    // languages and contentType are required; content keeps its default when the
                    // key is absent.
                    String lang = (String) recordBundle.get("languages");
                    int type = (int) recordBundle.get("contentType");
                    String content = "ni";
                    if (recordBundle.has("content")) {
                        content = (String) recordBundle.get("content");
                    }
                    boolean isNeedEval = (boolean) recordBundle.get("scoringRequired");

                    SpeechUploadAndEvalLogic.EvaluationVoiceListener listener = new SpeechUploadAndEvalLogic.EvaluationVoiceListener() {
                        @Override
                        public void onSuccess(SpeechUploadAndEvalLogic.ResultBundle resultBundle) {
                            InteractUtility.alLog(TAG, "onSuccess", resultBundle.toString());
                            resultBundle.duration = -1;
                            courseGameModel.reportTalAnswer.setValue(resultBundle.toJson());
                        }

                        @Override
                        public void onErr(String message) {

                        }
                    };
                    if (isNeedEval) {
                        // The language code is lowercased before evaluation.
                        SpeechUploadAndEvalLogic.upLoadAndEval(path, lang.toLowerCase(), type, content, listener);
                    } else {
                        SpeechUploadAndEvalLogic.upLoading(path, listener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            InteractUtility.alLog(TAG, "finishRecord", "voiceManager is " + voiceManager);
        }
    }

    public AliyunKeyWord getAliyunKeyWord() {
        return mAliyunKeyWord;
    }

    /**
     * Logs and clears; clear() does nothing if stop() or an earlier clear already set actId to
     * null.
     */
    public void OnFinishOrClearInteract(InteractModel model) {
        InteractUtility.alLog(TAG, "OnFinishOrClearInteract", mAliyunKeyWord.getContent());
        showTutorEncourage();
        clear();
    }


    /**
     * 与老师端停止交互
     */
    public void onStopInteract(InteractModel model) {
        // Only logs; answer submission on stop happens in stop().
        LogUtil.e(TAG, () -> "onStopInteract===");
        InteractUtility.alLog(TAG, "onStopInteract", mAliyunKeyWord.getContent());
    }


    /**
     * 与老师端开始交互
     */
    public void onStartInteract(InteractModel model) {
        // Resets the retry count, the URL rotation and the once-only answer tracking for the new
        // interaction.
        retryTime = 0;
        onlineUrlIndex = 0;
        hasReportAction = false;
        interactModel = model;
        Map data = model.getData();
        actId = model.getActId();
        tempId = model.getActTempId();
        queId = model.getQuestionIds();
        int useTime = -1;
        try {
            mAliyunKeyWord.setData(data);
            InteractUtility.alLog(TAG, "start", mAliyunKeyWord.getContent());
            // The data is set only long enough for getContent to include it in the start log.
            mAliyunKeyWord.setData(null);

            // Any failure here, such as a missing ext map or an answerTime that is not an integer,
            // leaves useTime at -1, and then no game is launched.
            actSource = (String) data.get("online_client_tutor");
            TrackManager.track("146-1281",getTrackData(),null);

            Map ext = (Map) data.get("ext");
            String answerTime = String.valueOf(ext.get("answerTime"));
            useTime = Integer.parseInt(answerTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Double actStartTime = (Double) data.get("timestamp");

        if (useTime != -1) {
            // Remaining seconds equal answerTime minus the seconds since the act's timestamp.
            // Example: answerTime 60 and a start 15000 ms ago give stamp 15.0 and startTime 45, so
            // the counter starts at 45. If no time is left, nothing is launched.
            double stamp = (double) (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - actStartTime) / 1000;
            long startTime = (long) (useTime - stamp);
            if (startTime > 0) {
                startWebView(model);
                courseGameModel.setStartCounter(startTime);
            }
        }
    }

    /**
     * 恢复交互状态
     */
    public void onRevertInteractMsg(InteractModel model) {
        // Restores an interaction after a reconnect: a STOP module finishes the game; otherwise
        // ids are reloaded and the game is relaunched with the time remaining.
        interactModel = model;
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        InteractUtility.alLog(TAG, "onRevertInteractMessage", revertInteractMessage.toString());
        retryTime = 0;
        try {
            Map<String, Object> current = revertInteractMessage.curInteraction;
            String actModule = (String) current.get("actModule");

            if (TextUtils.equals(actModule, "STOP")) {
                courseGameModel.finishGame.setValue(true);
            } else {
                actId = model.getActId();
                tempId = model.getActTempId();
                queId = model.getQuestionIds();

                Double actStartTime = (Double) current.get("actStartTime");
                int useTime = CommonUtils.parseInt(String.valueOf(current.get("answerTime")), -1);
                // An updateInteractionTime entry extends the answer time. Example: 60 plus 30
                // gives 90; after 100 s elapsed, startTime is -10 and the game is not relaunched.
                Map<String, Object> childMap = (Map<String, Object>) revertInteractMessage.ext.get("updateInteractionTime");
                if (childMap != null) {
                    Double answerTime = (Double) childMap.get("answerTime");
                    useTime += answerTime.intValue();
                }
                if (useTime != -1) {
                    double stamp = (double) (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - actStartTime) / 1000;
                    long startTime = (long) (useTime - stamp);
                    if (startTime > 0) {
                        // Starts the rotation at the first online URL.
                        onlineUrlIndex = 0;
                        startWebView(model);
                        courseGameModel.setStartCounter(startTime);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets per-game state, then takes the first question's task and game from the template,
     * records the courseware ids and counts the online URLs. On a first attempt it asks
     * CourseGameResLogic for a local package by the packages' md5 values: an empty path falls back
     * to the online URL, and otherwise a file: URL is published. Missing ids, task, game or URLs
     * only log and return.
     */
    private void startWebView(InteractModel model) {
        answerRecord = null;
        afterStop = false;
        mIncentiveBundle = null;
        if (queId == null || queId.size() == 0 || model == null || model.getTemplateMapInfo() == null || model.getTemplateMapInfo().tasks == null) {
            OnlineLog.logI(TAG, "startWebView", "param is exception");
            return;
        }

        InteractionTemplateInfo.QueBodyModel queBodyModel = model.getTemplateMapInfo().tasks.get(queId.get(0));
        if (queBodyModel == null) {
            OnlineLog.logI(TAG, "startWebView", "targetTask = true");
            return;
        }

        InteractionTemplateInfo.InteractGame queGame = queBodyModel.game;
        if (queGame == null || queGame.getGameUrls() == null || queGame.getGameUrls().length == 0) {
            OnlineLog.logI(TAG, "startWebView", "exception:" + (queGame != null ? queGame.toString() : "game is null"));
            return;
        }

        mAliyunKeyWord.setGameName(queGame.getGameName());
        courseWareId = queGame.getCoursewareId();
        courseWareGameId = queGame.getCoursewareGameId();

        onlineUrlCount = queGame.getGameUrls().length;
        // onlineUrlIndex stays below onlineUrlCount because loadOnlineUrl wraps it and start or
        // revert resets it to 0.
        String onlineUrl = CourseGameResLogic.replaceUrlHost(queGame.getGameUrls()[onlineUrlIndex]);
        Log.d("HB", "onlineUrlIndex:" + onlineUrlIndex + ",,url:" + onlineUrl);
        String[] urlPath = new String[0];
        InteractionTemplateInfo.InteractGame.InteractGameDownLoadUrls[] downLoadUrls = queGame.getDownLoadUrls();
        if (downLoadUrls != null) {
            urlPath = new String[downLoadUrls.length];
            for (int i = 0; i < downLoadUrls.length; i++) {
                urlPath[i] = downLoadUrls[i].getGameMd5();
            }
        }

        // On a retry the local package lookup is skipped and the URL at the current rotation index
        // is loaded.
        if (retryTime > 0) {
            aLiYunLog(TAG, "retryTime", "在线：" + onlineUrl + "----retryTime:" + retryTime);
            loadOnlineUrl(onlineUrl);
        } else {
            CourseGameResLogic.getInstance().getGameResPath(urlPath, new CourseGameResLogic.GetGameResPathCallBack() {
                @Override
                public void onPath(String path) {
                    if (TextUtils.isEmpty(path)) {
                        // 上报阿里云日志，走在线资源
                        aLiYunLog(TAG, "onPath", "在线：" + onlineUrl);
                        Log.d("HB", "走在线：" + onlineUrl);
                        loadOnlineUrl(onlineUrl);
                    } else {
                        // 走离线资源，上报阿里云日志
                        String localUrl = concatUrl("file:" + path);
                        aLiYunLog(TAG, "onPath", "离线：" + localUrl);
                        Log.d("HB", "走离线：" + concatUrl("file:" + path));
                        courseGameModel.startGame.setValue(localUrl);
                    }
                }
            });
        }
    }

    /**
     * Tracks the overall game-over state, then submits the latest answer only when that state is
     * neither NO_ANSWER nor UNKNOWN_ANSWER. Without answerRecord or a game-over block nothing is
     * sent.
     */
    private void getBundle(int submitType) {
        boolean needSubmit = false;
        if (answerRecord != null && answerRecord.getAnswerData().getGameOver() != null) {
            AnswerModel.GameOver gameOver = answerRecord.getAnswerData().getGameOver();
            try {
                HashMap<String, String> extra = new HashMap<>();
                extra.put("courseware_result_content",gameOver.getAnswerAllState().getDesc());
                TrackManager.track("146-1650",getTrackData(),extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnswerResult answerAllState = gameOver.getAnswerAllState();
            if (answerAllState != AnswerResult.NO_ANSWER && answerAllState != AnswerResult.UNKNOWN_ANSWER) {
                needSubmit = true;
            }
        }
        if (needSubmit) {
            playbackSubmitHttp(submitType);
        }
    }

    /**
     * Grants a live reward at most once per question id: a repeat id returns at once; a new id is
     * recorded before the reward is worked out. Both outer branches end up doing the same check
     * and put.
     */
    private void liveDealPoint(boolean isFullScore, String queId) {
        if (liveQueIdList.size() != 0) {
            if (liveQueIdList.containsKey(queId)) {
                return;
            } else {
                liveQueIdList.put(queId, queId);
            }
        } else {
            liveQueIdList.put(queId, queId);
        }

        Result result = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getRightModelResult(true, isFullScore);
        IncentiveBundle incentiveBundle = new IncentiveBundle();
        if (isFullScore) {
            incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
        } else {
            incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
        }
        // The service result chooses between points and likes; only the matching count is filled
        // in.
        if (result.isPoint) {
            incentiveBundle.awardType = IncentiveBundle.AwardType.Points;
            incentiveBundle.pointNum = result.num;
        } else {
            incentiveBundle.awardType = IncentiveBundle.AwardType.Like;
            incentiveBundle.likeNum = result.num;
        }
        mIncentiveBundle = incentiveBundle;

        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).addIncentiveNumDirect(mIncentiveBundle, InteractEventType.COURSE_GAME);
        // Sends the bundle stored just above; for a like award pointNum keeps the bundle's default
        // value.
        submitPointPomelo(queId);
    }

    /**
     * Maps answer_res to the incentive result: answer_half becomes Complete, and null or any
     * unmatched string becomes NoAnswer.
     */
    private IncentiveBundle.AnswerResult dealAnswerMode(String scoreType) {
        if (scoreType == null) {
            return IncentiveBundle.AnswerResult.NoAnswer;
        }
        IncentiveBundle.AnswerResult result;
        switch (scoreType) {
            case "answer_error":
                result = IncentiveBundle.AnswerResult.Error;
                break;
            case "answer_right":
                result = IncentiveBundle.AnswerResult.Correct;
                break;
            case "answer_half":
                result = IncentiveBundle.AnswerResult.Complete;
                break;
            default:
                result = IncentiveBundle.AnswerResult.NoAnswer;
        }
        return result;
    }

    private void loadOnlineUrl(String url) {
        // The index moves forward before the current URL loads, so the next retry uses the next
        // URL. Example with two URLs: URL 0 loads and the index becomes 1; a retry loads URL 1 and
        // the index wraps to 0. With one URL it stays 0.
        onlineUrlIndex++;
        if (onlineUrlIndex > onlineUrlCount - 1) {
            onlineUrlIndex = 0;
        }
        mAliyunKeyWord.setPreload(false);
        try {
            TrackManager.track("146-1280",getTrackData(),null);
            loadStartTimeStamp = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String targetUrl = concatUrl(url);
        // Posted through LiveDataManager so the value is set on the main thread.
        LiveDataManager.getInstance().setLiveDataValueInMainThread(courseGameModel.startGame, targetUrl);
    }

    /**
     * Ends the game when the teacher stops it and runs once, because afterStop makes repeat calls
     * return. It submits first. Without an incentive bundle it tells the page to stop and clears
     * after 1500 ms, so a late game-over event can still submit; with a bundle it clears at once.
     * new Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
     */
    public void stop(int submitType) {
        LogUtil.e(TAG, () -> "stop=====" + submitType);
        if (afterStop) {
            return;
        }
        InteractUtility.alLog(TAG, "stop", "");

        if (!hasStart) {
            submitScore(submitType);
        }else {
            playbackSubmitHttp(submitType);
        }

        if (mIncentiveBundle == null) {
            courseGameModel.stopGame.setValue(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTutorEncourage();
                    clear();
                }
            }, 1500);
            afterStop = true;
        } else {
            try {
                TrackManager.track("146-1278",getTrackData(),null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showTutorEncourage();
            clear();
        }
    }

    private void showTutorEncourage(){
    }

    /**
     * The actId guard makes repeat calls no-ops, for example when the delayed clear in stop()
     * fires after OnFinishOrClearInteract. finishGame tells the view that the game is over.
     */
    private void clear() {
        if (actId == null) {
            return;
        }
        mAliyunKeyWord.clear();
        hasStart = false;
        queId = new ArrayList<>();
        actId = null;
        answerRecord = null;
        courseGameModel.finishGame.setValue(true);
        liveQueIdList.clear();
    }

    /**
     * Adds user, lesson, courseware, environment and app fields to the URL, starting with "?" when
     * it has no query yet and with "&" otherwise. Example: a URL without "?" gets "?userId=" plus
     * the student id, and then "&chapterId=" and the rest. The final URL is also stored for the
     * log; an empty input returns "" and adds nothing.
     */
    private String concatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer(url);

        if (url.contains("?")) {
            stringBuffer.append("&").append("userId").append("=").append(AppGlobal.getInstance().getUserInfo().stuId);
        } else {
            stringBuffer.append("?").append("userId").append("=").append(AppGlobal.getInstance().getUserInfo().stuId);
        }

        stringBuffer.append("&").append("chapterId").append("=").append(AppGlobal.getInstance().getmLiveInfo().liveId);
        stringBuffer.append("&").append("coursewareId").append("=").append(courseWareId);
        stringBuffer.append("&").append("bLive").append("=").append("true");
        // A local package URL (starting with "file") gives bPreload=1 and an online URL gives 0.
        stringBuffer.append("&").append("bPreload").append("=").append(url.startsWith("file") ? 1 : 0);
        stringBuffer.append("&").append("channel").append("=").append("student");
        stringBuffer.append("&").append("env").append("=").append(OnlineInit.getENV());
        PackageManager packageManager = OnlineApplication.APPLICATION.getPackageManager();
        stringBuffer.append("&").append("app").append("=").append(AppInfoUtil.getAppName(packageManager, OnlineApplication.APPLICATION));
        stringBuffer.append("&").append("platform").append("=").append("androidPad");
        stringBuffer.append("&").append("browser").append("=").append("Chromium");
        stringBuffer.append("&").append("appVersion").append("=").append(AppInfoUtil.getAppVersion(packageManager));
        stringBuffer.append("&").append("showOver").append("=").append("1");
        stringBuffer.append("&").append("showStar").append("=").append("1");
        stringBuffer.append("&").append("showReplay").append("=").append("1");

        mAliyunKeyWord.setUrl(stringBuffer.toString());
        return stringBuffer.toString();
    }

    /**
     * The student id and actId are joined with no separator; a null actId becomes the text "null"
     * through string concatenation.
     */
    private String getCacheKey() {
        return AppGlobal.getInstance().getUserInfo().stuId + actId;
    }

    /**
     * Common tracking fields: the act id and the source read in onStartInteract.
     */
    private HashMap<String,String> getTrackData() {
        HashMap<String,String> data = new HashMap<>();
        data.put("func_id",actId);
        data.put("func_source",actSource);
        return data;
    }

    /**
     * Builds the microphone permission reply for the page: a status of 200 gives an empty
     * errorData map, and any other status fills it with a fixed error message and a hint to ask
     * for permission again.
     */
    public String getMicPhoneRightJson(int status) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("status",status);

        Map<String,String> errorData = new HashMap<>();
        if (status != 200) {
            errorData.put("errorType","用户没有授予权限");
            errorData.put("proposal", "需要重新询问权限");
        }
        hashMap.put("errorData",errorData);
        return GsonUtils.toJsonWithSerializeNulls(hashMap);
    }

    /**
     * Sends an entry to the remote log tagged with the current actId, which is null after clear().
     */
    public void aLiYunLog(String mainModule,String subModule,String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = mainModule;
        logModel.subModule = subModule;
        logModel.content = content;
        logModel.actId = actId;
        AliyunLogManager.log(logModel);
    }

    /**
     * Sends only func_id, without func_source, plus the page's parameter and the courseware game
     * id.
     */
    public void reportStatisticData(String extra_param) {
        HashMap<String,String> trackMap = new HashMap<>();
        trackMap.put("func_id",actId);

        HashMap<String,String> extra = new HashMap<>();
        extra.put("extra_param",extra_param);
        extra.put("game_id", courseWareGameId);
        TrackManager.track("146-5247",trackMap,extra);
    }
}
