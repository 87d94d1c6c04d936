package com.garrora.xol.online.playback.common.model;

/**
 * The answer of the all-count-point request: the learner's total points.
 */
public class AllCountPointModel {
    public int point;
}
