/*
 * Month schedule page. The calendar callback drives each request: a new month fetches its days
 * with classes, and every change fetches the selected day's classes. Taps use the single-day
 * request, while other changes use the plain one. mDayByClick records which kind went last, so a
 * plain reply that arrives after a tap is dropped. Month replies are matched to the current month
 * by the tag sent with them. Day replies fill the class list or show the empty or network-error
 * view, which can retry the day.
 */
package com.elbevio.classroom.mvp.schedule.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.elbevio.business.widget.calendar.calendar.ClassCalendar;
import com.elbevio.business.widget.calendar.enumeration.CheckModel;
import com.elbevio.business.widget.calendar.enumeration.DateChangeBehavior;
import com.elbevio.business.widget.calendar.painter.InnerPainter;
import com.elbevio.business.widget.calendar.utils.CalendarUtil;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.schedule.model.ScheduleUserBean;
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean;
import com.elbevio.classroom.mvp.schedule.presenter.NewScheduleContract;
import com.elbevio.classroom.mvp.schedule.presenter.NewSchedulePresenter;
import com.elbevio.classroom.view.EmptyOrErrorView;
import com.elbevio.classroom.view.SimpleClassItemView;
import com.elbevio.classroom.view.model.ClassSimpleChildModel;
import com.elbevio.classroom.view.model.ClassSimpleModel;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课表页（路由 /classroom/ClassScheduleActivity）：月历上标出有课的日期，下面是所选日期的课次
 */
public class NewClassScheduleActivity extends BaseMvpActivity<NewSchedulePresenter> implements NewScheduleContract.View {

    private TextView mTvMonth;
    private ImageView mIvLeft, mIvRight, mIvCustomerService;
    private TextView mTvToday;
    private ClassCalendar classCalendar;
    private InnerPainter innerPainter;
    private SimpleClassItemView itemView;
    private EmptyOrErrorView mLlEmpty;

    /**
     * The last non-null day from the calendar; requests and retries use it.
     */
    private LocalDate mLocalDate;
    /** 月份，格式 yyyy-M-01（与日历回调的年月一致） */
    private String mSelectedYearAndMonth;
    /** Whether the latest day request came from a tap. */
    private boolean mDayByClick;

    @Override
    protected int getLayout() {
        return R.layout.classroom_activity_new_class_schedule;
    }

    @Override
    protected NewSchedulePresenter initInject() {
        return new NewSchedulePresenter(this);
    }

    @Override
    protected void initEventAndData() {
        mTvMonth = (TextView) findViewById(R.id.class_time_text);
        mIvLeft = (ImageView) findViewById(R.id.iv_month_pre);
        mIvRight = (ImageView) findViewById(R.id.iv_month_next);
        mTvToday = (TextView) findViewById(R.id.iv_month_today_tv);
        mIvCustomerService = (ImageView) findViewById(R.id.new_class_schedule_ivCustomerService);
        classCalendar = (ClassCalendar) findViewById(R.id.ncalendar_layout);
        itemView = (SimpleClassItemView) findViewById(R.id.simple_course_info);
        mLlEmpty = (EmptyOrErrorView) findViewById(R.id.class_empty_layout);
        // Same rule as the future schedule page: the customer service icon shows only for flag 1.
        mIvCustomerService.setVisibility(PreferenceUtil.getInt("customerServiceControl-51").intValue() == 1 ? View.VISIBLE : View.GONE);
        // Gives the day's class list its white card background.
        itemView.setItemBackgroundResource(R.drawable.classroom_shape_solid_ffffff_stroke_f0f0f0_corners_8);

        // The cast assumes this calendar uses InnerPainter, which the page needs to mark today and
        // the days with classes.
        innerPainter = (InnerPainter) classCalendar.getCalendarPainter();
        Map<String, String> specialDayMap = new HashMap<>();
        specialDayMap.put(DateUtil.formatTime(System.currentTimeMillis(), DateUtil.dateFormat), getResources().getString(R.string.classroom_today_single));
        // The cell for today shows the "today" string in place of its date label; the key uses
        // DateUtil.dateFormat so it matches the painter's dates.
        innerPainter.setReplaceSolarStr(specialDayMap);
        // One day is always checked.
        classCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);

