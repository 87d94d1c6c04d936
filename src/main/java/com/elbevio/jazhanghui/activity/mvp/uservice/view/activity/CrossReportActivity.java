/*
 * Runs the cross screen. It loads the cross entrance, then the group list for its terms, lets the
 * user choose groups, submits them and polls until the server reports success and failure counts.
 * User actions and lifecycle steps send presenter requests, and the answers come back through the
 * CrossActivityContract.View callbacks, which read and rewrite the shared classGroups list and
 * then push it into CrossListAdapter. A submission starts the chain crossReportResult,
 * startTimerToQueryResult, queryKeyResult, which repeats until counts arrive, a response fails, or
 * the Timer-driven countdown sets queryTime to 0. The pullRefresh flag decides whether a reload
 * keeps the earlier choices or starts with every optional group chosen.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.guideview.Guide;
import com.garrora.xes.app.resource.widget.guideview.GuideBuilder;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.model.OttoModuleKick;
import com.elbevio.business.util.ModuleKickoutUtil;
import com.elbevio.business.util.SceneStackManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.DeletePreOtto;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CrossSuccessGuideComponent;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.mvp.uservice.adapter.CrossListAdapter;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossCommonDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossFailedGuidDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossListGuidDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossPreReportDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossReportResultDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.LoadingDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.XesFomerClassDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ClassGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportParentBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.GroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.KuabaoTermsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.QueryKeyResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ReportItem;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossActivityContract;
import com.elbevio.jazhanghui.activity.mvp.uservice.presenter.CrossActivityPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：跨报
 */
public class CrossReportActivity extends MvpActivity<CrossActivityPresenter> implements CrossActivityContract.View {
    /**
     * The view fields are package-private and bound by findViewById in initEventAndData, so they
     * are null until that runs. mRlChooseCall and mCbChoose form the select-all control, mTvCross
     * submits, and mTvSuccess opens the success records.
     */
    XRecyclerView mRvList;
    RelativeLayout mRlChooseCall;
    CheckBox mCbChoose;
    TextView mTvCross;
    TextView mTvSuccess;
    RelativeLayout btmCrossLyaout;
    TextView mTvTips;
    /**
     * Shown instead of mRvList when the server reports earlier successes but no groups are left,
     * through pullRefreshAndFailed with isEmpty false.
     */
    Group emptyLayout;
    TextView selectCourse;

    private LinearLayoutManager layoutManager;
    /**
     * Class id from the "id" intent extra. After the first successful list load, the group that
     * holds it is expanded and scrolled to, and then the field is set to null.
     */
    private String clasId;
    private CrossListAdapter crossListAdapter;
    /**
     * Flat group list built by changeListData. The adapter, the select-all logic and every server
     * callback read and change it, and it is null until the first list result arrives.
     */
    private List<ClassGroupsBean> classGroups;

    /**
     * Polls left before startTimerToQueryResult stops. It starts at Integer.MAX_VALUE, so polling
     * is in practice ended by the countdown in handler, which sets it to 0.
     */
    private int queryTime = Integer.MAX_VALUE;

    /**
     * Delay in milliseconds before each poll. It is 1000 after a fresh submission and 3000 when
     * crossPreResult resumes a pending one.
     */
    private int waiteTime = 1000;

    /**
     * True when the next list result comes from a refresh: a pull, the timed reload, or the reload
     * after a cross result. It makes pullRefreshAndSuccess carry earlier choices over and end the
     * pull animation. It is reset there or in pullRefreshAndFailed.
     */
    private boolean pullRefresh = false;

    /**
     * Countdown dialog that showDialog shows while the server still has unfinished items. A null
     * value means it is not shown, and showDialog relies on that so it does not stack dialogs or
     * restart the timer.
     */
    private LoadingDialog loadingDialog;

    /**
     * Queue dialog showing how many requests are ahead. It is created on the first queueLeft above
     * 0 and set to null by dismissPreDialog.
     */
    private CrossPreReportDialog crossPreReportDialog;

    /**
     * Entrance data set by crossReportInfo. Its term list feeds every list request, so the refresh
     * paths that read it need crossReportInfo to have run first.
     */
    private CrossReportEntrance crossReportEntrance;

    /**
     * Seconds the countdown dialog starts from. It is 30 unless crossPreResult supplies
     * loadingSecond.
     */
    private int leftTime = 30;

    private int scrollToPosition = 0;

    /**
     * Plain loading dialog shown from the submit tap until the first poll answer. It is kept apart
     * from loadingDialog so that dissmissLoading can close it without touching the countdown.
     */
    private LoadingDialog showLoading;

    /**
     * Query result of the current submission, reused for every follow-up poll that queryKeyResult
     * schedules.
     */
    private ResultBean mResultBean;

    /**
     * Handler for the timed list reload set up by timerToRefreshList. The posted runnable is kept
     * in runnableList so it can be removed before a new one is posted and again in onStop.
     */
    private Handler refreshListHandler;


    private Runnable runnableList;

    /**
     * Group keys from the last list result that the timed reload should mark as chosen.
     * pullRefreshAndSuccess applies them and then clears the list.
     */
    private List<String> shouldCheckedGroup;

