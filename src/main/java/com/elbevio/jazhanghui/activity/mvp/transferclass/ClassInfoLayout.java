/*
 * Compound LinearLayout that inflates the class-info layout into itself and fills a label, a date
 * row, a time row, an address row and teacher views from a TransferClassEntity. The public bind
 * entry points differ in how date, period and teachers are shown. In one, time, date name and
 * start-end range are merged into the time row and teachers become text rows. In others, the date
 * and time rows are kept apart and teachers become a horizontal list. A non-empty cst_class_time
 * replaces any computed time and hides the date row. The classType field, set in bindData, decides
 * the dual-class teacher naming through the LSchoolProcesser methods.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.adjustclass.adapter.TeacherListAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

/**
 * Implements LSchoolProcesser through setClassType, getTeacherName and isLSchoolDual, which all
 * work on the classType field.
 */
public class ClassInfoLayout extends LinearLayout implements LSchoolProcesser {
    LabelTextView mCourseLableView;
    TextView mTvClassDate;
    TextView mTvClassTime;
    LinearLayout mLlClassAdress;
    TextView mTvClassAddress;


    TextView mTvClassMajorTeacher;
    TextView mClassTourTeacher;
    TextView targetClass;
    RecyclerView rvTeachers;
    View deliverLine;
    /**
     * Replaced by a new adapter on each showTeacherList call that has teachers.
     */
    TeacherListAdapter teacherAdapter;
    LinearLayout dateLayout;
    LinearLayout timeLayout;
    /**
     * String form of the entity's class type, e.g. 2 becomes "2"; it stays null until bindData or
     * setClassType runs.
     */
    private String classType;
    private ITarget iTarget;

    public ClassInfoLayout(Context context) {
        super(context);
        init();
    }

