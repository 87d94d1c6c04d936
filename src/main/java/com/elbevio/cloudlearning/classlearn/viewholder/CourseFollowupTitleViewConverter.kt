/*
 * Fills a follow-up course title row from followupCourseCardBean with title, description and
 * payment button text, and shows the button only when showPaymentButton is true. It then stores
 * the card bean on the holder and sets the row's bottom padding.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean

class CourseFollowupTitleViewConverter(
    holder: BaseViewHolder,
    item: ClassLearnFirstLevelBean?,
    titleBottomPadding: Int
) {
    init {
        item?.followupCourseCardBean?.let { card ->
            holder.getView<TextView>(R.id.title).text = card.title ?: ""
            holder.getView<TextView>(R.id.desc).text = card.subTitle ?: ""
            holder.getView<TextView>(R.id.toCart).let {
                it.text = card.paymentButtonTitle ?: ""
                // A null showPaymentButton counts as not true, so the button is hidden.
                it.visibility = if (card.showPaymentButton == true) View.VISIBLE else View.GONE
            }
        }
        // These two steps run even when item or the card is null; associatedObject then becomes
        // null, and the left, top and right padding are always set to zero.
        holder.associatedObject = item?.followupCourseCardBean
        holder.itemView.setPadding(0, 0, 0, titleBottomPadding)
    }
}
