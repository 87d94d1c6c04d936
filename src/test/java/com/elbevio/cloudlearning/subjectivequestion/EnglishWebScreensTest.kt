/*
 * Tests the English web screens and the share card under Robolectric against a local server. That
 * server answers every path under /en/ with an empty 200 and records each request's method and
 * path. setUp saves the three EnglishConfig H5 addresses before pointing them at the server, and
 * tearDown puts the saved values back. Each test routes by ARouter path through `opened` and
 * builds the activity from the returned Intent. For the web pages, `loaded` then waits until the
 * web view's last loaded URL equals the expected page, and some tests also check that a HEAD
 * request reached the server.
 */
package com.elbevio.cloudlearning.subjectivequestion

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.subjectivequestion.activity.CloudListeningSpeakingH5Activity
import com.elbevio.cloudlearning.subjectivequestion.activity.EngLibraryH5Activity
import com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerShareActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.ReVideoActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.SpokenIslandH5Activity
import com.elbevio.cloudlearning.subjectivequestion.constant.EngPicBookConstant
import com.elbevio.cloudlearning.subjectivequestion.constant.EnglishConfig
import com.garrora.xes.app.web.XesSecurityWebView
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import com.garrora.xes.xesapm.ApmTestDevice
import com.sun.net.httpserver.HttpServer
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
 * The English web pages and the little lecturer's share card, opened by their routes (groups "englishVue" and
 * "subjective") or Intent: the picture-book library opens at the shelf a discover link chose and the spoken island at
 * its channel, from the English H5 address on this machine (the app's own setting, EnglishConfig) once asked for its
 * cache headers; the library's picture-book video tells the library it was watched; the share card shows its course;
 * the listening-speaking practice opens at its model's list.
 */
@RunWith(RobolectricTestRunner::class)
class EnglishWebScreensTest {
    /**
     * Fetched on each use, so it is the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * The three fields hold the EnglishConfig addresses as they were before the test. They are
     * kept so that tearDown can restore them, null included, for later tests.
     */
    private var libraryBefore: String? = null
    private var islandBefore: String? = null
    private var listenBefore: String? = null

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only paths starting with /en/ reach this handler, and the server itself answers any
        // other path.
        server.createContext("/en/") { exchange ->
            asked.add(exchange.requestMethod + " " + exchange.requestURI.path)
            // A length of -1 sends no body, which is all a HEAD request expects.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // The old values are read before lines below overwrite them. Swapping these steps would
        // save the test addresses instead.
        libraryBefore = EnglishConfig.ENGLISH_LIBRARY_H5
        islandBefore = EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5
        listenBefore = EnglishConfig.ENGLISH_LISTEN_SPEAKING_H5
        // The screens append their own paths to these bases, for example
        // "/index.html#/vertical/Home?…" for the library.
        EnglishConfig.ENGLISH_LIBRARY_H5 = "http://127.0.0.1:${server.address.port}/en/library"
        EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5 = "http://127.0.0.1:${server.address.port}/en/island"
        EnglishConfig.ENGLISH_LISTEN_SPEAKING_H5 = "http://127.0.0.1:${server.address.port}/en/listen"
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        ApmTestDevice.settle()
        EnglishConfig.ENGLISH_LIBRARY_H5 = libraryBefore
        EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5 = islandBefore
        EnglishConfig.ENGLISH_LISTEN_SPEAKING_H5 = listenBefore
        server.stop(0)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Navigates from the application context and returns the Intent of the activity it started.
     * The `!!` throws if nothing started in time.
     */
    private fun opened(path: String, extras: (Postcard) -> Unit): Intent {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Returns the last loaded URL even on timeout, so a mismatch shows up as the assertion's
     * actual value.
     */
    private fun loaded(activity: Activity, page: String): String? {
        val system = shadowOf(activity.findViewById<XesSecurityWebView>(R.id.webView).systemWebView)
        waitFor { system.lastLoadedUrl == page }
        return system.lastLoadedUrl
    }

    @Test
    fun theLibraryOpensAtTheShelfADiscoverLinkChose() {
        // The saved type and level come back in the URL as libraryTypeId=t2 and libraryLevelId=l5.
        // The "home" jump type selects the #/vertical/Home route.
        EngPicBookConstant.saveLibType("t2")
        EngPicBookConstant.saveLibLevel("l5")
        val intent = opened("/englishVue/EngLibraryH5Activity") { it.withString("jumpType", "home") }
        val activity = Robolectric.buildActivity(EngLibraryH5Activity::class.java, intent).setup().get()

        val page = "http://127.0.0.1:${server.address.port}/en/library/index.html#/vertical/Home?libraryTypeId=t2&libraryLevelId=l5"
        assertEquals(page, loaded(activity, page))
        assertTrue(asked.toString(), asked.contains("HEAD /en/library/index.html"))
        activity.finish()
    }

    @Test
    fun theSpokenIslandOpensAtItsChannelsSpeakingList() {
        // resourceId becomes channelId and resourceName becomes title in the page URL, and
        // isNative=true is added.
        val intent = opened("/englishVue/SpokenIsLandH5Activity") {
            it.withString("resourceId", "c3").withString("resourceName", "Animals")
        }
        val activity = Robolectric.buildActivity(SpokenIslandH5Activity::class.java, intent).setup().get()

        val page = "http://127.0.0.1:${server.address.port}/en/island/index.html#/speaklist?channelId=c3&title=Animals&isNative=true"
        assertEquals(page, loaded(activity, page))
        activity.finish()
    }

    @Test
    fun thePictureBookVideoTellsTheLibraryItWasWatched() {
        val intent = opened("/englishVue/EngVideoPicbookPlay") {
            // The video address points at the local server, but no request for it is checked.
            it.withString("videoUrl", "http://127.0.0.1:${server.address.port}/en/video/b1.mp4").withString("videoTitle", "The Cat")
        }
        assertEquals(ReVideoActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ReVideoActivity::class.java, intent).setup().get()
        activity.finish()   // the player's back button (its go-back listener)

        assertTrue(activity.isFinishing)
        // The test never sets a result, so RESULT_OK here must come from the activity by the time
        // finish returns.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theLecturersShareCardShowsItsCourse() {
        val intent = opened("/subjective/LittleLecturerShareActivity") {
            // Only courseName is checked. The other JSON fields are parsed along with it but not
            // asserted.
            it.withString("shareData", """{"courseName":"第5讲 分数","classId":"c5","curriculumId":"k5",
                "h5Url":"http://127.0.0.1:${server.address.port}/en/lecturer/v5"}""")
        }
        val activity = Robolectric.buildActivity(LittleLecturerShareActivity::class.java, intent).setup().get()

        assertEquals("第5讲 分数", activity.findViewById<TextView>(R.id.tv_course).text.toString())
        activity.finish()
    }

    @Test
    fun theListeningSpeakingPracticeOpensAtItsModelsList() {
        // the course-study and discover entries route here with no extras (the listening model, 1)
        val intent = opened("/englishVue/CloudListeningSpeakingH5Activity") {}
        val activity = Robolectric.buildActivity(CloudListeningSpeakingH5Activity::class.java, intent).setup().get()

        // With no extras the page opens with modelTypeId=1, after a "#/?" that follows the
        // trailing slash of the base address.
        val page = "http://127.0.0.1:${server.address.port}/en/listen/#/?modelTypeId=1"
        assertEquals(page, loaded(activity, page))
        // The HEAD request goes to the base address itself, trailing slash included, not to an
        // index.html under it.
        assertTrue(asked.toString(), asked.contains("HEAD /en/listen/"))
        activity.finish()
    }
}
