/*
 * Bottom dialog that compares one lesson, built from a CourseBale, against the conflicting lessons
 * in a CourseTimeConflictResponse, which are listed in a RecyclerView. setConflictData and
 * setSelectAgainListener must be called before the view is built, since initView copies the fields
 * into the views once. The select-again button only runs the listener and does not dismiss this
 * dialog, so the listener handles closing it. Rows are drawn by the nested ConflictCourseAdapter,
 * which binds each ConflictLesson into a lesson view inside the item layout.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.FragmentViewBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseConflictCourseDialogBinding
import com.garrora.xes.business.adjust.databinding.AjcourseCourseConflictListItemLayoutBinding
import com.garrora.xes.business.adjust.entity.ConflictLesson
import com.garrora.xes.business.adjust.entity.CourseBale
import com.garrora.xes.business.adjust.entity.CourseTimeConflictResponse

class AdjustCourseConflictDialog : BottomAnimDialog() {

    /**
     * The binding is used only in initView, after onCreateView has inflated the layout that
     * matches this binding class.
     */
    private val mBinding: AjcourseConflictCourseDialogBinding by FragmentViewBinding(
        AjcourseConflictCourseDialogBinding::class.java, this
    )
    private var adjustLesson: CourseBale? = null
    /**
     * The default is a no-op, so tapping select again before a listener is set does nothing.
     */
    private var listener: () -> Unit = {}
    private var conflictData: CourseTimeConflictResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ajcourse_conflict_course_dialog, container)
    }

    override fun initView() {
        super.initView()
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.ajcourse_shape_corner_16_f7f9fa)
        mBinding.btnDialogClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnSelectAgain.setOnClickListener {
            listener()
        }
        with(mBinding.aclcvAdjustIn) {
            // Each field is copied from adjustLesson. When adjustLesson is null, the view still
            // receives a ConflictLesson, but every field in it is null.
            setLessonData(
                ConflictLesson(
                    categoryType = adjustLesson?.categoryType,
                    classId = adjustLesson?.classId,
                    className = adjustLesson?.className,
                    lessonId = adjustLesson?.lessonId,
                    lessonName = adjustLesson?.lessonName,
                    lessonTimeDisplay = adjustLesson?.lessonTimeDisplay,
                    classCapacityTypeName = adjustLesson?.classCapacityTypeName,
                    teachers = adjustLesson?.teachers
                )
            )
        }
        mBinding.rvConflictCourses.layoutManager = LinearLayoutManager(context)
        // A null conflictLessonList produces an empty list, because getItemCount returns 0.
        mBinding.rvConflictCourses.adapter = ConflictCourseAdapter(conflictData?.conflictLessonList)
    }

    fun setSelectAgainListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setConflictData(adjustLesson: CourseBale?, conflictData: CourseTimeConflictResponse?) {
        this.adjustLesson = adjustLesson
        this.conflictData = conflictData
    }

    override fun getLayoutHeight(): Float = 0.88f

    /**
     * Holds the conflicting lessons shown as list rows. A null data list is treated as empty.
     */
    class ConflictCourseAdapter(var data: List<ConflictLesson>?)
        : RecyclerView.Adapter<ConflictCourseAdapter.VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(parent.context).inflate(
                R.layout.ajcourse_course_conflict_list_item_layout, parent, false
            ))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // The RecyclerView binds only positions below getItemCount, so data is non-null
            // whenever this line runs; the safe call only satisfies the nullable type.
            holder.binding.aclcvConflictLesson.setLessonData(data?.get(position))
        }

        override fun getItemCount(): Int = data?.size ?: 0

        /**
         * The item binding comes from a delegate given the binding class, for the layout that
         * onCreateViewHolder inflates.
         */
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: AjcourseCourseConflictListItemLayoutBinding by ViewHolderViewBinding(
                AjcourseCourseConflictListItemLayoutBinding::class.java
            )
        }
    }

}
