/*
 * Custom row view that shows a class time line and a study room count, with a reminder label.
 * setData fills the count text and the label on one text view, and hides that view when both
 * values are empty. The time text is either highlighted for given keywords or run through HTML
 * with zero-width characters before each hyphen. Tapping the count view routes through ARouter to
 * a scheme page when a jump URL is present. The layout is inflated in the constructor, before any
 * binding access.
 */
package com.garrora.xes.app.common.ktx.mvvm.studyroom

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.databinding.CommonKtxStudyRoomItemBinding
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

/**
 * 课程时间+学习中心数量+提醒
 */
class StudyRoomItemView : ConstraintLayout {
    /**
     * Delegates to the two-argument constructor, which inflates the layout into this view.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.common_ktx_study_room_item, this)
    }

    private val mBinding: CommonKtxStudyRoomItemBinding by ViewCustomizeBinding(CommonKtxStudyRoomItemBinding::class.java)

    /**
     * 设置数据
     */
    fun setData(mContext: Context?, studyRoomInfo: ClassAndStudyRoomInfo, studyRoomTypeEnum: StudyRoomTypeEnum = StudyRoomTypeEnum.OTHER) {
        // Passes an empty list, so the time text takes the non-highlight HTML path.
        setData(mContext, studyRoomInfo, studyRoomTypeEnum, ArrayList())
    }

    /**
     * 设置数据及高亮关键字
     */
    fun setData(mContext: Context?, studyRoomInfo: ClassAndStudyRoomInfo, studyRoomTypeEnum: StudyRoomTypeEnum = StudyRoomTypeEnum.OTHER, highlightList: List<String> ? = null) {
        // A null context returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (mContext == null) {
            return
        }

        val studyRoomPassedAndTotalCount=studyRoomInfo.studyRoomPassedAndTotalCount
        val noFinishRemid=studyRoomInfo.noFinishRemind

        //学习中心的数量和提醒文本都为空时，不显示此控件
        if (TextUtils.isEmpty(studyRoomPassedAndTotalCount) && TextUtils.isEmpty(noFinishRemid)) {
            // Clearing the text and the labels keeps a reused row from showing old values while
            // hidden.
            mBinding.tvClassRoomNumber.visibility = View.GONE
            mBinding.tvClassRoomNumber.text = ""
            mBinding.tvClassRoomNumber.setLabels("")
        } else {
            mBinding.tvClassRoomNumber.visibility = View.VISIBLE
            // Adds a trailing space to the count to separate it from the label, so "3/10" becomes
            // "3/10 ".
            mBinding.tvClassRoomNumber.text = if (!TextUtils.isEmpty(studyRoomPassedAndTotalCount)) "$studyRoomPassedAndTotalCount " else ""
            mBinding.tvClassRoomNumber.setLabels(if (TextUtils.isEmpty(noFinishRemid)) "" else noFinishRemid)
        }

        if (!TextUtils.isEmpty(studyRoomInfo.studyRoomPassedAndTotalCount)) {
            mBinding.tvClassRoomNumber.visibility = View.VISIBLE
            mBinding.tvClassRoomNumber.text = studyRoomInfo.studyRoomPassedAndTotalCount + " "
        }

        if (!TextUtils.isEmpty(studyRoomInfo.noFinishRemind)) {
            mBinding.tvClassRoomNumber.visibility = View.VISIBLE
            mBinding.tvClassRoomNumber.setLabels(studyRoomInfo.noFinishRemind)
        }

        // Highlighting uses the brand text color for each keyword in highlightList. If
        // matchHighlight throws, the plain time text is shown instead.
        mBinding.tvClassRoomTime.text = if (highlightList != null && highlightList.isNotEmpty()) {
            try {
                HighlightStrUtil.matchHighlight(
                    ContextCompat.getColor(mContext, R.color.COLOR_TEXT_NEW_BRAND),
                    studyRoomInfo.bindingClassTimeDisplay,
                    highlightList
                )
            } catch (e : Exception){
                studyRoomInfo.bindingClassTimeDisplay
            }
        } else {
            //把连接符转换一下，在html中 &#8203 视为一个0位字符
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A zero-width character goes before each hyphen, so "9:00-10:00" becomes
                // "9:00&#8203-10:00" before parsing. Below API 24 the raw text is used unchanged.
                Html.fromHtml("<font>" + (studyRoomInfo.bindingClassTimeDisplay?.replace("-", "&#8203-") ?: "")+"</font>", Html.FROM_HTML_MODE_LEGACY)
            } else {
                studyRoomInfo.bindingClassTimeDisplay
            }
        }


        // The listener is set again on every setData call, so it always uses the latest info. When
        // noFinishJumpUrl is empty, a tap does nothing.
        mBinding.tvClassRoomNumber.onNoDoubleClick {
            if (!TextUtils.isEmpty(studyRoomInfo.noFinishJumpUrl)) {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", studyRoomInfo.noFinishJumpUrl).navigation()
            }
        }
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(@ColorRes resId: Int) {
        // Both text views get the same color, each resolved through its own context.
        mBinding?.tvClassRoomTime?.setTextColor(safeColor(mBinding?.tvClassRoomTime?.context,resId))
        mBinding?.tvClassRoomNumber?.setTextColor(safeColor(mBinding?.tvClassRoomNumber?.context,resId))
    }

    private fun safeColor(context: Context?, colorRes: Int): Int {
        // Without a context the result is 0, which is a fully transparent ARGB color.
        context ?: return 0
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * 所在页面类型
     */
    enum class StudyRoomTypeEnum(val title: String, val num: Int) {
        CLASS_DETAIL("课程详情页", 1),
        COURSE_CART("购课单", 2),
        LEARN_TAB("学习tab页", 3),
        LEARN_TAB_CHILD("学习二级页", 4),
        KUABAO_YUANBAN_DIALOG("挎报页-原班信息弹窗", 5),
        KUABAO_YUXUAN_DIALOG("挎报页-我的预选弹窗", 6),
        OTHER("其他", 7)
    }

}
