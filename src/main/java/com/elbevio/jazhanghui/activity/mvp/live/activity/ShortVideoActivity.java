/*
 * Shows short videos in a full-screen vertical pager. On start it reuses the list and page cached
 * in ShortVideoManager and jumps to the position passed in the intent; with no cached list it asks
 * the presenter for page 1. onPageSelected requests the next page as the user nears the end. The
 * presenter callbacks getShortVideoSucceed and getShortVideoFailed set noDateOrError and the
 * refresh layout's load-more state, and the next page selection reads both. Orientation changes
 * show or hide the close button and lock or unlock swiping, and listeners registered with
 * addOnCloseClicked run on finish.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.player.util.WindowUtil;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.live.adapter.VerticalViewPagerAdapter;
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveControlContract;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.ShortVideoManager;
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveControlPresenter;
import com.elbevio.jazhanghui.activity.mvp.live.utils.cache.PreloadManager;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveListDialog;
import com.elbevio.jazhanghui.activity.mvp.live.view.viewpager.VerticalViewPagerNoSlide;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoActivity extends MvpActivity<LiveControlPresenter> implements LiveControlContract.IView {

    VerticalViewPagerNoSlide mViewPagerNoSlide;
    SmartRefreshLayout srlPage;
    ImageView mIvClose;
    ClassicsFooter mFooter;
    EmptyView mEmptyView;

    /**
     * Public and static, so initEventAndData overwrites it for every reader in the process: "1"
     * selects "peiyou" and "2" selects "zhikang". Any other businessType leaves whatever value it
     * already held.
     */
    public static String businessServiceType = "peiyou";
    private static final String businessServiceXes = "peiyou";
    private static final String businessServiceZK = "zhikang";

    private final String businessTypeXes = "1";

    /**
     * Replaced by the "businessType" intent extra; a missing extra falls back to "1".
     */
    private String businessType = "1";
    private String mFrom = "";
    private String mGradeId;
    private String mAreaId;
    /**
     * Index of the last selected page, set in onPageSelected. onPageScrollStateChanged passes it
     * to the preload manager as the anchor.
     */
    private int mCurPos;
    /**
     * Starting index as a string from the intent. It is parsed only when a cached list exists.
     */
    private String mCurrPosition;
    private PreloadManager mPreloadManager;

    /**
     * Page number of the most recent request. Callers pre-increment it before calling
     * refreshOrLoad, so it holds the page in flight, and getShortVideoFailed rolls it back.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * True after a failed load or a response that signals no more data. While it is set, reaching
     * the end does not request automatically; pull-up load-more is enabled instead, so the user
     * can retry by hand.
     */
    private boolean noDateOrError;

    private CompositeDisposable mCompositeDisposable;
    private VerticalViewPagerAdapter pagerAdapter;
    /**
     * Keyed by tag, so adding again with the same tag replaces the earlier listener. onDestroy
     * nulls the map, and addOnCloseClicked recreates it lazily.
     */
    private HashMap<Object, OnCloseClicked> mOnCloseClickeds = new HashMap<>();
    private LiveListDialog liveListDialog;
    /**
     * Last configuration received in onConfigurationChanged, reapplied to the resources in
     * onResume and onNewIntent and cleared in onDestroy.
     */
    private Configuration mConfiguration;
    // 界面横竖屏
    private int mCurrentOrientation;


    @Override
    protected int getLayout() {
        return R.layout.activity_short_video;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Views are bound here, and the other methods of this class dereference them without null
        // checks.
        srlPage = (SmartRefreshLayout) findViewById(R.id.srl_live_page);
        mViewPagerNoSlide = (VerticalViewPagerNoSlide) findViewById(R.id.live_vp);
        mIvClose = (ImageView) findViewById(R.id.close);
        mFooter = (ClassicsFooter) findViewById(R.id.footer);
        mEmptyView = (EmptyView) findViewById(R.id.live_emptyView);

    }

    @Override
    protected void initEventAndData() {
        // Read up front so isScreenPortrait gives a correct answer before any configuration change
        // arrives.
        mCurrentOrientation = getResources().getConfiguration().orientation;
        mCompositeDisposable = new CompositeDisposable();
        if (getIntent() != null) {
            businessType = getIntent().getStringExtra("businessType");
            mFrom = getIntent().getStringExtra("from");
            mCurrPosition = getIntent().getStringExtra("mCurrPosition");
            if (StringUtil.isEmpty(mFrom))
                mFrom = "";
            // A missing extra becomes "1", which also selects the "peiyou" service type below.
            if (businessType == null)
                businessType = businessTypeXes;
            if (businessTypeXes.equals(businessType)) {
                businessServiceType = businessServiceXes;
            } else if ("2".equals(businessType)) {
                businessServiceType = businessServiceZK;
            }
        }
        mGradeId = SelectCouesePrefUtils.getPYSelectcourceGradeid();
        // Uses the user's city code first and the local city's code when that is empty.
        mAreaId = XesCityUtils.getUserCity().getCityCode();
        if (StringUtil.isEmpty(mAreaId)) {
            mAreaId = XesCityUtils.getLocalCity().getCityCode();
        }
        // The cached list and page let this screen continue the list the user came from without a
        // fresh request.
        List<LiveAndShortVideoBean.MultiMediaListBean> multimediaListBeans = ShortVideoManager.getInstance().getShortVideoList();
        page = ShortVideoManager.getInstance().getCurrPage();
        mPreloadManager = PreloadManager.getInstance(this);
        setFullScreen();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pagerAdapter = new VerticalViewPagerAdapter(
                ShortVideoActivity.this, getSupportFragmentManager(), businessType, mFrom, mAreaId, mGradeId);
        // Pull-up load-more starts off. onPageSelected and the load callbacks enable it only at
        // the end of the list once noDateOrError is set.
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);
        mFooter.setFinishDuration(0);
        // Keeps up to ten pages on each side of the current one alive in the pager.
        mViewPagerNoSlide.setOffscreenPageLimit(10);
        mViewPagerNoSlide.setAdapter(pagerAdapter);

        if(!ListUtils.isEmpty(multimediaListBeans)){
            // parseInt runs only on this branch and throws if the extra is null or not numeric. An
            // out-of-range index falls back to 0: with 5 cached items and "7", 7 > 4 gives
            // position 0.
            int position = Integer.parseInt(mCurrPosition);
            pagerAdapter.setMultimediaListBeans(multimediaListBeans);
            if(position > (multimediaListBeans.size() - 1)){
                position = 0;
            }
            mViewPagerNoSlide.setCurrentItem(position);
        }else {
            // The cached page is discarded here and loading starts again from page 1.
            page = 1;
            refreshOrLoad(page);
        }

    }


    @Override
    protected void onResume() {
        // Trace markers bracket the superclass call for timing.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onResume", true);
        super.onResume();
        // Restores the configuration captured at the last configuration change.
        if (mConfiguration != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            getResources().updateConfiguration(mConfiguration, metrics);
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onResume", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mConfiguration != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            getResources().updateConfiguration(mConfiguration, metrics);
        }
    }

    @Override
    public void geLiveAndShortFailed(String msg) {

    }

    @Override
    public void geLiveAndShortVideoSucceed(LiveAndShortVideoBean liveAndShortVideoBean) {

    }

    /**
     * Forwards a non-null follow result to EventBus subscribers; null is ignored.
     */
    public void setAttentionSucc(LiveAttentionResponse liveAttentionResponse) {
        if (liveAttentionResponse != null) {
            EventBus.getDefault().post(liveAttentionResponse);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mConfiguration = newConfig;
        mCurrentOrientation = getResources().getConfiguration().orientation;
        // Portrait shows the close button and allows swiping; landscape hides it and locks the
        // pager on the current video.
        if (isScreenPortrait()) {
            mIvClose.setVisibility(View.VISIBLE);
            mViewPagerNoSlide.setCanSlide(true);
        } else {
            mIvClose.setVisibility(View.GONE);
            mViewPagerNoSlide.setCanSlide(false);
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

    public void refreshOrLoad(int newPage) {
        // Without a presenter no request is sent. Each request carries area, grade, a page size of
        // 10 and the given page.
        if (mPresenter != null) {
            LiveShortVideoRequestBean requestBean = new LiveShortVideoRequestBean();
            requestBean.areaCode = mAreaId;
            requestBean.gradeId = mGradeId;
            requestBean.pageSize = PAGE_SIZE;
            requestBean.page = newPage;
            mPresenter.getShortVideo(requestBean);
        }
    }

    @Override
    protected void setListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap calls
        // finish once.
        RxView.clicks(mIvClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());
        // Pull-up asks for the next page; a failure rolls page back so the next pull repeats it.
        srlPage.setOnLoadMoreListener(layout -> refreshOrLoad(++page));
        mViewPagerNoSlide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Item that was current when the last drag began, recorded in
            // onPageScrollStateChanged.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the leading edge of the scroll, so it equals mCurItem
                // when moving forward. For example, dragging back from item 4 reports 3, and 3 < 4
                // marks a reverse scroll.
                if (position == mCurItem) {
                    mIsReverseScroll = false;
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                mCurPos = position;
                // With more than three items, landing on the third-from-last page while moving
                // forward prefetches the next page: with 10 items, selecting index 7 requests page
                // + 1. At the last page, the first arrival shows "no more data" and sets the flag;
                // later arrivals only enable pull-up.
                if (pagerAdapter.getCount() > 3) {
                    if (position == pagerAdapter.getCount() -3 && !mIsReverseScroll) {
                        if (!noDateOrError){
                            refreshOrLoad(++page);
                        }
                    } else if (position != pagerAdapter.getCount() - 1) {
                        srlPage.setEnableAutoLoadMore(false);
                        srlPage.setEnableLoadMore(false);
                    } else {
                        if (!noDateOrError && position == pagerAdapter.getCount() - 1) {
                            srlPage.setEnableAutoLoadMore(true);
                            srlPage.setEnableLoadMore(true);
                            srlPage.finishLoadMoreWithNoMoreData();
                            noDateOrError = true;
                        } else if (noDateOrError) {
                            srlPage.setEnableAutoLoadMore(true);
                            srlPage.setEnableLoadMore(true);
                        }
                    }
                }else {
                    // With three or fewer items, only the last page acts: it requests the next
                    // page, or enables pull-up once noDateOrError is set.
                    if (position == pagerAdapter.getCount() - 1) {
                        if (noDateOrError){
                            srlPage.setEnableAutoLoadMore(true);
                            srlPage.setEnableLoadMore(true);
                        } else {
                            refreshOrLoad(++page);
                        }
                    } else if (position != pagerAdapter.getCount() - 1) {
                        srlPage.setEnableAutoLoadMore(false);
                        srlPage.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Captures the starting item so onPageScrolled can tell the drag direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPagerNoSlide.getCurrentItem();
                }

                // 处理预加载
                if (mCurPos > 0) {
                    // State 0 is SCROLL_STATE_IDLE: preloading around mCurPos resumes when idle
                    // and pauses during dragging or settling. Nothing is done while mCurPos is 0.
                    if (state == 0) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                    }
                }
            }
        });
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
    public void getShortVideoSucceed(LiveAndShortVideoBean bean) {
        // Ends the footer animation and turns pull-up off; the branches below turn it back on only
        // when the list has ended.
        srlPage.finishLoadMore();
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);
        if (bean != null) {
            // A non-empty page clears the flag and hands the items to the adapter.
            if (bean.getMultiMediaList() != null && bean.getMultiMediaList().size() > 0){
                noDateOrError = false;
                pagerAdapter.setMultimediaListBeans(bean.getMultiMediaList());
            } else {
                // An empty page with a count that is not a multiple of 10 just clears the flag.
                // With a full multiple, a page other than 1 is treated as the end: count 20 and an
                // empty page 3 shows "no more data" and sets the flag.
                if (pagerAdapter.getCount()%PAGE_SIZE != 0) {
                    noDateOrError = false;
                }  else  {
                    if (page != 1) {
                        srlPage.setEnableAutoLoadMore(true);
                        srlPage.setEnableLoadMore(true);
                        srlPage.finishLoadMoreWithNoMoreData();
                        noDateOrError = true;
                    }
                }
            }
            // Checked after the branches above and overrides them: total 7 with pageSize 10 marks
            // the list as ended.
            if (bean.getTotal() < bean.getPageSize()) {
                noDateOrError = true;
                srlPage.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getShortVideoFailed(String msg) {
        srlPage.finishLoadMore();
        // Rolls back the pre-incremented page so a retry requests the same page again. A failed
        // page 1 rolls back to 0, so the pull-up retry requests page 1.
        if (page > 0) {
            page = page - 1;
        }
        // Setting the flag stops automatic requests from onPageSelected, and enabling pull-up
        // leaves a manual retry.
        noDateOrError = true;
        srlPage.setEnableAutoLoadMore(true);
        srlPage.setEnableLoadMore(true);
    }


    @Override
    public void getLiveNoticeDataSucceed(LiveNoticeResponseBean responseBean) {
        // The dialog is created on first use and reused. Each result replaces its list, and it is
        // shown only if not already visible.
        if (liveListDialog == null) {
            liveListDialog = new LiveListDialog(this, getBusinessType());
        }
        liveListDialog.setLiveList(responseBean.getLiveList());
        if (!liveListDialog.isShowing()) {
            liveListDialog.show();
        }
    }

    private boolean isScreenPortrait() {
        return mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // After focus returns in landscape, the system bars are shown and then hidden again.
            if (!isScreenPortrait()) {
                // 直播间横屏状态，隐藏状态栏和导航栏
                WindowUtil.showSystemBar(this);
                WindowUtil.hideSystemBar(this);
            }
        }
    }

    @Override
    public void finish() {
        // Close listeners run before the superclass finishes the activity.
        close();
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void close () {
        // A null or empty map means no listeners were registered.
        if (mOnCloseClickeds == null || mOnCloseClickeds.size() <= 0) {
            return;
        }
        for (OnCloseClicked onCloseClick : mOnCloseClickeds.values()) {
            onCloseClick.onCloseClick();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases disposables and preload tasks and drops the close listeners before the
        // superclass tears down.
        mConfiguration = null;
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        mPreloadManager.removeAllPreloadTask();
        if (mOnCloseClickeds != null) {
            mOnCloseClickeds.clear();
            mOnCloseClickeds = null;
        }
        super.onDestroy();
    }

    /**
     * Recreates the map if onDestroy already nulled it; an existing tag is overwritten.
     */
    public void addOnCloseClicked(Object tag, OnCloseClicked onCloseClicked) {
        if (mOnCloseClickeds == null) {
            mOnCloseClickeds = new HashMap<>();
        }
        mOnCloseClickeds.put(tag, onCloseClicked);
    }

    public void removeCloseClicked(Object tag) {
        if (mOnCloseClickeds != null) {
            mOnCloseClickeds.remove(tag);
        }
    }
    // 上课提醒数据
    public void getLiveNoticeData() {
        // The result arrives in getLiveNoticeDataSucceed, which shows the list dialog.
        mPresenter.getLiveNoticeData(mAreaId, mGradeId);
    }

    public void dismissLiveListDialog() {
        // Dismisses only a visible dialog on an activity that is not finishing. The field is
        // cleared either way, so the next notice result builds a new dialog.
        if (liveListDialog != null && liveListDialog.isShowing()) {
            if (!isFinishing()) {
                liveListDialog.dismiss();
            }
        }
        liveListDialog = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity", "onStart", false);
    }

    /**
     * Callback that finish runs for each registered tag through close.
     */
    public interface  OnCloseClicked {
        void onCloseClick();
    }

    /*********下列方法暂时无用start***********/
    @Override
    public void getConfigFinish() {

    }

    @Override
    public void getLiveRoomDetailsCallback(List<LiveRoomDetailResponseBean> liveRoomDetailRes) {

    }


    /*********下列方法暂时无用end***********/
}
