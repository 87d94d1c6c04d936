/*
 * setGifImage clears the frame list and starts a new parser thread. mParser names the parse that
 * is current, so a thread replaced by a later setGifImage, or cleared by stop(), leaves its loop,
 * and its queued frames are dropped. Frames are linked into the list only inside main-thread
 * handler posts, so the list and the shown frame change only on the main thread. Playback is
 * mNextFrame reposting itself on the handler: parseOk starts it, onDetachedFromWindow removes it,
 * and onAttachedToWindow starts it again. onMeasure sizes the view from setShowDimension, else
 * from the first frame.
 */
package com.elbevio.jazhanghui.activity.mvp.live.widget.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A view that plays a GIF from the app's resources (the live room's small window, LiveSmallView). The GIF is parsed
 * off the main thread (Glide's GIF decoder) into a linked list of {@link GifFrame}s, each told to
 * {@link #parseOk(boolean, int)}; the view then draws frame after frame, each for its delay, in a loop.
 * {@link GifImageType} says what shows while parsing: nothing until all frames are in (WAIT_FINISH), each frame as it
 * comes (SYNC_DECODER), or the first frame as a cover until all are in (COVER).
 */
public class GifView extends View implements GifAction {

    public enum GifImageType {
        WAIT_FINISH,
        SYNC_DECODER,
        COVER
    }

    /**
     * Floor for a frame's display time: a delay of 0 or 10 ms shows for 20 ms, while 100 ms stays
     * 100.
     */
    private static final int MIN_DELAY_MS = 20;

    /**
     * Bound to the main looper, so frames posted from the parser thread and the playback loop both
     * run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GifImageType mImageType = GifImageType.SYNC_DECODER;
    /**
     * Head of a singly linked list of frames, with mLastFrame as its tail for appending.
     */
    private GifFrame mFirstFrame;
    private GifFrame mLastFrame;
    /**
     * The frame being drawn; it stays null until parseOk lets the first frame show.
     */
    private GifFrame mShownFrame;
    /**
     * Set only by the final parseOk(true, -1). Once set, playback wraps from the last frame back
     * to the first.
     */
    private boolean mParseDone;
    /**
     * -1 means unset, and onMeasure then falls back to the first frame's size.
     */
    private int mShowWidth = -1;
    private int mShowHeight = -1;
    private final Rect mDrawRect = new Rect();
    /**
     * The thread doing the current parse, compared by identity.
     */
    private Thread mParser;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mShownFrame == null) {
                return;
            }
            // At the tail while parsing still runs, next is null and the frame stays put until the
            // next try; this is how SYNC_DECODER waits for frames. With three frames and parsing
            // done, frame 3 moves on to frame 1.
            GifFrame next = mShownFrame.nextFrame;
            if (next == null && mParseDone) {
                next = mFirstFrame;
            }
            if (next != null) {
                mShownFrame = next;
                invalidate();
            }
            // Reposts itself each time, so the loop runs until stop() or onDetachedFromWindow
            // removes it.
            mHandler.postDelayed(this, Math.max(MIN_DELAY_MS, mShownFrame.delay));
        }
    };

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifImageType(GifImageType type) {
        mImageType = type;
    }

    /** Draws the GIF scaled to width x height pixels. */
    public void setShowDimension(int width, int height) {
        // Zero or negative sizes are ignored, and the previous size stays.
        if (width > 0 && height > 0) {
            mShowWidth = width;
            mShowHeight = height;
            requestLayout();
        }
    }

    public void setGifImage(int resId) {
        // The stream is closed by parse's try-with-resources, not here.
        InputStream in = getResources().openRawResource(resId);
        setGifImage(in);
    }

    public void setGifImage(InputStream in) {
        // Clearing mParser makes any running parse exit its loop and discard its queued frames.
        // Pending frame posts and playback are removed too.
        stop();
        mFirstFrame = null;
        mLastFrame = null;
        mShownFrame = null;
        mParseDone = false;
        Thread parser = new Thread(() -> parse(in), "GifView-parse");
        // mParser has to be set before start(); otherwise the new thread's first check against
        // mParser would end its loop at once.
        mParser = parser;
        parser.start();
    }

    private void parse(InputStream in) {
        byte[] data;
        // Reads the whole GIF into memory, because the header parser and the decoder work on a
        // byte array.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = stream.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            // View.post, so the failure is told on the UI thread.
            post(() -> parseOk(false, -1));
            return;
        }
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        // A bad header or a GIF with no frames counts as a failed parse.
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            post(() -> parseOk(false, -1));
            return;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new BitmapProvider(), header, ByteBuffer.wrap(data));
        int count = decoder.getFrameCount();
        // Captured here because Thread.currentThread() inside the posted lambdas would return the
        // main thread.
        final Thread self = Thread.currentThread();
        // Checked before each frame, so stop() or a new setGifImage ends decoding within one
        // frame.
        for (int i = 0; i < count && mParser == Thread.currentThread(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                // A frame that fails to decode ends parsing early; the frames decoded so far still
                // play after the final post.
                break;
            }
            // The copy is a new immutable bitmap owned by the frame, apart from the bitmap the
            // decoder handed back. getDelay is in milliseconds.
            final GifFrame gifFrame = new GifFrame(frame.copy(Bitmap.Config.ARGB_8888, false), decoder.getDelay(i));
            final int index = i;
            mHandler.post(() -> {
                if (mParser != self) {
                    return;
                }
                addFrame(gifFrame);
                parseOk(true, index);
            });
        }
        // Frees the decoder's buffers; the frames live on as their own copies.
        decoder.clear();
        mHandler.post(() -> {
            if (mParser == self) {
                parseOk(true, -1);
            }
        });
    }

    private void addFrame(GifFrame frame) {
        if (mFirstFrame == null) {
            mFirstFrame = frame;
            // The first frame may change the measured size from the 1x1 placeholder to the image's
            // size.
            requestLayout();
        } else {
            mLastFrame.nextFrame = frame;
        }
        mLastFrame = frame;
    }

    /**
     * Told on the main thread for each parsed frame (frameIndex >= 0), and once at the end (frameIndex -1); a failed
     * parse is told with parseStatus false and shows nothing.
     */
    @Override
    public void parseOk(boolean parseStatus, int frameIndex) {
        // A failure leaves the view empty, because setGifImage already cleared the frames.
        if (!parseStatus) {
            return;
        }
        if (frameIndex == -1) {
            mParseDone = true;
        }
        boolean show;
        // For example, in COVER mode frame 0 is shown still, frames 1 to n show nothing new, and
        // the final -1 starts the loop through the second branch below. WAIT_FINISH shows nothing
        // until -1. SYNC_DECODER shows frame 0 and starts playing at once.
        switch (mImageType) {
            case WAIT_FINISH:
                show = mParseDone;
                break;
            case COVER:
                show = frameIndex == 0 || mParseDone;
                break;
            default:
                show = true;
        }
        if (show && mShownFrame == null && mFirstFrame != null) {
            mShownFrame = mFirstFrame;
            invalidate();
            // In COVER mode the cover stays still until parsing ends.
            if (mImageType != GifImageType.COVER || mParseDone) {
                mHandler.postDelayed(mNextFrame, Math.max(MIN_DELAY_MS, mShownFrame.delay));
            }
        } else if (show && mParseDone && mImageType == GifImageType.COVER && mShownFrame != null) {
            // Removed first so that only one playback loop runs.
            mHandler.removeCallbacks(mNextFrame);
            mHandler.postDelayed(mNextFrame, Math.max(MIN_DELAY_MS, mShownFrame.delay));
        }
    }

    /** Stops playing and parsing. */
    public void stop() {
        // Frames already parsed are kept, so the shown frame stays drawn.
        mParser = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only playback stops; a running parse goes on and keeps adding frames.
        mHandler.removeCallbacks(mNextFrame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only where playback would already have been running: after parsing ends, or at
        // any time in SYNC_DECODER. Otherwise the final parseOk starts it.
        if (mShownFrame != null && (mParseDone || mImageType == GifImageType.SYNC_DECODER)) {
            mHandler.removeCallbacks(mNextFrame);
            mHandler.postDelayed(mNextFrame, Math.max(MIN_DELAY_MS, mShownFrame.delay));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;
        // A size set by setShowDimension wins, then the first frame's pixel size, then 1x1 so the
        // view has a size before any frame arrives.
        if (mShowWidth > 0) {
            w = mShowWidth;
            h = mShowHeight;
        } else if (mFirstFrame != null) {
            w = mFirstFrame.image.getWidth();
            h = mFirstFrame.image.getHeight();
        } else {
            w = 1;
            h = 1;
        }
        w += getPaddingLeft() + getPaddingRight();
        h += getPaddingTop() + getPaddingBottom();
        // resolveSize respects the parent; for example, an EXACTLY 200 spec gives 200 whatever w
        // is.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShownFrame == null || mShownFrame.image == null || mShownFrame.image.isRecycled()) {
            return;
        }
        mDrawRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // Stretches the frame over the content area without keeping its aspect ratio; a 100x50
        // frame in a 200x200 area is drawn 200x200.
        canvas.drawBitmap(mShownFrame.image, null, mDrawRect, null);
    }

    /** Plain bitmaps and arrays for the decoder, none pooled. */
    private static final class BitmapProvider implements GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
            // Bitmaps the decoder gives back are recycled at once, since nothing is pooled.
            bitmap.recycle();
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        /**
         * Arrays are left to the garbage collector.
         */
        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