    @Override
    protected int getLayout() {
        return R.layout.xes_cross_report_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        // Pushes a scene code for this screen. onDestroy pops it, so each push has a matching pop.
        SceneStackManager.push("011");
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onCreate",
                false);
    }

    @Override
    protected void initEventAndData() {
        mRvList = findViewById(R.id.cross_list);
        mRlChooseCall = findViewById(R.id.choose_all_layout);
        mCbChoose = findViewById(R.id.rb_choose_all);
        mTvSuccess = findViewById(R.id.cross_success_record);
        mTvCross = findViewById(R.id.cross_subject);
        btmCrossLyaout = findViewById(R.id.btm_corss_layout);
        mTvTips = findViewById(R.id.cross_tips);
        emptyLayout = findViewById(R.id.emtyp_layout);
        selectCourse = findViewById(R.id.text_go_selecte_courses);

        // Registration for onModuleKick. onDestroy unregisters.
        EventBus.getDefault().register(this);

        setTitle(getString(R.string.menu_cross_class));
        setToolbarLineVisibility(View.GONE);
        // The screen stays in the loading state until crossReportInfo or crossListResult calls
        // stateMain.
        stateLoading();
        clasId = getIntent().getStringExtra("id");
        // Only pull-to-refresh is used, and the list has no paging.
        mRvList.setLoadingMoreEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        initAdapter();
        // These are two independent requests. The entrance request is answered in crossReportInfo,
        // which then asks for the list. The pending-result request is answered in crossPreResult,
        // which resumes polling.
        mPresenter.getCrossReport(PrefKey.getToken());
        mPresenter.getCrossPreResult();
    }

    private void initAdapter() {
        // The adapter starts with no data. classGroups is pushed into it after each server
        // callback.
        crossListAdapter = new CrossListAdapter(this);
        crossListAdapter.setSuccess(false);
        mRvList.setAdapter(crossListAdapter);
        // Row callbacks. Most of them start a presenter request, and the answer arrives in the
        // matching View method further down.
        crossListAdapter.setiCross(new CrossListAdapter.ICross() {
            @Override
            public void sourceCourse(ClassGroupsBean classGroup) {
                showLoadingDialog();
                mPresenter.getCourseInfo(PrefKey.getToken(), classGroup.registId);
            }

            @Override
            public void childCourse(ClassGroupsBean classGroup, int position) {
                // A group without class items has nothing to expand.
                if (ListUtils.isEmpty(classGroup.classItems))
                    return;
                // For a folded group, the child courses are fetched, and myChildCourseList
                // attaches them and unfolds the group. For an expanded group, the children are
                // cleared locally and the group is folded without a request. If its child list is
                // already empty, isFold stays false and only the adapter is refreshed.
                if (classGroup.isFold) {
                    showLoadingDialog();
                    MyChildCourseBean myChildCourseBean = new MyChildCourseBean();
                    myChildCourseBean.classParamList = classGroup.classItems;
                    scrollToPosition = position;
                    mPresenter.getMyChildCourse(myChildCourseBean, classGroup.groupKey);
                } else {
                    if (!ListUtils.isEmpty(classGroup.childCourseResultBeans)) {
                        classGroup.childCourseResultBeans.clear();
                        classGroup.isFold = true;
                    }
                    crossListAdapter.setGroupsBeanList(classGroups);
                    crossListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void selected(ClassGroupsBean classGroup) {
                // When choosing, the loop breaks at the first optional group that is still
                // unchosen, so isAllSelected ends true only if every optional group is chosen.
                // Example: with optional groups A, B and C, and A and B already chosen, choosing C
                // passes the scan and select-all is checked. Unchoosing any group always unchecks
                // select-all.
                boolean isAllSelected = true;
                if (!classGroup.choosed) {
                    classGroup.choosed = true;
                    for (int i = 0; i < classGroups.size(); i++) {
                        ClassGroupsBean classGroupsBean = classGroups.get(i);
                        if (classGroupsBean.isOptional == 1 && !classGroupsBean.choosed) {
                            isAllSelected = false;
                            break;
                        } else {
                            isAllSelected = true;
                        }
                    }
                    if (isAllSelected) {
                        mCbChoose.setChecked(true);
                        mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_choosed);
                    }
                } else {
                    classGroup.choosed = false;
                    mCbChoose.setChecked(false);
                    mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_can);
                }
                // The submit label shows how many optional groups are chosen. Example: 2 chosen
                // gives the menu title followed by (2). At 0 the count is dropped.
                int count = getChoosedCount();
                if (count <= 0)
                    mTvCross.setText(getString(R.string.menu_cross_class));
                else
                    mTvCross.setText(getString(R.string.menu_cross_class) + "(" + count + ")");
            }

            @Override
            public void addCourse(ClassGroupsBean classGroupsBean) {
                // The group's term, subject and grade are tracked before any navigation.
                Map<String, String> param = new HashMap<>();
                param.put("term", classGroupsBean.termName);
                param.put("subject_name", classGroupsBean.subjectNames);
                param.put("grade_name", classGroupsBean.gradeName);
                TrackUtil.track("129-1135", param);

                // With the new course flow on, ARouter opens the subject screen filtered to this
                // group's term, subject and grade. The casts hold because both lists are created
                // as ArrayList just above.
                if (ClassConfig.isShowNewCourse()) {
                    List<String> term = new ArrayList<>();
                    term.add(classGroupsBean.termId);
                    List<String> subject = new ArrayList<>();
                    subject.add(classGroupsBean.subjectId);
                    ARouter.getInstance().build("/course/SubjectActivity")
                            .withStringArrayList("terms", (ArrayList<String>) term)
                            .withStringArrayList("subject_id", (ArrayList<String>) subject)
                            .withString("subject_name", classGroupsBean.subjectNames)
                            .withString("grade_id", classGroupsBean.gradeId)
                            .withString("grade_name", classGroupsBean.gradeName)
                            .withString("grade_type", ValueMap.INPUT_GRADE_EQUAL_COURSE_GRADE)
                            .withString("scene_source", "5")
                            .navigation();
                } else {
                    // In the older flow, an empty subjectId sends the user to the home page.
                    if (TextUtils.isEmpty(classGroupsBean.subjectId)) {
                        IntentUtil.toHomePage(mContext);
                    } else {

                        HashMap extras = new HashMap();
                        extras.put("grade_id", classGroupsBean.gradeId);
                        extras.put("grade_name", classGroupsBean.gradeName);
                        extras.put("terms", classGroupsBean.termId);
                        extras.put("terms_name", classGroupsBean.termName);
                        extras.put("subject_id", classGroupsBean.subjectId);
                        extras.put("subject_name", classGroupsBean.subjectNames);
                        extras.put("operation_type", ValueMap.INPUT_GRADE_EQUAL_COURSE_GRADE);

                        String addCourse = mContext.getString(R.string.hk_kuabao_clickto_yuxuan);
                        String yuXuan = getString(R.string.hk_kuabao_clickto_yuxuan);
                        if (addCourse.equals(yuXuan)) {
                            extras.put("quest_source", ValueMap.KB_SIGNAL);
                        } else {
                            extras.put("quest_source", null);
                        }
                    }

                }
            }

            @Override
            public void delete(String registeId, String preId) {
                TrackUtil.track("129-1132");
                // Deletion asks for confirmation first. Only the right button sends cancelReport,
                // and cancelReportInfo handles the answer.
                CrossCommonDialog crossCommonDialog = new CrossCommonDialog(CrossReportActivity.this);
                crossCommonDialog.setContentText(getString(R.string.sure_to_delete_course));
                crossCommonDialog.setLeftMsg(getString(R.string.hk_cancel));
                crossCommonDialog.setLeftColor(getResources().getColor(R.color.COLOR_FFAA0A));
                crossCommonDialog.setRightMsg(getString(R.string.delete_new));
                crossCommonDialog.setiDialog(new CrossCommonDialog.IDialog() {
                    @Override
                    public void left() {

                    }

                    @Override
                    public void right() {
                        TrackUtil.track("129-1131");
                        showLoadingDialog();
                        mPresenter.cancelReport(PrefKey.getToken(), registeId, preId);
                    }
                });
                crossCommonDialog.show();
            }

            @Override
            public void sortCourse(String registId, String groupId, String preIds) {
                // The new order in preIds goes to the server. sortReportInfo then renumbers the
                // local list or re-sorts it.
                TrackUtil.track("129-1130");
                showLoadingDialog();
                mPresenter.sortReport(PrefKey.getToken(), registId, preIds);
            }
        });

        mRvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Marks the load as a refresh so the current choices survive the reload. It reads
                // crossReportEntrance, which crossReportInfo sets.
                pullRefresh = true;
                showLoadingDialog();
                requestCorssList(crossReportEntrance.getRt_kuabao_term());
            }

            @Override
            public void onLoadMore() {
            }
        });

        // When initEventAndData calls initAdapter, classGroups is still null, so this block
        // matters only if data is already loaded.
        if (!ListUtils.isEmpty(classGroups)) {
            crossListAdapter.setGroupsBeanList(classGroups);
            crossListAdapter.notifyDataSetChanged();
        }
        // scrollToPosition is 0 here, so this scrolls to position 1. The +1 matches the guide
        // methods, where adapter position i shows classGroups entry i - 1.
        layoutManager.scrollToPositionWithOffset(scrollToPosition + 1, 0);
    }

    private void showLoading() {
        // Each call creates a new dialog. dissmissLoading closes it and clears the reference.
        showLoading = new LoadingDialog(this);
        showLoading.show();
        showLoading.showLogo();
        showLoading.setTitle(getResources().getString(R.string.hk_loading));
    }

    private void dissmissLoading(String msg, boolean isError) {
        // When no dialog is open, nothing is dismissed, but the toast still appears if isError is
        // true.
        if (showLoading != null) {
            showLoading.dismiss();
            showLoading = null;
        }
        if (isError) {
            errorToast(msg);
        }
    }

    /**
     * Counts only optional groups that are chosen. A non-optional group never counts, even if its
     * flag is set.
     */
    private int getChoosedCount() {
        int count = 0;
        for (int i = 0; i < classGroups.size(); i++) {
            ClassGroupsBean classGroupsBean = classGroups.get(i);
            if (classGroupsBean.isOptional == 1 && classGroupsBean.choosed) {
                count = count + 1;
            }
        }
        return count;
    }

    private void isHiddenBtmAndTipView(boolean isHidden) {
        if (isHidden) {
            btmCrossLyaout.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            btmCrossLyaout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Submit, limited to one click per second. It shows a toast and stops when no group is
        // chosen. Otherwise it sends one GroupsBean per chosen group, carrying all of that group's
        // class ids, its registId and its sourceClassId.
        RxView.clicks(mTvCross)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    int count = 0;
                    boolean isCanCross = false;
                    for (int i = 0; i < classGroups.size(); i++) {
                        ClassGroupsBean classGroupsBean = classGroups.get(i);
                        if (classGroupsBean.choosed) {
                            isCanCross = true;
                            break;
                        }
                    }

                    if (!isCanCross) {
                        ToastUtil.show(this, getResources().getString(R.string.please_selecte_course));
                        return;
                    }

                    CrossGroupsBean crossGroupsBean = new CrossGroupsBean();
                    List<GroupsBean> groups = new ArrayList<>();
                    for (int i = 0; i < classGroups.size(); i++) {
                        ClassGroupsBean classGroupsBean = classGroups.get(i);
                        if (classGroupsBean.choosed) {
                            // Chosen groups without class items are left out of both the request
                            // and the tracked count.
                            if (!ListUtils.isEmpty(classGroupsBean.classItems)) {
                                count += 1;
                                GroupsBean groupsBean = new GroupsBean();
                                groupsBean.groupId = classGroupsBean.groupId;
                                List<String> classId = new ArrayList<>();
                                for (int j = 0; j < classGroupsBean.classItems.size(); j++) {
                                    classId.add(classGroupsBean.classItems.get(j).classId);
                                }
                                groupsBean.classIds = classId;
                                groupsBean.registId = classGroupsBean.registId;
                                groupsBean.sourceClassId = classGroupsBean.sourceClassId;
                                groups.add(groupsBean);
                            }
                        }
                    }
                    crossGroupsBean.groups = groups;

                    // Resets polling for a fresh submission: an unlimited poll count and a 1000 ms
                    // delay. crossReportResult starts the polling.
                    queryTime = Integer.MAX_VALUE;
                    waiteTime = 1000;
                    showLoading();
                    mPresenter.crossReportCourse(crossGroupsBean);
                    Map<String, String> track = new HashMap<>();
                    track.put("submit_count", "" + count);
                    TrackUtil.track("129-1134", track);
                }, LogUtil::e);

        // Select-all turns every optional group on or off through setChoosedOrUnChoosed.
        // Non-optional groups are always set off.
        RxView.clicks(mRlChooseCall)
                .throttleFirst(0, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    showLoadingDialog();
                    if (mCbChoose.isChecked()) {
                        mCbChoose.setChecked(false);
                        mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_can);
                        setChoosedOrUnChoosed(false);
                    } else {
                        mCbChoose.setChecked(true);
                        mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_choosed);
                        setChoosedOrUnChoosed(true);
                    }
                    hideLoadingDialog();
                }, LogUtil::e);

        // Opens the success records with request code 1. onActivityResult reloads the list when
        // that screen returns result code 1.
        RxView.clicks(mTvSuccess)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(CrossReportActivity.this, CrossReportSuccessActivity.class);
                    startActivityForResult(intent, 1);
                    TrackUtil.track("129-1129");
                }, LogUtil::e);

        // Empty-state button. It opens the subject list or the home page, depending on the course
        // config.
        RxView.clicks(selectCourse)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (ClassConfig.isShowNewCourse()) {
                        ARouter.getInstance().build("/course/SubjectsActivity").navigation();
                    } else {
                        IntentUtil.toHomePage(this);
                    }
                }, LogUtil::e);
    }


    /**
     * Rebuilds the select-all control and the submit label from classGroups. The final block
     * decides the checkbox state: any chosen optional group leaves the box checked, and none
     * leaves it unchecked and disabled. Example: with three optional groups and one chosen,
     * isAllselected is false and the can icon is set first, then count 1 checks the box and the
     * label ends in (1).
     */
    private void setCanOrCantChoosed() {
        // The control is enabled first, so a list that qualifies again after being empty becomes
        // clickable.
        mRlChooseCall.setEnabled(true);
        if (ListUtils.isEmpty(classGroups)) {
            mTvCross.setText(getString(R.string.menu_cross_class));
            mCbChoose.setChecked(false);
            mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_cant);
            mRlChooseCall.setEnabled(false);
            return;
        }
        // isAllCant stays true only when no group is chosen and no group is optional.
        boolean isAllCant = true;
        for (int i = 0; i < classGroups.size(); i++) {
            if (classGroups.get(i).choosed || classGroups.get(i).isOptional == 1) {
                isAllCant = false;
                break;
            }
        }
        // With no optional groups this stays true, because the loop never finds an unchosen
        // optional group.
        boolean isAllselected = true;
        for (int i = 0; i < classGroups.size(); i++) {
            ClassGroupsBean classGroupsBean = classGroups.get(i);
            if (classGroupsBean.isOptional == 1 && !classGroupsBean.choosed) {
                isAllselected = false;
                break;
            }
        }
        if (isAllselected) {
            mCbChoose.setChecked(true);
            mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_choosed);
        } else {
            if (isAllCant) {
                mCbChoose.setChecked(false);
                mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_cant);
                mRlChooseCall.setEnabled(false);
            } else {
                mCbChoose.setChecked(false);
                mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_can);
            }
        }
        int count = getChoosedCount();
        if (count <= 0) {
            mTvCross.setText(getString(R.string.menu_cross_class));
            //这里需要把全选也置为不可点状态
            mCbChoose.setChecked(false);
            mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_cant);
            mRlChooseCall.setEnabled(false);
        } else {
            mCbChoose.setChecked(true);
            mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_choosed);
            mTvCross.setText(getString(R.string.menu_cross_class) + "(" + count + ")");
        }
    }

    /**
     * Applies select-all. Optional groups take isChecked, the others are forced off, and count
     * becomes the number of optional groups when checking. Example: 5 groups with 3 optional, when
     * checked, give a label ending in (3).
     */
    private void setChoosedOrUnChoosed(boolean isChecked) {
        int count = 0;
        for (int i = 0; i < classGroups.size(); i++) {
            ClassGroupsBean classGroupsBean = classGroups.get(i);
            if (classGroupsBean.isOptional == 1) {
                if (isChecked) {
                    count += 1;
                }
                classGroupsBean.choosed = isChecked;
            } else {
                classGroupsBean.choosed = false;
            }
        }
        if (isChecked)
            mTvCross.setText(getString(R.string.menu_cross_class) + "(" + count + ")");
        else
            mTvCross.setText(getString(R.string.menu_cross_class));
        crossListAdapter.setGroupsBeanList(classGroups);
        crossListAdapter.notifyDataSetChanged();
    }

    /**
     * First answer of the screen. A missing body shows the error state, whose retry runs doRetry.
     * An empty term list shows the empty state. Otherwise the entrance is stored and the list is
     * requested.
     */
    @Override
    public void crossReportInfo(BaseResponse<CrossReportEntrance> info) {
        if (info == null || info.getData() == null) {
            stateMain();
            isHiddenBtmAndTipView(true);
            stateError(getResources().getString(R.string.hk_system_error),
                    R.drawable.xeslogin_ic_common_server_error,
                    getString(com.garrora.xes.app.resource.R.string.retry_again));
        } else {
            crossReportEntrance = info.getData();
            if (ListUtils.isEmpty(crossReportEntrance.getRt_kuabao_term())) {
                stateMain();
                isHiddenBtmAndTipView(true);
                emptyResult();
            } else {
                requestCorssList(crossReportEntrance.getRt_kuabao_term());
            }
        }
    }

    /**
     * Builds the list request from the stored uid and one KuabaoTermsBean per entrance term,
     * copying the year and term id. Every reload path goes through here, and the answer lands in
     * crossListResult.
     */
    private void requestCorssList(List<ReportItem> kuabaoTerm) {
        CrossListRequestBean crossListRequestBean = new CrossListRequestBean();
        String uid = PreferenceUtil.getStr("uid");
        crossListRequestBean.studentUid = uid;

        List<KuabaoTermsBean> terms = new ArrayList<>();
        for (int i = 0; i < kuabaoTerm.size(); i++) {
            KuabaoTermsBean kuabaoTermsBean = new KuabaoTermsBean();
            kuabaoTermsBean.year = kuabaoTerm.get(i).rt_year;
            kuabaoTermsBean.termId = kuabaoTerm.get(i).rt_term_id;
            terms.add(kuabaoTermsBean);
        }
        crossListRequestBean.termGroup = terms;
        mPresenter.getCrossList(crossListRequestBean);
    }

    /**
     * Routes the list answer. Status 0 with groups fills the list and may show the list guide.
     * Status 0 with no groups shows the empty layout when successCount is above 0, and the empty
     * state otherwise. Every other outcome goes to pullRefreshAndFailed as an error. Status 0 also
     * arms the timed reload.
     */
    @Override
    public void crossListResult(BaseResponse<CrossReportParentBean> baseResponse) {
        stateMain();
        if (baseResponse == null) {
            pullRefreshAndFailed(true, "", true);
            apmTracker(false, "");
        } else if (baseResponse.getData() == null) {
            pullRefreshAndFailed(true, baseResponse.getMsg(), true);
            apmTracker(false, "");
        } else if (baseResponse.getStatus().equals("0")) {
            timerToRefreshList(baseResponse);
            if (!ListUtils.isEmpty(baseResponse.getData().kuaBaoData)) {
                pullRefreshAndSuccess(baseResponse.getData().kuaBaoData);
                showListGuide();
            } else {
                if (baseResponse.getData().successCount > 0) {
                    if (!ListUtils.isEmpty(classGroups)) {
                        classGroups.clear();
                    }
                    pullRefreshAndFailed(false, baseResponse.getMsg(), false);
                    setCanOrCantChoosed();
                } else {
                    pullRefreshAndFailed(true, baseResponse.getMsg(), false);
                }
            }
        } else {
            pullRefreshAndFailed(true, baseResponse.getMsg(), true);
        }
        // This runs on every branch, so the null and no-data branches record false and then true.
        apmTracker(true, "");
    }

    /**
     * Schedules one automatic reload after remainingTime seconds. Any pending reload is removed
     * first, even when the new value turns out not to be positive. Example: "45" posts the reload
     * after 45000 ms, and "abc" parses to 0 and schedules nothing. An empty value skips the whole
     * block and leaves an earlier reload in place.
     */
    private void timerToRefreshList(BaseResponse<CrossReportParentBean> baseResponse) {
        if (!TextUtils.isEmpty(baseResponse.getData().remainingTime)) {

            if (refreshListHandler == null)
                refreshListHandler = new Handler();

            if (runnableList != null) {
                refreshListHandler.removeCallbacks(runnableList);
            }

            long time = 0;

            try {
                time = Long.parseLong(baseResponse.getData().remainingTime);
            } catch (Exception e) {

            }

            if (time > 0) {
                // When the reload fires, this response's groupKeys go to pullRefreshAndSuccess
                // through shouldCheckedGroup, so those groups come back chosen.
                runnableList = () -> {
                    if (!ListUtils.isEmpty(crossReportEntrance.getRt_kuabao_term())) {
                        shouldCheckedGroup = baseResponse.getData().groupKeys;
                        pullRefresh = true;
                        showLoadingDialog();
                        requestCorssList(crossReportEntrance.getRt_kuabao_term());
                    }
                };
                refreshListHandler.postDelayed(runnableList, time * 1000);
            }
        }
    }

    /**
     * Replaces classGroups with the new server list. On a refresh it carries choices over from the
     * old list by groupKey and then turns on the groups named in shouldCheckedGroup. On a first
     * load every optional group starts chosen. Afterwards it updates select-all and the adapter,
     * and handles the intent class id once.
     */
    private void pullRefreshAndSuccess(List<CrossReportBean> crossSubjects) {
        isHiddenBtmAndTipView(false);
        emptyLayout.setVisibility(View.GONE);
        mRvList.setVisibility(View.VISIBLE);
        if (pullRefresh) {
            List<ClassGroupsBean> temp = changeListData(crossSubjects);
            pullRefresh = false;
            mRvList.refreshComplete();
            //为本地的科目赋值
            if (!ListUtils.isEmpty(classGroups)) {
                for (int i = 0; i < classGroups.size(); i++) {
                    for (int j = 0; j < temp.size(); j++) {
                        if (classGroups.get(i).groupKey.equals(temp.get(j).groupKey)) {
                            if (temp.get(j).isOptional == 1) {
                                temp.get(j).choosed = classGroups.get(i).choosed;
                            } else {
                                temp.get(j).choosed = false; //服务器返回值不可选时，一定不可选
                            }
                            break;
                        }
                    }
                }
                if (!ListUtils.isEmpty(shouldCheckedGroup)) {
                    for (int i = 0; i < temp.size(); i++) {
                        for (int j = 0; j < shouldCheckedGroup.size(); j++) {
                            if (temp.get(i).groupKey.equals(shouldCheckedGroup.get(j))) {
                                if (temp.get(i).isOptional == 1) {
                                    temp.get(i).choosed = true;
                                }
                                break;
                            }
                        }
                    }
                    shouldCheckedGroup.clear();
                }
            }
            classGroups = temp;
        } else {
            // First load: each group's choosed flag becomes whether that group is optional.
            if (classGroups == null) {
                classGroups = new ArrayList<>();
            }
            classGroups.clear();
            List<ClassGroupsBean> temp = changeListData(crossSubjects);
            classGroups = temp;
            for (int i = 0; i < classGroups.size(); i++) {
                for (int j = 0; j < classGroups.size(); j++) {
                    classGroups.get(i).choosed = classGroups.get(i).isOptional == 1;
                }
            }
        }

        setCanOrCantChoosed();
        if (!ListUtils.isEmpty(classGroups)) {
            crossListAdapter.setGroupsBeanList(classGroups);
            crossListAdapter.notifyDataSetChanged();
        }

        // The inner break leaves only the class-item loop, so when several groups hold the id, pos
        // ends at the last of them. The group is expanded through getMyChildCourse, as a row tap
        // would do, and the list scrolls to pos.
        if (!TextUtils.isEmpty(clasId)) {
            int pos = -1;
            for (int i = 0; i < classGroups.size(); i++) {
                if (!ListUtils.isEmpty(classGroups.get(i).classItems)) {
                    for (int j = 0; j < classGroups.get(i).classItems.size(); j++) {
                        if (!ListUtils.isEmpty(classGroups.get(i).classItems)) {
                            if (classGroups.get(i).classItems.get(j).classId.equals(clasId)) {
                                pos = i;
                                break;
                            }
                        }
                    }
                }
            }
            // Cleared so that later reloads do not expand the group again.
            clasId = null;
            if (pos >= 0) {
                MyChildCourseBean myChildCourseBean = new MyChildCourseBean();
                myChildCourseBean.classParamList = classGroups.get(pos).classItems;
                mPresenter.getMyChildCourse(myChildCourseBean, classGroups.get(pos).groupKey);
                layoutManager.scrollToPositionWithOffset(pos, 0);
            }
        }

    }

    /**
     * Ends a pending pull and shows the failure. With isError and no local groups, the error state
     * appears. With isError and groups already shown, they are kept and only a toast appears.
     * Without an error, isEmpty false shows the empty layout with select-all disabled, and isEmpty
     * true shows the empty state.
     */
    private void pullRefreshAndFailed(boolean isEmpty, String msg, boolean isError) {
        if (pullRefresh) {
            pullRefresh = false;
            mRvList.refreshComplete();
        }
        isHiddenBtmAndTipView(isEmpty);
        if (isError) {
            if (ListUtils.isEmpty(classGroups)) {
                stateError(getResources().getString(R.string.hk_system_error),
                        R.drawable.xeslogin_ic_common_server_error,
                        getString(com.garrora.xes.app.resource.R.string.retry_again));
            } else {
                isHiddenBtmAndTipView(false);
                errorToast(msg);
            }
        } else {
            if (!isEmpty) {
                emptyLayout.setVisibility(View.VISIBLE);
                mRvList.setVisibility(View.GONE);
                mCbChoose.setChecked(false);
                mCbChoose.setBackgroundResource(R.mipmap.xesapp_choose_cant);
                mRlChooseCall.setEnabled(false);
            } else {
                emptyResult();
            }
        }
    }

    /**
     * Numbers the children from 1 in server order, attaches them to the group with the matching
     * groupKey and unfolds that group. Example: three children get index 1, 2 and 3. The response
     * and its data must not be null here.
     */
    @Override
    public void myChildCourseList(BaseResponse<List<MyChildCourseResultBean>> baseResponse, String groupKey) {
        List<MyChildCourseResultBean> temp = null;
        temp = baseResponse.getData();
        for (int i = 0; i < temp.size(); i++) {
            temp.get(i).index = i + 1;
        }
        if (!ListUtils.isEmpty(classGroups)) {
            for (int i = 0; i < classGroups.size(); i++) {
                if (!TextUtils.isEmpty(classGroups.get(i).groupKey)) {
                    if (groupKey.equals(classGroups.get(i).groupKey)) {
                        classGroups.get(i).isFold = false;
                        classGroups.get(i).childCourseResultBeans = temp;
                        break;
                    }
                }
            }
        }
        crossListAdapter.setGroupsBeanList(classGroups);
        crossListAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the deleted item locally in three passes over the groups with the given groupKey,
     * then refreshes the screen. Example: children p1, p2 and p3 with p2 deleted leave p1 and p3,
     * renumbered 1 and 2.
     */
    @Override
    public void cancelReportInfo(BaseResponse info, String groupKey, String preId) {
        //本地待跨列表删除
        for (int i = 0; i < classGroups.size(); i++) {
            if (groupKey.equals(classGroups.get(i).groupKey)) {
                for (int j = 0; j < classGroups.get(i).childCourseResultBeans.size(); j++) {
                    if (preId.equals(classGroups.get(i).childCourseResultBeans.get(j).preId)) {
                        classGroups.get(i).childCourseResultBeans.remove(j);
                        break;
                    }
                }
                // A group left with no children is removed entirely when it has no registId, and
                // folded otherwise. The break ends the outer loop right after the removal, so no
                // shifted index is read.
                if (ListUtils.isEmpty(classGroups.get(i).childCourseResultBeans)) {
                    if (TextUtils.isEmpty(classGroups.get(i).registId)) {
                        classGroups.remove(i);
                        break;
                    }
                    classGroups.get(i).isFold = true;
                } else {
                    for (int k = 0; k < classGroups.get(i).childCourseResultBeans.size(); k++) {
                        classGroups.get(i).childCourseResultBeans.get(k).index = k + 1;
                    }
                }
            }
        }
        //待选科目删除已删除的
        for (int i = 0; i < classGroups.size(); i++) {
            // The second pass drops the matching class item too, so the next submission no longer
            // sends it. A group with no items left is folded.
            if (groupKey.equals(classGroups.get(i).groupKey)) {
                if (!ListUtils.isEmpty(classGroups.get(i).classItems)) {
                    for (int j = 0; j < classGroups.get(i).classItems.size(); j++) {
                        if (preId.equals(classGroups.get(i).classItems.get(j).preId)) {
                            classGroups.get(i).classItems.remove(j);
                            break;
                        }
                    }
                }
                if (ListUtils.isEmpty(classGroups.get(i).classItems)) {
                    classGroups.get(i).isFold = true;
                }
            }
        }

        // A chosen group with no children left is unchosen, and the whole list is requested again.
        for (int i = 0; i < classGroups.size(); i++) {
            if (groupKey.equals(classGroups.get(i).groupKey)) {
                if (ListUtils.isEmpty(classGroups.get(i).childCourseResultBeans)) {
                    if (classGroups.get(i).choosed) {
                        classGroups.get(i).choosed = false;

                        requestCorssList(crossReportEntrance.getRt_kuabao_term());
                        break;
                    }
                }
            }
        }

        // If the list is empty after the deletion, a reload is requested instead of refreshing the
        // adapter.
        setCanOrCantChoosed();
        if (ListUtils.isEmpty(classGroups)) {
            requestCorssList(crossReportEntrance.getRt_kuabao_term());
        } else {
            crossListAdapter.setGroupsBeanList(classGroups);
            crossListAdapter.notifyDataSetChanged();
        }

        // Tells other EventBus subscribers that an item was deleted.
        EventBus.getDefault().post(new DeletePreOtto());
    }

    /**
     * A null response, or any status other than "0", counts as failure.
     */
    @Override
    public void sortReportInfo(BaseResponse baseResponse, String groupId) {
        if (baseResponse == null)
            sortList(false, groupId);
        else if (!baseResponse.getStatus().equals("0"))
            sortList(false, groupId);
        else
            sortList(true, groupId);
    }

    /**
     * Groups are matched by groupId here, not by groupKey. On success the children are renumbered
     * 1 to n in their current list order, and each index is copied onto the class item whose
     * classId equals the child's claId. classItems is then sorted by its natural order, and the
     * next submission sends ids in that order. On failure a toast is shown and the children are
     * sorted by their natural order.
     */
    private void sortList(boolean isSuccess, String groupId) {
        if (isSuccess) {
            for (int i = 0; i < classGroups.size(); i++) {
                if (groupId.equals(classGroups.get(i).groupId)) {
                    for (int j = 0; j < classGroups.get(i).childCourseResultBeans.size(); j++) {
                        classGroups.get(i).childCourseResultBeans.get(j).index = j + 1;
                        if (!ListUtils.isEmpty(classGroups.get(i).classItems)) {
                            for (int k = 0; k < classGroups.get(i).classItems.size(); k++) {
                                if (classGroups.get(i).childCourseResultBeans.get(j).claId
                                        .equals(classGroups.get(i).classItems.get(k).classId)) {
                                    classGroups.get(i).classItems.get(k).index = classGroups.get(i).childCourseResultBeans.get(j).index;
                                    break;
                                }
                            }
                            Collections.sort(classGroups.get(i).classItems);
                        }
                    }
                    break;
                }
            }
        } else {
            ToastUtil.show(this, getString(R.string.hk_change_failed));
            for (int i = 0; i < classGroups.size(); i++) {
                if (groupId.equals(classGroups.get(i).groupId)) {
                    Collections.sort(classGroups.get(i).childCourseResultBeans);
                    break;
                }
            }
        }
        crossListAdapter.setGroupsBeanList(classGroups);
        crossListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the source class details requested by a row's sourceCourse tap. Without data, only a
     * toast is shown.
     */
    @Override
    public void courseInfo(BaseResponse<CourseInfoBean> courssInfo) {
        if (courssInfo.getData() == null) {
            errorToast("");
            return;
        }
        XesFomerClassDialog xesFomerClassDialog = new XesFomerClassDialog(mContext, R.style.dialogStyle);
        xesFomerClassDialog.setClassType(courssInfo.getData().cla_class_type);
        xesFomerClassDialog.setCourseInfoBean(courssInfo.getData());
        xesFomerClassDialog.show();
    }

    /**
     * Resumes a submission that was still pending when the screen opened. A missing query key
     * means nothing is pending. Polling restarts with a 3000 ms delay and a countdown of
     * loadingSecond seconds.
     */
    @Override
    public void crossPreResult(BaseResponse<ResultBean> result) {
        if (result == null)
            return;
        if (result.getData() == null || TextUtils.isEmpty(result.getData().queryKey))
            return;
        queryTime = Integer.MAX_VALUE;
        mResultBean = result.getData();
        waiteTime = 3000;
        leftTime = result.getData().loadingSecond;
        startTimerToQueryResult(mResultBean, result.getMsg());
    }

    /**
     * Answer to a submission. Without a query key the loading dialog closes with an error toast.
     * Otherwise the result is stored and polling starts.
     */
    @Override
    public void crossReportResult(BaseResponse<ResultBean> crossReportResult) {
        if (crossReportResult == null) {
            dissmissLoading("", true);
        } else if (crossReportResult.getData() == null) {
            dissmissLoading(crossReportResult.getMsg(), true);
        } else if (TextUtils.isEmpty(crossReportResult.getData().queryKey)) {
            dissmissLoading(crossReportResult.getMsg(), true);
        } else {
            mResultBean = crossReportResult.getData();
            startTimerToQueryResult(crossReportResult.getData(), crossReportResult.getMsg());
        }
    }

    /**
     * Posts one poll after waiteTime milliseconds, and each poll spends one unit of queryTime.
     * queryKeyResult calls back here for the next poll, so polling is a chain of single posts.
     * When queryTime is 0, the countdown closes with the no-result toast instead.
     */
    private void startTimerToQueryResult(ResultBean resultBean, String msg) {

        new Handler().postDelayed(() -> {
            if (queryTime > 0) {
                queryTime--;
                mPresenter.queryKey(resultBean);
            } else {
                dismissDialog(getResources().getString(R.string.no_cross_result), true);
            }
        }, waiteTime);
    }

    /**
     * Chooses the next polling step. Example: queueLeft "5" shows the queue dialog with 5 and
     * polls again. queueLeft "0" with unfinishedCount "2" shows the countdown and polls again.
     * Unfinished "0", success "2" and failure "1" end polling and show a result dialog with 2 and
     * 1. Success and failure counts of 0 and 0 keep polling.
     */
    @Override
    public void queryKeyResult(BaseResponse<QueryKeyResultBean> queryKeyResultBean) {
        if (queryKeyResultBean == null) {
            dismissPreDialog("", false);
            dissmissLoading("", true);
            timmerCancel();
        } else if (queryKeyResultBean.getData() == null) {
            dismissPreDialog(queryKeyResultBean.getMsg(), false);
            dissmissLoading(queryKeyResultBean.getMsg(), true);
            timmerCancel();
        } else {
            QueryKeyResultBean queryKeyResult = queryKeyResultBean.getData();
            // parseInt turns a missing or bad number into 0, so an unreadable queueLeft is treated
            // as no queue.
            int queueLeft = parseInt(queryKeyResult.queueLeft);
            dissmissLoading("", false);
            if (queueLeft > 0) {
                if (crossPreReportDialog == null) {
                    crossPreReportDialog = new CrossPreReportDialog(this);
                    crossPreReportDialog.show();
                }
                startTimerToQueryResult(mResultBean, "");
                if (crossPreReportDialog != null) {
                    crossPreReportDialog.setText("" + queryKeyResult.queueLeft);
                }
            } else {
                dismissPreDialog("", false);
                int unfinishedCount = parseInt(queryKeyResult.unfinishedCount);
                if (unfinishedCount > 0) {
                    showDialog();
                    startTimerToQueryResult(mResultBean, "");
                } else {
                    int success = parseInt(queryKeyResult.successCount);
                    int failer = parseInt(queryKeyResult.failureCount);
                    if (success <= 0 && failer <= 0) {
                        showDialog();
                        startTimerToQueryResult(mResultBean, "");
                    } else {
                        Map<String, String> track = new HashMap<>();
                        track.put("success_count", "" + queryKeyResult.successCount);
                        track.put("fail_count", "" + queryKeyResult.failureCount);
                        TrackUtil.track("129-1133", track);
                        dismissDialog("", false);
                        // The reload after the result counts as a refresh, so
                        // pullRefreshAndSuccess carries the choices over.
                        pullRefresh = true;
                        CrossReportResultDialog crossReportResultDialog = new CrossReportResultDialog(this);
                        crossReportResultDialog.setMsg(getString(R.string.cross_report_result, "" + queryKeyResult.successCount, "" + queryKeyResult.failureCount));
                        // Closing the result dialog starts the guide chain: the failed guide
                        // first, then the success guide.
                        crossReportResultDialog.setiIknown(() -> {
                            showCrossFialedGuide();
                        });
                        crossReportResultDialog.show();
                        requestCorssList(crossReportEntrance.getRt_kuabao_term());
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for null, empty or unparseable input. Example: "12" gives 12 and "1.5" gives 0.
     */
    private int parseInt(String num) {
        int result = 0;
        try {
            if (!TextUtils.isEmpty(num))
                result = Integer.parseInt(num);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * The toast appears only when the queue dialog was open and isError is true.
     */
    private void dismissPreDialog(String msg, boolean isError) {
        if (crossPreReportDialog != null) {
            if (isError) {
                errorToast(msg);
            }
            crossPreReportDialog.dismiss();
            crossPreReportDialog = null;
        }
    }

    /**
     * Flattens each report's classGroups into one list, keeping their order. The report's showMsg
     * and registTime are copied onto the first group of each report. Example: reports with 2 and 1
     * groups give 3 entries, and entries 0 and 2 carry those values.
     */
    private List<ClassGroupsBean> changeListData(List<CrossReportBean> list) {
        List<ClassGroupsBean> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).classGroups.size(); j++) {
                ClassGroupsBean classGroupsBean = list.get(i).classGroups.get(j);
                if (j == 0) {
                    classGroupsBean.showMsg = list.get(i).showMsg;
                    classGroupsBean.registTime = list.get(i).registTime;
                }
                temp.add(classGroupsBean);
            }
        }
        return temp;
    }

    /**
     * Empty state whose button leads to course selection, the same way the selectCourse button
     * does.
     */
    private void emptyResult() {
        stateError(getResources().getString(R.string.no_cross_class),
                R.mipmap.xesapp_base_empty_course_icon,
                getResources().getString(R.string.go_to_class), v -> {
                    MethodAgent.onViewClicked(v);
                    if (ClassConfig.isShowNewCourse()) {
                        ARouter.getInstance().build("/course/SubjectsActivity").navigation();
                    } else {
                        IntentUtil.toHomePage(this);
                    }
                });
    }

    /**
     * An empty message falls back to the system-error text when the network is available, and to
     * the network text when it is not.
     */
    private void errorToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            if (NetworkUtil.isNetAvailable(this))
                ToastUtil.show(this, getString(R.string.hk_system_error));
            else
                ToastUtil.show(this, getString(R.string.sobot_current_network));
        } else {
            ToastUtil.show(this, msg);
        }
    }

    /**
     * The toolbar action holds two icons. The tips icon opens the tips screen. The sobot icon,
     * shown only when the hk_show_cs preference is true, opens customer service through a scheme.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cross_tips, menu);
        MenuItem menuItem = menu.findItem(R.id.cross_tips);
        ImageView tips = menuItem.getActionView().findViewById(R.id.cross_tips_img);
        ImageView sobot = menuItem.getActionView().findViewById(R.id.cross_sobot_img);
        if (PreferenceUtil.getBoolTrue("hk_show_cs")) {
            sobot.setVisibility(View.VISIBLE);
        } else {
            sobot.setVisibility(View.GONE);
        }

        tips.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            startActivity(new Intent(this, CrossReportTipsActivity.class));
            TrackUtil.track("12-014-002$0.0.3");
        });

        sobot.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            SchemeManagerActivity.startScheme(this, "talxessaas://current/CustomerService", "跨报");
        });
        return true;
    }

    /**
     * Closes the polling UI: an optional toast, then the countdown dialog is closed and the Timer
     * is stopped.
     */
    private void dismissDialog(String msg, boolean isError) {
        if (isError) {
            errorToast(msg);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        timmerCancel();
    }

    /**
     * Creates the dialog and starts the countdown from leftTime only when none is open. Later
     * polls therefore do not reset the count.
     */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            loadingDialog.setTitle(getResources().getString(R.string.cross_proceeding));
            seconds = leftTime;
            startTimer();
        }
    }

    /**
     * Seconds left on the countdown dialog, copied from leftTime in showDialog.
     */
    private int seconds = 30;
    private Timer timer;

    private TimerTask task;
    /**
     * The handler is created with the activity on the main thread, so ticks sent from the Timer
     * thread update the dialog there. Each tick lowers seconds and shows it. At 0 the tick sets
     * queryTime to 0 so the next poll stops, and it closes the dialog with an error toast.
     * Example: leftTime 30 reaches 0 on the 30th tick and ends on the 31st.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                if (seconds > 0) {
                    seconds--;
                    if (loadingDialog != null) {
                        loadingDialog.setSeconds("" + seconds);
                    }
                } else {
                    queryTime = 0;
                    dismissDialog("", true);
                }
            }
        }
    };

    /**
     * Sends message 1 to handler every second on a Timer thread, starting one second after the
     * call. timmerCancel stops it.
     */
    private void startTimer() {
        task = new TimerTask() {
            @Override
            public void run() {
                Message p = new Message();
                p.what = 1;
                handler.sendMessage(p);
            }
        };
        timer = new Timer();
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Cancels both the task and the timer and clears the references. Nothing happens when they are
     * already null.
     */
    private void timmerCancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onResume",
                true);
        super.onResume();
        // Registers this screen with ModuleKickoutUtil while it is visible. onPause calls
        // moduleOut with the same first code.
        ModuleKickoutUtil.INSTANCE.moduleIn(this, "1", "2");
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onResume",
                false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ModuleKickoutUtil.INSTANCE.moduleOut("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initEventAndData and the scene push in onCreate.
        EventBus.getDefault().unregister(this);
        SceneStackManager.pop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timed reload is dropped when the screen stops. Only the next list result schedules
        // it again.
        if (runnableList != null && refreshListHandler != null) {
            refreshListHandler.removeCallbacks(runnableList);
        }
    }

    @Subscribe
    public void onModuleKick(OttoModuleKick event) {
        // Only kick events of type "1" aimed at this device's id show the kick prompt.
        if (event.type.equals("1") && event.devId.equals(SystemUtil.getDeviceUUID(this)))
            ModuleKickoutUtil.INSTANCE.showKick(this, event);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void doRetry() {
        super.doRetry();
        // Retry starts again from the entrance request, as on create.
        mPresenter.getCrossReport(PrefKey.getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 always refreshes the list. Code 1 refreshes only when the success screen
        // returns 1 and the entrance has terms, which needs crossReportEntrance to be set.
        if (requestCode == 0) {
            mRvList.refresh();
        } else if (requestCode == 1 && resultCode == 1) {
            if (!ListUtils.isEmpty(crossReportEntrance.getRt_kuabao_term())) {
                mRvList.refresh();
            }
        }
    }


    /**
     * Shows the list guide once, and only while the cross_list preference is still true and some
     * group has no class items, or has fewer than 3 with a kuabaoStatus other than "0". Example: a
     * group with 2 items and status "1" qualifies, but one with 2 items and status "0" does not.
     */
    private void showListGuide() {
        if (ListUtils.isEmpty(classGroups))
            return;

        boolean moreThan3 = false;

        for (int i = 0; i < classGroups.size(); i++) {
            ClassGroupsBean classGroupsBean = classGroups.get(i);
            if (ListUtils.isEmpty(classGroupsBean.classItems) || (classGroupsBean.classItems.size() < 3 && !"0".equals(classGroupsBean.kuabaoStatus))) {
                moreThan3 = true;
                break;
            }
        }

        if (!PreferenceUtil.getBoolTrue("cross_list") || !moreThan3 || ListUtils.isEmpty(classGroups)) {
            return;
        }

        // The 100 ms delay lets the rows bind first. The guide appears only if a bound row has its
        // go_to_selecte view visible, and only then is the preference cleared, so a list without
        // such a row leaves it for a later attempt.
        mRvList.postDelayed(() -> {

            int view = -1;

            for (int i = 1; i < classGroups.size() + 1; i++) {
                RecyclerView.ViewHolder holder = mRvList.findViewHolderForAdapterPosition(i);
                if (holder instanceof CrossListAdapter.CrossHolder) {
                    TextView textView = holder.itemView.findViewById(R.id.go_to_selecte);
                    if (textView != null && textView.getVisibility() == View.VISIBLE) {
                        view = i;
                        break;
                    }
                }

            }
            if (view >= 0) {
                CrossListGuidDialog crossListGuidDialog = new CrossListGuidDialog(this);
                crossListGuidDialog.show();
                PreferenceUtil.put("cross_list", false);
            }

        }, 100);

    }

    /**
     * After a result, shows the failed guide once when a group has kuabaoStatus "2" and
     * cross_result is still true. Otherwise it goes straight to the success guide. Dismissing the
     * failed guide also leads to the success guide.
     */
    private void showCrossFialedGuide() {

        if (ListUtils.isEmpty(classGroups))
            return;

        boolean isShow = false;
        for (int i = 0; i < classGroups.size(); i++) {
            if (!TextUtils.isEmpty(classGroups.get(i).kuabaoStatus)) {
                if (classGroups.get(i).kuabaoStatus.equals("2")) {
                    isShow = true;
                    break;
                }
            }
        }

        if (!PreferenceUtil.getBoolTrue("cross_result") || !isShow) {
            showCrossSuccessGuide();
            return;
        }


        if (!ListUtils.isEmpty(classGroups)) {
            mRvList.postDelayed(() -> {

                int view = -1;

                // Adapter position i shows classGroups entry i - 1. If no bound row has status
                // "2", neither guide is shown this time.
                for (int i = 1; i < classGroups.size() + 1; i++) {
                    RecyclerView.ViewHolder holder = mRvList.findViewHolderForAdapterPosition(i);

                    if (holder instanceof CrossListAdapter.CrossHolder) {
                        if (!TextUtils.isEmpty(classGroups.get(i - 1).kuabaoStatus)) {
                            if (classGroups.get(i - 1).kuabaoStatus.equals("2")) {
                                view = i;
                                break;
                            }
                        }
                    }
                }

                if (view >= 0) {
                    CrossFailedGuidDialog guidDialog = new CrossFailedGuidDialog(this);
                    guidDialog.setiKnown(() -> {
                        showCrossSuccessGuide();
                    });
                    guidDialog.show();
                    PreferenceUtil.put("cross_result", false);
                }

            }, 100);
        }


    }

    /**
     * Highlights the success-records button once. The cross_success flag is cleared right away,
     * before the delayed guide appears.
     */
    private void showCrossSuccessGuide() {
        if (!PreferenceUtil.getBoolTrue("cross_success")) {
            return;
        }

        mTvSuccess.postDelayed(() -> {

            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(mTvSuccess)
                    .setAlpha(150)
                    .setHighTargetCorner(50)
                    .setAutoDismiss(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {

                }
            });

            CrossSuccessGuideComponent component = new CrossSuccessGuideComponent();
            builder.addComponent(component);

            Guide guide = builder.createGuide();
            // Auto-dismiss is off, so the component's button dismisses the guide.
            component.setOnBtnClick(() -> guide.dismiss());
            guide.show(this);
        }, 100);

        PreferenceUtil.put("cross_success", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onRestart",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
