/*
 * Plain mutable holder whose defaults mean page 1 and not yet loaded to the end.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

//保存门店当前状态，主要是当前加载的page数，以及是否加载完毕
public class ServiceCenterSelectCourseStatus {
    public int page = 1;
    public boolean isAlLoadEnd = false;
}
