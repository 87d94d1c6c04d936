/*
 * Fills a teacher search result card from a TeacherSearch. It shows the name with keyword
 * highlighting, a rebuilt row of label chips, an optional selling-class line and a photo rounded
 * on the left. setData stores the entry's highlight list in a field before calling
 * setTextViewContent, which reads that field, so the two steps must run in that order. Each call
 * clears the earlier labels, so one card can be bound again to another teacher.
 */
package com.garrora.xes.business.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.glide.RoundedCornerType
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchTeacherCardLayoutBinding
import com.garrora.xes.business.search.entity.TeacherSearch

class SearchTeacherCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Highlight keywords of the teacher currently bound. When this is null, the name is shown as
     * plain text.
     */
    private var highlightList: List<String>? = null

    private val mBinding: SearchTeacherCardLayoutBinding by ViewCustomizeBinding(SearchTeacherCardLayoutBinding::class.java)

    init {
        inflate(context, R.layout.search_teacher_card_layout, this)
    }

    fun setData(teacher: TeacherSearch) {
        // This must be assigned before setTextViewContent runs, because that method reads this
        // field.
        highlightList = teacher.mHighlightList
        //教师名称，加入关键词高亮
        setTextViewContent(mBinding.tvTeacherName, teacher.teacherName)

        //教师标签
        mBinding.flowLayout.removeAllViews()
        // Chips are removed first so that binding again does not stack labels. A null label list
        // leaves the row empty.
        teacher.teacherLabels?.forEach {
            mBinding.flowLayout.addView(createTextView(it))
        }

        //教师销售课程
        if (teacher.classDesc != null) {
            // An empty string still counts as present and shows the line.
            mBinding.tvSellingClass.text = teacher.classDesc
            mBinding.tvSellingClass.visible()
        } else {
            mBinding.tvSellingClass.gone()
        }

        //教师照片
        ImageLoaderManager.getInstance().loadRoundedCornersImages(teacher.teacherPictureUrl,
                R.mipmap.search_ic_teacher_default,
                8,
                RoundedCornerType.LEFT,
                mBinding.ivTeacherPic
        )

    }

    /**
     * 为文本加入关键词高亮标注
     * @param tv 文本控件
     * @param contentTxt 文本内容
     */
    private fun setTextViewContent(tv: TextView, contentTxt: String?) {
        if (contentTxt != null) {
            // Because apply returns the non-null list, the elvis branch runs only when
            // highlightList is null.
            highlightList?.apply {
                tv.text = HighlightStrUtil.matchHighlight(
                        ContextCompat.getColor(context, R.color.COMMON_KTX_COLOR_F09000),
                        contentTxt,
                        this
                )
            } ?: apply {
                tv.text = contentTxt
            }
            // The name view is shown only when there is text. A null name hides it entirely rather
            // than leaving an empty line.
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
    }

    /**
     * 创建教师标签
     */
    private fun createTextView(text: String): TextView {
        // Each chip is a single centered line of 12sp grey text on a rounded background, with 4dp
        // horizontal and 2dp vertical padding.
        return TextView(context).apply {
            this.text = text
            setLines(1)
            layoutParams = MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT).apply {
                // Only a right margin separates neighbouring chips, so the last chip also carries
                // a 4dp trailing gap.
                setMargins(0, 0, ScreenUtil.dip2px(context, 4f), 0)
            }
            val padding = ScreenUtil.dip2px(context, 4f)
            val paddingV = ScreenUtil.dip2px(context, 2f)
            setPadding(padding, paddingV, padding, paddingV)
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(context, R.drawable.search_shape_radius_2_f5f6f7)
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_969CA3))
        }
    }

}
