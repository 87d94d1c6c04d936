/*
 * Hosts the app's tabbed main screen, where a BottomBar of three or four tabs selects which
 * fragment in mFragments is shown. Tabs and fragments are rebuilt together whenever the stored
 * city code flips the "00852" state. initEventAndData binds views, builds the tabs before the
 * fragments, picks the starting tab from the intent and schedules delayed resource and tracking
 * work. Intents arriving at launch or through onNewIntent route push messages and tab-switch
 * extras. EventBus subscriptions feed badges, login results, class-room rebuilds, route requests
 * and the verification dialog, and two methods reach their bodies only through CheckLoginAspect
 * closures.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.model.AVChatNotifyEvent;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper;
import com.garrora.xes.app.resource.base.BaseFragment;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.trackerautosdk.VisualizedTrackAgent;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.basedatasupport.annotation.ApmHomePage;
import com.elbevio.basedatasupport.annotation.AutoCollectIgnore;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.checklogin.LoginSuccSubscriber;
import com.elbevio.cloudlearning.bcmpt.bean.DiscoverRefreshBean;
import com.elbevio.cloudlearning.bcmpt.bean.DiscoverRouteEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.DiscoverRouterManger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.InitOnline;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.base.BaseNavigatorActivity;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.download.util.DownloadTrackUtil;
import com.elbevio.jazhanghui.activity.download.util.ResourceUpdateHelper;
import com.elbevio.jazhanghui.activity.download.util.SoUtil;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.message.event.UnreadMessage;
import com.elbevio.jazhanghui.activity.mvp.message.event.UserCenterShopEvent;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AntiCrawl;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.BackToTopOtto;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.CityCodeChangedBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.hometrcker.HomeTrack;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.IClassLive;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.VersionDisplayBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacySwitchBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper;
import com.elbevio.jazhanghui.activity.utils.NimConfig;
import com.elbevio.jazhanghui.activity.utils.NotificationUitls;
import com.elbevio.jazhanghui.activity.utils.OttoTypeBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.elbevio.jazhanghui.activity.utils.checklogin.CheckLoginAspect;
import com.elbevio.jazhanghui.activity.widget.bottom_bar.BottomBar;
import com.elbevio.jazhanghui.activity.widget.bottom_bar.BottomBarTab;
import com.elbevio.jazhanghui.activity.widget.dialog.AntiCrawlDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab indexes depend on the city state: with "00852" the bar holds home, class and user center at
 * 0 to 2, otherwise home, class, discovery and user center at 0 to 3. Code that targets the
 * user-center tab therefore goes through getLoginedMssTabPos or an isHKUser check.
 */
@ApmHomePage
@AutoCollectIgnore
public class NavigatorActivity extends BaseNavigatorActivity implements ICidTracker {
    /**
     * Static join-point descriptions for userCenterLogin and needLogin, filled once by
     * ajc$preClinit and shared by every call that builds a JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Last created instance, exposed through getActivity. onDestroy clears it only when it still
     * points at the instance being destroyed, so a newer instance keeps its reference.
     */
    private static Activity mActivity;

