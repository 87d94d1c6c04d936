/*
 * Read-only holder for one video's quality choices, each pairing a quality code with its stream
 * address; it has getters only.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频的 m3u8 清晰度列表：每项一个清晰度代码（"SD" 标清…）和地址
 */
public class M3u8VideoInfoBean implements Serializable {
    /**
     * Stays null when the parsed data has no list.
     */
    private List<VideoUrlBean> videoUrlList;

    public List<VideoUrlBean> getVideoUrlList() {
        return videoUrlList;
    }

    public static class VideoUrlBean implements Serializable {
        private String code;
        private String url;

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
