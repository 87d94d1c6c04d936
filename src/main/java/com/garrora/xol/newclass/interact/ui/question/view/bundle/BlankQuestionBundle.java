package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import java.io.Serializable;
import java.util.List;

/**
 * 填空题 包项目: a blank question. Its answer is one list per blank (the pieces that blank may
 * hold), judged piece by piece against the user's answer; ext tells the keyboard it opens.
 */
public class BlankQuestionBundle extends BaseQuestionBundle implements Serializable {

    /**
     * This field hides BaseQuestionBundle.answer, which is a String: one list per blank, of strings.
     */
    public List<List<String>> answer;
    public BlankModel ext;

    public static class BlankModel implements Serializable {
        public String evaluaitonMode;
        public String keyboard;

        @Override
        public String toString() {
            return "BlankModel{evaluaitonMode='" + evaluaitonMode + "', keyboard='" + keyboard + "'}";
        }
    }

    @Override
    public String toString() {
        return "BlankQuestionBundle{queId='" + queId + "', answer=" + answer + ", ext=" + ext + '}';
    }
}
