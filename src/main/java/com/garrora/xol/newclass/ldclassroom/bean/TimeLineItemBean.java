/*
 * Serializable entry of the playback timeline: an offset, an original offset and the list of
 * events at that point. VideoAllResourceModel keeps these entries in a map keyed by String. Each
 * EventListItem records an action type, a student id, win title texts, points and a microphone
 * flag.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

import java.io.Serializable;
import java.util.List;

public class TimeLineItemBean implements Serializable {
    /**
     * offset and originalOffset are set independently, and neither is computed from the other
     * here.
     */
    private int offset;
    private int originalOffset;
    /**
     * This list is null until setList is called; getList returns the stored list, not a copy.
     */
    private List<EventListItem> list;
    public void setOffset(int offset){
        this.offset = offset;
    }
    public int getOffset(){
        return this.offset;
    }
    public void setOriginalOffset(int originalOffset){
        this.originalOffset = originalOffset;
    }
    public int getOriginalOffset(){
        return this.originalOffset;
    }
    public void setList(List<EventListItem> list){
        this.list = list;
    }
    public List<EventListItem> getList(){
        return this.list;
    }

    /**
     * This is a non-static inner class, so each instance refers to an enclosing TimeLineItemBean,
     * which Java serialization also writes.
     */
    public class EventListItem implements Serializable {

        private String actionType;

        private int stuId;

        private String totalWinTitle;

        private String totalWinPinYin;

        private String totalWinBoostStr;

        /**
         * points and addPoints are separate ints, and this class computes no total from them.
         */
        private int points;

        private int addPoints;

        private boolean microphone;

        public String getActionType() {
            return actionType;
        }
        public void setActionType(String actionType) {
            this.actionType = actionType;
        }
        public int getStuId() {
            return stuId;
        }
        public void setStuId(int stuId) {
            this.stuId = stuId;
        }
        public String getTotalWinTitle() {
            return totalWinTitle;
        }
        public void setTotalWinTitle(String totalWinTitle) {
            this.totalWinTitle = totalWinTitle;
        }
        public String getTotalWinPinYin() {
            return totalWinPinYin;
        }
        public void setTotalWinPinYin(String totalWinPinYin) {
            this.totalWinPinYin = totalWinPinYin;
        }
        public String getTotalWinBoostStr() {
            return totalWinBoostStr;
        }
        public void setTotalWinBoostStr(String totalWinBoostStr) {
            this.totalWinBoostStr = totalWinBoostStr;
        }
        public int getPoints() {
            return points;
        }
        public void setPoints(int points) {
            this.points = points;
        }
        public int getAddPoints() {
            return addPoints;
        }
        public void setAddPoints(int addPoints) {
            this.addPoints = addPoints;
        }
        public boolean isMicrophone() {
            return microphone;
        }
        public void setMicrophone(boolean microphone) {
            this.microphone = microphone;
        }
    }
}
