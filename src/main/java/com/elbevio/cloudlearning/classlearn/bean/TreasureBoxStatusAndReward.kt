package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 开宝箱的结果：奖励（星星、能量）和提示语
 */
class TreasureBoxStatusAndReward(
        var treasures: List<TreasureBoxReward>? = null,
        var numberMessage: String? = ""
) : Serializable
