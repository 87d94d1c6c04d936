/*
 * Records timing and metadata for each OkHttp call across its lifecycle callbacks, then hands the
 * result to the NETWORK_PROP analytics when the call finishes. All instances share state through
 * companion-level concurrent maps keyed by Call: a NetPropertyBean per call, phase start
 * timestamps, measured phase durations, and a host-to-IP cache. callStart must run first, because
 * it creates the entries that later callbacks look up; events for calls it never registered are
 * dropped. A start callback stamps a phase key, and the matching end callback turns that stamp
 * into a duration through doCollectCostTime. callEnd or callFailed reaches reprotNetProperty
 * through traceNode, which removes the call's entries and sends a NetPropPacket.
 */
package com.garrora.xes.xesapm.network.plugin

import android.text.TextUtils
import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.analytics.AnalyticsManager
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.lifecycle.AppLifecycleManager
import com.garrora.xes.xesapm.packet.NetPropPacket
import com.garrora.xes.xesapm.utils.NetworkUtil
import java.io.IOException
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * OKHttp 监听
 *
 */
class ApmNetEventListener {

    private var isEnable : Boolean = false


    init {
        // The flag is read only here, and every callback returns early when it is false. An
        // instance created while NETWORK_PROP analytics is absent or stopped therefore records
        // nothing, even if that analytics starts later.
        isEnable = (AnalyticsManager.getAnalytics(AnalyticsType.NETWORK_PROP)?.isRunning == true)
    }

    fun callStart(call: Call?) {
        if(!isEnable || call == null){
            return
        }
        // The bean and both per-call maps are registered before anything else, since every later
        // callback finds them by the Call key.
        NetPropertyBean().also {
            netPropertyMap[call] = it
            startCacheMap[call] = ConcurrentHashMap()
            costTimeMap[call] = ConcurrentHashMap()
            // Stored as epoch milliseconds in string form; traceNode parses it back to compute
            // elapsed times.
            it.startTime = System.currentTimeMillis().toString()
            val request = call.request()
            val httpUrl: HttpUrl = request.url
            var url: String = httpUrl.toUrl().toString()
            if (url.contains("?")) {
                url = url.split("\\?".toRegex()).toTypedArray()[0]
            }
            it.requestUrl = url
            it.host = httpUrl.host
            // When domainName is still empty, the host fills it and dns is pre-filled from the
            // shared cache, so a call that gets no DNS callbacks still carries an address seen
            // earlier for that host.
            if(TextUtils.isEmpty(it.domainName)){
                it.domainName = httpUrl.host
                it.dns = dnsCache[httpUrl.host]
            }
            it.httpType = request.method
            it.scene = AppLifecycleManager.currPageName
            traceNode("callStart",call)
        }
    }

    fun dnsStart(call: Call?, domainName: String?) {
        // Overwrites domainName with the name OkHttp resolves and stamps the DNS start time.
        netPropertyMap[call]?.let {
            if(!isEnable){
                return
            }
            it.domainName = domainName
            traceNode("dnsStart",call)
            startCacheMap[call]?.let {map->
                map[DNS_TIME] = System.currentTimeMillis()
            }
        }

    }

    fun dnsEnd(call: Call?, domainName: String?, inetAddressList: List<InetAddress>?) {
        netPropertyMap[call]?.let {
            if(!isEnable){
                return
            }
            // Only the first resolved address is kept, and it is cached under the bean's host, not
            // under domainName.
            if (inetAddressList != null && inetAddressList.isNotEmpty()) {
                val ip = inetAddressList[0].hostAddress
                it.dns = ip
                if (ip != null && ip.isNotEmpty()) {
                    it.host?.let { host->
                        dnsCache[host] = ip
                    }
                }
            }
            traceNode("dnsEnd",call)
            doCollectCostTime(DNS_TIME, call)
        }

    }

    /**
     * 连接开始
     */
    fun connectStart(call: Call?, inetSocketAddress: InetSocketAddress?, proxy: Proxy?) {
        // connectStart uses startCacheMap instead of the bean as its guard. In OkHttp's order
        // (connectStart, secureConnectStart, secureConnectEnd, connectEnd), the connect time spans
        // the TLS time recorded under SECURE_TIME.
        startCacheMap[call]?.let {
            if(!isEnable){
                return
            }
            traceNode("connectStart",call)
            it[CONNECT_TIME] = System.currentTimeMillis()
        }
    }

    /**
     * 安全链接开始
     */
    fun secureConnectStart(call: Call?) {
        startCacheMap[call]?.let {
            if(!isEnable){
                return
            }
            traceNode("secureConnectStart",call)
            it[SECURE_TIME] = System.currentTimeMillis()
        }
    }

