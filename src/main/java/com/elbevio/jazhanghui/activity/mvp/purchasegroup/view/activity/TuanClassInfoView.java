/*
 * Custom LinearLayout that inflates the group-purchase class-info layout into itself and fills it
 * from a TuanOrderWaitResult. Both constructors call init(), which caches the child views, so
 * either bind method can be used right after construction. Both bind methods set the price, term,
 * currency label, start date and course title in the same way. bindData shows the main-teacher
 * text and shows the tutor only when classType is 1 or 2. bindWaitData hides the main-teacher
 * view, puts that text in the shopping-address view, and sets tutor and address visibility from
 * xesclassType and the CLASSTYPE constants.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.business.util.CommonDataHandleUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

/**
 * 班级信息控件，针对拼团的班级信息
 */

public class TuanClassInfoView extends LinearLayout {
    private Context mContext;

    /**
     * Values of xesclassType matched in bindWaitData and showLabel. There is no constant for 3,
     * and other values change nothing in bindWaitData's switch.
     */
    public static final int CLASSTYPE_GONE = 0;//大班不显示
    public static final int CLASSTYPE_ONLINE = 1;//同步直播
    public static final int CLASSTYPE_SHUANGSHI = 2;//双师辅导
    public static final int CLASSTYPE_FACE = 4;//线下

    View rootview;
    PtCourseTitlTextView mClassName;
    TextView mClassTime;
    TextView mClassAddress;
    TextView mTutorTeachers;
    RelativeLayout mLayoutMaincontent;RelativeLayout mLayoutall;
    TextView mClassMajorTeacher;
    TextView tvFenqiName,tvFenqiTime,tvMoneySigle,
            tvMonthFenqiPrice, tv_select_course_list_class_adress_forshopping;

    TextView tvClassTimeRange;

