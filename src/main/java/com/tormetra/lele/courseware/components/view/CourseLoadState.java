/*
 * Stages of a courseware load, from uninitialised through loading and loaded to done.
 */
package com.tormetra.lele.courseware.components.view;

public enum CourseLoadState {
    //未初始化
    UNKNOWN,
    //课件正在加载
    LOADING,
    //课件加载完成
    LOADED,
    DONE;
}
