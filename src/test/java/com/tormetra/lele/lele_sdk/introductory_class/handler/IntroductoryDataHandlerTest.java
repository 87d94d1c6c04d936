/*
 * Feeds Intents with string extras to IntroductoryDataHandler.handleData. It checks what the
 * handler writes into the AppGlobal singleton and into the map it returns. The first test gives a
 * full set of extras. The second gives only a uid that is not a number.
 */
package com.tormetra.lele.lele_sdk.introductory_class.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.LiveInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** What the trial class takes from the Intent that starts it: the student, the course and the class kind. */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryDataHandlerTest {

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void theStartIntentMakesTheStudentCourseAndSmallClassOfTheLesson() {
        // Every extra is a string, and uid is numeric text.
        Intent intent = new Intent()
                .putExtra("chapterId", "chapter-7")
                .putExtra("courseId", "course-3")
                .putExtra("curriculumNo", "C-12")
                .putExtra("uid", "4021")
                .putExtra("userName", "Lin")
                .putExtra("token", "tk");

        Map<String, String> log = new IntroductoryDataHandler().handleData(intent);

        AppGlobal global = AppGlobal.getInstance();
        // The uid text 4021 becomes the student's integer id.
        assertEquals(4021, global.getUserInfo().stuId);
        assertEquals("Lin", global.getUserInfo().userName);
        // courseId becomes the standard course id, and curriculumNo is kept as given.
        assertEquals("course-3", global.getCourseInfo().stdCourseId);
        assertEquals("C-12", global.getCurriculumNo());
        // The class is marked as a trial lesson and runs in small-class mode.
        assertEquals(CourseStatusType.INTRODUCTORY_LESSON, global.getCourseStatusType());
        assertEquals(LiveInfo.LiveType.LE_SMALL_CLASS_MODE, global.getmLiveInfo().getLiveType());
        // In the returned map, chapterId appears as liveId and the class kind as
        // IntroductoryLesson.
        assertEquals("chapter-7", log.get("liveId"));
        assertEquals("4021", log.get("stuId"));
        assertEquals("IntroductoryLesson", log.get("courseMode"));
    }

    @Test
    public void missingExtrasBecomeEmptyValuesAndABadUidLeavesNoStudentId() {
        // Only uid is set, and it is not a number.
        Map<String, String> log = new IntroductoryDataHandler().handleData(new Intent().putExtra("uid", "not-a-number"));

        // The unparsable uid leaves stuId at 0.
        assertEquals(0, AppGlobal.getInstance().getUserInfo().stuId);
        // A missing curriculumNo becomes an empty string, while a missing courseId stays null.
        assertEquals("", AppGlobal.getInstance().getCurriculumNo());
        assertNull(AppGlobal.getInstance().getCourseInfo().stdCourseId);
        // No value in the returned map is null; a failing check names the key it failed on.
        for (Map.Entry<String, String> e : log.entrySet()) {
            assertFalse(e.getKey(), e.getValue() == null);
        }
        // The missing chapterId gives an empty liveId.
        assertEquals("", log.get("liveId"));
    }
}
