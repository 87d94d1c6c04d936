/*
 * Turns title-ranking interaction messages into LiveData that a view can observe: a parsed
 * ranking, a stage label string, and two show/hide flags. Live messages enter through rankMsg and
 * restored sessions through handleRevertMsg. Both reach handleRankData, which acts only on
 * "control" actions and chooses by rankType: TITLE_RANK parses the first entry into TitleRankInfo,
 * while TITLE_STAGE_RANK publishes its label. In recorded lessons rankMsg only toggles the flags,
 * and buildVirtualTitle and buildVirtualRank build the same outputs from a local seat-info JSON
 * string. Every write uses setValue, so callers must be on the main thread.
 */
package com.tormetra.lele.interact.interact.titleranking.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.interact.titleranking.TitleRankingLog;
import com.tormetra.lele.interact.interact.titleranking.model.TitleRankInfo;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleRankingVM extends BaseInteractFragmentVM {
    /**
     * Written only by handleStartMsg, which is reached from a TITLE_RANK control message or from
     * buildVirtualRank.
     */
    private MutableLiveData<TitleRankInfo> titleRankInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Stage label text, set by the TITLE_STAGE_RANK branch of handleRankData and by
     * buildVirtualTitle.
     */
    private MutableLiveData<String> stageLiveData = new MutableLiveData<>();
    /**
     * Exposed through getStage(); set true or false by recorded-lesson TITLE_STAGE_RANK start and
     * stop messages.
     */
    private MutableLiveData<Boolean> stageStatus = new MutableLiveData<>();
    /**
     * Only ever set to true, by a recorded-lesson TITLE_RANK control message; nothing here resets
     * it.
     */
    private MutableLiveData<Boolean> rankStatus = new MutableLiveData<>();

    public TitleRankingVM(Application application) {
        super(application);
    }

    public MutableLiveData<TitleRankInfo> getTitleRankInfoMutableLiveData() {
        return titleRankInfoMutableLiveData;
    }

    public MutableLiveData<String> getStageLiveData() {
        return stageLiveData;
    }

    public MutableLiveData<Boolean> getStage() {
        return stageStatus;
    }

    public MutableLiveData<Boolean> getRankStatus() {
        return rankStatus;
    }

    /**
     * 解析称号榜单数据
     */
    public void handleStartMsg(JSONObject data) {
        if (data == null) return;
        // The JSONObject is serialised back to text so the Gson helper can map it onto
        // TitleRankInfo.
        String rankData = data.toString();
        TitleRankInfo rankingObj = GsonUtils.parseJsonWithGson(rankData, TitleRankInfo.class);
        titleRankInfoMutableLiveData.setValue(rankingObj);
    }

    public void handleRevertMsg(InteractModel interactModel) {
        if (interactModel == null) {
            return;
        }
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            TitleRankingLog.logD("dealRevertMessage", "error");
            return;
        }

        TitleRankingLog.serverLog("dealRevertMessage", "处理恢复消息(RevertInteractMessage message)  message =  "
                + InteractUtility.getLogString(revertInteractMessage));

        // A missing or empty downMessage means there is no stored rank to restore.
        if (revertInteractMessage.downMessage == null || revertInteractMessage.downMessage.isEmpty()) {
            return;
        }
        Map downMessage = revertInteractMessage.downMessage;
        revoverInfo(downMessage);
    }

    @SuppressWarnings("unchecked")
    private void revoverInfo(Map downMessage) {
        // Expected shape: downMessage["RANK"] maps "TITLE_RANK" and/or "TITLE_STAGE_RANK" to lists
        // of maps whose "body" is a JSON string like the data rankMsg receives; any other shape
        // fails the casts with ClassCastException.
        Map rankMap = (Map) downMessage.get("RANK");
        if (rankMap == null || rankMap.isEmpty()) {
            return;
        }
        List titleRank = (List) rankMap.get("TITLE_RANK");
        List titleStageRank = (List) rankMap.get("TITLE_STAGE_RANK");
        // Stage rank wins: if both lists are non-empty, only TITLE_STAGE_RANK is restored. In
        // either branch only the first list element is used.
        if (titleStageRank != null && !titleStageRank.isEmpty()) {
            Map stageInfoMap = (Map) titleStageRank.get(0);
            String rankData = (String) stageInfoMap.get("body");
            if (rankData != null) {
                try {
                    // The catch covers only a malformed body string, which is printed and skipped.
                    handleRankData(new JSONObject(rankData));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (titleRank != null && !titleRank.isEmpty()) {
            Map rankInfoMap = (Map) titleRank.get(0);
            String rankData = (String) rankInfoMap.get("body");
            if (rankData != null) {
                try {
                    handleRankData(new JSONObject(rankData));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理排行榜 互动
     */
    public void rankMsg(InteractModel interactModel) {
        // interactModel itself is not checked for null here.
        JSONObject data = interactModel.getData();
        if (data == null) {
            return;
        }
        // Recorded lessons send only action/rankType signals and are treated as flags; live
        // lessons carry rankData and go through the full parse.
        if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
            handleRecordRankData(data);
        } else {
            handleRankData(data);
        }
    }

    private void handleRecordRankData(JSONObject data) {
        TitleRankingLog.serverLog("互动录播", "称号榜单  data =  " + data);
        String action = data.optString("action");
        String rankType = data.optString("rankType");
        // Example: rankType TITLE_RANK with action control sets rankStatus true; TITLE_STAGE_RANK
        // with start sets stageStatus true and with stop sets it false; every other pair is
        // ignored.
        if ("TITLE_RANK".equals(rankType)) {
            if (TextUtils.equals(action, "control")) {
                // 显示榜单
                rankStatus.setValue(true);
            }
        } else if ("TITLE_STAGE_RANK".equals(rankType)) {
            if (TextUtils.equals(action, "start")) {
                // 显示分学段榜单
                stageStatus.setValue(true);
            } else if (TextUtils.equals(action, "stop")) {
                // 关闭分学段榜单
                stageStatus.setValue(false);
            }
        }
    }

    /**
     * 处理排名数据
     */
    private void handleRankData(JSONObject data) {
        TitleRankingLog.serverLog("handleRankData", "处理榜单数据(JSONObject data)  data =  " + data);
        String action = data.optString("action");
        // Non-control actions such as start or stop are dropped, so on this path they never touch
        // the flags.
        if (!TextUtils.equals(action, "control")) return;
        String rankType = data.optString("rankType");
        JSONArray rankData = data.optJSONArray("rankData");
        // Only rankData[0] is used; an absent or empty array leaves every LiveData unchanged.
        if (rankData == null || rankData.length() == 0) return;
        JSONObject rankJsonObject = null;
        try {
            // A first element that is not a JSONObject throws ClassCastException, which the
            // JSONException catch below does not handle.
            rankJsonObject = (JSONObject) rankData.get(0);
            if ("TITLE_RANK".equals(rankType)) {
                handleStartMsg(rankJsonObject);
            } else if ("TITLE_STAGE_RANK".equals(rankType)) {
                if (rankJsonObject == null) {
                    return;
                }
                String currentPraiseStr = rankJsonObject.optString("currentPraiseStr");
                // An empty label is skipped, so stageLiveData keeps its previous value.
                if (TextUtils.isEmpty(currentPraiseStr)) return;
                stageLiveData.setValue(currentPraiseStr);
            }
        } catch (JSONException e) {
            // Rethrown unchecked, so the JSONException reaches the caller of rankMsg instead of
            // being swallowed; revoverInfo's catch does not cover it.
            throw new RuntimeException(e);
        }
    }

    /**
     * 构建 称号数据 虚拟数据
     */
    public void buildVirtualTitle(String seatInfo) {
        TitleRankingLog.serverLog("互动录播", "构建虚拟数据");
        // A null or empty seatInfo does nothing, and a missing "statistics" object also leaves the
        // label untouched.
        if (!TextUtils.isEmpty(seatInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(seatInfo);
                JSONObject statistics = jsonObject.optJSONObject("statistics");
                if (statistics != null) {
                    String totalWinPinYin = statistics.optString("totalWinPinYin");
                    // The title looked up for totalWinPinYin gets "榜单" appended, the same label
                    // format that buildVirtualRank stores as currentPraiseStr.
                    String winTitle = TiredOutResUtils.getWinTitle(totalWinPinYin);
                    stageLiveData.setValue(winTitle + "榜单");
                }
            } catch (JSONException e) {
                // Parse errors are only logged; stageLiveData is left as it was.
                TitleRankingLog.serverLog("互动录播", "称号 获取 JSONException");
            }
        }
    }

    /**
     * 构建 称号榜单 虚拟数据
     */
    public void buildVirtualRank(String seatInfo) {
        if (!TextUtils.isEmpty(seatInfo)) {
            try {
                // Builds a one-student ranking shaped like a server TITLE_RANK entry,
                // {"studentList":[{stuId, stuName, avatar, totalWinPinYin}],
                // "currentPraiseStr":"…榜单"}, and sends it through handleStartMsg.
                JSONObject jsonObject = new JSONObject(seatInfo);
                JSONObject statistics = jsonObject.optJSONObject("statistics");
                JSONObject stuInfo = jsonObject.optJSONObject("stuInfo");
                JSONObject data = new JSONObject();
                JSONArray studentList = new JSONArray();
                JSONObject student = new JSONObject();
                // Without stuInfo each field becomes ""; with it, stuId is an int (optInt gives 0
                // if absent), so the value's JSON type depends on whether stuInfo exists.
                student.putOpt("stuId", stuInfo == null ? "" : stuInfo.optInt("stuId"));
                student.putOpt("stuName", stuInfo == null ? "" : stuInfo.optString("stuName"));
                student.putOpt("avatar", stuInfo == null ? "" : stuInfo.optString("avatar"));
                student.putOpt("totalWinPinYin", statistics == null ? "" : statistics.optString("totalWinPinYin"));
                studentList.put(student);
                data.putOpt("studentList", studentList);
                // currentPraiseStr is added only when statistics exists; otherwise the ranking
                // carries no label.
                if (statistics != null) {
                    String totalWinPinYin = statistics.optString("totalWinPinYin");
                    String winTitle = TiredOutResUtils.getWinTitle(totalWinPinYin);
                    data.putOpt("currentPraiseStr", winTitle + "榜单");
                }
                handleStartMsg(data);
            } catch (JSONException e) {
                TitleRankingLog.serverLog("互动录播", "构建称号榜单数据 JSONException");
            }
        }
    }
}
