/*
 * Reduces a flat list of question bundles to counts, a total of points and a whole-number
 * percentage, reading only each bundle's answered flag, isRight and point.
 */
package com.garrora.xol.newclass.interact.newquestion.util;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

public class QuestionUtils {
    public static int getAnswerCount(List<BaseQuestionBundle> paperList) {
        int answerCount = 0;
        for (int i = 0; i < paperList.size(); i++) {
            BaseQuestionBundle bundle = paperList.get(i);
            if (bundle.isAnswer()) {
                answerCount++;
            }
        }

        return answerCount;
    }

    public static int getRightCount(List<BaseQuestionBundle> paperList) {
        int rightCount = 0;
        for (int i = 0; i < paperList.size(); i++) {
            BaseQuestionBundle bundle = paperList.get(i);
            if (bundle.isRight) {
                rightCount++;
            }
        }
        return rightCount;
    }

    /**
     * Points are summed only for bundles marked right; wrong or unanswered bundles add nothing.
     */
    public static int getScoreCount(List<BaseQuestionBundle> paperList) {
        int scoreCount = 0;
        for (BaseQuestionBundle bundle : paperList) {
            if (bundle.isRight) {
                scoreCount += bundle.point;
            }
        }
        return scoreCount;
    }

    public static int getAccuracy(List<BaseQuestionBundle> paperList) {
        int rightCount = getRightCount(paperList);

        // Integer division truncates: 2 right out of 3 gives 200 / 3 = 66. The list must be
        // non-empty, because its size is the divisor.
        int accuracy = rightCount * 100 / paperList.size();

        return accuracy;
    }
}
