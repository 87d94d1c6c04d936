/*
 * Tests the teacher-comments screen under Robolectric against JzhScreenServer. setUp starts that
 * server and signs in, and tearDown stops it. Each test puts a canned JSON answer under the
 * evaluations path, then opens StudentCommentActivity with the extras the package page sends. The
 * request strings the screen sends collect in JzhScreenServer.asked. The tests clear that list
 * before a tap, so the next entry is the tap's own request. waitFor results are asserted, so a
 * timeout fails the test instead of passing unnoticed.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.StudentCommentBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.view.StudentCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The students' comments on a course's teacher, opened as the course package page opens it: the server's comments
 * listed, a tag tapped asks for that tag's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailScreensTest {
    /**
     * Context for building the intents; the activity under test is opened from it rather than from
     * a caller screen.
     */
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
    public void theCommentsListAndATappedTagAsksItsComments() throws Exception {
        // totalCount is sent as a string. One comment row is enough, because the tests only look
        // for its student name.
        answers.put("/backstage/xes/common/teacher/v1/evaluations", ok("{\"totalCount\":\"5\",\"evaluateList\":"
                + "[{\"stuName\":\"小明\",\"evaluateContent\":\"讲得很清楚\",\"starNum\":\"5\"}]}"));
        StudentCommentBean.EvaluateTagBean tag = new StudentCommentBean.EvaluateTagBean();
        tag.id = 3;
        tag.desc = "讲解清楚";
        tag.count = 5;
        ArrayList<StudentCommentBean.EvaluateTagBean> tags = new ArrayList<>();
        tags.add(tag);
        Intent intent = new Intent(app, StudentCommentActivity.class);
        intent.putExtra("teachers", "王老师");
        intent.putExtra("teacher_no", "T1");
        // The total handed in matches the tag's count, 5, as the package page would pass it.
        intent.putExtra("evaluate_total_count", 5);
        // The tag list goes in as a Serializable ArrayList. The tag's desc and count make the
        // button text "讲解清楚(5)" that the tap below looks for.
        intent.putExtra("evaluate_total_tag_list", tags);
        StudentCommentActivity comments = JzhScreenServer.open(intent);

        View root = comments.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "小明") != null));
        // The opening request must carry the teacher_no extra, wrapped as the list teacherEmpNos
        // ["T1"].
        assertTrue(JzhScreenServer.asked.get(0).contains("\"teacherEmpNos\":[\"T1\"]"));
        // Cleared here so that size() == 1 below counts only the request the tag tap sends.
        JzhScreenServer.asked.clear();
        viewWithText(root, "讲解清楚(5)").performClick();
        // The wait needs both conditions, because the request can be recorded before the list is
        // redrawn from its answer.
        assertTrue(waitFor(() -> JzhScreenServer.asked.size() == 1 && viewWithText(root, "小明") != null));
        assertTrue(JzhScreenServer.asked.get(0).contains("\"tagId\":3"));
        // The tapped tag must show as selected, not only trigger a request.
        assertTrue(viewWithText(root, "讲解清楚(5)").isSelected());
    }

    /**
     * A totalCount of 1 with one row makes the untagged list's first page its last. The test
     * checks that this end-of-list state does not stop the tag's list from paging.
     */
    @Test
    public void aTappedTagAfterTheLastPageOfAnotherStillLoadsItsNextPage() throws Exception {
        // the first tag's comments all fit on one page
        answers.put("/backstage/xes/common/teacher/v1/evaluations", ok("{\"totalCount\":\"1\",\"evaluateList\":"
                + "[{\"stuName\":\"小明\",\"evaluateContent\":\"讲得很清楚\",\"starNum\":\"5\"}]}"));
        StudentCommentBean.EvaluateTagBean tag = new StudentCommentBean.EvaluateTagBean();
        tag.id = 3;
        tag.desc = "讲解清楚";
        tag.count = 5;
        ArrayList<StudentCommentBean.EvaluateTagBean> tags = new ArrayList<>();
        tags.add(tag);
        Intent intent = new Intent(app, StudentCommentActivity.class);
        intent.putExtra("teachers", "王老师");
        intent.putExtra("teacher_no", "T1");
        intent.putExtra("evaluate_total_count", 5);
        intent.putExtra("evaluate_total_tag_list", tags);
        StudentCommentActivity comments = JzhScreenServer.open(intent);
        View root = comments.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "小明") != null));

        // the tapped tag has more comments than its first page
        answers.put("/backstage/xes/common/teacher/v1/evaluations", ok("{\"totalCount\":\"5\",\"evaluateList\":"
                + "[{\"stuName\":\"小红\",\"evaluateContent\":\"很耐心\",\"starNum\":\"5\"}]}"));
        viewWithText(root, "讲解清楚(5)").performClick();
        assertTrue(waitFor(() -> viewWithText(root, "小红") != null));
        // Cleared after the tag's first page has shown, so the single expected entry is the
        // load-more request.
        JzhScreenServer.asked.clear();
        // The load-more footer only appears when more comments remain: here totalCount 5 with one
        // row shown.
        View more = viewWithText(root, "点击或上拉加载更多");
        assertTrue(more != null);
        more.performClick();

        assertTrue(waitFor(() -> JzhScreenServer.asked.size() == 1));
        // The request string is the assertion message, so a failure prints what was actually sent.
        // The request must ask for page 2 of tag 3.
        assertTrue(JzhScreenServer.asked.get(0), JzhScreenServer.asked.get(0).contains("\"pageNum\":2")
                && JzhScreenServer.asked.get(0).contains("\"tagId\":3"));
    }
}
