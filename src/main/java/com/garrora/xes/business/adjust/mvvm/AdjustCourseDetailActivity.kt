/*
 * Shows the detail of one lesson adjustment as a two-entry comparison, and lets the user adjust
 * again or cancel the adjustment. initView reads the launch extras, subscribes to two ViewModel
 * streams, then requests the detail. getCourseDetail renders only a response with exactly two diff
 * entries, and stores them in diffList and targetId, which the buttons and the calendar sync read
 * later. A successful cancel syncs the device calendar, returns registerId with RESULT_OK and
 * finishes. Offline, empty and failure states all go through showErrorView, whose retry requests
 * the detail again without loading tracking.
 */
package com.garrora.xes.business.adjust.mvvm

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.Menu
import android.view.View
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.base.AdjustCourseBaseActivity
import com.garrora.xes.business.adjust.databinding.AjcourseDetailActivityBinding
import com.garrora.xes.business.adjust.entity.AJCourseCancelResponse
import com.garrora.xes.business.adjust.entity.AdjustCancelReqBean
import com.garrora.xes.business.adjust.entity.CourseBale
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.entity.CourseDetailRequestBean
import com.garrora.xes.business.adjust.entity.CourseDetailResponse
import com.garrora.xes.business.adjust.ext.showEmptyView
import com.garrora.xes.business.adjust.mvvm.coursechoose.activity.CourseChooseActivity
import com.elbevio.business.calendar.bean.CalendarRequestBean
import com.elbevio.business.calendar.database.CalendarMappingDBManager
import com.elbevio.business.calendar.manager.PYCalendarManager
import com.elbevio.business.calendar.manager.PYCalendarTaskManager

/*
 *
 *    描述：课程调整详情
 *
 */
