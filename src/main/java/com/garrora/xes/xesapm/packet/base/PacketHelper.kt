/*
 * Builds the org.json payloads for performance reports: crash details, RAM state, a
 * recent-behaviour trail, CPU ratio, battery fields, startup timings, per-request network details,
 * and a shared header object. The header is built in two steps. createSimplePPObject captures
 * time, session and seqId when an event happens. createPPObject(JSONObject) later reuses those
 * values and writes them into one cached header. That header is assembled in full only on the
 * first call; after that the same JSONObject is refreshed and returned each time.
 */
package com.garrora.xes.xesapm.packet.base

import com.google.gson.Gson
import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.asm.ApmMethod
import com.garrora.xes.xesapm.model.BatteryInfo
import com.garrora.xes.xesapm.network.plugin.NetPropertyBean
import com.garrora.xes.xesapm.utils.AppInfoUtils
import com.garrora.xes.xesapm.utils.BehaviorTravelUtil
import com.garrora.xes.xesapm.utils.CpuUtil
import com.garrora.xes.xesapm.utils.DeviceUtils
import com.garrora.xes.xesapm.utils.LogSignManager
import com.garrora.xes.xesapm.utils.MemoryCollectUtil
import com.garrora.xes.xesapm.utils.NetworkUtil
import com.garrora.xes.xesapm.utils.PrivacyUtils
import com.garrora.xes.xesapm.utils.ThreadStackInfoUtil
import com.elbevio.basedatasupport.utils.ActivityManagerUtil
import android.text.TextUtils
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PacketHelper {

    /**
     * Thirty minutes in milliseconds (1000 * 30 * 60 = 1,800,000), used as the age limit for
     * travel entries.
     */
    private const val travelInterval = (1000 * 30 * 60).toLong()

    private val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    private val zonedDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")

    /**
     * Every call to createPPObject mutates and returns this one instance, so a caller that keeps a
     * reference sees later time, session and seqId overwrites.
     */
    private var ppObjectCache: JSONObject = JSONObject()

    //崩溃对象
    fun createCrashObject(crashType: String, crashMessage: String, javaCrashStack: String, nativeCrashStack: String?, thread: Thread?, crashTime: Long, startTime: Long): JSONObject {
        // crashTime is formatted with its zone offset and startTime in ISO form; the three native
        // code, signal and backtrace fields are always written as empty strings.
        return JSONObject().apply {
            put("crashMessage", crashMessage)
            put("crashTime", zonedDateFormat.format(crashTime))
            put("crashType", crashType)
            // Only ANR reports carry this gap in milliseconds, e.g. start 1,000 and crash 6,000
            // give 5000.
            if ("anr" == crashType) {
                put("crashTimeInterval", crashTime - startTime)
            }
            put("javaCrashStacktrace", javaCrashStack)
            put("threadCrashStack",  //异常线程堆栈信息
                JSONArray().put(JSONObject(ThreadStackInfoUtil.getOtherThreadStackInfo(thread))))
            put("processId", AppInfoUtils.getProcessId().toString())
            put("processName", AppInfoUtils.getProcessName(ApmInstance.application))
            put("startTime", isoDateFormat.format(startTime))
            // With no thread, threadId and threadName are left out of the object.
            if (thread != null) {
                put("threadId", thread.id)
                put("threadName", thread.name)
            }
            //native
            put("nativeCrashCode", "")
            put("nativeCrashSignal", "")
            put("nativeCrashBacktrace", "")
            put("nativeCrashStack", nativeCrashStack)
        }
    }

    //内存详情
    fun createMemDetailsObject(): JSONObject {
        return JSONObject().apply {
            val ramInfo = JSONObject()
            put("ramInfo", ramInfo)
            // ramInfo is attached before it is filled; this works because the parent holds the
            // same reference.
            val memInfo = MemoryCollectUtil.getBaseMemInfo(ApmInstance.application)
            ramInfo.put("availMemKb", memInfo.availMemKb)
            ramInfo.put("isLowMemory", memInfo.isLowMemory)
            ramInfo.put("lowMemThresholdKb", memInfo.lowMemThresholdKb)
            ramInfo.put("totalMemKb", memInfo.totalMemKb)
        }
    }

    //用户路径信息表
    fun createTravelInfoObject(currTime: Long): JSONArray {
        val travelInfo = JSONArray()
        val mapTmp = BehaviorTravelUtil.getInstance().travelInfo
        var index = 0
        for (key in mapTmp.keys) {
            // Keys are treated as timestamps: with currTime 2,000,000, key 100,000 is 1,900,000
            // old, which exceeds 1,800,000, so it is skipped.
            if (currTime - key > travelInterval) {
                continue
            }
            // A key with no value is skipped and does not count toward the limit.
            val behavior = mapTmp[key] ?: continue

            travelInfo.put(JSONObject().apply {
                // Age in whole seconds, clamped to 0 for future times, e.g. currTime 65,000 and
                // time 5,000 give 60.
                put("interval", if (behavior.time >= currTime) 0L else (currTime - behavior.time) / 1000)
                put("time", behavior.time)
                put("scene", behavior.scene)
                put("event", behavior.event)
            })

            // Stops after 20 kept entries; which entries survive depends on the map's key
            // iteration order.
            index++
            if (index >= 20) {
                break
            }
        }
        return travelInfo
    }


    //CPU 使用率
    fun createCpuInfoObject(): JSONObject {
        return JSONObject().apply {
            put("appCpuRatio", CpuUtil.getInstance().cpuTime().cpuRate)
        }
    }

    //电池状态表
    fun createBatteryObject(batteryInfo: BatteryInfo): JSONObject {
        return JSONObject().apply {
            put("health", batteryInfo.health)
            put("level", batteryInfo.level)
            put("plugged", batteryInfo.plugged)
            put("present", batteryInfo.present)
            put("scale", batteryInfo.scale)
            put("status", batteryInfo.status)
            put("technology", batteryInfo.technology)
            put("temperature", batteryInfo.temperature)
            put("voltage", batteryInfo.voltage)
        }
    }


    //启动数据
    fun createStartupObject(
        startupType: String?, startupTime: Long, applicationTime: Long, adTime: Long, startupHomeTime: Long,
        eventStartTime: Long
    ): JSONObject {
        return JSONObject().apply {
            put("startupType", startupType)
            put("startupTime", startupTime)
            put("applicationTime", applicationTime)
            put("adTime", adTime)
            put("startupHomeTime", startupHomeTime)
            // scene is whatever activity name ActivityManagerUtil reports when this object is
            // built.
            put("scene", ActivityManagerUtil.getInstance().activityName)
        }
    }

    //网络请求明细信息
    @Throws(JSONException::class)
    fun createNetPropertyObject(bean: NetPropertyBean?, costTimes: Map<String, Long>?): JSONObject {
        return JSONObject().apply {
            // A null bean yields an empty object, and costTimes is then ignored too.
            if (bean != null) {
                put("requestStatus", bean.requestStatus)
                put("requestUrl", bean.requestUrl)
                put("scene", bean.scene)
                put("httpCode", bean.httpCode)
                put("host", bean.host)
                put("httpType", bean.httpType)
                put("dns", bean.dns)
                put("domain", bean.domainName)
                put("startTime", bean.startTime)
                put("speed", bean.speed)
                put("traceId", bean.traceId)
                // linkTrace is stored as a JSON text string, not as a nested object.
                put("linkTrace", Gson().toJson(bean.linkTrace))
                put("mediaType", bean.mediaType)
                put("costTime", bean.costTime)

                put("sysErrorCode", bean.sysErrorCode)
                put("sysErrorMsg", bean.sysErrorMsg)

                put("pageIndex", "" + ApmMethod.PAGE_INDEX)
                // Cost entries are written last, so a key equal to an earlier field name replaces
                // that field.
                if (costTimes != null) {
                    for (entry in costTimes.entries) {
                        put(entry.key, entry.value)
                    }
                }
            }
        }
    }

    //PP头
    @Throws(JSONException::class)
    fun createPPObject(simplePPObject: JSONObject): JSONObject {
        // Kotlin evaluates the default arguments first, so getSession is read even when
        // simplePPObject already holds that key.
        val timestamp = simplePPObject.optString("time", System.currentTimeMillis().toString());
        //获取session
        val session = simplePPObject.optLong("session", LogSignManager.getInstance().getSession(ApmInstance.application))
        //获取seqid 同时seqid+1
        val seqId = if (simplePPObject.has("seqId")) simplePPObject.optLong("seqId") else LogSignManager.getInstance().seqId
        // seqId comes from LogSignManager only when the key is absent, so passing a
        // createSimplePPObject result does not read seqId again.
        return createPPObject(timestamp, session, seqId)
    }

    /**
     * The first call builds the full header. Later calls refresh only user_id, student_id and
     * access, so clientIdentifier, version, lt and commonParams keep their first-build values.
     * time, session and seqId are then overwritten with the passed values.
     */
    @Throws(JSONException::class)
    private fun createPPObject(timestamp: String, session: Long, seqId: Long): JSONObject {
        //同步缓存
        if (ppObjectCache.has("app_clientid")) {
            ppObjectCache.put("user_id", ApmInstance.configuration.userId)
            ppObjectCache.put("student_id", ApmInstance.configuration.studentId)
            ppObjectCache.put("access", NetworkUtil.getNetworkType(ApmInstance.application).value)
        } else {
            // The full builder reads its own session and seqId, but the three puts below replace
            // them at once.
            ppObjectCache = createPPObject()
        }
        // time is always stored as a string, matching createSimplePPObject and the optString read
        // above.
        ppObjectCache.put("time", "" + timestamp)
        ppObjectCache.put("session", session)
        ppObjectCache.put("seqId", seqId)
        return ppObjectCache
    }

    // createSimplePPObject 只需要创建seqId、session time
    fun createSimplePPObject(): JSONObject {
        // Captures the three values at event time so a header assembled later still reports when
        // the event occurred.
        return JSONObject().apply {
            val timestamp = System.currentTimeMillis()
            put("time", timestamp.toString())
            //获取session
            put("session", LogSignManager.getInstance().getSession(ApmInstance.application))
            //获取seqid 同时seqid+1
            put("seqId", LogSignManager.getInstance().seqId)
        }
    }

    @Throws(JSONException::class)
    private fun createPPObject(): JSONObject {
        // Builds the full header: identity and configuration fields, device details, network type
        // and app version, plus the fields filled in from configuration.commonParams.
        return JSONObject().apply {
            put("app_clientid", ApmInstance.configuration.clientId)
            put("devid", "8")
            put("user_id", ApmInstance.configuration.userId)
            put("student_id", ApmInstance.configuration.studentId)
            //统一成一个字段
            if (!TextUtils.isEmpty(ApmInstance.configuration.deviceId)) {
                put("clientIdentifier", ApmInstance.configuration.deviceId)
            } else {
                put("clientIdentifier", PrivacyUtils.getDeviceId())
            }
            put("br", PrivacyUtils.getDeviceBrand())
            put("dm", PrivacyUtils.getSystemModel())
            put("access", NetworkUtil.getNetworkType(ApmInstance.application).value)
            put("ver", AppInfoUtils.getVersionName(ApmInstance.application))
            put("vn", AppInfoUtils.getVersionCode(ApmInstance.application).toString())
            put("cit", ApmInstance.configuration.city)
            put("pro", "")
            put("os", PrivacyUtils.getSystemVersion())
            val timestamp = System.currentTimeMillis()
            // lt and time come from the same instant: lt is formatted as yyyy/MM/dd HH:mm:ss, and
            // time is the epoch milliseconds as text.
            put("lt", simpleDateFormat.format(timestamp))
            put("time", "" + timestamp)
            //获取session
            put("session", LogSignManager.getInstance().getSession(ApmInstance.application))
            //获取seqid 同时seqid+1
            put("seqId", LogSignManager.getInstance().seqId)
            //添加apm版本号
            put("apmVer", "3.1.2")
            put("isRoot", DeviceUtils.isRoot)

            // Common params are applied last, so any key matching a built-in field overrides it.
            for (entry in ApmInstance.configuration.commonParams.entries) {
                put(entry.key, entry.value)
            }
        }
    }

}
