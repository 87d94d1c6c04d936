/*
 * Copies bundled Lottie images and json from assets into app data for the emblem and autoGroup
 * identities, downloads further images into data folders, and builds Lottie resources from those
 * files. One shared instance keeps the application context that init stores, and getResource
 * returns null until init has run. Downloads name the saved file with Folder.getFilename from
 * type, level and url, and getResource rebuilds that same name from a LottieData to find the
 * image. When the image exists, the json's second asset is pointed at it and setResource loads the
 * result into the view; otherwise the view is hidden.
 */
package com.garrora.xol.newclass.online.notice.lottie

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.tormetra.lele.lib_base.business.global.EmblemModel
import com.garrora.xol.base.business.http.FileDownLoad
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.base.business.view.TALLottieAnimationView
import com.garrora.xol.newclass.online.notice.log.DownloadWatcher
import com.garrora.xol.newclass.online.notice.log.LogWatcher
import com.garrora.xol.newclass.online.notice.lottie.model.LottieData
import com.garrora.xol.newclass.online.notice.lottie.model.LottieResource
import org.json.JSONObject
import java.io.File

class LottieManager {

    val tag = "LottieManager"

    /**
     * Set only by init; getResource returns null while it is null.
     */
    private var context: Context? = null

    private var logWatcher: LogWatcher? = null

    fun setLogWatcher(logWatcher: LogWatcher): LottieManager {
        this.logWatcher = logWatcher
        return this
    }

    fun init(context: Context) {
        // Keeping the application context stops this long-lived shared instance from holding on to
        // an Activity.
        this.context = context.applicationContext

        assetsToData(context, Identity.emblem)

        assetsToData(context, Identity.autoGroup)
    }

