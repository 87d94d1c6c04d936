/*
 * Turns the server responses of a one-tap class sign-up and pay flow into dialogs, toasts, page
 * navigation and calls on a host Callback. Sign-up and create-order failures go through
 * immediatePayCreateOrderFail into the two onRegisterInnerError overloads, which choose a reaction
 * by numeric status and event string. A successful prepare either submits an order straight away
 * through immediatePaySaveOrder or opens the confirm-order page. Order-detail results then go to
 * onRequestOrderResResult, which either hands off to the cashier or to startPay, or retries
 * through orderResException and queryTimer. Those retries share the queryTime counter and
 * queryTimeDisposable, and every visible dialog hidden by onDialogError or onRelease is the one
 * stored in unCancelDialog.
 */
package com.garrora.xes.business.course.mvvm.detail.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.player.util.StringUtils
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.CreateOrderResult
import com.garrora.xes.business.course.mvvm.detail.entity.EvauationUrl
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest
import com.garrora.xes.business.course.mvvm.detail.entity.PayTradeParams
import com.garrora.xes.business.course.mvvm.detail.entity.PayTradeResult
import com.garrora.xes.business.course.mvvm.detail.entity.PurchaseOrderBean
import com.garrora.xes.business.course.mvvm.detail.entity.SubmitOrderBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Holds per-flow state (retry count, pending timer, current blocking dialog), so one instance
 * should serve one pay flow and get onRelease when its screen goes away; every outward effect goes
 * through the nullable callback, and a null callback silently drops them.
 */
class ImmediatePayHelper(private val callback: Callback?) {
    /**
     * Retries left for the order-detail query. It starts at 3 and is reset to MAX_QUERY_COUNT only
     * when a one-tap order is submitted; queryTimer decrements it before each scheduled retry.
     */
    private var queryTime = 3
    /**
     * Only the most recently scheduled retry timer is kept; each new schedule overwrites the
     * reference, and onRelease disposes whichever is held.
     */
    private var queryTimeDisposable: Disposable? = null
    /**
     * The dialog that onDialogError and onRelease dismiss. Dialogs built in the diagnose overload
     * and in onRequestEvauationUrlResult are never stored here, so those two methods cannot
     * dismiss them.
     */
    private var unCancelDialog: CommonDialog? = null

