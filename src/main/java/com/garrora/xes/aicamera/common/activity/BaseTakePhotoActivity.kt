/*
 * Base activity for taking or picking a photo, then compressing it and optionally uploading it. A
 * camera shot arrives in onTakePhoto and is saved to a cache file on the IO dispatcher. Back on
 * the main thread, the bitmap is recycled and compressPhoto runs Luban, whose result goes to the
 * subclass through onLuBanCompressListener. Album picks come back through onActivityResult, and
 * each one goes to onSelectPictureSuccess and then compressPhoto. Subclasses call uploadFile to
 * send a file to OSS and get the outcome in onOssUploadListener. The camera preview is started in
 * onResume, stopped in onPause and released in onDestroy.
 */
package com.garrora.xes.aicamera.common.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garrora.camera.callback.CameraListener
import com.garrora.camera.manager.CameraPreviewManager
import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.saas.corebusiness.net.oss.OSSService
import com.garrora.saas.corebusiness.utils.AppLogReportManager
import com.garrora.saas.corebusiness.utils.XesRequestPermissionHelper
import com.garrora.xes.app.common.utils.BitmapUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.picker.album.model.PhotoInfo
import com.garrora.xes.app.resource.base.BaseActivity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Describe: 拍照基类Activity
 * 实现压缩和oss上传功能
 **/
