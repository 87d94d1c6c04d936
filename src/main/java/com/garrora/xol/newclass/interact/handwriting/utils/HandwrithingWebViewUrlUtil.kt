/*
 * Chooses the URL a workbook or half handwriting WebView should load, preferring an unpacked local
 * copy of its index page, then a CDN address, then a page bundled in the app assets. When
 * AppGlobal holds a path definition for the page, the getter rebuilds the set of downloaded course
 * ids from the cached course JSON in SpUtil, and getUrl then picks the local file or the CDN
 * address. Without a definition, the getter returns the path last saved in SpUtil, or the asset
 * URL if none was saved. On pads, saveHandwritingLocalPath runs both getters and stores any new
 * local file URL, so later calls without a definition still reach it.
 */
package com.garrora.xol.newclass.interact.handwriting.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.base.business.utility.SpUtil
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseCacheMode
import com.garrora.xol.newclass.newclassroom.courseware.load.GameResourceManager
import java.io.File
import org.json.JSONObject

object HandwrithingWebViewUrlUtil {
    /**
     * Page file name, appended both to the local directory and to the CDN base plus remote path.
     */
    private const val webviewUrl = "/index.html"
    /**
     * These two asset URLs are the last fallbacks, and saveHandwritingLocalPath never stores
     * either of them as a local path.
     */
    private const val halfUrl = "file:///android_asset/handwriting-webview/index.html"
    private const val workUrl = "file:///android_asset/workbook-webview/index.html"


    /**
     * With a definition, the id map must be rebuilt before getUrl reads it. Without one, ifBlank
     * turns an empty saved path into null, so the elvis yields workUrl.
     */
    fun getWorkBookUrl(): String {

        if (AppGlobal.getInstance().getmWebviePahtDefinition() != null) {
            dealSuccessDownFile()
            return getUrl(false) ?: workUrl
        } else {
            return SpUtil.getInstance(OnlineApplication.APPLICATION)?.getSring(
                "workbook_webview_local_path",
                ""
            )?.ifBlank { null } ?: workUrl
        }

    }

    /**
     * Mirrors getWorkBookUrl for the half handwriting page, with its own definition, saved-path
     * key and halfUrl.
     */
    fun getHandwritingUrl(): String {

        if (AppGlobal.getInstance().getmWebvieHalfPahtDefinition() != null) {
            dealSuccessDownFile()
            return getUrl(true) ?: halfUrl
        } else {
            return SpUtil.getInstance(OnlineApplication.APPLICATION)?.getSring(
                "handwriting_webview_local_path",
                ""
            )?.ifBlank { null } ?: halfUrl
        }

    }

    //处理下载后缓存后的数据
    private fun dealSuccessDownFile() {
        // An absent course2 entry gives an empty string, which leaves the map empty after the
        // clear below.
        val xml: String =
            SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", "") as String
        // Creates the map on first use and clears it on every call, so ids from an earlier cache
        // do not survive a rebuild.
        mLocalIdHashMap ?: let {
            mLocalIdHashMap = mutableMapOf<String, String>()
        }
        mLocalIdHashMap?.clear()

        processXmlToMap(xml)

    }

    /**
     * 解析缓存的课件数据，收集其中所有资源的id
     * @param jsonData String
     */
    private fun processXmlToMap(jsonData: String) {
        // Blank or unparseable JSON leaves the map empty, so getUrl will fall back to the CDN
        // address.
        if (jsonData.isBlank()) {
            return
        }
        val parseData = runCatching {
            val gson = Gson()
            gson.fromJson(jsonData, HashMap::class.java)
        }
        parseData.exceptionOrNull()?.apply {
            return
        }
        val parseDataBean = parseData.getOrNull() as HashMap<*, *>
        // Each top-level value is re-serialised and parsed as CourseCacheMode, and its id map is
        // merged in with putAll, so a later entry overwrites an earlier one with the same key.
        parseDataBean.values.forEach { map ->
            val gameResourceModel: CourseCacheMode? = GsonUtils.parseJsonWithGson(
                JSONObject(map as Map<String, String>).toString(),
                CourseCacheMode::class.java
            )
            // A value that fails to parse is skipped and the loop continues with the next one.
            gameResourceModel ?: kotlin.run {
                return@forEach
            }

            gameResourceModel.idInfoModelHashMap?.apply {
                mLocalIdHashMap?.putAll(this)
            }

        }


    }

