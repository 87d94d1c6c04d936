/*
 * Shows up to six course cards in a RecyclerView, binding each card's cover image, title and
 * optional price, and reports taps and view-tracking events. The host sets pageName and then data.
 * Each bind copies the item and the current pageName into the ViewHolder. The holder's visibility
 * callback later reads both to choose which tracking event to send, while taps go to the optional
 * onItemClickListener with the bound item and its position.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHotListChildBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 * When onItemClickListener is null, taps on a card have no effect.
 */
@TrackableAdapter
class NationwideClassHotCourseListAdapter(
    val onItemClickListener: ((HomeCourseCardBean, Int) -> Unit)? = null
) :
    RecyclerView.Adapter<NationwideClassHotCourseListAdapter.ViewHolder>() {

    companion object {
        /**
         * 首页
         */
        const val PAGE_NAME_HOME = "0"

        /**
         * 专题课
         */
        const val PAGE_NAME_SUBJECT = "1"

        /**
         * 全国同步
         */
        const val PAGE_NAME_NATIONAL_HOME = "2"
    }

    /**
     * It is read only in onBindViewHolder, so a change reaches a card only once that card is bound
     * again.
     */
    var pageName: String = PAGE_NAME_HOME

    var data: List<HomeCourseCardBean>? = null
        set(value) {
            field = value
            // Every assignment, null included, redraws the whole list, and null data gives zero
            // items.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_item_nationwide_class_hot_list_child, parent, false)
        // The inflated root's params are replaced with LinearLayout params of full parent width
        // and content height, whatever the layout file or parent would supply.
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // position is always below getItemCount, which never exceeds data.size, so get stays in
        // range.
        data?.get(position)?.let {
            holder.bean = it
            holder.pageName = pageName
            ImageLoaderManager.getInstance().loadImage(it.cardCoverImg, holder.mBinding.imgIcon)
            holder.mBinding.tvTitle.text =
                getFontSpannableStr(holder.itemView.context, it.cardName.toString())

            // Clearing first matters because holders are reused: without it, a card with no
            // priceRange would keep the previous card's price.
            holder.mBinding.tvPrice.text = null
            it.priceRange?.let { priceRange ->
                holder.mBinding.tvPrice.text = SymbolUtils.priceLable(
                    holder.itemView.context,
                    priceRange,
                    13f,
                    18f
                )
                // The price font file and bold style are applied only when a price exists.
                holder.mBinding.tvPrice.setTypeface(
                    getTypeface(
                        holder.itemView.context,
                        "fonts/price_num_font.ttf"
                    ), Typeface.BOLD
                )
            }

            // The lambda captures the item and position from this bind, and those are what the
            // listener receives.
            holder.itemView.onNoDoubleClick { _ ->
                onItemClickListener?.invoke(it, position)
            }

        }
    }

    /**
     * With 10 items this returns 6, with 4 it returns 4, and with null data it returns 0.
     */
    override fun getItemCount(): Int {
        //数据最多展示六条
        return if ((data?.size ?: 0) > 6) 6 else (data?.size ?: 0)
    }

    /**
     * The id comes from the item's hashCode, so equal items share an id and a null item gives 0.
     */
    override fun getItemId(position: Int) = data?.get(position).hashCode().toLong()
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemVisibleObserver {
        val mBinding by ViewHolderViewBinding(CourseItemNationwideClassHotListChildBinding::class.java)

        // It is set on every bind and stays uninitialized until the first one, which
        // onVisibleFromInvisible checks.
        lateinit var bean: HomeCourseCardBean

        // It is copied from the adapter at bind time and selects which tracking event is sent.
        var pageName: String? = null

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            // Visibility can be reported before any bind, and reading an uninitialized lateinit
            // bean would throw.
            if (!::bean.isInitialized) {
                return
            }
            // A null or unrecognised page name sends no event.
            pageName?.let { name ->
                when (name) {
                    PAGE_NAME_HOME -> {
                        CommonTrackUtil.track(
                            "view",
                            "view_f5SvKeEe",
                            mapOf(
                                "Course_group_ID" to bean.groupId,
                                "subject_id" to bean.subject?.id,
                                "subject_name" to bean.subject?.name,
                                "grade_name" to bean.grade?.name,
                                "term_id" to bean.term?.id,
                                "term" to bean.term?.name,
                                "card_type" to "1"
                            )
                        )
                    }

                    // In this branch subject_id carries cardId instead of subject.id.
                    PAGE_NAME_NATIONAL_HOME -> {
                        CommonTrackUtil.track(
                            "view",
                            "view_fzCVXdIF",
                            mapOf(
                                "Course_group_ID" to bean.groupId,
                                "subject_id" to bean.cardId,
                                "subject_name" to bean.subject?.name,
                                "grade_name" to bean.grade?.name,
                                "term" to bean.term?.name,
                                "term_id" to bean.term?.id,
                                "card_type" to "1"
                            )
                        )
                    }

                    // This branch also sends the page name itself and replaces a null groupId with
                    // an empty string.
                    PAGE_NAME_SUBJECT -> {
                        CommonTrackUtil.track(
                            "view",
                            "view_cCxiWLCm",
                            mapOf(
                                "page_name" to pageName,
                                "term" to "专题课",
                                "card_name" to "专题课",
                                "request_id" to bean.requestId,
                                "Course_group_ID" to (bean.groupId ?: ""),
                                "strategy_info" to bean.strategyInfo,
                                "subject_name" to bean.subject?.name,
                                "subject_id" to bean.subject?.id,
                                "grade_name" to bean.grade?.name,
                                "term_id" to bean.term?.id,
                                "course_id" to bean.cardId,
                                "card_type" to "1"
                            )
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
