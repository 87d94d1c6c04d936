/*
 * Read-only holder for the answer up-message body: a list of answer entries, each an answer and a
 * step string, plus an integer type.
 */
package com.tormetra.lele.interact.interact.abcchoice.model;

import java.util.List;

/** The body of an ANSWER up-message: {"answerList":[{"answer":"A,C","step":""}],"type":3}. */
public class AbcAnswerBody {
    /**
     * Has no default value, so it stays null when the body carries no answerList.
     */
    private List<AnswerListBean> answerList;
    private int type;

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public int getType() {
        return type;
    }

    public static class AnswerListBean {
        private String answer;
        private String step;

        public String getAnswer() {
            return answer;
        }

        public String getStep() {
            return step;
        }
    }
}
