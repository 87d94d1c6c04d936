/*
 * Opens the class-learning screens through their ARouter paths and checks what each shows and what
 * it asks of a local HttpServer. setUp signs in a student and user id and points ClConfig's base
 * addresses at the server; the catch-all context logs each request into asked and answers from
 * answers by path, while the /notes/ context serves a small PDF for the download test. Each test
 * registers its answers first, then routes, takes the started Intent from the Robolectric shadow,
 * builds the Activity and waits with waitFor for text that appears only once answers reach the UI.
 * Statics such as isXesPhone and the extra base addresses are restored in finally blocks.
 */
package com.elbevio.cloudlearning.classlearn

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceItemBean
import com.elbevio.cloudlearning.classlearn.videoanswer.VideoAnswerActivity
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailActivity
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailActivityPad
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailEntryActivity
import com.elbevio.cloudlearning.classlearn.view.ClassLearnDispatcherActivity
import com.elbevio.cloudlearning.classlearn.view.DoubleTeacherVideoActivity
import com.garrora.xes.app.player.model.VideoSelectModel
import com.garrora.xes.app.player.view.DefinitionIjkVideoView
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.elbevio.cloudlearning.classlearn.view.ClassLearnWorkListActivity
import com.elbevio.cloudlearning.classlearn.view.ClassNoteDetailActivity
import com.elbevio.cloudlearning.classlearn.view.ClassResourceActivity
import com.elbevio.cloudlearning.classlearn.view.StudyReportAndResourceActivity
import com.elbevio.cloudlearning.classlearn.view.CourseResourceActivity
import com.elbevio.cloudlearning.classlearn.view.CourseResourceChildActivity
import com.garrora.xes.xesapm.ApmTestDevice
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/**
 * The class-learning screens, opened by their routes as the study tab opens them, against the cloud-learning API on
 * this machine (the app's own setting of its base address): the course page lists the class's lessons (on a pad, the
 * pad's course page shows the class), and the class
 * materials list what they are handed; a watched video task hands over its reward and shows the points; a
 * double-teacher lesson's playback plays its first video under the lesson's title.
 */