    public TuanClassInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TuanClassInfoView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        init();
    }

    public void init() {
        // Passing this as the root attaches the layout to this view, so rootview is this view and
        // every lookup below searches its children.
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.tuan_include_classinfo_item, this);
        mClassName = rootview.findViewById(R.id.tv_select_course_list_class_name);
        mClassTime = rootview.findViewById(R.id.tv_select_course_list_class_time);
        mClassAddress = rootview.findViewById(R.id.tv_select_course_list_class_adress);
        mClassMajorTeacher = rootview.findViewById(R.id.tv_select_course_list_class_major_teacher);

        mLayoutall = rootview.findViewById(R.id.layoutall);
        mLayoutMaincontent = rootview.findViewById(R.id.layout_maincontent);

        tv_select_course_list_class_adress_forshopping = rootview.findViewById(R.id.tv_select_course_list_class_adress_forshopping);

        mTutorTeachers = rootview.findViewById(R.id.tv_select_course_list_class_tutor_teacher);

        tvClassTimeRange = rootview.findViewById(R.id.tv_class_time_range);

        tvFenqiName = rootview.findViewById(R.id.tv_month_fenqi_name);
        tvFenqiTime = rootview.findViewById(R.id.tv_month_fenqi_time);
        tvMoneySigle = rootview.findViewById(R.id.tv_money_sigle);
        tvMonthFenqiPrice = rootview.findViewById(R.id.tv_month_fenqi_price);


    }

    public void bindData(TuanOrderWaitResult bindData){

        tvMonthFenqiPrice.setText(bindData.activityPrice);
        tvFenqiName.setText(bindData.termName);
        tvMoneySigle.setText(InternationalizeUtils.priceLabel());
        tvFenqiTime.setText(bindData.beginDate);

        // An empty beginDate hides the range view instead of showing a blank line.
        if (!TextUtils.isEmpty(bindData.beginDate)){
            tvClassTimeRange.setVisibility(View.VISIBLE);
            tvClassTimeRange.setText(bindData.beginDate);
        } else {
            tvClassTimeRange.setVisibility(View.GONE);
        }

        mClassName.setCourseTitleInfo(bindData.tagId, bindData.tagName, bindData.courseName);

        mClassTime.setText(bindData.beginTime);

        // A type name and a teacher are merged into display text; an empty result hides the
        // matching view.
        String touiceClazzMajorTeacherTypeTName = CommonDataHandleUtil.INSTANCE.displayTeacherText(bindData.teacherTypeName, bindData.teachTeacher);
        String touiceteacherTypeTName = CommonDataHandleUtil.INSTANCE.displayTeacherText(bindData.tutorTypeName, bindData.tutorTeacher);

        if (!TextUtils.isEmpty(touiceClazzMajorTeacherTypeTName)) {
            mClassMajorTeacher.setVisibility(VISIBLE);
            mClassMajorTeacher.setText(touiceClazzMajorTeacherTypeTName);
        }else{
            mClassMajorTeacher.setVisibility(GONE);
        }

        // The tutor is hidden first, so rebinding an order that fails the check below clears
        // visibility left from an earlier bind.
        mTutorTeachers.setVisibility(View.GONE);
        // 辅导老师只在班型 1、2 时显示
        if (!TextUtils.isEmpty(touiceteacherTypeTName) && (bindData.classType == 1
                || bindData.classType == 2)) {
            mTutorTeachers.setVisibility(View.VISIBLE);
            mTutorTeachers.setText(touiceteacherTypeTName);
        }
    }

    /**
     * Binds the waiting-order variant, which branches on xesclassType instead of classType. The
     * main-teacher view is always hidden here.
     */
    public void bindWaitData(TuanOrderWaitResult bindData) {
        tvMonthFenqiPrice.setText(bindData.activityPrice);
        tvFenqiName.setText(bindData.termName);
        tvMoneySigle.setText(InternationalizeUtils.priceLabel());
        tvFenqiTime.setText(bindData.beginDate);

        mClassMajorTeacher.setVisibility(View.GONE);
        mClassName.setCourseTitleInfo(bindData.tagId, bindData.tagName, bindData.courseName);

        mClassTime.setText(bindData.beginTime);

        if (!TextUtils.isEmpty(bindData.beginDate)){
            tvClassTimeRange.setVisibility(View.VISIBLE);
            tvClassTimeRange.setText(bindData.beginDate);
        } else {
            tvClassTimeRange.setVisibility(View.GONE);
        }

        String touiceClazzMajorTeacherTypeTName = CommonDataHandleUtil.INSTANCE.displayTeacherText(bindData.teacherTypeName, bindData.teachTeacher);
        String touiceteacherTypeTName = CommonDataHandleUtil.INSTANCE.displayTeacherText(bindData.tutorTypeName, bindData.tutorTeacher);

        // The main-teacher text goes into the shopping-address view; it is hidden when the text is
        // empty.
        if (TextUtils.isEmpty(touiceClazzMajorTeacherTypeTName)) {
            tv_select_course_list_class_adress_forshopping.setVisibility(GONE);
        } else {
            tv_select_course_list_class_adress_forshopping.setVisibility(VISIBLE);
            tv_select_course_list_class_adress_forshopping.setText(touiceClazzMajorTeacherTypeTName);
        }

        // Example: xesclassType 4 hides the tutor and shows the address view. Type 0, or any value
        // without a constant, leaves both views as an earlier bind set them.
        switch (bindData.xesclassType) {
            case CLASSTYPE_ONLINE:
                // Online classes hide the address and hide the tutor by default. The tutor is
                // shown again only when tutor text exists.
                mClassAddress.setVisibility(GONE);
                mTutorTeachers.setVisibility(GONE);
                if (!TextUtils.isEmpty(touiceteacherTypeTName)) {
                    mTutorTeachers.setText(touiceteacherTypeTName);
                    mTutorTeachers.setVisibility(VISIBLE);
                }else {
                    mTutorTeachers.setVisibility(View.GONE);
                }

                break;
            case CLASSTYPE_SHUANGSHI:
                mClassAddress.setVisibility(GONE);
                if (!TextUtils.isEmpty(touiceteacherTypeTName)) {
                    mTutorTeachers.setText(touiceteacherTypeTName);
                    mTutorTeachers.setVisibility(VISIBLE);
                }else {
                    mTutorTeachers.setVisibility(View.GONE);
                }

                break;
            case CLASSTYPE_FACE:
                mTutorTeachers.setVisibility(View.GONE);
                mClassAddress.setVisibility(VISIBLE);
                break;
            case CLASSTYPE_GONE:
                break;
        }
    }

    /**
     * Sets the label icon and the address visibility from the class type. Unknown types and type 0
     * hide the label. If show is true, the label is made visible afterwards with the second-class
     * icon, which replaces any icon set above. Example: showLabel(0, label, true) first hides the
     * label, then shows it with the second-class icon, and leaves the address view unchanged.
     */
    private void showLabel(int xesclassType, TextView label, boolean show) {
        switch (xesclassType) {
            case CLASSTYPE_ONLINE:
                label.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_online);
                mClassAddress.setVisibility(GONE);
                break;
            case CLASSTYPE_SHUANGSHI:
                label.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_dt);
                mClassAddress.setVisibility(GONE);
                break;
            case CLASSTYPE_FACE:
                label.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_face);
                mClassAddress.setVisibility(VISIBLE);
                break;
            case CLASSTYPE_GONE:
            default:
                label.setVisibility(GONE);
                break;
        }

        if (show) {
            label.setVisibility(VISIBLE);
            label.setBackgroundResource(R.mipmap.xesapp_ic_py_symbol_secondclass);
        }
    }
}
