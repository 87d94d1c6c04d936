/*
 * Shows the refund progress of one order. The order's refund data arrives as an OrderRefundResult
 * intent extra in onPrepareIntent and is kept in mClassInfo, which initEventAndData reads to bind
 * the class header and request the progress load. The onTuifeiProgressLoaded callback then fills
 * two lists: the per-stage refund amounts and the refund transaction timeline. It also sets the
 * total and an optional tip. A toolbar menu item, shown only when a preference flag is set, opens
 * refund customer service, and a button opens payment history for the same registration id.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.TuifeiAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.TuifeiProgressAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiProgressContract;
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.TuifeiProgressPresenter;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The MVP view for refund progress. The base class supplies mPresenter, mContext and the status
 * layout hook, and ICidTracker supplies a fixed page id.
 */
public class TuifeiProgressActivity extends MvpActivity<TuifeiProgressPresenter> implements TuifeiProgressContract.View, ICidTracker {

    TextView mTotalPrice;
    TextView mTvMoneySigle;
    MultipleStatusLayout multipleStatusLayout;
    RecyclerView mRvTuifeiPriceInfo;
    RecyclerView rvProgress;
    NestedScrollView mScrollView;
    LinearLayout mLayoutProgress;
    ClassInfoStages classInfoStages;
    View mBtnRefundHistory;

    /**
     * Holds the refund stage list from the last successful load. initRefundCard and
     * getSendSobotString both read it, and it stays null until data arrives.
     */
    private List<TuifeiBaseBean> mTuifeiProgressResponseBean;
    private OrderRefundResult mClassInfo;
    private TuifeiAdapter tuifeiPriceAdapter;
    private TuifeiProgressAdapter tuifeiProgressAdapter;
    /**
     * Copied from the response before initRefundCard runs, because that method passes it to the
     * price adapter.
     */
    String extendClassRefundState;

    LinearLayout llRefundOnlinePayDes;
    TextView tvRefundOnlinePayDes;

