/*
 * Shows the cart's discount breakdown as a two-level list. Each outer row is one promotion group
 * with its name, type label and group off-price, and it holds a nested RecyclerView that lists the
 * group's classes with their own off-prices. The outer data is replaced as a whole through
 * setData, which redraws every row. Each bind builds a fresh child adapter from the group's
 * classList, so a child list never changes after it is created. A null or empty list gives zero
 * rows in both adapters.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemCartCourseDiscountDetailBinding
import com.garrora.xes.business.course.databinding.CourseItemCartCourseDiscountDetailChildBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultGroupListBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultGroupListClassListBean

class CartCourseDiscountDetailAdapter(val context: Context) :
        RecyclerView.Adapter<CartCourseDiscountDetailAdapter.ViewHolder>() {
    private var data: List<CartAmountResultGroupListBean>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(CourseItemCartCourseDiscountDetailBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
                LayoutInflater.from(context)
                        .inflate(R.layout.course_item_cart_course_discount_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (data.isNullOrEmpty()) {
            return
        }
        val bean = data?.get(position)
        holder.mBinding.tvTitle.text = bean?.promotionName
        holder.mBinding.tvLabel.text = bean?.promotionTypeName
        val label = bean?.promotionTypeName
        // An empty or missing type name hides both the label and the viewPlace spacer next to it.
        if (label.isNullOrEmpty()) {
            holder.mBinding.tvLabel.visibility = View.GONE
            holder.mBinding.viewPlace.visibility = View.GONE
        } else {
            holder.mBinding.tvLabel.visibility = View.VISIBLE
            holder.mBinding.viewPlace.visibility = View.VISIBLE
            // Type "15" gets the solid background drawable, and every other non-empty type gets
            // the gradient one.
            if (bean?.promotionType == "15") {
                holder.mBinding.tvLabel.background =
                        context.getDrawable(R.drawable.course_bg_radius_2_f45d00)
            } else {
                holder.mBinding.tvLabel.background =
                        context.getDrawable(R.drawable.course_shape_radius_2_gradient_fa9e00_ffbd4b)
            }
        }
        // A null group price is shown as "0", and the string is shown as it is, with no
        // formatting.
        holder.mBinding.tvPrice.text = (bean?.groupOffPrice ?: "0")
        // The layout manager and child adapter are set again on every bind, because a recycled
        // holder may now show a different group.
        holder.mBinding.recyclerview.layoutManager = LinearLayoutManager(context)
        holder.mBinding.recyclerview.adapter =
                CartCourseDiscountDetailChildAdapter(context, bean?.classList)
    }

    fun setData(groupList: List<CartAmountResultGroupListBean>?) {
        data = groupList
        // notifyDataSetChanged redraws all rows, even when only part of the list has changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The !! cannot fail here, because the null case is handled before it is reached.
        return if (data.isNullOrEmpty()) 0 else data?.size!!
    }

    /**
     * Receives its list once when it is constructed, and nothing in it can swap the data later.
     */
    class CartCourseDiscountDetailChildAdapter(
            val context: Context,
            val data: List<CartAmountResultGroupListClassListBean>?
    ) :
            RecyclerView.Adapter<CartCourseDiscountDetailChildAdapter.ViewHolder>() {

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val mBinding by
            ViewHolderViewBinding(CourseItemCartCourseDiscountDetailChildBinding::class.java)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                    LayoutInflater.from(context)
                            .inflate(
                                    R.layout.course_item_cart_course_discount_detail_child,
                                    parent,
                                    false
                            )
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return if (data.isNullOrEmpty()) 0 else data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (data.isNullOrEmpty()) {
                return
            }
            val bean = data[position]
            holder.mBinding.tvTitle.text = bean.className
            // A null off-price is shown as "0", the same as the group total in the outer row.
            holder.mBinding.tvPrice.text = (bean.offPrice ?: "0")
        }
    }
}
