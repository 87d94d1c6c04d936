/*
 * Shows the detail page of a group-purchase course package and drives every way to join or buy it.
 * initEventAndData reads the PkgPtDetailParamBean extra and asks the presenter for the detail. The
 * presenter answers through the PkgPtDetailContract.View callbacks. onGetDetailSucc stores the
 * result in data and fills the banner, info, outline and comments. It then shows either the user's
 * group progress or a square of open groups to join. Click handlers then run the same sequence
 * each time: grade present, payment window open, grade matching. After that, class type "1" goes
 * through a tutor-teacher dialog, and other class types request purchase order info directly.
 * purchaseOrderResult then routes by server status to the order page, the purchase list, an
 * evaluation prompt or a toast. Most handlers dereference data and paramBean with !!, so they
 * expect the detail load to have succeeded first.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.player.view.XesVideoView
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.statusbar.StatusBarCompat
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.listener.ShareListener
import com.garrora.xes.xeslogin.model.GuestBean
import com.garrora.xes.xeslogin.view.activity.GradActivity
import com.elbevio.business.util.PrefKey
import com.elbevio.cloudlearning.viewtools.listerner.CountDownTimeEndListener
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout
import com.elbevio.jazhanghui.activity.constant.ServerStatusCode
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils
import com.elbevio.jazhanghui.activity.mvp.courcedetial.NewClassCommentLayout
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.NewPkgCoursedetialAdapter
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.UnCancelableDialog
import com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.PkgPtDetialOutlineAdapter
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartSquareResponseBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TutorTeacher
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.PkgPtDetailContract
import com.elbevio.jazhanghui.activity.mvp.courcepackage.presenter.PkgPtDetailPresenter
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.BuyClassTypeDialog
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailBottomView
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailSquareView
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailStatusView
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailTeacherTeamView
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo
import com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseShareImgActivity
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.PhotoFragmentAdapter
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.AppBarStateChangeListener
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PtSelectTutorTeacherDialog
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils
import com.elbevio.jazhanghui.activity.utils.PtDetailConvertUtils
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import java.math.BigDecimal

/**
 * <p>@Description 拼团课详情</P>
 */
class PkgPtDetailActivity : MvpActivity<PkgPtDetailPresenter>(), PkgPtDetailContract.View {

    /**
     * Built by showBanner only when the detail carries a non-empty top_video. It is handed to
     * PhotoFragmentAdapter together with topImgs.
     */
    var videoBean: MediaBean? = null

    /**
     * Cleared and refilled on every showBanner call, so a reload never piles up earlier images.
     */
    var topImgs = arrayListOf<MediaBean>()

    /**
     * The lateinit view fields below are bound in onViewCreated. Reading any of them before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var tvFitValue: TextView
    lateinit var tvTargetValue: TextView
    lateinit var tvOutlineNum: TextView
    lateinit var layoutPkgOutline: ConstraintLayout
    lateinit var rvOutline: RecyclerView

    private var mToolbarsub: androidx.appcompat.widget.Toolbar? = null
    private lateinit var mAppbar: AppBarLayout
    lateinit var mCollaspsToolbarLayout: CollapsingToolbarLayout

    /**
     * Every use of this view (back handling, pause, destroy) goes through a null check or a safe
     * call.
     */
    private var mXesVideoView: XesVideoView? = null
    lateinit var pagerPkg: ViewPager
    /**
     * Set to true by the bottom view's click reason 4 just before the detail is reloaded. showInfo
     * then forces is_take_part to false, so the page shows the square of groups instead of the
     * user's own progress.
     */
    private var isAgainDoGroup = false
    /**
     * teacher_no from the loaded detail. Both the first comment fetch and the comment layout's
     * retry use it, and retry does nothing while it is empty.
     */
    private var mTeacherNo: String? = null
    private lateinit var mTvTopbarTitle: TextView
    /**
     * Filled inside onGetXesCodeSucc's condition from the response's copyWriting text. The share
     * action reads it later.
     */
    private var shareText: String? = null
    /**
     * Found in onCreateOptionsMenu. It stays null until the options menu exists, which is why the
     * app-bar listener and the failure paths check it or use a safe call.
     */
    private var rigthMenu: MenuItem? = null
    lateinit var layoutPkgComment: ConstraintLayout
    lateinit var pkgDetailCommentNum: TextView
    lateinit var mComment: NewClassCommentLayout
    lateinit var layoutPkgDetail: ConstraintLayout
    lateinit var courseDetailsRecycle: RecyclerView

    lateinit var commentTagFlowLayout: FlowLayout

    private var topAdapter: PhotoFragmentAdapter? = null
    /**
     * Tag list of the latest comment response, kept so the comment layout's "see all" callback can
     * forward it to StudentCommentActivity.
     */
    private var evaluateTagBeans: ArrayList<StudentCommentBean.EvaluateTagBean>? = null
    /**
     * Parsed from the comment response's totalCount string and forwarded to
     * StudentCommentActivity. It stays 0 when parsing fails.
     */
    private var commentTotalCount: Int = 0
    private var teachers: String? = null
    /**
     * The loaded package detail, set by onGetDetailSucc. Click handlers, tracking and request
     * builders dereference it with !!.
     */
    private var data: PkgPtDetailInfoBean? = null
    /**
     * Read from the "param" intent extra. It stays null when the extra is absent or cannot be
     * cast, and later !! uses then throw.
     */
    private var paramBean: PkgPtDetailParamBean? = null
    private var mPtDetailSquareView: PtDetailSquareView? = null
    /**
     * Tutor picked in the tutor dialog. For class type "1", getPurchaseOrderRequest takes its
     * classId in place of the package's class_id.
     */
    private var mTutorTeacher: TutorTeacher? = null

    private var mBuyClassTypeDialog: BuyClassTypeDialog? = null

    private lateinit var mTvTitle: PtCourseTitlTextView
    private lateinit var mTvDate: TextView
    private lateinit var mTvStartTime: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mTvOriginalPrice: TextView
    private lateinit var mPtDetailTeamView: PtDetailTeacherTeamView
    private lateinit var mPtDetailBottoView: PtDetailBottomView
    private lateinit var mIvCourseFull: ImageView
    private lateinit var mPtDetailStatusView: PtDetailStatusView
    private lateinit var mPtGroupCount: TextView

