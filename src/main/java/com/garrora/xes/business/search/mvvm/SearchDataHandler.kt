/*
 * Holds the search page's query text and its filter-bar helper, and turns filter dialog events
 * into analytics calls. initCourseCondition creates the ConditionRequestHelper that updateSift
 * later reuses, so sift updates made before it are dropped. The query string sits in a lateinit
 * field, so getQuery fails until one of the updateQuery overloads has run. Search terms reach the
 * filter helper joined by getQueryToSearchApi, while updateQuery stores them joined with no
 * separator. isFooterNoMoreState decides from one result page whether the list footer should show
 * that nothing more will load.
 */
package com.garrora.xes.business.search.mvvm

import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.entity.SearchResultResponse

class SearchDataHandler : DataHandler {

    /**
     * Set only by updateQuery; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var searchQueryEdited: String
    /**
     * Null until initCourseCondition runs, which makes updateSift a no-op before then.
     */
    private var conditionRequestHelper: ConditionRequestHelper? = null

    override fun initCourseCondition(
        siftView: CourseSelectItemList,
        data: List<String>,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener
    ) {
        // Each call replaces the previous helper; the request map sends the joined terms and
        // "clearAllData" as "1", the same map that updateSift builds later.
        conditionRequestHelper = ConditionRequestHelper().also {
            it.setUpWithCourseSelectListView(
                2,
                siftView,
                null,
                mutableMapOf(
                    "query" to getQueryToSearchApi(data),
                    "clearAllData" to "1"
                ),
                onRealSelectChangeListener,
                siftDialogEventListener
            )
        }
    }

    override fun updateSift(data: List<String>) {
        // Reissues the condition request on the existing helper with the new joined terms; the two
        // false flags are passed through unchanged.
        conditionRequestHelper?.initConditionRequest(
            mutableMapOf(
                "query" to getQueryToSearchApi(data),
                "clearAllData" to "1"
            ), false, false
        )
    }
    override fun updateQuery(data: List<String>) {
        // Terms are concatenated with no separator, so ["a", "b"] is stored as "ab" while
        // getQueryToSearchApi gives "a&%#b"; an empty list stores "".
        var str = ""
        data.forEach { s ->
            str += s
        }
        searchQueryEdited = str
    }

    override fun updateQuery(str: String) {
        searchQueryEdited = str
    }

    override fun getQuery(): String = searchQueryEdited

    // 拼接搜索词，词与词之间用 &%# 分隔
    override fun getQueryToSearchApi(data: List<String>): String {
        // The separator goes only between items: ["a"] gives "a", ["a", "b", "c"] gives
        // "a&%#b&%#c", and an empty list gives "".
        return StringBuilder().let { str ->
            data.forEachIndexed { index, it ->
                str.append(it)
                if (index != data.lastIndex) {
                    str.append("&%#")
                }
            }
            str.toString()
        }
    }

