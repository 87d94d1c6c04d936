/*
 * Runs the scan flow against the run's local API server. The test installs JSON answers per path,
 * feeds a decoded code to the activity's analyze callback, and waits for the activity to start the
 * result screen. It then checks the two requests in order, the card's query parameters, the
 * updated score, and the tips text on the result screen. HOST_RELEASE and the user's score are
 * process-wide state that the flow reads and writes.
 */
package com.garrora.xes.app.scan.mvvm

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.scan.R
import com.garrora.xes.app.scan.entity.RichScanBean
import com.garrora.xes.app.scan.entity.UserInfo
import com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog
import com.garrora.xes.app.AppApiServer
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The scan screen: a decoded points-card code is identified by the server, the card's order, batch and type are
 * redeemed, the points join the user's score and the result screen shows them.
 */
@RunWith(RobolectricTestRunner::class)
class RichScanActivityTest {
    // the run's one API server (AppApiServer) answers through these while the test runs
    private val handlers = ConcurrentHashMap<String, HttpHandler>()
    /**
     * Holds the HOST_RELEASE value saved before the server is used. tearDown writes it back so
     * later tests see the earlier host.
     */
    private var hostBefore = ""

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Installs a handler for one path. It records path?query under the list's lock, because
     * requests arrive on server threads, then sends the body as JSON with its exact length.
     */
    private fun answer(path: String, body: String, asked: MutableList<String>) {
        handlers[path] = HttpHandler { exchange ->
            synchronized(asked) { asked.add(path + "?" + exchange.requestURI.rawQuery) }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            // Passing the byte count sets Content-Length. It is bytes.size rather than the string
            // length, because the two differ for non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    @Test
    fun aScannedPointsCardIsRedeemedAndItsPointsShown() {
        val asked = mutableListOf<String>()
        answer("/backstage/xes/scan/v1/qrcode/identify",
            """{"status":"0","msg":"ok","data":{"type":1,"text":"https://card/redeem?orderNo=O1&batchNo=B2&qrType=Q3"}}""", asked)
        answer("/backstage/xes/scan/v1/points-card/exchange",
            """{"status":"0","msg":"ok","data":{"isOK":true,"points":30,"totalPoints":150}}""", asked)
        hostBefore = XesApplicationUtil.HOST_RELEASE
        // Unknown paths get a 404 with no body (length -1), and the exchange is closed so the
        // client is not left waiting.
        AppApiServer.use { exchange ->
            handlers[exchange.requestURI.path]?.handle(exchange) ?: exchange.sendResponseHeaders(404, -1).also { exchange.close() }
        }
        // The starting score is 120. Adding the card's 30 points gives 150, the same as the
        // server's totalPoints, so the final score check holds whether the app adds or replaces.
        UserInfo.getInstance().score = "120"

        val controller = Robolectric.buildActivity(RichScanActivity::class.java).setup()
        val activity = controller.get()
        // The callback is called directly with a bitmap and text, as the decoder would call it.
        activity.analyzeCallback.onAnalyzeSuccess(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "scanned-code")
        // The requests run off the main thread, so the test polls for up to 8 s. Each round idles
        // the main looper so posted results run, and stops once an activity has started.
        val end = System.currentTimeMillis() + 8000
        var started = shadowOf(activity).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            started = shadowOf(activity).nextStartedActivity
        }

        assertNotNull(asked.toString(), started)
        assertEquals(XesScanResultDialog::class.java.name, started!!.component!!.className)
        assertEquals("/backstage/xes/scan/v1/qrcode/identify", asked[0].substringBefore("?"))
        // The second request is the card exchange. Its query must carry the identified URL's
        // values under new names: orderNo=O1 becomes id=O1, batchNo=B2 stays batchNo=B2, and
        // qrType=Q3 becomes pass=Q3. Any client_id parameter is ignored.
        val card = asked[1].substringAfter("?").split("&").toSet()
        assertEquals(setOf("batchNo=B2", "id=O1", "pass=Q3"), card.filter { !it.startsWith("client_id") }.toSet())
        assertEquals("150", UserInfo.getInstance().score)
        assertEquals(true, started.getBooleanExtra("INTENT_KEY_SUCCESS", false))

        val result = Robolectric.buildActivity(XesScanResultDialog::class.java, started).setup().get()
        assertEquals("本次获得30积分，累计150积分",
            result.findViewById<TextView>(R.id.tv_scan_tips).text.toString())
        // Tears the scan activity down through its lifecycle once the result screen has been
        // checked.
        controller.pause().stop().destroy()
    }
}