    /**
     * 安全链接结束
     */
    fun secureConnectEnd(call: Call?, handshake: Handshake?) {
        if(!isEnable){
            return
        }
        traceNode("secureConnectEnd",call)
        // When no SECURE_TIME stamp exists, doCollectCostTime returns without recording anything.
        doCollectCostTime(SECURE_TIME,call)
    }


    /**
     * 连接结束
     */
    fun connectEnd(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?
    ) {
        if(!isEnable){
            return
        }
        traceNode("connectEnd",call)
        doCollectCostTime(CONNECT_TIME,call)

    }

    /**
     * 连接失败
     */
    fun connectFailed(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?,
        ioe: IOException?
    ) {
        if(!isEnable){
            return
        }
        // A failed attempt is only traced, so no connect duration is stored for it; a later
        // connectStart overwrites the CONNECT_TIME stamp.
        traceNode("connectFailed",call)



    }

    /**
     * 连接获取成功
     */
    fun connectionAcquired(call: Call?, connection: Connection?) {

    }

    /**
     * 连接释放
     */
    fun connectionReleased(call: Call?, connection: Connection?) {

    }

    fun requestHeadersStart(call: Call?) {

        if(!isEnable){
            return
        }

        traceNode("requestStart",call)

    }

    fun requestBodyStart(call: Call?) {

    }

    fun requestHeadersEnd(call: Call?, request: Request) {

        netPropertyMap[call]?.let {
            if(!isEnable){
                return
            }
            // Content-Type is read from the request passed to this callback, not from
            // call.request().
            it.mediaType = request.header("Content-Type")
        }

    }

    fun requestBodyEnd(call: Call?, byteCount: Long) {

        netPropertyMap[call]?.let{
            if(!isEnable){
                return
            }
            // Kept as a string; traceNode parses it back when it computes speed at responseEnd.
            it.requestBodySize = byteCount.toString()
            traceNode("requestEnd",call)
        }
    }

    /**
     * 响应Header开始
     */
    fun responseHeadersStart(call: Call?) {

        netPropertyMap[call]?.let {
            if(!isEnable){
                return
            }
            if(call != null){
                // When the call's request URL, with its query removed, differs from requestUrl,
                // the bean takes the new URL and host. Any address cached for the old host is
                // moved to the new host's key.
                call.request()?.let {reqq ->
                    reqq.url?.let {url ->
                        var urlStr = url.toUrl().toString()
                        if (urlStr.contains("?")) {
                            urlStr = urlStr.split("\\?".toRegex()).toTypedArray()[0]
                        }
                        if(it.requestUrl != urlStr){
                            val oldHost = it.host
                            it.requestUrl = urlStr
                            it.host = url.host
                            oldHost?.let { host->
                                if(host.isNotEmpty() && host != url.host){
                                    dnsCache[host]?.apply {
                                        dnsCache[url.host] = this
                                        dnsCache.remove(host)
                                    }
                                    // domainName and dns are filled only when domainName is still
                                    // empty.
                                    if(it.domainName == null || it.domainName!!.isEmpty()){
                                        it.domainName = url.host
                                        it.dns = dnsCache[url.host]
                                    }
                                }
                            }
                        }

                    }
                }

            }
            traceNode("responseStart",call)
            // Stamps the response start time; responseBodyEnd turns it into RESPONSE_TIME.
            startCacheMap[call]?.let {map->
                map[RESPONSE_TIME] = System.currentTimeMillis()
            }
        }
    }

    fun responseBodyStart(call: Call?) {
    }

    fun responseHeadersEnd(call: Call?, response: Response) {

        netPropertyMap[call]?.let{
            if(!isEnable){
                return
            }

            it.httpCode = response.code
            // The name of the trace-id header comes from the configuration's netTraceIdKey.
            it.traceId = response.header(ApmInstance.configuration.netTraceIdKey)
        }
    }

    fun responseBodyEnd(call: Call?, byteCount: Long) {

        netPropertyMap[call]?.let{
            if(!isEnable){
                return
            }
            it.resPonseBodySize = byteCount.toString()
            // traceNode runs before doCollectCostTime because the responseEnd node is where
            // costTime and speed are set on the bean.
            traceNode("responseEnd",call)
            doCollectCostTime(RESPONSE_TIME,call)
        }
    }

    fun callEnd(call: Call?) {

        netPropertyMap[call]?.let {
            if(!isEnable){
                return
            }
            // A status of 1 marks success; the callEnd trace then reports the bean and removes the
            // call's entries.
            it.requestStatus = 1
            traceNode("callEnd",call)
        }
    }

