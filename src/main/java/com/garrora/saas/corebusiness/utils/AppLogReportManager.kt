/*
 * Offers two logging paths. volcanoLog writes one debug line through VLog with a default tag.
 * log() starts a Logger builder that gathers fields into a map and sends it through
 * TalApm.reportRealTimeLog. Each log() call yields a new Logger, so fields never carry over
 * between reports, and nothing is sent until report() runs.
 */
package com.garrora.saas.corebusiness.utils

import com.apm.insight.log.VLog
import com.garrora.xes.xesapm.TalApm

/**
 * Description:
 * 日志上报
 **/
object AppLogReportManager {
    @JvmStatic
    fun log(): Logger {
        return Logger()
    }

    /**
     * 火山打点
     *
     *
     * 示例：AppLogReportManager.volcanoLog(message = "我是APP")
     * 示例：AppLogReportManager.volcanoLog("内容层","我是APP")
     */
    @JvmStatic
    fun volcanoLog(tag: String = "liuyi", message: String) {
        // Any exception thrown by VLog is caught and dropped, so this call never throws into the
        // caller.
        try {
            VLog.d(tag, message)
        } catch (e: Exception) {
        }
    }

    /**
     * 示例：
     * AppLogReportManager.log()
     * .addMainModule("提分宝")
     * .addSubModule("散点图")
     * .addContent("金榜率页面-抽奖")
     * .report();
     */
    class Logger {
        private val map: MutableMap<String, Any?> = mutableMapOf()

        /**
         * 主模块。一级版块 （无则填app模块）
         *
         * @param mainModule 填充内容
         * return Logger
         */
        fun addMainModule(mainModule: String?): Logger {
            // A null or empty value falls back to "APP模块", so mainModule is set to a non-empty
            // value once this is called.
            map["mainModule"] = mainModule?.takeIf { it.isNotEmpty() } ?: "APP模块"
            return this@Logger
        }

        /**
         * 子模块。二级版块（无则填app模块）
         *
         * @param subModule 填充内容
         * return Logger
         */
        fun addSubModule(subModule: String?): Logger {
            map["subModule"] = subModule?.takeIf { it.isNotEmpty() } ?: "APP模块"
            return this@Logger
        }

        /**
         * 上报内容
         *
         * return Logger
         */
        fun addContent(content: String?): Logger {
            // Unlike the module setters, null is stored as-is with no default.
            map["content"] = content
            return this@Logger
        }

        /**
         * 添加自定义字段
         *
         * @param key   键值
         * @param value 填充内容
         * return Logger
         */
        fun addObject(key: String, value: Any?): Logger {
            // Empty keys and null values are skipped; other values are stored as their toString(),
            // e.g. 3 becomes "3".
            if (key.isNotEmpty() && value != null) {
                map[key] = value.toString()
            }
            return this@Logger
        }

        /**
         * 添加整个map
         */
        fun addMap(mapParams: Map<String, String>?): Logger {
            if (mapParams != null) {
                // putAll overwrites keys already present, so calling order decides which value
                // wins, e.g. addMap with a "content" entry after addContent replaces it.
                map.putAll(mapParams)
            }
            return this@Logger
        }

        /**
         * 必须调用
         *
         * 上报到接口中
         */
        fun report() {
            // Sends the map as built so far; the map stays in the Logger, so a second report()
            // resends the same fields.
            TalApm.reportRealTimeLog(map)
        }
    }
}
