package com.garrora.xol.online.incentive.newclass.messagebean

/**
 * All three counters default to 0 until filled in.
 */
class PointStuBean(stuId: String) : BaseStuBean(stuId) {
    var addPointType: Int = 0//表情加分 1 星星加分 2 红花加分 3
    var pointNum: Int = 0//加减分数
    var pointTotal: Int = 0//总分
}
