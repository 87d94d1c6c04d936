/*
 * Bottom dialog that lets the user choose between buying all chapters or only the remaining ones,
 * then reports the choice. initView wires the close button, the two choice rows and the buy
 * button, all sharing selectType. setData fills prices, notices, promo text and a list of stage
 * rows, seeds the preselected row from the purchase data, and then resizes the window. The buy
 * button passes the current selectType to the callback.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.view.isVisible
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.StringUtil
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogBuyClassTypeLayoutBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class BuyClassTypeDialog(context: Context, private var purChaseBean: ClassDetailBean.PurchasePatternItem? = null, private var titleStr: String? = null) : BaseDialog(context, R.style.dialogStyle) {

    private val mBinding: CourseDialogBuyClassTypeLayoutBinding by DialogViewBinding(CourseDialogBuyClassTypeLayoutBinding::class.java)
    /**
     * 1 means all chapters and 0 means remaining chapters; setData seeds it, the two rows change
     * it, and the buy button reports it.
     */
    private var selectType = 0

    var callback: Callback? = null

    override fun getLayoutId(): Int {
        return R.layout.course_dialog_buy_class_type_layout
    }

    override fun getAnimations(): Int {
        return R.style.courseBottomMenuAnimation
    }

    override fun getEyeProtectionView(): MutableList<View> = mutableListOf<View>(mBinding.contentView)

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.btnClose.onNoDoubleClick { dismiss() }

        // Falls back to the default choose-buy-type string when no title was given or it is empty.
        mBinding.tvLabel.text = if (TextUtils.isEmpty(titleStr)) mBinding.tvLabel.resources.getString(R.string.course_choose_buy_type) else titleStr

        // Each row sets the type and flips both check marks, so only one shows as selected.
        mBinding.rlTotalCourse.onNoDoubleClick {
            selectType = 1
            mBinding.tvCheckTotal.isSelected = true
            mBinding.tvCheckRemain.isSelected = false
        }
        mBinding.rlRemainCourse.onNoDoubleClick {
            selectType = 0
            mBinding.tvCheckTotal.isSelected = false
            mBinding.tvCheckRemain.isSelected = true
        }
        mBinding.btnClickBuy.onNoDoubleClick {
            // Nothing is sent if no callback is set, and the dialog stays open either way.
            callback?.onCourseClicked(selectType)

        }

    }

    override fun setHeightPercent(): Float {
        return 0.8f
    }

    /**
     * Each block runs only when its argument is non-null, so a null purChaseBean or stageInfo
     * leaves the earlier content of that section untouched. The total price line and the height
     * are always updated.
     */
    fun setData(purChaseBean: ClassDetailBean.PurchasePatternItem?, stageInfo: List<ClassDetailBean.StageItemBean>?, priceModelType: String?,claPrice:Int?,classCount:Int?) {
        if (purChaseBean != null) {
            // The second-stage notice and its divider are shown or hidden together.
            if (purChaseBean.putSecondStageDescription.isNullOrEmpty()) {
                mBinding.tvTypeNotice.gone()
                mBinding.divider1.gone()
            } else {
                mBinding.tvTypeNotice.text = purChaseBean.putSecondStageDescription
                mBinding.tvTypeNotice.visible()
                mBinding.divider1.visible()
            }
            val description = purChaseBean.description
            mBinding.tvTips.text = if (StringUtil.isEmpty(description)) context.getString(R.string.course_buy_class_tips) else description
            // A null price becomes an empty string before being formatted by
            // SymbolUtils.priceLable.
            mBinding.tvBuyTotalClass.text = SymbolUtils.priceLable(context, purChaseBean.allChapterPrice ?: "", 14f, 18f)
            val noFinishDescription = purChaseBean.noFinishDescription
            if (TextUtils.isEmpty(noFinishDescription)) {
                mBinding.tvTotalTips.text = context.getString(R.string.course_buy_class_all_tips)
            } else {
                // The extra description goes on a new line below the standard all-chapters tip.
                mBinding.tvTotalTips.text = context.getString(R.string.course_buy_class_all_tips) + "\n" + noFinishDescription
            }
            mBinding.tvBuyTotal.text = if (purChaseBean.allChaptersButtonDescription.isNullOrEmpty()) getContext().getString(R.string.course_all_course) else purChaseBean.allChaptersButtonDescription
            // Both buttons fall back to the same course_all_course string.
            mBinding.tvBuyRemain.text = if (purChaseBean.noFinishChaptersButtonDescription.isNullOrEmpty()) getContext().getString(R.string.course_all_course) else purChaseBean.noFinishChaptersButtonDescription
            mBinding.tvBuyRemainClass.text = SymbolUtils.priceLable(context, purChaseBean.surplusChapterPrice ?: "", 14f, 18f)
            // 单双状态
            val singleState = purChaseBean.allChecked == 1
            mBinding.tvCheckTotal.isSelected = singleState
            mBinding.tvCheckRemain.isSelected = !singleState
            selectType = if (singleState) {
                1
            } else {
                0
            }
            // In both hidden cases the promo text is cleared and made INVISIBLE rather than GONE,
            // so its layout space is kept.
            if (purChaseBean.isShowBuyAllClassDialogTips) {
                if (TextUtils.isEmpty(purChaseBean.buyAllClassDialogTips)) {
                    mBinding.tvPromoTips.text = ""
                    mBinding.tvPromoTips.visibility = View.INVISIBLE
                } else {
                    mBinding.tvPromoTips.text = purChaseBean.buyAllClassDialogTips.orEmpty()
                    mBinding.tvPromoTips.visibility = View.VISIBLE
                }
            } else {
                mBinding.tvPromoTips.text = ""
                mBinding.tvPromoTips.visibility = View.INVISIBLE
            }
        }

        if (stageInfo != null) {
            // Old rows are removed first, so calling setData again does not stack duplicates.
            mBinding.stageList.removeAllViews()
            stageInfo.forEach { bean ->
                 val itemView = View.inflate(context, R.layout.course_dialog_buy_class_type_stage_item, null)
                 itemView.findViewById<TextView>(R.id.stageTitle).text = bean?.stageName?:""
                 // Each row shows the start and end dates with the stage description in
                 // parentheses.
                 itemView.findViewById<TextView>(R.id.stageDetail).text = "${bean?.startDate}-${bean?.endDate}(${bean?.stageDesc})"
                 itemView.findViewById<TextView>(R.id.stagePrice).text = "${bean?.price}"
                 mBinding.stageList.addView(itemView)
            }

            mBinding.stageInfo.run {
                // The stage section is hidden for price model "2", an empty list or a single
                // stage. For example, three stages with model "1" show it.
                if (TextUtils.equals(priceModelType,"2")||stageInfo.isNullOrEmpty()||stageInfo.size == 1){
                    gone()
                } else visible()
            }
        }else{
            mBinding.stageInfo.gone()
        }
        mBinding.totalPrice.text = "$claPrice/共${classCount}次学习"
        // Height follows the stage section: 80% of the screen when it shows, 55% when it is
        // hidden. On a 2000-pixel-tall display that gives 1600 and 1100 pixels.
        if (mBinding.stageInfo.isVisible){
            refreshHeight(0.80f)
        } else refreshHeight(0.55f)
    }

    /**刷新高度
     */
    private fun refreshHeight(height:Float) {
        val window: Window? = getWindow()
        // Does nothing when the dialog has no window.
        if (window != null) {
            // The window manager is taken from the dialog's own window, so any Context works here.
            val mWindowManager = window.windowManager
            val layoutParams = window.attributes
            val display = mWindowManager.defaultDisplay
            // The display height times the fraction, truncated to an int when it is stored below.
            val screenHeight = display.height * height
            layoutParams.height = screenHeight.toInt()
            // Assigning the attributes back is what applies the new height.
            window.attributes = layoutParams
        }
    }


    /**
     * Receives the chosen type: 1 for all chapters, 0 for remaining chapters.
     */
    interface Callback {

        fun onCourseClicked(type: Int)

    }

}