    public ClassInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Inflating with this as root attaches the layout's children to this view; both
        // constructors call init, so every view field is set before any bind method runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_class_info_layout, this);
        this.mCourseLableView = view.findViewById(R.id.cla_info_course_label_type_name);
        this.mTvClassDate = view.findViewById(R.id.tv_select_course_list_class_date);
        this.mTvClassTime = view.findViewById(R.id.tv_select_course_list_class_time);
        this.mLlClassAdress = view.findViewById(R.id.ll_address);
        this.mTvClassAddress = view.findViewById(R.id.tv_select_course_list_class_adress);
        this.mTvClassMajorTeacher = view.findViewById(R.id.tv_select_course_list_class_major_teacher);
        this.mClassTourTeacher = view.findViewById(R.id.tv_select_course_list_class_tour_teacher);
        this.targetClass = view.findViewById(R.id.tv_transfer_target_btn);
        this.rvTeachers = view.findViewById(R.id.rv_teacher_list);
        this.deliverLine = view.findViewById(R.id.view_transfer_deliver_line);
        this.dateLayout = view.findViewById(R.id.view_date_layout);
        this.timeLayout = view.findViewById(R.id.view_time_layout);
    }

    /**
     * Any object that is not a TransferClassEntity is ignored and leaves the views as they were.
     */
    public void bindClassData(Object o) {
        if (o instanceof TransferClassEntity){
            bindData( (TransferClassEntity) o);
        }
    }

    public void bindClassDataDialog(Object o) {
        if (o instanceof TransferClassEntity){
            TransferClassEntity entity = (TransferClassEntity) o;
            bindData(entity);
            // Order matters: bindData first writes the merged time text, and setVisbleDate then
            // overwrites the time row with the plain time name and fills the date row separately.
            setVisbleDate(entity);
        }
    }

    public void setOnTeacherItemClickListener(OnTeacherItemClickListener listener) {
        this.onTeacherItemClick = listener;
    }

    public void bindClassDataShowTeacherList(Object o) {

        if (o instanceof TransferClassEntity){
            TransferClassEntity entity = (TransferClassEntity) o;
            bindDataHasDate(entity);
            showTeacherList(mTvClassMajorTeacher,mClassTourTeacher,entity);
        }
    }

    /**
     * Read when an item is clicked, so it may be set before or after binding.
     */
    private OnTeacherItemClickListener onTeacherItemClick;

    public void bindTargetTransferClassData(TransferClassEntity o) {
        if (o != null){
            bindDataNoLable(o);
        }
    }

    /**
     * Unlike bindData, this does not update classType; the teacher text rows are hidden by
     * showTeacherList, which shows the list instead.
     */
    private void bindDataNoLable(TransferClassEntity o) {

        showLabel(o.tagId,o.tagName,o.getClassName());
        String classTime = o.getClassTimeName();
        String classDate = o.getClassDateName();
        // Without a custom time, the date and time rows are each shown only when their name is
        // non-empty; a custom time hides the date row and fills the time row.
        if (TextUtils.isEmpty(o.cst_class_time)) {
            if (TextUtils.isEmpty(classDate)) {
                dateLayout.setVisibility(GONE);
            } else {
                dateLayout.setVisibility(VISIBLE);
                mTvClassDate.setText(classDate);
            }

            if (TextUtils.isEmpty(classTime)) {
                timeLayout.setVisibility(GONE);
            } else {
                timeLayout.setVisibility(VISIBLE);
                mTvClassTime.setText(classTime);
            }
        } else {
            dateLayout.setVisibility(GONE);
            timeLayout.setVisibility(VISIBLE);
            mTvClassTime.setText(o.cst_class_time);
        }

        String classAdress = o.getArea();
        if (TextUtils.isEmpty(classAdress)) {
            mLlClassAdress.setVisibility(GONE);
        } else {
            // 班型为1时不显示地址
            if (o.getClassType() != 1) {
                mLlClassAdress.setVisibility(VISIBLE);
                mTvClassAddress.setText(classAdress);
            } else {
                mLlClassAdress.setVisibility(GONE);
            }
        }
        // The divider is made visible only in this binding path.
        deliverLine.setVisibility(VISIBLE);
        showTeacherList(mTvClassMajorTeacher,mClassTourTeacher,o);

    }

    private void showTeacherList(TextView mTvClassMajorTeacher, TextView mClassTourTeacher, TransferClassEntity o) {
        // The text teacher rows are always hidden here; teachers appear only in the list, which is
        // hidden when there are none.
        mTvClassMajorTeacher.setVisibility(View.GONE);
        mClassTourTeacher.setVisibility(View.GONE);
        if (ListUtils.isEmpty(o.getTeachers())) {
            rvTeachers.setVisibility(View.GONE);
        } else  {
            rvTeachers.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvTeachers.setLayoutManager(manager);
            // The class type goes to the adapter as a string, e.g. 4 becomes "4".
            teacherAdapter = new TeacherListAdapter(o.getTeachers());
            teacherAdapter.setClassType(o.getClassType()+"");
            rvTeachers.setAdapter(teacherAdapter);
            teacherAdapter.notifyDataSetChanged();
            // Item clicks are forwarded to onTeacherItemClick only if a listener is set at click
            // time.
            teacherAdapter.setOnItemClickListener(((adapter, view, position) -> {
                if (onTeacherItemClick != null) {
                    onTeacherItemClick.onTeacherItemClick(adapter,view,position);
                }
            }));
        }
    }

    private void bindData(TransferClassEntity o) {
        // Must come first, since the dual-class checks further down read classType.
        setClassType(o.getClassType()+"");
        showLabel(o.tagId,o.tagName, o.getClassName());
        String classTime = o.getClassTimeName();
        if (TextUtils.isEmpty(o.cst_class_time)) {
            if (TextUtils.isEmpty(classTime)) {
                timeLayout.setVisibility(GONE);
            } else {
                timeLayout.setVisibility(VISIBLE);
                // Time name, date name and range are joined with spaces, e.g. "Sat 08:00",
                // "Spring", "03.01" and "06.30" give "Sat 08:00 Spring 03.01-06.30"; the range is
                // added only when both ends are non-empty.
                StringBuilder timeBuilder = new StringBuilder();
                timeBuilder.append(classTime);
                String classDate = o.getClassDateName();
                if (!TextUtils.isEmpty(classDate)) {
                    timeBuilder.append(" ");
                    timeBuilder.append(classDate);
                }
                if (!TextUtils.isEmpty(o.startDate)
                        && !TextUtils.isEmpty(o.endDate)) {
                    timeBuilder.append(" ");
                    timeBuilder.append(o.startDate);
                    timeBuilder.append("-");
                    timeBuilder.append(o.endDate);
                }
                mTvClassTime.setText(timeBuilder.toString());
            }

        } else {
            timeLayout.setVisibility(VISIBLE);
            mTvClassTime.setText(o.cst_class_time);
        }

        String classAdress = o.getArea();
        if (TextUtils.isEmpty(classAdress)) {
            mLlClassAdress.setVisibility(GONE);
        } else {
            // 班型为1时不显示地址
            if (o.getClassType() != 1) {
                mLlClassAdress.setVisibility(VISIBLE);
                mTvClassAddress.setText(classAdress);
            } else {
                mLlClassAdress.setVisibility(GONE);
            }
        }

        // The normal main and assistant rows are used unless this is an L-school dual class that
        // has a tutor name; in that case only one row is shown with the tutor.
        if (!(SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType))
                || TextUtils.isEmpty(o.getTutorName())) {
            String tutorName = o.getTeacherName();
            if (TextUtils.isEmpty(tutorName)) {
                mTvClassMajorTeacher.setVisibility(GONE);
                mTvClassMajorTeacher.setText("");
            } else {
                mTvClassMajorTeacher.setVisibility(VISIBLE);
                mTvClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) + tutorName);
            }
            tutorName = o.getTutorName();
            if (TextUtils.isEmpty(tutorName)) {
                mClassTourTeacher.setVisibility(GONE);
            } else {
                // Class type 4 never shows the assistant row, even when a tutor name exists.
                if (o.getClassType() == 4) {
                    mClassTourTeacher.setVisibility(GONE);
                } else {
                    mClassTourTeacher.setVisibility(VISIBLE);
                    mClassTourTeacher.setText(getContext().getString(R.string.hk_assistant_teacher) + tutorName);
                }
            }
        } else {
            // In this branch isLSchoolDual holds, so getTeacherName returns
            // SchoolLevelUtils.getTeacherAppellation() instead of the hk_assist text, and the
            // tutor name follows a full-width colon.
            mTvClassMajorTeacher.setVisibility(VISIBLE);
            mClassTourTeacher.setVisibility(GONE);
            mTvClassMajorTeacher.setText(getTeacherName(getContext().getString(R.string.hk_assist)) + "：" + o.getTutorName());
        }
    }

    /**
     * Puts the date name and the start-end range on the date row, e.g. "Spring" with "03.01" and
     * "06.30" gives "Spring 03.01-06.30"; with no date name the text starts with a space, which
     * still counts as non-empty.
     */
    private void bindDataHasDate(TransferClassEntity o) {

        showLabel(o.tagId,o.tagName,o.getClassName());
        StringBuilder dateBuilder = new StringBuilder();
        String classDate = o.getClassDateName();
        if (!TextUtils.isEmpty(classDate)) {
            dateBuilder.append(classDate);
        }
        if (!TextUtils.isEmpty(o.startDate)
                && !TextUtils.isEmpty(o.endDate)) {
            dateBuilder.append(" ");
            dateBuilder.append(o.startDate);
            dateBuilder.append("-");
            dateBuilder.append(o.endDate);
        }
        String classTime = o.getClassTimeName();
        if (TextUtils.isEmpty(o.cst_class_time)) {
            if (TextUtils.isEmpty(dateBuilder.toString())) {
                dateLayout.setVisibility(GONE);
            } else {
                dateLayout.setVisibility(VISIBLE);
                mTvClassDate.setText(dateBuilder.toString());
            }
            if (TextUtils.isEmpty(classTime)) {
                timeLayout.setVisibility(GONE);
            } else {
                timeLayout.setVisibility(VISIBLE);
                mTvClassTime.setText(classTime);
            }
        } else {
            dateLayout.setVisibility(GONE);
            timeLayout.setVisibility(VISIBLE);
            mTvClassTime.setText(o.cst_class_time);
        }

        String classAdress = o.getArea();
        if (TextUtils.isEmpty(classAdress)) {
            mLlClassAdress.setVisibility(GONE);
        } else {
            // 班型为1时不显示地址
            if (o.getClassType() != 1) {
                mLlClassAdress.setVisibility(VISIBLE);
                mTvClassAddress.setText(classAdress);
            } else {
                mLlClassAdress.setVisibility(GONE);
            }
        }
        // Both teacher text rows are hidden; bindClassDataShowTeacherList shows the teachers
        // afterwards through showTeacherList.
        mTvClassMajorTeacher.setVisibility(GONE);
        mClassTourTeacher.setVisibility(GONE);

    }

    /**
     * Same split as in bindDataNoLable: separate date and time rows unless cst_class_time
     * overrides them. It is called after bindData to replace the merged time text.
     */
    private void setVisbleDate(TransferClassEntity o) {
        String classDate = o.getClassDateName();
        String classTime = o.getClassTimeName();
        if (TextUtils.isEmpty(o.cst_class_time)){
            if (TextUtils.isEmpty(classDate)) {
                dateLayout.setVisibility(GONE);
            } else {
                dateLayout.setVisibility(VISIBLE);
                mTvClassDate.setText(classDate);
            }
            if (TextUtils.isEmpty(classTime)) {
                timeLayout.setVisibility(GONE);
            } else {
                timeLayout.setVisibility(VISIBLE);
                mTvClassTime.setText(classTime);
            }
        }else {
            dateLayout.setVisibility(GONE);
            timeLayout.setVisibility(VISIBLE);
            mTvClassTime.setText(o.cst_class_time);
        }
    }

    /**
     * 显示课程标签和班级名称
     */
    private void showLabel(String tagId, String tagName, String className) {
        // The background is picked by CourseLableUtils from tagId and set on a clone of the common
        // label style rather than on the common style itself; tagName becomes the label and
        // className the text.
        LabelTextView.LabelStyle labelStyle = mCourseLableView.getCommonLabelStyle().clone();
        labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(tagId));
        mCourseLableView.setLabels(new LabelTextView.Label(tagName, labelStyle));
        mCourseLableView.setText(className);
    }

    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    public String getTeacherName(String key) {
        if (isLSchoolDual()) {
            return SchoolLevelUtils.getTeacherAppellation();
        }
        return key;
    }

    @Override
    public boolean isLSchoolDual() {
        // Depends on classType, so before bindData or setClassType it checks against null.
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }

    public interface OnTeacherItemClickListener {
        void onTeacherItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setiTarget(ITarget iTarget) {
        this.iTarget = iTarget;
    }

    /**
     * When shown, the target button is placed below the divider and aligned right through
     * RelativeLayout rules, and it gets a new click listener each time. The click reaches iTarget
     * only if one is set at click time.
     */
    public void setShowTarget(boolean isShow ) {
        if (isShow) {
            targetClass.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.view_transfer_deliver_line);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            targetClass.setLayoutParams(params);
            targetClass.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                if (iTarget != null) {
                    iTarget.click();
                }
            });
        }else {
            targetClass.setVisibility(GONE);
        }
    }

    public interface ITarget {
        void click();
    }
}
