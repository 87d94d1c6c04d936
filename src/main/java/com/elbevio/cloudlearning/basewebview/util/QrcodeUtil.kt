/*
 * Renders a string as a QR code Bitmap of exactly the requested size. Returns null for an empty
 * string, a zero or negative size, or an encoding failure.
 */
package com.elbevio.cloudlearning.basewebview.util

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.jvm.JvmStatic

object QrcodeUtil {
    @JvmStatic
    fun generateQrcode(url: String, width: Int, height: Int): Bitmap? {
        try {
            if (TextUtils.isEmpty(url)) {
                return null
            }
            if (width <= 0 || height <= 0) {
                return null
            }
            val config = LinkedHashMap<EncodeHintType, Any>()
            config[EncodeHintType.CHARACTER_SET] = "utf-8"
            // A margin of 0 removes the quiet zone, so modules reach the bitmap edges; UTF-8
            // allows non-ASCII content.
            config[EncodeHintType.MARGIN] = 0

            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, config)
            // Pixels are row-major at index y * width + x; for example, 200 by 200 needs 40000
            // entries.
            val pixels = IntArray(width * height)
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y] == true) {
                        // Set modules become opaque black (0xFF000000); unset modules take the
                        // other constant.
                        pixels[y * width + x] = -0x1000000
                    } else {
                        pixels[y * width + x] = -0x80702
                    }
                }
            }

            // 生成二维码图片的格式，使用RGB_565
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }
}
