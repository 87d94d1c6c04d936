/*
 * Shows one group's files as a paged list, using groupId from the launching intent.
 * reQuestGroupFile asks for page pageNo+1; the first load and load-more append the reply to
 * groupFileList, while pull-to-refresh resets paging and replaces the list. Each request records
 * its page, its replace-or-append mode and the current refresh count when it is sent. The reply
 * uses these to drop stale responses and to step pageNo back when the page fails or has no data.
 * Tapping a row opens FileDetailActivity for that file.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemClickListener;
import com.garrora.xes.plugin.classgroup.base.listener.OnLoadMoreListener;
import com.garrora.xes.plugin.classgroup.business.fileCloud.bean.GroupFileListInfo;
import com.garrora.xes.plugin.classgroup.business.groupchat.adapter.GroupFilesAdapter;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群文件列表
 */
public class GroupFileListActivity extends BaseImActivity {

    /**
     * Read from the "groupId" intent extra and sent with every page request.
     */
    private String groupId;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupFilesAdapter mGroupFileAdapter;
    /**
     * Backs the adapter through setData; item clicks index into it by position, so it must match
     * what the adapter shows.
     */
    private List<GroupFileListInfo> groupFileList;
    /**
     * True when the next reply should replace the list (set by refresh), false when it should
     * append (first load and load-more).
     */
    private boolean LOAD_TAG = false;
    /**
     * Last page number requested; 0 before any request, so the pre-increment makes the first
     * request page 1.
     */
    private int pageNo = 0;
    /**
     * Incremented on each pull-to-refresh so responses to requests sent before it are ignored.
     */
    private int refreshCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // getIntentData runs before initData so groupId is set before the first request.
        setContentView(R.layout.classgroup_im_parent_group_files_activity);
        getIntentData();
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onCreate", false);
    }

    private void getIntentData() {
        groupId = getIntent().getStringExtra("groupId");
    }

    private void initView() {
        ImCommonTitleView titleView = (ImCommonTitleView) searchViewById(R.id.parent_group_filelist_titleview);
        titleView.setRightButtonGone();
        titleView.setMiddleTitle(getString(R.string.classgroup_im_group_file_list_name));
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                finish();
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) searchViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener());
        mRefreshLayout.setColorSchemeColors(Color.parseColor("#ff3699ff"));
        // The spinner is shown here for the first load started in initData; the reply, a failure
        // or the offline check turns it off.
        mRefreshLayout.setRefreshing(true);
        mRecyclerView = (RecyclerView) searchViewById(R.id.rl_clound_disk);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        groupFileList = new ArrayList<>();
        mGroupFileAdapter = new GroupFilesAdapter(this);
        mRecyclerView.setAdapter(mGroupFileAdapter);
        mGroupFileAdapter.setOnItemClickListener(new OnRecyclerViewItemClick());
        // Auto load-more starts on; an empty page turns it off and a refresh turns it back on.
        mGroupFileAdapter.openAutoLoadMore(true);
        mGroupFileAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends, so it clears the replace mode a refresh may have left set.
                LOAD_TAG = false;
                reQuestGroupFile();
            }
        });
        reQuestGroupFile();//请求接口
    }

    private void reQuestGroupFile() {
        Log.e("----------", "reQuestGroupFile");
        // When offline, no request is sent and pageNo is left alone, so the next try asks for the
        // same page.
        if (!NetworkUtil.isNetAvailable(this)) {
            mRefreshLayout.setRefreshing(false);
            ToastUtil.show(this, "网络连接失败，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        // Page, mode and refresh count are captured at send time, so the reply acts on the values
        // of its own request and not on later changes.
        final int requestPage = ++pageNo;
        final boolean isRefresh = LOAD_TAG;
        // Example: pages 1-2 loaded and load-more sends page 3 with count 0; a refresh then makes
        // the count 1 and pageNo 1, so the page-3 reply no longer matches and is dropped instead
        // of being appended to the refreshed list.
        final int requestRefreshCount = refreshCount;
        map.put("pageNo", String.valueOf(requestPage));
        NetHelper.getInstance().request(NetAPI.getApi().getGroupFileList(map), new NetSubscriber<BaseResponse<List<GroupFileListInfo>>>() {
            @Override
            public void onDataWithoutView(BaseResponse<List<GroupFileListInfo>> result) {
                super.onDataWithoutView(result);
                // The stale check comes before the spinner is turned off, so an old reply does not
                // hide the spinner of a newer refresh.
                if (requestRefreshCount != refreshCount) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                // A null data field leaves the list as it is and steps pageNo back, so the page is
                // asked for again.
                if (result.getData() != null) {
                    List<GroupFileListInfo> respData = result.getData();
                    if (isRefresh) {
                        groupFileList.clear();
                        groupFileList.addAll(respData);
                        mGroupFileAdapter.setData(groupFileList);
                        // A refresh turns auto load-more back on in case an earlier empty page had
                        // turned it off.
                        mGroupFileAdapter.canAutoLoadMore();
                        mGroupFileAdapter.openAutoLoadMore(true);
                    } else {
                        // An empty page turns load-more off and leaves pageNo at that page; only a
                        // refresh starts paging again.
                        if (respData.size() <= 0) {
                            mGroupFileAdapter.openAutoLoadMore(false);
                        } else {
                            groupFileList.addAll(respData);
                            mGroupFileAdapter.setData(groupFileList);
                            mGroupFileAdapter.openAutoLoadMore(true);
                        }
                    }
                } else if (pageNo == requestPage) {
                    pageNo--;
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse baseResponse) {
                // The spinner is turned off even for a stale failure.
                mRefreshLayout.setRefreshing(false);
                // Stepped back only for a failure from the current refresh count that no later
                // request has passed.
                if (requestRefreshCount == refreshCount && pageNo == requestPage) {
                    pageNo--;
                }
                // Connectivity at failure time picks between the network-failure message and the
                // system-error message.
                if (!NetworkUtil.isNetAvailable(GroupFileListActivity.this)) {
                    ToastUtil.show(GroupFileListActivity.this, getResources().getString(R.string.classgroup_net_fail_toast));
                } else {
                    ToastUtil.show(GroupFileListActivity.this, getResources().getString(R.string.classgroup_im_file_detail_system_execption));
                }
            }
        });
    }

    private class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Reset to 0 so the refresh request asks for page 1.
            pageNo = 0;
            // Raised before the request is sent, so replies to all earlier requests fail the
            // refresh-count check and are ignored.
            refreshCount++;
            // Makes this reply clear and replace the list instead of appending.
            LOAD_TAG = true;
            reQuestGroupFile();
        }
    }

    private class OnRecyclerViewItemClick implements OnItemClickListener {

        @Override
        public void onItemClick(View view, int pos) {
            // pos is used as an index into groupFileList, which holds what was last given to the
            // adapter.
            GroupFileListInfo mGroupFileListInfo = groupFileList.get(pos);
            Intent mIntent = new Intent(mActivity, FileDetailActivity.class);
            mIntent.putExtra("filecode", mGroupFileListInfo.groupFileCode);
            mIntent.putExtra("groupId", groupId);
            // The extras pass the file code, the group id and the "from_group_file" source marker
            // to the detail screen.
            mIntent.putExtra("from", "from_group_file");
            startActivity(mIntent);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the screen on key-up; false is returned in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.fileCloud.activity.GroupFileListActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
