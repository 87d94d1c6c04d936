/*
 * Binds each ScholarshipResponseBean to an item_scholarship row, switching the row between a
 * selected look and an unselected look. Data indices are taken as adapterPosition minus 1, so
 * position 1 is the first bean. That index drives first-row and last-row margins. The view holder
 * looks up its views once and sends clicks on the change text and the use area to the adapter's
 * item click listener. The listener tells the two apart by the view it is given.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.business.widget.LabelTextView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean
import com.elbevio.jazhanghui.activity.mvp.tuifei.ScholarshipInfoLayout
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils
import java.util.concurrent.TimeUnit

class ScholarshipAdapter(dataList: MutableList<ScholarshipResponseBean>? = null) : BaseQuickAdapter<ScholarshipResponseBean, ScholarshipAdapter.ScholarshipViewHolder>(R.layout.item_scholarship, dataList) {
    /**
     * Every margin, visibility and background is set in both branches because rows are recycled.
     * Without that, a reused row would keep the first-row margins or the labels from an earlier
     * bean.
     */
    override fun convert(helper: ScholarshipViewHolder?, item: ScholarshipResponseBean?) {
        if (item == null) return
        // With three beans at adapter positions 1 to 3, indices are 0 to 2. Only index 0 gets the
        // 12dp and 8dp top margins.
        if ((helper?.adapterPosition ?: 0).minus(1) == 0) {
            (helper?.bg?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = ScreenUtil.dip2px(mContext, 12f)
            (helper?.orderScholarshipLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = ScreenUtil.dip2px(mContext, 8f)
        } else {
            (helper?.bg?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = ScreenUtil.dip2px(mContext, 0f)
            (helper?.orderScholarshipLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = ScreenUtil.dip2px(mContext, 0f)
        }
        (helper?.adapterPosition ?: 0).minus(1).let {
            // Only the last bean, index data.size - 1 (2 for three beans), gets the 8dp bottom gap
            // on bg.
            if (it == data.size - 1) {
                (helper?.bg?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = ScreenUtil.dip2px(mContext, 8f)
            } else {
                (helper?.bg?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = ScreenUtil.dip2px(mContext, 0f)
            }
        }
        helper?.orderScholarshipLayout?.setData(item)

        if (item.isSelect) {
            // The elvis binds tighter than the comparison, so a null group counts as size 0. The
            // change option shows only when the spring or winter group has two or more classes.
            if (item.dealSpringClassGroup?.size ?: 0 > 1 || item.dealWinterClassGroup?.size ?: 0 > 1) {
                helper?.change?.visibility = View.VISIBLE
            } else {
                helper?.change?.visibility = View.GONE
            }

            //未使用样式选择
            helper?.useBg?.background = mContext.resources.getDrawable(R.drawable.bg_corner_8_stroke_1a000000_1_2)
            (helper?.adapterPosition ?: 0).minus(1).let {
                // A selected last row gets 16dp under the use area, and other selected rows get
                // 8dp. Unselected rows use 8dp and 0dp instead.
                if (it == data.size - 1) {
                    (helper?.useBg?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = ScreenUtil.dip2px(mContext, 16f)
                } else {
                    (helper?.useBg?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = ScreenUtil.dip2px(mContext, 8f)
                }
            }
            helper?.use?.text = mContext.resources.getString(R.string.no_use_scholarship)
            helper?.use?.setTextColor(mContext.resources.getColor(R.color.COLOR_66000000))
            // Clears the chevron that an unselected binding may have left on this recycled view.
            helper?.use?.setCompoundDrawables(null, null, null, null)
            helper?.selectIcon?.visibility = View.VISIBLE
            helper?.bg?.background = mContext.resources.getDrawable(R.drawable.xesapp_bg_scholarship_select)

            helper?.label1?.visibility = View.GONE
            helper?.label2?.visibility = View.GONE
            // Shows the first spring class that is added and bound to this bean's voucherId. Its
            // tag gets a background picked by tagId from a cloned label style, and its className
            // is shown. If no class matches, label1 stays hidden.
            item.dealSpringClassGroup?.find { it.isAdd && it.bindScholarshipId == item.voucherId }?.let { bean ->
                helper?.label1?.visibility = View.VISIBLE
                val style = helper?.label1?.commonLabelStyle?.clone()
                style?.background = helper?.label1?.context?.getDrawable(CourseLableUtils.getLabelBgResId(bean.tagId))
                helper?.label1?.setLabels(LabelTextView.Label(bean.tagName, style))
                helper?.label1?.text = bean.className
            }
            // Does the same for the winter group, using label2 for the text and labels.
            item.dealWinterClassGroup?.find { it.isAdd && it.bindScholarshipId == item.voucherId }?.let { bean ->
                helper?.label2?.visibility = View.VISIBLE
                val style = helper?.label1?.commonLabelStyle?.clone()
                style?.background = helper?.label1?.context?.getDrawable(CourseLableUtils.getLabelBgResId(bean.tagId))
                helper?.label2?.setLabels(LabelTextView.Label(bean.tagName, style))
                helper?.label2?.text = bean.className
            }

        } else {
            helper?.label1?.visibility = View.GONE
            helper?.label2?.visibility = View.GONE
            helper?.change?.visibility = View.GONE
            helper?.useBg?.background = mContext.resources.getDrawable(R.drawable.bg_corner_8_fill_14ffaa0a_stroke_ffebc1_1_2)
            (helper?.adapterPosition ?: 0).minus(1).let {
                if (it == data.size - 1) {
                    (helper?.useBg?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = ScreenUtil.dip2px(mContext, 8f)
                } else {
                    (helper?.useBg?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = ScreenUtil.dip2px(mContext, 0f)
                }
            }
            helper?.use?.text = mContext.resources.getString(R.string.use_scholarship)
            helper?.use?.setTextColor(mContext.resources.getColor(R.color.COLOR_FF6F0C))
            // The chevron is given explicit bounds from its intrinsic size because
            // setCompoundDrawables draws a drawable only within the bounds already set on it.
            val drawable = mContext.resources.getDrawable(R.mipmap.xesapp_icon_chevron)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            helper?.use?.setCompoundDrawables(null, null, drawable, null)
            helper?.selectIcon?.visibility = View.GONE
            helper?.bg?.background = mContext.resources.getDrawable(R.drawable.xesapp_bg_scholarship_no_select)
        }
    }

    /**
     * An inner class, so its click handlers can reach the adapter's onItemClickListener and pass
     * the adapter itself.
     */
    inner class ScholarshipViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var bg: View? = null
        var orderScholarshipLayout: ScholarshipInfoLayout? = null
        var label1: LabelTextView? = null
        var label2: LabelTextView? = null
        var change: TextView? = null
        var use: TextView? = null
        var useBg: View? = null
        var selectIcon: ImageView? = null

        init {
            initView()
        }

        /**
         * Runs once from init, so the views are found a single time per holder and not on every
         * bind.
         */
        private fun initView() {
            bg = itemView.findViewById(R.id.bg)
            orderScholarshipLayout = itemView.findViewById(R.id.scholarship_card)
            label1 = itemView.findViewById(R.id.tv_label_1)
            label2 = itemView.findViewById(R.id.tv_label_2)
            change = itemView.findViewById(R.id.tv_change)
            use = itemView.findViewById(R.id.tv_use)
            useBg = itemView.findViewById(R.id.bg_use)
            selectIcon = itemView.findViewById(R.id.iv_is_select)
            // throttleFirst lets through only the first click in each one-second window, so fast
            // repeated taps on change fire the listener once.
            change?.let { view ->
                RxView.clicks(view)
                        .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                            // Passes the raw adapterPosition, without the minus 1 that convert
                            // applies.
                            onItemClickListener?.onItemClick(this@ScholarshipAdapter, view, adapterPosition)
                        }
            }
            // Unlike change, clicks on the use area are not throttled. Each tap goes straight to
            // the listener.
            useBg?.setOnClickListener {
                onItemClickListener?.onItemClick(this@ScholarshipAdapter, it, adapterPosition)
            }
        }
    }
}
