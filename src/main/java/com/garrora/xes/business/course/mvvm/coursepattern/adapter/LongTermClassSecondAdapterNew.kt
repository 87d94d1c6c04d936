/*
 * Shows course cards in a RecyclerView list, optionally ending with one footer row. setData copies
 * the given cards, stamps each with the request id and can append a footer CourseCard whose
 * viewType is 1. getItemViewType reads that viewType back, so onCreateViewHolder inflates the
 * footer layout and onBindViewHolder leaves footer rows unbound. Each bound VH keeps its card,
 * which it uses to send an exposure event when the row becomes visible. Row clicks go to
 * longTermCardClickListener.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemHomeLongTerm1Binding
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import com.elbevio.business.widget.LabelTextView

@TrackableAdapter
class LongTermClassSecondAdapterNew(
    val context: Context,
    private val isShowBottom: Boolean = false,
) : AbstractLongTermClassSecondAdapter<LongTermClassSecondAdapterNew.VH>() {

    /**
     * Backing list for all rows, including the footer card when one is appended.
     */
    var mList: MutableList<CourseCard> = mutableListOf<CourseCard>()
    private val dip2px10 = ScreenUtil.dip2px(context, 10f)

    override fun setData(
        list: List<CourseCard>?, requestId: String?
    ) {
        // A null list still empties the adapter, and either way notifyDataSetChanged is
        // triggered.
        mList.clear()
        list?.let {
            for (i in it){
                // Stamps the shared requestId onto each card so the exposure event in VH can
                // report it later.
                i.requestId = requestId
            }
            mList.addAll(list)
            // 超过 5 条时在末尾追加底部区域
            if (isShowBottom && mList.size > 5){
                // Inserting at index size appends the footer. For example, six cards give seven
                // rows with the footer at index 6, while five cards give no footer.
                mList.add(mList.size,CourseCard(viewType = 1))
            }
        }
        notifyDataSetChanged()
    }

    var longTermCardClickListener: LongTermCardClickListener? = null

    /**
     * Only empties the backing list and does not notify the adapter, so a notify call or setData
     * must follow before the list is laid out again.
     */
    fun clearData() {
        mList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == 1){
            // The footer is inflated without a parent, so it has no layout params of its own.
            // Setting them to -1 and -2 (MATCH_PARENT and WRAP_CONTENT) makes it fill the width.
            return VH(View.inflate(context, R.layout.course_home_bottom_area,null).also {
                it.layoutParams = LinearLayout.LayoutParams(-1,-2)
            })
        }
        return VH(LayoutInflater.from(parent.context)
            .inflate(R.layout.course_item_home_long_term_1, parent, false).also {
                it.layoutParams = LinearLayout.LayoutParams(-1,-2)
            })
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull skips binding if the list has shrunk since the position was handed out.
        val card = mList.getOrNull(position) ?: return
        if (card.viewType == 1) return
        val layoutParams = holder.itemView.layoutParams
        // LinearLayout.LayoutParams is a MarginLayoutParams, so this check passes for every holder
        // created above.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Only the last row loses its bottom margin. When a footer is present, the footer is
            // the last row, so the last card (index 5 of 7) keeps its 10dp gap.
            if (position == mList.size - 1) {
                layoutParams.bottomMargin = 0
            } else {
                layoutParams.bottomMargin = dip2px10
            }
        }
        // Recording the card is what lets VH report exposure for this row.
        holder.card = card
        card.cardName?.let {
            holder.itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle)
                .text = getFontSpannableStr(context, it)
        } ?: run {
            // Holders are recycled, so every field is reset when its value is missing. Otherwise a
            // previous card's text would stay visible.
            holder.itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle)
                .text = ""
        }
        card.subject?.name?.let {
            holder.itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle)
                .setLabels(it)
        } ?: run {
            holder.itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle)
                .setLabels(*arrayOf<String>())
        }

        card.cardRegCopy?.let {
            holder.itemView.findViewById<TextView>(R.id.tvItemHomeLongTime)
                .text = it
        } ?: run {
            holder.itemView.findViewById<TextView>(R.id.tvItemHomeLongTime)
                .text = ""
        }

        holder.binding.tvItemHomeLongDesc.text = card.earliestClassTime ?: ""
        // The description line collapses when earliestClassTime is null or empty.
        holder.binding.tvItemHomeLongDesc.visibility =
            if (holder.binding.tvItemHomeLongDesc.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 命中监管时不显示下面的价格
        holder.binding.tvItemHomeLongPrice.visibility =
            if (card.ifSuperviseHited == true) View.GONE else View.VISIBLE

        holder.binding.tvItemHomeOriginPrice.apply {

            // When origPrice is null or empty, the view is hidden, so the text built on the next
            // line is never shown.
            visibility = if (TextUtils.isEmpty(card.origPrice)) View.GONE else View.VISIBLE
            text = "¥" + card.origPrice
        }


        card.priceRange?.let {
            // priceRange is formatted by SymbolUtils.priceLable with sizes 12F and 16F, and the
            // bundled price font is applied in bold on every bind.
            holder.binding.tvItemHomeLongPrice.text = SymbolUtils.priceLable(
                context, it, 12F, 16F
            )
            holder.binding.tvItemHomeLongPrice.setTypeface(
                getTypeface(
                    context, "fonts/price_num_font.ttf"
                ), Typeface.BOLD
            )
        } ?: run {
            holder.binding.tvItemHomeLongPrice.text = ""
        }
        // The lambda captures this card. A recycled holder gets a new listener on each bind, so
        // clicks always report the card currently shown.
        holder.itemView.setOnClickListener {
            longTermCardClickListener?.onClick(card)
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }


    override fun getItemViewType(position: Int): Int {
        // A footer card yields 1, and a card with a null viewType yields 0, the normal card
        // layout.
        return mList.getOrNull(position)?.viewType?: 0
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of cardId, with 0 for a null cardId, so different cards can share an
        // id.
        return mList[position].cardId?.hashCode()?.toLong()?: 0L
    }

    /**
     * Footer holders also construct this binding property, but it is read only while binding
     * normal cards.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val binding by ViewHolderViewBinding(CourseItemHomeLongTerm1Binding::class.java)

        var card: CourseCard? = null

        /**
         * card is null on the footer holder, which reports no exposure.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            if (card == null) return

            // Every field is read from the card captured at bind time, together with the fixed
            // page name.
            CommonTrackUtil.track(
                "view",
                "129-3039",
                mapOf(
                    "category" to card?.cardName,
                    "term" to card?.term?.name,
                    "page_name" to "课态优先-一级列表",
                    "tab_name" to card?.subject?.name,
                    "subject_name" to card?.subject?.name,
                    "grade_name" to card?.grade?.name,
                    "request_id" to card?.requestId,
                    "strategy_info" to card?.strategyInfo,
                )
            )

        }
    }


}
