/*
 * Draws two mirrored wave lines across the view, and their height follows a volume level.
 * setVolume records a target and starts an endless ValueAnimator; each update stores a phase in
 * mWaveOffset and requests a redraw. onDraw then moves the drawn volume one step toward the
 * target, samples a sine wave at the fixed x points laid out by initDraw, damps it near both ends,
 * and strokes both paths with a gradient. initDraw needs the measured size, so it runs from
 * onSizeChanged and from stopAnim; detaching from the window stops the animator.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WaveLineView extends View {
    /**
     * 65 points, index 0 through 64, are sampled across the width.
     */
    private final int DEFAULT_SAMPLING_SIZE = 64;
    /**
     * Upper bound for sensibility. perVolume is sensibility times 0.35, so the default gives a
     * step of 3.5 per frame.
     */
    private final int DEFAULT_SENSIBILITY = 10;

    private int width;
    private int height;
    private int centerHeight;
    private float[] samplingX;
    /**
     * Sample x positions mapped onto -1..1 for calcValue.
     */
    private float[] mapX;
    /**
     * Cache of the damping factor keyed by (int)(1000 * x). With the fixed sample points it holds
     * at most 65 entries.
     */
    private SparseArray<Double> recessionFuncs;
    private int samplingSize;

    private int thickLineWidth;
    private int fineLineWidth;
    private int lineColor;
    private int sensibility;

    private float amplitude;
    /**
     * volume is the level drawn now and moves toward targetVolume by perVolume each frame. Both
     * are percentages, where 100 gives the full amplitude.
     */
    private float volume = 0f;
    private int targetVolume = 100;
    private float perVolume;

    private final Paint paint = new Paint();
    private List<Path> paths = new ArrayList<Path>();
    private ValueAnimator mWaveAnimator;

    /**
     * Per-path amplitude scale; 0.5 keeps the peak within half the height.
     */
    private float[] pathFuncs;

    private boolean isPrepareLineAnimEnd;
    private int lineAnimX;

    private float prepareAlpha;

    /**
     * 一开始的透明度渐变动画
     */
    private boolean isOpenPrepareAnim;

    /**
     * Phase from the animator, running from 0 to 10 over each ten-second cycle.
     */
    private float mWaveOffset;

    public WaveLineView(Context context) {
        this(context, null);
    }
    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public WaveLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; i < 2; i++) {
            paths.add(new Path());
        }
        pathFuncs = new float[] {0.5f, 0.5f};

        recessionFuncs = new SparseArray<>();

        isPrepareLineAnimEnd = false;
        lineAnimX = 0;
        prepareAlpha = 0f;
        isOpenPrepareAnim = false;
        initAttr(attrs);

    }
    private void initAttr(AttributeSet attrs) {

        samplingSize = DEFAULT_SAMPLING_SIZE;
        lineColor = Color.parseColor("#A361FC");
        thickLineWidth = 4;
        fineLineWidth = 4;
        sensibility = DEFAULT_SENSIBILITY;
        checkVolumeValue();
        checkSensibilityValue();
        initParameters();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Asks for 150 pixels on each axis. An AT_MOST limit caps that, and an EXACTLY size
        // replaces it.
        setMeasuredDimension(resolveSize(150, widthMeasureSpec), resolveSize(150, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Geometry is recomputed on every size change. stopAnim recomputes it from the
        // current measured size.
        if (w != oldw || h != oldh || samplingX == null || mapX == null || pathFuncs == null) {
            initDraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The phase is read once so every sample of this frame uses one value.
        final float offset = mWaveOffset;
        // lineAnim returns false while its opening line is still growing, and the wave is skipped
        // for that frame.
        if (lineAnim(canvas)) {
            resetPaths();
            softerChangeVolume();
            double tempY = 0.0;

            for (int i = 0; i <= samplingSize; i++) {
                float sY = 0, move = 0;
                float sX = samplingX[i];
                final float mX = mapX[i];
                // tempY is at most the view height, since the sine stays within -1..1 and the
                // damping factor is at most 1.
                tempY = calcValue(mX, offset) * amplitude;
                //这里我按照i的值设置了一个曲线函数，我称它为缓冲函数
                for (int j = 0; j < paths.size(); j++) {
                    // At volume 100 the peak is 0.5 * height, so from centerHeight the wave
                    // reaches at most the top and bottom edges.
                    move = pathFuncs[j] * (float)tempY * volume * 0.01f;
                    // The taper factor rises from 0.5 at i = 0 to 1.0 at i = 20. With 64 samples,
                    // the second branch covers i = 45..64 and falls from 0.975 to 0.5, so both
                    // ends get half their amplitude.
                    if (i <= 20) {// slow down in first and last 20 points
                        int calcI = i;
                        move *= (0.5f + 0.025f * calcI);
                    } else if (samplingSize - 20 < i && i <= samplingSize) {
                        int calcI = samplingSize - i;
                        move *= (0.5f + 0.025f * calcI);
                    }
                    // Odd paths take the negated offset, so path 1 mirrors path 0 about the center
                    // line.
                    sY = centerHeight + ((j % 2 == 1) ? -move : move);
                    paths.get(j).lineTo(sX, sY);
                }
            }
            for (int x = 0; x < paths.size(); x++) {
                paths.get(x).moveTo(width, centerHeight);
            }
            // A new gradient is built for each path every frame; the two differ only in the middle
            // stop, at 30% of the width.
            for (int n = 0; n < paths.size(); n++) {
                if (n == 0) {
                    LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                            new int[]{Color.parseColor("#FFC808"), Color.parseColor("#FFB105"),
                                    Color.parseColor("#FFC808")}, new float[]{0f, 0.3f, 1f}, Shader.TileMode.CLAMP);
                    paint.setShader(linearGradient);
                } else {
                    LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                            new int[]{Color.parseColor("#FFC808"), Color.parseColor("#FFE705"),
                                    Color.parseColor("#FFC808")}, new float[]{0f, 0.3f, 1f}, Shader.TileMode.CLAMP);
                    paint.setShader(linearGradient);
                }
                canvas.drawPath(paths.get(n), paint);
            }

        }
    }

    private void checkVolumeValue() {
        if (targetVolume > 100) {
            targetVolume = 100;
        }
    }

    private void checkSensibilityValue() {
        if (sensibility > 10) {
            sensibility = 10;
        }
        if (sensibility < 1) {
            sensibility = 1;
        }
    }

    /**
     * 从低到高缓冲变换
     */
    private void softerChangeVolume() {
        // Example with perVolume 3.5, going from 0 to 100: volume climbs to 98 after 28 frames,
        // which is within one step of the target, so the next frame sets it to 100.
        if (volume < targetVolume - perVolume) {
            volume += perVolume;
        } else if (volume > targetVolume + perVolume) {
            // While falling toward a non-negative target, volume is held at no less than 2 * perVolume.
            if (targetVolume >= 0 && volume < perVolume * 2) {
                volume = perVolume * 2;
            } else {
                volume -= perVolume;
            }
        } else {
            // Within one step of the target the volume snaps to it; another full step would
            // overshoot the target.
            volume = targetVolume;
        }
    }

    private float alphaInAnim() {
        if (!isOpenPrepareAnim) {
            return 1;
        }
        if (prepareAlpha < 1f) {
            prepareAlpha += 0.02f;
        } else {
            prepareAlpha = 1f;
        }
        return prepareAlpha;
    }

    /**
     * 启动线性动画
     */
    private boolean lineAnim(Canvas canvas) {
        // Runs only when the opening animation is enabled and unfinished. Two flat lines grow from
        // the left and right edges toward the middle by width / samplingSize per frame, and true
        // is returned once they pass the center. With the flag off, as the constructor sets it,
        // this returns true at once.
        if (!isPrepareLineAnimEnd && isOpenPrepareAnim) {
            paths.get(0).moveTo(0, centerHeight);
            paths.get(1).moveTo(width, centerHeight);
            for (int i = 2; i <= samplingSize; i++) {
                float x = lineAnimX * i / samplingSize;
                paths.get(0).lineTo(x, centerHeight);
                paths.get(1).lineTo(width - x, centerHeight);
            }
            paths.get(0).moveTo(width / 2, centerHeight);
            paths.get(1).moveTo(width / 2, centerHeight);
            lineAnimX += width / samplingSize;
            canvas.drawPath(paths.get(0), paint);
            canvas.drawPath(paths.get(1), paint);
            if (lineAnimX > width / 2) {
                isPrepareLineAnimEnd = true;
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * rewind clears each path but keeps its storage for reuse; each path then restarts at the left
     * edge on the center line.
     */
    private void resetPaths() {
        for (int j = 0; j < paths.size(); j++) {
            paths.get(j).rewind();
            paths.get(j).moveTo(0, centerHeight);
        }
    }

    private void initParameters() {
        lineAnimX = 0;
        prepareAlpha = 0f;
        isPrepareLineAnimEnd = false;
        // Clearing samplingX makes the next onSizeChanged run initDraw, even when the size is
        // unchanged.
        samplingX = null;
    }

    private void initDraw() {
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Half the height. The wave is centered on it, and amplitude is the full height, which
        // each path then scales by 0.5.
        centerHeight = height >> 1;
        amplitude = height;
        // perVolume is derived here; setSensibility changes it directly only after this has run.
        perVolume = sensibility * 0.35f;
        samplingX = new float[samplingSize + 1];
        mapX = new float[samplingSize + 1];
        // 缩放最终呈现在x坐标的比例
        float mx = width / (float) samplingSize;
        float x = 0;
        for (int i = 0; i <= samplingSize; i++) {
            x = i * mx;
            samplingX[i] = x;
            mapX[i] = (x / (float) width * 2) - 1f;
        }
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(thickLineWidth);
    }


    /**
     * Gives one sine period across x = -1..1, shifted by pi * (offset % 2). As offset grows the
     * wave moves right, and the shift repeats every 2 units, which is every two seconds of the
     * animator. The result is damped by 2 / (x^2 + 2), which is 1 at the center and 2/3 at either
     * edge.
     */
    private double calcValue(float x, float offset) {
        int mx = (int) (1000 * x);
        double y = Math.sin(Math.PI * x - Math.PI * (offset % 2));
        double recessionY = 0.0;
        if (recessionFuncs.indexOfKey(mx) >= 0) {
            recessionY = recessionFuncs.get(mx);
        } else {
            recessionY = 2.0 / (Math.pow(x, 2) + 2.0);
            recessionFuncs.put(mx, recessionY);
        }
        return y * recessionY;
    }


    /**
     *  正常范围是0~100;
     */
    public void setVolume(int volume) {
        // Changes within one perVolume step of the current target are ignored. With target 100 and
        // step 3.5, 98 is dropped and 90 is taken. Before the first layout perVolume is 0, so any
        // different value is taken. Values beyond ±100 become ±99, and negative values are kept,
        // which flips the wave.
        if (Math.abs(targetVolume - volume) > perVolume) {
            if (Math.abs(volume) > 100) {
                if (volume > 0) {
                    volume = 99;
                } else {
                    volume = -99;
                }
            }
            targetVolume = volume;
            checkVolumeValue();
            // Starting is a no-op while the animator already runs.
            startAnimator();
        }
    }

    /**
     * Does nothing unless the animator is running. The drawn volume is not reset, so a later
     * setVolume moves on from it.
     */
    public void stopAnim() {
        if (mWaveAnimator != null && mWaveAnimator.isRunning()) {
            mWaveAnimator.cancel();
            resetPaths();
            initDraw();
        }
    }

    /**
     * The color is only stored here; it reaches the paint at the next initDraw.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setSensibility(int sensibilityValue) {
        sensibility = sensibilityValue;
        checkSensibilityValue();
        // Before initDraw has run, perVolume is left for initDraw to compute from the new
        // sensibility.
        if (samplingX != null) {
            perVolume = sensibility * 0.35f;
        }
    }

    private void startAnimator() {
        if (mWaveAnimator != null && mWaveAnimator.isRunning()) {
            return;
        }

        // Each start builds a new animator that runs from 0 to 10 over ten seconds and repeats
        // without end, so only the cancel in stopAnim ends it.
        mWaveAnimator = ValueAnimator.ofFloat(0f, 10f);
        mWaveAnimator.setDuration(10000);
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.setInterpolator(new LinearInterpolator());
        mWaveAnimator.addUpdateListener(animation -> {
            mWaveOffset = (float) animation.getAnimatedValue();
            // postInvalidate can request the redraw from any thread.
            postInvalidate();
        });
        mWaveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Resets the phase so each start begins the wave at offset 0.
                mWaveOffset = 0f;
            }
        });
        mWaveAnimator.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is cancelled here to stop redraw requests for a
        // detached view.
        stopAnim();
    }
}
