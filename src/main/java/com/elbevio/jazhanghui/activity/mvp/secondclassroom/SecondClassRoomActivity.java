/*
 * Shows a paged list of lessons in a list that supports pull-to-refresh and load-more, titled with
 * the stored grade name or a default string. Refresh and load-more both go through
 * getSecondClassRoonLesson, which sends page and pageSize to the presenter. The presenter answers
 * with onGetLessonListDataSucc or onGetLessonListDataFailed, passing back the same isLoadMore
 * flag. That flag tells the activity whether to end the refresh or the load-more indicator, and
 * whether to replace or append rows. currentPage is the shared paging state: a refresh resets it
 * to 1, and each non-empty page moves it forward. An empty or failed first page swaps the list for
 * a status screen with a follow-up button.
 */
package com.elbevio.jazhanghui.activity.mvp.secondclassroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SelectCourseListAdapter;
import com.elbevio.jazhanghui.activity.widget.AppLoadMoreFooter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondClassRoomActivity extends MvpActivity<SecondClassRoomPresenter> implements SecondClassRoomContract.View {
    MultipleStatusLayout statusLayout;
    XRecyclerView mRecyclerViewClassInfos;
    /**
     * Page number the next request asks for. It is reset to 1 on refresh and raised only after a
     * non-empty page arrives, so after two filled pages it is 3.
     */
    private int currentPage = 1;
    /**
     * Holds every row shown so far. A refresh replaces its list and load-more appends to it, and
     * its size is compared with the server total to stop paging.
     */
    private SelectCourseListAdapter courseListAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_second_class_room;
    }

    @Override
    protected void initEventAndData() {
        statusLayout = (MultipleStatusLayout) findViewById(R.id.status_layout);
        mRecyclerViewClassInfos = (XRecyclerView) findViewById(R.id.recylerView_class_info);
        // Uses the grade name stored under "user_grade_name" as the title; if that value is empty
        // or missing, the generic string is used instead.
        String gradeName = PreferenceUtil.getStr("user_grade_name");
        if (!TextUtils.isEmpty(gradeName)) {
            setTitle(gradeName);
        } else {
            setTitle(getString(R.string.second_classroom));
        }
        mRecyclerViewClassInfos.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewClassInfos.setFootView(new AppLoadMoreFooter(this));
        mRecyclerViewClassInfos.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Jumps back to the top before refetching so the replaced first page is what the
                // user sees.
                if (mRecyclerViewClassInfos != null && courseListAdapter != null) {
                    mRecyclerViewClassInfos.scrollToPosition(0);
                }
                // Passes false because the list's own refresh header is already showing, so no
                // full-screen loading state is needed.
                refreshData(false);
            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        // The adapter starts with a null list; rows arrive later through setmList or addAll.
        courseListAdapter = new SelectCourseListAdapter(this, null);
        mRecyclerViewClassInfos.setAdapter(courseListAdapter);
        // The first load passes true, so the presenter shows the loading state until the request
        // ends.
        refreshData(true);
    }

    @Override
    protected void setListener() {

    }

    private void refreshData(boolean isShowLoading) {
        getSecondClassRoonLesson(isShowLoading, false);
    }

    private void loadMoreData() {
        getSecondClassRoonLesson(false, true);
    }

    private void getSecondClassRoonLesson(boolean isShowLoading, boolean isLoadMore) {
        // Any refresh starts again from page 1; load-more reuses the current page counter.
        if (!isLoadMore) {
            currentPage = 1; // 页码刷为第一页
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + currentPage);
        // Page size is fixed at 10, which the end-of-list check below depends on together with the
        // server's total count.
        params.put("pageSize", "10");
        mPresenter.getSecondClassRoomInfo(isShowLoading, isLoadMore, params);
    }

    @Override
    public void onGetLessonListDataSucc(boolean isLoadMore, PYListDataResponse listData) {
        // A missing response shows the empty screen at once. Neither refreshComplete nor
        // loadMoreComplete is called on this path.
        if (this.mRecyclerViewClassInfos == null || listData == null) {
            stateError(getString(R.string.hk_selectcourse_empty), R.drawable.ic_common_no_result, getString(R.string.hk_regist_other), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When trackSwitch is set, the click stops here after the tracking calls and
                    // does not navigate.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    goToHomePage();
                }
            });
            return;
        }
        if (courseListAdapter != null) {
            List<PYListDataResponse.PYLessonInfo> itemLists = listData.getQueryData();
            // Load-more appends a non-empty page and advances the counter. An empty page leaves
            // currentPage unchanged, so the next scroll asks for the same page again.
            if (isLoadMore) {
                mRecyclerViewClassInfos.loadMoreComplete();
                if (itemLists != null && itemLists.size() > 0) {
                    courseListAdapter.addAll(itemLists);
                    currentPage++;
                }
            } else {
                mRecyclerViewClassInfos.refreshComplete();
                // Refresh replaces all rows. An empty first page shows the empty screen instead,
                // and the adapter keeps whatever list it held before.
                if (itemLists != null && itemLists.size() > 0) {
                    courseListAdapter.setmList(itemLists);
                    courseListAdapter.notifyDataSetChanged(); // 刷新数据
                    currentPage++;
                } else {
                    stateError(getString(R.string.hk_selectcourse_empty), R.drawable.ic_common_no_result, getString(R.string.hk_regist_other), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            MethodAgent.visualizedOnViewClicked(v);
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            goToHomePage();
                        }
                    });
                }
            }
            List<PYListDataResponse.PYLessonInfo> list = courseListAdapter.getmList();
            // Stops further load-more once the rows held reach the server total. For example, with
            // a total of 25: 10 rows, then 20, then 25, and 25 >= 25 sets no-more after the third
            // page.
            if (list != null && list.size() > 0 && list.size() >= listData.getQueryCount()) {
                mRecyclerViewClassInfos.setNoMore(true); // 没有更多了
            }
        }
    }

    @Override
    public void onGetLessonListDataFailed(boolean isLoadMore, int code, String msg) {
        // A failed load-more keeps the rows and only shows the message. A failed refresh replaces
        // the screen with an error state whose button reruns the first load with the loading
        // state. currentPage is not changed, so a retry asks for the same page.
        if (isLoadMore) {
            if (mRecyclerViewClassInfos != null) {
                mRecyclerViewClassInfos.loadMoreComplete();
            }
            showErrorMsg(msg);
        } else {
            if (mRecyclerViewClassInfos != null) {
                mRecyclerViewClassInfos.refreshComplete();
            }
            stateError(msg, R.drawable.ic_common_no_result, getString(R.string.retry_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    refreshData(true);
                }
            });
        }
    }

    /**
     * Opens HomeActivity from the empty-state button; this activity is not finished.
     */
    private void goToHomePage() {
        Intent intent = new Intent(SecondClassRoomActivity.this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override reports a begin marker before the super call and an end marker
        // after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the begin marker is reported for focus changes.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.secondclassroom.SecondClassRoomActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
