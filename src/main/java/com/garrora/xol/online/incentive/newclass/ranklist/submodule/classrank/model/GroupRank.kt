package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model

/**
 * 排行小组
 */
data class GroupRank(
    val groupId: Int,
    val groupName: String,
    val groupIcon: String,
    /**
     * 排名积分
     */
    val score: Int
)
