/*
 * Holds an answer result, excitation counters and a Gson JsonObject of extra data, and makes the
 * whole model Java-serializable by writing the JsonObject as text.
 */
package com.garrora.xol.newclass.interact.base.model;

import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class AnswerHttpModel implements Serializable {

    public AnswerModel answer;
    public JsonObject ext;
    public ExcitationModel excitation;

    /**
     * Only answer and excitation are listed, so defaultWriteObject skips ext, which is handled by
     * hand below.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("answer", AnswerModel.class),
            new ObjectStreamField("excitation", ExcitationModel.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // ext is written after the default fields and must be read back in the same order; null
        // round-trips as null.
        out.writeObject(ext == null ? null : ext.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        // Re-parses the saved JSON text; the text was produced from a JsonObject, so
        // getAsJsonObject gets an object back.
        ext = json == null ? null : new JsonParser().parse(json).getAsJsonObject();
    }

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
