/*
 * Picks the question to play from a GradedQueEntity and drives the game screen through LiveData
 * events. It looks first at the error list and, if that is empty or yields nothing, at the ext
 * (challenge) list. The pick is held in mGameId plus exactly one of errorQueIdListDTO or
 * extQueIdListDTO. setEntity, setEntityWrongQues, challengeExtQues and setEntityRightQue each
 * clear the old pick after their null check and choose a starting question; some of them also
 * rewrite the entity's lists in place. When a question ends, showTransitionDynamics walks those
 * lists to post progress and then either loads the next game via changeGamePage or posts
 * settlement. getGameConfig and commitStageStuAnswerResult read whichever DTO is set, preferring
 * the error one.
 */
package com.tormetra.lele.enlighten.stage.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.vm.GameVoiceEvalVM;
import com.tormetra.lele.enlighten.base.enums.StudentAnswerStateEnum;
import com.tormetra.lele.enlighten.init.logics.EnlightenClassNetLogic;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends GameVoiceEvalVM, so voice evaluation comes from the parent; this class adds question
 * selection, web-game messaging and answer reporting.
 */
public class EnlightenStageViewModel extends GameVoiceEvalVM {
    private static final String TAG = "EnlightenStageViewModel";

    /**
     * Entity whose lists are walked by showTransitionDynamics; selection methods may replace those
     * lists with filtered or trimmed copies, so later indexing refers to the replaced lists.
     */
    private GradedQueEntity mEntity;
    /**
     * Current error question; cleared by resetData and when the last error question finishes.
     */
    private GradedQueEntity.ErrorQueIdListDTO errorQueIdListDTO;
    /**
     * Current ext question; only read when errorQueIdListDTO is null.
     */
    private GradedQueEntity.ExtQueIdListDTO extQueIdListDTO;

    public String originalExtString;
    //控制帧动画 和gif图显隐
    public MutableLiveData<Boolean> transitionDynamicsEvent = new MutableLiveData<>();
    //控制ui控件状态
    public MutableLiveData<Void> transitionUiStatusEvent = new MutableLiveData<>();
    //控制结算数据展示
    public MutableLiveData<Void> settlementEvent = new MutableLiveData<>();
    //更新游戏展示数据
    public MutableLiveData<JSONObject> injectDataToGameServer = new MutableLiveData<>();
    //更新答题 进度
    public MutableLiveData<Pair<Integer, Integer>> updateQueProgressEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> setLoadingEvent = new MutableLiveData<>();
    public MutableLiveData<Void> setWebLostEvent = new MutableLiveData<>();
    /**
     * String form of the current gameId, built by appending "" to the int id;
     * showTransitionDynamics finds the current position by comparing list ids to it with
     * TextUtils.equals.
     */
    private String mGameId;

    /**
     * Read only by isShowRetryFlag.
     */
    private boolean mIsCorrectionMode = false; //是否为 纠错模式


    /**
     * Sets up the voice engine for evaluation with the system recorder as the audio source.
     */
    public EnlightenStageViewModel(Application application) {
        super(application);
        //初始化 语音评分引擎
        initGameVoiceManager(LeleVoiceBizType.VOICE_VALUATION, VoiceManager.RecorderSource.SYSTEM);
    }

    /**
     * Clears only the selection; mEntity and its lists are left as they are.
     */
    private void resetData() {
        mGameId = null;
        errorQueIdListDTO = null;
        extQueIdListDTO = null;
    }

    /**
     * Resumes the error list by counting entries whose state is not BLANK and using that count as
     * the index. For states [RIGHT, WRONG, BLANK, BLANK], finishedCount is 2, so index 2 is picked
     * and progress (2, 4) is posted. The ext list is never consulted here.
     */
    public void setEntity(GradedQueEntity entity) {
        if (entity == null) {
            EnlightenLog.logD(TAG, "setEntity entity == null");
            return;
        }
        resetData();
        mEntity = entity;
        //已作答的错题数
        int finishedCount = 0;
        //处理错题
        if (entity.getErrorQueIdList() != null && !entity.getErrorQueIdList().isEmpty()) {
            for (GradedQueEntity.ErrorQueIdListDTO errorQueIdListDTO : entity.getErrorQueIdList()) {
                // A null state is not equal to the BLANK code, so it counts as finished.
                if (!StudentAnswerStateEnum.BLANK.getCode().equals(errorQueIdListDTO.getStudentAnswerState())) {
                    finishedCount++;
                }
            }
            //总错题数
            int totalCount = entity.getErrorQueIdList().size();
            // When every entry is answered it returns with nothing selected and no progress or
            // settlement event.
            if (finishedCount >= totalCount) {
                //所有错题已完成
                return;
            }
            //更新 错题游戏
            errorQueIdListDTO = entity.getErrorQueIdList().get(finishedCount);
            // The pick is by count, not by searching for the first BLANK entry.
            mGameId = errorQueIdListDTO.getGameId() + "";
            //刷新进度
            updateQueProgressEvent.setValue(new Pair<>(finishedCount, totalCount));
        }
    }