    /**
     * Does nothing for guests. When the city is still the default, it opens city and grade
     * selection unless that flow is already running. It runs nextTask only when a real city is
     * set. The only caller passes null, so from there the method's sole effect is the navigation.
     */
    private fun check2CompleteCity(nextTask: Runnable?) {
        if (GuestBean.isGuest()) {
            Log.d(TAG, "opPoint: GuestBean.isGuest() ")
            return
        }
        if (XesCityUtils.isDefault()) {
            Log.d(TAG, "opPoint: XesCityUtils.isDefault() ")
            // A non-empty preference flag means the complete-info flow is already open, so a
            // second copy is not launched on top of it.
            if (TextUtils.isEmpty(PreferenceUtil.getStr("complete_info_process_is_op"))) {
                Log.d(TAG, "opPoint: 完善信息 ")
                // the login source is only passed on when this class declares such a field
                val fromType: String = try {
                    // getDeclaredField looks only at fields declared on the runtime class itself,
                    // not inherited ones. A missing field lands in the NoSuchFieldException
                    // branch, and fromType falls back to an empty string.
                    val declaredField = javaClass.getDeclaredField("loginSource")
                    declaredField.isAccessible = true
                    val value = declaredField.get(this)
                    if (value is String) value else ""
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                    ""
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    ""
                }
                // The login token is sent along so the selection screen can act for the current
                // user.
                ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                    .withString("fromType", fromType)
                    .withString("token", PrefKey.getToken())
                    .navigation()
            } else {
                Log.d(TAG, "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 "
                        + PreferenceUtil.getStr("complete_info_process_is_op"))
            }
        } else {
            Log.d(TAG, "opPoint: 直接跳过")
            nextTask?.run()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_pkgpt_detail
    }

    /**
     * Binds every view field by id. It has to run before initEventAndData and the callbacks touch
     * these lateinit fields.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        pagerPkg = findViewById(R.id.pager_pkg)
        mToolbarsub = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarsub)
        mCollaspsToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collasps_toolbar_layout)
        mAppbar = findViewById<AppBarLayout>(R.id.appbar)

        tvOutlineNum = findViewById(R.id.tv_pkg_detail_outline_num)
        tvFitValue = findViewById(R.id.tv_pkg_detail_fit_value)
        tvTargetValue = findViewById(R.id.tv_pkg_detail_target_value)
        rvOutline = findViewById(R.id.rv_pkg_detail_outline)
        layoutPkgOutline = findViewById(R.id.layout_pkg_outline)
        layoutPkgComment = findViewById(R.id.layout_pkg_comment)
        layoutPkgDetail = findViewById(R.id.layout_pkg_detail)

        commentTagFlowLayout = findViewById(R.id.course_comment_tag)
        mComment = findViewById(R.id.new_course_comment)
        pkgDetailCommentNum = findViewById(R.id.tv_pkg_detail_comment_num)

        courseDetailsRecycle = findViewById(R.id.course_details_recycle)
        mTvTopbarTitle = findViewById(R.id.tv_pt_detail_title)

        mTvTitle = findViewById(R.id.tv_pkg_detail_title)
        mTvDate = findViewById(R.id.tv_pkg_detail_date)
        mTvStartTime = findViewById(R.id.tv_pkg_detail_time)
        mTvPrice = findViewById(R.id.tv_pkg_detail_price)
        mTvOriginalPrice = findViewById(R.id.tv_pkg_detail_original_price)
        mPtDetailSquareView = findViewById(R.id.ptsv_detail_take_part_square)
        mPtDetailTeamView = findViewById(R.id.pdttv_detail_take_part_teacher)
        mPtDetailBottoView = findViewById(R.id.layout_pkg_bottom)
        mIvCourseFull = findViewById(R.id.iv_pt_detail_course_full)
        mPtDetailStatusView = findViewById(R.id.ptsv_detail_take_part_status)
        mPtGroupCount = findViewById(R.id.tv_pkg_pt_count)

    }

    /**
     * initView installs the comment callbacks and the custom collapsing toolbar before the intent
     * extra is read and the first load starts. Callbacks arriving from that load therefore find
     * the toolbar and listeners in place.
     */
    override fun initEventAndData() {
        StatusBarCompat.setStatusBarTranslucent(this)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initView()
        title = getString(R.string.course_detail)

        setHasToolBar(false)
        // The top-bar title starts hidden. The app-bar listener shows it only in the collapsed
        // state.
        mTvTopbarTitle.visibility = View.GONE
        mComment.setPageFrom(4)

        try {
            // A failed cast is swallowed and leaves paramBean null. getData still runs, and the
            // presenter receives null.
            paramBean = intent.getSerializableExtra("param") as PkgPtDetailParamBean?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getData()

    }

    /**
     * Shows the loading state, then asks the presenter for the detail. The result arrives in
     * onGetDetailSucc or one of the failure callbacks. doRetry and the rejoin path (click reason
     * 4) reuse this method.
     */
    private fun getData() {
        stateLoading()
        mPresenter.getPkgPtDetail(paramBean)
    }

    /**
     * Returns early on a null response or an empty take_part list, leaving the square view's
     * visibility unchanged. Otherwise it shows the square and binds a join handler for each group
     * listed there.
     */
    override fun onSquareDetailSuccess(bean: TakePartSquareResponseBean?) {
        if (bean == null || bean.take_part == null || bean.take_part.size <= 0) {
            return
        }
        mPtDetailSquareView?.visibility = View.VISIBLE
        mPtDetailSquareView?.setData(bean)
        mPtDetailSquareView?.setOnDoGroupListener(
            object : PtDetailSquareView.OnDoGroupListener {
                // The checks run in order: a grade must be saved, the package's payment window
                // must still be open (h5_pay_end false), and the grade must match.
                // verifyradGeValid shows its own dialog on a mismatch. The tracking event is sent
                // only when all checks pass.
                override fun doGroup(bean: TakePartBean?) {
                    if (TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))) {
                        showGradeDialog()
                        return
                    }
                    if (data!!.h5_pay_end) {
                        ToastUtil.show(this@PkgPtDetailActivity, R.string.pt_detail_course_end)
                        return
                    }
                    if (!verifyradGeValid()) return
                    if ("1" == paramBean!!.class_type) {
                        // Class type "1" first lets the user pick a tutor. isBuyRemainCourse false
                        // makes that dialog continue to a group purchase order for this group_id.
                        mPresenter.requestTutorTeacherList(paramBean!!.course_id, false, bean!!.group_id)
                    } else {
                        // For other class types, the tapped group's group_id goes straight into
                        // the purchase request as its termId.
                        mPresenter.getPurchaseOrderInfo(getPurchaseOrderRequest(bean!!.group_id))
                    }
                    val map = HashMap<String, String>()
                    map["course_id"] = paramBean!!.course_id
                    map["activity_id"] = paramBean!!.activity_id
                    TrackUtil.track("11-048-002$0.0.7", map)
                }
            }
        )
    }

