/*
 * Runs the radio pages under Robolectric against a local HttpServer and checks what they request,
 * show and start. Each request is logged as path, '?' and body, and is answered from a path-keyed
 * map that falls back to a success with null data. Only the passive-listen address in
 * EnglishConfig is redirected, and tearDown restores it. The shared audio player is released in
 * both setUp and tearDown. audio() builds each audio entry and registers its file with
 * ShadowMediaPlayer; the play test adds its own handler that serves a lyric file.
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
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig
import com.elbevio.english.enpassivelisten.R
import com.elbevio.english.enpassivelisten.activity.PassiveListenChannelActivity
import com.elbevio.english.enpassivelisten.activity.PassiveListenListActivity
import com.elbevio.english.enpassivelisten.activity.PassiveListenPlayActivity
import com.elbevio.english.enpassivelisten.bean.Audio
import com.elbevio.english.enpassivelisten.player.CAudioPlayManager
import com.garrora.xes.app.player.player.PlayerManager
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The English radio pages, opened by their routes against the radio server on this machine (the app's own setting
 * of its address, EnglishConfig): the channel lists its listening lists and opens one; the list page shows its
 * audios and, playing a task's list, reports it listened to; the play page shows the audio's original text.
 */
@RunWith(RobolectricTestRunner::class)
class EnglishRadioScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private val answers = ConcurrentHashMap<String, String>()
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Holds the passive-listen address from before setUp, null included, for tearDown to put back.
     */
    private var baseBefore: String? = null

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        ClUserInfo.getInstance().studentId = "s51"
        // the app's one audio player outlives a test: each begins and ends with it released
        CAudioPlayManager.getInstance().playmanager.releaseAudio()
        // Port 0 asks for any free port; every URL is then built from server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            asked.add(exchange.requestURI.path + "?" + body)
            // Paths with no answer set still get status 200 and a success body whose data is null.
            val answer = (answers[exchange.requestURI.path] ?: """{"code":"000000","data":null}""").toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // the English subject has the environment's addresses from the start's InitSubjectTask
        baseBefore = EnglishConfig.ENGLISH_PASSIVE_BASE_URL
        EnglishConfig.ENGLISH_PASSIVE_BASE_URL = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        CAudioPlayManager.getInstance().playmanager.releaseAudio()
        EnglishConfig.ENGLISH_PASSIVE_BASE_URL = baseBefore
        // stop(0) closes at once without waiting for exchanges still open.
        server.stop(0)
    }

    /**
     * Polls up to 10 seconds in 10 ms steps, idling the main looper each time. A timeout is silent
     * and shows up as the next assert failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns the first TextView, searched depth first, whose text contains part, or null.
     */
    private fun text(view: View, part: String): TextView? {
        if (view is TextView && view.text.toString().contains(part)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) text(view.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    /**
     * Navigates by route from the application context and returns the intent queued on the
     * application, taken by the first poll that finds it; !! fails the test when none appears in
     * time.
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
     * Returns one audio's JSON with a duration of 125000 ms and URLs on the local server; id a1
     * gives /audio/a1.mp3 and /lrc/a1.lrc. MediaInfo(125000, 0) registers that exact resource URL
     * with the same duration and no preparation delay, so the URL in the JSON must match it.
     */
    private fun audio(id: String, title: String): String {
        // the device's media engine knows the audio (Robolectric's media player plays only what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:${server.address.port}/audio/$id.mp3"),
            ShadowMediaPlayer.MediaInfo(125000, 0))
        return """{"audioId":"$id","title":"$title","duration":125000,
        "resourceUrl":"http://127.0.0.1:${server.address.port}/audio/$id.mp3",
        "originUrl":"http://127.0.0.1:${server.address.port}/lrc/$id.lrc"}"""
    }

    @Test
    fun theChannelListsItsListeningListsAndOpensOne() {
        // Two lists of type 1; the second has audioNumber 8, expected on screen as 8首.
        answers["/channel/listenlists"] = """{"code":"000000","data":{"channel":{"channelId":"ch1","title":"英语儿歌"},
            "listenlists":[{"listenlistId":"101","title":"字母歌","subtitle":"ABC","audioNumber":"12","type":1},
            {"listenlistId":"102","title":"动物歌","subtitle":"Animals","audioNumber":"8","type":1}]}}"""
        val intent = opened("/englishPassiveListen/listenChanelActivity") { it.withString("channelId", "ch1") }
        assertEquals(PassiveListenChannelActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(PassiveListenChannelActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        waitFor { text(root, "动物歌") != null }

        // The title comes from the channel object in the reply, since no title extra is passed.
        assertEquals("英语儿歌", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertNotNull(text(root, "8首"))
        val request = asked.first { it.startsWith("/channel/listenlists") }
        // The body is JSON, hence the quoted channelId, and pageNo 1 for the first page.
        assertTrue(request, request.contains("\"channelId\":\"ch1\"") && request.contains("\"pageNo\":1"))
        // a list opens its own page by route, with its id
        (text(root, "动物歌")!!.parent as View).performClick()
        var list: Intent? = null
        // The channel page starts the list from itself, so its own shadow's queue is read; 102 is
        // the clicked row's listenlistId.
        waitFor { shadowOf(activity).nextStartedActivity?.also { list = it } != null }
        assertEquals(PassiveListenListActivity::class.java.name, list?.component?.className)
        assertEquals("102", list?.getStringExtra("listenListId"))
    }

    @Test
    fun theListShowsItsAudiosAndReportsATaskListListenedTo() {
        // audio() runs while this string is built, so both URLs are registered before the page can
        // play them. The summary fills tv_audioListDesc, and two entries give 共2首.
        answers["/listenlist/audios"] = """{"code":"000000","data":{"listenlistId":"101","type":1,"title":"字母歌",
            "summary":"跟着唱字母","audioList":[${audio("a1", "ABC Song")},${audio("a2", "Phonics Song")}]}}"""
        answers["/listenlist/cnLibraryInfo"] = """{"code":"000000","data":{"entranceState":false}}"""
        answers["/task/audioFinish"] = """{"code":"000000","data":{}}"""
        val intent = opened("/englishPassiveListen/listenListActivity") {
            // jumpFromTask is set true here, and the test then expects a /task/audioFinish report
            // after playing.
            it.withString("listenListId", "101").withString("channelId", "ch1").withBoolean("jumpFromTask", true)
        }
        val activity = Robolectric.buildActivity(PassiveListenListActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        waitFor { text(root, "Phonics Song") != null }
        assertEquals("共2首", activity.findViewById<TextView>(R.id.tv_nums).text.toString())
        assertEquals("跟着唱字母", activity.findViewById<TextView>(R.id.tv_audioListDesc).text.toString())

        // tapping an audio plays the list from it (on a mobile network after the learner agrees) and reports the task
        (text(root, "ABC Song")!!.parent as View).performClick()
        // Runs posted work so a mobile-network confirm dialog, if one is raised, is showing before
        // the next line looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        // Only a dialog still showing is confirmed; when there is none, the chain stops at null.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.ent_btn_dialog_quit_sure)?.performClick()
        waitFor { asked.any { it.startsWith("/task/audioFinish") } }
        val report = asked.first { it.startsWith("/task/audioFinish") }
        // The report is matched as key=value text, unlike the JSON bodies, so channelId and
        // listenlistId appear without quotes.
        assertTrue(report, report.contains("channelId=ch1") && report.contains("listenlistId=101"))
        // The player holds the whole list in order, not only the tapped audio.
        assertEquals(listOf("ABC Song", "Phonics Song"), PlayerManager.getInstance().audioList.map { it.title })
    }

    @Test
    fun thePlayPageShowsTheAudiosOriginalText() {
        // Added after setUp's root handler. HttpServer picks the longest matching context, so this
        // path serves the lyric text while every other path still uses the map.
        server.createContext("/lrc/a7.lrc") { exchange ->
            val body = "[00:01.00]A B C D E F G\n[00:05.00]H I J K L M N".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // the list page hands the player its audios, then opens the play page for one of them
        val song = Audio().apply {
            audioId = "a7"; title = "Alphabet"; duration = 60000
            resourceUrl = "http://127.0.0.1:${server.address.port}/audio/a7.mp3"
            originUrl = "http://127.0.0.1:${server.address.port}/lrc/a7.lrc"
        }
        // The media shadow must know this URL before the player is given the queue on the next
        // line.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.resourceUrl), ShadowMediaPlayer.MediaInfo(60000, 0))
        CAudioPlayManager.getInstance().setPlayerList(listOf(song))
        val intent = opened("/englishPassiveListen/listenPlayActivity") {
            // JUMP_NORMAL with audioId a7 names the song already placed in the player's list.
            it.withInt("jumpType", PassiveListenPlayActivity.JUMP_NORMAL).withString("audioId", "a7")
        }
        val activity = Robolectric.buildActivity(PassiveListenPlayActivity::class.java, intent).setup().visible().get()
        val lyrics = activity.findViewById<ViewGroup>(R.id.play_lrc)
        // Waits for the lyric file to be fetched and shown as two rows; the assertions then expect
        // the text without the time tags.
        waitFor { lyrics.childCount == 2 }

        assertEquals("Alphabet", activity.findViewById<TextView>(R.id.tv_player_title).text.toString())
        assertEquals("A B C D E F G", (lyrics.getChildAt(0) as TextView).text.toString())
        assertEquals("H I J K L M N", (lyrics.getChildAt(1) as TextView).text.toString())
    }
}
