/*
 * Mutable model of one private-chat voice message, filled through its setters and read through the
 * IVoiceMessageBundle overrides. It holds the remote url, a local path, the voice length and text
 * content, the sender as a UserBundle, a play status and a sync count, plus message id, send time,
 * trace id and subtype. The type defaults to the private-chat voice type and the status starts at
 * success, so a bundle built without setMessageStatus reports success. Several fields have two
 * setters that write the same field, and the later call wins.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.IUser;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

public class ChatVoiceMessageBundle implements IVoiceMessageBundle {


    private MESSAGEBOXTYP messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_CHAT_VOICE;
    /**
     * Starts at success, while the emoji and normal bundles start at the start-send status;
     * setMessageStatus replaces it.
     */
    private MESSAGEBOXSTATUS messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
    private MESSAGEFROMTYPE messageFromType;
    private UserBundle mUser;
    private String mUrl;
    private String localPath;
    private int mVoiceLength;
    private String mContent;
    /**
     * Starts IDLE and changes only through setPlayStatus, so nothing in this class moves playback
     * forward by itself.
     */
    private PlayStatus playStatus = PlayStatus.IDLE;
    private int mSyncCount;
    private String traceId;
    /**
     * Defaults to an empty string, so getTag returns "" rather than null until setTag stores
     * another value.
     */
    private String tag = "";
    private String messageId;
    private long sendTime;
    private String messageSubType;


    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public IUser getUser() {
        // Returns the stored UserBundle typed as IUser; it is null until setUser or setmUser runs.
        return mUser;
    }

    @Override
    public int getVoiceLength() {
        return mVoiceLength;
    }

    @Override
    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getLocalUrl() {
        // Reads the same localPath field that getLocalPath returns, so both getters always agree.
        return localPath;
    }

    @Override
    public MESSAGEBOXTYP getMessageType() {
        return messageType;
    }

    @Override
    public MESSAGEFROMTYPE getMessageFrom() {
        return messageFromType;
    }

    @Override
    public MESSAGEBOXSTATUS getMessageStatus() {
        return messageStatus;
    }

    @Override
    public void setMessageStatus(MESSAGEBOXSTATUS status) {
        messageStatus = status;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    public void setMessageType(MESSAGEBOXTYP messageType) {
        this.messageType = messageType;
    }


    /**
     * Writes the same field as setmUser; whichever of the two runs last decides the sender.
     */
    public void setUser(UserBundle user) {
        mUser = user;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setmVoiceLength(int mVoiceLength) {
        this.mVoiceLength = mVoiceLength;
    }

    /**
     * Writes the same field as setmContent, so either setter changes what getContent returns.
     */
    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setPlayStatus(PlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    public int getSyncCount() {
        return mSyncCount;
    }

    /**
     * Writes the same counter as setmSyncCount.
     */
    public void setSyncCount(int syncCount) {
        mSyncCount = syncCount;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setmUser(UserBundle mUser) {
        this.mUser = mUser;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmSyncCount(int mSyncCount) {
        this.mSyncCount = mSyncCount;
    }

    public void setMessageFromType(MESSAGEFROMTYPE messageFromType) {
        this.messageFromType = messageFromType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getMessageSubType() {
        return messageSubType;
    }

    public void setMessageSubType(String messageSubType) {
        this.messageSubType = messageSubType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are printed bare; a null
        // string prints as 'null', and mUser is printed through UserBundle.toString.
        return "ChatVoiceMessageBundle{" +
                "messageType=" + messageType +
                ", messageStatus=" + messageStatus +
                ", messageFromType=" + messageFromType +
                ", mUser=" + mUser +
                ", mUrl='" + mUrl + '\'' +
                ", localPath='" + localPath + '\'' +
                ", mVoiceLength=" + mVoiceLength +
                ", mContent='" + mContent + '\'' +
                ", playStatus=" + playStatus +
                ", mSyncCount=" + mSyncCount +
                ", traceId='" + traceId + '\'' +
                ", tag='" + tag + '\'' +
                ", messageId='" + messageId + '\'' +
                ", sendTime=" + sendTime +
                ", messageSubType='" + messageSubType + '\'' +
                '}';
    }
}
