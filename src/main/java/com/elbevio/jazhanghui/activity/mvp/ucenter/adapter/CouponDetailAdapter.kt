package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.app.XesAPP
import com.elbevio.jazhanghui.activity.databinding.ItemCouponDetailType2Binding
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail

/**
 * 买券记录详情
 */
class CouponDetailAdapter : RecyclerView.Adapter<CouponDetailAdapter.ViewHolder>() {

    /**
     * Rows are kept in a private copy: setData empties and refills it, so later edits to the
     * caller's list do not reach the adapter.
     */
    private val detailList = mutableListOf<PYCouponDetail.DetailBean>()

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemCouponDetailType2Binding by ViewHolderViewBinding(
            ItemCouponDetailType2Binding::class.java
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_detail_type2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = detailList[position]
        // Title and price share one color per row, the brand color when highlighted and the minor
        // text color otherwise. It is set on every bind so a recycled row never keeps another
        // row's color.
        val color = if (data.isIsHighLighted) {//根据是否高亮 修改颜色
            XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_BRAND)
        } else {
            XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_MINOR)
        }
        holder.mBinding.apply {
            itemCouponType2Title.setTextColor(color)
            itemCouponType2Price.setTextColor(color)
            itemCouponType2Title.text = data.title
            itemCouponType2Price.text = "${SymbolUtils.priceLabel()}${data.price}"
            // Null and empty subtitles both hide the tips line. The other branch sets VISIBLE
            // again because a recycled view may have been hidden.
            if (data.subTitle.isNullOrEmpty()) {//没有子标题 就隐藏
                itemCouponType2Tips.visibility = View.GONE
            } else {
                itemCouponType2Tips.visibility = View.VISIBLE
                itemCouponType2Tips.text = data.subTitle
            }
        }
    }

    override fun getItemCount(): Int = detailList.size

    /**
     * A null list clears all rows. Every row is redrawn because the whole list is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PYCouponDetail.DetailBean>?) {
        detailList.clear()
        list?.let {
            detailList.addAll(it)
        }
        notifyDataSetChanged()
    }

}
