/*
 * Shows a paged list of notice cards of one type and acts on taps on a card's action buttons.
 * initEventAndData sets up the list and asks the presenter for the first page from cursor "0".
 * Each result comes back through getCardDataSuccess or getCardDataFail, and each successful page
 * stores the returned cursor so that onLoadMore can ask for the next page. A tapped action either
 * opens a web or native page, posts the action to the server and then reloads, fetches evaluation
 * info, or starts a version check. The headers map is shared by every presenter call, and card
 * exposures and clicks are reported through TrackUtil.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.BusinessNoticeAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.NoticeContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.NoticePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus;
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
 * 业务提示
 */
public class BusinessNoticeActivity extends MvpActivity<NoticePresenter> implements NoticeContract.View {
    XRecyclerView rvNotice;
    /**
     * Static, so it is shared by every instance; opening another instance overwrites it, so
     * onResume restores this instance's type for paging and reloads.
     */
    public static int mNoticeType;
    public String mCardId;
    MultipleStatusLayout multipleStatusLayout;
    private String mPageTitle;
    /**
     * Paging cursor sent with each getCardData call. It starts at "0", is replaced by
     * cards.getCursor() after each non-empty page and is reset to "0" by doRetry; a null value
     * makes onLoadMore stop asking for pages.
     */
    private String cursor = "0";
    /**
     * Replaced by each returned page rather than appended to, so it holds only the latest page;
     * the exposure tracker reads the shown items back from the adapter instead.
     */
    private ArrayList<CardNotices> businessNotices;
    private BusinessNoticeAdapter businessNoticeAdapter;
    /**
     * Request headers passed to both getCardData and sendAction. The map starts empty and keeps
     * the JSON Content-Type once a type "2" action has been posted, so later page loads send it
     * too.
     */
    private Map<String, String> headers;

    @Override
    protected int getLayout() {
        return R.layout.activity_bussiness_notice;
    }

    @Override
    protected void initEventAndData() {
        rvNotice =  findViewById(R.id.rv_notice);
        multipleStatusLayout = (MultipleStatusLayout) findViewById(R.id.business_notice_multiple);
        // The type defaults to 1 when the extra is absent; 1 picks the business-notice title below
        // and any other value picks the important-notice title.
        mNoticeType = getIntent().getIntExtra("type",1);
        // Optional card id; when it is set, the first non-empty page scrolls to that card.
        mCardId = getIntent().getStringExtra("cardId");
        mPageTitle = getIntent().getStringExtra("pageTitle");
        businessNotices = new ArrayList<>();
        businessNoticeAdapter = new BusinessNoticeAdapter(mContext);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(businessNoticeAdapter);
        // Only load-more paging is used; onRefresh just logs.
        rvNotice.setPullRefreshEnabled(false);
        rvNotice.setLoadingMoreEnabled(true);
        headers = new HashMap<>();
        rvNotice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LogUtil.d("onRefresh" );
            }

