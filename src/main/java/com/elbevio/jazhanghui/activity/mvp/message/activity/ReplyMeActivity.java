/*
 * Shows the user's list of replies, loads it one page at a time using a date cursor, and lets the
 * user select replies and delete them in an edit mode. initEventAndData binds the views, footer
 * and listeners, then requestData asks the presenter for the first page. The presenter reports
 * back through getReplayListSuccess or getReplayListFailed, which append to rows and set the
 * end-of-list state. The rows list is shared with the adapter. The edit menu item switches
 * isBrowseMode, and the delete button leads through a confirm dialog to delete, after which
 * deleteReplaySuccess removes the checked rows locally. isFirstIn decides whether a response is
 * treated as the first page or as a load-more page.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.ReplayMineAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.model.ReplayMineBean;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ReplyMeContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ReplyMePresenter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 回复我的
 */
public class ReplyMeActivity extends MvpActivity<ReplyMePresenter> implements ReplyMeContract.View {

    /**
     * Request code passed to AppWebViewActivity.startNewsDetailActivity when a row opens its
     * detail page.
     */
    public static final int RequestCode_NewsDetail = 1;
    private ReplayMineAdapter replayMineAdapter;
    /**
     * True in browse mode and false in edit mode; switchMode and deleteReplaySuccess flip it.
     */
    private boolean isBrowseMode = true;
    /**
     * Scratch counter of unchecked rows, used only inside the row checkbox handler and reset to 0
     * at the end of each click.
     */
    private int allChecked = 0;
    /**
     * Date of the last loaded row, sent as the "date" cursor by doLoadMore; it stays null until a
     * successful response leaves rows non-empty.
     */
    private String lastDatetime;
    /**
     * Set when the last response ended the list; deleteReplaySuccess shows the empty state only
     * while this is true.
     */
    private boolean isHasNoMore;
    XRecyclerView replayXRecyclerView;
    RelativeLayout layoutEdit;
    LinearLayout layoutDeleteAll;
    CheckBox deleteAllCheckbox;
    Button btnDelete;
    /**
     * Edit menu item, null until onCreateOptionsMenu runs, which is why the response handlers
     * check it for null before use.
     */
    private MenuItem item;

