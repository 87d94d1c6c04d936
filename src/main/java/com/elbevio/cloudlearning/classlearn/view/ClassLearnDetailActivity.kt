/*
 * Shows one class's learning page as a single RecyclerView whose rows live in
 * mClassLearnFirstLevelBeans: a class-info header, one card per lesson, optional follow-up rows
 * and a footer. Loading starts in initView, either straight from classId or after a registId
 * lookup, and the presenter answers through the ClassLearnDataContract.View callbacks, which
 * rebuild the rows with refreshList. Expanding a card fetches its task categories, and
 * taskCategoryListGetSuccess turns them into typed rows stored on that card. needRefreshCard,
 * onlyUpdateSingleCard and currentSelectId decide whether a reply rebuilds the whole list or
 * patches one card; EventBus events and onResume can start those single-card reloads.
 */
package com.elbevio.cloudlearning.classlearn.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.eyes.EyeProtection
import com.garrora.xes.app.resource.widget.xrecyclerview.XesSmartRefreshHeader
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.basedatasupport.utils.SPUtil
import com.elbevio.cloudlearning.basewebview.listener.NoDoubleClickListener
import com.elbevio.cloudlearning.basewebview.util.FastClickUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil
import com.elbevio.cloudlearning.classlearn.R
import com.garrora.xes.chatroom.fragment.MaxHeightRecyclerView
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnMainAdapter
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnMenuMoreAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceDataBean
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceItemBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseChestBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskItemBean
import com.elbevio.cloudlearning.classlearn.bean.EnterpriseWechatBean
import com.elbevio.cloudlearning.classlearn.bean.EventBusRefBean
import com.elbevio.cloudlearning.classlearn.bean.FollowupCourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarCloseBean
import com.elbevio.cloudlearning.classlearn.bean.LessonFollowup
import com.elbevio.cloudlearning.classlearn.bean.SubjectModuleBean
import com.elbevio.cloudlearning.classlearn.bean.TransferClassEntity
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.model.ClassLearnDataSource
import com.elbevio.cloudlearning.classlearn.model.CourseCardClickCallBack
import com.elbevio.cloudlearning.classlearn.presenter.ClassLearnPresenter
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest
import com.elbevio.cloudlearning.classlearn.request.QueryGroupByClassId
import com.elbevio.cloudlearning.classlearn.util.ClassLearnDataContract
import com.elbevio.cloudlearning.classlearn.util.ClassLearnTaskUtils
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.DialogNewUtils
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the view half of the class-learn contract and also receives card taps, pull-to-refresh,
 * more-menu item clicks, card-refresh requests and enterprise-wechat taps from its adapters, so
 * most methods here are entered from callbacks rather than called in sequence.
 */
