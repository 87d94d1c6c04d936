/*
 * Mutable holder that pairs a teacher View with its width, height and a layout code; it is not
 * Serializable and keeps a live View reference.
 */
package com.tormetra.lele.lib_base.model;

import android.view.View;

public class TeacherViewBeen {

    public int fromLayout; // 0 主布局 1 全屏布局

    public int width;

    public int height;

    public View teacherView;

    @Override
    public String toString() {
        return "TeacherViewBeen{" +
                "fromLayout=" + fromLayout +
                ", width=" + width +
                ", height=" + height +
                ", teacherView=" + teacherView +
                '}';
    }
}