    /**
     * Opens the tutor picker. Confirming with no selection only shows a toast. A selection either
     * starts a single purchase (isBuyRemainCourse true, through requestOriginalBuy) or a group
     * purchase order for groupId.
     */
    override fun onTutorTeacherListSuccess(list: MutableList<TutorTeacher>?, isBuyRemainCourse: Boolean, groupId: String?) {
        val dialog = PtSelectTutorTeacherDialog(this, list)
        dialog.setOnSureClickListener(
            object: PtSelectTutorTeacherDialog.OnSureClickListener {
                override fun onSureClick(tutorTeacherNow: TutorTeacher?) {
                    if (tutorTeacherNow == null) {
                        ToastUtil.show(this@PkgPtDetailActivity, R.string.pt_detail_no_teacher)
                        return
                    }
                    // Stored before getPurchaseOrderRequest runs, because that builder reads the
                    // tutor's classId for class type "1".
                    mTutorTeacher = tutorTeacherNow
                    if (isBuyRemainCourse) {
                        mPresenter.requestOriginalBuy(groupId, paramBean!!.course_id, tutorTeacherNow.classId)
                    } else {
                        mPresenter.getPurchaseOrderInfo(getPurchaseOrderRequest(groupId))
                    }
                    val map = HashMap<String, String>()
                    map["teacher_id"] = tutorTeacherNow.tutorTeacherEmpNo
                    map["class_id"] =  tutorTeacherNow.classId
                    map["activity_id"] = paramBean!!.activity_id
                    TrackUtil.track("11-048-006$0.0.7", map)
                }
            }
        )
        dialog.show()
    }

    /**
     * Reached after the single-buy path has gone through the tutor dialog. When the class defines
     * purchase_pattern, a dialog lets the user pick full or remaining-only purchase. Otherwise
     * registration opens with isAllCourse 0. Both paths start RegistPluginActivity with request
     * code 1000.
     */
    override fun onOriginalBuySuccess(bean: ClassDetailInfoBean?, groupOrderNo: String?, classId: String?) {
        if (bean!!.purchase_pattern != null) {
            // 支持购买剩余课程
            mBuyClassTypeDialog = BuyClassTypeDialog(this, bean.purchase_pattern)
            mBuyClassTypeDialog?.setOnCourseClick{
                // A dialog value of 1 is tracked with the full-course label, and any other value
                // with the remaining-only label. The same value is forwarded as isAllCourse.
                trackEventBuyClassDialog(if (it == 1) "全部课程" else "仅购买剩余课程", bean.cla_id)
                val intent4 = Intent(this@PkgPtDetailActivity, RegistPluginActivity::class.java)
                // The class id comes from the presenter callback's classId argument, not from
                // bean.cla_id, which is used only for tracking.
                intent4.putExtra("claId", classId)
                // isSecondClass is true only when cla_biz_type is exactly "1".
                intent4.putExtra("isSecondClass", "1" == (bean!!.cla_biz_type))
                intent4.putExtra("isAllCourse", it)
                startActivityForResult(intent4, 1000)
            }
            mBuyClassTypeDialog?.show()
        } else {
            // 不支持购买剩余课程
            val intent = Intent(this@PkgPtDetailActivity, RegistPluginActivity::class.java)
            intent.putExtra("claId", classId)
            intent.putExtra("isSecondClass", "1" == bean!!.cla_biz_type)
            intent.putExtra("isAllCourse", 0)
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Sorts the server status into four outcomes. Eight listed order statuses send the user to the
     * purchase list and close this page. STATUS_601REG000007 offers the evaluation dialog. "0"
     * opens the order confirmation. Anything else shows the message as a toast. response is
     * dereferenced with !!, so a null response throws.
     */
    override fun purchaseOrderResult(response: BaseResponse<PurchaseOrderBean>?, status: String?) {
        if (ServerStatusCode.OrderCouponStatus.STATUS_601REG001011 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601orCl00002 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601orRT00001 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601orCl00008 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601REG001003 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601REG001008 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601REG001010 == response!!.getStatus() ||
            ServerStatusCode.OrderCouponStatus.STATUS_601500022 == response!!.getStatus()) {
            // The loading dialog is hidden before finish, so it is not left attached to the
            // closing activity.
            hideLoadingDialog()
            PurchaseActivity.start(this)
            finish()
        } else if (ServerStatusCode.OrderCouponStatus.STATUS_601REG000007 == response!!.getStatus()) {
            hideLoadingDialog()
            ruxueTest(response!!.getMsg())
        } else if ("0" == response!!.getStatus()) {
            // status becomes the termId of the request rebuilt for the order page.
            goToPurchaseOrder(response, status)
        } else {
            errorToast(response!!.getMsg())
        }
    }

    /**
     * Hides the loading dialog, then shows the server message when there is one. With no message,
     * the toast depends on the network: a service-error text when the network is up, a
     * connection-error text when it is down.
     */
    private fun errorToast(msg: String?) {
        hideLoadingDialog()
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg)
        } else {
            if (NetworkUtil.isNetAvailable(this)) {
                ToastUtil.show(this, resources.getString(R.string.network_service_error))
            } else {
                ToastUtil.show(this, resources.getString(R.string.network_connect_error))
            }
        }
    }

    /**
     * Ends the loading started in ruxueTest. Only a response with data builds the RuXueUtils
     * parameter map and opens the evaluation web page. Otherwise the user stays here with nothing
     * shown.
     */
    override fun evaluationInfo(response: BaseResponse<EvauationInfo>?) {
        hideLoadingDialog()
        if (response != null && response!!.getData() != null) {
            val map = RuXueUtils.getParamsMap(response.getData())
            AppWebViewActivity.startRuXueCePingActivity(this, HomeWorkURL.URL_CEPING, map)
        }
    }

