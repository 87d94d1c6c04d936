/*
 * Drives the course filter for a class list. It keeps the condition being edited, sends it through
 * a CourseConditionViewModel owned by this helper, and feeds each response to the list view's
 * dialog and to the selected-result bar. Setup runs initViews (views, listeners, view model) and
 * then initConditionRequest, which builds the condition and sends the first request. After that,
 * selection changes arrive in onChange, responses arrive in onCourseDataCallback, and the dialog's
 * show and dismiss calls take or restore snapshots. The snapshots are deep copies: the first
 * condition for a full clear, the last successful one for a failed request, and the one confirmed
 * before the dialog opened for a cancel.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.Gson
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnRequestResultListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionFilterItem
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionResponseModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDataInterface
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDialogModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultAndResetView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.viewmodel.CourseConditionViewModel
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent

/**
 * Acts as the dialog's listener, select-change listener and event listener, and as the view
 * model's result callback, so every interaction loops back through this one object. sceneSource is
 * passed only to getNormalCondition. selectCity and sourceClassId are copied into the request only
 * for the normal, difficulty and discount types.
 */
class ConditionRequestHelper(
    //页面来源
    var sceneSource: String = "",
    private var selectCity: String? = "",
    var sourceClassId:String = "",
) : ObserveBaseHelper, CourseSelectDialog.OnDialogInterface, CourseSelectDialog.OnSelectChangeListener, CourseConditionViewModel.OnConditionCallback ,OnDialogEventListener{

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ConditionType{
        companion object {
            //普通状态优先
            const val TYPE_NORMAL_STATE = 0

            //优惠
            const val TYPE_DISCOUNT = 1

            //搜索
            const val TYPE_SEARCH = 2

            //难度优先
            const val TYPE_NORMAL_DIFF = 3

            //调课
            const val TYPE_ADJUST_COURSE = 4

            // 转班
            const val TYPE_TRANSFER_CLASS = 5

            /**
             * Maps a ConditionType value to the page name sent with tracking events.
             * TYPE_NORMAL_STATE and any value outside the listed constants fall to the else
             * branch.
             */
            fun getPageName(conditionType: Int): String {
                return when (conditionType) {
                    TYPE_DISCOUNT -> "优惠列表页"
                    TYPE_SEARCH -> "搜索召回结果页"
                    TYPE_NORMAL_DIFF -> "难度优先-班级列表"
                    TYPE_ADJUST_COURSE -> "调课-选择新讲次页"
                    TYPE_TRANSFER_CLASS -> "转班-选择新班级页"
                    else ->"课态优先-班级列表"
                }
            }
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class EventType{
        companion object {
            const val TYPE_DIALOG = 1

            const val TYPE_VIEW = 2

            const val TYPE_TYPE_DIALOG = 3

            const val TYPE_CONDITION = 4

            const val TYPE_RESULT_REMOVE = 5
        }
    }

    companion object {
        /**
         * Same text as the withData key that initData checks for capacity labels.
         */
        const val CLASS_CAPACITY_LABEL = "classCapacityLabels"
    }

    //首次请求筛选的数据
    private var firstConditionRequestModel: CourseConditionRequestModel? = null

    //新筛选条件(也是弹框展示的筛选条件)
    var conditionRequestModel: CourseConditionRequestModel? = null

    //返回筛选总数量
    private var totalSize = 0

    //弹框未确定关闭且仍有请求时,忽略该请求的回调
    private var isDismissNoEnsure = false

    //旧筛选条件
    private var oldConditionRequestModel: CourseConditionRequestModel? = null

    //旧筛选条件(弹框确认发生变化,无论是否应用都需要缓存 用于框外dismiss蒙层的取消恢复)
    private var oldConditionRequestModelMem: CourseConditionRequestModel? = null

    //弹框展示的筛选条件
    private var oldShowConditionRequestModel: CourseConditionRequestModel? = null
    /**
     * Response as it stood when the dialog was shown. A cancelling dismiss rebuilds
     * conditionResponseModel and totalSize from this value.
     */
    private var oldShowConditionResponseModel: CourseSelectResponseDialogModel? = null

    //首次请求标记
    private var isFirstRequest: Boolean = true

    /**
     * Null until initViews finds a context. Every request goes through mViewModel?., so before
     * that point requests are silently skipped.
     */
    private var mViewModel: CourseConditionViewModel? = null

    /**
     * Wrapper around the last successful response. setSelectData reads it, dismiss restores it
     * from the show-time snapshot, and its request_id and strategy_info are attached to tracking
     * and forwarded events.
     */
    var conditionResponseModel: CourseSelectResponseDialogModel? = null

    /**
     * One of the ConditionType constants. It picks the view model call in requestCondition and is
     * pushed into both views.
     */
    private var conditionType: Int = 0

    /**
     * Gives the dialog (getCourseDialog) whose isRequestNow flag marks an in-flight request, and
     * its context is used to build the view model.
     */
    var courseSelectListView: CourseSelectItemList? = null
    var selectResultAndResetView: SelectResultAndResetView? = null

    /**
     * Taken from courseSelectListView in initViews. The failure toast in onCourseDataCallback uses
     * it.
     */
    private var context: Context? = null

    //弹框选中变化监听
    private var onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener? = null
    //弹框点击事件监听
    private var onDialogEventListener: OnDialogEventListener? = null
    //请求完毕监听
    private var onRequestResultListener: OnRequestResultListener? = null

    var difficultChildInOneModel: DifficultChildInOneModel? = null
    /**
     * When set by resetCondition, requestCondition forces it into filterItem.classDiffs before
     * every request, overriding whatever the user picked for difficulty.
     */
    var currentClassDiffs: MutableList<DiffConditionRequestBean>? = null

    /**
     * The key includes this helper's string form, so two helpers on the same store owner get
     * separate view models as long as their strings differ. Registering this helper as
     * onConditionCallback routes every response to onCourseDataCallback.
     */
    private fun createVM(owner: ViewModelStoreOwner) {
        mViewModel = ViewModelProvider(owner).get("owner$this", CourseConditionViewModel::class.java)
        mViewModel?.onConditionCallback = this
    }

    /**
     * Hands the lifecycle owner to the view model, which ties delivery of results to that owner.
     */
    private fun observeM2C(owner: LifecycleOwner){
        mViewModel?.setOwner(owner)
    }

    /**
     * Setup entry point. initViews must run first because initConditionRequest ends in
     * requestCondition, which needs mViewModel and conditionType already set.
     */
    fun setUpWithCourseSelectListView(
        @ConditionType conditionType: Int = 0,
        courseSelectListView: CourseSelectItemList,
        selectResultAndResetView: SelectResultAndResetView? = null,
        withData: Map<String, String>? = null,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener? = null,
        //弹框点击事件监听
        onDialogEventListener: OnDialogEventListener? = null,
        //请求完毕监听
        onRequestResultListener: OnRequestResultListener? = null
    ) {
        // If the view's context is null, initViews returns before creating the view model, and the
        // request below then does nothing.
        initViews(conditionType, courseSelectListView,selectResultAndResetView,onRealSelectChangeListener,onDialogEventListener,onRequestResultListener)
        // withData is the initial condition map. Its keys are parsed by
        // CourseConditionRequestModel.convertMapToBean.
        initConditionRequest(withData)
    }


    /**
     * Stores the listeners and views, pushes conditionType into both views, and hides the result
     * bar until setSelectData fills it. It creates and binds the view model last.
     */
    fun initViews(
        @ConditionType conditionType: Int = 0,
        courseSelectListView: CourseSelectItemList,
        selectResultAndResetView: SelectResultAndResetView? = null,
        //弹框选中变化监听
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener? = null,
        //弹框点击事件监听
        onDialogEventListener: OnDialogEventListener? = null,
        //请求完毕监听
        onRequestResultListener: OnRequestResultListener? = null
    ) {
        this.conditionType = conditionType
        this.onRealSelectChangeListener = onRealSelectChangeListener
        this.onDialogEventListener = onDialogEventListener
        this.courseSelectListView = courseSelectListView
        this.selectResultAndResetView = selectResultAndResetView
        this.onRequestResultListener = onRequestResultListener
        this.courseSelectListView?.conditionType = conditionType
        this.selectResultAndResetView?.visibility = View.GONE
        this.selectResultAndResetView?.conditionType = conditionType
        // Chips removed from the result bar come back here. The removal runs against a copy of the
        // bar's data, with this helper passed as the change listener, so deselections flow back
        // into onChange.
        this.selectResultAndResetView?.mOnResultChangeListener = object : SelectResultView.OnResultChangeListener {
            override fun <T:DataTypeChildBean> onChange(
                removeList: List<T>,
                isCallback: Boolean,
                isReset: Boolean
            ) {
                // Copies the bar's current items to a mutable list, or uses an empty list when the
                // bar or its data is null, so the helper never edits the bar's own list.
                val mAllSelect = this@ConditionRequestHelper.selectResultAndResetView?.data?.toMutableList()?: ArrayList()
                SelectResultHelper.removeItemListSelect(removeList,mAllSelect,true,true,isReset,this@ConditionRequestHelper,this@ConditionRequestHelper.onRealSelectChangeListener)
                // Only a reset from the bar is tracked. It sends the last response's request_id
                // (empty before any success) and the page name for conditionType.
                if (isReset) {
                    val map:MutableMap<String,String> = mutableMapOf()
                    val request_id:String = conditionResponseModel?.request_id ?: ""
                    map["request_id"] = request_id
                    map["page_name"] = ConditionType.getPageName(this@ConditionRequestHelper.conditionType)
                    TrackAgent.getInstance().track("click","129-3421",map)
                }
            }

        }
        // The context is read after the listeners are wired, so views and listeners are stored
        // even when the view model cannot be created.
        context = courseSelectListView.context
        if (context == null) return
        createVM(getViewModelStoreOwner(context!!))
        observeM2C(getLifecycleOwner(context!!))
    }

    /**
     * Pins the difficulty to the given one by building a single DiffConditionRequestBean from its
     * parentId, diffId and diffName, with "" for a null id or name. The view map is cleared, and
     * the result bar's items are removed with the reset flag set. The new difficulty applies on
     * the next requestCondition.
     */
    fun resetCondition(difficultChildInOneModel: DifficultChildInOneModel) {
        currentClassDiffs = mutableListOf(DiffConditionRequestBean(difficultChildInOneModel.parentId,
            listOf(difficultChildInOneModel.diffId ?:""), listOf(difficultChildInOneModel.diffName ?: "")))
        // Assigns a new empty map rather than clearing the old one in place.
        courseSelectListView?.viewMap = LinkedHashMap()
        // Passes the bar's current items as the items to remove and a list holding only the given
        // difficulty as the remaining selection.
        SelectResultHelper.removeItemListSelect(selectResultAndResetView?.data,mutableListOf<DataTypeChildBean>(difficultChildInOneModel),true,true,true,this,onRealSelectChangeListener)
    }

    /**
     * With resetRequest true, the whole condition is parsed fresh from withData. With false, only
     * the keys present in withData are merged into the existing condition, and isAddToCondition
     * makes list keys append rather than replace. Either way the three snapshots are retaken from
     * the result and a request is sent.
     */
    fun initConditionRequest(withData: Map<String, String>?,resetRequest:Boolean = true,isAddToCondition:Boolean = false) {
        if (resetRequest){
            // Discards any earlier condition, including filter selections, so only what withData
            // carries remains.
            conditionRequestModel = CourseConditionRequestModel.convertMapToBean(withData)
        }else {
            // Merges into the current conditionRequestModel. If it is still null, the scalar
            // fields are skipped and the list writes do nothing.
            initData(conditionRequestModel, withData,isAddToCondition)
        }
        // Three separate deep copies, so editing the live condition or one snapshot never changes
        // another. The first copy backs a clear, the second a failed request and the third a
        // cancelled dialog.
        firstConditionRequestModel = conditionRequestModel.getDeepCopy()
        oldConditionRequestModel = conditionRequestModel.getDeepCopy()
        oldShowConditionRequestModel = conditionRequestModel.getDeepCopy()
        // Only the presence of the key matters, not its value. It clears the list view's state and
        // marks the next success as the first one again.
        if (withData?.containsKey("clearAllData")==true){
            // These copies are taken before the view reset, and each snapshot's filterItem is then
            // replaced by a copy of its own contents.
            val copy = firstConditionRequestModel.getDeepCopy()
            val copy1 = oldConditionRequestModel.getDeepCopy()
            val copy2 = oldShowConditionRequestModel.getDeepCopy()
            courseSelectListView?.viewMap?.clear()
            courseSelectListView?.resetView()
            // Restores first-request behaviour: no failure toast, and refreshData may retry.
            isFirstRequest = true
            firstConditionRequestModel?.filterItem = copy?.filterItem
            oldConditionRequestModel?.filterItem = copy1?.filterItem
            oldShowConditionRequestModel?.filterItem = copy2?.filterItem
        }
        requestCondition()
    }

    /**
     * Retries only while no request has succeeded yet. After the first success, isFirstRequest is
     * false and this does nothing.
     */
    fun refreshData(){
        if (isFirstRequest) requestCondition()
    }

    /**
     * Fills in the fields that depend on conditionType, calls the matching view model request, and
     * marks the dialog busy. The result comes back through onCourseDataCallback with the request
     * model that was sent.
     */
    private fun requestCondition(){
        // A pinned difficulty from resetCondition is forced in. The model and filterItem are
        // created on demand so the assignment cannot be skipped by a null.
        currentClassDiffs?.also {
            if (null == conditionRequestModel){
                conditionRequestModel = CourseConditionRequestModel()
            }
            if (null == conditionRequestModel!!.filterItem){
                conditionRequestModel!!.filterItem = ConditionFilterItem()
            }
            conditionRequestModel!!.filterItem!!.classDiffs = it
        }
        // The normal and difficulty types use the same view model call with sceneSource. They
        // differ only in the conditionType value the views received.
        when (conditionType) {
            //普通课表筛选
            ConditionType.TYPE_NORMAL_STATE -> {
                // The normal and difficulty types pass 2 to getLat and getLng, while the other
                // types use the no-argument form.
                conditionRequestModel?.lat = LatLngEncryptUtil.getLat(2)
                conditionRequestModel?.lng = LatLngEncryptUtil.getLng(2)
                conditionRequestModel?.selectCity = selectCity
                conditionRequestModel?.sourceClassId = sourceClassId
                mViewModel?.getNormalCondition(conditionRequestModel,sceneSource)
            }
            //优惠列表
            ConditionType.TYPE_DISCOUNT -> {
                conditionRequestModel?.lat = LatLngEncryptUtil.getLat()
                conditionRequestModel?.lng = LatLngEncryptUtil.getLng()
                conditionRequestModel?.selectCity = selectCity
                conditionRequestModel?.sourceClassId = sourceClassId
                mViewModel?.getDiscountCondition(conditionRequestModel)
            }
            //搜索列表
            ConditionType.TYPE_SEARCH -> {
                conditionRequestModel?.lat = LatLngEncryptUtil.getLat()
                conditionRequestModel?.lng = LatLngEncryptUtil.getLng()
                mViewModel?.getSearchCondition(conditionRequestModel)
            }
            // Same request as TYPE_NORMAL_STATE, including selectCity, sourceClassId and
            // sceneSource.
            ConditionType.TYPE_NORMAL_DIFF ->{
                conditionRequestModel?.lat = LatLngEncryptUtil.getLat(2)
                conditionRequestModel?.lng = LatLngEncryptUtil.getLng(2)
                conditionRequestModel?.selectCity = selectCity
                conditionRequestModel?.sourceClassId = sourceClassId
                mViewModel?.getNormalCondition(conditionRequestModel,sceneSource)
            }
            //调课
            ConditionType.TYPE_ADJUST_COURSE ->{
                conditionRequestModel?.lat = LatLngEncryptUtil.getLat()
                conditionRequestModel?.lng = LatLngEncryptUtil.getLng()
                mViewModel?.getAdjustCondition(conditionRequestModel)
            }
            //转班
            ConditionType.TYPE_TRANSFER_CLASS ->{
                conditionRequestModel?.lat = LatLngEncryptUtil.getLat()
                conditionRequestModel?.lng = LatLngEncryptUtil.getLng()
                // The transfer request's difficulty and teacher lists are overwritten with the
                // adjust lists, which become the same list instances.
                conditionRequestModel?.filterItem?.transferClassDiffs = conditionRequestModel?.filterItem?.adjustClassDiffs
                conditionRequestModel?.filterItem?.transferTeachers = conditionRequestModel?.filterItem?.adjustTeachers
                mViewModel?.getTransferCondition(conditionRequestModel)
            }
        }
        // Marks a request in flight. dismiss reads this flag to decide whether the next response
        // must be dropped.
        courseSelectListView?.getCourseDialog().apply {
            this?.isRequestNow = true
        }
    }

    /**
     * Handles every response from the view model. A response pending when the dialog was cancelled
     * is dropped once. A matching success is recorded as the new baseline, and a matching failure
     * rolls back to the last baseline. The view data is then refreshed and the result listener is
     * always told.
     */
    override fun onCourseDataCallback(uiState: BaseMvvmUiState<CourseSelectResponseDialogModel>, requestModel: CourseConditionRequestModel?) {
        // One-shot skip set by a cancelling dismiss. It consumes exactly one callback, and
        // onRequestResultListener is not called for that response.
        if (isDismissNoEnsure) {
            isDismissNoEnsure = false
            return
        }
        // A response is applied only if it was built from a condition equal to the current one, or
        // if the current one is the instance restored last. After a restore both fields point to
        // the same object, so the second test stays true until conditionRequestModel is
        // reassigned.
        if (requestModel == conditionRequestModel || conditionRequestModel == oldConditionRequestModelMem) {
            if (uiState.isSuccess) {
                // classNum is the total shown to the user, or 0 when the response has no data.
                totalSize = uiState.data?.classNum ?: 0
                conditionResponseModel = CourseSelectResponseDialogModel(uiState.data)
                conditionResponseModel?.request_id = uiState.requestId
                //记录本次成功的条件,请求失败时恢复到该状态
                oldConditionRequestModel = conditionRequestModel.getDeepCopy()
                isFirstRequest = false
                // isResultRequest comes from onChange. For such requests the selected class times
                // are realigned with the returned times, and the aligned condition becomes the one
                // a cancel restores to.
                if (conditionRequestModel?.isResultRequest == true){
                    rearrangeClassTimes()
                    oldShowConditionRequestModel = conditionRequestModel.getDeepCopy()
                }
            } else {
                // A failure rolls back to the last successful condition. The same instance is kept
                // in oldConditionRequestModelMem so the equality test above still accepts a
                // response for it.
                oldConditionRequestModelMem = oldConditionRequestModel.getDeepCopy()
                conditionRequestModel = oldConditionRequestModelMem
                // The first request fails without a toast, and isFirstRequest stays true, so
                // refreshData can retry.
                if (!isFirstRequest) {
                    CenterToastUtil.showFail(context,
                        context?.getString(R.string.common_ktx_condition_request_error))
                }
            }
            //设置CourseSelectDialog数据
            setSelectData(!isCourseSelectDialogShow())
            // The setSelectData call above gets false while the dialog is resumed, so only the
            // dialog's lists refresh and the result bar waits for dismiss. Afterwards the busy
            // flag is cleared, since no request is outstanding.
            courseSelectListView?.getCourseDialog().apply {
                this?.isRequestNow = false
            }
        }
        // Also runs for responses that failed the condition match, so listeners may see results
        // that were not applied.
        onRequestResultListener?.onCallback(isFirstRequest, uiState.isSuccess)
    }

    /**
     * Rebuilds the list view's dialog data from the current request, response and totalSize, with
     * this helper as its listeners. It returns a map keyed by DataType. When isLoadToResult is
     * true, the result bar's items are derived from that map.
     */
    private fun setSelectData(isLoadToResult:Boolean = true) {
        val viewFragmentData: Map<DataType, ViewFragmentModel>? = courseSelectListView?.initDataByITestData(
            conditionRequestModel, conditionResponseModel as CourseSelectResponseDataInterface?, totalSize, getFragmentManager(courseSelectListView!!.context), this,
            this, onRealSelectChangeListener,this)
        if (isLoadToResult) {
            selectResultAndResetView?.data = SelectResultHelper.getRealSelectResultByViewData(viewFragmentData)
        }
    }

    /**
     * 弹框关闭
     */
    override fun dismiss(isEnsure: Boolean, dismissByDialog: Boolean, mAllSelect: List<DataTypeChildBean>?) {
        // Confirming makes the edited condition the new baseline for both failures and cancels.
        // Cancelling restores the condition confirmed before the dialog opened and the response
        // captured in show. Either way the dialog is marked idle and the result bar is rebuilt.
        if (isEnsure) {
            // Clears any skip left by an earlier cancel, so a response for the confirmed condition
            // is not dropped.
            isDismissNoEnsure = false
            // Runs before the snapshots so they hold the realigned class times.
            rearrangeClassTimes()
            oldConditionRequestModel = conditionRequestModel.getDeepCopy()
            oldShowConditionRequestModel = conditionRequestModel.getDeepCopy()
        } else {
            //未确定关闭时若仍有请求在进行,忽略其回调
            if (courseSelectListView?.getCourseDialog()?.isRequestNow == true) isDismissNoEnsure = true
            // If a request was still running, the skip flag set just above makes
            // onCourseDataCallback drop its response. The restored condition shares its instance
            // with oldConditionRequestModelMem.
            oldConditionRequestModelMem = oldShowConditionRequestModel.getDeepCopy()
            conditionRequestModel = oldConditionRequestModelMem
            // The constructor re-wraps the show-time snapshot into a new instance. Its classNum
            // then sets totalSize, so the count shown matches the restored response.
            conditionResponseModel = CourseSelectResponseDialogModel(oldShowConditionResponseModel as CourseConditionResponseModel?)
            //取消的时候把totalSize换算回去
            totalSize = conditionResponseModel?.classNum ?:0
        }
        courseSelectListView?.getCourseDialog().apply {
            this?.isRequestNow = false
        }
        // The default argument is true, so the result bar always reflects the confirmed or
        // restored state after a dismiss.
        setSelectData()
    }

    /**
     * The dialog counts as shown only while its fragment is resumed. A null view or dialog counts
     * as not shown.
     */
    private fun isCourseSelectDialogShow(): Boolean {
        return courseSelectListView?.getCourseDialog()?.isResumed == true
    }

    /**
     * 显示
     */
    override fun show() {
        // Snapshot taken on open so a cancel can restore the response. A pending skip from an
        // earlier cancel is kept until its response arrives.
        oldShowConditionResponseModel = CourseSelectResponseDialogModel(conditionResponseModel as CourseConditionResponseModel?)
    }

    /**
     * Copies the model and its defaultScene and filterItem with the data class copy. The lists
     * named here get new list instances, but their elements stay shared. Lists not named, such as
     * adjustTeachers and adjustClassTimes, keep the same instance as the source. A null receiver
     * gives null.
     */
    private fun CourseConditionRequestModel?.getDeepCopy() :CourseConditionRequestModel?{
        val deepCopyDefaultScene = this?.defaultScene?.copy(
            subjects = this?.defaultScene?.subjects?.toMutableList(),
            venues = this?.defaultScene?.venues?.toMutableList(),
            classDiffs = this?.defaultScene?.classDiffs?.toMutableList(),
            teachers = this?.defaultScene?.teachers?.toMutableList(),
            teacherMaterials = this?.defaultScene?.teacherMaterials?.toMutableList(),
            schools = this?.defaultScene?.schools?.toMutableList(),
            terms = this?.defaultScene?.terms?.toMutableList(),
            classStates = this?.defaultScene?.classStates?.toMutableList(),
            classTimes = this?.defaultScene?.classTimes?.toMutableList(),
            transferTeachers = this?.defaultScene?.transferTeachers?.toMutableList(),
            adjustClassDiffs = this?.defaultScene?.adjustClassDiffs?.toMutableList(),
            transferClassDiffs = this?.defaultScene?.transferClassDiffs?.toMutableList(),
            classCapacityLabels = this?.defaultScene?.classCapacityLabels?.toMutableList(),
        )
        // Same list-by-list copy for the user's current filter selections.
        val deepCopyFilterItem = this?.filterItem?.copy(
            subjects = this?.filterItem?.subjects?.toMutableList(),
            venues = this?.filterItem?.venues?.toMutableList(),
            classDiffs = this?.filterItem?.classDiffs?.toMutableList(),
            teachers = this?.filterItem?.teachers?.toMutableList(),
            teacherMaterials = this?.filterItem?.teacherMaterials?.toMutableList(),
            schools = this?.filterItem?.schools?.toMutableList(),
            terms = this?.filterItem?.terms?.toMutableList(),
            classStates = this?.filterItem?.classStates?.toMutableList(),
            classTimes = this?.filterItem?.classTimes?.toMutableList(),
            transferTeachers = this?.filterItem?.transferTeachers?.toMutableList(),
            adjustClassDiffs = this?.filterItem?.adjustClassDiffs?.toMutableList(),
            transferClassDiffs = this?.filterItem?.transferClassDiffs?.toMutableList(),
            classCapacityLabels = this?.filterItem?.classCapacityLabels?.toMutableList(),
        )
        // Other fields of the model are copied by the data class copy, so nested objects other
        // than these two remain shared.
        return this?.copy(defaultScene = deepCopyDefaultScene,filterItem = deepCopyFilterItem)
    }


    /**
     * 选中项发生变化时调用,这里用于过滤调接口请求和重置条件(DataType.TYPE_CLEAR)
     */
    override fun onChange(changeList: MutableList<out DataTypeChildBean>?, changeType: DataType, isNeedRequest: Boolean, isResultRequest: Boolean, isClearAllSelect: Boolean) {
        // Serialises the whole change list with Gson on every selection change, only for logging.
        LogUtil.e("数据改变回调显示", "筛选维度:${changeType.typeName} changeList:${Gson().toJson(changeList)}")
        // TYPE_CLEAR restores the first condition and ignores changeList. Any other change makes
        // sure filterItem exists and resets type to 0 before the dimension's own type is set
        // below.
        if (changeType == DataType.TYPE_CLEAR) {
            // The filter lists are copied so the live condition does not share them with
            // firstConditionRequestModel.
            oldConditionRequestModelMem = firstConditionRequestModel.getDeepCopy()
            // Also shares the instance with oldConditionRequestModelMem, which lets
            // onCourseDataCallback accept its response.
            conditionRequestModel = oldConditionRequestModelMem
        } else {
            if (conditionRequestModel?.filterItem == null) {
                conditionRequestModel?.filterItem = ConditionFilterItem()
            }
            // type is set again per dimension below. It stays 0 only for TYPE_CLEAR, unmatched
            // types and clear-all.
            conditionRequestModel?.type = 0
        }
        conditionRequestModel?.isResultRequest = isResultRequest
        // Clear-all empties the selection for one dimension and returns without sending a request,
        // even when isNeedRequest is true.
        if (isClearAllSelect){
            conditionRequestModel?.type = 0
            when (changeType) {
                DataType.TYPE_CLEAR -> {}
                //课态
                DataType.TYPE_CLASS_FORM -> {
                    // When defaultScene carries this list, filterItem gets a fresh empty list, so
                    // the clear() below empties only that new list. Otherwise the existing
                    // filterItem list is emptied in place, and a null list stays null. The same
                    // pattern repeats for each dimension.
                    if (null != conditionRequestModel?.defaultScene?.classStates) conditionRequestModel?.filterItem?.classStates = mutableListOf()
                    conditionRequestModel?.filterItem?.classStates?.clear()
                }
                //班级时间
                DataType.TYPE_TIME -> {
                    // Class time clears both the normal and the adjust time lists.
                    if (null != conditionRequestModel?.defaultScene?.classTimes) conditionRequestModel?.filterItem?.classTimes = mutableListOf()
                    conditionRequestModel?.filterItem?.classTimes?.clear()
                    if (null != conditionRequestModel?.defaultScene?.adjustClassTimes) conditionRequestModel?.filterItem?.adjustClassTimes = mutableListOf()
                    conditionRequestModel?.filterItem?.adjustClassTimes?.clear()
                }
                //校区
                DataType.TYPE_SITE -> {
                    if (null != conditionRequestModel?.defaultScene?.venues) conditionRequestModel?.filterItem?.venues = mutableListOf()
                    conditionRequestModel?.filterItem?.venues?.clear()
                }
                //难度 此处只处理普通难度
                DataType.TYPE_DIFFICULT -> {
                    if (null != conditionRequestModel?.defaultScene?.classDiffs) conditionRequestModel?.filterItem?.classDiffs = mutableListOf()
                    conditionRequestModel?.filterItem?.classDiffs?.clear()
                }
                //调课难度
                DataType.TYPE_ADJUST_DIFFICULT -> {
                    // Adjust difficulty clears the transfer difficulties as well.
                    if (null != conditionRequestModel?.defaultScene?.adjustClassDiffs) conditionRequestModel?.filterItem?.adjustClassDiffs = mutableListOf()
                    conditionRequestModel?.filterItem?.adjustClassDiffs?.clear()
                    if (null != conditionRequestModel?.defaultScene?.transferClassDiffs) conditionRequestModel?.filterItem?.transferClassDiffs = mutableListOf()
                    conditionRequestModel?.filterItem?.transferClassDiffs?.clear()
                }
                //科目
                DataType.TYPE_SUBJECT -> {
                    if (null != conditionRequestModel?.defaultScene?.subjects) conditionRequestModel?.filterItem?.subjects = mutableListOf()
                    conditionRequestModel?.filterItem?.subjects?.clear()
                }
                //学期
                DataType.TYPE_TERM -> {
                    if (null != conditionRequestModel?.defaultScene?.terms) conditionRequestModel?.filterItem?.terms = mutableListOf()
                    conditionRequestModel?.filterItem?.terms?.clear()
                }
                //老师
                DataType.TYPE_TEACHER -> {
                    if (null != conditionRequestModel?.defaultScene?.teachers) conditionRequestModel?.filterItem?.teachers = mutableListOf()
                    conditionRequestModel?.filterItem?.teachers?.clear()
                    // Teacher clears the plain id list and both the adjust and transfer Teacher
                    // lists.
                    if (null != conditionRequestModel?.defaultScene?.adjustTeachers) conditionRequestModel?.filterItem?.adjustTeachers = mutableListOf()
                    conditionRequestModel?.filterItem?.adjustTeachers?.clear()
                    if (null != conditionRequestModel?.defaultScene?.transferTeachers) conditionRequestModel?.filterItem?.transferTeachers = mutableListOf()
                    conditionRequestModel?.filterItem?.transferTeachers?.clear()
                }
                //教辅
                DataType.TYPE_BOOK -> {
                    if (null != conditionRequestModel?.defaultScene?.teacherMaterials) conditionRequestModel?.filterItem?.teacherMaterials = mutableListOf()
                    conditionRequestModel?.filterItem?.teacherMaterials?.clear()
                }
                //学校
                DataType.TYPE_SCHOOL -> {
                    if (null != conditionRequestModel?.defaultScene?.schools) conditionRequestModel?.filterItem?.schools = mutableListOf()
                    conditionRequestModel?.filterItem?.schools?.clear()
                }
                DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                    if (null != conditionRequestModel?.defaultScene?.classCapacityLabels) conditionRequestModel?.filterItem?.classCapacityLabels = mutableListOf()
                    conditionRequestModel?.filterItem?.classCapacityLabels?.clear()
                }
                //其他
                else -> {}
            }
            // No request is sent here. The caller must trigger one later with a normal change or
            // refreshData.
            return
        }
        // Each branch replaces that dimension's list with the ids of changeList, using "" for a
        // null id. A null changeList sets the list to null rather than empty.
        when (changeType) {
            DataType.TYPE_CLEAR -> {}
            //课态
            DataType.TYPE_CLASS_FORM -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.classStates = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            //班级时间
            DataType.TYPE_TIME -> {
                conditionRequestModel?.type = changeType.type
                // Times are grouped by parent. For example, items (parent A, id 1), (A, 2) and (B,
                // 3) become [A:[1,2], B:[3]], with groups in first-seen order.
                conditionRequestModel?.filterItem?.classTimes = changeList?.groupBy {
                    it.parentId
                }?.map {
                    TimeConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                }?.toMutableList()
            }
            //校区
            DataType.TYPE_SITE -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.venues = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            //难度
            DataType.TYPE_DIFFICULT -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.classDiffs = changeList?.groupBy {
                    it.parentId
                }?.map {
                    DiffConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                }?.toMutableList()
            }
            //调课难度
            DataType.TYPE_ADJUST_DIFFICULT -> {
                conditionRequestModel?.type = changeType.type
                // The same grouped difficulties go to both the adjust and the transfer list, as
                // two separate lists.
                conditionRequestModel?.filterItem?.adjustClassDiffs = changeList?.groupBy {
                    it.parentId
                }?.map {
                    DiffConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                }?.toMutableList()
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.transferClassDiffs = changeList?.groupBy {
                    it.parentId
                }?.map {
                    DiffConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                }?.toMutableList()
            }
            //科目
            DataType.TYPE_SUBJECT -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.subjects = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            //学期
            DataType.TYPE_TERM -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.terms = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            //老师
            DataType.TYPE_TEACHER -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.teachers = changeList?.map { it.id ?: "" }?.toMutableList()
                // Besides the plain ids, each item's expendData supplies teacherEmpNo and
                // teacherType for the adjust and transfer Teacher lists. A missing map or key
                // gives null fields.
                conditionRequestModel?.filterItem?.adjustTeachers = changeList?.map { Teacher(it.expendData?.get("teacherEmpNo"),it.expendData?.get("teacherType")) }?.toMutableList()
                conditionRequestModel?.filterItem?.transferTeachers = changeList?.map { Teacher(it.expendData?.get("teacherEmpNo"),it.expendData?.get("teacherType")) }?.toMutableList()
            }
            //教辅
            DataType.TYPE_BOOK -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.teacherMaterials = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            //学校
            DataType.TYPE_SCHOOL -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.schools = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                conditionRequestModel?.type = changeType.type
                conditionRequestModel?.filterItem?.classCapacityLabels = changeList?.map { it.id ?: "" }?.toMutableList()
            }
            //其他
            DataType.TYPE_MORE -> {
                // TYPE_MORE carries items of several dimensions. They are split by each item's own
                // dataType, and every group overwrites that dimension's list.
                val dataTypeList = changeList?.groupBy {
                    it.dataType
                }
                dataTypeList?.forEach { item ->
                    conditionRequestModel?.type = item.key.type
                    // Ids with nulls as "". Time and difficulty build grouped beans instead.
                    val idList = item.value.map { it.id ?: "" }.toMutableList()
                    // type is set per group as the loop goes, so after the loop it holds the type
                    // of the last group.
                    when (item.key) {
                        //课态
                        DataType.TYPE_CLASS_FORM -> {
                            conditionRequestModel?.filterItem?.classStates = idList
                        }
                        //班级时间
                        DataType.TYPE_TIME -> {
                            conditionRequestModel?.filterItem?.classTimes = item.value.groupBy {
                                it.parentId
                            }.map {
                                TimeConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                            }.toMutableList()
                        }
                        //校区
                        DataType.TYPE_SITE -> {
                            conditionRequestModel?.filterItem?.venues = idList
                        }
                        //难度
                        DataType.TYPE_DIFFICULT -> {
                            conditionRequestModel?.filterItem?.classDiffs = item.value.groupBy {
                                it.parentId
                            }.map {
                                DiffConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                            }.toMutableList()
                        }
                        //调课难度
                        DataType.TYPE_ADJUST_DIFFICULT -> {
                            conditionRequestModel?.filterItem?.adjustClassDiffs = item.value.groupBy {
                                it.parentId
                            }.map {
                                DiffConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                            }.toMutableList()
                            conditionRequestModel?.filterItem?.transferClassDiffs = item.value.groupBy {
                                it.parentId
                            }.map {
                                DiffConditionRequestBean(it.key, it.value.map { it.id ?: "" })
                            }.toMutableList()
                        }
                        //科目
                        DataType.TYPE_SUBJECT -> {
                            conditionRequestModel?.filterItem?.subjects = idList
                        }
                        //学期
                        DataType.TYPE_TERM -> {
                            conditionRequestModel?.filterItem?.terms = idList
                        }
                        //老师
                        DataType.TYPE_TEACHER -> {
                            // Unlike the direct TYPE_TEACHER branch, only the id list is written
                            // here. The adjust and transfer Teacher lists are left as they were.
                            conditionRequestModel?.filterItem?.teachers = idList
                        }
                        //教辅
                        DataType.TYPE_BOOK -> {
                            conditionRequestModel?.filterItem?.teacherMaterials = idList
                        }
                        //学校
                        DataType.TYPE_SCHOOL -> {
                            conditionRequestModel?.filterItem?.schools = idList
                        }
                        DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                            conditionRequestModel?.filterItem?.classCapacityLabels = idList
                        }
                        //其他
                        else -> {}
                    }
                }
            }
            else -> {}
        }
        // Only changes that ask for it send a request. The others only update the condition for
        // later.
        if (isNeedRequest) {
            requestCondition()
        }
    }


    /**
     * 将withData中携带的条件写入已有的筛选条件,isAdd为true时追加到defaultScene的列表中
     */
    private fun initData(conditionRequestModel: CourseConditionRequestModel?, withData: Map<String, String>?,isAdd:Boolean = false) {
        // withData is parsed into a temporary model. Each field below is copied only when its key
        // is present, so absent keys leave the existing value alone.
        val tempConditionRequestModel = CourseConditionRequestModel.convertMapToBean(withData)
        // The scalar fields need a non-null target model. For the list keys the safe calls turn a
        // null model or defaultScene into a no-op.
        if (withData?.containsKey("courseStrategyStatus") == true && conditionRequestModel != null) {
            conditionRequestModel.courseStrategyStatus = tempConditionRequestModel.courseStrategyStatus
        }
        if (withData?.containsKey("query") == true && conditionRequestModel != null) {
            conditionRequestModel.query = tempConditionRequestModel.query
        }
        if (withData?.containsKey("groupType") == true && conditionRequestModel != null) {
            conditionRequestModel.groupType = tempConditionRequestModel.groupType
        }
        if (withData?.containsKey("gradeType") == true && conditionRequestModel != null) {
            conditionRequestModel.gradeType = tempConditionRequestModel.gradeType
        }
        if (withData?.containsKey("promotionId") == true && conditionRequestModel != null) {
            conditionRequestModel.promotionId = tempConditionRequestModel.promotionId
        }
        if (withData?.containsKey("classState") == true && conditionRequestModel != null) {
            conditionRequestModel.classState = tempConditionRequestModel.classState
        }
        if (withData?.containsKey("classId") == true && conditionRequestModel != null) {
            conditionRequestModel.classId = tempConditionRequestModel.classId
        }
        if (withData?.containsKey("lat") == true && conditionRequestModel != null) {
            conditionRequestModel.lat = tempConditionRequestModel.lat
        }
        if (withData?.containsKey("lng") == true && conditionRequestModel != null) {
            conditionRequestModel.lng = tempConditionRequestModel.lng
        }
        if (withData?.containsKey("lessonId") == true && conditionRequestModel != null) {
            conditionRequestModel.lessonId = tempConditionRequestModel.lessonId
        }

        // With isAdd, the parsed defaultScene list is appended to the existing one, which keeps
        // duplicates and does nothing if the existing list is null. Without isAdd, the existing
        // list is replaced.
        if (withData?.containsKey("subjects") == true) {
            // The replacement source differs by key. For subjects, venues, teachers, schools and
            // terms it is the parsed filterItem list. For the remaining list keys it is the parsed
            // defaultScene list.
            if (isAdd) conditionRequestModel?.defaultScene?.subjects?.addAll(tempConditionRequestModel.defaultScene?.subjects ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.subjects = tempConditionRequestModel.filterItem?.subjects
        }
        if (withData?.containsKey("venues") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.venues?.addAll(tempConditionRequestModel.defaultScene?.venues ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.venues = tempConditionRequestModel.filterItem?.venues
        }
        if (withData?.containsKey("classDiffs") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.classDiffs?.addAll(tempConditionRequestModel.defaultScene?.classDiffs ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.classDiffs = tempConditionRequestModel.defaultScene?.classDiffs
        }
        if (withData?.containsKey("teachers") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.teachers?.addAll(tempConditionRequestModel.defaultScene?.teachers ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.teachers = tempConditionRequestModel.filterItem?.teachers
        }
        if (withData?.containsKey("teacherMaterials") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.teacherMaterials?.addAll(tempConditionRequestModel.defaultScene?.teacherMaterials ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.teacherMaterials = tempConditionRequestModel.defaultScene?.teacherMaterials
        }
        if (withData?.containsKey("schools") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.schools?.addAll(tempConditionRequestModel.defaultScene?.schools ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.schools = tempConditionRequestModel.filterItem?.schools
        }
        if (withData?.containsKey("terms") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.terms?.addAll(tempConditionRequestModel.defaultScene?.terms ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.terms = tempConditionRequestModel.filterItem?.terms
        }
        if (withData?.containsKey("classStates") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.classStates?.addAll(tempConditionRequestModel.defaultScene?.classStates ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.classStates = tempConditionRequestModel.defaultScene?.classStates
        }
        if (withData?.containsKey("classTimes") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.classTimes?.addAll(tempConditionRequestModel.defaultScene?.classTimes ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.classTimes = tempConditionRequestModel.defaultScene?.classTimes
        }
        if (withData?.containsKey("adjustClassDiffs") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.adjustClassDiffs?.addAll(tempConditionRequestModel.defaultScene?.adjustClassDiffs ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.adjustClassDiffs = tempConditionRequestModel.defaultScene?.adjustClassDiffs
        }
        if (withData?.containsKey("transferClassDiffs") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.transferClassDiffs?.addAll(tempConditionRequestModel.defaultScene?.transferClassDiffs ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.transferClassDiffs = tempConditionRequestModel.defaultScene?.transferClassDiffs
        }
        if (withData?.containsKey("adjustClassTimes") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.adjustClassTimes?.addAll(tempConditionRequestModel.defaultScene?.adjustClassTimes ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.adjustClassTimes = tempConditionRequestModel.defaultScene?.adjustClassTimes
        }
        if (withData?.containsKey("adjustTeachers") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.adjustTeachers?.addAll(tempConditionRequestModel.defaultScene?.adjustTeachers ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.adjustTeachers = tempConditionRequestModel.defaultScene?.adjustTeachers
        }
        if (withData?.containsKey("transferTeachers") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.transferTeachers?.addAll(tempConditionRequestModel.defaultScene?.transferTeachers ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.transferTeachers = tempConditionRequestModel.defaultScene?.transferTeachers
        }
        if (withData?.containsKey("classCapacityLabels") == true) {
            if (isAdd) conditionRequestModel?.defaultScene?.classCapacityLabels?.addAll(tempConditionRequestModel.defaultScene?.classCapacityLabels ?: arrayListOf())
            else  conditionRequestModel?.defaultScene?.classCapacityLabels = tempConditionRequestModel.defaultScene?.classCapacityLabels
        }

        // sellCities is copied like the scalar fields, with no append mode.
        if (withData?.containsKey("sellCities") == true && conditionRequestModel != null) {
            conditionRequestModel.sellCities = tempConditionRequestModel.sellCities
        }
    }

    /**
     * 弹框的事件回调
     */
    override fun onEventTrigger(
        dialogEventType: Int,
        eventType: String,
        selectType: Boolean,
        isTeacherImgAndNameClick: Boolean,
        filterType: String?,
        filterCondition: String?,
        request_id: String?,
        strategy_info: Map<Any, Any>?
    ) {
        // Forwards the dialog event. The request_id and strategy_info arguments it received are
        // replaced with those of the current response, or with "" and an empty map.
        onDialogEventListener?.onEventTrigger(dialogEventType, eventType, selectType, isTeacherImgAndNameClick, filterType, filterCondition, conditionResponseModel?.request_id?:"", conditionResponseModel?.strategy_info ?: emptyMap())
    }

    //按返回的班级时间重新整理已选的班级时间条件
    private fun rearrangeClassTimes() {
        // Two copies are made. One is rebuilt with the time groups from the response; the other
        // keeps the user's selection. The live classTimes is emptied and then refilled by
        // comparing the two.
        val returnedTimesModel = conditionRequestModel.getDeepCopy()
        val selectedTimesModel = conditionRequestModel.getDeepCopy()
        // If filterItem.classTimes is null in the copy, these adds do nothing and the loop below
        // finds no groups.
        returnedTimesModel?.filterItem?.classTimes?.clear()
        conditionRequestModel?.filterItem?.classTimes?.clear()
        // Each returned group becomes a bean of its timeTypeId and its times' time strings, with
        // "" for a null time.
        conditionResponseModel?.classTimes?.forEach {
            returnedTimesModel?.filterItem?.classTimes?.add(
                TimeConditionRequestBean(it.timeTypeId,it.times?.map {
                    it.time?: ""
                }))
        }
        // For every returned group matched by timeType with a selected group, one bean is added
        // back. Selected groups whose type the response does not return are dropped.
        returnedTimesModel?.filterItem?.classTimes?.forEach {
                returnedTime->
            selectedTimesModel?.filterItem?.classTimes?.forEach {
                selectedTime->
                if (returnedTime.timeType == selectedTime.timeType){
                    // Compares how many times each side holds for the same type.
                    val returnedTimeCount = returnedTime.time?.size!!
                    val selectedTimeCount = selectedTime.time?.size!!
                    // When the response offers more times than were picked, the user's subset is
                    // kept. Otherwise the returned list replaces it. For example, 5 returned and 2
                    // selected keeps the 2, while 3 returned and 3 selected uses the returned 3.
                    if (returnedTimeCount > selectedTimeCount){
                        conditionRequestModel?.filterItem?.classTimes?.add(TimeConditionRequestBean(selectedTime.timeType,selectedTime.time,selectedTime.timeTypeName))
                    }else{
                        // The returned bean was built without a name, so the name written here is
                        // whatever the bean's constructor default gives.
                        conditionRequestModel?.filterItem?.classTimes?.add(TimeConditionRequestBean(returnedTime.timeType,returnedTime.time,returnedTime.timeTypeName))
                    }
                }
            }
        }
    }
}
