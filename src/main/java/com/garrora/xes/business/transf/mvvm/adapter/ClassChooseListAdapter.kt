/*
 * Shows a paged list of class cards and passes card taps and transfer-button taps, with the tapped
 * item, to one registered listener. setData replaces the rows and addData appends a page. Either
 * call sets a no-more flag when the incoming page has fewer than 10 rows, and only setData can
 * clear that flag again. While the flag is set, the last row also shows a not-found text whose
 * click calls onNotFindBtnClick.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfChooseClassesListItemLayoutBinding
import com.garrora.xes.business.transf.entity.CourseBale
import com.garrora.xes.business.transf.widget.TransfClassCardView

class ClassChooseListAdapter: RecyclerView.Adapter<ClassChooseListAdapter.VH>() {

    /**
     * Backing rows; each mutation below is followed by notifyDataSetChanged so the bound rows
     * match this list.
     */
    private val data = ArrayList<CourseBale>()
    private var isNoMore = false
    private var onChooseClassesItemClickListener:OnChooseClassesItemClickListener? = null

    /**
     * 转班列表点击回调
     */
    interface OnChooseClassesItemClickListener{
        /**
         * 转班按钮点击
         */
        fun onTransferBtnClick(classBale: CourseBale)

        /**
         * 卡片点击
         */
        fun onCardClick(classBale: CourseBale)

        /**
         * 未找到班级
         */
        fun onNotFindBtnClick()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBinding(TransfChooseClassesListItemLayoutBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transf_choose_classes_list_item_layout, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.binding.transfClassCard.setData(item)
        // Shown only on the final row after a short page: pages of 10, 10 and 4 give 24 rows, and
        // only position 23 shows it. A full rebind hides it on the row that was last before.
        holder.binding.tvNotFindClass.visibleOrGone(position==itemCount-1&&isNoMore)
        // A new listener is built on every bind and captures this row's item, so a recycled holder
        // reports its current item and not an earlier one.
        holder.binding.transfClassCard.setOnCardSubViewClickListener(object :TransfClassCardView.OnCardSubViewClickListener{
            override fun onCardClick() {
                onChooseClassesItemClickListener?.onCardClick(item)
            }

            override fun onTransferBtnClick() {
                onChooseClassesItemClickListener?.onTransferBtnClick(item)
            }

            // Detail taps are not passed on to the listener.
            override fun onTransferDetailClick() {
            }
        })
        holder.binding.tvNotFindClass.setOnClickListener {
            onChooseClassesItemClickListener?.onNotFindBtnClick()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData:List<CourseBale>){
        // a page shorter than 10 rows means there is nothing more to load
        isNoMore = newData.size<10
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addData(newData:List<CourseBale>){
        // This only ever sets the flag. Once a short page arrives, later pages cannot clear it;
        // only setData can.
        if (newData.size<10){
            isNoMore = true
        }
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * The field is read at click time, so a listener set after binding still receives taps.
     */
    fun setOnChooseClassesItemClickListener(listener: OnChooseClassesItemClickListener){
        onChooseClassesItemClickListener = listener
    }
}
