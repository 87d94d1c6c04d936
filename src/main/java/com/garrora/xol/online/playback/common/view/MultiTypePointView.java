/*
 * Draws tappable markers grouped by a string type and splits touches between marker taps and a
 * sibling seek bar. Points are stored per type in pointsMap. updateDisplayPoints copies the list
 * for the selected type into currentDisplayPoints, which both onDraw and onTouchEvent read, so
 * nothing shows or reacts until setDisplayType picks a type. A touch that starts on a marker and
 * lifts within the drag threshold fires that point's listener or the global one, then shows a
 * popup above the marker. A touch that moves past the threshold is replayed into the seek bar.
 * Each point is drawn by its custom drawer, as an image, or as a built-in shape that is filled,
 * outlined or both.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypePointView extends View {

    /**
     * Called once for each completed tap on a marker; a listener set on the point itself wins over
     * the global one.
     */
    public interface OnPointClickListener {
        void onPointClick(Point point);
    }

    /**
     * Builds a popup for each tapped point; returning null, or a popup with no content view, falls
     * back to the stored popupWindow.
     */
    public interface OnPopupWindowCreator {
        PopupWindow createPopupWindow(Point point);
    }

    /**
     * Replaces all built-in drawing for a point; it receives the view's shared fill paint, whose
     * colour and style are whatever the last drawn point left there.
     */
    public interface CustomDrawer {
        void draw(Canvas canvas, Point point, Paint paint);
    }

    public enum ShapeType {
        CIRCLE,
        SQUARE,
        TRIANGLE,
        DIAMOND,
        STAR,
        IMAGE
    }

    public enum DrawStyle {
        FILL,
        STROKE,
        FILL_AND_STROKE
    }

    /**
     * Holds one marker's position, size and look in this view's local coordinates; radius is both
     * the half-size of the drawn shape and the radius of its circular hit area.
     */
    public static class Point {
        private String type;
        private float x;
        private float y;
        private float radius;
        private int color;
        private Object data;
        private OnPointClickListener listener;
        private ShapeType shapeType = ShapeType.CIRCLE;
        private DrawStyle drawStyle = DrawStyle.FILL;
        private int strokeColor = Color.TRANSPARENT;
        /**
         * With the default of 0, no outline is drawn even for STROKE or FILL_AND_STROKE.
         */
        private float strokeWidth = 0;
        private CustomDrawer customDrawer;
        private Bitmap bitmap;
        private Drawable drawable;
        /**
         * When true, images are fitted into the square of side 2 × radius; when false, they are
         * drawn at natural size centred on the point.
         */
        private boolean imageScaleToFit = true;

        public Point(String type, float x, float y, float radius, int color) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = color;
        }

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }

        public float getX() { return x; }
        public void setX(float x) { this.x = x; }

        public float getY() { return y; }
        public void setY(float y) { this.y = y; }

        public float getRadius() { return radius; }
        public void setRadius(float radius) { this.radius = radius; }

        public int getColor() { return color; }
        public void setColor(int color) { this.color = color; }

        public Object getData() { return data; }
        public void setData(Object data) { this.data = data; }

        public OnPointClickListener getListener() { return listener; }
        public void setListener(OnPointClickListener listener) { this.listener = listener; }

        public ShapeType getShapeType() { return shapeType; }
        public void setShapeType(ShapeType shapeType) {
            // Null falls back to CIRCLE, so drawShape's switch always gets a value.
            this.shapeType = shapeType != null ? shapeType : ShapeType.CIRCLE;
        }

        public DrawStyle getDrawStyle() { return drawStyle; }
        public void setDrawStyle(DrawStyle drawStyle) {
            this.drawStyle = drawStyle != null ? drawStyle : DrawStyle.FILL;
        }

        public int getStrokeColor() { return strokeColor; }
        public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

        public float getStrokeWidth() { return strokeWidth; }
        /**
         * Negative widths clamp to 0, which turns the outline off.
         */
        public void setStrokeWidth(float strokeWidth) { this.strokeWidth = Math.max(0, strokeWidth); }

        public CustomDrawer getCustomDrawer() { return customDrawer; }
        public void setCustomDrawer(CustomDrawer customDrawer) { this.customDrawer = customDrawer; }

        public Bitmap getBitmap() { return bitmap; }
        /**
         * A non-null bitmap switches the shape to IMAGE; setting null later leaves the shape as
         * IMAGE.
         */
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            if (bitmap != null) {
                this.shapeType = ShapeType.IMAGE;
            }
        }

        public Drawable getDrawable() { return drawable; }
        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            if (drawable != null) {
                this.shapeType = ShapeType.IMAGE;
            }
        }

        public boolean isImageScaleToFit() { return imageScaleToFit; }
        public void setImageScaleToFit(boolean imageScaleToFit) { this.imageScaleToFit = imageScaleToFit; }

        /**
         * Hit-tests against a circle of the point's radius, whatever the drawn shape, with the
         * boundary included: a point at (100,100) with radius 20 contains a touch at (112,116),
         * because dx 12 and dy 16 give a distance of exactly 20.
         */
        public boolean contains(float touchX, float touchY) {
            float dx = touchX - x;
            float dy = touchY - y;
            return (float) Math.sqrt(dx * dx + dy * dy) <= radius;
        }
    }

    /**
     * Holds every added point, keyed by type; each list keeps insertion order, which is also the
     * draw order.
     */
    private Map<String, List<Point>> pointsMap = new HashMap<>();

    /**
     * Snapshot of the selected type's list; onDraw paints it and onTouchEvent hit-tests it.
     */
    private List<Point> currentDisplayPoints = new ArrayList<>();

    /**
     * Null means no type is shown.
     */
    private String currentDisplayType;

    private Paint paint;

    private Paint strokePaint;

    /**
     * Shared scratch path; each polygon method resets it before building its outline.
     */
    private Path path;

    /**
     * Reused for square markers so drawing does not allocate a rectangle per point.
     */
    private final RectF reusableRect = new RectF();
    private OnPopupWindowCreator popupWindowCreator;
    private OnPointClickListener globalPointClickListener;

    /**
     * Fallback popup, used when no creator is set or the creator returns nothing usable; it is
     * also the only popup dismissed before another is shown.
     */
    private PopupWindow popupWindow;

    /**
     * Found lazily by findSeekBar when not set explicitly.
     */
    private View targetSeekBar;

    private static final float DRAG_THRESHOLD_DP = 10f;
    /**
     * Drag threshold in pixels: 10 dp times the screen density, e.g. 20 px at density 2.
     */
    private float dragThresholdPx;
    /**
     * -1 in both coordinates marks that no gesture is being tracked; the MOVE and UP branches test
     * for non-negative values.
     */
    private float touchDownX = -1;
    private float touchDownY = -1;

    private boolean isDragging = false;

    /**
     * The marker hit on ACTION_DOWN; a tap only fires if the lift also lands inside this same
     * point.
     */
    private Point touchedPoint = null;

    public MultiTypePointView(Context context) {
        this(context, null);
    }

    public MultiTypePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTypePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view is neither clickable nor focusable, yet onTouchEvent still claims a gesture by
        // returning true from ACTION_DOWN when a marker is hit.
        setClickable(false);
        setFocusable(false);

        float density = context.getResources().getDisplayMetrics().density;
        dragThresholdPx = DRAG_THRESHOLD_DP * density;

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // A separate stroke paint keeps the outline's colour and width from overwriting the fill
        // settings between the two passes of drawPoint.
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        path = new Path();
    }

    /**
     * Points with a null type are dropped; duplicates are kept, so the same object added twice is
     * drawn and hit-tested twice.
     */
    public void addPoint(Point point) {
        if (point == null || point.getType() == null) {
            return;
        }

        String type = point.getType();

        List<Point> typePoints = pointsMap.get(type);
        if (typePoints == null) {
            typePoints = new ArrayList<>();
            pointsMap.put(type, typePoints);
        }

        typePoints.add(point);

        // Refreshes the snapshot so a point of the shown type reaches drawing and hit-testing.
        updateDisplayPoints();
    }

    /**
     * Replaces all stored points with the given list; a null or empty list leaves the existing
     * points in place.
     */
    public void addPoints(List<Point> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        if (pointsMap != null) {
            // The selected display type is kept, so if the new list holds points of that type they
            // fill the snapshot as each one is added.
            pointsMap.clear();
        }
        for (Point point : points) {
            addPoint(point);
        }
    }

    public void removePointsByType(String type) {
        if (type == null) {
            return;
        }

        pointsMap.remove(type);

        // If the removed type was on screen, the selection is cleared, so points of that type
        // added later stay hidden until setDisplayType is called again.
        if (type.equals(currentDisplayType)) {
            currentDisplayType = null;
            currentDisplayPoints.clear();
            invalidate();
        } else {
            updateDisplayPoints();
        }
    }

    public void clearAllPoints() {
        pointsMap.clear();
        currentDisplayType = null;
        currentDisplayPoints.clear();
        invalidate();
    }

    /**
     * Any string is accepted, even one with no points yet; later addPoint calls for that type then
     * fill the snapshot.
     */
    public void setDisplayType(String type) {
        currentDisplayType = type;
        updateDisplayPoints();
        invalidate();
    }

    public String getDisplayType() {
        return currentDisplayType;
    }

    /**
     * Switches between two types; when neither is showing it selects type1, so with "a" current, a
     * call with ("b","c") shows "b".
     */
    public void toggleDisplayType(String type1, String type2) {
        if (type1 == null || type2 == null) {
            return;
        }

        if (type1.equals(currentDisplayType)) {
            setDisplayType(type2);
        } else if (type2.equals(currentDisplayType)) {
            setDisplayType(type1);
        } else {
            setDisplayType(type1);
        }
    }

    public void setGlobalPointClickListener(OnPointClickListener listener) {
        this.globalPointClickListener = listener;
    }

    public void setTargetSeekBar(View seekBar) {
        this.targetSeekBar = seekBar;
    }

    public void setPopupContentView(View contentView) {
        if (contentView != null) {
            this.popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setFocusable(true);
        }
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setPopupWindowCreator(OnPopupWindowCreator creator) {
        this.popupWindowCreator = creator;
    }

    /**
     * Returns the list stored in pointsMap itself, not a copy; an unknown or null type gets a new
     * empty list.
     */
    public List<Point> getPointsByType(String type) {
        if (type == null) {
            return new ArrayList<>();
        }
        List<Point> typePoints = pointsMap.get(type);
        return typePoints != null ? typePoints : new ArrayList<Point>();
    }

    public List<String> getAllTypes() {
        // The keys are copied, and their order follows the HashMap rather than insertion order.
        return new ArrayList<>(pointsMap.keySet());
    }

    /**
     * Copies references only, so edits to a Point's fields appear on the next redraw, while adding
     * or removing points only takes effect after this runs.
     */
    private void updateDisplayPoints() {
        currentDisplayPoints.clear();
        if (currentDisplayType != null) {
            List<Point> typePoints = pointsMap.get(currentDisplayType);
            if (typePoints != null && !typePoints.isEmpty()) {
                currentDisplayPoints.addAll(typePoints);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (currentDisplayPoints == null || currentDisplayPoints.isEmpty()) {
            return;
        }

        // Later points paint over earlier ones; onTouchEvent walks the list in reverse so the
        // topmost point wins.
        for (Point point : currentDisplayPoints) {
            drawPoint(canvas, point);
        }
    }

    private void drawPoint(Canvas canvas, Point point) {
        if (point == null) {
            return;
        }

        // A custom drawer wins over IMAGE and the built-in shapes, and the outline pass is skipped
        // as well.
        if (point.getCustomDrawer() != null) {
            point.getCustomDrawer().draw(canvas, point, paint);
            return;
        }

        if (point.getShapeType() == ShapeType.IMAGE) {
            drawImage(canvas, point);
            return;
        }

        float x = point.getX();
        float y = point.getY();
        float radius = point.getRadius();
        ShapeType shapeType = point.getShapeType();
        DrawStyle drawStyle = point.getDrawStyle();

        // FILL_AND_STROKE runs both passes, fill first, with the outline drawn on top.
        boolean needFill = drawStyle == DrawStyle.FILL || drawStyle == DrawStyle.FILL_AND_STROKE;
        boolean needStroke = drawStyle == DrawStyle.STROKE || drawStyle == DrawStyle.FILL_AND_STROKE;

        if (needFill) {
            paint.setColor(point.getColor());
            paint.setStyle(Paint.Style.FILL);
            drawShape(canvas, point, shapeType, x, y, radius, paint);
        }

        // The outline needs a positive width; with the default width of 0, a STROKE-only point
        // draws nothing.
        if (needStroke && point.getStrokeWidth() > 0) {
            strokePaint.setColor(point.getStrokeColor());
            strokePaint.setStrokeWidth(point.getStrokeWidth());
            strokePaint.setStyle(Paint.Style.STROKE);
            drawShape(canvas, point, shapeType, x, y, radius, strokePaint);
        }
    }

    private void drawImage(Canvas canvas, Point point) {
        float x = point.getX();
        float y = point.getY();
        float radius = point.getRadius();

        float left = x - radius;
        float top = y - radius;
        float right = x + radius;
        float bottom = y + radius;

        // Square of side 2 × radius centred on the point; the fitted image and the outline both
        // use it.
        RectF rect = new RectF(left, top, right, bottom);

        // A recycled bitmap is skipped, and the drawable is drawn instead if one is set.
        if (point.getBitmap() != null && !point.getBitmap().isRecycled()) {
            Bitmap bitmap = point.getBitmap();
            if (point.isImageScaleToFit()) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmap, src, rect, paint);
            } else {
                // Top-left corner that centres the bitmap: a 40×30 bitmap at (100,100) starts at
                // (80,85).
                float centerX = x - bitmap.getWidth() / 2.0f;
                float centerY = y - bitmap.getHeight() / 2.0f;
                canvas.drawBitmap(bitmap, centerX, centerY, paint);
            }
        }
        else if (point.getDrawable() != null) {
            Drawable drawable = point.getDrawable();
            if (point.isImageScaleToFit()) {
                // Bounds are truncated to int, so fractional edges round toward zero.
                drawable.setBounds((int)left, (int)top, (int)right, (int)bottom);
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float centerX = x - intrinsicWidth / 2.0f;
                float centerY = y - intrinsicHeight / 2.0f;
                drawable.setBounds(
                    (int)centerX,
                    (int)centerY,
                    (int)(centerX + intrinsicWidth),
                    (int)(centerY + intrinsicHeight)
                );
            }
            drawable.draw(canvas);
        }

        // The outline is always this square, even when an unscaled image is larger or smaller than
        // it.
        if (point.getDrawStyle() == DrawStyle.STROKE || point.getDrawStyle() == DrawStyle.FILL_AND_STROKE) {
            if (point.getStrokeWidth() > 0) {
                strokePaint.setColor(point.getStrokeColor());
                strokePaint.setStrokeWidth(point.getStrokeWidth());
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, strokePaint);
            }
        }
    }

    /**
     * Draws one shape with the given paint; for FILL_AND_STROKE it is called twice per point, once
     * with each paint.
     */
    private void drawShape(Canvas canvas, Point point, ShapeType shapeType, float x, float y, float radius, Paint paint) {
        switch (shapeType) {
            case CIRCLE:
                canvas.drawCircle(x, y, radius, paint);
                break;

            case SQUARE:
                reusableRect.set(x - radius, y - radius, x + radius, y + radius);
                canvas.drawRect(reusableRect, paint);
                break;

            case TRIANGLE:
                drawTriangle(canvas, x, y, radius, paint);
                break;

            case DIAMOND:
                drawDiamond(canvas, x, y, radius, paint);
                break;

            case STAR:
                drawStar(canvas, x, y, radius, paint);
                break;

            // IMAGE points are handled by drawImage before this point, so nothing is drawn here.
            case IMAGE:
                break;
        }
    }

    /**
     * The apex sits at y − radius and the base at y + radius/2, spanning x ± radius; for radius 10
     * at (50,50) the corners are (50,40), (40,55) and (60,55).
     */
    private void drawTriangle(Canvas canvas, float x, float y, float radius, Paint paint) {
        path.reset();
        float topY = y - radius;
        float bottomY = y + radius * 0.5f;
        float leftX = x - radius;
        float rightX = x + radius;

        path.moveTo(x, topY);
        path.lineTo(leftX, bottomY);
        path.lineTo(rightX, bottomY);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void drawDiamond(Canvas canvas, float x, float y, float radius, Paint paint) {
        path.reset();
        path.moveTo(x, y - radius);
        path.lineTo(x + radius, y);
        path.lineTo(x, y + radius);
        path.lineTo(x - radius, y);
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Unit direction vectors for the star's 10 vertices, computed on the first star drawn and
     * shared by all instances.
     */
    private static final float[] STAR_COS_CACHE = new float[10];
    private static final float[] STAR_SIN_CACHE = new float[10];
    private static boolean starCacheInitialized = false;

    private void drawStar(Canvas canvas, float x, float y, float radius, Paint paint) {
        path.reset();
        int points = 5;
        // Inner vertices sit at 40% of the outer radius.
        float innerRadius = radius * 0.4f;

        if (!starCacheInitialized) {
            for (int i = 0; i < points * 2; i++) {
                // Vertices step 36° apart starting at -90°; since screen y points down, vertex 0
                // is straight above the centre: i = 0 gives cos 0 and sin -1, so (x, y − radius).
                double angle = Math.PI * i / points - Math.PI / 2;
                STAR_COS_CACHE[i] = (float) Math.cos(angle);
                STAR_SIN_CACHE[i] = (float) Math.sin(angle);
            }
            starCacheInitialized = true;
        }

        // Even vertices lie on the outer radius, odd ones on the inner radius
        for (int i = 0; i < points * 2; i++) {
            float r = (i % 2 == 0) ? radius : innerRadius;
            float px = x + r * STAR_COS_CACHE[i];
            float py = y + r * STAR_SIN_CACHE[i];

            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * An explicit target wins; otherwise the siblings of this view are searched for the first
     * child whose simple class name contains "SeekBar", which is cached, so the search repeats on
     * each dispatch until one is found.
     */
    private View findSeekBar() {
        if (targetSeekBar != null) {
            return targetSeekBar;
        }

        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child.getClass().getSimpleName().contains("SeekBar")) {
                    targetSeekBar = child;
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Converts the event from this view's coordinates to the seek bar's through screen positions:
     * with this view at screen (0,100), the bar at (0,120) and a touch at (50,30), the bar
     * receives (50,10).
     */
    private boolean dispatchToSeekBar(MotionEvent event) {
        View seekBar = findSeekBar();
        if (seekBar == null) {
            return false;
        }

        int[] location = new int[2];
        int[] seekBarLocation = new int[2];
        getLocationOnScreen(location);
        seekBar.getLocationOnScreen(seekBarLocation);

        float screenX = event.getX() + location[0];
        float screenY = event.getY() + location[1];
        float targetX = screenX - seekBarLocation[0];
        float targetY = screenY - seekBarLocation[1];

        // Only the primary pointer's coordinates are carried over; the copy is recycled after
        // dispatch because obtain takes it from a shared pool.
        MotionEvent convertedEvent = MotionEvent.obtain(
            event.getDownTime(),
            event.getEventTime(),
            event.getAction(),
            targetX,
            targetY,
            event.getMetaState()
        );

        boolean result = seekBar.dispatchTouchEvent(convertedEvent);
        convertedEvent.recycle();
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                isDragging = false;
                touchedPoint = null;

                // Walks back to front so the last drawn, topmost point gets the touch.
                for (int i = currentDisplayPoints.size() - 1; i >= 0; i--) {
                    Point point = currentDisplayPoints.get(i);
                    if (point != null && point.contains(x, y)) {
                        touchedPoint = point;
                        return true;
                    }
                }

                // Returning false on a miss means this view gets no further events for the
                // gesture, so touches between markers go to the views underneath.
                return false;

            case MotionEvent.ACTION_MOVE:
                // Only gestures whose DOWN hit a marker are tracked here.
                if (touchDownX >= 0 && touchDownY >= 0) {
                    float dx = x - touchDownX;
                    float dy = y - touchDownY;
                    float distanceSquared = dx * dx + dy * dy;
                    float thresholdSquared = dragThresholdPx * dragThresholdPx;

                    // The test is strictly greater: at density 2 the threshold is 20 px, so a move
                    // of (12,16), exactly 20 px, still counts as a possible tap.
                    if (distanceSquared > thresholdSquared) {
                        // Runs only on the first crossing: the seek bar never saw the original
                        // DOWN, so one is built at the starting position before any moves are
                        // forwarded.
                        if (!isDragging) {
                            isDragging = true;

                            MotionEvent downEvent = MotionEvent.obtain(
                                event.getDownTime(),
                                event.getEventTime(),
                                MotionEvent.ACTION_DOWN,
                                touchDownX,
                                touchDownY,
                                event.getMetaState()
                            );
                            dispatchToSeekBar(downEvent);
                            downEvent.recycle();
                        }

                        // From here on the gesture belongs to the seek bar; every later move is
                        // forwarded and the marker can no longer be tapped.
                        return dispatchToSeekBar(event);
                    }
                }
                // Keeps receiving moves while the finger stays within the threshold.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the replayed gesture in the seek bar by forwarding the real UP or CANCEL.
                if (isDragging) {
                    boolean result = dispatchToSeekBar(event);
                    resetTouchState();
                    return result;
                }

                if (touchDownX >= 0 && touchDownY >= 0 && touchedPoint != null) {
                    float dx = x - touchDownX;
                    float dy = y - touchDownY;
                    float distanceSquared = dx * dx + dy * dy;
                    float thresholdSquared = dragThresholdPx * dragThresholdPx;

                    // A tap needs the lift to stay within the threshold of the down position and
                    // inside the same point that was hit.
                    if (distanceSquared <= thresholdSquared && touchedPoint.contains(x, y)) {
                        handlePointClick(touchedPoint);
                        resetTouchState();
                        return true;
                    }
                }

                resetTouchState();
                return false;
        }

        return false;
    }

    /**
     * Puts the view back in the untracked state, so stray MOVE events are ignored until the next
     * DOWN.
     */
    private void resetTouchState() {
        touchDownX = -1;
        touchDownY = -1;
        isDragging = false;
        touchedPoint = null;
    }

    /**
     * At most one listener fires, and the popup step runs whether or not any listener is set.
     */
    private void handlePointClick(Point point) {
        if (point == null) {
            return;
        }

        OnPointClickListener listener = point.getListener();
        if (listener != null) {
            listener.onPointClick(point);
        } else if (globalPointClickListener != null) {
            globalPointClickListener.onPointClick(point);
        }

        showPopupWindow(point);
    }

    /**
     * The creator is tried first, then the stored popup.
     */
    private void showPopupWindow(Point point) {
        if (popupWindowCreator != null) {
            PopupWindow popup = popupWindowCreator.createPopupWindow(point);
            if (popup != null && popup.getContentView() != null) {
                showPopupAtPoint(popup, point);
                return;
            }
        }

        if (popupWindow != null && popupWindow.getContentView() != null) {
            showPopupAtPoint(popupWindow, point);
        }
    }

    private void showPopupAtPoint(PopupWindow popup, Point point) {
        if (popup == null || popup.getContentView() == null) {
            return;
        }

        int[] location = new int[2];
        getLocationOnScreen(location);

        // Screen position of the point's centre.
        int viewX = location[0] + (int) point.getX();
        int viewY = location[1] + (int) point.getY();

        View contentView = popup.getContentView();
        // Unspecified specs measure the content at its natural size before it is shown, so its
        // width and height can be used to place it.
        contentView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );

        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // Centres the popup horizontally and puts its bottom edge radius plus 10 px above the
        // point's centre: with the view at screen (0,200), the point at (100,40), radius 8 and a
        // 120×60 popup, it lands at (40,162).
        int popupX = viewX - popupWidth / 2;
        int popupY = viewY - popupHeight - (int) point.getRadius() - 10;

        try {
            // Only the stored popup is dismissed; popups returned by the creator are not tracked
            // here.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            popup.showAtLocation(this, Gravity.NO_GRAVITY, popupX, popupY);
        } catch (Exception e) {
            Log.e("MultiTypePointView", "Error showing popup: " + e.getMessage());
        }
    }
}
