/*
 * A LinearLayout that inflates a course summary card and fills it from one of five order, refund
 * or payment beans through overloaded bindData methods. Each overload stores the bean in data,
 * then sets the title label, lesson count, difficulty row (level name plus star rating), class
 * time, teacher line, buy type and study room panel, hiding text rows that end up blank through
 * setViewValueOrGone. The TuifeiV2StagesBean.ClassBean overload can collapse the card to its title
 * and a detail toggle; clicking the toggle flags that bean and rebinds it expanded. classType, set
 * by the CreateOrderResult overload or by setClassType, drives isLSchoolDual, which the
 * OrderRefundResult overload reads to pick tutor or teacher naming.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.util.CommonDataHandleUtil;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.LSchoolProcesser;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.utils.SchoolLevelUtils;

import java.util.List;

public class PYCourseInfoView extends LinearLayout implements LSchoolProcesser {
    private LabelTextView courseLabel;
    /**
     * The bean passed to the latest bindData call; the detail click listener reads it back to
     * rebind.
     */
    private Object data;
    private TextView tvCourseNumber;
    private LinearLayout llCourseDifficulty;
    private TextView tvCourseDiffTitle;
    private StarBar tvCourseDiffStar;
    private TextView tvCourseData;
    private TextView tvCourseBuyType, tvCourseTeacherName;
    private View tvShowDetail;
    /**
     * Feeds isLSchoolDual; only setClassType writes it, so a bind that does not call setClassType
     * sees the value left by an earlier call, or null.
     */
    private String classType;
    private int payTypeCode;
    /**
     * Handed to the study room view's setData in every overload.
     */
    private Context mContext;
    private StudyRoomItemView courseStudyRoom;

    public PYCourseInfoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PYCourseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Runs from both constructors; inflating with this as root attaches the layout's children
     * directly to this LinearLayout, and every view field must be found here before any bindData
     * call.
     */
    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.py_item_course_info, this);
        courseLabel = (LabelTextView) view.findViewById(R.id.course_label);
        tvCourseNumber = (TextView) view.findViewById(R.id.tv_course_number);
        llCourseDifficulty = (LinearLayout) view.findViewById(R.id.ll_course_difficulty);
        tvCourseData = (TextView) view.findViewById(R.id.tv_course_date);
        tvCourseTeacherName = (TextView) view.findViewById(R.id.tv_course_teacher_name);
        tvCourseBuyType = (TextView) view.findViewById(R.id.tv_course_buy_type);
        courseStudyRoom = view.findViewById(R.id.study_room_view);
        tvCourseDiffTitle = (TextView) view.findViewById(R.id.tv_course_diff_title);
        tvCourseDiffStar = (StarBar) view.findViewById(R.id.tv_course_diff_star);
        tvShowDetail = view.findViewById(R.id.showDetail);
        // Expands a collapsed card: it sets the bean's local_showClassDetail flag and rebinds, so
        // the ClassBean overload skips its hiding step and shows the detail rows. It casts data to
        // TuifeiV2StagesBean.ClassBean, the overload that sets this toggle's visibility.
        tvShowDetail.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ((TuifeiV2StagesBean.ClassBean) data).local_showClassDetail = true;
            bindData(((TuifeiV2StagesBean.ClassBean) data));
        });
    }

    /**
     * Binds an OrderWaitResult class entry; unlike the other overloads it clears the difficulty
     * title and stars when they are absent, so a reused card keeps no earlier values.
     */
    public void bindData(OrderWaitResult.ClassInfosBean info) {
        data = info;
        courseLabel.setVisibility(VISIBLE);
        courseLabel.setLabels(info.classCapacityLabelName);
        courseLabel.setText(BracketsStringUtils.convert(getContext(), info.getClassName()));
        setViewValueOrGone(tvCourseNumber, info.classCountAndScheduleTimesText);
        // The difficulty row is hidden only when there is no level name and the star value is
        // empty or not above zero. Example: name "" with starNum "0" hides it; name "" with
        // starNum "2.5" shows it with a blank title and 2.5 stars.
        if (TextUtils.isEmpty(info.classModelLevelName)
                && (TextUtils.isEmpty(info.starNum) || Float.parseFloat(info.starNum) <= 0)) {
            llCourseDifficulty.setVisibility(GONE);
        } else {
            llCourseDifficulty.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(info.classModelLevelName)) {
                tvCourseDiffTitle.setText(info.classModelLevelName + "");
            } else {
                tvCourseDiffTitle.setText("");
            }
            if (!TextUtils.isEmpty(info.starNum)) {
                // Parsing is retried here inside a try so a malformed star value falls back to
                // zero stars.
                try {
                    tvCourseDiffStar.setStar(Float.parseFloat(info.starNum));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvCourseDiffStar.setStar(0);
                }
            } else {
                tvCourseDiffStar.setStar(0);
            }
        }
        // Without cst_class_time the time line is date name, two spaces, time names; for example
        // "Mon" and "18:00" give "Mon  18:00".
        if (TextUtils.isEmpty(info.getCst_class_time())) {
            setViewValueOrGone(tvCourseData, info.getClassDateName() + "  " + info.getClassTimeNames());
        } else {
            setViewValueOrGone(tvCourseData, info.getCst_class_time());
        }
        String teacher = null;
        // Non-empty teacher names are joined with a trailing space each, for example ["A", "",
        // "B"] gives "A B ", and the first teacher's type name labels the whole list. teacher
        // stays null for an empty list, so the row is hidden below.
        if (!ListUtils.isEmpty(info.getTeachers())) {
            List<OrderWaitResult.ClassInfosBean.TeachersBean> teacherses = info.getTeachers();
            StringBuilder teacherBuilder = new StringBuilder();
            for (int i = 0; i < teacherses.size(); i++) {
                if (!TextUtils.isEmpty(teacherses.get(i).getTeacherName())) {
                    teacherBuilder.append(teacherses.get(i).getTeacherName()).append(" ");
                }
            }
            teacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(teacherses.get(0).getTeacherTypeName(), teacherBuilder.toString());
        }
        setViewValueOrGone(tvCourseTeacherName, teacher);
        setViewValueOrGone(tvCourseBuyType, info.buyType);
        // The study room panel is shown only when the bean carries studyRoomInfo, with the same
        // type and grey text color in every overload.
        if (info.studyRoomInfo == null) {
            courseStudyRoom.setVisibility(GONE);
        } else {
            courseStudyRoom.setVisibility(VISIBLE);
            courseStudyRoom.setData(mContext, info.studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER);
            courseStudyRoom.setTextColor(R.color.COLOR_969CA3);
        }
    }

    /**
     * Binds a CreateOrderResult class entry and records its class type first, so isLSchoolDual
     * reflects this class for later calls.
     */
    public void bindData(CreateOrderResult.PromotGroupsBean.ClassesBean info) {
        data = info;
        setClassType(info.getClassType() + "");
        courseLabel.setVisibility(VISIBLE);
        courseLabel.setLabels(info.classCapacityLabelName);
        courseLabel.setText(BracketsStringUtils.convert(getContext(), info.getClassName()));
        setViewValueOrGone(tvCourseNumber, info.classCountAndScheduleTimesText);
        if (TextUtils.isEmpty(info.classModelLevelName)
                && (TextUtils.isEmpty(info.starNum) || Float.parseFloat(info.starNum) <= 0)) {
            llCourseDifficulty.setVisibility(GONE);
        } else {
            llCourseDifficulty.setVisibility(VISIBLE);
            // Here an empty level name or star value leaves the previous title or stars in place
            // rather than clearing them.
            if (!TextUtils.isEmpty(info.classModelLevelName)) {
                tvCourseDiffTitle.setText(info.classModelLevelName + "");
            }
            if (!TextUtils.isEmpty(info.starNum)) {
                try {
                    tvCourseDiffStar.setStar(Float.parseFloat(info.starNum));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvCourseDiffStar.setStar(0);
                }
            }
        }
        if (TextUtils.isEmpty(info.cst_class_time)) {
            setViewValueOrGone(tvCourseData, info.getClassDateName() + "  " + info.getClassTimeNames());
        } else {
            setViewValueOrGone(tvCourseData, info.cst_class_time);
        }
        String teacher = null, tutor;
        if (!ListUtils.isEmpty(info.getTeachers())) {
            StringBuilder teacherBuilder = new StringBuilder();
            List<CreateOrderResult.PromotGroupsBean.ClassesBean.TeachersBean> teacherses = info.getTeachers();
            // Every teacher name is appended, empty ones included, each followed by a space.
            for (int i = 0; i < teacherses.size(); i++) {
                teacherBuilder.append(teacherses.get(i).getTeacherName()).append(" ");
            }
            teacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(teacherses.get(0).getTeacherTypeName(), teacherBuilder.toString());
        }
        // The tutor text is always built, but it is shown only when the teacher text is empty.
        tutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.getTutorTypeName(), info.getTutorRealName());
        // The teacher row is made visible in both branches, so it stays shown even when both texts
        // are empty.
        if (TextUtils.isEmpty(teacher)) {
            tvCourseTeacherName.setVisibility(VISIBLE);
            tvCourseTeacherName.setText(tutor);
        } else {
            tvCourseTeacherName.setVisibility(VISIBLE);
            tvCourseTeacherName.setText(teacher);
        }
        setViewValueOrGone(tvCourseBuyType, info.buyType);
        if (info.studyRoomInfo == null) {
            courseStudyRoom.setVisibility(GONE);
        } else {
            courseStudyRoom.setVisibility(VISIBLE);
            courseStudyRoom.setData(mContext, info.studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER);
            courseStudyRoom.setTextColor(R.color.COLOR_969CA3);
        }
    }

    /**
     * Binds an OrderRefundResult; title comes from getTitle and buy type from buy_type.
     */
    public void bindData(OrderRefundResult info) {
        data = info;
        courseLabel.setVisibility(VISIBLE);
        courseLabel.setText(BracketsStringUtils.convert(getContext(), info.getTitle()));
        courseLabel.setLabels(info.classCapacityLabelName);
        setViewValueOrGone(tvCourseNumber, info.classCountAndScheduleTimesText);
        if (TextUtils.isEmpty(info.classModelLevelName)
                && (TextUtils.isEmpty(info.starNum) || Float.parseFloat(info.starNum) <= 0)) {
            llCourseDifficulty.setVisibility(GONE);
        } else {
            llCourseDifficulty.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(info.classModelLevelName)) {
                tvCourseDiffTitle.setText(info.classModelLevelName + "");
            }
            if (!TextUtils.isEmpty(info.starNum)) {
                try {
                    tvCourseDiffStar.setStar(Float.parseFloat(info.starNum));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvCourseDiffStar.setStar(0);
                }
            }
        }
        // Without cst_class_time the row shows "start-end" only when both dates are non-empty, for
        // example "a" and "b" give "a-b". If either date is null, the row's visibility and text
        // are left as they were.
        if (TextUtils.isEmpty(info.getCst_class_time())) {
            if (info.getStart_date() != null
                    && info.getEnd_date() != null) {
                if (TextUtils.isEmpty(info.getStart_date()) || TextUtils.isEmpty(info.getEnd_date())) {
                    tvCourseData.setVisibility(GONE);
                } else {
                    String startDate = "", endDate = "";
                    tvCourseData.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(info.getStart_date())) {
                        startDate = info.getStart_date();
                    }
                    if (!TextUtils.isEmpty(info.getEnd_date())) {
                        endDate = info.getEnd_date();
                    }
                    tvCourseData.setText(String.format("%s-%s", info.getStart_date(), info.getEnd_date()));
                }
            }
        } else {
            setViewValueOrGone(tvCourseData, info.getCst_class_time());
        }
        tvCourseTeacherName.setVisibility(VISIBLE);
        // In a dual class of the school level checked by SchoolLevelUtils, a present tutor name
        // wins. Otherwise the teacher text is set first and then replaced by the tutor text when a
        // tutor name exists; if that tutor has no type name the whole row is hidden instead.
        if (isLSchoolDual() && !TextUtils.isEmpty(info.getClass_tutorRealName())) {
            String tutorRealName = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.getTutorTypeName(), info.getClass_tutorRealName());
            tvCourseTeacherName.setText(tutorRealName);
        } else {
            String teacherText = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.getTeacherTypeName(), info.getTeacher_name());
            tvCourseTeacherName.setText(teacherText);
            if (!TextUtils.isEmpty(info.getClass_tutorRealName())) {
                String tutorText = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.getTutorTypeName(), info.getClass_tutorRealName());
                if (TextUtils.isEmpty(info.getTutorTypeName())) {
                    tvCourseTeacherName.setVisibility(GONE);
                } else {
                    tvCourseTeacherName.setVisibility(VISIBLE);
                    tvCourseTeacherName.setText(tutorText);
                }
            }
        }
        setViewValueOrGone(tvCourseBuyType, info.buy_type);
        if (info.studyRoomInfo == null) {
            courseStudyRoom.setVisibility(GONE);
        } else {
            courseStudyRoom.setVisibility(VISIBLE);
            courseStudyRoom.setData(mContext, info.studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER);
            courseStudyRoom.setTextColor(R.color.COLOR_969CA3);
        }
    }

    /**
     * Binds a TuifeiV2StagesBean.ClassBean, the one overload that supports the collapsed state
     * driven by local_showClassDetail.
     */
    public void bindData(TuifeiV2StagesBean.ClassBean info) {
        data = info;
        courseLabel.setVisibility(VISIBLE);
        courseLabel.setLabels(info.classCapacityLabelName);
        courseLabel.setText(BracketsStringUtils.convert(getContext(), info.className));
        tvCourseNumber.setVisibility(VISIBLE);
        setViewValueOrGone(tvCourseNumber, info.classCountAndScheduleTimesText);
        if (TextUtils.isEmpty(info.classModelLevelName)
                && (TextUtils.isEmpty(info.starNum) || Float.parseFloat(info.starNum) <= 0)) {
            llCourseDifficulty.setVisibility(GONE);
        } else {
            llCourseDifficulty.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(info.classModelLevelName)) {
                tvCourseDiffTitle.setText(info.classModelLevelName + "");
            }
            if (!TextUtils.isEmpty(info.starNum)) {
                try {
                    tvCourseDiffStar.setStar(Float.parseFloat(info.starNum));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvCourseDiffStar.setStar(0);
                }
            }
        }

        // Forced visible first because the date branch below leaves visibility untouched when
        // either date is null.
        tvCourseData.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(info.cst_class_time)) {
            if (info.start_date != null
                    && info.end_date != null
                    ) {
                // Both dates must be non-empty to show "start-end"; one empty date hides the row.
                if (TextUtils.isEmpty(info.start_date) || TextUtils.isEmpty(info.end_date)) {
                    tvCourseData.setVisibility(GONE);
                } else {
                    tvCourseData.setVisibility(VISIBLE);
                    tvCourseData.setText(String.format("%s-%s", info.start_date, info.end_date));
                }
            }
        } else {
            setViewValueOrGone(tvCourseData, info.cst_class_time);
        }

        // The row is forced visible before the null check, so with no teacher object it stays
        // shown with whatever text it had.
        tvCourseTeacherName.setVisibility(VISIBLE);
        if (info.teacher != null) {
            String teacherText = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.teacher.teacherTypeName, info.teacher.teacherName);
            setViewValueOrGone(tvCourseTeacherName, teacherText);
        }

        tvCourseBuyType.setVisibility(VISIBLE);
        setViewValueOrGone(tvCourseBuyType, info.buy_type);
        if (info.studyRoomInfo == null) {
            courseStudyRoom.setVisibility(GONE);
        } else {
            courseStudyRoom.setVisibility(VISIBLE);
            courseStudyRoom.setData(mContext, info.studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER);
            courseStudyRoom.setTextColor(R.color.COLOR_969CA3);
        }

        // Applied after all rows are filled: while the flag is false the card shows only its title
        // and the detail toggle, hiding every other row set above. Once the click listener sets
        // the flag, the toggle is hidden and the rows keep the visibility computed above.
        if (!info.local_showClassDetail) {
            tvShowDetail.setVisibility(VISIBLE);
            tvCourseNumber.setVisibility(GONE);
            llCourseDifficulty.setVisibility(GONE);
            tvCourseData.setVisibility(GONE);
            tvCourseTeacherName.setVisibility(GONE);
            tvCourseBuyType.setVisibility(GONE);
            courseStudyRoom.setVisibility(GONE);
        } else {
            tvShowDetail.setVisibility(GONE);
        }
    }

    /**
     * Binds a PayHistoryOrderItemBean, whose title is xesclassName and whose fallback time text is
     * the single classTime field.
     */
    public void bindData(PayHistoryOrderItemBean info) {
        data = info;
        courseLabel.setVisibility(VISIBLE);
        courseLabel.setLabels(info.classCapacityLabelName);
        courseLabel.setText(BracketsStringUtils.convert(getContext(), info.xesclassName));
        setViewValueOrGone(tvCourseNumber, info.classCountAndScheduleTimesText);
        if (TextUtils.isEmpty(info.classModelLevelName)
                && (TextUtils.isEmpty(info.starNum) || Float.parseFloat(info.starNum) <= 0)) {
            llCourseDifficulty.setVisibility(GONE);
        } else {
            llCourseDifficulty.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(info.classModelLevelName)) {
                tvCourseDiffTitle.setText(info.classModelLevelName + "");
            }
            if (!TextUtils.isEmpty(info.starNum)) {
                try {
                    tvCourseDiffStar.setStar(Float.parseFloat(info.starNum));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvCourseDiffStar.setStar(0);
                }
            }
        }
        if (TextUtils.isEmpty(info.cst_class_time)) {
            setViewValueOrGone(tvCourseData, info.classTime);
        } else {
            setViewValueOrGone(tvCourseData, info.cst_class_time);
        }

        // Both texts are built up front; teacher text wins when non-empty, else the tutor text is
        // shown, and the row is visible either way.
        String tutor = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.tutorTypeName, info.tutorName);
        String teacher = CommonDataHandleUtil.INSTANCE.displayTeacherText(info.teacherTypeName, info.teacherNames);
        if (TextUtils.isEmpty(teacher)) {
            tvCourseTeacherName.setVisibility(VISIBLE);
            tvCourseTeacherName.setText(tutor);
        } else {
            tvCourseTeacherName.setVisibility(VISIBLE);
            tvCourseTeacherName.setText(teacher);
        }
        // Passing an empty string always hides the buy type row for this bean.
        setViewValueOrGone(tvCourseBuyType, "");
        if (info.studyRoomInfo == null) {
            courseStudyRoom.setVisibility(GONE);
        } else {
            courseStudyRoom.setVisibility(VISIBLE);
            courseStudyRoom.setData(mContext, info.studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.OTHER);
            courseStudyRoom.setTextColor(R.color.COLOR_969CA3);
        }
    }

    /**
     * Shorthand for the case where the view to hide is the text view itself.
     */
    private void setViewValueOrGone(TextView tv, String... msgs) {
        setViewValueOrGone(tv, tv, msgs);
    }

    /**
     * Concatenates the non-empty parts and shows the result on tv; if the joined text is blank
     * after trimming, view is hidden instead. Example: ("A", null, "B") sets "AB" and shows tv,
     * while ("  ") hides view. Note that the blank case hides view but the non-blank case shows
     * tv, so when they differ the caller owns view's visible state.
     */
    private void setViewValueOrGone(View view, TextView tv, String... msgs) {
        if (tv == null) {
            return;
        }
        // A missing or empty argument array counts as blank and hides view.
        if (msgs == null || msgs.length < 1) {
            if (view != null) {
                view.setVisibility(GONE);
            }
            return;
        } else {
            StringBuilder text = new StringBuilder();
            for (String s : msgs) {
                if (!TextUtils.isEmpty(s)) {
                    text.append(s);
                }
            }
            // Trimming means whitespace-only text, such as the two-space separator alone, is
            // treated as empty.
            if (text.toString().trim().length() < 1) {
                if (view != null) {
                    view.setVisibility(GONE);
                }
            } else {
                tv.setText(text.toString());
                tv.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setClassType(String classType) {
        this.classType = classType;
    }

    @Override
    public String getTeacherName(String name) {
        return isLSchoolDual() ? SchoolLevelUtils.getTeacherAppellation() : name;
    }

    @Override
    public boolean isLSchoolDual() {
        return SchoolLevelUtils.isLSchool() && SchoolLevelUtils.isDualClass(classType);
    }

    /**
     * Stores a payment type code on the view for callers to set.
     */
    public void setPayTypeCode(int payTypeCode) {
        this.payTypeCode = payTypeCode;
    }
}
