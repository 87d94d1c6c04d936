/*
 * Sends the course detail screen's network requests through one shared API instance and hands back
 * each answer. Most methods publish the answer as a BaseMvvmUiState into a LiveData of their own,
 * which the screen observes. The submit, order-result and trade methods publish nothing: they pass
 * answers to an ImmediatePayHelper and show a centred toast on failure. Most methods that take a
 * nullable id or body send nothing when it is null, so the matching LiveData keeps its last state.
 * The order methods pass createOrderResult and needToCheckStand through unchanged, so the caller
 * carries that state from one step to the next.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request as requestOf
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.api.API
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.entity.StudentListBean
import com.garrora.xes.business.course.entity.StudyRoomBean
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.CreateOrderResult
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailBottomButtonBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailShareRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailShareResultBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateListRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvauationUrl
import com.garrora.xes.business.course.mvvm.detail.entity.PayTradeParams
import com.garrora.xes.business.course.mvvm.detail.entity.PrepareOrderBean
import com.garrora.xes.business.course.mvvm.detail.entity.QuestionnaireDisplayBean
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponRelease
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponReleaseResponse
import com.garrora.xes.business.course.mvvm.detail.entity.SubmitOrderBean
import com.garrora.xes.business.course.mvvm.detail.util.ImmediatePayHelper
import com.garrora.xes.business.course.net.CourseNetManager
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfo

class ClassDetailViewModel : BaseViewModel() {

    companion object {
        /**
         * One of these constants is an Int and the other a String, so each can only be compared
         * against a code of the same type.
         */
        const val REGISTERED_NO_GRADE = 400002001
        const val CODE_COUPON_LIMIT = "60110260"
    }

    /**
     * Read once when the view model is built; every request below goes through this same instance.
     */
    private val api: API = CourseNetManager.api

    /**
     * The request forms this view model calls (named request/result and request/onSuccess/onFailure/onFailureDialog),
     * over the app's BaseViewModel.request: onFailure gets a server answer that is no success, onFailureDialog a
     * request that failed on the way (no answer).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(
        request: suspend () -> BaseResponse<out T?>?,
        result: MutableLiveData<BaseMvvmUiState<T>>
    ) = requestOf({ request() as BaseResponse<T> }, result)

    /**
     * Casts away the out projection so the call fits requestOf's generic signature; type arguments
     * are erased, so the cast is unchecked. The caller's onFailureDialog is wrapped in a new
     * lambda and invoked from requestOf's failure slot.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(
        request: suspend () -> BaseResponse<out T?>?,
        onSuccess: (BaseResponse<T?>) -> Unit,
        onFailure: (BaseResponse<T?>) -> Unit = {},
        onFailureDialog: () -> Unit = {}
    ) = requestOf({ request() as BaseResponse<T?> }, onSuccess, onFailure, { onFailureDialog() })

    /**
     * 课程分享
     */
    val shareResult = MutableLiveData<BaseMvvmUiState<DetailShareResultBean>>()

    /**
     * 课程长分享
     */
    val shareLongResult = MutableLiveData<BaseMvvmUiState<DetailShareResultBean>>()

    /**
     * 教师评价
     */
    val evaluateResult = MutableLiveData<BaseMvvmUiState<EvaluateBean>>()

    /**
     * 课程详情
     */
    val classDetailResult = MutableLiveData<BaseMvvmUiState<ClassDetailBean>>()

    /**
     * 底部按钮
     */
    val bottomButtonResult = MutableLiveData<BaseMvvmUiState<DetailBottomButtonBean>>()

    /**
     * 关注课程
     */
    val attentionAddResult = MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()

    /**
     * 取消关注
     */
    val attentionCancelResult = MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()

    /**
     * 课程开抢提醒
     */
    val preAddResult = MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()

    /**
     * 准备下单
     */
    val prepareOrderResult = MutableLiveData<BaseMvvmUiState<CreateOrderResult>>()

    /**
     * 加入购物车评测跳转链接
     */
    val evauationUrlResult = MutableLiveData<BaseMvvmUiState<EvauationUrl>>()

    /**
     * 领取优惠券
     */
    val couponResult = MutableLiveData<BaseMvvmUiState<List<SendCouponReleaseResponse>>>()

    /**
     * 选课单数量
     */
    val cartCountResult = MutableLiveData<Int>()

    /**
     * 问卷信息
     */
    val questionnaireDisplayResult = MutableLiveData<BaseMvvmUiState<QuestionnaireDisplayBean>>()

    /**
     * Filled only by getRemainPrice.
     */
    val getRemainPriceResult = MutableLiveData<BaseMvvmUiState<String>>()

    /**
     * Filled only by requestMultAccount.
     */
    val getMutiAccount = MutableLiveData<BaseMvvmUiState<StudentListBean>>()

    /**
     * Filled only by getClassRoomList.
     */
    val classRoomResult = MutableLiveData<BaseMvvmUiState<StudyRoomBean>>()

    /**
     * Declared var, so requestPromotionPrompt posts into whichever instance the field holds when
     * it is called; observers of a replaced instance get nothing more.
     */
    var promotionPromptResult = MutableLiveData<BaseMvvmUiState<JsonObject>>()

    /**
     * Filled only by getCityIdByIp, and likewise read at call time.
     */
    var cityInfoByIp = MutableLiveData<BaseMvvmUiState<String>>()

    /** ---------------------- 课程详情 START --------------------------------*/

    /**
     * 课程详情
     * @param body 课程详情请求体
     */
    fun requestClassDetail(body: ClassDetailRequestBean?) {
        // A null body sends nothing, and classDetailResult keeps whatever state it last had.
        body?.let {
            request(
                request = {
                    api.postClassDetail(body)
                },
                result = classDetailResult
            )
        }
    }

    /**
     * 教师评价
     * @param body 教师评价请求体
     */
    fun requestEvaluate(body: EvaluateListRequestBean?) {
        body?.let {
            request(
                request = {
                    api.postEvaluateList(body)
                },
                result = evaluateResult
            )
        }
    }

    /**
     * 课程分享
     * @param body 课程分享请求体
     */
    fun requestShare(body: DetailShareRequestBean) {
        // Same endpoint and body type as requestLongShare; only the target LiveData differs, so
        // observers can tell which share was asked for.
        request(
            request = {
                api.postClassShare(body)
            },
            result = shareResult
        )

    }

    /**
     * 课程长分享
     * @param body 课程分享请求体
     */
    fun requestLongShare(body: DetailShareRequestBean) {
        request(
            request = {
                api.postClassShare(body)
            },
            result = shareLongResult
        )

    }

    /**
     * 底部按钮
     * @param cityCode 城市编码
     * @param classId 课程ID
     */
    fun requestBottomButton(cityCode: String?, classId: String?) {
        // Only classId guards the call; a null cityCode goes out as an empty string.
        classId?.let {
            request(
                request = {
                    api.getDetailButton(cityCode ?: "", classId)
                },
                result = bottomButtonResult
            )
        }
    }

    /**
     * 关注课程
     */
    @ToCompleteInfo
    fun requestAttentionAdd(body: DetailAttentionRequestBean?) {
        body?.let {
            request(
                request = {
                    api.postAttentionAdd(body)
                },
                result = attentionAddResult
            )
        }
    }

    /**
     * 取消关注课程
     */
    @ToCompleteInfo
    fun requestAttentionCancel(claId: String?) {
        claId?.let {
            request(
                request = {
                    api.postAttentionCancel(claId)
                },
                result = attentionCancelResult
            )
        }
    }

    /**
     * 课程开抢提醒
     * @param claId 课程ID
     * @param bindingClassId 班级ID
     */
    @ToCompleteInfo
    fun requestPreAdd(claId: String?, bindingClassId: String, registId: String) {
        // The JSON is built before the null check, and each key is added only when its value is
        // neither null nor empty. With claId "12", bindingClassId "" and registId "7", it holds
        // only classId and registId.
        val jsonObject = JsonObject().apply {
            if (!TextUtils.isEmpty(claId)) {
                addProperty("classId", claId)
            }
            if (!TextUtils.isEmpty(bindingClassId)) {
                addProperty("bindingClassId", bindingClassId)
            }
            if (!TextUtils.isEmpty(registId)) {
                addProperty("registId", registId)
            }
        }
        // Only a null claId stops the send; an empty claId still sends, but without a classId key.
        claId?.let {
            request(
                request = {
                    api.postPreAdd(jsonObject)
                },
                result = preAddResult
            )
        }
    }

    /** ---------------------- 课程详情 END --------------------------------*/

    /** -------------------------- 选课（下单） START ---------------------------------*/
    /**
     * 准备下单
     * @param body 准备下单请求体
     */
    fun requestPrepareOrder(body: PrepareOrderBean?) {
        body?.let {
            request(
                request = {
                    api.postPrepareOrder(body)
                },
                result = prepareOrderResult
            )
        }
    }

    /**
     * 领取优惠券
     * @param claId 课程ID
     */
    fun requestCoupon(claId: String?) {
        // Wraps the single id in a one-element list, while the answer is a list of release
        // responses.
        claId?.let {
            request(
                request = {
                    api.sendCoupon(SendCouponRelease(arrayListOf(claId)))
                },
                result = couponResult
            )
        }
    }

    /**
     * Submits the order. On success only the response data goes to the helper, so a null helper
     * means a successful submit does nothing visible here. A server failure shows the server
     * message, or the sign-up failure string when the message is null or empty. A failed request
     * always shows that string.
     */
    fun requestSubmitOrder(
        context: Context,
        body: SubmitOrderBean?,
        createOrderResult: CreateOrderResult?,
        needToCheckStand: Boolean,
        immediatePayHelper: ImmediatePayHelper?
    ) {
        body?.let {
            request(
                request = {
                    api.postSubmitOrder(body)
                },
                onSuccess = {
                    immediatePayHelper?.onRequestSubmitOrderResult(
                        it.data,
                        createOrderResult,
                        needToCheckStand
                    )
                },
                onFailure = {
                    dismissLoading()
                    CenterToastUtil.showTips(
                        context,
                        it.msg?.takeIf { msg -> msg.isNotEmpty() }
                            ?: context.resources.getString(R.string.course_sign_up_fail)
                    )
                },
                onFailureDialog = {
                    dismissLoading()
                    CenterToastUtil.showTips(
                        context,
                        context.resources.getString(R.string.course_sign_up_fail)
                    )
                }
            )
        }
    }

    /**
     * Asks for the result of an order by its token, with a fixed second argument of "1". Success
     * hands the helper the whole response, not just its data. A server failure goes to the
     * helper's orderResException with the message; this method does not dismiss loading there.
     * Only a request that got no answer dismisses loading and shows the failure string.
     */
    fun requestOrderRes(
        context: Context,
        orderToken: String?,
        createOrderResult: CreateOrderResult?,
        needToCheckStand: Boolean,
        immediatePayHelper: ImmediatePayHelper?
    ) {
        orderToken?.let {
            request(
                request = {
                    api.getOrderRes(orderToken, "1")
                },
                onSuccess = {
                    immediatePayHelper?.onRequestOrderResResult(
                        context,
                        it,
                        orderToken,
                        createOrderResult,
                        needToCheckStand
                    )
                },
                onFailure = {
                    immediatePayHelper?.orderResException(
                        context,
                        it,
                        orderToken,
                        it.msg,
                        createOrderResult,
                        needToCheckStand
                    )
                },
                onFailureDialog = {
                    dismissLoading()
                    CenterToastUtil.showTips(
                        context,
                        context.resources.getString(
                            R.string.course_sign_up_fail
                        )
                    )
                }
            )
        }
    }

    /**
     * Only success is handled, and the helper gets the response along with the body that was sent.
     * A server failure uses the empty default, and a failed request an empty lambda, so this
     * method neither dismisses loading nor shows anything when the trade fails.
     */
    fun requestDoTrade(
        context: Context,
        body: PayTradeParams?,
        immediatePayHelper: ImmediatePayHelper?,
        createOrderResult: CreateOrderResult?
    ) {
        body?.let {
            request(
                request = {
                    api.postDoTrade(body)
                },
                onSuccess = {
                    immediatePayHelper?.onRequestDoTradeResult(
                        context,
                        it,
                        body,
                        createOrderResult
                    )
                },
                onFailureDialog = { }
            )
        }
    }

    /**
     * 加入购物车评测跳转链接
     * @param body 请求体
     */
    fun requestEvauationUrl(body: Map<String, String>?) {
        // Copied into a new HashMap because the API takes nullable keys and values. The copy also
        // means later changes to the caller's map do not reach the request.
        body?.let {
            request(
                request = {
                    api.getEvaluationUrl(HashMap<String?, String?>(body))
                },
                result = evauationUrlResult
            )
        }
    }

    /**
     * 选课单数量
     */
    fun requestCartNum() {
        // An empty or missing student_id counts as logged out, and the count is set to 0 at once
        // without a request. Setting value this way must happen on the main thread.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            //如果未登录，直接返回0
            cartCountResult.value = 0
        } else {
            // A null data or count also gives 0, as does a server failure. A request that gets no
            // answer uses the default no-op, so the count keeps its last value.
            request(
                request = {
                    api.getShoppingNum()
                },
                onSuccess = {
                    cartCountResult.value = it.data?.count?.toInt() ?: 0
                },
                onFailure = {
                    cartCountResult.value = 0
                }
            )
        }
    }

    /**
     * 预选课单数量
     */
    fun requestPresCount() {
        // Writes to the same cartCountResult as requestCartNum, so observers cannot tell the two
        // counts apart, and whichever answer arrives last wins.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            //如果未登录，直接返回0
            cartCountResult.value = 0
        } else {
            // classNum is used as it is, while requestCartNum converts its count with toInt.
            request(
                request = {
                    api.getMyYuxuanNumber()
                },
                onSuccess = {
                    cartCountResult.value = it.data?.classNum ?: 0
                },
                onFailure = {
                    cartCountResult.value = 0
                }
            )
        }
    }

    /**
     * 获取选课调查问卷
     */
    fun requestQuestionnaireDisplay() {
        // Always asks for the questionnaire with the fixed key "courseSelection"; there is no
        // guard, so every call sends.
        request(
            request = {
                api.getQuestionnaireDisplay("courseSelection")
            },
            result = questionnaireDisplayResult
        )
    }

    /** -------------------------- 选课（下单） END ---------------------------------*/

    fun getRemainPrice(classId: String?) {
        classId?.let {
            // it is the non-null classId; a null id sends nothing.
            request(
                request = {
                    api.getRemainPrice(it)
                },
                result = getRemainPriceResult
            )
        }
    }
    /** -------------------------- 多账户 START ---------------------------------*/
    fun requestMultAccount(classId: String?) {
        classId?.let {
            // The answer lands in getMutiAccount, which is named differently from this method.
            request(
                request = {
                    api.getMultAccount(it)
                },
                result = getMutiAccount
            )
        }
    }
    /** -------------------------- 多账户 END ---------------------------------*/

    /** -------------------------- 获取所有班级 START ---------------------------------*/
    fun getClassRoomList(claId: String?) {
        claId?.let {
            // A null claId sends nothing, and classRoomResult keeps its last state.
            request(
                request = {
                    api.getClassRoomList(it)
                },
                result = classRoomResult
            )
        }
    }
    /** -------------------------- 获取所有班级 END ---------------------------------*/
    /** -------------------------- 获取城市ID  START ---------------------------------*/
    fun getCityIdByIp() {
        // Takes no input and has no guard, so each call sends a new request to cityInfoByIp.
        request(
                request = {
                    api.getCityIdByIp()
                },
                result = cityInfoByIp
        )
    }
    /** -------------------------- 获取城市ID  END ---------------------------------*/
    fun requestPromotionPrompt(params: HashMap<String, String>) {
        // The params are copied into a nullable-typed HashMap for the API, as in
        // requestEvauationUrl, so later changes to the caller's map do not reach the request.
        request(
                request = {
                    api.promotionPrompt(HashMap<String?, String?>(params))
                },
                result = promotionPromptResult
        )
    }
}
