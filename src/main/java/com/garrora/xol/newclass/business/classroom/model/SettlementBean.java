package com.garrora.xol.newclass.business.classroom.model;

/**
 * The learner's settlement as the person-settlement request returns it
 * (SettlementNetWorkLogic.getSettlementInfo) and the team settlement page shows it: the medals won
 * and the rank among the teams.
 */
public class SettlementBean {
    public int medalNum;
    public Rank rank;

    public static class Rank {
        /** The team's place; the page shows its own images for places 1 to 6. */
        public int settlement;

        @Override
        public String toString() {
            return "Rank{settlement=" + settlement + '}';
        }
    }

    @Override
    public String toString() {
        return "SettlementBean{medalNum=" + medalNum + ", rank=" + rank + '}';
    }
}
