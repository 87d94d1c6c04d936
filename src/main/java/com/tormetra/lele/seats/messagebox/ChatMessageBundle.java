/*
 * One chat message tied to a user, optionally carrying an emoji id and name. New instances start
 * as normal messages in the start-send state. Identity answers (name, head image, tutor, lecturer,
 * myself) compare the attached UserBundle with the teacher and user info held by AppGlobal. Each
 * falls back to an empty string or false when no user is set. A static factory builds a locally
 * made tutor message from the teacher info.
 */
package com.tormetra.lele.seats.messagebox;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.TeacherInfo;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;
import com.tormetra.lele.seats.messagebox.model.UserBundle;

public class ChatMessageBundle extends AbstractChatMessage {

    public String emojiId;
    public String emojiName;
    public String tag = "";
    public String mContent;

    public UserBundle mUser;
    private int[] teamColor = new int[0];

    /**
     * Every new bundle begins as a normal message awaiting send; callers change the status once a
     * result arrives.
     */
    public ChatMessageBundle() {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL;
        setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
    }

    @Override
    public @Nullable String getEmojiId() {
        return emojiId;
    }

    @Override
    public @Nullable String getEmojiName() {
        return emojiName;
    }

    @Override
    public String toString() {
        return "ChatMessageBundle{" +
                "mUser=" + mUser +
                ", mContent='" + mContent + '\'' +
                ", messageType=" + messageType +
                ", emojiId=" + emojiId +
                ", messageStatus=" + getMessageStatus() +
                ", messageFromType=" + messageFromType +
                ", messageId='" + messageId + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }

    public void setContent(String message) {
        mContent = message;
    }

    @Override
    public @NonNull  String getName() {
        // With no user attached the name is "", never null, matching the NonNull contract.
        return mUser != null ? mUser.nickName : "";
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public boolean isTutor() {
        // True only when both a user and the teacher info exist and the user id equals the tutor
        // id; a missing side gives false.
        return mUser != null && AppGlobal.getInstance().getmTeacherInfo() != null ? TextUtils.equals(mUser.getUserId(), AppGlobal.getInstance().getmTeacherInfo().tutorId) : false;
    }

    @Override
    public boolean isLecture() {
        // Same test as isTutor, but against the lecturer id.
        return mUser != null && AppGlobal.getInstance().getmTeacherInfo() != null ? TextUtils.equals(mUser.getUserId(), AppGlobal.getInstance().getmTeacherInfo().lecturerId) : false;
    }

    @Override
    public String getHeadUrl() {
        return mUser != null ? mUser.getHeadIcon() : "";
    }

    @Override
    public boolean isMyself() {
        // The numeric student id is turned into a string before comparing, so stuId 42 matches
        // userId "42".
        return mUser != null ? TextUtils.equals(mUser.getUserId(), "" + AppGlobal.getInstance().getUserInfo().stuId) : false;
    }

    @Override
    public String getWinTitle() {
        // Returns the user's tiredOutNum field as the title, or "" without a user.
        return mUser != null ? mUser.tiredOutNum : "";
    }

    public UserBundle getUser() {
        return mUser;
    }

    public void setUser(UserBundle mUser) {
        this.mUser = mUser;
    }

    /**
     * 创建本地默认的老师消息
     */
    public static ChatMessageBundle createEmptyTutorChat() {

        // Without teacher info the result is a bare default bundle: normal type, start-send
        // status, no user and no id.
        if (AppGlobal.getInstance() == null || AppGlobal.getInstance().getmTeacherInfo() == null) {
            return new ChatMessageBundle();
        }

        TeacherInfo teacherInfo = AppGlobal.getInstance().getmTeacherInfo();
        ChatMessageBundle chatMessage = new ChatMessageBundle();
        chatMessage.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
        chatMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
        // The id is the local clock in milliseconds, so two messages made in the same millisecond
        // share an id.
        chatMessage.setMessageId("" + System.currentTimeMillis());
        //构建老师的用户信息
        UserBundle userBundle = new UserBundle();
        userBundle.userId = teacherInfo.tutorId;
        userBundle.nickName = teacherInfo.tutorName;
        userBundle.headIcon = teacherInfo.tutorAvatar;
        chatMessage.setUser(userBundle);

        return chatMessage;
    }

    @Override
    public String getAggregationKey() {
        // Returns null, so no aggregation key is offered for these messages.
        return null;
    }

    @Override
    public int getShowColor() {
        // Returns -1 as a fixed colour value.
        return -1;
    }

}
