/*
 * Drives the android.hardware.Camera API behind a bound layout holding a preview surface, a photo
 * image, a focus marker and the CaptureLayout. The camera opens only once both onResume has run
 * and the surface exists, whichever comes last, and is released on pause or when the surface goes
 * away. The CaptureLayout's tap, long press and release lead to takePicture, startRecord and
 * stopRecord; a shot stays in shotPicture or videoPath until cancel clears it through resetState
 * or confirm hands it over through confirmState.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xes.plugin.classgroup.databinding.ClassgroupImCameraViewBinding;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.ClickListener;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.ErrorListener;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener.JCameraListener;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.view.CameraView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/**
 * The camera screen's view: the camera's preview, a tap on the shutter takes a picture and a long press records a
 * video (as the features allow); the shot is shown with a cancel and a confirm button, and confirmed it goes to the
 * JCameraListener. A tap on the preview focuses there; the switch button turns to the other camera, the flash button
 * turns the flash on and off. A camera that can't be opened is told to the ErrorListener.
 */
public class JCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback {

    /** The shutter only takes pictures. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** The shutter only records. */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** A tap takes a picture, a long press records. */
    public static final int BUTTON_STATE_BOTH = 0x103;

    /** What is shown: the preview, a picture, a video. */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_DEFAULT = 4;

    /** A video shorter than this is dropped. */
    private static final long MIN_RECORD_MS = 1500;

