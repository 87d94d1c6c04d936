/*
 * Serializable description of one task on the video timeline. It holds an action type, start and
 * finish offsets, an id, a flag for whether a real user takes part, the courseware size, the stage
 * actions with their video windows and seats, and a list of student ids. The outer class and its
 * four nested types only hold fields. Every getter returns the stored object itself, so a list it
 * hands out can be changed by the caller. VideoAllResourceModel keeps these objects in its
 * taskList.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

import java.io.Serializable;
import java.util.List;

public class TaskListItemBean implements Serializable {
    //相应类型
    private String actionType;

    private int startOffset;

    private int finishOffset;

    /**
     * startOriginalOffset is kept apart from startOffset; the two are set independently and
     * neither is computed from the other.
     */
    private int startOriginalOffset;
    /**
     * These defaults stay in place when the source leaves the field out: id 0 and includeRealUser
     * false.
     */
    private long id = 0;
    private boolean includeRealUser = false;

    /**
     * This list is null until it is set, and the getter then returns null rather than an empty
     * list.
     */
    private List<StageActionListItem> stageActionList;

    private CourseWareInfo courseWareInfo;

    /**
     * These are Integer ids, matching the int stuId in TimeLineItemBean.EventListItem; they are a
     * different type from the String userId in StageActionListItem.
     */
    private List<Integer> stuList;//抱麦


    public void setActionType(String actionType){
        this.actionType = actionType;
    }
    public String getActionType(){
        return this.actionType;
    }
    public void setStartOffset(int startOffset){
        this.startOffset = startOffset;
    }
    public int getStartOffset(){
        return this.startOffset;
    }
    public void setFinishOffset(int finishOffser){
        this.finishOffset = finishOffser;
    }
    public int getFinishOffset(){
        return this.finishOffset;
    }
    public void setId(long id){
        this.id = id;
    }
    public long getId(){
        return this.id;
    }
    public int getStartOriginalOffset() {
        return startOriginalOffset;
    }
    public void setStartOriginalOffset(int startOriginalOffset) {
        this.startOriginalOffset = startOriginalOffset;
    }
    public boolean isIncludeRealUser() {
        return includeRealUser;
    }
    public void setIncludeRealUser(boolean includeRealUser) {
        this.includeRealUser = includeRealUser;
    }

    public void setCourseWareInfo(CourseWareInfo courseWareInfo){
        this.courseWareInfo = courseWareInfo;
    }
    public CourseWareInfo getCourseWareInfo(){
        return this.courseWareInfo;
    }

    public void setStageActionList(List<StageActionListItem> stageActionList){
        this.stageActionList = stageActionList;
    }
    public  List<StageActionListItem> getStageActionList(){
        return this.stageActionList;
    }

    public  List<Integer> getStuList() {
        return stuList;
    }

    public void setStuList(List<Integer> stuList) {
        this.stuList = stuList;
    }


    /**
     * This is a non-static inner class, so each instance keeps an implicit reference to its
     * enclosing TaskListItemBean, and Java serialization writes that outer object along with it.
     * The same holds for the other three nested classes.
     */
    public class CourseWareInfo implements Serializable {
        private int width;
        private int height;
        public void setWidth(int width){
            this.width = width;
        }
        public int getWidth(){
            return this.width;
        }
        public void setHeight(int height){
            this.height = height;
        }
        public int getHeight(){
            return this.height;
        }
    }

    /**
     * One person's presence on stage: identity and role strings, a realUser flag, the video window
     * they occupy and their seat data.
     */
    public class StageActionListItem implements Serializable {

        private String userId;

        private String userName;

        private String role;//角色枚举（学生，老师,助教）

        private boolean realUser;//是否是抱麦用户

        private StageWindow stageWindow;// 一块视频窗口

        private SeatInfo seatInfo;

        public void setUserId(String userId){
            this.userId = userId;
        }
        public String getUserId(){
            return this.userId;
        }
        public String getUserName() {
            return userName;
        }
        public void setUserName(String userName) {
            this.userName = userName;
        }
        public void setRole(String role){
            this.role = role;
        }
        public String getRole(){
            return this.role;
        }
        public boolean isRealUser() {
            return realUser;
        }
        public void setRealUser(boolean realUser) {
            this.realUser = realUser;
        }
        public void setStageWindow(StageWindow stageWindow){
            this.stageWindow = stageWindow;
        }
        public StageWindow getStageWindow(){
            return this.stageWindow;
        }
        public void setSeatInfo(SeatInfo seatInfo) {
            this.seatInfo = seatInfo;
        }
        public SeatInfo getSeatInfo() {
            return seatInfo;
        }
    }

    /**
     * Window geometry is held in doubles, while resolution and bit rate are ints; the class has no
     * rule tying width and height to the resolutions.
     */
    public class StageWindow implements Serializable {

        private double x;

        private double y;

        private double width;

        private double height;

        private int horizontalResolution;

        private int verticalResolution;

        private int bitRate;//码率 （kb/s）
        public void setX(double x) {
            this.x = x;
        }
        public double getX() {
            return x;
        }
        public void setY(double y) {
            this.y = y;
        }
        public double getY() {
            return y;
        }
        public void setWidth(double width) {
            this.width = width;
        }
        public double getWidth() {
            return width;
        }
        public void setHeight(double height) {
            this.height = height;
        }
        public double getHeight() {
            return height;
        }
        public void setHorizontalResolution(int horizontalResolution) {
            this.horizontalResolution = horizontalResolution;
        }
        public int getHorizontalResolution() {
            return horizontalResolution;
        }
        public void setVerticalResolution(int verticalResolution) {
            this.verticalResolution = verticalResolution;
        }
        public int getVerticalResolution() {
            return verticalResolution;
        }
        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }
        public int getBitRate() {
            return bitRate;
        }
    }


    /**
     * Holds seat totals and microphone state; its boolean getter is named getMicrophone, not
     * isMicrophone, unlike the isRealUser accessor above.
     */
    public  class SeatInfo implements Serializable {
        private int points;
        private String totalWinPinYin;
        private String totalWinTitle;
        private boolean microphone;
        private String videoId;

        public void setTotalWinTitle(String totalWinTitle){
            this.totalWinTitle = totalWinTitle;
        }
        public String getTotalWinTitle(){
            return this.totalWinTitle;
        }
        public void setTotalWinPinYin(String totalWinPinYin){
            this.totalWinPinYin = totalWinPinYin;
        }
        public String getTotalWinPinYin(){
            return this.totalWinPinYin;
        }
        public void setPoints(int points){
            this.points = points;
        }
        public int getPoints(){
            return this.points;
        }
        public void setMicrophone(boolean microphone){
            this.microphone = microphone;
        }
        public boolean getMicrophone(){
            return this.microphone;
        }
        public void setVideoId(String videoId){
            this.videoId = videoId;
        }
        public String getVideoId(){
            return this.videoId;
        }
    }
}
