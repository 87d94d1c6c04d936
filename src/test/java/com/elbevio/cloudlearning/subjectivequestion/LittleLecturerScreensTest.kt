/*
 * Drives the little lecturer's two screens under Robolectric, each reached through an ARouter
 * route whose started Intent is captured and then used to build the activity by hand. setUp starts
 * the app, fills the shared ClUserInfo singleton and points ClConfig.NEW_BASE_URL at a local
 * HttpServer that logs every upload-policy request in asked. tearDown puts the old address back
 * and stops the server, so the two only work as a pair. The capture test fakes a front camera,
 * records four virtual seconds and checks the hand-off Intent. The play test registers the
 * recording with the shadow media player and follows a submit into the server's empty policy list.
 */
package com.elbevio.cloudlearning.subjectivequestion

import android.Manifest
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.BcmptConstant
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerCaptureActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerPlayActivity
import com.garrora.xes.app.player.view.DefinitionIjkVideoView
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import com.garrora.xes.xesapm.ApmTestDevice
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The little lecturer's capture and play screens, opened by their routes as the question page's bridge and the
 * capture open them: the capture records with the device's camera and recorder (Robolectric's) and hands the lecture
 * to the play page; the play page plays it and, submitted, asks the cloud-learning server on this machine (the app's
 * own setting, ClConfig) for where to upload it, telling the learner when the server has nowhere.
 */
