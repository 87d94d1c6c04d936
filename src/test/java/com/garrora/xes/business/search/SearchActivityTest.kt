/*
 * Tests the search screens through their ARouter routes, with the release host pointed at
 * ConditionServer and restored after each test. startedBy navigates a route, optionally adds
 * extras to the postcard, and returns the Intent Robolectric recorded. Each test builds its
 * activity from that Intent, polls with waitFor until the server's answer shows, then checks the
 * request body's query and page fields and the views.
 */
package com.garrora.xes.business.search

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.search.mvvm.SearchActivity
import com.garrora.xes.business.search.mvvm.SearchResultActivity
import org.json.JSONObject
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

/**
 * The search screens opened by their routes: typed words ask the suggest API (a server on this machine) and a
 * suggestion tapped opens the result page with it; the result page asks the search API for its query and says when
 * nothing was found.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Keeps the host found before the test so tearDown can restore it.
     */
    private var hostBefore = ""

    @Before
    fun setUp() {
        // the app's own setting of its API host, here this machine's server (put back after the test)
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Each round sleeps 10 ms on SystemClock and then runs the main looper's due tasks. It stops
     * silently after 10 s of wall time, so each caller checks the result itself.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Navigates [path] as the app does and returns the Intent it starts. */
    private fun startedBy(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Intent {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(path).also(extras).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        return started!!
    }

    @Test
    fun typedWordsShowTheServersSuggestionsAndOneTappedOpensItsResults() {
        ConditionServer.answer("/backstage/xes/course/v2/datacube/suggest") {
            """{"status":"0","msg":"ok","requestId":"r-1","data":{"queryWord":["数学"],"sugList":[{"sugName":"数学思维"},{"sugName":"数学竞赛"}]}}"""
        }
        val intent = startedBy("/search/SearchActivity")
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()

        // the screen shows its binding's views (they are added over the layout its base inflates)
        activity.mBinding.searchEdit.setText("数学")
        // childCount counts the rows laid out, so 2 means both suggestions are in.
        val suggestions = activity.mBinding.searchRvSuggest
        waitFor { suggestions.childCount == 2 }

        // The suggest request carries the typed word as query.
        val sent = JSONObject(ConditionServer.sent("/backstage/xes/course/v2/datacube/suggest").last())
        assertEquals("数学", sent.getString("query"))
        val first = suggestions.getChildAt(0)
        assertEquals("数学思维", first.findViewById<TextView>(R.id.searchTvSuggTitle).text.toString())

        // Tapping a row starts SearchResultActivity, with the row's sugName as the SEARCH_QUERY
        // extra.
        first.findViewById<android.view.View>(R.id.searchSuggItem).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, opened.component!!.className)
        assertEquals("数学思维", opened.getStringExtra("SEARCH_QUERY"))
    }

    @Test
    fun theResultPageAsksForItsQueryAndSaysWhenNothingWasFound() {
        // No result lists and a null recommendQuery, so the page can only show its empty view.
        ConditionServer.answer("/backstage/xes/course/v2/datacube/search") {
            """{"status":"0","msg":"ok","requestId":"r-2","data":{"queryWord":["物理"],"recommendQuery":null}}"""
        }
        val intent = startedBy("/search/SearchResultActivity") { it.withString("SEARCH_QUERY", "物理") }
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().visible().get()
        val empty = activity.mBinding.emptyView
        val noResult = "没有找到与“物理”相关的结果"
        // The empty text quotes the query taken from the extra.
        waitFor { texts(empty).contains(noResult) }

        val sent = JSONObject(ConditionServer.sent("/backstage/xes/course/v2/datacube/search").last())
        assertEquals("物理", sent.getString("query"))
        // The first request asks for page 1.
        assertEquals(1, sent.getInt("page"))
        assertTrue(texts(empty).contains(noResult))
        assertEquals(android.view.View.VISIBLE, empty.visibility)
    }

    @Test
    fun scrollingToTheEndOfTheResultsAsksForTheNextPage() {
        val path = "/backstage/xes/course/v2/datacube/search"
        // Ten teachers, t1 to t10. The wait below needs more than ten items, so at least one item
        // beyond the teacher rows must be in.
        val teachers = (1..10).joinToString(",") { """{"teacherId":"t$it","teacherName":"王老师$it"}""" }
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","requestId":"r-3","data":{"queryWord":["数学"],"teacherList":[$teachers]}}"""
        }
        val intent = startedBy("/search/SearchResultActivity") { it.withString("SEARCH_QUERY", "数学") }
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().visible().get()
        val list = activity.mBinding.xrvSearchResultList
        waitFor { (list.adapter?.itemCount ?: 0) > 10 }
        // Requests are counted before scrolling, so only a request made after the scroll counts.
        val asked = ConditionServer.sent(path).size

        // Reaching the last item makes the list ask for more, and that request carries page 2.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { ConditionServer.sent(path).size > asked }
        assertEquals(2, JSONObject(ConditionServer.sent(path).last()).getInt("page"))
    }

    /**
     * Collects text from every TextView under view, visible or not, depth first. Views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
