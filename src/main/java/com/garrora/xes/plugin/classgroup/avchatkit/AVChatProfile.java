package com.garrora.xes.plugin.classgroup.avchatkit;

import android.content.Context;

import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.message.model.AVChatStartEvent;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * The call in progress, process-wide: whether one is going on, who the other side is (an adviser's type: 5 home,
 * 8 online; 0 for anyone else), the consult it belongs to, and what the call was started with (screen sharing, a
 * course card).
 */
public class AVChatProfile {
    /** Adviser types (ConsultantInfo.advisor_type). */
    private static final int ADVISER_HOME = 5;
    private static final int ADVISER_ONLINE = 8;

    private static final AVChatProfile INSTANCE = new AVChatProfile();

    private boolean isAVChatting;
    private int adviser;
    private String contactId;
    private int adviserBelongIdentityType;
    private AdditionalParams additionalParams;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    /** A change is told to the screens that play sound (AVChatStartEvent). */
    public void setAVChatting(boolean chatting) {
        boolean changed = isAVChatting != chatting;
        isAVChatting = chatting;
        if (changed) {
            EventBus.getDefault().post(new AVChatStartEvent(chatting));
        }
    }

    public int getAdviser() {
        return adviser;
    }

    public void setAdviser(int adviser) {
        this.adviser = adviser;
    }

    /** The other side is an adviser (home or online), not a teacher or classmate. */
    public boolean isAdviser() {
        return adviser == ADVISER_HOME || adviser == ADVISER_ONLINE;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getAdviserBelongIdentityType() {
        return adviserBelongIdentityType;
    }

    public void setAdviserBelongIdentityType(int adviserBelongIdentityType) {
        this.adviserBelongIdentityType = adviserBelongIdentityType;
    }

    /** The identity type an incoming call's extra names: from now on the adviser's identity type. */
    public void setAdviserBelongIdentityTypeComing(int identityType) {
        this.adviserBelongIdentityType = identityType;
    }

    /** The name shown for the account: its IM user name, else the account. */
    public String getConsultantName(Context context, String account) {
        return UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
    }

    /** Opens the call screen on an incoming call. */
    public void launchActivity(AVChatData data, String displayName, int source) {
        AVChatActivity.incomingCall(data, displayName, source);
    }

    public void setAdditionalParams(AdditionalParams additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void clearAdditionalParams() {
        additionalParams = null;
    }

    public boolean isStartWithScreenShare() {
        return additionalParams != null && additionalParams.isScreenShare;
    }

    public CourseCard getCourseCard() {
        return additionalParams == null ? null : additionalParams.courseCard;
    }

    /** What an outgoing call was started with. */
    public static class AdditionalParams {
        private final boolean isScreenShare;
        private final CourseCard courseCard;

        private AdditionalParams(Builder builder) {
            this.isScreenShare = builder.isScreenShare;
            this.courseCard = builder.courseCard;
        }

        public static class Builder {
            private boolean isScreenShare;
            private CourseCard courseCard;

            public Builder setIsScreenShare(boolean isScreenShare) {
                this.isScreenShare = isScreenShare;
                return this;
            }

            public Builder setCourseCard(CourseCard courseCard) {
                this.courseCard = courseCard;
                return this;
            }

            public AdditionalParams build() {
                return new AdditionalParams(this);
            }
        }
    }
}
