/*
 * Shows a paged list of group-purchase activities and opens a detail list for a tapped row.
 * initEventAndData shows a loading state, wires the recycler view and asks the presenter for page
 * 1. The presenter answers through purchaseList, which merges rows into adapterData and picks the
 * list, an empty view, a full-page error or a toast. Pull-to-refresh and load-more set the refresh
 * and loadMore flags, which refreshAndloadMoreComplete reads and clears when the response arrives.
 * doRetry restarts from page 1 with an empty list.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter.PurchaseAdapter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurcahseRowsBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseListBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseContract;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchasePresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseActivity extends MvpActivity<PurchasePresenter> implements PurchaseContract.View, ICidTracker {

    XRecyclerView mXRecyclerView;

    private PurchaseAdapter mPurchaseAdapter;

    /**
     * Rows gathered across pages and handed whole to the adapter after each response; only a
     * refresh response carrying a row list, or doRetry, clears them.
     */
    private List<PurcahseRowsBean> adapterData;
    /**
     * Tell refreshAndloadMoreComplete which widget state to close for the request in flight; the
     * first load and doRetry leave both false.
     */
    private boolean refresh = false;
    private boolean loadMore = false;
    /**
     * Next page to request, starting at 1. It rises only when a response carries rows, so a failed
     * or empty load-more asks for the same page again.
     */
    private int pagNum = 1;
    private int pagSize = 20;


    public static void start(Context context) {
        context.startActivity(new Intent(context, PurchaseActivity.class));
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initEventAndData() {
        mXRecyclerView = (XRecyclerView) findViewById(R.id.purchase_list);
        setTitle(getString(R.string.purchase_a_group));
        TrackUtil.track("view"
                , "11-046-001$0.0.7", null);
        setToolbarLineVisibility(View.VISIBLE);
        stateLoading();
        adapterData = new ArrayList<>();
        initAdapter();
        // Runs after initAdapter because purchaseList touches mXRecyclerView and mPurchaseAdapter.
        mPresenter.getListPurchase(pagNum,pagSize);
    }

    private void initAdapter() {
        mPurchaseAdapter = new PurchaseAdapter(this);
        View view = LayoutInflater.from(this).inflate(R.layout.footer_purchase, null);
        mXRecyclerView.addHeaderView(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setAdapter(mPurchaseAdapter);

        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh = true;
                loadMore = false;
                // The page resets at once, but the old rows stay until a refresh response with a
                // row list clears them, so a failed refresh keeps the list on screen.
                pagNum = 1;
                mPresenter.getListPurchase(pagNum,pagSize);
            }

            @Override
            public void onLoadMore() {
                loadMore = true;
                refresh = false;
                mPresenter.getListPurchase(pagNum,pagSize);
            }
        });

        // A tap reports the row's activity_id, then opens PurchaseListActivity with the first prop
        // condition's subject_id. It passes "-1" when there are no conditions or the id is empty,
        // and also writes that "-1" back into the item.
        mPurchaseAdapter.setIPurchase(item -> {
            HashMap params = new HashMap<>();
            params.put("activity_id", item.activity_id);
            TrackUtil.track("11-046-002$0.0.7", params);
            if (!ListUtils.isEmpty(item.prop_conditions)) {
                if (TextUtils.isEmpty(item.prop_conditions.get(0).subject_id)) {
                    item.prop_conditions.get(0).subject_id = "-1";
                }
                PurchaseListActivity.start(this, item.activity_id, item.prop_conditions.get(0).subject_id);
            } else {
                PurchaseListActivity.start(this, item.activity_id, "-1");
            }
        });
    }


    /**
     * Prefers the server's message. Without one, it shows the service-error text when the network
     * is up and the connection-error text when it is not.
     */
    private void errorToast(BaseResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
            ToastUtil.show(this, response.getMsg());
        } else {
            if (NetworkUtil.isNetAvailable(this)) {
                ToastUtil.show(this, getResources().getString(R.string.network_service_error));
            } else {
                ToastUtil.show(this, getResources().getString(R.string.network_connect_error));
            }
        }
    }

    /**
     * Full-page error with a retry button, used only while nothing is listed; the retry leads to
     * doRetry.
     */
    private void showErrorView() {
        if (NetworkUtil.isNetAvailable(this)) {
            stateError(getString(R.string.network_service_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
        } else {
            stateError(getString(R.string.network_connect_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
        }
    }

    @Override
    public void purchaseList(BaseResponse<PurchaseListBean> response) {
        // Leaves the loading state first, so every branch below starts from the main view.
        stateMain();

        // With no response at all, the call counts as a failure that may still have more pages, so
        // load-more stays enabled.
        if (response == null) {
            refreshAndloadMoreComplete(false, true);
            if (ListUtils.isEmpty(adapterData)) {
                showErrorView();
            } else {
                errorToast(null);
            }
            return;
        }

        if (response.getData() == null) {
            // Status "0" with no data means nothing to show. An empty list gets the empty view;
            // otherwise it is the end of the list, and hasMore false turns load-more off.
            if (response.getStatus().equals("0")) {
                if (ListUtils.isEmpty(adapterData)) {
                    refreshAndloadMoreComplete(false, true);
                    showEmpty(getString(R.string.sorry_no_activity), R.drawable.ic_common_no_result);
                } else {
                    refreshAndloadMoreComplete(false, false);
                }
            } else {
                // Any other status is an error: existing rows stay and only a toast appears.
                refreshAndloadMoreComplete(false, true);
                if (ListUtils.isEmpty(adapterData)) {
                    showErrorView();
                } else {
                    errorToast(response);
                }
            }
            return;
        }


        if (!ListUtils.isEmpty(response.getData().rows)) {
            // On refresh, this call clears the old rows before the new ones are appended. Example:
            // a refresh returning 20 rows moves pagNum from 1 to 2 and leaves exactly 20 rows.
            refreshAndloadMoreComplete(true, true);
            pagNum++;
            adapterData.addAll(response.getData().rows);
        } else {
            if (ListUtils.isEmpty(adapterData)) {
                showEmpty(getString(R.string.sorry_no_activity), R.drawable.ic_common_no_result);
            }
            refreshAndloadMoreComplete(true, false);
        }

        // Fewer than 10 rows in total turns paging off, even after refreshAndloadMoreComplete
        // re-enabled it. For example, a first page of 7 rows shows the no-more footer at once.
        if (!ListUtils.isEmpty(adapterData) && adapterData.size() < 10) {
            mXRecyclerView.setLoadingMoreEnabled(false);
            mPurchaseAdapter.setNoMoreData(true);
        }

        mPurchaseAdapter.setList(adapterData);
        mPurchaseAdapter.notifyDataSetChanged();

    }


    /**
     * isRefreshItem says whether a finished refresh may drop the old rows; hasMore says whether a
     * finished load-more may keep paging. Each flag is reset here, so a later response cannot
     * close the same request twice.
     */
    private void refreshAndloadMoreComplete(boolean isRefreshItem, boolean hasMore) {
        if (refresh) {
            refresh = false;
            // A finished refresh always reopens paging; purchaseList may close it again
            // afterwards.
            mXRecyclerView.setLoadingMoreEnabled(true);
            mPurchaseAdapter.setNoMoreData(false);
            mXRecyclerView.refreshComplete();
            if (isRefreshItem) {
                adapterData.clear();
            }
        }
        if (loadMore) {
            loadMore = false;
            mXRecyclerView.refreshComplete();
            if (hasMore) {
                mXRecyclerView.setLoadingMoreEnabled(true);
            } else {
                mXRecyclerView.setLoadingMoreEnabled(false);
                mPurchaseAdapter.setNoMoreData(true);
            }
        }
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        refresh = false;
        loadMore = false;
        pagNum = 1;
        // Clears rows and resets flags and page, so the reload behaves like the first load.
        adapterData.clear();
        mPresenter.getListPurchase(pagNum,pagSize);
    }

    @Override
    public String getCid() {
        return "61_064";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override reports entry and exit to the trace agent around the super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
