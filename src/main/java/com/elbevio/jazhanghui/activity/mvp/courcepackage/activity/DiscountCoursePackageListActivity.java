/*
 * Shows a list of discount course packages, grouped into one pager page per subject, under a
 * collapsing header that holds an image and an introduction. onPrepareIntent reads the launch
 * extras into fields and builds mIntentBean. initEventAndData sets up the full-screen toolbar,
 * masks prices in the introduction text and calls request(), which asks the presenter for
 * subjects. The presenter answers through the View callbacks: onGetSubjectByTerm builds the tabs
 * and pages, onGetImg fills the header, and onGetActivity sets the collapsed toolbar title.
 * courseSelectBean is shared between the pager listener and the tab cover popup, and both keep its
 * selected flag on the current page.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;
import com.elbevio.jazhanghui.activity.mvp.buycourse.adapter.ShoppingRecommendAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.DiscountCoursePackagePagerAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.contract.DiscountCoursePackageListContract;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DiscountCourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.DiscountCoursePackageListPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.utils.TabLayoutAddCoverHelper;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.HomeTabBottomView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.OnPopChangeListener;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.AppBarStateChangeListener;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：优惠课程包需求列表界面
 */
public class DiscountCoursePackageListActivity extends MvpActivity<DiscountCoursePackageListPresenter>
        implements DiscountCoursePackageListContract.View, OnPopChangeListener {
    /**
     * Stored as received by onGetActivity.
     */
    private ArrayList<CourseConditionRequestBean.CourseActivity> activityList;
    /**
     * Text of the toolbar title when the app bar is fully collapsed. onGetActivity sets it to the
     * intent title, so the collapsed title stays empty until that callback runs.
     */
    private String activityName;
    private AppCompatActivity mActivity;
    /**
     * True when the newly selected tab index is lower than the previous one. onTabUnselected reads
     * the value as last set by onTabSelected.
     */
    private boolean isReverse; // 顶部Tab是不是逆向选中
    /**
     * Raw map from the "map" extra. When that extra is absent, it is a map holding only
     * discountTitle.
     */
    private HashMap mIntentHashMap;
    /**
     * One entry per subject tab, holding its name and a selected flag. It is rebuilt on each
     * onGetSubjectByTerm and handed to TabLayoutAddCoverHelper for the cover popup.
     */
    private List<SelectItemBean> courseSelectBean = new ArrayList<>();
    private CourseConditionRequestBean mIntentBean;
    private String activityId;
    private String promotionId;
    private String title;
    private String introduce;
    /**
     * Still holds the previous index while onTabSelected compares it with the new one.
     */
    private int currentTabPosition = 0; // 当前tab的position
    /**
     * Number of lines the introduction takes after layout; it picks which header image to load.
     */
    private int wordLines = 0; // 字体行数

    /**
     * A selected tab gets 18sp bold dark text and a visible indicator, and an unselected tab gets
     * 16sp normal grey text and an invisible indicator. Tabs without a custom view are ignored.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null)
                return;
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setTextColor(getResources().getColor(R.color.COLOR_333333));
            textView.setTextSize(18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            HomeTabBottomView indicator = (HomeTabBottomView) tab.getCustomView().findViewById(R.id.view_tab_indicator);
            indicator.setVisibility(View.VISIBLE);
            // Example: moving from tab 2 to tab 0 gives 2 > 0, so the animation runs in reverse.
            isReverse = currentTabPosition > tab.getPosition();
            TabLayoutAddCoverHelper.showTabAnim(indicator, textView, isReverse);
            // This must come after the comparison above; otherwise isReverse would always compare
            // a tab with itself.
            currentTabPosition = tab.getPosition();
            TabLayoutAddCoverHelper.changeCover(mHomeTabLayout, coverView, null, true,
                    null);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null)
                return;
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.COLOR_9BA1B0));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            HomeTabBottomView indicator = (HomeTabBottomView) tab.getCustomView().findViewById(R.id.view_tab_indicator);
            indicator.setVisibility(View.INVISIBLE);
            TabLayoutAddCoverHelper.unShowTabAnim(indicator, textView,
                    isReverse);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Bound in onViewCreated.
     */
    TabLayout mHomeTabLayout;
    View mViewTabDivider;
    ImageView coverView;
    ViewPagerNoAnim mViewpager;
    AppBarLayout mAppbar;
    TextView mIntroduce;
    CollapsingToolbarLayout mCollaspsToolbarLayout;
    Toolbar mToolbarsub;
    ImageView mImgVideoHolder;
    TextView mTvToolbarTitle;
    TextView mTitle;
    LinearLayout titleLl;

    @Override
    protected void setListener() {

    }

    /**
     * The extra keys must match those read in onPrepareIntent. A null hashMap is allowed, because
     * onPrepareIntent then builds a fallback map from the title.
     */
    public static void start(Context context, String activityId, String promotionId, String title,String introduce, HashMap<String, String> hashMap) {
        Intent intent = new Intent(context, DiscountCoursePackageListActivity.class);
        intent.putExtra("map", hashMap);
        intent.putExtra("activityId", activityId);
        intent.putExtra("promotionId", promotionId);
        intent.putExtra("title", title);
        intent.putExtra("introduce", introduce);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mHomeTabLayout = findViewById(R.id.home_tab_layout);
        coverView = findViewById(R.id.viewpager_right_cover);
        mViewTabDivider = findViewById(R.id.view_tab_divider);
        mViewpager = findViewById(R.id.viewpager);
        mImgVideoHolder = (ImageView) findViewById(R.id.img_video_holder);
        mTitle = findViewById(R.id.title);
        mIntroduce = findViewById(R.id.introduce);
        mTvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        mToolbarsub = findViewById(R.id.toolbarsub);
        mCollaspsToolbarLayout = findViewById(R.id.collasps_toolbar_layout);
        mAppbar = findViewById(R.id.appbar);
        titleLl = findViewById(R.id.promotion_title_ll);
    }

    @Override
    protected void initEventAndData() {
        configToolbar();
        setToolbarLineVisibility(View.VISIBLE);
        //适配全面屏
        ((ViewGroup.MarginLayoutParams) titleLl.getLayoutParams()).topMargin = ScreenUtil.getStatusBarHeight(this);
        titleLl.setVisibility(View.GONE);

        //正则屏蔽价格获取
        if(!TextUtils.isEmpty(introduce)){
            final List<ShoppingRecommendAdapter.MatcherBean> matcherBeans = ShoppingRecommendAdapter.patternPricce(introduce);
            for (ShoppingRecommendAdapter.MatcherBean matcherBean : matcherBeans) {
                introduce = introduce.replace(matcherBean.oldContent,matcherBean.content);
            }
        }
        request();
    }

    /**
     * The full-screen flag and the removal of the base toolbar are set before initToolbar installs
     * this screen's own toolbar as the action bar.
     */
    private void configToolbar() {
        setFullScreen(true);
        setHasToolBar(false);
        initToolbar();
    }

    private void initToolbar() {
        mActivity= this;
        //设置padding
        mToolbarsub.getLayoutParams().height = mToolbarsub.getLayoutParams().height + StatusBarCompat.getStatusBarHeight(mActivity);
        mToolbarsub.setPadding(0, StatusBarCompat.getStatusBarHeight(mActivity), 0, 0);

        mToolbarsub.setNavigationIcon(R.mipmap.xesapp_ic_toolbar_back);
        mActivity.setSupportActionBar(mToolbarsub);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Fully expanded: empty title, masked back icon and transparent scrim. Fully collapsed:
        // activityName as the title, plain back icon and white scrim. Any state in between only
        // changes the scrim to the translucent colour and keeps the last title and icon.
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //完全展开
                    mTvToolbarTitle.setText("");
                    mToolbarsub.setNavigationIcon(R.mipmap.xesapp_btn_back_mask_cervice_center);
                    mCollaspsToolbarLayout.setContentScrimResource(R.color.transparent);
                } else if (state == State.COLLAPSED) {
                    //完全折叠
                    mTvToolbarTitle.setText(activityName);

                    mToolbarsub.setNavigationIcon(R.mipmap.xesapp_ic_toolbar_back);
                    mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_FFFFFF);
                } else {
                    //中间状态
                    mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_40FFFFFF);
                }
            }
        });
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        if (getIntent()!=null) {
            activityId = getIntent().getStringExtra("activityId");
            promotionId = getIntent().getStringExtra("promotionId");
            title = getIntent().getStringExtra("title");
            introduce = getIntent().getStringExtra("introduce");
            mIntentHashMap = (HashMap) getIntent().getSerializableExtra("map");
        }
        if (mIntentHashMap == null) {
            mIntentHashMap = new HashMap();
            mIntentHashMap.put("discountTitle", title);
        }
        mIntentBean = CourseConditionRequestBean.convertMapToBean(mIntentHashMap);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_discount_course_package_list;
    }

    /**
     * Without a request bean nothing is requested and no loading state is shown. Otherwise the
     * area codes and grade come from the bean and the IDs from the intent, and results return
     * through the View callbacks below.
     */
    private void request() {
        if (null == mIntentBean)
            return;
        stateLoading();
        mPresenter.getSubjectByTerm(activityId, promotionId, mIntentBean.getArea_code(),mIntentBean.getLocal_area_code(), mIntentBean.getGrade_id());
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        request();
    }

    @Override
    public void onGetImg(DiscountCourseListResponseBean packageListResponse) {
        if (mIntroduce!=null){
            mIntroduce.setText(DiscountCoursePackageListActivity.this.introduce);
            mIntroduce.post(()->{
                if(mIntroduce!=null){
                    wordLines = mIntroduce.getLineCount();
                }
                if(mImgVideoHolder!=null) {
                    if (wordLines <= 1){
                        ImageLoaderManager.getInstance().loadImage(packageListResponse.promotion_img_one, mImgVideoHolder);
                    } else if (wordLines == 2){
                        ImageLoaderManager.getInstance().loadImage(packageListResponse.promotion_img_two, mImgVideoHolder);
                    } else if (wordLines == 3){
                        ImageLoaderManager.getInstance().loadImage(packageListResponse.promotion_img_three, mImgVideoHolder);
                    } else if (wordLines == 4){
                        ImageLoaderManager.getInstance().loadImage(packageListResponse.promotion_img_four, mImgVideoHolder);
                    } else if (wordLines == 5){
                        ImageLoaderManager.getInstance().loadImage(packageListResponse.promotion_img_five, mImgVideoHolder);
                    }
                }
                if(mTitle!=null){
                    mTitle.setText(title);
                }
                if(null!=titleLl){
                    titleLl.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onGetActivity(ArrayList<CourseConditionRequestBean.CourseActivity> activityList) {
        this.activityList = activityList;
        try {
            activityName = title;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSubjectByTerm(List<PackageSubjectResponse> packageSubjectResponses) {
        int tabSize = packageSubjectResponses.size();
        mViewpager.setOffscreenPageLimit(tabSize);
        mViewpager.setAdapter(new DiscountCoursePackagePagerAdapter(getSupportFragmentManager(), packageSubjectResponses));
        mHomeTabLayout.setupWithViewPager(mViewpager);
        courseSelectBean.clear();
        for (int i = 0; i < packageSubjectResponses.size(); i++) {
            TabLayout.Tab tab = mHomeTabLayout.getTabAt(i);
            if (tab == null)
                continue;
            SelectItemBean bean = new SelectItemBean();
            bean.setName(packageSubjectResponses.get(i).subjectName);
            courseSelectBean.add(bean);
            tab.setCustomView(TabLayoutAddCoverHelper.makeTabView(this, packageSubjectResponses.get(i).subjectName, false));
        }
        // The listener is added only after all custom views exist, because both callbacks read
        // views from the custom view.
        mHomeTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        TabLayout.Tab tab = mHomeTabLayout.getTabAt(0);
        if (tab == null || tab.getCustomView() == null)
            return;
        // The first tab is styled here by hand, in the same way as onTabSelected, as well as being
        // selected.
        tab.select();
        TextView tabText = tab.getCustomView().findViewById(R.id.tv_tab_title);
        tabText.setTextSize(18);
        tabText.setTextColor(getResources().getColor(R.color.COLOR_333333));
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        View indicator = tab.getCustomView().findViewById(R.id.view_tab_indicator);
        indicator.setVisibility(View.VISIBLE);
        // With a single subject, or none, the tab bar is hidden and only the page shows.
        if (tabSize <= 1) {
            mHomeTabLayout.setVisibility(View.GONE);
        }
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tracking code is wrapped in a try block, so an error in it cannot stop the
                // selection flags below from updating. All flags are cleared first and then only
                // the current page is marked; the bounds check covers positions with no entry.
                MethodAgent.onViewPagerPageSelected(position);
                //点击顶部课程名称打点
                try {
                    HashMap trackingMap = new HashMap();
                    trackingMap.put("list", tvTitle.getText().toString());
                    trackingMap.put("tab_name", packageSubjectResponses.get(position).subjectName);
                    TrackUtil.track("click", "11-041-005$0.0.6", trackingMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TabLayoutAddCoverHelper.clearAllCourseList(courseSelectBean);
                if (courseSelectBean != null && position >= 0 && position < courseSelectBean.size()) {
                    courseSelectBean.get(position).setSelect(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap on an item in the cover popup moves the pager to that position, and onPageSelected
        // then updates courseSelectBean to match.
        TabLayoutAddCoverHelper.addCover(mHomeTabLayout, coverView, null, true, courseSelectBean,(adapter, view, itemPosition) -> {
                    if (mViewpager != null)
                    mViewpager.setCurrentItem(itemPosition);
                });
    }

    @Override
    public void onFail() {

    }

    @Override
    public void showPop(boolean isShow) {
        // Only logs the filter popup state.
        Logger.e( "筛选Pop状态:" + isShow);
    }

    /**
     * Each lifecycle override below records a trace entry before calling super and a trace exit
     * after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
