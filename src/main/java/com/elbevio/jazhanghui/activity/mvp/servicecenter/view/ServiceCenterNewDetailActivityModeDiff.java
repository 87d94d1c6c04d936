/*
 * Renders one service center's detail page. The page holds a header image pager, business hours,
 * address, phone, description, features, venues, evaluations, a teacher list fragment and a course
 * fragment, under a collapsing toolbar with two mirrored tab groups that jump to sections.
 * onPrepareIntent reads the request bean and venue list, and initEventAndData then binds views,
 * builds adapters and listeners and asks the presenter for the detail and the evaluation list. The
 * detail callback collects venue ids, requests the grade groups and loads the course fragment; the
 * first grade-group callback, success or error, attaches the teacher list. Course paging state is
 * kept per subject id in maps shared by the click and scroll listeners and the course callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean;
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.PhotoFragmentAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ServiceCenterSelectCourseStatus;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.EvaluateServiceCommentListAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.NewChooseClassHeadAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.SpecialTeachHorizalAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.LocationUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.GoodCourceGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterCourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SpecialTeachBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeachPointBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeachingVenueBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterDetialContract;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterDetialPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of ServiceCenterDetialContract. Requests go out through mPresenter, and
 * results come back through the on... and get... callbacks below, which only change views and
 * fields of this activity. getCid hands a fixed page id to the tracking layer through ICidTracker.
 */
public class ServiceCenterNewDetailActivityModeDiff extends MvpActivity<ServiceCenterDetialPresenter> implements ServiceCenterDetialContract.View, ICidTracker {
    /**
     * Request code for the appraisal screen opened from goEvaluateRl; onActivityResult matches it
     * to show the status message that screen returns.
     */
    static final int VENUE_APPRAISE_REQUEST_CODE = 1;
    /**
     * Request code for ServiceCenterSelectClassListActivity, the grade picker; its result carries
     * an ScFilterBean under SELECT_CLASS_BEAN.
     */
    public static final int SELECT_CLASS_REQUEST_CODE = 2;
    /**
     * Extra key under which mGradeGroupDatas is handed to the grade picker.
     */
    public static final String CHOOSE_CLASS_DATA = "class_group_data";
    /**
     * Extra key under which the grade picker returns the chosen grade.
     */
    public static final String SELECT_CLASS_BEAN = "selected_class_bean";
    public static final String SUBJECT_ALL = "-1";
    private AppBarLayout mAppbar;
    private RelativeLayout mTopVideo;
    private TextView tvTimeRightView;
    private TextView tvTimeRightViewGone;
    private RelativeLayout llTimeHintView;
    private TextView tvTimeHintView;
    private TextView tvCutLineTime;
    private TextView mBannerTextTitle;
    private ImageView imgVideoHolder;
    private ViewPager recyHeadViewShow;
    private TextView mTvIndex;
    private Toolbar mToolbarsub;
    private ImageView mBackImg;
    private TextView mTvTitleToolbar;
    private TextView mTvGrade;
    private ImageView ivSelectView;
    private View titleLine;
    private AppCompatActivity mActivity;
    /**
     * Header page shown before the current one. onPageSelected reports the image at this index
     * before overwriting it, so each exposure event names the page being left. doShowImage resets
     * it to 0.
     */
    private int mLastSelectedItem;
    private TextView titleText;
    private NestedScrollView mNestedScrollView;
    private RelativeLayout mLayoutAddress;
    private ImageView ivBasicAddr;
    private TextView mTvBasicAddr;
    private ImageView mTvBasicTel;
    private TextView mLineAdr;
    private LinearLayout llLineTeacherLocation;
    private FlowLayout mVenueFlowLayout;
    private RelativeLayout rlBasicDescText;
    private TextView mTvBasicDescText;
    private CollapsingToolbarLayout mCollaspsToolbarLayout;
    private RadioGroup mTabLayout;
    private RadioButton mTabOne;
    private RadioButton mTabTwo;
    private RadioButton mTabThree;
    private LinearLayout mBtnSpecialdialog;
    private TextView mServicecenterTvSpecial;
    private TextView mBtnMoreSpecialTeach;
    private RecyclerView mRecycleviewSpecial;
    private TextView mEvaluateTopTitleTv;
    private TextView evaluateWarnTv;
    private RelativeLayout goEvaluateRl;
    private ImageView mServiceCenterDetailGoAppraiseIcon;
    private TextView mEvaluateTopGoAppraiseTv;
    private RelativeLayout llViewEvaluate;
    private FlowLayout commentTagFlowLayout;
    private RecyclerView recycleViewEvaluate;
    private TextView tvEvaluateLine;
    private TextView mTvBottomViewEvaluate;
    private FrameLayout flEvaluateErrorLayout;
    private LinearLayout mLayooutTeacherList;
    private LinearLayout mLayoutGoodCource;
    private TextView mTvShowSelectChooseClass;
    private RadioButton mTabGroupOne;
    private RadioButton mTabGroupTwo;
    private RadioButton mTabGroupThree;
    private TextView mTvShowGroupLine;
    private RadioGroup mTablayoutGroup;
    private TextView mtvBottomLine;
    private MultipleStatusLayout mMultipleLayoutMoreclass;
    private FrameLayout mLayoutServiceCenterCourseContainer;
    private TextView bottomMsgView;
    private HomeSubjectsFragment homeSubjectsFragment;
    private TextView bottomView;
    private RelativeLayout mToolbarTitleLayout;
    private RelativeLayout mRlEvaluateTitleLayout;
    /**
     * Subject whose courses the footer and bottom views reflect. Course responses for any other
     * subject id are still cached, but they return before touching those views.
     */
    private String mSubjectID;
    /**
     * Starts as the grade saved in SelectCouesePrefUtils (read in initAdapter) and is replaced by
     * the grade picker result in onActivityResult.
     */
    private String mGradeID;
    /**
     * Assigned only in setClassAndTeacher, which first runs from the first grade-group callback;
     * onActivityResult calls resetData on it after a grade change.
     */
    private TeacherListFragment mTeacherListFragment;
    /**
     * Read from the "bean" extra in onPrepareIntent. Its serviceCenterId keys the detail,
     * evaluation, grade-group, teacher and course requests.
     */
    private ServiceCenterDetialRequestBean mRequestBean;
    private SpecialTeachHorizalAdapter mSpecialTeachHorizalAdapter;
    private SpecialTeachDialog mSpecialTeachDialog;

    private ImageView mToOnlineService;
    private String titleName;

    /**
     * Holds at most the first two evaluations of the last successful response; these are all this
     * page lists.
     */
    private List<EvaluateBean.EvaluateListBean> evaluateBeans = new ArrayList<>();
    /**
     * Starts as an empty bean, so the click listeners that read its id have an object before the
     * detail arrives. onGetServiceCenterDetialSucc replaces it.
     */
    private ServiceCenterBean serviceCenterBean = new ServiceCenterBean();
    /**
     * Total evaluation count from the server, passed to the evaluation list screen together with
     * the tags.
     */
    private int evaluateCount = 0;
    private EvaluateServiceCommentListAdapter evaluateServiceCenterAdapter;
    /**
     * Ids of the venues in the detail response, skipping empty ids. Every course list request
     * sends them as venue_ids.
     */
    private List<String> mVenueIDs = new ArrayList<>();
    /**
     * Index of the selected subject tab; a click on the same index does nothing. Reset to 0 when
     * the grade changes.
     */
    private int mCurrentCheckPosition = 0;
    private NewChooseClassHeadAdapter chooseClassHeadAdapter;
    private List<PackageSubjectResponse> mSubjectListData;
    private List<CourseListResponseBean> mShowCourseClassData;
    private ServiceCenterCourseListRequestBean mCourseListRequestBean;
    private ConditionGroupBean mGradeGroupDatas;
    /**
     * Accumulated course items per subject id. A subject already present here is shown from this
     * cache on a switch, with no new request.
     */
    private Map<String, List<CourseListResponseBean>> mNewAlCourseClassData;
    /**
     * Paging state per subject id, holding the next page number and whether the end was reached. A
     * status is put here before a subject's first request, so onQueryCourseList advances the same
     * object.
     */
    private Map<String, ServiceCenterSelectCourseStatus> mSubjectStatus;
    /**
     * Status of the current subject. The footer retry and the scroll-triggered load take the page
     * to request from it.
     */
    private ServiceCenterSelectCourseStatus mPageStatus;
    /**
     * Set after a subject switch or grade change. The next successful page for the current subject
     * then copies the whole accumulated list instead of only the new page, and the flag is cleared
     * there.
     */
    private boolean isRefreshCourse = false;
    /**
     * Gate for scroll-triggered loading. The scroll listener clears it when it sends a request or
     * finds the end; it is set again when a page for the current subject arrives or the subject
     * changes. At most one scroll request is therefore pending at a time.
     */
    private boolean isLoad = true;
    /**
     * Tags from the last evaluation response, passed along when the evaluation list screen opens.
     */
    private ArrayList<EvaluateBean.EvaluateTagBean> mEvaluateTags;
    /**
     * Service center name; the toolbar shows it only when the app bar is collapsed.
     */
    private String mTitle;
    TextView mLoadMoreFooterMsgTv;
    ProgressBar mLoadMoreFooterProgress;
    View mCourseDataFooter;
    private List<TeachingVenueBean> mPointBeans;
    /**
     * Label of the leading entry that onPrepareIntent inserts into mVenueData. setVenue and the
     * venue click handler compare names against it to treat that entry as a heading.
     */
    private String allSignStr;
    /**
     * Set when a grade-group request fails and cleared on success. While set, showDialogBottom
     * requests the groups again instead of opening the picker.
     */
    private boolean isErrorForGradeDataNetError = false;
    /**
     * Set by showDialogBottom when it has to retry the grade groups, so that onQueryClassListSuc
     * opens the picker once, after the retry succeeds.
     */
    private boolean isNeedShowClassDialog = false;

