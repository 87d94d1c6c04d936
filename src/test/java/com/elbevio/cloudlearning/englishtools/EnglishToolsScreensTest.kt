/*
 * Tests two English-tools screens under Robolectric against a local HTTP server that records each
 * requested path and answers with a small HTML page. setUp sets the learner's student id and
 * starts that server. Each test goes through `opened`, which routes by ARouter path, waits for the
 * started Intent and returns it. The test then builds the activity from that Intent, and `waitFor`
 * keeps running main-looper work while the screen catches up. The image test registers this class
 * on EventBus so that `onSave` collects save events, and tearDown unregisters it and stops the
 * server.
 */
package com.elbevio.cloudlearning.englishtools

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity
import com.elbevio.cloudlearning.englishtools.utills.bigimage.ImagePagerActivity
import com.elbevio.cloudlearning.englishtools.utills.bigimage.SavePictureEvent
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import com.sun.net.httpserver.HttpServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The English tools' screens, opened by their routes: the plain web page loads what it is handed and gives the page
 * the learner once it has loaded; the big-image pager counts its pages and saves the one shown.
 */
@RunWith(RobolectricTestRunner::class)
class EnglishToolsScreensTest {
    /**
     * Read from RuntimeEnvironment on each use rather than held in a field, so it is always the
     * application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * The server thread writes here while the test thread reads, so a copy-on-write list lets both
     * run at once without a concurrent-modification failure.
     */
    private val asked = CopyOnWriteArrayList<String>()
    private val saved = CopyOnWriteArrayList<SavePictureEvent>()

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        ClUserInfo.getInstance().studentId = "s41"
        // Port 0 lets the system pick a free port, which the tests read back through
        // server.address.port to build their URLs.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The "/" context matches every path, so any request the screens make is recorded.
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.path)
            val body = "<html><body>英语</body></html>".toByteArray()
            // The length must be the byte count. The Chinese text takes several UTF-8 bytes per
            // character, so the string's character count would be too short.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        // Undoes the registration made in the image test so that later tests receive no save
        // events.
        EventBus.getDefault().unregister(this)
        server.stop(0)
    }

    @Subscribe
    fun onSave(event: SavePictureEvent) {
        saved.add(event)
    }

    /**
     * Polls for up to 10000 ms and returns quietly on timeout, so the assertion after it is what
     * fails. Each round sleeps 10 ms and then runs the main-looper tasks that are due.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Navigates with the application context, then returns the Intent Robolectric recorded. The
     * `!!` throws if no activity was started before the wait ran out.
     */
    private fun opened(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit): Intent {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(app)
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the value is kept through `also`
        // at the moment it is first non-null.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun theWebPageLoadsItsAddressAndHandsThePageTheLearner() {
        val page = "http://127.0.0.1:${server.address.port}/english/notice.html"
        val intent = opened("/englishTools/NormalWebViewActivity") { it.withString("phoneUrl", page) }
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // setup() runs the activity through create, start, resume and visible, so its web view has
        // already been handed the address.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<BridgeWebView>(R.id.enWebview)
        val system = shadowOf(webView.systemWebView)
        assertEquals(page, system.lastLoadedUrl)

        // the page has loaded: the error text goes and the page is handed the learner; its title shows
        system.webViewClient.onPageFinished(webView.systemWebView, page)
        system.webChromeClient.onReceivedTitle(webView.systemWebView, "英语学习通知")
        // After onPageFinished, the last loaded URL is a javascript: call rather than the page.
        // That call carries the "s41" set in setUp.
        assertTrue(system.lastLoadedUrl, system.lastLoadedUrl.startsWith("javascript:") &&
            system.lastLoadedUrl.contains("setUserInfo") && system.lastLoadedUrl.contains("s41"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvDataError).visibility)
        assertEquals("英语学习通知", activity.findViewById<TextView>(R.id.tvTitleWeb).text.toString())
    }

    @Test
    fun theImagePagerCountsItsPagesAndSavesTheOneShown() {
        // Registered before routing so that the event from the save click reaches onSave.
        EventBus.getDefault().register(this)
        val base = "http://127.0.0.1:${server.address.port}/images/"
        val intent = opened("/englishTools/ImagePagerActivity") {
            // Two URLs, so the indicator starts at "1/2".
            it.withStringArrayList(ImagePagerActivity.EXTRA_IMAGE_URLS, arrayListOf(base + "p1.png", base + "p2.png"))
        }
        val activity = Robolectric.buildActivity(ImagePagerActivity::class.java, intent).setup().visible().get()
        val indicator = activity.findViewById<TextView>(R.id.indicator)
        assertEquals("1/2", indicator.text.toString())
        waitFor { asked.contains("/images/p1.png") }
        assertTrue(asked.toString(), asked.contains("/images/p1.png"))

        // Moving to the second page updates the indicator without waiting on the looper.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).currentItem = 1
        assertEquals("2/2", indicator.text.toString())
        activity.findViewById<View>(R.id.save).performClick()
        waitFor { saved.isNotEmpty() }
        // single() fails on zero or several events. Position 1 is the zero-based index of the
        // second image.
        assertEquals(1, saved.single().position)
    }
}
