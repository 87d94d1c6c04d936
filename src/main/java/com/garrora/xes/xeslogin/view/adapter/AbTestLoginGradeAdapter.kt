/*
 * Shows grade groups as rows, each with a title and a three-column grid of grades driven by
 * AbTestLoginGradeItemAdapter. Each bind gives the nested grid a fresh layout manager and an
 * adapter for that group's gridInfo, so grade clicks are handled inside the nested adapter, not
 * here.
 */
package com.garrora.xes.xeslogin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.logabtest.model.LoginAbGroupBean
import com.garrora.xes.xeslogin.R
import com.tormetra.lele.interact.interact.voiceanswer.compoment.GridSpacingItemDecoration

/**
 * 年级组+年级列表
 */
class AbTestLoginGradeAdapter(val context: Context, val data: List<LoginAbGroupBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the row gets no layout params from the RecyclerView; the
        // next line supplies full-width ones.
        val view = View.inflate(context, R.layout.login_ab_item_selecl_grade_group, null)
        // LinearLayout.LayoutParams is a MarginLayoutParams, which lets onBindViewHolder set the
        // bottom margin below.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data?.get(position)
        if (bean != null) {
            holder.itemView.findViewById<TextView>(R.id.tvItemHomeDialogGradeGroup).text = bean.gtName
            holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).layoutManager = GridLayoutManager(context, 3)
            // A recycled row already has its spacing, so it is added only once.
            if (holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).itemDecorationCount == 0) {
                holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).addItemDecoration(
                    GridSpacingItemDecoration(3, ScreenUtil.dip2px(context, 12f), ScreenUtil.dip2px(context, 12f), false)
                )
            }
            holder.itemView.findViewById<RecyclerView>(R.id.rvItemHomeDialogGradeGroup).adapter = AbTestLoginGradeItemAdapter(context, bean.gridInfo)
            if (holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams: ViewGroup.MarginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Rows are recycled, so the margin is reset to 0 on every row except the last,
                // which gets 32dp of bottom space.
                layoutParams.setMargins(0, 0, 0, if (position == itemCount - 1) ScreenUtil.dip2px(context, 32f) else 0)
            }
        }
    }
}
