package com.tormetra.lele.enlighten.courseware.viewmodel;

/**
 * description:课件资源加载状态
 */
public enum EnlightenCourseLoadState {

    /**
     * 未知状态
     */
    UNKNOWN,

    /**
     * 加载中状态
     */
    LOADING,

    /**
     * 加载完成
     */
    LOADED,

    /**
     * 预加载结束
     */
    DONE,
}