    /**
     * Lets only the first grade-group callback attach the teacher list fragment, whichever of the
     * three outcomes it is.
     */
    private boolean isFristRequestGradeList = true;
    /**
     * Service center id taken from the first evaluation item; the appraisal screen and several
     * tracking events use it.
     */
    private String mServiceID;
    private String mServiceName;
    /**
     * Set from 40 dp through ScreenUtil.dip2px; used as top and bottom margin of the course status
     * layout whenever it shows its empty state.
     */
    private  int mTopSpaceing;
    /**
     * Venue list from the intent, with the heading entry prepended when the list is non-empty.
     */
    private List<TeachPointBean> mVenueData=new ArrayList<>();

    @Override
    protected void initInject() {
        // Injects this activity through the activity component supplied by MvpActivity.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_center_detial_mode_diff;
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        // mLayoutMultStatus is assigned only at the start of initEventAndData, so this returns
        // null before that.
        return mLayoutMultStatus;
    }

    private MultipleStatusLayout mLayoutMultStatus;

    @Override
    protected void initEventAndData() {
        // Every view is bound first, because initAdapter and initToolbar right after write to
        // these fields.
        mLayoutMultStatus = findViewById(R.id.layout_mult_status);
        mAppbar = findViewById(R.id.appbar);
        mCollaspsToolbarLayout = findViewById(R.id.collasps_toolbar_layout);
        mTopVideo = findViewById(R.id.top_video);
        recyHeadViewShow = findViewById(R.id.recy_head_view_show);
        mBannerTextTitle = findViewById(R.id.banner_text_title);
        tvTimeRightViewGone = findViewById(R.id.tv_time_right_view_gone);
        imgVideoHolder = findViewById(R.id.img_video_holder);
        mTvIndex = findViewById(R.id.tv_index);
        mToolbarsub = findViewById(R.id.toolbarsub);
        mToolbarTitleLayout = findViewById(R.id.toolbar_title_layout);
        mBackImg = findViewById(R.id.service_center_detail_back_img);
        mTvTitleToolbar = findViewById(R.id.tv_toolbar_title);
        ivSelectView = findViewById(R.id.iv_select_view);

        mTvGrade = findViewById(R.id.tv_grade);
        titleLine = findViewById(R.id.service_center_title_line);
        mNestedScrollView = findViewById(R.id.nested_scroll_view);
        titleText = findViewById(R.id.center_title_text);
        tvTimeRightView = findViewById(R.id.tv_time_right_view);
        llTimeHintView = findViewById(R.id.ll_time_hint_view);
        tvTimeHintView = findViewById(R.id.tv_time_hint_view);
        tvCutLineTime = findViewById(R.id.tv_cut_line_time);
        mLayoutAddress = findViewById(R.id.layout_address);
        ivBasicAddr = findViewById(R.id.iv_basic_addr);
        mTvBasicAddr = findViewById(R.id.tv_basic_addr);
        mTvBasicTel = findViewById(R.id.tv_basic_tel);
        mLineAdr = findViewById(R.id.line_adr);
        llLineTeacherLocation = findViewById(R.id.ll_line_teacher_location);
        mVenueFlowLayout = findViewById(R.id.service_center_venue_list);
        rlBasicDescText = findViewById(R.id.rl_basic_desc_text);
        mTvBasicDescText = findViewById(R.id.tv_basic_desc_text);


        mTvShowGroupLine = findViewById(R.id.tv_show_group_line);
        mTabLayout = findViewById(R.id.tablayout);
        mTabOne = findViewById(R.id.tab_1);
        mTabTwo = findViewById(R.id.tab_2);
        mTabThree = findViewById(R.id.tab_3);
        mBtnSpecialdialog = findViewById(R.id.btn_specialdialog);
        mServicecenterTvSpecial = findViewById(R.id.servicecenter_tv_special);
        mBtnMoreSpecialTeach = findViewById(R.id.btn_more_special_teach);
        mRecycleviewSpecial = findViewById(R.id.recycleview_special);
        mRlEvaluateTitleLayout = findViewById(R.id.rl_evaluate_title_layout);
        mEvaluateTopTitleTv = findViewById(R.id.evaluate_top_title_tv);
        evaluateWarnTv = findViewById(R.id.evaluate_top_go_appraise_warn_tv);
        goEvaluateRl = findViewById(R.id.evaluate_top_go_appraise_rl);
        mServiceCenterDetailGoAppraiseIcon = findViewById(R.id.service_center_detail_go_appraise_icon);
        mEvaluateTopGoAppraiseTv = findViewById(R.id.evaluate_top_go_appraise_tv);
        llViewEvaluate = findViewById(R.id.ll_view_evaluate);
        commentTagFlowLayout = findViewById(R.id.service_center_detail_comment_tag_flowlayout);
        recycleViewEvaluate = findViewById(R.id.recycle_view_evaluate);
        tvEvaluateLine = findViewById(R.id.tv_evaluate_line);
        mTvBottomViewEvaluate = findViewById(R.id.tv_bottom_view_evaluate);
        flEvaluateErrorLayout = findViewById(R.id.fl_view_evaluate_errorLayout);
        mLayooutTeacherList = findViewById(R.id.layoout_teacher_list);
        mLayoutGoodCource = findViewById(R.id.layout_good_cource);
        mTvShowSelectChooseClass = findViewById(R.id.tv_show_select_choose_class);
        mMultipleLayoutMoreclass = findViewById(R.id.multiple_layout_moreclass);
        mLayoutServiceCenterCourseContainer = findViewById(R.id.layout_service_center_course_container);
        bottomMsgView = findViewById(R.id.bottom_view_msg_tv);
        bottomView = findViewById(R.id.bottom_view);

        mToOnlineService = findViewById(R.id.to_online_service);
        mTablayoutGroup = findViewById(R.id.tablayout_group);
        mTabGroupOne = findViewById(R.id.tab_group_one);
        mTabGroupTwo = findViewById(R.id.tab_group_two);
        mTabGroupThree = findViewById(R.id.tab_group_three);
        mtvBottomLine = findViewById(R.id.tv_bottom_line);


        // initAdapter reads mTvGrade and recyclerViewEvaluate, so it must run after the bindings
        // above; it also wires the listeners through initListener.
        initAdapter();
        setTitle("");
        configToolbar();
        mEvaluateTags = new ArrayList<>();
        // Computed here, before any course callback can need it for the empty-state margins.
        mTopSpaceing = ScreenUtil.dip2px(this, 40);
        // Uses mRequestBean from onPrepareIntent. The answer arrives in
        // onGetServiceCenterDetialSucc or onGetServiceCenterDetialFail.
        mPresenter.getServiceCenterDetial(mRequestBean);

        mToOnlineService.setOnClickListener(v -> {
            toSobot();
        });

        // The evaluation request runs alongside the detail request; its callbacks update only the
        // evaluation section and the first tab.
        mPresenter.getEvaluateList(mRequestBean.serviceCenterId);
        // The online service button starts with the visibility set by the preference flag.
        showCustomer();
    }

