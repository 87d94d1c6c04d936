/*
 * Static helpers for the pre-class test: highlighting a substring of a TextView, building and
 * committing an answer payload through the Pomelo answer logic, and copying rank fields into
 * existing beans. curAnswerJsonArray is state shared with the fragment. sendData replaces it in
 * record lessons, and the fragment empties it when its view is destroyed.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.logic;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.interact.preassessment.compoment.model.UserRankInfoBean;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

import java.util.List;

public class PreClassAssesHelper {

    /**
     * Holds the last committed answer list in record lessons. sendData assigns a new instance
     * rather than filling this one.
     */
    public static JsonArray curAnswerJsonArray = new JsonArray();

    /**
     * Colors only the first occurrence of searchContent. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge uncolored.
     */
    public static void spannableStyle(Context context, String content, String searchContent, TextView target) {
        SpannableString builder = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.lele_color_FFE565));
        int start = content.indexOf(searchContent);
        builder.setSpan(foregroundColorSpan, start, start + searchContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setText(builder);
    }

    /**
     * 上报作答数据
     */
    public static void sendData(GameAnswerModel gameAnswerModel, String actId, String actTempId, long startInteractTime, PomeloConnectManager.IPostMessageCallback iPostMessageCallback) {
        List<GameAnswerModel.QuestionResult> result = gameAnswerModel.getResult();
        JsonObject ext = new JsonObject();
        long answerUsedTime = 0;
        // Used time is whole seconds, truncated by integer division; a start time of 0 reports 0.
        // Example: start 1000 ms, now 6500 ms gives 5500 / 1000 = 5.
        if (startInteractTime != 0) {
            answerUsedTime = (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - startInteractTime) / 1000;
        }
        ext.addProperty("totalAnswerTime", answerUsedTime);

        JsonObject answerData = new JsonObject();
        // The timestamp is sent as a string, not a number.
        answerData.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        answerData.addProperty("actId", actId);
        answerData.addProperty("actTempId", actTempId);
        answerData.addProperty("answerType", gameAnswerModel.getAnswerType());
        answerData.add("answerList", InteractModelHelper.getAnswerJsonArray(result));
        answerData.add("ext", ext);

        PreClassAssesLog.logD("sendData",  "上报数据" + answerData);
        // The payload goes out under the pre-class assessment event type, and the outcome is
        // reported through iPostMessageCallback.
        InteractAnswerPomeloLogic.commit(answerData, InteractEventType.PRE_CLASS_ASSESSMENT.getType(), iPostMessageCallback);
        if (AppGlobal.getInstance().getCourseStatusType().isRecordLesson()) {
            // The answer array is built again from result instead of reusing the instance added to
            // answerData.
            curAnswerJsonArray = InteractModelHelper.getAnswerJsonArray(result);
        }
    }


    private static void calculateMyGameAnswerData(String actTemplId, JsonArray data) {
        PreClassAssesLog.logD("录播作答数据", "data == " + GsonUtils.toJsonWithSerializeNulls(data));
        // Stores the JSON text in MMKV, keyed by actTemplId, so a later write with the same key
        // overwrites it.
        MMKVUtils.Companion.getInstance().put(actTemplId, data.toString());
    }

    /**
     * Copies ten fields from source[i] onto target[i], keeping target's objects so adapter rows
     * stay bound to them. target must be at least as long as source, and extra target entries are
     * left untouched.
     */
    public static void changeData(List<UserRankInfoBean> source, List<UserRankInfoBean> target) {
        for (int i = 0; i < source.size(); i++) {
            UserRankInfoBean userRankInfoBean = source.get(i);
            UserRankInfoBean oldBean = target.get(i);
            oldBean.setStuName(userRankInfoBean.getStuName());
            oldBean.setOrder(userRankInfoBean.getOrder());
            oldBean.setRightRate(userRankInfoBean.getRightRate());
            oldBean.setAnswerTime(userRankInfoBean.getAnswerTime());
            oldBean.setAvatar(userRankInfoBean.getAvatar());
            oldBean.setStuId(userRankInfoBean.getStuId());
            oldBean.setRightQueNum(userRankInfoBean.getRightQueNum());
            oldBean.setTotalQueCount(userRankInfoBean.getTotalQueCount());
            oldBean.setTotalWinTitle(userRankInfoBean.getTotalWinTitle());
            oldBean.setTotalWinPinYin(userRankInfoBean.getTotalWinPinYin());
            PreClassAssesLog.logD("Top-6-10", "更新数据 changeData i = "+ i);
        }
    }
}
