/*
 * Shows a list of course groups, each drawn with one of four layouts: long-term, short-term,
 * experience or regional special. Each position is first sorted by getItemViewType from fields of
 * its HomeCourseGroupBean. onCreateViewHolder then inflates the matching layout into a holder.
 * onBindViewHolder passes the bean, sceneSource and tabType to that holder's setData. A null list
 * counts as empty, and list can be swapped out because it is a var.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.CourseGroupBaseViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.CourseGroupExperienceViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.CourseGroupLongViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.CourseGroupNationSpecialViewHolder
import com.garrora.xes.business.course.mvvm.home.adapter.viewholder.CourseGroupShortViewHolder
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean

/**
 * tabType defaults to "0" and goes to every holder through setData; the regional special holder
 * also receives it in its constructor.
 */
class HomeCourseGroupAdapter(
    val context: Context,
    var list: List<HomeCourseGroupBean>?,
    val recyclerView: RecyclerView?,
    val sceneSource: String,
    val tabType: String = "0"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * 长期课程组
         */
        private const val TYPE_LONG_CLASS_GROUP = 0

        /**
         * 短期课程组
         */
        private const val TYPE_SHORT_CLASS_GROUP = 1

        /**
         * 体验课列表
         */
        private const val TYPE_EXPERIENCE_CLASS_GROUP = 2

        /**
         * 地方特色课列表
         */
        private const val TYPE_SPECIAL_NATION_CLASS_GROUP = 3
    }

    /**
     * 根据不同的类型,创建不同的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated views get a null parent, so no layout params come from the RecyclerView
        // here; any unknown view type falls back to the long-term layout.
        return when (viewType) {
            TYPE_LONG_CLASS_GROUP -> {
                val inflate = View.inflate(context, R.layout.course_item_home_long_term_group, null)
                CourseGroupLongViewHolder(inflate)
            }
            TYPE_SHORT_CLASS_GROUP -> {
                val inflate =
                    View.inflate(context, R.layout.course_item_home_short_term_group, null)
                CourseGroupShortViewHolder(inflate)
            }
            TYPE_EXPERIENCE_CLASS_GROUP -> {
                val inflate = View.inflate(context, R.layout.course_item_home_experience_group, null)
                CourseGroupExperienceViewHolder(inflate)
            }
            TYPE_SPECIAL_NATION_CLASS_GROUP -> {
                val inflate = View.inflate(context, R.layout.course_item_nationwide_class_home_hot_course_list, null)
                CourseGroupNationSpecialViewHolder(tabType, inflate)
            }
            else -> {
                val inflate =
                    View.inflate(context, R.layout.course_item_home_long_term_group, null)
                CourseGroupLongViewHolder(inflate)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding happens only when the element is non-null and the holder extends
        // CourseGroupBaseViewHolder; all four holders created above are bound the same way.
        val homeCourseGroupBean = list?.get(position)
        if (homeCourseGroupBean != null && holder is CourseGroupBaseViewHolder) {
            holder.setData(homeCourseGroupBean, sceneSource, tabType)
        }
    }


    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder and getItemViewType are never called
        // with a null list.
        return list?.size ?: 0
    }


    override fun getItemViewType(position: Int): Int {
        // The checks run in priority order: groupType "2" wins even when isExperience is "1". The
        // special layout needs isSpecialCourse and styleType both "1", so isSpecialCourse "1" with
        // styleType "0" falls through to short. Null fields also fall through to short.
        return if (list?.get(position)?.groupType == "2") {
            TYPE_LONG_CLASS_GROUP
        } else if (
            "1" == list?.get(position)?.isExperience
        ) {
            TYPE_EXPERIENCE_CLASS_GROUP
        } else if (
            TextUtils.equals("1", list?.get(position)?.isSpecialCourse)
            && TextUtils.equals("1", list?.get(position)?.styleType)
        ) {
            TYPE_SPECIAL_NATION_CLASS_GROUP
        } else {
            TYPE_SHORT_CLASS_GROUP
        }
    }
}
