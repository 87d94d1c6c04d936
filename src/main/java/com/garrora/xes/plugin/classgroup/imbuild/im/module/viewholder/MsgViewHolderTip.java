package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.text.TextUtils;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 班群消息--提示消息: a tip (a message of type tip, such as a revoke notice) in the middle of the list, without a
 * sender, shown as the notification rows are, with the message's own text.
 */
public class MsgViewHolderTip extends MsgViewHolderNotification {

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return TextUtils.isEmpty(message.getContent()) ? "" : message.getContent();
    }
}
