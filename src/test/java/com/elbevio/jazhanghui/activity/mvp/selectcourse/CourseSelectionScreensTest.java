/*
 * Robolectric tests that open course-selection screens the way the app opens them and check what
 * they show and what they send. Before each test, JzhScreenServer is started and signed in. A test
 * then puts canned answers into answers, keyed by request path, and opens a screen through the
 * screen's own start method or an ARouter route. JzhScreenServer.open builds the intent that
 * nextStarted returns. Because replies arrive asynchronously, checks poll with waitFor, then
 * inspect what the screen shows and what the server recorded in asked or sent. The filter tests
 * share searchWithFilters, row and shownPopup, and the last two tests build a popup and a parcel
 * directly.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.media.AudioRecord;
import android.view.MotionEvent;
import android.widget.TextView;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog.CourseDetailTransferClassTipDialog;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseLabel;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.GoCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseListDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.ExChangeCodeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SecondarySearchActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.VoiceSearchActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.CheckStatus;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.NewCourseListThreelLinkagePop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Course selection's screens opened as the app opens them, against the app's API host on this machine: the search
 * page suggests courses for what is typed; a teacher's page (its route) shows the teacher and pages to its students'
 * comments; a course's selection page (its route) names its sections on its tabs from the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectionScreensTest {
    /**
     * Used to grant permissions, to build intents and as the context for ARouter navigation.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server starts before signIn, and every test gets both before it runs.
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        // Stopped after each test so that no test's server outlives it.
        JzhScreenServer.stop();
    }

    @Test
    public void theSearchSuggestsCoursesForTheTypedWords() throws Exception {
        // The answer must be registered before the screen opens so the screen's first suggest
        // request finds it.
        answers.put("/v2/datacube/suggest", ok("{\"items\":[{\"title\":\"数学思维课\",\"type\":\"1\",\"type_name\":\"课程\"}]}"));
        Activity caller = JzhScreenServer.caller();
        // startSearch only starts the activity from caller. nextStarted(caller) takes the intent
        // it started, and open brings that screen up.
        SearchCompositeActivity.startSearch(caller, "home", "", "1", "课程");
        SearchCompositeActivity search = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        EditText box = ((HeadSearchView) search.findViewById(R.id.search_bar)).getEditable();
        // Setting the text stands in for typing. The checks below wait for the suggested title and
        // for a suggest request whose query holds the typed word.
        box.setText("数学");
        View root = search.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "数学思维课") != null));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v2/datacube/suggest") && a.contains("数学")));
    }

    @Test
    public void aSpokenPhraseIsRecognisedByTheServerAndSearched() throws Exception {
        // The server's recognition result, which the voice screen should show and then search for.
        answers.put("/v1/py/voiceTransfer", ok("{\"text\":\"数学思维\"}"));
        // Granted in advance so the voice screen can record without asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone: some sound, 0.1 s a read as a device gives it (16 kHz, 16 bit), nothing once stopped
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Returns 0 once recording stops, so reads after stop yield no sound.
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    return 0;
                }
                // 3200 bytes per read is 0.1 s of audio: 16000 samples/s × 2 bytes per sample ×
                // 0.1 s.
                int n = Math.min(size, 3200);
                // Every byte is 100, so the encoded audio sent to the server has a known prefix.
                java.util.Arrays.fill(data, offset, offset + n, (byte) 100);
                try {
                    // Sleeping 0.1 s per read paces the fake microphone at real time. An interrupt
                    // ends the read with no data.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return 0;
                }
                return n;
            }
        });
        // The finally block clears the source provider so AudioRecords in later tests do not read
        // this fake sound.
        try {
            Activity caller = JzhScreenServer.caller();
            SearchCompositeActivity.startSearch(caller, "home", "", "1", "课程");
            SearchCompositeActivity search = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));
            // The voice button inside the search bar opens VoiceSearchActivity from the search
            // screen.
            search.findViewById(R.id.search_bar).findViewById(R.id.btn_voice).performClick();
            VoiceSearchActivity voice = JzhScreenServer.open(JzhScreenServer.nextStarted(search));

            View talk = voice.findViewById(R.id.btn_voice);
            // Pressing the talk button (a DOWN event at 10,10) starts listening, and the title
            // switches to the listening text.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            TextView title = voice.findViewById(R.id.voice_text_title);
            assertTrue(waitFor(() -> voice.getString(R.string.voice_search_listening).contentEquals(title.getText())));
            // Releasing the button ends the recording. The recorded sound is then sent for
            // recognition, and the answer's text replaces the title.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

            assertTrue(waitFor(() -> "数学思维".contentEquals(title.getText())));
            // the recorded sound (bytes 100: "ZGRk" in Base64) is what the server is asked to recognise
            assertTrue(JzhScreenServer.sent("/v1/py/voiceTransfer").contains("\"baseData\":\"ZGRkZGRk"));
            // After recognition the voice screen starts SecondarySearchActivity with the
            // recognised words as its keyword, then finishes itself.
            Intent searched = JzhScreenServer.nextStarted(voice);
            assertEquals(SecondarySearchActivity.class.getName(), searched.getComponent().getClassName());
            assertEquals("数学思维", searched.getStringExtra(SecondarySearchActivity.KEYWORD));
            assertTrue(voice.isFinishing());
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void anExchangeCodeSearchedListsTheClassesItExchanges() throws Exception {
        // is_exchange_code true marks the keyword as an exchange code, and exchange_data lists the
        // one class it exchanges.
        answers.put("/v2/datacube/search", ok("{\"is_exchange_code\":true,\"exchange_data\":[{\"class_id\":\"c5\","
                + "\"course_name\":\"寒假数学兑换课\",\"course_date\":\"1月20日\",\"course_time\":[\"18:00-19:30\"]}]}"));
        SearchRequestBean request = new SearchRequestBean();
        request.setKeyword("DH2026");
        Activity caller = JzhScreenServer.caller();
        // The request's keyword is the code, and it must reach the server in the search body.
        ExChangeCodeActivity.startExChangeCodeActivity(caller, request);
        Activity exchange = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        assertTrue(JzhScreenServer.text(exchange, "寒假数学兑换课") != null);
        assertTrue(JzhScreenServer.sent("/v2/datacube/search").contains("DH2026"));
    }

    @Test
    public void aSuggestedWordsSearchShowsASubjectTabEachAndATapTurnsToItsPage() throws Exception {
        // Two subjects in the answer mean two tabs: 数学 at index 0 and 英语 at index 1.
        answers.put("/v2/datacube/subject/conditions", ok("[{\"stdSubjectId\":\"2\",\"subjectName\":\"数学\"},"
                + "{\"stdSubjectId\":\"3\",\"subjectName\":\"英语\"}]"));
        Activity caller = JzhScreenServer.caller();
        // as the composite search opens it for a tapped suggestion
        SecondarySearchActivity.toSecondarySearchActivity(caller, "思维", "", "010", "3", "1", "home", 9, false);
        Activity search = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        assertTrue(JzhScreenServer.text(search, "英语") != null);
        assertTrue(JzhScreenServer.sent("/v2/datacube/subject/conditions").contains("思维"));
        ((TabLayout) search.findViewById(R.id.tl_tab_layout)).getTabAt(1).select();
        // Selecting tab 1 (英语, id "3") turns the pager to page 1. That page's search must carry
        // subject_id "3".
        ViewPager pages = search.findViewById(R.id.vpna_view_pager);
        assertTrue(waitFor(() -> pages.getCurrentItem() == 1));
        assertTrue(waitFor(() -> JzhScreenServer.sent("/v2/datacube/search").contains("\"subject_id\":\"3\"")));
    }

    @Test
    public void aTeachersRouteShowsTheTeacherAndItsTabsPage() throws Exception {
        // emp_no "E8" from this answer is what the evaluations request must send, which links the
        // two answers.
        answers.put("/v1/py/teacher/info", ok("{\"tea_teacher_name\":\"王老师\",\"teacher_summary\":\"小学数学\",\"emp_no\":\"E8\"}"));
        answers.put("/backstage/xes/common/teacher/v1/evaluations", ok("{\"totalCount\":\"1\",\"evaluateList\":"
                + "[{\"stuName\":\"小红\",\"evaluateContent\":\"讲课生动\",\"starNum\":\"5\"}]}"));
        // Navigation uses the application context, so the started intent is taken with the
        // no-argument nextStarted rather than from a caller activity.
        ARouter.getInstance().build("/xes/app/TeacherDetailActivity").withString("teacher_id", "t8")
                .withBoolean("is_main_teacher", true).navigation(app);
        TeacherDetailActivity teacher = JzhScreenServer.open(JzhScreenServer.nextStarted());

        View root = teacher.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "王老师") != null));
        // The route's teacher_id reaches the info request's query as id=t8.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/py/teacher/info") && a.contains("id=t8")));
        ((TabLayout) teacher.findViewById(R.id.teacher_tab_layout)).getTabAt(1).view.performClick();
        // Tab 1 was clicked through its view. The pager must reach page 1 and show the one
        // student's comment, fetched with the teacher's emp_no.
        ViewPager pager = teacher.findViewById(R.id.vp_teacher_detail);
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1 && viewWithText(root, "小红") != null));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/backstage/xes/common/teacher/v1/evaluations")
                && a.contains("\"teacherEmpNos\":[\"E8\"]")));
        // The teacher page has three tab pages.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aTeachersPageWithRemarksSavesItsState() throws Exception {
        // This answer carries teacherRemarks, which the tab pages receive with the teacher.
        answers.put("/v1/py/teacher/info", ok("{\"tea_teacher_name\":\"王老师\",\"emp_no\":\"E8\",\"teacherRemarks\":"
                + "{\"principlesOfTeaching\":{\"title\":\"教学理念\",\"describe\":\"因材施教\"}}}"));
        ARouter.getInstance().build("/xes/app/TeacherDetailActivity").withString("teacher_id", "t8")
                .withBoolean("is_main_teacher", true).navigation(app);
        // Built through an ActivityController rather than open, so the test can call
        // saveInstanceState itself.
        ActivityController<TeacherDetailActivity> page = Robolectric.buildActivity(TeacherDetailActivity.class,
                JzhScreenServer.nextStarted()).setup().visible();
        View root = page.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "王老师") != null));

        // the system writes the saved state (the tabs' arguments with the teacher) into a parcel when the page leaves
        Bundle saved = new Bundle();
        // There is no assertion. The test passes if the saved bundle, holding the tabs' arguments,
        // can be written into a parcel without throwing.
        page.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.recycle();
    }

    @Test
    public void aCoursesSelectionPageShowsTheCourse() throws Exception {
        answers.put("/v1/search/course/course_detail", ok("{\"title\":\"三年级数学春季班\",\"onlineIsTop\":\"0\"}"));
        // The bean's subject, grade and term are passed to the page serialized under
        // "goCourseDetailsModel".
        GoCourseDetailsBean course = new GoCourseDetailsBean();
        course.subjectId = "2";
        course.gradeId = "3";
        course.termId = "1";
        ARouter.getInstance().build("/xes/app/SelectCourseDetailsActivity").withSerializable("goCourseDetailsModel", course)
                .navigation(app);
        SelectCourseDetailsActivity page = JzhScreenServer.open(JzhScreenServer.nextStarted());

        // the head's answer names the page's sections on its tabs (hidden until the list scrolls under the toolbar)
        assertTrue(waitFor(() -> "课程介绍".contentEquals(((TextView) page.findViewById(R.id.tab_1)).getText())));
        // The subject id from the bean ("2") must appear in the course detail request.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/search/course/course_detail")
                && a.contains("\"subject_id\":\"2\"")));
    }

    @Test
    public void aCoursesSelectionPageShowsAnOnlineClassWithoutDates() throws Exception {
        // This answer spells the flag online_is_top with value "1", unlike the onlineIsTop "0" of
        // the test above.
        answers.put("/v1/search/course/course_detail", ok("{\"title\":\"三年级数学春季班\",\"online_is_top\":\"1\"}"));
        // a class whose dates are not set yet
        answers.put("/v1/search/course/online_course_list", ok("{\"cla_list\":[{\"cla_id\":\"c9\",\"cla_name\":\"三年级数学在线班\","
                + "\"cla_type\":\"1\",\"cla_price\":\"1200\",\"cla_num\":\"20\",\"cla_surplus_num\":\"20\",\"cla_regist_persons\":\"3\"}]}"));
        GoCourseDetailsBean course = new GoCourseDetailsBean();
        course.subjectId = "2";
        course.gradeId = "3";
        course.termId = "1";
        ARouter.getInstance().build("/xes/app/SelectCourseDetailsActivity").withSerializable("goCourseDetailsModel", course)
                .navigation(app);
        SelectCourseDetailsActivity page = JzhScreenServer.open(JzhScreenServer.nextStarted());

        // online first: the head, then the online section
        RecyclerView body = page.findViewById(R.id.recy_course_details_body_info);
        // Waits until the adapter holds more than the head row, then scrolls to position 1 so the
        // online section is bound and shown.
        assertTrue(waitFor(() -> body.getAdapter() != null && body.getAdapter().getItemCount() > 1));
        body.scrollToPosition(1);
        assertTrue(waitFor(() -> JzhScreenServer.hasText(body, "三年级数学在线班")));
        // JzhScreenServer.crashes must stay empty, so showing a class with no dates did not crash
        // the screen.
        assertTrue(JzhScreenServer.crashes.isEmpty());
    }

    @Test
    public void aClassOfATermAlreadyTakenOffersTheTransferAndItsConfirmTransfers() throws Exception {
        // the student's class of the same term, and the class chosen now
        answers.put("/v1/py/class/same", ok("{\"classInfo\":[{\"cla_id\":\"c1\",\"reg_id\":\"r1\",\"cla_name\":\"秋季数学A班\",\"tagName\":\"秋\"}]}"));
        // The class chosen now is c2, in the same term ("秋") as the student's class c1.
        answers.put("/v2/course/bale/class_detail", ok("{\"cla_id\":\"c2\",\"cla_name\":\"秋季数学B班\",\"tagName\":\"秋\"}"));
        // Answered raw, not through ok(): status 5001 with a queryKey. The test then expects the
        // transfer result to be queried, which the check on queryChangeClassResult below confirms.
        answers.put("/v1/py/change/addChangeClass", "{\"status\":\"5001\",\"msg\":\"排队中\",\"data\":{\"queryKey\":\"Q1\"}}");
        answers.put("/v1/py/change/queryChangeClassResult", ok("{}"));
        // as the class page opens it when the registration answers that the term has a class already
        RegistPluginActivity regist = JzhScreenServer.open(new Intent(app, RegistPluginActivity.class)
                .putExtra("claId", "c2").putExtra("classType", "1").putExtra("immediateTransferClass", true));

        // The tip dialog opens after the same-term answer. The test waits until it is the latest
        // dialog and is showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CourseDetailTransferClassTipDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        CourseDetailTransferClassTipDialog tip = (CourseDetailTransferClassTipDialog) ShadowDialog.getLatestDialog();
        // The source side shows the class already taken (from /v1/py/class/same), and the target
        // side shows the class chosen now.
        assertTrue(waitFor(() -> ((TextView) tip.findViewById(R.id.class_info_layout_source).findViewById(R.id.register_class_course_label_type_name))
                .getText().toString().contains("秋季数学A班")));
        assertTrue(((TextView) tip.findViewById(R.id.class_info_layout_target).findViewById(R.id.register_class_course_label_type_name))
                .getText().toString().contains("秋季数学B班"));
        tip.findViewById(R.id.tv_confirm_transfer).performClick();

        // Confirming the transfer must finish the screen.
        assertTrue(waitFor(regist::isFinishing));
        String transfer = JzhScreenServer.sent("/v1/py/change/addChangeClass");
        // The transfer body holds registId r1 and sourceClassId c1 from the same-term answer, and
        // targetClassId c2 from the intent. The message prints the whole body.
        assertTrue(transfer, transfer.contains("registId=r1") && transfer.contains("targetClassId=c2") && transfer.contains("sourceClassId=c1"));
        assertTrue(JzhScreenServer.wasAsked("/v1/py/change/queryChangeClassResult"));
        // The screen's result carries status 0. The default of -1 would show that no status was
        // set.
        assertEquals(0, shadowOf(regist).getResultIntent().getIntExtra("status", -1));
    }

    /** A course search (as the composite search opens it) whose filter bar has the server's terms and venues. */
    private Activity searchWithFilters() throws Exception {
        // One subject, so the search has a single page.
        answers.put("/v2/datacube/subject/conditions", ok("[{\"stdSubjectId\":\"2\",\"subjectName\":\"数学\"}]"));
        // The filter conditions: one term (t1, 春季班) and one area (a1) holding one venue (v1).
        answers.put("/v2/course/bale/new_conditions", ok("{\"terms\":[{\"id\":\"t1\",\"name\":\"春季班\"}],"
                + "\"serviceVenues\":[{\"areaCode\":\"a1\",\"areaName\":\"海淀区\",\"venues\":[{\"venueId\":\"v1\","
                + "\"venueName\":\"中关村校区\"}]}]}"));
        Activity caller = JzhScreenServer.caller();
        SecondarySearchActivity.toSecondarySearchActivity(caller, "思维", "", "010", "3", "1", "home", 9, false);
        Activity search = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));
        // Returns only once the filter bar's venue item label is found on the screen.
        assertTrue(JzhScreenServer.text(search, search.getString(R.string.select_item_2)) != null);
        return search;
    }

    /** The list row holding the shown text (its tap is the row's). */
    private static View row(View root, String text) {
        // Climbs from the matching view to the ancestor that is a direct child of a RecyclerView,
        // which is the row that takes the tap. Returns null when the text is not shown.
        View v = viewWithText(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * The one-element array lets the lambda keep the latest popup it read. The wait ends when that
     * popup is showing or when waitFor gives up.
     */
    private static PopupWindow shownPopup() {
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        return popup[0];
    }

    @Test
    public void theFiltersTermItemOpensTheTermsAndAChosenTermFiltersAgain() throws Exception {
        Activity search = searchWithFilters();
        // Tapping the term item opens the terms popup.
        row(search.getWindow().getDecorView(), search.getString(R.string.select_item_1)).performClick();
        PopupWindow terms = shownPopup();
        View content = terms.getContentView();
        assertTrue(waitFor(() -> row(content, "春季班") != null));

        // Choosing 春季班 and then btn_right confirms it. The filter request must then send terms
        // ["t1"], and the popup must close.
        row(content, "春季班").performClick();
        content.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> JzhScreenServer.sent("/v2/course/bale/new_conditions").contains("\"terms\":[\"t1\"]")));
        assertTrue(!terms.isShowing());
        // the filters' answer searches again with the term (waited for: the search is this test's)
        assertTrue(waitFor(() -> JzhScreenServer.sent("/v2/datacube/search").contains("\"term\":\"t1\"")));
    }

    @Test
    public void theFiltersSiteItemOpensTheVenuesByAreaAndAChosenVenueFiltersAgain() throws Exception {
        Activity search = searchWithFilters();
        // Tapping the venue item opens the sites popup, listing venues under their areas.
        row(search.getWindow().getDecorView(), search.getString(R.string.select_item_2)).performClick();
        PopupWindow sites = shownPopup();
        View content = sites.getContentView();
        assertTrue(waitFor(() -> viewWithText(content, "海淀区") != null && row(content, "中关村校区") != null));

        // Choosing 中关村校区 and confirming must send locations ["v1"], both to the filter conditions
        // request and to the following search.
        row(content, "中关村校区").performClick();
        content.findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> JzhScreenServer.sent("/v2/course/bale/new_conditions").contains("\"locations\":[\"v1\"]")));
        assertTrue(!sites.isShowing());
        assertTrue(waitFor(() -> JzhScreenServer.sent("/v2/datacube/search").contains("\"locations\":[\"v1\"]")));
    }

    @Test
    public void anAreaWithoutServiceCentresTappedInTheSitesPopupEmptiesItsLists() throws Exception {
        // Haidian holds one service centre, while Chaoyang's list is empty (not null).
        CheckStatus haidian = new CheckStatus("海淀区", "z1", false);
        haidian.dept = new ArrayList<>(Arrays.asList(new CheckStatus("中关村中心", "s1", false)));
        CheckStatus chaoyang = new CheckStatus("朝阳区", "z2", false);
        chaoyang.dept = new ArrayList<>();
        Activity page = JzhScreenServer.caller();
        // The popup is built directly on a caller screen, with its content view as the parent and
        // the two areas as data.
        NewCourseListThreelLinkagePop sites = new NewCourseListThreelLinkagePop(page,
                (ViewGroup) page.findViewById(android.R.id.content), new ArrayList<>(Arrays.asList(haidian, chaoyang)));
        sites.showAsDropDown(page.getWindow().getDecorView());
        View content = sites.getContentView();
        // Without any tap, Haidian's centre is listed.
        assertTrue(waitFor(() -> row(content, "中关村中心") != null));

        // Tapping Chaoyang, which has no centres, must leave no centre row, and the popup stays
        // open.
        row(content, "朝阳区").performClick();
        assertTrue(waitFor(() -> row(content, "中关村中心") == null));
        assertTrue(sites.isShowing());
    }

    @Test
    public void aCourseRowKeepsItsLabelThroughAParcel() {
        // A course row whose only set field is its label's text.
        NewCourseListDataBean row = new NewCourseListDataBean();
        row.course_label = new CourseLabel();
        row.course_label.text = "新课";
        Parcel parcel = Parcel.obtain();
        row.writeToParcel(parcel, 0);
        // Rewinds to position 0 so that reading starts at the data just written rather than at its
        // end.
        parcel.setDataPosition(0);
        NewCourseListDataBean rebuilt = NewCourseListDataBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The label's text survives writing and rebuilding through CREATOR.
        assertEquals("新课", rebuilt.course_label.text);
    }
}
