/*
 * Helpers that hand an ImageView's background or foreground bitmap to ImageRecycle, and that build
 * an opaque ARGB_8888 Bitmap from packed 3-byte RGB data.
 */
package com.garrora.xol.newclass.utility;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cytato.commonutils.ImageRecycle;

public class BitmapUtils {

    public static void recycleBackgroundBitMap(ImageView imageView) {
        if (imageView != null) {
            // The cast throws ClassCastException if the background is some other drawable type. A
            // null background passes through the cast as null and is skipped.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getBackground();
            recycleBitmapDrawable(bitmapDrawable);
        }
    }

    public static void recycleImageViewBitMap(ImageView imageView) {
        if (imageView != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            recycleBitmapDrawable(bitmapDrawable);
        }
    }

    private static void recycleBitmapDrawable(BitmapDrawable bitmapDrawable) {
        if (bitmapDrawable != null) {
            ImageRecycle.rceycleBitmap(bitmapDrawable.getBitmap());
        }
    }

    /**
     * 将rgb格式的数据生成Bitmap
     *
     * @param rgbData    rgb数据
     * @param pictureW   图片宽度
     * @param picturelH  图片高度
     */
    public static Bitmap createBitmapFromRGBData(byte[] rgbData, int pictureW, int picturelH) {
        // rgbData must hold at least 3 × pictureW × picturelH bytes in row order, with no padding
        // between rows. Shorter input throws ArrayIndexOutOfBoundsException inside the loop.
        if (rgbData == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(pictureW, picturelH, Bitmap.Config.ARGB_8888);
        int[] mPixels = new int[pictureW * picturelH];
        int alpha = 0xFF;
        int red;
        int green;
        int blue;
        int pixColor;

        for (int i = 0, k = 0; i < mPixels.length; i++) {
            // Masking with 0xff turns a signed byte into 0 to 255. For example, byte -1 becomes
            // 255, so the bytes (-1, 0, 0) give the pixel 0xFFFF0000, opaque red.
            red = ((int) rgbData[k++] & 0xff);
            green = ((int) rgbData[k++] & 0xff);
            blue = ((int) rgbData[k++] & 0xff);
            pixColor = alpha << 24 | red << 16 | green << 8 | blue;
            mPixels[i] = pixColor;
        }
        //将颜色数组设置给Bitmap
        bitmap.setPixels(mPixels, 0, pictureW, 0, 0, pictureW, picturelH);
        return bitmap;
    }
}
