/*
 * Holds the data for one game zip: its name, size, primary and spare urls, md5, and an optional
 * Config describing a separate config package. GameResourceManager.deleteGameResource reads either
 * the zip name and md5, or, when pruning configs, the Config's coursewareId and sourceMd5. Getters
 * return fields exactly as stored, so a string or list may be null.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import java.util.List;

public class GameResourceModel {
    private String coursewareId;
    /**
     * During pruning this name must equal the folder name under the game source path, or the
     * folder is open to age-based deletion.
     */
    private String gameZipName;
    private long zipSize;
    private String zipUrl;
    /**
     * Compared with the md5 keys of the cached pairs; an empty value disables the stale-md5
     * removal for this zip.
     */
    private String zipMd5;
    private Config config;
    /**
     * Mirror urls, which may be null.
     */
    private List<String> zipUrlSpareList;

    /**
     * Pruning ignores this id and uses Config.getCoursewareId instead.
     */
    public String getCoursewareId() {
        return coursewareId;
    }

    public String getGameZipName() {
        return gameZipName;
    }

    public void setGameZipName(String gameZipName) {
        this.gameZipName = gameZipName;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public long getZipSize() {
        return zipSize;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getZipMd5() {
        return zipMd5;
    }

    public void setZipMd5(String zipMd5) {
        this.zipMd5 = zipMd5;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public List<String> getZipUrlSpareList() {
        return zipUrlSpareList;
    }

    public void setZipUrlSpareList(List<String> zipUrlSpareList) {
        this.zipUrlSpareList = zipUrlSpareList;
    }

    /**
     * Describes the config package tied to a game. The flags isLevel and isResult are kept as raw
     * strings without parsing.
     */
    public static class Config {
        private String coursewareContent;
        private String isLevel;
        private String coursewareId;
        private String levelNum;
        private String titleId;
        private String userId;
        private String sourceUrl;
        /**
         * When pruning configs, this md5 is compared with the cached md5 keys, the same role
         * zipMd5 plays for zips.
         */
        private String sourceMd5;
        private long sourceSize;
        private String isResult;

        public void setIsLevel(String isLevel) {
            this.isLevel = isLevel;
        }

        public void setCoursewareContent(String coursewareContent) {
            this.coursewareContent = coursewareContent;
        }

        public void setCoursewareId(String coursewareId) {
            this.coursewareId = coursewareId;
        }

        public void setLevelNum(String levelNum) {
            this.levelNum = levelNum;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setIsResult(String isResult) {
            this.isResult = isResult;
        }

        public String getIsLevel() {
            return isLevel;
        }

        public String getCoursewareContent() {
            return coursewareContent;
        }

        public String getSourceUrl() {
            return this.sourceUrl;
        }

        public void setSourceUrl(String value) {
            this.sourceUrl = value;
        }

        public String getSourceMd5() {
            return this.sourceMd5;
        }

        public void setSourceMd5(String value) {
            this.sourceMd5 = value;
        }

        public long getSourceSize() {
            return this.sourceSize;
        }

        public void setSourceSize(long value) {
            this.sourceSize = value;
        }

        /**
         * Used as the folder name under GameResourceManager.gameConfigPath when pruning configs.
         */
        public String getCoursewareId() {
            return coursewareId;
        }

        public String getLevelNum() {
            return levelNum;
        }

        public String getTitleId() {
            return titleId;
        }

        public String getUserId() {
            return userId;
        }

        public String getIsResult() {
            return isResult;
        }
    }
}
