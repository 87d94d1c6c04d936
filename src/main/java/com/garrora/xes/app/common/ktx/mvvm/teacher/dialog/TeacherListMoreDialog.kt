/*
 * Shows a bottom dialog with a two-pane teacher list and opens details for the teacher tapped in
 * the right pane. showDialog stores the list, a click flag and classId in the fragment arguments,
 * and initData reads them back. initView then fills the list and wires the click handler, so it
 * depends on those fields already being set. Teachers of type "0" open the detail activity through
 * ARouter, and all other teachers open TeacherDetailDialog.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.TeacherListMoreView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

class TeacherListMoreDialog : BottomAnimDialog() {

    private var list: TeacherListMoreView<TeacherInOneModel, TeacherChildModel>? = null
    private var data: MutableList<TeacherInOneModel>? = null
    private var isItemClick: Boolean = true
    private var classId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.common_ktx_dialog_teacher_list_more_layout, container)
    }

    override fun initData() {
        super.initData()
        // This is null when showDialog was given a null list or one that is not Serializable.
        data = arguments?.getSerializable("data") as? MutableList<TeacherInOneModel>
        // These fallbacks match showDialog's defaults, so missing arguments mean clicks are
        // enabled and classId is empty.
        isItemClick = arguments?.getBoolean("isItemClick") ?: true
        classId = arguments?.getString("classId") ?: ""
    }

    override fun initView() {
        super.initView()
        // Without a context, setup stops here, so list stays null and no click handler is
        // attached.
        context ?: return
        setTopTitle(requireContext().getString(R.string.common_ktx_title_teacher_list_more))
        list = view?.findViewById(R.id.list)
        list?.setDataAndDefaultSelect(data)
        list?.rightAdapterItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter?.data?.get(position) as? DataTypeChildBean
            // Rows that isChildLine rejects, such as group rows, do nothing when tapped.
            if (!RecyclerViewItemType.isChildLine(item)) {
                return@OnItemClickListener
            }
            if (!isItemClick) {
                return@OnItemClickListener
            }
            val bean = item as? TeacherChildModel

            // A null bean fails this check and falls through to the dialog with a null teacherId.
            if (bean?.teacherType == "0") {
                ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                    .withString("teacher_id", bean.teacherId)
                    .withBoolean("is_main_teacher", true) // 这里主讲老师传true
                    .withBoolean("autoPlayVideo", false)
                    .withString("teacherNo", bean.teacherEmpNo)
                    .withString("classId", classId)
                    .withString("homePageUrl", bean.homePageUrl)
                    .navigation(context)
                return@OnItemClickListener
            }

            // The fourth argument is always false here, since type "0" already returned above. The
            // last argument is "" when classId is empty and "1" otherwise. The cast requires the
            // host to be an AppCompatActivity.
            TeacherDetailDialog.showDialog(
                    (context as AppCompatActivity).supportFragmentManager,
                    bean?.teacherId,
                    classId,
                    bean?.teacherType == "0",
                    true,
                    0.76f,
                    if (classId.isEmpty()) "" else "1"
            )
        }
    }

    /**
     * Returns 0.88 for BottomAnimDialog's height hook.
     */
    override fun getLayoutHeight(): Float {
        return 0.88f
    }

    companion object {

        fun showDialog(fragmentManager: FragmentManager, data: List<TeacherInOneModel>?,
                       isItemClick: Boolean = true, classId: String = ""): TeacherListMoreDialog {
            val dialog = TeacherListMoreDialog()
            val bundle = Bundle()
            // A list that is not Serializable is stored as null, which initData then reads back as
            // no data.
            bundle.putSerializable("data", data as? Serializable)
            bundle.putBoolean("isItemClick", isItemClick)
            bundle.putString("classId", classId)
            dialog.arguments = bundle
            // The dialog is shown before being returned, so callers get an instance that has
            // already been added to the FragmentManager.
            dialog.show(fragmentManager, "TeacherListMoreDialog")
            return dialog
        }
    }
}
