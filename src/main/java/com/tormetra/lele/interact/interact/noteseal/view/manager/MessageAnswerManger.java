/*
 * Turns "ANSWER" module messages into calls on the note-seal fragment. handleAnswer reads the
 * module and command from the message data and dispatches on the command. An image-identify result
 * for the current interaction goes to the fragment's judge handler. The user's own submission
 * becomes a NoteSubmitPointViewData. Grading pushes go through dealCorrectResultMessage, which
 * sends the user's own stamp to dealMineStampMessage and merges classmates' stamps into the view
 * model's student list, or caches them while that list is loading. Own-submission and grading
 * messages are ignored while the view model is in screen-sync mode.
 */
package com.tormetra.lele.interact.interact.noteseal.view.manager;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealDataHelper;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSubmitPointViewData;
import com.tormetra.lele.interact.interact.noteseal.view.NoteSealFragment;
import com.tormetra.lele.interact.interact.noteseal.vm.NoteSealVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理学生用户入口消息
 */
public class MessageAnswerManger {

  private static final String TAG = "MessageAnswerManger";
  /**
   * The fragment receives every parsed result; the view model supplies the interaction id, the
   * sync flag, both stamp lists and the classmate loading status read below.
   */
  private NoteSealFragment noteSealFragment;
  private NoteSealVM noteSealVM;

  public MessageAnswerManger(NoteSealFragment noteSealFragment,NoteSealVM noteSealVM){
    this.noteSealFragment = noteSealFragment;
    this.noteSealVM = noteSealVM;
  }

  /**
   * 处理学生用户入口消息
   * @param interactModel
   */
  public void handleAnswer(InteractModel interactModel) {
    JSONObject content = interactModel.getData();
    String module = content.optString("module");
    String command = content.optString("command");
    // Any other module, including a message with no module key, returns here before any command is
    // looked at.
    if (!"ANSWER".equals(module)) {
      return;
    }

    // Each command has its own branch. A missing key or a wrong type inside any branch throws, is
    // caught below and only logged at debug level, so that message is dropped.
    try {
      // **** 识别图片结果数据：judgeResult
      if ("IDENTIFY".equals(command) && TextUtils.equals(interactModel.getActId(), noteSealVM.interactID)) {
        // Only the exact string "successful" counts as a pass. Because getString throws when
        // judgeResult, token or url is absent, an incomplete identify message never reaches the
        // fragment.
        boolean judgeResult = "successful".equals(content.getString("judgeResult"));
        String imageToken = content.getString("token");
        String imageUrl = content.getString("url");
        NoteSealLog.serverLog("noteseal", "judgeResult == " + judgeResult + " imageToken == " + imageToken + ", imageUrl == " + imageUrl);
        noteSealFragment.handleJudgeResult(judgeResult, imageToken, imageUrl);
      }
      // **** 处理自己提交印章的数据，同步屏幕时不处理
      if ("ANSWER".equals(command) && !noteSealVM.isSyncScreen) {
        // Submissions from other students are skipped by comparing the message's student id with
        // the logged-in user's id.
        if (NoteSealDataHelper.getStuId(content) == AppGlobal.getInstance().getUserInfo().stuId) {
          NoteSubmitPointViewData viewData = new NoteSubmitPointViewData();
          // Point and submit counts are read as doubles and truncated toward zero, so a point of
          // 2.9 becomes 2.
          int pointNum = Double.valueOf(content.getDouble("point")).intValue();
          int submitNum = Double.valueOf(content.getDouble("submitCount")).intValue();
          JSONArray jsonArray = content.getJSONArray("achievements");
          List<String> achievementList = new ArrayList<>();
          // Achievements are copied in order. A missing achievements array throws and drops the
          // whole submission.
          for (int i = 0; i < jsonArray.length(); i++) {
            achievementList.add(jsonArray.getString(i));
          }
          viewData.setPointNum(pointNum);
          viewData.setSubmitNum(submitNum);
          viewData.setAchievements(achievementList);
          noteSealFragment.handleNoteSubmit(viewData);
        }
      }
      // 处理批阅结果
      if ("correctResult".equals(command) && !noteSealVM.isSyncScreen) {
        dealCorrectResultMessage(content);
      }
    } catch (Exception e) {
      Log.d("noteseal", "answer: " + e);
    }
  }