    /**
     * Non-cancelable prompt with the server message. Close only dismisses. The positive button
     * shows loading and asks the presenter for evaluation info, which comes back in
     * evaluationInfo.
     */
    private fun ruxueTest(msg: String?) {
        val dialog = UnCancelableDialog(this)
        dialog.setContent(msg)
        dialog.setNegativeButton(resources.getString(R.string.close)
        ) { v -> dialog.dismiss() }
        dialog.setPositiveButton(
            resources.getString(R.string.hk_zhenduan)
        ) { v ->
            dialog.dismiss()
            showLoadingDialog()
            mPresenter.getevaluationInfo()
        }
        dialog.show()
    }

    private fun goToPurchaseOrder(response: BaseResponse<PurchaseOrderBean>?, status: String?) {
        PurchaseOrderActivity.start(this, getPurchaseOrderRequest(status), response)
    }

    /**
     * Choosing classId: for class type "1" with a tutor picked, the tutor's classId is used.
     * Otherwise data.class_id is used, including class type "1" with no tutor yet. teamPromotionId
     * repeats activity_id. Example: class_type "1", tutor classId "T9", status "g7" gives classId
     * "T9" and termId "g7". A null status gives termId "".
     */
    private fun getPurchaseOrderRequest(status: String?): PurchaseOrderRequest {
        val classId = if ("1" == paramBean!!.class_type && mTutorTeacher != null) mTutorTeacher!!.classId else data!!.class_id
        val request = PurchaseOrderRequest()
        request.activityId = paramBean!!.activity_id
        request.courseId = paramBean!!.course_id
        request.classId = classId
        request.teamPromotionId = paramBean!!.activity_id
        request.termId = if (TextUtils.isEmpty(status)) "" else status
        request.classType = paramBean!!.class_type
        return request
    }

    /**
     * Sends a click event for the class-type dialog, with the class id, the chosen button label
     * and a fixed page label.
     */
    private fun trackEventBuyClassDialog(type: String, classId: String?) {
        val map = HashMap<String, String?>()
        map["cla_id"] = classId
        map["button_name"] = type
        map["type"] = "选择班级页"
        TrackUtil.track("click", "11-042-012$0.0.6", map)
    }

