/*
 * Renders one group's grades as TextViews built in code, highlighting those whose isSelect is
 * true. A click posts LoginAbChangeGradeEvent with the tapped grade, then marks the grades in this
 * list whose gridId matches as selected, clears the rest and rebinds every row; lists held by
 * other adapters are not touched here.
 */
package com.garrora.xes.xeslogin.view.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.logabtest.model.GridInfo
import com.garrora.xes.xeslogin.R
import com.garrora.xes.xeslogin.view.event.LoginAbChangeGradeEvent
import org.greenrobot.eventbus.EventBus

class AbTestLoginGradeItemAdapter(val context: Context, val data: List<GridInfo>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = TextView(context)
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 36f))//一个条目的布局 为了适配
        itemView.background = ContextCompat.getDrawable(context, R.drawable.xeslogin_ab_shape_radius_4_f7f8fa)
        // The size is given in pixels from dip2px, so the 14dp is converted by ScreenUtil rather
        // than by the TextView.
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dip2px(context, 14f).toFloat())
        itemView.gravity = Gravity.CENTER
        itemView.paint.isFakeBoldText = true
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let {
            (holder.itemView as TextView).text = data[position].gridName
            // isSelect is nullable; null counts as unselected.
            if (data[position].isSelect == true) {
                holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.xeslogin_ab_bg_radius_4_ffebeb)
                (holder.itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND))
            } else {
                holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.xeslogin_ab_shape_radius_4_f7f8fa)
                (holder.itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
            }
        }
        // The listener is replaced on every bind and captures this bind's position.
        holder.itemView.setOnClickListener {
            data?.let {
                val gradeBean = data[position]
                if (gradeBean != null) {
                    // The event is posted before the flags change, so subscribers see the list's
                    // old selection state.
                    EventBus.getDefault().post(LoginAbChangeGradeEvent(gradeBean))
                    for (i in it.indices) {
                        // Matching is by gridId, so two grades sharing an id would both show as
                        // selected.
                        data[i].isSelect = gradeBean.gridId == data[i].gridId
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
