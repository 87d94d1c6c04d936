package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model;

/**
 * A total-rank message for the rank list: the list and whether it is shown opened (the live layer sets it open
 * when the learner has no segment of their own yet).
 */
public class TotalMessage {
    private final CardTotalListMessageBundle cardTotalListMessageBundle;
    private final boolean show;

    public TotalMessage(CardTotalListMessageBundle cardTotalListMessageBundle, boolean show) {
        this.cardTotalListMessageBundle = cardTotalListMessageBundle;
        this.show = show;
    }

    public CardTotalListMessageBundle getCardTotalListMessageBundle() {
        return cardTotalListMessageBundle;
    }

    public boolean isShow() {
        return show;
    }
}
