/*
 * Captures touch input as freehand strokes, straight lines or eraser gestures and renders them
 * into an offscreen ARGB bitmap that onDraw copies to the screen. Every committed stroke is also
 * kept in a list as a path plus a copied paint, so the bitmap can be cleared and rebuilt from the
 * list after a resize or after strokes are removed. Touch handling runs down, move, up in that
 * order. Down starts the gesture, move extends the shared path or line end point and invalidates
 * for a preview, and up commits the result to the bitmap and list, then tells the listener whether
 * any strokes remain. Stroke erasing removes whole list entries found by region intersection and
 * distance sampling, while path erasing stores a clearing stroke in the list.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 手写笔绘制视图：支持画笔、直线和橡皮擦
* */
public class StylusDrawView extends View {

    private static final String TAG = "StylusDrawView";

    // 模式常量
    public static final int MODE_PEN = 0;    // 画笔
    /**
     * setMode accepts only these three values; any other value is logged and ignored, and the
     * current mode stays as it was.
     */
    public static final int MODE_ERASER = 1; // 橡皮擦
    public static final int MODE_LINE = 2;   // 直线

    // 橡皮擦子模式常量
    public static final int ERASER_MODE_PATH = 0;    // 路径擦除（整条路径）
    /**
     * On lift, the path sub-mode draws a CLEAR stroke into the bitmap and stores it in the list.
     * The stroke sub-mode instead deletes every stored stroke that the gesture touches.
     */
    public static final int ERASER_MODE_STROKE = 1;  // 笔画擦除（按笔画粒度）

    // 当前模式
    private int mCurrentMode = MODE_PEN;
    // 橡皮擦子模式（默认为笔画擦除）
    private int mEraserMode = ERASER_MODE_STROKE;

    // 画笔参数
    private int mPenColor = 0xFF7B00FF;
    /**
     * init overwrites this with 4 dp converted to pixels, so the raw 4 applies only until
     * construction finishes.
     */
    private float mPenWidth = 4f;
    /**
     * Applied to mPaint in init and setPenStyle; tap dots override it with FILL on their own paint
     * copy.
     */
    private Paint.Style mPenStyle = Paint.Style.STROKE;

    // 橡皮擦参数
    private float mEraserWidth = 20f;

    // 绘制相关
    private Paint mPaint;
    /**
     * Uses the CLEAR transfer mode, so drawing with it makes the covered pixels transparent
     * instead of adding colour.
     */
    private Paint mEraserPaint;
    /**
     * The in-progress gesture path shared by pen and eraser modes. It is reset on each down and
     * after each up, so the list always receives copies or new paths, never this instance.
     */
    private Path mPath;
    /**
     * Holds every committed stroke. It is created at the view's size in onSizeChanged and is null
     * before layout and after detach.
     */
    private Bitmap mCanvasBitmap;
    /**
     * Writes into mCanvasBitmap; every commit and redraw goes through this canvas, not the one
     * passed to onDraw.
     */
    private Canvas mCanvas;

    // 触摸事件处理
    private float mLastX, mLastY;
    /**
     * Set only on down in line mode, while mLastX and mLastY track the moving end point.
     */
    private float mLineStartX, mLineStartY; // 直线模式起始点
    /**
     * Set on down and cleared on up. onTouchEvent forwards move and up events only while it is
     * true, and onDraw shows previews only while it is true.
     */
    private boolean mIsDrawing = false;

    // 笔画列表：存储每个笔画的路径和画笔信息，用于橡皮擦检测和重绘
    private List<StrokeData> mStrokeList = null;

    // 笔画数据类：存储路径和画笔信息
    private static class StrokeData {
        /**
         * Kept by reference, so every caller passes a freshly built or copied Path.
         */
        Path path;
        /**
         * Copied in the constructor, so each stored stroke keeps the colour, width and style it
         * was drawn with.
         */
        Paint paint;

        /**
         * Copying the paint means later setPenColor or setPenWidth calls on the live paint do not
         * change strokes already stored.
         */
        StrokeData(Path path, Paint paint) {
            this.path = path;
            // 复制画笔，避免引用问题
            this.paint = new Paint(paint);
        }
    }

    public StylusDrawView(Context context) {
        this(context, null);
    }

    public StylusDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so init runs exactly once per instance.
     */
    public StylusDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Converts 4 dp to pixels so the default pen looks the same on different screen densities;
        // the eraser width stays in raw pixels.
        mPenWidth = DensityUtil.dip2px(context, 4f);//笔尖大小

        // 初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mPenColor);
        mPaint.setStyle(mPenStyle);
        mPaint.setStrokeWidth(mPenWidth);
        // Round joins and caps hide the corners between quadratic segments and give each stroke
        // rounded ends.
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化橡皮擦
        mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setStrokeWidth(mEraserWidth);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR ignores the paint colour and zeroes the destination alpha, which is what lets
        // eraser strokes punch through earlier strokes in the bitmap.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 初始化路径
        mPath = new Path();

        // 初始化笔画列表
        mStrokeList = new ArrayList<>();

