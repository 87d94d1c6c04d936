/*
 * Shows a paged list of service centers, filtered by an area picked from a drop-down popup, under
 * a collapsing app bar with a banner. initEventAndData binds the views and sets up the popup, the
 * list and the tab handlers. It then seeds the area list with a placeholder entry and requests
 * both the area filters and the first page; the presenter answers through the success and error
 * callbacks. mPage, mSelectedAreaBean and mListRequestBean are shared by loadList and
 * getServiceCenterListSuccess, which drops any response whose request is not the latest one sent.
 * hasLoadData separates the first load, which uses full-screen loading and error states, from
 * later loads, which report through the bottom status layout.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.labo.kaji.fragmentanimations.FlipAnimation;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil;
import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.permission.PermissionUtil;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ScheduleAuditionBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.ScheduleAuditionView;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.AreaListAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.SCenterListAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.FilterResult;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SereverCenterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterContract;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterFragmentInterface;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.ServiceCenterPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.ServiceCenterTopTabs;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.garrora.xes.business.course.widget.AppLoadMoreFooter;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务中心列表
 */
public class ServiceCenterListFragment extends MvpFragment<ServiceCenterPresenter> implements ServiceCenterContract.View, ServiceCenterFragmentInterface {

    /**
     * Host activity, cast in initEventAndData; it must be set before initListView, which inflates
     * the header view from it, and before initToolbar installs the support action bar on it.
     */
    ServiceCenterActivity mActivity;

    ServiceCenterTopTabs mServiceCenterTopTabs;

    XRecyclerView mSCenterListView;

    AppBarLayout mAppBarLayout;

    CollapsingToolbarLayout mCollapsingToolbarLayout;

    Toolbar mToolbarSub;

    TextView mTvTitleToolbar;

    ImageView mImageViewBannerBg;

    TextView mTextViewBannerTitle;

    TextView mTextViewBannerDesc;

    /**
     * Full-screen status layout driven by stateLoading and stateMain; it is made visible once the
     * first page arrives.
     */
    MultipleStatusLayout mMultipleStatusLayout;

    /**
     * Status layout for the list area, used for the empty result and for errors after the first
     * successful load.
     */
    MultipleStatusLayout mMultipleStatusLayoutBottom;

    /**
     * Container of the list; it is also the view the area popup dims, and it is hidden whenever
     * the bottom status layout shows an empty or error state.
     */
    RelativeLayout mLayoutBottom;

    /**
     * Shown in place of mLayoutBottom while the bottom status layout holds an empty or error
     * message, and hidden again when content arrives.
     */
    NestedScrollView mNestedScrollView;

    private LinearLayoutManager mLayoutManager;

    private final String TAG = "ServiceCenterListFragment";

    // 区域选择框
    private EasyPopup mAreaPopup = null;

    private ListView mAreaPopupListView = null;

    private AreaListAdapter mAreaPopupAdapter = null;

    /**
     * Backing list of the area popup adapter; index 0 is always mFirstAreaBen, and server areas
     * follow it.
     */
    private List<AreaBean> mAreaList = new ArrayList<>();

    /**
     * Placeholder area with an empty id, kept first in mAreaList so that an area can be selected
     * before any filters arrive.
     */
    private AreaBean mFirstAreaBen = new AreaBean("", "\u5207\u6362");

    /**
     * Area whose id goes into every list request; while it is null, loadList sends nothing.
     */
    private AreaBean mSelectedAreaBean = null;

    /**
     * Backing list of mSCenterListAdapter; cleared on each page-1 response and appended to on
     * later pages.
     */
    private List<ServiceCenterBean> mSCenterList = new ArrayList<>();

    private SCenterListAdapter mSCenterListAdapter = null;

    /**
     * Latest request sent by loadList, compared with the request echoed back in the success
     * callback so that stale responses are ignored.
     */
    private ListRequestBean mListRequestBean = null;

    /**
     * One-based page number; refresh resets it to 1, and loadMore increments it before each
     * request.
     */
    private int mPage = 1;

    /**
     * Set through setUseCustomAnimation and read by onCreateAnimation.
     */
    private boolean isUseCustomAnimation = false;

    private String businessId;
    private ScheduleAuditionView scheduleAuditionView;

    /**
     * Set to true by setNational when the user's city code ends in "0101"; nothing in this class
     * resets it to false.
     */
    private boolean isNational = false;

