/*
 * Draws the camera framing overlay: a translucent dark mask over the whole view, with a rounded
 * rectangle cut clear through it and edged by a dashed white stroke. The rectangle lives in
 * mFrameRect and depends on the view size and the orientation. The size is read in one of three
 * places: after a global layout pass in measureView, on API 30+ when window insets arrive with a
 * new size, or in onSizeChanged on large screens. Each path stores viewWidth and viewHeight and
 * calls setOrientation, which picks the portrait or landscape layout and invalidates so onDraw
 * repaints.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.util.DensityUtils;
import app.util.ScreenUtils2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 描述: 拍照框
 */
public class CameraRectFrameView extends View implements ICameraRectFrameView {


    private static final String TAG = "CameraRectFrameView";


    /**
     * Alpha 0x34 out of 0xFF is black at about 20% opacity, which dims everything outside the
     * frame.
     */
    private int maskColor = Color.argb(0x34, 0x00, 0x00, 0x00);
    private int mBorderColor = Color.WHITE;
    /**
     * The stroke width is taken from this 4 dp value in init, before init resets the field to 2
     * dp, so the later value only feeds the side margins.
     */
    private int mBorderWidth = DensityUtils.dpToPx(4.0F);

    private int mLineWidth = DensityUtils.dpToPx(10.0F);
    /**
     * Gap between dashes, in raw pixels, unlike the dp-based dash length.
     */
    private int mLineInterval = 10;

    private int mScreenMarginLeft = 10;
    private int mScreenMarginRight = 10;
    private int mScreenMarginTop = 45;
    private int mHScreenMarginTop = 45;

    private Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int viewWidth;
    private int viewHeight;

    private Rect mFrameRect = new Rect();
    //mFrameRect的边角弧度
    private int radius = 10;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Runs from every constructor, so the paints are ready and the margins are in pixels before
     * measureView can trigger a frame computation.
     */
    private void init() {
        radius = DensityUtils.dpToPx(10.0F);
        mPenPaint.setPathEffect(new DashPathEffect(new float[]{mLineWidth, mLineInterval}, 0));
        mPenPaint.setColor(mBorderColor);
        //这里只画边框
        mPenPaint.setStyle(Paint.Style.STROKE);
        mPenPaint.setStrokeWidth(mBorderWidth);

        //使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Because of the software layer set above, CLEAR empties pixels in this view's own layer.
        // The eraser keeps Paint's default FILL style, so the whole frame interior becomes
        // see-through.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBorderWidth = DensityUtils.dpToPx(2.0F);
        // Both side margins start at 2 dp; the portrait layout later replaces the left one with 14
        // dp.
        mScreenMarginLeft = mBorderWidth;
        mScreenMarginRight = mScreenMarginLeft;
        mScreenMarginTop = DensityUtils.dpToPx(45.0F);
        mHScreenMarginTop = DensityUtils.dpToPx(120.0F);
        if (getVisibility() == View.VISIBLE) {
            measureView();
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = null;

    //布局完成后获取视图尺寸并重新计算拍照框
    private void measureView() {
        // Only one layout listener is kept pending: an earlier one is removed before the new one
        // takes its place.
        if (mLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewWidth = getWidth();
                viewHeight = getHeight();
                // While the size is still zero, setOrientation calls measureView again, so the
                // wait repeats each layout pass until a nonzero size appears.
                setOrientation(orientation);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A nested measureView call from setOrientation may already have installed a newer
                // listener, so the field is cleared only if it still points to this one.
                if (mLayoutListener == this) {
                    mLayoutListener = null;
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above this replaces any insets listener on the view. It recomputes
            // only when the size differs from the stored one, and passes the insets on unchanged.
            setOnApplyWindowInsetsListener((v, insets) -> {
                int newViewWidth = getWidth();
                int newViewHeight = getHeight();
                if (newViewWidth != viewWidth || newViewHeight != viewHeight) {
                    viewWidth = newViewWidth;
                    viewHeight = newViewHeight;
                    setOrientation(orientation);
                }
                return insets;
            });
        }
    }

    /**
     * Landscape frame: one third of the view width, centred horizontally, starting
     * mScreenMarginTop down and ending 120 dp plus 2 dp above the bottom. If those margins come to
     * 135, 360 and 6 px on a 2400 x 1080 view, the result is width 800, left 800, height 1080 -
     * 135 - 6 - 360 = 579, giving (800, 135, 1600, 714).
     */
    private void resetFrameInHorizontal(int newViewWidth, int newViewHeight) {
        mScreenMarginLeft = DensityUtils.dpToPx(2.0F);
        int width = newViewWidth / 3;
        int height = newViewHeight - mScreenMarginTop - mScreenMarginLeft - mHScreenMarginTop;
        int left = (newViewWidth - width) / 2;
        int top = mScreenMarginTop;
        mFrameRect.left = left;
        mFrameRect.top = top;
        mFrameRect.right = left + width;
        mFrameRect.bottom = top + height;
    }

    /**
     * Portrait frame: width is the view width minus 14 dp and the right margin, and height is the
     * smaller of a third of the view height and 10/16 of that width. The frame is centred both
     * ways, so unequal margins change only its size. With margins of 42 and 6 px on 1080 x 2340,
     * the width is 1032 and the height is min(780, 645) = 645, giving (24, 847, 1056, 1492).
     */
    private void resetFrameInVertical(int newViewWidth, int newViewHeight) {
        mScreenMarginLeft = DensityUtils.dpToPx(14.0F);
        int width = newViewWidth - mScreenMarginLeft - mScreenMarginRight;
        int height = Math.min(newViewHeight / 3, width * 10 / 16);
        int left = (newViewWidth - width) / 2;
        int top = (newViewHeight - height) / 2;
        mFrameRect.left = left;
        mFrameRect.top = top;
        mFrameRect.right = left + width;
        mFrameRect.bottom = top + height;
    }

    /**
     * Both reset methods overwrite the left value, so only the right one survives into the
     * portrait layout.
     */
    private void setOffset(int left, int right) {
        mScreenMarginLeft = left;
        mScreenMarginRight = right;
    }


    public CameraRectFrameView(Context context) {
        super(context);
        init();
    }

    public CameraRectFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraRectFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any layout listener still waiting, so it does not fire for a detached view.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    /**
     * Order matters: mask, then dashed border, then the eraser on the same rounded rect. The
     * eraser clears the mask and the inner half of the centred stroke, leaving only the outer half
     * of the border visible.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(maskColor);
        canvas.drawRoundRect(mFrameRect.left, mFrameRect.top, mFrameRect.right, mFrameRect.bottom, radius, radius, mPenPaint);
        canvas.drawRoundRect(mFrameRect.left, mFrameRect.top, mFrameRect.right, mFrameRect.bottom, radius, radius, mEraserPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only on large screens does a size change recompute the frame here; on other screens the
        // layout and insets listeners do it.
        if (ScreenUtils2.isLargeScreen(getContext())) {
            if (w > 0 && h > 0) {
                viewWidth = w;
                viewHeight = h;
                setOrientation(orientation);
            }
        }
    }

    /**
     * The orientation is stored first so a deferred measurement uses it. If the size is known,
     * portrait and landscape each choose a layout and any other value keeps the current rect. If
     * there is no size yet and the view is visible, a measurement is scheduled. invalidate runs in
     * every case.
     */
    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (viewWidth > 0 && viewHeight > 0) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                resetFrameInVertical(viewWidth, viewHeight);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                resetFrameInHorizontal(viewWidth, viewHeight);
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                measureView();
            }
        }
        invalidate();
    }
}
