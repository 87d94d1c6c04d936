/*
 * Tests the adviser request and card end to end. The request goes to the run's shared API server,
 * whose handler decrypts a body marked enc-local, records it as JSON and answers an adviser with
 * an empty teacher name. The test fills the grade preferences, calls getAdviserInfo and runs the
 * main looper until a callback fires or 5 s pass. It then checks the sent fields and binds the
 * answer to a card in a fresh activity. The API host is saved before the server takes it and
 * restored after the test.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.app.AppApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The adviser card: a guest's request carries the grade of the fallback chain (course-select grade, then the user's),
 * and the card shows the adviser the server names, or the default name when it names none.
 */
@RunWith(RobolectricTestRunner::class)
class CommonCourseAdviserCardViewTest {
    /**
     * Holds the API host that was set before the test, so tearDown can put it back after
     * AppApiServer.use rewrites it.
     */
    private var hostBefore = ""

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    @Test
    fun aGuestsRequestCarriesTheFallbackGradeAndTheCardShowsTheAdviser() {
        var sent: JSONObject? = null
        // Read before AppApiServer.use, because that call overwrites the host.
        hostBefore = XesApplicationUtil.HOST_RELEASE
        // the run's one API server (AppApiServer): the adviser API's NetManager is made once, with the host of its time
        AppApiServer.use { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // The app marks encrypted POST bodies with enc-local: 1; unmarked bodies are read as
            // they are.
            val plain = if (exchange.requestHeaders.getFirst("enc-local") == "1") XesSafeSystemUtils.decryptByAes(body) else body
            sent = JSONObject(plain)
            // The empty teacherName makes the card fall back to its default name, which is checked
            // at the end.
            val bytes = """{"status":"0","msg":"ok","data":{"teacherName":"","buttonText":"Add adviser","desc":"Plans your courses","consultantType":1}}"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            // The length given here is the byte count of the answer, which is then written in full
            // before the stream closes.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // An empty course-select grade pushes the request to the next link of the fallback: the
        // user's grade id 3 and its name.
        PreferenceUtil.put("py_select_cource_grade_id", "")
        PreferenceUtil.put("user_grade_id", "3")
        PreferenceUtil.put("user_grade_name", "Grade 3")

        var answer: AdviserWechatBean? = null
        var failure: String? = null
        CommonCourseAdviserRequest.getAdviserInfo(AdviserRequestBean(), object : CommonCourseAdviserRequest.CallBack {
            override fun onSuccess(bean: AdviserWechatBean?) {
                answer = bean
            }

            override fun onFailure(errorMsg: String) {
                failure = errorMsg
            }
        })
        val end = System.currentTimeMillis() + 5000
        // The loop ends on either callback or after 5 s; on a timeout both stay null, and sent!!
        // below then fails.
        while (answer == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertNull(failure)
        assertEquals("3", sent!!.getString("gradeId"))
        assertEquals("Grade 3", sent!!.getString("gradeName"))
        // type and isComplete are sent although the test sets nothing on the request bean.
        assertEquals("2", sent!!.getString("type"))
        assertEquals("0", sent!!.getString("isComplete"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CommonCourseAdviserCardView(activity, null)
        activity.setContentView(card)
        // initView gives the card its source page before setData binds it. With the empty teacher
        // name, the name field shows the default text, and the add button and avatar background
        // are visible.
        card.initView(CommonCourseAdviserCardView.SourcePage.TYPE_HOME, "1")
        card.setData(answer)
        assertEquals("课程顾问", card.findViewById<TextView>(R.id.tv_adviser_name).text.toString())
        assertEquals("Plans your courses", card.findViewById<TextView>(R.id.tv_adviser_intro).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tv_adviser_add).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.img_avatar_bg).visibility)
    }
}
