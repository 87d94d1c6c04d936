/*
 * Base for chat-bubble entries in the message box. It keeps the message id, type, status, sender
 * kind, send time and relative time in public fields with setters, and answers the IMessageChat
 * getters from them. Every subclass reports ChatMessageHolder.CHAT_VIEW_TYPE as its item type and
 * carries no emoji. The default avatar depends on whether isTutor() holds.
 */
package com.garrora.xol.newclass.online.ui.messagebox.viewbundle;

import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.ChatMessageHolder;

public abstract class AbstractChatMessage implements IMessageChat {
    public String messageId;
    public MESSAGEBOXTYP messageType;
    public MESSAGEBOXSTATUS messageStatus;
    public MESSAGEFROMTYPE messageFromType;
    public long sendTime;
    public int relativeTime;

    @Override
    public int getItemType() {
        // This is fixed here, so every subclass shares one view holder type unless it overrides
        // this method.
        return ChatMessageHolder.CHAT_VIEW_TYPE;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public int getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(int relativeTime) {
        this.relativeTime = relativeTime;
    }

    public void setMessageStatus(MESSAGEBOXSTATUS messageStatus) {
        this.messageStatus = messageStatus;
    }

    @Override
    public int getHeadDefaultImg() {
        if (isTutor()) {
            // The gender is read from the global teacher info on each call. A String switch throws
            // NullPointerException on null, so tutorGender must be set whenever isTutor() is true.
            String tutorGender = AppGlobal.getInstance().getmTeacherInfo().tutorGender;
            // 男、女、未定目前使用同一个辅导老师默认头像
            switch (tutorGender) {
                case "MALE":
                case "FEMALE":
                case "UNKNOWN":
                default:
                    return R.drawable.online_image_head_icon_default_tutor_rect;
            }
        }
        // Senders who are not tutors get the general rectangular default avatar.
        return R.drawable.online_image_head_icon_default_rect;
    }

    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    public void setMessageType(MESSAGEBOXTYP messageType) {
        this.messageType = messageType;
    }

    @Override
    public MESSAGEBOXSTATUS getMessageStatus() {
        return messageStatus;
    }

    @Override
    public String getEmojiId() {
        // Both emoji getters return null at this level.
        return null;
    }

    @Override
    public String getEmojiName() {
        return null;
    }

    @Override
    public MESSAGEFROMTYPE getMessageFromType() {
        return messageFromType;
    }

    public void setMessageFromType(MESSAGEFROMTYPE messageFromType) {
        this.messageFromType = messageFromType;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
