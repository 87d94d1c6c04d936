/*
 * Lists the user's orders in a paged pull-to-refresh list and turns a chosen order into an HTML
 * message returned to the caller. When the intent carries an "allOrder" parcel, it instead copies
 * that order's first class into an OrderRefundResult, opens TuifeiProgressActivity and closes.
 * Otherwise the first page is requested: replies to getAllOrderListFirst come back through the
 * ...First callbacks, and refresh or load-more replies come back through the plain callbacks. Both
 * paths feed processData, which appends to allOrderInfoList, the list the adapter shows.
 * toGetOrderRefundInfo stores currentAllOrder before requesting refund data, and
 * getOrderRefundSuccess reads that stored order.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.AllOrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderSimple;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.AllOrderContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.AllOrderPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiProgressActivity;
import com.elbevio.jazhanghui.activity.widget.AppLoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends MvpActivity<AllOrderPresenter> implements AllOrderContract.View {
    XRecyclerView rvAllOrder;
    private AllOrderAdapter allOrderAdapter;
    private List<AllOrderInfoResult.AllOrder> allOrderInfoList;
    /**
     * Page number starting at 1. It is raised before each load-more request and lowered again when
     * that request fails, so it always names the last page that loaded.
     */
    private int currentPage = 1;
    /**
     * The order passed to toGetOrderRefundInfo, kept so that getOrderRefundSuccess can build its
     * message from it.
     */
    private AllOrderInfoResult.AllOrder currentAllOrder;

    @Override
    protected int getLayout() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        AllOrderSimple allOrderSimple = intent.getParcelableExtra("allOrder");
        // With no parcel or no class entry, the activity stays open and shows the list as normal.
        if (allOrderSimple == null || allOrderSimple.classInfo == null || allOrderSimple.classInfo.size() <= 0) {
            return;
        }
        // Only the first class of the order is copied; any later classes are ignored.
        AllOrderSimple.ClassInfo simpleClassInfo = allOrderSimple.classInfo.get(0);
        OrderRefundResult orderRefundResult = new OrderRefundResult();
        orderRefundResult.setBussion_id(allOrderSimple.bussionId);
        orderRefundResult.setOrder_id(allOrderSimple.orderId);
        orderRefundResult.setOrder_no(allOrderSimple.orderNo);
        orderRefundResult.setCourse_id(simpleClassInfo.courseId);
        orderRefundResult.setType(simpleClassInfo.classType);
        orderRefundResult.setTitle(simpleClassInfo.className);
        orderRefundResult.setLocation(simpleClassInfo.location);
        orderRefundResult.setTime(simpleClassInfo.classTime);
        orderRefundResult.setNum(simpleClassInfo.num);
        orderRefundResult.setTeacher_name(simpleClassInfo.teacherName);
        orderRefundResult.setReg_id(allOrderSimple.reg_id);
        orderRefundResult.setTotal_price(simpleClassInfo.classPrice);
        orderRefundResult.setClaBizType(simpleClassInfo.claBizType);
        orderRefundResult.tagId = simpleClassInfo.tagId;
        orderRefundResult.tagName = simpleClassInfo.tagName;
        ArrayList<AllOrderSimple.ClassInfo.Stages> simpleStages = simpleClassInfo.stages;
        // Stages are copied field by field into Stages objects only when the list has entries;
        // otherwise no stages are set on the result.
        if (!ListUtils.isEmpty(simpleStages)) {
            ArrayList<Stages> stages = new ArrayList<>();
            for (AllOrderSimple.ClassInfo.Stages simpleStage : simpleStages) {
                Stages stage = new Stages();
                stage.setPayTime(simpleStage.payTime);
                stage.setStagesName(simpleStage.stagesName);
                stage.setStartCurriculumTime(simpleStage.startCurriculumTime);
                stage.setEndCurriculumTime(simpleStage.endCurriculumTime);
                stage.setPrice(simpleStage.price);
                stages.add(stage);
            }
            orderRefundResult.setStages(stages);
        }
        TuifeiProgressActivity.start(this, orderRefundResult);
        // Closing here keeps this list out of the back stack behind the progress screen.
        finish();
    }

    @Override
    protected void initEventAndData() {
        rvAllOrder = findViewById(R.id.rv_all_order);
        setTitle(getResources().getString(R.string.all_order));
        allOrderInfoList = new ArrayList<>();
        allOrderAdapter = new AllOrderAdapter(mContext, allOrderInfoList);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllOrder.setFootView(new AppLoadMoreFooter(this));
        rvAllOrder.setAdapter(allOrderAdapter);
        stateLoading();
        // The first load goes through the ...First callbacks, which switch between the page's
        // main, empty and error states rather than the list's header and footer spinners.
        mPresenter.getAllOrderListFirst(PrefKey.getToken(), currentPage);
        rvAllOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1, and getAllOrderListSuccess clears the list only
                // when the page is 1.
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                currentPage += 1;
                getData();
            }
        });

    }

    private void getData() {
        mPresenter.getAllOrderList(PrefKey.getToken(), currentPage);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void getAllOrderListSuccessFirst(BaseResponse<AllOrderInfoResult> result) {
        stateMain();
        // The empty check runs before isSuccess, so a failed reply that has no list shows the
        // empty state, not the error.
        if (result == null || result.getData() == null || result.getData().list == null || result.getData().list.size() == 0) {
            stateEmpty();
        } else if (result.isSuccess()) {
            processData(result.getData());
        } else {
            showError(result.getMsg());
        }

    }

    @Override
    public void getAllOrderListFailureFirst(int errorCode, String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void getAllOrderListSuccess(BaseResponse<AllOrderInfoResult> result) {
        // The page number tells which spinner to stop: page 1 came from a refresh, any later page
        // from a load-more.
        if (currentPage == 1) {
            rvAllOrder.refreshComplete();
        } else {
            rvAllOrder.loadMoreComplete();
        }
        AllOrderInfoResult data = null;
        if (result != null) {
            data = result.getData();
        }
        if (data == null) {
            // A null payload in a successful reply changes nothing; only a failed reply shows its
            // message.
            if (result != null && !result.isSuccess()) {
                showErrorMsg(result.getMsg());
                // Stepping back lets the next load-more ask for the same page again. For example,
                // if page 3 fails, currentPage becomes 2 and the next scroll requests 3.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
            }
        } else {
            // An empty page returns early, leaving both the items and the page number as they are.
            if (data.list == null || data.list.size() == 0) {
                return;
            }
            // A successful refresh replaces the old items instead of adding to them.
            if (currentPage == 1) {
                allOrderInfoList.clear();
            }
            processData(data);
        }
    }


    @Override
    public void getAllOrderListFailure(int errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
        // A failed refresh keeps the current items, and the page stays at 1.
        if (currentPage == 1) {
            rvAllOrder.refreshComplete();
        } else {
            rvAllOrder.loadMoreComplete();
            currentPage -= 1;
        }
    }

    @Override
    public void getOrderRefundSuccess(List<TuifeiBaseBean> result) {
        hideLoadingDialog();
        // Without a stored order that has a class, the dialog is hidden and the screen stays open
        // with no result set.
        if (currentAllOrder == null || currentAllOrder.classInfo == null || currentAllOrder.classInfo.size() == 0) {
            return;
        }
        // Builds HTML-like text with <br/> breaks: a header, the first class's name, and then one
        // block of labelled fields for each refund entry in result.
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(R.string.hk_order_info)+ "：");
        sb.append("<br/><br/>" + "[" + getResources().getString(R.string.hk_course_name) + "]:");
        sb.append(currentAllOrder.classInfo.get(0).className);
        for (TuifeiBaseBean tuifeiBaseBean : result) {
            sb.append("<br/>" + "[" + getResources().getString(R.string.fen_qi) + "]:");
            sb.append(tuifeiBaseBean.getStageName());
            sb.append("<br/>" + "[" + getResources().getString(R.string.hk_returns_money) + "]:");
            sb.append(tuifeiBaseBean.getActualRefundAmount());
            sb.append("<br/>" + "[" + getResources().getString(R.string.hk_returns_money_method) + "]:");
            Resources resources = getResources();
            // A refund type of "1" shows the yin_lian string; any other value, null included,
            // shows hk_alipay.
            sb.append("1".equals(tuifeiBaseBean.getRefundType()) ? resources.getString(R.string.yin_lian) : resources.getString(R.string.hk_alipay));
            String process = "";
            // Status 1 with no audit time shows refund, and status 1 with an audit time shows
            // progress_3. Any other status shows hk_refund_succ.
            if (tuifeiBaseBean.getRefundStatus() == 1) {
                if (TextUtils.isEmpty(tuifeiBaseBean.getAuditRefundTime())) {
                    process = getString(R.string.refund);
                } else {
                    process = getString(R.string.progress_3);
                }
            } else {
                process = getString(R.string.hk_refund_succ);
            }
            sb.append("<br/>" + "[" + getString(R.string.hk_returns_money_process) + "]:");
            sb.append(process);
            sb.append("<br/>" + "[" + getString(R.string.hk_total_course_time) + "]:");
            sb.append(tuifeiBaseBean.getCurriculumCount());
            sb.append("<br/>" + "[" + getString(R.string.hk_left_course_time) + "]:");
            sb.append(tuifeiBaseBean.getAbsentCurriculumCount());
            sb.append("<br/>" + "[" + getString(R.string.hk_course_pay_pirce) + "]:");
            sb.append(tuifeiBaseBean.getActualPayableAmount());
            sb.append("<br/>" + "[" + getString(R.string.hk_fee_refund) + "]:");
            sb.append(tuifeiBaseBean.getTuitionRefundFee());
            sb.append("<br/>" + "[" + getString(R.string.hk_book_fee) + "]:");
            sb.append(tuifeiBaseBean.getDeductedTextbookFee());
            sb.append("<br/>" + "[" + getString(R.string.hk_tallage_fee) + "]:");
            sb.append(tuifeiBaseBean.getDeductedTaxs());
            sb.append("<br/>" + "[" + getString(R.string.hk_retreating_amount) + "]:");
            sb.append(tuifeiBaseBean.getActualRefundAmount());
        }

        // A non-empty cst_class_time overwrites classTime on the stored order, so the JSON below
        // carries that value.
        String cst_class_time = currentAllOrder.classInfo.get(0).cst_class_time;
        if(!TextUtils.isEmpty(cst_class_time)){
            currentAllOrder.classInfo.get(0).classTime = cst_class_time;
        }

        // The whole order is added as JSON inside a hidden paragraph. The receiver gets the
        // structured data, but it is not shown when the HTML is rendered.
        sb.append("<br/><p hidden>")
                .append(new Gson().toJson(currentAllOrder))
                .append("</p>");
        // The launching intent is reused, so its own extras are sent back together with
        // "need_send_message".
        Intent intent = getIntent();
        intent.putExtra("need_send_message", sb.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getOrderRefundFailure(int errorCode, String errorMsg) {
        hideLoadingDialog();
        showErrorMsg(errorMsg);
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        stateLoading();
        // A retry repeats the first-load request with the current page number.
        mPresenter.getAllOrderListFirst(PrefKey.getToken(), currentPage);
    }


    private void processData(AllOrderInfoResult infoResult) {
        // Flattens the date groups. Each group's first item gets the date as titleName and its
        // last item gets isLast, and groups with no items are skipped.
        for (AllOrderInfoResult.AllOrderInfo allOrderInfo : infoResult.list) {
            if (allOrderInfo.list != null && allOrderInfo.list.size() > 0) {
                allOrderInfo.list.get(0).titleName = allOrderInfo.date;
                allOrderInfo.list.get(allOrderInfo.list.size() - 1).isLast = true;
                allOrderInfoList.addAll(allOrderInfo.list);
            }
        }
        allOrderAdapter.reSetData(allOrderInfoList);
        // count is compared with the total number of flattened items. For example, with count 25
        // the footer stops offering more once the list holds 25 or more items.
        if (allOrderInfoList.size() >= infoResult.count) {
            rvAllOrder.setNoMore(true);
        }
    }


    /**
     * 退费
     */
    public void toGetOrderRefundInfo(AllOrderInfoResult.AllOrder allOrder) {
        // The order is stored before it is checked, so a null argument also clears any earlier
        // selection.
        this.currentAllOrder = allOrder;
        if (currentAllOrder == null || TextUtils.isEmpty(currentAllOrder.reg_id)) {
            ToastUtil.show(this, getString(R.string.hk_args_error));
            return;
        }
        showLoadingDialog();
        // The reply arrives in getOrderRefundSuccess or getOrderRefundFailure, and both hide this
        // dialog.
        mPresenter.getOrderRefund(currentAllOrder.reg_id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onTrace is called with true before the super call and with false after it, marking where
        // the lifecycle method starts and ends.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
