/*
 * Keeps one process-wide pool of QuestionPaperView instances so pages can reuse views instead of
 * building new ones. Callers fill the idle queue with initQueue, borrow a view under a cache key
 * with getPaper, look it up again with getCurrentPaper, and hand it back with recyclePaper, which
 * clears it and returns it to the queue. release empties both the queue and the key map.
 */
package com.garrora.xol.newclass.interact.ui.question.paper;

import android.util.ArrayMap;
import android.view.View;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionPaperView;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class QuestionPaperRecycleManager implements IQuestionPaperRecycleManager {

    /**
     * Created eagerly as a singleton, so every caller shares the same queue and map, and a release
     * from any caller drops all pooled and keyed views.
     */
    private static QuestionPaperRecycleManager questionPaperRecycleManager = new QuestionPaperRecycleManager();

    private Queue<QuestionPaperView> recyclerViews = new LinkedList<>();

    private Map<String, QuestionPaperView> cacheMap = new ArrayMap<>(6);

    private QuestionPaperRecycleManager() {}

    public static QuestionPaperRecycleManager getInstance() {
        return questionPaperRecycleManager;
    }

    @Override
    public void release() {
        if (cacheMap != null) {
            cacheMap.clear();
        }

        if (recyclerViews != null) {
            recyclerViews.clear();
        }
    }

    /**
     * 初始化队列
     * @param num
     */
    @Override
    public void initQueue(int num) {
        // Zero adds nothing, and a negative count does the same because the loop never runs. Views
        // built here use the application context because no container view is available yet.
        if (num == 0) {
            return;
        }
        for (int i = 0; i < num; i++) {
            QuestionPaperView questionPaperView = new QuestionPaperView(OnlineApplication.APPLICATION);
            questionPaperView.prepare();
            recyclerViews.offer(questionPaperView);
        }
    }

    @Override
    public QuestionPaperView getCurrentPaper(String currentCacheKey) {
        return cacheMap.get(currentCacheKey);
    }

    /**
     * 回收PaperView
     * @param currentCacheKey  缓存唯一标识符
     * @param needRecycleView  待回收的QuestionPaperView
     */
    @Override
    public void recyclePaper(String currentCacheKey, QuestionPaperView needRecycleView) {
        if (currentCacheKey == null || needRecycleView == null) {
            return;
        }
        needRecycleView.clearPaper();
        recyclerViews.offer(needRecycleView);
        cacheMap.remove(currentCacheKey);
    }

    /**
     * 根据缓存标识获取QuestionPaperView
     *  @param currentCacheKey     缓存唯一标识符
     *  @param view                PagerContainer
     * @return
     */
    @Override
    public QuestionPaperView getPaper(String currentCacheKey, View view) {
        // 有存货的情况，直接摘走
        if (recyclerViews.peek() != null) {
            // A pooled view is reused as it is: it was prepared when created and cleared when
            // recycled. Putting it under a key that is already mapped replaces the earlier
            // mapping.
            QuestionPaperView remove = recyclerViews.poll();
            cacheMap.put(currentCacheKey, remove);
            return remove;
        }
        // 缓存不够，来个新的
        LogUtil.d(() -> "新加缓存");
        // With an empty pool, a fresh view is built from the container's context, so view must not
        // be null on this path. The new view enters the queue only when recyclePaper later returns
        // it.
        QuestionPaperView questionPaperView = new QuestionPaperView(view.getContext());
        questionPaperView.prepare();
        cacheMap.put(currentCacheKey, questionPaperView);
        return questionPaperView;
    }
}
