/*
 * Signal consumer bound to an activity that lists the voice-answer review event type as the only
 * signal type it consumes; register and unregister are inherited from the base class.
 */
package com.tormetra.lele.interact.interact.voiceanswer.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractVoiceAnswerSignalConsumer extends AbsInteractSignalConsumer {


    public InteractVoiceAnswerSignalConsumer(FragmentActivity act) {
        super(act);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.VOICE_ANSWER_REVIEW.getType()};
    }

}
