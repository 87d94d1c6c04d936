/*
 * Shows a horizontal progress row: it inflates a layout holding a seek bar and a label into
 * itself, and one setter updates both; the bar swallows touches, so only code changes its value.
 */
package com.garrora.saas.smallteacher.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.garrora.saas.climbgame.R

class SmallTeacherHorizontalSeekBar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    var TAG: String

    init {
        initView()
        TAG = "HorizontalSeekBar"
    }

    // Declared after init but with no initializer, so the views assigned by initView during init
    // are not reset.
    private lateinit var mSeekBar: SeekBar
    private lateinit var mProgressTV: TextView

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_business_climb_game_sm_horizontal_seek_progress_layout, this, true)
        mSeekBar = inflate.findViewById(R.id.h_seek_bar)
        mSeekBar.thumbOffset = 0
        mSeekBar.progress = 0
        // The bar only displays progress; swallow all touches so the user can't drag it
        mSeekBar.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        mProgressTV = inflate.findViewById(R.id.tv_h_progress)
    }

    // The label is not derived from progress; callers pass both, e.g. 40 and "40%".
    fun setProgress(progress: Int, progressText: String) {
        mSeekBar.progress = progress
        mProgressTV.text = progressText
    }
}
