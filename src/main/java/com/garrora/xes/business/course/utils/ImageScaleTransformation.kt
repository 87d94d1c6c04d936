/*
 * Glide view target that crops a loaded bitmap from its top-left corner to match the ImageView's
 * aspect ratio, then shows it stretched with FIT_XY. A null bitmap or a null view does nothing.
 * Any exception falls back to showing the uncropped bitmap.
 */
package com.garrora.xes.business.course.utils

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

/**
 * 以最小边为准，针对超长图片切割为类方形
 */
class ImageScaleTransformation(private val target: ImageView?) : ImageViewTarget<Bitmap?>(target) {
    override fun setResource(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        try {
            if (target == null) {
                return
            }
            target.scaleType = ImageView.ScaleType.FIT_XY
            //获取图片的大小
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val imageWidth = target.width
            val imageHeight = target.height
            // Compares aspect ratios by cross-multiplying in Long, which avoids division and Int
            // overflow. A 400x200 bitmap in a 100x100 view gives 400*100=40000 > 100*200=20000, so
            // the bitmap is wider.
            val bitmapCross = bitmapWidth.toLong() * imageHeight
            val imageCross = imageWidth.toLong() * bitmapHeight
            if (bitmapCross == imageCross) {
                target.setImageBitmap(bitmap)
            } else if (bitmapCross > imageCross) {
                target.setImageBitmap(
                    Bitmap.createBitmap(
                        bitmap, 0, 0, (imageWidth.toLong() * bitmapHeight / imageHeight).toInt(),
                        bitmapHeight, null, false
                    )
                )
            } else if (bitmapCross < imageCross) {
                target.setImageBitmap(
                    Bitmap.createBitmap(
                        bitmap, 0, 0, bitmapWidth, (bitmapWidth.toLong() * imageHeight / imageWidth).toInt(),
                        null, false
                    )
                )
            }
        } catch (e: Exception) {
            // Also reached when a zero-sized view makes the division or createBitmap throw.
            target?.setImageBitmap(bitmap)
        }
    }
}
