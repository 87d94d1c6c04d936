package com.garrora.xol.newclass.interact.questionwarmup.mode;

import java.util.List;
import java.util.Map;

/**
 * The answer state a paper interaction is restored to: the questions as answered so far, each a
 * map with at least its "answer".
 */
public class RevertAnswerStateMode {
    public List<Map> queList;
}
