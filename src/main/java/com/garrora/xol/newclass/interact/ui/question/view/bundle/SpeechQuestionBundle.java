package com.garrora.xol.newclass.interact.ui.question.view.bundle;

import java.io.Serializable;

/**
 * 语音题 包项目: a speech question. The answer (BaseQuestionBundle.answer) is the text to read;
 * ext holds the evaluation's mode and language; sdRecordPath is where the learner's recording is
 * kept and isValidRecord whether it can be evaluated.
 */
public class SpeechQuestionBundle extends BaseQuestionBundle implements Serializable {

    public SpeechModel ext;
    public String sdRecordPath;
    public boolean isValidRecord;

    public static class SpeechModel implements Serializable {
        public String evaluaitonMode;
        public String keyboard;
        public String lang;

        @Override
        public String toString() {
            return "SpeechModel{evaluaitonMode='" + evaluaitonMode + "', keyboard='" + keyboard + "', lang='" + lang + "'}";
        }
    }

    @Override
    public String toString() {
        return "SpeechQuestionBundle{queId='" + queId + "', answer='" + answer + "', ext=" + ext
                + ", sdRecordPath='" + sdRecordPath + "', isValidRecord=" + isValidRecord + '}';
    }
}
