/*
 * Shows a bottom-anchored dialog summarising one course, reading everything from a CourseInfoBean:
 * a title with a tag label, the schedule, the address, and teacher or tutor lines. The bean set
 * through setCourseInfoBean and the class type set through setClassType are both read when
 * initView runs mListInit, so both must be set before the base dialog builds its views; a null
 * bean at that point throws NullPointerException. The LSchoolProcesser methods combine the school
 * level with the class type to decide whether the dual-class layout is used, which swaps the
 * teacher line for a tutor line. The close icon and the acknowledge text both just dismiss the
 * dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ClassInfoEntity;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class XesFomerClassDialog extends BaseDialog implements LSchoolProcesser {
    ImageView mIvClose;
    TextView mLlIKnown;
    LabelTextView mTvTitle;
    TextView mTvTime;
    TextView mTvStartEndTime;
    TextView mTvAddress;
    TextView mTvTeacher,tutorView;
    ImageView mIvTeacherIcon;
    LinearLayout dateLayout, timeLayout;
    private CourseInfoBean courseInfoBean;
    private Context mContext;

    /**
     * Shared by the acknowledge text and the close icon; it reports the click to MethodAgent
     * before dismissing.
     */
    private View.OnClickListener mDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            dismiss();
        }
    };

    private String classType;

    /**
     * Anchors the dialog at the bottom of the screen, matching the bottom-menu animation style
     * returned by getAnimations.
     */
    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    public XesFomerClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_former_class;
    }

    @Override
    public void initView() {
        mLlIKnown = findViewById(R.id.xes_summer_konwn);
        mTvTitle = findViewById(R.id.xes_origin_title);
        mTvTime = findViewById(R.id.xes_origin_time);
        mTvAddress = findViewById(R.id.xes_origin_address);
        mTvTeacher = findViewById(R.id.xes_oringin_teachers);
        mIvTeacherIcon = findViewById(R.id.xes_oringin_teachers_icon);
        mIvClose = findViewById(R.id.cross_from_close);
        mTvStartEndTime = findViewById(R.id.xes_origin_start_end_time);
        tutorView=findViewById(R.id.xes_oringin_tutor);
        dateLayout = findViewById(R.id.cross_date_layout);
        timeLayout = findViewById(R.id.cross_time_layout);

        mLlIKnown.setOnClickListener(mDismissListener);
        mIvClose.setOnClickListener(mDismissListener);
        // Runs last so that every view it fills has already been looked up above.
        mListInit();
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> eyeProtectionView = new ArrayList<>();
        eyeProtectionView.add(findViewById(R.id.contentView));
        return eyeProtectionView;
    }

    private void mListInit() {
        // Works on a clone of the common label style, whose background is then picked from the
        // bean's tag id.
        LabelTextView.LabelStyle labelStyle = mTvTitle.getCommonLabelStyle().clone();
        labelStyle.background = getContext().getResources()
                .getDrawable(CourseLableUtils.getLabelBgResId(courseInfoBean.tagId));
        mTvTitle.setLabels(new LabelTextView.Label[]{new LabelTextView.Label(courseInfoBean.tagName, labelStyle)});
        mTvTitle.setText(courseInfoBean.getCla_name());
        // TextUtils.isEmpty treats null and "" alike. With no custom class time, the class time
        // names and a start-end range such as A-B are shown. Otherwise the date row is hidden, the
        // time row is shown, and the custom time text is used instead.
        if (TextUtils.isEmpty(courseInfoBean.cst_class_time)) {
            mTvTime.setText(courseInfoBean.getCla_classtime_names());
            mTvStartEndTime.setText(courseInfoBean.getCla_start_date() + "-" + courseInfoBean.getCla_end_date());
        } else {
            dateLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            mTvTime.setText(courseInfoBean.cst_class_time);
        }
        // The area name and classroom name are joined with no separator.
        mTvAddress.setText(courseInfoBean.getCla_area_name() + courseInfoBean.getCla_classroom_name());
        // In the dual case getTeacherName always returns the school-level appellation, so the line
        // reads appellation, full-width colon, tutor name. With no tutor, both the text and its
        // icon are hidden.
        if (isLSchoolDual()) {
            if (!TextUtils.isEmpty(courseInfoBean.cla_tutor_name)) {
                mTvTeacher.setText(getTeacherName(getContext().getString(R.string.hk_assist)) + "：" + courseInfoBean.cla_tutor_name);
            } else {
                mTvTeacher.setVisibility(View.GONE);
                mIvTeacherIcon.setVisibility(View.GONE);
            }
        } else {
            // Non-dual classes show the main teacher, plus a separate tutor line only when a tutor
            // name is present.
            mTvTeacher.setText(getContext().getString(R.string.hk_main_teacher) + courseInfoBean.getTea_teacher_name());
            if (!TextUtils.isEmpty(courseInfoBean.cla_tutor_name)) {
                tutorView.setVisibility(View.VISIBLE);
                tutorView.setText(mContext.getResources().getString(R.string.hk_assistant_teacher)+ courseInfoBean.cla_tutor_name);
            }else {
                tutorView.setVisibility(View.GONE);
            }
        }
        List<ClassInfoEntity.Avator> list = new ArrayList<>();
        if (courseInfoBean.getTea_picture_url() != null) {
            for (int i = 0; i < 1; i++) {
                list.add(new ClassInfoEntity.Avator(courseInfoBean.getTea_teacher_name(), courseInfoBean.getDomain() + courseInfoBean.getTea_picture_url().split(",")[i]));
            }
        }
    }

    /**
     * Must be called before initView runs, since mListInit reads the bean without a null check.
     */
    public void setCourseInfoBean(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }

    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    public String getTeacherName(String teacherName) {
        if (isLSchoolDual()) {
            return SchoolLevelUtils.getTeacherAppellation();
        }
        return teacherName;
    }

    /**
     * True only when the school level check passes and the class type counts as a dual class.
     */
    @Override
    public boolean isLSchoolDual() {
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }
}
