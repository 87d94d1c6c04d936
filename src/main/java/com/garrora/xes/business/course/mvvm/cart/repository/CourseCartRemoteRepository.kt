/*
 * Sends the course cart's requests to the backend for one CourseCartViewModel and publishes each
 * result through its own LiveData field. Each request method builds a body, often from the
 * selection in the view model's tickManager or from the order list last stored in orderListResult,
 * and passes a request lambda to viewModel.request together with the LiveData or callbacks that
 * take the response. requestCartAmount fans out from one filtered body into the settle call, the
 * class conflict check and the welfare query. The batch cancel shares an AtomicInteger so its
 * callbacks can tell when the last call of a batch has returned.
 */
package com.garrora.xes.business.course.mvvm.cart.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.course.api.API
import com.garrora.xes.business.course.mvvm.cart.CartCalenderHelper
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.AddCartRemindRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.AddCartRemindResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOriginClassBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartPrepareOrderRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartPrepareOrderResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.ChangeClassCountTipsBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassConflictBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassConflictRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.FutureClassInfo
import com.garrora.xes.business.course.mvvm.cart.entity.OrderSelectCouponBean
import com.garrora.xes.business.course.mvvm.cart.entity.OrderSelectCouponRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareClassBean
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel
import com.garrora.xes.business.course.mvvm.detail.entity.CouponReleaseBean
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponRelease
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponReleaseResponse
import com.garrora.xes.business.course.net.CourseNetManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor's viewModel is stored by the init block at the end, which also casts
 * CourseNetManager.api to API, so netApi is set before any request method can run.
 */
class CourseCartRemoteRepository(viewModel: CourseCartViewModel) {
    private val viewModel: CourseCartViewModel
    private val netApi: API
    /**
     * Each MutableLiveData below is the result target that one request method passes to
     * viewModel.request, so observers see one endpoint's outcome per field.
     */
    val addRemindListResult: MutableLiveData<BaseMvvmUiState<AddCartRemindResponseBean>> = MutableLiveData()
    val orderListResult: MutableLiveData<BaseMvvmUiState<MutableList<CartOrderListItemBean>>> = MutableLiveData()
    val registCancelResult: MutableLiveData<BaseMvvmUiState<String>> = MutableLiveData()
    /**
     * First: whether every call of the current cancel batch has returned; second: the failure
     * message, or null when the batch finished with a success.
     */
    val registMultiCancelResult: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()
    val orderCartSettleResult: MutableLiveData<BaseMvvmUiState<CartAmountResultBean>> = MutableLiveData()
    val classConflictResult: MutableLiveData<BaseMvvmUiState<ClassConflictBean>> = MutableLiveData()
    val classOldClassResult: MutableLiveData<BaseMvvmUiState<CartOldClassBean>> = MutableLiveData()
    val couponReleaseListResult: MutableLiveData<BaseMvvmUiState<List<CouponReleaseBean>>> = MutableLiveData()
    /**
     * Set synchronously in requestCartAmount before any network call, with the filtered body and
     * whether any unclaimed coupon ids were passed in.
     */
    val amountChangeListener: MutableLiveData<Pair<CartAmountRequestBean, Boolean>> = MutableLiveData()
    val sendCouponReleaseResult: MutableLiveData<BaseMvvmUiState<List<SendCouponReleaseResponse>>> = MutableLiveData()
    val postCouponVirtualCancelResult: MutableLiveData<BaseMvvmUiState<String>> = MutableLiveData()
    val cartUniteInfoResult: MutableLiveData<BaseMvvmUiState<List<CartOrderListItemBean.OrderGroupDataItem>>> = MutableLiveData()
    val cartPrepareOrderResult: MutableLiveData<BaseMvvmUiState<CartPrepareOrderResponseBean>> = MutableLiveData()

    /**
     * Filled by getConfirmOrderSelectCouponList, or set to a default BaseMvvmUiState without a
     * network call when no class info could be built.
     */
    var haveCoupon = MutableLiveData<BaseMvvmUiState<Map<String, OrderSelectCouponBean>>>()

    /**
     * Copied into every order-list request body; stays null unless a caller assigns it.
     */
    var extInfo: String? = null

    var receiveScholarshipBean = MutableLiveData<BaseMvvmUiState<JSONObject>>()

