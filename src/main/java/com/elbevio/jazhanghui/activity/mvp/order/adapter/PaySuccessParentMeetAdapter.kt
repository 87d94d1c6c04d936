/*
 * Shows a list of strings as rows, and setData replaces the whole list and redraws it. The icon
 * and spacer in each row depend on the list's size, not on the row. With exactly one entry both
 * are hidden, and with two or more they are shown on every row.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.ItemPaysuccessParentmeetViewBinding

class PaySuccessParentMeetAdapter : RecyclerView.Adapter<PaySuccessParentMeetAdapter.ViewHolder>() {

    /**
     * Starts empty, so the adapter shows nothing until setData is called.
     */
    private var _list: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_paysuccess_parentmeet_view, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.tvDes.text = _list[position]
        // For example, ["a"] hides imgIcon and viewEmpty, while ["a","b"] shows both on each row.
        // Both branches set visibility because recycled holders keep whatever state was last
        // applied.
        if(_list.size==1){
            holder.mBinding.imgIcon.visibility= View.GONE
            holder.mBinding.viewEmpty.visibility=View.GONE
        }else{
            holder.mBinding.imgIcon.visibility= View.VISIBLE
            holder.mBinding.viewEmpty.visibility=View.VISIBLE
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(ItemPaysuccessParentmeetViewBinding::class.java)
    }

    /**
     * Stores the given reference without copying it. notifyDataSetChanged rebinds every row, so
     * the one-versus-many visibility rule is applied again.
     */
    fun setData(list: List<String>) {
        _list = list
        notifyDataSetChanged()
    }
}
