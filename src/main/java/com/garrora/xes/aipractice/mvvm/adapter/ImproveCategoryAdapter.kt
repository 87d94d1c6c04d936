/*
 * Shows groups as rows that each have a header image and a four-column grid of items, built by a
 * fresh ImproveItemAdapter on each bind. A TagItemDecoration attached to each grid paints a small
 * badge with the item's headTag over every cell that has one. The decoration looks up tags by the
 * grid's adapter position in its own subModule list. That list must therefore be the same one
 * given to the inner adapter, which the bind keeps true for both new and recycled rows.
 */
package com.garrora.xes.aipractice.mvvm.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiImproceCategoryBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager

class ImproveCategoryAdapter(private val mContext: Context,
                             val moduleName: String?,
                             private val onItemClick: ((bean: AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null) : RecyclerView.Adapter<ImproveCategoryAdapter.VH>() {

    var mList: MutableList<AiPracticeBean.SubGroupDTO> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(
            mContext).inflate(R.layout.ai_practice_item_ai_improce_category, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        mList[position]?.run dto@{
            // The header image is loaded on every bind, so a recycled row does not keep the
            // previous group's image.
            ImageLoaderManager.getInstance().loadImage(this@dto.headImg, holder.binding.imgIcon)
            val recyclerview = holder.binding.recyclerview
            recyclerview.run {
                layoutManager = GridLayoutManager(mContext, 4)
                // The inner prefix joins the module name and the group name in the same way as the
                // horizontal category list, for example "Math_Oral".
                val improveItemAdapter = ImproveItemAdapter(mContext, "${moduleName}_${this@dto.name}", onItemClick)
                // subModule must be non-null for every group, or this bind throws.
                improveItemAdapter.setData(this@dto.subModule!!)
                adapter = improveItemAdapter

                // A recycled row already has a decoration, and adding another on each bind would
                // stack them on the same view, so that one is handed this group's list instead.
                if (itemDecorationCount == 0) {
                    addItemDecoration(TagItemDecoration(mContext, this@dto.subModule!!))
                } else {
                    (getItemDecorationAt(0) as TagItemDecoration).subModule = this@dto.subModule!!
                }
            }
        }
    }

    /**
     * Appends to the current list, so repeated calls add rows rather than replace them.
     */
    fun setData(subGroup: List<AiPracticeBean.SubGroupDTO>) {
        mList.addAll(subGroup)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiImproceCategoryBinding by ViewHolderViewBinding(AiPracticeItemAiImproceCategoryBinding::class.java)
    }

    /**
     * Draws over the grid after its children, so each badge sits on top of the cell it belongs to.
     * It holds a white, anti-aliased 10dp paint and a background drawable that is loaded once, the
     * first time a badge is drawn. subModule is mutable so a recycled row can point it at a new
     * group.
     */
    class TagItemDecoration(context: Context,
                            var subModule: List<AiPracticeBean.SubGroupDTO.SubModuleDTO>) : RecyclerView.ItemDecoration() {
        private val paint: Paint
        private var mContext: Context? = null

        init {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(context, R.color.COLOR_FFFFFF)
            paint.textSize = ScreenUtil.dip2px(context, 10f).toFloat()
            // With LEFT alignment, the x passed to drawText is the left edge of the text.
            paint.textAlign = Paint.Align.LEFT
            mContext = context
        }

        // 在每个子项右上方绘制 headTag 标签
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            // Only children that are attached at the moment are visited, so badges follow the
            // cells as they scroll.
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i) ?: continue
                val childAdapterPosition = parent.getChildAdapterPosition(childAt)
                // A child with no adapter position has no matching entry in subModule, so it is
                // skipped.
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    continue
                }
                val tagContent = getTagContent(childAdapterPosition)
                if (TextUtils.isEmpty(tagContent)) {
                    continue
                }
                // The text width sets the badge width, so longer tags get wider backgrounds.
                val textWidth = paint.measureText(tagContent).toInt()
                val backgroundHeight = ScreenUtil.dip2px(mContext, 18f)
                // The badge starts 8dp right of the cell's horizontal center. For a cell from 0 to
                // 200px it starts at 100px plus 8dp, and it sits 5dp below the cell's top.
                val xStart = childAt.right - childAt.width / 2 + ScreenUtil.dip2px(mContext, 8f).toFloat()
                val yStart = childAt.top + ScreenUtil.dip2px(mContext, 5f).toFloat()
                tagBackground?.run {
                    // The background spans the text width plus 8dp and is 18dp high. Together with
                    // the 4dp text offset below, this leaves 4dp of padding on each side of the
                    // text.
                    setBounds(xStart.toInt(),
                        yStart.toInt(),
                        (xStart + textWidth + ScreenUtil.dip2px(mContext, 8f)).toInt(),
                        (yStart + backgroundHeight).toInt())
                    draw(canvas)
                }
                // The baseline is raised 2dp plus the font descent above the background's bottom
                // edge, so letters with descenders stay inside the badge.
                val baseLine = yStart + backgroundHeight - ScreenUtil.dip2px(mContext, 2f) - paint.descent()
                canvas.drawText(tagContent!!, xStart + ScreenUtil.dip2px(mContext, 4f), baseLine, paint)
            }
        }

        private fun getTagContent(position: Int): String? {
            // Returns an empty string for a null or empty headTag and never returns null, so the
            // caller's isEmpty check skips untagged cells. position must be within subModule.
            if (TextUtils.isEmpty(subModule[position].headTag)) {
                return ""
            }
            return subModule[position].headTag
        }

        /**
         * mContext is set in init, so the drawable is looked up on the first draw and then reused
         * for every badge.
         */
        private val tagBackground: Drawable? by lazy {
            mContext?.run {
                ContextCompat.getDrawable(this, R.drawable.shape_ff44b4b_top_8_bottomleft_12)
            }
        }
    }

}
