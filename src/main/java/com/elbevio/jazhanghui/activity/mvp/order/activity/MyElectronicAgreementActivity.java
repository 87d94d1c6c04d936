/*
 * Lists the user's electronic contracts page by page in a pull-to-refresh, load-more list, acting
 * as the view for MyElectronicAgreementPresenter. A single request bean holds the page number:
 * onResume and pull-to-refresh reset it to 1 and ask for a refresh, load-more advances it and asks
 * for an append, and retry reuses it as it stands. The presenter answers through
 * getContractListSucceed, which closes the matching spinner, shows the empty state or fills the
 * adapter, and sets the list's no-more and load-more flags by comparing the row count with the
 * page size; stateError closes both spinners. Several lifecycle overrides add trace marks around
 * their super calls.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.order.adapter.ElectronicAgreementAdapter;
import com.elbevio.jazhanghui.activity.mvp.order.model.ContractResponse;
import com.elbevio.jazhanghui.activity.mvp.order.model.GetContractListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.MyElectronicAgreementContact;
import com.elbevio.jazhanghui.activity.mvp.order.presenter.MyElectronicAgreementPresenter;
import com.garrora.xes.business.course.widget.AppLoadMoreFooter;

import java.util.List;

public class MyElectronicAgreementActivity extends MvpActivity<MyElectronicAgreementPresenter> implements MyElectronicAgreementContact.View {


    XRecyclerView electronicAgreementCard;

    /**
     * Every request from this screen uses this bean. Its page number is the only paging state, and
     * getContractListSucceed reads it back to choose the empty and no-more states.
     */
    private GetContractListRequestBean getContractListRequestBean = new GetContractListRequestBean();
    private ElectronicAgreementAdapter agreementAdapter;
    private CommonDialog commonDialog;

    @Override
    protected void initEventAndData() {
        electronicAgreementCard = findViewById(R.id.electronic_agreement_card);

        setTitle(getResources().getString(R.string.my_e_contract));
        agreementAdapter = new ElectronicAgreementAdapter(this);
        // Rows that need no signature call back here to show the no_need_sign dialog.
        agreementAdapter.setNoNeedSignCallback(() -> showCommonDialog());
        electronicAgreementCard.setLayoutManager(new LinearLayoutManager(this));

        AppLoadMoreFooter footer=new AppLoadMoreFooter(this);
        electronicAgreementCard.setFootView(footer);

        electronicAgreementCard.setAdapter(agreementAdapter);
        electronicAgreementCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getContractListRequestBean.setPageNo(1);
                // The flags true, false mark a refresh: on success the list is replaced and the
                // refresh spinner is closed.
                mPresenter.getContractList(getContractListRequestBean, true, false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the bean names the page being
                // fetched; the flags false, true mark an append that closes the load-more footer.
                getContractListRequestBean.setPageNo(getContractListRequestBean.getPageNo() + 1);
                mPresenter.getContractList(getContractListRequestBean, false, true);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_electronic_agreement;
    }


    @Override
    protected void onResume() {
        // The trace calls bracket this method's work, with true before super.onResume and false
        // after the page-1 request.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onResume", true);
        super.onResume();
        // Every resume, including the first one after onCreate, reloads page 1 as a refresh,
        // replacing any pages already loaded.
        getContractListRequestBean.setPageNo(1);
        mPresenter.getContractList(getContractListRequestBean, true, false);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onResume", false);
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        // Retry repeats the current page. Page 1 is retried as a refresh so it replaces the list;
        // later pages are appended.
        mPresenter.getContractList(getContractListRequestBean, getContractListRequestBean.getPageNo() <= 1, false);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void getContractListSucceed(List<ContractResponse> contractResponseList, boolean refresh, boolean showLoadMore) {
        // stateMain restores the content view first; the empty-state branch below may replace it
        // again.
        stateMain();
        if (refresh) {
            electronicAgreementCard.refreshComplete();
        }
        if (showLoadMore) {
            electronicAgreementCard.loadMoreComplete();
        }
        // A null or empty result means no contracts only on page 1; on a later page it falls
        // through and nothing is appended.
        if ((contractResponseList == null || contractResponseList.size() == 0) && getContractListRequestBean.getPageNo() <= 1) {
            stateEmpty(getString(R.string.not_has_agreement), R.drawable.ic_common_no_result);
        } else {
            // A refresh replaces the adapter's rows; otherwise the page is appended and the whole
            // list is redrawn.
            if (refresh) {
                agreementAdapter.cleanAndSetArrayList(contractResponseList);
            } else {
                agreementAdapter.addArrayList(contractResponseList);
                agreementAdapter.notifyDataSetChanged();
            }
            // With a page size of 10: page 3 returning 7 rows sets no-more; page 1 returning 4
            // rows turns load-more off; any page returning exactly 10 rows keeps load-more on for
            // the next page.
            if (getContractListRequestBean.getPageNo() > 1 && contractResponseList.size() < getContractListRequestBean.getPageSize()) {
                //已经没更多了
                electronicAgreementCard.setNoMore(true);
            } else if (getContractListRequestBean.getPageNo() == 1 && contractResponseList.size() < getContractListRequestBean.getPageSize()) {
                //第一页不足一页，关闭加载更多
                electronicAgreementCard.setNoMore(false);
                electronicAgreementCard.setLoadingMoreEnabled(false);
            } else if (contractResponseList.size() == getContractListRequestBean.getPageSize()) {
                //加载了整页数据，可能还有下一页
                electronicAgreementCard.setNoMore(false);
                electronicAgreementCard.setLoadingMoreEnabled(true);
            }
        }
    }

    private void showCommonDialog() {
        // The dialog is built on first use and reused afterwards; its OK button only dismisses it.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
            commonDialog.setContent(getString(R.string.no_need_sign));
            commonDialog.setPositiveButton(getString(R.string.btn_ok_str), v -> {
                MethodAgent.onViewClicked(v);
                commonDialog.dismiss();
            });
        }
        commonDialog.show();
    }

    @Override
    public void stateError(String errorDetail, int showState, String errorText) {
        super.stateError(errorDetail, showState, errorText);
        // A failed request may have been a refresh or a load-more, so both indicators are closed.
        // The null check covers errors reported before initEventAndData has found the list.
        if (electronicAgreementCard != null) {
            electronicAgreementCard.refreshComplete();
            electronicAgreementCard.loadMoreComplete();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * No extra listeners are set here; the list and adapter callbacks are wired in
     * initEventAndData.
     */
    @Override
    protected void setListener() {

    }

}
