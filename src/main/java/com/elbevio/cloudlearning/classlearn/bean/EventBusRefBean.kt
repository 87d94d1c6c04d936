package com.elbevio.cloudlearning.classlearn.bean

/**
 * 宝箱奖励领过后通知课程页刷新
 */
class EventBusRefBean
