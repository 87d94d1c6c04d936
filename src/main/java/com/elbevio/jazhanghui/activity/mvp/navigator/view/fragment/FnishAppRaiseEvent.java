/*
 * Plain event object carrying a card id and a score; the score stays 0 when the one-argument
 * constructor is used.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

public class FnishAppRaiseEvent {
    public String cardId;
    public int score=0;

    public FnishAppRaiseEvent(String cardId) {
        this.cardId = cardId;
    }
    public FnishAppRaiseEvent(String cardId,int score) {
        this.cardId = cardId;
        this.score = score;
    }
}
