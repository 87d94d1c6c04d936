/*
 * Shows one class's detail page: the class id, type, cities and registration id come from the
 * intent, the detail is requested first, and only a successful detail leads to the bottom-button
 * and teacher-evaluation requests. Each request goes through ClassDetailViewModel and comes back
 * as an observed result, which the activity hands to the matching view: bottom bar, course view,
 * evaluation view or page navigator. classDetail, set when a detail loads, is the shared state
 * that share, customer service, sign-up, evaluations and the pay helper read, so those actions do
 * nothing or pass null before it arrives. The bottom bar's callback turns its taps into view-model
 * requests or navigation.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityClassDetailBinding
import com.garrora.xes.business.course.entity.StudentListBean
import com.garrora.xes.business.course.mvvm.detail.dialog.ChangeStudentDialog
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateListRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.PrepareOrderBean
import com.garrora.xes.business.course.mvvm.detail.util.DetailEncapsulationUtil
import com.garrora.xes.business.course.mvvm.detail.util.ImmediatePayHelper
import com.garrora.xes.business.course.mvvm.detail.view.DetailBottomButtonsView
import com.garrora.xes.business.course.mvvm.detail.view.DetailCourseView
import com.garrora.xes.business.course.mvvm.detail.view.DetailEvaluateView

/**
 * 班级详情: the class's banner, course card, outline, teachers' evaluations and detail pictures, with the sign-up,
 * follow and pre-selection buttons at the bottom. Opened by route /course/ClassDetailActivity (extras classId,
 * classType, storyId, channel) or by [startWithIntent] from the course lists.
 *
 * Written for this build: the tree has no ClassDetailActivity; it is put together from its callers (the route table,
 * the lists' startWithIntent, DetailEncapsulationUtil's pay helper) and the views, view model and layout beside it.
 */
class ClassDetailActivity : BaseMvvmActivity<CourseActivityClassDetailBinding, ClassDetailViewModel>(), ICidTracker {

