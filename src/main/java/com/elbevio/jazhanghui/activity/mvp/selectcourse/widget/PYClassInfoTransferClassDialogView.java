/*
 * Renders one class's details into a self-inflated LinearLayout: a course label, then date, time,
 * address, main-teacher and assistant-teacher rows, filled from one of four bean types.
 * bindData(Object) picks the typed overload by runtime type. Each overload shows a row only when
 * its text is non-empty and hides it otherwise, so one view can be rebound. The class-type string
 * stored by setClassType feeds isLSchoolDual and getTeacherName. The face, ClassDetailInfo and
 * Zhuanban overloads store it before the teacher rows are decided, and in dual mode they merge
 * both teachers into one row.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.TeacherListAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

// 选课弹框
public class PYClassInfoTransferClassDialogView extends LinearLayout  implements LSchoolProcesser {
    /**
     * Class-type codes compared against the parsed class-type string: code 1 hides the address
     * row, and showLabel maps each code to a badge image.
     */
    public static final int CLASSTYPE_ONLINE = 1;
    public static final int CLASSTYPE_SHUANGSHI = 2;
    public static final int CLASSTYPE_FACE  = 4;
    LabelTextView mCourseLableView;
    LinearLayout mLlDate, mLlTime, mLlClassAddress, mLlMajorTeacher, mLlClassTourTeacher;
    TextView mTvClassDate, mTvClassTime, mTvClassAddress, mTvClassMajorTeacher, mClassTourTeacher;
    RecyclerView rvTeachers;
    TeacherListAdapter teacherAdapter;
    /**
     * inflate with a non-null root attaches the layout to that root and returns the root, so
     * rootView is this view itself.
     */
    private View rootView;
    /**
     * Raw class-type string last passed to setClassType and read by isLSchoolDual; it stays null
     * until a bind that sets it has run.
     */
    private String classType;
    private Context mContext;

    /**
     * Both constructors run init, so the child views are looked up before any bindData call can
     * use them.
     */
    public PYClassInfoTransferClassDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PYClassInfoTransferClassDialogView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    /**
     * Caches the child views that every bindData overload writes to without null checks, so each
     * id looked up here must exist in the inflated layout.
     */
    public void init(){
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        rootView = inflater.inflate(R.layout.include_dialog_transfer_class_view, this);

        mCourseLableView = rootView.findViewById(R.id.register_class_course_label_type_name);

        mLlDate = rootView.findViewById(R.id.ll_date);
        mTvClassDate = rootView.findViewById(R.id.tv_select_course_list_class_date);


        mLlTime = rootView.findViewById(R.id.ll_time);
        mTvClassTime = rootView.findViewById(R.id.tv_select_course_list_class_time);


        mTvClassAddress = rootView.findViewById(R.id.tv_select_course_list_class_address);
        mLlClassAddress = rootView.findViewById(R.id.ll_address);


        mLlMajorTeacher = rootView.findViewById(R.id.ll_major_teacher);
        mTvClassMajorTeacher = rootView.findViewById(R.id.tv_select_course_list_class_major_teacher);


        mClassTourTeacher = rootView.findViewById(R.id.tv_select_course_list_class_tour_teacher);
        mLlClassTourTeacher = rootView.findViewById(R.id.ll_tour_teacher);
        rvTeachers = rootView.findViewById(R.id.rv_teacher_list);
    }

    /**
     * Null and unrecognised types return without touching the views, so whatever an earlier bind
     * showed stays on screen.
     */
    public void bindData(Object object){
        if(object == null) return;
        if(object instanceof PYCourceDetialOnlineResponseBean) bindData((PYCourceDetialOnlineResponseBean) object);
        else if(object instanceof PYCourceDetialFaceResponseBean) bindData((PYCourceDetialFaceResponseBean) object);
        else if(object instanceof ClassinfoZhuanbanBean) bindData((ClassinfoZhuanbanBean) object);
        else if(object instanceof ClassDetailInfoBean) bindData((ClassDetailInfoBean) object);
    }

    /**
     * Online overload: reads everything from getBase() and never calls setClassType, so the stored
     * type keeps its earlier value. It always hides the address row and never uses the dual-mode
     * teacher layout.
     */
    public void bindData(PYCourceDetialOnlineResponseBean onlinebean)
    {
        PYCourceDetialOnlineResponseBean.ClassBean  base = onlinebean.getBase();
        // The background is set on the clone rather than on the object getCommonLabelStyle
        // returns, and the tag id picks the drawable through CourseLableUtils.
        LabelTextView.LabelStyle labelStyle = mCourseLableView.getCommonLabelStyle().clone();
        labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(base.tagId));

        LabelTextView.Label label = new LabelTextView.Label(base.tagName, labelStyle);
        mCourseLableView.setLabels(label);
        mCourseLableView.setText(base.getName());


        // The date row needs both ends; with start "S" and end "E" it reads "S-E", and if either
        // is empty the whole row is hidden.
        if(!TextUtils.isEmpty(base.getCla_start_date()) && !TextUtils.isEmpty(base.getCla_end_date())){
            mLlDate.setVisibility(VISIBLE);
            mTvClassDate.setText(base.getCla_start_date() + "-" + base.getCla_end_date());
        }else {
            mLlDate.setVisibility(View.GONE);
        }



        if(TextUtils.isEmpty(base.getCla_class_times())){
            mLlTime.setVisibility(View.GONE);
        }else{
            mLlTime.setVisibility(View.VISIBLE);
            mTvClassTime.setText(base.getCla_class_times());
        }


        // Online classes have no venue, so this overload hides the address row without looking at
        // any field.
        mLlClassAddress.setVisibility(View.GONE);


        String teacherName = base.getTeacher();
        // The text is cleared as well as hidden, so a rebind cannot leave an earlier teacher's
        // name in the row.
        if (TextUtils.isEmpty(teacherName)) {
            mLlMajorTeacher.setVisibility(View.GONE);
            mTvClassMajorTeacher.setText("");
        } else {
            mLlMajorTeacher.setVisibility(View.VISIBLE);
            mTvClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) +teacherName);
        }

        String tutor = base.getTutor();
        // Unlike the main-teacher row, the hidden assistant row keeps its old text; it only
        // becomes visible again after new text is set.
        if (TextUtils.isEmpty(tutor)) {
            mLlClassTourTeacher.setVisibility(GONE);
        } else {
            mLlClassTourTeacher.setVisibility(VISIBLE);
            mClassTourTeacher.setText(getContext().getString(R.string.hk_assistant_teacher)+ tutor);
        }
    }

    /**
     * Face overload, with no null guard of its own. It stores the class type before the teacher
     * section because isLSchoolDual reads the stored value.
     */
    public void bindData(PYCourceDetialFaceResponseBean bindBean){
        LabelTextView.LabelStyle labelStyle = mCourseLableView.getCommonLabelStyle().clone();
        labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(bindBean.tagId));

        LabelTextView.Label label = new LabelTextView.Label(bindBean.tagName, labelStyle);
        mCourseLableView.setLabels(label);
        mCourseLableView.setText(bindBean.getCla_name());

        // 根据classtype不同，隐藏地点；在线课隐藏地点
        setClassType(bindBean.getCla_class_type());

        if(!TextUtils.isEmpty(bindBean.getCla_start_date()) && !TextUtils.isEmpty(bindBean.getCla_end_date())){
            mLlDate.setVisibility(VISIBLE);
            mTvClassDate.setText(bindBean.getCla_start_date() + "-" + bindBean.getCla_end_date());
        }else {
            mLlDate.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(bindBean.getCla_classtime_names())){
            mLlTime.setVisibility(View.GONE);
        }else{
            mLlTime.setVisibility(View.VISIBLE);
            mTvClassTime.setText(bindBean.getCla_classtime_names());
        }

        // Area, then a space, then venue: area "A" and venue "V" give "A V". Area alone gives "A "
        // with a trailing space, which still counts as non-empty.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(bindBean.getCla_area_name())){
            sb.append(bindBean.getCla_area_name()+" ");
        }
        if (!TextUtils.isEmpty(bindBean.getCla_venue_name())){
            sb.append(bindBean.getCla_venue_name());
        }
        // The && means the type is parsed only when there is address text. An empty or non-numeric
        // type then throws NumberFormatException, and type "1" hides the row.
        if (!TextUtils.isEmpty(sb.toString()) && CLASSTYPE_ONLINE != Integer.parseInt(bindBean.getCla_class_type())){
            mLlClassAddress.setVisibility(View.VISIBLE);
            mTvClassAddress.setText(sb.toString());
        }else {
            mLlClassAddress.setVisibility(View.GONE);
        }


        // Dual mode with a tutor: the main-teacher row shows "appellation：tutor", using the
        // full-width colon, and the assistant row is hidden. In this mode getTeacherName returns
        // the SchoolLevelUtils appellation, so the hk_assist string is passed but not shown.
        if (isLSchoolDual() && (!TextUtils.isEmpty(bindBean.getCla_tutor_real_name()))) {
            mLlMajorTeacher.setVisibility(VISIBLE);
            mLlClassTourTeacher.setVisibility(GONE);
            String assistName = getTeacherName(getContext().getString(R.string.hk_assist));

            mTvClassMajorTeacher.setText(assistName+"："+bindBean.getCla_tutor_real_name());
        } else {
            String teacherName = bindBean.getCla_teacher_names();
            if (TextUtils.isEmpty(teacherName)) {
                mLlMajorTeacher.setVisibility(View.GONE);
                mTvClassMajorTeacher.setText("");
            } else {
                mLlMajorTeacher.setVisibility(View.VISIBLE);
                mTvClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) +teacherName);
            }

            String tutor = bindBean.getCla_tutor_real_name();
            if (TextUtils.isEmpty(tutor)) {
                mLlClassTourTeacher.setVisibility(GONE);
            } else {
                mLlClassTourTeacher.setVisibility(VISIBLE);
                mClassTourTeacher.setText(getContext().getString(R.string.hk_assistant_teacher)+ tutor);
            }
        }
    }

    /**
     * ClassDetailInfoBean overload: the same steps as the face overload, but names come from
     * teacher lists and the date can arrive already combined.
     */
    public void bindData(ClassDetailInfoBean item){
        if(item == null) return;
        LabelTextView.LabelStyle labelStyle = mCourseLableView.getCommonLabelStyle().clone();
        labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(item.tagId));

        LabelTextView.Label label = new LabelTextView.Label(item.tagName, labelStyle);
        mCourseLableView.setLabels(label);
        mCourseLableView.setText(item.cla_name);
        setClassType(item.class_type);

        // The pre-joined claStartEndDate wins, and the start/end pair is joined with "-" only when
        // it is empty.
        if(!TextUtils.isEmpty(item.claStartEndDate)){
            mLlDate.setVisibility(VISIBLE);
            mTvClassDate.setText(item.claStartEndDate);
        }else if(!TextUtils.isEmpty(item.cla_start_date) && !TextUtils.isEmpty(item.cla_end_date)){
                mLlDate.setVisibility(VISIBLE);
                mTvClassDate.setText(item.cla_start_date + "-" + item.cla_end_date);
        }else {
            mLlDate.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(item.cla_times)){
            mLlTime.setVisibility(View.GONE);
        }else{
            mLlTime.setVisibility(View.VISIBLE);
            mTvClassTime.setText(item.cla_times);
        }

        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(item.area_name)){
            sb.append(item.area_name+" ");
        }
        if (!TextUtils.isEmpty(item.cla_venue_name)){
            sb.append(item.cla_venue_name);
        }
        if (!TextUtils.isEmpty(sb.toString()) && CLASSTYPE_ONLINE != Integer.parseInt(item.class_type)){
            mLlClassAddress.setVisibility(View.VISIBLE);
            mTvClassAddress.setText(sb.toString());
        }else {
            mLlClassAddress.setVisibility(View.GONE);
        }


        // Only the first tutor's name is used. A null or empty list leaves "", which turns off
        // dual mode and hides the assistant row.
        String tutorteacherName = "";
        if (item.tutor_teacher != null && !item.tutor_teacher.isEmpty()) {
            tutorteacherName = item.tutor_teacher.get(0).name;
        }
        if (isLSchoolDual() && !TextUtils.isEmpty(tutorteacherName)) {
            mLlMajorTeacher.setVisibility(VISIBLE);
            mLlClassTourTeacher.setVisibility(GONE);
            String assistName = getTeacherName(getContext().getString(R.string.hk_assist));

            mTvClassMajorTeacher.setText(assistName+"："+tutorteacherName);
        } else {
            String teacherName = "";
            // Likewise only the first entry of the teacher list fills the main-teacher row.
            if (item.teacher != null && !item.teacher.isEmpty()) {
                teacherName = item.teacher.get(0).name;
            }
            if (TextUtils.isEmpty(teacherName)) {
                mLlMajorTeacher.setVisibility(View.GONE);
                mTvClassMajorTeacher.setText("");
            } else {
                mLlMajorTeacher.setVisibility(View.VISIBLE);
                mTvClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) +teacherName);
            }

            if (TextUtils.isEmpty(tutorteacherName)) {
                mLlClassTourTeacher.setVisibility(GONE);
            } else {
                mLlClassTourTeacher.setVisibility(VISIBLE);
                mClassTourTeacher.setText(getContext().getString(R.string.hk_assistant_teacher)+ tutorteacherName);
            }
        }
    }

    /**
     * Zhuanban overload: it stores the class type first, before the label and all rows, so every
     * later step sees this bean's type.
     */
    public void bindData(ClassinfoZhuanbanBean bindBean){
        if(bindBean == null) return;
        // 根据classtype不同，隐藏地点
        setClassType(bindBean.getCla_class_type());

        LabelTextView.LabelStyle labelStyle = mCourseLableView.getCommonLabelStyle().clone();
        labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(bindBean.tagId));

        LabelTextView.Label label = new LabelTextView.Label(bindBean.tagName, labelStyle);
        mCourseLableView.setLabels(label);
        mCourseLableView.setText(bindBean.getCla_name());

        if(!TextUtils.isEmpty(bindBean.getCla_start_date()) && !TextUtils.isEmpty(bindBean.getCla_end_date())){
            mLlDate.setVisibility(VISIBLE);
            mTvClassDate.setText(bindBean.getCla_start_date() + "-" + bindBean.getCla_end_date());
        }else {
            mLlDate.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(bindBean.getCla_classtime_names())){
            mLlTime.setVisibility(View.GONE);
        }else{
            mLlTime.setVisibility(View.VISIBLE);
            mTvClassTime.setText(bindBean.getCla_classtime_names());
        }

        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(bindBean.getCla_area_name())){
            sb.append(bindBean.getCla_area_name()+" ");
        }
        if (!TextUtils.isEmpty(bindBean.getCla_venue_name())){
            sb.append(bindBean.getCla_venue_name());
        }
        // An empty class type here skips parseInt and shows the address. For example, with type ""
        // and venue "V" the row reads "V", where the face overload would throw.
        if (!TextUtils.isEmpty(sb.toString()) && (TextUtils.isEmpty(bindBean.getCla_class_type()) || CLASSTYPE_ONLINE != Integer.parseInt(bindBean.getCla_class_type()))){
            mLlClassAddress.setVisibility(View.VISIBLE);
            mTvClassAddress.setText(sb.toString());
        }else {
            mLlClassAddress.setVisibility(View.GONE);
        }


        // The same dual-mode merge as the face overload: the tutor goes into the main-teacher row
        // under the school's appellation.
        if (isLSchoolDual() && (!TextUtils.isEmpty(bindBean.getCla_tutor_real_name()))) {
            mLlMajorTeacher.setVisibility(VISIBLE);
            mLlClassTourTeacher.setVisibility(GONE);
            String assistName = getTeacherName(getContext().getString(R.string.hk_assist));

            mTvClassMajorTeacher.setText(assistName+"："+bindBean.getCla_tutor_real_name());
        } else {
            String teacherName = bindBean.getCla_teacher_names();
            if (TextUtils.isEmpty(teacherName)) {
                mLlMajorTeacher.setVisibility(View.GONE);
                mTvClassMajorTeacher.setText("");
            } else {
                mLlMajorTeacher.setVisibility(View.VISIBLE);
                mTvClassMajorTeacher.setText(getContext().getString(R.string.hk_main_teacher) +teacherName);
            }

            String tutor = bindBean.getCla_tutor_real_name();
            if (TextUtils.isEmpty(tutor)) {
                mLlClassTourTeacher.setVisibility(GONE);
            } else {
                mLlClassTourTeacher.setVisibility(VISIBLE);
                mClassTourTeacher.setText(getContext().getString(R.string.hk_assistant_teacher)+ tutor);
            }
        }
    }


    /**
     * Turns a numeric class type into a badge: codes 1, 2 and 4 each show a different image. Any
     * other value clears the text and hides the view.
     */
    private void showLabel(int classType, TextView tvIsOnline) {
        switch (classType) {
            case CLASSTYPE_ONLINE:
                tvIsOnline.setVisibility(View.VISIBLE);
                tvIsOnline.setBackgroundResource(R.mipmap.xesapp_details_label_online);
                break;
            case CLASSTYPE_SHUANGSHI:
                tvIsOnline.setVisibility(View.VISIBLE);
                tvIsOnline.setBackgroundResource(R.mipmap.xesapp_details_label_shuang);
                break;
            case CLASSTYPE_FACE:
                tvIsOnline.setVisibility(View.VISIBLE);
                tvIsOnline.setBackgroundResource(R.mipmap.xesapp_details_label_offline);
                break;
            default:
                tvIsOnline.setText("");
                tvIsOnline.setVisibility(View.GONE);
        }
    }

    /**
     * Requires both the school-level check and the dual-class check on the stored classType. A
     * null classType is passed to isDualClass as is.
     */
    @Override
    public boolean isLSchoolDual() {
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }

    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * In dual mode the argument is ignored and the SchoolLevelUtils appellation comes back;
     * otherwise the argument is returned as given.
     */
    @Override
    public String getTeacherName(String nmame) {
        if (isLSchoolDual() ) {
            return SchoolLevelUtils.getTeacherAppellation();
        }
        return nmame;
    }
}
