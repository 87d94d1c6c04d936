/*
 * Builds the JSON payload for a ranking command from a seat-service JSON string, collapsing it
 * into a single group that holds at most one student. The command decides which key the group list
 * is stored under.
 */
package com.tormetra.lele.interact.interact.praiseboard.logic;

import android.text.TextUtils;
import android.util.Log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PraiseBoardLogic {
    /**
     * createRankData
     *
     * 封装表中数据
     */
    public static JSONObject createRankData(String command, String seatServiceData){
        JSONObject resultData = new JSONObject();
        try {
            resultData.putOpt("command",command);
            JSONArray groupList = new JSONArray();
            JSONArray studentList = new JSONArray();
            // With null or empty seat data the group list stays empty, so START yields {command,
            // groupList: []}.
            if(!TextUtils.isEmpty(seatServiceData)){
                JSONObject seatServiceJsonObject = new JSONObject(seatServiceData);
                JSONObject groupInfo = seatServiceJsonObject.optJSONObject("groupInfo");
                JSONObject statisticsObject = seatServiceJsonObject.optJSONObject("statistics");
                JSONObject groupData = new JSONObject();
                // Without groupInfo the group object still gets a studentList and is still added,
                // just with no group fields.
                if(groupInfo != null){
                    groupData.putOpt("groupIcon",groupInfo.optString("groupIcon"));
                    groupData.putOpt("groupName",groupInfo.optString("groupName"));
                    groupData.putOpt("groupId",groupInfo.optInt("groupId"));
                    // Coins come from the top-level points field, not from groupInfo; rank is
                    // fixed at 1 because only one group is built.
                    groupData.putOpt("groupCoin",seatServiceJsonObject.optInt("points"));
                    groupData.putOpt("rank",1);
                }
                JSONObject stuInfo = seatServiceJsonObject.optJSONObject("stuInfo");
                if(stuInfo != null){
                    JSONObject studentInfo = new JSONObject();
                    studentInfo.putOpt("avatar",stuInfo.optString("avatar"));
                    studentInfo.putOpt("stuName",stuInfo.optString("stuName"));
                    studentInfo.putOpt("stuId",stuInfo.optInt("stuId"));
                    // Missing statistics gives empty title strings instead of leaving the keys
                    // out.
                    studentInfo.putOpt("totalWinTitle",statisticsObject == null ? "" : statisticsObject.optString("totalWinTitle"));
                    studentInfo.putOpt("totalWinPinYin",statisticsObject == null ? "" : statisticsObject.optString("totalWinPinYin"));
                    studentList.put(studentInfo);
                }
                groupData.putOpt("studentList",studentList);
                groupList.put(groupData);
            }
            // START stores the list as groupList, and GROUP_RANK and CHAMPION_RANK store it as
            // rankData; any other command returns only the command field.
            if("START".equals(command)){
                resultData.putOpt("groupList",groupList);
            }else if("GROUP_RANK".equals(command)
                    || "CHAMPION_RANK".equals(command)){
                resultData.putOpt("rankData",groupList);
            }
        } catch (JSONException e) {
            // Bad seat JSON is logged and the partly built object is still returned, so callers
            // never get null.
            LogUtil.e("PraiseBoardLogic", "createRankData 构建失败 " + Log.getStackTraceString(e));
        }
        return resultData;
    }
}
