/*
 * Process-wide manager that downloads per-type, per-level Lottie images into the app's files
 * directory and, when such an image exists, builds a view resource from stored json rewritten to
 * point at it. toLoadResource names the file with Folder.getFilename and hands it to FileDownLoad,
 * reporting results through the DownloadWatcher; getResource later rebuilds the same name and
 * folder from LottieData. init must run before getResource or setResource, since while context is
 * null they return null or hide the view. Watchers are optional and release clears both.
 */
package com.tormetra.lele.basic_business.online.notice.lottie

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import com.tormetra.lele.basic_business.online.notice.log.DownloadWatcher
import com.tormetra.lele.basic_business.online.notice.log.LogWatcher
import com.tormetra.lele.basic_business.online.notice.lottie.model.LottieData
import com.tormetra.lele.basic_business.online.notice.lottie.model.LottieResource
import com.tormetra.lele.lib_base.business.OnlineApplication
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager
import com.tormetra.lele.lib_base.business.http.FileDownLoad
import com.tormetra.lele.lib_base.business.utility.LogUtil
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView

import java.io.File

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

/**
 *@desc : 动态 lottie 管理类
 */
class LottieManager {
    val tag = LottieManager::class.java.simpleName

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers share one manager.
         */
        val instance: LottieManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LottieManager() }
    }

    private var context: Context? = null

    private var downloadWatcher: DownloadWatcher? = null
    private var logWatcher: LogWatcher? = null

    /**
     * Returns this so calls can be chained after instance.
     */
    fun setLogWatcher(logWatcher: LogWatcher): LottieManager {
        this.logWatcher = logWatcher
        return this
    }

    fun init(context: Context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.applicationContext
    }

    fun release(){
        logWatcher = null
        downloadWatcher = null
    }

    fun setDownloadWatcher(downloadWatcher: DownloadWatcher?) {
        this.downloadWatcher = downloadWatcher
    }

    fun toLoadResource(url: String, type: String, level: Int) {
        val filename = Folder.getFilename(type, level, url)
        // Downloads always go to the autoGroup image folder. Example: type auto, level 3, url
        // .../a.png saves as filesDir/online_lottie/auto_group/images/auto_3.png.
        val imageSavePath = Folder.getImagePathAtData(OnlineApplication.APPLICATION, Identity.autoGroup)
        val saveFile = File(imageSavePath, filename)
        aliLog("download","url: $url, saveFile: ${saveFile.absolutePath}")
        toDownload(saveFile, url, type)
    }

    /**
     * The lock covers creating and starting each FileDownLoad on this instance.
     */
    @Synchronized
    private fun toDownload(save: File, url: String, type: String) {
        val fileDownLoad = FileDownLoad()
        fileDownLoad.setListener(object : FileDownLoad.FileDownloadListener {
            override fun complete(path: String) {
                // The watcher is read when the callback fires, so one set or cleared after the
                // download starts is the one notified.
                downloadWatcher?.onSucceed(url)
                aliLog("download","complete path: $path")
            }

            override fun fail(errCode: Int, errMsg: String) {
                downloadWatcher?.onFail(url)
                aliLog("download","fail code: $errCode, message: $errMsg")
            }

            // loadFail notifies the watcher but writes no log, unlike fail.
            override fun loadFail(errMsg: String) {
                downloadWatcher?.onFail(url)
            }

        })
        fileDownLoad.downLoadFile(save, url)
    }

    private fun aliLog(name:String,msg:String){
        AliyunLogManager.logger().addMainModule("Lottie").addSubModule(name)
            .addContent(msg).log()
        LogUtil.d("Lottie", "$name -> $msg")
    }

    fun setResource(lottieView: TALLottieAnimationView?, lottieData: LottieData) {
        // A null resource means the image is missing or the rewritten json did not parse; the view
        // is then made invisible, keeping its layout space.
        getResource(lottieData)?.let {
            lottieView?.visibility = View.VISIBLE
            // Each image is decoded straight from the download folder, with the asset's file name
            // appended to the folder path.
            lottieView?.setImageAssetDelegate { asset ->
                BitmapFactory.decodeFile(
                    it.images + File.separator + asset?.fileName
                )
            }
            lottieView?.imageAssetsFolder = it.images
            lottieView?.setAnimationFromJson(it.json, it.cacheKey)
        } ?: run {
            lottieView?.visibility = View.INVISIBLE
        }
    }

    fun getResource(lottieData: LottieData): LottieResource? {
        // Returns null until init has set the context.
        context ?: return null
        var res: LottieResource? = null
        logWatcher?.d(tag,"getResource() data: $lottieData")
        val imageName = Folder.getFilename(lottieData.type, lottieData.level, lottieData.url)
        logWatcher?.d(tag,"getResource() imageName: $imageName")
        val imageSavePath = Folder.getImagePathAtData(context!!, lottieData.identity)
        logWatcher?.d(tag,"getResource() imageSavePath: $imageSavePath")
        val images = imageSavePath + File.separator + imageName
        logWatcher?.d(tag,"getResource() imagesPath: $images")
        val imageFile = File(images)
        val jsonSavePath = Folder.getJsonPathAtData(context!!, lottieData.identity)
        val jsonFile = File(jsonSavePath)
        // The stored json is read even when the image is absent; a missing file gives an empty
        // string.
        val json = FileHelper.getJsonFromData(jsonFile.absolutePath)
        // Without the downloaded image or valid json the result is null, and setResource hides the view.
        if (imageFile.exists()) {
            logWatcher?.d(tag,"getResource() 图片存在修改 json")
            val setJson = setImage(json, imageName, lottieData.identity)
            // The rewritten json is parsed again as a check; if that fails, res stays null.
            if (runCatching { JSONObject(setJson) }.isSuccess) {
                res = LottieResource(imageSavePath, setJson, imageName)
            }
        } else {
            logWatcher?.d(tag,"getResource() 图片不存在使用默认的 json")
            aliLog(tag,"getResource() 图片不存在使用默认的 json")
        }
        return res
    }

    /**
     * Only the second entry of assets gets the new p value, and only when there are at least two
     * entries and the identity is emblem or autoGroup; otherwise the json is returned reserialised
     * but unchanged. Any parse error returns the original text.
     */
    private fun setImage(strJson: String, fileName: String, identity: Int): String {
        try {
            val json = JSONObject(strJson)
            val ja = json.getJSONArray("assets")
            if (ja.length() > 1 &&
                (identity == Identity.emblem || identity == Identity.autoGroup)
            ) {
                val jo = ja.getJSONObject(1)
                jo.put("p", fileName)
            }
            return json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            logWatcher?.e(tag, "setImage() 修改 json 图片失败, Exception: $e")
        }
        return strJson
    }

    /**
     * Copies every bundled image in the identity's asset folder, then its json, into filesDir;
     * files already there are kept, since copyAssetsToData skips them.
     */
    private fun assetsToData(context: Context, identity: Int) {
        val imageAssetPath = Folder.getImagePathAtAssets(identity)
        context.assets?.list(imageAssetPath)?.forEach {
            val filename = "$imageAssetPath/$it"
            FileHelper.copyAssetsToData(context, filename)
        }
        val filename = Folder.getJsonPathAtAssets(identity)
        FileHelper.copyAssetsToData(context, filename)
    }
}
