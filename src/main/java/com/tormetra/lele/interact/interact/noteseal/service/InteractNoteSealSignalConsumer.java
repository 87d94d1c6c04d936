/*
 * Signal consumer for the classroom-note interaction, registered by InteractNoteSealServiceImpl;
 * it declares only the NOTE_SEAL signal type and leaves handling to AbsInteractSignalConsumer.
 */
package com.tormetra.lele.interact.interact.noteseal.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

/**
 * 课堂笔记 Consumer
 */
public class InteractNoteSealSignalConsumer extends AbsInteractSignalConsumer {

    public InteractNoteSealSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {

        return new String[]{InteractEventType.NOTE_SEAL.getType()};
    }

}
