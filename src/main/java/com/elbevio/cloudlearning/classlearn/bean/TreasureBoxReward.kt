package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 宝箱奖励的一项：ruleType "1" 星星、"2" 能量，ruleValue 为数量
 */
class TreasureBoxReward(
        var ruleType: String? = "",
        var ruleValue: String? = ""
) : Serializable
