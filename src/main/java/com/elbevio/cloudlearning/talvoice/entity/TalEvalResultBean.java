package com.elbevio.cloudlearning.talvoice.entity;

import java.util.LinkedHashMap;

/**
 * One evaluation result in the form the pages read (Format chosen: the tree gives no field list): every field of
 * the SDK's result object as it came, plus the sentence id the page asked about.
 */
public class TalEvalResultBean extends LinkedHashMap<String, Object> {

    public void setAudioSentenceId(String audioSentenceId) {
        put("audioSentenceId", audioSentenceId);
    }

    public String getAudioSentenceId() {
        Object id = get("audioSentenceId");
        return id == null ? null : String.valueOf(id);
    }

    /** The local file of the take (the converted recording), set by the page's helper before it hands the result on. */
    public void setUrl(String url) {
        put("url", url);
    }

    public String getUrl() {
        Object url = get("url");
        return url == null ? null : String.valueOf(url);
    }

    /** The take's integrity score (the listening-speaking page puts its own pass-rate score here). */
    public void setIntegrity(int integrity) {
        put("integrity", integrity);
    }

    public int getIntegrity() {
        Object integrity = get("integrity");
        return integrity instanceof Number ? ((Number) integrity).intValue() : 0;
    }
}
