/*
 * Renders a view to a bitmap and saves it to a .jpg file in the app's external "photo" directory
 * on an IO thread. It then uploads that file from the main thread as a picture. The listener
 * receives the uploaded path. The local file is deleted once the upload reports success or
 * failure. A save failure is only logged, and the listener hears nothing.
 */
package com.garrora.xol.newclass.utility

import android.graphics.Bitmap
import android.view.View
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.aliyun.AliyunUploadManager
import com.garrora.xol.base.business.utility.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Told the uploaded capture's path (the courseware controllers report it as the screenshot's URL). */
interface CaptureUploadListener {
    fun onSuccess(url: String?)
}

fun View.captureAndUpload(listener: CaptureUploadListener?) {
    // If the view yields no bitmap, nothing is saved or uploaded and the listener is never called.
    ImageUtils.view2Bitmap(this)?.let { bitmap ->
        Observable.create<File> {
            val destDir = File(OnlineApplication.APPLICATION.getExternalFilesDir("photo")?.absolutePath)
            if (!destDir.exists()) {
                // mkdir creates only the last directory level, not missing parents.
                destDir.mkdir()
            }

            // The millisecond timestamp keeps names distinct unless two captures start in the same
            // millisecond.
            val storageFile = File(destDir, "online_" + System.currentTimeMillis() + ".jpg")
            // A failed save becomes an error signal, so the upload step never runs for that
            // capture.
            if (FileUtil.saveBitmap(bitmap, storageFile.absolutePath, true)) {
                it.onNext(storageFile)
                it.onComplete()
            } else {
                it.onError(RuntimeException())
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of observeOn; "it" is the saved file.
                    AliyunUploadManager.getInstance().uploadFile(it.absolutePath,
                                                                 AliyunUploadManager.FileType.PICTURE,
                                                                 object : AliyunUploadManager.PostResultListener() {
                                                                     // The uploaded path reaches the listener here, not
                                                                     // from onSuccess.
                                                                     override fun path(path: String) {
                                                                         listener?.onSuccess(path)
                                                                         LogUtil.d("uploadFilePath") { path }
                                                                     }

                                                                     override fun onSuccess(uploadFilePath: String) {
                                                                         super.onSuccess(uploadFilePath)
                                                                         // The super call runs first, then the local copy is
                                                                         // removed; onFailure does the same, so no capture
                                                                         // file is kept either way.
                                                                         it.delete()
                                                                     }

                                                                     override fun onFailure() {
                                                                         super.onFailure()
                                                                         it.delete()
                                                                     }
                                                                 })
                }, {
                    LogUtil.d("uploadFilePath") { "onerror" }
                })
    }
}
