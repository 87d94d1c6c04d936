/*
 * Draws the letters one under another, each in a row as tall as the paint's font spacing. The
 * measured height asks for that many rows plus padding. A touch's y is mapped to a row index
 * clamped to the letters. The listener hears onLetterSelected on press, onLetterChanged only when
 * a move enters a different row than current, and onLetterReleased on up or cancel, with the row
 * under the finger at that moment.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical letter index: draws the letters of [letters] one under another and reports the letter under
 * the finger to its [LetterSelectListener] (pressed, moved to another letter, released).
 */
open class SideBarView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defaultStyle: Int = 0
) : View(context, attributes, defaultStyle) {

    /** The letters shown, top to bottom. */
    var letters: Array<String> = arrayOf()

    private var listener: LetterSelectListener? = null
    private var current = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    /**
     * Measure, draw and touch all use this height, so the rows line up.
     */
    private val letterHeight get() = paint.fontSpacing

    fun setOnLetterSelectListen(listener: LetterSelectListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize lets the parent's exact or at-most limit override this wanted height.
        val wanted = (letterHeight * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        letters.forEachIndexed { i, letter ->
            val y = paddingTop + letterHeight * (i + 1) - paint.descent()
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no letters the bar takes no gesture, and letters[index] below cannot run.
        if (letters.isEmpty()) return false
        // Example: paddingTop 10, spacing 20, y 55 gives (45/20) = 2, the third letter; touches
        // above or below the bar clamp to the first or last letter.
        val index = ((event.y - paddingTop) / letterHeight).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                current = index
                listener?.onLetterSelected(letters[index])
            }
            MotionEvent.ACTION_MOVE -> if (index != current) {
                current = index
                listener?.onLetterChanged(letters[index])
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cleared so no row counts as current between gestures.
                current = -1
                listener?.onLetterReleased(letters[index])
            }
        }
        // Claiming the DOWN is what keeps MOVE and UP events coming here.
        return true
    }

    interface LetterSelectListener {
        fun onLetterSelected(letter: String?)
        fun onLetterChanged(letter: String?)
        fun onLetterReleased(letter: String?)
    }
}
