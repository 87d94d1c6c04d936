/*
 * Builds the two JSON messages the card feature sends: a prepare message for an activity and an
 * answer message for the chosen card. Both put the current SyncTimerManager time in milliseconds,
 * as a string, and the activity id at the top level, with extra fields nested under ext. Neither
 * method keeps state, so each call builds a fresh object.
 */
package com.garrora.xol.newclass.interact.epointcard.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardBean;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.Map;

public class EPointDataHandler {

    /**
     * 生成 准备消息
     */
    public static JsonObject getPreJsonMessage(Map<String, String> result, String actId, String actTempId) {
        // Each entry of result becomes a string property of ext with its key and value unchanged,
        // so an empty map yields an empty ext object.
        JsonObject info = new JsonObject();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            info.addProperty(entry.getKey(), entry.getValue());
        }
        JsonObject messageInfo = new JsonObject();
        // Appending an empty string stores the long timestamp as a JSON string rather than a
        // number, so 1234567 becomes "1234567".
        messageInfo.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        messageInfo.addProperty("actId", actId);
        messageInfo.addProperty("actTempId", actTempId);
        messageInfo.add("ext", info);
        return messageInfo;
    }

    /**
     * 构造应答 消息体
     */
    public static JsonObject getAnswerJsonMessage(EPointCardBean ePointCardBean, String queId) {
        JsonObject answerInfo = new JsonObject();
        answerInfo.addProperty("queId", queId);
        answerInfo.addProperty("queType", InteractEventType.EPOINTCARD.getType());
        // Integer.valueOf makes answer a JSON number, while ext below repeats cardId as a string,
        // and both score fields are fixed at zero.
        answerInfo.addProperty("answer", Integer.valueOf(ePointCardBean.cardId));
        answerInfo.addProperty("score", 0);
        answerInfo.addProperty("realScore", 0);

        JsonArray answerList = new JsonArray();
        answerList.add(answerInfo);

        JsonObject  extData = new JsonObject();
        extData.addProperty("seriesId", ePointCardBean.seriesId+"");
        extData.addProperty("cardId",   ePointCardBean.cardId+"");
        extData.addProperty("cardRareType", ePointCardBean.cardRareType);
        // Class id, city code and grade are read from AppGlobal's class and course info each time
        // the message is built, and bindingCode from a stored preference.
        extData.addProperty("classId", AppGlobal.getInstance().getmClassInfo().stdClassId);
        extData.addProperty("classCityCode", AppGlobal.getInstance().getmClassInfo().area);
        extData.addProperty("gradeId", AppGlobal.getInstance().getCourseInfo().stdGrade + "");
        //区县级code
        extData.addProperty("bindingCode", PreferenceUtil.getStr("user_city_code"));

        // The answer list always holds one entry, and the top-level actId comes from the card bean
        // rather than from a caller argument.
        JsonObject message = new JsonObject();
        message.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        message.addProperty("actId", ePointCardBean.actId);
        message.add("answerList", answerList);
        message.add("ext", extData);
        return message;
    }
}
