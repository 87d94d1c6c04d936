/*
 * Runs the teacher sheets against a local HTTP handler installed in setUp. The handler decrypts
 * each request body, records the decoded form in askedFor and answers by path with fixed JSON. The
 * tests open the sheet directly, from a tutor card, or from the all-teachers sheet. Because the
 * reply arrives on another thread, they pump the main looper while waiting for the request or the
 * filled text. Recorded forms are compared as sets of key=value pairs, so parameter order does not
 * matter. The last test drives the sheet's view-model loading dialog.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.entity.CardTeacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.widget.TeacherListForCardView
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.app.AppApiServer
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.garrora.xes.app.resource.widget.LoadingDialog

/** The teacher sheet asks the teacher API for the teacher it was opened with and shows the answer. */
@RunWith(RobolectricTestRunner::class)
class TeacherDetailDialogTest {
    companion object {
        /**
         * The server's handler and the test thread both use this list, so every write takes its
         * lock. setUp clears it, so it holds only the current test's requests.
         */
        private val askedFor = mutableListOf<String>()
    }

    @Before
    fun setUp() {
        synchronized(askedFor) { askedFor.clear() }
        // the app's own setting of its API host, here the run's one server on this machine (put back after the test):
        // the teacher API's NetManager is made once, with the host of its time
        hostBefore = XesApplicationUtil.HOST_RELEASE
        // Installs answer as the handler for requests that reach the test server.
        AppApiServer.use(::answer)
    }

    /**
     * Keeps the host value seen before the test, so tearDown can put it back for later tests.
     */
    private var hostBefore = ""

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    private fun answer(exchange: HttpExchange) {
        val sent = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        // the app encrypts its POST bodies (marked enc-local: 1); the server reads them back
        val plain = if (exchange.requestHeaders.getFirst("enc-local") == "1") XesSafeSystemUtils.decryptByAes(sent) else sent
        val body = when (exchange.requestURI.path) {
            "/v1/py/teacher/info" -> {
                val form = URLDecoder.decode(plain, "UTF-8")
                synchronized(askedFor) { askedFor.add(form) }
                // Takes everything after the first "id=", so the form "id=t-7" gives "t-7". Only
                // that id gets a named teacher; any other id gets null data.
                val id = form.substringAfter("id=")
                if (id == "t-7")
                    """{"status":"0","msg":"ok","data":{"tea_teacher_name":"Teacher Seven","teacher_summary":"Maths, 9 years"}}"""
                else """{"status":"0","msg":"ok","data":null}"""
            }
            "/backend-service/m/v1/py/teacher/tutorTeacherInfo" -> {
                synchronized(askedFor) { askedFor.add(URLDecoder.decode(plain, "UTF-8")) }
                """{"status":"0","msg":"ok","data":{"tea_teacher_name":"Tutor Two"}}"""
            }
            else -> {
                // A length of -1 tells HttpExchange that no body follows. The 404 goes out with
                // headers alone, and the exchange is closed before returning.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return
            }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        // The declared length is the byte count rather than the string length, so it matches what
        // is written next.
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Polls for up to 5 seconds. Each pass runs main-looper work due within 10 ms so a posted
     * result can bind, checks the text, and sleeps briefly to give the network thread time. On
     * time-out it still returns the view, so the caller's assertion fails and shows the actual
     * text.
     */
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
        // Exactly one request, carrying only the id, shows that the sheet asked once and used the
        // id it was opened with.
        assertEquals(listOf("id=t-7"), askedFor)
    }

    @Test
    fun aTutorsCardOpensTheSheetWithTheTutorQuery() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cards = TeacherListForCardView(activity)
        activity.setContentView(cards)
        // One card with teacherType 1 and class id c-9; the click below opens the sheet from this
        // card.
        cards.setTeachers(listOf(CardTeacher(teacherId = "u-2", teacherType = 1, teacherName = "Tutor Two")), null, "c-9")
        shadowOf(Looper.getMainLooper()).idle()

        cards.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TeacherDetailDialog>().single()
        val end = System.currentTimeMillis() + 5000
        // Waits until the handler has recorded a request or 5 seconds pass, advancing the main
        // looper so that work posted there can continue.
        while (askedFor.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Splitting on & and comparing sets checks all three parameters regardless of order.
        // single also fails if more than one request was sent.
        assertEquals(setOf("teacherId=u-2", "classId=c-9", "routeType=0"), askedFor.single().split("&").toSet())
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.tutorTeacher).visibility)
    }

    @Test
    fun theAllTeachersSheetListsAClassesTeachersAndOpensOnesSheet() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // grouped as a course card hands them over: one group, each teacher a type-11 row
        val groups = mutableListOf(TeacherInOneModel("Tutors", "Tutors", DataType.TYPE_TEACHER, mutableListOf(
            TeacherChildModel("t1", "Ms Li", null, null, 11, DataType.TYPE_TEACHER, teacherType = "1"),
            TeacherChildModel("t2", "Mr Wang", null, null, 11, DataType.TYPE_TEACHER, teacherType = "1")), false, false))

        val sheet = TeacherListMoreDialog.showDialog(activity.supportFragmentManager, groups, classId = "c-9")
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list_right)
        assertEquals(listOf("Ms Li", "Mr Wang"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        // With a single group the left list is hidden, leaving only the teacher rows.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.list_left).visibility)

        // Clicks the second row, Mr Wang with id t2, so the recorded request must carry t2 and not
        // the first row's id.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<TeacherDetailDialog>().single()
        val end = System.currentTimeMillis() + 5000
        while (askedFor.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // a tutor (type not "0") shown for a class: the tutor query with the class and its route type
        assertEquals(setOf("teacherId=t2", "classId=c-9", "routeType=1"), askedFor.single().split("&").toSet())
    }

    @Test
    fun theSheetShowsItsViewModelsLoadingAndDropsItWhenClosed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TeacherDetailDialog.showDialog(activity.supportFragmentManager, "t-7")
        shadowOf(Looper.getMainLooper()).idle()

        // The view model's loading request must reach the sheet and show a LoadingDialog. The
        // latest shown dialog is taken to be that one.
        dialog.mViewModel.showLoading("Loading the teacher")
        shadowOf(Looper.getMainLooper()).idle()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        dialog.mViewModel.dismissLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)

        // The same instance is checked again, so showing a second time must reuse the first
        // LoadingDialog.
        dialog.mViewModel.showLoading("Loading again")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading.isShowing)
        // Closing the sheet while loading is shown must dismiss the loading dialog too.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)
    }
}