@RunWith(RobolectricTestRunner::class)
class ClassLearnScreensTest {
    /**
     * A getter, so each use fetches the current application instead of one captured when the
     * instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: HttpServer
    /**
     * Path to JSON body, read on the server's thread; a path with no entry gets a success code
     * with null data.
     */
    private val answers = ConcurrentHashMap<String, String>()
    /**
     * One line per request: path, "?", query, "&", body. A POST with no query gives
     * "/path?null&body", since Kotlin's string plus writes null as "null", so contains checks
     * match fields in either part.
     */
    private val asked = CopyOnWriteArrayList<String>()
    private var baseBefore: String? = null
    private var appBaseBefore: String? = null

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
        ClUserInfo.getInstance().studentId = "s31"
        ClUserInfo.getInstance().uid = "u31"
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // HttpServer picks the longest matching context, so note downloads land here, unlogged,
        // and every other path reaches "/".
        server.createContext("/notes/") { exchange ->
            val body = "%PDF-1.4 note".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.path + "?" + exchange.requestURI.query + "&" + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = (answers[exchange.requestURI.path] ?: """{"code":"000000","data":null}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        baseBefore = ClConfig.NEW_BASE_URL
        appBaseBefore = ClConfig.APP_MAIN_BASE_URL
        ClConfig.NEW_BASE_URL = "http://127.0.0.1:${server.address.port}/"
        // Both base addresses point at the same server, so requests built from either reach the
        // catch-all handler.
        ClConfig.APP_MAIN_BASE_URL = ClConfig.NEW_BASE_URL
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        ApmTestDevice.settle()
        ClConfig.NEW_BASE_URL = baseBefore
        ClConfig.APP_MAIN_BASE_URL = appBaseBefore
        server.stop(0)
    }

    /**
     * Polls for up to 10 seconds, about 1000 rounds of a 10 ms sleep and a main-looper run, so
     * posted UI updates land; it returns quietly on timeout and leaves the failure to the next
     * assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search of the attached view tree for the first TextView whose text contains
     * part, or null. A RecyclerView has child views only for rows that are laid out, so an
     * off-screen row cannot be found until it is scrolled into view.
     */
    private fun text(view: View, part: String): TextView? {
        if (view is TextView && view.text.toString().contains(part)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) text(view.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    @Test
    fun theCoursePageListsTheClassAndItsLessons() {
        answers["/homepage/lessonDetailV0812/queryClassInfoById"] =
            """{"code":"000000","data":{"classId":"c31","className":"数学思维秋季班"}}"""
        answers["/homepage/lessonDetailV0812/adjustClassEntrance"] = """{"code":"000000","data":{"havEntrance":false}}"""
        answers["/backend-service/config/getCustomServiceSwitch"] = """{"code":"000000","data":{"isShow":false}}"""
        answers["/homepage/lessonDetailV0812/queryLessons"] =
            """{"code":"000000","data":[{"classId":"c31","curriculumId":"cu1","cName":"第1讲","curriculumName":"分数初步","lessonType":1}]}"""
        // the study tab opens the class by this route; the entry opens the phone page with the same extras
        ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
            .withString("classId", "c31").withInt("registType", 1).navigation(app)
        var entry: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { entry = it } != null }
        assertEquals(ClassLearnDetailEntryActivity::class.java.name, entry?.component?.className)
        // Only create() is run: the test then waits for this entry Activity to start the actual
        // page.
        val entryActivity = Robolectric.buildActivity(ClassLearnDetailEntryActivity::class.java, entry).create().get()
        var page: Intent? = null
        waitFor { shadowOf(entryActivity).nextStartedActivity?.also { page = it } != null }
        assertEquals(ClassLearnDetailActivity::class.java.name, page?.component?.className)

        val activity = Robolectric.buildActivity(ClassLearnDetailActivity::class.java, page).setup().visible().get()
        // the lesson list, asked with the class and the learner, shows its lesson
        val root = activity.window.decorView
        // the lessons come below the class's header: the learner scrolls down to them
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvClassLearn)
        // Waits until the adapter holds at least three rows, then scrolls to the last so the
        // lesson's row is attached and text() can reach it.
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { text(root, "分数初步") != null }
        assertNotNull(text(root, "分数初步"))
        val lessons = asked.first { it.startsWith("/homepage/lessonDetailV0812/queryLessons") }
        // classId and registType from the route and studentId "s31" from setUp must all reach the
        // lesson request.
        assertEquals(true, lessons.contains("classId=c31") && lessons.contains("studentId=s31") && lessons.contains("registType=1"))
    }

    @Test
    fun theCoursePageShowsAClassWhoseDatesAreNotSetYet() {
        // a class whose start and end dates the server has not set yet: it sends them as null
        answers["/homepage/lessonDetailV0812/queryClassInfoById"] = """{"code":"000000","data":{"classId":"c33",
            "className":"英语阅读春季班","startDate":null,"endDate":null,"classTimeDisplay":"每周六 18:00"}}"""
        answers["/homepage/lessonDetailV0812/adjustClassEntrance"] = """{"code":"000000","data":{"havEntrance":false}}"""
        answers["/backend-service/config/getCustomServiceSwitch"] = """{"code":"000000","data":{"isShow":false}}"""
        ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
            .withString("classId", "c33").withInt("registType", 1).navigation(app)
        var entry: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { entry = it } != null }
        val entryActivity = Robolectric.buildActivity(ClassLearnDetailEntryActivity::class.java, entry).create().get()
        var page: Intent? = null
        waitFor { shadowOf(entryActivity).nextStartedActivity?.also { page = it } != null }
        assertEquals(ClassLearnDetailActivity::class.java.name, page?.component?.className)

        val activity = Robolectric.buildActivity(ClassLearnDetailActivity::class.java, page).setup().visible().get()
        val root = activity.window.decorView
        // Waits on the weekly time, which appears only once the class-info answer has been applied
        // to the card.
        waitFor { text(root, "每周六 18:00") != null }

        // the class's card shows its weekly time
        assertNotNull(text(root, "英语阅读春季班"))
        assertNotNull(text(root, "每周六 18:00"))
    }

    @Test
    fun onAPadTheEntryOpensThePadCoursePageWhichShowsTheClass() {
        answers["/homepage/lessonDetailV0812/queryClassInfoById"] =
            """{"code":"000000","data":{"classId":"c32","className":"语文阅读寒假班"}}"""
        ClConfig.isXesPhone = false   // a pad build's start; the phone app's start sets true
        // The finally block puts the static flag back even when an assertion fails, so later tests
        // still take the phone path.
        try {
            ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                .withString("classId", "c32").withInt("registType", 1).navigation(app)
            var entry: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { entry = it } != null }
            val entryActivity = Robolectric.buildActivity(ClassLearnDetailEntryActivity::class.java, entry).create().get()
            var page: Intent? = null
            waitFor { shadowOf(entryActivity).nextStartedActivity?.also { page = it } != null }
            assertEquals(ClassLearnDetailActivityPad::class.java.name, page?.component?.className)

            val activity = Robolectric.buildActivity(ClassLearnDetailActivityPad::class.java, page).setup().visible().get()
            waitFor { text(activity.window.decorView, "语文阅读寒假班") != null }
            assertNotNull(text(activity.window.decorView, "语文阅读寒假班"))
            // No answer is registered for queryLessons here, so the server returns null data; the
            // test checks only that the pad page sent the request with the class and student.
            waitFor { asked.any { it.startsWith("/homepage/lessonDetailV0812/queryLessons") } }
            val lessons = asked.first { it.startsWith("/homepage/lessonDetailV0812/queryLessons") }
            assertTrue(lessons, lessons.contains("classId=c32") && lessons.contains("studentId=s31"))
        } finally {
            ClConfig.isXesPhone = true
        }
    }

    @Test
    fun onAPadTheCoursePageShowsAClassWhoseDatesAreNotSetYet() {
        // a class whose start and end dates the server has not set yet: it sends them as null
        answers["/homepage/lessonDetailV0812/queryClassInfoById"] = """{"code":"000000","data":{"classId":"c34",
            "className":"语文阅读春季班","startDate":null,"endDate":null,"classTimeDisplay":"每周日 09:00"}}"""
        ClConfig.isXesPhone = false   // a pad build's start; the phone app's start sets true
        try {
            ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                .withString("classId", "c34").withInt("registType", 1).navigation(app)
            var entry: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { entry = it } != null }
            val entryActivity = Robolectric.buildActivity(ClassLearnDetailEntryActivity::class.java, entry).create().get()
            var page: Intent? = null
            waitFor { shadowOf(entryActivity).nextStartedActivity?.also { page = it } != null }
            assertEquals(ClassLearnDetailActivityPad::class.java.name, page?.component?.className)

            val activity = Robolectric.buildActivity(ClassLearnDetailActivityPad::class.java, page).setup().visible().get()
            val root = activity.window.decorView
            waitFor { text(root, "每周日 09:00") != null }

            // the class's header shows its weekly time
            assertNotNull(text(root, "语文阅读春季班"))
            assertNotNull(text(root, "每周日 09:00"))
        } finally {
            ClConfig.isXesPhone = true
        }
    }

    @Test
    fun theClassMaterialsListWhatTheyAreHanded() {
        // The list travels in the route as a Serializable extra under "data": a file item and a
        // folder item with an empty list; no server answer is registered for this screen.
        val items = arrayListOf(
            ClassResourceItemBean(type = 0, itemName = "第1讲 讲义", itemUrl = "http://127.0.0.1:8/h1.pdf", fileType = "pdf"),
            ClassResourceItemBean(type = 9, isFolder = true, itemName = "期中复习", list = arrayListOf())
        )
        ARouter.getInstance().build("/ClassLearn/ClassResource").withSerializable("data", items).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(ClassResourceActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView
        waitFor { text(root, "期中复习") != null }

        assertNotNull(text(root, "第1讲 讲义"))
        assertEquals("学习资料", activity.findViewById<TextView>(R.id.common_tv_title).text.toString())
        // a folder opens this screen again with its own items
        text(root, "期中复习")!!.let { (it.parent as View).performClick() }
        // The click went to the TextView's parent, the row; the next screen is started from this
        // Activity, so its shadow holds the Intent.
        var folder: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { folder = it } != null }
        assertEquals(ClassResourceActivity::class.java.name, folder?.component?.className)
    }

    @Test
    fun aLessonsMaterialsListWhatTheServerHasAndOpenAFolder() {
        // Three items: a file, a folder holding one png item, and an item with empty name and url;
        // only the first two and the nested item are checked by name.
        answers["/homepage/lessonDetail/queryCourseMaterialListV0303"] = """{"code":"000000","data":[
            {"type":0,"itemName":"第2讲 讲义","itemUrl":"http://127.0.0.1:8/h2.pdf","dataLabelName":"讲义"},
            {"type":9,"folder":true,"itemName":"课后拓展","list":[{"type":9,"itemName":"拓展阅读","itemUrl":"http://127.0.0.1:8/r.png","fileType":"png"}]},
            {"type":0,"itemName":"","itemUrl":""}]}"""
        ARouter.getInstance().build("/ClassLearn/CourseResourceActivity")
            .withString("classId", "c31").withString("curriculumId", "cu2").withString("registId", "r1").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(CourseResourceActivity::class.java.name, started?.component?.className)
        val activity = Robolectric.buildActivity(CourseResourceActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView
        waitFor { text(root, "课后拓展") != null }

        assertNotNull(text(root, "第2讲 讲义"))
        val request = asked.first { it.startsWith("/homepage/lessonDetail/queryCourseMaterialListV0303") }
        // classId and curriculumId come from the route, studentId from setUp.
        assertEquals(true, request.contains("classId=c31") && request.contains("curriculumId=cu2") && request.contains("studentId=s31"))
        // a folder opens the child list with its own items
        text(root, "课后拓展")!!.let { (it.parent as View).performClick() }
        // As with the class materials, the row under the folder's TextView was clicked and the
        // Intent is taken from this Activity's shadow.
        var folder: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { folder = it } != null }
        assertEquals(CourseResourceChildActivity::class.java.name, folder?.component?.className)
        // The child screen is built from the folder's Intent alone, so the nested item it shows
        // came through that Intent.
        val child = Robolectric.buildActivity(CourseResourceChildActivity::class.java, folder).setup().visible().get()
        waitFor { text(child.window.decorView, "拓展阅读") != null }
        assertNotNull(text(child.window.decorView, "拓展阅读"))
    }

    @Test
    fun aClassNoteIsDownloadedAndOfferedForSending() {
        // Points at the /notes/ context of this test's server, built from its actual port.
        val url = "http://127.0.0.1:${server.address.port}/notes/n1.pdf"
        ARouter.getInstance().build("/ClassLearn/ClassNoteDetailActivity").withInt("resourcetype", 0)
            .withString("url", url).withString("filename", "王老师笔记.pdf").withString("cla_id", "c31").withString("cuc_id", "cu2")
            .navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(ClassNoteDetailActivity::class.java.name, started?.component?.className)
        val activity = Robolectric.buildActivity(ClassNoteDetailActivity::class.java, started).setup().visible().get()
        // Where the download is expected: the app's external files folder, then classnote, then
        // the MD5 of the url, then the file name from the route.
        val saved = java.io.File(app.getExternalFilesDir(null), "classnote/" +
            com.garrora.xes.app.common.utils.ecryption.MD5Utils.encodeMD5(url) + "/王老师笔记.pdf")
        // Waits until the file exists with content, then compares it with the bytes the /notes/
        // handler sent.
        waitFor { saved.isFile && saved.length() > 0 }

        assertEquals("%PDF-1.4 note", saved.readText())
        assertEquals("课堂笔记", activity.findViewById<TextView>(R.id.common_tv_title).text.toString())
        // the download button offers the note for sending
        activity.findViewById<View>(R.id.common_right_text).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(true, dialog?.isShowing)
        assertNotNull(text(dialog!!.window!!.decorView, "课堂笔记已生成"))
        // its send button: without WeChat on the device the learner is told, and the offer stays
        text(dialog.window!!.decorView, "立即发送")!!.performClick()
        assertEquals("您没有安装微信，请先安装微信哦～", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(true, dialog.isShowing)
    }

    @Test
    fun aRadioTasksListOpensTheEnglishRadiosListeningList() {
        // contentDetailId holds a channel id and a list id joined by a comma: "ch1,101" is
        // expected to become channelId "ch1" and listenListId "101".
        val task = """{"itemName":"英语电台","moreContentDetail":[{"contentDetailId":"ch1,101","contentDetailName":"字母歌",
            "appShowName":"字母歌 第1首"}]}"""
        // The route carries inStatus 6; the list Intent below is expected to carry
        // isAudioTaskFinish true for it.
        ARouter.getInstance().build("/ClassLearn/ClassLearnWorkListActivity").withString("jsonString", task)
            .withInt(ClassLearnWorkListActivity.INTENT_KEY_TYPE, ClassLearnWorkListActivity.TYPE_ENG_RADIO_TASK)
            .withInt("inStatus", 6).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(ClassLearnWorkListActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView
        waitFor { text(root, "字母歌 第1首") != null }

        // the item opens the radio's list page by its route, as a finished task's list of channel ch1
        (text(root, "字母歌 第1首")!!.parent as View).performClick()
        var list: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { list = it } != null }
        // Only the Intent is checked, by class name as a string; the radio screen itself is not
        // built.
        assertEquals("com.elbevio.english.enpassivelisten.activity.PassiveListenListActivity", list?.component?.className)
        assertEquals("ch1", list?.getStringExtra("channelId"))
        assertEquals("101", list?.getStringExtra("listenListId"))
        // The default given is false, so this passes only if the extra is present and true.
        assertEquals(true, list?.getBooleanExtra("isAudioTaskFinish", false))
    }

    @Test
    fun theDispatcherOpensARadioTaskAsTheTaskServerAnswers() {
        // The task server's answer names "ch2,205"; the dispatcher is expected to open the radio
        // list with 205 as listenListId.
        answers["/outside/task/getItemBehaviorData"] =
            """{"code":"000000","data":{"isOpen":true,"isPlatSupport":true,"isNeedUpdate":false,"contentDetailId":"ch2,205"}}"""
        // the task server and the learner's score server on this machine; the learner's city, as the login keeps it
        val taskBefore = ClConfig.TASK_BASE_URL
        val scoreBefore = ClConfig.BASE_URL
        // Both the task and score addresses point at the local server for this test and are put
        // back in finally.
        ClConfig.TASK_BASE_URL = ClConfig.NEW_BASE_URL
        ClConfig.BASE_URL = ClConfig.NEW_BASE_URL
        ClUserInfo.getInstance().areaCode = "010"
        try {
            // Task t64 of class c31, type 64, inStatus 1; the request checked below must carry the
            // task, the class and the student from setUp.
            val task = com.elbevio.cloudlearning.classlearn.bean.JumpModel.Builder("t64").classId("c31").itemName("英语电台")
                .taskType(64).inStatus(1).build()
            ARouter.getInstance().build("/ClassLearn/ClassLearnDispatcherActivity").withSerializable("data", task).navigation(app)
            var started: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            assertEquals(ClassLearnDispatcherActivity::class.java.name, started?.component?.className)
            val activity = Robolectric.buildActivity(ClassLearnDispatcherActivity::class.java, started).setup().get()
            var next: Intent? = null
            waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

            val request = asked.first { it.startsWith("/outside/task/getItemBehaviorData") }
            assertEquals(true, request.contains("taskId=t64") && request.contains("classId=c31") && request.contains("studentId=s31"))
            assertEquals("com.elbevio.english.enpassivelisten.activity.PassiveListenListActivity", next?.component?.className)
            assertEquals("205", next?.getStringExtra("listenListId"))
            // Default true here, so this passes only if the extra is present and false, the
            // opposite of the inStatus 6 case above.
            assertEquals(false, next?.getBooleanExtra("isAudioTaskFinish", true))
        } finally {
            ClConfig.TASK_BASE_URL = taskBefore
            ClConfig.BASE_URL = scoreBefore
        }
    }

    @Test
    fun aHandoutsPageOffersItsPdfForSending() {
        answers["/homepage/lessonDetail/share/handout"] = """{"code":"000000","data":{"pdfUrl":"http://127.0.0.1:8/h7.pdf"}}"""
        val page = "http://127.0.0.1:${server.address.port}/handouts/p7.html"
        ARouter.getInstance().build("/ClassLearn/StudyReportAndResourceActivity").withInt("type", 0)
            .withString("title", "讲义资料").withString("url", page).withString("pageId", "p7").withString("classId", "c31")
            .withString("materialTitle", "第7讲 讲义").withBoolean("visibleShareBtn", true).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(StudyReportAndResourceActivity::class.java, started).setup().visible().get()

        // the share item asks the server for the handout's PDF, then offers it for sending
        assertEquals(true, shadowOf(activity).clickMenuItem(R.id.menu_share))
        // The clickMenuItem call above returns whether the Activity handled the item; this helper
        // looks for the text only in the latest dialog, and only while it is showing.
        fun offered() = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            ?.takeIf { it.isShowing }?.window?.decorView?.let { text(it, "资料已生成") }
        waitFor { offered() != null }
        assertNotNull(offered())
        val request = asked.first { it.startsWith("/homepage/lessonDetail/share/handout") }
        // The route's pageId "p7" is expected to be sent as paperId=p7, next to the student id
        // from setUp.
        assertEquals(true, request.contains("paperId=p7") && request.contains("studentId=s31"))
    }

    @Test
    fun theVideoTaskHandsOverItsRewardAndShowsThePoints() {
        answers["/newtask/student/task/video/over"] = """{"code":"000000","data":{"point":5,"isPointSuccess":true}}"""
        // Starting score: 120 plus the server's point 5 is expected to show as "+5（共125）" and
        // leave the stored score at "125".
        ClUserInfo.getInstance().score = "120"
        // the class's video task, as JumpUtils opens it: watched, its reward not yet taken
        val video = JSONObject().put("id", "v31").put("trOrder", "1").put("paperId", "p31")
            .put("trVideoUrl", "https://example.test/videos/v31.mp4")
        val task = JSONObject().put("taskId", "t31").put("classId", "c31").put("curriculumId", "cu1")
            .put("contentDetailName", "第1讲 视频").put("taskStatus", "1").put("pointStatus", "0")
            .put("videoPaperBean", JSONObject().put("videoInfo", video))
        ARouter.getInstance().build("/ClassLearn/VideoAnswer").withString("videoAnswer", task.toString()).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(VideoAnswerActivity::class.java.name, started?.component?.className)
        Robolectric.buildActivity(VideoAnswerActivity::class.java, started).setup().get()

        // the page offers the reward; taken, the server is told the video is over and the points show
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_btn_second).performClick()
        // Re-reads the latest dialog on each call, so the check follows whichever dialog shows the
        // score.
        val score = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_score)?.text?.toString() }
        waitFor { score() == "+5（共125）" }

        assertEquals("+5（共125）", score())
        assertEquals("125", ClUserInfo.getInstance().score)
        // The request log is the failure message; the video-over request must include task id t31.
        assertTrue(asked.toString(), asked.any { it.startsWith("/newtask/student/task/video/over") && it.contains("t31") })
    }

    @Test
    fun backOnAPlayingVideoTaskAsksWhetherToLeave() {
        // Must match the trVideoUrl below exactly, since the media info is registered per data
        // source.
        val url = "https://example.test/videos/v32.mp4"
        // the device's media engine knows the video (Robolectric's media player plays only what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
        // the class's video task, as JumpUtils opens it: its reward already taken, so it plays at once
        val video = JSONObject().put("id", "v32").put("trOrder", "1").put("paperId", "p32").put("trVideoUrl", url)
        val task = JSONObject().put("taskId", "t32").put("classId", "c31").put("curriculumId", "cu1")
            .put("contentDetailName", "第2讲 视频").put("taskStatus", "1").put("pointStatus", "1")
            .put("videoPaperBean", JSONObject().put("videoInfo", video))
        ARouter.getInstance().build("/ClassLearn/VideoAnswer").withString("videoAnswer", task.toString()).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(VideoAnswerActivity::class.java, started).setup().get()
        val player = activity.findViewById<DefinitionIjkVideoView>(R.id.video_player)
        // Waits until playback has started, so back is pressed during play and not while the video
        // is still preparing.
        waitFor { player.isPlaying }
        assertTrue(player.isPlaying)

        // back, midway through the video, asks whether to leave instead of closing the page at once
        activity.onBackPressed()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("back shows the leave dialog", dialog?.isShowing == true)
        assertNotNull(text(dialog!!.window!!.decorView, "视频还未看完，确定要退出吗？"))
        // The page stays open while the dialog asks; the test finishes it itself.
        assertEquals(false, activity.isFinishing)
        activity.finish()
    }

    @Test
    fun theDoubleTeacherPlaybackPlaysTheLessonsFirstVideo() {
        // As in the previous test, this url must match the one in videoList for the registered
        // media info to apply.
        val url = "https://example.test/videos/dt31.mp4"
        // the device's media engine knows the video (Robolectric's media player plays only what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
        // the class's playback, as JumpUtils opens it
        ARouter.getInstance().build("/ClassLearn/doubleTeacherPlayback").withString("title", "第1讲 分数初步")
            .withSerializable("videoList", arrayListOf(VideoSelectModel("第1讲", url, null)))
            .withSerializable("videoPointList", ArrayList<Any>()).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(DoubleTeacherVideoActivity::class.java.name, started?.component?.className)
        val activity = Robolectric.buildActivity(DoubleTeacherVideoActivity::class.java, started).setup().get()
        val player = activity.findViewById<DefinitionIjkVideoView>(R.id.double_teacher_video_player)
        waitFor { player.isPlaying }

        assertTrue(player.isPlaying)
        // The route's title is expected in the player's own title view, which comes from the
        // player library's resources.
        assertEquals("第1讲 分数初步", activity.findViewById<TextView>(com.garrora.xes.app.player.R.id.tv_definition_title).text.toString())
        activity.finish()
    }
}
