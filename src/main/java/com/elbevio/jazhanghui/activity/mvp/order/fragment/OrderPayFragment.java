/*
 * Shows one of four order lists, picked by the payTypeCode given to newInstance. Mode 0 lists
 * OrderWaitResult rows in confrimOrderAdapter. Modes 1 and 2 page OrderRefundResult rows from
 * getFinishOrRefundOrder, and mode 3 loads a single order by orderNo. initEventAndData binds the
 * views, sets up the list and the first load in initCourse, then wires adapter callbacks in
 * setListener; the presenter answers through the OrderCourseContract.View callbacks, which render
 * into the adapters and status layout. The shared fields isLoadMore, currentPage and isShowLoading
 * decide whether a response replaces the list, appends to it or ends it, and whether full empty or
 * error views appear. Paying goes from unpayShow through the presenter to payOrderSucc or
 * payTranserOrderSucc, where waitIntent picks the next screen; refunds pass through confirmation
 * dialogs to mPresenter.loadData, and EventBus events trigger reloads.
 */
package com.elbevio.jazhanghui.activity.mvp.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.netbusiness.utils.NetUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.transf.entity.TransferClassPatternType;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.classroom.view.inter.FilterImpl;
import com.elbevio.classroom.view.model.ClassFilterModel;
import com.elbevio.classroom.view.model.ClassProductTypeModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.common.widget.dialog.AdapterDialog;
import com.elbevio.jazhanghui.activity.common.widget.dialog.ExtendClassAdapterDialog;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.Coupon;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.OrderRequestBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RefreshWaitOrderOtto;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.ConfrimOrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.OrderAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.model.ClassPatternType;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderEmptyOtto;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayRequestParam;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayResponse;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderCourseContract;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderCoursePresenter;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderPayFilterIView;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderPayFilterPresenter;
import com.elbevio.jazhanghui.activity.mvp.order.widget.AddWechatDialog;
import com.elbevio.jazhanghui.activity.mvp.order.widget.OfficialAccountsHeaderView;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OriginOrderBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransfOrderResponseBean;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.FreshRefundOtto;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.JointRefundActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.ApmViewCount;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.HomeFeedMoreFooter;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the presenter's view, receiving list, pay and refund callbacks, and as the filter
 * view, handing its filter widgets to OrderPayFilterPresenter through the getters near the end of
 * the class.
 */
public class OrderPayFragment extends MvpFragment<OrderCoursePresenter> implements OrderCourseContract.View, OrderPayFilterIView {

    /**
     * List used in every mode; its adapter is confrimOrderAdapter in mode 0 and orderAdapter in
     * modes 1 to 3, set once in initCourse.
     */
    XRecyclerView rvPayOrder;
    private ConfrimOrderAdapter confrimOrderAdapter;
    private OrderAdapter orderAdapter;
    /**
     * orderCourse is the status layout every render path uses; for payTypeCode 1, initEventAndData
     * repoints it at orderCoursePay so both names refer to the same layout, matching
     * getMultipleStatusLayout.
     */
    MultipleStatusLayout orderCourse;
    MultipleStatusLayout orderCoursePay;
    /**
     * True only after onLoadMore; every refresh path resets it, and the render callbacks read it
     * to choose between appending and replacing rows.
     */
    private boolean isLoadMore;  // 用来区分是刷新还是加载更多
    /**
     * Page sent with the next list request; onLoadMore increments it and every refresh resets it
     * to 1, so two load-mores after a refresh request page 3.
     */
    private int currentPage = 1;
    /**
     * Mode from newInstance, expected 0 to 3; it selects the adapter, the request, the empty texts
     * and the tracking. A value outside 0 to 3 falls through every switch, so no adapter is
     * attached and no request is sent.
     */
    private int payTypeCode;
    /**
     * Copied from the last getListData call. When true, an empty or failed response shows a full
     * empty or error view; when false, it only ends the footer's load-more state.
     */
    private boolean isShowLoading;  // 是否显示loading
    private String classId = "";
    /**
     * Set to "102" by setPayOrRefundData; initCourse checks for that value to render the
     * handed-over official and orderList instead of requesting page 1.
     */
    private String mIsHasCache = "0";
    private OrderBaseBean.OfficialAccountBean official;
    private List<OrderRefundResult> orderList;
    /**
     * createOrderResult and registerIds are saved by payOrderSucc on the pay-button path, so
     * getPayChannelSucc can open the checkstand when the pay-channel response is null, and
     * getOrderInfo can read class names.
     */
    CreateOrderResult createOrderResult;
    ArrayList<String> registerIds;
    /**
     * Order number from newInstance, read only by mode 3 to request that order's detail.
     */
    private String orderNo;
    /**
     * Set by the adapter's onAddTeacher callback and consumed once in onResume, which then shows
     * the follow-up dialog when the user comes back.
     */
    private boolean isToWxAddTeacher;
    /**
     * Created lazily in onResume and reused on later returns.
     */
    private CommonDialog commonDialog;
    /**
     * Values passed as the refund kind to mPresenter.loadData and compared with
     * extendClassRefundState; a row whose state is "1" goes through showExtendDialog before any
     * refund starts.
     */
    public static final String ExtendClassRefund="1";
    public static final String NOExtendClassRefund="0";
    /**
     * Becomes true after apmTracker uploads once, so each fragment instance reports its render
     * result at most once.
     */
    private boolean isFirstRender = false;
    /**
     * Passed by initCourse as isShowLoad for the first request in modes 1 and 2 when no cached
     * data was handed over; set through setPayOrRefundError.
     */
    private boolean isShow = true;

    /**
     * Filter bar widgets bound in initView and handed to OrderPayFilterPresenter through the
     * getters at the end of the class.
     */
    ConstraintLayout ctFilterView;
    LinearLayout llSubjectFilterView;
    LinearLayout llTermFilterView;
    TextView tvSubject;
    ImageView ivSubject;
    TextView tvTerm;
    ImageView ivTerm;

    /**
     * Created only in mode 1 and null otherwise; getListData and refreshList check it to decide
     * whether to send subject and term ids.
     */
    private OrderPayFilterPresenter orderPayFilterPresenter;
    /**
     * Exists only in mode 1, so the header update in payOrRefundRend is skipped in the other
     * modes.
     */
    private OfficialAccountsHeaderView officialAccountsHeaderView;
    /**
     * Registered in onAttach and used by goSignContact, so the contract page's result can trigger
     * a refresh.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Sets the mode and order number straight on the new instance; initCourse reads both, so they
     * must be set before the fragment's views are initialised.
     */
    public static OrderPayFragment newInstance(int payType, String orderNo) {
        OrderPayFragment orderPayFragment = new OrderPayFragment();
        orderPayFragment.payTypeCode = payType;
        orderPayFragment.orderNo = orderNo;
        return orderPayFragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_pay;
    }