@RunWith(RobolectricTestRunner::class)
class LittleLecturerScreensTest {
    /**
     * A getter, so each use reads the application of the test now running instead of one captured
     * when the property was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * The server's handler thread adds to this list while the test thread reads it, which a
     * copy-on-write list allows. Each entry is the path, a question mark and the raw query.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Holds the address setUp replaced so tearDown can restore it; null if none was set.
     */
    private var baseBefore: String? = null
    /**
     * Handed unchanged to both screens. The capture test expects it back verbatim in the play
     * page's Intent, so it must stay valid JSON with one class id, one answer list and one empty
     * answer.
     */
    private val submit = """{"classId":"c5","questionAnswerList":[{"subjectiveAnswersList":[{}]}]}"""

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        // The area code 010 set next is what the play test later expects to find in the
        // upload-policy query.
        ClUserInfo.getInstance().studentId = "s5"
        ClUserInfo.getInstance().areaCode = "010"
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default; the real
        // port is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/config/uploadFileServerApp/getAliCloudUploadPolicy") { exchange ->
            asked.add(exchange.requestURI.path + "?" + exchange.requestURI.query)
            // Success code with an empty policyList, so there is nowhere to upload and the play
            // test expects the failure tip.
            val body = """{"code":"000000","data":{"policyList":[]}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The announced length must equal the bytes written next; body.size makes it a
            // fixed-length reply.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        baseBefore = ClConfig.NEW_BASE_URL
        // The base address gets the port the server was bound to, with a trailing slash.
        ClConfig.NEW_BASE_URL = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        // Undoes setUp: the app's start is restored and ApmTestDevice settled before the address
        // goes back and stop(0) ends the server without waiting for exchanges.
        OnlineStart.restore()
        ApmTestDevice.settle()
        ClConfig.NEW_BASE_URL = baseBefore
        server.stop(0)
    }

    /**
     * Polls every 10 ms of real time, draining the paused main looper between checks, for at most
     * 10 seconds. On timeout it returns silently, so callers assert the condition again to fail
     * with a message.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun started(): Intent? {
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so each call takes the next one. The
        // result is null if none starts within the 10 seconds.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started
    }

    /**
     * Navigates from the application context; nothing is launched, so the started Intent is
     * returned for the test to build the activity. The !! throws if no Intent arrives.
     */
    private fun opened(path: String, extras: (Postcard) -> Unit): Intent {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(app)
        return started()!!
    }

    @Test
    fun theCaptureRecordsALectureAndHandsItToThePlayPage() {
        // the device: a front camera, and the storage, camera and microphone the page asks for
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // Registers camera id 1 as front-facing with the shadow CameraManager, so the screen's
        // camera lookups see exactly this one camera.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", front)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)
        // the question page asks to record (its bridge's gotoLecturerVideoRecord)
        val intent = opened("/subjective/LittleLecturerCaptureActivity") {
            it.withString("questionHtml", "<p>说说分数的意义</p>").withString("submitData", submit).withString("mode", "0")
                .withString("classId", "c5").withString("curriculumId", "k5")
        }
        // setup() runs create, start, postCreate, resume and visible, so the views below already
        // exist.
        val activity = Robolectric.buildActivity(LittleLecturerCaptureActivity::class.java, intent).setup().get()
        // the screen gives the preview its surface: the camera opens into it
        val preview = activity.findViewById<TextureView>(R.id.textureView)
        val surface = SurfaceTexture(0)
        preview.setSurfaceTexture(surface)
        // The surface is announced by hand through the listener the screen installed; the !! fails
        // if it installed none. The size passed is 720 by 1280.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 720, 1280)
        // Runs what opening the camera posted to the main looper before the capture button is
        // touched.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.iv_capture_idle).performClick()
        // Advances the paused looper's clock by four seconds, so the timer reads minutes:seconds,
        // 00:04.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("00:04", activity.findViewById<TextView>(R.id.tv_capture_time).text.toString())
        // Ends the recording; the play page's Intent should start next and the capture screen
        // finish.
        activity.findViewById<View>(R.id.cpv_capture).performClick()

        val play = started()
        assertEquals(LittleLecturerPlayActivity::class.java.name, play?.component?.className)
        val video = play!!.getStringExtra("videoUrl")!!
        // The recording must lie in capture/ under the app's external files directory and end in
        // .mp4; the path is the failure message.
        assertTrue(video, video.startsWith("${activity.getExternalFilesDir(null)}/capture/") && video.endsWith(".mp4"))
        assertEquals(submit, play.getStringExtra("submitData"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlayPagePlaysTheLectureAndTellsWhenTheServerHasNowhereToUploadIt() {
        val video = File(app.getExternalFilesDir(null), "capture/l5.mp4")
        // writeBytes does not create folders, so the parent is made first.
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(4096))
        // the device's media engine knows the recording (Robolectric's media player plays only what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(12000, 0))
        // Clearing the list makes this test's submit reach the server, which is why asked should
        // end with exactly one entry.
        BcmptConstant.aliYunPolicyList.clear()   // the upload policies are asked for once a process
        val intent = opened("/subjective/LittleLecturerPlayActivity") {
            it.withString("videoUrl", video.absolutePath).withString("submitData", submit).withString("mode", "0")
                .withString("questionHtml", "<p>说说分数的意义</p>").withString("curriculumId", "k5")
        }
        val activity = Robolectric.buildActivity(LittleLecturerPlayActivity::class.java, intent).setup().get()
        val player = activity.findViewById<DefinitionIjkVideoView>(R.id.cl_video_player)
        // The player gets up to 10 seconds of polling to start playing; the assert after fails
        // clearly on timeout.
        waitFor { player.isPlaying }
        assertTrue(player.isPlaying)

        activity.findViewById<View>(R.id.tvSubmit).performClick()
        // A lambda, so every poll reads the newest dialog again; it yields null while no dialog
        // with that view shows.
        val tips = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.toast_tips)?.text?.toString() }
        waitFor { tips() == "上传失败，请重试" }

        assertEquals("上传失败，请重试", tips())
        // Exactly one policy request, carrying the area code from setUp; the whole list is printed
        // on failure.
        assertTrue(asked.toString(), asked.size == 1 && asked[0].contains("areaCode=010"))
        // After the failure the player is stopped and the page stays open, so the test closes it
        // itself.
        assertFalse(player.isPlaying)
        assertFalse(activity.isFinishing)
        activity.finish()
    }
}
