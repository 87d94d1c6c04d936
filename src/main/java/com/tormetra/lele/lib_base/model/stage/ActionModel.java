/*
 * Holds one stage action message: an action string, an isAttention flag, a list of per-participant
 * stage entries and the course width and height. Instances come only from createdInstance, and the
 * course size setters keep only positive values, so a size stays 0 until a positive one arrives.
 * Each StageModel entry carries a status, a window position and size, room, stream and group ids,
 * role flags, and an optional nested StageStudentModel with the student's details. The toString
 * methods nest, so logging one ActionModel prints every entry and every student record.
 */
package com.tormetra.lele.lib_base.model.stage;

import com.tormetra.lele.lib_base.model.ItemAutoGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionModel {

    /**
     * These three strings are the values listed for StageModel.stageStatus. Any comparison against
     * a status has to match them exactly, including case.
     */
    public static final String STAGE_STATUS_ONSTAGE = "onStage";         // 上台
    public static final String STAGE_STATUS_OFFSTAGE = "offStage";       // 下台
    public static final String STAGE_STATUS_MOVESTAGE = "moveStage";     // 移动状态

    /**
     * Starts as an empty list rather than null, so callers can add entries straight away. The
     * field is public and not final, so it can still be replaced, including with null.
     */
    public List<StageModel> stages = new ArrayList<>();

    public boolean isAttention;         // true 系统消息(所有数据)  false 老师移动窗口消息(部分数据)
    public String action;

    /**
     * Written only through setCourseWidth, so it is 0 until a positive width is given.
     */
    private int courseWidth;
    private int courseHeight;

    /**
     * Private, so every instance is made through createdInstance.
     */
    private ActionModel() {}

    public static ActionModel createdInstance() {
        return new ActionModel();
    }

    public int getCourseWidth() {
        return courseWidth;
    }

    public void setCourseWidth(int courseWidth) {
        // Zero and negative widths are ignored and the previous value is kept. For example,
        // setCourseWidth(1280) followed by setCourseWidth(0) leaves 1280.
        if (courseWidth > 0) {
            this.courseWidth = courseWidth;
        }
    }

    public int getCourseHeight() {
        return courseHeight;
    }

    public void setCourseHeight(int courseHeight) {
        // Same rule as the width: a value of 0 or less leaves the stored height unchanged.
        if (courseHeight > 0) {
            this.courseHeight = courseHeight;
        }
    }

    @Override
    public String toString() {
        // Stages are printed last. Each element goes through StageModel.toString, which in turn
        // prints its StageStudentModel, so one call dumps the whole tree.
        return "ActionModel{" +
                "isAttention=" + isAttention +
                ", action='" + action + '\'' +
                ", courseWidth=" + courseWidth +
                ", courseHeight=" + courseHeight +
                ", stages=" + stages +
                '}';
    }

    /**
     * A plain record for one window on the stage. No field is checked or defaulted, so readers
     * must handle null strings and zero numbers themselves.
     */
    public static class StageModel implements Serializable {

        public String stuId;                    // 学生id
        public StageWindow stageWindow;
        public long onStageTime;                // 上台时间
        public long stageUpdateTime;            // 更新条目状态时间
        public String stageStatus;              // onStage  上台， offStage  下台，moveStage 移动
        public int stageX;                      // 用于移动事件窗口当中X坐标位置
        public int stageY;                      // 用于移动事件窗口当中Y坐标位置
        public int stageWidth;                  // 显示得宽度
        public int stageHeight;                 // 显示得高度度
        public int marginLeft;
        public int marginTop;
        public int roomId;
        public String streamId;
        public int groupId;
        public boolean isTeacher;                       // 是否是老师
        public boolean isMyself;                        // 是否是自己
        public StageStudentModel stageStudentModel;     // 学生上台信息
        public boolean isRoundViewType;                 // true 圆形  false 矩形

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
                    ", groupId=" + groupId +
                    ", isTeacher=" + isTeacher +
                    ", isMyself=" + isMyself +
                    ", stageStudentModel=" + stageStudentModel +
                    ", isRoundViewType=" + isRoundViewType +
                    '}';
        }

        /**
         * Most of the status flags are stored as strings, not booleans or enums. The meaning of
         * each string value is given only in the field comments, so comparisons must use those
         * exact strings.
         */
        public static class StageStudentModel implements Serializable {
            public String stuId;                    // 当前学生id
            public String shieldStatus;             // 该学生是否被屏蔽 (0 为已取消屏蔽 1 为屏蔽)
            public int likeNum;                     // 该学生点赞数
            public int points;                      // 该学生的积分
            public int winNum;                      // 该学生的耀星数量
            public String avatar;                   // 头像
            public String stuName;                  // 用户名称
            public String micStatus;                // 是否被禁言( offtorow - 被禁言)
            public String micLimit;                 // 是否被禁麦 ( 0 - 被禁麦)
            public String cameraLimit;              // 是否被禁摄像头(0 - 禁用)
            public String onlineStatus;             // 在线状态(online 在线 outline  不在线)
            public String handsUp;                  // 是否举手 0 - 举手  1 - 取消举手
            public String avatarType;               //头像类型 small_room_card_two学优卡类型   small_room_card_one 等级卡类型
            public ItemAutoGroup itemAutoGroup;     // 自动分组式的自动分组窗口数据
            public String stuRole;                  // 角色类型 (student  localStudent)
            public int replaceRobotId;              // 当前学生替换成的机器人Id
            public String whiteBoardAuthState;              //学生的白板授权状态
            @Override
            public String toString() {
                // whiteBoardAuthState is printed without the quotes that wrap the other string
                // fields.
                return "StageStudentModel{" +
                        "stuId='" + stuId + '\'' +
                        ", shieldStatus='" + shieldStatus + '\'' +
                        ", likeNum=" + likeNum +
                        ", points=" + points +
                        ", winNum=" + winNum +
                        ", avatar='" + avatar + '\'' +
                        ", stuName='" + stuName + '\'' +
                        ", micStatus='" + micStatus + '\'' +
                        ", micLimit='" + micLimit + '\'' +
                        ", cameraLimit='" + cameraLimit + '\'' +
                        ", onlineStatus='" + onlineStatus + '\'' +
                        ", handsUp='" + handsUp + '\'' +
                        ", avatarType='" + avatarType + '\'' +
                        ", itemAutoGroup=" + itemAutoGroup +
                        ", stuRole='" + stuRole + '\'' +
                        ", replaceRobotId=" + replaceRobotId +
                        ", whiteBoardAuthState=" + whiteBoardAuthState +
                        '}';
            }
        }
    }
}
