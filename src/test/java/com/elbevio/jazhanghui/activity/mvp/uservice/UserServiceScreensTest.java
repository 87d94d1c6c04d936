package com.elbevio.jazhanghui.activity.mvp.uservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreens;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportSuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportTipsActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.business.course.mvvm.home.activity.SubjectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user services: cross-term registration (kuabao), opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceScreensTest {

    @Test
    public void withNoTermToCrossTheCrossReportSaysSoAndSendsTheStudentToTheCourses() {
        JzhScreens s = new JzhScreens();
        PreferenceUtil.put("student_id", "stu9");
        s.answers.put("/v1/py/kuaBao/term", "{\"rt_kuabao_term\":[]}");
        s.answers.put("/v1/py/kuaBao/getQueryKey", "{}");
        CrossReportActivity cross = s.open("/xes/app/CrossReportActivity", CrossReportActivity.class);

        assertNotNull(s.text(cross, cross.getString(R.string.no_cross_class)));
        assertTrue(s.sent.containsKey("/v1/py/kuaBao/term"));
        TextView goToClass = s.text(cross, cross.getString(R.string.go_to_class));
        goToClass.performClick();

        // the app's course strategy (ClassConfig.isShowNewCourse) lists the courses by subject
        Intent courses = s.nextStarted(cross);
        assertEquals(SubjectsActivity.class.getName(), courses.getComponent().getClassName());
    }

    @Test
    public void theCrossSuccessRecordListsTheCrossedClassesAndAReCrossAsksFirst() {
        JzhScreens s = new JzhScreens();
        PreferenceUtil.put("student_id", "stu9");
        s.answers.put("/v1/py/kuaBao/term", "{\"rt_kuabao_term\":[{\"rt_year\":\"2026\",\"rt_term_id\":\"t2\"}]}");
        s.answers.put("/v1/py/kuaBao/successRecord", "[{\"groupId\":\"g1\",\"termName\":\"春季\",\"gradeName\":\"三年级\","
                + "\"subjectNames\":\"数学\"}]");
        CrossReportSuccessActivity record = s.open("/xes/app/CrossReportSuccessActivity", CrossReportSuccessActivity.class);

        assertNotNull(s.text(record, "春季三年级数学"));
        assertTrue(s.sent.get("/v1/py/kuaBao/successRecord").get(0).contains("\"termId\":\"t2\""));
        s.text(record, record.getString(R.string.re_cross_report)).performClick();

        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertNotNull(com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText(ask.getWindow().getDecorView(),
                record.getString(R.string.sure_to_re_cross)));
    }

    @Test
    public void theCrossTipsPageClosesOnBack() {
        JzhScreens s = new JzhScreens();
        android.app.Activity cross = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // as the cross report's tips entry opens it
        cross.startActivity(new Intent(cross, CrossReportTipsActivity.class));
        CrossReportTipsActivity tips = s.open(org.robolectric.Shadows.shadowOf(cross).getNextStartedActivity(),
                CrossReportTipsActivity.class);

        assertNotNull(s.text(tips, tips.getString(R.string.hk_kuaboa_tip)));
        tips.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(tips.isFinishing());
    }
}
