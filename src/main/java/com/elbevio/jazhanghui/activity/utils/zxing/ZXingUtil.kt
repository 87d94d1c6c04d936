/*
 * Renders text as a QR code bitmap of exactly the requested size using ZXing's QRCodeWriter.
 */
package com.elbevio.jazhanghui.activity.utils.zxing

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.jvm.JvmStatic

object ZXingUtil {
    /**
     * 生成二维码
     *
     * @param content
     * @param width
     * @param height
     * @return
     */
    @JvmStatic
    fun createQRImage(content: String, width: Int, height: Int): Bitmap? {
        return try {
            //判断内容是否为空
            if (TextUtils.isEmpty(content)) {
                return null
            }
            // Empty content and non-positive sizes return null before encoding; a WriterException
            // from the encoder is also turned into null.
            if (width <= 0 || height <= 0) return null
            val hints: MutableMap<EncodeHintType, Any> = LinkedHashMap()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // Margin 0 asks QRCodeWriter for no quiet-zone border around the modules.
            hints[EncodeHintType.MARGIN] = 0
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Pixels are row-major at index y * width + x; for example, in a 200-wide image pixel
            // (3, 2) is at 403. Set bits get one ARGB value and clear bits the other.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = -0x1000000
                    } else {
                        pixels[y * width + x] = -0x80702
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because the pixels array holds rows with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