    /**
     * Resets the per-subject caches and status maps, reads the saved grade id and name, and builds
     * the subject head adapter over mSubjectListData. It also inflates the load-more footer and
     * attaches the evaluation adapter.
     */
    private void initAdapter() {
        mSubjectStatus = new HashMap<>();
        mSubjectListData = new ArrayList<>();
        mShowCourseClassData = new ArrayList<>();
        mNewAlCourseClassData = new HashMap<>();
        mGradeID = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        String gradeName = SelectCouesePrefUtils.getPYSelectcourceGradeName();
        mTvGrade.setText(gradeName);
        chooseClassHeadAdapter = new NewChooseClassHeadAdapter(mSubjectListData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The footer is inflated with no parent and starts with its failure text set and its
        // progress bar hidden.
        mCourseDataFooter = LayoutInflater.from(this).inflate(R.layout.load_more_data_bottom_layout, null);
        mLoadMoreFooterProgress = mCourseDataFooter.findViewById(R.id.load_more_bottom_progress);
        mLoadMoreFooterMsgTv = mCourseDataFooter.findViewById(R.id.load_more_bottom_msg_tv);
        mLoadMoreFooterMsgTv.setText("加载失败,点击重新加载");
        mLoadMoreFooterProgress.setVisibility(View.GONE);
        //创建评价列表的adapter
        evaluateServiceCenterAdapter = new EvaluateServiceCommentListAdapter(this, true);
        // Keeping the list unfocusable stops it from taking focus on layout, which would make the
        // enclosing NestedScrollView jump to it.
        recycleViewEvaluate.setFocusable(false);
        recycleViewEvaluate.setFocusableInTouchMode(false);
        recycleViewEvaluate.setLayoutManager(new LinearLayoutManager(this));
        recycleViewEvaluate.setAdapter(evaluateServiceCenterAdapter);
        initListener();
    }

    private void initListener() {
        // Subject switch. A subject already in mNewAlCourseClassData restores its status from
        // mSubjectStatus, or gets a fresh status at page 1. An unseen subject gets a fresh status,
        // is registered in mSubjectStatus and then requested.
        chooseClassHeadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mCurrentCheckPosition == position) {

            } else {
                // Both flags are set so the next arriving page shows the full list and scroll
                // loading is allowed again.
                isRefreshCourse = true;
                isLoad = true;
                    mLoadMoreFooterMsgTv.setVisibility(View.GONE);
                mCurrentCheckPosition = position;
                mSubjectID = mSubjectListData.get(position).stdSubjectId;
                if (mNewAlCourseClassData.containsKey(mSubjectID)) {
                    if (mSubjectStatus.containsKey(mSubjectID)) {
                        mPageStatus = mSubjectStatus.get(mSubjectID);
                    } else {
                        mPageStatus = new ServiceCenterSelectCourseStatus();
                        mPageStatus.page = 1;
                    }
                    mShowCourseClassData = mNewAlCourseClassData.get(mSubjectID);
                    // An empty cached list means the subject had no courses, so only the
                    // end-of-list message is shown.
                    if (ListUtils.isEmpty(mShowCourseClassData)) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 360));
                        bottomMsgView.setVisibility(View.VISIBLE);
                        bottomView.setVisibility(View.VISIBLE);

                    } else {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A cached subject whose last page came back short shows the end message;
                        // otherwise the progress bar signals that more can load on scroll.
                        if (mPageStatus.isAlLoadEnd) {
                            bottomMsgView.setVisibility(View.VISIBLE);
                            bottomView.setVisibility(View.VISIBLE);
                            mLoadMoreFooterProgress.setVisibility(View.GONE);
                        } else {
                            bottomMsgView.setVisibility(View.GONE);
                            bottomView.setVisibility(View.GONE);
                            mLoadMoreFooterProgress.setVisibility(View.VISIBLE);
                        }
                        List<CourseListResponseBean> tempList = new ArrayList<>(mShowCourseClassData);
                    }
                } else {
                    // First visit to this subject: the status is registered in mSubjectStatus
                    // before the request, so onQueryCourseList updates this same object.
                    mPageStatus = new ServiceCenterSelectCourseStatus();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 360));
                    mCourseListRequestBean = new ServiceCenterCourseListRequestBean(mSubjectID, mGradeID);
                    mCourseListRequestBean.setIcon_type("");
                    mCourseListRequestBean.setArea_code(CheckNullUtil.checkCityCode(""));
                    mCourseListRequestBean.setLocal_area_code(CheckNullUtil.checkLocalCityCode(""));
                    mCourseListRequestBean.setPage(mPageStatus.page);
                    mCourseListRequestBean.setPage_size(10);
                    mCourseListRequestBean.setVenue_ids(mVenueIDs);
                    mCourseListRequestBean.setGrade_id(mGradeID);
                    mSubjectStatus.put(mSubjectID, mPageStatus);
                    bottomMsgView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    mLoadMoreFooterProgress.setVisibility(View.VISIBLE);
                    mCourseListRequestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(getBaseContext()));
                    mCourseListRequestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(getBaseContext()));
                    mPresenter.getCourseList(mCourseListRequestBean);
                }
                // The adapter's highlight follows only after the state above has been switched.
                chooseClassHeadAdapter.setCheckIndex(position);
            }
        });
        mTvGrade.setOnClickListener(v -> {
            showDialogBottom();
        });

        // Retry after a failed page. mPageStatus.page is only incremented on success, so this asks
        // again for the same page that failed.
        mLoadMoreFooterMsgTv.setOnClickListener(v -> {
            mLoadMoreFooterProgress.setVisibility(View.VISIBLE);
            mCourseListRequestBean = new ServiceCenterCourseListRequestBean(mSubjectID, mGradeID);
            mCourseListRequestBean.setIcon_type("");
            mCourseListRequestBean.setArea_code(CheckNullUtil.checkCityCode(""));
            mCourseListRequestBean.setLocal_area_code(CheckNullUtil.checkLocalCityCode(""));
            mCourseListRequestBean.setPage(mPageStatus.page);
            mCourseListRequestBean.setPage_size(10);
            mCourseListRequestBean.setVenue_ids(mVenueIDs);
            mCourseListRequestBean.setGrade_id(mGradeID);
            mCourseListRequestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(getBaseContext()));
            mCourseListRequestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(getBaseContext()));
            mPresenter.getCourseList(mCourseListRequestBean);
            mLoadMoreFooterMsgTv.setVisibility(View.GONE);
            mLoadMoreFooterProgress.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 显示在线客服按钮的条件
     */
    private void showCustomer() {
        // The button's visibility follows the boolean preference read by
        // PreferenceUtil.getBoolTrue for this key.
        if (PreferenceUtil.getBoolTrue("hk_show_cs")) {
            mToOnlineService.setVisibility(View.VISIBLE);
        } else {
            mToOnlineService.setVisibility(View.GONE);
        }

        }



    //跳转到在线客服
    private void toSobot() {
        // Nothing happens unless CheckLoginUtils.checkAndNavigateToLogin returns true. After that
        // check, the debug flag picks one of two base URLs, and the uid and user name from
        // preferences are added as query parameters.
        if(CheckLoginUtils.checkAndNavigateToLogin("","")){
            String sobotUrl;
            if (XesApplicationUtil.INSTANCE.getDEBUG()) {
                sobotUrl = "https://helpdesk-test.example/";
            } else {
                sobotUrl = "https://helpdesk.example/";
            }
            // Uri.encode escapes the user name so characters such as spaces or & cannot break the
            // query; a name "a b" is sent as "a%20b".
            String customerParam = "selfService/?uid=" + PreferenceUtil.getStr("uid") + "&user_name=" +
                    Uri.encode(PreferenceUtil.getStr("user_name")) +"&ingress=2";
            // Opens the built URL in the app web view through an ARouter path, then sends a click
            // tracking event.
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", sobotUrl + customerParam)
                    .navigation();
            TrackUtil.track("12-009-008$0.0.4");
        }
    }


    /**
     * Creates a new teacher list fragment for this service center and puts it in place of whatever
     * the container holds. commitAllowingStateLoss lets this run from network callbacks even after
     * the state is saved.
     */
    private void setClassAndTeacher() {
        mTeacherListFragment = TeacherListFragment.newInstance(true, mRequestBean.serviceCenterId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layoout_teacher_list, mTeacherListFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Applies the base-class full-screen and no-toolbar settings, then installs mToolbarsub
     * through initToolbar.
     */
    private void configToolbar() {
        setFullScreen(true);
        setHasToolBar(false);
        initToolbar();
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // When the bean extra is missing, finish() is called, but the rest of this method still
        // runs.
        mRequestBean = (ServiceCenterDetialRequestBean) intent.getSerializableExtra("bean");
        mVenueData=  intent.getParcelableArrayListExtra("venueList");
        if (mRequestBean == null) {
            finish();
        }

        // Prepends a heading entry named by a string resource plus a separator. Two venues become
        // three entries and pass the size check in setVenue, while a single venue becomes two
        // entries and the venue row stays hidden.
        if(mVenueData!=null&& mVenueData.size()>0){
            TeachPointBean  teachPointBean=new TeachPointBean();
            allSignStr=getString(R.string.classandvenue_appraise_venue_mark_title)+"丨";
            teachPointBean.setTeachpoint_name(allSignStr);
            mVenueData.add(0,teachPointBean);

        }

    }

    /**
     * @description 初始化Toolbar
     */
    private void initToolbar() {
        mActivity = ServiceCenterNewDetailActivityModeDiff.this;
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The screen draws behind the status bar. The toolbar therefore grows by the status bar
        // height, and its top padding keeps its content below the bar.
        mToolbarsub.getLayoutParams().height = mToolbarsub.getLayoutParams().height + StatusBarCompat.getStatusBarHeight(mActivity);
        mToolbarsub.setPadding(0, StatusBarCompat.getStatusBarHeight(mActivity), 0, 0);
        mActivity.setSupportActionBar(mToolbarsub);
        // The floating tab group's top margin is the status bar height plus 46 dp, which sets it
        // below the toolbar.
        int dimension = StatusBarCompat.getStatusBarHeight(mActivity)+ ScreenUtil.dip2px(this,46);
        ((ViewGroup.MarginLayoutParams) mTablayoutGroup.getLayoutParams()).topMargin=dimension;

        //去掉actionBar中的默认标题
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        // AppBarStateChangeListener reports EXPANDED, COLLAPSED or any other state. Expanded shows
        // the banner with a masked back icon and a transparent scrim; collapsed shows the title,
        // the grade picker only when mTitle is non-empty, a white scrim and the divider. Any other
        // state uses a translucent scrim.
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Offset changes can still arrive while the activity is finishing; the view
                // updates are skipped then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (state == State.EXPANDED) {
                    //展开状态
                    if (mTvTitleToolbar != null)
                        mTvTitleToolbar.setText("");
                    ivSelectView.setVisibility(View.GONE);
                    mTvGrade.setVisibility(View.GONE);
                    mBackImg.setImageResource(R.mipmap.xesapp_btn_back_mask_cervice_center);
                    titleLine.setVisibility(View.GONE);
                    mCollaspsToolbarLayout.setContentScrimResource(R.color.transparent);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (mTvTitleToolbar != null)
                        mTvTitleToolbar.setText(mTitle);
                    if (!TextUtils.isEmpty(mTitle)) {
                        ivSelectView.setVisibility(View.VISIBLE);
                        mTvGrade.setVisibility(View.VISIBLE);
                    }
                    mBackImg.setImageResource(R.mipmap.xesapp_ic_toolbar_back);
                    mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_FFFFFF);
                    titleLine.setVisibility(View.VISIBLE);
                } else {
                    titleLine.setVisibility(View.GONE);
                    mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_40FFFFFF);
                }
            }
        });
    }

    @Override
    protected void setListener() {

        // Whichever tab is checked turns bold and the other two go back to normal; the mirrored
        // group below uses the same rule.
        mTabLayout.setOnCheckedChangeListener((group, checkedId) -> {
            int id = group.getCheckedRadioButtonId();
            mTabOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTabThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (id == R.id.tab_1) {
                mTabOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (id == R.id.tab_2) {
                mTabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (id == R.id.tab_3) {
                mTabThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        mTablayoutGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int id = group.getCheckedRadioButtonId();
            mTabGroupOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTabGroupTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTabGroupThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (id == R.id.tab_group_one) {
                mTabGroupOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (id == R.id.tab_group_two) {
                mTabGroupTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (id == R.id.tab_group_three) {
                mTabGroupThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        // Starts on the evaluation tab in both groups. getEvaluateListSuc switches to the teacher
        // tab when there are no evaluations.
        initTabChecked(true);
        // Each top tab collapses the app bar, scrolls to its section and checks the matching tab
        // in the floating group. The offsets are +9 dp for evaluations, -17 dp for teachers and
        // +24 dp for courses, and each pair of tabs uses the same one.
        mTabOne.setOnClickListener(v -> {
            mAppbar.setExpanded(false);
            mNestedScrollView.scrollTo(0, mTabLayout.getTop()+ScreenUtil.dip2px(this,9));
            mTabGroupOne.setChecked(true);
        });
        mTabGroupOne.setOnClickListener(v -> {
            mNestedScrollView.scrollTo(0, mTabLayout.getTop()+ScreenUtil.dip2px(this,9));
            mTabOne.setChecked(true);
        });

        mTabTwo.setOnClickListener(v -> {
            mAppbar.setExpanded(false);
            mNestedScrollView.scrollTo(0, mLayooutTeacherList.getTop()-ScreenUtil.dip2px(this,17));
            mTabGroupTwo.setChecked(true);
        });
        mTabGroupTwo.setOnClickListener(v -> {
            mNestedScrollView.scrollTo(0, mLayooutTeacherList.getTop()-ScreenUtil.dip2px(this,17));
            mTabTwo.setChecked(true);
        });

        mTabThree.setOnClickListener(v -> {
            mAppbar.setExpanded(false);
            mNestedScrollView.scrollTo(0, mLayoutGoodCource.getTop()+ScreenUtil.dip2px(this,24));
            mTabGroupThree.setChecked(true);
            mTabThree.setChecked(true);
        });
        mTabGroupThree.setOnClickListener(v -> {
            mNestedScrollView.scrollTo(0, mLayoutGoodCource.getTop()+ScreenUtil.dip2px(this,24));
            mTabGroupThree.setChecked(true);
            mTabThree.setChecked(true);
        });
        // On every scroll this listener does three things: shows the floating tabs once the group
        // line has left the screen, checks the tab of the first visible section, and triggers the
        // next course page when the footer becomes visible.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Rect rect = new Rect();
            // getLocalVisibleRect returns false when no part of the view is on screen.
            boolean localVisibleRect = mTvShowGroupLine.getLocalVisibleRect(rect);

            if (!localVisibleRect) {
                mTablayoutGroup.setVisibility(View.VISIBLE);
                mtvBottomLine.setVisibility(View.VISIBLE);
            } else {
                mTablayoutGroup.setVisibility(View.GONE);
                mtvBottomLine.setVisibility(View.GONE);
            }

            // Order matters: evaluations win over teachers, and when neither is visible the course
            // tab is checked.
            if (llViewEvaluate.getLocalVisibleRect(rect)) {
                mTabOne.setChecked(true);
                mTabGroupOne.setChecked(true);
            } else if (mLayooutTeacherList.getLocalVisibleRect(rect)) {
                mTabTwo.setChecked(true);
                mTabGroupTwo.setChecked(true);
            } else {
                mTabThree.setChecked(true);
                mTabGroupThree.setChecked(true);
            }


            // Loads the next page when the footer is on screen. isLoad is cleared first so further
            // scroll events send no duplicate request until a page for the current subject
            // arrives.
            if (mCourseDataFooter.getLocalVisibleRect(rect)) {
                if (isLoad) {

                    isLoad = false;
                    mLoadMoreFooterMsgTv.setVisibility(View.GONE);
                    // The current subject already reached its end, so the footer progress is
                    // hidden and no request goes out.
                    if (mPageStatus.isAlLoadEnd) {
                        mLoadMoreFooterProgress.setVisibility(View.GONE);
                        mTablayoutGroup.setVisibility(View.VISIBLE);
                        mtvBottomLine.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        mLoadMoreFooterProgress.setVisibility(View.VISIBLE);
                    }
                    mCourseListRequestBean = new ServiceCenterCourseListRequestBean(mSubjectID, mGradeID);
                    mCourseListRequestBean.setIcon_type("");
                    mCourseListRequestBean.setArea_code(CheckNullUtil.checkCityCode(""));
                    mCourseListRequestBean.setLocal_area_code(CheckNullUtil.checkLocalCityCode(""));
                    mCourseListRequestBean.setPage(mPageStatus.page);
                    mCourseListRequestBean.setPage_size(10);
                    mCourseListRequestBean.setVenue_ids(mVenueIDs);
                    mCourseListRequestBean.setGrade_id(mGradeID);
                    mCourseListRequestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(getBaseContext()));
                    mCourseListRequestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(getBaseContext()));
                    mPresenter.getCourseList(mCourseListRequestBean);
                }
            }
        });

        // Opens the full evaluation list with the service center id, title, total count and tag
        // list, after a click tracking event tagged with the service id.
        mTvBottomViewEvaluate.setOnClickListener(v -> {
            Map<String, String> serviceMap = new HashMap<>();
            serviceMap.put("serv_id", serviceCenterBean.id);
            TrackUtil.track("click", "12-009-010$0.0.6", serviceMap);

            ARouter.getInstance().build("/evaluate/list")
                    .withString("serviceCenterId", mRequestBean.serviceCenterId)
                    .withString("titleName", titleName)
                    .withInt("evaluate_total_count", evaluateCount)
                    .withParcelableArrayList("evaluate_total_tag_list", mEvaluateTags)
                    .navigation();
        });

        // Both business-time views open the same feature teacher route with the whole detail bean;
        // which one is visible depends on whether businessTime is set.
        tvTimeRightView.setOnClickListener(v -> {
            Map<String, String> serviceMap = new HashMap<>();
            serviceMap.put("serv_id", serviceCenterBean.id);
            TrackUtil.track("click", "12-009-009$0.0.6", serviceMap);
            ARouter.getInstance().build("/special/teacher")
                    .withSerializable("SpecialTeacherInfo", serviceCenterBean)
                    .navigation();
        });

        tvTimeRightViewGone.setOnClickListener(v -> {
            Map<String, String> serviceMap = new HashMap<>();
            serviceMap.put("serv_id", serviceCenterBean.id);
            TrackUtil.track("click", "12-009-009$0.0.6", serviceMap);
            ARouter.getInstance().build("/special/teacher")
                    .withSerializable("SpecialTeacherInfo", serviceCenterBean)
                    .navigation();
        });

        // Shows the navigation popup from the start position given by LocationUtil to this service
        // center.
        mLayoutAddress.setOnClickListener(v -> {
            TrackUtil.track("12-009-001$0.0.2");
            //地址点击
            UiUtil.showNavigatePopup(ServiceCenterNewDetailActivityModeDiff.this, LocationUtil.getStartLatLng(), serviceCenterBean);
        });

        // Opens the appraisal screen with type 2 for a result, so onActivityResult can show the
        // status message it returns.
        goEvaluateRl.setOnClickListener(v -> {
            ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                    .withInt("CLASS_VENUE_APPRAISE_TYPE_KEY", 2)
                    .withString("CLASS_VENUE_APPRAISE_SERVICEID", mServiceID)
                    .withString("CLASS_VENUE_APPRAISE_SERVICENAME", mServiceName)
                    .navigation(ServiceCenterNewDetailActivityModeDiff.this, VENUE_APPRAISE_REQUEST_CODE);

            HashMap<String, String> map = new HashMap<>();
            map.put("serv_id", mServiceID);
            TrackUtil.track("12-009-011$0.0.6", map);
        });

        // The custom back icon replaces the hidden home-as-up button.
        mBackImg.setOnClickListener(v -> finish());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == VENUE_APPRAISE_REQUEST_CODE) {
            String statusMessage = data.getStringExtra("CLASS_APPRAISE_SUCCESS_ACTIVITY_RESULT_KEY");
            // A non-empty message from the appraisal screen hides the appraise button and shows
            // the message in its place.
            if (!TextUtils.isEmpty(statusMessage)) {
                goEvaluateRl.setVisibility(View.GONE);
                evaluateWarnTv.setVisibility(View.VISIBLE);
                evaluateWarnTv.setText(statusMessage);

            }
        } else if (requestCode == SELECT_CLASS_REQUEST_CODE) {
            // A grade change drops every per-subject cache, status and the subject list, and
            // resets the subject index, so later course loads start from page state created anew.
            mShowCourseClassData.clear();
            mNewAlCourseClassData.clear();
            mSubjectListData.clear();
            mSubjectStatus.clear();
            mCurrentCheckPosition=0;
            isRefreshCourse = true;
            ScFilterBean selectClassBean = (ScFilterBean) data.getSerializableExtra(SELECT_CLASS_BEAN);
            // The new grade is saved in preferences, which initAdapter reads on the next start.
            SelectCouesePrefUtils.setSelectCourseGradeId(selectClassBean.id);
            SelectCouesePrefUtils.setSelectCourseGradeName(selectClassBean.name);

            // mGradeGroupDatas is non-null here, because the picker is only started after a check
            // that it holds at least one group.
            List<ConditionGroupBean.GradeGroupsBean> grade_groups = mGradeGroupDatas.grade_groups;
            for (ConditionGroupBean.GradeGroupsBean groupsBean : grade_groups) {
                if (groupsBean.grades == null) {
                    continue;
                }
                List<ScFilterBean> grades = groupsBean.grades;
                for (ScFilterBean scFilterBean : grades) {
                    // Only the chosen grade is marked selected, so the picker opens on it the next
                    // time it is shown.
                    if (scFilterBean.id.equals(selectClassBean.id)) {
                        scFilterBean.isSelected = true;
                    } else {
                        scFilterBean.isSelected = false;
                    }
                }
            }
            mTvGrade.setText(selectClassBean.name);
            mGradeID = selectClassBean.id;
            // The teacher list is reset to the new grade with an empty second argument.
            mTeacherListFragment.resetData(selectClassBean.id, "");
            // Each call replaces the course fragment in the container.
            loadCourseFragment();
        }
    }

    @Override
    public void onGetServiceCenterDetialSucc(ServiceCenterBean response, String requestId) {
        // A null detail switches the page to the empty state and stops here.
        if (response == null) {
            stateEmpty();
            return;
        }

        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        // Each header URL becomes a MediaBean stamped with the response's requestId. The index
        // label is visible only when there is more than one image.
        if (response.multiHeaderImages != null && response.multiHeaderImages.size() > 0) {

            for (String imageUrl : response.multiHeaderImages) {
                MediaBean singleMedia = new MediaBean();
                singleMedia.url = imageUrl;
                singleMedia.requestId = requestId;
                mediaBeans.add(singleMedia);
            }

            if (response.multiHeaderImages.size() > 1) {
                mTvIndex.setVisibility(View.VISIBLE);
            } else {
                mTvIndex.setVisibility(View.GONE);
            }
            doShowImage(mediaBeans);
        } else {
            mTvIndex.setVisibility(View.GONE);
        }
        // Replaced before the click listeners read it; the name is used both for the banner and
        // for the title shown when collapsed.
        serviceCenterBean = response;
        titleName = serviceCenterBean.getName();
        mBannerTextTitle.setText(titleName);
        mTitle = response.getName();
        mPointBeans = response.venue_list;
        titleText.setText(mTitle);
        //营业时间

        if (!TextUtils.isEmpty(response.businessTime)) {
            llTimeHintView.setVisibility(View.VISIBLE);
            tvCutLineTime.setVisibility(View.VISIBLE);
            tvTimeHintView.setText(response.businessTime);
            tvTimeRightViewGone.setVisibility(View.GONE);
        } else {
            tvTimeRightViewGone.setVisibility(View.VISIBLE);
            llTimeHintView.setVisibility(View.GONE);
            tvCutLineTime.setVisibility(View.GONE);
        }


        // The address line joins the address and the formatted distance; INVISIBLE keeps the row's
        // space when the address is empty.
        if (!TextUtils.isEmpty(response.getAddress())) {
            mTvBasicAddr.setVisibility(View.VISIBLE);
            ivBasicAddr.setVisibility(View.VISIBLE);
            mTvBasicAddr.setText(getSpannableStringBuilder(response.getAddress(), response.getFormatDistance()));
        } else {
            mTvBasicAddr.setVisibility(View.INVISIBLE);
            ivBasicAddr.setVisibility(View.INVISIBLE);
        }

        // Only an empty phone hides the icon; UiUtil.setPhoneClickListener is attached in both
        // cases.
        if (TextUtils.isEmpty(response.getPhone())) {
            mTvBasicTel.setVisibility(View.GONE);
        }
        UiUtil.setPhoneClickListener(mContext, 3, mTvBasicTel, response);
        if (!TextUtils.isEmpty(response.desc)) {
            rlBasicDescText.setVisibility(View.VISIBLE);
            mTvBasicDescText.setText(response.desc);
        } else {
            rlBasicDescText.setVisibility(View.GONE);
        }


        setSpecialTeachLayout(response.features);
        // buttonState "1" hides both the button and the warning. "2" shows an enabled button and
        // tracks its exposure. Any other value, empty included, hides the button and shows
        // nextEvaluateTime in the warning, with the button disabled.
        if (response.evaluateButton != null) {
            String buttonState = response.evaluateButton.buttonState;
            if (!TextUtils.isEmpty(buttonState)) {
                if ("1".equals(buttonState)) {
                    goEvaluateRl.setVisibility(View.GONE);
                    evaluateWarnTv.setVisibility(View.GONE);
                    //隐藏
                } else if ("2".equals(buttonState)) {
                    //展示
                    goEvaluateRl.setEnabled(true);
                    goEvaluateRl.setVisibility(View.VISIBLE);
                    evaluateWarnTv.setVisibility(View.GONE);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("serv_id", mServiceID);
                    TrackUtil.track("12-009-012$0.0.6", map);

                } else {
                    //默认 灰色的
                    goEvaluateRl.setVisibility(View.GONE);
                    evaluateWarnTv.setVisibility(View.VISIBLE);
                    evaluateWarnTv.setText(response.evaluateButton.nextEvaluateTime);
                    goEvaluateRl.setEnabled(false);
                }
            } else {
                goEvaluateRl.setVisibility(View.GONE);
                evaluateWarnTv.setVisibility(View.VISIBLE);
                evaluateWarnTv.setText(response.evaluateButton.nextEvaluateTime);
                goEvaluateRl.setEnabled(false);
            }
        }

        // Only non-empty venue ids are appended; every later course request sends this list.
        for (TeachingVenueBean teachingVenueBean : serviceCenterBean.venue_list) {
            if (!TextUtils.isEmpty(teachingVenueBean.getId()))
                mVenueIDs.add(teachingVenueBean.getId());
        }
        // The first answer to this grade-group request attaches the teacher list.
        mPresenter.getClassList(mRequestBean.serviceCenterId, false);
        // A new course fragment is built for the current grade.
        loadCourseFragment();
        setVenue();
    }

    /**
     * The venue row needs more than two entries, so with the heading entry that means at least two
     * venues. An entry with an empty name ends the loop; entries added before it stay.
     */
    private void setVenue() {
        if(mVenueData!=null&& mVenueData.size()>2) {
            mVenueFlowLayout.removeAllViews();
            llLineTeacherLocation.setVisibility(View.VISIBLE);
            boolean isAddStyle = true;
            for (TeachPointBean teachPointBean : mVenueData) {
                if (TextUtils.isEmpty(teachPointBean.getTeachpoint_name())) {
                    return;
                }
                TextView rb = new TextView(this);
                rb.setSingleLine();
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                layoutParams.setMargins(0, 0, 0, 0);
                rb.setLayoutParams(layoutParams);
                rb.setGravity(Gravity.TOP);
                rb.setTextSize(15);

                // the entry right after the "all" mark gets no padding
                if (teachPointBean.getTeachpoint_name().equals(allSignStr)) {
                    isAddStyle=false;
                }else{
                    if(isAddStyle){
                        rb.setPadding(ScreenUtil.dip2px(this, 5), 0, ScreenUtil.dip2px(this, 5), 0);
                    }else {
                        isAddStyle=true;
                    }
                }
                rb.setText(teachPointBean.getTeachpoint_name());
                // Measured right away, before the view is added, with the same 25 dp height the
                // layout params use.
                rb.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                rb.setTextColor(getResources().getColor(R.color.grey));
                rb.setSelected(false);
                rb.setTag(teachPointBean);
                // The heading entry does nothing on click. Other entries open the map page only
                // when both latitude and longitude are non-empty; the strings are parsed with
                // Double.valueOf, which throws on text that is not a number. Otherwise a toast
                // shows.
                rb.setOnClickListener(v -> {
                    TeachPointBean teachPointBean1 = (TeachPointBean) v.getTag();
                    if (!teachPointBean1.getTeachpoint_name().equals(allSignStr)) {
                        if (!TextUtils.isEmpty(teachPointBean1.getTeachpoint_lat()) && !TextUtils.isEmpty(teachPointBean1.getTeachpoint_lng())) {
                            UiUtil.JumpToMapPage(this, teachPointBean1.getclass_address_detail(), teachPointBean1.getTeachpoint_name(), Double.valueOf(teachPointBean1.getTeachpoint_lat()), Double.valueOf(teachPointBean1.getTeachpoint_lng()));
                            TrackUtil.track("12-009-016$0.0.6");
                        } else {
                            ToastUtil.show(this, getString(R.string.no_navigation_data));
                        }
                    }
                });

                mVenueFlowLayout.addView(rb);
            }
        }else {
            llLineTeacherLocation.setVisibility(View.GONE);
        }
    }

    /**
     * The pager gets an adapter and page listener only on the first call. Later calls only reset
     * the index label and mLastSelectedItem, and the listener keeps the list it was created with.
     */
    private void doShowImage(ArrayList<MediaBean> mediaBeans) {
        imgVideoHolder.setVisibility(View.GONE);
        if (recyHeadViewShow.getAdapter() == null) {
            PhotoFragmentAdapter adapter = new PhotoFragmentAdapter(getSupportFragmentManager()
                    , null, mediaBeans, null, null);
            recyHeadViewShow.setAdapter(adapter);
            recyHeadViewShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The exposure event for the page being left is sent inside a try block, so a
                    // failure in building or sending it does not break page changes.
                    if (mLastSelectedItem != -1) {
                        try {
                            HashMap<String, String> exposureMap = new HashMap<>();
                            exposureMap.put("pic_id", mediaBeans.get(mLastSelectedItem).url);
                            TrackUtil.track("11-032-003$0.0.5", exposureMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The first page hides the label; position 2 of 5 images shows "3/5".
                    if (position == 0) {
                        mTvIndex.setVisibility(View.GONE);
                    } else {
                        mTvIndex.setVisibility(View.VISIBLE);
                        int countIndex = mediaBeans.size();
                        mTvIndex.setText((position + 1) + "/" + countIndex);
                    }
                    mLastSelectedItem = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        mTvIndex.setText(1 + "/" + mediaBeans.size());
        mLastSelectedItem = 0;
    }

    /**
     * The first string is shown at 15 dp in #333333, and the two spaces plus the second string at
     * 13 dp in #626B80. With "Main St" and "1.2km" the text is 14 characters long: the first spans
     * cover [0,7) and the second cover [7,14).
     */
    private SpannableStringBuilder getSpannableStringBuilder(String basic_addr, String basic_tel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(basic_addr).append("  ").append(basic_tel);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(15, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#626B80"));
        builder.setSpan(sizeSpan1, 0, basic_addr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpan2, basic_addr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan1, 0, basic_addr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan2, basic_addr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * An empty or null list hides the feature entry. Otherwise a 5-column grid shows at most the
     * first five items, while the dialog gets the full list; for 8 features that is 5 in the grid
     * and 8 in the dialog.
     */
    private void setSpecialTeachLayout(List<SpecialTeachBean> specialTeachers) {

        if (ListUtils.isEmpty(specialTeachers)) {
            mBtnSpecialdialog.setVisibility(View.GONE);
            return;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleviewSpecial.setLayoutManager(layoutManager);
        mRecycleviewSpecial.setHasFixedSize(true);
        mRecycleviewSpecial.setNestedScrollingEnabled(false);
        mRecycleviewSpecial.setFocusableInTouchMode(false);
        mRecycleviewSpecial.setFocusable(false);

        List<SpecialTeachBean> specialTeachBeans = new ArrayList<>();
        if (specialTeachers.size() > 5) {
            specialTeachBeans.addAll(specialTeachers.subList(0, 5));
        } else {
            specialTeachBeans.addAll(specialTeachers);
        }
        mSpecialTeachHorizalAdapter = new SpecialTeachHorizalAdapter(this, specialTeachBeans);
        // The adapter's callback and the button below open the same dialog and send the same
        // tracking event.
        mSpecialTeachHorizalAdapter.setSpecialTeachListener(() -> {
            //弹出
            TrackUtil.track("12-009-003$0.0.2");
            if (mSpecialTeachDialog != null) {
                mSpecialTeachDialog.show();
            }
        });
        mRecycleviewSpecial.setAdapter(mSpecialTeachHorizalAdapter);
        generateSpecialDialog(specialTeachers);

        mBtnSpecialdialog.setOnClickListener(v -> {
            //弹出框
            TrackUtil.track("12-009-003$0.0.2");
            if (mSpecialTeachDialog != null) {
                mSpecialTeachDialog.show();
            }
        });

    }

    /**
     * A new dialog replaces the previous one on every call, bound to the full list and the section
     * title.
     */
    private void generateSpecialDialog(List<SpecialTeachBean> specialTeachs) {
        mSpecialTeachDialog = new SpecialTeachDialog(this);
        mSpecialTeachDialog.bindData(specialTeachs, getString(R.string.service_center_detial_special));
    }

    /**
     * An empty subject list shows the empty state, with margins and a switch-grade action that
     * runs showDialogBottom. Otherwise the head adapter gets the list with index 0 checked, and
     * page 1 of the first subject is requested with a status registered first.
     */
    @Override
    public void onGetSubjectByTerm(List<PackageSubjectResponse> data) {
        if (ListUtils.isEmpty(data)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMultipleLayoutMoreclass.getLayoutParams();
            layoutParams.topMargin=mTopSpaceing;
            layoutParams.bottomMargin=mTopSpaceing;
            mMultipleLayoutMoreclass.setLayoutParams(layoutParams);
            mMultipleLayoutMoreclass.showError(getString(R.string.service_center_course_empty_warn), 0, getString(R.string.switch_grade), v -> showDialogBottom());
            return;
        }
        mSubjectListData.clear();
        // From here on mSubjectListData is the list from the callback itself, so the adapter and
        // the subject click listener both read it.
        mSubjectListData = data;

        //重置选中列表
        chooseClassHeadAdapter.setCheckIndex(0);
        chooseClassHeadAdapter.setNewData(mSubjectListData);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMultipleLayoutMoreclass.setLayoutParams(layoutParams);
        mMultipleLayoutMoreclass.showContent();
        mLayoutGoodCource.setVisibility(View.VISIBLE);
        mSubjectID = mSubjectListData.get(0).stdSubjectId;
        mCourseListRequestBean = new ServiceCenterCourseListRequestBean(mSubjectID, mGradeID);
        mCourseListRequestBean.setIcon_type("");
        mCourseListRequestBean.setArea_code(CheckNullUtil.checkCityCode(""));
        mCourseListRequestBean.setLocal_area_code(CheckNullUtil.checkLocalCityCode(""));
        mCourseListRequestBean.setPage(1);
        mCourseListRequestBean.setPage_size(10);
        mCourseListRequestBean.setGrade_id(mGradeID);
        mPageStatus = new ServiceCenterSelectCourseStatus();
        mSubjectStatus.put(mSubjectID, mPageStatus);
        mCourseListRequestBean.setVenue_ids(mVenueIDs);
        mCourseListRequestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(getBaseContext()));
        mCourseListRequestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(getBaseContext()));
        mPresenter.getCourseList(mCourseListRequestBean);
    }

    @Override
    public void onGetSubjectByTermFaile(int code, String msg) {
        // The course status layout gets a fixed height of 400 dp when the subject request fails.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 400));
        mMultipleLayoutMoreclass.setLayoutParams(layoutParams);
    }

    @Override
    public void onQueryCourseList(List<CourseListResponseBean> data, String requestId, String subjectiD) {
        // Cache and status are looked up by the subject id the response belongs to. A response for
        // a subject that is no longer current therefore still fills that subject's cache, and a
        // missing status is created on the fly.
        List<CourseListResponseBean> allCourseList = mNewAlCourseClassData.get(subjectiD);
        ServiceCenterSelectCourseStatus currentStatus = mSubjectStatus.get(subjectiD);
        if (currentStatus == null) {
            currentStatus = new ServiceCenterSelectCourseStatus();
            mSubjectStatus.put(subjectiD, currentStatus);
        }
        // Runs when the subject has nothing cached yet. The copy holds the same objects as data,
        // so each received item gets requestId stamped; the list is then emptied and registered,
        // and the data is added to it once below. Pages added after the first skip this and are
        // not stamped.
        if (ListUtils.isEmpty(allCourseList)) {
            allCourseList = new ArrayList<>();
            if (data != null) {
                allCourseList.addAll(data);
            }
            List<CourseListResponseBean> responseBeanList = new ArrayList<>();
            for (CourseListResponseBean responseBean : allCourseList) {
                if (responseBean != null) {
                    responseBean.setRequestId(requestId);
                }
                responseBeanList.add(responseBean);
            }
            allCourseList.clear();
            mNewAlCourseClassData.put(subjectiD, allCourseList);
        }
        // An empty page marks the end only for the current subject; for another subject it returns
        // without changing that subject's status. isLoad is left unchanged here.
        if (ListUtils.isEmpty(data)) {
            if (ListUtils.isEmpty(allCourseList)) {
                //第一页都没有数据
                if (!subjectiD.equals(mSubjectID)) {
                    return;
                }
            } else {
                if (!subjectiD.equals(mSubjectID)) {
                    return;
                } else {
                    mLoadMoreFooterProgress.setVisibility(View.GONE);
                    mLoadMoreFooterMsgTv.setVisibility(View.GONE);
                }
            }
            currentStatus.isAlLoadEnd = true;
            bottomMsgView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            return;
        } else {
            // Appends the page and advances the page number. A page shorter than the size of 10
            // marks the end: 10 items move to page 2 with more to load, while 7 items end the
            // list.
            allCourseList.addAll(data);
            currentStatus.page++;
            if (data.size() < 10) currentStatus.isAlLoadEnd = true;

            //加载失败
            mLoadMoreFooterMsgTv.setVisibility(View.GONE);
            // A page for a subject that is not current is cached above but touches no views.
            if (!mSubjectID.equals(subjectiD)) {
                return;
            }


            List<CourseListResponseBean> tempList;
            if (isRefreshCourse) {
                tempList = new ArrayList<>(allCourseList);
            } else {
                tempList = new ArrayList<>(data);
            }
            isRefreshCourse = false;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The list shown is the cache list itself, not a copy.
            mShowCourseClassData = allCourseList;

            // Scroll loading is allowed again, and the footer shows progress only when the page
            // was full.
            isLoad = true;
            if (data.size() < 10) {
                bottomMsgView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                mLoadMoreFooterProgress.setVisibility(View.GONE);
            } else {
                bottomMsgView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                mLoadMoreFooterProgress.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onQueryCourseListFaile(int code, String msg, String subjectId) {
        // With items already cached, the tappable retry text and a toast show; with nothing
        // cached, only the bottom message shows.
        List<CourseListResponseBean> allCourseList = mNewAlCourseClassData.get(subjectId);
        if (!ListUtils.isEmpty(allCourseList)) {
            //加载失败
            mLoadMoreFooterMsgTv.setVisibility(View.VISIBLE);
            mLoadMoreFooterProgress.setVisibility(View.GONE);
            ToastUtil.show(this, getResources().getString(R.string.net_dissconnect));
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 360));
            bottomMsgView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(msg)) {
                getString(R.string.network_connect_error_new);
            }
        }
    }


    @Override
    public void onQueryClassListSuc(ConditionGroupBean gradeGroupDatas) {
        // A success clears the error flag, so showDialogBottom opens the picker directly from then
        // on.
        isErrorForGradeDataNetError = false;
        if (isFristRequestGradeList) {
            isFristRequestGradeList = false;
            setClassAndTeacher();
        }
        // The teacher list is attached above even when the groups are null.
        if (gradeGroupDatas == null) return;
        mGradeGroupDatas = gradeGroupDatas;
        List<ConditionGroupBean.GradeGroupsBean> grade_groups = gradeGroupDatas.grade_groups;
        if (grade_groups != null && grade_groups.size() > 0) {
            // Each grade gets its group's type id and name copied onto it, and the grade equal to
            // mGradeID is marked selected. Other grades' flags are left as they came.
            for (ConditionGroupBean.GradeGroupsBean groupsBean : grade_groups) {

                String grade_type_id = "";
                grade_type_id = groupsBean.grade_type_id;
                String grade_type_name = groupsBean.grade_type_name;
                List<ScFilterBean> grades = groupsBean.grades;
                if (grades != null && grades.size() > 0) {
                    for (ScFilterBean scFilterBean : grades) {
                        if (scFilterBean.id.equals(mGradeID)) {
                            scFilterBean.isSelected = true;
                        }
                        scFilterBean.grade_type_id = grade_type_id;
                        scFilterBean.grade_type_name = grade_type_name;
                    }
                }


            }
        }

        // Finishes a picker open that showDialogBottom had to defer. It runs only after a retried
        // request succeeds, and with no groups it shows the no-grade toast instead.
        if (isNeedShowClassDialog) {
            isNeedShowClassDialog = false;
            if (mGradeGroupDatas.grade_groups != null && mGradeGroupDatas.grade_groups.size() > 0) {
                TrackUtil.track("12-009-014$0.0.6");

                Intent intent = new Intent(this, ServiceCenterSelectClassListActivity.class);
                intent.putExtra(CHOOSE_CLASS_DATA, mGradeGroupDatas);
                startActivityForResult(intent, SELECT_CLASS_REQUEST_CODE);

            } else {
                ToastUtil.show(this, getResources().getString(R.string.no_more_grade));
            }
        }
    }

    @Override
    public void onQueryClassListDataError() {
        // Both error paths set the flag and attach the teacher list on the first grade-group
        // answer, the same as the success path.
        isErrorForGradeDataNetError = true;
        if (isFristRequestGradeList) {
            isFristRequestGradeList = false;
            setClassAndTeacher();
        }
    }

    @Override
    public void onQueryClassListNetError() {
        isErrorForGradeDataNetError = true;
        if (isFristRequestGradeList) {
            isFristRequestGradeList = false;
            setClassAndTeacher();
        }
    }

    @Override
    public void getEvaluateListSuc(EvaluateBean response) {
        // A null response or null list changes nothing.
        if (response != null && response.evaluateList != null) {

            // No evaluations: the evaluation tab, its twin in the floating group and the whole
            // section are hidden, and both groups switch to the teacher tab.
            if (response.evaluateList.size() == 0) {
                mTabOne.setVisibility(View.GONE);
                mTabGroupOne.setVisibility(View.GONE);
                llViewEvaluate.setVisibility(View.GONE);
                mRlEvaluateTitleLayout.setVisibility(View.GONE);
                flEvaluateErrorLayout.setVisibility(View.GONE);
                initTabChecked(false);
            } else {
                // The service id and name come from the first evaluation and are sent with a
                // page-start tracking event.
                EvaluateBean.EvaluateListBean bean=response.evaluateList.get(0);
                mServiceID=bean.getServiceCenterId();
                Map<String,String> params=new HashMap<>();
                params.put("servicecenter_id",mServiceID);
                TrackAgent.getInstance().trackPageStartWithExtraData(mContext,params);
                mServiceName=bean.getServiceCenterName();


                // The line and the link to all evaluations show only when more than two exist;
                // INVISIBLE keeps their space.
                if (response.evaluateList.size() > 2) {
                    tvEvaluateLine.setVisibility(View.VISIBLE);
                    mTvBottomViewEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvEvaluateLine.setVisibility(View.INVISIBLE);
                    mTvBottomViewEvaluate.setVisibility(View.INVISIBLE);
                }
                evaluateBeans.clear();
                // Copies at most the first two evaluations.
                for (int i = 0; i < 2; i++) {
                    if (response.evaluateList.size() > i) {
                        evaluateBeans.add(response.evaluateList.get(i));
                    }
                }
                evaluateCount = response.totalCount;
                llViewEvaluate.setVisibility(View.VISIBLE);
                mRlEvaluateTitleLayout.setVisibility(View.VISIBLE);
                flEvaluateErrorLayout.setVisibility(View.GONE);
                commentTagFlowLayout.setVisibility(View.VISIBLE);

                Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                // getRealSize gives the full display size including system bars; lower API levels
                // fall back to getSize.
                if (Build.VERSION.SDK_INT >= 19) {
                    display.getRealSize(point);
                } else {
                    display.getSize(point);
                }
                // Available width for tags is the screen width minus the flow layout's padding and
                // margins.
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) commentTagFlowLayout.getLayoutParams();
                int flWidth = point.x - (commentTagFlowLayout.getPaddingStart()
                        + commentTagFlowLayout.getPaddingEnd() + layoutParams.leftMargin + layoutParams.rightMargin);
                mEvaluateTags.clear();
                mEvaluateTags.addAll(response.evaluateTags);
                commentTagFlowLayout.removeAllViews();
                int totalLength = 0;
                // Tags are added while their running width fits. With tag widths 400, 400 and 300
                // px, a 30 px right margin and flWidth 990, the totals run 430, 860 and 1190, so
                // only the first two are added.
                for (EvaluateBean.EvaluateTagBean evaluateTagBean : mEvaluateTags) {
                    TextView rb = new TextView(this);
                    ViewGroup.MarginLayoutParams layoutParams1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                    layoutParams1.setMargins(0, ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 10), 0);
                    rb.setLayoutParams(layoutParams1);
                    rb.setGravity(Gravity.CENTER);
                    rb.setTextSize(12);
                    rb.setPadding(ScreenUtil.dip2px(this, 10), 0, ScreenUtil.dip2px(this, 10), 0);
                    String text = evaluateTagBean.desc;
                    int count = evaluateTagBean.count;
                    // A positive count is appended in parentheses after formatting by
                    // EvaluateListActivity.tagCountSwitch; a zero count shows the bare
                    // description.
                    if (count > 0) {
                        text += "(" + EvaluateListActivity.tagCountSwitch(count) + ")";
                    }
                    rb.setText(text);
                    rb.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                    totalLength += rb.getMeasuredWidth() + layoutParams1.leftMargin + layoutParams1.rightMargin;
                    if (totalLength > flWidth) {
                        break;
                    }
                    rb.setTextColor(mContext.getResources().getColor(R.color.black));
                    rb.setBackground(mContext.getResources().getDrawable(R.drawable.student_comment_tag_selector));
                    rb.setSelected(false);
                    // The tag id is stored boxed on the view and read back in the listener, which
                    // opens the evaluation list with that tag preselected.
                    rb.setTag(evaluateTagBean.id);
                    rb.setOnClickListener(v -> {
                        int tagId = (int) v.getTag();
                        ARouter.getInstance().build("/evaluate/list")
                                .withString("serviceCenterId", mRequestBean.serviceCenterId)
                                .withString("titleName", titleName)
                                .withInt("al_select_tagID_key", tagId)
                                .withInt("evaluate_total_count", evaluateCount)
                                .withParcelableArrayList("evaluate_total_tag_list", mEvaluateTags)
                                .navigation();
                    });
                    commentTagFlowLayout.addView(rb);

                }
            }
            // Both the empty and non-empty branches end by handing evaluateBeans to the adapter.
            evaluateServiceCenterAdapter.setData(evaluateBeans);
            evaluateServiceCenterAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Does nothing; this screen ignores filter results.
     */
    @Override
    public void onGetFilterSucc(ScFilterListBean response) {

    }

    /**
     * Does nothing; good-course results are not shown on this screen.
     */
    @Override
    public void onGetGoodCourseSucc(List<GoodCourceGroupBean> response) {

    }

    /**
     * Does nothing on good-course failure.
     */
    @Override
    public void onGetGoodCourseFail(int code, String msg) {

    }

    /**
     * Builds the course fragment for the current service center and grade. It uses replace, so
     * repeated calls swap the fragment, and commitAllowingStateLoss so it can run from network
     * callbacks after state has been saved.
     */
    private void loadCourseFragment() {
        // The fragment receives the service center id and the current grade id.
        SubjectDataParamBean subjectDataParamBean = new SubjectDataParamBean();
        subjectDataParamBean.setServiceCenterId(mRequestBean.serviceCenterId);
        subjectDataParamBean.setGradeId(mGradeID);
        if (homeSubjectsFragment != null) {
            homeSubjectsFragment = null;
        }
        homeSubjectsFragment = HomeSubjectsFragment.Companion.newInstance(subjectDataParamBean, 2, true,"");
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_service_center_course_container, homeSubjectsFragment).commitAllowingStateLoss();

        // The fragment's callback value 0 or 1 shows the empty state, with margins and a
        // switch-grade action; any other value shows the content.
        homeSubjectsFragment.setOnDataListenerListener(integer -> {
            if (integer == 0 || integer == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMultipleLayoutMoreclass.getLayoutParams();
                layoutParams.topMargin=mTopSpaceing;
                layoutParams.bottomMargin=mTopSpaceing;
                mMultipleLayoutMoreclass.setLayoutParams(layoutParams);
                mMultipleLayoutMoreclass.showError(getString(R.string.service_center_course_empty_warn), 0, getString(R.string.switch_grade), v -> showDialogBottom());
            } else {
                mMultipleLayoutMoreclass.showContent();
            }
        });
    }

    /**
     * Checks the first tab in both groups when true, otherwise the second tab in both.
     */
    private void initTabChecked(boolean isOne) {
        if (isOne) {
            mTabLayout.check(R.id.tab_1);
            mTablayoutGroup.check(R.id.tab_group_one);
        } else {
            mTabLayout.check(R.id.tab_2);
            mTablayoutGroup.check(R.id.tab_group_two);
        }

    }

    @Override
    public void getEvaluateListFail(int code, String msg) {
        // The error view is inflated only once, so repeated failures do not stack views. The
        // message text is set only then, and later failures keep the first message.
        if (flEvaluateErrorLayout.getChildCount() == 0) {
            View view = View.inflate(mContext, R.layout.layout_course_error, null);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.course_error_layout);
            relativeLayout.setVisibility(View.VISIBLE);
            TextView longErrorText = view.findViewById(R.id.long_error_text);
            longErrorText.setText(msg);
            TextView longErrorBtn = view.findViewById(R.id.long_error_btn);
            longErrorText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_9BA1B0));
            longErrorBtn.setVisibility(View.VISIBLE);

            // Retry requests the evaluation list again; its success path hides this error layout.
            longErrorBtn.setOnClickListener(v -> {
                //点击重新请求接口
                mPresenter.getEvaluateList(mRequestBean.serviceCenterId);
            });
            flEvaluateErrorLayout.addView(view);
        }
        // The section title stays visible, while the list, the link and the rest of the section
        // give way to the error layout.
        mTvBottomViewEvaluate.setVisibility(View.GONE);
        llViewEvaluate.setVisibility(View.GONE);
        mRlEvaluateTitleLayout.setVisibility(View.VISIBLE);
        flEvaluateErrorLayout.setVisibility(View.VISIBLE);
    }


    /**
     * After a failed grade-group request, requests the groups again and defers opening the picker
     * to onQueryClassListSuc. Otherwise opens the picker for a result only when groups exist, and
     * shows a toast when they do not.
     */
    public void showDialogBottom() {

        if (isErrorForGradeDataNetError) {
            isNeedShowClassDialog = true;
            mPresenter.getClassList(mRequestBean.serviceCenterId, false);
        } else {
            if (mGradeGroupDatas != null && mGradeGroupDatas.grade_groups != null && mGradeGroupDatas.grade_groups.size() > 0) {
                TrackUtil.track("12-009-014$0.0.6");
                Intent intent = new Intent(this, ServiceCenterSelectClassListActivity.class);
                intent.putExtra(CHOOSE_CLASS_DATA, mGradeGroupDatas);
                startActivityForResult(intent, SELECT_CLASS_REQUEST_CODE);
            } else {
                ToastUtil.show(this, getResources().getString(R.string.no_more_grade));
            }
        }
    }

    /**
     * Runs initEventAndData again, which rebinds views, rebuilds adapters and listeners and sends
     * the detail and evaluation requests again.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        initEventAndData();
    }

    @Override
    public void onGetServiceCenterDetialFail(int code, String msg) {
        // An empty message falls back to the generic network error text; both cases offer a retry.
        if (TextUtils.isEmpty(msg)) {
            stateError(getString(R.string.network_connect_error_new), R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again));
        } else {
            stateError(msg, R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again));
        }
    }

    @Override
    public String getCid() {
        // Fixed page id reported through ICidTracker.
        return "61_014";
    }

    /**
     * Lets other code create and attach a new teacher list fragment for this service center.
     */
    public void refreshClassAndTeacher() {
        setClassAndTeacher();
    }
}
