/*
 * Renders the grade choices of a home dialog as a vertical list of groups, each a title above a
 * nested three-column grid. Every bind gives the inner grid a new layout manager and a new
 * HomeDialogGradeItemAdapter over the group's gridInfo, so each grid cell is drawn by that
 * adapter.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.GradeGroupBean
import com.garrora.xes.business.course.widget.GridSpacingItemDecoration

class HomeDialogGradeAdapter(
    val context: Context,
    val data: List<GradeGroupBean?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.course_item_home_grade_group, null)
        // The view is inflated with no parent, so its width is set here explicitly to fill the
        // list.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data?.get(position)
        // A null entry returns before any view is bound.
        if (bean == null) return
        holder.itemView.findViewById<TextView>(R.id.tvItemHomeDialogGradeGroup).text = bean.gtName
        holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).layoutManager =
            GridLayoutManager(context, 3)
        // The decoration is added only once per holder, because a recycled holder already carries
        // it and adding it again would stack the 12dp spacing.
        if (holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).itemDecorationCount == 0) {
            holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).addItemDecoration(
                GridSpacingItemDecoration(3, ScreenUtil.dip2px(context, 12f), false)
            )
        }
        holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).adapter =
            HomeDialogGradeItemAdapter(context, bean.gridInfo)

        if (holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last group gets a 32dp bottom margin. The others are reset to 0 because a
            // recycled holder may have been the last row before.
            params.setMargins(0, 0, 0, if (position == itemCount - 1) ScreenUtil.dip2px(context, 32f) else 0)
        }

    }
}
