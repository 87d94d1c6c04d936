/*
 * Shows one scholarship's discount amount, name, validity date and a collapsible list of usage
 * rules. The expanded or collapsed state is stored on the bean's isExpand field, so a later
 * setData with the same bean restores it. The arrow's angle is kept in initRotation: setData sets
 * it from isExpand, and rotateImg flips it together with isExpand, so the two stay in step. The
 * arrow is turned through an image matrix about its own centre, not through the view's rotation
 * property.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.tuifei.adapter.BurseRuleAdapter
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean

class ScholarshipInfoLayout : FrameLayout {
    /**
     * Inflates the info layout into this FrameLayout; all later lookups search inside it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.xes_scholarship_info_layout, this, true)
    }

    constructor(context: Context) : this(context, null)


    /**
     * A null bean leaves every view untouched.
     */
    fun setData(scholarshipBean: ScholarshipDiscountBean?) {
        if (null == scholarshipBean) {
            return
        }
        // Sizes the symbol at 16dp and the amount at 28dp. A null burseDiscount gives a null span,
        // which hides the view.
        val discountSpan = getPriceSpannableString(scholarshipBean.burseDiscount, 16f, 28f)
        if (discountSpan.isNullOrEmpty()) {
            findViewById<TextView>(R.id.xes_burse_discount_price_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.xes_burse_discount_price_tv).text = discountSpan
            findViewById<TextView>(R.id.xes_burse_discount_price_tv).visibility = View.VISIBLE
        }
        // Only ordersign "2" selects the alternate background. Every other value, null included,
        // uses the default one.
        if ("2" == scholarshipBean.ordersign) {
            findViewById<TextView>(R.id.xes_burse_discount_price_tv).background = context.resources.getDrawable(R.mipmap.xesapp_scholarship_price_unused_bg)
        } else {
            findViewById<TextView>(R.id.xes_burse_discount_price_tv).background = context.resources.getDrawable(R.mipmap.xesapp_scholarship_price_bg)
        }
        findViewById<TextView>(R.id.xes_burse_class_name_tv).text = scholarshipBean.burseName
        // Only null hides the validity line; an empty string is still formatted and shown.
        if (null != scholarshipBean.burseDiscountIndate) {
            findViewById<TextView>(R.id.xes_burse_class_name_indate_tv).text = context.resources.getString(R.string.scholarship_use_indate, scholarshipBean.burseDiscountIndate)
            findViewById<TextView>(R.id.xes_burse_class_name_indate_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.xes_burse_class_name_indate_tv).visibility = View.GONE
        }
        // With no rules, the title, the list and the arrow are all hidden, and no click listeners
        // are set.
        if (scholarshipBean.burseRuleContent.isNullOrEmpty()) {
            findViewById<TextView>(R.id.xes_burse_class_use_rule_title)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv)?.visibility = View.GONE
            findViewById<ImageView>(R.id.down_arrow_iv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.down_arrow_iv).visibility = View.VISIBLE

            findViewById<TextView>(R.id.xes_burse_class_use_rule_title)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv)?.visibility = View.VISIBLE
            // A new adapter and layout manager are created on every bind.
            findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv).adapter = BurseRuleAdapter(context, scholarshipBean.burseRuleContent)
            findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv).layoutManager = LinearLayoutManager(context)
            // Both the arrow and the title toggle the list. They capture this bean, so each toggle
            // updates its isExpand.
            findViewById<ImageView>(R.id.down_arrow_iv).setOnClickListener { rotateImg(scholarshipBean) }
            findViewById<TextView>(R.id.xes_burse_class_use_rule_title).setOnClickListener { rotateImg(scholarshipBean) }
            if (scholarshipBean.isExpand) {
                // Starting from 180 means the next rotateImg flips the arrow back to 0 as the list
                // collapses.
                initRotation = 180f
                val matrix = Matrix()
                findViewById<ImageView>(R.id.down_arrow_iv).scaleType = ImageView.ScaleType.MATRIX
                // The pivot needs the laid-out size, so the matrix is applied once layout has run.
                findViewById<ImageView>(R.id.down_arrow_iv).post {
                    matrix.postRotate(initRotation, (findViewById<ImageView>(R.id.down_arrow_iv).width / 2).toFloat(), (findViewById<ImageView>(R.id.down_arrow_iv).height / 2).toFloat())
                    findViewById<ImageView>(R.id.down_arrow_iv).imageMatrix = matrix
                }
                findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv).visibility = View.GONE
                initRotation = 0f
                val matrix = Matrix()
                findViewById<ImageView>(R.id.down_arrow_iv).scaleType = ImageView.ScaleType.MATRIX
                // A rotation by 0 gives the identity matrix, so the arrow is drawn upright even
                // before layout has set its size.
                matrix.postRotate(initRotation, (findViewById<ImageView>(R.id.down_arrow_iv).width / 2).toFloat(), (findViewById<ImageView>(R.id.down_arrow_iv).height / 2).toFloat())
                findViewById<ImageView>(R.id.down_arrow_iv).imageMatrix = matrix
            }
        }
    }

    /**
     * The arrow's current angle, either 0 or 180. It must match the bean's isExpand, since
     * rotateImg toggles each of them separately.
     */
    private var initRotation = 0f

    // Toggles the rule list and flips the arrow
    private fun rotateImg(scholarshipBean: ScholarshipDiscountBean) {
        // The list visibility is read from the bean's isExpand, not from the view, so the bean's
        // flag decides what the click does.
        val isExpand = scholarshipBean.isExpand
        if (isExpand) {
            findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.xes_burse_class_use_rule_content_rv).visibility = View.VISIBLE
        }
        // Storing the new state on the bean lets a later setData restore the same open or closed
        // list.
        scholarshipBean.isExpand = !scholarshipBean.isExpand

        // Flips 0 to 180 or 180 to 0. By the time a click arrives the arrow has been laid out, so
        // its width and height give the true centre for the rotation.
        initRotation = if (0f == initRotation) 180f else 0f
        val matrix = Matrix()
        findViewById<ImageView>(R.id.down_arrow_iv).scaleType = ImageView.ScaleType.MATRIX
        matrix.postRotate(initRotation, (findViewById<ImageView>(R.id.down_arrow_iv).width / 2).toFloat(), (findViewById<ImageView>(R.id.down_arrow_iv).height / 2).toFloat())
        findViewById<ImageView>(R.id.down_arrow_iv).imageMatrix = matrix
    }
}
