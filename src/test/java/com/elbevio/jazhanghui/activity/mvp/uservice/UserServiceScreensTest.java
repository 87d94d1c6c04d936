/*
 * Opens the cross-term registration screens by their routes against the local answering server and
 * checks what they show and where their buttons lead. With an empty term list, the report says
 * there is nothing to cross, and its button starts the subject list. With a term, the success
 * record lists the crossed groups and asks before a re-cross. The tips screen finishes on back.
 * The server is started before and stopped after each test.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.nextStarted;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.wasAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.business.course.mvvm.home.activity.SubjectsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user services: cross-term registration (kuabao), opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceScreensTest {

    @Before
    public void setUp() {
        JzhScreenServer.start();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void withNoTermToCrossTheCrossReportSaysSoAndSendsTheStudentToTheCourses() throws Exception {
        // The student id is stored before opening; these tests do not sign in as the dialogs test
        // does.
        PreferenceUtil.put("student_id", "stu9");
        // An empty rt_kuabao_term array is the case under test; the query key answer is an empty
        // object, as in the dialogs test's default, so no key is given.
        answers.put("/v1/py/kuaBao/term", ok("{\"rt_kuabao_term\":[]}"));
        answers.put("/v1/py/kuaBao/getQueryKey", ok("{}"));
        CrossReportActivity cross = open("/xes/app/CrossReportActivity");

        assertNotNull(text(cross, cross.getString(R.string.no_cross_class)));
        assertTrue(wasAsked("/v1/py/kuaBao/term"));
        TextView goToClass = text(cross, cross.getString(R.string.go_to_class));
        goToClass.performClick();

        // the app's course strategy (ClassConfig.isShowNewCourse) lists the courses by subject
        Intent courses = nextStarted(cross);
        assertEquals(SubjectsActivity.class.getName(), courses.getComponent().getClassName());
    }

    @Test
    public void theCrossSuccessRecordListsTheCrossedClassesAndAReCrossAsksFirst() throws Exception {
        PreferenceUtil.put("student_id", "stu9");
        answers.put("/v1/py/kuaBao/term", ok("{\"rt_kuabao_term\":[{\"rt_year\":\"2026\",\"rt_term_id\":\"t2\"}]}"));
        answers.put("/v1/py/kuaBao/successRecord", ok("[{\"groupId\":\"g1\",\"termName\":\"春季\",\"gradeName\":\"三年级\","
                + "\"subjectNames\":\"数学\"}]"));
        CrossReportSuccessActivity record = open("/xes/app/CrossReportSuccessActivity");

        // The row text joins termName, gradeName and subjectNames with nothing between them.
        assertNotNull(text(record, "春季三年级数学"));
        // The record request's JSON body must carry the term id from the term answer, t2.
        assertTrue(sent("/v1/py/kuaBao/successRecord").contains("\"termId\":\"t2\""));
        text(record, record.getString(R.string.re_cross_report)).performClick();

        // The confirmation is taken as the newest dialog; the test checks that it shows the
        // re-cross question and leaves it unanswered.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertNotNull(com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText(ask.getWindow().getDecorView(),
                record.getString(R.string.sure_to_re_cross)));
    }

    @Test
    public void theCrossTipsPageClosesOnBack() throws Exception {
        // A plain activity starts the tips screen, and the intent recorded on its shadow is what
        // the screen is then opened with.
        android.app.Activity cross = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // as the cross report's tips entry opens it
        cross.startActivity(new Intent(cross, CrossReportTipsActivity.class));
        CrossReportTipsActivity tips = open(org.robolectric.Shadows.shadowOf(cross).getNextStartedActivity());

        assertNotNull(text(tips, tips.getString(R.string.hk_kuaboa_tip)));
        // Back arrives as a single key-down event passed straight to onKeyDown, with no key-up
        // after it.
        tips.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(tips.isFinishing());
    }
}
