/*
 * Shows discounted course cards in a RecyclerView, and a tap on a card records a tracking event
 * and then opens the class detail screen. Every card and every click event share the promotion and
 * coupon details passed to the constructor. cardList is the backing list, and addData grows it in
 * place.
 */
package com.garrora.xes.business.course.mvvm.coursediscount.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemSelectCourseListCardDiscountBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.detail.ClassDetailActivity

class SelectCourseDiscountAdapter(var cardList: ArrayList<CoursePkgCardBean>,var promotionId: String?,var couponType:String?,var couponClassType: String?,var couponId: String?,var subjectId: String?,var selectCity:String? = "") : RecyclerView.Adapter<SelectCourseDiscountAdapter.VHolder>() {

    class VHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CourseItemSelectCourseListCardDiscountBinding by ViewHolderViewBinding(CourseItemSelectCourseListCardDiscountBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.course_item_select_course_list_card_discount, parent, false))
    }

    /**
     * The card at this position is read once and captured by the click lambda, so the tracked and
     * opened values belong to the card bound at that time.
     */
    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val bean = cardList[position]
        val courseCardView = holder.binding.courseCardView
        courseCardView.setData(cardList[position],promotionId)
        holder.itemView.setOnClickListener {

            TrackAgent.getInstance().track(
                "129-3390", hashMapOf(
                "cla_id" to bean.classId,
                "page_name" to "优惠列表页",
                "num" to position.toString(),
                "status" to bean.quotaStatus,
                "request_id" to bean.strategyInfo?.get("requestId")?.toString(),
                "strategy_info" to (bean.strategyInfo?: emptyMap()),
                "activity_id" to promotionId,
                "coupon_type" to couponType,
                "coupon_classtype" to couponClassType,
                "coupon_id" to couponId,
                "subject_id" to bean.subjectId,
                "term_id" to bean.termId,
            )
            )
            // selectCity defaults to an empty string when the caller gives no value, so the detail
            // screen gets that string and not null.
            ClassDetailActivity.startWithIntent(holder.itemView.context, bean.classId, selectCity = selectCity)
        }
    }


    override fun getItemCount(): Int {
        return cardList.size
    }

    /**
     * Appends the items to the existing list instead of replacing it, then refreshes every row
     * with notifyDataSetChanged.
     */
    fun addData(it: List<CoursePkgCardBean>) {
        cardList.addAll(it)
        notifyDataSetChanged()
    }

}
