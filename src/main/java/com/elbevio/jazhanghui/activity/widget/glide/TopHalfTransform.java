/*
 * Glide bitmap transformation that keeps only the top fraction of an image. The output has the
 * source's full width and a height of source height times size. The source is drawn at the origin,
 * so rows below that height fall outside the new bitmap. equals, hashCode and the disk cache key
 * all depend on size, so different fractions are cached separately.
 */
package com.elbevio.jazhanghui.activity.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class TopHalfTransform extends BitmapTransformation {
    /**
     * Fraction of the height to keep. The default 1.0 keeps the whole image.
     */
    float size = 1.0f;
    public TopHalfTransform(Context context) {

    }

    public TopHalfTransform(Context context, float size) {
        this.size = size;
        new TopHalfTransform(context);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The height is truncated toward zero; for example, height 400 with size 0.5 gives 200
        // rows.
        int count = (int) (height * size);

        Bitmap bitmap = pool.get(width, count, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Drawing at (0,0) into the shorter bitmap clips away everything below the kept rows.
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    private static final String ID = "com.example.TopHalfTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public boolean equals(Object o) {
        // Float.compare is used so two instances with the same size compare equal even for NaN.
        return o instanceof TopHalfTransform && Float.compare(((TopHalfTransform) o).size, size) == 0;
    }

    @Override
    public int hashCode() {
        return -608205547 + 31 * Float.floatToIntBits(size);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the fixed ID bytes followed by the four bytes of size, so a different
        // fraction yields a different key.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(size).array());
    }
}
