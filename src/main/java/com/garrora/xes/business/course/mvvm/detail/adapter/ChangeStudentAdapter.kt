/*
 * Shows students as rows with an avatar, a name and a "city | grade" line, and marks the one whose
 * uid equals the stored current uid. setData fills the list and reloads that uid from
 * PreferenceUtil under the key "uid". Tapping a selectable, unmarked row moves the mark to it,
 * reports its uid and stuId to the OnChangeClickListener and redraws every row. Rows with isOption
 * set are greyed out and ignore taps.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemChangeStudentBinding
import com.garrora.xes.business.course.entity.StudentInfo

/**
 * 切换学生
 */
class ChangeStudentAdapter: RecyclerView.Adapter<ChangeStudentAdapter.ViewHolder>() {

    /**
     * Captured in onCreateViewHolder and used only to read the fallback grade string while
     * binding.
     */
    private var mContext: Context? = null
    private var onchangeListener: OnChangeClickListener? = null

    private val studentList: ArrayList<StudentInfo> = ArrayList<StudentInfo>()
    /**
     * Set from preferences by setData and changed locally on each accepted tap, so it can differ
     * from the stored uid until the next setData.
     */
    private var curUserId: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.course_item_change_student, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = studentList[position]
        // A sex value of 0 or 2 picks the girl placeholder; any other value picks the man
        // placeholder. A null avatar is passed as "".
        ImageLoaderManager.getInstance().loadCircleImage(student.avatar?:"",if(student.sex==0||student.sex==2) R.mipmap.course_consult_girl_default_icon else R.mipmap.course_consult_man_user_default_icon,holder.mBinding.itemChangeStudentHead)
        holder.mBinding.itemChangeStudentName.text = student.username
        // A null or empty grdName falls back to course_not_complete; for example, city "A" with
        // grdName "" reads "A | " followed by that string.
        val grdName = if (!TextUtils.isEmpty(student.grdName)) student.grdName else mContext?.getString(R.string.course_not_complete)
        holder.mBinding.itemChangeStudentClass.text = student.city + " | " + grdName

        if(curUserId == student.uid){
            holder.mBinding.itemChangeStudentSelect.setBackgroundResource(R.mipmap.course_change_student_select)
        } else{
            holder.mBinding.itemChangeStudentSelect.setBackgroundResource(R.mipmap.course_change_student_no_select1)
        }
        // Both branches set the colour, the listener and the icon because holders are reused and
        // would otherwise keep another row's state.
        if (!student.isOption) {
            holder.mBinding.itemChangeStudentName.text = student.username
            holder.mBinding.itemChangeStudentName.setTextColor(Color.parseColor("#0F1114"))

            holder.mBinding.itemChangeStudentRoot.onNoDoubleClick {
                // Tapping the already-marked row returns early, so the listener never fires again
                // for the current student.
                if(curUserId == student.uid){
                    return@onNoDoubleClick
                }
                curUserId = student.uid
                onchangeListener?.onChangeClick(student.uid, student.stuId)
                // A full refresh is needed so that the previously marked row also redraws with the
                // unselected icon.
                notifyDataSetChanged()
            }

        } else {
            holder.mBinding.itemChangeStudentName.text = student.username
            holder.mBinding.itemChangeStudentRoot.setOnClickListener(null)
            holder.mBinding.itemChangeStudentName.setTextColor(Color.parseColor("#969CA3"))
            // This overrides the icon chosen above, so an isOption row never shows the mark, even
            // when its uid is current.
            holder.mBinding.itemChangeStudentSelect.setBackgroundResource(R.mipmap.course_change_student_no_select)
        }
        // INVISIBLE rather than GONE keeps the message's space in the layout when optionMsg is
        // empty.
        holder.mBinding.itemChangeStudentNo.visibility = if (student.optionMsg.isEmpty()) View.INVISIBLE else View.VISIBLE
        if (student.optionMsg.isNotEmpty()) {
            holder.mBinding.itemChangeStudentNo.text = student.optionMsg
        }
    }

    override fun getItemCount(): Int {
        return studentList.size
    }

    fun setData(list: List<StudentInfo>?) {
        curUserId = PreferenceUtil.getStr("uid")
        studentList.clear()
        if (list != null) {
            studentList.addAll(list)
        }
        notifyDataSetChanged()
    }
    interface OnChangeClickListener {
        fun onChangeClick(targetUid:String, stuId: String?)
    }

    fun setOnChangeClickListener(
            onChangeClickListener: OnChangeClickListener
    ) {
        this.onchangeListener = onChangeClickListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding :CourseItemChangeStudentBinding by ViewHolderViewBinding()
    }
}
