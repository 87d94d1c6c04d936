/*
 * Describes one scheduled lesson entry with its lesson, class, subject, product type, room, time,
 * status, student, card and action fields, and carries it across Android parcels. writeToParcel
 * and the Parcel constructor handle the fields in one shared order that differs from the
 * declaration order. For example, toast is written after action. Any change must keep both sides
 * aligned. The fields declared after accompanyReminder are not written to the parcel, so they come
 * back as defaults after unparcelling. The nested UserInfo has its own Parcelable code, which is
 * embedded here. The Action and CardType interfaces name the values used by the action and
 * cardType fields.
 */
package com.elbevio.classroom.view.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;

public class ClassSimpleChildModel implements Parcelable {

    public String registId;       //报名id
    public String curriculumId;    //课次ID
    public int curriculumNo;        //课次编号
    public String curriculumName;  //课次名称
    public String classId;         //班级ID
    public String className;       //班级名称
    public int classType;        //班级类型 1正式班，2试听班，3体验班
    public String subjectId;       //科目ID
    public String subjectName;     //科目名称
    public String productTypeName;      //课次类型 1:校区,2:面授,3:网授,4:双师',
    public int productType;
    public String classroomName;   //教室名称
    public String tagId;           //课次标签ID
    public String tagName;         //课次标签名称
    public String curriculumTime;  //上课时间： 08:00-10:30
    public int isCurriculumTimeConflict;  //上课时间是否冲突
    public String classStatusName; //班级状态：正常班/返课班/停课班/加课班
    public int classEndingStatus;   //0:即将开班 1:今日返课 2:返课晚上  3:本次课换地点提醒 4:明日返课  5:正常上课
    public UserInfo userInfo;  //上课学员信息
    /**
     * Boxed so that it can be null. It is parcelled as a string so that null survives the round
     * trip.
     */
    public Integer registType;  //0-主卡 1-从卡)
    public String registTypeName;  //卡类型名称
    public int conflictFlag; //课次冲突标记(0-冲突 1非冲突)
    public int buyFlag;      //是否购买
    public String startTimeFormat;
    public String endTimeFormat;
    public String toast;     //提示文案
    /**
     * Compared against 518 in isSelfBuiltClass. The default of 0 means an ordinary lesson.
     */
    public int courseType = 0;    //课次类型，518为自主培优
    public boolean displayBroadcastEntrance = false;  //是否显示主课直播状态
    /**
     * These empty-string defaults apply only to instances built with the no-argument constructor.
     * Unparcelling overwrites them with whatever was written, including null.
     */
    public String broadcastEntranceName = "";  //主课直播状态
    public String sourceId = "";    //该课程的唯一id译：比如自学课，是chapterId
    public String chapterId = "";    //章节id
    public String cardTag = "";      //主从卡
    /**
     * The default of 1 equals CardType.COMMON.
     */
    public int cardType = 1;      //1-普通卡，2-自主培优
    /**
     * The default of 1 equals Action.GO_TO_CLOUD_LEARN. The other values are listed in Action.
     */
    public int action = 1;      //1-去云端，2-去教室，3-toast

    /**
     * Returns true only when courseType is exactly 518, so an instance left at the default of 0
     * returns false.
     */
    public boolean isSelfBuiltClass() {
        // 518：自主培优
        return courseType == 518;
    }

    /**
     * accompanyStatus and accompanyReminder are the last fields written to the parcel. The fields
     * after them are not written, so those fall back to null, 0 or the default after unparcelling.
     */
    public String accompanyStatus;      // 陪读状态
    public String accompanyReminder;    // 陪读提醒
    public String classCapacityLabelName; // 班容量标签名，例如：年级同上
    public String stdClassroomMode; // 标准教室模式
    public String emergencyUrl; // 直播班级应急时的链接,成功时走直播间，失败时走该链接
    public int liveType; // 直播课类型
    public String startTime; // 课次开始时间
    public String endTime; // 课次结束时间
    public ClassAndStudyRoomInfo studyRoomInfo;

    /**
     * Names the values held in the action field, from 1 to 3. The class itself never reads action
     * to decide anything.
     */
    public interface Action {
        /**
         * 去往云端
         */
        int GO_TO_CLOUD_LEARN = 1;
        /**
         * 去往教室
         */
        int GO_TO_CLASSROOM = 2;
        /**
         * toast弹窗
         */
        int TOAST = 3;
    }

    /**
     * Names the values held in the cardType field, either 1 or 2.
     */
    public interface CardType {
        /**
         * 普通卡
         */
        int COMMON = 1;
        /**
         * 自主培优
         */
        int SELF_BUILD = 2;
    }