            @Override
            public void onLoadMore() {
                LogUtil.d("onLoadMore" );
                // A null cursor shows the no-more footer instead of sending a request.
                if(cursor != null) {
                    mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id") ,mNoticeType, cursor,false);
                } else if(rvNotice != null) {
                    rvNotice.setNoMore(true);
                }
            }
        });
        // The first page is requested with cursor "0" and isRefresh false, and the loading view
        // stays up until a callback calls stateMain.
        mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id") ,mNoticeType, cursor,false);
        stateLoading();

        // A pageTitle extra wins; otherwise the title comes from the type, so type 1 with no
        // pageTitle gets the business_notice string.
        if(TextUtils.isEmpty(mPageTitle)) {
            if (mNoticeType == 1) {
               mPageTitle =  getResources().getString(R.string.business_notice);
            } else {
                mPageTitle = getResources().getString(R.string.important_notice);
            }
        }
        setTitle(mPageTitle);


    }

    @Override
    protected void doRetry() {
        // A retry starts over from the first page, because it is only offered when the list is
        // empty.
        cursor = "0";
        stateLoading();
        mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id") ,mNoticeType, cursor,false);
    }

    @Override
    protected void setListener() {
        businessNoticeAdapter.setOnItemClickListener(new BusinessNoticeAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(final CardNotices notices,final int index) {
                // Tracking is wrapped in try/catch so that an error while building the event does
                // not stop the action below.
                try {
                    List<CardNotices.Actions> actions = notices.getActions() ;
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("title", TextUtils.isEmpty(notices.getTitle()) ? "" : notices.getTitle());
                    hashMap.put("type", TextUtils.isEmpty(notices.getCard_id()) ? "" : notices.getCard_id());
                    hashMap.put("content",TextUtils.isEmpty(notices.getContent()) ? "" : notices.getContent());
                    hashMap.put("push_id", notices.ext == null || notices.ext.push_id == null ? "" :  notices.ext.push_id);
                    // A card with no actions is tracked with blank button_name and repage values.
                    if (ListUtils.isEmpty(actions)) {
                        hashMap.put("button_name", "");
                        hashMap.put("repage", "");
                    } else {
                        CardNotices.Actions tempAction = notices.getActions().get(index);
                        hashMap.put("button_name", tempAction == null || TextUtils.isEmpty(tempAction.getAction_name()) ? "" : tempAction.getAction_name());
                        hashMap.put("repage", tempAction == null || TextUtils.isEmpty(tempAction.getAction_url()) ? "" : tempAction.getAction_url());
                    }
                    TrackUtil.track("129-1923", hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The tapped action is read again outside the tracking block, and a null entry
                // ends the handler.
                final CardNotices.Actions actionByIndex = notices.getActions().get(index);
                if(null == actionByIndex) {
                    return;
                }
                // A null action_type becomes "" because switching on a null String throws; "" then
                // matches no case and shows the unknown-message toast.
                switch (actionByIndex.getAction_type() == null ? "" : actionByIndex.getAction_type()) {
                    case "1":
                        // 跳转页面
                        AppWebViewActivity.startWebView(mContext, "",actionByIndex.getAction_url());
                        break;
                    case "0":
                        break;
                    case "2":
                        // actions请求
                        headers.put("Content-Type", "application/json");
                        // 构建参数
                        CardNotices.Actions actions = new CardNotices.Actions();
                        actions.area = XesCityUtils.getUserCity().getCityCode();
                        actions.index = index;
                        actions.plat = "android";
                        actions.type = notices.getCard_type();
                        mPresenter.sendAction(headers, PreferenceUtil.getStr("student_id"),notices.getCard_id(), actions);
                        break;
                    case "3":
                        // 跳转原生页面
                        if (actionByIndex.getAction_url().equals("native://class_detail")) {
                            CardNotices.ExtObject ext = actionByIndex.getExt();
                            String classId = "";
                            // Defaults to "1" when ext is null or ext.type is not an integer.
                            String classType = "1";

                            if (ext != null) {
                                classType = ext.type ;
                                classId = ext.classId;
                            }

                            int type;
                            try {
                                type = Integer.parseInt(classType);
                            } catch (NumberFormatException e) {
                                type = 1;
                            }
                            IntentUtil.toPYDetial(mContext, classId, "", type, "",false, "");

                        } else if (actionByIndex.getAction_url().equals("native://buy_list")) {
                            IntentUtil.toShoppingRecommend(mContext);
                        } else if (actionByIndex.getAction_url().equals("native://paid_page")) {

                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt(OrderPayActivity.PAYTYPE, 1);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else if (actionByIndex.getAction_url().equals("native://customer_service")) {
                            SchemeManagerActivity.startScheme(BusinessNoticeActivity.this, "talxessaas://current/CustomerService", null);
                        } else if (actionByIndex.getAction_url().equals("native://school_day_test")) {
                            // The result arrives in onGetEvaluationSucc.
                            mPresenter.getEvaluationInfo();
                        } else if (actionByIndex.getAction_url().equals("native://admission_diagnose") && actionByIndex.getExt() != null) {
                            // Request code 11001 matches onActivityResult, which reloads on
                            // RESULT_OK. Without ext, this URL falls through to the generic scheme
                            // branch.
                            AppWebViewActivity.startWebViewForResult(BusinessNoticeActivity.this, "", actionByIndex.getExt().diagnose_url, notices.getLevel(), 11001);
                        } else {
                            // Any other native URL is handed to SchemeManagerActivity as a scheme.
                            SchemeManagerActivity.startScheme(BusinessNoticeActivity.this, actionByIndex.getAction_url());
                        }
                        break;
                    default:
                        ToastUtil.show(BusinessNoticeActivity.this, getString(R.string.unknown_msg_tip));
                }
            }

            @Override
            public void oldVersionUpdateNewVersion() {
                // While a download is in progress, a toast is shown instead of checking again.
                // Otherwise the loading dialog stays up until version() hides it.
                if (UpdateStatus.getInstance().isDownloading) {
                    ToastUtil.show(BusinessNoticeActivity.this, getString(R.string.hk_new_app_downloaded));

                } else {
                    showLoadingDialog();
                    // Only the text before the first "-" is sent, so "7.2.0-beta" is sent as
                    // "7.2.0".
                    mPresenter.checkVersion(PrefKey.getToken(), XesApplicationUtil.INSTANCE.getVERSION_NAME().split("-")[0]);

                }
            }
        });

        // Receives the indexes of items that have become visible and sends one view event for
        // each.
        RecyclerTrackHelper.addRecyclerShowListener(rvNotice, list -> {
            for (int itemIndex : list) {

                // An empty adapter ends the loop. An index past the end or a null item returns
                // from the lambda, which also skips any remaining indexes in the batch.
                if(null == businessNoticeAdapter || ListUtils.isEmpty(businessNoticeAdapter.getBusinessNotices())) {
                    break;
                }
                if(itemIndex >= businessNoticeAdapter.getBusinessNotices().size()) {
                    return;
                }
                final CardNotices notices = businessNoticeAdapter.getBusinessNotices().get(itemIndex);

                if(null ==  notices) {
                    return;
                }
                try {
                    List<CardNotices.Actions> actions = notices.getActions();
                    String title = notices.getTitle();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("title", TextUtils.isEmpty(title) ? "" : title);
                    hashMap.put("type",TextUtils.isEmpty(notices.getCard_id()) ? "" : notices.getCard_id());
                    hashMap.put("content", TextUtils.isEmpty(notices.getContent()) ? "" : notices.getContent());
                    hashMap.put("push_id", notices.ext == null || notices.ext.push_id == null ? "" :  notices.ext.push_id);
                    // Action keys are numbered from 0, so a card with two actions sends
                    // button_name_0, repage_0, button_name_1 and repage_1.
                    if (!ListUtils.isEmpty(actions)) {
                        for (int i = 0; i < actions.size(); i++) {

                            CardNotices.Actions tempAction = actions.get(i);

                            hashMap.put("button_name_" + i, tempAction == null ? "" : actions.get(i).getAction_name());
                            hashMap.put("repage_" + i, tempAction == null ? "" : actions.get(i).getAction_url());
                        }
                    }
                    TrackUtil.track("view", "129-1924", hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    @Override
    public void getCardDataSuccess(Cards cards, boolean isRefresh) {
        // Both branches first end the load-more spinner and leave the loading state.
        rvNotice.loadMoreComplete();
        stateMain();
        if(null != cards && !ListUtils.isEmpty(cards.getCardNotices())) {
            multipleStatusLayout.setBackgroundColor(getResources().getColor(R.color.COLOR_F4F5F6));
            cursor = cards.getCursor();
            businessNotices = cards.getCardNotices();
            // A page of fewer than 10 cards is taken as the last one; a page of 7 shows the
            // no-more footer even though its cursor is still stored.
            if(businessNotices.size() < 10) {
                rvNotice.setNoMore(true);

            }
            // The adapter receives isRefresh and the notice type along with the page.
            businessNoticeAdapter.addAll(businessNotices,isRefresh,mNoticeType);
            // Scrolls to the card named by the launching intent. This runs only after the first
            // non-empty page.
            if (mCardId != null) {
                int position = businessNoticeAdapter.getCurrentCardIdPosition(mCardId);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvNotice.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position + 1,0);
                mLayoutManager.setStackFromEnd(false);
                mCardId = null;
            }
            try {
                // After a page shows, the unread count of the "admin_notice" P2P session is
                // cleared through the NIM SDK; errors are caught so that they cannot affect the
                // list.
                NIMClient.getService(MsgService.class).clearUnreadCount("admin_notice",SessionTypeEnum.P2P);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // An empty or null page shows the white empty state when nothing is listed yet;
            // otherwise the current items stay and paging stops.
            if(businessNoticeAdapter.getItemCount() <= 0 ) {
                multipleStatusLayout.setBackgroundColor(getResources().getColor(R.color.COLOR_FFFFFF));

                // The no-data text is followed by the page title minus its first two characters.
                stateEmpty( getString(R.string.hava_no_data_tip) + mPageTitle.substring(2),R.drawable.ic_common_no_result);

            } else {
                multipleStatusLayout.setBackgroundColor(getResources().getColor(R.color.COLOR_F4F5F6));
                rvNotice.setNoMore(true);

            }
        }
    }

    @Override
    public void getCardDataFail(String msg, int code) {

        stateMain();
        rvNotice.loadMoreComplete();
        // With an empty list the failure fills the screen with a retry button that calls doRetry;
        // with items already shown it only shows the message and stops paging.
        if(businessNoticeAdapter.getItemCount() <= 0 ) {

            multipleStatusLayout.setBackgroundColor(getResources().getColor(R.color.COLOR_FFFFFF));
            showError(TextUtils.isEmpty(msg) ? getResources().getString(R.string.network_no_connect) : msg,R.drawable.xeslogin_ic_common_server_error, getString(com.garrora.xes.app.resource.R.string.retry_again),(view)->{
                MethodAgent.onViewClicked(view);
                doRetry();

            });
        } else {
            multipleStatusLayout.setBackgroundColor(getResources().getColor(R.color.COLOR_F4F5F6));
            showErrorMsg(TextUtils.isEmpty(msg) ? getResources().getString(R.string.network_no_connect) : msg);
            rvNotice.setNoMore(true);
        }

    }

    @Override
    public void sendActionSuccess() {
        // After an action succeeds, the list is reloaded from cursor "0" with isRefresh true.
        mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id") ,mNoticeType, "0",true);
    }

    @Override
    public void onGetEvaluationSucc(EvauationInfo info) {
        // The evaluation info is turned into query parameters for the evaluation web page.
        Map<String, String> paramsMap = RuXueUtils.getParamsMap(info);
        AppWebViewActivity.startRuXueCePingActivity(mContext, HomeWorkURL.URL_CEPING, paramsMap);
    }

    @Override
    public void version(BaseResponse<AppVersionModel> baseRespones) {
        hideLoadingDialog();
        // The loading dialog is hidden first so that every return path clears it; a status other
        // than "0" ends with a service-error toast.
        if (baseRespones == null) return;
        if (!"0".equals(baseRespones.getStatus())) {
            ToastUtil.show(this, getResources().getString(R.string.network_service_error));
            return;
        }
        // When is_new is "0", UpdateDialogActivity opens with the model and "setting" set to true;
        // any other value shows the newest-version toast.
        if ("0".equals(baseRespones.getData().is_new)) {
            AppVersionModel appVersionModel = baseRespones.getData();
            Intent intent = new Intent(this, UpdateDialogActivity.class);
            intent.putExtra("update", appVersionModel);
            intent.putExtra("setting", true);
            startActivity(intent);
        } else {
            ToastUtil.show(this, getString(R.string.hk_newest_version));
        }
    }

    @Override
    protected void initInject() {

        getActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11001 comes only from the admission_diagnose web page opened in ItemClick; a success
        // reloads from cursor "0" with isRefresh true.
        if(requestCode == 11001 && resultCode == RESULT_OK) {
            // 诊断成功后，刷新页面
            mPresenter.getCardData(headers, PreferenceUtil.getStr("student_id") ,mNoticeType, "0",true);
            setTitle(mPageTitle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports a start trace before its super call and an end trace
        // after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onResume", true);
        super.onResume();
        mNoticeType = getIntent().getIntExtra("type",1);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
