package com.tormetra.lele.interact.interact.abcchoice.model;

/** One entry of the question's "choiceList": {"key":"A","value":"the choice's text"}. */
public class AbcItemSourceData {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
