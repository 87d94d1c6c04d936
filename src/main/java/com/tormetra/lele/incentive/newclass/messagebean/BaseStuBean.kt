/*
 * Base student record: the id is fixed at construction, while the avatar and name are assigned
 * later.
 */
package com.tormetra.lele.incentive.newclass.messagebean

/**
 * FileName: BaseStuBean
 *
 * 学生数据基础类
 */
open class BaseStuBean(var stuId: String) {

    /**
     * Lateinit, so reading this or stuName before assignment throws.
     */
    lateinit var stuAvatar: String

    lateinit var stuName: String

}
