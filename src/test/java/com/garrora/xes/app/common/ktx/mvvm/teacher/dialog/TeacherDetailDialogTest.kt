package com.garrora.xes.app.common.ktx.mvvm.teacher.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The teacher sheet asks the teacher API for the teacher it was opened with and shows the answer. */
@RunWith(RobolectricTestRunner::class)
class TeacherDetailDialogTest {
    private lateinit var server: HttpServer
    private val askedFor = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/py/teacher/info") { exchange ->
            val sent = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // the app encrypts its POST bodies (marked enc-local: 1); the server reads them back
            val plain = if (exchange.requestHeaders.getFirst("enc-local") == "1") XesSafeSystemUtils.decryptByAes(sent) else sent
            val form = URLDecoder.decode(plain, "UTF-8")
            synchronized(askedFor) { askedFor.add(form) }
            val id = form.substringAfter("id=")
            val body = if (id == "t-7")
                """{"status":"0","msg":"ok","data":{"tea_teacher_name":"Teacher Seven","teacher_summary":"Maths, 9 years"}}"""
            else """{"status":"0","msg":"ok","data":null}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // the app's own setting of its API host, here this machine's server
        XesApplicationUtil.HOST_RELEASE = "http://127.0.0.1:${server.address.port}/"
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop(0)

    private fun await(dialog: TeacherDetailDialog, id: Int, text: String): TextView {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val view = dialog.requireView().findViewById<TextView>(id)
            if (view.text.toString() == text) return view
            Thread.sleep(5)
        }
        return dialog.requireView().findViewById(id)
    }

    @Test
    fun showsTheTeacherTheServerNames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TeacherDetailDialog.showDialog(activity.supportFragmentManager, "t-7")
        shadowOf(Looper.getMainLooper()).idle()

        val name = await(dialog, R.id.teacher_name, "Teacher Seven")
        assertEquals("Teacher Seven", name.text.toString())
        val summary = dialog.requireView().findViewById<TextView>(R.id.teacher_info)
        assertEquals(View.VISIBLE, summary.visibility)
        assertEquals("Maths, 9 years", summary.text.toString())
        assertEquals(listOf("id=t-7"), askedFor)
    }
}
