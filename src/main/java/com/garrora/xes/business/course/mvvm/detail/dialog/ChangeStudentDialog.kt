/*
 * Presents a bottom-anchored dialog fragment for choosing which student account to switch to,
 * built from a StudentListBean. showDialog creates the instance, sets its list and height, and
 * shows it under a fixed tag. initView bounds the container size, logs a view event, renders the
 * tips message with its highlighted placeholder and wires the listeners. initData fills the
 * RecyclerView through ChangeStudentAdapter. Tapping a row only records the chosen uid and student
 * id. The confirm button hands that uid to the change-student provider, whose callback dismisses
 * the dialog and then either clears the stored city and grade selections on success or shows a
 * failure toast on error.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.StudentListBean
import com.garrora.xes.business.course.mvvm.detail.adapter.ChangeStudentAdapter
import com.garrora.xes.business.course.mvvm.detail.util.IChangeStudentCallback
import com.garrora.xes.business.course.mvvm.detail.util.ProviderManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

open class ChangeStudentDialog(var dialogHeight: Float = 0f, var studentList: StudentListBean): MVVMBottomAnimDialog<BaseViewModel>() {

    /**
     * Holds the uid and student id last reported by the adapter; curUId stays null until a row is
     * chosen.
     */
    private var adapter: ChangeStudentAdapter? = null
    private var curUId: String? = null
    private var curStuId: String? = null

    companion object {
        /**
         * The constructor gets 0f, and the height is assigned afterwards, so the final value is
         * the argument passed here. The Bundle is empty.
         */
        fun showDialog(fragmentManager: FragmentManager, dialogHeight: Float = 0f, studentList: StudentListBean): ChangeStudentDialog {
            val dialog = ChangeStudentDialog(0f, studentList)

            val bundle = Bundle()
            dialog.arguments = bundle
            dialog.studentList = studentList
            dialog.dialogHeight = dialogHeight

            dialog.show(fragmentManager, "ChangeStudentDialog")
            return dialog
        }
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.course_dialog_change_student, container)
    }

    override fun initView() {
        super.initView()
       // Sets the container's maximum and minimum ratios to 0.88 and 0.5 before resetView is
       // called.
       requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.apply {
           maxRatio = .88f
           minRatio = 0.5f
           resetView()
       }

        // Logs a view event tagged with the stored student id.
        val map = HashMap<String, String>()
        map["stu_id"] = PreferenceUtil.getStr("student_id")
        TrackAgent.getInstance().track("view", "129-4599", map)

        // Requires tipsMsg to contain the #1# marker, which replaceText fills with specialMsg.
        requireView().findViewById<TextView>(R.id.change_student_class).text = replaceText(studentList.tipsMsg, studentList.specialMsg)

        initListener()
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.change_student_list).layoutManager = LinearLayoutManager(context)
        adapter = ChangeStudentAdapter()
        requireView().findViewById<RecyclerView>(R.id.change_student_list).adapter = adapter
        adapter?.setData(studentList.userRelate)
    }

    private fun initListener() {
        adapter?.setOnChangeClickListener(object : ChangeStudentAdapter.OnChangeClickListener {
            // Only records the selection; nothing switches until the confirm button is tapped.
            override fun onChangeClick(targetUid: String, stuId: String?) {
                curUId = targetUid
                curStuId = stuId
            }
        })

        requireView().findViewById<ImageView>(R.id.course_change_student_close)
            .onNoDoubleClick {
                dismiss()
            }

        requireView().findViewById<TextView>(R.id.change_student_btn).onNoDoubleClick {
            // Confirming just closes the dialog when there is no host activity, when nothing is
            // selected, or when the selection equals the stored current uid.
            if (activity == null || curUId == null || (curUId == PreferenceUtil.getStr("uid"))) {
                dismiss()
                return@onNoDoubleClick
            }
            val map = HashMap<String, String>()
            // A null student id is logged as an empty string.
            map["stu_id"] = curStuId ?: ""
            TrackAgent.getInstance().track("click", "129-4598", map)
            // The provider is looked up by route; if none is found, nothing happens and the dialog
            // stays open.
            ProviderManager.getChangeStudentProvider("/xes/app/StudentChange")?.apply {
                addCallback(object: IChangeStudentCallback {
                    override fun getCurActivity(): Activity? {
                        return activity
                    }

                    // On success, the dialog closes and both the nationwide-type and specific-type
                    // city and grade selections are reset to null.
                    override fun onChangeSuccess() {
                        dismiss()
                        getImplementation(IHomeBaseInfoManager::class.java)?.setUserSelectedNationwideTypeCityAndGrade(null, null)
                        getImplementation(IHomeBaseInfoManager::class.java)?.setUserSelectedSpecificTypeCityAndGrade(null, null)
                    }

                    override fun onChangeError() {
                        // resources needs the fragment attached, so the toast is shown only while
                        // the fragment is added; the dialog is dismissed in either case.
                        if (isAdded) {
                            CenterToastUtil.showFail(activity, resources.getString(R.string.course_change_stu_error))
                        }
                        dismiss()
                    }
                })
                // curUId was checked for null at the start of this click handler.
                doChangeStudent(curUId!!)
            }
        }
    }

    // 将文案中的 #1# 占位符替换为红色高亮文本
    private fun replaceText(beginningStr: String, replaceStr: String): Spanned {
        // Splits around the first "#1#". For "切换到#1#上课" with replaceStr "小明", head is "切换到" and
        // tail is "上课"; index + 3 skips the three-character marker.
        val index = beginningStr.indexOf("#1#")
        val head = beginningStr.substring(0, index)
        val tail = beginningStr.substring(index + 3, beginningStr.length)

        // The replacement is wrapped in a #FF4b4b font tag, with a space added on each side. The
        // two-argument fromHtml is used on N and above, and the one-argument form below.
        val spanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml("$head<font color=\"#FF4b4b\"> $replaceStr </font> $tail", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("$head<font color=\"#FF4b4b\"> $replaceStr </font> $tail")
        }
        return spanned
    }
}
