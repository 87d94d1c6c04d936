package com.tormetra.lele.interact.interact.abcchoice.model;

import java.io.Serializable;

/**
 * One button of the choice panel: a choice (its key, e.g. "A", and whether it is selected) or,
 * without an item, the submit button. submitType: 1 submit disabled, 2 submit enabled / done,
 * 3 submitting, 4 an answer choice.
 */
public class AbcAdapterChoiceBundle implements Serializable {
    private String item;
    private boolean selected;
    private int submitType;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    @Override
    public String toString() {
        return "AbcAdapterChoiceBundle{item='" + item + "', selected=" + selected + ", submitType=" + submitType + '}';
    }
}
