/*
 * Shows the confirmation screen for redeeming an exchange code as an order. The screen is filled
 * from a prepared-order bean passed in the launching intent. The user can pick a mailing address,
 * and the order is submitted only when the actual price is "0". start() packs the exchange-code
 * response and prepared order into extras; initEventAndData reads them and renders through
 * onPrepareOrderSucc, and the pay button then sends getSubmitOrderParams to the presenter. The
 * fields exChangeCodeBean, purchaseOrderResp and orderAddress are the state shared across these
 * steps. Addresses come back from the picker as EventBus events to reveiveAddressData, which works
 * only between the register call in initEventAndData and the unregister in onDestroy.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.UnCancelableDialog;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.DisciplineLabelView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.GoodsArrayBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PrepareOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubmitOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ExChangeOrderContract;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ExChangeOrderPersenter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the view side of ExChangeOrderContract; the callback methods below are where
 * presenter results re-enter this screen.
 */
public class ExChangeOrderActivity extends MvpActivity<ExChangeOrderPersenter> implements ExChangeOrderContract.View {

    /**
     * These view references are bound by findViewById in initEventAndData, so they are null until
     * that method has run.
     */
    LinearLayout addressLayout;
    TextView mTvOrderHint;
    LabelTextView mTvCourseName;
    TextView mTvTime;
    TextView mTvTeacher;
    TextView mTvTutorTeacher;

    TextView mTvFenQiTitle;
    TextView mTvFenQiTime;
    TextView mTvLeftMoney;

    /**
     * setAddressData and reveiveAddressData always make one of these two address panels visible
     * and hide the other.
     */
    View mLayoutNoAddrSelected;
    View mLayoutAddrSelected;
    TextView mTvAddrUserName;
    TextView mTvAddrUserPhone;
    TextView mTvAddrText;

    TextView mTvTotalPrice;
    TextView mTvPay;
    TextView tvRefundInfo;

