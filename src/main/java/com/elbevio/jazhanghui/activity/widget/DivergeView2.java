package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Pictures that float up from a start point and fade (the live room's likes): each startDiverges(tag) sends one
 * picture, the provider's bitmap for the tag, up a curve of its own to the top of the view. setDuration is the share
 * of the way a picture goes each frame (0.01: 100 frames), setScale how large a picture grows at the top.
 */
public class DivergeView2 extends View {

    /** The picture of a tag. */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private static final class Item {
        Bitmap bitmap;
        PointF start;
        PointF control1;
        PointF control2;
        PointF end;
        float progress;
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final Random random = new Random();
    private DivergeViewProvider provider;
    private PointF startPoint;
    private float duration = 0.01f;
    private float scale = 1f;

    public DivergeView2(Context context) {
        this(context, null);
    }

    public DivergeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Sends up the provider's picture for the tag (nothing without a provider, a picture or a size). */
    public void startDiverges(Object obj) {
        if (provider == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap bitmap = provider.getBitmap(obj);
        if (bitmap == null) {
            return;
        }
        Item item = new Item();
        item.bitmap = bitmap;
        item.start = startPoint != null ? startPoint
                : new PointF((getWidth() - bitmap.getWidth()) / 2f, getHeight() - bitmap.getHeight());
        float span = getWidth() - bitmap.getWidth();
        item.control1 = new PointF(random.nextFloat() * span, getHeight() * (0.5f + random.nextFloat() * 0.5f));
        item.control2 = new PointF(random.nextFloat() * span, getHeight() * random.nextFloat() * 0.5f);
        item.end = new PointF(random.nextFloat() * span, 0);
        items.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            item.progress += duration;
            if (item.progress >= 1f) {
                it.remove();
                continue;
            }
            float t = item.progress;
            float u = 1 - t;
            float x = u * u * u * item.start.x + 3 * u * u * t * item.control1.x + 3 * u * t * t * item.control2.x
                    + t * t * t * item.end.x;
            float y = u * u * u * item.start.y + 3 * u * u * t * item.control1.y + 3 * u * t * t * item.control2.y
                    + t * t * t * item.end.y;
            float s = 1f + (scale - 1f) * t;
            matrix.setScale(s, s, item.bitmap.getWidth() / 2f, item.bitmap.getHeight() / 2f);
            matrix.postTranslate(x, y);
            paint.setAlpha((int) (255 * u));
            canvas.drawBitmap(item.bitmap, matrix, paint);
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
