package com.garrora.xes.app.message.session.viewholder;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A team notification (made by the IM server when a team changes). The tree words such notifications nowhere, so one
 * shows as a message of a type the app does not show (with what text it carries).
 */
public class MsgViewHolderNotification extends MsgViewHolderUnknown {

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
