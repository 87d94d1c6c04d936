/*
 * Binds home experience course cards into a list and sends each tap to a routed URL page or to the
 * experience class selection screen. convert runs on every bind: it sets spacing, fills title,
 * image, time, price and sign-up label, and installs a click handler that reads the card and the
 * adapter's current settings when tapped. convert also stores the card on the ViewHolder, so the
 * holder's visibility callback can report an impression with the same fields the click reports.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectExperienceCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 * tabType and selectCity are mutable and are read only inside the click handler, so changing them
 * affects later taps on rows that are already bound.
 */
@TrackableAdapter
class HomeSubjectExperienceAdapter(
    val context: Context,
    val pageName: String,
    var requestId: String = "",
    private val groupName: String,
    private val sceneSource: String,
    var tabType: String = "0",
    var selectCity: String? = "",
) : BaseQuickAdapter<HomeCourseCardBean, HomeSubjectExperienceAdapter.ViewHolder>(R.layout.course_item_home_experience) {

    /**
     * Holders are reused across cards, so convert must reset every view state it changes; for
     * example, tv_join_in is explicitly shown or hidden on each bind.
     */
    override fun convert(holder: ViewHolder, item: HomeCourseCardBean) {
        holder.item = item
        // dip2px16 is 16dp in pixels, so this gives each row the same padding on all four sides.
        holder.itemView.setPadding(dip2px16, dip2px16, dip2px16, dip2px16)
        val params = holder.itemView.layoutParams
        val cardParams = holder.itemView.findViewById<ConstraintLayout>(R.id.cardRoot).layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            //根据自己业务增加ItemDecoration
            if (holder.layoutPosition == data.size - 1) {
                params.bottomMargin = 0
            } else {
                params.bottomMargin = dip2px16
            }
        }

        // The inner card follows the same last-row rule, but uses a 4dp gap instead of 16dp.
        if (cardParams is ViewGroup.MarginLayoutParams) {
            //根据自己业务增加ItemDecoration
            if (holder.layoutPosition == data.size - 1) {
                cardParams.bottomMargin = 0
            } else {
                cardParams.bottomMargin = dip2px4
            }
        }
        item.cardName?.run {
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = getFontSpannableStr(context, this)
        }

        ImageLoaderManager.getInstance()
            .loadImage(item.cardHeadImg, R.drawable.course_bg_radius_6_f5f6f7, holder.itemView.findViewById(R.id.subject_img))
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = item.earliestClassTime?:""
        // A null priceRange is passed as an empty string; 12f and 16f are the two size arguments
        // given to priceLable.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = SymbolUtils.priceLable(context, item.priceRange?:"", 12f, 16f)
        holder.itemView.findViewById<TextView>(R.id.tv_price).setTypeface(getTypeface(context,"fonts/price_num_font.ttf"), Typeface.BOLD)
        // The sign-up label is hidden when signUpTitle is null or empty and shown with its text
        // otherwise.
        if (item.signUpTitle.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_join_in).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_join_in).text = item.signUpTitle
            holder.itemView.findViewById<TextView>(R.id.tv_join_in).visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so it always captures this holder's current
        // item.
        holder.itemView.setOnClickListener {
            // "h5" passes jumpUrl to the SchemeManagerActivity route as xes_url; "native" opens
            // the selection screen; any other jumpType, including null, opens nothing but still
            // sends the click event.
            if ("h5" == item.jumpType) {
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", item.jumpUrl)
                    .navigation(it.context)
            } else if ("native" == item.jumpType) {
                val intent = Intent(
                    holder.itemView.context,
                    SelectExperienceCourseClassActivity::class.java
                )
                // List extras each hold exactly one element; a null term id gives a one-element
                // list containing null.
                intent.putStringArrayListExtra("terms", arrayListOf(item.term?.id))
                intent.putStringArrayListExtra("subject_id", arrayListOf(item.subject?.id))
                intent.putExtra("grade_id", item.grade?.id)
                intent.putExtra("grade_name", item.grade?.name)
                intent.putExtra("curriculum_name", item.curriculumName)
                intent.putExtra("group_type", "2")
                intent.putExtra("subject_name", item.subject?.name)
                intent.putExtra("group_name", groupName)
                intent.putExtra("class_states_name", item.classModeName)
                intent.putExtra("class_diffs_name", item.classModelLevelName)
                intent.putExtra("term_name", item.term?.name)
                intent.putExtra("scene_source", sceneSource)
                intent.putExtra("tabType", tabType)
                intent.putExtra("selectCity", selectCity)

                // Unlike the term and subject ids, a null curriculumId becomes an empty string, so
                // the list is never [null].
                intent.putStringArrayListExtra("curriculum_ids", arrayListOf(item.curriculumId?:""))
                intent.putExtra("curriculum_name", item.curriculumName)

                intent.putStringArrayListExtra("class_states", arrayListOf(item.classModeId))

                intent.putExtra("course_header_bg", item.courseBgImg)
                intent.putExtra("course_title", item.courseTitle)
                intent.putExtra("selectCity", selectCity)

                intent.putStringArrayListExtra("year", arrayListOf(item.year))
                it.context.startActivity(intent)
            }
            // Sent after navigation on every tap; category and request_id come from the card, and
            // missing subject or term fields are reported as empty strings.
            TrackAgent.getInstance().track(
                "click", "click_oaLjXjlR", mapOf(
                    "category" to item.cardName,
                    "request_id" to item.requestId,
                    "grade_name" to item.grade?.name,
                    "subject_name" to (item.subject?.name?:""),
                    "tab_name" to (item.subject?.name?:""),
                    "subject" to (item.subject?.id?:""),
                    "term" to (item.term?.name?:""),
                    "term_id" to (item.term?.id?:""),
                    "page_name" to "学科列表页",
                    "strategy_info" to (item.strategyInfo?: emptyMap<Any?, Any?>())
                )
            )
        }
    }

    /**
     * Both values are computed once, at construction, from the constructor's context.
     */
    private val dip2px16 = ScreenUtil.dip2px(context, 16F)
    private val dip2px4 = ScreenUtil.dip2px(context, 4F)
    /**
     * The id is the hash of cardId, and a null cardId hashes to 0; cards with equal cardId
     * therefore get the same item id.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.cardId.hashCode().toLong()


    /**
     * item is null until the first convert, so an impression fired before binding reports only
     * null or empty values.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView), ItemVisibleObserver {

        var item: HomeCourseCardBean? = null
        // Reports the same fields as the click event, but as a view event, each time the row
        // becomes visible after being hidden.
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            TrackAgent.getInstance().track(
                "view", "view_KpFBCsww", mapOf(
                    "category" to item?.cardName,
                    "request_id" to item?.requestId,
                    "grade_name" to item?.grade?.name,
                    "subject_name" to (item?.subject?.name?:""),
                    "tab_name" to (item?.subject?.name?:""),
                    "subject" to (item?.subject?.id?:""),
                    "term" to (item?.term?.name?:""),
                    "term_id" to (item?.term?.id?:""),
                    "page_name" to "学科列表页",
                    "strategy_info" to (item?.strategyInfo?: emptyMap<Any?, Any?>())
                )
            )
        }
    }


}
