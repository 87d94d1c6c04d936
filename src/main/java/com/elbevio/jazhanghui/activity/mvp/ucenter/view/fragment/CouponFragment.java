/*
 * Shows one category of the signed-in user's coupons in a paged, pull-to-refresh list, with a
 * banner header and, for category "1" only, a field for redeeming a coupon code. onCreateView
 * inflates the view once and reuses it, and initView rebinds the widgets. initEventAndData then
 * reads the type argument, wires the listeners, builds the adapter and the header, and makes the
 * first request. getData asks the presenter for a page and for the banner, and the presenter
 * answers through couponListInfo, inviteNewSuccess, addInfo and jumpToUseCoupon. currentPage and
 * haveMorePage are shared by the loading listener, refresh and couponListInfo.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.saas.corebusiness.utils.SchemeUriConvert;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.RoundImageView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.classroom.mvp.room.model.CouponPage;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderDialogBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.NewCouponListAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.HomeFeedMoreFooter;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends MvpFragment<CouponPresenter> implements CouponContract.View {
    /**
     * 当前类型(1:可用; 2:已使用; 3:失效)
     */
    private String mType = "";
    private MultipleStatusLayout layoutMultStatus;
    LinearLayout xesExchange;
    EditText etCouponCode;
    XRecyclerView xesCouponNotUsed;
    RelativeLayout xesNoResult;
    TextView tvErrorTextCoupon, tvExchangeCoupon;
    /**
     * Sent to getCouponList as the page length on every request.
     */
    private final int pageSize = 10;
    /**
     * One-based page index: the load-more listener raises it before requesting, refresh resets it
     * to 1, and couponListInfo lowers it again when a later page gets a null response.
     */
    private int currentPage = 1;
    /**
     * Copied from the first item of each non-empty page; after every response it decides whether
     * load-more is enabled.
     */
    private boolean haveMorePage = false;
    private IExchangeCoupon mIExchangeCoupon;
    private NewCouponListAdapter couponAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private RoundImageView headerView;
    /**
     * Banner data from the last inviteNewSuccess; until it arrives, a click on the header does
     * nothing.
     */
    private CouponPage couponPageBean;

    /**
     * Stores the type under the "type" key that initEventAndData reads back; without these
     * arguments mType stays "" and no redeem bar is shown.
     */
    public static CouponFragment newInstance(String couponType) {
        Bundle args = new Bundle();
        args.putSerializable("type", couponType);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView across calls. On a later call it is detached from its
        // old parent first, because Android throws if a view that already has a parent is added to
        // another.
        if (mView == null) {
            mView = super.onCreateView(inflater, container, savedInstanceState);
            interruptInject();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // Runs on every call, so the widget fields always point into the current mView.
        initView();
        return mView;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xes_coupon_fragment;
    }

    private void initView() {
        layoutMultStatus = mView.findViewById(R.id.layout_mult_status);
        xesExchange = mView.findViewById(R.id.xes_exchange);
        etCouponCode = mView.findViewById(R.id.et_coupon_code);
        xesCouponNotUsed = mView.findViewById(R.id.xes_coupon_not_used);
        xesNoResult = mView.findViewById(R.id.xes_no_result);
        tvErrorTextCoupon = mView.findViewById(R.id.tv_error_text_coupon);
        tvExchangeCoupon = mView.findViewById(R.id.tv_exchange_coupon);
    }

    @Override
    protected void initEventAndData() {
        // Resets paging before the first request.
        currentPage = 1;
        if (getArguments() != null) {
            mType = (String) getArguments().getSerializable("type");
        }
        tvExchangeCoupon.setOnClickListener(mExchange);
        // Only type "1" gets the redeem bar; the comment on mType names it as the usable coupons.
        if (mType.equals("1")) {
            xesExchange.setVisibility(View.VISIBLE);
        } else {
            xesExchange.setVisibility(View.GONE);
        }
        etCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The exchange button turns grey when the field is empty and orange once a code is
                // typed, including when addInfo clears the field.
                if (TextUtils.isEmpty(etCouponCode.getText().toString())) {
                    tvExchangeCoupon.setTextColor(getResources().getColor(R.color.COLOR_A1A5BB));
                } else {
                    tvExchangeCoupon.setTextColor(getResources().getColor(R.color.COLOR_FF6F0C));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // An empty field gets its hint back and is centred while unfocused but vertically centred
        // only while focused; a field with text always uses CENTER_VERTICAL, so typed text does
        // not move when focus leaves.
        etCouponCode.setOnFocusChangeListener((view, hasfocus) -> {
            if (etCouponCode != null && TextUtils.isEmpty(etCouponCode.getText().toString())) {
                etCouponCode.setHint(R.string.exchange_coupon);
                if (hasfocus) {
                    etCouponCode.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    etCouponCode.setGravity(Gravity.CENTER);
                }
            } else if (etCouponCode != null && !TextUtils.isEmpty(etCouponCode.getText().toString())) {
                etCouponCode.setGravity(Gravity.CENTER_VERTICAL);
            }
        });
        xesCouponNotUsed.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; if the response is null, couponListInfo
                // steps it back so the next load-more asks for the same page.
                currentPage++;
                getData();

            }
        });
        // Must run before getData, because it creates couponAdapter, which the response handlers
        // use.
        setRvLayoutManager();
        //默认请求
        stateLoading();
        getData();
        initHeaderView();
    }

    @Override
    public void couponListInfo(BaseResponse<List<CouponBean>> couponResponse) {
        stateMain();
        xesCouponNotUsed.refreshComplete();
        if (couponResponse != null) {
            if (couponResponse.getStatusCode() == 0 && couponResponse.getData() != null) {
                List<CouponBean> couponBeans = (List<CouponBean>) couponResponse.getData();
                if (couponBeans.size() > 0) {
                    haveMorePage = ((CouponBean) couponBeans.get(0)).haveMorePage;
                    if (currentPage == 1) {
                        showEmptyView(false);
                        // showEmptyView runs before the new rows are set, so it hides the empty
                        // view only when the adapter is still empty.
                        couponAdapter.setNewData(couponBeans);
                    } else {
                        couponAdapter.addData(couponBeans);
                    }
                } else {
                    haveMorePage = false;
                    if (currentPage == 1) {
                        // Clearing comes first because showEmptyView returns early while the
                        // adapter still holds rows, which would keep the empty view hidden.
                        couponAdapter.setNewData(new ArrayList<CouponBean>());
                        showEmptyView(true);
                    }
                }
            } else {
                haveMorePage = false;
                if (!TextUtils.isEmpty(couponResponse.getMsg())) {
                    ToastUtil.show(getContext(), couponResponse.getMsg());
                }
                if (currentPage == 1) {
                    showEmptyView(true);
                }
            }
        } else {
            // A null response leaves haveMorePage unchanged, so load-more keeps its earlier
            // setting.
            if (currentPage == 1 && couponAdapter.getDatas().size() == 0) {
                //网络异常
                stateError(getContext().getString(R.string.network_connect_error), R.mipmap.xesapp_common_error_no_network
                        , getString(R.string.retry_again));
            }
            if (currentPage > 1) {
                currentPage = currentPage - 1;
            }
        }

        // Runs for every response, null included, so the load-more footer always follows the last
        // known haveMorePage.
        if (haveMorePage) {
            xesCouponNotUsed.setLoadingMoreEnabled(true);
        } else {
            xesCouponNotUsed.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
    }

    @Override
    public void addInfo(BaseResponse response) {
        // Any non-null response counts as success: page 1 is reloaded so the new coupon appears,
        // and the field is cleared. The keyboard is hidden whether or not the redemption worked.
        if (response != null) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.dui_huan_succ));
            refresh();
            etCouponCode.setText("");
        }
        KeyboardUtil.hideKeyboard(etCouponCode);
    }

    /**
     * 回到第一页重新加载
     */
    private void refresh() {
        currentPage = 1;
        getData();
    }

    /**
     * An empty code is ignored without any message. Otherwise a loading dialog is shown and the
     * code goes to the presenter with the token and the FROMCOUPON source, and the result comes
     * back through addInfo.
     */
    private View.OnClickListener mExchange = v -> {
        MethodAgent.onViewClicked(v);
        TrackUtil.track("14-011-002$0.0.2");
        String couponCode = etCouponCode.getText().toString();
        if (!TextUtils.isEmpty(couponCode)) {
            showLoadingDialog();
            mPresenter.addCoupon(PrefKey.getToken(), couponCode, CouponPresenter.FROMCOUPON);
        }
    };

    public void setmIExchangeCoupon(IExchangeCoupon exchangeCoupon){
        this.mIExchangeCoupon = exchangeCoupon;
    }

    public interface IExchangeCoupon {
        void itemClick();

    }

    @Override
    protected void doRetry() {
        super.doRetry();
        refresh();
    }

    /**
     * The adapter starts empty with the current mType and is wrapped in HeaderAndFooterWrapper so
     * that inviteNewSuccess can insert the banner as a header. If the list view is missing, no
     * adapter is created.
     */
    private void setRvLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        if (xesCouponNotUsed != null) {
            xesCouponNotUsed.setLayoutManager(linearLayoutManager);
            couponAdapter = new NewCouponListAdapter(getActivity(), new ArrayList<CouponBean>(), mType);
            headerAndFooterWrapper = new HeaderAndFooterWrapper(couponAdapter);
            LoadMoreClickToAddMoreFooter footer = new HomeFeedMoreFooter(getContext());
            footer.setState(2);
            xesCouponNotUsed.setFootView(footer);
            xesCouponNotUsed.setAdapter(headerAndFooterWrapper);
            headerAndFooterWrapper.notifyDataSetChanged();
            // A use click asks the presenter for a target path by coupon id; the answer arrives in
            // jumpToUseCoupon.
            couponAdapter.setOnUseClickListener(beanNew -> {
                CouponBean coupon = (CouponBean) beanNew;
                mPresenter.getToUsePath(coupon.couponId);
            });
        }
    }

    /**
     * Builds the full-width banner with rounded corners and a 16dp top margin; adjustViewBounds
     * lets its height follow the loaded image.
     */
    private void initHeaderView() {
        headerView = new RoundImageView(mContext);
        headerView.setType(1);
        headerView.setCornerRadius(8);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,  ScreenUtil.dip2px(mContext, 16f), 0, 0);
        headerView.setLayoutParams(layoutParams);
        headerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        headerView.setAdjustViewBounds(true);
        headerView.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The click event is tracked with the banner id even when the invite link is empty.
            // Navigation through the router happens only when a link is present.
            if (couponPageBean == null)
                return;
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("banner_id", couponPageBean.getBannerId());
            TrackUtil.track("click", "click_aaqJkNKz", eventMap);
            if (TextUtils.isEmpty(couponPageBean.getInviteLink()))
                return;
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", couponPageBean.getInviteLink())
                    .navigation();
        });
    }

    /**
     * Does nothing while the adapter has rows. Types 1, 3 and 2 each get their own empty message,
     * and any other type keeps the earlier text.
     */
    private void showEmptyView(boolean isShow) {
        if (couponAdapter.getDatas() != null && couponAdapter.getDatas().size() > 0) {
            return;
        }
        if (isShow) {
            xesNoResult.setVisibility(View.VISIBLE);
            if ("1".equals(mType)) {
                tvErrorTextCoupon.setText(getString(R.string.hk_no_has_coupon));
            } else if ("3".equals(mType)) {
                tvErrorTextCoupon.setText(getString(R.string.has_no_useless_coupon));
            } else if ("2".equals(mType)) {
                tvErrorTextCoupon.setText(getString(R.string.has_no_used_coupon));
            }
        } else {
            xesNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * With no stored student id, no request is made; the screen settles into the same state as an
     * empty last page, with the empty view shown and load-more turned off.
     */
    private void getData() {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            stateMain();
            xesCouponNotUsed.refreshComplete();
            haveMorePage = false;
            showEmptyView(true);
            xesCouponNotUsed.setLoadingMoreEnabled(false);
        } else {
            mPresenter.getCouponList(PrefKey.getToken(), pageSize, currentPage, mType);
            // The banner is requested again on every page load, load-more included, which is why
            // inviteNewSuccess guards against adding the header twice.
            mPresenter.inviteNew();
        }
    }

    /**
     * Returns null until initEventAndData has run setRvLayoutManager.
     */
    public NewCouponListAdapter getAdapter() {
        return couponAdapter;
    }

    /**
     * These contract callbacks are left empty, so this screen does not react to them.
     */
    @Override
    public void getCouponDetailSuccess(PYCouponDetail pyCouponDetail) {

    }

    @Override
    public void getCouponDetailFiled() {

    }

    @Override
    public void getTransOrderDialogInfoCallBack(TransfOrderDialogBean transfOrderDialogBean) {

    }

    @Override
    public void getNewCouponList(BaseResponse<PYCouponBean> couponResponse) {

    }

    /**
     * The target URL is opened before tracking. coupon_type and coupon_class_type are read from
     * its parameters, and the second is sent under the key coupon_classtype. No event is sent if
     * the URL yields no parameter map.
     */
    @Override
    public void jumpToUseCoupon(String couponId, String url) {
        SchemeManagerActivity.startScheme(getContext(), url);
        HashMap<String, String> schemeMap = SchemeUriConvert.getParam(url);
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("coupon_id", couponId);
        if (schemeMap != null) {
            if (schemeMap.containsKey("coupon_type")) {
                eventMap.put("coupon_type", schemeMap.get("coupon_type"));
            }
            if (schemeMap.containsKey("coupon_class_type")) {
                eventMap.put("coupon_classtype", schemeMap.get("coupon_class_type"));
            }
            TrackUtil.track("click", "129-5143", eventMap);
        }
    }

    @Override
    public void inviteNewSuccess(InviteNewBean bean) {
        // When showSwitch is on, the header is added only if it is not yet registered, so repeated
        // calls from getData do not stack banners. The empty view is then pushed down 230dp so it
        // sits below the banner, and the image is loaded. When showSwitch is off, an already
        // registered header is removed from the wrapper's header array.
        couponPageBean = bean.getCouponPage();
        SparseArrayCompat<View> headerViews = headerAndFooterWrapper.getHeaderViews();
        int size = headerAndFooterWrapper.getHeadersCount();
        // indexOfValue returns -1 when headerView is not among the registered headers.
        int index = headerViews.indexOfValue(headerView);
        if (bean.getShowSwitch()) {
            if (size == 0 || index == -1) {
                headerAndFooterWrapper.addHeaderView(headerView);
                headerAndFooterWrapper.notifyDataSetChanged();
            }
            headerView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) xesNoResult.getLayoutParams();
            layoutParams.setMargins(0,  ScreenUtil.dip2px(mContext, 230f), 0, 0);
            xesNoResult.setLayoutParams(layoutParams);
            if (couponPageBean != null) {
                ImageLoaderManager.getInstance().loadImage(bean.getCouponPage().getPicLink(), headerView);
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("banner_id", couponPageBean.getBannerId());
                TrackUtil.track("view", "view_dtd4sXFD", eventMap);
            }
        } else {
            if (index != -1) {
                headerAndFooterWrapper.getHeaderViews().removeAt(index);
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }
}
