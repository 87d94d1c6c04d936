/*
 * Shows the signed-in student's saved articles as a paged list and lets the user open one or
 * delete several at once. initEventAndData requests the first page with an empty date, and
 * doLoadMore requests later pages using the publish time of the last loaded item. The presenter
 * reports back through getCollectionSuccess, deleteCollectionsSuccess and deleteCollectionsFail.
 * The options menu switches between browse mode and edit mode (mMode); in edit mode a row tap
 * toggles its checked state, and the bottom bar offers select-all and delete. The activity, the
 * adapter and the delete logic all share collectionList, and each item's checked flag in it is the
 * one record of the selection.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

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
import com.elbevio.jazhanghui.activity.mvp.navigator.adapter.MyCollectionAdapter;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MineCollectionContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.presenter.MineCollectionPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends MvpActivity<MineCollectionPresenter> implements MineCollectionContract.View {

    /**
     * Request code passed to AppWebViewActivity.startNewsDetailActivity when a saved article is
     * opened in browse mode.
     */
    public static final int RequestCode_NewsDetail = 1;

    XRecyclerView rvCollection;
    LinearLayout layoutCheckAll;
    CheckBox deleteAllCheckbox;
    Button btnDelete;
    RelativeLayout layout_edit;


    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Tells the select-all control what its next tap does: true means the next tap checks every
     * item, false means it clears them all.
     */
    private boolean flag = true;
    /**
     * The list that was handed to the adapter, so it is changed in place (clear, addAll,
     * removeAll) and never replaced.
     */
    List<CollectionBean.DataEntity> collectionList = new ArrayList<>();
    private boolean mMode;
    private MenuItem menu_collect;
    /**
     * Scratch counter for the row-tap handler. It is reset to 0 after each tally so that the next
     * count starts clean.
     */
    private int uncheckedCount = 0;
    LinearLayout noCollection;
    /**
     * Paging cursor sent as the "date" parameter. It is empty only before the first load more, and
     * while it is empty getCollectionSuccess replaces the list instead of appending to it.
     */
    private String date = "";
    private long lastDatetime;   //最后返回的一条数据的时间戳
    /**
     * True until the first load more. getCollectionSuccess uses it to choose which rule decides
     * "no more data".
     */
    private boolean isFirstIn = true;
    /**
     * True once the server has shown that no further pages exist. deleteCollectionsSuccess only
     * updates the empty-state views when this is set.
     */
    private boolean isHasNoMore;


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected void initEventAndData() {
        rvCollection = findViewById(R.id.collectionXRecyclerView);
        layoutCheckAll = findViewById(R.id.layout_delete_all);
        layout_edit = findViewById(R.id.layout_edit);
        deleteAllCheckbox = findViewById(R.id.delete_all_checkbox);
        btnDelete = findViewById(R.id.btn_delete);
        noCollection = findViewById(R.id.noCollection);
        setTitle(getString(R.string.my_collection));

        // The footer's click-to-load and the recycler's scroll-triggered onLoadMore both lead to
        // doLoadMore. Pull-to-refresh is turned off, so the empty onRefresh is never reached that
        // way.
        LoadMoreClickToAddMoreFooter foot = new LoadMoreClickToAddMoreFooter(this);
        foot.setClickToloadMoreListener(() -> doLoadMore());
        rvCollection.setFootView(foot);
        rvCollection.setPullRefreshEnabled(false);
        rvCollection.setLayoutManager(new LinearLayoutManager(this));
        myCollectionAdapter = new MyCollectionAdapter(this, collectionList);
        rvCollection.setAdapter(myCollectionAdapter);

        // First page request. Because date is still empty here, the response replaces whatever is
        // in collectionList.
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", PreferenceUtil.getStr("student_id"));
        map.put("area", PreferenceUtil.getStr("user_location_city_code"));
        map.put("date", date);
        mPresenter.getCollectionList(map);
        rvCollection.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                doLoadMore();
            }
        });
        // In edit mode a tap flips the item's checked flag and redraws its corner icon. Then it
        // counts unchecked items to sync the select-all box and flag, and enables delete only if
        // at least one item is checked. For example, with 3 items and 1 checked, uncheckedCount is
        // 2, so select-all is unchecked, flag is true and delete is enabled.
        myCollectionAdapter.setOnItemClick((holder, position) -> {
            boolean ischeck = collectionList.get(position).isChecked();
            if (mMode) { // 编辑模式
                if (ischeck) { // 选中
                    collectionList.get(position).setChecked(false); // 未选中
                    holder.collectionSelect.setImageResource(R.mipmap.xesapp_rdp_corner_uncheck);
                } else {
                    collectionList.get(position).setChecked(true);
                    holder.collectionSelect.setImageResource(R.mipmap.xesapp_rdp_corner_checked);
                }
                for (int i = 0; i < collectionList.size(); i++) {
                    if (!collectionList.get(i).isChecked()) {
                        uncheckedCount++;
                    }
                }
                if (uncheckedCount > 0) {
                    deleteAllCheckbox.setChecked(false);
                    flag = true;
                } else {
                    deleteAllCheckbox.setChecked(true);
                    flag = false;
                }

                if (uncheckedCount == collectionList.size()) {
                    btnDelete.setEnabled(false);
                } else {
                    btnDelete.setEnabled(true);
                }
                uncheckedCount = 0;
            } else {
                // Browse mode builds a FeedInfo from the tapped item and opens its detail page.
                // pic_height and pic_width are parsed with Integer.parseInt, so a null or
                // non-numeric value throws NumberFormatException here.
                FeedInfo feedInfo = new FeedInfo();
                feedInfo.setArticle_id(collectionList.get(position).getArticle_id());
                feedInfo.setCover_photo_url(collectionList.get(position).getCover_photo_url());
                feedInfo.setTitle(collectionList.get(position).getTitle());
                feedInfo.content_url = collectionList.get(position).getContent_url();
                feedInfo.pic_height = Integer.parseInt(collectionList.get(position).getPic_height());
                feedInfo.pic_width = Integer.parseInt(collectionList.get(position).getPic_width());
                AppWebViewActivity.startNewsDetailActivity(MyCollectionActivity.this, RequestCode_NewsDetail, feedInfo, "");
                // Tracking event carrying the opened article's id and content URL.
                Map<String, String> map1 = new HashMap<>();
                map1.put("article_id", collectionList.get(position).getArticle_id());
                map1.put("target_url", collectionList.get(position).getContent_url());
                TrackUtil.track("14-022-004$0.0.3", map1);
            }
        });
    }

    /**
     * Turns off first-load rules and uses the last item's publish timestamp as the cursor. For
     * example, lastDatetime 1700 becomes date "1700", and from then on every response is appended.
     */
    private void doLoadMore() {
        isFirstIn = false;
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", PreferenceUtil.getStr("student_id"));
        map.put("area", PreferenceUtil.getStr("user_location_city_code"));
        date = lastDatetime + "";
        map.put("date", date);
        mPresenter.getCollectionList(map);
    }

    @Override
    protected void setListener() {
        layoutCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Click-agent hooks run first. When MethodAgent.trackSwitch is true the handler
                // returns before doing anything else.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if(MethodAgent.trackSwitch){
                    return;
                }
                // Applies the choice named by flag to the adapter and the checkbox, then flips
                // flag for the next tap. Select-all enables delete and clear-all disables it.
                if (flag) {
                    flag = false;
                    if (myCollectionAdapter != null) {
                        myCollectionAdapter.setAllChecked(true);
                        deleteAllCheckbox.setChecked(true);
                    }
                    btnDelete.setEnabled(true);
                } else {
                    flag = true;
                    if (myCollectionAdapter != null) {
                        myCollectionAdapter.setAllChecked(false);
                        deleteAllCheckbox.setChecked(false);
                    }
                    btnDelete.setEnabled(false);
                }

            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if(MethodAgent.trackSwitch){
                    return;
                }
                // Builds comma-joined strings of the checked items' article ids and content URLs,
                // adding a separator only once the builder is non-empty. For example, checked ids
                // "a" and "b" give "a,b". With nothing checked the handler returns without showing
                // the dialog.
                boolean isThereChecked = false;
                StringBuilder sb = new StringBuilder();
                StringBuilder url = new StringBuilder();
                for (int i = 0; i < collectionList.size(); i++) {
                    if (collectionList.get(i).isChecked()) {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(",");
                        }
                        sb.append(collectionList.get(i).getArticle_id());
                        if (!TextUtils.isEmpty(url)) {
                            url.append(",");
                        }
                        url.append(collectionList.get(i).getContent_url());
                        isThereChecked = true;
                    }
                }
                if (!isThereChecked) { // 没有被选中的直接退出
                    return;
                }

                // The URL list is used only for this tracking event. The delete request itself
                // sends only the article ids.
                Map<String, String> map1 = new HashMap<>();
                map1.put("article_id", sb.toString());
                map1.put("target_url", url.toString());
                TrackUtil.track("14-022-002$0.0.3", map1);
                // The confirm dialog can't be dismissed by back or an outside tap. Cancel has no
                // listener, and only OK sends deleteCollections. The result arrives in
                // deleteCollectionsSuccess or deleteCollectionsFail.
                final CommonDialog commonDialog = new CommonDialog(mContext);
                commonDialog.setCancelable(false);
                commonDialog.setContent(getResources().getString(R.string.delete_sure));
                commonDialog.setNegativeButton(getResources().getString(R.string.hk_cancel), null);
                commonDialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), v1 -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("stu_id", PreferenceUtil.getStr("student_id"));
                    map.put("area", PreferenceUtil.getStr("user_location_city_code"));
                    map.put("article_id", sb.toString());
                    mPresenter.deleteCollections(map);
                });
                commonDialog.show();


            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shopingcart, menu);
        // Keeps the edit item so onPrepareOptionsMenu, onOptionsItemSelected and
        // deleteCollectionsSuccess can change its title and visibility.
        menu_collect = menu.findItem(R.id.menu_edit);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The edit item is shown only when there are items, with a title that matches the current
        // mode. getCollectionSuccess calls invalidateOptionsMenu so this runs again after each
        // load.
        if (collectionList != null && collectionList.size() > 0) {
            menu_collect.setVisible(true);
            if (mMode) {
                menu_collect.setTitle(getString(R.string.hk_completed));
            } else {
                menu_collect.setTitle(getString(R.string.edit));
            }

        } else {
            menu_collect.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // Leaving edit mode hides the bottom bar, resets flag to true, disables delete, clears
            // every check and restores the "edit" title. Entering it needs a non-empty list and
            // only shows the bar and switches the adapter into selection mode.
            if (mMode) {
                layout_edit.setVisibility(View.GONE);
                mMode = false;
                flag = true;
                btnDelete.setEnabled(false);
                menu_collect.setTitle(getString(R.string.edit));
                TrackUtil.track("14-022-003$0.0.3");
                if (myCollectionAdapter != null) {
                    myCollectionAdapter.setMode(false);
                    myCollectionAdapter.setAllNoChecked(false);
                    deleteAllCheckbox.setChecked(false);
                }

            } else {
                if (collectionList != null && collectionList.size() > 0) {
                    layout_edit.setVisibility(View.VISIBLE);
                    mMode = true;
                    menu_collect.setTitle(getString(R.string.hk_completed));
                    TrackUtil.track("14-022-001$0.0.3");
                    if (myCollectionAdapter != null) {
                        myCollectionAdapter.setMode(true);
                    }
                }

            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getCollectionSuccess(List<CollectionBean.DataEntity> dataEntityList) {
        // An empty date means this is the first page, so earlier items are dropped before the new
        // ones are added.
        if (TextUtils.isEmpty(date)) {
            collectionList.clear();
        }
        if (dataEntityList != null) {
            collectionList.addAll(dataEntityList);
        }
        if (collectionList == null || collectionList.size() == 0) {
            layout_edit.setVisibility(View.GONE);
            noCollection.setVisibility(View.VISIBLE);
            rvCollection.setVisibility(View.GONE);
        } else {
            noCollection.setVisibility(View.GONE);
            rvCollection.setVisibility(View.VISIBLE);
            // The last item's pub_datetime becomes the cursor for the next doLoadMore.
            lastDatetime = collectionList.get(collectionList.size() - 1).getPub_datetime();
        }
        rvCollection.loadMoreComplete();
        isHasNoMore = false;
        // Pages are assumed to hold up to 10 items. After a load more, a null batch or a batch of
        // fewer than 10 ends paging. On the first load the whole list is checked instead: for
        // example, 7 items on entry means no more pages.
        if (!isFirstIn && (dataEntityList == null || dataEntityList.size() < 10)) {
            rvCollection.setNoMore(true);
            isHasNoMore = true;
        }
        if (isFirstIn && collectionList.size() < 10) {// 避免后台返回不到10条数据，显示“没有更多了”，再下拉
            rvCollection.setNoMore(true);
            isHasNoMore = true;
        }
        // Notifies the adapter after every response, including empty ones, so stale rows
        // disappear.
        myCollectionAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();

    }

    @Override
    public void deleteCollectionsSuccess() {
        ToastUtil.show(mContext, getResources().getString(R.string.hk_del_succ));
        // Removes the checked items locally instead of reloading. They are collected first so that
        // collectionList isn't changed while it is being iterated.
        List<CollectionBean.DataEntity> dataEntityList = new ArrayList<>();
        for (CollectionBean.DataEntity collect : collectionList) {
            if (collect.isChecked()) {
                dataEntityList.add(collect);
            }
        }
        collectionList.removeAll(dataEntityList);
        // The views only switch between the empty placeholder and the list when no further pages
        // exist.
        if (isHasNoMore) {
            if (collectionList == null || collectionList.size() == 0) {
                layout_edit.setVisibility(View.GONE);
                noCollection.setVisibility(View.VISIBLE);
                rvCollection.setVisibility(View.GONE);
            } else {
                noCollection.setVisibility(View.GONE);
                rvCollection.setVisibility(View.VISIBLE);
            }
        }
        // After a delete, edit mode is left with the same resets as tapping the "completed" menu
        // item, except that no tracking event is sent.
        if (mMode) {
            layout_edit.setVisibility(View.GONE);
            mMode = false;
            flag = true;
            btnDelete.setEnabled(false);
            menu_collect.setTitle(getString(R.string.edit));
            if (myCollectionAdapter != null) {
                myCollectionAdapter.setMode(false);
                myCollectionAdapter.setAllNoChecked(false);
                deleteAllCheckbox.setChecked(false);
            }
        }
    }

    @Override
    public void deleteCollectionsFail() {
        // Failure only shows a toast. The list, the checks and edit mode are left as they were, so
        // the user can retry.
        ToastUtil.show(mContext, "删除失败");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports a start trace before calling super and an end trace
        // after it, using the class name and method name as keys.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start trace is sent here, before super is called.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
