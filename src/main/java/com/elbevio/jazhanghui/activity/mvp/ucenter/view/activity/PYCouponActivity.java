/*
 * Coupon selection runs as a loop between this screen and its presenter. initEventAndData reads
 * the extras and seeds the adapter's selection, and loadCoupons sends that selection with the
 * order request. getNewCouponList then replaces both the list and the selection with what the
 * server marks, and requests the price detail. The detail answer, success or failure, decides
 * whether the bottom price bar shows and whether the detail sheet can open. A manual tick or an
 * exchanged code restarts part of this loop, and the OK button or the sheet's confirm returns
 * adapter.selectCouponBeans to the caller.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrora.xes.app.common.ktx.utils.SymbolUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.business.constant.OrderCouponConstant;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.classroom.mvp.room.model.InviteNewBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderDialogBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.NewCouponListAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon.CouponDetailDialog;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetailParam;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's coupon picker (the confirm-order and group-purchase screens open it with request code 17): the class's
 * coupons as the server answers them for the order ("orderCouponRequestBean"), the chosen ones marked; every choice
 * asks the server for the price they give (shown at the bottom, its breakdown in the coupon detail sheet); a code can be
 * exchanged for a coupon. OK hands the class's choice back as "coupon_py" (its class id and selected coupons).
 * Written from its view binding (PYCouponActivity_ViewBinding: the views of xes_coupon_fragment), the coupon contract
 * and its callers.
 */
public class PYCouponActivity extends MvpActivity<CouponPresenter> implements CouponContract.View {

    XRecyclerView mRvCoupon;
    LinearLayout mRlToExchange;
    RelativeLayout mRlNoResult;
    TextView mTvError;
    EditText etCode;
    TextView tvExchange;
    RelativeLayout mRLSelectCoupon;
    TextView mTvCouponCountPrice;
    TextView mTvCouponCountInfo;
    TextView mTvCouponCountPriceDetail;
    Button selectOk;
    TextView tvOriginCouponSelectTip;

