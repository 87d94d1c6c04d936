/*
 * Scales ViewPager2 pages by how far they sit from the current page, shrinking side pages linearly
 * down to mMinScale with the pivot shifted towards the current page. Every page it is handed is
 * kept in scaleViewCache, so turning isEnable off can reset all of them to full size at once.
 */
package com.garrora.xes.business.course.mvvm.home.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ViewPager2ScaleTransformer constructor(private  val mMinScale :Float = 0.7f): ViewPager2.PageTransformer{

    companion object {
        private const val DEFAULT_CENTER = 0.5f
    }

    //是否开启缩放
    var isEnable = false
        set(value) {
            field = value
            if (!field) {
                scaleViewCache.forEach {
                    it.pivotX = 0f
                    it.scaleX = 1f
                    it.scaleY = 1f
                }
            }
        }

    public var scaleViewCache = HashSet<View>()

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.getWidth()
        val pageHeight = view.getHeight()
        view.setPivotY((pageHeight shr 1).toFloat())
        view.setPivotX((pageWidth shr 1).toFloat())
        scaleViewCache.add(view)
        // Whole-number offsets and the disabled state reset the page, so a page exactly one slot
        // away shows at full size while one just inside that offset is close to mMinScale.
        if (position == 0f || position == 1f || position == -1f || !isEnable) {
            view.setPivotX(0f)
            view.setScaleX(1f)
            view.setScaleY(1f)
            return
        }
        if (position < -1) {
            view.setScaleX(mMinScale)
            view.setScaleY(mMinScale)
            view.setPivotX(pageWidth.toFloat())
        } else if (position <= 1) {
            if (position < 0) {
                // With the default 0.7, position -0.5 gives 0.5*0.3+0.7 = 0.85 and a pivot at 0.75
                // of the width, so a left page shrinks towards its right edge.
                val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                view.setScaleX(scaleFactor)
                view.setScaleY(scaleFactor)
                view.setPivotX(pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position))
            } else {
                val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                view.setScaleX(scaleFactor)
                view.setScaleY(scaleFactor)
                view.setPivotX(pageWidth * ((1 - position) * DEFAULT_CENTER))
            }
        } else {
            view.setPivotX(0f)
            view.setScaleX(1f)
            view.setScaleY(1f)
        }
    }
}
