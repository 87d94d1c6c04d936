package com.garrora.xol.peiqi.controller.dispatch;

/**
 * The page-rendered message of the Y courseware: which page finished loading.
 */
public class CourseLoadBean {
    private String pageId;

    @Override
    public String toString() {
        return "CourseLoadBean{pageId='" + pageId + "'}";
    }
}
