package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 学习宝箱：图标（iconUrl，为空时用本地 iconId），状态 chestState（0 不显示，1 未解锁，2 可领取，11 已领取），宝箱类型 chestType
 */
class CourseChestBean(
        var iconId: String? = "",
        var iconUrl: String? = "",
        var chestState: Int = 0,
        var chestType: Int? = 0
) : Serializable
