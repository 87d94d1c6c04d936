/*
 * Shows the result screen after a purchase is paid. onPrepareIntent stores the
 * PurchaseOrderRequest from the launch intent in bean. If bean is present, initEventAndData binds
 * the views and asks the injected presenter for the purchase condition, and the result is handled
 * by the View callback onGetPurchaseCondtion. That callback keeps the result in resultBean, draws
 * the progress view, and picks either the in-progress layout (share button shown) or the finished
 * one (share button hidden, title changed). The two buttons read bean and resultBean to track
 * clicks, then open either the share screen or the purchase screen.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PurchasePaySuccBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailStatusView;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryContact;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PayHistoryPresenter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PurchaseSuccActivity extends MvpActivity<PayHistoryPresenter> implements PayHistoryContact.View {
    /**
     * Order request read from the launch intent. It stays null when the "bean" extra is missing,
     * and initEventAndData then closes the screen.
     */
    private PurchaseOrderRequest bean;

    /**
     * Stores bean under the "bean" key, which onPrepareIntent reads back with
     * getSerializableExtra, so the request has to survive serialization through the intent.
     */
    public static void start(Context context, PurchaseOrderRequest bean) {
        Intent mIntent = new Intent(context, PurchaseSuccActivity.class);
        mIntent.putExtra("bean", bean);
        context.startActivity(mIntent);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);


    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        bean = (PurchaseOrderRequest) intent.getSerializableExtra("bean");
        // Logs the literal "null" instead of calling toString on a missing request.
        Log.e("bean", bean == null ? "null" : bean.toString());

    }

    @Override
    public void onBackPressed() {
        // Opens the mine page first and then lets the default back handling close this screen. The
        // select-class button uses this same path.
        IntentUtil.forceToMinePage(this);

        super.onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_succ;

    }


    @Override
    protected void initEventAndData() {
        mStatusview = (PtDetailStatusView) findViewById(R.id.statusview);
        mBtnShare = (TextView) findViewById(R.id.btn_share);
        mBtnSelectClass = (TextView) findViewById(R.id.btn_select_class);
        setTitle(getString(R.string.pay_success));
        // With no request there are no ids to query, so the screen closes instead of calling the
        // presenter.
        if (bean == null) {
            finish();
            return;
        }
        // Only onGetPurchaseCondtion acts on the presenter's answer; the other View callbacks here
        // are empty.
        mPresenter.getPurchaseCondtion(bean.courseId, bean.activityId, bean.classType);
    }

    @Override
    protected void setListener() {
        // Tracks a "continue" click and opens the share image screen with the same request,
        // passing false as given.
        mBtnShare.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            HashMap map = new HashMap();

            map.put("type", "continue");
            TrackUtil.track("14-036-003$0.0.7", map);
            PurchaseShareImgActivity.start(PurchaseSuccActivity.this, bean, false);

        });
        mBtnSelectClass.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // resultBean stays null until a purchase condition with a schedule has arrived. Clicks
            // before that are not tracked, but they still navigate.
            if (resultBean != null) {
                HashMap map = new HashMap();

                map.put("type", resultBean.isGroupProgress() ? "continue" : "success");
                TrackUtil.track("14-036-002$0.0.7", map);

            }
            // onBackPressed runs first, so the mine page is opened and this screen finishes before
            // PurchaseActivity is started.
            onBackPressed();
            PurchaseActivity.start(PurchaseSuccActivity.this);
        });

    }

    /**
     * The contract requires these callbacks; this screen ignores pay-history, detail, refund and
     * share-image results.
     */
    @Override
    public void onGetPayHistory(ArrayList<PayHistoryOrderItemBean> data) {

    }

    PtDetailStatusView mStatusview;
    TextView mBtnShare;
    /**
     * Last accepted purchase condition. Only onGetPurchaseCondtion sets it, and only when the
     * result has a take_part_schedule.
     */
    private PurchasePaySuccBean resultBean;
    TextView mBtnSelectClass;

    @Override
    public void onGetDetailSucc(BaseResponse<PkgPtDetailInfoBean> response) {

    }

    @Override
    public void onGetRefundDetialSucc(RefundDetialBean data) {

    }

    @Override
    public void onGetPurchaseShareImg(String url) {

    }

    @Override
    public void onGetPurchaseCondtion(PurchasePaySuccBean resultBean) {
        // Results without take_part_schedule are dropped, because the status view needs the
        // schedule and its total number. The screen then keeps the pay_success title, and the
        // share button keeps whatever visibility the layout gives it.
        if (resultBean != null && resultBean.take_part_schedule != null) {
            this.resultBean = resultBean;
            mStatusview.setProcessStatus(resultBean.take_part_schedule, resultBean.take_part_step, resultBean.take_part_schedule.getTotalNumber());
            HashMap map = new HashMap();
            // Same "continue"/"success" choice as the select-class click, logged here as a view
            // event.
            map.put("type", resultBean.isGroupProgress() ? "continue" : "success");
            TrackUtil.track("view", "14-036-001$0.0.7", map);
            // Example: when isGroupProgress is true, the share button is shown and the pay_success
            // title stays. When it is false, the button is hidden and the title becomes
            // pt_pay_succ.
            if (resultBean.isGroupProgress()) {
                mBtnShare.setVisibility(View.VISIBLE);
            } else {
                mBtnShare.setVisibility(View.GONE);
                setTitle(getString(R.string.pt_pay_succ));
            }
        }


    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with onTrace marks under this class's
        // name: true before the call, false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }


}
