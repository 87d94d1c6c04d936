/*
 * Shows a list of subject course groups, choosing one of four card layouts for each group, plus an
 * optional slogan footer. setData is the entry point: it stamps request context onto the incoming
 * beans, copies them into data, and may append a footer bean. getItemViewType maps each bean to a
 * type constant, and onCreateViewHolder inflates the matching layout. onBindViewHolder passes the
 * bean, sceneSource and tabType to holders that extend HomeSubjectBaseViewHolder.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeSubjectBaseViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeSubjectExperienceCourseViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeSubjectLongCourseViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeSubjectNationSpecialViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.HomeSubjectShotCourseViewHolder
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean

/**
 * type, selectCity and registId are passed by value when a holder is created, so reassigning
 * selectCity or registId only affects holders inflated after the change.
 */
class HomeSubjectModeAdapter(
    val context: Context,
    val type: Int,
    val sceneSource: String,
    val tabType: String = "0",
    var selectCity: String? = "",
    var registId: String? = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows backing every override, one group bean per row, and setData replaces its
     * contents.
     */
    val data: MutableList<HomeSubjectModeGroupBean> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the slogan branch assigns this; the four course branches return directly, so a
        // viewType outside the five constants would reach the final return with it unassigned and
        // throw.
        lateinit var itemView: View
        when (viewType) {
            //长期课程列表
            TYPE_LONG_CLASS_GROUP -> return HomeSubjectLongCourseViewHolder(
                View.inflate(
                    context,
                    R.layout.course_home_subject_mode_long_1,
                    null
                ), type, selectCity, registId
            )
            TYPE_SHORT_CLASS_GROUP -> return HomeSubjectShotCourseViewHolder(
                View.inflate(
                    context,
                    R.layout.course_home_subject_short,
                    null
                ), selectCity
            )
            //体验课程列表
            TYPE_EXPERIENCE_CLASS_GROUP -> return HomeSubjectExperienceCourseViewHolder(
                View.inflate(
                    context,
                    R.layout.course_home_subject_experience,
                    null
                ), selectCity
            )
            TYPE_SPECIAL_NATION_CLASS_GROUP -> return HomeSubjectNationSpecialViewHolder(
                View.inflate(
                    context,
                    R.layout.course_item_nationwide_class_home_hot_course_list,
                    null
                ), selectCity
            )
            //多语言口号
            TYPE_SLOGAN_GROUP -> {
                itemView = View.inflate(
                    context,
                    R.layout.course_home_bottom_area,
                    null
                )
                // Inflating with a null parent leaves the view without layout params, so they are
                // set here to make the footer span the full width.
                itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // The footer gets a plain holder, and onBindViewHolder skips it because it is not a
        // HomeSubjectBaseViewHolder.
        return object : RecyclerView.ViewHolder(itemView) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeSubjectBaseViewHolder) {
            holder.setData(data[position], sceneSource, tabType)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * The checks run in priority order, so a bean with groupType "2" and isExperience "1" becomes
     * a long-course row rather than an experience row. The nationwide special layout needs both
     * isSpecialCourse and styleType to be "1", and anything unmatched falls back to the short
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data[position].viewType == TYPE_SLOGAN_GROUP -> TYPE_SLOGAN_GROUP
            data[position].groupType == "2" -> TYPE_LONG_CLASS_GROUP
            "1" == data[position].isExperience -> TYPE_EXPERIENCE_CLASS_GROUP
            TextUtils.equals("1", data[position].isSpecialCourse) && TextUtils.equals(
                "1",
                data[position].styleType
            ) -> TYPE_SPECIAL_NATION_CLASS_GROUP
            else -> TYPE_SHORT_CLASS_GROUP
        }
    }

    fun setData(
        list: List<HomeSubjectModeGroupBean>?,
        requestId: String?,
        strategyInfo: Map<*, *>?,
        sourceClassId: String? = null,
        classModeIds: ArrayList<String>? = null,
        classModelLevelIds: ArrayList<String>? = null
    ) {
        // The context arguments are written into the caller's own bean objects before they are
        // added, so the caller's list sees the changes too.
        data.clear()
        list?.let {
            for (bean in it) {
                bean.requestId = requestId
                bean.strategyInfo = strategyInfo
                bean.sourceClassId = sourceClassId
                bean.classModeIds = classModeIds
                bean.classModelLevelIds = classModelLevelIds
            }
            data.addAll(list)
            // Sums modeCards and courseCards across all groups, counting null lists as zero. For
            // example, groups with 2+1 and 3+0 cards give 6, which exceeds 5 and adds the footer;
            // a total of exactly 5 adds nothing.
            var courseNum = 0
            for (bean in data) {
                courseNum += bean.modeCards?.size ?: 0
                courseNum += bean.courseCards?.size ?: 0
            }
            if (courseNum > 5) {
                var lastType = data[data.lastIndex].viewType
                // Prevents a second footer when the incoming list already ends with a slogan bean;
                // data cannot be empty here because courseNum is above zero.
                if (lastType != TYPE_SLOGAN_GROUP) {
                    data.add(
                        data.size,
                        HomeSubjectModeGroupBean(viewType = TYPE_SLOGAN_GROUP)
                    )
                }
            }
        }
        // This runs for a null list as well, so passing null empties the list on screen.
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_SLOGAN_GROUP = -1
        private const val TYPE_LONG_CLASS_GROUP = 0
        private const val TYPE_SHORT_CLASS_GROUP = 1
        private const val TYPE_EXPERIENCE_CLASS_GROUP = 2
        private const val TYPE_SPECIAL_NATION_CLASS_GROUP = 3
    }

}
