/*
 * Shows a paged list of passive-listening channels, with a mini-player button that opens the
 * player screen. Loading starts from initView: if the network is available, autoRefresh triggers
 * onRefresh. onRefresh resets the page and, if no English class info was passed in, fetches the
 * user's classes first. It then fires two parallel requests, one for the composite channel and one
 * for a page of book channels. Both results are merged into sumAllList, which feeds the adapter.
 * Each request stores a one-shot Boolean observable, and once both exist, initZip re-evaluates the
 * empty-data view. onLoadMore asks for the next book page and appends it to the existing book
 * entry.
 */
package com.elbevio.english.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectListBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectListenPassiverBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectPassiveListenBean;
import com.elbevio.cloudlearning.englishtools.utills.request.EnToolsRequest;
import com.elbevio.cloudlearning.englishtools.utills.utils.EnglishCommonUtils;
import com.elbevio.cloudlearning.englishtools.utills.utils.NetworkUtils;
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil;
import com.elbevio.english.R;
import com.elbevio.english.adapter.PassiveListenListAdapter;
import com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity;
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager;
import com.elbevio.english.enpassivelisten.sensors.PassiveListenSensorsEventTrack;
import com.elbevio.english.request.AnswerRequst;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 磨耳朵列表页
 */
