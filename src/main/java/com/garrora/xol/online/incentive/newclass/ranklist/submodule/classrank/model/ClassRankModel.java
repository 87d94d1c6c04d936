/*
 * Holds one student's own class-ranking result together with a list of other students' ranking
 * rows, parsed from JSON by GsonManager.getModel in EncourageCardLogic. The nested RankList
 * repeats the outer fields, and AbstractClassRankAdapter binds its rows. The ratio, points and win
 * streak are stored as double or float so fractional JSON values parse, but every getter for them
 * truncates to int.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model;

import java.util.List;

/**
 * 课堂班级排名的javabean类
 */
@Deprecated
public class ClassRankModel {

    /**
     * stuId : 1
     * rank : 1
     * rightRatio : 90.00
     * point : 0.00
     * seriesWin : 0
     * rankList : [{"stuId":"2","rank":2,"rightRatio":88,"point":4,"seriesWin":5}]
     */

    private String stuId;
    /**
     * Display name; it does not appear in the sample payload above.
     */
    private String stuName;
    private int rank;
    /**
     * Kept as double so a value such as 90.00 parses, but getRightRatio drops the fraction: 88.9
     * reads back as 88.
     */
    private double rightRatio;
    /**
     * The setter takes an int, widened to float, so only parsed data can carry a fraction here;
     * getPoint truncates it, so 4.7 reads as 4.
     */
    private float point;
    /**
     * Same storage and truncation as point; the adapter compares the truncated value against 1 to
     * decide whether to show a streak icon.
     */
    private float seriesWin;
    private List<RankList> rankList;

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setRightRatio(double rightRatio) {
        this.rightRatio = rightRatio;
    }

    /**
     * The cast truncates toward zero: 90.75 gives 90 and -0.5 gives 0.
     */
    public int getRightRatio() {
        return (int) rightRatio;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint() {
        return (int) point;
    }

    public void setSeriesWin(int seriesWin) {
        this.seriesWin = seriesWin;
    }

    public int getSeriesWin() {
        return (int) seriesWin;
    }

    public void setRankList(List<RankList> rankList) {
        this.rankList = rankList;
    }

    public List<RankList> getRankList() {
        return rankList;
    }

    @Override
    public String toString() {
        return "ClassRankModel{" +
                "stuId='" + stuId + '\'' +
                ", rank=" + rank +
                ", rightRatio=" + rightRatio +
                ", point=" + point +
                ", seriesWin=" + seriesWin +
                ", rankList=" + rankList +
                '}';
    }

    /**
     * One row of the ranking list; the adapter reads its rank, stuName, point and seriesWin for
     * each item.
     */
    public static class RankList {
        /**
         * stuId : 2
         * rank : 2
         * rightRatio : 88
         * point : 4
         * seriesWin : 5
         */

        private String stuId;
        private String stuName;
        private int rank;
        private double rightRatio;
        private float point;
        private float seriesWin;

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuName() {
            return stuName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }

        /**
         * Unlike the outer class, this setter takes an int, so ratios set from code are whole
         * numbers.
         */
        public void setRightRatio(int rightRatio) {
            this.rightRatio = rightRatio;
        }

        public int getRightRatio() {
            return (int) rightRatio;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPoint() {
            return (int) point;
        }

        public void setSeriesWin(int seriesWin) {
            this.seriesWin = seriesWin;
        }

        public int getSeriesWin() {
            return (int) seriesWin;
        }

        @Override
        public String toString() {
            return "RankList{" +
                    "stuId='" + stuId + '\'' +
                    ", rank=" + rank +
                    ", rightRatio=" + rightRatio +
                    ", point=" + point +
                    ", seriesWin=" + seriesWin +
                    '}';
        }
    }
}
