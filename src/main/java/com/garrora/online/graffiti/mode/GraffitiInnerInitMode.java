/*
 * Carries five string settings for a graffiti manager: the lecturer, tutor and sender uids, the
 * sender's label text and the manager id. All are plain mutable fields that start null and are set
 * one by one. Nothing here checks them or ties them together, so reading a field that was never
 * set returns null.
 */
package com.garrora.online.graffiti.mode;

/**
 * 涂鸦管理器的基础参数：发送者、讲师、辅导老师的涂鸦uid，发送者标签，管理器id
 */
public class GraffitiInnerInitMode {
    //直播人（讲师）的uid
    private String lectureGraffitiUid;
    //辅导老师的uid
    private String tutorGraffitiUid;
    //涂鸦发送者的uid
    private String sendGraffitiUid;
    //涂鸦发送者标签
    private String sendLabelContent;
    //管理器id
    private String graffitiManagerId;

    public String getLectureGraffitiUid() {
        return lectureGraffitiUid;
    }

    public void setLectureGraffitiUid(String lectureGraffitiUid) {
        this.lectureGraffitiUid = lectureGraffitiUid;
    }

    public String getTutorGraffitiUid() {
        return tutorGraffitiUid;
    }

    public void setTutorGraffitiUid(String tutorGraffitiUid) {
        this.tutorGraffitiUid = tutorGraffitiUid;
    }

    public String getSendGraffitiUid() {
        return sendGraffitiUid;
    }

    public void setSendGraffitiUid(String sendGraffitiUid) {
        this.sendGraffitiUid = sendGraffitiUid;
    }

    public String getSendLabelContent() {
        return sendLabelContent;
    }

    public void setSendLabelContent(String sendLabelContent) {
        this.sendLabelContent = sendLabelContent;
    }

    public String getGraffitiManagerId() {
        return graffitiManagerId;
    }

    public void setGraffitiManagerId(String graffitiManagerId) {
        this.graffitiManagerId = graffitiManagerId;
    }

    /**
     * Lists every field in declaration order, each in quotes, so an unset field prints as 'null'
     * and can't be told apart from the text null.
     */
    @Override
    public String toString() {
        return "GraffitiInnerInitMode{" +
                "lectureGraffitiUid='" + lectureGraffitiUid + '\'' +
                ", tutorGraffitiUid='" + tutorGraffitiUid + '\'' +
                ", sendGraffitiUid='" + sendGraffitiUid + '\'' +
                ", sendLabelContent='" + sendLabelContent + '\'' +
                ", graffitiManagerId='" + graffitiManagerId + '\'' +
                '}';
    }
}
