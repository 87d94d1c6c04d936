/*
 * ImageSpan that draws its drawable at a chosen width and height, with margins. The
 * cached-drawable getter fills any zero width or height from the drawable's current bounds and
 * applies the size as its bounds. getSize uses that size to reserve width plus the left and right
 * margins and to set the line's ascent to the drawable height. draw then places the drawable
 * vertically according to the alignment mode.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 * 可设置宽高和边距的ImageSpan
 * width/height为0时取图片原尺寸，设置width/height/margin需在setSpan之前执行
 */
class DimensionsImageSpan : ImageSpan {
    constructor(
        drawable: Drawable,
        source: String,
        mVerticalAlignment: Int = ALIGN_CENTER
    ) : super(drawable, source, mVerticalAlignment)

    constructor(
        context: Context, resourceId: Int,
        mVerticalAlignment: Int = ALIGN_CENTER
    ) : super(context, resourceId, mVerticalAlignment)

    /**
     * Weak reference, so the drawable is fetched again from the span if it has been collected.
     */
    private var mDrawableRef: WeakReference<Drawable?>? = null
    var width:Int =0
    var height:Int =0
    var marginTop: Int = 0
    var marginBottom: Int = 0
    var marginLeft: Int = 0
    var marginRight: Int = 0

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        canvas.save()
        val b = cachedDrawable
        // Default placement puts the drawable's bottom on the line bottom. ALIGN_BOTTOM and
        // unknown values keep this position and subtract only marginBottom.
        var transY = bottom - (b?.bounds?.bottom ?:0)
        when (mVerticalAlignment) {
            ALIGN_BASELINE -> transY -= paint.fontMetricsInt.descent + marginBottom
            ALIGN_CENTER -> {
                // (2y+descent+ascent)/2 is the midpoint of the glyph box: y=100, ascent=-40,
                // descent=10 gives 85. Half the drawable height is then subtracted from that.
                // Vertical margins are ignored in this mode.
                transY = (y + y + paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2 - ((b?.bounds?.height() ?: 0) / 2)
            }
            ALIGN_TOP -> transY =
                (bottom + paint.ascent() - paint.fontMetricsInt.descent + marginTop).toInt()
            else -> transY -= marginBottom
        }
        canvas.translate(x + marginLeft, transY.toFloat())
        b?.draw(canvas)
        canvas.restore()
    }

    private val cachedDrawable: Drawable?
        get() {
            var d: Drawable? = null
            if (mDrawableRef != null) {
                d = mDrawableRef?.get()
            }
            if (d == null) {
                d = drawable
                mDrawableRef = WeakReference(d)
            }
            if (d != null) {
                // A zero size is replaced from the current bounds once and then kept, so later
                // calls reuse the stored size.
                if(width==0){
                    width=d.bounds?.right?:0
                }
                if(height==0){
                    height=d.bounds?.bottom?:0
                }
                d.setBounds(0, 0, width, height)
            }
            return d
        }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Throws if no drawable is available.
        val b = cachedDrawable!!
        val rect = b.bounds
        fm?.let {
            // Replaces the font metrics with the drawable height above the baseline and nothing
            // below it.
            it.ascent = -rect.bottom
            it.descent = 0
            it.top = it.ascent
            it.bottom = 0
        }
        // Both horizontal margins are reserved here, but draw shifts the drawable only by
        // marginLeft.
        return rect.right + marginLeft + marginRight
    }

    companion object {
        const val ALIGN_BOTTOM = 0
        const val ALIGN_BASELINE = 1
        const val ALIGN_CENTER = 2
        const val ALIGN_TOP = 3
    }
}