        String currentYearMonth = DateUtil.formatTime(System.currentTimeMillis(), DateUtil.yearMonthFormat);
        // The title is set before the first calendar callback and is replaced by it.
        mTvMonth.setText(currentYearMonth);
        setTitle(currentYearMonth);
    }

    @Override
    protected void setListener() {
        mIvCustomerService.setOnClickListener(view -> CustomerServiceManager.getCustomerUrl(this, CustomerServiceManager.CustomerChannel.OTHER, "", "51"));
        mIvLeft.setOnClickListener(view -> classCalendar.toLastPager());
        mIvRight.setOnClickListener(view -> classCalendar.toNextPager());
        mTvToday.setOnClickListener(view -> {
            // Skips the jump when the selected day is already today.
            if (!CalendarUtil.isToday(mLocalDate)) {
                classCalendar.toToday();
            }
        });
        classCalendar.setOnCalendarChangedListener((calendarView, year, month, localDate, actionType) -> {
            // The month is not zero-padded: month 3 gives "<year>-3-01", the same form that
            // getTimetableListResult compares.
            String yearMonth = year + "-" + month + "-" + "01";
            // The field starts as null, so the first callback always counts as a new month.
            boolean monthChanged = !yearMonth.equals(mSelectedYearAndMonth);
            mSelectedYearAndMonth = yearMonth;
            // A null date keeps the previous day, so a later day request still has one.
            if (localDate != null) {
                mLocalDate = localDate;
            }
            // A new month asks for its days with classes; every change asks for the selected day's classes.
            if (monthChanged) {
                // mSelectedYearAndMonth is already updated here, and the presenter returns it as
                // the tag the reply is checked against.
                requestTimetable(year, month);
            }
            if (mLocalDate != null) {
                // Every callback asks again, so only the reply that lands last is shown.
                requestDay(mLocalDate, actionType == DateChangeBehavior.CLICK);
            }
            // Parses the month string back to milliseconds and formats it for the title.
            String date = DateUtil.formatTime(DateUtil.stringToLongMs(yearMonth, DateUtil.dateFormat), DateUtil.yearMonthFormat);
            mTvMonth.setText(date);
            setTitle(date);
        });
    }

    private TimetableListRequestBean requestBean(long startTime, long endTime) {
        TimetableListRequestBean bean = new TimetableListRequestBean();
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        // A stored list such as "a,b" becomes two student ids; an empty value leaves the list
        // unset.
        String students = PreferenceUtil.getStr("schedule_student_item");
        if (!TextUtils.isEmpty(students)) {
            bean.setStudentUidList(new ArrayList<>(Arrays.asList(students.split(","))));
        }
        return bean;
    }

    private void requestTimetable(int year, int month) {
        // The current month key is sent with the request so its reply can be matched.
        mPresenter.getTimetableList(requestBean(CalendarUtil.getMonthOfFirstDay(year, month, 1), CalendarUtil.getMonthOfLastDay(year, month, 1)), mSelectedYearAndMonth);
    }

    /** A tap asks through the single-day request, which drops a tap's earlier request still running. */
    private void requestDay(LocalDate day, boolean byClick) {
        long start = day.toDateTimeAtStartOfDay().getMillis();
        // Covers midnight to 1 ms before the next midnight in the default time zone.
        long end = day.plusDays(1).toDateTimeAtStartOfDay().getMillis() - 1;
        // Set before sending, so a plain reply that comes back after this tap is ignored.
        mDayByClick = byClick;
        if (byClick) {
            mPresenter.getCurriculumSingleList(requestBean(start, end));
        } else {
            mPresenter.getCurriculumList(requestBean(start, end));
        }
    }

    @Override
    public void getTimetableListResult(BaseResponse<ArrayList<String>> response, String monthDate) {
        // A reply for a month the user has left is dropped.
        if (response == null || response.getData() == null || !TextUtils.equals(monthDate, mSelectedYearAndMonth)) {
            return;
        }
        // Marks the dots on the month's days with classes.
        innerPainter.setPointList(response.getData());
    }

    @Override
    public void getCurriculumListResult(BaseResponse<ArrayList<ClassSimpleModel>> response) {
        // A tap made after this request owns the list now.
        if (mDayByClick) {
            return;
        }
        showDay(response);
    }

    @Override
    public void getCurriculumSingleListResult(BaseResponse<ArrayList<ClassSimpleModel>> response) {
        // Replies to taps are always shown.
        showDay(response);
    }

    @Override
    public void getUserStudentItemResult(BaseResponse<List<ScheduleUserBean>> response, boolean switchUserId) {
        if (switchUserId) {
            // The loading dialog is hidden only for a student switch.
            hideLoadingDialog();
        }
    }

    private void showDay(BaseResponse<ArrayList<ClassSimpleModel>> response) {
        // With no response, the page shows the network-error view; its retry asks again for the
        // same day through the plain request.
        if (response == null) {
            mLlEmpty.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
            mLlEmpty.setNetError(view -> {
                if (mLocalDate != null) {
                    requestDay(mLocalDate, false);
                }
            });
            return;
        }
        // Flattens the classes of every returned entry into one list; null data or null lists add
        // nothing.
        List<ClassSimpleChildModel> classes = new ArrayList<>();
        if (response.getData() != null) {
            for (ClassSimpleModel model : response.getData()) {
                if (model.curriculumList != null) {
                    classes.addAll(model.curriculumList);
                }
            }
        }
        // The list gets its data even when empty, so classes from the last day do not linger.
        itemView.setData(classes);
        if (classes.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
            // An empty day shows the "no course" image and text with no button.
            mLlEmpty.setEmptyNotWitBtn(R.mipmap.classroom_icon_empty, getResources().getString(R.string.classroom_today_no_course));
        } else {
            mLlEmpty.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
        }
    }
}
