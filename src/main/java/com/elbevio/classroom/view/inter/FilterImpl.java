/*
 * Gives every filter callback an empty body, so a listener can extend this class and override only
 * the clicks it handles. Nothing here keeps state, and each method returns at once.
 * onRequestSourceData is the one method not declared in IFilter, so only code that holds a
 * FilterImpl reference can call it.
 */
package com.elbevio.classroom.view.inter;

import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomTimeFilterBean;
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusFilterBean;
import com.elbevio.classroom.view.model.ClassFilterModel;
import com.elbevio.classroom.view.model.ClassProductTypeModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.classroom.view.model.ClassYearModel;

/**
 * Declared abstract even though it has no abstract methods, so it cannot be created with new
 * directly. A subclass supplies whichever overrides it needs.
 */
public abstract class FilterImpl implements IFilter {

    @Override
    public void typeClick(ClassProductTypeModel model) {

    }

    @Override
    public void classClick(ClassSubjectModel model) {

    }

    @Override
    public void yearClick(ClassYearModel model) {

    }

    public void onRequestSourceData(ClassFilterModel model) {

    }

    /**
     * The flag is named isUnFinished here but viewEnable in IFilter, and the value arrives
     * unchanged either way.
     */
    @Override
    public void unFinishedTask(boolean isUnFinished) {

    }

    @Override
    public void haveFinishedCourse() {

    }

    @Override
    public void onClassRoomSubjectClick(ClassRoomSubjectFilterBean dataBean) {

    }

    @Override
    public void onClassRoomTimeClick(ClassRoomTimeFilterBean dataBean) {

    }

    @Override
    public void onClassRoomCourseTypeClick(ClassRoomCourseFilterBean dataBean) {

    }

    @Override
    public void onClassRoomWorkStatusClick(ClassRoomWorkStatusFilterBean dataBean) {

    }

    @Override
    public void onClickSubjectOrType() {

    }
}
