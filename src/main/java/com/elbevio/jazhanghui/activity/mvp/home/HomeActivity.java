package com.elbevio.jazhanghui.activity.mvp.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.google.android.material.tabs.TabLayout;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abstraction.home.ISelectGradeOrCity;
import com.garrora.xes.business.course.mvvm.home.fragment.HomeGradeCityDialogManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.BaseHomeActivity;
import com.elbevio.jazhanghui.activity.databinding.ActivityHomeBinding;
import com.elbevio.jazhanghui.activity.databinding.LayoutHomecontainerTabTextBinding;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.elbevio.jazhanghui.activity.utils.helper.NetStateChangeReceiver;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页: the app's home screen (route /xes/app/HomeActivity; the launcher, login and scheme links open it). Its pages
 * are the home tabs the home-info manager gives (HomeBaseInfoManager: the class recommendation of a special or a
 * nationwide city, the classroom, AI practice, mine), one fragment each in a {@link HomePagerAdapter}, chosen from
 * the bottom tab bar; the intent's "current_Item" (or "tabChange_Item") names the tab to open (HomeTab's unique
 * name). The base (BaseHomeActivity) runs the first-run dialogs, the location-driven tab update, the update check
 * and the calendar sync; the bar above the tabs asks a user with incomplete information to complete it.
 * Written for the tree, which names this screen but lacks it.
 */