    var changeClassCountTipsResult = MutableLiveData<BaseMvvmUiState<ChangeClassCountTipsBean>>()
    var changeClassCountResult = MutableLiveData<BaseMvvmUiState<Any>>()
    /**
     * Posted from the welfare callback as a map keyed by classId; postValue lets that callback run
     * on any thread.
     */
    var cartWelfareClassRequest = MutableLiveData<Map<String, WelfareClassBean>>()

    /**
     * The page's lifecycle flag as the class rows' count-downs read it when they end: true leaves the page's
     * state as it is (nothing in the tree sets it yet).
     */
    val courseLifecycleObserver = MutableLiveData<WeakReference<AtomicBoolean>>()

    /** Cleared when a class's time to pay ran out on the page (CartCourseItemDetailView's count-down). */
    val cartPageRefreshRequestFlag = MutableLiveData<Boolean>()

    /**
     * Counts cancel calls still waiting for a callback; it is shared by all
     * requestMultiRegistCancel calls, so batches that overlap add to the same count.
     */
    private val multiRegistCancelCount = AtomicInteger(0)

    /**
     * tabType is the home tab id as text; when no IHomeBaseInfoManager implementation or tab is
     * available, the safe calls end in null and toString() yields the string "null". The flag
     * travels as the extra JsonObject argument to viewModel.request.
     */
    fun requestOrderList(clearCachedSelectState: Boolean = false) {
        viewModel.request({
            val body = CartOrderRequestBean()
            body.extInfo = extInfo
            val businessBaseInfo = getImplementation(IHomeBaseInfoManager::class.java)
            body.tabType = businessBaseInfo?.getHomeTab4Request()?.id.toString()
            netApi.postOrderList(body)
        }, orderListResult, JsonObject().apply { this.addProperty("clearCachedSelectState", clearCachedSelectState) })
    }

    /**
     * amountUnclaimedCouponIds 未领取的课程优惠券id
     */
    fun requestCartAmount(amountInfo: HashMap<String, CartAmountRequestBean.AmountItem>, amountUnclaimedCouponIds: HashSet<String?>) {
        // Without a stored student_id nothing is sent and no LiveData changes, including
        // amountChangeListener.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return
        }
        // This one filtered body is shared by the settle calls, the conflict body and the welfare
        // body built below, so they all describe the same selection.
        val body = CartAmountRequestBean(amountInfo).filterUnableItem()
        //有未领取的优惠券
        amountChangeListener.setValue(Pair(body, amountUnclaimedCouponIds.size > 0))
        viewModel.request({
            var body1 = body;
            body1.filterUnableItem();
            netApi.postOrderCartSettle(body1)
        }, orderCartSettleResult)
        val bodyConfirm: CartAmountRequestBean = body
        viewModel.request({
            var body1 = bodyConfirm;
            body1.filterUnableItem();
            netApi.postOrderCartSettle(body1)
        }, orderCartSettleResult);

        // Each selected class becomes a SelectedClassBean; stage strings are parsed with
        // toIntOrNull and entries that do not parse are dropped, so stages ["1","x","3"] give
        // stageNums [1, 3].
        val bodyConflict = ClassConflictRequestBean()
        val selectedClassBeanList: MutableList<FutureClassInfo.SelectedClassBean> = ArrayList<FutureClassInfo.SelectedClassBean>()
        body.selectedClass?.map {
            val futureClassInfo = FutureClassInfo.SelectedClassBean()
            futureClassInfo.classId = it.classId
            futureClassInfo.bindingClassId = it.bindingClassId
            val stageNums: MutableList<Int> = ArrayList<Int>()
            it.stages?.forEach { stage ->
                stage.toIntOrNull()?.let { stageNum ->
                    stageNums.add(stageNum)
                }
            }
            futureClassInfo.stageNums = stageNums
            selectedClassBeanList.add(futureClassInfo)
        }
        bodyConflict.classInfo = selectedClassBeanList

        // requestClassConflict repeats the student_id check, which already passed above.
        requestClassConflict(bodyConflict)

