/*
 * Shows evaluation tags as a list of labels, each reading its description with the count in
 * parentheses when one is present. When the adapter is clickable, one label at `selectIndex` is
 * highlighted, and tapping another label moves the highlight, redraws the list and notifies
 * `itemClickListener`. When it is not clickable, every tap goes straight to the listener.
 * `ViewHolder` sets the label's height and padding from the style once, when the holder is
 * created, while `onBindViewHolder` sets the colours again on each bind. `setData` replaces the
 * contents, and `setSelected` moves the highlight to the tag with a matching id.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailEvaluateLabelBinding
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean

class DetailEvaluateLabelsAdapter(
    private var clickAble: Boolean = false,
    private var labelStyle: Int = STYLE_1,
    val labelsList: MutableList<EvaluateBean.TagItem> = mutableListOf()
) : RecyclerView.Adapter<DetailEvaluateLabelsAdapter.ViewHolder>() {
    companion object {
        const val STYLE_1 = 1
        const val STYLE_2 = 2
    }

    /**
     * Starts at 0, so in clickable mode the first label is highlighted until this changes;
     * `setData` leaves it unchanged.
     */
    private var selectIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            labelStyle, LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_evaluate_label, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = labelsList[position] ?: return
        // With a null count only the description is shown; for example, desc "Good" with count 5
        // becomes "Good(5)".
        holder.mBinding.tvLabel.text =
            if (item.count == null) item.desc else (item.desc + "(${item.count})")

        // Only clickable adapters show a highlight; the else branch must reset the colour and
        // background because a recycled holder may still carry the highlight from another
        // position.
        if (clickAble && selectIndex == position) {
            holder.mBinding.tvLabel.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.COLOR_FF4B4B
                )
            )
            holder.mBinding.tvLabel.setBackgroundResource(R.drawable.course_home_shape_radius_2_14fa9e00)
        } else {
            holder.mBinding.tvLabel.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (labelStyle == STYLE_1) R.color.COLOR_TEXT_MINOR else R.color.COLOR_TEXT_HINT
                )
            )
            holder.mBinding.tvLabel.setBackgroundResource(R.drawable.course_home_shape_radius_2_f5f6f7)
        }

        // The handler captures the position from this bind and is replaced on every rebind.
        holder.mBinding.tvLabel.onNoDoubleClick {
            // In non-clickable mode every tap is forwarded, even repeated taps on the same label.
            if (!clickAble) {
                itemClickListener?.onItemClicked(position, item)
                return@onNoDoubleClick
            }

            // Tapping the label that is already selected does nothing, and no callback fires.
            if (selectIndex == position) {
                return@onNoDoubleClick
            }

            selectIndex = position
            // A full refresh redraws both the previously highlighted label and the new one.
            notifyDataSetChanged()
            itemClickListener?.onItemClicked(position, item)
        }
    }

    override fun getItemCount(): Int = labelsList.size

    fun setData(list: List<EvaluateBean.TagItem>?) {
        labelsList.clear()
        if (list != null) {
            labelsList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Does nothing when the tag is null or no tag in the list has the same id.
     */
    fun setSelected(tagItem: EvaluateBean.TagItem?) {
        if (tagItem == null) return
        getItemPosition(tagItem)?.let {
            selectIndex = it
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the first index whose id equals the given one; a null item gives a null id, which
     * matches the first tag whose id is null.
     */
    private fun getItemPosition(item: EvaluateBean.TagItem?): Int? {
        val id = item?.id
        labelsList.forEachIndexed { index, tagItem ->
            if (id == tagItem.id) return index
        }
        return null
    }

    fun interface OnItemClickListener {
        fun onItemClicked(position: Int, item: EvaluateBean.TagItem)
    }

    var itemClickListener: OnItemClickListener? = null

    class ViewHolder(
        style: Int,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemDetailEvaluateLabelBinding by ViewHolderViewBinding(
            CourseItemDetailEvaluateLabelBinding::class.java
        )

        /**
         * These fields start at 0, so each check in `init` computes the pixel size for this
         * holder.
         */
        private var dp20 = 0
        private var dp28 = 0
        private var dp8 = 0
        private var dp12 = 0

        init {
            if (dp20 < 1) {
                dp20 = ScreenUtil.dip2px(itemView.context, 20f)
            }
            if (dp28 < 1) {
                dp28 = ScreenUtil.dip2px(itemView.context, 28f)
            }

            if (dp8 < 1) {
                dp8 = ScreenUtil.dip2px(itemView.context, 8f)
            }

            if (dp12 < 1) {
                dp12 = ScreenUtil.dip2px(itemView.context, 12f)
            }

            // The cast requires the label's parent in the layout to be a `RelativeLayout`; any
            // other parent throws a `ClassCastException`.
            val params = mBinding.tvLabel.layoutParams as RelativeLayout.LayoutParams
            // `STYLE_1` makes the label 28dp high with 12dp side padding; any other style makes it
            // 20dp high with 8dp side padding.
            if (style == STYLE_1) {
                mBinding.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.COLOR_TEXT_MINOR
                    )
                )
                mBinding.tvLabel.setPadding(dp12, 0, dp12, 0)
                params.height = dp28
            } else {
                mBinding.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.COLOR_TEXT_HINT
                    )
                )
                mBinding.tvLabel.setPadding(dp8, 0, dp8, 0)
                params.height = dp20
            }
            mBinding.tvLabel.layoutParams = params
        }
    }
}
