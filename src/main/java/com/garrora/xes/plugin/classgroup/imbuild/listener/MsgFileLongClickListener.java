/*
 * Notified on a long click, with the type of the message involved.
 */
package com.garrora.xes.plugin.classgroup.imbuild.listener;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface MsgFileLongClickListener {
    void onLongClickListener(MsgTypeEnum msgTypeEnum);
}
