/*
 * Pools QuestionNewPaperView instances through one shared instance: views in use are mapped by
 * question id, and views handed back are cleared and queued for reuse. getPaper takes a queued
 * view when one exists and otherwise builds a new one, recyclePaper undoes that, and release
 * empties both collections and resets BASE_URL.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import android.util.ArrayMap;
import android.view.View;

import com.garrora.xol.base.business.utility.LogUtil;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class QuestionPaperRecycleManager {
    private static final QuestionPaperRecycleManager questionPaperRecycleManager = new QuestionPaperRecycleManager();
    /**
     * Idle views, reused oldest first; they are cleared when recycled, not when handed out again.
     */
    private final Queue<QuestionNewPaperView> recyclerViews = new LinkedList<>();

    /**
     * Views in use keyed by queId; getPaper with a queId already present replaces that entry.
     */
    private final Map<String, QuestionNewPaperView> cacheMap = new ArrayMap<>(6);

    public static String BASE_URL = "";

    private QuestionPaperRecycleManager() {

    }

    public static QuestionPaperRecycleManager getInstance() {
        return questionPaperRecycleManager;
    }

    // 释放模版题资源
    public void release() {
        if (cacheMap != null) {
            cacheMap.clear();
        }
        if (recyclerViews != null) {
            recyclerViews.clear();
        }
        BASE_URL = "";
    }

    public QuestionNewPaperView getCurrentPaper(String toString) {
        return cacheMap.get(toString);
    }

    /**
     * A null queId or view makes this do nothing; otherwise the view is cleared, queued and
     * unmapped.
     */
    public void recyclePaper(String queId, QuestionNewPaperView questionPaperView) {
        if (queId != null && questionPaperView != null) {
            questionPaperView.clearPaper();
            recyclerViews.offer(questionPaperView);
            cacheMap.remove(queId);
        }
    }

    /**
     * view only supplies the Context for a new instance; a reused view keeps the Context it was
     * built with.
     */
    public QuestionNewPaperView getPaper(String queId, View view) {
        if (recyclerViews.peek() != null) {
            QuestionNewPaperView questionNewPaperView = recyclerViews.poll();
            cacheMap.put(queId, questionNewPaperView);
            return questionNewPaperView;
        }
        LogUtil.d(() -> "新加缓存");
        QuestionNewPaperView questionNewPaperView = new QuestionNewPaperView(view.getContext());
        cacheMap.put(queId, questionNewPaperView);
        return questionNewPaperView;
    }

}
