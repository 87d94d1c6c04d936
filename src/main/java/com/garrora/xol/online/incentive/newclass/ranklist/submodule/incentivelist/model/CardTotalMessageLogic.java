/*
 * Builds the overall group score list for the total-rank card from the
 * "bigGroupGeneralRankMessage" part of a RANK / TWO_IN_ONE_LIST message. Each rank entry becomes a
 * TotalListInfo, with numeric fields narrowed and ids stringified. The user's own group is moved
 * ahead of any earlier entry with the same score; all other entries are appended in arrival order.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardTotalMessageLogic {

    /**
     * Returns null on a non-matching message, an empty rank list, or any parsing exception such as
     * a missing map or a missing numeric field.
     */
    public static CardTotalListMessageBundle getCardTotalListV2(TeacherPomeloManager.ChatMessage chatMsg) {
        try {
            if (TextUtils.equals("RANK", chatMsg.module) && TextUtils.equals("TWO_IN_ONE_LIST", chatMsg.command)) {
                Map<String, Object> map = (Map<String, Object>) chatMsg.body.get("bigGroupGeneralRankMessage");

                List<Map<String, Object>> bigGroupGeneralRank = (List<Map<String, Object>>) map.get("bigGroupGeneralRank");
                String topListId = (String) map.get("topListId");
                if (bigGroupGeneralRank.size() > 0) {
                    CardTotalListMessageBundle bundle = new CardTotalListMessageBundle();
                    List<CardTotalListMessageBundle.TotalListInfo> result = new ArrayList<>();

                    for (int i = 0; i < bigGroupGeneralRank.size(); i++) {
                        Map<String, Object> item = bigGroupGeneralRank.get(i);
                        CardTotalListMessageBundle.TotalListInfo info = new CardTotalListMessageBundle.TotalListInfo();

                        // Numbers arrive as doubles; casting through long turns 7.0 into "7" so
                        // ids compare as plain strings.
                        info.bigGroupId = "" + (long) ((double) item.get("bigGroupId"));
                        info.groupId = "" + (long) ((double) item.get("groupId"));
                        info.groupName = (String) item.get("groupName");
                        info.teamFlag = "" + (int) ((double) item.get("teamFlag"));
                        info.token = (String) item.get("token");
                        info.score = (Double) item.get("score");
                        info.groupMedalCount = (int) ((double) item.get("groupMedalCount"));
                        info.groupRank = (int) ((double) item.get("groupRank"));
                        info.rankChange = (String) item.get("rankChange");

                        // Own-group detection compares the stringified groupId with the global
                        // group id.
                        if (TextUtils.equals(info.groupId, AppGlobal.getInstance().getmGroupInfo().mGroupId)) {
                            boolean isSame = dealMyGroupTotalInfo(info, result);
                            if (!isSame) {
                                result.add(info);
                            }
                        } else {
                            result.add(info);
                        }
                    }
                    // Guard so an empty result never reaches the card.
                    if (result.size() < 1) return null;

                    bundle.totalListInfoList = result;
                    bundle.topListId = topListId;
                    bundle.isFromHistory = false;

                    return bundle;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 普通组和自己所在组之间的处理
     */
    private static boolean dealMyGroupTotalInfo(CardTotalListMessageBundle.TotalListInfo info, List<CardTotalListMessageBundle.TotalListInfo> result) {
        // Finds the first already-added entry whose score matches by == and inserts the own group
        // at that index, shifting the match back; returns false when no match exists, so the
        // caller appends it instead.
        int index = -1;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).score == info.score) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            result.add(index, info);
            return true;
        } else {
            return false;
        }
    }

}
