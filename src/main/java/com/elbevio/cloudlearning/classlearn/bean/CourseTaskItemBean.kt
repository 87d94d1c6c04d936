/*
 * Holds one course task's data as a Serializable class whose constructor parameters are all
 * mutable properties with defaults, so it can be built with no arguments and filled field by
 * field. It nests other beans for status, behavior data, accompaniment, time display and
 * answer-sheet settings, and carries both a local Boolean lock flag and a separate Int lock value.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * Every parameter except liveType is nullable, so readers must handle null even where the default
 * is an empty string, zero or false; taskType defaults to -1, not 0.
 */
class CourseTaskItemBean(
    var id: String? = "",
    var packageId: String? = "",
    var taskId: String? = "",
    var itemName: String? = "",
    var statusData: StatusData? = null,
    var classId: String? = "",
    var curriculumNo: Int? = 0, //所属课时
    var orderNum: Int? = 0, //任务序号
    var createTime: Long? = 0,//任务创建时间
    var status: Int? = 0,//任务状态，0：未提交，1：已提交，2：通过，3：返回，5：待批改
    var awardType: Int? = 0,//夺宝星牌类型，0:无，1：夺宝，2:星牌
    var awardValue: Int? = 0,//夺宝星牌数值
    var behaviorCode: Int? = 0,//任务触发的事件编码，0:无事件触发，考试任务：206:优秀，207:良好，208:及格，209:不及格，210:高分，211:不及格
    var behaviorData: BehaviorData? = null,//用户在客户端事件触发时填入的数据
    var taskImage: String? = "",//任务封面，大图链接，如果是独立订单任务，该字段为空字符串，使用上一级任务详情中的，该字段为空，表示使用服务端默认封面，为空区别于空字符串
    var isGiveaway: Int? = 0,// 是否是赠送任务 1：赠送 0:购买
    var taskType: Int? = -1,// 1新版课表切换课程跳转目标页 0旧版课表切换课程跳转目标页,-1不支持
    var scene: Int? = 0, //直播场景类型，0不存在或默认值,1上课教室，其他自定义
    var id3: String? = "",//直播课虚拟班id
    var enableTime: Long? = 0,//直播课可上课的时间戳
    var isLocked: Boolean? = false,//是否上锁(本地添加字段,0:表示正常，1表示上锁)
    var lock: Int? = 0,//是否上锁(与服务端定义一致，0:表示正常，1表示上锁)
    var iconId: String? = "",//查询直播课程下学科原型id
    var iconUrl: String? = "",//查询直播课程下学科原型链接
    var accompany: AccompanyBean? = null,//陪练的配置
    var timeDisplayDTO: TimeDisplayDTO? = null, //时间显示逻辑配置
    var liveType: Long = 0, // 课堂类型:1:录播;2:直播;3:模拟直播;4:直播包班;'
    var ext: Any? = null,
    var buttonTitle: String? = "",// 按钮名称当type=6,7,8,9,10时需要根据按钮名称显示
    var flagTitle: String? = "",// 标题图片rang名称,当type=6,7,8,9,10时需要根据标题蒙层显示在封面右上角
    var answerTaskSubmitType: Int? = 0, //答题任务提交方式，0.本地H5答题，1.跳转外链答题
    var answerJumpUrl: String? = null,
    var answerSheetTask: AnswerSheetTask? = null, // 游戏，答题卡任务 单独增加一个对象，包含前端需要的字段
    var itemDisplay: String? = null, //是否展示外呼入口，0：不展示 1：展示
) : Serializable
