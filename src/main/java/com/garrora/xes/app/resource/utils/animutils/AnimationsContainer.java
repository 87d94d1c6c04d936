package com.garrora.xes.app.resource.utils.animutils;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * A frame-by-frame animation read from an array resource of drawables, played on an ImageView at a given
 * number of frames a second (the pull-to-refresh header's spinning picture).
 */
public class AnimationsContainer {
    private final int framesResId;
    private final int fps;

    private AnimationsContainer(int framesResId, int fps) {
        this.framesResId = framesResId;
        this.fps = fps;
    }

    /** The frames of the array resource framesResId, played at fps frames a second. */
    public static AnimationsContainer getInstance(int framesResId, int fps) {
        return new AnimationsContainer(framesResId, fps);
    }

    /** The animation of these frames on imageView; it shows the first frame and waits for start(). */
    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        TypedArray array = imageView.getResources().obtainTypedArray(framesResId);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return new FramesSequenceAnimation(imageView, frames, fps);
    }

    /** Plays the frames on the view in a loop, one every 1000 / fps ms, until stopped. */
    public static class FramesSequenceAnimation {
        private final WeakReference<ImageView> viewRef;
        private final int[] frames;
        private final long delayMillis;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int index;
        private boolean running;

        private final Runnable next = new Runnable() {
            @Override
            public void run() {
                ImageView view = viewRef.get();
                if (!running || view == null) {
                    running = false;
                    return;
                }
                index = (index + 1) % frames.length;
                view.setImageResource(frames[index]);
                handler.postDelayed(this, delayMillis);
            }
        };

        FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            this.viewRef = new WeakReference<>(imageView);
            this.frames = frames;
            this.delayMillis = 1000L / Math.max(1, fps);
            if (frames.length > 0) {
                imageView.setImageResource(frames[0]);
            }
        }

        /** Starts the loop from the frame shown; a second start while running changes nothing. */
        public synchronized void start() {
            if (running || frames.length == 0) {
                return;
            }
            running = true;
            handler.postDelayed(next, delayMillis);
        }

        /** Stops on the frame shown. */
        public synchronized void stop() {
            running = false;
            handler.removeCallbacks(next);
        }

        /** Shows the frame at this place of the sequence (0 is the first). */
        public synchronized void setAnimProgress(int progress) {
            ImageView view = viewRef.get();
            if (frames.length == 0 || view == null) {
                return;
            }
            index = Math.max(0, Math.min(progress, frames.length - 1));
            view.setImageResource(frames[index]);
        }
    }
}
