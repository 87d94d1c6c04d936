/*
 * Shows the user's browse history as a list grouped by date with pull-to-refresh. When the intent
 * carries a "browseHistory" parcel, it instead opens the matching detail screen and closes. Type 1
 * goes to a package detail or a p/t detail, depending on whether activity_id is set, and any other
 * type goes to a course detail. The first load answers through the ...First callbacks, which set
 * the loading, empty or error state. Refreshes answer through getHistorySuccess and
 * getHistoryFailure. Both paths feed processData, which appends to browseHistoryList, the list the
 * adapter shows.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.BrowseHistoryAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.model.BrowseHistoryInfoResult;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.BrowseHistoryContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.BrowseHistoryPresenter;
import com.elbevio.jazhanghui.activity.utils.BrowseHistorySimple;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowseHistoryActivity extends MvpActivity<BrowseHistoryPresenter> implements BrowseHistoryContract.View {
    XRecyclerView rvBrowseHistory;
    private BrowseHistoryAdapter browseHistoryAdapter;
    private List<BrowseHistoryInfoResult.BrowseHistory> browseHistoryList;


    /**
     * Page number starting at 1. It is reset to 1 by refresh and raised by load-more.
     */
    private int currentPage = 1;

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        BrowseHistorySimple browseHistory = intent.getParcelableExtra("browseHistory");
        if (browseHistory != null) {
            if (browseHistory.type == 1) {
                //进入p/t详情
                int classType = 0;
                // class_type is parsed to an int. A null or non-numeric value throws, the
                // exception is caught, and classType stays 0.
                try {
                    classType = Integer.parseInt(browseHistory.class_type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String packageId = browseHistory.activity_id;
                LogUtil.d("onPrepareIntent = " + GsonUtil.gson().toJson(browseHistory));
                // A non-empty activity_id opens the package detail with the whole record.
                // Otherwise the detail is opened from the class id, the course id, the parsed
                // class type and claBizType.
                if (!TextUtils.isEmpty(packageId)) {
                    IntentUtil.goToPkgPtDetail(this, browseHistory);
                } else {
                    IntentUtil.toPYDetial(this, browseHistory.class_id, browseHistory.course_id, classType,
                            browseHistory.claBizType, false, "我的浏览记录");
                }
            } else {
                //进入专课详情
                IntentUtil.startZKCourseDetailActivity(this, browseHistory.course_id, browseHistory.class_type, "", "", 6);
            }
            // This runs for any non-null parcel after either route, so the history list itself is
            // never shown in that case.
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_browse_history;
    }

    @Override
    protected void initEventAndData() {
        rvBrowseHistory = findViewById(R.id.rv_browse_history);
        setTitle(getResources().getString(R.string.scanner_history));
        browseHistoryList = new ArrayList<>();
        browseHistoryAdapter = new BrowseHistoryAdapter(mContext, browseHistoryList);
        rvBrowseHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvBrowseHistory.setAdapter(browseHistoryAdapter);
        // With load-more off, the list gets new data only through refresh, which always asks for
        // page 1.
        rvBrowseHistory.setLoadingMoreEnabled(false);
        rvBrowseHistory.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getDate();
            }

            @Override
            public void onLoadMore() {
                currentPage += 1;
                getDate();
            }
        });
        stateLoading();
        mPresenter.getHistoryFirst(PrefKey.getToken(), currentPage);
    }

    private void getDate() {
        mPresenter.getHistory(PrefKey.getToken(), currentPage);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void getHistorySuccess(BaseResponse<BrowseHistoryInfoResult> result) {
        // The refresh spinner is stopped first, because the empty and failed branches below return
        // without reaching processData.
        rvBrowseHistory.refreshComplete();
        // An empty or missing list returns early, so a refresh that gets nothing back keeps the
        // items already shown.
        if (result == null || result.getData() == null || result.getData().list == null || result.getData().list.size() == 0) {
            return;
        } else if (result.isSuccess()) {
            // Page 1 replaces the list instead of adding to it.
            if (currentPage == 1) {
                browseHistoryList.clear();
            }
            processData(result.getData());
        } else {
            // A failed reply shows a toast only when it carries a message.
            if (!TextUtils.isEmpty(result.getMsg())) {
                ToastUtil.show(this, result.getMsg());
            }
        }
    }

    @Override
    public void getHistoryFailure(int errorCode, String errorMsg) {
        // A failed refresh keeps the current items and only shows the error text.
        rvBrowseHistory.refreshComplete();
        ToastUtil.show(this, errorMsg);
    }

    @Override
    public void getHistorySuccessFirst(BaseResponse<BrowseHistoryInfoResult> result) {
        stateMain();
        // The empty check runs before isSuccess, so a failed reply with no list shows the empty
        // state, not the error.
        if (result == null || result.getData() == null || result.getData().list == null || result.getData().list.size() == 0) {
            stateEmpty();
        } else if (result.isSuccess()) {
            processData(result.getData());
        } else {
            showError(result.getMsg());
        }

    }

    @Override
    public void getHistoryFailureFirst(int errorCode, String errorMsg) {
        showError(errorMsg);
    }


    private void processData(BrowseHistoryInfoResult infoResult) {
        // Both spinners are stopped here, so either kind of reply ends in a settled list.
        rvBrowseHistory.refreshComplete();
        rvBrowseHistory.loadMoreComplete();
        // Flattens the date groups. Each group's first item gets the date as titleName and its
        // last item gets isLast, and empty groups are skipped.
        for (BrowseHistoryInfoResult.BrowseHistoryInfo browseHistoryInfo : infoResult.list) {
            if (browseHistoryInfo.list != null && browseHistoryInfo.list.size() > 0) {
                browseHistoryInfo.list.get(0).titleName = browseHistoryInfo.date;
                browseHistoryInfo.list.get(browseHistoryInfo.list.size() - 1).isLast = true;
                browseHistoryList.addAll(browseHistoryInfo.list);
            }
        }

        browseHistoryAdapter.reSetData(browseHistoryList);
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        stateLoading();
        // A retry repeats the first-load request with the current page number.
        mPresenter.getHistoryFirst(PrefKey.getToken(), currentPage);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onTrace is called with true before the super call and with false after it, marking where
        // the lifecycle method starts and ends.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
