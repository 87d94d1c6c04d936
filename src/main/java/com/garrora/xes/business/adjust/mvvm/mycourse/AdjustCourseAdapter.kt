/*
 * Binds CourseBale items to AdjustCourseCardView cards and opens AdjustSelectLessonActivity from
 * either of the card's bottom buttons. The activity replaces the list with setData for a first
 * page and extends it with addData for later pages, and both redraw the whole list.
 * setPromptContent stores the prompt url and text that every launch forwards as extras. The two
 * buttons differ in the classId they send and in pageFromType, which is "1" for the study-room
 * button and "0" for the course-time button.
 */
package com.garrora.xes.business.adjust.mvvm.mycourse

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseListItemLayoutBinding
import com.garrora.xes.business.adjust.entity.CourseBale
import com.garrora.xes.business.adjust.mvvm.lessons.AdjustSelectLessonActivity
import com.garrora.xes.business.adjust.widget.AdjustCourseCardView

class AdjustCourseAdapter(private val context: Context) : RecyclerView.Adapter<AdjustCourseAdapter.VH>() {
  private val data = mutableListOf<CourseBale>()
  /**
   * Both fields are null until setPromptContent is called. The click listeners read them at click
   * time, so an update also reaches cards that are already bound.
   */
  private var promptUrl: String? = null
  private var promptText: String? = null

  class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: AjcourseListItemLayoutBinding by ViewHolderViewBinding(AjcourseListItemLayoutBinding::class.java)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.ajcourse_list_item_layout, parent, false)
    return VH(view)
  }

  override fun onBindViewHolder(holder: VH, position: Int) {
    // The listener below captures this item. Each rebind of the holder sets a new listener, so a
    // recycled card never launches with a stale item.
    val item = data[position]
    holder.binding.ajCourseCard.setData(item, "AdjustCourseActivity")
    holder.binding.ajCourseCard.setOnCardBottomBtnClickListener(object : AdjustCourseCardView.OnCardBottomBtnClickListener {
      override fun onCardButtonStudyRoomTimeUpdate(bindClassId: String?) {
//点击打卡，如果自习室课程已经换过，则传过去的是最新的classId,如果是没渝然换过，则传过去的是原有的classID。
        context.startActivity(Intent(context, AdjustSelectLessonActivity::class.java).apply {
          putExtra("registerId", item.registerId)
          putExtra("classId", bindClassId)
          putExtra("promptText", promptText)
          putExtra("promptUrl", promptUrl)
          putExtra("pageFromType", "1")
        })
      }

      // The classId argument is not used. The extra below comes from item.classId.
      override fun onCardButtonCourseTimeUpdate(classId: String) {
        context.startActivity(Intent(context, AdjustSelectLessonActivity::class.java).apply {
          putExtra("registerId", item.registerId)
          putExtra("classId", item.classId)
          putExtra("promptText", promptText)
          putExtra("promptUrl", promptUrl)
          putExtra("pageFromType", "0")
        })
      }
    })
  }

  override fun getItemCount(): Int {
    return data.size
  }

  fun setData(newData: List<CourseBale>) {
    data.clear()
    data.addAll(newData)
    notifyDataSetChanged()
  }

  fun addData(newData: List<CourseBale>) {
    data.addAll(newData)
    notifyDataSetChanged()
  }

  fun setPromptContent(promptUrl: String?, promptText: String?) {
    this.promptText = promptText
    this.promptUrl = promptUrl
  }
}
