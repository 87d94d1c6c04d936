/*
 * Opens the English entry routes through ARouter against a local HttpServer and checks the
 * requests each page sends and the page it starts next. Each request is logged in asked as path,
 * '?' and body, and is answered from the answers map by path. A path with no answer gets a success
 * code with null data. setUp points the three EnglishConfig addresses at the server and saves the
 * old values in before; tearDown puts them back and stops the server. Results are collected with
 * opened and waitFor, which pump the main looper until a started intent or a view appears.
 */
package com.elbevio.english

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig
import com.elbevio.english.activity.CourseStudyActivity
import com.elbevio.english.activity.DialogEnglishTestActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.elbevio.english.activity.DiscoverHomeActivity
import com.elbevio.english.activity.PassiveListenBookAudioListActivity
import com.elbevio.english.activity.PassiveListenListActivityNew
import com.elbevio.english.enpassivelisten.activity.PassiveListenChannelActivity
import com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity
import com.elbevio.english.enpassivelisten.bean.Audio
import com.elbevio.english.enpassivelisten.database.SaveAudioNameDBHelper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The English entry pages, opened by their routes against the English servers on this machine (the app's own
 * settings of their addresses, EnglishConfig): the discover and course-study middle pages ask for the learner's
 * classes and go on to the page their entry names; the album page and the radio's study list show the server's
 * channels. The developer's dialog try-out page shows the continue-game dialog with its levels.
 */
