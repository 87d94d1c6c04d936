/*
 * Holds one log record as a two-level JSON tree. The root carries the log type, thread and
 * timestamp fields, and under key "c" sits a content object that the typed setters fill one
 * section at a time. A packet is built either fresh, where init creates an empty root and content
 * plus a simple pp object, or from a stored string, where parseJson reuses the string's "c"
 * object. initPacketParams later stamps thread and time onto the root and rebuilds pp.
 * toJsonObject and toJsonString hand out that same live tree.
 */
package com.garrora.xes.xesapm.packet.base

import android.os.Looper
import android.util.Log
import com.garrora.xes.xesapm.utils.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：APM 2.0 base 包
 * {"f":5,"l":14400,"n":"","m":false,"c":
 *      {"infoType":"1","monitorLogType":"1","pp":{},
 *      "userLogInfo":{"mines":"message"},"fileLogInfo":{"ApmV2SimpleFileLogKey":" 2 18:13:26.996 20638-20673/com.garrora.xes.mobileapm I/APMV2: test"}
 *      }
 * }
 */
open class APMPacket {
    /**
     * priority, type and time are plain properties that are never written into the JSON. Time is
     * set at object creation, so a packet parsed from a string carries the parse time.
     */
    var priority = 2
    var type: PacketType = PacketType.UNKNOWN
    var time = System.currentTimeMillis()
    /**
     * Content is stored inside root by reference, so later puts into contentObject appear in the
     * root.
     */
    private lateinit var rootObject: JSONObject
    private lateinit var contentObject: JSONObject

    companion object {
        const val INFO_TYPE = "infoType"
        const val MONITOR_TYPE = "monitorLogType"
        const val PP = "pp"
        const val USER_LOG_INFO = "userLogInfo"
        const val FILE_LOG_INFO = "fileLogInfo"
        const val TRACE_INFO = "traceInfo"
        const val NETWORK_LOG_ENTITY = "netWorkLogEntity"
        const val EVENT_INFO = "allEvents"
        const val TRAVEL_INFO = "travel"
        const val CPU_RATE_INFO = "cpuRateInfos"
        const val MEMORY_INFO = "memoryDetailInfo"
        const val CRASH_INFO = "crashInfo"
        const val PLAYER_INFO = "playerInfo"
        // 简单文件log对应的key值
        const val SIMPLE_FILE_LOG_KEY = "ApmV2SimpleFileLogKey"
        const val TIMESTAMP = "l"
        const val IS_MAIN_THREAD = "m"
        const val THREAD_NAME = "n"
        const val THREAD_ID = "i"
        const val LOG_TYPE = "f"
        const val LOG_CONTENT = "c"
    }

    constructor(priority: Int, type: PacketType) {
        this.priority = priority
        this.type = type
        init()
    }

    constructor(jsonString: String, priority: Int, type: PacketType) {
        this.priority = priority
        this.type = type
        parseJson(jsonString)
    }

    /**
     * Calling init again discards every section set so far and starts from an empty root and a
     * fresh simple pp object.
     */
    fun init() {
        rootObject = JSONObject()
        contentObject = JSONObject()
        setContent(contentObject)
        setPPObject(PacketHelper.createSimplePPObject())
    }

    /**
     * This path does not create pp, so pp exists only if the string already has one or
     * initPacketParams adds it.
     */
    private fun parseJson(jsonString: String) {
        try {
            rootObject = JSONObject(jsonString)
            contentObject = rootObject.getJSONObject(LOG_CONTENT)
        } catch (e: Exception) {
            LogUtil.e(Log.getStackTraceString(e))
            rootObject = JSONObject()
            contentObject = JSONObject()
            setContent(contentObject)
        }

    }

    private fun setContent(content: JSONObject) {
        rootObject.put(LOG_CONTENT, content)
    }

    fun toJsonObject(): JSONObject = rootObject

    open fun toJsonString(): String = rootObject.toString()

    fun setInfoType(type: String) {
        contentObject.put(INFO_TYPE, type)
    }