    /**
     * Process-wide flag set true by the home tab handler and false by every other tab handler; it
     * starts true, matching home as the default tab.
     */
    public static boolean HOME_PAGE_VISIBLE = true;
    /**
     * Indexed by bottom-bar position; the init methods fill slots 0 to 3 at most, with the
     * user-center fragment at 2 or 3 depending on isHKUser.
     */
    private Fragment[] mFragments = new Fragment[5];
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    @BindView(R.id.classroom_layout)
    LinearLayout classroomLvingLayout;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.view_main)
    RelativeLayout viewMain;
    /**
     * True when the stored city code is "00852". It decides the tab count, the user-center index
     * and the class-room overlay offset, and is re-read on login and on city changes.
     */
    private boolean isHKUser = false;
    /**
     * The user-center badge is the sum of these two counts; each event updates its own half and
     * reuses the last stored value of the other.
     */
    private int shopCartCount;
    private int unReadNum;
    /**
     * Time of the previous back press, used by exitApplication; starting at zero makes the first
     * press always fall outside the exit window.
     */
    private long lastTimeStamp;
    private boolean isShownGuide;
    private BottomBarTab bottomBarTabHome, bottomBarTab1, bottomBarTab2, bottomBarTab3;
    /**
     * Counts move broadcasts since the last ACTION_DOWN, so only the first move of each gesture is
     * posted.
     */
    private int ottoCount;
    private UserCenterFragment userCenterFragment;

    static {
        // Join-point data has to exist before any instance can call userCenterLogin or needLogin.
        ajc$preClinit();
    }

    // 登录校验切点，由 CheckLoginAspect 织入
    private static void ajc$preClinit() {
        // Both static parts are labelled with this source name and class. Each makeSJP call
        // describes one method-execution join point with its declaring type, parameter types and
        // names, and return type.
        Factory factory = new Factory("NavigatorActivity.java", NavigatorActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "userCenterLogin",
                        "com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.NavigatorActivity", "", "", "", "void"), 815);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "needLogin",
                        "com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.NavigatorActivity",
                        "com.elbevio.cloudlearning.bcmpt.bean.DiscoverRouteEventBusBean", "discoverRouteEventBusBean", "", "void"),
                1202);
    }

    public static Activity getActivity() {
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These time tags bracket super.onCreate, so time monitor 1 shows how long the base setup
        // takes within startup.
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("Time-NavigationActivity-oncreate-supter--");
        super.onCreate(savedInstanceState);
        TimeMonitorManager.getInstance().getTimeMonitor(1)
                .recordingTimeTag("Time-NavigationActivity-oncreate---");
        // mContext comes from the base class, and the static handle is set only after
        // super.onCreate has run.
        mActivity = mContext;
        setTitle(getString(R.string.shouye));
        setHasBack(false);
        // The light status bar is requested only from API 23, where light status bar icons are
        // supported, and the bar is then painted white to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setLightStatusBar(this, true);
        }
        setStatusBarColor(Color.WHITE);

        // The isRegistered guard avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // NIM is set up here only when isNimSdkInitAndSet reports it is not ready, so repeated
        // creation does not initialise it twice.
        if (!NimConfig.getInstance().isNimSdkInitAndSet(XesAPP.getApplicationInstance())) {
            NimConfig.getInstance().initSDK();
            NimConfig.getInstance().initOthers(XesAPP.getApplicationInstance(), 3);
        }

        // An SDK failure here is only printed and does not abort onCreate. NIM notifications stay
        // off while this screen runs, and exitApplication turns them back on.
        try {
            NIMClient.updateStatusBarNotificationConfig(loadStatusBarNotificationConfig());
            NIMClient.toggleNotification(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onIntent reads the launch extras first, so push-message and fromSobot intents are routed
        // before the remaining startup steps.
        onIntent();

        loadingView();

        GuestBean.isGuest();

        // A call that is still in progress gets its screen reopened, started with
        // FLAG_ACTIVITY_NEW_TASK.
        if (AVChatProfile.getInstance().isAVChatting()) {
            Intent intent = new Intent(NavigatorActivity.this, AVChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        onlineUpdateListener();

    }

    @Override
    public String getCid() {
        // Fixed tracking id reported through ICidTracker.
        return "61_04";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        // Views must be bound before initBottomBar and the fragment setup, because both use
        // mBottomBar and classroomLvingLayout.
        ButterKnife.bind(this);

        // The city state is read before the bar is built because it decides whether three or four
        // tabs are added.
        isHKUser = "00852".equals(PreferenceUtil.getStr("user_city_code"));

        NimConfig.getInstance().isNimSdkInitAndSet(XesAPP.getApplicationInstance());

        // Tabs come before fragments, so mPosition is already remapped to the current layout when
        // the class-room fragment is swapped with it.
        initBottomBar();
        initFragmentsData();

        // The starting tab is chosen only after tabs and fragments exist. syncRecommendSwitch then
        // refreshes the privacy switches for a logged-in user.
        getIntentStr();
        syncRecommendSwitch();

        // Logs one show event carrying the local home-course A/B status and the stored new_home_ab
        // value.
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "NavigatorActivityShow");
        map.put("ab_test", ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() + "");
        map.put("ab_test_sp", PreferenceUtil.getStr("new_home_ab"));
        TrackUtil.track("courseAbTest", map);

        lazyInit();
    }

    /**
     * Picks the starting tab from the launch intent. A tabChange_Item extra goes through
     * changeBottomBarPosition, and an intentStr naming one of the four selectedTab routes leaves
     * the tab unchanged here. Anything else, including an empty intentStr, goes through
     * setBottomBarPosition and its current_Item extra.
     */
    private void getIntentStr() {
        Intent mIntent = getIntent();
        String intentStr;
        if (mIntent != null) {
            intentStr = mIntent.getStringExtra("intentStr");
            if (mIntent.hasExtra("tabChange_Item")) {
                changeBottomBarPosition(mIntent);
            } else {
                if (!TextUtils.isEmpty(intentStr)) {
                    if (intentStr.contains("business/selectedTab")
                            || intentStr.contains("course/selectedTab")
                            || intentStr.contains("discovery/selectedTab")
                            || intentStr.contains("mine/selectedTab")
                    ) {
                    } else {
                        setBottomBarPosition(getIntent());
                    }
                } else {
                    setBottomBarPosition(getIntent());
                }
            }

        } else {
            setBottomBarPosition(getIntent());
        }
    }

    /**
     * Schedules two one-shot tasks that fire 500 ms and 3000 ms after this call and are observed
     * on the main thread. The first starts the resource download; the second uploads tracker data
     * and initialises visualized tracking. Each step is stamped with a timing event, and the
     * emitted value is ignored.
     */
    @SuppressLint("CheckResult")
    private void lazyInit() {
        Observable.just("mine").delay(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtil.d("FirstPageOnLineDown--" + System.currentTimeMillis());
                        HashMap<String, String> map = new HashMap();
                        map.put("FirstPageDownLoadResource", System.currentTimeMillis() + "");
                        TrackUtil.track("first_page_optimize_event", map);
                        XesAppInitHelper.INSTANCE.initDownLoadResource();

                    }
                });

        Observable.just("mine").delay(3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtil.d("FirstPageTrackUpLoad--" + System.currentTimeMillis());
                        HashMap<String, String> map = new HashMap();
                        map.put("FirstPageTrackUpLoad", System.currentTimeMillis() + "");
                        TrackUtil.track("first_page_optimize_event", map);
                        TrackAgent.getInstance().uploadTracker(XesAPP.application);

                        HashMap<String, String> map1 = new HashMap();
                        map1.put("FirstPageVisualizedTrackAgent", System.currentTimeMillis() + "");
                        TrackUtil.track("first_page_optimize_event", map1);
                        VisualizedTrackAgent.getInstance().init(XesAPP.getApplicationInstance(), false, true);

                    }
                });
    }

    /**
     * Rebuilds the tabs from scratch; remove clears the bar first, so login and city changes can
     * call this again without duplicating tabs. mPosition is remapped because the user-center tab
     * moves: a saved 3 becomes 2 in the three-tab layout and a saved 2 becomes 3 in the four-tab
     * layout, which keeps the same tab selected.
     */
    private void initBottomBar() {
        bottomBarTabHome = new BottomBarTab(this, R.drawable.icon_ic_tab_home, R.drawable.icon_ic_tab_home_selected, getString(R.string.pkg_choose_class));
        bottomBarTab1 = new BottomBarTab(this, R.drawable.icon_ic_tab_class, R.drawable.icon_ic_tab_class_selected, getString(R.string.classroom));
        bottomBarTab2 = new BottomBarTab(this, R.drawable.icon_ic_tab_discovery, R.drawable.icon_ic_tab_discovery_selected, getString(R.string.discovery));
        bottomBarTab3 = new BottomBarTab(this, R.drawable.icon_ic_tab_mine, R.drawable.icon_ic_tab_mine_selected, getString(R.string.user_center));

        mBottomBar.remove();
        if (isHKUser) {
            mBottomBar.addItem(bottomBarTabHome)
                    .addItem(bottomBarTab1)
                    .addItem(bottomBarTab3);
            if (mPosition == 3) {
                mPosition = 2;
            }
        } else {
            mBottomBar.addItem(bottomBarTabHome)
                    .addItem(bottomBarTab1)
                    .addItem(bottomBarTab2)
                    .addItem(bottomBarTab3);
            if (mPosition == 2) {
                mPosition = 3;
            }
        }
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                onTabClicked(position, prePosition);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        // Stores the resulting tab count, 3 or 4, in preferences under hk_tab_num.
        PreferenceUtil.put("hk_tab_num", mBottomBar.getTabNum());
    }

    /**
     * The bar calls this on each selection change. position and prePosition index mFragments
     * directly, so both slots must hold fragments, and the casts need BaseFragment subclasses.
     */
    private void onTabClicked(int position, int prePosition) {
        BaseFragment currentFrm = (BaseFragment) mFragments[position];

        BaseFragment preFrm = (BaseFragment) mFragments[prePosition];

        // Entering the class tab triggers the study guide and the calendar sync before the
        // fragment swap.
        if (position == 1) {
            studyGuide(currentFrm);
            check2SyncCalendar();
        }

        showHideFragment(currentFrm, preFrm);
        // mPosition is updated before the tab handlers run, and resources are requested again on
        // every tab change.
        mPosition = position;
        addResourceDown();
        // Position 2 is the user-center tab in the three-tab layout, and discoveryTabClick handles
        // it through its isHKUser branch; case 3 only occurs in the four-tab layout.
        switch (position) {
            case 0:
                homeTabClick(position);
                break;

            case 1:
                studyTabClick();
                break;

            case 2:
                discoveryTabClick();
                break;

            case 3:
                mineTabClick();
                userGuide(mFragments[position]);
                break;
        }
        // onShow and onHide run after the tab-specific toolbar changes, and only for MvpFragment
        // pages.
        if (currentFrm instanceof MvpFragment) {
            ((MvpFragment) currentFrm).onShow();
        }

        if (preFrm instanceof MvpFragment) {
            ((MvpFragment) preFrm).onHide();
        }
        // invalidateOptionsMenu makes the framework build the options menu again, so the menu
        // follows the new tab.
        invalidateOptionsMenu();
    }

    /**
     * Restores the home look: title, white light status bar and HOME_PAGE_VISIBLE set true.
     * showActivities runs on every visit to the home tab.
     */
    private void homeTabClick(int position) {
        HomeTrack.homeClickTracker();
        setTitle(getString(R.string.shouye));
        showActivities();
        HOME_PAGE_VISIBLE = true;
        setStatusBarColor(Color.WHITE);
        StatusBarCompat.setLightStatusBar(this, true);
        Fragment singleFragment = mFragments[position];
    }

    /**
     * Becomes true on the first visit to the class tab and stays true; initStudyFragment uses it
     * to decide whether a rebuild swaps the class fragment.
     */
    boolean studyTabIsClicked = false;

    /**
     * The class tab runs full screen without a toolbar and always hides the class-room overlay,
     * which classroomLiving also refuses to show while mPosition is 1.
     */
    private void studyTabClick() {
        HomeTrack.studyClickTracker();
        setFullScreen(true);
        setToolbarLineVisibility(View.GONE);
        hideToolBar();
        StatusBarCompat.setLightStatusBar(this, true);
        if (classroomLvingLayout != null) {
            classroomLvingLayout.setVisibility(View.GONE);
        }
        HOME_PAGE_VISIBLE = false;
        studyTabIsClicked = true;
    }

    /**
     * In the three-tab layout position 2 is the user center, so this branch tracks a mine click
     * and uses the user-center title; otherwise it sets up the discovery page.
     */
    private void discoveryTabClick() {
        if (isHKUser) {
            HomeTrack.mineTabClickTracker();
            setToolbarLineVisibility(View.GONE);
            hideToolBar();
            setFullScreen(false);
            setTitle(getString(R.string.user_center));
        } else {
            setFullScreen(false);
            HomeTrack.discoveryClickTracker();
            hideToolBar();
            setTitle(getResources().getString(R.string.discovery));

        }
        HOME_PAGE_VISIBLE = false;
    }

    private void mineTabClick() {
        HomeTrack.mineTabClickTracker();
        HOME_PAGE_VISIBLE = false;
        setToolbarLineVisibility(View.GONE);
        hideToolBar();
        setFullScreen(false);
    }

    /**
     * Static flag set when the three-tab set is initialised or loaded, and reset in onDestroy.
     */
    public static boolean hasInit3Tab = false;

    /**
     * Starts the tab-triggered resource check. The listener is cleared, then the base resource
     * list and the H5 file list are requested together under the tab tag, and course resources are
     * loaded.
     */
    private void addResourceDown() {
        DownloadTrackUtil.resSlimTabDownBeginSensor();
        //下载H5资源
        ResourceUpdateHelper.getInstance().setListener("", null);
        String[] items = SoUtil.h5ResFiles.toArray(new String[0]);
        ResourceUpdateHelper.getInstance().requestAll("tab",
                SoUtil.concat(SoUtil.getResArray(), items));

        InitOnline.loadCourseRes();
    }

    // 首页tab当前是否显示为"回到顶部"
    private boolean isTabMounting = false;

    /**
     * EventBus handler: a null event is ignored; otherwise its show flag is forwarded.
     */
    @Subscribe
    public void showShowBackToTopOtto(BackToTopOtto backToTopOtto) {
        if (backToTopOtto == null) {
            return;
        }
        showShowBackToTop(backToTopOtto.show);
    }

    /**
     * Swaps the home tab between its back-to-top look and its normal look. The isTabMounting check
     * makes repeated events with the same value do nothing, so the icon and text change only on an
     * actual switch.
     */
    public void showShowBackToTop(boolean isShow) {
        if (isShow) {
            if (!isTabMounting) {
                isTabMounting = true;
                setHomeTabIcon(R.mipmap.ic_back_to_top);
                setHomeTabText(getResources().getString(R.string.back_to_top));
            }
        } else {
            if (isTabMounting) {
                isTabMounting = false;
                setHomeTabIcon(R.mipmap.tabbarchoosecourse_27);
                setHomeTabText(getResources().getString(R.string.shouye));
            }
        }
    }

    /**
     * Overlay added straight to the window manager by userGuide. onDestroy removes it if it is
     * still attached, so it does not outlive the activity.
     */
    protected View userRoomGuideView;

    /**
     * Shows the two-step user-center guide at most once. The user_guide flag is written before the
     * overlay is posted, so later visits to the mine tab skip it, and users whose city code is
     * "00852" never see it.
     */
    public void userGuide(final Fragment frament) {
        if (!PreferenceUtil.getBoolFalse("user_guide") &&
                !PreferenceUtil.getStr("user_city_code").equals("00852")) {
            PreferenceUtil.put("user_guide", true);
            final boolean[] isShow = {false};
            // Posting waits until contentLayout has been laid out; the isShow array lets the
            // lambda mark itself as already run.
            contentLayout.post(() -> {
                if (isShow[0]) {
                    return;
                }
                isShow[0] = true;
                userRoomGuideView = LayoutInflater.from(this).inflate(R.layout.guide_usercenter_guide, null);
                WindowManager windowManager = NavigatorActivity.this.getWindowManager();
                userRoomGuideView.setVisibility(View.VISIBLE);

                // These flags hold progress from earlier runs. If both are set, the overlay is
                // removed right after it is added and new_user_guid is stored. If only the first
                // is set, the guide jumps to step two; otherwise step one is shown.
                final boolean guideFirst = PreferenceUtil.getBoolFalse("new_UDER_guid_first");
                final boolean guideSecond = PreferenceUtil.getBoolFalse("new_USER_guid_second");
                ViewGroup first = (ViewGroup) userRoomGuideView.findViewById(R.id.first_user_guide_layout);
                View finishBtn1 = userRoomGuideView.findViewById(R.id.user_first_tips_view);
                ViewGroup secondGuide = (ViewGroup) userRoomGuideView.findViewById(R.id.user_second_guide_layout);

                // Full-screen, translucent application window anchored at the top of the screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        PixelFormat.TRANSLUCENT);
                lp.gravity = Gravity.TOP;
                windowManager.addView(userRoomGuideView, lp);
                if (guideFirst) {
                    first.setVisibility(View.GONE);
                    if (guideSecond) {
                        windowManager.removeView(userRoomGuideView);
                        PreferenceUtil.put("new_user_guid", true);
                    } else {
                        secondGuide.setVisibility(View.VISIBLE);
                    }
                } else {
                    first.setVisibility(View.VISIBLE);
                    secondGuide.setVisibility(View.GONE);
                }

                // Tapping step one records it and moves to step two. Tapping step two or the
                // finish view records completion, removes the overlay and tracks the click.
                first.setOnClickListener(v -> {
                    PreferenceUtil.put("new_UDER_guid_first", true);
                    secondGuide.setVisibility(View.VISIBLE);
                    first.setVisibility(View.GONE);
                    TrackUtil.track("click", "129-3261", null);
                });
                secondGuide.setOnClickListener(v -> {
                    PreferenceUtil.put("new_USER_guid_second", true);
                    windowManager.removeView(userRoomGuideView);
                    PreferenceUtil.put("new_user_guid", true);
                    TrackUtil.track("click", "129-3262", null);
                });
                finishBtn1.setOnClickListener(v -> {
                    PreferenceUtil.put("new_USER_guid_second", true);
                    windowManager.removeView(userRoomGuideView);
                    PreferenceUtil.put("new_user_guid", true);
                    TrackUtil.track("click", "129-3262", null);
                });
            });

        }
    }


    /**
     * Each time the screen returns to the front, it registers with the audio control helper and
     * closes the floating window; the time tags bracket this work.
     */
    @Override
    protected void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        TimeMonitorManager.getInstance().getTimeMonitor(1)
                .recordingTimeTag("Time-NavigationActivity-onresume-start");
        AudioPlayerControlHelper.getInstance().add(this, true);
        FloatWindowHelper.INSTANCE.dismiss(getApplication());
        LogUtil.d("Navi onResume：" + (System.currentTimeMillis() - currentTimeMillis));
        TimeMonitorManager.getInstance().getTimeMonitor(1)
                .recordingTimeTag("Time-NavigationActivity-onresume-end");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayManager.getPlaymanager().setOnPlayManagerListener(null);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Badge on the user-center tab = unread messages + the stored shop count; for example, 2
     * unread with a stored count of 3 shows 5.
     */
    @Subscribe
    public void getUnreadMessage(UnreadMessage unreadMessage) {
        bottomBarTab3.setUnreadCount(unreadMessage.unreadMsg + shopCartCount);
        unReadNum = unreadMessage.unreadMsg;
    }

    /**
     * Mirror of getUnreadMessage: stores the shop count and adds the last unread number.
     */
    @Subscribe
    public void getShopUnPayEvent(UserCenterShopEvent event) {
        shopCartCount = event.count;
        bottomBarTab3.setUnreadCount(event.count + unReadNum);
    }

    /**
     * Fills mFragments: home at 0, class at 1, and the user center at 2 or 3 by isHKUser.
     * initHomeFragment always returns true, so loadFragment(0) always runs and home is shown
     * first.
     */
    private void initFragmentsData() {
        boolean notInitDiscoverFrag = initHomeFragment();
        VersionDisplayBean versionDisplayBean = new VersionDisplayBean(false);
        initStudyFragment(versionDisplayBean);
        if (isHKUser) {
            hasInit3Tab = true;
            initUserCenterFragment(isHKUser);
        } else {
            initDiscoverFragment(notInitDiscoverFrag);
            initUserCenterFragment(isHKUser);
        }
        if (notInitDiscoverFrag) {
            loadFragment(0);
        }
    }

    private boolean initHomeFragment() {
        boolean notInitDiscoverFrag;
        // The choose-class home page (tab 0's title), by its route as the class page is made.
        mFragments[0] = (Fragment) ARouter.getInstance().build("/course/HomeParentFragmentNew").navigation(this);
        // The discovery page is not in this version (initDiscoverFragment makes none): the pages load at once.
        notInitDiscoverFrag = true;
        return notInitDiscoverFrag;
    }

    private void initDiscoverFragment(boolean notInitDiscoverFrag) {
    }

    /**
     * Also an EventBus handler for VersionDisplayBean. Until the class tab has been visited, a
     * rebuild always asks for a swap; after that, shouldChangeFragment decides. The old fragment
     * is read before slot 1 is overwritten.
     */
    @Subscribe
    public void initStudyFragment(VersionDisplayBean versionDisplayBean) {
        Fragment classActivity = mFragments[1];
        if (studyTabIsClicked) {
            if (versionDisplayBean.shouldChangeFragment) {
                initClassRoomFragment(classActivity, true, versionDisplayBean.reloadView);
            } else {
                initClassRoomFragment(classActivity, false, versionDisplayBean.reloadView);
            }
        } else {
            initClassRoomFragment(classActivity, true, versionDisplayBean.reloadView);
        }
    }


    private void initClassRoomFragment(Fragment classActivity, boolean isChange, boolean reloadView) {
        initNewClassRoom(classActivity, reloadView);
    }

    /**
     * Always creates a new class-room fragment in slot 1. It replaces the old one in the container
     * only when the flag is set and an old one existed, such as on a rebuild after login. The live
     * overlay is then refreshed.
     */
    private void initNewClassRoom(Fragment classActivity, boolean isChange) {
        mFragments[1] = (Fragment) ARouter.getInstance().build("/classroom/ClassRoomFragment").navigation(this);
        if (isChange) {
            if (classActivity != null) {
                replaceFragment(R.id.fl_container, 1, mPosition, mFragments[1], classActivity);
            }
        }
        showLiving();
    }


    /**
     * An existing UserCenterFragment held by the fragment manager, such as one restored from saved
     * state, is reused instead of creating a second instance; userCenterFragment keeps a typed
     * reference to it.
     */
    private void initUserCenterFragment(boolean isHKUser) {
        int index = isHKUser ? 2 : 3;
        Fragment findF = findFragment(UserCenterFragment.class);
        if (findF != null) {
            mFragments[index] = findF;
        } else {
            mFragments[index] = UserCenterFragment.newInstance();
        }
        userCenterFragment = (UserCenterFragment) mFragments[index];
    }

    /**
     * Guests never see the class-room overlay. For other users ClassConfig answers asynchronously,
     * showing the overlay on success and hiding it on failure, with a null check in case the view
     * is gone.
     */
    private void showLiving() {
        if (GuestBean.isGuest()) {
            classroomLvingLayout.setVisibility(View.GONE);
            return;
        }

        ClassConfig.isHaveLive(new IClassLive() {
            @Override
            public void success() {
                classroomLiving();
            }

            @Override
            public void failed(String msg) {
                if (classroomLvingLayout != null) {
                    classroomLvingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Places the overlay over the class tab. When the tabs share the screen equally, width is half
     * of one tab (screen/6 for three tabs, screen/8 for four), so width*3 is the centre of the
     * second tab. For example, a 1080 px screen with four tabs gives 135*3 = 405 px, minus 40 dp.
     * The overlay is not shown while the class tab is selected.
     */
    @SuppressLint("RestrictedApi")
    private void classroomLiving() {
        if (classroomLvingLayout != null && mPosition != 1) {
            final int width;
            if (isHKUser) {
                width = ScreenUtil.getScreenWidth(this) / 6;
            } else {
                width = ScreenUtil.getScreenWidth(this) / 8;
            }
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) classroomLvingLayout.getLayoutParams();
            layoutParams.leftMargin = width * 3 - ScreenUtil.dip2px(this, 40.0F);
            classroomLvingLayout.setLayoutParams(layoutParams);
            classroomLvingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the root fragments to fl_container in one call and shows the given index. The three-tab
     * case loads slots 0 to 2, and the four-tab case loads slots 0 to 3.
     */
    private void loadFragment(int showFragmentIndex) {
        if (isHKUser) {
            hasInit3Tab = true;
            loadMultipleRootFragment(R.id.fl_container, showFragmentIndex,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2]);
        } else {
            loadMultipleRootFragment(R.id.fl_container, showFragmentIndex,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        }

    }

    /**
     * The body is not run here directly. A join point is built from ajc$tjp_0 and handed with a
     * closure to CheckLoginAspect, and userCenterLogin_aroundBody0 runs when the closure's run is
     * invoked. Any Throwable is rethrown unchanged through rethrow$.
     */
    private void userCenterLogin() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new NavigatorActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body reached through the closure: records a tracking event and opens the message list route.
     */
    static final void userCenterLogin_aroundBody0(NavigatorActivity activity, JoinPoint joinPoint) {
        TrackUtil.track("14-001-017$0.0.6");
        ARouter.getInstance().build("/xes/app/MessageListActivity").navigation();
    }

    /**
     * The guide overlay is removed first, while the window manager still belongs to a live
     * activity; removeViewImmediate detaches it synchronously.
     */
    @Override
    protected void onDestroy() {
        if (userRoomGuideView != null && userRoomGuideView.isAttachedToWindow()) {
            getWindowManager().removeViewImmediate(userRoomGuideView);
        }
        super.onDestroy();
        // The static handle is cleared only if no newer instance has replaced it.
        if (mActivity == this) {
            mActivity = null;
        }
        // Resets the static flag and the EventBus subscription, then disposes the resource helper,
        // the composite disposable and the verification request.
        hasInit3Tab = false;
        EventBus.getDefault().unregister(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        FloatWindowHelper.INSTANCE.dismiss(getApplication());
        ResourceUpdateHelper.getInstance().destroyDisposable();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }

        if (mAntirawDisposable != null)
            mAntirawDisposable.dispose();
    }

    @Override
    protected void setListener() {
    }

    /**
     * setIntent must come first because onIntent reads getIntent. The test groups as
     * tabChange_Item OR (a non-empty intentStr AND one of the selectedTab routes), and a match
     * goes to changeBottomBarPosition. Any other intent without push_message goes to
     * setBottomBarPosition, while push intents are left to onIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onIntent();
        String intentStr = "";
        if (intent != null) {
            intentStr = intent.getStringExtra("intentStr");
        }
        if (intent != null && (
                intent.hasExtra("tabChange_Item")
                        || !TextUtils.isEmpty(intentStr)
                        && (intentStr.contains("business/selectedTab")
                        || intentStr.contains("course/selectedTab")
                        || intentStr.contains("discovery/selectedTab")
                        || intentStr.contains("mine/selectedTab"))
        )) {
            changeBottomBarPosition(intent);
        } else if (intent != null && !intent.hasExtra("push_message")) {
            setBottomBarPosition(intent);
        }
    }

    /**
     * Routes the extras of the current intent. A fromSobot intent selects the user-center tab and
     * stops. A push_message is sent to the scheme-manager route according to its type. IM messages
     * from admin_trend or admin_reply_to_me also select the user-center tab first, and an
     * admin_scene_notification whose action_url contains business/selectedTab only selects tab 1.
     */
    private void onIntent() {

        Intent intent = getIntent();
        if (intent == null){
            return;
        }
        boolean isSobot;
        // Reading an extra can throw when the extras fail to unparcel, so a failure counts as
        // false.
        try {
            isSobot = intent.getBooleanExtra("fromSobot", false);
        } catch (Exception e) {
            isSobot = false;
            e.printStackTrace();
        }
        if (isSobot) {
            mBottomBar.setCurrentItem(getLoginedMssTabPos());
            return;
        }

        if (intent.hasExtra("push_message")) {
            Serializable serializable = intent.getSerializableExtra("push_message");
            if (serializable != null) {
                if (serializable instanceof CustomNotification) {
                    CustomNotification message = (CustomNotification) serializable;
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withSerializable("customNotification", message)
                            .navigation();
                } else if (serializable instanceof IMMessage) {
                    IMMessage imMmessage = (IMMessage) serializable;
                    if (imMmessage.getSessionId().equals("admin_trend")) {
                        mBottomBar.setCurrentItem(getLoginedMssTabPos());
                    } else if (imMmessage.getSessionId().equals("admin_reply_to_me")) {
                        mBottomBar.setCurrentItem(getLoginedMssTabPos());
                    } else if (imMmessage.getSessionId().equals("admin_scene_notification")) {
                        // A scene notification without a payload is dropped entirely, without
                        // opening the scheme manager.
                        if (imMmessage.getPushPayload() == null) {
                            return;
                        }
                        String actionUrl = (String) imMmessage.getPushPayload().get("action_url");
                        if (!TextUtils.isEmpty(actionUrl) && actionUrl.contains("business/selectedTab")) {
                            mBottomBar.setCurrentItem(1);
                            return;
                        }
                    }
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withSerializable("iMessage", imMmessage)
                            .navigation();
                } else if (serializable instanceof AVChatData) {
                    AVChatData chatData = (AVChatData) serializable;
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withSerializable("avChatData", chatData)
                            .navigation();
                }
            }
        }
    }

    /**
     * The selection is posted to the bar's message queue, and the null check is repeated because
     * the view may be gone by the time it runs. current_Item defaults to 0, and choosing 1 also
     * triggers the study guide and calendar sync.
     */
    private void setBottomBarPosition(final Intent intent) {
        if (mBottomBar != null) {
            mBottomBar.post(() -> {
                if (mBottomBar != null) {
                    //默认是0
                    int positionItem = 0;
                    try {
                        if (intent.hasExtra("current_Item")) {
                            positionItem = intent.getIntExtra("current_Item", 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mBottomBar.setCurrentItem(positionItem);
                    if (positionItem == 1) {
                        try {
                            studyGuide(mFragments[1]);
                            check2SyncCalendar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
        }
    }

    /**
     * Applies tabChange_Item after a post. A value of 3 is mapped through getLoginedMssTabPos, so
     * in the three-tab layout a request for 3 lands on 2, the user center; other values are used
     * as given.
     */
    private void changeBottomBarPosition(final Intent intent) {
        if (intent == null) {
            return;
        }
        if (mBottomBar != null) {
            mBottomBar.post(() -> {
                if (mBottomBar != null) {
                    try {
                        if (intent.hasExtra("tabChange_Item")) {
                            int chaPos = intent.getIntExtra("tabChange_Item", 0);
                            if (chaPos == 3) {
                                chaPos = getLoginedMssTabPos();

                            }
                            mBottomBar.setCurrentItem(chaPos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    public int getCurrentTabPos() {
        return mPosition;
    }

    @Override
    public void stopPlaybackVideo() {
        stopPlaybackVideo(false);
    }

    /**
     * Shows the stored city name in the navigation bar; showActivities runs only the first time,
     * guarded by isShownGuide.
     */
    public void stopPlaybackVideo(boolean isOpenedVideoPlayback) {
        String cityName = PreferenceUtil.getStr("user_city_name");
        setNavigationText(cityName);
        if (!isShownGuide) {
            isShownGuide = true;
            showActivities();
        }
    }

    /**
     * Exiting needs two back presses within 1350 ms; a press more than 1350 ms after the previous
     * one only shows the quit toast. With presses at 0 ms and 1000 ms the second one exits, while
     * at 0 and 2000 ms the second shows the toast again. On exit, NIM notifications come back on,
     * audio is released, the crash flag is reset, a xes_app_logout broadcast and a
     * RefreshParentClass event are sent, and all activities are finished.
     */
    public void exitApplication() {
        long nowTimeStamp = System.currentTimeMillis();
        if (nowTimeStamp - lastTimeStamp > 1350) {
            ToastUtil.show(this, getString(R.string.quit_app));
        } else {
            NIMClient.toggleNotification(true);
            AudioPlayManager.getPlaymanager().releaseAudio();
            PreferenceUtil.put("flag_start_crash", 0, true);
            Intent intent = new Intent();
            intent.setAction("xes_app_logout");
            this.sendBroadcast(intent);
            RefreshParentClass refreshParentClass = new RefreshParentClass();
            refreshParentClass.mAudioModel = null;
            EventBus.getDefault().post(refreshParentClass);
            ActivityManager.getInstance().finishAllActivities();
        }
        // Updated on every press, so the window is always measured from the most recent press.
        lastTimeStamp = nowTimeStamp;
    }

    @Override
    public void onBackPressed() {
        exitApplication();
    }

    /**
     * 设置首页Tab的icon
     *
     * @param res
     */
    public void setHomeTabIcon(int res) {
        if (bottomBarTabHome != null) {
            bottomBarTabHome.setIcon(res);
        }
    }

    /**
     * 设置首页Tab的Text
     *
     * @param res
     */
    public void setHomeTabText(String res) {
        if (bottomBarTabHome != null) {
            bottomBarTabHome.setText(res);
        }
    }

    /**
     * super runs first, so child views handle the event before the broadcast. Each gesture posts
     * its position as a string event on its first ACTION_MOVE, with ottoCount blocking later moves
     * until the next ACTION_DOWN, and again on ACTION_UP.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatch = super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ottoCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ottoCount == 0) {
                    try {
                        EventBus.getDefault().post("NavigatorActivity-touch-down" + "#" + ev.getX() + "#" + ev.getY());
                        ottoCount++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                try {
                    EventBus.getDefault().post("NavigatorActivity-touch-down" + "#" + ev.getX() + "#" + ev.getY());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return dispatch;
    }

    /**
     * Result code 11 finishes this screen whatever the request. Otherwise a successful scan result
     * may carry a tip to toast. Request 10 with result 10 posts a HomepageContainerFragment event
     * and resets the tab selection. Request 1001 starts the float service once overlay permission
     * is granted, and the version check is there because canDrawOverlays exists only from API 23.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            finish();
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == UserCenterFragment.requestCam) {
                if (data != null) {
                    String tips = data.getStringExtra("richscan/tips");
                    if (!TextUtils.isEmpty(tips)) {
                        ToastUtil.show(mContext, tips);
                    }
                }
            }
            if (requestCode == 10 || requestCode == 1001) {
                if (requestCode == 10 && resultCode == 10) {
                    if (resultCode == 10) {
                        EventBus.getDefault().post(new OttoTypeBean("HomepageContainerFragment"));
                        setBottomBarPosition(null);
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        this.startActivity(intent);
                        this.finish();
                    }
                } else if (requestCode == 1001) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this)) {
                            startFloatService();
                        }
                    }
                }
            }
        }
    }

    /**
     * 从登陆页面返回的
     *
     * @param loginSuccSubscriber
     */
    @Subscribe
    public void resumeFragmentAndTab(LoginSuccSubscriber loginSuccSubscriber) {
        // With a null type, tabs and fragments are rebuilt for the current city state and the last
        // tab is selected, which is the user center in both layouts (position 2 of 3 tabs, or 3 of
        // 4). Otherwise only a grade change, or an empty previous grade, refreshes the discovery
        // page. Both paths end by rebuilding the class-room fragment.
        isHKUser = "00852".equals(PreferenceUtil.getStr("user_city_code"));
        if (loginSuccSubscriber.type == null) {
            initBottomBar();
            initFragmentsData();
            invalidateOptionsMenu();
            bottomBarTabHome.setSelected(false);
            if (mBottomBar.getTabNum() > 0) {
                mBottomBar.setCurrentPosition(mBottomBar.getTabNum() - 1);
                bottomBarTab3.setSelected(true);
            }
        } else {
            String before_user_grade_id = PreferenceUtil.getStr("before_user_grade_id");
            if (!before_user_grade_id.equals(PreferenceUtil.getStr("user_grade_id")) || TextUtils.isEmpty(before_user_grade_id)) { // 年级有变化刷新发现页数据,相同则不刷新
                DiscoverRefreshBean discoverRefreshBean = new DiscoverRefreshBean();
                EventBus.getDefault().post(discoverRefreshBean);// 通知发现页刷新数据
            }
        }
        VersionDisplayBean versionDisplayBean = new VersionDisplayBean(false,true);
        initStudyFragment(versionDisplayBean);
    }

    /**
     * An empty code in the event falls back to the stored code. Nothing is rebuilt unless the
     * "00852" state actually flips. For example, going from "00852" to any other code switches to
     * four tabs, remaps mPosition and rebuilds the fragments and the class room.
     */
    @Subscribe
    public void onCityCodeChanged(CityCodeChangedBean bean) {
        String code = bean == null ? null : bean.getCityCode();
        if (TextUtils.isEmpty(code)) {
            code = PreferenceUtil.getStr("user_city_code");
        }
        boolean isHkCode = "00852".equals(code == null ? "" : code);
        if (isHkCode == isHKUser){
            return;
        }
        isHKUser = isHkCode;
        initBottomBar();
        initFragmentsData();
        invalidateOptionsMenu();
        VersionDisplayBean versionDisplayBean = new VersionDisplayBean(false,true);
        initStudyFragment(versionDisplayBean);

    }


    /**
     * 获取当前登录状态下的 消息
     */
    public int getLoginedMssTabPos() {

        // Index of the user-center tab: 2 in the three-tab layout and 3 in the four-tab layout,
        // used wherever a message or mine target must land on that tab.
        if (isHKUser) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Main-thread handler for route requests. Only a guest tapping an item with needLoginClick 1
     * goes through needLogin and the login aspect; everyone else jumps straight to the route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resourceClick(DiscoverRouteEventBusBean discoverRouteEventBusBean) {
        if (discoverRouteEventBusBean.getNeedLoginClick() == 1 && GuestBean.isGuest()) {
            needLogin(discoverRouteEventBusBean);
        } else {
            jumpResource(discoverRouteEventBusBean);
        }
    }

    /**
     * Same aspect pattern as userCenterLogin, with the route bean carried both as a join-point
     * argument and in the closure state at index 1.
     */
    private void needLogin(DiscoverRouteEventBusBean discoverRouteEventBusBean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, discoverRouteEventBusBean);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, discoverRouteEventBusBean, joinPoint};
            aspect.weaveJoinPoint(new NavigatorActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * When the closure runs this body, the route is followed only if the grade stored before login
     * matches the current one or no earlier grade was stored. before_user_grade_id is cleared in
     * every case, so the comparison applies once.
     */
    static final void needLogin_aroundBody2(NavigatorActivity activity, DiscoverRouteEventBusBean discoverRouteEventBusBean, JoinPoint joinPoint) {
        String before_user_grade_id = PreferenceUtil.getStr("before_user_grade_id");
        if (before_user_grade_id.equals(PreferenceUtil.getStr("user_grade_id")) || TextUtils.isEmpty(before_user_grade_id)) {
            activity.jumpResource(discoverRouteEventBusBean);
        }
        PreferenceUtil.clearKey("before_user_grade_id");
    }

    /**
     * A missing route URL does nothing, and router exceptions are only printed, so a bad route
     * does not crash the screen.
     */
    private void jumpResource(DiscoverRouteEventBusBean discoverRouteEventBusBean) {
        String routeUrl = discoverRouteEventBusBean.getRouteUrl();
        String routeParam = discoverRouteEventBusBean.getRouteParam();
        if (!TextUtils.isEmpty(routeUrl)) {
            try {
                DiscoverRouterManger._instance.jumpToRouter(this,routeUrl,routeParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the call-notification data to the push handler together with the application context.
     */
    @Subscribe
    public void onAVChatEvent(AVChatNotifyEvent avChatNotifyEvent) {
        NotificationUitls.pushMessageHandler(XesAPP.getApplicationInstance(), avChatNotifyEvent.getData());
    }

    /**
     * The dialog reference lets later events detect a dialog that is already open.
     */
    private AntiCrawlDialog antiCrawlDialog;
    private Disposable mAntirawDisposable;

    /**
     * Tracks every request and skips the fetch when a dialog is already open. The open check is
     * repeated in the response because another event may have opened a dialog while the request
     * ran. The dialog attaches to the current top activity and cannot be cancelled, and failures
     * are tracked.
     */
    @Subscribe
    public void showAntirawlDialog(AntiCrawl antiCrawl) {
        TrackUtil.track(ValueMap.AntiBrush.EventId_129_2907);
        if (antiCrawlDialog != null && antiCrawlDialog.isShowing()) {
            TrackUtil.track(ValueMap.AntiBrush.EventId_129_2906);
            return;
        }
        // The subscription is kept so onDestroy can dispose it.
        mAntirawDisposable = XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper().getAntiCrawlCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NetSubscriber<BaseResponse<AntiCrawl>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<AntiCrawl> resp) {
                        if (resp.getData() != null) {
                            TrackUtil.track(ValueMap.AntiBrush.EventId_129_2905);
                            Activity topActivity = ActivityManager.getInstance().getTopActivity();
                            if (antiCrawlDialog != null && antiCrawlDialog.isShowing()) {
                                TrackUtil.track(ValueMap.AntiBrush.EventId_129_2906);
                                return;
                            }
                            antiCrawlDialog = new AntiCrawlDialog(topActivity, resp.getData());
                            antiCrawlDialog.setCancelable(false);
                            antiCrawlDialog.show();
                            TrackUtil.track(ValueMap.AntiBrush.EventId_129_2899);
                        }

                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        super.onFailed(errorCode, message);
                        TrackUtil.track(ValueMap.AntiBrush.EventId_129_2904);
                    }
                });
    }

    /**
     * MethodAgent starts its timer before the super call, and each focus change also adds a
     * startup time tag.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.startTimeCount(this,hasFocus,6);
        super.onWindowFocusChanged(hasFocus);
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("Time-NavigationActivity-onwindowfocuschange");
    }

    /**
     * Runs only when a login token exists. It fetches the privacy switches and stores the location
     * and record values in preferences, and a null response or null data leaves the stored values
     * unchanged.
     */
    private void syncRecommendSwitch() {
        if (TextUtils.isEmpty(PrefKey.getToken())){
            return;
        }
        NetHelper.getInstance().request(XesAPPComponent.INSTANCE.getAppComponent().retrofitHelper().getPrivacySwitch(), new NetSubscriber<BaseResponse<PrivacySwitchBean>>(null, NetSubscriber.ACTION_NONE) {

            @Override
            public void onDataWithoutView(BaseResponse<PrivacySwitchBean> response) {
                super.onDataWithoutView(response);
                if (response != null && response.getData() != null) {
                    PrivacySwitchBean data = response.getData();
                    PreferenceUtil.put("privacy_recommend_location", data.getLocation_switch());
                    PreferenceUtil.put("privacy_recommend_record",data.getUser_record_switch());
                }
            }
        });
    }

    /**
     * Generic rethrow: the cast to T is unchecked, and because T is inferred as RuntimeException
     * at the call sites, a checked Throwable leaves without a throws clause. The declared return
     * type lets callers write throw rethrow$(t), so flow analysis sees the path end; the method
     * itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
