/*
 * Restores the works-wall state when an interaction is rejoined, using the message history in
 * RevertInteractMessage. Downstream history is checked first. A non-empty SYNC_SCREEN list replays
 * the first screen sync and opens the wall page, and a STOP entry opens the page in stopped mode.
 * Otherwise the upstream ANSWER history decides whether the fragment resumes as already answered
 * or as freshly started.
 */
package com.tormetra.lele.interact.interact.workswall.view;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HandleRevertManager {
    private final static String TAG = "HandleRevertManager";
    private WorksWallFragment worksWallFragment;
    private WorksWallVM worksWallVM;

    public HandleRevertManager(WorksWallFragment worksWallFragment, WorksWallVM worksWallVM) {
        this.worksWallFragment = worksWallFragment;
        this.worksWallVM = worksWallVM;
    }

    public void handleRevert(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage.downMessage != null) {
            // Each downMessage value is a map whose key of the same name holds the list of
            // recorded messages.
            Map syncScreenMap = (Map) revertInteractMessage.downMessage.get("SYNC_SCREEN");
            Map stopMap = (Map) revertInteractMessage.downMessage.get("STOP");
            // SYNC_SCREEN is checked before STOP, so when both are present the page opens with
            // initWorksWallPage(false).
            if (syncScreenMap != null && syncScreenMap.get("SYNC_SCREEN") != null
                    && !((List) syncScreenMap.get("SYNC_SCREEN")).isEmpty()) {

                handleRevertSyncScreen(syncScreenMap);
                worksWallFragment.initWorksWallPage(false);
                return;
            }
            // A STOP entry ends restoration here, so the answer history is not consulted.
            if (stopMap != null && stopMap.get("STOP") != null) {
                worksWallFragment.initWorksWallPage(true);
                return;
            }
        }

        boolean isAnswered = isAnswer(revertInteractMessage);
        if (isAnswered) {
            worksWallFragment.handleRevertAnswered(interactModel);
        } else {
            worksWallFragment.handleRevertStart(interactModel);
        }
    }

    private void handleRevertSyncScreen(Map syncScreenMap) {
        List syncScreenList = (List) syncScreenMap.get("SYNC_SCREEN");
        if (syncScreenList.isEmpty()) {
            return;
        }
        // Only the first recorded screen sync is used; its body is a JSON string holding syncData
        // with contentType and content, and true marks it as a replay.
        Map mapValue = (Map) syncScreenList.get(0);
        String body = (String) mapValue.get("body");
        try {
            JSONObject contentObj = new JSONObject(body);
            JSONObject syncData = contentObj.optJSONObject("syncData");
            String contentType = (String) syncData.get("contentType");
            String content = syncData.getString("content");
            worksWallFragment.handleSyncScreenMessage(contentType, content, true);
        } catch (Exception e) {
            // A malformed body or missing syncData is only logged; the caller still initializes
            // the page.
            WorksWallLog.serverLog(TAG, "revert SYNC_SCREEN" + e.getMessage());
        }
    }

    /**
     * True only when upMessage holds an ANSWER map with a non-empty ANSWER list; a cast failure is
     * caught and gives false.
     */
    private boolean isAnswer(RevertInteractMessage revertInteractMessage) {
        try {
             if (revertInteractMessage.upMessage != null) {
                Map answerMap = (Map) revertInteractMessage.upMessage.get("ANSWER");
                if (answerMap != null) {
                    List answerList = (List) answerMap.get("ANSWER");
                    if (answerList != null && answerList.size() > 0) {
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