        // 优惠弹窗
        requestCourseWelfareByCart(JsonObject().apply {
            this.add("selectedClass", JsonArray().apply {
                //需要把购物车下面所有班级信息传递下去
                val allClassInfoList = getAllClassInfoList()
                //查找选中的班级与选中的节次
                val tempAllSelectClassStagesMap = body.selectedClass?.let { it1 -> getAllSelectClassStagesMap(it1) }
                // When orderListResult holds no classes yet, selectedClass is sent as an empty
                // array.
                if (allClassInfoList.isNotEmpty()) {
                    allClassInfoList.map { classId ->
                        val jsonObject = JsonObject().apply {
                            this.addProperty("classId", classId)
                            this.add("stages", JsonArray().apply {
                                // An empty stages array is left for a class when no selection map
                                // exists or the class is not selected.
                                if (tempAllSelectClassStagesMap.isNullOrEmpty()) return@apply
                                if (!tempAllSelectClassStagesMap.containsKey(classId)) return@apply
                                val classStages = tempAllSelectClassStagesMap.get(classId)
                                classStages?.map {
                                    this.add(it)
                                }
                            })
                        }
                        this.add(jsonObject)
                    }
                }

            })
        })
    }

    /**
     * Sends the conflict check only when a student_id is stored; the result goes to
     * classConflictResult.
     */
    private fun requestClassConflict(classConflictRequestBean: ClassConflictRequestBean){
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return
        }

        viewModel.request({
            netApi.getClassConflictInfo(classConflictRequestBean)
        }, classConflictResult)
    }

    /**
     * The callback turns the response list into a map by classId; items without classId are
     * dropped and a repeated classId keeps the last item. A null data list still posts an empty
     * map.
     */
    private fun requestCourseWelfareByCart(jsonObject: JsonObject) {
        viewModel.request({
            netApi.getCourseWelfareByCart(jsonObject)
        }, {
            val hashMap: MutableMap<String, WelfareClassBean> = HashMap()
            it.data?.map { item ->
                item.classId?.let { classId ->
                    hashMap[classId] = item
                }
            }

            cartWelfareClassRequest.postValue(hashMap)
        })
    }

    /**
     * 报名信息
     */
    fun requestClassOldClass(cartOldOriginClassBean: CartOriginClassBean) {
        viewModel.request({
            netApi.getClassOldClassinfo(cartOldOriginClassBean)
        }, classOldClassResult)
    }

    /**
     * Single cancel by registration id; the outcome goes to registCancelResult.
     */
    fun requestRegistCancel(claId: String?) {
        viewModel.request({
            netApi.postRegistCancel(claId)
        }, registCancelResult)
    }

    /**
     * 批量取消报名，用计数判断所有请求是否都已返回
     */
    fun requestMultiRegistCancel(claIds: List<String?>) {
        // The counter is raised before each call is issued; an empty list issues nothing and never
        // emits a result.
        for (claId in claIds) {
            multiRegistCancelCount.incrementAndGet()
            viewModel.request({
                var finalClaId = claId;
                netApi.postRegistCancel(finalClaId)
            }, { baseResponse ->
                if (multiRegistCancelCount.decrementAndGet() < 1) {
                    registMultiCancelResult.setValue(Pair(true, null))
                }
            }, { dataFail ->
                val decrementAndGet = multiRegistCancelCount.decrementAndGet()
                registMultiCancelResult.setValue(Pair<Boolean, String?>(decrementAndGet < 1, dataFail.msg ?: "删除失败"))
            }, { netFail ->
                val decrementAndGet = multiRegistCancelCount.decrementAndGet()
                registMultiCancelResult.setValue(Pair<Boolean, String?>(decrementAndGet < 1, netFail.msg ?: "网络有点问题，请稍后重试"))
            })
        }
    }

    /**
     * 根据单个班级查询优惠券信息
     */
    fun requestCouponReleaseList(claId: String) {
        // The body is {"classIdList": [claId]}, a one-element list for the single class.
        val map = HashMap<String?, ArrayList<String?>?>()
        val classId = ArrayList<String?>()
        classId.add(claId)
        map["classIdList"] = classId
        viewModel.request({
            netApi.postCouponReleaseList(map)
        }, couponReleaseListResult)
    }

    /**
     * All ids go in one sendCoupon call, copied into a mutable list for SendCouponRelease.
     */
    fun requestSendCouponRelease(claIds: List<String?>) {
        viewModel.request({
            var finalClaIds = claIds;
            netApi.sendCoupon(SendCouponRelease(finalClaIds.toMutableList()))
        }, sendCouponReleaseResult)
    }

    fun postCouponVirtualCancel(claId: String?) {
        viewModel.request({
            var finalClaId = claId;
            netApi.postCouponVirtualCancel(finalClaId)
        }, postCouponVirtualCancelResult)
    }

    fun requestCartUniteInfo() {
        viewModel.request({
            netApi.getClassUniteInfo()
        }, cartUniteInfoResult)
    }

    /**
     * The body carries only the classId of each calendar event, in event order.
     */
    fun requestAddRemindList(insertData2Calender: List<CartCalenderHelper.CalenderEvent>, showRequestResultDialog: Boolean) {
        val body = AddCartRemindRequestBean()
        val classIds = insertData2Calender.mapTo(ArrayList(insertData2Calender.size)) { it.classId }
        body.classIds = classIds
        viewModel.request({ netApi.addRemind(body) },
                {
                    // On success with no result dialog wanted, the order list is reloaded instead
                    // of emitting; otherwise the full response is copied into addRemindListResult,
                    // including failures.
                    if (it.isSuccess && !showRequestResultDialog) {
                        requestOrderList()
                    } else {
                        addRemindListResult.value = BaseMvvmUiState(it.isSuccess, it.getStatus(), it.getData(), it.getMsg(), it.getRequestId(), it.isNetCache, it.status)
                    }
                })
    }

    /**
     * Fires a virtual coupon cancel with a null id first, as its own request, then builds one
     * ClassPromotionsItem per selected class. cancelFunc runs instead of a request when nothing
     * selected matches the list.
     */
    fun requestPrepareOrder(listSourceData: MutableList<CartOrderListItemBean>?, cancelFunc: () -> Unit) {
        postCouponVirtualCancel(null)

        val prepareOrderRequestBean = CartPrepareOrderRequestBean()
        val classPromotions = ArrayList<CartPrepareOrderRequestBean.ClassPromotionsItem>()
        val detailedSelectedInfo = getDetailedSelectedInfo(listSourceData)
        // Null and empty both mean no class with selected stages was found in listSourceData.
        if (detailedSelectedInfo == null || detailedSelectedInfo.isEmpty()) {
            cancelFunc()
            return
        }
        for ((key, orderClassItem) in detailedSelectedInfo) {
            val classPromotionsItem = CartPrepareOrderRequestBean.ClassPromotionsItem()
            classPromotionsItem.classId = orderClassItem.classId
            classPromotionsItem.registerId = orderClassItem.registId
            // stockId is set only when the selection has stages; it keeps only the stock ids of
            // those stages.
            key.stages?.let {
                classPromotionsItem.stockId = getStockIds(it, orderClassItem.stages)
            }
            classPromotionsItem.bookStockId = orderClassItem.bookDetail?.stockId
            classPromotionsItem.goodsType = orderClassItem.goodsType.toString()
            classPromotions.add(classPromotionsItem)
        }
        if (ListUtils.isEmpty(classPromotions)) {
            cancelFunc()
            return
        }
        prepareOrderRequestBean.classPromotions = classPromotions

        viewModel.request({
            var finalBean = prepareOrderRequestBean;
            netApi.postOrderPrepareOrder(finalBean)
        },
                {
                    // Copies goodsType, stockId and bookStockId from the request items onto every
                    // returned class with the same classId, so the published result carries what
                    // was requested.
                    it.data?.promotGroups?.forEach { groupItem ->
                        groupItem?.classes?.forEach groupF@{ orderItem ->
                            prepareOrderRequestBean.classPromotions?.forEach promF@{ pItem ->
                                if (pItem.classId != orderItem?.classId) return@promF
                                orderItem?.goodsType = pItem.goodsType
                                orderItem?.stockId = pItem.stockId
                                orderItem?.bookStockId = pItem.bookStockId
                            }
                        }
                    }
                    // Success is published with isSuccess true, the status code as text and
                    // isNetCache false.
                    cartPrepareOrderResult.value = BaseMvvmUiState(
                            true, "" + it.statusCode, it.getData(), it.getMsg(),
                            it.requestId,
                            false, it.status
                    )
                },
                {
                    // Failure publishes no data but keeps the status code, message and request id
                    // for the page.
                    cartPrepareOrderResult.value = BaseMvvmUiState(
                            false, "" + it.statusCode, null, it.getMsg(), it.requestId,
                            false, it.status
                    )
                })
    }

    /**
     * Keeps the stockId of each stage whose stagesNum, compared as text, is in stageNums, in the
     * order of stages1; a missing stockId becomes "". Example: stageNums ["2"] and stages 1:"a",
     * 2:null give [""].
     */
    private fun getStockIds(
            stageNums: List<String>,
            stages1: List<CartOrderListItemBean.StageItem>?
    ): List<String> {
        val ids: MutableList<String> = ArrayList<String>()
        stages1?.forEach {
            if (stageNums.contains("" + it.stagesNum)) {
                val id = it.stockId ?: ""
                ids.add(id)
            }
        }
        return ids
    }

    /**
     * 从已选中课程set中查找选中课程详细信息
     */
    fun getDetailedSelectedInfo(listSourceData: MutableList<CartOrderListItemBean>?): HashMap<CartAmountRequestBean.AmountItem, CartOrderListItemBean.OrderClassItem>? {
        // Starts from the tickManager's selection; entries whose stages are empty are dropped
        // before matching.
        val selectedStageClassInfo = viewModel.tickManager.getSelectedInfo4Request()
        //移除未选中的节次数据
        val tempSelectedStageClassInfo2 = HashMap<String?, CartAmountRequestBean.AmountItem>()
        for (entry in selectedStageClassInfo.entries) {
            if (!ListUtils.isEmpty(entry.value.stages)) {
                tempSelectedStageClassInfo2[entry.key] = entry.value
            }
        }
        // Returns null when no class has a selected stage.
        if (tempSelectedStageClassInfo2.isEmpty()) {
            return null
        }
        val amountItemSet = tempSelectedStageClassInfo2.keys
        val map: HashMap<CartAmountRequestBean.AmountItem, CartOrderListItemBean.OrderClassItem> =
                HashMap<CartAmountRequestBean.AmountItem, CartOrderListItemBean.OrderClassItem>()
        listSourceData?.map { itemBean ->
            itemBean.orderGroupData?.map { list ->
                list.items?.map { item ->
                    val classId = item.classId
                    // Matches on classId; a class listed twice in listSourceData is put twice
                    // under the same AmountItem key, so the later item wins.
                    if (amountItemSet.contains(classId)) {
                        val amountItem = tempSelectedStageClassInfo2.get(classId)
                        amountItem?.let { map.put(it, item) }
                    }
                }
            }
        }
        // Null also when none of the selected classes appear in listSourceData.
        if (map.isEmpty()) {
            return null
        }
        return map
    }

    /**
     * 获取所有班级的信息
     */
    private fun getDetailedAllInfo(listSourceData: MutableList<CartOrderListItemBean>?, tickManager: CartCourseLocalTickManager): HashMap<CartAmountRequestBean.AmountItem, CartOrderListItemBean.OrderClassItem>? {
        //原本需要全班级信息的amountItem
        val tempSelectedStageClassInfo2 = HashMap<String?, CartAmountRequestBean.AmountItem>()
        // Builds an AmountItem for every class in the list: its stages are the selectable stages
        // the tickManager cache marks as selected, or all the class's stages when none are.
        // Example: stages 1, 2, 3 with only 2 selected and canSelect 1 give ["2"]; nothing
        // selected gives ["1","2","3"].
        val map: HashMap<CartAmountRequestBean.AmountItem, CartOrderListItemBean.OrderClassItem> =
                HashMap<CartAmountRequestBean.AmountItem, CartOrderListItemBean.OrderClassItem>()
        listSourceData?.map { itemBean ->
            itemBean.orderGroupData?.map { list ->
                list.items?.map { item ->
                    val classId = item.classId
                    val amountItem = CartAmountRequestBean.AmountItem().apply {
                        this.classId = classId
                        this.isAllCourse = item.isAllCourse()
                        //stages,优先选中的，如果没有选择，就是当前班级下全部的节段
                        val classStagesArray = ArrayList<String>()
                        item.stages?.apply {
                            val selectedArrayList: MutableList<CartOrderListItemBean.StageItem?> = ArrayList<CartOrderListItemBean.StageItem?>()
                            this.map { stage ->
                                tickManager.getCacheInfo(classId)?.let {
                                    // Only stages with canSelect == 1 count; when getCacheInfo
                                    // returns null no stage counts, which falls back to all
                                    // stages.
                                    if (it.getStageState(stage.stagesNum) && stage.canSelect == 1) {//仅选中的节段才作为请求依据处理
                                        selectedArrayList.add(stage)
                                    }
                                }
                            }
                            if (selectedArrayList.isNotEmpty()) {
                                selectedArrayList.map {
                                    classStagesArray.add(it?.stagesNum.toString())
                                }
                            } else {
                                this.map {
                                    classStagesArray.add("${it?.stagesNum}")
                                }
                            }
                        }
                        // A class with null stages gets an empty stages list.
                        this.stages = classStagesArray
                    }
                    tempSelectedStageClassInfo2[classId] = amountItem

                    tempSelectedStageClassInfo2[classId]?.let { map.put(it, item) }
                }
            }
        }
        if (map.isEmpty()) {
            return null
        }
        return map
    }

    /**
     * Uses every class in the list, not only checked ones, pairing each stage kept by
     * getDetailedAllInfo with its price.
     */
    fun getConfirmOrderSelectCouponList(listSourceData: MutableList<CartOrderListItemBean>?, tickManager: CartCourseLocalTickManager) {
        val selectedInfo = getDetailedAllInfo(listSourceData, tickManager)
        //获取优惠券请求
        val requestBean = OrderSelectCouponRequestBean()
        requestBean.classInfoList = java.util.ArrayList<OrderSelectCouponRequestBean.ClassInfoListBean>()
        selectedInfo?.map {
            val classInfoListBean = OrderSelectCouponRequestBean.ClassInfoListBean()
            val amountItem = it.key
            val classInfo = it.value
            classInfoListBean.classId = classInfo.classId

            //清空stages的数据，stages将装当前选中的节段
            classInfoListBean.stages = java.util.ArrayList<OrderSelectCouponRequestBean.Stages>()

            classInfo.stages?.map { item ->
                if (amountItem.stages?.contains(item.stagesNum.toString()) == true) {
                    classInfoListBean.stages.add(OrderSelectCouponRequestBean.Stages().apply {
                        this.stagesNum = item.stagesNum.toString()
                        this.price = item.price.toString()
                    });
                }
            }
            requestBean.classInfoList.add(classInfoListBean);

        }

        if (requestBean.classInfoList.isNotEmpty()) {
            viewModel.request({
                netApi.getConfirmOrderSelectCouponList(requestBean)
            }, haveCoupon)
        } else {
            // No classes means no request; haveCoupon gets a default state directly, which must
            // happen on the main thread.
            haveCoupon.value = BaseMvvmUiState()
        }
    }

    /**
     * 获取所有班级的classIdList
     */
    private fun getAllClassInfoList(): List<String> {
        // Reads the order list last stored in orderListResult; it is empty before any list has
        // loaded. Null classIds are skipped and repeats are kept.
        val strings = mutableListOf<String>()
        orderListResult.value?.data?.map { groupItem ->
            groupItem?.orderGroupData?.map {

                it.items?.map { classItem ->
                    classItem.classId?.apply {
                        strings.add(this)
                    }
                }
            }
        }
        return strings
    }

    /**
     * 获取已选择的班级classIdList和节(请优惠弹窗请求)
     */
    private fun getAllSelectClassStagesMap(selectedClass: List<CartAmountRequestBean.AmountItem>): HashMap<String, List<String>> {
        // Maps classId to its selected stages; items without a classId or stages are left out, and
        // a repeated classId keeps the last stages.
        val hashMap3 = HashMap<String, List<String>>()
        selectedClass.forEach {
            it.classId?.apply {
                it.stages?.let { stages ->
                    hashMap3.put(this, stages)
                }
            }
        }
        return hashMap3
    }

    /**
     * Takes no arguments; the raw JSONObject response goes to receiveScholarshipBean.
     */
    fun receiveCoupon() {
        viewModel.request({
            netApi.receiveCoupon()
        }, receiveScholarshipBean)
    }

    /**
     * The request body is also passed as the extra argument to viewModel.request.
     */
    fun requestChangeClassCountTips(body: JsonObject) {
        viewModel.request({
            netApi.changeClassCountTips(body)
        }, changeClassCountTipsResult,body)
    }

    fun requestChangeClassCount(body: JsonObject) {
        viewModel.request({
            netApi.changeClassCount(body)
        }, changeClassCountResult)
    }

    /**
     * Runs when the object is constructed and sets both fields the request methods rely on; the
     * cast to API fails if CourseNetManager.api is of another type.
     */
    init {
        this.viewModel = viewModel
        netApi = CourseNetManager.api as API
    }
}
