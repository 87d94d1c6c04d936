/*
 * Lists curriculum work items in a RecyclerView and adds a header tip to the first row and a
 * bottom spacer to the last. Everything comes from setData, which replaces the item list and keeps
 * the whole box bean so that onBindViewHolder can read tipsMsg and totalCount. Binding decides
 * what to show from the row position, so a list change has to be followed by a full refresh to
 * keep the first and last rows right. A tap on a row's content area goes to onItemClickListener
 * with that row's item.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.elbevio.classroom.R
import com.elbevio.classroom.databinding.ClassroomItemWorkTaskListViewBinding
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxListBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxListBeanItem

class ClassRoomWorkTaskAdapter : RecyclerView.Adapter<ClassRoomWorkTaskAdapter.ClassRoomWorkTaskViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; only setData changes it, by clearing it
     * and then refilling it.
     */
    private val mData = mutableListOf<ClassRoomWorkBoxListBeanItem>()

    /**
     * Last bean passed to setData, used only for the first row's tips; while it is null the tips
     * text is empty and nothing is highlighted.
     */
    private var classBoxBean: ClassRoomWorkBoxListBean? = null


    /**
     * Optional callback; when it is null, taps on a row do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassRoomWorkTaskViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.classroom_item_work_task_list_view, parent, false)
        return ClassRoomWorkTaskViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ClassRoomWorkTaskViewHolder, position: Int) {
        val model = mData[position]
        holder.binding.apply {
            // Only the first row shows the tips. The count is highlighted only when both the tips
            // and the total count are non-empty.
            if (position == 0) {
                tvNotSubmitTips.visibility = View.VISIBLE
                val text = classBoxBean?.tipsMsg ?: ""
                // A missing bean or a null totalCount gives an empty countText, which skips the
                // highlight and leaves the plain tips.
                val countText = classBoxBean?.totalCount?.toString() ?: ""
                tvNotSubmitTips.text = text
                if (text.isNotEmpty() && countText.isNotEmpty()) {
                    // Highlight the last occurrence of the total count inside the tips
                    val spannableString = SpannableString(text)
                    // For example, tips "3 tasks, 3 left" with totalCount 3 gives startIndex 9 and
                    // endIndex 10, so only the second "3" is coloured.
                    val startIndex = text.lastIndexOf(countText)
                    if (startIndex >= 0) {
                        val endIndex = startIndex + countText.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#fa9e00")),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvNotSubmitTips.text = spannableString
                    } else {
                        tvNotSubmitTips.text = text
                    }
                }

            } else {
                tvNotSubmitTips.visibility = View.GONE
            }
            // With a single item, that row shows both the tips and the bottom spacer.
            if (position == mData.size - 1) {
                bottomEmpty.visibility = View.VISIBLE
            } else {
                bottomEmpty.visibility = View.GONE
            }
            tvCourseName.text = model.className

            val courseNumStrSource =
                tvCourseName.context.getString(R.string.classroom_work_curriculum_name)
            // The resource string is formatted with curriculumNo as text and then joined to
            // curriculumName with no separator.
            val courseNumStr = String.format(courseNumStrSource, model.curriculumNo.toString())
            val contentText = courseNumStr + model.curriculumName

            courseLabel.text = contentText
            courseLabel.setLabels(model.subjectName)
            tvSubmitBtn.text = model.buttonText
            // The listener property is read when the tap happens, so a listener set after binding
            // still gets the tap.
            consContent.onNoDoubleClick {
                onItemClickListener?.onBtnClick(model)
            }
        }
    }


    /**
     * The old items are cleared first; new items are added only when curriculumInfos is
     * non-null.
     */
    fun setData(data: ClassRoomWorkBoxListBean) {
        mData.clear()
        classBoxBean = data
        val curriculumInfos = data.curriculumInfos
        if (curriculumInfos != null) {
            mData.addAll(curriculumInfos)
        }
        // Needs a full refresh because every item may change and the first-row and last-row flags
        // depend on the list size.
        notifyDataSetChanged()


    }


    class ClassRoomWorkTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBinding(ClassroomItemWorkTaskListViewBinding::class.java)
    }

    /**
     * Abstract class, not an interface, so callers subclass it, for example with an object
     * expression.
     */
    abstract class OnItemClickListener() {
        abstract fun onBtnClick(item: ClassRoomWorkBoxListBeanItem)
    }
}
