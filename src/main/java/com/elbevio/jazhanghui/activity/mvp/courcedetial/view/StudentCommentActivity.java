/*
 * Shows a paged list of student comments for one teacher, filtered by tag chips in a header above
 * the list. Intent extras supply the teacher number, starting tag id, total count, tag list and
 * page origin. initEventAndData builds the list and chips, then requests page 1. Replies land in
 * getCommentInfo, which appends rows and advances the page counter through loadStatus. Scrolling
 * to the end or tapping the footer requests the next page, while picking a different chip clears
 * the rows and restarts at page 1. The page, mTagID and mListData fields carry this state between
 * requests.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.StudentCommentAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentListBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentContract;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.StudentCommentPresenter;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*学生点评 详情*/
public class StudentCommentActivity extends MvpActivity<StudentCommentPresenter> implements StudentCommentContract.View, ICidTracker {
    //列表
    XRecyclerView mComment;
    private String teachers;
    /**
     * Teacher number sent with every comment request.
     */
    private String mTeacherNo;
    /**
     * Tag filter sent with each request. It starts from the intent extra (0 if absent) and changes
     * only when a different chip is tapped.
     */
    private int mTagID;
    /**
     * Next page to request, 1-based. loadStatus increments it after each non-empty reply; doRetry
     * and a tag change reset it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total count from the intent, used only to build the title.
     */
    private int mEvaluateCount = 0;
    private int mPagefrom;
    /**
     * Rows accumulated across pages. It is cleared on a tag change and handed to the adapter after
     * each successful reply.
     */
    private List<StudentCommentListBean> mListData;
    private StudentCommentAdapter studentCommentAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private FlowLayout mTagFlowLayout;
    /**
     * Tag list from the intent; initTagView inserts two synthetic entries at its front.
     */
    private ArrayList<StudentCommentBean.EvaluateTagBean> mEvaluateTags;
    /**
     * Holds the currently highlighted chip, at most one entry, so a tap can deselect the previous
     * chip.
     */
    private List<TextView> mSelectTag;
    /**
     * Map reused for the chip-tap tracking event; only the label key is written to it.
     */
    private HashMap<String, String> mTrackMap;
    MultipleStatusLayout multipleStatusLayout;

