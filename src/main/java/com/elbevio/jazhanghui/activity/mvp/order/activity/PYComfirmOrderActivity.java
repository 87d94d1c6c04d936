/*
 * Runs one screen that either confirms a new course order or shows an unpaid order waiting for
 * payment, chosen by the "fromWhereType" extra. An order snapshot (CreateOrderResult) comes in the
 * intent and is drawn as the class list, the cost rows, the total and the shipping address. Coupon
 * choices from the coupon page are written into the snapshot and sent to the presenter to rebuild
 * the order; its reply replaces the snapshot and redraws it. Submitting runs a chain: an
 * unused-coupon check, address and contract checks, optional signing in a web page, then a save or
 * a pay-channel request that ends at checkout.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.PriceUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.netbusiness.utils.NetUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.business.constant.OrderCouponConstant;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ScholarshipHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.NewSaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RefreshShoppingCartOtto;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RefreshWaitOrderOtto;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.ConfrimOrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.OrderDiscountDetailDialog;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.PaymentDesDialog;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.SignContactDialog;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderPayStay;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PYComfirmOrderContract;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PYComfirmOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderSelectCouponRequestBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYCouponActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.elbevio.jazhanghui.activity.utils.helper.ImmediatePayHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单和待支付订单详情
 */
public class PYComfirmOrderActivity extends MvpActivity<PYComfirmOrderPresenter> implements PYComfirmOrderContract.View , ICidTracker {

    /**
     * Every view reference from here down is looked up in initEventAndData, so none of them can be
     * used before that method runs.
     */
    TextView tv_adress_name ;
    LinearLayout rlConfirmList ;
    RelativeLayout rlPayDetailTitle ;
    ImageView btnPayDetailBack ;
    LinearLayout llPayOrderTime;
    ImageView ivPayDetailBg ;
    View vPayDetailLine;
    NestedScrollView scrollView ;
    ImageView mIvAddressArrow ;
    EmptyView emptyView;
    LinearLayout llPrivacy;
    CheckBox cbPrivacyCheck;
    TextView tvPrivacyTitle;
    TextView tvPrivacyPreTitle;
    FrameLayout flCbPrivacyCheck;
    TextView tvCouponTips;

    /**
     * 确认订单adapter
     */
    private ConfrimOrderAdapter confrimOrderAdapter;

    /**
     * 商品列表
     */
    RecyclerView xesPyComfirmOrder;
    /**
     * 收件人姓名
     */
    TextView xesRecevierName;

    /**
     * 联系方式
     */
    TextView xesRecevierPhone;

    /**
     * 收货地址
     */
    TextView xesRecevierAddress;

    /**
     * 无收货地址时的条目
     */
    RelativeLayout llNoRecevierAddress;

    /**
     * 收货地址信息条目
     */
    RelativeLayout rlReceiveAddress;

    /**
     * 是否有收货地址
     */
    private boolean hasAddress;

    /**
     * 具体订单费用
     */
    RecyclerView rvPayMoneyDetial;

    /**
     * 费用明细区域
     */
    ConstraintLayout llPayMoneyDetial;

    /**
     * 总费用标题
     */
    TextView tvAllPay ;

    /**
     * 合计金额
     */
    TextView tvTotalMoney ;

    /**
     * 提交订单或者支付
     */
    RelativeLayout rlGoToPay;
    TextView tvGoToPay;

    /**
     * 费用明细
     */
    TextView tvPaymentDetial;

    /**
     * 地址选择页返回的收货地址信息
     */
    private AddressSelectResult addressSelectResult;

    /**
     * 传递过来的数据
     */
    private CreateOrderResult createOrderResult;

    /**
     * 用户可以选择的优惠卷
     */
    private CouponBean couponBean;

    /**
     * 来源哪个页面：确认订单或待支付订单
     */
    private String fromWhereType = "";

    /**
     * Name of the calling screen, taken from the "fromPage" extra, so it may be null. It is only
     * compared with fixed screen names to fill tracking values: page_source in initEventAndData
     * and source_type when leaving for checkout.
     */
    private String fromPage = "";

    /**
     * 总的费用
     */
    private double totalPrice ;

    /**
     * 拼接的报名ID
     */
    private String classId = "";

    /**
     * 收货地区（省市区）
     */
    TextView xes_recevier_area;

    /**
     * 等待支付订单剩余的时间
     */
    TextView tvPayWaitTime;

    /**
     * 地址
     */
    private CreateOrderResult.OrderAddressBean orderAddress;

    /**
     * The whole address block. It is the click target for picking an address and is shown only
     * when the order has to be mailed.
     */
    ConstraintLayout llRecevierAddress;

    /**
     * 订单存留页面的信息
     */
    private OrderPayStay orderPayStay;

    /**
     * 优惠券对应的班级id
     */
    private String couponClassId = "";

    /**
     * 签名图片ID
     */
    private String sigPicId ;

    /**
     * 待支付倒计时
     */
    CountDownTimer mCountDownTimer ;
    /**
     * Refund text, coloured by SpannableStringUtil from the snapshot's refund format in initData.
     */
    TextView tvRefundInfo;
    /**
     * Coupon selections per class, keyed by class id. Each entry is a copy of the list the coupon
     * page returned. It is read back when that class's coupon page is reopened and when the
     * select-coupon request is built.
     */
    private final HashMap<String,CouponBean> mSelectCouponEveryClass = new HashMap<>();
    /**
     * Per-class copy of the global control-by-user flag, saved when the coupon page returns.
     * getCouponIntent puts it back into OrderCouponConstant before reopening that class's page,
     * and uses false for a class that was never edited.
     */
    private final HashMap<String,Boolean> mClassCouponIsControlByUser = new HashMap<>();

    /**
     * 是否立即支付
     */
    private boolean mIsImmediatePay;

    /**
     * 第几个订单组
     */
    private int mPromotGroupPostion;
    /**
     * 第几个订单组内包含的单个订单信息
     */
    private int mClassPosition;

    /**
     * 报名ID列表
     */
    private ArrayList<String> registerIds = null;

    /**
     * Scholarships chosen on an earlier screen. createOrder and saveOrderMethod match them by
     * class id to attach voucher and stock ids. It stays null when the extra is not an ArrayList.
     */
    private ArrayList<ScholarshipResponseBean> selectScholarshipList;

    /**
     * Contract prompt loaded for a confirm order. It is set when getCheckOutPromptInfoSucc runs.
     * Its contractUrl and contractTitle decide whether the agreement checkbox is shown and
     * required.
     */
    private PayPromoteInfo payPromoteInfo;
    /**
     * Load state of the contract prompt: 0 while pending or after a retry starts, 1 after success,
     * 2 after failure. clickGotoPayButton will not submit a confirm order in state 0 or 2 and
     * offers a refresh instead.
     */
    private int promptInfoNetStatus = 0;

    /**
     * One request object reused by getOrderCouponRequestBean. Each call overwrites every field, so
     * a reference taken earlier shows the values of the latest class passed in.
     */
    private OrderCouponRequestBean orderCouponRequestBean;
    /**
     * Set once the user taps the coupon hint away, so later coupon-list replies keep the hint
     * hidden.
     */
    private boolean isCloseCouponTips = false;

