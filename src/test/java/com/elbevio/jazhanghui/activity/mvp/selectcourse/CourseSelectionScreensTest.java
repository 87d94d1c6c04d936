package com.elbevio.jazhanghui.activity.mvp.selectcourse;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.GoCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SearchCompositeActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Course selection's screens opened as the app opens them, against the app's API host on this machine: the search
 * page suggests courses for what is typed; a teacher's page (its route) shows the teacher and pages to its students'
 * comments; a course's selection page (its route) names its sections on its tabs from the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectionScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void theSearchSuggestsCoursesForTheTypedWords() throws Exception {
        answers.put("/v2/datacube/suggest", ok("{\"items\":[{\"title\":\"数学思维课\",\"type\":\"1\",\"type_name\":\"课程\"}]}"));
        Activity caller = JzhScreenServer.caller();
        SearchCompositeActivity.startSearch(caller, "home", "", "1", "课程");
        SearchCompositeActivity search = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        EditText box = ((HeadSearchView) search.findViewById(R.id.search_bar)).getEditable();
        box.setText("数学");
        View root = search.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "数学思维课") != null));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v2/datacube/suggest") && a.contains("数学")));
    }

    @Test
    public void aTeachersRouteShowsTheTeacherAndItsTabsPage() throws Exception {
        answers.put("/v1/py/teacher/info", ok("{\"tea_teacher_name\":\"王老师\",\"teacher_summary\":\"小学数学\",\"emp_no\":\"E8\"}"));
        answers.put("/backstage/xes/common/teacher/v1/evaluations", ok("{\"totalCount\":\"1\",\"evaluateList\":"
                + "[{\"stuName\":\"小红\",\"evaluateContent\":\"讲课生动\",\"starNum\":\"5\"}]}"));
        ARouter.getInstance().build("/xes/app/TeacherDetailActivity").withString("teacher_id", "t8")
                .withBoolean("is_main_teacher", true).navigation(app);
        TeacherDetailActivity teacher = JzhScreenServer.open(JzhScreenServer.nextStarted());

        View root = teacher.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "王老师") != null));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/py/teacher/info") && a.contains("id=t8")));
        ((TabLayout) teacher.findViewById(R.id.teacher_tab_layout)).getTabAt(1).view.performClick();
        ViewPager pager = teacher.findViewById(R.id.vp_teacher_detail);
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1 && viewWithText(root, "小红") != null));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/backstage/xes/common/teacher/v1/evaluations")
                && a.contains("\"teacherEmpNos\":[\"E8\"]")));
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aCoursesSelectionPageShowsTheCourse() throws Exception {
        answers.put("/v1/search/course/course_detail", ok("{\"title\":\"三年级数学春季班\",\"onlineIsTop\":\"0\"}"));
        GoCourseDetailsBean course = new GoCourseDetailsBean();
        course.subjectId = "2";
        course.gradeId = "3";
        course.termId = "1";
        ARouter.getInstance().build("/xes/app/SelectCourseDetailsActivity").withSerializable("goCourseDetailsModel", course)
                .navigation(app);
        SelectCourseDetailsActivity page = JzhScreenServer.open(JzhScreenServer.nextStarted());

        View root = page.getWindow().getDecorView();
        // the head's answer names the page's sections on its tabs
        assertTrue(waitFor(() -> viewWithText(root, "课程介绍") != null));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/search/course/course_detail")
                && a.contains("\"subject_id\":\"2\"")));
    }
}
