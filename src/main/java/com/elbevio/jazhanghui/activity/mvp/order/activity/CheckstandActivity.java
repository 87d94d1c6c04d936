/*
 * Takes one order from its intent to a paid state. onPrepareIntent reads the order and its
 * context, and initEventAndData relies on that. initEventAndData fills the order number and price,
 * starts the countdown, and asks the presenter for the pay channels and the prompt info.
 * setListener wires copy, unfold and pay. The presenter answers through the
 * CheckstandContract.View callbacks, which fill the two channel lists, show or hide the agreement,
 * and carry a trade or a state check to its end. payingType and checkCount link pay(), the trade
 * answer and checkPayState, and toPaySuccess is the one way on to the next screen.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.SaveOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.PayChannelAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.FutureModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannel;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayChannelListBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayPromoteInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeParams;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayTradeResult;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.CheckstandContract;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.CheckstandPresenter;
import com.elbevio.jazhanghui.activity.widget.ScrollTextView;
import com.pay.xes.alipay.AlipayUtil;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台: the order to pay (number, sum, the time left to pay it), the pay channels the server offers for it,
 * the agreement and the pay button. Opened with the order (extra "bean", or "bean_json" from the route
 * /xes/app/CheckstandActivity), where it came from ("fromWhereType") and the registrations ("registerIds").
 * Paying asks the server for the trade (payTrade), then hands it to the channel's pay code: Alipay through the
 * app's AlipayUtil, a free order (payType 106) straight to the pay-success screen, the bank channels through
 * their pay page (SpecialPayWebViewActivity) and a later state check. Only a paid answer leads on; an unpaid
 * or cancelled one leaves the checkout as it was.
 */
public class CheckstandActivity extends MvpActivity<CheckstandPresenter> implements CheckstandContract.View {

    /** The pay type of a free order (see the presenter's payTrade). */
    private static final int PAY_TYPE_ZERO = 106;
    /** The bank channels' pay page answers through onActivityResult. */
    private static final int REQUEST_BANK_PAY = 31;

    /**
     * While agreementGroup is visible, pay() demands a ticked cbProtocal. tvFold and
     * viewLineChannelFold show only while folded channels are held back.
     */
    MultipleStatusLayout rootLayout;
    NestedScrollView scrollView;
    TextView tvTime;
    TextView tvOrderTitle;
    TextView tvOrder;
    TextView tvCopy;
    LinearLayout llPayChannel;
    RecyclerView rvPayChannel;
    CheckBox cbProtocal;
    ScrollTextView tvAgree;
    ViewGroup rlPay;
    TextView tvMoneyLabel;
    TextView tvMoney;
    TextView tvGoToPay;
    TextView tvFold;
    TextView tvPromptContent;
    View viewLineChannelFold;
    View agreementGroup;

