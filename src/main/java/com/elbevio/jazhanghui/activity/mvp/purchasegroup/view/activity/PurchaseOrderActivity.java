/*
 * Confirms and places an order for a single class. It renders order info that arrives through the
 * Intent, lets the user pick coupons and a mailing address, submits the order, and polls its
 * status until it can open the checkout. The first goods item, held in mGoodsArrayBean, drives
 * nearly everything shown and sent, while mPurchaseOrderBean supplies the order token, the total
 * and the expense details. Pressing pay may first show an unused-coupon prompt, then reaches
 * submitOrder; submitPurchaseResult starts the polling, and queryPurchaseResult then retries
 * through queryTimer, shows a grade, course or assessment dialog, resubmits, or hands
 * createOrderBean to the checkout. Coupon choices return through onActivityResult and trigger a
 * reload of the order info, while addresses arrive as EventBus events between the register call in
 * initEventAndData and the unregister call in onDestroy.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.utils.SymbolUtils;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.NoDoubleClickListener;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.constant.OrderCouponConstant;
import com.elbevio.business.util.CommonDataHandleUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.UnCancelableDialog;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.GoodsArrayBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.OrderTokenBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PromotionArrayBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitPurchaseOrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseOrderContract;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.transferclass.adapter.PayDetailAdapter;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYCouponActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.DelayTimeHelper;
import com.elbevio.jazhanghui.activity.utils.FinishTimeHelper;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of PurchaseOrderContract. It sends every request through mPresenter, and
 * the overridden View methods are the callbacks that receive the replies.
 */
public class PurchaseOrderActivity extends MvpActivity<PurchaseOrderPresenter> implements PurchaseOrderContract.View {

    PtCourseTitlTextView courseName;
    TextView courseTime;
    TextView courseTeacher;
    TextView courseTutor;
    RecyclerView payDetail;
    TextView totalPrice;
    TextView transfText;
    TextView payAndTransf;
    LinearLayout addressLayout;
    RelativeLayout addressNotSelectedLayout;
    RelativeLayout addressSelectedLayout;
    TextView addressUserName;
    TextView addressUserCellphone;
    TextView addressText;
    /**
     * Shipping address sent with the order. It stays null until the server supplies one for a
     * class that must be mailed, or until the user picks one. submitOrder refuses to send a
     * mail-required order while it is null.
     */
    private CreateOrderResult.OrderAddressBean orderAddress;
    TextView activityName;
    TextView activityTime;
    TextView activityPrice;
    RelativeLayout jiaofeiLayout;
    TextView tvRefundInfo;
    RelativeLayout couponLayout;
    TextView targetCanUseCoupon;
    TextView targetUseCouponOther;

    /**
     * Latest order-info response. Its orderToken goes into each submit request, and its
     * actualPrice is shown as the total and parsed as the checkout's last price.
     */
    private PurchaseOrderBean mPurchaseOrderBean;
    /**
     * Set by a successful submit. Its orderToken is the one each status query polls.
     */
    private OrderTokenBean mOrderTokenBean;
    private PurchaseOrderRequest mPurchaseOrderRequest;
    private PayDetailAdapter payDetailAdapter;
    private AddressSelectResult addressSelectResult;
    /**
     * Number of delayed re-queries allowed after the first status query. With 2, the counter runs
     * 2, 1, 0, which allows up to three retries before the error toast.
     */
    private int QUERY_TIMES = 2;
    /**
     * Remaining-retries counter, reset by submitOrder. The presenter and the delay helper both
     * receive its current value on every round.
     */
    private int queryTime = QUERY_TIMES;
    /**
     * The first entry of goodsArray. Only this item is rendered, submitted and matched against the
     * coupon recommendation.
     */
    private GoodsArrayBean mGoodsArrayBean;
    /**
     * Set only when a status query returns status 0. createOrderBean reads its order number, token
     * and times.
     */
    private PurchaseOrderBean orderResult;
    /**
     * Carrier passed to the coupon list page and returned from it under the key coupon_py. Its
     * selected list is copied into selecetedCoupon.
     */
    private CouponBean couponBean;
    /**
     * Created lazily and then reused by getOrderCouponRequestBean. A field skipped by a failed
     * parse keeps the value from the previous call.
     */
    private OrderCouponRequestBean orderCouponRequestBean;
    /**
     * The coupons currently chosen. The list feeds the coupon recommendation request, the submit
     * request as codes, and the reloaded order request as Coupon objects.
     */
    private List<CouponBean> selecetedCoupon;