    /**
     * The activity draws under a translucent status bar, so the toolbar is made taller by the
     * status-bar height and pushed down by the same top padding. Example: with a 150 px toolbar
     * and a 60 px status bar, the toolbar becomes 210 px with 60 px top padding, leaving its
     * content area at 150 px.
     */
    private fun initToolbar() {
        mToolbarsub!!.getLayoutParams().height = mToolbarsub!!.getLayoutParams().height + StatusBarCompat.getStatusBarHeight(this)
        mToolbarsub!!.setPadding(
            0, StatusBarCompat.getStatusBarHeight(this), 0, 0)
        mToolbarsub!!.setNavigationIcon(R.mipmap.xesapp_ic_toolbar_back)
        setSupportActionBar(mToolbarsub)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Expanded: back and share icons meant for drawing over the banner, a transparent scrim
        // and no top title. Collapsed: standard icons, a white scrim, the title shown and light
        // status-bar mode. In between, only the scrim colour changes.
        mAppbar.addOnOffsetChangedListener(
            object : AppBarStateChangeListener() {
                override fun onStateChanged(
                    appBarLayout: AppBarLayout?,
                    state: AppBarStateChangeListener.State?
                ) {
                    if (state === AppBarStateChangeListener.State.EXPANDED) {
                        //展开状态
                        mToolbarsub!!.setNavigationIcon(R.mipmap.xesapp_ic_back_detial_toolbar)
                        mTvTopbarTitle.visibility = View.GONE
                        if (rigthMenu != null) {
                            rigthMenu!!.setIcon(R.drawable.xesapp_ic_pkg_detail_share)
                        }
                        mCollaspsToolbarLayout.setContentScrimResource(R.color.transparent)

                        StatusBarCompat.setLightStatusBar(this@PkgPtDetailActivity, false)
                    } else if (state === AppBarStateChangeListener.State.COLLAPSED) {
                        //折叠状态
                        mToolbarsub!!.setNavigationIcon(R.mipmap.xesapp_ic_toolbar_back)
                        mTvTopbarTitle.visibility = View.VISIBLE
                        if (rigthMenu != null) {
                            rigthMenu!!.setIcon(R.mipmap.xesapp_ic_learning_share)
                        }
                        mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_FFFFFF)
                        StatusBarCompat.setLightStatusBar(this@PkgPtDetailActivity, true)
                    } else {
                        //中间状态
                        mCollaspsToolbarLayout.setContentScrimResource(R.color.COLOR_40FFFFFF)
                    }
                }
            }
        )
    }

    /**
     * Turns on full-screen mode and drops the base toolbar before installing this page's
     * collapsing toolbar as the action bar.
     */
    private fun configToolbar() {
        setFullScreen(true)
        setHasToolBar(false)
        initToolbar()
    }

    /**
     * Keeps the share item so the app-bar listener can swap its icon and the failure paths can
     * hide it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pkgpt_detail, menu)
        rigthMenu = menu.findItem(R.id.menu_share)
        return true;
    }

    /**
     * Share does nothing until the detail has loaded. It then builds a JSON payload whose appPath
     * is a format string with %s placeholders, and whose data array holds the values in the same
     * order. Example: course_id "c1", an empty activity_id, no teacher and class_type "2" give
     * "...?courseId=%s&courseTypeID=%s" with data ["c1","2"].
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_share) {
            if (data == null) {
                return true
            }
            showLoadingDialog()

            val paramsObject = JsonObject()
            paramsObject.addProperty("title", data!!.course_bale_name)
            paramsObject.addProperty("needToLogin", 1)
            paramsObject.addProperty("type", 1)

            paramsObject.addProperty("courseTypeID", paramBean!!.class_type) //课程类型

            var params = "talxessaas://pinTuanModule/pinTuanCourseDetailVC?"
            val paramsArray = JsonArray()
            if (!TextUtils.isEmpty(paramBean!!.course_id)) {
                params += "courseId=%s"
                paramsArray.add(paramBean!!.course_id)
            }
            if (!TextUtils.isEmpty(paramBean!!.activity_id)) {
                params += "&activityId=%s"
                paramsArray.add(paramBean!!.activity_id)
            }
            // A missing teacher_info throws inside this block. The exception is swallowed, so the
            // teacherId part is left out and the other parts still go into the payload.
            try {
                if (!TextUtils.isEmpty(data!!.teacher_info.teacher_id)) {
                    params += "&teacherId=%s"
                    paramsArray.add(data!!.teacher_info.teacher_id)
                }
            } catch (e: Exception) {
            }
            if (!TextUtils.isEmpty(paramBean!!.class_type)) {
                params += "&courseTypeID=%s"
                paramsArray.add(paramBean!!.class_type)
            }

            paramsObject.addProperty("appPath", params)
            paramsObject.add("data", paramsArray)
            // The presenter's answer arrives in onGetXesCodeSucc.
            mPresenter.getXesCode(paramsObject)

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOptionsMenuClosed(menu: Menu) {
        super.onOptionsMenuClosed(menu)
    }

    /**
     * mToolbar is the base activity's toolbar, shown again after a failed load. Its back arrow
     * closes the page.
     */
    override fun setListener() {
        mToolbar.setNavigationOnClickListener { view ->
            finish()
        }
    }

    /**
     * Wires the comment block. comment() opens the full comment list with an empty selected-tag
     * extra, meaning no tag is preselected. retry() repeats the first comment request only when a
     * teacher number is known.
     */
    private fun initView() {
        mComment.setmIComment(
            object : NewClassCommentLayout.IComment {
                override fun comment() {
                    val intent = Intent(this@PkgPtDetailActivity, StudentCommentActivity::class.java)
                    intent.putExtra("teachers", teachers)
                    intent.putExtra("teacher_no", mTeacherNo)
                    intent.putExtra("al_select_tagID_key", "")
                    intent.putExtra("evaluate_total_count", commentTotalCount)
                    intent.putExtra("evaluate_total_tag_list", evaluateTagBeans)
                    startActivity(intent)

                    val map = HashMap<String, String>()
                    map["package_id"] = data!!.course_bale_id
                    TrackUtil.track("11-042-009$0.0.6",  map)
                }

                override fun retry() {
                    if (!TextUtils.isEmpty(mTeacherNo)) {
                        showLoadingDialog()
                        mPresenter.getComment(mTeacherNo, 1, 1)
                    }
                }
            }
        )
        configToolbar()
    }

    /**
     * Fills a single row of comment tags. The width budget is the real screen width minus the flow
     * layout's paddings and margins. Tags are measured one by one and summed, and the loop stops
     * at the first tag that would overflow. Example: with a 1000 px budget and tags of 320 px plus
     * 30 px right margin each, totals of 350, 700 and 1050 let only two tags in.
     */
    private fun initCommentTag(
        evaluateTagBeans: ArrayList<StudentCommentBean.EvaluateTagBean>?,
        commentTotalCount: Int
    ) {
        commentTagFlowLayout.visibility = View.VISIBLE
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthDis = wm.defaultDisplay
        val size = Point()
        // From API 19, getRealSize is used, which includes areas such as the navigation bar.
        if (Build.VERSION.SDK_INT >= 19) {
            widthDis.getRealSize(size)
        } else {
            widthDis.getSize(size)
        }

        val params = commentTagFlowLayout.layoutParams as ViewGroup.MarginLayoutParams
        val width =
            size.x - (commentTagFlowLayout.paddingStart + commentTagFlowLayout.paddingEnd + params.leftMargin + params.rightMargin)
        // Stored on the activity for the "see all" callback in initView. The click handlers below
        // capture the parameters instead.
        this.evaluateTagBeans = evaluateTagBeans
        var parentWidth = 0
        // Clears earlier tags so a repeated comment load does not append a second set.
        commentTagFlowLayout.removeAllViews()

        // The !! relies on getCommentInfo calling this only when the tag list is non-empty.
        for (tagBean in evaluateTagBeans!!) {
            val tv = TextView(this)
            val tvParam =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dip2px(this, 25f)
                )
            tvParam.setMargins(
                0,
                ScreenUtil.dip2px(this, 10f),
                ScreenUtil.dip2px(this, 10f),
                0
            )
            tv.layoutParams = tvParam
            tv.gravity = Gravity.CENTER
            tv.textSize = 12f
            tv.setPadding(
                ScreenUtil.dip2px(
                    this,
                    10f
                ),
                0,
                ScreenUtil.dip2px(
                    this,
                    10f
                ),
                0
            )

            var text = tagBean.desc
            val count: Int = tagBean.count
            // A count of 0 or less shows the bare description. Larger counts are shortened by
            // tagCountSwitch, for example "Patient(1.2k)".
            if (count > 0) {
                text = text + "(" + tagCountSwitch(count) + ")"
            }
            tv.text = text
            // Measuring before adding gives measuredWidth for the overflow check. Margins are
            // added separately because measuredWidth excludes them.
            tv.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 25f))
            parentWidth += tv.measuredWidth + tvParam.leftMargin + tvParam.rightMargin
            // The check comes before styling and addView, so an overflowing tag is never attached.
            if (parentWidth > width) {
                break
            }

            tv.setTextColor(this.resources.getColorStateList(R.color.selector_student_comment_tag_select_color))
            tv.background =
                this.mContext.resources.getDrawable(R.drawable.student_comment_tag_stroke_selector)
            tv.isSelected = false
            // The tag id kept here is read back as an Int on click and passed as the preselected
            // tag for StudentCommentActivity.
            tv.tag = tagBean.id
            tv.setOnClickListener {
                val intent = Intent(this@PkgPtDetailActivity, StudentCommentActivity::class.java)
                intent.putExtra("teachers", teachers)
                intent.putExtra("teacher_no", mTeacherNo)
                intent.putExtra("al_select_tagID_key", tv.tag as Int)
                intent.putExtra("evaluate_total_count", commentTotalCount)
                intent.putExtra("evaluate_total_tag_list", evaluateTagBeans)
                startActivity(intent)

                val map = HashMap<String, String>()
                map["package_id"] = data!!.course_bale_id
                map["label"] = tv.text.toString()
                TrackUtil.track("11-042-010$0.0.6", map)
            }
            commentTagFlowLayout.addView(tv)

        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * With null data, the page switches to the error state, restores the normal toolbar and hides
     * share. The !! on rigthMenu there expects the menu to exist already. With data, it shows the
     * main state, starts the comment fetch when a teacher id exists, then fills the description,
     * banner, info and outline in that order.
     */
    override fun onGetDetailSucc(response: BaseResponse<PkgPtDetailInfoBean>?) {
        data = response!!.data
        if (data != null) {
            setFullScreen(true)
            setHasToolBar(false)
            stateMain()

            if (data!!.teacher_info != null && !TextUtils.isEmpty(data!!.teacher_info.teacher_id)) {
                teachers = data!!.teacher_info.teacher_id
                mTeacherNo = data!!.teacher_info.teacher_no
                mPresenter.getComment(mTeacherNo, 1, 1)
            }

            // A null desc_images hides the whole detail section. Otherwise the description images
            // load into a vertical list together with the request id.
            if (response!!.data!!.desc_images != null) {
                val adapter =
                    NewPkgCoursedetialAdapter(
                        mContext
                    )
                adapter.setPkgDetailType(1)
                courseDetailsRecycle.layoutManager = LinearLayoutManager(this)
                adapter.setmList(response!!.data!!.desc_images, response.getRequestId())
                courseDetailsRecycle.adapter = adapter
            } else {
                layoutPkgDetail.visibility = View.GONE
            }

            showBanner(data!!, response!!.requestId)

            showInfo(data!!)
            showOutline(data!!)

        } else {
            stateError()
            rigthMenu!!.setVisible(false)
            setFullScreen(false)
            setHasToolBar(true)
            StatusBarCompat.setLightStatusBar(this, true)
        }
    }

    /**
     * The .also inside the condition stores copyWriting into shareText before the emptiness test.
     * The dialog appears only for non-empty text. Its positive button shares that text to the
     * WEIXIN target and toasts only on error.
     */
    override fun onGetXesCodeSucc(response: JsonObject?) {
        if (response != null && !TextUtils.isEmpty(response!!.get("copyWriting").asString.also { shareText = it })) {
            val dialog = CommonDialog(this)
            dialog.setTitle("课程口令码已复制")
            dialog.setContent("发送课程口令给好友，好友复制后打开APP即可查看看课程")
            dialog.setNegativeButton(getString(R.string.cancel), null)
            dialog.setPositiveButton("发送到微信"
            ) {

                XesShareTool.shareText(shareText, SHARE_MEDIA.WEIXIN, object: ShareListener {
                    override fun onResult(media: SHARE_MEDIA?) {

                    }

                    override fun onError(media: SHARE_MEDIA?, e: Throwable?) {
                        ToastUtil.show(this@PkgPtDetailActivity, e!!.localizedMessage)
                    }

                    override fun onCancel(media: SHARE_MEDIA?) {

                    }

                    override fun onStart(media: SHARE_MEDIA?) {

                    }
                })
            }
            dialog.show()
        }
    }

    /**
     * Shows the lesson count with its unit, the suitable and goal texts, and at most the first
     * three outline entries. Example: five entries show entries 0 to 2, while two entries show
     * both. An empty outline hides the whole outline block.
     */
    private fun showOutline(bean: PkgPtDetailInfoBean) {
        tvOutlineNum.text = bean.lesson_times.toString() + getString(R.string.hk_jiang)
        tvFitValue.text = bean.suitable
        tvTargetValue.text = bean.goal

        if (ListUtils.isEmpty(bean.course_outline) == false) {
            val outlines: List<String> = if (bean.course_outline.size > 3) {
                bean.course_outline.subList(0, 3)
            } else {
                bean.course_outline
            }
            rvOutline.layoutManager = LinearLayoutManager(this)
            rvOutline.adapter = PkgPtDetialOutlineAdapter(this, outlines)
        } else {
            layoutPkgOutline.visibility = View.GONE
        }

    }

    /**
     * Runs the generic failure handling first, then replaces the shown state with an empty state
     * that carries the server message.
     */
    override fun onGetDetailServerFail(msg: String?) {
        onGetDetailFail(0, msg)
        stateEmpty(msg, R.drawable.xeslogin_ic_common_connect_error)
    }

    /**
     * Leaves full-screen mode and brings back the base toolbar so the user can go back. Online,
     * the server message is shown with a no-result image. Offline, a no-connection state is shown
     * whose retry calls doRetry. The share item is hidden in both cases.
     */
    override fun onGetDetailFail(code: Int, msg: String?) {
        setFullScreen(false)
        setHasToolBar(true)
        StatusBarCompat.setLightStatusBar(this, true)
        if (NetworkUtil.isNetAvailable(this)) {
            showError(
                msg,
                com.garrora.xes.app.resource.R.drawable.ic_common_no_result,
                getString(com.garrora.xes.app.resource.R.string.retry_again)
            )
        } else {
            stateError(
                getString(R.string.network_no_connect),
                R.drawable.xeslogin_ic_common_connect_error,
                getString(R.string.retry_again)
            ) {
                doRetry()
            }
        }
        rigthMenu?.setVisible(false)
    }


    /**
     * Fills the title, date, start time and prices. The original price is set but kept hidden.
     * Then it decides between two views: a user already in a group sees the progress status with a
     * countdown, and anyone else gets a fresh request for the square of open groups.
     * setBottomViewInfo runs before that split, so both views have a bound bottom bar.
     */
    private fun showInfo(data: PkgPtDetailInfoBean) {
        if (isAgainDoGroup) {
            // A rejoin overrides the server's is_take_part, so the square is requested again even
            // when the user is in a group.
            data.is_take_part = false
        }
        mTvTitle.setCourseTitleInfo(data.tagId, data.tagName, data.course_bale_name)

        mTvDate.text = data.course_date
        mTvStartTime.text = PtDetailConvertUtils.getCourseStartTime(data.course_time)
        mTvPrice.text = InternationalizeUtils.priceLabel() + data.course_price
        mTvOriginalPrice.text = InternationalizeUtils.priceLabel() + data.original_price
        mTvOriginalPrice.visibility = View.GONE

        // Appending "" turns the number into text, so setText does not treat the Int as a resource
        // id.
        mPtGroupCount.text = data.group_all_number.toString() + ""
        mIvCourseFull.visibility = if (data.is_group_full) View.VISIBLE else View.GONE
        mPtDetailStatusView.visibility = if (data.is_take_part) View.VISIBLE else View.GONE

        if (data.teacher_info == null || TextUtils.isEmpty(data.teacher_info.teacher_name)) {
            mPtDetailTeamView.visibility = View.GONE
        } else {
            mPtDetailTeamView.visibility = View.VISIBLE
            mPtDetailTeamView.setData(data.teacher_info)
        }

        setBottomViewInfo()

        if (data.is_take_part) {
            //set process status and time show
            mPtDetailStatusView.setProcessStatus(
                data.take_part_schedule,
                data.take_part_step,
                data.group_all_number
            )
            mPtDetailStatusView.setCountDownTimeEndListener(
                object: CountDownTimeEndListener {
                    override fun isTimeEnd(isEnd: Boolean) {
                        // When the countdown ends, the step is rewritten to "3" on the same data
                        // object and the bottom view is rebound, so the buttons redraw without a
                        // reload.
                        data.take_part_step = "3"
                        mPtDetailBottoView.setData(data, paramBean)
                    }
                }
            )

        } else {
            mPresenter.requestSquareDetail(paramBean!!.course_id, paramBean!!.activity_id, paramBean!!.area_code, paramBean!!.local_area_code, paramBean!!.class_type)
        }
    }

    /**
     * Offers to set a grade. The route opens for result with request code 16, and onActivityResult
     * closes this page when that screen returns RESULT_OK.
     */
    private fun showGradeDialog() {
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.empty_grade_dialog))
        dialog.setTitleTextSize(16f)
        dialog.setNegativeButton(getString(R.string.cancel)) { v -> dialog.dismiss() }
        dialog.setPositiveButton(getString(R.string.location_go_setting)
        ) { v ->
            dialog.dismiss()
            ARouter.getInstance().build("/xeslogin/GradActivity")
                .withString("cityCode", XesCityUtils.getLocalCity().cityCode)
                .withString(
                    "selected",
                    PreferenceUtil.getStr("user_grade_id")
                )
                .withBoolean("save", true)
                .navigation(this, 16)
        }
        dialog.show()
    }

    /**
     * Binds the bottom bar and handles its click reasons. Reason 1 is buying, after city and grade
     * checks. Reason 2 is inviting friends. Reason 3 opens the purchase list. Reason 4 is joining
     * again, which reloads the page. The class type is read once here, when the bar is bound.
     */
    private fun setBottomViewInfo() {
        val classType = paramBean!!.class_type
        mPtDetailBottoView.setData(data, paramBean)
        mPtDetailBottoView.setOnItemClickListener(
            object: PtDetailBottomView.OnItemClickListener {
                override fun onClick(view: View?, clickReason: Int) {
                    if (clickReason == 1) {
                        // With the default city, the click goes into the city-completion flow and
                        // stops, since check2CompleteCity(null) never continues to the purchase.
                        if (XesCityUtils.isDefault()) {
                            check2CompleteCity(null)
                            return
                        }
                        if (TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))) {
                            showGradeDialog()
                            return
                        }
                        if (view!!.id == R.id.tv_pt_detail_single_buy) {
                            if (!verifyradGeValid()) return
                            if ("1" == (classType)) {
                                // isBuyRemainCourse true makes the tutor dialog continue through
                                // requestOriginalBuy to onOriginalBuySuccess instead of a group
                                // order.
                                mPresenter.requestTutorTeacherList(paramBean!!.course_id, true, "")
                            } else {
                                val intent = Intent(this@PkgPtDetailActivity, RegistPluginActivity::class.java)
                                intent.putExtra("claId", data!!.class_id)
                                intent.putExtra("isAllCourse", 0)
                                startActivityForResult(intent, 1000)
                            }
                            val map = HashMap<String, String>()
                            map["course_id"] = paramBean!!.course_id
                            map["activity_id"] = paramBean!!.activity_id
                            TrackUtil.track("11-048-004$0.0.7", map)
                        } else if (view!!.id == R.id.tv_pt_detail_group_buy) {
                            if (data!!.h5_pay_end) {
                                ToastUtil.show(this@PkgPtDetailActivity, R.string.pt_detail_course_end)
                                return
                            }
                            if (!verifyradGeValid()) return
                            if ("1" == classType) {
                                mPresenter.requestTutorTeacherList(paramBean!!.course_id, false, "")
                            } else {
                                // An empty termId here means a new group is opened rather than an
                                // existing one joined.
                                mPresenter.getPurchaseOrderInfo(getPurchaseOrderRequest(""))
                            }
                            val map = HashMap<String, String>()
                            map["course_id"] = paramBean!!.course_id
                            map["activity_id"] = paramBean!!.activity_id
                            TrackUtil.track("11-048-005$0.0.7", map)
                        }
                    } else if (clickReason == 2) {
                        // Step "2" opens the share-image page with a request built from the course
                        // and teacher details. Step "1" only tells the user to pay first. Any
                        // exception from a missing schedule or teacher is swallowed, and tracking
                        // is skipped with it.
                        try {
                            if ("2" == data!!.take_part_schedule.item_step) {
                                val request = PurchaseOrderRequest()
                                request.termId = data!!.take_part_schedule.group_id
                                request.courseId = paramBean!!.course_id
                                request.courseTitle = data!!.course_bale_name
                                request.courseSynopsis = data!!.goal
                                request.teacherAvatar = data!!.teacher_info.pic
                                request.teacherName = data!!.teacher_info.teacher_name
                                request.teacherSynopsis = data!!.teacher_info.experience
                                request.originalPrice = data!!.original_price.toString() + ""
                                request.groupPrice = data!!.course_price.toString() + ""
                                request.activityId = paramBean!!.activity_id
                                request.teacherId = data!!.teacher_info.teacher_id
                                request.classType = paramBean!!.class_type
                                PurchaseShareImgActivity.start(mContext, request, true)
                            } else if ("1" == data!!.take_part_schedule.item_step) {
                                ToastUtil.show(this@PkgPtDetailActivity, "您还未支付此课程，支付后邀请好友")
                            }

                            val map = HashMap<String, String>()
                            map["group_id"] = data!!.take_part_schedule.group_id
                            map["course_id"] = paramBean!!.course_id
                            map["activity_id"] = paramBean!!.activity_id
                            TrackUtil.track("11-048-008$0.0.7", map)
                        } catch (e: Exception) {
                        }
                    } else if (clickReason == 3) {
                        PurchaseActivity.start(this@PkgPtDetailActivity)
                    } else if (clickReason == 4) {
                        try {
                            val map = HashMap<String, String>()
                            map["group_id"] = data!!.take_part_schedule.group_id
                            map["course_id"] = paramBean!!.course_id
                            map["activity_id"] = paramBean!!.activity_id
                            TrackUtil.track("11-048-007$0.0.7", map)
                        } catch (e: Exception) {
                        }

                        // The flag has to be set before getData, so showInfo sees it when the
                        // reload succeeds.
                        isAgainDoGroup = true
                        getData()
                    }
                }

            }
        )

    }

    /**
     * Builds the banner pages with the optional video plus one MediaBean per top image, each
     * tagged with the request id for reporting. A new adapter replaces the old one on each call.
     */
    private fun showBanner(bean: PkgPtDetailInfoBean, requestId: String?) {
        //top video
        if (!TextUtils.isEmpty(bean.top_video)) {
            videoBean = MediaBean()
            videoBean!!.url = (bean.top_video)
            videoBean!!.requestId = (requestId)
            videoBean!!.package_id = bean.course_bale_id
        }

        //top imgs
        topImgs.clear()
        if (!ListUtils.isEmpty(bean.top_images)) {
            for (url in bean.top_images) {
                val fragment = MediaBean()
                fragment.url = (url)
                fragment.requestId = (requestId)
                topImgs.add(fragment)
            }
        }
        //init viewpager
        topAdapter = PhotoFragmentAdapter(
            supportFragmentManager,
            videoBean,
            topImgs,
            null,
            null
        )
        pagerPkg.adapter = topAdapter
    }

    /**
     * The comment block is shown only when there are evaluations. The tag row additionally needs a
     * non-empty tag list.
     */
    override fun getCommentInfo(response: BaseResponse<StudentCommentBean>?) {
        if (response == null || response!!.getData() == null ||
                ListUtils.isEmpty(response!!.getData()!!.evaluateList)) {
            layoutPkgComment.visibility = View.GONE
        } else {
            layoutPkgComment.visibility = View.VISIBLE
            pkgDetailCommentNum.text = response!!.getData()!!.totalCount
            mComment.setResponse(response)
        }

        if (response == null || response!!.getData() == null
                || ListUtils.isEmpty(response!!.getData()!!.evaluateTags)
                || ListUtils.isEmpty(response!!.getData()!!.evaluateList)) {
            commentTagFlowLayout.visibility = View.GONE
        } else {
            try {
                // totalCount arrives as a string. A non-numeric value throws
                // NumberFormatException, which is caught, and then no tags are built.
                commentTotalCount = response.getData()!!.totalCount.toInt()
                initCommentTag(response.getData()!!.evaluateTags, commentTotalCount)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    override fun doRetry() {
        getData()
    }

    /**
     * The video view gets the first chance at the back press. The activity closes only when that
     * view does not consume it.
     */
    override fun onBackPressed() {

        if (mXesVideoView != null) {
            if (!mXesVideoView!!.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        mXesVideoView?.pause()
    }

    /**
     * The square view and the video view are released before super.onDestroy while the activity is
     * still intact.
     */
    override fun onDestroy() {
        mPtDetailSquareView?.release()
        mXesVideoView?.release()
        super.onDestroy()
    }

    /**
     * Only request code 16 with RESULT_OK is acted on. It comes from either grade screen and
     * closes this page after a grade change. Request 1000 from registration falls through with no
     * further action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == RESULT_OK) {
            finish()
            return
        }
    }

    /**
     * Returns is_match_grade. On a mismatch, it also shows a non-cancelable dialog whose confirm
     * opens GradActivity for result 16 with the current grade and city. Callers stop their
     * purchase flow when it returns false.
     */
    private fun verifyradGeValid(): Boolean {
        if (!data!!.is_match_grade) {
            val dialog = UnCancelableDialog(this)
            dialog.setContent("年级不匹配，请先修改在读年级")
            dialog.setNegativeButton(
                resources.getString(R.string.close)
            ) { v -> dialog.dismiss() }
            dialog.setPositiveButton(
                resources.getString(R.string.hk_tocorrect)
            ) {
                val intent = Intent(this, GradActivity::class.java)
                intent.putExtra("selected", PreferenceUtil.getStr("user_grade_id"))
                intent.putExtra("cityCode", XesCityUtils.getLocalCity().cityCode)
                intent.putExtra("save", true)
                startActivityForResult(
                    intent,
                    16
                )
            }
            dialog.show()
        }
        return data!!.is_match_grade
    }

    companion object Launcher {
        private const val TAG = "PkgPtDetailActivity"

        /**
         * Opens the page only when the login check returns true. The view event is tracked only
         * then, with the course and activity ids.
         */
        @JvmStatic
        fun toPkgPtDetailActivity(act: Context,bean: PkgPtDetailParamBean) {
            if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
                val intent = Intent(act, PkgPtDetailActivity::class.java)
                intent.putExtra("param",bean)
                act.startActivity(intent)

                val map = HashMap<String, String>()
                map["course_id"] = bean.course_id
                map["activity_id"] = bean.activity_id
                TrackUtil.track("view", "11-048-001$0.0.7",  map)
            }
        }

        /**
         * Shortens a tag count. Below 1000 it is shown as is. Below 10000 it is divided by 1000,
         * and below 1000000 by 10000, both rounded half-up to one decimal with a "k" or "w"
         * suffix. 1000000 and above becomes "100w+". Examples: 999 gives "999", 1234 gives "1.2k",
         * 2000 gives "2.0k", 9950 gives "10.0k", and 12345 gives "1.2w".
         */
        @JvmStatic
        fun tagCountSwitch(count: Int): String {
            val num = BigDecimal(count)
            return if (count < 1000) {
                "" + count
            } else if (count < 10000) {
                (num.divide(
                    BigDecimal(1000),
                    1,
                    BigDecimal.ROUND_HALF_UP
                ).toDouble()).toString() + "k"
            } else if (count < 1000000) {
                (num.divide(
                    BigDecimal(10000),
                    1,
                    BigDecimal.ROUND_HALF_UP
                ).toDouble()).toString() + "w"
            } else {
                "100w+"
            }
        }
    }


}
