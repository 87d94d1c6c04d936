/*
 * Collects helpers for the class detail screen: turning a class detail or cart item into share and
 * customer-service payloads, and routing to the registration screen with the extras it reads. It
 * also handles share results, either as a mini-program share after a Glide bitmap load or as a
 * link share or clipboard copy. A notification-permission prompt runs once per app version and
 * always ends by calling an INotification callback. createImmediatePayHelper wires
 * ImmediatePayHelper callbacks to ClassDetailViewModel requests, and getPayTradeParam supplies the
 * fixed payment parameters for the final trade call. Nothing is kept between calls except the
 * saved version string in PreferenceUtil.
 */
package com.garrora.xes.business.course.mvvm.detail.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.ktx.utils.ClipboardUtil
import com.garrora.xes.app.common.utils.PriceUtils
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.permission.PermissionUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.garrora.xes.app.share.listener.ShareListener
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.detail.ClassDetailActivity
import com.garrora.xes.business.course.mvvm.detail.ClassDetailViewModel
import com.garrora.xes.business.course.mvvm.detail.entity.BrowseHistorySimple
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.CreateOrderResult
import com.garrora.xes.business.course.mvvm.detail.entity.DetailParamBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailShareRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailShareResultBean
import com.garrora.xes.business.course.mvvm.detail.entity.ExChangeCodeResp
import com.garrora.xes.business.course.mvvm.detail.entity.PayTradeParams
import com.garrora.xes.business.course.mvvm.detail.entity.PurchaseOrderBean
import com.garrora.xes.business.course.mvvm.detail.entity.SubmitOrderBean
import com.elbevio.business.Business
import com.elbevio.business.util.CommonDataHandleUtil

/**
 * Has no instance members; everything is called through the companion object. The only other
 * member is the INotification callback type.
 */
