/*
 * A LinearLayout that inflates a fixed class-info layout into itself and fills it from a
 * TransferClassEntity. bindData first records the entity's class type as text, which isLSchoolDual
 * and getTeacherName then read through SchoolLevelUtils, so the dual-class decision depends on the
 * last bound entity. Rows for time, address, main teacher and tutor are shown or hidden depending
 * on which values are present and on the class type. The class type is the only state shared
 * between binding and the teacher-label logic.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

/**
 * 课程信息展示布局
 */
public class ClassInfoLayout extends LinearLayout implements LSchoolProcesser {

    TextView mTvClassName;
    TextView mTvClassTime;
    TextView mTvClassAddress;

    /**
     * Holds what inflate returns; with this view given as the parent, that is this layout itself,
     * and all child lookups go through it.
     */
    View rootview;

    TextView mTvClassMajorTeacher;
    /** 班级学管师 */
    TextView mClassTourTeacher;

    LinearLayout mLlTime;
    LinearLayout mLlClassAdress;
    LinearLayout mLlMajorTeacher;
    /** 学管师  */
    LinearLayout mLlClassTourTeacher;

    private String classType;

    /**
     * Calls the attribute constructor with null attributes, so both construction paths run init
     * exactly once.
     */
    public ClassInfoLayout(Context context) {
        this(context, null);
    }

    public ClassInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as the parent attaches the layout's children directly under this
        // LinearLayout. Every later field is looked up from that hierarchy, so init must run
        // before bindData.
        rootview = LayoutInflater.from(getContext()).inflate(R.layout.class_info_class_raise_layout, this);
        mTvClassName = rootview.findViewById(R.id.tv_select_course_list_class_name);
        mLlTime = rootview.findViewById(R.id.ll_time);
        mTvClassTime = rootview.findViewById(R.id.tv_select_course_list_class_time);
        mTvClassAddress = rootview.findViewById(R.id.tv_select_course_list_class_adress);
        mLlClassAdress = rootview.findViewById(R.id.ll_address);
        mLlMajorTeacher = rootview.findViewById(R.id.ll_major_teacher);
        mTvClassMajorTeacher = rootview.findViewById(R.id.tv_select_course_list_class_major_teacher);

        mClassTourTeacher = rootview.findViewById(R.id.tv_select_course_list_class_tour_teacher);
        mLlClassTourTeacher = rootview.findViewById(R.id.ll_tour_teacher);
    }

    public void bindData(TransferClassEntity classEntity ,boolean isQbank) {
        // The class type is stored before any teacher logic because isLSchoolDual reads it; an int
        // type of 2, for example, is kept as "2".
        setClassType(classEntity.getClassType() + "");
        mTvClassName.setText(classEntity.getClassName());
        String classTime = classEntity.getClassTimeName();
        String classDate = "";
        // The time row shows only when a time name exists. The date is appended after three
        // spaces, and a missing date is replaced by an empty string so the text never reads
        // "null".
        if(!TextUtils.isEmpty(classTime)) {
            mLlTime.setVisibility(VISIBLE);
            classDate = classEntity.getClassDateName();
            if(TextUtils.isEmpty(classDate)) {
                classDate = "";
            }
            mTvClassTime.setText(classTime + "   " + classDate);
        } else {
            mLlTime.setVisibility(GONE);
        }


        String area = classEntity.getArea();
        if (TextUtils.isEmpty(area)) {
            mLlClassAdress.setVisibility(GONE);
        } else {
            // 网课无法确定地址
            if (classEntity.getClassType() != 1) {
                mLlClassAdress.setVisibility(VISIBLE);
                mTvClassAddress.setText(area);
            } else {
                mLlClassAdress.setVisibility(GONE);
            }
        }


        // 双师班展示 tutor (助教) ，而不是展示 (老师)
        if(isLSchoolDual() && !TextUtils.isEmpty(classEntity.getTutorName())) {
            mLlMajorTeacher.setVisibility(VISIBLE);
            mLlClassTourTeacher.setVisibility(GONE);
            mTvClassMajorTeacher.setText(getTeacherName(XesApplicationUtil.application.getString(R.string.hk_assist)) + "：" + classEntity.getTutorName());
        } else {
            // Otherwise the teacher and tutor rows are decided independently, each hidden when its
            // name is empty; a dual class with no tutor name also ends up here.
            String teachName = classEntity.getTeacherName();
            if (TextUtils.isEmpty(teachName)) {
                mLlMajorTeacher.setVisibility(GONE);
                // Clearing the text as well as hiding the row means a layout bound again keeps no
                // earlier teacher name.
                mTvClassMajorTeacher.setText("");
            } else {
                mLlMajorTeacher.setVisibility(VISIBLE);
                mTvClassMajorTeacher.setText(String.format("%s%s", XesApplicationUtil.application.getString(R.string.hk_main_teacher), teachName));
            }

            String tutorName = classEntity.getTutorName();
            if (TextUtils.isEmpty(tutorName)) {
                mLlClassTourTeacher.setVisibility(GONE);
            } else {
                //班级学管
                mLlClassTourTeacher.setVisibility(VISIBLE);
                mClassTourTeacher.setText(String.format("%s%s", XesApplicationUtil.application.getString(R.string.hk_assistant_teacher), tutorName));
            }
        }
    }


    /**
     * Maps a numeric class type to a label: 1, 2 and 4 each set their own text and background and
     * make the label visible, while 0 and every other value clear and hide it.
     */
    private void showLabel(int classType, TextView mtvClassType) {

        switch (classType) {//1线上 2双师 4面授
            case 0:
                mtvClassType.setText("");
                mtvClassType.setVisibility(View.GONE);
                break;
            case 1:
                mtvClassType.setVisibility(View.VISIBLE);
                mtvClassType.setText(R.string.py_cource_online);
                mtvClassType.setBackgroundResource(R.drawable.sobot_py_label_online);
                break;
            case 2:
                mtvClassType.setVisibility(View.VISIBLE);
                mtvClassType.setText(R.string.py_cource_shuangshi);
                mtvClassType.setBackgroundResource(R.drawable.sobot_py_label_shuangshi);
                break;
            case 4:
                mtvClassType.setVisibility(View.VISIBLE);
                mtvClassType.setText(R.string.class_type_mianshou);
                mtvClassType.setBackgroundResource(R.drawable.sobot_py_label_face_blue);
                break;
            default:
                mtvClassType.setText("");
                mtvClassType.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    public String getTeacherName(String name) {
        // Returns the name passed in unless the class is a dual class at this school level, in
        // which case the appellation from SchoolLevelUtils replaces it.
        return isLSchoolDual() ? SchoolLevelUtils.getTeacherAppellation() : name;
    }

    @Override
    public boolean isLSchoolDual(){
        // Both checks must hold. The class-type check uses the string saved by setClassType, so
        // before any bindData it receives the field's initial null.
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }

}
