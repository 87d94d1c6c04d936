/*
 * Shows the tablet class-learning page for one class. It gets a class id from the intent, or asks
 * the presenter to resolve one from a registration id. It then loads the class info, the course
 * card list and the class resources, and shows them as a header, a pull-to-refresh card list and a
 * detail list for the selected card. Presenter callbacks drive the screen, and the shared fields
 * mClassInfo and mClassLearnFirstLevelBeans decide whether a failure shows a full-page error or
 * only ends the refresh. When a card is flagged through setNeedRefreshedCourseCard, onResume or an
 * EventBus event reloads the list and updates just that card. The more-menu dialog routes each
 * item by its modelId or modelUrl.
 */
package com.elbevio.cloudlearning.classlearn.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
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
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.eyes.EyeProtection
import com.garrora.xes.app.resource.widget.LoadingDialogBlack
import com.garrora.xes.app.resource.widget.xrecyclerview.XesSmartRefreshHeader
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.basedatasupport.utils.SPUtil
import com.elbevio.cloudlearning.basewebview.util.FastClickUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.views.labeltext.LabelTextView
import com.elbevio.cloudlearning.classlearn.R
import com.garrora.xes.chatroom.fragment.MaxHeightRecyclerView
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnCourseCategoryAdapter
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnMainAdapterPad
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnMenuMoreAdapter
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnTeacherAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceDataBean
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceItemBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseChestBean
import com.elbevio.cloudlearning.classlearn.bean.CourseHarvestItemBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLeLePrepareItemBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveBean
import com.elbevio.cloudlearning.classlearn.bean.CoursePrepareItemBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskItemBean
import com.elbevio.cloudlearning.classlearn.bean.EventBusRefBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarBean
import com.elbevio.cloudlearning.classlearn.bean.SubjectModuleBean
import com.elbevio.cloudlearning.classlearn.bean.TransferClassEntity
import com.elbevio.cloudlearning.classlearn.model.ClassLearnDataSource
import com.elbevio.cloudlearning.classlearn.model.CourseCardClickCallBack
import com.elbevio.cloudlearning.classlearn.presenter.ClassLearnPresenter
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest
import com.elbevio.cloudlearning.classlearn.request.QueryGroupByClassId
import com.elbevio.cloudlearning.classlearn.util.ClassLearnDataContract
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil
import com.elbevio.cloudlearning.classlearn.util.VideoDataUtil
import com.elbevio.cloudlearning.classlearn.viewholder.ClassInfoViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the presenter's view and as the listener for the card adapter, the more-menu adapter and
 * the refresh layout, so `this` is passed into those adapters and the layout as their callback
 * target.
 */
