package com.garrora.xol.newclass.interact.ui.question.paper;

import android.view.View;

import com.garrora.xol.newclass.interact.ui.question.view.QuestionPaperView;

/**
 * Pools QuestionPaperView instances and maps each cache key to the view currently handed out for
 * it. A view stays under its key until recyclePaper returns it to the pool.
 */
public interface IQuestionPaperRecycleManager {

    /**
     * 初始化
     */
    void initQueue(int needNum);

    /**
     * 根据缓存标识获取QuestionPaperView
     * @param currentCacheKey     缓存唯一标识符
     * @return                    QuestionPaperView
     */
    QuestionPaperView getCurrentPaper(String currentCacheKey);

    /**
     * 回收非使用的QuestionPaperView
     * @param currentCacheKey
     * @param needRecycleView
     */
    void recyclePaper(String currentCacheKey, QuestionPaperView needRecycleView);

    /**
     *  @param currentCacheKey     缓存唯一标识符
     *  @param view                PagerContainer
     *
     */
    QuestionPaperView getPaper(String currentCacheKey, View view);

    /**
     * 释放资源
     */
    void release();
}