    /**
     * 重做-错题-打开游戏
     *
     * @param wrongQueIndex 做错的进度
     */
    public void setEntityWrongQues(GradedQueEntity entity, int wrongQueIndex) {
        EnlightenLog.logD(TAG, "setEntityRightQues entity=" + entity + ", wrongQueIndex=" + wrongQueIndex);
        if (entity == null) {
            return;
        }
        resetData();
        mEntity = entity;
        //修正 错题数据
        int totalCount = 0;
        //优先 处理错题, 无错题 取 挑战题
        if (entity.getErrorQueIdList() != null && !entity.getErrorQueIdList().isEmpty()) {
            //总错题数
            totalCount = entity.getErrorQueIdList().size();
            //获取所有错题
            List<GradedQueEntity.ErrorQueIdListDTO> list = new ArrayList<>();
            // The loop rotates the list to start at wrongQueIndex. With 4 items and wrongQueIndex
            // 2 the order is 2, 3, 0, 1; with 5 the modulo wraps the start to 1. Zero or a
            // negative index keeps the natural order.
            for (int i = 0; i < totalCount; i++) {
                GradedQueEntity.ErrorQueIdListDTO errorQueIdListDTO;
                if (wrongQueIndex > 0) {
                    int trueIndex = (wrongQueIndex + i) % totalCount;
                    errorQueIdListDTO = entity.getErrorQueIdList().get(trueIndex);
                } else {
                    errorQueIdListDTO = entity.getErrorQueIdList().get(i);
                }

                // Anything but exactly "RIGHT" is kept, including BLANK and null states.
                if (!"RIGHT".equals(errorQueIdListDTO.getStudentAnswerState())) {
                    //错题才记录
                    list.add(errorQueIdListDTO);
                }
            }
            EnlightenLog.logD(TAG, "setEntity wrongQueIndex=" + wrongQueIndex + ", list.size()=" + list.size());
            // If every error question is RIGHT, settlement is posted and the ext list is not
            // tried.
            if (list.isEmpty()) {
                //所有错题都做对 展示结算页面
                settlementEvent.setValue(null);
                return;
            }
            //更新 错题游戏
            this.errorQueIdListDTO = list.get(0);
            mGameId = this.errorQueIdListDTO.getGameId() + "";
            // The entity now holds only the rotated, unanswered questions, so progress restarts at
            // (0, size) and showTransitionDynamics advances through this filtered order.
            entity.setErrorQueIdList(list);
            //刷新进度
            updateQueProgressEvent.setValue(new Pair<>(0, list.size()));
        } else {
            //无错题 则取 挑战题
            challengeExtQues(wrongQueIndex);
        }
    }

