/*
 * Runs a full-screen live-room player: a vertical ViewPager2 of rooms, with a short-video list
 * fragment in a drawer that opens from the end edge. Setup reads the business type, source, grade
 * and area, then asks the presenter for config; getConfigFinish adds the drawer fragment and
 * requests room details, and that callback fills the pager adapter and may schedule a one-time
 * hand guide. The drawer stays locked until a short-video model has arrived, requestShortVideo has
 * reported level 1 and the screen is portrait. Orientation changes switch paging, the close button
 * and the drawer lock. Close callbacks registered by key run when the activity is destroyed, and
 * pending timers are disposed then.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.player.util.WindowUtil;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.live.adapter.LiveVideoAdapter;
import com.elbevio.jazhanghui.activity.mvp.live.adapter.ShortVideoListAdapter;
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveControlContract;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveControlPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.view.HandGuideView;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListFragment;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveListDialog;
import com.elbevio.jazhanghui.activity.mvp.live.widget.ViewPager2SnapHelper;
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper;
import com.elbevio.jazhanghui.activity.utils.NimConfig;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveMainActivity extends MvpActivity<LiveControlPresenter> implements LiveControlContract.IView, ICidTracker {
    public static final String LIVE_CONFIG = "live_config";
    /**
     * Public and static, so it is shared by every instance and readable from other classes;
     * initEventAndData overwrites it only for business types "1" and "2", and any other type keeps
     * whatever value was last stored.
     */
    public static String businessServiceType = "peiyou";
    private static final String businessServiceXes = "peiyou";
    private static final String businessServiceZK = "zhikang";
    private static final int PAGE_SIZE = 10;

    HandGuideView mHandGuideView;
    ImageView mIvClose;
    EmptyView mEmptyView;
    DrawerLayout mDrawerLayout;
    FrameLayout shortVideoFl;
    ViewPager2 mViewPager;

    private Configuration mConfiguration;
    private int mCurrentOrientation;
    private LiveVideoAdapter mLiveVideoAdapter;
    /**
     * Close callbacks keyed by caller-chosen objects; registering under an existing key replaces
     * the earlier callback. onDestroy sets this map to null, and addOnCloseClicked recreates it if
     * it is called afterwards.
     */
    private HashMap<Object, OnCloseClicked> mOnCloseClickeds = new HashMap<>();
    private CompositeDisposable mCompositeDisposable;
    private final String businessTypeXes = "1";
    private String businessType = businessTypeXes;
    private String mFrom = "";

    /**
     * Set by requestShortVideo; together with mVideoDescModel it decides whether the drawer may be
     * unlocked and whether the short-video entry is passed to the adapter.
     */
    private boolean mHavingVideoFlag = false;
    private LiveAndShortVideoBean.VideoDescModel mVideoDescModel;

    /**
     * Stays true while the screen is landscape after a configuration change; the delayed guide
     * checks it and is skipped while it is true.
     */
    private boolean mIsOriginChanged = false;
    private long animDelayTime = 3;

    String TAG = "短视频列表";

    private LiveListDialog liveListDialog;

    private String mGradeId;
    private String mAreaId;

    public interface OnCloseClicked {
        void onCloseClick();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // a recreated instance is closed instead of restored
            finish();
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onCreate", false);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mHandGuideView = findViewById(R.id.liveGuideView);
        mIvClose = findViewById(R.id.close);
        mEmptyView = findViewById(R.id.live_emptyView);
        mDrawerLayout = findViewById(R.id.live_main_video_drawerlayout);
        shortVideoFl = findViewById(R.id.short_video_drawer_end_fl);
        mViewPager = findViewById(R.id.live_container);
    }

    @Override
    protected void initEventAndData() {
        // The SDK is initialised only after the policy is agreed and only once; if it is already
        // set up, or the policy is not agreed, only a debug line is logged.
        if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed() && !NimConfig.getInstance().isNimSdkInitAndSet(XesApplicationUtil.application)) {
            NimConfig.getInstance().initSDK();
            NimConfig.getInstance().initOthers(XesApplicationUtil.application, XesApplicationUtil.INSTANCE.getBUILD_MODE());
        } else {
            Log.d("云信初始化", "initEventAndData: 云信已经初始化完毕");
        }
        mCurrentOrientation = getResources().getConfiguration().orientation;
        mCompositeDisposable = new CompositeDisposable();
        // The intent must be read before the adapter's initParams call below, which takes
        // businessType and mFrom as they stand at that point.
        if (getIntent() != null) {
            businessType = getIntent().getStringExtra("businessType");
            mFrom = getIntent().getStringExtra("from");
            if (StringUtil.isEmpty(mFrom)) mFrom = "";
            // A missing extra falls back to "1". With "1" the static service type becomes
            // businessServiceXes, with "2" it becomes businessServiceZK, and any other value
            // leaves it unchanged.
            if (businessType == null) {
                businessType = businessTypeXes;
            }

            if (businessTypeXes.equals(businessType)) {
                businessServiceType = businessServiceXes;
            } else if ("2".equals(businessType)) {
                businessServiceType = businessServiceZK;
            }
        }

        mGradeId = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        mAreaId = XesCityUtils.getUserCity().getCityCode();
        // Falls back to the local city's code when the user's chosen city has no code.
        if (StringUtil.isEmpty(mAreaId)) mAreaId = XesCityUtils.getLocalCity().getCityCode();

        setFullScreen();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getLiveConfig starts the chain: the presenter answers with getConfigFinish, which then
        // requests the room details.
        if (mPresenter != null) {
            mPresenter.getLiveConfig();
        }
        // Passing 1f makes the end drawer's drag edge as wide as the display, so a swipe anywhere
        // on the screen can pull it open.
        setLeftEdgeSize(this, mDrawerLayout, 1f);

        // Posted so that it runs after the first layout pass has created the layout params. The
        // width is twice the adapter's drawer width plus 24 dp, converted to pixels for this
        // screen.
        shortVideoFl.post(() -> {
            if (!isDestroyed() && shortVideoFl != null) {
                shortVideoFl.getLayoutParams().width = ScreenUtil.dip2px(LiveMainActivity.this, ShortVideoListAdapter.IMG_DRAWER_WIDTH * 2 + 24);
            }
        });

        mLiveVideoAdapter = new LiveVideoAdapter(this);
        // mOpenDrawerRunnable is handed to the adapter so that its pages can open the end drawer.
        mLiveVideoAdapter.initParams(businessType, mAreaId, mGradeId, mFrom, mOpenDrawerRunnable);
        mViewPager.setAdapter(mLiveVideoAdapter);
        mViewPager.registerOnPageChangeCallback(mOnViewPageChangeCallback);
        ViewPager2SnapHelper.init(mViewPager);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onResume", true);
        super.onResume();

        // Re-applies the configuration stored by the last onConfigurationChanged, so the resources
        // match it again after the activity returns.
        if (mConfiguration != null) {
            DisplayMetrics d = this.getResources().getDisplayMetrics();
            this.getResources().updateConfiguration(mConfiguration, d);
        }

        if (FloatWindowHelper.INSTANCE.isShow()) {
            FloatWindowHelper.INSTANCE.dismissViewByBackground(getApplication());
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onResume", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mConfiguration != null) {
            DisplayMetrics d = this.getResources().getDisplayMetrics();
            this.getResources().updateConfiguration(mConfiguration, d);
        }
    }

    @Override
    public void getConfigFinish() {
        // Adds the short-video list into the drawer container. commitAllowingStateLoss lets this
        // run even when state has already been saved, where commit would throw.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShortVideoListFragment fragment = ShortVideoListFragment.newInstance(true);
        fragment.setJumpParams(mFrom, businessType);
        transaction.add(R.id.short_video_drawer_end_fl, fragment);
        transaction.commitAllowingStateLoss();

        // The result of this call arrives in getLiveRoomDetailsCallback.
        mPresenter.getLiveRoomDetails(mAreaId, mGradeId);
    }

    @Override
    public void getLiveRoomDetailsCallback(List<LiveRoomDetailResponseBean> respList) {
        // An empty list leaves the adapter untouched and shows no guide.
        if (respList.size() > 0) {
            showGuideView();
            mLiveVideoAdapter.setItems(respList);
        }
    }

    /**
     * Tracks the last selected page so that a re-selection of the same position is ignored. Moving
     * from page 0 to page 1, for example, calls enableScrollPause(0) and then records 1.
     */
    private ViewPager2.OnPageChangeCallback mOnViewPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        private int mLastPagePosition = 0;

        @Override
        public void onPageSelected(int position) {
            MethodAgent.onViewPagerPageSelected(position);
            super.onPageSelected(position);
            if (position != mLastPagePosition) {
                mLiveVideoAdapter.enableScrollPause(mLastPagePosition);
                mLastPagePosition = position;
                TrackUtil.track("129-3890");
            }
        }
    };

    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        private int currPosition = 0;
        //当前位置
        private int scrollPosition = 0;
        private float positionOffset = 0.0f;
        private int viewPagerHeight = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (viewPagerHeight == 0) {
                viewPagerHeight = mViewPager.getMeasuredHeight();
            }


            scrollPosition = position;
            this.positionOffset = positionOffset;
        }

        @Override
        public void onPageSelected(int position) {
            MethodAgent.onViewPagerPageSelected(position);
            super.onPageSelected(position);
            currPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                if (currPosition == scrollPosition) {
                    //向下滑
                    if (positionOffset >= 0.25 && positionOffset < 0.5) {
                        mViewPager.setCurrentItem(currPosition + 1);
                    }
                } else {
                    if (positionOffset <= 0.75 && positionOffset > 0.5) {
                        mViewPager.setCurrentItem(scrollPosition);
                    }
                }
            }
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer is closed first so that it is not left open across the orientation switch.
        closeDrawer();
        this.mConfiguration = newConfig;

        mCurrentOrientation = getResources().getConfiguration().orientation;
        mIsOriginChanged = true;
        // Portrait turns paging back on, unlocks the drawer when a video model and flag are
        // present, and clears mIsOriginChanged. Landscape turns paging off, locks the drawer,
        // hides the close button and stops any running guide.
        if (isScreenPortrait()) {
            mViewPager.setUserInputEnabled(true);
            switchDrawer(false);
            mIvClose.setVisibility(View.VISIBLE);
            mIsOriginChanged = false;
            animDelayTime = 0;
        } else {
            mViewPager.setUserInputEnabled(false);
            switchDrawer(true);
            mIvClose.setVisibility(View.GONE);
            if (mHandGuideView.getVisibility() == View.VISIBLE) {
                mHandGuideView.setVisibility(View.GONE);
                mHandGuideView.stopAnim();
            }
        }
    }

    /**
     * The open check is made now, but the close is posted to the drawer's queue, which is why the
     * reference is checked again inside the posted code.
     */
    private void closeDrawer() {
        if (mDrawerLayout == null) return;
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.post(() -> {
                if (mDrawerLayout == null) return;
                mDrawerLayout.closeDrawer(GravityCompat.END);
            });
        }
    }

    private void setFullScreen() {
        setFullScreen(true);
        setHasToolBar(false);
        setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtil.setDarkMode(this);
        ((ViewGroup) mToolbar.getParent()).removeView(mToolbar);
        setSupportActionBar(null);
    }

    /**
     * Only level 1 counts as having video. With 0 or 2 the flag is false, and the entry check
     * below closes and locks the drawer.
     */
    public void requestShortVideo(int rearLevel) {
        mHavingVideoFlag = (rearLevel == 1);

        tryShowShortVideoEnterence();
    }

    /**
     * All three conditions must hold before the entry is shown. Otherwise the drawer is closed and
     * locked, which covers results that arrive in either order from requestShortVideo and
     * getShortVideoSucceed.
     */
    private void tryShowShortVideoEnterence() {
        if (!mHavingVideoFlag || mLiveVideoAdapter == null || mVideoDescModel == null) {
            closeDrawer();
            switchDrawer(true);
            return;
        }
        // Portrait passes false, which unlocks the drawer because the conditions above already
        // hold; landscape keeps it locked.
        switchDrawer(!isScreenPortrait());
        mLiveVideoAdapter.setShortVideoEnter(mVideoDescModel);
    }

    @Override
    protected void setListener() {
        // throttleFirst lets the first tap through and drops any further taps for 500 ms, so a
        // double tap calls finish only once.
        RxView.clicks(mIvClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> finish());
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getBusinessType() {
        return businessType;
    }

    @Override
    public void getShortVideoSucceed(LiveAndShortVideoBean liveAndShortVideoBean) {
        // A null bean or an empty multimedia list stores null, and tryShowShortVideoEnterence then
        // locks the drawer.
        mVideoDescModel = liveAndShortVideoBean == null || ListUtils.isEmpty(liveAndShortVideoBean.getMultiMediaList()) ? null : liveAndShortVideoBean.getModelVideo();
        tryShowShortVideoEnterence();
    }

    @Override
    public void geLiveAndShortVideoSucceed(LiveAndShortVideoBean liveAndShortVideoBean) {

    }

    @Override
    public void geLiveAndShortFailed(String msg) {
        // A failed request leaves no short-video content, so the drawer is closed and locked.
        closeDrawer();
        switchDrawer(true);
    }

    @Override
    public void getShortVideoFailed(String msg) {

    }

    public boolean isShowLiveSmallView() {
        return false;
    }

    public void refreshOrLoad(int page) {

    }

    private Runnable mOpenDrawerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDrawerLayout != null) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        }
    };


    @Override
    public void getLiveNoticeDataSucceed(LiveNoticeResponseBean bean) {
        // One dialog is reused across notice results: its list is replaced each time, and show is
        // called only when it is not already showing.
        if (liveListDialog == null) {
            liveListDialog = new LiveListDialog(this, getBusinessType());
        }
        liveListDialog.setLiveList(bean.getLiveList());

        if (!liveListDialog.isShowing()) {
            liveListDialog.show();
        }
    }

    @Override
    public String getCid() {
        return "61_012";
    }


    private void showGuideView() {
        // The guide runs only while the preference reads true, and the flag is set to false only
        // when the guide is actually shown, so it appears at most once per install.
        if (PreferenceUtil.getBoolTrue("hor_live_guide")) {
            Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> mCompositeDisposable.add(disposable))
                    .subscribe(aLong -> {
                        // Checked when the timer fires, not when it starts, so a switch to
                        // landscape during the 3 seconds suppresses the guide and keeps the
                        // preference unchanged.
                        if (!mIsOriginChanged) {
                            PreferenceUtil.put("hor_live_guide", false);
                            mHandGuideView.setVisibility(View.VISIBLE);
                            mHandGuideView.startAnim();
                            mHandGuideView.setOnClickListener(view -> {
                                MethodAgent.onViewClicked(view);
                                mHandGuideView.stopAnim();
                                mHandGuideView.setVisibility(View.GONE);
                            });
                        }
                    });
        }
    }


    private boolean isScreenPortrait() {
        return mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
        // In landscape, regaining focus runs show and then hide on the system bars, so the bars
        // end up hidden again.
        if (hasFocus && !isScreenPortrait()) {
            WindowUtil.showSystemBar(this);
            WindowUtil.hideSystemBar(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity", "onStart", false);
    }


    private void close() {
        // Each registered callback runs before onDestroy clears and drops the map, and the order
        // follows HashMap iteration.
        if (mOnCloseClickeds != null && mOnCloseClickeds.size() > 0) {
            for (OnCloseClicked closeClicked : mOnCloseClickeds.values()) {
                closeClicked.onCloseClick();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the stored configuration stops it from being applied again by onResume or
        // onNewIntent.
        mConfiguration = null;
        close();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        if (mOnCloseClickeds != null) {
            mOnCloseClickeds.clear();
            mOnCloseClickeds = null;
        }
        if (mHandGuideView != null) {
            mHandGuideView.stopAnim();
        }

        super.onDestroy();
    }


    public void addOnCloseClicked(Object key, OnCloseClicked clicked) {
        // Recreates the map if onDestroy has already set it to null.
        if (mOnCloseClickeds == null) mOnCloseClickeds = new HashMap<>();

        mOnCloseClickeds.put(key, clicked);
    }

    public void removeCloseClicked(Object key) {
        if (mOnCloseClickeds != null) {
            mOnCloseClickeds.remove(key);
        }
    }

    public void getLiveNoticeData() {
        mPresenter.getLiveNoticeData(mAreaId, mGradeId);
    }

    /**
     * The reference is cleared even when the dialog was not showing, so the next notice result
     * builds a fresh dialog. Dismissal is skipped while the activity is finishing.
     */
    public void dismissLiveListDialog() {
        if (liveListDialog != null) {
            if (liveListDialog.isShowing() && !isFinishing()) {
                liveListDialog.dismiss();
            }
        }

        liveListDialog = null;
    }

    // Widens the drag edge of the end drawer and disables its peek
    public static void setLeftEdgeSize(@NonNull Activity activity, @NonNull DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            // find ViewDragHelper and set it accessible
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");//Right
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // find edgesize and set is accessible
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // set new edgesize
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            // The edge only grows: it becomes the larger of the current edge and the display width
            // times the percentage. For a 1080 px wide display with 1f, the edge becomes 1080.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x * displayWidthPercentage)));

            Field mCallbackField = drawerLayout.getClass().getDeclaredField("mRightCallback"); //Right
            mCallbackField.setAccessible(true);
            ViewDragHelper.Callback leftCallback = (ViewDragHelper.Callback) mCallbackField.get(drawerLayout);

            Field mPeekRunnableField = leftCallback.getClass().getDeclaredField("mPeekRunnable");
            mPeekRunnableField.setAccessible(true);
            // Replacing the peek runnable with an empty one stops a held touch on the edge from
            // sliding the drawer partly open.
            mPeekRunnableField.set(leftCallback, (Runnable) () -> {
            });
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // Do nothing.
        }
    }

    /**
     * Unlocking happens only when a video model exists and the rear level allows video. Otherwise the current lock mode is left
     * unchanged.
     */
    private void switchDrawer(boolean lock) {
        if (mDrawerLayout == null) return;
        // Locking always applies LOCK_MODE_LOCKED_CLOSED, which also keeps the drawer from being
        // dragged open by the widened edge.
        if (lock) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            if (mHavingVideoFlag && mVideoDescModel != null) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }
}
