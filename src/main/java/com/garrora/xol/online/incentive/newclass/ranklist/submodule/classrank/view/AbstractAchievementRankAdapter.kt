/*
 * Shows a ranked list of groups from an AchievementRankModel, drawing position 0 with a head
 * layout and MyItemViewHolder and every later position with the regular layout and ViewHolder;
 * subclasses supply both layout resources. A full bind reads the groupRank entry at the bound
 * position plus the model-wide icon. A partial bind reads changed values from a Bundle payload
 * keyed "groupName", "groupScore", "groupIcon" and "scoreIcon". Group icons arrive asynchronously
 * from ImageManager, so callbacks re-check which row the holder shows before writing. refreshData
 * swaps the model that getItemCount and all later binds read.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.online.incentive.R
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.AchievementRankModel

/**
 * describe: ranklist 中子模块classrank的适配器
 */
abstract class AbstractAchievementRankAdapter(
    private val context: Context,
    private var achievementRankModel: AchievementRankModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * VIEW_TYPE_HEAD must stay 0 because getItemViewType returns it for position 0 and
     * onCreateViewHolder tests for it; TAG labels the payload log.
     */
    companion object {
        const val TAG = "AbstractAchievementRankAdapter"
        const val VIEW_TYPE_HEAD = 0
    }

    /**
     * 替换全部数据
     */
    fun refreshData(_achievementRankModel: AchievementRankModel) {
        // Only the reference changes and no notify call is made here, so the list redraws only
        // when RecyclerView is told separately; pending icon callbacks in the payload path will
        // read this new model.
        achievementRankModel = _achievementRankModel
    }

    /**
     * The holder class follows the view type, which lets the bind methods cast safely: 0 gives
     * MyItemViewHolder, and anything else (only 1 in practice) gives ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEAD) {
            MyItemViewHolder(
                LayoutInflater.from(context).inflate(getHeadLayout(), parent, false)
            )
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(getLayout(), parent, false))
        }
    }

    // ----------------------
    // 实际组件绑定
    // ----------------------

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means RecyclerView wants a full rebind.
        if (payloads.isEmpty()) {
            // 全量更新
            if (getItemViewType(position) == VIEW_TYPE_HEAD) {
                // Both branches reach the same two-argument override; the casts only assert that
                // the holder matches its view type.
                onBindViewHolder(holder as MyItemViewHolder, position)
            } else {
                onBindViewHolder(holder as ViewHolder, position)
            }
        } else {
            // 局部更新
            val bundle = payloads[0] as Bundle
            // The lambda form builds the bundle string only when the logger evaluates it; only
            // payloads[0] is read, and it must be a Bundle or the cast throws.
            LogUtil.d(TAG) { bundle.toString() }
            // Each key updates one view, and keys other than the four handled here are ignored.
            for (key in bundle.keySet()) {
                // The view type of the position picks which holder's fields receive the same four
                // kinds of change.
                if (getItemViewType(position) == VIEW_TYPE_HEAD) {
                    when (key) {
                        "groupName" -> {
                            (holder as MyItemViewHolder).myGroupName.text = context.resources
                                .getString(
                                    R.string.online_xolsc_business_achievement_group_name,
                                    bundle[key] as String
                                )
                        }
                        "groupScore" -> {
                            (holder as MyItemViewHolder).myGroupScore.text =
                                (bundle[key] as Int).toString()
                        }
                        "groupIcon" -> {
                            // The bundle value is the icon string, and the result may arrive after
                            // the holder has been recycled.
                            ImageManager.getInstance(context).getImage(
                                bundle[key] as String,
                                object : ImageManager.BitmapResultListener {
                                    override fun onSuccess(bitmap: Bitmap) {
                                        // The position is read when the callback fires, not at
                                        // bind time; NO_POSITION (-1) means the holder is detached
                                        // and nothing is written, otherwise pos 0 takes its text
                                        // from groupRank[0].groupName.
                                        val pos = holder.getAdapterPosition()
                                        if (pos == RecyclerView.NO_POSITION) return
                                        (holder as MyItemViewHolder).myGroupIcon.text =
                                            achievementRankModel.groupRank[pos]
                                                .groupName
                                        (holder as MyItemViewHolder).myGroupIcon.background =
                                            BitmapDrawable(null, bitmap)
                                    }

                                    // A failed load clears the background without any position
                                    // check.
                                    override fun onFail(drawable: Drawable?) {
                                        (holder as MyItemViewHolder).myGroupIcon.background =
                                            null
                                    }
                                })
                        }
                        "scoreIcon" -> {
                            // The view and string go straight to showImage, which places the image
                            // into the ImageView itself.
                            ImageManager.getInstance(context)
                                .showImage(
                                    (holder as MyItemViewHolder).myGroupScoreIcon,
                                    bundle[key] as String
                                )
                        }
                    }
                } else {
                    // Same key handling as the head branch, but written into ViewHolder fields.
                    when (key) {
                        "groupName" -> {
                            (holder as ViewHolder).groupName.text = context.resources
                                .getString(
                                    R.string.online_xolsc_business_achievement_group_name,
                                    bundle[key] as String
                                )
                        }
                        "groupScore" -> {
                            (holder as ViewHolder).groupScore.text =
                                (bundle[key] as Int).toString()
                        }
                        "groupIcon" -> {
                            ImageManager.getInstance(context).getImage(
                                bundle[key] as String,
                                object : ImageManager.BitmapResultListener {
                                    // Like the head callback, the text comes from the current
                                    // model at the holder's present position.
                                    override fun onSuccess(bitmap: Bitmap) {
                                        val pos = holder.getAdapterPosition()
                                        if (pos == RecyclerView.NO_POSITION) return
                                        (holder as ViewHolder).groupIcon.text =
                                            achievementRankModel.groupRank[pos]
                                                .groupName
                                        (holder as ViewHolder).groupIcon.background =
                                            BitmapDrawable(null, bitmap)
                                    }

                                    override fun onFail(drawable: Drawable?) {
                                        (holder as ViewHolder).groupIcon.background =
                                            null
                                    }
                                })
                        }
                        "scoreIcon" -> {
                            ImageManager.getInstance(context)
                                .showImage(
                                    (holder as ViewHolder).groupScoreIcon,
                                    bundle[key] as String
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the full bind; indexing groupRank[position] needs the list to cover every bound
     * position, and an empty list means getItemCount is 0 and nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            // 头部 Item 与普通 Item 分别处理
            val groupRank = achievementRankModel.groupRank[position]
            // Position 0 always has view type 0, so this holder is a MyItemViewHolder.
            val viewHolder = holder as MyItemViewHolder
            // The group name is inserted as the format argument of the string resource.
            viewHolder.myGroupName.text = context.resources.getString(
                R.string.online_xolsc_business_achievement_group_name,
                groupRank.groupName
            )
            viewHolder.myGroupScore.text = groupRank.score.toString()
            // The head callbacks capture groupRank and write without a tag check.
            ImageManager.getInstance(context).getImage(
                groupRank.groupIcon,
                object : ImageManager.BitmapResultListener {
                    // groupIcon is a TextView that shows the name as text over the bitmap used as
                    // background; the Resources argument is null.
                    override fun onSuccess(bitmap: Bitmap) {
                        (holder as MyItemViewHolder).myGroupIcon.text = groupRank.groupName
                        (holder as MyItemViewHolder).myGroupIcon.background =
                            BitmapDrawable(null, bitmap)
                    }

                    override fun onFail(drawable: Drawable?) {
                        (holder as MyItemViewHolder).myGroupIcon.background = null
                    }
                })
            // Every row's score icon comes from the single model-level icon, not from the group
            // entry.
            ImageManager.getInstance(context).showImage(
                viewHolder.myGroupScoreIcon, achievementRankModel.icon
            )
        } else {
            val groupRank = achievementRankModel.groupRank[position]
            val viewHolder = holder as ViewHolder
            viewHolder.groupName.text = context.resources.getString(
                R.string.online_xolsc_business_achievement_group_name, groupRank.groupName
            )
            viewHolder.groupScore.text = groupRank.score.toString()
            // The tag records which entry this holder last showed, and both callbacks compare it
            // by identity.
            viewHolder.groupIcon.tag = groupRank
            ImageManager.getInstance(context).getImage(
                groupRank.groupIcon,
                object : ImageManager.BitmapResultListener {
                    override fun onSuccess(bitmap: Bitmap) {
                        // If row 5 was scrolled off and rebound to row 12 before loading ended,
                        // the tag is now groupRank[12], so this stale result is dropped.
                        if ((holder as ViewHolder).groupIcon.tag !== groupRank) return
                        (holder as ViewHolder).groupIcon.text = groupRank.groupName
                        (holder as ViewHolder).groupIcon.background = BitmapDrawable(null, bitmap)
                    }

                    override fun onFail(drawable: Drawable?) {
                        // A failure is ignored for the same reason, so it cannot wipe the icon of
                        // a newer row.
                        if ((holder as ViewHolder).groupIcon.tag !== groupRank) return
                        (holder as ViewHolder).groupIcon.background = null
                    }
                })
            ImageManager.getInstance(context).showImage(
                viewHolder.groupScoreIcon, achievementRankModel.icon
            )
        }
    }

    /**
     * The head is groupRank[0] itself rather than an extra row, so the count equals the list size.
     */
    override fun getItemCount(): Int {
        return achievementRankModel.groupRank.size
    }

    /**
     * Only position 0 is the head, and every other position returns 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEAD
        } else {
            1
        }
    }

    /**
     * 获取layout
     */
    abstract fun getLayout(): Int

    /**
     * 获取头部item的layout
     */
    abstract fun getHeadLayout(): Int

    /**
     * Views are looked up once at creation; the getLayout layout must contain all four ids, or
     * assigning the null result to a non-null property throws here.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupIcon: TextView = view.findViewById(R.id.group_item_image)
        val groupName: TextView = view.findViewById(R.id.group_item_name)
        val groupScore: TextView = view.findViewById(R.id.group_item_score)
        val groupScoreIcon: ImageView = view.findViewById(R.id.score_item_image)

    }

    /**
     * The getHeadLayout layout must hold these separate "my" ids, and binds treat them the same
     * way as the regular fields.
     */
    inner class MyItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val myGroupIcon: TextView = view.findViewById(R.id.group_my_item_image)
        val myGroupName: TextView = view.findViewById(R.id.group_my_item_name)
        val myGroupScore: TextView = view.findViewById(R.id.group_my_item_score)
        val myGroupScoreIcon: ImageView = view.findViewById(R.id.score_my_item_image)
    }
}
