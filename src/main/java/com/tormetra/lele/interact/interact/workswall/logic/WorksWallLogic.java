/*
 * Builds the two works-wall messages a student sends and hands them to
 * InteractAnswerPomeloLogic.commit under the WORKS_WALL type. sendMyWorksMessage takes one
 * question entry from the game answer model and sets its answers to the uploaded image URL. It
 * adds an ext block with the image token, the replay count and the seconds elapsed since the
 * interaction started. sendLikeMessage sends a "like" comment from the current user to one
 * student, using the "COMMENT" subtype. Both stamp the message with the synced clock and keep no
 * state between calls.
 */
package com.tormetra.lele.interact.interact.workswall.logic;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallAnswerResultFinder;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

public class WorksWallLogic {
    /**
     * 提交作业
     */
    public static void sendMyWorksMessage(String interactID, GameAnswerModel gameAnswerModel, String imageUrl, String imageToken, long interactStartTime, PomeloConnectManager.IPostMessageCallback postMessageCallback) {
        // answerList stays empty when the model is null or no question entry matches; the message
        // is still sent, with an empty answerType and replay count.
        JsonArray answerList = new JsonArray();
        String hasReplayCount = "";
        String answerType = "";
        if (gameAnswerModel != null) {
            answerType = gameAnswerModel.getAnswerType();
            hasReplayCount = gameAnswerModel.getHasReplayCount();
            JsonArray jsonArray = InteractModelHelper.getAnswerJsonArray(gameAnswerModel.getResult());
            GameAnswerModel.QuestionResult questionResult = WorksWallAnswerResultFinder.find(gameAnswerModel.getResult());
            if (questionResult != null) {
                // Scans from the end and stops at the first hit, so among entries sharing a queId
                // the last one is sent; an entry without "queId" makes get(...) return null and
                // throw on getAsString.
                for (int i = jsonArray.size() - 1; i >= 0; i--) {
                    JsonObject questsobject = jsonArray.get(i).getAsJsonObject();
                    String queId = questsobject.get("queId").getAsString();
                    if (questionResult.getQueId().equals(queId)) {
                        answerList.add(questsobject);
                        break;
                    }
                }
            }
        }
        if (answerList.size() > 0) {
            // Only one element can be here, and it is a JsonObject because only getAsJsonObject
            // results are added above.
            JsonObject answerItem = (JsonObject) answerList.get(0);
            JsonArray answerArr = new JsonArray();
            answerArr.add(imageUrl);
            // Whatever answers the entry carried are replaced by a one-element array holding
            // imageUrl.
            answerItem.add("answers", answerArr);
            if (gameAnswerModel != null && gameAnswerModel.getGameOver() != null) {
                String answerAllTime = gameAnswerModel.getGameOver().getAnswerAllTime();
                // The total answer time is copied only when it is present and not "0", so an entry
                // otherwise keeps any answerTime it already had.
                if (!TextUtils.isEmpty(answerAllTime) && !"0".equals(answerAllTime)) {
                    answerItem.addProperty("answerTime", answerAllTime);
                }
            }
        }

        JsonObject ext = new JsonObject();
        ext.addProperty("token", imageToken);
        ext.addProperty("hasReplayCount", hasReplayCount);

        // Elapsed time is in whole seconds, truncated: a start at 10000 ms and a current time of
        // 73500 ms give 63500 / 1000 = 63; a start time of 0 means unknown and sends 0.
        long answerTime = 0;
        if (interactStartTime != 0) {
            long currTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            answerTime = (currTime - interactStartTime) / 1000;
        }
        ext.addProperty("totalAnswerTime", answerTime);

        JsonObject answerObject = new JsonObject();
        // The timestamp is sent as a decimal string, not a number.
        answerObject.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        answerObject.addProperty("actId", interactID);
        answerObject.addProperty("answerType", answerType);
        answerObject.add("answerList", answerList);
        answerObject.add("ext", ext);

        // Uses the commit overload without a subtype; likes below pass "COMMENT" instead.
        InteractAnswerPomeloLogic.commit(answerObject, InteractEventType.WORKS_WALL.getType(), postMessageCallback);
    }

    /**
     * 点赞
     */
    public static void sendLikeMessage(String interactID, int groupId, String stuId, PomeloConnectManager.IPostMessageCallback postMessageCallback) {
        JsonObject commentObj = new JsonObject();
        commentObj.addProperty("timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        commentObj.addProperty("actId", interactID);
        commentObj.addProperty("comment", "like");
        // HandleAnswerManager.handleStuCommentMessage drops incoming likes whose fromStuId equals
        // the current user, so the sender does not count its own like twice.
        commentObj.addProperty("fromStuId", AppGlobal.getInstance().getUserInfo().stuId);
        // The group id goes out as a string; the receiver reads it back with optInt, which parses
        // numeric strings.
        commentObj.addProperty("toStuGroupId", groupId + "");
        commentObj.addProperty("toStuId", stuId);
        InteractAnswerPomeloLogic.commit(commentObj, InteractEventType.WORKS_WALL.getType(), "COMMENT", postMessageCallback);
    }


}
