package com.elbevio.business.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * One label of LabelTextView: its text drawn on a background box, with an optional icon on each
 * side of the text (textSize square, iconPadding from the text), padded and set off by margins.
 * verticalGravity: -1 top (topMargin), 0 centred on the host text, 1 bottom (bottomMargin).
 */
class BackgroundLabelSpan : ReplacementSpan() {
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    var startPadding: Int = 0
    var endPadding: Int = 0
    var startMargin: Int = 0
    var endMargin: Int = 0
    var bottomMargin: Int = 0
    var topMargin: Int = 0
    var verticalGravity: Int = 0
    var fontTypeface: Typeface? = null
    var text: String? = null
    var textColor: Int? = null
    var textSize: Int = 12
    var leftIcon: Drawable? = null
    var rightIcon: Drawable? = null
    var iconPadding: Int = 0

    private var backgroundDrawable: Drawable? = null

    fun setBackgroundColor(color: Int) {
        this.backgroundDrawable = ColorDrawable(color)
    }

    fun setBackgroundDrawable(drawable: Drawable?) {
        this.backgroundDrawable = drawable
    }

    /** Width the icons add beside the text. */
    private fun iconsWidth(): Int {
        var w = 0
        if (leftIcon != null) w += textSize + iconPadding
        if (rightIcon != null) w += textSize + iconPadding
        return w
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null || text.isEmpty()) {
            return 0
        }
        // Line metrics stay those of the host text.
        if (fm != null) {
            fm.ascent = paint.ascent().toInt()
            fm.descent = paint.descent().toInt()
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        val temp = paint.textSize
        paint.textSize = this.textSize.toFloat()
        var w = (paint.measureText(text, start, end) + 0.5f).toInt()
        w += startMargin + endMargin
        paint.textSize = temp
        return w + startPadding + endPadding + iconsWidth()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null || text.isEmpty()) {
            return
        }
        val c = paint.color
        val tsize = paint.textSize
        val typeface = paint.typeface
        fontTypeface?.let { paint.typeface = it }
        paint.isAntiAlias = true
        paint.textSize = this.textSize.toFloat()
        val textWidth = paint.measureText(text.subSequence(start, end).toString()).toInt()
        val width = textWidth + startPadding + endPadding + iconsWidth()
        val height = textSize + topPadding + bottomPadding
        val bgy = when (verticalGravity) {
            -1 -> top + topMargin.toFloat()
            0 -> {
                paint.textSize = tsize
                y + paint.fontMetrics.descent - (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2f - height / 2
            }
            1 -> bottom.toFloat() - height - bottomMargin
            else -> 0f
        }
        val bgx = x + startMargin
        backgroundDrawable?.let {
            it.setBounds(bgx.toInt(), bgy.toInt(), (width + bgx).toInt(), (height + bgy).toInt())
            it.draw(canvas)
        }
        var textX = bgx + startPadding
        val iconTop = (bgy + topPadding).toInt()
        leftIcon?.let {
            it.setBounds(textX.toInt(), iconTop, textX.toInt() + textSize, iconTop + textSize)
            it.draw(canvas)
            textX += textSize + iconPadding
        }
        paint.color = textColor ?: Color.BLACK
        paint.textSize = this.textSize.toFloat()
        val baseline = bgy + (height - paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2f - paint.fontMetrics.ascent
        canvas.drawText(text, start, end, textX, baseline + topPadding - bottomPadding, paint)
        rightIcon?.let {
            val iconX = (textX + textWidth + iconPadding).toInt()
            it.setBounds(iconX, iconTop, iconX + textSize, iconTop + textSize)
            it.draw(canvas)
        }
        paint.color = c
        paint.textSize = tsize
        paint.typeface = typeface
    }
}
