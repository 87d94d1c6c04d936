/*
 * Shows a list of long-term course class groups, lets the user narrow it with filter conditions,
 * and handles following and unfollowing classes. The shared state is coursePkgCardListReqBean. It
 * is either set by the caller or restored from JSON in onCreate. The filter callback, setDiffLevel
 * and the location code fill it in, and requestClassListGroupData hands it to the view model.
 * Results come back through the LiveData observers registered in initData, which refresh the
 * sticky adapter, switch between the list and the abnormal view, and record load timing.
 * ConditionRequestHelper owns the filter bar: its change callback rewrites filterItem and reloads
 * the list, while its event callback only sends tracking events.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.ext.isNetAvailableExt
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnRequestResultListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionFilterItem
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.ClipboardUtil
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.dialog.AdapterDialog
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentCourseList1Binding
import com.garrora.xes.business.course.entity.CourseClassGroupListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectLongTermCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.SelectLongTermCourseClassGroupAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ClassType
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseTime
import com.garrora.xes.business.course.mvvm.coursepattern.entity.FilterBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.FilterKeyMap
import com.garrora.xes.business.course.mvvm.coursepattern.entity.LevelDegree
import com.garrora.xes.business.course.mvvm.coursepattern.entity.LiveFilterBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ServiceVenue
import com.garrora.xes.business.course.mvvm.coursepattern.entity.TeacherFilter
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.LongTermCourseClassGroupViewModel
import com.garrora.xes.business.course.mvvm.detail.util.DetailEncapsulationUtil
import com.garrora.xes.business.course.utils.ConditionRequestInitDataHelper
import com.cytato.commonutils.display.ToastUtils
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.util.SceneStackManager

class SelectLongTermCourseClassFragment :
    BaseMvvmFragment<CourseFragmentCourseList1Binding, LongTermCourseClassGroupViewModel>() {
    /**
     * Must be assigned by the creator before the fragment is created, or restored from saved state
     * in onCreate; initView reads it, so neither happening means a lateinit access exception.
     */
    lateinit var coursePkgCardListReqBean: CoursePkgCardListReqBean

    /**
     * Bundle key under which the request bean is stored as a JSON string across recreation.
     */
    private val keySavedInstanceState = "keySavedInstanceState"

    /**
     * One-shot callback: the condition helper's result listener invokes it on the first successful
     * condition request, passing the difficulty list, and then sets it to null so later successes
     * do not report again.
     */
    var onRequestResultListener: ((isSuccess: Boolean, enableDiffInfoList: List<DifficultInOneModel>?) -> Unit)? =
        null

    /**
     * Created in initView; until then every use goes through ?. chains, so setDiffLevel or the
     * retry button do nothing with it if called earlier.
     */
    private var conditionRequestHelper: ConditionRequestHelper? = null

    /**
     * Read when initView constructs the condition helper, so it must be set before the view is
     * built; it is also sent with each list request and passed to the More dialog.
     */
    var sceneSource: String = ""

    /**
     * Copied into the request bean on every list request and given to the condition helper at
     * construction.
     */
    var sourceClassId: String = ""

    /**
     * Handed to the adapter each time a successful list response is rendered.
     */
    var registId: String = ""

    /**
     * Difficulty chosen through setDiffLevel; while non-null, each list request replaces
     * filterItem.classDiffs with a single entry built from it.
     */
    private var difficultChildInOneModel: DifficultChildInOneModel? = null

    /**
     * The bean is restored before super.onCreate, so it is already in place when the base
     * lifecycle goes on and initView later reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            coursePkgCardListReqBean = GsonUtil.gson().fromJson(
                savedInstanceState.getString(keySavedInstanceState),
                CoursePkgCardListReqBean::class.java
            )
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Stored as JSON through Gson; onCreate reverses this with the same key and class.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            keySavedInstanceState,
            GsonUtil.gson().toJson(coursePkgCardListReqBean)
        )
    }

    /**
     * Wires the adapter callbacks and the condition helper, then registers observers in initData.
     * The first list load is not started here; it comes from onResume.
     */
    override fun initView() {
        mBinding.selectResult.setBackgroundType(1)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        val stickyRecyclerAdapter = SelectLongTermCourseClassGroupAdapter(mBinding.recyclerView)

        ScrollableViewTrackHelper.trackViewScroll(mBinding.recyclerView)

        mBinding.recyclerView.adapter = stickyRecyclerAdapter

        // When isAttention is true the follow request is sent at once; when false a confirmation
        // dialog is shown, and only its positive button sends the cancel request.
        stickyRecyclerAdapter.attentionClickListener = { coursePkgCardListItemBean, isAttention ->
            if (isAttention) {
                mViewModel.requestAttentionAdd(coursePkgCardListItemBean)
            } else {
                val cancelAttentionDialog = CommonDialog(context)
                cancelAttentionDialog.setTitle(
                    context?.resources?.getString(R.string.course_cancel_attention_title)
                )
                cancelAttentionDialog.setContent(
                    context?.resources?.getString(R.string.course_cancel_attention_remark)
                )
                cancelAttentionDialog.setPosButtonColor(R.color.COURSE_COLOR_FF4B4B)
                cancelAttentionDialog.setPositiveButton(
                    context?.resources?.getString(R.string.course_confirm_cancellation)
                ) {
                    // The result comes back through attentionCancelResult, observed in initData.
                    mViewModel.requestAttentionCancel(coursePkgCardListItemBean)
                }
                cancelAttentionDialog.setNegButtonColor(R.color.COLOR_565D66)
                cancelAttentionDialog.setNegativeButton(
                    context?.resources?.getString(R.string.course_continue_attention)
                ) {
                    // The negative button only closes the dialog, leaving the follow state
                    // unchanged.
                    cancelAttentionDialog.dismiss()
                }
                cancelAttentionDialog.show()
            }
        }

        // Opens a dialog listing one group's classes. It builds a fresh request bean that copies
        // the page's grade, scene, city and years but takes the tapped group's id.
        stickyRecyclerAdapter.onMoreClickListener = { courseGroup ->
            val selectCourseClassDialogFragment = SelectCourseClassDialogFragment()
            selectCourseClassDialogFragment.titleName = courseGroup.groupName
            val dialogFragmentBundle = Bundle()
            val coursePkgCardListReqBean = CoursePkgCardListReqBean().apply {
                // The label is needed because the local val being declared has the same name and
                // shadows the fragment property; plain `this` inside apply is the new bean.
                gradeType = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.gradeType
                groupId = courseGroup.groupId
                gradeId = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.gradeId
                groupName = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.groupName
                groupType = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.groupType
                gradeId = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.gradeId
                defaultScene =
                    this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.defaultScene
                courseStrategyStatus =
                    this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.courseStrategyStatus
                localCity =
                    this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.localCity
                years = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.years
                extParameters =
                    this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.extParameters
                selectCity = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.selectCity
                // The new FilterItem is built only from the current classDiffs, so time, venue,
                // teacher and the other selections are not carried into the dialog.
                filterItem = FilterItem(
                    this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.filterItem?.classDiffs
                )
                sourceClassId = this@SelectLongTermCourseClassFragment.coursePkgCardListReqBean.sourceClassId
            }
            dialogFragmentBundle.putParcelable("cardListReqBean", coursePkgCardListReqBean)
            selectCourseClassDialogFragment.arguments = dialogFragmentBundle
            selectCourseClassDialogFragment.sceneSource = sceneSource
            TrackAgent.getInstance().track("click_YaaxVTBN")
            selectCourseClassDialogFragment.show(childFragmentManager, "SelectCourseClassDialogFragment")
        }

        // sceneSource, selectCity and sourceClassId are read once here; changing those fields
        // later does not update the helper.
        conditionRequestHelper =
            ConditionRequestHelper(sceneSource, coursePkgCardListReqBean.selectCity, sourceClassId).apply {
                setUpWithCourseSelectListView(
                    0,
                    mBinding.selectList,
                    mBinding.selectResult,
                    ConditionRequestInitDataHelper.initConditionRequestBean(coursePkgCardListReqBean),
                    object : CourseSelectDialog.OnRealSelectChangeListener {
                        override fun onChange(
                            classFormList: MutableList<String>?,
                            timeList: MutableList<TimeConditionRequestBean>?,
                            siteList: MutableList<String>?,
                            diffList: MutableList<DiffConditionRequestBean>?,
                            subjectList: MutableList<String>?,
                            teacherList: MutableList<String>?,
                            bookList: MutableList<String>?,
                            schoolList: MutableList<String>?,
                            termList: MutableList<String>?,
                            classTeachers: MutableList<Teacher>?,
                            adjustDiffList: MutableList<DiffConditionRequestBean>?,
                            classCapacityLabelModel: MutableList<String>?,
                            allSelect: MutableList<DataTypeChildBean>
                        ) {
                            // Creates filterItem on first use so the selections have somewhere to
                            // go.
                            val filterItem = coursePkgCardListReqBean.filterItem ?: FilterItem()
                            coursePkgCardListReqBean.filterItem = filterItem
                            // Keeps every selected chip with its name; getFilterJson later maps
                            // the ids stored in filterItem back to display names through this
                            // list.
                            allSelectFilter = allSelect
                            // classDiffs is passed back from the current filterItem, so this
                            // listener never changes the difficulty; that is set only through
                            // setDiffLevel or requestClassListGroupData.
                            filterItem.setData(
                                classFormList,
                                timeList,
                                siteList,
                                coursePkgCardListReqBean.filterItem?.classDiffs,
                                subjectList,
                                teacherList,
                                bookList,
                                schoolList,
                                termList,
                                classCapacityLabelModel
                            )
                            // Every change of selection reloads the list with the updated bean.
                            requestClassListGroupData()
                        }
                    },
                    object : OnDialogEventListener {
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
                            // Tracking only, with no effect on the UI: each dialogEventType value
                            // sends a different event id with a different set of fields, and
                            // values not listed are ignored.
                            when (dialogEventType) {
                                2 -> {
                                    val mapKey = hashMapOf<String, Any?>()
                                    mapKey["filter_type"] = filterType
                                    mapKey["page_name"] = "课态优先-班级列表"
                                    mapKey["label_from"] = filterType
                                    mapKey["group_name"] = coursePkgCardListReqBean.groupName
                                    mapKey["grade_name"] = coursePkgCardListReqBean.gradeName
                                    mapKey["subject_name"] = coursePkgCardListReqBean.subjectName
                                    TrackAgent.getInstance().track("click", "129-3374", mapKey)
                                }

                                3 -> {
                                    val mapKey = hashMapOf<String, Any?>()
                                    mapKey["request_id"] = request_id
                                    mapKey["strategy_info"] = strategy_info
                                    mapKey["filter_type"] = filterType
                                    mapKey["page_name"] = "课态优先-班级列表"
                                    TrackAgent.getInstance().track("click", "129-3386", mapKey)
                                }

                                1 -> {
                                    // For type 1, only the "click" and "view" event types are
                                    // tracked; any other value sends nothing.
                                    if ("click" == eventType) {
                                        val mapKey = hashMapOf<String, Any?>()
                                        mapKey["request_id"] = request_id
                                        mapKey["strategy_info"] = strategy_info
                                        mapKey["button_name"] = filterType
                                        mapKey["page_name"] = "课态优先-班级列表"
                                        TrackAgent.getInstance().track("click", "129-3384", mapKey)
                                    } else if ("view" == eventType) {
                                        val mapKey = hashMapOf<String, Any?>()
                                        mapKey["request_id"] = request_id
                                        mapKey["strategy_info"] = strategy_info
                                        mapKey["page_name"] = "课态优先-班级列表"
                                        mapKey["from"] = filterType
                                        TrackAgent.getInstance().track("view", "129-3385", mapKey)
                                    }
                                }

                                4 -> {
                                    // A teacher image or name click takes precedence; the
                                    // selection event is sent only when that flag is false and
                                    // selectType is true.
                                    if (isTeacherImgAndNameClick) {
                                        val mapKey = hashMapOf<String, Any?>()
                                        mapKey["request_id"] = request_id
                                        mapKey["strategy_info"] = strategy_info
                                        mapKey["page_name"] = "课态优先-班级列表"
                                        TrackAgent.getInstance().track("click", "129-3388", mapKey)
                                    } else if (selectType) {
                                        val mapKey = hashMapOf<String, Any?>()
                                        mapKey["request_id"] = request_id
                                        mapKey["strategy_info"] = strategy_info
                                        mapKey["filter_type"] = filterType
                                        mapKey["page_name"] = "课态优先-班级列表"
                                        mapKey["filter_condition"] = filterCondition
                                        TrackAgent.getInstance().track("click", "129-3387", mapKey)
                                    }
                                }

                                5 -> {
                                    val mapKey = hashMapOf<String, Any?>()
                                    mapKey["request_id"] = request_id
                                    mapKey["strategy_info"] = strategy_info
                                    mapKey["button_name"] = filterCondition
                                    mapKey["page_name"] = "课态优先-班级列表"
                                    TrackAgent.getInstance().track("click", "129-3389", mapKey)
                                }
                            }
                        }
                    },
                    object : OnRequestResultListener {
                        override fun onCallback(isFirstRequest: Boolean, isSuccess: Boolean) {
                            // Failures keep the listener, so a later success can still report;
                            // isFirstRequest is not consulted.
                            if (isSuccess) {
                                this@SelectLongTermCourseClassFragment.onRequestResultListener?.invoke(
                                    isSuccess,
                                    this@SelectLongTermCourseClassFragment.conditionRequestHelper
                                        ?.conditionResponseModel?.classDiffList
                                )
                                // Cleared after the first success so the owner is notified only
                                // once.
                                this@SelectLongTermCourseClassFragment.onRequestResultListener = null
                            }
                        }
                    }
                )
            }

        initData()
    }

    /**
     * Null until the filter bar first reports a change; until then getFilterJson produces null
     * names for every id.
     */
    private var allSelectFilter: MutableList<DataTypeChildBean>? = null

    /**
     * Observers are registered before any request is sent, so no response can arrive without a
     * handler.
     */
    private fun initData() {
        observe(
            mViewModel.courseClassGroupInfo,
            this::onGetCourseClassListSuccess
        )
        observe(mViewModel.attentionAddResult, this::onRequestAttentionAddResult)
        observe(mViewModel.attentionCancelResult, this::onRequestAttentionCancelResult)
        observe(mViewModel.adviserWechatBean, this::onGetCourseAdviser)

        // Coordinates are written once here and reused by every later list request.
        coursePkgCardListReqBean.lat = LatLngEncryptUtil.getLat(2)
        coursePkgCardListReqBean.lng = LatLngEncryptUtil.getLng(2)

        // These timestamps and hideTime, set when the list response is handled, frame the load
        // timing passed to the APM trackers.
        startTime = System.currentTimeMillis()
        showTime = System.currentTimeMillis()
        // Loads the adviser data for the selected city; the result goes to onGetCourseAdviser.
        mViewModel.getAdviserWechat(coursePkgCardListReqBean.selectCity)
    }

    /**
     * Builds a JSON snapshot of the current filters for the clipboard. Each id stored in the
     * request bean is paired with the display name found in allSelectFilter by id and data type.
     * For example, venue id "v1" with a TYPE_SITE chip named "A" becomes ServiceVenue("v1", "A");
     * with no matching chip the name is null.
     */
    private fun getFilterJson():String{
        val classTypes = mutableListOf<ClassType>()
        coursePkgCardListReqBean.defaultScene?.classStates?.forEach {
            // Every class state gets the same single label from the bean.
            classTypes.add(ClassType(it, coursePkgCardListReqBean.label))
        }
        val courseTimeList = mutableListOf<CourseTime>()
        coursePkgCardListReqBean.filterItem?.classTimes?.forEach {
            courseTimeList.add(CourseTime(it.timeType, it.timeTypeName, it.time))
        }
        val levelDegrees = mutableListOf<LevelDegree>()
        coursePkgCardListReqBean.filterItem?.classDiffs?.forEach {
            // Level ids and names are copied into new mutable lists; null lists stay null.
            levelDegrees.add(LevelDegree(it.classModelId, it.classModelLevelId?.toMutableList(), it.names?.toMutableList()))
        }
        val serviceVenues = mutableListOf<ServiceVenue>()
        coursePkgCardListReqBean.filterItem?.venues?.forEach {id->
            serviceVenues.add(ServiceVenue(id, allSelectFilter?.find {
                // The data type must match as well as the id, because ids of different filter
                // kinds can coincide.
                it.id == id && it.dataType == DataType.TYPE_SITE
            }?.name))
        }
        val teachers = mutableListOf<TeacherFilter>()
        coursePkgCardListReqBean.filterItem?.teachers?.forEach { id ->
            teachers.add(TeacherFilter(
                allSelectFilter?.find {item ->
                    item.id == id && item.dataType == DataType.TYPE_TEACHER
                }?.name,
                id
            ))
        }

        val termList = mutableListOf<FilterKeyMap>()
        coursePkgCardListReqBean.defaultScene?.terms?.forEach {
            // Every term is paired with the same single termName.
            termList.add(FilterKeyMap(it, coursePkgCardListReqBean.termName))
        }

        val schoolList = mutableListOf<FilterKeyMap>()
        coursePkgCardListReqBean.filterItem?.schools?.forEach { schoolId ->
            schoolList.add(FilterKeyMap(
                schoolId,
                allSelectFilter?.find { it.id == schoolId && it.dataType == DataType.TYPE_SCHOOL }?.name
            ))
        }

        val bookList = mutableListOf<FilterKeyMap>()
        coursePkgCardListReqBean.filterItem?.teacherMaterials?.forEach { teacherMaterilId ->
            bookList.add(FilterKeyMap(
                teacherMaterilId,
                allSelectFilter?.find { it.id == teacherMaterilId && it.dataType == DataType.TYPE_BOOK }?.name
            ))
        }

        val classCapacityLabelList = mutableListOf<FilterKeyMap>()
        coursePkgCardListReqBean.filterItem?.classCapacityLabels?.forEach { tag ->
            classCapacityLabelList.add(FilterKeyMap(
                tag,
                allSelectFilter?.find { it.id == tag && it.dataType == DataType.TYPE_CLASS_CAPACTITY_LABEL }?.name
            ))
        }

        val filterGroupList = mutableListOf<FilterKeyMap>()
        // Always exactly one entry; a null groupType becomes an empty string.
        filterGroupList.add(FilterKeyMap(coursePkgCardListReqBean.groupType?.toString()?: ""))

        // FilterBean is serialized on its own and embedded as a string field, so the final output
        // holds it as an escaped JSON string inside the outer object.
        val liveFilterBean = FilterBean(
            classTypes,
            courseTimeList,
            levelDegrees,
            serviceVenues,
            teachers,
            termList,
            schoolList,
            bookList,
            classCapacityLabelList,
            filterGroupList
        )

        val filterSelectBean = LiveFilterBean(
            coursePkgCardListReqBean.gradeId,
            coursePkgCardListReqBean.gradeName,
            XesCityUtils.getUserCity().cityCode,
            XesCityUtils.getLocalCity().cityCode,
            coursePkgCardListReqBean.defaultScene?.subjects?.firstOrNull(),
            coursePkgCardListReqBean.subjectName,
            GsonUtil.gson().toJson(liveFilterBean),
            AppUtils.getAppVersionName(context),
            coursePkgCardListReqBean.years,
            coursePkgCardListReqBean.groupType?.toString(),
            SceneStackManager.string()
        )
        return  GsonUtil.gson().toJson(filterSelectBean)
    }

    /**
     * Used when a load succeeds with no groups: the content area stays visible with the list
     * hidden and the abnormal view shown.
     */
    private fun showNoDataView() {
        mBinding.contentLayout.visible()
        mBinding.recyclerView.gone()
        mBinding.abnormalView.visible()
        mBinding.abnormalView.noDataView
    }

    /**
     * Used when the request fails: the whole content area is hidden behind the abnormal view.
     */
    private fun showEmptyView() {
        mBinding.contentLayout.gone()
        mBinding.abnormalView.visible()
        mBinding.abnormalView.systemErrorView
    }

    override fun setListener() {
        // Retry reloads both the class list and the filter conditions, since either request may
        // have been the one that failed.
        mBinding.abnormalView.setErrorClickListener {
            requestClassListGroupData()
            conditionRequestHelper?.refreshData()
        }
        // A long press copies the current filter snapshot to the clipboard; nothing happens when
        // the fragment has no context.
        mBinding.selectList.setLongClickListener{
            context?.let {
                ClipboardUtil.clipboardCopyText(it, getFilterJson())
                ToastUtils.show(context, "复制成功")
            }
        }
    }

    /**
     * Runs on every resume, including the first display, so the list is reloaded each time the
     * user comes back to the page.
     */
    override fun onResume() {
        super.onResume()
        requestClassListGroupData()
    }

    /**
     * Public entry for outside refreshes; when the network is unavailable it shows the no-network
     * state and sends no request.
     */
    fun refreshData() {
        isNetAvailableExt(mContext,
            {
                requestClassListGroupData()
            },
            {
                mBinding.contentLayout.gone()
                mBinding.abnormalView.visible()
                mBinding.abnormalView.noNetView
            })
    }

    private fun requestClassListGroupData() {
        // Shown on every request and dismissed in onGetCourseClassListSuccess; the literal is a
        // fallback when there is no context.
        showLoading(
            context?.resources?.getString(R.string.common_ktx_loading) ?: "加载中"
        )
        // If filterItem is still null the difficulty override is skipped for this request. A
        // diffId or diffName of null is sent as an empty string.
        difficultChildInOneModel?.let {
            coursePkgCardListReqBean.filterItem?.classDiffs =
                mutableListOf(DiffConditionRequestBean(
                    it.parentId,
                    listOf(it.diffId ?: ""),
                    listOf(it.diffName ?: "")
                ))
        }
        // Re-read on every request from the registered home base info implementation; it becomes
        // null when no implementation or city is available.
        coursePkgCardListReqBean.localCity =
            getImplementation(IHomeBaseInfoManager::class.java)?.getUserSelectedSpecificTypeCity()?.cityCode
        coursePkgCardListReqBean.sourceClassId = sourceClassId
        mViewModel.getCourseClassGroupList(coursePkgCardListReqBean, sceneSource)
    }

    /**
     * Handles the class list response. On success it toggles the empty or list view, tells the
     * host activity to stop refreshing, and replaces the adapter's data. On failure the adapter
     * keeps its old data while the content is hidden behind the error view. In both cases loading
     * is dismissed and timing is recorded.
     */
    fun onGetCourseClassListSuccess(
        liveCardListRespBeanBaseMvvmUiState: BaseMvvmUiState<CourseClassGroupListBean>
    ) {
        if (liveCardListRespBeanBaseMvvmUiState.isSuccess) {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
            liveCardListRespBeanBaseMvvmUiState.data?.let { courseClassGroupList ->
                if (!ListUtils.isEmpty(courseClassGroupList.courseGroups)) {
                    mBinding.recyclerView.visible()
                    mBinding.abnormalView.gone()
                } else {
                    showNoDataView()
                    dismissLoading()
                }
            } ?: run {
                showNoDataView()
                dismissLoading()
            }
            // Only that host activity has a pull-to-refresh to stop; any other host is ignored.
            activity?.let {
                if (it is SelectLongTermCourseClassActivity) {
                    it.finishRefresh()
                }
            }
            (mBinding.recyclerView.adapter as SelectLongTermCourseClassGroupAdapter).run {
                this.setRegistId(registId)
                this.clearData()
                liveCardListRespBeanBaseMvvmUiState.data?.courseGroups?.let {
                    this.addData(it)
                }
            }
            mBinding.contentLayout.visible()
            mBinding.abnormalView.gone()
        } else {
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, false)
            showEmptyView()
        }
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.FRAGMENT,
            liveCardListRespBeanBaseMvvmUiState.isSuccess
        )
    }

    /**
     * Stores the difficulty for later list requests and writes it into the helper's condition
     * model, creating the filter item if needed. For example, parentId "p" with a null diffId
     * produces DiffConditionRequestBean("p", [""], [""]). Only when sendRequest is true is the
     * helper asked to reset its conditions to this difficulty.
     */
    fun setDiffLevel(difficultChildInOneModel: DifficultChildInOneModel, sendRequest: Boolean) {
        this.difficultChildInOneModel = difficultChildInOneModel
        if (conditionRequestHelper?.conditionRequestModel?.filterItem == null) {
            conditionRequestHelper?.conditionRequestModel?.filterItem = ConditionFilterItem()
        }
        conditionRequestHelper?.conditionRequestModel?.filterItem?.run {
            this.classDiffs = mutableListOf(
                DiffConditionRequestBean(
                    difficultChildInOneModel.parentId,
                    listOf(difficultChildInOneModel.diffId ?: ""),
                    listOf(difficultChildInOneModel.diffName ?: "")
                )
            )
        }
        if (sendRequest) {
            conditionRequestHelper?.resetCondition(difficultChildInOneModel)
        }
    }

    fun onRequestAttentionAddResult(courseAttentionAddResultBaseMvvmUiState: BaseMvvmUiState<MsgCodeMode>) {
        if (courseAttentionAddResultBaseMvvmUiState.isSuccess) {
            // The dialog starts with default title and text and button; a popup in the response
            // overrides all three plus the code that is copied.
            val attentionSuccessDialog = AdapterDialog(activity)
            attentionSuccessDialog.setDialogTitleStr(
                getString(
                    R.string
                        .course_add_attention_success
                )
            )
            attentionSuccessDialog.setDialogContentStr(
                getString(
                    R.string
                        .course_have_add_attention_success_remark
                )
            )

            var wxCode: String = ""
            var buttonName = getString(R.string.course_detail_ok)
            courseAttentionAddResultBaseMvvmUiState.data?.let { model ->
                model.popup?.let { popup ->
                    attentionSuccessDialog.setDialogTitleStr(popup.title)
                    attentionSuccessDialog.setDialogContentStr(popup.content)
                    // A popup without button text leaves the confirm button with an empty label
                    // rather than the default.
                    buttonName = popup.button ?: ""
                    wxCode = popup.officialAccount ?: ""
                }
            }
            val confirmButtonBean = AdapterDialog.AdapterBean()
            confirmButtonBean.buttonText = buttonName
            confirmButtonBean.buttonColor = activity?.let {
                ContextCompat.getColor(it, R.color.COLOR_TEXT_BRAND)
            } ?: Color.parseColor("#F09000")
            confirmButtonBean.listener = View.OnClickListener {
                // Guests do not get the notification step.
                if (!LoginSpiManager.instance.isGuest()) {
                    DetailEncapsulationUtil.getNotification(
                        activity as Activity,
                        getString(R
                            .string
                            .course_add_attention_success),
                        null
                    )
                }
                // A non-empty code is copied to the clipboard first. Then a tip is shown if WeChat
                // is not installed; otherwise an in-app web page is opened through ARouter.
                if (!TextUtils.isEmpty(wxCode)) {
                    activity?.let {
                        ClipboardUtil.clipboardCopyText(it, wxCode)
                    }
                    if (!XesShareTool.isShareAppInstalled(mContext, SHARE_MEDIA.WEIXIN)) {
                        CenterToastUtil.showTips(activity, resources.getString(R.string
                            .wx_not_install))
                    } else {
                        ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                            .withString("url", "https://link.example/Hf2R").navigation()
                    }
                }
                attentionSuccessDialog.dismiss()
            }

            val cancelButtonBean = AdapterDialog.AdapterBean()
            cancelButtonBean.buttonText = resources.getString(R.string
                .course_i_know)
            cancelButtonBean.buttonColor = context?.let {
                ContextCompat.getColor(it, R.color.COLOR_TEXT_MINOR)
            } ?: Color.parseColor("#565D66")
            cancelButtonBean.listener = View.OnClickListener {
                attentionSuccessDialog.dismiss()
            }
            attentionSuccessDialog.setDialogAdapterButtonList(
                arrayListOf(
                    confirmButtonBean,
                    cancelButtonBean
                )
            )

            attentionSuccessDialog.show()
            // Reloads right away so the follow state in the list matches the server while the
            // dialog is still showing.
            requestClassListGroupData()
        } else {
            // This particular message code goes to check2CompleteInfo and returns without showing
            // the failure toast.
            if (courseAttentionAddResultBaseMvvmUiState.data?.msgCode == 400002001) {
                check2CompleteInfo(null)
                return
            }
            // The server error message is shown when present, otherwise the generic failure text.
            CenterToastUtil.showTips(
                activity,
                if (TextUtils
                        .isEmpty(courseAttentionAddResultBaseMvvmUiState.errorMsg)
                )
                    resources.getString(R.string
                        .course_add_attention_fail)
                else
                    courseAttentionAddResultBaseMvvmUiState.errorMsg
            )
        }
    }

    // Advised at build time by ToCompleteInfoAspect.
    private fun check2CompleteInfo(nextTask: Runnable?) {
        nextTask?.run()
    }

    fun onRequestAttentionCancelResult(courseAttentionCancelResultBaseMvvmUiState: BaseMvvmUiState<MsgCodeMode>) {
        if (courseAttentionCancelResultBaseMvvmUiState.isSuccess) {
            CenterToastUtil.showTips(
                activity,
                resources.getString(R.string.course_cancel_attention_success)
            )
            // Reloads so the list no longer shows the class as followed.
            requestClassListGroupData()
        } else {
            // Same message choice as the add failure: server text first, then the default string.
            CenterToastUtil.showTips(
                activity,
                if (TextUtils
                        .isEmpty(courseAttentionCancelResultBaseMvvmUiState.errorMsg)
                )
                    resources.getString(R.string
                        .course_cancel_attention_fail)
                else
                    courseAttentionCancelResultBaseMvvmUiState.errorMsg
            )
        }
    }

    /**
     * Gives the adviser data to the adapter, tagged with the page's selected city; failures are
     * ignored.
     */
    fun onGetCourseAdviser(baseMvvmUiState: BaseMvvmUiState<AdviserWechatBean>) {
        if (baseMvvmUiState.isSuccess) {
            baseMvvmUiState.data?.let {
                // Any exception here, including a ClassCastException if the adapter is another
                // type, is printed and swallowed, so the list simply shows no adviser.
                try {
                    (mBinding.recyclerView.adapter as SelectLongTermCourseClassGroupAdapter).adviserWechatBean =
                        it
                    (mBinding.recyclerView.adapter as SelectLongTermCourseClassGroupAdapter).adviserWechatBean?.selectCity =
                        coursePkgCardListReqBean.selectCity
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
