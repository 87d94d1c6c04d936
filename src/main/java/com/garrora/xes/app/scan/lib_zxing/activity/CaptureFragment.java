/*
 * Runs a camera-to-decoder loop. surfaceCreated opens the camera, starts the preview and a
 * background HandlerThread, then requests a frame. Each frame is decoded on that thread, and the
 * outcome is posted to the main thread. A frame without a code requests the next frame. A decoded
 * code or a reader error goes to the AnalyzeCallback, and the loop then waits for restart_preview.
 * releaseCamera, called on surface destruction and in onDestroyView, stops the camera and the
 * decode thread.
 */
package com.garrora.xes.app.scan.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrora.xes.app.scan.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * The camera's QR-code capture: shows the back camera's preview on the layout's SurfaceView (id preview_view),
 * decodes preview frames with zxing until a code is read, then hands the code to the AnalyzeCallback and waits.
 * Decoding starts again when its handler gets the message restart_preview.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * This flag is true from a frame request until its outcome is handled on the main thread;
     * requestFrame does nothing meanwhile, so at most one frame is in flight.
     */
    private boolean decoding;
    /**
     * One reader is shared by every frame and is reset after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    /** Main-thread handler: restart_preview starts decoding again after a result. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == R.id.restart_preview) {
                requestFrame();
            }
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public Handler getHandler() {
        return handler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments come from CodeUtils.setFragmentArgs. Missing arguments or a 0 id fall back to
        // scan_mine_my_camera.
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID, 0);
        View view = inflater.inflate(layoutId != 0 ? layoutId : R.layout.scan_mine_my_camera, container, false);
        SurfaceView preview = view.findViewById(R.id.preview_view);
        // A layout without preview_view registers no callback, so the camera is never opened.
        if (preview != null) {
            preview.getHolder().addCallback(this);
        }
        return view;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            // This rotates only the on-screen preview for portrait; frame bytes stay in sensor
            // orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            decodeThread = new HandlerThread("qr-decode");
            decodeThread.start();
            // Decoding is posted to this thread's looper to keep it off the main thread.
            decodeHandler = new Handler(decodeThread.getLooper());
            requestFrame();
        } catch (Exception e) {
            // A failure partway through releases whatever was already opened.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    /** Asks the camera for one preview frame to decode (one at a time). */
    private void requestFrame() {
        if (camera == null || decoding) {
            return;
        }
        decoding = true;
        // A one-shot callback delivers one frame and then unregisters, so each request yields at
        // most one decode.
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            decodeHandler.post(() -> decode(data, size.width, size.height));
        });
    }

    private void decode(byte[] data, int width, int height) {
        // The whole frame is used as the crop, unflipped, taking luminance from the leading Y
        // plane of the preview bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        boolean unreadable = false;
        try {
            // NotFoundException means no code, and the loop retries. Any other ReaderException,
            // such as a checksum or format error, marks the frame unreadable.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // no code in this frame
        } catch (ReaderException e) {
            unreadable = true;
        } finally {
            reader.reset();
        }
        final Result found = result;
        final boolean failed = unreadable;
        // The flag and the callback are only touched on the main thread.
        handler.post(() -> {
            // Clearing first lets the callback, or a later restart_preview, request a new frame.
            decoding = false;
            if (found != null) {
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeSuccess(thumbnail(source), found.getText());
                }
            } else if (failed) {
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeFailed();
                }
            } else {
                requestFrame();
            }
        });
    }

    private static Bitmap thumbnail(PlanarYUVLuminanceSource source) {
        // zxing renders a greyscale thumbnail at half size, so a 1280x720 frame gives 640x360.
        int[] pixels = source.renderThumbnail();
        return Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
    }

    private void releaseCamera() {
        decoding = false;
        if (camera != null) {
            // Clearing the pending one-shot callback first prevents a frame from arriving for a
            // released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            decodeThread.quitSafely();
            decodeThread = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending restart_preview messages and result posts so none run after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
    }
}
