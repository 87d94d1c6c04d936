/*
 * Runs an order list screen in one of four modes, picked by an integer pay type code (0 to 3) from
 * the intent extras. The code sets the title, the tracking page and cid strings, and whether a
 * scholarship tab can appear. For codes 1 and 2, initEventAndData sends two presenter requests,
 * one for the scholarship tab answer and one for the first page of orders. Each callback sets its
 * own response flag, so initTab runs once both have answered, in either order; other codes load
 * the course fragment alone. For code 1 the presenter is also asked about contracts, and a yes
 * reveals a toolbar item that opens the electronic agreement screen.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.app.trackersdk.collecter.inter.IPageTracker;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.order.fragment.OrderPayFragment;
import com.elbevio.jazhanghui.activity.mvp.order.fragment.OrderScholarShipFragment;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryNeedContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderContract;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.OrderPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//tab布局
public class OrderPayActivity extends MvpActivity<OrderPresenter> implements OrderContract.View, IPageTracker, ICidTracker {

    //tab切换类型：课程tab切换，还是奖学金切换
    public static String ORDERTAB_TYPE = "scholarshipTab";
    /**
     * Values for the ORDERTAB_TYPE extra. Only ORDERTAB_SCHOLARSHIP is ever compared, so any other
     * value, or no value, selects the course tab.
     */
    public static String ORDERTAB_DEFAULT = "0";
    public static String ORDERTAB_SCHOLARSHIP = "1";
    /**
     * Intent extra key for the pay type code. It is read in onCreate and read again from the
     * extras bundle in initEventAndData.
     */
    public static String PAYTYPE = "paytype";

    TextView couseText;//课程
    TextView scholarShipText;//奖学金
    RelativeLayout couseRl;
    RelativeLayout scholarShipRl;
    View couseTextLine;
    View scholarShipTextLine;
    LinearLayout tableBar;
    /**
     * Holds 0, 1, 2 or 3, as handled by the switches below. For any other value getUrl and
     * getScreenUrl return null, getCid returns an empty string and setTitle leaves the title
     * unchanged.
     */
    private int payTypeCode;
    private String mOrderTabType;

    /**
     * Static, so a value written by one instance is still visible to later instances of this
     * activity. The order callbacks pass this field to initTab.
     */
    private static boolean isShowTab;//默认不显示奖学金支付

    private OrderPayFragment orderPayFragment;
    private OrderScholarShipFragment orderScholarShipFragment;
    /**
     * Set in onCreateOptionsMenu. It can still be null when queryNeedContractSuccees arrives,
     * which is why that method retries once after a delay.
     */
    private MenuItem rightMenu;
    //判断课程接口是否返回
    private boolean courseIsResponse;
    //判断是否判断是否有奖学金tab
    private boolean tabIsResponse;

    /**
     * Page-tracking path for the current code. Code 1 maps to an empty string rather than null, so
     * only codes outside 0 to 3 give null.
     */
    @Override
    public String getUrl() {
        String url = null;
        switch (payTypeCode) {
            case 0:
                url = "waittopay";
                break;
            case 1:
                url = "";
                break;
            case 2:
                url = "refund";
                break;
            case 3:
                url = "agreement";
                break;
        }
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onCreate", true);
        // payTypeCode is set here, before super.onCreate, and set again from the extras in
        // initEventAndData. A missing extra gives 0 in both places.
        if (getIntent() != null) {
            payTypeCode = getIntent().getIntExtra(PAYTYPE, 0);
        }
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onCreate", false);
    }

    /**
     * Screen name used for tracking. Each of the four codes has a non-empty name; any other code
     * gives null.
     */
    public String getScreenUrl() {
        String url = null;
        switch (payTypeCode) {
            case 0:
                url = "list_topay";
                break;
            case 1:
                url = "list_payed";
                break;
            case 2:
                url = "list_tuikuan";
                break;
            case 3:
                url = "list_agreement";
                break;
        }
        return url;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Marks the course tab as selected (darker text, underline visible) and dims the scholarship
     * label. It then shows the course fragment and hides the scholarship fragment;
     * checkScholarShip does the mirror image.
     */
    private void checkCourse() {
        couseText.setTextColor(getResources().getColor(R.color.COLOR_d9000000));
        scholarShipText.setTextColor(getResources().getColor(R.color.COLOR_66000000));
        couseTextLine.setVisibility(View.VISIBLE);
        scholarShipTextLine.setVisibility(View.GONE);
        showHideFragment(orderPayFragment, orderScholarShipFragment);
    }

    private void checkScholarShip() {
        scholarShipText.setTextColor(getResources().getColor(R.color.COLOR_d9000000));
        couseText.setTextColor(getResources().getColor(R.color.COLOR_66000000));
        scholarShipTextLine.setVisibility(View.VISIBLE);
        couseTextLine.setVisibility(View.GONE);
        showHideFragment(orderScholarShipFragment, orderPayFragment);
    }

    /**
     * Called only from initTab on the path where the scholarship tab exists, so both fragments
     * have been created by then. The starting tab follows the ORDERTAB_TYPE extra, and this is the
     * only place the tab bar is made visible.
     */
    private void initTableBar() {
        if (ORDERTAB_SCHOLARSHIP.equals(mOrderTabType)) {
            checkScholarShip();
        } else {
            checkCourse();
        }
        tableBar.setVisibility(View.VISIBLE);
        couseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When the tracking switch is set, the handler returns after recording the click,
                // so the tab does not change in that mode.
                if (MethodAgent.trackSwitch) return;
                checkCourse();
                // Course tab clicks are tracked only on the refund list (code 2), with the tab
                // label sent as button_name.
                if (payTypeCode == 2) {
                    Map<String, String> param_course = new HashMap<>(1);
                    param_course.put("button_name", "课程");
                    TrackUtil.track("129-2435", param_course);
                }
            }
        });
        scholarShipRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) return;
                checkScholarShip();
                // On the paid list (code 1) a scholarship click is tracked with no parameters; on
                // the refund list it is tracked with the tab label, like the course tab.
                if (payTypeCode == 1) {
                    TrackUtil.track("129-2432");
                } else if (payTypeCode == 2) {
                    Map<String, String> param_course = new HashMap<>(1);
                    param_course.put("button_name", "奖学金");
                    TrackUtil.track("129-2435", param_course);
                }
            }
        });
    }

    @Override
    protected void initEventAndData() {
        couseText = (TextView) findViewById(R.id.couse_text);
        couseTextLine = (View) findViewById(R.id.couse_text_line);
        scholarShipText = (TextView) findViewById(R.id.scholar_ship_text);
        scholarShipTextLine = (View) findViewById(R.id.scholar_ship_text_line);
        tableBar = (LinearLayout) findViewById(R.id.table_bar);
        couseRl = (RelativeLayout) findViewById(R.id.couse_rl);
        scholarShipRl = (RelativeLayout) findViewById(R.id.scholar_ship_rl);
        setToolbarLineVisibility(View.GONE);
        // The intent must carry extras. Without them orderBundle is null and the next line throws
        // a NullPointerException.
        Bundle orderBundle = getIntent().getExtras();
        String orderNo = orderBundle.getString("orderNo");
        // getInt returns 0 when PAYTYPE is absent, the same default that onCreate uses.
        payTypeCode = orderBundle.getInt(PAYTYPE);
        mOrderTabType = orderBundle.getString(ORDERTAB_TYPE);
        // The course fragment is created for every code and receives the order number. It is
        // loaded into fl_order_layout either in the else branch below or later, in initTab.
        orderPayFragment = OrderPayFragment.newInstance(payTypeCode, orderNo);
        //已支付
        if (payTypeCode == 1) {
            TrackUtil.track("view", "view_4X3dFOav", null);
            // The contract check happens only on the paid list. Its answer arrives in
            // queryNeedContractSuccees.
            mPresenter.queryNeedContract();
        }

        // The paid and refund lists ask for their first page and the scholarship tab first: initTab loads the
        // fragments once both have answered (scene chosen: the list's pay type code); the others load the course
        // fragment alone.
        if (payTypeCode == 1 || payTypeCode == 2) {
            // This dialog is hidden by the order list callbacks, on success or error. The tab
            // callback does not hide it.
            showLoadingDialog();
            mPresenter.scholarshipTab(payTypeCode);
            mPresenter.getPayOrRefundOrder(1, payTypeCode, "");
        } else {
            loadMultipleRootFragment(R.id.fl_order_layout, 0, orderPayFragment);
        }
        setTitle();


        // The customer service icon is added only when the stored preference flag for this list
        // equals 1. The id 51 (paid) or 49 (refund) is then passed to the customer service
        // request.
        if (payTypeCode == 1) {
            if (PreferenceUtil.getInt("customerServiceControl-51") == 1) {//支付完成开启客服
                setCustomerServiceView("51");
            }
        } else if (payTypeCode == 2) {
            if (PreferenceUtil.getInt("customerServiceControl-49") == 1) {//退款中开启客服
                setCustomerServiceView("49");
            }
        }
    }

    /**
     * Widens the toolbar's end inset to 20dp, then appends a 24dp square icon aligned to the end.
     * A tap asks CustomerServiceManager for the service page, using the OTHER channel and the
     * given id.
     */
    private void setCustomerServiceView(String customerServiceId) {
        mToolbar.setContentInsetsRelative(mToolbar.getContentInsetStart(), ScreenUtil.dip2px(this, 20));
        ImageView imageView = new ImageView(this);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ScreenUtil.dip2px(this, 24), ScreenUtil.dip2px(this, 24));
        params.gravity = Gravity.END;
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.mipmap.common_ktx_ic_customer_service);
        imageView.setOnClickListener(v -> {
            CustomerServiceManager.getCustomerUrl(this, CustomerServiceManager.CustomerChannel.OTHER, "", customerServiceId);
        });
        mToolbar.addView(imageView);
    }

    /**
     * This no-argument overload picks the title string from the pay type code.
     */
    private void setTitle() {
        switch (payTypeCode) {
            case 0:
                setTitle(getString(R.string.wait_pay));
                break;
            case 1:
                setTitle(getString(R.string.haved_pay));
                break;
            case 2:
                setTitle(getString(R.string.refund_money));
                break;
            case 3:
                setTitle(getString(R.string.order_title));
                break;
        }
    }

    /**
     * Records the tab answer and marks the tab request as done. Whichever callback arrives second
     * calls initTab. Example: the order list answers first, so courseIsResponse is true and
     * nothing loads yet; this callback then arrives with true, and initTab(true) loads both
     * fragments.
     */
    @Override
    public void scholarshipTabResult(boolean isShowTab) {
        // this.isShowTab writes the static field, so the value is shared across instances.
        this.isShowTab = isShowTab;
        tabIsResponse = true;
        if (courseIsResponse) {
            initTab(isShowTab);
        }
    }

    @Override
    public void getPayOrRefundSuccess(int position, OrderBaseBean.OfficialAccountBean officialAccountBean, List<OrderRefundResult> mWXArray) {
        // Passes the first page straight to the course fragment. The fragment may not be attached
        // yet, because initTab also waits for the tab answer.
        delayHideLoadingDialog();
        orderPayFragment.setPayOrRefundData(officialAccountBean, mWXArray);
        courseIsResponse = true;
        if (tabIsResponse) {
            initTab(isShowTab);
        }
    }

    @Override
    public void getPayOrRefundError(String str) {
        delayHideLoadingDialog();
        // A failed request still counts as a response, so the tab setup is not held up; the course
        // fragment is told through setPayOrRefundError(false).
        orderPayFragment.setPayOrRefundError(false);
        courseIsResponse = true;
        if (tabIsResponse) {
            initTab(isShowTab);
        }
    }

    /**
     * With the tab, both fragments are loaded as roots with index 0, so the course fragment comes
     * first. The bar is then wired and a view event is tracked for the paid or refund list.
     * Without the tab, only the course fragment is loaded and the bar keeps its state from the
     * layout.
     */
    private void initTab(boolean isShowTab) {
        if (isShowTab) {
            orderScholarShipFragment = OrderScholarShipFragment.newInstance(payTypeCode);
            loadMultipleRootFragment(R.id.fl_order_layout, 0, orderPayFragment, orderScholarShipFragment);
            initTableBar();
            if (payTypeCode == 1) {
                TrackUtil.track("view", "129-2431", null);
            } else if (payTypeCode == 2) {
                TrackUtil.track("view", "129-2436", null);
            }
        } else {
            loadMultipleRootFragment(R.id.fl_order_layout, 0, orderPayFragment);
        }
        // The scholarship fragment is created only when isShowTab is true, so the scholarship
        // selection also requires isShowTab. This repeats the show and hide choice that
        // initTableBar already made.
        if (ORDERTAB_SCHOLARSHIP.equals(mOrderTabType) && isShowTab) {//选中奖学金支付
            showHideFragment(orderScholarShipFragment, orderPayFragment);
        } else {//显示课程tab
            showHideFragment(orderPayFragment, orderScholarShipFragment);
        }
    }

    /**
     * Keeps a reference to the contract item so queryNeedContractSuccees can reveal it later.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contract, menu);
        rightMenu = menu.findItem(R.id.menu_contract);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_contract) {
            startActivity(new Intent(this, MyElectronicAgreementActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each prepare pass hides the contract item. rightMenu is already set by then, because the
        // framework calls onCreateOptionsMenu before onPrepareOptionsMenu.
        rightMenu.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Colors the whole contract label COLOR_333333; it is used as the menu item title.
     */
    private SpannableString getMenuTitleString() {
        SpannableString styledString = new SpannableString(getResources().getString(R.string.string_contract));
        styledString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_333333)), 0, styledString.length(), 0);
        return styledString;
    }

    @Override
    public void queryNeedContractSuccees(QueryNeedContractResponse result) {
        // The item is shown only on the paid list, and only when the response has a non-empty url
        // or reports a contract.
        if (result != null && (!TextUtils.isEmpty(result.getUrl()) || result.isHasContract())) {
            if (1 == payTypeCode) {
                if (rightMenu != null) {
                    rightMenu.setVisible(true);
                    rightMenu.setTitle(getMenuTitleString());
                } else {
                    // If the menu does not exist yet, one retry runs 500 ms later on the main
                    // looper. If rightMenu is still null then, nothing happens.
                    new Handler(getMainLooper()).postDelayed(() -> {
                        if (rightMenu != null) {
                            rightMenu.setVisible(true);
                            rightMenu.setTitle(getMenuTitleString());
                        }

                    }, 500);
                }
            }
        }
    }

    /**
     * Code 3 (agreement list) and any unknown code return an empty cid.
     */
    @Override
    public String getCid() {
        String cid = "";
        switch (payTypeCode) {
            case 0:
                cid = "61_070";//待支付
                break;
            case 1:
                cid = "61_010";//已支付
                break;
            case 2:
                cid = "61_011";
                break;//退款中
        }
        return cid;
    }

    /**
     * Each lifecycle override wraps its super call in start and end trace markers under this class
     * name. onWindowFocusChanged records only the start marker.
     */
    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
