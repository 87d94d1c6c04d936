package com.garrora.xol.newclass.business.classroom.submodules.notice.model;

import com.google.gson.annotations.SerializedName;

/**
 * The class notice (the "501" entry of the notice answer's "notification"). Keys chosen: the tree names none.
 */
public class NoticeModel {
    /** "1" shows the notice, anything else hides it. */
    @SerializedName("openType")
    public String mOpenType;
    /** "text" or "img". */
    @SerializedName("type")
    public String mType;
    @SerializedName("title")
    public String mNoticeTitle;
    @SerializedName("content")
    public String mNoticeContent;
    @SerializedName("imgUrl")
    public String mNoticeImageUrl;
    @SerializedName("webUrl")
    public String mWebUrl;
    /** "1": the notice can't be closed. */
    @SerializedName("canClose")
    public String mCanClose;
    /** Today's show and hide times, "HH:mm:ss". */
    @SerializedName("startTime")
    public String mStartTime;
    @SerializedName("endTime")
    public String mEndTime;

    @Override
    public String toString() {
        return "NoticeModel{openType=" + mOpenType + ", type=" + mType + ", title=" + mNoticeTitle
                + ", startTime=" + mStartTime + ", endTime=" + mEndTime + "}";
    }
}
