/*
 * Checks which entry dealNoteStampFinish takes from a teacher chat message whose body holds a
 * stuList of maps. It returns the entry whose stuId matches the globally stored user, or null when
 * the list is empty. The helper builds each entry with its level, point and seal image names.
 */
package com.garrora.xol.online.incentive.newclass.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The note-stamp result the classroom shows is the logged-in learner's entry of the teacher's message. */
@RunWith(RobolectricTestRunner.class)
public class DealMessageLogicTest {

    /**
     * Numbers go in as doubles, while the assertions compare them to whole numbers. The logic is
     * therefore expected to convert them.
     */
    private static Map<String, Object> stu(double id, double level, double point, String... seals) {
        Map<String, Object> m = new HashMap<>();
        m.put("stuId", id);
        m.put("level", level);
        m.put("point", point);
        m.put("sealImgs", Arrays.asList(seals));
        return m;
    }

    @Test
    public void noteStampFinishTakesTheLearnersOwnEntry() {
        // The learner's id, 42, is stored globally. Entry 7 is listed first, so taking the first
        // entry would fail the assertions.
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);

        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        Map<String, Object> body = new HashMap<>();
        // The matching entry is the second one, with level 3, 20 points and two seals.
        List<Map<String, Object>> list = Arrays.asList(stu(7, 1, 5, "a"), stu(42, 3, 20, "s1", "s2"));
        body.put("stuList", list);
        message.body = body;

        NoteStampFinishViewData data = DealMessageLogic.INSTANCE.dealNoteStampFinish(message);
        assertEquals(42, data.getStuId());
        assertEquals(3, data.getLevel());
        assertEquals(20, data.getPoint());
        assertEquals(Arrays.asList("s1", "s2"), data.getSealImgs());
    }

    @Test
    public void noteStampFinishWithoutEntriesGivesNothing() {
        // An empty stuList gives null rather than an empty view data object.
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        Map<String, Object> body = new HashMap<>();
        body.put("stuList", Arrays.asList());
        message.body = body;
        assertNull(DealMessageLogic.INSTANCE.dealNoteStampFinish(message));
    }
}
