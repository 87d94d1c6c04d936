package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import java.io.Serializable

/**
 * 上课时间__第一个选择层级: a day (or period group) and its class times. Setting times also sets
 * the base childList.
 */
open class TimeInOneModel(
    timeId: String? = null,
    timeName: String? = null,
    var week: String? = null,
    times: MutableList<TimeChildInOneModel>? = null
) : ParentBean<TimeChildInOneModel>(timeId, timeName, childList = times), Serializable {

    var times: MutableList<TimeChildInOneModel>? = null
        set(value) {
            field = value
            childList = value
        }

    /** The time type's id and name as the server names them; they mirror the base id and name. */
    var timeTypeId: String? = null
        set(value) {
            field = value
            id = value
        }
    var timeTypeName: String? = null
        set(value) {
            field = value
            name = value
        }

    /** 时间范围, shown under the name in the left list */
    var timeRange: String? = null

    init {
        this.timeTypeId = timeId
        this.timeTypeName = timeName
        this.times = times
    }
}
