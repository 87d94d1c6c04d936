package com.garrora.xes.app.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap encoding for WeChat messages' thumbnails and images. */
public class WeixinUtil {

    /** PNG bytes of the bitmap; recycles it when needRecycle. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        return encode(bmp, Bitmap.CompressFormat.PNG, 100, needRecycle);
    }

    /** JPEG bytes (quality 100) of the bitmap; recycles it when needRecycle. */
    public static byte[] bmpToByteArrayByJPG(Bitmap bmp, boolean needRecycle) {
        return encode(bmp, Bitmap.CompressFormat.JPEG, 100, needRecycle);
    }

    /**
     * JPEG bytes of at most maxKb kilobytes: the quality is lowered step by step until the image
     * fits. The bitmap is not recycled.
     */
    public static byte[] smartCompressBitmap(Bitmap bmp, int maxKb) {
        int quality = 100;
        byte[] bytes = encode(bmp, Bitmap.CompressFormat.JPEG, quality, false);
        while (bytes.length > maxKb * 1024 && quality > 10) {
            quality -= 10;
            bytes = encode(bmp, Bitmap.CompressFormat.JPEG, quality, false);
        }
        return bytes;
    }

    private static byte[] encode(Bitmap bmp, Bitmap.CompressFormat format, int quality, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(format, quality, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
