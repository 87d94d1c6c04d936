package com.garrora.xol.newclass.newclassroom.courseware.model;

/**
 * A student the teacher authorized (or not) to operate the courseware: the lele classroom's bean
 * of the same name, under the package the online classroom imports.
 */
public class OperationCourseWareStudentBean
        extends com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean {
}