    /**
     * Returns true when no further page should be requested.
     */
    override fun isFooterNoMoreState(data: SearchResultResponse, pageSize: Int): Boolean {
        // Class results take precedence when the first group's first subject has classes; teacher
        // and application counts are used only otherwise.
        return if (!ListUtils.isEmpty(data.classGroupList)
            && !ListUtils.isEmpty(data.classGroupList?.get(0)?.subjectList)
            && !ListUtils.isEmpty(data.classGroupList?.get(0)?.subjectList?.get(0)?.classList)
        ) {
            // Paging applies only to a single group with a single subject: with a page size of 20,
            // 20 classes return false and 15 return true. Any other shape returns true.
            if (data.classGroupList?.size == 1
                && data.classGroupList?.get(0)?.subjectList?.size == 1
            ) {
                (data.classGroupList?.get(0)?.subjectList?.get(0)?.classList?.size!! < pageSize)
            } else {
                true
            }
        } else {
            // Teachers and applications share one page budget: 5 teachers plus 3 applications with
            // a page size of 10 gives 8 < 10, so true; an empty response gives 0 and is true for
            // any positive page size.
            var count = 0
            if (!ListUtils.isEmpty(data.teacherList)) {
                count += data.teacherList?.size ?: 0
            }
            if(!ListUtils.isEmpty(data.applicationList)){
                count += data.applicationList?.size ?: 0
            }
            count < pageSize
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when
     * initCourseCondition passes it to the helper.
     */
    private val siftDialogEventListener = object : OnDialogEventListener {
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
            // Every branch sends page_name with the same fixed value; strategy_info falls back to
            // an empty map so the key is always present, while request_id and the filter fields
            // may be sent as null. dialogEventType values other than 1 to 5 send nothing.
            when (dialogEventType) {
                //筛选入口点击
                2 -> {
                    val map = HashMap<String, Any?>()
                    map["filter_type"] = filterType
                    map["page_name"] = "搜索召回结果页"
                    TrackAgent.getInstance()
                        .track(
                            "click",
                            "129-3374",
                            map
                        )
                }
                //浮层点击
                1 -> {
                    // Only the "click" and "view" event types are tracked; any other eventType in
                    // this branch sends nothing.
                    if ("click" == eventType) {
                        val map = HashMap<String, Any?>()
                        map["request_id"] = request_id
                        map["strategy_info"] = strategy_info ?: emptyMap<Any, Any>()
                        map["button_name"] = filterType
                        map["page_name"] = "搜索召回结果页"
                        TrackAgent.getInstance()
                            .track(
                                "click",
                                "129-3384",
                                map
                            )
                    } else if ("view" == eventType) {//浮层view
                        val map = HashMap<String, Any?>()
                        map["request_id"] = request_id
                        map["strategy_info"] = strategy_info ?: emptyMap<Any, Any>()
                        map["page_name"] = "搜索召回结果页"
                        map["from"] = filterType
                        TrackAgent.getInstance()
                            .track(
                                "view",
                                "129-3385",
                                map
                            )
                    }
                }
                //筛选点击
                3 -> {
                    val map = HashMap<String, Any?>()
                    map["request_id"] = request_id
                    map["strategy_info"] = strategy_info ?: emptyMap<Any, Any>()
                    map["filter_type"] = filterType
                    map["page_name"] = "搜索召回结果页"
                    TrackAgent.getInstance()
                        .track(
                            "click",
                            "129-3386",
                            map
                        )
                }
                //老师图片点击
                4 -> {
                    // The flag picks between two event ids; only the else branch sends filter_type
                    // and filter_condition.
                    if (isTeacherImgAndNameClick) {
                        val map = HashMap<String, Any?>()
                        map["request_id"] = request_id
                        map["strategy_info"] = strategy_info ?: emptyMap<Any, Any>()
                        map["page_name"] = "搜索召回结果页"
                        TrackAgent.getInstance()
                            .track(
                                "click",
                                "129-3388",
                                map
                            )
                    } else {//筛选有效点击
                        val map = HashMap<String, Any?>()
                        map["request_id"] = request_id
                        map["strategy_info"] = strategy_info ?: emptyMap<Any, Any>()
                        map["filter_type"] = filterType
                        map["page_name"] = "搜索召回结果页"
                        map["filter_condition"] = filterCondition
                        TrackAgent.getInstance()
                            .track(
                                "click",
                                "129-3387",
                                map
                            )
                    }
                }
                5 -> {
                    val map = HashMap<String, Any?>()
                    map["request_id"] = request_id
                    map["strategy_info"] = strategy_info ?: emptyMap<Any, Any>()
                    // Here filterCondition, not filterType, is sent as button_name.
                    map["button_name"] = filterCondition
                    map["page_name"] = "搜索召回结果页"
                    TrackAgent.getInstance()
                        .track(
                            "click",
                            "129-3389",
                            map
                        )
                }
            }
        }
    }
}
