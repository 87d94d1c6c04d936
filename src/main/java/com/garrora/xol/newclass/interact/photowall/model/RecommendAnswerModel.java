package com.garrora.xol.newclass.interact.photowall.model;

import java.util.List;

/**
 * The recommended answers of a photo wall (the answer of getScreenRecommendAnswers, read with
 * Gson): the students whose answers are recommended. Keys chosen: the tree names no key of this
 * answer; the field names are the keys.
 */
public class RecommendAnswerModel {
    public List<RecommendAnswer> stuInfoList;

    /** One recommended answer: the student who gave it. */
    public static class RecommendAnswer {
        public String stuId;
    }
}
