/*
 * Loads the cross report terms first, then the list for those terms, and flattens every report's
 * groups into classGroups, the one list that the adapter, the choose-all box, the go button and
 * the failure guide all read. Submitting returns a query key, and a single main-thread handler
 * then polls that key until the queue and the run are done or a deadline passes; the same handler
 * also carries the timed list reload. keepChoices and shouldCheckedGroup are set just before a
 * reload and read once by the next successful list answer. resultBean marks whether a wait is
 * live, and clearing it makes any poll still queued do nothing.
 */
package com.garrora.xes.business.crossreport.mvvm.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.widget.guideview.GuideBuilder
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.ClassGroupsBean
import com.garrora.xes.business.crossreport.bean.CrossListRequestBean
import com.garrora.xes.business.crossreport.bean.CrossReporQueryKeyResutBean
import com.garrora.xes.business.crossreport.bean.CrossReportGroupBean
import com.garrora.xes.business.crossreport.bean.CrossReportGroupItemBean
import com.garrora.xes.business.crossreport.bean.CrossReportListBean
import com.garrora.xes.business.crossreport.bean.CrossReportResultBean
import com.garrora.xes.business.crossreport.bean.CrossReportTermBean
import com.garrora.xes.business.crossreport.bean.CrossReportTermsBean
import com.garrora.xes.business.crossreport.bean.ReportTermItemBean
import com.garrora.xes.business.crossreport.constant.Constant
import com.garrora.xes.business.crossreport.databinding.CrossreportListActivityLayoutBinding
import com.garrora.xes.business.crossreport.databinding.CrossreportListHeaderLayoutBinding
import com.garrora.xes.business.crossreport.databinding.CrossreportMenuItemLayoutBinding
import com.garrora.xes.business.crossreport.mvvm.adapter.CrossReportListAdapter
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportMyPreselectionDialog
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportOriginalClassDialog
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportProgressDialog
import com.garrora.xes.business.crossreport.mvvm.viewmodel.CrossReportViewModel
import com.garrora.xes.business.crossreport.util.CrossReportRouterUrl
import com.garrora.xes.business.crossreport.weight.CrossPreReportDialog
import com.garrora.xes.business.crossreport.weight.CrossReportFailedGuidDialog
import com.garrora.xes.business.crossreport.weight.CrossReportResultDialog
import com.garrora.xes.business.crossreport.weight.CrossReportSuccessGuideDialog

/**
 * 跨报 (route /crossreport/CrossReportListActivity): the courses of the next grade the learner may cross-report to,
 * asked for by the cross report terms; the chosen ones are sent in one go (batchOnekey), and the run is then asked
 * for by its key until it has a result (a queue, a run in progress, then the counts), shown in the result dialog.
 * Written from its callers (the route, PreSelectedDismissListener, ShowCrossFailedGuideCallback), the layout's
 * binding, the list adapter, the view model and the dialogs beside it, in the flow of the app's older cross report
 * screen (jazhanghui's uservice/CrossReportActivity).
 */
