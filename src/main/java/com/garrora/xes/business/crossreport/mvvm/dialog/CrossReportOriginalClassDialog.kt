/*
 * Shows a bottom sheet with details of one original class, looked up by a registration id passed
 * through the fragment arguments. showDialog stores the id in a Bundle under PARAM_1, initData
 * reads it back into registId, and initView asks the view model to load the class and observes
 * originalClassData. When a successful result carries data, initOriginClassView fills the title,
 * time, teachers, study room and difficulty sections, and hides each one whose source field is
 * empty. A missing id or a failed result shows an error toast, and only the missing-id case also
 * dismisses the dialog.
 */
package com.garrora.xes.business.crossreport.mvvm.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.entity.CardTeacher
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.CourseInfoBean
import com.garrora.xes.business.crossreport.databinding.CrossreportOriginalClassDialogLayoutBinding
import com.garrora.xes.business.crossreport.mvvm.viewmodel.CrossReportOriginalClassViewModel
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class CrossReportOriginalClassDialog : MVVMBottomAnimDialog<CrossReportOriginalClassViewModel>() {

    private lateinit var mBinding: CrossreportOriginalClassDialogLayoutBinding

    /**
     * Null until initData reads it from the arguments, and stays null if showDialog was given
     * null.
     */
    private var registId: String? = null
    override fun getLayoutHeight(): Float {
        return 0.5F
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CrossreportOriginalClassDialogLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        super.initData()
        registId = arguments?.getString(PARAM_1)
    }


    override fun initView() {
        super.initView()
        mBinding.ivDialogClose.setOnClickListener { dismiss() }
        // registId is set in initData, so it must have run before this point. A null id shows an
        // error toast and closes the dialog instead of requesting data.
        registId?.let {
            mViewModel.getOriginClass(it)
        }?: run {
            CenterToastUtil.showFail(context, getString(R.string.course_common_tips_data_error))
            dismiss()
        }

        // A successful result with null data changes nothing, so clContent keeps whatever
        // visibility it started with. A failure only shows a toast and leaves the dialog open.
        observe(this, mViewModel.originalClassData ) {
            if (it.isSuccess) {
                it.data?.apply {
                    mBinding.clContent.visibility = View.VISIBLE
                    initOriginClassView(this)
                }
            } else {
                CenterToastUtil.showFail(context, getString(R.string.course_common_tips_data_error))
            }
        }
    }

    private fun initOriginClassView(bean: CourseInfoBean) {
        bean.run {
            mBinding.cclCourseTitle.setLabels(classCapacityTypeName)
            mBinding.cclCourseTitle.text = BracketsStringUtils.convert(context, cla_name)
            // The time text falls back to cla_classtime_names when cst_class_time is null or
            // empty. The row is then hidden if the fallback is empty too; for example, both fields
            // empty gives a gone time row.
            if (TextUtils.isEmpty(cst_class_time)) {
                mBinding.tvCourseTime.text = cla_classtime_names
            } else {
                mBinding.tvCourseTime.text = cst_class_time
            }
            if (TextUtils.isEmpty(mBinding.tvCourseTime.text)) {
                mBinding.tvCourseTime.gone()
            } else {
                mBinding.tvCourseTime.visible()
            }

            val classCountAndScheduleTimesText = this.classCountAndScheduleTimesText
            if (classCountAndScheduleTimesText.isNullOrEmpty()) {
                mBinding.classCountAndScheduleTimesText.gone()
            } else {
                mBinding.classCountAndScheduleTimesText.visible()
                mBinding.classCountAndScheduleTimesText.text = classCountAndScheduleTimesText
            }

            // Builds zero, one or two cards, with the main teacher first and then the tutor. Each
            // card is added only when its name is non-empty, and an empty list is still passed to
            // the card view.
            val list = ArrayList<CardTeacher>()
            if (!TextUtils.isEmpty(tea_teacher_name)) {
                val cardTeacher = CardTeacher()
                cardTeacher.teacherUrl = tea_picture_url
                cardTeacher.teacherName = tea_teacher_name
                cardTeacher.teacherTypeName = teacherTypeName
                list.add(cardTeacher)
            }
            if (!TextUtils.isEmpty(cla_tutor_name)) {
                val cardTeacher = CardTeacher()
                cardTeacher.teacherUrl = tutor_picture_url
                cardTeacher.teacherName = cla_tutor_name
                cardTeacher.teacherTypeName = tutorTypeName
                list.add(cardTeacher)
            }
            mBinding.tlCardView.setTeachers(list)

            // Copied to a local so the null check smart-casts before it is handed to setData.
            val studyRoomInfo = this.studyRoomInfo
            if (studyRoomInfo != null) {
                mBinding.studyRoomView.visibility = View.VISIBLE
                mBinding.studyRoomView.setData(
                    context,
                    studyRoomInfo,
                    StudyRoomItemView.StudyRoomTypeEnum.KUABAO_YUANBAN_DIALOG
                )
            } else {
                mBinding.studyRoomView.visibility = View.GONE
            }

            val classModelLevelName = this.classModelLevelName
            if (classModelLevelName.isNullOrEmpty()) {
                mBinding.tvDifficultDes.gone()
            } else {
                mBinding.tvDifficultDes.visible()
                mBinding.tvDifficultDes.text = classModelLevelName
            }
            // A starNum of 0 hides the bar. Any other value sets both the star total and the
            // filled count; for example, 3 shows three filled stars out of three.
            if (this.starNum == 0) {
                mBinding.starBar.gone()
            } else {
                mBinding.starBar.setStarCount(this.starNum)
                mBinding.starBar.setStar(this.starNum)
                mBinding.starBar.visible()
            }
            // Runs after both checks above, so the whole difficulty row hides only when neither
            // the level label nor the star bar is shown.
            if (mBinding.tvDifficultDes.visibility == View.GONE && mBinding.starBar.visibility == View.GONE) {
                mBinding.layoutDifficult.gone()
            } else {
                mBinding.layoutDifficult.visible()
            }
        }
    }

    companion object {
        private const val PARAM_1 = "param_1"
        private const val TAG = "CrossReportOriginalClassDialog"

        /**
         * Creates, shows and returns the dialog. registId may be null, and initView handles that
         * case by closing the dialog.
         */
        fun showDialog(fragmentManager: FragmentManager, registId: String?): CrossReportOriginalClassDialog {
            val args = Bundle()
            args.putString(PARAM_1, registId)
            val dialog = CrossReportOriginalClassDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
            return dialog
        }

    }
}