    companion object {
        /**
         * Created once, on first access, under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LottieManager() }
    }

    /**
     * Clears only the watchers, so callbacks and error reports stop; the stored context stays set.
     */
    fun release() {
        logWatcher = null
        downloadWatcher = null
    }


    private var downloadWatcher: DownloadWatcher? = null

    fun setDownloadWatcher(downloadWatcher: DownloadWatcher?) {
        this.downloadWatcher = downloadWatcher
    }

    /**
     * A null list does nothing; each emblem is saved in the emblem image folder under the name
     * getResource later looks up.
     */
    fun toLoadEmblemResource(emblemList: List<EmblemModel>?) {
        emblemList ?: return

        for (emblemModel in emblemList) {

            val url = emblemModel.emblemUrl
            val type = emblemModel.type
            val level = emblemModel.level

            val fileName = Folder.getFilename(type, level, url)
            // Uses the application object rather than the stored context, so downloads do not
            // depend on init having run.
            val imagePath = Folder.getImagePathAtData(OnlineApplication.APPLICATION, Identity.emblem)
            //图集
            val saveFile = File(imagePath, fileName)
            aliLog("download", "emblemModel: $emblemModel, saveFile: ${saveFile.absolutePath}")
            toDownload(saveFile, url, type)
        }
    }


    /**
     * Same naming as the emblem path, but for one resource saved in the autoGroup folder.
     */
    fun toLoadResource(url: String, type: String, level: Int) {

        val fileName = Folder.getFilename(type, level, url)
        val imagePath = Folder.getImagePathAtData(OnlineApplication.APPLICATION, Identity.autoGroup)
        val saveFile = File(imagePath, fileName)
        aliLog("download", "url: $url, saveFile: ${saveFile.absolutePath}")
        toDownload(saveFile, url, type)
    }

    @Synchronized
    private fun toDownload(save: File, url: String, type: String) {
        // Each call gets its own loader and listener, so the url and type in the callbacks always
        // belong to this request.
        val load = FileDownLoad()
        load.setListener(object : FileDownLoad.FileDownloadListener() {
            override fun complete(path: String) {
                downloadWatcher?.onSucceed(url)
                aliLog("download", "complete path: $path")
            }

            override fun fail(code: Int, message: String) {
                downloadWatcher?.onFail(url)
                aliLog("download", "fail code: $code, message: $message")
                // Error code "1" reports a failed download for this type; getResource reports "2"
                // when the image is missing.
                logWatcher?.onError(type, "1")
            }

            // Here only the download watcher hears of the failure; nothing is logged and no error
            // code is sent.
            override fun loadFail(message: String) {
                downloadWatcher?.onFail(url)
            }
        })
        load.downLoadFile(save, url)
    }

    private fun aliLog(name: String, msg: String) {
        // Each message goes to the Aliyun log under main module "Lottie", and is also written to
        // the debug log.
        AliyunLogManager.logger()
                .addMainModule("Lottie").addSubModule(name)
                .addContent(msg)
                .log()
        LogUtil.d("Lottie") { "$name -> $msg" }
    }


    fun setResource(lottieView: TALLottieAnimationView?, data: LottieData) {

        // Unparseable json hides the view like a missing image.
        getResource(data)?.takeIf { runCatching { JSONObject(it.json) }.isSuccess }?.apply {
            // With a null view these calls do nothing, but the lookup and json check above still
            // run.
            lottieView?.visibility = View.VISIBLE
            lottieView?.setCustomImg(true)
            // Each image the animation asks for is decoded from the images folder by its file
            // name.
            lottieView?.setImageAssetDelegate { asset ->
                BitmapFactory.decodeFile(images + File.separator + asset?.fileName)
            }
            lottieView?.setImageAssetsFolder(images)
            lottieView?.setAnimationFromJson(json, cacheKey)
        } ?: run { lottieView?.visibility = View.INVISIBLE }
    }


    /**
     * 返回图片文件夹路径、修改后的 json 内容和图片名；图片不存在时返回 null
     */
    fun getResource(data: LottieData): LottieResource? {
        val context = context ?: return null
        logWatcher?.d(tag, "getResource() data: $data")

        var lottieResource: LottieResource? = null

        // Must match the name given by Folder.getFilename at download time, or the image is
        // treated as missing.
        val imageName = Folder.getFilename(data.type, data.level, data.url)
        logWatcher?.d(tag, "getResource() imageName: $imageName")

        val imageSavePath = Folder.getImagePathAtData(context, data.identity)
        logWatcher?.d(tag, "getResource() imageSavePath: $imageSavePath")

        val imagesPath = imageSavePath + File.separator + imageName
        logWatcher?.d(tag, "getResource() imagesPath: $imagesPath")

        val imagesFile = File(imagesPath)


        val jsonPath = Folder.getJsonPathAtData(context, data.identity)

        val jsonFile = File(jsonPath)
        // The json is read even when the image is missing, but it is only used when the image
        // exists.
        var jsonStr = FileHelper.getJsonFromData(jsonFile.absolutePath)
        if (imagesFile.exists()) {
            logWatcher?.d(tag, "getResource() 图片存在修改 json")
            jsonStr = setImage(jsonStr, imageName, data.identity)
            lottieResource = LottieResource(imageSavePath, jsonStr, imageName)
        } else {
            logWatcher?.d(tag, "getResource() 图片不存在使用默认的 json")
            logWatcher?.onError(data.type, "2")
        }

        return lottieResource
    }


    /**
     * Sets "p", the image file name, on the second entry of "assets". With fewer than two assets
     * the json comes back re-serialized but unchanged, and on any exception the input string is
     * returned as it was.
     */
    private fun setImage(json: String, fileName: String, identity: Int): String {
        try {
            val jsonObject = JSONObject(json)
            val assets = jsonObject.getJSONArray("assets")
            if (assets.length() > 1 && (identity == Identity.emblem || identity == Identity.autoGroup)) {
                assets.getJSONObject(1).put("p", fileName)
            }
            return jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            logWatcher?.apply {
                e.printStackTrace()
                logWatcher?.e(tag, "setImage() 修改 json 图片失败, Exception: $e")
            }
        }
        return json
    }

    /**
     * Copies each entry under the identity's image folder in assets, then its json file; a null
     * listing still copies the json.
     */
    private fun assetsToData(context: Context, identity: Int) {
        val singleImagesAtAssets = Folder.getImagePathAtAssets(identity)
        val assetsList = context.assets?.list(singleImagesAtAssets)
        if (assetsList != null) {
            for (i in assetsList.indices) {
                val folderPath = singleImagesAtAssets + "/" + assetsList[i]
                FileHelper.copyAssetsToData(context, folderPath)
            }
        }

        val jsonAtAssets = Folder.getJsonPathAtAssets(identity)
        FileHelper.copyAssetsToData(context, jsonAtAssets)
    }
}
