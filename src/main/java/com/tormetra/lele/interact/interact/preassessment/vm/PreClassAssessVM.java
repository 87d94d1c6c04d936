/*
 * Holds the pre-class assessment game state and turns live, recorded-lesson and recovery data into
 * rank lists for the page. Each of the three paths ends in handleTop, which sorts entries by order
 * and publishes places one to five, places six to ten and the current student's entry through
 * LiveData. Answers are reported one at a time through PreClassAssesHelper, and dealStartMessage
 * sets the actTempId that each report passes along. Recovery either replays the start model or
 * rebuilds the rank from the RANK downstream message.
 */
package com.tormetra.lele.interact.interact.preassessment.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;
import com.tormetra.lele.interact.interact.preassessment.compoment.logic.PreClassAssesHelper;
import com.tormetra.lele.interact.interact.preassessment.compoment.logic.PreClassAssesLog;
import com.tormetra.lele.interact.interact.preassessment.compoment.model.UserRankInfoBean;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreClassAssessVM extends BaseGameVM {

    String TAG = "PreClassAssessVM";
    /**
     * Set to true on every handleTop call, even for an empty list, and also during recovery when
     * rank data is missing, so it flags that rank handling ran rather than carrying a result.
     */
    private MutableLiveData<Boolean> rankLiveData = new MutableLiveData<>();
    private MutableLiveData<List<UserRankInfoBean>> top5LiveData = new MutableLiveData<>();
    /**
     * Despite its name, this holds only places six to ten, and it keeps its old value when fewer
     * than five entries arrive.
     */
    private MutableLiveData<List<UserRankInfoBean>> top10LiveData = new MutableLiveData<>();
    /**
     * The current student's entry, matched by stuId; it keeps its old value when the student is
     * not in the list.
     */
    private MutableLiveData<UserRankInfoBean> myInfoLiveData = new MutableLiveData<>();
    /**
     * Set to "pause" during recovery when a start rank message carries no rank data.
     */
    private MutableLiveData<String> revertGameStatue = new MutableLiveData<>();

    public String actTempId;

    /**
     * Receives the whole recovered model when recovery finds no downstream messages and the last
     * interaction command is START.
     */
    private MutableLiveData<InteractModel> revertStartGameInteractModel = new MutableLiveData<>();

    public PreClassAssessVM(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getRankLiveData() {
        return rankLiveData;
    }

    public MutableLiveData<List<UserRankInfoBean>> getTop5LiveData() {
        return top5LiveData;
    }

    public MutableLiveData<List<UserRankInfoBean>> getTop10LiveData() {
        return top10LiveData;
    }

    public MutableLiveData<UserRankInfoBean> getMyInfoLiveData() {
        return myInfoLiveData;
    }

    public MutableLiveData<InteractModel> getRevertStartGameInteractModel() {
        return revertStartGameInteractModel;
    }

    public MutableLiveData<String> getRevertGameStatue() {
        return revertGameStatue;
    }

    /**
     * 单题上报
     *
     */
    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {

        // The callback only logs success when the response body code is 200; other codes, a
        // missing code (its exception is caught) and connection errors are all ignored, so a
        // report is not retried here.
        PreClassAssesHelper.sendData(gameAnswerModel, interactID, actTempId, interactStartTimestamp,
                new PomeloConnectManager.IPostMessageCallback() {
                    @Override
                    public void haveResponseMessage(PomeloMessage.Message response) {
                        try {
                            JSONObject object = response.getBodyJson();
                            if (object.getInt("code") == 200) {
                                //成功
                                PreClassAssesLog.logD("sendMessage", "上报成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void connectError(EPomeloConnectError errorType) {
                    }
                });
    }

    /**
     * 处理开始消息，记录互动模板编号
     */
    public void dealStartMessage(InteractModel interactModel) {

        // Stored so later answer reports carry this interaction template id.
        actTempId = interactModel.getActTempId();

        boolean isRecord = AppGlobal.getInstance().getCourseStatusType().isRecordLesson();

        // For recorded lessons, the value stored under the template id is overwritten with an
        // empty string, so the restarted interaction starts from an empty record.
        if (isRecord) {
            //录播课重新开始时清空该互动的记录
            MMKVUtils.Companion.getInstance().put(interactModel.getActTempId(), "");
        }

    }

    public void dealRankMessage(JSONObject message) {

        // A null message returns without touching any LiveData, unlike an empty rank list, which
        // still sets rankLiveData.
        if (message == null) {
            LogUtil.e(TAG, "dealRankMessage error");
            return;
        }

        handleRankMessage(message);
    }

    /**
     * 处理录播数据
     *
     * @param data
     */
    public void handleRecordData(String data) {
        // Recorded lessons have no server ranking, so a one-entry list is built from the answers
        // held in PreClassAssesHelper.curAnswerJsonArray and the student info in data.
        List<UserRankInfoBean> list = processPreClassAssessment(PreClassAssesHelper.curAnswerJsonArray, data);
        handleTop(list);
    }

    private List<UserRankInfoBean> processPreClassAssessment(JsonArray curAnswerJsonArray, String data) {

        // Every element counts toward the question total, including elements skipped below because
        // they are not objects.
        int totalQueCount = curAnswerJsonArray.size();
        int rightCount = 0;
        int answerTimeTotal = 0;
        for (int i = 0; i < totalQueCount; i++) {
            JsonElement obj = curAnswerJsonArray.get(i);
            if (obj == null || !obj.isJsonObject()) {
                continue;
            }
            JsonElement score = obj.getAsJsonObject().get("score");
            JsonElement answerTime = obj.getAsJsonObject().get("answerTime");
            // A question counts as right only when its score is exactly 100; any partial score
            // counts as wrong.
            if (score != null && score.isJsonPrimitive() && score.getAsInt() == 100) {
                rightCount++;
            }
            if (answerTime != null && answerTime.isJsonPrimitive()) {
                answerTimeTotal += answerTime.getAsInt();
            }
        }

        UserRankInfoBean userRankInfoBean = new UserRankInfoBean();

        populateUserRankInfoBean(userRankInfoBean, data);


        // The order is fixed at 1 because the list holds only this student.
        userRankInfoBean.setOrder(1);
        userRankInfoBean.setAnswerTime(answerTimeTotal);
        userRankInfoBean.setRightQueNum(rightCount);
        userRankInfoBean.setTotalQueCount(totalQueCount);

        if (totalQueCount != 0) {
            // The percentage is rounded half up to a whole number. For example, 2 right out of 3
            // gives 200/3 = 66.67, shown as 67%, and zero questions gives 0% without dividing.
            BigDecimal rightRate = new BigDecimal(rightCount)
                    .multiply(new BigDecimal(100))
                    .divide(new BigDecimal(totalQueCount), 0, RoundingMode.HALF_UP);
            userRankInfoBean.setRightRate(rightRate + "%");
        } else {
            userRankInfoBean.setRightRate("0%");
        }

        List<UserRankInfoBean> list = new ArrayList<>();
        list.add(userRankInfoBean);
        return list;
    }

    /**
     * 转换录播数据，给自己的排行信息实体类赋值
     *
     * @param userRankInfoBean
     * @param data
     */
    private void populateUserRankInfoBean(UserRankInfoBean userRankInfoBean, String data) {

        // Empty or null data leaves the student and title fields unset, while the caller still
        // fills in the counts and rate.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // If the data fails to parse, the error is logged to the server and the bean keeps no
        // student info.
        try {
            JSONObject jb = new JSONObject(data);

            // The opt lookups return null for a missing section, which skips its fields, and 0 or
            // an empty string for a missing key.
            JSONObject statistics = jb.optJSONObject("statistics");
            JSONObject stuInfo = jb.optJSONObject("stuInfo");
            if (stuInfo != null) {
                userRankInfoBean.setStuId(stuInfo.optInt("stuId"));
                userRankInfoBean.setAvatar(stuInfo.optString("avatar"));
                userRankInfoBean.setStuName(stuInfo.optString("stuName"));
            }

            if (statistics != null) {
                userRankInfoBean.setTotalWinTitle(statistics.optString("totalWinTitle"));
                userRankInfoBean.setTotalWinPinYin(statistics.optString("totalWinPinYin"));
            }

        } catch (JSONException e) {
            PreClassAssesLog.serverLog(TAG, "录播-课前测数据处理异常: " + e.getMessage());
        }
    }

    /**
     * 处理榜单数据，live数据传到页面 top5LiveData，top10LiveData
     *
     * @param data
     */
    private void handleRankMessage(JSONObject data) {
        String rankType = data.optString("rankType");
        String actId = data.optString("actId");
        String action = data.optString("action");

        JSONArray rankData = data.optJSONArray("rankData");
        List<UserRankInfoBean> dataList = new ArrayList<>();
        if (rankData != null && rankData.length() != 0) {
            for (int i = 0; i < rankData.length(); i++) {
                JSONObject item = rankData.optJSONObject(i);
                // Non-object items are skipped, and missing fields become 0 or empty strings.
                if (item != null) {
                    UserRankInfoBean userInfo = new UserRankInfoBean();
                    userInfo.setOrder(item.optInt("order"));
                    userInfo.setStuId(item.optInt("stuId"));
                    userInfo.setAvatar(item.optString("avatar"));
                    userInfo.setStuName(item.optString("stuName"));
                    userInfo.setTotalWinTitle(item.optString("totalWinTitle"));
                    userInfo.setTotalWinPinYin(item.optString("totalWinPinYin"));
                    userInfo.setAnswerTime(item.optInt("answerTime"));
                    userInfo.setRightQueNum(item.optInt("rightQueNum"));
                    userInfo.setTotalQueCount(item.optInt("totalQueCount"));
                    userInfo.setRightRate(item.optString("rightRate"));

                    dataList.add(userInfo);
                }
            }
        }

        // This runs even when the list is empty, so the page still receives the rankLiveData
        // signal.
        handleTop(dataList);
    }

    /**
     * 传递排行信息
     *
     * @param dataList
     */
    private void handleTop(List<UserRankInfoBean> dataList) {

        // This is set before the empty check, so an empty ranking still notifies the page.
        rankLiveData.setValue(true);

        if (dataList.size() == 0) {
            return;
        }

        // Sorts the caller's list in place by ascending server order; Collections.sort is stable,
        // so entries with equal order keep their arrival order.
        Collections.sort(dataList, (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));

        int size = dataList.size();

        // Both slices are subList views of the sorted list. For example, 7 entries give places one
        // to five from indices 0 to 4 and places six to ten from indices 5 to 6.
        List<UserRankInfoBean> top5 = size >= 5 ? dataList.subList(0, 5) : dataList.subList(0, size);
        // Exactly five entries publish an empty list for places six to ten; fewer than five leave
        // top10LiveData unchanged.
        if (size >= 5) {
            List<UserRankInfoBean> top6_10;
            if (dataList.size() >= 10) {
                top6_10 = dataList.subList(5, 10);
            } else {
                top6_10 = dataList.subList(5, size);
            }
            top10LiveData.setValue(top6_10);
            PreClassAssesLog.serverLog("TOP(6-10)", "-6-10:" + GsonUtils.toJsonArrayWithSerializeNulls(top6_10));
        }

        top5LiveData.setValue(top5);
        PreClassAssesLog.serverLog("TOP(5)", "-5:" + GsonUtils.toJsonArrayWithSerializeNulls(top5));

        for (UserRankInfoBean item : dataList) {
            // The whole list is searched, not just the first ten, and the first stuId match wins.
            // When there is no user info or no match, myInfoLiveData is left unchanged.
            if (item != null && AppGlobal.getInstance().getUserInfo() != null && item.getStuId() == AppGlobal.getInstance().getUserInfo().stuId) {
                //将自己的数据存出来
                myInfoLiveData.setValue(item);
                break;
            }
        }
    }

    /**
     * 处理恢复消息
     */
    public void dealRevertMessage(InteractModel interactModel) {
        // The page id is stored before recovery, so later handling sees the recovered page.
        pageID = InteractModelHelper.getPageID(interactModel);
        handRevertMessage(interactModel);
    }

    private void handRevertMessage(InteractModel interactModel) {

        // 恢复部分
        RevertInteractMessage message = interactModel.getRevertInteractMessage();
        if (message == null) {
            PreClassAssesLog.logD("处理恢复", "error");
            return;
        }

        PreClassAssesLog.logD("处理恢复", "消息(message) " + InteractUtility.getLogString(message));

        // A null downMessage skips recovery entirely. An empty map means the reconnect returned no
        // downstream messages, so only the latest interaction command decides what to restore.
        Map downMessage = message.downMessage;
        if (downMessage != null) {
            if (downMessage.isEmpty()) { //下拉消息重连无消息
                if (message.interaction != null && message.interaction.size() > 0) {
                    // Only the last interaction entry is checked, and only START replays the start
                    // model.
                    String command = message.interaction.get(message.interaction.size() - 1).bodyMessage.optString("command");
                    if ("START".equals(command)) {
                        recoverModuleStartMap(interactModel);
                    }
                }
            } else {
                recoverInfo(downMessage);
            }
        }
    }

    /**
     * 恢复开始消息
     */
    private void recoverModuleStartMap(InteractModel interactModel) {
        revertStartGameInteractModel.setValue(interactModel);
    }

    /**
     * 恢复排行信息
     *
     * @param downmessage
     */
    private void recoverInfo(Map downmessage) {
        // Rank recovery reads downMessage["RANK"]["PRE_CLASS_TEST_RANK"], a list of maps whose
        // "body" value is a JSON string.
        Map RANKmap = (Map) downmessage.get("RANK");
        if (RANKmap != null) {
            recoverRankInfo(RANKmap);
        }
    }

    private void recoverRankInfo(Map RANKmap) {

        List<Map> PRE_CLASS_TEST_RANKList = (List<Map>) RANKmap.get("PRE_CLASS_TEST_RANK");
        sendLiveData(PRE_CLASS_TEST_RANKList);
    }

    private void sendLiveData(List<Map> PRE_CLASS_TEST_RANKList) {

        if (PRE_CLASS_TEST_RANKList == null || PRE_CLASS_TEST_RANKList.isEmpty()) {
            return;
        }

        // Entries are handled in list order; those whose body fails to parse or whose action is
        // not "start" are skipped.
        for (Map item : PRE_CLASS_TEST_RANKList) {

            String bodyDataString = (String) item.get("body");
            JSONObject body = null;
            try {
                body = new JSONObject(bodyDataString);
            } catch (JSONException e) {
                PreClassAssesLog.serverLog("recover", "解析数据 JSONException");
                continue;
            }

            String action = body.optString("action");
            if (!"start".equals(action)) {
                continue;
            }

            JSONArray rankData = body.optJSONArray("rankData");
            // A start message without rank data puts the game in the pause state, flags
            // rankLiveData and stops the loop, so later entries are not read.
            if (rankData == null || rankData.length() == 0) {
                PreClassAssesLog.serverLog("recover", "下行消息rankData == null");
                //此处要APP数据恢复暂停状态
                revertGameStatue.setValue("pause");
                rankLiveData.setValue(true);
                break;
            }
            // Each start message with rank data republishes through handleTop, so the last such
            // message processed decides the final top lists.
            List<UserRankInfoBean> list = GsonUtils.parseJsonArrayWithGson(rankData.toString(), UserRankInfoBean.class);

            PreClassAssesLog.serverLog("下行消息", "rankData size = " + list.size() + GsonUtils.toJsonArrayWithSerializeNulls(list));
            handleTop(list);
        }
    }
}
