/*
 * Screen that shows a paged list of evaluations for one service center, with a row of filter tags
 * above the list. Intent values set the center id, the preselected tag, the total count shown in
 * the title and the tag list. initEventAndData builds the list and the tags, then asks
 * EvaluateListPresenter for page 1. Load-more, retry and tag clicks request pageNum with the
 * selected tag. The presenter's callbacks append the results and, through loadStatus, advance
 * pageNum and switch between the main, error and no-more states.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter.EvaluateServiceCommentListAdapter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.EvaluateListContract;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter.EvaluateListPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;
import com.elbevio.jazhanghui.activity.widget.SafeLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluateListActivity extends MvpActivity<EvaluateListPresenter> implements EvaluateListContract.View {

    private String serviceCenterId;
    /**
     * Evaluations gathered from every loaded page. The list is cleared when the tag changes, and
     * its size is compared with the server total to decide when nothing more is left to load.
     */
    private List<EvaluateBean.EvaluateListBean> evaluateBeans = new ArrayList<>();
    XRecyclerView recyclerViewListView;
    MultipleStatusLayout multipleStatusLayout;
    LoadMoreClickToAddMoreFooter footer;

    private EvaluateServiceCommentListAdapter mEvaluateServiceCenterAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    private FlowLayout mFlowLayout;

    /**
     * Holds at most one view, the currently selected tag, so the next click can deselect it.
     */
    private List<TextView> mSelectTagTv;
    private String mTtitleName;

    /**
     * Next page to request, starting at 1. loadStatus increments it only after a successful
     * non-empty page, and a tag change resets it.
     */
    private int pageNum = 1;

    /**
     * 评价标签列表
     */
    public static final String EVALUATE_ALL_TAGLIST = "evaluate_total_tag_list";

    public static final String AL_SELECT_TAG_KEY = "al_select_tagID_key";

    public static final int PAGECOUNT = 15;
    /**
     * Selected tag id, taken from the intent and sent with every list request; a negative id
     * triggers an extra track call in checkTrack.
     */
    private int mSelectTagID = 0;

    private HashMap<String, String> mTrackMap;
    private int mAlTotalCount = 0;
    private ArrayList<EvaluateBean.EvaluateTagBean> mEvaluateTags;
    public static final String EVALUATE_TOTAL_COUNT = "evaluate_total_count";

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluate_list_view;
    }

    @Override
    protected void initEventAndData() {
        recyclerViewListView = findViewById(R.id.recycler_view_list_view);
        multipleStatusLayout = findViewById(R.id.reward_MultipleStatusLayout);
        setToolbarLineVisibility(View.VISIBLE);

        mTrackMap = new HashMap<>();
        mSelectTagTv = new ArrayList<>();

        // The intent must be parsed first because the title and the preselected tag depend on its
        // values.
        parseIntent();

        // A count of 0 gives the plain title; e.g. a count of 2500 gives the title followed by
        // (2.5k).
        if (mAlTotalCount == 0) {
            setTitle(getString(R.string.service_center_evaluate));
        } else {
            setTitle(getString(R.string.service_center_evaluate) + "(" + tagCountSwitch(mAlTotalCount) + ")");
        }

        // initAdapter must run before initView, because initView adds the tag views to the
        // FlowLayout that initAdapter creates.
        initAdapter();
        initView();
        ((EvaluateListPresenter) mPresenter).getEvaluateList(serviceCenterId, pageNum + "", mSelectTagID);
    }

    private void initView() {
        // Tags are shown only when the intent carried a non-empty list. Two local tags are then
        // put in front, giving the order all, newest, then the server tags.
        if (mEvaluateTags != null && mEvaluateTags.size() > 0) {

            EvaluateBean.EvaluateTagBean evaluateTagBean2 = new EvaluateBean.EvaluateTagBean();
            evaluateTagBean2.desc = getString(R.string.hk_newest);
            // The newest tag gets id -1, which checkTrack reacts to; the all tag keeps the bean's
            // default id.
            evaluateTagBean2.id = -1;
            mEvaluateTags.add(0, evaluateTagBean2);

            EvaluateBean.EvaluateTagBean evaluateTagBean1 = new EvaluateBean.EvaluateTagBean();
            evaluateTagBean1.desc = getString(R.string.hk_all);
            mEvaluateTags.add(0, evaluateTagBean1);

            for (final EvaluateBean.EvaluateTagBean tagBean : mEvaluateTags) {
                TextView textView = new TextView(this);
                ViewGroup.MarginLayoutParams ll = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                ll.setMargins(0, ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 10), 0);
                textView.setLayoutParams(ll);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setPadding(ScreenUtil.dip2px(this, 10), 0, ScreenUtil.dip2px(this, 10), 0);
                String tagInfo = tagBean.desc;
                // A positive count is added in short form, e.g. a count of 1234 becomes
                // desc(1.2k).
                if (tagBean.count > 0) {
                    tagInfo += "(" + tagCountSwitch(tagBean.count) + ")";
                }

                textView.setText(tagInfo);
                textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                textView.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_student_comment_tag_select_color));
                textView
                        .setBackground(mContext.getResources().getDrawable(R.drawable.student_comment_tag_stroke_selector));
                // The tag whose id equals the preselected id starts selected. Clearing first keeps
                // only one view in mSelectTagTv even if several ids match.
                if (mSelectTagID == tagBean.id) {
                    textView.setSelected(true);
                    mSelectTagTv.clear();
                    mSelectTagTv.add(textView);
                } else {
                    textView.setSelected(false);
                }
                textView.setTag(tagBean);
                textView.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    EvaluateBean.EvaluateTagBean mSelectTagBean =
                            (EvaluateBean.EvaluateTagBean) v.getTag();

                    // Clicking the tag that is already selected does nothing. Otherwise the list
                    // restarts at page 1 under the new tag, and the selection moves from the old
                    // view to this one.
                    if (mSelectTagID != mSelectTagBean.id) {
                        v.setSelected(true);
                        mSelectTagID = mSelectTagBean.id;

                        checkTrack();

                        pageNum = 1;
                        // Old results are dropped and the page is reset before the request, so
                        // page 1 of the new tag starts from an empty list.
                        evaluateBeans.clear();
                        mEvaluateServiceCenterAdapter.notifyDataSetChanged();
                        ((EvaluateListPresenter) mPresenter).getEvaluateList(serviceCenterId, pageNum + "", mSelectTagID);
                        TextView lastSelectedText = null;
                        if (!mSelectTagTv.isEmpty()) {
                            lastSelectedText = mSelectTagTv.remove(0);
                            lastSelectedText.setSelected(false);
                        }
                        TextView currentSelectedText = (TextView) v;
                        mSelectTagTv.add(currentSelectedText);
                        mTrackMap.put("label", mSelectTagBean.desc);
                        TrackUtil.track("12-021-001$0.0.6", mTrackMap);
                    }
                });
                mFlowLayout.addView(textView);
            }
        }

    }

    private void parseIntent() {
        mSelectTagID = getIntent().getIntExtra(EvaluateListActivity.AL_SELECT_TAG_KEY, 0);
        mAlTotalCount = getIntent().getIntExtra(EvaluateListActivity.EVALUATE_TOTAL_COUNT, 0);
        mTtitleName = getIntent().getStringExtra("titleName");
        mEvaluateTags = getIntent().getParcelableArrayListExtra(EvaluateListActivity.EVALUATE_ALL_TAGLIST);
    }

    private void checkTrack() {
        // Any negative id, such as the newest tag's -1, sends a track event with the service
        // center menu name as its source.
        if (mSelectTagID < 0) {
            HashMap map = new HashMap();
            map.put("from", getString(R.string.menu_service_center));
            TrackUtil.track("12-022-001", map);
        }
    }

    private void initAdapter() {
        if (mEvaluateServiceCenterAdapter == null) {
            mEvaluateServiceCenterAdapter = new EvaluateServiceCommentListAdapter(this, false);
            headerAndFooterWrapper = new HeaderAndFooterWrapper(mEvaluateServiceCenterAdapter);
            footer = new LoadMoreClickToAddMoreFooter(this);
            recyclerViewListView.setFootView(footer);

            mFlowLayout = new FlowLayout(this);
            ViewGroup.MarginLayoutParams ll = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(ScreenUtil.dip2px(this, 20), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 20), 0);
            mFlowLayout.setLayoutParams(ll);
            // The tag FlowLayout is the list's header view, and pull-to-refresh is off, so the
            // list grows only through load-more.
            recyclerViewListView.addHeaderView(mFlowLayout);
            recyclerViewListView.setPullRefreshEnabled(false);
            recyclerViewListView.setLayoutManager(new SafeLinearLayoutManager(this));
            recyclerViewListView.setAdapter(headerAndFooterWrapper);
        }
    }

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        serviceCenterId = getIntent().getStringExtra("serviceCenterId");
    }

    @Override
    protected void setListener() {
        recyclerViewListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                ((EvaluateListPresenter) mPresenter).getEvaluateList(serviceCenterId, pageNum + "", mSelectTagID);
            }
        });
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        ((EvaluateListPresenter) mPresenter).getEvaluateList(serviceCenterId, pageNum + "", mSelectTagID);
    }

    @Override
    public void getEvaluateListSuc(EvaluateBean data) {
        // A missing body shows the error state on the first page and ends load-more on later pages.
        if (data == null || data.evaluateList == null) {
            if (pageNum == 1) {
                loadStatus(true, false);
            } else {
                recyclerViewListView.loadMoreComplete();
            }
        } else {
            List<EvaluateBean.EvaluateListBean> evaluateList = data.evaluateList;
            int mTotalCount = data.totalCount;

            // An empty first page shows the error state and sets no-more. An empty later page only
            // ends load-more and leaves pageNum unchanged.
            if (evaluateList.size() == 0 && pageNum == 1) {
                loadStatus(true, false);
            } else if (evaluateList.size() == 0) {
                recyclerViewListView.loadMoreComplete();
                recyclerViewListView.setNoMore(true);
                return;
            } else {
                evaluateBeans.addAll(evaluateList);
                // Load-more ends once the gathered size equals the server total. E.g. with a total
                // of 20, a first page of 15 keeps load-more on and pageNum goes to 2; a second
                // page of 5 reaches 20 and turns it off.
                loadStatus(evaluateBeans.size() == mTotalCount, true);
                mEvaluateServiceCenterAdapter.setData(evaluateBeans);
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * A true first flag turns on the no-more state. The second flag selects the outcome: success
     * shows the main state on page 1 and advances pageNum, while failure shows the error state
     * only on page 1 and keeps pageNum.
     */
    private void loadStatus(boolean isKeepLoading, boolean isSuccess) {

        recyclerViewListView.loadMoreComplete();
        if (isKeepLoading) {
            recyclerViewListView.setNoMore(true);
        } else {
            recyclerViewListView.setNoMore(false);
        }
        if (isSuccess) {
            if (pageNum == 1) {
                stateMain();
            }
            pageNum++;
        } else {
            if (pageNum == 1) {
                stateError();
            }
        }
    }

    @Override
    public void getEvaluateListFail(int code, String msg) {
        // A failure leaves no-more off and pageNum unchanged, so load-more or retry can request
        // the same page.
        loadStatus(false, false);
    }

    /**
     * Shortens a count for display. Below 1000 it is shown as is; below 10000 it is shown in
     * thousands with one decimal and k; below 1000000 it is shown in ten-thousands with one
     * decimal and w; above that it is 100w or 100w+. E.g. 1234 gives 1.2k, 1000 gives 1.0k because
     * the double keeps its decimal, 12345 gives 1.2w, and 999999 rounds half up to 100.0w.
     */
    public static String tagCountSwitch(int count) {
        BigDecimal bigNum = new BigDecimal(count);

        if (count < 1000) {
            return count + "";
        } else if (count < 10000) {
            return bigNum.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "k";
        } else if (count < 1000000) {
            return bigNum.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP).doubleValue() + "w";
        } else if (count == 1000000) {
            return 100 + "w";
        } else {
            return 100 + "w+";
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call in trace calls, true before it and false
        // after.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
