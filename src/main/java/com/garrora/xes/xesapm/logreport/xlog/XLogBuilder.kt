/*
 * Collects settings for the Xlog appender through chained setters and applies them in init().
 * Debug mode follows the APM configuration, the mmap cache defaults to the app's files directory,
 * and logs go to the app-specific external directory. Outside debug mode, init() overrides the
 * mode and level. It then passes the console, file-size and lifetime settings to Xlog, opens the
 * appender and points Log at a new Xlog. open() reopens the appender with the current settings.
 */
package com.garrora.xes.xesapm.logreport.xlog

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.utils.LogUtil
import com.elbevio.lib.xlog.Log
import com.elbevio.lib.xlog.Xlog

//默认0   10M 展示使用10M  最高10M
class XLogBuilder {
    private var debug: Boolean = ApmInstance.configuration.debugging
    private var cacheDays: Int = 0
    private var consoleLogOpen: Boolean = true
    private val defCachePath = ApmInstance.application.filesDir.toString() + "/xlog"
    private var cachePath = defCachePath
    private var logPath: String? = null
    private var model: XLogModel = XLogModel.Async
    private var logLevel: XLogLevel = XLogLevel.LEVEL_DEBUGX
    private var pubKey =
        "8d10bb1069e936243a16815271549c4cf9c9f7b9c75a0daa2f14a51605fd155f76cbc7a2d8a54875ced44c20096c42633d4043e1341ea784d8a195ba9ac01401"
    private var oneFileEveryday = false
    private var maxFileSize: Long = 0
    private var maxAliveTime = 10

    init {
        // getExternalFilesDir may return null when external storage is unavailable, which leaves
        // logPath null unless setLogPath supplies one.
        logPath = ApmInstance.application.getExternalFilesDir("xesapm/log")?.absolutePath
    }

    /**
     * 缓存目录
     */
    fun setCachePath(cachePath: String): XLogBuilder {
        this.cachePath = cachePath
        return this
    }

    /**
     * 有效日志目录
     */
    fun setLogPath(logPath: String): XLogBuilder {
        this.logPath = logPath
        return this
    }


    /**
     * 写入模式
     */
    fun setModel(modelX: XLogModel): XLogBuilder {
        this.model = modelX
        return this
    }


    /**
     * 公钥
     */
    fun setPubKey(key: String): XLogBuilder {
        this.pubKey = key
        return this
    }


    /**
     * 缓存日志天数 小于0时取0
     */
    fun setCacheDays(days: Int): XLogBuilder {
        // Negative day counts become 0, and the result is passed unchanged to appenderOpen.
        if (days < 0) {
            this.cacheDays = 0
        } else {
            this.cacheDays = days
        }
        return this
    }

    /**
     * 是否调试模式  非调试模式下使用异步写入和INFO级别
     */
    fun setDebug(debug: Boolean): XLogBuilder {
        this.debug = debug
        return this
    }

    /**
     * 日志级别
     * LEVEL_ALLX = 0
     * LEVEL_VERBOSEX = 0
     * LEVEL_DEBUGX = 1
     * LEVEL_INFOX = 2
     * LEVEL_WARNINGX = 3
     * LEVEL_ERRORX = 4
     * LEVEL_FATALX = 5
     * LEVEL_NONEX = 6
     */
    fun setLogLevel(levelX: XLogLevel): XLogBuilder {
        this.logLevel = levelX
        return this
    }


    /**
     * 是否开启控制台日志
     */
    fun setConsoleLogOpen(consoleLogOpen: Boolean): XLogBuilder {
        this.consoleLogOpen = consoleLogOpen
        return this
    }

    /**
     * 是否每天一个文件 默认否
     */
    fun setOneFileEveryday(isOpen: Boolean): XLogBuilder {
        this.oneFileEveryday = isOpen
        return this
    }

    /**
     * @param maxFileSize 单位M
     * 设置文件最大值默认0  有效值大于 多少   如果6M 那就是 数据 6 * 1024 * 1024
     * 例如 maxFileSize = 1   1 * 1024 * 1024  每个文件最大 1M
     */
    fun setMaxFileSize(maxFileSize: Float): XLogBuilder {
        // Megabytes become bytes: 2.5 gives 2621440, anything above 10 is capped at 10485760, and
        // a negative value gives 0.
        this.maxFileSize = when {
            maxFileSize < 0 -> {
                0
            }
            maxFileSize > 10 -> {
                1024 * 1024 * 10
            }
            else -> {
                (maxFileSize * 1024 * 1024).toLong()
            }
        }
        return this
    }

    /**
     * mmap支持最大有效期--天 最大有效期 10天之内
     */
    fun setMaxAliveTime(day: Int): XLogBuilder {
        // Clamped to 0..10 days, which init() converts to seconds, so 10 days become 864000.
        this.maxAliveTime = when {
            day < 0 -> {
                0
            }
            day > 10 -> {
                10
            }
            else -> {
                day
            }
        }
        return this
    }

    fun init() {
        // Outside debug mode, any mode or level set through the setters is replaced by Async
        // writing and INFO level.
        if (!debug) {
            model = XLogModel.Async //异步写入
            logLevel = XLogLevel.LEVEL_INFOX //日志级别INFO
        }

        // An empty path from setCachePath falls back to the files-directory default.
        if (cachePath.isEmpty()) {
            cachePath = defCachePath
        }

        LogUtil.i("Xlog=========================================>")
        LogUtil.i(
            "日志配置信息\n\n日志级别:${logLevel}\n" +
                    "写入模式:${if (model.model == XLogModel.Sync.model) "实时写入 不会加密" else "异步写入 会加密"}\n" +
                    "mmap缓存位置:${cachePath}\n" +
                    "实际保存的log位置:${logPath}\n" +
                    "文件名称前缀:${namePreFix}\n" +
                    "从缓存目录移到日志目录时间:${cacheDays}\n" +
                    "公钥:${pubKey}\n" +
                    "是否打印控制台日志:${consoleLogOpen}\n" +
                    "单个日志文件最大:${if (maxFileSize == 0L) "一天一个" else "每个文件最大${maxFileSize}"}\n"
        )
        LogUtil.i("Xlog=========================================<")
        Xlog.setConsoleLogOpen(consoleLogOpen)

        // Daily files are requested by passing size 0, so any value from setMaxFileSize is ignored
        // in that case.
        if (oneFileEveryday) {
            Xlog.setMaxFileSize(0)
        } else {
            Xlog.setMaxFileSize(maxFileSize)
        }

        Xlog.setMaxAliveTime((maxAliveTime * 24 * 60 * 60).toLong())
        // The Xlog settings above are applied before the appender opens, and Log switches to Xlog
        // only after it is open.
        open()
        Log.setLogImp(Xlog())
    }

    /**
     * Uses the current fields, so setters called after init() take effect at the next open().
     */
    fun open() {
        Xlog.appenderOpen(
            logLevel.level,
            model.model,
            cachePath,
            logPath,
            namePreFix,
            cacheDays,
            pubKey
        )
    }

    companion object {
        const val namePreFix = "cachelog" //实际保存日志的文件名 前缀
        const val nameSuffix = ".xlog"//实际保存日志的文件名 后缀
    }
}
