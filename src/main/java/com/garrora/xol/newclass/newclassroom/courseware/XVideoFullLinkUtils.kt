/*
 * Records player events as full-link log entries, with separate helpers for a second, plain log
 * stream. Each player helper packs its arguments into a HashMap and passes it with one of the
 * event-name constants to setFullFt20St7 or setFullLinkLog. The four-argument setFullLinkLog turns
 * the map into a JSONObject under "event_content" beside "event_name" in an ArrayMap. Every
 * full-link path ends in the three-argument setFullLinkLog, which hands the ArrayMap, ft and st to
 * the FullLinkLogManager builder. The aliyunLog methods bypass that chain: they fill an
 * AliyunLogModel and also write the same text through LogUtil.e. The object keeps no mutable
 * state.
 */
package com.garrora.xol.newclass.newclassroom.courseware

import androidx.collection.ArrayMap

import com.alibaba.android.arouter.utils.TextUtils
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.utility.LogUtil

import org.json.JSONObject

/**
 * xVideo 全链路日志收集点
 */
object XVideoFullLinkUtils {

    /**
     * FT_XVIDEO and ST_XIDEO are the ft and st pair that most player helpers log under, through
     * setFullFt20St7 or by passing them directly.
     */
    val ST_XIDEO = "7"
    val FT_XVIDEO = "20"
    /**
     * Each event-name constant becomes the "event_name" value of an entry. The non-private ones
     * can also be passed in by callers.
     */
    val cw_preload_begin = "cw_preload_begin"   // 开始预加载
    val cw_preload_finish = "cw_preload_finish" // 加载完成
    val cw_has_x = "cw_has_x"                   // 文件命中xVideo
    val initPlayer = "initPlayer"               // 初始化xVideo
    val uninitPlayer = "uninitPlayer"           // 销毁xVideo
    private val player_playFiles = "player_playFiles"         // 播放文件列表
    val play_status = "play_status"             // 播放状态
    private val player_stop = "player_stop"               // stop
    private val player_seekTo = "player_seekTo"             // seek
    private val player_resume = "player_resume"             // resume
    private val player_pause = "player_pause"              // pause
    private val player_setVolume = "player_setVolume"         // 设置播放音量
    private const val player_speedPlay = "player_speedPlay"         // 倍速播放
    private const val player_clearCache = "player_clearCache"        // 清理缓存
    private const val player_setCache = "player_setCache"          // 使用独立缓存位置
    private const val player_setUserInfo = "player_setUserInfo"       // 设置用户id与用户名
    private const val preload_state = "preload_state"             // 文件预加载状态
    private const val play_next_file = "play_next_file"            // 自动播放下一个文件
    private const val switch_backupurl = "switch_backupurl"        // 切换备用地址
    private val player_prePlayFile = "player_prePlayFile"         // prePlay某个文件
    private const val asyn_preplay_or_playnext_file = "asyn_preplay_or_playnext_file"    // 初始化等待prePlay完成
    private const val loadingFile_end = "loadingFile_end"             // loadingFile完成
    val VIDEO_ERROR_VIEW = "video_error_view"       // 展示错误界面
    val USER_TAP_RETRY = "user_tap_retry"           // 用户点击重试

    /**
     * Logs only the event name, with no content, under ft "2" and st "2" instead of the player
     * pair.
     */
    fun commeXvideoError(eventName: String?) {
        setFullLinkLog(null, eventName, "2", "2")
    }

    /**
     * appId, ak and psId are stored as given. The password keeps its value only when it is null or
     * empty; for example, null stays null, "" stays "", and "abc" becomes "******".
     */
    fun initPlayerLog(appId: String?, ak: String?, psId: String?, password: String?, eventName: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["appId"] = appId
        hashMap["ak"] = ak
        hashMap["psId"] = psId
        // 密码不写入日志
        hashMap["password"] = if (password.isNullOrEmpty()) password else "******"
        setFullFt20St7(hashMap, initPlayer)
    }

    fun asynPreplayOrPlaynextFile() {
    }

    fun loadingFileEndLog() {
    }

    fun uninitPlayerLog() {
        setFullLinkLog(uninitPlayer, FT_XVIDEO, ST_XIDEO)
    }


    /**
     * The json text is stored as a raw string under "event_content", not parsed. A null or empty
     * string yields an entry with only the event name.
     */
    fun player_playFilesLog(json: String?) {
        setFullLinkJsonLog(json, player_playFiles, FT_XVIDEO, ST_XIDEO)
    }

    fun play_statusLog(playerState: String?, curFileId: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["playerState"] = playerState
        hashMap["curFileId"] = curFileId
        setFullFt20St7(hashMap, play_status)
    }

    fun player_stopLog() {
        setFullLinkLog(player_stop, FT_XVIDEO, ST_XIDEO)
    }

    fun player_seekToLog(destTime: String?, isPause: String?, fileId: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["destTime"] = destTime
        hashMap["isPause"] = isPause
        hashMap["fileId"] = fileId
        setFullFt20St7(hashMap, player_seekTo)
    }

    fun player_resumeLog() {
        setFullLinkLog(player_resume, FT_XVIDEO, ST_XIDEO)
    }

