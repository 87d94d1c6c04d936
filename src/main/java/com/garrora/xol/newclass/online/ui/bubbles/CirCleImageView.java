/*
 * Draws its bitmap drawable as a circle: a square bitmap as wide as the image's shorter side is
 * painted with an opaque circle, the source image is composited into it with SRC_IN, and the
 * result is stretched over the view's bounds. One Paint is shared by both steps.
 */
package com.garrora.xol.newclass.online.ui.bubbles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 用于画圆
 */
public class CirCleImageView extends ImageView {
    private Paint paint;

    public CirCleImageView(Context context) {
        this(context, null);

    }

    public CirCleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirCleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The drawable must be a BitmapDrawable; any other drawable type fails this cast.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            Bitmap circleBitmap = getCircleBitmap(bitmap,14);//获得圆形图片
            Rect rect = new Rect(0, 0, circleBitmap.getWidth(), circleBitmap.getHeight());
            Rect rect1 = new Rect(0, 0, getWidth(), getHeight());//确定绘制的大小
            // getCircleBitmap leaves SRC_IN and anti-aliasing set on the shared paint, so the
            // reset keeps them from affecting the draw onto the view's canvas.
            paint.reset();//重置画笔
            canvas.drawBitmap(circleBitmap, rect, rect1, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap getCircleBitmap(Bitmap bitmap, int pixels) {
        // 创建一个边长为原始图片短边的正方形位图
        int min = Math.min(bitmap.getHeight(), bitmap.getWidth());
        Bitmap roundConcerImage = Bitmap.createBitmap(min, min,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundConcerImage);
        // The whole source is scaled into the square: a 200×100 image gives min 100, so its
        // 200×100 rect is drawn into 100×100.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect rect1 = new Rect(0, 0, min, min);
        paint.setAntiAlias(true);// 设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
        paint.setColor(0xFF424242);
        // The circle is centred in the square with radius min / 2. With min 100, the centre is
        // (50,50) and the radius 50, spanning 0–100 on each axis.
        canvas.drawCircle(min / 2f, min / 2f, min / 2f, paint);// 画圆
        // SRC_IN keeps the image only where the circle already made pixels opaque, which leaves
        // the corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
        canvas.drawBitmap(bitmap, rect, rect1, paint);// 把图片画到矩形去
        return roundConcerImage;//返回圆形图片
    }
}