    /**
     * Parcels the student shown on a lesson in the order isCurrentStudent, userPicUrl, userName,
     * uid, sex. The outer class embeds it with writeParcelable, and a null userInfo round-trips as
     * null.
     */
    public static class UserInfo implements Parcelable {

        public int isCurrentStudent;  //是否是当前登录账号id
        public String userPicUrl;   //   学员头像
        public String userName;     //    学员名称
        public String uid;          //   学员id
        public int sex;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isCurrentStudent);
            dest.writeString(this.userPicUrl);
            dest.writeString(this.userName);
            dest.writeString(this.uid);
            dest.writeInt(this.sex);
        }

        public UserInfo() {
        }

        protected UserInfo(Parcel in) {
            this.isCurrentStudent = in.readInt();
            this.userPicUrl = in.readString();
            this.userName = in.readString();
            this.uid = in.readString();
            this.sex = in.readInt();
        }

        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.registId);
        dest.writeString(this.curriculumId);
        dest.writeInt(this.curriculumNo);
        dest.writeString(this.curriculumName);
        dest.writeString(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.classType);
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.productTypeName);
        dest.writeInt(this.productType);
        dest.writeString(this.classroomName);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.curriculumTime);
        dest.writeInt(this.isCurriculumTimeConflict);
        dest.writeString(this.classStatusName);
        dest.writeInt(this.classEndingStatus);
        // writeParcelable records the class name before the fields. That is why the reader passes
        // UserInfo's class loader to readParcelable.
        dest.writeParcelable(this.userInfo, flags);
        // The value is written as a string so that null can be told apart from a number. For
        // example, 1 is written as "1" and read back as 1, while null is written as null and read
        // back as null.
        dest.writeString(this.registType == null ? null : this.registType.toString());
        dest.writeString(this.registTypeName);
        dest.writeInt(this.conflictFlag);
        dest.writeInt(this.buyFlag);
        dest.writeString(this.startTimeFormat);
        dest.writeString(this.endTimeFormat);
        dest.writeInt(this.courseType);
        dest.writeByte(this.displayBroadcastEntrance ? (byte) 1 : (byte) 0);
        dest.writeString(this.broadcastEntranceName);
        dest.writeString(this.sourceId);
        dest.writeString(this.chapterId);
        dest.writeString(this.cardTag);
        dest.writeInt(this.cardType);
        dest.writeInt(this.action);
        // toast is written after action even though it is declared earlier. The reader reads it at
        // this same position.
        dest.writeString(this.toast);
        dest.writeString(this.accompanyStatus);
        dest.writeString(this.accompanyReminder);
    }

    public ClassSimpleChildModel() {
    }

    protected ClassSimpleChildModel(Parcel in) {
        this.registId = in.readString();
        this.curriculumId = in.readString();
        this.curriculumNo = in.readInt();
        this.curriculumName = in.readString();
        this.classId = in.readString();
        this.className = in.readString();
        this.classType = in.readInt();
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.productTypeName = in.readString();
        this.productType = in.readInt();
        this.classroomName = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.curriculumTime = in.readString();
        this.isCurriculumTimeConflict = in.readInt();
        this.classStatusName = in.readString();
        this.classEndingStatus = in.readInt();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        String tmpRegistType = in.readString();
        // Parses the string written by writeToParcel back into a boxed Integer, leaving it null
        // when null was written.
        this.registType = tmpRegistType == null ? null : Integer.valueOf(tmpRegistType);
        this.registTypeName = in.readString();
        this.conflictFlag = in.readInt();
        this.buyFlag = in.readInt();
        this.startTimeFormat = in.readString();
        this.endTimeFormat = in.readString();
        this.courseType = in.readInt();
        // Tests for exactly 1, where the other models test for non-zero. Both tests agree on the 0
        // and 1 bytes that writeToParcel produces.
        this.displayBroadcastEntrance = in.readByte() == 1;
        this.broadcastEntranceName = in.readString();
        this.sourceId = in.readString();
        this.chapterId = in.readString();
        this.cardTag = in.readString();
        this.cardType = in.readInt();
        this.action = in.readInt();
        this.toast = in.readString();
        this.accompanyStatus = in.readString();
        this.accompanyReminder = in.readString();
    }

    public static final Parcelable.Creator<ClassSimpleChildModel> CREATOR = new Parcelable.Creator<ClassSimpleChildModel>() {
        @Override
        public ClassSimpleChildModel createFromParcel(Parcel source) {
            return new ClassSimpleChildModel(source);
        }

        @Override
        public ClassSimpleChildModel[] newArray(int size) {
            return new ClassSimpleChildModel[size];
        }
    };
}
