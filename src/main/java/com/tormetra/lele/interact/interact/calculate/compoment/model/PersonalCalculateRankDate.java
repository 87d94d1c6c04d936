package com.tormetra.lele.interact.interact.calculate.compoment.model;

import java.util.List;

/**
 * The learner's own calculation-skills result: this lesson's answers (right / total, streak,
 * time in seconds) and stars, the stars of each lesson so far and the spoken tips to play.
 */
public class PersonalCalculateRankDate {
    /** 当前讲次 */
    private int curriculumNo;
    /** 本讲星级 (1-3) */
    private int star;
    private int rightQueNum;
    private int totalQueCount;
    /** 连对题数 */
    private int answerStreak;
    /** 答题用时, seconds; negative when not known */
    private long answerTime;
    /** 每讲的星级: -1 not configured, -2 not opened */
    private List<HistoryItem> history;
    /** 语音提示 */
    private List<Tip> tips;

    public int getCurriculumNo() {
        return curriculumNo;
    }

    public int getStar() {
        return star;
    }

    public int getRightQueNum() {
        return rightQueNum;
    }

    public int getTotalQueCount() {
        return totalQueCount;
    }

    public int getAnswerStreak() {
        return answerStreak;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public List<HistoryItem> getHistory() {
        return history;
    }

    public List<Tip> getTips() {
        return tips;
    }

    @Override
    public String toString() {
        return "PersonalCalculateRankDate{curriculumNo=" + curriculumNo + ", star=" + star + ", rightQueNum="
                + rightQueNum + ", totalQueCount=" + totalQueCount + ", answerStreak=" + answerStreak
                + ", answerTime=" + answerTime + ", history=" + history + ", tips=" + tips + '}';
    }

    /** One lesson's stars. */
    public static class HistoryItem {
        private int curriculumNo;
        private int star;

        public int getCurriculumNo() {
            return curriculumNo;
        }

        public int getStar() {
            return star;
        }

        @Override
        public String toString() {
            return "HistoryItem{curriculumNo=" + curriculumNo + ", star=" + star + '}';
        }
    }

    /** A spoken tip: the audio to play. */
    public static class Tip {
        private String audioUrl;

        public String getAudioUrl() {
            return audioUrl;
        }

        @Override
        public String toString() {
            return "Tip{audioUrl='" + audioUrl + "'}";
        }
    }
}
