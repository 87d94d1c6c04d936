/*
 * Shows a list of SubCard entries as RecyclerView rows, each with a title, description, price,
 * difficulty stars, a diagnosis tag and an image. setData stamps each incoming card with a request
 * id, appends it to mList and redraws every row. onBindViewHolder reads the card at its position
 * from mList and fills the row's binding. A tap on a row hands that card to the optional
 * clickListener.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemLongTermClassDifficultSecondBinding
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.SubCard

class LongDifficultSecondItemAdapter(val context: Context) :
    RecyclerView.Adapter<LongDifficultSecondItemAdapter.VH>() {

    /**
     * Only appended to here, never cleared, so each setData call adds rows after those already
     * shown.
     */
    var mList: MutableList<SubCard> = mutableListOf()



    class VH(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding: CourseItemLongTermClassDifficultSecondBinding by ViewHolderViewBinding(CourseItemLongTermClassDifficultSecondBinding::class.java)
    }

    interface ClickListener {
        fun onClick(subCard: SubCard)
    }
    /**
     * While null, row taps do nothing.
     */
    var clickListener: ClickListener? = null

    /**
     * 更新通知数据
     */
    fun setData(list: List<SubCard>, requestId: String?) {
        // Writes the request id into the caller's own SubCard objects before they are stored.
        list.forEach {
            it.requestId = requestId
        }
        mList.addAll(list)
        // Redraws the whole list rather than only the appended range.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_item_long_term_class_difficult_second, parent, false)
         return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.tvTitle.text = mList[position].subCardName
        holder.binding.tvContent.text = mList[position].cardDesc
        val priceLatter = mList[position].priceRange
        if (priceLatter != null) {
            holder.binding.tvPrice.text = SymbolUtils.priceLable(context, priceLatter, 12f, 16f)
            holder.binding.tvPrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
        }
        holder.binding.ivStarLevel.isClickable = false
        // The star title and bar are hidden only when difficultyStars is exactly 0. For example,
        // null or 3 shows them and 0 hides them.
        holder.binding.starTitle.visibleOrGone(mList[position].difficultyStars == null|| mList[position].difficultyStars != 0)
        holder.binding.ivStarLevel.visibleOrGone(mList[position].difficultyStars == null || mList[position].difficultyStars != 0)
        holder.binding.tvStarContent.text = mList[position].diagnosisTypeName
        // A diagnosisType of 1 gets gold text and the gold stroked background. Any other value
        // leaves the view's current style as it is.
        if (mList[position].diagnosisType != null && mList[position].diagnosisType == 1) {
            holder.binding.tvStarContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_ASSIST_GOLD
                )
            )
            holder.binding.tvStarContent.setBackgroundResource(R.drawable.common_ktx_shape_radius_2_width_1_stroke_e8c28b)
        }
        holder.binding.tvStarContent.visibleOrGone(!(mList[position].diagnosisTypeName.isNullOrEmpty()))
        val star = mList[position].difficultyStars
        // A null star count keeps the bar's current value. A count of 3 is drawn as 3.0f.
        if (star != null) {
            holder.binding.ivStarLevel.setStarWithOutNoSelect(star.toFloat())
        }
        ImageLoaderManager.getInstance()
            .loadImage(
                mList[position].cardImage,
                R.mipmap.course_icon_detail_detail_default_small,
                holder.binding.imgBg
            )

        holder.itemView.setOnClickListener{
            // The card is looked up with the position this row was bound at.
            clickListener?.onClick(mList[position])
        }
        // The first row hides its top divider, so a line appears only between rows.
        if (position == 0) {
            holder.binding.topLine.visibility = View.GONE
        } else {
            holder.binding.topLine.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int = mList.size
}
