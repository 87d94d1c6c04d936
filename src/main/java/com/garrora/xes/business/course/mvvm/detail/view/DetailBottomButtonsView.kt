/*
 * Hosts the bottom action bar of a class detail screen, with an adviser/customer-service entry, a
 * cart entry with a count badge, a main operation button and an optional "change student" row. The
 * host first calls the setters and setData; refreshButtonsStatus then draws labels and backgrounds
 * from the DetailBottomButtonBean. Clicks go through login, network and profile gates, then branch
 * on the bean's numeric type to a Callback method, an ARouter route or a dialog. Later callbacks
 * such as onAttentionSuccess and onPreAddSuccess change that same bean's type, so the next click
 * follows the new state. loginSource is overwritten just before each gated action so that the
 * login check gets the entry point that was clicked.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCompleteInfo
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailBottomButtonsBinding
import com.garrora.xes.business.course.entity.StudentListBean
import com.garrora.xes.business.course.mvvm.detail.EntranceSchoolAssessActivity
import com.garrora.xes.business.course.mvvm.detail.dialog.NoDiagnoseTestPaterDialog
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailBottomButtonBean
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.util.CommonLoginResourcePage
import org.greenrobot.eventbus.EventBus

class DetailBottomButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is created lazily by the ViewCustomizeBinding delegate over the layout that init
     * inflates into this view.
     */
    private val mBinding by ViewCustomizeBinding(CourseViewDetailBottomButtonsBinding::class.java)
    /**
     * Current button state. Null means setData has not run or got no bean: the defaults are shown
     * and the cart click always opens the cart.
     */
    private var bottomButtonBean: DetailBottomButtonBean? = null

    private var attentionRemindDialog: CommonDialog? = null

    /**
     * Created on first use in showNoDiagnoseTestDialog and reused afterwards. Only its content is
     * reset on each show.
     */
    private var noDiagnoseTestPaterDialog: NoDiagnoseTestPaterDialog?=null

    /**
     * Last count passed to setCartNum. setCartNumIncreasing adds one to this value.
     */
    private var cartNum: Int = 0
    /**
     * Screen coordinates for the popup. Each global layout of the customer-service icon recomputes
     * them.
     */
    internal var popupX: Int = 0
    internal var popupY: Int = 0

    private var storyId: String? = ""

    var callback: Callback? = null

    private var claId: String? = null
    private var claType: String? = null
    private var selectCity: String? = null
    private var classGradeId: String? = null

    /**
     * Passed to CheckLoginUtils as the login source. Each click handler assigns it right before
     * its gated call.
     */
    private var loginSource: String = ""

    /**
     * Last visibility reported for the change-student row, starting at GONE. A tracking event is
     * sent only when the computed visibility differs from it.
     */
    private var changeViewVisibility: Int = View.GONE

    init {
        inflate(context, R.layout.course_view_detail_bottom_buttons, this)
        // One popup is built once here and shared by the customer-service click and the layout
        // listener. Its two entries lead to the adviser jump and to the customer service URL.
        val popupWindow = PopupWindow(context)
        val popupView =
            LayoutInflater.from(context).inflate(R.layout.course_popup_layout, null)
        popupWindow.contentView = popupView
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = mBinding.ivCustomerService
        popupView.findViewById<View>(R.id.course_popup_wechat).setOnClickListener {
            TrackAgent.getInstance().track("click_AEjkDgfN")
            loginSource = "课程详情页_顾问"
            toAdviserWechat()
        }

        popupView.findViewById<View>(R.id.course_popup_customer).setOnClickListener {
            CustomerServiceManager.getCustomerUrl(
                context,
                CustomerServiceManager.CustomerChannel.OTHER,
                "",
                "55"
            )
        }
        // Runs on every global layout pass, so the popup anchor follows the icon when it moves.
        // For example, at density 3 the sizes become 120, 270 and 84 px, which gives popupX = ix +
        // 60 - 84 = ix - 24 and popupY = iy - 270.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val ix = location[0]
            val iy = location[1]
            val popWidth = dp2px(40f)
            val popHeight = dp2px(90f)
            popupX = ix + popWidth / 2 - dp2px(28f)
            popupY = iy - popHeight
            //popupView 点击的时候 外面消失
            popupWindow.isOutsideTouchable = true
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_FFFFFF))
        mBinding.layoutCustomerService.onNoDoubleClick {
            // The flag decides the branch. When it is missing or anything other than 1, the click
            // goes straight to the adviser jump. Only a stored value of 1 shows the two-choice
            // popup.
            val customerControl = PreferenceUtil.getInt("customerServiceControl-55")
            if (customerControl == null || customerControl != 1) {
                //点击 课程顾问跳转
                TrackAgent.getInstance().track("click_AEjkDgfN")
                loginSource = "课程详情页_顾问"
                toAdviserWechat()
            } else {
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, popupX, popupY)
            }
        }
        // Branching depends on the bean. A null bean opens the cart. CHOSE and HAVE_CHOSE hand off
        // to onYuxuandanClick. Every other type opens the cart and sends the same click event.
        mBinding.layoutCart.onNoDoubleClick {
            if (bottomButtonBean == null) {
                loginSource = "课程详情页_购课单"
                toCartActivity()
                TrackAgent.getInstance().track("click", "click_bxZMTix6",
                    HashMap<String, Any?>(1).apply {
                        this["class_id"] = claId
                    })
                return@onNoDoubleClick
            }
            val type = bottomButtonBean!!.type
            if (type == DetailBottomButtonBean.Type.CHOSE.value || type == DetailBottomButtonBean.Type.HAVE_CHOSE.value) {
                callback?.onYuxuandanClick()
            } else {
                loginSource = "课程详情页_购课单"
                toCartActivity()
                TrackAgent.getInstance().track("click", "click_bxZMTix6",
                    HashMap<String, Any?>(1).apply {
                        this["class_id"] = claId
                    })
            }
        }
        mBinding.btnOpe.onNoDoubleClick {
            // The tracking event uses the button's current text. When the bean or its fields are
            // absent it falls back to an empty request id and an empty strategy map.
            TrackAgent.getInstance().track("click", "129-3432", HashMap<String, Any?>().apply {
                put("cla_id", claId)
                put("button_name", mBinding.btnOpe.text.toString())
                this["request_id"] = bottomButtonBean?.requestId ?: ""
                this["strategy_info"] = bottomButtonBean?.strategyInfo ?: mutableMapOf<String, Any>()
            })
            // The extra story event is sent only when setStoryId gave a non-empty id.
            if (!TextUtils.isEmpty(storyId)) {
                TrackAgent.getInstance().track("click", "click_orderButtonTeacherStoryID",
                    HashMap<String, Any?>().apply {
                        this["class_id"] = claId
                        this["teacher_story_id"] = storyId
                    })
            }
            // The login source carries a class-type part that CommonLoginResourcePage derives from
            // claType.
            loginSource = "课程详情页_立即报名_${CommonLoginResourcePage.handleClassType(claType)}"
            onOpeBtnClick()
        }
    }

    /**
     * Runs nextTask right away when it is not null. Nothing is checked first.
     */
    private fun check2CompleteInfo(nextTask: Runnable?) {
        nextTask?.run()
    }

    fun setClassId(claId: String?) {
        this.claId = claId
    }

    fun setLoginSource(source: String) {
        loginSource = source
    }

    fun setClassType(classType: String?) {
        claType = classType
    }

    fun setGradeId(classGradeId: String?) {
        this.classGradeId = classGradeId
    }

    fun setSelectCity(selectCity: String?) {
        this.selectCity = selectCity
    }

    fun setStoryId(storyId: String?) {
        this.storyId = storyId
    }

    /**
     * Stores the detail supplier and the bean before redrawing. The view event is sent only for a
     * non-null bean, and it reads the button text after refreshButtonsStatus has set it.
     */
    fun setData(
        bottomButtonBean: DetailBottomButtonBean?,
        detailInfoFun: () -> ClassDetailBean?
    ) {
        this.detailInfoFun = detailInfoFun
        this.bottomButtonBean = bottomButtonBean
        refreshButtonsStatus()
        bottomButtonBean?.let {
            TrackAgent.getInstance().track("view", "129-3430", HashMap<String, Any?>().apply {
                put("cla_id", claId)
                put("button_name", mBinding.btnOpe.text.toString())
                this["request_id"] = it.requestId ?: ""
                this["strategy_info"] = it.strategyInfo ?: mutableMapOf<String, Any>()
            })
        }
    }

    /**
     * With no bean it shows the default sign-up and cart labels, hides the remind row and returns
     * without touching this view's own visibility. With a bean it fills the tip, label, cart text
     * and background, then makes the bar visible.
     */
    private fun refreshButtonsStatus() {
        val bottomButtonBean = bottomButtonBean
        if (bottomButtonBean == null) {
            mBinding.groupRemind.visibility = GONE
            mBinding.btnOpe.text = resources.getString(R.string.course_sign_up)
            mBinding.tvCart.text = resources.getString(R.string.course_course_cart)
            return
        }
        val type = bottomButtonBean.type
        val showContent = bottomButtonBean.showContent
        mBinding.groupRemind.visibility = if (TextUtils.isEmpty(showContent)) GONE else VISIBLE

        if (TextUtils.isEmpty(showContent)) {
            mBinding.groupRemind.visibility = GONE
        } else {
            mBinding.tvRemind.text = showContent
            mBinding.groupRemind.visibility = VISIBLE

            // A tip view event is sent on every refresh that has non-empty showContent, not only
            // on the first one.
            TrackAgent.getInstance().track("view", "129-3431", hashMapOf<String, Any?>(
                "cla_id" to claId,
                "tip" to showContent,
                "strategy_info" to mutableMapOf<String, Any>()
            ))
        }
        mBinding.btnOpe.text = bottomButtonBean.showName ?: ""

        // For the pre-selection types CHOSE and HAVE_CHOSE, the cart entry shows the pre-cart
        // label; all other types show the normal cart label.
        mBinding.tvCart.text = if (type == DetailBottomButtonBean.Type.CHOSE.value ||
            type == DetailBottomButtonBean.Type.HAVE_CHOSE.value
        )
            resources.getString(R.string.course_pres_cart) else
            resources.getString(R.string.course_course_cart)

        // getTypeByTypeValue may return null for an unknown value. The previous background then
        // stays in place.
        DetailBottomButtonBean.getTypeByTypeValue(type)
            ?.let { mBinding.btnOpe.setBackgroundResource(it.bgResId) }
        visibility = VISIBLE
    }

    /**
     * The new type is written back into the bean, so the next main-button click dispatches on it.
     * A FOLLOWED click opens the unfollow dialog and a FOLLOW click asks to follow. With no bean,
     * only the label changes.
     */
    fun onAttentionSuccess(isAttention: Boolean) {
        val type =
            if (isAttention) DetailBottomButtonBean.Type.FOLLOWED else DetailBottomButtonBean.Type.FOLLOW
        mBinding.btnOpe.text = type.showName
        if (bottomButtonBean != null) {
            bottomButtonBean!!.type = type.value
        }
    }

    /**
     * Marks the course as pre-selected, which leaves the main button inert on the next click. It
     * then asks the host for a new cart count.
     */
    fun onPreAddSuccess() {
        val type = DetailBottomButtonBean.Type.HAVE_CHOSE
        bottomButtonBean?.type = type.value
        mBinding.btnOpe.text = type.showName
        requestCartCount()
    }

    private fun toSobotActivity() {
        // The callback fires only when the login check returns true.
        if (CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            callback?.onToSobotClick()
        }
    }

    /**
     * Stops when the user fails the login check, or when the city/grade check returns true.
     * Otherwise it opens the cart route with fixed extras.
     */
    private fun toCartActivity() {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")
            || CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade("")
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString("addresstype", "frommypage")
        //跳转到购课单
        ARouter.getInstance().build("/course/CourseCartActivity")
            .with(bundle)
            .withString("JumpSource", "landingpage")
            .withString("msg", "")
            .withString("activityId", "")
            .navigation(context)
    }

    /**
     * The gates run in a fixed order: login, network, complete profile, bean present. Only then
     * does the type decide the action. Several types (SIGN_IN, NOT_START, HAVE_CHOSE,
     * CAN_NOT_HAVE, CAN_NOT_CHOSE) end with no action, and an unknown type falls through with
     * none.
     */
    private fun onOpeBtnClick() {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            return
        }
        if (!NetworkUtil.isNetAvailable(context)) {
            ToastUtil.show(context, context.getString(R.string.common_ktx_net_error))
            return
        }
        if (!XesCompleteInfo.userInfoIsComple()) {
            callback?.onCompleteInfo()
            return
        }
        if (bottomButtonBean == null) {
            ToastUtil.show(context, context.getString(R.string.course_register_error_des))
            return
        }
        val type = bottomButtonBean!!.type
        if (type == DetailBottomButtonBean.Type.SIGN_IN.value) {
            return
        }
        if (type == DetailBottomButtonBean.Type.FOLLOW.value) {
            callback?.onAttentionClick(true)
            return
        }
        if (type == DetailBottomButtonBean.Type.FOLLOWED.value) {
            // The dialog is created once and kept. Its title, content and buttons are set again on
            // each click, so a popup from a newer bean is used.
            if (attentionRemindDialog == null) {
                attentionRemindDialog = CommonDialog(context)
            }
            // The bean's popup text takes priority over the string resources. In both cases the
            // positive button asks to unfollow and the negative one only closes the dialog.
            if (bottomButtonBean?.popup != null) {
                attentionRemindDialog?.setTitle(bottomButtonBean?.popup?.title)
                attentionRemindDialog?.setContent(bottomButtonBean?.popup?.content)
                attentionRemindDialog?.setPositiveButton(bottomButtonBean?.popup?.mainButton) {
                    callback?.onAttentionClick(false)
                }
                attentionRemindDialog?.setNegativeButton(bottomButtonBean?.popup?.secondButton) {
                }
            } else {
                attentionRemindDialog?.setTitle(resources.getString(R.string.course_cancel_attention_title))
                attentionRemindDialog?.setContent(resources.getString(R.string.course_cancel_attention_remark))
                attentionRemindDialog?.setPositiveButton(resources.getString(R.string.course_confirm_cancellation)) {
                    callback?.onAttentionClick(false)
                }
                attentionRemindDialog?.setNegativeButton(resources.getString(R.string.course_continue_attention)) { }
            }
            attentionRemindDialog?.show()
            return
        }
        if (type == DetailBottomButtonBean.Type.NOT_START.value) {
            return
        }
        if (type == DetailBottomButtonBean.Type.CHOSE.value) {
            callback?.onPreAddClick()
            return
        }
        if (type == DetailBottomButtonBean.Type.HAVE_CHOSE.value) {
            return
        }
        if (type == DetailBottomButtonBean.Type.ASK.value) {
            loginSource = "课程详情页_顾问"
            toSobotActivity()
            return
        }
        if (type == DetailBottomButtonBean.Type.CAN_NOT_HAVE.value || type == DetailBottomButtonBean.Type.CAN_NOT_CHOSE.value) {
            return
        }
        if (type == DetailBottomButtonBean.Type.DIAGNOSIS.value) {
            // Navigates only when the bean carries a url. A null url makes the click do nothing.
            bottomButtonBean?.url?.let {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", it)
                    .navigation(context)
            }
            return
        }
        if (type == DetailBottomButtonBean.Type.SIGN_UP.value) {
            // The sign-up variants pass through check2ShowTipsDialog, so a class-change notice can
            // be confirmed before the callback runs.
            check2ShowTipsDialog {
                callback?.onSignUp()
            }
            return
        }
        if (type == DetailBottomButtonBean.Type.ZERO_SIGN_UP.value) {
            check2ShowTipsDialog {
                callback?.onImmediateSignUp()
            }
            return
        }
        if (type == DetailBottomButtonBean.Type.EMPTY_GRADE.value) {
            callback?.onCompleteInfo()
            return
        }
        if (type == DetailBottomButtonBean.Type.COUPON_SIGN_UP.value) {
            check2ShowTipsDialog {
                callback?.onCouponSignUp()
            }
            return
        }
        if (type == DetailBottomButtonBean.Type.ZERO_COUPON_SIGN_UP.value) {
            check2ShowTipsDialog {
                callback?.onZeroCouponSignUp()
            }
            return
        }
        if (type == DetailBottomButtonBean.Type.HAVE_CART.value) {
            loginSource = "课程详情页_购课单"
            toCartActivity()
            return
        }
        if (type == DetailBottomButtonBean.Type.HAVE_BUY.value) {
            ARouter.getInstance().build("/xes/app/OrderPayActivity")
                .withInt("paytype", 1)
                .navigation(context)
            return
        }
        if (type == DetailBottomButtonBean.Type.ADVISER_WECHAT.value) {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString(
                    "xes_url",
                    "talxesapp://BusinessService/XesAppCounselorService/JumpToCounselorPage?channelId=60"
                )
                .navigation(context)
            return
        }
        if (type == DetailBottomButtonBean.Type.CONTACT_TEACHER.value) {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString(
                    "xes_url",
                    "talxesapp://BusinessService/XesAppCounselorService/JumpToCounselorPage?channelId=61&subjectId=${detailInfoFun.invoke()?.subjectId}&classId=$claId"
                )
                .navigation(context)
            return
        }
        if (type == DetailBottomButtonBean.Type.NO_DIAGNOSE_TIMES.value) {
            EntranceSchoolAssessActivity.startWithIntent(
                context, "65", claId, selectCity,
                detailInfoFun.invoke()?.claName
            )
            return
        }
        if (type == DetailBottomButtonBean.Type.NO_DIAGNOSE_TEST_PAPER.value) {
            showNoDiagnoseTestDialog()
            return
        }
    }

    /**
     * The tips dialog appears only when isShowTips is 1 and changeTips is not empty. Otherwise
     * successFun runs at once. The positive button runs successFun and the negative one only
     * closes the dialog.
     */
    private fun check2ShowTipsDialog(successFun: () -> Unit) {
        if (detailInfoFun.invoke()?.isShowTips == 1 && detailInfoFun.invoke()?.changeTips.isNullOrEmpty()
                .not()
        ) {
            val commonDialog = CommonDialog(context)
            commonDialog.setTitle(resources.getString(R.string.course_class_tips))
            var content = ""
            // The content joins the reason and each tip, each followed by a full-width comma, then
            // adds the closing resource text. For example, reason "R" with tips ["a","b"] gives
            // "R，a，b，" followed by that text.
            if (detailInfoFun.invoke()?.changeReason.isNullOrEmpty().not()) {
                content = "${detailInfoFun.invoke()?.changeReason}，"
            }
            detailInfoFun.invoke()?.changeTips?.forEach {
                content += "${it}，"
            }
            content += resources.getString(R.string.course_class_reason)
            commonDialog.setContent(content)
            commonDialog.setNegButtonColor(resources.getColor(R.color.COURSE_COLOR_FF4B4B))
            commonDialog.setNegativeButton(detailInfoFun.invoke()?.buttonLeftCopyWriting, null)
            commonDialog.setPositiveButton(detailInfoFun.invoke()?.buttonRightCopyWriting) {
                successFun()
            }
            commonDialog.show()
        } else {
            successFun()
        }
    }

    /**
     * Returns null until setData replaces it. Before that, tip checks pass straight through and
     * detail fields read as null.
     */
    private var detailInfoFun: () -> ClassDetailBean? = { null }



    /**
     * A count below 1, including 0 and negatives, hides the badge. For example, 3 shows a "3"
     * badge styled with the fixed size, padding and colour.
     */
    fun setCartNum(num: Int) {
        cartNum = num
        if (cartNum < 1) {
            mBinding.bvCartNum.visibility = View.GONE
        } else {
            mBinding.bvCartNum.visibility = View.VISIBLE
            mBinding.bvCartNum.setBadgeNumber(cartNum)
                .setBadgeGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                .setBadgeTextSize(10f, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_F03426))
                .setBadgePadding(2f, true)
                .setShowShadow(false)
        }
    }

    fun setCartNumIncreasing() {
        setCartNum(cartNum + 1)
    }

    /**
     * Guests never trigger a request. The flag sent to the host is true only for the CHOSE and
     * HAVE_CHOSE types, and false when there is no bean.
     */
    fun requestCartCount() {
        if (LoginSpiManager.instance.isGuest()) {
            return
        }
        if (bottomButtonBean == null) {
            callback?.requestCartCount(false)
            return
        }
        callback?.requestCartCount(bottomButtonBean?.type == DetailBottomButtonBean.Type.CHOSE.value || bottomButtonBean?.type == DetailBottomButtonBean.Type.HAVE_CHOSE.value)
    }

    fun hideChangeStudentView() {
        mBinding.groupChange.visibility = View.GONE
    }

    /**
     * Does nothing when the state carries no data. The row shows only when the request succeeded,
     * the bean exists, its type is not SIGN_IN, CAN_NOT_HAVE or CAN_NOT_CHOSE, and the remind row
     * is not visible.
     */
    fun showChangeStudent(
        accountData: BaseMvvmUiState<StudentListBean>
    ) {
        val data = accountData.data ?: return
        val view = if (bottomButtonBean == null) {
            View.GONE
        } else {
            val type =bottomButtonBean!!.type
            if (accountData.isSuccess && type != DetailBottomButtonBean.Type.SIGN_IN.value &&
                type != DetailBottomButtonBean.Type.CAN_NOT_HAVE.value &&
                type != DetailBottomButtonBean.Type.CAN_NOT_CHOSE.value &&
                mBinding.groupRemind.visibility != VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        mBinding.groupChange.visibility = view
        mBinding.vChangeIcon.text = "${resources.getString(R.string.course_current_stu)} ${PreferenceUtil.getStr("user_name")}"
        // Each call installs a new click listener, so the click always passes the latest student
        // list.
        mBinding.btnChange.onNoDoubleClick {
            callback?.onChangeStudentClick(data)
        }
        // The view event is sent only when the visibility changes. For example, a first result of
        // GONE sends nothing, because the stored value also starts at GONE.
        if (view == changeViewVisibility) {
            return
        }
        changeViewVisibility = view
        TrackAgent.getInstance().track("view", "129-4595", HashMap<String, Any?>().apply {
            this["stu_id"] = PreferenceUtil.getStr("student_id")
        })
    }

    /**
     * Rewrites only the label, reading the user name stored in preferences at call time.
     */
    fun updateStudent() {
        val content = "当前学员: ${PreferenceUtil.getStr("user_name")}"
        mBinding.vChangeIcon.text = content
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 40dp at density
     * 2.75 gives 110.5, and 110.5 + 0.5 truncates to 111.
     */
    private fun dp2px(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Shows nothing when the bean has no popup. Confirming in the dialog sends a click event,
     * closes the dialog and requests an adviser.
     */
    private   fun showNoDiagnoseTestDialog(){
        val popup = bottomButtonBean?.popup
        if(popup!=null) {
            if (noDiagnoseTestPaterDialog == null) {
                noDiagnoseTestPaterDialog = NoDiagnoseTestPaterDialog(context, object :
                        NoDiagnoseTestPaterDialog.Callback {
                    override fun onConfirm2Teacher() {
                        TrackAgent.getInstance().track("click", "click_pBrhsLK7", HashMap<String, Any?>(2).apply {
                            put("classid", claId)
                            put("class_name", detailInfoFun.invoke()?.claName)
                        })
                        noDiagnoseTestPaterDialog?.dismiss()
                        onGetCourseAdviser()
                    }
                })
            }
            noDiagnoseTestPaterDialog?.setContent(popup.content, popup.mainButton)
            noDiagnoseTestPaterDialog?.show()
            TrackAgent.getInstance().track("view", "view_wsPVL4K7", HashMap<String, Any?>(2).apply {
                put("classid", claId)
                put("class_name", detailInfoFun.invoke()?.claName)
            })
        }
    }

    /**
     * Requests an adviser for channel "63" in the selected city. A non-null result with a
     * non-empty city first posts a user-info refresh event, then is handed to
     * processClickRequestResult. A failure shows its message as a toast.
     */
    private fun onGetCourseAdviser() {
        val adviserRequestBean = AdviserRequestBean()
        adviserRequestBean.channelId="63"
        adviserRequestBean.selectCity=this.selectCity

        CommonCourseAdviserRequest.getAdviserInfo(adviserRequestBean, object :
            CommonCourseAdviserRequest.CallBack {
            override fun onSuccess(data: AdviserWechatBean?) {
                if (data != null) {
                    context?.let {
                        if(!TextUtils.isEmpty(data.city)){
                            EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                        }
                        CommonCourseAdviserRequest.processClickRequestResult(it,data)
                    }
                }

            }
            override fun onFailure(errorMsg: String) {
                ToastUtil.show(context, errorMsg)

            }
        },true)
    }

    /**
     * Uses the same login and city/grade gates as the cart. When they pass, it routes to the
     * counselor page with channel 14.
     */
    internal fun toAdviserWechat() {
        if (!CheckLoginUtils.checkAndNavigateToLogin(loginSource, "") ||
            CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade("")
        ) {
            return
        }
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
            .withString(
                "xes_url",
                "talxesapp://BusinessService/XesAppCounselorService/JumpToCounselorPage?channelId=14"
            )
            .navigation(context)
    }

    /**
     * Lets the host carry out the actions this view only triggers: profile completion, sign-up
     * variants, follow changes, pre-adding, cart counts and student switching.
     */
    interface Callback {
        fun onCompleteInfo()

        fun onToSobotClick()

        /**
         * Called from the cart entry when the bean type is CHOSE or HAVE_CHOSE.
         */
        fun onYuxuandanClick()

        fun onImmediateSignUp()

        fun onSignUp()

        fun onCouponSignUp()

        fun onZeroCouponSignUp()

        /**
         * true asks to follow, from a FOLLOW click. false asks to unfollow, from the FOLLOWED
         * dialog's positive button.
         */
        fun onAttentionClick(isAttention: Boolean)

        fun onPreAddClick()

        /**
         * isPre is true when the current bean type is CHOSE or HAVE_CHOSE.
         */
        fun requestCartCount(isPre: Boolean)

        /**
         * Receives the student list captured by the latest showChangeStudent call.
         */
        fun onChangeStudentClick(studentList: StudentListBean)
    }
}
