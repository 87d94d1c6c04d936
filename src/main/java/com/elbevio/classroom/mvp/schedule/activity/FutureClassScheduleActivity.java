/*
 * Shows a calendar of upcoming classes built from a JSON "futureClassInfo" intent extra, and lists
 * the classes for the selected day. Calendar change events set a first-of-month key, which drives
 * two presenter requests: marked dates and the month's class list. Both results are cached per
 * key, so revisiting a month skips the network. Touch handling scrolls the month title band away
 * or back and fades the toolbar title with it. The title's alpha lives in mTitleColor, shared by
 * the drag, snap and fade code.
 */
package com.elbevio.classroom.mvp.schedule.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.base.BaseMvpActivity;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.business.widget.calendar.calendar.ClassCalendar;
import com.elbevio.business.widget.calendar.enumeration.CalendarState;
import com.elbevio.business.widget.calendar.enumeration.CheckModel;
import com.elbevio.business.widget.calendar.listener.OnClickDisableDateListener;
import com.elbevio.business.widget.calendar.painter.InnerPainter;
import com.elbevio.business.widget.calendar.utils.CalendarUtil;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.schedule.model.DateListRequestBean;
import com.elbevio.classroom.mvp.schedule.model.DateListResponseBean;
import com.elbevio.classroom.mvp.schedule.model.FutureClassInfo;
import com.elbevio.classroom.mvp.schedule.model.FutureClassListRequestBean;
import com.elbevio.classroom.mvp.schedule.presenter.FutureScheduleContract;
import com.elbevio.classroom.mvp.schedule.presenter.FutureSchedulePresenter;
import com.elbevio.classroom.view.EmptyOrErrorView;
import com.elbevio.classroom.view.SimpleClassItemView;
import com.elbevio.classroom.view.inter.IItemSimple;
import com.elbevio.classroom.view.model.ClassSimpleChildModel;
import com.elbevio.classroom.view.model.ClassSimpleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 日历排课页
 */
