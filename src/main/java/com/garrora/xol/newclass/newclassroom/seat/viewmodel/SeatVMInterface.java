/*
 * Declares what a seat view model offers its host: handlers for classroom events such as attention
 * mode, device settings, answers, hand-ups, point messages, win totals, energy and stage start or
 * end; callbacks reporting where the courseware and student areas sit on screen; LiveData for
 * microphone state; and queries about user identity, report data and the number of open
 * microphones. Only signatures are fixed here, so all behaviour comes from the implementing class.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.seat.model.reportdata.SeatReportData;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import java.util.List;

public interface SeatVMInterface {

    void onAttentionModeChanged(@NonNull AttentionType attentionType);

    /**
     * Both microphone states are exposed as LiveData, so callers observe changes instead of
     * polling; the current user's state is an ItemMic rather than a plain flag.
     */
    LiveData<Boolean> getTeacherMicStatus();

    LiveData<ItemMic> getMyMicStatus();

    void setTeachingTypeMutable(TeachingType teachingType);

    void teacherRoleChanged(boolean isTeacher);

    void handleDeviceSetEvent(@Nullable Integer type);

    void checkPermissionOnResume();

    void handleAnswerEvent(boolean isClear);

    void handleHandUpEvent(String option);

    void handleStudentEvent(List<PointStuBean> pointStuBeans, PointMessageType pointMessageType);

    void handleStudentAreaEvent(SeatBusBean bean);

    /**
     * Area positions arrive as RectF bounds in floating-point coordinates.
     */
    void onCourseWarePosChanged(RectF rectF);

    void onStudentAreaPosChanged(RectF rectF);

    void onDestroyView();

    void handleStageStartEnd(boolean isStart);

    void updateCourseWareState(List<OperationCourseWareStudentBean> courseWareStudentBeans);

    void setStuGraffiti(String userId, boolean isAdd);

    boolean isMy(String userid);

    boolean isTeacher(String userId);

    void handleStudentWinTotal(List<WinStuBean> students);

    void showToast(SeatToastModel toastModel);

    void handleTakeMyStreamEvent(boolean isStu);

    void handleEnergy(EnergyInfo energy);

    void setSurperClassBegin(boolean isBegin);

    SeatsOuterLiveDatas liveDatas();

    SeatReportData getReportData();

    int getOpenMicNumbere();

}
