/*
 * Holds the synced-screen state that SynScreenStateRecover parses with GsonUtils from the
 * syncScreen object of a recovery reply and passes to onReceiveNewState. The top level carries the
 * live, interaction and room identifiers, a sequence number, a type and a States block. States
 * names the screen status, the active window, the selected student, the content list, the current
 * content id, index and type, extension info and a photo wall page. Content, StuInfo, Ext and
 * Transform are value types reached through States, and every nested type here is Serializable as
 * well.
 */
package com.garrora.xol.newclass.online.synscreen;

import java.io.Serializable;
import java.util.List;

public class SynScreenStateMessage implements Serializable {

    private int liveId;
    private String interactionId;
    private String interactionType;
    private long sequence;
    private String doodleRoomId;  //分组id

    private String type;

    private States states;

    private String syncScreenId;

    private String syncType;


    /**
     * Prints liveId, interactionId, interactionType, sequence, type and states only. doodleRoomId,
     * syncScreenId and syncType do not appear in this output.
     */
    @Override
    public String toString() {
        return "SynScreenStateMessage{" +
                "liveId=" + liveId +
                ", interactionId='" + interactionId + '\'' +
                ", interactionType='" + interactionType + '\'' +
                ", sequence=" + sequence +
                ", type='" + type + '\'' +
                ", states=" + states +
                '}';
    }


    public String getDoodleRoomId() {
        return doodleRoomId;
    }

    public void setDoodleRoomId(String doodleRoomId) {
        this.doodleRoomId = doodleRoomId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getSequence() {
        return sequence;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setStates(States states) {
        this.states = states;
    }

    public States getStates() {
        return states;
    }

    public String getSyncScreenId() {
        return syncScreenId;
    }

    public void setSyncScreenId(String syncScreenId) {
        this.syncScreenId = syncScreenId;
    }


    /**
     * Declared as a non-static inner class, so each States instance is tied to an enclosing
     * SynScreenStateMessage. Content, StuInfo, Ext and Transform, by contrast, are static nested
     * classes that can be built on their own.
     */
    public class States implements Serializable {
        // 老师切换
        private int currContentSwitch;

        // 同屏状态
        private String syncScreenStatus;


        // 学生／老师active的窗口
        private String activeWindow;
        // 当前选中的学生ID
        private String currStuId;
        /**
         * Each Content entry pairs a student and an answer with one or more image URLs and a
         * rotation.
         */
        private List<Content> content;
        // 内容分屏id
        private String currContentId;
        // 扩展信息
        private Ext ext;
        // 图片墙
        private PhotoWallMessage photoWall;

        // 内容分屏类型
        private String contentType;

        /**
         * The current content index is held as a String rather than a number, and its backing
         * field is declared just below these accessors.
         */
        public String getCurrContentIndex() {
            return currContentIndex;
        }

        public void setCurrContentIndex(String currContentIndex) {
            this.currContentIndex = currContentIndex;
        }

        private String currContentIndex;

        /**
         * Prints only the status, active window, selected student and content list. The switch
         * value, content id, index, type, ext and photo wall are left out.
         */
        @Override
        public String toString() {
            return "States{" +
                    "syncScreenStatus='" + syncScreenStatus + '\'' +
                    ", activeWindow='" + activeWindow + '\'' +
                    ", currStuId='" + currStuId + '\'' +
                    ", content=" + content +
                    '}';
        }

        public int getCurrContentSwitch() {
            return currContentSwitch;
        }

        public void setCurrContentSwitch(int currContentSwitch) {
            this.currContentSwitch = currContentSwitch;
        }

        public void setSyncScreenStatus(String state) {
            this.syncScreenStatus = state;
        }

        public String getSyncScreenStatus() {
            return syncScreenStatus;
        }

        public void setActiveWindow(String activeWindow) {
            this.activeWindow = activeWindow;
        }

        public String getActiveWindow() {
            return activeWindow;
        }

        public void setCurrStuId(String currStuId) {
            this.currStuId = currStuId;
        }

        public String getCurrStuId() {
            return currStuId;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public List<Content> getContent() {
            return content;
        }

        public String getCurrContentId() {
            return currContentId;
        }

        public void setCurrContentId(String currContentId) {
            this.currContentId = currContentId;
        }

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }

        public PhotoWallMessage getPhotoWall() {
            return photoWall;
        }

        public void setPhotoWall(PhotoWallMessage photoWall) {
            this.photoWall = photoWall;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }

    /**
     * One shared item as listed in States.content. It records which answer and student it belongs
     * to, holds a single URL plus a URL list and a separate list of original URLs, and carries a
     * Transform for rotation.
     */
    public static class Content implements Serializable {
        private String answerId;
        private String stuId;
        private String stuName;
        private String contentUrl;
        private List<String> contentUrls;
        private Transform transform;
        private List<String> originalContentUrls;

        public List<String> getOriginalContentUrls() {
            return originalContentUrls;
        }

        public void setOriginalContentUrls(List<String> originalContentUrls) {
            this.originalContentUrls = originalContentUrls;
        }

        /**
         * Leaves out contentUrls and originalContentUrls, so logged lines show only the single
         * contentUrl.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "stuId='" + stuId + '\'' +
                    ", stuName='" + stuName + '\'' +
                    ", contentUrl='" + contentUrl + '\'' +
                    ", transform=" + transform +
                    ", answerId='" + answerId + '\'' +
                    '}';
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuName() {
            return stuName;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setTransform(Transform transform) {
            this.transform = transform;
        }

        public Transform getTransform() {
            return transform;
        }

        public List<String> getContentUrls() {
            return contentUrls;
        }

        public void setContentUrls(List<String> contentUrls) {
            this.contentUrls = contentUrls;
        }

    }

    /**
     * Student identity reached through States.ext. Both values are strings, the id included.
     */
    public static class StuInfo implements Serializable {
        private String stuId;
        private String stuName;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }
    }

    /**
     * Extension block holding a single StuInfo.
     */
    public static class Ext implements Serializable {
        private StuInfo stuInfo;

        public StuInfo getStuInfo() {
            return stuInfo;
        }

        public void setStuInfo(StuInfo stuInfo) {
            this.stuInfo = stuInfo;
        }
    }

    public static class Transform implements Serializable {
        /**
         * Stored and returned unchanged, with no range check or unit conversion in this class.
         */
        private int rotation;

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public int getRotation() {
            return rotation;
        }

        @Override
        public String toString() {
            return "Transform{" +
                    "rotation=" + rotation +
                    '}';
        }
    }
}
