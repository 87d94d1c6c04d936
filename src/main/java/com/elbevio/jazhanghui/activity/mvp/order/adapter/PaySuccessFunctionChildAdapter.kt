/*
 * Shows a list of Function entries, one row each, with an icon loaded through ImageLoaderManager
 * and a title. The list is a public mutable property given at construction, and a null list means
 * no rows. Each bind finds the row's views by id rather than through mBinding.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.PyItemFunctionAdapterBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Function

class PaySuccessFunctionChildAdapter(var list: List<Function>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(PyItemFunctionAdapterBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.py_item_function_child_adapter,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is not asked for any position.
        return if (list != null) list!!.size else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The position comes from the same list that getItemCount measured, so data is null only
        // when the list itself is null.
        val data = list?.get(position)
        ImageLoaderManager.getInstance()
            .loadImage(
                data?.icon,
                holder.itemView.findViewById<ImageView>(R.id.img_icon)
            )
        // A null text falls back to an empty string, so a recycled row never keeps the previous
        // item's title.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_title).text = data?.text ?: ""
    }
}
