/*
 * Bridges native classroom logic and the web mini-game in the AI speaking courseware area: each
 * command method wraps its arguments with ToJsMessageComposer and posts the message to
 * injectDataToGameServer for its observers. The question entity given through setEntity is the
 * shared state that getGameConfig reads, so changeGamePage and setGameSeek carry game info only
 * after setEntity has received a non-null entity. In the other direction,
 * commitAIExpressStuAnswerResult turns the game's answer report into a Gson object kept for
 * getGameAnswerResult. The record methods push mcc event and sync payloads to their own LiveData.
 */
package com.tormetra.lele.ai.expression.courseware.vm;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI口语-课件区
 * <p>
 * 通信 web
 */
public class AIExpressionCoursewareVM extends BaseViewModel {

    private static final String TAG = "AIExpressionCoursewareVM";

    /**
     * Question detail supplied by setEntity; it stays null until then, and a null argument never
     * replaces it.
     */
    private AIExpressQuesDetailEntity mEntity;
    /**
     * 注册java与js的数据传输
     */
    public MutableLiveData<JSONObject> injectDataToGameServer = new MutableLiveData<>();

    public MutableLiveData<Boolean> setLoadingEvent = new MutableLiveData<>();

    public MutableLiveData<Void> setWebLostEvent = new MutableLiveData<>();

    public MutableLiveData<JSONObject> setStartSpeechEvent = new MutableLiveData<>();

    public MutableLiveData<JSONObject> setEndSpeechEvent = new MutableLiveData<>();

    public MutableLiveData<JSONObject> setDiscontinueSpeechEvent = new MutableLiveData<>();

    public MutableLiveData<JSONObject> setAiLinkBrokenEvent = new MutableLiveData<>();

    public MutableLiveData<Void> setNextPageIdEvent = new MutableLiveData<>();

    /**
     * Backing fields for getMccEventData and getMccSyncData, written in this class only by
     * recordMccEventData and recordMccSyncData.
     */
    private MutableLiveData<JSONObject> mccEventData = new MutableLiveData<>();

    private MutableLiveData<JSONObject> mccSyncData = new MutableLiveData<>();

    /**
     * Last converted answer report; null until a non-null report is committed, then overwritten by
     * each later one.
     */
    private JsonObject mGameAnswerData;

    public MutableLiveData<JSONObject> getMccEventData() {
        return mccEventData;
    }

    public MutableLiveData<JSONObject> getMccSyncData() {
        return mccSyncData;
    }

    public AIExpressionCoursewareVM(Application application) {
        super(application);
    }

    public void setEntity(AIExpressQuesDetailEntity entity) {
        if (null == entity) {
            AiExpressionLog.logD(TAG, "setEntity entity == null");
            return;
        }
        mEntity = entity;

    }

