package com.elbevio.cloudlearning.talvoice.entity;

import java.util.List;

/**
 * The speech engine's paragraph result (its "data"): a score for each sentence read.
 */
public class TalPredEvalResult {
    public List<SentenceScore> sentences;

    public static class SentenceScore {
        public float score;
    }
}
