/*
 * Shows a paged list of daily-practice submissions for one task, with a header built from the task
 * itself. onCreate takes the taskId from the "url" extra, builds the views and adapter, and then
 * calls initData. initData asks the server whether the student has already taken the challenge,
 * and only then fetches the list pages. A pull-to-refresh, a retry, or a successful return from
 * the submit screen restarts from page 1. Load-more appends the next page. Voice playback is
 * stopped when the screen stops or when the stop-voice broadcast arrives.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.BaseImActivity;
import com.garrora.xes.plugin.classgroup.base.listener.OnLoadMoreListener;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.DailyPracticeAdapter;
import com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.decoration.LinearItemDecoration;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeIsChallengeInfo;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeIsChallengedParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.listener.OnRetryClickListener;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.garrora.xes.plugin.classgroup.net.NetSubscriber;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.garrora.xes.plugin.classgroup.views.audiorecorder.VoiceView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日一练列表界面
 */
public class DailyPracticeActivity extends BaseImActivity {
    
    private SwipeRefreshLayout srfLayout;
    private RecyclerView rvDailyPractice;
    private DailyPracticeAdapter dailyPracticeAdapter;
    /**
     * The next page to request. It starts at 1, is set back to 1 on every full reload, and goes up
     * only after a list response whose data is non-null.
     */
    private int pageNo = 1;
    /**
     * A first page with fewer rows than this means there is nothing more to load. It is never sent
     * to the server; only pageNo is sent.
     */
    private static final int PAGE_NUM = 10;
    /**
     * When true, the request is a reload: it replaces the header and list and shows the error view
     * on failure. When false, it is a load-more request that appends rows and leaves the list in
     * place on failure.
     */
    private boolean LOAD_TAG = true;
    /**
     * Replaced by the server's answer before each reload's list query. When it is false, the rows
     * are hidden and paging is turned off.
     */
    private boolean isChallenged = true;
    /**
     * Stays null if the extra is missing, cannot be parsed, or has no taskId parameter. In that
     * case null is passed to the adapter and sent in the requests.
     */
    private String taskId;
    private StopPlayVoiceReceiver stopPlayVoiceReceiver;
    /**
     * Rows collected over every page loaded so far. This same list instance is passed back to the
     * adapter each time.
     */
    private List<DailyPracticeInfo.DailyTaskSubmitInfo> dailyTaskSubmitInfos = new ArrayList<>();
    /**
     * In onActivityResult, a RESULT_OK that arrives with this code triggers a full reload.
     */
    public static final int REQUEST_TO_DAILY_PRACTICE_SUBMIT = 10000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.classgroup_cards_function_daily_practice_activity);
        // The order matters. configRv passes taskId into the adapter, so the intent must be read
        // first, and initData uses both srfLayout and the adapter, so the views must be built
        // before it runs.
        getIntentData();
        initView();
        initData();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onCreate", false);
    }


    private void getIntentData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            try {
                // A url whose query contains taskId=42 gives taskId "42". If parsing throws, the
                // exception is only printed and taskId keeps its previous value.
                Uri uri = Uri.parse(url);
                taskId = uri.getQueryParameter("taskId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        ImCommonTitleView ctvTitle =  findViewById(R.id.ctv_title);
        ctvTitle.setMiddleTitle(getResources().getString(R.string.classgroup_cards_function_daily_practice));
        ctvTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking switch is on, the click is only recorded and the back press is
                // skipped.
                if(MethodAgent.trackSwitch) return;
                onBackPressed();
            }
        });
        srfLayout =  findViewById(R.id.srf_daily_practice);
        rvDailyPractice =  findViewById(R.id.rv_daily_practice);
        configRv();
    }

    private void configRv() {
        rvDailyPractice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        srfLayout.setOnRefreshListener(new OnRefreshListener());
        srfLayout.setColorSchemeColors(Color.parseColor("#ff3699ff"));
        srfLayout.setEnabled(true);

        dailyPracticeAdapter = new DailyPracticeAdapter(this, taskId);
        dailyPracticeAdapter.setShowHeadHideEmpty(true);
        dailyPracticeAdapter.setEmptyLayout(R.layout.classgroup_cards_function_daily_practice_empty_layout);
        // The empty state and the error state use the same layout.
        dailyPracticeAdapter.setErrorLayout(R.layout.classgroup_cards_function_daily_practice_empty_layout);
        dailyPracticeAdapter.setOnRetryClickListener(new OnRetryListener());
        //RecyclerView分割线
        int dividerImgL = DensityUtil.dip2px(NimHelper.getmContext(), getResources().getDimension(R.dimen.classgroup_bcm_px_1) / getResources().getDisplayMetrics().density);
        rvDailyPractice.addItemDecoration(new LinearItemDecoration(this, OrientationHelper.VERTICAL, dividerImgL, getResources().getColor(R.color.classgroup_bcm_color_e5e5e5)));
        rvDailyPractice.setAdapter(dailyPracticeAdapter);
    }

    private void initData() {
        // 监听广播
        if (stopPlayVoiceReceiver == null) {
            stopPlayVoiceReceiver = new StopPlayVoiceReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.elbevio.teacher.stopplayvoice");
            registerReceiver(stopPlayVoiceReceiver, intentFilter);
        }

        // When offline, pull-to-refresh is turned off and stays off until a later successful
        // response with isChallenged true turns it back on. Until then, the retry listener on the
        // error view is the only way to reload.
        if (NetworkUtil.isNetAvailable(this)) {
            dailyPracticeAdapter.resetExpandState();
            LOAD_TAG = true;
            pageNo = 1;
            queryChallengedState();
        } else {
            srfLayout.setEnabled(false);
            dailyPracticeAdapter.removeAllHead();
            dailyPracticeAdapter.showErrorView();
            Toast.makeText(this, R.string.classgroup_net_not_connected, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 查询挑战状态，成功后再加载列表
     */
    private void queryChallengedState() {

        // The next step, queryDailyPractice, is chained only when the response carries non-null
        // data.
        DailyPracticeIsChallengedParam param = new DailyPracticeIsChallengedParam();
        param.studentId = PreferenceUtil.getStr("student_id");
        param.taskId = taskId;
        NetHelper.getInstance()
                .request(NetAPI.getApi().getAlreadyFinishDailyTask(param)
                        , new NetSubscriber<BaseResponse<DailyPracticeIsChallengeInfo>>() {
                            @Override
                            public void onDataWithoutView(BaseResponse<DailyPracticeIsChallengeInfo> response) {
                                super.onDataWithoutView(response);
                                if (response.getData() != null) {
                                    DailyPracticeIsChallengeInfo data = response.getData();
                                    // parseBoolean returns true only for "true", ignoring case.
                                    // Any other value, including null, makes the list hidden.
                                    isChallenged = Boolean.parseBoolean(data.whetherChallenge);
                                    queryDailyPractice();
                                }
                            }

                            @Override
                            public void onDataFailWithoutView(BaseResponse response) {
                                srfLayout.setRefreshing(false);
                                // Both callers of queryChallengedState set LOAD_TAG to true first,
                                // so on this path the error view always replaces the header.
                                if (LOAD_TAG) {
                                    dailyPracticeAdapter.removeAllHead();
                                    dailyPracticeAdapter.showErrorView();
                                }
                            }
                        });
    }

    private void queryDailyPractice() {
        DailyPracticeParam param = new DailyPracticeParam();
        param.studentId = PreferenceUtil.getStr("student_id");
        param.taskId = taskId;
        param.pageNo = "" + pageNo;
        // The request sends only this map. For example, the second page is sent as pageNo "2"
        // together with taskId and the stored student_id.
        Map<String, String> params = new HashMap<>();
        params.put("taskId",taskId);
        params.put("pageNo",String.valueOf(pageNo));
        params.put("studentId",PreferenceUtil.getStr("student_id"));
        NetHelper.getInstance()
                .request(NetAPI.getApi().getDailyTaskList(params)
                        , new NetSubscriber<BaseResponse<DailyPracticeInfo>>() {
                            @Override
                            public void onDataWithoutView(final BaseResponse<DailyPracticeInfo> response) {

                                // A response with null data changes nothing. The page number does
                                // not move on, and the refresh spinner is not cleared here.
                                if (response.getData() != null) {
                                    DailyPracticeInfo data = response.getData();
                                    srfLayout.setRefreshing(false);
                                    if (data != null ) {
                                        //头布局
                                        DailyPracticeInfo.DailyTaskCreateInfo dailyTaskCreateInfo = data.dailyTaskCreateInfo;
                                        // The header is rebuilt only on a reload, so pages added
                                        // by load-more keep the existing header.
                                        if(dailyTaskCreateInfo!=null&&LOAD_TAG){
                                            dailyPracticeAdapter.removeAllHead();
                                            dailyPracticeAdapter.addHeadLayout(R.layout.classgroup_cards_function_daily_practice_item);
                                            dailyPracticeAdapter.setHeaderData(dailyTaskCreateInfo, isChallenged);
                                            dailyPracticeAdapter.setAlwaysShowHead(true);
                                        }

                                        //列表数据
                                        if (isChallenged) {
                                            srfLayout.setEnabled(true);
                                            dailyPracticeAdapter.openAutoLoadMore(true);
                                            dailyPracticeAdapter.setOnLoadMoreListener(new DailyPracticeLoadMoreListener());

                                            if (data.dailyTaskSubmitInfos != null) {

                                                if (LOAD_TAG) {
                                                    dailyTaskSubmitInfos.clear();
                                                    dailyTaskSubmitInfos.addAll(data.dailyTaskSubmitInfos);
                                                    dailyPracticeAdapter.setData(dailyTaskSubmitInfos);
                                                    // A first page of 7 rows turns auto-load off.
                                                    // Exactly 10 rows leaves it on, so the next
                                                    // load-more may come back empty, which is handled in
                                                    // the else branch below.
                                                    if (dailyTaskSubmitInfos.size() < PAGE_NUM) {
                                                        dailyPracticeAdapter.openAutoLoadMore(false);
                                                    } else {
                                                        dailyPracticeAdapter.openAutoLoadMore(true);
                                                    }
                                                } else {
                                                    // An empty append page shows the end-of-list toast
                                                    // and stops auto-load. pageNo still goes up further
                                                    // down.
                                                    if (data.dailyTaskSubmitInfos.size() <= 0) {
                                                        Toast.makeText(DailyPracticeActivity.this, R.string.classgroup_recycle_load_end, Toast.LENGTH_LONG).show();
                                                        dailyPracticeAdapter.openAutoLoadMore(false);
                                                    } else {
                                                        // Appends to the shared list and passes the whole
                                                        // list back to the adapter.
                                                        dailyTaskSubmitInfos.addAll(data.dailyTaskSubmitInfos);
                                                        dailyPracticeAdapter.setData(dailyTaskSubmitInfos);
                                                        dailyPracticeAdapter.openAutoLoadMore(true);
                                                    }
                                                }
                                            }
                                        } else {
                                            // The header, if one was set, stays visible, while the
                                            // rows, pull-to-refresh and load-more are all turned
                                            // off.
                                            srfLayout.setEnabled(false);
                                            dailyPracticeAdapter.setData(new ArrayList<DailyPracticeInfo.DailyTaskSubmitInfo>());
                                            dailyPracticeAdapter.openAutoLoadMore(false);
                                            dailyPracticeAdapter.setOnLoadMoreListener(null);
                                        }

                                    }

                                    // For example, after page 1 loads pageNo becomes 2, so the
                                    // next load-more asks for page 2. This also happens for empty
                                    // pages and for students who have not taken the challenge.
                                    pageNo++;
                                }
                            }

                            @Override
                            public void onDataFailWithoutView(BaseResponse response) {
                                super.onDataFailWithoutView(response);
                                srfLayout.setRefreshing(false);
                                // When a load-more fails, the list already shown stays as it is.
                                // pageNo has not moved on, so the next load-more asks for the same
                                // page again.
                                if (LOAD_TAG) {
                                    dailyPracticeAdapter.removeAllHead();
                                    dailyPracticeAdapter.showErrorView();
                                }
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && REQUEST_TO_DAILY_PRACTICE_SUBMIT == requestCode) {
            // Runs the full reload again, including the network check.
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止音频播放
        if (VoiceView.getCurVoiceView() != null) {
            VoiceView.getCurVoiceView().remvoveHandler();
            VoiceView.getCurVoiceView().stopPlay();
            VoiceView.getCurVoiceView().abandonAudioFocus();
            VoiceView.getCurVoiceView().resetVoiceView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceView.releaseMediaPlayer();
        if (stopPlayVoiceReceiver != null) {
            // Matches the single registration made in initData. Setting the field to null lets a
            // later initData register the receiver again.
            unregisterReceiver(stopPlayVoiceReceiver);
            stopPlayVoiceReceiver = null;
        }
    }

    @Override
    protected Activity getCurrentActivity() {
        // Gives BaseImActivity this activity as the current one.
        return this;
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps its super call between a start trace and an end trace.
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    private class DailyPracticeLoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            // Selects the append branch. pageNo already points at the page after the last one
            // loaded.
            LOAD_TAG = false;
            queryDailyPractice();
        }
    }

    private class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Does the same as initData's online branch but does not register the receiver again.
            // When offline, it only stops the spinner and keeps the current list on screen.
            if (NetworkUtil.isNetAvailable(DailyPracticeActivity.this)) {
                dailyPracticeAdapter.resetExpandState();
                LOAD_TAG = true;
                pageNo = 1;
                queryChallengedState();
            } else {
                srfLayout.setRefreshing(false);
                Toast.makeText(DailyPracticeActivity.this, R.string.classgroup_net_not_connected, Toast.LENGTH_LONG).show();
            }
        }
    }

    private class OnRetryListener implements OnRetryClickListener {

        @Override
        public void onRetryClick() {
            // Runs initData again, so the network check and the offline error view apply to a
            // retry as well.
            initData();
        }
    }

    /**
     * Listens for "com.elbevio.teacher.stopplayvoice". It stops the current voice view, if any, and
     * always releases the shared media player.
     */
    private class StopPlayVoiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (VoiceView.getCurVoiceView() != null) {
                // 停止音频播放
                VoiceView.getCurVoiceView().remvoveHandler();
                VoiceView.getCurVoiceView().stopPlay();
                VoiceView.getCurVoiceView().abandonAudioFocus();
                VoiceView.getCurVoiceView().resetVoiceView();
            }
            VoiceView.releaseMediaPlayer();
        }
    }
}
