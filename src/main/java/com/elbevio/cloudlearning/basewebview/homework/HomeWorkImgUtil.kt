package com.elbevio.cloudlearning.basewebview.homework

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/** The share pages' picture: a view drawn into a bitmap, saved as a JPEG file. */
object HomeWorkImgUtil {

    /** The view as it is laid out now, drawn into a bitmap of its size. */
    @JvmStatic
    fun getViewBp(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap to dirPath/fileName as a JPEG, replacing an earlier file of that name. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, dirPath: String, fileName: String): File? {
        if (bitmap == null) {
            return null
        }
        val dir = File(dirPath)
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        val file = File(dir, fileName)
        FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
        return file
    }
}
