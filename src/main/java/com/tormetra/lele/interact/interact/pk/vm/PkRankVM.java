/*
 * Turns the messages of a PK ranking game into model objects and publishes them through
 * MutableLiveData fields that the UI observes. These messages are game start, answer results, rank
 * lists, page-turn control and revert snapshots. Room rank bodies go straight to
 * handleRankMessage. Seat bodies are first rebuilt by PKGameLogic.createRankData from answerTime
 * and rightQueNum, which a PK_RANK command refreshes over the network beforehand. Revert snapshots
 * are replayed by recoverInfo: RANK lists go to sendPraiseLiveData, while ANSWER and STOP restore
 * the answer result and the stop state. Both rank paths pick the player's own group or a leading
 * student and store that student id as the stage MVP in AppGlobal. LiveData.setValue must run on
 * the main thread, so every entry point here is expected to be called there.
 */
package com.tormetra.lele.interact.interact.pk.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;
import com.tormetra.lele.interact.interact.pk.logic.PKGameLog;
import com.tormetra.lele.interact.interact.pk.logic.PKGameLogic;
import com.tormetra.lele.interact.interact.pk.model.AnswerResultModel;
import com.tormetra.lele.interact.interact.pk.model.RankInfoModel;
import com.tormetra.lele.interact.interact.pk.model.RankModel;
import com.tormetra.lele.interact.interact.pk.model.StudentListModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PkRankVM extends BaseGameVM {
    private  static  final String TAG = "PkRankVM";
    //上一个答案提交时间 上一个答对的题目数量
    private int answerTime;
    /**
     * Both this and answerTime start at 0 and change only in getRecodeData. Seat commands other
     * than PK_RANK reuse whatever values the last successful PK_RANK fetch stored.
     */
    private int rightQueNum;
    private static final int START = 0;

    private HashMap<String, String> trackMap = new HashMap<>();
    /**
     * Receives "START" or "STOP" only from recoverInfo, to tell the UI which state a restored game
     * was in.
     */
    private MutableLiveData<String> stopInteract = new MutableLiveData<>();
    /**
     * The whole parsed rank list with its rank type. handleRankMessage publishes it only when
     * rankData is a non-empty array; sendPraiseLiveData publishes it for the first replayed
     * "start" entry that carries rankData.
     */
    private MutableLiveData<RankInfoModel> rankInfoModelLiveData = new MutableLiveData<>();
    /**
     * Zero-based page index of the rank list, derived from the 1-based pageNum of a turnPage
     * control message.
     */
    private MutableLiveData<Integer> rankGroupIndex = new MutableLiveData<>();
    /**
     * Set to true on every start message; no other value is ever posted.
     */
    private MutableLiveData<Boolean> preStart = new MutableLiveData<>();

    //本组表现最好的学生
    private MutableLiveData<RankModel> groupRankModel = new MutableLiveData<>();

    /**
     * The stuId, as a string, of the first student in the first CHAMPION_RANK entry that has any
     * students.
     */
    private MutableLiveData<String> stageCData = new MutableLiveData<>();
    /**
     * Fed by live ANSWER bodies through processAnswerMessage and by the last recovered ANSWER
     * entry through sendAnswerLiveData.
     */
    private MutableLiveData<AnswerResultModel> answerInfoModel = new MutableLiveData<>();
    /**
     * Posted when a revert has an empty downMessage and the last recorded interaction is START, so
     * the UI can rebuild the start screen from the full model.
     */
    private MutableLiveData<InteractModel> revertStartGameInteractModel = new MutableLiveData<>();
    /**
     * Only ever set to "Any", just before a recovered RANK snapshot is replayed.
     */
    private MutableLiveData<String> revertRankType = new MutableLiveData<>();

    /**
     * Set by dealStartMessage and passed with every answer in handleCommitAnswerData, so a start
     * message must arrive before answers are committed.
     */
    public String actTempId;


    /**
     * Filled from the revert model in dealRevertMessage.
     */
    public String pageID;

    public String cdnPath = "";

    public boolean okDownloaded;

    public PkRankVM(Application application) {
        super(application);
    }

    public MutableLiveData<String> getStopInteract() {
        return stopInteract;
    }

    public MutableLiveData<RankInfoModel> getRankInfoModel() {
        return rankInfoModelLiveData;
    }

    public MutableLiveData<Integer> getRankGroupIndex() {
        return rankGroupIndex;
    }

    public MutableLiveData<Boolean> getPreStart() {
        return preStart;
    }

    public MutableLiveData<RankModel> getGroupRankModel() {
        return groupRankModel;
    }

    public MutableLiveData<String> getStageCData() {
        return stageCData;
    }

    public MutableLiveData<AnswerResultModel> getAnswerInfoModel() {
        return answerInfoModel;
    }

    public MutableLiveData<InteractModel> getRevertStartGameInteractModel() {
        return revertStartGameInteractModel;
    }

    public MutableLiveData<String> getRevertRankType() {
        return revertRankType;
    }

    /**
     * Stores the template id before signalling preStart, so that answers committed after this
     * point carry it. The data payload is passed on, but processModuleStartMap does not read it.
     */
    public void dealStartMessage(InteractModel interactModel) {
        actTempId = interactModel.getActTempId();
        this.processModuleStartMap(interactModel.getData());
    }

    /**
     * Every field is read with optInt, so a missing key yields 0 rather than an exception. For
     * example, {"queNum":3,"point":10} publishes queNum 3, point 10, rightQueNum 0 and answerType
     * 0. queState is not filled here, unlike the Gson parse used on recovery.
     */
    public void processAnswerMessage(JSONObject data) {
        AnswerResultModel answerResultModel = new AnswerResultModel();
        answerResultModel.queNum = data.optInt("queNum");
        answerResultModel.point = data.optInt("point");
        answerResultModel.rightQueNum = data.optInt("rightQueNum");
        answerResultModel.answerType = data.optInt("answerType");
        answerInfoModel.setValue(answerResultModel);
    }

    /**
     * 处理房间内的
     *
     * @param data
     */
    public void dealRankMessage(JSONObject data) {
        // A null body is only logged, and no LiveData changes.
        LogUtil.d(TAG, "dealRankMessage data" + data);
        if (null != data) {
            handleRankMessage(data);
        } else {
            LogUtil.e(TAG, "dealRankMessage error");
        }

    }

    /**
     * 处理座位席的
     * @param data
     * @param seatData
     */
    public void dealRankMessage(JSONObject data, String seatData) {
        //seatData 需要进行处理
        if (null != data && !TextUtils.isEmpty(seatData)) {
            // optString returns an empty string for a missing command, so the equals call below
            // cannot see null. The command only chooses the path, because the rank body is rebuilt
            // from seatData.
            String command = data.optString("command");
            LogUtil.d(TAG, "---command---" + command);
            // PK_RANK first fetches fresh answer figures, so its rank update arrives
            // asynchronously. Every other command builds at once from the cached answerTime and
            // rightQueNum, which are both 0 if no PK_RANK fetch has succeeded yet.
            if (command.equals("PK_RANK")) {
                getRecodeData(command,seatData);
            }else {
                JSONObject bodyMsg = PKGameLogic.createRankData(command,seatData,answerTime,rightQueNum);
                handleRankMessage(bodyMsg);
            }
        } else {
            // Both a body and a non-empty seatData are required; otherwise only a server log
            // records which of the two was missing.
            PKGameLog.serverLog(TAG,"dealRankMessage data == null "+(data == null) +"--seatData isEmpty() " +TextUtils.isEmpty(seatData));
        }

    }

    /**
     * Uses the praise request for the current interactID and takes the first student of the
     * returned list, not the detail data. That student's answer time and right-question count are
     * cached in the fields before the rank body is built, so later non-PK_RANK seat commands reuse
     * them.
     */
    public void getRecodeData(final String command,final String seatData){
        //使用答题接口拉取上一题的数据 取第一项数据而不是Detail
        PKGameLogic.getPraiseData(interactID, new PKGameLogic.NetWorkCallBack<StudentListModel>() {
            @Override
            public void onSuccess(StudentListModel studentListModel) {
                // An empty list publishes nothing and leaves the cached figures unchanged. An
                // error is only logged.
                if (!studentListModel.studentList.isEmpty()){
                    RankModel.Stu stu = studentListModel.studentList.get(0);
                    answerTime = stu.getAnswerTime();
                    rightQueNum = stu.getRightQueNum();

                    JSONObject bodyMsg = PKGameLogic.createRankData(command, seatData, answerTime, rightQueNum);
                    handleRankMessage(bodyMsg);
                }

            }

            @Override
            public void onError(String message) {
                LogUtil.d(TAG, "---onError---" +message);
            }
        });
    }


    /**
     * Parses a rank body field by field. Entries that are not JSON objects are skipped, and
     * missing fields default to 0 or an empty string. After the list is published, the same parsed
     * list is scanned by rank type to pick the stage MVP.
     */
    private void handleRankMessage(JSONObject data) {
        String rankType = data.optString("rankType");
        RankInfoModel rankInfoModel = new RankInfoModel();
        //处理排行榜数据
        JSONArray rankData = data.optJSONArray("rankData");
        // rankData is set on rankInfoModel only inside the block below. The MVP branches further
        // down read the list back from the model, so they can find entries only when rankData was
        // non-empty.
        List rankDataList = new ArrayList();
        if (null != rankData && 0 != rankData.length()) {
            for (int rankDataIndex = 0; rankDataIndex < rankData.length(); rankDataIndex++) {
                JSONObject rankDataJson = rankData.optJSONObject(rankDataIndex);
                if (null != rankDataJson) {
                    RankModel rankModel = new RankModel();
                    // Each entry gets its own list, and an entry without studentList keeps it
                    // empty. The MVP checks below depend on getStudentList therefore never being
                    // null for entries parsed here.
                    List studentListData = new ArrayList();
                    rankModel.setRank(rankDataJson.optInt("rank"));
                    rankModel.setGroupId(rankDataJson.optInt("groupId"));
                    rankModel.setGroupName(rankDataJson.optString("groupName"));
                    rankModel.setGroupIcon(rankDataJson.optString("groupIcon"));
                    rankModel.setAnswerTime(rankDataJson.optInt("answerTime"));
                    rankModel.setTotalRightQueNum(rankDataJson.optInt("totalRightQueNum"));

                    //获取studentList数据
                    JSONArray studentArray = rankDataJson.optJSONArray("studentList");
                    if (null != studentArray && 0 != studentArray.length()) {
                        for (int stuIndex = 0; stuIndex < studentArray.length(); stuIndex++) {
                            JSONObject studentJson = studentArray.optJSONObject(stuIndex);
                            if (null != studentJson) {
                                RankModel.Stu student = new RankModel.Stu();
                                student.setStuId(studentJson.optInt("stuId"));
                                student.setStuName(studentJson.optString("stuName"));
                                student.setAvatar(studentJson.optString("avatar"));
                                student.setTotalWinTitle(studentJson.optString("totalWinTitle"));
                                student.setTotalWinPinYin(studentJson.optString("totalWinPinYin"));
                                student.setAnswerTime(studentJson.optInt("answerTime"));
                                student.setRightQueNum(studentJson.optInt("rightQueNum"));
                                student.setWrongQueNum(studentJson.optInt("wrongQueNum"));
                                studentListData.add(student);
                            }
                        }
                    }

                    // Entries keep the order of the server array, and no sorting happens on the
                    // rank field.
                    rankModel.setStudentList(studentListData);
                    rankDataList.add(rankModel);
                }

            }

            rankInfoModel.setRankType(rankType);
            rankInfoModel.setRankData(rankDataList);
            rankInfoModelLiveData.setValue(rankInfoModel);

        }
        // Finds the entry whose groupId equals the player's group id in AppGlobal and stops at the
        // first match. For example, with entries for groups 5 and 7 and an own group of "7", the
        // first student of group 7 becomes stage MVP. Without group info nothing is published.
        if ("GROUP_RANK".equals(rankType)) {
            //1.取得本组同学信息
            List<RankModel> rankDataList2 = rankInfoModel.getRankData();
            if (null != rankDataList2 && !rankDataList2.isEmpty()) {
                //2.遍历查找团团数据 因为该字段可能不存在 所以进行检查取
                for (RankModel rankModel : rankDataList2) {
                    // 如果存在团团数据值
                    if (AppGlobal.getInstance().getmGroupInfo() != null && rankModel.getGroupId() == Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                        List<RankModel.Stu> stuList = rankModel.getStudentList();
                        String rankModelString = GsonUtils.toJsonWithSerializeNulls(rankModel);
                        LogUtil.d(TAG, "---座位席业务数据---" + rankModelString);
                        if (!stuList.isEmpty() && stuList.size() > 0) {
                            //使用取得的数据
                            RankModel.Stu stu = stuList.get(0);
                            AppGlobal.getInstance().setStageMvpStuId(String.valueOf(stu.getStuId()));
                        }
                        //赋值
                        getGroupRankModel().setValue(rankModel);
                        break;
                    }
                }
            }
        } else if ("CHAMPION_RANK".equals(rankType)) {
            List<RankModel> rankDataList2 = rankInfoModel.getRankData();
            if (null != rankDataList2 && !rankDataList2.isEmpty()) {
                switch (AppGlobal.getInstance().getCourseStatusType()) {
                    case STUDY_ROOM:
                    case LIVE_CLASS:
                    case PLAYBACK:
                        //取第一个有学生的排行项的首位同学
                        exitloop:
                        for (RankModel rankModel : rankDataList2) {
                            List<RankModel.Stu> stuList = rankModel.getStudentList();
                            if (!stuList.isEmpty() && stuList.size() > 0) {
                                //使用取得的数据
                                RankModel.Stu stu = stuList.get(0);
                                getStageCData().setValue(String.valueOf(stu.getStuId()));
                                break exitloop;
                            }
                        }
                        break;
                    case RECORD_LESSON:
                        //2.遍历查找团团数据
                        exitloop:
                        for (RankModel rankModel : rankDataList2) {
                            // 如果存在团团数据值
                            if (AppGlobal.getInstance().getmGroupInfo() != null && rankModel.getGroupId() == Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                                List<RankModel.Stu> stuList = rankModel.getStudentList();
                                String rankModelString = GsonUtils.toJsonWithSerializeNulls(rankModel);
                                LogUtil.d(TAG, "---座位席业务数据---" + rankModelString);
                                //赋值
                                getGroupRankModel().setValue(rankModel);
                                if (!stuList.isEmpty() && stuList.size() > 0) {
                                    //使用取得的数据
                                    RankModel.Stu stu = stuList.get(0);
                                    AppGlobal.getInstance().setStageMvpStuId(String.valueOf(stu.getStuId()));
                                }
                                break exitloop;
                            }
                        }

                        break;
                }

            }
        }
    }

    /**
     * interactID is an inherited field that getRecodeData and handleCommitAnswerData also send, so
     * it is set here before any restored message is handled.
     */
    public void dealRevertMessage(InteractModel interactModel) {
        interactID = interactModel.getActId();
        pageID = InteractModelHelper.getPageID(interactModel);
        handRevertMessage(interactModel);
    }

    /**
     * A missing RevertInteractMessage or a null downMessage ends the restore silently. A non-empty
     * downMessage wins over the interaction list. Only the last interaction entry is checked, so a
     * history of START followed by ANSWER does not restore the start screen.
     */
    private void handRevertMessage(InteractModel interactModel) {
        //出错后 整个程序不会走下去
        RevertInteractMessage message = interactModel.getRevertInteractMessage();
        if (null == message) {
            PKGameLog.logD("dealRevertMessage", "error");
            return;
        }
        PKGameLog.logD("dealRevertMessage", "处理恢复消息(RevertInteractMessage message)  message =  " + InteractUtility.getLogString(message));
        // 1.判断 downMsg 是否为空
        if (null != message.downMessage) {
            boolean downMsgIsEmpty = message.downMessage.isEmpty();
            // 1.1 不为空 获取恢复数据
            if (!downMsgIsEmpty) {
                recoverInfo(message.downMessage);
            } else {
                // 1.2 downMsg 为空并且 interaction 最后一条为 START 时 执行开始界面
                if (null != message.interaction && message.interaction.size() > 0) {
                    int size = message.interaction.size();
                    JSONObject lastExchange = message.interaction.get(size - 1).bodyMessage;
                    String command = lastExchange.optString("command");
                    if ("START".equals(command)) {
                        recoverModuleStartMap(interactModel);
                    }
                }
            }
        }
    }

    private void recoverModuleStartMap(InteractModel interactModel) {
        revertStartGameInteractModel.setValue(interactModel);
    }

    /**
     * RANK takes priority, and when it is present ANSWER and STOP are not examined and
     * stopInteract is not set. When both ANSWER and STOP are present, STOP is checked later, so
     * stopInteract receives "STOP" even though the answer result was already restored.
     */
    private void recoverInfo(Map downMessage) {
        String isWhich = null;
        // 分两大类
        Map map = (Map) downMessage.get("RANK"); //RANK
        if (null != map) {
            revertRankType.setValue("Any");
            recoverPraiseInfo(map);
        } else {
            Map answerMap = (Map) downMessage.get("ANSWER");
            if (null != answerMap) {
                isWhich = "START";
                recoverAnswerInfo(answerMap);
            }
            Map stopMap = (Map) downMessage.get("STOP");
            if (null != stopMap) {
                isWhich = "STOP";
            }
        }
        if (null != isWhich) {
            getStopInteract().setValue(isWhich);
        }

    }

    /**
     * The ANSWER map from downMessage holds a nested "ANSWER" list of recorded messages, and only
     * a non-empty list is replayed.
     */
    private void recoverAnswerInfo(Map answerMap) {
        //恢复答题状态
        if (null != answerMap) {
            // 获取恢复的ANSWER答题过程数据
            List answerList = (List) answerMap.get("ANSWER");
            if (null != answerList && !answerList.isEmpty()) {
                sendAnswerLiveData(answerList);
            }
        }
    }

    /**
     * Only the most recent entry is used, because it reflects the final answer state. Its body
     * string is parsed as JSON first, so a malformed body is caught and logged, and then mapped
     * with Gson. An entry whose command is not ANSWER is ignored.
     */
    private void sendAnswerLiveData(List<Map> answerList) {
        //获取数据 进行LiveData通知
        PKGameLog.logD("sendAnswerLiveData", answerList.toString());
        if (!answerList.isEmpty()) {
            //只取最后那次请求的LiveData
            Map map = answerList.get(answerList.size() - 1);
            String body = (String) map.get("body");
            String command = (String) map.get("command");
            if ("ANSWER".equals(command)) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    AnswerResultModel resultModel = GsonUtils.parseJsonWithGson(jsonObject.toString(), AnswerResultModel.class);
                    if (null != resultModel) {
                        if (null != resultModel.queState) {
                            resultModel.queState.isEmpty();
                        }
                        answerInfoModel.setValue(resultModel);
                    }
                } catch (JSONException e) {
                    PKGameLog.logD("sendAnswerLiveData", "JSONException error");
                }
            }

        }
    }

    /**
     * Only one list is replayed, chosen in the order GROUP_RANK, CHAMPION_RANK, PK_RANK. For
     * example, a snapshot holding both PK_RANK and GROUP_RANK restores only GROUP_RANK.
     */
    private void recoverPraiseInfo(Map rankMap) {

        PKGameLog.logD("recover", "解析数据 downMessage");
        if (null != rankMap) {
            List pkRankList = (List) rankMap.get("PK_RANK");
            List championRankList = (List) rankMap.get("CHAMPION_RANK");
            List groupRankList = (List) rankMap.get("GROUP_RANK");
            if (null != groupRankList && !groupRankList.isEmpty()) {
                PKGameLog.logD("recover", "解析数据 GROUP_RANK" + groupRankList.toString());
                sendPraiseLiveData(groupRankList);
            } else if (null != championRankList && !championRankList.isEmpty()) {
                PKGameLog.logD("recover", "解析数据 CHAMPION_RANK" + championRankList.toString());
                sendPraiseLiveData(championRankList);
            } else if (null != pkRankList && !pkRankList.isEmpty()) {
                PKGameLog.logD("recover", "解析数据 PK_RANK" + pkRankList.toString());
                sendPraiseLiveData(pkRankList);
            }
        }
    }

    /**
     * 处理排行榜翻页控制
     *
     * @param data
     */
    public void dealPKRankControl(JSONObject data) {
        // Any control type other than turnPage, or a missing turnPageData, changes nothing. A
        // missing pageNum defaults to 1 and publishes 0; pageNum 3 publishes 2. This method also
        // runs for the first replayed "control" entry during recovery.
        String controlType = data.optString("controlType");
        boolean equals = TextUtils.equals(controlType, "turnPage");
        if (equals) {
            JSONObject turnPageData = data.optJSONObject("turnPageData");
            if (turnPageData != null) {
                int index = turnPageData.optInt("pageNum", 1);
                //index很奇怪 需要进行减一操作
                rankGroupIndex.setValue(index - 1);
            }
        }

    }

    private void sendPraiseLiveData(List<Map> rankMap) {
        //获取数据 进行LiveData通知
        if (!rankMap.isEmpty()) {
            // Entries are replayed in order. The first "stop" ends the replay, and only the first
            // "control" entry is applied. The first "start" with rankData publishes and returns, so
            // any entries after it are never read.
            boolean isControlCommand = false;
            for (Map map : rankMap) {
                // The rank type comes from each entry's command, not from a rankType field in the
                // body as in handleRankMessage.
                RankInfoModel rankInfoModel = new RankInfoModel();
                String command = (String) map.get("command");
                String type = (String) map.get("type");
                //取出body数据
                String body = (String) map.get("body");
                try {
                    // A body that is not valid JSON is logged in the catch below, and the loop
                    // moves on to the next entry.
                    JSONObject bodyJson = new JSONObject(body);
                    String action = bodyJson.optString("action");
                    if ("stop".equals(action)) {
                        return;
                    }
                    //////////////处理 controlType 逻辑////////////////
                    if ("control".equals(action) && !isControlCommand) {
                        isControlCommand = true;
                        dealPKRankControl(bodyJson);
                    }

                    if ("start".equals(action)) {
                        //处理排行榜数据
                        JSONArray rankData = bodyJson.optJSONArray("rankData");
                        // A "start" entry without rankData does not end the replay; later entries
                        // are still read.
                        if (null == rankData) {
                            continue;
                        }
                        //解析排行榜
                        List<RankModel> rankModelList = GsonUtils.parseJsonArrayWithGson(rankData.toString(), RankModel.class);
                        rankInfoModel.setAction(action);
                        rankInfoModel.setRankType(command);
                        rankInfoModel.setRankData(rankModelList);
                        rankInfoModelLiveData.setValue(rankInfoModel);
                        /**
                         * 获取MVP同学
                         */
                        if ("GROUP_RANK".equals(command)) {
                            //1.取得本组同学信息
                            List<RankModel> rankDataList2 = rankInfoModel.getRankData();
                            if (null != rankDataList2 && !rankDataList2.isEmpty()) {
                                //2.遍历查找团团数据 因为该字段可能不存在 所以进行检查取
                                for (RankModel rankModel : rankDataList2) {
                                    // 如果存在团团数据值
                                    if (AppGlobal.getInstance().getmGroupInfo() != null && rankModel.getGroupId() == Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                                        List<RankModel.Stu> stuList = rankModel.getStudentList();
                                        if (!stuList.isEmpty() && stuList.size() > 0) {
                                            //使用取得的数据
                                            RankModel.Stu stu = stuList.get(0);
                                            AppGlobal.getInstance().setStageMvpStuId(String.valueOf(stu.getStuId()));
                                        }
                                        //赋值
                                        getGroupRankModel().setValue(rankModel);

                                        break;
                                    }
                                }

                            }
                        }

                        // Unlike the live path, this branch ignores the course status and always
                        // takes the first student of the first entry that has students.
                        if ("CHAMPION_RANK".equals(command)) {
                            List<RankModel> rankDataList2 = rankInfoModel.getRankData();
                            if (null != rankDataList2 && !rankDataList2.isEmpty()) {
                                exitloop:
                                for (RankModel rankModel : rankDataList2) {
                                    List<RankModel.Stu> stuList = rankModel.getStudentList();
                                    if (!stuList.isEmpty() && stuList.size() > 0) {
                                        //使用取得的数据
                                        RankModel.Stu stu = stuList.get(0);
                                        getStageCData().setValue(String.valueOf(stu.getStuId()));
                                        break exitloop;
                                    }
                                }
                            }
                        }
                        // Returning here makes this first published "start" entry the final state
                        // of the replay.
                        return;
                    }
                } catch (JSONException e) {
                    PKGameLog.serverLog("recover", "解析数据 JSONException");
                }


            }


        }
    }


    /**
     * Ignores its argument and only signals that the game is about to start.
     */
    private void processModuleStartMap(JSONObject moduleStartMap) {
        getPreStart().setValue(true);
    }


    /**
     * Sends each answer with interactID, actTempId and the inherited interactStartTimestamp. No
     * LiveData is updated from the reply: code 200 is only logged, other codes are dropped, and
     * connection errors are ignored.
     */
    @Override
    protected void handleCommitAnswerData(GameAnswerModel answerModel) {
        //答题信息
        PKGameLogic.sendData(answerModel, interactID, actTempId, interactStartTimestamp, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                try {
                    // getInt throws when code is missing or not a number; the catch below only
                    // prints the stack trace.
                    int code = message.getBodyJson().getInt("code");
                    if (code == 200) {
                        PKGameLog.logD("sendMessage", "上报成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError connectError) {

            }
        });
    }


}