class ClassLearnDetailActivityPad : BaseActivity(), ClassLearnDataContract.View, CourseCardClickCallBack,
    OnRefreshListener, ClassLearnMenuMoreAdapter.MoreMenuItemClickListener,
    SetNeedRefreshedCourseCardCallback, EnterpriseWechatClickCallback {
    /**
     * Assigned in onCreate before initView runs, because initView already issues presenter
     * requests; setPresenter can replace it later.
     */
    private lateinit var mPresenter: ClassLearnDataContract.Presenter
    /**
     * Configured in initView: content is blocked while refreshing and load-more is disabled, so
     * the only gesture is pull-to-refresh, which calls onRefresh.
     */
    private lateinit var srfCourseCards: SmartRefreshLayout
    private lateinit var rvCourseCards: RecyclerView
    /**
     * Shows the task categories of the selected card; its adapter is rebuilt each time
     * taskCategoryListGetSuccess converts a non-empty list.
     */
    private lateinit var rvCourseDetail: RecyclerView
    private lateinit var ivLeftBack: ImageView
    private lateinit var mTvTitle: TextView

    private lateinit var rlMoreMenu: RelativeLayout
    /**
     * Full-page empty or error view that replaces the card list; mInnerEmptyView below only covers
     * the detail pane when one card's categories fail to load.
     */
    private lateinit var mEmptyView: EmptyView
    private lateinit var mInnerEmptyView: EmptyView
    private lateinit var courseDetailAdapter: ClassLearnCourseCategoryAdapter
    private lateinit var moreMenuItemAdapter: ClassLearnMenuMoreAdapter
    /**
     * Rebuilt on every showMoreMenuDialog call; onMoreMenuItemClicked dismisses it, and that
     * callback can only come from items inside a shown dialog.
     */
    private lateinit var moreMenuDialog: Dialog
    /**
     * One-time guide bubble for the more button; dismissing it stores "MoreItemsGuideShown", which
     * showData checks before showing it again.
     */
    private lateinit var tvMoreItemGuide: LinearLayout
    private lateinit var ivGuideClose: ImageView

    private lateinit var fixClassInfo: RelativeLayout
    private lateinit var rlClassResources: RelativeLayout
    /**
     * Visible when the class resources were modified after the last time this class's resource
     * list was opened, as compared in queryClassResource.
     */
    private lateinit var ivClassResourcesRedPoint: ImageView


    /**
     * Comes from the intent (empty when the extra is missing) and is overwritten by
     * classIdGetSuccess when the id has to be resolved from registId.
     */
    private lateinit var classId: String
    /**
     * curriculumId of the card most recently expanded; taskCategoryListGetSuccess drops any
     * response for another curriculum, so late replies for earlier taps are ignored.
     */
    private var currentSelectId: String? = null
    /**
     * When true, a category load does not scroll the card list. It takes the showLoading argument
     * of onCourseCardClick and is forced true by refreshCourseDetail.
     */
    private var onlyUpdateSingleCard = false
    /**
     * When non-null, the next course list response refreshes only the matching card instead of
     * rebuilding the list. It is cleared on pull-to-refresh, on error pages and once the card is
     * matched.
     */
    private var needRefreshCard: CourseCardBean? = null
    private var loadingDialog: LoadingDialogBlack? = null
    private val source = 2
    /**
     * Empty when the extra is missing; a non-empty value makes initView resolve the class id
     * through the presenter before anything else loads.
     */
    private lateinit var registId: String
    /**
     * Value 1 hides the more menu and its guide and skips the registId lookup; it is also passed
     * as a string to every presenter request.
     */
    private var registType = 0

    /**
     * 课程id
     */
    private lateinit var curriculumId: String
    /**
     * Null until class info arrives, and reset to null when an error page replaces the content;
     * its subjectTools list is filtered in classInfoGetSuccess.
     */
    private var mClassInfo: ClassInfoBean? = null
    /**
     * One entry per course card plus a trailing footer entry of TYPE_NO_MORE_DATA. Positions match
     * the card adapter's positions and the index values sent to and returned by the presenter.
     */
    private val mClassLearnFirstLevelBeans = arrayListOf<ClassLearnFirstLevelBean>()
    /**
     * Replaced on each successful resource query and handed as the serializable "data" extra to
     * the class resource screen.
     */
    private val mClassResources = arrayListOf<ClassResourceItemBean>()

    /**
     * Order matters: intent data must be read and the presenter created before initView, because
     * initView starts the first requests using classId, registId and mPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classlearn_activity_classlearn_detail_pad)
        StatusBarUtil.setTransparent(this)
        // When setLightMode reports that it could not be applied, a translucent view is added
        // instead.
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255)
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getIntentData()
        mPresenter = ClassLearnPresenter(this, ClassLearnDataSource())

        initView()

    }



    /**
     * Missing string extras become empty strings, so the lateinit fields are always set before
     * initView reads them; registType defaults to 0.
     */
    private fun getIntentData() {
        classId = intent.getStringExtra("classId") ?: ""
        curriculumId = intent.getStringExtra("curriculumId") ?: ""
        registId = intent.getStringExtra("registId") ?: ""
        registType = intent.getIntExtra("registType", 0)
    }

    /**
     * Binds the views and wires the listeners, then starts the first load. With registType 1, or
     * with no registId, it loads class info, the course list and resources directly by classId;
     * otherwise it requests the class id first and the loads continue in classIdGetSuccess.
     */
    private fun initView() {
        ivLeftBack = findViewById(R.id.iv_left_back)
        rlMoreMenu = findViewById(R.id.rlMoreMenu)
        tvMoreItemGuide = findViewById(R.id.tvMoreItemsGuide)
        ivGuideClose = findViewById(R.id.ivGuideClose)
        rlClassResources = findViewById(R.id.rlResource)
        ivClassResourcesRedPoint = findViewById(R.id.ivRedPoint)

        // Closing the guide stores the flag, so later showData calls keep it hidden.
        ivGuideClose.setOnClickListener {
            PreferenceUtil.put("MoreItemsGuideShown", true)
            tvMoreItemGuide.visibility = View.GONE
        }
        mTvTitle = findViewById(R.id.tv_title)
        ivLeftBack.setOnClickListener {
            finish()
        }
        mTvTitle.text = getString(R.string.classlearn_page_title)
        mTvTitle.visibility = View.VISIBLE
        fixClassInfo = findViewById(R.id.classInfo)
        // These tip views are declared further down the class but must be bound here, before
        // guideBarDataSuccess can fill them.
        rlUnStudyCourseTip = findViewById(R.id.rlUnStudyCourseTip)
        tvUnstudyTip1 = findViewById(R.id.tvUnstudyTip1)
        tvUnstudyTip2 = findViewById(R.id.tvUnstudyTip2)
        ivUnstudyCourseClose = findViewById(R.id.ivUnstudyCourseClose)
        // Closing the unstudied-course tip hides it for this screen and reports the close for this
        // class and curriculum.
        ivUnstudyCourseClose.setOnClickListener {
            mUnStudyTipShow = false
            rlUnStudyCourseTip.visibility = View.GONE
            DataReportUtil.reportUnStudyCourseTipClose(classId, curriculumId, true)
        }
        if (registType == 1) {
            rlMoreMenu.visibility = View.GONE
        } else {
            rlMoreMenu.visibility = View.VISIBLE
        }

        // Clicks do nothing until class info has at least one subject tool. Opening the menu also
        // dismisses the guide bubble for good, as closing it directly would.
        rlMoreMenu.setOnClickListener {
            if (mClassInfo?.subjectTools != null && mClassInfo?.subjectTools!!.size > 0) {
                if (tvMoreItemGuide.visibility == View.VISIBLE) {
                    PreferenceUtil.put("MoreItemsGuideShown", true)
                    tvMoreItemGuide.visibility = View.GONE
                }

                showMoreMenuDialog(mClassInfo?.subjectTools!!)

                DataReportUtil.reportMoreButtonClick()
            }
        }

        mEmptyView = findViewById(R.id.emptyView)
        mInnerEmptyView = findViewById(R.id.innerEmptyView)
        // The inner empty view shows only an image and a message, moved 40dp down, with its click
        // text padded and then hidden.
        val errorIv = mInnerEmptyView.findViewById<ImageView>(R.id.errorIv)
        val layountParams = LinearLayout.LayoutParams(errorIv.layoutParams)
        layountParams.topMargin = DisplayUtil.dipToPx(this, 40f)
        errorIv.layoutParams = layountParams
        val clickText = mInnerEmptyView.findViewById<TextView>(R.id.clickText)
        clickText.setPadding(DisplayUtil.dipToPx(this, 25f),DisplayUtil.dipToPx(this, 8f),DisplayUtil.dipToPx(this, 25f),DisplayUtil.dipToPx(this, 8f) )
        clickText.visibility = View.GONE
        srfCourseCards = findViewById(R.id.srfCourseCards)
        // The refresh header finishes its animation in 300 ms. Content is disabled while
        // refreshing and loading, and load-more is turned off.
        val refreshHeader = XesSmartRefreshHeader(this)
        refreshHeader.setFinishDuration(300)
        srfCourseCards.setRefreshHeader(refreshHeader)
        srfCourseCards.setOnRefreshListener(this)
        srfCourseCards.setDisableContentWhenRefresh(true)
        srfCourseCards.setDisableContentWhenLoading(true)
        srfCourseCards.setEnableLoadMore(false)
        rvCourseCards = findViewById(R.id.rvCourseCards)
        rvCourseCards.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvCourseDetail = findViewById(R.id.rvCourseDetail)
        rvCourseDetail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Only reacts once resources exist. It clears the red point and stores the current time
        // under "<classId>classResourceLastViewTime", the key queryClassResource reads back.
        rlClassResources.setOnClickListener {
            if (mClassResources.size > 0) {
                ivClassResourcesRedPoint.visibility = View.GONE
                SPUtil.putLong(this, "${classId}classResourceLastViewTime", System.currentTimeMillis())
                RouteManager.build("/ClassLearn/ClassResource").withSerializable("data", mClassResources).navigation(this)
            }
        }


        // The dialog stays up until showData or one of the failure callbacks hides it.
        showLoadingDialog()
        if (registType == 1) {
            if (!TextUtils.isEmpty(classId)) {
                mPresenter.getClassInfo(classId, true, registType.toString())
                mPresenter.getCourseList(classId, true, registType.toString())
                queryClassResource(classId)
            }
        } else {
            if (!TextUtils.isEmpty(registId)) {
                mPresenter.getClassId(registId)
            } else {
                if (!TextUtils.isEmpty(classId)) {
                    mPresenter.getClassInfo(classId, true, registType.toString())
                    mPresenter.getCourseList(classId, true, registType.toString())
                    queryClassResource(classId)
                }
            }
        }

    }

    /**
     * Shows the resource entry only for a non-empty list and lights the red point when the stored
     * last-view time is older than lastModifyTime. For example, a stored 1000 and lastModifyTime
     * 2000 show the point; after a click stores a later time, the next query hides it.
     */
    private fun queryClassResource(classId: String) {
        ClassLearnRequest.queryClassResources(classId, object : NetDialogCallback<ClassResourceDataBean>() {
            override fun onSuccess(data: ClassResourceDataBean?) {
                if (data != null && data.resources != null && data.resources!!.size > 0) {
                    mClassResources.clear()
                    mClassResources.addAll(data.resources!!)
                    rlClassResources.visibility = View.VISIBLE
                    val lastClickTime = SPUtil.getLong(this@ClassLearnDetailActivityPad, classId + "classResourceLastViewTime")
                    if (lastClickTime < data.lastModifyTime) {
                        ivClassResourcesRedPoint.visibility = View.VISIBLE
                    } else {
                        ivClassResourcesRedPoint.visibility = View.GONE
                    }
                } else {
                    rlClassResources.visibility = View.GONE
                }
            }

            // On error the entry is hidden, but mClassResources keeps its previous contents.
            override fun onError(exception: ClHttpException?, message: String?) {
                rlClassResources.visibility = View.GONE
            }
        })
    }

    /**
     * Presenter-driven loading uses a dialog with a fixed message, while user-started loads in
     * this class call showLoadingDialog.
     */
    override fun showLoading() {
        showLoadingDialogNoBack("加载中...")
    }

    override fun dismissLoading() {
        hideLoadingDialog()
    }

    /**
     * If cards and class info are already on screen, a failure only ends the refresh and keeps the
     * old content. Otherwise it clears the class info and any pending card refresh and shows a
     * full-page error with retry; when the device is offline, the no-network page is shown
     * instead.
     */
    override fun showLoadFailedPage() {
        hideLoadingDialog()
        if (mClassInfo != null && mClassLearnFirstLevelBeans.size > 0) {
            refreshFinish()
        } else {
            if (NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                needRefreshCard = null
                mClassInfo = null
                mEmptyView.visibility = View.VISIBLE
                mEmptyView.getEmptyViewNew(
                        getString(R.string.classlearn_course_list_get_fail),
                        getString(R.string.classlearn_reload),
                        true,
                        R.drawable.classlearn_empy_book,
                        R.drawable.classlearn_shape_empty_button_bg,
                        R.color.classlearn_color_ffffff)
                // Retry reloads class info and the course list with false as the second argument,
                // where the first load passes true; resources are not re-queried.
                mEmptyView.setRetryClickListener {
                    showLoadingDialog()
                    mPresenter.getClassInfo(classId, false, registType.toString())
                    mPresenter.getCourseList(classId, false, registType.toString())
                }
                srfCourseCards.visibility = View.GONE
            } else {
                showNoNetPage()
            }
        }

    }

    /**
     * Same rules as showLoadFailedPage: existing content is kept and only the refresh ends;
     * otherwise the network-error page with retry replaces the list.
     */
    override fun showNoNetPage() {
        hideLoadingDialog()
        if (mClassInfo != null && mClassLearnFirstLevelBeans.size > 0) {
            refreshFinish()
        } else {
            needRefreshCard = null
            mClassInfo = null
            mEmptyView.visibility = View.VISIBLE
            mEmptyView.getEmptyViewNew(
                    getString(R.string.classlearn_net_error),
                    getString(R.string.classlearn_refresh),
                    true,
                    R.drawable.classlearn_error,
                    R.drawable.classlearn_shape_empty_button_bg,
                    R.color.classlearn_color_ffffff)

            mEmptyView.setRetryClickListener {
                showLoadingDialog()
                mPresenter.getClassInfo(classId, false, registType.toString())
                mPresenter.getCourseList(classId, false, registType.toString())
            }

            srfCourseCards.visibility = View.GONE
        }
    }

    private fun showErrorToast(msg: String) {
        ToastDialog.getInstance().showSimpleTextToast(this, msg)
    }


    /**
     * Replaces classId with the resolved xesClassId and starts the same three loads that initView
     * starts when the class id is already known.
     */
    override fun classIdGetSuccess(classIdBean: ClassIdBean) {
        classId = classIdBean.xesClassId.toString()
        mPresenter.getClassInfo(classId, true, registType.toString())
        mPresenter.getCourseList(classId, true, registType.toString())
        queryClassResource(classId)
    }

    /**
     * Keeps the class info and strips tools with the modelIds zhuanban, tiaoke, zhuanbanjilu,
     * banjiqun and fankui before the more menu can list them.
     */
    override fun classInfoGetSuccess(classInfo: ClassInfoBean, useCache: Boolean) {

        mClassInfo = classInfo
        mClassInfo?.subjectTools?.removeAll {
            it.modelId == "zhuanban" ||
                    it.modelId == "tiaoke" ||
                    it.modelId == "zhuanbanjilu" ||
                    it.modelId == "banjiqun" ||
                    it.modelId == "fankui"
        }

        // Only hides the menu when the tool list exists and is empty; a null list leaves the
        // visibility set in initView, and the click handler then ignores taps.
        if (mClassInfo?.subjectTools != null && mClassInfo?.subjectTools!!.size <= 0) {
            rlMoreMenu.visibility = View.GONE
        }

        if (mClassInfo != null) {
            setClassInfo(mClassInfo!!)
        }

    }

    /**
     * Ends the refresh and falls back to the error page only when no class info or cards are
     * available to keep showing.
     */
    override fun classInfoGetFail() {
        refreshFinish()
        if (mClassInfo == null || mClassLearnFirstLevelBeans.size <= 0) {
            showLoadFailedPage()
        }
    }


    /**
     * Works in two modes. With no flagged card, it wraps each card, appends the footer and
     * rebuilds the list. With a flagged card, it finds the card with equal curriculumId,
     * lessonType and index, puts it into the entry at that same position as expanded, and reloads
     * its categories.
     */
    override fun courseListGetSuccess(courseList: List<CourseCardBean>, useCache: Boolean) {
        if (needRefreshCard == null) {
            mClassLearnFirstLevelBeans.clear()
            for (i in courseList.indices) {
                val classLearnFirstLevelBean = ClassLearnFirstLevelBean()
                classLearnFirstLevelBean.courseCard = courseList[i]
                classLearnFirstLevelBean.type = ClassLearnFirstLevelBean.TYPE_COURSE_CARD
                mClassLearnFirstLevelBeans.add(classLearnFirstLevelBean)
            }
            val footer = ClassLearnFirstLevelBean()
            footer.type = ClassLearnFirstLevelBean.TYPE_NO_MORE_DATA
            mClassLearnFirstLevelBeans.add(footer)
            showData(mClassLearnFirstLevelBeans)
            // Cached responses render the cards but do not auto-expand; only a non-cached list
            // runs locateAndExpandToCourse.
            if (!useCache) {
                locateAndExpandToCourse()
            }
        } else {
            // Closes the dialog opened by refreshCourseDetail; showLoading below reopens it while
            // the categories load.
            dismissLoading()
            for (i in courseList.indices) {
                // Example: a flagged card with curriculumId "A", lessonType 1 and index 3 matches
                // courseList[3], so mClassLearnFirstLevelBeans[3] gets the fresh card. This
                // assumes positions line up with the response.
                if (courseList[i].curriculumId == needRefreshCard?.curriculumId &&
                        courseList[i].lessonType == needRefreshCard?.lessonType &&
                        courseList[i].index == needRefreshCard?.index) {
                    val courseCardBean = courseList[i]
                    courseCardBean.expanded = 1
                    mClassLearnFirstLevelBeans[i].courseCard = courseCardBean
                    showLoading()
                    // Same arguments as a card click, taken from the flagged card, but with false
                    // in the flag slot where onCourseCardClick passes true.
                    mPresenter.getTaskCategoryList(ClUserInfo.getInstance().studentId,
                            needRefreshCard?.curriculumId.toString(),
                            needRefreshCard?.curriculumNo.toString(),
                            needRefreshCard?.registId.toString(),
                            source,
                            ClUserInfo.getInstance().uid,
                            needRefreshCard?.classId.toString(),
                            needRefreshCard?.registClassId.toString(),
                            needRefreshCard?.lessonType.toString(),
                            i, false, registType.toString())

                    // Clearing the flag inside the loop makes later comparisons run against null
                    // values.
                    needRefreshCard = null
                }
            }
        }

        //tip条
        if (!useCache) {
            // The unstudied-course tip is requested only for non-cached lists, on both the rebuild
            // path and the single-card path.
            mPresenter.getGuideBarData(classId, ClUserInfo.getInstance().uid)
        }
    }

    /**
     * Mirrors classInfoGetFail and also closes any loading dialog from a single-card refresh.
     */
    override fun courseListGetFail() {
        dismissLoading()
        refreshFinish()
        if (mClassInfo == null || mClassLearnFirstLevelBeans.size <= 0) {
            showLoadFailedPage()
        }
    }

    /**
     * Ends loading and any pending card refresh. If the card already has categories, the old
     * detail stays; otherwise the inner error view replaces the detail list, and its message is
     * set only while the network is available.
     */
    override fun taskCategoryListGetFail(index: Int) {
        dismissLoading()
        refreshFinish()
        needRefreshCard = null
        if (mClassLearnFirstLevelBeans.size > 0) {
            val courseCardBean = mClassLearnFirstLevelBeans[index].courseCard
            if (courseCardBean?.taskCategories != null) {
                mInnerEmptyView.visibility = View.GONE
                rvCourseDetail.visibility = View.VISIBLE
            } else {
                mInnerEmptyView.visibility = View.VISIBLE
                if (NetworkUtil.isNetAvailable(this)) {
                    mInnerEmptyView.getPadSystemErrorView("列表内容加载失败")
                }
                rvCourseDetail.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the card at the given adapter position at the very top of the list (offset 0).
     */
    private fun scrollToPosition(index: Int) {
        (rvCourseCards.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }


    /**
     * Set false when the tip's close button is pressed.
     */
    private var mUnStudyTipShow = true
    /**
     * Tracks whether the last guide bar request produced a tip.
     */
    private var mGuidebarDataSuccess = false

    /**
     * Bound in initView and filled by guideBarDataSuccess.
     */
    private lateinit var rlUnStudyCourseTip: RelativeLayout
    private lateinit var tvUnstudyTip1: TextView
    private lateinit var tvUnstudyTip2: TextView
    private lateinit var ivUnstudyCourseClose: ImageView

    /**
     * 定位并展开到具体课程
     */
    fun locateAndExpandToCourse() {
        // With a target curriculumId (from the intent or the tip), it expands every card whose
        // curriculumId or studyRoomCurriculumId equals it. Without one, it expands cards flagged
        // check == 1. The footer has no course card, so it never matches.
        if (!TextUtils.isEmpty(curriculumId)) {
            if (mClassLearnFirstLevelBeans.size > 0) {
                for (i in mClassLearnFirstLevelBeans.indices) {
                    val classLearnFirstLevelBean = mClassLearnFirstLevelBeans[i]
                    if (classLearnFirstLevelBean.courseCard?.curriculumId == curriculumId || classLearnFirstLevelBean.courseCard?.studyRoomCurriculumId == curriculumId) {
                        val data = classLearnFirstLevelBean.courseCard
                        onCourseCardClick(ClUserInfo.getInstance().studentId,
                                data?.curriculumId.toString(),
                                data?.curriculumNo.toString(),
                                data?.registId.toString(),
                                source,
                                ClUserInfo.getInstance().uid,
                                data?.classId.toString(),
                                data?.registClassId.toString(),
                                data?.lessonType.toString(),
                                false, i)
                    }
                }
            }

        } else {
            // Fallback used after a pull-to-refresh clears curriculumId.
            if (mClassLearnFirstLevelBeans.size > 0) {
                for (i in mClassLearnFirstLevelBeans.indices) {
                    val classLearnFirstLevelBean = mClassLearnFirstLevelBeans[i]
                    if (classLearnFirstLevelBean.courseCard?.check == 1) {
                        val data = classLearnFirstLevelBean.courseCard
                        onCourseCardClick(ClUserInfo.getInstance().studentId,
                                data?.curriculumId.toString(),
                                data?.curriculumNo.toString(),
                                data?.registId.toString(),
                                source,
                                ClUserInfo.getInstance().uid,
                                data?.classId.toString(),
                                data?.registClassId.toString(),
                                data?.lessonType.toString(),
                                false, i)
                    }
                }
            }
        }

    }


    /**
     * Runs only for the currently selected curriculum. An empty result scrolls to the card (unless
     * only one card is being updated) and shows a toast for non-cached data; otherwise each
     * category is converted into a typed detail row.
     */
    override fun taskCategoryListGetSuccess(curriculumId: String, lessonType: String, taskCategories: ArrayList<CourseLessonDetailBean>, index: Int, useCache: Boolean) {
        dismissLoading()
        if (curriculumId != currentSelectId) {
            return
        }
        mInnerEmptyView.visibility = View.GONE
        rvCourseDetail.visibility = View.VISIBLE //显示课程内容
        if (taskCategories.size == 0) {
            if (!onlyUpdateSingleCard) {
                scrollToPosition(index)
            }
            if (!useCache) {
                ToastDialog.getInstance().showSimpleTextToast(this, getString(R.string.classlearn_course_no_task))
            }
        } else {
            val taskContentList = ArrayList<ClassLearnSecondLevelBean>()
            //先根据直播状态决定按钮是否弱化
            var isShowWeakenButton = false
            var isShowRealStudyRoomWeakenButton = false
            taskCategories.forEach {
                when (it.type) {
                    40 -> {
                        // sceneObject holds differently typed payloads, so it is serialized back
                        // to JSON with Gson and parsed into the bean that this type needs.
                        val beanLiveData = GsonUtil.gson().fromJson<CourseLiveBean>(GsonUtil.gson().toJson(it.sceneObject), object : TypeToken<CourseLiveBean>() {}.type)
                        if (beanLiveData.videoStatus == 1) {
                            isShowWeakenButton = true
                        }
                    }
                    41 -> {
                        val beanLiveData = GsonUtil.gson().fromJson<CourseLiveBean>(GsonUtil.gson().toJson(it.sceneObject), object : TypeToken<CourseLiveBean>() {}.type)
                        if (beanLiveData.videoStatus == 61) {
                            isShowRealStudyRoomWeakenButton = true
                        }
                    }
                }
            }
            // Second pass: each category becomes a ClassLearnSecondLevelBean chosen by its type.
            // Types not listed are dropped, and a type 70 chest is dropped when its chestState is
            // 0.
            taskCategories.forEach {
                val contentBean = ClassLearnSecondLevelBean()
                when (it.type) {
                    10 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_PREPARE
                        val prepareData = ArrayList<CoursePrepareItemBean>()
                        val json = GsonUtil.gson().toJson(it.sceneObject)
                        val beanData = GsonUtil.gson().fromJson<ArrayList<CoursePrepareItemBean>>(json, object : TypeToken<ArrayList<CoursePrepareItemBean>>() {}.type)
                        prepareData.addAll(beanData)
                        it.sceneObject = prepareData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                    // Live-style rows. Types 50, 55 and 43 get the videoClassType and videoType
                    // values below. Types 43, 45 and 50 take the study-room weaken flag, so a list
                    // with a type 41 at videoStatus 61 makes a type 50 row weakened.
                    40, 43, 45, 50, 55 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_LIVE
                        var beanLiveData = CourseLiveBean()
                        val json = GsonUtil.gson().toJson(it.sceneObject)
                        val beanData = GsonUtil.gson().fromJson<CourseLiveBean>(json, object : TypeToken<CourseLiveBean>() {}.type)
                        beanData?.let { liveBean ->
                            if (it.type == 50) {
                                liveBean.videoClassType = "normal_playback"
                            }
                            if (it.type == 55) {
                                liveBean.videoClassType = "real_record"
                            }
                            if (it.type == 43) {
                                liveBean.videoClassType = "record_class_sku"
                            }
                            liveBean.accompany?.className = mClassInfo?.className


                        }
                        beanLiveData = beanData
                        //课次名称+第几讲
                        if (mClassLearnFirstLevelBeans.size > 0) {
                            // learningContent joins the card's cName and curriculumName, for
                            // example the lesson number text followed by the lesson title.
                            beanLiveData.accompany?.learningContent = "${mClassLearnFirstLevelBeans[index].courseCard?.cName + mClassLearnFirstLevelBeans[index].courseCard?.curriculumName}"  // 34次01讲：初步的贡献
                        }

                        //投影听课看回放类型
                        if (it.type == 50)
                            beanLiveData.accompany?.videoType = 1

                        if (it.type == 55)
                            beanLiveData.accompany?.videoType = 0

                        if (it.type == 43)
                            beanLiveData.accompany?.videoType = 2
                        when (it.type) {
                            43 -> {
                                beanLiveData.weakenButtonStatus = isShowRealStudyRoomWeakenButton
                            }
                            45 -> {
                                beanLiveData.weakenButtonStatus = isShowRealStudyRoomWeakenButton
                            }
                            50 -> {
                                beanLiveData.weakenButtonStatus = isShowRealStudyRoomWeakenButton
                            }
                        }
                        it.sceneObject = beanLiveData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                    // Task-list rows: every item's accompany gets the class name, the joined
                    // lesson text and videoType 0 before the list replaces sceneObject.
                    20, 30, 60, 80, 111, 120, 42, 91, 113 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_TASK_CATEGORY
                        var taskItemData = ArrayList<CourseTaskItemBean>()
                        var json = GsonUtil.gson().toJson(it.sceneObject)
                        var beanData = GsonUtil.gson().fromJson<ArrayList<CourseTaskItemBean>>(json, object : TypeToken<ArrayList<CourseTaskItemBean>>() {}.type)
                        beanData?.let {
                            beanData.forEach {
                                //设置签到字段的,固定返回的视频类型
                                var accompanyBean = it.accompany
                                accompanyBean?.let {
                                    //拼接班级名称
                                    it.className = mClassInfo?.className
                                    //拼接第n讲
                                    if (mClassLearnFirstLevelBeans.size > 0) {
                                        it.learningContent = "${mClassLearnFirstLevelBeans[index].courseCard?.cName + mClassLearnFirstLevelBeans[index].courseCard?.curriculumName}"  // 34次01讲：初步的贡献
                                    }
                                    it.videoType = 0
                                }
                            }
                            taskItemData.addAll(beanData)
                        }

                        // Gson turns a null aggregation payload into the text "null"; that text,
                        // or an empty result, is replaced with "[]" so the parsed value is an
                        // empty list.
                        if (it.isShowAggTask()) {
                            var json = GsonUtil.gson().toJson(it.aggregationSceneObject)
                            if (TextUtils.isEmpty(json) || TextUtils.equals(json, "null")) {
                                json = "[]"
                            }
                            var beanData = GsonUtil.gson().fromJson<ArrayList<CourseTaskItemBean>>(json, object : TypeToken<ArrayList<CourseTaskItemBean>>() {}.type)
                            it.aggregationSceneObject = beanData
                        }

                        it.sceneObject = taskItemData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                    90 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST
                        var prepareData = ArrayList<CourseHarvestItemBean>()
                        var json = GsonUtil.gson().toJson(it.sceneObject)
                        var beanData = GsonUtil.gson().fromJson<ArrayList<CourseHarvestItemBean>>(json, object : TypeToken<ArrayList<CourseHarvestItemBean>>() {}.type)
                        it.sceneObject = beanData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                    // Chest rows are built for every type 70 but only added when chestState is
                    // non-zero.
                    70 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_CHEST
                        var beanLiveData = CourseChestBean()
                        var json = GsonUtil.gson().toJson(it.sceneObject)
                        var beanData = GsonUtil.gson().fromJson<CourseChestBean>(json, object : TypeToken<CourseChestBean>() {}.type)
                        it.sceneObject = beanData
                        contentBean.courseLessonDetailBean = it
                        if (beanData.chestState != 0) taskContentList.add(contentBean)
                    }
                    5 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_SELF_STUDY_CLASS
                        var beanLiveData = CourseLiveBean()
                        var json = GsonUtil.gson().toJson(it.sceneObject)
                        var beanData = GsonUtil.gson().fromJson<CourseLiveBean>(json, object : TypeToken<CourseLiveBean>() {}.type)
                        it.sceneObject = beanData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                    // Study-room rows are weakened when any type 40 row had videoStatus 1.
                    41 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_STUDY_ROOM
                        var beanLiveData = CourseLiveBean()
                        var json = GsonUtil.gson().toJson(it.sceneObject)
                        var beanData = GsonUtil.gson().fromJson<CourseLiveBean>(json, object : TypeToken<CourseLiveBean>() {}.type)
                        if (isShowWeakenButton) beanData.weakenButtonStatus = isShowWeakenButton
                        it.sceneObject = beanData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                    110 -> {
                        contentBean.type = ClassLearnSecondLevelBean.TYPE_COURSE_LELE_PREPARE
                        val prepareData = ArrayList<CourseLeLePrepareItemBean>()
                        val json = GsonUtil.gson().toJson(it.sceneObject)
                        val beanData = GsonUtil.gson().fromJson<ArrayList<CourseLeLePrepareItemBean>>(json, object : TypeToken<ArrayList<CourseLeLePrepareItemBean>>() {}.type)
                        prepareData.addAll(beanData)
                        it.sceneObject = prepareData
                        contentBean.courseLessonDetailBean = it
                        taskContentList.add(contentBean)
                    }
                }
            }
            // Reuses the card's existing category list instance when there is one, so any adapter
            // already holding that list sees the new rows.
            if (mClassLearnFirstLevelBeans.size > 0) {
                val bean = mClassLearnFirstLevelBeans[index]
                if (bean.courseCard?.taskCategories != null) {
                    bean.courseCard?.taskCategories?.clear()
                    bean.courseCard?.taskCategories?.addAll(taskContentList)
                } else {
                    bean.courseCard?.taskCategories = taskContentList
                }
            }
            // Redraws only this card, then builds a new detail adapter over the card's category
            // list.
            mainAdapter.notifyItemChanged(index)
            courseDetailAdapter = mClassLearnFirstLevelBeans[index].courseCard?.let { ClassLearnCourseCategoryAdapter(mClassLearnFirstLevelBeans[index].courseCard?.taskCategories, this@ClassLearnDetailActivityPad, this@ClassLearnDetailActivityPad, it) }!!
            rvCourseDetail.adapter = courseDetailAdapter
            // User taps, whose showLoading is true, keep the list where it is; auto-expansion from
            // locateAndExpandToCourse scrolls the card to the top.
            if (!onlyUpdateSingleCard) {
                scrollToPosition(index)
            }
        }
    }

    /**
     * Created only in showData, so card clicks and category results rely on the course list having
     * been shown first.
     */
    private lateinit var mainAdapter: ClassLearnMainAdapterPad

    /**
     * Ends the refresh and loading and swaps the error view for the list. The guide shows only if
     * it was never dismissed, registType is not 1 and tools exist. The adapter gets a copy of the
     * list that shares the bean objects, so card changes show after a notify, but adding or
     * removing entries needs another showData.
     */
    private fun showData(data: List<ClassLearnFirstLevelBean>) {
        refreshFinish()
        hideLoadingDialog()
        srfCourseCards.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE

        if (PreferenceUtil.getBoolFalse("MoreItemsGuideShown")) {
            tvMoreItemGuide.visibility = View.GONE
        } else if (registType == 1) {
            tvMoreItemGuide.visibility = View.GONE
        } else {
            if (mClassInfo?.subjectTools != null && mClassInfo?.subjectTools?.size!! > 0) {
                tvMoreItemGuide.visibility = View.VISIBLE
            }
        }

        mainAdapter = ClassLearnMainAdapterPad(data.toMutableList(), this, this)
        rvCourseCards.adapter = mainAdapter
        mainAdapter.notifyDataSetChanged()
    }

    /**
     * Only expanding a collapsed card clears the other cards and moves currentSelectId; tapping an
     * already expanded card reloads its categories without changing the selection. The showLoading
     * flag also decides, through onlyUpdateSingleCard, whether the list will scroll.
     */
    override fun onCourseCardClick(studentId: String, curriculumId: String, curriculumNo: String, registId: String,
                                   source: Int, studentUid: String, classId: String, registClassId: String, lessonType: String, showLoading: Boolean, index: Int) {
        onlyUpdateSingleCard = showLoading
        if (mClassLearnFirstLevelBeans.size > 0) {
            if (mClassLearnFirstLevelBeans[index].courseCard?.expanded == 0) {
                clearExpandState()
                mClassLearnFirstLevelBeans[index].courseCard?.expanded = 1
                currentSelectId = mClassLearnFirstLevelBeans[index].courseCard?.curriculumId
            }
            if (showLoading) {
                showLoadingDialog()
            }
            mPresenter.getTaskCategoryList(studentId, curriculumId, curriculumNo, registId, source, studentUid, classId,
                    registClassId, lessonType, index, true, registType.toString())
            // A full redraw is needed because clearExpandState may have collapsed any other card.
            mainAdapter.notifyDataSetChanged()
        }
    }

    private fun clearExpandState() {
        for (bean in mClassLearnFirstLevelBeans) {
            bean.courseCard?.expanded = 0
        }
    }

    /**
     * Clearing curriculumId makes the reload expand the check == 1 card instead of the intent's
     * target. Clearing needRefreshCard makes the response rebuild the whole list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        curriculumId = ""
        needRefreshCard = null
        mPresenter.getClassInfo(classId, false, registType.toString())
        mPresenter.getCourseList(classId, false, registType.toString())
    }

    private fun refreshFinish() {
        srfCourseCards.finishRefresh()
    }

    /**
     * 刷新需要更新的课程卡片
     */
    private fun refreshCourseDetail() {

        // Does nothing unless a card was flagged. The single-card path in courseListGetSuccess
        // does the rest, without scrolling because onlyUpdateSingleCard is true.
        if (needRefreshCard != null) {
            showLoading()
            onlyUpdateSingleCard = true
            mPresenter.getCourseList(classId, false, registType.toString())
        }
    }


    /**
     * 设置刷新内容的课程卡片数据
     */
    override fun setNeedRefreshedCourseCard(courseCardBean: CourseCardBean) {
        // The flagged card is used on the next onResume or EventBus refresh event and cleared once
        // matched.
        needRefreshCard = courseCardBean
    }


    /**
     * Returning from another screen refreshes a card that asked to be updated; on first launch
     * nothing is flagged, so this is a no-op.
     */
    override fun onResume() {
        super.onResume()
        refreshCourseDetail()
    }


    /**
     * Lets the presenter attach itself; onCreate already assigns one directly.
     */
    override fun setPresenter(presenter: ClassLearnDataContract.Presenter) {
        mPresenter = presenter
    }

    /**
     *  更多菜单
     */
    private fun showMoreMenuDialog(itemList: ArrayList<SubjectModuleBean>) {
        // Each call builds a new dialog and adapter for the given tools. The window is anchored to
        // the bottom at full width and content height, with its padding removed after show.
        val dialogView = View.inflate(this, R.layout.classlearn_more_menu_dialog, null)
        val rvMoreItems = dialogView.findViewById<MaxHeightRecyclerView>(R.id.rvMoreItems)
        val tvMore = dialogView.findViewById<TextView>(R.id.tv_more)
        val rlContentView = dialogView.findViewById<RelativeLayout>(R.id.rl_more_menu_dialog_contentView)
        tvMore.paint.isFakeBoldText = true
        moreMenuItemAdapter = ClassLearnMenuMoreAdapter(itemList, this)
        rvMoreItems.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvMoreItems.adapter = moreMenuItemAdapter
        moreMenuDialog = Dialog(this, R.style.BottomDialogStyle)
        moreMenuDialog.setContentView(dialogView)
        moreMenuDialog.show()
        EyeProtection.trySetEyeProtectionColor(rlContentView)
        dialogView.findViewById<RelativeLayout>(R.id.rlClose).setOnClickListener {
            moreMenuDialog.dismiss()
        }
        val window = moreMenuDialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }

    /**
     * Success data is ignored here; on failure a toast shows the returned message, or an empty
     * text when there is none.
     */
    private fun queryGroupByClassId() {
        val queryGroupByClassId = QueryGroupByClassId(classId)
        queryGroupByClassId.enqueue(object : NetDialogCallback<Map<String, String>>() {
            override fun onSuccess(data: Map<String, String>?) {
            }

            override fun onError(exception: ClHttpException?, message: String?) {
                showErrorToast(message ?: "")
            }
        })
    }

    /**
     * The dialog closes first, then checks run in order: modelId "6" is blocked unless
     * ClConfig.isXesPhone; "banjiqun" queries the class group on that build; any modelUrl starting
     * with "http" (which covers "https") opens a screen and returns early after reporting; the
     * named ids follow; any other URL is routed directly.
     */
    override fun onMoreMenuItemClicked(item: SubjectModuleBean) {
        moreMenuDialog.dismiss()
        if (!ClConfig.isXesPhone && !TextUtils.isEmpty(item.modelId) && "6" == item.modelId) {
            ToastDialog.getInstance().showSimpleTextToast(this, "当前版本暂不支持此功能")
            return
        }


        if (!TextUtils.isEmpty(item.modelId) && "banjiqun" == item.modelId) {
            if (!ClConfig.isXesPhone) {
                ToastDialog.getInstance().showSimpleTextToast(this, "请在乐读app手机端查看")
            } else {
                queryGroupByClassId()
            }
        } else if (!TextUtils.isEmpty(item.modelUrl) && (item.modelUrl!!.startsWith("https") || item.modelUrl!!.startsWith("http"))) {
            // "jiangyigonggu" opens the homework list with the URL; every other web item opens the
            // generic web view with its name as the title.
            RouteManager.build(
                    if ("jiangyigonggu" == item.modelId)
                        "/xes/app/HomeWorkListActivity"
                    else
                        "/xes/app/AppWebViewActivity")
                    .withString("title", item.modelName)
                    .withString("url", item.modelUrl)
                    .navigation(this@ClassLearnDetailActivityPad)
            DataReportUtil.reportMoreItemClick(item.modelName, mClassInfo?.classId)
            return
        } else if (!TextUtils.isEmpty(item.modelId) && "tiaoke" == item.modelId) {
            mClassInfo?.let { jumpToCourseChange(it) }
        } else if (!TextUtils.isEmpty(item.modelId) && "zhuanban" == item.modelId) {
            mClassInfo?.let { jumpToClassChange(it) }
        } else if (!TextUtils.isEmpty(item.modelId) && "zhuanbanjilu" == item.modelId) {
            // The registration id comes from the "registID" key of the item's JSON params;
            // optString yields an empty string when the key is absent.
            var registerId: String? = ""
            if (item.params != null) {
                val jsonObject = JSONObject(item.params)
                registerId = jsonObject.optString("registID")
            }
            RouteManager.build("/transf/TransfClassDetailActivity").withString("registerID", registerId).navigation(this)
        } else if (!TextUtils.isEmpty(item.modelId) && "fankui" == item.modelId) {
            // The feedback URL appends the class name, classType, classId and fromType=1 to
            // ClConfig.FEED_BACK.
            RouteManager.build("/xes/app/AppWebViewActivity")
                    .withString("url", ClConfig.FEED_BACK +
                            mClassInfo?.className + "&courseType=" + mClassInfo?.classType + "&classId=" + classId + "&fromType=1")
                    .withString("title", getString(R.string.classlearn_feedback))
                    .navigation(this@ClassLearnDetailActivityPad)
        } else {
            // Any other item with a modelUrl is treated as a route path and receives the item's
            // modelId and params.
            if (!TextUtils.isEmpty(item.modelUrl)) {
                RouteManager.build(item.modelUrl)
                        .withString("modelId", item.modelId)
                        .withString("params", item.params)
                        .navigation(this)
            }
        }
        DataReportUtil.reportMoreItemClick(item.modelName, mClassInfo?.classId)
    }

    /**
     * Opens the lesson adjustment screen for this registration and class, then tracks the event
     * with the stored student id.
     */
    private fun jumpToCourseChange(classInfo: ClassInfoBean) {
        ARouter.getInstance()
                .build("/adjust/AdjustSelectLessonActivity")
                .withString("registerId", classInfo.registId)
                .withString("classId", classInfo.classId)
                .navigation()
        val map = HashMap<String, Any>()
        map["stu_id"] = PreferenceUtil.getStr("student_id")
        TrackAgent.getInstance().track("129-3975", map)
    }

    /**
     * Builds the transfer payload from mClassInfo rather than the parameter and passes it as JSON.
     * class_over is true when isEnd equals 1, and courseId and changeClassTime are sent empty.
     */
    private fun jumpToClassChange(classInfo: ClassInfoBean) {
        val transferBen = TransferClassEntity()
        transferBen.classId = mClassInfo?.classId
        transferBen.classType = mClassInfo?.classType!!
        transferBen.registId = mClassInfo?.registId
        transferBen.className = mClassInfo?.className
        transferBen.class_over = mClassInfo?.isEnd == 1
        transferBen.tagId = mClassInfo?.tagId.toString()
        transferBen.tagName = mClassInfo?.tagName
        transferBen.courseId = ""
        transferBen.changeClassTime = ""
        val entranceTranBeanJson = GsonUtil.gson().toJson(transferBen)
        ARouter.getInstance()
                .build("/xes/app/TargetTransferActivity")
                .withString("classId", mClassInfo?.classId)
                .withString("classType", mClassInfo?.classType.toString())
                .withString("classInfoJson", entranceTranBeanJson)
                .navigation(this)
    }

    /**
     * Any EventBusRefBean posted on the default bus refreshes the flagged card on the main thread;
     * nothing happens when no card is flagged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRefreshFromChest(bean: EventBusRefBean) {
        refreshCourseDetail()
    }

    /**
     * 企业微信入口点
     */
    override fun onEnterpriseWechatClick() {

    }

    /**
     * 课程tip条
     */
    override fun guideBarDataSuccess(guideBarBean: GuideBarBean) {
        // A tip is shown only when both curriculumId and curriculumNo are present. Each call
        // replaces the click listener, and FastClickUtil drops rapid repeat taps.
        if (guideBarBean.curriculumId != null && guideBarBean.curriculumNo != null) {
            mGuidebarDataSuccess = true;
            rlUnStudyCourseTip.visibility = View.VISIBLE;
            tvUnstudyTip1.text = "第" + guideBarBean.curriculumNo + "讲还没有学习哦，";
            tvUnstudyTip2.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                gotoUnstudyCourse(guideBarBean.curriculumId!!)
            }
            DataReportUtil.reportUnStudyCourseTipShow(classId, guideBarBean.curriculumId, true);
        }
    }

    /**
     * A failed request only records the state; a tip already on screen stays visible.
     */
    override fun guideBarDataFail() {
        mGuidebarDataSuccess = false
    }

    /**
     * 跳转到具体课程：点击课程tip条
     */
    fun gotoUnstudyCourse(curriculumId: String) {
        // Overwrites the target curriculum so locateAndExpandToCourse expands that card; a later
        // pull-to-refresh clears it again.
        this.curriculumId = curriculumId;
        DataReportUtil.reportUnStudyCourseTipClick(classId, curriculumId, true);
        locateAndExpandToCourse();
    }
    

    /**
     * Unregisters from the same default EventBus that onCreate registered with.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Fills the header in the layout. Example stats: passCount 3, totalCount 10 and
     * courseScheduleTimes "2" give "已学习3次· 共10次课2课时"; with passCount null the total part starts
     * with a space instead of the dot.
     */
    private fun setClassInfo(classInfoBean: ClassInfoBean) {
        val classInfo = fixClassInfo
        //标签
        val tvTitle = classInfo.findViewById<LabelTextView>(R.id.classTitle)
        tvTitle.setLabels(classInfoBean.tagName)
        tvTitle.text = classInfoBean.className

        //数据
        var classStudentData = ""
        val passCount = classInfoBean.passCount
        if (passCount == null) {
            classStudentData += ""
        } else {
            classStudentData += "已学习$passCount" + "次"
        }
        val totalCount = classInfoBean.totalCount
        if (totalCount == null) {
            classStudentData += ""
        } else {
            if (classStudentData.isEmpty()) {
                classStudentData += " 共${totalCount}次课"
            } else {
                classStudentData += "· 共${totalCount}次课"
            }
        }
        val classTimes = classInfoBean.courseScheduleTimes
        classStudentData += if (classTimes == null) {
            ""
        } else {
            classTimes + "课时"
        }
        classInfo.findViewById<TextView>(R.id.tvClassCourseData).text = classStudentData

        //地点
        classInfo.findViewById<TextView>(R.id.tvClassLocation).text = classInfoBean.venue?.classRoomName;

        //日期
        val classDate = classInfo.findViewById<TextView>(R.id.tvClassTime);
        // startDate and endDate are epoch milliseconds formatted as MMdd; a missing date becomes
        // an empty string before dateClearZero runs.
        val start = classInfoBean.startDate?.let { SimpleDateFormat("MMdd", Locale.CHINA).format(Date(it)) } ?: ""
        val end = classInfoBean.endDate?.let { SimpleDateFormat("MMdd", Locale.CHINA).format(Date(it)) } ?: ""
        classDate.text = "${VideoDataUtil.dateClearZero(start)} - ${VideoDataUtil.dateClearZero(end)} · ${classInfoBean.classTimeDisplay}"

        val rlClassLocation = classInfo.findViewById<RelativeLayout>(R.id.rlClassLocation)
        //是否显示地点布局
        rlClassLocation.visibility = if (TextUtils.isEmpty(classInfoBean.venue?.classRoomName)) View.GONE else View.VISIBLE

        //教师
        val recyclerView = classInfo.findViewById<RecyclerView>(R.id.rvTeacher)
        // The teacher adapter is null when there are no teachers. The spacing decoration is added
        // only once, because the header can be filled again on each class info load.
        recyclerView.adapter = classInfoBean.teachers?.let { ClassLearnTeacherAdapter(it) }
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ClassInfoViewHolder.SpaceItemDecoration(ScreenUtil.dip2px(this, 20f)))
        }
        recyclerView.layoutManager = layoutManager

        //定位按钮
        classInfo.findViewById<TextView>(R.id.tvGotoLocation).visibility = View.GONE
        classInfo.findViewById<ImageView>(R.id.ivGotoLocation).visibility = View.GONE

    }

    /**
     * These contract callbacks are not used by this screen and do nothing.
     */
    override fun adjustClassEntranceButtonCheck(isAdjust: Boolean, promptText: String?, promptUrl: String?, error: Boolean) {}
    override fun getCustomSwitchSuccess(isShow: Boolean) {}
    override fun showAdjustClassEntranceButton(isAdjust: Boolean) {}

}
