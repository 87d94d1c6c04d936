/*
 * Binds one home-page group of long-term courses: header texts, a background image with rounded
 * top corners, a shortened promotion line and a nested vertical list of course cards. The
 * constructor reads an A/B strategy flag once to choose between two card adapters, and in one case
 * it also adjusts the item's top margin. Both adapters send card clicks back to this holder.
 * setData refreshes the header views and gives the same adapter new cards. A card click logs a
 * tracking event, then opens the class-selection screen with the card's and group's filters as
 * intent extras.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.glide.RoundedCornerType
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectLongTermCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.AbstractLongTermClassSecondAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.LongTermCardClickListener
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.LongTermClassSecondAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.LongTermClassSecondAdapterNew
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean
import com.elbevio.business.abtet.ABTestConfig

/**
 * type is used only to choose the top margin in the constructor; selectCity and registId are
 * passed unchanged into the class-selection intent.
 */
open class HomeSubjectLongCourseViewHolder(itemView: View, type: Int, var selectCity: String? = "",var registId:String? = "") :
    HomeSubjectBaseViewHolder(itemView) {

    /**
     * The field is typed to the shared abstract base, so setData can feed either adapter variant
     * without knowing which one was created.
     */
    private var adapter: AbstractLongTermClassSecondAdapter<*>? = null

    init {
        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2" && position == 0){
            if (type == 0){
                // The cast requires the item's layout params to already be
                // RecyclerView.LayoutParams, otherwise it throws. Type 0 gets no margin; any other
                // type gets a 14dp top margin.
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.setMargins(0,0,0,0)
            }else {
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.setMargins(0,ScreenUtil.dip2px(itemView.context,14f),0,0)
            }
        }

        itemView.findViewById<RecyclerView>(R.id.rvModeLong).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        // The flag is read only here, so a holder keeps the adapter it was built with for as long
        // as it exists.
        if (ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS == "2") {
            adapter = LongTermClassSecondAdapterNew(itemView.context, false)
            (adapter as LongTermClassSecondAdapterNew).longTermCardClickListener =
                object : LongTermCardClickListener {
                    override fun onClick(courseCard: CourseCard) {
                        onClickLongTermCard(courseCard)
                    }
                }
        }else {
            adapter = LongTermClassSecondAdapter(itemView.context, false)
            (adapter as LongTermClassSecondAdapter).longTermCardClickListener =
                object : LongTermCardClickListener {
                    override fun onClick(courseCard: CourseCard) {
                        onClickLongTermCard(courseCard)
                    }
                }
        }
        itemView.findViewById<RecyclerView>(R.id.rvModeLong).adapter = adapter
    }

    override fun setData(bean: HomeSubjectModeGroupBean, sceneSource: String, tabType: String) {
        super.setData(bean, sceneSource, tabType)
        // A null title and an empty title both hide the view, so a recycled holder never shows the
        // previous group's text.
        if (bean.groupTitle.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.mainGroupTitle).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.mainGroupTitle).text = bean.groupTitle
            itemView.findViewById<TextView>(R.id.mainGroupTitle).visibility = View.VISIBLE
        }

        if (bean.groupSubTitle.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.mainGroupSubTitle).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.mainGroupSubTitle).text = bean.groupSubTitle
            itemView.findViewById<TextView>(R.id.mainGroupSubTitle).visibility = View.VISIBLE
        }
        // groupBgImg is loaded together with a default drawable resource and a radius of 8, and
        // only the top corners are rounded.
        ImageLoaderManager.getInstance().loadRoundedCornersImages(
            bean.groupBgImg,
            R.drawable.course_home_bg_long_term_group,
            8,
            RoundedCornerType.TOP,
            itemView.findViewById<ImageView>(R.id.ivHomeLongImage)
        )

        val promotionContent = bean.promotionContent
        if (promotionContent.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.promotionContent).gone()
        }else {
            itemView.findViewById<TextView>(R.id.promotionContent).visible()
            // Text longer than 11 characters is cut to its first 11 characters plus "...". For
            // example, a 15-character text is shown as 14 characters, while a text of exactly 11
            // is shown whole.
            val content = if (promotionContent.length > 11) {
                val substring = promotionContent.subSequence(0, 11)
                "$substring..."
            } else {
                promotionContent
            }
            itemView.findViewById<TextView>(R.id.promotionContent).text = content
        }

        // The title is shown only when there is both a group name and at least one card, although
        // its text is set in every case.
        itemView.findViewById<TextView>(R.id.tvModeLongTitle).visibleOrGone(!bean.groupName.isNullOrEmpty() && !bean.modeCards.isNullOrEmpty())
        itemView.findViewById<TextView>(R.id.tvModeLongTitle).text = bean.groupName
        // The cards and requestId are taken from groupBean, not from the bean parameter.
        adapter?.setData(groupBean?.modeCards, groupBean?.requestId)
    }

    /**
     * 点击长期班
     */
    private fun onClickLongTermCard(courseCard: CourseCard) {
        // The event is logged before navigation. term and term_id fall back to empty strings,
        // while the other values may be null.
        CommonTrackUtil.track(
            "129-3040",
            mapOf<String, Any?>(
                "category" to courseCard.cardName,
                "subject_name" to courseCard.subject?.name,
                "tab_name" to courseCard.subject?.name,
                "grade_name" to courseCard.grade?.name,
                "page_name" to pageName,
                "request_id" to courseCard.requestId,
                "term" to (courseCard.term?.name?:""),
                "term_id" to (courseCard.term?.id?:""),
                "strategy_info" to courseCard.strategyInfo
            )
        )
        val intent = Intent(itemView.context, SelectLongTermCourseClassActivity::class.java)
        // terms, subject_id, class_states and year are each one-element lists, and that element is
        // null when the card lacks the value.
        intent.putStringArrayListExtra("terms", arrayListOf(courseCard.term?.id))
        intent.putExtra("term_name", courseCard.term?.name)
        intent.putExtra("courseTitle", courseCard.courseTitle)
        intent.putStringArrayListExtra("subject_id", arrayListOf(courseCard.subject?.id))
        intent.putExtra("subject_name", courseCard.subject?.name)
        intent.putExtra("class_diffs_name", courseCard.classModelLevelName)
        // Only the first class mode id is passed as diff_id, and only when that list is non-empty.
        // class_diffs is added only when the level id list is not null.
        if (groupBean?.classModeIds != null && groupBean?.classModeIds!!.isNotEmpty()) intent.putExtra("diff_id",groupBean?.classModeIds?.get(0))
        if (groupBean?.classModelLevelIds != null) {
            intent.putStringArrayListExtra("class_diffs", groupBean?.classModelLevelIds)
        }
        intent.putStringArrayListExtra("class_states", arrayListOf(courseCard.classModeId))
        intent.putExtra("class_states_name", courseCard.classModeName)
        intent.putExtra("grade_name", courseCard.grade?.name)
        intent.putExtra("grade_id", courseCard.grade?.id)
        // group_type and group_name are constants here, the same for every card.
        intent.putExtra("group_type", "2")
        intent.putExtra("courseTitleSplice", courseCard.courseTitleSplice)
        intent.putExtra("group_name", "长期班")
        intent.putExtra("scene_source",sceneSource)
        intent.putExtra("tabType",tabType)
        intent.putExtra("selectCity",selectCity)
        intent.putExtra("registId",registId)
        intent.putExtra("sourceClassId",groupBean?.sourceClassId)
        intent.putStringArrayListExtra("year", arrayListOf(courseCard.year))
        // extParameters is sent as a Gson JSON string, so the receiving screen has to parse it
        // back. The extra is left out when the card has no extParameters.
        if (courseCard.extParameters != null) {
            intent.putExtra("extendParameters", Gson().toJson(courseCard.extParameters))
        }
        itemView.context.startActivity(intent)
    }
}
