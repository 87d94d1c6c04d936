/*
 * Shows a teacher's detail screen, or sends a main teacher to a web home page instead.
 * onPrepareIntent reads and checks the launch extras. initEventAndData binds the views, records
 * page start, shows the loading state and asks the injected presenter for the teacher's info. The
 * presenter answers through getTeacherInfoSucc, getTeacherInfoNetError or getTeacherInfoFail. On
 * success, a main teacher gets a tabbed collapsing-toolbar layout and any other teacher gets a
 * flat coach layout. subjectTrack and gradeName are filled on success and read later by the tab
 * listener's tracking, so tab events only carry them once data has arrived.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.CircleImageView;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CopyWxNoView;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.AppBarStateChangeListener;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.TeacherDetailAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.widget.StatusBarHeightUtil;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through TeacherInfoContract.View, and reports a fixed page id
 * through ICidTracker.
 */
public class TeacherDetailActivity
        extends MvpActivity<TeacherInfoPresenter>
        implements TeacherInfoContract.View, ICidTracker {

    /**
     * Extra key for the teacher's employee number; onPrepareIntent rejects a main-teacher launch
     * when it is empty.
     */
    public static final String TEACHER_EMP_NUM = "teacherNo";

    /**
     * Extra key for the teacher's web home page; a main teacher is only forwarded to a web view
     * when this value is non-empty.
     */
    public static final String TEACHER_H5_URL = "homePageUrl";

    /**
     * Makes sure page-start tracking fires only once for this instance, even if initEventAndData
     * runs again.
     */
    private boolean isFirstLoad = true;

    TabLayout tabLayout;

    ConstraintLayout clCoachTeacherMore;

    ConstraintLayout clCoachTeacherSingle;

    TextView tvTeacherType;

    LinearLayout llCoachTeacherIcons;

    TextView tvCoachTeacherName;//辅导老师名字

    TextView tvCoachTeacherTips;//辅导老师简介

    LinearLayout llCoachTeacherLabel;//辅导老师标签


    ViewPager viewPager;

    private static final int TEACHER_IMG_WIDTH = 210;

    private static final int TEACHER_IMG_HEIGHT = 330;

    private static final int TEACHER_IMG_TARGET_WIDTH = 121;

    ImageView ivTeacherImg;

    TextView tvTeacherName;

    TextView tvTeacherSubject;

    TextView teacher_name;

    LinearLayout labelLayout;//tag

    LabelTextView flowLayout;//tag

    MultipleStatusLayout multipleStatusLayout;

    CoordinatorLayout oldLayout;

    RelativeLayout newLayout;
    RelativeLayout relativeLayout; // the top info row (bound by TeacherDetailActivity_ViewBinding)

    ImageView close;

    ImageView ivTeacherNew;

    CopyWxNoView mTvCopyWx;

    CollapsingToolbarLayout mCollaspsToolbarLayout;

    AppBarLayout mAppbar;

    Toolbar toolbar;

    TextView mTitle;

    TextView title1;

    RecyclerView desRecycle;

    TextView title2;

    TextView policyTV;

    TeacherDetailAdapter detailAdapter;

    /**
     * Read from the "teacher_id" extra; sent with every presenter request and used in the
     * tab-selection tracking.
     */
    private String teacher_id;

    /**
     * Comma-joined subject names, set in getTeacherInfoSucc; stays null until then, and
     * getSubjectName turns null into "".
     */
    private String subjectTrack;

    /**
     * Comma-joined grade type names, set in getTeacherInfoSucc and read again by the tab
     * listener's tracking map.
     */
    private String gradeName;

    private boolean mainTeacher;//是否为主讲老师

    /**
     * Only when true does the copy view receive the teacher's wx number.
     */
    private boolean fromCourseStudy;//是否从课程学习界面直接进入

    /**
     * routeType and classId are only forwarded to the presenter here; startItsSeft also appends
     * classId to the web URL.
     */
    private String routeType;

    private String classId;

    /**
     * Handed to the tab fragment adapter; the short startItsSeft overload passes "".
     */
    private String selectCity;

    private String teacherHomePageUrl;

    private String teacherNo; // 教师的员工号

    /**
     * Layout resource that the base activity inflates before the views are looked up.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // Reads every launch extra before validation, so the checks below see the final values.
        teacher_id = intent.getStringExtra("teacher_id");
        mainTeacher = intent.getBooleanExtra("is_main_teacher", false);
        fromCourseStudy = intent.getBooleanExtra("fromCourseStudy", false);
        routeType = intent.getStringExtra("routeType");
        classId = intent.getStringExtra("classId");
        selectCity = intent.getStringExtra("selectCity");
        teacherHomePageUrl = intent.getStringExtra(TEACHER_H5_URL);
        teacherNo = intent.getStringExtra(TEACHER_EMP_NUM);

        // The teacher id is always required; the employee number only for main teachers. finish()
        // only schedules the close, so the code below still runs for a rejected intent.
        if (TextUtils.isEmpty(teacher_id) || (mainTeacher && TextUtils.isEmpty(teacherNo))) {
            ToastUtil.show(this, getResources().getString(R.string.teacher_info_error));
            finish();
        }
        // Main teachers never stay on this screen. With a home page URL, startItsSeft is called
        // with mainTeacher true, so it takes the web branch and opens the page; without one,
        // nothing opens and the screen just closes.
        if (mainTeacher) {
            if (!TextUtils.isEmpty(teacherHomePageUrl)) {
                startItsSeft(this, teacher_id, true, false, selectCity, teacherHomePageUrl, teacherNo, classId);
            }
            finish(); // 主讲老师无详情页
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Looks up every view by id before anything else. The presenter callbacks write to these
     * fields, so the lookups must finish before the request at the end of this method.
     */
    @Override
    protected void initEventAndData() {
        tabLayout = (TabLayout) findViewById(R.id.teacher_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.vp_teacher_detail);
        ivTeacherImg = (ImageView) findViewById(R.id.iv_teacher_img);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        tvTeacherSubject = (TextView) findViewById(R.id.tv_teacher_subject);
        teacher_name = (TextView) findViewById(R.id.teacher_name);
        flowLayout = (LabelTextView) findViewById(R.id.flowlayout_teacher_detail);
        multipleStatusLayout = (MultipleStatusLayout) findViewById(R.id.teacher_MultipleStatusLayout);
        oldLayout = (CoordinatorLayout) findViewById(R.id.teacher_coordinator_layout);
        newLayout = (RelativeLayout) findViewById(R.id.teacher_new);
        close = (ImageView) findViewById(R.id.close);
        ivTeacherNew = (ImageView) findViewById(R.id.teacher_img);
        mTvCopyWx = (CopyWxNoView) findViewById(R.id.tv_copy_wx);
        mCollaspsToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collasps_toolbar_layout);
        mAppbar = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.teacher_info_top_toolbar);
        mTitle = (TextView) findViewById(R.id.teacher_info_title);
        title1 = (TextView) findViewById(R.id.title_1);
        desRecycle = (RecyclerView) findViewById(R.id.teacher_des);
        title2 = (TextView) findViewById(R.id.title_2);
        policyTV = (TextView) findViewById(R.id.policy_text);
        labelLayout = (LinearLayout) findViewById(R.id.teacher_label);
        clCoachTeacherMore = (ConstraintLayout) findViewById(R.id.cl_coach_teacher_more);
        clCoachTeacherSingle = (ConstraintLayout) findViewById(R.id.cl_coach_teacher_single);
        tvTeacherType = (TextView) findViewById(R.id.tv_teacher_type);
        llCoachTeacherIcons = (LinearLayout) findViewById(R.id.ll_coach_teacher_icons);
        tvCoachTeacherName = (TextView) findViewById(R.id.tv_coach_teacher_name);
        tvCoachTeacherTips = (TextView) findViewById(R.id.tv_coach_teacher_tips);
        llCoachTeacherLabel = (LinearLayout) findViewById(R.id.ll_coach_teacher_label);

        // Adds the teacher id as extra data to the page-start event.
        if (isFirstLoad) {
            HashMap<String, String> param = new HashMap<>(1);
            param.put("teacher_id", teacher_id);
            TrackAgent.getInstance().trackPageStartWithExtraData(mContext, param);
            isFirstLoad = false;
        }

        // mToolbar belongs to the base activity; its title is cleared because this screen uses its
        // own toolbar or close button.
        mToolbar.setTitle("");

        setFullScreen(true);
        setHasToolBar(false);
        // In full-screen mode the content draws under the status bar, so the toolbar is pushed
        // down by exactly the status bar height. The image is pushed 12dp further: with a 72px
        // status bar at density 3, its top margin is 72 + 36 = 108px.
        ViewGroup.MarginLayoutParams statusMlp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        ViewGroup.MarginLayoutParams imgMlp = (ViewGroup.MarginLayoutParams) ivTeacherImg.getLayoutParams();
        imgMlp.topMargin = StatusBarHeightUtil.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 12);
        statusMlp.topMargin = StatusBarHeightUtil.getStatusBarHeight(this);


        // Keeps up to five pages on each side alive, so with three tabs every fragment stays
        // loaded while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        ScrollableViewTrackHelper.trackViewScroll(viewPager);

        // Added before any tab exists; tabs created by setupWithViewPager have no custom view yet,
        // so the listener's null checks return early for them.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        tabLayout.getLayoutParams().height = ScreenUtil.dip2px(this, 45);

        // Shows the loading state on the layout returned by getMultipleStatusLayout, until a
        // presenter callback replaces it.
        stateLoading();

        // The adapter is attached empty here; only the coach branch of getTeacherInfoSucc fills it
        // with service descriptions.
        detailAdapter = new TeacherDetailAdapter();
        desRecycle.setLayoutManager(new LinearLayoutManager(this));
        desRecycle.setAdapter(detailAdapter);

        mPresenter.getTeacherInfo(teacher_id, mainTeacher, classId, routeType);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * A null response shows the empty state and stops, leaving both layouts as they are.
     */
    @Override
    public void getTeacherInfoSucc(TeacherInfo mTeacherInfo) {
        if (mTeacherInfo == null) {
            stateEmpty(getString(R.string.teacher_no_date), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
            return;
        }
        // Joins the subjects with a trailing comma and then drops it: ["Math","English"] becomes
        // "Math,English," and then "Math,English". A list holding one empty string gives just ",",
        // whose length is 1, so subjectTrack stays unset.
        List<String> subjectList = mTeacherInfo.getSubj_name();
        if (!ListUtils.isEmpty(subjectList)) {
            StringBuilder subjectBuilder = new StringBuilder();
            for (String subject : subjectList) {
                subjectBuilder.append(subject + ",");
            }
            // 删除最后的","
            if (subjectBuilder.length() > 1) {
                subjectTrack = subjectBuilder.substring(0, subjectBuilder.length() - 1);
            }
        }

        // Same join-and-trim as the subjects, applied to the grade type names.
        List<String> gradeModuleList = mTeacherInfo.grade_type_names;
        if (!ListUtils.isEmpty(gradeModuleList)) {
            StringBuilder gradeModuleBuilder = new StringBuilder();
            for (String gradeModule : gradeModuleList) {
                gradeModuleBuilder.append(gradeModule + ",");
            }
            // 删除最后的","
            if (gradeModuleBuilder.length() > 1) {
                gradeName = gradeModuleBuilder.substring(0, gradeModuleBuilder.length() - 1);
            }
        }

        gradeName = SchemeManagerActivity.checkTextIsNull(gradeName);

        List<String> teacherInfoList = new ArrayList<>();
        // Only a main teacher gets tabs; the list then always holds three names, in this order.
        if (mainTeacher) {
            String tabName = getResources().getString(R.string.production);
            String commentTabName = getResources().getString(R.string.comment);
            String titleText = getResources().getString(R.string.pkg_tab_learn);

            teacherInfoList.add(tabName);
            teacherInfoList.add(commentTabName);
            teacherInfoList.add(titleText);
        }

        // Because the list is filled exactly when mainTeacher is true, this flag equals
        // mainTeacher.
        boolean isTabExitst = mainTeacher && teacherInfoList.size() > 0;

        if (isTabExitst) {
            oldLayout.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.GONE);
            setSupportActionBar(toolbar);
            // Collapsed: the title shows the teacher's name and both scrims turn white. Expanded
            // or any in-between state: the title is cleared and the scrims are transparent, so the
            // header image shows through.
            mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {

                    if (state == State.EXPANDED) {
                        if (mTitle != null) {
                            mTitle.setText("");
                        }
                        if (mCollaspsToolbarLayout != null) {
                            mCollaspsToolbarLayout.setContentScrimResource(R.color.transparent);
                            mCollaspsToolbarLayout.setStatusBarScrimResource(R.color.transparent);
                        }
                    } else if (state == State.COLLAPSED) {
                        if (mTitle != null) {
                            mTitle.setText(tvTeacherName != null ? tvTeacherName.getText().toString() : "");
                        }

                        if (mCollaspsToolbarLayout != null) {
                            mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_FFFFFF);
                            mCollaspsToolbarLayout.setStatusBarScrimResource(R.color.COLOR_FFFFFF);
                        }
                    } else {

                        if (mTitle != null) {
                            mTitle.setText("");
                        }

                        if (mCollaspsToolbarLayout != null) {
                            mCollaspsToolbarLayout.setContentScrimResource(R.color.transparent);
                            mCollaspsToolbarLayout.setStatusBarScrimResource(R.color.transparent);
                        }
                    }

                }
            });

            tvTeacherName.setText(mTeacherInfo.getTea_teacher_name());
            // Hides the summary line when it is empty, instead of leaving a blank row.
            if (TextUtils.isEmpty(mTeacherInfo.teacher_summary)) {
                tvTeacherSubject.setVisibility(View.GONE);
            } else {
                tvTeacherSubject.setText(mTeacherInfo.teacher_summary);
            }

            // Fills the flow label view from the teacher's labels.
            setTeacherInfo(mTeacherInfo);
            // Takes the first comma-separated picture entry and prefixes the picture domain when
            // that entry is not an absolute http or https URL.
            String imgUrl = "";
            String picUrls = mTeacherInfo.getTea_picture_url();
            if (!TextUtils.isEmpty(picUrls)) {
                String urlStrs[] = picUrls.split(",");
                if (urlStrs[0].startsWith("http://") || urlStrs[0].startsWith("https://")) {
                    imgUrl = urlStrs[0];
                } else {
                    imgUrl = mTeacherInfo.getTea_picture_domain() + urlStrs[0];
                }
            }
            // If the joined string holds another URL later on, everything before the last "http"
            // is cut off. An index of 0 means the string already starts with it, and -1 cannot
            // occur after the contains check.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("http")) {
                int indexLast = imgUrl.lastIndexOf("http");
                if (indexLast > 0) {
                    imgUrl = imgUrl.substring(indexLast);
                }
            }

            // With an empty imgUrl the loader is still called; the default teacher drawable is
            // passed as the placeholder.
            ImageLoaderManager.getInstance().loadImage(imgUrl, R.drawable.xesapp_ic_teacher_default, ivTeacherImg);
            setupViewPager(viewPager, teacherInfoList, mTeacherInfo);
            // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom views
            // are only set after it.
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < teacherInfoList.size(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (null != tabAt)
                    tabAt.setCustomView(makeTabView(teacherInfoList.get(i)));
            }

            // The first tab is already selected while its custom view is still null, so the
            // listener skipped its styling. The indicator is therefore made visible here by hand,
            // and the exposure event is sent once, using the id from the response.
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null && tab.getCustomView() != null) {
                tab.select();
                View indicatorView = tab.getCustomView().findViewById(R.id.view_tab_indicator);
                indicatorView.setVisibility(View.VISIBLE);

                Map<String, String> map = new HashMap<>();
                map.put("teacher_id", mTeacherInfo.getTea_id());
                map.put("grade_name", gradeName);
                map.put("subject_name", getSubjectName());
                map.put("type", getTeacherType());
                TrackUtil.track("11-004-010$0.0.6", map);

                // The copy view only gets the wx number when the screen was opened from course
                // study.
                if (fromCourseStudy) {
                    mTvCopyWx.setWxNo(this, mTeacherInfo.wx_number);
                }
            }

        } else {
            // Coach layout: a transparent status bar with light-mode icons, and fitsSystemWindows
            // on the status layout so the content starts below the status bar.
            oldLayout.setVisibility(View.GONE);
            newLayout.setVisibility(View.VISIBLE);
            setStatusBarColor(android.graphics.Color.TRANSPARENT);
            StatusBarUtil.setLightMode(this);
            multipleStatusLayout.setFitsSystemWindows(true);


            // Here "main" means more than one photo, not a main teacher. Several photos are shown
            // as a row of overlapping round avatars.
            boolean main = mTeacherInfo.teacherPhotos != null && mTeacherInfo.teacherPhotos.size() > 1;
            if (main) {
                clCoachTeacherMore.setVisibility(View.VISIBLE);
                clCoachTeacherSingle.setVisibility(View.GONE);
                List<String> listPhoto = mTeacherInfo.teacherPhotos;
                // Each avatar is 56dp, and every one after the first has a -10dp start margin, so
                // three avatars take 56 + 46 + 46 = 148dp of width.
                for (int i = 0; i < listPhoto.size(); i++) {
                    CircleImageView mCircleImageView = new CircleImageView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(56), dp2px(56));
                    layoutParams.setMarginStart(dp2px(i == 0 ? 0 : -10));
                    mCircleImageView.setLayoutParams(layoutParams);
                    ImageLoaderManager.getInstance().loadImage(listPhoto.get(i), R.mipmap.common_ktx_teacher_head_img_def, mCircleImageView);
                    llCoachTeacherIcons.addView(mCircleImageView);
                    tvCoachTeacherName.setText(mTeacherInfo.getTea_teacher_name() + "");
                    tvCoachTeacherTips.setText(mTeacherInfo.tutorTypeName + "");
                }
            } else {
                clCoachTeacherMore.setVisibility(View.GONE);
                clCoachTeacherSingle.setVisibility(View.VISIBLE);

                String imgUrl = "";
                String picUrls = mTeacherInfo.getTea_picture_url();
                if (!TextUtils.isEmpty(picUrls)) {
                    String urlStrs[] = picUrls.split(",");
                    if (urlStrs[0].startsWith("http://") || urlStrs[0].startsWith("https://")) {
                        imgUrl = urlStrs[0];
                    } else {
                        imgUrl = mTeacherInfo.getTea_picture_domain() + urlStrs[0];
                    }
                }
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("http")) {
                    int indexLast = imgUrl.lastIndexOf("http");
                    if (indexLast > 0) {
                        imgUrl = imgUrl.substring(indexLast);
                    }
                }

                ImageLoaderManager.getInstance().loadImage(imgUrl, R.drawable.xesapp_ic_teacher_default, ivTeacherImg);
                teacher_name.setText(mTeacherInfo.getTea_teacher_name());
                tvTeacherType.setText(mTeacherInfo.tutorTypeName + "");
            }

            // The large picture uses the first photo when there is one, and the default teacher
            // picture otherwise.
            if (mTeacherInfo.teacherPhotos != null && mTeacherInfo.teacherPhotos.size() > 0) {
                ImageLoaderManager.getInstance().loadImage(mTeacherInfo.teacherPhotos.get(0), R.mipmap.common_ktx_teacher_pic_def, ivTeacherNew);
            } else {
                ivTeacherNew.setImageResource(R.mipmap.common_ktx_teacher_pic_def);
            }

            // Moves the close button below the status bar, but only when its parent gives it
            // RelativeLayout params.
            int statusHeight = StatusBarHeightUtil.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = close.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layoutParams;
                param.topMargin = statusHeight;
            }

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Each level of the remarks is null-checked, so a missing block leaves its title and
            // text views unchanged.
            TeacherInfo.TeacherRemarksBean teacherRemarksBean = mTeacherInfo.teacherRemarks;
            if (null != teacherRemarksBean) {
                TeacherInfo.TeacherRemarksBean.PrinciplesOfTeachingBean principlesOfTeachingBean = teacherRemarksBean.principlesOfTeaching;
                TeacherInfo.TeacherRemarksBean.CourseServicesBean courseServicesBean = teacherRemarksBean.courseServices;

                if (null != courseServicesBean) {
                    title1.setText(courseServicesBean.serviceTitle);
                    if (null != courseServicesBean.serviceDescribe) {
                        detailAdapter.setData(courseServicesBean.serviceDescribe);
                    }
                }
                if (null != principlesOfTeachingBean) {
                    title2.setText(principlesOfTeachingBean.title);
                    policyTV.setText(principlesOfTeachingBean.describe);
                }
            }

            // Each label becomes a padded TextView. In the multi-photo card labels go into
            // llCoachTeacherLabel with right spacing; otherwise they go into labelLayout with
            // bottom spacing.
            List<String> labels = mTeacherInfo.labels;
            if (null != labels) {
                for (int i = 0; i < labels.size(); i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (main) {
                        layoutParams1.rightMargin = dp2px(4);
                    } else {
                        layoutParams1.bottomMargin = dp2px(4);
                    }
                    textView.setLayoutParams(layoutParams1);
                    textView.setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(2));
                    textView.setBackgroundResource(R.drawable.common_ktx_shape_radius_2_stroke_3d969ca3_f8f9fa);
                    textView.setTextColor(mContext.getColor(R.color.COLOR_TEXT_HINT));
                    textView.setText(labels.get(i));
                    // Passing a bare float to setTextSize means 14sp.
                    textView.setTextSize(14);
                    if (main) {
                        llCoachTeacherLabel.addView(textView);
                    } else {
                        labelLayout.addView(textView);
                    }
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density, rounding by adding 0.5 before the int cast.
     * For 56dp at density 2.75: 154.0 + 0.5 truncates to 154. For -10dp: -27.5 + 0.5 = -27,
     * because the cast truncates toward zero.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Both error callbacks show the error state with the same icon and retry label; only the
     * message differs.
     */
    @Override
    public void getTeacherInfoNetError() {
        stateError(getResources().getString(R.string.xesplayer_internet_not_work), R.drawable.xeslogin_ic_common_connect_error, getString(com.garrora.xes.app.resource.R.string.retry_again));
    }

    @Override
    public void getTeacherInfoFail() {
        stateError(getResources().getString(R.string.system_error_le), R.drawable.xeslogin_ic_common_connect_error, getString(com.garrora.xes.app.resource.R.string.retry_again));
    }

    /**
     * Sends the same request as initEventAndData, but without switching to the loading state
     * first.
     */
    public void refreshData() {
        mPresenter.getTeacherInfo(teacher_id, mainTeacher, classId, routeType);
    }

    /**
     * The adapter gets the tab names, the full teacher info, mainTeacher and selectCity, so it can
     * build one page per tab name.
     */
    private void setupViewPager(ViewPager viewPager, List<String> tabNames, TeacherInfo mTeacherInfo) {
        TeacherTabFragmentAdapter adapter = new TeacherTabFragmentAdapter(getSupportFragmentManager(), tabNames, mTeacherInfo, mainTeacher, selectCity);
        viewPager.setAdapter(adapter);
    }

    /**
     * Inflates with a null parent; the TabLayout sets the layout params when the view becomes a
     * tab's custom view.
     */
    private View makeTabView(String tabName) {
        View view = null;
        view = LayoutInflater.from(this).inflate(R.layout.layout_teacher_tab_text, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_tab_title);
        tvName.setText(tabName);
        return view;
    }

    /**
     * Styles tabs by hand through their custom views, because the tabs use an inflated title and
     * indicator instead of the default tab text.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                return;
            }

            // Selecting a tab collapses the app bar, which also switches the toolbar into its
            // titled, white-scrim state.
            mAppbar.setExpanded(false);
            TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setTextColor(getResources().getColor(R.color.COLOR_333333));
            View indicatorView = tab.getCustomView().findViewById(R.id.view_tab_indicator);
            indicatorView.setVisibility(View.VISIBLE);

            // The tab event uses teacher_id from the intent, while the first-tab event uses the id
            // from the response.
            Map<String, String> map = new HashMap<>();
            map.put("tab_name", tvTitle.getText().toString());
            map.put("subject_name", getSubjectName());
            map.put("type", getTeacherType());
            map.put("grade_name", gradeName);
            map.put("teacher_id", teacher_id);

            TrackUtil.track("11-004-007$0.0.6", map);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab view) {
            if (view.getCustomView() == null) {
                return;
            }
            TextView tvTitle = (TextView) view.getCustomView().findViewById(R.id.tv_tab_title);
            View indicatorView = view.getCustomView().findViewById(R.id.view_tab_indicator);
            tvTitle.setTextColor(getResources().getColor(R.color.COLOR_626B80));
            indicatorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Copies the labels into an array for the flow view; a null or empty list leaves the flow view
     * unchanged.
     */
    private void setTeacherInfo(TeacherInfo teacherInfo) {
        if (!ListUtils.isEmpty(teacherInfo.labels)) {
            String labels[] = new String[teacherInfo.labels.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = teacherInfo.labels.get(i);
            }
            flowLayout.setLabels(labels);
        }
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    /**
     * Puts the loading state back before sending the request again with the stored parameters.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        stateLoading();
        mPresenter.getTeacherInfo(teacher_id, mainTeacher, classId, routeType);
    }

    /**
     * Passes "" for the city and null for the URL, employee number and class id. With mainTeacher
     * true this returns without starting anything, because the URL is empty.
     */
    public static void startItsSeft(Context context, String teaId, boolean mainTeacher, boolean isPlay) {
        startItsSeft(context, teaId, mainTeacher, isPlay, "", null, null, null);
    }

    public static void startItsSeft(Context context, String teaId, boolean mainTeacher, boolean isPlay, String selectCity,
                                    String teacherHomePageUrl, String teacherEmpNum, String classId) {
        // Main teacher: builds a web URL from the home page plus teaId, teacherNo and source=2.
        // For example teaId "7" and teacherNo "E1" give "?teaId=7&teacherNo=E1&source=2", and a
        // non-empty classId "9" adds "&classId=9".
        if (mainTeacher) {
            if (TextUtils.isEmpty(teacherHomePageUrl)) {
                return;
            }
            String startUrl = teacherHomePageUrl + "?teaId=" + teaId + "&teacherNo=" + teacherEmpNum + "&source=2";
            if (!TextUtils.isEmpty(classId))
                startUrl += ("&classId=" + classId);
            Intent intent = new Intent(context, AppWebViewActivity.class);
            intent.putExtra("url", startUrl);
            intent.putExtra("hasToolBar", false);
            intent.putExtra("THEME_TYPE", XesWebViewActivity.ThemeType.blue);
            context.startActivity(intent);

        } else {
            // Other teachers open this activity with only the id, the main flag, autoPlayVideo and
            // selectCity, so classId, routeType and the other extras are null in the new instance.
            Intent intent = new Intent(context, TeacherDetailActivity.class);
            intent.putExtra("teacher_id", teaId);
            intent.putExtra("is_main_teacher", mainTeacher);
            intent.putExtra("autoPlayVideo", isPlay);
            intent.putExtra("selectCity", selectCity);
            context.startActivity(intent);
        }


    }

    /**
     * Picks the teaching label for main teachers and the instruct label for everyone else.
     */
    public String getTeacherType() {
        return getString(mainTeacher ? R.string.teaching : R.string.instruct);
    }

    /**
     * Returns "" instead of null or empty, so the tracking maps always get a non-null subject.
     */
    public String getSubjectName() {
        if (TextUtils.isEmpty(subjectTrack))
            return "";
        else
            return subjectTrack;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looks up the evaluation guidance implementation through the service loader and tries to
        // show its prompt on every resume.
        ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).tryShowAPPEvaluationGuidance(this);
    }

    /**
     * A fixed page id, used by the tracking SDK through ICidTracker.
     */
    @Override
    public String getCid() {
        return "61_015";
    }
}
