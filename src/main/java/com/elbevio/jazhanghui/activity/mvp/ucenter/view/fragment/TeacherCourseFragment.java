/*
 * Shows a teacher's courses as a paged list, split into one tab per term, on top of an MVP
 * presenter. Startup reads the teacher, city and main-teacher flag from the arguments and asks the
 * presenter for the term list. Each term becomes a tab tagged with its term. Selecting a tab
 * resets paging and requests page 1 for that term; scrolling to the bottom requests the next page.
 * List callbacks are checked against the current page and the selected term's id so that late
 * responses are dropped, and every tab stays unclickable while a list request is pending.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.business.course.entity.Coupon;
import com.garrora.xes.business.course.entity.CoursePkgCardBean;
import com.garrora.xes.business.course.entity.Teacher;
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.CourseClassListAdapter;
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYTermConditionDataResponse;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.TeacherInfoPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 教师详情 --老师课程类别
 */
public class TeacherCourseFragment extends MvpFragment<TeacherInfoPresenter> implements TeacherInfoContract.View, TabLayout.OnTabSelectedListener {

    NestedScrollView nestedScrollView;
    RecyclerView rvTeacherCourse;
    MultipleStatusLayout multipleStatusLayout;
    private TabLayout tabLayout;

    private LoadMoreClickToAddMoreFooter footer;
    private SmartRefreshLayout refreshLayout;
    private CourseClassListAdapter mTeacherCourseAdapter;
    /**
     * One-based number of the next page to request; set back to 1 on a tab change or retry, and
     * raised by one after each accepted list response.
     */
    private int currentPage = 1;
    private TeacherInfo teacherInfo;
    private String selectCity;
    private boolean isMainTeacher;

    /**
     * Packs the three values into the fragment's arguments so that initEventAndData can read them
     * back under the same keys.
     */
    public static TeacherCourseFragment newInstance(TeacherInfo teacherInfo, boolean isMainTeacher, String selectCity) {
        Bundle args = new Bundle();
        args.putSerializable("teacherInfo", teacherInfo);
        args.putBoolean("isMainTeacher", isMainTeacher);
        args.putString("selectCity", selectCity);
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_course;
    }

    @Override
    protected void initEventAndData() {
        // Views are looked up here, not in fields at inflation, so every later callback relies on
        // this method having run first.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        nestedScrollView = getView().findViewById(R.id.nestedScrollView);
        rvTeacherCourse = getView().findViewById(R.id.rv_teacher_course);
        multipleStatusLayout = getView().findViewById(R.id.reward_MultipleStatusLayout);
        tabLayout = (TabLayout) mView.findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(this);

        teacherInfo = (TeacherInfo) getArguments().getSerializable("teacherInfo");
        selectCity = getArguments().getString("selectCity");
        isMainTeacher = getArguments().getBoolean("isMainTeacher");
        // Without a teacher neither request can be built, so the error state is shown and the
        // adapter and load-more listener are never set up; doRetry handles this case by asking the
        // host activity to reload.
        if (teacherInfo == null) {
            stateError(getString(R.string.xesplayer_internet_not_work), R.drawable.xeslogin_ic_common_server_error, getString(R.string.retry_again));
            return;
        }

        // The loading state stays up through the term response and is replaced only by the first
        // list result or an error.
        stateLoading();
        mPresenter.getTermCondition(teacherInfo.getTea_id(), selectCity);

        mTeacherCourseAdapter = new CourseClassListAdapter(CourseClassListAdapter.PageInfo.TeacherCourseFragment, selectCity, "");
        rvTeacherCourse.setLayoutManager(new LinearLayoutManager(mContext));

        //刷新
        refreshLayout.setEnableRefresh(false);
        ScrollableViewTrackHelper.trackViewScroll(rvTeacherCourse);
        rvTeacherCourse.setAdapter(mTeacherCourseAdapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> requestListData());
    }

