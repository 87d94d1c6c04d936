/*
 * Shows a paged list of course cards, binding each card's title, image, opening-time text, price
 * and sign-up label into an inflated item view, and routing a tap by the card's jump type. Pages
 * arrive through clearData and appendDataList, which both change the single backing list and
 * redraw the whole list. The bound card is kept on ItemHolder so its visibility callback can send
 * an exposure event carrying the same group name as the click event. The constructor's group name,
 * scene source and city stay fixed for the adapter's lifetime and go into every native navigation.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectExperienceCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 * 体验课二级页列表适配器: the experience-course cards of one home group, page after page. A card opens its H5 page or
 * the experience course's class list (SelectExperienceCourseClassActivity), as the home group's cards do; the group's
 * name, the scene and the chosen city go with it.
 */
@TrackableAdapter
class ExperienceCourseSecondAdapter(
    private val groupName: String,
    private val sceneSource: String,
    private val selectCity: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only data store: bind, count and id all index into it directly, so it must change only
     * through clearData and appendDataList, which notify the list afterwards.
     */
    private val courses = mutableListOf<CourseCard>()

    /** Empties the list (a first page replaces what was shown). */
    fun clearData() {
        courses.clear()
        notifyDataSetChanged()
    }

    /** Adds a page of cards after those shown. */
    fun appendDataList(list: List<CourseCard>) {
        // Even an empty page triggers a full redraw, and every shown row is rebound, not just the
        // appended ones.
        courses.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * There is a single view type, so every holder is an ItemHolder and the type check in
     * onBindViewHolder always passes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            View.inflate(parent.context, R.layout.course_item_home_experience, null).apply {
                // Inflated without a parent, so the width is set here.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val course = courses[position]
        // The holder keeps the card so onVisibleFromInvisible can read it later; a recycled holder
        // gets the new card on rebind.
        if (holder is ItemHolder) {
            holder.bean = course
        }
        val context = holder.itemView.context
        //标题
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = getFontSpannableStr(context, course.cardName ?: "")
        //图片
        ImageLoaderManager.getInstance().loadImage(
            course.cardHeadImg, R.drawable.course_bg_radius_6_f5f6f7,
            holder.itemView.findViewById(R.id.subject_img)
        )
        //开课时间描述
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = course.earliestClassTime ?: ""
        //课程价格
        val price = holder.itemView.findViewById<TextView>(R.id.tv_price)
        // A null priceRange leaves the text empty; otherwise SymbolUtils.priceLable builds the
        // text from the range with the sizes 12f and 16f as given.
        price.text = course.priceRange?.let { SymbolUtils.priceLable(context, it, 12f, 16f) } ?: ""
        price.setTypeface(getTypeface(context, "fonts/price_num_font.ttf"), Typeface.BOLD)
        //报名按钮
        val joinIn = holder.itemView.findViewById<TextView>(R.id.tv_join_in)
        // Both branches set visibility because holders are recycled: a holder that hid the button
        // for one card must show it again for the next.
        if (course.signUpTitle.isNullOrEmpty()) {
            joinIn.visibility = View.GONE
        } else {
            joinIn.text = course.signUpTitle
            joinIn.visibility = View.VISIBLE
        }

        // The listener captures this position's card, so rebinding a recycled holder replaces it
        // with a listener for the new card.
        holder.itemView.onNoDoubleClick {
            // Only "h5" and "native" navigate; any other jump type, null included, opens nothing,
            // but the tap is still tracked below.
            if ("h5" == course.jumpType) {
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", course.jumpUrl)
                    .navigation(it.context)
            } else if ("native" == course.jumpType) {
                val intent = Intent(it.context, SelectExperienceCourseClassActivity::class.java)
                // Each list extra wraps one value; a null term or subject id becomes a one-element
                // list holding null, while a null curriculumId is replaced by an empty string.
                intent.putStringArrayListExtra("terms", arrayListOf(course.term?.id))
                intent.putStringArrayListExtra("subject_id", arrayListOf(course.subject?.id))
                intent.putExtra("grade_id", course.grade?.id)
                intent.putExtra("grade_name", course.grade?.name)
                // Every card of this adapter opens the class list with group type "2".
                intent.putExtra("group_type", "2")
                intent.putExtra("subject_name", course.subject?.name)
                intent.putExtra("group_name", groupName)
                intent.putExtra("class_states_name", course.classModeName)
                intent.putExtra("class_diffs_name", course.classModelLevelName)
                intent.putExtra("term_name", course.term?.name)
                intent.putExtra("scene_source", sceneSource)
                intent.putExtra("selectCity", selectCity)
                intent.putStringArrayListExtra("curriculum_ids", arrayListOf(course.curriculumId ?: ""))
                intent.putExtra("curriculum_name", course.curriculumName)
                intent.putStringArrayListExtra("class_states", arrayListOf(course.classModeId))
                intent.putExtra("course_header_bg", course.courseBgImg)
                intent.putExtra("course_title", course.courseTitle)
                intent.putStringArrayListExtra("year", arrayListOf(course.year))
                it.context.startActivity(intent)
            }
            // Sent after the navigation step on every tap; missing subject and term fields go as
            // empty strings and a missing strategy as an empty map.
            TrackAgent.getInstance().track(
                "click", "click_9elPjV54", mapOf(
                    "category" to course.cardName,
                    "Subject_pack_ID" to course.cardId,
                    "group_name" to groupName,
                    "request_id" to course.requestId,
                    "grade_name" to course.grade?.name,
                    "subject_name" to (course.subject?.name ?: ""),
                    "subject" to (course.subject?.id ?: ""),
                    "term" to (course.term?.name ?: ""),
                    "term_id" to (course.term?.id ?: ""),
                    "strategy_info" to (course.strategyInfo ?: emptyMap<String, Any>()),
                )
            )
        }
    }

    override fun getItemCount(): Int = courses.size

    override fun getItemId(position: Int): Long = courses[position].cardId?.hashCode()?.toLong() ?: 0

    /**
     * Inner so the exposure event can read the adapter's groupName.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        var bean: CourseCard? = null

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            // A holder that was never bound has no card, so it sends nothing.
            val card = bean ?: return
            // Unlike the click event, missing fields are passed here as null, not replaced by
            // empty values.
            CommonTrackUtil.track("view", "view_kvZAVsIh", mapOf(
                "category" to card.cardName,
                "group_name" to groupName,
                "Subject_pack_ID" to card.cardId,
                "grade_name" to card.grade?.name,
                "request_id" to card.requestId,
                "subject" to card.subject?.id,
                "subject_name" to card.subject?.name,
                "term" to card.term?.name,
                "term_id" to card.term?.id,
                "strategy_info" to card.strategyInfo,
            ))
        }
    }
}
