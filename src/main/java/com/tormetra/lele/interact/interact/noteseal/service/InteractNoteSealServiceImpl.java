/*
 * Wires the classroom-note interaction into the shared interaction framework through
 * AbsInteractService hooks. installView maps the NOTE_SEAL event type to NoteSealFragment.
 * initOuterData forwards seat-name visibility from the seat view model to the seat service.
 * initConsumer creates and registers the signal consumer that release later unregisters, and
 * configInteractType ties the service to that same NOTE_SEAL type.
 */
package com.tormetra.lele.interact.interact.noteseal.service;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.base.servicevm.SeatInteractServiceVM;
import com.tormetra.lele.interact.interact.noteseal.view.NoteSealFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractNoteSealService;
import com.synenix.services.api.seats.SeatService;

/**
 * 课堂笔记实现类
 */
public class InteractNoteSealServiceImpl extends AbsInteractService implements InteractNoteSealService {

    /**
     * Created in initConsumer and cleared in release; null before the first call and after the
     * second.
     */
    private InteractNoteSealSignalConsumer interactNoteSealSignalConsumer;

    public InteractNoteSealServiceImpl(ViewGroup interactionContainer) {
        super(interactionContainer);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.NOTE_SEAL, NoteSealFragment.class);
    }

    @Override
    protected void initOuterData() {
        super.initOuterData();
        SeatInteractServiceVM seatInteractServiceVM = getOuterVm(SeatInteractServiceVM.class);
        // Observed with the activity as lifecycle owner, so updates stop when that activity is
        // destroyed.
        seatInteractServiceVM.getShowSeatName().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showSeatName) {
                // Null values are ignored, and the seat service is looked up on every change, so a
                // missing service only skips that one update.
                if (showSeatName != null) {
                    SeatService seatService = findService(SeatService.class);
                    if (seatService != null) {
                        seatService.handleVisibleMyPreview(showSeatName);
                    }
                }
            }
        });


    }

    @Override
    protected void initConsumer() {
        interactNoteSealSignalConsumer = new InteractNoteSealSignalConsumer(getActivity());
        interactNoteSealSignalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.NOTE_SEAL.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null check and reset mean a repeated release, or a release before initConsumer,
        // skips unregistering.
        if (interactNoteSealSignalConsumer != null) {
            interactNoteSealSignalConsumer.unregister();
            interactNoteSealSignalConsumer = null;
        }
    }
}
