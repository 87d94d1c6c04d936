/*
 * Shrinks a bitmap by re-encoding it as JPEG at quality 80 into memory and decoding those bytes
 * twice. The first decode reads only the dimensions. The second uses a sample size derived from
 * the longer side and the matching target dimension. The result is null when decoding fails or
 * runs out of memory.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * @Description:图片压缩工具类
 */

public class BitmapUtils {
    /**
     * 根据大小压缩图片
     *
     * @param destWidth  目标宽度
     * @param destHeight 目标高度
     * @return Bitmap 图片
     */
    public static Bitmap compressBitmapSize(Bitmap bitmap, int destWidth, int destHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // With bounds-only decoding, decodeStream returns null and fills only outWidth and
        // outHeight.
        opts.inJustDecodeBounds = true;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Dimensions are measured from this re-encoded JPEG copy, not from the bitmap object
        // passed in.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        Bitmap bitmap2 = null;
        try {
            bitmap2 = BitmapFactory.decodeStream(isBm, null, opts);

            opts.inJustDecodeBounds = false;

            // 动态计算压缩比例
            int scale = 1;
            // Only the longer side is compared; square images are compared by width. Example: width 1000
            // with destWidth 300 gives 3.33 + 0.5, truncated to 3.
            if ((opts.outWidth >= opts.outHeight) && (opts.outWidth > destWidth)) {
                scale = (int) ((opts.outWidth / (float) destWidth) + 0.5F);
            } else if ((opts.outWidth < opts.outHeight) && (opts.outHeight > destHeight)) {
                scale = (int) ((opts.outHeight / (float) destHeight) + 0.5F);
            }

            // Keeps the sample size at least 1 when the image is already within the target.
            opts.inSampleSize = scale > 0 ? scale : 1;// 设置scale


            // A fresh stream is needed because the bounds pass consumed the first one.
            isBm = new ByteArrayInputStream(baos.toByteArray());
            bitmap2 = BitmapFactory.decodeStream(isBm, null, opts);

        } catch (OutOfMemoryError e) {
            // bitmap2 is still the null from the bounds pass here, so running out of memory
            // returns null.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                isBm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap2;
    }
}
