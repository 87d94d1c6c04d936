/*
 * Checks two static helpers of NoteSealDataHelper. getNoteSealData turns one JSON item into a pair
 * of its level and a NoteSealData. mergeNoteSealDataList places entries into the group lists it is
 * handed and returns, for each entry it placed, a pair of the group's index in the list and the
 * student's index in that group. The tests build the groups by hand and then read the same student
 * lists back, so the merge is seen to change the caller's lists in place.
 */
package com.tormetra.lele.interact.interact.noteseal.helper;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The class's note book: an IDENTIFY message's student note is read with its level, and merged into the groups:
 * a known student's note is updated in place, a new one joins the end of its group.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteSealDataHelperTest {

    /**
     * Builds a bare entry with only group id, student id and name, which is enough for the merge
     * to find its group and match a student by id.
     */
    private static NoteSealData student(int groupId, int stuId, String name) {
        NoteSealData data = new NoteSealData();
        data.setGroupId(groupId);
        data.setStuId(stuId);
        data.setStuName(name);
        return data;
    }

    @Test
    public void anIdentifyItemIsReadWithItsLevelAndMergedIntoItsGroup() throws Exception {
        // The student sits under stuInfo and the note under noteInfo, and the level read back is
        // noteInfo's level.
        JSONObject item = new JSONObject().put("groupId", 2).put("totalWinPinYin", "xueba")
                .put("stuInfo", new JSONObject().put("stuId", 12).put("stuName", "Lin").put("avatar", "a.png"))
                .put("noteInfo", new JSONObject().put("level", 3).put("answerImgs", new JSONArray().put("n1.png"))
                        .put("replyImgs", new JSONArray().put("r1.png")).put("achievements", new JSONArray()));
        Pair<Integer, NoteSealData> read = NoteSealDataHelper.getNoteSealData(item);
        // first is the level, 3 here, taken from noteInfo.
        assertEquals(3, (int) read.first);
        assertEquals(Collections.singletonList("r1.png"), read.second.getReplyImgs());

        NoteSealStuData group1 = new NoteSealStuData();
        group1.setGroupId(1);
        // Student lists are copied into ArrayList because the merge appends to them, and a list
        // from Arrays.asList alone cannot grow.
        group1.setStudentList(new ArrayList<>(Collections.singletonList(student(1, 5, "Wu"))));
        NoteSealStuData group2 = new NoteSealStuData();
        group2.setGroupId(2);
        // Student 12 already sits at index 1 of group 2 under an old name, so the read entry for
        // 12 should land there rather than at the end.
        group2.setStudentList(new ArrayList<>(Arrays.asList(student(2, 11, "Ma"), student(2, 12, "old name"))));
        List<NoteSealStuData> groups = Arrays.asList(group1, group2);

        List<Pair<Integer, Integer>> placed = NoteSealDataHelper.mergeNoteSealDataList(groups,
                Arrays.asList(read.second, student(1, 6, "Zhou")));

        assertEquals(2, placed.size());
        // (1, 1) means the second group in the list, at student index 1, where student 12 already
        // was.
        assertEquals(Pair.create(1, 1), placed.get(0));
        assertEquals("Lin", group2.getStudentList().get(1).getStuName());
        // The answer images came from noteInfo's answerImgs, so the entry at index 1 now carries
        // the read note's data.
        assertEquals(Collections.singletonList("n1.png"), group2.getStudentList().get(1).getAnswerImgs());
        // (0, 1) means Zhou, who is new to group 1, is appended after Wu at index 1.
        assertEquals(Pair.create(0, 1), placed.get(1));
        assertEquals("Zhou", group1.getStudentList().get(1).getStuName());
    }

    @Test
    public void anUnknownStudentIsNotPlacedInAFullGroup() {
        NoteSealStuData group3 = new NoteSealStuData();
        group3.setGroupId(3);
        // Five students fill group 3, and the test expects a group of this size to take no
        // newcomer.
        group3.setStudentList(new ArrayList<>(Arrays.asList(student(3, 1, "A"), student(3, 2, "B"),
                student(3, 3, "C"), student(3, 4, "D"), student(3, 5, "E"))));

        List<Pair<Integer, Integer>> placed = NoteSealDataHelper.mergeNoteSealDataList(
                Collections.singletonList(group3), Collections.singletonList(student(3, 99, "New")));

        // An entry that is not placed adds no pair, so the result can be shorter than the input.
        assertEquals(0, placed.size());
        assertEquals(5, group3.getStudentList().size());
        // getStuPosition gives -1 for a student id that is not in the list.
        assertEquals(-1, NoteSealDataHelper.getStuPosition(group3.getStudentList(), 99));
    }
}
