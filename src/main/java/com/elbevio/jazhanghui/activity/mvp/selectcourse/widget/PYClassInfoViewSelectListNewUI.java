/*
 * A newer single-purpose variant that binds only PYListDataResponse.PYLessonInfo. It shows a
 * colored tag label in front of the class name, the class time with an optional date range, the
 * address, and a school or district line. showLabel adjusts the address and teacher visibility by
 * class type, and bindData then hides the teacher row on every path.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;

/**
 * 选课-课程列表-课程信息视图
 */
public class PYClassInfoViewSelectListNewUI extends LinearLayout {



    public static final int CLASSTYPE_ONLINE = 1;//在线
    public static final int CLASSTYPE_SHUANGSHI = 2;//双师
    public static final int CLASSTYPE_SHUANGSHI_HOME = 32;//双师
    public static final int CLASSTYPE_FACE = 4;//面授

    TextView mClassAddress;//上课地点
    TextView mClassMajorTeacher;//主课老师
    TextView mClassTime;//班级上课时间
    LabelTextView mCourseLableView;//课程标签
    View rootview;
    TextView mSchool;
    /**
     * Margins of 36 and 60 dp, converted to pixels for the current screen density in init.
     */
    private int mNormlaMarght = 0;
    private int mSecondClassMarght = 0;
    TextView tvClassTimeRange;
    public PYClassInfoViewSelectListNewUI(Context context) {
        super(context);
        init();
    }

    public PYClassInfoViewSelectListNewUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        mNormlaMarght = ScreenUtil.dip2px(getContext(), 36);
        mSecondClassMarght = ScreenUtil.dip2px(getContext(), 60);
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.include_item_select_cource_maincontent_newui, this);
        mCourseLableView = rootview.findViewById(R.id.select_course_label_type_name);
        mClassTime = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_time);
        mClassAddress = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_adress);
        mClassMajorTeacher = (TextView) rootview.findViewById(R.id.tv_select_course_list_class_major_teacher);
        mSchool = rootview.findViewById(R.id.tv_select_course_list_class_school);

        tvClassTimeRange = rootview.findViewById(R.id.tv_class_time_range);
    }

    public void bindData(PYListDataResponse.PYLessonInfo cla) {
        // The shared common style is cloned, so setting this item's background does not change the
        // style used by other labels. The background resource is chosen from tagId.
        LabelTextView.LabelStyle labelStyle = mCourseLableView.getCommonLabelStyle().clone();
        labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(cla.tagId));
        mCourseLableView.setLabels(new LabelTextView.Label(cla.tagName,labelStyle));
        mCourseLableView.setText(cla.getCla_name());
        String claBizType = cla.getClaBizType();
        if (TextUtils.isEmpty(claBizType)) {
            // The null argument is harmless because showLabel never reads its TextView parameter.
            showLabel(cla.getCla_class_type(),null);
        } else {
            // The "1" branch and the other branch do the same thing: both hide the address and
            // teacher rows.
            if ("1".equals(claBizType)) {
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(GONE);
            } else {
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(GONE);
            }
        }
        // The district and venue names are joined with no separator, unlike the older view, which
        // puts a space between them.
        mClassAddress.setText(cla.getD_name() + cla.getCla_venue_name());
        // When cst_class_time is empty, the time row shows the time names, and a separate range
        // row shows the dates with dashes turned into dots. For example, YYYY-MM-DD to YYYY-MM-DD
        // gives "YYYY.MM.DD-YYYY.MM.DD". Otherwise cst_class_time is shown as is and the range row
        // is hidden.
        if (TextUtils.isEmpty(cla.cst_class_time)){
            mClassTime.setText(cla.getCla_classtime_names());
            tvClassTimeRange.setText(cla.getCla_start_date().replaceAll("-", ".") + "-" + cla.getCla_end_date().replaceAll("-", "."));
            tvClassTimeRange.setVisibility(VISIBLE);

        }else {
            tvClassTimeRange.setVisibility(GONE);
            mClassTime.setText(cla.cst_class_time);
        }

        // This runs after showLabel on every path, so the teacher row ends up hidden even for
        // two-teacher classes.
        mClassMajorTeacher.setVisibility(GONE);
        // The school name wins over the district name. The row is hidden only when both are empty.
        if (TextUtils.isEmpty(cla.school_name)&&TextUtils.isEmpty(cla.district_name)) {
            mSchool.setVisibility(GONE);
        }else {
            mSchool.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(cla.school_name)){
                mSchool.setText(cla.school_name);

            }else if (!TextUtils.isEmpty(cla.district_name)){
                mSchool.setText(cla.district_name);

            }

        }

    }

    /**
     * Only changes address and teacher visibility; unlisted codes leave both as they were.
     */
    private void showLabel(int classType, TextView mClassType) {
        switch (classType) {
            case CLASSTYPE_ONLINE:
                mClassAddress.setVisibility(GONE);
                mClassMajorTeacher.setVisibility(GONE);
                break;
            case CLASSTYPE_SHUANGSHI:
            // Code 32 is handled exactly like code 2: both rows are shown.
            case CLASSTYPE_SHUANGSHI_HOME:
                mClassAddress.setVisibility(VISIBLE);
                mClassMajorTeacher.setVisibility(VISIBLE);
                break;
            case CLASSTYPE_FACE:
                mClassAddress.setVisibility(VISIBLE);
                mClassMajorTeacher.setVisibility(GONE);
                break;
        }
    }

}