@Route(path = "/xes/app/HomeActivity")
public class HomeActivity extends BaseHomeActivity implements IHomeBaseInfoManager.OnHomeTabTypeChangedListener,
        ISelectGradeOrCity {

    /** The fragment route of each tab's page (route tables ARouter$$Group$$course, classroom, aipractice). */
    private static final String ROUTE_SPECIFIC_CITY = "/course/HomeParentFragmentNew";
    private static final String ROUTE_NATIONWIDE = "/course/nationwideClassHomeFragment";
    private static final String ROUTE_CLASSROOM = "/classroom/ClassRoomFragment";
    private static final String ROUTE_AI = "/aipractice/AiPracticeFragment";

    private ActivityHomeBinding binding;
    private ViewPager2 pager;
    private HomePagerAdapter pagerAdapter;
    private IHomeBaseInfoManager homeInfo;
    /** The recommendation pages' grade and city choosers (the pages ask their host, an ISelectGradeOrCity). */
    private HomeGradeCityDialogManager gradeCityDialogs;
    /** The tabs shown now, in the order of the pages. */
    private final ArrayList<IHomeBaseInfoManager.HomeTab> shownTabs = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initEventAndData() {
        hideToolBar();
        binding = ActivityHomeBinding.bind(contentLayout);
        homeInfo = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
        gradeCityDialogs = new HomeGradeCityDialogManager(this);
        pager = new ViewPager2(this);
        pager.setUserInputEnabled(false);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.homeMainContent.addView(pager);
        pagerAdapter = new HomePagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        showTabs();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onlineUpdateListener();
        // A change to wifi checks for an update while the home screen lives (the receiver's own register/unregister).
        NetStateChangeReceiver.registerReceiver(this);
        onEventListener();
        setNavigationText(XesCityUtils.getUserCity().getCityName());
        // The policy dialog is for a user who refused the policy earlier (the base asks again); the launcher's
        // policy screen has asked already in this run.
        loadingView(true, !SafePolicyActivity.hasShowen);
        getUserLocationInfo();
        checkUpdate();
        showBindPhone();
        check2SyncCalendar();
    }

    @Override
    protected void setListener() {
        homeInfo.addOnHomeTabTypeChangedListener(this);
        binding.homeBottomTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSelected(tab, true);
                int position = tab.getPosition();
                pager.setCurrentItem(position, false);
                IHomeBaseInfoManager.HomeTab homeTab = shownTabs.get(position);
                homeInfo.setHomeSelectedTab(homeTab);
                binding.userIncompleteInfoTips.showTips(isRecommendTab(homeTab));
                if (homeTab == IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM) {
                    studyGuide(pagerAdapter.getFragments().get(position));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                showSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The named tab is chosen once the bar's listener shows its page.
        selectTab(tabNameOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabNameOf(intent));
    }

    /** The tabs changed (a city of the other type was chosen): the pages are made again. */
    @Override
    public void onHomeTabTypeChanged() {
        IHomeBaseInfoManager.HomeTab selected = homeInfo.getHomeSelectedTab();
        showTabs();
        selectTab(selected.getUniqueName());
    }

    private void showTabs() {
        shownTabs.clear();
        ArrayList<Fragment> pages = new ArrayList<>();
        for (IHomeBaseInfoManager.HomeTab tab : homeInfo.getHomeTabs()) {
            Fragment page = pageOf(tab);
            if (page != null) {
                shownTabs.add(tab);
                pages.add(page);
            }
        }
        pagerAdapter.setFragments(pages);
        TabLayout bar = binding.homeBottomTab;
        bar.removeAllTabs();
        for (IHomeBaseInfoManager.HomeTab tab : shownTabs) {
            LayoutHomecontainerTabTextBinding tabView = LayoutHomecontainerTabTextBinding.inflate(getLayoutInflater());
            tabView.tvTabTitle.setText(titleOf(tab));
            tabView.viewTabIndicator.setVisibility(View.INVISIBLE);
            bar.addTab(bar.newTab().setCustomView(tabView.getRoot()), false);
        }
    }

    /** Selects the tab of this unique name (HomeTab), else the first. */
    private void selectTab(String uniqueName) {
        int position = 0;
        for (int i = 0; i < shownTabs.size(); i++) {
            if (shownTabs.get(i).getUniqueName().equals(uniqueName)) {
                position = i;
            }
        }
        TabLayout.Tab tab = binding.homeBottomTab.getTabAt(position);
        if (tab != null) {
            if (tab.isSelected()) {
                pager.setCurrentItem(position, false);
            } else {
                tab.select();
            }
        }
    }

    private static String tabNameOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        String name = intent.getStringExtra("current_Item");
        return TextUtils.isEmpty(name) ? intent.getStringExtra("tabChange_Item") : name;
    }

    private void showSelected(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view != null) {
            LayoutHomecontainerTabTextBinding tabView = LayoutHomecontainerTabTextBinding.bind(view);
            tabView.viewTabIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            tabView.tvTabTitle.setSelected(selected);
        }
    }

    private static boolean isRecommendTab(IHomeBaseInfoManager.HomeTab tab) {
        return tab == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND
                || tab == IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND;
    }

    /** The tab's page: the mine page is the app's own; the others by their routes (null when not in the app). */
    private Fragment pageOf(IHomeBaseInfoManager.HomeTab tab) {
        switch (tab) {
            case TAB_MINE:
                return UserCenterFragment.Companion.newInstance();
            case TAB_SPECIFIC_CITY_CLASS_RECOMMEND:
                return routed(ROUTE_SPECIFIC_CITY);
            case TAB_NATIONWIDE_CLASS_RECOMMEND:
                return routed(ROUTE_NATIONWIDE);
            case TAB_CLASSROOM:
                return routed(ROUTE_CLASSROOM);
            case TAB_AI:
                return routed(ROUTE_AI);
            default:
                return null;
        }
    }

    private Fragment routed(String path) {
        Object page = ARouter.getInstance().build(path).navigation(this);
        return page instanceof Fragment ? (Fragment) page : null;
    }

    private String titleOf(IHomeBaseInfoManager.HomeTab tab) {
        switch (tab) {
            case TAB_CLASSROOM:
                return getString(R.string.classroom);
            case TAB_AI:
                return getString(R.string.start_home_tab_ai);
            case TAB_MINE:
                return getString(R.string.user_center);
            default:
                return getString(R.string.pkg_choose_class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mine page asked for the scanner (openPermissionCamera): its answer goes back to the page.
        for (Fragment page : pagerAdapter.getFragments()) {
            if (page instanceof UserCenterFragment && page.isAdded()) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showSelectGradeDialog(XesCityUtils.City city) {
        gradeCityDialogs.showSelectGradeDialog(city);
    }

    @Override
    public void showSelectCityDialog(XesCityUtils.City city) {
        gradeCityDialogs.showSelectCityDialog(city);
    }

    @Override
    protected void onDestroy() {
        homeInfo.removeOnHomeTabTypeChangedListener(this);
        EventBus.getDefault().unregister(this);
        NetStateChangeReceiver.unregisterReceiver(this);
        super.onDestroy();
    }
}
