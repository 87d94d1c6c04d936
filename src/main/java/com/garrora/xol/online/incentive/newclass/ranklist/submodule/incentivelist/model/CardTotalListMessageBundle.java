package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

import java.util.List;

/** The overall group ranking card (PK total list): the groups in rank order and the list's id. */
public class CardTotalListMessageBundle {
    public List<TotalListInfo> totalListInfoList;
    public String topListId;
    /** Whether the card was rebuilt from the message history rather than a live message. */
    public boolean isFromHistory;

    /** One group on the overall ranking. */
    public static class TotalListInfo {
        public String bigGroupId;
        public String groupId;
        public String groupName;
        public String teamFlag;
        public String token;
        public double score;
        public int groupMedalCount;
        public int groupRank;
        /** How the group's rank moved since the last list. */
        public String rankChange;
    }
}
