/*
 * Shows a flat list of group-data items, one CartUniteItemView per item. setData stores the check
 * listener, tick manager and delete confirmer beside a copy of the items, then rebinds everything.
 * Each bind passes these shared objects, a fixed non-edit flag and whether the row is last, then
 * sets isUnite on the view.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.view.CartUniteItemView

class CartUniteRootAdapter(val context: Context) : RecyclerView.Adapter<CartUniteRootAdapter.UniteVH>() {

    private var checkChangeListener: CartClassCheckChangeListener? = null
    private var tickManager: CartCourseLocalTickManager? = null
    private var deleteConfirm: ICartDeleteConfirm? = null

    private val listData = ArrayList<CartOrderListItemBean.OrderGroupDataItem>()

    fun setData(listener: CartClassCheckChangeListener, groupItems: List<CartOrderListItemBean.OrderGroupDataItem>?, tickManager: CartCourseLocalTickManager, deleteConfirm: ICartDeleteConfirm) {
        this.checkChangeListener = listener
        this.tickManager = tickManager
        this.deleteConfirm = deleteConfirm
        listData.clear()
        if (groupItems != null) {
            listData.addAll(groupItems)
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        // The listener, tick manager and delete confirmer are kept, so rows added by a later
        // setData still bind.
        listData.clear()
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniteVH {
        // Every view is built with the adapter's own context and gets no layout params here.
        return CartUniteItemView(context).let { UniteVH(it) }
    }

    override fun onBindViewHolder(holder: UniteVH, position: Int) {
        // Rows bind only after setData has supplied a delete confirmer; before that listData is
        // empty, because only setData fills it.
        deleteConfirm?.let {
            holder.groupItemView.setData(tickManager, false, it, checkChangeListener, listData[position], position == itemCount - 1)
        }
        // Set after setData on each bind, so a recycled view also gets the value.
        holder.groupItemView.isUnite = 1
    }

    override fun getItemCount(): Int {
        return listData.size
    }


    class UniteVH(v: CartUniteItemView) : RecyclerView.ViewHolder(v) {
        val groupItemView = v
    }
}
