/*
 * Shows a cursor image over holdView that follows point updates from MouseViewMode. bindObservable
 * registers an observer on the point LiveData. The first non-null point creates the ImageView,
 * adds it to holdView and only then starts observing the icon LiveData, which hands over its
 * latest icon right away. Point updates move the view and show or hide it, and icon updates swap
 * its bitmap and size. release detaches the view and both observers.
 */
package com.garrora.online.graffiti.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.garrora.online.graffiti.log.IGraffitiLog
import com.garrora.online.graffiti.mode.MouseBitmapData
import com.garrora.online.graffiti.mode.MousePointData
import com.garrora.online.graffiti.vm.MouseViewMode

internal class GraffitiMouseHolder(private val holdView: ViewGroup, private val mouseViewMode: MouseViewMode) : IGraffitiMouseHolder {

    /**
     * Created on the first point, so it stays null and icon updates have nothing to draw on until
     * then.
     */
    private var mouseImageView : ImageView? = null
    private var MouseObserver: Observer<MousePointData>? = null
    private var mouseIconObserver: Observer<MouseBitmapData>? = null

    override fun bindObservable(context: FragmentActivity, log: IGraffitiLog) {
        log.logI(TAG, "bindObservable->start")
        mouseIconObserver = Observer { bitmapData ->
            if (bitmapData != null) {
                mouseImageView?.let {
                    it.setImageBitmap(bitmapData.bitmap)
                    // The size comes from the icon's MouseResConfig; layout is only requested when
                    // it differs from the current params, so a colour change alone does not
                    // relayout.
                    if (bitmapData.size.width != it.layoutParams.width || bitmapData.size.height != it.layoutParams.height) {
                        log.logI(TAG, "updateSize:" + bitmapData.size + "->sourceWidth:" + it.layoutParams.width + "->sourceHeight:" + it.layoutParams.height)
                        it.layoutParams.width = bitmapData.size.width
                        it.layoutParams.height = bitmapData.size.height
                        it.requestLayout()
                    }
                }
            }
        }
        MouseObserver = Observer { mouseData ->
            if (mouseData != null) {
                if (mouseImageView == null) {
                    mouseImageView = createMouseImageView(context)
                    holdView.addView(mouseImageView)
                    mouseViewMode.mouseIconLiveData.observe(context, mouseIconObserver!!)
                }
                mouseImageView?.let {
                    // Non-positive coordinates keep the last position, but the visibility below is
                    // still applied.
                    if (mouseData.point.x > 0 && mouseData.point.y > 0) {
                        //鼠标位置减去宽度*0.5
                        val halfWidth = it.width shr 1
                        val halfHeight = it.height shr 1
                        // Coordinates are scaled by holdView's size, so they are read as fractions
                        // of it; e.g. width 1000, x 0.5 and a 100-wide view give 500 - (100 shr 1)
                        // = 450, centring the image on the point.
                        val mouseX = holdView.width * mouseData.point.x - halfWidth
                        val mouseY = holdView.height * mouseData.point.y - halfHeight
                        it.translationX = mouseX
                        it.translationY = mouseY
                    }
                    it.visibility = if (mouseData.isShow) View.VISIBLE else View.INVISIBLE
                }

            }
        }
        mouseViewMode.mouseDataLivePointData.observe(context, MouseObserver!!)
    }

    private fun createMouseImageView(context: FragmentActivity): ImageView {
        val imageView = ImageView(context)
        // Starting size until the first icon update applies its configured size.
        val lp = ViewGroup.LayoutParams(100, 100)
        imageView.layoutParams = lp
        return imageView
    }

    override fun release() {
        mouseImageView?.run {
            holdView.removeView(this)
        }
        mouseIconObserver?.run {
            mouseViewMode.mouseIconLiveData.removeObserver(this)
        }
        MouseObserver?.run {
            mouseViewMode.mouseDataLivePointData.removeObserver(this)
        }
    }

    companion object {
        private const val TAG = "GraffitiMouseHolder"
    }
}
