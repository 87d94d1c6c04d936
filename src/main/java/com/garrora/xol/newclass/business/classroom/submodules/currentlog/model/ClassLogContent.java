/*
 * Gathers the common class and device fields that go into the "ext" part of a feedback log. Most
 * setters store the string they are given. Two setters derive the stored value instead: the
 * class-type setter maps the live info's type to a Chinese label, and the down-grade setter turns
 * a device tier into "1" or "0". The graffiti, seat and courseware state objects are set
 * separately after construction, because they are collected later than the common fields.
 */
package com.garrora.xol.newclass.business.classroom.submodules.currentlog.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.newclass.newclassroom.courseware.model.CoursewareStatusModel;
import com.garrora.xol.newclass.newclassroom.graffiti.model.GraffitiModeStateInfo;
import com.garrora.xol.newclass.newclassroom.seat.model.reportdata.SeatReportData;

public class ClassLogContent {

    //课堂类型
    private String classType;
    //终端：Android
    private String terminal;
    //设备类型：机型
    private String deviceType;
    //系统版本
    private String systemVersion;
    //直播ID
    private String liveId;
    //专注模式
    private String focusMode;
    //是否降档:1是，0否
    private String downGrade;
    //App版本
    private String appVersion;
    //涂鸦状态日志信息
    private GraffitiModeStateInfo graffitiModeStateInfo;
    //席位状态日志信息
    private SeatReportData seatReportData;
    //课件状态
    private CoursewareStatusModel coursewareStatusModel;


    public String getClassType() {
        return classType;
    }

    /**
     * Takes the whole live info rather than a label. The field is first set to 未知课堂 (unknown
     * class), so a null argument returns early with that value, and so does any live type not
     * matched below.
     */
    public void setClassType(LiveInfo classType) {
        this.classType = "未知课堂";
        if (classType == null) {
            return;
        }
        // Example: a live info whose type is X_CLASS stores "X课堂", and COMBINE_SMALL_CLASS_MODE
        // stores "组合小班". Any other type falls to the default branch and keeps the unknown label.
        switch (classType.getLiveType()) {
            case SMALL_CLASS:
                // 小班课
                this.classType = "小班课";
                break;
            case X_CLASS:
                // X 课堂
                this.classType = "X课堂";
                break;
            case GROUP_CLASS:
                // 小组课
                this.classType = "小组课";
                break;
            case LOCAL_CLASS_MODE:
                this.classType = "同城课";
                break;
            case COMBINE_SMALL_CLASS_MODE:
                this.classType = "组合小班";
                break;
            default:
                break;
        }

    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getFocusMode() {
        return focusMode;
    }

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }

    public String getDownGrade() {
        return downGrade;
    }

    /**
     * The argument is the device tier; its value is never stored. Empty or null
     * input gives "1". Otherwise the result is "1" only when the tier equals "A", and
     * "0" for anything else.
     */
    public void setDownGrade(String downGrade) {
        this.downGrade = "1";

        if (!TextUtils.isEmpty(downGrade)){
            if (!"A".equals(downGrade)){
                this.downGrade = "0";
            }
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The three state setters below are called after the common fields are filled, from the log
     * collection step and from asynchronous courseware callbacks. There are no getters for these
     * fields.
     */
    public void setGraffitiModeStateInfo(GraffitiModeStateInfo graffitiModeStateInfo) {
        this.graffitiModeStateInfo = graffitiModeStateInfo;
    }

    public void setSeatReportData(SeatReportData seatReportData) {
        this.seatReportData = seatReportData;
    }

    public void setCoursewareStatusModel(CoursewareStatusModel coursewareStatusModel) {
        this.coursewareStatusModel = coursewareStatusModel;
    }
}
