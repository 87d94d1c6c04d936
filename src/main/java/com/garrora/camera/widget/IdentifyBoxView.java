/*
 * Holds one rectangle in the photo's pixel coordinates and converts it to the screen each time it
 * draws or handles a touch. The conversion uses the fitted image rectangle and the photo that the
 * owning CropImageView reports. A touch down picks what is grabbed (the delete button, one or more
 * edges, or the inside), and each move reshapes the photo-space box under clamps. Lifting the
 * finger on the delete button asks the owner to remove this view. getBitmap and getPositionList
 * read the current box back out.
 */
package com.garrora.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.garrora.camera.bean.PreHandlerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One question's box over the page photo in {@link CropImageView}. The box is kept in the photo's pixels; its
 * edges and corners are dragged to resize it, its inside to move it, and the round button at its top-right
 * corner deletes it. Touches outside the box pass on to the views under it.
 */
public class IdentifyBoxView extends View {
    /**
     * These are bit flags. Edges combine, so a corner grab is for example LEFT|TOP = 3; MOVE and
     * DELETE are only used alone, and 0 means nothing was grabbed.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16, DELETE = 32;
    private final CropImageView owner;
    /** The box in the photo's pixels. */
    private final RectF box = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private final float deleteRadius;
    private final float minSize;
    private int dragEdges;
    private float lastX;
    private float lastY;

