/*
 * Checks the daily practice screen as a chat link opens it, against a local ClassGroupServer that
 * answers the two daily-task endpoints with canned JSON. setUp registers these answers before the
 * IM starts. The test then starts the activity with the link in its url extra and the "im" source
 * in from. It waits until the list holds the task header and at least one submitted answer; row 0
 * is the task and row 1 is the student's answer.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.activity;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.ClassGroupServer;
import com.garrora.xes.plugin.classgroup.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The daily practice as a chat card's link opens it (its task in the link): the task on top and, once the student
 * has answered, the class's answers below.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyPracticeActivityTest {

    /**
     * Serves the canned endpoint answers for one test; tearDown stops it, so each test starts with
     * a fresh server.
     */
    private ClassGroupServer server;

    @Before
    public void setUp() throws Exception {
        // whether_challenge is true, so the student counts as having answered; get_list returns
        // one task-creation record and one submission, both for task_7.
        server = new ClassGroupServer()
                .data("/chameleon/class/group/daily_task/whether_challenge", "{\"whether_challenge\":\"true\"}")
                .data("/chameleon/class/group/daily_task/get_list",
                        "{\"next_page_no\":\"2\",\"daily_task_create_info\":{\"title\":\"今日口算\",\"content\":\"做完十道题\","
                                + "\"end_time\":\"12-20 20:00\",\"task_id\":\"task_7\",\"submit_count\":\"1\"},"
                                + "\"daily_task_submit_infos\":[{\"task_id\":\"task_7\",\"student_name\":\"小明\","
                                + "\"submit_content\":\"全对了\",\"update_time\":\"12-15 10:00\",\"praise_count\":\"0\","
                                + "\"is_praised\":\"0\"}]}");
        NimStart.start(); // the IM as the home screen starts it
        // Lets the main-looper work queued during startup finish before a screen is built.
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theTaskAndTheClassAnswersShow() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyPracticeActivity.class);
        open.putExtra("url", "https://app.example/intimacy/everyday_task_detail?taskId=task_7");
        open.putExtra("from", "im");
        ActivityController<DailyPracticeActivity> controller = Robolectric.buildActivity(DailyPracticeActivity.class, open).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_daily_practice);
        // The data arrives asynchronously, so the test polls until the adapter exists and holds
        // both the header and an answer row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // Rows are read by layout position, which relies on both rows fitting on the screen and
        // having been laid out.
        View head = list.getChildAt(0);
        assertEquals("今日口算", ((TextView) head.findViewById(R.id.tv_practice_title)).getText().toString());
        View answer = list.getChildAt(1);
        assertEquals("小明", ((TextView) answer.findViewById(R.id.tv_submitter)).getText().toString());
        controller.pause().stop().destroy();
    }
}
