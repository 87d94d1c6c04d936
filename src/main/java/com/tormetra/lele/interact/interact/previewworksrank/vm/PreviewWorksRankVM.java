/*
 * Turns screen-sync messages into UI state for the preview works rank screen. A live message
 * enters through handleSyncScreen and a restored one through handleRevert, which first digs the
 * JSON body out of nested maps. Both pass through parseSyncData into a SyncScreenData, and
 * processSyncData then routes on controlType and action to one of three handlers. Each handler
 * parses the content's "list" array with Gson and posts a ShowStudentList, ShowStudentDetail or
 * PlayVoice state to uiState only when that yields items. Two Boolean LiveData are also exposed,
 * and only the root-view flag is written here, during restore.
 */
package com.tormetra.lele.interact.interact.previewworksrank.vm;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;
import com.tormetra.lele.interact.interact.previewworksrank.logic.PreviewWorkLog;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkRankItemData;
import com.tormetra.lele.interact.interact.previewworksrank.model.PreviewWorkUiState;
import com.tormetra.lele.interact.interact.previewworksrank.model.StudentDetailData;
import com.tormetra.lele.interact.interact.previewworksrank.model.StudentListData;
import com.tormetra.lele.interact.interact.previewworksrank.model.SyncScreenData;
import com.tormetra.lele.interact.interact.previewworksrank.model.VoiceControlData;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewWorksRankVM extends BaseGameVM {
    /**
     * Written with postValue, so handlers may run off the main thread, and observers see only the
     * latest value if several posts land before delivery.
     */
    private final MutableLiveData<PreviewWorkUiState> uiState = new MutableLiveData<>();
    private MutableLiveData<Boolean> isEnsureRootViewVisible = new MutableLiveData();
    private  MutableLiveData<Boolean> isShowPraiseState =new MutableLiveData()  ;


    public PreviewWorksRankVM(Application application) {
        super(application);
    }

    public LiveData<PreviewWorkUiState> getUiState() {
        return uiState;
    }

    /**
     * Returned as the mutable type, so callers can write the flag as well as observe it.
     */
    public MutableLiveData<Boolean> getIsEnsureRootViewVisible() {
        return isEnsureRootViewVisible;
    }

    public MutableLiveData<Boolean> getIsShowPraiseState() {
        return isShowPraiseState;
    }

    /**
     * A null model is ignored. A body without a syncData object also ends with nothing posted,
     * because parseSyncData returns null for it.
     */
    public void handleSyncScreen(InteractModel interactModel) {
        if(interactModel==null){
            return;
        }
        SyncScreenData syncScreenData = parseSyncData(interactModel.getData());
        handleProcessSyncData(syncScreenData);
    }

    private void handleProcessSyncData(SyncScreenData data){
        if(data==null){
            return;
        }
        processSyncData(data);
    }


    /**
     * Expects downMessage to map "SYNC_SCREEN" to a map whose own "SYNC_SCREEN" key holds a list.
     * The "body" JSON string of the first entry is replayed as if it were a live sync.
     */
    public void handleRevert(InteractModel interactModel) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if(revertInteractMessage.downMessage!=null){
            Map<String,Object> SYNC_SCREEN = (Map) revertInteractMessage.downMessage.get("SYNC_SCREEN");
            Map<String,Object> STOP = (Map) revertInteractMessage.downMessage.get("STOP");
            if(SYNC_SCREEN!=null&&SYNC_SCREEN.get("SYNC_SCREEN")!=null){
                List<Object> syncScreenModel = (List<Object>) SYNC_SCREEN.get("SYNC_SCREEN");
                if(!syncScreenModel.isEmpty()){
                    String json = (String) ( (Map<String,Object>)syncScreenModel.get(0)).get("body");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        SyncScreenData syncScreenData = parseSyncData(jsonObject);
                        handleProcessSyncData(syncScreenData);
                    } catch (JSONException e) {
                        PreviewWorkLog.serverLog("RevertInteractMessage", "恢复JSONException");
                    }
                    // Set whenever that list is non-empty, even if the body failed to parse, so
                    // the root view is shown after any restore attempt. Because this uses
                    // setValue, handleRevert must run on the main thread.
                    isEnsureRootViewVisible.setValue(true);
                }
            }
        }
    }
    /**
     * Missing keys do not fail: optString yields an empty string, so a body without controlType
     * gives "" and is treated as empty downstream. Any exception while reading is logged and
     * turned into null.
     */
    private SyncScreenData parseSyncData(JSONObject body) {
        if (body == null) {
            return null;
        }

        try {

            String controlType = body.optString("controlType");
            String action = body.optString("action");
            JSONObject syncData = body.optJSONObject("syncData");
            if (syncData == null) {
                return null;
            }
            String contentType = syncData.optString("contentType");
            JSONObject content = syncData.optJSONObject("content");
            PreviewWorkLog.serverLog("PreviewWorkViewModel", String.format("controlType = %s, action = %s, contentType = %s",
                    controlType, action, contentType));

            return new SyncScreenData(controlType, action, contentType, content, syncData);

        } catch (Exception e) {
            PreviewWorkLog.serverLog("PreviewWorkViewModel", "parseSyncData error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Whitespace-only strings count as empty, so a controlType of " " takes the list branch.
     */
    private boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * An empty, "turnPage" or "return" controlType with action "control" goes to the list handler,
     * and an empty controlType also accepts "start". So {action:"start"} with no controlType shows
     * the list, while turnPage with start does nothing. The student and voice pairs need action
     * "control", and any other controlType is only logged.
     */
    private void processSyncData(SyncScreenData data) {
        if (data == null) {
            return;
        }

        String controlType = data.getControlType();
        String action = data.getAction();

        if (isEmpty(controlType) ||
                "turnPage".equals(controlType) || "return".equals(controlType)) {
            if ("control".equals(action) ||
                    (isEmpty(controlType) && "start".equals(action))) {
                handleListControl(data);
            }

        } else if ("selectStu".equals(controlType) || "stuDisplay".equals(controlType)) {
            if ("control".equals(action)) {
                handleStudentDetailControl(data);
            }

        } else if ("playVoice".equals(controlType) || "interruptPlayVoice".equals(controlType)) {
            if ("control".equals(action)) {
                handleVoiceControl(data);
            }

        } else {
            PreviewWorkLog.serverLog("PreviewWorkViewModel", "Unknown controlType: " + controlType);
        }
    }

    private void handleListControl(SyncScreenData data) {
        // Content types other than "list" stop here, so the flag passed further down is true on
        // every path that reaches it.
        if (!"list".equals(data.getContentType())) {
            return;
        }

        JSONObject content = data.getContent();
        if (content == null) {
            return;
        }

        List<PreviewWorkRankItemData> list = parseListData(content);
        // An empty or missing list posts nothing, leaving the previous state on screen.
        if (list != null && !list.isEmpty()) {
            uiState.postValue(new PreviewWorkUiState.ShowStudentList(
                    new StudentListData(list,data.getControlType()),
                    "list".equals(data.getContentType())));
        }
    }

    private void handleStudentDetailControl(SyncScreenData data) {
        if (!"student".equals(data.getContentType())) {
            return;
        }

        JSONObject content = data.getContent();
        if (content == null) {
            return;
        }

        // optInt gives 0 when currStuId is absent or not numeric, so 0 reaches the view as the
        // selected id in that case.
        int currentStudentId = data.getSyncData().optInt("currStuId");
        int currentContentIndex = data.getSyncData().optInt("currContentIndex", 0);

        List<PreviewWorkRankItemData> list = parseListData(content);
        if (list != null && !list.isEmpty()) {
            uiState.postValue(new PreviewWorkUiState.ShowStudentDetail(
                    new StudentDetailData(list,currentStudentId,currentContentIndex)));
        }
    }

    /**
     * Unlike the other handlers, this one accepts any contentType and passes it on. A missing
     * content gives a null list from parseListData, so nothing is posted.
     */
    private void handleVoiceControl(SyncScreenData data) {
        int currentStudentId = data.getSyncData().optInt("currStuId");
        int currentContentIndex = data.getSyncData().optInt("currContentIndex", 0);
        String contentType = data.getContentType();
        JSONObject content = data.getContent();

        List<PreviewWorkRankItemData> list = parseListData(content);
        if (list != null && !list.isEmpty()) {
            // interruptPlayVoice maps to false, so the same state type carries both starting and
            // stopping playback.
            boolean playVoice = "playVoice".equals(data.getControlType());
            uiState.postValue(new PreviewWorkUiState.PlayVoice(
                    new VoiceControlData(list,currentStudentId,currentContentIndex,playVoice,contentType)));
        }
    }

    /**
     * Reads content.list, so {"list":[{...},{...}]} gives two PreviewWorkRankItemData. Returns
     * null when content or list is missing, and the array is turned back into a string for
     * GsonUtils.
     */
    private List<PreviewWorkRankItemData> parseListData(JSONObject content) {
        if (content == null) {
            return null;
        }

        JSONArray listArray = content.optJSONArray("list");
        if (listArray == null) {
            return null;
        }

        return GsonUtils.parseJsonArrayWithGson(listArray.toString(), PreviewWorkRankItemData.class);
    }
    /**
     * Answer commits do nothing on this screen.
     */
    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {

    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }
}
