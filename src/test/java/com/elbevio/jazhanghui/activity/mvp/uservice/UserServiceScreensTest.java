package com.elbevio.jazhanghui.activity.mvp.uservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreens;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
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
}