    fun getInfoType(): String {
        // The getter returns "" when the key is absent. getString coerces non-string values, so a
        // number stored here comes back in its string form.
        return try {
            contentObject.getString(INFO_TYPE)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun setMonitorType(type: MonitorLogType) {
        contentObject.put(MONITOR_TYPE, type.type)
    }

    fun getMonitorType(): String {
        return try {
            contentObject.getString(MONITOR_TYPE)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun setTraceInfo(info: JSONObject) {
        contentObject.put(TRACE_INFO, info)
    }

    @Throws(JSONException::class)
    fun setNetworkLogEntity(info: JSONObject) {
        contentObject.put(NETWORK_LOG_ENTITY, info)
    }

    fun setEventInfo(events: JSONArray) {
        contentObject.put(EVENT_INFO, events)
    }

    /**
     * The current pp is read first, and created empty if absent, so createPPObject can build on
     * it. The thread fields describe the caller of this method, and "m" is true only on the main
     * looper's thread. "l" is the time of this call, not the time property.
     */
    fun initPacketParams() {
        val ppObject = getPPObject()
        rootObject.put(LOG_TYPE, 5)
        rootObject.put(THREAD_NAME, Thread.currentThread().name)
        rootObject.put(THREAD_ID, Thread.currentThread().id.toString())
        rootObject.put(IS_MAIN_THREAD, Looper.getMainLooper() == Looper.myLooper())
        rootObject.put(TIMESTAMP, System.currentTimeMillis())
        setPPObject(PacketHelper.createPPObject(ppObject))
    }

    @Throws(JSONException::class)
    private fun getPPObject(): JSONObject {
        var ppObject: JSONObject
        // getJSONObject throws when pp is missing or not an object, and that value is then
        // replaced by a new empty pp.
        ppObject = try {
            contentObject.getJSONObject(PP)
        } catch (e: Exception) {
            val newPPObject = JSONObject()
            contentObject.put(PP, newPPObject)
            newPPObject
        }

        return ppObject
    }

    private fun setPPObject(ppObject: JSONObject) {
        contentObject.put(PP, ppObject)
    }

    /**
     * This replaces any earlier fileLogInfo section with one holding only the simple key.
     */
    fun setFileLogInfo(fileLogInfo: String) {
        val fileLogInfoObject = JSONObject()
        fileLogInfoObject.put(SIMPLE_FILE_LOG_KEY, fileLogInfo)
        contentObject.put(FILE_LOG_INFO, fileLogInfoObject)
    }

    fun getFileLogInfo(): String {
        return try {
            // get throws for a missing key and the cast throws for a non-object value; both are
            // caught and give "".
            val fileLogInfoObject = contentObject.get(FILE_LOG_INFO) as JSONObject?
                    ?: return ""
            if (fileLogInfoObject.has(SIMPLE_FILE_LOG_KEY)) {
                fileLogInfoObject.getString(SIMPLE_FILE_LOG_KEY)
            } else {
                // A section without the simple key, as from a parsed string, is returned whole as
                // JSON text.
                fileLogInfoObject.toString()
            }
        } catch (e: Exception) {
            ""
        }

    }

    fun setTravelInfo(travelInfo: JSONArray) {
        contentObject.put(TRAVEL_INFO, travelInfo)
    }

    fun setCpuInfo(cpuInfo: JSONObject) {
        contentObject.put(CPU_RATE_INFO, cpuInfo)
    }

    fun setMemoryInfo(memoryInfo: JSONObject) {
        contentObject.put(MEMORY_INFO, memoryInfo)
    }

    fun setCrashInfo(crashInfo: JSONObject) {
        contentObject.put(CRASH_INFO, crashInfo)
    }

    fun setUserLogInfo(userLogInfo: JSONObject) {
        contentObject.put(USER_LOG_INFO, userLogInfo)
    }

    @Throws(JSONException::class)
    fun setPlayerInfo(playerInfo: JSONObject) {
        contentObject.put(PLAYER_INFO, playerInfo)
    }

    fun getUserLogInfo(): JSONObject? {
        return try {
            // This returns null when the section is missing or is not a JSON object.
            contentObject.get(USER_LOG_INFO) as JSONObject
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
