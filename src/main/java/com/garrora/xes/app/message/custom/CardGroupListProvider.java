/*
 * Keeps one shared lookup of CardGroup entries keyed by their accid, fed either by a list passed
 * to setCardGroups or, while that lookup is still empty, by a built-in JSON array parsed on
 * demand. Callers reach it through getInstance, which creates the single object lazily. The list
 * and the map are separate state: the list reflects only the last setCardGroups call, while the
 * map keeps adding entries across calls and across the fallback parse.
 */
package com.garrora.xes.app.message.custom;

import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.message.model.CardGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardGroupListProvider {

    /**
     * Holds the list exactly as last passed to setCardGroups; it stays null until that call and is
     * never filled by the JSON fallback.
     */
    private List<CardGroup> cardGroups;
    /**
     * Lookup by accid, filled by setCardGroups and by the fallback parse; it is never cleared, so
     * it only grows or has entries replaced.
     */
    private Map<String, CardGroup> cardGroupMap = new HashMap<>();
    /**
     * Volatile so that a thread reading a non-null reference in the unlocked first check of
     * getInstance also sees a fully constructed object.
     */
    private volatile static CardGroupListProvider instance;

    private CardGroupListProvider() {
        //private constructor
    }

    public static CardGroupListProvider getInstance() {
        if (instance == null) {
            // Two threads can both pass the first null test, so the test is repeated under the
            // class lock to ensure only one of them creates the object.
            synchronized (CardGroupListProvider.class) {
                if (instance == null) {
                    instance = new CardGroupListProvider();
                }
            }
            return instance;
        }
        return instance;
    }

    public void setCardGroups(List<CardGroup> cardGroups) {
        this.cardGroups = cardGroups;
        // A null or empty list still replaces the stored list but adds nothing to the map, so a
        // later getCardGroupMap may then fall back to the built-in JSON.
        if (cardGroups != null && !cardGroups.isEmpty()) {
            for (CardGroup cardGroup : this.cardGroups) {
                // A repeated accid, within this list or from an earlier call or the fallback,
                // overwrites the existing entry, and entries absent from the new list are kept.
                cardGroupMap.put(cardGroup.getAccid(), cardGroup);
            }
        }
    }

    public List<CardGroup> getCardGroupList() {
        return cardGroups;
    }

    /**
     * Returns the live internal HashMap rather than a copy, so changes a caller makes to it are
     * seen by every later lookup.
     */
    public Map<String, CardGroup> getCardGroupMap() {
        // Example: before any setCardGroups with entries, the first call parses the 20 built-in
        // entries, so the map then holds 20 keys such as card_group_system_notice; later calls
        // find it non-empty and return it directly.
        if (cardGroupMap.isEmpty()) {
            return getCacheCardGroupMap();
        }
        return cardGroupMap;
    }

    private Map<String, CardGroup> getCacheCardGroupMap() {
        if (cardGroupMap.isEmpty()) {
            try {
                // The anonymous TypeToken subclass carries the full generic type List<CardGroup>,
                // so Gson builds CardGroup elements rather than generic maps.
                List<CardGroup> list = GsonUtil.gson()
                        .fromJson(cardGroupJson, new TypeToken<List<CardGroup>>() {
                        }.getType());
                for (CardGroup cardGroup : list) {
                    cardGroupMap.put(cardGroup.getAccid(), cardGroup);
                }
            } catch (Exception e) {
                // On a parse failure the trace is printed and the map is returned with whatever
                // entries were added before the error; because it may still be empty, the next
                // getCardGroupMap call tries the parse again.
                e.printStackTrace();
            }
        }
        return cardGroupMap;
    }


    /**
     * Twenty objects with cardGroupType 1 to 20, each with an accid starting card_group_, a null
     * icon and topType 0; only cardGroupType 6 has a non-null topTime, stored as a string. As an
     * instance field initializer it is assigned during construction, so it is set before any
     * method can run.
     */
    String cardGroupJson = "[\n" +
            "  {\n" +
            "    \"cardGroupType\": 1,\n" +
            "    \"name\": \"关注名额提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_follow_quota_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 2,\n" +
            "    \"name\": \"评估提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_diagnose_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 3,\n" +
            "    \"name\": \"报名成功提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_regist_success_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 4,\n" +
            "    \"name\": \"付款提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_payment_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 5,\n" +
            "    \"name\": \"支付成功提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_payment_success\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 6,\n" +
            "    \"name\": \"课前须知\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_notes_before_class\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": \"1637663542118\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 7,\n" +
            "    \"name\": \"上课提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_class_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 8,\n" +
            "    \"name\": \"考勤通知\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_attendance_notice\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 9,\n" +
            "    \"name\": \"加班群提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_join_class_group_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 10,\n" +
            "    \"name\": \"讲义提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_handout_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 11,\n" +
            "    \"name\": \"退款通知\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_refund_notice\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 12,\n" +
            "    \"name\": \"调课提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_change_course_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 13,\n" +
            "    \"name\": \"转班提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_change_class_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 14,\n" +
            "    \"name\": \"跨报提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_kuabao_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 15,\n" +
            "    \"name\": \"学习报告\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_study_report\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 16,\n" +
            "    \"name\": \"评价提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_evaluate_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 17,\n" +
            "    \"name\": \"系统通知\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_system_notice\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 18,\n" +
            "    \"name\": \"优惠券提醒\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_coupon_remind\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 19,\n" +
            "    \"name\": \"奖励通知\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_reward_notice\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"cardGroupType\": 20,\n" +
            "    \"name\": \"活动通知\",\n" +
            "    \"icon\": null,\n" +
            "    \"accid\": \"card_group_activity_notice\",\n" +
            "    \"topType\": 0,\n" +
            "    \"topTime\": null\n" +
            "  }\n" +
            "]";

}
