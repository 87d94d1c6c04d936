/*
 * Serializable card description: an id, type and name, plus a list of SubModuleBean entries, each
 * holding display, link, flag and tracking fields. Some SubModuleBean getters turn a null field
 * into an empty string, while others return the raw value. Both toString methods print raw fields,
 * so a debug string can show null where a getter would give an empty string.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.List;

public class UserCardFlowBean  implements Serializable {

    public String id;
    public String type;
    public String name;
    public List<SubModuleBean> subModule;


    /**
     * Builds the text from the raw fields. subModule is printed through the list's own toString,
     * which calls each SubModuleBean.toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "UserCardFlowBean{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", subModule=" + subModule +
                '}';
    }

    /**
     * Mixes public fields, read and written directly, with private ones behind accessors; the
     * tracking fields below are public and have no accessors.
     */
    public static class SubModuleBean implements Serializable {
        public String backgroundColor;
        public String backgroundImage;
        public String id;
        /**
         * headTag has only a getter; nothing in this class assigns it.
         */
        private String headTag;
        private String type;
        private String name;
        private String url;
        private String icon;
        private String bannerId;
        /**
         * sort, top, supportTourist, needCompleteInfo and enabledTag are primitives, so an unset
         * value reads as 0 or false.
         */
        private int sort;
        private String gif;
        private boolean top;
        private List<String> subTitles;
        private String urlType;
        private boolean supportTourist;
        private boolean needCompleteInfo;
        private boolean enabledTag;
        private String tagUrl;
        // 事件名称
        public String eventName;
        // 打点fieldnameEn
        public String fieldNameEn;
        // 打点fieldnameCn
        public String fieldNameCn;
        // eventId
        public String eventId;
        // 用户行为的标识
        public String entryName;

        public String getHeadTag() {
            return headTag;
        }

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        /**
         * Returns the list as stored, which may be null; unlike the text getters, it has no empty
         * fallback.
         */
        public List<String> getSubTitles() {
            return subTitles;
        }

        public void setSubTitles(List<String> subTitles) {
            this.subTitles = subTitles;
        }

        /**
         * Null becomes an empty string, so callers can use String methods on the result without a
         * null check. The same fallback applies to name, url, icon, urlType and tagUrl, but not to
         * headTag, bannerId or gif.
         */
        public String getType() {
            return type == null?"":type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name == null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url == null?"":url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon == null?"":icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrlType() {
            return urlType == null?"":urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public boolean isSupportTourist() {
            return supportTourist;
        }

        public void setSupportTourist(boolean supportTourist) {
            this.supportTourist = supportTourist;
        }

        public boolean isNeedCompleteInfo() {
            return needCompleteInfo;
        }

        public void setNeedCompleteInfo(boolean needCompleteInfo) {
            this.needCompleteInfo = needCompleteInfo;
        }

        public boolean isEnabledTag() {
            return enabledTag;
        }

        public void setEnabledTag(boolean enabledTag) {
            this.enabledTag = enabledTag;
        }

        public String getTagUrl() {
            return tagUrl == null? "" : tagUrl;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        /**
         * Prints raw fields, so an unset type shows as null here even though getType returns an
         * empty string. backgroundColor, backgroundImage, headTag, bannerId and sort are left out.
         */
        @Override
        public String toString() {
            return "SubModuleBean{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", icon='" + icon + '\'' +
                    ", urlType='" + urlType + '\'' +
                    ", supportTourist=" + supportTourist +
                    ", needCompleteInfo=" + needCompleteInfo +
                    ", enabledTag=" + enabledTag +
                    ", tagUrl='" + tagUrl + '\'' +
                    ", eventName='" + eventName + '\'' +
                    ", fieldNameEn='" + fieldNameEn + '\'' +
                    ", fieldNameCn='" + fieldNameCn + '\'' +
                    ", eventId='" + eventId + '\'' +
                    ", entryName='" + entryName + '\'' +
                    ", gif='" + gif + '\'' +
                    ", top=" + top +
                    ", subTitles=" + subTitles +
                    '}';
        }
    }

}
