package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.garrora.xes.app.common.ktx.R

/**
 * One-line note laid at the bottom of the class-state filter; the fragment shows it only while a
 * venue is chosen, to say that the class states listed are those of the chosen venue.
 */
class ClassFormPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setText(R.string.common_ktx_class_form_point)
    }
}