    public static ServiceCenterListFragment newInstance() {
        return new ServiceCenterListFragment();
    }

    /**
     * Uses the display metrics of the given context, so the result is in pixels.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels; //屏幕分辨率高（除虚拟键）
    }

    /**
     * Becomes true on the first non-null list response; it keeps initToolbar from running twice
     * and picks between full-screen and in-list loading and error states.
     */
    private boolean hasLoadData = false;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When the flag is set, the fragment transition becomes a flip animation lasting 500 ms;
        // otherwise the default is used.
        if (isUseCustomAnimation) {
            return FlipAnimation.create(3, enter, 500L);
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center_list;
    }

    @Override
    protected void initEventAndData() {
        // The lookups run first because every init step below uses these views.
        mMultipleStatusLayout = (MultipleStatusLayout) getView().findViewById(R.id.ActivityServiceCenterList_MultipleStatusLayout);
        mMultipleStatusLayoutBottom = (MultipleStatusLayout) getView().findViewById(R.id.multiple_layout_bottom);
        mServiceCenterTopTabs = (ServiceCenterTopTabs) getView().findViewById(R.id.ActivityServiceCenterList_ServiceCenterTopTabs);
        mSCenterListView = (XRecyclerView) getView().findViewById(R.id.ActivityServiceCenterList_XRecyclerView);
        mLayoutBottom = (RelativeLayout) getView().findViewById(R.id.layout_bottom);

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) getView().findViewById(R.id.collasps_toolbar_layout);
        mAppBarLayout = (AppBarLayout) getView().findViewById(R.id.appbar);
        mToolbarSub = (Toolbar) getView().findViewById(R.id.toolbarsub);
        mTvTitleToolbar = (TextView) getView().findViewById(R.id.tv_toolbar_title);

        mImageViewBannerBg = (ImageView) getView().findViewById(R.id.banner_bg);
        mTextViewBannerTitle = (TextView) getView().findViewById(R.id.banner_text_title);
        mTextViewBannerDesc = (TextView) getView().findViewById(R.id.banner_text_desc);
        mNestedScrollView = (NestedScrollView) getView().findViewById(R.id.nestedScrollView);

        stateLoading();
        if (getArguments() != null) {
            businessId = getArguments().getString("businessId");
        }
        // Throws ClassCastException if the host activity is not a ServiceCenterActivity.
        mActivity = (ServiceCenterActivity) getActivity();

        setNational();

        initServiceCenterTopTabs();

        // The popups are built before the list and the tabs are used, because initAreaPopup
        // creates mAreaPopupAdapter, which the seeding below and onClickAreaBean call directly.
        initPopups();
        initListView();
        initBottomBar();

