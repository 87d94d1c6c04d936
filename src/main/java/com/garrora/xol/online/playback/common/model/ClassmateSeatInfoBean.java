/*
 * Holds a snapshot of classmate activity: an overview carrying a finished-rate string and a list
 * of recently active students, each with an id, name, time since last activity and a Statistics
 * object of win counts and step sizes. All nested types are static and Serializable, so each level
 * can be created and passed on its own, and every field is set and read through plain accessors
 * without checks.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;
import java.util.List;

public class ClassmateSeatInfoBean implements Serializable {

    private OverviewBean overview;
    /**
     * Holds whatever list the setter received, with no copy and no null check, so callers should
     * expect null when no students were set.
     */
    private List<RecentActiveStudentsBean> recentActiveStudents;

    public OverviewBean getOverview() {
        return overview;
    }

    public void setOverview(OverviewBean overview) {
        this.overview = overview;
    }

    public List<RecentActiveStudentsBean> getRecentActiveStudents() {
        return recentActiveStudents;
    }

    public void setRecentActiveStudents(List<RecentActiveStudentsBean> recentActiveStudents) {
        this.recentActiveStudents = recentActiveStudents;
    }

    public static class OverviewBean implements Serializable {
        /**
         * Kept as a String, so any numeric use needs parsing by the caller; nothing here checks
         * its format.
         */
        private String finishedRate;

        public String getFinishedRate() {
            return finishedRate;
        }

        public void setFinishedRate(String finishedRate) {
            this.finishedRate = finishedRate;
        }
    }

    public static class RecentActiveStudentsBean implements Serializable {
        private Statistics statistics;
        /**
         * stuId is an int here while PlayBackSeatItemInfo keeps stuId as a String, so matching the
         * two needs a conversion.
         */
        private int stuId;
        private String stuName;
        /**
         * Stored as a long with no unit stated in this code; it reads 0 when never set.
         */
        private long timeElapsedSinceLastActive;

        public Statistics getStatistics() {
            return statistics;
        }

        public void setStatistics(Statistics statistics) {
            this.statistics = statistics;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public long getTimeElapsedSinceLastActive() {
            return timeElapsedSinceLastActive;
        }

        public void setTimeElapsedSinceLastActive(long timeElapsedSinceLastActive) {
            this.timeElapsedSinceLastActive = timeElapsedSinceLastActive;
        }
    }
    public static class Statistics implements Serializable {
        private int totalWin;
        private String totalWinTitle;
        private String totalWinPinYin;
        private int totalWinStepSize;
        /**
         * totalWinStepSize and totalWinCurrentStepSize are independent ints; nothing here keeps
         * the current value within the step size.
         */
        private int totalWinCurrentStepSize;

        public int getTotalWin() {
            return totalWin;
        }

        public void setTotalWin(int totalWin) {
            this.totalWin = totalWin;
        }

        public String getTotalWinTitle() {
            return totalWinTitle;
        }

        public void setTotalWinTitle(String totalWinTitle) {
            this.totalWinTitle = totalWinTitle;
        }

        public String getTotalWinPinYin() {
            return totalWinPinYin;
        }

        public void setTotalWinPinYin(String totalWinPinYin) {
            this.totalWinPinYin = totalWinPinYin;
        }

        public int getTotalWinStepSize() {
            return totalWinStepSize;
        }

        public void setTotalWinStepSize(int totalWinStepSize) {
            this.totalWinStepSize = totalWinStepSize;
        }

        public int getTotalWinCurrentStepSize() {
            return totalWinCurrentStepSize;
        }

        public void setTotalWinCurrentStepSize(int totalWinCurrentStepSize) {
            this.totalWinCurrentStepSize = totalWinCurrentStepSize;
        }
    }
}
