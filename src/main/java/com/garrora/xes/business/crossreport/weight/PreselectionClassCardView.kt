/*
 * Shows one pre-selected class as a card: setData fills the layout's views from a MyPreselection,
 * and a host-registered listener hears taps on the delete icon. Each call to setData rewrites
 * every view it touches, setting text and choosing visible or gone. Records flagged isRecord hide
 * the sort and delete icons. Only the delete icon reports back to the host; the listener is read
 * when the tap happens, so it may be set before or after setData.
 */
package com.garrora.xes.business.crossreport.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.MyPreselection
import com.garrora.xes.business.crossreport.databinding.CrossreportPreselectionCardLayoutBinding
import com.elbevio.business.util.CommonDataHandleUtil
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

/** 已选课程 卡片
 */
class PreselectionClassCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CrossreportPreselectionCardLayoutBinding by ViewCustomizeBinding(
        CrossreportPreselectionCardLayoutBinding::class.java
    )
    /**
     * Holds at most one listener; it stays null until setOnCardSubViewEventListener is called.
     */
    private var onCardSubViewEventListener: OnCardSubViewEventListener? = null

    /** 卡片 事件监听 */
    interface OnCardSubViewEventListener {
        /**
         * Takes no arguments, so the host must know on its own which card or item fired it.
         */
        fun onDelete()
    }

    init {
        // Builds the card's child views at construction, before any setData call.
        inflate(context, R.layout.crossreport_preselection_card_layout, this)
        setBackgroundResource(R.drawable.common_ktx_shape_radius_8_white_05_stroke_f5f5f5)
    }


    /**
     * A null argument returns at once, leaving whatever an earlier call showed.
     */
    fun setData(preselection: MyPreselection?) {
        preselection ?: return

        //===========课程信息================
        //序号
        mBinding.tvNum.text = preselection.sortNum.toString()
        //教室类型（中文名）(上大课、上中课 等, 可能没有)
        mBinding.cclCourseTitle.setLabels(preselection.classCapacityTypeName)
        //班课名称
        mBinding.cclCourseTitle.text =
            BracketsStringUtils.convert(context, preselection.claName)
        //上课时间
        if (TextUtils.isEmpty(preselection.cst_class_time)) {
            // Fallback used when cst_class_time is null or empty.
            mBinding.tvCourseTime.text = preselection.claStartEndTimeNames
        } else {
            mBinding.tvCourseTime.text = preselection.cst_class_time
        }
        //节次数+周次(如 共9节·1-19周)
        val classCountAndScheduleTimesText = preselection.classCountAndScheduleTimesText
        // Null or empty text hides the row instead of leaving it blank.
        if (classCountAndScheduleTimesText.isNullOrEmpty()) {
            mBinding.classCountAndScheduleTimesText.gone()
        } else {
            mBinding.classCountAndScheduleTimesText.visible()
            mBinding.classCountAndScheduleTimesText.text = classCountAndScheduleTimesText
        }


        //=========其他信息=================
        val teacherText = StringBuilder()
        //老师
        preselection.teacherInfos?.apply {
            if (isNotEmpty()) {
                // Starting from an empty string, the loop takes the first non-empty
                // teacherTypeName. If an entry's type name is null, the value becomes null and the
                // check never passes again, so types "", null, "X" end as null, not "X".
                var teacherTypeName: String? = ""
                val sb = StringBuilder()
                for (info in this) {
                    if (teacherTypeName?.isEmpty() == true) {
                        teacherTypeName = info.teacherTypeName
                    }
                    if (!info.teacherName.isNullOrEmpty()) {
                        // Names are space-joined with a trailing space, e.g. "A B ", before both
                        // parts go to displayTeacherText.
                        sb.append(info.teacherName).append(" ")
                    }
                }

                val mTeacherText = CommonDataHandleUtil.displayTeacherText(teacherTypeName, sb.toString())
                teacherText.append(mTeacherText)
            }
        }

        //班主
        preselection.tutorInfos?.apply {
            if (isNotEmpty()) {
                val sb = StringBuilder()
                // The separator is written before the tutor text is built, so it follows any
                // teacher text.
                if (teacherText.isNotEmpty()) {
                    teacherText.append(" ")
                }

                // Same first-non-empty rule as the teacher type, including a null locking the
                // value.
                var typeName: String? = ""
                preselection.tutorInfos?.apply {
                    for (info in this) {
                        if (typeName?.isEmpty() == true) {
                            typeName = info.tutorTypeName
                        }
                        if (!info.tutorName.isNullOrEmpty()) {
                            sb.append(info.tutorName).append(" ")
                        }
                    }
                }

                val mTutorText =
                    CommonDataHandleUtil.displayTeacherText(typeName, sb.toString())
                teacherText.append(mTutorText)
            }
        }
        // Teacher and tutor texts are joined with a single space when both are present.
        mBinding.tvTeacher.text = teacherText.toString()

        //预选时间
        mBinding.tvCrossReportTime.text = preselection.registTimeMsg

        //已预约人数
        if (!preselection.preNum.isNullOrEmpty()) {
            // Runs only when preNum has text; otherwise the count view is hidden.
            mBinding.tvPreselectionNum.text = String.format(
                context.getString(R.string.crossreport_selected_num),
                preselection.preNum
            )
            mBinding.tvPreselectionNum.visible()
        } else {
            mBinding.tvPreselectionNum.gone()
        }

        //名额
        try {
            // A numeric quota such as "12" is formatted with the brand color. A non-numeric value
            // makes toInt throw, and the catch shows the raw text in hint color. A null quota
            // skips toInt and passes null to the format.
            mBinding.tvResidue.text = String.format(
                context.getString(R.string.crossreport_quota_num),
                preselection.claQuotaNum?.toInt()
            )
            mBinding.tvResidue.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND))
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.tvResidue.text = preselection.claQuotaNum
            mBinding.tvResidue.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
        }

        //已锁定或已执行，隐藏排序与删除按钮
        if (preselection.isRecord) {
            //隐藏排序
            mBinding.ivSort.gone()
            //隐藏删除
            mBinding.ivDelete.gone()
        } else {
            //显示排序
            mBinding.ivSort.visible()
            mBinding.ivDelete.visible()
            // A new click listener replaces the old one on every setData call whose record is not
            // locked.
            mBinding.ivDelete.setOnClickListener {
                // With no listener registered, the tap does nothing.
                onCardSubViewEventListener?.onDelete()
            }
        }

        //是否已执行
        if (preselection.executeRes) {
            //成功
            mBinding.ivCrossSuc.visible()
        } else {
            //未执行
            mBinding.ivCrossSuc.gone()
        }

        val studyRoomInfo = preselection.studyRoomInfo
        if (studyRoomInfo != null) {
            // Shown only when studyRoomInfo is present, with the KUABAO_YUXUAN_DIALOG style.
            // Otherwise it is hidden, so stale study-room data never stays on screen.
            mBinding.studyRoomView.visibility = View.VISIBLE
            mBinding.studyRoomView.setData(context, studyRoomInfo, StudyRoomItemView.StudyRoomTypeEnum.KUABAO_YUXUAN_DIALOG)
        } else {
            mBinding.studyRoomView.visibility = View.GONE
        }
    }

    /**
     * 设置卡片内事件监听
     */
    fun setOnCardSubViewEventListener(listener: OnCardSubViewEventListener) {
        // Replaces any earlier listener.
        this.onCardSubViewEventListener = listener
    }
}
