/*
 * Loads the bundled slim_info JSON resource and turns its entries into FilePoint download records.
 * getSlimInfo parses the JSON on the IO dispatcher and hands the map, or null with an error text,
 * to a callback on the main thread. createDownloadPoint fills a FilePoint from one
 * SlimRawInfoBean, saved preferences and SoUtil paths. It relies on getUnzipPath and splitVersion,
 * which cut each version at its first underscore.
 */
package com.elbevio.jazhanghui.activity.download.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.download.model.FilePoint
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.download.listenter.UpdateListener
import com.elbevio.jazhanghui.activity.download.model.SlimRawInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResourceUpdateUtils {
    companion object{

        /**
         * 获取热更新文件集合
         * @param context
         * @param onGetRawBeans 获取后处理结果
         */
        fun getSlimInfo(context: Context,onGetRawBeans:((MutableMap<String, MutableList<SlimRawInfoBean>>?, error:String) -> Any?)) {
            GlobalScope.launch(Dispatchers.Main) {
                // runCatching catches any exception from reading or parsing, Gson errors included,
                // so a bad resource reaches the callback as an error instead of crashing.
                val result = kotlin.runCatching {
                    withContext(Dispatchers.IO) {
                        // The buffer is sized by available() and filled by a single read call; use
                        // closes the stream afterwards.
                        val bytes = context.resources.openRawResource(R.raw.slim_info).use { inputStream ->
                            ByteArray(inputStream.available()).also { inputStream.read(it) } // 文件的字节
                        }
                        val rawBeans = String(bytes)
                        // The TypeToken keeps the generic map type, so Gson builds lists of
                        // SlimRawInfoBean instead of plain maps.
                        val type = object : TypeToken<MutableMap<String, MutableList<SlimRawInfoBean>>>() {}.type
                        val beans: MutableMap<String, MutableList<SlimRawInfoBean>> = Gson().fromJson(rawBeans, type)
                        beans
                    }
                }
                if (result.isSuccess){
                    val beans = result.getOrNull()
                    // On success the error argument is an empty string.
                    onGetRawBeans?.invoke(beans, "")
                    LogUtil.i(ResourceUpdateHelper.TAG, "读取local文件成功" + beans)
                }
                // A Result is either a success or a failure, so exactly one branch calls the
                // callback.
                result.exceptionOrNull()?.let {
                    LogUtil.i(ResourceUpdateHelper.TAG, "读取local文件失败" + it?.message)
                    onGetRawBeans?.invoke(null, "local slim resource is validate" )
                }

            }
        }


        /**
         * 创建文件更新下载点
         * @param fileName
         * @param info
         * @return
         */
         fun createDownloadPoint(fileName: String, info: SlimRawInfoBean, downloadListener: UpdateListener?): FilePoint {
            val filePoint = FilePoint()
            filePoint.fileName = (fileName)
            // Only the exact value "diff" marks a diff package; null or any other value counts as
            // a full package.
            val isDiff = info.fileType == "diff"
            filePoint.setDiff(isDiff)
            filePoint.md5 = info.md5
            // A null size becomes 0, and "247627" becomes 247627L; text that is not a number
            // throws NumberFormatException.
            filePoint.fileSize = info.fileSize?.toLong() ?: 0L
            filePoint.priority = SoUtil.ResSlim.getPriorityByName(fileName)
            filePoint.filePath = (SoUtil.getDefaultDirectory())
            filePoint.url = info.url
            // Stores the version without its branch suffix, so "0.0.2_dev" becomes "0.0.2" and a
            // null version becomes "".
            filePoint.version = splitVersion(info.version ?: "")
            // The local version is the preference value saved under the file name itself.
            filePoint.localVersion = PreferenceUtil.getStr(fileName)

            filePoint.setDeleteResAfterDownloadOverAndUnzip(false)
            // Files in SoUtil.h5ResFiles get no unZipPath; for other files, "res.zip" with version
            // "0.0.2_x" gives the name "res_0.0.2.zip" under the download directory.
            if (!SoUtil.h5ResFiles.contains(fileName)) {
                filePoint.unZipPath = SoUtil.getSoZipPath(filePoint.filePath + getUnzipPath(fileName, isDiff, info.version ?: ""))
            }
            // Any non-null listener marks the point as first; the listener itself is not kept on
            // the FilePoint.
            if (downloadListener != null) {
                filePoint.isFirst = true
            }
            LogUtil.i(ResourceUpdateHelper.TAG, "组装数据优先级：" + fileName + "  " + filePoint.isFirst)
            return  filePoint

        }

        /**
         * 在文件名后缀前拼接版本号，得到解压文件名
         * @param fileName 文件名
         * @param version 版本号
         * @return 文件名为空或无后缀时返回 null
         */

        fun getUnzipPath(fileName: String, isDiff: Boolean, version: String): String? {

            if (TextUtils.isEmpty(fileName)) {
                return null
            }




            // index > 0 needs a dot after the first character, so "zip" and ".hidden" both return
            // null.
            val index = fileName.lastIndexOf(".")
            if (index > 0) {
                val stringBuffer = StringBuffer()
                stringBuffer.append(fileName.substring(0, index))
                //版本号为空走默认路径
                if (TextUtils.isEmpty(version)) {
                    return stringBuffer.append(fileName.substring(index)).toString()
                } else {
                    // Only the last dot splits the name, so "a.tar.gz" with version "1.2_b"
                    // becomes "a.tar_1.2.gz".
                    stringBuffer.append("_")
                        .append(splitVersion(version))
                    return stringBuffer.append(fileName.substring(index)).toString()
                }
            }else{
                return null
            }
        }

        /**
         *  version 的 _ 后为info分支信息，_ 前为版本号
         */
        fun splitVersion(version: String): String {
            var version=version
            try {
                // Keeps the text before the first underscore: "1.0_feature" gives "1.0", "_x"
                // gives "", and a version with no underscore is returned as it is.
                if (version.contains("_")) {
                    val strings = version.split("_")
                    version = strings[0]
                }
            } catch (e:Exception) {
                LogUtil.e(ResourceUpdateHelper.TAG, "version _截取出错" + version)
            }
            return version

        }



    }
}