    IdentifyBoxView(Context context, CropImageView owner, List<PreHandlerBean.Position> positions) {
        super(context);
        this.owner = owner;
        // The touch slop, delete radius and minimum size are in screen pixels, scaled from dp; at
        // density 2 the minimum size is 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 16 * density;
        deleteRadius = 10 * density;
        minSize = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.rgb(0x2E, 0x9B, 0xFF));
        deletePaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
        // The box starts as the bounding rectangle of the non-null points: (10,20), (110,20),
        // (110,80) and (10,80) give left 10, top 20, right 110, bottom 80. With no non-null point
        // it stays at 0,0,0,0.
        boolean first = true;
        for (PreHandlerBean.Position p : positions) {
            if (p == null) {
                continue;
            }
            if (first) {
                box.set(p.getX(), p.getY(), p.getX(), p.getY());
                first = false;
            } else {
                box.union(p.getX(), p.getY());
            }
        }
    }

    /** The part of the photo inside the box; null when the box lies outside the photo or there is none. */
    public Bitmap getBitmap() {
        Bitmap bitmap = owner.getImageBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The box is clamped to the photo before cutting, so a box lying partly outside gives only
        // its overlap.
        int left = Math.max(0, Math.round(box.left));
        int top = Math.max(0, Math.round(box.top));
        int right = Math.min(bitmap.getWidth(), Math.round(box.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(box.bottom));
        if (right - left < 1 || bottom - top < 1) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /** The box's corners in the photo's pixels: top-left, top-right, bottom-right, bottom-left. */
    public List<PreHandlerBean.Position> getPositionList() {
        List<PreHandlerBean.Position> list = new ArrayList<>();
        // Corners are rounded to whole pixels here; the box itself keeps its fractional values.
        int l = Math.round(box.left), t = Math.round(box.top), r = Math.round(box.right), b = Math.round(box.bottom);
        list.add(new PreHandlerBean.Position(l, t));
        list.add(new PreHandlerBean.Position(r, t));
        list.add(new PreHandlerBean.Position(r, b));
        list.add(new PreHandlerBean.Position(l, b));
        return list;
    }

    private float scale(RectF image) {
        Bitmap bitmap = owner.getImageBitmap();
        // Gives screen pixels per photo pixel: a 1080 px wide photo drawn 540 px wide gives 0.5.
        // Without a photo it gives 0, which onTouchEvent treats as nothing to touch.
        return bitmap == null || bitmap.getWidth() == 0 ? 0 : image.width() / bitmap.getWidth();
    }

    private RectF boxOnScreen(RectF image) {
        float s = scale(image);
        return new RectF(image.left + box.left * s, image.top + box.top * s,
                image.left + box.right * s, image.top + box.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = owner.getImageRect();
        if (image.isEmpty()) {
            return;
        }
        RectF r = boxOnScreen(image);
        canvas.drawRect(r, framePaint);
        // The delete button is centred on the box's top-right corner, with a cross drawn inside
        // it.
        canvas.drawCircle(r.right, r.top, deleteRadius, deletePaint);
        float d = deleteRadius / 2;
        canvas.drawLine(r.right - d, r.top - d, r.right + d, r.top + d, crossPaint);
        canvas.drawLine(r.right - d, r.top + d, r.right + d, r.top - d, crossPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = owner.getImageRect();
        float s = scale(image);
        // Returning false when there is no photo lets the touch fall through.
        if (s <= 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = edgesAt(boxOnScreen(image), x, y);
                lastX = x;
                lastY = y;
                // This view fills its parent, so returning false when nothing is grabbed passes
                // the gesture to the views below instead of claiming it.
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragEdges != DELETE) {
                    // Finger movement and the minimum size are divided by the scale so the work is
                    // done in photo pixels. At scale 0.5, a 10 px move is 20 photo pixels and a 48
                    // px minimum is 96. drag reads the photo without a null check because the
                    // scale was positive here.
                    drag((x - lastX) / s, (y - lastY) / s, minSize / s);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Deleting needs the finger lifted within the radius plus a full slop of the
                // button. That circle is wider than the half slop that picked the button on down,
                // so a small slide still deletes.
                if (dragEdges == DELETE && Math.hypot(x - boxOnScreen(image).right, y - boxOnScreen(image).top)
                        <= deleteRadius + touchSlop) {
                    owner.removeIdentifyBox(this);
                }
                dragEdges = 0;
                performClick();
                return true;
            // Any other action, such as a cancel, drops the grab.
            default:
                dragEdges = 0;
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int edgesAt(RectF r, float x, float y) {
        // The button is tested first because it sits on the top-right corner, where TOP|RIGHT
        // would also match.
        if (Math.hypot(x - r.right, y - r.top) <= deleteRadius + touchSlop / 2) {
            return DELETE;
        }
        int edges = 0;
        // An edge can be grabbed within touchSlop on either side of it and along its length
        // stretched by touchSlop at both ends, so a touch near a corner sets two flags.
        boolean inY = y > r.top - touchSlop && y < r.bottom + touchSlop;
        boolean inX = x > r.left - touchSlop && x < r.right + touchSlop;
        if (inY && Math.abs(x - r.left) < touchSlop) edges |= LEFT;
        if (inY && Math.abs(x - r.right) < touchSlop) edges |= RIGHT;
        if (inX && Math.abs(y - r.top) < touchSlop) edges |= TOP;
        if (inX && Math.abs(y - r.bottom) < touchSlop) edges |= BOTTOM;
        // Touching the inside moves the box only when no edge is near.
        if (edges == 0 && r.contains(x, y)) edges = MOVE;
        return edges;
    }

    /** Moves the dragged edges by dx, dy photo pixels, keeping the box inside the photo and at least min wide. */
    private void drag(float dx, float dy, float min) {
        Bitmap bitmap = owner.getImageBitmap();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (dragEdges == MOVE) {
            // A move clamps the offset so the box stays inside the photo without changing its
            // size.
            dx = Math.max(-box.left, Math.min(w - box.right, dx));
            dy = Math.max(-box.top, Math.min(h - box.bottom, dy));
            box.offset(dx, dy);
            return;
        }
        // Each dragged edge stays inside the photo and at least min away from the opposite edge:
        // with right at 200 and min at 96, left cannot pass 104.
        if ((dragEdges & LEFT) != 0) box.left = Math.max(0, Math.min(box.right - min, box.left + dx));
        if ((dragEdges & RIGHT) != 0) box.right = Math.min(w, Math.max(box.left + min, box.right + dx));
        if ((dragEdges & TOP) != 0) box.top = Math.max(0, Math.min(box.bottom - min, box.top + dy));
        if ((dragEdges & BOTTOM) != 0) box.bottom = Math.min(h, Math.max(box.top + min, box.bottom + dy));
    }
}
