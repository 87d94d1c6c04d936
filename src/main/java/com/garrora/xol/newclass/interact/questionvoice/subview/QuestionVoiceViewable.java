package com.garrora.xol.newclass.interact.questionvoice.subview;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;

/**
 * The speech question's panel as its fragment drives it: show a question for an interaction, stop
 * the recording, hide and destroy, the input's height, and whom to tell of the recording.
 */
public interface QuestionVoiceViewable {
    void setQuestionEventListener(QuestionVoiceEventListener questionVoiceEventListener);

    void show(SpeechQuestionBundle speechQuestionBundle, String actionId);

    void stopRecordAudio();

    void hide();

    void destroy();

    /** The height the panel's input needs, in pixels. */
    int getInputHeight();
}
