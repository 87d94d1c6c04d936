/*
 * Reads typed values from the "ext" object and the "timestamp" field of an InteractModel's data
 * JSON, and builds and sends game answer submissions. Every getter swallows exceptions and falls
 * back to 0, "" or an empty object, so a missing key, a wrong type or a null model all give the
 * default value. The game path turns each question result into a JSON answer entry and hands the
 * whole submission to InteractAnswerPomeloLogic.commit under the given interaction type.
 */
package com.tormetra.lele.interact.base.utility;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.interact.game.NormalGameLog;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.util.List;

import org.json.JSONObject;

public class InteractModelHelper {




    //互动开始时间
    public static long getInteractStartTime(InteractModel interactModel) {
        // The server timestamp is returned as stored, and 0 is returned when it is missing or
        // cannot be read.
        long time= 0;//服务器时间戳
        try {
            time =  getInteractModelTimestamp(interactModel);
        } catch (Exception e) {
        }
        return time;
    }



     /*
    单题时间
    作答时间，游戏时间
     */
     public static  long getAnswerTime(InteractModel interactModel){
         long time= 0;
         try {
             JSONObject ext = getInteractModelExt(interactModel);
             if(ext !=null) {
                 // answerTime must be stored as a string; a numeric JSON value fails the cast and
                 // yields 0. For example, "30" gives 30 and 30 gives 0.
                 time = Long.parseLong((String) ext.get("answerTime"));
             }
         } catch (Exception e) {
         }
         return time;
     }


    /*
    倒计时显示标记
     */

    public static String  getCountdownDisplay(InteractModel interactModel){
        String countdownDisplay = "";
        try {
            JSONObject ext = getInteractModelExt(interactModel);
            if(ext !=null) {
                // JSONObject.get throws when the key is missing, and the cast throws for
                // non-strings, so both cases return "".
                countdownDisplay = (String) ext.get("countdownDisplay");
            }
        } catch (Exception e) {
        }
        return countdownDisplay;
    }


    public static String  getPersonalRankUp(InteractModel interactModel){
        String time = "";
        try {
            JSONObject ext = getInteractModelExt(interactModel);
            if(ext !=null) {
                // Reads "personalRankUp" the same way as countdownDisplay: any missing or
                // non-string value gives "".
                time = (String) ext.get("personalRankUp");
            }
        } catch (Exception e) {
        }
        return time;
    }

    /*
     语种
      */
    public static String  getLang(InteractModel interactModel){
        String time = "";
        try {
            JSONObject ext = getInteractModelExt(interactModel);
            if(ext !=null) {
                // Reads "lang" the same way as countdownDisplay: any missing or non-string value
                // gives "".
                time = (String) ext.get("lang");
            }
        } catch (Exception e) {
        }
        return time;
    }


    //语音互动的扩展参数
    public static JSONObject getVoiceExtParam(InteractModel interactModel){
         // Keys are copied in order, and a missing key throws and stops the copy. If "speechParam"
         // is absent, the result holds only voiceQuestionType.
         JSONObject jsonObject = new JSONObject();
          try {
              JSONObject ext = getInteractModelExt(interactModel);
              if(ext !=null) {
                  jsonObject.putOpt("voiceQuestionType",(String) ext.get("voiceQuestionType"));
                  jsonObject.putOpt("speechParam",(String) ext.get("speechParam"));
                  jsonObject.putOpt("answerTime",(String) ext.get("answerTime"));
              }
          } catch (Exception e){
              // Ignore
          }
         return jsonObject;
    }



     /*
    pageID,
     */
    public static String  getPageID(InteractModel interactModel){
        String pageID = "";
        try {
            JSONObject ext = getInteractModelExt(interactModel);
            if(ext !=null) {
                // Missing or non-string "pageId" returns "".
                pageID = (String) ext.get("pageId");
            }
        } catch (Exception e) {
        }
        return pageID;
    }


    /**
     * Returns null when data or "ext" is absent, or when "ext" is not an object, since
     * optJSONObject returns null for other types. A null model throws here, and each caller
     * catches it.
     */
    private static JSONObject getInteractModelExt(InteractModel interactModel){
       if(interactModel.getData() != null && interactModel.getData().has("ext")){
           return interactModel.getData().optJSONObject("ext");
       }
       return null;
    }

