/*
 * Signal consumer for the yes/no interaction: the base class does the receiving, and this class
 * only declares that it handles the "yesNo" signal type.
 */
package com.tormetra.lele.interact.interact.yesorno.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;

public class InteractYesNoSignalConsumer extends AbsInteractSignalConsumer {

    public InteractYesNoSignalConsumer(FragmentActivity mContext) {
        super(mContext);
    }

    @Override
    public String[] configConsumedSignalType() {
        String[] types = {"yesNo"};
        return types;
    }

}
