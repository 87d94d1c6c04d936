/*
 * Signal consumer that subscribes only to the TITLE_PRAISE signal type and leaves all message
 * handling to its base class.
 */
package com.tormetra.lele.interact.interact.titleranking.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

public class TitleRankingSingnalConsumer extends AbsInteractSignalConsumer {
    public TitleRankingSingnalConsumer(FragmentActivity lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void consumeMessage(JSONObject jsonObject, String topic, String routerKey) {
        // Only delegates to the base handling, so this override adds no behaviour.
        super.consumeMessage(jsonObject, topic, routerKey);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.TITLE_PRAISE.getType()};
    }
}
