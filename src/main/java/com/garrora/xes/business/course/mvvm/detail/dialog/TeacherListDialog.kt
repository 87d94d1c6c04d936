/*
 * Shows a bottom-anchored, cancelable dialog listing teachers, forwarding row taps and experience
 * taps to the two callbacks given at construction. show(data) stores the list before calling
 * super.show(), and initView reads that stored list to set the title and fill the adapter, then
 * scrolls to the top.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogTeacherListBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailTeacherListAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class TeacherListDialog constructor(
    context: Context?,
    val itemClick: (ClassDetailBean.TeacherItem) -> Unit,
    val experienceClick: (ClassDetailBean.TeacherItem) -> Unit
) : BaseDialog(context, R.style.dialogStyle) {

    private val mBinding: CourseDialogTeacherListBinding by DialogViewBinding(CourseDialogTeacherListBinding::class.java)
    /**
     * Holds the list last passed to show(data); it is null until then.
     */
    private var data: List<ClassDetailBean.TeacherItem>? = null

    override fun getLayoutId(): Int = R.layout.course_dialog_teacher_list
    override fun getAnimations(): Int = R.style.courseBottomMenuAnimation
    override fun getLayoutWidth(): Int = 1
    override fun getLayoutHeight(): Int = 0
    override fun getLayoutPosition(): Int = Gravity.BOTTOM
    override fun getEyeProtectionView(): MutableList<View> = mutableListOf(mBinding.rootLayout)

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = DetailTeacherListAdapter(itemClick, experienceClick)
        // The title comes from the first teacher's type name; a null or empty list leaves it
        // blank.
        mBinding.tvTitle.text = data?.firstOrNull()?.teacherTypeName ?: ""
        mBinding.recyclerView.adapter = adapter
        mBinding.btnClose.onNoDoubleClick { dismiss() }
        (mBinding.recyclerView.adapter as DetailTeacherListAdapter).setData(data)
        mBinding.recyclerView.scrollToPosition(0)
    }

    fun show(data: List<ClassDetailBean.TeacherItem>?) {
        this.data = data
        super.show()
    }
}
