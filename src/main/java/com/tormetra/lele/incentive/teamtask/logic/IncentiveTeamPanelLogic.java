package com.tormetra.lele.incentive.teamtask.logic;

import com.tormetra.lele.incentive.newclass.logic.DealMessageLogic;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestPointRankListData;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the team panel's data: the group's team task (boxes and progress) and the groups' point ranking, and
 * hands each to the panel. A failed or empty answer is only logged.
 */
public class IncentiveTeamPanelLogic {

    private static final String TAG = "IncentiveTeamPanelLogic";

    /**
     * The group's task, in the shape of an entry of the team-task message (groupId and leDto), read by the
     * same parser as the message.
     */
    public static void getTeamTaskList(String groupId, final IncentiveTeamPanelResultListener listener) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getTeamTaskList(groupId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                IncentiveLogUtils.alLog(TAG, "getTeamTaskList", "result=" + result);
                try {
                    JSONObject body = new JSONObject().put("initList", new JSONArray().put(new JSONObject(result)));
                    List<TeamRequestTaskListData> list = DealMessageLogic.INSTANCE.dealTeamTaskListData(body);
                    if (listener != null) {
                        listener.onRequestTaskListSuccess(list.isEmpty() ? null : list.get(0));
                    }
                } catch (Exception e) {
                    IncentiveLogUtils.alLog(TAG, "getTeamTaskList", "parse error " + e);
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                IncentiveLogUtils.alLog(TAG, "getTeamTaskList", "error " + throwable);
            }
        });
    }

    /** The groups' points; the panel ranks them. */
    public static void getTeamPointRank(String groupId, final IncentiveTeamPanelResultListener listener) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getTeamPointRank(groupId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                IncentiveLogUtils.alLog(TAG, "getTeamPointRank", "result=" + result);
                TeamRequestPointRankListData data = GsonUtils.parseJsonWithGson(result, TeamRequestPointRankListData.class);
                if (data != null && listener != null) {
                    listener.onRequestTaskPointRankSuccess(data);
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                IncentiveLogUtils.alLog(TAG, "getTeamPointRank", "error " + throwable);
            }
        });
    }

    public interface IncentiveTeamPanelResultListener {
        void onRequestTaskListSuccess(TeamRequestTaskListData data);

        void onRequestTaskPointRankSuccess(TeamRequestPointRankListData data);
    }
}
