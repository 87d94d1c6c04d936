/*
 * Shows the lessons of one class registration and lets the student pick a lesson to adjust.
 * onCreate reads registerId and classId from the intent, subscribes to the view model's
 * courseLessonsLiveData and sends the first request through createBodyAndReq; later resumes
 * request the same data again. Each response goes to onLessonsData, which fills the course card,
 * the lesson adapter and the remaining-quota hint, or shows the empty view on failure. The shared
 * isFirstCreate flag hides the card before the first load, limits page-load tracking and the
 * scroll to the nearest open lesson to the first load, and is cleared after the first non-null
 * course. Taps return through onItemClick, which opens either the detail screen or the course
 * chooser.
 */
package com.garrora.xes.business.adjust.mvvm.lessons

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.base.AdjustCourseBaseActivity
import com.garrora.xes.business.adjust.databinding.AjcourseSelectLessonsActivityLayoutBinding
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.entity.Lesson
import com.garrora.xes.business.adjust.entity.LessonsSelectCourse
import com.garrora.xes.business.adjust.entity.SelectLessonsReq
import com.garrora.xes.business.adjust.ext.showEmptyView
import com.garrora.xes.business.adjust.mvvm.AdjustCourseDetailActivity
import com.garrora.xes.business.adjust.mvvm.AdjustCourseViewModel
import com.garrora.xes.business.adjust.mvvm.coursechoose.activity.CourseChooseActivity

/**
 * The adapter calls onItemClick through the OnItemClickListener registered in initCourseListView,
 * and getCid supplies the page id required by ICidTracker.
 */
