package com.synenix.services.api.ai;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.synenix.services.api.courseware.CoursewareService;

import org.json.JSONObject;

/**
 * Adds AI-express game controls on top of CoursewareService. No method here has a default body, so
 * every implementation must supply them all. The JSON handlers take org.json objects, while
 * getGameAnswerResultData returns a Gson JsonObject.
 */
public interface IAICoursewareService extends CoursewareService {

    /**
     * 初始化AI业务智慧学习的课件
     */
    void initAIExpressCourseware(AIExpressQuesDetailEntity entity);


    /**
     * 开始看音频的倒计时
     *
     */
    void startRecordingCountdown(boolean start);

    /**
     * 切换翻页
     * @param isPrev true 上一页 false 下一页
     */
    void handleChangeGamePage(boolean isPrev);

    /**
     * 中断游戏
     */
    void handlePassiveStopGame();

    /**
     * 口语对话游戏-答案判定
     * @param data data
     */
    void handleDialogueAnswerResult(JSONObject data);

    /**
     * 用户主动触发游戏的进度
     * @param json json
     */
    void handleGameSeek(JSONObject json);

    /**
     * 获取答题结果
     * @return JsonObject
     */
    JsonObject getGameAnswerResultData();

    /**
     * 返回课件状态
     * @param json json
     */
    void handleTransferText(JSONObject json);

    /**
     * 处理同步消息
     */
    void handleSetAllSyncData(JSONObject json);

    /**
     * 设置是否是主动屏
     */
    void handleSetIsMaster(boolean isMaster);
}