    /**
     * Shows a blocking diagnose dialog whose title and body come from msgCodeMode; used only for
     * the create-order failure whose data code and msg are both "-2".
     */
    private fun onRegisterInnerError(
        act: Activity,
        msgCodeMode: MsgCodeMode,
        errorMsg: String?
    ) {
        val dialog = createUnCancelDialog(
            act, msgCodeMode.diagnose_title,
            msgCodeMode.diagnose_content
        )
        // The same variable is reassigned below, but each button captures the listener value
        // passed at its own setter call, so Close and Contact keep distinct actions.
        var listener = View.OnClickListener {
            onDialogError()
        }
        dialog.setNegativeButton("关闭", listener)
        listener = View.OnClickListener {
            dialog.dismiss()
            val diagnoseUrl = msgCodeMode.diagnose_url
            // diagnose_url is used as a phone number only when it is non-empty and numeric;
            // otherwise errorMsg is toasted instead. For example "4001234567" opens the dialer
            // with "tel:4001234567", while any text with letters falls back to the toast.
            if (TextUtils.isEmpty(diagnoseUrl) ||
                !StringUtils.isNumeric(diagnoseUrl)
            ) {
                CenterToastUtil.showTips(act, errorMsg)
            } else {
                act.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$diagnoseUrl")
                    )
                )
            }
        }
        dialog.setPositiveButton("联系客服", listener)
        dialog.show()
    }

    /**
     * 根据报名接口返回的错误码提示用户或跳转到对应页面
     */
    private fun onRegisterInnerError(
        act: Activity,
        classDetailBean: ClassDetailBean?,
        status: Int?,
        msg: String?,
        event: String?,
        timeinfo: String?,
        isSecondClass: Boolean,
        immediateRegisterAndPayForClass: Boolean,
        from: String?
    ) {
        // Every status except CODE_REG_FAIL_5 hides loading up front, including a null status that
        // falls to else; that branch hides loading itself after choosing between its dialog and
        // navigation.
        if (status != CODE_REG_FAIL_5) {
            callback?.onHideLoading()
        }
        when (status) {
            CODE_REG_FAIL_5 -> {
                // For a second class the user only sees the server message; otherwise the
                // registration plugin page opens with the class id, binding class id (empty when
                // absent), class type and the whole ClassDetailBean passed as a Serializable
                // extra.
                if (isSecondClass) {
                    callback?.onHideLoading()
                    val dialog = createUnCancelDialog(
                        act, null,
                        msg
                    )
                    unCancelDialog = dialog
                    unCancelDialog?.setOneButton(
                        "知道了"
                    ) { v: View? -> onDialogError() }
                    unCancelDialog?.show()
                } else {
                    ARouter.getInstance().build("/xes/app/RegistPluginActivity")
                        .withString("claId", classDetailBean?.claId)
                        .withString(
                            "bindingClassId",
                            classDetailBean?.studyRoomInfo?.bindingClassId ?: ""
                        )
                        .withString("classType", classDetailBean?.classType)
                        .withBoolean("immediateTransferClass", true)
                        .withString("sourceFrom", from)
                        .withSerializable("classinfo", classDetailBean)
                        .navigation(act)
                }
                callback?.onHideLoading()
            }
            // Both codes ask the host for an evaluation URL, built from the class's year, term,
            // subject and grade with nulls sent as empty strings. A null class bean returns
            // without a request, and loading has already been hidden above.
            CODE_REG_FAIL_9, YUXUAN_CODE_FAIL_RUXUE -> {
                if (classDetailBean == null) {
                    return
                }
                val map: MutableMap<String, String> = HashMap()
                map["year"] = classDetailBean.year ?: ""
                map["termId"] = classDetailBean.termId ?: ""
                map["termName"] = classDetailBean.termName ?: ""
                map["subjectId"] = classDetailBean.subjectId ?: ""
                map["subjectName"] = classDetailBean.subjectName ?: ""
                map["gradeId"] = classDetailBean.gradeId ?: ""
                map["gradeName"] = classDetailBean.gradeName ?: ""
                callback?.getEvaluationUrl(map)
            }
            // For a repeated sign-up the event string picks the reaction: "1" toasts and opens the
            // cart page, "2" and "3" show a dialog whose view button opens the order page with
            // paytype 0 or 1, and any other event only toasts a non-empty msg.
            REGISTERED_CLASS_HAVED -> when (event) {
                SameClassType.RECOMMONDSHOP -> {
                    CenterToastUtil.showTips(act, "该课程已报名成功，自动跳转至购课单去缴费")
                    ARouter.getInstance().build("/course/CourseCartActivity")
                        .with(Bundle().apply {
                            putString("addresstype", "frommypage")
                        })
                        .withString(
                            "JumpSource",
                            "landingpage"
                        )
                        .withString("msg", "")
                        .withString("activityId", "")
                        .navigation(act)
                }
                SameClassType.WAITPAY -> {
                    val dialog = createUnCancelDialog(
                        act, "报名失败了",
                        "该课程有未缴费订单"
                    )
                    unCancelDialog = dialog
                    unCancelDialog?.setNegativeButton(
                        "关闭"
                    ) { view: View? -> onDialogError() }
                    unCancelDialog?.setPositiveButton(
                        "去查看"
                    ) { view: View? ->
                        ARouter.getInstance().build("/xes/app/OrderPayActivity")
                            .withInt("paytype", 0).navigation(act)
                    }
                    unCancelDialog?.show()
                }
                SameClassType.PAYED -> {
                    val dialog = createUnCancelDialog(
                        act, "报名失败了",
                        "您已缴费该班级，无需重复报名"
                    )
                    unCancelDialog = dialog
                    unCancelDialog?.setNegativeButton(
                        "关闭"
                    ) { view: View? -> onDialogError() }
                    unCancelDialog?.setPositiveButton(
                        "去查看"
                    ) { view: View? ->
                        ARouter.getInstance().build("/xes/app/OrderPayActivity")
                            .withInt("paytype", 1).navigation(act)
                    }
                    unCancelDialog?.show()
                }
                else -> if (!TextUtils.isEmpty(msg)) {
                    CenterToastUtil.showTips(act, msg)
                }
            }
            // The modify button opens the grade picker, preselecting the stored user_grade_id and
            // passing the local city code, then calls onDialogError to hide loading and close this
            // dialog.
            CODE_REG_FAIL_4 -> {
                val dialog = createUnCancelDialog(
                    act, null,
                    msg
                )
                unCancelDialog = dialog
                unCancelDialog?.setNegativeButton(
                    "关闭"
                ) { view: View? -> onDialogError() }
                unCancelDialog?.setPositiveButton(
                    "去修改"
                ) {
                    ARouter.getInstance().build("/xeslogin/GradActivity")
                        .withString(
                            "selected",
                            PreferenceUtil.getStr("user_grade_id")
                        )
                        .withString("cityCode", XesCityUtils.getLocalCity().cityCode)
                        .withBoolean("save", true)
                        .navigation(act)
                    onDialogError()
                }
                unCancelDialog?.show()
            }
            // For the one-tap flow (immediateRegisterAndPayForClass true) the server msg is shown
            // as is, with null becoming empty. Otherwise a local template embeds timeinfo, so
            // timeinfo "9:00" yields the not-yet-open text ending in "请于 9:00 进行报名".
            CODE_REG_FAIL_8 -> {
                var outMsg = ""
                outMsg = if (immediateRegisterAndPayForClass) {
                    msg ?: ""
                } else {
                    "还没到报名时间，请于 $timeinfo 进行报名"
                }
                val dialog = createUnCancelDialog(
                    act,
                    null, outMsg
                )
                unCancelDialog = dialog
                unCancelDialog?.setOneButton(
                    "知道了"
                ) { v: View? -> onDialogError() }
                unCancelDialog?.show()
            }
            // Same choice as the branch above, but the local template states the registration
            // deadline that has passed, with timeinfo inserted.
            CODE_REG_FAIL_14 -> {
                var outMsg = ""
                outMsg = if (immediateRegisterAndPayForClass) {
                    msg ?: ""
                } else {
                    "报名时间已于 $timeinfo 截止"
                }
                val dialog = createUnCancelDialog(
                    act,
                    null, outMsg
                )
                unCancelDialog = dialog
                unCancelDialog?.setOneButton(
                    "知道了"
                ) { v: View? -> onDialogError() }
                unCancelDialog?.show()
            }
            // Same choice again; here timeinfo is placed between "第" and "节课", as the lesson at
            // which sign-up closed.
            CODE_REG_FAIL_15 -> {
                var outMsg = ""
                outMsg = if (immediateRegisterAndPayForClass) {
                    msg ?: ""
                } else {
                    "报名时间已于第" + timeinfo + "节课截止"
                }
                val dialog = createUnCancelDialog(
                    act,
                    null, outMsg
                )
                unCancelDialog = dialog
                unCancelDialog?.setOneButton(
                    "知道了"
                ) { v: View? -> onDialogError() }
                unCancelDialog?.show()
            }
            CODE_REG_FAIL_10, ATTENTION_CODE_FAIL_NO -> {
                val dialog = createUnCancelDialog(
                    act, null, msg
                )
                unCancelDialog = dialog
                unCancelDialog?.setOneButton(
                    "知道了"
                ) { v: View? -> onDialogError() }
                unCancelDialog?.show()
            }
            // These two codes only toast; loading was already hidden before the when, so no
            // onDialogError call is needed.
            YUXUAN_CODE_FAIL_NO, YUXUAN_HAVED -> CenterToastUtil.showTips(act, msg)
            else -> {
                // Any unlisted status, null included, toasts the message and runs onDialogError so
                // loading is hidden and a stored dialog is dismissed.
                CenterToastUtil.showTips(act, msg)
                onDialogError()
            }
        }
    }

    /**
     * Shows the evaluation dialog when the request succeeded and returned data; its confirm button
     * routes by state and url, while cancel only closes it.
     */
    fun onRequestEvauationUrlResult(
        act: Activity,
        uiState: BaseMvvmUiState<EvauationUrl>,
        classDetialInfo: ClassDetailBean?
    ) {
        val data = uiState.data
        if (data != null && uiState.isSuccess) {
            val dialog = createUnCancelDialog(act, data.title, data.content)
            // State "1" labels the button for choosing courses and later routes through the scheme
            // manager; any other state, null included, labels it for evaluation and opens a web
            // view.
            val `in` = if ("1" == data.state) "去选课" else "去评估"
            dialog.setNegativeButton("取消") { v: View? -> dialog.dismiss() }
            dialog.setPositiveButton(`in`) { v: View? ->
                dialog.dismiss()
                val url = data.url
                // A null or empty url makes the confirm button merely close the dialog.
                if (url != null && !TextUtils.isEmpty(url)) {
                    if ("1" == data.state) {
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", url)
                            .navigation(act)
                    } else {
                        // A fromcard query parameter is appended using "&" when the url already
                        // has a query and "?" otherwise, so "page?a=1" becomes
                        // "page?a=1&fromcard=…" and "page" becomes "page?fromcard=…".
                        val tempUrl = url + (if (url.contains("?")) "&" else "?") + "fromcard=选课详情页报名"
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("title", "")
                            .withString("url", tempUrl)
                            .withString(
                                "levelId", classDetialInfo?.levelId ?: ""
                            )
                            .withBoolean("isReadH5Title", true)
                            .navigation(act)
                    }
                }
            }
            dialog.show()
        }
        // Runs on success and failure alike, so loading is always hidden after this result, even
        // when no dialog was shown.
        onDialogError()
    }

    /**
     * 拿到订单信息，是否提交该订单信息
     */
    fun onRequestPrepareOrderResult(
        act: Activity,
        uiState: BaseMvvmUiState<CreateOrderResult>,
        classDetailInfo: ClassDetailBean?,
        sourceFrom: String,
        storyId: String,
        channel: String,
        type: Int
    ) {
        // Success with data either submits the order directly or opens the confirm page; every
        // other outcome goes to the failure path, which decodes response.code.
        if (uiState.isSuccess && uiState.data != null) {
            val bean = uiState.data
            bean?.let {
                if (it.isShouldOneKeyPay()) {
                    // The submit bean is filled only from the first promotion group's first class;
                    // when either is null or missing, the bean is still submitted with its default
                    // fields.
                    val sub = SubmitOrderBean()
                    if (!it.promotGroups.isNullOrEmpty()) {
                        val purchaseCourseBean =
                            it.promotGroups?.get(0)
                        if (purchaseCourseBean != null) {
                            val classes = purchaseCourseBean.classes
                            if (!classes.isNullOrEmpty()) {
                                val basePurchaseCourseBean =
                                    classes[0]
                                if (basePurchaseCourseBean != null) {
                                    sub.classId = basePurchaseCourseBean.classId
                                    sub.classType =
                                        basePurchaseCourseBean.classType.toString()
                                    sub.orderToken = it.orderToken
                                    sub.goodsType =
                                        basePurchaseCourseBean.goodsType
                                    sub.storyId = storyId
                                    sub.channel = channel
                                    // A type of 0 leaves sourceType at the bean's default instead
                                    // of writing 0.
                                    if (type != 0) {
                                        sub.sourceType = type
                                    }
                                    // Only coupons with a non-null couponNum are sent, in list
                                    // order; a null coupon list gives an empty couponIds list, not
                                    // null.
                                    val coupons: MutableList<String> = ArrayList()
                                    val couponList = basePurchaseCourseBean.coupons
                                    if (couponList != null) {
                                        for (couponModel in couponList) {
                                            couponModel?.couponNum?.let { couponNum -> coupons.add(couponNum) }
                                        }
                                    }
                                    sub.couponIds = coupons
                                    sub.bindingClassId =
                                        classDetailInfo?.studyRoomInfo?.bindingClassId ?: ""
                                }
                            }
                        }
                    }
                    // Resets the retry budget before the submit, so the order-detail polling that
                    // may follow starts with the full count of retries.
                    queryTime = MAX_QUERY_COUNT
                    callback?.immediatePaySaveOrder(sub, it, false)
                } else { //跳转到确认订单页面
                    // The whole CreateOrderResult is serialized with Gson into a string extra for
                    // the confirm page to rebuild.
                    ARouter.getInstance().build("/xes/app/PYConfirmOrderActivity")
                        .withString("beanStr", Gson().toJson(bean))
                        .withString("fromWhereType", "confirmOrder")
                        .withBoolean("isImmediatePay", true)
                        .navigation(act)
                }
            }
        } else {
            immediatePayCreateOrderFail(act, classDetailInfo, uiState, sourceFrom)
        }
    }

    /**
     * 一键支付，创建订单接口失败
     */
    private fun immediatePayCreateOrderFail(act: Activity,
                                            classDetailInfo: ClassDetailBean?,
                                            response: BaseMvvmUiState<CreateOrderResult>,
                                            from: String) {
        try {
            // A null or non-numeric code makes parseInt throw; the catch below then hides loading
            // and toasts errorMsg, and it also catches any exception thrown inside the branch
            // handlers.
            val status: Int = Integer.parseInt(response.code)
            when (status) {
                CODE_REG_FAIL_9 -> {
                    val data = response.data
                    if (data != null) {
                        val code = data.code
                        val msg = data.msg
                        // Only the exact pair code "-2" and msg "-2" uses the diagnose dialog; any
                        // other data under this status is routed as a sign-up error with data.code
                        // as the event.
                        if ("-2" == code && "-2" == msg) {
                            val msgCodeMode = MsgCodeMode()
                            msgCodeMode.code = data.code
                            msgCodeMode.msg = data.msg
                            msgCodeMode.diagnose_url = data.diagnoseUrl
                            msgCodeMode.diagnose_title = data.diagnoseTitle
                            msgCodeMode.diagnose_content = data.diagnoseContent
                            onRegisterInnerError(act, msgCodeMode, response.errorMsg)
                        } else {
                            // timeinfo is passed as "" and the immediate flag as true, so the
                            // time-based branches show the server message rather than a template
                            // with a blank time.
                            onRegisterInnerError(
                                act, classDetailInfo, status, response.errorMsg,
                                data.code, "", false, true, from
                            )
                        }
                    } else {
                        CenterToastUtil.showTips(act, response.errorMsg)
                    }
                }
                else -> {
                    // For other statuses the event is the data code, or "" when data or its code
                    // is null, which falls to the plain toast inside the repeated-sign-up branch.
                    val event = response.data?.code ?: ""
                    onRegisterInnerError(
                        act, classDetailInfo, status, response.errorMsg, event, "",
                        false, true, from
                    )
                }
            }
        } catch (e: Exception) {
            callback?.onHideLoading()
            CenterToastUtil.showTips(act, response.errorMsg)
        }
    }

    /**
     * 提交订单信息成功，展示支付方式
     *
     * @param res
     * @param sr
     * @param qs
     */
    fun onRequestSubmitOrderResult(
        res: GetOrderDetailRequest?,
        sr: CreateOrderResult?,
        qs: Boolean
    ) {
        // A null request gives a null order number, which is passed through unchanged to the host.
        val orderNo = res?.orderNo
        FinishTimeHelper.start("ImmediatePayHelperRequestOrderRes")
        callback?.requestOrderRes(orderNo, sr, qs)
    }

    fun onRequestDoTradeResult(
        content: Context,
        response: BaseResponse<PayTradeResult?>,
        body: PayTradeParams?,
        sr: CreateOrderResult?
    ) {
        // Loading is hidden before the result is inspected, so every outcome below runs with
        // loading already gone.
        callback?.onHideLoading()
        if (response.isSuccess) {
            // A null body makes both comparisons false, so only payType 106 or an orderAmount of
            // exactly "0" reaches the success page here; other successful trades take no action in
            // this method.
            val isFreePay = body?.payType == 106 || body?.orderAmount == "0"
            if (isFreePay) {
                val tradeResult = PayTradeResult()
                tradeResult.payType = "106"
                processPaySuccessPara(sr)
            }
        } else {
            CenterToastUtil.showTips(content, content.getResources().getString(R.string.course_sign_up_fail))
        }
    }

    /**
     * Joins the class ids of every class in every promotion group with commas, skipping null
     * groups, classes and ids. For example ids "11", null and "12" give "11,12"; with no groups
     * the host receives an empty string.
     */
    private fun processPaySuccessPara(sr: CreateOrderResult?) {
        var classIdBuilder = StringBuilder()
        val promotGroups = sr?.promotGroups
        if (promotGroups != null) {
            for (mBean in promotGroups) {
                if (mBean != null) {
                    val classes = mBean.classes
                    if (classes != null) for (bean in classes) {
                        val classId: String = bean?.classId ?: continue
                        if (classIdBuilder.length > 0) {
                            classIdBuilder.append(",")
                        }
                        classIdBuilder.append(classId)
                    }
                }
            }
        }
        classIdBuilder.toString().let {
            callback?.toPaySuccessActivity(sr, it)
        }
    }

    /**
     * 跳入收银台页面或者弹窗展示相关支付
     *
     * @param content
     * @param response
     * @param orderToken
     * @param sr
     * @param needToCheckStand
     */
    fun onRequestOrderResResult(
        content: Context,
        response: BaseResponse<PurchaseOrderBean?>,
        orderToken: String?,
        sr: CreateOrderResult?,
        needToCheckStand: Boolean
    ) {
        // Missing data is treated like a failed query whatever the status says, so it can also
        // enter the retry timer.
        if (response.data == null) {
            orderResException(
                content,
                response, orderToken, response.msg, sr,
                needToCheckStand
            )
            return
        }
        // Status "0" means the order is ready: with needToCheckStand the cashier gets the data;
        // otherwise payment starts from sr, and loading stays visible because startPay takes over.
        // A null sr ends with a failure toast.
        if ("0" == response.status) {
            if (needToCheckStand) { //跳入收银台页面或者弹窗展示相关支付
                callback?.onHideLoading()
                callback?.toCheckStandActivityOrShowError(response.data, null)
            } else if (sr != null) { //直接调起相关支付
                callback?.startPay(sr)
            } else {
                callback?.onHideLoading()
                CenterToastUtil.showTips(content, content.getResources().getString(R.string.course_sign_up_fail))
            }
        } else { //失败 继续查询订单状态
            orderResException(
                content, response, orderToken, response.msg, sr
                , needToCheckStand
            )
        }
    }

    /**
     * 上述接口调用失败(包含500013，超时等异常)，同样的处理：进行定时器调用下单接口直至到达请求次数三次就进行交互告知用户
     */
    fun orderResException(
        context: Context,
        response: BaseResponse<PurchaseOrderBean?>?,
        orderToken: String?,
        msg: String,
        sr: CreateOrderResult?,
        needToCheckStand: Boolean
    ) {
        // A null response or status "500013" schedules a retry; any other status ends the flow by
        // hiding loading and reporting response.msg to the cashier or showing the generic failure
        // toast.
        if (response != null) {
            if ("500013" == response.status) {
                queryTimer(context, orderToken, msg, sr, needToCheckStand)
            } else { //收银台获取失败
                callback?.onHideLoading()
                if (needToCheckStand) { //跳入收银台页面,此处显示错误的message
                    callback?.toCheckStandActivityOrShowError(null, response.msg)
                } else {
                    CenterToastUtil.showTips(context, context.getResources().getString(R.string.course_sign_up_fail))
                }
            }
        } else {
            queryTimer(context, orderToken, msg, sr, needToCheckStand)
        }
    }

    /**
     * 查询
     */
    private fun queryTimer(
        content: Context,
        orderToken: String?, msg: String,
        sr: CreateOrderResult?, needToCheckStand: Boolean
    ) {
        // Each call spends one retry and schedules requestOrderRes after a delay computed from the
        // remaining count. Starting from 3 the delays use 2, 1 and 0; the fourth call finds 0 and
        // reports failure with msg.
        if (queryTime >= 1) {
            queryTime--
            queryTimeDisposable = Observable.timer(
                DelayTimeHelper.getDownDelayTimeInImmediatePayHelper(queryTime),
                TimeUnit.MILLISECONDS
            ).subscribe { callback?.requestOrderRes(orderToken, sr, needToCheckStand) }
        } else { //收银台获取失败
            callback?.onHideLoading()
            if (needToCheckStand) { //跳入收银台页面，此处应该显示error的msg
                callback?.toCheckStandActivityOrShowError(null, msg)
            } else {
                CenterToastUtil.showTips(content, content.getResources().getString(R.string.course_sign_up_fail))
            }
        }
    }

    /**
     * Back presses and outside touches cannot close the dialog, so the user must pick a button; a
     * null title or message leaves the dialog's default in place.
     */
    private fun createUnCancelDialog(content: Context,
                                     title: String?,
                                     message: String?): CommonDialog {
        val builder = CommonDialog(content)
        builder.setCanceledOnTouchOutside(false)
        builder.setCancelable(false)
        if (title != null) builder.setTitle(title)
        if (message != null) builder.setContent(message)
        return builder
    }

    /**
     * 出现报名错误导致流程中断
     */
    private fun onDialogError() {
        // Hides loading and dismisses only the dialog stored in unCancelDialog, if there is one.
        callback?.onHideLoading()
        unCancelDialog?.dismiss()
    }

    /**
     * 释放当前引入的使用
     */
    fun onRelease() {
        // Cancels the pending retry so no requestOrderRes fires after release, and closes the
        // stored dialog; dialogs that were not stored stay open.
        queryTimeDisposable?.dispose()
        unCancelDialog?.dismiss()
    }

    /**
     * Status codes compared against the numeric value parsed from response.code;
     * REGISTERED_CLASS_HAVED is the only one visible outside this class.
     */
    companion object {
        private const val CODE_REG_FAIL_4 = 50304
        private const val CODE_REG_FAIL_5 = 50305
        private const val CODE_REG_FAIL_8 = 50308
        private const val CODE_REG_FAIL_9 = 50309
        private const val CODE_REG_FAIL_10 = 50310
        private const val CODE_REG_FAIL_14 = 50314
        private const val CODE_REG_FAIL_15 = 50315
        private const val ATTENTION_CODE_FAIL_NO = 190001
        private const val YUXUAN_CODE_FAIL_RUXUE = 51907
        private const val YUXUAN_CODE_FAIL_NO = 51905 //当前期望班级非选课班级
        private const val YUXUAN_HAVED = 51901 //已经期望
        /**
         * 用户历史重复报名
         */
        const val REGISTERED_CLASS_HAVED = 100800
        private const val MAX_QUERY_COUNT = 3
    }

    /**
     * Values compared against the event string (the response data code) inside the
     * repeated-sign-up branch.
     */
    interface SameClassType {
        companion object {
            const val RECOMMONDSHOP = "1" //recommendShop
            const val WAITPAY = "2"
            const val PAYED = "3"
        }
    }

    /**
     * Host hooks that carry out network calls, navigation and loading state for this helper.
     */
    interface Callback {
        /**
         * 根据传入的请求参数获取课堂评估信息
         * @param params 需要使用的请求参数集合
         */
        fun getEvaluationUrl(params: MutableMap<String, String>)

        fun toPaySuccessActivity(sr: CreateOrderResult?, classId: String)
        /**
         * Called once from onRequestSubmitOrderResult with an order number, and then again by each
         * retry in queryTimer with the order token it was given.
         */
        fun requestOrderRes(orderToken: String?, sr: CreateOrderResult?, qs: Boolean)
        fun toCheckStandActivityOrShowError(resOrder: PurchaseOrderBean?, msg: String?)
        fun startPay(sr: CreateOrderResult)
        fun onHideLoading()

        /**
         * Called with qs always false in the one-tap path, after queryTime has been reset.
         */
        fun immediatePaySaveOrder(sub: SubmitOrderBean,
                                  sr: CreateOrderResult?,
                                  qs: Boolean)

    }
}