    /**
     * 立即支付提交订单的回调
     */
    private final ImmediatePayHelper.DefaultImmediatePayCallBack immediatePayCallback = new ImmediatePayHelper.DefaultImmediatePayCallBack() {
        @Override
        public void showLoadingDialog() {
            PYComfirmOrderActivity.this.showLoadingDialog();
        }

        @Override
        public void hideLoadingDialog() {
            PYComfirmOrderActivity.this.hideLoadingDialog();
        }

        @Override
        public void toCheckStandActivityOrShowError(PurchaseOrderBean purchaseOrderBean, String errorMsg) {
            if (purchaseOrderBean != null) {
                PYComfirmOrderActivity.this.immediatePaySaveOrderSucc(purchaseOrderBean);
            } else if (errorMsg != null) {
                PYComfirmOrderActivity.this.showErrorDialog(errorMsg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            fromWhereType = getIntent().getStringExtra("fromWhereType");
            if (TextUtils.isEmpty(fromWhereType)) {
                fromWhereType = "";
            }
            fromPage = getIntent().getStringExtra("fromPage");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_py_comfirm_order;
    }

    @Override
    protected void initEventAndData() {
        scrollView = findViewById(R.id.sv_sheet);
        xesPyComfirmOrder = findViewById(R.id.xes_py_comfirm_order);
        xesRecevierName = findViewById(R.id.xes_recevier_name);
        xesRecevierPhone = findViewById(R.id.xes_recevier_phone);
        xesRecevierAddress = findViewById(R.id.xes_recevier_address);
        rlReceiveAddress = findViewById(R.id.rl_receive_address);
        llRecevierAddress = findViewById(R.id.ll_recevier_address);
        llNoRecevierAddress = findViewById(R.id.rl_no_receive_address);
        rvPayMoneyDetial = findViewById(R.id.rv_pay_money_detial);
        llPayMoneyDetial = findViewById(R.id.ll_pay_money_detial);
        tvAllPay = findViewById(R.id.tv_all_pay);
        rlGoToPay = findViewById(R.id.rl_go_to_pay);
        tvGoToPay = findViewById(R.id.tv_go_to_pay);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvPaymentDetial = findViewById(R.id.tv_pay_money_detial);
        xes_recevier_area = findViewById(R.id.xes_recevier_area);
        tv_adress_name = findViewById(R.id.tv_adress_name);
        rlConfirmList = findViewById(R.id.rlConfirmList);
        rlPayDetailTitle = findViewById(R.id.rlPayDetailTitle);
        btnPayDetailBack = findViewById(R.id.btnPayDetailBack);
        llPayOrderTime = findViewById(R.id.llPayOrderTime);
        ivPayDetailBg = findViewById(R.id.ivPayDetailBg);
        tvPayWaitTime = findViewById(R.id.tvPayWaitTime);
        vPayDetailLine = findViewById(R.id.vPayDetailLine);
        tvRefundInfo = findViewById(R.id.tv_refund_info);
        mIvAddressArrow = findViewById(R.id.btn_arrow);
        emptyView = findViewById(R.id.emptyView);
        llPrivacy = findViewById(R.id.ll_privacy);
        cbPrivacyCheck = findViewById(R.id.cb_privacy_check);
        tvPrivacyTitle = findViewById(R.id.tv_privacy_title);
        tvPrivacyPreTitle = findViewById(R.id.tv_privacy_pre_title);
        flCbPrivacyCheck = findViewById(R.id.fl_cb_privacy_check);
        tvCouponTips = findViewById(R.id.tv_coupon_tips);
        setToolbarLineVisibility(View.GONE);
        // Registered here and unregistered in onDestroy. The registration lets reveiveAddressData
        // receive the address chosen on AddressSelectActivity.
        EventBus.getDefault().register(this);
        // Starts with an empty coupon holder, so getCouponIntent has an object to fill before any
        // coupon page has returned.
        couponBean = new CouponBean();
        // 封装到实体bean对象中
        createOrderResult = (CreateOrderResult) getIntent().getSerializableExtra("bean");
        // Callers pass the snapshot either as a Serializable "bean" or as JSON text in "beanStr".
        // The JSON is parsed with Gson only when the Serializable is missing, and the snapshot
        // stays null if both are missing.
        if(createOrderResult == null ) {
            String beanStr = getIntent().getStringExtra("beanStr");
            if(!TextUtils.isEmpty(beanStr)) {
                Gson gson = new Gson();
                 createOrderResult = gson.fromJson(beanStr,CreateOrderResult.class);
            }
        }

        fromWhereType = getIntent().getStringExtra("fromWhereType");
        if (TextUtils.isEmpty(fromWhereType)) {
            fromWhereType = "";
        }
        // mIsImmediatePay picks the immediate-pay path for rebuilding and saving the order.
        // registerIds is only passed on to checkout.
        mIsImmediatePay = getIntent().getBooleanExtra("isImmediatePay", false);
        registerIds = getIntent().getStringArrayListExtra("registerIds");

        Serializable selectScholarship = getIntent().getSerializableExtra("selectScholarshipList");
        if (selectScholarship instanceof ArrayList) {
            selectScholarshipList = (ArrayList) selectScholarship;
        }

        // The page-start tracking event includes the order number only when the snapshot has one.
        if (null != createOrderResult && null != createOrderResult.getOrderNo()) {
            HashMap<String,String> extraData = new HashMap<>();
            extraData.put("order_No",createOrderResult.getOrderNo());
            TrackAgent.getInstance().trackPageStartWithExtraData(this,extraData);
        }

        // A tap on a class's coupon row records its group and class index. calculateCouponPrice
        // later uses these indices to place the returned coupons, so they must be set before the
        // coupon page opens with request code 17.
        confrimOrderAdapter = new ConfrimOrderAdapter(mContext, fromWhereType, (groupPosition, position) -> {
            mPromotGroupPostion = groupPosition;
            mClassPosition = position;
            Intent intent = getCouponIntent(new Intent(this, PYCouponActivity.class), groupPosition, position);
            this.startActivityForResult(intent, 17);
        });
        xesPyComfirmOrder.setLayoutManager(new LinearLayoutManager(this));
        xesPyComfirmOrder.setAdapter(confrimOrderAdapter);

        // initData runs before the mode branch, so the list and the totals are drawn even when the
        // mode matches neither known value.
        initData();

        // Confirm mode hides the payment header and countdown, labels the button as submit and
        // asks for the contract prompt. Without a snapshot no prompt request is sent; the missing
        // snapshot is only reported to the app log.
        if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
            rlPayDetailTitle.setVisibility(View.GONE);
            llPayOrderTime.setVisibility(View.GONE);
            ivPayDetailBg.setVisibility(View.GONE);
            tvGoToPay.setText(getString(R.string.submit_order));
            setTitle(getString(R.string.comfirm_order));
            if(createOrderResult != null){
                mPresenter.getCheckOutPromptInfo(createOrderResult.getOrderNo(),getClassId());
            } else {
                AppLogReportManager.log().addMainModule("确认订单").
                        addSubModule("PYComfirmOrderActivity").
                        addContent("createOrderResult是空").report();
            }
        } else if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
            // Wait mode draws its own title bar under the status bar. The bar grows by the status
            // bar height and gets a top padding of the same size, so 144 px plus a 72 px status
            // bar gives 216 px. The countdown row is then pushed down by that full height.
            rlPayDetailTitle.getLayoutParams().height += StatusBarCompat.getStatusBarHeight(this);
            rlPayDetailTitle.setPadding(0, StatusBarCompat.getStatusBarHeight(this), 0, 0);
            LinearLayout.LayoutParams orderTimeParams = (LinearLayout.LayoutParams) llPayOrderTime.getLayoutParams();
            orderTimeParams.topMargin = rlPayDetailTitle.getLayoutParams().height;
            setFullScreen(true);
            tvAllPay.setVisibility(View.GONE);
            tvTotalMoney.setVisibility(View.GONE);
            mIvAddressArrow.setVisibility(View.GONE);
            rlPayDetailTitle.setVisibility(View.VISIBLE);
            llPayOrderTime.setVisibility(View.VISIBLE);
            // The remaining time is read from createOrderResult, so the snapshot must be non-null
            // here.
            showCountDownTimer();
            ivPayDetailBg.setVisibility(View.VISIBLE);
            tvGoToPay.setText(getString(R.string.go_to_pay));
            tvGoToPay.setBackgroundResource(R.drawable.bg_20_fe4d4e);
            setHasToolBar(false);
            initScrollListener();
        }

        // The pay-stay info requested here is used by showPayStayDialog. Until it arrives, the
        // title-bar back button does nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("classIds", getClassId());
        mPresenter.orderPayStay(map);
        // 获取选中优惠券
        if (createOrderResult != null) {
            getConfirmOrderSelectCoupon(createOrderResult);
        }

        HashMap<String,String> trackExtraData = new HashMap<>();
        // Maps the caller to page_source: ClassLearnDetailActivity gives "0", CourseCartActivity
        // gives "1", and any other or missing caller gives "2".
        String from = TextUtils.isEmpty(fromPage)?"":fromPage;
        switch (from){
            case "ClassLearnDetailActivity":
                trackExtraData.put("page_source","0");
                break;
            case "CourseCartActivity":
                trackExtraData.put("page_source","1");
                break;
            default:
                trackExtraData.put("page_source","2");
                break;
        }

        TrackAgent.getInstance().track("view","view_VmtkhcpD", trackExtraData);
    }

    /**
     * Counts down the payment window as orderCreateTime plus expireTime minutes, minus the current
     * time adjusted to server time. A 30-minute window on an order created 5 minutes ago starts at
     * 1,500,000 ms, so the first tick shows 25 minutes 00 seconds. Any earlier timer is cancelled
     * first. onFinish is empty, so at zero the label just stops changing.
     */
    private void showCountDownTimer( ) {
        final long leaveTime = (createOrderResult.orderCreateTime + createOrderResult.expireTime * 60 * 1000) - getCurrentTime();
        // An observer is added on every call. On ON_DESTROY it cancels whatever timer the field
        // holds at that moment, so no tick updates a destroyed view.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (null != mCountDownTimer) {
                    mCountDownTimer.cancel();
                }
            }
        });
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(leaveTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are taken modulo 60, so only the minutes part is shown. For 1,499,000
                // ms, (1499/60)%60 gives 24 minutes and 1499%60 gives 59 seconds.
                String minutes = intTime2String((int) ((millisUntilFinished / 1000 / 60) % 60));
                String seconds = intTime2String((int) ((millisUntilFinished / 1000) % 60));
                tvPayWaitTime.setText(mContext.getResources().getString(R.string.this_order) +
                        minutes + mContext.getResources().getString(R.string.minut)
                        + seconds + mContext.getResources().getString(R.string.second_lose));
            }

            @Override
            public void onFinish() {

            }
        };
        mCountDownTimer.start();
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private String intTime2String(int i) {
        if (i >= 10) {
            return String.format("%d", i);
        } else {
            return String.format("0%d", i);
        }
    }

    /**
     * Shifts the device clock by the offset stored under server_local_time_gap, so the countdown
     * follows server time.
     */
    private long getCurrentTime() {
        long serverTime = PreferenceUtil.getLong("server_local_time_gap");

        return System.currentTimeMillis() + serverTime;
    }

    /**
     * 获取确认订单的优惠券选择信息
     */
    private void getConfirmOrderSelectCoupon(CreateOrderResult createOrderResult) {
        OrderSelectCouponRequestBean bean = new OrderSelectCouponRequestBean();
        List<OrderSelectCouponRequestBean.ClassInfoListBean> list = new ArrayList<>();
        if (null != createOrderResult.getPromotGroups() && createOrderResult.getPromotGroups().size() > 0) {
            for (int i = 0; i < createOrderResult.getPromotGroups().size(); i++) {
                if (null == createOrderResult.getPromotGroups().get(i).getClasses() ||
                        createOrderResult.getPromotGroups().get(i).getClasses().size() <= 0)
                    continue;
                for (int j = 0; j < createOrderResult.getPromotGroups().get(i).getClasses().size(); j++) {
                    CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = createOrderResult.getPromotGroups().get(i).getClasses().get(j);
                    OrderSelectCouponRequestBean.ClassInfoListBean classInfoList = new OrderSelectCouponRequestBean.ClassInfoListBean();
                    classInfoList.classId = classesBean.getClassId();
                    classInfoList.stages = classesBean.getStages();
                    // Only coupons the user picked on this screen, taken from
                    // mSelectCouponEveryClass, are sent. Otherwise the list is empty, never null.
                    if (mSelectCouponEveryClass.get(classesBean.getClassId()) != null && mSelectCouponEveryClass.get(classesBean.getClassId()).getSelecetedCoupon() != null) {
                        classInfoList.coupons = changeForCoupon(mSelectCouponEveryClass.get(classesBean.getClassId()).getSelecetedCoupon());
                    } else {
                        classInfoList.coupons = new ArrayList<>();
                    }
                    // Passing null as the promotion id fills promotionIds with a one-element list
                    // that holds null. Here only stageNums, calculateCouponPrice and isAllCourse
                    // are read from the result.
                    OrderCouponRequestBean requestBean = getOrderCouponRequestBean(classesBean, null);
                    List<Integer> stageNumList = requestBean.stageNums;
                    List<String> priceList = requestBean.calculateCouponPrice;
                    List<String> stageNumStringList = new ArrayList<>();
                    // Stage numbers are sent only when every stage parsed. getStageNums stops at
                    // the first bad value, so stages "1","x","3" give [1] against three prices,
                    // and an empty list is sent instead.
                    if (null != stageNumList && null != priceList && stageNumList.size() == priceList.size()) {
                        for (int k = 0; k < stageNumList.size(); k++) {
                            stageNumStringList.add(stageNumList.get(k) + "");
                        }
                    }
                    classInfoList.stageNums = stageNumStringList;
                    classInfoList.isAllCourse = requestBean.isAllCourse;
                    list.add(classInfoList);
                }
            }
        }
        bean.classInfoList = list;
        mPresenter.getConfirmOrderSelectCouponList(bean);
    }

    /**
     * Joins every class id in group order with commas, skipping empty groups, then drops the last
     * comma: ids A and B give "A,B," and then "A,B". With no snapshot or no classes it returns "".
     */
    public String getClassId() {
        StringBuilder classIdBuilder = new StringBuilder();
        if (null != createOrderResult && null != createOrderResult.getPromotGroups() && createOrderResult.getPromotGroups().size() > 0) {
            for (int i = 0; i < createOrderResult.getPromotGroups().size(); i++) {
                if (null == createOrderResult.getPromotGroups().get(i).getClasses() ||
                        createOrderResult.getPromotGroups().get(i).getClasses().size() <= 0)
                    continue;
                for (int j = 0; j < createOrderResult.getPromotGroups().get(i).getClasses().size(); j++) {
                    classIdBuilder.append(createOrderResult.getPromotGroups().get(i).getClasses().get(j).getClassId()).append(",");
                }
            }
        }
        String classIds = classIdBuilder.toString();
        if (TextUtils.isEmpty(classIds)) {
            return "";
        }
        return classIds.substring(0, classIdBuilder.length() - 1);
    }


    /**
     * 监测scrollview滑动
     */
    private void initScrollListener() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑到顶部，透明
            if (scrollY == 0) {
                rlPayDetailTitle.setBackgroundColor(Color.argb(0,255,255,255));
                vPayDetailLine.setVisibility(View.GONE);
            } else if (scrollY >= rlPayDetailTitle.getLayoutParams().height || scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                rlPayDetailTitle.setBackgroundColor(Color.argb(255,255,255,255));
                vPayDetailLine.setVisibility(View.VISIBLE);
            } else {
                // Stops the division below when the bar has zero height.
                if (rlPayDetailTitle.getLayoutParams().height == 0) return;
                // Alpha is the share of the bar height scrolled, times 255. With a 200 px bar,
                // scrollY 100 gives 0.5 × 255, which the int cast turns into 127.
                rlPayDetailTitle.setBackgroundColor(Color.argb((int) ((float) scrollY / rlPayDetailTitle.getLayoutParams().height * 255),255,255,255));
                vPayDetailLine.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills an intent for the coupon page of the class at (groupPosition, position). For that
     * class, each stage's price, origin price, goods type and coupon price go into a JSON array.
     * For every other class, the coupons it already uses are collected as "used" coupons. The
     * shared couponBean is refilled, the class's control-by-user flag is restored, and the request
     * bean is built with the group's promotion id. A tracking event sends is_exist "1" when the
     * button type is 1 or 2, and "0" otherwise or with no button.
     */
    public Intent getCouponIntent(Intent intent, int groupPosition, int position) {
        ArrayList<CouponBean> couponBeanList = new ArrayList<>();
        ArrayList<JsonObject> stageMsgs = new ArrayList<>();
        List<CreateOrderResult.PromotGroupsBean> promotGroups = createOrderResult.getPromotGroups();
        for (int i = 0; i < promotGroups.size(); i++) {
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classes = promotGroups.get(i).getClasses();
            for (int j = 0; j < classes.size(); j++) {
                List<Coupon> coupons = classes.get(j).getCoupons();
                if (i == groupPosition && j == position) {
                    ArrayList<Stages> stages = classes.get(j).getStages();
                    for (int k = 0; k < stages.size(); k++) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("price", stages.get(k).getPrice());
                        jsonObject.addProperty("originPrice", stages.get(k).getOriginPrice());
                        jsonObject.addProperty("goodsType", String.valueOf(stages.get(k).getGoodsType()));
                        jsonObject.addProperty("calculateCouponPrice", stages.get(k).calculateCouponPrice);
                        stageMsgs.add(jsonObject);
                    }
                } else {
                    if (coupons != null) {
                        for (Coupon coupon : coupons) {
                            CouponBean couponBean = new CouponBean();
                            couponBean.couponId = coupon.getCouponId();
                            couponBean.couponCode = coupon.couponCode;
                            couponBeanList.add(couponBean);
                        }
                    }
                }
            }
        }
        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = createOrderResult.getPromotGroups().get(groupPosition).getClasses().get(position);

        if (couponBean == null) {
            couponBean = new CouponBean();
        }

        // The shared couponBean may still hold lists from the previous class, so both lists are
        // emptied before refilling. The selected list is replaced only when this class has a
        // stored selection; otherwise the emptied or null list stays.
        if (!ListUtils.isEmpty(couponBean.getUsedCounpon())) couponBean.getUsedCounpon().clear();
        couponBean.setUsedCounpon(couponBeanList);
        if (!ListUtils.isEmpty(couponBean.getSelecetedCoupon())) couponBean.getSelecetedCoupon().clear();
        // A new ArrayList copy is passed on, so changes to couponBean's list do not reach the
        // stored map entry.
        if (mSelectCouponEveryClass.get(classesBean.getClassId()) != null)
            couponBean.setSelecetedCoupon(new ArrayList<>(mSelectCouponEveryClass.get(classesBean.getClassId()).getSelecetedCoupon()));

        Boolean controlByUser = mClassCouponIsControlByUser.get(classesBean.getClassId());
        if (null != controlByUser) {
            OrderCouponConstant.Companion.setControlByUser(controlByUser);
        } else {
            OrderCouponConstant.Companion.setControlByUser(false);
        }

        intent.putExtra("id", classesBean.getClassId());
        intent.putExtra("coupon_py", couponBean);
        intent.putExtra("orderCouponRequestBean", getOrderCouponRequestBean(classesBean, createOrderResult.getPromotGroups().get(groupPosition).getPromotionId()));
        // An empty string, not "[]", is sent when the target class has no stages.
        intent.putExtra("stages", stageMsgs.isEmpty() ? "" : GsonUtil.gson().toJson(stageMsgs));
        int buttonType = classesBean.couponSelectedButton != null ? classesBean.couponSelectedButton.buttonType : 0;
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("order_no", createOrderResult.getOrderId());
        extraData.put("reg_id", classesBean.getRegisterId());
        extraData.put("is_exist", buttonType == 1 || buttonType == 2 ? "1" : "0");
        TrackAgent.getInstance().trackWithContext(this, "14-003-004$0.0.6", extraData);
        return intent;
    }

    /**
     * Copies a class's id, its coupons as id and code pairs, stage numbers, per-stage coupon
     * prices, actual price, whole-course flag and stage type into the shared
     * orderCouponRequestBean and returns it. promotionIds always holds exactly one element: the
     * given id, even when it is null.
     */
    private OrderCouponRequestBean getOrderCouponRequestBean(CreateOrderResult.PromotGroupsBean.ClassesBean classesBean, String promotionId) {
        if (orderCouponRequestBean == null) orderCouponRequestBean = new OrderCouponRequestBean();
        orderCouponRequestBean.classId = classesBean.getClassId();
        orderCouponRequestBean.selectedCoupons = changeForNewCoupon(classesBean.getCoupons());
        orderCouponRequestBean.stageNums = getStageNums(classesBean.getStages());
        orderCouponRequestBean.calculateCouponPrice = getStageMsg(classesBean.getStages());
        orderCouponRequestBean.promotionIds = Arrays.asList(promotionId);
        orderCouponRequestBean.shouldPrice = classesBean.getActualPrice();
        orderCouponRequestBean.isAllCourse = classesBean.isAllCourse;
        orderCouponRequestBean.stageType = classesBean.stageType;
        return orderCouponRequestBean;
    }

    /**
     * Turns coupon-page CouponBeans into Coupon objects that keep id, code and discount. Null or
     * empty input gives an empty list.
     */
    private List<Coupon> changeForCoupon(List<CouponBean> couponBeans) {
        List<Coupon> list = new ArrayList<>();
        if (!ListUtils.isEmpty(couponBeans)) {
            for (int i = 0; i < couponBeans.size(); i++) {
                Coupon coupon = new Coupon();
                coupon.setCouponId(couponBeans.get(i).couponId);
                coupon.couponCode = couponBeans.get(i).couponCode;
                coupon.discount = couponBeans.get(i).getDiscount();
                list.add(coupon);
            }
        }
        return list;
    }

    /**
     * Makes new Coupon objects with only id and code, so the request does not share the class's
     * own coupon objects or carry their other fields.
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

    /**
     * Collects each stage's calculateCouponPrice in stage order. Null stages give an empty list,
     * and a null price is kept as a null entry.
     */
    private List<String> getStageMsg(ArrayList<Stages> stages) {
        ArrayList<String> priceList = new ArrayList<>();
        if (stages != null) {
            for (Stages stage : stages) {
                priceList.add(stage.calculateCouponPrice);
            }
        }
        return priceList;
    }

    /**
     * Parses each stagesNum to an int in order. Any failure, including a null list or a
     * non-numeric value, ends the loop and returns what was parsed so far: "2","3","a","4" gives
     * [2,3].
     */
    private List<Integer> getStageNums(ArrayList<Stages> stages) {
        ArrayList<Integer> stageNums = new ArrayList<>();
        try {
            for (Stages stage : stages) {
                stageNums.add(Integer.parseInt(stage.stagesNum));
            }
        } catch (Exception e) {
            // 解析失败时返回已解析的期数
        }

        return stageNums;
    }

    /**
     * Joins every class's register id with commas, as getClassId does, and drops the last comma.
     * The string is built in the classId field, which is cleared only when the snapshot has
     * groups; without groups the field's earlier contents are returned.
     */
    public String getClassRegistId() {
        String registerId = "";
        if (null != createOrderResult && null != createOrderResult.getPromotGroups() && createOrderResult.getPromotGroups().size() > 0) {
            classId = "";
            for (int i = 0; i < createOrderResult.getPromotGroups().size(); i++) {
                if (null == createOrderResult.getPromotGroups().get(i).getClasses() ||
                        createOrderResult.getPromotGroups().get(i).getClasses().size() <= 0)
                    continue;
                for (int j = 0; j < createOrderResult.getPromotGroups().get(i).getClasses().size(); j++) {
                    classId += createOrderResult.getPromotGroups().get(i).getClasses().get(j).getRegisterId() + ",";
                }
            }
        }

        if (!TextUtils.isEmpty(classId)) {
            registerId = classId.substring(0, classId.length() - 1);
        }
        return registerId;
    }

    @Override
    protected void setListener() {
        //提交订单或去支付
        RxView.clicks(tvGoToPay)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Submission starts only when checkHasNotUseCoupon has not opened its reminder
                    // dialog.
                    if (!checkHasNotUseCoupon()) {
                        clickGotoPayButton();
                    }
                }, LogUtil::e);

        //地址选择
        RxView.clicks(llRecevierAddress)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The address can only be changed on a new order; in wait mode the tap is
                    // ignored.
                    if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
                        jumpSelectAddressPage();
                    }
                }, LogUtil::e);
        //费用明细
        RxView.clicks(tvPaymentDetial)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The sheet is attached on every tap but shown only when the snapshot has an
                    // expense description.
                    PaymentDesDialog.getInstance().addSheet(this);
                    if (createOrderResult != null && createOrderResult.expenseDescription != null)
                        PaymentDesDialog.getInstance().showSheet(createOrderResult.expenseDescription);
                }, LogUtil::e);

        //标题栏返回
        RxView.clicks(btnPayDetailBack)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> showPayStayDialog(), LogUtil::e);

        RxView.clicks(tvPrivacyTitle)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Opens the contract web page through the router, using the prompt's title and
                    // URL. The row is visible only after a prompt with both a URL and a title has
                    // loaded.
                    ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("title", payPromoteInfo.protocolJumpTitle)
                            .withString("url", payPromoteInfo.contractUrl)
                            .navigation();
                }, LogUtil::e);

        // The checkbox is toggled through the larger frame around it.
        RxView.clicks(flCbPrivacyCheck)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    cbPrivacyCheck.setChecked(!cbPrivacyCheck.isChecked());
                }, LogUtil::e);

        RxView.clicks(tvCouponTips)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    tvCouponTips.setVisibility(View.GONE);
                    isCloseCouponTips = true;
                }, LogUtil::e);
    }

    /**
     * First check of submission: an address must exist. In confirm mode the contract prompt must
     * have loaded. When the prompt names a contract, the box must be ticked, and its state is
     * saved back into payPromoteInfo.defaultCheck. Wait mode goes straight to contractCheck.
     */
    private void clickGotoPayButton() {
        if (!hasAddress) {
            ToastUtil.show(getApplicationContext(), getResources().getString(R.string.wrrite_address));
        } else if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
            // States 0 and 2 (pending or failed) block submission. The refresh button of the
            // non-cancelable dialog sets the state back to 0 and requests the prompt again.
            if (promptInfoNetStatus == 0 || promptInfoNetStatus == 2) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setCancelable(false);
                commonDialog.setTitle("提示");
                commonDialog.setContent("合同加载失败,请刷新重试");
                commonDialog.setMessageTextGravity(Gravity.CENTER);
                commonDialog.setOneButton("刷新", v -> {
                    promptInfoNetStatus = 0;
                    mPresenter.getCheckOutPromptInfo(createOrderResult.getOrderNo(), getClassId());
                    commonDialog.dismiss();
                });
                commonDialog.show();
                return;
            }
            if (payPromoteInfo != null && !TextUtils.isEmpty(payPromoteInfo.contractUrl) && !TextUtils.isEmpty(payPromoteInfo.contractTitle)) {
                payPromoteInfo.defaultCheck = cbPrivacyCheck.isChecked();
                if (cbPrivacyCheck.isChecked()) {
                    contractCheck();
                } else {
                    ToastUtil.show(getApplicationContext(), "请同意并勾选" + payPromoteInfo.contractTitle);
                }
            } else {
                contractCheck();
            }
        } else {
            contractCheck();
        }
    }

    /**
     * 检测是否有未使用优惠券
     */
    private boolean checkHasNotUseCoupon() {
        if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) return false;
        int notUseCouponcount = 0;
        List<CreateOrderResult.PromotGroupsBean> promotGroupsBeans = createOrderResult.getPromotGroups();
        if (promotGroupsBeans != null) {
            for (int i = 0; i < promotGroupsBeans.size(); i++) {
                if (promotGroupsBeans.get(i) == null) continue;
                List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesList = promotGroupsBeans.get(i).getClasses();
                for (CreateOrderResult.PromotGroupsBean.ClassesBean classesBean : classesList) {
                    if (classesBean.couponSelectedButton == null) continue;
                    if (1 == classesBean.couponSelectedButton.buttonType) notUseCouponcount++;
                }
            }
        }
        // With a count of zero the second loop never runs, which also covers a null group list.
        if (notUseCouponcount == 0) return false;
        for (int i = 0; i < promotGroupsBeans.size(); i++) {
            if (promotGroupsBeans.get(i) == null) continue;
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesList = promotGroupsBeans.get(i).getClasses();
            if (classesList != null) {
                for (int j = 0; j < classesList.size(); j++) {
                    CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = classesList.get(j);
                    if (null == classesBean.couponSelectedButton)
                        continue;
                    if (1 == classesBean.couponSelectedButton.buttonType) {
                        TrackUtil.track("view", "129-4695", null);
                        final CommonDialog dialog = new CommonDialog(this);
                        final int finalJ = j;
                        final int finalI = i;
                        final int finalNotUseCouponcount = notUseCouponcount;
                        dialog.setTitle("还有优惠券未使用");
                        dialog.setContent("使用优惠券能为您省钱，建议先选用优惠券后再缴费");
                        // "Pay directly" calls clickGotoPayButton, not the click handler, so the
                        // reminder is not shown again.
                        dialog.setNegativeButton("直接缴费", v -> {
                            TrackUtil.track("click_UyddWf1f");
                            dialog.dismiss();
                            clickGotoPayButton();
                        });
                        dialog.setPositiveButton("去使用优惠券", v -> {
                            TrackUtil.track("click_RrBznwb3");
                            // With exactly one such class, its coupon page opens directly after
                            // recording the indices calculateCouponPrice needs. With several, the
                            // page scrolls toward the group's row instead.
                            if (finalNotUseCouponcount == 1) {
                                mPromotGroupPostion = finalI;
                                mClassPosition = finalJ;
                                Intent intent = getCouponIntent(new Intent(this, PYCouponActivity.class), finalI, finalJ);
                                this.startActivityForResult(intent, 17);
                            } else {
                                // 跳转到要选择的位置
                                View rootView = xesPyComfirmOrder.getChildAt(finalI);
                                // Uses the list child at the group index. The scroll distance is
                                // that row's y position on screen minus 75 dp.
                                int[] location = new int[2];
                                rootView.getLocationOnScreen(location);
                                Log.e("devtester", "i=" + finalI + " y=" + location[1] + " screenY=" + ScreenUtil.getScreenFullHeight(mContext));
                                scrollView.smoothScrollBy(0, location[1] - ScreenUtil.dip2px(mContext, 75));
                            }
                            dialog.dismiss();
                        });
                        dialog.show();
                        // Returning true stops the submit click from going any further.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the order after a coupon change. It sends one entry per class with its ids, goods
     * and stock fields, its current coupons and any matching scholarship voucher, plus the
     * existing order number and the student id from preferences. The reply comes back in
     * createOrderSucc or createOrderError.
     */
    private void createOrder() {
        List<CreateOrderResult.PromotGroupsBean> promotionGroups = createOrderResult.getPromotGroups();
        List<CreateOrderRequest.ClassPromotionsBean> classPromotionsList = new ArrayList<>();
        for (int i = 0; i < promotionGroups.size(); i++) {
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesList = promotionGroups.get(i).getClasses();
            for (CreateOrderResult.PromotGroupsBean.ClassesBean classes : classesList) {
                CreateOrderRequest.ClassPromotionsBean classPromotionsBean = new CreateOrderRequest.ClassPromotionsBean();
                classPromotionsBean.setClassId(classes.getClassId());
                classPromotionsBean.setRegisterId(classes.getRegisterId());
                classPromotionsBean.goodsType = classes.goodsType;
                classPromotionsBean.stockId = classes.stockId;
                classPromotionsBean.bookStockId = classes.bookStockId;
                classPromotionsBean.setCoupons(classes.getCoupons());
                classPromotionsBean.setDoBundCoupons(ValueMap.DoBundCoupons.coupons_refresh);
                ScholarshipResponseBean scholarship = ScholarshipHelper.INSTANCE.findClassIdInScholarship(classPromotionsBean.getClassId(), selectScholarshipList);
                if (scholarship != null) {
                    classPromotionsBean.voucherId = scholarship.getVoucherId();
                    classPromotionsBean.selectedStockIds  = ScholarshipHelper.INSTANCE.findSelectedStockIdsByClassId(classPromotionsBean.getClassId(), scholarship);
                }
                classPromotionsList.add(classPromotionsBean);
            }
        }
        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        createOrderRequest.setBusinessNo(ValueMap.businessNoType.businessNo_one);
        createOrderRequest.setClassPromotions(classPromotionsList);
        createOrderRequest.setClientType(ValueMap.ClientType);
        createOrderRequest.setStudentId(PreferenceUtil.getStr("student_id"));
        if (createOrderResult != null) {
            createOrderRequest.setOrderNo(createOrderResult.getOrderNo());
        }
        mPresenter.createOrder(createOrderRequest);
    }

    /**
     * 执行时由 {@link ToCompleteInfoAspect} 拦截
     */
    private void immediatePaycreateOrder() {
        // The body runs through the closure handed to ToCompleteInfoAspect (state: the activity,
        // then the join point, as PYComfirmOrderActivity$AjcClosure1 reads them).
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] os = {this, point};
            aspect.opPoint(new PYComfirmOrderActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw PYComfirmOrderActivity.<RuntimeException>rethrow$(thrown);
        }
    }

    /**
     * Static description of this method's execution. It is built once when the class loads and
     * shared by every call to immediatePaycreateOrder.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = ajc$preClinit();

    /**
     * Describes the signature of immediatePaycreateOrder (its name, declaring class and void
     * return) for the join point.
     */
    private static JoinPoint.StaticPart ajc$preClinit() {
        Factory factory = new Factory("PYComfirmOrderActivity.java", PYComfirmOrderActivity.class);
        return factory.makeSJP("method-execution", factory.makeMethodSig("2", "immediatePaycreateOrder",
                "com.elbevio.jazhanghui.activity.mvp.order.activity.PYComfirmOrderActivity", "", "", "", "void"), 1077);
    }

    /**
     * The cast to a type variable is erased at runtime, so the original Throwable, checked or not,
     * is thrown without wrapping, while the caller can still write "throw" for flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The real body of immediatePaycreateOrder, run when the aspect proceeds. */
    static final void immediatePaycreateOrder_aroundBody0(PYComfirmOrderActivity activity, JoinPoint point) {
        activity.immediatePaycreateOrderBody();
    }

    /**
     * Immediate pay uses only the first class of the first group. It returns without doing
     * anything when the snapshot, its groups or that group's classes are missing. The class's
     * coupon codes, id, class type as text and goods type go to the presenter's
     * immediatePayCreateOrder.
     */
    private void immediatePaycreateOrderBody() {
        if (null == createOrderResult) {
            return;
        }
        List<CreateOrderResult.PromotGroupsBean> promotGroups = createOrderResult.getPromotGroups();
        if (null == promotGroups || promotGroups.size() <= 0) {
            return;
        }
        CreateOrderResult.PromotGroupsBean promotGroupsBean = promotGroups.get(0);
        if (null == promotGroupsBean || promotGroupsBean.getClasses().size() <= 0) {
            return;
        }
        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = promotGroupsBean.getClasses().get(0);
        ExChangeCodeResp resp = new ExChangeCodeResp();
        List<Coupon> coupons = classesBean.getCoupons();
        List<String> couponCodes = new ArrayList<>();
        if (null != coupons) {
            for (Coupon coupon : coupons) {
                couponCodes.add(coupon.couponCode);
            }
        }
        resp.couponCodeList = couponCodes;
        resp.classId = classesBean.getClassId();
        resp.classType = classesBean.getClassType() + "";
        resp.goodsType = classesBean.goodsType;
        mPresenter.immediatePayCreateOrder(resp);
    }


    /**
     * Builds the immediate-pay submission from the first class of the first group, listing its
     * coupon codes under couponIds. For a mailed order, a newly picked address is copied field by
     * field; otherwise the snapshot's orderAddress is used as it is. The signature id goes into
     * stuInfoId, and the helper reports back through immediatePayCallback.
     */
    private void immediatePaysaveOrderMethod(String singPicId) {
        SubmitOrderBean bean = new SubmitOrderBean();
        List<CreateOrderResult.PromotGroupsBean> promotGroups = createOrderResult.getPromotGroups();
        if (null != promotGroups && promotGroups.size() > 0) {
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classes = promotGroups.get(0).getClasses();
            if (null != classes && classes.size() > 0) {
                CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = classes.get(0);
                bean.classId = classesBean.getClassId();
                bean.classType = classesBean.getClassType() + "";
                bean.orderToken = createOrderResult.getOrderToken();
                bean.goodsType = classesBean.goodsType;
                List<String> couponIds = new ArrayList<>();
                if (classesBean.getCoupons() != null) {
                    for (Coupon coupon : classesBean.getCoupons()) {
                        couponIds.add(coupon.couponCode);
                    }
                }
                bean.couponIds = couponIds;
            }
        }
        if (createOrderResult.isShouldMail()) {
            bean.shippingAddress = new CreateOrderResult.OrderAddressBean();
            if (addressSelectResult != null) {
                bean.shippingAddress.setCityId(addressSelectResult.getRiCityId());
                bean.shippingAddress.setCityName(addressSelectResult.getRiCityName());
                bean.shippingAddress.setCountyId(addressSelectResult.getRiCountyId());
                bean.shippingAddress.setCountyName(addressSelectResult.getRiCountyName());
                bean.shippingAddress.setProvinceId(addressSelectResult.getRiProvinceId());
                bean.shippingAddress.setProvinceName(addressSelectResult.getRiProvinceName());
                bean.shippingAddress.setDetailAddress(addressSelectResult.getRiDetailAddress());
                bean.shippingAddress.setRecipientName(addressSelectResult.getRiRecipientName());
                bean.shippingAddress.setMobilephoneNumber(addressSelectResult.getRiMobilePhoneNumber());
                bean.shippingAddress.setStudentAddressId(addressSelectResult.getRiId());
                bean.shippingAddress.setPhoneType(addressSelectResult.getPhoneType());
                bean.shippingAddress.setPhoneAreaCode(addressSelectResult.getPhoneAreaCode());
            } else {
                bean.shippingAddress = orderAddress;
            }
        }
        bean.stuInfoId = singPicId;
        //开始提交订单
        ImmediatePayHelper.immediatePaySaveOrder(this, bean, null, immediatePayCallback, true);
    }

    /**
     * Builds the regular save-order request from every class in every group. Coupons are sent as
     * coupon numbers taken from their codes, and scholarships are matched by class id. An empty
     * signature id sends doSaveOrder; otherwise doNewSaveOrder also carries the id.
     */
    private void saveOrderMethod(String singPicId) {
        SaveOrderRequest saveOrderRequest = new SaveOrderRequest();
        saveOrderRequest.setBusinessNo(ValueMap.businessNoType.businessNo_one);
        saveOrderRequest.setClientType(ValueMap.ClientType);
        saveOrderRequest.setOrderId("");
        saveOrderRequest.setOrderSerialNo("");
        saveOrderRequest.setOrderNo(createOrderResult.getOrderNo());
        saveOrderRequest.setOrderToken(createOrderResult.getOrderToken());
        saveOrderRequest.setStudentId(PreferenceUtil.getStr("student_id"));
        saveOrderRequest.setNeedValidateAddress("need");
        List<SaveOrderRequest.ClassPromotionsBean> classPromotions = new ArrayList<>();
        List<CreateOrderResult.PromotGroupsBean> promotGroupsBeans = createOrderResult.getPromotGroups();
        for (int i = 0; i < promotGroupsBeans.size(); i++) {
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesBeans = promotGroupsBeans.get(i).getClasses();
            for (int j = 0; j < classesBeans.size(); j++) {
                CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = classesBeans.get(j);
                SaveOrderRequest.ClassPromotionsBean classPromotionsBean = new SaveOrderRequest.ClassPromotionsBean();
                classPromotionsBean.setClassId(classesBean.getClassId());
                classPromotionsBean.setRegisterId(classesBean.getRegisterId());
                classPromotionsBean.stockId = classesBean.stockId;
                classPromotionsBean.goodsType = classesBean.goodsType;
                classPromotionsBean.bookStockId = classesBean.bookStockId;
                ArrayList<Coupon> couponBeans = new ArrayList<>();
                if (classesBean.getCoupons() != null) {
                    for (Coupon couponBean : classesBean.getCoupons()) {
                        Coupon jiekouCoupon = new Coupon();
                        jiekouCoupon.setCouponNum(couponBean.couponCode);
                        couponBeans.add(jiekouCoupon);
                    }
                }
                classPromotionsBean.setCoupons(couponBeans);
                classPromotionsBean.setDoBundCoupons(ValueMap.DoBundCoupons.coupons_refresh);
                ScholarshipResponseBean scholarship = ScholarshipHelper.INSTANCE.findClassIdInScholarship(classPromotionsBean.getClassId(), selectScholarshipList);
                if (scholarship != null) {
                    classPromotionsBean.voucherId = scholarship.getVoucherId();
                    classPromotionsBean.selectedStockIds  = ScholarshipHelper.INSTANCE.findSelectedStockIdsByClassId(classPromotionsBean.getClassId(), scholarship);
                }
                classPromotions.add(classPromotionsBean);
            }
        }
        // A newly picked address takes priority over the snapshot's address. If neither exists, a
        // system-error toast ends the method without saving. In both branches ids, phone type and
        // area code are sent as they are, while place names, the detail address and the mobile
        // number are encrypted with RSA.encryptByPublic.
        if (createOrderResult.isShouldMail()) {
            SaveOrderRequest.FusionOrderAddressDto fusionOrderAddressDto = new SaveOrderRequest.FusionOrderAddressDto();
            if (addressSelectResult != null) {
                fusionOrderAddressDto.setCityId(addressSelectResult.getRiCityId());
                fusionOrderAddressDto.setCountyId(addressSelectResult.getRiCountyId());
                fusionOrderAddressDto.setProvinceId(addressSelectResult.getRiProvinceId());
                fusionOrderAddressDto.setRecipientName(addressSelectResult.getRiRecipientName());
                fusionOrderAddressDto.setStudentAddressId(addressSelectResult.getRiId());

                fusionOrderAddressDto.setCityName(RSA.encryptByPublic(addressSelectResult.getRiCityName()));
                fusionOrderAddressDto.setCountyName(RSA.encryptByPublic(addressSelectResult.getRiCountyName()));
                fusionOrderAddressDto.setProvinceName(RSA.encryptByPublic(addressSelectResult.getRiProvinceName()));
                fusionOrderAddressDto.setDetailAddress(RSA.encryptByPublic(addressSelectResult.getRiDetailAddress()));
                fusionOrderAddressDto.setPhoneType(addressSelectResult.getPhoneType());
                fusionOrderAddressDto.setPhoneAreaCode(addressSelectResult.getPhoneAreaCode());
                fusionOrderAddressDto.setMobilephoneNumber(RSA.encryptByPublic(addressSelectResult.getRiMobilePhoneNumber()));
            } else {
                if (orderAddress == null) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.hk_system_error));
                    return;
                }
                fusionOrderAddressDto.setCityId(orderAddress.getCityId());
                fusionOrderAddressDto.setCountyId(orderAddress.getCountyId());
                fusionOrderAddressDto.setProvinceId(orderAddress.getProvinceId());
                fusionOrderAddressDto.setPhoneType(orderAddress.getPhoneType());
                fusionOrderAddressDto.setPhoneAreaCode(orderAddress.getPhoneAreaCode());
                fusionOrderAddressDto.setPhoneNumber(orderAddress.getPhoneNumber());
                fusionOrderAddressDto.setRecipientName(orderAddress.getRecipientName());
                fusionOrderAddressDto.setStudentAddressId(orderAddress.getStudentAddressId());

                fusionOrderAddressDto.setCityName(RSA.encryptByPublic(orderAddress.getCityName()));
                fusionOrderAddressDto.setCountyName(RSA.encryptByPublic(orderAddress.getCountyName()));
                fusionOrderAddressDto.setProvinceName(RSA.encryptByPublic(orderAddress.getProvinceName()));
                fusionOrderAddressDto.setDetailAddress(RSA.encryptByPublic(orderAddress.getDetailAddress()));
                fusionOrderAddressDto.setMobilephoneNumber(RSA.encryptByPublic(orderAddress.getMobilephoneNumber()));
            }
            saveOrderRequest.setFusionOrderAddressDto(fusionOrderAddressDto);
         }
        saveOrderRequest.setClassPromotions(classPromotions);
        if (TextUtils.isEmpty(singPicId)) {
            SaveOrderBean saveOrderBean = new SaveOrderBean();
            saveOrderBean.setSaveOrderRequest(saveOrderRequest);
            mPresenter.doSaveOrder(saveOrderBean);
        } else {
            NewSaveOrderBean newSaveOrderBean = new NewSaveOrderBean();
            newSaveOrderBean.setSaveOrderRequest(saveOrderRequest);
            newSaveOrderBean.setStuInfoId(singPicId);
            mPresenter.doNewSaveOrder(newSaveOrderBean);
        }
    }

    /**
     * 跳转收货地址
     */
    private void jumpSelectAddressPage() {
        Intent toAddressSelect = new Intent(mContext, AddressSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("addresstype", "fromorderpager");
        bundle.putSerializable("address", orderAddress);
        toAddressSelect.putExtras(bundle);
        startActivity(toAddressSelect);
    }

    /**
     * Stores and shows the picked address. If an address already existed, only its student-address
     * id is updated; submission reads addressSelectResult first, so the full picked address is
     * still sent. The phone is shown with its area code, or "+86" when there is none, followed by
     * the grouped number.
     */
    @Subscribe
    public void reveiveAddressData(AddressSelectResult addressSelectResult) {
        this.addressSelectResult = addressSelectResult;
        if (orderAddress != null) {
            orderAddress.setStudentAddressId(addressSelectResult.getRiId());
        } else {
            orderAddress = new CreateOrderResult.OrderAddressBean();
            orderAddress.setCityId(addressSelectResult.getRiCityId());
            orderAddress.setCityName(addressSelectResult.getRiCityName());
            orderAddress.setCountyId(addressSelectResult.getRiCountyId());
            orderAddress.setCountyName(addressSelectResult.getRiCountyName());
            orderAddress.setProvinceId(addressSelectResult.getRiProvinceId());
            orderAddress.setProvinceName(addressSelectResult.getRiProvinceName());
            orderAddress.setDetailAddress(addressSelectResult.getRiDetailAddress());
            orderAddress.setPhoneNumber(addressSelectResult.getRiMobilePhoneNumber());
            orderAddress.setRecipientName(addressSelectResult.getRiRecipientName());
            orderAddress.setMobilephoneNumber(addressSelectResult.getRiMobilePhoneNumber());
            orderAddress.setStudentAddressId(addressSelectResult.getRiId());
            orderAddress.setPhoneType(addressSelectResult.getPhoneType());
            orderAddress.setPhoneAreaCode(addressSelectResult.getPhoneAreaCode());
        }
        hasAddress = true;
        llNoRecevierAddress.setVisibility(View.GONE);
        rlReceiveAddress.setVisibility(View.VISIBLE);
        tv_adress_name.setVisibility(View.GONE);
        xesRecevierName.setText(addressSelectResult.getRiRecipientName());
        xesRecevierPhone.setText((TextUtils.isEmpty(addressSelectResult.getPhoneAreaCode()) ? "+86" : addressSelectResult.getPhoneAreaCode()) + " " + getFormatPhone(addressSelectResult.getRiMobilePhoneNumber()));
        xes_recevier_area.setText(addressSelectResult.getRiProvinceName() + addressSelectResult.getRiCityName() + addressSelectResult.getRiCountyName());
        xesRecevierAddress.setText(addressSelectResult.getRiDetailAddress());
    }

    /**
     * Draws the snapshot: refund text, class groups, bold total, cost rows and address block. A
     * null snapshot or an empty group list stops early and is reported to apmTracker as failed; a
     * full run is reported as a success. hasAddress becomes true when no mailing is needed or the
     * order's address is available.
     */
    public void initData() {
        if (createOrderResult == null) {
            apmTracker(false, "");
            return;
        }
        SpannableStringUtil.getSpannableStringToColorList(this, createOrderResult.getRefundInfoFormat(), tvRefundInfo);
        List<CreateOrderResult.PromotGroupsBean> promotionGroups = createOrderResult.getPromotGroups();
        if (promotionGroups == null || promotionGroups.size() <= 0) {
            apmTracker(false, "");
            return;
        }
        if (promotionGroups.size() > 0) {
            confrimOrderAdapter.addAdd(createOrderResult.getShowPromotGroups());
        }
        totalPrice = 0;
        // The total comes from priceInfo.lastPrice, and is 0 when there is no price info.
        CreateOrderResult.PriceInfoBean priceInfoBean = createOrderResult.getPriceInfo();
        if (priceInfoBean != null) {
            totalPrice = priceInfoBean.getLastPrice();
        }
        String price = InternationalizeUtils.priceLabel() + PriceUtils.formatDoublePrice(totalPrice);
        try {
            // Bold starts at index 1, so the first character of the price label stays regular
            // weight. If the span cannot be set, the plain string is shown instead.
            SpannableString s = new SpannableString(price);
            //设置粗体
            s.setSpan(new StyleSpan(Typeface.BOLD), 1, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTotalMoney.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
            tvTotalMoney.setText(price);
        }
        List<CreateOrderResult.ExpenseDetailsBean> expenseDetails = createOrderResult.getExpenseDetails();
        // Each cost row shows its amount with two decimals, so "12.5" becomes "12.50", with "- "
        // in front for negative items. The price text must be numeric for parseDouble. Types above
        // zero get an arrow. Types 1 and 2 also open a discount dialog on tap and send a view
        // event each time the row is bound.
        CommonAdapter<CreateOrderResult.ExpenseDetailsBean> tuitionAdapter = new CommonAdapter<CreateOrderResult.ExpenseDetailsBean>(mContext, R.layout.xes_item_comfirm_order_of_tuition, expenseDetails) {
            @Override
            protected void convert(ViewHolder holder, CreateOrderResult.ExpenseDetailsBean item, int position) {
                String price = String.format("%.2f", Double.parseDouble(item.getPrice()));
                if (item.isPositive()) {
                    holder.setText(R.id.tv_tuition_price, " " + InternationalizeUtils.priceLabel() + " " + price);
                } else {
                    holder.setText(R.id.tv_tuition_price, "- " + InternationalizeUtils.priceLabel() + " " + price);
                }
                if (item.getType() > 0) {
                    ((TextView) holder.itemView.findViewById(R.id.tv_tuition_price)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xesapp_ic_right_arrow, 0);
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.tv_tuition_price)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                holder.setText(R.id.tv_tuition_name, item.getName());
                if (item.getType() == 1 || item.getType() == 2) {
                    HashMap extraData = new HashMap();
                    String student_id = PreferenceUtil.getStr("user_card_id");//学号
                    int type = item.getType();
                    extraData.put("user_num", student_id);
                    extraData.put("button_name", type + "");
                    holder.itemView.setOnClickListener(v -> {
                        if (item.getType() > 0) {
                            OrderDiscountDetailDialog.showDialog(getSupportFragmentManager(), item.getName(), item.getType(), item.getPrice(),
                                    item.getPromotionDetails(), item.getCouponDetails());
                            if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
                                TrackAgent.getInstance().track("click", "click_hUUiMt25", extraData);
                            } else if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
                                TrackAgent.getInstance().track("click", "click_qwanE0xg", extraData);
                            }
                        }
                    });
                    if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
                        TrackAgent.getInstance().track("view", "view_6G0Vg69M", extraData);
                    } else if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
                        TrackAgent.getInstance().track("view","view_TWU7lbuD",extraData);
                    }
                } else {
                    // Rows are recycled, so rows of other types clear any listener left from an
                    // earlier bind.
                    holder.itemView.setOnClickListener(null);
                }
            }
        };
        rvPayMoneyDetial.setLayoutManager(new LinearLayoutManager(this));
        rvPayMoneyDetial.setAdapter(tuitionAdapter);
        rvPayMoneyDetial.setNestedScrollingEnabled(false);
        tuitionAdapter.notifyDataSetChanged();
        // Mailed orders show the address block and move the class list up by 6 dp. Other orders
        // hide the block and count as having an address.
        if (createOrderResult.isShouldMail()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlConfirmList.getLayoutParams();
            params.topMargin = ScreenUtil.dip2px(this, -6.0f);
            llRecevierAddress.setVisibility(View.VISIBLE);
            if (createOrderResult.getOrderAddress() != null) {
                orderAddress = createOrderResult.getOrderAddress();
                // An unavailable address shows the empty "add address" row and leaves hasAddress
                // false, which blocks submission.
                if (!orderAddress.isOrderAddrAvailable()) {
                    llNoRecevierAddress.setVisibility(View.VISIBLE);
                    rlReceiveAddress.setVisibility(View.GONE);
                    tv_adress_name.setVisibility(View.VISIBLE);
                } else {
                    hasAddress = true;
                    llNoRecevierAddress.setVisibility(View.GONE);
                    rlReceiveAddress.setVisibility(View.VISIBLE);
                    tv_adress_name.setVisibility(View.GONE);
                    xesRecevierName.setText(orderAddress.getRecipientName());
                    xesRecevierPhone.setText((TextUtils.isEmpty(orderAddress.getPhoneAreaCode()) ? "+86" : orderAddress.getPhoneAreaCode()) + " " + getFormatPhone(orderAddress.getMobilephoneNumber()));
                    xes_recevier_area.setText(orderAddress.getProvinceName() + orderAddress.getCityName() + orderAddress.getCountyName());
                    xesRecevierAddress.setText(orderAddress.getDetailAddress());
                }
            }
        } else {
            hasAddress = true;
            llRecevierAddress.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlConfirmList.getLayoutParams();
            params.topMargin = ScreenUtil.dip2px(this, 0);
        }
        apmTracker(true, "");
    }

    @Override
    public void onSaveOrderSucc(SaveOrderResult result) {
        if (createOrderResult != null) {
            CreateOrderResult.PriceInfoBean priceInfo = createOrderResult.getPriceInfo();
            if (priceInfo != null && result.getPriceInfo() != null)
                priceInfo.setLastPrice(result.getPriceInfo().getLastPrice());
        }
        toCheckstand(result.orderCreateTime, result.expireTime, result.createTime);
    }

    @Override
    public void immediatePaySaveOrderSucc(PurchaseOrderBean purchaseOrderBean) {
        if (createOrderResult != null) {
            CreateOrderResult.PriceInfoBean priceInfo = createOrderResult.getPriceInfo();
            if (priceInfo != null && purchaseOrderBean.actualPrice != null) {
                priceInfo.setLastPrice(Double.valueOf(purchaseOrderBean.actualPrice));
            }
        }
        toCheckstand(purchaseOrderBean.createTime, purchaseOrderBean.expireTime, purchaseOrderBean.systemCurrentTimeMillis);
    }

    /**
     * Last step before checkout. The cart and pending-order lists are told to refresh, and the
     * snapshot takes the new order's time fields, with expireTime narrowed to int. A tracking
     * event is sent, checkout opens with the snapshot, and this screen finishes.
     */
    private void toCheckstand(long orderCreateTime, long expireTime, long createTime) {
        EventBus.getDefault().post(new RefreshShoppingCartOtto());
        EventBus.getDefault().post(new RefreshWaitOrderOtto());
        createOrderResult.orderCreateTime = orderCreateTime;
        createOrderResult.expireTime = (int) expireTime;
        createOrderResult.createTime = createTime;
        Map<String, Object> param = new HashMap<>();
        param.put("reg_id", getClassRegistId());
        param.put("order_no", createOrderResult.getOrderId());
        // source_type is "1" only when the caller was ClassLearnDetailActivity.
        param.put("source_type", TextUtils.equals(fromPage, "ClassLearnDetailActivity") ? "1" : "0");
        TrackUtil.track("14-003-007$0.0.6", param);
        IntentUtil.toCheckstand(this, createOrderResult, fromWhereType, registerIds);
        finish();
    }

    /**
     * 合同签约
     */
    private void contractCheck() {
        if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
            if (createOrderResult.getContract() != null && createOrderResult.getContract().getNeedSignContract()) {
                if (TextUtils.isEmpty(sigPicId)) {
                    SignContactDialog.showDialog(getSupportFragmentManager()).setDialogCallback(() -> {
                        String url = createOrderResult.getContract().getContractUrl();//协议地址
                        String goodsArrayKey = createOrderResult.getGoodsArrayKey();//合同生成的目标商品
                        String uid = NetUtil.getClientId();
                        AppWebViewActivity.startWebViewForResult(this,
                                String.format(Locale.US, "%s?origin=peiyou_App&from=confirmOrder&goodsArrayKey=%s&clientId=%s", url, goodsArrayKey, uid), 21);
                    });
                } else {
                    signedContract(sigPicId);
                }
            } else {
                signedContract("");
            }
        } else if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
            signedContract("");
        }

    }

    /**
     * Sends the order on. Confirm orders are saved through the immediate-pay path or the regular
     * path. Wait orders are not saved again; the presenter is asked for a pay channel with the
     * order number, the class names and the amount cut to whole units, so a last price of 1299.99
     * becomes "1299".
     */
    private void signedContract(String singPicId) {
        if (fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
            if (mIsImmediatePay) {
                immediatePaysaveOrderMethod(singPicId);
            } else {
                saveOrderMethod(singPicId);
            }
        } else if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
            Map<String, Object> param = new HashMap<>();
            param.put("reg_id", getClassRegistId());
            param.put("order_no", createOrderResult.getOrderId());
            param.put("source_type", TextUtils.equals(fromPage, "ClassLearnDetailActivity") ? "1" : "0");
            TrackUtil.track("14-003-007$0.0.6", param);
            PayRequestParam requestParam = new PayRequestParam();
            requestParam.orderNo = createOrderResult.getOrderNo();
            requestParam.orderInfo = getOrderInfo();
            if (createOrderResult.getPriceInfo() != null)
                requestParam.orderAmount = (int) (createOrderResult.getPriceInfo().getLastPrice()) + "";
            mPresenter.getPayChannel(requestParam);
        }
    }


    @Override
    public void showErrorDialog(String content) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContent(content);
        commonDialog.setOneButton(getResources().getString(R.string.iknow), v -> {
            finish();
            commonDialog.dismiss();
        });
        commonDialog.show();
    }

    @Override
    public void createOrderError(BaseResponse baseResponse) {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setContent(baseResponse.getMsg());
        commonDialog.setOneButton(getResources().getString(R.string.btn_ok_str), v -> commonDialog.dismiss());
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;

        switch (requestCode) {
            // Coupon page result. The selection is copied per class id together with the current
            // control-by-user flag, a toast is shown when at least one coupon came back, the
            // coupons are written onto the class at the recorded indices, and the order is rebuilt
            // through the mode's path.
            case 17:
                couponBean = (CouponBean) data.getSerializableExtra("coupon_py");//从优惠券带回的数据
                if (couponBean != null) {
                    couponClassId = couponBean.getClassId();
                    CouponBean selectCoupon = new CouponBean();
                    List<CouponBean> couponBeans = new ArrayList<>();
                    couponBeans.addAll(couponBean.getSelecetedCoupon());
                    selectCoupon.setSelecetedCoupon(couponBeans);
                    mSelectCouponEveryClass.put(couponBean.getClassId(), selectCoupon);
                    mClassCouponIsControlByUser.put(couponBean.getClassId(), OrderCouponConstant.Companion.isControlByUser());
                    // When the first coupon is an add-able virtual coupon, the toast text comes
                    // from preferences and is skipped when empty; otherwise a fixed tip is shown.
                    if (couponBeans.size() > 0 && couponBeans.get(0) != null && couponBeans.get(0).isAddAbleVirtualCoupon()) {
                        String result = PreferenceUtil.getStr("select_coupon_toast");
                        if (!TextUtils.isEmpty(result)) {
                            ToastUtil.show(getApplicationContext(), result);
                        }
                    } else if (couponBeans.size() > 0 && couponBeans.get(0) != null) {
                        String result = mContext.getResources().getString(R.string.coupon_select_tip);
                        ToastUtil.show(getApplicationContext(), result);
                    }
                    calculateCouponPrice(couponBean);
                    if (mIsImmediatePay) {
                        immediatePaycreateOrder();
                    } else {
                        createOrder();
                    }
                }
                break;
            // Signing page result. Only result code 100 with a non-empty id counts; the id is
            // saved in sigPicId so a later submit skips signing.
            case 21:
                String temPicId = data.getStringExtra("sigPicId");
                if (resultCode == 100) {
                    if (!TextUtils.isEmpty(temPicId)) {
                        sigPicId = temPicId;
                        signedContract(temPicId);
                    }
                }
                break;
            // Request 22 with result 100 goes on without a signature.
            case 22:
                if (resultCode == 100) {
                    signedContract("");
                }
                break;
        }

    }

    /**
     * Replaces the coupons of the class at mPromotGroupPostion and mClassPosition with id, code
     * and discount copies of the selection. The indices must still point into the current
     * snapshot.
     */
    private void calculateCouponPrice(CouponBean data) {
        List<CreateOrderResult.PromotGroupsBean> promotGroups = createOrderResult.getPromotGroups();
        if (promotGroups.size() > 0) {
            CreateOrderResult.PromotGroupsBean promotGroupsBean = promotGroups.get(mPromotGroupPostion);
            if (promotGroupsBean != null) {
                CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = promotGroupsBean.getClasses().get(mClassPosition);
                ArrayList<Coupon> coupons = new ArrayList<>();
                for (CouponBean selecetedCoupon : data.getSelecetedCoupon()) {
                    Coupon jiekouCoupon = new Coupon();
                    jiekouCoupon.setCouponId(selecetedCoupon.couponId);
                    jiekouCoupon.couponCode = selecetedCoupon.couponCode;
                    jiekouCoupon.discount = selecetedCoupon.getDiscount();
                    coupons.add(jiekouCoupon);
                }
                classesBean.setCoupons(coupons);
            }
        }
    }

    @Override
    public void createOrderSucc(CreateOrderResult createOrderResult) {
        if (createOrderResult == null) return;
        List<CreateOrderResult.PromotGroupsBean> oldPromotGroups = this.createOrderResult.getPromotGroups();//旧的列表
        List<CreateOrderResult.PromotGroupsBean> newPromotGroups = createOrderResult.getPromotGroups();//新的列表
        if (oldPromotGroups != null && newPromotGroups != null) {
            for (int i = 0; i < oldPromotGroups.size(); i++) {
                CreateOrderResult.PromotGroupsBean oldPromotGroupsBean = oldPromotGroups.get(i);
                for (int j = 0; j < oldPromotGroupsBean.getClasses().size(); j++) {
                    CreateOrderResult.PromotGroupsBean.ClassesBean oldClasses = oldPromotGroupsBean.getClasses().get(j);
                    CreateOrderResult.PromotGroupsBean.ClassesBean newClasses = null;
                    // For each old class, every new class is searched in order; the first id match
                    // wins.
                    for (CreateOrderResult.PromotGroupsBean newPromotGroupsBean : newPromotGroups) {
                        if (newPromotGroupsBean == null) continue;
                        for (CreateOrderResult.PromotGroupsBean.ClassesBean cls : newPromotGroupsBean.getClasses()) {
                            if (cls.getClassId().equals(oldClasses.getClassId())) {
                                newClasses = cls;
                                break;
                            }
                        }
                        if (null != newClasses) break;
                    }
                    if (null != newClasses) {
                        newClasses.goodsType = oldClasses.goodsType;
                        newClasses.stockId = oldClasses.stockId;
                        newClasses.bookStockId = oldClasses.bookStockId;
                        newClasses.scholarshipPrice = oldClasses.scholarshipPrice;
                    }
                }
            }
        }
        this.createOrderResult = createOrderResult;
        // 重新获取优惠券选择信息
        getConfirmOrderSelectCoupon(createOrderResult);
        initData();
    }

    @Override
    public void getConfirmOrderSelectCouponListSucc(Map<String, OrderSelectCouponBean> list) {
        List<CreateOrderResult.PromotGroupsBean> promotGroups = createOrderResult.getPromotGroups();
        for (CreateOrderResult.PromotGroupsBean promotGroupsBean : promotGroups) {
            for (CreateOrderResult.PromotGroupsBean.ClassesBean classesBean : promotGroupsBean.getClasses()) {
                String classId = classesBean.getClassId();
                if (list.containsKey(classId)) {
                    classesBean.couponSelectedButton = list.get(classId);
                }
            }
        }
        if (promotGroups.size() > 0) {
            confrimOrderAdapter.addAdd(createOrderResult.getShowPromotGroups());
        }
        OrderSelectCouponBean couponBean = list.get("haveCouponCanSelect");
        if (couponBean == null || TextUtils.isEmpty(couponBean.submitButtonText) || isCloseCouponTips) {
            tvCouponTips.setVisibility(View.GONE);
        } else {
            tvCouponTips.setVisibility(View.VISIBLE);
            tvCouponTips.setText(couponBean.submitButtonText);
        }
    }

    @Override
    public void getOrderResSucc(PurchaseOrderBean result) {
        PayRequestParam payRequestParam = new PayRequestParam();
        payRequestParam.orderNo = result.orderNo;
        payRequestParam.orderInfo = getOrderInfo();
        if (createOrderResult.getPriceInfo() != null)
            payRequestParam.orderAmount = (int) (createOrderResult.getPriceInfo().getLastPrice()) + "";
        mPresenter.getPayChannel(payRequestParam);
    }

    /**
     * Class names across all groups joined by single spaces, skipping null groups, class lists and
     * classes. The trailing space is trimmed, so "Math" and "Art" give "Math Art".
     */
    private String getOrderInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        List<CreateOrderResult.PromotGroupsBean> promotGroupsBeanList = createOrderResult.getPromotGroups();
        if (promotGroupsBeanList != null && promotGroupsBeanList.size() > 0) {
            for (int i = 0; i < promotGroupsBeanList.size(); i++) {
                CreateOrderResult.PromotGroupsBean promotGroupsBean = promotGroupsBeanList.get(i);
                if (promotGroupsBean == null || promotGroupsBean.getClasses() == null) continue;
                List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesList = promotGroupsBean.getClasses();
                for (int j = 0; j < classesList.size(); j++) {
                    CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = classesList.get(j);
                    if (classesBean == null) continue;
                    stringBuilder.append(classesBean.getClassName()).append(" ");
                }
            }
        }
        return stringBuilder.toString().trim();
    }

    @Override
    public void getPayChannelSucc(PayResponse result) {
        if (result != null) {
            AppWebViewActivity.startWebViewForResult(this, "", result.url, 100);
        } else {
            if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
                IntentUtil.toCheckstand(this, createOrderResult, fromWhereType, registerIds);
            } else {
                immediatePaySaveOrderSucc(mPresenter.saveBean);
            }
        }
    }

    @Override
    public void getPayChannelFail(String description) {
        emptyView.getNoDataView();
        emptyView.setSystemErrorView(description);
    }

    @Override
    public void getCheckOutPromptInfoSucc(PayPromoteInfo info) {
        promptInfoNetStatus = 1;
        this.payPromoteInfo = info;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        if (info != null && !TextUtils.isEmpty(info.contractUrl) && !TextUtils.isEmpty(info.contractTitle)) {
            llPrivacy.setVisibility(View.VISIBLE);
            tvPrivacyTitle.setText(info.contractTitle);
            tvPrivacyPreTitle.setText(info.contractPreTitle);
            cbPrivacyCheck.setChecked(Boolean.TRUE.equals(info.defaultCheck));
            layoutParams.bottomMargin = ScreenUtil.dip2px(this, 96);
        } else {
            llPrivacy.setVisibility(View.GONE);
            layoutParams.bottomMargin = ScreenUtil.dip2px(this, 56);
        }
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void getCheckOutPromptInfoFailure(BaseResponse response) {
        promptInfoNetStatus = 2;
    }

    /**
     * 提示是否要关闭页面
     */
    public void showPayStayDialog() {
        if (orderPayStay == null) {
            return;
        }
        if (orderPayStay.isShowPopout) {
            String orderNo = null;
            if (createOrderResult != null) {
                orderNo = createOrderResult.getOrderNo();
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("content", orderPayStay.content);
            param.put("style_ID", orderPayStay.styleId);
            param.put("order_No", orderNo);
            TrackUtil.track("129-1952", param);
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitle(orderPayStay.title);
            commonDialog.setContent(orderPayStay.content);
            if (orderPayStay.buttonArray != null && orderPayStay.buttonArray.size() > 1) {
                OrderPayStay.ButtonArrayBean buttonArrayBeanLeft = orderPayStay.buttonArray.get(0);
                OrderPayStay.ButtonArrayBean buttonArrayBeanRight = orderPayStay.buttonArray.get(1);
                String finalOrderNo = orderNo;
                commonDialog.setNegativeButton(buttonArrayBeanLeft.name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("button_name", buttonArrayBeanLeft.name);
                        param.put("content", orderPayStay.content);
                        param.put("style_ID", orderPayStay.styleId);
                        param.put("order_No", finalOrderNo);
                        TrackUtil.track("129-1951", param);
                        finish();
                    }
                });
                commonDialog.setPositiveButton(buttonArrayBeanRight.name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, Object> param = new HashMap<>();
                        param.put("button_name", buttonArrayBeanRight.name);
                        param.put("content", orderPayStay.content);
                        param.put("style_ID", orderPayStay.styleId);
                        param.put("order_No", finalOrderNo);
                        TrackUtil.track("129-1951", param);
                        commonDialog.dismiss();
                    }
                });
            }
            commonDialog.show();

        } else {
            onBackPressed();
        }
    }

    @Override
    public void orderPayStaySucc(OrderPayStay info) {
        orderPayStay = info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OrderCouponConstant.Companion.setControlByUser(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showPayStayDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 指定位置插入分隔符
     */
    private String getFormatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() <= 3) {
            return phone;
        }
        String newPhone = phone.substring(0, 3);
        int index;
        for (index = 0; index < (phone.length() - 3) / 4; index++) {
            newPhone += " " + phone.substring(3 + index * 4, index * 4 + 7);
        }
        int suffixLength = (phone.length() - 3) % 4;
        if (suffixLength > 0) {
            newPhone += " " + phone.substring(phone.length() - suffixLength, phone.length());
        }
        return newPhone;
    }

    @Override
    public String getCid() {
        if(TextUtils.isEmpty(fromWhereType)){
            return "";
        } else if(fromWhereType.equals(ValueMap.PayFromWhere.CONFIRM_ORDER)) {
            return "61_067";
        } else if (fromWhereType.equals(ValueMap.PayFromWhere.WAIT_ORDER)) {
            return "61_071";
        } else {
            return "";
        }
    }

    @Override
    public void changeGrade(String s) {

    }

    @Override
    public void ruxueTest(String s) {

    }
}