class DetailEncapsulationUtil {
    companion object {
        /**
         * Copies class fields into a share request; a null classDetail yields a bean whose copied
         * fields are all null. Only the first teacher and the first tutor are used. label_list is
         * left unset when features is null, and becomes an empty string when features is an empty
         * list.
         */
        fun getShareRequestBean(classDetail: ClassDetailBean?): DetailShareRequestBean {
            return DetailShareRequestBean().apply {
                class_id = classDetail?.claId
                course_id = classDetail?.courseId
                cla_name = classDetail?.claName
                class_type = classDetail?.classType
                class_type_name = classDetail?.tagName
                cla_venue_name = classDetail?.claVenueName
                val teacher = classDetail?.teacher
                // isNullOrEmpty smart-casts teacher to non-null and guarantees index 0 exists. The
                // element itself may still be null, hence this?.
                if (!teacher.isNullOrEmpty()) {
                    teacher[0].apply {
                        teacher_name = this?.name
                        picture_url = this?.pictureUrl
                    }
                }
                val tutorTeacher = classDetail?.tutorTeacher
                if (!tutorTeacher.isNullOrEmpty()) {
                    tutorTeacher[0].apply {
                        tutor_teacher_name = this?.name
                        tutor_picture_url = this?.pictureUrl
                    }
                }
                val features = classDetail?.features
                if (null != features) {
                    // Joins the labels with "." and no trailing separator, e.g. labels A, B, C
                    // give "A.B.C". A null label is appended by StringBuilder as the text null.
                    var label = StringBuilder()
                    for (item in features) {
                        if (label.isNotEmpty()) {
                            label.append(".")
                        }
                        label.append(item?.label)
                    }
                    this.label_list = label.toString()
                }
            }
        }

        /**
         * 获取商智客服展示的model
         */
        fun getSobotSkipModel(classDetail: ClassDetailBean): String {
            // Positional constructor; the nulls fill slots this screen has no data for, and the
            // third argument is the constant 1 in both overloads.
            val simple = BrowseHistorySimple(
                classDetail.claId, classDetail.courseId, 1, classDetail.classType, classDetail.claName, null, null, null, null,
                classDetail.claBizType, classDetail.tagId, classDetail.tagName, classDetail.classAddressDetail, null, null, null,
                null, null, classDetail.courseLableType, classDetail.courseLabel, classDetail.classCapacityBtn
            )
            // classDate is only overwritten when the display time is non-empty; otherwise it keeps
            // whatever the constructor gave it.
            if (!TextUtils.isEmpty(classDetail.classTimeDisplay)) {
                simple.classDate = classDetail.classTimeDisplay
            }
            val teacher = StringBuilder()
            var teacherTitle: String? = ""
            classDetail.teacher?.let {
                for (t in it) {
                    // The title stays "" until set, so it comes from the first teacher. If that
                    // teacher's teacherTypeName is null, the title becomes null, no longer equals
                    // "", and is never reassigned.
                    if ("" == teacherTitle) {
                        teacherTitle = t?.teacherTypeName
                    }
                    // Every name, including the last, is followed by two tabs. E.g. teachers A and
                    // B give "A\t\tB\t\t".
                    teacher.append(t?.name).append("\t\t")
                }
            }
            simple.teacher = CommonDataHandleUtil.displayTeacherText(teacherTitle, teacher.toString())

            val tutor = StringBuilder()
            var tutorTitle: String? = ""
            classDetail.tutorTeacher?.let {
                for (t in it) {
                    if ("" == tutorTitle) {
                        // Same first-entry rule as for teachers, applied to the tutor list.
                        tutorTitle = t?.teacherTypeName
                    }
                    tutor.append(t?.name).append("\t\t")
                }
            }
            simple.tutor = CommonDataHandleUtil.displayTeacherText(tutorTitle, tutor.toString())

            // The detail price is formatted through PriceUtils, whereas the cart overload copies
            // its price unformatted.
            simple.price = PriceUtils.formatDoublePrice(classDetail.claPrice.toDouble())

            val buffer = StringBuffer()
            // The result is an HTML fragment: two visible label lines, then the whole
            // BrowseHistorySimple serialized by Gson inside a hidden paragraph. Only the labels
            // render as visible text.
            buffer.append("课程信息：")
            buffer.append("<br/>[班级名称]:")
            buffer.append("<br/><p hidden>").append(Gson().toJson(simple)).append("</p>")

            return buffer.toString()
        }

        /**
         * 获取商智客服展示的model
         */
        fun getSobotSkipModel(classItem: CartOrderListItemBean.OrderClassItem): String {
            // Cart-item variant of the same payload. classType and claBizType are converted to
            // strings, with "" when null, to fit the string slots the detail overload fills
            // directly.
            val simple = BrowseHistorySimple(
                classItem.classId, classItem.courseId, 1, classItem.classType?.toString() ?: "",
                classItem.className, null, null, null, null, classItem.claBizType?.toString() ?: ""
                , classItem.tagId, classItem.tagName, classItem.areaName, null, null, null, null, null,
                classItem.classCapacityLabel, classItem.classCapacityLabelName, classItem.classCapacityTypeName
            )
            if (!TextUtils.isEmpty(classItem.classDisplayTime)) {
                simple.classDate = classItem.classDisplayTime
            }
            val teacher = StringBuilder()
            var teacherTitle: String? = ""
            // Uses the group-level teacherTypeName from teacherInfo, not a per-teacher field. It
            // is read while the title is still "", so effectively on the first iteration.
            classItem.teacherInfo?.teacherList?.let {
                for (t in it) {
                    if ("" == teacherTitle) {
                        teacherTitle = classItem.teacherInfo?.teacherTypeName
                    }
                    teacher.append(t.teacherName).append("\t\t")
                }
            }
            simple.teacher = CommonDataHandleUtil.displayTeacherText(teacherTitle, teacher.toString())

            val tutor = StringBuilder()
            var tutorTitle: String? = ""
            classItem.tutorInfo?.tutorList?.let {
                for (t in it) {
                    if ("" == tutorTitle) {
                        tutorTitle = classItem.tutorInfo?.tutorTypeName
                    }
                    // Tutor names are joined with two trailing tabs each, the same way as teacher
                    // names.
                    tutor.append(t.tutorName).append("\t\t")
                }
            }
            simple.tutor = CommonDataHandleUtil.displayTeacherText(tutorTitle, tutor.toString())

            // Copied as-is, unlike the detail overload, which runs the price through PriceUtils.
            simple.price = classItem.price

            val buffer = StringBuffer()
            buffer.append("课程信息：")
            buffer.append("<br/>[班级名称]:")
            buffer.append("<br/><p hidden>").append(Gson().toJson(simple)).append("</p>")

            return buffer.toString()
        }

        /**
         * When paramBean is present it decides class id and type and is the only source of
         * couponCode. Otherwise class id and type come from the detail and couponCode is left
         * unset. Grade, subject, term, year and level fields are filled only when the detail is
         * non-null.
         */
        fun createExChangeCodeResp(paramBean: DetailParamBean?, classDetailInfoBean: ClassDetailBean?): ExChangeCodeResp {
            var exChangeCodeResp = ExChangeCodeResp().apply {
                if (paramBean != null) {
                    couponCode = paramBean.exchangeCode
                    classId = paramBean.class_id
                    classType = paramBean.class_type
                } else {
                    classId = classDetailInfoBean?.claId
                    classType = classDetailInfoBean?.classType
                }
                if (classDetailInfoBean != null) {
                    gradeId = classDetailInfoBean.gradeId
                    gradeName = classDetailInfoBean.gradeName
                    subjectId = classDetailInfoBean.subjectId
                    subjectName = classDetailInfoBean.subjectName
                    termId = classDetailInfoBean.termId
                    termName = classDetailInfoBean.termName
                    year = classDetailInfoBean.year
                    classLevelId = classDetailInfoBean.levelId
                    // Both classLevelId and classLevelDegreeId receive levelId.
                    classLevelDegreeId = classDetailInfoBean.levelId
                }
            }
            return exChangeCodeResp
        }

        /**
         * Opens RegistPluginActivity for a result under requestCode. bindingClassId falls back to
         * "" when there is no study room info, and isSecondClass is true only when claBizType is
         * exactly "1". This variant passes grade, subject, term and evaluate ids but neither
         * isAllCourse nor promotionId.
         */
        fun classTypeOthersToRegistPlugin(act: Activity, detail: ClassDetailBean, requestCode: Int, sourceFrom: String, couponSignUp: Boolean = false) {
            val bindingClassId: String = detail.studyRoomInfo?.bindingClassId ?: ""
            ARouter.getInstance().build("/xes/app/RegistPluginActivity")
                .withString("claId", detail.claId)
                .withString("bindingClassId", bindingClassId)
                .withBoolean("isSecondClass", "1" == detail.claBizType)
                .withBoolean("shutDownJumpShopcart", false)//关闭自动跳转购物车功能
                .withBoolean("focusStrategy", false)
                .withString("gradeId", detail.gradeId)
                .withString("gradeName", detail.gradeName)
                .withString("levelId", detail.levelId)
                .withString("subjectId", detail.subjectId)
                .withString("subjectName", detail.subjectName)
                .withString("termId", detail.termId)
                .withString("termName", detail.termName)
                .withString("year", detail.year)
                .withString("evaluateClassId", detail.claId)
                .withString("evaluateLevelId", detail.levelId)
                .withString("evaluateLevelDegreeId", detail.levelId)
                .withString("sourceFrom", sourceFrom)
                .withSerializable("classinfo", detail)
                .withBoolean("couponSignUp", couponSignUp)
                .navigation(act, requestCode)
        }

        /**
         * Like the variant above, but passes the caller's type as isAllCourse plus the promotion
         * id, and omits the grade, subject, term and evaluate extras.
         */
        fun noPurchasePatternToRegistPlugin(act: Activity, detail: ClassDetailBean, type: Int, requestCode: Int, sourceFrom: String, couponSignUp: Boolean = false) {
            val bindingClassId: String = detail.studyRoomInfo?.bindingClassId ?: ""
            ARouter.getInstance().build("/xes/app/RegistPluginActivity")
                .withString("claId", detail.claId)
                .withString("bindingClassId", bindingClassId)
                .withBoolean("isSecondClass", "1" == detail.claBizType)//是否是二次上课
                .withInt("isAllCourse", type)
                .withBoolean("shutDownJumpShopcart", false)//关闭自动跳转购物车功能
                .withBoolean("focusStrategy", false)
                .withString("sourceFrom", sourceFrom)
                .withSerializable("classinfo", detail)
                .withSerializable("promotionId", detail.promotions?.promotionId)
                .withBoolean("couponSignUp", couponSignUp)
                .navigation(act, requestCode)
        }

        /**
         * Same extras as noPurchasePatternToRegistPlugin, with isAllCourse fixed at 0 and channel
         * and storyId added. Those two are passed even when null.
         */
        fun withPurchasePatternToRegistPlugin(act: Activity, detail: ClassDetailBean, requestCode: Int, sourceFrom: String, couponSignUp: Boolean = false, channel: String? = null, storyId: String? = null) {
            val bindingClassId: String = detail.studyRoomInfo?.bindingClassId ?: ""
            ARouter.getInstance().build("/xes/app/RegistPluginActivity")
                .withString("claId", detail.claId)
                .withString("channel", channel)
                .withString("storyId", storyId)
                .withString("bindingClassId", bindingClassId)
                .withBoolean("isSecondClass", "1" == detail.claBizType)//是否是二次上课
                .withInt("isAllCourse", 0)
                .withBoolean("shutDownJumpShopcart", false)//关闭自动跳转购物车功能
                .withBoolean("focusStrategy", false)
                .withString("sourceFrom", sourceFrom)
                .withSerializable("classinfo", detail)
                .withSerializable("promotionId", detail.promotions?.promotionId)
                .withBoolean("couponSignUp", couponSignUp)
                .navigation(act, requestCode)
        }

        /**
         * Tracking ids appended after "&from=" to shared URLs, one per share channel, so each
         * share channel produces a distinct URL.
         */
        object ShareTrack {
            const val TRACK_SHARE_WEIXIN_ID = "APPfenxiangweixinhaoyou"
            const val TRACK_SHARE_WEIXIN_CIRCLE_ID = "APPfenxiangweixinpengyouquan"
            const val TRACK_SHARE_COPY_URL_ID = "APPfenxiangfuzhilianjie"
        }

        /**
         * 如果是课程详情分享 ，请使用shareDetailResult方法
         */
        @Deprecated("如果是课程详情分享 ，请使用shareDetailResult方法")
        fun dealShareResult(act: Activity, type: Int, uiState: BaseMvvmUiState<DetailShareResultBean>, miniProgramId: String?) {
            // Leaves early for a finishing or destroyed activity. Glide.with throws for a
            // destroyed activity, and the toasts need a live one.
            if (act.isFinishing || act.isDestroyed) {
                return
            }
            // All three conditions are needed, including a non-empty miniProgramId even for type
            // 0, which does not use it. If any fails, the user sees the share-error tip.
            if (uiState.isSuccess && null != uiState.data && !TextUtils.isEmpty(miniProgramId)) {
                var data = uiState.data ?: return
                // A null img_url ends the call silently, without the error tip shown in the else
                // branch.
                var imgUrl = data.img_url ?: return
                Glide.with(act).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Shares a mutable ARGB_8888 copy rather than the bitmap Glide owns, which
                        // Glide may recycle once the target is cleared.
                        val shareBitmap = resource.copy(Bitmap.Config.ARGB_8888, true)
                        // Type 0 goes to the WeChat mini-program share; any other value takes the
                        // enterprise branch.
                        if (type == 0) {   //分享微信好友
                            XesShareTool.shareWXMiniPro(
                                shareBitmap,
                                data.title ?: "",
                                "",
                                data.target_addr ?: "",
                                object : ShareListener {
                                    override fun onStart(share_media: SHARE_MEDIA) {

                                    }

                                    override fun onResult(share_media: SHARE_MEDIA) {
                                        CenterToastUtil.showTips(
                                            act,
                                            act.resources.getString(R.string.share_succ)
                                        )
                                    }

                                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                                        CenterToastUtil.showTips(act, throwable.localizedMessage)
                                    }

                                    override fun onCancel(share_media: SHARE_MEDIA) {
                                        CenterToastUtil.showTips(
                                            act,
                                            act.resources.getString(R.string.cancel_share)
                                        )
                                    }
                                },
                                0
                            )

                        } else { //分享企业微信好友
                            // Unlike the type 0 branch, title and target_addr are passed without a
                            // "" fallback.
                            XesShareTool.shareWXWorkMiniPro(
                                shareBitmap,
                                miniProgramId ?: "",
                                data.target_addr,
                                data.title,
                                object : XesShareTool.WXWorkMinCallback {
                                    override fun onSuccess() {
                                        CenterToastUtil.showTips(
                                            act,
                                            act.resources.getString(R.string.share_succ)
                                        )
                                    }

                                    override fun onCancel() {
                                        CenterToastUtil.showTips(
                                            act,
                                            act.resources.getString(R.string.cancel_share)
                                        )
                                    }

                                    override fun onError() {
                                        CenterToastUtil.showTips(act, "")
                                    }

                                })
                        }
                    }
                })
            } else {
                CenterToastUtil.showTips(
                    act,
                    act.resources.getString(R.string.course_share_error_remind)
                )
            }
        }

        /**
         * 课程详情分享请使用此方法
         * 分享的type 1、微信链接  2 朋友圈  3、复制链接
         */
        fun shareDetailResult(act: Activity, uiState: BaseMvvmUiState<DetailShareResultBean>, type: Int) {
            // A missing data object ends the call with no feedback. Unlike dealShareResult,
            // success is not checked, only non-null data, and a type other than 1, 2 or 3 does
            // nothing.
            if (act.isFinishing || act.isDestroyed) {
                return
            }
            val data = uiState.data ?: return
            when (type) {
                1, 2 -> {  //分享微信好友或朋友圈
                    val share = XesShareBean()
                    // Appends with "&", so shareUrl is expected to already carry a query string.
                    // The if expression is the right operand of the last +, so type 1 appends the
                    // friend id and type 2 the circle id.
                    share.shareURL = data.shareUrl + "&from=" + if (type == 1) ShareTrack.TRACK_SHARE_WEIXIN_ID else ShareTrack.TRACK_SHARE_WEIXIN_CIRCLE_ID
                    share.shareTitle = data.title ?: ""
                    share.shareContent = data.content ?: ""
                    share.shareImage = data.shareIcon ?: ""
                    // The media constant follows the same split: WEIXIN for type 1, WEIXIN_CIRCLE
                    // for type 2.
                    XesShareTool.shareLink(
                        act,
                        share,
                        if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE,
                        object : ShareListener {
                            override fun onStart(share_media: SHARE_MEDIA) {
                            }

                            override fun onResult(share_media: SHARE_MEDIA) {
                                CenterToastUtil.showSuccess(act, act.resources.getString(R.string.share_succ))
                            }

                            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                                CenterToastUtil.showTips(act, throwable.localizedMessage)
                            }

                            override fun onCancel(share_media: SHARE_MEDIA) {
                                CenterToastUtil.showTips(
                                    act,
                                    act.resources.getString(R.string.cancel_share)
                                )
                            }
                        }
                    )
                }
                3 -> {  //复制链接
                    // The copied link gets the copy-link tracking id. The success toast is shown
                    // right after the call, with no result check.
                    ClipboardUtil.clipboardCopyText(act, data.shareUrl + "&from=" + ShareTrack.TRACK_SHARE_COPY_URL_ID)
                    CenterToastUtil.showSuccess(act, act.resources.getString(R.string.course_copy_success))
                }
            }

        }

        /**
         * Shows the notification-permission prompt at most once per app version name.
         * callback.click runs on every path: when already shown for this version, when
         * notifications are enabled, and after either dialog button. Callers can therefore
         * continue their flow from click.
         */
        fun getNotification(context: Activity, from: String, callback: INotification?) {
            val version = Business.getInstance().getiAppBus().appVersionName
            val localVersion = PreferenceUtil.getStr("notification_tips")
            // An empty stored value means the prompt never ran, so the comparison only
            // short-circuits after a version has been saved.
            if (!TextUtils.isEmpty(localVersion) && version == localVersion) {
                //已经弹过
                callback?.click()
                return
            }

            //保存最新版本
            PreferenceUtil.put("notification_tips", version)

            var isOpened: Boolean = PermissionUtil.isNotificationEnabled(context)
            if (!isOpened) {
                //还未打开通知
                val dialog = CommonDialog(context)
                dialog.setTitle(
                    context.resources.getString(R.string.course_open_msg_notify_permission))
                dialog.setContent(
                    context.getString(R.string.course_permission_msg_notice_intro))
                // Back cannot dismiss the dialog, so one of the two buttons, and with it the
                // callback, always runs.
                dialog.setCancelable(false)
                dialog.setPositiveButton(
                    context.resources.getString(R.string.course_to_open),
                    View.OnClickListener {
                        // The callback fires immediately after launching settings, not after the
                        // user returns from them.
                        PermissionUtil.gotoAppSetting(context, -1)
                        callback?.click()
                    })
                dialog.setNegativeButton(
                    context.resources.getString(R.string.course_cancel),
                    View.OnClickListener { callback?.click() })
                dialog.show()
            } else {
                callback?.click()
            }
        }


        /**
         * Adapts ImmediatePayHelper callbacks to view-model requests. Each request receives
         * act.immediateHelper, read when the callback fires, so responses reach whichever helper
         * the activity holds at that moment.
         */
        fun createImmediatePayHelper(act: ClassDetailActivity, mViewModel: ClassDetailViewModel): ImmediatePayHelper {
            return ImmediatePayHelper(object : ImmediatePayHelper.Callback {
                override fun onHideLoading() {
                    mViewModel.dismissLoading()
                }

                override fun toCheckStandActivityOrShowError(purchaseOrderBean: PurchaseOrderBean?, msg: String?) {
                }

                override fun getEvaluationUrl(map: MutableMap<String, String>) {
                    mViewModel.requestEvauationUrl(map)
                }

                // Zero-price completion: opens the pay-success screen with fromWhereType
                // "zeroPay", the order id and number, and the joined class ids.
                override fun toPaySuccessActivity(createOrderResult: CreateOrderResult?, classIds: String) {
                    ARouter.getInstance()
                        .build("/xes/app/PaySuccessActivity")
                        .withString("fromWhereType", "zeroPay")
                        .withString("orderId", createOrderResult?.orderId)
                        .withString("orderNo", createOrderResult?.orderNo)
                        .withString("classId", classIds)
                        .navigation(act)
                }

                override fun immediatePaySaveOrder(submitOrderBean: SubmitOrderBean, createOrderResult: CreateOrderResult?, needToCheckStand: Boolean) {
                    // Loading is shown here and hidden through onHideLoading, which the helper
                    // calls.
                    mViewModel.showLoading(act.resources.getString(R.string.common_ktx_loading))
                    mViewModel.requestSubmitOrder(act, submitOrderBean, createOrderResult, needToCheckStand, act.immediateHelper)
                }

                override fun requestOrderRes(orderToken: String?, createOrderResult: CreateOrderResult?, needToCheckStand: Boolean) {
                    mViewModel.requestOrderRes(act, orderToken, createOrderResult, needToCheckStand, act.immediateHelper)
                }

                override fun startPay(createOrderResult: CreateOrderResult) {
                    // Builds the trade parameters from the created order before asking the view
                    // model to run the trade.
                    mViewModel.requestDoTrade(act, getPayTradeParam(createOrderResult), act.immediateHelper, createOrderResult)
                }
            })
        }

        /**
         * 支付参数
         */
        private fun getPayTradeParam(createOrderResult: CreateOrderResult?): PayTradeParams {
            // Builds trade parameters from a created order. A null result gives a null orderNo and
            // an empty orderInfo.
            val params = PayTradeParams()
            params.orderNo = createOrderResult?.orderNo
            val sb = StringBuffer()
            // Collects class names across all promotion groups, skipping null names. E.g. groups
            // [A, B] and [C] give "A B C " and, after trim, "A B C".
            createOrderResult?.promotGroups?.forEach {
                it?.classes?.forEach { classItem ->
                    classItem?.className?.let { name ->
                        sb.append(name).append(" ")
                    }
                }
            }
            params.orderInfo = sb.toString().trim()
            // The payment type and the amount are fixed here rather than taken from the order
            // result.
            params.payType = 106
            params.orderAmount = "0"
            return params
        }
    }

    /**
     * Single continuation callback for getNotification, invoked on each of its exit paths.
     */
    interface INotification {
        fun click()
    }
}
