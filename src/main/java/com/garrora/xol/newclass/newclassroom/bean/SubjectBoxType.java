package com.garrora.xol.newclass.newclassroom.bean;

/**
 * What the navigation bar tells the subject box (小黑板) about its entry.
 */
public enum SubjectBoxType {
    //点击导航栏小黑板入口
    NAV_ONCLICK
}