@RunWith(RobolectricTestRunner::class)
class EnglishEntryScreensTest {
    /**
     * A getter, read afresh on each use, so it names the application of the current Robolectric
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Reply bodies keyed by request path. The test thread writes them and the server's dispatcher
     * thread reads them, hence a concurrent map.
     */
    private val answers = ConcurrentHashMap<String, String>()
    /**
     * Each request as path, '?' and the raw body, in order of arrival. It is copy-on-write so the
     * test can search it while the server thread appends.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Holds nullable values so that whatever the config fields held, null included, is put back
     * unchanged.
     */
    private val before = HashMap<String, String?>()
    /**
     * One English and one Math class in study; the discover test expects only L3 to be handed on,
     * so this pair checks the filtering by subject.
     */
    private val classes = """{"code":"000000","data":{"classMap":{"inStudy":[
        {"ipsSubject":"ENGLISH","gradeType":2,"cityCode":"010","classlevelId":"L3","gradeId":"g4","termId":"t1","year":"2026"},
        {"ipsSubject":"MATH","gradeType":2,"cityCode":"010","classlevelId":"M1","gradeId":"g4","termId":"t1","year":"2026"}]}}}"""

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        // The tests look for this id in requests: studentId=s51 in the class query and stuId s51
        // in the commit.
        ClUserInfo.getInstance().studentId = "s51"
        // Port 0 lets the system pick a free port, read back later from server.address; a backlog
        // of 0 takes the default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            asked.add(exchange.requestURI.path + "?" + body)
            // Any path the test has not set still returns HTTP 200 and a parseable success body
            // with null data.
            val answer = (answers[exchange.requestURI.path] ?: """{"code":"000000","data":null}""").toByteArray()
            // The exact body length is sent, so the client gets a fixed-length reply that ends
            // when the stream is closed by use.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // the English subject has the environment's addresses from the start's InitSubjectTask
        val local = "http://127.0.0.1:${server.address.port}/"
        // Old addresses are saved before they are overwritten, so tearDown can return the global
        // config to its prior state for the next test.
        before["exercise"] = EnglishConfig.ENGLISH_EXERCISE_BASE_URL
        before["passive"] = EnglishConfig.ENGLISH_PASSIVE_BASE_URL
        before["course"] = EnglishConfig.ENGLISH_COURSE_STUDY_URL
        EnglishConfig.ENGLISH_EXERCISE_BASE_URL = local
        EnglishConfig.ENGLISH_PASSIVE_BASE_URL = local
        EnglishConfig.ENGLISH_COURSE_STUDY_URL = local
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        EnglishConfig.ENGLISH_EXERCISE_BASE_URL = before["exercise"]
        EnglishConfig.ENGLISH_PASSIVE_BASE_URL = before["passive"]
        EnglishConfig.ENGLISH_COURSE_STUDY_URL = before["course"]
        // stop(0) closes the server without waiting for exchanges still open.
        server.stop(0)
    }

    /**
     * Polls done every 10 ms for up to 10 seconds, idling the main looper each round so work
     * posted to the main thread runs. On timeout it returns quietly, and the assert that follows
     * fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search from view, children in index order, for the first TextView whose text
     * contains part; null if none. Callers use it both to wait for content and to find a row to
     * click.
     */
    private fun text(view: View, part: String): TextView? {
        if (view is TextView && view.text.toString().contains(part)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) text(view.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /**
     * Builds the route, lets the caller add extras, and navigates from the application context, so
     * the intent lands in the application's started-activity queue. The !! throws when nothing
     * starts within waitFor's 10 seconds.
     */
    private fun opened(path: String, extras: (Postcard) -> Unit): Intent {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(app)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured inside the
        // lambda on the first poll that finds one.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun theDiscoverPageOpensTheRadioChannelWithTheLearnersEnglishClasses() {
        answers["/student/classSubject"] = classes
        // The params JSON names the next route in modelUrl and a resourceId that must come out as
        // the channel's channelId extra.
        val intent = opened("/enAnswer/DiscoverMiddleActivity") {
            it.withString("params", """{"modelUrl":"/englishPassiveListen/listenChanelActivity","resourceId":"ch9"}""")
        }
        assertEquals(DiscoverHomeActivity::class.java.name, intent.component?.className)
        // Navigation only queued the intent, so the page itself runs by building the activity from
        // it.
        val activity = Robolectric.buildActivity(DiscoverHomeActivity::class.java, intent).setup().get()
        var channel: Intent? = null
        // This page starts the next one from its own context, so the intent comes from the
        // activity's shadow, not the application's.
        waitFor { shadowOf(activity).nextStartedActivity?.also { channel = it } != null }

        assertTrue(asked.first { it.startsWith("/student/classSubject") }.contains("studentId=s51"))
        assertEquals(PassiveListenChannelActivity::class.java.name, channel?.component?.className)
        assertEquals("ch9", channel?.getStringExtra("channelId"))
        @Suppress("UNCHECKED_CAST")
        val sent = channel?.getSerializableExtra("classBeanList") as List<EnglishClassBean>
        assertEquals(listOf("L3"), sent.map { it.classLevelId })   // the English class only
        // The middle page finishes once it has handed on to the channel.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCourseStudyPageReportsTheClassesAndOpensTheStudyListItIsTold() {
        answers["/student/classSubject"] = classes
        // The server's reply names the study list route, and the page is expected to follow that
        // modelUrl.
        answers["/englishstudy/courseStudy/homeUrl"] =
            """{"code":"000000","data":{"modelUrl":"/enAnswer/passiveListenListActivity"}}"""
        val intent = opened("/enAnswer/classHomeJumpMiddleActivity") {
            it.withString("modelId", "m7").withString("params",
                """{"classLevelId":"L3","year":"2026","termId":"t1","gradeId":"g4","gradeGroupId":"gg2","subject":"english"}""")
        }
        assertEquals(CourseStudyActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CourseStudyActivity::class.java, intent).setup().get()
        var list: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { list = it } != null }

        // The commit body is JSON, so its fields are matched with quotes. homeUrl carries
        // key=value pairs: modelId=m7 comes from the route extra and gradeGroupId=gg2 from the
        // params JSON.
        val commit = asked.first { it.startsWith("/student/info/commit") }
        assertTrue(commit, commit.contains("\"classLevelId\":\"L3\"") && commit.contains("\"stuId\":\"s51\""))
        val route = asked.first { it.startsWith("/englishstudy/courseStudy/homeUrl") }
        assertTrue(route, route.contains("modelId=m7") && route.contains("gradeGroupId=gg2"))
        assertEquals(PassiveListenListActivityNew::class.java.name, list?.component?.className)
        assertEquals("english", list?.getStringExtra("subject"))
    }

    @Test
    fun theCourseStudyPageClosesWithAMessageWhenTheServerNamesNoPage() {
        answers["/student/classSubject"] = classes
        // The data holds a resource but no modelUrl, which is the case under test here.
        answers["/englishstudy/courseStudy/homeUrl"] = """{"code":"000000","data":{"resourceId":"r7","resourceName":"绘本"}}"""
        val intent = opened("/enAnswer/classHomeJumpMiddleActivity") {
            it.withString("modelId", "m7").withString("params",
                """{"classLevelId":"L3","year":"2026","termId":"t1","gradeId":"g4","gradeGroupId":"gg2","subject":"english"}""")
        }
        val activity = Robolectric.buildActivity(CourseStudyActivity::class.java, intent).setup().get()
        // Waits for the page to finish on its own before the toast and the empty start queue are
        // checked.
        waitFor { activity.isFinishing }

        // no page to go on to: the learner is told the phone has no such feature, and the page closes
        assertTrue(asked.any { it.startsWith("/englishstudy/courseStudy/homeUrl") })
        assertTrue("the page closes", activity.isFinishing)
        assertEquals("手机暂不支持该功能，请前去iPad使用吧～", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theAlbumPageShowsTheServersChannelsAndOpensOne() {
        answers["/student/classSubject"] = classes
        answers["/channel/books"] = """{"code":"000000","data":{"channelList":[
            {"channelId":"b1","title":"新概念英语"},{"channelId":"b2","title":"牛津英语"}]}}"""
        val intent = opened("/enAnswer/BookAudioActivity") { it.withString("title", "教材同步") }
        // visible() attaches the window, so the decor view holds the laid-out rows that text()
        // searches.
        val activity = Robolectric.buildActivity(PassiveListenBookAudioListActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // Waits for the second channel's title, which appears only once the server's list has been
        // shown.
        waitFor { text(root, "牛津英语") != null }

        assertNotNull(text(root, "教材同步"))
        val request = asked.first { it.startsWith("/channel/books") }
        // pageNo 1 shows the first page is asked for, and classLevelId L3 shows the English class
        // from the class reply reached the book request.
        assertTrue(request, request.contains("\"pageNo\":1") && request.contains("\"classLevelId\":\"L3\""))
        (text(root, "牛津英语")!!.parent as View).performClick()
        var channel: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { channel = it } != null }
        assertEquals(PassiveListenChannelActivity::class.java.name, channel?.component?.className)
        assertEquals("b2", channel?.getStringExtra("channelId"))
    }

    @Test
    fun theStudyListsEnglishTabShowsTheCompositeAndBookChannels() {
        answers["/channel/composite"] = """{"code":"000000","data":{"channelList":[{"channelId":"c1","title":"英文儿歌"}]}}"""
        answers["/channel/books"] = """{"code":"000000","data":{"channelList":[{"channelId":"b1","title":"新概念英语"}]}}"""
        val intent = opened("/enAnswer/passiveListenListActivity") { it.withString("subject", "english") }
        val activity = Robolectric.buildActivity(PassiveListenListActivityNew::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // Both channel endpoints are answered; the wait is on the book title, then the composite
        // title and the tab label must also be present.
        waitFor { text(root, "新概念英语") != null }

        assertNotNull(text(root, "英文儿歌"))
        assertNotNull(text(root, "综合频道"))
    }

    @Test
    fun theStudyListsMiniPlayerOpensThePlayPage() {
        // a queue played before shows the mini-player
        SaveAudioNameDBHelper.saveAudios(listOf(Audio().apply { audioId = "a1"; title = "ABC Song" }))
        val intent = opened("/enAnswer/passiveListenListActivity") { it.withString("subject", "english") }
        val activity = Robolectric.buildActivity(PassiveListenListActivityNew::class.java, intent).setup().visible().get()
        activity.findViewById<View>(R.id.lottie_jump_audio_main).performClick()

        var player: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { player = it } != null }
        assertEquals(PassiveListenPlayActivity::class.java.name, player?.component?.className)
        // The -1 default would show up if the jumpType extra were missing rather than equal to
        // JUMP_ICON.
        assertEquals(PassiveListenPlayActivity.JUMP_ICON, player?.getIntExtra("jumpType", -1))
    }

    @Test
    fun theDialogTryOutPageShowsTheContinueGameDialogWithItsLevels() {
        // nothing routes to the developer's try-out page: it is opened by its manifest entry
        val activity = Robolectric.buildActivity(DialogEnglishTestActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.one).performClick()

        // No waitFor is used: the dialog is fetched right after the click.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("预习", dialog.findViewById<TextView>(com.elbevio.cloudlearning.englishtools.R.id.ent_tv_continue_game_title).text.toString())
        assertEquals("继续游戏", dialog.findViewById<TextView>(com.elbevio.cloudlearning.englishtools.R.id.ent_btn_continue_game).text.toString())
        // The count is read from the adapter, so it covers all items, laid out or not.
        assertEquals(101, dialog.findViewById<RecyclerView>(com.elbevio.cloudlearning.englishtools.R.id.ent_rv_continue_game_levels).adapter?.itemCount)
        activity.finish()
    }
}
