/*
 * Shows a paged two-column grid of listening channels that a request builds from the current
 * user's English classes, with pull-to-refresh and load-more. onCreate binds the views, registers
 * this activity as the refresh and load-more listener, and starts an automatic refresh when the
 * network is up. A refresh resets pageNum to 1 and first turns the class subjects into
 * classBeanList, but only while that list is still empty, before requesting the first channel
 * page. Load-more requests the next page and appends it. pageNum, classBeanList and
 * mPassiveListenBeans are shared across these calls, and a failed page rolls pageNum back.
 */
package com.elbevio.english.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectListBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectListenPassiverBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectPassiveListenBean;
import com.elbevio.cloudlearning.englishtools.utills.request.EnToolsRequest;
import com.elbevio.cloudlearning.viewtools.view.EmptyView;
import com.elbevio.english.R;
import com.elbevio.english.adapter.PassiveListenBookAudioListAdapter;
import com.elbevio.english.request.AnswerRequst;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives its own refresh and load-more callbacks from refreshBookAudio, so both flows enter
 * through onRefresh and onLoadMore.
 */
public class PassiveListenBookAudioListActivity extends EnglishBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private RelativeLayout rlAudioBookView;
    private RecyclerView rvBookAudio;
    private ClassicsFooter refreshFooter;
    private SmartRefreshLayout refreshBookAudio;

    private PassiveListenBookAudioListAdapter mAdapter;
    private EmptyView mEmptyView;
    /**
     * Class filters sent with every channel request; once it holds any entry, later refreshes skip
     * the class-subject request and reuse it.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();
    /**
     * Channels gathered across all loaded pages; a first-page response replaces the contents and a
     * later page appends to them.
     */
    private List<SubjectListenPassiverBean> mPassiveListenBeans = new ArrayList<>();
    /**
     * pageNum is 1-based; pageSize is both the requested page size and the threshold for detecting
     * the last page.
     */
    private int pageNum = 1, pageSize = 10;
    private TextView tvTitle;
    private TextView tvNoneView;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_book_audio_activity_layout);

        rlAudioBookView = findViewById(R.id.rlAudioBookView);
        rvBookAudio = findViewById(R.id.rvBookAudio);
        refreshFooter = findViewById(R.id.refreshFooter);
        refreshBookAudio = findViewById(R.id.refreshBookAudio);
        tvTitle = findViewById(R.id.tvTitle);
        tvNoneView = findViewById(R.id.tvNoneView);
        ivBack = findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // Whenever MethodAgent.trackSwitch is set, the click is only recorded and the
                // activity is not finished.
                if (MethodAgent.trackSwitch)
                    return;
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // initRefresh has to run before initView so the autoRefresh issued there reaches onRefresh
        // through the registered listener.
        initRefresh();
        initView();
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onCreate", false);
    }

    private void initRefresh() {
        refreshBookAudio.setDisableContentWhenRefresh(true);//刷新的时候禁止列表的操作
        refreshBookAudio.setDisableContentWhenLoading(true);//加载更多的时候禁止列表的操作
        refreshBookAudio.setOnRefreshListener(this);
        refreshBookAudio.setOnLoadMoreListener(this);
        // A zero finish duration lets the footer close with no delay once loading ends.
        refreshFooter.setFinishDuration(0);
    }

    private void initView() {
        // Without network, netError has already shown a toast, so no request is made and the list
        // stays empty until the user pulls to refresh.
        if (!netError()) {
            refreshBookAudio.autoRefresh();
        }
        // Only error type 2 retries, by running the class-subject and channel queries again; every
        // other type is ignored.
        mEmptyView = new EmptyView(this, new EmptyView.ErrorClickListener() {
            @Override
            public void onErrorClick(int errorType) {
                switch (errorType) {
                    case 2:
                        queryClassSubjectRequest();
                        break;
                }
            }
        });
        // Sized to fill the container so that, once added in the error path, it covers the whole
        // list area.
        mEmptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initListenRecyclerView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so the following response replaces the list
        // instead of appending to it.
        if (!netError()) {
            pageNum = 1;
            queryClassSubjectRequest();
        } else {
            refreshFinish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!netError()) {
            pageNum++;
            // pageNum has already been incremented here; with nothing loaded yet there is no list
            // to extend, so it goes back to 1 (for example 1 → 2 → 1) and the spinner simply
            // stops.
            if (mPassiveListenBeans.size() == 0) {
                pageNum = 1;
                refreshFinish();
            } else {
                // false marks the response as a later page, so its channels are appended.
                queryChannelListRequest(false);
            }
        } else {
            refreshFinish();
        }
    }


    private void initListenRecyclerView() {
        // Two columns, scrolling vertically.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        rvBookAudio.setLayoutManager(mGridLayoutManager);
        mAdapter = new PassiveListenBookAudioListAdapter(this);
        rvBookAudio.setAdapter(mAdapter);
        // Hands the adapter the same list object that initClassBeanDate later fills.
        mAdapter.setClassBeanList(classBeanList);
    }

    /**
     * 获取班级科目信息
     */
    private void queryClassSubjectRequest() {
        // classBeanList is created at declaration, so only its size decides whether the
        // class-subject request is skipped.
        if (classBeanList != null && classBeanList.size() > 0) {
            queryChannelListRequest(true);
        } else {
            EnToolsRequest._instance.queryClassSubjectRequest(new NetDialogCallback<ClassSubjectListBean>() {
                @Override
                public void onSuccess(ClassSubjectListBean classBean) {
                    if (!isFinishing()) {
                        // Merges the in-study subjects first and the ended subjects after them,
                        // skipping either list when it is null or empty.
                        List<ClassSubjectBean> classSubjectList = new ArrayList<>();
                        if (classBean != null && classBean.getClassMap() != null) {
                            List<ClassSubjectBean> inStudyList = classBean.getClassMap().getInStudy();
                            if (inStudyList != null && inStudyList.size() > 0) {
                                classSubjectList.addAll(inStudyList);
                            }
                            List<ClassSubjectBean> endStudyList = classBean.getClassMap().getEndStudy();
                            if (endStudyList != null && endStudyList.size() > 0) {
                                classSubjectList.addAll(endStudyList);
                            }
                        }
                        if (classSubjectList.size() > 0) {
                            initClassBeanDate(classSubjectList);
                        }
                        // The channel query runs even when no subjects came back, and also from
                        // onError, in which case classBeanList may still be empty.
                        queryChannelListRequest(true);
                    }
                }

                @Override
                public void onError(ClHttpException e, String errorMessage) {
                    if (!isFinishing()) {
                        queryChannelListRequest(true);
                    }
                }
            });
        }
    }

    /**
     * 分页获取听用节目列表
     */
    private void queryChannelListRequest(final boolean initPageNum) {
        // Sends the current pageNum, so callers must set or increment it before calling.
        AnswerRequst._instance .queryBookChannelRequest(classBeanList, pageSize, pageNum, new NetDialogCallback<SubjectPassiveListenBean>() {
                    @Override
                    public void onSuccess(SubjectPassiveListenBean mSubjectPassiveListenBean) {
                        if (!isFinishing()) {
                            // Stops both the refresh and the load-more indicators, whichever one
                            // started this request.
                            refreshFinish();
                            if (mSubjectPassiveListenBean != null && mSubjectPassiveListenBean.getChannelList() != null
                                    && mSubjectPassiveListenBean.getChannelList().size() > 0) {
                                rlAudioBookView.removeView(mEmptyView);
                                tvNoneView.setVisibility(View.GONE);
                                refreshBookAudio.setVisibility(View.VISIBLE);
                                // A short page marks the end, for example 7 items against a
                                // pageSize of 10; a final page of exactly 10 leads to one more
                                // request that comes back empty and is handled below.
                                if (mSubjectPassiveListenBean.getChannelList().size() < pageSize) {
                                    refreshBookAudio.finishLoadMoreWithNoMoreData();
                                }
                                if (initPageNum) {
                                    mPassiveListenBeans.clear();
                                    mPassiveListenBeans.addAll(mSubjectPassiveListenBean.getChannelList());
                                } else {
                                    mPassiveListenBeans.addAll(mSubjectPassiveListenBean.getChannelList());
                                }
                                mAdapter.updateData(mPassiveListenBeans);
                            } else if (!initPageNum) {
                                refreshBookAudio.finishLoadMoreWithNoMoreData();
                            } else {
                                // A first-page response without channels hides the whole
                                // refresh layout and shows the "none" text.
                                tvNoneView.setVisibility(View.VISIBLE);
                                refreshBookAudio.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ClHttpException e, String errorMsg) {
                        if (!isFinishing()) {
                            // Items already on screen are kept, and the error becomes a toast plus
                            // a page rollback; with no items the full-screen error view is shown
                            // instead.
                            if (mAdapter.getList() != null && mAdapter.getList().size() > 0) {
                                showErrorTips(e.getMessage());
                            } else {
                                refreshFinish();
                                // The check keeps the view from being added twice, since adding a
                                // view that already has a parent throws.
                                if (rlAudioBookView.indexOfChild(mEmptyView) == -1) {
                                    rlAudioBookView.addView(mEmptyView);
                                }
                                mEmptyView.getSystemErrorView(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 初始化班级科目信息
     */
    private void initClassBeanDate(List<ClassSubjectBean> classBeanList) {
        // The parameter hides the field, so results go through this.classBeanList; only subjects
        // whose ipsSubject equals ENGLISH, ignoring case, are kept and appended.
        for (ClassSubjectBean classSubjectBean : classBeanList) {
            if (!TextUtils.isEmpty(classSubjectBean.getIpsSubject()) && classSubjectBean.getIpsSubject().equalsIgnoreCase("ENGLISH")) {
                EnglishClassBean mEnglishClassBean = new EnglishClassBean();
                mEnglishClassBean.cityCode = classSubjectBean.getCityCode();
                mEnglishClassBean.classLevelId = classSubjectBean.getClasslevelId();
                mEnglishClassBean.gradeId = classSubjectBean.getGradeId();
                mEnglishClassBean.termId = classSubjectBean.getTermId();
                mEnglishClassBean.year = classSubjectBean.getYear();
                this.classBeanList.add(mEnglishClassBean);
            }
        }
        // Gives the adapter the updated class list.
        mAdapter.setClassBeanList(this.classBeanList);
    }

    /**
     * @return 无网
     */
    private boolean netError() {
        // Returns true when no network is available, after stopping the indicators and showing the
        // network-error toast, so callers only need to skip their request.
        if (!CommonUtils.isNetWorkAvailable(this)) {
            refreshFinish();
            ToastUtil.showShortToast(this, getString(R.string.bcm__net_error));
            return true;
        }
        return false;
    }

    /**
     * 分页加载失败 page-1
     */
    private void showErrorTips(String errorMsg) {
        refreshFinish();
        // Undoes the load-more increment so that the next load-more asks for the same page again,
        // for example from 3 back to 2; pageNum never goes below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        if (!StringUtils.isNullOrEmpty(errorMsg)) {
            ToastUtil.showShortToast(this, errorMsg);
        }
    }

    private void refreshFinish() {
        // Both are called because the caller does not track whether a refresh or a load-more is
        // active.
        refreshBookAudio.finishRefresh();
        refreshBookAudio.finishLoadMore();
    }

    /**
     * Each lifecycle override records a start trace before calling super; onRestart, onResume and
     * onStart also record an end trace afterwards, while onWindowFocusChanged records only the
     * start.
     */
    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.english.activity.PassiveListenBookAudioListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
