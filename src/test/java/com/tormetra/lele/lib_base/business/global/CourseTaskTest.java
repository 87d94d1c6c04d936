package com.tormetra.lele.lib_base.business.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.courseware.vm.AIExpressionCoursewareVM;
import com.tormetra.lele.ai.expression.init.vm.AIExpressionPracticeVM;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The course task: the expression practice's route ext names the task it opens, which becomes the class's course
 * task; the student's answers are filed under that task and its group (empty ids when no task is set).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTaskTest {

    @After
    public void tearDown() {
        AppGlobalUtil.reset();
        // The practice's ext sets the class's request headers (its ids, "encrypt"): later tests start without them.
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
    }

    @Test
    public void thePracticesTaskBecomesTheCourseTaskItsAnswersAreFiledUnder() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal.getInstance().setCourseTask(null);
        new AIExpressionPracticeVM(RuntimeEnvironment.getApplication()).handleIntentData(new Intent().putExtra("ext",
                "{\"taskId\":\"31\",\"taskGroupId\":\"7\",\"slideId\":\"s2\",\"slideVersion\":4,\"stuId\":\"4021\"}"));
        long end = System.currentTimeMillis() + 10000;
        while (AppGlobal.getInstance().getCourseTask() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        CourseTask task = AppGlobal.getInstance().getCourseTask();
        assertEquals("31", task.taskId);
        assertEquals("7", task.taskGroupId);
        assertEquals("s2", task.slideId);
        assertEquals(4, task.slideVersion);

        AIExpressionCoursewareVM courseware = new AIExpressionCoursewareVM(RuntimeEnvironment.getApplication());
        JSONObject answers = new JSONObject("{\"result\":[{\"queId\":\"q5\",\"answerRes\":{\"status\":\"answerRight\"}}],"
                + "\"gameOver\":{\"answerAllTime\":12}}");
        courseware.commitAIExpressStuAnswerResult(answers);
        JsonObject report = courseware.getGameAnswerResult();
        assertEquals("31", report.get("taskId").getAsString());
        assertEquals("7", report.get("taskGroupId").getAsString());
        assertEquals(12000, report.get("answerTime").getAsInt());
        assertEquals("RIGHT", report.getAsJsonArray("gameAnswerList").get(0).getAsJsonObject().get("answerState").getAsString());

        AppGlobal.getInstance().setCourseTask(null);
        courseware.commitAIExpressStuAnswerResult(answers);
        assertEquals("", courseware.getGameAnswerResult().get("taskId").getAsString());
        assertEquals("", courseware.getGameAnswerResult().get("taskGroupId").getAsString());
    }
}
