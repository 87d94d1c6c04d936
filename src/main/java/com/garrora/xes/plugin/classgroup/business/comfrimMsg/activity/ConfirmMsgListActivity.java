/*
 * Shows a paged list of confirmation notices for one group, loaded from NetAPI with the group id,
 * page number and stored student id as request parameters. onCreate builds the views and then
 * requests page 1. Pull-to-refresh resets to page 1 and replaces the list, while the adapter's
 * auto load-more appends the next page. The fields pageNo, LOAD_TAG and msgId are shared by these
 * paths and decide what a response does. After a replacing load, the list scrolls to the entry
 * whose netEasyMsgId matches the "confirm_id" extra, if there is one.
 */
package com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemClickListener;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.adapter.NotifyListAdapter;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.bean.NotifyInfo;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmMsgListActivity extends Activity {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private NotifyListAdapter mNotifyListAdapter;
    private Activity mContext;
    /**
     * The activity's own copy of the rows; after each change it is handed to the adapter again
     * through setData.
     */
    private List<NotifyInfo> notifyList;
    private String groupId;
    /**
     * Starts as the "confirm_id" extra and is only used to pick a row to scroll to; refresh and
     * load-more clear it so later responses do not jump back to that row.
     */
    private String msgId;
    private final String PAGE_SIZE = "10";
    /**
     * Page to request next; every response with non-null data increments it, and pull-to-refresh
     * sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Load-more leaves this false, so later pages keep appending until a pull-to-refresh sets it
     * true again.
     */
    private boolean LOAD_TAG = true;//true:刷新, false:加载更多


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onCreate", true);
        // The numeric argument differs per lifecycle method: 0 here, 1 in onStart, 2 in onResume
        // and 3 in onWindowFocusChanged.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.classgroup_im_confirm_list_activity);
        // initView must run first, because initData attaches the adapter to mRecyclerView and the
        // first response uses linearLayoutManager, both set in initView.
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onCreate", false);
    }

    private void initView() {
        // The "account" extra is sent as the groupId request parameter.
        groupId = getIntent().getStringExtra("account");
        ImCommonTitleView titleView = findViewById(R.id.confirm_list_titleview);
        titleView.setMiddleTitle(getResources().getString(R.string.classgroup_im_confirm_msg_list_class_info));
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is set, the click is recorded but the page is not closed.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onBackPressed();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pulling down starts a refresh through the inner OnRefreshListener, which restarts paging
        // from page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener());
        mRefreshLayout.setColorSchemeColors(Color.parseColor("#ff3699ff"));// 设置loading三个点点的颜色
        mRefreshLayout.setEnabled(true);
    }

    private void initData() {
        notifyList = new ArrayList<>();
        msgId = getIntent().getStringExtra("confirm_id");
        mNotifyListAdapter = new NotifyListAdapter(mContext);
        mRecyclerView.setAdapter(mNotifyListAdapter);
        mNotifyListAdapter.setOnItemClickListener(new OnRecyclerViewItemClick());
        mNotifyListAdapter.openAutoLoadMore(true);
        // pageNo is not changed here; load-more relies on the previous response having already
        // incremented it.
        mNotifyListAdapter.setOnLoadMoreListener(() -> {
            msgId = "";
            LOAD_TAG = false;
            requestNotifyList();
        });
        // The first request uses pageNo 1 with LOAD_TAG true, so its result replaces the empty
        // list and may scroll to msgId.
        requestNotifyList();
    }

    public void requestNotifyList() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("studentId", PreferenceUtil.getStr("student_id"));
        NetHelper.getInstance().request(NetAPI.getApi().getComfirmNoticeList(map), new NetSubscriber<BaseResponse<List<NotifyInfo>>>() {
            @Override
            public void onDataWithoutView(BaseResponse<List<NotifyInfo>> response) {
                // The spinner is stopped in both callbacks, whatever the outcome.
                mRefreshLayout.setRefreshing(false);
                // When data is null, nothing is shown and pageNo is not advanced, so the same page
                // is asked for again next time.
                if (response.getData() != null) {
                    List<NotifyInfo> bean_notifyList = response.getData();
                    if (bean_notifyList != null) {
                        if (LOAD_TAG) {
                            notifyList.clear();
                            notifyList.addAll(bean_notifyList);
                            mNotifyListAdapter.canAutoLoadMore();
                            mNotifyListAdapter.setData(notifyList);
                            mNotifyListAdapter.openAutoLoadMore(true);
                            // Yields -1 when msgId is empty or no row matches; scollToPosition
                            // then handles that value.
                            int index = getItemIndex(msgId);
                            scollToPosition(index);
                        } else {
                            // An empty page turns auto load-more off; pageNo is still incremented
                            // below, and a refresh is what turns load-more back on.
                            if (bean_notifyList.size() <= 0) {
                                mNotifyListAdapter.openAutoLoadMore(false);
                            } else {
                                notifyList.addAll(bean_notifyList);
                                mNotifyListAdapter.setData(notifyList);
                                mNotifyListAdapter.openAutoLoadMore(true);
                            }
                        }
                    }
                    // Example: a refresh sets pageNo to 1, its response makes it 2, and the next
                    // load-more therefore asks for page 2.
                    pageNo++;
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse response) {
                mRefreshLayout.setRefreshing(false);
                // The message shown depends on whether the network is reachable at the time of
                // failure.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    ToastUtil.show(mContext, getResources().getString(R.string.classgroup_net_fail_toast));
                } else {
                    ToastUtil.show(mContext, getResources().getString(R.string.classgroup_im_file_detail_system_execption));
                }
            }
        });
    }

    /**
     * Linear search that returns the first row whose netEasyMsgId equals msgId, or -1 when msgId
     * is empty or no row matches.
     */
    private int getItemIndex(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return -1;
        }
        for (int i = 0; i < notifyList.size(); i++) {
            if (TextUtils.equals(notifyList.get(i).netEasyMsgId, msgId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 滚动到指定位置，位置在首个可见项之前或超出列表时滚动到顶部
     */
    public void scollToPosition(int position) {
        // Example: if the first visible row is 0 and the target is 5, row 5 is scrolled to the top
        // edge with offset 0; if the first visible row is 3 and the target is 1, it scrolls to row
        // 0 instead.
        if (position < linearLayoutManager.findFirstVisibleItemPosition() || position > notifyList.size()) {
            position = 0;
        }
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity",
                "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Resets the shared paging state before requesting, so the response takes the replacing branch
     * and starts from page 1.
     */
    private class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            msgId = "";
            pageNo = 1;
            LOAD_TAG = true;
            requestNotifyList();
        }
    }

    private class OnRecyclerViewItemClick implements OnItemClickListener {

        @Override
        public void onItemClick(View itemView, int position) {

        }
    }
}