    /**
     * Backing list handed by reference to the adapter; it is appended to and trimmed in place,
     * never replaced.
     */
    List<ReplayMineBean.DataEntity> rows = new ArrayList<>();
    /**
     * True for the first-page request (including retry) and false once the user asks for more; it
     * selects the end-of-list rule and whether a failure replaces the screen with the error page.
     */
    private boolean isFirstIn = true;
    private String mPageTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_replay_mine;
    }

    @Override
    protected void initEventAndData() {
        replayXRecyclerView = (XRecyclerView) findViewById(R.id.replayXRecyclerView);
        layoutEdit = (RelativeLayout) findViewById(R.id.layout_edit);
        layoutDeleteAll = (LinearLayout) findViewById(R.id.layout_delete_all);
        deleteAllCheckbox = (CheckBox) findViewById(R.id.delete_all_checkbox);
        btnDelete = (Button) findViewById(R.id.btn_delete);

        //设置标题
        mPageTitle = getIntent().getStringExtra("pageTitle");
        // A missing or empty "pageTitle" extra falls back to the string resource.
        if (TextUtils.isEmpty(mPageTitle)) {
            mPageTitle = getResources().getString(R.string.replay_me);
        }
        setTitle(mPageTitle);
        // The footer offers tap-to-load-more; the tap and the scroll load-more callback both clear
        // isFirstIn and then call doLoadMore.
        LoadMoreClickToAddMoreFooter loadMoreClickToAddMoreFooter = new LoadMoreClickToAddMoreFooter(this);
        loadMoreClickToAddMoreFooter.setClickToloadMoreListener(new LoadMoreClickToAddMoreFooter.ClickToloadMoreListener() {
            @Override
            public void clicktoLoadmore() {
                //此处写加载回调
                isFirstIn = false;
                doLoadMore();
            }
        });
        replayXRecyclerView.setFootView(loadMoreClickToAddMoreFooter);
        // Pull-to-refresh is off, so the onRefresh callback below is left empty.
        replayXRecyclerView.setPullRefreshEnabled(false);
        replayXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the same rows list, so additions and removals here show up after
        // notifyDataSetChanged.
        replayMineAdapter = new ReplayMineAdapter(this, rows);
        replayXRecyclerView.setAdapter(replayMineAdapter);

        // 刷新和加载监听
        replayXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                isFirstIn = false;
                doLoadMore();
            }
        });

        // 条目点击监听
        replayMineAdapter.setOnItemClick(new ReplayMineAdapter.OnItemClick() {
            @Override
            public void OnItemClickListener(ReplayMineAdapter.ReplayMineHolder holder, int position) {
                // Toggles the tapped row's checked flag and swaps the icon directly on the holder,
                // without notifying the adapter.
                if (rows.get(position).isChecked()) {
                    rows.get(position).setChecked(false);
                    holder.replaySelect.setImageResource(R.mipmap.xesapp_rdp_corner_uncheck);
                } else {
                    rows.get(position).setChecked(true);
                    holder.replaySelect.setImageResource(R.mipmap.xesapp_rdp_corner_checked);
                }
                // Counts unchecked rows. Example: with 3 rows, 2 of them checked, allChecked is 1,
                // so select-all is unticked and delete is enabled. With all 3 unchecked it is 3,
                // which equals the size, so delete is disabled. With 0 unchecked, select-all is
                // ticked.
                for (int i = 0; i < rows.size(); i++) {
                    if (!rows.get(i).isChecked()) {
                        allChecked += 1;
                    }
                }
                if (allChecked > 0) {
                    deleteAllCheckbox.setChecked(false);
                } else {
                    deleteAllCheckbox.setChecked(true);
                }

                if (allChecked == rows.size()) {
                    btnDelete.setEnabled(false);
                } else {
                    btnDelete.setEnabled(true);
                }
                // Reset so the next click counts from zero again.
                allChecked = 0;
            }

            @Override
            public void OnItemClick(int position) {
                //进入详情页
                FeedInfo feedInfo = new FeedInfo();
                ReplayMineBean.DataEntity dataEntity = rows.get(position);
                feedInfo.setTitle(dataEntity.getTitle());
                String contentUrl = dataEntity.getContent_url();
                // Adds position=top with "&" when the URL already has a query string and with "?"
                // otherwise.
                if (contentUrl != null && contentUrl.contains("?")) {
                    feedInfo.content_url = dataEntity.getContent_url() + "&position=top";
                } else {
                    feedInfo.content_url = dataEntity.getContent_url() + "?position=top";
                }
                // The article id is taken from getReply_avator as it stands.
                feedInfo.setArticle_id(dataEntity.getReply_avator());
                //jump to detail
                AppWebViewActivity.startNewsDetailActivity(ReplyMeActivity.this, RequestCode_NewsDetail, feedInfo, "");

                // track target_url and comment_id
                String target_url = rows.get(position).getContent_url();
                // Records the click with the row's target URL and reply comment id.
                String comment_id = rows.get(position).getReply_comment_id();
                Map<String, String> trackMap = new HashMap<>();
                trackMap.put("target_url", target_url);
                trackMap.put("comment_id", comment_id);
                TrackUtil.track("13-002-005$0.0.3", trackMap);
            }
        });
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Marks this as a first-page load, so the success handler applies the 10-row rule to the
        // whole list and a failure shows the error page.
        isFirstIn = true;
        Map<String, String> params = new HashMap<>();
        // Shows the loading state, which stateMain ends in the success handler.
        stateLoading();
        // Student id and city code come from preferences; no "date" is sent, so the server returns
        // the first page.
        params.put("stu_id", PreferenceUtil.getStr("student_id"));
        params.put("area", PreferenceUtil.getStr("user_location_city_code"));
        mPresenter.getReplayList(params);
    }

    /**
     * 请求更多
     */
    private void doLoadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", PreferenceUtil.getStr("student_id"));
        params.put("area", PreferenceUtil.getStr("user_location_city_code"));
        // The date of the last loaded row tells the server where the next page starts.
        params.put("date", lastDatetime);
        mPresenter.getReplayList(params);
    }


    @Override
    public void getReplayListSuccess(List<ReplayMineBean.DataEntity> dataEntities) {
        stateMain();
        replayXRecyclerView.setVisibility(View.VISIBLE);
        // New entries are appended after the existing rows, so load-more pages accumulate in
        // order.
        rows.addAll(dataEntities);
        // An empty list after appending shows the empty state and hides the list, the edit bar and
        // the menu item.
        if (rows.size() <= 0) {
            showEmpty(getString(R.string.no_replay), R.drawable.ic_common_no_result);
            replayXRecyclerView.setVisibility(View.GONE);
            layoutEdit.setVisibility(View.GONE);
            if (item != null) {
                item.setVisible(false);
            }
        } else {
            replayXRecyclerView.setVisibility(View.VISIBLE);
            // Moves the paging cursor to the last row's date for the next doLoadMore.
            lastDatetime = rows.get(rows.size() - 1).getDate();
            if (item != null) {
                item.setVisible(true);
            }
        }

        // Stops the footer's loading indicator before the end-of-list check below.
        replayXRecyclerView.loadMoreComplete();
        isHasNoMore = false;
        // A load-more page with fewer than 10 entries ends the list. Example: a page of 7 sets
        // no-more, while a page of 10 keeps the footer active.
        if (!isFirstIn && (dataEntities == null || dataEntities.size() < 10)) {
            replayXRecyclerView.setNoMore(true);
            isHasNoMore = true;
        }

        // On the first load the whole list is measured. Example: 6 rows set no-more, and 10 rows
        // leave load-more available.
        if (isFirstIn && rows.size() < 10) {
            replayXRecyclerView.setNoMore(true);
            isHasNoMore = true;
        }
        // Redraws after the append; a single notify covers both the first load and load-more.
        replayMineAdapter.notifyDataSetChanged();
    }


    @Override
    public void getReplayListFailed(int code, String message) {
        replayXRecyclerView.loadMoreComplete();
        // Only first-page failures replace the screen with the error view; a load-more failure
        // just stops the footer and keeps the loaded rows.
        if (isFirstIn) {
            // An empty server message falls back to the no-connection string; the retry button
            // runs doRetry.
            stateError(TextUtils.isEmpty(message) ? getResources().getString(R.string.network_no_connect) : message, code,
                    getString(com.garrora.xes.app.resource.R.string.retry_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodAgent.onViewClicked(view);
                            doRetry();
                        }
                    });
            if (item != null) {
                item.setVisible(false);
            }
            replayXRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doRetry() {
        // Retry reruns requestData, which sets isFirstIn again and shows the loading state.
        super.doRetry();
        requestData();
    }

    @Override
    public void deleteReplaySuccess() {
        // Confirms the deletion, then removes the checked rows locally instead of reloading.
        ToastUtil.show(mContext, getResources().getString(R.string.hk_del_succ));
        stateMain();
        // Checked rows are collected first and removed in one step, so rows is not changed while
        // it is being iterated.
        List<ReplayMineBean.DataEntity> checkedBeens = new ArrayList<>();
        for (ReplayMineBean.DataEntity dataEntity : rows) {
            if (dataEntity.isChecked()) {
                checkedBeens.add(dataEntity);
            }
        }
        rows.removeAll(checkedBeens);
        // The empty state is shown only when no more pages exist; otherwise the list stays visible
        // so more rows can still be loaded.
        if (isHasNoMore) {
            if (rows == null || rows.size() == 0) {
                showEmpty(getString(R.string.no_replay), R.drawable.ic_common_no_result);
                item.setVisible(false);
                layoutEdit.setVisibility(View.GONE);
                replayXRecyclerView.setVisibility(View.GONE);
            } else {
                replayXRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // A completed delete returns the screen to browse mode, restoring the "edit" title and
        // hiding the edit bar.
        if (!isBrowseMode) {
            isBrowseMode = true;
            MenuItem editItem = item;
            editItem.setTitle(getString(R.string.edit));
            layoutEdit.setVisibility(View.GONE);
            if (replayMineAdapter != null) {
                replayMineAdapter.setFlag(false);
                // 点击完成的时候还是全选，删除后需要取消全选状态
                replayMineAdapter.setAllNoChecked(false);
                deleteAllCheckbox.setChecked(false);
            }
        }

    }

    @Override
    protected void setListener() {
        // Select-all works from the checkbox's current state: when ticked it clears every row and
        // disables delete, and otherwise it selects every row and enables delete.
        layoutDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true the click is only reported and the toggle
                // is skipped; the delete button below behaves the same way.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (deleteAllCheckbox.isChecked()) {
                    if (replayMineAdapter != null) {
                        replayMineAdapter.setAllChecked(false);
                        deleteAllCheckbox.setChecked(false);
                    }
                    btnDelete.setEnabled(false);
                } else {
                    if (replayMineAdapter != null) {
                        replayMineAdapter.setAllChecked(true);
                        deleteAllCheckbox.setChecked(true);
                    }
                    btnDelete.setEnabled(true);
                }
            }
        });


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Delete goes ahead only if at least one row is checked; it then records tracking
                // and shows the confirmation dialog.
                boolean isDelete = false;
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).isChecked()) {
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete) {
                    track();
                    showDeleteCommentDialog();
                }
            }
        });
    }

    private void showDeleteCommentDialog() {
        final CommonDialog dialog = new CommonDialog(mContext);
        // The dialog cannot be dismissed by back or outside touch, so the user must choose cancel
        // (no action) or OK, which calls delete.
        dialog.setCancelable(false);
        dialog.setContent(getResources().getString(R.string.delete_sure_reply));
        dialog.setNegativeButton(getResources().getString(R.string.hk_cancel), null);
        dialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                delete();
            }
        });
        dialog.show();
    }

    private void delete() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", PreferenceUtil.getStr("student_id"));
        params.put("area", PreferenceUtil.getStr("user_location_city_code"));
        // Joins the checked rows' reply comment ids with commas, adding a comma only once the
        // buffer is non-empty. Example: ids a and c checked out of a, b, c gives "a,c".
        StringBuffer sbReplayIds = new StringBuffer();
        for (int j = 0; j < rows.size(); j++) {
            if (rows.get(j).isChecked()) {
                String newsId = rows.get(j).getReply_comment_id();
                if (!TextUtils.isEmpty(sbReplayIds)) {
                    sbReplayIds.append(",");
                }
                sbReplayIds.append(newsId);
            }
        }
        params.put("reply_comment_ids", sbReplayIds.toString());
        mPresenter.deleteReplay(params);
    }

    private void track() {
        // Builds the same comma-joined id list as delete; because track runs before the dialog
        // opens, the event is recorded even if the user cancels.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isChecked()) {
                String newsId = rows.get(i).getReply_comment_id();
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(",");
                }
                sb.append(newsId);
            }
        }
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("comment_id", sb.toString());
        TrackUtil.track("13-002-003$0.0.3", trackMap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_replay, menu);
        // Keeps the edit item so the response handlers and switchMode can change its visibility
        // and title.
        item = menu.findItem(R.id.menu_edit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // Only the edit item is handled here; every selection still goes on to the superclass.
            switchMode();
        }
        return super.onOptionsItemSelected(item);
    }

    private void switchMode() {
        // Edit mode cannot be entered while there are no rows.
        if (rows == null || rows.size() <= 0) {
            return;
        }
        // Entering edit mode sets the title to the completed string, shows the edit bar and
        // switches the adapter flag on; leaving it restores "edit", hides the bar, clears every
        // row's selection and unticks select-all.
        if (isBrowseMode) {
            isBrowseMode = false;
            item.setTitle(getString(R.string.hk_completed));
            TrackUtil.track("13-002-002$0.0.3");
            layoutEdit.setVisibility(View.VISIBLE);
            if (replayMineAdapter != null) {
                replayMineAdapter.setFlag(true);
                replayMineAdapter.notifyDataSetChanged();
            }
        } else {
            isBrowseMode = true;
            item.setTitle(getString(R.string.edit));
            TrackUtil.track("13-002-004$0.0.3");
            layoutEdit.setVisibility(View.GONE);
            if (replayMineAdapter != null) {
                replayMineAdapter.setFlag(false);
                replayMineAdapter.setAllNoChecked(false);
                deleteAllCheckbox.setChecked(false);
            }
        }
    }

    @Override
    protected void initInject() {
        // Injects this activity's dependencies through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call between a start and an end trace marker for
        // ActivityAgent.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Here only the start marker is emitted before the super call.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