    /**
     * These keys tie startWithIntent to initView; a caller that builds its own intent must use the
     * same names for the values to be read.
     */
    companion object {
        const val EXTRA_CLASS_ID = "classId"
        const val EXTRA_CLASS_TYPE = "classType"
        // Keys chosen for city, selectCity and registId (the routes' callers give classId and classType only)
        const val EXTRA_CITY = "city"
        const val EXTRA_SELECT_CITY = "selectCity"
        const val EXTRA_REGIST_ID = "registId"

        /**
         * Opens the detail of [classId]; [city] (or [cityId], the name some lists use) is the city the class is
         * asked in, [selectCity] the city chosen on the list, [registId] the registration a pre-selection binds to.
         */
        @JvmStatic
        fun startWithIntent(
            context: Context,
            classId: String?,
            classType: String? = null,
            city: String? = null,
            selectCity: String? = null,
            registId: String? = null,
            cityId: String? = null
        ) {
            // city wins over cityId: with city "a" and cityId "b" the extra is "a"; cityId is used
            // only when city is null.
            val intent = Intent(context, ClassDetailActivity::class.java)
                .putExtra(EXTRA_CLASS_ID, classId)
                .putExtra(EXTRA_CLASS_TYPE, classType)
                .putExtra(EXTRA_CITY, city ?: cityId)
                .putExtra(EXTRA_SELECT_CITY, selectCity)
                .putExtra(EXTRA_REGIST_ID, registId)
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Filled once in initView from the extras and not changed afterwards; any may be null when the
     * caller left it out, and is passed on as null.
     */
    private var classId: String? = null
    private var classType: String? = null
    private var city: String? = null
    private var selectCity: String? = null
    private var registId: String? = null

    /**
     * Null until the first successful detail answer; a failed reload returns early and keeps the
     * earlier value.
     */
    private var classDetail: ClassDetailBean? = null

    /** The sign-up (immediate pay) flow; the view model reports its answers back to it. */
    val immediateHelper: ImmediatePayHelper by lazy { DetailEncapsulationUtil.createImmediatePayHelper(this, mViewModel) }

    // Cid chosen (the evaluation screen beside it is 61_016)
    override fun getCid(): String = "61_015"

    /**
     * Listeners and observers are all set up before requestDetail at the end, so the first answer
     * already has an observer.
     */
    override fun initView() {
        setHasToolBar(false)
        classId = intent.getStringExtra(EXTRA_CLASS_ID)
        classType = intent.getStringExtra(EXTRA_CLASS_TYPE)
        city = intent.getStringExtra(EXTRA_CITY)
        selectCity = intent.getStringExtra(EXTRA_SELECT_CITY)
        registId = intent.getStringExtra(EXTRA_REGIST_ID)

        mBinding.btnBack.setOnClickListener { finish() }
        // Before a detail has loaded, tapping share does nothing.
        mBinding.btnShare.setOnClickListener {
            classDetail?.let { mViewModel.requestShare(DetailEncapsulationUtil.getShareRequestBean(it)) }
        }
        // Retry asks only for the detail again; a successful answer then requests the bottom
        // buttons and evaluations on its own.
        mBinding.errorView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                requestDetail()
            }
        })
        // The scroll view is passed first, then the four sections in page order, for the navigator
        // to link its tabs to.
        mBinding.pageNavi.registerPageNavi(
            mBinding.scrollMain, mBinding.courseView, mBinding.outlineView, mBinding.evaluateView, mBinding.detailView
        )
        // the navigator picks the tab of the section in view as the page scrolls
        mBinding.scrollMain.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            mBinding.pageNavi.onNestScrollChange(Rect())
        })

        // The bar gets its ids before any data arrives; storyId is read straight from the intent
        // each time and never stored.
        mBinding.bottomButtonsView.apply {
            setClassId(classId)
            setClassType(classType)
            setSelectCity(selectCity)
            setStoryId(intent.getStringExtra("storyId"))
            callback = bottomCallback
        }
        mBinding.courseView.callback = object : DetailCourseView.Callback {
            override fun onRefreshBottom() = requestBottom()
            override fun onRequestOriginPrice() = mViewModel.getRemainPrice(classId)
            override fun onRequestClassRoom() = mViewModel.getClassRoomList(classId)
        }
        mBinding.evaluateView.callback = object : DetailEvaluateView.Callback {
            override fun onReloadClick() = requestEvaluate()
        }

        observe(mViewModel.classDetailResult, ::onClassDetail)
        // A failed answer leaves the bar as it was and skips the multi-account request; the lambda
        // passed to setData reads classDetail only when it is called.
        observe(mViewModel.bottomButtonResult) { state ->
            if (state.isSuccess) mBinding.bottomButtonsView.setData(state.data) { classDetail }
            // the learner's other students; the bottom bar offers the change once its buttons are set
            if (state.isSuccess) mViewModel.requestMultAccount(classId)
        }
        observe(mViewModel.getMutiAccount) { state -> mBinding.bottomButtonsView.showChangeStudent(state) }
        // The evaluation tab shows only on success with more than zero entries: totalCount 0 or a
        // null data both give false.
        observe(mViewModel.evaluateResult) { state ->
            mBinding.evaluateView.setData(classDetail, state)
            mBinding.pageNavi.refreshEvaluate(state.isSuccess && (state.data?.totalCount ?: 0) > 0)
        }
        // Adding and cancelling a follow share onAttention, told apart by the flag.
        observe(mViewModel.attentionAddResult) { state -> onAttention(state, true) }
        observe(mViewModel.attentionCancelResult) { state -> onAttention(state, false) }
        // A successful pre-add both updates the bar and raises its cart number; a failure only
        // shows the message.
        observe(mViewModel.preAddResult) { state ->
            if (state.isSuccess) {
                mBinding.bottomButtonsView.onPreAddSuccess()
                mBinding.bottomButtonsView.setCartNumIncreasing()
            } else {
                CenterToastUtil.showTips(this, state.errorMsg)
            }
        }
        // A failed remaining-price answer changes nothing on screen.
        observe(mViewModel.getRemainPriceResult) { state ->
            if (state.isSuccess) mBinding.courseView.setRemainPrice(state.data)
        }
        // Here storyId and channel default to "", while the prepare-order request and sign-up pass
        // them as read, possibly null.
        observe(mViewModel.prepareOrderResult) { state ->
            immediateHelper.onRequestPrepareOrderResult(
                this, state, classDetail, "course_new_detail", intent.getStringExtra("storyId") ?: "",
                intent.getStringExtra("channel") ?: "", 0
            )
        }
        observe(mViewModel.evauationUrlResult) { state -> immediateHelper.onRequestEvauationUrlResult(this, state, classDetail) }
        observe(mViewModel.shareResult) { state -> DetailEncapsulationUtil.shareDetailResult(this, state, 0) }
        // Observed directly rather than through observe, and a null count is shown as 0.
        mViewModel.cartCountResult.observe(this) { num -> mBinding.bottomButtonsView.setCartNum(num ?: 0) }

        requestDetail()
    }

    /**
     * city, not selectCity, goes into the detail request; both values may be null.
     */
    private fun requestDetail() {
        mViewModel.requestClassDetail(ClassDetailRequestBean(classId, classType, city))
    }

    private fun requestBottom() {
        mViewModel.requestBottomButton(city, classId)
    }

    private fun requestEvaluate() {
        // Teacher numbers come from the loaded detail; with no detail or no teacher list a null
        // array is sent.
        val teachers = classDetail?.teacher?.map { it.teacherNo }?.toTypedArray()
        mViewModel.requestEvaluate(EvaluateListRequestBean(teachers))
    }

    private fun onClassDetail(state: BaseMvvmUiState<ClassDetailBean>) {
        val data = state.data
        // A failure or a success with null data both hide the page and bottom bar and show the
        // error view with its retry.
        if (!state.isSuccess || data == null) {
            mBinding.scrollMain.visibility = View.GONE
            mBinding.bottomButtonsView.visibility = View.GONE
            mBinding.errorView.visibility = View.VISIBLE
            mBinding.errorView.setSystemErrorView(state.errorMsg)
            return
        }
        // Must be set before requestEvaluate below, which reads the teachers from classDetail.
        classDetail = data
        mBinding.errorView.visibility = View.GONE
        mBinding.scrollMain.visibility = View.VISIBLE
        mBinding.bottomButtonsView.visibility = View.VISIBLE
        mBinding.bottomButtonsView.setGradeId(data.gradeId)
        mBinding.bannerView.showBanner(this, data)
        mBinding.courseView.setData(data)
        mBinding.outlineView.setData(data)
        mBinding.detailView.setData(data.descImages, data)
        mBinding.pageNavi.setData(data)
        mBinding.pageNavi.setIfSuperviseHited(data.ifSuperviseHited)
        // These two are requested only here, so every successful detail, a retry included, reloads
        // the bottom bar and evaluations.
        requestBottom()
        requestEvaluate()
    }

    private fun onAttention(state: BaseMvvmUiState<*>, isAttention: Boolean) {
        if (state.isSuccess) {
            mBinding.bottomButtonsView.onAttentionSuccess(isAttention)
        } else {
            CenterToastUtil.showTips(this, state.errorMsg)
        }
    }

    private val bottomCallback = object : DetailBottomButtonsView.Callback {
        override fun onCompleteInfo() {
            ARouter.getInstance().build("/xeslogin/CompleteActivity").navigation(this@ClassDetailActivity)
        }

        // Does nothing before the detail loads; otherwise the chat scheme gets the course info
        // from getSobotSkipModel appended to its query.
        override fun onToSobotClick() {
            // the customer-service chat through the scheme page, as the cart opens it
            classDetail?.let {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", "talxesapp://sobotchat/startSobotChat?businessType=0&customType=0&from=课程详情&courseInfo=" + DetailEncapsulationUtil.getSobotSkipModel(it))
                    .navigation(this@ClassDetailActivity)
            }
        }

        override fun onYuxuandanClick() {
            ARouter.getInstance().build("/course/CourseCartActivity").navigation(this@ClassDetailActivity)
        }

        // The loading view is shown first; the answer comes back through prepareOrderResult and
        // goes on to immediateHelper.
        override fun onImmediateSignUp() {
            // prepare the order; its answer goes on through the immediate pay helper
            mViewModel.showLoading(resources.getString(R.string.common_ktx_loading))
            mViewModel.requestPrepareOrder(
                PrepareOrderBean(classId, null, classType, null, intent.getStringExtra("channel"), intent.getStringExtra("storyId"))
            )
        }

        override fun onSignUp() = signUp(false)

        // The coupon and zero-coupon buttons take the same path, both passing true.
        override fun onCouponSignUp() = signUp(true)

        override fun onZeroCouponSignUp() = signUp(true)

        // Adding sends a request bean while cancelling sends the bare class id.
        override fun onAttentionClick(isAttention: Boolean) {
            if (isAttention) mViewModel.requestAttentionAdd(DetailAttentionRequestBean(classId))
            else mViewModel.requestAttentionCancel(classId)
        }

        override fun onPreAddClick() {
            // The second argument is always empty, and a missing registId goes as an empty string.
            mViewModel.requestPreAdd(classId, "", registId ?: "")
        }

        override fun requestCartCount(isPre: Boolean) {
            // isPre chooses between the pre-selection count and the cart count; both feed
            // cartCountResult observed in initView.
            if (isPre) mViewModel.requestPresCount() else mViewModel.requestCartNum()
        }

        override fun onChangeStudentClick(studentList: StudentListBean) {
            // The student list is the one the bottom bar received from the multi-account answer.
            ChangeStudentDialog.showDialog(supportFragmentManager, 0f, studentList)
        }
    }

    // Request code 0 chosen (the tree gives none for this screen); the source is the registration's new-detail one
    // (RegistPluginActivity.SourceFromType.SOURCE_NEW_DETAIL: its loading, isAllCourse and transfer dialog follow it)
    private fun signUp(couponSignUp: Boolean) {
        // Sign-up before the detail has loaded does nothing.
        val detail = classDetail ?: return
        DetailEncapsulationUtil.withPurchasePatternToRegistPlugin(
            this, detail, 0, "course_new_detail", couponSignUp, intent.getStringExtra("channel"), intent.getStringExtra("storyId")
        )
    }
}
