/*
 * Shows group-buy orders in three tabs: paid, waiting for payment and refunded, each with its own
 * XRecyclerView. initEventAndData picks the starting tab and loads page one. getListData sends the
 * checked tab's request to the presenter. The result comes back through the view callbacks, which
 * read the shared fields currentPage, isLoadMore and isShowLoading. These decide whether rows are
 * replaced or appended and whether the whole page shows an empty or error view. Pending orders can
 * be cancelled through the presenter, or turned into checkout input, and EventBus events reload or
 * empty the pending list.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RefreshWaitOrderOtto;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderEmptyOtto;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter.TuanConfrimOrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter.TuanOrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.TuanOrderContract;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.TuanOrderPresenter;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.BottomtemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter is injected in initInject. The layout, toolbar, state views and retry come from
 * MvpActivity hooks.
 */
public class TuanOrderPayListActivity extends MvpActivity<TuanOrderPresenter> implements TuanOrderContract.View, ICidTracker {

    RadioGroup rgTab;
    XRecyclerView rvTuanPayOrder;
    XRecyclerView rvTuanNotPayOrder;
    XRecyclerView rvTuanPastPayOrder;
    private TuanOrderAdapter tuanOrderAdapter;
    private TuanConfrimOrderAdapter confrimOrderAdapter;
    public static int CHECKSTANDBACK = 1;
    /**
     * Status codes passed to the presenter: WAITPAY for pending orders, PAY for paid orders and
     * REFUND for refunded orders. PAY and REFUND are also passed to showRewardView.
     */
    public static int WAITPAY = 0;
    public static int PAY = 1;
    public static int REFUND = 2;
    /**
     * Intent extra key read in initEventAndData. A value of 1 opens the pending tab.
     */
    public static String FROMWHERE = "fromwhere";
    public static String PAYTYPE = "paytype";
    /**
     * Set once from the intent and never changed. onResume still reads it after the user switches
     * tabs.
     */
    private int fromWhere = 0;
    /**
     * One-based page index. Tab switch, pull-to-refresh, retry and the refresh event reset it to
     * 1. Load-more adds 1.
     */
    public int currentPage = 1;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.tuan_activity_order_pay;
    }

    @Override
    protected void initEventAndData() {
        rvTuanPayOrder = (XRecyclerView) findViewById(R.id.rv_tuan_pay_order);
        rvTuanNotPayOrder = (XRecyclerView) findViewById(R.id.rv_tuan_not_pay_order);
        rvTuanPastPayOrder = (XRecyclerView) findViewById(R.id.rv_tuan_past_pay_order);
        rgTab = findViewById(R.id.rg_tab_coupon);
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.tuan_order_title));
        // A missing extra gives 0, so the paid tab opens by default.
        fromWhere = getIntent().getIntExtra(FROMWHERE, 0);
        setRecycleView(rvTuanPayOrder);
        setRecycleView(rvTuanNotPayOrder);
        setRecycleView(rvTuanPastPayOrder);
        tuanOrderAdapter = new TuanOrderAdapter(mContext);
        confrimOrderAdapter = new TuanConfrimOrderAdapter(mContext);
        if (fromWhere == 1) {//待支付的
            rgTab.check(R.id.tab_not_use);
            rvTuanNotPayOrder.setVisibility(View.VISIBLE);
            rvTuanPastPayOrder.setVisibility(View.GONE);
            rvTuanPayOrder.setVisibility(View.GONE);
        } else {
            rgTab.check(R.id.tab_used);
            rvTuanNotPayOrder.setVisibility(View.GONE);
            rvTuanPastPayOrder.setVisibility(View.GONE);
            rvTuanPayOrder.setVisibility(View.VISIBLE);
            // The customer service icon is added only when the preference equals 1 and the screen
            // opens on the paid tab. Switching tabs later never adds or removes it.
            if (PreferenceUtil.getInt("customerServiceControl-48") == 1) {//客服开关
                setCustomerServiceView();
            }
        }
        // The first load passes showLoading true, so an empty or failed result replaces the page
        // with the empty or error view.
        getListData(currentPage, true);

        // The paid and refunded lists share tuanOrderAdapter, so their rows are whatever that tab
        // loaded last. The pending list has its own adapter.
        rvTuanPayOrder.setAdapter(tuanOrderAdapter);
        rvTuanNotPayOrder.setAdapter(confrimOrderAdapter);
        rvTuanPastPayOrder.setAdapter(tuanOrderAdapter);
        // By the time this runs, the new tab is already checked, so getListData requests that
        // tab's data, starting from page 1 with the full loading state.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            currentPage = 1;
            getListData(currentPage, true);
            if (checkedId == R.id.tab_used) {
                rvTuanNotPayOrder.setVisibility(View.GONE);
                rvTuanPastPayOrder.setVisibility(View.GONE);
                rvTuanPayOrder.setVisibility(View.VISIBLE);
                isLoadMore = false;
                TrackUtil.track("view", "14-039-001$0.0.7", null);
            } else if (checkedId == R.id.tab_not_use) {
                rvTuanNotPayOrder.setVisibility(View.VISIBLE);
                rvTuanPastPayOrder.setVisibility(View.GONE);
                rvTuanPayOrder.setVisibility(View.GONE);
                isLoadMore = false;
                TrackUtil.track("view", "14-040-001$0.0.7", null);
            } else if (checkedId == R.id.tab_past) {
                rvTuanNotPayOrder.setVisibility(View.GONE);
                rvTuanPastPayOrder.setVisibility(View.VISIBLE);
                rvTuanPayOrder.setVisibility(View.GONE);
                isLoadMore = false;
            }
        });
    }

    private void setCustomerServiceView() {
        // Widens the toolbar's end inset to 20dp so the icon added below does not sit against the
        // edge.
        mToolbar.setContentInsetsRelative(mToolbar.getContentInsetStart(), ScreenUtil.dip2px(this, 20));
        ImageView view = new ImageView(this);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ScreenUtil.dip2px(this, 24), ScreenUtil.dip2px(this, 24));
        lp.gravity = Gravity.END;//设置客服图标在标题居中布局的最右端
        view.setLayoutParams(lp);
        view.setImageResource(R.mipmap.common_ktx_ic_customer_service);
        // Opens the customer service page through CustomerServiceManager, passing the OTHER
        // channel, an empty string and "48".
        view.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            CustomerServiceManager.getCustomerUrl(TuanOrderPayListActivity.this, CustomerServiceManager.CustomerChannel.OTHER, "", "48");
        });
        // Adding the view at runtime lets it share the toolbar with the title.
        mToolbar.addView(view);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onResume", true);
        super.onResume();
        // Reports the view event for the tab chosen at launch from fromWhere, not the tab checked
        // now.
        if (fromWhere == 1) {
            TrackUtil.track("view", "14-040-001$0.0.7", null);
        } else {
            TrackUtil.track("view", "14-039-001$0.0.7", null);
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onResume", false);
    }

    /**
     * Pull-to-refresh and load-more pass showLoading = false, so their empty or failed results
     * only close the list header or footer (an empty refresh also clears the rows) and never
     * replace the page with an empty or error view.
     */
    private void setRecycleView(XRecyclerView recycleView) {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new BottomtemDecoration(ScreenUtil.dip2px(XesApplicationUtil.application, 10)));
        recycleView.setLoadingMoreEnabled(true);// 是否启用加载更多功能
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1 and sets isLoadMore false, so callbacks
                // replace rows instead of appending.
                currentPage = 1;
                isLoadMore = false;
                getListData(currentPage, false);
            }

            @Override
            public void onLoadMore() {
                // Example: with page 1 shown, this requests page 2 with isLoadMore true, and a
                // non-empty result is appended.
                currentPage++;
                isLoadMore = true;
                getListData(currentPage, false);
            }
        });
    }

    private boolean isLoadMore;
    private boolean isShowLoading;

    /**
     * Stores showLoading in isShowLoading for the callbacks to read. It shows the loading state
     * only for a first page requested with showLoading. If no known tab is checked, no request is
     * sent.
     */
    public void getListData(int currentpage, boolean showLoading) {
        this.isShowLoading = showLoading;
        if (currentpage == 1 && showLoading) {
            stateLoading();
        }
        int tabType = rgTab.getCheckedRadioButtonId();
        if (tabType == R.id.tab_used) {
            mPresenter.getFinishOrRefundOrder(currentpage, PAY, "");
        } else if (tabType == R.id.tab_not_use) {
            mPresenter.getOrderList(currentpage, WAITPAY);
        } else if (tabType == R.id.tab_past) {
            mPresenter.getFinishOrRefundOrder(currentpage, REFUND, "");
        }
    }

    private int waitIntent;

    @Override
    protected void setListener() {
        // Connectivity is checked once before the dialog and again on confirm, since it may change
        // while the dialog is open. A null order is ignored.
        confrimOrderAdapter.setOnCancleListener((postition, waitOrder) -> {
            if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                ToastUtil.show(TuanOrderPayListActivity.this, getResources().getString(R.string.net_dissconnect));
            } else if (waitOrder != null) {
                CommonDialog commonDialog = new CommonDialog(mContext, R.style.dialogStyle);
                commonDialog.setContent(getString(R.string.cancel_tuan_order_list));
                commonDialog.setPositiveButton(getString(R.string.ok), view -> {
                    if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                        ToastUtil.show(TuanOrderPayListActivity.this, getResources().getString(R.string.order_cancel_failed));
                    } else {
                        // The adapter position travels with the request so pyCancleOrderSucc can
                        // remove the same row.
                        mPresenter.pyOrderCancle(waitOrder.orderNo, postition);
                    }
                });
                commonDialog.setNegativeButton(getString(R.string.close), view -> MethodAgent.onViewClicked(view));
                commonDialog.show();
            }
        });
        confrimOrderAdapter.setOnPayListener(position -> {
            waitIntent = 0;
            createOrderBean(position);

        });
        tuanOrderAdapter.setOnRefundScheduleListener(position -> {
            // Reads the tapped row from the shared adapter, so the refund detail gets an order
            // from whichever of the paid or refunded tabs filled it last.
            TuanOrderWaitResult order = (TuanOrderWaitResult) tuanOrderAdapter.getAllData().get(position);
            if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                ToastUtil.show(TuanOrderPayListActivity.this, getResources().getString(R.string.net_dissconnect));
            } else {
                PurchaseRefundDetialActivity.start(this, order);
            }
        });
    }

    /**
     * Rebuilds checkout input from a stored pending order: a CreateOrderResult with order, price
     * and class data, and a PurchaseOrderRequest. Both go to IntentUtil.toCheckstand with the
     * PINTUAN_ORDER source. Nothing is sent when offline.
     */
    public void createOrderBean(int position) {
        if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
            ToastUtil.show(this, getResources().getString(R.string.net_dissconnect));
        } else {
            TuanOrderWaitResult order = confrimOrderAdapter.getPostionData(position);
            String courseId = "";
            // Example: for an order with xesclassType 1, courseId "c" and classId "k", the
            // request's courseId is "c". Any other type gives "k". classId is always "k".
            if (1 == order.xesclassType) {
                courseId = order.courseId;
            } else {
                courseId = order.classId;
            }
            CreateOrderResult result = new CreateOrderResult();
            result.setOrderNo(order.orderNo);
            // The order token is filled with the order number as well.
            result.setOrderToken(order.orderNo);
            result.setOrderAddress(order.tuanOrderAddress);
            result.registId = order.registerId;
            // Narrowed to int, so values beyond the int range lose their upper bits.
            result.expireTime = (int) order.getExpireTime();
            result.createTime = order.systemCurrentTimeMillis;
            result.orderCreateTime = order.createTime;
            CreateOrderResult.PriceInfoBean priceInfoBean = new CreateOrderResult.PriceInfoBean();
            // If activityPrice is null or not a number, the exception is caught and printed, and
            // the last price stays unset.
            try {
                priceInfoBean.setLastPrice(Double.parseDouble(order.activityPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.setPriceInfo(priceInfoBean);
            // The checkout sees exactly one promotion group holding one class entry, built from
            // the order's xesclass fields.
            List<CreateOrderResult.PromotGroupsBean> promotGroups = new ArrayList<>();
            List<CreateOrderResult.PromotGroupsBean.ClassesBean> classes = new ArrayList<>();
            CreateOrderResult.PromotGroupsBean promotGroupsBean = new CreateOrderResult.PromotGroupsBean();
            // The classes list is attached before the bean is added. Because it is the same list
            // object, the group still ends up holding the bean.
            promotGroupsBean.setClasses(classes);
            CreateOrderResult.PromotGroupsBean.ClassesBean bean = new CreateOrderResult.PromotGroupsBean.ClassesBean();
            bean.setClassType(order.xesclassType);
            bean.setClassId(order.xesclassId);
            bean.setClassName(order.xesclassName);
            classes.add(bean);
            promotGroups.add(promotGroupsBean);
            result.setPromotGroups(promotGroups);
            PurchaseOrderRequest request = new PurchaseOrderRequest();
            request.activityId = order.activityId;
            request.courseId = courseId;
            request.classId = order.classId;
            request.teacherId = order.getTeacherId();
            request.classType = String.valueOf(order.xesclassType);
            IntentUtil.toCheckstand(TuanOrderPayListActivity.this, result, request, ValueMap.PayFromWhere.PINTUAN_ORDER);
        }
    }

    /**
     * Handles paid-tab results. An empty first load shows the empty page. Empty refresh or
     * load-more results close the list and mark it as having no more. Non-empty results are
     * appended or replace the rows, depending on isLoadMore.
     */
    @Override
    public void getPaymentOrderSucc(List<TuanOrderWaitResult> results) {
        if (results == null || results.size() == 0) {
            // The empty text follows the tab checked now, so a reply that arrives after a tab
            // switch shows that tab's text.
            if (isShowLoading) {
                if (rgTab.getCheckedRadioButtonId() == R.id.tab_used) {
                    showEmpty(getString(R.string.no_pay_order), R.mipmap.xesapp_ic_content_empty);
                } else {
                    showEmpty(getString(R.string.no_refurd_order), R.mipmap.xesapp_ic_content_empty);
                }

            } else {
                // An empty refresh clears the rows, while an empty load-more keeps the rows
                // already shown. Either way, the footer is marked as having no more.
                if (!isLoadMore) {
                    rvTuanPayOrder.refreshComplete();
                    tuanOrderAdapter.refreshData(new ArrayList<>());
                }
                rvTuanPayOrder.loadMoreComplete();
                rvTuanPayOrder.setNoMore(true);
            }
        } else {
            if (isLoadMore) {
                if (results != null) {
                    tuanOrderAdapter.addAll(results);
                    rvTuanPayOrder.loadMoreComplete();

                } else {
                    rvTuanPayOrder.setNoMore(true);
                }
            } else {
                rvTuanPayOrder.refreshComplete();
                // Returns the page from the loading, empty or error view to the list.
                stateMain();
                if (results.size() > 0) {
                    tuanOrderAdapter.refreshData(results);
                }
            }
            // Called after each non-empty result, whether appended or replacing.
            tuanOrderAdapter.showRewardView(PAY);
        }

    }


    /**
     * Same flow as getPaymentOrderSucc, but drives the refunded list and passes REFUND to
     * showRewardView.
     */
    @Override
    public void getRefundOrderSucc(List<TuanOrderWaitResult> results) {
        if (results == null || results.size() == 0) {
            if (isShowLoading) {
                if (rgTab.getCheckedRadioButtonId() == R.id.tab_used) {
                    showEmpty(getString(R.string.no_pay_order), R.mipmap.xesapp_ic_content_empty);
                } else {
                    showEmpty(getString(R.string.no_refurd_order), R.mipmap.xesapp_ic_content_empty);
                }
            } else {
                if (!isLoadMore) {
                    rvTuanPastPayOrder.refreshComplete();
                    tuanOrderAdapter.refreshData(new ArrayList<>());
                }
                rvTuanPastPayOrder.loadMoreComplete();
                rvTuanPastPayOrder.setNoMore(true);
            }

        } else {
            if (isLoadMore) {
                if (results != null) {
                    tuanOrderAdapter.addAll(results);
                    rvTuanPastPayOrder.loadMoreComplete();
                } else {
                    rvTuanPastPayOrder.setNoMore(true);
                }

            } else {
                rvTuanPastPayOrder.refreshComplete();
                stateMain();
                if (results.size() > 0) {
                    tuanOrderAdapter.refreshData(results);
                }
            }
            tuanOrderAdapter.showRewardView(REFUND);
        }
    }


    /**
     * Expects a non-null list. An empty first page is handed to getWaitOrderError, so it shows as
     * empty rather than as a failure.
     */
    @Override
    public void getWaitOrderSucc(List<TuanOrderWaitResult> results) {
        if (isLoadMore) {
            // Load-more appends to the pending adapter and closes the footer without setting the
            // no-more state.
            confrimOrderAdapter.addAdd(results, 1);
            rvTuanNotPayOrder.loadMoreComplete();
        } else {
            rvTuanNotPayOrder.refreshComplete();
            stateMain();
            if (results.size() > 0) {
                confrimOrderAdapter.refreshData(results, 1);
                // Scrolls back to the top so a reloaded first page is not shown from an old scroll
                // offset.
                rvTuanNotPayOrder.scrollToPosition(0);
            } else {
                getWaitOrderError();
            }

        }
    }

    /**
     * Used both for a failed pending request and for an empty pending list. It shows the empty
     * page only when the last request asked for the loading state, and otherwise only closes the
     * footer.
     */
    @Override
    public void getWaitOrderError() {
        if (isShowLoading) {
            showEmpty(getString(R.string.no_wait_pay_order), R.mipmap.xesapp_ic_content_empty);
        } else {
            rvTuanNotPayOrder.loadMoreComplete();
        }
    }

    /**
     * Posted on EventBus once pending orders run out elsewhere. It shows the pending empty view
     * whichever tab is checked.
     */
    @Subscribe
    public void deleteOrderEmpty(OrderEmptyOtto otto) {
        showEmpty(getString(R.string.no_wait_pay_order), R.mipmap.xesapp_ic_content_empty);
    }


    /**
     * Only a request made with the loading state gets the full error page, and with it doRetry.
     * Refresh and load-more failures just stop the footer and block further loading.
     */
    @Override
    public void getPaymentOrderError(String error) {
        if (isShowLoading) {
            showError(error);
        } else {
            rvTuanPayOrder.loadMoreComplete();
            rvTuanPayOrder.setNoMore(true);
        }
    }

    @Override
    public void getRefundOrderError(String error) {
        if (isShowLoading) {
            showError(error);
        } else {
            rvTuanPastPayOrder.loadMoreComplete();
            rvTuanPastPayOrder.setNoMore(true);
        }
    }


    /**
     * Removes the cancelled row. When the last row goes, the empty handling runs, showing the
     * empty page only if the last fetch used the loading state.
     */
    @Override
    public void pyCancleOrderSucc(int postion) {
        confrimOrderAdapter.removeCancleOrder(postion);
        if (confrimOrderAdapter.getItemCount() == 0) {
            getWaitOrderError();
        }
    }

    /**
     * Reloads pending page 1 by calling the presenter directly, skipping getListData. So there is
     * no loading state, isShowLoading keeps its old value, and the request is sent whatever tab is
     * checked.
     */
    @Subscribe
    public void refreshList(RefreshWaitOrderOtto waitOrderOtto) {
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getOrderList(currentPage, WAITPAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initEventAndData, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (confrimOrderAdapter != null) {
            // Stops the pending adapter's countdowns when the screen goes away.
            confrimOrderAdapter.destroyCountDown();
        }
    }

    @Override
    protected void doRetry() {
        isLoadMore = false;
        currentPage = 1;
        getListData(currentPage, true);
    }

    @Override
    public MultipleStatusLayout getMultipleStatusLayout() {
        // Looked up on every call. The id must exist in tuan_activity_order_pay.
        return (MultipleStatusLayout) findViewById(R.id.rv_tuan_order_multipleStatusLayout);
    }

    @Override
    public String getCid() {
        return "61_065";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The activity agent records a start marker and an end marker around each traced lifecycle
        // call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is recorded here.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
