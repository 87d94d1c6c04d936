/*
 * Holds the preview progress status, the raw slide message as a JSONObject, the live start
 * timestamp, and a parsed SlidesDetailDTO tree. The status, raw message and timestamp are public
 * fields. The parsed detail sits behind a getter and setter. Nothing here keeps the raw JSONObject
 * and the parsed detail in step, so whoever sets one must set the other.
 */
package com.tormetra.lele.lib_base.model.preview;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class PreviewProgressDetailEntity {
    public String progressStatus;  // Completed 已完成不再播放产品填充占位

    /**
     * The comparison is exact and case-sensitive, and a null status gives false because the
     * literal is the receiver. For example, "completed" gives false.
     */
    public boolean isCompleted() {
        return "Completed".equals(progressStatus);
    }

    public JSONObject originalSlidesDetail; // 原始消息

    /**
     * A primitive, so it stays 0 until assigned, and 0 therefore also means no live start has been
     * recorded.
     */
    public long liveStartTime;              // 直播开始时间戳 ，只有直播开始才能填充

    private SlidesDetailDTO slidesDetail;

    public SlidesDetailDTO getSlidesDetail() {
        return slidesDetail;
    }

    public void setSlidesDetail(SlidesDetailDTO slidesDetail) {
        this.slidesDetail = slidesDetail;
    }

    /**
     * Every field is boxed, so any key missing from the JSON leaves that field null instead of
     * giving it a default.
     */
    public static class SlidesDetailDTO {

        @SerializedName("pageType")
        private Integer pageType;
        @SerializedName("messageType")
        private String messageType;
        @SerializedName("compress")
        private Boolean compress;
        @SerializedName("pageInfo")
        private PageInfoDTO pageInfo;
        @SerializedName("compressType")
        private String compressType;
        @SerializedName("pageId")
        private String pageId;
        @SerializedName("isHideControl")
        private Boolean isHideControl;

        public Integer getPageType() {
            return pageType;
        }

        public void setPageType(Integer pageType) {
            this.pageType = pageType;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        /**
         * Can return null, and using the result directly in a condition unboxes it and throws a
         * NullPointerException. The same holds for isIsHideControl.
         */
        public Boolean isCompress() {
            return compress;
        }

        public void setCompress(Boolean compress) {
            this.compress = compress;
        }

        public PageInfoDTO getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoDTO pageInfo) {
            this.pageInfo = pageInfo;
        }

        public String getCompressType() {
            return compressType;
        }

        public void setCompressType(String compressType) {
            this.compressType = compressType;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public Boolean isIsHideControl() {
            return isHideControl;
        }

        public void setIsHideControl(Boolean isHideControl) {
            this.isHideControl = isHideControl;
        }

        /**
         * msgQueue is kept as an unparsed String, and any further decoding happens outside this
         * class.
         */
        public static class PageInfoDTO {
            @SerializedName("msgQueue")
            private String msgQueue;
            @SerializedName("uuid")
            private String uuid;

            public String getMsgQueue() {
                return msgQueue;
            }

            public void setMsgQueue(String msgQueue) {
                this.msgQueue = msgQueue;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
