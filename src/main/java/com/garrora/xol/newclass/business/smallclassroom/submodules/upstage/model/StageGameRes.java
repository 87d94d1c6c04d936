/*
 * Gson-mapped description of a stage game activity, read through @SerializedName keys. It holds
 * the top-level activity fields, an Ext block of timer and courseware settings, and a Game block
 * for the game package. Ext keeps the game descriptor as JSON text. It decodes that text into Game
 * on the first getGameModel call and caches the result. The fragment receives a Game and passes it
 * to the view model to build the page's start parameters.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.util.List;

public class StageGameRes {

    /**
     * Nested settings block; Gson leaves it null when the JSON has no ext key, so callers must
     * check before reading from it.
     */
    @SerializedName("ext")
    private Ext ext;
    @SerializedName("actIndex")
    private int actIndex;
    @SerializedName("personPoint")
    private int personPoint;
    /**
     * Kept as an int, while the time values inside Ext are strings, so code comparing the two must
     * convert one side.
     */
    @SerializedName("actTime")
    private int actTime;
    @SerializedName("actType")
    private String actType;
    @SerializedName("actTempId")
    private String actTempId;

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public Ext getExt() {
        return ext;
    }

    public void setActIndex(int actIndex) {
        this.actIndex = actIndex;
    }

    public int getActIndex() {
        return actIndex;
    }

    public void setPersonPoint(int personPoint) {
        this.personPoint = personPoint;
    }

    public int getPersonPoint() {
        return personPoint;
    }

    public void setActTime(int actTime) {
        this.actTime = actTime;
    }

    public int getActTime() {
        return actTime;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getActType() {
        return actType;
    }

    public void setActTempId(String actTempId) {
        this.actTempId = actTempId;
    }

    public String getActTempId() {
        return actTempId;
    }

    @Override
    public String toString() {
        return "StageGameRes{" +
                "ext=" + ext +
                ", actIndex=" + actIndex +
                ", personPoint=" + personPoint +
                ", actTime=" + actTime +
                ", actType='" + actType + '\'' +
                ", actTempId='" + actTempId + '\'' +
                '}';
    }

    /**
     * Timer and courseware settings of the activity; its game field carries the game descriptor as
     * JSON text rather than as a nested object.
     */
    public static class Ext {
        @SerializedName("timerMode")
        private String timerMode;
        @SerializedName("game")
        private String game;
        /**
         * Cache for the decoded game, filled only by getGameModel; toString prints null here until
         * that getter has run at least once.
         */
        private Game gameModel;
        @SerializedName("coursewareId")
        private String coursewareId;
        /**
         * Answer and wait durations are held as strings and returned as stored; any numeric
         * conversion is left to the caller.
         */
        @SerializedName("answerTime")
        private String answerTime;
        @SerializedName("waitForResultTime")
        private String waitForResultTime;

        public void setTimerMode(String timerMode) {
            this.timerMode = timerMode;
        }

        public String getTimerMode() {
            return timerMode;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getGame() {
            return game;
        }

        public Game getGameModel() {
            // Decodes only when nothing is cached and there is text to parse; a null game string
            // returns null without any parse attempt.
            if (gameModel == null && getGame() != null) {
                try {
                    // A parse failure is swallowed and leaves the cache null, so the next call
                    // parses the same text again rather than remembering the failure.
                    gameModel = GsonUtils.parseJsonWithGson(getGame(), Game.class);
                } catch (Exception ignore) {

                }
            }
            return gameModel;
        }

        public void setCoursewareId(String coursewareId) {
            this.coursewareId = coursewareId;
        }

        public String getCoursewareId() {
            return coursewareId;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setWaitForResultTime(String waitForResultTime) {
            this.waitForResultTime = waitForResultTime;
        }

        public String getWaitForResultTime() {
            return waitForResultTime;
        }

        @Override
        public String toString() {
            return "Ext{" +
                    "timerMode='" + timerMode + '\'' +
                    ", game='" + game + '\'' +
                    ", gameModel=" + gameModel +
                    ", coursewareId='" + coursewareId + '\'' +
                    ", answerTime='" + answerTime + '\'' +
                    ", waitForResultTime='" + waitForResultTime + '\'' +
                    '}';
        }
    }

    /**
     * Plain Gson holder for the game package fields; getGameZipName is the only getter that alters
     * its value, and every other getter returns the field as stored.
     */
    public static class Game {
        @SerializedName("gameId")
        private String gameId;
        @SerializedName("gameName")
        private String gameName;
        @SerializedName("gameZipName")
        private String gameZipName;
        @SerializedName("downloadUrls")
        private List<String> downloadUrls;
        @SerializedName("gameMd5")
        private String gameMd5;
        @SerializedName("gameUrls")
        private List<String> gameUrls;
        @SerializedName("coursewareGameType")
        private String coursewareGameType;
        @SerializedName("env")
        private String env;
        /**
         * An absent key leaves this at 0, because Gson writes only the fields present in the JSON.
         */
        @SerializedName("supportGameVersion")
        private int supportGameVersion;

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameZipName(String gameZipName) {
            this.gameZipName = gameZipName;
        }

        public String getGameZipName() {
            // Null and empty both fall back to "game", so a descriptor with gameZipName "" yields
            // "game"; toString still prints the raw field.
            if (TextUtils.isEmpty(gameZipName)) {
                return "game";
            }
            return gameZipName;
        }

        public void setDownloadUrls(List<String> downloadUrls) {
            this.downloadUrls = downloadUrls;
        }

        public List<String> getDownloadUrls() {
            return downloadUrls;
        }

        public void setGameMd5(String gameMd5) {
            this.gameMd5 = gameMd5;
        }

        public String getGameMd5() {
            return gameMd5;
        }

        public void setEnv(String env) {
            this.env = env;
        }

        public String getEnv() {
            return env;
        }

        public void setGameUrls(List<String> gameUrls) {
            this.gameUrls = gameUrls;
        }

        public List<String> getGameUrls() {
            return gameUrls;
        }

        public void setCoursewareGameType(String coursewareGameType) {
            this.coursewareGameType = coursewareGameType;
        }

        public String getCoursewareGameType() {
            return coursewareGameType;
        }

        public int getSupportGameVersion() {
            return supportGameVersion;
        }

        public void setSupportGameVersion(int supportGameVersion) {
            this.supportGameVersion = supportGameVersion;
        }

        @Override
        public String toString() {
            return "Game{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", gameZipName='" + gameZipName + '\'' +
                    ", downloadUrls=" + downloadUrls +
                    ", gameMd5='" + gameMd5 + '\'' +
                    ", gameUrls=" + gameUrls +
                    ", coursewareGameType='" + coursewareGameType + '\'' +
                    '}';
        }
    }
}
