// Stand-in for the handwriting-signature library's drawing board (android.king.signature, not served by any
// registry): only the members this tree calls. The finger draws strokes (the pen of PenConfig) on a canvas of the
// size given to init, over an optional picture; the board gives back what was drawn.
package android.king.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.king.signature.config.PenConfig;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PaintView extends View {

    /** Told when a stroke ends (what can be undone or saved changed). */
    public interface StepCallback {
        void onOperateStatusChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    private Bitmap background;
    private StepCallback stepCallback;
    private boolean empty = true;
    /** The area drawn on (for a cropped picture). */
    private final Rect drawn = new Rect();

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    /** A board of width x height (px), over the picture at imagePath when there is one. */
    public void init(int width, int height, String imagePath) {
        paint.setColor(PenConfig.PAINT_COLOR);
        paint.setStrokeWidth(PenConfig.strokeWidth(getContext(), PenConfig.PAINT_SIZE_LEVEL));
        background = TextUtils.isEmpty(imagePath) ? null : BitmapFactory.decodeFile(imagePath);
        newCanvas(Math.max(1, width), Math.max(1, height), null);
    }

    private void newCanvas(int width, int height, Bitmap from) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (from != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(from, width, height, true), 0, 0, null);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (background != null && bitmap != null) {
            c.drawBitmap(background, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                canvas.drawPath(path, paint);
                android.graphics.RectF r = new android.graphics.RectF();
                path.computeBounds(r, true);
                int pad = (int) Math.ceil(paint.getStrokeWidth());
                Rect stroke = new Rect((int) r.left - pad, (int) r.top - pad, (int) r.right + pad, (int) r.bottom + pad);
                if (empty) {
                    drawn.set(stroke);
                } else {
                    drawn.union(stroke);
                }
                empty = false;
                path.reset();
                if (stepCallback != null) {
                    stepCallback.onOperateStatusChanged();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Nothing drawn yet (or since the last reset). */
    public boolean isEmpty() {
        return empty;
    }

    /** Clears the strokes. */
    public void reset() {
        if (bitmap != null) {
            bitmap.eraseColor(0);
        }
        path.reset();
        empty = true;
        invalidate();
    }

    /** What was drawn: the whole board, or only the area drawn on when crop. */
    public Bitmap buildAreaBitmap(boolean crop) {
        if (bitmap == null || empty) {
            return null;
        }
        Bitmap whole = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(whole);
        if (background != null) {
            c.drawBitmap(background, null, new Rect(0, 0, whole.getWidth(), whole.getHeight()), null);
        }
        c.drawBitmap(bitmap, 0, 0, null);
        if (!crop) {
            return whole;
        }
        Rect area = new Rect(drawn);
        if (!area.intersect(0, 0, whole.getWidth(), whole.getHeight())) {
            return whole;
        }
        return Bitmap.createBitmap(whole, area.left, area.top, area.width(), area.height());
    }

    public Bitmap getLastBitmap() {
        return bitmap;
    }

    /** The board at a new size, the strokes so far scaled onto it. */
    public void resize(Bitmap from, int width, int height) {
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return;
        }
        newCanvas(Math.max(1, width), Math.max(1, height), from);
    }

    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        canvas = null;
    }
}
