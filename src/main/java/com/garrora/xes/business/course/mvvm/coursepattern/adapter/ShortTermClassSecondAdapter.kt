/*
 * Shows a list of course cards in one of two row layouts, reports a view-tracking event when a row
 * becomes visible, and passes clicked cards to a listener. One flag passed to setData picks the
 * layout for the whole list. setData appends cards to mList, stamps each card with the request id,
 * and stores the group id and style flag that getItemViewType and the tracking code read later.
 * onBindViewHolder fills either the short-term row (title, price, mode and start time, and a
 * nested horizontal list of teacher avatars) or the nationwide row (cover image, title, price).
 * Because holders are recycled, each bind resets margins and price text before filling them.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemHomeShortTermBinding
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHotListChildBinding
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 * 短期班推荐二级页列表适配器
 */
@TrackableAdapter
class ShortTermClassSecondAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that binding, click handling, item count and item ids all read by position;
     * setData only ever appends to it.
     */
    var mList: MutableList<CourseCard> = ArrayList()
    /**
     * Sent as "Course_group_ID" in both tracking events; toString() on a null value gives the text
     * "null".
     */
    private var groupId: Int? = null
    /**
     * Chooses the row layout for every position at once, so the two layouts never mix within one
     * list.
     */
    private var isNationSpecialStyle: Boolean = false

    /**
     * A null list leaves the items untouched, but the style flag and group id are still replaced,
     * so a later rebind can switch every row's layout.
     */
    fun setData(
        list: List<CourseCard>?,
        groupId: Int?,
        requestId: String?,
        isNationSpecialStyle: Boolean
    ) {
        this.isNationSpecialStyle = isNationSpecialStyle
        this.groupId = groupId
        // map is used only for its side effect of writing requestId into each card; its result
        // list is discarded.
        list?.apply {
            map {
                it.requestId = requestId
            }
            // Appends rather than replaces, so calling setData twice with the same cards shows
            // them twice.
            mList.addAll(this)
            notifyDataSetChanged()
        }
    }

    /**
     * Receives the card of a clicked row in either layout; while it is null, clicks do nothing.
     */
    var shortTermClassSecondAdapterClickListener: ShortTermClassSecondAdapterClickListener? = null

    /**
     * viewHodler类型
     */
    companion object {
        private const val TYPE_SHORT_CLASS_GROUP = 0
        private const val TYPE_SPECIAL_NATION_CLASS_GROUP = 1
    }

    /**
     * 短期班推荐二级视图缓存
     */
    inner class ShortClassViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        /**
         * The binding is resolved from the item view by the ViewHolderViewBinding delegate.
         */
        val binding: CourseItemHomeShortTermBinding by ViewHolderViewBinding(
            CourseItemHomeShortTermBinding::class.java
        )

        var data: CourseCard? = null
        /**
         * data is set in onBindViewHolder before the row is shown, so the event reports the card
         * currently bound to this holder.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            CommonTrackUtil.track(
                "view", "129-3231", mapOf(
                    "Course_group_ID" to groupId.toString(),
                    "course_id" to data?.cardId,
                    "page_name" to "短期班二级页",
                    "request_id" to data?.requestId,
                    "strategy_info" to data?.strategyInfo
                )
            )
        }
    }

    inner class SpecialNationClassViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemVisibleObserver{
        val binding: CourseItemNationwideClassHotListChildBinding by ViewHolderViewBinding(
            CourseItemNationwideClassHotListChildBinding::class.java
        )

        var data: CourseCard? = null

        /**
         * Reports the bound card's subject, grade and term, instead of the card and request fields
         * that the short-term row sends.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            CommonTrackUtil.track("view", "view_JfmNOGE2", mapOf("Course_group_ID" to groupId.toString(),"subject_id" to data?.subject?.id,"subject_name" to data?.subject?.name
                    ,"grade_name" to data?.grade?.name,"term" to data?.term?.name,"term_id" to data?.term?.id))
        }
    }

    /**
     * Unknown view types fall back to the short-term layout, although getItemViewType only returns
     * the two known types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SHORT_CLASS_GROUP -> ShortClassViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.course_item_home_short_term,
                    parent, false
                )
            )
            TYPE_SPECIAL_NATION_CLASS_GROUP -> SpecialNationClassViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.course_item_nationwide_class_hot_list_child,
                    parent, false
                )
            )
            else -> ShortClassViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.course_item_home_short_term,
                    parent, false
                )
            )
        }
    }

    /**
     * The first short-term row gets a 10dp top margin and every other row gets 0dp. Both cases set
     * the margin because a recycled holder may still carry the first row's value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShortClassViewHolder -> {
                holder.data = mList[position]
                holder.binding.tvItemShortTitle.text = getFontSpannableStr(
                    context, mList[position].cardName ?: ""
                )

                // Cleared first so that a recycled row whose card has no price range does not keep
                // the previous card's price.
                holder.binding.tvItemShortPrice.text = ""
                if (mList[position].priceRange != null) {
                    // The label sizes here are 12f and 16f, compared with 13f and 18f in the
                    // nationwide layout.
                    holder.binding.tvItemShortPrice.text =
                        SymbolUtils.priceLable(
                            context,
                            mList[position].priceRange!!,
                            12f,
                            16f
                        )
                    // Looks up the same price TextView by id and gives it the bundled price font
                    // in bold.
                    holder.itemView.findViewById<TextView>(R.id.tvItemShortPrice).setTypeface(
                        getTypeface(context, "fonts/price_num_font.ttf"),
                        Typeface.BOLD
                    )

                }

                //首部留白
                if (position == 0) {
                    (holder.binding.cardRoot.layoutParams as RecyclerView.LayoutParams).topMargin =
                        ScreenUtil.dip2px(context, 10f)
                } else {
                    (holder.binding.cardRoot.layoutParams as RecyclerView.LayoutParams).topMargin =
                        ScreenUtil.dip2px(context, 0f)

                }

                //        类型和时间
                var classModeNameAndEarliestClassTime = ""
                //        上课模式+ ·+ 最早开课时间 ，若最早开课时间为空，去掉·最早开课时间
                if (!TextUtils.isEmpty(mList[position].classModeName) && !TextUtils.isEmpty(
                        mList[position].earliestClassTime
                    )
                ) {
                    // For mode "A" and time "B" the text is "A · B". With only one of them present
                    // it is that value alone, and with neither it stays empty.
                    classModeNameAndEarliestClassTime =
                        mList[position].classModeName + " · " + mList[position].earliestClassTime
                } else if (!TextUtils.isEmpty(mList[position].classModeName)) {
                    classModeNameAndEarliestClassTime = mList[position].classModeName.toString()
                } else if (!TextUtils.isEmpty(mList[position].earliestClassTime)) {
                    classModeNameAndEarliestClassTime = mList[position].earliestClassTime.toString()
                }
                holder.binding.tvItemShortContent.text = classModeNameAndEarliestClassTime

                //        授课老师头像布局
                holder.binding.rvItemShortTeachers.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // When teachers is null the adapter is set to null, which clears avatars left over
                // from a recycled row. A new layout manager is attached on every bind.
                holder.binding.rvItemShortTeachers.adapter =
                    mList[position].teachers?.let {
                        ShortTermTeacherAvatarAdapter(
                            context,
                            it
                        )
                    }

            }
            is SpecialNationClassViewHolder -> {
                holder.data=mList[position]
                val card = mList[position]
                // 两列布局：偶数位右侧留间距
                holder.itemView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Positions 0 and 2 get an 11dp right margin and positions 1 and 3 get none;
                    // every row gets 10dp below. New MarginLayoutParams are built on each bind, so
                    // no value carries over from recycling.
                    rightMargin = if (position % 2 == 0) ScreenUtil.dip2px(context, 11f) else 0
                    bottomMargin = ScreenUtil.dip2px(context, 10f)
                }
                ImageLoaderManager.getInstance().loadImage(card.cardCoverImg, holder.binding.imgIcon)
                holder.binding.tvTitle.text =
                    getFontSpannableStr(holder.itemView.context, card.cardName ?: "")
                // The price text is cleared first; text and font are set only when priceRange is non-null.
                holder.binding.tvPrice.text = ""
                card.priceRange?.let {
                    holder.binding.tvPrice.text =
                        SymbolUtils.priceLable(holder.itemView.context, it, 13f, 18f)
                    holder.binding.tvPrice.setTypeface(
                        getTypeface(holder.itemView.context, "fonts/price_num_font.ttf"),
                        Typeface.BOLD
                    )
                }
            }
        }
        // The listener is replaced on each bind and looks up mList with the position passed to
        // that bind.
        holder.itemView.setOnClickListener {
            shortTermClassSecondAdapterClickListener?.onClick(mList[position])
        }

    }

    /**
     * Returns the same type for all positions, driven only by isNationSpecialStyle.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isNationSpecialStyle) {
            TYPE_SPECIAL_NATION_CLASS_GROUP
        } else {
            TYPE_SHORT_CLASS_GROUP
        }
    }

    override fun getItemCount() = mList.size

    /**
     * Derives the id from the hash of cardId, or 0 when cardId is null, so every card without an
     * id maps to 0.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].cardId?.hashCode()?.toLong() ?: 0
    }

    /**
     * Implemented by whoever owns the adapter and assigned to
     * shortTermClassSecondAdapterClickListener.
     */
    interface ShortTermClassSecondAdapterClickListener {
        fun onClick(courseCard: CourseCard)
    }
}
