/*
 * Shows a paged search result list for one keyword and, when searchTypeFlag is "1", a filter row
 * above it for term, difficulty, time, venue, teachers and tags. The factory arguments fill a
 * SearchRequestBean. onReallyResume then either renders preloaded default items or asks
 * SecondarySearchPresenter for the first page, and results come back through onSearchResponse and
 * setSelectData. Filter callbacks from CourseSelectView write the chosen ids into requestBean (the
 * list query) and conditionRequestBean (the condition query), then ask for conditions again. Item
 * clicks and item exposures are reported through TrackUtil together with the keyword and
 * search_type.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.fragment.ReallyMvpResumeFragment;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.OtherSelectCallbackData;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgChooseClassListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ServiceVenuesBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeParentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.utils.CourseOtherSelectDataHelper;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseDiffView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseSelectView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseTermView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SiteView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.TimeView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.CommonSearchListAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchBaleOrTeachBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchLectureBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsRequest;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchContract;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.CommonSearchListView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * description: 二级列表
 */

public class SecondarySearchFragment extends ReallyMvpResumeFragment<SecondarySearchPresenter> implements SecondarySearchContract.IView,
        XRecyclerView.LoadingListener,
        CourseTermView.OnTermSelectCallback<CourseConditionResponseBean.TermsBean>,
        CourseDiffView.OnDiffSelectCallback<CourseConditionResponseBean.LevelDegreeBean>,
        TimeView.OnTimeSelectCallback<TimeParentBean.TimeChildBean>,
        SiteView.OnSiteSelectCallback<ServiceVenuesBean.VenuesBean>,
        CourseSelectView.OtherSelectCallbackListener {
    /**
     * Bundle keys shared by both getInstance factories and read back in initEventAndData; keyWord,
     * search_type, searchTypeFlag and isFirst use inline literal keys instead of constants.
     */
    public static final String REQUEST = "request";
    public static final String DATA = "data";
    public static final String DEF_BALES = "default_bales";
    public static final String DEF_LECTURE = "default_lecture";
    public static final String DEF_QUERY_WORD = "default_query_word";

    /**
     * Query for the result list, taken from the arguments; the page index, location and every
     * filter selection are written into this one object, and item clicks copy venues, times and
     * teachers out of it.
     */
    private SearchRequestBean requestBean;
    /**
     * Preloaded items passed by the second factory; when either the bales or the lectures list is
     * non-empty, the first resume renders them directly instead of requesting page one.
     */
    private ArrayList<SearchBaleOrTeachBean> mDefBales;
    private ArrayList<SearchLectureBean> mDefLecture;
    private ArrayList<String> mQueryWord;
    /**
     * Query words from the latest response, forwarded to the course view when a course item is
     * clicked.
     */
    private ArrayList<String> mFloatingRedWord;
    private String keyWord;
    /**
     * Sent in every click and exposure event; searchTypeFlag decides which item class the list
     * holds ("1" bale-or-teach beans, "2" lecture beans) and whether filters are used at all.
     */
    private String search_type;
    private String searchTypeFlag;
    /**
     * Item count of the most recent response page only, not the running list size; it stays
     * unchanged when a response carries neither item list.
     */
    private int total;
    /**
     * Read from the "isFirst" argument, consulted by the first onReallyResume only, and then
     * cleared.
     */
    private boolean mIsFirstCreate; //是否启动本界面的时候就跳转到二级界面了


    CommonSearchListView mListView;
    MultipleStatusLayout mStatusView;

    CourseSelectView selectResultView;

    /**
     * Divider view handed to selectResultView through setLineView.
     */
    View line;

    /**
     * Request for the filter conditions, created once and kept across calls, so each filter
     * callback only overwrites its own dimension plus type and current_index.
     */
    private CourseConditionRequestBean conditionRequestBean = new CourseConditionRequestBean();
    /**
     * Set to true once any response page holds more than five items, and never set back to false.
     */
    private boolean mIsShowNewScreenView = false;

    /**
     * Scene value sent with the filter click events; the same literal is given to selectResultView
     * in initEventAndData.
     */
    private String scene_ID = "搜索";


    /**
     * Factory without defaults or "isFirst", so mIsFirstCreate ends up false and the first resume
     * always takes the ordinary path that fetches page one when the list is empty; the strings are
     * stored as CharSequence and read back with getString.
     */
    public static SecondarySearchFragment getInstance(SearchRequestBean request, String keyWorld, String search_type, String searchTypeFlag) {
        SecondarySearchFragment fragment = new SecondarySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(REQUEST, request);
        bundle.putCharSequence("keyWord", keyWorld);
        bundle.putCharSequence("search_type", search_type);
        bundle.putCharSequence("searchTypeFlag", searchTypeFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory used when results are already known; with isFirst true and non-empty default bales
     * or lectures, the first resume shows them without a network call.
     */
    public static SecondarySearchFragment getInstance(SearchRequestBean request,
                                                      ArrayList<SearchBaleOrTeachBean> defBales,
                                                      ArrayList<SearchLectureBean> defLectures,
                                                      ArrayList<String> defQueryWords,
                                                      String keyWord, String search_type,
                                                      boolean isFirst, String searchTypeFlag) {
        SecondarySearchFragment fragment = new SecondarySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(REQUEST, request);
        bundle.putSerializable(DEF_BALES, defBales);
        bundle.putSerializable(DEF_LECTURE, defLectures);
        bundle.putSerializable(DEF_QUERY_WORD, defQueryWords);
        bundle.putString("keyWord", keyWord);
        bundle.putString("search_type", search_type);
        bundle.putBoolean("isFirst", isFirst);
        bundle.putString("searchTypeFlag", searchTypeFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secondary_search_layout;
    }

    /**
     * Returns the layout bound in initEventAndData once it exists, so status changes land inside
     * this fragment's own layout rather than in the base class default.
     */
    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        if (mStatusView != null) {
            return mStatusView;
        } else {
            return super.getMultipleStatusLayout();
        }
    }

    /**
     * Binds the views, reads the arguments, and wires the filter view and the list callbacks; it
     * must run before onReallyResume, which uses mListView and selectResultView.
     */
    @Override
    protected void initEventAndData() {
        selectResultView = (CourseSelectView) mView.findViewById(R.id.select_list);
        line = mView.findViewById(R.id.line);
        mStatusView = (MultipleStatusLayout) mView.findViewById(R.id.msl_status_layout);
        mListView = (CommonSearchListView) mView.findViewById(R.id.clv_second_list);
        // Without arguments or a request bean the method stops here, so none of the listeners or
        // click handlers below are installed.
        if (getArguments() == null) return;
        if (getArguments().getSerializable(REQUEST) == null) return;

        mIsFirstCreate = getArguments().getBoolean("isFirst", false);

        requestBean = (SearchRequestBean) getArguments().getSerializable(REQUEST);
        // Latitude and longitude are refreshed from the current location each time the view is set
        // up, overwriting whatever the passed request carried.
        if (requestBean != null) {
            requestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(getContext()));
            requestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(getContext()));
        }
        keyWord = getArguments().getString("keyWord");
        search_type = getArguments().getString("search_type");
        searchTypeFlag = getArguments().getString("searchTypeFlag");
        mQueryWord = (ArrayList<String>) getArguments().getSerializable(DEF_QUERY_WORD);
        mDefBales = (ArrayList<SearchBaleOrTeachBean>) getArguments().getSerializable(DEF_BALES);
        mDefLecture = (ArrayList<SearchLectureBean>) getArguments().getSerializable(DEF_LECTURE);
        selectResultView.setLineView(line);

        // Configures the filter view for this search scene and starts it hidden; this file only
        // ever sets its visibility to GONE.
        selectResultView.setScene_ID("搜索");
        selectResultView.setSelectType(4);
        selectResultView.setOld(false);
        // getMultipleStatusLayout now returns mStatusView, which was bound just above, so the
        // filter view shares the fragment's status layout.
        selectResultView.setStatusLayout(getMultipleStatusLayout());
        selectResultView.setOtherSelectCallbackListener(this);
        selectResultView.setCallbackTerm(this);
        selectResultView.setCallbackDiff(this);
        selectResultView.setCallbackTime(this);
        selectResultView.setCallbackSite(this);
        selectResultView.setVisibility(View.GONE);


        mListView.setLoadingListener(this);
        // Loading more stays off until the first resume or the first response turns it on.
        mListView.setLoadingMoreEnabled(false);

        // Course item click: sends the click event, then copies the current venue, time, teacher
        // and tutor selections into the class-list bean, so the course view opens with the same
        // filters; the copy only happens when both beans exist.
        mListView.setItemCallBack(new CommonSearchListAdapter.ItemCallBack() {
            @Override
            public void call(int position, PkgDetailParamBean bean, PkgChooseClassListBean pkgChooseClassListBean, ArrayList<String> queryWords) {
                //课程埋点
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("package_id", bean.bale_id);
                params.put("search_type", search_type);
                params.put("content", keyWord);
                // location_id is the adapter position as a string; strategy_info and request_id
                // are added only when present.
                params.put("location_id", String.valueOf(position));
                if (bean.strategyInfo != null) {
                    params.put("strategy_info", bean.strategyInfo);
                }
                if (bean.requestId != null) {
                    params.put("request_id", bean.requestId);
                }
                TrackUtil.track("11-041-010$0.0.6", params);
                if (pkgChooseClassListBean != null && requestBean != null) {     //跳转班级时，传递用户选择
                    pkgChooseClassListBean.venue_ids = requestBean.getLocations();
                    pkgChooseClassListBean.times = requestBean.getTimes();
                    pkgChooseClassListBean.teachers = requestBean.getTeachers();
                    pkgChooseClassListBean.tutor_teachers = requestBean.getTutor_teachers();
                }

                IntentUtil.startToCourseView(mContext, pkgChooseClassListBean, mFloatingRedWord, keyWord);
            }
        });
        // Teacher item click: sends the same event id as the course click, with content_type
        // teacher and an empty package_id, then opens the teacher detail page with the item's
        // applyNowFlag.
        mListView.setTeacherCallBack(new CommonSearchListAdapter.TeacherCallBack() {
            @Override
            public void callTeacher(int positon, String id, String requestId, Map<String, Object> strategyInfo, boolean applyNowFlag) {
                //教师埋点
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("content_type", "教师");
                params.put("teacher_id", id);
                params.put("package_id", "");
                params.put("search_type", search_type);
                params.put("content", keyWord);
                params.put("location_id", String.valueOf(positon));
                if (strategyInfo != null) {
                    params.put("strategy_info", strategyInfo);
                }
                if (requestId != null) {
                    params.put("request_id", requestId);
                }
                TrackUtil.track("11-041-010$0.0.6", params);
                TeacherDetailActivity.startItsSeft(mContext, id,applyNowFlag, false);
            }
        });

        // Lecture item click: uses a separate event id, sends no strategy or request id, and opens
        // the lecture link in a web view with its title.
        mListView.setLecturesCallBack(new CommonSearchListAdapter.LecturesCallBack() {
            @Override
            public void call(int positon, String title, String lecture_id, String link) {
                //讲座埋点
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("content_type", "讲座");
                params.put("content_id", lecture_id);
                params.put("search_type", search_type);
                params.put("content", keyWord);
                params.put("location_id", String.valueOf(positon));
                TrackUtil.track("11-045-001$0.0.6", params);
                AppWebViewActivity.startWebView(mContext, title, link);
            }
        });
        // Exposure tracking: for each newly shown position, the item is read from the list data
        // and cast according to searchTypeFlag. Any other flag sends only search_type, content and
        // request_id. The try wraps the whole loop, so an exception, such as a failed cast or
        // index, silently drops the remaining positions of that batch.
        RecyclerTrackHelper.addRecyclerShowListener(mListView, positions -> {
            try {
                for (Integer position : positions) {

                    Map<String, Object> params = new HashMap<>();

                    HashMap strategyInfo = null;
                    String requestId = null;
                    if ("1".equals(searchTypeFlag)) {
                        SearchBaleOrTeachBean data = (SearchBaleOrTeachBean) mListView.getmData().get(position);
                        if (data != null) {
                            requestId = data.getRequestId();
                        }
                        if (data != null) {
                            strategyInfo = data.strategyInfo;
                        }
                        // An item whose search_type is "0" is reported as a teacher; anything
                        // else, including a null item, is reported as a course, and a null item
                        // gets no content_id.
                        if (data != null && "0".equals(data.getSearch_type())) {
                            //教师
                            params.put("content_type", "教师");
                            params.put("content_id", data.getTeacher_id());
                        } else {
                            //班级
                            params.put("content_type", "课程");
                            if (data != null) {
                                params.put("content_id", data.getCourse_bale_id());
                            }
                        }
                    } else if ("2".equals(searchTypeFlag)) {
                        SearchLectureBean data = (SearchLectureBean) mListView.getmData().get(position);
                        if (data != null) {
                            requestId = data.getRequestId();
                        }
                        if (data != null) {
                            strategyInfo = data.getStrategyInfo();
                        }
                        //讲座
                        params.put("content_type", "讲座");
                        if (data != null) {
                            params.put("content_id", data.getLecture_id());
                        }
                    }
                    params.put("search_type", search_type);
                    params.put("content", keyWord);
                    if (strategyInfo != null) {
                        params.put("strategy_info", strategyInfo);
                    }
                    // request_id is always present in exposure events, as an empty string when
                    // missing, unlike the click events, which leave it out.
                    params.put("request_id", TextUtils.isEmpty(requestId) ? "" : requestId);
                    TrackUtil.track("view", "11-002-030$0.0.6", params);
                    // Logs the item's request id next to the requestId and location values found
                    // inside strategyInfo, so the two can be compared.
                    LogUtil.i("11-002-030", requestId + "," + (strategyInfo != null ? strategyInfo.get("requestId") : null)
                            + "," + (strategyInfo != null ? strategyInfo.get("location") : null));
                }
            } catch (Exception e) {
            }
        });
    }


    /**
     * Only for flag "1" with a request: this copies area, grade, local city, subject and keyword
     * into conditionRequestBean, hands it to the filter view, and asks for conditions with both
     * flags false, unlike requestConditionData, which passes true for the last flag. The filter
     * view is then hidden again unless it already holds conditions.
     */
    private void initSelectItemData() {
        if ("1".equals(searchTypeFlag)) {
            if (requestBean != null) {
                conditionRequestBean.setArea_code(requestBean.getArea());
                conditionRequestBean.setGrade_id(requestBean.getGrade_id());
                conditionRequestBean.setLocal_area_code(requestBean.getLocal_city());
                conditionRequestBean.setSubject_id(requestBean.getSubject_id());
                conditionRequestBean.setQuery(keyWord);
                if (selectResultView != null) {
                    selectResultView.setConditionRequestBean(conditionRequestBean);
                }

                mPresenter.queryCourseConditions(conditionRequestBean, false, false);
            }
        }
        changeSelectDataView();

    }

    /**
     * Three paths: a first resume with defaults renders them; a first resume without defaults, or
     * any later resume, fetches page one only if the list is empty. For example, three default
     * bales and no lectures build a SearchResultChildBean and go through onSearchResponse with a
     * null requestId and no refresh or load-more flags.
     */
    @Override
    public void onReallyResume() {
        if (mIsFirstCreate) {
            mIsFirstCreate = false;
            mListView.setLoadingMoreEnabled(true);
            // Checking that the list is empty avoids requesting page one again when the list
            // already holds items.
            if (ListUtils.isEmpty(mDefBales) && ListUtils.isEmpty(mDefLecture)) {
                if (ListUtils.isEmpty(mListView.getmData())) {
                    stateLoading();
                    mPresenter.secondarySearch(requestBean, false, true);
                }
            } else { // 如果传进来的有数据，需做特殊处理
                // Wraps the defaults in the same shape a network response has, so onSearchResponse
                // handles both the same way; the lecture bean is set even when mDefLecture is
                // null.
                SearchResultChildBean childBean = new SearchResultChildBean();
                SearchResultChildBean.BaleOrTeachBean baleOrTeachBean = new SearchResultChildBean.BaleOrTeachBean();
                baleOrTeachBean.setItems(mDefBales);
                childBean.setBale_or_teach(baleOrTeachBean);
                SearchResultChildBean.LectureBean lectureBean = new SearchResultChildBean.LectureBean();
                lectureBean.setItems(mDefLecture);
                childBean.setLecture(lectureBean);
                childBean.setQuery_word(mQueryWord);
                onSearchResponse(childBean, null, false, false);
            }
        } else {
            if (ListUtils.isEmpty(mListView.getmData())) {
                stateLoading();
                mPresenter.secondarySearch(requestBean, false, true);
            }
        }
        // Conditions are fetched only while every filter list on the view is empty, so resuming
        // after they arrived does not refetch them; the teacher list counts as empty when its
        // object is null or its normal list is empty.
        if (ListUtils.isEmpty(selectResultView.getTermViewList())
                && ListUtils.isEmpty(selectResultView.getDiffViewList())
                && ListUtils.isEmpty(selectResultView.getTimeViewList())
                && ListUtils.isEmpty(selectResultView.getSiteViewList())
                && ListUtils.isEmpty(selectResultView.getClassTypeList())
                &&(selectResultView.getTeacherViewList()==null || ListUtils.isEmpty(selectResultView.getTeacherViewList().normal))
                && ListUtils.isEmpty(selectResultView.getTutorTeacherViewList())) {
            initSelectItemData();
        }


    }

    /**
     * Repeats the search with the current page index and both flags false, so a failed page is
     * retried rather than reset to page one.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        mPresenter.secondarySearch(requestBean, false, false);
    }

    @Override
    public String getStringText(int id) {
        return getResources().getString(id);
    }

    /**
     * The refresh and load-more indicators are completed before the null check, so a null response
     * still stops them. The bale_or_teach items are used whenever that list is non-null, even if
     * it is empty, and the lecture items only otherwise.
     */
    @Override
    public void onSearchResponse(SearchResultChildBean data, String requestId, boolean isRefresh, boolean isGetExact) {
        if (isRefresh)
            mListView.refreshComplete();
        if (isGetExact)
            mListView.loadMoreComplete();
        if (data == null) return;
        // Stored before the list is filled, so a later item click passes this response's query
        // words to the course view.
        mFloatingRedWord = data.getQuery_word();
        stateMain();
        if (data.getBale_or_teach() != null && data.getBale_or_teach().getItems() != null) {
            mListView.setData(data.getBale_or_teach().getItems(), requestId, isRefresh, data.getQuery_word(), data.getResult_info());
            total = data.getBale_or_teach().getItems().size();
            if (total > 5) {
                mIsShowNewScreenView = true;
            }
        } else if (data.getLecture() != null && data.getLecture().getItems() != null) {
            mListView.setData(data.getLecture().getItems(), requestId, isRefresh, data.getQuery_word(), data.getResult_info());
            total = data.getLecture().getItems().size();
            if (total > 5) {
                mIsShowNewScreenView = true;
            }
        }

        if (selectResultView != null) {
            // package_quantity is the running list size after setData, not the size of this page.
            selectResultView.setPackage_quantity(mListView.getData() != null ? mListView.getData().size() : 0);
        }
        // The empty state and its tracking event only occur while page_index is below 2, so an
        // empty later page keeps the items already shown.
        if (total == 0 && this.requestBean.getPage_index() < 2) {
            String grade = PreferenceUtil.getStr("user_grade_id");
            // Guests get the grade from CheckNullUtil.checkGradeId instead of the stored user
            // grade.
            if (GuestBean.isGuest()) {
                grade = CheckNullUtil.checkGradeId("");
            }
            Map<String, Object> params = new HashMap<>();
            params.put("city_code", XesCityUtils.getUserCity().getCityCode());
            params.put("grade_id", grade);
            params.put("user_id", PreferenceUtil.getStr("uid"));
            params.put("stu_id", PreferenceUtil.getStr("student_id"));
            params.put("city_id", XesCityUtils.getLocalCity().getCityCode());
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_name"))){
                params.put("grade", PreferenceUtil.getStr("user_grade_name"));
            }
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_name"))) {
                params.put("user_name", PreferenceUtil.getStr("user_name"));
            }
            if (requestBean != null && requestBean.getKeyword() != null){
                params.put("query", requestBean.getKeyword());
            }
            // scene is sent as an empty string here, unlike the filter events, which send
            // scene_ID.
            params.put("scene", "");
            if (requestId != null) {
                params.put("request_id", requestId);
            }
            TrackUtil.track("129-2165", params);
            stateEmpty(getStringText(R.string.search_empty), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);

        }


        // Load-more is turned on, then corrected. With page_size 10: page 1 with 7 items turns it
        // off completely; page 3 with 7 items keeps it on but marks no more; page 2 with 10 items
        // leaves it fully on.
        mListView.setLoadingMoreEnabled(true);
        if (this.requestBean.getPage_index() <= 1 && total < this.requestBean.getPage_size()) {
            mListView.setLoadingMoreEnabled(false);
        } else {
            if (total < this.requestBean.getPage_size()) {
                mListView.setNoMore(true);
            }
        }
        changeSelectDataView();
    }

    @Override
    public void onConditionsResponse(SecondarySearchConditionsRequest data, BaseResponse<List<SecondarySearchConditionsResponse>> listBaseResponse) {

    }

    /**
     * Every filter change goes through here with the last flag true; the refresh flag comes from
     * the caller.
     */
    private void requestConditionData(boolean isRefresh) {
        if (mPresenter != null)
            mPresenter.queryCourseConditions(conditionRequestBean, isRefresh, true);
    }

    /**
     * Resets to page one and sends the current filters with the refresh flag true.
     */
    @Override
    public void onRefresh() {
        requestBean.setPage_index(1);
        mPresenter.secondarySearch(requestBean, true, false);
    }

    /**
     * total is the last page's count while getmData holds every loaded item, so the check normally
     * passes and the next page is requested. For example, a first page of 10 items with 10 in the
     * list moves page_index to 2.
     */
    @Override
    public void onLoadMore() {
        if (mListView == null) return;
        if (total <= mListView.getmData().size()) {
            requestBean.setPage_index(requestBean.getPage_index() + 1);
            mPresenter.secondarySearch(requestBean, false, true);
            TrackUtil.track("11-002-028$0.0.6");
        } else {
            mListView.setNoMore(true);
        }
    }

    /**
     * 无筛选条件或非课程搜索时隐藏筛选视图
     */
    private void changeSelectDataView() {
        // Uses the same emptiness test as onReallyResume; it only ever hides the view and never
        // shows it, so for flag "1" with conditions present, visibility is left to the filter
        // view.
        if("1".equals(searchTypeFlag)){
            if (ListUtils.isEmpty(selectResultView.getTermViewList())
                    && ListUtils.isEmpty(selectResultView.getDiffViewList())
                    && ListUtils.isEmpty(selectResultView.getTimeViewList())
                    && ListUtils.isEmpty(selectResultView.getSiteViewList())
                    && ListUtils.isEmpty(selectResultView.getClassTypeList())
                    &&(selectResultView.getTeacherViewList()==null || ListUtils.isEmpty(selectResultView.getTeacherViewList().normal))
                    && ListUtils.isEmpty(selectResultView.getTutorTeacherViewList())) {
                selectResultView.setVisibility(View.GONE);
            }
        }else{
            selectResultView.setVisibility(View.GONE);
        }

    }

    /**
     * 课程列表筛选条件
     *
     * @param data      筛选数据
     * @param isRefresh 是否刷新
     */
    @Override
    public void setSelectData(CourseConditionResponseBean data, boolean isRefresh, boolean isSearch) {
        // Order matters: the view receives the new conditions first, so the getReally*Select calls
        // below read selections from them. requestBean is filled next, and only then does
        // onRefresh send page one with those filters.
        if (selectResultView != null)
            selectResultView.setSelectData(data);
        selectDataToCourseListRequestBean();
        if (isRefresh) {
            onRefresh();
        }
        if (data == null) {
            changeSelectDataView();
            return;
        }
        changeSelectDataView();
    }

    /**
     * 筛选结果添加进课程列表请求bean
     */
    private void selectDataToCourseListRequestBean() {
        // Writes the terms, level_degree, times and locations lists. Teachers, tutors and tags are
        // set inside the helper's callback, which also receives conditionRequestBean.
        if (requestBean != null && selectResultView != null) {

            requestBean.setTerms(getSelectIdToRequestData(selectResultView.getReallyTermViewSelect()));
            requestBean.setLevel_degree(getSelectIdToRequestData(selectResultView.getReallyDiffViewSelect()));
            requestBean.setTimes(getSelectTimeToConditionRequestData(selectResultView.getReallyTimeViewSelect()));
            requestBean.setLocations(getSelectSiteToRequestData(selectResultView.getReallySiteViewSelect()));

            CourseOtherSelectDataHelper.INSTANCE.setOtherData(selectResultView.getTeacherViewList() == null ? null : selectResultView.getTeacherViewList().recommend,
                    selectResultView.getTeacherViewList() == null ? null : selectResultView.getTeacherViewList().normal,
                    selectResultView.getTutorTeacherViewList(),
                    selectResultView.getClassTypeList(),
                    conditionRequestBean,
                    (teachers, tutor_teachers, tags) -> {
                        requestBean.setTags(getSelectIdToRequestData(tags));
                        requestBean.setTeachers(CourseOtherSelectDataHelper.INSTANCE.getSelectTeacherIdToRequestData(teachers));
                        requestBean.setTutor_teachers(CourseOtherSelectDataHelper.INSTANCE.getSelectTutorIdTeacherToRequestData(tutor_teachers));
                    });
        }
    }

    /**
     * Joins the ids with commas, for example ["12","15"] becomes "12,15"; it returns null for a
     * null or empty list, so the request field is cleared rather than set to an empty string.
     */
    private String getIdListToString(List<String> selectIdToRequestData) {
        if (selectIdToRequestData != null && !selectIdToRequestData.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectIdToRequestData.size(); i++) {
                stringBuilder.append(selectIdToRequestData.get(i));
                if (i < selectIdToRequestData.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * 筛选结果id设置
     *
     * @param terms 选中的学期
     */
    @Override
    public void onTermSelect(List<CourseConditionResponseBean.TermsBean> terms) {
        Logger.e("学期筛选结果返回------");
        if (conditionRequestBean != null) {
            // Resetting first means a null list leaves the term dimension of conditionRequestBean
            // cleared even though no request follows.
            conditionRequestBean.setType(0);
            conditionRequestBean.setTerms(null);
            conditionRequestBean.setCurrent_index("0");
        }
        if (terms != null) {
            List<String> systemIds = getSelectIdToRequestData(terms);
            if (requestBean != null) {
                requestBean.setTerm(getIdListToString(systemIds));
            }
            if (conditionRequestBean != null) {
                // An empty but non-null list reaches here: getSelectIdToRequestData returns null,
                // so the term string becomes null and type stays 0 while conditions are still
                // requested.
                if (!ListUtils.isEmpty(terms)) {
                    conditionRequestBean.setType(1);
                    conditionRequestBean.setCurrent_index("1");
                } else {
                    conditionRequestBean.setType(0);
                    conditionRequestBean.setCurrent_index("0");
                }
                conditionRequestBean.setTerms(systemIds);
            }
            Logger.json(terms);
            requestConditionData(true);
            try {

                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("scene_ID", scene_ID);
                param.put("dimension_value", "学期");
                param.put("option_value", getSelectNameToRequestData(terms));

                TrackUtil.track("click", "129-1084", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("dimension_value", "学期");
                param.put("scene_ID", scene_ID);
                TrackUtil.track("click", "129-1087", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDiffSelect(List<CourseConditionResponseBean.LevelDegreeBean> difficults) {
        Logger.e("难度筛选结果返回------");
        if (conditionRequestBean != null) {
            conditionRequestBean.setType(0);

            conditionRequestBean.setLevel_degree(null);
            conditionRequestBean.setCurrent_index("0");
        }
        if (difficults != null) {

            List<String> diffIds = getSelectIdToRequestData(difficults);
            if (requestBean != null) {
                requestBean.setLevelDegree(getIdListToString(diffIds));
            }
            if (conditionRequestBean != null) {
                if (!ListUtils.isEmpty(difficults)) {
                    conditionRequestBean.setType(2);
                    conditionRequestBean.setCurrent_index("2");
                } else {
                    conditionRequestBean.setType(0);
                    conditionRequestBean.setCurrent_index("0");
                }
                conditionRequestBean.setLevel_degree(diffIds);
            }
            Logger.json(difficults);
            requestConditionData(true);
            try {

                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("scene_ID", scene_ID);
                param.put("dimension_value", "难度");
                param.put("option_value", getSelectNameToRequestData(difficults));

                TrackUtil.track("click", "129-1084", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("dimension_value", "难度");
                param.put("scene_ID", scene_ID);
                TrackUtil.track("click", "129-1087", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTimeSelect(List<TimeParentBean.TimeChildBean> data) {
        Logger.e("时间筛选结果返回------");
        if (conditionRequestBean != null) {
            conditionRequestBean.setType(0);

            conditionRequestBean.setTimes(null);
            conditionRequestBean.setCurrent_index("0");
        }
        if (data != null) {
            List<TimeConditionRequestBean> timeIds = getSelectTimeToConditionRequestData(data);
            if (requestBean != null) {
                requestBean.setTimes(timeIds);
            }
            if (conditionRequestBean != null) {
                if (!ListUtils.isEmpty(data)) {
                    conditionRequestBean.setType(3);
                    conditionRequestBean.setCurrent_index("3");
                } else {
                    conditionRequestBean.setType(0);
                    conditionRequestBean.setCurrent_index("0");
                }
                conditionRequestBean.setTimes(timeIds);
            }
            Logger.json(data);
            requestConditionData(true);
            try {

                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                // scene_ID is guarded against null here and in onSiteSelect, but not in the term
                // and difficulty events.
                param.put("scene_ID", scene_ID != null ? scene_ID : "");
                param.put("dimension_value", "时间");
                param.put("option_value", getSelectNameToRequestData(data));

                TrackUtil.track("click", "129-1084", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("dimension_value", "时间");
                param.put("scene_ID", scene_ID != null ? scene_ID : "");
                TrackUtil.track("click", "129-1087", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSiteSelect(List<ServiceVenuesBean.VenuesBean> data) {
        Logger.e("地点筛选结果返回------");
        if (conditionRequestBean != null) {
            conditionRequestBean.setType(0);

            conditionRequestBean.setLocations(null);
            conditionRequestBean.setCurrent_index("0");
        }
        if (data != null) {
            List<String> venuesIds = getSelectSiteToRequestData(data);
            if (requestBean != null) {
                requestBean.setLocations((venuesIds));
            }
            if (conditionRequestBean != null) {
                if (!ListUtils.isEmpty(data)) {
                    conditionRequestBean.setType(4);
                    conditionRequestBean.setCurrent_index("4");
                } else {
                    conditionRequestBean.setType(0);
                    conditionRequestBean.setCurrent_index("0");
                }
                conditionRequestBean.setLocations((venuesIds));
            }
            Logger.json(data);
            requestConditionData(true);
            try {

                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("scene_ID", scene_ID != null ? scene_ID : "");
                param.put("dimension_value", "地点");
                param.put("option_value", getSelectNameToRequestData(data));

                TrackUtil.track("click", "129-1084", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //全局筛选，埋点
                Map<String, Object> param = new HashMap<>();
                param.put("dimension_value", "地点");
                param.put("scene_ID", scene_ID != null ? scene_ID : "");
                TrackUtil.track("click", "129-1087", param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataCallback(OtherSelectCallbackData data) {
        if (selectResultView != null && data != null&& getActivity()!=null&&!getActivity().isFinishing()&&!getActivity().isDestroyed()) {
            if (selectResultView.getIntentToOtherSelectRequestCode() == data.viewCode && selectResultView.getCheckCode().equals(data.checkCode) && requestBean != null && data.courseConditionRequestBean != null) {
                requestBean.setTags(data.courseConditionRequestBean.getTags());
                requestBean.setTeachers(data.courseConditionRequestBean.getTeachers());
                requestBean.setTutor_teachers(data.courseConditionRequestBean.getTutor_teachers());

            }
            requestConditionData(!ListUtils.isEmpty(mListView.getmData()));
        }
    }


    /**
     * Returns null for a null or empty list, otherwise the venue ids in selection order,
     * duplicates included.
     */
    private List<String> getSelectSiteToRequestData(List<ServiceVenuesBean.VenuesBean> listSite) {
        if (listSite == null || listSite.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (ServiceVenuesBean.VenuesBean bean : listSite) {
            ids.add(bean.getVenueId());
        }
        return ids;
    }

    /**
     * Groups the chosen times by parent id, keeping selection order. For example, (A, Mon), (B,
     * Sat), (A, Tue) become [{A: Mon, Tue}, {B: Sat}]. A child with a null parent id always starts
     * a new group, because getTimeIdPos returns -1 for a null id.
     */
    private List<TimeConditionRequestBean> getSelectTimeToConditionRequestData(List<TimeParentBean.TimeChildBean> listTime) {
        if (listTime == null || listTime.isEmpty()) {
            return null;
        }
        List<TimeConditionRequestBean> ids = new ArrayList<>();
        for (TimeParentBean.TimeChildBean timeBean : listTime) {
            int pos = getTimeIdPos(ids, timeBean.getParentId());
            if (pos == -1) {
                // This local shadows the requestBean field; the field itself is not touched here.
                TimeConditionRequestBean requestBean = new TimeConditionRequestBean();
                requestBean.setTime_type(timeBean.getParentId());
                List<String> times = new ArrayList<>();
                times.add(timeBean.getTime_name());
                requestBean.setTime(times);
                ids.add(requestBean);
            } else {
                if (pos >= 0 && pos < ids.size() && ids.get(pos).getTime() != null) {
                    ids.get(pos).getTime().add(timeBean.getTime_name());
                }
            }
        }
        return ids;
    }

    /**
     * Linear search returning the index of the first group whose time_type equals id; it skips
     * null entries and returns -1 for a null id, a null or empty list, or no match.
     */
    private int getTimeIdPos(List<TimeConditionRequestBean> idLists, String id) {
        if (id == null || idLists == null || idLists.isEmpty()) return -1;
        for (int i = 0; i < idLists.size(); i++) {
            if (idLists.get(i) == null) continue;
            if (id.equals(idLists.get(i).getTime_type())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the option_value text for tracking. Names are joined with commas, and child items are
     * prefixed by their parent name and a space, so two children x and y of parent P give "P x,P
     * y". Items with blank names are skipped, and null or empty input gives "".
     */
    private String getSelectNameToRequestData(List<? extends SelectItemBean> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getName())) {
                if (list.get(i) instanceof MultipleItemParentBean.MultipleItemChildBean) {
                    names.append(((MultipleItemParentBean.MultipleItemChildBean) (list.get(i))).getParentName()).append(" ");
                }
                names.append(list.get(i).getName());
                if (i < list.size() - 1) {
                    names.append(",");
                }
            }
        }
        return names.toString();
    }

    /**
     * Collects the non-blank ids in order; a null or empty list gives null, while a non-empty list
     * whose ids are all blank gives an empty list.
     */
    private List<String> getSelectIdToRequestData(List<? extends SelectItemBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (SelectItemBean bean : list) {
            if (!TextUtils.isEmpty(bean.getId())) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

}
