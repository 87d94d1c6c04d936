/*
 * Activity-bound signal consumer that subscribes only to the voice-assessment event type. register
 * and unregister are inherited from the base class and called by the service.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractVoiceAssessmentSignalConsumer extends AbsInteractSignalConsumer {

    public InteractVoiceAssessmentSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.VOICE_ASSESSMENT.getType()};
    }

}
