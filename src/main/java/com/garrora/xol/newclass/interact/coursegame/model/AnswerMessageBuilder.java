/*
 * Builds the Gson JSON bodies that report course-game results. buildMessage turns a list of
 * per-question results into an answerList plus an ext block, and buildScoreMessage wraps an earned
 * score and its star type into an excitation block. Both stamp the message with the device clock
 * through System.currentTimeMillis.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;

import java.util.ArrayList;

public class AnswerMessageBuilder {

    public static JsonObject buildMessage(ArrayList<AnswerModel.AnswerItemResult> diffAnswer, String checkcount, String actId, String info) {
        JsonObject msg = new JsonObject();
        msg.addProperty("timestamp", System.currentTimeMillis());
        msg.addProperty("actId", actId);

        JsonObject ext = new JsonObject();
        //总关卡数
        ext.addProperty("checkPointCount", checkcount);
        ext.addProperty("info", info);
        //时间戳
        msg.addProperty("timestamp", System.currentTimeMillis());
        msg.add("ext", ext);

        JsonArray list = new JsonArray();
        // Each result becomes one answerList entry, so an empty input list yields an empty array.
        for (AnswerModel.AnswerItemResult result : diffAnswer) {
            JsonObject obj = new JsonObject();
            obj.addProperty("queId", result.getId());
            obj.addProperty("queType", "interactionGame");
            obj.addProperty("answer", result.getAnswer_num());
            // The score comes from the result text: "answer_right" gives 100, the other known
            // states give 0, and unrecognised text gives -1.
            obj.addProperty("score", AnswerResult.getAnswerByDesc(result.getAnswer_res()).getI());
            obj.addProperty("answerTime", result.getAnswer_time());
            list.add(obj);
        }

        msg.add("answerList", list);

        return msg;
    }


    public static JsonObject buildScoreMessage(int score, String stars, String actId, String id, IncentiveBundle.AnswerResult result) {
        JsonObject excitation = new JsonObject();
        excitation.addProperty("type", stars);
        excitation.addProperty("value", score);

        JsonObject msg = new JsonObject();
        msg.addProperty("timestamp", System.currentTimeMillis());
        msg.addProperty("queId", id);
        msg.addProperty("actId", actId);
        // excitationDesc is written only for an actual answer; a null result or NoAnswer leaves
        // the excitation with just type and value.
        if (result != null && !IncentiveBundle.AnswerResult.NoAnswer.equals(result)) {
            String msgdesc = "";
            switch (result){
                case Correct:
                    msgdesc="right";
                    break;
                case Error:
                    // An Error result still reports "right" when points were awarded, so score 5
                    // gives "right" and score 0 gives "wrong".
                    msgdesc = score>0?"right":"wrong";
                    break;
                case Complete:
                    msgdesc="complete";
                    break;
                default:
                    msgdesc = "";
                    break;
            }
            excitation.addProperty("excitationDesc", msgdesc);
        }
        msg.add("excitation", excitation);
        return msg;
    }

}