abstract class BaseTakePhotoActivity : BaseActivity(),
        CameraListener {

    /**
     * Prefix for every log line in this class, including the local log written by reportLog.
     */
    val TAG = "[AI拍照]"
    /**
     * onActivityResult only handles album results returned with this request code.
     */
    val REQUEST_CODE_SELECT_PHOTO = 1002

    /**
     * 相机预览管理器 用于操作相机预览
     */
    protected val cameraPreviewManager: CameraPreviewManager by lazy {
        // Lazy, so the manager is built on first use. Registering this activity as its listener is
        // what routes onTakePhoto, getRotate and onBrightnessCallback here.
        CameraPreviewManager(activity).apply {
            setCameraListener(this@BaseTakePhotoActivity)
        }
    }

    override fun initEventAndData() {
        setHasToolBar(false)
        setFullScreen(true)
        setStatusBarColor(Color.TRANSPARENT)
        // Clears the folder that compressPhoto writes into, so output from earlier sessions does
        // not pile up. The delete runs on the IO dispatcher to keep file work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            FileUtil.deleteDir(getExternalFilesDir("aiCorrect").toString())
        }
    }

    /**
     * Runs the action on the main thread after the delay (ms), through the screen's window.
     */
    fun postDelayed(action: Runnable, delayMillis: Long) {
        window.decorView.postDelayed(action, delayMillis)
    }

    /** The loading dialog the back key does not close, with no text. */
    fun showLoadingDialogNoBack() {
        showLoadingDialogNoBack("")
    }

    /**
     * 申请相机权限
     * @param block 权限申请通过的回调
     */
    fun requestCameraPermission(block: () -> Unit) {
        // The first lambda runs on grant. The second lambda re-checks the real CAMERA permission
        // state, so block still runs if the permission is in fact granted; otherwise the user only
        // sees a toast.
        XesRequestPermissionHelper.requestCamera(this, {
            block()
        }, {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                block()
            } else {
                ToastUtil.show(applicationContext, "相机无权限，请设置开启")
            }
        }, false)
    }

    /**
     * 压缩拍照或者相册选择的图片
     * @param imageFile 需要压缩的文件
     */
    private fun compressPhoto(imageFile: File) {
        val originTime = System.currentTimeMillis()
        // Luban writes the compressed copy into the aiCorrect external files folder, and both
        // outcomes are forwarded to the subclass.
        Luban.with(this)
                .load(imageFile)
                .setTargetDir(getExternalFilesDir("aiCorrect").toString())
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        LogUtil.d(TAG, "开始压缩")
                    }

                    override fun onSuccess(file: File?) {
                        val nowTime = System.currentTimeMillis()
                        LogUtil.d(TAG, "压缩成功,耗时:" + (nowTime - originTime))
                        // On success the subclass receives the compressed file's path, not the
                        // input path.
                        onLuBanCompressListener(true, file?.absolutePath!!)
                    }

                    override fun onError(e: Throwable?) {
                        LogUtil.d(TAG, "压缩失败：${e?.message}")
                        // On failure the original path is passed, so the subclass can still fall
                        // back to the uncompressed file.
                        onLuBanCompressListener(false, imageFile.absolutePath, "压缩失败")
                    }

                }).launch()
    }

    /**
     * 上传文件
     * @param filePath 需要上传的文件路径
     */
    fun uploadFile(filePath: String) {
        // This early return and the missing-file branch report failure without calling
        // hideLoadingDialog. Only the OSS callbacks hide it, so callers must handle the dialog in
        // those two cases.
        if (!NetworkUtil.isNetAvailable(applicationContext)) {
            onOssUploadListener(false, filePath, "网络不可用，请切换网络后再试")
            return
        }
        val originTime = System.currentTimeMillis()

        val file = File(filePath)
        if (file.exists()) {
            // runOnUiThread makes the dialog change and the subclass callback happen on the main
            // thread, whatever thread OSSService calls back on.
            OSSService.uploadFile(file, "defaultKey", object : OSSService.Callback {
                override fun onSucc(url: String) {
                    runOnUiThread {
                        hideLoadingDialog()
                        val nowTime = System.currentTimeMillis()
                        LogUtil.d(TAG, "上传成功:$url,耗时:" + (nowTime - originTime))
                        onOssUploadListener(true, url)
                    }
                }

                override fun onFail(msg: String) {
                    runOnUiThread {
                        val nowTime = System.currentTimeMillis()
                        LogUtil.d(TAG, "上传失败:$msg,耗时:" + (nowTime - originTime))
                        hideLoadingDialog()
                        // On failure the local path is passed where a URL would go, matching the
                        // onOssUploadListener contract; the failure is also reported.
                        onOssUploadListener(false, filePath, "上传失败")
                        reportLog("OSS上传失败", "文件地址$filePath,$msg")
                    }
                }
            })
        } else {
            onOssUploadListener(false, filePath, "文件不存在")
        }
    }

    /**
     * 拍照
     * 此处仅实现对拍照图片的基本存储和处理，加载和解析请子类自行实现
     * @param bitmap 拍照后的图片信息
     */
    override fun onTakePhoto(bitmap: Bitmap) {
        val originTime = System.currentTimeMillis()
        LogUtil.d(TAG, "拍照成功，保存图片")
        // Writing the bitmap is file IO, so it runs on the IO dispatcher. A random UUID name keeps
        // successive shots from overwriting each other.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fileName = UUID.randomUUID().toString() + ".jpg"
                val photoFile: File = File(getAbleCacheDir(activity), fileName)
                BitmapUtils.saveBitmap(bitmap, photoFile.absolutePath)
                val nowTime = System.currentTimeMillis()
                LogUtil.d(TAG, "拍照成功，保存图片,耗时:" + (nowTime - originTime))
                // Back on the main thread, the bitmap can be recycled because the file now holds
                // its pixels; compression then starts from that file.
                withContext(Dispatchers.Main) {
                    photoFile?.let {
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        //执行压缩
                        compressPhoto(it)
                    } ?: run {
                        LogUtil.d(TAG, "图片获取失败,请重新拍照")
                        ToastUtil.show(applicationContext, "图片获取失败，请重新拍照")
                        hideLoadingDialog()
                    }
                }
            } catch (e: Exception) {
                // Any exception during saving lands here. The user is told, the dialog is hidden,
                // and the preview is restarted so another photo can be taken. The error is then
                // reported.
                withContext(Dispatchers.Main) {
                    ToastUtil.show(applicationContext, "图片获取失败，请重新拍照")
                    hideLoadingDialog()
                    //重新开始拍照
                    cameraPreviewManager.startCamera()
                    reportLog("拍照保存失败", "保存Bitmap异常：" + e.message)
                }
            }
        }
    }

    override fun getRotate(): Int {
        // Rotation handed to the camera manager: 0 when CoreBusiness.isPhone() is true, otherwise
        // 90.
        return if (CoreBusiness.isPhone()) 0 else 90
    }

    /**
     * Brightness changes are ignored here; subclasses may override this to react.
     */
    override fun onBrightnessCallback(isDark: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // The preview is restarted on every resume, paired with the stop in onPause. Start
        // failures are reported instead of crashing the activity.
        try {
            // 启动相机失败时捕获并上报
            cameraPreviewManager.startCamera()
            cameraPreviewManager.onStart()
        } catch (e: Exception) {
            reportLog("相机预览启动失败", "onResume: " + e.message)
        }
    }

    override fun onPause() {
        super.onPause()
        cameraPreviewManager.stopCamera()
        cameraPreviewManager.onStop()
    }

    override fun onDestroy() {
        // The manager is released before the base class tears down the activity.
        cameraPreviewManager.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, such as a cancelled pick, is ignored.
        if (data == null) return
        try {
            when (requestCode) {
                REQUEST_CODE_SELECT_PHOTO -> {
                    //选择图片后的返回
                    val photoList = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo?>?
                    if (!photoList.isNullOrEmpty()) {
                        // Each selected photo gets its own loading dialog, subclass notification
                        // and compression, so onLuBanCompressListener fires once per photo. A null
                        // entry throws at the !! and is reported by the catch below.
                        for (photoInfo in photoList) {
                            showLoadingDialogNoBack()
                            val photoFile = File(photoInfo!!.absolutePath)
                            //添加一个回调用于处理图片选择后的信息
                            onSelectPictureSuccess(photoFile)
                            compressPhoto(photoFile)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportLog("图片选择失败", "onActivityResult: " + e.message)
        }
    }

    /**
     * Uses the external cache folder when external storage is mounted, otherwise internal cache.
     * The result is null only if context is null.
     */
    private fun getAbleCacheDir(context: Context?) =
            when {
                isExternalStorageWritable() -> context?.externalCacheDir
                else -> context?.cacheDir
            }

    /* Checks if external storage is available for read and write */
    private fun isExternalStorageWritable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * 上报异常
     */
    fun reportLog(content: String, error: String) {
        // Writes a local log, then sends a report whose sub-module is the concrete subclass name,
        // so reports show which screen failed.
        LogUtil.d(TAG, "AI拍照 content：${content}error：${error}")
        AppLogReportManager.log().addMainModule("AI拍照")
                .addSubModule(this.javaClass.simpleName)
                .addContent(content)
                .addObject("error", error)
                .report()
    }

    /**
     * 图片压缩的回调
     * @param isSuccess 是否成功
     * @param filePath 输出的本地路径，成功的话返回压缩过后的路径 失败则返回原本的路径
     * @param msg 消息信息 默认为空 若失败会有压缩失败提示
     */
    protected abstract fun onLuBanCompressListener(isSuccess: Boolean, filePath: String, msg: String = "")

    /**
     * oss上传的回调
     * @param isSuccess 是否成功
     * @param url oss上传返回的地址 失败则返回本地路径
     * @param msg 消息信息 默认为空 失败时返回失败提示
     */
    protected abstract fun onOssUploadListener(isSuccess: Boolean, url: String, msg: String = "")

    /**
     * 选择图片成功的回调
     * 处理选择完成的图片文件
     * @param file 选择的图片文件信息
     */
    protected abstract fun onSelectPictureSuccess(file: File)
}