    /**
     * Uses only the first CDN entry of the chosen definition. Must run after dealSuccessDownFile,
     * because mLocalIdHashMap is dereferenced with !! and stays null until the first rebuild.
     */
    private fun getUrl(isHalf: Boolean): String {
        var sourcePathCdn = ""
        var gamePath = ""
        var sourcePathLocal = ""
        var courseId = ""
        if (isHalf) {
            sourcePathCdn =
                AppGlobal.getInstance().getmWebvieHalfPahtDefinition().cdnPathList.get(0)
            val localPath = AppGlobal.getInstance().getmWebvieHalfPahtDefinition().localPath
            gamePath = AppGlobal.getInstance().getmWebvieHalfPahtDefinition().remotePath
            sourcePathLocal = GameResourceManager.gameSourcePath + localPath
            courseId = "common_resource_handwriting_webview "
        } else {
            sourcePathCdn = AppGlobal.getInstance().getmWebviePahtDefinition().cdnPathList.get(0)
            val localPath = AppGlobal.getInstance().getmWebviePahtDefinition().localPath
            gamePath = AppGlobal.getInstance().getmWebviePahtDefinition().remotePath
            sourcePathLocal = GameResourceManager.gameSourcePath + localPath
            courseId = "common_resource_workbook_webview "
        }

        //课件id
        val saveCourseId: String = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(
            courseId, "null"
        ) as String
        //判断课件id是否下载过
        if (mLocalIdHashMap!!.containsKey(saveCourseId)) {
            // Reached only when the saved course id (the string "null" if none was saved) is a key
            // of the downloaded id map. If the directory or its index.html is missing, control
            // falls through to the CDN return at the end.
            val sourcePathDirectory = File(sourcePathLocal)

            //判断文件路径是否存在
            if (sourcePathDirectory.isDirectory && sourcePathDirectory.exists())
                if (File(
                        sourcePathLocal, webviewUrl
                    ).exists()
                ) {
                    val file =
                        File(
                            sourcePathLocal,
                            webviewUrl
                        )
                    return "file://" + file.absolutePath
                }
        } else {
            // Unknown id: for example, base A with remote path /hw gives A/hw/index.html.
            return sourcePathCdn + gamePath + webviewUrl
        }
        //本地文件不存在时使用远程地址
        return sourcePathCdn + gamePath + webviewUrl
    }


    /**
     * Course ids known to be downloaded, filled by dealSuccessDownFile and read by getUrl.
     */
    private var mLocalIdHashMap: MutableMap<String, String>? = null


    /**
     * Only pads store paths. Calling both getters rebuilds the id map once for each getter that
     * finds a definition.
     */
    fun saveHandwritingLocalPath() {

        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
            val workBookWebCacheUrl =
                SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(
                    "workbook_webview_local_path",
                    ""
                )
            val halfHandwritingWebCacheUrl =
                SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(
                    "handwriting_webview_local_path",
                    ""
                )
            val nextWorkBookUrl = getWorkBookUrl()
            val nextHandwritingUrl = getHandwritingUrl()
            // A URL is stored only when it differs from the saved one and is a local file other
            // than the asset page, so a CDN address never replaces a saved local path.
            if (TextUtils.isEmpty(workBookWebCacheUrl) || workBookWebCacheUrl != nextWorkBookUrl) {
                if (nextWorkBookUrl.startsWith("file") && nextWorkBookUrl != workUrl) {
                    SpUtil.getInstance(OnlineApplication.APPLICATION)
                        .putString("workbook_webview_local_path", nextWorkBookUrl)
                }
            }
            if (TextUtils.isEmpty(halfHandwritingWebCacheUrl) || halfHandwritingWebCacheUrl != nextHandwritingUrl) {
                if (nextHandwritingUrl.startsWith("file") && nextHandwritingUrl != halfUrl) {
                    SpUtil.getInstance(OnlineApplication.APPLICATION)
                        .putString("handwriting_webview_local_path", nextHandwritingUrl)
                }
            }

        }
    }
}
