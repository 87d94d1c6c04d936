/*
 * Models one stage action message: an action string, the courseware width and height, and a list
 * of StageModel entries, each holding one participant's stage window and profile. Instances come
 * only from createdInstance. Callers fill stages and set the course size, then pass the model to
 * StageWindowViewModel.dealItemSize. That method scales each entry's stageWindow, given in
 * courseware coordinates, into the screen fields stageX, stageY, stageWidth and stageHeight.
 * StageModel and its nested StageStudentModel implement Serializable.
 */
package com.garrora.xol.newclass.newclassroom.seat.stagewindow.model;

import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemAutoGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionModel {

    /**
     * action :moveStage
     * 请求上台-onStage
     * 移动舞台窗口-moveStage
     * 下台-offStage
     * refresh--刷新
     * fullRefresh
     * copyStream--抄流变化（0~无流 1~高清 2~标清）
     * stageInfo
     */

    /**
     * 是否关注列表流变化
     */
    public boolean isAttention;


    /**
     * Holds one of the action keys listed above; the constants below cover only onStage, offStage
     * and moveStage.
     */
    public String action;
    /**
     * 课件宽，没有则用默认课件宽
     */
    private int courseWidth;
    /**
     * 课件高，没有则用默认课件高
     */
    private int courseHeight;

    /**
     * 该标识为true是代表已经经过一次内存恢复，可以直接展示
     */
    public boolean isRecover = false;


    /**
     * Private so that createdInstance is the only way to build an instance.
     */
    private ActionModel() {
    }

    public static ActionModel createdInstance() {
        return new ActionModel();
    }

    /**
     * Filled by the caller; defaultSize reads every entry's stageWindow, so an entry with a null
     * window throws there.
     */
    public List<StageModel> stages = new ArrayList<>();


    /**
     * The same strings are matched in StageWindowTrackLogic.dealAction; no constant exists for
     * cancleOnStage, which StageModel.stageStatus can also hold.
     */
    public static final String STAGE_STATUS_ONSTAGE = "onStage";
    public static final String STAGE_STATUS_OFFSTAGE = "offStage";
    public static final String STAGE_STATUS_MOVESTAGE = "moveStage";

    public int getCourseWidth() {
        return courseWidth;
    }

    /**
     * Zero and negative values are ignored and the previous width is kept, so a width that is
     * never set stays 0. It must be positive before dealItemSize runs, because defaultSize divides
     * by it.
     */
    public void setCourseWidth(int courseWidth) {
        if (courseWidth > 0) {
            this.courseWidth = courseWidth;
        }
    }

    public int getCourseHeight() {
        return courseHeight;
    }

    /**
     * Same rule as setCourseWidth: only positive heights are stored, and defaultSize divides by
     * this value.
     */
    public void setCourseHeight(int courseHeight) {
        if (courseHeight > 0) {
            this.courseHeight = courseHeight;
        }
    }


    /**
     * isRecover is not part of this text.
     */
    @Override
    public String toString() {
        return "ActionModel{" +
                "isAttention=" + isAttention +
                ", action='" + action + '\'' +
                ", courseWidth=" + courseWidth +
                ", courseHeight=" + courseHeight +
                ", stages=" + stages +
                '}';
    }

    /**
     * One participant's stage entry. stageWindow carries the geometry in courseware coordinates.
     * stageX, stageY, stageWidth and stageHeight hold the scaled screen values, which
     * StageWindowViewModel.defaultSize overwrites on each call; marginLeft and marginTop are not
     * set by the code shown here.
     */
    public static class StageModel implements Serializable {
        /**
         * stuId
         * stageWindow : {"width":1280,"y":96,"x":0,"height":720,"horizontalResolution":1280,"verticalResolution":720,"bitRate":250}
         * onStageTime : 1484047805364
         * stageUpdateTime : 1484047805364
         **/
        public String stuId;
        public boolean isTeacher;

        /**
         * Read by defaultSize as the source for the scaled fields: x and y give the position, and
         * width and height give the size, all in the same units as the model's courseWidth and
         * courseHeight.
         */
        public StageWindow stageWindow;
        /**
         * onStageTime :
         * 上台时间，
         * 如果历史记录包括多次上台，只保留最后一次
         * 只有当stageStatus为onStage时，才渲染
         */
        public long onStageTime;
        /**
         * stageUpdateTime :
         * 用于判断最新数据，如果更新时间小于local的time，则不处理。
         */
        public long stageUpdateTime;

        /**
         * 舞台状态
         * onStage/offStage/moveStage/cancleOnStage
         * <p>
         * onstage: 进入舞台
         * offstage:下舞台
         * movestage:移动舞台
         * cancleOnStage:上台请求被禁止
         */
        public String stageStatus;

        /**
         * stageX
         * 学生舞台X坐标
         * 用于前端处理
         */
        public int stageX;
        /**
         * stageY
         * 学生舞台Y轴左边
         * 用于前端处理
         */
        public int stageY;

        /**
         * 当前窗口的宽度
         */
        public int stageWidth;
        /**
         * 当前窗口高度
         */
        public int stageHeight;
        /**
         * margin left
         */
        public int marginLeft;
        /**
         * margin top
         */
        public int marginTop;
        /**
         * roomId
         * 房间id
         */
        public int roomId;
        /**
         * streamId
         * 流Id
         */
        public String streamId;
        /**
         * stuRole
         * s 学生  p 旁听  t 老师
         */
        public String stuRole;
        /**
         * isMyself
         * 是否是自己
         */
        public boolean isMyself;

        /**
         * 添加学生内容描述
         */
        public StageStudentModel stageStudentModel;

        /**
         * 老师摄像头ID，默认为空
         */
        public String videoId;

        /**
         * The text covers every field of this entry, and also the nested student model's own
         * toString.
         */
        @Override
        public String toString() {
            return "StageModel{" +
                    "stuId='" + stuId + '\'' +
                    ", stageWindow=" + stageWindow +
                    ", onStageTime=" + onStageTime +
                    ", stageUpdateTime=" + stageUpdateTime +
                    ", stageStatus='" + stageStatus + '\'' +
                    ", stageX=" + stageX +
                    ", stageY=" + stageY +
                    ", stageWidth=" + stageWidth +
                    ", stageHeight=" + stageHeight +
                    ", marginLeft=" + marginLeft +
                    ", marginTop=" + marginTop +
                    ", roomId=" + roomId +
                    ", streamId='" + streamId + '\'' +
                    ", isTeacher=" + isTeacher +
                    ", isMyself=" + isMyself +
                    ", stageStudentModel=" + stageStudentModel +
                    ", videoId=" + videoId +
                    '}';
        }

        /**
         * Profile and device state of the student on this seat. The mic and camera fields are
         * strings whose allowed values differ for teachers and students, as listed in the comments
         * on each field.
         */
        public static class StageStudentModel implements Serializable {
            public String stuId;
            public String stuName;
            public String shieldStatus;
            /**
             * likeNum
             * 点赞数
             */
            public int likeNum;
            /**
             * points
             * 积分
             */
            public int points;
            /**
             * winNum
             * 赢取
             */
            public int winNum;
            /**
             * avatar
             * 头像id
             */
            public String avatar;
            /**
             * micStatus
             * 麦克状态
             * 老师：0-麦克风不可用/1-麦克风可以使用/2-开麦操作状态，不可用 /3-开麦中，可用
             * 学生：1-关麦 2-开麦
             */
            public String micStatus;
            /**
             * micLimit
             * 麦克风限制
             * 学生/0~学生状态正常-all~关闭麦克风，禁止开启麦克风
             * 2~可开启麦克风/close~不可开启麦克风
             */
            public String micLimit;
            /**
             * 摄像头限制
             * <p>
             * 学生/0~学生状态正常-all~关闭摄像头，禁止开启摄像头
             * 2~可开启摄像头/close~不可开启摄像头
             */
            public String cameraLimit;
            /**
             * 网络在线状态
             * onlineStatus
             */
            public String onlineStatus;
            /**
             * handsUp
             * 是否有举手-hand-有 -cancel-否
             *
             */
            public String handsUp;
            public String avatarType;

            /**
             * itemAutoGroup
             * 缓存自动分组添加费消息
             */
            public ItemAutoGroup itemAutoGroup;

            /**
             * stuName and itemAutoGroup are not included in this text.
             */
            @Override
            public String toString() {
                return "StageStudentModel{" +
                        "stuId='" + stuId + '\'' +
                        ", shieldStatus='" + shieldStatus + '\'' +
                        ", likeNum=" + likeNum +
                        ", points=" + points +
                        ", winNum=" + winNum +
                        ", avatar='" + avatar + '\'' +
                        ", micStatus='" + micStatus + '\'' +
                        ", micLimit='" + micLimit + '\'' +
                        ", cameraLimit='" + cameraLimit + '\'' +
                        ", onlineStatus='" + onlineStatus + '\'' +
                        ", handsUp='" + handsUp + '\'' +
                        ", avatarType='" + avatarType + '\'' +
                        '}';
            }
        }
    }
}