        // Seeding the placeholder and selecting index 0 makes mSelectedAreaBean non-null, so the
        // refresh below actually sends a request; the filters are then loaded in parallel.
        mAreaList.clear();
        mAreaList.add(mFirstAreaBen);
        mAreaPopupAdapter.notifyDataSetChanged();
        onClickAreaBean(0);
        loadServiceCenterFilters();
        refresh();
    }


    private void setNational() {
        String cityCode = XesCityUtils.getUserCity().getCityCode();
        if (!TextUtils.isEmpty(cityCode)) {
            if (cityCode.endsWith("0101")) {
                isNational = true;
            }
        }
    }


    /**
     * Looks up the platform status_bar_height dimension; returns -1 when the resource is missing,
     * which makes initPopups add one pixel rather than subtract.
     */
    public int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initPopups() {
        // Available height is the screen height minus 130dp minus the status bar, capped at
        // 337.5dp (27 × 12.5). For example, a 1920 px screen at density 3 with a 72 px status bar
        // gives 1458 px, so the cap of about 1012 px wins.
        int popupHeight = getScreenHeight(getActivity()) - ScreenUtil.dip2px(XesApplicationUtil.application, 130) - getStatusBarHeight();
        int tempHeight = ScreenUtil.dip2px(XesApplicationUtil.application, 27 * 12.5f);
        if (tempHeight <= popupHeight) {
            popupHeight = tempHeight;
        }
        initAreaPopup(popupHeight);
    }


    private void initAreaPopup(int popupHeight) {
        mAreaPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.list_service_center_options, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimView(mLayoutBottom)
                .createPopup();

        // Closing the popup by any route resets the tab's open state.
        mAreaPopup.setOnDismissListener(() -> {
            mServiceCenterTopTabs.closeTab();
        });

        mAreaPopupListView = (ListView) mAreaPopup.getView(R.id.SCenterOptions_ListView);

        // The popup's outer layout dismisses on a tap, so a tap outside the list closes it.
        RelativeLayout layout = (RelativeLayout) mAreaPopup.getView(R.id.service_center_opt_layout);
        layout.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            mAreaPopup.onDismiss();
        });

        // The adapter is created only if the list view is found; the selection code later assumes
        // that it exists.
        if (mAreaPopupListView != null) {
            mAreaPopupAdapter = new AreaListAdapter(getActivity(), mAreaList);
            mAreaPopupListView.setAdapter(mAreaPopupAdapter);
            // Choosing an area updates the tab label, closes the popup and reloads from page 1
            // with a loading dialog.
            mAreaPopupListView.setOnItemClickListener((parent, view, position, id) -> {
                onClickAreaBean(position);
                mAreaPopup.onDismiss();
                showLoadingDialog();
                refresh();
            });
        }
    }

    private void initListView() {
        mSCenterListAdapter = new SCenterListAdapter(getActivity(), mSCenterList);
        // A tap opens the detail screen with the center id and encoded coordinates; the venue list
        // is copied into an ArrayList extra only when it is non-empty.
        mSCenterListAdapter.setOnItemClickListener(bean -> {
            if (bean == null) {
                return;
            }

            Intent intent = IntentUtil.gotoServiceCenterDetail(mContext);
            ServiceCenterDetialRequestBean requestBean = new ServiceCenterDetialRequestBean();
            requestBean.serviceCenterId = bean.id;
            requestBean.lat = LatLngEncryptUtil.INSTANCE.getLat(2);
            requestBean.lng = LatLngEncryptUtil.INSTANCE.getLng(2);
            intent.putExtra("bean", requestBean);
            List venueList = bean.getTeachpoint_list();
            if (venueList != null && venueList.size() > 0) {
                intent.putParcelableArrayListExtra("venueList", new ArrayList<>(venueList));
            }

            mContext.startActivity(intent);
            TrackUtil.track("12-008-003$0.0.2");
        });

        mLayoutManager = new LinearLayoutManager(getActivity());
        mSCenterListView.setLayoutManager(mLayoutManager);
        mSCenterListView.setAdapter(mSCenterListAdapter);
        // The header holds the schedule-audition banner, which stays hidden until
        // isSubscribeClassOpenSucceed approves it.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.layout_headerview_add, null, false);
        headView.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        scheduleAuditionView = headView.findViewById(R.id.scheduleAuditionView);
        scheduleAuditionView.setVisibility(View.GONE);
        mSCenterListView.addHeaderView(headView);

        // Pull-to-refresh is off; only load-more at the bottom triggers the loading listener.
        mSCenterListView.setPullRefreshEnabled(false);
        mSCenterListView.setFootView(new AppLoadMoreFooter(getActivity()));
        mSCenterListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Reports each visible center once its position is checked against the list bounds and its
        // id is non-empty. The first position that fails a check ends the callback, so later
        // positions in that batch are not reported.
        RecyclerTrackHelper.addRecyclerShowListener(mSCenterListView, positions -> {
            for (Integer postion : positions) {
                if (postion < 0) {
                    return;
                }
                if (ListUtils.isEmpty(mSCenterList)) {
                    return;
                }
                if (postion >= mSCenterList.size()) {
                    return;
                }
                if (mSCenterList.get(postion) == null) {
                    return;
                }
                if (TextUtils.isEmpty(mSCenterList.get(postion).id)) {
                    return;
                }
                HashMap<String, String> otherMap = new HashMap<>();
                otherMap.put("concrete_id", mSCenterList.get(postion).id);
                otherMap.put("content_type", "\u670d\u52a1\u4e2d\u5fc3");
                otherMap.put("location_id", postion + "");
                otherMap.put("method", "");
                otherMap.put("page", "ServiceCenterActivity");
                TrackUtil.track("view", "12-008-004", otherMap);
            }
        });

        // Guest users never request the audition banner, so it stays hidden for them.
        if (!GuestBean.isGuest()) {
            mPresenter.isSubscribeClassOpen();
        }
    }

    private void initBottomBar() {
        mServiceCenterTopTabs.setOpenLocationServiceClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // The first callback sends the user to the app settings (request code 103) when GPS is
            // already on and to the GPS settings (101) otherwise, falling back to the app settings
            // on SecurityException; the second callback ignores its result.
            XesRequestPermissionHelper.INSTANCE.requestLocation(getActivity(), () ->
                    {
                        try {
                            if (PermissionUtil.isGpsOpened(getActivity())) {
                                PermissionUtil.gotoAppSetting(getActivity(), 103);
                            } else {
                                PermissionUtil.gotoGpsSetting(this, 101);
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            PermissionUtil.gotoAppSetting(getActivity(), 103);
                        }
                    },
                    isGrandeed -> {
                    },
                    true, true, 103);
        });
    }

    /**
     * Does nothing while the list is empty. Otherwise the page number advances before the request,
     * so after a full first page the next request asks for page 2.
     */
    private void loadMore() {
        if (mSCenterList.size() > 0) {
            mPage++;
            loadList(true);
        }
    }

    @Override
    public void getServiceCenterFilterSuccess(FilterResult result) {
        // A null result only hides the dialog; an empty area list returns early, leaving the tabs
        // and the placeholder-only list unchanged.
        if (result == null) {
            hideLoadingDialog();
            return;
        }
        if (ListUtils.isEmpty(result.getArea())) {
            return;
        }
        mServiceCenterTopTabs.setVisibility(View.VISIBLE);
        initServiceCenterTopTabs();
        if (result.getArea() != null && result.getArea().size() > 0) {
            // Rebuilds the popup list with the placeholder first and the server areas after it;
            // the adapter's selected index is not changed here.
            mAreaList.clear();
            mAreaList.add(mFirstAreaBen);
            mAreaList.addAll(result.getArea());
            mAreaPopupAdapter.notifyDataSetChanged();
        } else {
            mAreaList.clear();
            mAreaList.add(mFirstAreaBen);
            mAreaPopupAdapter.notifyDataSetChanged();
            onClickAreaBean(0);
        }
    }

    private void initServiceCenterTopTabs() {
        // Offset of -8dp so that the popup overlaps the bottom of the tab bar slightly.
        int yoff = -ScreenUtil.dip2px(XesApplicationUtil.application, 8);
        mServiceCenterTopTabs.setOnTabClickListener(type -> {
            mAreaPopup.showAsDropDown(mServiceCenterTopTabs, 0, yoff);
            TrackUtil.track("12-008-001$0.0.2");
        });
    }


    /**
     * Position indexes mAreaList. A name equal to the R.string.near text is replaced on the tab by
     * the R.string.service_center_change text; any other name is shown as it is.
     */
    private void onClickAreaBean(int position) {
        mAreaPopupAdapter.setSelected(position);
        setSelectedAreaBean(mAreaList.get(position));
        String name = mSelectedAreaBean.getName();
        if (getActivity().getResources().getString(R.string.near).equals(name)) {
            name = getActivity().getResources().getString(R.string.service_center_change);
        }
        Log.i(TAG, "onClickAreaBean: " + name + "  " + getActivity().getResources().getString(R.string.near) + "  " + getActivity().getResources().getString(R.string.menu_service_center));
        mServiceCenterTopTabs.setTabName(ServiceCenterTopTabs.Type.Area, name);
    }

    private void setSelectedAreaBean(AreaBean areaBean) {
        mSelectedAreaBean = areaBean;
    }

    @Override
    public void getServiceCenterListSuccess(ListRequestBean requestBean, SereverCenterListBean listBean) {
        // A response is applied only if its request equals the latest one from loadList, so a slow
        // reply for an area or page that has since been replaced is dropped.
        if (mListRequestBean != null && !mListRequestBean.equals(requestBean)) {
            return;
        }

        // A null body ends the loading indicators and leaves the list as it is.
        if (listBean == null) {
            hideLoadingDialog();
            mSCenterListView.refreshComplete();
            mSCenterListView.loadMoreComplete();
            return;
        }

        stateMain();

        // initToolbar must run only once, because it adds to the toolbar height and registers a
        // new offset listener each time.
        if (!hasLoadData) {
            initToolbar();
            hasLoadData = true;
        }
        onLoadDataCompleted();

        // Page 1 replaces the banner and the list contents; later pages append to them.
        int pageNum = requestBean.getPage();
        if (pageNum == 1) {
            setBanner(listBean);
            mSCenterList.clear();
        }
        mSCenterListView.refreshComplete();
        mSCenterListView.loadMoreComplete();

        List<ServiceCenterBean> currentList = listBean.list;
        if (!ListUtils.isEmpty(currentList)) {
            mSCenterList.addAll(currentList);
            // 10 matches the count sent in loadList. A full page keeps load-more on; a short later
            // page, such as 7 items on page 2, marks the end; a short first page turns load-more
            // off.
            if (currentList.size() == 10) {
                mSCenterListView.setLoadingMoreEnabled(true);
            } else {
                if (pageNum > 1) {
                    mSCenterListView.setNoMore(true);
                } else {
                    mSCenterListView.setLoadingMoreEnabled(false);
                }
            }
        } else {
            if (pageNum > 1) {
                mSCenterListView.setNoMore(true);
            }
        }

        mSCenterListAdapter.notifyDataSetChanged();

        // An empty first page shows the not-found state in place of the list and returns before
        // the content views are made visible.
        if (pageNum == 1) {
            if (mSCenterList.size() == 0) {
                mMultipleStatusLayoutBottom.showEmpty(getResources().getString(R.string.sc_not_find), R.drawable.ic_common_no_result);
                mLayoutBottom.setVisibility(View.GONE);
                mNestedScrollView.setVisibility(View.VISIBLE);
                return;
            }
            mSCenterListView.smoothScrollToPosition(0);


        }
        mMultipleStatusLayoutBottom.showContent();
        mAppBarLayout.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        mNestedScrollView.setVisibility(View.GONE);
    }


    private void initToolbar() {
        // The toolbar grows by the status bar height and is padded by the same amount so that its
        // content sits below the status bar.
        mToolbarSub.getLayoutParams().height = mToolbarSub.getLayoutParams().height + StatusBarCompat.getStatusBarHeight(mActivity);
        mToolbarSub.setPadding(0, StatusBarCompat.getStatusBarHeight(mActivity), 0, 0);
        mActivity.setSupportActionBar(mToolbarSub);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded shows no title and the masked back icon over a transparent scrim;
                // collapsed shows the section title and the normal back icon on white; any state
                // in between uses a translucent white scrim.
                if (state == State.EXPANDED) {
                    //展开状态
                    mTvTitleToolbar.setText("");
                    mToolbarSub.setNavigationIcon(R.mipmap.xesapp_btn_back_mask_cervice_center);
                    mCollapsingToolbarLayout.setContentScrimResource(R.color.transparent);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mTvTitleToolbar.setText(getString(R.string.menu_service_center));
                    mToolbarSub.setNavigationIcon(R.mipmap.xesapp_ic_toolbar_back);
                    mCollapsingToolbarLayout.setContentScrimResource(R.color.COLOR_FFFFFF);
                } else {
                    //中间状态
                    mCollapsingToolbarLayout.setContentScrimResource(R.color.COLOR_40FFFFFF);
                }
            }
        });
    }

    private void onLoadDataCompleted() {
        hideLoadingDialog();
        setMultipleStatusLayoutVisibility(View.VISIBLE);
    }

    private void setMultipleStatusLayoutVisibility(int visibility) {
        mMultipleStatusLayout.setVisibility(visibility);
    }

    private void setBanner(SereverCenterListBean listBean) {
        ImageLoaderManager.getInstance().loadImage(listBean.background_img, mImageViewBannerBg);
        mTextViewBannerTitle.setText(listBean.title);
        mTextViewBannerDesc.setText(listBean.comment);
    }


    /**
     * The full-screen loading state is shown only before the first success; later refreshes rely
     * on the loading dialog or the list footer.
     */
    private void refresh() {
        mPage = 1;
        if (!hasLoadData) {
            stateLoading();
        }
        loadList(false);
    }

    /**
     * Returns without a request when no area is selected. The count of 10 is what
     * getServiceCenterListSuccess compares page sizes against.
     */
    private void loadList(boolean append) {
        if (mSelectedAreaBean == null) {
            return;
        }
        ListRequestBean requestBean = new ListRequestBean();
        requestBean.setAreaId(mSelectedAreaBean.getArea_id());
        requestBean.setMode("2");
        requestBean.setPage(mPage);
        requestBean.setCount("10");
        // Coordinates are attached only when the stored location_switch value is 2 or more.
        if (PreferenceUtil.getInt("location_switch").intValue() >= 2) {
            requestBean.setLat(LatLngEncryptUtil.INSTANCE.getLat(2));
            requestBean.setLng(LatLngEncryptUtil.INSTANCE.getLng(2));
        }
        // Stored before sending, so that the success callback can match the response to this
        // request.
        mListRequestBean = requestBean;
        mPresenter.getServiceCenterList(mListRequestBean);
    }

    /**
     * Appends the suffix only when the city name is non-empty and does not already end with it.
     */
    private String getCityName() {
        String cityName = XesCityUtils.getUserCity().getCityName();
        if (!TextUtils.isEmpty(cityName)) {
            if (!cityName.endsWith("\u5e02")) {
                cityName += "\u5e02";
            }
        }
        return cityName;
    }

    @Override
    public void ongetFliterError() {
        // Without filters, tapping the area tab no longer opens the popup.
        mServiceCenterTopTabs.setOnTabClickListener(null);
    }

    @Override
    public void setUseCustomAnimation(boolean useCustomAnimation) {
        isUseCustomAnimation = useCustomAnimation;
    }

    @Override
    public void ongetListError(final int fromStatus, String msg, int errorType) {
        // Before any success, the error covers the whole screen and the activity title is cleared;
        // afterwards the main layout stays, and the error with its retry button replaces the list
        // inside the bottom status layout.
        if (!hasLoadData) {
            if (TextUtils.isEmpty(msg)) {
                stateErrorWhiteButton(getString(R.string.network_connect_error_new), R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again), view -> {
                    MethodAgent.onViewClicked(view);
                    doRetry();
                });

            } else {
                stateErrorWhiteButton(msg, R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again), view -> {
                    MethodAgent.onViewClicked(view);
                    doRetry();
                });
            }
            mActivity.setTitle("");
        } else {
            stateMain();
            if (TextUtils.isEmpty(msg)) {
                mMultipleStatusLayoutBottom.showErrorWhiteButton(getString(R.string.network_connect_error_new), R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again), view -> {
                    MethodAgent.onViewClicked(view);
                    doRetry();
                });
            } else {
                mMultipleStatusLayoutBottom.showErrorWhiteButton(msg, R.drawable.xeslogin_ic_common_connect_error, getString(R.string.retry_again), view -> {
                    MethodAgent.onViewClicked(view);
                    doRetry();
                });
            }
            mLayoutBottom.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void isSubscribeClassOpenSucceed(ScheduleAuditionBean bean) {
        if (bean == null) {
            scheduleAuditionView.setVisibility(View.GONE);
            return;
        }
        // The banner is shown only when the feature is open and both the jump URL and the image
        // URL are non-empty; any other case keeps it hidden.
        if (!bean.isOpen || TextUtils.isEmpty(bean.jumpUrl) || TextUtils.isEmpty(bean.imageUrl)) {
            scheduleAuditionView.setVisibility(View.GONE);
            return;
        }
        TrackUtil.track("view", "129-1008", null);
        scheduleAuditionView.setVisibility(View.VISIBLE);
        scheduleAuditionView.bindData(bean);
        scheduleAuditionView.setOnClickListener(new ScheduleAuditionView.OnScheduleClickListener() {
            @Override
            public void onScheduleClick() {
                TrackUtil.track("129-1006");
                AppWebViewActivity.startWebView(getContext(), "", bean.jumpUrl);
            }
        });
    }


    @Override
    protected void doRetry() {
        super.doRetry();
        showLoadingDialog();
        // A size of 1 means only the placeholder is present, so the filters never loaded and are
        // requested again before the list reloads.
        if (mAreaList == null || mAreaList.size() == 1) {
            loadServiceCenterFilters();
        }
        refresh();
    }

    private void loadServiceCenterFilters() {
        mPresenter.getServiceCenterFilter(PrefKey.getToken());
    }

    @Override
    public void showLoadingDialog() {
        // Skips a second dialog while one is already showing; the dim amount of 0 keeps the screen
        // behind the dialog undimmed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        super.showLoadingDialog();
        if (loadingDialog != null && loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setDimAmount(0);
        }
    }
}
