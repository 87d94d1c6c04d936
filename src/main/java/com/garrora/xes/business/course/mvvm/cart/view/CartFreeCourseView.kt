/*
 * Shows a banner with a count of free classes. setData formats the count into a string resource
 * and puts the result into the one text view.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewFreeClassBinding

class CartFreeCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val mBinding: CourseViewFreeClassBinding by ViewCustomizeBinding(
        CourseViewFreeClassBinding::class.java
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_free_class, this)
        setBackgroundResource(R.drawable.course_shape_radius_4_0f1114)
    }

    /**
     * The resource string is the format pattern and freeTimeCount its only argument, formatted in
     * the default locale. The suppression silences lint's check of that string.
     */
    @SuppressLint("StringFormatInvalid")
    fun setData(freeTimeCount: Int) {
        mBinding.tvFreeClassRemind.text =
            String.format(
                context.resources.getString(R.string.course_n_free_classes),
                freeTimeCount
            )
    }
}