    private void requestListData() {
        // teacherId and termId may be null (no teacher, or no selected tab carrying a term tag)
        // and are passed to the presenter as they are.
        String teacherId = teacherInfo != null ? teacherInfo.getTea_id() : null;
        String termId = getSelectedTermId();
        mPresenter.getTeacherCourseInfo(isMainTeacher, teacherId, termId, currentPage, selectCity);
    }

    /**
     * Reads the term back from the selected tab's tag; returns null when no tab is selected
     * (position -1) or the tag is not a TermCondition.
     */
    private String getSelectedTermId() {
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if(selectedTabPosition >= 0){
            TabLayout.Tab tab = tabLayout.getTabAt(selectedTabPosition);
            if(tab != null){
                Object tag = tab.getTag();
                if(tag instanceof PYTermConditionDataResponse.TermCondition){
                    return ((PYTermConditionDataResponse.TermCondition)tag).termId;
                }
            }
        }
        return null;
    }

    private View makeTabView(String title) {

        // Tab views are inflated without a parent; the tv_title text view is found again by id
        // when the tab's style changes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_course_tab, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        return view;

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    public void getTeacherInfoNetError() {
        stateError(getResources().getString(R.string.xesplayer_internet_not_work),
                R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again));
    }

    @Override
    public void getTeacherInfoSucc(TeacherInfo teacherInfo) {

    }