    private final ClassgroupImCameraViewBinding binding;
    private JCameraListener jCameraListener;
    private ErrorListener errorListener;
    private ClickListener rightClickListener;
    private String saveVideoPath;
    /**
     * Bit rate given to MediaRecorder, 1,600,000 bits per second unless setMediaQuality changes
     * it.
     */
    private int mediaQuality = 1600 * 1000;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean flashOn;
    private Camera camera;
    /**
     * Set by the surface callbacks and null while no surface exists; openCamera waits for it.
     */
    private SurfaceHolder holder;
    private MediaRecorder recorder;
    private String videoPath;
    private Bitmap shotPicture;
    private Bitmap firstFrame;
    /**
     * Whether the screen is showing; together with holder it gates openCamera.
     */
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ClassgroupImCameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Registers this view for surface callbacks, which supply holder and trigger openCamera.
        binding.videoPreview.getHolder().addCallback(this);
        binding.imagePhoto.setVisibility(GONE);
        binding.fouceView.setVisibility(INVISIBLE);
        binding.captureLayout.setCaptureListener(new CaptureLayout.CaptureListener() {
            @Override
            public void takePictures() {
                takePicture();
            }

            @Override
            public void recordStart() {
                startRecord();
            }

            @Override
            public void recordEnd(long time) {
                stopRecord(time);
            }
        });
        binding.captureLayout.setTypeListener(new CaptureLayout.TypeListener() {
            @Override
            public void cancel() {
                // For a recorded video the file is deleted and playback stopped before going back
                // to the preview; a picture only needs the state reset.
                if (videoPath != null) {
                    new File(videoPath).delete();
                    stopVideo();
                }
                resetState(TYPE_DEFAULT);
            }

            @Override
            public void confirm() {
                // Without a listener a confirm is ignored and the shot stays on screen.
                if (jCameraListener == null) {
                    return;
                }
                // A picture takes precedence when both a picture and a video path are set.
                if (shotPicture != null) {
                    confirmState(TYPE_PICTURE);
                } else if (videoPath != null) {
                    confirmState(TYPE_VIDEO);
                }
            }
        });
        binding.imageSwitch.setOnClickListener(v -> switchCamera());
        binding.imageFlash.setOnClickListener(v -> {
            flashOn = !flashOn;
            applyFlash();
        });
        // The preview consumes every touch and focuses only on the finger's release, at its
        // position.
        binding.videoPreview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                handlerFoucs(event.getX(), event.getY());
            }
            return true;
        });
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.jCameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        binding.captureLayout.setLeftClickListener(listener);
    }

    public void setRightClickListener(ClickListener listener) {
        this.rightClickListener = listener;
    }

    /** The folder recorded videos are written to. */
    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
        // The folder is created ahead of time; with null, startRecord falls back to the app's
        // cache folder.
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setFeatures(int features) {
        binding.captureLayout.setButtonFeatures(features);
    }

    /** The video's bit rate. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    @Override
    public void setTip(String tip) {
        binding.captureLayout.setTip(tip);
    }

    public void hideTip() {
        binding.captureLayout.hideTip();
    }

    /** The screen is shown: the camera opens (when its surface is ready). */
    public void onResume() {
        resumed = true;
        // Opens only if surfaceCreated has already supplied a holder; otherwise surfaceCreated
        // opens the camera later.
        openCamera();
    }

    /** The screen is hidden: recording stops and the camera is let go. */
    public void onPause() {
        resumed = false;
        // A recording interrupted by a pause is discarded: the recorder is stopped and its partial
        // file deleted.
        if (recorder != null) {
            releaseRecorder();
            if (videoPath != null) {
                new File(videoPath).delete();
            }
            videoPath = null;
        }
        releaseCamera();
    }

    private void openCamera() {
        // Opening is idempotent and waits for both the surface and the resumed screen, since
        // either callback can arrive last.
        if (camera != null || holder == null || !resumed) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            fail();
            return;
        }
        try {
            // Any open or preview failure releases what was acquired, so camera is null again and
            // a later openCamera can retry.
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(holder);
            // Flash is reapplied because a newly opened camera has its own parameters, e.g. after
            // switchCamera.
            applyFlash();
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            fail();
        }
    }

    private void fail() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // the preview never started
            }
            camera.release();
            camera = null;
        }
    }

    private void applyFlash() {
        // The button shows the wanted state even with no camera open; openCamera applies the
        // setting later.
        binding.imageFlash.setSelected(flashOn);
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // a camera without flash
        }
    }

    private void switchCamera() {
        // With fewer than two cameras the switch does nothing; otherwise the facing toggles and
        // the camera is reopened at once, preview included.
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        openCamera();
    }

    private void takePicture() {
        if (camera == null) {
            fail();
            return;
        }
        try {
            // Only the JPEG callback is given; its bytes are decoded into a Bitmap, and missing or
            // undecodable data counts as a failure.
            camera.takePicture(null, null, (data, cam) -> {
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    fail();
                    return;
                }
                showPicture(bitmap, true);
            });
        } catch (RuntimeException e) {
            fail();
        }
    }

    private void startRecord() {
        if (camera == null) {
            fail();
            return;
        }
        // Without a save folder the video goes to the app's cache folder, named by the current
        // time, e.g. video_<millis>.mp4.
        File dir = new File(saveVideoPath == null ? getContext().getCacheDir().getPath() : saveVideoPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoPath = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getPath();
        try {
            // The camera must be unlocked before MediaRecorder can drive it; releaseRecorder locks
            // it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders, bit rate
            // and file, and prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(mediaQuality);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            videoPath = null;
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
        }
    }

    /**
     * Stops and releases the recorder if there is one, then relocks the camera so preview and
     * picture taking can use it again; it may be called when nothing is recording.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any frame was written
            }
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
                // already locked
            }
        }
    }

    private void stopRecord(long time) {
        // A release with no started recorder, e.g. after startRecord failed, is ignored.
        if (recorder == null) {
            return;
        }
        releaseRecorder();
        // Too short or no file: any file is deleted, the tip is shown and the preview returns,
        // e.g. for a time of 900 ms, below 1500.
        if (time < MIN_RECORD_MS || videoPath == null) {
            if (videoPath != null) {
                new File(videoPath).delete();
            }
            videoPath = null;
            setTip("录制时间过短");
            resetState(TYPE_DEFAULT);
            return;
        }
        // A frame read from the file becomes the video's picture for recordSuccess; if none can be
        // read, null is passed.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException ignored) {
            // no frame could be read
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released
            }
        }
        playVideo(frame, videoPath);
    }

    @Override
    public void resetState(int type) {
        shotPicture = null;
        firstFrame = null;
        // Only TYPE_VIDEO keeps the recorded path; every other type clears it.
        videoPath = type == TYPE_VIDEO ? videoPath : null;
        binding.imagePhoto.setVisibility(GONE);
        binding.imageSwitch.setVisibility(VISIBLE);
        binding.imageFlash.setVisibility(VISIBLE);
        binding.captureLayout.resetCaptureLayout();
        // Restarts the preview, reopening the camera if playVideo released it.
        startPreviewCallback();
    }

    @Override
    public void confirmState(int type) {
        // Callers must have a JCameraListener set; the confirm button checks this before calling.
        if (type == TYPE_PICTURE && shotPicture != null) {
            jCameraListener.captureSuccess(shotPicture);
        } else if (type == TYPE_VIDEO && videoPath != null) {
            // Playback stops before the path is handed to the listener.
            stopVideo();
            jCameraListener.recordSuccess(videoPath, firstFrame);
        }
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        // Front-camera pictures are flipped horizontally so they match what the preview showed.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix mirror = new Matrix();
            mirror.postScale(-1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
        }
        shotPicture = bitmap;
        binding.imagePhoto.setImageBitmap(bitmap);
        binding.imagePhoto.setVisibility(VISIBLE);
        binding.imageSwitch.setVisibility(INVISIBLE);
        binding.imageFlash.setVisibility(INVISIBLE);
        binding.captureLayout.showConfirm();
    }

    @Override
    public void playVideo(Bitmap firstFrame, String url) {
        this.firstFrame = firstFrame;
        // The camera is released so the preview surface can play the recorded video, which loops
        // until cancel or confirm.
        releaseCamera();
        binding.imageSwitch.setVisibility(INVISIBLE);
        binding.imageFlash.setVisibility(INVISIBLE);
        binding.videoPreview.setVideoPath(url);
        binding.videoPreview.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            binding.videoPreview.start();
        });
        binding.captureLayout.showConfirm();
    }

    @Override
    public void stopVideo() {
        binding.videoPreview.stopPlayback();
    }

    @Override
    public void startPreviewCallback() {
        if (camera == null) {
            openCamera();
        } else {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                fail();
            }
        }
    }

    @Override
    public boolean handlerFoucs(float x, float y) {
        View focus = binding.fouceView;
        // Before the marker is laid out its width is 0, so 60 dp is used, e.g. 180 px at density
        // 3; the marker is centred on the tap and hidden after 800 ms.
        int size = focus.getWidth() > 0 ? focus.getWidth() : (int) (60 * getResources().getDisplayMetrics().density);
        focus.setX(x - size / 2f);
        focus.setY(y - size / 2f);
        focus.setVisibility(VISIBLE);
        focus.postDelayed(() -> focus.setVisibility(INVISIBLE), 800);
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            int viewWidth = binding.videoPreview.getWidth();
            int viewHeight = binding.videoPreview.getHeight();
            // Focus areas use the camera's -1000..1000 space on both axes. E.g. a tap at x 540 on
            // a 1080 px wide view gives cx = 540*2000/1080-1000 = 0, and size 180 gives halfW =
            // 180*1000/1080 = 166, so the area spans -166..166 horizontally.
            if (parameters.getMaxNumFocusAreas() > 0 && viewWidth > 0 && viewHeight > 0) {
                int halfW = size * 1000 / viewWidth;
                int halfH = size * 1000 / viewHeight;
                int cx = (int) (x * 2000 / viewWidth) - 1000;
                int cy = (int) (y * 2000 / viewHeight) - 1000;
                Rect area = new Rect(clampArea(cx - halfW), clampArea(cy - halfH),
                        clampArea(cx + halfW), clampArea(cy + halfH));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
            // the camera keeps its own focus region
        }
        try {
            // Auto focus starts whether or not a focus area could be set, and its result is
            // ignored.
            camera.autoFocus((success, cam) -> { });
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Keeps one edge of the focus area inside the camera's -1000..1000 range, e.g. 1166 becomes
     * 1000.
     */
    private static int clampArea(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface existing is one of openCamera's two conditions.
        this.holder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        // The camera cannot keep previewing into a destroyed surface, so it is released; it
        // reopens in the next surfaceCreated if the screen is resumed.
        releaseCamera();
    }
}