class AdjustSelectLessonActivity : AdjustCourseBaseActivity<AjcourseSelectLessonsActivityLayoutBinding, AdjustCourseViewModel>(), AdjustLessonAdapter.OnItemClickListener, ICidTracker {
    private lateinit var adjustLessonAdapter: AdjustLessonAdapter
    private var classId: String? = null
    private var registerId: String? = null
    private var course: LessonsSelectCourse? = null
    /**
     * Stays true until a successful response carries a non-null course. While it is true, onResume
     * sends no request, so after a failed first load only the empty view's retry reloads the data.
     */
    private var isFirstCreate = true
    /**
     * Read from the "pageFromType" extra, defaulting to "0", and forwarded unchanged to both
     * target activities.
     */
    private var pageFormType = "0"
    /**
     * promptText replaces the help tip text only when it is non-null. promptUrl is passed to the
     * router even when it is null.
     */
    var promptText: String? = null
    var promptUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerId = intent.getStringExtra("registerId")
        classId = intent.getStringExtra("classId")
        promptText = intent.getStringExtra("promptText")
        promptUrl = intent.getStringExtra("promptUrl")
        pageFormType = intent.getStringExtra("pageFromType") ?: "0"
        // Both ids are required, and an empty string counts as missing. In that case the observer
        // is never registered and no request is sent.
        if (registerId.isNullOrEmpty() || classId.isNullOrEmpty()) {
            CenterToastUtil.showTips(mContext, "参数错误")
            finish()
        } else {
            // The observer is registered before the first request so that its response reaches
            // onLessonsData.
            observe(this, mViewModel.courseLessonsLiveData) {
                onLessonsData(it)
            }
            // Only this first call asks for loading tracking. Retries and resumes pass false.
            createBodyAndReq(true)
        }
    }

    override fun initView() {
        setToolbarLineVisibly(View.GONE)
        setTitle(getString(R.string.ajcourse_select_lessons))
        initCourseListView()
    }

    override fun setListener() {
        mBinding.llHelpTips.findViewById<TextView>(R.id.tvHelpTips).setOnClickListener {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", promptUrl)
                    .navigation(this)
            TrackAgent.getInstance().track("129-3973", mapOf("stu_id" to stuId))
        }
    }

    override fun onResume() {
        super.onResume()
        // The check skips the request while the first load is still pending, so the resume that
        // follows onCreate does not duplicate it.
        if (!isFirstCreate) {
            createBodyAndReq(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ajcourse_menu_help, menu)
        // The customer-service menu item is shown only when SymbolUtils.showSobotButton() allows
        // it.
        menu?.findItem(R.id.menu_customer)?.isVisible = SymbolUtils.showSobotButton()
        return super.onCreateOptionsMenu(menu)
    }

    private fun initCourseListView() {
        mBinding.emptyView.setClickStyleLightRed()
        mBinding.rvCourseLessons.layoutManager = LinearLayoutManager(this)
        adjustLessonAdapter = AdjustLessonAdapter()
        mBinding.rvCourseLessons.adapter = adjustLessonAdapter
        adjustLessonAdapter.setOnItemClickListener(this)
    }

    private fun createBodyAndReq(loadingTrack: Boolean) {
        // When the network is unavailable, the empty view shows a network error with option 1. Its
        // retry calls back into this method without loading tracking.
        if (!NetworkUtil.isNetAvailable(this)) {
            mBinding.emptyView.showEmptyView(
                getString(R.string.common_ktx_net_error),
                1,
                object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        createBodyAndReq(false)
                    }
                })
            return
        }
        // The card is hidden only before the first load. Later refreshes keep the old card visible
        // while they load.
        if (isFirstCreate) {
            mBinding.alhvCourseCard.gone()
        }
        mBinding.emptyView.gone()
        showLoading(isNeedLoadingTrack = loadingTrack)
        // The request carries coordinates from LatLngEncryptUtil plus both ids. The result arrives
        // asynchronously through courseLessonsLiveData.
        mViewModel.requestLessonsData(
            SelectLessonsReq(
                LatLngEncryptUtil.getLat(mContext),
                LatLngEncryptUtil.getLng(mContext),
                registerId, classId
            )
        )
    }


    private fun onLessonsData(response: BaseMvvmUiState<LessonsSelectCourse>) {
        if (isFirstCreate) {
            // Page-load timing is reported only for the first response, while the loading tracker
            // below runs for every response.
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, response.isSuccess)
        }
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.ACTIVITY, response.isSuccess)
        if (!response.isSuccess) {
            // A failed response shows its errorMsg with option 2, and the retry re-requests
            // without loading tracking.
            mBinding.emptyView.showEmptyView(
                response.errorMsg,
                2,
                object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        createBodyAndReq(false)
                    }
                })
            return
        }
        course = response.data
        // Null data shows the no-adjustable-class message with option 0 and no retry listener.
        // isFirstCreate stays true in this case.
        if (course == null) {
            mBinding.emptyView.showEmptyView(
                getString(R.string.ajcourse_not_adjust_class),
                0
            )
            return
        }
        mBinding.llHelpTips.findViewById<LinearLayout>(R.id.cslHelpTips).visibleOrGone(true) // 帮助提示区域
        if (promptText != null) {
            mBinding.llHelpTips.findViewById<TextView>(R.id.tvHelpTips).text = promptText
        }

        mBinding.alhvCourseCard.visible()
        mBinding.alhvCourseCard.setData(course!!) //上方直播课程信息区域
        adjustLessonAdapter.setData(course!!) //下方课节列表
        // The loop picks the first lesson whose nearestOpen is 1. For example, if index 3 is the
        // first flagged lesson, the list scrolls to position 3. With no flagged lesson, or with an
        // empty list, there is no scroll.
        if (isFirstCreate) { //首次加载时导航至最近一节直播课
            val lessons = course!!.lessons
            if (lessons != null && lessons.size > 0) {
                for (i in lessons.indices) {
                    if (lessons[i].nearestOpen == 1) {
                        naviRecent(i)
                        break
                    }
                }
            }
            isFirstCreate = false
        }
        //是否可调课剩余次数提示
        val tvAdjustQuantity = mBinding.llHelpTips.findViewById<TextView>(R.id.tvAdjustQuantity)
        // A null remainCount is treated as 0. For example, a count of 2 is formatted into the
        // quota string, and the text "2" is highlighted in the brand color on major-colored text.
        // A count of 0 or less shows the run-out message entirely in the brand color.
        val remainCount = course!!.remainCount ?: 0
        if (remainCount > 0) {
            tvAdjustQuantity.setTextColor(ContextCompat.getColor(tvAdjustQuantity.context, R.color.COLOR_TEXT_MAJOR))
            tvAdjustQuantity.text = HighlightStrUtil.matchHighlight(
                ContextCompat.getColor(
                    tvAdjustQuantity.context, R.color.COLOR_TEXT_NEW_BRAND
                ),
                String.format(tvAdjustQuantity.context.getString(R.string.ajcourse_adjust_quota_remain), remainCount), listOf(remainCount.toString())
            )
        } else {
            tvAdjustQuantity.setTextColor(ContextCompat.getColor(tvAdjustQuantity.context, R.color.COLOR_TEXT_NEW_BRAND))
            tvAdjustQuantity.text = tvAdjustQuantity.context.getString(R.string.ajcourse_adjust_quota_run_out_contact_customer)
        }
        tvAdjustQuantity.visibility = View.VISIBLE
    }


    /**
     * recyclerview的item点击事件
     */
    override fun onItemClick(lesson: Lesson) {
        // An already adjusted lesson always opens the detail screen, whatever the quota or
        // educationHall. It passes originClassState and uses request code 1001.
        if (lesson.hasAdjusted == 1) { //已调课
            startActivityForResult(Intent(this, AdjustCourseDetailActivity::class.java).apply {
                putExtra(
                    "choose_course_tab", CourseChooseTabBean(
                        classId = course?.classId,
                        lessonId = lesson.lessonId,
                        registerId = course?.registerId,
                        originClassState = course?.originClassState,
                        classStateItems = course?.classStateItems,
                        lessonNum = lesson.lessonNum,
                        isAdjustAgain = 0
                    )
                )
                putExtra("pageFromType", pageFormType)
            }, 1001)
            TrackAgent.getInstance().track("129-3971", mapOf("stu_id" to stuId))
            return
        }
        // educationHall equal to 1 blocks every adjustment and shows the course's errorTips
        // instead.
        if (course?.educationHall == 1) {
            CenterToastUtil.showTips(this, course?.errorTips)
        } else if (lesson.canAdjust == 1 || lesson.canAdjust == 2) {
            if ((course?.remainCount ?: 0) > 0) { //课程剩余次数
                startActivityForResult(Intent(this, CourseChooseActivity::class.java).apply {
                    // Unlike the detail branch, the chooser gets categoryType both as
                    // originClassState and as tabPosition.
                    putExtra(
                        "choose_course_tab", CourseChooseTabBean(
                            classId = course?.classId,
                            lessonId = lesson.lessonId,
                            registerId = course?.registerId,
                            originClassState = course?.categoryType,
                            classStateItems = course?.classStateItems,
                            lessonNum = lesson.lessonNum,
                            tabPosition = course?.categoryType,
                            isAdjustAgain = 0
                        )
                    )
                    putExtra("pageFromType", pageFormType)
                }, 1001)
                TrackAgent.getInstance().track("129-3972", mapOf("stu_id" to stuId))
            } else {
                CenterToastUtil.showTips(this, getString(R.string.ajcourse_adjust_quota_run_out))
            }
        }
    }

    /**
     * 导航到最新课
     */
    private fun naviRecent(index: Int) {
        // The scroll runs 500 ms later on the RecyclerView's message queue, after the data just
        // set on the adapter. Offset 0 aligns the lesson's top with the top of the list.
        mBinding.rvCourseLessons.postDelayed({
            (mBinding.rvCourseLessons.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                index,
                0
            )
        }, 500)
    }

    override fun getCid(): String {
        // This fixed page id is what ICidTracker reads for this screen.
        return "61_054"
    }
}