    fun callFailed(call: Call?, ioe: IOException?) {

        netPropertyMap[call]?.also {
            if(!isEnable){
                return
            }

            // With no network, status and code are both -2. Otherwise ApmNetExceptionEngine maps
            // the exception to a code and message, and requestStatus takes the same code.
            if(!NetworkUtil.isNetAvailable(ApmInstance.application)){
                it.requestStatus = -2
                it.sysErrorCode = -2
                it.sysErrorMsg = "network is not available"
            }else{
                ApmNetExceptionEngine.createException(ioe).also {offException->
                    it.sysErrorCode = offException.code
                    it.requestStatus = it.sysErrorCode
                    it.sysErrorMsg =offException.message
                }
            }

            traceNode("callFailed",call)
        }

    }


    /**
     * Each node records the milliseconds elapsed since callStart: a startTime of 1000 read at 1350
     * gives "350". A missing startTime gives 0.
     */
    private fun traceNode(tag : String,call: Call?){
        netPropertyMap[call]?.let {
            call?.let {call->
                val time : Long = if (it.startTime != null) it.startTime!!.toLong() else 0
                val costTime = if (time != 0L) (System.currentTimeMillis() - time) else 0L
                val traceNode = NetPropertyBean.LinkTraceBean()
                traceNode.tag = tag
                traceNode.time = costTime.toString()
                it.linkTrace.add(traceNode)

                // At responseEnd, costTime becomes the total elapsed time, and speed uses request
                // plus response bytes. For example, 1024 + 1024 bytes over 1000 ms gives 2.0.
                if(tag.equals("responseEnd",true)){
                    it.costTime = costTime
                    var totalSize = if(it.requestBodySize!= null)it.requestBodySize!!.toLong() else 0L
                    if(it.resPonseBodySize != null){
                        totalSize+=it.resPonseBodySize!!.toLong()
                    }
                    it.speed =showSpeed(totalSize,costTime)
                }


                // Reporting removes the call from every map, so any callback arriving afterwards
                // for the same call finds no bean and does nothing.
                if(tag.equals("callEnd",true)|| tag.equals("callFailed",true)){
                    //此次请求已完成
                    reprotNetProperty(call)
                }

            }

        }
    }

    /**
     * Returns kilobytes per second, rounded half-up to two decimals.
     */
    private fun showSpeed(byteCount: Long,time:Long):Float{
        try {
            // Both divisions are floating point: 10240 bytes over 2500 ms gives 10 KB and
            // 2.5 s, so 4.00. A time of 0 gives a non-finite value, and the catch
            // turns that into 0.0.
            val byteNum = byteCount / 1024.0 / (time / 1000.0)
            val retNum = BigDecimal(byteNum)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toFloat()
            return retNum
        }catch (ex : Exception){
            return 0.0f
        }
    }

    private fun reprotNetProperty(call: Call?){
        // All three entries are removed before sending; if the analytics is missing at this point,
        // the collected data is dropped.
        val property = netPropertyMap.remove(call)
        val costTime = costTimeMap.remove(call)
        startCacheMap.remove(call)
        AnalyticsManager.getAnalytics(AnalyticsType.NETWORK_PROP)?.also {
            it.processPacket(NetPropPacket(property, costTime))
        }
    }

    /**
     * 记录从开始时间到现在的耗时
     */
    private fun doCollectCostTime(key: String ?,call: Call?){
        // Requires both per-call maps and a start stamp of at least 1. A DNS stamp of 5000 read at
        // 5040 stores dnsTime = 40.
        if(key != null) {
            if (startCacheMap[call] == null || costTimeMap[call] == null) {
                return
            }

            var startTime: Long? = startCacheMap[call]?.get(key)
            if(startTime == null || startTime < 1){
                return
            }

            var costTime = (System.currentTimeMillis() - startTime)
            // A response time under 1 ms is discarded instead of stored.
            if(key == RESPONSE_TIME && costTime <1){
                //定位响应时间 为异常数据 不埋入统计列表
                return
            }
            costTimeMap[call]?.set(key, costTime)
        }
    }

    companion object {

        /**
         * These keys are shared by startCacheMap (start stamps) and costTimeMap (durations).
         */
        private const val DNS_TIME = "dnsTime"
        private const val CONNECT_TIME = "connectTime"
        private const val SECURE_TIME = "secureTime"
        private const val RESPONSE_TIME = "responseTime"


        /**
         * The maps live in the companion, so all listener instances share them. dnsCache entries
         * are removed only by the host move in responseHeadersStart.
         */
        private val dnsCache = ConcurrentHashMap<String, String>()
        private val netPropertyMap = ConcurrentHashMap<Call, NetPropertyBean>()
        private val startCacheMap = ConcurrentHashMap<Call, ConcurrentHashMap<String,Long>>()
        private val costTimeMap = ConcurrentHashMap<Call, ConcurrentHashMap<String,Long>>()
    }
}
