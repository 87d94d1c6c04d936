/*
 * Wires the voice-answer review interaction into the interact framework. installView registers the
 * review fragment class and the outer listener for incentive requests, initConsumer creates and
 * registers a signal consumer, and release unregisters it again. The fragment, the incentive
 * listener, the consumed signal and configInteractType all key on the same VOICE_ANSWER_REVIEW
 * type string.
 */
package com.tormetra.lele.interact.interact.voiceanswer.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.voiceanswer.compoment.VoiceAnswerReviewFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractVoiceAnswerService;

public class InteractVoiceAnswerServiceImpl extends AbsInteractService implements InteractVoiceAnswerService {

    private InteractVoiceAnswerSignalConsumer signalConsumer;

    public InteractVoiceAnswerServiceImpl(ViewGroup container) {
        super(container);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.VOICE_ANSWER_REVIEW, VoiceAnswerReviewFragment.class);
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.VOICE_ANSWER_REVIEW.getType());
    }

    @Override
    protected void initConsumer() {
        signalConsumer = new InteractVoiceAnswerSignalConsumer(getActivity());
        // The consumer is kept in a field so that release can unregister it later.
        signalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.VOICE_ANSWER_REVIEW.getType();
    }


    @Override
    public void release() {
        super.release();
        // The null check lets release run before initConsumer or more than once, and clearing the
        // field stops a second unregister.
        if (signalConsumer != null) {
            signalConsumer.unregister();
            signalConsumer = null;
        }
    }
}
