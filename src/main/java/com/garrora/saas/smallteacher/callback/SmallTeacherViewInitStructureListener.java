/*
 * Single-method listener with a no-argument hook for setting up a page's view structure.
 */
package com.garrora.saas.smallteacher.callback;

/**
 * @describe 小老师页面初始化的回调
 */
public interface SmallTeacherViewInitStructureListener {

    void initStructure();
}