public class FutureClassScheduleActivity extends BaseMvpActivity<FutureSchedulePresenter>
        implements FutureScheduleContract.View {

    /**
     * Log tag for every LogUtil call in this class.
     */
    public static final String TAG = "FutureClassScheduleActivity";

    private TextView mTvMothDay;
    private View mMonthTitleLayout;
    private ImageView mIvLeft, mIvRight;
    private ClassCalendar classCalendar;
    private SimpleClassItemView itemView;
    private EmptyOrErrorView mLlEmpty;
    private InnerPainter innerPainter;
    private View mRootView;

    /**
     * Day last reported by the calendar listener; it picks which day's classes are shown and which
     * months' late results are ignored.
     */
    private LocalDate mLocalDate;
    private TextView tvNotice;
    /**
     * Pointer position from the previous touch event, so each ACTION_MOVE yields a per-event delta
     * rather than a delta from the gesture start.
     */
    private float mLastY = 0;
    private float mLastX = 0;
    private TextView mTvToday;
    /**
     * Height of the month title band, read on the first touch; it is the maximum scroll offset of
     * the root view.
     */
    private int mMonthTitleHeight = 0;
    /**
     * Packed ARGB title color; its alpha byte (0 hidden, 255 shown) is the title's visibility
     * state, and the fade animations rewrite only that byte.
     */
    private int mTitleColor;
    private ImageView mIvCustomerService;
    /**
     * Cache and request key built as year-month-"01" from the listener's ints, so months are not
     * zero padded (month 3 gives "-3-01").
     */
    private String mSelectedYearAndMonth;

    /**
     * Marked-date responses keyed by month key; filled in getDateListResult, and on a hit
     * requestDateList never calls the presenter.
     */
    private final Map<String, DateListResponseBean> dateCache = new HashMap<>();
    /**
     * Normal and conflict dates from the previous date response; they are merged into the next
     * point list so the previously loaded month keeps its markers.
     */
    List<String> lastPoints = new ArrayList<>();
    List<String> lastConflictPoints = new ArrayList<>();
    /**
     * Class lists per month key; only successful responses are stored, so a failed month is
     * fetched again next time.
     */
    private final Map<String, ArrayList<ClassSimpleModel>> classCache = new HashMap<>();
    /**
     * Status codes for setEmptyStatus.
     */
    public static final int COURSE_EMPTY = 0;
    public static final int COURSE_NET_ERROR = 2;
    private FutureClassInfo futureClassInfo;

    @Override
    protected int getLayout() {
        return R.layout.classroom_activity_future_class_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parse and check the extra before anything else; trackPageStartWithExtraData dereferences
        // futureClassInfo, so it must run after the check succeeds.
        if (!checkIntentParams()) {
            // super.onCreate must still run; the page then closes, and initEventAndData and setListener
            // skip their setup.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Page-start tip depends on conflict first, then on whether any classInfo entries were
        // passed.
        trackPageStartWithExtraData(futureClassInfo.conflict, futureClassInfo.classInfo != null && futureClassInfo.classInfo.size() > 0);
        super.onCreate(savedInstanceState);
    }

    //校验参数，参数不对，不允许进入该页面
    private boolean checkIntentParams() {
        // A missing extra or JSON "null" leaves futureClassInfo null, which rejects the page.
        String futureClassInfoJson = getIntent().getStringExtra("futureClassInfo");
        futureClassInfo = GsonUtil.gson().fromJson(futureClassInfoJson, FutureClassInfo.class);
        LogUtil.i(TAG, "futureClassInfo=" + futureClassInfo);
        if (futureClassInfo == null) {
            return false;
        }
        // Guarantees conflictDate holds a yyyy-MM-dd date, because initView and initCalendar pass
        // it straight to CalendarUtil and jumpDate.
        if (!futureClassInfo.conflict || TextUtils.isEmpty(futureClassInfo.conflictDate)) { //若没有冲突日期，则今天的日期为背景日期
            futureClassInfo.conflictDate = LocalDate.now().toString("yyyy-MM-dd");
        }
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Same guard as setListener: after a rejected intent the activity is finishing and its
        // views are not wired.
        if (futureClassInfo == null) {
            return;
        }
        setFullScreen(false);
        setToolbarLineVisibly(View.GONE);
        initView();
    }

    private void initView() {
        mTvMothDay = (TextView) findViewById(R.id.class_time_text);
        mIvCustomerService = (ImageView) findViewById(R.id.img_customer);
        // Customer service icon shows only when the stored "customerServiceControl-51" flag equals
        // 1.
        if (PreferenceUtil.getInt("customerServiceControl-51").intValue() == 1) {
            mIvCustomerService.setVisibility(View.VISIBLE);
        } else {
            mIvCustomerService.setVisibility(View.GONE);
        }
        mIvLeft = (ImageView) findViewById(R.id.iv_month_pre);
        mIvRight = (ImageView) findViewById(R.id.iv_month_next);
        classCalendar = (ClassCalendar) findViewById(R.id.ncalendar_layout);
        itemView = (SimpleClassItemView) findViewById(R.id.simple_course_info);
        mLlEmpty = (EmptyOrErrorView) findViewById(R.id.class_empty_layout);
        mMonthTitleLayout = findViewById(R.id.class_title_layout);
        mRootView = findViewById(R.id.rootView);
        tvNotice = (TextView) findViewById(R.id.tvNotice);
        mTvToday = (TextView) findViewById(R.id.iv_month_today_tv);
        // The calendar interval starts today, so the previous-month arrow is disabled while the
        // start date is in the current month.
        mIvLeft.setEnabled(!CalendarUtil.isCurrentMonth(futureClassInfo.conflictDate));
        // Masking with 0xffffff zeroes the alpha byte, so the toolbar title starts fully
        // transparent and only appears through showTitleAnim.
        mTitleColor = getBaseContext().getResources().getColor(R.color.COLOR_0F1114) & 0xffffff; //本页面标题初始为透明
        setTitleTextColor(mTitleColor);
        itemView.setItemBackgroundResource(R.drawable.classroom_shape_solid_ffffff_stroke_f0f0f0_corners_8);
        initCalendar();
    }

    private void initCalendar() {
        //初始化日历
        innerPainter = (InnerPainter) classCalendar.getCalendarPainter();

        // The month header starts at the current month; the calendar listener overwrites it once
        // the calendar reports a month.
        String currentYearMonth = DateUtil.formatTime(System.currentTimeMillis(), DateUtil.yearMonthFormat);
        mTvMothDay.setText(currentYearMonth);
        setTitle(currentYearMonth);

        // Only today's cell gets a replacement label, keyed by today's date in
        // DateUtil.dateFormat.
        Map<String, String> specialDayMap = new HashMap<>();
        specialDayMap.put(DateUtil.formatTime(System.currentTimeMillis(), DateUtil.dateFormat), getResources().getString(R.string.classroom_today_single));
        innerPainter.setReplaceSolarStr(specialDayMap);

        classCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        // Selectable range runs from today to a far-future fixed end, so past days cannot be
        // chosen.
        classCalendar.setDateInterval(CalendarUtil.getTodayDate().toString("yyyy-MM-dd"), "2099-12-31");
        classCalendar.setDefaultCheckedFirstDate(true);

        // A one-element array is used because a lambda can only capture effectively final locals
        // but must clear this flag.
        final boolean[] firstEnter = {true}; //布局完成后只跳转一次到背景日期
        // Posting defers the jump until after the calendar view has been laid out.
        classCalendar.post(() -> {
            if (firstEnter[0]) {
                classCalendar.jumpDate(futureClassInfo.conflictDate);
                firstEnter[0] = false;
            }
        });
    }

    @Override
    protected void setListener() {
        if (futureClassInfo == null) {
            return;
        }
        //跳转客服
        mIvCustomerService.setOnClickListener(view -> {
            CustomerServiceManager.getCustomerUrl(this, CustomerServiceManager.CustomerChannel.OTHER, "", "56");
        });
        // In week state the first press only expands to month view, and a second press changes
        // page; the month-switch event is tracked in both cases.
        mIvLeft.setOnClickListener(view -> {
            if (classCalendar.getCalendarState() == CalendarState.WEEK) {
                classCalendar.toMonth();
            } else {
                classCalendar.toLastPager();
            }
            trackSwitchMonth(true);
        });

        mIvRight.setOnClickListener(view -> {
            if (classCalendar.getCalendarState() == CalendarState.WEEK) {
                classCalendar.toMonth();
            } else {
                classCalendar.toNextPager();
            }
            trackSwitchMonth(false);
        });

        // Skips the jump when the selected day is already today, so no change event or reload
        // fires.
        mTvToday.setOnClickListener(view -> {
            if (CalendarUtil.isToday(mLocalDate)) {
                return;
            }
            classCalendar.toToday();
        });

        classCalendar.setOnCalendarChangedListener((calendarView, year, month, localDate, actionType) -> {
            // Every event rebuilds the month key from the reported year and month, even
            // INITIALIZE, which loads nothing.
            mSelectedYearAndMonth = year + "-" + month + "-" + "01";
            switch (actionType) {
                // INITIALIZE only records the day; loading waits for the PAGE or API event that
                // follows a jump.
                case INITIALIZE:
                    if (localDate != null) {
                        mLocalDate = localDate;
                    }
                    break;
                // Paging loads both marked dates and classes for the new month, then updates the
                // back arrow, which is disabled only on the current real month.
                case PAGE:
                    if (localDate != null) {
                        mLocalDate = localDate;
                    }
                    requestDateList(mSelectedYearAndMonth);
                    requestClassList(mSelectedYearAndMonth, "page");

                    LocalDate current = LocalDate.now();
                    mIvLeft.setEnabled(!(current.getMonthOfYear() == month && current.getYear() == year));
                    break;
                // A click inside the shown month reloads only the class list; usually it comes
                // from classCache and is then filtered to the new day.
                case CLICK:
                    if (localDate != null) {
                        mLocalDate = localDate;
                    }
                    requestClassList(mSelectedYearAndMonth, "click");
                    break;
                // API events, such as those from jumpDate or toToday, load data only when a day is
                // reported.
                case API:
                    if (localDate != null) {
                        mLocalDate = localDate;
                        requestDateList(mSelectedYearAndMonth);
                        requestClassList(mSelectedYearAndMonth, "init");

                        LocalDate nowDate = LocalDate.now();
                        mIvLeft.setEnabled(!(nowDate.getMonthOfYear() == month && nowDate.getYear() == year));
                    }
                    break;
                default:
                    break;
            }

            // Registers an empty handler on each event, so taps on dates outside the interval do
            // nothing here.
            classCalendar.setOnClickDisableDateListener(new OnClickDisableDateListener() {
                @Override
                public void onClickDisableDate(LocalDate localDate) {

                }
            });
            // The header text comes from parsing the month key and reformatting it with
            // DateUtil.yearMonthFormat.
            String date = DateUtil.formatTime(DateUtil.stringToLongMs(mSelectedYearAndMonth, DateUtil.dateFormat), DateUtil.yearMonthFormat);
            mTvMothDay.setText(date);
            setTitle(date);
        });
        // Item taps are accepted, but with a null model the handler returns early and nothing else
        // is done.
        itemView.setItemSimple(new IItemSimple() {
            @Override
            public void click(ClassSimpleChildModel model) {
                if (model == null) {
                    return;
                }
                ClassSimpleChildModel.UserInfo userInfo = model.userInfo;
            }
        });
    }

    @Override
    protected FutureSchedulePresenter initInject() {
        return new FutureSchedulePresenter(this);
    }

    /**
     * 页面内部提示
     */
    private void setEmptyStatus(int status, boolean isCourseEmptyHoliday) {
        switch (status) {
            case COURSE_EMPTY:
                itemView.setData(new ArrayList<>());
                if (isCourseEmptyHoliday) {
                    mLlEmpty.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                } else {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.GONE);
                }
                //空样式（icon+text）
                mLlEmpty.setEmptyNotWitBtn(R.mipmap.classroom_icon_empty, getResources().getString(R.string.classroom_today_no_course));
                break;
            // The error view's retry refetches both requests for the current month key; failed
            // class lists were never cached, so that request goes back to the presenter.
            case COURSE_NET_ERROR:
                mLlEmpty.setVisibility(View.VISIBLE);
                itemView.setVisibility(View.GONE);
                //无网样式; 点击回调
                mLlEmpty.setNetError(view -> {
                    //重新刷新日历数据
                    requestDateList(mSelectedYearAndMonth);
                    requestClassList(mSelectedYearAndMonth, "neterror");
                });
                break;
            default:
                break;
        }
    }

    /**
     * 纵向滑动时先移动月份标题区域，抬起时吸附到展开或收起位置
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Height is read lazily because it is zero before layout; if the first touch came before
        // layout it stays zero until a later touch.
        if (mMonthTitleHeight == 0) { //首次触摸时获取标题区域高度
            mMonthTitleHeight = mMonthTitleLayout.getHeight();
        }
        int autoScrollY = 0;
        int scrollY = mRootView.getScrollY();
        boolean hasScroll = false; //标记本次滑动是否已由标题区域消费
        // ACTION_DOWN only falls through to update mLastX and mLastY.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                float yDiff = ev.getY() - mLastY;
                float xDiff = ev.getX() - mLastX;
                // Mostly horizontal moves are left to the calendar, so month paging swipes still
                // work.
                if (Math.abs(yDiff) > Math.abs(xDiff)) { //只处理纵向滑动
                    hasScroll = tryMoveMonthTitle(ev.getY() - mLastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snap example with a 120px band: scrollY 50 is below 60 and animates to 0,
                // scrollY 80 animates to 120. The fade follows from smoothScrollY's end listener.
                if (scrollY > 0 && scrollY < mMonthTitleHeight) {//标题区域处于半展开状态时，UP之后吸附到最近的位置
                    if (scrollY < mMonthTitleHeight / 2) {
                        autoScrollY = 0;
                    } else {
                        autoScrollY = mMonthTitleHeight;
                    }
                    smoothScrollY(scrollY, autoScrollY);
                    break;
                }
                // At rest at either end, the title color is set to match: transparent when the
                // band is fully shown, and the current color (normally opaque) when it is scrolled
                // away.
                if (scrollY == 0) {
                    setTitleTextColor(mTitleColor & 0xffffff);
                } else {
                    setTitleTextColor(mTitleColor);
                }
            // ACTION_UP falls into the default branch, which has no work.
            default:
                break;
        }
        mLastY = ev.getY();
        mLastX = ev.getX();
        // A move consumed by the title band is not passed to child views, so the calendar does not
        // also scroll. Otherwise the result of normal dispatch is returned.
        if (!hasScroll && !super.dispatchTouchEvent(ev)) { //已消费的滑动不再向下分发
            return false;
        }
        return true;
    }

    /**
     * Scrolls the root view by a finger delta, clamped to 0..mMonthTitleHeight, and returns true
     * when it moved, so the caller swallows the event.
     */
    private boolean tryMoveMonthTitle(float yDiff) {
        int scrollY = mRootView.getScrollY();
        // Upward example with height 120: scrollY 100 and yDiff -30 would reach 130, so the view
        // moves only 20, and the title fades in because the top was reached.
        if (yDiff < 0) { //从下面手指向上滑动
            if (scrollY < mMonthTitleHeight) { //只有在日历区域和提示区域之间才能触发ScrollView滑动
                int dis2Move;
                if (scrollY + (-yDiff) > mMonthTitleHeight) {
                    dis2Move = mMonthTitleHeight - scrollY;
                } else {
                    dis2Move = (int) -yDiff;
                }
                mRootView.scrollBy(0, dis2Move);
                if (scrollY + (-yDiff) >= mMonthTitleHeight) {
                    showTitleAnim();
                }
                return true;
            }
        } else { //从日历或者提示区域，手指开始往下滑动
            //周视图下不移动视图
            if (scrollY > 0 && classCalendar.isInMonthMode()) { //只有在日历区域和提示区域之间才能触发ScrollView滑动
                int dis2Move = scrollY;
                if (yDiff < dis2Move) {
                    dis2Move = (int) yDiff;
                }
                mRootView.scrollBy(0, -dis2Move);
                if (yDiff >= scrollY) {
                    hideTitleAnim();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Animates from scrollY to targetY in 200ms using relative scrollBy steps; each step applies
     * the difference from the previous animated value, so rounding never accumulates.
     */
    private void smoothScrollY(int scrollY, int targetY) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollY, targetY).setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int lastY = scrollY;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int dy = value - lastY;
                lastY = value;
                mRootView.scrollBy(0, dy);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A positive target means the band is hidden, so the toolbar title is faded in; a
                // target of 0 fades it out.
                if (targetY > 0) {
                    showTitleAnim();
                } else {
                    hideTitleAnim();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Fades the title alpha from 0 to 255 over 300ms while keeping its RGB bits. It returns at
     * once if already opaque, which stops repeated drag events from restarting the fade.
     */
    private void showTitleAnim() {
        int alpha = Color.alpha(mTitleColor);
        if (alpha == 255) {
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mTitleColor = (value << 24) | (mTitleColor & 0xffffff);
                FutureClassScheduleActivity.this.setTitleTextColor(mTitleColor);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Forces full alpha at the end in case the last update frame did not land exactly
                // on 255.
                mTitleColor = mTitleColor | 0xff000000;
                FutureClassScheduleActivity.this.setTitleTextColor(mTitleColor);
            }
        });
        valueAnimator.start();
    }

    /**
     * Mirror of showTitleAnim: fades alpha from 255 to 0 and returns at once when the title is
     * already transparent.
     */
    private void hideTitleAnim() {
        int alpha = Color.alpha(mTitleColor);
        if (alpha == 0) {
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 0).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mTitleColor = (value << 24) | (mTitleColor & 0xffffff);
                FutureClassScheduleActivity.this.setTitleTextColor(mTitleColor);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the alpha byte at the end so the title ends fully transparent.
                mTitleColor = mTitleColor & 0xffffff;
                FutureClassScheduleActivity.this.setTitleTextColor(mTitleColor);
            }
        });
        valueAnimator.start();
    }

    /**
     * 根据选中的月份，请求该月的标志日期（优先使用缓存）
     */
    public void requestDateList(String yearMonth) {

        // A cache hit is replayed through getDateListResult as a success, which reruns the point
        // merge with lastPoints and re-sets the notice text.
        DateListResponseBean cachedResult = dateCache.get(yearMonth);
        LogUtil.e(TAG, "requestDateList, cached=" + (cachedResult != null));
        if (cachedResult != null) {
            getDateListResult(true, cachedResult, yearMonth);
            return;
        }
        DateListRequestBean requestBean = new DateListRequestBean();
        requestBean.fromType = futureClassInfo.fromType;
        requestBean.classInfo = futureClassInfo.classInfo;
        requestBean.registerId = futureClassInfo.registerId;
        mPresenter.getDateList(requestBean, yearMonth);
    }

    /**
     * 根据选中日期的月份，请求该月的具体课程信息（优先使用缓存）
     */
    public void requestClassList(String yearMonth, String reqFrom) {

        ArrayList<ClassSimpleModel> listResult = classCache.get(yearMonth);
        LogUtil.i(TAG, "requestClassList, cached=" + (listResult != null));
        // A cache hit returns synchronously without showing the loading dialog; getClassListResult
        // still calls hideLoadingDialog.
        if (listResult != null) {
            getClassListResult(true, listResult, yearMonth, reqFrom);
            return;
        }
        showLoadingDialog();
        FutureClassListRequestBean requestBean = new FutureClassListRequestBean();
        requestBean.classInfo = futureClassInfo.classInfo;
        requestBean.originClassId = futureClassInfo.originClassId;
        requestBean.fromType = futureClassInfo.fromType;
        // The stored value is a comma-separated list of student uids; when it is empty,
        // studentUidList is left unset.
        String student_item_str = PreferenceUtil.getStr("schedule_student_item");
        if (!TextUtils.isEmpty(student_item_str)) {
            requestBean.studentUidList = Arrays.asList(student_item_str.split(","));
        }
        mPresenter.getClassList(requestBean, yearMonth, reqFrom);
    }

    @Override
    public void getDateListResult(boolean isSuccess, DateListResponseBean dateBean, String yearMonth) {
        if (isSuccess && dateBean != null) {
            //判断是否可以赋值日历排课标志
            if (innerPainter == null) return;
            //缓存结果
            dateCache.put(yearMonth, dateBean);
            List<String> classDateList = new ArrayList<>(); //正常日期
            List<String> conflictDateList = new ArrayList<>(); //冲突日期
            // Entries with conflictFlag 1 go to the conflict list and all others to the normal
            // list.
            for (DateListResponseBean.ClassDate data : dateBean.classDateList) {
                if (data.conflictFlag == 1) {
                    conflictDateList.add(data.classDate);

                } else {
                    classDateList.add(data.classDate);
                }
            }
            // The painter gets this response's dates plus the previous response's, then this
            // response becomes the previous one; anything older than two responses loses its
            // marker.
            List<String> dateListNew = new ArrayList<>(classDateList);//拷贝
            List<String> conflictListNew = new ArrayList<>(conflictDateList);//拷贝
            dateListNew.addAll(lastPoints);
            conflictListNew.addAll(lastConflictPoints);
            lastPoints = classDateList;
            lastConflictPoints = conflictDateList;
            //更新日历排课状态默认界面指示点
            innerPainter.setPointList(dateListNew, conflictListNew);

            String conflictNotice = dateBean.conflictRemind;
            String highLight = dateBean.highlightWord;
            if (!TextUtils.isEmpty(highLight)) {
                //查找高亮文字的下标
                int start = conflictNotice.indexOf(highLight);
                //查找截止下标
                int end = start + highLight.length();
                if (start > 0 && end > 0) {
                    String newNotice = conflictNotice.substring(0, start) + " " + highLight + " " + conflictNotice.substring(end, conflictNotice.length());
                    SpannableStringBuilder sStringBuilder = new SpannableStringBuilder(newNotice);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
                    sStringBuilder.setSpan(colorSpan, start + 1, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNotice.setText(sStringBuilder);
                } else {
                    tvNotice.setText(conflictNotice);
                }
            } else {
                tvNotice.setText(conflictNotice);
            }

        }
    }

    @Override
    public void getClassListResult(boolean isSuccess, ArrayList<ClassSimpleModel> classListBean, String yearMonth, String reqFrom) {
        // Runs first so the dialog closes on success, failure and cache hits alike.
        hideLoadingDialog();
        if (isSuccess && classListBean != null) {
            // The month is cached even when it is no longer shown, so paging back to it is served
            // locally.
            classCache.put(yearMonth, classListBean);
            // A result for a month other than the selected day's month is dropped from the view,
            // so a late response cannot overwrite the current list.
            if (mLocalDate == null || !CalendarUtil.isEqualsMonth(mLocalDate, new LocalDate(yearMonth))) { //网络请求完成之前切换月了，此处不刷新
                return;
            }
            List<ClassSimpleChildModel> classSimpleChildModels = getClassSimpleChildModel(classListBean);

            if (classSimpleChildModels.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                itemView.setVisibility(View.VISIBLE);
                itemView.setData(classSimpleChildModels);
            } else {
                setEmptyStatus(COURSE_EMPTY, false);
            }

            // The click event is tracked only once this month's marked dates are cached, since the
            // conflict type comes from them.
            if ("click".equals(reqFrom) && dateCache.get(yearMonth) != null) {
                List<DateListResponseBean.ClassDate> classDateList = dateCache.get(yearMonth).classDateList;
                trackClickDateEvent(classSimpleChildModels, classDateList);
            }
        } else {//requestClassList保证成功才加缓存

            //接口失败不进行缓存，显示网络异常，可点击重新加载
            setEmptyStatus(COURSE_NET_ERROR, false);

        }
    }

    /**
     * @par.type 1：当天无课程
     * 2：当天有课且无冲突
     * 3：当天有课且有冲突
     * @par.num 冲突课程数
     * @par.cla_id 当天课程id列表
     */
    private void trackClickDateEvent(List<ClassSimpleChildModel> classList, List<DateListResponseBean.ClassDate> existList) {
        if (mLocalDate == null) return;
        String selectDateStr = mLocalDate.toString("yyyy-MM-dd");
        int conflictCount = 0;
        int conflict = 0;
        // If several entries share the selected date, the last one's flag wins; no entry leaves
        // conflict 0.
        for (DateListResponseBean.ClassDate classDate : existList) {
            if (selectDateStr.equals(classDate.classDate)) {
                conflict = classDate.conflictFlag;
            }
        }
        Map<String, String> maps = new HashMap<>();
        // Other combinations, such as no classes but a conflict flag, send the event without a
        // type.
        if (classList.size() == 0 && conflict == 0) {
            maps.put("type", "1");
        } else if (classList.size() > 0 && conflict == 0) {
            maps.put("type", "2");
        } else if (classList.size() > 0 && conflict == 1) {
            maps.put("type", "3");
        }
        List<String> classIdList = new ArrayList<>();
        for (ClassSimpleChildModel childModel : classList) {
            classIdList.add(childModel.classId);
            if (childModel.conflictFlag == 1) {
                conflictCount++;
            }
        }
        maps.put("cla_id", GsonUtil.gson().toJson(classIdList));
        maps.put("num", "" + conflictCount);
        TrackAgent.getInstance().track("view", "129-4071", maps);
        LogUtil.i(TAG, "trackClickDateEvent, 129-4071, params=" + maps);
    }

    /**
     * Returns the curriculumList of the entry whose curriculumDate equals the selected day (the
     * last match if repeated), or an empty list when none match. Callers must ensure mLocalDate is
     * non-null.
     */
    private List<ClassSimpleChildModel> getClassSimpleChildModel(ArrayList<ClassSimpleModel> classListBean) {
        List<ClassSimpleChildModel> data = new ArrayList<>();
        for (ClassSimpleModel model : classListBean) {
            if (model.curriculumDate.equals(mLocalDate.toString("yyyy-MM-dd"))) {
                data = model.curriculumList;
            }
        }
        return data;
    }

    /**
     * @par.type 1：上一个月切换
     * 2：下一个月切换
     */
    private void trackSwitchMonth(boolean isLastMonth) {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", isLastMonth ? "1" : "2");
        TrackAgent.getInstance().track("view", "129-4072", maps);
        LogUtil.i(TAG, "trackSwitchMonth, 129-4072, params=" + maps);
    }

    /**
     * Sends the page-start event with tip 1 for a conflict, else 2 when classes were passed, else
     * 3.
     */
    private void trackPageStartWithExtraData(boolean conflict, boolean hasClass) {
        Map<String, String> maps = new HashMap<>();
        if (conflict) {
            maps.put("tip", "1");
        } else if (hasClass) {
            maps.put("tip", "2");
        } else {
            maps.put("tip", "3");
        }
        TrackAgent.getInstance().trackPageStartWithExtraData(this, maps);
        LogUtil.i(TAG, "trackPageStartWithExtraData, params=" + maps);
    }


}
