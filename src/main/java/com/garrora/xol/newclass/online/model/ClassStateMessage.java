/*
 * Holds the class state carried by a recovery answer, as plain data objects with no behaviour
 * beyond a few status tests. The outer object groups several parts: the group's roster, teachers
 * and lecturer state; the common update; and the discuss, teaching-frame, stream, graffiti,
 * message-box, screen-share and comment messages. Types with setters can be filled by callers.
 * Types without setters get their values only when a reflection-based reader fills their private
 * fields by name. Many message types keep their payload as unparsed JSON text in a body string,
 * which callers parse themselves. Status tests compare strings with TextUtils.equals, which
 * accepts null, so a missing status reads as not online or not open.
 */
package com.garrora.xol.newclass.online.model;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.model.AutoGroupInfo;
import com.tormetra.lele.lib_base.model.StudentArriveInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The class state the tutor channel answers to a recovery request (its "result" object, read with
 * Gson): the group's students with their statistics, the common update with the online trace id, and
 * the group-discuss messages.
 */
public class ClassStateMessage {

    /**
     * The group part of the answer, returned as read; it is null when the answer carried no group
     * object, so callers check it before reaching into the roster or the teacher states.
     */
    private MessageGroupInfo groupInfo;
    /**
     * Carries only the online trace id; null when the answer has no common update, in which case
     * getCommonUpdate().getOnline_trace_id() would throw.
     */
    private CommonUpdate commonUpdate;
    /**
     * One entry per group-discuss message, each with its own unparsed JSON body; null rather than
     * an empty list when the key is absent, so callers test for both.
     */
    private List<GroupDiscuss> groupDiscuss;
    // Keys chosen: the tree names no key for the teaching frame, the live streams and the graffiti
    // display; the field names are the keys, as for the fields above.
    private TeachingFrame teachingFrame;
    private List<LiveStream> liveStream;
    private List<BoardGraffitiData> graffitiDisplay;
    // Key as in the lele classroom's recovery answer (ClassStateFunctionInfo.bboxInfo).
    private MessageBoxInfo bboxInfo;
    // Keys chosen: the tree names no key for the screen-share and comment states; the field names are the keys.
    private List<RtcScreen> rtcScreen;
    private List<Comment> comments;

    /** The teachers' screen-share messages to recover, null when there were none. */
    public List<RtcScreen> getRtcScreen() {
        return rtcScreen;
    }

    /** The teachers' comment (on-screen review) messages to recover, null when there were none. */
    public List<Comment> getComments() {
        return comments;
    }

    public MessageGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public CommonUpdate getCommonUpdate() {
        return commonUpdate;
    }

    public List<GroupDiscuss> getGroupDiscuss() {
        return groupDiscuss;
    }

    /** The message box's switches (which kinds of chat are closed), null when the answer has none. */
    public MessageBoxInfo getBboxInfo() {
        return bboxInfo;
    }

    /** The last teaching-frame switch (its type is "teachingFrame"), null when there was none. */
    public TeachingFrame getTeachingFrame() {
        return teachingFrame;
    }

    /** The teacher's stream messages; the first is the one the teaching mode follows. */
    public List<LiveStream> getLiveStream() {
        return liveStream;
    }

    /** The same list under the name the seat reads it by (its board-graffiti state). */
    public List<BoardGraffitiData> getGraffitiData() {
        return graffitiDisplay;
    }

    /** Whether the graffiti is shown; the first entry's body holds "graffitiDisplay". */
    public List<BoardGraffitiData> getGraffitiDisplay() {
        return graffitiDisplay;
    }

    /**
     * The group's recovered state, in the shape of the lele classroom's recovery answer (its class
     * state message): the group's identity, its students (infoRecover) and the other seats'
     * students, the lecturer's stage, the teachers' states, the private chat; with this version's
     * auto-group state (smallClassGroup) and whiteboard grants (whiteBoardStudents), keys as the
     * seat reads them.
     */
    public static class MessageGroupInfo {
        /**
         * No setter exists for this field or for whiteBoardStudents, so inside MessageGroupInfo
         * they are the only two that callers cannot replace after reading.
         */
        private SmallClassGroup smallClassGroup;
        private List<WhiteBoardStudent> whiteBoardStudents;

        /** The auto-group state (grouped or not, the discuss entered), null when the answer has none. */
        public SmallClassGroup getSmallClassGroup() {
            return smallClassGroup;
        }

