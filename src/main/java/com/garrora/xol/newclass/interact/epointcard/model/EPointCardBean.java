package com.garrora.xol.newclass.interact.epointcard.model;

/**
 * The card the E-point card draw gave the learner (the pre-request's gachaResult): its id, name, series, rarity
 * ("rare" or not), the points it is worth and its front picture; actId is the interaction's.
 */
public class EPointCardBean {
    public String actId;
    public String cardName;
    public String seriesName;
    public int cardId;
    public String cardRareType;
    public int point;
    public int seriesId;
    public String frontPicUrl;
}
