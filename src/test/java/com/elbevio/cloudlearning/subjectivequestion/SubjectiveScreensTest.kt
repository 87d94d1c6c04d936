package com.elbevio.cloudlearning.subjectivequestion

import android.content.Intent
import android.util.Base64
import com.elbevio.cloudlearning.subjectivequestion.activity.CourseLookActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.InteractiveGameActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.LearningAccompanyActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.LevelHomeActivity2
import com.elbevio.cloudlearning.subjectivequestion.activity.LevelDetailTabActivity2
import com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicCoverActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.ChsLibPicMainActivity
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.subjectivequestion.activity.LiteracyReadActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.LiteracyReadGameActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.PicbookWebviewActivity
import com.elbevio.cloudlearning.subjectivequestion.constant.ChsConfig
import com.elbevio.cloudlearning.subjectivequestion.activity.SubjectiveAnswerActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.YuntingkeActivity
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.alibaba.android.arouter.facade.Postcard
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import com.sun.net.httpserver.HttpServer
import android.os.Looper
import android.os.SystemClock
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import com.garrora.xes.app.web.XesSecurityWebView
import com.garrora.xes.xesapm.ApmTestDevice
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The subjective-question web screens, each opened by the Intent its route makes (the route table of group
 * "subjective" waits on the rest of the group): each loads the page it is handed, and the answer page keeps the
 * images the page draws in its sandbox. The Chinese learning pages (companion study, literacy game) load their page
 * from the Chinese H5 address (the app's own setting, ChsConfig) once the app has asked it for its cache headers;
 * the level entry opens the companion-study page by its route; the English middle page tells of a task it can't open;
 * the literacy-reading and picture-book pages load theirs from the same address. The Chinese pages (group "chsweb")
 * are opened by their routes with what their callers hand them.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectiveScreensTest {
    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: HttpServer
    /**
     * The server thread adds to this list while tests read it. Entries hold the raw query for
     * video-info requests and the method and path for /chs/ requests, for example HEAD
     * /chs/read/index.html.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Keeps the replaced base address for tearDown; null if none was set.
     */
    private var baseBefore: String? = null

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        // the cloud-learning API on this machine, through the app's own setting of its base address
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every query gets the same answer, support status 1 and a live address ending in /2. The
        // live-listening test waits until the web view loads that address.
        server.createContext("/homepage/lessonDetail/queryVideoPlayInfo") { exchange ->
            asked.add(exchange.requestURI.query)
            val body = """{"code":"000000","data":{"supportStatus":1,"ytkUrl":"http://127.0.0.1:8/live/c9/2"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A prefix context that matches every Chinese page address under /chs/. It answers any
        // method, including the HEAD requests the tests look for.
        server.createContext("/chs/") { exchange ->
            asked.add(exchange.requestMethod + " " + exchange.requestURI.path)
            // A length of -1 tells HttpServer there is no body, so the exchange is closed straight
            // away.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        // Serves the lesson page the course-look test downloads. The charset is declared as UTF-8
        // to match toByteArray's UTF-8 default, so the Chinese text reads back intact.
        server.createContext("/lessons/3/handout.html") { exchange ->
            val body = "<html><body>第3讲 讲义：浮力</body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=UTF-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        baseBefore = ClConfig.NEW_BASE_URL
        // Uses the port the system chose for the server, with a trailing slash.
        ClConfig.NEW_BASE_URL = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        ApmTestDevice.settle()
        // Restores the address and then stops the server at once; stop(0) does not wait for open
        // exchanges.
        ClConfig.NEW_BASE_URL = baseBefore
        server.stop(0)
    }

    private fun started(): Intent? {
        var started: Intent? = null
        // nextStartedActivity removes what it returns, so successive calls yield successive
        // Intents, or null after 10 seconds.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started
    }

    /**
     * Navigates from the application context without launching anything and returns the started
     * Intent for the test to build; the !! throws if none arrives.
     */
    private fun opened(path: String, extras: (Postcard) -> Unit): Intent {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(app)
        return started()!!
    }

    /**
     * Polls every 10 ms, draining the main looper, for up to 10 seconds. It returns silently on
     * timeout, so callers assert again afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun web(activity: android.app.Activity): XesSecurityWebView =
        activity.findViewById(com.elbevio.cloudlearning.subjectivequestion.R.id.webView)

    @Test
    fun theAnswerPageLoadsItsTaskPageAndKeepsTheImagesThePageDraws() {
        // Compared only as text: Robolectric's web view records the address without fetching it,
        // so port 8 is never contacted.
        val page = "http://127.0.0.1:8/taskanswer-fe/index.html?taskId=t7"
        val intent = Intent(app, SubjectiveAnswerActivity::class.java)
            .putExtra("taskId", "t7").putExtra("classId", "c7").putExtra("routeSource", "classLearn").putExtra("h5Url", page)
        val activity = Robolectric.buildActivity(SubjectiveAnswerActivity::class.java, intent).setup().get()
        val webView = web(activity)
        assertEquals(page, shadowOf(webView.systemWebView).lastLoadedUrl)

        // the page hands over a drawn image (a data URL); the app writes it into the answer sandbox
        val image = "data:image/jpeg;base64," + Base64.encodeToString("drawn".toByteArray(), Base64.NO_WRAP)
        // One entry with id j1 whose json is the data URL; its base64 encodes the five bytes of
        // drawn.
        val data = JSONObject().put("jsonList", org.json.JSONArray().put(JSONObject().put("jsonId", "j1").put("json", image)))
        webView.flushMessageQueue()
        val message = JSONObject().put("handlerName", "xesApp_nativeAbility_writeBase64ImageToSandbox")
            .put("data", data.toString()).put("callbackId", "cb1")
        // The message enters as the return URL with a one-element JSON array. The handler's work
        // is posted to the main looper, which is drained next.
        webView.handlerReturnData("yy://return/_fetchQueue/[$message]")
        ShadowLooper.idleMainLooper()

        // Keeps only files ending in -android.jpeg in the folder the screen names xes_en_island.
        // listFiles returns null if that folder is missing, and the size check then fails on null.
        val written = File(SubjectiveAnswerActivity.xes_en_island).listFiles { f -> f.name.endsWith("-android.jpeg") }
        assertEquals(1, written?.size)
        // Equal text shows that the data-URL prefix was stripped and the base64 decoded before
        // writing.
        assertEquals("drawn", written!![0].readText())
    }

    @Test
    fun theGameLoadsThePageItIsHanded() {
        val game = "http://127.0.0.1:8/games/match/index.html"
        val intent = Intent(app, InteractiveGameActivity::class.java)
            .putExtra("data", JSONObject().put("h5Url", game).toString())
        val activity = Robolectric.buildActivity(InteractiveGameActivity::class.java, intent).setup().get()

        assertEquals(game, shadowOf(web(activity).systemWebView).lastLoadedUrl)
    }

    @Test
    fun theLiveListeningPageReloadsTheAddressTheServerGives() {
        val live = "http://127.0.0.1:8/live/c9/1"
        val intent = Intent(app, YuntingkeActivity::class.java)
            .putExtra("videourl", live).putExtra("classId", "c9").putExtra("curriculumNo", "3")
            .putExtra("curriculumEndTime", (System.currentTimeMillis() + 3_600_000).toString())
        val activity = Robolectric.buildActivity(YuntingkeActivity::class.java, intent).setup().get()
        val webView = web(activity)
        assertEquals(live, shadowOf(webView.systemWebView).lastLoadedUrl)

        // the page asks for a reload: the app asks the server for the lesson's video and loads its address
        webView.flushMessageQueue()
        // Carries no callbackId, so nothing has to be answered back to the page.
        val message = JSONObject().put("handlerName", "xesApp_nativeAbility_cloudListen_reloadUrlAction").put("data", "{}")
        webView.handlerReturnData("yy://return/_fetchQueue/[$message]")
        waitFor { shadowOf(webView.systemWebView).lastLoadedUrl == "http://127.0.0.1:8/live/c9/2" }

        assertEquals("http://127.0.0.1:8/live/c9/2", shadowOf(webView.systemWebView).lastLoadedUrl)
        // Only the first request is checked: it must carry class c9 and lesson number 3 from the
        // Intent, plus videoStatus=8.
        assertTrue(asked[0], asked[0].contains("classId=c9") && asked[0].contains("videoStatus=8") && asked[0].contains("curriculumNo=3"))
        activity.finish()
    }

    @Test
    fun theCourseLookPageShowsTheLessonPageItDownloads() {
        val intent = Intent(app, CourseLookActivity::class.java).putExtra("title", "第3讲 讲义")
            .putExtra("url", "http://127.0.0.1:${server.address.port}/lessons/3/handout.html")
        val activity = Robolectric.buildActivity(CourseLookActivity::class.java, intent).setup().get()
        val webView = web(activity)

        waitFor { shadowOf(webView.systemWebView).lastLoadData != null }

        assertTrue(shadowOf(webView.systemWebView).lastLoadData.data.contains("第3讲 讲义：浮力"))
        // The title comes from the Intent's title extra.
        assertEquals("第3讲 讲义", activity.findViewById<android.widget.TextView>(
            com.elbevio.cloudlearning.subjectivequestion.R.id.common_tv_title)!!.text.toString())
        activity.finish()
    }

    @Test
    fun theCompanionStudyPageLoadsItsGradesPageAndTellsItWhenTheAppLeaves() {
        val banxueBefore = ChsConfig.BANXUE_BASE_H5_URL
        // This static field is shared by all tests, so the old value is kept and restored in
        // finally even when an assert fails.
        ChsConfig.BANXUE_BASE_H5_URL = "http://127.0.0.1:${server.address.port}/chs/accompany"
        try {
            val intent = opened("/chsweb/learningAccompany") {
                it.withString("gradeId", "g3").withString("termId", "t2").withString("isFromDiscover", "1")
            }
            val controller = Robolectric.buildActivity(LearningAccompanyActivity::class.java, intent).setup()
            val webView = web(controller.get())
            val system = shadowOf(webView.systemWebView)
            // The base address followed by isNative=true and the three route extras, in this
            // order; a change in the screen's parameter order breaks the equality.
            val page = "http://127.0.0.1:${server.address.port}/chs/accompany?isNative=true&gradeId=g3&termId=t2&isFromDiscover=1"
            waitFor { system.lastLoadedUrl == page }
            assertEquals(page, system.lastLoadedUrl)
            // The screen's header request for its base address must have reached the server first.
            assertTrue(asked.toString(), asked.contains("HEAD /chs/accompany"))

            // the page has loaded; the app goes to the background: the page is told
            system.webViewClient.onPageFinished(webView.systemWebView, page)
            // Pausing the screen makes it call into the page. Robolectric records that call as the
            // last loaded URL, which is what the next line inspects.
            controller.pause()
            assertTrue(system.lastLoadedUrl, system.lastLoadedUrl.contains("xesApp_webAbility_appInActive"))
        } finally {
            ChsConfig.BANXUE_BASE_H5_URL = banxueBefore
        }
    }

    @Test
    fun theLiteracyGameLoadsItsTestGameAndHandsThePageItsData() {
        val literacyBefore = ChsConfig.LITERACY_READ_BASE_H5_URL
        ChsConfig.LITERACY_READ_BASE_H5_URL = "http://127.0.0.1:${server.address.port}/chs/literacy"
        try {
            val game = JSONObject().put("routerType", 1).put("levelId", "L5").toString()
            // routerType 1 with level L5 leads to the PassTestGame route after the hash; index 2
            // does not appear in the address.
            val intent = opened("/chsweb/LiteracyReadGameActivity") { it.withString("index", "2").withString("data", game) }
            val activity = Robolectric.buildActivity(LiteracyReadGameActivity::class.java, intent).setup().get()
            val webView = web(activity)
            val system = shadowOf(webView.systemWebView)
            val page = "http://127.0.0.1:${server.address.port}/chs/literacy/index.html#/PassTestGame?&isNative=true"
            waitFor { system.lastLoadedUrl == page }
            assertEquals(page, system.lastLoadedUrl)

            // the game asks for its data: it gets what the screen was opened with
            system.webViewClient.onPageFinished(webView.systemWebView, page)
            webView.flushMessageQueue()
            val message = JSONObject().put("handlerName", "xesApp_webAbility_setGameData").put("data", "{}")
                .put("callbackId", "cb7")
            webView.handlerReturnData("yy://return/_fetchQueue/[$message]")
            ShadowLooper.idleMainLooper()
            // The answer must carry the callback id cb7 and the level L5 the screen was opened
            // with.
            assertTrue(system.lastLoadedUrl, system.lastLoadedUrl.contains("cb7") && system.lastLoadedUrl.contains("L5"))
        } finally {
            ChsConfig.LITERACY_READ_BASE_H5_URL = literacyBefore
        }
    }

    @Test
    fun theLevelEntryOpensTheCompanionStudyPageByItsRoute() {
        // the hall hands the entry its grade, and in its params the term and where it was opened from
        val intent = opened("/chsbx/LevelHomeActivity") {
            // A worked case of the merge: gradeId g3 comes from the route, but termId t1 is
            // replaced by t9 from params, and isFromDiscover comes only from params.
            it.withString("gradeId", "g3").withString("termId", "t1")
                .withString("params", JSONObject().put("termId", "t9").put("isFromDiscover", "1").toString())
        }
        // create() alone is enough to see the forward and the finish checked below.
        val activity = Robolectric.buildActivity(LevelHomeActivity2::class.java, intent).create().get()
        val started = started()

        assertEquals(LearningAccompanyActivity::class.java.name, started?.component?.className)
        assertEquals("g3", started?.getStringExtra("gradeId"))
        assertEquals("t9", started?.getStringExtra("termId"))
        assertEquals("1", started?.getStringExtra("isFromDiscover"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theEnglishMiddlePageTellsOfATaskWithoutItsBookAndLesson() {
        // the task names its content by "book,lesson"; this one names only a book
        val task = JSONObject().put("contentDetailName", "Unit 1").put("contentDetailId", "12").toString()
        // The content id 12 has no comma, so no lesson can be split off. The screen shows the
        // error toast below and stays open.
        val intent = Intent(app, EnglishMiddlePageActivity::class.java).putExtra("jsonString", task)
            .putExtra("classId", "c9").putExtra("taskId", "t9")
        val activity = Robolectric.buildActivity(EnglishMiddlePageActivity::class.java, intent).setup().get()

        assertEquals("系统错误，请稍后重试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun theLiteracyReadingPageLoadsItsLevelFromTheChineseAddress() {
        val literacyBefore = ChsConfig.LITERACY_READ_BASE_H5_URL
        ChsConfig.LITERACY_READ_BASE_H5_URL = "http://127.0.0.1:${server.address.port}/chs/read"
        try {
            val intent = opened("/chsweb/LiteracyReadActivity") {
                // id3 appears as levelId in the address, next to cla_id and cuc_id.
                it.withString("id3", "12").withString("cla_id", "c1").withString("cuc_id", "k1")
            }
            val activity = Robolectric.buildActivity(LiteracyReadActivity::class.java, intent).setup().get()
            val system = shadowOf(web(activity).systemWebView)
            waitFor { system.lastLoadedUrl != null }
            // The check stops at terminal= because the value after it is not fixed by this test.
            assertTrue(system.lastLoadedUrl, system.lastLoadedUrl.startsWith(
                "http://127.0.0.1:${server.address.port}/chs/read/index.html#/?&levelId=12&cla_id=c1&cuc_id=k1&terminal="))
            // The header request here goes to index.html under the base, not to the bare base.
            assertTrue(asked.toString(), asked.contains("HEAD /chs/read/index.html"))
            activity.finish()
        } finally {
            ChsConfig.LITERACY_READ_BASE_H5_URL = literacyBefore
        }
    }

    @Test
    fun thePictureBookPageOpensItsShelfFromTheChineseAddress() {
        val picbookBefore = ChsConfig.PICBOOK_BASE_H5_URL
        // With the trailing slash, the expected shelf address below is the base followed directly
        // by index.html#/.
        ChsConfig.PICBOOK_BASE_H5_URL = "http://127.0.0.1:${server.address.port}/chs/picbook/"
        try {
            // the picture-book entry opens the shelf
            val entry = Robolectric.buildActivity(ChsLibPicMainActivity::class.java, opened("/chspic/main") {}).create().get()
            // The entry's started Intent is used to build the picture-book web screen, and the
            // entry itself must be finishing.
            val intent = started()!!
            assertTrue(entry.isFinishing)
            val activity = Robolectric.buildActivity(PicbookWebviewActivity::class.java, intent).setup().get()
            val system = shadowOf(web(activity).systemWebView)
            val page = "http://127.0.0.1:${server.address.port}/chs/picbook/index.html#/"
            waitFor { system.lastLoadedUrl == page }
            assertEquals(page, system.lastLoadedUrl)
            activity.finish()
        } finally {
            ChsConfig.PICBOOK_BASE_H5_URL = picbookBefore
        }
    }

    @Test
    fun theClassPictureBookTaskOpensTheBookAtItsCoverWithTheTask() {
        // This student id must come back inside the taskInfo the cover passes on.
        ClUserInfo.getInstance().studentId = "s7"
        // the class's picture-book task (JumpUtils.jumpToChsPictureBook)
        val intent = opened("/chspic/cover") {
            it.withString("json", JSONObject().put("taskId", "t7").put("classId", "c7").toString()).withString("bookId", "b7")
        }
        val activity = Robolectric.buildActivity(ChsLibPicCoverActivity::class.java, intent).create().get()
        val book = started()

        assertEquals(PicbookWebviewActivity::class.java.name, book?.component?.className)
        assertEquals("cover", book?.getStringExtra("topage"))
        assertEquals("b7", book?.getStringExtra("bookId"))
        // taskInfo is a JSON string that joins the route's task fields with the signed-in student
        // id s7.
        val task = JSONObject(book!!.getStringExtra("taskInfo")!!)
        assertEquals("t7", task.getString("taskId"))
        assertEquals("s7", task.getString("studentId"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theClassLessonTaskOpensTheLevelsSecondStage() {
        // the class's synchronous-lesson task (JumpUtils.jumpToChsSynclearn)
        val intent = opened("/chsbx/LevelDetailTabActivity") { it.withString("CHSBX_LEVEL_ID", "L9") }
        val activity = Robolectric.buildActivity(LevelDetailTabActivity2::class.java, intent).create().get()
        val stage = started()

        assertEquals(LearningAccompanyActivity::class.java.name, stage?.component?.className)
        assertEquals("L9", stage?.getStringExtra("levelId"))
        assertEquals(true, stage?.getBooleanExtra("isSecond", false))
        assertTrue(activity.isFinishing)
    }
}
