package com.garrora.xol.newclass.newclassroom.courseware.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * Carries the courseware's authorization state to the courseware layer
 * (route /online_new/courseware/coursewareview): the students allowed to operate it and whether
 * the open/close toast shows.
 */
public interface ICourseWareService extends IProvider {
    void setOperationCourseWareStudent(List students);

    void setToastModel(boolean isToastModel);

    void setICourseWareLayerListener(ICourseWareLayerListener listener);

    /**
     * The courseware layer's side.
     */
    interface ICourseWareLayerListener {
        void setToCourseLayerToastModel(boolean isShow);

        void setToCourseLayerOperationCourseWareStudent(List operationCourseWareStudent);
    }
}
