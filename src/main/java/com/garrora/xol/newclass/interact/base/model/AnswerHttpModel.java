package com.garrora.xol.newclass.interact.base.model;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Answer result holding the answer state and count, a free-form ext JSON object, and excitation
 * values.
 */
public class AnswerHttpModel implements Serializable {

    public AnswerModel answer;
    public JsonObject ext;
    public ExcitationModel excitation;

    public static class AnswerModel implements Serializable {
        public String answerState;
        public int answerCount;
    }

    public static class ExcitationModel implements Serializable {
        public int excitationValue;
        public String excitationType;
        public int excitationTotal;
        public int excitationRemain;
    }
}
