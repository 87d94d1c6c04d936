/*
 * Card for the header of the new-course screen. It inflates its layout on creation and hands each
 * setData bean straight to the ScholarshipInfoLayout inside it.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.tuifei.ScholarshipInfoLayout
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean

/**
 * 新课系统中,headerView中奖学金卡片
 */
class ScholarshipHeaderCardView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context!!, attributeSet) {

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.header_scholarship_card_layout, this)
    }
    fun setData(scholarshipBean: ScholarshipDiscountBean?){
        // Passes a null bean through unchanged, so how null is shown is left to
        // ScholarshipInfoLayout.
        findViewById<ScholarshipInfoLayout>(R.id.scholarship_card).setData(scholarshipBean)
    }
}
