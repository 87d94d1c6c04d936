/*
 * Builds the bottom bar entirely in code and turns raw touches on the shutter into taps or long
 * presses. A press posts a delayed runnable; if it fires before the release, recording begins and
 * the release ends it with the elapsed time, otherwise the release counts as a tap and asks for a
 * picture. The features value decides which of the two may happen, and showConfirm and
 * resetCaptureLayout swap the shutter and back button for cancel and confirm.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.ClickListener;

/**
 * The camera screen's bottom bar: a round shutter in the middle (a tap takes a picture, a long press records until
 * released, as the features allow), a back button on its left, the tip above it, and after a shot a cancel and a
 * confirm button in its place.
 */
public class CaptureLayout extends FrameLayout {

    /** Hears the shutter. */
    public interface CaptureListener {
        void takePictures();

        void recordStart();

        /** The press ended after time ms of recording. */
        void recordEnd(long time);
    }

    /** Hears the buttons shown after a shot. */
    public interface TypeListener {
        void cancel();

        void confirm();
    }

    /**
     * How long the shutter must be held before a press becomes a recording; a release before this
     * counts as a tap.
     */
    private static final long LONG_PRESS_MS = 500;

    private final TextView tip;
    private final View shutter;
    private final TextView back;
    private final TextView cancel;
    private final TextView confirm;
    /**
     * A main-thread handler, so the delayed start of recording runs on the same thread as the
     * touch events that may remove it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptureListener captureListener;
    private TypeListener typeListener;
    private ClickListener leftClickListener;
    private int features = JCameraView.BUTTON_STATE_BOTH;
    /**
     * True only between the delayed start firing and the release or cancel that ends the press;
     * decides whether ACTION_UP ends a recording or takes a picture.
     */
    private boolean recording;
    /**
     * Wall-clock start of the recording, subtracted on release to give recordEnd its duration.
     */
    private long recordStartTime;

    /**
     * Runs LONG_PRESS_MS after the press unless removed first; with the picture-only feature or no
     * listener it does nothing, so the later release is handled as a tap.
     */
    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            if (features == JCameraView.BUTTON_STATE_ONLY_CAPTURE || captureListener == null) {
                return;
            }
            recording = true;
            recordStartTime = System.currentTimeMillis();
            captureListener.recordStart();
        }
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp scaled by the screen density, e.g. the 72 dp shutter is 216 px at
        // a density of 3.
        float dp = getResources().getDisplayMetrics().density;
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        shutter = new View(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        round.setStroke((int) (6 * dp), Color.parseColor("#FFCCCCCC"));
        shutter.setBackground(round);
        shutter.setContentDescription("拍摄");
        addView(shutter, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
        // A touch listener rather than a click listener, because the shutter must see the press
        // and the release separately to tell a tap from a long press.
        shutter.setOnTouchListener(this::onShutterTouch);

        back = button(context, "返回", Gravity.CENTER_VERTICAL | Gravity.START, (int) (32 * dp));
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        cancel = button(context, "重拍", Gravity.CENTER_VERTICAL | Gravity.START, (int) (32 * dp));
        cancel.setOnClickListener(v -> {
            if (typeListener != null) {
                typeListener.cancel();
            }
        });
        confirm = button(context, "确定", Gravity.CENTER_VERTICAL | Gravity.END, (int) (32 * dp));
        confirm.setOnClickListener(v -> {
            if (typeListener != null) {
                typeListener.confirm();
            }
        });
        resetCaptureLayout();
    }

    /**
     * Creates a white text button, pads it by half the margin, places it in the frame with the
     * given gravity and equal start and end margins, and returns it so the caller can attach its
     * click listener.
     */
    private TextView button(Context context, String text, int gravity, int margin) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        lp.setMarginStart(margin);
        lp.setMarginEnd(margin);
        addView(button, lp);
        return button;
    }

    /**
     * Every event is consumed so the view keeps receiving the rest of the gesture.
     */
    private boolean onShutterTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recording = false;
                handler.postDelayed(startRecord, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
                // Removing the pending runnable first makes any release before LONG_PRESS_MS a
                // tap, since recording then stays false.
                handler.removeCallbacks(startRecord);
                if (captureListener == null) {
                    return true;
                }
                if (recording) {
                    recording = false;
                    captureListener.recordEnd(System.currentTimeMillis() - recordStartTime);
                } else if (features != JCameraView.BUTTON_STATE_ONLY_RECORDER) {
                    captureListener.takePictures();
                }
                return true;
            // A cancelled gesture never takes a picture, but a recording that already started is
            // still ended with its length.
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(startRecord);
                if (recording && captureListener != null) {
                    recording = false;
                    captureListener.recordEnd(System.currentTimeMillis() - recordStartTime);
                }
                return true;
            default:
                return true;
        }
    }

    public void setCaptureListener(CaptureListener listener) {
        this.captureListener = listener;
    }

    public void setTypeListener(TypeListener listener) {
        this.typeListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    /** What the shutter does: JCameraView.BUTTON_STATE_* (pictures, videos or both). */
    public void setButtonFeatures(int features) {
        this.features = features;
    }

    public void setTip(String text) {
        tip.setText(text);
        tip.setVisibility(VISIBLE);
    }

    public void hideTip() {
        tip.setVisibility(GONE);
    }

    /** After a shot: cancel and confirm take the shutter's place. */
    public void showConfirm() {
        shutter.setVisibility(GONE);
        back.setVisibility(GONE);
        cancel.setVisibility(VISIBLE);
        confirm.setVisibility(VISIBLE);
    }

    /** Back to shooting. */
    public void resetCaptureLayout() {
        shutter.setVisibility(VISIBLE);
        back.setVisibility(VISIBLE);
        cancel.setVisibility(GONE);
        confirm.setVisibility(GONE);
    }
}
