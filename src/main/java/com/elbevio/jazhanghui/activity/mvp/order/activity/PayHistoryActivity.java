/*
 * Lists payment history for the registry ids given to start. initEventAndData reads the id string
 * and finishes at once if it is empty. Otherwise it attaches the adapter, shows the loading state
 * and asks the presenter for the history, whose answer goes to the adapter in onGetPayHistory.
 * getRefundDetial triggers a second request, answered in onGetRefundDetialSucc with a refund
 * dialog or a toast. The back key first closes the shared payment description sheet if it is
 * showing.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PurchasePaySuccBean;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.PayHistoryAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.dialog.PaymentDesDialog;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryContact;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryPresenter;
import com.elbevio.jazhanghui.activity.widget.dialog.RefundDetialDialog;

import java.util.ArrayList;

public class PayHistoryActivity extends MvpActivity<PayHistoryPresenter> implements PayHistoryContact.View, ICidTracker {

    /**
     * All ids travel as one string in the registryIds extra. A null or empty value makes the
     * activity finish right after it opens.
     */
    public static void start(Context context, String registryIds) {
        Intent intent = new Intent(context, PayHistoryActivity.class);
        intent.putExtra("registryIds", registryIds);
        context.startActivity(intent);
    }

    private PayHistoryAdapter mPayHistoryAdapter;
    RecyclerView mRecyclerView;
    private String registryIds;

    @Override
    protected int getLayout() {
        return R.layout.activity_payrecord;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initEventAndData() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        setToolbarLineVisibility(View.GONE);
        setTitle(getString(R.string.transfer_order_list));

        registryIds = getIntent().getStringExtra("registryIds");
        // Returns before the adapter is created, so on this path mPayHistoryAdapter stays null.
        if (TextUtils.isEmpty(registryIds)) {
            finish();
            return;
        }
        mPayHistoryAdapter = new PayHistoryAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mPayHistoryAdapter);
        // stateLoading switches the base screen to its loading state before the request goes out.
        stateLoading();
        mPresenter.getPayHistory(registryIds);
    }

    /**
     * Runs super.doRetry first, then repeats the same request using the registryIds stored in
     * initEventAndData.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        mPresenter.getPayHistory(registryIds);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onGetPayHistory(ArrayList<PayHistoryOrderItemBean> list) {
        // Hands the received list to the adapter as it is.
        mPayHistoryAdapter.addData(list);
    }

    @Override
    public void onGetDetailSucc(BaseResponse<PkgPtDetailInfoBean> model) {

    }

    /**
     * Requests the refund detail for a single registry id. The answer comes back in
     * onGetRefundDetialSucc.
     */
    public void getRefundDetial(String registryId) {
        mPresenter.getRefundDetial(registryId);
    }

    @Override
    public void onGetRefundDetialSucc(RefundDetialBean bean) {
        // A null bean or an empty refundRecords list shows a toast instead of opening an empty
        // dialog.
        if (bean == null || ListUtils.isEmpty(bean.refundRecords)) {
            ToastUtil.show(this, getString(R.string.history_detial_data_null));
        } else {
            // A new dialog is built for each answer and given the bean before it is shown.
            RefundDetialDialog dialog = new RefundDetialDialog(PayHistoryActivity.this);
            dialog.bindData(bean);
            dialog.show();

        }
    }

    @Override
    public void onGetPurchaseCondtion(PurchasePaySuccBean model) {

    }

    @Override
    public void onGetPurchaseShareImg(String shareImg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the shared payment description sheet is showing, the back key closes it and is
        // consumed. Otherwise the key goes to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PaymentDesDialog.getInstance().isShowingSheet()) {
                PaymentDesDialog.getInstance().disMissSheet();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getCid() {
        // Fixed tracking cid for this page, the same for every intent.
        return "61_059";
    }

    /**
     * Each lifecycle override wraps its super call in start and end trace markers under this class
     * name. onWindowFocusChanged records only the start marker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
