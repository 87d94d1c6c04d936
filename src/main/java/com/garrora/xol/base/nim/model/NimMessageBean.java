/*
 * Wraps a chat message so a multi-type list adapter can pick a row layout; getItemType turns the
 * wrapped message's type into the view type.
 */
package com.garrora.xol.base.nim.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;

public class NimMessageBean implements MultiItemEntity {

    /**
     * Starts as the undef value and keeps whatever was last computed while imMessageInfo is null.
     */
    public int itemType = MsgTypeEnum.undef.getValue();
    public IMMessageInfo imMessageInfo;

    public NimMessageBean() {
    }

    public NimMessageBean(IMMessageInfo imMessageInfo) {
        this.imMessageInfo = imMessageInfo;
    }

    public IMMessageInfo getImMessageInfo() {
        return imMessageInfo;
    }

    public void setImMessageInfo(IMMessageInfo imMessageInfo) {
        this.imMessageInfo = imMessageInfo;
    }

    /**
     * Recomputes the type on each call. Text, image, audio and custom pass through as their own
     * enum value, and every other message type collapses to undef. When imMessageInfo is set,
     * getMessage() must not return null.
     */
    @Override
    public int getItemType() {
        if (imMessageInfo != null) {
            MsgTypeEnum msgTypeEnum = imMessageInfo.getMessage().getMsgType();
            switch (msgTypeEnum) {
                case text:
                case image:
                case audio:
                case custom:
                    itemType = msgTypeEnum.getValue();
                    break;
                default:
                    itemType = MsgTypeEnum.undef.getValue();
                    break;
            }
        }
        return itemType;
    }
}
