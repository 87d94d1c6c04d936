/*
 * Builds the answer message for the calculation ranking game and commits it through the pomelo
 * answer channel, which reports the outcome to the given callback. The body carries the activity
 * ids, the answer type, the answers converted to JSON and an ext object holding the total answer
 * time. It is also written to the server log before it is sent.
 */
package com.tormetra.lele.interact.interact.calculate.logic;

import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

import java.util.List;

public class CalculateAssesHelper {

    public static void sendData(GameAnswerModel gameAnswerModel, String actId,String actTempId, long startTime, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        List<GameAnswerModel.QuestionResult> questionResults = gameAnswerModel.getResult();

        // A startTime of 0 reports 0 seconds. Otherwise the elapsed milliseconds are divided by
        // 1000 with truncation, so a start of 10,000 and a current time of 25,500 give 15.
        long timeDiff = 0;
        if (startTime != 0) {
            timeDiff = (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - startTime)/1000;
        }

        JsonObject ext = new JsonObject();
        ext.addProperty("totalAnswerTime", timeDiff);

        JsonObject msgBody = new JsonObject();
        // The timestamp is sent as a string and is read from the timer a second time, so it can be
        // slightly later than the time used for totalAnswerTime.
        msgBody.addProperty("timestamp",""+ SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        msgBody.addProperty("actId",actId);
        msgBody.addProperty("actTempId",actTempId);
        msgBody.addProperty("answerType",gameAnswerModel.getAnswerType());
        msgBody.add("answerList", InteractModelHelper.getAnswerJsonArray(questionResults));
        msgBody.add("ext", ext);
        CalculateAssesLog.serverLog("学生作答","上报数据" + msgBody);
        InteractAnswerPomeloLogic.commit(msgBody, InteractEventType.CALCULATE_RANK_GAME.getType(), iPostMessageCallback);
    }
}
