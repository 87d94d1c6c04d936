/*
 * Turns praise-board ranking messages into LiveData for the interaction fragment. Live starts
 * parse the message payload directly. Recorded-lesson starts first build the payload from the
 * command and the seat data. Recovery replays the stored downstream rank lists or the last
 * interaction message. Parsing fills a RankInfoModel with groups and their students and publishes
 * it; for group and champion ranks it then picks out the local user's group or the first champion
 * student and writes the MVP id into AppGlobal. Page-turn controls set a zero-based group index.
 */
package com.tormetra.lele.interact.interact.praiseboard.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.interact.pk.model.RankInfoModel;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.interact.interact.praiseboard.logic.PraiseBoardLog;
import com.tormetra.lele.interact.interact.praiseboard.logic.PraiseBoardLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PraiseBoardVM extends BaseInteractFragmentVM {

    /**
     * Identifiers of the current interaction, copied from the incoming InteractModel. pageID is
     * filled only by the single-argument start overload and by revert; actTempId is filled only by
     * the start overloads.
     */
    public String interactID;
    public String queType;
    public String pageID;
    public String queId;
    public String actTempId;

    private HashMap<String, String> trackMap = new HashMap<>();

    private static final String TAG = "PraiseBoardVM";

    private static final int START = 0;
    /**
     * Receives the Gson JSON, with nulls kept, of the RankModel whose groupId equals the global
     * group id. It is set from group ranks, and from champion ranks in recorded lessons.
     */
    private MutableLiveData<String> stageData = new MutableLiveData<>();
    /**
     * The full parsed ranking for the board; rankType holds the command (START, GROUP_RANK or
     * CHAMPION_RANK).
     */
    private MutableLiveData<RankInfoModel> rankInfoModelLiveData = new MutableLiveData<>();
    /**
     * Zero-based page index derived from a turnPage control.
     */
    private MutableLiveData<Integer> rankGroupIndex = new MutableLiveData<>();
    private MutableLiveData<String> stopInteract = new MutableLiveData<>();
    /**
     * Student id, as a string, of the first student in the first champion group that has any
     * students.
     */
    private MutableLiveData<String> stageCData = new MutableLiveData<>();
    /**
     * Set to "Any" whenever a recovery message carries a RANK map, before any of its lists are
     * checked.
     */
    private MutableLiveData<String> revertRankType = new MutableLiveData<>();

    public PraiseBoardVM(Application application) {
        super(application);
    }

    public MutableLiveData<String> getStageData() {
        return stageData;
    }

    public MutableLiveData<RankInfoModel> getRankInfoModel() {
        return rankInfoModelLiveData;
    }

    public MutableLiveData<Integer> getRankGroupIndex() {
        return rankGroupIndex;
    }

    public MutableLiveData<String> getStopInteract() {
        return stopInteract;
    }

    public MutableLiveData<String> getStageCData() {
        return stageCData;
    }

    public MutableLiveData<String> getRevertRankType() {
        return revertRankType;
    }

    /**
     * Live start: records the ids and the page, then parses the payload directly. Every LiveData
     * update here uses setValue, so this handler and the others must run on the main thread.
     */
    public void dealStartMessage(InteractModel interactModel) {
        LogUtil.d(TAG, "开始消息 ");
        interactID = interactModel.getActId();
        queType = interactModel.getInteractEventType().getType();
        actTempId = interactModel.getActTempId();
        pageID = InteractModelHelper.getPageID(interactModel);
        dealRankMessage(interactModel.getData());
    }

    /**
     * Recorded-lesson start: pageID is left as it was. The payload's command and the seat data are
     * combined by PraiseBoardLogic.createRankData, and the result is parsed the same way as a live
     * message.
     */
    public void dealStartMessage(InteractModel interactModel, String seatModel) {
        LogUtil.d(TAG, "开始消息 ");
        interactID = interactModel.getActId();
        queType = interactModel.getInteractEventType().getType();
        actTempId = interactModel.getActTempId();
        dealRankMessage(interactModel.getData(), seatModel);
    }

    /**
     * Recovery entry point: the ids and the page are refreshed first, then the stored downstream
     * and interaction messages are replayed.
     */
    public void dealRevertMessage(InteractModel interactModel) {
        interactID = interactModel.getActId();
        queType = interactModel.getInteractEventType().getType();
        pageID = InteractModelHelper.getPageID(interactModel);
        dealRevertMessage(interactModel.getRevertInteractMessage());
    }

    private void dealRevertMessage(RevertInteractMessage message) {
        if (message == null) {
            LogUtil.e(TAG, "dealMessage error");
            return;
        }
        LogUtil.d(TAG, "处理恢复消息(RevertInteractMessage message)  message =  " + InteractUtility.getLogString(message));
        //处理下行消息
        if (message.downMessage != null && !message.downMessage.isEmpty()) {
            PraiseBoardLog.serverLog("recover", "解析数据 downMessage");
            Map map = (Map) message.downMessage.get("RANK");
            if (map != null) {
                List CHAMPIONRank = (List) map.get("CHAMPION_RANK");
                List GROUPRank = (List) map.get("GROUP_RANK");
                revertRankType.setValue("Any");
                // The RANK lists are tried in a fixed priority: GROUP_RANK, then CHAMPION_RANK,
                // then PRAISE_BOARD_RANK. The first two return at once, so the interaction replay
                // below is skipped. A PRAISE_BOARD_RANK control, or a RANK map with no usable
                // list, falls through to that replay.
                if (GROUPRank != null && !GROUPRank.isEmpty()) {
                    PraiseBoardLog.logD("recover", "解析数据 " + "GROUP_RANK" + GROUPRank.toString());
                    sendPraiseLiveData(GROUPRank);
                    return;
                } else if (CHAMPIONRank != null && !CHAMPIONRank.isEmpty()) {
                    PraiseBoardLog.logD("recover", "解析数据 " + "CHAMPION_RANK" + CHAMPIONRank.toString());
                    sendPraiseLiveData(CHAMPIONRank);
                    return;
                } else {
                    List pkRank = (List) map.get("PRAISE_BOARD_RANK");
                    if (pkRank != null && !pkRank.isEmpty()) {
                        PraiseBoardLog.logD("recover", "解析数据 " + "PRAISE_BOARD_RANK" + pkRank.toString());
                        try {
                            // Only the first PRAISE_BOARD_RANK entry is read. Its body is a JSON
                            // string holding a control command such as a page turn.
                            Map<String,  String> controlMap = (Map<String,  String>) pkRank.get(0);
                            String rankControl = controlMap.get("body");
                            dealPKRankControl(new JSONObject(rankControl));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        //处理互动消息
        if (message.interaction != null && message.interaction.size() > 0) {
            // Only the last interaction message is replayed, so the board reflects the most recent
            // entry.
            processPraiseMap(message.interaction.get(message.interaction.size() - 1).bodyMessage);
        }
    }

    public void dealRankMessage(JSONObject data) {
        LogUtil.d(TAG, "dealRankMessage data" + data);
        // Null data is logged to the server and dropped, because processPraiseMap has no null
        // check of its own.
        if (data == null) {
            PraiseBoardLog.serverLog("rank", "dealRankMessage error");
            return;
        }

        processPraiseMap(data);
    }

    public void dealPKRankControl(JSONObject rankMap) {
        // Only the turnPage control type is acted on. Other types, and a missing turnPageData, are
        // ignored.
        String controlType = rankMap.optString("controlType");
        if (TextUtils.equals(controlType, "turnPage")) {//翻页
            JSONObject turnPageData = rankMap.optJSONObject("turnPageData");
            if (turnPageData != null) {
                // pageNum defaults to 1 when absent, giving index 0; for example, pageNum 3
                // becomes index 2.
                int pageNum = turnPageData.optInt("pageNum", 1);
                rankGroupIndex.setValue(pageNum - 1);//pageNum 从1开始，转为从0开始的下标
            }
        }
    }

    public void dealRankMessage(JSONObject data, String seatModel) {
        // Both the payload and the seat data must be present; otherwise the message is logged and
        // nothing is published.
        if (data == null || TextUtils.isEmpty(seatModel)) {
            PraiseBoardLog.serverLog("rank", "录播 " + "dealRankMessage data == null " + (data == null) + "--seatData isEmpty() " + TextUtils.isEmpty(seatModel));
            return;
        }
        processPraiseMap(PraiseBoardLogic.createRankData(data.optString("command"), seatModel));
    }

    /**
     * 解析排行数据（START / GROUP_RANK / CHAMPION_RANK）并分发
     */
    private void processPraiseMap(JSONObject data) {
        try {
            RankInfoModel rankInfoModel = new RankInfoModel();

            // The command decides which array holds the groups: START reads groupList, while
            // GROUP_RANK and CHAMPION_RANK read rankData. Any other command leaves the empty array
            // in place, so the method returns below without publishing anything.
            String command = data.optString("command");
            JSONArray rankList = new JSONArray();
            if ("START".equals(command)) {
                rankList = data.optJSONArray("groupList");
            } else if ("GROUP_RANK".equals(command) || "CHAMPION_RANK".equals(command)) {
                rankList = data.optJSONArray("rankData");
            }

            List<RankModel> rankModels = new ArrayList<>();
            if (rankList == null || rankList.length() == 0) {
                return;
            }

            // Non-object group entries are skipped. Missing numeric fields become 0 and missing
            // strings become empty, through optInt and optString.
            for (int i = 0; i < rankList.length(); i++) {
                JSONObject groupInfo = rankList.optJSONObject(i);
                if (groupInfo == null) {
                    continue;
                }

                RankModel rank = new RankModel();
                rank.setGroupId(groupInfo.optInt("groupId"));
                rank.setGroupName(groupInfo.optString("groupName"));
                rank.setGroupIcon(groupInfo.optString("groupIcon"));
                rank.setGroupCoin(groupInfo.optInt("groupCoin"));
                rank.setRank(groupInfo.optInt("rank"));

                JSONArray stuArray = groupInfo.optJSONArray("studentList");
                List<RankModel.Stu> studentList = new ArrayList<>();
                if (stuArray != null && stuArray.length() != 0) {
                    for (int j=0; j<stuArray.length(); j++) {
                        // getJSONObject throws for a student entry that is not an object. That
                        // abandons the whole parse and lands in the catch at the end.
                        JSONObject stuObj = stuArray.getJSONObject(j);
                        if (stuObj == null) {
                            continue;
                        }

                        RankModel.Stu stu = new RankModel.Stu();
                        stu.setStuId(stuObj.optInt("stuId"));
                        stu.setStuName(stuObj.optString("stuName"));
                        stu.setAvatar(stuObj.optString("avatar"));
                        stu.setTotalWinTitle(stuObj.optString("totalWinTitle"));
                        stu.setTotalWinPinYin(stuObj.optString("totalWinPinYin"));
                        studentList.add(stu);
                    }
                }

                rank.setStudentList(studentList);
                rankModels.add(rank);
            }

            // The full model is published before the per-command follow-ups. Observers therefore
            // get the ranking even when no own group is found afterwards.
            rankInfoModel.setRankType(command);
            rankInfoModel.setRankData(rankModels);
            rankInfoModelLiveData.setValue(rankInfoModel);

            if ("GROUP_RANK".equals(command)) {
                List<RankModel> rankData = rankInfoModel.getRankData();
                if (rankData == null || rankData.isEmpty()) {
                    return;
                }
                // Finds the first group whose id equals the global group id, parsed from its
                // string form; for example, "5" matches groupId 5. That group's first student is
                // stored as the stage MVP and its JSON goes to stageData. Without global group
                // info, nothing further is set.
                for (RankModel rs : rankData) {
                    LogUtil.e(TAG, "解析map-GROUP_RANK-本组" + " 座位席业务需要的数据 AppGlobal.getInstance().getmGroupInfo() 是否为空" + (AppGlobal.getInstance().getmGroupInfo() != null));
                    if (AppGlobal.getInstance().getmGroupInfo() != null
                            && rs.getGroupId() == Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                        List<RankModel.Stu> stuList = rs.getStudentList();
                        if (!stuList.isEmpty() && stuList.size() > 0) {
                            RankModel.Stu firstStu = stuList.get(0);
                            AppGlobal.getInstance().setStageMvpStuId(String.valueOf(firstStu.getStuId()));
                        }
                        getStageData().setValue(GsonUtils.toJsonWithSerializeNulls(rs));
                        break;
                    }
                }
            } else if ("CHAMPION_RANK".equals(command)) {
                List<RankModel> rankData = rankInfoModel.getRankData();
                if (rankData == null || rankData.isEmpty()) {
                    return;
                }
                // For champion ranks the outcome depends on the course type. Live classes, study
                // rooms and playback publish a student id to stageCData. Recorded lessons treat
                // the champion list like a group rank and update the own group's stage data.
                switch (AppGlobal.getInstance().getCourseStatusType()) {
                    case STUDY_ROOM:
                    case LIVE_CLASS:
                    case PLAYBACK:
                        // Groups are walked in order, and the first one with a non-empty student
                        // list supplies the id. For example, if group 1 has no students and group
                        // 2 starts with student 42, then "42" is published.
                        for (RankModel rs : rankData) {
                            List<RankModel.Stu> stuList = rs.getStudentList();
                            if (!stuList.isEmpty() && stuList.size() > 0) {
                                RankModel.Stu firstStu = stuList.get(0);
                                getStageCData().setValue(String.valueOf(firstStu.getStuId()));
                                break;
                            }
                        }
                        break;
                    case RECORD_LESSON:
                        /**
                         * 录播
                         */
                        for (RankModel rs : rankData) {
                            LogUtil.e(TAG, "录播-本组(冠军) 座位席业务需要的数据 AppGlobal.getInstance().getmGroupInfo() 是否为空" + (AppGlobal.getInstance().getmGroupInfo() != null));
                            if (AppGlobal.getInstance().getmGroupInfo() != null
                                    && rs.getGroupId() == Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                                List<RankModel.Stu> stuList = rs.getStudentList();
                                if (!stuList.isEmpty() && stuList.size() > 0) {
                                    RankModel.Stu firstStu = stuList.get(0);
                                    AppGlobal.getInstance().setStageMvpStuId(String.valueOf(firstStu.getStuId()));
                                }
                                getStageData().setValue(GsonUtils.toJsonWithSerializeNulls(rs));
                                break;
                            }
                        }
                        break;
                    // Other course types publish nothing beyond the full ranking.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null payload or a non-numeric global group id, is only
            // logged. Values already pushed to LiveData before the failure stay published.
            LogUtil.e(TAG, "processPraiseMap 解析失败" + Log.getStackTraceString(e));
        }
    }

    /**
     * 用恢复消息中最后一条排行数据刷新界面
     */
    private void sendPraiseLiveData(List<Map> championRankMap) {
        // Only the last entry of the list is used. Its command names the rank type, and its body
        // is a JSON string.
        if (championRankMap.isEmpty()) {
            return;
        }
        RankInfoModel rankInfoModel = new RankInfoModel();
        Map lastMap = championRankMap.get(championRankMap.size() - 1);
        String command = (String) lastMap.get("command");
        String body = (String) lastMap.get("body");
        try {
            JSONObject bodyObj = new JSONObject(body);
            String action = bodyObj.optString("action");
            "stop".equals(action);
            // Only the start action publishes anything; any other action leaves every LiveData
            // untouched.
            if ("start".equals(action)) {
                JSONArray rankList = bodyObj.optJSONArray("rankData");
                if (rankList == null) {
                    PraiseBoardLog.serverLog("recover", "表扬榜 start -下行消息rankData == null");
                    return;
                }
                // Here rankData is mapped onto RankModel by Gson field names instead of being read
                // key by key, and the action is kept on the model.
                List<RankModel> rankModels = GsonUtils.parseJsonArrayWithGson(rankList.toString(), RankModel.class);
                rankInfoModel.setAction(action);
                rankInfoModel.setRankType(command);
                rankInfoModel.setRankData(rankModels);
                rankInfoModelLiveData.setValue(rankInfoModel);

                // Same own-group lookup as in processPraiseMap: the first match stores the MVP id
                // and publishes the group JSON.
                if ("GROUP_RANK".equals(command)) {
                    List<RankModel> rankData = rankInfoModel.getRankData();
                    if (rankData == null || rankData.isEmpty()) {
                        return;
                    }
                    for (RankModel rs : rankData) {
                        if (AppGlobal.getInstance().getmGroupInfo() != null
                                && rs.getGroupId() == Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                            List<RankModel.Stu> stuList = rs.getStudentList();
                            if (!stuList.isEmpty() && stuList.size() > 0) {
                                RankModel.Stu firstStu = stuList.get(0);
                                AppGlobal.getInstance().setStageMvpStuId(String.valueOf(firstStu.getStuId()));
                            }
                            getStageData().setValue(GsonUtils.toJsonWithSerializeNulls(rs));
                            break;
                        }
                    }
                } else if ("CHAMPION_RANK".equals(command)) {
                    // Champion recovery does not check the course type. It publishes the first
                    // student id of the first group that has students, whatever kind of lesson is
                    // running.
                    List<RankModel> rankData = rankInfoModel.getRankData();
                    if (rankData == null || rankData.isEmpty()) {
                        return;
                    }
                    for (RankModel rs : rankData) {
                        List<RankModel.Stu> stuList = rs.getStudentList();
                        if (!stuList.isEmpty() && stuList.size() > 0) {
                            RankModel.Stu firstStu = stuList.get(0);
                            getStageCData().setValue(String.valueOf(firstStu.getStuId()));
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Body text that is not valid JSON is reported to the server log, and nothing is
            // published.
            PraiseBoardLog.serverLog("recover", "解析数据 JSONException");
        }
    }
}
