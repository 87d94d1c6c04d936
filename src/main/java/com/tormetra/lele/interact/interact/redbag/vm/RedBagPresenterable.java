package com.tormetra.lele.interact.interact.redbag.vm;

import androidx.annotation.RawRes;

import org.json.JSONObject;

/**
 * 互动红包presenter
 */
public interface RedBagPresenterable {

    /**
     * 打开红包，提交上行消息
     */
    void openRedBag(String actId);

    /**
     * 处理红包数据
     * @param data 红包数据
     * @param type 类型
     */
    void processRedBag(JSONObject data, String type);

    /**
     * 关闭
     */
    void close();

    /**
     *  显示得分
     *
     *  @param score 分数
     */
    void showPoint(int score);


    /**
     * 用于请求获取答题结果
     */
    void requestBackAnswerResult(String actId);

    /**
     *  创建背景音乐
     */
    void createBackgroundMusic(@RawRes int resID);

    /**
     *  释放背景音乐
     */
    void releaseBackgroundMusic();

    /**
     *  释放指定音频
     * @param resID
     */
    void releaseMusic(@RawRes int resID);
}