    /**
     * 重做-挑战-打开游戏
     */
    public void challengeExtQues(int wrongQueIndex) {
        // Works on the stored mEntity. When the ext list is null or empty, resetData has already
        // run, so nothing is selected and no event is posted.
        if (this.mEntity == null) {
            EnlightenLog.logD(TAG, "challengeExtQues entity == null");
            return;
        }
        resetData();
        //取挑战题
        if (this.mEntity.getExtQueIdList() != null && !this.mEntity.getExtQueIdList().isEmpty()) {
            //总挑战题数
            int totalCount = this.mEntity.getExtQueIdList().size();
            //获取所有未做对的挑战题
            List<GradedQueEntity.ExtQueIdListDTO> list = new ArrayList<>();
            for (int i = 0; i < totalCount; i++) {
                GradedQueEntity.ExtQueIdListDTO extQueIdListDTO;
                if (wrongQueIndex > 0) {
                    // Same rotation as in setEntityWrongQues, e.g. 3 items with wrongQueIndex 4
                    // start at index 1.
                    int trueIndex = (wrongQueIndex + i) % totalCount;
                    extQueIdListDTO = this.mEntity.getExtQueIdList().get(trueIndex);
                } else {
                    extQueIdListDTO = this.mEntity.getExtQueIdList().get(i);
                }
                if (!"RIGHT".equals(extQueIdListDTO.getStudentAnswerState())) {
                    list.add(extQueIdListDTO);
                }
            }
            if (list.isEmpty()) {
                //所有挑战题都做对 展示结算页面
                settlementEvent.setValue(null);
                return;
            }
            //更新 挑战题游戏
            this.extQueIdListDTO = list.get(0);
            mGameId = this.extQueIdListDTO.getGameId() + "";
            // The ext list is replaced by the filtered copy and the error list is nulled. As a
            // result, showTransitionDynamics goes straight to the ext loop and isShowRetryFlag
            // returns false.
            this.mEntity.setExtQueIdList(list);
            this.mEntity.setErrorQueIdList(null);
            //刷新进度
            updateQueProgressEvent.setValue(new Pair<>(0, list.size()));
            EnlightenLog.logD(TAG, "setEntity extQueIdListDTO=" + this.extQueIdListDTO + ", list.size()=" + list.size());
        }
    }

    /**
     * 重做-挑战-打开游戏
     */
    public void challengeExtQues(GradedQueEntity entity, int wrongQueIndex) {
        if (entity == null) {
            EnlightenLog.logD(TAG, "challengeExtQues entity == null");
            return;
        }
        // Stores the entity first because the single-argument overload reads only mEntity.
        this.mEntity = entity;
        challengeExtQues(wrongQueIndex);
    }


    /**
     * 只保留第一道题
     */
    public void setEntityRightQue(GradedQueEntity entity) {
        // Trims the chosen list to its first item and posts no progress event. After that
        // question, showTransitionDynamics reaches index 1 of 1 and posts settlement.
        if (entity == null) {
            EnlightenLog.logD(TAG, "setEntity entity == null");
            return;
        }
        resetData();
        mEntity = entity;
        //只取第一道题
        if (entity.getErrorQueIdList() != null && !entity.getErrorQueIdList().isEmpty()) {
            List<GradedQueEntity.ErrorQueIdListDTO> list = new ArrayList<>();
            errorQueIdListDTO = entity.getErrorQueIdList().get(0);
            mGameId = errorQueIdListDTO.getGameId() + "";
            list.add(errorQueIdListDTO);
            entity.setErrorQueIdList(list);
        } else {
            if (entity.getExtQueIdList() != null && !entity.getExtQueIdList().isEmpty()) {
                List<GradedQueEntity.ExtQueIdListDTO> list = new ArrayList<>();
                extQueIdListDTO = entity.getExtQueIdList().get(0);
                mGameId = extQueIdListDTO.getGameId() + "";
                list.add(extQueIdListDTO);
                entity.setExtQueIdList(list);
            }
        }
    }


    /**
     * 游戏设置 暂停 或 播放
     */
    public void setGamePauseOrPlay(boolean isPause) {
        // Sends a "pause" or "play" message to the web game through injectDataToGameServer.
        injectDataToGameServer.setValue(ToJsMessageComposer.generateNativeMessageToJs(isPause ? "pause" : "play", "", null));
    }


    /**
     * 刷新下一个游戏
     */
    public void changeGamePage() {
        // The new config is sent before "play" so the game resumes on the next page. If mEntity is
        // null the config sent is null.
        injectDataToGameServer.setValue(ToJsMessageComposer.generateNativeMessageToJs("changeGamePage", "", getGameConfig()));
        setGamePauseOrPlay(false);
    }


