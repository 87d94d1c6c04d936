package com.elbevio.cloudlearning.talvoice.entity;

/**
 * The speech engine's open-question result (its "data"): the total score out of 100 and the speech's length.
 */
public class TalOpenEvalResult {
    public float total_score;
    public float speech_duration;
}