public class PassiveListenListActivity extends EnglishBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    RelativeLayout rlTitle;
    RecyclerView rvSubjectChannel;
    SmartRefreshLayout refreshLayout;
    TextView tvChannelNone;
    ClassicsFooter footerChannel;

    private PassiveListenListAdapter adapter;
    /**
     * One-based index of the book-channel page sent with pageSize; reset to 1 on refresh and
     * rolled back by showErrorTips when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Page size for book channels; a response with fewer items than this marks the list as fully
     * loaded.
     */
    private int pageSize = 9;
    /**
     * Classes used as request parameters for both channel queries and handed to the adapter;
     * filled from the intent extra or from initClassBeanDate.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();
    private Context mContext;
    /**
     * 用于判断是否合并完成
     */
    private Observable<Boolean> observable1;
    /**
     * Stays null until queryChannelListRequest first answers; observable1 likewise waits for
     * queryComChannel, so initZip does nothing until both requests have answered once.
     */
    private Observable<Boolean> observable2;
    /**
     * Merged list shown by the adapter: at most one type 1 composite entry, kept at index 0, and
     * at most one type 2 book entry appended after it, because each callback only adds an entry
     * when none of its type exists.
     */
    private List<SubjectPassiveListenBean> sumAllList = new ArrayList<>();
    TextView tvTitle;
    LottieAnimationView lottieJumpAudioMain;
    ImageView headerView;

    /**
     * 是否从首页更多按钮跳转过来
     */
    private Boolean isJumpFromHome = false;
    //判断是否是从课程中心跳过来的
    private Boolean isJumpFromCourse = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTransParent = false;
        setContentView(R.layout.en_activity_passive_listen_list);
        rlTitle = findViewById(R.id.rlTitle);
        rvSubjectChannel = findViewById(R.id.rv_subject_channel);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvChannelNone = findViewById(R.id.tv_channel_none);
        footerChannel = findViewById(R.id.pass_list_footer);
        tvTitle = findViewById(R.id.tvTitle);
        headerView = findViewById(R.id.header_view);
        lottieJumpAudioMain = findViewById(R.id.lottie_jump_audio_main);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handling runs only while MethodAgent.trackSwitch is false; the same guard
                // is used on the mini-player button.
                if (!MethodAgent.trackSwitch) {
                    onBackPressed();
                }
            }
        });
        findViewById(R.id.lottie_jump_audio_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MethodAgent.trackSwitch) {
                    PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance("按钮", "迷你播放器-磨耳朵列表页",
                            "点击", "", "", "", "", "");
                    // The check result arrives in a callback; on a classroom network a toast is
                    // shown and the player screen is not opened.
                    NetworkUtils.isClassRoomNetWord(PassiveListenListActivity.this, new NetworkUtils.ClassRoomNetCallBack() {
                        @Override
                        public void isClassRoomNet(boolean isClassRoom) {
                            //返回 是否教室网络
                            if (isClassRoom) {
                                ToastUtil.showShortToast(BcmptInitor.context, "教室网络暂不支持播放");
                                return;
                            }
                            PassiveListenPlayActivity.startListenPlayActivity(PassiveListenListActivity.this, PassiveListenPlayActivity.JUMP_ICON, "");
                        }
                    });
                }
            }
        });
        StatusBarUtil.setTransparentForImageView(this, rlTitle);
        StatusBarUtil.setLightMode(this);
        mContext = this;
        // Unchecked cast of the serialized extra; when the extra is absent the list stays empty,
        // and onRefresh will fetch classes from the server.
        List<EnglishClassBean> classBeans = (List<EnglishClassBean>) getIntent().getSerializableExtra("classBeanList");
        if (classBeans != null) {
            classBeanList.addAll(classBeans);
        }

        isJumpFromHome = getIntent().getBooleanExtra("isJumpFromHome", false);

        isJumpFromCourse = getIntent().getBooleanExtra("jumpFromCourse",false);
        initView();
        if (isJumpFromHome) {
            String pageName = isJumpFromCourse ? "课程中心-排队页" : "磨耳朵卡片-发现页";
        }

        // The entrance label depends on isJumpFromHome: "更多按钮" when opened from the home more
        // button, otherwise the discover-page card.
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEnterEntrance("图标",isJumpFromHome?"磨耳朵-更多按钮":"磨耳朵卡片-发现页","点击");
    }

    private void initView() {
        tvTitle.setText(R.string.en_subject_passive_listen);
        // Sizes the header image through the shared helper, using the 750 by 299 pair passed to
        // it.
        EnglishCommonUtils._instance.setViewLayoutParams(this, headerView, 750, 299, headerView.getLayoutParams());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // A zero finish duration makes the footer leave its finished state immediately after
        // finishLoadMore.
        footerChannel.setFinishDuration(0);
        // autoRefresh leads to onRefresh and the first load; without network, netError shows a
        // toast and nothing loads until the user pulls to refresh.
        if (!netError()) {
            refreshLayout.autoRefresh();
        }

        initListenRecyclerView();

        lottieJumpAudioMain.setImageAssetsFolder("images/");
        lottieJumpAudioMain.setRepeatCount(ValueAnimator.INFINITE);
        PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveEntrance("页面", "磨耳朵列表页", "展示","","","","","");
    }

    /**
     * 合并观察者对象 必须两个都加载完才刷新无数据的显示
     */
    private void initZip() {
        if (observable1 != null && observable2 != null) {
            Observable
                    .zip(observable1, observable2, new BiFunction<Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean flag1, Boolean flag2) throws Exception {
                            return !flag1 && !flag2;
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            showNoDataView();
                        }
                    });
        }
    }

    /**
     * 无数据的显示
     */
    private void showNoDataView() {
        rvSubjectChannel.setVisibility(sumAllList.size() == 0 ? View.GONE : View.VISIBLE);
        tvChannelNone.setVisibility(sumAllList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void initListenRecyclerView() {
        // Overriding the default params makes items without their own layout params span the full
        // width and wrap their height.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        rvSubjectChannel.setLayoutManager(manager);
        adapter = new PassiveListenListAdapter(mContext);
        rvSubjectChannel.setAdapter(adapter);
        // The adapter receives the same list instance; initClassBeanDate passes it again after
        // adding classes.
        adapter.setClassBeanList(classBeanList);
    }

    /**
     * 没有班级信息时先查询班级，再查询频道
     */
    private void queryClassSubjectRequest() {
        // Both channel queries start at once and finish in any order; the merge code and the zip
        // in initZip handle either order.
        if (classBeanList != null && classBeanList.size() > 0) {
            queryComChannel();
            queryChannelListRequest(true);
        } else {
            // Reached only while no class is known, so after the first successful English match
            // later refreshes skip this request.
            EnToolsRequest._instance.queryClassSubjectRequest(new NetDialogCallback<ClassSubjectListBean>() {
                @Override
                public void onSuccess(ClassSubjectListBean classSubjectListBean) {
                    if (isFinishing()) {
                        return;
                    }
                    // In-study classes are collected before ended ones, and either group may be
                    // null or empty.
                    List<ClassSubjectBean> classSubjectBeanList = new ArrayList<>();
                    if (classSubjectListBean != null && classSubjectListBean.getClassMap() != null) {
                        List<ClassSubjectBean> inStudy = classSubjectListBean.getClassMap().getInStudy();
                        if (inStudy != null && inStudy.size() > 0) {
                            classSubjectBeanList.addAll(inStudy);
                        }

                        List<ClassSubjectBean> endStudy = classSubjectListBean.getClassMap().getEndStudy();
                        if (endStudy != null && endStudy.size() > 0) {
                            classSubjectBeanList.addAll(endStudy);
                        }
                    }
                    // If the user has no classes, classBeanList stays empty and the channel
                    // queries still run with that empty list.
                    if (classSubjectBeanList.size() > 0) {
                        initClassBeanDate(classSubjectBeanList);
                    }

                    queryComChannel();
                    queryChannelListRequest(true);
                }

                @Override
                public void onError(ClHttpException e, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    // On failure the channel queries still run, so the refresh indicator is
                    // finished and the zip can fire.
                    queryComChannel();
                    queryChannelListRequest(true);
                }
            });
        }
    }

    /**
     * 为classBean赋值
     *
     * @param classSubjectBeanList
     */
    private void initClassBeanDate(List<ClassSubjectBean> classSubjectBeanList) {
        // Keeps only classes whose subject equals "ENGLISH" ignoring case; for example "english"
        // is kept and an empty subject is skipped. Matches are appended to classBeanList.
        for (ClassSubjectBean bean : classSubjectBeanList) {
            //只取英语的数据 其他的不要
            if (!TextUtils.isEmpty(bean.getIpsSubject()) &&
                    bean.getIpsSubject().equalsIgnoreCase("ENGLISH")) {
                EnglishClassBean classBean = new EnglishClassBean();
                classBean.cityCode = bean.getCityCode();
                classBean.classLevelId = bean.getClasslevelId();
                classBean.gradeId = bean.getGradeId();
                classBean.termId = bean.getTermId();
                classBean.year = bean.getYear();
                classBeanList.add(classBean);
            }
        }
        adapter.setClassBeanList(classBeanList);
    }

    /**
     * 获取组合频道
     */
    private void queryComChannel() {
        AnswerRequst._instance.queryCompositeChannelRequest(classBeanList,
                new NetDialogCallback<SubjectPassiveListenBean>() {
                    @Override
                    public void onSuccess(SubjectPassiveListenBean bean) {
                        if (isFinishing()) {
                            return;
                        }

                        // An empty or missing composite response leaves any earlier composite
                        // entry in place rather than removing it.
                        if (bean != null && bean.getChannelList() != null && bean.getChannelList().size() > 0) {
                            bean.setType(1);
                            boolean hasSubject = false;
                            for (int i = 0; i < sumAllList.size(); i++) {
                                SubjectPassiveListenBean subjectPassiveListenBean = sumAllList.get(i);
                                if (subjectPassiveListenBean.getType() == 1) {
                                    hasSubject = true;
                                    // Replaces the previous composite entry in place, so a refresh
                                    // keeps it at index 0 without duplicating it.
                                    sumAllList.set(i, bean);
                                }
                            }
                            if (!hasSubject) {
                                sumAllList.add(0, bean);
                            }
                            adapter.updateData(sumAllList);
                            showNoDataView();
                        }
                        // The flag reflects the whole merged list, not only this response, so a
                        // non-empty book entry alone also yields true.
                        observable1 = Observable.just(sumAllList.size() <= 0 ? false : true);
                        initZip();
                    }

                    @Override
                    public void onError(ClHttpException e, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        observable1 = Observable.just(sumAllList.size() <= 0 ? false : true);
                        initZip();
                        // Errors also publish observable1, so the empty-view check is not blocked
                        // by a failed composite request.
                        ToastUtil.showShortToast(PassiveListenListActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * 查询频道列表
     *
     * @param isRefreshTask 是否是下拉刷新
     */
    private void queryChannelListRequest(final boolean isRefreshTask) {
        AnswerRequst._instance.queryBookChannelRequest(classBeanList, pageSize, pageNum,
                new NetDialogCallback<SubjectPassiveListenBean>() {
                    @Override
                    public void onSuccess(SubjectPassiveListenBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // Stops both the refresh and load-more indicators before the result is
                        // applied, whichever of them started this request.
                        refreshFinish();
                        if (bean != null && bean.getChannelList() != null) {
                            bean.setType(2);

                            // For example, a page of 5 with pageSize 9 disables further loading;
                            // an empty page also does, since 0 is less than 9.
                            if (bean.getChannelList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if (bean.getChannelList().size() <= 0) {
                                //什么都不做
                            } else {
                                // A refresh replaces the whole book entry with page 1, dropping
                                // previously loaded pages.
                                if (isRefreshTask) {
                                    boolean hasSubject = false;
                                    for (int i = 0; i < sumAllList.size(); i++) {
                                        SubjectPassiveListenBean subjectPassiveListenBean = sumAllList.get(i);
                                        if (subjectPassiveListenBean.getType() == 2) {
                                            hasSubject = true;
                                            sumAllList.set(i, bean);
                                        }
                                    }
                                    if (!hasSubject) {
                                        sumAllList.add(bean);
                                    }
                                } else {
                                    // Load more appends this page's channels to the existing book
                                    // entry's list; if no book entry exists yet, the page becomes
                                    // a new entry at the end.
                                    if (sumAllList.size() > 0) {
                                        boolean hasSubject = false;
                                        for (SubjectPassiveListenBean subjectPassiveListenBean : sumAllList) {
                                            if (subjectPassiveListenBean.getType() == 2) {
                                                hasSubject = true;
                                                List<SubjectListenPassiverBean> channelList = subjectPassiveListenBean.getChannelList();
                                                if (channelList == null) {
                                                    channelList = new ArrayList<>();
                                                }
                                                channelList.addAll(bean.getChannelList());
                                            }
                                        }

                                        if (!hasSubject) {
                                            sumAllList.add(bean);
                                        }
                                    } else {
                                        sumAllList.add(bean);
                                    }
                                }

                                adapter.updateData(sumAllList);
                                showNoDataView();
                            }
                        }

                        // Published even when the page was empty, so initZip can compare both
                        // results after every book response.
                        observable2 = Observable.just(sumAllList.size() <= 0 ? false : true);
                        initZip();
                    }

                    @Override
                    public void onError(ClHttpException e, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // showErrorTips below finishes the indicators and steps pageNum back, so
                        // the next load more retries the same page.
                        Logger.e("pageNum=" + pageNum);
                        showErrorTips(e.getMessage());
                        observable2 = Observable.just(sumAllList.size() <= 0 ? false : true);
                        initZip();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first book page; the class lookup decides whether
        // classes must be fetched first.
        pageNum = 1;
        queryClassSubjectRequest();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before checking the list. For example, with a loaded book
        // entry and pageNum 2, it becomes 3.
        pageNum++;
        if (sumAllList.size() == 0) {
            //没有数据显示的情况下，需要重置pagenum
            pageNum = 1;
        } else {
            boolean hasSubject = false;
            for (int i = 0; i < sumAllList.size(); i++) {
                SubjectPassiveListenBean subjectPassiveListenBean = sumAllList.get(i);
                if (subjectPassiveListenBean.getType() == 2) {
                    hasSubject = true;
                }
            }
            // With no book entry to extend, for example when only the composite channel loaded,
            // paging restarts at 1, and the load-more branch adds the result as a new entry.
            if (!hasSubject) {
                pageNum = 1;
            }
        }
        queryChannelListRequest(false);
    }

    /**
     * Calling both finish methods is needed because the same callbacks serve pull-to-refresh and
     * load more.
     */
    private void refreshFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private boolean netError() {
        // Used before the first autoRefresh; it reports the problem through showErrorTips, which
        // keeps pageNum at 1.
        if (!CommonUtils.isNetWorkAvailable(this)) {
            showErrorTips(getString(R.string.bcm__net_error));
            return true;
        }
        return false;
    }

    private void showErrorTips(String content) {
        if (isFinishing()) {
            return;
        }
        refreshFinish();
        // Rolls back the increment from onLoadMore, for example 3 back to 2 after a failed page 3;
        // page 1 is never reduced to 0.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.showShortToast(mContext, content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the mini-player icon follows playback started or stopped on
        // the player screen. It plays the animation while audio plays and shows the gray static
        // icon otherwise.
        if (CAudioPlayManager.getInstance().getPlaymanager().isPlaying()) {
            lottieJumpAudioMain.setAnimation("passive_play_anim.json");
            lottieJumpAudioMain.playAnimation();
        } else {
            lottieJumpAudioMain.cancelAnimation();
            lottieJumpAudioMain.clearAnimation();
            lottieJumpAudioMain.setImageResource(R.drawable.enlisten_channel_play_gray);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isJumpFromHome) {
            String pageName = isJumpFromCourse ? "课程中心-排队页" : "磨耳朵卡片-发现页";
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
