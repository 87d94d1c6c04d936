/*
 * Plugs the voice-assessment interaction into the host. installView registers the fragment class
 * for the VOICE_ASSESSMENT event, and initOuterData forwards each score level from the shared
 * voice view model to the incentive service. initConsumer creates and registers a signal consumer
 * that this object owns. release unregisters that consumer and clears it, so teardown undoes what
 * initConsumer set up.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.base.servicevm.VoiceInteractServiceVM;
import com.tormetra.lele.interact.interact.voiceAssessment.compoment.VoiceAssessmentFragment;
import com.tormetra.lele.interact.interact.voiceAssessment.logic.VoiceAssessmentLog;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.incentive.IncentiveService;
import com.synenix.services.api.interact.InteractVoiceAssessmentService;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractVoiceAssessmentServiceImpl extends AbsInteractService implements InteractVoiceAssessmentService {

    private InteractVoiceAssessmentSignalConsumer signalConsumer;

    public InteractVoiceAssessmentServiceImpl(ViewGroup interactViewContainer) {
        super(interactViewContainer);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.VOICE_ASSESSMENT, VoiceAssessmentFragment.class);
    }

    @Override
    protected void initOuterData() {
        // The observer is tied to the activity's lifecycle. Each score level becomes
        // {"interactType":"voiceAssessment","scoreLevel":level}. If no incentive service is found,
        // the level is dropped, and because putOpt skips null values, a null level leaves out the
        // key.
        this.getOuterVm(VoiceInteractServiceVM.class).getScoreLevelOutLiveData().observe(getActivity(), scoreLevel -> {
            IncentiveService incentiveService = findService(IncentiveService.class);
            if (incentiveService != null) {
                JSONObject data = new JSONObject();
                try {
                    data.putOpt("interactType", "voiceAssessment");
                    data.putOpt("scoreLevel", scoreLevel);
                } catch (JSONException e) {
                    // A JSONException is only logged, and the object as filled so far is still
                    // sent below.
                    VoiceAssessmentLog.serverLog("getScoreLevelOutLiveData JSON", "JSONException");
                }
                incentiveService.handleInteractFeedBackMsg(data);
            }

        });
    }

    @Override
    protected void initConsumer() {
        signalConsumer = new InteractVoiceAssessmentSignalConsumer(getActivity());
        signalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.VOICE_ASSESSMENT.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null check turns a second release, or a release before initConsumer, into a no-op
        // for the consumer.
        if (signalConsumer != null) {
            signalConsumer.unregister();
            signalConsumer = null;
        }
    }
}
