/*
 * Shows long-term course classes for one grade and subject, grouped by difficulty level, with an
 * optional promotion banner and a diagnosis hint above the list. The setup step builds a request
 * bean from the intent and asks the view model for the banner; the list itself lives in a
 * fragment. The fragment reports the difficulty groups back, and the activity flattens them into a
 * horizontal tab row. Selecting a tab, by hand or by the default tag, pushes the level into the
 * fragment and requests header info, whose reply drives the diagnosis hint and the tabs'
 * introduction data. A one-shot runnable refreshes that header when the activity resumes.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultInOneModel
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.statusbar.StatusBarCompat
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseActivitySelectLongTermCourseClassBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.cart.entity.ClassActivityRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassActivityResponseBean
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.ClassDiffListAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.SelectLongTermCourseClassFragment
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.SelectCoursePatternViewModel
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class SelectLongTermCourseClassActivity : BaseMvvmActivity<CourseActivitySelectLongTermCourseClassBinding, SelectCoursePatternViewModel>() {

    /**
     * Assigned at the start of initEventAndData and shared with the fragment as the same object;
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mCardListReqBean: CoursePkgCardListReqBean
    /**
     * Raw two-level difficulty groups from the fragment's last result; refreshDifficultTabs
     * flattens their subDiffs into the tab list.
     */
    private var classDiffList: List<DifficultInOneModel>? = null
    private var sceneSource:String = ""
    private var sourceClassId = ""
    private var registId = ""
    /**
     * One-shot work for the next onResume, set by the diagnosis-hint click; it clears itself when
     * run, so it fires only once per click.
     */
    private var resumeRunTask: Runnable? = null
    private var classListFragment:SelectLongTermCourseClassFragment? = null

    override fun initEventAndData() {
        mCardListReqBean = CoursePkgCardListReqBean(
            defaultScene = FilterItem(),
            filterItem = FilterItem(),
            courseStrategyStatus = 0
        )
        // Null when no IHomeBaseInfoManager implementation is found, because of the safe calls.
        mCardListReqBean.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.specificTypeShowCity?.cityCode
        mCardListReqBean.selectCity = intent.getStringExtra("selectCity") ?: ""
        mCardListReqBean.getIntentSetParam(intent, this, mCardListReqBean, ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString())
        sceneSource = intent.getStringExtra("scene_source") ?: ""
        sourceClassId = intent.getStringExtra("sourceClassId") ?: ""
        registId = intent.getStringExtra("registId") ?: ""
        mCardListReqBean.courseStrategyStatus = ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS
        // The bean is fully filled before the base setup runs, so any step it triggers sees
        // complete request data.
        super.initEventAndData()

        // Header replies feed the diagnosis hint and the tab introduction data; banner replies
        // feed the banner view.
        observe(this, mViewModel.coursePkgHeaderBean, ::getCoursePkgHeaderSuccess)
        observe(this, mViewModel.classActivityResult, ::getClassActivitySuccess)

        mCardListReqBean.courseTitle?.let {
            mBinding.tvCourseList.text = BracketsStringUtils.convert(this, it)
        }
        mCardListReqBean.courseTitleSplice?.let {
            mBinding.tvTitleTag.text = it
        }
        val bean = ClassActivityRequestBean()
        // Wraps the single grade in a one-item list; with a null gradeId the request carries no
        // grade list.
        bean.grade = mCardListReqBean.gradeId?.let { listOf(it) }
        bean.year = mCardListReqBean.years
        bean.term = mCardListReqBean.defaultScene?.terms
        bean.subject = mCardListReqBean.defaultScene?.subjects
        bean.selectCity = mCardListReqBean.selectCity
        // Fixed product label sent with every banner request from this screen.
        bean.product = "长期班"
        bean.sourceClassId = intent.getStringExtra("sourceClassId") ?: ""
        mViewModel.classActivity(bean)

        // 不支持上拉加载
        mBinding.refreshLayout.setEnableLoadMore(false)
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // The fragment owns the data, so pull-to-refresh only forwards to it; nothing here
            // ends the spinner.
            classListFragment?.refreshData()
        }
    }

    /**
     * Public so that code outside the activity can end the pull-to-refresh animation started by
     * the listener above.
     */
    fun finishRefresh() {
        mBinding.refreshLayout?.finishRefresh()
    }

    /**
     * 显示课程推广开关
     * */
    private fun getClassActivitySuccess(bean: BaseMvvmUiState<ClassActivityResponseBean>) {
        // The banner shows only for a successful reply with a non-null imgUrl; a failure or
        // missing image hides it, so a stale banner never stays visible.
        if (bean.isSuccess) {
            bean.data?.imgUrl?.let {
                ImageLoaderManager.getInstance().loadImage(it, mBinding.classActivity)
                // 曝光
                TrackAgent.getInstance().track(
                    "view",
                    "view_V089gDqo",
                    mapOf("banner_id" to bean.data?.bannerId)
                )
                mBinding.classActivity.visible()
            } ?: run {
                mBinding.classActivity.gone()
            }
        } else {
            mBinding.classActivity.gone()
        }
    }

    /**
     * 初始化view
     */
    override fun initView() {
        setFullScreen(true)
        setHasToolBar(false)

        initCourseListView()
        mBinding.tbCourseList.setPadding(0, StatusBarCompat.getStatusBarHeightForPlugin(this), 0, 0)
        mBinding.diffList.layoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        ScrollableViewTrackHelper.trackViewScroll(mBinding.diffList)
        // Tab clicks select the level with requestCondition true and scroll the tapped tab into
        // view by its adapter index.
        val adapter = ClassDiffListAdapter(this)
        adapter.setOnItemClickListener {
            setCurrentDifficultLevel(it, true)
            mBinding.diffList.smoothScrollToPosition(adapter.indexOf(it))
        }
        adapter.setOnIntroduceItemClickListener {
            val extra = Bundle()
            var subjectIds: String? = null
            // Builds a comma list with a trailing comma, for example subjects 3 and 5 give "3,5,";
            // with no subjects it stays null.
            mCardListReqBean.defaultScene?.subjects?.forEach { subject ->
                subjectIds = (subjectIds ?: "") + "$subject,"
            }
            TrackAgent.getInstance().track(
                "click_uCxMMPqf",
                mapOf(
                    "gradeid" to mCardListReqBean.gradeId,
                    "subject_id" to subjectIds
                )
            )
            extra.putString(
                "VIDEO_URL",
                it.levelDegreeVideoUrl
            )
            extra.putString("VIDEO_TITLE", it.levelDegreeVideoTitle)
            // Opens the level introduction video with the URL and title carried by the tapped
            // item.
            ARouter.getInstance().build("/viewtools/video").with(extra).navigation(this)
        }
        // Same trailing-comma subject string as in the introduction click, stored on the adapter.
        adapter.gradeId = mCardListReqBean.gradeId
        val subjectIds = mCardListReqBean.defaultScene?.subjects
        var tempIds: String? = null
        subjectIds?.forEach {
            tempIds = (tempIds ?: "") + "$it,"
        }
        adapter.subjectIds = tempIds
        mBinding.diffList.adapter = adapter
        // 课程推广
        mBinding.classActivity.onNoDoubleClick {
            // When the banner needs login, tracking and navigation run only inside checkLogin;
            // otherwise they run at once. Both read the latest banner reply from the view model.
            if (mViewModel.classActivityResult.value?.data?.needLogin == true) {
                checkLogin {
                    TrackAgent.getInstance().track(
                        "click", "click_ns1jchnq",
                        mapOf("banner_id" to mViewModel.classActivityResult.value?.data?.bannerId)
                    )
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString(
                            "xes_url",
                            mViewModel.classActivityResult.value?.data?.jumpLink
                        )
                        .navigation(this)
                }
            } else {
                TrackAgent.getInstance().track(
                    "click", "click_ns1jchnq",
                    mapOf("banner_id" to mViewModel.classActivityResult.value?.data?.bannerId)
                )
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", mViewModel.classActivityResult.value?.data?.jumpLink)
                    .navigation(this)
            }
        }
    }

    private fun initCourseListView() {
        // The fragment receives the activity's scene values and the shared request bean; its
        // result callback stores the difficulty groups and rebuilds the tabs.
        classListFragment = SelectLongTermCourseClassFragment().apply {
            sceneSource = this@SelectLongTermCourseClassActivity.sceneSource
            sourceClassId = this@SelectLongTermCourseClassActivity.sourceClassId
            registId = this@SelectLongTermCourseClassActivity.registId
            coursePkgCardListReqBean = mCardListReqBean
           onRequestResultListener = {
                    _, classDiffList ->
                this@SelectLongTermCourseClassActivity.classDiffList = classDiffList
                this@SelectLongTermCourseClassActivity.refreshDifficultTabs()
            }
        }
        // Adds the fragment to the vpCourseList container; commit only schedules the transaction,
        // so the fragment is attached later.
        supportFragmentManager.beginTransaction()
            .add(mBinding.vpCourseList.id, classListFragment!!)
            .show(classListFragment!!)
            .commit()
    }

    /**
     * A star count of 0 hides the star bar; a non-empty description is shown after a colon. The
     * surrounding info block shows only if at least one of the two is visible, so a level with
     * neither hides the whole block.
     */
    private fun refreshDiffDesView(tabTag: DifficultChildInOneModel) {
        if (tabTag.classDegreeStar == 0) {
            mBinding.starBar.gone()
        } else {
            mBinding.starBar.setStarCount(tabTag.classDegreeStar)
            mBinding.starBar.setStar(tabTag.classDegreeStar)
            mBinding.starBar.visible()
        }

        if (!tabTag.classDegreeDesc.isNullOrEmpty()) {
            mBinding.diffInfoDes.text = "：${tabTag.classDegreeDesc}"
            mBinding.diffInfoDes.visible()
        } else {
            mBinding.diffInfoDes.gone()
        }

        if (mBinding.diffInfoDes.visibility == View.VISIBLE || mBinding.starBar.visibility == View.VISIBLE) {
            mBinding.diffInfo.visible()
        } else {
            mBinding.diffInfo.gone()
        }
    }

    /**
     * Does nothing while no groups have arrived yet.
     */
    private fun refreshDifficultTabs() {
        classDiffList?.let { classList ->
            val realClassList = classList.flatMap {
                // Tags each child with its group's diffId before flattening, so a flat tab still
                // knows its parent; groups with null subDiffs add nothing.
                it.subDiffs?.forEach {
                    child -> child.parentId = it.diffId
                }
                it.subDiffs ?: emptyList()
            }
            (mBinding.diffList.adapter as ClassDiffListAdapter).difficultList = realClassList
            if (realClassList.isNotEmpty()) {
                mBinding.diffList.visible()
                // Each item whose defaultDiffTag is 1 is selected without user intent and scrolled
                // to after layout. If several carry the tag, each one is selected in turn and
                // sends its own header request; the last one stays current.
                realClassList.forEachIndexed { index, item ->
                    if (item.defaultDiffTag == 1) {
                        (mBinding.diffList.adapter as ClassDiffListAdapter).currentModel = item
                        setCurrentDifficultLevel(item, false)
                        mBinding.diffList.post {
                            mBinding.diffList.smoothScrollToPosition(index)
                        }
                    }
                }
            } else {
                mBinding.diffList.gone()
            }
            // Tab row height follows the labels: any name containing a line break makes the row
            // 48dp, otherwise it is 32dp.
            var hasTwoRow = false
            realClassList.forEach {
                if (it.diffName?.contains("\n") == true) {
                    hasTwoRow = true
                }
            }
            if (hasTwoRow) {
                mBinding.diffList.layoutParams.height =
                    ScreenUtil.dip2px(this, 48f)
                mBinding.diffList.requestLayout()
            } else {
                mBinding.diffList.layoutParams.height =
                    ScreenUtil.dip2px(this, 32f)
                mBinding.diffList.requestLayout()
            }
            (mBinding.diffList.adapter as ClassDiffListAdapter).notifyDataSetChanged()
        }
    }

    /**
     * 设置当前难度层级，去拉相关课程
     *
     * @param requestCondition true，点击某个难度 false，自动选中的普通 item
     */
    private fun setCurrentDifficultLevel(diffs: DifficultChildInOneModel, requestCondition: Boolean) {
        // Steps run in this order: the description view is updated, the fragment gets the level,
        // the diagnosis hint is hidden until the new header reply arrives, and then the header
        // request is sent for this diffId.
        refreshDiffDesView(diffs)

        classListFragment?.setDiffLevel(diffs, requestCondition)
        mBinding.evaluateGuide.gone()
        mViewModel.getPkgHeaderInfo(
            mCardListReqBean,
            diffs.diffId,
            sceneSource
        )
        TrackAgent.getInstance().track(
            "click_frA1xDWD",
            mapOf("content_type" to diffs.diffName)
        )
    }

    /**
     * A failed reply changes nothing, so the hint stays hidden from setCurrentDifficultLevel.
     */
    private fun getCoursePkgHeaderSuccess(bean: BaseMvvmUiState<CoursePkgHeaderBean>) {
        // With havingTest 1, havingDiagnose 1 shows the result title, and any other value shows
        // the reminder title. The hint appears only when the chosen title is non-empty, and the
        // whole reply is stored as its tag for the click handler.
        if (bean.isSuccess) {
            // 处理诊断角标
            //诊断测试过,
            if (bean.data?.havingTest == 1) {
                //有诊断成绩
                if (bean.data?.havingDiagnose == 1) {
                    val testResultmsg = bean.data?.diagnosisData?.diagnosisEndContext?.title
                    if (testResultmsg?.isNotEmpty() == true) {
                        TrackAgent.getInstance().track(
                            "view",
                            "129-3368",
                            mapOf(
                                "type" to "诊断成绩",
                                "page_name" to "课态优先-班级列表",
                                "request_id" to bean.requestId
                            )
                        )
                        mBinding.evaluateGuide.visible()
                        mBinding.evaluateGuide.text = testResultmsg
                        mBinding.evaluateGuide.tag = bean
                    }
                    //无诊断成绩
                } else {
                    val testRemindmsg = bean.data?.diagnosisData?.diagnosisContext?.title
                    if (testRemindmsg?.isNotEmpty() == true) {
                        TrackAgent.getInstance().track(
                            "view",
                            "129-3368",
                            mapOf(
                                "type" to "诊断提醒",
                                "page_name" to "课态优先-班级列表",
                                "request_id" to bean.requestId
                            )
                        )
                        mBinding.evaluateGuide.visible()
                        mBinding.evaluateGuide.text = testRemindmsg
                        mBinding.evaluateGuide.tag = bean
                    }
                }
            }

            // 有视频才下发难度相关说明
            val title = bean.data?.levelDegreeVideoTitle
            val videoUrl = bean.data?.levelDegreeVideoUrl
            // Only a reply with both a video title and a URL is passed to the adapter; otherwise
            // the adapter keeps its earlier header data.
            if (!title.isNullOrEmpty() && !videoUrl.isNullOrEmpty()) {
                val adapter = mBinding.diffList.adapter as ClassDiffListAdapter
                adapter.courseHeaderBean = bean.data
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setListener() {
        mBinding.evaluateGuide.onNoDoubleClick {
            // Reads the reply stored by getCoursePkgHeaderSuccess and ignores the click when the
            // tag is not a header state.
            val state = it.tag as? BaseMvvmUiState<*> ?: return@onNoDoubleClick
            val data = state.data as? CoursePkgHeaderBean ?: return@onNoDoubleClick
            // The click event's type matches the view event sent when the hint was shown, with
            // grade and subject names added.
            val trackMap = if (data.havingDiagnose == 1) {
                mutableMapOf(
                    "type" to "诊断成绩",
                    "page_name" to "课态优先-班级列表",
                    "request_id" to state.requestId
                )
            } else {
                mutableMapOf(
                    "type" to "诊断提醒",
                    "page_name" to "课态优先-班级列表",
                    "request_id" to state.requestId
                )
            }
            trackMap["grade_name"] = mCardListReqBean.gradeName
            trackMap["subject_name"] = mCardListReqBean.subjectName
            TrackAgent.getInstance().track("click", "129-3369", trackMap)

            // For a guest, the task is queued before the login check; on the next resume it opens
            // the diagnosis link only if the user is no longer a guest, and in either case
            // re-requests the header for the current tab.
            if (LoginSpiManager.instance.isGuest()) {
                resumeRunTask = Runnable {
                    resumeRunTask = null
                    if (!LoginSpiManager.instance.isGuest()) {
                        ARouter.getInstance()
                                .build("/xes/app/SchemeManagerActivity")
                                .withString("xes_url", data.diagnosisData?.jumpUrl)
                                .withString("tracker_from", "课态优先-班级列表")
                                .navigation(it.context)
                    }
                    (mBinding.diffList.adapter as ClassDiffListAdapter).currentModel?.diffId?.let {
                        mViewModel.getPkgHeaderInfo(mCardListReqBean, it, sceneSource)
                    }
                }
                checkLogin {

                }
            } else {
                // For a logged-in user the link opens at once, and the queued task re-requests the
                // header on return so the hint reflects the latest diagnosis state.
                resumeRunTask = Runnable {
                    resumeRunTask = null
                    (mBinding.diffList.adapter as ClassDiffListAdapter).currentModel?.diffId.let {
                        mViewModel.getPkgHeaderInfo(mCardListReqBean, it, sceneSource)
                    }
                }
                ARouter.getInstance()
                        .build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", data.diagnosisData?.jumpUrl)
                        .withString("tracker_from", "课态优先-班级列表")
                        .navigation(it.context)
            }
        }
        mBinding.ivToolBarBack.onNoDoubleClick {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume so the views and view model are ready when the queued header
        // request is sent.
        resumeRunTask?.run()
        getImplementation(IAPPEvaluationGuidanceManager::class.java)!!.tryShowAPPEvaluationGuidance(activity)
    }

    /**
     * Runs the task only when CheckLoginUtils.checkAndNavigateToLogin returns true; otherwise
     * nothing is run here.
     */
    private fun checkLogin(nextTask: Runnable?) {
        if (CheckLoginUtils.checkAndNavigateToLogin("","")) {
            nextTask?.run()
        }
    }

}
