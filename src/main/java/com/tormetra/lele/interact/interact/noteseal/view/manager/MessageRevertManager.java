/*
 * Rebuilds the note-seal screen from a revert message's saved down and up messages. Saved down
 * messages are checked first. A SYNC_SCREEN entry restarts sync mode and replays its first body
 * through dealSyncScreenMessage, then stops the activity if a STOP was also saved. A STOP on its
 * own shows the user's page. With neither, the presence of an ANSWER up message picks between the
 * user's page and the entrance view.
 */
package com.tormetra.lele.interact.interact.noteseal.view.manager;

import android.text.TextUtils;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealSyncScreenData;
import com.tormetra.lele.interact.interact.noteseal.view.NoteSealFragment;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理恢复（revert）消息
 */
public class MessageRevertManager {
  private static final String TAG = "RevertMessageManager";

  private NoteSealFragment mNoteSealFragment;

  public MessageRevertManager(NoteSealFragment mNoteSealFragment){
    this.mNoteSealFragment = mNoteSealFragment;
  }

  /**
   * 处理恢复消息
   * @param interactModel
   */
  public void handleRevert(InteractModel interactModel) {
    NoteSealLog.serverLog(TAG, "handleRevert", interactModel.toString());
    RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
    // Each down-message entry maps a type name to a map whose key of the same name holds the list
    // of saved messages.
    if (revertInteractMessage.downMessage != null) {
      Map localMapSync = (Map) revertInteractMessage.downMessage.get("SYNC_SCREEN");
      Map localMapStop = (Map) revertInteractMessage.downMessage.get("STOP");
      // sync_screen
      if (localMapSync != null && localMapSync.get("SYNC_SCREEN") != null
          && !((List) localMapSync.get("SYNC_SCREEN")).isEmpty()) {
        List listSync = (List) localMapSync.get("SYNC_SCREEN");
        if (!listSync.isEmpty()) {
          // Sync mode starts before the body is parsed, so a body that fails to parse still leaves
          // the fragment in sync mode, with only a log line.
          mNoteSealFragment.handleSyncScreenStart();
          // Only the first saved SYNC_SCREEN message is replayed; its body is a JSON string.
          String body = (String) ((Map) listSync.get(0)).get("body");
          try {
            dealSyncScreenMessage(new JSONObject(body));
          } catch (Exception e) {
            NoteSealLog.serverLog(TAG, "revert SYNC_SCREEN" + e.getMessage());
          }
        }
        // stop
        if (localMapStop != null && localMapStop.get("STOP") != null) {
          // STOP is applied after the sync state is replayed. This path returns without looking at
          // up messages.
          mNoteSealFragment.stopNoteStamp();
        }
        return;
      } else if (localMapStop != null && localMapStop.get("STOP") != null) {
        // A saved STOP without sync data shows the user's page instead of stopping.
        mNoteSealFragment.initMyPageView();
        return;
      }
    }
    // Reached when there are no down messages or neither type is present.
    if (isAnswer(revertInteractMessage)) {
      mNoteSealFragment.initMyPageView();
    } else {
      mNoteSealFragment.startEntranceView(false);
    }
  }

  /**
   * Expects the payload under syncData. A missing object or a null result from Gson ends the call
   * with a log line.
   */
  public void dealSyncScreenMessage(JSONObject response) {
    JSONObject response1 = response.optJSONObject("syncData");
    if (response1 == null) {
      NoteSealLog.serverLog("syncScreen", "syncData == null");
      return;
    }
    NoteSealSyncScreenData syncScreenData =
            GsonUtils.parseJsonWithGson(response1.toString(), NoteSealSyncScreenData.class);
    if (syncScreenData == null) {
      NoteSealLog.serverLog(TAG, "handleSyncScreenMessage", "syncScreenData is null");
      return;
    }
    NoteSealLog.serverLog(TAG, "syncScreenData", syncScreenData.toString());
    String contentType = syncScreenData.getContentType();
    // Content may be null only for the "stuDisplay" type; any other type with null content is
    // dropped.
    if (syncScreenData.getContent() == null && !TextUtils.equals(contentType, "stuDisplay")) {
      NoteSealLog.serverLog("syncScreen", "syncScreenData Content is null");
      return;
    }
    mNoteSealFragment.handleSyncScreenMessage(contentType, syncScreenData);
  }

  /**
   * 判断是否已有作答消息
   * @param revertInteractMessage
   * @return
   */
  private boolean isAnswer(RevertInteractMessage revertInteractMessage) {
    // A cast failure on an unexpected map or list shape is printed and treated as no answer.
    try {
      if (revertInteractMessage.upMessage != null) {
        Map localMap = (Map) revertInteractMessage.upMessage.get("ANSWER");
        if (localMap !=null) {
          List upMessageList = (List) localMap.get("ANSWER");
          if (upMessageList != null && upMessageList.size() > 0) {
            return true;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