    @Override
    protected MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluate_list_view;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mComment = findViewById(R.id.recycler_view_list_view);
        multipleStatusLayout = findViewById(R.id.reward_MultipleStatusLayout);
    }

    @Override
    protected void initEventAndData() {
        // Order matters here. mListData and mTrackMap exist before any callback can touch them.
        // parseIntent fills mPagefrom and mEvaluateTags before initAdapterView and initTagView
        // read them. initAdapterView creates mTagFlowLayout, which initTagView then fills.
        // mSelectTag must exist before initTagView records the selected chip.
        setToolbarLineVisibility(View.VISIBLE);
        mTrackMap = new HashMap<>();
        mListData=new ArrayList<>();
        parseIntent();

        mSelectTag = new ArrayList<>();

        // Loading state stays until the first reply switches to main or error inside loadStatus,
        // or getCommentInfoError shows the error page.
        stateLoading();
        initAdapterView();
        initTagView();

        getData(page);
    }

    /**
     * Wraps the adapter so the chip layout sits in a header row and attaches the click-to-load
     * footer. Pull-to-refresh is disabled, leaving scroll-to-end and footer taps as the two ways
     * to fetch another page.
     */
    private void initAdapterView() {
        studentCommentAdapter = new StudentCommentAdapter(mContext);
        studentCommentAdapter.setPageFrom(32);
        studentCommentAdapter.setPageFrom(mPagefrom);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(studentCommentAdapter);
        LoadMoreClickToAddMoreFooter footView = new LoadMoreClickToAddMoreFooter(this);
        mTagFlowLayout = new FlowLayout(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 20dp side margins and a 10dp top margin for the chip header.
        params.setMargins(ScreenUtil.dip2px(this, 20), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 20), 0);
        mTagFlowLayout.setLayoutParams(params);
        headerAndFooterWrapper.addHeaderView(mTagFlowLayout);
        mComment.setFootView(footView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mComment.setLayoutManager(layoutManager);
        mComment.setPullRefreshEnabled(false);
        // The wrapper, not the inner adapter, is attached to the list, so it is the one that must
        // be notified of changes.
        mComment.setAdapter(headerAndFooterWrapper);
        mComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page already points past the last loaded page, so this asks for the next one;
                // after a failure it asks for the same page again.
                getData(page);
            }
        });

        footView.setClickToloadMoreListener(() -> getData(page));
    }

    /**
     * Builds chips only when the intent carried tags. Each synthetic tag is inserted at index 0
     * and the all tag goes in last, so the final order is all, latest, then the passed tags.
     */
    private void initTagView() {
        if (mEvaluateTags != null && mEvaluateTags.size() > 0) {
            //最新
            StudentCommentBean.EvaluateTagBean lastestTag = new StudentCommentBean.EvaluateTagBean();
            lastestTag.desc = getString(R.string.hk_newest);
            // The latest chip uses id -1, and checkTrack sends its extra event for any negative
            // tag id.
            lastestTag.id = -1;

            //增加「最新」标签
            mEvaluateTags.add(0, lastestTag);
            //全部标签
            StudentCommentBean.EvaluateTagBean totalTag = new StudentCommentBean.EvaluateTagBean();
            totalTag.desc = getString(R.string.hk_all);
            mEvaluateTags.add(0, totalTag);

            // Adds chips only into an empty layout, so a second run does not duplicate them.
            if (mTagFlowLayout.getChildCount() == 0) {
                for (StudentCommentBean.EvaluateTagBean tagBean : mEvaluateTags) {
                    TextView button = new TextView(this);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25f));
                    params.setMargins(0, ScreenUtil.dip2px(this, 10f), ScreenUtil.dip2px(this, 10f), 0);
                    button.setLayoutParams(params);
                    button.setGravity(Gravity.CENTER);
                    button.setTextSize(12f);
                    int padding = ScreenUtil.dip2px(this, 10f);
                    button.setPadding(padding, 0, padding, 0);
                    String text = tagBean.desc;
                    int count = tagBean.count;
                    // Count suffix appears only for positive counts and is formatted by
                    // EvaluateListActivity.tagCountSwitch; a tag with count 0 shows just its desc.
                    if (count > 0) {
                        text += "(" + EvaluateListActivity.tagCountSwitch(count) + ")";
                    }
                    button.setText(text);
                    button.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25));
                    button.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_student_comment_tag_select_color));
                    button.setBackground(mContext.getResources().getDrawable(R.drawable.student_comment_tag_stroke_selector));
                    // The bean rides on the view tag so the click handler can read its id and
                    // desc.
                    button.setTag(tagBean);
                    // The chip whose id equals the starting mTagID is highlighted and becomes the
                    // only entry in mSelectTag.
                    if (mTagID == tagBean.id) {
                        button.setSelected(true);
                        mSelectTag.clear();
                        mSelectTag.add(button);
                    } else {
                        button.setSelected(false);
                    }
                    button.setOnClickListener(view -> {
                        MethodAgent.onViewClicked(view);
                        StudentCommentBean.EvaluateTagBean tag = (StudentCommentBean.EvaluateTagBean) view.getTag();
                        // Tapping the chip that is already selected does nothing, so no duplicate
                        // request goes out.
                        if (mTagID != tag.id) {
                            view.setSelected(true);
                            mTagID = tag.id;
                            checkTrack();
                            // page is reset and the rows cleared before the request, so the page 1
                            // reply rebuilds the list instead of appending to the old tag's rows.
                            page = 1;
                            mListData.clear();
                            // Sends the same request getData would, with page now 1.
                            mPresenter.getComment(mTeacherNo, page, pageSize, mTagID, null);
                            //之前的高亮设置为不选中
                            if (!mSelectTag.isEmpty()) {
                                TextView oldSelect = mSelectTag.remove(0);
                                oldSelect.setSelected(false);
                            }
                            //新的高亮设置为选中
                            mSelectTag.add((TextView) view);
                            //埋点
                            mTrackMap.put("label", tag.desc);
                            TrackUtil.track("12-020-001$0.0.6", mTrackMap);
                        }
                    });
                    mTagFlowLayout.addView(button);
                }
            }
        }
    }

    /**
     * Sends an extra tracking event, whose from value comes from a string resource, whenever the
     * new tag id is negative. For example, tapping the latest chip with id -1 triggers it.
     */
    private void checkTrack() {
        if (mTagID < 0) {
            HashMap<String, String> trackMap = new HashMap<>();
            trackMap.put("from", getString(R.string.class_appraise_list_track_type_all));
            TrackUtil.track("12-022-001", trackMap);
        }
    }

    /**
     * Defaults apply when extras are absent: tag id 0, total count 0 and pagefrom 0. A nonzero
     * count is appended to the title through tagCountSwitch; otherwise the plain title is used.
     */
    private void parseIntent() {
        teachers = getIntent().getStringExtra("teachers");
        mTeacherNo = getIntent().getStringExtra("teacher_no");
        mTagID = getIntent().getIntExtra("al_select_tagID_key", 0);
        mEvaluateCount = getIntent().getIntExtra("evaluate_total_count", 0);
        mEvaluateTags = getIntent().getParcelableArrayListExtra("evaluate_total_tag_list");
        mPagefrom = getIntent().getIntExtra("pagefrom", 0);
        if (mEvaluateCount != 0) {
            setTitle(getString(R.string.student_comment) + "(" + EvaluateListActivity.tagCountSwitch(mEvaluateCount) + ")");
        } else {
            setTitle(getString(R.string.student_comment));
        }
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        // Restarts from page 1 under the loading state, using whatever mTagID is current.
        page=1;
        stateLoading();
        getData(page);
    }

    //获取数据
    private void getData(int pagess) {
        // Every page request except a chip tap goes through here, and the trailing extInfoType is
        // null in both paths on this screen.
        mPresenter.getComment(mTeacherNo, pagess, pageSize, mTagID, null);
    }

    /**
     * more tells whether the list is finished, so a first page after a tag change can page on
     * again. success moves page forward. The error page is shown
     * only when the first page fails, so a later failure keeps the rows already loaded.
     */
    private void loadStatus(boolean more, boolean success) {
        mComment.setNoMore(more);
        if (success) {
            if (page == 1) {
                stateMain();
            }
            // Incremented only on success, so a failed page is requested again on the next
            // load-more.
            page++;
        } else {
            if (page == 1) {
                stateError();
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getCommentInfo(BaseResponse<StudentCommentBean> result) {
        // An empty or missing list counts as a failure for paging. No-more is set, page stays put,
        // and on page 1 the error view shows; for example, a tag with no comments gets the error
        // page rather than an empty list.
        if (result == null || result.getData() == null || ListUtils.isEmpty(result.getData().evaluateList)) {
            loadStatus(true, false);
            if (headerAndFooterWrapper != null) {
                headerAndFooterWrapper.notifyDataSetChanged();
            }
            return;
        }

        // Success moves page from n to n+1 before the rows are appended; on page 1 it also
        // switches from loading to main.
        loadStatus(false, true);
        mListData.addAll(result.getData().evaluateList);

        try {
            // totalCount is a string. When it equals this reply's row count, for example "7" with
            // 7 rows, no-more is set. A non-numeric value throws, is caught and logged, and the
            // setNoMore(false) from loadStatus stays in effect.
            if (Integer.parseInt(result.getData().totalCount) == result.getData().evaluateList.size()) {
                mComment.setNoMore(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        studentCommentAdapter.setmList(mListData);
        headerAndFooterWrapper.notifyDataSetChanged();

    }

    //获取数据失败时，第一页显示错误页面
    @Override
    public void getCommentInfoError() {
        if (page == 1) {
            stateError();
        } else {
            // A failure on a later page keeps the rows already loaded and only calls
            // loadMoreComplete instead of switching to the error page.
            mComment.loadMoreComplete();
        }
    }

    @Override
    public void getCommentInfoNetError() {

    }

    // 阅读的页面类型
    @Override
    public String getCid() {
        return "61_016";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call in onTrace, with true before and false
        // after, so the agent sees where the framework call starts and ends.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