        /** The learners allowed on the whiteboard, null when the answer has none. */
        public List<WhiteBoardStudent> getWhiteBoardStudents() {
            return whiteBoardStudents;
        }
        /**
         * Null when absent, so isHasConfigRobot must not be called through getRobotConfig()
         * without a null check.
         */
        private RobotConfig robotConfig;
        /**
         * An int, so it reads 0 both when the answer says 0 and when the key is missing; the type
         * cannot tell the two apart.
         */
        private int groupRank;
        /**
         * The students of this group, each a full StudentInfo whose room and statistics are
         * non-null from the start; the list itself is null when absent.
         */
        private List<StudentInfo> infoRecover;
        /**
         * The students of the other seats, in the slimmer OtherSeatStudentList shape, which lacks
         * StudentInfo's role, chat type, press-speak, robot replacement and arrival fields.
         */
        private List<OtherSeatStudentList> otherSeatStudentList;//学生数据同步
        /**
         * Ids are plain ints, 0 when the answer leaves them out, so 0 cannot serve as a real group
         * or room id without ambiguity.
         */
        private int bigGroupId;
        private int groupId;
        private String groupName;
        private String groupToken;
        private String groupMotto;
        /**
         * Two spellings of the group name kept side by side; nothing here derives one from the
         * other, so each comes from the answer or from its own setter.
         */
        private String fullPinYin;
        private String simplePinYin;
        private int roomId;
        private int	teamFlag;
        /**
         * The lecturer's courseware size; TeacherState carries the same type for each teacher in
         * teacherStateInfos.
         */
        private CourseWareInfo	courseWareInfo;
        private StageInfo lecturerStageInfo;
        private DeviceInfo lecturerDeviceInfo;
        /**
         * Starts as "offline", so isTeacherPomeloOnline answers false until an answer or
         * setLecOnlineState stores exactly "online".
         */
        private String lecOnlineState = "offline";
        /**
         * Has no setter and no getter of its own. Only reading an answer can change it, and
         * callers see it only through isTutorPomeloOnline.
         */
        private String tutorOnlineState = "offline";
        private PrivateChat privateChat;
        /**
         * One entry per teacher, each with role, id, courseware, stage and device. The types match
         * those of the lecturer fields above, and the list is null when absent.
         */
        private List<TeacherState> teacherStateInfos;

        /**
         * Compares lecOnlineState with "online" through TextUtils.equals, which handles null
         * without throwing. "online" gives true, while "offline", "Online", "" or null give false.
         * The if and its two returns equal returning the comparison itself.
         */
        public boolean isTeacherPomeloOnline(){
            if (TextUtils.equals( lecOnlineState , "online" )){
                return true;
            }
            return false;
        }

        public List<TeacherState> getTeacherStateInfos() {
            return teacherStateInfos;
        }

        public void setTeacherStateInfos(List<TeacherState> teacherStateInfos) {
            this.teacherStateInfos = teacherStateInfos;
        }

        /**
         * Same test as isTeacherPomeloOnline, but on tutorOnlineState. With no setter, that field
         * keeps its "offline" start value, and the answer stays false, unless a read answer
         * supplied "online".
         */
        public boolean isTutorPomeloOnline(){
            if (TextUtils.equals( tutorOnlineState , "online" )){
                return true;
            }
            return false;
        }

        public String getLecOnlineState() {
            return lecOnlineState;
        }

        public void setLecOnlineState(String lecOnlineState) {
            this.lecOnlineState = lecOnlineState;
        }

        public void setOtherSeatStudentList(List<OtherSeatStudentList> otherSeatStudentList) {
            this.otherSeatStudentList = otherSeatStudentList;
        }

        public List<OtherSeatStudentList> getOtherSeatStudentList() {
            return otherSeatStudentList;
        }

        public CourseWareInfo getCourseWareInfo() {
            return courseWareInfo;
        }

        public void setCourseWareInfo(CourseWareInfo courseWareInfo) {
            this.courseWareInfo = courseWareInfo;
        }

        public StageInfo getLecturerStageInfo() {
            return lecturerStageInfo;
        }

        public void setLecturerStageInfo(StageInfo lecturerStageInfo) {
            this.lecturerStageInfo = lecturerStageInfo;
        }

        public DeviceInfo getLecturerDeviceInfo() {
            return lecturerDeviceInfo;
        }

        public void setLecturerDeviceInfo(DeviceInfo lecturerDeviceInfo) {
            this.lecturerDeviceInfo = lecturerDeviceInfo;
        }

        public int getGroupRank() {
            return groupRank;
        }

        public void setGroupRank(int groupRank) {
            this.groupRank = groupRank;
        }

        public List<StudentInfo> getInfoRecover() {
            return infoRecover;
        }

        public void setInfoRecover(List<StudentInfo> infoRecover) {
            this.infoRecover = infoRecover;
        }