    /**
     * Null when the intent carried neither extra; initEventAndData then closes the screen and
     * setListener wires nothing.
     */
    private CreateOrderResult orderResult;
    /**
     * Never null: a missing extra becomes an empty string before it is handed to the pay-success
     * screen.
     */
    private String fromWhereType = "";
    /**
     * May stay null; toPaySuccess forwards it only when present.
     */
    private ArrayList<String> registerIds;
    private PayChannelAdapter payChannelAdapter;
    /**
     * The adapter is built on unfoldedChannels itself. onGetFoldChannelSucc refills both lists,
     * and the unfold tap moves every folded channel into unfoldedChannels.
     */
    private final List<PayChannel> unfoldedChannels = new ArrayList<>();
    private final List<PayChannel> foldedChannels = new ArrayList<>();
    /**
     * Null when no countdown was started, either for lack of expiry data or because the order had
     * already expired; hence the check in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * The payType sent with the last trade. It is the fallback when the answer's payType does not
     * parse, and it goes with each pay-state check.
     */
    private int payingType;
    /**
     * Counts the pay-state checks in this screen's life. It only grows, and each check sends the
     * new value.
     */
    private long checkCount;

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // A Serializable CreateOrderResult under "bean" wins. "bean_json" is parsed only
        // otherwise, and with neither extra orderResult stays null.
        Object bean = intent.getSerializableExtra("bean");
        if (bean instanceof CreateOrderResult) {
            orderResult = (CreateOrderResult) bean;
        } else if (!TextUtils.isEmpty(intent.getStringExtra("bean_json"))) {
            orderResult = GsonUtil.gson().fromJson(intent.getStringExtra("bean_json"), CreateOrderResult.class);
        }
        String from = intent.getStringExtra("fromWhereType");
        fromWhereType = from == null ? "" : from;
        registerIds = intent.getStringArrayListExtra("registerIds");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_checkstand;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The fields are filled from the layout by the view binding (CheckstandActivity_ViewBinding).
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.jzhapi_checkstand_title));
        // Without an order there is nothing to show or pay, so the screen closes before any view
        // reads orderResult.
        if (orderResult == null) {
            ToastUtil.show(this, getString(R.string.history_detial_data_null));
            finish();
            return;
        }
        tvOrder.setText(orderResult.getOrderNo());
        tvMoney.setText(getPriceText());
        rvPayChannel.setLayoutManager(new LinearLayoutManager(this));
        // unfoldedChannels is still empty here; the channels arrive with onGetFoldChannelSucc.
        payChannelAdapter = new PayChannelAdapter(this, unfoldedChannels);
        rvPayChannel.setAdapter(payChannelAdapter);
        // The fold controls stay hidden until the channel answer reports folded channels.
        tvFold.setVisibility(View.GONE);
        viewLineChannelFold.setVisibility(View.GONE);
        startCountDown();
        // Channels are asked for at the order's final price. The prompt info decides whether the
        // agreement must be ticked.
        mPresenter.getFoldChannel(getLastPrice(), orderResult.getOrderNo(), 1);
        mPresenter.getCheckOutPromptInfo(orderResult.getOrderNo(), "");
    }

    @Override
    protected void setListener() {
        // Mirrors the early finish in initEventAndData: with no order, no listener is set.
        if (orderResult == null) {
            return;
        }
        tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", orderResult.getOrderNo()));
            ToastUtil.show(this, getString(R.string.copy_order_no));
        });
        // The folded channels join the list below the unfolded ones; the fold line goes away then.
        tvFold.setOnClickListener(v -> {
            unfoldedChannels.addAll(foldedChannels);
            foldedChannels.clear();
            payChannelAdapter.notifyDataSetChanged();
            tvFold.setVisibility(View.GONE);
            viewLineChannelFold.setVisibility(View.GONE);
        });
        tvGoToPay.setOnClickListener(v -> pay());
    }

    /**
     * Zero when the order has no price info, which pay() then treats as a free order.
     */
    private double getLastPrice() {
        return orderResult.getPriceInfo() == null ? 0 : orderResult.getPriceInfo().getLastPrice();
    }

    /**
     * Drops a zero fraction: 99.0 shows as "99", while 99.5 stays "99.5".
     */
    private String getPriceText() {
        double price = getLastPrice();
        return price == (long) price ? String.valueOf((long) price) : String.valueOf(price);
    }

    /**
     * The order closes expireTime seconds after it was made (orderCreateTime); createTime is the server's
     * time when it answered, so the time left does not depend on the device's clock. Without them no
     * count is shown.
     */
    private void startCountDown() {
        if (orderResult.expireTime <= 0 || orderResult.orderCreateTime <= 0) {
            tvTime.setVisibility(View.GONE);
            return;
        }
        long now = orderResult.createTime > 0 ? orderResult.createTime : System.currentTimeMillis();
        // 1000L makes the product a long, so a large int expireTime cannot overflow. Example:
        // orderCreateTime 1,000,000, expireTime 900 and createTime 1,300,000 leave 1,000,000 +
        // 900,000 − 1,300,000 = 600,000 ms, counted down from 10:00. Without createTime the device
        // clock stands in for now.
        long left = orderResult.orderCreateTime + orderResult.expireTime * 1000L - now;
        // Already past the deadline: 00:00 is shown, no timer starts, and countDownTimer stays
        // null.
        if (left <= 0) {
            tvTime.setText("00:00");
            return;
        }
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are not capped: 7,500,000 ms gives 7500 s, shown as 125:00.
                long seconds = millisUntilFinished / 1000;
                tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                tvTime.setText("00:00");
            }
        };
        countDownTimer.start();
    }

    private void pay() {
        // The box is required only while the agreement is visible, which getCheckOutPromptInfoSucc
        // decides from the prompt info.
        if (agreementGroup.getVisibility() == View.VISIBLE && !cbProtocal.isChecked()) {
            ToastUtil.show(this, getString(R.string.please_read_notice));
            return;
        }
        PayTradeParams params = new PayTradeParams();
        params.orderNo = orderResult.getOrderNo();
        params.orderAmount = (int) getLastPrice() + "";
        PayChannel channel = payChannelAdapter.getChoosedChannel();
        // A price of zero or less goes out as PAY_TYPE_ZERO whatever channel is chosen. Only a
        // priced order needs a chosen channel.
        if (getLastPrice() <= 0) {
            params.payType = PAY_TYPE_ZERO;
        } else if (channel != null) {
            params.payType = channel.getPayTypeId();
        } else {
            ToastUtil.show(this, getString(R.string.jzhapi_choose_pay_channel));
            return;
        }
        // Kept for the trade answer and for the later state checks.
        payingType = params.payType;
        showLoadingDialog(getString(R.string.hk_paying));
        mPresenter.payTrade(params);
    }

    @Override
    public void onPayTradeSucc(PayTradeResult result) {
        hideLoadingDialog();
        int payType;
        // A non-numeric or null payType falls back to the type that was sent, since
        // Integer.parseInt throws NumberFormatException on null too. So "abc" with payingType 106
        // still counts as free.
        try {
            payType = Integer.parseInt(result.payType);
        } catch (NumberFormatException e) {
            payType = payingType;
        }
        if (payType == PAY_TYPE_ZERO) {
            toPaySuccess();
        } else if (payType == 14 || payType == 105 || payType == 110 || payType == 112 || payType == 1101) {
            // Without payInfo there is nothing to hand over, so the trade stops with a failure
            // toast.
            if (TextUtils.isEmpty(result.payInfo)) {
                ToastUtil.show(this, getString(R.string.do_oper_fail));
                return;
            }
            new AlipayUtil(this).addParamUrl(result.payInfo).setOnAliPayListener(new AlipayUtil.OnAliPayCallbackListener() {
                @Override
                public void paySuccess() {
                    toPaySuccess();
                }

                @Override
                public void payError() {
                    // 8000: the result is still being confirmed; the server is asked once.
                    checkPayState();
                }

                @Override
                public void payCancle(String resultStatus) {
                    // Only a toast: the checkout stays as it is, so the user can pay again.
                    ToastUtil.show(CheckstandActivity.this, getString(R.string.jzhapi_pay_not_finished));
                }
            }).pay();
        } else {
            // The first non-empty of mCMBJumpUrl, mH5Url and url is opened. With mCMBJumpUrl empty
            // and mH5Url set, mH5Url wins.
            String url = !TextUtils.isEmpty(result.mCMBJumpUrl) ? result.mCMBJumpUrl
                    : !TextUtils.isEmpty(result.mH5Url) ? result.mH5Url : result.url;
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show(this, getString(R.string.do_oper_fail));
                return;
            }
            Intent intent = new Intent(this, SpecialPayWebViewActivity.class);
            intent.putExtra("title", getString(R.string.jzhapi_checkstand_title));
            intent.putExtra("payUrl", url);
            // The page's return arrives in onActivityResult under REQUEST_BANK_PAY.
            startActivityForResult(intent, REQUEST_BANK_PAY);
        }
    }

    /** Back from a bank's pay page: the server says whether the trade was paid. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: any return from the page, paid or backed out, leads to a state
        // check.
        if (requestCode == REQUEST_BANK_PAY) {
            checkPayState();
        }
    }

    private void checkPayState() {
        checkCount++;
        // Whichever of the three check callbacks answers closes this dialog.
        showLoadingDialog();
        // Sends the running count, the pay type sent with the trade, and the adapter's chosen
        // channel along with the order number.
        mPresenter.checkPayState(orderResult.getOrderNo(), checkCount, payingType,
                payChannelAdapter.getChoosePayChannel());
    }

    private void toPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("fromWhereType", fromWhereType);
        intent.putExtra("orderNo", orderResult.getOrderNo());
        // The comma list from getClassIds; it is empty when the order has no promotion groups.
        intent.putExtra("classId", getClassIds());
        if (registerIds != null) {
            intent.putStringArrayListExtra("registerIds", registerIds);
        }
        startActivity(intent);
        // Closing the checkout keeps Back on the success screen from returning to an order already
        // paid.
        finish();
    }

    /** The order's classes, comma-separated, as the pay-success screen reads them. */
    private String getClassIds() {
        StringBuilder ids = new StringBuilder();
        if (orderResult.getPromotGroups() != null) {
            for (CreateOrderResult.PromotGroupsBean group : orderResult.getPromotGroups()) {
                // Null groups and groups without classes are skipped. A comma is added only once
                // an id has been written, so groups [A, B] and [C] give "A,B,C" with no leading
                // comma.
                if (group == null || group.getClasses() == null) {
                    continue;
                }
                for (CreateOrderResult.PromotGroupsBean.ClassesBean classesBean : group.getClasses()) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(classesBean.getClassId());
                }
            }
        }
        return ids.toString();
    }

    @Override
    public void onPayTradeFail(String err) {
        hideLoadingDialog();
        // Shows the server's message when there is one, or else a generic failure text.
        ToastUtil.show(this, TextUtils.isEmpty(err) ? getString(R.string.do_oper_fail) : err);
    }

    @Override
    public void onGetFoldChannelSucc(PayChannelListBean model) {
        // Both lists are emptied first, so a repeated answer replaces the channels rather than
        // adding to them. A null model leaves them empty and the prompt text as it was.
        unfoldedChannels.clear();
        foldedChannels.clear();
        if (model != null) {
            if (model.unfolded != null) {
                unfoldedChannels.addAll(model.unfolded);
            }
            if (model.folded != null) {
                foldedChannels.addAll(model.folded);
            }
            if (!TextUtils.isEmpty(model.promptContent)) {
                tvPromptContent.setText(model.promptContent);
                tvPromptContent.setVisibility(View.VISIBLE);
            } else {
                tvPromptContent.setVisibility(View.GONE);
            }
        }
        payChannelAdapter.addAll(unfoldedChannels);
        payChannelAdapter.checkFirstCheck();
        payChannelAdapter.notifyDataSetChanged();
        // The unfold controls show only while something is folded; the unfold tap hides them
        // again.
        boolean hasFolded = !foldedChannels.isEmpty();
        tvFold.setVisibility(hasFolded ? View.VISIBLE : View.GONE);
        viewLineChannelFold.setVisibility(hasFolded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetFoldChannelFail(String err) {
        ToastUtil.show(this, TextUtils.isEmpty(err) ? getString(R.string.do_oper_fail) : err);
    }

    @Override
    public void getCheckOutPromptInfoSucc(PayPromoteInfo info) {
        // A protocol title makes the agreement visible, and so required by pay(). An empty title
        // hides it and lifts the need to tick the box.
        if (!TextUtils.isEmpty(info.protocolTitle)) {
            tvAgree.setText(info.protocolTitle);
            agreementGroup.setVisibility(View.VISIBLE);
        } else {
            agreementGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkPayStateSuccess(int payTypeName) {
        hideLoadingDialog();
        toPaySuccess();
    }

    @Override
    public void checkPayStateCancle(int payTypeName) {
        // Only closes the loading dialog; the checkout stays open for another try.
        hideLoadingDialog();
    }

    @Override
    public void checkPayStateOnGoing(String msg) {
        hideLoadingDialog();
        // No further check is scheduled; the server's message or a not-finished text is shown.
        ToastUtil.show(this, TextUtils.isEmpty(msg) ? getString(R.string.jzhapi_pay_not_finished) : msg);
    }

    /**
     * CheckstandContract.View requires the callbacks from here through
     * checkOnstartAlipayStateSucc; this screen takes no action on them.
     */
    @Override
    public void onGetIp(String ip) {
    }

    @Override
    public void onGetSohuIp(String ip) {
    }

    @Override
    public void newSaveOrderSucess(SaveOrderResult results) {
    }

    @Override
    public void refreshOrder() {
    }

    @Override
    public void newSaveOrderFail() {
    }

    @Override
    public void getFuturePayUrlSucc(FutureModel model) {
    }

    @Override
    public void checkOnstartAlipayStateSucc() {
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, so onTick no longer writes to tvTime once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