    /**
     * Read from the "id" extra; it is also the class id of a fallback request and of every detail
     * request.
     */
    private String classId;
    /** What the order screen handed in: the coupons other classes use and this class's selection. */
    private CouponBean couponBean;
    /**
     * Carries the order context (stages, prices, promotions) used by both the list request and the
     * detail request.
     */
    private OrderCouponRequestBean orderCouponRequestBean;
    private NewCouponListAdapter adapter;
    /**
     * The last detail answer. While it is null, the detail link does nothing.
     */
    private PYCouponDetail couponDetail;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_coupon_fragment;
    }

    @Override
    protected void initEventAndData() {
        mRvCoupon = findViewById(R.id.xes_coupon_not_used);
        mRlToExchange = findViewById(R.id.xes_exchange);
        mRlNoResult = findViewById(R.id.xes_no_result);
        mTvError = findViewById(R.id.tv_error_text_coupon);
        etCode = findViewById(R.id.et_coupon_code);
        tvExchange = findViewById(R.id.tv_exchange_coupon);
        mRLSelectCoupon = findViewById(R.id.rl_select_coupon_info);
        mTvCouponCountPrice = findViewById(R.id.tv_select_coupon_price);
        mTvCouponCountInfo = findViewById(R.id.tv_select_coupon_info);
        mTvCouponCountPriceDetail = findViewById(R.id.tv_select_coupon_detail);
        selectOk = findViewById(R.id.select_ok);
        tvOriginCouponSelectTip = findViewById(R.id.tvOriginCouponSelectTip);
        setTitle(getString(R.string.jzhfeat_select_coupon_title));

        Intent intent = getIntent();
        classId = intent.getStringExtra("id");
        couponBean = (CouponBean) intent.getSerializableExtra("coupon_py");
        // A missing extra becomes an empty bean, so finishWithSelection can still set the class
        // and the selection on it.
        if (couponBean == null) {
            couponBean = new CouponBean();
        }
        orderCouponRequestBean = (OrderCouponRequestBean) intent.getSerializableExtra("orderCouponRequestBean");
        // Without the extra, the request carries only the class id, so stageNums and the other
        // fields keep whatever defaults the bean has.
        if (orderCouponRequestBean == null) {
            orderCouponRequestBean = new OrderCouponRequestBean();
            orderCouponRequestBean.classId = classId;
        }

        adapter = new NewCouponListAdapter(this);
        // The list must exist before getNewCouponList clears and refills it.
        adapter.list = new ArrayList<>();
        // The caller's earlier choice is seeded first, so the first loadCoupons sends it to the
        // server.
        if (couponBean.getSelecetedCoupon() != null) {
            adapter.selectCouponBeans.addAll(couponBean.getSelecetedCoupon());
        }
        // A coupon ticked or unticked by hand: the order keeps the user's choice, and the price is asked again.
        adapter.onCouponSelectListener = (position, bean) -> {
            OrderCouponConstant.Companion.setControlByUser(true);
            requestCouponDetail();
        };
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Coupons come in one answer, so pull-to-refresh and paging are both switched off.
        mRvCoupon.setPullRefreshEnabled(false);
        mRvCoupon.setLoadingMoreEnabled(false);
        mRvCoupon.setAdapter(adapter);
        mRlToExchange.setVisibility(View.VISIBLE);
        // The price bar stays hidden until a detail answer arrives.
        mRLSelectCoupon.setVisibility(View.GONE);

        // The loading state lasts until getNewCouponList calls stateMain.
        stateLoading();
        loadCoupons();
    }

    @Override
    protected void setListener() {
        tvExchange.setOnClickListener(v -> {
            // The code is trimmed. An empty or all-space entry sends no request.
            String code = etCode.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                mPresenter.addCoupon(PreferenceUtil.getStr("student_id"), code, CouponPresenter.FROMPYCOUPON);
            }
        });
        selectOk.setOnClickListener(v -> finishWithSelection());
        mTvCouponCountPriceDetail.setOnClickListener(v -> {
            if (couponDetail != null) {
                // The sheet's confirm action returns the selection the same way the OK button
                // does.
                CouponDetailDialog.showDialog(getSupportFragmentManager(), 0f, couponDetail, this::finishWithSelection);
            }
        });
    }

    /** Asks the class's coupons for the order, with the coupons chosen so far. */
    private void loadCoupons() {
        // Each chosen bean is turned into a Coupon carrying only its id, code and discount. The
        // request's previous selectedCoupons list is replaced each time.
        List<Coupon> selected = new ArrayList<>();
        for (CouponBean bean : adapter.selectCouponBeans) {
            Coupon coupon = new Coupon();
            coupon.setCouponId(bean.couponId);
            coupon.couponCode = bean.couponCode;
            coupon.discount = bean.getDiscount();
            selected.add(coupon);
        }
        orderCouponRequestBean.selectedCoupons = selected;
        mPresenter.getOrderCouponList(orderCouponRequestBean);
    }

    /** Asks what the chosen coupons take off the class's price. */
    private void requestCouponDetail() {
        // Stage numbers and prices are parallel lists matched by index. For example, stageNums [3,
        // 4] with calculateCouponPrice ["100"] gives the stage messages (3, "100") and (4, null).
        List<String> stageNums = new ArrayList<>();
        List<PYCouponDetailParam.ParamStageBean> stageMsgs = new ArrayList<>();
        if (orderCouponRequestBean.stageNums != null) {
            for (int i = 0; i < orderCouponRequestBean.stageNums.size(); i++) {
                String stageNum = String.valueOf(orderCouponRequestBean.stageNums.get(i));
                stageNums.add(stageNum);
                List<String> prices = orderCouponRequestBean.calculateCouponPrice;
                stageMsgs.add(new PYCouponDetailParam.ParamStageBean(stageNum,
                        prices != null && i < prices.size() ? prices.get(i) : null));
            }
        }
        List<PYCouponDetailParam.ParamCouponBean> coupons = new ArrayList<>();
        // Only the code and id of each chosen coupon go into the detail request.
        for (CouponBean bean : adapter.selectCouponBeans) {
            coupons.add(new PYCouponDetailParam.ParamCouponBean(bean.couponCode, bean.couponId));
        }
        // The constructor takes its arguments by position, so this order must match
        // PYCouponDetailParam's parameters.
        mPresenter.getOrderCouponDetail(new PYCouponDetailParam(classId, orderCouponRequestBean.shouldPrice, stageNums,
                stageMsgs, coupons, orderCouponRequestBean.isAllCourse, orderCouponRequestBean.stageType,
                orderCouponRequestBean.promotionIds));
    }

    /** The class's choice goes back to the order screen, which recreates the order with it. */
    private void finishWithSelection() {
        couponBean.setClassId(classId);
        // A new list is stored, so later changes to the adapter's selection do not alter the
        // returned bean.
        couponBean.setSelecetedCoupon(new ArrayList<>(adapter.selectCouponBeans));
        Intent data = new Intent();
        data.putExtra("coupon_py", couponBean);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getNewCouponList(BaseResponse<PYCouponBean> baseResponse) {
        stateMain();
        PYCouponBean data = baseResponse == null ? null : baseResponse.getData();
        // couponList is used when present; otherwise the coupon field is used. If both are null,
        // the list stays empty.
        List<CouponBean> coupons = data == null ? null : (data.couponList != null ? data.couponList : data.coupon);
        adapter.list.clear();
        if (coupons != null) {
            adapter.list.addAll(coupons);
        }
        // The server marks the coupons it counts as chosen; they are the selection from now on.
        adapter.selectCouponBeans.clear();
        for (CouponBean coupon : adapter.list) {
            if ("1".equals(coupon.getIs_selected())) {
                adapter.selectCouponBeans.add(coupon);
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.list.isEmpty()) {
            mRlNoResult.setVisibility(View.VISIBLE);
            // The server's message is shown when it has one; otherwise the default "no usable
            // coupon" text is shown.
            mTvError.setText(baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())
                    ? baseResponse.getMsg() : getString(R.string.jzhfeat_no_usable_coupon));
        } else {
            mRlNoResult.setVisibility(View.GONE);
        }
        String originalClassMsg = data == null ? null : data.originalClassMsg;
        // The tip row is hidden when the message is null or empty.
        tvOriginCouponSelectTip.setVisibility(TextUtils.isEmpty(originalClassMsg) ? View.GONE : View.VISIBLE);
        tvOriginCouponSelectTip.setText(originalClassMsg);
        // Detail is asked after every list load, so the price always matches the selection the
        // server just marked.
        requestCouponDetail();
    }

    @Override
    public void getCouponDetailSuccess(PYCouponDetail detail) {
        couponDetail = detail;
        // A null detail also clears couponDetail (set above), so the detail link stops working
        // until a new answer arrives.
        if (detail == null) {
            mRLSelectCoupon.setVisibility(View.GONE);
            return;
        }
        mRLSelectCoupon.setVisibility(View.VISIBLE);
        // The price label is followed by the actual price, or by "0" when the price is missing.
        mTvCouponCountPrice.setText(SymbolUtils.Companion.priceLabel() + (detail.getActualPrice() == null ? "0" : detail.getActualPrice()));
        mTvCouponCountInfo.setText(detail.getTotalData() == null ? "" : detail.getTotalData().getTitle());
        // The button shows the OK text followed by the coupon count in parentheses; with two
        // coupons it ends in "(2)".
        selectOk.setText(String.format("%s(%d)", getString(R.string.ok), detail.getCouponSize()));
    }

    @Override
    public void getCouponDetailFiled() {
        // A failed detail request drops the old detail, so a stale breakdown cannot be opened.
        couponDetail = null;
        mRLSelectCoupon.setVisibility(View.GONE);
    }

    @Override
    public void addInfo(BaseResponse baseResponse) {
        // An exchanged code is a new coupon of the user's: the class's coupons are asked again.
        if (baseResponse != null) {
            // A null response keeps the typed code and reloads nothing. Any answer that is not
            // null clears the field and reloads, whatever its message.
            etCode.setText("");
            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                ToastUtil.show(this, baseResponse.getMsg());
            }
            loadCoupons();
        }
    }

    @Override
    public void couponListInfo(BaseResponse<List<CouponBean>> baseResponse) {
    }

    @Override
    public void getTransOrderDialogInfoCallBack(TransfOrderDialogBean bean) {
    }

    @Override
    public void jumpToUseCoupon(String couponId, String path) {
    }

    @Override
    public void inviteNewSuccess(InviteNewBean inviteNewBean) {
    }
}
