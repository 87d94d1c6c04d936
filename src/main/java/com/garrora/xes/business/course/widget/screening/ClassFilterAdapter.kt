/*
 * Shows subject or class-mode choices as chips in a grid of mSpanCount columns and lets the user
 * pick one. Column widths are worked out when a holder is created. Each bind then sets the chip's
 * left and right margins from its column, so the outer edges and the gaps between chips come out
 * even. A tap marks only the tapped entry as selected, reports it to the FilterImpl given through
 * setFilter, and redraws every chip. The list is filled through clear and setList, neither of
 * which notifies the adapter.
 */
package com.garrora.xes.business.course.widget.screening

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R

class ClassFilterAdapter(private val mContext: Context, private val mSpanCount: Int) : RecyclerView.Adapter<ClassFilterAdapter.FilterHolder>() {
    private val list: MutableList<Any> = ArrayList()
    /**
     * Width of one grid column, the screen width split evenly, set in onCreateViewHolder.
     */
    private var oneSpanWidth = 0
    private var oneRealSpanWidth //根据展示的规则计算出一个item的实际宽度
            = 0
    private var iFilter: FilterImpl? = null
    /**
     * Scratch value shared by the margin steps: the space a column leaves on its right once its
     * chip and left margin are placed.
     */
    private var remain = 0
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FilterHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.course_item_filter, viewGroup, false)
        // With a 1080-pixel screen, 3 columns and dip2px scaling by 3, this is 360, and
        // oneRealSpanWidth is (1080 - 162) / 3 = 306, leaving 54 pixels of margin per column.
        oneSpanWidth = ScreenUtil.getScreenWidth(mContext) / mSpanCount
        //12为每个chip标签的距离
        oneRealSpanWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 12 * (mSpanCount - 1) + 30)) / mSpanCount
        return FilterHolder(view)
    }

    override fun onBindViewHolder(holder: FilterHolder, i: Int) {
        initViewSize(holder, i)
        // Items that are neither Subject nor ClassMode bind with empty text and the unselected
        // look.
        val any = list[i]
        var itemName : String? = ""
        var isSelect = false
        if (any is Subject) {
            itemName = any.subjectName
            isSelect = any.selected
        } else if (any is ClassMode) {
            itemName = any.classModeName
            isSelect = any.selected
        }

        // A null or empty name clears the text, so a recycled holder does not keep the previous
        // label.
        if (!TextUtils.isEmpty(itemName)) {
            holder.textView.text = itemName
        } else {
            holder.textView.text = ""
        }

        holder.textView.setBackgroundResource(if (isSelect) R.drawable.course_radius_4_solid_feefee else R.drawable.course_radius_4_solid_f5f6f7)
        holder.textView.setTextColor(mContext.resources.getColor(if (isSelect) R.color.COURSE_COLOR_FF4B4B else R.color.COURSE_COLOR_565D66))
        holder.rootView.setOnClickListener {
            onItemClick(any)
        }
    }

    private fun onItemClick(info: Any?) {
        // Without a listener a tap changes nothing, not even the selection.
        if (iFilter == null) {
            return
        }
        if (info is Subject) {
            // Every entry is cast to the tapped item's type, so the list must hold one kind only,
            // or a ClassCastException is thrown; every entry sharing the tapped id is marked
            // selected.
            for (obj in list) {
                val subject = obj as Subject
                subject.selected = info.subjectId == subject.subjectId
            }
            iFilter?.subjectClick(info)
            // The full refresh redraws both the newly selected chip and the one that lost its
            // mark.
            notifyDataSetChanged()
            return
        }else if (info is ClassMode) {
            for (obj in list) {
                val classMode = obj as ClassMode
                classMode.selected = info.classModeId == classMode.classModeId
            }
            iFilter?.typeClick(info)
            notifyDataSetChanged()
            return
        }
    }

    /**
     * Runs on every bind and always writes both margins, since a recycled holder may come from
     * another column.
     */
    private fun initViewSize(holder: FilterHolder, i: Int) {
        val layoutParams = holder.textView.layoutParams as ConstraintLayout.LayoutParams
        //横向间距
        var leftMargin = 0
        //总间距减去左间距
        var rightMargin = 0
        // With the numbers above, column 0 gets left 45 and right 9. A middle column gets left
        // 36-9=27 and right 27, and the last gets left 9 and right 45, so each gap adds up to 12dp
        // (36px). A middle column works out its left neighbour's remain starting from column 0,
        // so it does not depend on the order in which rows are bound.
        if (i % mSpanCount == 0) {
            leftMargin = ScreenUtil.dip2px(mContext, 15f)
            remain = oneSpanWidth - oneRealSpanWidth - leftMargin
            rightMargin = remain
        } else if (i % mSpanCount == mSpanCount - 1) {
            rightMargin = ScreenUtil.dip2px(mContext, 15f)
            leftMargin = oneSpanWidth - oneRealSpanWidth - rightMargin
        } else {
            remain = oneSpanWidth - oneRealSpanWidth - ScreenUtil.dip2px(mContext, 15f)
            // Each pass turns the previous column's right margin into the next one's: the left
            // margin makes up the 12dp gap, and the rest of the column's slack goes to its right.
            for (c in 1 until i % mSpanCount) {
                remain = oneSpanWidth - oneRealSpanWidth - (ScreenUtil.dip2px(mContext, 12f) - remain)
            }
            leftMargin = ScreenUtil.dip2px(mContext, 12f) - remain
            remain = oneSpanWidth - oneRealSpanWidth - leftMargin
            rightMargin = remain
        }
        layoutParams.leftMargin = leftMargin
        layoutParams.rightMargin = rightMargin
        holder.textView.layoutParams = layoutParams
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends to what is already held rather than replacing it; call clear first to swap contents,
     * then notify the adapter.
     */
    fun setList(list: List<Any>) {
        this.list.addAll(list)
    }

    fun clear() {
        list.clear()
    }


    fun setFilter(iFilter: FilterImpl) {
        this.iFilter = iFilter
    }

    class FilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.class_item)
        var rootView: ConstraintLayout = itemView.findViewById(R.id.root_filter_view)
    }
}
