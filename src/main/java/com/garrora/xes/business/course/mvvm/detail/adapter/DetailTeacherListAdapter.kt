/*
 * Shows the teachers of a class as rows in a RecyclerView. Each row has a name, a round avatar, a
 * row of label chips and an optional experience button. Holders are inflated once, and their two
 * click handlers are wired at that point. Binding then stores the current TeacherItem in the view
 * tags, so the handlers always pass the item now shown in that row to the itemClick or
 * experienceClick callback. setData swaps out the whole list and redraws it.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailTeacherDialogBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class DetailTeacherListAdapter(
    val itemClick: (ClassDetailBean.TeacherItem) -> Unit,
    val experienceClick: (ClassDetailBean.TeacherItem) -> Unit,
) : RecyclerView.Adapter<DetailTeacherListAdapter.ViewHolder>() {
    /**
     * Owned copy of the caller's list. setData clears and refills it, so later changes to the
     * caller's list have no effect until setData is called again.
     */
    private val teacherList = ArrayList<ClassDetailBean.TeacherItem>()
    /**
     * Captured from the parent in onCreateViewHolder. createTextView is only reached from
     * onBindViewHolder, which runs after a holder has been created, so this is set before it is
     * read.
     */
    private lateinit var context: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(CourseItemDetailTeacherDialogBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val viewHolder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_teacher_dialog, parent, false)
        )
        // The handlers read the teacher from the view tag rather than from a captured position or
        // item. This lets a recycled holder report the item it currently shows, and a view with no
        // tag does nothing.
        viewHolder.mBinding.root.onNoDoubleClick {
            (it.tag as? ClassDetailBean.TeacherItem)?.let { teacher ->
                itemClick.invoke(teacher)
            }
        }
        viewHolder.mBinding.tvExperience.onNoDoubleClick {
            (it.tag as? ClassDetailBean.TeacherItem)?.let { teacher ->
                experienceClick.invoke(teacher)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: DetailTeacherListAdapter.ViewHolder, position: Int) {
        val teacherEntity = teacherList[position] ?: return
        // The experience button is shown only when the teacher has a non-empty video URL. Both
        // branches set visibility because a recycled holder may still carry the previous row's
        // state.
        if (teacherEntity.videoUrl.isNullOrEmpty()) {
            holder.mBinding.tvExperience.visibility = View.GONE
        } else {
            holder.mBinding.tvExperience.visibility = View.VISIBLE
        }
        holder.mBinding.tvTeacherName.text = teacherEntity.name
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(
            teacherEntity.pictureUrl ?: "",
            R.mipmap.common_ktx_teacher_head_img_def,
            holder.mBinding.imgTeacherIcon,
            0F,
            0
        )
        // These tags are what the click handlers set up in onCreateViewHolder read back. Without
        // them, clicks would be silently ignored.
        holder.mBinding.root.tag = teacherEntity
        holder.mBinding.tvExperience.tag = teacherEntity
        // Recycled holders still hold the chips of their previous teacher, so they are cleared
        // before this teacher's labels are added. A null label list leaves the row with no chips.
        holder.mBinding.flowLayout.removeAllViews()
        //标签
        teacherEntity.teacherLabels?.forEach { labels ->
            val textView = createTextView(labels)
            holder.mBinding.flowLayout.addView(textView)
        }
    }

    override fun getItemCount(): Int {
        return teacherList.count()
    }

    /**
     * A null list gives an empty adapter. The full refresh redraws every row.
     */
    fun setData(list: List<ClassDetailBean.TeacherItem>?) {
        teacherList.clear()
        list?.let {
            teacherList.addAll(it)
        }
        notifyDataSetChanged()
    }
    /**
     * Builds one label chip: a single line of 12sp text centred in a 20dp-high box, with 4dp
     * horizontal and 2dp vertical padding and a 4dp gap on its right.
     */
    private fun createTextView(text: String): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.setLines(1)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ScreenUtil.dip2px(context,20F))
        layoutParams.setMargins(0,0,ScreenUtil.dip2px(context,4F),0)
        textView.layoutParams = layoutParams
        textView.setPadding(ScreenUtil.dip2px(context,4F),ScreenUtil.dip2px(context,2F),
            ScreenUtil.dip2px(context,4F),ScreenUtil.dip2px(context,2F))
        textView.gravity = Gravity.CENTER
        textView.background = ContextCompat.getDrawable(context,R.drawable.course_bg_radius_2_f5f6f7)
        textView.textSize = 12F
        textView.setTextColor(ContextCompat.getColor(context,R.color.COURSE_COLOR_969CA3))
        return textView

    }
}
