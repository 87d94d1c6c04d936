package com.garrora.xol.newclass.interact.questionwarmup.mode;

import java.util.List;
import java.util.Map;

/**
 * The answer state a paper interaction is restored to: the questions as answered so far, each a
 * map with at least its "answer", and the interaction's own state as the server saved it
 * (QuestionPaperRevertAnswerLogic reads it from the recovered message: times in milliseconds,
 * answerTime and actTime in seconds, the 0/1 commit flags, the question being answered).
 */
public class RevertAnswerStateMode {
    public List<Map> queList;
    public long actStartTime;
    public long commitAllTime;
    public int isCommitAll;
    public int isCommit;
    public long timestamp;
    public int answerTime;
    public int actTime;
    public List<String> queIds;
    public String recorerQueId;
    public String actTempId;
    public String queSource;
    public String actId;
    public Map ext;
}
