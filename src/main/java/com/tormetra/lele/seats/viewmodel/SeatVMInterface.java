/*
 * Declares what a seat view model offers the classroom screen, with no implementation here.
 * Callers push classroom events and state into it through the void handler and setter methods.
 * They ask role questions about a user id through the two boolean checks. They read state back
 * through the microphone LiveData getters, the report data and the bundle of outer LiveData.
 */
package com.tormetra.lele.seats.viewmodel;

import android.graphics.RectF;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.seats.model.SeatToastModel;
import com.tormetra.lele.seats.model.reportdata.SeatReportData;

import java.util.List;

public interface SeatVMInterface {
        void teacherRoleChanged(boolean isTeacherRole);
        void checkPermissionOnResume();
        boolean isTeacher(String userId);
        boolean isMy(String userId);

        void handleDeviceSetEvent(Integer data);
        void handleHandUpEvent(String userId);
        void handleAnswerEvent(boolean shouldAnswer);
        void handleStageStartEnd(boolean shouldStart);
        void handleTakeMyStreamEvent(boolean shouldTake);
        void handleStudentAreaEvent(SeatBusBean bean);
        void setStuGraffiti(String userId, boolean result);
        void onCourseWarePosChanged(Pair<RectF, RectF> pair);
        void showToast(SeatToastModel model);
        void updateCourseWareState(List<OperationCourseWareStudentBean> studentBeans);
        void onAttentionModeChanged(AttentionType isAttentionMode);
        void onDemotionModeChanged(Boolean isDemotionMode);

        int getOpenMicNumbere();
        /**
         * Teacher and own microphone status are observed as LiveData, while the open microphone
         * count is a plain value read on demand.
         */
        LiveData<Boolean> getTeacherMicStatus();
        LiveData<ItemMic> getMyMicStatus();
        SeatReportData getReportData();
        SeatsOuterLiveDatas liveDatas();
}
