package com.tormetra.lele.interact.interact.highlightmoment.model;

import java.util.List;

/**
 * The praise-board message of the highlight moment: its action ("control" shows it) and the rank
 * data with the students on stage, each with the key of the big praise tag they won.
 */
public class HighLightPraiseBoardModel {
    private String action;
    private RankDataDTO rankData;

    public String getAction() {
        return action;
    }

    public RankDataDTO getRankData() {
        return rankData;
    }

    @Override
    public String toString() {
        return "HighLightPraiseBoardModel{action='" + action + "', rankData=" + rankData + '}';
    }

    public static class RankDataDTO {
        /** 1: the stage spotlights are on */
        private int isShow;
        /** Whether the praise tag is shown at once */
        private boolean firstShowPraiseTag;
        private List<StudentListDTO> studentList;

        public int getIsShow() {
            return isShow;
        }

        public boolean isFirstShowPraiseTag() {
            return firstShowPraiseTag;
        }

        public List<StudentListDTO> getStudentList() {
            return studentList;
        }

        @Override
        public String toString() {
            return "RankDataDTO{isShow=" + isShow + ", firstShowPraiseTag=" + firstShowPraiseTag
                    + ", studentList=" + studentList + '}';
        }

        public static class StudentListDTO {
            private int stuId;
            private String bigTagKey;

            public int getStuId() {
                return stuId;
            }

            public String getBigTagKey() {
                return bigTagKey;
            }

            @Override
            public String toString() {
                return "StudentListDTO{stuId=" + stuId + ", bigTagKey='" + bigTagKey + "'}";
            }
        }
    }
}
