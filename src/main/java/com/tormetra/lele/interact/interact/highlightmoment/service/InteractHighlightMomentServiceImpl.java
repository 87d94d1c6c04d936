/*
 * Wires the highlight-moment interaction into the interact framework by registering the highlight
 * fragment class for its event type, registering two signal consumers and routing stage data to
 * the fragment. Stage data reaches the fragment by two routes: as a JSON body when the stage
 * consumer calls dispatchStageInfo, or as an ActionModel through the IHighlightMomentService
 * method. Both routes look up the current fragment for the event type and deliver only while that
 * fragment is visible. release runs the base release first, then unregisters and clears both
 * consumers.
 */
package com.tormetra.lele.interact.interact.highlightmoment.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.highlightmoment.HighlightMomentFragment;
import com.tormetra.lele.interact.interact.highlightmoment.HighlightMomentLog;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.synenix.services.api.interact.IHighlightMomentService;

import org.json.JSONObject;

public class InteractHighlightMomentServiceImpl extends AbsInteractService implements IHighlightMomentService {
    public static final String TAG = "InteractHighlightMomentServiceImpl";
    private HighlightMomentSignalConsumer mConsumer;
    private HighlightStageSignalConsumer mStageSignalConsumer;

    public InteractHighlightMomentServiceImpl(ViewGroup container) {
        super(container);
    }

    @Override
    protected void installView() {
        HighlightMomentLog.logD(TAG , "installView is HighlightMomentFragment ~~~~~~~~~~");
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.HIGHLIGHT_MOMENT,
                HighlightMomentFragment.class);
    }

    @Override
    protected void initConsumer() {
        mConsumer = new HighlightMomentSignalConsumer(getActivity());
        mConsumer.register();

        // The stage consumer is given this service so that its messages come back through
        // dispatchStageInfo.
        mStageSignalConsumer = new HighlightStageSignalConsumer(this);
        mStageSignalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.HIGHLIGHT_MOMENT.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null checks let release run before initConsumer, or a second time, without error.
        // Clearing the fields makes a repeat call skip unregistering.
        if (mConsumer != null) {
            mConsumer.unregister();
            mConsumer = null;
        }
        if (mStageSignalConsumer != null) {
            mStageSignalConsumer.unregister();
            mStageSignalConsumer = null;
        }
    }

    @Override
    public void setHighlightMomentStageBgVisible(boolean isVisible) {
        // Only logs the requested visibility and changes no view state.
        HighlightMomentLog.logD(TAG , "setHighlightMomentStageBgVisible : " + isVisible);
    }

    @Override
    public void setHighlightMomentStageInfo(ActionModel actionModel) {
        // The cast relies on the fragment for HIGHLIGHT_MOMENT being the HighlightMomentFragment
        // class that installView registers.
        HighlightMomentFragment fragment = (HighlightMomentFragment) InteractFragmentManager.getInstance()
                .getCurrentInteractFragment(InteractEventType.HIGHLIGHT_MOMENT);
        // When the fragment is missing or hidden, the action is dropped, not queued.
        if (fragment != null && fragment.isVisible()) {
            fragment.handleStageInfo(actionModel);
        }
    }

    public void dispatchStageInfo(JSONObject content) {
        HighlightMomentFragment fragment = (HighlightMomentFragment) InteractFragmentManager.getInstance()
                .getCurrentInteractFragment(InteractEventType.HIGHLIGHT_MOMENT);
        // As with the ActionModel route, a body that arrives while the fragment is hidden is
        // discarded.
        if (fragment != null && fragment.isVisible()) {
            fragment.handleStageMessageData(content);
        }
    }
}
