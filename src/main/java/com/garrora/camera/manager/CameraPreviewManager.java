/*
 * Shows a live camera preview on a SurfaceView through the legacy android.hardware.Camera API, and
 * handles tap and sensor focus, torch control and still capture. When the surface appears, the
 * camera is opened on a single background executor, adopted on the main thread, and started by the
 * InnerHandler's MSG_START_PREVIEW message. surfaceChanged reapplies the parameters, and
 * surfaceDestroyed or onDestroy release the camera. Captured JPEG bytes are decoded, checked for a
 * mostly green frame and rotated on that executor, then posted to the CameraListener on the main
 * thread. Focus progress is tracked in mFocusStatus, which startFocus, focusOnTouch, onAutoFocus
 * and delayed handler messages move between init, start, finish and fail.
 */
package com.garrora.camera.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.garrora.camera.callback.CameraListener;
import com.garrora.camera.callback.CameraPreview;
import com.garrora.camera.util.CommonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.xesapm.TalApm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraPreviewManager extends SurfaceView implements
                                                      SurfaceHolder.Callback,
                                                      Camera.AutoFocusCallback,
                                                      CameraPreview {
    private static final String TAG = "[相机模块]";
    /**
     * Delays in milliseconds: a failed focus returns to init after 1 s, the sensor helper starts
     * 0.5 s after onStart, and a focus attempt with no callback counts as failed after 6 s.
     */
    private static final long RESET_STATUS_DELAY = 1000;
    private static final long SENSOR_START_DELAY = 500;
    private static final long FOCUS_TIMEOUT_DELAY = 6000;
    /**
     * Same string as the platform's continuous-picture focus mode; it is both checked against the
     * supported modes and set directly.
     */
    private static final String FOCUS_MODE_CONTINUOUS = "continuous-picture";
    /**
     * Message codes for InnerHandler; only their distinctness matters, since they are used solely
     * as Message.what values.
     */
    private static final int MSG_TIMEOUT = 1;
    private static final int MSG_RESET_STATUS = 2;
    private static final int MSG_START_SENSOR = 4;
    private static final int MSG_START_PREVIEW = 5;
    /**
     * Focus states kept in mFocusStatus: startFocus acts only in INIT, MSG_TIMEOUT acts only in
     * START, and MSG_RESET_STATUS only moves FAIL back to INIT, so FINISH lasts until stopFocus or
     * onStop.
     */
    private static final int STATUS_FOCUS_INIT = 0;
    private static final int STATUS_FOCUS_START = 1;
    private static final int STATUS_FOCUS_FINISH = 2;
    private static final int STATUS_FOCUS_FAIL = 3;
    /**
     * Bounds used by calculateInSampleSize: a decoded photo is halved only while both halves stay
     * at or above 1920 by 1080.
     */
    private static final int TARGET_BITMAP_WIDTH = 1920; // 目标宽度（像素）
    private static final int TARGET_BITMAP_HEIGHT = 1080; // 目标高度（像素）
    /**
     * Consumes every touch so the up event follows the down. On down it moves the focus indicator
     * so its horizontal centre is on the finger and its bottom edge sits at the finger plus the
     * status bar height, then starts its animation. On up it focuses the camera on that point, and
     * moves are ignored.
     */
    private final View.OnTouchListener onTouchListener =
            (v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (this.mFocusView != null && this.camera != null) {
                        int focusViewWidth = this.mFocusView.getWidth();
                        int focusViewHeight = this.mFocusView.getHeight();
                        this.mFocusView.setX(event.getX() - focusViewWidth / 2.0f);
                        this.mFocusView.setY(
                                event.getY() - focusViewHeight + this.statusBarHeight);
                        this.mFocusView.beginFocus();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        focusOnTouch(event);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "Focus on touch error: " + e.getMessage());
                    }
                }
                return true;
            };
    // 状态变量
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Preview size chosen and applied in doStartPreview.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private int mFocusStatus = STATUS_FOCUS_INIT;
    /**
     * Index of the opened camera, or -1 when none is open; written by getCameraInstance on the
     * executor thread and reset by releaseCamera. The orientation code passes the back-facing
     * constant as the id while it is -1.
     */
    private int currentCameraId = -1;
    /**
     * True only between a successful startPreview and the next stop, release or capture;
     * startCamera, stopCamera and takePicture are all gated on it.
     */
    private boolean isPreviewing = false;
    private boolean isAutoPreviewAfterTakePhoto =
            true; // 拍照后是否自动重新预览，默认为true
    /**
     * Set only when the main thread adopts a camera opened in surfaceCreated, and cleared by
     * releaseCamera.
     */
    private Camera camera;
    private SurfaceHolder holder;
    private FocusView mFocusView;
    private CameraListener listener;
    /**
     * Hands the JPEG bytes to the single executor, so decoding, the green check and rotation stay
     * off the thread that delivered them.
     */
    private final Camera.PictureCallback jpegCallback =
            (data, pictureCamera) -> {
                // The platform stops the preview after a capture. Clearing the flag here lets
                // startCamera, posted once the capture is handled, restart it on every path,
                // because startCamera does nothing while isPreviewing is true.
                isPreviewing = false;
                this.cameraExecutor.execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Reassigned by the fallback decode and by rotation, so only the
                                // last object reaches the listener.
                                Bitmap bitmap = null;
                                try {
                                    long startTime = System.currentTimeMillis();
                                    BitmapFactory.Options options =
                                            new BitmapFactory.Options();
                                    // 先获取图片尺寸
                                    options.inJustDecodeBounds = true;
                                    // With inJustDecodeBounds set, this call builds no pixels and
                                    // only fills options.outWidth and outHeight, which
                                    // calculateInSampleSize then reads.
                                    BitmapFactory.decodeByteArray(
                                            data, 0, data.length, options);
                                    // 根据目标尺寸计算采样率
                                    options.inSampleSize =
                                            calculateInSampleSize(
                                                    options,
                                                    TARGET_BITMAP_WIDTH,
                                                    TARGET_BITMAP_HEIGHT);
                                    // 解码图片
                                    options.inJustDecodeBounds = false;
                                    // 设置颜色格式
                                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                    // The same options object is reused, so the sample size from
                                    // the bounds pass carries into the real decode.
                                    options.inMutable = true;
                                    // A null result ends processing; the finally block still posts
                                    // the preview restart.
                                    bitmap =
                                            BitmapFactory.decodeByteArray(
                                                    data, 0, data.length, options);
                                    if (bitmap == null) {
                                        recordException("生成bitmap失败", "bitmap is null");
                                        return;
                                    }
                                    // 检测并处理绿屏等异常
                                    if (isBitmapAbnormal(bitmap)) {
                                        LogUtil.w(TAG, "检测到异常Bitmap，尝试备用解码方式");
                                        // 尝试其他颜色格式
                                        bitmap.recycle();
                                        // The first bitmap is recycled before the fallback decode
                                        // and never reused; decodeWithFallback decodes again at
                                        // the same sample size.
                                        bitmap =
                                                decodeWithFallback(
                                                        data, options.inSampleSize);
                                        if (bitmap == null) {
                                            recordException(
                                                    "生成bitmap失败", "fallback decode failed");
                                            return;
                                        }
                                    }
                                    // 在子线程中处理旋转，避免阻塞主线程
                                    int rotateOrientation = calculateImageRotation();
                                    // calculateImageRotation reads the display rotation at decode
                                    // time; a result of 0 skips the rotate call.
                                    if (rotateOrientation != 0) {
                                        // The value CommonUtil.rotate returns replaces bitmap and
                                        // is what the listener receives.
                                        bitmap = CommonUtil.rotate(bitmap, rotateOrientation);
                                    }
                                    long endTime = System.currentTimeMillis();
                                    LogUtil.d(
                                            TAG,
                                            "Bitmap分辨率：" + bitmap.getWidth() + "×" + bitmap
                                                    .getHeight());
                                    LogUtil.d(TAG, "拍照结果处理耗时：" + (endTime - startTime));
                                    // 回调到主线程
                                    Bitmap resultBitmap = bitmap;
                                    // The lambda needs an effectively final copy, hence
                                    // resultBitmap; View.post runs the listener on the main
                                    // thread, and with no listener set the bitmap is dropped.
                                    post(
                                            () -> {
                                                if (listener != null) {
                                                    listener.onTakePhoto(resultBitmap);
                                                }
                                            });
                                } catch (Exception e) {
                                    // Any exception, including one from rotation, is reported and
                                    // no bitmap is delivered.
                                    recordException("生成bitmap失败", e.getMessage());
                                } finally {
                                    // Also runs after the early returns; the camera check skips
                                    // the restart if the camera was released while the photo was
                                    // decoding.
                                    post(
                                            () -> {
                                                if (camera != null) {
                                                    try {
                                                        // When auto restart is off, preview stays stopped
                                                        // after a capture until startCamera is called.
                                                        if (isAutoPreviewAfterTakePhoto) {
                                                            // 重新开始预览
                                                            startCamera();
                                                        }
                                                    } catch (Exception e) {
                                                        // 重新预览失败，记录异常但不影响主流程
                                                        recordException(
                                                                "重新预览失败",
                                                                e.getMessage());
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            };
    /**
     * A single thread, so camera opening and photo decoding run one at a time in submission order.
     * onDestroy shuts it down, and new submissions are rejected after that.
     */
    private final ExecutorService cameraExecutor =
            Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler for the delayed focus, sensor and preview messages. onDestroy sets it to
     * null, which turns sendMessage and sendEmptyMessageDelayed into no-ops.
     */
    private InnerHandler innerHandler = new InnerHandler(this);
    /**
     * Read once at construction and used to offset the focus indicator in the touch listener.
     */
    private int statusBarHeight = CommonUtil.getStatusBarHeight(getContext());

    public CameraPreviewManager(Context context) {
        this(context, null);
    }

    /**
     * Both constructors register this view as the holder callback and install the touch listener,
     * so surface events and taps drive the camera from the start.
     */
    public CameraPreviewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceHolder();
        setOnTouchListener(onTouchListener);
    }

    /**
     * 初始化Surface。
     */
    private void initSurfaceHolder() {
        holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Toggles the torch by editing the current parameters. It turns on only when torch is listed
     * as supported and not already active, and off only when off is supported and not already set.
     * It returns without a change when there is no camera or no flash mode list, and otherwise
     * writes the parameters back even if the mode was left as it was.
     */
    public void turnLightOn(boolean isOpen) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes == null) {
                return;
            }
            String flashMode = parameters.getFlashMode();
            if (isOpen) {
                if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode) && flashModes
                        .contains(Camera.Parameters.FLASH_MODE_TORCH)) { // 开启手电筒
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    LogUtil.w(TAG, "Flash mode TORCH not supported");
                }
            } else {
                if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode) && flashModes
                        .contains(Camera.Parameters.FLASH_MODE_OFF)) { // 关闭手电筒
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            LogUtil.e(TAG, "Turn light error: " + e.getMessage());
        }
    }

    /**
     * 真正实现开始预览
     */
    public void doStartPreview() {
        // Needs both the holder and an adopted camera; both MSG_START_PREVIEW and surfaceChanged
        // reach it only after the camera is set.
        if (null == holder || camera == null) {
            recordException("相机预览失败", "Cannot start preview: holder or camera is null");
            return;
        }
        try {
            // Asks CameraParamUtil for a preview size for this context and a picture size matched
            // to it. Both are set before startPreview, because the camera expects preview size
            // changes while preview is stopped.
            Camera.Parameters params = camera.getParameters();
            Camera.Size previewSize = CameraParamUtil.getInstance().getPreviewSizeNew(params, getContext());
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;

            Camera.Size pictureSize = CameraParamUtil.getInstance().getPictureSizeNew(params, previewSize);
            params.setPreviewSize(previewSize.width, previewSize.height);
            params.setPictureSize(pictureSize.width, pictureSize.height);

            // 设置对焦模式，先判断是否支持持续对焦，再判断是否支持自动对焦。
            setFocusMode(params);

            // 设置输出图片格式为JPEG
            if (CameraParamUtil.getInstance().isSupportedPictureFormats(
                    params.getSupportedPictureFormats(),
                    ImageFormat.JPEG)) {
                // 100 is the top of the JPEG quality range, which runs from 1 to 100.
                params.setPictureFormat(ImageFormat.JPEG);
                params.setJpegQuality(100);
            }
            // OPPO手机特殊适配
            adjustParamsForOppo(params);
            // All edits go into one setParameters call before the surface is attached and preview
            // starts; a rejected set throws and is reported, and isPreviewing is left unchanged.
            camera.setParameters(params);
            camera.setPreviewDisplay(holder);
            // Display orientation is set before startPreview, using the camera id recorded when
            // the camera was opened.
            setCameraOrientation(getContext(), camera, currentCameraId);
            camera.startPreview();
            isPreviewing = true;
            // The sensor focus listener is registered only in auto-focus mode, since
            // continuous-picture mode keeps focusing by itself.
            if (!isUseContinuous()) {
                setupSensorListener();
            }
        } catch (Exception e) {
            recordException("相机预览失败", e.getMessage());
        }
    }

    /**
     * OPPO 手机特殊参数适配。
     */
    private void adjustParamsForOppo(Camera.Parameters params) {
        // Matches on the lowercased manufacturer name only, so every device reporting that maker
        // gets these settings.
        if (android.os.Build.MANUFACTURER.toLowerCase().contains("oppo")) {
            try {
                // 选取中间档位的 JPEG 缩略图尺寸
                java.util.List<Camera.Size> thumbs = params.getSupportedJpegThumbnailSizes();
                if (thumbs != null && !thumbs.isEmpty()) {
                    // Picks the middle entry of the supported list: five sizes give index 2, and
                    // four sizes also give index 2.
                    Camera.Size thumb = thumbs.get(thumbs.size() / 2);
                    params.setJpegThumbnailSize(thumb.width, thumb.height);
                }
                // Thumbnail quality is set even when no thumbnail sizes are listed.
                params.setJpegThumbnailQuality(90);
                LogUtil.d(TAG, "OPPO设备相机参数已调整");
            } catch (Exception e) {
                LogUtil.e(TAG, "OPPO设备参数调整失败: " + e.getMessage());
            }
        }
    }

    /**
     * 设置传感器监听
     */
    private void setupSensorListener() {
        // Ties sensor events to focus: onFocus calls startFocus, which acts only in the init
        // state, and onCancel calls stopFocus, which cancels and returns to init. The listener
        // stays on the shared SensorNewUtil instance until onDestroy clears it.
        try {
            SensorNewUtil sensorUtil = SensorNewUtil.getInstance();
            sensorUtil.setCameraFocusListener(
                    new SensorNewUtil.CameraFocusListener() {
                        @Override
                        public void onFocus() {
                            startFocus();
                        }

                        @Override
                        public void onCancel() {
                            stopFocus();
                        }
                    });
        } catch (Exception e) {
            LogUtil.e(TAG, "Setup sensor listener error: " + e.getMessage());
        }
    }

    /**
     * 横竖屏适配
     */
    public static void setCameraOrientation(Context context, Camera camera, int cameraId) {
        // Derives the preview rotation from the camera's mounting orientation and the display
        // rotation. A back camera mounted at 90 with the display at ROTATION_0 gives (90 - 0 +
        // 360) % 360 = 90. A front camera at 270 with ROTATION_0 gives (270 + 0) % 360 = 270, and
        // then (360 - 270) % 360 = 90, the extra step undoing the front camera's mirrored preview.
        if (camera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // A negative id reads the info for the back-facing constant used as a camera index.
            if (cameraId >= 0) {
                Camera.getCameraInfo(cameraId, info);
            } else {
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            int degrees = getDegreesFromRotation(rotation);

            int displayOrientation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (info.orientation + degrees) % 360;
                displayOrientation = (360 - displayOrientation) % 360;
            } else {
                displayOrientation = (info.orientation - degrees + 360) % 360;
            }
            // Device-specific corrections are applied last and may shift the result by 90 or 180
            // degrees.
            displayOrientation = adjustForSpecialDevices(displayOrientation, info, rotation);
            camera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            LogUtil.e(TAG, "Set camera orientation error: " + e.getMessage());
        }
    }

    /**
     * 特殊设备适配
     */
    private static int adjustForSpecialDevices(int displayOrientation, Camera.CameraInfo info, int rotation) {
        // Checks the rules in order and returns the first match, so a device that fits two rules
        // gets only the first shift. For example, a Xiaomi Mix with a base value of 90 returns (90
        // + 90) % 360 = 180 for either camera at any rotation. Manufacturer and model are
        // lowercased, so the substring checks ignore case.
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        String model = android.os.Build.MODEL.toLowerCase();

        // 华为手机特殊处理
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK &&
                manufacturer.contains("huawei") && (model.contains("p30") || model.contains("mate30")) &&
                rotation == android.view.Surface.ROTATION_270) {
            return (displayOrientation + 180) % 360;
        }
        // 三星手机特殊处理
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT &&
                manufacturer.contains("samsung") && model.contains("galaxy s20")) {
            return (displayOrientation + 180) % 360;
        }
        // 小米手机特殊处理
        if (manufacturer.contains("xiaomi") && model.contains("mix")) {
            return (displayOrientation + 90) % 360;
        }
        // OPPO手机特殊处理
        if (manufacturer.contains("oppo") && model.contains("reno") &&
                rotation == android.view.Surface.ROTATION_90) {
            return (displayOrientation + 180) % 360;
        }
        return displayOrientation;
    }

    /**
     * 获取屏幕方向
     */
    public static boolean isLandscape(Context context) {
        // Reads the display rotation, not the resource configuration used by the private
        // isLandscape.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * 获取屏幕方向
     */
    public static boolean isPortrait(Context context) {
        // Any rotation other than 90 or 270 counts as portrait, including ROTATION_180.
        return !isLandscape(context);
    }

    /**
     * 计算图片旋转角度（用于拍照后的旋转）
     *
     * @return 旋转角度（0, 90, 180, 270）
     */
    private int calculateImageRotation() {
        // Gives the angle passed to CommonUtil.rotate for the current display rotation. A back
        // camera at 90 with the display at ROTATION_90 gives (90 - 90 + 360) % 360 = 0, so no
        // rotation. A front camera at 270 with ROTATION_0 gives (270 + 0) % 360 = 270. Unlike
        // setCameraOrientation, there is no mirror step and no device correction, and any failure
        // yields 0.
        if (camera == null) {
            return 0;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            int cameraId =
                    currentCameraId >= 0 ? currentCameraId : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.getCameraInfo(cameraId, cameraInfo);
            WindowManager wm =
                    (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            int degrees = getDegreesFromRotation(rotation);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 前置摄像头：(orientation + degrees) % 360
                return (cameraInfo.orientation + degrees) % 360;
            } else {
                // 后置摄像头：(orientation - degrees + 360) % 360
                return (cameraInfo.orientation - degrees + 360) % 360;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Calculate image rotation error: " + e.getMessage());
            return 0;
        }
    }

    private static int getDegreesFromRotation(int rotation) {
        // Unknown rotation values map to 0, the same as the natural orientation.
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Sets continuous-picture only when isUseContinuous agrees, otherwise auto if it is supported;
     * with neither, the existing mode is kept. It only edits params, so callers must still call
     * setParameters.
     */
    private void setFocusMode(Camera.Parameters params) {
        if (params == null) {
            return;
        }
        if (isUseContinuous()) {
            params.setFocusMode(FOCUS_MODE_CONTINUOUS);
        } else {
            if (isSupportAutoFocus()) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
    }

    /**
     * 是否支持自动对焦
     */
    private boolean isSupportAutoFocus() {
        // Reads the camera's current parameters on every call; no camera or any exception counts
        // as unsupported.
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> supportedFocusModes =
                    params.getSupportedFocusModes();
            return CameraParamUtil.getInstance().isSupportedFocusMode(
                    supportedFocusModes,
                    Camera.Parameters.FOCUS_MODE_AUTO);
        } catch (Exception e) {
            LogUtil.e(TAG, "Check auto focus support error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 是否使用持续对焦
     */
    private boolean isUseContinuous() {
        // Continuous focus is chosen only when auto focus is unsupported and continuous-picture is
        // supported, so a device listing both uses auto. Any failure returns false, which sends
        // callers down the auto path.
        if (camera == null) {
            return false;
        }
        try {
            boolean supportContinuous = CameraParamUtil.getInstance().isSupportedFocusMode(
                    camera.getParameters().getSupportedFocusModes(),
                    FOCUS_MODE_CONTINUOUS);
            return !isSupportAutoFocus() && supportContinuous;
        } catch (Exception e) {
            LogUtil.e(TAG, "Check continuous focus support error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 在子线程中打开相机，成功后通过消息开始预览
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open can block, so it runs on the executor. The main thread adopts the opened
        // camera only if none is held yet, the handler still exists and the surface is still
        // valid. Otherwise it releases the camera at once so the device is not left held. If no
        // camera opened, a toast is posted through the handler.
        cameraExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        Camera opened = getCameraInstance();
                        if (opened != null) {
                            new Handler(Looper.getMainLooper()).post(
                                    () -> {
                                        Surface surface = holder.getSurface();
                                        if (innerHandler != null && camera == null
                                                && surface != null && surface.isValid()) {
                                            camera = opened;
                                            // Queued, so doStartPreview and startFocusOnEnter run
                                            // in a later main-thread message after the assignment.
                                            sendMessage(MSG_START_PREVIEW);
                                        } else {
                                            opened.release();
                                        }
                                    });
                        } else {
                            if (innerHandler != null) {
                                innerHandler.post(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(
                                                                getContext(),
                                                                "相机初始化失败",
                                                                Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    @Override
    public void surfaceChanged(
            SurfaceHolder holder,
            int format,
            int width,
            int height) {
        // Skipped until a camera has been adopted; before then, MSG_START_PREVIEW starts the
        // preview instead.
        if (camera == null || holder == null || holder.getSurface() == null) {
            return;
        }
        try {
            // Preview is stopped first so doStartPreview can reapply sizes and orientation for the
            // new surface; a failure to stop is only logged, and the restart is still tried.
            camera.stopPreview();
            isPreviewing = false;
        } catch (Exception e) {
            LogUtil.w(TAG, "Stop preview failed: " + e.getMessage());
        }
        doStartPreview();
        startFocusOnEnter();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera whenever the surface goes away; the next surfaceCreated opens it again.
        releaseCamera();
    }

    /**
     * Both senders do nothing once onDestroy has cleared the handler.
     */
    public void sendMessage(int what) {
        if (innerHandler != null) {
            innerHandler.sendEmptyMessage(what);
        }
    }

    public void sendEmptyMessageDelayed(int what, long delayMs) {
        if (innerHandler != null) {
            innerHandler.sendEmptyMessageDelayed(what, delayMs);
        }
    }

    /**
     * Clears the buffer callback, then stops and releases the camera, in that order. The fields
     * are reset only after release returns.
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                isPreviewing = false;
                currentCameraId = -1;
            } catch (Exception e) {
                recordException("释放摄像头资源失败", e.getMessage());
            }
        }
    }

    /** 获取摄像头实例：优先打开后置摄像头，失败则依次尝试所有摄像头 */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            // No cameras ends the search with a report; otherwise each open failure is reported
            // and the next index is tried.
            int numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras == 0) {
                recordException("获取摄像头实例失败", "No camera available");
                return null;
            }
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // 首先尝试获取后置摄像头
            for (int i = 0; i < numberOfCameras; i++) {
                // cameraInfo is reused for each index, and only its facing is read.
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        c = Camera.open(i);
                        if (c != null) {
                            currentCameraId = i;
                            return c;
                        }
                    } catch (RuntimeException e) {
                        recordException("后置摄像头打开失败", e.getMessage());
                    }
                }
            }
            // 如果后置摄像头不可用，尝试任何可用的摄像头
            for (int i = 0; i < numberOfCameras; i++) {
                // The second pass tries every index, including back cameras that already failed in
                // the first pass.
                try {
                    c = Camera.open(i);
                    if (c != null) {
                        currentCameraId = i;
                        return c;
                    }
                } catch (RuntimeException e) {
                    recordException("其他摄像头打开失败", e.getMessage());
                }
            }
        } catch (Exception e) {
            recordException("摄像头打开失败", e.getMessage());
        }
        // c is null whenever this line is reached, because every non-null open returns earlier.
        return c;
    }

    /**
     * Runs on the main looper and holds the view weakly, so pending delayed messages do not keep a
     * detached view alive; messages that arrive after the view is collected are dropped.
     */
    private static class InnerHandler extends Handler {
        private final WeakReference<CameraPreviewManager> managerRef;

        public InnerHandler(CameraPreviewManager manager) {
            super(Looper.getMainLooper());
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraPreviewManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            switch (msg.what) {
                case MSG_TIMEOUT:
                    // A timeout counts as a failed focus only while one is still in progress; a
                    // callback that already arrived has changed the state and removed this
                    // message.
                    if (manager.mFocusStatus == STATUS_FOCUS_START) {
                        manager.onAutoFocus(false, manager.camera);
                    }
                    break;
                case MSG_RESET_STATUS:
                    // Only a failed focus returns to init, which lets the sensor trigger
                    // startFocus again; other states are left as they are.
                    if (manager.mFocusStatus == STATUS_FOCUS_FAIL) {
                        manager.mFocusStatus = STATUS_FOCUS_INIT;
                    }
                    break;
                case MSG_START_SENSOR:
                    try {
                        SensorNewUtil sensorUtil = SensorNewUtil.getInstance();
                        sensorUtil.onStart();
                    } catch (Exception e) {
                        LogUtil.e(TAG, "Start sensor error: " + e.getMessage());
                    }
                    break;
                case MSG_START_PREVIEW:
                    // Starts preview, then the initial centre focus, once surfaceCreated has
                    // adopted the camera.
                    manager.doStartPreview();
                    manager.startFocusOnEnter();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void startCamera() {
        try {
            // Restarts a stopped preview only; with no camera, or while previewing, it does
            // nothing. A failure is reported and shown as a toast.
            if (camera != null && !isPreviewing) {
                camera.startPreview();
                isPreviewing = true;
            }
        } catch (Exception e) {
            recordException("startCamera相机预览失败", e.getMessage());
            ToastUtil.show(getContext(), "相机启动失败");
        }
    }

    @Override
    public void stopCamera() {
        // Does nothing unless preview is running; if stopPreview throws, isPreviewing stays true.
        if (camera != null && isPreviewing) {
            try {
                camera.stopPreview();
                isPreviewing = false;
            } catch (Exception e) {
                recordException("stopCamera相机停止预览失败", e.getMessage());
            }
        }
    }

    @Override
    public void takePicture() {
        try {
            // Capture is allowed only while previewing, and only the JPEG callback is passed, with
            // no shutter or raw callback.
            if (camera != null && isPreviewing) {
                camera.takePicture(null, null, jpegCallback);
            } else {
                LogUtil.w(TAG, "Cannot take picture: camera is null or not previewing");
            }
        } catch (Exception e) {
            recordException("takePicture相机拍照失败", e.getMessage());
        }
    }

    @Override
    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        try {
            if (isUseContinuous()) {
                // 持续对焦模式下取消自动对焦并恢复对焦模式
                if (camera != null) {
                    camera.cancelAutoFocus();
                    Camera.Parameters params = camera.getParameters();
                    setFocusMode(params);
                    camera.setParameters(params);
                }
            } else {
                if (innerHandler != null) {
                    innerHandler.removeMessages(MSG_TIMEOUT);
                    if (success) {
                        mFocusStatus = STATUS_FOCUS_FINISH;
                    } else {
                        mFocusStatus = STATUS_FOCUS_FAIL;
                        sendEmptyMessageDelayed(
                                MSG_RESET_STATUS, RESET_STATUS_DELAY);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Auto focus callback error: " + e.getMessage());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Treats each spec size as exact whatever its mode, so the view fills the space it is
        // offered; an AT_MOST width of 1080 becomes exactly 1080.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
        int measureHeight = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        super.onMeasure(measureWidth, measureHeight);
    }

    /**
     * 手动聚焦
     *
     * @param event 触屏事件
     */
    public void focusOnTouch(MotionEvent event) {
        // Builds focus and metering rectangles around the raw tap point, bounded by the parent's
        // on-screen rectangle, with the metering area at 1.5 times the focus scale. Without a
        // focus view, the size defaults to 200 by 200. Each area gets the maximum weight of 1000
        // and is set only if the camera supports at least one area of that kind.
        if (camera == null) {
            return;
        }
        try {
            // Any focus already running is cancelled first so the new autoFocus call starts fresh.
            camera.cancelAutoFocus();
            int[] location = new int[2];
            View parent = (View) getParent();
            // Without a parent there is no screen rectangle to bound the tap, so nothing is
            // focused.
            if (parent == null) {
                return;
            }
            parent.getLocationOnScreen(location);
            int focusViewWidth = mFocusView != null ? mFocusView.getWidth() : 200;
            int focusViewHeight = mFocusView != null ? mFocusView.getHeight() : 200;
            Rect focusRect =
                    CommonUtil.calculateTapArea(
                            focusViewWidth,
                            focusViewHeight,
                            1.f,
                            event.getRawX(),
                            event.getRawY(),
                            location[0],
                            location[0] + parent.getWidth(),
                            location[1],
                            location[1] + parent.getHeight());
            Rect meteringRect =
                    CommonUtil.calculateTapArea(
                            focusViewWidth,
                            focusViewHeight,
                            1.5f,
                            event.getRawX(),
                            event.getRawY(),
                            location[0],
                            location[0] + parent.getWidth(),
                            location[1],
                            location[1] + parent.getHeight());
            Camera.Parameters params = camera.getParameters();
            // 设置对焦模式
            setFocusMode(params);
            // 只有当最大数量大于0的时候才能设置
            if (params.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focusRect, 1000));
                params.setFocusAreas(focusAreas);
            }
            if (params.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(meteringRect, 1000));
                params.setMeteringAreas(meteringAreas);
            }
            // Removing a pending reset stops it from changing the new attempt's state, and the
            // timeout ends the attempt as failed after 6 s if no callback comes. Once onDestroy
            // has run, the handler is null and no parameters are applied.
            if (innerHandler != null) {
                innerHandler.removeMessages(MSG_RESET_STATUS);
                camera.setParameters(params);
                camera.autoFocus(this);
                mFocusStatus = STATUS_FOCUS_START;
                sendEmptyMessageDelayed(MSG_TIMEOUT, FOCUS_TIMEOUT_DELAY);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Focus on touch error: " + e.getMessage());
        }
    }

    public void setFocusView(FocusView focusView) {
        mFocusView = focusView;
    }

    /**
     * 进入预览时开始对焦
     */
    public void startFocusOnEnter() {
        // Runs one auto focus at the screen centre after preview starts. It does so only in auto
        // mode, with a focus view and a camera, when no animation is running and auto focus is
        // supported. It leaves mFocusStatus as it is, so a successful callback sets finish, and
        // startFocus then waits for stopFocus or onStop.
        if (isUseContinuous()) {
            return;
        }
        // 手动对焦view为空，不开启聚焦动画
        if (mFocusView == null) {
            return;
        }
        if (camera == null) {
            return;
        }
        try {
            if (mFocusView.isFocusing()) {
                return;
            }
            // 不支持手动聚焦，不开启聚焦动画
            if (!isSupportAutoFocus()) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // Forces auto mode before autoFocus, overriding the mode doStartPreview set.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
            camera.autoFocus(this);
            startCenterFocusAnim();
        } catch (Exception e) {
            LogUtil.e(TAG, "Start focus on enter error: " + e.getMessage());
        }
    }

    /**
     * Centres the indicator on the whole screen rather than this view's bounds: a screen width of
     * 1080 and a view width of 200 give x = 440.
     */
    private void startCenterFocusAnim() {
        if (mFocusView != null) {
            try {
                int screenW = CommonUtil.getScreenW(getContext());
                int screenH = CommonUtil.getScreenH(getContext());
                mFocusView.setX((screenW - mFocusView.getWidth()) / 2.0f);
                mFocusView.setY((screenH - mFocusView.getHeight()) / 2.0f);
                mFocusView.beginFocus();
            } catch (Exception e) {
                LogUtil.e(TAG, "Start center focus animation error: " + e.getMessage());
            }
        }
    }

    /**
     * Acts only from the init state, so sensor events during or after a focus are ignored until
     * the state returns to init. It returns focus and metering areas to the camera default,
     * cancels any running focus, and starts a new one with the centre animation and a 6 s timeout.
     */
    public void startFocus() {
        if (camera == null) {
            return;
        }
        if (mFocusStatus == STATUS_FOCUS_INIT) {
            try {
                mFocusStatus = STATUS_FOCUS_START;
                // 先要取消掉进程中所有的聚焦功能
                setFocusAreasAndMeteringAreasNull();
                camera.cancelAutoFocus();
                camera.autoFocus(this);
                startCenterFocusAnim();
                sendEmptyMessageDelayed(MSG_TIMEOUT, FOCUS_TIMEOUT_DELAY);
            } catch (Exception e) {
                LogUtil.e(TAG, "Start focus error: " + e.getMessage());
            }
        }
    }

    /**
     * Called on the sensor's cancel event; it resets to init even if no focus was running, so the
     * next sensor focus event can start one.
     */
    private void stopFocus() {
        try {
            if (camera != null) {
                camera.cancelAutoFocus();
            }
            mFocusStatus = STATUS_FOCUS_INIT;
        } catch (Exception e) {
            LogUtil.e(TAG, "Stop focus error: " + e.getMessage());
        }
    }

    /**
     * The sensor start goes through the handler with a 500 ms delay; onStop removes it if it has
     * not yet run.
     */
    public void onStart() {
        sendEmptyMessageDelayed(MSG_START_SENSOR, SENSOR_START_DELAY);
    }

    /**
     * Stops the sensor and returns focus to init, but keeps the camera and the handler so onStart
     * can resume.
     */
    public void onStop() {
        try {
            SensorNewUtil sensorUtil = SensorNewUtil.getInstance();
            sensorUtil.onStop();
            mFocusStatus = STATUS_FOCUS_INIT;
            if (innerHandler != null) {
                innerHandler.removeMessages(MSG_START_SENSOR);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "On stop error: " + e.getMessage());
        }
    }

    /**
     * Tears down in order. Handler messages and posted runnables are dropped and the handler is
     * nulled, so a camera the executor is still opening is released on arrival instead of adopted.
     * Then the sensor helper is stopped and its listeners cleared, the focus view destroyed, the
     * camera released and the executor shut down. shutdown lets queued work finish but rejects new
     * tasks, so this must be the last call on the view.
     */
    public void onDestroy() {
        try {
            if (innerHandler != null) {
                innerHandler.removeMessages(MSG_TIMEOUT);
                innerHandler.removeMessages(MSG_RESET_STATUS);
                innerHandler.removeMessages(MSG_START_SENSOR);
                // 移除所有回调和消息，防止内存泄漏
                innerHandler.removeCallbacksAndMessages(null);
                innerHandler = null;
            }
            SensorNewUtil sensorUtil = SensorNewUtil.getInstance();
            sensorUtil.onStop();
            sensorUtil.setCameraFocusListener(null);
            sensorUtil.setPhoneLeanListener(null);
            if (mFocusView != null) {
                mFocusView.onDestroy();
            }
            releaseCamera();
            // 关闭线程池
            if (!cameraExecutor.isShutdown()) {
                cameraExecutor.shutdown();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "On destroy error: " + e.getMessage());
        }
    }

    /**
     * Passing null returns focus and metering areas to the camera's own choice; each kind is
     * changed only if the camera supports areas of that kind.
     */
    public void setFocusAreasAndMeteringAreasNull() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.getMaxNumFocusAreas() > 0) {
                params.setFocusAreas(null);
            }
            if (params.getMaxNumMeteringAreas() > 0) {
                params.setMeteringAreas(null);
            }
            camera.setParameters(params);
        } catch (Exception e) {
            LogUtil.e(TAG, "Set focus/metering areas null error: " + e.getMessage());
        }
    }

    /**
     * Uses the resource configuration rather than the display rotation, unlike the static
     * isLandscape(Context).
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 设置拍照后是否自动重新预览 */
    public void setAutoPreviewAfterTakePhoto(boolean autoPreview) {
        // When false, the capture callback leaves preview stopped with isPreviewing false, so
        // startCamera must be called to resume.
        this.isAutoPreviewAfterTakePhoto = autoPreview;
    }

    /**
     * 检测Bitmap是否包含异常颜色（如绿屏）
     *
     * @param bitmap 要检测的Bitmap
     * @return true表示异常，false表示正常
     */
    private boolean isBitmapAbnormal(Bitmap bitmap) {
        // A null bitmap counts as abnormal, while an error during sampling counts as normal.
        if (bitmap == null) {
            return true;
        }
        try {
            // 采样检测：取多个点进行颜色判断
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int greenCount = 0;
            int totalSamples = 0;
            // 采样网格：8x8
            for (int i = 1; i < 9; i++) {
                for (int j = 1; j < 9; j++) {
                    int x = width * i / 9;
                    int y = height * j / 9;
                    int pixel = bitmap.getPixel(x, y);
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);
                    totalSamples ++ ;
                    // 检测纯绿色或接近纯绿色（G值高，R和B值低）
                    if (green > 200 && red < 80 && blue < 80) {
                        greenCount ++ ;
                    }
                }
            }
            // 如果超过70%的采样点都是纯绿色，判定为绿屏
            boolean isAbnormal = greenCount > totalSamples * 0.7;
            if (isAbnormal) {
                LogUtil.w(TAG, "检测到绿屏问题: greenCount=" + greenCount + "/" + totalSamples);
            }
            return isAbnormal;
        } catch (Exception e) {
            LogUtil.e(TAG, "检测Bitmap异常失败: " + e.getMessage());
            return false; // 检测失败时认为正常，避免影响主流程
        }
    }

    /**
     * 使用备用方式解码Bitmap，尝试不同的颜色格式
     *
     * @param data        字节数组
     * @param inSampleSize 采样率
     * @return Bitmap或null
     */
    private Bitmap decodeWithFallback(byte[] data, int inSampleSize) {
        // 备用方案1：尝试RGB_565格式
        try {
            // Tries RGB_565, then ARGB_4444, then the decoder's default config, all at the
            // caller's sample size. The first two are accepted only if they pass the green check
            // and are recycled otherwise; the last is returned without the check. Null means all
            // three attempts failed or threw.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inMutable = true;
            Bitmap bitmap =
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap != null && !isBitmapAbnormal(bitmap)) {
                LogUtil.d(TAG, "RGB_565解码成功");
                return bitmap;
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "RGB_565解码失败: " + e.getMessage());
        }
        // 备用方案2：尝试ARGB_4444格式
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            options.inMutable = true;
            Bitmap bitmap =
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap != null && !isBitmapAbnormal(bitmap)) {
                LogUtil.d(TAG, "ARGB_4444解码成功");
                return bitmap;
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "ARGB_4444解码失败: " + e.getMessage());
        }
        // 备用方案3：默认配置（让系统自动选择）
        try {
            // No config or mutability is requested here, so the decoder picks the format and the
            // result is not requested as mutable.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            Bitmap bitmap =
                    BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap != null) {
                LogUtil.d(TAG, "默认配置解码成功，格式: " + bitmap.getConfig());
                return bitmap;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "默认配置解码失败: " + e.getMessage());
        }
        return null;
    }

    /** 根据目标尺寸计算采样率 */
    private int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        // Doubles the sample size while half of each side, divided by it, still meets its target.
        // For a 4000 by 3000 JPEG the halves are 2000 and 1500; at 1 both meet 1920 and 1080, so
        // it becomes 2, and at 2 the check 1500 / 2 = 750 < 1080 stops it. The photo is then
        // decoded at about 2000 by 1500. An image already within both targets keeps 1.
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (height > targetHeight || width > targetWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 计算最大的采样率，使分辨率仍然大于等于目标分辨率
            while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private void recordException(String content, String error) {
        try {
            // Sends a real-time log to TalApm only when it is initialized, and logs the error
            // locally in either case; a failure while reporting is only logged, so callers never
            // get an exception from here.
            if (TalApm.isInitialized()) {
                Map<String, Object> map = new HashMap<>();
                map.put("mainModule", "相机模块");
                map.put("subModule", "CameraPreviewManager");
                map.put("content", content);
                map.put("error", error);
                TalApm.reportRealTimeLog(map);
            }
            LogUtil.e(TAG, "相机模块异常：" + error + " content:" + content);
        } catch (Exception ex) {
            LogUtil.e(TAG, "Record exception error: " + ex.getMessage());
        }
    }
}
