/*
 * Scans question results from last to first and returns the first one that carries a "base64Image"
 * answer whose data has more than one comma-separated piece. That is the most recent match by list
 * order. Returns null when nothing qualifies or the list is empty.
 */
package com.tormetra.lele.interact.interact.workswall.helper;

import android.text.TextUtils;

import com.tormetra.lele.interact.base.model.GameAnswerModel.QuestionResult;
import com.tormetra.lele.interact.base.model.GameAnswerModel.QuestionResult.AnswerResult;

import java.util.List;

public class WorksWallAnswerResultFinder {

    /**
     * 寻找有效的答题记录
     * 1、由后往前遍历
     * 2、answerRes->base64Image
     * 3、data -> path.split(",").length > 1
     *
     * @return QuestionResult
     */
    public static QuestionResult find(List<QuestionResult> questionResults) {
        QuestionResult validQuestionResult = null;
        // A null list throws here, while an empty list skips the loop and returns null.
        for (int size = questionResults.size() - 1; size >= 0; size--) {
            QuestionResult questionResult = questionResults.get(size);
            AnswerResult answerRes = questionResult.getAnswerRes();
            if (answerRes == null || !TextUtils.equals(answerRes.getType(), "base64Image")) {
                continue;
            }
            String data = answerRes.getData();
            // String.split drops trailing empty pieces, so "abc," yields one piece and is
            // rejected, while "a,b" yields two and is accepted.
            if (TextUtils.isEmpty(data) || data.split(",").length <= 1) {
                continue;
            }
            validQuestionResult = questionResult;
            break;
        }
        return validQuestionResult;
    }
}