    @Override
    public void getTeacherInfoFail() {
        stateError(getResources().getString(R.string.system_error_le),
                R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again));
    }

    @Override
    public void onGetLessonListDataSuccess(int requestPage, String requestTermId, PYListDataResponse response) {
        //恢复tab可点击
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                tab.view.setClickable(true);
            }
        }
        // Only the response for the page now awaited is used; any other page number is ignored.
        if(requestPage != currentPage){
            //不是最新的页 无需处理
            return;
        }
        String selectTermId = getSelectedTermId();
        if(!requestTermId.equals(selectTermId)){
            //tab发生变化，无需处理
            return;
        }
        // A null response leaves the list null, which falls into the same branch as an empty page.
        List<CoursePkgCardBean> rechargeLists = null;
        if (response != null) {
            List<PYListDataResponse.PYLessonInfo> courses = response.getQueryData();
            rechargeLists = new ArrayList<>();
            adaptData(courses, rechargeLists);
        }

        if (rechargeLists != null && rechargeLists.size() > 0) {
            if (mTeacherCourseAdapter != null) {
                // Page 1 replaces the adapter's rows and later pages append. When page 1 has fewer
                // than 20 rows, load-more is switched off; for example, 12 rows means no further
                // request. Later pages are not checked against 20 and stop only when one comes
                // back empty.
                if (currentPage == 1) {
                    mTeacherCourseAdapter.clearData();
                }
                mTeacherCourseAdapter.addData(rechargeLists);
                mTeacherCourseAdapter.notifyDataSetChanged();
            }
            if(currentPage == 1){
                //显示列表内容
                stateMain();
            }
            refreshLayout.finishLoadMore();
            if (currentPage == 1 && rechargeLists.size() < 20) {
                refreshLayout.setNoMoreData(true);
            }

        } else {
            refreshLayout.finishLoadMore();
            // An empty first page shows the no-courses state, while an empty later page only ends
            // load-more.
            if (currentPage == 1) {
                stateEmpty(getString(R.string.teacher_info_course_no_data_msg), R.mipmap.xesapp_course_empty_icon);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }

        // The page is raised even after an empty result; load-more is already disabled by then, so
        // that page number is not requested.
        currentPage++;
    }

    /**
     * 适配数据
     */
    private void adaptData(List<PYListDataResponse.PYLessonInfo> courses, List<CoursePkgCardBean> rechargeLists) {
        for (PYListDataResponse.PYLessonInfo pkgClass : courses) {
            CoursePkgCardBean coursePkgCardBean = new CoursePkgCardBean();
            coursePkgCardBean.setClassId(pkgClass.getCla_id());
            coursePkgCardBean.setClassName(pkgClass.getCla_name());
            coursePkgCardBean.setClassCapacityLabelNameList(pkgClass.classCapacityLabelNameList);
            coursePkgCardBean.setClassTimeDisplay(pkgClass.cst_class_time);
            coursePkgCardBean.setCategoryType(pkgClass.getCla_class_type());
            coursePkgCardBean.setOrigPrice(pkgClass.origPrice);
            coursePkgCardBean.setStudyRoomInfo(pkgClass.studyRoomInfo);
            ArrayList<Teacher> mTeachers = new ArrayList<>();
            for (PYListDataResponse.PYLessonInfo.ShowTeacherListBean teacherBean : pkgClass.getShow_teacher_list()) {
                Teacher teacher = new Teacher();
                teacher.setTeacherId(teacherBean.getId());
                teacher.setTeacherType(teacherBean.getTeacher_type());
                teacher.setTeacherTypeName(teacherBean.getTeacher_type_name());
                teacher.setTeacherName(teacherBean.getName());
                teacher.setTeacherUrl(teacherBean.getUrl());
                mTeachers.add(teacher);
            }
            coursePkgCardBean.setTeachers(mTeachers);
            coursePkgCardBean.setSchoolStar(pkgClass.schoolStar);
            coursePkgCardBean.setSchoolRate(pkgClass.schoolRate);
            coursePkgCardBean.setLabels(pkgClass.labels);
            coursePkgCardBean.setPromotionType(pkgClass.promotionType);
            coursePkgCardBean.setPromotionDesc(pkgClass.promotionDesc);
            coursePkgCardBean.setSchooltest(pkgClass.isSchooltest);
            coursePkgCardBean.setSchoolTestText(pkgClass.schoolTestText);
            coursePkgCardBean.setQuotaType(pkgClass.quotaType);
            // The coupon is copied only when the lesson has one; otherwise the bean's coupon is
            // never set.
            if (pkgClass.coupon != null) {
                Coupon coupon = new Coupon();
                coupon.setTagText(pkgClass.coupon.tagText);
                coupon.setPriceTagText(pkgClass.coupon.priceTagText);
                coupon.setUnclaimedCount(pkgClass.coupon.unclaimedCount);
                coursePkgCardBean.setCoupon(coupon);
            }
            coursePkgCardBean.setClassCapacityText(pkgClass.classCapacityText);
            coursePkgCardBean.setStagesCount(pkgClass.getStagesCount());
            // The class count is first taken from class_count, then replaced by the parsed
            // cla_class_count string when that string is not empty.
            coursePkgCardBean.setClassCount(pkgClass.class_count);
            coursePkgCardBean.setQuotaStatus(pkgClass.getCla_quota_num());
            coursePkgCardBean.setSchoolTestText(coursePkgCardBean.getSchoolTestText());
            coursePkgCardBean.setSchooltest(coursePkgCardBean.isSchooltest());
            coursePkgCardBean.setCurStageRemainNum(pkgClass.getCurStageRemainNum());
            // The price is cast to int before it is stored.
            coursePkgCardBean.setFinalPrice((int) pkgClass.getCla_price());
            coursePkgCardBean.setClassStageText(pkgClass.classStageText);
            // The string fields are parsed only when they are non-empty; if empty, the bean keeps
            // whatever value it had before.
            if (!TextUtils.isEmpty(pkgClass.getCurStageRemainActuaPrice()))
                coursePkgCardBean.setCurStageRemainActuaPrice(Integer.parseInt(pkgClass.getCurStageRemainActuaPrice()));
            if (!TextUtils.isEmpty(pkgClass.getCla_class_count()))
                coursePkgCardBean.setClassCount(Integer.parseInt(pkgClass.getCla_class_count()));
            coursePkgCardBean.setClassCountAndScheduleTimesText(pkgClass.classCountAndScheduleTimesText);
            rechargeLists.add(coursePkgCardBean);
        }
    }

    @Override
    public void onGetTermConditionDataSuccess(PYTermConditionDataResponse term) {
        //没有学期数据时显示空页面
        tabLayout.removeAllTabs();
        // A null response and an empty term list both hide the tabs and show the no-courses state
        // instead of the loading state.
        if (term == null) {
            tabLayout.setVisibility(View.GONE);
            hideLoadingDialog();
            refreshLayout.finishRefresh();
            stateEmpty(getString(R.string.teacher_info_course_no_data_msg), R.mipmap.xesapp_course_empty_icon );
            return;
        }
        List<PYTermConditionDataResponse.TermCondition> terms = term.getTerms();
        if (terms == null || terms.size() <= 0) {
            tabLayout.setVisibility(View.GONE);
            hideLoadingDialog();
            refreshLayout.finishRefresh();
            stateEmpty(getString(R.string.teacher_info_course_no_data_msg), R.mipmap.xesapp_course_empty_icon );
            return;
        }
        // Adding the first tab to an empty TabLayout selects it, which calls onTabSelected and
        // starts the page-1 request for that term. Every tab is created unclickable and unlocked
        // by the list callback.
        for (PYTermConditionDataResponse.TermCondition termCondition : terms) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(termCondition);
            tab.setCustomView(makeTabView(termCondition.termName));
            tab.view.setClickable(false);
            tabLayout.addTab(tab);
        }
        // With a single term the tab strip is hidden but its tab is still selected, so the list
        // still loads for that term.
        tabLayout.setVisibility(terms.size() == 1 ? View.GONE : View.VISIBLE);
        //列表接口还没有返回数据前，此处不做页面状态处理
    }

    /**
     * A server failure on the term request shows the system-error state; the retry button leads to
     * doRetry, which asks for the terms again while no tabs exist.
     */
    @Override
    public void onGetTermConditionDataFail(int errno, String errmsg) {
        hideLoadingDialog();
        refreshLayout.finishLoadMore();
        stateError(getResources().getString(R.string.system_error_le),
                R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again));
    }

    /**
     * Same as the failure case, but with the no-network message.
     */
    @Override
    public void onGetTermConditionDataNetError(int errno, String errmsg) {
        hideLoadingDialog();
        refreshLayout.finishLoadMore();
        stateError(getResources().getString(R.string.xesplayer_internet_not_work),
                R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again));
    }

    /**
     * Retry depends on how far loading got: with no teacher it calls back into the host activity,
     * which is cast to TeacherDetailActivity; with no tabs yet it asks for the terms again;
     * otherwise it reloads page 1 of the selected term.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        if (teacherInfo == null) {
            TeacherDetailActivity activity = (TeacherDetailActivity) getActivity();
            if (activity != null) {
                activity.refreshData();
            }
            return;
        }

        //term数据没有则请求term详情接口
        if(tabLayout.getTabCount() == 0){
            mPresenter.getTermCondition(teacherInfo.getTea_id(), selectCity);
            return;
        }
        //重新加载列表页面
        currentPage = 1;
        stateLoading();
        requestListData();
    }

    /**
     * Tabs without a custom view are ignored. Every tab is then locked until the list callback
     * runs, so a second term cannot be requested while one is pending. The chosen tab is
     * highlighted, paging is reset and load-more is re-enabled, the list scrolls to the top, and
     * page 1 is requested.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) return;
        //禁用
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab customTab = tabLayout.getTabAt(i);
            if(customTab != null){
                customTab.view.setClickable(false);
            }
        }
        TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
        tvTitle.setBackgroundResource(R.drawable.bg_radius_4_ffebeb);
        tvTitle.setTextColor(Color.parseColor("#ff4b4b"));

        currentPage = 1;
        stateLoading();
        refreshLayout.setNoMoreData(false);
        rvTeacherCourse.scrollToPosition(0);
        requestListData();
    }

    /**
     * Puts the tab back in its unselected style; paging is left to onTabSelected on the newly
     * chosen tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) return;
        TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
        tvTitle.setBackgroundResource(R.drawable.bg_radius_4_f5f6f7);
        tvTitle.setTextColor(Color.parseColor("#565D66"));
    }

    /**
     * Tapping the already-selected tab does not reload the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
