/*
 * Pairs an icon string with a mutable list of GroupRank entries, each carrying an integer score.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model

data class AchievementRankModel(
    val icon: String,
    val groupRank: MutableList<GroupRank>
)
