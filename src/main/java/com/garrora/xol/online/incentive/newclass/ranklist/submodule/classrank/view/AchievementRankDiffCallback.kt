/*
 * Tells RecyclerView's DiffUtil how a group ranking list changed between two AchievementRankModel
 * snapshots, so only changed rows are rebound. Rows are matched by groupId in each model's
 * groupRank list. A matched pair counts as unchanged only when group name, group icon, score and
 * the model-level icon all match. For changed pairs, getChangePayload hands the adapter a Bundle
 * with only the new values that differ, so it can update part of a row instead of rebinding all of
 * it.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.AchievementRankModel

/**
 * desc : 小组排行榜数据更新管理类
 */
class AchievementRankDiffCallback(private val mOldData: AchievementRankModel, private val mNewData: AchievementRankModel) : DiffUtil.Callback() {

    companion object {
        const val TAG = "AchievementRankDiffCallback"
    }

    override fun getOldListSize(): Int {
        return mOldData.groupRank.size
    }

    override fun getNewListSize(): Int {
        return mNewData.groupRank.size
    }

    /**
     * Identity is groupId alone, so a group that moves from position 0 to 3 is seen as a move, not
     * as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldData.groupRank[oldItemPosition].groupId == mNewData.groupRank[newItemPosition].groupId
    }

    /**
     * The icon compared here belongs to the whole model, not to a row, so when it differs every
     * matched row is reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        //排行榜勋章标签
        val oldTiredOutSignal = mOldData.icon
        val newTiredOutSignal = mNewData.icon
        //组名
        val oldGroupName = mOldData.groupRank[oldItemPosition].groupName
        val newGroupName = mNewData.groupRank[newItemPosition].groupName
        //组头像
        val oldGroupIcon = mOldData.groupRank[oldItemPosition].groupIcon
        val newGroupIcon = mNewData.groupRank[newItemPosition].groupIcon
        //组分数
        val oldGroupScore = mOldData.groupRank[oldItemPosition].score
        val newGroupScore = mNewData.groupRank[newItemPosition].score

        return oldTiredOutSignal == newTiredOutSignal && oldGroupName == newGroupName && oldGroupIcon == newGroupIcon && oldGroupScore == newGroupScore
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {

        //排行榜勋章标签
        val oldTiredOutSignal = mOldData.icon
        val newTiredOutSignal = mNewData.icon

        //组名
        val oldGroupName = mOldData.groupRank[oldItemPosition].groupName
        val newGroupName = mNewData.groupRank[newItemPosition].groupName

        //组头像
        val oldGroupIcon = mOldData.groupRank[oldItemPosition].groupIcon
        val newGroupIcon = mNewData.groupRank[newItemPosition].groupIcon

        //组分数
        val oldGroupScore = mOldData.groupRank[oldItemPosition].score
        val newGroupScore = mNewData.groupRank[newItemPosition].score

        // Only the fields that differ are added, under the keys scoreIcon, groupName, groupIcon
        // and groupScore. For example, a score change from 80 to 95 alone yields a Bundle holding
        // just groupScore = 95. DiffUtil calls this only for pairs where areContentsTheSame
        // returned false.
        val bundle = Bundle()
        if (oldTiredOutSignal != newTiredOutSignal) {
            bundle.putString("scoreIcon", newTiredOutSignal)
        }
        if (oldGroupName != newGroupName) {
            bundle.putString("groupName", newGroupName)
        }
        if (oldGroupIcon != newGroupIcon) {
            bundle.putString("groupIcon", newGroupIcon)
        }
        if (oldGroupScore != newGroupScore) {
            bundle.putInt("groupScore", newGroupScore)
        }
        return bundle
    }
}
