/*
 * Extra data for an interactive component: a level count kept as a String and an org.json
 * JSONObject of details, both null until set.
 */
package com.tormetra.lele.courseware.components.viewmodel

import org.json.JSONObject

/**
 * 互动组件扩展字段信息
 */
class InteractiveGameExt {
    var checkPointCount: String? = null// 当前组件关卡数
    var info: JSONObject? = null// 当前组件详细信息

    override fun toString(): String {
        return "InteractiveGameExt(checkPonitCount=$checkPointCount, info=$info)"
    }
}
