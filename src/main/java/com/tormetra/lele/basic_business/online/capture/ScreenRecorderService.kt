/*
 * Takes a single screenshot in a foreground service, using a screen-capture grant passed in its
 * start intent, saves it, and reports the saved path through a token-keyed callback.
 * onStartCommand posts the notification and calls init, which sizes an ImageReader to the display
 * metrics. It then builds a projection from the "code" and "data" extras and mirrors the screen
 * into a virtual display drawn on the reader's surface. The reader's first frame triggers a
 * delayed capture, which tears down reader, projection and display and then stops the service.
 * onStartCommand, onDestroy and the projection's stop callback all share cleanupMediaProjection.
 */
package com.tormetra.lele.basic_business.online.capture

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.tormetra.lele.basic_business.online.projection.MediaCallbackManager
import com.tormetra.lele.basic_business.online.utility.ScreenUtils

@Suppress("DEPRECATION")
class ScreenRecorderService : Service() {
    
    private val TAG = "ScreenRecorderService"
    private var mediaProjection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var projectionManager: MediaProjectionManager? = null
    /**
     * lateinit because init creates it; init closes any earlier reader first, so a repeated start
     * replaces rather than stacks readers.
     */
    private lateinit var imageReader: ImageReader
    private var width = 0
    private var height = 0
    private var dpi = 0
    
    // 调用方传来的 callbackToken，用于最后返回结果
    private var callbackToken: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    fun init() {
        projectionManager = application.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        
        val metrics = resources.displayMetrics
        width = metrics.widthPixels
        height = metrics.heightPixels
        dpi = metrics.densityDpi

        if (this::imageReader.isInitialized) imageReader.close()
        // The RGBA_8888 format matches the ARGB_8888 bitmap that takeScreenShot copies into byte
        // for byte; up to 2 images may be held at once.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        
        // The first frame schedules a capture 1000 ms later on the main thread and removes this
        // listener, so later frames schedule nothing.
        imageReader.setOnImageAvailableListener({
            it.setOnImageAvailableListener(null, null)
            // 延迟 1 秒后截图
            Handler(Looper.getMainLooper()).postDelayed({
                val bitmap = takeScreenShot()
                val path = ScreenUtils.saveAppPic(bitmap)
                
                // 通过 Token 找到对应的回调并发送结果
                callbackToken?.let { token ->
                    MediaCallbackManager.notifyResult(token, path != null, path)
                }
                
                // 任务完成，停止服务
                stopForeground(true)
                stopSelf()
            }, 1000)
        }, null)
    }

    /**
     * Returns null if any step throws, for example when no image is available yet; the finally
     * block closes the reader and projection either way, so each init allows one capture.
     */
    private fun takeScreenShot(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val image = imageReader.acquireLatestImage()
            val width = image.width
            val height = image.height
            val planes = image.planes
            val buffer = planes[0].buffer
            val pixelStride = planes[0].pixelStride
            val rowStride = planes[0].rowStride
            // Rows can be wider than the image in memory, e.g. width 1080, pixelStride 4,
            // rowStride 4352 gives rowPadding 4352 - 4320 = 32 bytes, i.e. 8 extra pixels per row.
            val rowPadding = rowStride - pixelStride * width
            
            // The bitmap is made as wide as a full buffer row (1088 in the example) so
            // copyPixelsFromBuffer reads the padded rows without skew.
            bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(buffer)
            // Crops the padding off again, keeping only the real width × height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            image.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            imageReader.close()
            mediaProjection?.stop()
            mediaProjection = null
            display?.release()
            imageReader.setOnImageAvailableListener(null, null)
        }
        return bitmap
    }

    /**
     * The builder's channel id and the created channel share the id "notification_id"; both steps
     * run only on API 26 and up.
     */
    private fun createNotificationChannel() {
        val builder = Notification.Builder(applicationContext)
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("notification_id")
        }

        // 8.0 及以上版本创建通知渠道
        if (Build.VERSION.SDK_INT >= 26) {
             val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
             val channel = NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW)
             notificationManager.createNotificationChannel(channel)
        }

        val notification = builder.build()
        notification.defaults = Notification.DEFAULT_SOUND

        // 启动前台通知
        startForeground(110, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        init() // 先初始化环境

        intent?.let {
            val resultCode = it.getIntExtra("code", -1)
            // The "data" extra is required; a missing one throws here.
            val data = it.getParcelableExtra<Intent>("data")!!
            // The token is only replaced when the intent carries one, so an earlier token stays in
            // use otherwise.
            val token = it.getStringExtra("CALLBACK_TOKEN")
            if (token != null) {
                callbackToken = token
            }

            // Releases any projection from an earlier start before asking for a new one.
            cleanupMediaProjection()
            mediaProjection = projectionManager?.getMediaProjection(resultCode, data)
            mediaProjection?.registerCallback(mediaProjectionCallback, null)
            
            // Mirroring into imageReader.surface is what produces the first frame that fires the
            // listener set in init.
            mediaProjection?.let { projection ->
                display = projection.createVirtualDisplay(
                    "ScreenShot",
                    width,
                    height,
                    dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.surface,
                    null,
                    null
                )
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        cleanupMediaProjection()
        super.onDestroy()
        stopForeground(true)
    }

    /**
     * The callback is unregistered before stop(), so stopping here does not call back into onStop
     * and re-enter this method.
     */
    private fun cleanupMediaProjection() {
        display?.release()
        if (null != mediaProjection) {
            mediaProjection?.unregisterCallback(mediaProjectionCallback)
            mediaProjection?.stop()
            mediaProjection = null
        }
    }

    /**
     * Runs when the projection is stopped from outside this service, releasing the display and
     * projection.
     */
    private val mediaProjectionCallback = object : MediaProjection.Callback() {
        override fun onStop() {
            cleanupMediaProjection()
        }
    }
}
