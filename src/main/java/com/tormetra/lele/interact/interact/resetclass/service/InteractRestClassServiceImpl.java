/*
 * Registers the rest-class interaction with the fragment manager and turns two flags in the shared
 * system view model into calls on the system and seat services. RestClassFragment writes those
 * flags at the start and end of the interaction, and the observers here act on them. initConsumer
 * creates and registers the signal consumer, and release unregisters it and clears the field so a
 * second release skips it.
 */
package com.tormetra.lele.interact.interact.resetclass.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.base.servicevm.SystemInteractServiceVM;
import com.tormetra.lele.interact.interact.resetclass.view.RestClassFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractRestClassService;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.system.SystemService;

/**
 * 课间休息 Interact 服务
 */
public class InteractRestClassServiceImpl extends AbsInteractService implements InteractRestClassService {

    private InteractRestClassSignalConsumer interactRestClassSignalConsumer;

    public InteractRestClassServiceImpl(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.REST_CLASS, RestClassFragment.class);
    }

    @Override
    protected void initOuterData() {
        super.initOuterData();
        // Only a true value with a SystemService present rings the rest bell; a false value does
        // nothing.
        getOuterVm(SystemInteractServiceVM.class).getShowRestClassBell().observe(getActivity(), aBoolean -> {
            SystemService systemService = findService(SystemService.class);
            if (aBoolean && systemService != null) {
                systemService.showClassBellRest();
            }
        });

        // Unlike the bell flag, both true and false are passed on, so the attention reminder
        // follows every change of the event flag. Without a SeatService the change is dropped.
        getOuterVm(SystemInteractServiceVM.class).getSendRestClassEvent().observe(getActivity(), aBoolean -> {
            SeatService seatService = findService(SeatService.class);
            if (seatService != null) {
                seatService.setAttentionRemind(aBoolean);
            }
        });
    }

    @Override
    protected void initConsumer() {
        interactRestClassSignalConsumer = new InteractRestClassSignalConsumer(getActivity());
        interactRestClassSignalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.REST_CLASS.getType();
    }

    /**
     * 释放信令消费者
     */
    @Override
    public void release() {
        super.release();
        if (interactRestClassSignalConsumer != null) {
            interactRestClassSignalConsumer.unregister();
            interactRestClassSignalConsumer = null;
        }
    }

}
