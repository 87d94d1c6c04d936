package com.elbevio.cloudlearning.talvoice.entity;

/** A sentence (read-after) evaluation's answer as the pages read it: its result (see TalEvalResultBean). */
public class TalSentEvalResultOld {
    private TalEvalResultBean result;

    public TalEvalResultBean getResult() {
        return result;
    }

    public void setResult(TalEvalResultBean result) {
        this.result = result;
    }
}