        public int getBigGroupId() {
            return bigGroupId;
        }

        public void setBigGroupId(int bigGroupId) {
            this.bigGroupId = bigGroupId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupToken() {
            return groupToken;
        }

        public void setGroupToken(String groupToken) {
            this.groupToken = groupToken;
        }

        public String getGroupMotto() {
            return groupMotto;
        }

        public void setGroupMotto(String groupMotto) {
            this.groupMotto = groupMotto;
        }

        public String getFullPinYin() {
            return fullPinYin;
        }

        public void setFullPinYin(String fullPinYin) {
            this.fullPinYin = fullPinYin;
        }

        public String getSimplePinYin() {
            return simplePinYin;
        }

        public void setSimplePinYin(String simplePinYin) {
            this.simplePinYin = simplePinYin;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getTeamFlag() {
            return teamFlag;
        }

        public void setTeamFlag(int teamFlag) {
            this.teamFlag = teamFlag;
        }

        public PrivateChat getPrivateChat() {
            return privateChat;
        }

        public void setPrivateChat(PrivateChat privateChat) {
            this.privateChat = privateChat;
        }

        public RobotConfig getRobotConfig() {
            return robotConfig;
        }

        public void setRobotConfig(RobotConfig robotConfig) {
            this.robotConfig = robotConfig;
        }

        @Override
        public String toString() {
            // Text for logging. Nested objects and lists print through their own toString, so a
            // long roster yields one long line; strings appear in single quotes, and a null one
            // prints as 'null'.
            return "MessageGroupInfo{" +
                    "robotConfig=" + robotConfig +
                    ", groupRank=" + groupRank +
                    ", infoRecover=" + infoRecover +
                    ", otherSeatStudentList=" + otherSeatStudentList +
                    ", bigGroupId=" + bigGroupId +
                    ", groupId=" + groupId +
                    ", groupName='" + groupName + '\'' +
                    ", groupToken='" + groupToken + '\'' +
                    ", groupMotto='" + groupMotto + '\'' +
                    ", fullPinYin='" + fullPinYin + '\'' +
                    ", simplePinYin='" + simplePinYin + '\'' +
                    ", roomId=" + roomId +
                    ", teamFlag=" + teamFlag +
                    ", courseWareInfo=" + courseWareInfo +
                    ", lecturerStageInfo=" + lecturerStageInfo +
                    ", lecturerDeviceInfo=" + lecturerDeviceInfo +
                    ", lecOnlineState='" + lecOnlineState + '\'' +
                    ", tutorOnlineState='" + tutorOnlineState + '\'' +
                    ", privateChat=" + privateChat +
                    ", teacherStateInfos=" + teacherStateInfos +
                    '}';
        }
    }

    /** The auto-group state of the class: its status and the id of the discuss entered. */
    public static class SmallClassGroup {
        /**
         * groupStatus is a free string; enterDiscuss is an int id, so 0 stands both for an
         * explicit 0 and for a missing key.
         */
        private String groupStatus;
        private int enterDiscuss;

        public String getGroupStatus() {
            return groupStatus;
        }

        public int getEnterDiscuss() {
            return enterDiscuss;
        }
    }

    /*
     * The seat builds its own and default seats from an empty StudentInfo/OtherSeatStudentList and hands the
     * strings on as non-null, so they start as "" here (lele's start as null).
     */
    public static class StudentInfo implements Serializable {
        /**
         * Only StudentInfo carries this and stuRole; OtherSeatStudentList has neither. An int, so
         * 0 when absent.
         */
        private int replaceRobotId;
        private String stuRole = "";
        private int stuId;//学生ID
        private String shieldStatus = "";//屏蔽
        private int winNum;
        /**
         * Starts null, unlike the name and avatar strings, and is reached through getWinTitle and
         * setWinTitle. The field is named totalWinTitle, while OtherSeatStudentList's matching
         * field is winTitle, so a reader that maps keys to field names looks for different keys in
         * the two shapes.
         */
        private String totalWinTitle;
        private int likeNum;//喜欢
        private int points;//积分
        private String avatar = "";//学生头像
        private String stuName = "";//名字
        private String micStatus = "";//mic开关状态
        /**
         * Starts null, unlike the strings around it, so callers should compare it null-safely, as
         * TextUtils.equals does.
         */
        private String chatType;//文字状态
        private String micLimit = "";//是否可以打开麦克风
        private String cameraLimit = "";//是否可以打开摄像头
        private String onlineStatus = "";//在线
        private StageInfo stageInfo;
        private String avatarType = "";
        private String handsUp = "";
        /**
         * pressSpeakAuthState, pressSpeakState and whiteBoardAuthState also start null; the ""
         * defaults of the other strings do not cover them.
         */
        private String pressSpeakAuthState;
        private String pressSpeakState;
        private String whiteBoardAuthState;
        /**
         * Created through RtcRoom's private constructor, which only code inside ClassStateMessage
         * can call. An empty StudentInfo therefore has a room from the start, until something
         * assigns another value.
         */
        private RtcRoom rtcRoom = new RtcRoom();
        /**
         * Also non-null from the start. OtherSeatStudentList starts its statistics the same way,
         * but its room as null.
         */
        private Statistics statistics = new Statistics();
        /**
         * Auto-group and arrival data use the base library's model types; both are null until set
         * or read.
         */
        private AutoGroupInfo groupInfo;
        private StudentArriveInfo stuInfo;

        public StudentArriveInfo getStuInfo() {
            return stuInfo;
        }

        public void setStuInfo(StudentArriveInfo stuInfo) {
            this.stuInfo = stuInfo;
        }

        public String getPressSpeakAuthState() {
            return pressSpeakAuthState;
        }

        public void setPressSpeakAuthState(String pressSpeakAuthState) {
            this.pressSpeakAuthState = pressSpeakAuthState;
        }

        public String getWhiteBoardAuthState() {
            return whiteBoardAuthState;
        }

        public void setWhiteBoardAuthState(String whiteBoardAuthState) {
            this.whiteBoardAuthState = whiteBoardAuthState;
        }

        public Statistics getStatistics() {
            return statistics;
        }

        public void setStatistics(Statistics statistics) {
            this.statistics = statistics;
        }

        public String getPressSpeakState() {
            return pressSpeakState;
        }

        public void setPressSpeakState(String pressSpeakState) {
            this.pressSpeakState = pressSpeakState;
        }

        public String getShieldStatus() {
            return shieldStatus;
        }

        public void setShieldStatus(String shieldStatus) {
            this.shieldStatus = shieldStatus;
        }

        public StageInfo getStageInfo() {
            return stageInfo;
        }

        public void setStageInfo(StageInfo stageInfo) {
            this.stageInfo = stageInfo;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        /**
         * Reads the same shieldStatus field as getShieldStatus, and setShiedStatus writes it. A
         * change made through either pair of accessors shows through the other.
         */
        public String getShiedStatus() {
            return shieldStatus;
        }

        public void setShiedStatus(String shiedStatus) {
            this.shieldStatus = shiedStatus;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getMicStatus() {
            return micStatus;
        }

        public void setMicStatus(String micStatus) {
            this.micStatus = micStatus;
        }

        public String getMicLimit() {
            return micLimit;
        }

        public void setMicLimit(String micLimit) {
            this.micLimit = micLimit;
        }

        public String getCameraLimit() {
            return cameraLimit;
        }

        public void setCameraLimit(String cameraLimit) {
            this.cameraLimit = cameraLimit;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getAvatarType() {
            return avatarType;
        }

        public void setAvatarType(String avatarType) {
            this.avatarType = avatarType;
        }

        public String getHandsUp() {
            return handsUp;
        }

        public void setHandsUp(String handsUp) {
            this.handsUp = handsUp;
        }

        public String getChatType() {
            return chatType;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public RtcRoom getRtcRoom() {
            return rtcRoom;
        }

        public void setRtcRoom(RtcRoom rtcRoom) {
            this.rtcRoom = rtcRoom;
        }

        /**
         * Reads and writes totalWinTitle, under the same accessor names that OtherSeatStudentList
         * uses for its winTitle field, so both shapes expose the title alike.
         */
        public String getWinTitle() {
            return totalWinTitle;
        }

        public void setWinTitle(String totalWinTitle) {
            this.totalWinTitle = totalWinTitle;
        }

        public AutoGroupInfo getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(AutoGroupInfo groupInfo) {
            this.groupInfo = groupInfo;
        }

        public int getReplaceRobotId() {
            return replaceRobotId;
        }

        public void setReplaceRobotId(int replaceRobotId) {
            this.replaceRobotId = replaceRobotId;
        }

        public String getStuRole() {
            return stuRole;
        }

        public void setStuRole(String stuRole) {
            this.stuRole = stuRole;
        }

        @Override
        public String toString() {
            // Prints every field of the student, with strings in single quotes. A null string such
            // as an unset chatType prints as chatType='null', which is not the same as the empty
            // '' of the defaulted strings.
            return "StudentInfo{" +
                    "replaceRobotId=" + replaceRobotId +
                    ", stuRole='" + stuRole + '\'' +
                    ", stuId=" + stuId +
                    ", shieldStatus='" + shieldStatus + '\'' +
                    ", winNum=" + winNum +
                    ", totalWinTitle='" + totalWinTitle + '\'' +
                    ", likeNum=" + likeNum +
                    ", points=" + points +
                    ", avatar='" + avatar + '\'' +
                    ", stuName='" + stuName + '\'' +
                    ", micStatus='" + micStatus + '\'' +
                    ", chatType='" + chatType + '\'' +
                    ", micLimit='" + micLimit + '\'' +
                    ", cameraLimit='" + cameraLimit + '\'' +
                    ", onlineStatus='" + onlineStatus + '\'' +
                    ", stageInfo=" + stageInfo +
                    ", avatarType='" + avatarType + '\'' +
                    ", handsUp='" + handsUp + '\'' +
                    ", pressSpeakAuthState='" + pressSpeakAuthState + '\'' +
                    ", pressSpeakState='" + pressSpeakState + '\'' +
                    ", whiteBoardAuthState='" + whiteBoardAuthState + '\'' +
                    ", rtcRoom=" + rtcRoom +
                    ", statistics=" + statistics +
                    ", groupInfo=" + groupInfo +
                    ", stuInfo=" + stuInfo +
                    '}';
        }
    }

    /**
     * A student in another seat, with StudentInfo's per-student data minus role, chat,
     * press-speak, robot replacement and arrival fields. Its strings start as "" except
     * whiteBoardAuthState and winTitle, which start null.
     */
    public static class OtherSeatStudentList implements Serializable {
        /**
         * Starts null, unlike StudentInfo's room, so callers reading a stream id or room id here
         * must check it first.
         */
        private RtcRoom rtcRoom;
        private int stuId;//学生ID
        private String shieldStatus = "";//屏蔽
        private int likeNum;//喜欢
        private int points;//积分
        private int winNum;//皇冠
        private String avatar = "";//学生头像
        private String stuName = "";//名字
        private String micStatus = "";//mic开关状态
        private String micLimit = "";//是否可以打开麦克风
        private String cameraLimit = "";//是否可以打开摄像头
        private String onlineStatus = "";//在线
        private StageInfo stageInfo;

        private String avatarType = "";

        private String handsUp = "";

        /**
         * Starts as a new Statistics, so getStatistics is non-null on an empty instance unless
         * setStatistics(null) or a read value replaces it.
         */
        private Statistics statistics = new Statistics();

        private AutoGroupInfo groupInfo;

        private String whiteBoardAuthState;

        private String winTitle;

        public Statistics getStatistics() {
            return statistics;
        }

        public void setStatistics(Statistics statistics) {
            this.statistics = statistics;
        }

        public RtcRoom getRtcRoom() {
            return rtcRoom;
        }

        public void setRtcRoom(RtcRoom rtcRoom) {
            this.rtcRoom = rtcRoom;
        }

        /**
         * An empty instance still gets the "" strings and the new Statistics, because field
         * initialisers run as part of every constructor.
         */
        public OtherSeatStudentList() {
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public int getStuId() {
            return stuId;
        }

        public void setShieldStatus(String shieldStatus) {
            this.shieldStatus = shieldStatus;
        }

        public String getShieldStatus() {
            return shieldStatus;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getPoints() {
            return points;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuName() {
            return stuName;
        }

        public void setMicStatus(String micStatus) {
            this.micStatus = micStatus;
        }

        public String getMicStatus() {
            return micStatus;
        }

        public void setMicLimit(String micLimit) {
            this.micLimit = micLimit;
        }

        public String getMicLimit() {
            return micLimit;
        }

        public void setCameraLimit(String cameraLimit) {
            this.cameraLimit = cameraLimit;
        }

        public String getCameraLimit() {
            return cameraLimit;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setStageInfo(StageInfo stageInfo) {
            this.stageInfo = stageInfo;
        }

        public StageInfo getStageInfo() {
            return stageInfo;
        }

        public void setAvatarType(String avatarType) {
            this.avatarType = avatarType;
        }

        public String getAvatarType() {
            return avatarType;
        }

        public void setHandsUp(String handsUp) {
            this.handsUp = handsUp;
        }

        public String getHandsUp() {
            return handsUp;
        }

        public String getWinTitle() {
            return winTitle;
        }

        public void setWinTitle(String winTitle) {
            this.winTitle = winTitle;
        }

        public AutoGroupInfo getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(AutoGroupInfo groupInfo) {
            this.groupInfo = groupInfo;
        }

        public String getWhiteBoardAuthState() {
            return whiteBoardAuthState;
        }

        public void setWhiteBoardAuthState(String whiteBoardAuthState) {
            this.whiteBoardAuthState = whiteBoardAuthState;
        }

        @Override
        public String toString() {
            // Text for logging. rtcRoom prints as null when no room was set, since that field
            // starts null here.
            return "OtherSeatStudentList{" +
                    "stuId=" + stuId +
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
                    ", stageInfo=" + stageInfo +
                    ", avatarType='" + avatarType + '\'' +
                    ", handsUp='" + handsUp + '\'' +
                    ", whiteBoardAuthState='" + whiteBoardAuthState + '\'' +
                    ", rtcRoom=" + rtcRoom +
                    '}';
        }
    }

    /**
     * One teacher's state: role and teacherId as strings, plus the same courseware, stage and
     * device types the group uses for its lecturer. Each is null until set or read.
     */
    public static class TeacherState implements Serializable{

        private String role;
        private String teacherId;
        private CourseWareInfo courseWareInfo;
        private StageInfo stageInfo;
        private DeviceInfo deviceInfo;

        public TeacherState() {
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getRole() {
            return role;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setCourseWareInfo(CourseWareInfo courseWareInfo) {
            this.courseWareInfo = courseWareInfo;
        }

        public CourseWareInfo getCourseWareInfo() {
            return courseWareInfo;
        }

        public void setStageInfo(StageInfo stageInfo) {
            this.stageInfo = stageInfo;
        }

        public StageInfo getStageInfo() {
            return stageInfo;
        }

        public void setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public DeviceInfo getDeviceInfo() {
            return deviceInfo;
        }

        @Override
        public String toString() {
            return "TeacherState{" +
                    "role='" + role + '\'' +
                    ", teacherId='" + teacherId + '\'' +
                    ", courseWareInfo=" + courseWareInfo +
                    ", stageInfo=" + stageInfo +
                    ", deviceInfo=" + deviceInfo +
                    '}';
        }
    }

    /**
     * A student's real-time room placement: student, room and group ids as ints, plus a stream id
     * that starts as "" rather than null.
     */
    public static class RtcRoom implements Serializable {
        /**
         * These fields are package-private rather than private, so classes in this package can
         * read and write them without going through the accessors.
         */
        int stuId;
        int roomId;
        int groupId;
        String streamId = "";

        /**
         * Private constructor, so only code inside ClassStateMessage, such as StudentInfo's field
         * initialiser, can create one with new. Elsewhere, instances come from a reflection-based
         * reader or from an existing StudentInfo.
         */
        private RtcRoom() {}

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getStreamId() {
            return streamId;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        @Override
        public String toString() {
            return "RtcRoom{" +
                    "stuId=" + stuId +
                    ", roomId=" + roomId +
                    ", streamId='" + streamId + '\'' +
                    '}';
        }
    }

    /**
     * Camera and microphone status kept as strings; the two open tests turn them into booleans.
     */
    public static class DeviceInfo implements Serializable {
        private String camera;
        private String micphone;

        public DeviceInfo() {}

        public String getCamera() {
            return camera;
        }

        public void setCamera(String camera) {
            this.camera = camera;
        }

        /**
         * True only for the exact lowercase "open": "close", "OPEN", "" or null all give false.
         * TextUtils.equals gives the same result whichever argument comes first.
         */
        public boolean isCameraOpen() {
            return TextUtils.equals("open", camera);
        }

        /**
         * Same rule applied to micphone: a device with micphone "open" and camera null reports the
         * mic open and the camera closed.
         */
        public boolean isMicOpen() {
            return TextUtils.equals("open", micphone);
        }

        public String getMicphone() {
            return micphone;
        }

        public void setMicphone(String micphone) {
            this.micphone = micphone;
        }

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "camera='" + camera + '\'' +
                    ", micphone='" + micphone + '\'' +
                    '}';
        }
    }

    /**
     * A stage state: a status string, the window occupied on the stage, and two long times that
     * read 0 when unset.
     */
    public static class StageInfo implements Serializable {
        private String stageStatus;
        private StageWindow stageWindow;
        private long stageUpdateTime;//在舞台窗口更新时间

        public long getStageUpdateTime() {
            return stageUpdateTime;
        }

        public void setStageUpdateTime(long stageUpdateTime) {
            this.stageUpdateTime = stageUpdateTime;
        }

        public StageInfo() {
        }

        /**
         * Declared after the constructor but still an ordinary instance field, initialised to 0
         * before the constructor body runs.
         */
        private long onStageTime;// 在舞台上时间

        public String getStageStatus() {
            return stageStatus;
        }

        public void setStageStatus(String stageStatus) {
            this.stageStatus = stageStatus;
        }

        public StageWindow getStageWindow() {
            return stageWindow;
        }

        public void setStageWindow(StageWindow stageWindow) {
            this.stageWindow = stageWindow;
        }

        public long getOnStageTime() {
            return onStageTime;
        }

        public void setOnStageTime(long onStageTime) {
            this.onStageTime = onStageTime;
        }

        @Override
        public String toString() {
            return "StageInfo{" +
                    "stageStatus='" + stageStatus + '\'' +
                    ", stageWindow=" + stageWindow +
                    ", onStageTime=" + onStageTime +
                    '}';
        }
    }

    /**
     * A stage window's placement and video settings: position and size, resolutions and bit rate
     * as ints, plus a geometry string. No relation between them is checked here, so a zero width
     * or a negative x is stored as given.
     */
    public static class StageWindow implements Serializable {
        private int x;
        private int y;
        private int width;
        private int height;
        private int horizontalResolution;
        private int verticalResolution;
        private int bitRate;
        private String geometry;

        public StageWindow() {
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHorizontalResolution() {
            return horizontalResolution;
        }

        public void setHorizontalResolution(int horizontalResolution) {
            this.horizontalResolution = horizontalResolution;
        }

        public int getVerticalResolution() {
            return verticalResolution;
        }

        public void setVerticalResolution(int verticalResolution) {
            this.verticalResolution = verticalResolution;
        }

        public int getBitRate() {
            return bitRate;
        }

        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }

        public String getGeometry() {
            return geometry;
        }

        public void setGeometry(String geometry) {
            this.geometry = geometry;
        }

        @Override
        public String toString() {
            return "StageWindow{" +
                    "x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    ", horizontalResolution=" + horizontalResolution +
                    ", verticalResolution=" + verticalResolution +
                    ", bitRate=" + bitRate +
                    ", geometry='" + geometry + '\'' +
                    '}';
        }
    }

    /**
     * Courseware size in two ints, 0 when unset; no units, scaling or aspect ratio are applied
     * here.
     */
    public static class CourseWareInfo implements Serializable {
        private int width;
        private int height;

        public CourseWareInfo() {
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public String toString() {
            return "CourseWareInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * A single flag; isHasConfigRobot is false both when the answer says false and when the object
     * was built empty.
     */
    public static class RobotConfig implements Serializable {
        private boolean hasConfigRobot;

        public boolean isHasConfigRobot() {
            return hasConfigRobot;
        }

        public void setHasConfigRobot(boolean hasConfigRobot) {
            this.hasConfigRobot = hasConfigRobot;
        }

        @Override
        public String toString() {
            return "RobotConfig{" +
                    "hasConfigRobot=" + hasConfigRobot +
                    '}';
        }
    }

    /**
     * The common update; online_trace_id is the trace id of the class's online template data.
     */
    public static class CommonUpdate {
        /**
         * The underscore stays in the field name, so the accessor is getOnline_trace_id. Renaming
         * the field would change the key that a reader matching keys to field names looks for.
         */
        private String online_trace_id;

        public String getOnline_trace_id() {
            return online_trace_id;
        }
    }

    /**
     * One group-discuss message; its body is a JSON object with the "action" of the course mode.
     */
    public static class GroupDiscuss {
        /**
         * Raw JSON text. Nothing in this class parses it, so a malformed body surfaces only where
         * a caller parses it.
         */
        private String body;

        public String getBody() {
            return body;
        }
    }

    /**
     * The teaching-frame switch: its type and its body, a JSON object with role, streamType,
     * priority and timestamp.
     */
    public static class TeachingFrame {
        /**
         * Neither field has a setter. Both are filled only by reading the answer and otherwise
         * stay null, so getType() on an empty instance returns null.
         */
        private String type;
        private String body;

        public String getType() {
            return type;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            // Prints both fields in single quotes; a frame never filled prints as
            // TeachingFrame{type='null', body='null'}.
            return "TeachingFrame{type='" + type + "', body='" + body + "'}";
        }
    }

    /**
     * A stream message of the teacher: its type ("push", "stream" or "teachingFrame") and its body,
     * a JSON object with priority, streamType, role, status and timestamp.
     */
    public static class LiveStream {
        /**
         * Same shape as TeachingFrame: a type tag next to unparsed JSON text. Callers pick an
         * entry by type and then parse its body themselves.
         */
        private String type;
        private String body;

        public String getType() {
            return type;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "LiveStream{type='" + type + "', body='" + body + "'}";
        }
    }

    /** The graffiti display switch; its body is a JSON object with "graffitiDisplay". */
    public static class BoardGraffitiData {
        /**
         * Raw JSON text; both graffiti getters of the outer class hand back the same list of these
         * objects, unparsed.
         */
        private String body;

        public String getBody() {
            return body;
        }
    }

    /** A learner allowed on the whiteboard: who (id, name, signalling nick name, index) and the grant's status. */
    public static class WhiteBoardStudent {
        /**
         * A long here, while StudentInfo and OtherSeatStudentList hold their student ids as int. A
         * comparison across the types widens the int, and an Integer-to-Long equals call between
         * them is false even for the same number.
         */
        private long stuId;
        private String stuName;
        private String nickName;
        /**
         * An int, 0 when the answer leaves it out; nothing here checks it against the list
         * position of the entry.
         */
        private int index;
        private String status;

        public long getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getIndex() {
            return index;
        }

        public String getStatus() {
            return status;
        }
    }

    /** A learner working on the courseware, as the class view model keeps the list of them. */
    public static class CourseWareStudents {
    }

    /**
     * A private chat's state: whether one is on, its id, the lecturer's mic status string and the
     * ids of the students in it.
     */
    public static class PrivateChat implements Serializable {
        private boolean hasPrivateChat ;
        private String privateChatId ;
        private String lecturerMicStatus ;
        /**
         * Ids are boxed Integers, so contains(12) autoboxes to an Integer and can match. A long
         * argument such as 12L boxes to a Long and never equals an Integer.
         */
        private List<Integer> stuList ;

        @Override
        public String toString() {
            return "PrivateChat{" +
                    "hasPrivateChat=" + hasPrivateChat +
                    ", privateChatId='" + privateChatId + '\'' +
                    ", lecturerMicStatus='" + lecturerMicStatus + '\'' +
                    ", stuList=" + stuList +
                    '}';
        }

        public boolean isHasPrivateChat() {
            return hasPrivateChat;
        }

        public String getPrivateChatId() {
            return privateChatId;
        }

        public String getLecturerMicStatus() {
            return lecturerMicStatus;
        }

        public List<Integer> getStuList() {
            return stuList;
        }

        public void setHasPrivateChat(boolean hasPrivateChat) {
            this.hasPrivateChat = hasPrivateChat;
        }

        public void setPrivateChatId(String privateChatId) {
            this.privateChatId = privateChatId;
        }

        public void setLecturerMicStatus(String lecturerMicStatus) {
            this.lecturerMicStatus = lecturerMicStatus;
        }

        public void setStuList(List<Integer> stuList) {
            this.stuList = stuList;
        }

        /**
         * True only when lecturerMicStatus is exactly "open"; null, "close" or any other text
         * gives false.
         */
        public boolean isLecturerMicOpen() {
            return TextUtils.equals(lecturerMicStatus , "open");
        }

        /**
         * Writes "open" for true and "close" for false. After setMicState(true),
         * isLecturerMicOpen() returns true; after setMicState(false), it returns false.
         */
        public void setMicState(boolean isOpen){
            lecturerMicStatus = isOpen ? "open" : "close";
        }
    }

    /** The message box: its chat status, the kinds of chat that are closed ("tutor", "lecturerStudent", "student"). */
    public static class MessageBoxInfo {
        /**
         * Returned as read, with no copy; null and an empty list both reach callers, who handle
         * each themselves.
         */
        private List<String> chatStatus;

        public List<String> getChatStatus() {
            return chatStatus;
        }
    }

    /**
     * A screen-share message: its body, a JSON object with timestamp, role, liveId, teacherId, action and stuList.
     */
    public static class RtcScreen {
        /**
         * Raw JSON text, as with the other body-only messages; nothing here parses or checks it.
         */
        private String body;

        public String getBody() {
            return body;
        }
    }

    /** A comment (on-screen review) message; its body is a {@link CommentBody} as JSON. */
    public static class Comment {
        /**
         * Holds the JSON text of a CommentBody. No method here converts one into the other, so the
         * caller parses the text into CommentBody.
         */
        private String body;

        public String getBody() {
            return body;
        }
    }

    /** The body of a comment message. Keys chosen: the field names are the keys. */
    public static class CommentBody {
        /**
         * timestamp and liveId are longs, 0 when the body leaves them out.
         */
        private long timestamp;
        private String role;
        private long liveId;
        private String teacherId;
        private String action;
        /**
         * A raw List, so its elements carry no declared type. Callers must check or cast each
         * element before use.
         */
        private List stuList;

        public long getTimestamp() {
            return timestamp;
        }

        public String getRole() {
            return role;
        }

        public long getLiveId() {
            return liveId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getAction() {
            return action;
        }

        public List getStuList() {
            return stuList;
        }
    }
}
