package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.AbstractChatMessage;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * A chat message from one user (a student, the tutor or the lecturer): text, or an emoji when
 * emojiId and emojiName are set. Its twin in the tree is lele's
 * {@code com.tormetra.lele.seats.messagebox.ChatMessageBundle}; this one is the classroom's message
 * box item. Getters that depend on the user give "" or false when there is none.
 */
public class ChatMessageBundle extends AbstractChatMessage {

    public String emojiId;
    public String emojiName;
    public String mContent;
    public UserBundle mUser;

    public ChatMessageBundle() {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL;
        // A new message starts to be sent; callers set the status once the result is known.
        messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND;
    }

    @Override
    public String getEmojiId() {
        return emojiId;
    }

    @Override
    public String getEmojiName() {
        return emojiName;
    }

    public void setContent(String message) {
        mContent = message;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    public UserBundle getUser() {
        return mUser;
    }

    public void setUser(UserBundle user) {
        mUser = user;
    }

    @Override
    public String getName() {
        return mUser != null ? mUser.nickName : "";
    }

    @Override
    public String getHeadUrl() {
        return mUser != null ? mUser.headIcon : "";
    }

    @Override
    public boolean isTutor() {
        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
        return mUser != null && teacherInfo != null && TextUtils.equals(mUser.userId, teacherInfo.tutorId);
    }

    @Override
    public boolean isLecture() {
        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
        return mUser != null && teacherInfo != null && TextUtils.equals(mUser.userId, teacherInfo.lecturerId);
    }

    @Override
    public boolean isMyself() {
        // The student id is turned into a string as the senders do when they fill the user.
        return mUser != null && AppGlobal.getInstance().getUserInfo() != null
                && TextUtils.equals(mUser.userId, "" + AppGlobal.getInstance().getUserInfo().stuId);
    }

    @Override
    public String getWinTitle() {
        return mUser != null ? mUser.tiredOutNum : "";
    }

    /**
     * No key, as in its lele twin: each chat message gets its own row.
     */
    @Override
    public String getAggregationKey() {
        return null;
    }

    /**
     * No colour of its own: the row colours the name by the sender's role.
     */
    @Override
    public int getShowColor() {
        return -1;
    }

    /**
     * 创建本地默认的老师消息: a sent tutor message with the tutor of the class as its user; without
     * teacher info, a bare message with no user.
     */
    public static ChatMessageBundle createEmptyTutorChat() {
        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
        if (teacherInfo == null) {
            return new ChatMessageBundle();
        }
        ChatMessageBundle chatMessage = new ChatMessageBundle();
        chatMessage.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
        chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
        chatMessage.setMessageId("" + System.currentTimeMillis());
        UserBundle userBundle = new UserBundle();
        userBundle.userId = teacherInfo.tutorId;
        userBundle.nickName = teacherInfo.tutorName;
        userBundle.headIcon = teacherInfo.tutorAvatar;
        chatMessage.setUser(userBundle);
        return chatMessage;
    }

    @Override
    public String toString() {
        return "ChatMessageBundle{" +
                "mUser=" + mUser +
                ", mContent='" + mContent + '\'' +
                ", emojiId=" + emojiId +
                ", messageType=" + messageType +
                ", messageStatus=" + messageStatus +
                ", messageFromType=" + messageFromType +
                ", messageId='" + messageId + '\'' +
                ", sendTime=" + sendTime +
                ", relativeTime=" + relativeTime +
                '}';
    }
}
