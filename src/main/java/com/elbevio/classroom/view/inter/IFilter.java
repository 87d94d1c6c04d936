/*
 * Declares ten callbacks that report filter selections. Each one carries the picked model or bean,
 * a single flag, or nothing at all.
 */
package com.elbevio.classroom.view.inter;

import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomTimeFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusFilterBean;
import com.elbevio.classroom.view.model.ClassProductTypeModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.classroom.view.model.ClassYearModel;

/**
 * FilterImpl implements all ten with empty bodies, so a listener can extend it instead of writing
 * every method.
 */
public interface IFilter {

    void typeClick(ClassProductTypeModel productTypeModel);
    void classClick(ClassSubjectModel subjectModel);
    void yearClick(ClassYearModel classYearModel);
    /**
     * FilterImpl names this parameter isUnFinished, and implementations are free to rename it.
     */
    void unFinishedTask(boolean viewEnable);
    void haveFinishedCourse();
    void onClassRoomSubjectClick(ClassRoomSubjectFilterBean dataBean);
    void onClassRoomTimeClick(ClassRoomTimeFilterBean dataBean);
    void onClassRoomCourseTypeClick(ClassRoomCourseFilterBean dataBean);
    void onClassRoomWorkStatusClick(ClassRoomWorkStatusFilterBean dataBean);
    void onClickSubjectOrType();
}
