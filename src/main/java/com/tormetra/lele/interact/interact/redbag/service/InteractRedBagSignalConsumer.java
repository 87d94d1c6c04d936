/*
 * Signal consumer for the red-bag interaction, whose only customisation is the set of signal types
 * it takes, here the single type "coinBank".
 */
package com.tormetra.lele.interact.interact.redbag.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;

public class InteractRedBagSignalConsumer extends AbsInteractSignalConsumer {
    public InteractRedBagSignalConsumer(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"coinBank"};
    }
}