    /**
     * 构建当前题目的游戏配置
     */
    public JSONObject getGameConfig() {
        // Null here means no entity; otherwise an object is always returned.
        if (mEntity == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        JSONObject gameInfo = new JSONObject();
        try {
            // These defaults are sent when neither DTO is set, e.g. after the last question of a
            // list has been cleared.
            int gameId = -1;
            int gameTemplateId = -1;
            String gameTemplateName = "";
            if (this.errorQueIdListDTO != null) {
                gameId = this.errorQueIdListDTO.getGameId();
                gameTemplateId = this.errorQueIdListDTO.getGameTemplateId();
                gameTemplateName = this.errorQueIdListDTO.getTemplateName();
            } else if (this.extQueIdListDTO != null) {
                gameId = this.extQueIdListDTO.getGameId();
                gameTemplateId = this.extQueIdListDTO.getGameTemplateId();
                gameTemplateName = this.extQueIdListDTO.getTemplateName();
            }

            gameInfo.put("templateId", gameTemplateId);
            gameInfo.put("gameId", gameId);
            gameInfo.put("templateName", gameTemplateName);

            gameInfo.put("createType", 0); //这个字段需要默认传0
            gameInfo.put("isSync", true);
            gameInfo.put("pageId", "1"); //这里默认都传1

            JSONObject extraParam = new JSONObject();
            //标识已经点了开始按钮
            extraParam.put("isClickStartButton", true);
            gameInfo.put("extraParam", extraParam);

            obj.put("gameInfo", gameInfo);

            EnlightenLog.logD(TAG, "obj == " + obj);
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            EnlightenLog.logE(TAG, "课件JS消息 getReadyConfig error " + Log.getStackTraceString(e));
        }
        return obj;
    }


    /**
     * 关卡答题结果上报
     */
    public void commitStageStuAnswerResult(JSONObject obj) {
        // Converts the game's org.json result into a Gson payload and reports it with a null
        // callback, so the outcome is not handled here.
        EnlightenLog.logD(TAG, "reportStageStuAnswerData data=" + obj);
        if (obj == null) {
            return;
        }
        JsonObject dataJson = new JsonObject();

        // Each course-task field falls back to "" when no course task is set.
        dataJson.addProperty("practiceSection", AppGlobal.getInstance().getCourseTask() == null ? "" :
                AppGlobal.getInstance().getCourseTask().practiceSection);
        dataJson.addProperty("practiceType", EnlightenMiddleClassType.STAGE_CHALLENGE.getClassType());
        dataJson.addProperty("taskId", AppGlobal.getInstance().getCourseTask() == null ? "" :
                AppGlobal.getInstance().getCourseTask().taskId);
        dataJson.addProperty("taskGroupId", AppGlobal.getInstance().getCourseTask() == null ? "" :
                AppGlobal.getInstance().getCourseTask().taskGroupId);

        String answerEnum = "";
        int gameId = -1;
        // The state comes from the entity as loaded and is not updated here. "BLANK" gives
        // firstAnswer; anything else, including "" when no DTO is set, gives correctionAnswer.
        if (this.errorQueIdListDTO != null) {
            answerEnum = this.errorQueIdListDTO.getStudentAnswerState();
            gameId = this.errorQueIdListDTO.getGameId();
        } else if (this.extQueIdListDTO != null) {
            answerEnum = this.extQueIdListDTO.getStudentAnswerState();
            gameId = this.extQueIdListDTO.getGameId();
        }
        String answerTypeTag = "BLANK".equals(answerEnum) ?
                "firstAnswer" : "correctionAnswer";
        dataJson.addProperty("answerTypeTag", answerTypeTag);
        // The same gameId fills both mainQueId and queId.
        dataJson.addProperty("mainQueId", gameId);

        dataJson.addProperty("queId", gameId);

        JsonArray answerListArray = new JsonArray();

        try {
            JSONArray resultArray = obj.optJSONArray("result");
            // Each result item becomes one answerList entry, with gameLevelId taken from the
            // item's queId as a string.
            if (resultArray != null && resultArray.length() > 0) {
                for (int i = 0; i < resultArray.length(); i++) {
                    JsonObject answerListJson = new JsonObject();
                    JSONObject resultTmp = resultArray.getJSONObject(i);
                    answerListJson.addProperty("gameLevelId", resultTmp.optString("queId"));
                    JSONObject answerRes = resultTmp.optJSONObject("answerRes");
                    // Without answerRes the entry carries no answerState or answer fields.
                    // Statuses other than answerRight and answerError map to BLANK.
                    if (answerRes != null) {
                        if ("answerRight".equals(answerRes.optString("status"))) {
                            answerListJson.addProperty("answerState", "RIGHT");
                        } else if ("answerError".equals(answerRes.optString("status"))) {
                            answerListJson.addProperty("answerState", "WRONG");
                        } else if ("noAnswer".equals(answerRes.optString("status"))) {
                            answerListJson.addProperty("answerState", "BLANK");
                        } else {
                            //其他状态都 空答处理
                            answerListJson.addProperty("answerState", "BLANK");
                        }
                        answerListJson.addProperty("answer", "");
                    }
                    //单位 (ms)
                    int answerTime = resultTmp.optInt("answerTime");
                    // The value read is multiplied by 1000 to give milliseconds, e.g. 12 becomes
                    // 12000. A missing answerTime gives 0.
                    answerListJson.addProperty("answerTime", answerTime * 1000);
                    answerListArray.add(answerListJson);
                }
            }
        } catch (Exception e) {
            // A non-object element stops the loop, but entries already built are kept and the
            // report is still sent.
            EnlightenLog.logD(TAG, "reportStageStuAnswerData Exception=" + e);
        }

        dataJson.add("answerList", answerListArray);

        EnlightenLog.logD(TAG, "reportStageStuAnswerData dataJson=" + dataJson);
        EnlightenClassNetLogic.reportStageStuAnswerData(dataJson, null);
    }


    /**
     * 显示过场动画
     */
    public void showTransitionDynamics() {
        // Called when the current question is done; it finds mGameId in the error list first and
        // then in the ext list, and the first match wins. With 3 errors and the current one at
        // i=1, it posts (2, 3), selects index 2 and changes page. At i=2 it posts (3, 3), clears
        // the DTO, posts settlement and pauses.
        if (mEntity == null) {
            return;
        }
        List<GradedQueEntity.ExtQueIdListDTO> extQueIdListEntities = mEntity.getExtQueIdList();
        List<GradedQueEntity.ErrorQueIdListDTO> errorQueIdListDTOS = mEntity.getErrorQueIdList();
        //处理 错题数据
        if (errorQueIdListDTOS != null && !errorQueIdListDTOS.isEmpty()) {
            int totalCount = errorQueIdListDTOS.size();
            for (int i = 0; i < totalCount; i++) {
                String gameId = errorQueIdListDTOS.get(i).getGameId() + "";
                if (TextUtils.equals(gameId, mGameId)) {
                    //当前题目已完成
                    int index = i + 1;
                    updateQueProgressEvent.setValue(new Pair<>(index, totalCount));
                    if (index >= totalCount) {
                        // mGameId keeps the last id, so only the DTO marks that the list is
                        // finished.
                        errorQueIdListDTO = null;
                        //通知展示结算
                        settlementEvent.setValue(null);
                        //暂停游戏
                        setGamePauseOrPlay(true);
                    } else {
                        //更新阶段题
                        errorQueIdListDTO = errorQueIdListDTOS.get(index);
                        // mGameId must move forward so the next call finds the new position.
                        mGameId = errorQueIdListDTO.getGameId() + "";
                        //切换关卡
                        changeGamePage();
                    }
                    return;
                }
            }
        }
        //错题中未找到当前题 则处理 挑战题
        if (extQueIdListEntities != null && !extQueIdListEntities.isEmpty()) {
            //总挑战题数
            int totalCount = extQueIdListEntities.size();
            for (int i = 0; i < totalCount; i++) {
                String gameId = extQueIdListEntities.get(i).getGameId() + "";
                if (TextUtils.equals(gameId, mGameId)) {
                    //当前题目已完成
                    int index = i + 1;
                    updateQueProgressEvent.setValue(new Pair<>(index, totalCount));
                    if (index >= totalCount) {
                        //通知展示结算
                        settlementEvent.setValue(null);
                        extQueIdListDTO = null;
                        //暂停游戏
                        setGamePauseOrPlay(true);
                    } else {
                        //更新挑战题
                        extQueIdListDTO = extQueIdListEntities.get(index);
                        // As in the error branch, this advances the lookup key to the next
                        // question.
                        mGameId = extQueIdListDTO.getGameId() + "";
                        //切换关卡
                        changeGamePage();
                    }
                    return;
                }
            }
        }
    }

    public boolean isCorrectionMode() {
        return mIsCorrectionMode;
    }

    public void setCorrectionMode(boolean correctionMode) {
        mIsCorrectionMode = correctionMode;
    }

    /**
     * Returns true only when an error question is selected, correction mode is off and its queType
     * is exactly "error".
     */
    public boolean isShowRetryFlag() {
        boolean isShowRetryFlag = false;
        if (errorQueIdListDTO != null && !mIsCorrectionMode) {
            String queType = errorQueIdListDTO.getQueType();
            if (queType != null && queType.equals("error")) {//error 为错题
                isShowRetryFlag = true;
            }
        }
        return isShowRetryFlag;
    }

}
