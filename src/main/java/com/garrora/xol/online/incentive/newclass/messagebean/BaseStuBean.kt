/*
 * Base student holding a mutable id; lateinit name and avatar throw if read before being assigned.
 */
package com.garrora.xol.online.incentive.newclass.messagebean

open class BaseStuBean(var stuId: String) {
    lateinit var stuName: String//学生名称
    lateinit var stuAvatar: String    //学生头像
}
