package com.garrora.xol.newclass.interact.epointcard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A rare card on the rare-card list: the card, its series and picture, and the pictures of the classmates who drew it
 * (members, filled as their answers come).
 */
public class EPointCardAdapterBean {
    public int cardId;
    public String seriesName;
    public String cardImgUrl;
    public List<String> members = new ArrayList<>();
}
