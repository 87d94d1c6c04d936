package com.garrora.xol.base.business.global;

import com.tormetra.lele.lib_base.business.global.StemModel;

import java.util.List;
import java.util.Map;

/**
 * One interaction template as the server sends it: the interaction's type and timing, its
 * extension settings and its tasks (questions), each with its question body and, for compound
 * questions, the child questions.
 */
public class InteractionTemplateInfo {
    public String actTempId;
    public String actType;
    public int actIndex;
    public long actTime;
    public ExtModel ext;
    public List<TaskModel> tasks;

    public static class ExtModel {
        /** Where the questions come from ("config", "paper"). */
        public String queSource;
    }

    public static class TaskModel {
        public String queType;
        public QueBodyModel queBody;
        public List<ChildQueBodyModel> childTasks;
    }

    public static class QueBodyModel {
        public String queId;
        public String queType;
        /** The course game a game question opens (null for other questions). */
        public InteractGame game;
        /** The stem, the analysis and the right answer (choice keys joined by commas; a blank
         * question's JSON array of arrays; a speech question's text). */
        public StemModel stem;
        public String analysis;
        public String answer;
        /** Seconds to answer, and the points a right answer earns. */
        public int answerTime;
        public int point;
        /** A choice question's options. */
        public List<ChoiceModel> choiceList;
        /** How a blank or speech question is answered (keyboard, evaluation mode, language). */
        public QueExtModel ext;
        /** A paper question's data, as the paper page takes it. */
        public Map<String, Object> paper;
    }

    /** One option of a choice question: its key ("A") and its content. */
    public static class ChoiceModel {
        public String key;
        public StemModel value;
    }

    /**
     * How a question is answered: the keyboard a blank question opens, the speech evaluation's mode
     * and language.
     */
    public static class QueExtModel {
        public String keyboard;
        public String evaluaitonMode;
        public String lang;
        /** A praise's words ("你的回答很{厉害}") and its sound's default volume. */
        public String title;
        public int defaultVolume;
    }

    /**
     * A course game: its name and courseware ids, the online URLs to try in turn, and the zipped
     * packages to download for loading it from the device.
     */
    public static class InteractGame {
        private String gameName;
        private String coursewareId;
        private String coursewareGameId;
        private String[] gameUrls;
        private InteractGameDownLoadUrls[] downLoadUrls;

        public String getGameName() {
            return gameName;
        }

        public String getCoursewareId() {
            return coursewareId;
        }

        public String getCoursewareGameId() {
            return coursewareGameId;
        }

        public String[] getGameUrls() {
            return gameUrls;
        }

        public InteractGameDownLoadUrls[] getDownLoadUrls() {
            return downLoadUrls;
        }

        @Override
        public String toString() {
            return "InteractGame{gameName=" + gameName + ", coursewareId=" + coursewareId
                    + ", coursewareGameId=" + coursewareGameId + ", gameUrls="
                    + java.util.Arrays.toString(gameUrls) + "}";
        }

        /** One downloadable game package and the MD5 that names it locally. */
        public static class InteractGameDownLoadUrls {
            private String url;
            private String gameMd5;

            public String getUrl() {
                return url;
            }

            public String getGameMd5() {
                return gameMd5;
            }
        }
    }

    /** A child question of a compound question, filed under its parent's queId. */
    public static class ChildQueBodyModel {
        public String parentQueId;
        public QueBodyModel queBody;
    }
}