        // 使用软件层，保证 CLEAR 混合模式生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Allocates a new bitmap at the new size and replays the stroke list into it, so strokes
     * survive a resize; parts outside the new bounds are clipped. A zero width or height keeps the
     * previous bitmap.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The new bitmap replaces the old one without recycling it.
            mCanvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mCanvasBitmap);
            // 清除画布为透明
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // 如果存在笔画数据，重新绘制所有笔画
            redrawAllStrokes();
        }
    }

    /**
     * Always starts from the committed bitmap. While a gesture is active it draws a mode-specific
     * preview on top, which is not yet in the bitmap or the list.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIsDrawing) {
            // 正在绘制时，根据模式处理
            if (mCurrentMode == MODE_PEN) {
                // 画笔模式:显示路径
                if (mCanvasBitmap != null) {
                    // The bitmap is drawn first so the live stroke appears above earlier strokes.
                    canvas.drawBitmap(mCanvasBitmap, 0, 0, null);
                }
                if (mPath != null) {
                    // The live path uses the current pen paint and shows the curve built so far by
                    // handleActionMove.
                    canvas.drawPath(mPath, mPaint);
                }
            } else if (mCurrentMode == MODE_LINE) {
                // 直线模式:显示预览线
                if (mCanvasBitmap != null) {
                    canvas.drawBitmap(mCanvasBitmap, 0, 0, null);
                }
                // Previews the segment from the down point to the latest move point; nothing is
                // written to the bitmap until the finger lifts.
                canvas.drawLine(mLineStartX, mLineStartY, mLastX, mLastY, mPaint);
            } else {
                // 橡皮擦模式:根据子模式处理
                if (mEraserMode == ERASER_MODE_PATH) {
                    // 路径擦除模式：实时显示擦除效果
                    if (mCanvasBitmap != null) {
                        // 创建临时 Bitmap 用于显示擦除效果
                        Bitmap tempBitmap = Bitmap.createBitmap(
                                mCanvasBitmap.getWidth(),
                                mCanvasBitmap.getHeight(),
                                Bitmap.Config.ARGB_8888
                        );
                        // The CLEAR eraser is applied to a throwaway copy, so the preview removes
                        // pixels on screen while mCanvasBitmap stays unchanged until the gesture
                        // ends.
                        Canvas tempCanvas = new Canvas(tempBitmap);

                        // 先绘制当前画布（包含所有已绘制的内容）
                        tempCanvas.drawBitmap(mCanvasBitmap, 0, 0, null);

                        // 如果存在擦除路径，在临时 Bitmap 上应用擦除效果
                        if (mPath != null) {
                            // The eraser path is drawn over the copy so the erased area follows
                            // the finger in real time.
                            tempCanvas.drawPath(mPath, mEraserPaint);
                        }

                        // 在 View 的 Canvas 上绘制处理后的 Bitmap
                        canvas.drawBitmap(tempBitmap, 0, 0, null);

                        // 释放临时 Bitmap
                        tempBitmap.recycle();
                    }
                } else {
                    // 笔画擦除模式：正常显示画布内容
                    if (mCanvasBitmap != null) {
                        // Stroke erasing has no preview; strokes disappear only on lift, when
                        // whole entries are removed.
                        canvas.drawBitmap(mCanvasBitmap, 0, 0, null);
                    }
                }
            }
        } else {
            // 未绘制时,显示Bitmap内容(包含之前绘制的所有笔迹)
            if (mCanvasBitmap != null) {
                canvas.drawBitmap(mCanvasBitmap, 0, 0, null);
            }
        }
    }

    /**
     * Uses the first pointer's coordinates, and getAction is compared without masking, so
     * secondary-pointer actions match no case and go to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(x, y);
                // Returning true on down claims the gesture, so the view receives the move and up
                // events that follow.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mIsDrawing) {
                    handleActionMove(x, y);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            // Cancel is committed exactly like up, so an interrupted gesture still stores what was
            // drawn.
            case MotionEvent.ACTION_CANCEL:
                if (mIsDrawing) {
                    handleActionUp();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Starts a gesture. Line mode only records the anchor point; pen and eraser modes begin a new
     * contour in the shared path.
     */
    private void handleActionDown(float x, float y) {
        mIsDrawing = true;

        if (mCurrentMode == MODE_LINE) {
            // 直线模式：记录起始点
            mLineStartX = x;
            mLineStartY = y;
            mLastX = x;
            mLastY = y;
        } else {
            // 画笔和橡皮擦模式：开始路径
            if (mPath != null) {
                // Reset discards any leftover contour before the new one starts at the touch
                // point.
                mPath.reset();
                mPath.moveTo(x, y);
            }
            // The touch point becomes the control point for the first quadTo in handleActionMove.
            mLastX = x;
            mLastY = y;
        }
    }

    /**
     * Advances the gesture for each move event and invalidates, so onDraw shows the updated
     * preview.
     */
    private void handleActionMove(float x, float y) {
        if (mCurrentMode == MODE_LINE) {
            // 直线模式：更新终点
            mLastX = x;
            mLastY = y;
        } else {
            // 画笔和橡皮擦模式：添加路径点
            if (mPath != null) {
                // Curves through the previous touch point as the control point and ends at the
                // midpoint between it and the new point, which smooths the polyline. For example,
                // last (0,0) and new (10,4) add a curve ending at (5,2), and (10,4) becomes the
                // next control point.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
            }
            mLastX = x;
            mLastY = y;
        }
        // 触发重绘以显示预览
        invalidate();
    }

    /**
     * Commits the finished gesture according to the mode: it writes into the bitmap, updates the
     * stroke list, notifies the listener, then resets the path and flag and invalidates.
     */
    private void handleActionUp() {
        // Before the view has a size there is no bitmap to draw into, so the gesture is dropped
        // and nothing is stored.
        if (mCanvas == null) {
            mIsDrawing = false;
            return;
        }

        if (mCurrentMode == MODE_LINE) {
            // 直线模式:绘制完整直线
            // 处理"点"的情况：如果起点和终点相同或距离很近，绘制一个点而不是直线
            float distance = (float) Math.sqrt(
                    (mLastX - mLineStartX) * (mLastX - mLineStartX) +
                            (mLastY - mLineStartY) * (mLastY - mLineStartY)
            );

            Path strokePath = null;
            Paint strokePaint = null;

            // A tap, or a drag shorter than 0.1 px, is stored as a filled circle instead of a
            // line.
            if (distance <= 0.1f) {
                // 绘制一个实心圆点（笔迹直径等于画笔大小，半径为画笔大小的一半）
                // 使用填充样式绘制圆点
                float radius = Math.max(mPenWidth / 2f, 2f); // 最小半径2像素，确保可见
                // With an 8 px pen the radius is 4. With a 3 px pen it is max(1.5, 2) = 2, so very
                // thin pens still leave a visible dot.
                strokePath = new Path();
                strokePath.addCircle(mLastX, mLastY, radius, Path.Direction.CW);

                // 创建圆点专用的画笔（使用填充样式）
                strokePaint = new Paint(mPaint);
                // FILL turns the circle outline into a solid disc whose diameter matches the pen
                // width.
                strokePaint.setStyle(Paint.Style.FILL);

                // 添加到笔画列表
                mStrokeList.add(new StrokeData(strokePath, strokePaint));

                // 绘制到画布（使用填充样式）
                mCanvas.drawPath(strokePath, strokePaint);
            } else {
                // 绘制普通直线：从起点到终点
                mCanvas.drawLine(mLineStartX, mLineStartY, mLastX, mLastY, mPaint);

                // 创建直线路径用于笔画列表
                strokePath = new Path();
                // The segment is also kept as a path, so redraws and hit tests treat lines like
                // any other stroke.
                strokePath.moveTo(mLineStartX, mLineStartY);
                strokePath.lineTo(mLastX, mLastY);

                // 创建画笔副本
                strokePaint = new Paint(mPaint);

                // 添加到笔画列表
                mStrokeList.add(new StrokeData(strokePath, strokePaint));
            }
        } else if (mCurrentMode == MODE_PEN) {
            // 画笔模式:将路径绘制到画布
            if (mPath != null) {
                // The quadratic curve stops at the last midpoint, so this extends it to the final
                // touch point where the finger lifted.
                mPath.lineTo(mLastX, mLastY);

                // 检查路径是否只是一个点（无长度或长度极小）
                PathMeasure pathMeasure = new PathMeasure(mPath, false);
                // A drag that never moved keeps a length of 0.1 px or less; that separates a tap
                // from a stroke.
                float pathLength = pathMeasure.getLength();

                if (pathLength <= 0.1f) {
                    // 路径只是一个点，绘制一个实心圆点（笔迹直径等于画笔大小，半径为画笔大小的一半）
                    // 使用填充样式绘制圆点
                    float radius = Math.max(mPenWidth / 2f, 2f); // 最小半径2像素，确保可见
                    Path dotPath = new Path();
                    dotPath.addCircle(mLastX, mLastY, radius, Path.Direction.CW);

                    // 创建圆点专用的画笔（使用填充样式）
                    Paint dotPaint = new Paint(mPaint);
                    dotPaint.setStyle(Paint.Style.FILL);

                    // 添加到笔画列表
                    mStrokeList.add(new StrokeData(dotPath, dotPaint));

                    // 绘制到画布（使用填充样式）
                    mCanvas.drawPath(dotPath, dotPaint);
                } else {
                    // 正常路径：创建画笔和路径的副本保存到列表
                    Paint strokePaint = new Paint(mPaint);
                    // Stored as a copy because mPath is reset at the end of this method and reused
                    // by the next gesture.
                    Path strokePath = new Path(mPath); // 复制路径用于存储

                    // 添加到笔画列表
                    mStrokeList.add(new StrokeData(strokePath, strokePaint));

                    // 绘制到画布
                    mCanvas.drawPath(mPath, mPaint);
                }
            }
        } else {
            // 橡皮擦模式
            if (mPath != null) {
                // Completes the eraser path to the lift point, so the erase covers the whole
                // gesture.
                mPath.lineTo(mLastX, mLastY);

                // 检查路径长度，判断擦除路径是否只是一个点
                PathMeasure pathMeasure = new PathMeasure(mPath, false);
                // Only the stroke sub-mode uses this length, to choose between point and path
                // erasing.
                float pathLength = pathMeasure.getLength();

                // 根据子模式选择不同的擦除逻辑
                if (mEraserMode == ERASER_MODE_PATH) {
                    // 路径擦除模式：整条路径使用 PorterDuff.Mode.CLEAR
                    mCanvas.drawPath(mPath, mEraserPaint);
                    // StrokeData copies the CLEAR paint, so this entry replays as an erase.
                    // Because the list is replayed in order, it clears only strokes stored before
                    // it, and strokes drawn later stay visible.
                    mStrokeList.add(new StrokeData(new Path(mPath), mEraserPaint));
                    // 按笔画列表重新绘制画布
                    redrawAllStrokes();
                } else if (mEraserMode == ERASER_MODE_STROKE) {
                    // 笔画擦除模式：只影响与擦除路径相交的笔画
                    if (pathLength <= 0.1f) {
                        // 路径只是一个点，检测哪些笔画被点触碰
                        eraseStrokesByPoint(mLastX, mLastY);
                    } else {
                        // 路径有一定长度，检测与路径相交的笔画
                        eraseStrokesByPath(mPath);
                    }
                }
            }
        }

        if (this.listener != null){
            // Reports whether the list holds any entry. Path-erase entries count too, so the flag
            // can be true even when the canvas looks empty.
            this.listener.onStrokeNumListener(!mStrokeList.isEmpty());
        }


        // 重置路径
        if (mPath != null) {
            // Cleared so the next onDraw, which runs with mIsDrawing false, and the next gesture
            // both start from an empty path.
            mPath.reset();
        }

        mIsDrawing = false;
        invalidate();
    }

    /**
     * 根据点坐标擦除笔画（用于点擦除）
     * 找出与擦除点距离在容差范围内的笔画并移除，然后重绘
     *
     * @param x 擦除点的x坐标
     * @param y 擦除点的y坐标
     */
    private void eraseStrokesByPoint(float x, float y) {
        // With no strokes there is nothing to hit, and the bitmap is left unchanged.
        if (mStrokeList == null || mStrokeList.isEmpty()) {
            return;
        }

        // Hits are collected first and removed after the loop, so the list is not modified while
        // it is being indexed.
        List<StrokeData> intersectingStrokes = new ArrayList<>();

        // 从后往前遍历，找出所有与擦除区域相交的笔画
        for (int i = mStrokeList.size() - 1; i >= 0; i--) {
            StrokeData strokeData = mStrokeList.get(i);
            if (strokeData == null || strokeData.path == null) {
                continue;
            }

            // getDistanceToPath measures to the centre line of the stroke, so the tolerance below
            // must account for half the stroke width.
            float distance = getDistanceToPath(strokeData.path, x, y);
            float strokeWidth = strokeData.paint.getStrokeWidth();
            float eraserRadius = mEraserWidth / 2f;
            // 容差 = 笔画与橡皮擦中较大者的半宽 + 橡皮擦半径（至少10像素）
            // 只要距离小于该容差就删除
            float hitRange = Math.max(strokeWidth, mEraserWidth) / 2f + Math.max(eraserRadius, 10f);

            // For example, with an eraser width of 20 and a stroke width of 8, hitRange = max(8,
            // 20) / 2 + max(10, 10) = 20, so a tap within 20 px of the centre line removes the
            // stroke.
            if (distance <= hitRange) {
                intersectingStrokes.add(strokeData);
                LogUtil.d(TAG, () -> "点擦除检测成功: 距离=" + distance + ", 容差=" + hitRange);
            }
        }

        // 批量移除相交的笔画
        if (!intersectingStrokes.isEmpty()) {
            // StrokeData does not override equals, so removeAll matches by identity and removes
            // only the collected entries.
            mStrokeList.removeAll(intersectingStrokes);
            LogUtil.d(TAG, () -> "点擦除移除 " + intersectingStrokes.size() + " 个笔画");
        }

        // The bitmap is rebuilt even when nothing was hit, which replays the unchanged list.
        redrawAllStrokes();
    }

    /**
     * 在指定位置擦除笔画
     * 找出与擦除点相交或距离很近的笔画并移除
     * @param x 擦除点的x坐标
     * @param y 擦除点的y坐标
     */
    private void eraseStrokeAtPoint(float x, float y) {
        if (mStrokeList == null || mStrokeList.isEmpty()) {
            return;
        }

        // 查找包含该点的笔画
        StrokeData strokeData = findStrokeAtPoint(x, y);

        // Only the newest stroke that findStrokeAtPoint reports is removed, because the search
        // runs from the end of the list.
        if (strokeData != null) {
            // 从列表中移除该笔画
            mStrokeList.remove(strokeData);

            // 重绘所有笔画到 Bitmap
            redrawAllStrokes();

            // 刷新界面
            invalidate();

            LogUtil.d(TAG, () -> "擦除笔画");
        }
    }

    /**
     * 查找包含指定点的笔画
     *
     * @param x 点的x坐标
     * @param y 点的y坐标
     * @return 找到的笔画数据，如果没有找到则返回null
     */
    private StrokeData findStrokeAtPoint(float x, float y) {
        // Walks the list from newest to oldest and returns the first stroke whose centre line lies
        // within the tolerance of the point.
        if (mStrokeList == null || mStrokeList.isEmpty()) {
            return null;
        }

        // 命中容差：至少30像素，或画笔/橡皮擦中较大者的3倍
        float rectTolerance = 30f;
        // For example, with a pen width of 8 and an eraser width of 20, this gives max(30, 20 × 3)
        // = 60 px, and an 8 px stroke then gets 64 px after the half-width is added.
        float hitRange = Math.max(rectTolerance, Math.max(mPenWidth, mEraserWidth) * 3f);

        // 从后往前遍历，优先选择最后绘制的笔画
        for (int i = mStrokeList.size() - 1; i >= 0; i--) {
            StrokeData strokeData = mStrokeList.get(i);
            if (strokeData == null || strokeData.path == null) {
                continue;
            }

            // 每次都重新计算笔画边界
            RectF strokeBounds = new RectF();
            // The path bounds are grown by the tolerance, so a cheap rectangle test rejects far
            // strokes before the costly distance sampling.
            strokeData.path.computeBounds(strokeBounds, true);

            // 根据笔画粗细动态调整容差
            float strokeWidth = strokeData.paint.getStrokeWidth();
            float adjustedTolerance = hitRange + strokeWidth / 2f;

            strokeBounds.left -= adjustedTolerance;
            strokeBounds.top -= adjustedTolerance;
            strokeBounds.right += adjustedTolerance;
            strokeBounds.bottom += adjustedTolerance;

            if (!strokeBounds.contains(x, y)) {
                continue;
            }

            // 计算点到路径的最短距离，判断是否真的命中笔画
            float distance = getDistanceToPath(strokeData.path, x, y);
            // The same tolerance is used for both the rectangle test and the distance test, so the
            // rectangle test only skips points that could not pass the distance test.
            if (distance <= adjustedTolerance) {
                return strokeData;
            }
        }

        return null;
    }

    /**
     * 计算点到路径的最短距离
     * 使用 PathMeasure 计算路径上多个点的距离，找出最小值
     *
     * @param path 路径
     * @param x 点的x坐标
     * @param y 点的y坐标
     * @return 点到路径的最短距离
     */
    private float getDistanceToPath(Path path, float x, float y) {
        // Returns an approximate minimum distance from the point to any sampled position on the
        // path, or Float.MAX_VALUE when no position can be read.
        if (path == null) {
            return Float.MAX_VALUE;
        }

        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();

        // 如果路径没有长度（可能是点），直接计算点到起点的距离
        if (length <= 0) {
            float[] pos = new float[2];
            // For a zero-length path, position 0 is its start point, which is the only point to
            // measure to.
            if (measure.getPosTan(0, pos, null)) {
                float dx = pos[0] - x;
                float dy = pos[1] - y;
                return (float) Math.sqrt(dx * dx + dy * dy);
            }
            // A path with no readable position is treated as infinitely far, so no tolerance can
            // match it.
            return Float.MAX_VALUE;
        }

        // 根据路径长度动态调整采样点数量（20~200）
        int sampleCount = Math.max(20, Math.min(200, (int)(length / 2f)));
        // Stays at MAX_VALUE if no sample position could be read.
        float minDistance = Float.MAX_VALUE;

        // 采样路径上的多个点，找出最小距离
        float step = length / sampleCount;
        float[] pos = new float[2];
        float[] tangent = new float[2];
        // Samples about every 2 px, with the count clamped to between 20 and 200. A 300 px path
        // gives 150 samples 2 px apart, a 1000 px path 200 samples 5 px apart, and a 10 px path 20
        // samples 0.5 px apart.
        for (float distance = 0; distance <= length; distance += step) {
            if (measure.getPosTan(distance, pos, tangent)) {
                float dx = pos[0] - x;
                float dy = pos[1] - y;
                float sqDistance = dx * dx + dy * dy;

                // 如果找到非常接近的点（距离小于5像素），提前返回
                if (sqDistance < 25f) {
                    // This returns the first sample under 5 px rather than the nearest one. Every
                    // caller compares the result against a tolerance above 5 px, so the early
                    // result never turns a hit into a miss.
                    return (float) Math.sqrt(sqDistance);
                }

                float dist = (float) Math.sqrt(sqDistance);
                if (dist < minDistance) {
                    minDistance = dist;
                }
            }
        }

        return minDistance;
    }


    /**
     * 根据路径擦除笔画（用于笔画擦除模式）
     * 使用 Region 检测路径相交，找出相交的笔画并移除，然后重绘
     *
     * @param erasePath 擦除路径
     */
    private void eraseStrokesByPath(Path erasePath) {
        // Removes every stored stroke that the eraser gesture touches, then rebuilds the bitmap
        // from what remains.
        if (mStrokeList == null || mStrokeList.isEmpty() || erasePath == null) {
            return;
        }

        // 计算擦除路径的长度
        PathMeasure erasePathMeasure = new PathMeasure(erasePath, false);
        // Passed on to the intersection test so it can choose between point and path sampling.
        float erasePathLength = erasePathMeasure.getLength();

        // 计算擦除路径的边界框（用于快速预筛选），并按橡皮擦半径扩展
        RectF eraseBounds = new RectF();
        // The bounds are grown by half the eraser width, so strokes near the eraser's edge still
        // pass the rectangle pre-check.
        erasePath.computeBounds(eraseBounds, true);
        float eraseTolerance = mEraserWidth / 2f;
        eraseBounds.left -= eraseTolerance;
        eraseBounds.top -= eraseTolerance;
        eraseBounds.right += eraseTolerance;
        eraseBounds.bottom += eraseTolerance;
        // Rounded up so the integer region never comes out smaller than the float tolerance.
        int toleranceInt = (int) Math.ceil(eraseTolerance);

        Region eraseRegion = new Region();

        // A gesture that barely moved becomes a square around its start point.
        if (erasePathLength <= 0.1f) {
            // 极短路径（点）：使用以起点为中心的方形区域
            float[] startPos = new float[2];
            if (erasePathMeasure.getPosTan(0, startPos, null)) {
                // For example, with an eraser width of 20 (toleranceInt 10) and a start of (50.7,
                // 30.2), the region is (40, 20, 60, 40), because the casts truncate.
                eraseRegion.set(
                        (int) (startPos[0] - toleranceInt),
                        (int) (startPos[1] - toleranceInt),
                        (int) (startPos[0] + toleranceInt),
                        (int) (startPos[1] + toleranceInt)
                );
            }
        } else {
            // 创建边界 Region，限制路径区域的计算范围
            Region boundsRegion = new Region(
                    (int) Math.floor(eraseBounds.left) - toleranceInt,
                    (int) Math.floor(eraseBounds.top) - toleranceInt,
                    (int) Math.ceil(eraseBounds.right) + toleranceInt,
                    (int) Math.ceil(eraseBounds.bottom) + toleranceInt
            );
            // setPath fills the area the path encloses, clipped to the given region, rather than a
            // band of eraser width along the path. An open drag encloses little or no area, so
            // detection then rests on the sampling layer.
            eraseRegion.setPath(erasePath, boundsRegion);
        }

        List<StrokeData> strokesToRemove = new ArrayList<>();

        // 从后往前遍历，找出所有与擦除路径相交的笔画
        for (int i = mStrokeList.size() - 1; i >= 0; i--) {
            StrokeData strokeData = mStrokeList.get(i);
            if (strokeData == null || strokeData.path == null) {
                continue;
            }

            // Each stroke is tested against the same prebuilt region and bounds, so they are
            // computed only once per gesture.
            if (isStrokeIntersectWithErasePath(strokeData, erasePath, eraseRegion, eraseBounds, erasePathLength)) {
                strokesToRemove.add(strokeData);
            }
        }

        // 批量移除需要删除的笔画
        if (!strokesToRemove.isEmpty()) {
            // Identity matching removes exactly the collected entries.
            mStrokeList.removeAll(strokesToRemove);
            LogUtil.d(TAG, () -> "笔画擦除模式移除 " + strokesToRemove.size() + " 个笔画");
        }

        // Rebuilds the bitmap even when nothing was removed.
        redrawAllStrokes();
    }

    /**
     * 检测笔画是否与擦除路径相交
     * 使用 RectF 边界预筛选 + Region 精确检测 + 路径采样检测（三层过滤）
     * 支持所有路径形状，包括极短路径（点）
     *
     * @param strokeData 笔画数据
     * @param erasePath 擦除路径
     * @param eraseRegion 擦除路径的 Region
     * @param eraseBounds 擦除路径的边界（已按橡皮擦半径扩展）
     * @param erasePathLength 擦除路径的长度
     * @return true 如果笔画与擦除路径相交
     */
    private boolean isStrokeIntersectWithErasePath(
            StrokeData strokeData,
            Path erasePath,
            Region eraseRegion,
            RectF eraseBounds,
            float erasePathLength) {
        // The three checks run from cheapest to most costly, and each later check runs only if the
        // earlier ones did not decide.
        if (strokeData.path == null) {
            return false;
        }

        // 第一层：使用 RectF 边界预筛选（快速过滤明显不相交的笔画）
        RectF strokeBounds = new RectF();
        strokeData.path.computeBounds(strokeBounds, true);

        // 根据笔画粗细扩大边界
        float strokeWidth = strokeData.paint.getStrokeWidth();
        float strokeTolerance = strokeWidth / 2f;
        // A negative inset grows the rectangle by half the stroke width on every side.
        strokeBounds.inset(-strokeTolerance, -strokeTolerance);

        // 使用 RectF 相交检测（快速预筛选）
        if (!RectF.intersects(strokeBounds, eraseBounds)) {
            // If the grown rectangles do not overlap, the stroke is too far away and the costlier
            // checks are skipped.
            return false; // 边界不相交，直接返回 false
        }

        // 第二层：使用 Region 检测两个路径区域是否相交
        try {
            Region strokeRegion = new Region();
            Region strokeBoundsRegion = new Region(
                    (int) Math.floor(strokeBounds.left),
                    (int) Math.floor(strokeBounds.top),
                    (int) Math.ceil(strokeBounds.right),
                    (int) Math.ceil(strokeBounds.bottom)
            );
            // The stroke region is likewise the filled interior of the stroke path, so an open
            // line gives little or no area and a dot gives its disc.
            strokeRegion.setPath(strokeData.path, strokeBoundsRegion);

            // 在擦除区域的副本上求交集，避免修改传入的 eraseRegion
            Region intersection = new Region();
            intersection.set(eraseRegion);
            // INTERSECT leaves only the pixels covered by both regions, so a non-empty result
            // means the two filled shapes overlap.
            intersection.op(strokeRegion, Region.Op.INTERSECT);

            if (!intersection.isEmpty()) {
                return true; // Region 检测相交
            }
        } catch (Exception e) {
            // Region 检测失败，继续使用采样检测
            LogUtil.e(TAG, () -> "Region检测失败，使用采样检测: " + e.getMessage());
        }
        //第三层 - 采样检测
        if (erasePathLength <= 0.1f) {
            // 擦除路径是极短路径（点），只检查路径起点或中心点
            PathMeasure erasePathMeasure = new PathMeasure(erasePath, false);
            float[] eraseStartPos = new float[2];
            // getPosTan at 0 reads the start of the eraser path, which stands for the whole
            // gesture when its length is 0.1 px or less.
            boolean hasPos = erasePathMeasure.getPosTan(0, eraseStartPos, null);

            // 如果无法获取路径位置，使用路径边界框的中心点
            if (!hasPos && erasePathLength == 0) {
                RectF pathBounds = new RectF();
                erasePath.computeBounds(pathBounds, true);
                // Bounds with neither width nor height leave no centre to test, so the stroke
                // counts as not hit.
                if (!(pathBounds.width() > 0) && !(pathBounds.height() > 0)) {
                    return false;
                }
                eraseStartPos[0] = pathBounds.centerX();
                eraseStartPos[1] = pathBounds.centerY();
                hasPos = true;
            }

            if (hasPos) {
                float distance = getDistanceToPath(strokeData.path, eraseStartPos[0], eraseStartPos[1]);
                float eraseRadius = mEraserWidth / 2f;
                float strokeWidthCheck = strokeData.paint.getStrokeWidth();
                // 容差 = 笔画与橡皮擦中较大者的半宽 + 橡皮擦半径（至少10像素）
                float tolerance = Math.max(strokeWidthCheck, mEraserWidth) / 2f + Math.max(eraseRadius, 10f);
                // Same rule as eraseStrokesByPoint. With a stroke width of 8 and an eraser width
                // of 20, the tolerance is 10 + 10 = 20 px.
                return distance <= tolerance;
            }
            return false;
        } else {
            // 擦除路径有一定长度
            PathMeasure strokePathMeasure = new PathMeasure(strokeData.path, false);
            // The stroke's own length picks the sampling strategy below.
            float strokePathLength = strokePathMeasure.getLength();

            if (strokePathLength <= 0.1f) {
                // 笔画路径是极短路径（点），检查点是否在擦除路径范围内
                float[] strokeStartPos = new float[2];
                if (strokePathMeasure.getPosTan(0, strokeStartPos, null)) {
                    float distance = getDistanceToPath(erasePath, strokeStartPos[0], strokeStartPos[1]);
                    float strokeWidthCheck = strokeData.paint.getStrokeWidth();
                    float tolerance = Math.max(strokeWidthCheck, mEraserWidth) / 2f + 5f;
                    // For a dot with width 8 and an eraser width of 20, the tolerance is max(8,
                    // 20) / 2 + 5 = 15 px to the eraser path.
                    return distance <= tolerance;
                }
                return false;
            } else {
                // 两个路径都有长度，使用路径采样检测（10~50个采样点）
                int strokeSampleCount = Math.max(10, Math.min(50, (int)(strokePathLength / 5f)));
                // For example, a 100 px stroke gives 20 samples 5 px apart, a 20 px stroke gives
                // 10 samples 2 px apart, and a 600 px stroke is capped at 50 samples 12 px apart.
                float step = strokePathLength / strokeSampleCount;

                float[] strokePos = new float[2];
                float[] strokeTangent = new float[2];

                // Each stroke sample runs a full sampling of the eraser path, so one stroke can
                // cost up to roughly 50 × 200 position lookups.
                for (float distance = 0; distance <= strokePathLength; distance += step) {
                    if (strokePathMeasure.getPosTan(distance, strokePos, strokeTangent)) {
                        float pointDistance = getDistanceToPath(erasePath, strokePos[0], strokePos[1]);
                        float strokeWidthCheck = strokeData.paint.getStrokeWidth();
                        float tolerance = Math.max(strokeWidthCheck, mEraserWidth) / 2f + 5f;
                        if (pointDistance <= tolerance) {
                            // Stops at the first sample within the tolerance, since one touching
                            // point is enough to remove the whole stroke.
                            return true; // 找到相交点，立即返回
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * 重新绘制所有笔画到 Bitmap
     */
    private void redrawAllStrokes() {
        // Does nothing before layout or after detach. It never invalidates; callers such as
        // handleActionUp and eraseStrokeAtPoint do that afterwards.
        if (mCanvas == null || mCanvasBitmap == null || mStrokeList == null) {
            return;
        }

        // 清除画布
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // 重新绘制所有笔画
        for (StrokeData strokeData : mStrokeList) {
            if (strokeData != null && strokeData.path != null && strokeData.paint != null) {
                // Replayed in insertion order, so later strokes cover earlier ones and stored
                // CLEAR entries erase only what came before them.
                mCanvas.drawPath(strokeData.path, strokeData.paint);
            }
        }
    }

    /**
     * 切换模式
     * @param mode 模式：MODE_PEN、MODE_ERASER 或 MODE_LINE
     */
    public void setMode(int mode) {
        if (mode != MODE_PEN && mode != MODE_ERASER && mode != MODE_LINE) {
            LogUtil.e(TAG, () -> "无效的模式: " + mode);
            return;
        }
        // Every touch handler reads mCurrentMode when it runs, so switching modes mid-gesture
        // changes how the remaining move and up events are handled.
        mCurrentMode = mode;
        String modeName = mode == MODE_PEN ? "画笔" : (mode == MODE_ERASER ? "橡皮擦" : "直线");
        LogUtil.d(TAG, () -> "切换模式: " + modeName);
    }

    /**
     * 设置橡皮擦子模式
     *
     * @param eraserMode 橡皮擦子模式，可选值：
     *                   - ERASER_MODE_PATH: 路径擦除（整条路径擦除）
     *                   - ERASER_MODE_STROKE: 笔画擦除（按笔画粒度擦除，默认模式）
     */
    public void setEraserMode(int eraserMode) {
        if (eraserMode != ERASER_MODE_PATH && eraserMode != ERASER_MODE_STROKE) {
            LogUtil.e(TAG, () -> "无效的橡皮擦模式: " + eraserMode);
            return;
        }
        // Read on each lift and each onDraw, so the change applies from the next frame or commit.
        mEraserMode = eraserMode;
        LogUtil.d(TAG, () -> "切换橡皮擦模式: " + (eraserMode == ERASER_MODE_PATH ? "路径擦除" : "笔画擦除"));
    }

    /**
     * 获取当前橡皮擦子模式
     *
     * ERASER_MODE_PATH：路径擦除，用整条路径的形状擦除画布；
     * ERASER_MODE_STROKE：笔画擦除，按整条笔画删除：
     * 点状态：找出与擦除点距离在容差内的笔画→从数据列表删除→重绘位图；
     * 线状态：找出与擦除路径相交的笔画→从数据列表删除→重绘位图；
     * @return 橡皮擦子模式
     */
    public int getEraserMode() {
        return mEraserMode;
    }

    public int getMode() {
        return  mCurrentMode;
    }

    /**
     * 设置画笔颜色
     * @param color 颜色值
     */
    public void setPenColor(int color) {
        // Only strokes drawn after this call use the new colour; stored strokes keep their copied
        // paint.
        mPenColor = color;
        if (mPaint != null) {
            mPaint.setColor(color);
        }
        LogUtil.d(TAG, () -> "设置画笔颜色: " + Integer.toHexString(color));
    }

    /**
     * 设置画笔粗细
     * @param width 宽度（像素）
     */
    public void setPenWidth(float width) {
        // Widths of zero or less are rejected, and the previous width is kept.
        if (width <= 0) {
            LogUtil.e(TAG, () -> "画笔粗细必须大于0");
            return;
        }
        // mPenWidth also sets the tap-dot radius and the 3× tolerance in findStrokeAtPoint.
        mPenWidth = width;
        if (mPaint != null) {
            mPaint.setStrokeWidth(width);
        }
        LogUtil.d(TAG, () -> "设置画笔粗细: " + width);
    }

    /**
     * 设置画笔样式
     * @param style Style.STROKE 或 Style.FILL
     */
    public void setPenStyle(Paint.Style style) {
        // With FILL, the pen gesture path is drawn as a filled area rather than a line, and stored
        // strokes copy that style; tap dots always use FILL.
        mPenStyle = style;
        if (mPaint != null) {
            mPaint.setStyle(style);
        }
        LogUtil.d(TAG, () -> "设置画笔样式: " + style);
    }

    /**
     * 设置橡皮擦大小
     * @param width 宽度（像素）
     */
    public void setEraserWidth(float width) {
        if (width <= 0) {
            LogUtil.e(TAG, () -> "橡皮擦大小必须大于0");
            return;
        }
        // Every erase tolerance reads mEraserWidth when it runs, so the new width applies to the
        // next hit test. Stored path-erase entries keep the width of their copied paint.
        mEraserWidth = width;
        if (mEraserPaint != null) {
            mEraserPaint.setStrokeWidth(width);
        }
        LogUtil.d(TAG, () -> "设置橡皮擦大小: " + width);
    }

    /**
     * 清除画布
     */
    public void clear() {
        // Does nothing before the bitmap exists, so a call before layout leaves the stroke list
        // untouched.
        if (mCanvas != null && mCanvasBitmap != null) {
            // 清除画布中的所有笔迹
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // 清除笔画列表
            if (mStrokeList != null) {
                // Emptying the list keeps later redraws from bringing the cleared strokes back;
                // the listener is not notified here.
                mStrokeList.clear();
            }
            // 清除路径和状态
            if (mPath != null) {
                mPath.reset();
            }
            // Ends any gesture in progress, so its remaining move and up events go to the
            // superclass.
            mIsDrawing = false;
            invalidate();
            LogUtil.d(TAG, () -> "清除画布");
        }
    }

    /**
     * 获取当前 Bitmap
     * @return 当前画布的 Bitmap，如果未初始化则返回 null
     */
    public Bitmap getBitmap() {
        // Returns the live bitmap itself, which later strokes keep drawing into and which is
        // recycled on detach.
        return mCanvasBitmap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates what onDetachedFromWindow set to null, so the view can be attached again.
        if (mPath == null) {
            mPath = new Path();
        }
        if (mStrokeList == null) {
            mStrokeList = new ArrayList<>();
        }
        // This runs only if the view already has a size; otherwise onSizeChanged creates the
        // bitmap. Because detach emptied the list, the new bitmap starts blank.
        if (mCanvasBitmap == null && getWidth() > 0 && getHeight() > 0) {
            mCanvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mCanvasBitmap);
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the bitmap, canvas, path and list are gone until the next attach; a lift
        // in between stops at the mCanvas check in handleActionUp before the list is used.
        if (mCanvasBitmap != null && !mCanvasBitmap.isRecycled()) {
            // Recycling frees the pixel memory at once; any bitmap earlier obtained from getBitmap
            // refers to this same object.
            mCanvasBitmap.recycle();
            mCanvasBitmap = null;
        }
        mCanvas = null;
        mPath = null;
        // 清理笔画列表
        if (mStrokeList != null) {
            // The strokes are discarded, so a reattached view starts with an empty drawing.
            mStrokeList.clear();
            mStrokeList = null;
        }
    }

    private StrokeListListener listener;
    /**
     * Only one listener is held; setting another replaces it, and null stops the notifications.
     */
    public  void setListener(StrokeListListener listener){
        this.listener = listener;
    }


    /**
     * handleActionUp calls this after each committed gesture with whether the stroke list is
     * non-empty.
     */
    public interface StrokeListListener{
        void onStrokeNumListener(boolean haveStroke);
    }
}
