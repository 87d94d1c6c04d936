/*
 * Builds and sends PK game data, and every method is static with no shared state. sendData turns a
 * GameAnswerModel into a JSON answer report and commits it through InteractAnswerPomeloLogic under
 * the PK_GAME event type. getPraiseData fetches a student list over HTTP, parses it with Gson and
 * hands it to a NetWorkCallBack. createRankData turns a JSON string describing the current student
 * and group into a one-group rank payload, filling in the given answer time and right count.
 */
package com.tormetra.lele.interact.interact.pk.logic;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.model.GameAnswerModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.interact.pk.model.StudentListModel;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PK赛控制器,提供上报数据、获取点赞数据、生成榜单数据等功能
 */
public class PKGameLogic {
    /**
     * 上报答题数据
     */
    public static void sendData(GameAnswerModel gameAnswerModel, String interactId, String actTempId,
                                long interactStartTime, PomeloConnectManager.IPostMessageCallback postMessageCallback) {
        // The per-question results are converted by InteractModelHelper into the "answerList"
        // array below.
        List<GameAnswerModel.QuestionResult> answerList = gameAnswerModel.getResult();

        JsonObject ext = new JsonObject();

        // A start time of 0 is written as 0; otherwise this is elapsed whole seconds by integer
        // division, e.g. start 1,000,000 ms and now 1,065,500 ms give 65.
        ext.addProperty("totalAnswerTime", interactStartTime == 0 ? interactStartTime : (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - interactStartTime) / 1000);

        JsonObject jsonObject = new JsonObject();
        // The clock is read again here, so this timestamp can be a few milliseconds later than the
        // one used for totalAnswerTime; it is sent as a string.
        jsonObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        jsonObject.addProperty("actId", interactId);
        jsonObject.addProperty("actTempId", actTempId);
        jsonObject.addProperty("answerType", gameAnswerModel.getAnswerType());
        JsonArray jsonArr = InteractModelHelper.getAnswerJsonArray(answerList);
        jsonObject.add("answerList", jsonArr);
        jsonObject.add("ext", ext);
        // The full payload is logged before commit, so the log shows exactly what was reported.
        PKGameLog.logD("sendData", "上报数据" + jsonObject);

        // The callback is passed on unchanged, so success or failure of the report reaches the
        // caller only through InteractAnswerPomeloLogic.
        InteractAnswerPomeloLogic.commit(jsonObject, InteractEventType.PK_GAME.getType(), postMessageCallback);
    }

    /**
     * 获取点赞数据
     */
    public static void getPraiseData(String acId, NetWorkCallBack<StudentListModel> callBack) {
        // Builds the request Flowable; nothing is sent until request subscribes to it below.
        Flowable<String> praiseData = AnyNetWorkManager.getInstance().getApi().getPraiseData(acId);

        AnyNetWorkManager.getInstance().request(praiseData, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.d("PKGameLogic", "[getPraiseData] result == " + result);
                // An empty body, or one Gson cannot turn into a model, reaches neither callback
                // method, so the caller hears nothing in that case.
                if (!TextUtils.isEmpty(result)) {
                    StudentListModel model = GsonUtils.parseJsonWithGson(result, StudentListModel.class);
                    if (model != null) {
                        callBack.onSuccess(model);
                    }
                }
            }

            @Override
            public void onErr(Throwable t) {
                // A null Throwable is reported with the fixed text "onErrMessage" so onError
                // always gets a non-null string.
                callBack.onError(t !=null ? t.getMessage() : "onErrMessage");
            }
        });
    }

    /**
     * 榜单数据
     */
    public static JSONObject createRankData(String type, String leleEntity, int answerTime, int rightQueNum) {
        // Result shape: {rankType, rankData:[{group fields..., studentList:[student]}]}, with at
        // most one group and one student.
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt skips a null key value, so a null type leaves rankType out instead of
            // failing.
            jsonObject.putOpt("rankType", type);
            JSONArray rankDatas = new JSONArray();

            JSONArray stuArr = new JSONArray();
            // With an empty leleEntity, rankData is an empty array.
            if (!TextUtils.isEmpty(leleEntity)) {
                // Invalid JSON throws here; the catch below keeps the object, which then holds
                // only rankType and no rankData.
                JSONObject leleJson = new JSONObject(leleEntity);
                JSONObject groupInfo = leleJson.optJSONObject("groupInfo");
                JSONObject statistics = leleJson.optJSONObject("statistics");
                // gItem is added to rankData even when groupInfo is missing, in which case it
                // holds only studentList.
                JSONObject gItem = new JSONObject();
                if (groupInfo != null) {
                    gItem.putOpt("groupIcon", groupInfo.optString("groupIcon"));
                    gItem.putOpt("groupName", groupInfo.optString("groupName"));
                    gItem.putOpt("groupId", groupInfo.optInt("groupId"));
                    gItem.putOpt("answerTime", answerTime);
                    gItem.putOpt("totalRightQueNum", rightQueNum);
                    // The single group is always ranked 1.
                    gItem.putOpt("rank", 1);
                }

                JSONObject stuInfo = leleJson.optJSONObject("stuInfo");
                if (stuInfo != null) {
                    JSONObject sItem = new JSONObject();
                    sItem.putOpt("avatar", stuInfo.optString("avatar"));
                    sItem.putOpt("stuName", stuInfo.optString("stuName"));
                    sItem.putOpt("stuId", stuInfo.optInt("stuId"));
                    // Win title and pinyin fall back to empty strings when statistics is absent.
                    sItem.putOpt("totalWinTitle", statistics != null ? statistics.optString("totalWinTitle") : "");
                    sItem.putOpt("totalWinPinYin", statistics != null ? statistics.optString("totalWinPinYin") : "");
                    sItem.putOpt("answerTime", answerTime);
                    sItem.putOpt("rightQueNum", rightQueNum);
                    stuArr.put(sItem);
                }

                // studentList is empty when stuInfo is missing.
                gItem.putOpt("studentList", stuArr);
                rankDatas.put(gItem);
            }
            jsonObject.putOpt("rankData", rankDatas);
        } catch (JSONException e) {
        }
        // Never null; callers get at least an empty object.
        return jsonObject;
    }

    /**
     * 回调
     */
    public interface NetWorkCallBack<T> {
        /**
         * Receives the parsed model; in getPraiseData it is called only when the model is
         * non-null.
         */
        void onSuccess(T t);

        void onError(String errMsg);
    }
}
