package com.elbevio.cloudlearning.talvoice;

import com.elbevio.cloudlearning.talvoice.entity.TalEvalResultBean;
import com.elbevio.cloudlearning.talvoice.entity.TalPredEvalResultOld;
import com.elbevio.cloudlearning.talvoice.entity.TalSentEvalResultOld;
import com.google.gson.Gson;

/**
 * Turns the speech SDK's result (the "data" of an evaluation answer: a JSON object) into the answer shape the
 * pages read, {"result": {...}}: the SDK object is the result. Input that is not a JSON object throws, as callers
 * expect (they report a parse failure).
 */
public final class TalResultConvertUtil {
    private static final Gson GSON = new Gson();

    private TalResultConvertUtil() {
    }

    public static TalSentEvalResultOld convertSentEvalResult(String data) {
        TalSentEvalResultOld old = new TalSentEvalResultOld();
        old.setResult(parse(data));
        return old;
    }

    public static TalPredEvalResultOld convertPredEvalResult(String data) {
        TalPredEvalResultOld old = new TalPredEvalResultOld();
        old.setResult(parse(data));
        return old;
    }

    private static TalEvalResultBean parse(String data) {
        TalEvalResultBean bean = GSON.fromJson(data, TalEvalResultBean.class);
        if (bean == null) {
            throw new IllegalArgumentException("no evaluation result: " + data);
        }
        return bean;
    }
}