class AdjustCourseDetailActivity :
    AdjustCourseBaseActivity<AjcourseDetailActivityBinding, AdjustCourseViewModel>() {

    /**
     * Launch bean with a fresh CourseChooseTabBean as fallback, so registerId and lessonNum may be
     * null; its registerId feeds the detail request, the cancel request and the returned result.
     */
    private var tabBean: CourseChooseTabBean? = null
    /**
     * Two diff entries from the last rendered response; replaced only when exactly two arrive,
     * then read by the adjust-again button and the calendar sync.
     */
    private var diffList: List<CourseBale>? = arrayListOf<CourseBale>()
    /**
     * lessonId of the second diff entry, sent as the cancel target; it stays "" until a two-entry
     * response is rendered.
     */
    private var targetId: String? = ""

    /**
     * Comes from the "pageFromType" extra, goes into the detail request and is forwarded unchanged
     * to CourseChooseActivity.
     */
    private var pageFormType =""

    override fun initView() {
        setToolbarLineVisibly(View.GONE)
        setTitle(resources.getString(R.string.ajcourse_detail_title))
        pageFormType = intent.getStringExtra("pageFromType") ?: "0"
        // A missing or mistyped extra falls back to an empty bean instead of failing.
        tabBean = (intent?.getParcelableExtra<Parcelable>("choose_course_tab") as? CourseChooseTabBean)
            ?: CourseChooseTabBean()
        // The observers are registered before the first request so its response reaches
        // getCourseDetail and cancelAdjustResult.
        observe(mViewModel.courseDetailViewData, ::getCourseDetail)
        observe(mViewModel.courseAdjustCancelViewData, ::cancelAdjustResult)
        requestCourseDetail(true)
    }

    private fun requestCourseDetail(isNeedLoadingTrack: Boolean) {
        // When offline it shows state 1 without a loading indicator; the empty view's retry calls
        // this method again.
        if (!NetworkUtil.isNetAvailable(this)) {
            showErrorView("", 1)
            return
        }
        // Only the first load from initView passes true; retries from the empty view pass false.
        showLoading(isNeedLoadingTrack = isNeedLoadingTrack)
        val requestBean = CourseDetailRequestBean(
            tabBean?.registerId,
            tabBean?.lessonNum, pageFormType
        )
        mViewModel.getAdjustCourseDetailData(requestBean)
    }

    private fun getCourseDetail(uiState: BaseMvvmUiState<CourseDetailResponse>) {
        apmPageLoadTimeTracker(
            ApmViewCountUtils.PageType.ACTIVITY,
            uiState.isSuccess
        )
        if (uiState.isSuccess) {
            uiState.data?.let {
                // A null or empty list shows the no-data state (0).
                if (it.diffList.isNullOrEmpty()) {
                    showErrorView("", 0)
                } else {
                    // Only a list of exactly two entries is rendered; one or three entries also
                    // fall to the no-data state.
                    if (it.diffList?.size == 2) {
                        diffList = it.diffList
                        mBinding.ajcourseEmptyView.visibleOrGone(false)
                        // isAdjust == 1 shows the button group; any other value shows only the
                        // single cancel button instead.
                        mBinding.ajcourseBtnGroup.visibleOrGone(it.isAdjust == 1)
                        mBinding.ajcourseBtnCancel.visibleOrGone(it.isAdjust != 1)

                        mBinding.ajcourseDetailView.setData(2, it.diffList)
                        if ((it.diffList?.size ?: 0) > 1) {
                            targetId = it.diffList?.get(1)?.lessonId
                        }
                    } else {
                        showErrorView("", 0)
                    }

                }
            }
        } else {
            // A failed request shows the system-error state (2) with the returned error message.
            showErrorView(uiState.errorMsg, 2)
        }
        // Runs for every outcome, including the no-data branches, so the loading indicator never
        // stays up after a response.
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.ACTIVITY, uiState.isSuccess)
    }

    override fun setListener() {
        mBinding.ajcourseBtnAgain.setOnClickListener {
            TrackAgent.getInstance().track("click", "129-3965", HashMap<String, Any>())
            val diffList = this.diffList
            if (diffList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Builds the next choose tab from entry 1's class, lesson and register ids, with the
            // tab position taken from entry 0's categoryType. It marks isAdjustAgain = 1 and
            // finishes this screen so back navigation skips it.
            if (diffList.size >= 2) {
                val intent = Intent(this, CourseChooseActivity::class.java)
                val tabBean = CourseChooseTabBean()
                tabBean.classId = diffList[1].classId
                tabBean.lessonId = diffList[1].lessonId
                tabBean.registerId = diffList[1].registerId
                tabBean.originClassState = diffList[1].categoryType
                tabBean.classStateItems = this.tabBean?.classStateItems
                tabBean.originClassId = diffList[1].classId
                tabBean.lessonNum = diffList[1].lessonNum
                tabBean.tabPosition = diffList[0].categoryType
                tabBean.isAdjustAgain = 1
                intent.putExtra("choose_course_tab", tabBean)
                intent.putExtra("pageFromType", pageFormType)
                startActivity(intent)
                finish()
            }
        }

        mBinding.ajcourseBtnCancel.onNoDoubleClick {
            adjustCourseCancel()
        }

        mBinding.ajcourseBtnCancelHalf.onNoDoubleClick {
            adjustCourseCancel()
        }
    }

    private fun adjustCourseCancel() {
        // registerId comes from the launch bean, while the target is the lessonId saved from the
        // last rendered response.
        val requestBean = AdjustCancelReqBean(
            tabBean?.registerId,
            targetId
        )
        mViewModel.adjustCourseCancel(requestBean)
    }

    private fun cancelAdjustResult(uiState: BaseMvvmUiState<AJCourseCancelResponse>) {
        // A null data or any value other than 1 or 0 does nothing, so no toast is shown.
        when (uiState.data?.isSuccess) {
            1 -> {//成功
                // The sync runs before finish and reads diffList while it still holds the rendered
                // entries.
                check2SyncCalendar()
                val intent = Intent()
                intent.putExtra("registerId", tabBean?.registerId)
                setResult(Activity.RESULT_OK, intent)
                finish()
                CenterToastUtil.showTips(this, uiState.data?.message)
            }

            0 -> {//失败
                CenterToastUtil.showTips(this, uiState.data?.message)
            }
        }
    }


    private fun check2SyncCalendar() {
        val diffList = this.diffList
        // Requires exactly two entries, the same rule rendering uses.
        if (diffList == null || diffList.size != 2) return
        val originDiffBean = diffList[0]
        val targetDiffBean = diffList[1]
        val status = PYCalendarManager.checkCalendarPermission(applicationContext, false)
        // Syncing runs only when the permission check returns 2 or -5; any other status skips both
        // steps.
        if (status == 2
            || status == -5
        ) {
            //1、首先删除目标秒课
            val originClassId = targetDiffBean.classId
            // Looks up calendar events for entry 1's class and lesson, using "" for a null
            // lessonId, and deletes them in the callback only if any are found.
            if (originClassId != null) {
                CalendarMappingDBManager.instance.getEventIdByTask(
                    applicationContext, CalendarRequestBean(
                        rIds = null, clazzList = null,
                        curriculumList = arrayListOf(
                            CalendarRequestBean.CurriculumItem(
                                originClassId,
                                targetDiffBean.lessonId ?: ""
                            )
                        )
                    )
                ) { eventIds ->
                    if (eventIds.isNotEmpty()) {
                        PYCalendarManager.deleteByEventIds(applicationContext, eventIds)
                    }
                }
            }
            //2 添加新的秒课
            if (originDiffBean.classId != null) {
                // Queues a sync for entry 0's lesson with an empty class id; it is queued only
                // when entry 0 has a non-null classId.
                PYCalendarTaskManager.instance.enqueueSync(
                    applicationContext, CalendarRequestBean(
                        rIds = null, clazzList = null,
                        curriculumList = arrayListOf(
                            CalendarRequestBean.CurriculumItem(
                                "",
                                originDiffBean.lessonId ?: ""
                            )
                        )
                    )
                )
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ajcourse_menu_help, menu)
        menu?.let {
            val menuCustomer = it.findItem(R.id.menu_customer)
            // findItem expects menu_customer to exist in the inflated menu; the item shows only
            // when SymbolUtils.showSobotButton() returns true.
            menuCustomer.isVisible = SymbolUtils.showSobotButton()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun showErrorView(msg: String?, state: Int) {
        // Each call installs a new listener; any error click re-requests the detail with loading
        // tracking off.
        mBinding.ajcourseEmptyView.showEmptyView(
            msg,
            state,
            object : EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    requestCourseDetail(false)
                }
            })
    }
}
