/*
 * The contract a screen implements to give a presenter the four buttons of the work-list filter
 * bar (work state, subject, time, course term) and the text and icon views inside each, plus
 * initDefaultConditionData.
 */
package com.elbevio.classroom.mvp.room.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface ClassRoomWorkListFilterIView {

    View getRootView();


    /** 作业状态筛选按钮 */
    View getWorkStateItemView();


    /** 科目筛选按钮 */
    View getSubjectFilterItemView();


    /** 时间筛选按钮 */
    View getTimeFilterItemView();


    /** 课程学期筛选按钮 */
    View getCourseTermFilterItemView();

    TextView getTimeTvView();

    ImageView getTimeIvIVew();


    TextView getSubjectTvView();


    ImageView getSubjectIvView();

    TextView getWorkStateTvView();


    ImageView getWorkStateIvView();

    TextView getCourseTermTvView();


    ImageView getCourseTermIvView();


    void initDefaultConditionData();
}
