/*
 * Shows a paged list of notice cards for one notice type and sends each card button tap to a web
 * page, a native screen or a scheme URL. initEventAndData reads the type and title from the
 * intent, wires the adapter and the load-more listener, and asks the presenter for the first page
 * with cursor "0". Results come back through getCardDataSuccess or getCardDataError. The cursor
 * field is state shared across these calls: each non-empty page stores the server's next cursor,
 * and a null cursor stops further loads. Button taps and items scrolling into view are also
 * reported to tracking with the card's title, id, content, push id and expiry status.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.SystemNoticeAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.SystemNoticeContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.SystemNoticePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the View side of SystemNoticeContract. mPresenter is the SystemNoticePresenter it
 * issues card and evaluation requests to.
 */
public class SystemNoticeActivity extends MvpActivity<SystemNoticePresenter> implements SystemNoticeContract.View {

    XRecyclerView rvNotice;
    private SystemNoticeAdapter systemNoticeAdapter;
    /**
     * Paging token sent with every request. It starts at "0" for the first page and is replaced
     * only by a non-empty page, so an empty page leaves the old cursor in place. A null value
     * means the server reported no further pages.
     */
    private String cursor = "0";
    /**
     * Taken from the "type" extra, defaulting to 1, and passed unchanged to every getCardData
     * call.
     */
    private int mNoticeType;
    /**
     * Used as the screen title and, from index 2 on, in the empty-state text, so that text needs a
     * title of at least two characters.
     */
    private String mPageTitle;
    /**
     * Created empty in initEventAndData and passed to every getCardData call; nothing in this
     * class adds entries.
     */
    private Map<String, String> headers;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initEventAndData() {
        rvNotice = (XRecyclerView) findViewById(R.id.rv_notice);
        mNoticeType = getIntent().getIntExtra("type", 1);
        mPageTitle = getIntent().getStringExtra("pageTitle");

        systemNoticeAdapter = new SystemNoticeAdapter(this.mContext);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(systemNoticeAdapter);
        // Pull-to-refresh is off, so the empty onRefresh below is never needed; only scrolling to
        // the end triggers loading.
        rvNotice.setPullRefreshEnabled(false);
        rvNotice.setLoadingMoreEnabled(true);
        headers = new HashMap<>();
        rvNotice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (cursor != null) { //不为空则说明有更多
                    // Asks for the page after the stored cursor, using the same student id, type
                    // and headers as the first request.
                    mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id"), mNoticeType, cursor, false);
                } else {
                    if (rvNotice != null) {
                        // Marks the list footer as finished so further scrolling does not keep
                        // asking for pages.
                        rvNotice.setNoMore(true);
                    }
                }
            }
        });
        setTitle(mPageTitle);
        // The loading state is shown before the first request; both result callbacks switch back
        // with stateMain.
        stateLoading();
        mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id"), mNoticeType, cursor, false);
    }


    @Override
    protected void setListener() {
        systemNoticeAdapter.setOnItemClickListener(new SystemNoticeAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(CardNotices.Actions businessNotices, CardNotices systemNotices) {
                // Tracking is wrapped so that an exception while building the event cannot stop
                // the navigation that follows.
                try {
                    HashMap eMap = new HashMap<String, String>();
                    eMap.put("title", TextUtils.isEmpty(systemNotices.getTitle()) ? "" : systemNotices.getTitle());
                    eMap.put("type", TextUtils.isEmpty(systemNotices.getCard_id()) ? "" : systemNotices.getCard_id());
                    eMap.put("content", TextUtils.isEmpty(systemNotices.getContent()) ? "" : systemNotices.getContent());
                    eMap.put("push_id", (systemNotices.ext != null && systemNotices.ext.push_id != null)
                            ? systemNotices.ext.push_id : "");
                    eMap.put("button_name", TextUtils.isEmpty(businessNotices.getAction_name())
                            ? "" : businessNotices.getAction_name());
                    eMap.put("repage", TextUtils.isEmpty(businessNotices.getAction_url())
                            ? "" : businessNotices.getAction_url());
                    // msg_expire is reported as "yes" or "no" rather than as a boolean.
                    eMap.put("status", systemNotices.msg_expire ? "yes" : "no");
                    TrackUtil.track("129-1923", eMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null action type becomes "" because switching on a null String throws. Only
                // types "1" and "3" lead anywhere; any other type does nothing on tap.
                switch (businessNotices.getAction_type() == null ? "" : businessNotices.getAction_type()) {
                    case "1":
                        //open web
                        AppWebViewActivity.startWebView(mContext, "", businessNotices.getAction_url());
                        break;
                    case "3": //跳转到支掌汇app
                        // Native targets are chosen by exact match on the action URL; any URL not
                        // matched below is handed to SchemeManagerActivity.
                        if (businessNotices.getAction_url().equals("native://class_detail")) {
                            String classId = "";
                            String type = "1";
                            CardNotices.ExtObject extObject = businessNotices.getExt();
                            // Without ext, the class opens with an empty id and type 1. With ext,
                            // a missing or non-integer ext.type also falls back to type 1.
                            if (extObject != null) {
                                classId = extObject.classId;
                                type = extObject.type;
                            }
                            int classType;
                            try {
                                // For example, ext.type "2" gives classType 2, while "abc" or null
                                // throws NumberFormatException and gives 1.
                                classType = Integer.parseInt(type);
                            } catch (NumberFormatException e) {
                                classType = 1;
                            }
                            IntentUtil.toPYDetial(mContext, classId, "", classType, "", false, "");
                        } else if (businessNotices.getAction_url().equals("native://buy_list")) {
                            IntentUtil.toShoppingRecommend(mContext);
                        } else if (businessNotices.getAction_url().equals("native://paid_page")) {
                            // Opens the order payment screen with PAYTYPE 1 passed in the extras
                            // bundle.
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt(OrderPayActivity.PAYTYPE, 1);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else if (businessNotices.getAction_url().equals("native://customer_service")) {// 联系客服
                            // Contact-customer-service actions are routed through a fixed scheme
                            // URL instead of the card's own URL.
                            SchemeManagerActivity.startScheme(SystemNoticeActivity.this, "talxessaas://current/CustomerService", null);
                        } else if (businessNotices.getAction_url().equals("native://school_day_test")) {
                            // 入学测评
                            mPresenter.getEvaluationInfo();
                        } else if (businessNotices.getAction_url().equals("native://admission_diagnose")
                                && businessNotices.getExt() != null) {
                            //启动入学测试诊断报告
                            AppWebViewActivity.startWebViewForResult(SystemNoticeActivity.this, "", businessNotices.getExt().diagnose_url,
                                    systemNotices.getLevel(), 11001);
                        } else {
                            // Fallback for any other URL under type "3": the card's action URL is
                            // passed to SchemeManagerActivity as it stands.
                            SchemeManagerActivity.startScheme(SystemNoticeActivity.this, businessNotices.getAction_url());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Reports an exposure event for each adapter position the helper says has become visible.
        RecyclerTrackHelper.addRecyclerShowListener(rvNotice, new RecyclerTrackHelper.RecyclerShowListener() {
            @Override
            public void onRecyclerItemShow(List<Integer> integers) {
                // Each break below ends the whole loop. An empty list, a position past the end or
                // a null card stops reporting for every remaining position in that batch.
                loop:
                for (int position : integers) {
                    if (systemNoticeAdapter == null
                            || ListUtils.isEmpty(systemNoticeAdapter.getBusinessNotices())) {
                        break;
                    }

                    if (position >= systemNoticeAdapter.getBusinessNotices().size()) {
                        break loop;
                    }

                    CardNotices systemNotices = systemNoticeAdapter.getBusinessNotices().get(position);
                    if (systemNotices == null) {
                        break;
                    }

                    // The try sits inside the loop, so an exception on one card drops only that
                    // card's event and the loop goes on with the next position.
                    try {
                        List<CardNotices.Actions> actions = systemNotices.getActions();
                        String title = systemNotices.getTitle();
                        HashMap<String, String> eMap = new HashMap<>();
                        eMap.put("title", TextUtils.isEmpty(title) ? "" : title);
                        eMap.put("type", TextUtils.isEmpty(systemNotices.getCard_id())
                                ? "" : systemNotices.getCard_id());
                        eMap.put("content", TextUtils.isEmpty(systemNotices.getContent())
                                ? "" : systemNotices.getContent());
                        eMap.put("push_id", (systemNotices.ext != null && systemNotices.ext.push_id != null)
                                ? systemNotices.ext.push_id : "");
                        eMap.put("status", systemNotices.msg_expire ? "yes" : "no");
                        if (!ListUtils.isEmpty(actions)) {
                            // For example, two actions yield button_name_0, repage_0,
                            // button_name_1 and repage_1. A null action gets "" for both of its
                            // keys.
                            for (int i = 0; i < actions.size(); i++) {
                                CardNotices.Actions action = actions.get(i);
                                eMap.put("button_name_" + i, action == null
                                        ? "" : actions.get(i).getAction_name());
                                eMap.put("repage_" + i, action == null
                                        ? "" : actions.get(i).getAction_url());
                            }
                        }
                        // Unlike the click event, this one is sent with the extra "view" argument.
                        TrackUtil.track("view", "129-1924", eMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The page is appended only when it holds cards. An empty or null page just ends the load-more
     * spinner, and the empty screen appears only if the adapter still holds no cards.
     */
    @Override
    public void getCardDataSuccess(Cards cards, boolean needRefresh) {
        stateMain();
        if (cards == null || ListUtils.isEmpty(cards.getCardNotices())) {
            rvNotice.loadMoreComplete();
            if (ListUtils.isEmpty(systemNoticeAdapter.getBusinessNotices())) {
                // 设置空界面
                showEmpty(getString(R.string.hava_no_data_tip) + mPageTitle.substring(2), R.drawable.ic_common_no_result);
            }

        } else {
            // The cursor is stored before the cards are added, so the next onLoadMore asks for the
            // page after this one; a null cursor here makes the next scroll show no-more.
            this.cursor = cards.getCursor();
            if (cards.getCardNotices() != null) {
                ArrayList<CardNotices> businessNotices = cards.getCardNotices();
                systemNoticeAdapter.addAll(businessNotices, needRefresh);
                rvNotice.loadMoreComplete();
            }
        }
    }

    /**
     * With no cards on screen, a full error page with a retry button replaces the list. Otherwise
     * the cards stay and only a toast appears. In both cases load-more stays enabled, so scrolling
     * again retries the same cursor.
     */
    @Override
    public void getCardDataError(String e, int code) {
        stateMain();

        ArrayList<CardNotices> businessNotices = systemNoticeAdapter.getBusinessNotices();
        refreshAndloadMoreComplete(true);
        if (ListUtils.isEmpty(businessNotices)) {
            // 设置错误界面
            stateError(TextUtils.isEmpty(e)
                            ? getString(R.string.network_no_connect) : e,
                    R.drawable.xeslogin_ic_common_connect_error,
                    getString(R.string.retry_again),
                    view -> {
                        MethodAgent.onViewClicked(view);
                        // Clicks are reported to MethodAgent before the retry starts.
                        doRetry();
                    });
        } else {
            errorToast(TextUtils.isEmpty(e)
                    ? getResources().getString(R.string.network_no_connect) : e);
        }

    }

    @Override
    protected void doRetry() {
        // The retry restarts paging: cursor goes back to "0" and the list the adapter returns is
        // cleared, so the first page is not added after old cards.
        cursor = "0";
        systemNoticeAdapter.getBusinessNotices().clear();
        stateLoading();
        mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id"), mNoticeType, cursor, false);
    }

    /**
     * A non-empty message is shown as is. Otherwise the text depends on connectivity: a service
     * error when the network is up, a connection error when it is not.
     */
    private void errorToast(String e) {

        if (!TextUtils.isEmpty(e)) {
            ToastUtil.show(this, e);
        } else {
            if (NetworkUtil.isNetAvailable(this)) {
                ToastUtil.show(this,
                        getResources().getString(R.string.network_service_error));
            } else {
                ToastUtil.show(this,
                        getResources().getString(R.string.network_connect_error));
            }
        }


    }

    /**
     * Ends any refresh animation and turns load-more on for true or off for false;
     * getCardDataError always passes true.
     */
    private void refreshAndloadMoreComplete(boolean isMore) {
        rvNotice.refreshComplete();
        if (isMore) {
            rvNotice.setLoadingMoreEnabled(true);
        } else {
            rvNotice.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onGetEvaluationSucc(EvauationInfo evauationInfo) {
        Map<String, String> pMap = RuXueUtils.getParamsMap(evauationInfo);
        AppWebViewActivity.startRuXueCePingActivity(mContext, HomeWorkURL.URL_CEPING, pMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // ActivityAgent.onTrace is called with true before and false after each super lifecycle
        // call, bracketing that call by name.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening trace call is made here; no closing call with false follows the super
        // call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
