/*
 * Shows refund progress for a group-purchase order. start() puts a TuanOrderWaitResult in the
 * intent, onPrepareIntent reads it back, and initEventAndData binds it to the class-info header
 * and asks the injected presenter to load refund progress for its registerId. The presenter
 * answers through onTuifeiProgressLoaded, which keeps the refund info list and passes the
 * transaction list to the adapter built in initProgressRecycle. The options menu can show a
 * customer-service item; tapping it opens the customer-service scheme once refund info exists and
 * sends a tracking event. Lifecycle overrides wrap their superclass calls in trace markers.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.PurchaseTuifeiProgressAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiProgressContract;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiProgressPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class PurchaseRefundDetialActivity extends MvpActivity<TuifeiProgressPresenter> implements TuifeiProgressContract.View{

    TuanClassInfoView classInfoStages;
    NestedScrollView mScrollView;
    LinearLayout mLayoutProgress;
    /**
     * Null until onTuifeiProgressLoaded receives non-null refund info; it gates the
     * customer-service jump and the progress line in getSendSobotString.
     */
    private List<TuifeiBaseBean> mTuifeiProgressResponseBean;
    private PurchaseTuifeiProgressAdapter tuifeiProgressAdapter;
    RecyclerView rvProgress;
    /**
     * Order passed in through the intent; its registerId keys both the progress request and the
     * tracking event.
     */
    private TuanOrderWaitResult mClassInfo;

    /**
     * The extra key "bean" must match the key onPrepareIntent reads, or the screen closes at once.
     */
    public static void start(Context context,TuanOrderWaitResult bean) {
        Intent intent = new Intent(context, PurchaseRefundDetialActivity.class);
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // A missing extra yields null, and the activity finishes instead of binding an empty
        // order.
        mClassInfo =(TuanOrderWaitResult) intent.getSerializableExtra("bean");
        if (mClassInfo == null)
            finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_refund_progress;
    }

    @Override
    protected void initEventAndData() {
        classInfoStages = findViewById(R.id.classInfoStages);
        mScrollView = findViewById(R.id.scrollView);
        mLayoutProgress = findViewById(R.id.layout_progress);
        rvProgress = findViewById(R.id.rv_tuifei_progress);
        // bindData reads the order's fields directly, so mClassInfo must be set by onPrepareIntent
        // before this runs.
        classInfoStages.bindData(mClassInfo);

        setTitle(getString(R.string.purchase_refund));
        // Only the registration id is sent; the other three request arguments are left null.
        mPresenter.loadTuifeiProgress(mClassInfo.registerId, null,null,null);

        mLayoutProgress.setVisibility(View.VISIBLE);
        initProgressRecycle();

        // The scroll view takes focus before its children and grabs focus on every touch. The
        // listener returns false, so the touch still reaches normal scrolling.
        mScrollView.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });
    }

    private void initProgressRecycle(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvProgress.setLayoutManager(mLayoutManager);
        tuifeiProgressAdapter = new PurchaseTuifeiProgressAdapter(mContext);
        rvProgress.setAdapter(tuifeiProgressAdapter);
        // With nested scrolling off, the list scrolls with the enclosing NestedScrollView rather
        // than on its own.
        rvProgress.setNestedScrollingEnabled(false);
    }


    @Override
    public void onTuifeiProgressLoaded(TuifeiStagesBean mTuifeiProgressResponseBeans) {
        // A null response or null refund info shows the empty state and leaves both the adapter
        // and the stored refund info unchanged.
        if (mTuifeiProgressResponseBeans == null || mTuifeiProgressResponseBeans.getRefundInfo() == null) {
            stateEmpty();
            return;
        }
        mTuifeiProgressResponseBean = mTuifeiProgressResponseBeans.getRefundInfo();
        // The adapter shows the refundTransac entries. The refund info list is kept only for the
        // menu action.
        tuifeiProgressAdapter.addAll(mTuifeiProgressResponseBeans.refundTransac);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_purchase, menu);
        // The stored "hk_show_cs" flag alone decides whether the customer-service item is visible.
        if(PreferenceUtil.getBoolTrue("hk_show_cs")){
            menu.findItem(R.id.menu_customer).setVisible(true);
        }else{
            menu.findItem(R.id.menu_customer).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_customer:
                // The chat jump needs loaded refund info. The tracking event below is sent either
                // way.
                if (mTuifeiProgressResponseBean != null) {
                    JunpSobotChat(mTuifeiProgressResponseBean);
                }
                // Tracking errors are caught and printed, so the tap is still reported as handled.
                try {
                    HashMap<String,String> trackData = new HashMap<String,String>();
                    trackData.put("reg_id",mClassInfo.registerId);
                    TrackUtil.track("14-019-001$0.0.3",trackData);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 跳转至客服聊天界面
     * @param list
     */
    public void JunpSobotChat(List<TuifeiBaseBean> list) {
        // Opens a fixed customer-service scheme with a string resource as its third argument; the
        // list argument is not read here.
        SchemeManagerActivity.startScheme(this, "talxessaas://current/CustomerService", getString(R.string.hk_tuan_course_detail));
    }

    /**
     * 获取发送给商户的字符串
     * @param list
     * @return
     */
    private StringBuffer getSendSobotString(List<TuifeiBaseBean> list){
        // Builds a text with <br/> breaks: an order-info header, the course name, and then one
        // labelled block for each bean. An empty list yields only the header and course name.
        // Refund type "1" maps to the UnionPay string, and any other value maps to the Alipay
        // string.
        StringBuffer realSendString = new StringBuffer();

        realSendString.append(getResources().getString(R.string.hk_order_info) + "：");
        realSendString.append("<br/><br/>[" + getResources().getString(R.string.hk_course_name) + "]:");
        realSendString.append(mClassInfo.courseName);


        for (TuifeiBaseBean bean : list) {
            realSendString.append("<br/>[" + getResources().getString(R.string.fen_qi) + "]:");
            realSendString.append(bean.getStageName());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_returns_money) + "]:");
            realSendString.append(bean.getActualRefundAmount());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_returns_money_method) + "]:");
            realSendString.append("1".equals(bean.getRefundType()) ? getResources().getString(R.string.yin_lian) : getResources().getString(R.string.hk_alipay));

            if(mTuifeiProgressResponseBean != null ) {
                // The progress label is chosen as follows. Status 1 with no bank-submit time gives
                // the refund string. Status 1 with a submit time gives progress_3. Any other
                // status gives the refund-success string.
                String name = bean.getRefundStatus() == 1 ? TextUtils.isEmpty(bean.getSubmitBankTime()) ? getResources().getString(R.string.refund) :
                        getResources().getString(R.string.progress_3)
                        : getResources().getString(R.string.hk_refund_succ);

                realSendString.append("<br/>[" + getResources().getString(R.string.hk_returns_money_process) + "]:");
                realSendString.append(name);
            }

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_total_course_time) + "]:");
            realSendString.append(bean.getCurriculumCount());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_left_course_time) + "]:");
            realSendString.append(bean.getAbsentCurriculumCount());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_course_pay_pirce) + "]:");
            realSendString.append(bean.getActualPayableAmount());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_fee_refund) + "]:");
            realSendString.append(bean.getTuitionRefundFee());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_book_fee) + "]:");
            realSendString.append(bean.getDeductedTextbookFee());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_tallage_fee) + "]:");
            realSendString.append(bean.getDeductedTaxs());

            realSendString.append("<br/>[" + getResources().getString(R.string.hk_retreating_amount) + "]:");
            realSendString.append(bean.getActualRefundAmount());
        }
        return realSendString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every override below sends an entry marker (true) before the superclass call and an exit
        // marker (false) after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
