package com.elbevio.jazhanghui.activity.mvp.homeworkdt;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Homework: a homework tapped on the homework list's page opens its questions, one page each. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkScreensTest {

    @Before
    public void setUp() {
        JzhScreenServer.start();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void aTappedHomeworkOpensItsQuestionsFromTheServer() throws Exception {
        answers.put("/v1/work/sh/detail", ok("[{\"quesId\":\"q1\",\"paperType\":\"1\"},{\"quesId\":\"q2\",\"paperType\":\"1\"}]"));
        Activity listPage = Robolectric.buildActivity(Activity.class).setup().get();
        // the page's bridge hands the tapped homework over as JSON
        UiUtil.onClickDtHomeWorkItem(listPage, "{\"title\":\"周末练习\",\"url\":\"http://127.0.0.1:1/q\","
                + "\"data\":{\"homeworkId\":\"hw3\",\"type\":1}}");
        Intent started = Shadows.shadowOf(listPage).getNextStartedActivity();
        assertEquals(DtDetailActivity.class.getName(), started.getComponent().getClassName());
        DtDetailActivity questions = open(started);

        ViewPager pager = questions.findViewById(R.id.ActivityContainer_ViewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("q2", questions.getQuestion(1).getQuesId());
        assertTrue(sent("/v1/work/sh/detail").contains("hw3"));
        assertTrue(text(questions, "周末练习") != null);
    }
}
