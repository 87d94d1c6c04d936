package com.elbevio.jazhanghui.activity.mvp.message.model;

import com.garrora.xes.app.message.session.model.CardNotices;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of notice cards and the cursor that asks for the next page.
 */
public class Cards implements Serializable {
    private ArrayList<CardNotices> cardNotices;
    private String cursor;

    public ArrayList<CardNotices> getCardNotices() {
        return cardNotices;
    }

    public void setCardNotices(ArrayList<CardNotices> cardNotices) {
        this.cardNotices = cardNotices;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
