/*
 * ARouter provider contract for starting resource loading, taking an isStudent flag.
 */
package com.garrora.xol.base.business.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CourseGameStartRes extends IProvider {
    /**
     * 通知开始加载资源
     */
    void startLoadRes(boolean isStudent);
}
