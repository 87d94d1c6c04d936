/*
 * Calls CommonXesLocationUtil.getPermissionNew with location permissions granted and a cached
 * successful location from just now. Canned HTTP answers are served through AppApiServer. The
 * coordinate lookup answers with status 1 and no data. The test checks that the util then asks the
 * IP lookup and reports that city through getLocationByIP, with no other callback. The recorded
 * requests show the order of the two calls and the cached coordinates sent in the first.
 */
package com.garrora.xes.app.common.ktx.mvvm.location

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean
import com.garrora.xes.app.common.ktx.mvvm.location.model.CommonLocationInfo
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.AppApiServer
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Locating the user's city: inside the hour after a located success, the cached coordinates are sent again; when the
 * server can't name their city, the city comes from the IP lookup.
 */
@RunWith(RobolectricTestRunner::class)
class CommonXesLocationUtilTest {
    // the run's one API server (AppApiServer) answers through these while the test runs
    private val handlers = ConcurrentHashMap<String, HttpHandler>()
    /**
     * The host from before the test, which tearDown writes back.
     */
    private var hostBefore = ""

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Registers a handler for one path. It records the path with its raw query, then replies 200
     * with the given JSON body.
     */
    private fun answer(path: String, body: String, asked: MutableList<String>) {
        handlers[path] = HttpHandler { exchange ->
            synchronized(asked) { asked.add(path + "?" + exchange.requestURI.rawQuery) }
            // The content length sent is the byte count of the encoded body.
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Test
    fun cachedCoordinatesAreAskedAgainAndAnUnnamedCityFallsBackToTheIpLookup() {
        val asked = mutableListOf<String>()
        answer("/backstage/xes/location/getByLatAndLong", """{"status":"1","msg":"unknown place","data":null}""", asked)
        answer("/backstage/xes/location/getByIp", """{"status":"0","msg":"ok","data":{"city":"Hangzhou","cityCode":"330100"}}""", asked)
        hostBefore = XesApplicationUtil.HOST_RELEASE
        // AppApiServer routes each request by path to the handlers map. An unknown path gets a 404
        // with no body, and the exchange is closed.
        AppApiServer.use { exchange ->
            handlers[exchange.requestURI.path]?.handle(exchange) ?: exchange.sendResponseHeaders(404, -1).also { exchange.close() }
        }
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val util = CommonXesLocationUtil(activity)
        // The cached location and a success time of now put the call inside the hour in which
        // cached coordinates are sent again.
        util.saveObjectJson(CommonXesLocationUtil.KEY_LOCATION_INFO, CommonLocationInfo("30.27", "120.15", "Hangzhou"))
        PreferenceUtil.put(app, CommonXesLocationUtil.KEY_LAST_LOCATION_SUCCESS_TIME, System.currentTimeMillis())

        var byIp: CityInfoBean? = null
        var events = mutableListOf<String>()
        util.setPermissionCallback(object : CommonXesLocationUtil.IPermissionNew {
            override fun acceptLocation(location: CityInfoBean) {
                events.add("located")
            }

            override fun getLocationByIP(location: CityInfoBean) {
                byIp = location
            }

            override fun refuse() {
                events.add("refused")
            }

            override fun getInfoError() {
                events.add("error")
            }
        })
        util.getPermissionNew("home")
        val end = System.currentTimeMillis() + 5000
        // Waits for the IP callback or any other callback, idling the main looper every 10 ms, for
        // at most five seconds.
        while (byIp == null && events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // acceptLocation, refuse and getInfoError were not called.
        assertEquals(emptyList<String>(), events)
        assertEquals("330100", byIp!!.cityCode)
        // The coordinate lookup comes first, then the IP lookup.
        assertEquals(listOf("/backstage/xes/location/getByLatAndLong", "/backstage/xes/location/getByIp"), asked.map { it.substringBefore("?") })
        // The first request's query parameters, compared as a set so their order does not matter.
        val query = asked[0].substringAfter("?").split("&").toSet()
        assertEquals(true, query.containsAll(listOf("latitude=30.27", "longitude=120.15", "cityName=Hangzhou")))
        // The run also leaves the preference XESStartPermissionIsRefuse set to "yes".
        assertEquals("yes", PreferenceUtil.getStr("XESStartPermissionIsRefuse"))
    }
}