    /**
     * 初始化同步数据
     */
    public void setAllSyncData(JSONObject args) {
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJs("setAllSyncData", "", args);
        // LiveData.setValue must run on the main thread, so every command method here must be
        // called from it; while no observer is active only the latest message is delivered later,
        // so earlier commands are dropped.
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 设置当前学生是否是主讲端
     */
    public void setIsMaster(boolean isMaster) {
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJs("setIsMaster", "", isMaster);
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 传递语音分析结果
     */
    public void transferText(JSONObject data) {
        // Uses the ByGesture composer variant, as do passiveStopGame and dialogueAnswerResult; the
        // other commands use generateNativeMessageToJs.
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJsByGesture("transferText", "", data);
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 通知小游戏结束
     */
    public void passiveStopGame() {
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJsByGesture("passiveStopGame", "", "");
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 通知小游戏，当前轮次用户语音对话回答的结果
     */
    public void dialogueAnswerResult(JSONObject data) {
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJsByGesture("dialogueAnswerResult", "", data);
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 再次进入小游戏,切屏
     * isClickStartButton 是否点击开始游戏按钮
     */
    public void changeGamePage(boolean isClickStartButton) {
        // When no entity with game info has been set, getGameConfig returns null and that null is
        // sent as the payload.
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJs(
                "changeGamePage", "", getGameConfig(isClickStartButton));
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 设置游戏暂停或开始
     *
     * @param pauseOrPlay true 暂停
     */
    public void setGamePauseOrPlay(boolean pauseOrPlay) {
        // true selects the pause command and false selects play; neither carries a payload.
        JSONObject obj = ToJsMessageComposer.generateNativeMessageToJs(pauseOrPlay ?
                "pause" :
                "play", "", null);
        injectDataToGameServer.setValue(obj);
    }

    /**
     * 设置游戏到那某个位置
     *
     * @param curPosition 位置信息
     */
    public void setGameSeek(JSONObject curPosition) {
        if (null == curPosition) {
            AiExpressionLog.logD(TAG, "setGameSeek object == null");
            return;
        }
        // Starts from the same config changeGamePage sends, with the start-button flag false, then
        // adds curPosition under data so gameInfo and data travel side by side.
        JSONObject configJson = getGameConfig(false);
        if (null == configJson) {
            AiExpressionLog.logD(TAG, "setGameSeek configJson == null");
            return;
        }
        try {
            configJson.put("data", curPosition);
        } catch (JSONException e) {
            // On failure the seek message is still sent, just without the data field.
            AiExpressionLog.logE(TAG, "setGameSeek error " + e);
        }
        JSONObject objJson = ToJsMessageComposer.generateNativeMessageToJs("seek", "", configJson);
        injectDataToGameServer.setValue(objJson);
    }

    /**
     * 互动游戏配置json
     * isClickStartButton 是否点击开始游戏按钮
     */
    public JSONObject getGameConfig(boolean isClickStartButton) {
        // Returns null rather than a partial config when the entity or its game info is missing,
        // so callers must handle null.
        if (null == mEntity || null == mEntity.getGameInfo()) {
            return null;
        }
        JSONObject obj = new JSONObject();
        JSONObject gameInfo = new JSONObject();
        try {
            int gameId = mEntity.getGameInfo().getGameId();
            int templateId = mEntity.getGameInfo().getGameTemplateId();
            String templateName = mEntity.getGameInfo().getTemplateName();
            // 模板id
            gameInfo.put("templateId", templateId);
            // 题目id(gameId)
            gameInfo.put("gameId", gameId);
            // 游戏名称
            gameInfo.put("templateName", templateName);
            // 创建方式 0 老师 2 学生
            gameInfo.put("createType", 0);
            // 是否是同步游戏
            gameInfo.put("isSync", true);
            // pageId is always empty and isSync always true, so only the three game fields and the
            // start-button flag vary between calls.
            gameInfo.put("pageId", "");
            JSONObject extraParamJson = new JSONObject();
            extraParamJson.put("isClickStartButton", isClickStartButton);
            // 添加是否点击开始游戏按钮标记
            gameInfo.put("extraParam", extraParamJson);
            obj.put("gameInfo", gameInfo);

            AiExpressionLog.logD(TAG, "obj == " + obj);
        } catch (JSONException e) {
            // On a JSON error the object is returned as filled so far, possibly without gameInfo.
            AiExpressionLog.logE(TAG, "课件JS消息 getReadyConfig error " + Log.getStackTraceString(e));
        }
        return obj;
    }

    /**
     * Example: result [{queId:"12", answerRes:{status:"answerError"}}] with gameOver
     * {answerAllTime:35} gives gameAnswerList [{gameLevelId:"12", answerState:"WRONG",
     * answer:""}], answerTime 35000 and questionId from the entity's game info.
     */
    public void commitAIExpressStuAnswerResult(JSONObject jsonObject) {
        AiExpressionLog.logD(TAG, "commitAIExpressStuAnswerResult data=" + jsonObject);
        if (jsonObject == null) {
            return;
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("practiceType", "expressionPractice");
        // A missing course task gives empty strings for both task ids rather than omitting them.
        dataJson.addProperty("taskId", AppGlobal.getInstance().getCourseTask() == null ? "" : AppGlobal.getInstance().getCourseTask().taskId);
        dataJson.addProperty("taskGroupId", AppGlobal.getInstance().getCourseTask() == null ? "" : AppGlobal.getInstance().getCourseTask().taskGroupId);
        // Stays -1 when no entity or game info is available.
        int questionId = -1;
        if (mEntity != null) {
            if (mEntity.getGameInfo() != null) {
                mEntity.getStudentAnswerState();
                questionId = mEntity.getGameInfo().getGameId();
            }
        }
        dataJson.addProperty("questionId", questionId);
        JsonArray gameAnswerList = new JsonArray();
        try {
            JSONArray resultArray = jsonObject.optJSONArray("result");
            if (resultArray != null && resultArray.length() > 0) {
                for (int i = 0; i < resultArray.length(); i++) {
                    JsonObject answerJson = new JsonObject();
                    // A non-object element throws here; the catch below then ends the loop,
                    // keeping the items already added.
                    JSONObject object = resultArray.getJSONObject(i);
                    answerJson.addProperty("gameLevelId", object.optString("queId"));
                    // Without answerRes the item holds only gameLevelId, with no answerState or
                    // answer.
                    JSONObject answerRes = object.optJSONObject("answerRes");
                    if (answerRes != null) {
                        if ("answerRight".equals(answerRes.optString("status"))) {//答案正确
                            answerJson.addProperty("answerState", "RIGHT");
                        } else if ("answerError".equals(answerRes.optString("status"))) {//答案错误
                            answerJson.addProperty("answerState", "WRONG");
                        } else if ("noAnswer".equals(answerRes.optString("status"))) {//未作答
                            answerJson.addProperty("answerState", "BLANK");
                        } else {//未作答
                            // Any status other than the three known ones is reported as BLANK, the
                            // same as noAnswer.
                            answerJson.addProperty("answerState", "BLANK");
                        }
                        answerJson.addProperty("answer", "");
                    }
                    gameAnswerList.add(answerJson);
                }
            }
        } catch (Exception e) {
            AiExpressionLog.logD(TAG, "commitAIExpressStuAnswerResult Exception=" + e);
        }
        // A missing gameOver or answerAllTime leaves answerTime at 0; more than
        // Integer.MAX_VALUE/1000 seconds overflows the int multiplication.
        JSONObject gameOverObj = jsonObject.optJSONObject("gameOver");
        int answerTime = 0;
        if (gameOverObj != null) {
            //小游戏用时，单位秒 转换为毫秒
            answerTime = gameOverObj.optInt("answerAllTime") * 1000;
        }
        dataJson.addProperty("answerTime", answerTime);
        dataJson.add("gameAnswerList", gameAnswerList);
        AiExpressionLog.logD(TAG, "commitAIExpressStuAnswerResult dataJson=" + dataJson);
        // Stored even when gameAnswerList is empty, so a report without a result array still
        // replaces the previous one.
        mGameAnswerData = dataJson;
    }

    public JsonObject getGameAnswerResult() {
        return mGameAnswerData;
    }

    public void recordMccEventData(JSONObject jsonObject) {
        // Same main-thread rule for setValue as the command methods.
        getMccEventData().setValue(jsonObject);
    }

    public void recordMccSyncData(JSONObject jsonObject) {
        getMccSyncData().setValue(jsonObject);
    }

}
