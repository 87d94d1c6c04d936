package com.garrora.xol.newclass.interact.questionvoice.subview;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;

/**
 * What the speech question's panel reports while the learner reads: the recording started, its
 * audio as it comes, and the recording finished (the bundle then holds the recording).
 */
public interface QuestionVoiceEventListener {
    void onRecordStart(SpeechQuestionBundle speechQuestionBundle);

    void onRecordData(byte[] data);

    void onRecordFinish(SpeechQuestionBundle speechQuestionBundle);
}
