/*
 * Carries one CardNotices card in a public field that the sender sets.
 */
package com.elbevio.jazhanghui.activity.mvp.message.event;

import com.garrora.xes.app.message.session.model.CardNotices;

public class DynamicMessage {
    public CardNotices card;
}