class ClassLearnDetailActivity : BaseActivity(), ClassLearnDataContract.View,
    CourseCardClickCallBack, OnRefreshListener, ClassLearnMenuMoreAdapter.MoreMenuItemClickListener,
    SetNeedRefreshedCourseCardCallback, EnterpriseWechatClickCallback {

    private lateinit var ivLeftBack: ImageView
    private lateinit var rlMoreMenu: RelativeLayout
    /**
     * Replaced by a new Dialog on every showMoreMenuDialog call; onMoreMenuItemClicked dismisses
     * it, which relies on the menu having been opened at least once.
     */
    private lateinit var moreMenuDialog: Dialog
    private lateinit var moreMenuItemAdapter: ClassLearnMenuMoreAdapter
    private lateinit var mTvTitle: TextView
    private lateinit var mDividerView: View
    private lateinit var mEmptyView: EmptyView
    private lateinit var srfClassLearn: SmartRefreshLayout
    private lateinit var rvClassLearn: RecyclerView
    /**
     * Assigned in onCreate before initView runs, because initView immediately starts requests
     * through it; setPresenter can replace it later.
     */
    private lateinit var mPresenter: ClassLearnDataContract.Presenter
    /**
     * Created only on the first refreshList call; code that touches it before then first checks
     * that the row list is non-empty or that it is initialized.
     */
    private lateinit var mainAdapter: ClassLearnMainAdapter

    /**
     * Lesson to locate and expand after the list loads; empty means "expand the card marked check
     * == 1". onRefresh clears it, and gotoUnstudyCourse sets it.
     */
    private var curriculumId: String = ""
    private var curriculumNo: String = ""
    /**
     * Set from the intent, and overwritten by classIdGetSuccess when the page was opened with a
     * registId instead.
     */
    private lateinit var classId: String
    /**
     * Copied onto every course card in courseListGetSuccess, falling back to "0" when empty.
     */
    private lateinit var routeSource: String
    private var registId: String = ""
    /**
     * A value of 1 hides the more menu and its guide, and loads straight from classId without
     * resolving registId first.
     */
    private var registType: Int = 0
    /**
     * curriculumId of the card whose task list was last requested by onCourseCardClick;
     * taskCategoryListGetSuccess drops any reply for a different lesson, so only the latest
     * request's result is applied.
     */
    private var currentSelectId: String? = null
    /**
     * Card flagged through setNeedRefreshedCourseCard. While non-null, the next course-list reply
     * patches just the matching card instead of rebuilding the list; error pages, pull-to-refresh
     * and the patch itself reset it to null.
     */
    private var needRefreshCard: CourseCardBean? = null

    /**
     * Null until class info arrives and again after an error page is shown; several checks treat
     * "mClassInfo != null and rows present" as "content is on screen".
     */
    private var mClassInfo: ClassInfoBean? = null
    private var courseList: MutableList<CourseCardBean>? = null
    // 待上课程数据
    private var followupCourseList: FollowupCourseCardBean? = null
    // 是否展开待上课
    private var expanded = false

    /**
     * Passed unchanged as the source argument of every task-category request made here.
     */
    private var source: Int = 2
    private var lessonType: String = ""
    /**
     * Mirrors the showLoading argument of the last onCourseCardClick, and is set true by
     * refreshCourseDetail; when true, task replies patch the card without scrolling and task
     * failures show a dialog.
     */
    private var onlyUpdateSingleCard = false //是否仅仅刷新单个卡片
    /**
     * Cleared when the user closes the unstudied-lesson tip and set again by each new guide-bar
     * result; the scroll listener only shows the tip while this is true.
     */
    private var mUnStudyTipShow: Boolean = true
    private lateinit var ivUnstudyCourseClose: ImageView
    /**
     * Row model for the main adapter. Index 0 is always the class-info header and course cards
     * start at index 1, which is why courseListGetSuccess maps list position i to row i + 1.
     */
    private val mClassLearnFirstLevelBeans: MutableList<ClassLearnFirstLevelBean> =
        ArrayList()

    private lateinit var ivGuideClose: ImageView
    private lateinit var tvMoreItemGuide: LinearLayout
    private lateinit var rlGuide: RelativeLayout
    private lateinit var rlClassResources: RelativeLayout
    private lateinit var ivClassResourcesRedPoint: ImageView
    /**
     * Resources from the last successful query; the resource entry only navigates while this is
     * non-empty.
     */
    private lateinit var mClassResources: ArrayList<ClassResourceItemBean>
    private lateinit var imgCustomer: ImageView
    private lateinit var rlUnStudyCourseTip: RelativeLayout
    private lateinit var tvUnstudyTip1: TextView
    private lateinit var tvUnstudyTip2: TextView
    private lateinit var imgTitleAdjust: ImageView

    /**
     * Kept so that class info arriving after the guide-bar data still gets the bar copied onto it
     * in classInfoGetSuccess.
     */
    private var mGuideBarBean: GuideBarBean? = null
    private var hasClickAdjustButton = true // 调课入口是否可点击
    private var hasFirstShow = true // 是否第一次显示页面
    /**
     * True only after a guide-bar result with both curriculumId and curriculumNo; the scroll
     * listener requires it before showing the tip.
     */
    private var mGuidebarDataSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classlearn_activity_classlearn_detail)
        StatusBarUtil.setTransparent(this)
        // When light status-bar mode can't be applied, a translucent view with alpha 255 is added
        // behind the status bar instead.
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255)
        }
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception; onDestroy makes the matching unregister.
        if (!EventBus.getDefault().isRegistered(this@ClassLearnDetailActivity)) {
            EventBus.getDefault().register(this@ClassLearnDetailActivity)
        }
        // Must exist before initView, because its click listener and queryClassResource read and
        // fill it.
        mClassResources = ArrayList()
        getIntentData()
        // Created before initView because initView starts the first requests through mPresenter.
        mPresenter = ClassLearnPresenter(this, ClassLearnDataSource())
        initView()
    }

    private fun getIntentData() {
        // Missing string extras become empty strings, so later code tests emptiness rather than
        // null.
        classId = intent.getStringExtra("classId") ?: ""
        curriculumId = intent.getStringExtra("curriculumId") ?: ""
        registId = intent.getStringExtra("registId") ?: ""
        registType = intent.getIntExtra("registType", 0)
        routeSource = intent.getStringExtra("routeSource") ?: "0"
    }

    private fun initView() {
        // Records a page view with the route source, class, lesson and the stored student name and
        // id.
        TrackAgent.getInstance().track(
            "view", "view_ZZ4kTwoK", mapOf(
                "task_channel" to routeSource, "class_id" to classId, "lesson_id" to curriculumId,
                "student_name" to PreferenceUtil.getStr("user_name"),
                "student_id" to PreferenceUtil.getStr("user_card_id")
            )
        )
        ivLeftBack = findViewById(R.id.iv_left_back)
        rlMoreMenu = findViewById(R.id.rlMoreMenu)
        imgTitleAdjust = findViewById(R.id.img_title_adjust)
        tvMoreItemGuide = findViewById(R.id.tvMoreItemsGuide)
        ivGuideClose = findViewById(R.id.ivGuideClose)
        rlGuide = findViewById(R.id.rlGuide)
        rlClassResources = findViewById(R.id.rlResource)
        ivClassResourcesRedPoint = findViewById(R.id.ivRedPoint)
        // Closing the guide persists MoreItemsGuideShown, which makes refreshList keep the guide
        // hidden on later loads.
        ivGuideClose.setOnClickListener {
            PreferenceUtil.put("MoreItemsGuideShown", true)
            tvMoreItemGuide.visibility = View.GONE
        }
        mTvTitle = findViewById(R.id.tv_title)
        mDividerView = findViewById(R.id.divider_line)
        ivLeftBack.setOnClickListener { finish() }
        mTvTitle.text = getString(R.string.classlearn_page_title)
        rlUnStudyCourseTip = findViewById(R.id.rlUnStudyCourseTip)
        tvUnstudyTip1 = findViewById(R.id.tvUnstudyTip1)
        tvUnstudyTip2 = findViewById(R.id.tvUnstudyTip2)
        ivUnstudyCourseClose = findViewById(R.id.ivUnstudyCourseClose)
        // Hides the floating tip and marks the class info as closed by the user, then pushes that
        // object into the header row so the header redraws without the bar.
        ivUnstudyCourseClose.setOnClickListener {
            mUnStudyTipShow = false
            rlUnStudyCourseTip.visibility = View.GONE
            if (mClassInfo != null) {
                mClassInfo!!.guideBarClosedByUser = true
                // A non-empty row list means refreshList has run, so mainAdapter is initialized at
                // this point.
                if (mClassLearnFirstLevelBeans.isNotEmpty()) {
                    mClassLearnFirstLevelBeans[0].classInfo = mClassInfo
                    mainAdapter.notifyDataSetChanged()
                }
            }
            DataReportUtil.reportUnStudyCourseTipClose(
                classId, curriculumId, false
            )
        }
        // registType为1时不展示更多菜单
        if (registType == 1) {
            rlMoreMenu.visibility = View.GONE
        } else {
            rlMoreMenu.visibility = View.VISIBLE
        }
        // Does nothing until class info with at least one subject tool has loaded; opening the
        // menu also retires the guide permanently.
        rlMoreMenu.setOnClickListener {
            mClassInfo?.subjectTools?.let {
                if (it.size > 0) {
                    if (tvMoreItemGuide.visibility == View.VISIBLE) {
                        PreferenceUtil.put("MoreItemsGuideShown", true)
                        tvMoreItemGuide.visibility = View.GONE
                    }
                    showMoreMenuDialog(it)
                    DataReportUtil.reportMoreButtonClick()
                }
            }
        }
        mEmptyView = findViewById(R.id.emptyView)
        //smartRefreshLayout
        srfClassLearn = findViewById(R.id.srfClassLearn)
        val refreshHeader = XesSmartRefreshHeader(this)
        refreshHeader.setFinishDuration(300)
        srfClassLearn.setRefreshHeader(refreshHeader)
        srfClassLearn.setOnRefreshListener(this)
        // Content is blocked while refreshing, and load-more is turned off, so the only gesture
        // this layout handles is pull-to-refresh.
        srfClassLearn.setDisableContentWhenRefresh(true)
        srfClassLearn.setDisableContentWhenLoading(true)
        srfClassLearn.setEnableLoadMore(false)
        //recyclerView
        rvClassLearn = findViewById(R.id.rvClassLearn)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvClassLearn.layoutManager = layoutManager
        // The title bar appears once the estimated scroll exceeds 100 px; the unstudied-lesson tip
        // only shows once the header row (position 0) is scrolled off and a guide bar was received
        // and not closed.
        rvClassLearn.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val distance = getScrollYDistance(recyclerView)
                if (distance > 100) {
                    mTvTitle.visibility = View.VISIBLE
                    mDividerView.visibility = View.VISIBLE
                } else {
                    mTvTitle.visibility = View.GONE
                    mDividerView.visibility = View.GONE
                }
                val firstVisibleItemPos =
                    (rvClassLearn.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (firstVisibleItemPos > 0) {
                    if (mUnStudyTipShow && mGuidebarDataSuccess) {
                        rlUnStudyCourseTip.visibility = View.VISIBLE
                    }
                } else {
                    // Scrolling back to the header hides the tip without clearing mUnStudyTipShow,
                    // so it returns on the next scroll down.
                    rlUnStudyCourseTip.visibility = View.GONE
                }
            }
        })
        // Stays hidden until refreshList decides from the GuideAlreadyShown preference whether to
        // show it.
        rlGuide.visibility = View.GONE
        // Opening resources stores the current time under classId + "classResourceLastViewTime",
        // which queryClassResource compares with lastModifyTime to decide on the red dot.
        rlClassResources.setOnClickListener {
            if (mClassResources.size > 0) {
                ivClassResourcesRedPoint.visibility = View.GONE
                SPUtil.putLong(
                    this@ClassLearnDetailActivity,
                    classId + "classResourceLastViewTime",
                    System.currentTimeMillis()
                )
                RouteManager.build("/ClassLearn/ClassResource")
                    .withSerializable("data", mClassResources)
                    .navigation(this@ClassLearnDetailActivity)
            }
        }
        // A loading dialog is shown before any request; the success and failure callbacks below
        // dismiss it.
        showLoadingDialog()
        // With registType 1, or when no registId is present, the four loads run directly on
        // classId; otherwise getClassId resolves the class first and classIdGetSuccess starts the
        // same four loads.
        if (registType == 1) {
            if (!TextUtils.isEmpty(classId)) {
                mPresenter.getClassInfo(classId, true, registType.toString())
                mPresenter.getCourseList(classId, true, registType.toString())
                mPresenter.getAdjustClassEntrance(false, registType.toString(), classId)
                queryClassResource(classId)
            }
        } else {
            if (!TextUtils.isEmpty(registId)) {
                mPresenter.getClassId(registId)
            } else {
                if (!TextUtils.isEmpty(classId)) {
                    mPresenter.getClassInfo(classId, true, registType.toString())
                    mPresenter.getCourseList(classId, true, registType.toString())
                    mPresenter.getAdjustClassEntrance(false, registType.toString(), classId)
                    queryClassResource(classId)
                }
            }
        }

        imgCustomer = findViewById(R.id.img_customer)
        // The stored flag gives the first visibility of the customer-service button;
        // getCustomServiceSwitch then lets getCustomSwitchSuccess overwrite it with the server's
        // answer.
        val open = PreferenceUtil.getInt("customerServiceControl-54")
        when (open) {
            1 -> imgCustomer.visibility = View.VISIBLE
            else -> imgCustomer.visibility = View.GONE
        }
        imgCustomer.setOnClickListener {
            ARouter.getInstance()
                .build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", "talxessaas://current/customer_service/open")
                .withString("ingress", "54")
                .navigation()
            TrackUtil.track("click", "click_lfbOTm4j", null)
        }
        mPresenter.getCustomServiceSwitch("100")
        // hasClickAdjustButton blocks repeat taps until showAdjustClassEntranceButton or
        // adjustClassEntranceButtonCheck sets it back to true; this tap passes true as the first
        // argument, while load, refresh and resume pass false.
        imgTitleAdjust.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (hasClickAdjustButton) {
                    val map: HashMap<String, String> = HashMap()
                    map["class_id"] = classId
                    TrackAgent.getInstance().track("click", "click_nYdo8N1b", map)
                    hasClickAdjustButton = false
                    mPresenter.getAdjustClassEntrance(true, registType.toString(), classId)
                }
            }
        })
    }

    /**
     * 获取RecyclerView滚动的距离
     */
    private fun getScrollYDistance(mRecyclerView: RecyclerView): Int {
        // Estimates scroll offset as position × height of the first visible row minus its top,
        // assuming rows of equal height: position 3, height 200 px, top −50 gives 3 × 200 + 50 =
        // 650. Returns 0 when that row has no view, for example with an empty list.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        val position = layoutManager!!.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position)
        if (firstVisiableChildView != null) {
            val itemHeight = firstVisiableChildView.height
            return position * itemHeight - firstVisiableChildView.top
        }
        return 0
    }

    /**
     * 查询课程资源
     */
    private fun queryClassResource(classId: String) {
        // Shows the resource entry only for a non-empty list; a failed request also hides it.
        ClassLearnRequest.queryClassResources(
            classId,
            object : NetDialogCallback<ClassResourceDataBean>() {
                override fun onSuccess(data: ClassResourceDataBean?) {
                    val dataList: List<ClassResourceItemBean>? = data?.resources
                    if (data == null || dataList == null || dataList.isEmpty()) {
                        rlClassResources.visibility = View.GONE
                    } else {
                        // The list is cleared and refilled in place, so the same object is sent on
                        // the next navigation.
                        mClassResources.clear()
                        mClassResources.addAll(dataList)
                        rlClassResources.visibility = View.VISIBLE
                        val lastViewTime: Long =
                            SPUtil.getLong(
                                this@ClassLearnDetailActivity,
                                "${classId}classResourceLastViewTime")
                        val lastModifyTime: Long = data.lastModifyTime
                        // The dot shows when resources changed after the last visit: last view at
                        // 1000 and modify time 2000 shows it; a visit at 2500 hides it.
                        if (lastViewTime < lastModifyTime) {
                            ivClassResourcesRedPoint.visibility = View.VISIBLE
                        } else {
                            ivClassResourcesRedPoint.visibility = View.GONE
                        }
                    }
                }

                override fun onError(exception: ClHttpException?, message: String?) {
                    rlClassResources.visibility = View.GONE
                }
            }
        )
    }

    /**
     * 查询企业微信
     */
    private fun queryEnterpriseWechat(classId: String) {
        // Status 0 opens the mini-program through the configured jump utility; any other status
        // only shows the server's toastMsg. Null data and request errors are ignored.
        ClassLearnRequest.queryEnterpriseWechat(
            classId,
            object : NetDialogCallback<EnterpriseWechatBean>() {
                override fun onSuccess(data: EnterpriseWechatBean?) {
                    if (data == null) return
                    if (data.status == 0) {
                        // 跳转企微
                        ClasslearnConfig.getInstance().getJumpUtils()
                            .jumpToMiniProgram(
                                this@ClassLearnDetailActivity, data
                            )
                    } else {
                        ToastDialog.getInstance().showSimpleTextToast(
                            this@ClassLearnDetailActivity, data.toastMsg
                        )
                    }
                }

                override fun onError(exception: ClHttpException?, message: String?) {}
            }
        )
    }

    override fun showLoading() {
        // Uses the variant that can't be dismissed with back, so a single-card reload can't be
        // cancelled halfway.
        showLoadingDialogNoBack("加载中...")
    }

    override fun dismissLoading() {
        hideLoadingDialog()
    }

    /**
     * Once content is on screen a failure only ends the pull-refresh animation; with no network it
     * defers to showNoNetPage; otherwise it drops the cached state and swaps the list for a retry
     * page.
     */
    override fun showLoadFailedPage() {
        hideLoadingDialog()
        if (mClassInfo != null && mClassLearnFirstLevelBeans.size > 0) {
            refreshFinish()
            return
        }
        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
            showNoNetPage()
            return
        }
        // Clearing mClassInfo makes later failures and successes treat the page as empty until
        // class info loads again.
        needRefreshCard = null
        mClassInfo = null
        mEmptyView.visibility = View.VISIBLE
        mEmptyView.getEmptyViewNew(
            getString(R.string.classlearn_course_list_get_fail)
            , getString(R.string.classlearn_reload),
            true, R.drawable.classlearn_empy_book,
            R.drawable.classlearn_shape_empty_button_bg,
            R.color.classlearn_color_ffffff
        )
        // Retry reloads only class info and the course list; it doesn't repeat the adjust-entrance
        // or resource queries.
        mEmptyView.setRetryClickListener {
            showLoadingDialog()
            mPresenter.getClassInfo(classId, false, registType.toString())
            mPresenter.getCourseList(classId, false, registType.toString())
        }
        srfClassLearn.visibility = View.GONE
        rlGuide.visibility = View.GONE
    }

    override fun showNoNetPage() {
        hideLoadingDialog()
        // Same rule as showLoadFailedPage: with content already shown, only the refresh animation
        // is stopped.
        if (mClassInfo != null && mClassLearnFirstLevelBeans.size > 0) {
            refreshFinish()
            return
        }
        needRefreshCard = null
        mClassInfo = null
        mEmptyView.visibility = View.VISIBLE
        mEmptyView.getEmptyViewNew(
            getString(R.string.classlearn_net_error),
            getString(R.string.classlearn_refresh),
            true, R.drawable.classlearn_error,
            R.drawable.classlearn_shape_empty_button_bg, R.color.classlearn_color_ffffff
        )
        // Retry requests class info and the course list again; their callbacks rebuild the list or
        // reopen an error page.
        mEmptyView.setRetryClickListener {
            showLoadingDialog()
            mPresenter.getClassInfo(classId, false, registType.toString())
            mPresenter.getCourseList(classId, false, registType.toString())
        }
        srfClassLearn.visibility = View.GONE
        rlGuide.visibility = View.GONE
    }

    private fun showErrorToast(msg: String) {
        ToastDialog.getInstance().showSimpleTextToast(this@ClassLearnDetailActivity, msg)
    }

    override fun classIdGetSuccess(
        classIdBean: ClassIdBean
    ) {
        // From here on classId is the resolved id, so every later request, preference key and
        // navigation uses it.
        classId = classIdBean.xesClassId.toString()
        mPresenter.getClassInfo(classId, true, registType.toString())
        mPresenter.getCourseList(classId, true, registType.toString())
        mPresenter.getAdjustClassEntrance(false, registType.toString(), classId)
        queryClassResource(classId)
    }

    override fun classInfoGetSuccess(
        classInfo: ClassInfoBean,
        useCache: Boolean
    ) {
        mClassInfo = classInfo
        // 已获取的引导条数据同步到班级信息
        mGuideBarBean?.let { mClassInfo!!.guideBarBean = it }
        // Entries with modelId "zhuanban" are removed from the tool list before the more menu can
        // show them.
        val it = mClassInfo?.subjectTools?.iterator()
        it?.let {
            while (it.hasNext()) {
                val item: SubjectModuleBean = it.next()
                if ("zhuanban" == item.modelId) it.remove()
            }
        }
        // Patches the header only if the rows exist; otherwise the next refreshList picks up
        // mClassInfo.
        if (mClassLearnFirstLevelBeans.size > 0) {
            mClassLearnFirstLevelBeans[0].classInfo = mClassInfo
            mainAdapter.notifyDataSetChanged()
        }
        // Every teacher gets the class's id.
        mClassInfo?.teachers?.forEach {
            it.classId = mClassInfo?.classId
        }
    }

    override fun classInfoGetFail() {
        refreshFinish()
        // Falls back to the error page only if nothing is displayed yet; otherwise the existing
        // content stays.
        if (mClassInfo == null || mClassLearnFirstLevelBeans.size <= 0) {
            showLoadFailedPage()
        }
    }

    override fun courseListGetSuccess(
        courseList: MutableList<CourseCardBean>,
        useCache: Boolean
    ) {
        // Full mode: stamps routeSource on every card, rebuilds all rows and, only for a
        // non-cached reply, locates and expands the target card, so a cached reply only renders.
        if (needRefreshCard == null) {
            dismissLoading()
            courseList.forEach {
                it.routeSource = if (TextUtils.isEmpty(routeSource)) "0" else routeSource
            }
            this.courseList = courseList
            refreshList()
            if (!useCache) {
                locateAndExpandToCourse()
            }
        } else {
            // Single-card mode: finds the card with the same curriculumId, lessonType and index,
            // puts it into row index + 1 as expanded, and requests its tasks for that row. With no
            // match, nothing changes and the loading dialog stays until a later reply.
            courseList.forEachIndexed { index, eachList ->
                if (eachList.curriculumId == needRefreshCard?.curriculumId &&
                    eachList.lessonType == needRefreshCard?.lessonType &&
                    eachList.index == needRefreshCard?.index
                ) {
                    eachList.routeSource = if (TextUtils.isEmpty(routeSource)) "0" else routeSource
                    eachList.expanded = 1
                    mClassLearnFirstLevelBeans[index + 1].courseCard = eachList

                    showLoading()
                    // Passes false where a tap passes true, and currentSelectId must still equal
                    // this curriculumId, or taskCategoryListGetSuccess drops the reply.
                    mPresenter.getTaskCategoryList(
                        ClUserInfo.getInstance().studentId,
                        needRefreshCard?.curriculumId.toString(),
                        needRefreshCard?.curriculumNo.toString(),
                        needRefreshCard?.registId.toString(),
                        source,
                        ClUserInfo.getInstance().uid,
                        needRefreshCard?.classId.toString(),
                        needRefreshCard?.registClassId.toString(),
                        needRefreshCard?.lessonType.toString(),
                        index + 1,
                        false,
                        registType.toString()
                    )
                    // Cleared after the first match, so the next course-list reply runs in full
                    // mode again.
                    needRefreshCard = null
                }
            }
        }
        if (!useCache) {
            // Guide-bar data is refreshed after every non-cached list reply, including single-card
            // reloads.
            mPresenter.getGuideBarData(classId, ClUserInfo.getInstance().uid)
        }
    }

    override fun courseListGetFail() {
        dismissLoading()
        refreshFinish()
        // Like classInfoGetFail, an error page appears only when nothing has been displayed yet.
        if (mClassInfo == null || mClassLearnFirstLevelBeans.size <= 0) {
            showLoadFailedPage()
        }
    }

    /**
     * Always ends the loading dialog and refresh and clears any pending single-card reload.
     */
    override fun taskCategoryListGetFail(index: Int) {
        dismissLoading()
        refreshFinish()
        needRefreshCard = null
        if (mClassInfo != null && mClassLearnFirstLevelBeans.size > 0) {
            // Only acts once content is displayed. A tap-triggered load shows a dialog,
            // while an automatic load scrolls to the card.
            if (onlyUpdateSingleCard) {
                DialogNewUtils.getInstance().showDialogToast(
                    this@ClassLearnDetailActivity,
                    getString(R.string.classlearn_tasklist_get_fail)
                )
            } else {
                scrollToPosition(index)
            }
        }
    }

    /**
     * 滚动到指定卡片的位置
     */
    private fun scrollToPosition(index: Int) {
        (rvClassLearn.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            index, 0
        )
    }

    /**
     * Walks every row and "taps" each match with showLoading false. Index 1, the first card,
     * always matches, and so does any card whose curriculumId or studyRoomCurriculumId equals the
     * target, so several requests can start; only the last one's reply passes the currentSelectId
     * check. A matched card that is already expanded is collapsed instead.
     */
    fun locateAndExpandToCourse() {
        if (curriculumId.isNotEmpty()) {
            if (mClassLearnFirstLevelBeans.size > 0) {
                for (i in mClassLearnFirstLevelBeans.indices) {
                    // Header, follow-up and footer rows have no courseCard, so the id comparisons
                    // are false for them.
                    if (mClassLearnFirstLevelBeans[i].courseCard?.curriculumId == curriculumId
                        || i == 1 ||
                        mClassLearnFirstLevelBeans[i].courseCard?.studyRoomCurriculumId == curriculumId
                    ) {
                        val it = mClassLearnFirstLevelBeans[i].courseCard
                        onCourseCardClick(
                            ClUserInfo.getInstance().studentId,
                            it?.curriculumId.toString(),
                            it?.curriculumNo.toString(),
                            it?.registId.toString(),
                            source,
                            ClUserInfo.getInstance().uid,
                            it?.classId.toString(),
                            it?.registClassId.toString(),
                            it?.lessonType.toString(),
                            false,
                            i
                        )
                    }
                }
            }
        } else {
            // With no target lesson, the card the server marks with check == 1 is expanded, along
            // with row 1.
            if (mClassLearnFirstLevelBeans.size > 0) {
                for (i in mClassLearnFirstLevelBeans.indices) {

                    if (mClassLearnFirstLevelBeans[i].courseCard?.check == 1 ||
                        i == 1
                    ) {
                        val it = mClassLearnFirstLevelBeans[i].courseCard
                        onCourseCardClick(
                            ClUserInfo.getInstance().studentId,
                            it?.curriculumId.toString(),
                            it?.curriculumNo.toString(),
                            it?.registId.toString(),
                            source,
                            ClUserInfo.getInstance().uid,
                            it?.classId.toString(),
                            it?.registClassId.toString(),
                            it?.lessonType.toString(),
                            false,
                            i
                        )
                    }
                }
            }
        }
    }

    /**
     * 课程详情请求返回
     */
    override fun taskCategoryListGetSuccess(
        curriculumId: String, lessonType: String,
        taskCategories: ArrayList<CourseLessonDetailBean>,
        index: Int,
        useCache: Boolean
    ) {
        // Dismissed before the stale check so a dropped reply can't leave the dialog open.
        dismissLoading()
        // Replies for any card other than the last requested one are ignored.
        if (curriculumId != currentSelectId) return
        // An empty task list leaves the card collapsed; the "no tasks" toast only follows a
        // non-cached reply.
        if (taskCategories.size == 0) {
            if (!onlyUpdateSingleCard) {
                scrollToPosition(index)
            }
            if (!useCache) {
                ToastDialog.getInstance().showSimpleTextToast(
                    this@ClassLearnDetailActivity,
                    getString(R.string.classlearn_course_no_task)
                )
            }
            return
        }
        if (mClassLearnFirstLevelBeans.size > 0) {
            // Marking the card expanded before the rows are built makes the notifyItemChanged
            // below draw it open.
            mClassLearnFirstLevelBeans[index].courseCard?.expanded = 1
        }
        val taskCategoryItems = ArrayList<ClassLearnSecondLevelBean>()
        // 类型40的课程是否处于状态1
        var isLiveOnGoing = false
        // 类型41的课程是否处于状态61
        var isStudyRoomOnGoing = false
        // 计算弱化上课按钮状态
        for (lesson: CourseLessonDetailBean in taskCategories) {
            // First pass only gathers live states so the second pass can weaken buttons regardless
            // of the order of lessons. Example: a type 40 lesson with videoStatus 1 and a type 41
            // lesson in the same list weakens the type 41 button.
            when (lesson.type) {
                40 -> {
                    // Writing sceneObject to JSON and parsing it back turns whatever object Gson
                    // produced for it into a typed CourseLiveBean.
                    val live = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<CourseLiveBean>() {
                    }.type) as CourseLiveBean
                    if (live.videoStatus == 1) {
                        isLiveOnGoing = true
                    }
                }
                41 -> {
                    val studyRoomLive = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<CourseLiveBean>() {
                    }.type) as CourseLiveBean
                    if (studyRoomLive.videoStatus == 61) {
                        isStudyRoomOnGoing = true
                    }
                }
                else -> {
                }
            }
        }
        // Second pass builds one second-level row per lesson; types not listed below add nothing.
        for (lesson: CourseLessonDetailBean in taskCategories) {
            val item = ClassLearnSecondLevelBean()
            when (lesson.type) {
                5 -> {
                    //	自学班课
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_SELF_STUDY_CLASS
                    var live: CourseLiveBean = CourseLiveBean()
                    live = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<CourseLiveBean?>() {
                    }.type)
                    // sceneObject is replaced by the typed value, so later readers of
                    // courseLessonDetailBean get a CourseLiveBean instead of the raw parsed form.
                    lesson.sceneObject = live
                    item.courseLessonDetailBean = lesson
                    taskCategoryItems.add(item)
                }

                10 -> {
                    //课前准备
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_PREPARE
                    val listPrepare: ArrayList<Any> = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<ArrayList<Any?>?>() {
                        }.type
                    )
                    lesson.sceneObject = listPrepare
                    item.courseLessonDetailBean = lesson
                    taskCategoryItems.add(item)
                }

                // All these types share the task-list row; each task's sceneObject becomes an
                // ArrayList of CourseTaskItemBean.
                20, 30, 60, 80, 111, 120, 42, 91, 113 -> {
                    // 任务列表
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_TASK_CATEGORY
                    var typeList: ArrayList<CourseTaskItemBean> = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<ArrayList<CourseTaskItemBean?>?>() {
                        }.type
                    )
                    typeList?.let {
                        for (task: CourseTaskItemBean in it) {
                            // Tasks with an accompany section get the class name, a
                            // learning-content label of the card's cName followed by its
                            // curriculumName, and videoType 0.
                            if (task.accompany != null) {
                                task.accompany!!.className = mClassInfo?.className
                                if (mClassLearnFirstLevelBeans.size > 0) {
                                    task.accompany!!.learningContent = mClassLearnFirstLevelBeans[index].courseCard
                                        ?.cName + mClassLearnFirstLevelBeans[index].courseCard?.curriculumName
                                }
                                task.accompany!!.videoType = 0
                            }
                        }
                    }
                    // Gson writes a null object as the text "null", so that case and an empty
                    // string leave an empty aggregation list rather than a parse attempt; when
                    // aggregation isn't shown the field is set to null.
                    if (lesson.isShowAggTask()) {
                        var aggregationList: ArrayList<CourseTaskItemBean> = ArrayList()
                        val arrayStr = GsonUtil.gson().toJson(lesson.aggregationSceneObject)
                        if (arrayStr != "" && arrayStr != "null") {
                            aggregationList = GsonUtil.gson().fromJson(arrayStr,
                                object : TypeToken<ArrayList<CourseTaskItemBean>>() {
                            }.type)
                        }
                        lesson.aggregationSceneObject = aggregationList
                    } else {
                        lesson.aggregationSceneObject = null
                    }
                    lesson.sceneObject = typeList
                    item.courseLessonDetailBean = lesson
                    taskCategoryItems.add(item)
                }

                40, 43, 45, 50, 55 -> {
                    //直播课
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_LIVE
                    var live = CourseLiveBean()
                    live = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<CourseLiveBean?>() {
                        }.type
                    )

                    // Type 50 becomes normal_playback, 55 real_record and 43 record_class_sku;
                    // type 40 and 45 keep whatever videoClassType the server sent.
                    if (lesson.type == 50) {
                        live.videoClassType = "normal_playback"
                    }
                    if (lesson.type == 55) {
                        live.videoClassType = "real_record"
                    }
                    if (lesson.type == 43) {
                        live.videoClassType = "record_class_sku"
                    }

                    if (live.accompany != null) {
                        live.accompany.className = mClassInfo?.className

                        if (mClassLearnFirstLevelBeans.size > 0) {
                            live.accompany.learningContent = mClassLearnFirstLevelBeans[index].courseCard
                                ?.cName + mClassLearnFirstLevelBeans[index].courseCard?.curriculumName
                        }
                        // The accompany videoType follows the same split: 50 gives 1, 55 gives 0
                        // and 43 gives 2.
                        if (lesson.type == 50) {
                            live.accompany.videoType = 1
                        }
                        if (lesson.type == 55) {
                            live.accompany.videoType = 0
                        }
                        if (lesson.type == 43) {
                            live.accompany.videoType = 2
                        }
                    }
                    // Types 43, 45 and 50 get weakened buttons while a type 41 lesson is in status
                    // 61.
                    if (lesson.type == 43 ||
                        lesson.type == 45 ||
                        lesson.type == 50
                    ) {
                        live.weakenButtonStatus = isStudyRoomOnGoing
                    }
                    lesson.sceneObject = live
                    item.courseLessonDetailBean = lesson
                    taskCategoryItems.add(item)
                }

                70 -> {
                    //学习宝箱
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_CHEST
                    var studyCoffer: CourseChestBean = CourseChestBean()
                    studyCoffer = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<CourseChestBean?>() {
                        }.type
                    )
                    lesson.sceneObject = studyCoffer
                    item.courseLessonDetailBean = lesson
                    // A chest row is added only when chestState is not 0.
                    if (studyCoffer.chestState != 0) {
                        taskCategoryItems.add(item)
                    }
                }

                90 -> {
                    //收获报告
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST
                    val harvestList: ArrayList<Any> = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<ArrayList<Any?>?>() {
                        }.type
                    )
                    // A harvest row is added only when its list is non-empty.
                    if (harvestList.size != 0) {
                        lesson.sceneObject = harvestList
                        item.courseLessonDetailBean = lesson
                        taskCategoryItems.add(item)
                    }
                }

                41 -> {
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_STUDY_ROOM
                    var selfLive = CourseLiveBean()
                    selfLive = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<CourseLiveBean?>() {
                        }.type
                    )
                    // A type 41 button is weakened while a type 40 live lesson is in status 1;
                    // otherwise the server's value stays.
                    if (isLiveOnGoing) {
                        selfLive.weakenButtonStatus = isLiveOnGoing
                    }
                    lesson.sceneObject = selfLive
                    item.courseLessonDetailBean = lesson
                    taskCategoryItems.add(item)
                }

                110 -> {
                    item.type = ClassLearnSecondLevelBean.TYPE_COURSE_LELE_PREPARE
                    val listPrepare: ArrayList<Any> = GsonUtil.gson().fromJson(
                        GsonUtil.gson().toJson(lesson.sceneObject),
                        object : TypeToken<ArrayList<Any?>?>() {
                        }.type
                    )
                    lesson.sceneObject = listPrepare
                    item.courseLessonDetailBean = lesson
                    taskCategoryItems.add(item)
                }
                else -> {
                }
            }
        }
        // An existing task list is cleared and refilled in place, keeping the same list object; a
        // card without one receives the new list.
        if (mClassLearnFirstLevelBeans.size > 0) {
            // 任务列表保存到对应的课程卡片
            val curriculumCard = mClassLearnFirstLevelBeans[index]
            if (curriculumCard.courseCard?.taskCategories != null) {
                curriculumCard.courseCard?.taskCategories?.clear()
                curriculumCard.courseCard?.taskCategories?.addAll(taskCategoryItems)
            } else {
                curriculumCard.courseCard?.taskCategories = taskCategoryItems
            }
        }
        // Redraws only the one row; the automatic locate then scrolls the card to the top, while
        // patch-only reloads keep the scroll position.
        mainAdapter.notifyItemChanged(index)
        if (!onlyUpdateSingleCard) {
            scrollToPosition(index)
        }
    }

    /**
     * Rebuilds every row from mClassInfo, courseList, followupCourseList and expanded. Example: 3
     * courses and 2 follow-up lessons, expanded, gives header 0, cards 1–3, follow-up title 4,
     * follow-up rows 5–6 and footer 7; collapsed, the footer is at 5.
     */
    private fun refreshList() {
        mClassLearnFirstLevelBeans.clear()
        val classInfoBean = ClassLearnFirstLevelBean()
        classInfoBean.classInfo = mClassInfo
        classInfoBean.type = ClassLearnFirstLevelBean.TYPE_CLASS_INFO
        mClassLearnFirstLevelBeans.add(classInfoBean)
        courseList?.let {
            for (i in it.indices) {
                val courseCardItem = ClassLearnFirstLevelBean()
                courseCardItem.courseCard = it[i]
                courseCardItem.type = ClassLearnFirstLevelBean.TYPE_COURSE_CARD
                mClassLearnFirstLevelBeans.add(courseCardItem)
            }
        }
        // 待上课程
        if (mClassLearnFirstLevelBeans.isNotEmpty()) {
            followupCourseList?.let {
                val followupCourseTitle = ClassLearnFirstLevelBean()
                followupCourseTitle.followupCourseCardBean = it
                followupCourseTitle.type = ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE
                mClassLearnFirstLevelBeans.add(followupCourseTitle)
                if (expanded) {
                    it.lessonInfo?.let { lessonInfo ->
                        for (followup: LessonFollowup in lessonInfo) {
                            val followupCourseData = ClassLearnFirstLevelBean()
                            followupCourseData.lessonFollowup = followup
                            followupCourseData.type = ClassLearnFirstLevelBean.TYPE_FOLLOWUP_DATA
                            mClassLearnFirstLevelBeans.add(followupCourseData)
                        }
                    }
                }
            }
        }
        // 没有更多项
        val bean = ClassLearnFirstLevelBean()
        bean.type = ClassLearnFirstLevelBean.TYPE_NO_MORE_DATA
        mClassLearnFirstLevelBeans.add(bean)
        // Building the rows also ends any pull-refresh and swaps the error page back for the list.
        refreshFinish()
        srfClassLearn.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE
        // The menu guide stays hidden once it has been dismissed or when the menu itself is hidden
        // for registType 1.
        if (PreferenceUtil.getBoolFalse("MoreItemsGuideShown")) {
            tvMoreItemGuide.visibility = View.GONE
        } else if (registType == 1) {
            tvMoreItemGuide.visibility = View.GONE
        } else {
            tvMoreItemGuide.visibility = View.VISIBLE
        }

        if (PreferenceUtil.getBoolFalse("GuideAlreadyShown")) {
            rlGuide.visibility = View.GONE
        } else {
            rlGuide.visibility = View.VISIBLE
        }

        // The adapter is built once with this activity as its card, refresh and enterprise-wechat
        // callbacks; later calls hand it the same row list and redraw everything.
        if (rvClassLearn.adapter == null) {
            mainAdapter = ClassLearnMainAdapter(
                classId, mClassLearnFirstLevelBeans, this, this, this
            )
            // Expanding follow-up lessons is one-way here: expanded never goes back to false, and
            // each expansion triggers a full rebuild.
            mainAdapter.onExpandClickListener = View.OnClickListener {
                if (!expanded) {
                    expanded = true
                    refreshList()
                }
            }
            rvClassLearn.adapter = mainAdapter
        } else {
            mainAdapter.setNewData(mClassLearnFirstLevelBeans)
            mainAdapter.notifyDataSetChanged()
        }
        // 教程页面显示时 点击屏幕 隐藏教程页面
        rvClassLearn.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // 课程列表触摸事件
                if (rlGuide.visibility == View.VISIBLE) {
                    rlGuide.visibility = View.GONE
                    PreferenceUtil.put("GuideAlreadyShown", true)
                }
                return false
            }

        })
    }

    /**
     * index is a row index into mClassLearnFirstLevelBeans, not a position in courseList. A card
     * with expanded == 0 records currentSelectId and requests its tasks; any other value collapses
     * it and clears the task state held in ClassLearnTaskUtils.
     */
    override fun onCourseCardClick(
        studentId: String, curriculumId: String, curriculumNo: String, registId: String, source: Int,
        studentUid: String, classId: String, registClassId: String, lessonType: String,
        showLoading: Boolean, index: Int
    ) {
        // Callers passing true get a loading dialog and a patch without scrolling; the automatic
        // locate passes false so the card is scrolled into view.
        onlyUpdateSingleCard = showLoading
        if (mClassLearnFirstLevelBeans.size > 0) {
            val courseCard = mClassLearnFirstLevelBeans[index].courseCard
            if (courseCard?.expanded == 0) {
                currentSelectId = courseCard?.curriculumId
                if (showLoading) {
                    showLoadingDialog()
                }
                mPresenter.getTaskCategoryList(
                    studentId, curriculumId, curriculumNo, registId, source, studentUid, classId,
                    registClassId, lessonType, index, true, registType.toString()
                )
            } else {
                //收起卡片
                courseCard?.expanded = 0
                mainAdapter.notifyItemChanged(index)
                ClassLearnTaskUtils.clearTaskState()
            }
        }
    }

    private fun refreshFinish() {
        srfClassLearn.finishRefresh()
    }

    /**
     * Pull-to-refresh clears the locate target and any pending single-card patch, so the reload
     * expands the server-selected card in full mode.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //重新刷新时不再定位到指定课程
        curriculumId = ""
        needRefreshCard = null
        mPresenter.getClassInfo(classId, false, registType.toString())
        mPresenter.getCourseList(classId, false, registType.toString())
        mPresenter.getAdjustClassEntrance(false, registType.toString(), classId)
        ClassLearnTaskUtils.clearTaskState()
    }

    /**
     * 刷新单节课详情
     */
    private fun refreshCourseDetail() {
        // Goes ahead only when a card was flagged through setNeedRefreshedCourseCard or the
        // adapter reports go2Pay; otherwise nothing is reloaded.
        if (needRefreshCard == null) {
            if (!::mainAdapter.isInitialized || !mainAdapter.go2Pay) {
                return
            }
        }
        mainAdapter.go2Pay = false
        showLoading()
        // Refetches the whole course list; courseListGetSuccess then patches the flagged card, or
        // rebuilds everything when only go2Pay was set.
        onlyUpdateSingleCard = true
        mPresenter.getCourseList(classId, false, registType.toString())
    }

    override fun setNeedRefreshedCourseCard(courseCardBean: CourseCardBean) {
        // Only records the card; the reload happens on the next onResume or chest refresh event.
        needRefreshCard = courseCardBean
    }

    /**
     * 企业微信点击
     */
    override fun onEnterpriseWechatClick() {
        queryEnterpriseWechat(classId)
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the adjust check because initView already requested it; later
        // resumes recheck it.
        if (!hasFirstShow) {
            mPresenter.getAdjustClassEntrance(
                false, registType.toString(), classId
            )
        }
        hasFirstShow = false
        // Called on every resume, so coming back from another screen applies any pending card
        // reload.
        refreshCourseDetail()
    }

    override fun setPresenter(presenter: ClassLearnDataContract.Presenter) {
        mPresenter = presenter
    }

    private fun showMoreMenuDialog(itemList: ArrayList<SubjectModuleBean>) {
        val contentView = View.inflate(this, R.layout.classlearn_more_menu_dialog, null)
        val rvMoreItems: MaxHeightRecyclerView = contentView.findViewById(R.id.rvMoreItems)
        val tvMore: TextView = contentView.findViewById(R.id.tv_more)
        val rl_classlearn_more_menu_dialog_contentView = contentView.findViewById(
            R.id.rl_more_menu_dialog_contentView
        ) as RelativeLayout
        val paint = tvMore.paint
        paint.isFakeBoldText = true
        moreMenuItemAdapter = ClassLearnMenuMoreAdapter(itemList, this)
        rvMoreItems.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvMoreItems.adapter = moreMenuItemAdapter
        // A new dialog and adapter are built on each call, so the menu always shows the current
        // tool list.
        moreMenuDialog = Dialog(this, R.style.BottomDialogStyle)
        moreMenuDialog.setContentView(contentView)
        moreMenuDialog.show()
        EyeProtection.trySetEyeProtectionColor(rl_classlearn_more_menu_dialog_contentView)
        val rlClose: RelativeLayout = contentView.findViewById(R.id.rlClose)
        rlClose.setOnClickListener({ moreMenuDialog.dismiss() })
        // After show, the dialog window is pinned to the bottom with no padding, full width and
        // content height, so it appears as a bottom sheet.
        moreMenuDialog.window?.run {
            val wl: WindowManager.LayoutParams = attributes
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = wl
        }
    }

    private fun queryGroupByClassId() {
        QueryGroupByClassId(classId)
            .enqueue(QueryGroupByClassIdCallback(this@ClassLearnDetailActivity))
    }

    override fun onMoreMenuItemClicked(item: SubjectModuleBean) {
        // The menu closes before any branch runs, including the blocked ones.
        moreMenuDialog.dismiss()

        // modelId "6" is refused with a toast unless ClConfig.isXesPhone is set, and returns
        // without a click report.
        if (!ClConfig.isXesPhone && !TextUtils.isEmpty(item.modelId) && "6" == item.modelId) {
            ToastDialog.getInstance().showSimpleTextToast(
                this@ClassLearnDetailActivity, "当前版本暂不支持此功能"
            )
            return
        }
        if (!TextUtils.isEmpty(item.modelId) && "banjiqun" == item.modelId) {
            if (ClConfig.isXesPhone == false) {
                ToastDialog.getInstance().showSimpleTextToast(
                    this@ClassLearnDetailActivity, "请在乐读app手机端查看"
                )
            } else {
                queryGroupByClassId()
            }
        } else if (!TextUtils.isEmpty(item.modelUrl) && (item.modelUrl!!.startsWith("https")
                    || item.modelUrl!!.startsWith("http"))
        ) {
            RouteManager.build(
                if ("jiangyigonggu" == item.modelId) "/xes/app/HomeWorkListActivity" else "/xes/app/AppWebViewActivity"
            )
                .withString("title", item.modelName)
                .withString("url", item.modelUrl)
                .navigation(this@ClassLearnDetailActivity)

            DataReportUtil.reportMoreItemClick(item.modelName, mClassInfo?.classId)
            return
        } else if (!TextUtils.isEmpty(item.modelId) && "tiaoke" == item.modelId) {
            //调课
            if (mClassInfo != null) {
                jumpToCourseChange(mClassInfo!!)
            }
        } else if (!TextUtils.isEmpty(item.modelId) && "zhuanban" == item.modelId) {
            //转班
            if (mClassInfo != null) {
                jumpToClassChange(mClassInfo!!)
            }
        } else if (!TextUtils.isEmpty(item.modelId) && "zhuanbanjilu" == item.modelId) {
            //转班记录
            var registerId = ""
            if (item.params != null) {
                // registID is read from the item's params JSON; optString gives an empty string
                // when the key is absent.
                val paramsObject = JSONObject(item.params)
                registerId = paramsObject.optString("registID")
            }
            RouteManager.build("/transf/TransfClassDetailActivity")
                .withString("registerID", registerId)
                .navigation(this@ClassLearnDetailActivity)
        } else if (!TextUtils.isEmpty(item.modelId) && "fankui" == item.modelId) {
            //反馈
            RouteManager.build("/xes/app/AppWebViewActivity")
                .withString(
                    "url",
                    ClConfig.FEED_BACK + mClassInfo?.className + "&courseType=" + mClassInfo?.classType + "&classId=" + classId + "&fromType=1"
                )
                .withString(
                    "title",
                    getString(R.string.classlearn_feedback)
                )
                .navigation(this@ClassLearnDetailActivity)
        } else if (!TextUtils.isEmpty(item.modelUrl)) {
            // Any other item with a non-http modelUrl is treated as a route path and receives
            // modelId and params.
            RouteManager.build(item.modelUrl)
                .withString("modelId", item.modelId)
                .withString("params", item.params)
                .navigation(this@ClassLearnDetailActivity)
        }
        // Every branch that doesn't return reaches this report, including class-group items and
        // items that matched no branch.
        DataReportUtil.reportMoreItemClick(item.modelName, mClassInfo?.classId)
    }

    private fun jumpToCourseChange(classInfo: ClassInfoBean) {
        ARouter.getInstance().build("/adjust/AdjustSelectLessonActivity")
            .withString("registerId", classInfo.registId)
            .withString("classId", classInfo.classId)
            .navigation()

        // Sends event "129-3975" with the stored student_id.
        TrackAgent.getInstance().track(
            "129-3975", mapOf(
                "stu_id" to PreferenceUtil.getStr(
                    "student_id"
                )
            )
        )
    }

    /**
     * Copies the class fields into a TransferClassEntity and sends it as JSON; classType must be
     * non-null, or the !! throws. class_over is true only when isEnd is 1.
     */
    private fun jumpToClassChange(classInfo: ClassInfoBean) {
        val entity = TransferClassEntity()

        entity.classId = mClassInfo?.classId
        entity.classType = mClassInfo?.classType!!
        entity.registId = mClassInfo?.registId
        entity.className = mClassInfo?.className
        entity.class_over = mClassInfo?.isEnd == 1
        entity.tagId = mClassInfo?.tagId.toString()
        entity.tagName = mClassInfo?.tagName
        entity.courseId = ""
        entity.changeClassTime = ""


        var classInfoJson = GsonUtil.gson().toJson(entity)
        ARouter.getInstance().build("/xes/app/TargetTransferActivity")
            .withString("classId", mClassInfo?.classId)
            .withString("classType", mClassInfo?.classType.toString())
            .withString("classInfoJson", classInfoJson)
            .navigation(this)
    }

    /**
     * EventBus delivers these on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRefreshFromChest(bean: EventBusRefBean) {
        // A chest event only helps when a card was flagged or go2Pay is set, because
        // refreshCourseDetail does nothing otherwise.
        refreshCourseDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleGuideBarJump(bean: GuideBarBean) {
        gotoUnstudyCourse(bean.curriculumId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleClassInfoGuideBarClose(bean: GuideBarCloseBean) {
        // Does the same as the tip's close button, but also for closes that start outside this
        // activity.
        mUnStudyTipShow = false
        if (mClassInfo != null) {
            mClassInfo!!.guideBarClosedByUser = true
            if (mClassLearnFirstLevelBeans.isNotEmpty()) {
                mClassLearnFirstLevelBeans[0].classInfo = mClassInfo
                mainAdapter.notifyDataSetChanged()
            }
        }
        DataReportUtil.reportUnStudyCourseTipClose(
            classId, curriculumId, false
        )
    }

    override fun guideBarDataSuccess(guideBarBean: GuideBarBean) {
        // Results missing curriculumId or curriculumNo are ignored entirely, leaving the previous
        // tip state.
        if (guideBarBean.curriculumId != null && guideBarBean.curriculumNo != null) {
            mGuideBarBean = guideBarBean
            mGuidebarDataSuccess = true
            tvUnstudyTip1.text = "第" + guideBarBean.curriculumNo + "讲还没有学习哦，"
            // FastClickUtil drops taps that come in quick succession, so one tap starts only one
            // locate.
            tvUnstudyTip2.setOnClickListener(View.OnClickListener { view ->
                if (FastClickUtil.isFastClick()) {
                    return@OnClickListener
                }
                gotoUnstudyCourse(guideBarBean.curriculumId)
            })
            val firstVisibleItemPos =
                (rvClassLearn.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // The tip appears at once only if the header is already scrolled off; otherwise the
            // scroll listener shows it later.
            if (firstVisibleItemPos > 0) {
                rlUnStudyCourseTip.visibility = View.VISIBLE
            }
            // Each new guide-bar result reopens a tip the user closed earlier.
            mUnStudyTipShow = true
            mClassInfo?.let {
                it.guideBarBean = guideBarBean
            }
            mClassInfo?.let {
                it.guideBarClosedByUser = false
            }
            if (mClassLearnFirstLevelBeans.isNotEmpty()) {
                mClassLearnFirstLevelBeans[0].classInfo = mClassInfo
                mainAdapter.notifyDataSetChanged()
            }
            DataReportUtil.reportUnStudyCourseTipShow(
                classId, guideBarBean.curriculumId, false
            )
        }
    }

    override fun guideBarDataFail() {
        // Stops the scroll listener from showing the tip, but a tip already visible stays visible.
        mGuidebarDataSuccess = false
    }

    override fun getCustomSwitchSuccess(isShow: Boolean) {
        imgCustomer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun followupCourseListGetFail() {
        followupCourseList = null
        // Both follow-up callbacks rebuild the whole list, so they also end any refresh and redraw
        // the header and all cards.
        refreshList()
    }

    override fun followupCourseListGetSuccess(data: FollowupCourseCardBean?) {
        followupCourseList = data
        refreshList()
    }

    override fun showAdjustClassEntranceButton(isAdjust: Boolean) {
        imgTitleAdjust.visibility = if (isAdjust) View.VISIBLE else View.GONE
        // Re-enables the adjust button after any entrance check.
        hasClickAdjustButton = true
    }

    override fun adjustClassEntranceButtonCheck(
        isAdjust: Boolean,
        promptText: String?, promptUrl: String?, error: Boolean
    ) {
        if (isAdjust) {
            // Uses the intent's registId, falling back to the one in class info when the page was
            // opened without it.
            val realRegistId =
                if (TextUtils.isEmpty(registId)) mClassInfo?.registId else registId
            val postcard = ARouter.getInstance()
                .build("/adjust/AdjustSelectLessonActivity")
            postcard.withString("classId", classId)
                .withString("registerId", realRegistId)
                .withString("promptText", promptText)
                .withString("promptUrl", promptUrl)
                .withString("pageFromType", "0")
                .navigation(this@ClassLearnDetailActivity)
        } else {
            // error means the check itself failed, so the button stays; otherwise adjustment isn't
            // available and the button is hidden with an explanation.
            if (error) {
                ToastUtil.showToastShort(
                    this@ClassLearnDetailActivity
                    , resources.getString(R.string.classlearn_data_error_and_refresh)
                )
            } else {
                imgTitleAdjust.visibility = View.GONE
                ToastUtil.showToastShort(
                    this@ClassLearnDetailActivity
                    , resources.getString(R.string.classlearn_course_detail_adjust_class_button_tips)
                )
            }
        }
        // Re-enabled on every outcome, so a failed check never leaves the button dead.
        hasClickAdjustButton = true
    }

    fun gotoUnstudyCourse(curriculumId: String) {
        // Setting curriculumId first makes locateAndExpandToCourse search for this lesson instead
        // of the server-selected card.
        this.curriculumId = curriculumId
        DataReportUtil.reportUnStudyCourseTipClick(
            classId, this.curriculumId, false
        )
        locateAndExpandToCourse()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded register in onCreate, so a destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this@ClassLearnDetailActivity)) {
            EventBus.getDefault().unregister(this@ClassLearnDetailActivity)
        }
    }
}
