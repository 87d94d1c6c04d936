/*
 * A display-only progress bar that inflates a SeekBar and a caption TextView into this
 * LinearLayout, blocks touch on the bar, and lets callers set the bar position and its caption
 * together.
 */
package com.garrora.saas.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.garrora.saas.climbgame.R

class HorizontalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mSeekBar: SeekBar
    private lateinit var mProgressTV: TextView

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this layout, and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.common_business_climb_game_horizontal_seek_progress_layout, this, true)

        mSeekBar = findViewById(R.id.h_seek_bar)
        mSeekBar.thumbOffset = 0
        mSeekBar.progress = 0
        // Swallow touches so the user cannot drag the progress
        mSeekBar.setOnTouchListener { _, _ -> true }

        mProgressTV = findViewById(R.id.tv_h_progress)
    }

    /**
     * Progress goes straight to the SeekBar, which keeps it within its own range; a null text
     * clears the caption.
     */
    fun setProgress(progress: Int, progressText: String?) {
        mSeekBar.progress = progress
        mProgressTV.text = progressText
    }

    var TAG: String

    init {
        TAG = "HorizontalSeekBar"
    }

}
