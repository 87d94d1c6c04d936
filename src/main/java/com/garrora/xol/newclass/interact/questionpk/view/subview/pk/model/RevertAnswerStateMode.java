package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model;

import java.util.List;
import java.util.Map;

/**
 * The state a PK round is restored to (QuestionRevertAnswerLogic reads it from the recovered
 * message): this student's answered questions and state as the paper interactions' twin in
 * questionwarmup holds them (times in ms, answerTime and actTime in s, the 0/1 commit flags), and
 * the rival's name, avatar, commit state and answered questions.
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
    public String recorerQueId;
    public String queSource;
    public RivalInfo rivalInfo;

    public class RivalInfo {
        public String rivalName;
        public String rivalAvatar;
        public int isCommitAll;
        public long commitAllTime;
        public List<Map> queList;
    }
}
