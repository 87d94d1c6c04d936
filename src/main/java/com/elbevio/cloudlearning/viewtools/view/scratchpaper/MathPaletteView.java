/*
 * Finished strokes are kept in order in drawingList. Undo moves the last one onto removedList, and
 * redo moves the last removed one back, so both behave as stacks. A touch gesture builds
 * currentPath, and lifting the finger turns it into a DrawingInfo. onDraw paints the kept strokes
 * first and the stroke in progress on top. Every change to what can be undone or redone goes
 * through changed(), which redraws and tells the callback. The setters and getters copy the lists,
 * but the DrawingInfo objects inside them are shared.
 */
package com.elbevio.cloudlearning.viewtools.view.scratchpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The math scratch paper: the learner draws strokes with a finger; the last stroke can be undone (it goes to the
 * removed list) and redone, and the paper cleared. The owner hears every change of what can be undone or redone.
 */
public class MathPaletteView extends View {

    /** What the owner is told. */
    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    /** One stroke: its path and the pen it was drawn with. */
    public static class DrawingInfo {
        final Path path;
        final Paint paint;

        DrawingInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The pen for the stroke in progress; each finished stroke keeps its own copy, so a later
     * change to this pen leaves finished strokes as they were.
     */
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Oldest stroke first; undo takes the last entry, the most recent stroke.
     */
    private List<DrawingInfo> drawingList = new ArrayList<>();
    private List<DrawingInfo> removedList = new ArrayList<>();
    /**
     * Null while no finger is down; ACTION_MOVE and onDraw check it before using it.
     */
    private Path currentPath;
    private Bitmap bufferBitmap;
    private Callback callback;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;

    public MathPaletteView(Context context) {
        this(context, null);
    }

    public MathPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeJoin(Paint.Join.ROUND);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setColor(Color.parseColor("#333333"));
        // The width is 4 density-independent pixels, so on a screen of density 2.0 the pen is 8 px
        // wide.
        pen.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The strokes to show (a question's kept strokes; null: none). */
    public void setDrawingList(List<DrawingInfo> list) {
        // The list is copied, so a caller's later changes don't reach the paper; the callback is
        // not told, so the owner re-reads canUndo and canRedo itself.
        drawingList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        invalidate();
    }

    public void setRemovedList(List<DrawingInfo> list) {
        // No redraw here, because removed strokes are never drawn.
        removedList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<DrawingInfo> getDrawingList() {
        // A copy, so a caller can store it, for example per question, while the view keeps
        // changing its own list.
        return new ArrayList<>(drawingList);
    }

    public List<DrawingInfo> getRemovedList() {
        return new ArrayList<>(removedList);
    }

    public boolean canUndo() {
        return !drawingList.isEmpty();
    }

    public boolean canRedo() {
        return !removedList.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // For example, with drawn [A, B, C] and removed [], undo leaves [A, B] and [C], and
            // redo restores [A, B, C] and [].
            removedList.add(drawingList.remove(drawingList.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            drawingList.add(removedList.remove(removedList.size() - 1));
            changed();
        }
    }

    /** Wipes the paper: nothing is left to undo or redo. */
    public void clear() {
        drawingList.clear();
        removedList.clear();
        changed();
    }

    public void recycleBitmap() {
        if (bufferBitmap != null) {
            bufferBitmap.recycle();
            bufferBitmap = null;
        }
    }

    private void changed() {
        invalidate();
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are drawn in list order, so a later stroke covers an earlier one where they
        // cross.
        for (DrawingInfo info : drawingList) {
            info.draw(canvas);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, pen);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The curve runs through the previous point toward the midpoint of the
                    // previous and current points, which smooths the line: last (10,10) and now
                    // (20,30) give control (10,10) and end (15,20).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is still kept as a stroke.
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // The curves stop at a midpoint, so this final line reaches the point where
                    // the finger actually lifted.
                    currentPath.lineTo(x, y);
                    drawingList.add(new DrawingInfo(currentPath, new Paint(pen)));
                    currentPath = null;
                    // a new stroke ends what could be redone
                    removedList.clear();
                    changed();
                }
                break;
            default:
                break;
        }
        // These are saved on ACTION_DOWN too, so the first move curves from the down point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
