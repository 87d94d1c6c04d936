package com.tormetra.lele.incentive.newclass.messagebean

/**
 * FileName: PointStuBean
 *
 * 加分消息体中学生信息
 */
class PointStuBean(stuId : String) : BaseStuBean(stuId) {

    /*! 点数值 */
    var pointNum : Int = 0

    /*! 总加分值 */
    var pointTotal : Int = 0

    /*! 加分类型 */
    var addPointType : Int = 0

    /*! 小组信息 */
    var groupId : Int = 0

    /*! 小组加分值 */
    var groupCoin : Int = 0

}
