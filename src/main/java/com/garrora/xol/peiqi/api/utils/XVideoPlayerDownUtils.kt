/*
 * Holds static-style helpers for video download and cache. preLoadStop only writes a log line, and
 * the cache setters have empty bodies.
 */
package com.garrora.xol.peiqi.api.utils

import android.text.TextUtils
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils.aliyunLog
import com.garrora.xol.newclass.newclassroom.peiqi.model.XDownLoadInfo

class XVideoPlayerDownUtils {
    companion object {
        fun preLoadStop() {
            aliyunLog("视频X结束下载")
        }

        /**
         * Returns a new default XDownLoadInfo on every call, never null. Its fields are left as
         * constructed whether or not url is empty.
         */
        fun getDownLoadInfo(url: String?, startPosition: Long?): XDownLoadInfo {
            val xDownLoadInfo = XDownLoadInfo()
            if (!TextUtils.isEmpty(url)) {
            }
            return xDownLoadInfo
        }

        fun setCacheInfo(path: String?, size: Int?) {
        }
        fun clearCache(path: String?) {
        }
    }
}
