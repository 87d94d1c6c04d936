/*
 * Signal consumer for the pre-class assessment interaction, declaring PRE_CLASS_ASSESSMENT as the
 * only signal type it consumes and leaving registration and dispatch to its base class.
 */
package com.tormetra.lele.interact.interact.preassessment.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

/**
 * 接收课前测互动信号
 */
public class InteractPreClassAssessSignalConsumer extends AbsInteractSignalConsumer {

    public InteractPreClassAssessSignalConsumer(FragmentActivity activity) {
        super(activity);
    }


    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.PRE_CLASS_ASSESSMENT.getType()};
    }


}