    /**
     * Opens this screen with the order request and an order-info response that has already been
     * fetched. The extra keys model and purchaseOrderbean must match the keys read in
     * initEventAndData.
     */
    public static void start(Activity activity, PurchaseOrderRequest model, BaseResponse<PurchaseOrderBean> response) {
        Intent intent = new Intent(activity, PurchaseOrderActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("purchaseOrderbean", response);
        activity.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_purchase_order;
    }

    @Override
    protected void initEventAndData() {
        courseName = (PtCourseTitlTextView) findViewById(R.id.course_name);
        courseTime = (TextView) findViewById(R.id.class_time_text);
        courseTeacher = (TextView) findViewById(R.id.class_teacher_text);
        courseTutor = (TextView) findViewById(R.id.class_tutor_text);
        payDetail = (RecyclerView) findViewById(R.id.pay_detail_recycle);
        totalPrice = (TextView) findViewById(R.id.pay_total_price);
        transfText = (TextView) findViewById(R.id.transf_order_text);
        payAndTransf = (TextView) findViewById(R.id.pay_and_transf);
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        addressNotSelectedLayout = (RelativeLayout) findViewById(R.id.address_layout_not_selected);
        addressSelectedLayout = (RelativeLayout) findViewById(R.id.address_selected_layout);
        addressUserName = (TextView) findViewById(R.id.address_user_name);
        addressUserCellphone = (TextView) findViewById(R.id.address_user_cellphone);
        addressText = (TextView) findViewById(R.id.address_address_text);
        activityName = (TextView) findViewById(R.id.fen_qi_title);
        activityTime = (TextView) findViewById(R.id.fen_qi_time);
        activityPrice = (TextView) findViewById(R.id.left_money_text);
        jiaofeiLayout = (RelativeLayout) findViewById(R.id.jiao_fei_ming_xi);
        tvRefundInfo = (TextView) findViewById(R.id.tv_refund_info);
        couponLayout = (RelativeLayout) findViewById(R.id.use_coupon_layout);
        targetCanUseCoupon = (TextView) findViewById(R.id.targetCanUseCoupon);
        targetUseCouponOther = (TextView) findViewById(R.id.targetUseCouponOther);
        setTitle(getResources().getString(R.string.comfirm_order));
        // Registers with EventBus before any data is handled, so address events can reach
        // reveiveAddressData.
        EventBus.getDefault().register(this);
        // Shows the loading state; purchaseOrderResult switches back with stateMain.
        stateLoading();
        mPurchaseOrderRequest = (PurchaseOrderRequest) getIntent().getSerializableExtra("model");

        TrackUtil.track("view", "14-003-008$0.0.7", null);
        couponBean = new CouponBean();
        selecetedCoupon = new ArrayList<>();
        // The first render uses the response carried in the Intent rather than a network call.
        // purchaseOrderResult stores that response in mPurchaseOrderBean and mGoodsArrayBean.
        purchaseOrderResult((BaseResponse<PurchaseOrderBean>) getIntent().getSerializableExtra("purchaseOrderbean"));
        getConfirmOrderSelectCoupon(mPurchaseOrderBean);
    }

    /**
     * Builds the coupon-button request: one ClassInfoListBean per goods item. Each entry holds
     * that item's class id, a single stage built from stageNum and actualPrice, and the whole
     * current selecetedCoupon list. With no goodsArray, an empty classInfoList is still sent.
     */
    private void getConfirmOrderSelectCoupon(PurchaseOrderBean purchaseOrderBean) {
        OrderSelectCouponRequestBean orderSelectCouponRequestBean = new OrderSelectCouponRequestBean();
        List<OrderSelectCouponRequestBean.ClassInfoListBean> classInfoListBeans = new ArrayList<>();
        if (purchaseOrderBean.goodsArray != null) {
            for (GoodsArrayBean goodsArrayBean : purchaseOrderBean.goodsArray) {
                OrderSelectCouponRequestBean.ClassInfoListBean classInfoListBean = new OrderSelectCouponRequestBean.ClassInfoListBean();
                classInfoListBean.classId = goodsArrayBean.xesclassId;
                classInfoListBean.stages = changeStages(goodsArrayBean.stageNum, goodsArrayBean.actualPrice);
                classInfoListBean.coupons = changeCouponList(selecetedCoupon);
                classInfoListBeans.add(classInfoListBean);
            }
        }
        orderSelectCouponRequestBean.classInfoList = classInfoListBeans;
        mPresenter.getConfirmOrderSelectCouponList(orderSelectCouponRequestBean);
    }

    /**
     * Wraps one price and one stage number into a one-element list. For example, stageNum "2" and
     * price "199" give a list holding one Stages with those two values.
     */
    private List<Stages> changeStages(String stageNum, String price) {
        List<Stages> stages = new ArrayList<>();
        Stages stage = new Stages();
        stage.setPrice(price);
        stage.stagesNum = stageNum;
        stages.add(stage);
        return stages;
    }

    /**
     * Collects coupon codes in selection order for the submit request. A null or empty input
     * yields an empty list, never null.
     */
    private List<String> changeCoupon(List<CouponBean> list) {
        List<String> couponIds = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                couponIds.add(list.get(i).couponCode);
            }
        }
        return couponIds;
    }

    /**
     * Converts the selected coupons into Coupon objects carrying id, code and discount. An empty
     * or null input gives an empty list.
     */
    private java.util.List<Coupon> changeCouponList(List<CouponBean> list) {
        java.util.List<Coupon> couponIds = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Coupon coupon = new Coupon();
                coupon.setCouponId(list.get(i).couponId);
                coupon.couponCode = list.get(i).couponCode;
                coupon.discount = list.get(i).getDiscount();
                couponIds.add(coupon);
            }
        }
        return couponIds;
    }

    @Override
    protected void setListener() {
        // showCouponInfo replaces this listener with a NoDoubleClickListener, or removes it for
        // button type 4.
        couponLayout.setOnClickListener((View v) -> {
            MethodAgent.onViewClicked(v);
            gotoCouponList();
        });
        // Only reports the click; no other action follows.
        transfText.setOnClickListener((View v) -> MethodAgent.onViewClicked(v));
        addressNotSelectedLayout.setOnClickListener((View v) -> {
            MethodAgent.onViewClicked(v);
            intentToAddress();
        });
        addressSelectedLayout.setOnClickListener((View v) -> {
            MethodAgent.onViewClicked(v);
            intentToAddress();
        });
        // Pay button. It tracks the registration id and order token, using empty strings when they
        // are not loaded yet, then submits with the loading dialog shown.
        payAndTransf.setOnClickListener((View v) -> {
            MethodAgent.onViewClicked(v);
            HashMap params = new HashMap<>();
            if (mGoodsArrayBean != null) {
                params.put("reg_id", mGoodsArrayBean.registId);
            } else {
                params.put("reg_id", "");
            }
            if (mPurchaseOrderBean != null) {
                params.put("order_no", mPurchaseOrderBean.orderToken);
            } else {
                params.put("order_no", "");
            }
            TrackUtil.track("14-003-007$0.0.7", params);
            // When checkHasNotUseCoupon shows its dialog it returns true, and the dialog's buttons
            // decide whether to submit, so the order is never sent from both places.
            if (!checkHasNotUseCoupon()) {
                submitOrder(false, true);
            }
        });
    }

    /**
     * Shows a reminder and returns true when the first goods item's coupon state has buttonType 1,
     * the same state in which showCouponInfo puts buttonValue in targetCanUseCoupon. The go-use
     * button opens the coupon list; OK submits exactly as the pay button would.
     */
    private boolean checkHasNotUseCoupon() {
        if (mGoodsArrayBean != null && mGoodsArrayBean.couponSelectedButton != null && 1 == mGoodsArrayBean.couponSelectedButton.buttonType) {
            TrackUtil.track("view", "129-4695", null);
            CommonDialog mDialog = new CommonDialog(this);
            mDialog.setTitle(getString(R.string.hk_remind_tips));
            mDialog.setContent(getString(R.string.order_coupon_not_use_tip));
            mDialog.setNegativeButton(getString(R.string.go_use_coupon), v -> {
                TrackUtil.track("129-4697");
                mDialog.dismiss();
                gotoCouponList();
            });
            mDialog.setPositiveButton(getString(R.string.btn_ok_str), v -> {
                TrackUtil.track("129-4696");
                mDialog.dismiss();
                submitOrder(false, true);
            });
            mDialog.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Submits the first goods item. clearTerm true sends an empty termId instead of the request's
     * termId. showLoading false is for the resubmit during polling, when a loading dialog is
     * already up.
     */
    private void submitOrder(boolean clearTerm, boolean showLoading) {
        // Resets the retry budget before the guards, so every submit, including the resubmit from
        // queryPurchaseResult, gets a fresh QUERY_TIMES retries.
        queryTime = QUERY_TIMES;
        SubmitPurchaseOrderRequestBean bean = new SubmitPurchaseOrderRequestBean();
        // Returns silently, with no toast and no loading dialog, when order info, the goods item
        // or the request is missing.
        if (mPurchaseOrderBean == null || mGoodsArrayBean == null || mPurchaseOrderRequest == null) {
            return;
        }
        // A class that must be mailed needs an address. The check runs before the loading dialog
        // is shown, so nothing needs to be hidden afterwards.
        if (mGoodsArrayBean.shouldMail && orderAddress == null) {
            ToastUtil.show(PurchaseOrderActivity.this, getString(R.string.please_enter_address));
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        bean.orderToken = mPurchaseOrderBean.orderToken;
        if (clearTerm) {
            bean.termId = "";
        } else {
            bean.termId = mPurchaseOrderRequest.termId;
        }
        bean.teamPromotionId = mPurchaseOrderRequest.teamPromotionId;
        bean.courseId = mPurchaseOrderRequest.courseId;
        bean.classId = mGoodsArrayBean.xesclassId;
        bean.counponIds = changeCoupon(selecetedCoupon);
        bean.shippingAddress = orderAddress;
        bean.classType = mPurchaseOrderRequest.classType;
        mPresenter.submitPurchaseOrder(bean);
    }

    /**
     * 选择收货地址
     */
    private void intentToAddress() {
        // Opened with startActivity and the current address. No result reaches onActivityResult;
        // reveiveAddressData handles AddressSelectResult events from EventBus instead.
        Intent intent = new Intent(PurchaseOrderActivity.this, AddressSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("addresstype", "fromorderpager");
        bundle.putSerializable("address", orderAddress);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 接收选择地址的结果
     */
    @Subscribe
    public void reveiveAddressData(AddressSelectResult addressSelectResult) {
        this.addressSelectResult = addressSelectResult;
        if (orderAddress != null) {
            orderAddress.setStudentAddressId(addressSelectResult.getRiId());
        }
        // A null event clears the address and shows the not-selected row. Otherwise a new
        // OrderAddressBean is built from every field of the event, replacing any earlier one, and
        // is then displayed.
        if (this.addressSelectResult != null) {
            orderAddress = new CreateOrderResult.OrderAddressBean();
            orderAddress.setProvinceId(this.addressSelectResult.getRiProvinceId());
            orderAddress.setProvinceName(this.addressSelectResult.getRiProvinceName());
            orderAddress.setCityId(this.addressSelectResult.getRiCityId());
            orderAddress.setCityName(this.addressSelectResult.getRiCityName());
            orderAddress.setCountyId(this.addressSelectResult.getRiCountyId());
            orderAddress.setCountyName(this.addressSelectResult.getRiCountyName());
            orderAddress.setDetailAddress(this.addressSelectResult.getRiDetailAddress());
            orderAddress.setMobilephoneNumber(this.addressSelectResult.getRiMobilePhoneNumber());
            orderAddress.setRecipientName(this.addressSelectResult.getRiRecipientName());
            orderAddress.setStudentAddressId(this.addressSelectResult.getRiId());
            setAddressData();
        } else {
            addressSelectedLayout.setVisibility(View.GONE);
            addressNotSelectedLayout.setVisibility(View.VISIBLE);
            orderAddress = null;
        }

    }

    /**
     * Shows orderAddress or the empty prompt. The address line joins province, county and detail
     * with no separator, so P, C and D display as PCD; the city name is not included.
     */
    private void setAddressData() {
        if (orderAddress != null) {
            addressUserName.setText(orderAddress.getRecipientName());
            addressUserCellphone.setText(orderAddress.getMobilephoneNumber());
            addressText.setText(orderAddress.getProvinceName() + orderAddress.getCountyName() + orderAddress.getDetailAddress());
            addressSelectedLayout.setVisibility(View.VISIBLE);
            addressNotSelectedLayout.setVisibility(View.GONE);
        } else {
            addressSelectedLayout.setVisibility(View.GONE);
            addressNotSelectedLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void purchaseOrderResult(BaseResponse<PurchaseOrderBean> response) {
        // Leaves the loading state and hides any loading dialog before checking the response, so
        // both the error path and the success path start from the main state.
        stateMain();
        hideLoadingDialog();
        // A missing response or missing data shows the retry error view, and doRetry reloads from
        // there.
        if (response == null || response.getData() == null) {
            showErrorView();
            return;
        }
        mPurchaseOrderBean = response.getData();
        // Keeps only the first goods item. With an empty goodsArray, mGoodsArrayBean keeps its
        // previous value; on first load that value is null, so initDataAndView shows the error
        // view.
        if (!ListUtils.isEmpty(mPurchaseOrderBean.goodsArray)) {
            mGoodsArrayBean = mPurchaseOrderBean.goodsArray.get(0);
        }
        initDataAndView();
        // Every successful load, including reloads after a coupon or grade change, also refreshes
        // the coupon button state.
        getConfirmOrderSelectCoupon(mPurchaseOrderBean);
    }

    private void showErrorView() {
        // Chooses the message by connectivity: a service error when the network is up, a
        // connection error when it is down.
        if (NetworkUtil.isNetAvailable(PurchaseOrderActivity.this)) {
            stateError(getString(R.string.network_service_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
        } else {
            stateError(getString(R.string.network_connect_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
        }
    }

    /**
     * Hides the loading dialog, then toasts msg if it is present. Otherwise it toasts a generic
     * service or connection error, chosen by connectivity.
     */
    private void errorToast(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        } else if (NetworkUtil.isNetAvailable(PurchaseOrderActivity.this)) {
            ToastUtil.show(PurchaseOrderActivity.this, getResources().getString(R.string.network_service_error));
        } else {
            ToastUtil.show(PurchaseOrderActivity.this, getResources().getString(R.string.network_connect_error));
        }
    }

    /**
     * Schedules the next status query while queryTime is 0 or more; otherwise it gives up with
     * errorToast(msg). Trace after submitOrder: the query at 2 fails, so a delay for 2 runs, the
     * counter becomes 1 and the query repeats; this continues through 0, at which point the
     * counter becomes -1 and one more query runs. If that query fails too, -1 stops the retries,
     * for four queries in all.
     */
    private void queryTimer(String msg) {
        if (queryTime >= 0) {
            // The delay is chosen from the count before it is decremented. The runnable checks the
            // count again and decrements it before querying, so the presenter receives the reduced
            // value.
            new Handler().postDelayed(() -> {
                if (queryTime >= 0) {
                    queryTime--;
                    queryOrderRequest();
                }
            }, DelayTimeHelper.getDownDelayTimeInPurchaseOrderActivity(queryTime));
        } else {
            hideLoadingDialog();
            errorToast(msg);
        }
    }

    /**
     * Polls the submitted order's status with the token stored by submitPurchaseResult. Nothing is
     * sent when no student_id preference is stored.
     */
    private void queryOrderRequest() {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return;
        }

        mPresenter.queryPurchaseOrder(mOrderTokenBean.orderToken, "PF1000", queryTime);

    }


    /**
     * A null response only hides the loading dialog. A response without data toasts its message.
     * Otherwise the token is stored, FinishTimeHelper starts under the key queryPurchaseOrder, and
     * polling begins.
     */
    @Override
    public void submitPurchaseResult(BaseResponse<OrderTokenBean> response) {
        if (response == null) {
            hideLoadingDialog();
            return;
        }
        if (response.getData() == null) {
            errorToast(response.getMsg());
            return;
        }
        mOrderTokenBean = response.getData();
        FinishTimeHelper.Companion.start("queryPurchaseOrder");
        queryOrderRequest();
    }

    /**
     * Checks status codes in a fixed order, before the data. Specific codes therefore act even
     * when data is null, and only afterwards does missing data mean retry. Status 0 with data goes
     * to the checkout; any other unhandled status with data retries with an empty message.
     */
    @Override
    public void queryPurchaseResult(BaseResponse<PurchaseOrderBean> response) {

        // A missing response counts as still pending and uses up one retry.
        if (response == null) {
            queryTimer("");
            return;
        }
        String status = response.getStatus();
        if ("500013".equals(status)) {
            // Retries, and carries the server message into the final toast if the retries run out.
            queryTimer(response.getMsg());
            return;
        }
        //年级选择
        else if ("500014".equals(status)) {
            hideLoadingDialog();
            // A grade chosen from this dialog comes back as request 16 and reloads the order info.
            changeGrade(response.getMsg());
            return;
        }
        //没有课程
        if ("500015".equals(status) ||
                "500016".equals(status) ||
                "500018".equals(status) ||
                "500019".equals(status) ||
                "500020".equals(status) ||
                "500022".equals(status)) {
            hideLoadingDialog();
            // All six codes share one dialog; on its close button, skipToCourse gives 500015 its
            // own behaviour.
            skipToCourse(response.getMsg(), status);
            return;
        }
        //如需测评
        else if ("500017".equals(status)) {
            hideLoadingDialog();
            // The response data supplies the dialog's title, content and link.
            ruxueTest(response.getData());
            return;
        }

        if ("500011".equals(status)) {
            // Resubmits with an empty termId and without a second loading dialog; submitOrder also
            // restarts the retry count.
            submitOrder(true, false);
            return;
        }
        else if ("500021".equals(status)) {//服务器端返回错误
            errorToast(response.getMsg());
            return;
        } else {
            // For any code not handled above, missing data is treated as still pending.
            if (response.getData() == null) {
                queryTimer(response.getMsg());
                return;
            }
        }

        if ("0".equals(status)) {
            hideLoadingDialog();
            orderResult = response.getData();
            // The returned teamId overwrites the request's termId before the request is passed to
            // the checkout.
            mPurchaseOrderRequest.termId = orderResult.teamId;
            // createOrderBean depends on orderResult, which is set just above.
            IntentUtil.toCheckstand(this, createOrderBean(), mPurchaseOrderRequest, ValueMap.PayFromWhere.PINTUAN_ORDER);

        } else {
            queryTimer("");
        }
    }

    /**
     * Handles the evaluation reply requested from ruxueTest. It always hides the loading dialog,
     * and when data is present it opens the assessment web page with parameters built by
     * RuXueUtils.
     */
    @Override
    public void evaluationInfo(BaseResponse<EvauationInfo> response) {
        hideLoadingDialog();
        if (response != null && response.getData() != null) {

            Map<String, String> paramsMap = RuXueUtils.getParamsMap(response.getData());
            AppWebViewActivity.startRuXueCePingActivity(PurchaseOrderActivity.this, HomeWorkURL.URL_CEPING, paramsMap);
        }
    }

    /**
     * The map is keyed by class id, and only the first goods item's entry is used. A missing key
     * stores null in couponSelectedButton, which stops the unused-coupon prompt; showCouponInfo
     * then changes nothing.
     */
    @Override
    public void getConfirmOrderSelectCouponListSucc(Map<String, OrderSelectCouponBean> data) {
        if (mPurchaseOrderBean != null && mGoodsArrayBean != null) {
            OrderSelectCouponBean orderSelectCouponBean = data.get(mGoodsArrayBean.xesclassId);
            mGoodsArrayBean.couponSelectedButton = orderSelectCouponBean;
            showCouponInfo(orderSelectCouponBean);
        }
    }

    /**
     * Fills the class, stage, address, expense and total views from the first goods item and the
     * order. Without either of them it shows the error view.
     */
    private void initDataAndView() {
        if (mPurchaseOrderBean == null || mGoodsArrayBean == null) {
            showErrorView();
            return;
        }
        courseName.setCourseTitleInfo(mGoodsArrayBean.tagId, mGoodsArrayBean.tagName, mGoodsArrayBean.xesclassName);

        String teacherText = CommonDataHandleUtil.INSTANCE.displayTeacherText(mGoodsArrayBean.teacherTypeName, mGoodsArrayBean.teacherName);
        String tutorText = CommonDataHandleUtil.INSTANCE.displayTeacherText(mGoodsArrayBean.tutorTypeName, mGoodsArrayBean.tutorName);

        // When the teacher line is empty, the tutor text moves into the teacher slot and the tutor
        // view is hidden. For example, an empty teacher and tutor T show T once.
        if (TextUtils.isEmpty(teacherText)) {
            courseTutor.setVisibility(View.GONE);
            courseTeacher.setText(tutorText);
        } else {
            courseTutor.setVisibility(View.VISIBLE);
            courseTeacher.setText(teacherText);
            courseTutor.setText(tutorText);
        }
        courseTime.setText(mGoodsArrayBean.xesClassTime);

        // Only the first id is kept: "12,34" gives teacherId "12", and a string without commas is
        // used whole.
        String[] arr = mGoodsArrayBean.teacherIds.split(",");
        mPurchaseOrderRequest.teacherId = arr[0];
        activityName.setText(mGoodsArrayBean.stageName);
        activityTime.setText(mGoodsArrayBean.stageStartTimeStr + " - " + mGoodsArrayBean.stageEndTimeStr);
        activityPrice.setText(InternationalizeUtils.priceLabel() + mGoodsArrayBean.shouldPrice);

        // The server address is used only for classes that must be mailed, and only when present.
        // When the server sends no address, a user's earlier pick is kept.
        if (mGoodsArrayBean.shouldMail) {
            if (mPurchaseOrderBean.orderAddress != null) {
                orderAddress = mPurchaseOrderBean.orderAddress;
            }
            addressLayout.setVisibility(View.VISIBLE);
            setAddressData();
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        initPayDetail();
        // The total comes from the order rather than the goods item; createOrderBean later parses
        // the same figure as the last price.
        totalPrice.setText(InternationalizeUtils.priceLabel() + mPurchaseOrderBean.actualPrice);
        SpannableStringUtil.getSpannableStringToColor(mPurchaseOrderBean.refundInfo, tvRefundInfo);
    }

    /**
     * Renders the coupon row from the recommendation's buttonType. Any type other than 1 to 4 only
     * sets the arrow icon and click handler below.
     */
    private void showCouponInfo(OrderSelectCouponBean orderSelectCouponBean) {
        if (orderSelectCouponBean == null) {
            return;
        }
        // setCompoundDrawables draws nothing until the drawable has bounds, so the bounds are
        // taken from its own minimum size.
        Drawable couponDrawable = mContext.getResources().getDrawable(R.mipmap.xesapp_transf_coupon_new);
        couponDrawable.setBounds(0, 0, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight());
        targetUseCouponOther.setCompoundDrawables(null, null, couponDrawable, null);
        // Replaces the setListener handler with one that ignores rapid repeat taps.
        couponLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                gotoCouponList();
            }
        });
        switch (orderSelectCouponBean.buttonType) {
            case 1:
                // Type 1 shows the server's text in the highlighted view and blanks the other
                // view.
                if (orderSelectCouponBean.buttonValue != null) {
                    targetCanUseCoupon.setVisibility(View.VISIBLE);
                    targetCanUseCoupon.setText(orderSelectCouponBean.buttonValue);
                    targetUseCouponOther.setText("");
                }
                break;
            case 2:
                targetCanUseCoupon.setVisibility(View.GONE);
                // Shows a minus sign, the price label and couponActualPrice; for example, label $
                // and 30 give -$30. The amount is blank when the goods item is missing.
                targetUseCouponOther.setText(String.format("-%s%s", SymbolUtils.Companion.priceLabel(), mGoodsArrayBean != null ? mGoodsArrayBean.couponActualPrice : ""));
                targetUseCouponOther.setTextColor(mContext.getResources().getColor(R.color.COLOR_TEXT_NEW_BRAND));
                break;
            case 3:
            case 4:
                targetCanUseCoupon.setVisibility(View.GONE);
                if (orderSelectCouponBean.buttonValue != null) {
                    targetUseCouponOther.setText(orderSelectCouponBean.buttonValue);
                    // Types 3 and 4 show the server's text in grey.
                    targetUseCouponOther.setTextColor(mContext.getResources().getColor(R.color.COLOR_969CA3));
                }
                // Type 4 also removes the arrow and the click handler, so the row can no longer
                // open the coupon list.
                if (4 == orderSelectCouponBean.buttonType) {
                    targetUseCouponOther.setCompoundDrawables(null, null, null, null);
                    couponLayout.setOnClickListener(null);
                }
                break;
        }

    }

    /**
     * 进入优惠券列表界面
     */
    private void gotoCouponList() {
        // Stores the current selection in couponBean, which is passed to the coupon page. The
        // page's result returns with request code 17 and is read in onActivityResult.
        couponBean.setSelecetedCoupon(selecetedCoupon);
        Intent intent = new Intent(PurchaseOrderActivity.this, PYCouponActivity.class);
        if (mGoodsArrayBean != null && !TextUtils.isEmpty(mGoodsArrayBean.xesclassId)) {
            intent.putExtra("id", mGoodsArrayBean.xesclassId);
        }
        intent.putExtra("coupon_py", couponBean);
        intent.putExtra("orderCouponRequestBean", getOrderCouponRequestBean());
        startActivityForResult(intent, 17);
    }

    /**
     * Refills the shared request bean from the first goods item on every call, so mGoodsArrayBean
     * must already be set.
     */
    public OrderCouponRequestBean getOrderCouponRequestBean() {
        if (orderCouponRequestBean == null) {
            orderCouponRequestBean = new OrderCouponRequestBean();
        }
        orderCouponRequestBean.classId = mGoodsArrayBean.xesclassId;
        orderCouponRequestBean.selectedCoupons = changeForNewCoupon(mGoodsArrayBean.coupons);
        // stageNum "3" gives stageNums [3]. A value such as "abc" throws on the first line, so
        // both stageNums and calculateCouponPrice keep their earlier values.
        try {
            orderCouponRequestBean.stageNums = Arrays.asList(Integer.parseInt(mGoodsArrayBean.stageNum));
            orderCouponRequestBean.calculateCouponPrice = Arrays.asList(mGoodsArrayBean.calculateCouponPrice);
        } catch (Exception e) {

        }
        // The promotion list is iterated directly, so it must not be null.
        orderCouponRequestBean.promotionIds = getPromotionIds(mGoodsArrayBean.promotionArray);
        orderCouponRequestBean.shouldPrice = mGoodsArrayBean.actualPrice;

        // Fixed values: all courses marked "1" and stage type 0.
        orderCouponRequestBean.isAllCourse = "1";
        orderCouponRequestBean.stageType = 0;
        return orderCouponRequestBean;
    }

    /**
     * Copies only id and code from the goods item's own coupons. The discount is not carried over,
     * unlike in changeCouponList.
     */
    private List<Coupon> changeForNewCoupon(List<Coupon> coupons) {
        List<Coupon> list = new ArrayList<>();
        if (!ListUtils.isEmpty(coupons)) {
            for (int i = 0; i < coupons.size(); i++) {
                Coupon coupon = new Coupon();
                coupon.setCouponId(coupons.get(i).getCouponId());
                coupon.couponCode = coupons.get(i).couponCode;
                list.add(coupon);
            }
        }
        return list;
    }

    private List<String> getPromotionIds(List<PromotionArrayBean> list) {
        List<String> promotinIds = new ArrayList<>();
        for (PromotionArrayBean promotionArrayBean : list) {
            promotinIds.add(promotionArrayBean.promotionId);
        }
        return promotinIds;
    }

    /**
     * Builds the checkout bean from the status-query result, the current address and the first
     * goods item, with a single promotion group holding a single class.
     */
    public CreateOrderResult createOrderBean() {
        CreateOrderResult order = new CreateOrderResult();
        order.setOrderNo(orderResult.orderNo);
        order.setOrderToken(orderResult.orderToken);
        order.setOrderAddress(orderAddress);
        order.registId = mGoodsArrayBean.registId;
        order.expireTime = (int) orderResult.expireTime;
        order.createTime = orderResult.createTime;
        order.orderCreateTime = orderResult.systemCurrentTimeMillis;

        CreateOrderResult.PriceInfoBean priceInfo = new CreateOrderResult.PriceInfoBean();
        // An unparsable actualPrice only prints the stack trace and leaves the last price at its
        // default.
        try {
            priceInfo.setLastPrice(Double.parseDouble(mPurchaseOrderBean.actualPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        order.setPriceInfo(priceInfo);

        List<CreateOrderResult.PromotGroupsBean> promotGroups = new ArrayList<>();
        List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesBeans = new ArrayList<>();
        // classesBeans is attached before it is filled; because it is the same list object, the
        // group still sees the class added below.
        CreateOrderResult.PromotGroupsBean promotGroup = new CreateOrderResult.PromotGroupsBean();
        promotGroup.setClasses(classesBeans);

        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = new CreateOrderResult.PromotGroupsBean.ClassesBean();
        classesBean.setClassType(mGoodsArrayBean.xesclassType);
        classesBean.setClassId(mGoodsArrayBean.xesclassId);
        classesBean.setClassName(mGoodsArrayBean.xesclassName);
        classesBeans.add(classesBean);
        promotGroups.add(promotGroup);
        order.setPromotGroups(promotGroups);
        return order;
    }

    /**
     * Runs on every successful load and creates a fresh adapter each time.
     */
    private void initPayDetail() {
        payDetailAdapter = new PayDetailAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(false); //解决嵌套冲突问题
        payDetail.setNestedScrollingEnabled(false);//解决嵌套冲突问题
        payDetail.setLayoutManager(mLayoutManager);
        payDetail.setAdapter(payDetailAdapter);

        // Hides the whole expense-detail section when the list is null or empty.
        if (ListUtils.isEmpty(mPurchaseOrderBean.expenseDetails)) {
            jiaofeiLayout.setVisibility(View.GONE);
        } else {
            jiaofeiLayout.setVisibility(View.VISIBLE);
            payDetailAdapter.setList(mPurchaseOrderBean.expenseDetails);
            payDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never checked. Request 16 reloads the order info whenever the grade page
        // returns, and request 17 reads the coupon result only if data came back.
        switch (requestCode) {
            case 16:
                //更新年级拿到年级重新请求接口
                showLoadingDialog();
                mPresenter.getPurchaseOrderInfo(mPurchaseOrderRequest);
                break;
            case 17:
                // Without returned data, the current selection stays unchanged.
                if (data == null) return;
                couponBean = (CouponBean) data.getSerializableExtra("coupon_py");
                if (couponBean != null) {
                    // The list is cleared and refilled rather than replaced, so every user of
                    // selecetedCoupon keeps sharing the same object.
                    selecetedCoupon.clear();
                    if (!ListUtils.isEmpty(couponBean.getSelecetedCoupon())) {
                        selecetedCoupon.addAll(couponBean.getSelecetedCoupon());
                    }
                    showLoadingDialog();
                    // The new selection goes into the request as Coupon objects, and the order
                    // info is requested again.
                    mPurchaseOrderRequest.coupons = changeCouponList(selecetedCoupon);
                    mPresenter.getPurchaseOrderInfo(mPurchaseOrderRequest);
                } else {
                    // A null result resets couponBean so that gotoCouponList can still call
                    // setSelecetedCoupon on it.
                    couponBean = new CouponBean();
                }
                break;

        }
    }

    /**
     * 计算拼接的图片的数量
     *
     * @param content 含有 image的文本
     */
    private int getImageNum(String content) {
        // Counts the occurrences of the word image by splitting on it. For example, "a image b
        // image c" splits into 3 pieces, giving 2.
        String[] image = content.split("image");
        return image.length - 1;
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        // Shows the loading state and requests the order info again through the presenter.
        stateLoading();
        mPresenter.getPurchaseOrderInfo(mPurchaseOrderRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets a static flag on OrderCouponConstant to false, then unregisters from EventBus to
        // match the registration in initEventAndData.
        OrderCouponConstant.Companion.setControlByUser(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 年级更新，重新请求接口，拿到新的年级课程
     */
    private void changeGrade(String msg) {
        // A dialog that cannot be cancelled. Confirm opens GradActivity with the stored grade id,
        // the local city code and save set to true; its return under request 16 reloads the order
        // info.
        CommonDialog mDialog = new UnCancelableDialog(PurchaseOrderActivity.this);
        mDialog.setContent(msg);
        mDialog.setNegativeButton(getResources().getString(R.string.close), v -> {
            mDialog.dismiss();
        });
        mDialog.setPositiveButton(getResources().getString(R.string.hk_tocorrect), v -> {
            Intent intent = new Intent(PurchaseOrderActivity.this, GradActivity.class);
            intent.putExtra("selected", PreferenceUtil.getStr("user_grade_id"));
            intent.putExtra("cityCode", XesCityUtils.getLocalCity().getCityCode());
            intent.putExtra("save", true);
            startActivityForResult(intent, 16);
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * A dialog that cannot be cancelled, filled from the response. Confirm acts on diagnoseUrl:
     * when it is empty, a generic error toast shows. Code "1" opens the URL as a scheme and closes
     * this screen. Flag "0" fetches the evaluation report, which evaluationInfo then opens. Any
     * other flag opens the URL in a web view with a fromcard parameter.
     */
    private void ruxueTest(PurchaseOrderBean bean) {
        CommonDialog mDialog = new UnCancelableDialog(PurchaseOrderActivity.this);
        mDialog.setTitle(bean.diagnoseTitle);
        mDialog.setContent(bean.diagnoseContent);
        mDialog.setNegativeButton(getResources().getString(R.string.close), v -> {
            mDialog.dismiss();
        });
        mDialog.setPositiveButton(getResources().getString(R.string.hk_zhenduan), v -> {
            mDialog.dismiss();
            String ceUrl = bean.diagnoseUrl;
            if (!TextUtils.isEmpty(ceUrl)) {
                if ("1".equals(bean.diagnoseCode)) {//打开
                    SchemeManagerActivity.startScheme(PurchaseOrderActivity.this, ceUrl);
                    finish();
                } else {
                    if ("0".equals(bean.diagnoseFlag)) {//测评结束
                        showLoadingDialog();

                        //发起测评解析接口、获取报告
                        mPresenter.getevaluationInfo();
                    } else {//测评继续

                        // Appends with & when a query already exists, otherwise with ?. For
                        // example, page?a=1 becomes page?a=1&fromcard=..., and page becomes
                        // page?fromcard=....
                        if (ceUrl.contains("?")) {
                            ceUrl += "&fromcard=" + getResources().getString(R.string.selecte_course_info);
                        } else {
                            ceUrl += "?fromcard=" + getResources().getString(R.string.selecte_course_info);
                        }
                        AppWebViewActivity.startWebView(PurchaseOrderActivity.this, "", ceUrl, true);
                    }
                }
            } else {
                errorToast("");
            }
        });
        mDialog.show();
    }

    /**
     * A dialog that cannot be cancelled, showing the server message; the OK button always goes to
     * PurchaseActivity and closes this screen.
     */
    private void skipToCourse(String msg, String status) {
        CommonDialog mDialog = new UnCancelableDialog(PurchaseOrderActivity.this);
        mDialog.setContent(msg);
        mDialog.setNegativeButton(getResources().getString(R.string.close), v -> {
            mDialog.dismiss();
            // On close, only 500015 leaves this screen; every other code just dismisses the
            // dialog.
            if ("500015".equals(status)) {
                hideLoadingDialog();
                PurchaseActivity.start(PurchaseOrderActivity.this);
                finish();
            }
        });
        mDialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), v -> {
            mDialog.dismiss();
            hideLoadingDialog();
            PurchaseActivity.start(PurchaseOrderActivity.this);
            finish();
        });
        mDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wraps the super call between begin and end trace calls keyed by class and method name;
        // onRestart, onResume and onStart follow the same pattern.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a begin trace is recorded here, before the super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