    private static long getInteractModelTimestamp(InteractModel interactModel){
        if(interactModel.getData() != null && interactModel.getData().has("timestamp")){
            // optLong gives 0 when the value cannot be read as a number.
            return interactModel.getData().optLong("timestamp");
        }
        return 0;
    }

    //把List<GameAnswerModel.QuestionResult>转成jsonArray,上报json时直接赋值就ok
    public static JsonArray getAnswerJsonArray(List<GameAnswerModel.QuestionResult> answerList){
        // Builds one entry per question result, skipping those whose status is "noAnswer". The
        // list must not be null, because isEmpty is called on it outside any try block.
        JsonArray answerListArray = new JsonArray();
        if(!answerList.isEmpty()){
            for (GameAnswerModel.QuestionResult questionResult: answerList
                 ) {
                JsonObject question = new JsonObject();
                question.addProperty("queId",questionResult.getQueId());
                question.addProperty("queType","special");
                question.addProperty("answer","");
                question.addProperty("answerTime",questionResult.getAnswerTime());
                GameAnswerModel.QuestionResult.AnswerResult ext = questionResult.getAnswerRes();

                // A result without answerRes is still added, but with no ext, score or realScore,
                // and with answer left as "".
                if(ext !=null){
                    // Status must be non-null, since equals is called on it directly.
                    if(ext.getStatus().equals("noAnswer")){
                        //未作答过的 不要提交
                        continue;
                    }
                    String progress =ext.getProgress();
                    JsonObject extObj = new JsonObject();
                    if(!TextUtils.isEmpty(progress)){
                        extObj.addProperty("progress",progress);
                    }
                    // answerError gives 0, answerRight gives 100, and any other status keeps -1.
                    // For example, answerRight writes 100 to both score and realScore.
                    int score = -1;
                    if("answerError".equals(ext.getStatus())){
                        score = 0;
                    }else if("answerRight".equals(ext.getStatus())){
                        score = 100;
                    }
                    // The raw answer data is copied only for type "default"; other types keep
                    // answer as "".
                    if("default".equals(ext.getType())){
                        question.addProperty("answer",ext.getData());
                    }
                    question.add("ext",extObj);
                    question.addProperty("score",score);//0错,100对,-1,未答
                    question.addProperty("realScore",score);//0错,100对,-1,未答
                }

                answerListArray.add(question);
            }
        }
        return  answerListArray;
    }


    /**
     * Builds the answer submission for a game and sends it over the long connection. A null model
     * yields an empty answerList, so the submission is sent without commit-side tracking.
     */
    public static void sendGameAnswer(final String InteractType,String interactID,long startTime,GameAnswerModel gameAnswerModel){
        JsonArray jsonArray = new JsonArray();
        String answerType ="";
        String replayCourseCount ="";
        if(gameAnswerModel!=null){
            answerType = gameAnswerModel.getAnswerType();
            replayCourseCount=gameAnswerModel.getHasReplayCount();
            jsonArray = getAnswerJsonArray(gameAnswerModel.getResult());
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("hasReplayCount",replayCourseCount);
        // Total time is measured in whole seconds from the synced clock, and a startTime of 0
        // gives 0. For example, with now = 1,000,000 ms and start = 940,000 ms, the total is 60.
        long totalAnswerTime = startTime==0? 0: (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()- startTime)/1000;
        ext.addProperty("totalAnswerTime",totalAnswerTime);


        JsonObject jsonObject = new JsonObject();
        // The send time is the synced clock value in milliseconds, stored as a string.
        jsonObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()+"");
        jsonObject.addProperty("actId",interactID);
        jsonObject.addProperty("answerType",answerType);
        jsonObject.add("answerList",jsonArray);
        jsonObject.add("ext",ext);

        // The callback here only logs: a 200 code logs success, and other codes are silently
        // ignored.
        InteractAnswerPomeloLogic.commit(jsonObject, InteractType,new PomeloConnectManager.IPostMessageCallback() {

            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                try {
                    JSONObject json = message.getBodyJson();
                    int code = json.getInt("code");
                    if (code == 200) {
                        //提交成功
                        NormalGameLog.serverLog("sendNormalGameAnswerMessage", "上报成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError pomeloConnectError) {
                NormalGameLog.serverLog("sendNormalGameAnswerMessage", "上报失败"+pomeloConnectError.name());
            }
        });

    }



}
