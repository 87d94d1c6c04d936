/*
 * Shows a paged list of scholarship orders. payTypeCode picks the source: 1 asks the presenter for
 * finished orders, 2 asks for the refund list. Pull-to-refresh, load-more, retry and the
 * refund-success event all go through getScholarshipListData. The presenter answers in the two
 * result callbacks, which use scholarshipCurrentPage and isScholarshipLoadMore to replace or
 * append rows and to set the list's load-more state. A refund tap asks the presenter for
 * pre-refund data and opens the refund screen. The first render is reported to APM once, and in
 * finished-order mode visible rows send exposure events.
 */
package com.elbevio.jazhanghui.activity.mvp.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.ScholarshipFinishOrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.model.ScholarshipResponse;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderScholarContract;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderScholarPresenter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.FreshRefundOtto;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipPreRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.ScholarshipRefundRequestActivity;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;
import com.elbevio.jazhanghui.activity.utils.ApmViewCount;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderScholarShipFragment extends MvpFragment<OrderScholarPresenter> implements OrderScholarContract.View {

    @BindView(R.id.scholar_ship_orider)
    XRecyclerView scholarShipOrider;

    @BindView(R.id.scholar_ship)
    MultipleStatusLayout scholarShip;

    /**
     * Becomes true once an APM report is sent; after that apmTracker does nothing.
     */
    private boolean isFirstRender = false;
    private int pageSize = 10;
    private ScholarshipFinishOrderAdapter scholarshipFinishOrderAdapter;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    public int scholarshipCurrentPage = 1;

    /**
     * Tells the result callbacks whether to append rows or replace them, and whether to end the
     * load-more or the refresh indicator.
     */
    private boolean isScholarshipLoadMore;

    /**
     * A value other than 1 or 2 makes getScholarshipListData send no request.
     */
    private int payTypeCode;

    /**
     * The type is also kept in the arguments, because a fragment the system re-creates gets its
     * arguments back but not this field.
     */
    public static OrderScholarShipFragment newInstance(int type) {
        OrderScholarShipFragment fragment = new OrderScholarShipFragment();
        fragment.payTypeCode = type;
        Bundle args = new Bundle();
        args.putInt("payTypeCode", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_scholar;
    }

    @Override
    protected void initEventAndData() {
        // The @BindView fields are filled here (OrderScholarShipFragment_ViewBinding); nothing else binds them.
        ButterKnife.bind(this, mView);
        // Falls back to the field value when the argument is absent.
        if (getArguments() != null) {
            payTypeCode = getArguments().getInt("payTypeCode", payTypeCode);
        }
        // Paired with unregister in onDestroy; refreshList receives events only between the two.
        EventBus.getDefault().register(this);
        // A forced first-page load, so the status layout shows its loading state.
        getScholarshipListData(scholarshipCurrentPage, true);

        initScholarShip();
    }

    /**
     * 初始化助学金列表
     */

    private void initScholarShip() {

        scholarShipOrider.setLayoutManager(new LinearLayoutManager(mContext));
        scholarShipOrider.setLoadingMoreEnabled(true);
        // Refresh and load-more pass forceLoad false, so the list's own indicator shows progress
        // rather than the status layout.
        scholarShipOrider.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                scholarshipCurrentPage = 1;
                isScholarshipLoadMore = false;
                getScholarshipListData(scholarshipCurrentPage, false);
            }

            @Override
            public void onLoadMore() {
                scholarshipCurrentPage++;
                isScholarshipLoadMore = true;
                getScholarshipListData(scholarshipCurrentPage, false);
            }
        });
        scholarshipFinishOrderAdapter = new ScholarshipFinishOrderAdapter(mContext, payTypeCode);
        // The presenter answers through onPreRefundInfo, which opens the refund request screen.
        scholarshipFinishOrderAdapter.setRefundListener(item -> {
            showLoadingDialog();
            mPresenter.getPreRefundInfo(item);
        });
        scholarShipOrider.setAdapter(scholarshipFinishOrderAdapter);

        scholarShip.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking switch is on, the click is only recorded and nothing reloads.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                isScholarshipLoadMore = false;
                scholarshipCurrentPage = 1;
                getScholarshipListData(scholarshipCurrentPage, true);
            }
        });

        // Exposure events are sent only for finished orders. A failed check returns from the
        // callback, which also skips the rest of that batch of positions, not just the current
        // one.
        RecyclerTrackHelper.addRecyclerShowListener(scholarShipOrider, list -> {
            for (Integer position : list) {
                if (payTypeCode != 1) {
                    continue;
                }
                if (position < 0) {
                    return;
                }
                if (scholarshipFinishOrderAdapter == null) {
                    return;
                }
                if (ListUtils.isEmpty(scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList())) {
                    return;
                }
                int size = scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList().size();
                if (position >= size) {
                    return;
                }
                if (scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList().get(position) == null) {
                    return;
                }
                if (TextUtils.isEmpty(scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList().get(position).getOrderNum())) {
                    return;
                }
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("card_id", scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList().get(position).getOrderNum());
                stringObjectMap.put("status", scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList().get(position).getOrdersign());
                TrackUtil.track("view", "129-2430", stringObjectMap);
            }
        });
    }

    /**
     * 获取助学金信息
     */

    public void getScholarshipListData(int pageIndex, boolean forceLoad) {
        // Only the initial load and retry show the full loading state; other reloads keep the
        // current rows on screen.
        if (pageIndex == 1 && forceLoad) {
            scholarShip.showLoading(getString(R.string.zk_loading));
        }
        switch (payTypeCode) {
            case 1:
                mPresenter.scholarshipFinishOrder(pageIndex, pageSize);
                break;
            case 2:
                mPresenter.scholarshipRefundList(pageIndex, pageSize);
                break;
        }
    }

    /**
     * Handles a finished-order page. An error shows the error view and undoes the page step. A
     * non-empty page is converted and added. An empty page shows the empty view only if no rows
     * are held. The load-more state is then set from the page size.
     */
    @Override
    public void scholarshipFinishOrderResult(List<ScholarshipResponse> listItemResult, String error) {
        // Clears any earlier loading, error or empty state before this result decides what to
        // show.
        scholarShip.showContent();
        if (!TextUtils.isEmpty(error)) {
            scholarShip.showError(error, R.drawable.ic_common_server_error, getString(R.string.retry_again));
            apmTracker(false, getString(R.string.haved_scholarship));
            if (isScholarshipLoadMore) {
                // If page 3 fails, the counter drops back to 2, so the next load-more asks for
                // page 3 again.
                scholarshipCurrentPage--;
                scholarShipOrider.loadMoreComplete();
            } else {
                scholarShipOrider.refreshComplete();
            }
            return;
        }

        if (listItemResult != null && listItemResult.size() > 0) {
            List<ScholarshipDiscountBean> listItemResult1 = new ArrayList<>(listItemResult.size());
            // Rows are cleared only when a refresh brings rows; an empty refresh leaves the old
            // rows in place.
            if (!isScholarshipLoadMore) {
                if (scholarshipFinishOrderAdapter != null) {
                    scholarshipFinishOrderAdapter.clean();
                }
            }
            for (ScholarshipResponse discountBean : listItemResult) {
                listItemResult1.add(discountBean.toScholarshipDiscountBean(discountBean));
            }
            scholarshipFinishOrderAdapter.addScholarshipDiscountBean(listItemResult1);
        } else {
            if (scholarshipFinishOrderAdapter == null || ListUtils.isEmpty(scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList())) {
                scholarShip.showEmpty(getResources().getString(R.string.not_buy_scholarship), R.mipmap.base_empty_course_icon);
                apmTracker(false, getString(R.string.haved_scholarship));
            }
        }

        if (isScholarshipLoadMore) {
            scholarShipOrider.loadMoreComplete();
        } else {
            scholarShipOrider.refreshComplete();
        }

        scholarShipOrider.setLoadingMoreEnabled(true);
        // With pageSize 10: page 1 with 4 rows turns load-more off with no footer; page 1 with 7
        // rows shows no-more; page 2 with 3 rows shows no-more; 10 rows or a null list keep
        // load-more on.
        if (listItemResult != null && listItemResult.size() < pageSize) {
            if (scholarshipCurrentPage == 1) {
                if (listItemResult.size() <= 5) {
                    scholarShipOrider.setLoadingMoreEnabled(false);
                    scholarShipOrider.setNoMore(false);

                } else {
                    scholarShipOrider.setNoMore(true);
                }
            } else {
                scholarShipOrider.setNoMore(true);
            }
        } else {
            scholarShipOrider.setLoadingMoreEnabled(true);
            scholarShipOrider.setNoMore(false);
        }

        // If the empty branch already sent a failure report, this call is skipped because
        // isFirstRender is set.
        apmTracker(true, getString(R.string.haved_scholarship));
    }

    /**
     * Same flow as the finished-order result, reported under the refund label. This path calls the
     * adapter without checking it for null.
     */
    @Override
    public void scholarshipRefundListResult(List<ScholarshipResponse> listItemResult, String error) {
        scholarShip.showContent();
        if (!TextUtils.isEmpty(error)) {
            scholarShip.showError(error, R.drawable.ic_common_server_error, getString(R.string.retry_again));
            apmTracker(false, getString(R.string.refund_scholarship));
            if (isScholarshipLoadMore) {
                scholarshipCurrentPage--;
                scholarShipOrider.loadMoreComplete();
            } else {
                scholarShipOrider.refreshComplete();
            }
            return;
        }

        if (listItemResult != null && listItemResult.size() > 0) {
            List<ScholarshipDiscountBean> listItemResult1 = new ArrayList<>(listItemResult.size());
            if (!isScholarshipLoadMore) {
                scholarshipFinishOrderAdapter.clean();
            }
            for (ScholarshipResponse discountBean : listItemResult) {
                listItemResult1.add(discountBean.toScholarshipDiscountBean(discountBean));
            }
            scholarshipFinishOrderAdapter.addScholarshipDiscountBean(listItemResult1);
        } else {
            if (scholarshipFinishOrderAdapter.getaScholarshipDiscountBeanList().size() == 0) {
                scholarShip.showEmpty(getResources().getString(R.string.not_buy_scholarship), R.mipmap.base_empty_course_icon);
                apmTracker(false, getString(R.string.refund_scholarship));
            }
        }

        if (isScholarshipLoadMore) {
            scholarShipOrider.loadMoreComplete();
        } else {
            scholarShipOrider.refreshComplete();
        }

        scholarShipOrider.setLoadingMoreEnabled(true);
        if (listItemResult != null && listItemResult.size() < pageSize) {
            if (scholarshipCurrentPage == 1) {
                if (listItemResult.size() <= 5) {
                    scholarShipOrider.setLoadingMoreEnabled(false);
                    scholarShipOrider.setNoMore(false);
                } else {
                    scholarShipOrider.setNoMore(true);
                }
            } else {
                scholarShipOrider.setNoMore(true);
            }
        } else {
            scholarShipOrider.setLoadingMoreEnabled(true);
            scholarShipOrider.setNoMore(false);
        }
        apmTracker(true, getString(R.string.refund_scholarship));
    }

    /**
     * Adds the order number to the pre-refund data before passing it to the refund request screen.
     */
    @Override
    public void onPreRefundInfo(ScholarshipPreRefundBean preRefundBean, String orderNo) {
        preRefundBean.setOrderNum(orderNo);
        ScholarshipRefundRequestActivity.startActivity(mContext, preRefundBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 退费成功后刷新列表
     */
    @Subscribe
    public void refreshList(FreshRefundOtto freshRefundOtto) {
        // Reloads only while the list view is VISIBLE, starting again from page 1 in replace mode
        // with no loading overlay.
        if (scholarShipOrider.getVisibility() == View.VISIBLE) {
            scholarshipCurrentPage = 1;
            isScholarshipLoadMore = false;
            getScholarshipListData(scholarshipCurrentPage, false);
        }
    }

    /**
     * 统计apM
     */
    private void apmTracker(boolean isSuccess, String targetName) {
        // Limits APM reporting to one upload per fragment instance.
        if (isFirstRender) {
            return;
        }
        long currentTime = TimeMonitorManager.getInstance().getTimeMonitor(1).getRecordTime(); //上报时间
        // A zero time means nothing was recorded. It returns without setting the flag, so a later
        // call can still report.
        if (currentTime == 0) {
            return;
        }
        ApmViewCount.uploadViewCount(ApmViewCount.PageType.FRAGMENT, this.getClass().getName(), targetName, currentTime, isSuccess);
        isFirstRender = true;
    }

    /**
     * Each of these lifecycle overrides calls super first and then passes the event to
     * MethodAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MethodAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        MethodAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
