/*
 * Shows search results for one keyword, either as course results split into subject tabs or as a
 * single lecture page. onPrepareIntent copies the intent extras into fields, and initEventAndData
 * then wires the header search bar and calls doRetry. For courses, doRetry asks the presenter for
 * conditions; for lectures, it builds the pager at once. onConditionsResponse either shows the
 * empty state after a tracking event, or fills the ViewPager with one SecondarySearchFragment per
 * returned condition and gives each tab a custom view. The search fields feed every fragment
 * request, and isFirst sends the default result lists to the first fragment built.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CheckNullUtil;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.utils.TabLayoutAddCoverHelper;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.HomeTabBottomView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.fragment.SecondarySearchFragment;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchBaleOrTeachBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchLectureBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsRequest;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondarySearchConditionsResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchContract;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter.SecondarySearchPresenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondarySearchActivity extends MvpActivity<SecondarySearchPresenter> implements SecondarySearchContract.IView,ICidTracker {
    public static final String KEYWORD = "keyword";
    public static final String TYPE = "type";
    /**
     * These values are compared with mType in doRetry, getTypeName, the adapter and click
     * tracking; any other type makes doRetry load nothing.
     */
    public static final String COURSE = "1";//课程
    public static final String LECTURES = "2";//讲座
    /**
     * Filled from string resources in initEventAndData; until then both slots are null, so
     * getTypeName returns null before that point.
     */
    public final String[] TYPES = new String[2];

    HeadSearchView mHeadSearchView;
    TabLayout mTab;
    ViewPagerNoAnim mViewpager;
    MultipleStatusLayout multipleStatusLayout;
    private String mKeyword;
    private String typeName;
    private String mType;
    private int currentTabPosition = 0;
    /**
     * Set true by initEventAndData and cleared by the adapter once its first fragment is built, so
     * only that fragment receives the default result lists.
     */
    private boolean isFirst;
    /**
     * True when the last tab change moved to a lower position; both tab listener callbacks read it
     * to choose the indicator animation direction.
     */
    private boolean isReverse;
    private ArrayList<SearchBaleOrTeachBean> defBaleOrTeachBeans;
    private ArrayList<SearchLectureBean> defLectureBeans;
    private ArrayList<String> defQueryWord;
    private String keyWord;
    private String search_type;
    private boolean isOpenSearch;
    private String area;
    private String local_city;
    private String grade_id;
    /**
     * Request code for voice search; onActivityResult closes this screen only for results carrying
     * this code.
     */
    public static final int SECONDARY_SEARCH_ACTIVITY_CODE = 113;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_secondary_search_layout;
    }

    @Override
    public MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }


    /**
     * A new intent reuses this instance: the fields are re-read from it, then the whole screen
     * setup and load runs again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onPrepareIntent(intent);
        initEventAndData();
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        this.mKeyword = intent.getStringExtra(KEYWORD);
        this.mType = intent.getStringExtra(TYPE);
        // KEYWORD is "keyword", so keyWord and mKeyword always hold the same extra.
        this.keyWord = intent.getStringExtra("keyword");
        this.search_type = intent.getStringExtra("search_type");
        this.area = intent.getStringExtra("area");
        this.local_city = intent.getStringExtra("local_city");
        this.grade_id = intent.getStringExtra("grade_id");
        // These three lists are set only by launchers that put them; toSecondarySearchActivity
        // does not, so on that path they are null and the first fragment gets null defaults.
        this.defBaleOrTeachBeans = (ArrayList<SearchBaleOrTeachBean>) intent.getSerializableExtra("baleOrTeachBeans");
        this.defLectureBeans = (ArrayList<SearchLectureBean>) intent.getSerializableExtra("lectureBeans");
        this.defQueryWord = (ArrayList<String>) intent.getSerializableExtra("queryWord");
        this.isOpenSearch = intent.getBooleanExtra("isOpenSearch", false);
        this.typeName = getTypeName(mType);
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param keyword
     * @param requestCode
     */
    public static void toSecondarySearchActivity(Activity context, String keyword, String area, String localCity, String gradeId, String type, String searchType, int requestCode, boolean isOpenSearch) {
        // Starts this screen for a result with requestCode, carrying the search context; type must
        // be COURSE or LECTURES for anything to load.
        Intent intent = new Intent(context, SecondarySearchActivity.class);
        intent.putExtra(KEYWORD, keyword);
        intent.putExtra("area", area);
        intent.putExtra("local_city", localCity);
        intent.putExtra("grade_id", gradeId);
        intent.putExtra(TYPE, type);
        intent.putExtra("search_type", searchType);
        intent.putExtra("isOpenSearch", isOpenSearch);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initEventAndData() {

        mHeadSearchView = findViewById(R.id.hsv_search_bar);
        mTab = findViewById(R.id.tl_tab_layout);
        mViewpager = findViewById(R.id.vpna_view_pager);
        multipleStatusLayout = findViewById(R.id.multiple_layout);
        setHasToolBar(false);
        TYPES[0] = getResources().getString(R.string.py_course);
        TYPES[1] = getResources().getString(R.string.lectures);

        // Reset so that the next pager adapter hands the default lists to its first fragment
        // again.
        isFirst = true;
        if (!StringUtil.isEmpty(mKeyword)) {
            mHeadSearchView.setEditText(mKeyword);
        }

        // Recomputed after TYPES has been filled, since a lookup made before that finds only null
        // slots.
        typeName = getTypeName(mType);

        // A known type shows the finish button and hides the padding view of the search field.
        if (!StringUtil.isEmpty(typeName)) {
            mHeadSearchView.setBtnFinish(true);
            mHeadSearchView.setEdtSearchPaddingViewVisable(View.GONE);
        }
        mHeadSearchView.clearFocus();
        mHeadSearchView.setFocusableInTouchMode(false);
        mHeadSearchView.setBtnTocancelOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is set, the click is only reported to MethodAgent
                // and no navigation happens; the other click listeners use the same guard.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // With isOpenSearch set, cancelling reopens the composite search page before this
                // screen finishes; the finish button and the back key do the same.
                if (isOpenSearch) {
                    SearchCompositeActivity.startSearch(SecondarySearchActivity.this, "", "", "1", getResources().getString(R.string.py_course));
                }
                finish();
            }
        });

        mHeadSearchView.setEdtSearchOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // The tracked page name depends on the result type; for any other type the map is
                // sent empty.
                if (COURSE.equals(mType)) {
                    params.put("page", "CourseSearchActivity");
                } else if (LECTURES.equals(mType)) {
                    params.put("page", "LectureSearchActivity");
                }
                TrackUtil.track("11-002-022$0.0.6", params);
                // Tapping the field hands keyWord to the composite search page and closes this
                // screen, so editing the query happens there.
                SearchCompositeActivity.startSearch(SecondarySearchActivity.this, "SecondarySearchActivity", keyWord, "1", getResources().getString(R.string.py_course));
                finish();
            }
        });

        mHeadSearchView.setBtnFinishOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (isOpenSearch) {
                    SearchCompositeActivity.startSearch(SecondarySearchActivity.this, "", "", "1", getResources().getString(R.string.py_course));
                }
                finish();
            }
        });
        // Set again without the emptiness check, so a null keyword reaches setEditText here even
        // though the call above was guarded.
        mHeadSearchView.setEditText(mKeyword);
        mHeadSearchView.setBtnClearHotwordsShow(false);
        mHeadSearchView.setBtnVoiceShow(true);
        // Voice search is started for a result; onActivityResult closes this screen when that
        // result reports isFinish.
        mHeadSearchView.setBtnVoiceOnclick((v) -> {
            MethodAgent.onViewClicked(v);
            /*开启语音搜索*/
            VoiceSearchActivity.startVoiceSearchActivityForResult(this, true,SECONDARY_SEARCH_ACTIVITY_CODE);
        });

        // Tabs stay hidden until course conditions arrive; the lecture path never shows them.
        mTab.setVisibility(View.GONE);

        doRetry();
    }


    @Override
    public void onBackPressed() {
        if (isOpenSearch) {
            SearchCompositeActivity.startSearch(SecondarySearchActivity.this, "", "", "1", getResources().getString(R.string.py_course));
        }
        finish();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setSelectData(CourseConditionResponseBean selectClassTypeResponseBean, boolean isFilter, boolean isRecomment) {

    }

    /**
     * 获取类型的名称
     *
     * @param type
     * @return
     */
    public String getTypeName(String type) {

        if (TextUtils.isEmpty(type)) {
            return null;
        }

        // The argument is only checked for emptiness; the label itself comes from the mType field,
        // so COURSE gives TYPES[0] and LECTURES gives TYPES[1].
        if (COURSE.equals(mType)) {
            return TYPES[0];
        } else if (LECTURES.equals(mType)) {
            return TYPES[1];
        } else {
            return null;
        }
    }

    /**
     * Shows the loading state and sends the search context plus the latitude and longitude from
     * LatLngEncryptUtil to the presenter, which answers through onConditionsResponse.
     */
    private void getConditions() {
        stateLoading();
        SecondarySearchConditionsRequest request = new SecondarySearchConditionsRequest();
        request.setKeyword(mKeyword);
        request.setArea(area);
        request.setLocal_city(local_city);
        request.setGrade_id(grade_id);
        request.setLat(LatLngEncryptUtil.INSTANCE.getLat(getBaseContext()));
        request.setLng(LatLngEncryptUtil.INSTANCE.getLng(getBaseContext()));
        mPresenter.getConditions(request);
    }


    @Override
    protected void doRetry() {
        super.doRetry();
        // Courses need the subject conditions first; lectures skip the request and build a single
        // page directly.
        if (COURSE.equals(mType)) {
            getConditions();
        } else if (LECTURES.equals(mType)) {
            loadLectures();
        }
    }


    @Override
    public void onConditionsResponse(SecondarySearchConditionsRequest request,
                                     BaseResponse<List<SecondarySearchConditionsResponse>> response) {
        // A null response or an empty data list both count as no results.
        if (response == null ||
                ListUtils.isEmpty(response.getData())) {
            String grade = PreferenceUtil.getStr("user_grade_id");

            // Guests get the grade from CheckNullUtil.checkGradeId with an empty string; other
            // users use the stored user_grade_id.
            String checkGradeId = GuestBean.isGuest() ? CheckNullUtil.checkGradeId("") : grade;

            HashMap map = new HashMap();

            map.put("city_code", XesCityUtils.getUserCity().getCityCode());
            map.put("grade_id", checkGradeId);
            map.put("user_id", PreferenceUtil.getStr("uid"));
            map.put("stu_id", PreferenceUtil.getStr("student_id"));
            map.put("city_id", XesCityUtils.getLocalCity().getCityCode());
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_name"))) {
                map.put("grade", PreferenceUtil.getStr("user_grade_name"));
            }
            if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_name"))) {
                map.put("user_name", PreferenceUtil.getStr("user_name"));
            }
            // The query and the request id are added only when the request keyword and the
            // response exist, since either can be null here.
            if (request != null && request.getKeyword() != null) {
                map.put("query", request.getKeyword());
            }
            map.put("scene", "");
            if (response != null) {
                map.put("request_id", response.getRequestId());
            }
            TrackUtil.track("129-2165", map);

            // After the event, the empty state is shown and no pager is built.
            stateEmpty(getStringText(R.string.search_empty), com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
            return;
        }

        stateMain();

        int size = response.getData().size();
        // The limit equals the page count, so every subject page stays alive once created; for
        // example, 4 conditions keep all 4 fragments.
        mViewpager.setOffscreenPageLimit(size);
        // The adapter makes one page per condition for courses and a single page for lectures.
        mViewpager.setAdapter(new ContainerFragmentAdapter(getSupportFragmentManager(), response.getData()));
        if (COURSE.equals(mType)) {
            mTab.setVisibility(View.VISIBLE);
        } else if (LECTURES.equals(mType)) {
            mTab.setVisibility(View.GONE);
        }
        // Must follow setAdapter, because the tabs are created from the adapter's page count; the
        // loop then gives each tab a custom view titled with its subject name.
        mTab.setupWithViewPager(mViewpager);
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(makeTabView(response.getData().get(i).getSubjectName()));
        }
        // Added after the custom views exist, because the listener reads the title and the
        // indicator from the custom view.
        mTab.addOnTabSelectedListener(onTabSelectedListener);
        // The first tab is styled directly here, in the same way onTabSelected styles a tab, so
        // the starting tab looks selected.
        TabLayout.Tab tab = mTab.getTabAt(0);
        if (tab != null && tab.getCustomView() != null) {
            tab.select();
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setTextColor(getResources().getColor(R.color.COLOR_333333));
            HomeTabBottomView indicator = tab.getCustomView().findViewById(R.id.view_tab_indicator);
            indicator.setVisibility(View.VISIBLE);
            // This page listener only reports the selected page to MethodAgent.
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    MethodAgent.onViewPagerPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    @Override
    public void onSearchResponse(SearchResultChildBean bean, String keyword, boolean isRefresh, boolean isResultEmpty) {

    }

    /**
     * Highlights the selected tab and dims the one being left, animating the indicator in the
     * direction of travel.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                return;
            }
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setTextColor(getResources().getColor(R.color.COLOR_333333));
            HomeTabBottomView indicator = tab.getCustomView().findViewById(R.id.view_tab_indicator);
            indicator.setVisibility(View.VISIBLE);

            // Moving from tab 2 to tab 0 gives isReverse true, and from 0 to 2 gives false;
            // currentTabPosition is updated afterwards, so the next change compares against this
            // tab.
            isReverse = currentTabPosition > tab.getPosition();
            TabLayoutAddCoverHelper.showTabAnim(indicator, null, isReverse);
            currentTabPosition = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                return;
            }
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setTextColor(getResources().getColor(R.color.COLOR_9BA1B0));
            HomeTabBottomView indicator = tab.getCustomView().findViewById(R.id.view_tab_indicator);
            indicator.setVisibility(View.INVISIBLE);
            // Uses the isReverse value most recently stored by onTabSelected.
            TabLayoutAddCoverHelper.unShowTabAnim(indicator, null, isReverse);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Builds one SecondarySearchFragment per page from the activity's search fields, reading mType
     * and isFirst from the activity.
     */
    class ContainerFragmentAdapter extends FragmentStatePagerAdapter {
        private List<SecondarySearchConditionsResponse> mData;
        private int mCount;

        public ContainerFragmentAdapter(FragmentManager fm, List<SecondarySearchConditionsResponse> mData) {
            super(fm);
            this.mData = mData;
            // For any type other than COURSE or LECTURES, mCount stays 0 and no pages are shown.
            if (COURSE.equals(mType)) {
                mCount = this.mData.size();
            } else if (LECTURES.equals(mType)) {
                mCount = 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            SearchRequestBean searchRequestBean = new SearchRequestBean();
            searchRequestBean.setKeyword(mKeyword);
            searchRequestBean.setArea(area);
            searchRequestBean.setLocal_city(local_city);
            searchRequestBean.setGrade_id(grade_id);
            searchRequestBean.setContent_type(mType);
            // mData is null on the lecture path, so that page has no subject id; for courses, the
            // page position picks the matching condition's subject.
            if (!ListUtils.isEmpty(mData)) {
                searchRequestBean.setSubject_id(this.mData.get(position).getStdSubjectId());
            }
            searchRequestBean.setPage_index(searchRequestBean.getPage_index());
            // Only the first fragment built after initEventAndData gets the default lists and the
            // true flag; fragments built later, including ones the state adapter recreates, use
            // the shorter factory.
            if (isFirst) {
                isFirst = false;
                return SecondarySearchFragment.getInstance(searchRequestBean, defBaleOrTeachBeans, defLectureBeans, defQueryWord, keyWord, search_type, true, mType);
            }
            return SecondarySearchFragment.getInstance(searchRequestBean, keyWord, search_type, mType);
        }

        @Override
        public int getCount() {
            return mCount;
        }
    }

    /**
     * Builds the single lecture page without a conditions request or a loading state.
     */
    public void loadLectures() {
        mViewpager.setAdapter(new ContainerFragmentAdapter(getSupportFragmentManager(), null));
    }

    private View makeTabView(String text) {

        // Each tab view starts in the unselected colour; the selection listener changes it later.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_homecontainer_tab_text, null);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setTextColor(getResources().getColor(R.color.COLOR_9BA1B0));
        textView.setText(text);
        return view;
    }

    @Override
    public String getStringText(int resid) {
        return getResources().getString(resid);
    }

    @Override
    public String getCid() {
        // Page id reported through ICidTracker.
        return "61_06";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a voice search result with isFinish set to true closes this screen; other results
        // are ignored.
        if (requestCode==SECONDARY_SEARCH_ACTIVITY_CODE
                &&data!=null
                &&data.getBooleanExtra("isFinish",false)){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in start and end trace calls to
        // ActivityAgent, keyed by class and method name.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
