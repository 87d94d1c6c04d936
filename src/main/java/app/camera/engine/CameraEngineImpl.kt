/*
 * Drives a single android.hardware.Camera on its own handler thread. startPreview posts openCamera
 * there. openCamera sets the preview size, focus mode and JPEG output, binds the preview texture,
 * and starts preview and autofocus. Failures retry through handlePreviewError with growing delays.
 * Each preview frame is reported to the listener on the main thread and sampled for brightness at
 * most every 800 ms; when previewState is 3, the frame is turned into a photo. Every listener call
 * is posted to mainHandler, and camera work goes to cameraHandler. focusState, previewState and
 * the letter trail in cameraAction are shared state that other code can read.
 */
package app.camera.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import app.camera.preview.CameraPreview2
import app.camera.sensor.ShakeSensorManager
import app.camera.view.CameraViewEngine
import app.log.tt.TtLog
import app.qa.jump.DeviceRotation
import app.util.CameraUtils
import java.io.ByteArrayOutputStream
import java.io.IOException

class CameraEngineImpl
    (var context: Context) : CameraHandle, Camera.PreviewCallback, Camera.AutoFocusCallback {

    // Null whenever no camera is open. openCamera reuses a non-null instance instead of opening
    // another, while stopPreview and restartPreview release it and set it back to null.
    @JvmField
    var camera: Camera? = null
    // Computed from the camera parameters on the first successful open and then kept, so later
    // reopens reuse the same size. takePhoto, checkBrightness and onPreviewFrame read it with !!,
    // so they assume it has been set.
    private var previewSize: Camera.Size? = null

    // Started at construction. Opening, retries, brightness checks and photo encoding all run on
    // this thread through cameraHandler.
    @JvmField
    val cameraThread = HandlerThread("camera-thread").apply { start() }
    @JvmField
    val cameraHandler = Handler(cameraThread.looper)

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var listener: CameraCallback? = null

    // Zero means no frame has been sampled yet; the first checkBrightness call only stores the
    // current time here.
    private var lastBrightnessCheck: Long = 0
    @JvmField
    var callback: CameraHandle.Holder? = null
    var focusMode: String? = null //当前对焦模式
    var surfaceProvider: CameraPreview2? = null

    /**
     * 当前对焦状态。取值范围： 0未初始化/1启动中/2对焦完成/3对焦失败
     * 外部如果需要知道对焦状态，去查看该值。
     */
    @JvmField
    var focusState: Int = 0

    /**
     * 预览状态。取值范围： 0 初始/1预览成功/-1预览失败/3请求拍照
     */
    @JvmField
    var previewState: Int = 0

    /** Set once the owning view is destroyed. */
    @JvmField
    var destroyed = false

    /**
     * 拍照过程的动作工具
     */
    @JvmField
    val cameraAction = StringBuffer()

    /**
     * 录制动作工具
     */
    var cameraActionRecord: String = ""

    /**
     * 当前是否首次开始预览帧回调
     */
    var isFirstFrame = true

    // Appends c or d to the action trail and adds c to cameraActionRecord once, on the first
    // success. focusState becomes 2 or 3 only when trySetAutoFocus finds FOCUS_MODE_AUTO
    // supported.
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        try {
            cameraAction.append(if (success) "c" else "d")
            if (cameraActionRecord != null && !cameraActionRecord.contains("c") && success) {
                cameraActionRecord += "c"
            }
            if (trySetAutoFocus()) {
                if (success) {
                    focusState = 2 // 启动对焦成功
                } else {
                    focusState = 3 // 启动对焦失败
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // A null or empty frame restarts the preview. The stop is posted to the camera thread
        // first, then startPreview posts a fresh openCamera behind it, so the two run in that
        // order.
        if (null == data || data.isEmpty()) {
            //恢复预览
            stopPreviewAsync()
            startPreview(surfaceProvider)
            return
        }
        // The flag is read inside the posted runnable, so even if several frames queue up before
        // the main thread runs them, only the first runnable reports true.
        mainHandler.post {
            listener?.let {
                it.onPreviewFrameReady(isFirstFrame, previewSize!!.width, previewSize!!.height)
                if (isFirstFrame) {
                    isFirstFrame = false
                }
            }
        }

        // The next non-empty frame takes a pending photo request; resetting to 0 here keeps later
        // frames from taking more photos.
        if (previewState == 3) {//请求拍照时，取当前帧拍摄
            previewState = 0
            cameraHandler.post {
                if (data != null) {
                    takePhoto(data)
                }
            }

        }
        cameraHandler.post {
            if (data != null) {
                checkBrightness(data)
            }
        }
    }

    fun startPreview(surface: CameraPreview2?) {
        surfaceProvider = surface
        cameraHandler.post { openCamera(0) }
    }

    fun stopPreviewAsync() {
        cameraHandler.post { stopPreview() }
    }

    fun stopPreview() {
        // Removes only messages posted with this as their token, which are the delayed
        // restartPreview retries from handlePreviewError, so a stop cancels pending reopen
        // attempts.
        cameraHandler.removeCallbacksAndMessages(this)
        // Clearing the focus controller's listener detaches the shake sensor from this engine
        // before the camera goes away.
        val controller = ShakeSensorManager.getInstance(context).focusController
        controller?.listener= null
        focusState = 0
        previewState = 0
        try {
            if (camera != null) {
                // z marks a stop in the action trail. The preview callback is removed before
                // stopping and releasing the camera.
                cameraAction.append("z")
                camera?.setPreviewCallback(null)
                camera?.stopPreview()
                camera?.release()
                camera = null
                TtLog.logDebug(TAG, "stopPreview:...停止预览...")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查是否可以设置自动对焦
     */
    fun trySetAutoFocus(): Boolean {
        var autoFocus = false
        // Requires an open camera. Scans the supported focus modes for FOCUS_MODE_AUTO, and a null
        // list counts as unsupported. On a match it also sets focusMode, so each call has that
        // side effect.
        val supportedFocusModes = camera!!.parameters.supportedFocusModes
        if (supportedFocusModes != null) {
            for (i in supportedFocusModes.indices) {
                if (Camera.Parameters.FOCUS_MODE_AUTO == supportedFocusModes[i]) {
                    Log.i("JCameraView", "FocusMode supported ${Camera.Parameters.FOCUS_MODE_AUTO}")
                    autoFocus = true
                    break
                }
            }
            if (!autoFocus) {
                Log.i("JCameraView", "FocusMode not supported ${Camera.Parameters.FOCUS_MODE_AUTO}")
            }
        }
        if (autoFocus) {
            focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
        return autoFocus
    }

    // Same teardown as stopPreview but without cancelling queued messages, then reopens at once on
    // the calling thread; handlePreviewError posts it to the camera thread.
    private fun restartPreview(retryTimes: Int) {
        val controller = ShakeSensorManager.getInstance(context).focusController
        controller?.listener= null
        focusState = 0
        previewState = 0
        try {
            if (camera != null) {
                cameraAction.append("z")
                camera?.setPreviewCallback(null)
                camera?.stopPreview()
                camera?.release()
                camera = null
                TtLog.logDebug(TAG, "stopPreview:...停止预览...")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        openCamera(retryTimes)
    }

    fun openCamera(retryTimes: Int) {
        // Counts this attempt: openCamera(0) passes 1 to handlePreviewError if it fails.
        val retries = retryTimes + 1
        val isSuccess: Pair<Boolean, String?>
        // An already open camera skips configuration and goes straight to binding the texture and
        // starting preview.
        if (camera != null) {
            isSuccess = Pair.create(true, "")
        } else {
            isSuccess = try {
                cameraAction.append("a")
                camera = CameraUtils.openCamera(0)
                if (camera == null) {
                    previewState = -1
                    Pair.create(false, "CameraParamUtil.getCameraInstance() Camera instance is null")
                } else {
                    val param = camera!!.parameters
                    if (previewSize == null) {
                        previewSize = CameraUtils.getPreviewSize(param, context)
                    }
                    // When this is false, display orientation is set to 90 degrees, and so is
                    // picture rotation if JPEG is supported. When true, both are left unchanged.
                    val random = DeviceRotation.isAutoRotate(context)
                    param.setPreviewSize(previewSize!!.width, previewSize!!.height)

                    if (trySetAutoFocus()) {
                        param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                    } else {
                        camera?.parameters?.supportedFocusModes
                    }
                    val supportedPictureFormats = param.getSupportedPictureFormats()
                    if (CameraUtils.isFormatSupported(supportedPictureFormats, ImageFormat.JPEG)) {
                        param.setPictureFormat(ImageFormat.JPEG)
                        param.jpegQuality = 100
                        if (!random) {
                            param.setRotation(90)
                        }
                    }
                    camera?.setParameters(param)
                    camera?.setPreviewCallback(this)
                    // 设置旋转
                    if (!random) camera?.setDisplayOrientation(90)
                    TtLog.logDebug(TAG, "initCamera:")
                    Pair.create(true, "")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Pair.create(false, e.message)
            }
        }


        try {
            if (isSuccess.first) {
                if (camera == null) {
                    handlePreviewError(retries, "Camera 实例为空")
                    return
                }
                // surfaceProvider must have been set through startPreview; a null one throws here,
                // and the catch below treats it as a failed attempt.
                camera?.setPreviewTexture(surfaceProvider!!.getSurfaceTexture())
                camera?.startPreview()
                callback?.apply {
                    if (this is CameraViewEngine) {
                        onPreviewSize(previewSize!!.width, previewSize!!.height)
                    }
                }
                if (cameraActionRecord != null && !cameraActionRecord.contains("b")) {
                    cameraActionRecord += "b"
                }
                // The autofocus result arrives in onAutoFocus, which moves focusState from 1 to 2
                // or 3.
                camera?.autoFocus(this)
                cameraAction.append("b") // 启动对焦
                focusState = 1 // 启动对焦
                if (trySetAutoFocus()) {
                    // Only cameras that support FOCUS_MODE_AUTO are hooked to the shake sensor,
                    // through previewCallback.
                    ShakeSensorManager.getInstance(context).focusController?.listener = previewCallback
                }
                previewState = 1
                TtLog.logDebug(TAG, "******** 预览成功 retryTimes = $retries")
            } else {
                handlePreviewError(retries, isSuccess.second)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            handlePreviewError(retries, e.message)
        }
    }

    val previewCallback = SensorCallback(this)

    /** The shake sensor's hook into this camera (MotionFocusController cancels and restarts its autofocus). */
    class SensorCallback(@JvmField val handle: CameraEngineImpl) : ShakeSensorManager.Callback2


    private fun checkBrightness(data: ByteArray) {
        listener?.apply {
            // Runs at most once per 800 ms. Only the first width*height bytes are sampled, which
            // is the luma plane of an NV21 frame, with a stride of height/100 rounded down.
            if (System.currentTimeMillis() - lastBrightnessCheck > 800) {
                // 第一帧数据
                if (lastBrightnessCheck == 0L) {
                    lastBrightnessCheck = System.currentTimeMillis()
                } else {

                    lastBrightnessCheck = System.currentTimeMillis()
                    val area = previewSize!!.width * previewSize!!.height
                    var total = 0
                    val step = (previewSize!!.height / 100f)
                    if (data != null) {
                        val size = if (data.size < area) data.size else area

                        var i = 0
                        var count = 0
                        while (i < size) {
                            total += (data[i].toInt() and 0xFF)
                            count++
                            i += step.toInt()
                        }
                        // Example: 1280x720 with every luma byte at 100 gives step 7.2 and a
                        // stride of 7. That is 131658 samples, total 13165800, and
                        // 13165800/131658 = 100. This is at least 70, so the
                        // result is not low light.
                        val averageBrightness = total.toFloat() / count
                        val isLowLight = averageBrightness < 70

                        mainHandler.post {
                            this@CameraEngineImpl.listener?.onBrightnessCallback(isLowLight)
                        }
                    }
                }


            }
        }
    }

    // Retries while retryTimes is below 6, delaying each retry by retryTimes*300 ms. Starting from
    // openCamera(0), the retries wait 300, 600, 900, 1200 and 1500 ms. The sixth failure sets
    // previewState to -1 and reports onOpenCameraError(6, errMsg) on the main thread.
    fun handlePreviewError(retryTimes: Int, errMsg: String?) {
        if (retryTimes < 6) {
            Log.w(TAG, "******** 预览失败 并重试 retryTimes = $retryTimes errMsg:$errMsg")
            // Using this as the token lets stopPreview cancel a pending retry.
            cameraHandler.postAtTime({ restartPreview(retryTimes) }, this,
                SystemClock.uptimeMillis() + (retryTimes * 300).toLong())
        } else {
            previewState = -1
            mainHandler.post {
                listener?.onOpenCameraError(retryTimes, errMsg)
            }
        }
    }

    // Encodes the NV21 frame as a JPEG at quality 100, then decodes it as RGB_565, which uses two
    // bytes per pixel.
    private fun takePhoto(data: ByteArray) {
        TtLog.logInfo(TAG, "takePhoto cameraAction:$cameraAction focusModel:$focusMode")
        val random = DeviceRotation.isAutoRotate(context)
        val rotation = if (random) 90 else 0

        val width = previewSize!!.width
        val height = previewSize!!.height
        val image = YuvImage(data, ImageFormat.NV21, width, height, null)

        val stream = ByteArrayOutputStream()
        image.compressToJpeg(Rect(0, 0, image.width, image.height), 100, stream)

        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
        }

        var bitmap: Bitmap? = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().size, options)

        // With auto-rotate on, rotation is 90 and rot is 0, so the bitmap is kept as is. Otherwise
        // rot is 90 and the bitmap is turned a quarter turn about its center.
        val rot = 90 - rotation
        if (rot != 0 && bitmap != null) {
            val matrix = Matrix().apply {
                postRotate(rot.toFloat())
                setRotate(rot.toFloat(), bitmap.width / 2.0f, bitmap.height / 2.0f)
            }

            val transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap can return its source object unchanged, so the source is recycled only
            // when a new bitmap was made.
            if (bitmap != transformed) {
                bitmap.recycle()
            }
            bitmap = transformed
        }

        try {
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val finalBitmap = bitmap
        // The bitmap is null if decoding failed, and the listener receives it either way.
        mainHandler.post {
            listener?.onTakePhoto(finalBitmap, null)
        }

    }

    companion object {
        private const val TAG = "CameraEngineImpl"
    }
}
