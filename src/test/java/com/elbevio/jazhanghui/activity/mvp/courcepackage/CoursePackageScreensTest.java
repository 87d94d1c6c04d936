/*
 * Opens the course package screens as their callers do and checks what they show and send, using
 * JzhScreenServer's canned answers and its record of requests. It also checks the intents each
 * screen starts, fetched with nextStarted. The teacher-picker tests register this instance on the
 * default EventBus. onPicked then collects each ClassTeacherCallbackBean into told. tearDown stops
 * the server and unregisters only if a test registered. JUnit makes a new instance for each test
 * method, so told always starts empty.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.CourseOtherSelectActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.DiscountCoursePackageListActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseOtherIntentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.SelectTeacherActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassTeacherCallbackBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TeacherBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.FullPhotoActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.PhotoFragmentAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.SimplePhotoFragment;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.SimpleVideoFragment;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The course package screens, opened as their callers open them, against the app's API host on this machine: a
 * group-buy package's page shows the package and its teacher's comments, and "look more" opens all the comments;
 * the course filter's teacher picker counts a tapped teacher on OK and hands it back (the EventBus answer the filter
 * waits for).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePackageScreensTest {
    /**
     * Application context used to build intents for screens opened directly rather than through a
     * caller.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @Test
    public void aGroupBuyPackageShowsItsCommentsAndOpensThemAll() throws Exception {
        // teacher_info carries both teacher_id "t1" and teacher_no "T1". The look-more intent
        // below must pass each into a different extra.
        answers.put("/v1/py/groupon/course_detail", ok("{\"course_bale_name\":\"暑期数学拼团\",\"course_date\":\"7月1日-7月10日\","
                + "\"group_all_number\":3,\"teacher_info\":{\"teacher_id\":\"t1\",\"teacher_no\":\"T1\",\"teacher_name\":\"王老师\"}}"));
        // totalCount "12" is what the comment-count view must show. The single row is only there
        // so the list is not empty.
        answers.put("/backstage/xes/common/teacher/v1/evaluations", ok("{\"totalCount\":\"12\",\"evaluateList\":"
                + "[{\"stuName\":\"小明\",\"evaluateContent\":\"讲得很清楚\",\"starNum\":\"5\"}]}"));
        PkgPtDetailParamBean param = new PkgPtDetailParamBean();
        param.course_id = "c5";
        param.class_type = "1";
        // the Intent PkgPtDetailActivity.toPkgPtDetailActivity builds once its login check passes
        Intent intent = new Intent(app, PkgPtDetailActivity.class);
        // The package is identified only by course_id and class_type. The course_id must reach the
        // detail request as course_id=c5.
        intent.putExtra("param", param);
        PkgPtDetailActivity detail = JzhScreenServer.open(intent);

        View root = detail.getWindow().getDecorView();
        TextView commentCount = detail.findViewById(R.id.tv_pkg_detail_comment_num);
        // The date and the count come from two separate requests that can finish in either order,
        // so the wait checks both.
        assertTrue(waitFor(() -> viewWithText(root, "7月1日-7月10日") != null && "12".contentEquals(commentCount.getText())));
        // Asked entries start with the path followed by a space. The trailing space keeps this
        // match off longer paths such as /course_detail/original_buy.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/py/groupon/course_detail ") && a.contains("course_id=c5")));
        detail.findViewById(R.id.look_more).performClick();

        // The look-more tap's started intent is read here instead of a launched screen.
        Intent started = JzhScreenServer.nextStarted();
        assertEquals(StudentCommentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T1", started.getStringExtra("teacher_no"));
        // The "teachers" extra carries teacher_id "t1", not the teacher's name.
        assertEquals("t1", started.getStringExtra("teachers"));
    }

    @Test
    public void aPackagesHeaderPlaysItsVideoAndOpensAPictureFullScreen() throws Exception {
        // One top_video and one top_images entry make a header of two pages, the video first and
        // the picture second.
        answers.put("/v1/py/groupon/course_detail", ok("{\"course_bale_name\":\"暑期数学拼团\",\"course_date\":\"7月1日-7月10日\","
                + "\"top_video\":\"https://v.example/intro.mp4\",\"top_images\":[\"https://img.example/1.png\"],"
                + "\"teacher_info\":{\"teacher_id\":\"t1\",\"teacher_no\":\"T1\",\"teacher_name\":\"王老师\"}}"));
        PkgPtDetailParamBean param = new PkgPtDetailParamBean();
        param.course_id = "c5";
        param.class_type = "1";
        Intent intent = new Intent(app, PkgPtDetailActivity.class);
        intent.putExtra("param", param);
        PkgPtDetailActivity detail = JzhScreenServer.open(intent);

        ViewPager pager = detail.findViewById(R.id.pager_pkg);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        PhotoFragmentAdapter pages = (PhotoFragmentAdapter) pager.getAdapter();
        SimpleVideoFragment video = pages.getVideoFragment();
        // The fragment's view exists only once the pager has attached it, so the test waits before
        // looking inside.
        assertTrue(waitFor(() -> video.getView() != null));
        View play = video.getView().findViewById(R.id.pkg_detail_video_rl);
        play.performClick();
        // The finally block releases the player even when an assertion fails, so playback does not
        // outlive the test.
        try {
            // Tapping the play cover hides it.
            assertEquals(View.GONE, play.getVisibility());
            assertTrue(video.mXesVideoView.getCurrentPlayState() != 0);
        } finally {
            video.mXesVideoView.release();
        }

        // No smooth scroll, so the picture page is current immediately.
        pager.setCurrentItem(1, false);
        SimplePhotoFragment picture = (SimplePhotoFragment) pages.getItem(1);
        assertTrue(waitFor(() -> picture.getView() != null));
        picture.getView().findViewById(R.id.img_banner).performClick();
        Intent full = JzhScreenServer.nextStarted(detail);
        assertEquals(FullPhotoActivity.class.getName(), full.getComponent().getClassName());
        // pos is 0 because it counts only pictures: the picture is first among top_images although
        // it sits on pager page 1.
        assertEquals(0, full.getIntExtra("pos", -1));
    }

    /**
     * Filled by onPicked while a test is registered on the default EventBus.
     */
    private final List<ClassTeacherCallbackBean> told = new ArrayList<>();

    /**
     * Subscribes with the default POSTING mode, so the event arrives on the thread that posts it.
     */
    @Subscribe
    public void onPicked(ClassTeacherCallbackBean bean) {
        told.add(bean);
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
        // Only the two picker tests register, so unregistering without this check would hit an
        // instance that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aTappedTeacherIsHandedBackOnOk() throws Exception {
        // Registered before the picker opens, so the event posted on OK is not missed.
        EventBus.getDefault().register(this);
        ArrayList<TeacherBean> teachers = new ArrayList<>();
        teachers.add(new TeacherBean("T1", "王老师"));
        teachers.add(new TeacherBean("T2", "李老师"));
        Activity caller = JzhScreenServer.caller();
        SelectTeacherActivity.startActivity(caller, "选择老师", teachers, 2);
        // The picker is opened from the intent that startActivity left on the caller, as the
        // filter would launch it.
        SelectTeacherActivity picker = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        View root = picker.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "李老师") != null));
        View row = viewWithText(root, "李老师");
        // Climbs from the name's TextView to the RecyclerView's direct child, so the click lands
        // on the whole row item rather than the inner text.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        TextView ok = picker.findViewById(R.id.ensure);
        // The OK label is the OK string plus the selected count in parentheses: one tapped teacher
        // gives "(1)".
        assertEquals(picker.getString(R.string.btn_ok_str) + "(1)", ok.getText().toString());
        ok.performClick();

        assertTrue(waitFor(() -> told.size() == 1));
        assertEquals(1, told.get(0).type);
        // Only the tapped second teacher, T2, is handed back; T1 was never selected.
        assertEquals("T2", told.get(0).selectTeacherList.get(0).getId());
    }

    /**
     * A teacher passed in already selected counts toward the OK label without any tap and is
     * returned as the only pick.
     */
    @Test
    public void aPickedRecommendedTeacherIsCountedAndHandedBackOnOk() throws Exception {
        EventBus.getDefault().register(this);
        ArrayList<TeacherBean> teachers = new ArrayList<>();
        TeacherBean recommended = new TeacherBean("T1", "王老师");
        recommended.isRecommend = true;
        recommended.setSelect(true);
        teachers.add(recommended);
        teachers.add(new TeacherBean("T2", "李老师"));
        Activity caller = JzhScreenServer.caller();
        // as the filter reopens the picker with a recommended teacher it picked before
        SelectTeacherActivity.startActivity(caller, "选择老师", teachers, 2);
        SelectTeacherActivity picker = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        TextView ok = picker.findViewById(R.id.ensure);
        assertEquals(picker.getString(R.string.btn_ok_str) + "(1)", ok.getText().toString());
        ok.performClick();

        assertTrue(waitFor(() -> told.size() == 1));
        assertEquals(1, told.get(0).type);
        // Exactly one entry, so the unselected T2 is left out.
        assertEquals(1, told.get(0).selectTeacherList.size());
        assertEquals("T1", told.get(0).selectTeacherList.get(0).getId());
    }

    @Test
    public void theDiscountFiltersResetAsksTheDiscountsConditionsAgain() throws Exception {
        // An empty object is enough, because the test checks only the request and the screen's
        // state.
        answers.put("/v2/course/bale/getDiscountConditionsNew", ok("{}"));
        CourseConditionRequestBean conditions = new CourseConditionRequestBean();
        // This grade must be sent again in the reset request's body as "grade_id":"4".
        conditions.setGrade_id("4");
        Activity filterBar = JzhScreenServer.caller();
        // as a discount list's filter bar opens its "other" filters
        CourseOtherSelectActivity.startActivity(filterBar, 7, new CourseOtherIntentBean("k1", "s1", true, true, true, true, false),
                new ArrayList<>(), null, new ArrayList<>(), conditions);
        CourseOtherSelectActivity filters = JzhScreenServer.open(JzhScreenServer.nextStarted(filterBar));
        // The left button resets the filters, which must send a new conditions request built from
        // the conditions handed in.
        filters.findViewById(R.id.btn_left).performClick();

        assertTrue(waitFor(() -> JzhScreenServer.wasAsked("/v2/course/bale/getDiscountConditionsNew")));
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.contains("\"grade_id\":\"4\"")));
        // Resetting keeps the filter screen open.
        assertTrue(!filters.isFinishing());
    }

    @Test
    public void theDiscountListPagesTheSubjectsAndATabShowsItsSubjectsPage() throws Exception {
        // Two subjects give two pager pages and two tabs.
        answers.put("/v2/course/bale/discountSubject", ok("{\"subject\":[{\"subjectName\":\"数学\",\"stdSubjectId\":\"2\"},"
                + "{\"subjectName\":\"英语\",\"stdSubjectId\":\"3\"}]}"));
        Activity cart = JzhScreenServer.caller();
        // as the cart's promotion row opens it
        DiscountCoursePackageListActivity.start(cart, "act1", "pro1", "满减专区", "", new java.util.HashMap<>());
        DiscountCoursePackageListActivity list = JzhScreenServer.open(JzhScreenServer.nextStarted(cart));

        androidx.viewpager.widget.ViewPager pager = list.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        // The activity and promotion ids passed to start() must reach the subjects request as
        // query values.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.contains("activity_id=act1") && a.contains("promotion_id=pro1")));
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.home_tab_layout);
        // Tab 1 is the second subject.
        tabs.getTabAt(1).select();

        // The pager follows the tab at once, before any waiting.
        assertEquals(1, pager.getCurrentItem());
        // The second page shows "3", the stdSubjectId of the second subject, which is loaded after
        // the page turns.
        assertTrue(waitFor(() -> viewWithText(pager, "3") != null));
    }
}
