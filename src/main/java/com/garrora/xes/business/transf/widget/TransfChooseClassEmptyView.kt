/*
 * Shows an empty or error state under the class-choosing filters, with an optional card explaining
 * why no class is available. The layout is inflated into the view itself at construction.
 * showEmptyView then makes the view visible, passes the main state to the inner EmptyView, and
 * fills or hides the explanation card based on the state code.
 */
package com.garrora.xes.business.transf.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfChooseClassesEmptyLayoutBinding
import com.garrora.xes.business.transf.entity.TargetListTextBean
import com.garrora.xes.business.transf.ext.showEmptyView

/**
 * @desc : 描述 选班条件筛选下方空状态
 */
class TransfChooseClassEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding by ViewCustomizeBinding(TransfChooseClassesEmptyLayoutBinding::class.java)

    init {
        // Attaches the layout as this view's children before the inner empty view is configured
        // below.
        inflate(context, R.layout.transf_choose_classes_empty_layout, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        mBinding.emptyView.apply {
            setErrorImagePosition(80)
            setClickStyleLightRed()
        }
    }

    fun showEmptyView(
        msg: String?,
        state: Int,
        emptyDes: TargetListTextBean? = null,
        listener: EmptyView.ErrorClickListener? = null,
    ) {
        // Visibility is set first. State codes 1 and 2 then hide the explanation card whatever
        // emptyDes holds.
        this.visible()
        mBinding.emptyView.showEmptyView(msg, state, listener)
        // 状态1、2时不展示无班级说明
        setNoClassDesc(if (state == 1 || state == 2) null else emptyDes)
    }

    private fun setNoClassDesc(des: TargetListTextBean?) {
        if (des == null) {
            mBinding.clNoClassDesc.gone()
        } else {
            mBinding.tvDescTitle.text = des.mainTitle
            mBinding.tvDescSubTitle.text = des.subTitle
            // A blank line follows each text item, then a fixed closing string is added; for
            // example ["A", "B"] gives "A\n\nB\n\n" followed by that string.
            val builder = StringBuilder()
            des.text?.forEach {
                builder.append(it).append("\n\n")
            }
            builder.append(context.getString(R.string.transf_empty_desc))
            // Fragments listed in highlight are coloured with the brand text colour, or with 0 if
            // resources are unavailable.
            mBinding.tvDesc.text = HighlightStrUtil.matchHighlight(
                context?.resources?.getColor(R.color.COLOR_TEXT_NEW_BRAND) ?: 0,
                builder.toString(),
                des.highlight
            )
            mBinding.clNoClassDesc.visible()
        }
    }
}
