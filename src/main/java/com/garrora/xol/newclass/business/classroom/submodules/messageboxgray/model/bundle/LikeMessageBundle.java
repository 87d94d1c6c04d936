/*
 * Builds a chat-style row for a teacher's like. The name and avatar come from the sending
 * teacher's user, while the content is always the same like string from the app resources. The
 * role checks read messageFromType instead of comparing user ids with the teacher info. The sender
 * must therefore set messageFromType to TUTOR or LECTURE for the row to show that role.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.AbstractChatMessage;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * A like from the lecturer or the tutor, shown as their chat line. The user is the teacher who
 * sent it.
 */
public class LikeMessageBundle extends AbstractChatMessage {
    /**
     * May be null; the name and avatar then fall back to "".
     */
    public UserBundle user;

    public LikeMessageBundle() {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_LIKE_MES_TYPE;
    }

    @Override
    public String getName() {
        return user != null ? user.nickName : "";
    }

    @Override
    public String getContent() {
        return OnlineApplication.APPLICATION.getResources().getString(R.string.online_business_class_messagebox_like_message);
    }

    @Override
    public String getHeadUrl() {
        return user != null ? user.headIcon : "";
    }

    @Override
    public int getShowColor() {
        return -1;
    }

    @Override
    public String getWinTitle() {
        return "";
    }

    @Override
    public boolean isTutor() {
        return messageFromType == MESSAGEFROMTYPE.TUTOR;
    }

    @Override
    public boolean isLecture() {
        return messageFromType == MESSAGEFROMTYPE.LECTURE;
    }

    @Override
    public boolean isMyself() {
        // A like is never reported as the learner's own line.
        return false;
    }

    @Override
    public String getAggregationKey() {
        return null;
    }
}