    /**
     * Shipping address sent with the submit request. Null means none is chosen, which blocks
     * submission when the first goods item must be mailed. It is seeded from the prepared order
     * and replaced by each address event.
     */
    private CreateOrderResult.OrderAddressBean orderAddress;
    /**
     * Supplies classId, classType and couponCode to both the prepare and the submit requests; read
     * from the intent extra "exchange_resp".
     */
    private ExChangeCodeResp exChangeCodeBean;
    /**
     * Latest prepared-order result. Its actualPrice and goodsArray gate the submit, its orderToken
     * goes into the submit body, and its orderNo goes to the success screen.
     */
    private PurchaseOrderBean purchaseOrderResp;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_order_comfirm;
    }

    @Override
    protected void initEventAndData() {
        mTvOrderHint = findViewById(R.id.tv_exchange_order_hint);
        mTvCourseName = findViewById(R.id.course_name);
        mTvTime = findViewById(R.id.class_time_text);
        mTvTeacher = findViewById(R.id.class_teacher_text);
        mTvTutorTeacher = findViewById(R.id.class_tutor_teacher);
        mTvFenQiTitle = findViewById(R.id.fen_qi_title);
        mTvFenQiTime = findViewById(R.id.fen_qi_time);
        mTvLeftMoney = findViewById(R.id.left_money_text);
        addressLayout = findViewById(R.id.address_layout);
        mLayoutNoAddrSelected = findViewById(R.id.address_layout_not_selected);
        mLayoutAddrSelected = findViewById(R.id.address_selected_layout);
        mTvAddrUserName = findViewById(R.id.address_user_name);
        mTvAddrUserPhone = findViewById(R.id.address_user_cellphone);
        mTvAddrText = findViewById(R.id.address_address_text);
        mTvTotalPrice = findViewById(R.id.pay_total_price);
        mTvPay = findViewById(R.id.pay_and_transf);
        tvRefundInfo = findViewById(R.id.tv_refund_info);

        // Registered before anything else can open the address picker, so address events posted
        // while this screen lives reach reveiveAddressData.
        EventBus.getDefault().register(this);
        setTitle(getResources().getString(R.string.comfirm_order));

        // The loading state is cleared almost at once by stateMain inside onPrepareOrderSucc,
        // because the prepared order arrives ready-made in the intent rather than from a request.
        stateLoading();
        // These keys must match the ones written by start.
        exChangeCodeBean = (ExChangeCodeResp) getIntent().getSerializableExtra("exchange_resp");
        purchaseOrderResp = (PurchaseOrderBean) getIntent().getSerializableExtra("purchase_resp");
        onPrepareOrderSucc(purchaseOrderResp);
    }

    @Override
    protected void setListener() {
        // throttleFirst passes the first click and drops further clicks for the next 1000 ms, so a
        // double tap sends only one submit. Taps at 0, 400 and 1200 ms let through the ones at 0
        // and 1200.
        RxView.clicks(mTvPay)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Both beans come from the intent; if either is null the click does nothing.
                    if (exChangeCodeBean != null && purchaseOrderResp != null) {
                        // An exchange order may be submitted only when actualPrice is exactly the
                        // string "0". "0.00" or null fails this check and shows the price error
                        // instead.
                        if (!"0".equals(purchaseOrderResp.actualPrice)) {
                            ToastUtil.show(ExChangeOrderActivity.this, getString(R.string.order_exchange_price_error));
                            return;
                        }
                        // Only the first goods item's shouldMail flag decides whether an address
                        // is required, the same item updatePrepareOrder uses to show the address
                        // panel.
                        if (purchaseOrderResp != null && purchaseOrderResp.goodsArray != null
                                && purchaseOrderResp.goodsArray.size() > 0 && purchaseOrderResp.goodsArray.get(0).shouldMail && orderAddress == null) {
                            ToastUtil.show(ExChangeOrderActivity.this, getString(R.string.please_enter_address));
                            return;
                        }
                        TrackUtil.track("click", "129-998", null);
                        mPresenter.requestSubmitOrder(getSubmitOrderParams());
                    }
                }, ex -> {
                    LogUtil.e(ex);
                });
        // Both panels open the same picker; the chosen address returns through EventBus, not
        // onActivityResult.
        mLayoutNoAddrSelected.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            intentToAddress();
        });
        mLayoutAddrSelected.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            intentToAddress();
        });

    }

    /**
     * Launches this screen with both beans as extras, which initEventAndData reads back under the
     * same keys.
     */
    public static void start(Activity mActivity, ExChangeCodeResp exChangeCodeResp, PurchaseOrderBean purchaseOrderResp) {
        Intent intent = new Intent(mActivity, ExChangeOrderActivity.class);
        intent.putExtra("exchange_resp", exChangeCodeResp);
        intent.putExtra("purchase_resp", purchaseOrderResp);
        mActivity.startActivity(intent);
    }

    /**
     * Builds the submit body from the prepared order's token and the exchange code's class, with
     * the coupon code wrapped as a one-element coupon list. shippingAddress may be null when the
     * goods need no mailing.
     */
    private SubmitOrderBean getSubmitOrderParams() {
        SubmitOrderBean submitOrderBean = new SubmitOrderBean();
        submitOrderBean.orderToken = purchaseOrderResp.orderToken;
        submitOrderBean.classType = exChangeCodeBean.classType;
        submitOrderBean.classId = exChangeCodeBean.classId;
        List<String> couponIds = new ArrayList<>();
        couponIds.add(exChangeCodeBean.couponCode);
        submitOrderBean.couponIds = couponIds;
        submitOrderBean.shippingAddress = orderAddress;
        return submitOrderBean;
    }

    /**
     * Runs both for the intent-supplied bean at startup and for presenter results after doRetry.
     * It renders from its argument before storing it in the field, so updatePrepareOrder never
     * reads the old field value.
     */
    @Override
    public void onPrepareOrderSucc(PurchaseOrderBean purchaseOrderResp) {
        stateMain();
        updatePrepareOrder(purchaseOrderResp);
        this.purchaseOrderResp = purchaseOrderResp;
    }

    @Override
    public void onPrepareOrderFail() {
        showErrorView();
    }

    /**
     * startActivities stacks the navigator screen beneath the pay-success screen, so going back
     * from the success screen lands on the navigator. The order number comes from the prepared
     * order and the class id from the exchange code.
     */
    @Override
    public void onPayTradeSucc(PayTradeResult payTradeResult) {
        Intent intent1 = IntentUtil.toNavigatorActivity(this);
        Intent intent2 = new Intent(this, PaySuccessActivity.class);
        intent2.putExtra("fromWhereType", ValueMap.PayFromWhere.EXCHANGE_ORDER);
        intent2.putExtra("orderNo", purchaseOrderResp.orderNo);
        intent2.putExtra("classId", exChangeCodeBean.classId);
        startActivities(new Intent[]{intent1, intent2});
    }

    @Override
    public void onPayTradeFail(String resultStatus) {

    }

    /**
     * Shows a dialog the user cannot cancel. The positive button dismisses it, shows a loading
     * dialog and asks the presenter for evaluation info; the answer arrives in evaluationInfo,
     * which hides that loading dialog.
     */
    @Override
    public void ruxueTest(String msg) {
        CommonDialog dialog = new UnCancelableDialog(this);
        dialog.setContent(msg);
        dialog.setNegativeButton(getResources().getString(R.string.close), (View v) -> dialog.dismiss());
        dialog.setPositiveButton(getResources().getString(R.string.hk_zhenduan), (View v) -> {
            dialog.dismiss();
            showLoadingDialog();
            mPresenter.getevaluationInfo();
        });
        dialog.show();
    }

    @Override
    public void evaluationInfo(BaseResponse<EvauationInfo> evauationInfoBaseResponse) {
        // Loading is hidden on every path. Only a response carrying data opens the evaluation web
        // page, using the map built by RuXueUtils.getParamsMap.
        hideLoadingDialog();
        if (evauationInfoBaseResponse != null && evauationInfoBaseResponse.getData() != null) {
            Map<String, String> map = RuXueUtils.getParamsMap(evauationInfoBaseResponse.getData());
            AppWebViewActivity.startRuXueCePingActivity(this, HomeWorkURL.URL_CEPING, map);
        }
    }

    /**
     * The positive button opens GradActivity with the stored "user_grade_id" preselected and the
     * local city code. Request code 16 ties its return to onActivityResult, which reloads the
     * prepared order.
     */
    @Override
    public void changeGrade(String msg) {
        CommonDialog dialog = new UnCancelableDialog(this);
        dialog.setContent(msg);
        dialog.setNegativeButton(getResources().getString(R.string.close), (View v) -> dialog.dismiss());
        dialog.setPositiveButton(getResources().getString(R.string.hk_tocorrect), (View v) -> {
            Intent intent = new Intent(this, GradActivity.class);
            intent.putExtra("selected", PreferenceUtil.getStr("user_grade_id"));
            intent.putExtra("cityCode", XesCityUtils.getLocalCity().getCityCode());
            intent.putExtra("save", true);
            startActivityForResult(intent, 16);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Fills the UI from the first goods item only; a null or empty goodsArray leaves the course,
     * price and address views untouched. If shouldMail is true and the bean's orderAddress is
     * null, any address the user already picked stays and is shown; if there is none, the
     * not-selected panel is shown.
     */
    private void updatePrepareOrder(PurchaseOrderBean purchaseOrderBean) {
        if (!TextUtils.isEmpty(purchaseOrderBean.exchangeShowTitle)) {
            mTvOrderHint.setText(purchaseOrderBean.exchangeShowTitle);
        } else {
            mTvOrderHint.setVisibility(View.GONE);
        }
        SpannableStringUtil.getSpannableStringToColor(purchaseOrderBean.refundInfo, tvRefundInfo);
        //商品数组
        List<GoodsArrayBean> goodsArray = purchaseOrderBean.goodsArray;
        if (goodsArray != null && goodsArray.size() > 0) {
            GoodsArrayBean bean = goodsArray.get(0);
            if (bean != null) {
                // The shared label style is cloned, so the tag-specific background is set on this
                // label's copy only.
                LabelTextView.LabelStyle labelStyle = mTvCourseName.getCommonLabelStyle().clone();
                labelStyle.background = getDrawable(CourseLableUtils.getLabelBgResId(bean.tagId));
                mTvCourseName.setLabels(new LabelTextView.Label(bean.tagName, labelStyle));
                mTvCourseName.setText(bean.xesclassName);
                mTvTime.setText(bean.xesClassTime);
                mTvTeacher.setText(getString(R.string.hk_main_teacher) + bean.teacherName);
                mTvTutorTeacher.setText(getString(R.string.hk_assistant_teacher) + bean.tutorName);
                mTvFenQiTitle.setText(bean.stageName);
                mTvFenQiTime.setText(bean.stageStartTimeStr + " - " + bean.stageEndTimeStr);
                // The per-item line shows the goods item's originalPrice after the currency label,
                // while the total below shows the order's actualPrice.
                mTvLeftMoney.setText(InternationalizeUtils.priceLabel() + bean.originalPrice);
                if (bean.shouldMail) {
                    // A null address from the server does not clear an address the user already
                    // picked.
                    if (purchaseOrderBean.orderAddress != null) {
                        orderAddress = purchaseOrderBean.orderAddress;
                    }
                    addressLayout.setVisibility(View.VISIBLE);
                    setAddressData(orderAddress);
                } else {
                    addressLayout.setVisibility(View.GONE);
                }
                mTvTotalPrice.setText(InternationalizeUtils.priceLabel() + purchaseOrderBean.actualPrice);
            }
        }
    }

    /**
     * Maps classType "4", "1" and "2" to label types 4, 5 and 6, each with its matching string
     * resource. Any other value, null included, sets type 0 and hides the label, and a null view
     * is ignored.
     */
    private void setClassType(DisciplineLabelView id, String classType) {
        if (id != null) {
            id.setVisibility(View.VISIBLE);
            if ("4".equals(classType)) {
                id.setLabelType(4);
                id.setText(mContext.getString(R.string.class_type_mianshou));
            } else if ("1".equals(classType)) {
                id.setLabelType(5);
                id.setText(mContext.getString(R.string.py_cource_online));
            } else if ("2".equals(classType)) {
                id.setLabelType(6);
                id.setText(mContext.getString(R.string.py_cource_shuangshi));
            } else {
                id.setLabelType(0);
                id.setVisibility(View.GONE);
            }
        }
    }

    private void showErrorView() {
        // When the network is reachable, the service-error message is chosen; otherwise the
        // connection-error message is. Both use the same icon and retry text.
        boolean isNetAvailable = NetworkUtil.isNetAvailable(this);
        if (isNetAvailable) {
            stateError(getString(R.string.network_service_error), R.mipmap.xesapp_ic_sc_empty,
                    getString(R.string.error_retry));
        } else {
            stateError(getString(R.string.network_connect_error), R.mipmap.xesapp_ic_sc_empty,
                    getString(R.string.error_retry));
        }
    }

    /**
     * The address line joins province, county and detail with no separators, and the city name is
     * not shown.
     */
    private void setAddressData(CreateOrderResult.OrderAddressBean orderAddressBean) {
        if (orderAddressBean != null) {
            mTvAddrUserName.setText(orderAddressBean.getRecipientName());
            mTvAddrUserPhone.setText(orderAddressBean.getMobilephoneNumber());
            mTvAddrText.setText(orderAddressBean.getProvinceName() + orderAddressBean.getCountyName() + orderAddressBean.getDetailAddress());
            mLayoutAddrSelected.setVisibility(View.VISIBLE);
            mLayoutNoAddrSelected.setVisibility(View.GONE);
        } else {
            mLayoutAddrSelected.setVisibility(View.GONE);
            mLayoutNoAddrSelected.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Carries the same class and coupon data as getSubmitOrderParams but no token or address,
     * since it asks for a fresh prepared order.
     */
    private PrepareOrderBean getPrepareOrderParams(ExChangeCodeResp exChangeCodeResp) {

        List<String> couponIds = new ArrayList<>();
        couponIds.add(exChangeCodeResp.couponCode);

        return new PrepareOrderBean(exChangeCodeResp.classId, exChangeCodeResp.classType, couponIds);
    }

    /**
     * Passes the current orderAddress, possibly null, under "address". Because this uses
     * startActivity, the picker's choice comes back only through reveiveAddressData.
     */
    private void intentToAddress() {
        Intent intent = new Intent(this, AddressSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("addresstype", "fromorderpager");
        bundle.putSerializable("address", orderAddress);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the request code used in changeGrade; results for other request codes are ignored
        // here.
        if (requestCode == 16) {
            showLoadingDialog();
            doRetry();//修改年级后返回这里 需要重刷
        }
    }

    /**
     * Asks again for the prepared order built from the exchange code; the result arrives in
     * onPrepareOrderSucc or onPrepareOrderFail.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        mPresenter.requestPrepareOrder(getPrepareOrderParams(exChangeCodeBean));
    }

    /**
     * Copies every field of a non-null event into a fresh OrderAddressBean, replacing the previous
     * object, and then shows it. A null event clears orderAddress and shows the not-selected
     * panel, which blocks submission for mailed goods.
     */
    @Subscribe
    public void reveiveAddressData(AddressSelectResult addressSelectResultBean) {
        if (orderAddress != null) {
            orderAddress.setStudentAddressId(addressSelectResultBean.getRiId());
        }
        if (addressSelectResultBean != null) {
            orderAddress = new CreateOrderResult.OrderAddressBean();
            orderAddress.setProvinceId(addressSelectResultBean.getRiProvinceId());
            orderAddress.setProvinceName(addressSelectResultBean.getRiProvinceName());
            orderAddress.setCityId(addressSelectResultBean.getRiCityId());
            orderAddress.setCityName(addressSelectResultBean.getRiCityName());
            orderAddress.setCountyId(addressSelectResultBean.getRiCountyId());
            orderAddress.setCountyName(addressSelectResultBean.getRiCountyName());
            orderAddress.setDetailAddress(addressSelectResultBean.getRiDetailAddress());
            orderAddress.setMobilephoneNumber(addressSelectResultBean.getRiMobilePhoneNumber());
            orderAddress.setRecipientName(addressSelectResultBean.getRiRecipientName());
            orderAddress.setStudentAddressId(addressSelectResultBean.getRiId());
            orderAddress.setPhoneType(addressSelectResultBean.getPhoneType());
            orderAddress.setPhoneAreaCode(addressSelectResultBean.getPhoneAreaCode());
            setAddressData(orderAddress);
        } else {
            mLayoutAddrSelected.setVisibility(View.GONE);
            mLayoutNoAddrSelected.setVisibility(View.VISIBLE);
            orderAddress = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so no address events reach this object
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each lifecycle override brackets its super call with ActivityAgent.onTrace marks under this
     * class name: true before the call and false after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Here only the true mark is recorded; no false mark follows the super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
