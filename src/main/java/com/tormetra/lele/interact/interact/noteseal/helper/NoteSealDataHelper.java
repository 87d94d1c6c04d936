/*
 * Turns note-seal JSON items into NoteSealData objects and keeps a grouped student list up to
 * date. getNoteSealData reads the stuInfo and noteInfo objects of one item. mergeNoteSealDataList
 * folds parsed updates into the groups: it uses getStuPosition to find a student, then either
 * appends the student or overwrites the existing entry through updateNoteData. The returned index
 * pairs tell the caller which group and slot changed.
 */
package com.tormetra.lele.interact.interact.noteseal.helper;

import android.text.TextUtils;
import android.util.Pair;

import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoteSealDataHelper {
    public static List<String> jsonArrayToStringList(JSONArray array) {
        List<String> stringList = new ArrayList<>();
        // A null array gives an empty list rather than null.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String tmp = array.optString(i);
                if (tmp != null) {
                    stringList.add(tmp);
                }
            }
        }
        return stringList;
    }

    /**
     * Returns -1 when the item or its stuInfo object is absent. Otherwise the stuId is read as a
     * double and truncated to int.
     */
    public static int getStuId(JSONObject itemMap) {
        if (itemMap != null) {
            JSONObject stuInfo = itemMap.optJSONObject("stuInfo");
            if (stuInfo != null) {
                Double stuID = stuInfo.optDouble("stuId");
                if (stuID != null) {
                    return stuID.intValue();
                }
            }
        }
        return -1;
    }

    /**
     * A linear scan that returns the first index with this student id, or -1 for a null list or no
     * match. Entries are dereferenced without a null check.
     */
    public static int getStuPosition(List<NoteSealData> stuList, int stuID) {
        if (stuList != null) {
            for (int j = 0; j < stuList.size(); j++) {
                if (stuID == stuList.get(j).getStuId()) {
                    return j;
                }
            }
        }
        return -1;
    }

    /**
     * The same search, but by activity id, and null entries are skipped.
     */
    public static int getActPosition(List<NoteSealData> noteSealDataList, String actId) {
        if (noteSealDataList != null) {
            for (int j = 0; j < noteSealDataList.size(); j++) {
                NoteSealData noteSealData = noteSealDataList.get(j);
                if (noteSealData != null && TextUtils.equals(actId, noteSealData.getActId())) {
                    return j;
                }
            }
        }
        return -1;
    }

    /**
     * Overwrites the name, avatar, score text, images and achievements in place on the entry
     * already in the list, so the ids and group stay as they were. The position must be a valid
     * index.
     */
    public static void updateNoteData(List<NoteSealData> noteSealList, int position, NoteSealData newData) {
        NoteSealData noteSealData = noteSealList.get(position);
        noteSealData.setStuName(newData.getStuName());
        noteSealData.setAvatar(newData.getAvatar());
        noteSealData.setTotalWinPinYin(newData.getTotalWinPinYin());
        noteSealData.setAnswerImgs(newData.getAnswerImgs());
        noteSealData.setReplyImgs(newData.getReplyImgs());
        noteSealData.setAchievements(newData.getAchievements());
    }

    /**
     * The item must not be null. Returns null when stuInfo or noteInfo is missing. Otherwise it
     * pairs noteInfo's level with a new object that carries the group, student and note fields.
     */
    public static Pair<Integer, NoteSealData> getNoteSealData(JSONObject itemMap) {
        JSONObject stuInfo = itemMap.optJSONObject("stuInfo");
        JSONObject noteInfo = itemMap.optJSONObject("noteInfo");
        if (stuInfo == null || noteInfo == null) {
            return null;
        }
        int level = noteInfo.optInt("level");
        NoteSealData noteSealData = new NoteSealData();
        noteSealData.setGroupId(itemMap.optInt("groupId"));
        noteSealData.setTotalWinPinYin(itemMap.optString("totalWinPinYin"));
        noteSealData.setStuId(stuInfo.optInt("stuId"));
        noteSealData.setAvatar(stuInfo.optString("avatar"));
        noteSealData.setStuName(stuInfo.optString("stuName"));
        noteSealData.setReplyImgs(NoteSealDataHelper.jsonArrayToStringList(noteInfo.optJSONArray("replyImgs")));
        noteSealData.setAnswerImgs(NoteSealDataHelper.jsonArrayToStringList(noteInfo.optJSONArray("answerImgs")));
        noteSealData.setAchievements(NoteSealDataHelper.jsonArrayToStringList(noteInfo.optJSONArray("achievements")));
        return new Pair<>(level, noteSealData);
    }

    /**
     * Returns true as soon as any group has at least one student. Null or empty input gives false.
     */
    public static boolean hasNoteSealStu(List<NoteSealStuData> stuDataList) {
        if (stuDataList != null && stuDataList.size() > 0) {
            for (NoteSealStuData studentList : stuDataList) {
                if (studentList.getStudentList() != null && studentList.getStudentList().size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every update is checked against every group, and the inner loop does not stop at the first
     * match, so an update reaches each group with that id.
     */
    public static List<Pair<Integer, Integer>> mergeNoteSealDataList(List<NoteSealStuData> fullList, List<NoteSealData> updateList) {
        List<Pair<Integer, Integer>> pairList = new ArrayList<>();
        for (NoteSealData group : updateList) {
            for (int i = 0; i < fullList.size(); i++) {
                NoteSealStuData noteSealData = fullList.get(i);
                if (group.getGroupId() == noteSealData.getGroupId()) {
                    List<NoteSealData> noteSealList = noteSealData.getStudentList();
                    // The fresh list is stored back on the group only in the append branch.
                    if (noteSealList == null) {
                        noteSealList = new ArrayList<>();
                    }
                    int newPosition = NoteSealDataHelper.getStuPosition(noteSealList, group.getStuId());
                    int groupSize = noteSealList.size();
                    // For a group at index 2 that holds 3 students, a new student gets position 3
                    // and yields the pair (2, 3).
                    if (newPosition < 0 && groupSize < 5) {//小组内还没达到5人
                        newPosition = groupSize;
                        noteSealList.add(group);
                        noteSealData.setStudentList(noteSealList);
                    } else if (newPosition < 0) {
                        // An unknown student in a group that already holds five or more is
                        // dropped, and no pair is recorded.
                        continue;
                    } else {// 更新组员内的成绩和作品
                        updateNoteData(noteSealList, newPosition, group);
                    }
                    // Each pair is the group's index in fullList and the student's index within
                    // that group.
                    pairList.add(new Pair<>(i, newPosition));
                }
            }
        }
        return pairList;
    }
}
