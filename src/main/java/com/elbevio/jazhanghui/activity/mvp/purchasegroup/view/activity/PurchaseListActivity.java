/*
 * Shows a group-purchase list for one activity: a horizontal row of subject tabs above a paged,
 * pull-to-refresh list of entries. Setup reads the activity and subject ids from the launching
 * intent and asks the presenter for subjects; subjectResult builds the tabs and triggers the first
 * list request, and each activityResult appends a page or shows an empty or error state. The
 * fields pagNum, refresh, loadMore and adapterList are shared between request and response:
 * requestList records which gesture started a call, and refreshAndloadMoreComplete reads those
 * flags when the answer comes back. Tapping a list entry opens a detail screen with parameters
 * built from that entry.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter.PurchaseListAdapter;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ActivityListBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PropConditionsBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubjectBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseListContract;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.PurchaseListPresenter;
import com.elbevio.jazhanghui.activity.mvp.uservice.adapter.CrossTabAdapter;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ReportItem;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.garrora.xes.business.course.mvvm.coursepattern.activity.CenterLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseListActivity extends MvpActivity<PurchaseListPresenter>  implements PurchaseListContract.View{
    RecyclerView mRecyclerView;
    XRecyclerView mXRecyclerView;
    RelativeLayout errorView;
    ImageView errorImg;
    TextView errorText;
    TextView errorBtn;

    /**
     * Created in initTab, so it stays null until the subjects have arrived.
     */
    private CrossTabAdapter subjectTabAdapter;
    /**
     * Holds the same SubjectBean objects the subject response delivered, so selection flags set
     * through either list are shared.
     */
    private List<SubjectBean> mTabs;
    private PurchaseListAdapter mPurchaseListAdapter;
    //序列化回的数据
    private List<PropConditionsBean> adapterList;
    private CenterLayoutManager layoutManage;
    private String activityId;
    /**
     * Starts from the intent, is replaced by the only tab's id or by the clicked tab's id, and is
     * sent as an empty string when it is "-1".
     */
    private String subjectId;
    /**
     * Page number of the next request; reset to 1 on refresh, tab change and retry, and
     * incremented only when a page returns rows.
     */
    private int pagNum = 1;
    private int pagSize = 10;
    /**
     * Set by requestList to record which gesture started the pending request, and cleared by
     * refreshAndloadMoreComplete.
     */
    private boolean refresh = false;
    private boolean loadMore = false;
    /**
     * Index of the selected tab, or -1 when no tab matched; a click on this index is ignored.
     */
    private int lastPotion = -1;

    /**
     * The two ids go under the extras "activity" and "subject", which initEventAndData reads back.
     */
    public static void start(Activity activity,String activityId,String subjectId){
        Intent intent = new Intent(activity, PurchaseListActivity.class);
        intent.putExtra("activity", activityId);
        intent.putExtra("subject", subjectId);
        activity.startActivity(intent);
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_purchase_list;
    }

    /**
     * Binds views, shows the loading state, reads the launch ids and reports a view event before
     * asking for subjects; the list adapter is built right away so it exists before any tab click
     * or list response uses it.
     */
    @Override
    protected void initEventAndData() {
        mRecyclerView = (RecyclerView) findViewById(R.id.purchase_tab);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.purchase_list_recycle);
        errorView = (RelativeLayout) findViewById(R.id.error_and_empty_view);
        errorImg = (ImageView) findViewById(R.id.iv_error_img_purchase);
        errorText = (TextView) findViewById(R.id.tv_error_text_purchase);
        errorBtn = (TextView) findViewById(R.id.tv_refresh_purchase);
        setTitle(getString(R.string.purchase_a_group));
        setToolbarLineVisibility(View.GONE);
        stateLoading();
        activityId = getIntent().getStringExtra("activity");
        subjectId = getIntent().getStringExtra("subject");
        // 进入列表
        HashMap<String,String> map = new HashMap<>();
        map.put("activity_id",activityId);
        TrackUtil.track("view", "11-047-001$0.0.7", map);
        adapterList = new ArrayList<>();
        mTabs = new ArrayList<>();

        // The list itself is not requested here; subjectResult starts it after the tabs are in
        // place, so the first page uses the subject chosen there.
        mPresenter.getSubject(activityId);
        initCourseList();
    }

    /**
     * Adds the subjects to mTabs and marks one as selected: a single subject is always chosen and
     * its id replaces subjectId; with several, the one whose id equals the subjectId from the
     * intent is chosen, and if none match, none is selected and lastPotion stays -1. Called with
     * an empty list, it hides the tab row.
     */
    private void initTab(List<SubjectBean> beans) {
        mTabs.addAll(beans);
        if(ListUtils.isEmpty(mTabs)) {
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        if(mTabs.size() == 1) {
            beans.get(0).selected = true;
            lastPotion = 0;
            subjectId = beans.get(0).subject_id;
        } else {
            for (int i = 0; i < beans.size(); i++) {
                if(subjectId.equals(beans.get(i).subject_id)) {
                    beans.get(i).selected = true;
                    lastPotion = i;
                }else {
                    beans.get(i).selected= false;
                }

            }
        }

        subjectTabAdapter = new CrossTabAdapter(this);
        subjectTabAdapter.setLineBg(R.drawable.toolbar_view_yellow);
        subjectTabAdapter.setSelectedColor(R.color.COLOR_333333);
        subjectTabAdapter.setUnselectedColor(R.color.COLOR_9BA1B0);
        subjectTabAdapter.setBlod(true);
        subjectTabAdapter.setmTabs(subjectTabs(mTabs));
        layoutManage = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManage.setSmoothScrollbarEnabled(false);
        mRecyclerView.setLayoutManager(layoutManage);
        mRecyclerView.setAdapter(subjectTabAdapter);
        // For example, moving from tab 0 to tab 2 sets lastPotion to 2, flips the selected flags,
        // scrolls to tab 2, resets paging and requests page 1 of the new subject with a loading
        // dialog.
        subjectTabAdapter.setiItermClick(position -> {
            if(lastPotion == position) {
                return;
            }
            // 点击科目
            HashMap<String,String> map = new HashMap<>();
            map.put("activity_id",activityId);
            TrackUtil.track("view", "11-047-001$0.0.7", map);
            lastPotion = position;
            for (int i = 0; i < mTabs.size(); i++) {
                mTabs.get(i).selected = (i == position);
            }
            layoutManage.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position);
            subjectTabAdapter.setmTabs(subjectTabs(mTabs));
            subjectTabAdapter.notifyDataSetChanged();
            pagNum = 1;
            subjectId = mTabs.get(position).subject_id;
            // Clearing before the request keeps rows of the old subject from mixing with the new
            // page, which activityResult appends to adapterList.
            adapterList.clear();
            mPurchaseListAdapter.setList(adapterList);
            mPurchaseListAdapter.notifyDataSetChanged();
            requestList(false, false, true);
        });
        subjectTabAdapter.notifyDataSetChanged();
    }

    /**
     * The subjects as the tab row's items (the cross-report tabs' adapter shows each item's term_name and
     * selection): each subject's name and whether it is chosen, taken anew each time the tabs are set.
     */
    private static List<ReportItem> subjectTabs(List<SubjectBean> subjects) {
        List<ReportItem> tabs = new ArrayList<>();
        for (SubjectBean subject : subjects) {
            ReportItem tab = new ReportItem();
            tab.term_name = subject.subject_name;
            tab.selected = subject.selected;
            tabs.add(tab);
        }
        return tabs;
    }

    /**
     * Sets up the vertical list, its pull-to-refresh and load-more callbacks, and the tap handler
     * on entries.
     */
    private void initCourseList() {
        mPurchaseListAdapter = new PurchaseListAdapter(this);
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_purchase, null);
        mXRecyclerView.addHeaderView(footView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Change animations are turned off and ids are marked stable, so notifyDataSetChanged
        // after each page redraws rows in place rather than cross-fading them.
        DefaultItemAnimator changeAnimator = (DefaultItemAnimator) mXRecyclerView.getItemAnimator();
        changeAnimator.setSupportsChangeAnimations(false);
        mPurchaseListAdapter.setHasStableIds(true);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setAdapter(mPurchaseListAdapter);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 but leaves adapterList untouched; the old rows are
                // dropped when the answer arrives and refreshAndloadMoreComplete is called with
                // clearList true.
                pagNum = 1;
                requestList(false, true, false);
            }

            @Override
            public void onLoadMore() {
                // Load more keeps pagNum, which activityResult has already moved past the last
                // page that returned rows.
                requestList(true, false, false);
            }
        });

        mPurchaseListAdapter.setIPurchaseList(listBean -> {
            // 拼团列表的跳转
            HashMap<String,String> map = new HashMap<>();
            map.put("activity_id",activityId);
            map.put("course_id",listBean.course_id);
            TrackUtil.track("11-047-002$0.0.7", map);
            PkgPtDetailParamBean paramBean = new PkgPtDetailParamBean();
            // Class type 1 sends the course id and any other type sends the class id, both under
            // course_id; for example, class_type 2 with class_id "c9" gives course_id "c9" and
            // class_type "2".
            String courseId = 1 == listBean.class_type ? listBean.course_id : listBean.class_id;
            paramBean.class_type = String.valueOf(listBean.class_type);
            paramBean.course_id = courseId;
            paramBean.activity_id = activityId;
            paramBean.local_area_code = XesCityUtils.getLocalCity().getCityCode();
            paramBean.area_code = XesCityUtils.getUserCity().getCityCode();
            // Only the first teacher's id is passed, and the field is left unset when there are no
            // teachers.
            if (!ListUtils.isEmpty(listBean.teachers)) {
                paramBean.teacher_id = listBean.teachers.get(0).teacher_id;
            }
            PkgPtDetailActivity.toPkgPtDetailActivity(this, paramBean);
        });
    }
    /**
     * Stores the gesture flags so activityResult can finish that gesture, then asks the presenter
     * for page pagNum of pagSize rows; isLoading only decides whether a loading dialog is shown.
     */
    private void requestList(boolean loadMore, boolean refresh, boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        }
        this.loadMore = loadMore;
        this.refresh = refresh;
        // The replacement persists in subjectId, so later requests also send the empty string.
        if("-1".equals(subjectId)) {
            subjectId = "";
        }
        mPresenter.getActivityList(activityId,subjectId,pagNum,pagSize);
    }

    @Override
    protected void setListener() {
        // The retry button on the in-list error panel restarts the list from page 1 for the
        // current subject without reloading the subjects, unlike doRetry.
        errorBtn.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            pagNum = 1;
            adapterList.clear();
            requestList(false, false, true);
        });
    }
    /**
     * Replaces the list with the error-or-empty panel: isError true shows a retry button and a
     * message chosen by network availability, while false shows the empty-course text without a
     * button.
     */
    private void showErrorAndEmptyView(boolean isError) {
        errorView.setVisibility(View.VISIBLE);
        mXRecyclerView.setVisibility(View.GONE);
        if (isError) {
            errorImg.setBackgroundResource(R.mipmap.xesapp_ic_sc_empty);
            errorBtn.setText(getString(R.string.error_retry));
            errorBtn.setVisibility(View.VISIBLE);
            if(NetworkUtil.isNetAvailable(this)){
                errorText.setText(getString(R.string.network_service_error));
            }else{
                errorText.setText(getString(R.string.network_connect_error));
            }
        } else {
            errorImg.setBackgroundResource(R.mipmap.xesapp_course_empty_icon);
            errorText.setText(getString(R.string.course_empty_text));
            errorBtn.setVisibility(View.GONE);
        }
    }
    /**
     * Prefers the server's message; with no response or an empty message, it falls back to a
     * service or connection error text depending on network availability.
     */
    private void errorToast(BaseResponse response){
        if(response!=null&&!TextUtils.isEmpty(response.getMsg())){
            ToastUtil.show(this,response.getMsg());
        }else{
            if(NetworkUtil.isNetAvailable(this)){
                ToastUtil.show(this,getResources().getString(R.string.network_service_error));
            }else{
                ToastUtil.show(this,getResources().getString(R.string.network_connect_error));
            }
        }
    }

    /**
     * Answer to getSubject. A null response or a status other than "0" shows the full-screen error
     * state; status "0" with no data shows the empty state; otherwise the tabs are built and the
     * first list page is requested with a loading dialog. The toolbar line is shown first and
     * hidden again only on success.
     */
    @Override
    public void subjectResult(BaseResponse<List<SubjectBean>> response) {
        stateMain();
        setToolbarLineVisibility(View.VISIBLE);
        if(response == null) {
            if(NetworkUtil.isNetAvailable(this)){
                stateError(getString(R.string.network_service_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
            }else{
                stateError(getString(R.string.network_connect_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
            }
            return;
        }
        if("0".equals(response.getStatus())) {
            if(response.getData() == null) {
                showEmpty(getString(R.string.course_empty_text), R.mipmap.xesapp_course_empty_icon);
            }else {
                setToolbarLineVisibility(View.GONE);
                initTab(response.getData());
                requestList(false, false, true);
            }
        }else {
            if(NetworkUtil.isNetAvailable(this)){
                stateError(getString(R.string.network_service_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
            }else{
                stateError(getString(R.string.network_connect_error), R.mipmap.xesapp_ic_sc_empty, getString(R.string.error_retry));
            }
        }

    }

    /**
     * Answer to getActivityList. When a request fails or comes back without data, the panel
     * replaces the list only if nothing is shown yet; if rows are already on screen, they stay and
     * a toast explains the failure.
     */
    @Override
    public void activityResult(BaseResponse<ActivityListBean> response) {
        hideLoadingDialog();
        if (response == null) {
            // hasMore true keeps load-more enabled after a failed page so the user can try again,
            // and clearList false keeps the old rows during a failed refresh.
            refreshAndloadMoreComplete(false, true);
            if (ListUtils.isEmpty(adapterList)) {
                showErrorAndEmptyView(true);
            } else {
                errorToast(null);
            }
            return;
        }

        if (response.getData() == null) {
            refreshAndloadMoreComplete(false, true);
            if (response.getStatus().equals("0")) {
                if (ListUtils.isEmpty(adapterList)) {
                    showErrorAndEmptyView(false);
                } else {
                    errorToast(response);
                }
            } else {
                if (ListUtils.isEmpty(adapterList)) {
                    showErrorAndEmptyView(true);
                } else {
                    errorToast(response);
                }
            }
            return;
        }

        errorView.setVisibility(View.GONE);
        mXRecyclerView.setVisibility(View.VISIBLE);
        if (!ListUtils.isEmpty(response.getData().rows)) {
            // pagNum moves forward only for a page with rows, and a refresh clears the list before
            // the new rows are appended; reversing these two steps would drop the page just
            // received.
            pagNum++;
            refreshAndloadMoreComplete(true, true);
            adapterList.addAll(response.getData().rows);
        } else {
            if (ListUtils.isEmpty(adapterList)) {
                showErrorAndEmptyView(false);
            } else {
                refreshAndloadMoreComplete(true, false);
            }
        }

        // Fewer than 10 rows in total means the data ended on the first page, so load-more is
        // turned off; for example, 7 rows disable it, while 10 or 23 leave it on. The 10 matches
        // pagSize.
        if (!ListUtils.isEmpty(adapterList) && adapterList.size() < 10) {
            mXRecyclerView.setLoadingMoreEnabled(false);
            mPurchaseListAdapter.setNoMoreData(true);
        } else {
            mXRecyclerView.setLoadingMoreEnabled(true);
            mPurchaseListAdapter.setNoMoreData(false);
        }
        mPurchaseListAdapter.setList(adapterList);
        mPurchaseListAdapter.notifyDataSetChanged();
    }

    /**
     * Ends whichever gesture requestList recorded and clears its flag. For a refresh, it turns
     * load-more back on and, if clearList is true, empties adapterList so the caller can append
     * the fresh page; for load-more, hasMore decides whether loading stays enabled or the no-more
     * state is set. With neither flag set, as after a tab click, it does nothing.
     */
    private void  refreshAndloadMoreComplete(boolean clearList, boolean hasMore) {
        if (refresh) {
            refresh = false;
            mXRecyclerView.setLoadingMoreEnabled(true);
            mPurchaseListAdapter.setNoMoreData(false);
            mPurchaseListAdapter.notifyDataSetChanged();
            mXRecyclerView.refreshComplete();
            if (clearList) {
                adapterList.clear();
            }
        }
        if (loadMore) {
            loadMore = false;
            mXRecyclerView.refreshComplete();
            if (hasMore) {
                mXRecyclerView.setLoadingMoreEnabled(true);
            } else {
                mXRecyclerView.setLoadingMoreEnabled(false);
                mPurchaseListAdapter.setNoMoreData(true);
            }
        }
    }

    /**
     * Resets the paging flags and rows, shows the loading state and asks for the subjects again;
     * the list is requested only after subjectResult succeeds.
     */
    @Override
    protected void doRetry() {
        super.doRetry();
        refresh = false;
        loadMore = false;
        pagNum = 1;
        adapterList.clear();
        stateLoading();
        mPresenter.getSubject(activityId);
    }

    /**
     * Each lifecycle override reports the start and end of the superclass call to the tracing
     * agent, passing the class name and the method name.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onStart", false);
    }

    /**
     * Only a start mark is sent here, before the superclass call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
