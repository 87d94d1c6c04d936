/*
 * Applies server answer-channel messages to the works wall held in WorksWallVM's group list, then
 * asks WorksWallFragment to redraw the affected rows. handleAnswer ignores every module except
 * "ANSWER". It forwards image identify results for the current act to the image helper, then,
 * outside playback and recorded lessons, routes ANSWER to a student upsert and COMMENT to a like
 * counter. Students are found by group id, then student id, through getWorksWallUpdateData. The
 * list items are changed in place before the fragment is told which page or row changed.
 */
package com.tormetra.lele.interact.interact.workswall.view;

import android.text.TextUtils;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallUpdateData;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleAnswerManager {
    private final static String TAG = "AnswerHandleManager";
    private WorksWallFragment worksWallFragment;
    private WorksWallVM worksWallVM;

    public HandleAnswerManager(WorksWallFragment worksWallFragment, WorksWallVM worksWallVM) {
        this.worksWallFragment = worksWallFragment;
        this.worksWallVM = worksWallVM;
    }

    /**
     * 处理服务器通知的消息
     *
     * @param interactInfo 互动消息
     */
    public void handleAnswer(InteractModel interactInfo) {

        try {
            JSONObject answer = interactInfo.getData();
            // A module or command that is not a string throws ClassCastException here, which the
            // catch below logs.
            String module = (String) answer.opt("module");
            String command = (String) answer.opt("command");

            WorksWallLog.serverLog("answer", "answerMap:" + answer);

            if (!"ANSWER".equals(module)) {
                return;
            }
            // Identify results are handled before the playback check, so they still reach the
            // image helper in playback; judgeResult is true only for the exact string
            // "successful".
            if ("IDENTIFY".equals(command) && TextUtils.equals(interactInfo.getActId(), worksWallVM.interactID)) {
                boolean judgeResult = "successful".equals(answer.opt("judgeResult"));
                String imageToken = (String) answer.opt("token");
                String imageUrl = (String) answer.opt("url");
                WorksWallLog.serverLog(TAG, "judgeResult:" + judgeResult + " imageToken" + imageToken + " imageUrl:" + imageUrl);
                if (worksWallVM.worksWallImageHelper != null) {
                    worksWallVM.worksWallImageHelper.handleJudgeResult(judgeResult, imageUrl, imageToken);
                }
            }
            // In playback or recorded lessons, processing stops after the identify step, so
            // answers and likes from others never change the wall.
            if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                return;
            }
            if ("ANSWER".equals(command)) {
                handleStuAnswerMessage(answer);
            } else if ("COMMENT".equals(command)) {
                handleStuCommentMessage(answer);
            }
        } catch (Exception e) {
            // Any failure, such as a missing field, a bad cast or an error from the fragment, is
            // logged and swallowed, so one bad message does not stop later ones.
            e.printStackTrace();
            WorksWallLog.logE("answer", "Exception:" + e.getMessage());
        }
    }

    private void handleStuAnswerMessage(JSONObject answerMap) {
        int stuId; // 标识要更新的学生Id
        int stuGroupId; // 标识要更新的学生分组Id
        WorksWallLog.serverLog(TAG, "handleStuAnswerMessage:" + answerMap);
        WorksWallGroupData.WorksWallStudent student = getStudentFromMap(answerMap);
        if (student == null) {
            return;
        }

        // When the fragment reports it has cached the student, the wall list is left untouched
        // here.
        if (worksWallFragment.handleCacheAnswerStudent(student)) {
            WorksWallLog.logD("handleStuAnswerMessage", "handleCacheAnswerStudent:" + student);
            return;
        }
        List<WorksWallGroupData> worksWallGroupData = worksWallVM.getGroupDataList().getValue();
        if(worksWallGroupData == null){
            WorksWallLog.logD("handleStuAnswerMessage", "worksWallGroupData == null");
            return;
        }
        stuId = student.getStuId();
        stuGroupId = student.getGroupId();
        // A null result means no group has this id and the message is dropped; a result with a
        // null student means the group exists but the student is not in it yet.
        WorksWallUpdateData worksWallUpdateData = getWorksWallUpdateData(worksWallGroupData, stuGroupId, stuId);
        WorksWallLog.serverLog("handleStuAnswerMessage", "worksWallUpdateData：" + worksWallUpdateData);
        if (worksWallUpdateData != null) {
            if (worksWallUpdateData.student != null) {
                // For a known student only the answer is replaced; the like count and other fields
                // stay as they were.
                worksWallUpdateData.student.setAnswer(student.getAnswer());
                worksWallFragment.refreshList(worksWallUpdateData.pageIndex, worksWallUpdateData.listIndex);
                worksWallFragment.refreshDetail(student.getStuId());
            } else {
                // A real student ("stu") who replaces a robot takes the robot's slot: a robot at
                // page 2, row 3 is overwritten by the student at row 3, and only that row is
                // refreshed.
                if (TextUtils.equals(student.getStuRole(), "stu") && student.getReplaceRobotId() != 0) {
                    worksWallUpdateData = getWorksWallUpdateData(worksWallGroupData, stuGroupId, student.getReplaceRobotId());
                    WorksWallLog.serverLog("handleStuAnswerMessage", "替换机器人：" + worksWallUpdateData);
                    if (worksWallUpdateData != null && worksWallUpdateData.student != null) {
                        worksWallGroupData.get(worksWallUpdateData.pageIndex).getStudentList().set(worksWallUpdateData.listIndex, student);
                        worksWallFragment.refreshList(worksWallUpdateData.pageIndex, worksWallUpdateData.listIndex);
                        worksWallFragment.replaceDetail(student.getReplaceRobotId(), student);
                        return;
                    }
                }
                // Otherwise the student is appended to the group found by the first lookup, and
                // the fragment is told that this page's list grew.
                worksWallGroupData.get(worksWallUpdateData.pageIndex).addWorkStudent(student);
                worksWallFragment.insertDataToList(worksWallUpdateData.pageIndex);
            }
        }
    }

    private void handleStuCommentMessage(JSONObject answerMap) {
        int fromStuId = getMapId(answerMap, "fromStuId");
        int toStuId = getMapId(answerMap, "toStuId");
        int toStuGroupId = getMapId(answerMap, "toStuGroupId");
        String comment = (String) answerMap.opt("comment");
        // Comments other than "like" are ignored, and so are likes sent by the current user.
        if (TextUtils.equals(comment, "like") && fromStuId != AppGlobal.getInstance().getUserInfo().stuId) {
            handleDetailLikeMessage(toStuGroupId, toStuId, false);
        }
    }

    /**
     * With fromDetail true, the like counts once per viewer: likeNum 4 with isLike false becomes 5
     * and isLike is set, and a repeat keeps 5 but still refreshes; with fromDetail false, every
     * call adds one.
     */
    public void handleDetailLikeMessage(int groupID, int stuID, boolean fromDetail) {
        List<WorksWallGroupData> worksWallGroupData = worksWallVM.getGroupDataList().getValue();
        if(worksWallGroupData == null){
            return;
        }
        WorksWallUpdateData worksWallUpdateData = getWorksWallUpdateData(worksWallGroupData, groupID, stuID);
        if (worksWallUpdateData != null && worksWallUpdateData.student != null) {
            int likeNum = worksWallUpdateData.student.getLikeNum();
            if (fromDetail) {
                if (!worksWallUpdateData.student.isLike()) {
                    likeNum++;
                    worksWallUpdateData.student.setLike(true);
                }
            } else {
                likeNum++;
            }
            WorksWallLog.serverLog(TAG, "handleDetailLikeMessage " + groupID + " stuID " + stuID + " source " + likeNum);
            worksWallUpdateData.student.setLikeNum(likeNum);
            worksWallFragment.refreshList(worksWallUpdateData.pageIndex, worksWallUpdateData.listIndex);
            worksWallFragment.refreshDetail(stuID);
        }
    }

    /**
     * Returns null when "answer" is missing or empty, so a message without answers never changes
     * the wall.
     */
    private WorksWallGroupData.WorksWallStudent getStudentFromMap(JSONObject answerMap) {
        JSONArray answers = answerMap.optJSONArray("answer");
        if (answers == null || answers.length() == 0) {
            WorksWallLog.logD(TAG, "getStudentFromMap:" + answerMap);
            return null;
        }
        WorksWallGroupData.WorksWallStudent student = new WorksWallGroupData.WorksWallStudent();
        // Ids that are missing become 0 through getMapId.
        student.setGroupId(getMapId(answerMap, "groupId"));
        student.setStuId(getMapId(answerMap, "stuId"));
        List<String> answer = new ArrayList<>();
        try {
            for (int i = 0; i < answers.length(); i++) {
                answer.add(answers.getString(i));
            }
        } catch (JSONException e) {
            // A JSONException stops the copy, keeping the answers read before it.
            WorksWallLog.logD(TAG, "getStudentFromMap:JSONException:" + e.toString());
        }
        student.setAnswer(answer);
        student.setTotalWinPinYin(answerMap.optString("totalWinPinYin"));
        student.setTotalWinTitle(answerMap.optString("totalWinTitle"));
        student.setAvatar(answerMap.optString("avatar"));
        student.setStuName(answerMap.optString("stuName"));
        student.setStuRole(answerMap.optString("stuRole"));
        student.setReplaceRobotId(getMapId(answerMap, "replaceRobotId"));
        return student;
    }

    /**
     * optInt returns 0 for a missing or unparseable value and parses numeric strings, truncating
     * decimals ("12.7" gives 12); the string fallback returns 0 when parsing fails.
     */
    private Integer getMapId(JSONObject answerMap, String key) {
        try {
            return answerMap.optInt(key);
        } catch (Exception e) {
            WorksWallLog.serverLog(TAG, "getMapId:" + key + " Double " + e.getMessage());
            try {
                return Integer.parseInt(answerMap.optString(key));
            } catch (Exception e2) {
                WorksWallLog.serverLog(TAG, "getMapId:" + key + " Int " + e2.getMessage());
                return 0;
            }

        }
    }

    /**
     * Linear search in which the first group with the id wins; the result carries pageIndex, but
     * listIndex stays 0 and student stays null when the id is absent, so callers check student,
     * not listIndex.
     */
    private WorksWallUpdateData getWorksWallUpdateData(List<WorksWallGroupData> worksWallGroupData, int groupId, int stuId) {
        for (int i = 0; i < worksWallGroupData.size(); i++) {
            if (worksWallGroupData.get(i).getGroupId() == groupId) {
                List<WorksWallGroupData.WorksWallStudent> students = worksWallGroupData.get(i).getStudentList();
                WorksWallUpdateData worksWallUpdateData = new WorksWallUpdateData();
                worksWallUpdateData.pageIndex = i;
                for (int j = 0; j < students.size(); j++) {
                    if (students.get(j).getStuId() == stuId) {
                        worksWallUpdateData.listIndex = j;
                        worksWallUpdateData.student = students.get(j);
                        break;
                    }
                }
                return worksWallUpdateData;
            }
        }
        return null;
    }
}