    /**
     * Mode 1 uses the separate orderCoursePay layout; every other mode uses orderCourse.
     */
    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        if (payTypeCode == 1) {
            return orderCoursePay;
        }
        return orderCourse;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering during attach makes the launcher ready before goSignContact can use it. A
        // result code of 100 from the launched page reloads page 1 without the loading indicator.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 100) {
                refreshListData();
            }
        });
    }

    @Override
    protected void initEventAndData() {
        // Registers the @Subscribe handlers below; onDestroy unregisters them. The order matters:
        // views are bound first, the mode-1 alias needs the bound layouts, and setListener needs
        // the adapters that initCourse creates.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView because initView assigns orderCourse from the layout; the alias
        // makes every later orderCourse call reach the pay layout.
        if (payTypeCode == 1) {
            orderCourse = orderCoursePay;
        }
        // initCourse creates orderAdapter and confrimOrderAdapter, so it must run before
        // setListener attaches callbacks to them.
        initCourse();
        setListener();
    }

    EmptyView emptyView;
    /**
     * Binds every view the fragment uses from mView. The filter views reach
     * OrderPayFilterPresenter through the getters, and emptyView backs showErrorView.
     */
    private void initView() {
        ctFilterView = mView.findViewById(R.id.root_filter_view);
        llSubjectFilterView = mView.findViewById(R.id.subject_layout);
        llTermFilterView = mView.findViewById(R.id.term_layout);
        tvSubject = mView.findViewById(R.id.subject_text);
        ivSubject = mView.findViewById(R.id.subject_img);
        tvTerm = mView.findViewById(R.id.term_text);
        ivTerm = mView.findViewById(R.id.term_img);
        rvPayOrder = mView.findViewById(R.id.rv_pay_order);
        orderCourse = mView.findViewById(R.id.order_course);
        orderCoursePay = mView.findViewById(R.id.order_course_pay);
        imgCustomer = mView.findViewById(R.id.img_customer);
        emptyView = mView.findViewById(R.id.fragment_order_pay_errorView);
    }

    /**
     * Hands over a first page that was already fetched. It only takes effect if called before
     * initCourse runs, since initCourse is the only place that checks mIsHasCache. A null list
     * keeps the previous orderList and only updates the marker and header data; a non-null list is
     * copied into a new list.
     */
    public void setPayOrRefundData(OrderBaseBean.OfficialAccountBean official, List<OrderRefundResult> orderList) {
        mIsHasCache = "102";
        this.official = official;
        if (orderList != null) {
            this.orderList = new ArrayList<>();
            this.orderList.clear();
            this.orderList.addAll(orderList);
        }
    }
    /**
     * Stores the flag that initCourse passes as isShowLoad for the first request in modes 1 and 2.
     */
    public void setPayOrRefundError(boolean b) {
        isShow = b;
    }

    /**
     * Buttons for showExtendDialog, taken from the last getPaymentOrderSucc whose
     * extendClassRefundButton list was non-empty; a later response with an empty list keeps the
     * earlier buttons.
     */
    private List<OrderRefundResult.DialogButtonBean> mDialogBtnBean = null;

    /**
     * Connects adapter and view callbacks to dialogs and presenter calls; each position passed in
     * is an index into that adapter's data.
     */
    private void setListener() {
        orderAdapter.setOnCancelApplyRefundListener(new OrderAdapter.OnCancelApplyRefundListener() {
            @Override
            public void onCancelApplyRefund(int position) {
                showCancelApplyRefundDialog(position);
            }
        });

        orderAdapter.setOnRefundListener(new OrderAdapter.OnRefundListener() {
            @Override
            public void onRefund(int position) {
                // Rows with an empty stages list get a toast and never reach applyRefund.
                OrderRefundResult orderRefundResult = orderAdapter.getAllData().get(position);
                if (orderRefundResult.getStages().isEmpty()) {
                    ToastUtil.show(requireActivity(), getString(R.string.refund_xuebi_tips));
                    return;
                }
                applyRefund(orderRefundResult, position);
            }

            @Override
            public void onAddTeacher() {
                isToWxAddTeacher = true;
            }
        });

        orderAdapter.setOnSignContractListener(new OrderAdapter.OnSignContractListener() {
            @Override
            public void onLookContract(String contractId,String contractPdfId) {
                // Without a PDF id no contract page opens; only a toast is shown.
                if(TextUtils.isEmpty(contractPdfId))
                {
                    ToastUtil.show(requireActivity(),getString(R.string.contract_pdf_empty));
                    return;
                }
                lookContract(contractId,contractPdfId);
            }

            @Override
            public void onSignContract(String contractId,String contractNo) {
                goSignContact(contractId,contractNo);
            }
        });

        confrimOrderAdapter.setOnCancleListener((position, orderRig) -> {
            // Joins the row's class ids into a comma list: ids 11 and 22 build "11,22," and the
            // trailing comma is cut to give "11,22". The result stays in classId.
            if (orderRig != null && orderRig.getClassInfos().size() > 0) {
                classId = "";
                for (int i = 0; i < orderRig.getClassInfos().size(); i++) {
                    classId = classId + orderRig.getClassInfos().get(i).getClassId() + ",";
                }
                if (!TextUtils.isEmpty(classId)) {
                    classId = classId.substring(0, classId.length() - 1);
                }
            }
            // The presenter call is skipped when offline or when the row is null.
            if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_dissconnect));
            } else if (orderRig != null) {
                mPresenter.judgeAutoCancelRegist(orderRig, position);
            }

        });

        // waitIntent records which control started the pay flow, 0 for the pay button and 1 for a
        // row tap; payOrderSucc and payTranserOrderSucc read it later to choose the next screen.
        confrimOrderAdapter.setOnPayListener(position -> {
            waitIntent = 0;
            unpayShow(position);
        });

        confrimOrderAdapter.setOnWaitItemClick(new ConfrimOrderAdapter.OnWaitItemClick() {
            @Override
            public void onWaitItemClick(int position) {
                waitIntent = 1;
                unpayShow(position);
            }
        });

        orderAdapter.setOnRefundScheduleListener(position -> {
            OrderRefundResult orderRefundResult = orderAdapter.getAllData().get(position);
            String regId = orderRefundResult.getReg_id();
            Map<String, Object> map = new HashMap<>();
            map.put("reg_id", regId);
            TrackUtil.track("14-018-001$0.0.3", map);

            // Offline shows a toast. Otherwise the row opens the refund progress page only when
            // If_show_refund_schedule is "1"; any other value shows the offline-refund toast.
            if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_dissconnect));
            } else if (orderRefundResult.getIf_show_refund_schedule().equals("1")
                    // 1表示显示进度按钮
            ) {
                TuifeiProgressActivity.start(mContext, orderRefundResult);
            } else {
                ToastUtil.show(mContext, getString(R.string.refund_offline));
            }
        });

        // throttleFirst drops further taps within one second of an accepted one, so a double tap
        // opens customer service only once.
        RxView.clicks(imgCustomer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    TrackUtil.track("view","click_eKfg1iK8",null);
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url","talxessaas://current/customer_service/open")
                            .navigation();
                });
    }

    /**
     * The row is looked up again only when OK is pressed. If the list shrank in the meantime, the
     * IndexOutOfBoundsException is caught and reported through TalApm instead of crashing.
     */
    private void showCancelApplyRefundDialog(int position) {
        CommonDialog cancelApplyRefundDialog = new CommonDialog(mContext);
        cancelApplyRefundDialog.setTitle(mContext.getResources().getString(R.string.cancel_apply_refund));
        cancelApplyRefundDialog.setPosButtonColor(R.color.COLOR_FF4B4B);
        cancelApplyRefundDialog.setPositiveButton(mContext.getResources().getString(R.string.btn_ok_str), view -> {
            cancelApplyRefundDialog.dismiss();
            try {
                OrderRefundResult orderRefundResult = orderAdapter.getAllData().get(position);
                mPresenter.cancelApply(orderRefundResult.getReg_id(), orderRefundResult.refundOrderId, orderRefundResult.goodsType, orderRefundResult.refundApplyId);
            } catch (IndexOutOfBoundsException e) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("eventId", "try-catch");
                hashMap.put("page", "OrderPayFragment");
                hashMap.put("error", e.getMessage());
                hashMap.put("message", "猜测下标越界导致 position > 实际数据");
                TalApm.reportRealTimeLog(hashMap);
            }
        });
        cancelApplyRefundDialog.setNegButtonColor(R.color.COLOR_FF565D66);
        cancelApplyRefundDialog.setNegativeButton(mContext.getResources().getString(R.string.hk_cancel), view -> cancelApplyRefundDialog.dismiss());
        cancelApplyRefundDialog.show();
    }

    /**
     * Called by the presenter to confirm cancelling an unpaid order. Transfer and normal orders
     * differ only in button texts: both track the Y or N answer and call pyOrderCancle, passing
     * the position on, only when the network is up.
     */
    @Override
    public void payCancelToast(OrderWaitResult orderWaitResult, String cannelContent, int position) {
        if (orderWaitResult.isTransferOrder()) {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setContent(cannelContent);
            dialog.setPositiveButton(getString(R.string.transfer_dialog_cancel_sure), view -> {
                Map<String, Object> map = new HashMap<>();
                map.put("Y/N", "Y");
                map.put("order_no", orderWaitResult.getOrderNo());
                TrackUtil.track("14-005-001$0.0.6", map);

                if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                    ToastUtil.show(mContext, getResources().getString(R.string.order_cancel_failed));
                } else {
                    mPresenter.pyOrderCancle(orderWaitResult.getOrderId(), position);
                }
            });

            dialog.setNegativeButton(getString(R.string.hk_think_again), view -> {
                Map<String, Object> map = new HashMap<>();
                map.put("Y/N", "N");
                map.put("order_no", orderWaitResult.getOrderNo());
                TrackUtil.track("14-005-001$0.0.6", map);

            });
            dialog.show();
        } else {
            CommonDialog builder = new CommonDialog(mContext);
            builder.setContent(cannelContent);
            builder.setPositiveButton(getString(R.string.ok), view -> {
                Map<String, Object> map = new HashMap<>();
                map.put("Y/N", "Y");
                map.put("order_no", orderWaitResult.getOrderNo());
                TrackUtil.track("14-005-001$0.0.6", map);
                if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
                    ToastUtil.show(mContext, getResources().getString(R.string.order_cancel_failed));
                } else {
                    mPresenter.pyOrderCancle(orderWaitResult.getOrderId(), position);
                }
            });
            builder.setNegativeButton(getString(R.string.close), view -> {
                Map<String, Object> map = new HashMap<>();
                map.put("Y/N", "N");
                map.put("order_no", orderWaitResult.getOrderNo());
                TrackUtil.track("14-005-001$0.0.6", map);
            });

            builder.show();

        }
    }

    /**
     * 0 after the pay button and 1 after a row tap; payOrderSucc and payTranserOrderSucc branch on
     * it.
     */
    private int waitIntent;

    /**
     * With a pay-channel response, opens its url in a web view for result with request code 100.
     * With null, falls back to the checkstand using the createOrderResult and registerIds saved in
     * payOrderSucc.
     */
    @Override
    public void getPayChannelSucc(PayResponse arrangeResponse) {
        if (arrangeResponse != null) {
            AppWebViewActivity.startWebViewForResult(mActivity, "", arrangeResponse.url, 100);
        }else{
            IntentUtil.toCheckstand(mActivity, createOrderResult, ValueMap.PayFromWhere.WAIT_ORDER, registerIds);
        }
    }

    /**
     * Shows the customer-service button only when the switch requested in initCourse is on.
     */
    @Override
    public void getCustomSwitchSucc( boolean isOpen) {
        imgCustomer.setVisibility(isOpen?View.VISIBLE:View.GONE);
    }

    /**
     * Builds the sign address from the first argument, which the adapter passes as contractId,
     * giving for example base?origin=peiyou_App&from=waitPayOrder&clientId=<client
     * id>&contractNo=<number>. Values are inserted as given. Opening it through launcher lets a
     * returning result code of 100 refresh the list.
     */
    private void goSignContact(String url,String contractNo) {
        String signUrl = String.format(Locale.US, "%s?origin=%s&from=%s&clientId=%s&contractNo=%s",
                url, "peiyou_App", "waitPayOrder", NetUtil.getClientId(), contractNo);
        AppWebViewActivity.startWebViewForResult(requireActivity(), launcher, signUrl);
    }

    /**
     * Same address pattern without the from part and with contractPdfId added. It opens without a
     * result callback, so viewing a contract never refreshes the list.
     */
    private void lookContract(String url,String contractPdfId) {
        String contractUrl = String.format(Locale.US, "%s?origin=%s&clientId=%s&contractPdfId=%s",
                url, "peiyou_App", NetUtil.getClientId(), contractPdfId);
        AppWebViewActivity.startWebView(requireActivity(), "", contractUrl, true);
    }

    /**
     * Reloads page 1 without the loading indicator; used when the contract page returns.
     */
    private void refreshListData() {
        currentPage = 1;
        isLoadMore = false;
        getListData(1, false);
    }

    /**
     * Footer state is set to 2 before the footer is attached. The loading listener then drives
     * paging through currentPage and isLoadMore.
     */
    private void initCourse() {
        LoadMoreClickToAddMoreFooter footer = new HomeFeedMoreFooter(getContext());
        footer.setState(2);
        rvPayOrder.setFootView(footer);

        rvPayOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvPayOrder.setLoadingMoreEnabled(true);
        rvPayOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull to refresh reloads page 1 with isShowLoading false, so no delayed loading state
            // is shown.
            @Override
            public void onRefresh() {
                currentPage = 1;
                isLoadMore = false;
                getListData(currentPage, false);
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page; the render callbacks append because isLoadMore is now
                // true.
                currentPage++;
                isLoadMore = true;
                getListData(currentPage, false);
            }
        });

        // Both adapters are built in every mode, so setListener and the null checks elsewhere
        // always find them, but only one is attached below. Refund buttons start off and are
        // switched on only in mode 1.
        orderAdapter = new OrderAdapter(mActivity);
        orderAdapter.setPayTypeCode(payTypeCode);
        orderAdapter.setDealRefundBtn(false);
        confrimOrderAdapter = new ConfrimOrderAdapter(mContext, "", null);

        // The filter bar starts hidden in every mode; in mode 1 OrderPayFilterPresenter manages it
        // from here on.
        ctFilterView.setVisibility(View.GONE);
        switch (payTypeCode) {
            case 0:
                rvPayOrder.setAdapter(confrimOrderAdapter);
                break;
            // Only mode 1 gets the customer-service switch, the refund buttons, the subject and
            // term filter, and the official accounts header.
            case 1:
                //获取客服状态开关
                mPresenter.getCustomServiceSwitch("101");
                //处理退费按钮
                orderAdapter.setDealRefundBtn(true);
                orderPayFilterPresenter = new OrderPayFilterPresenter(mContext, this, mPresenter, new FilterImpl() {
                    @Override
                    public void classClick(ClassSubjectModel dataBean) {
                        super.classClick(dataBean);
                        if (orderPayFilterPresenter != null && dataBean != null) {
                            orderPayFilterPresenter.setSubjectSelect(dataBean);

                            // A subjectId that is empty or the text "null" means no subject, so
                            // the request is sent without a subject filter.
                            if ("null".equals(dataBean.subjectId) || TextUtils.isEmpty(dataBean.subjectId)) {
                                dataBean = null;
                            }
                            // Picking the subject that is already selected, while no product type
                            // is set, changes nothing, so the reload is skipped. Any other pick
                            // clears the product type, resets the term label with a fresh model
                            // and reloads page 1 with the loading indicator.
                            if (orderPayFilterPresenter.getSelectSubjectModel() != null
                                    && orderPayFilterPresenter.getSelectSubjectModel().subjectId != null
                                    && dataBean != null
                                    && orderPayFilterPresenter.getSelectSubjectModel().subjectId.equals(dataBean.subjectId)
                                    && orderPayFilterPresenter.getSelectProductTypeModel() == null) {
                                return;
                            }
                            orderPayFilterPresenter.setSelectSubjectModel(dataBean);
                            orderPayFilterPresenter.setSelectProductTypeModel(null);
                            orderPayFilterPresenter.setTermSelect(new ClassProductTypeModel());
                            orderCourseDoRetry();
                            rvPayOrder.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void typeClick(ClassProductTypeModel productTypeModel) {
                        super.typeClick(productTypeModel);
                        if (orderPayFilterPresenter != null && productTypeModel != null) {
                            orderPayFilterPresenter.setTermSelect(productTypeModel);

                            // Same rule for product types: empty or "null" clears the type, and
                            // picking the current type again skips the reload. The subject
                            // selection is kept.
                            if ("null".equals(productTypeModel.productType) || TextUtils.isEmpty(productTypeModel.productType)) {
                                productTypeModel = null;
                            }
                            if (orderPayFilterPresenter.getSelectProductTypeModel() != null
                                    && orderPayFilterPresenter.getSelectProductTypeModel().productType != null
                                    && productTypeModel != null
                                    && orderPayFilterPresenter.getSelectProductTypeModel().productType.equals(productTypeModel.productType)) {
                                return;
                            }
                            orderPayFilterPresenter.setSelectProductTypeModel(productTypeModel);
                            orderCourseDoRetry();
                            rvPayOrder.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void unFinishedTask(boolean isOpen) {
                        super.unFinishedTask(isOpen);
                    }

                    @Override
                    public void haveFinishedCourse() {
                        super.haveFinishedCourse();
                    }

                    @Override
                    public void onRequestSourceData(ClassFilterModel resultBean) {
                        super.onRequestSourceData(resultBean);
                        // 拿到班级列表数据
                        if (orderPayFilterPresenter != null) {
                            // Stores the filter source data in the presenter; the view callback
                            // onRequestSourceData further down does the same.
                            orderPayFilterPresenter.setSourceData(resultBean);
                        }
                    }

                    @Override
                    public void onClickSubjectOrType() {
                        super.onClickSubjectOrType();
                    }
                });
                // Starts the filter presenter, then adds the header before attaching orderAdapter,
                // so the header sits above the first order.
                orderPayFilterPresenter.initPayFilter();
                officialAccountsHeaderView = new OfficialAccountsHeaderView(mContext);
                officialAccountsHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                rvPayOrder.addHeaderView(officialAccountsHeaderView);
                rvPayOrder.setAdapter(orderAdapter);
                break;
            case 2:
            case 3:
                rvPayOrder.setAdapter(orderAdapter);
                break;
        }

        // Modes 1 and 2 render the handed-over data when setPayOrRefundData ran first, with
        // isShowLoading set so an empty list shows the empty view; otherwise they request page 1
        // using isShow. Modes 0 and 3 request page 1 with the loading indicator.
        if (payTypeCode == 1 || payTypeCode == 2) {
            if ("102".equals(mIsHasCache)) {
                isShowLoading = true;
                payOrRefundRend(1, official, orderList);
            } else {
                getListData(currentPage, isShow);
            }
        } else {
            getListData(currentPage, true);
        }

        // Called with the positions of rows that became visible. Mode 0 passes each position to
        // the adapter as a string; mode 1 tracks one view event per row that has a class id. Any
        // failing guard returns from the whole callback, so later positions in that batch are
        // skipped.
        RecyclerTrackHelper.addRecyclerShowListener(rvPayOrder, positions -> {
            for (Integer position : positions) {
                switch (payTypeCode) {
                    case 0: {
                        confrimOrderAdapter.setGroup(position + "");
                        break;
                    }
                    case 1: {
                        if (position < 0) {
                            return;
                        }
                        if (orderAdapter == null) {
                            return;
                        }
                        if (ListUtils.isEmpty(orderAdapter.getAllData())) {
                            return;
                        }
                        if (position >= orderAdapter.getAllData().size()) {
                            return;
                        }
                        if (orderAdapter.getAllData().get(position) == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(orderAdapter.getAllData().get(position).getClass_id())) {
                            return;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("concrete_id", orderAdapter.getAllData().get(position).getClass_id());
                        map.put("content_type", "课程");
                        map.put("location_id", "" + position);
                        map.put("method", "");
                        map.put("page", "OrderPayActivity");
                        TrackUtil.track("view", "14-016-003", map);
                        break;
                    }

                }
            }
        });

        // Retry reloads page 1 with the loading indicator, unless MethodAgent.trackSwitch is set;
        // then the click is only recorded.
        orderCourse.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                orderCourseDoRetry();
            }
        });
    }


    /**
     * After a return from the add-teacher step, shows a non-cancelable dialog once per return,
     * whose negative button opens AddWechatDialog. Mode 1 also tries the app evaluation prompt on
     * every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isToWxAddTeacher) {
            isToWxAddTeacher = false;
            if (commonDialog == null) {
                commonDialog = new CommonDialog(mContext);
                commonDialog.setCancelable(false);
                commonDialog.setTitle(getResources().getString(R.string.add_to_wx_success));
                commonDialog.setContent(getResources().getString(R.string.add_to_wx_success_content));

                commonDialog.setNegativeButton(getResources().getString(R.string.add_to_wx_success_have_problem), view -> {
                    MethodAgent.onViewClicked(view);
                    TrackUtil.track("click", "129-2316", null);
                    new AddWechatDialog(mContext).show();
                    commonDialog.dismiss();

                });

                commonDialog.setPositiveButton(getResources().getString(R.string.add_to_wx_success_no_problem), view -> {
                    MethodAgent.onViewClicked(view);
                    TrackUtil.track("click", "129-2315", null);
                    commonDialog.dismiss();

                });
            }

            commonDialog.show();
            TrackUtil.track("view", "129-2434", null);
        }

        //APP评价引导
        if (payTypeCode == 1) {
            ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).tryShowAPPEvaluationGuidance(getActivity());
        }
        MethodAgent.onFragmentResume(this);
    }


    /**
     * Rebuilds an order request from the tapped row, with one promotion entry per class holding
     * its class id, register id and only the coupon numbers, copied into new Coupon objects. A
     * null row does nothing. Transfer orders go to getTranserOrderDetial and others to
     * waitPayCreateOrder; they answer through payTranserOrderSucc and payOrderSucc.
     */
    private void unpayShow(int position) {
        if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
            ToastUtil.show(mContext, getResources().getString(R.string.net_dissconnect));
        } else {
            OrderWaitResult itemData = confrimOrderAdapter.getPositionData(position);
            if (itemData == null) {
                return;
            }
            PaySuccessActivity.Companion.setOrderFlag(itemData.isOrderFlag);
            List<CreateOrderRequest.ClassPromotionsBean> classPromotions = new ArrayList<>();

            ArrayList<String> registerIds = new ArrayList<>();
            for (OrderWaitResult.ClassInfosBean classInfosBean : itemData.getClassInfos()) {
                CreateOrderRequest.ClassPromotionsBean classPromotionsBean = new CreateOrderRequest.ClassPromotionsBean();
                classPromotionsBean.setClassId(classInfosBean.getClassId());
                // Overwritten on each pass, so after the loop it holds the last class's register
                // id, which payTranserOrderSucc later writes into the response.
                mTransferRegistId = classInfosBean.getRegisterId();
                classPromotionsBean.setRegisterId(classInfosBean.getRegisterId());
                registerIds.add(classInfosBean.getRegisterId());
                classPromotionsBean.setDoBundCoupons(ValueMap.DoBundCoupons.coupons_refresh);
                List<Coupon> coupons = classInfosBean.getCoupons();
                List<Coupon> couponsCopy = new ArrayList<>();
                for (Coupon coupon : coupons) {
                    Coupon couponNew = new Coupon();
                    couponNew.setCouponNum(coupon.getCouponNum());
                    couponsCopy.add(couponNew);
                }
                classPromotionsBean.setCoupons(couponsCopy);
                classPromotions.add(classPromotionsBean);
            }
            CreateOrderRequest createOrderRequest = new CreateOrderRequest();
            createOrderRequest.setBusinessNo(ValueMap.businessNoType.businessNo_one);
            createOrderRequest.setClassPromotions(classPromotions);
            createOrderRequest.setClientType(ValueMap.ClientType);
            createOrderRequest.setStudentId(PreferenceUtil.getStr("student_id"));
            createOrderRequest.setOrderNo(itemData.getOrderNo());
            createOrderRequest.setOrderId(itemData.getOrderId());
            createOrderRequest.setOrderSerialNo(itemData.getOrderSerialNo());
            // The address check is requested only for orders whose row says they need mailing.
            createOrderRequest.setNeedValidateAddress(itemData.isShouldMail() ? "need" : "notNeed");
            createOrderRequest.setPaymentType(ValueMap.PaymentType.payment_type_cmb);
            OrderRequestBean orderRequestBean = new OrderRequestBean();
            orderRequestBean.setToken(PrefKey.getToken());
            orderRequestBean.setFusionOrderRequestDto(createOrderRequest);
            if (itemData.isTransferOrder()) {
                mPresenter.getTranserOrderDetial(
                        orderRequestBean, itemData.getOrderNo(), itemData.isTransferRefundOrder(), registerIds);
            } else {
                mPresenter.waitPayCreateOrder(orderRequestBean, itemData.getOrderNo(), registerIds);
            }
        }
    }


    //申请退费 按钮  已完成订单，退款订单
    public void applyRefund(OrderRefundResult orderRefundResult, int position) {
        // Tracks the tap, then branches on the adapter row at position. Bussion_id "2" only shows
        // a toast. "1" with If_refund "1" opens showTuifeiDialog, and "1" with any other If_refund
        // opens the progress page. Any other Bussion_id does nothing; offline tracks and shows the
        // disconnect toast.
        String regId = orderRefundResult.getReg_id();
        Map<String, Object> map = new HashMap<>();
        map.put("reg_id", regId);
        TrackUtil.track("14-016-002$0.0.3", map);

        if (!NetworkUtil.isNetAvailable(XesApplicationUtil.application)) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("toast_value", getResources().getString(R.string.net_dissconnect));
            maps.put("reg_id", regId);
            TrackUtil.track("14-016-001$0.0.3", maps);

            ToastUtil.show(mContext, getResources().getString(R.string.net_dissconnect));
        } else {
            OrderRefundResult orderRefundResults = orderAdapter.getAllData().get(position);
            if (orderRefundResults.getBussion_id().equals("2")) {
                ToastUtil.show(mContext, getString(R.string.refund_tel));
                Map<String, Object> maps = new HashMap<>();
                maps.put("toast_value", getResources().getString(R.string.refund_tel));
                maps.put("reg_id", regId);
                TrackUtil.track("14-016-001$0.0.3", maps);
            } else if (orderRefundResults.getBussion_id().equals("1")) {
                if (orderRefundResults.getIf_refund().equals("1")) {
                    showTuifeiDialog(orderRefundResult, position);
                } else {
                    TuifeiProgressActivity.start(mContext, orderRefundResults);

                    Map<String, Object> maps = new HashMap<>();
                    maps.put("toast_value", getResources().getString(R.string.refund_offline));
                    maps.put("reg_id", regId);
                    TrackUtil.track("14-016-001$0.0.3", maps);
                }
            }
        }
    }
    /*------------------------------尝试转班---------------------------------*/

    private TransferClassEntity getTransferClassEntity(OrderRefundResult orderRefundResult) {
        // Copies the registration, class id and title from a refund row; type must be an integer
        // string because it goes through Integer.parseInt.
        TransferClassEntity transferClassEntity = new TransferClassEntity();
        transferClassEntity.setRegistId(orderRefundResult.getReg_id());
        transferClassEntity.setClassId(orderRefundResult.getClass_id());
        transferClassEntity.setClassName(orderRefundResult.getTitle());
        transferClassEntity.setClassType(Integer.parseInt(orderRefundResult.getType()));
        return transferClassEntity;
    }

    public void sendTrack(String buttonName, String classId) {
        // Tracks which refund-dialog button was pressed, together with the class id.
        Map<String, Object> param = new HashMap<>();
        param.put("button_name", buttonName);
        param.put("class_id", classId);
        TrackUtil.track("129-991", param);
    }

    public void showTuifeiDialog(OrderRefundResult orderRefundResult, int position) {
        // With refund_redeem the user gets three buttons, with the transfer option first.
        // Otherwise a two-button dialog appears, whose positive button only closes it and whose
        // negative button confirms the refund.
        if (orderRefundResult.refund_redeem) {
            //增加转班试试
            AdapterDialog adapterDialog = new AdapterDialog(mContext);
            adapterDialog.setDialogTitleStr(mContext.getResources().getString(R.string.refund_confirm));
            ArrayList<AdapterDialog.AdapterBean> adapterBeen = new ArrayList<>();
            AdapterDialog.AdapterBean adapterModelOne = new AdapterDialog.AdapterBean();
            adapterModelOne.buttonText = mContext.getResources().getString(R.string.refund_zhuanban);
            adapterModelOne.buttonColor = mContext.getResources().getColor(R.color.COLOR_FF4B4B);
            adapterModelOne.listener = view -> {
                adapterDialog.dismiss();
                sendTrack("尝试转班", orderRefundResult.getClass_id());
                // Turns the row's class state items into TransferClassPatternType tabs; a null or
                // empty list sends an empty tab list. An empty tagId is sent as origin state 0,
                // and a non-empty one is parsed as an int.
                ArrayList<TransferClassPatternType> transferClassPatternTypeArrayList = new ArrayList<>();
                if (!ListUtils.isEmpty(orderRefundResult.getClassStateItems())) {
                    for (ClassPatternType classPatternType : orderRefundResult.getClassStateItems()) {
                        TransferClassPatternType transferClassPatternType = new TransferClassPatternType(classPatternType.classStateName, classPatternType.classState, null);
                        transferClassPatternTypeArrayList.add(transferClassPatternType);
                    }
                }
                ARouter.getInstance().build("/transf/ChooseNewClassActivity")
                        .withParcelableArrayList("choose_class_tab", transferClassPatternTypeArrayList)
                        .withString("classId", orderRefundResult.getClass_id())
                        .withInt("originClassState", TextUtils.isEmpty(orderRefundResult.tagId) ? 0 : Integer.parseInt(orderRefundResult.tagId))
                        .withString("registerId", orderRefundResult.getReg_id())
                        .navigation(getContext());

            };
            adapterBeen.add(adapterModelOne);

            adapterDialog.setDialogContentStr(mContext.getResources().getString(R.string.refund_des));
            AdapterDialog.AdapterBean adapterModelTwo = new AdapterDialog.AdapterBean();
            adapterModelTwo.buttonText = mContext.getResources().getString(R.string.refund_sure);
            adapterModelTwo.buttonColor = Color.parseColor("#FF565D66");
            adapterModelTwo.listener = v -> {
                adapterDialog.dismiss();
                sendTrack("确定退款", orderRefundResult.getClass_id());
                // Rows whose extendClassRefundState equals ExtendClassRefund first choose a refund
                // way in showExtendDialog; others start the ordinary refund at once. The row is
                // read from the adapter when confirm is pressed, not taken from the argument.
                if (ExtendClassRefund.equals(orderAdapter.getAllData().get(position).extendClassRefundState)) {
                    showExtendDialog(position);
                } else {
                    mPresenter.loadData(orderAdapter.getAllData().get(position), NOExtendClassRefund);
                }
            };
            adapterBeen.add(adapterModelTwo);

            AdapterDialog.AdapterBean adapterModelTihird = new AdapterDialog.AdapterBean();
            adapterModelTihird.buttonText = mContext.getResources().getString(R.string.apply_tuifei_dialog_think_more);
            adapterModelTihird.buttonColor = mContext.getResources().getColor(R.color.COLOR_FF4B4B);
            adapterModelTihird.listener = v -> {
                adapterDialog.dismiss();
                sendTrack("取消", orderRefundResult.getClass_id());
            };
            adapterBeen.add(adapterModelTihird);
            adapterDialog.setDialogAdapterButtonList(adapterBeen);
            adapterDialog.show();
        } else {
            CommonDialog cancelApplyRefundDialog = new CommonDialog(mContext);
            cancelApplyRefundDialog.setTitle(mContext.getResources().getString(R.string.refund_confirm));
            cancelApplyRefundDialog.setContent(orderRefundResult.getRefundPopText());
            cancelApplyRefundDialog.setMessageTextGravity(Gravity.CENTER);
            cancelApplyRefundDialog.setPosButtonColor(R.color.COLOR_FF4B4B);
            cancelApplyRefundDialog.setPositiveButton(mContext.getResources().getString(R.string.apply_tuifei_dialog_think_more), v -> {
                cancelApplyRefundDialog.dismiss();
                sendTrack("我再想想", orderRefundResult.getClass_id());
            });
            cancelApplyRefundDialog.setNegButtonColor(R.color.COLOR_FF565D66);
            cancelApplyRefundDialog.setNegativeButton(mContext.getResources().getString(R.string.refund_sure), v -> {
                // When MethodAgent.trackSwitch is set, the click is only recorded and the dialog
                // stays open without starting a refund.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                cancelApplyRefundDialog.dismiss();
                sendTrack("确定退款", orderRefundResult.getClass_id());

                if (ExtendClassRefund.equals(orderAdapter.getAllData().get(position).extendClassRefundState)) {
                    showExtendDialog(position);
                } else {
                    mPresenter.loadData(orderAdapter.getAllData().get(position), NOExtendClassRefund);
                }
            });
            cancelApplyRefundDialog.show();
        }
    }


    protected void orderCourseDoRetry() {
        // Resets paging and reloads page 1 with the loading indicator; used by the retry button
        // and by filter changes.
        isLoadMore = false;
        currentPage = 1;
        getListData(1, true);
    }

    public void getListData(int pageIndex, boolean isShowLoad) {
        // isShowLoading remembers the flag for the response callbacks. Only a first-page load with
        // the flag shows the delayed loading state, so a load-more on page 3 never does.
        isShowLoading = isShowLoad;
        if (pageIndex == 1 && isShowLoad) {
            delayStateLoading(500);
        }
        switch (payTypeCode) {
            case 0:
                mPresenter.getOrderList(pageIndex, 0);
                break;

            case 1:
                // Mode 1 adds the selected subject and term ids once the filter presenter exists,
                // and sends nulls before that. Mode 3 ignores pageIndex and requests the single
                // order by orderNo.
                if (orderPayFilterPresenter == null) {
                    mPresenter.getFinishOrRefundOrder(pageIndex, 1, "", null, null);
                } else {
                    mPresenter.getFinishOrRefundOrder(pageIndex, 1, "", orderPayFilterPresenter.getSelectSubjectId(), orderPayFilterPresenter.getSelectTermId());
                }
                break;

            case 2:
                mPresenter.getFinishOrRefundOrder(pageIndex, 2, "", null, null);
                break;

            case 3:
                mPresenter.getOrderDetail(new GetOrderDetailRequest(orderNo));
                break;
        }
    }

    /**
     * Answer to mPresenter.loadData. A null response shows a fixed toast and stops; otherwise the
     * refund page opens with the row and the returned stage data.
     */
    @Override
    public void onDataLoaded(OrderRefundResult orderRefundResult, BaseResponse<TuifeiV2StagesBean> response) {
        if (response == null) {
            ToastUtil.show(mContext, "班级已结课");
            return;
        }
        TuifeiActivity.start(mContext, orderRefundResult, response.getData());
    }

    @Override
    public void onDataLoadedFailed(int code, String msg) {
        // Only code 40025 is handled, by opening JointRefundActivity; other failures are ignored
        // here.
        if (code == 40025) {
            Intent intent = new Intent(getActivity(), JointRefundActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Renders the single order with type 0, so the header is untouched, and turns off load-more
     * because the detail has no further pages.
     */
    @Override
    public void getOrderDetailSucceed(List<OrderRefundResult> list) {
        payOrRefundRend(0, null, list);
        rvPayOrder.setLoadingMoreEnabled(false);
    }

    /**
     * Ends the loading state and records when it was hidden, then appends on load-more or replaces
     * and scrolls to the top on refresh. An empty refresh shows the empty view through
     * getWaitOrderError; an empty load-more appends nothing and completes the footer.
     */
    @Override
    public void getWaitOrderSucc(List<OrderWaitResult> orderWaitResults) {
        delayStateMain();
        loadingHideTime = System.currentTimeMillis();
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, true);
        if (isLoadMore) {
            confrimOrderAdapter.addAdd(orderWaitResults, 1);
            rvPayOrder.loadMoreComplete();
        } else {
            rvPayOrder.refreshComplete();
            stateMain();
            if (orderWaitResults.size() > 0) {
                confrimOrderAdapter.refreshData(orderWaitResults, 1);
                rvPayOrder.scrollToPosition(0);
            } else {
                getWaitOrderError();
            }
        }
        apmTracker(true, getString(R.string.wait_pay));
    }

    @Override
    public void getWaitOrderError() {
        delayStateMain();
        loadingHideTime = System.currentTimeMillis();
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, false);
        // The full empty view appears for a first load with the indicator, or when no rows are
        // left; otherwise only the footer is completed. Its button goes home when the A/B status
        // is 0 or -1, and otherwise to the subjects page with scene source "3".
        if (isShowLoading || confrimOrderAdapter.getItemCount() == 0) {
            showErrorView(getString(R.string.no_wait_pay_order), getString(R.string.hk_to_choose_class), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 || ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                        IntentUtil.toHomePage(mContext);
                    } else {
                        ARouter.getInstance().build("/course/SubjectsActivity")
                                .withString("scene_source", "3").navigation();
                    }
                }
            });
        } else {
            rvPayOrder.loadMoreComplete();
        }
        apmTracker(false, getString(R.string.wait_pay));
    }

    /**
     * With isShowLoading, a full error view with retry text replaces the list; otherwise the
     * footer is completed and marked as having no more pages. Only modes 1 and 2 report to
     * apmTracker here.
     */
    @Override
    public void getPaymentOrderError(String message) {
        orderCourse.showContent();
        if (isShowLoading) {
            orderCourse.showError(message, R.drawable.xeslogin_ic_common_server_error, getString(com.garrora.xes.app.resource.R.string.retry_again));
        } else {
            rvPayOrder.loadMoreComplete();
            rvPayOrder.setNoMore(true);
        }

        switch (payTypeCode) {
            case 1:
                apmTracker(false, getString(R.string.haved_pay));
                break;
            case 2:
                apmTracker(false, getString(R.string.refund_money));
                break;
        }
    }


    /**
     * Removes the cancelled row at the given position; removing the last row shows the empty view
     * through getWaitOrderError.
     */
    @Override
    public void pyCancleOrderSucc(int tilteLocation) {
        confrimOrderAdapter.removeCancleOrder(tilteLocation);
        if (confrimOrderAdapter.getItemCount() == 0) {
            getWaitOrderError();
        }
    }

    /**
     * Keeps extendClassRefundButton for showExtendDialog when it is non-empty. A null order list
     * forces type 0 and renders the empty state; a null orderBaseBean keeps the given type with a
     * null list, which also renders empty.
     */
    @Override
    public void getPaymentOrderSucc(int type, OrderBaseBean<OrderRefundResult> orderBaseBean) {
        List<OrderRefundResult> orderList = null;
        OrderBaseBean.OfficialAccountBean official = null;

        if (orderBaseBean != null) {
            if (!ListUtils.isEmpty(orderBaseBean.extendClassRefundButton)) {
                mDialogBtnBean = orderBaseBean.extendClassRefundButton;
            }

            orderList = orderBaseBean.getOrderList();
            if (orderList != null) {
                official = orderBaseBean.getOfficialAccount();
            } else {
                type = 0;
            }
        }
        payOrRefundRend(type, official, orderList);
    }

    /**
     * Result 40300 adds a toast. Either way FreshRefundOtto is posted, and every registered
     * subscriber, including refreshList here, reloads on it.
     */
    @Override
    public void cancelApplyError(int result) {
        if (result == 40300) {
            ToastUtil.show(mContext, mContext.getString(R.string.cancel_apply_refund_reviewed_success));
        }
        EventBus.getDefault().post(new FreshRefundOtto());
    }

    @Override
    public void cancelApplySuccess() {
        ToastUtil.show(mContext, mContext.getString(R.string.cancel_apply_refund_success));
        EventBus.getDefault().post(new FreshRefundOtto());
    }

    private void payOrRefundRend(int type, OrderBaseBean.OfficialAccountBean official, List<OrderRefundResult> orderList) {
        // Shared renderer for OrderRefundResult lists. Type 1 updates the official accounts
        // header, which exists only in mode 1. With rows it appends on load-more, or replaces and
        // hides loading on refresh, then sets the adapter's reward view mode to payTypeCode and
        // reports success.
        orderCourse.showContent();
        if (orderList != null && orderList.size() != 0) {
            // 首先头部
            if (officialAccountsHeaderView != null && type == 1) {  // 获取订单列表的时候走这
                officialAccountsHeaderView.setData(official);
            }

            // 列表数据的渲染
            if (isLoadMore) {
                if (orderList != null) {
                    orderAdapter.addAll(orderList);
                    rvPayOrder.loadMoreComplete();
                } else {
                    rvPayOrder.setNoMore(true);
                }
            } else { // 刷新
                rvPayOrder.refreshComplete();
                stateMain();
                delayStateMain();
                loadingHideTime = System.currentTimeMillis();
                apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT, true);
                if (orderList.size() > 0) {
                    orderAdapter.refreshData(orderList);
                }
            }

            switch (payTypeCode) {
                case 0:
                    orderAdapter.showRewardView(0);
                    break;
                case 1:
                    orderAdapter.showRewardView(1);
                    apmTracker(true, getString(R.string.haved_pay));
                    break;
                case 2:
                    orderAdapter.showRewardView(2);
                    apmTracker(true, getString(R.string.refund_money));
                    break;
                case 3:
                    orderAdapter.showRewardView(3);
                    apmTracker(true, getString(R.string.haved_paid));
                    break;
            }
        } else {  // 刷新或者加载更多两种情况下都没有数据
            // No rows: with the loading flag a full empty view is chosen per mode, and mode 1 gets
            // a button routed like the unpaid list but with scene source "4". Without the flag,
            // the footer is marked as having no more pages.
            if (isShowLoading) {
                delayHideLoadingDialog();
                if (payTypeCode == 1) {
                    // Hides the filter bar only on the fragment's first empty result, since
                    // isFirstNoData turns false after any empty render.
                    if (isFirstNoData) {
                        if (ctFilterView != null)
                            ctFilterView.setVisibility(View.GONE);
                    }
                    showErrorView(getString(R.string.no_pay_order), getString(R.string.hk_to_choose_class), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 || ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                                IntentUtil.toHomePage(mContext);
                            } else {
                                ARouter.getInstance().build("/course/SubjectsActivity")
                                        .withString("scene_source", "4").navigation();
                            }
                        }
                    });
                } else if (payTypeCode == 3) {
                    orderCourse.showEmpty(getString(R.string.not_has_order), R.mipmap.xesapp_base_empty_course_icon);
                } else {
                    orderCourse.showEmpty(getString(R.string.no_refurd_order), R.mipmap.xesapp_base_empty_course_icon);
                }
            } else {
                rvPayOrder.loadMoreComplete();
                rvPayOrder.setNoMore(true);
            }
            isFirstNoData = false;
            switch (payTypeCode) {
                case 1:
                    apmTracker(false, getString(R.string.haved_pay));
                    break;
                case 2:
                    apmTracker(false, getString(R.string.refund_money));
                    break;
                case 3:
                    apmTracker(false, getString(R.string.haved_paid));
                    break;
            }
        }
    }

    /**
     * True until the first empty render in payOrRefundRend.
     */
    private boolean isFirstNoData = true;

    /**
     * After the pay button (waitIntent 0), stores the result, builds a PayRequestParam and asks
     * for a pay channel, answered by getPayChannelSucc; after a row tap, opens the confirm page.
     * orderAmount truncates lastPrice, so 199.9 becomes "199", and stays unset when there is no
     * price info.
     */
    @Override
    public void payOrderSucc(CreateOrderResult createOrderResult, OrderRequestBean orderRequestBean, ArrayList<String> registerIds) {
        if (waitIntent == 0) {
            this.createOrderResult = createOrderResult;
            this.registerIds = registerIds;
            PayRequestParam param = new PayRequestParam();
            param.orderNo = createOrderResult.getOrderNo();
            param.orderInfo = getOrderInfo();
            if (createOrderResult.getPriceInfo() != null) {
                param.orderAmount = (int) createOrderResult.getPriceInfo().getLastPrice() + "";
            }
            mPresenter.getPayChannel(param);
        } else {
            IntentUtil.toOrderConfirm(mActivity, createOrderResult, ValueMap.PayFromWhere.WAIT_ORDER, registerIds);
        }

    }

    /**
     * Joins every class name across all promotion groups with spaces and trims the result, so
     * groups [A, B] and [C] give "A B C". Null groups, class lists and classes are skipped. It
     * reads the createOrderResult field, so that field must be set first.
     */
    private String getOrderInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        List<CreateOrderResult.PromotGroupsBean> promotGroups = createOrderResult.getPromotGroups();
        if (promotGroups != null && promotGroups.size() > 0) {
            for (int i = 0; i < promotGroups.size(); i++) {
                CreateOrderResult.PromotGroupsBean promotGroupsBean = promotGroups.get(i);
                if (promotGroupsBean != null && promotGroupsBean.getClasses() != null) {
                    List<CreateOrderResult.PromotGroupsBean.ClassesBean> classesBeans = promotGroupsBean.getClasses();
                    for (int j = 0; j < classesBeans.size(); j++) {
                        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = classesBeans.get(j);
                        if (classesBean != null) {
                            stringBuilder.append(classesBean.getClassName()).append(" ");
                        }
                    }
                }
            }
        }
        return stringBuilder.toString().trim();
    }

    private String mTransferRegistId;

    /**
     * 转班订单详情返回成功后，跳转到收银台或转班确认页
     */
    @Override
    public void payTranserOrderSucc(TransfOrderResponseBean transfOrderResponseBean, OrderRequestBean
            orderRequestBean, boolean isTransferRefundOrder, ArrayList<String> classIds) {
        // The register id saved in unpayShow is written into the response first, so
        // createOrderBean carries it into registId. waitIntent 0 opens the checkstand, and 1 opens
        // the transfer confirmation page by order number.
        transfOrderResponseBean.registerId = mTransferRegistId;
        if (waitIntent == 0) {
            IntentUtil.toCheckstand(mActivity, createOrderBean(transfOrderResponseBean), ValueMap.PayFromWhere.TRANSFER_ORDER, classIds);
        } else {
            ARouter.getInstance().build("/transf/TransferClassConfirmActivity")
                    .withString("orderNo", transfOrderResponseBean.orderNo)
                    .withBoolean("isFromUnpaid", true)
                    .navigation(getActivity());
        }
    }

    /**
     * Maps a transfer response onto a CreateOrderResult with one promotion group holding the
     * single target class. If sumPrice or the class type cannot be parsed, the stack trace is
     * printed and the field keeps its default; targetClazz must not be null.
     */
    public CreateOrderResult createOrderBean(TransfOrderResponseBean transfOrderResponseBean) {
        CreateOrderResult createOrderResult = new CreateOrderResult();
        createOrderResult.setOrderNo(transfOrderResponseBean.orderNo);
        createOrderResult.setOrderToken(transfOrderResponseBean.orderToken);
        createOrderResult.setOrderAddress(transfOrderResponseBean.orderAddress);
        createOrderResult.expireTime = transfOrderResponseBean.expireTime;
        // 服务器当前时间
        createOrderResult.createTime = transfOrderResponseBean.systemCurrentTimeMillis;
        // 服务器订单创建时间
        createOrderResult.orderCreateTime = transfOrderResponseBean.createTime;
        CreateOrderResult.PriceInfoBean priceInfoBean = new CreateOrderResult.PriceInfoBean();
        try {
            priceInfoBean.setLastPrice(Double.parseDouble(transfOrderResponseBean.sumPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        createOrderResult.setPriceInfo(priceInfoBean);

        List<CreateOrderResult.PromotGroupsBean> promotGroups = new ArrayList<>();
        List<CreateOrderResult.PromotGroupsBean.ClassesBean> classBeans = new ArrayList<>();
        CreateOrderResult.PromotGroupsBean promotGroupsBean = new CreateOrderResult.PromotGroupsBean();
        promotGroupsBean.setClasses(classBeans);
        CreateOrderResult.PromotGroupsBean.ClassesBean classesBean = new CreateOrderResult.PromotGroupsBean.ClassesBean();
        OriginOrderBean targetClazz = transfOrderResponseBean.targetClazz;
        try {
            classesBean.setClassType(Integer.parseInt(targetClazz.xesclassType));
        } catch (Exception e) {
            e.printStackTrace();
        }
        classesBean.setClassId(targetClazz.classId);
        classesBean.setClassName(targetClazz.xesclassName);
        classBeans.add(classesBean);
        promotGroups.add(promotGroupsBean);
        createOrderResult.setPromotGroups(promotGroups);
        createOrderResult.registId = transfOrderResponseBean.registerId;
        return createOrderResult;
    }

    /**
     * EventBus handler that shows the unpaid empty view in any mode; its button routes like the
     * others but sends no scene source.
     */
    @Subscribe
    public void deleteOrderEmpty(OrderEmptyOtto orderEmptyOtto) {
        showErrorView(getString(R.string.no_wait_pay_order), getString(R.string.hk_to_choose_class), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0 || ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == -1) {
                    IntentUtil.toHomePage(mContext);
                } else {
                    ARouter.getInstance().build("/course/SubjectsActivity")
                            .navigation();
                }
            }
        });
    }

    /**
     * Requests page 1 of the unpaid list in every mode, without changing isShowLoading or showing
     * the loading state.
     */
    @Subscribe
    public void refreshList(RefreshWaitOrderOtto waitOrderOtto) {
        isLoadMore = false;
        currentPage = 1;
        mPresenter.getOrderList(currentPage, 0);
    }

    /**
     * Unregisters from EventBus to match initEventAndData, then calls destroyCountDown and
     * onDestroy on the adapters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (confrimOrderAdapter != null) {
            confrimOrderAdapter.destroyCountDown();
        }
        if (orderAdapter != null) {
            orderAdapter.onDestroy();
        }
    }

    /**
     * Reloads page 1 with the request that matches the mode, as getListData does, but keeps the
     * previous isShowLoading and shows no loading state.
     */
    @Subscribe
    public void refreshList(FreshRefundOtto freshRefundOtto) {
        isLoadMore = false;
        currentPage = 1;
        if (payTypeCode == 0) {
            mPresenter.getOrderList(currentPage, 0);
        } else if (payTypeCode == 2) {
            mPresenter.getFinishOrRefundOrder(currentPage, 2, "", null, null);
        } else if (payTypeCode == 3) {
            mPresenter.getOrderDetail(new GetOrderDetailRequest(orderNo));
        } else if (orderPayFilterPresenter == null) {
            mPresenter.getFinishOrRefundOrder(currentPage, 1, "", null, null);
        } else {
            mPresenter.getFinishOrRefundOrder(currentPage, 1, "", orderPayFilterPresenter.getSelectSubjectId(), orderPayFilterPresenter.getSelectTermId());
        }
    }


    /**
     * Reports the first render once. A record time of 0 skips the upload without setting
     * isFirstRender, so a later render can still report.
     */
    private void apmTracker(boolean isSucceed, String name) {
        if (isFirstRender) return; // 已上报
        long recordTime = TimeMonitorManager.getInstance().getTimeMonitor(1).getRecordTime();
        if (recordTime == 0) return;
        ApmViewCount.uploadViewCount(ApmViewCount.PageType.FRAGMENT, getClass().getName(),
                name, recordTime, isSucceed);
        isFirstRender = true;
    }

    ImageView imgCustomer;

    /**
     * These getters hand the bound filter widgets to OrderPayFilterPresenter; they return null
     * until initView has run.
     */
    @Override
    public View getRootView() {
        return ctFilterView;
    }

    @Override
    public View getSubjectFilterItemView() {
        return llSubjectFilterView;
    }

    @Override
    public View getTermFilterItemView() {
        return llTermFilterView;
    }

    @Override
    public TextView getSubjectTvView() {
        return tvSubject;
    }

    @Override
    public ImageView getSubjectIvView() {
        return ivSubject;
    }

    @Override
    public TextView getTermTvView() {
        return tvTerm;
    }

    @Override
    public ImageView getTermIvView() {
        return ivTerm;
    }

    /**
     * View-side callback from the filter presenter; it ignores the data until the mode-1 presenter
     * exists.
     */
    @Override
    public void onRequestSourceData(ClassFilterModel resultBean) {
        if (orderPayFilterPresenter != null) {
            orderPayFilterPresenter.setSourceData(resultBean);
        }
    }

    /**
     * Forwards an empty-list notice to the filter presenter, which exists only in mode 1.
     */
    @Override
    public void dataListEmpty() {
        if (orderPayFilterPresenter != null) {
            orderPayFilterPresenter.dataListEmpty();
        }
    }

    /**
     * Builds one button per entry in mDialogBtnBean, using a default text for empty names. With no
     * entries no dialog appears, and the refund stops there.
     */
    private void showExtendDialog(int positions) {
        ExtendClassAdapterDialog dialog = new ExtendClassAdapterDialog(mContext);
        dialog.setDialogTitleStr(mContext.getResources().getString(R.string.order_tuifei_type_txt));
        ArrayList<ExtendClassAdapterDialog.AdapterBean> dialogList = new ArrayList<>();
        List<OrderRefundResult.DialogButtonBean> listExtendClassBtn = mDialogBtnBean;
        if (listExtendClassBtn != null && !listExtendClassBtn.isEmpty()) {

            for (OrderRefundResult.DialogButtonBean item : listExtendClassBtn) {
                ExtendClassAdapterDialog.AdapterBean adapterBean = new ExtendClassAdapterDialog.AdapterBean();
                adapterBean.buttonText = TextUtils.isEmpty(item.name) ? mContext.getResources().getString(R.string.order_tuifei_extendclass_class) : item.name;
                adapterBean.buttonSubTitleText = item.tips;
                adapterBean.buttonColor = mContext.getResources().getColor(R.color.COLOR_4A555B);
                adapterBean.listener = v -> {
                    // An entry with no type shows the disconnect toast and keeps the dialog open.
                    // Type "0" starts the ordinary refund, "1" the extend-class refund and "2"
                    // only closes the dialog; other values do nothing.
                    if (TextUtils.isEmpty(item.type)) {
                        ToastUtil.show(requireActivity(), getResources().getString(R.string.net_dissconnect));
                        return;
                    }
                    //type 0 原路退款  1 按转班转课方式退款  2 取消
                    switch (item.type) {
                        case "0":
                            dialog.dismiss();
                            mPresenter.loadData(orderAdapter.getAllData().get(positions), NOExtendClassRefund);
                            break;
                        case "1":
                            dialog.dismiss();
                            mPresenter.loadData(orderAdapter.getAllData().get(positions), ExtendClassRefund);
                            break;
                        case "2":
                            dialog.dismiss();
                            break;
                        default:
                    }
                };
                dialogList.add(adapterBean);
            }
            dialog.setDialogAdapterButtonList(dialogList);
            dialog.show();
        }
    }

    /**
     * Does nothing if emptyView was not bound. Each call replaces the error click listener, which
     * passes emptyView to the given listener.
     */
    public void showErrorView(String msg, String btnMsg, final View.OnClickListener onClickListener) {
        if (emptyView != null) {
            emptyView.setClickStyle(R.drawable.crossreport_bg_radius_4_ff4b4b, R.color.COLOR_WHITE);
            emptyView.setNoDataView(msg, btnMsg);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorClickListener(new EmptyView.ErrorClickListener() {
                @Override
                public void onErrorClick(int status) {
                    onClickListener.onClick(emptyView);
                }
            });
        }
    }

    /**
     * These lifecycle overrides only forward to MethodAgent after the normal callbacks.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
