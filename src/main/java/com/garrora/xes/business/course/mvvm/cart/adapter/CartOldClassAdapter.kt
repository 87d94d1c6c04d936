/*
 * Shows two fixed rows from one CartOldClassBean: row 0 is originClass, labelled "原班", and row 1
 * is kuaBaoClass, labelled "续报". Tapping a row opens the "/course/ClassDetailActivity" route
 * through ARouter with that row's classId. setData replaces the bean and rebinds both rows.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean
import com.garrora.xes.business.course.mvvm.cart.view.CartOldClassItemView

/**
 * @描述 原班课程和续报课程 adapter
 */
class CartOldClassAdapter(private var carOldList: CartOldClassBean? = null) : RecyclerView.Adapter<CartOldClassAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = CartOldClassItemView(parent.context)
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.oldClass.setOnClickListener {
            // The position is captured when the row is bound, so the click picks the class by the
            // row it had at that time.
            if (position == 0) {
                // With no bean or no originClass, the route gets a null classId.
                ARouter.getInstance().build("/course/ClassDetailActivity").withString("classId", carOldList?.originClass?.classId).navigation()
            } else {
                ARouter.getInstance().build("/course/ClassDetailActivity").withString("classId", carOldList?.kuaBaoClass?.classId).navigation()
            }

        }
        // When the class for the row is null, the row view's setData is skipped.
        if (position == 0) carOldList?.originClass?.let { holder.oldClass.setData(it,"原班") }
        else carOldList?.kuaBaoClass?.let { holder.oldClass.setData(it,"续报") }
    }

    override fun getItemCount(): Int {
        // Always 2, even before any bean is set.
        return 2
    }

    /**
     * 用这个来传数据
     */
    fun setData(cardinfo: CartOldClassBean) {
        carOldList = cardinfo
        notifyDataSetChanged()
    }

    class VH(v: CartOldClassItemView) : RecyclerView.ViewHolder(v) {
        val oldClass = v
    }


}
