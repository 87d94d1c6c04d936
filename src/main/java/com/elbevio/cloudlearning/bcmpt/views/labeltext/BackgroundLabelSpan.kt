/*
 * Draws the text it covers as a label: an optional background drawable, optional square icons on
 * either side, padding, and its own size, typeface and color. getSize reports the width to the
 * layout using the span's textSize and typeface. draw recomputes the same width, positions the box
 * by verticalGravity, then paints the background, left icon, text and right icon in that order.
 * Both methods change the shared Paint and must restore it. Width changes must be made in both
 * methods, or the reserved space and the drawn box will disagree.
 */
package com.elbevio.cloudlearning.bcmpt.views.labeltext

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class BackgroundLabelSpan : ReplacementSpan() {
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    var startPadding: Int = 0
    var endPadding: Int = 0
    var startMargin: Int = 0
    var endMargin: Int = 0
    /**
     * Used only when verticalGravity is 1: the box bottom sits this many pixels above the line
     * bottom.
     */
    var bottomMargin: Int = 0 //非直接设定绘制的y值
    var topMargin: Int = 0 // VERTICAL_GRAVITY_TOP 有效
    /**
     * Any value other than -1, 0 or 1 places the box at y 0.
     */
    var verticalGravity: Int = 0 //0居中 1矩形底向bottom对齐 -1 相当于topMargin的效果
    var fontTypeface: Typeface? = null
    var text: String? = null
    var textColor: Int? = null
    /**
     * The value is in pixels and sets the text size, the content height of the box, and the side
     * of each icon.
     */
    var textSize: Int = 12
        set(textSize) {
            field = textSize
        }

    var leftIcon: Drawable? = null // textSize square before the text, iconPadding from it
    var rightIcon: Drawable? = null // likewise after the text
    var iconPadding: Int = 0

    private var backgroundDrawable: Drawable? = null

    /**
     * Each present icon takes textSize + iconPadding; with 12 and 4 and both icons present, this
     * gives 32.
     */
    private fun iconsWidth(): Int =
        (if (leftIcon != null) textSize + iconPadding else 0) + (if (rightIcon != null) textSize + iconPadding else 0)

    fun setBackgroundColor(color: Int) {
        this.backgroundDrawable = ColorDrawable(color)
    }
    fun setBackgroundDrawable(drawable: Drawable?) {
        this.backgroundDrawable = drawable
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (text == null || text.isEmpty()) {
            return 0
        }
        if (fm != null) {
            // Line metrics come from the host paint, not from the span's textSize, so the label
            // does not make the line taller.
            fm.ascent = paint.ascent().toInt()
            fm.descent = paint.descent().toInt()
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        val originalTextSize = paint.textSize
        val originalTypeface = paint.typeface
        paint.textSize = this.textSize.toFloat()
        this.fontTypeface?.let {
            paint.typeface = it
        }
        // Adding 0.5 rounds to the nearest pixel, so 40.6 becomes 41.
        var w = (paint.measureText(text, start, end) + 0.5f).toInt()
        w += startMargin + endMargin
        paint.textSize = originalTextSize
        paint.typeface = originalTypeface
        // Example: text 41, margins 2 + 2, padding 6 + 6 and icons 32 give 89.
        return w + startPadding + endPadding + iconsWidth()
    }

    /**
     *
     * @param x 最基本的水平线
     * @param y 最基本的垂直线
     */
    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int,
        x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        if (text == null || text.isEmpty()) {
            return
        }
        val originalColor = paint.color
        val originalTextSize = paint.textSize
        val originalTypeface = paint.typeface
        this.fontTypeface?.let {
            paint.typeface = it
        }
        paint.isAntiAlias = true
        paint.textSize = this.textSize.toFloat() //将字体设置为这段文本所在字体大小
        val textWidth = paint.measureText(text.subSequence(start, end).toString()).toInt()
        val width = textWidth + startPadding + endPadding + iconsWidth()
        // Height uses textSize as the content height, not the font metrics.
        val height = textSize + topPadding + bottomPadding
        val bgy = when (verticalGravity) {
            -1 -> {
                top + topMargin.toFloat()
            }
            0 -> {
                paint.textSize = originalTextSize
                // Uses the host size: y + descent − (descent − ascent) / 2 is the host glyph
                // center, then half the box height is subtracted. For y 100, descent 5, ascent −15
                // and height 20, this gives 100 + 5 − 10 − 10 = 85.
                y + paint.fontMetrics.descent - (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2f - height / 2
            }
            1 ->{
                // Places the box bottom bottomMargin above the line bottom.
                bottom.toFloat() - height - bottomMargin
            }else -> {0f}
        }
        // startMargin is inside the width getSize reserved; endMargin stays as a trailing gap.
        val bgx = x + startMargin

        backgroundDrawable?.let { bgDrawable ->
            bgDrawable.setBounds(
                bgx.toInt(),
                bgy.toInt(),
                (width + bgx).toInt(),
                (height + bgy).toInt()
            )
            bgDrawable.draw(canvas)
        }
        var textX = bgx + startPadding
        // Icons are textSize squares placed topPadding below the box top.
        val iconTop = (bgy + topPadding).toInt()
        leftIcon?.let {
            it.setBounds(textX.toInt(), iconTop, textX.toInt() + textSize, iconTop + textSize)
            it.draw(canvas)
            textX += textSize + iconPadding
        }
        // A null textColor falls back to black.
        paint.color = if (null != this.textColor) this.textColor!! else Color.BLACK
        paint.textSize = this.textSize.toFloat() //将字体设置为这段文本所在字体大小
        // Centers the glyph box in the whole box, then shifts it by half the padding difference.
        // For bgy 85, height 20, descent 3 and ascent −11, the baseline is 85 + 3 + 11 = 99.
        val txtBgBottom = bgy + (height - paint.fontMetrics.descent + paint.fontMetrics.ascent)/2f - paint.fontMetrics.ascent
        canvas.drawText(text, start, end, textX, txtBgBottom + (topPadding - bottomPadding) / 2f, paint)
        rightIcon?.let {
            // The right icon follows the measured text, iconPadding after it.
            val iconX = (textX + textWidth + iconPadding).toInt()
            it.setBounds(iconX, iconTop, iconX + textSize, iconTop + textSize)
            it.draw(canvas)
        }
        // Restores color, size and typeface so the following text draws with the host settings.
        paint.color = originalColor
        paint.textSize = originalTextSize
        paint.typeface = originalTypeface
    }
}