    fun player_pauseLog() {
        setFullLinkLog(player_pause, FT_XVIDEO, ST_XIDEO)
    }

    fun player_setVolumeLog(volumeValue: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["volumeValue"] = volumeValue
        setFullFt20St7(hashMap, player_setVolume)
    }

    fun player_speedPlayLog(playSpeed: String?, speedPlayTime: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["playSpeed"] = playSpeed
        hashMap["speedPlayTime"] = speedPlayTime
        setFullFt20St7(hashMap, player_speedPlay)
    }

    fun player_clearCacheLog() {
        setFullLinkLog(player_clearCache, FT_XVIDEO, ST_XIDEO)
    }

    fun playerSetCacheLog(path: String?, size: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["path"] = path
        hashMap["size"] = size
        setFullFt20St7(hashMap, player_setCache)
    }

    fun playerSetUserInfoLog(userName: String?, userId: String?){
        val hashMap = HashMap<String, Any?>()
        hashMap["userName"] = userName
        hashMap["userId"] = userId
        setFullFt20St7(hashMap, player_setUserInfo)
    }

    /**
     * preLoadTryCount is always recorded as 1, whatever the caller has tried.
     */
    fun preloadStateLog( preLoadState: String?,  preLoadurl: String?,  preLoadDuration: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["preLoadState"] = preLoadState
        hashMap["preLoadurl"] = preLoadurl
        hashMap["preLoadDuration"] = preLoadDuration
        hashMap["preLoadTryCount"] = 1
        setFullFt20St7(hashMap, preload_state)
    }

    /**
     * Records the path being played and the caller's result string under play_next_file.
     */
    fun playNextFile(playingFilePath: String?, result: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["playingFilePath"] = playingFilePath
        hashMap["result"] = result
        setFullFt20St7(hashMap, play_next_file)
    }

    fun switchBackupurl(backupFileUrl: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["backupFileUrl"] = backupFileUrl
        setFullFt20St7(hashMap, switch_backupurl)
    }

    fun playerPrePlayFileLog(fileId: String?, fileUrl: String?, startTime: String?) {
    }

    /**
     * Fixes ft to FT_XVIDEO and st to ST_XIDEO, so callers pass only the content map and event
     * name.
     */
    fun setFullFt20St7(entity: HashMap<String, Any?>?, eventName: String?) {
        setFullLinkLog(entity, eventName, FT_XVIDEO, ST_XIDEO)
    }

    /**
     * Produces an entry carrying only the event name, because the content map is null.
     */
    fun setFullLinkLog(eventName: String?, ft: String?, st: String?) {
        setFullLinkLog(null, eventName, ft, st)
    }

    fun setFullLinkJsonLog(entity: String?, eventName: String?, ft: String?, st: String?) {
        val map = ArrayMap<String, Any?>()
        map["event_name"] = eventName
        if (!TextUtils.isEmpty(entity)) {
            map["event_content"] = entity
        }
        setFullLinkLog(map, ft, st)
    }

    /**
     * A null entity, or one whose JSONObject has no keys, leaves out "event_content", so the entry
     * holds just the event name.
     */
    fun setFullLinkLog(entity: HashMap<String, Any?>?, eventName: String?, ft: String?, st: String?) {
        val map = ArrayMap<String, Any?>()
        map["event_name"] = eventName
        entity?.let {
            val jo = JSONObject(it)
            if (jo.length() > 0) {
                map.put("event_content", jo)
            }
        }
        setFullLinkLog(map, ft, st)
    }

    /**
     * Every full-link helper funnels into this builder chain. The business type is always 19; only
     * ft, st and the content map vary from call to call.
     */
    fun setFullLinkLog(arrayMap: ArrayMap<String, Any?>?, ft: String?, st: String?) {
        FullLinkLogManager.logger()
            .setBusinessType(19)
            .setFirstLogType(ft)
            .setSecondLogType(st)
            .setContent(arrayMap)
            .log()
    }


    /**
     * Uses "frame " as the sub-module. Its trailing space separates it from the content in the
     * local log line built by aliyunLog.
     */
    fun aliyunLog(content: String?) {
        aliyunLog("frame ", content)
    }

    /**
     * Like aliyunLog, but with the fixed module "PS_SDK_LOG" and sub-module "sdk_log = " for
     * messages from the SDK side.
     */
    fun aliyunLog_sdk(content: String?) {
        val model = AliyunLogModel()
        model.mainModule = "PS_SDK_LOG"
        model.subModule = "sdk_log = "
        model.content = content
        AliyunLogManager.log(model)
        LogUtil.e { "PS_SDK_LOG sdk_log = $content" }
    }

    /**
     * The local line joins subModule and content with no separator. For example, "frame " and
     * "ready" print as "XVIDEO_LOG frame ready".
     */
    fun aliyunLog(subModule: String?, content: String?) {
        val model = AliyunLogModel()
        model.mainModule = "XVIDEO_LOG"
        model.subModule = subModule
        model.content = content
        AliyunLogManager.log(model)
        LogUtil.e { "XVIDEO_LOG $subModule$content" }
    }
}