  /**
   * 处理批阅结果推送
   * @param content
   */
  public void dealCorrectResultMessage(JSONObject content) {
    // Collects classmates' stamps into one batch while handing the user's own entry to
    // dealMineStampMessage. A null or empty stuList returns before any view update, and any
    // exception is written to the server log.
    try {
      List<NoteSealData> updateNoteList = new ArrayList<>();
      JSONArray stuArray = content.optJSONArray("stuList");
      String actId = content.optString("actId");
      if (stuArray == null || stuArray.length() == 0) {
        return;
      }
      int selfStuId = AppGlobal.getInstance().getUserInfo().stuId;
      for (int i = 0; i < stuArray.length(); i++) {
        JSONObject itemEntrance = stuArray.getJSONObject(i);
        if (itemEntrance != null) {
          // The helper returns the stamp level as first and the stamp data as second; entries
          // without data are skipped.
          Pair<Integer, NoteSealData> correctStampPair = NoteSealDataHelper.getNoteSealData(itemEntrance);
          if (correctStampPair != null && correctStampPair.second != null) {
            NoteSealData noteSealData = correctStampPair.second;
            // The user's own entry is handled both here and, unless its level is 3, in the
            // classmate batch below, so one entry can update two places.
            if (selfStuId == noteSealData.getStuId()) {
              dealMineStampMessage(actId, correctStampPair.first, noteSealData);
            }
            // 不展示最低等级（3）
            if (correctStampPair.first != 3) {
              //刷新学生数据
              updateNoteList.add(noteSealData);
            } else {
              NoteSealLog.serverLog(TAG, "过滤低级章学生 :" + noteSealData.getStuId());
            }
          }
        }
      }
      // Runs even when every entry was filtered out, so an empty batch still goes through the
      // loading-state checks.
      dealStuStampMessage(updateNoteList);
    } catch (Exception e) {
      NoteSealLog.serverLog(TAG, "handleCorrectResultMessage Exception:" + e.getMessage());
    }
  }

  /**
   * 处理自己的批阅印章信息
   * @param actId
   * @param realLevel 真实等级
   * @param noteSealData
   */
  private void dealMineStampMessage(String actId, int realLevel, NoteSealData noteSealData) {
    NoteSealLog.serverLog(TAG, "handleMineStampMessage:" + actId +
        " noteSealData:" + noteSealData);
    // Uses the view model's current list of the user's activities; when that list or the stamp is
    // null, nothing changes.
    List<NoteSealData> noteSealValues = noteSealVM.getMyNoteSealList().getValue();
    if (noteSealData == null || noteSealValues == null) {
      return;
    }
    // Finds the activity by actId. A result of -1 means the activity is not in the list, and the
    // stamp is dropped.
    int currentIndex = NoteSealDataHelper.getActPosition(noteSealValues, actId);
    NoteSealLog.serverLog(TAG, "handleMineStampMessage: currentIndex:" + currentIndex);
    if (currentIndex > -1) {
      if (noteSealData.getReplyImgs() != null && noteSealData.getReplyImgs().size() > 0) {
        // The first reply image is written onto the existing list item in place, before the
        // fragment is told the index and real level.
        noteSealValues.get(currentIndex).setPreloadImg(noteSealData.getReplyImgs().get(0));
      }
      noteSealFragment.handleMineStamp(currentIndex, realLevel, noteSealData);
    }
  }

  /**
   * 同学印章数据更新
   *  noteSealVM.getStuNoteSealList().getValue() == null 处理一下
   * @param updateNoteList
   */
  private void dealStuStampMessage(List<NoteSealData> updateNoteList) {
    NoteSealLog.serverLog(TAG, "handleStuStampMessage", updateNoteList.toString());
    // 1: 同学列表加载中
    if (noteSealVM.loadingStudentStatus == 1) {
      NoteSealLog.serverLog(TAG, "handleStuStampMessage:" + "进行缓存");
      noteSealVM.cacheAnswerStudentList.addAll(updateNoteList);
      return;
    }
    if (noteSealVM.getStuNoteSealList().getValue() == null) {
      NoteSealLog.serverLog(TAG, "handleStuStampMessage getStuNoteSealList = null" + noteSealVM.loadingStudentStatus);
      // -1: 同学列表未加载
      if (noteSealVM.loadingStudentStatus == -1) {
        noteSealVM.loadStuNoteList(noteSealVM.interactID);
      }
      return;
    }
    // The batch is merged into the current classmate list, and the pairs the merge returns are
    // passed to the fragment.
    List<Pair<Integer, Integer>> result =
            NoteSealDataHelper.mergeNoteSealDataList(noteSealVM.getStuNoteSealList().getValue(), updateNoteList);
    noteSealFragment.handleStuStamp(result);
  }
}
