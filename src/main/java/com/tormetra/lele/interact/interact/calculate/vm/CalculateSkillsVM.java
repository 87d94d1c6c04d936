/*
 * Turns server messages and restore snapshots for the calculation ranking game into LiveData
 * values the game screen observes, and reports the user's answers. actTempId is set by
 * dealStartMessage or dealRevertMessage and is sent with each committed answer, so one of those
 * should run before answers are committed. dealRevertMessage rebuilds state after a reconnect:
 * with an empty downstream snapshot it can replay a START command, otherwise recoverInfo publishes
 * rank data, a CommandData, or personal data plus a START/STOP state. Every LiveData update uses
 * setValue, so these methods must run on the main thread.
 */
package com.tormetra.lele.interact.interact.calculate.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.interact.base.game.BaseGameVM;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CalculateRankData;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CommandData;
import com.tormetra.lele.interact.interact.calculate.compoment.model.PersonalCalculateRankDate;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesHelper;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculateSkillsVM extends BaseGameVM {

    /**
     * Activity template id passed with each answer; it stays null until a start or revert message
     * sets it.
     */
    public String actTempId;
    /**
     * Receives the whole InteractModel when a restore finds START as the last interaction command
     * and no saved module state.
     */
    private MutableLiveData<InteractModel> revertStartGameInteractModel = new MutableLiveData<>();   //用来启动
    private MutableLiveData<PersonalCalculateRankDate> pcrLiveDate = new MutableLiveData<>();  //个人数据
    private MutableLiveData<CalculateRankData> rankDateLiveData = new MutableLiveData<>();   //排名数据
    private MutableLiveData<CommandData> commandLiveDate = new MutableLiveData<>();   //command

    /**
     * Written only by the ANSWER branch of recoverInfo, with "START" or "STOP".
     */
    private MutableLiveData<String> stopInteract = new MutableLiveData<>();   //STOP


    public CalculateSkillsVM(Application application) {
        super(application);
    }

    public MutableLiveData<InteractModel> getRevertStartGameInteractModel() {
        return revertStartGameInteractModel;
    }

    public MutableLiveData<PersonalCalculateRankDate> getPcrLiveDate() {
        return pcrLiveDate;
    }

    public MutableLiveData<CalculateRankData> getRankDateLiveData() {
        return rankDateLiveData;
    }

    public MutableLiveData<CommandData> getCommandLiveDate() {
        return commandLiveDate;
    }

    public MutableLiveData<String> getStopInteract() {
        return stopInteract;
    }

    @Override
    protected void handleCommitAnswerData(GameAnswerModel gameAnswerModel) {
        // Interaction id and start timestamp come from the base view model. Both callbacks only
        // log, so a failed report is not retried here.
        CalculateAssesHelper.sendData(gameAnswerModel, interactID, actTempId, interactStartTimestamp, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {  //服务器已经收到上报的答案
                try {
                    JSONObject jsonObject = message.getBodyJson();
                    // Success is recognised only by code 200; a missing code makes getInt throw,
                    // and the catch below swallows it.
                    if (jsonObject.getInt("code") == 200) {
                        CalculateAssesLog.logD("sendMessage", "上报成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError code) {
                CalculateAssesLog.logD("sendMessage", "上报失败 code= " + code);
            }
        });
    }

    public void dealStartMessage(InteractModel interactModel) {
        actTempId = interactModel.getActTempId();
    }

    public void dealPersonalMessage(JSONObject map) {
        // The JSONObject is turned back into text so Gson can map it onto
        // PersonalCalculateRankDate before it is posted.
        String body = map.toString();
        if (!TextUtils.isEmpty(body)) {
            PersonalCalculateRankDate pcr = GsonUtils.parseJsonWithGson(body, PersonalCalculateRankDate.class);
            CalculateAssesLog.logE("CalculateAssesLog", " pcr == " + pcr.toString());
            pcrLiveDate.setValue(pcr);
        }
    }

    public void dealRankMessage(InteractModel interactModel) {
    }

    public void dealRevertMessage(InteractModel interactModel) {
        actTempId = interactModel.getActTempId();
        handRevertMessage(interactModel);
    }

    private void handRevertMessage(InteractModel interactModel) {
        RevertInteractMessage revertMessage = interactModel.getRevertInteractMessage();
        if (revertMessage == null) {
            CalculateAssesLog.logD("处理恢复", "error");
            return;
        }
        // A null downMessage skips module restoring entirely; an empty one means no module state
        // was saved, so only the last interaction entry is checked for a START command.
        if (revertMessage.downMessage != null) {
            if (revertMessage.downMessage.isEmpty()) {
                if (revertMessage.interaction != null && revertMessage.interaction.size() > 0) {
                    // Only the newest entry counts: with three entries, index 2 is read.
                    JSONObject object = revertMessage.interaction.get(revertMessage.interaction.size() - 1).bodyMessage;
                    String command = object.optString("command");
                    if ("START".equals(command)) {
                        recoverModuleStartMap(interactModel);
                    }
                }
            } else {
                recoverInfo(revertMessage.downMessage);  //恢复各个模块上次的状态
            }
        }
        // This check only logs; an answer without STOP changes no state.
        if (isAnswer(revertMessage)) {
            CalculateAssesLog.logD("处理恢复", "已经作答后、没有STOP");
        }
    }


    /**
     * The branches are exclusive and tried in the order RANK, STOP, ANSWER, so a RANK section
     * holding CALCULATE_RANK wins even when STOP or ANSWER data is also present. Each section is a
     * map keyed by its own name again, whose list entries carry a JSON string under "body"; only
     * the first entry is read.
     */
    private void recoverInfo(Map downRevertMessage) {
        if (downRevertMessage != null) {
            Map map = (Map) downRevertMessage.get("RANK");
            // These flags never change here, so the RANK branch posts CommandData(true, false) and
            // the STOP branch posts CommandData(true, true).
            boolean isStop = true;  //是否处于停止状态
            boolean isQuit = false;
            Map stopData = (Map) downRevertMessage.get("STOP");
            Map answerMap = (Map) downRevertMessage.get("ANSWER");
            if ((map != null) && (map.get("CALCULATE_RANK") != null)) {
                List list = (List) map.get("CALCULATE_RANK");
                if ((list != null) && (list.size() > 0)) {
                    Map infoMap = (Map) list.get(0);
                    String body = (String) infoMap.get("body");
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String action = jsonObject.optString("action");
                        // An action of start or control republishes the nested rankData; any other
                        // or absent action is restored as a stopped game.
                        if ("start".equals(action) || "control".equals(action)) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("rankData");
                            dealRankDate(jsonObject1);
                        } else {
                            recoverModuleStopMap(isStop, isQuit);
                        }
                        CalculateAssesLog.logD("recoverInfo", "action == " + action);
                    } catch (JSONException e) {
                        CalculateAssesLog.logE("recoverInfo", "JSONException");
                        rankDateLiveData.setValue(null);
                    }
                }
            } else if ((stopData != null) && (stopData.get("STOP") != null)) {
                recoverModuleStopMap(isStop, !isQuit);
            } else if ((answerMap != null) && (answerMap.get("ANSWER") != null)) {
                List answerList = (List) answerMap.get("ANSWER");
                if ((answerList != null) && (answerList.size() > 0)) {
                    Map userMap = (Map) answerList.get(0);
                    String body = (String) userMap.get("body");
                    if (!TextUtils.isEmpty(body)) {
                        PersonalCalculateRankDate pcr = GsonUtils.parseJsonWithGson(body, PersonalCalculateRankDate.class);
                        pcrLiveDate.setValue(pcr);
                        String state = "STOP";
                        // This branch is reached only when the STOP check above failed, so this
                        // condition holds and the posted state is START.
                        if ((stopData == null || stopData.get("STOP") == null)) {
                            state = "START";
                        }
                        getStopInteract().setValue(state);
                    }
                }
            }
        }
    }

    /**
     * True when the upstream snapshot holds a non-empty list under ANSWER inside the ANSWER
     * section; a cast failure on an unexpected shape is caught and yields false.
     */
    private boolean isAnswer(RevertInteractMessage revertMessage) {
        try {
            if (revertMessage.upMessage != null) {
                Map answerMap = (Map) revertMessage.upMessage.get("ANSWER");
                if (answerMap != null) {
                    List answerList = (List) answerMap.get("ANSWER");
                    if ((answerList != null) && (answerList.size() > 0)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void recoverModuleStartMap(InteractModel interactModel) {
        revertStartGameInteractModel.setValue(interactModel);
    }

    /**
     * isStop and isQuit are carried unchanged in CommandData for command observers.
     */
    private void recoverModuleStopMap(boolean isStop, boolean isQuit) {
        CommandData commandData = new CommandData(isStop, isQuit);
        commandLiveDate.setValue(commandData);
    }

    /**
     * Also used by recoverInfo during restore. A null object clears the rank data; otherwise its
     * JSON text is parsed into CalculateRankData and posted.
     */
    public void dealRankDate(JSONObject rankBodyMap) {
        if(rankBodyMap ==null){
            rankDateLiveData.setValue(null);
            return;
        }
        CalculateRankData calculateRankData = GsonUtils.parseJsonWithGson(rankBodyMap.toString(), CalculateRankData.class);
        rankDateLiveData.setValue(calculateRankData);
    }
}