class CrossReportListActivity : BaseMvvmActivity<CrossreportListActivityLayoutBinding, CrossReportViewModel>(),
    CrossReportListAdapter.CrossReportItemClickListener {

    /** The terms the list is asked for (the first answer of the screen). */
    var crossReportTermBean: CrossReportTermBean? = null

    /** The success count of the last finished run: the success guide follows the failed guide only when above 0. */
    var sCount = 0

    /**
     * Created in initView; being lateinit, any use before initView throws.
     */
    private lateinit var listAdapter: CrossReportListAdapter
    private lateinit var headerBinding: CrossreportListHeaderLayoutBinding
    /**
     * The same list object is handed to the adapter on every setData, so in-place changes to a
     * group (its choosed flag) are seen by both.
     */
    private val classGroups = mutableListOf<ClassGroupsBean>()

    /** A pull refresh (or a reload after a run) keeps the learner's choices by groupKey. */
    private var keepChoices = false
    /**
     * Set only by the timed reload, from the previous answer's groupKeys; an optional group listed
     * here is chosen on that reload even if it was not chosen before. It is cleared after every
     * successful list answer.
     */
    private var shouldCheckedGroup: List<String>? = null

    /**
     * One handler for both the timed reload and the result polls, so onDestroy can drop both with
     * a single call.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The reload still waiting, or null. onStop removes its posting but keeps this reference, so
     * onStart can post it again with the time that is left.
     */
    private var refreshRunnable: Runnable? = null

    /** When the waiting list reload is due, as SystemClock.uptimeMillis. */
    private var refreshAt = 0L
    /**
     * The poll still waiting; pollLater removes it before posting a new one, so at most one poll
     * is ever queued.
     */
    private var pollRunnable: Runnable? = null
    /**
     * The key of the run being waited for; null means no wait is live, and a poll that fires then
     * does nothing.
     */
    private var resultBean: CrossReportResultBean? = null

    /** Delay before each poll of the run's result: 1 s after a submit, 3 s when a run found on opening is resumed. */
    private var waitTime = 1000L

    /** When the wait for the run's result ends (its loadingSecond, or 30 s), as SystemClock.uptimeMillis. */
    private var pollDeadline = 0L
    /**
     * The queue dialog, created on the first answer that still has a queue and reused after that,
     * so only its text changes.
     */
    private var preReportDialog: CrossPreReportDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The two trace calls, with true and then false, bracket super.onCreate.
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportListActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportListActivity", "onCreate", false)
    }

    override fun initView() {
        setTitle(getString(R.string.crossreport_title))
        setToolbarLineVisibly(View.GONE)
        // The header must be inflated before addHeaderView below, and its title reuses the page
        // title.
        headerBinding = CrossreportListHeaderLayoutBinding.inflate(layoutInflater)
        headerBinding.crossreportTitleDown.text = getString(R.string.crossreport_title)
        listAdapter = CrossReportListAdapter(this)
        listAdapter.setItemClickListener(this)
        mBinding.crossreportListRv.layoutManager = LinearLayoutManager(this)
        mBinding.crossreportListRv.addHeaderView(headerBinding.root)
        // The list loads in one page; only pull-to-refresh is wired.
        mBinding.crossreportListRv.setLoadingMoreEnabled(false)
        mBinding.crossreportListRv.adapter = listAdapter
        mBinding.crossreportListRv.setLoadingListener(object :
            com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // A pull keeps the learner's choices, matched by groupKey in onCrossList.
                keepChoices = true
                requestCorssList(crossReportTermBean?.rt_kuabao_term)
            }

            override fun onLoadMore() {
            }
        })
        // The bottom bar stays hidden until a non-empty list has arrived.
        setBottomVisible(false)

        // All observers are registered before the two requests below, so neither answer can arrive
        // unobserved.
        observe(mViewModel.crossReportTermLiveData, ::onTermList)
        observe(mViewModel.crossReportLiveData, ::onCrossList)
        observe(mViewModel.crossReportGroupBean, ::onSubmitted)
        observe(mViewModel.crossReportPreResultBean, ::onPreResult)
        observe(mViewModel.crossReporQueryKeyResutBean, ::onQueryResult)

        requestTermList()
        // Asked alongside the term list; if it answers with a key, onPreResult resumes waiting on
        // a run already under way.
        mViewModel.getCrossPreResult()
    }

    override fun setListener() {
        mBinding.llChooseAll.onNoDoubleClick {
            // Inverts the box's current state. Only optional groups can become chosen, and the
            // rest are always unchosen. Example: 3 groups, 2 of them optional, box unchecked; a
            // tap chooses those 2, and updateChooseState then checks the box because count equals
            // optional.
            val choose = !mBinding.cbChooseAll.isChecked
            classGroups.forEach { it.choosed = choose && it.isOptional == Constant.Optional }
            listAdapter.setData(classGroups)
            updateChooseState()
        }
        mBinding.crossreportGoReportTv.onNoDoubleClick { submit() }
        mBinding.crossreportSuccessRecord.onNoDoubleClick {
            TrackAgent.getInstance().track("129-1129")
            // The list is reloaded on return only when the records screen answers RESULT_OK (see
            // onActivityResult).
            startActivityForResult(Intent(this, CrossReportSucRecordActivity::class.java), REQUEST_SUCCESS_RECORD)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuBinding = CrossreportMenuItemLayoutBinding.inflate(layoutInflater)
        // The customer-service icon shows only when SymbolUtils.showSobotButton() allows it.
        menuBinding.crossreportSobotImg.visibleOrGone(SymbolUtils.showSobotButton())
        menuBinding.crossreportTipsImg.onNoDoubleClick {
            startActivity(Intent(this, CrossReportHelpActivity::class.java))
        }
        menuBinding.crossreportSobotImg.onNoDoubleClick {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", CrossReportRouterUrl.customerUrl).navigation(this)
        }
        // One always-shown item whose custom action view handles both image taps itself.
        menu.add(Menu.NONE, MENU_TIPS, Menu.NONE, R.string.crossreport_tip_title).apply {
            actionView = menuBinding.root
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    /** The cross report terms; without a network the retryable no-network view shows and nothing is asked. */
    private fun requestTermList() {
        if (!NetworkUtil.isNetAvailable(this)) {
            // State 1 selects the no-network view in showError; every other state selects the
            // system error view.
            showError(getString(R.string.common_ktx_net_error), 1)
            return
        }
        showLoading()
        mViewModel.getCrossReportTermList()
    }

    private fun onTermList(response: BaseMvvmUiState<CrossReportTermBean>) {
        if (!response.isSuccess) {
            dismissLoading()
            // A failed term answer ends the loading and shows the system error view, unless groups
            // are already on screen.
            showError(response.errorMsg, 2)
            return
        }
        crossReportTermBean = response.data
        // Null data or no terms: the no-course view. The bean is still stored, so a later reload
        // passes null terms and only ends the refresh.
        if (response.data?.rt_kuabao_term.isNullOrEmpty()) {
            dismissLoading()
            showNoCourse()
        } else {
            requestCorssList(response.data?.rt_kuabao_term)
        }
    }

    /** Asks for the list of the given terms (each its year and term id) for the stored uid; no terms ask nothing. */
    fun requestCorssList(terms: List<ReportTermItemBean>?) {
        if (terms.isNullOrEmpty()) {
            // Without terms, the pull-to-refresh indicator is stopped so it does not spin forever,
            // and no request is made.
            mBinding.crossreportListRv.refreshComplete()
            return
        }
        val bean = CrossListRequestBean()
        // The student uid is read from preferences at each request.
        bean.studentUid = PreferenceUtil.getStr("uid")
        // Each term becomes one request entry in the same order, carrying its year and term id.
        bean.termGroup = terms.map {
            CrossReportTermsBean().apply {
                year = it.rt_year
                termId = it.rt_term_id
            }
        }
        mViewModel.getCrossReportList(bean)
    }

    private fun onCrossList(response: BaseMvvmUiState<CrossReportListBean>) {
        // Loading and the refresh indicator end on every answer, whether it succeeded or failed.
        dismissLoading()
        mBinding.crossreportListRv.refreshComplete()
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, response.isSuccess)
        val data = response.data
        if (!response.isSuccess || data == null) {
            // After a failure, the next load chooses every optional group again instead of keeping
            // choices.
            keepChoices = false
            // with a list on the screen it stays, and the error is told
            if (classGroups.isEmpty()) showError(response.errorMsg, 2) else ToastUtil.show(this, response.errorMsg)
            return
        }
        // The reload is scheduled before the empty check, so an empty answer with remainingTime
        // above 0 is still asked for again later.
        scheduleRefresh(data)
        if (data.kuaBaoData.isEmpty()) {
            keepChoices = false
            // Clearing makes the choose-all box, the go count and showError all treat the screen
            // as empty.
            classGroups.clear()
            showNoCourse()
            return
        }
        // Example: two reports with 2 and 1 groups give 3 groups; groups 0 and 2 receive their
        // report's message and registration time, and also its title if they have none.
        val groups = mutableListOf<ClassGroupsBean>()
        // the report's message, time and title stand on its first group
        data.kuaBaoData.forEach { report ->
            report.classGroups.forEachIndexed { i, group ->
                if (i == 0) {
                    group.showMsg = report.showMsg
                    group.registTime = report.registTime
                    if (group.showTitle.isNullOrEmpty()) group.showTitle = report.title
                }
                groups.add(group)
            }
        }
        // A group is matched to its previous copy by a non-null, equal groupKey. It stays chosen
        // if it is optional and either was chosen before or is in shouldCheckedGroup; a new group
        // found in neither is unchosen.
        if (keepChoices) {
            groups.forEach { group ->
                val before = classGroups.firstOrNull { it.groupKey != null && it.groupKey == group.groupKey }
                group.choosed = group.isOptional == Constant.Optional &&
                    (before?.choosed ?: false || shouldCheckedGroup?.contains(group.groupKey) == true)
            }
        } else {
            // On a fresh load, every optional group starts chosen.
            groups.forEach { it.choosed = it.isOptional == Constant.Optional }
        }
        // Both flags are one-shot: they are reset here so that only this answer used them.
        keepChoices = false
        shouldCheckedGroup = null
        classGroups.clear()
        // The contents are replaced in place, so the adapter's list reference stays valid.
        classGroups.addAll(groups)

        mBinding.emptyView.gone()
        mBinding.crossreportListEmptyView.gone()
        mBinding.crossreportListRv.visible()
        headerBinding.crossreportTipsTv.text = data.kuaBaoTips
        // The tips row hides when the tips are null or empty.
        headerBinding.crossreportTipsLl.visibleOrGone(!data.kuaBaoTips.isNullOrEmpty())
        setBottomVisible(true)
        listAdapter.setData(classGroups)
        updateChooseState()
    }

    /** The list asks itself again after the answer's remainingTime seconds (at most one reload waits). */
    private fun scheduleRefresh(data: CrossReportListBean) {
        // Any earlier reload is removed first, so at most one reload waits.
        refreshRunnable?.let { handler.removeCallbacks(it) }
        refreshRunnable = null
        // remainingTime is a string. If it is null, not a number, or 0 or less, no reload is
        // scheduled. Example: "90" gives 90 s, with refreshAt set to now + 90000 ms.
        val seconds = data.remainingTime?.toLongOrNull() ?: 0L
        if (seconds <= 0) return
        // The keys are copied now, so a later answer cannot change what this reload re-chooses.
        val keys = data.groupKeys.toList()
        refreshAt = SystemClock.uptimeMillis() + seconds * 1000
        refreshRunnable = Runnable {
            // The runnable clears itself first, so onStart will not post it again once it has run.
            refreshRunnable = null
            shouldCheckedGroup = keys
            keepChoices = true
            requestCorssList(crossReportTermBean?.rt_kuabao_term)
        }.also { handler.postDelayed(it, seconds * 1000) }
    }

    /**
     * Only optional groups count, matching the choose-all arithmetic below.
     */
    private fun chosenCount() = classGroups.count { it.isOptional == Constant.Optional && it.choosed }

    /** The choose-all box and the count on the go button follow the chosen groups. */
    private fun updateChooseState() {
        val optional = classGroups.count { it.isOptional == Constant.Optional }
        val count = chosenCount()
        // All counts as chosen only when there is at least one optional group. With none, the box
        // stays unchecked and its row is disabled.
        val all = optional > 0 && count == optional
        mBinding.cbChooseAll.isChecked = all
        mBinding.cbChooseAll.setBackgroundResource(
            if (all) R.mipmap.crossreport_list_choose_checked else R.mipmap.crossreport_list_choose_unchecked
        )
        mBinding.llChooseAll.isEnabled = optional > 0
        mBinding.crossreportGoReportTv.text =
            if (count > 0) getString(R.string.crossreport_go_report_count, count) else getString(R.string.crossreport_go_report)
    }

    private fun setBottomVisible(visible: Boolean) {
        mBinding.crossreportBottomRlLayout.visibleOrGone(visible)
    }

    private fun showError(msg: String?, state: Int) {
        // With groups on screen, an error only keeps the bottom bar visible and changes no view;
        // the list stays.
        setBottomVisible(classGroups.isNotEmpty())
        if (classGroups.isNotEmpty()) return
        mBinding.crossreportListRv.gone()
        mBinding.crossreportListEmptyView.gone()
        mBinding.emptyView.visible()
        if (state == 1) mBinding.emptyView.setNetUnAvailableView(msg) else mBinding.emptyView.setSystemErrorView(msg)
        mBinding.emptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mBinding.emptyView.gone()
                // Retry starts again from the term list, not just the course list.
                requestTermList()
            }
        })
    }

    /** Nothing to cross-report: the no-course view, its button opening the course list. */
    private fun showNoCourse() {
        setBottomVisible(false)
        mBinding.crossreportListRv.gone()
        mBinding.emptyView.gone()
        mBinding.crossreportListEmptyView.visible()
        mBinding.crossreportListEmptyView.setNoDataView(
            getString(R.string.crossreport_no_cross_class), getString(R.string.crossreport_go_to_class)
        )
        mBinding.crossreportListEmptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                // The no-course button opens the course subjects page; nothing is reloaded on
                // return.
                ARouter.getInstance().build("/course/SubjectsActivity").navigation(this@CrossReportListActivity)
            }
        })
    }

    /** Sends the chosen groups that have preselected classes (each with its class ids) in one go. */
    private fun submit() {
        // Any chosen group counts here; an empty choice only shows a toast.
        val chosen = classGroups.filter { it.choosed }
        if (chosen.isEmpty()) {
            ToastUtil.show(this, getString(R.string.crossreport_please_select_course))
            return
        }
        val bean = CrossReportGroupBean()
        // Chosen groups with no class items are left out of the request, so submit_count counts
        // only the groups actually sent.
        bean.groups = chosen.filter { !it.classItems.isNullOrEmpty() }.map { group ->
            CrossReportGroupItemBean().apply {
                groupId = group.groupId
                sourceClassId = group.sourceClassId
                registId = group.registId
                // Null class ids are skipped.
                classIds = group.classItems?.mapNotNull { it.classId }?.toMutableList()
            }
        }.toMutableList()
        TrackAgent.getInstance().track("129-1134", mapOf("submit_count" to "${bean.groups?.size ?: 0}"))
        // Polls after a submit come every second; a run resumed on opening polls every 3 s.
        waitTime = 1000L
        // This loading stays up through the polling until a result arrives or endWait runs.
        showLoading()
        mViewModel.crossReportCourse(bean)
    }

    private fun onSubmitted(response: BaseMvvmUiState<CrossReportResultBean>) {
        val data = response.data
        if (!response.isSuccess || data == null || data.queryKey.isNullOrEmpty()) {
            dismissLoading()
            // Falls back to the generic system-error text when the server gives no message.
            ToastUtil.show(this, response.errorMsg.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.crossreport_system_error))
            return
        }
        startPolling(data)
    }

    /** A run found on opening (its key) is asked for again, every 3 s. */
    private fun onPreResult(response: BaseMvvmUiState<CrossReportResultBean>) {
        val data = response.data
        // Without a key (or on failure) this answer is ignored, since there is no pending run to
        // resume.
        if (!response.isSuccess || data == null || data.queryKey.isNullOrEmpty()) return
        waitTime = 3000L
        startPolling(data)
    }

    private fun startPolling(bean: CrossReportResultBean) {
        resultBean = bean
        // loadingSecond of 0 or less falls back to 30 s. Example: loadingSecond 12 sets the
        // deadline 12000 ms from now. The deadline is set once per run; later pollLater calls do
        // not extend it.
        val seconds = if (bean.loadingSecond > 0) bean.loadingSecond else DEFAULT_WAIT_SECONDS
        pollDeadline = SystemClock.uptimeMillis() + seconds * 1000L
        pollLater()
    }

    /** One poll after waitTime; past the deadline the wait ends with the no-result toast. */
    private fun pollLater() {
        pollRunnable?.let { handler.removeCallbacks(it) }
        pollRunnable = Runnable {
            // After endWait or a finished result, resultBean is null and the queued poll does
            // nothing.
            val bean = resultBean ?: return@Runnable
            // The deadline is checked when each poll fires, so queued and running waits both end
            // here once time is up.
            if (SystemClock.uptimeMillis() > pollDeadline) {
                endWait(getString(R.string.crossreport_no_cross_result))
            } else {
                mViewModel.getQueryKeyResult(bean)
            }
        }.also { handler.postDelayed(it, waitTime) }
    }

    private fun endWait(msg: String?) {
        dismissLoading()
        // The queue dialog is closed too, since a wait can end while queued.
        preReportDialog?.dismiss()
        preReportDialog = null
        // Clearing the key stops any later poll.
        resultBean = null
        // An empty message ends the wait silently.
        if (!msg.isNullOrEmpty()) ToastUtil.show(this, msg)
    }

    /** In the queue (its place shown), still running, or done: the counts shown, the list asked for again. */
    private fun onQueryResult(response: BaseMvvmUiState<CrossReporQueryKeyResutBean>) {
        val data = response.data
        if (!response.isSuccess || data == null) {
            endWait(response.errorMsg.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.crossreport_system_error))
            return
        }
        // queueLeft, successCount, failureCount and unfinishedCount are strings; a null or
        // non-number counts as 0.
        val queueLeft = data.queueLeft?.toIntOrNull() ?: 0
        if (queueLeft > 0) {
            dismissLoading()
            // While queued, the loading view gives way to the queue dialog showing the raw
            // queueLeft text.
            val dialog = preReportDialog ?: CrossPreReportDialog(this).also {
                preReportDialog = it
                it.show()
            }
            dialog.setText(data.queueLeft)
            pollLater()
            return
        }
        preReportDialog?.dismiss()
        preReportDialog = null
        val success = data.successCount?.toIntOrNull() ?: 0
        val failure = data.failureCount?.toIntOrNull() ?: 0
        // Still running while any item is unfinished, or while both counts are 0. Example: success
        // 0, failure 0, unfinished 0 keeps polling until the deadline.
        if ((data.unfinishedCount?.toIntOrNull() ?: 0) > 0 || (success <= 0 && failure <= 0)) {
            showLoading(getString(R.string.crossreport_proceeding))
            pollLater()
            return
        }
        dismissLoading()
        resultBean = null
        // Kept for the guides, which only run after the result dialog is confirmed.
        sCount = success
        TrackAgent.getInstance().track(
            "129-1133", mapOf("success_count" to "${data.successCount}", "fail_count" to "${data.failureCount}")
        )
        // The server's resultTips text wins; otherwise the raw count strings are formatted in.
        val text = data.resultTips.takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.crossreport_result, data.successCount, data.failureCount)
        CrossReportResultDialog(this, text).apply {
            // The guides start only when the learner confirms the result dialog.
            sureClick = { showCrossFailedGuide() }
            show()
        }
        keepChoices = true
        // The reload runs now, so the failure check in showCrossFailedGuide reads whichever list
        // is on screen when the dialog is confirmed.
        requestCorssList(crossReportTermBean?.rt_kuabao_term)
    }

    /** Once ("cross_result"), when a group failed: the failed guide, then (ShowCrossFailedGuideCallback) the success guide. */
    private fun showCrossFailedGuide() {
        val failed = classGroups.any { it.kuabaoStatus == Constant.CrossReportStatus.crossReportFail }
        // With no failed group, or the flag already false, the failed guide is skipped and the
        // success guide runs when sCount is above 0.
        if (!failed || !PreferenceUtil.getBoolTrue("cross_result")) {
            if (sCount > 0) showCrossSuccessGuide()
            return
        }
        // Written false before showing, so this guide appears at most once while the stored flag
        // stays false.
        PreferenceUtil.put("cross_result", false)
        CrossReportFailedGuidDialog(this).apply {
            sureClick = ShowCrossFailedGuideCallback(this@CrossReportListActivity)
            show()
        }
    }

    /** Once ("cross_success"): the guide pointing at the success records. */
    fun showCrossSuccessGuide() {
        if (!PreferenceUtil.getBoolTrue("cross_success")) return
        PreferenceUtil.put("cross_success", false)
        // Posted 100 ms later on the records button; the isFinishing check covers the activity
        // closing in between.
        mBinding.crossreportSuccessRecord.postDelayed({
            if (isFinishing) return@postDelayed
            val component = CrossReportSuccessGuideDialog()
            // Highlights the records button behind a dimmed layer. Auto-dismiss is off, so only
            // the component's button closes it.
            val guide = GuideBuilder()
                .setTargetView(mBinding.crossreportSuccessRecord)
                .setAlpha(150)
                .setHighTargetCorner(50)
                .setAutoDismiss(false)
                .addComponent(component)
                .createGuide()
            component.btnClick = { guide.dismiss() }
            guide.show(this)
        }, 100)
    }

    /* 重新报名 */
    override fun reCross(bean: ClassGroupsBean) {
        // Without a groupId, no request is sent.
        val groupId = bean.groupId ?: return
        mViewModel.reCrossReport(groupId)
    }

    /* 同品报多选 */
    override fun crossChecked(bean: ClassGroupsBean) {
        // The flip changes the object held in classGroups, so the counts see it without a reload.
        bean.choosed = !bean.choosed
        updateChooseState()
    }

    /* 跨报节奏 */
    override fun crossReportRhythm(bean: ClassGroupsBean) {
        // Without stages, no dialog opens; the list is copied into an ArrayList for the dialog.
        val stages = bean.timeInterval ?: return
        CrossReportProgressDialog.showDialog(supportFragmentManager, ArrayList(stages))
    }

    /* 我要同品报: the group's preselections; the list is asked for again when the dialog closes */
    override fun preSelected(bean: ClassGroupsBean) {
        // The dismiss listener is given this activity so it can reach back into it.
        CrossReportMyPreselectionDialog.showDialog(supportFragmentManager, bean.classItems)
            .setOnFragmentDialogDismissListener(PreSelectedDismissListener(this))
    }

    /* 单独报名: the course list of the group's grade, subject and term, as a cross report's preselection */
    override fun goSelected(bean: ClassGroupsBean) {
        TrackAgent.getInstance().track(
            "129-1135",
            mapOf("term" to "${bean.termName}", "subject_name" to "${bean.subjectNames}", "grade_name" to "${bean.gradeName}")
        )
        ARouter.getInstance().build("/course/SubjectActivity")
            .withStringArrayList("terms", arrayListOf(bean.termId ?: ""))
            .withStringArrayList("subject_id", arrayListOf(bean.subjectId ?: ""))
            .withString("subject_name", bean.subjectNames)
            .withString("grade_id", bean.gradeId)
            .withString("grade_name", bean.gradeName)
            .withString("grade_type", Constant.INPUT_GRADE_EQUAL_COURSE_GRADE)
            .withString("quest_source", Constant.KB_SIGNAL)
            .withString("scene_source", "5")
            .navigation(this, REQUEST_SELECT)
    }

    /* 查看原开班情况 */
    override fun theOldClasses(id: String?) {
        CrossReportOriginalClassDialog.showDialog(supportFragmentManager, id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // back from the success records (which answer RESULT_OK) or the course list: the list is asked for again
        if (requestCode == REQUEST_SELECT || (requestCode == REQUEST_SUCCESS_RECORD && resultCode == RESULT_OK)) {
            keepChoices = true
            requestCorssList(crossReportTermBean?.rt_kuabao_term)
        }
    }

    override fun onStart() {
        super.onStart()
        refreshRunnable?.let {
            handler.removeCallbacks(it)
            // The reload is posted again with the time left, or at once if it is overdue. Example:
            // set for 60 s at t=0, stopped at 20 s, back at 70 s gives a delay of 0.
            handler.postDelayed(it, maxOf(0L, refreshAt - SystemClock.uptimeMillis()))
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the reload pauses while stopped; polling goes on in the background.
        refreshRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onDestroy() {
        // Drops both the reload and any queued poll before the activity goes away.
        handler.removeCallbacksAndMessages(null)
        preReportDialog?.dismiss()
        preReportDialog = null
        super.onDestroy()
    }

    companion object {
        /**
         * A menu id, separate from the request codes below even though it shares the value 1.
         */
        private const val MENU_TIPS = 1
        private const val REQUEST_SELECT = 0
        private const val REQUEST_SUCCESS_RECORD = 1
        /**
         * Used by startPolling when the answer gives no positive loadingSecond.
         */
        private const val DEFAULT_WAIT_SECONDS = 30
    }
}
