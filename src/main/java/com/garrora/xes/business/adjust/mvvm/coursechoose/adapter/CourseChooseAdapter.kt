/*
 * Shows a list of CourseBale entries as RecyclerView cards, each holding an AdjustCourseCardView
 * and a footer text that appears only when the entry asks for it. Binding sets isAdjustBtn to true
 * on the entity before the card view reads it. Card taps, adjust-button taps and footer taps all
 * go to one listener registered through setOnFooterClickListener. setData and addData change the
 * constructor's ArrayList in place and then redraw every row.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseItemCourseChooseListCardBinding
import com.garrora.xes.business.adjust.entity.CourseBale
import com.garrora.xes.business.adjust.widget.AdjustCourseCardView

/**
 * 课程选择列表item适配器
 */
class CourseChooseAdapter(var cardList :ArrayList<CourseBale>) :
    RecyclerView.Adapter<CourseChooseAdapter.VHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ajcourse_item_course_choose_list_card, parent, false)
        return VHolder(view)
    }

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AjcourseItemCourseChooseListCardBinding by ViewHolderViewBinding(
            AjcourseItemCourseChooseListCardBinding::class.java)
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val courseBale = cardList[position]
        // This writes to the shared entity object, not to a copy, and it runs on every bind, so
        // anyone else holding this CourseBale sees the flag as true.
        courseBale.isAdjustBtn = true
        holder.binding.courseChooseCardView.setData(courseBale,"CourseChooseActivity")
        // A new listener is made on each bind and captures this position's courseBale, so a
        // recycled holder reports the entry it is bound to now.
        holder.binding.courseChooseCardView.setOnCardSubViewClickListener(object :
            AdjustCourseCardView.OnCardSubViewClickListener{

            override fun onCardClick() {
                onFooterClickListener?.onCardClick(courseBale)
            }

            override fun onAdjustBtnClick() {
                onFooterClickListener?.onAdjustBtnClick(courseBale)
            }
        })
        holder.binding.tvCourseChooseCardFooter.text = holder.itemView.context.resources
            .getString(R.string.ajcourse_no_find_suitable_class)
        // isShowFooter is nullable; null counts as false and hides the footer. The explicit else
        // matters because a recycled view keeps its previous visibility.
        if (courseBale.isShowFooter == true){
            holder.binding.tvCourseChooseCardFooter.visible()
        }else{
            holder.binding.tvCourseChooseCardFooter.gone()
        }
        // footerClick takes no entry, so the listener cannot tell which row's footer was tapped.
        holder.binding.tvCourseChooseCardFooter.onNoDoubleClick {
            onFooterClickListener?.footerClick()
        }
    }


    /**
     * 设置数据
     *
     * @param newData
     */
    fun setData(newData: List<CourseBale>){
        // cardList is the same ArrayList passed to the constructor, so clearing it also empties
        // the caller's list.
        cardList.clear()
        cardList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * 追加数据
     *
     * @param newData
     */
    fun addData(newData: List<CourseBale>){
        cardList.addAll(newData)
        // Only the appended tail is new, but the whole set is invalidated and every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    /**
     * Stays null until set; every callback goes through ?., so taps made before registration are
     * dropped.
     */
    private var onFooterClickListener: OnFooterClickListener? = null

    fun setOnFooterClickListener(onFooterClickListener: OnFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener
    }

    interface OnFooterClickListener{
        fun footerClick()
        /**
         * The parameters are nullable, but this adapter always passes the bound non-null entry.
         */
        fun onAdjustBtnClick(bean: CourseBale?)
        fun onCardClick(bean: CourseBale?)
    }

}
