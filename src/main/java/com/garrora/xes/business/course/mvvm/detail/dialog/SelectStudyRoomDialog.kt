/*
 * Shows a bottom dialog for a course: a teacher header, the course name, and a list of study rooms
 * taken from StudyRoomBean and shown through SelectStudyRoomAdapter. Data and callback come in
 * through the constructor, and the view is filled in initData. On confirm, the classId of the
 * first selected room, or of the first room if none is selected, is passed to the callback as a
 * string and the dialog closes.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.FragmentViewBinding
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogSelectStudyRoomLayoutBinding
import com.garrora.xes.business.course.entity.StudyRoomBean
import com.garrora.xes.business.course.mvvm.detail.adapter.SelectStudyRoomAdapter

class SelectStudyRoomDialog(var data: StudyRoomBean, var callback: Callback) :
    MVVMBottomAnimDialog<BaseViewModel>() {

    companion object {
        /**
         * Builds the dialog, attaches an empty Bundle, shows it under a fixed tag, and returns the
         * instance already shown.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            data: StudyRoomBean,
            callback: Callback,
        ): SelectStudyRoomDialog {
            val bundle = Bundle()
            val dailog = SelectStudyRoomDialog(data, callback)
            dailog.arguments = bundle
            dailog.show(fragmentManager, "SelectClassRoomDialog")
            return dailog

        }
    }

    private val mBinding by FragmentViewBinding(CourseDialogSelectStudyRoomLayoutBinding::class.java, this)

    override fun initView() {
        super.initView()
        // Clears the root background and paints it fully transparent, so only the layout's own
        // panels are visible.
        view?.background = null
        view?.setBackgroundColor(Color.parseColor("#00000000"))
        // Swallow clicks on the root view
        view?.setOnClickListener {
        }
        // Sends a view tracking event each time initView runs.
        TrackAgent.getInstance().track("view", "view_hB2JYdOM", null)
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        super.initData()
        data.teachers?.let {
            // Several teachers: the icon is hidden and the names are joined with "/" after the
            // label, e.g. teachers A, B, C give label + "A/B/C" (no slash after the last).
            if (it.size > 1) {
                mBinding.imgTeacherIcon.visibility = View.GONE
                var labelContent = "授课老师："
                it.forEachIndexed { index, studyRoomTeacher ->
                    labelContent += studyRoomTeacher.teacherName
                    if (index != it.lastIndex) {
                        labelContent += "/"
                    }
                }
                mBinding.tvCourseLabel.text = labelContent
            } else if (it.size == 1) {
                mBinding.imgTeacherIcon.visibility = View.VISIBLE
                ImageLoaderManager.getInstance()
                    .loadImage(it[0].teacherUrl, mBinding.imgTeacherIcon)
                mBinding.tvCourseLabel.text = "${it[0].teacherTypeName}：${it[0].teacherName}"
            }
        }
        mBinding.tvCourseName.text = data.courseName
        // The adapter must be a SelectStudyRoomAdapter, because the casts below and in the confirm
        // handler depend on it.
        mBinding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SelectStudyRoomAdapter()

        }
        // Null room info leaves the list empty; confirm then reports nothing.
        data.classAndStudyRoomInfos?.let {
            val adapter = (mBinding.recyclerview.adapter as SelectStudyRoomAdapter)
            adapter.setData(it)
        }
        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            val adapter = (mBinding.recyclerview.adapter as SelectStudyRoomAdapter)
            // If several rooms are flagged selected, the first in list order wins.
            var selectData = adapter.getData().firstOrNull {
                it.selected
            }
            // With a selection, the callback fires once and the early return keeps the fallback
            // below from reporting a second room.
            if (selectData != null) {
                callback?.let {
                    it.onConfirm(selectData.classId.toString())
                    dismiss()
                    return@setOnClickListener
                }
            }
            // Nothing selected: fall back to the first room
            adapter.getData().firstOrNull()?.let { callback?.onConfirm(it.classId.toString()) }
            // Closes even when the list is empty and no callback was made.
            dismiss()
        }
        // A tap on contentView itself also closes the dialog without calling the callback.
        mBinding.contentView.setOnClickListener {
            dismiss()
        }
    }

    override fun getEyeProtectionView(): List<View?> {
        return mutableListOf<View>(mBinding.contentView)
    }

    override fun getLayoutHeight(): Float {
        return 0.8f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_dialog_select_study_room_layout, container)
    }

    /**
     * onConfirm receives the room's classId converted with toString.
     */
    interface Callback {
        fun onConfirm(roomId: String)
        fun onCancel()
    }
}
