/*
 * One user's answer to one question, nested in BaseQuestionBundle.
 */
package com.tormetra.lele.interact.base.bundle;

import java.io.Serializable;
import java.util.List;

public class UserAnswerBundle implements Serializable {
    public String queId;
    /**
     * A list of groups of strings. Choice questions read only the first group, for example
     * [["A","C"]].
     */
    public List<List<String>> answer;
    /**
     * score starts at -1, while realScore starts at 0.
     */
    public int score = -1;
    public int realScore = 0;

    @Override
    public String toString() {
        return "UserAnswerBundle{" +
                "queId='" + queId + '\'' +
                ", answer=" + answer +
                ", score=" + score +
                ", realScore=" + realScore +
                '}';
    }
}