    /**
     * Stores classInfo under the "bean" key, the same key onPrepareIntent reads back.
     */
    public static void start(Context context, OrderRefundResult classInfo) {
        Intent starter = new Intent(context, TuifeiProgressActivity.class);
        starter.putExtra("bean", classInfo);
        context.startActivity(starter);
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        // A missing or null extra finishes the activity. Nothing here returns early, so anything
        // after this still sees a null mClassInfo.
        mClassInfo = (OrderRefundResult) intent.getSerializableExtra("bean");
        if (mClassInfo == null) {
            finish();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tuifei_progress;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initEventAndData() {
        // Every view is looked up before initRefundCardRecycle and the other setup steps below
        // touch them.
        mScrollView = (NestedScrollView) findViewById(R.id.scrollView);
        mLayoutProgress = (LinearLayout) findViewById(R.id.layout_progress);
        multipleStatusLayout = findViewById(R.id.layout_mult_status);
        rvProgress = (RecyclerView) findViewById(R.id.rv_tuifei_progress);
        classInfoStages = (ClassInfoStages) findViewById(R.id.classInfoStages);

        llRefundOnlinePayDes = (LinearLayout) findViewById(R.id.ll_refund_online_pay_des);
        tvRefundOnlinePayDes = (TextView) findViewById(R.id.tv_refund_online_pay_des);

        mRvTuifeiPriceInfo = (RecyclerView) findViewById(R.id.rv_tuifei_price_info);
        mTvMoneySigle = (TextView) findViewById(R.id.tv_money_sigle);
        mTotalPrice = (TextView) findViewById(R.id.total_price);
        mBtnRefundHistory = (View) findViewById(R.id.btn_refund_history);
        // Builds the price list before any data exists. initRefundCard later rebuilds it when the
        // response arrives.
        initRefundCardRecycle();
        classInfoStages.bindData(mClassInfo, false, false);
        classInfoStages.getPyCourseInfoView().setOnClickListener(v -> {
            try {
                // Integer.parseInt throws on a non-numeric type. The catch only prints the error,
                // so the tap then does nothing.
                IntentUtil.toPYDetial(this, mClassInfo.getClass_id(), mClassInfo.getCourse_id(), Integer.parseInt(mClassInfo.getType()), mClassInfo.claBizType, true, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        setToolbarLineVisibility(View.GONE);
        setTitle(getString(R.string.tuifei_progress));
        // Sends four ids from the extra. The result comes back through the contract's
        // onTuifeiProgressLoaded.
        mPresenter.loadTuifeiProgress(mClassInfo.getReg_id(), mClassInfo.refundOrderId, mClassInfo.goodsType, mClassInfo.refundApplyId);
        mLayoutProgress.setVisibility(View.VISIBLE);
        initProgressRecycle();
        // The scroll view takes focus ahead of its children, and each touch moves focus back to
        // it. The listener returns false, so scrolling still handles the touch as usual.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener((v, event) ->{
            v.requestFocusFromTouch();
            return false;
        });

        // Records a tracking event with the class and registration ids, then opens payment history
        // for the same registration id.
        mBtnRefundHistory.setOnClickListener(v -> {
            Map<String, String> m = new HashMap<>();
            m.put("cla_id", mClassInfo.getClass_id());
            m.put("reg_id", mClassInfo.getReg_id());
            TrackUtil.track("14-019-002$0.0.6", m);
            PayHistoryActivity.start(mContext, mClassInfo.getReg_id());
        });
    }

    private void initProgressRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvProgress.setLayoutManager(linearLayoutManager);
        tuifeiProgressAdapter = new TuifeiProgressAdapter(mContext);
        rvProgress.setAdapter(tuifeiProgressAdapter);
        //解决recyclerview在scrollview里面滑动不流畅的问题
        rvProgress.setNestedScrollingEnabled(false);
    }

    /**
     * A null response or a null refund info list switches to the empty state and leaves both lists
     * untouched.
     */
    @Override
    public void onTuifeiProgressLoaded(TuifeiStagesBean response) {
        if (response == null || response.getRefundInfo() == null) {
            stateEmpty();
            return;
        }
        String refundData = response.getRefundTips();
        // The tip row is only shown here, never hidden again. An empty or null tip leaves it in
        // its layout default.
        if (!TextUtils.isEmpty(refundData)) {
            tvRefundOnlinePayDes.setText(refundData);
            llRefundOnlinePayDes.setVisibility(View.VISIBLE);
        }

        extendClassRefundState = response.extendClassRefundState;
        mTuifeiProgressResponseBean = response.getRefundInfo();
        // The transaction entries go to the timeline adapter, which was created in
        // initProgressRecycle.
        tuifeiProgressAdapter.addAll(response.refundTransac);
        initRefundCard(response);
    }

    private void initRefundCardRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvTuifeiPriceInfo.setLayoutManager(linearLayoutManager);
        tuifeiPriceAdapter = new TuifeiAdapter(mContext);
        // The second argument is null on both setup paths shown.
        tuifeiPriceAdapter.setClassInfo(mClassInfo, null);
        mRvTuifeiPriceInfo.setAdapter(tuifeiPriceAdapter);
        //解决recyclerview在scrollview里面滑动不流畅的问题
        mRvTuifeiPriceInfo.setNestedScrollingEnabled(false);
    }

    /**
     * Re-runs initRefundCardRecycle so a new adapter replaces the earlier empty one. The stage
     * list then comes from the field set in onTuifeiProgressLoaded, not from the parameter. Only
     * null hides the currency symbol. An empty-string total still shows the symbol with no number
     * after it.
     */
    public void initRefundCard(TuifeiStagesBean tuifeiProgressResponseBean) {
        initRefundCardRecycle();
        tuifeiPriceAdapter.addAll(mTuifeiProgressResponseBean);
        tuifeiPriceAdapter.setRefundState(extendClassRefundState);
        mTvMoneySigle.setText(HKPriceHelper.getPriceSymbol());
        if (tuifeiProgressResponseBean.getTotalRefundAmount() != null) {
            mTvMoneySigle.setVisibility(View.VISIBLE);
            mTotalPrice.setText(tuifeiProgressResponseBean.getTotalRefundAmount());
        } else {
            mTvMoneySigle.setVisibility(View.GONE);
            mTotalPrice.setText("");
        }
    }


    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_black, menu);
        // The customer service item is visible only when the stored int equals 1. Any other value
        // hides it.
        if (PreferenceUtil.getInt("customerServiceControl-27") == 1) {
            menu.findItem(R.id.menu_customer).setVisible(true);
        } else {
            menu.findItem(R.id.menu_customer).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_customer) {
            // The chat opens first. A failure while building the tracking map is caught, so the
            // item still counts as handled.
            JunpSobotChat();
            try {
                Map<String, String> parmMap = new HashMap<>();
                parmMap.put("reg_id", mClassInfo.getReg_id());
                TrackUtil.track("14-019-001$0.0.3", parmMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void JunpSobotChat() {
        // Asks for the refund channel's customer URL, passing an empty string and "27", which is
        // also the suffix of the preference key checked in onCreateOptionsMenu.
        CustomerServiceManager.getCustomerUrl(mContext, CustomerServiceManager.CustomerChannel.REFUND, "", "27");
    }



    /**
     * Builds an order summary using <br/> breaks: a header and the course title, then one block of
     * labelled lines per stage. A refund type of exactly "1" prints the yin_lian string, and
     * anything else, including null, prints the alipay string. The progress line is added only
     * when the loaded list field is non-null. The actual refund amount appears twice, under two
     * different labels.
     */
    private StringBuffer getSendSobotString(List<TuifeiBaseBean> bo) {
        StringBuffer leftMsg = new StringBuffer();
        leftMsg.append(getResources().getString(R.string.hk_order_info) + "：");
        leftMsg.append("<br/><br/>[" + getResources().getString(R.string.hk_course_name) + "]:");
        leftMsg.append(mClassInfo.getTitle());
        for (TuifeiBaseBean tuifeiProgressBean : bo) {
            leftMsg.append("<br/>[" + getResources().getString(R.string.fen_qi) + "]:");
            leftMsg.append(tuifeiProgressBean.getStageName());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_returns_money) + "]:");
            leftMsg.append(tuifeiProgressBean.getActualRefundAmount());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_returns_money_method) + "]:");
            leftMsg.append("1".equals(tuifeiProgressBean.getRefundType()) ? getResources().getString(R.string.yin_lian) : getResources().getString(R.string.hk_alipay));

            if (mTuifeiProgressResponseBean != null) {
                String status = null;
                // Example: refundStatus 1 with an empty submitBankTime gives the refund string.
                // Status 1 with a bank time gives progress_3. Any other status, such as 2, gives
                // the success string.
                if (tuifeiProgressBean.getRefundStatus() == 1) {
                    status = TextUtils.isEmpty(tuifeiProgressBean.getSubmitBankTime()) ? getResources().getString(R.string.refund) :
                            getResources().getString(R.string.progress_3);
                } else {
                    status = getResources().getString(R.string.hk_refund_succ);
                }

                leftMsg.append("<br/>[" + getResources().getString(R.string.hk_returns_money_process) + "]:");
                leftMsg.append(status);
            }

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_total_course_time) + "]:");
            leftMsg.append(tuifeiProgressBean.getCurriculumCount());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_left_course_time) + "]:");
            leftMsg.append(tuifeiProgressBean.getAbsentCurriculumCount());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_course_pay_pirce) + "]:");
            leftMsg.append(tuifeiProgressBean.getActualPayableAmount());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_fee_refund) + "]:");
            leftMsg.append(tuifeiProgressBean.getTuitionRefundFee());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_book_fee) + "]:");
            leftMsg.append(tuifeiProgressBean.getDeductedTextbookFee());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_tallage_fee) + "]:");
            leftMsg.append(tuifeiProgressBean.getDeductedTaxs());

            leftMsg.append("<br/>[" + getResources().getString(R.string.hk_retreating_amount) + "]:");
            leftMsg.append(tuifeiProgressBean.getActualRefundAmount());
        }
        return leftMsg;
    }


    @Override
    public String getCid() {
        return "61_073";
    }

}
