/*
 * Takes one screenshot through screen capture while running as a foreground service.
 * onStartCommand first calls createNotificationChannel to go foreground, then init to size and
 * build a fresh ImageReader, then opens a MediaProjection from the "code" and "data" extras and
 * mirrors the screen into the reader's surface. The first frame that arrives schedules
 * takeScreenShot one second later. takeScreenShot copies the frame into a Bitmap and always closes
 * the reader, the projection and the display. The result is saved, reported through the static
 * MediaProjectionScaptureFragment.mCallBack, and the service then stops itself, so each start
 * yields at most one capture.
 */
package com.garrora.xol.newclass.newclassroom.capture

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
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.newclass.online.model.CloseScreenFragmentBean
import com.garrora.xol.newclass.utility.ScreenUtils
import com.garrora.xol.newclass.utility.projection.MediaProjectionScaptureFragment

class ScreenRecorderService : Service() {

    /**
     * Mirror of the screen created in onStartCommand; released in takeScreenShot's finally block.
     */
    private var display: VirtualDisplay? = null

    /**
     * Only one projection is kept: onStartCommand stops any previous one before opening a new one,
     * and takeScreenShot and onDestroy stop it and set it to null.
     */
    private var mediaMediaProjection: MediaProjection? = null;
    private var projectionManager: MediaProjectionManager? = null;


    /**
     * Rebuilt on every init call; its surface is the target of the virtual display, so init must
     * run before createVirtualDisplay.
     */
    private lateinit var imageReader: ImageReader
    /**
     * Filled by init from the current display metrics and used for both the reader and the virtual
     * display, so the captured frame matches the screen size.
     */
    private var width = 0
    private var height = 0
    private var dpi = 0

    override fun onCreate() {
        super.onCreate()
    }

    fun init() {
        projectionManager = application?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val metrics = resources.displayMetrics
        width = metrics.widthPixels
        height = metrics.heightPixels
        dpi = metrics.densityDpi
        // A repeated onStartCommand calls init again, so the previous reader is closed before it
        // is replaced.
        if (this::imageReader.isInitialized) imageReader.close()
        imageReader =
            ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        // The first frame schedules a capture 1000 ms later on the main thread instead of reading
        // it at once, and removes this listener so later frames schedule nothing. takeScreenShot
        // closes the reader, so the scheduled capture ends the projection.
        imageReader.setOnImageAvailableListener({ reader ->
            reader.setOnImageAvailableListener(null, null)
            Handler(Looper.getMainLooper()).postDelayed({
                var bitmap = takeScreenShot()
                ScreenUtils.save2Media(bitmap, applicationContext)
                // saveAppPic's returned path decides success; the result of save2Media is not
                // checked.
                var appPath = ScreenUtils.saveAppPic(bitmap)
                // Only a successful app-side save reports the path and closes the screenshot
                // fragment; a failed one reports failure. Either way the service stops.
                if (appPath == null) {
                    MediaProjectionScaptureFragment.mCallBack?.onResult(false, "")
                    stopForeground(true)
                    stopSelf()
                    return@postDelayed
                }

                MediaProjectionScaptureFragment.mCallBack?.onResult(true,appPath)
                LiveDataBus.get().with("close_screenshot_fragment").postValue(CloseScreenFragmentBean(true))
                stopForeground(true)
                stopSelf()
            }, 1000)
        }, null)

    }

    private fun takeScreenShot(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // If any step throws, the error is printed and the method returns the bitmap reached
            // so far: null if the failure came before the first createBitmap.
            val image: Image = imageReader.acquireLatestImage()
            val width = image.width
            val height = image.height
            val planes = image.planes
            val buffer = planes[0].buffer
            val pixelStride = planes[0].pixelStride
            val rowStride = planes[0].rowStride
            // Rows can carry padding. For example, width 1080, pixelStride 4 and rowStride 4352
            // give rowPadding 4352 - 4320 = 32 bytes, so the buffer is copied into a bitmap 1080 +
            // 32/4 = 1088 pixels wide.
            val rowPadding: Int = rowStride - pixelStride * width
            bitmap = Bitmap.createBitmap(
                width + rowPadding / pixelStride,
                height,
                Bitmap.Config.ARGB_8888,
            )
            bitmap.copyPixelsFromBuffer(buffer)
            // Crops the padded bitmap back to the real width. For example, 1088 becomes 1080,
            // which drops the padding columns at the right edge.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            image.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether the copy succeeded or failed, so one call always ends the capture
            // session. Any later frame has no reader to land in.
            imageReader.close()
            if (mediaMediaProjection != null) {
                mediaMediaProjection!!.stop()
                mediaMediaProjection = null
            }
            display?.release()
            imageReader.setOnImageAvailableListener(null, null)
        }
        return bitmap
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        init()
        if (intent != null) {
            val code = intent.getIntExtra("code", -1)
            // Precondition: the start intent must carry a "data" Intent, or the !! throws.
            val data = intent.getParcelableExtra<Intent>("data")!!
            if (mediaMediaProjection != null) {
                mediaMediaProjection!!.stop()
                mediaMediaProjection = null
            }
            // A null result leaves display unset. In that case no frame ever arrives and the
            // delayed capture never runs.
            mediaMediaProjection = projectionManager?.getMediaProjection(code, data)
            if (mediaMediaProjection != null) {
                display = mediaMediaProjection!!.createVirtualDisplay(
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

    /**
     * 创建前台通知
     */
    private fun createNotificationChannel() {
        // On Android O and above, startForeground needs a notification tied to an existing
        // channel. The channel id is therefore set on the builder and the channel is registered
        // before build.
        val builder = Notification.Builder(applicationContext)
        // 通过id创建channel
        val id = "notification_id"
        val name = "notification_name"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(id)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(mChannel)
        }
        val notification = builder.build() // 获取构建好的通知
        notification.defaults = Notification.DEFAULT_SOUND // 设置为默认的声音
        // 参数一：唯一的通知标识；参数二：通知消息。
        startForeground(110, notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static callback so the fragment is not called after the service is gone. It
        // also stops a projection that is still open if the service is destroyed before capturing.
        MediaProjectionScaptureFragment.mCallBack = null
        if (mediaMediaProjection != null) {
            mediaMediaProjection!!.stop()
            mediaMediaProjection = null
        }
        stopForeground(true)
    }
}
